/*
 * One text-area instance paints every cell it is set on, restyled per call from the table's
 * colours, font and focus state, and as a side effect raises row heights to fit wrapped text.
 */
package serpro.dirf.pgd.components;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Mostra o texto da célula quebrado em várias linhas na largura da coluna e aumenta a altura da
 * linha da tabela até caber o texto mais alto da linha.
 */
public class MultiLineTableCellRenderer extends JTextArea implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public MultiLineTableCellRenderer() {
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(true);
		setBorder(new EmptyBorder(1, 2, 1, 2));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		setFont(table.getFont());
		if (hasFocus) {
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		} else {
			setBorder(new EmptyBorder(1, 2, 1, 2));
		}
		setText(value == null ? "" : value.toString());

		// A altura preferida depende da largura: fixa-se a largura da coluna antes de medir.
		int largura = table.getColumnModel().getColumn(column).getWidth();
		// The huge height leaves only the width to constrain wrapping, so getPreferredSize reports
		// the wrapped height for this column width.
		setSize(largura, Short.MAX_VALUE);
		int altura = Math.max(getPreferredSize().height, table.getRowHeight());
		// Heights only grow: a row that once held tall text stays tall, and each cell can raise it
		// but never lower it.
		if (table.getRowHeight(row) < altura) {
			table.setRowHeight(row, altura);
		}
		return this;
	}

}
