/*
 * Stand-in for serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField of the maker's GUI editors
 * library (serpro.ppgd.gui, not served by any registry): the formatted text field inside the
 * masked, value and date editors (JEditMascara, JEditCPF, JEditCNPJ, JEditNI, JEditValor,
 * JEditData). Its text is the value: the mask and the valid characters are applied as the user
 * types, by a FiltroEntrada.
 */
package serpro.ppgd.gui.xbeans.editors;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.DocumentFilter;

import serpro.ppgd.gui.editors.FiltroEntrada;

/**
 * Campo formatado dos editores com máscara, valor e data.
 * <p>
 * O texto exibido é o próprio valor do campo: o formatador só devolve o texto atual, de modo que
 * as ações do JFormattedTextField (confirmar com Enter, reverter com Esc, perder o foco) nunca
 * apagam nem trocam o que foi digitado. A conferência do conteúdo fica com a informação ligada ao
 * editor.
 */
public class PPGDFormattedTextField extends JFormattedTextField {

	private static final long serialVersionUID = 1L;

	private final FiltroEntrada filtro = new FiltroEntrada(this);

	public PPGDFormattedTextField() {
		super();
		setFocusLostBehavior(JFormattedTextField.PERSIST);
		setFormatterFactory(new DefaultFormatterFactory(new FormatadorTexto()));
	}

	/**
	 * @return o filtro de máscara, caracteres válidos e tamanho máximo deste campo
	 */
	public FiltroEntrada getFiltro() {
		return filtro;
	}

	/**
	 * Formatador que toma o texto do campo como valor e instala o filtro no documento.
	 */
	private class FormatadorTexto extends AbstractFormatter {

		private static final long serialVersionUID = 1L;

		@Override
		public Object stringToValue(String text) throws ParseException {
			return text;
		}

		@Override
		public String valueToString(Object value) throws ParseException {
			return getText();
		}

		@Override
		protected DocumentFilter getDocumentFilter() {
			return filtro;
		}
	}
}
