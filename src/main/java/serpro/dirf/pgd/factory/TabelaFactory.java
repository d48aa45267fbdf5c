/*
 * Chooses the domain-object factory for a paying-source type once, in the constructor, and
 * delegates each getter to it. Each of the three delegates uses new, so every call returns a fresh
 * table object of that source's kind.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.domain.ITabela;

public class TabelaFactory implements ITabelaFactory {

	private ITabelaFactory tabelaFactory;

	public TabelaFactory(ETipoFontePagadora tipoFontePagadora) {
		// A null type throws NullPointerException here, before any delegate is set.
		switch (tipoFontePagadora) {
		case DECLARANTE:
			tabelaFactory = new TabelaDeclaranteFactory();
			break;
		case FUNDO_CLUBE:
			tabelaFactory = new TabelaFundoClubeFactory();
			break;
		case PROCESSO:
			tabelaFactory = new TabelaProcessoFactory();
			break;
		}
	}

	@Override
	public ITabela getRendimento() {
		return tabelaFactory.getRendimento();
	}

	@Override
	public ITabela getJudicial() {
		return tabelaFactory.getJudicial();
	}

	@Override
	public ITabela getIsento() {
		return tabelaFactory.getIsento();
	}

}
