/*
 * Creates a new BprRendimento, BprJudicial or BprIsento domain object on every call and returns it
 * as ITabela.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.ITabela;

public class TabelaProcessoFactory implements ITabelaFactory {

	@Override
	public ITabela getRendimento() {
		return new BprRendimento();
	}

	@Override
	public ITabela getJudicial() {
		return new BprJudicial();
	}

	@Override
	public ITabela getIsento() {
		return new BprIsento();
	}
}
