/*
 * Chooses one of three business-object factories from the paying-source type and forwards the
 * rendimento, judicial and isento getters to it. Callers can then use a single ITabelaBCFactory
 * whatever the source is.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.constant.ETipoFontePagadora;

public class TabelaBCFactory implements ITabelaBCFactory {

	private ITabelaBCFactory tabelaBCFactory;

	public TabelaBCFactory(ETipoFontePagadora tipoFontePagadora) {
		// The delegate is fixed once here. A null type throws NullPointerException from the
		// switch.
		switch (tipoFontePagadora) {
		case DECLARANTE:
			tabelaBCFactory = new TabelaDeclaranteBCFactory();
			break;
		case FUNDO_CLUBE:
			tabelaBCFactory = new TabelaFundoClubeBCFactory();
			break;
		case PROCESSO:
			tabelaBCFactory = new TabelaProcessoBCFactory();
			break;
		}
	}

	@Override
	public ITabelasBC getRendimentoBC() {
		return tabelaBCFactory.getRendimentoBC();
	}

	@Override
	public ITabelasBC getJudicialBC() {
		return tabelaBCFactory.getJudicialBC();
	}

	@Override
	public ITabelasBC getIsentoBC() {
		return tabelaBCFactory.getIsentoBC();
	}

}
