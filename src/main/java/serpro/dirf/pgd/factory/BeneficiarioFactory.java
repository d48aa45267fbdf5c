package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.ITabela;

/**
 * Classe base das fabricas de Beneficiario
 */
public class BeneficiarioFactory
{
	private IBeneficiario beneficiario;
	private ETipoFontePagadora tipoFontePagadora;
	private TabelaFactory tabelaFactory;

	/**
	 * tipoFontePagadora and tabelaFactory stay null here, so creating a missing table needs
	 * setTipoFontePagadora first.
	 */
	public BeneficiarioFactory(final IBeneficiario beneficiario)
	{
		this.beneficiario = beneficiario;
	}

	public BeneficiarioFactory(final ETipoFontePagadora tipoFontePagadora)
	{
		// Other types leave beneficiario null, and setTipoFontePagadora then creates no
		// TabelaFactory.
		switch (tipoFontePagadora)
		{
			case DECLARANTE:
				this.beneficiario = new BeneficiarioDeclarante().getInstancia();
				break;

			case FUNDO_CLUBE:
				this.beneficiario = new BeneficiarioFundoClube().getInstancia();
				break;

			case PROCESSO:
				this.beneficiario = new BeneficiarioProcesso().getInstancia();
				break;

			default:
				break;
		}
		this.setTipoFontePagadora(tipoFontePagadora);
	}

	/**
	 * Retorna ou cria (caso não exista) o objeto Rendimento
	 * 
	 * @return objeto Rendimento de acordo com o tipo de BeneficiarioFontePagadora
	 */
	public ITabela getRendimento()
	{
		// Created lazily and linked back to the beneficiary; later calls return the same object.
		if (this.beneficiario.getRendimentos() == null)
		{
			this.beneficiario.setRendimentos(this.tabelaFactory.getRendimento());
			this.beneficiario.getRendimentos().setBeneficiario(this.beneficiario);
		}
		return this.beneficiario.getRendimentos();
	}

	/**
	 * Retorna ou cria (caso não exista) o objeto Judicial
	 * 
	 * @return objeto Judicial de acordo com o tipo de BeneficiarioFontePagadora
	 */
	public ITabela getJudicial()
	{
		if (this.beneficiario.getJudiciais() == null)
		{
			this.beneficiario.setJudiciais(this.tabelaFactory.getJudicial());
			this.beneficiario.getJudiciais().setBeneficiario(this.beneficiario);
		}
		return this.beneficiario.getJudiciais();
	}

	/**
	 * Retorna ou cria (caso não exista) o objeto Isento
	 * 
	 * @return objeto Isento de acordo com o tipo de BeneficiarioFontePagadora
	 */
	public ITabela getIsento()
	{
		if (this.beneficiario.getIsentos() == null)
		{
			this.beneficiario.setIsentos(this.tabelaFactory.getIsento());
			this.beneficiario.getIsentos().setBeneficiario(this.beneficiario);
		}
		return this.beneficiario.getIsentos();
	}

	public IBeneficiario getBeneficiario()
	{
		return this.beneficiario;
	}

	public void setBeneficiario(final IBeneficiario beneficiario)
	{
		this.beneficiario = beneficiario;
	}

	public ETipoFontePagadora getTipoFontePagadora()
	{
		return tipoFontePagadora;
	}

	public void setTipoFontePagadora(final ETipoFontePagadora tipoFontePagadora)
	{
		this.tipoFontePagadora = tipoFontePagadora;
		// The TabelaFactory is created only once, when type and beneficiary are both set; later
		// type changes do not replace it.
		if (tipoFontePagadora != null && tabelaFactory == null && this.beneficiario != null)
		{
			this.tabelaFactory = new TabelaFactory(tipoFontePagadora);
		}
	}
}
