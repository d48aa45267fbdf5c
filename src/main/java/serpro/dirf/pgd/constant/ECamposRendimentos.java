/*
 * Lists the rendimentos rows, each keyed by a short code, and findByKey turns a stored code back
 * into a constant. Visibility, description, order, key and the two editability flags come from the
 * constructor. Width 0, right alignment, a false annual flag and an empty default are the same for
 * every row. Only DEDUCAO_NENHUMA is hidden, and every row is editable.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposRendimentos implements ICamposDirf {
    DEDUCAO_NENHUMA                                      (false, Campos.NENHUMA                   ,0, "", true, true),
    DEDUCAO_REND_TRIBUTAVEL                              (true, Campos.REND_TRIBUTAVEL            ,1, "", true, true),
    ISENCAO_PENSAO_MOLESTIA                              (true, Campos.PENSAO_MOLESTIA,            2, "8", true, true),
    DEDUCAO_PREVIDENCIA_OFICIAL                          (true, Campos.PREVIDENCIA_OFICIAL         ,3, "1", true, true),
    DEDUCAO_PREVIDENCIA_PRIVADA                          (true, Campos.PREVIDENCIA_COMPLEMENTAR                   ,4, "2", true, true),
        /**
         * Shares key "2" and order 4 with DEDUCAO_PREVIDENCIA_PRIVADA, so findByKey("2") returns
         * that earlier constant. The same holds for key "3", where DEDUCAO_PENSAO_ALIMENTICIA wins
         * over DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO.
         */
        DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO(true, Campos.removerSublinhado(Campos.PREVIDENCIA_COMPLEMENTAR), 4, "2", true, true),
    DEDUCAO_DEPENDENTES                                  (true, Campos.DEPENDENTES                  ,5, "4", true, true),
    DEDUCAO_PENSAO_ALIMENTICIA                           (true, Campos.PENSAO_ALIMENTICIA , 6, "3", true, true),
        DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO         (true, Campos.removerSublinhado(Campos.PENSAO_ALIMENTICIA), 6, "3", true, true),
    DEDUCAO_DESCONTO_SIMPLIFICADO                        (true, Campos.DESCONTO_SIMPLIFICADO,  7, "7", true, true),
    DEDUCAO_IMPOSTO_RETIDO                               (true, Campos.IMPOSTO_RETIDO              ,8, "", true, true);

    private boolean visivel;
    private String description;
    private int order;
    private String key;
    private boolean editavel;
    private String valorDefault;
    private boolean editavel13;

    ECamposRendimentos(boolean visivel,
                       String description,
                       int order,
                       String key, boolean editavel, boolean editavel13) {
        this.visivel = visivel;
        this.description = description;
        this.order = order;
        this.key = key;
        this.editavel = editavel;
        // Every row starts with an empty default value; it is not a constructor argument.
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
     * Scans in declaration order and returns the first constant with an equal key, or null. For
     * example, findByKey("7") gives DEDUCAO_DESCONTO_SIMPLIFICADO and findByKey("9") gives null.
     */
    public static ECamposRendimentos findByKey(String cKEY) {
        // Without this guard an empty code would match DEDUCAO_NENHUMA, the first of the three
        // rows whose key is empty. A null code throws NullPointerException here.
        if (cKEY.isEmpty()) {
            return null;
        }
        for (ECamposRendimentos c : values()) {
            if (c.getKey().equals(cKEY)) {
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
        return new DirfValorCellEditor();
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

    @Override
    public boolean isVisible() {
        return visivel;
    }

    @Override
    public boolean isEditavel13() {
        return editavel13;
    }
}
