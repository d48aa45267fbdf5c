/*
 * The two search modes, each pairing a short code with its display text. COMPLETO has code 0 and
 * PARTE_INICIAL_NUMERO has code 1.
 */
package serpro.dirf.pgd.constant;

/**
 * Modos de pesquisa pelo número do processo: o número completo ou a sua parte inicial.
 */
public enum ETipoPesquisaNumProcesso {

	COMPLETO((short) 0, "Completo"), PARTE_INICIAL_NUMERO((short) 1, "Parte inicial do número");

	/**
	 * The code is boxed as Short, so comparing it with == against another Short compares
	 * references, not values.
	 */
	private Short codigo;
	private String descricao;

	private ETipoPesquisaNumProcesso(Short codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public Short getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Returns the description, so the search combo box shows the Portuguese text.
	 */
	@Override
	public String toString() {
		return this.descricao;
	}

}
