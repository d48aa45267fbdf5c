/*
 * Holds one reimbursement record as five mutable strings. ValoresReembolsoTableModel keeps a list
 * of these as its rows and reads and writes them through the accessors.
 */
package serpro.dirf.pgd.view.planosaude.titular.reembolso.valores;

public class ValoresReembolsoModel {

	private String id;
	private String ni;
	private String nome;
	private String valorPagoAnosAnteriores;
	private String valorPagoAnoCalendario;
	
	/**
	 * Argument order puts the earlier-years amount before the calendar-year amount, which is the
	 * reverse of the table's column order, so callers must match arguments by position.
	 */
	public ValoresReembolsoModel(String id, String ni, String nome, String valorPagoAnosAnteriores, String valorPagoAnoCalendario) {
		this.id = id;
		this.ni = ni;
		this.nome = nome;
		this.valorPagoAnosAnteriores = valorPagoAnosAnteriores;
		this.valorPagoAnoCalendario = valorPagoAnoCalendario;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}
	

	public String getNi() {
		return ni;
	}


	public void setNi(String ni) {
		this.ni = ni;
	}


	public String getNome() {
		return nome;
	}


	public void setNome(String nome) {
		this.nome = nome;
	}


	public String getValorPagoAnosAnteriores() {
		return valorPagoAnosAnteriores;
	}


	public void setValorPagoAnosAnteriores(String valorPagoAnosAnteriores) {
		this.valorPagoAnosAnteriores = valorPagoAnosAnteriores;
	}


	public String getValorPagoAnoCalendario() {
		return valorPagoAnoCalendario;
	}


	public void setValorPagoAnoCalendario(String valorPagoAnoCalendario) {
		this.valorPagoAnoCalendario = valorPagoAnoCalendario;
	}

}
