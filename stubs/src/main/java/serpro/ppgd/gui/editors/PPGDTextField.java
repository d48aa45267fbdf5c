/*
 * Stand-in for serpro.ppgd.gui.editors.PPGDTextField of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): the plain text field inside JEditAlfa. It keeps
 * the FiltroEntrada (valid characters, maximum length) on whatever document it holds.
 */
package serpro.ppgd.gui.editors;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * Campo de texto dos editores alfanuméricos.
 */
public class PPGDTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private final FiltroEntrada filtro = new FiltroEntrada(this);

	public PPGDTextField() {
		super();
		instalarFiltro(getDocument());
		// Quem troca o documento (por exemplo por um que limita o tamanho) continua com o filtro.
		addPropertyChangeListener("document", evt -> instalarFiltro((Document) evt.getNewValue()));
	}

	/**
	 * @return o filtro de caracteres válidos e tamanho máximo deste campo
	 */
	public FiltroEntrada getFiltro() {
		return filtro;
	}

	private void instalarFiltro(Document documento) {
		if (documento instanceof AbstractDocument) {
			((AbstractDocument) documento).setDocumentFilter(filtro);
		}
	}
}
