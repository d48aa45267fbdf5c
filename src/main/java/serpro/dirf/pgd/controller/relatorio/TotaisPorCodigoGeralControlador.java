/*
 * Starts the general totals-by-code report by pairing a ProgressRelatorio with a
 * ThreadImpressaoRelTotaisCodigoGeral.
 */
package serpro.dirf.pgd.controller.relatorio;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.view.ProgressRelatorio;

public class TotaisPorCodigoGeralControlador implements IImprimirControlador {

	
	@Override
	public void imprimir() {
		
		ProgressRelatorio pg = new ProgressRelatorio("Gerando Relatório Totais por código - geral");
		ThreadImpressaoRelTotaisCodigoGeral threadImpressao = new ThreadImpressaoRelTotaisCodigoGeral(pg);
		// The progress view is given the report thread before either one is queued.
		pg.setThreadImpressao(threadImpressao);
		// invokeLater queues pg and then the thread's run method on the Swing event dispatch
		// thread, in that order.
		SwingUtilities.invokeLater(pg);
		SwingUtilities.invokeLater(threadImpressao);
	}

}
