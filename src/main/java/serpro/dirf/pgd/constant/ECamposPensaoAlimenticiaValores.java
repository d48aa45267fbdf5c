/*
 * Describes the single monthly-value column of the alimony table, whose label is derived from
 * Campos.PENSAO_ALIMENTICIA through Campos.removerSublinhadoEQuebraLinha when the enum is
 * initialized. It carries the same per-constant settings as the sibling enums, plus classeStr, a
 * string naming the editor class. Each getComponente call builds a new DirfValorCellEditor.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

import serpro.dirf.pgd.components.editor.ValorEditor;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

/**
 * Campos de Pensão Alimentícia, parte dos valores mensais
 */
public enum ECamposPensaoAlimenticiaValores implements ICamposDirf {
    /**
     * The column is annual, right-aligned with 4, zero width and editable, with a default of
     * "0,00".
     */
    INFPA_VALOR_PENSAO_ALIMENTICIA(true, Campos.removerSublinhadoEQuebraLinha(Campos.PENSAO_ALIMENTICIA), 0, true, 4, 0, ValorEditor.class.toString(), true, "0,00");

    private boolean visivel;
    private String description;
    private int order;
    private boolean anual;
    private int alinhamentoHorizontal;
    private int width;
    /**
     * Holds ValorEditor.class.toString(). By Class.toString this is "class " followed by the fully
     * qualified name, here "class serpro.dirf.pgd.components.editor.ValorEditor", not the bare
     * class name.
     */
    private String classeStr;
    private boolean editavel;
    private String valorDefault;
    private boolean editavel13;

    ECamposPensaoAlimenticiaValores(boolean visivel, String description, int order, boolean anual, int alinhamentoHorizontal, int width, String classeStr, boolean editavel, String valorDefault) {
        this.visivel = visivel;
        this.description = description;
        this.order = order;
        this.anual = anual;
        this.alinhamentoHorizontal = alinhamentoHorizontal;
        this.width = width;
        this.classeStr = classeStr;
        this.editavel = editavel;
        this.valorDefault = valorDefault;
        // This flag is not a parameter, so it is true for the constant.
        this.editavel13 = true;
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
        return width;
    }

    @Override
    public DefaultCellEditor getComponente() {
        return new DirfValorCellEditor();
    }

    @Override
    public int getAlinhamentoHorizontal() {
        return alinhamentoHorizontal;
    }

    @Override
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
