/*
 * Stand-in for serpro.ppgd.gui.xbeans.JEditData of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): a date editor (mask dd/mm/aaaa) bound to a
 * serpro.ppgd.negocio.Data, whose validation marks a date that does not exist.
 */
package serpro.ppgd.gui.xbeans;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.negocio.Data;

/**
 * Editor de data. A informação recebe o texto com as barras, como o campo o exibe.
 */
public class JEditData extends JEditMascara {

	private static final long serialVersionUID = 1L;

	/** Máscara de exibição da data. */
	public static final String MASCARA_DATA = "##/##/####";

	public JEditData() {
		super(new Data());
		setMascara(MASCARA_DATA);
	}

	@Override
	protected String getConteudoDoTexto() {
		return getFiltro().aplicarMascara(((PPGDFormattedTextField) getComponenteEditor()).getText());
	}
}
