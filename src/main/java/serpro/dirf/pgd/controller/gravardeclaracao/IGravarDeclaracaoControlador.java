/*
 * Declares the operations a declaration-recording controller exposes: access to its business
 * object and view, close permission, cancellation, whether recording has started, finished or been
 * cancelled, and validation of the recorded file with its list of errors.
 */
package serpro.dirf.pgd.controller.gravardeclaracao;

import java.util.List;

import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.ppgd.negocio.ObjetoNegocio;

public interface IGravarDeclaracaoControlador {
	ObjetoNegocio getObjetoNegocio();
	IVisao getVisao();
	boolean podeFecharVisao();
	void setObjetoNegocio(ObjetoNegocio objetoNegocio);
	void setVisao(IVisao visao);
	void cancelar();
	boolean isGravacaoIniciada();
	boolean isGravacaoFinalizada();
	boolean isCancelado();
	
	void validarArquivoGravado();
	boolean temErroGravacao();
	List<RetornoRegraValidacao> getListaErrosGravacao();
}
