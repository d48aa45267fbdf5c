/*
 * Lists three monetary columns. Each constant fixes visibility, order, annual flag, alignment,
 * width, editor class text, editability and the "0,00" default through its constructor, and the
 * ICamposDirf getters return these unchanged. Orders run 0, 1, 2 in declaration order, so sorting
 * by getOrder keeps that sequence. All three columns are visible, editable, annual and
 * right-aligned.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

import serpro.dirf.pgd.components.editor.ValorEditor;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposPrevidenciaComplementarValores implements ICamposDirf {
    /**
     * Only this description goes through Campos.removerSublinhadoEQuebraLinha, applied once when
     * the enum is initialised; the other two take their Campos text as is.
     */
    INFPC_VALOR_PREV_COMPLEMENTAR   (true,  Campos.removerSublinhadoEQuebraLinha(Campos.PREVIDENCIA_COMPLEMENTAR),  0, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00"),
    INFPC_VALOR_CONTRIBUINTE        (true,  Campos.CONTRIBUICAO_SERVIDOR,       1, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00"),
    INFPC_VALOR_PATRONAL            (true,  Campos.CONTRIBUICAO_PATRONAL,       2, true, SwingConstants.RIGHT, 0, ValorEditor.class.toString(), true, "0,00");


    private boolean visivel;
    private String description;
    private int order;
    private boolean anual;
    private int alinhamentoHorizontal;
    private int width;
    private String classeStr;
    private boolean editavel;
    private String valorDefault;
    /**
     * Left out of the constructor, so isEditavel13 reports true for all three constants.
     */
    private boolean editavel13 = true;

    ECamposPrevidenciaComplementarValores(boolean visivel, String description, int order, boolean anual, int alinhamentoHorizontal, int width, String classeStr, boolean editavel, String valorDefault) {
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
