/*
 * Table cell editor for monetary values built on a formatted text field. The field comes from
 * JEditValor, or, in the three-argument constructor, from JEditValorV1 with the given digit counts
 * plus a maximum value. Both constructors enable dragging through ValorTransferHandler and turn
 * Enter, Tab or the field's action event into a pressedEnter flag that isPressedEnter returns once
 * and then clears. limitarNumero takes the current modifier and key state and clears or shortens
 * the field text according to its character, decimal and maximum rules.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.view.componentes.dndcalculadora.ValorTransferHandler;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Editor de celula com a mascara de valor do SERPRO 999.999.999,99
 * 
 * 
 */
public class ValorCellEditor extends DefaultCellEditor implements IEditorFocusable {

	private static final long serialVersionUID = 6261319342465833842L;
	private JFormattedTextField eValor;
	private boolean pressedEnter; 
	/**
	 * Zero means no maximum; limitarNumero applies the limit only when this is positive.
	 */
	private int numeroMax = 0;
	private JEditValor editValor;

	public ValorCellEditor() {
		super((JFormattedTextField) new JEditValor().getComponenteEditor());
		eValor = (JFormattedTextField) this.getComponent();
		eValor.setDragEnabled(true);		
		eValor.setTransferHandler(new ValorTransferHandler());
		
		this.getEditor().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// A JFormattedTextField fires its action on Enter, so this sets the flag even when
				// the key listener does not see the key.
				setPressedEnter(true);
			}
		});
		

		eValor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				int key = evt.getKeyCode();
				if (key == KeyEvent.VK_ENTER ) {
					// Clearing the key code keeps later key handling from acting on Enter; Tab
					// below is rewritten to Enter.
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
	
	public ValorCellEditor(int digitosParteInteira, int digitosParteDecimal, int maxNumero) {
		super((JFormattedTextField) new JEditValorV1(digitosParteInteira, digitosParteDecimal).getComponenteEditor());
		// Only this constructor sets a maximum, so limitarNumero enforces a limit only for editors
		// built here.
		this.numeroMax = maxNumero;
		eValor = (JFormattedTextField) this.getComponent();
		eValor.setDragEnabled(true);		
		eValor.setTransferHandler(new ValorTransferHandler());
		
		this.getEditor().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				setPressedEnter(true);
			}
		});
		
		eValor.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusGained(FocusEvent e) {
			}
		});
		
		eValor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
			}
			@Override
			public void keyPressed(KeyEvent evt) {
				int key = evt.getKeyCode();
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
	}
	
	public void setAtributo(final EAtributo atributo) {
		// The verifier calls isValid(), not the atributo argument, so focus may leave the field
		// whenever isValid returns true.
		this.getEditor().setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {
				return isValid();
			}
		});
    }

	
	@SuppressWarnings("static-access")
	public void limitarNumero(boolean isControlDown, int keyCode) {

		// Spaces are removed first, so padding from the mask never counts as an invalid character.
		String texto = eValor.getText().replace(" ", "").trim();
		int tamanho_inteiro = texto.length(); 
		int posVirgula = -1;
		try {
			// valor tem que ser numerico ou virgula
			for (int i = 0; i < texto.length(); i++) {
				char charCode = texto.charAt(i);
				// Any character other than a digit or comma clears the field; for example
				// "1.234,56" is cleared because of the dot.
				if ("0123456789,".indexOf(charCode) == -1) {
					eValor.setText("");
					return;
				}
				if (posVirgula == -1 && ",".indexOf(charCode) != -1){
					posVirgula = i;
				}
			}
			
			// limita a quantidade de numeros depois da virgula
			if (posVirgula != -1) {
				// A leading comma gets a zero and keeps one decimal digit: ",56" becomes "0,5". A
				// lone "," throws in substring, and the catch clears the field.
				if (posVirgula == 0) {
					texto = "0"+texto.substring(0, posVirgula + 2);
				} else if (posVirgula == (texto.length() - 1)) {
					
				} else {
					// This keeps exactly one digit after the first comma: "1234,567" becomes
					// "1234,5".
					texto = texto.substring(0, posVirgula + 2);
				}
			}
			
			// limita o numero a um maximo definido no construtor
			if (numeroMax > 0) {
				// Text whose parsed value exceeds numeroMax is cut to its first two characters:
				// "12345" becomes "12". Text shorter than two characters throws here and is
				// cleared by the catch.
				if (UtilsNumber.getDouble(texto) > numeroMax) {
					texto = texto.substring(0, 2);
					eValor.setText(texto);
					return;
				}
			}
			
			// The rewritten text reaches the field only for Ctrl+V. For other keys, only
			// the clearing and the maximum cut change the field.
			if(isControlDown && keyCode == KeyEvent.VK_V){
			eValor.setText(texto);}

		} catch (Exception e) {
			// Any failure in parsing or cutting empties the field instead of leaving partial text.
			eValor.setText("");
		}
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
		// This fires the stop event directly instead of going through DefaultCellEditor's
		// delegate, so it returns true whenever isValid does.
		fireEditingStopped(); 
		return true;
	}

	public boolean isValid() {
		return true;
	}

	@Override
	public void requestFocuEditor() {

		JTextField aJTextField = (JTextField) this.getComponent();
		// Selecting all text before taking focus means the next keystroke replaces the current
		// value.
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
		// Read-and-reset: a second call returns false until Enter, Tab or the action event sets
		// the flag again.
		boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}
}
