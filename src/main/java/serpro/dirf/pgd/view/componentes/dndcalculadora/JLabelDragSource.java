/*
 * The constructor registers this listener with the platform's default drag source for copy
 * gestures on the label, so no other setup call is needed.
 */
package serpro.dirf.pgd.view.componentes.dndcalculadora;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.InvalidDnDOperationException;

import javax.swing.JLabel;

/**
 * Torna o texto de um JLabel (o visor da calculadora) arrastável: o valor mostrado é levado como
 * texto e pode ser solto nos campos de valor, que o aceitam pelo ValorTransferHandler. O arraste
 * só copia; o rótulo não muda.
 */
public class JLabelDragSource implements DragGestureListener {

	private JLabel label;

	public JLabelDragSource(JLabel label) {
		this.label = label;
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(label, DnDConstants.ACTION_COPY, this);
	}

	@Override
	public void dragGestureRecognized(DragGestureEvent dge) {
		// The text is read when the drag starts, so the value carried is whatever the label shows
		// at that moment.
		String texto = label.getText();
		// Null or blank text starts no drag.
		if (texto == null || texto.trim().isEmpty()) {
			return;
		}
		try {
			// Surrounding spaces are trimmed before the text is handed over.
			dge.startDrag(DragSource.DefaultCopyDrop, new StringSelection(texto.trim()));
		} catch (InvalidDnDOperationException e) {
			// Outro arraste já está em andamento; este é ignorado.
		}
	}

}
