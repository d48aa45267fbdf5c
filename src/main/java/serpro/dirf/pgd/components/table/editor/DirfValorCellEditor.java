/*
 * Table cell editor for numeric values, using the JFormattedTextField of a JEditValorV1 created
 * with its selection listener switched off. The cell value goes in as text and comes back as text.
 * An optional IDirfValidadorTabela, given this editor, decides whether editing may stop. The
 * validadorEditorJaExecutado flag keeps stopCellEditing from running the validator again right
 * after isValid has run it.
 */
package serpro.dirf.pgd.components.table.editor;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.IDirfValidadorTabela;

public class DirfValorCellEditor extends DefaultCellEditor implements IDirfValidadorEditor, IEditorFocusable {

	private static final long serialVersionUID = -7398340342412208410L;

	/**
	 * The same field that was handed to the super constructor.
	 */
	JFormattedTextField eValor = (JFormattedTextField) super.getComponent();
	
	IDirfValidadorTabela validadorEditor;	
	  
	/**
	 * Set by isValid whenever the validator runs; stopCellEditing then skips its own call and
	 * clears the flag.
	 */
	private boolean validadorEditorJaExecutado=false;
	
	private boolean pressedEnter;

	private int digitosParteInteira;
	
	private int digitosParteDecimal;
	
	public DirfValorCellEditor() {
		// Uses the JEditValorV1 defaults (11 integer and 2 decimal digits), while the digit
		// getters here return 0.
		super((JFormattedTextField) new JEditValorV1(JEditValorV1.SelectionListenerStatus.SELECTION_LISTENER_OFF).getComponenteEditor());
	}
	
	public DirfValorCellEditor(int digitosParteInteira, int digitosParteDecimal) {
		super((JFormattedTextField) new JEditValorV1(JEditValorV1.SelectionListenerStatus.SELECTION_LISTENER_OFF,digitosParteInteira,digitosParteDecimal).getComponenteEditor());
		this.digitosParteInteira = digitosParteInteira;
		this.digitosParteDecimal = digitosParteDecimal;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int row, int column) {

		JFormattedTextField eValor = (JFormattedTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The value must be a String; it is set as the field text unchanged.
		eValor.setText((String) value);	
		return eValor;
	}
	
	@Override
	public Object getCellEditorValue() {
		JFormattedTextField eValor = (JFormattedTextField) super.getComponent();
		return eValor.getText();
	}
	
	@Override
	public boolean stopCellEditing() {
		if (!isValid())
			return false;
		// Since isValid has just set the flag whenever a validator exists, the extra validator
		// call is skipped on this path, and the reset prepares for the next edit.
		if(validadorEditor != null){
			if(!validadorEditorJaExecutado){
				validadorEditor.isValid(this);
			}
		}
		validadorEditorJaExecutado = false;
		return super.stopCellEditing();
	}
	
	@Override
	public boolean isValid(){
		if(validadorEditor != null){
			validadorEditorJaExecutado = true;
			// The validator receives this editor, so it can read the field through getEditor.
			return validadorEditor.isValid(this);
		}
		return true;
	}

	@Override
	public IDirfValidadorTabela getValidadorEditor() {
		return validadorEditor;
	}

	@Override
	public void setValidadorEditor(IDirfValidadorTabela validador) {
		this.validadorEditor = validador;
		// A newly set validator has not run yet.
		validadorEditorJaExecutado = false;
	}

	@Override
	/** 
	 * Seta o foco na célula da tabela no editor 
	 **/	
	public void requestFocuEditor() {
		JTextField campo = (JTextField) super.getComponent();
		// Selects all the text before requesting focus, so typing overwrites the old value.
		campo.selectAll();
		campo.requestFocusInWindow();		
	}

	@Override
	public JTextField getEditor() {
		return (JTextField) super.getComponent();
	}

	@Override
	public void setPressedEnter(final boolean pressedEnter) {
		this.pressedEnter = pressedEnter;
		
	}

	@Override
	public boolean isPressedEnter() {
		final boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}

	/**
	 * Both digit getters are 0 unless the two-argument constructor was used.
	 */
	public int getDigitosParteInteira() {
		return digitosParteInteira;
	}

	public int getDigitosParteDecimal() {
		return digitosParteDecimal;
	}
	
	
}
