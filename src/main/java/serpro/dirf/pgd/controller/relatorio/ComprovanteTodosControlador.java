/*
 * Prints the receipt reports for the whole declaration. It first asks ComprovanteUtilControlador
 * which of the three report queries return rows, and stops if none do. When the receipt count
 * exceeds Constantes.QTDE_COMPROVANTES_DECLARACAO_GRANDE it asks the user to confirm, then hands
 * the three flags to ComprovanteUtilControlador.imprimir.
 */
package serpro.dirf.pgd.controller.relatorio;

import javax.swing.JOptionPane;

import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.ExibidorPergunta;

public class ComprovanteTodosControlador implements IImprimirControlador {

	public void imprimir() {

		boolean isSemValoresTemDados = ComprovanteUtilControlador.isSemValoresTemDados(ComprovanteUtilControlador.TODOS);
		boolean isTodosPFTemDados = ComprovanteUtilControlador.isTodosPFTemDados(ComprovanteUtilControlador.TODOS);
		boolean isTodosPJTemDados = ComprovanteUtilControlador.isTodosPJTemDados(ComprovanteUtilControlador.TODOS);

		if (ComprovanteUtilControlador.isPodeImprimir(ComprovanteUtilControlador.TODOS, isSemValoresTemDados, 
								   isTodosPFTemDados, isTodosPJTemDados)) {
			
			ComprovanteBC comprovanteBC = new ComprovanteBC();
			
			if (comprovanteBC.countComprovante() > Constantes.QTDE_COMPROVANTES_DECLARACAO_GRANDE) {
				// Any answer other than OK cancels before any report thread or progress window is
				// created.
				if (ExibidorPergunta.exibir(Mensagens.EMensagem.MSG642_INT) != JOptionPane.OK_OPTION) 
					return;
			}

			ComprovanteUtilControlador.imprimir(ComprovanteUtilControlador.TODOS, isSemValoresTemDados, 
					isTodosPFTemDados, isTodosPJTemDados);
		}
	}
}
