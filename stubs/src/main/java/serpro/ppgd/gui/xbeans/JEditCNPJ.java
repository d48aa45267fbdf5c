/*
 * Stand-in for serpro.ppgd.gui.xbeans.JEditCNPJ of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): a CNPJ editor (mask 99.999.999/9999-99) bound to a
 * serpro.ppgd.negocio.CNPJ, whose validation (check digits) marks the field.
 */
package serpro.ppgd.gui.xbeans;

import serpro.ppgd.negocio.CNPJ;

/**
 * Editor de CNPJ.
 */
public class JEditCNPJ extends JEditMascara {

	private static final long serialVersionUID = 1L;

	/** Máscara de exibição do CNPJ. */
	public static final String MASCARA_CNPJ = "##.###.###/####-##";

	public JEditCNPJ() {
		super(new CNPJ());
		setMascara(MASCARA_CNPJ);
	}
}
