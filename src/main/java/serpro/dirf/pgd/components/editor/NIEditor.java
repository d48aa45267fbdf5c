/*
 * Table cell editor for a masked identifier that uses the text field of a JDirfEditMascara
 * accepting only digits and spaces, and passes cell values in and out as plain text. A key
 * listener turns Enter and Tab into a pressedEnter flag, which callers read once through
 * isPressedEnter. In development mode, F2 and F3 instead fill the field with a number generated by
 * Utils.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.IDirfValidadorTabela;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditMascara;

/**
 * Constrói o componente que fornece o editor de campo CPF/CNPJ/CEI PF/CEI PJ para a tabela.
 * 
 * 
 */
public class NIEditor extends DefaultCellEditor implements IEditorFocusable {

	private static final long serialVersionUID = -6333286454170616330L;
	
	/**
	 * Set after super returns, so it refers to the mask field built by getJEditNi.
	 */
	JTextField eNi = (JTextField) this.getComponent();
	IDirfValidadorTabela validadorEditor;
	private boolean pressedEnter;
	
	public NIEditor() {
		// getJEditNi is static because it has to build the field before this instance exists.
		super((JTextField) getJEditNi().getComponenteEditor());
		this.getEditor().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {

				// em desenvolvimento, F2/F3 preenchem o campo com um CPF/CNPJ aleatório
				if (Sistema.isDesenvolvimento() && (evt.getKeyCode() == KeyEvent.VK_F2 || evt.getKeyCode() == KeyEvent.VK_F3)) {
					eNi = (JTextField) getComponent();
					eNi.setText(Utils.geraCPFCNPJAleatorio(evt.getKeyCode()));
					return;
				}

				int key = evt.getKeyCode();
				if (key == KeyEvent.VK_ENTER ) {
					// Clearing the key code keeps later key handling from acting on Enter; only
					// the flag records it.
					evt.setKeyCode(KeyEvent.VK_UNDEFINED);
					setPressedEnter(true);
				}
				if (key == KeyEvent.VK_TAB) {
					// Tab is rewritten to Enter so that later handling treats it as Enter, and it
					// also sets the flag.
					evt.setKeyCode(KeyEvent.VK_ENTER);
					setPressedEnter(true);
				}
			}
		});
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JTextField eCpf = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		eCpf.setText((String) value);
		return eCpf;
	}

	@Override
	public Object getCellEditorValue() {
		JTextField eCpf = (JTextField) this.getComponent();
		return eCpf.getText();
	}

	private static JEditMascara getJEditNi() {
		JDirfEditMascara ni = new JDirfEditMascara();
		ni.setPerdeFocoComEnter(false);
		ni.getComponenteEditor().setName("edtEditorNi");
		// The mask has 14 positions; setCaracteresValidos limits them to digits and space.
		ni.setMascara("**************");
		ni.setCaracteresValidos("0123456789 ");
		return ni;
	}

	
	@Override
	public boolean stopCellEditing() {
		if (!isValid()) {
			return false;
		}
		try {
			// An IndexOutOfBoundsException thrown while stopping is swallowed, and editing is
			// reported as stopped.
			return super.stopCellEditing();
		} catch (IndexOutOfBoundsException e) {
			return true;
		}
	}

	public boolean isValid() {
		return true;
	}

	@Override
	public void requestFocuEditor() {

		JTextField aJTextField = (JTextField) this.getComponent();
		aJTextField.selectAll();
		aJTextField.requestFocusInWindow();
	}

	@Override
	public JTextField getEditor() {
		return (JTextField) this.getComponent();
	}
	
	@Override
	public void setPressedEnter(boolean pressedEnter) {
		this.pressedEnter = pressedEnter;
	}
	
	@Override
	public boolean isPressedEnter() {
		// Read-and-reset: after one true result, later calls return false until Enter or Tab is
		// pressed again.
		boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}
}
