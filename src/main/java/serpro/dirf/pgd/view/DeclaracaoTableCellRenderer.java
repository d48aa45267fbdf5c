/*
 * Formats and aligns cells on one shared label. The view column is mapped to the model column, the
 * CPF/CNPJ value is masked before the default renderer sets text and colours, and the alignment is
 * chosen afterwards for every cell.
 */
package serpro.dirf.pgd.view;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import serpro.dirf.pgd.util.UtilitariosString;

/**
 * Células das tabelas de declarações (DeclaracaoTableModel) nas telas de exclusão e de cópia de
 * segurança: o CPF/CNPJ aparece com máscara e centrado, o nome à esquerda e o ano-calendário
 * centrado. A coluna 0 (marcação) fica com o renderer de Boolean.
 */
public class DeclaracaoTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private static final int COLUNA_CPF_CNPJ = 1;
	private static final int COLUNA_NOME_NOME_EMPRESARIAL = 2;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// The constants hold model indices, so a column dragged to a new position keeps its mask
		// and alignment.
		int colunaModelo = table.convertColumnIndexToModel(column);
		Object valor = value;
		// A null CPF/CNPJ is passed on unformatted.
		if (colunaModelo == COLUNA_CPF_CNPJ && value != null) {
			valor = UtilitariosString.formatarNi(value.toString());
		}
		super.getTableCellRendererComponent(table, valor, isSelected, hasFocus, row, column);

		// Um só componente pinta todas as células, por isso o alinhamento é refeito a cada chamada.
		if (colunaModelo == COLUNA_NOME_NOME_EMPRESARIAL) {
			setHorizontalAlignment(SwingConstants.LEFT);
		} else {
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		return this;
	}

}
