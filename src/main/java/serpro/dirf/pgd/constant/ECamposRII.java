/*
 * Defines the RII_CNPJ and RII_NOME columns, whose visibility, order, alignment code, width,
 * editability and empty default are fixed per constant and returned as stored. The annual flag and
 * isEditavel13 are hard-coded rather than stored, and no cell editor is supplied.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

public enum ECamposRII implements ICamposDirf {
    /**
     * RII_CNPJ gets alignment code 0 and width 130, while RII_NOME gets alignment code 2 and width
     * 0. Both are editable and default to an empty string.
     */
    RII_CNPJ(true,Campos.CNPJ,1, 0,130, true, ""),
    RII_NOME(true,Campos.NOME_EMPRESARIAL,2,2,0, true, "");

    private boolean visivel;
    private String description;
    private int order;
    private int alinhamentoHorizontal;
    private int width;
    private boolean editavel;
    private String valorDefault;

    ECamposRII(boolean visivel,
               String description,
               int order,
               int alinhamentoHorizontal,
               int width, boolean editavel, String valorDefault) {
        this.visivel = visivel;
        this.description = description;
        this.order = order;
        this.alinhamentoHorizontal = alinhamentoHorizontal;
        this.width = width;
        this.editavel = editavel;
        this.valorDefault = valorDefault;
    }

    @Override
    public boolean isVisible() {
        return visivel;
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
    public int getAlinhamentoHorizontal() {
        return alinhamentoHorizontal;
    }

    @Override
    public Enum getEnum() {
        return this;
    }

    public boolean isAnual() {
        return false;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public DefaultCellEditor getComponente() {
        return null;
    }

    @Override
    public boolean isEditavel() {
        return editavel;
    }

    @Override
    public String getValorDefault() {
        return this.valorDefault;
    }

    @Override
    public boolean isEditavel13() {
        return true;
    }
}
