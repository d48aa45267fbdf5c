/*
 * Sets out what the transmission wizard screen offers to the code driving it. This covers filling
 * a grid of declarations, marking each row's result, showing return messages and mode messages,
 * and reading back the chosen file, the selected declarations and whether a digital certificate is
 * used. Rows are addressed by an int line index.
 */
package serpro.dirf.pgd.view.transmissao;

import java.awt.event.ActionListener;
import java.util.Map;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.view.IAssistenteVisao;
import serpro.dirf.pgd.view.IVisao;

public interface IAssistenteTransmissaoVisao extends IVisao, IAssistenteVisao {

    /**
     * Three int column index constants, numbered 0 to 2.
     */
    public static final int COLUNA_EM_BRANCO = 0;
	public static final int COLUNA_MENSAGEM = 1;
	public static final int COLUNA_TIPO_MENSAGEM = 2;
	
	public void adicionarDeclaracao(String cnpjFonte, String nomeEmpresa, DataDirf dataDirf, 
									String situacao, String codigoTributo, String numeroRecibo,
									String versaoAplicativo, String programaGerador);
	/**
	 * Success, error and pending have both add and update forms, while warning has only an update.
	 * Only the error and pending add forms take a message.
	 */
	public void adicionarResultadoSucesso(int linha);
	public void adicionarResultadoErro(int linha, String mensagem);
	public void adicionarResultadoPendente(int linha, String mensagem);
	public void atualizarResultadoErro(int linha);	
	public void atualizarResultadoSucesso(int linha);	
	public void atualizarResultadoAviso(int linha);
	public void atualizarResultadoPendente(int linha);
	public void adicionarMensagemRetorno(int linha, String mensagem);
	public void setMensagemRetornoSelecionada();
	public void setMensagemRetornoSelecionadaDefault();
	public void focoNoBotaoAvancar();
	public void focoNoBotaoConcluir();
	public void mostrarMensagemProcurandoDeclaracoes();
	public void mostrarMensagemDeclaracoesEncontradas();
	public void mostrarMensagemDeclaracoesNaoEncontrados();
	public void exibirErro(String mensagem);
	public void limparGrid(); 
	public void limparMensagens();
	public boolean temDeclaracoesNaTela();
	public Map<Integer, String> getDeclaracoesSelecionadas(); 
	public boolean temDeclaracoesSelecionadas();
	public void mostrar();
	public String getNomeArquivo();
	public void setNomeArquivo(String nomeArquivo);
	public void setAfterEscolherArquivo(ActionListener afterEscolherArquivo);
	public void limparGridDeclaracoes();
	public boolean isCertificadoDigital();
	
}
