/*
 * Stand-in for serpro.ppgd.negocio.Inteiro (the maker's business-types library, which no registry
 * serves): a whole-number field. The business objects also use one as a notifier, firing its
 * observers for each record they process.
 */
package serpro.ppgd.negocio;

/**
 * Campo numerico inteiro.
 */
public class Inteiro extends Informacao {

	public Inteiro() {
		super();
	}

	public Inteiro(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	@Override
	protected String normalizar(String valor) {
		return valor.trim();
	}

	@Override
	protected void validar(RetornosValidacoes retornos) {
		if (!isVazio() && !asString().matches("-?[0-9]+")) {
			retornos.add(new RetornoValidacao("Número inteiro inválido: " + asString(), RetornoValidacao.ERRO));
		}
	}
}
