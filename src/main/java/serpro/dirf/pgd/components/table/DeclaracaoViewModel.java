/*
 * Pairs a declaration with a selection flag, so a table can show a checkbox for each row without
 * storing that flag on the declaration itself.
 */
package serpro.dirf.pgd.components.table;

import serpro.dirf.pgd.domain.DirfsMaster;

public class DeclaracaoViewModel {

	private boolean selecionado;

	private DirfsMaster declaracao;

	public DeclaracaoViewModel(boolean selecionado, DirfsMaster declaracao) {
		this.selecionado = selecionado;
		this.declaracao = declaracao;
	}

	public boolean isSelecionado() {
		return selecionado;
	}

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}

	public DirfsMaster getDeclaracao() {
		return declaracao;
	}

	public void setDeclaracao(DirfsMaster declaracao) {
		this.declaracao = declaracao;
	}
}
