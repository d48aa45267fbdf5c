/*
 * Lists the RRA rows, each tagged with a tipo ("D", "I" or empty) and a key, so findByTipoEKey can
 * map a stored pair back to a constant. Width, alignment, annual flag and default value are not
 * set per constant: every row gives 0, right alignment, false and an empty string. Only
 * RRA_NENHUMA is hidden. Only RRA_DEDUCAO_PREVIDENCIA_PRIVADA and the two
 * RRA_DEDUCAO_PENSAO_ALIMENTICIA rows are non-editable, under both flags. getComponente picks a
 * different editor for one row by its name.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposRRA implements ICamposDirf {
    /**
     * Orders are not unique: 6, 11 and 20 each appear twice and 14 is not used, so anything
     * sorting by getOrder meets ties.
     */
    RRA_NENHUMA                                       (false, Campos.NENHUMA                   ,""  ,0, "", true, true),
    RRA_DEDUCAO_REND_TRIBUTAVEL                       (true, Campos.REND_TRIBUTAVEL            ,"D" ,1, "", true, true),
    RRA_ISENCAO_PENSAO_MOLESTIA                       (true, Campos.PENSAO_MOLESTIA,            "I" ,2, "8", true, true),
    RRA_DEDUCAO_PREVIDENCIA_OFICIAL                   (true, Campos.PREVIDENCIA_OFICIAL         ,"D" ,3, "1", true, true),
    RRA_DEDUCAO_PREVIDENCIA_PRIVADA                   (true, Campos.PREVIDENCIA_COMPLEMENTAR                   ,"D" ,4, "2", false, false),
    RRA_DEDUCAO_DEPENDENTES                           (true, Campos.DEPENDENTES                  ,"D" ,5, "4", true, true),
    RRA_DEDUCAO_PENSAO_ALIMENTICIA                       (true, Campos.PENSAO_ALIMENTICIA,          "D" ,6, "3", false, false),
        /**
         * Shares tipo "D", key "3" and order 6 with RRA_DEDUCAO_PENSAO_ALIMENTICIA, so
         * findByTipoEKey("D", "3") resolves to that earlier constant and never to this one. Only
         * the description differs, since it is passed through Campos.removerSublinhado.
         */
        RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO(true, Campos.removerSublinhado(Campos.PENSAO_ALIMENTICIA), "D" ,6, "3", false, false),
    RRA_DEDUCAO_IMPOSTO_RETIDO                        (true, Campos.IMPOSTO_RETIDO              ,"D" ,7, "", true, true),
    RRA_DEDUCAO_FAPI                                  (true, Campos.FAPI,  "D" ,8, "5", true, true),
    RAA_DEDUCAO_FUNPRESP                              (true, Campos.FUNPRESP,  "D" ,9, "6", true, true),

    RRA_ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65       (true, Campos.PARCELA_ISENTA_APOSENTADORIA_65,             "I" ,10, "1", true, true),
    RRA_ISENCAO_DIARIA_AJUDA_CUSTO                    (true, Campos.DIARIA_AJUDA_CUSTO,          "I" ,11, "2", true, true),
    RRA_ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV     (true, Campos.INDENIZACAO_RESCISAO_TRABALHO_PDV,         "I" ,11, "3", true, true),
    RRA_ISENCAO_ABONO_PECUNIARIO                      (true, Campos.ABONO_PECUNIARIO,            "I" ,12, "4", true, true),
    RRA_ISENCAO_OUTROS                                (true, Campos.OUTROS,                      "I" ,13, "5", true, true),
    RRA_ISENCAO_LUCROS_E_DIVIDENDOS                   (true, Campos.LUCROS_E_DIVIDENDOS,         "I" ,15, "6", true, true),
    RRA_ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA           (true, Campos.VALORES_PAGOS_SOCIO_EMPRESA,         "I" ,16, "7", true, true),
    RRA_ISENCAO_BOLSA_ESTUDO_MEDICO                   (true, Campos.BOLSA_ESTUDO_MEDICO,         "I" ,17, "10", true, true),
    RRA_ISENCAO_COMPLEMENTACAO_APOSENTADORIA          (true, Campos.COMPLEMENTACAO_APOSENTADORIA,         "I" ,18, "11", true, true),
    RRA_DESPESAS_JUDICIAIS                            (true, Campos.DESPESAS_JUDICIAIS,         ""  ,19, "", true, true),
    RRA_ISENCAO_JUROS_ATRASO_REMUNERACAO     (true, Campos.ISENCAO_JUROS_ATRASO_REMUNERACAO_RRA,"I" ,20, "13", true, true),
    RRA_QUANTIDADE_MESES                      (true, Campos.QUANTIDADE_MESES,"" ,20, "", true, true);



    private boolean visivel;
    private String description;
    private String tipo;
    private int order;
    private String key;
    private boolean editavel;
    private String valorDefault;
    /**
     * Set per constant here, and for every row it equals editavel.
     */
    private boolean editavel13;

    ECamposRRA(boolean visivel,
               String description,
               String tipo,
               int order,
               String key, boolean editavel, boolean editavel13) {
        this.visivel = visivel;
        this.description = description;
        this.tipo = tipo;
        this.order = order;
        this.key = key;
        this.editavel = editavel;
        // Not a constructor argument, so every row defaults to the empty string.
        this.valorDefault = "";
        this.editavel13 = editavel13;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getLongDescription() {
        return description;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public String getKey() {
        return key;
    }

    public boolean isAnual() { return false; }

    /**
     * Scans in declaration order and returns the first constant whose tipo and key both match, or
     * null when none does. Pairs that several rows share resolve to the first of them: ("", "")
     * returns RRA_NENHUMA rather than RRA_DESPESAS_JUDICIAIS or RRA_QUANTIDADE_MESES, and ("D",
     * "") returns RRA_DEDUCAO_REND_TRIBUTAVEL rather than RRA_DEDUCAO_IMPOSTO_RETIDO. Null
     * arguments yield null and throw nothing, because equals is called on the stored strings.
     */
    public static ECamposRRA findByTipoEKey(String tipo, String key) {
        for (ECamposRRA c : values()) {
            if(c.getTipo().equals(tipo) && c.getKey().equals(key)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public Enum getEnum() {
        return this;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public DefaultCellEditor getComponente() {
        // The match is on the constant's name text, so renaming RRA_QUANTIDADE_MESES would make
        // that row fall back to the no-argument DirfValorCellEditor that every other row gets.
        if (this.name().equals("RRA_QUANTIDADE_MESES")) {
            return new DirfValorCellEditor(3,1);
        } else {
            return new DirfValorCellEditor();
        }
    }

    @Override
    public int getAlinhamentoHorizontal() {
        return SwingConstants.RIGHT;
    }

    public boolean isEditavel() {
        return editavel;
    }

    @Override
    public String getValorDefault() {
        return valorDefault;
    }

    /**
     * Declared as Object although tipo is a String; the equals call in findByTipoEKey still
     * dispatches to String.equals.
     */
    public Object getTipo() {
        return tipo;
    }

    @Override
    public boolean isVisible() {
        return visivel;
    }

    @Override
    public boolean isEditavel13() {
        return editavel13;
    }
}
