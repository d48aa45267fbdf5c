/*
 * Returns the fund/club table business objects. Rendimento and judicial come from their classes'
 * getInstance methods, while isento is built with new on each call.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.business.BfcIsentoBC;
import serpro.dirf.pgd.business.BfcJudicialBC;
import serpro.dirf.pgd.business.BfcRendimentoBC;
import serpro.dirf.pgd.business.ITabelasBC;

public class TabelaFundoClubeBCFactory implements ITabelaBCFactory {

	@Override
	public ITabelasBC getRendimentoBC() {
		return BfcRendimentoBC.getInstance();
	}

	@Override
	public ITabelasBC getJudicialBC() {
		return BfcJudicialBC.getInstance();
	}

	@Override
	public ITabelasBC getIsentoBC() {
		return new BfcIsentoBC();
	}
}
