/*
 * Table cell editor for dates, built on the formatted field of a JEditDataExt. Keys are handled as
 * in the other editors: Enter is swallowed, Tab becomes Enter, and both raise a one-shot flag that
 * isPressedEnter reads. Here isValid defers to an IDirfValidadorTabela when one has been set
 * through setValidadorEditor. That validator then decides both whether stopCellEditing may close
 * the editor and whether the InputVerifier from setAtributo lets focus leave.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.IDirfValidadorTabela;
import serpro.dirf.pgd.components.table.editor.IDirfValidadorEditor;
import serpro.dirf.pgd.constant.EAtributo;

public class DataEditor extends DefaultCellEditor implements IEditorFocusable, IDirfValidadorEditor {

	private static final long serialVersionUID = -4253733263111549227L;

	/**
	 * This is assigned after the super constructor, so it refers to the formatted field passed to
	 * it.
	 */
	private JFormattedTextField eData = (JFormattedTextField) getComponent();

	private boolean pressedEnter;
	IDirfValidadorTabela validadorEditor;

	public DataEditor() {
		super((JFormattedTextField) new JEditDataExt().getComponenteEditor());
		getEditor().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {

				int key = evt.getKeyCode();
				if (key == KeyEvent.VK_ENTER) {
					evt.setKeyCode(KeyEvent.VK_UNDEFINED);
					setPressedEnter(true);
				}
				if (key == KeyEvent.VK_TAB) {
					evt.setKeyCode(KeyEvent.VK_ENTER);
					setPressedEnter(true);
				}
			}
		});
	}
	
	public void setAtributo(final EAtributo atributo){
		getEditor().setInputVerifier(new InputVerifier() {
			
			public boolean verify(JComponent input) {
				return isValid();
			}
		});
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// The text is left to the delegate, which shows a non-null value through toString() and
		// shows null as empty text.
		JFormattedTextField eData = (JFormattedTextField) super.getTableCellEditorComponent(
				table, value, isSelected, row, column);
		return eData;
	}

	public Object getCellEditorValue() {

		JFormattedTextField eData = (JFormattedTextField) getComponent();
		// Returns the displayed text rather than JFormattedTextField.getValue().
		return eData.getText();
	}

	@Override
	public boolean stopCellEditing() {
		boolean retorno = true;		
		if (!isValid()){
			retorno = false;
		}
		else {
			retorno = super.stopCellEditing();
		}
		return retorno;
	}

	public boolean isValid() {
		// Without a validator, every edit is accepted. With one, the validator receives this
		// editor itself.
		if (validadorEditor != null)
			return validadorEditor.isValid(this);
		return true;
	}

	public void requestFocuEditor() {
		
		JTextField aJTextField = (JTextField) this.getComponent();
		aJTextField.selectAll();
		aJTextField.requestFocusInWindow();
	}

	public JTextField getEditor() {
		
		return (JTextField) this.getComponent();
	}

	public void setPressedEnter(boolean pressed) {
		
		pressedEnter = pressed;
	}

	public boolean isPressedEnter() {
		boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}

	public IDirfValidadorTabela getValidadorEditor() {

		return validadorEditor;
	}

	public void setValidadorEditor(IDirfValidadorTabela validadorEditor) {

		this.validadorEditor = validadorEditor;
	}

	public void removeAutoSelectListener(){
		// Removes a focus listener by position, so the field must have at least three focus
		// listeners; otherwise the array access throws ArrayIndexOutOfBoundsException.
		FocusListener []f = getEditor().getFocusListeners();
		getEditor().removeFocusListener(f[2]);
	}
}
