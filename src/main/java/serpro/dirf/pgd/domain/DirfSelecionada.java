/*
 * A plain, non-persistent holder of three strings, ano, ni and tipo, which are set together in the
 * only constructor and can be changed through setters.
 */
package serpro.dirf.pgd.domain;

public class DirfSelecionada {

	private String ano;
	private String ni;
	private String tipo;

	public DirfSelecionada(String ano, String ni, String tipo) {
		super();
		this.ano = ano;
		this.ni = ni;
		this.tipo = tipo;
	}

	public String getAno() {
		return ano;
	}

	public void setAno(String ano) {
		this.ano = ano;
	}

	public String getNi() {
		return ni;
	}

	public void setNi(String ni) {
		this.ni = ni;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
