/*
 * Stand-in for serpro.ppgd.gui.xbeans.JEditCPF of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): a CPF editor (mask 999.999.999-99) bound to a
 * serpro.ppgd.negocio.CPF, whose validation (check digits) marks the field.
 */
package serpro.ppgd.gui.xbeans;

import serpro.ppgd.negocio.CPF;

/**
 * Editor de CPF.
 */
public class JEditCPF extends JEditMascara {

	private static final long serialVersionUID = 1L;

	/** Máscara de exibição do CPF. */
	public static final String MASCARA_CPF = "###.###.###-##";

	public JEditCPF() {
		super(new CPF());
		setMascara(MASCARA_CPF);
	}
}
