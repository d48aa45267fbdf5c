package serpro.dirf.pgd.view;

import java.util.List;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.ResponsaveisMaster;

/**
 * Interface para a visão do Responsavel.
 */
public interface IResponsavelVisao {
	/**
	 * Move o foco para o componente passado por parâmetro.
	 * 
	 * @param atributo
	 * 		valor do tipo EAtributo que deve estar previamente dentro da lista de atributos do responsável.
	 */
	void moverFoco(EAtributo atributo);
	
	/**
	 * Obtem o CPF do responsavel atual.
	 * @return O CPF em formato de String do responsavel atual ou um String vazio se não houver responsável atual.
	 */
	String getCPF();
	
	/**
	 * Obtem o Nome do responsavel atual, se nao houver responsável atual retorna um String vazio.
	 * @return O nome em formato de String do responsavel atual ou um String vazio se não houver responsável atual.
	 */
	String getNome();
	
	/**
	 * Obtem o DDD do responsavel atual se nao houver responsável atual retorna um String nulo.
	 * @return O DDD em formato de String do responsavel atual ou um String nulo se não houver responsável atual.
	 */
	String getDDD();
	
	/**
	 * Obtem o telefone do responsavel atual se nao houver responsável atual retorna um String nulo.
	 * @return O telefone em formato de String do responsavel atual ou um String nulo se não houver responsável atual.
	 */
	String getTelefone();
	
	/**
	 * Obtem o fax do responsavel atual se nao houver responsável atual retorna um String nulo.
	 * @return O fax em formato de String do responsavel atual ou um String nulo se não houver responsável atual.
	 */
	String getFax();
	
	/**
	 * Obtem o ramal do responsavel atual se nao houver responsável atual retorna um String nulo.
	 * @return O ramal em formato de String do responsavel atual ou um String nulo se não houver responsável atual.
	 */
	String getRamal();

	/**
	 * Obtem o email do responsavel atual se nao houver responsável atual retorna um String nulo.
	 * @return O email em formato de String do responsavel atual ou um String nulo se não houver responsável atual.
	 */	
	String getEmail();
	
	/**
	 * Mostra o CPF do responsavel na tela.
	 * 
	 * @param cpf
	 * 		CPF do responsável.
	 */
	void setCPF(String cpf);
	
	/**
	 * Mostra o nome do responsavel na tela.
	 * 
	 * @param nome
	 * 		nome do responsável.
	 */
	void setNome(String nome);
	
	/**
	 * Mostra o DDD do responsavel na tela.
	 * 
	 * @param ddd
	 * 		ddd do responsável.
	 */
	void setDDD(String ddd);

	/**
	 * Mostra o telefone do responsável na tela.
	 * 
	 * @param telefone
	 * 		telefone do responsável.
	 */
	void setTelefone(String telefone);
	
	/**
	 * Mostra o fax do responsável na tela.
	 * 
	 * @param fax
	 * 		fax do responsável.
	 */
	void setFax(String fax);
	
	/**
	 * Mostra o ramal do responsável na tela.
	 * 
	 * @param ramal
	 * 		ramal do responsável.
	 */
	void setRamal(String ramal);

	/**
	 * Mostra o email do responsável na tela.
	 * 
	 * @param email
	 * 		email do responsável. 
	 */
	void setEmail(String email);

	/**
	 * Atribui uma lista de responsáveis da entidade a tabela de responsáveis.
	 * 
	 * @param listaResponsaveis
	 * 		lista de responsáveis.
	 */
	void setLista(List<ResponsaveisMaster> listaResponsaveis);
}
