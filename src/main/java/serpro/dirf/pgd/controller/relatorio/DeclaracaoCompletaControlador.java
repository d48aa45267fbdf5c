package serpro.dirf.pgd.controller.relatorio;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.view.ProgressRelatorio;

public class DeclaracaoCompletaControlador implements IImprimirControlador{

	public void imprimir() {
		
		//Inicializa o Progresso de Impressão.
		ProgressRelatorio pg = new ProgressRelatorio("Gerando Relatório da Declaração Completa");
		ThreadImpressaoRelDeclaracaoCompleta threadImpressao = new ThreadImpressaoRelDeclaracaoCompleta(pg);
		// Atribui a thread de impressão a thread que controla o progresso.
		pg.setThreadImpressao(threadImpressao);
		SwingUtilities.invokeLater(pg);// Atualiza a interface do Progresso de impressão.
		SwingUtilities.invokeLater(threadImpressao); // Inicia Impressão.
	}

	
}
