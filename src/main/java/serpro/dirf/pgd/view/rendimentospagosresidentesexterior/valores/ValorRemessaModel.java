/*
 * Plain mutable holder for one row of the table of remittance values paid to a non-resident. It
 * has seven String fields, set through the constructor in column order. The date, revenue code and
 * the amounts are kept as display text, with no checks or conversion.
 */
package serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores;

/**
 * Linha da tabela de valores de remessa a residente no exterior.
 * Todos os campos, inclusive os valores, são String como mostrados na tabela; id "" ou "0"
 * marca linha ainda não gravada.
 */
public class ValorRemessaModel {

	private String id;
	private String data;
	private String cdReceita;
	private String tipoRendimento;
	private String formaTributacao;
	private String valorPago;
	private String irrf;

	/**
	 * All seven parameters are Strings, so swapped arguments such as valorPago and irrf compile
	 * silently. Nulls are stored as given.
	 */
	public ValorRemessaModel(String id, String data, String cdReceita, String tipoRendimento, String formaTributacao, String valorPago, String irrf) {
		this.id = id;
		this.data = data;
		this.cdReceita = cdReceita;
		this.tipoRendimento = tipoRendimento;
		this.formaTributacao = formaTributacao;
		this.valorPago = valorPago;
		this.irrf = irrf;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getCdReceita() {
		return cdReceita;
	}

	public void setCdReceita(String cdReceita) {
		this.cdReceita = cdReceita;
	}

	public String getTipoRendimento() {
		return tipoRendimento;
	}

	public void setTipoRendimento(String tipoRendimento) {
		this.tipoRendimento = tipoRendimento;
	}

	public String getFormaTributacao() {
		return formaTributacao;
	}

	public void setFormaTributacao(String formaTributacao) {
		this.formaTributacao = formaTributacao;
	}

	public String getValorPago() {
		return valorPago;
	}

	public void setValorPago(String valorPago) {
		this.valorPago = valorPago;
	}

	public String getIrrf() {
		return irrf;
	}

	public void setIrrf(String irrf) {
		this.irrf = irrf;
	}

}
