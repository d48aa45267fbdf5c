package serpro.dirf.pgd.view.comprovante;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.view.IVisao;

/**
 * 
 * Interface de negócio do manter comprovante.
 * 	 
 */
public interface IManterComprovanteVisao extends IVisao, IValidavelView {
	
	/**
	 * Seta as informações Complementares transferidas pelo controlador
	 * para tela de comprovante.
	 * @param informacoes
	 */
	public void setInformacoesComplementares(String informacoes);
	
	/**
	 * Retorna as informações Complementares.
	 * @return String
	 */
	public String getInformacoesComplementares();
	
	/**
	 * Recebe uma pessoa e atualiza os dados do formulário.
	 * @param pessoa
	 */
	public void setPessoa(Pessoa pessoa);
	
	/**
	 * Retorna uma pessoa a partir da NI carregada
	 * @return Pessoa
	 */
	public Pessoa getPessoa();

	/**
	 * Recarrega a entidade atualmente carregada na tela.
	 */
	public void recarregarEntidade();
	
	/**
	 * Mostra mensagem informando que não deve ser impresso o comprovante.
	 * 
	 * @param idPessoa
	 */
	public void mostrarTextoNaoHaComprovante(final int idPessoa);
	
}
