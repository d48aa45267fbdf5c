/*
 * Renders each grid cell as a reused JLabel, reading other columns of the same row: the message
 * type picks the icon, the record type picks the title font and a readable label prefix, and a
 * blank message column picks a distinct background.
 */
package serpro.dirf.pgd.view.pendencia;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import net.sf.tinylaf.Theme;

import serpro.dirf.pgd.util.Utils;

public class GridPendenciaRenderer extends JLabel implements TableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
		//DEFINE A COR DA LINHA DA TABELA
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		//DEFINE A COR DE FUNDO
		setOpaque(!getBackground().equals(table.getBackground()));
		//DEFINE A FONTE DA COLUNA
		setFont(table.getFont());
		//DEFINE A FONTE DAS LINHAS DE TÍTULO
		if(table.getValueAt(rowIndex, 4) != null && table.getValueAt(rowIndex, 4).toString().equals("Ti")) {
			setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_GRID));
		}

		//LIMPA A IMAGEM
		setIcon(null);

		String textoMsg = "";

		//IMAGEM Ok
		if(vColIndex == IVerificarPendenciasView.COLUNA_ICONE_OK && table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_MENSAGEM) != null && table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_MENSAGEM).equals("Ok")){
			setIcon(UtilsVerificacaoPendencias.getImagemLinha(table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_MENSAGEM).toString()));
		}

		//IMAGEM ERRO/AVISO
		if(vColIndex == IVerificarPendenciasView.COLUNA_MENSAGEM && table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_MENSAGEM) != null && !table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_MENSAGEM).equals("Ok")){
			setIcon(UtilsVerificacaoPendencias.getImagemLinha(table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_MENSAGEM).toString()));
		}
		setText(value.toString());

		//IDENTIFICAÇÃO DO TIPO DE REGISTRO PRECEDENDO A MENSAGEM
		if(table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_REGISTRO) != null) {
			// Other record types get a prefix, e.g. "Dp" with value "Data inválida" shows
			// "Dependente - Data inválida".
			if(table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_REGISTRO).toString().equals("Ti") || table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_REGISTRO).toString().equals("SubTi") ||
			   table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_REGISTRO).toString().equals("D") || table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_REGISTRO).toString().equals("R") || vColIndex == IVerificarPendenciasView.COLUNA_EM_BRANCO || vColIndex == IVerificarPendenciasView.COLUNA_ICONE_OK) {
				setText(textoMsg + value.toString());
			} else {
				setText(textoMsg + UtilsVerificacaoPendencias.getTextoTipoRegistro(table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_TIPO_REGISTRO).toString()) + " - " + value.toString());
			}
		}

		//COR DE FUNDO DE LINHA
		if (table.getValueAt(rowIndex, IVerificarPendenciasView.COLUNA_MENSAGEM).toString().trim().isEmpty()) {
			setBackground(Theme.sub8Color.getColor());
		} else {
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		}

		return this;
	}

}
