/*
 * Builds a new BprRendimentoBC, BprJudicialBC or BprIsentoBC on every call, whereas
 * SingletonBCFactory caches one instance of each.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.business.BprIsentoBC;
import serpro.dirf.pgd.business.BprJudicialBC;
import serpro.dirf.pgd.business.BprRendimentoBC;
import serpro.dirf.pgd.business.ITabelasBC;

public class TabelaProcessoBCFactory implements ITabelaBCFactory {

	@Override
	public ITabelasBC getRendimentoBC() {
		return new BprRendimentoBC();
	}

	@Override
	public ITabelasBC getJudicialBC() {
		return new BprJudicialBC();
	}

	@Override
	public ITabelasBC getIsentoBC() {
		return new BprIsentoBC();
	}
}
