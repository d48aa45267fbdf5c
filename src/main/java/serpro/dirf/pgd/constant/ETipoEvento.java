/*
 * Fixed choices for the special-situation event type, each pairing a short layout code with a
 * display text.
 */
package serpro.dirf.pgd.constant;

/**
 * Tipo do evento da declaração de situação especial de pessoa física. Os códigos são os do leiaute
 * (1 e 2) e são gravados em DIRFS.TIPO_EVENTO.
 */
public enum ETipoEvento {

	ENCERRAMENTO((short) 1, "Encerramento de espólio"), SAIDA_PAIS((short) 2, "Saída definitiva do país");

	private Short codigo;
	private String descricao;

	private ETipoEvento(Short codigo, String descricao) {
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
