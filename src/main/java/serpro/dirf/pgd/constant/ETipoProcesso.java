/*
 * Lists three process kinds, each with a one-character tipo code, a display name and a cdReceita
 * code; getEnum and getEnumPorNome turn a stored code or a shown name back into the constant.
 */
package serpro.dirf.pgd.constant;

public enum ETipoProcesso {
	FEDERAL("1","Federal","5928"),
	TRABALHO("2","Trabalho","5936"),
	ESTADUAL_DISTRITO_FEDERAL("3","Estadual/Distrito Federal","1895");
	
	private String tipo;
	private String descricao;
	private String cdReceita;
	
	ETipoProcesso(String tipo, String descricao, String cdReceita){
		this.tipo = tipo;
		this.descricao = descricao;
		this.cdReceita = cdReceita;
	}
	public String getTipo() {
		return tipo;
	}
	public String getDescricao() {
		return descricao;
	}
	public String getCdReceita() {
		return cdReceita;
	}
	
	/**
	 * Only "1", "2" or "3" match; any other string returns null, and a null argument throws
	 * NullPointerException.
	 */
	public static ETipoProcesso getEnum(String tipoProcesso){
		if(tipoProcesso.equals("1")){
			return FEDERAL;
		}else if(tipoProcesso.equals("2")){ 
			return TRABALHO;
		}else if(tipoProcesso.equals("3")){ 
			return ESTADUAL_DISTRITO_FEDERAL;
		}
		
		return null;
	}
	
	/**
	 * Método implementado para devolver Enum através do nome do tipo do processo
	 */
	public static ETipoProcesso getEnumPorNome(String nomeProcesso){
		// The name must equal descricao exactly, including case and the slash in
		// "Estadual/Distrito Federal".
		if(nomeProcesso.equals("Federal")){
			return FEDERAL;
		}else if(nomeProcesso.equals("Trabalho")){ 
			return TRABALHO;
		}else if(nomeProcesso.equals("Estadual/Distrito Federal")){ 
			return ESTADUAL_DISTRITO_FEDERAL;
		}
		
		return null;
	}
}
