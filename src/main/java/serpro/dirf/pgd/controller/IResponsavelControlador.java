package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.ResponsaveisMaster;

/**
 * Responsible-person editing. Validation also writes the entity and its master record when it
 * passes.
 */
public interface IResponsavelControlador
{
	/**
	 * Atualiza o preenchimento de DDD, Telefone, Ramal, Fax e E-mail, verificando se o CPF e Nome são necessários este preenchimento.
	 */
	public void validar(EAtributo atributo);
	
	/**
	 * Recupera o responsável master apartir do CPF
	 * 
	 * @param cpf
	 * @return o responsável master
	 */
	public ResponsaveisMaster getResponsavelMaster(String cpf);
}
