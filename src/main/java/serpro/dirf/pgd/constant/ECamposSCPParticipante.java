/*
 * Defines the five SCP participant columns. Each carries visibility, order, alignment code, width,
 * editability and a default text fixed in its constructor and returned unchanged. No cell editor
 * is supplied, the annual flag is always false and isEditavel13 is always true.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

public enum ECamposSCPParticipante implements ICamposDirf {
    /**
     * SCP_PARTICIPANTE_ID is the only hidden column, and like SCP_PARTICIPANTE_TOTAL it cannot be
     * edited. Its default is "0", while the percentage defaults to "0,0" and the total to "0,00".
     */
    SCP_PARTICIPANTE_ID(false, Campos.SCP_ID,0, 0,0, false, "0"),
    SCP_PARTICIPANTE_NI(true, Campos.NI,1,0,130, true, ""),
    SCP_PARTICIPANTE_NOME(true, Campos.NOME_PF_PJ,2,2,0, true, ""),
    SCP_PARTICIPANTE_PERCENTUAL(true, Campos.SCP_PERCENTUAL,3,0,120, true, "0,0"),
    SCP_PARTICIPANTE_TOTAL(true, Campos.SCP_LUCROS_TOTAL,4,4,120, false, "0,00");

    private boolean visivel;
    private String description;
    private int order;
    private int alinhamentoHorizontal;
    private int width;
    private boolean editavel;
    private String valorDefault;

    ECamposSCPParticipante(boolean visivel,
                           String description,
                           int order,
                           int alinhamentoHorizontal,
                           int width,
                           boolean editavel,
                           String valorDefault) {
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
        return description ;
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

    /**
     * Returns a constant false rather than a stored value, so no participant column is annual.
     */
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
