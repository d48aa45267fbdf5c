/*
 * Fixed row labels for the monthly value tables, each with a 1-based position and a display text.
 */
package serpro.dirf.pgd.constant;

/**
 * Linhas das tabelas de valores mensais da declaração, na ordem das linhas e das posições de
 * ValoresTabela: janeiro a dezembro (ordem 1 a 12), o total dos meses (ordem 13, linha bloqueada)
 * e o décimo terceiro salário (DTO, ordem 14). values()[mes - 1] dá o mês de número mes (1 a 12) e
 * values()[i - 1] rotula a posição i de ValoresTabela.
 */
public enum EMesesDirf {

	/**
	 * Declaration order must follow ordem, because ordem equals ordinal() + 1 and lookups through
	 * values() depend on it. Inserting a constant anywhere but the end shifts every later
	 * position.
	 */
	JAN(1, "Janeiro"), FEV(2, "Fevereiro"), MAR(3, "Março"), ABR(4, "Abril"), MAI(5, "Maio"), JUN(6, "Junho"),
	JUL(7, "Julho"), AGO(8, "Agosto"), SET(9, "Setembro"), OUT(10, "Outubro"), NOV(11, "Novembro"),
	DEZ(12, "Dezembro"), TOTAL(13, "Totais"), DTO(14, "13º Salário");

	private final int ordem;
	private final String descricao;

	private EMesesDirf(int ordem, String descricao) {
		this.ordem = ordem;
		this.descricao = descricao;
	}

	/**
	 * Posição da linha, começando em 1 (JAN) e terminando em 14 (DTO).
	 */
	public int getOrdem() {
		return ordem;
	}

	public String getDescricao() {
		return descricao;
	}

}
