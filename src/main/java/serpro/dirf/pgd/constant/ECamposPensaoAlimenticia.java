/*
 * Defines the columns of the alimony table as ICamposDirf constants, each giving visibility,
 * label, order, alignment, width, editability and default text through its constructor. Unlike the
 * value enums, it returns no cell editor, reports every column as non-annual and reports
 * editavel13 as true regardless of the constant.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

/**
 * Campos de Pensão Alimentícia
 */
public enum ECamposPensaoAlimenticia implements ICamposDirf {
    /**
     * The id column is hidden, read-only and defaults to "0".
     */
    INFPA_ID(false, Campos.INFPA_ID, 0, 0, 0, false, "0"),
    INFPA_CPF(true, Campos.CPF, 1, 0, 110, true, ""),
    INFPA_NOME(true, Campos.NOME_PF, 2, 2, 0, true, ""),
    INFPA_DATA_NASCIMENTO(true, Campos.DATA_NASCIMENTO, 3, 0, 90, true, " /  /   "),
    INFPA_REL_DEPENDENCIA(true, Campos.REL_DEPENDENCIA, 4, 0, 135, true, ""),
    /**
     * The total is read-only and right-aligned with 4, as in the sibling enums. It defaults to
     * "0,00", which uses a comma decimal separator.
     */
    INFPA_TOTAL(true, Campos.VALOR_PAGO_ANO, 5, 4, 120, false, "0,00");

    private boolean visivel;
    private String description;
    private int order;
    private int alinhamentoHorizontal;
    private int width;
    private boolean editavel;
    private String valorDefault;

    ECamposPensaoAlimenticia(boolean visivel, String description, int order, int alinhamentoHorizontal, int width, boolean editavel, String valorDefault) {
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

    @Override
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
        return valorDefault;
    }

    @Override
    public boolean isEditavel13() {
        return true;
    }
}
