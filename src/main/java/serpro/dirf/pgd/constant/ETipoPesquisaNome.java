package serpro.dirf.pgd.constant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Query;

/**
 * Name search modes in three groups of four codes each: 0-3 for both name kinds, 4-7 for Nome only
 * (CPF) and 8-11 for Nome empresarial only (CNPJ). Within each group the same four match rules
 * appear in the same order.
 */
public enum ETipoPesquisaNome {

	AMBOS_IGUAL((short)0,"Exatamente igual ao Nome/Nome empresarial"),
	AMBOS_IGUAL_PARTE_INICIAL_NOME((short)1,"Igual a parte inicial do Nome/Nome empresarial"),
	AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME((short)2,"Primeira palavra igual ao início do Nome/Nome empresarial"),
	AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME((short)3,"Todas as palavras em qualquer parte do Nome/Nome empresarial"),
	CPF_IGUAL((short)4,"Exatamente igual ao Nome"),
	CPF_IGUAL_PARTE_INICIAL_NOME((short)5,"Igual a parte inicial do Nome"),
	CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME((short)6,"Primeira palavra igual ao início do Nome"),
	CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME((short)7,"Todas as palavras em qualquer parte do Nome"),				
	CNPJ_IGUAL((short)8,"Exatamente igual ao Nome empresarial"),
	CNPJ_IGUAL_PARTE_INICIAL_NOME((short)9,"Igual a parte inicial do Nome empresarial"),	
	CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME((short)10,"Primeira palavra igual ao início do Nome empresarial"),
	CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME((short)11,"Todas as palavras em qualquer parte do Nome empresarial");
	
	private Short codigo;
	private String descricao;
	
	ETipoPesquisaNome(Short codigo,String descricao ){
		this.codigo = codigo;
		this.descricao = descricao;
	}

	/**
	 * True for the three "Todas as palavras em qualquer parte" modes, where each word of the name is
	 * matched on its own.
	 */
	public static boolean isTodasPalavras(ETipoPesquisaNome tipo) {
		return tipo == AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME || tipo == CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME
				|| tipo == CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME;
	}

	/**
	 * Query text for a name condition such as " upper(x.nome) LIKE upper(:nome) ". Outside the
	 * all-words modes the condition is returned unchanged. In them it is repeated once per word of
	 * the trimmed name, with :parametro renamed :parametro0, :parametro1, ... and the copies joined
	 * by " and "; a longer parameter name that starts with parametro is left alone. The words are
	 * bound by parametrosTodasPalavras.
	 */
	public static String condicaoNome(String condicao, String parametro, ETipoPesquisaNome tipo, String nome) {
		if (!isTodasPalavras(tipo)) {
			return condicao;
		}
		Pattern marcador = Pattern.compile(Pattern.quote(":" + parametro) + "(?!\\p{javaJavaIdentifierPart})");
		String[] palavras = palavras(nome);
		StringBuilder texto = new StringBuilder();
		for (int i = 0; i < palavras.length; i++) {
			if (i > 0) {
				texto.append(" and ");
			}
			texto.append(marcador.matcher(condicao).replaceAll(Matcher.quoteReplacement(":" + parametro + i)));
		}
		return texto.toString();
	}

	/**
	 * Binds the parameters written by condicaoNome in the all-words modes: parametro0,
	 * parametro1, ... each get one word of the trimmed name wrapped in %, so "DA SILVA" binds
	 * "%DA%" and "%SILVA%" and the words may appear anywhere in the name, in any order.
	 */
	public static void parametrosTodasPalavras(Query query, String parametro, String nome) {
		String[] palavras = palavras(nome);
		for (int i = 0; i < palavras.length; i++) {
			query.setParameter(parametro + i, "%" + palavras[i] + "%");
		}
	}

	/** The whitespace-separated words of the trimmed name. */
	private static String[] palavras(String nome) {
		return nome.trim().split("\\s+");
	}

	public Short getCodigo() {
		return codigo;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Returns the description, so a list or combo box showing these constants shows the Portuguese
	 * text, not the constant name.
	 */
	@Override
	public String toString() {
		return descricao;
	}
	
	
	public static ETipoPesquisaNome[] getValuesAmbos(){
		// Each call builds a new array, so a caller may change or reorder it without affecting
		// other callers.
		ETipoPesquisaNome[] lista={AMBOS_IGUAL,
					    		   AMBOS_IGUAL_PARTE_INICIAL_NOME,
					    		   AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME,
					    		   AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME};
		return lista;
	}
	
	public static ETipoPesquisaNome[] getValuesCpf(){
		ETipoPesquisaNome[] lista={CPF_IGUAL,
								   CPF_IGUAL_PARTE_INICIAL_NOME,
								   CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME,
								   CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME};		
		return lista;
	}	
	
	public static ETipoPesquisaNome[] getValuesCnpj(){
		ETipoPesquisaNome[] lista={CNPJ_IGUAL,
								   CNPJ_IGUAL_PARTE_INICIAL_NOME,
								   CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME,
								   CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME};		
		return lista;
	}
	
	public static ETipoPesquisaNome[] getValuesProcesso(){
		// Leaves out the first-word mode (code 2), so only three choices are offered.
		// getValuesBeneficiarioRRAOuProcesso returns the same three.
		ETipoPesquisaNome[] lista={AMBOS_IGUAL,
		    		   			   AMBOS_IGUAL_PARTE_INICIAL_NOME,
		    		   			   AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME};
		return lista;
	}
	
	public static ETipoPesquisaNome[] getValuesBeneficiarioRRAOuProcesso(){
		ETipoPesquisaNome[] lista={AMBOS_IGUAL,
		    		   			   AMBOS_IGUAL_PARTE_INICIAL_NOME,
		    		   			   AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME};
		return lista;
	}
	
	public static ETipoPesquisaNome[] getValuesFundoClube(){
		// The CNPJ counterpart of the three-choice lists, also without the first-word mode (code
		// 10).
		ETipoPesquisaNome[] lista={CNPJ_IGUAL,
		    		   			   CNPJ_IGUAL_PARTE_INICIAL_NOME,
		    		   			   CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME};
		return lista;
	}
}
