package serpro.dirf.pgd.view;

import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Interface para visão das entidades. Contem os métodos essenciais para as visões.
 */
public interface IVisao {
	
	/**
	 * Define o estado de visibilidade para as visões.
	 */
	void abrir();
	
	/**
	 * Define o estado de não-visibilidade para as visões.
	 */
	void fechar();
	
	/**
	 * Obtem o objeto do tipo 'Object' visão.
	 *  
	 * @return
	 * 		o objeto mostrado na tela.
	 */
	Object getObjeto();
	
	/**
	 * Inicializa um controlador.
	 * 
	 * @param controlador
	 * 		controlador a ser definido.
	 */
	void setControlador(IControlador controlador);
	
	/**
	 * Define o foco padrão na tela.
	 */
	void setDefaultFoco();

	/**
	 * Exibe na visão, um retorno da validação, em caso de algum problema.
	 * 
	 * @param retornoValidacao
	 * 		com os problemas da entidade.
	 */
	void exibirErro(RetornoRegraValidacao retornoValidacao);
}
