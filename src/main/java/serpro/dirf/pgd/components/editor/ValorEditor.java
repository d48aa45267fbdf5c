/*
 * Table cell editor for monetary values that uses the formatted text field of a JEditValorV1 built
 * with the given digit counts; the no-argument constructor passes 0 and 0. The field supports
 * dragging through ValorTransferHandler and passes cell values in and out as plain text. Enter,
 * Tab and the field's action event set a pressedEnter flag that isPressedEnter returns once and
 * then clears. stopCellEditing fires the stop event directly whenever isValid returns true.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.view.componentes.dndcalculadora.ValorTransferHandler;

/**
 * Editor de celula com a mascara de valor do SERPRO 999.999.999,99
 * 
 * 
 */
public class ValorEditor extends DefaultCellEditor implements IEditorFocusable {

	private static final long serialVersionUID = 1L;

	/**
	 * This initializer runs after the super constructor, so it holds the JEditValorV1 field passed
	 * to super.
	 */
	JFormattedTextField eValor = (JFormattedTextField) this.getComponent();
	private boolean pressedEnter;
	
	public ValorEditor() {
		this(0,0);
	}

    public ValorEditor(int digitosParteInteira, int digitosParteDecimal) {
		super((JFormattedTextField) new JEditValorV1(digitosParteInteira, digitosParteDecimal).getComponenteEditor());
		eValor.setDragEnabled(true);		
		eValor.setTransferHandler(new ValorTransferHandler());

		eValor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				int key = evt.getKeyCode();
				// Enter is cleared so that later key handling ignores it. Tab is rewritten to
				// Enter, and both set the flag.
				if (key == KeyEvent.VK_ENTER ) {
					evt.setKeyCode(KeyEvent.VK_UNDEFINED);
					setPressedEnter(true);
				}
				if (key == KeyEvent.VK_TAB) {
					evt.setKeyCode(KeyEvent.VK_ENTER);
					setPressedEnter(true);
				}
			}
		});
		
		this.getEditor().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The action event also fires on Enter, so the flag is set even if the key
				// listener sees nothing.
				setPressedEnter(true);
			}
		});
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JFormattedTextField eValor = (JFormattedTextField) super.getTableCellEditorComponent(table, value, isSelected,
				row, column);
		// The value must be a String or null; the text is set directly over what the delegate
		// wrote.
		eValor.setText((String) value);
		return eValor;
	}

	@Override
	public Object getCellEditorValue() {
		JFormattedTextField eValor = (JFormattedTextField) this.getComponent();
		return eValor.getText();
	}

	@Override
	public boolean stopCellEditing() {
		if (!isValid()) {
			return false;
		}

		// This fires the stop event without DefaultCellEditor's delegate, so stopping never fails
		// while isValid returns true.
		fireEditingStopped();
		return true;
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
		boolean p = pressedEnter;
		// Read-and-reset: later calls return false until Enter, Tab or the action event sets the
		// flag again.
		pressedEnter = false;
		return p;
	}
	
	/**
	 * Remove o AutoSelectListener (terceiro FocusListener) do campo de edição.
	 */
	public void removeAutoSelectListener(){
		// The listener at index 2 is removed, so this depends on the field having at least three
		// focus listeners in registration order; with fewer, the array access throws
		// ArrayIndexOutOfBoundsException.
		FocusListener[] f = eValor.getFocusListeners();
		eValor.removeFocusListener(f[2]);
	}
}
