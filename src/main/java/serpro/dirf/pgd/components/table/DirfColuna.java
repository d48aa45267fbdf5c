/*
 * Describes one column of a DirfTableModel: its title, width, alignment, cell editor, visibility,
 * editability with a separate flag for row 13, and a default value. The model reads it to name
 * columns, to pick how a cell is formatted from the editor type, and to decide whether a cell is
 * editable. The setters of parte and soma keep those two flags from both being true.
 */
package serpro.dirf.pgd.components.table;

import javax.swing.DefaultCellEditor;

public class DirfColuna {

	/**
	 * The constructor overwrites this initializer. Only parte and soma keep their false defaults,
	 * and they change only through their setters.
	 */
	private boolean visivel = true;
	private int tamanho;
	private String titulo;
	private int alinhamentoHorizontal;
	private DefaultCellEditor editor;
	private boolean isMaxWidth;
	private boolean parte = false;
	private boolean soma  = false;
	private boolean editavel;
	private String valorDefault;
	/**
	 * DirfTableModel.isCellEditable checks this only for row index 13, together with visibility
	 * and editavel.
	 */
	private boolean editavel13;

	public DirfColuna(boolean visivel, int tamanho, String titulo, int alinhamentoHorizontal, DefaultCellEditor editor, boolean isMaxWidth, boolean editavel, String valorDefault, boolean editavel13) {
		this.visivel = visivel;
		this.tamanho = tamanho;
		this.titulo = titulo;
		this.alinhamentoHorizontal = alinhamentoHorizontal;
		this.editor = editor;
		this.isMaxWidth=isMaxWidth;
		this.editavel = editavel;
		this.valorDefault = valorDefault;
		this.editavel13 = editavel13;
	}

	public boolean isVisible() {
		return visivel;
	}

	public int getTamanho() {
		return tamanho;
	}

	public String getTitulo() {
		return titulo;
	}

	public int getAlinhamentoHorizontal() {
		return alinhamentoHorizontal;
	}

	public DefaultCellEditor getEditor() {
		return editor;
	}

	public void setTamanho(int tamanho) {
		this.tamanho = tamanho;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public void setAlinhamentoHorizontal(int alinhamentoHorizontal) {
		this.alinhamentoHorizontal = alinhamentoHorizontal;
	}

	public void setEditor(DefaultCellEditor editor) {
		this.editor = editor;
	}

	public boolean isMaxWidth() {
		return isMaxWidth;
	}
	
	public boolean isParte() {
		return parte;
	}

	public void setParte(boolean parte) {
		// Turning parte on clears soma. Turning it off leaves soma as it is, so both can be false,
		// but these setters never leave both true.
		if (parte)
			this.soma=false;
		
		this.parte = parte;
	}

	public boolean isSoma() {
		return soma;
	}

	public void setSoma(boolean soma) {
		// Works like setParte: setting soma to true forces parte to false.
		if (soma)
			this.parte=false;
		
		this.soma = soma;
	}
	
	public boolean isEditable() {
		return editavel;
	}
	
	public String getValorDefault() {
		return valorDefault;
	}
	
	public boolean isEditavel13() {
		return editavel13;
	}
}
