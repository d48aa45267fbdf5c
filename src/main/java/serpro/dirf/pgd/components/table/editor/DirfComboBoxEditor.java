/*
 * Table cell editor that edits a cell through a JXComboBox. It loads the cell value into the
 * combo, returns the combo's selected item as the cell value, and stops editing when the combo
 * fires a "comboBoxEdited" action. Key listeners on the combo record Enter and Tab presses in a
 * one-shot flag that callers read through isPressedEnter. They also turn a Tab into an Enter, move
 * focus back on Shift+Tab, and clear the selection on Delete or Backspace. Stopping is gated by
 * isValid, which here returns true.
 */
package serpro.dirf.pgd.components.table.editor;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.jdesktop.swingx.JXComboBox;

import serpro.dirf.pgd.components.IEditorFocusable;

public class DirfComboBoxEditor extends DefaultCellEditor implements IEditorFocusable, ActionListener, TableCellEditor, Serializable  {

	private static final long serialVersionUID = 4702223536339365315L;
	private JXComboBox comboBox;
	/**
	 * One-shot flag: the key listener sets it, and isPressedEnter clears it on read.
	 */
	private boolean pressedEnter;	
	
	public DirfComboBoxEditor(JXComboBox comboBox) {
		super(comboBox);
		this.comboBox = comboBox;
		// Starts with no item selected, so an empty cell shows a blank combo.
		this.comboBox.setSelectedIndex(-1);
		this.comboBox.putClientProperty("JXComboBox.isTableCellEditor", Boolean.TRUE);
		// Lets actionPerformed see the combo's edit-commit action and end cell editing.
		this.comboBox.addActionListener(this);
		// The combo's editor component is assumed to be a JComponent; its border is removed so it
		// fits inside the cell.
		JComponent editor = (JComponent) this.comboBox.getEditor().getEditorComponent();
		editor.setBorder(null);
		
		this.comboBox.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent evt) {
				final int key = evt.getKeyCode();
				if (key == KeyEvent.VK_ENTER) setPressedEnter(true);
				// Tecla TAB
				if (key == 9){
					evt.setKeyCode(KeyEvent.VK_ENTER);
					setPressedEnter(true);
				}
			}
		});
		
		this.comboBox.addKeyListener(new KeyAdapter() {
		    public void keyPressed(KeyEvent e) {
		        // A plain Tab is consumed and a real Enter press and release is injected through
		        // Robot, so it reaches the focused component as a new key event; if the Robot
		        // cannot be created, only the stack trace is printed.
		        if (!e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_TAB) {
		          e.consume();
		          try {
		            /* Simulate an "ENTER" to trigger a "commit" event */
		            Robot robot = new Robot();
		            robot.keyPress(KeyEvent.VK_ENTER);
		            robot.keyRelease(KeyEvent.VK_ENTER);
		          } catch (AWTException ex) {
		            ex.printStackTrace();
		          }
		        } else if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_TAB) {
		          // Move focus to previous component
		          e.consume();
		          // Shift+Tab moves focus backwards starting from the combo's text editor.
		          getEditor().transferFocusBackward();
		        } else if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE){
		        	// Delete or Backspace clears the selection rather than editing text.
		        	comboBox.setSelectedIndex(-1);
		    	}
		      }
			}
		 );
		
	}
	
		
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int row, int column) {
		// Setando o valor inicial
		if(((String)value).isEmpty()){
			comboBox.setSelectedIndex(-1);
		}
		this.setValue(value);
    	return comboBox;
	}

	private void setValue(Object value) {
		this.comboBox.setSelectedItem(value);
	}
	
	@Override
	public Object getCellEditorValue() {
		return comboBox.getSelectedItem();
	}
	
	@Override
	public boolean stopCellEditing() {
        // Editing is refused only when the popup is hidden and isValid fails; with isValid
        // returning true, this always stops.
        if (!comboBox.isPopupVisible() && !isValid()) {
            return false;
        }
        // Fires the stop event directly instead of going through DefaultCellEditor's delegate.
        fireEditingStopped();
        return true;
    }
	
	public boolean isValid(){
		return true;
	}

	@Override
	/** 
	 * Seta o foco na célula da tabela no editor 
	 **/	
	public void requestFocuEditor() {
		JTextField campo = (JTextField) comboBox.getEditor().getEditorComponent();
		// Text is reset to itself, then fully selected and focused, so the next keystroke replaces
		// the whole entry.
		campo.setText(campo.getText());	
		campo.selectAll();
		campo.requestFocusInWindow();		
	}


	@Override
	public JTextField getEditor() {
		return (JTextField) comboBox.getEditor().getEditorComponent();
	}


	@Override
	public void setPressedEnter(final boolean pressedEnter) {
		this.pressedEnter = pressedEnter;
		
	}


	@Override
	public boolean isPressedEnter() {
		// Read-and-reset: each recorded press is reported as true only once.
		final boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		// JComboBox fires "comboBoxEdited" when its editor content is committed; any other action
		// command is ignored.
		if (e.getActionCommand().equals("comboBoxEdited")) {
			this.stopCellEditing();
		}
	}


	
}
