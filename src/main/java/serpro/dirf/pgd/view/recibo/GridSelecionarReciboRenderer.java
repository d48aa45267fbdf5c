/*
 * A single JLabel is reused for every text cell. Each call resets the font, the foreground and
 * background (using the table's selection colors when the cell is selected) and the text, with
 * null shown as empty.
 */
package serpro.dirf.pgd.view.recibo;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Células de texto da grade de seleção de recibos/declarações (SelecionarReciboPanel): texto à
 * esquerda, com as cores de seleção da tabela.
 */
@SuppressWarnings("serial")
public class GridSelecionarReciboRenderer extends JLabel implements TableCellRenderer {

	public GridSelecionarReciboRenderer() {
		// Opaque lets the selection background paint, and the empty border keeps 3 pixels of
		// padding on the left and right.
		setOpaque(true);
		setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		setFont(table.getFont());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setText(value == null ? "" : value.toString());
		return this;
	}

}
