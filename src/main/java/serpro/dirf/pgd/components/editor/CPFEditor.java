/*
 * Table cell editor for a CPF, built on a JEditCPF component named edtEditorCpf. Its key listener
 * swallows Enter, rewrites Tab as Enter, and records either press in a flag that isPressedEnter
 * returns once and then clears. When Sistema.isDesenvolvimento() is true, F2 or F3 fills the field
 * with the result of Utils.geraCPFCNPJAleatorio for that key code, and handling stops there.
 * Ending the edit and the InputVerifier set by setAtributo both depend on isValid, which always
 * returns true here.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.IDirfValidadorTabela;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditCPF;

public class CPFEditor extends DefaultCellEditor implements IEditorFocusable {

	private static final long serialVersionUID = -5955020310842988038L;

	/**
	 * This runs after the super constructor, so it refers to the same text field that
	 * getComponent() returns.
	 */
	JTextField eCpf = (JTextField) getComponent();
	IDirfValidadorTabela validadorEditor;
	private boolean pressedEnter;

	public CPFEditor() {
		super((JTextField) getJEditCPF().getComponenteEditor());
		getEditor().addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent evt) {

				if (Sistema.isDesenvolvimento() && (evt.getKeyCode() == KeyEvent.VK_F2 || evt.getKeyCode() == KeyEvent.VK_F3)) {
					JTextField eCpf = (JTextField) getComponent();
					eCpf.setText(Utils.geraCPFCNPJAleatorio(evt.getKeyCode()));
					return;
				}

				int key = evt.getKeyCode();
				if (key == KeyEvent.VK_ENTER) {
					// Setting the code to VK_UNDEFINED hides the Enter from handling that runs
					// after this listener, and the flag keeps a record that it happened.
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
		JTextField eCpf = (JTextField) super.getTableCellEditorComponent(
				table, value, isSelected, row, column);
		// This overwrites what the delegate set. The value must be a String or null, and null
		// clears the field.
		eCpf.setText((String) value);
		return eCpf;
	}

	public Object getCellEditorValue() {

		JTextField eCpf = (JTextField) getComponent();
		return eCpf.getText();
	}

	private static JEditCPF getJEditCPF() {
		JEditCPF ec = new JEditCPF();
		ec.getComponenteEditor().setName("edtEditorCpf");
		return ec;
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
	
	public boolean isValid(){
		return true;
	}

	public void requestFocuEditor() {
		JTextField aJTextField = (JTextField) this.getComponent();
		aJTextField.selectAll();
		aJTextField.requestFocusInWindow();
	}

	public JTextField getEditor() {
		return ((JTextField) this.getComponent());
	}

	public void setPressedEnter(boolean pressed) {

		pressedEnter = pressed;
	}

	/**
	 * A true result is reported only once, because the flag is cleared before returning.
	 */
	public boolean isPressedEnter() {
		boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}
}
