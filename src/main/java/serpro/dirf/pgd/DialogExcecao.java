/*
 * Shows any Throwable as a modal error dialog. A bold heading asks the user to report the error,
 * and below it sits a scrollable, read-only monospaced area holding the full stack trace from
 * Commons Lang.
 */
package serpro.dirf.pgd;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class DialogExcecao {

	public static void show(final Throwable e) {
		final StringBuilder sb = new StringBuilder();

		final JPanel panel = new JPanel(new GridBagLayout());
		final GridBagConstraints gbc = new GridBagConstraints();

		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// REMAINDER ends the row after each added component, so the heading and the scroll pane
		// stack vertically, both stretched to the panel width.
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		final JLabel label = new JLabel("<html><b>Ocorreu um erro inesperado! Comunique ao desenvolvimento:</b></html>",
				SwingConstants.LEFT);
		final Border border = label.getBorder();
		// The 10-pixel bottom inset is wrapped around the label's own border instead of replacing
		// it, which leaves a gap above the trace.
		final Border margin = new EmptyBorder(0, 0, 10, 0);
		label.setBorder(new CompoundBorder(border, margin));
		panel.add(label, gbc);

		final JTextArea textArea = new JTextArea(30, 150);

		final String exceptionAsString = ExceptionUtils.getStackTrace(e);
		textArea.setText(exceptionAsString);
		textArea.setEditable(false);
		textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 11));
		// Putting the caret at the start makes the scroll pane show the top of the trace.
		textArea.setCaretPosition(0);
		final JScrollPane scrollPane = new JScrollPane(textArea);
		panel.add(scrollPane, gbc);

		JOptionPane.showMessageDialog(null, panel, "Erro inesperado", JOptionPane.ERROR_MESSAGE);
	}
}
