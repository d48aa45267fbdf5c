/*
 * Creates a new BfcRendimento, BfcJudicial or BfcIsento domain object on every call and returns it
 * as ITabela.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.domain.BfcJudicial;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.ITabela;

public class TabelaFundoClubeFactory implements ITabelaFactory {

	@Override
	public ITabela getRendimento() {
		return new BfcRendimento();
	}

	@Override
	public ITabela getJudicial() {
		return new BfcJudicial();
	}

	@Override
	public ITabela getIsento() {
		return new BfcIsento();
	}
}
