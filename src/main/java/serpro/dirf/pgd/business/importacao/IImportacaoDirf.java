/*
 * Declares what an import run exposes: the Dirfs read from the file, the new and existing import
 * objects, and processed and total line counts. It also covers the consolidation option with its
 * apply-to-all flag, stopping and resuming, counters, the result and refusal message, and
 * ActionListener hooks for import and per-record consolidation notifications.
 */
package serpro.dirf.pgd.business.importacao;

import java.awt.event.ActionListener;

import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.view.importacao.EOpcaoConsolidacao;

public interface IImportacaoDirf {

	Dirfs getDirfArquivo();

	ImportacaoDirfNova getImportacao();
	
	ImportacaoDirfExistente getDirfExistente();

	void setDirfExistente(ImportacaoDirfExistente dirfExistente);	
	

	long getQuantidadeLinhasProcessadas();

	void setQuantidadeLinhasProcessadas(long quantidadeLinhasProcessadas);

	public void showOpcaoConsolidacao();

	EOpcaoConsolidacao getOpcaoConsolidacao();

	void setOpcaoConsolidacao(EOpcaoConsolidacao opcao);

	boolean getAplicarTodosConsolidacao();

	void setAplicarTodosConsolidacao(boolean aplicarATodos);

	public void pararImportacao();
	public void continuarImportacao();
	public boolean getImportacaoEmExecucao();
	
	boolean temErrosOuAvisos();

	String getMsgRecusaArquivo();

	Contadores getContadores();

	EResultadoImportacao getResultadoImportacao();

	void setNotifImportacao(ActionListener actionListener);

	ActionListener getNotifImportacao();

	void setNotifConsolidarRegistro(ActionListener actionListener);
	ActionListener getNotifConsolidarRegistro();

	/**
	 * Two import entry points: one takes file and database paths, the other a file path with
	 * isPrincipal and identifier strings.
	 */
	void importar(String nomeCamArquivo, String nomeCaminhoBanco);
	
	void importar(String nomeCaminhoArquivo,String isPrincipal, String identificador);

	long getQuantidadeLinhasArquivo();

}
