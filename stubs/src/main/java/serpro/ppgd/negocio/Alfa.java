/*
 * Stand-in for serpro.ppgd.negocio.Alfa (the maker's business-types library, which no registry
 * serves): a free-text field, kept as typed.
 */
package serpro.ppgd.negocio;

/**
 * Campo de texto livre.
 */
public class Alfa extends Informacao {

	public Alfa() {
		super();
	}

	public Alfa(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}
}
