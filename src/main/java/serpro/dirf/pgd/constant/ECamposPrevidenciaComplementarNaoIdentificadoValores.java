/*
 * Describes four monetary columns, each constant fixing through its constructor the flags and
 * display settings that the ICamposDirf getters hand back unchanged. Every constant is visible,
 * annual, right-aligned and editable, with width 0, order 0 and the default text "0,00". The only
 * per-constant difference is the description taken from Campos. No field changes after enum
 * initialisation, so callers can read any getter in any order.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

import serpro.dirf.pgd.components.editor.ValorEditor;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposPrevidenciaComplementarNaoIdentificadoValores implements ICamposDirf {
    /**
     * This description goes through Campos.removerSublinhadoEQuebraLinha once, at enum
     * initialisation, while the other three use their Campos constant as is. All four share order
     * 0, so getOrder alone does not rank them against each other.
     */
    INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA         (true,  Campos.removerSublinhadoEQuebraLinha(Campos.PREVIDENCIA_PRIVADA),    0, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00"),
    INFPC_VALOR_TOTAL_FAPI                        (true,  Campos.FAPI,    0, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00"),
    INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO   (true,  Campos.CONTRIBUICAO_SERVIDOR_COM_FUNPRESP,    0, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00"),
    INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR  (true,  Campos.CONTRIBUICAO_PATRONAL_COM_FUNPRESP,    0, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00");


    private boolean visivel;
    private String description;
    private int order;
    private boolean anual;
    private int alinhamentoHorizontal;
    private int width;
    /**
     * Filled from ValorEditor.class.toString(), which for a class gives "class " followed by its
     * fully qualified name, not a simple name. Only getClasseStr reads it.
     */
    private String classeStr;
    private boolean editavel;
    private String valorDefault;
    /**
     * The constructor does not set this, so it stays true for every constant.
     */
    private boolean editavel13 = true;

    ECamposPrevidenciaComplementarNaoIdentificadoValores(boolean visivel,
                                                         String description,
                                                         int order,
                                                         boolean anual,
                                                         int alinhamentoHorizontal,
                                                         int width,
                                                         String classeStr,
                                                         boolean editavel,
                                                         String valorDefault) {
        this.visivel = visivel;
        this.description = description;
        this.order = order;
        this.anual = anual;
        this.alinhamentoHorizontal = alinhamentoHorizontal;
        this.width = width;
        this.classeStr = classeStr;
        this.editavel = editavel;
        this.valorDefault = valorDefault;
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

    @Override
    public boolean isAnual() {
        return anual;
    }

    public String getClasseStr() {
        return classeStr;
    }

    @Override
    public Enum getEnum() {
        return this;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public DefaultCellEditor getComponente() {
        return new DirfValorCellEditor();
    }

    @Override
    public int getAlinhamentoHorizontal() {
        return alinhamentoHorizontal;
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
