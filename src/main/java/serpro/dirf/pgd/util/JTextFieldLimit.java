/*
 * A Swing text document that caps its total length by trimming each insert to the room left.
 */
package serpro.dirf.pgd.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de campo de texto que aceita no máximo o número de caracteres informado; o que
 * passar do limite é cortado.
 */
public class JTextFieldLimit extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private final int limite;

	public JTextFieldLimit(int limite) {
		this.limite = limite;
	}

	@Override
	public void insertString(int offset, String texto, AttributeSet atributos) throws BadLocationException {
		if (texto == null) {
			return;
		}
		// The limit applies to the whole document, not to the insertion point. With limit 10 and 8
		// characters present, inserting "abcd" anywhere stores only "ab". A full document drops
		// the insert without signalling anything.
		int cabe = limite - getLength();
		if (cabe <= 0) {
			return;
		}
		super.insertString(offset, texto.length() > cabe ? texto.substring(0, cabe) : texto, atributos);
	}
}
