/*
 * Plain mutable holder for one row of a health-plan holder's dependents table. The constructor
 * takes the six fields in the same order as the table columns. Getters and setters store and
 * return values unchanged, with no validation, formatting or parsing. Any conversion of CPF, dates
 * or amounts therefore has to happen in the code that fills or reads this row.
 */
package serpro.dirf.pgd.view.planosaude.dependente;

/**
 * Linha da tabela de dependentes de um titular do plano de saúde.
 * Todos os campos, inclusive os valores, são String como mostrados na tabela; id "" ou "0"
 * marca linha ainda não gravada.
 */
public class DependenteModel {

	private String id;
	private String cpf;
	private String nome;
	private String dataNascimento;
	private String relacaoDependencia;
	private String valorPagoAno;

	/**
	 * Arguments are stored as given, null included. Callers must keep the parameter order, because
	 * every parameter is a String and the compiler cannot catch a swap.
	 */
	public DependenteModel(String id, String cpf, String nome, String dataNascimento, String relacaoDependencia, String valorPagoAno) {
		this.id = id;
		this.cpf = cpf;
		this.nome = nome;
		this.dataNascimento = dataNascimento;
		this.relacaoDependencia = relacaoDependencia;
		this.valorPagoAno = valorPagoAno;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(String dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getRelacaoDependencia() {
		return relacaoDependencia;
	}

	public void setRelacaoDependencia(String relacaoDependencia) {
		this.relacaoDependencia = relacaoDependencia;
	}

	public String getValorPagoAno() {
		return valorPagoAno;
	}

	public void setValorPagoAno(String valorPagoAno) {
		this.valorPagoAno = valorPagoAno;
	}

}
