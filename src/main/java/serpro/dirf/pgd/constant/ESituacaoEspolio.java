/*
 * Fixed choices for the estate situation, each pairing a short layout code with a display text.
 */
package serpro.dirf.pgd.constant;

/**
 * Situação do espólio do titular falecido na declaração de pessoa física. Os códigos são os do
 * leiaute (0 e 1) e são gravados em DIRFS.SITUACAO_ESPOLIO.
 */
public enum ESituacaoEspolio {

	SEM_ESPOLIO((short) 0, "Sem espólio"), NAO_ENCERRADO((short) 1, "Espólio não encerrado");

	private Short codigo;
	private String descricao;

	private ESituacaoEspolio(Short codigo, String descricao) {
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
	 * Returns the description so that combo boxes and lists show the text rather than the constant
	 * name.
	 */
	@Override
	public String toString() {
		return this.descricao;
	}

}
