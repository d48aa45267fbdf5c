/*
 * Defines the columns of the supplementary-pension table as ICamposDirf constants, with the same
 * constructor layout as the alimony enum: visibility, label, order, alignment, width, editability
 * and default text. No cell editor is returned, no column is annual, and editavel13 is true for
 * every column.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

/**
 * Campos de Previdência Complementar
 */
public enum ECamposPrevidenciaComplementar implements ICamposDirf {
    /**
     * The id column is hidden, read-only and defaults to "0". The CNPJ, name and pension-type
     * columns start empty and are editable.
     */
    INFPC_ID(false, Campos.INFPC_ID, 0, 0, 0, false, "0"),
    INFPC_CNPJ(true, Campos.CNPJ, 1, 0, 130, true, ""),
    INFPC_NOME(true, Campos.NOME_EMPRESARIAL, 2, 2, 0, true, ""),    
    INFPC_TIPO_PREVIDENCIA(true, Campos.NATUREZA_PREVIDENCIA, 3, 0, 120, true, ""),
    /**
     * The yearly total is read-only, right-aligned with 4 and defaults to "0,00".
     */
    INFPC_TOTAL(true, Campos.VALOR_PAGO_ANO, 4, 4, 120, false, "0,00");

    private boolean visivel;
    private String description;
    private int order;
    private int alinhamentoHorizontal;
    private int width;
    private boolean editavel;
    private String valorDefault;

    ECamposPrevidenciaComplementar(boolean visivel, String description, int order, int alinhamentoHorizontal, int width, boolean editavel, String valorDefault) {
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
