/*
 * Holds one row of the SCP participants table as display strings, with a constructor that fills
 * every column at once and a getter and setter per column. Nothing here parses, trims or checks a
 * value, so callers convert percentages and amounts themselves.
 */
package serpro.dirf.pgd.view.scp.scpParticipante;

/**
 * Linha da tabela de participantes de uma SCP.
 * Todos os campos, inclusive os valores, são String como mostrados na tabela; id "" ou "0"
 * marca linha ainda não gravada.
 */
public class ScpParticipanteModel {

	private String id;
	private String ni;
	private String nome;
	/**
	 * Kept as the table's text, so any arithmetic on it must parse this string first.
	 */
	private String percentualParticipacao;
	private String lucrosPagos;

	/**
	 * Stores each argument exactly as given, null included, with no validation.
	 */
	public ScpParticipanteModel(String id, String ni, String nome, String percentualParticipacao, String lucrosPagos) {
		this.id = id;
		this.ni = ni;
		this.nome = nome;
		this.percentualParticipacao = percentualParticipacao;
		this.lucrosPagos = lucrosPagos;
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

	public String getPercentualParticipacao() {
		return percentualParticipacao;
	}

	public void setPercentualParticipacao(String percentualParticipacao) {
		this.percentualParticipacao = percentualParticipacao;
	}

	public String getLucrosPagos() {
		return lucrosPagos;
	}

	public void setLucrosPagos(String lucrosPagos) {
		this.lucrosPagos = lucrosPagos;
	}

}
