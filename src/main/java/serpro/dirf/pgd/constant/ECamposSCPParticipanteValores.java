/*
 * Holds the single SCP_LUCROS_DIVIDENDOS value column, with the same layout as the other Valores
 * enums. It is visible, annual, right-aligned and editable, with order 0, width 0 and a "0,00"
 * default. All of these are set once in the constructor and returned by the getters.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

import serpro.dirf.pgd.components.editor.ValorEditor;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposSCPParticipanteValores implements ICamposDirf {
    SCP_LUCROS_DIVIDENDOS(true, Campos.SCP_LUCROS_SOCIO,     0, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00");


    private boolean visivel;
    private String description;
    private int order;
    private boolean anual;
    private int alinhamentoHorizontal;
    private int width;
    /**
     * Stores ValorEditor.class.toString(), which reads "class " followed by the qualified class
     * name; getClasseStr returns it verbatim.
     */
    private String classeStr;

    private boolean editavel;
    private String valorDefault;
    /**
     * The constructor never assigns this, so isEditavel13 is true.
     */
    private boolean editavel13 = true;

    ECamposSCPParticipanteValores(boolean visivel, String description, int order, boolean anual, int alinhamentoHorizontal, int width, String classeStr, boolean editavel, String valorDefault) {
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
