package serpro.dirf.pgd.constant;

/**
 * Meses das fichas de valores da declaração, na ordem das linhas das tabelas: janeiro a dezembro
 * (ordem 1 a 12) e décimo terceiro salário (DTO, ordem 13). values()[mes - 1] dá o mês de número
 * mes (1 a 12).
 */
public enum EMesesDirf {

	JAN(1, "Janeiro"), FEV(2, "Fevereiro"), MAR(3, "Março"), ABR(4, "Abril"), MAI(5, "Maio"), JUN(6, "Junho"),
	JUL(7, "Julho"), AGO(8, "Agosto"), SET(9, "Setembro"), OUT(10, "Outubro"), NOV(11, "Novembro"),
	DEZ(12, "Dezembro"), DTO(13, "Décimo Terceiro");

	private final int ordem;
	private final String descricao;

	private EMesesDirf(int ordem, String descricao) {
		this.ordem = ordem;
		this.descricao = descricao;
	}

	/**
	 * Posição do mês, começando em 1 (JAN) e terminando em 13 (DTO).
	 */
	public int getOrdem() {
		return ordem;
	}

	public String getDescricao() {
		return descricao;
	}

}
