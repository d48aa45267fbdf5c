/*
 * Starts the monthly totals-by-code report by pairing a ProgressRelatorio with a
 * ThreadImpressaoRelTotaisCodigoMensal.
 */
package serpro.dirf.pgd.controller.relatorio;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.view.ProgressRelatorio;

public class TotaisPorCodigoMensalControlador implements IImprimirControlador {

	
	@Override
	public void imprimir() {
		
		ProgressRelatorio pg = new ProgressRelatorio("Gerando Relatório Totais por código - mensal");
		ThreadImpressaoRelTotaisCodigoMensal threadImpressao = new ThreadImpressaoRelTotaisCodigoMensal(pg);
		// The report thread is set on pg before queueing, so pg already holds it when it runs.
		pg.setThreadImpressao(threadImpressao);
		// Both runnables go to the event dispatch thread in this order: first pg, then the
		// report's run.
		SwingUtilities.invokeLater(pg);
		SwingUtilities.invokeLater(threadImpressao);
	}

}
