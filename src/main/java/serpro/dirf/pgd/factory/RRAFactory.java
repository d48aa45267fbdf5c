/*
 * Holds one accumulated-income record together with its payer type. getValor lazily creates the
 * matching value object, links it to the record in both directions and returns it. The type-based
 * constructor builds a declarant or process record; any other type leaves the record null, and
 * getValor then returns null.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;

/**
 * Classe base das fabricas de RRA
 */
public class RRAFactory
{
	private IRendimentosRecebidosAcumuladamente rra;
	private ETipoFontePagadora tipoFontePagadora;

	/**
	 * The type stays null here, so getValor throws NullPointerException until setTipoFontePagadora
	 * is called.
	 */
	public RRAFactory(final IRendimentosRecebidosAcumuladamente rra)
	{
		this.rra = rra;
	}

	/**
	 * A null type throws NullPointerException in the switch; any type other than the two RRA cases
	 * is still stored, but rra stays null.
	 */
	public RRAFactory(final ETipoFontePagadora tipoFontePagadora)
	{
		switch (tipoFontePagadora)
		{
			case RRA_DECLARANTE:
				this.rra = new RendimentosRecebidosAcumuladamenteDeclarante().getInstancia();
				break;

			case RRA_PROCESSO:
				this.rra = new RendimentosRecebidosAcumuladamenteProcesso().getInstancia();
				break;

			default:
				break;
		}
		this.tipoFontePagadora = tipoFontePagadora;
	}

	/**
	 * Retorna ou cria (caso não exista) o objeto Valor
	 * 
	 * @return objeto valor de acordo com o tipo de
	 *         RendimentosRecebidosAcumuladamente
	 */
	public ITabela getValor()
	{
		ITabela result = null;
		// The cast follows the stored type, so a process record under RRA_DECLARANTE throws
		// ClassCastException. After the first call, later calls return the same value object.
		if (this.tipoFontePagadora.equals(ETipoFontePagadora.RRA_DECLARANTE))
		{
			RendimentosRecebidosAcumuladamenteDeclarante rrad = (RendimentosRecebidosAcumuladamenteDeclarante) this.rra;
			if (rrad.getRrdValor() == null)
			{
				RrdValor rrd = new RrdValor();
				rrad.setRrdValor(rrd);
				rrd.setRraDeclarante(rrad);
			}
			result = rrad.getRrdValor();
		} else if (this.tipoFontePagadora.equals(ETipoFontePagadora.RRA_PROCESSO))
		{
			RendimentosRecebidosAcumuladamenteProcesso rrap = (RendimentosRecebidosAcumuladamenteProcesso) this.rra;
			if (rrap.getRrpValor() == null)
			{
				RrpValor rrp = new RrpValor();
				rrap.setRrpValor(rrp);
				rrp.setRraProcesso(rrap);
			}
			result = rrap.getRrpValor();
		}
		return result;
	}

	public IRendimentosRecebidosAcumuladamente getRra()
	{
		return this.rra;
	}

	public void setRra(final IRendimentosRecebidosAcumuladamente rra)
	{
		this.rra = rra;
	}

	public ETipoFontePagadora getTipoFontePagadora()
	{
		return this.tipoFontePagadora;
	}

	/**
	 * Changing the type does not replace rra, so it must still match the record's class for
	 * getValor's cast.
	 */
	public void setTipoFontePagadora(final ETipoFontePagadora tipoFontePagadora)
	{
		this.tipoFontePagadora = tipoFontePagadora;
	}
}
