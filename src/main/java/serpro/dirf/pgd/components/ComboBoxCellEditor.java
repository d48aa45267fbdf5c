/*
 * Wraps a JXComboBox as a table cell editor that stops editing when the combo reports an edit, and
 * records Enter or Tab on its text field. The key listener swallows Enter by setting its key code
 * to 0, turns Tab into Enter, and sets a flag in both cases; isPressedEnter reads the flag and
 * clears it. stopCellEditing and the input verifier set by setAtributo both call isValid, which
 * always returns true here. Overriding isValid is therefore the way to keep the user in the cell.
 */
package serpro.dirf.pgd.components;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;

import javax.swing.AbstractCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.jdesktop.swingx.JXComboBox;

import serpro.dirf.pgd.constant.EAtributo;

public class ComboBoxCellEditor extends AbstractCellEditor implements
        IEditorFocusable, ActionListener, TableCellEditor, Serializable {

    private static final long serialVersionUID = 1L;

    protected static boolean focused = false;

    private JXComboBox comboBox;

    private boolean pressedEnter;
    protected boolean naoValidar;

    public ComboBoxCellEditor(final JXComboBox comboBox) {

        this.comboBox = comboBox;
        this.comboBox.putClientProperty("JXComboBox.isTableCellEditor",
                Boolean.TRUE);
        this.comboBox.addActionListener(this);
        ((JComponent) comboBox.getEditor().getEditorComponent()).setBorder(null);

        this.getEditor().addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(final KeyEvent evt) {

                final int key = evt.getKeyCode();

                if (key == KeyEvent.VK_ENTER) {
                    evt.setKeyCode(0);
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
        // The atributo argument is not used; the verifier only delegates to isValid.
        this.getEditor().setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify(final JComponent input) {
                return isValid();
            }
        });

    }

    protected void mousePressedEvent() {
    }

    private void setValue(final Object value) {
        comboBox.setSelectedItem(value);
    }

    public void actionPerformed(final ActionEvent e) {
        // "comboBoxEdited" is the action command JComboBox fires when text typed in its editor is
        // committed.
        if (e.getActionCommand().equals("comboBoxEdited")) {
            stopCellEditing();
        }

    }

    public Object getCellEditorValue() {
        return comboBox.getSelectedItem();
    }

    @Override
    public boolean stopCellEditing() {
        if (comboBox.isEditable()) {
        }

        // A false result keeps editing active and fires no editing-stopped event.
        if (!isValid()) {
            return false;
        }

        fireEditingStopped();
        return true;
    }

    public Component getTableCellEditorComponent(final JTable table,
            final Object value, final boolean isSelected, final int row,
            final int column) {
        setValue(value);
        return comboBox;
    }

    public JXComboBox getComboBox() {
        return comboBox;
    }

    public boolean isValid() {
        return true;
    }

    public void requestFocuEditor() {
        final JTextField aJTextField = (JTextField) comboBox.getEditor()
                .getEditorComponent();
        aJTextField.setText(aJTextField.getText());
        aJTextField.selectAll();
        aJTextField.requestFocusInWindow();

    }

    public JTextField getEditor() {
        return (JTextField) comboBox.getEditor().getEditorComponent();
    }

    public void setPressedEnter(final boolean pressed) {
        pressedEnter = pressed;
    }

    /**
     * Read-once: a second call returns false until Enter or Tab is pressed again.
     */
    public boolean isPressedEnter() {
        final boolean p = pressedEnter;
        pressedEnter = false;
        return p;
    }
}
