/*
 * Three constants, each carrying a code string, a one-letter string and a description; toString
 * returns the description.
 */
package serpro.dirf.pgd.constant;

/**
 * Classe que identifica os tipos de Ni
 * 
 */
public enum ETipoNi {

	PF("1", "F", "Pessoa Física"), PJ("2", "J", "Pessoa Jurídica"), NULO("3", "N", "NULO");

	private String tipoNi;
	private String fOuJ;
	private String descricao;

	private ETipoNi(String tipoNi, String fOuJ, String descricao) {
		this.tipoNi = tipoNi;
		this.fOuJ = fOuJ;
		this.descricao = descricao;
	}

	public String getTipoNi() {
		return tipoNi;
	}

	public String getFOuJ() {
		return fOuJ;
	}

	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Any code other than "1" or "2", including "3" itself, maps to NULO; a null argument throws
	 * NullPointerException.
	 */
	public static ETipoNi getEnum(String tipoNi) {

		if (tipoNi.equals(PJ.getTipoNi()))
			return PJ;

		if (tipoNi.equals(PF.getTipoNi()))
			return PF;

		return NULO;
	}
	
	/**
	 * Same fallback as getEnum: unmatched descriptions, including "NULO", yield NULO, and null
	 * throws.
	 */
	public static ETipoNi getPorDescricao(String descricao) {

		if (descricao.equals(PJ.getDescricao()))
			return PJ;

		if (descricao.equals(PF.getDescricao()))
			return PF;

		return NULO;
	}
	
	@Override
	public String toString() {
		return this.descricao;
	}
	
}
