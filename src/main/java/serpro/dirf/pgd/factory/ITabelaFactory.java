package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.domain.ITabela;

/**
 * Interface das fabricas de tabelas, que será implementada pelas classes
 * referentes a cada tipo de BeneficiarioFontePagadora
 */
public interface ITabelaFactory
{
	/**
	 * Cria o objeto Rendimento relativo ao tipo de BeneficiarioFontePagadora
	 *
	 * @return instancia de Rendimento
	 */
	public ITabela getRendimento();

	/**
	 * Cria o objeto Judicial relativo ao tipo de BeneficiarioFontePagadora
	 *
	 * @return instancia de Judicial
	 */
	public ITabela getJudicial();

	/**
	 * Cria o objeto Isento relativo ao tipo de BeneficiarioFontePagadora
	 *
	 * @return instancia de Isento
	 */
	public ITabela getIsento();
}
