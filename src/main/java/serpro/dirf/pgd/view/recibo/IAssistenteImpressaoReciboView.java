/*
 * Contract between the receipt printing wizard and its controller. The controller fills the
 * receipt grid with adicionarDeclaracao, then gets the checked receipts from
 * getRecibosSelecionados. It reports each outcome by that same row index and drives the progress
 * bar. setAfterEscolherArquivo is how the view tells the controller that a folder was chosen.
 */
package serpro.dirf.pgd.view.recibo;

import java.awt.event.ActionListener;
import java.util.Map;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.view.IAssistenteVisao;
import serpro.dirf.pgd.view.IVisao;

/**
 * Visão do assistente de impressão de recibos: a primeira tela lista os recibos de entrega achados
 * na pasta escolhida e a segunda mostra o resultado da impressão de cada recibo marcado. Os
 * métodos que recebem indice tratam da linha (do modelo) da grade de recibos.
 */
public interface IAssistenteImpressaoReciboView extends IVisao, IAssistenteVisao {

	/**
	 * nomeArquivo and caminhoArquivo are the receipt's file name and folder, later joined into the
	 * paths returned by getRecibosSelecionados.
	 */
	public void adicionarDeclaracao(String ni, String anoCalendario, DataDirf dataGravacao, String numeroRecibo,
			String tipoDeclaracao, String nomeArquivo, String caminhoArquivo, String nomeDeclarante);

	/**
	 * indice must be a key from getRecibosSelecionados, so the result line names the matching
	 * receipt.
	 */
	public void adicionarResultadoSucesso(int indice);

	public void adicionarResultadoErro(int indice, String mensagem);

	/**
	 * Recibos marcados: linha da grade para o caminho completo do arquivo de recibo. O mapa
	 * devolvido é um HashMap.
	 */
	public Map<Integer, String> getRecibosSelecionados();

	public boolean temRecibosNaTela();

	public void limparGridRecibos();

	public void limparGridResultado();

	public void mostrarMensagemProcurandoRecibos();

	public void mostrarMensagemRecibosEncontrados();

	public void mostrarMensagemRecibosNaoEncontrados();

	public void exibirErro(String mensagem);

	public void focoNoBotaoAvancar();

	public void focoNoBotaoConcluir();

	/**
	 * Mostra o andamento da impressão (recibo atual); 0 encerra a indicação.
	 */
	public void setProgressoBotaoConcluir(int progresso);

	public void setComparator(int indiceColuna);

	public void sortAscending(int indiceColuna);

	public String getNomeArquivo();

	public void setNomeArquivo(String nomeArquivo);

	/**
	 * The listener runs each time a folder is confirmed in the chooser, after the new path has
	 * been written to the path field.
	 */
	public void setAfterEscolherArquivo(ActionListener afterEscolherArquivo);

}
