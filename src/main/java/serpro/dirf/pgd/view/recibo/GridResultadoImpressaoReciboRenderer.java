/*
 * A single JLabel is reused to paint every cell of the result grids. On each call it resets the
 * font, colors, icon and text, so nothing from the previous cell carries over. Only model column 1
 * gets an icon. That icon comes from UtilsVerificacaoPendencias.getImagemLinha, given the type
 * text held in model column 2 of the same row.
 */
package serpro.dirf.pgd.view.recibo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import serpro.dirf.pgd.view.pendencia.UtilsVerificacaoPendencias;

/**
 * Desenha as grades de resultado (impressão de recibos, gravação e transmissão), cujas colunas são
 * EmBranco, Mensagem, TipoMensagem e MensagemRetorno: a mensagem vem precedida do ícone do seu
 * tipo (Ok, Erro, Aviso ou Pendente).
 */
@SuppressWarnings("serial")
public class GridResultadoImpressaoReciboRenderer extends JLabel implements TableCellRenderer {

	private static final int COLUNA_MENSAGEM = 1;
	private static final int COLUNA_TIPO_MENSAGEM = 2;

	public GridResultadoImpressaoReciboRenderer() {
		// Opaque is required for the background color set on each call to be painted.
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		setFont(table.getFont());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());

		// The icon is cleared first because the label is shared. Without this, a message icon
		// would show up in other columns.
		setIcon(null);
		// View indices are converted to model indices, so the lookup still finds the right row and
		// column after sorting or column moves.
		if (table.convertColumnIndexToModel(column) == COLUNA_MENSAGEM) {
			Object tipo = table.getModel().getValueAt(table.convertRowIndexToModel(row), COLUNA_TIPO_MENSAGEM);
			if (tipo != null) {
				setIcon(UtilsVerificacaoPendencias.getImagemLinha(tipo.toString()));
			}
		}
		setText(value == null ? "" : value.toString());
		return this;
	}

}
