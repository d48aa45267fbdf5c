/*
 * Table cell editor for free text, built on a JDirfEditAlfa field that can be capped at a maximum
 * number of characters. A key listener swallows Enter, rewrites Tab as Enter, and records either
 * press in a flag. isPressedEnter reads that flag once and clears it, so a caller can ask whether
 * the keyboard ended the edit. Ending an edit first asks isValid, and the InputVerifier that
 * setAtributo installs uses the same check. removerEspacosNome rewrites the text only for
 * attributes that Utils.ehCampoNome accepts.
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
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;

public class AlfaEditor extends DefaultCellEditor implements
IEditorFocusable {

	private static final long serialVersionUID = 1L;

	JTextField eAlfa;

	IDirfValidadorTabela validadorEditor;
	private boolean pressedEnter;
	private boolean perdeuFocoParaEleProprio = false;

	public AlfaEditor() {
		super((JTextField) getEditAlfa().getComponenteEditor());
		this.eAlfa = (JTextField) getComponent();
		adicionarListeners();
	}
	
	public AlfaEditor(int maxChars) {
		super((JTextField) getEditAlfa(maxChars).getComponenteEditor());
		this.eAlfa = (JTextField) getComponent();
		adicionarListeners();
	}
	
	private void adicionarListeners(){
		getEditor().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				int key = evt.getKeyCode();
				if (key == KeyEvent.VK_ENTER) {
					// Blanking the key code stops Enter from reaching key handling that runs after
					// this listener, while the flag still records the press.
					evt.setKeyCode(KeyEvent.VK_UNDEFINED);
					setPressedEnter(true);
				}
				if (key == KeyEvent.VK_TAB) {
					// Tab is rewritten to Enter, so handling after this listener treats it as
					// Enter. The Tab test reads the saved key, so the Enter branch above cannot
					// affect it.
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
	


	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		JTextField eAlfa = (JTextField) super.getTableCellEditorComponent(
				table, value, isSelected, row, column);
		// The value must be a String or null, and null leaves the field empty.
		eAlfa.setText((String) value);
		return eAlfa;
	}

	public Object getCellEditorValue() {

		JTextField eAlfa = (JTextField) getComponent();
		return eAlfa.getText();
	}

	private static JDirfEditAlfa getEditAlfa() {
		return new JDirfEditAlfa();
	}
	
	private static JDirfEditAlfa getEditAlfa(int maxChars) {
		JDirfEditAlfa ea = new JDirfEditAlfa();
		ea.setMaxChars(maxChars);
		return ea;
	}

	public boolean stopCellEditing() {
		if (!isValid())
			return false;
		try {
			return super.stopCellEditing();
		} catch (IndexOutOfBoundsException e) {
			return false;
		}
	}

	public boolean isValid() {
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
		// The flag is read and then cleared, so a second call returns false until another Enter or
		// Tab press sets it.
		boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}

    public void removerEspacosNome(EAtributo atributo){
    	if(atributo != null && Utils.ehCampoNome(atributo)){
    		eAlfa.setText(UtilitariosString.removerEspacos(eAlfa.getText()));
    	}
    }
}
