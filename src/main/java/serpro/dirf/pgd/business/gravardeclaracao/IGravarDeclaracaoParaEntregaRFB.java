/*
 * Contract for writing a declaration to a file for delivery, checking it for pending issues,
 * validating its options and the written file, and transmitting it. The shown implementation
 * derives the file name from the storage location and declaration fields. It reports failures
 * through getMsgErro and getCodErro rather than by exception.
 */
package serpro.dirf.pgd.business.gravardeclaracao;

import java.awt.event.ActionListener;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.swing.JFrame;

import serpro.dirf.pgd.business.pendencia.IVerificacaoPendencias;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornosValidacoes;
import serpro.receitanet.envelope.ExcecaoEnvelope;

/**
 * Interface para realizar a gravacao da declaracao
 * 
 */
public interface IGravarDeclaracaoParaEntregaRFB{

	Informacao getUf();
	void setUf(Informacao value);
	Informacao getUnidade();
	void setUnidade(Informacao value);
	String getLocalGravacao();
	void setLocalGravacao(String value);
	Informacao getArquivoTexto();
	void setArquivoTexto(Informacao value);
	Dirfs getDirfGravada();
	/**
	 * In the implementation, the path is rebuilt on each call and its directory is created if
	 * absent, so a storage location must be set first.
	 */
	String getNomeArquivoDec();
	String getNomeArquivoRec();
	String getMsgErro();
	int getCodErro();
	IVerificacaoPendencias getVerificacaoPendencias();
	ActionListener getNotifGravacao();
	void setNotifGravacao(ActionListener value);
	boolean getTemPendencia();
	void setTemPendencia(boolean value);
	boolean isValido();
	RetornosValidacoes getRetornoValidacoes();
	void validar();
	void validar(EAtributo atributos);
	void verificarPendencias(boolean mostrarAvisos);
	void pararVerificacaoPendencias();
	/**
	 * Returns false with getMsgErro filled when writing fails; an optional text copy and envelope
	 * follow a successful export.
	 */
	boolean gravaArquivoDeclaracao(boolean comEnvolpeReceitanet) throws NoSuchAlgorithmException, IOException, ExcecaoEnvelope;
	/**
	 * Refreshes getCodErro and getMsgErro from the transmission outcome.
	 */
	boolean transmitirDeclGravada(JFrame frmHand, boolean liberaModuloTransmissao, boolean certificadoDigital);
	void cancelar();
	boolean isCancelado();
	void limpar();

	List<RetornoRegraValidacao> validarArquivoGravado();
}
