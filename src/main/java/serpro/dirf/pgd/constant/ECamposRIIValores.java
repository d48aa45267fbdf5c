/*
 * Describes the two value columns RII_IMUNE and RII_ISENTO, with the same field layout as
 * ECamposPrevidenciaComplementarValores: every setting is fixed in the constructor and returned as
 * is by the ICamposDirf getters. Both columns are visible, annual, editable and right-aligned, and
 * both default to "0,00". Their orders, 0 and 1, follow declaration order.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

import serpro.dirf.pgd.components.editor.ValorEditor;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposRIIValores implements ICamposDirf {
    RII_IMUNE               (true,  Campos.RIMUN, 0, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00"),
    RII_ISENTO              (true,  Campos.RISEN, 1, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00");


    private boolean visivel;
    private String description;
    private int order;
    private boolean anual;
    private int alinhamentoHorizontal;
    private int width;
    /**
     * Holds ValorEditor.class.toString(), which is "class " plus the qualified name. It is read
     * only through getClasseStr.
     */
    private String classeStr;

    private boolean editavel;
    private String valorDefault;
    /**
     * No constructor argument sets this, so it is true for both constants.
     */
    private boolean editavel13 = true;

    ECamposRIIValores(boolean visivel, String description, int order, boolean anual, int alinhamentoHorizontal, int width, String classeStr, boolean editavel, String valorDefault) {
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
        // Returns the stored flag, which both constants set to true.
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
