/*
 * Shows a fixed-size dialog with an indeterminate progress bar and a cancel button while a report
 * is produced, driven by the ProgressRelatorio thread passed in. Closing the window, pressing the
 * button or pressing Escape all lead to cancelar, which interrupts the printing work and then
 * tells the thread to finish. Escape is caught by a KeyEventDispatcher registered with the global
 * KeyboardFocusManager, so it works whichever component has focus.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.ETipoBotao;

class ProgressBarRelatorio extends JDialog {

	private static final Logger LOGGER = LogManager.getLogger(ProgressBarRelatorio.class);
	private static final long serialVersionUID = -7653326300288374254L;
	private ProgressRelatorio threadRel;

	private JDirfButton btnCancelar;

	private KeyboardFocusManager manager;
	private ProgressoKeyDispatcher progressoKeyDispatcher;

	/**
	 * Mostra uma barra de progresso generica
	 * 
	 * @param owner
	 *            Frame dono
	 * @param titulo
	 *            - descricao do relatorio
	 * @param isModal
	 *            define se é modal ou nao
	 * @param progressRelatorio
	 */
	public ProgressBarRelatorio(Frame owner, String titulo, boolean isModal, final ProgressRelatorio progressRelatorio) {
		super(owner, titulo, isModal);
		this.threadRel = progressRelatorio;

		// windowClosing handles a close by the user and windowClosed handles disposal; exceptions
		// are logged so they do not propagate into event dispatch.
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent evento) {
				try {
					cancelar();
				} catch (Exception e) {
					LOGGER.error(e);
				}
			}

			@Override
			public void windowClosed(WindowEvent evento) {
				try {
					cancelar();
				} catch (Exception e) {
					LOGGER.error(e);
				}
			}

		});

		setResizable(false);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// The middle column grows from 148px, and a 25px bar row and a button row sit between
		// gaps; "1, 4, 2, 1" spans the button across columns 1 to 2 on row 4.
		getContentPane().setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("148px:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("25px"), FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, }));

		JProgressBar progressBar = new JProgressBar();
		progressBar.setIndeterminate(true);
		getContentPane().add(progressBar, "2, 2, fill, fill");

		btnCancelar = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
		btnCancelar.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evento) {
				try {
					cancelar();
				} catch (Exception e) {
					LOGGER.error(e);
				}
			}

		});

		getContentPane().add(btnCancelar, "1, 4, 2, 1, center, top");
		setSize(410, 95);
		setResizable(false);
		// Passing null centers the dialog on the screen.
		setLocationRelativeTo(null);

		manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		progressoKeyDispatcher = new ProgressoKeyDispatcher();
		manager.addKeyEventDispatcher(progressoKeyDispatcher);
	}

	/**
	 * Cancela a impressao e encerra a tela de progresso
	 * 
	 * @throws Exception
	 *             caso seja encontrado alguma erro
	 */
	private void cancelar() throws Exception {
		// Order matters: the printing thread is interrupted first, then terminar sets the flag
		// that ends the polling loop in ProgressRelatorio.run and hides this dialog.
		threadRel.cancelarImpressao();
		threadRel.terminar();
	}

	private class ProgressoKeyDispatcher implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(final KeyEvent e) {
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					// doClick runs the button's listener synchronously, so Escape cancels exactly
					// as the button does; the dispatcher then removes itself.
					btnCancelar.doClick();
					manager.removeKeyEventDispatcher(progressoKeyDispatcher);
					// Returning false lets the key event continue through normal dispatch.
					return false;
				}
			} else if (e.getID() == KeyEvent.KEY_RELEASED) {
			} else if (e.getID() == KeyEvent.KEY_TYPED) {
			}
			return false;
		}
	}

}
