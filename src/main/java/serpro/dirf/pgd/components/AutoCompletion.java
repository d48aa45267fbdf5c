/*
 * Installs itself as the document of a combo's editor and rewrites every insertion. After the
 * typed text is added, the whole text is replaced by the matching item and the completed tail is
 * selected. Matching prefers the item already selected, then the first in list order.
 */
package serpro.dirf.pgd.components;

import javax.swing.JComboBox;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Completa o texto digitado num combo com o primeiro item que começa por ele, sem distinguir
 * maiúsculas de minúsculas. O combo fica editável, mas a digitação só escolhe itens da lista: o
 * que não começa nenhum item é recusado, e apagar o texto não troca a seleção (os modelos que têm
 * um item em branco contam com ele selecionado, nunca com a seleção nula).
 */
public class AutoCompletion extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private final JComboBox comboBox;
	private final JTextComponent editor;
	/** Ligado enquanto o próprio combo troca o texto do editor ao mudar a seleção. */
	private boolean selecionando = false;

	private AutoCompletion(JComboBox comboBox) {
		this.comboBox = comboBox;
		comboBox.setEditable(true);
		editor = (JTextComponent) comboBox.getEditor().getEditorComponent();
		editor.setDocument(this);
		if (comboBox.getSelectedItem() != null) {
			// This initial text also passes through insertString, which matches and reselects the
			// same item.
			editor.setText(comboBox.getSelectedItem().toString());
		}
	}

	public static void enable(JComboBox comboBox) {
		// No reference is kept here; the instance stays reachable as the editor's document.
		new AutoCompletion(comboBox);
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		super.insertString(offs, str, a);
		// Text written by the combo itself while selecting is accepted unchanged, so the
		// setSelectedItem call below does not re-enter the matching.
		if (selecionando) {
			return;
		}
		Object item = procurarItem(getText(0, getLength()));
		if (item == null) {
			// Recusa o que foi digitado e volta ao texto do item selecionado.
			super.remove(offs, str.length());
			item = comboBox.getSelectedItem();
			if (item == null) {
				return;
			}
		} else {
			selecionando = true;
			comboBox.setSelectedItem(item);
			selecionando = false;
			// Moves offs past the typed text so only the completed tail is highlighted: with items
			// "ABC" and "ABD", typing "a" selects "ABC" and highlights "BC".
			offs += str.length();
		}
		super.remove(0, getLength());
		super.insertString(0, item.toString(), a);
		// Marca a parte completada, que a próxima tecla substitui.
		editor.setCaretPosition(getLength());
		// For a refused key offs is still where the refused text started, so the highlight runs
		// from there to the end of the restored item.
		editor.moveCaretPosition(Math.min(offs, getLength()));
	}

	/**
	 * @return o item selecionado, se começa pelo texto; senão o primeiro item da lista que começa
	 *         por ele; null se nenhum começa
	 */
	private Object procurarItem(String texto) {
		String prefixo = texto.toUpperCase();
		Object selecionado = comboBox.getSelectedItem();
		if (selecionado != null && selecionado.toString().toUpperCase().startsWith(prefixo)) {
			return selecionado;
		}
		for (int i = 0; i < comboBox.getModel().getSize(); i++) {
			Object item = comboBox.getModel().getElementAt(i);
			if (item != null && item.toString().toUpperCase().startsWith(prefixo)) {
				return item;
			}
		}
		return null;
	}
}
