/*
 * Creates a new BdeRendimento, BdeJudicial or BdeIsento domain object on every call and returns it
 * as ITabela.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.ITabela;

public class TabelaDeclaranteFactory implements ITabelaFactory {

	@Override
	public ITabela getRendimento() {
		return new BdeRendimento();
	}

	@Override
	public ITabela getJudicial() {
		return new BdeJudicial();
	}

	@Override
	public ITabela getIsento() {
		return new BdeIsento();
	}
}
