/*
 * Table cell editor that takes the formatted text field of a new JEditValor, enables dragging
 * through ValorTransferHandler, and passes cell values in and out as plain text: the table value
 * is written into the field when editing starts, and the field text is returned as the edited
 * value.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.view.componentes.dndcalculadora.ValorTransferHandler;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Editor de celula com a mascara de valor do SERPRO 999.999.999,99
 * 
 * 
 */
public class JDirfValorCellEditor extends DefaultCellEditor implements IDirfCellEditor {

	private static final long serialVersionUID = 6261319342465833842L;
	/**
	 * This initializer runs after the super constructor returns, so it already holds the
	 * JEditValor field passed to super.
	 */
	private JFormattedTextField eValor = (JFormattedTextField) this.getComponent();

	public JDirfValorCellEditor() {
		super((JFormattedTextField) new JEditValor().getComponenteEditor());
		eValor.setDragEnabled(true);		
		eValor.setTransferHandler(new ValorTransferHandler());
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JFormattedTextField eValor = (JFormattedTextField) super.getTableCellEditorComponent(table, value, isSelected,
				row, column);
		// The value must be a String or null, or the cast throws; the text is set directly over
		// what the delegate wrote.
		eValor.setText((String) value);
		return eValor;
	}

	@Override
	public Object getCellEditorValue() {
		JFormattedTextField eValor = (JFormattedTextField) this.getComponent();
		return eValor.getText();
	}

	@Override
	public JTextField getEditor(){
		return (JTextField) this.getComponent();
	}
	
}
