package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.IBeneficiarioBC;
import serpro.dirf.pgd.constant.ETipoFontePagadora;

/**
 * Classe responsável pela abstração dos BCs relacionados aos tipos de
 * beneficiários
 */
public class BeneficiarioBCFactory
{
	private ETipoFontePagadora tipoFontePagadora = null;
	private TabelaBCFactory tabelaBCFactory = null;

	/**
	 * The TabelaBCFactory is built once, for the same type given here.
	 */
	public BeneficiarioBCFactory(final ETipoFontePagadora tipoFontePagadora)
	{
		this.tipoFontePagadora = tipoFontePagadora;
		this.tabelaBCFactory = new TabelaBCFactory(this.tipoFontePagadora);
	}

	/**
	 * Retorna o BeneficiarioBC correto baseado no tipo de
	 * BeneficiarioFontePagadora
	 * 
	 * @return Um objeto que implementa IBeneficiarioBC
	 */
	public IBeneficiarioBC getBeneficiarioBC()
	{
		// A new BC is returned on every call; types other than these three give null, and a null
		// type throws NullPointerException.
		switch (tipoFontePagadora)
		{
			case DECLARANTE:
				return new BeneficiarioDeclaranteBC();

			case FUNDO_CLUBE:
				return new BeneficiarioFundoClubeBC();

			case PROCESSO:
				return new BeneficiarioProcessoBC();

			default:
				return null;
		}
	}

	/**
	 * Retorna o TabelaBCFactory referente ao tipo de BeneficiarioFontePagadora
	 * 
	 * @return Um TabelaBCFactory
	 */
	public TabelaBCFactory getTabelaBCFactory()
	{
		return tabelaBCFactory;
	}
}
