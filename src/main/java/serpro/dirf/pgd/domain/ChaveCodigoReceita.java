/*
 * Holds the four string parts of a revenue-code key: year, declarant, annex and code. Each is set
 * through its setter, and hashCode and equals read all four, so instances with the same values
 * hash and compare alike.
 */
package serpro.dirf.pgd.domain;

public class ChaveCodigoReceita {
	
	private String ano;
	private String declarante;
	private String anexo;
	private String codigo;
	
	public String getAno() {
		return ano;
	}
	public void setAno(String ano) {
		this.ano = ano;
	}
	public String getDeclarante() {
		return declarante;
	}
	public void setDeclarante(String declarante) {
		this.declarante = declarante;
	}
	public String getAnexo() {
		return anexo;
	}
	public void setAnexo(String anexo) {
		this.anexo = anexo;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each field's hashCode is called, so all four must be set before hashing.
		result = prime * result + anexo.hashCode();
		result = prime * result + ano.hashCode();
		result = prime * result + codigo.hashCode();
		result = prime * result + declarante.hashCode();
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		
		ChaveCodigoReceita other = ((ChaveCodigoReceita)obj);
		// Equality compares the four values joined in the order anexo, ano, codigo, declarante.
		String key = anexo + ano + codigo + declarante;
		String keyOther = other.getAnexo() + other.getAno() + other.getCodigo() + other.getDeclarante();
		
		return key.equals(keyOther);
	}
}
