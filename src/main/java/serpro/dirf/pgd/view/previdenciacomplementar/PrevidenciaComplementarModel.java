/*
 * Plain mutable holder for one row of a beneficiary's complementary pension table. It has five
 * String fields, set through the constructor in column order. Values are stored and returned
 * unchanged, with no validation or conversion.
 */
package serpro.dirf.pgd.view.previdenciacomplementar;

/**
 * Linha da tabela de previdência complementar de um beneficiário.
 * Todos os campos, inclusive os valores, são String como mostrados na tabela; id "" ou "0"
 * marca linha ainda não gravada.
 */
public class PrevidenciaComplementarModel {

	private String id;
	private String cnpj;
	private String nome;
	private String naturezaPrevidencia;
	private String valorPagoAno;

	/**
	 * Every parameter is a String, so a swapped argument, such as cnpj and nome, compiles without
	 * complaint. Nulls are kept as given.
	 */
	public PrevidenciaComplementarModel(String id, String cnpj, String nome, String naturezaPrevidencia, String valorPagoAno) {
		this.id = id;
		this.cnpj = cnpj;
		this.nome = nome;
		this.naturezaPrevidencia = naturezaPrevidencia;
		this.valorPagoAno = valorPagoAno;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNaturezaPrevidencia() {
		return naturezaPrevidencia;
	}

	public void setNaturezaPrevidencia(String naturezaPrevidencia) {
		this.naturezaPrevidencia = naturezaPrevidencia;
	}

	public String getValorPagoAno() {
		return valorPagoAno;
	}

	public void setValorPagoAno(String valorPagoAno) {
		this.valorPagoAno = valorPagoAno;
	}

}
