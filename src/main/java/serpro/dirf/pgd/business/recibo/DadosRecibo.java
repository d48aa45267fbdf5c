/*
 * Holds the receipt data of a transmitted declaration as plain fields with getters and setters,
 * plus a nested DadosMulta object. It does no checking or conversion; each setter stores the given
 * reference as it is.
 */
package serpro.dirf.pgd.business.recibo;

import serpro.dirf.pgd.business.DataDirf;

public class DadosRecibo {
	
	/**
	 * Every String field starts as an empty string and dataRecepcao and dadosMulta start as new
	 * objects, so getters return non-null values until a setter stores null.
	 */
	private String niDeclarante = new String();
	private String numeroRecibo = new String();
	private String localTransmissao = new String();
	private DataDirf dataRecepcao = new DataDirf();  
	private String numeroRemessa = new String();
	/**
	 * This field and NiAssinaturaDigital start with an uppercase letter, so their setters assign
	 * without this; the parameter name differs only in case.
	 */
	private String TipoRec = new String();
	private String numeroControle = new String();
	private String assinaturaDigital = new String();
	private String NiAssinaturaDigital = new String();
	private String inTransmissao = new String();
	private String aplicTransmissao = new String();
	private String msgUsuario = new String();
	/**
	 * getDadosMulta returns this same instance, so changes made through it alter this receipt's
	 * data.
	 */
	private DadosMulta dadosMulta = new DadosMulta();
	
	public String getNiDeclarante() {
		return niDeclarante;
	}
	public String getNumeroRecibo() {
		return numeroRecibo;
	}
	public String getLocalTransmissao() {
		return localTransmissao;
	}
	public DataDirf getDataRecepcao() {
		return dataRecepcao;
	}
	public String getNumeroRemessa() {
		return numeroRemessa;
	}
	public String getTipoRec() {
		return TipoRec;
	}
	public String getNumeroControle() {
		return numeroControle;
	}
	public String getAssinaturaDigital() {
		return assinaturaDigital;
	}
	public String getNiAssinaturaDigital() {
		return NiAssinaturaDigital;
	}
	public String getInTransmissao() {
		return inTransmissao;
	}
	public String getAplicTransmissao() {
		return aplicTransmissao;
	}
	public String getMsgUsuario() {
		return msgUsuario;
	}
	public DadosMulta getDadosMulta() {
		return dadosMulta;
	}
	public void setNiDeclarante(String niDeclarante) {
		this.niDeclarante = niDeclarante;
	}
	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}
	public void setLocalTransmissao(String localTransmissao) {
		this.localTransmissao = localTransmissao;
	}
	public void setDataRecepcao(DataDirf dataRecepcao) {
		this.dataRecepcao = dataRecepcao;
	}
	public void setNumeroRemessa(String numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}
	public void setTipoRec(String tipoRec) {
		TipoRec = tipoRec;
	}
	public void setNumeroControle(String numeroControle) {
		this.numeroControle = numeroControle;
	}
	public void setAssinaturaDigital(String assinaturaDigital) {
		this.assinaturaDigital = assinaturaDigital;
	}
	public void setNiAssinaturaDigital(String niAssinaturaDigital) {
		NiAssinaturaDigital = niAssinaturaDigital;
	}
	public void setInTransmissao(String inTransmissao) {
		this.inTransmissao = inTransmissao;
	}
	public void setAplicTransmissao(String aplicTransmissao) {
		this.aplicTransmissao = aplicTransmissao;
	}
	public void setMsgUsuario(String msgUsuario) {
		this.msgUsuario = msgUsuario;
	}
	/**
	 * Replaces the nested object by reference; the previous instance is dropped, not merged.
	 */
	public void setDadosMulta(DadosMulta dadosMulta) {
		this.dadosMulta = dadosMulta;
	}

	
}
