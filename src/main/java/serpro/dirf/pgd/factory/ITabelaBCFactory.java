package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.business.ITabelasBC;

/**
 * Interface dos BCs de tabelas que será implementada pelas classes referentes a
 * cada tipo de BeneficiarioFontePagadora
 */
public interface ITabelaBCFactory
{
	/**
	 * Cria o objeto Rendimento relativo ao tipo de BeneficiarioFontePagadora
	 * 
	 * @return instancia de Rendimento
	 */
	public ITabelasBC getRendimentoBC();

	/**
	 * Cria o objeto Judicial relativo ao tipo de BeneficiarioFontePagadora
	 * 
	 * @return instancia de Judicial
	 */
	public ITabelasBC getJudicialBC();

	/**
	 * Cria o objeto Isento relativo ao tipo de BeneficiarioFontePagadora
	 * 
	 * @return instancia de Isento
	 */
	public ITabelasBC getIsentoBC();
}
