/*
 * Returns the declarant's rendimento, judicial and isento table business objects as ITabelasBC,
 * each obtained from its class's getInstance method rather than built with new.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.business.BdeIsentoBC;
import serpro.dirf.pgd.business.BdeJudicialBC;
import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.ITabelasBC;

public class TabelaDeclaranteBCFactory implements ITabelaBCFactory {

	@Override
	public ITabelasBC getRendimentoBC() {
		return BdeRendimentoBC.getInstance();
	}

	@Override
	public ITabelasBC getJudicialBC() {
		return BdeJudicialBC.getInstance();
	}

	@Override
	public ITabelasBC getIsentoBC() {
		return BdeIsentoBC.getInstance();
	}
}
