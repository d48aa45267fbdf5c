package serpro.dirf.pgd.validation;

import java.lang.reflect.Method;
import java.util.List;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

/**
 * Ligacao do objeto com uma interface genérica de validação de entidade</p>
 *           <p>
 * <code>T</code> Classe base do validador da entidade
 */
public interface IValidador<T> {

	/**
	 * Results gathered while validating the entity set through setEntidade.
	 */
	public List<RetornoRegraValidacao> getErros();

	/**
	 * Lets callers check for errors without fetching the list.
	 */
	public boolean temErros();
	
	/**
	 * Retorna o objeto <RetornoRegraValidacao> caso exista, senão retorna null
	 * 
	 * @return null ou RetornoRegraValidacao
	 */
	public RetornoRegraValidacao primeiroErro();
	
	public void adicionarErro(RetornoRegraValidacao errorRetorno);

	public boolean isValidandoTudo();

	public void setValidandoTudo(boolean isValidandoTudo);

	public T getEntidade();

	public void setEntidade(T entidade);

	public Method getMethod(String nome);

	public void setClasse(Class clazz);

	/**
	 * retorna true se valida todo o objeto desconsiderando as regras inativas
	 * ou se <code>omitirErros</code> for igual a false
	 * @return 
	 */
	public boolean validarTudo();

	/**
	 * Valida o atributo informado da entidade.
	 */
	public boolean validar(EAtributo atributo);

	public Mensagens.EMensagem getEMensagem();
	
}
