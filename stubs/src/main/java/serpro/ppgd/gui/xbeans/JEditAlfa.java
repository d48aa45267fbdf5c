/*
 * Stand-in for serpro.ppgd.gui.xbeans.JEditAlfa of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): a free-text editor bound to an Alfa, limited by
 * setMaxChars and setCaracteresValidos.
 */
package serpro.ppgd.gui.xbeans;

import serpro.ppgd.gui.editors.PPGDTextField;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;

/**
 * Editor de texto livre.
 */
public class JEditAlfa extends JEditCampo {

	private static final long serialVersionUID = 1L;

	public JEditAlfa() {
		this(new Alfa());
	}

	/**
	 * @param informacao a informação editada
	 */
	public JEditAlfa(Informacao informacao) {
		this(informacao, new PPGDTextField());
	}

	private JEditAlfa(Informacao informacao, PPGDTextField campo) {
		super(informacao, campo, campo.getFiltro());
		campo.setColumns(15);
	}

	@Override
	protected String getConteudoDoTexto() {
		return ((PPGDTextField) getComponenteEditor()).getText();
	}

	@Override
	protected String getTextoDaInformacao() {
		return getInformacao().getConteudoFormatado();
	}
}
