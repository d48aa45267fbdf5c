/*
 * Describes the four columns of a tax-compensation table as ICamposDirf constants, each with a
 * fixed visibility, label, column order and two editability flags. All columns share the value
 * cell editor, right alignment, zero width, non-annual status and an empty default, so only the
 * per-constant flags vary.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposCompensacao implements ICamposDirf {
	COMPENSACAO_IMPOSTO_RETIDO(true, Campos.IMPOSTO_RETIDO, 1, false, false),
	/**
	 * Only the calendar-year and previous-years entries are editable, in both flags; the withheld
	 * tax and total entries stay read-only.
	 */
	COMPENSACAO_ANO_CALENDARIO(true, Campos.ANO_CALENDARIO, 2, true, true),
	COMPENSACAO_ANOS_ANTERIORES(true, Campos.ANOS_ANTERIORES, 3, true, true),
	COMPENSACAO_TOTAL(true, Campos.TOTAL, 4, false, false),;

	private boolean visivel;
	private String description;
	private int order;
	private boolean editavel;
	private String valorDefault;
	private boolean editavel13;

	ECamposCompensacao(boolean visivel, String description, int order, boolean editavel, boolean editavel13) {
		this.visivel = visivel;
		this.description = description;
		this.order = order;
		this.editavel = editavel;
		// The default is not a constructor argument, so every constant starts with an empty
		// default.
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

	@Override
	public boolean isAnual() {
		return false;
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
		//Alinha a direita (RIGHT)
		return 4;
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
