/*
 * Search modes with a short code and a description that toString returns, plus three static
 * methods that return fixed subsets of the modes.
 */
package serpro.dirf.pgd.constant;

/**
 * Classe que identifica os tipos de pesquisas
 * 
 */
public enum ETipoPesquisaNI {

	COMPLETO((short) 0, "Completo"), PARTE_INICIAL_CPF((short) 1, "Parte inicial do CPF"), PARTE_INICIAL_CNPJ((short) 2,
			"Parte inicial do CNPJ"), SOMENTE_PF((short) 3, "Somente PF"), SOMENTE_PJ((short) 4, "Somente PJ");

	private Short codigo;
	private String descricao;

	private ETipoPesquisaNI(Short codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public Short getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}
	
	@Override
	public String toString() {
		return this.descricao;
	}
	
	/**
	 * Each call builds a new array, so a caller may modify its result without affecting other
	 * callers.
	 */
	public static ETipoPesquisaNI[] getValuesCNPJ(){
		ETipoPesquisaNI[] lista = {COMPLETO, PARTE_INICIAL_CNPJ};
		return lista;
	}
	
	/**
	 * The same five constants, in the same order as values().
	 */
	public static ETipoPesquisaNI[] getValues(){
		ETipoPesquisaNI[] lista = {COMPLETO, PARTE_INICIAL_CPF, PARTE_INICIAL_CNPJ, SOMENTE_PF, SOMENTE_PJ};
		return lista;
	}
	
	/**
	 * The CPF counterpart of getValuesCNPJ: COMPLETO plus PARTE_INICIAL_CPF.
	 */
	public static ETipoPesquisaNI[] getValuesCPF(){
		ETipoPesquisaNI[] lista = {COMPLETO, PARTE_INICIAL_CPF};
		return lista;
	}

}
