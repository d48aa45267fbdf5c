/*
 * Background daemon thread that shows the wait cursor on the source window while a report is being
 * filled, and opens the viewer windows. run keeps the wait cursor until setWaitCursorOff or
 * interrupt, checking every 200 ms. The filling thread calls showReport, which runs the viewer
 * setup on the event thread and waits for it to finish. The pausa flag is shared: the filling
 * thread sets it and polls it through isPausa, while the viewer's button and window-close handlers
 * clear it on the event thread.
 */
package serpro.dirf.pgd.view.relatorios;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.IVisao;

/**
 * Mostra ao usuário o relatório preenchido pelo DirfJasperUtil. Enquanto a thread roda, a janela
 * de origem (pai, ou a janela principal) fica com o cursor de espera, até setWaitCursorOff.
 * <p>
 * Relatórios grandes chegam em blocos: showReport(print, false) mostra um bloco e deixa isPausa()
 * verdadeiro até o usuário pedir as próximas páginas no visualizador; fechar o visualizador nessa
 * hora cancela o preenchimento. showReport(print, true) mostra o relatório final.
 */
public class ReportLoader extends Thread {

	private DirfJasperUtil dirfJasperUtil;
	private IVisao pai;
	private JasperViewerPlus visualizador;

	/**
	 * Both flags are volatile because they are written on one thread (the event thread or the
	 * caller) and read on another (this thread or the filling thread).
	 */
	private volatile boolean pausa = false;
	private volatile boolean cursorEspera = true;

	public ReportLoader(DirfJasperUtil dirfJasperUtil) {
		this(dirfJasperUtil, null);
	}

	public ReportLoader(DirfJasperUtil dirfJasperUtil, IVisao pai) {
		super("ReportLoader");
		this.dirfJasperUtil = dirfJasperUtil;
		this.pai = pai;
		// As a daemon, this thread never keeps the JVM running by itself.
		setDaemon(true);
	}

	private Window getJanelaPai() {
		// A parent that is not a Component, or no parent at all, falls back to the main frame. A
		// component that is not a window is replaced by its enclosing window.
		if (pai != null && pai.getObjeto() instanceof Component) {
			Component componente = (Component) pai.getObjeto();
			return componente instanceof Window ? (Window) componente : SwingUtilities.getWindowAncestor(componente);
		}
		return Utils.getPrincipalFrame();
	}

	private void setCursor(final int tipo) {
		// Cursor changes are posted to the event thread. They therefore run after any earlier
		// posted change, in the order they were posted.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Window janela = getJanelaPai();
				if (janela != null) {
					janela.setCursor(Cursor.getPredefinedCursor(tipo));
				}
			}
		});
	}

	@Override
	public void run() {
		// If setWaitCursorOff was called before start, the wait cursor is never set.
		if (cursorEspera) {
			setCursor(Cursor.WAIT_CURSOR);
		}
		try {
			while (cursorEspera && !isInterrupted()) {
				// Polling means the loop may run up to 200 ms after setWaitCursorOff. The cursor
				// still resets at once, because setWaitCursorOff posts the default cursor itself.
				Thread.sleep(200);
			}
		} catch (InterruptedException e) {
			// interrupt encerra a espera.
		} finally {
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	public void setWaitCursorOff() {
		cursorEspera = false;
		setCursor(Cursor.DEFAULT_CURSOR);
	}

	public boolean isPausa() {
		return pausa;
	}

	/**
	 * Abre o relatório num visualizador novo (o anterior é fechado). Com ultimoBloco falso, a
	 * pausa vale até o botão "Próximas 500 páginas" ser acionado.
	 */
	public void showReport(final JasperPrint jasperPrint, final boolean ultimoBloco) {
		// pausa is set before the viewer is shown, so the filling thread sees the pause as soon as
		// this call returns.
		pausa = !ultimoBloco;
		Runnable mostrar = new Runnable() {
			public void run() {
				if (visualizador != null) {
					// The old viewer is disposed before visualizador points to the new one. Its
					// closed event arrives later, when the identity check no longer matches, so
					// closing the old viewer does not cancel the filling.
					visualizador.dispose();
				}
				final JasperViewerPlus novo = new JasperViewerPlus(jasperPrint, false);
				visualizador = novo;
				novo.setTitle("Relatório");
				novo.setIconImage(EImages.RFB.getImage());
				novo.setExtendedState(novo.getExtendedState() | Frame.MAXIMIZED_BOTH);
				// The next-pages button appears only for intermediate blocks.
				novo.getButton500().setVisible(!ultimoBloco);
				novo.getButton500().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Disabling the button stops repeat clicks, and clearing pausa lets the
						// filling thread go on to the next block.
						novo.getButton500().setEnabled(false);
						pausa = false;
					}
				});
				novo.addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosed(WindowEvent e) {
						// Fechar no meio dos blocos encerra o preenchimento em vez de reabrir.
						if (pausa && visualizador == novo) {
							// Closing the current viewer while paused cancels the filling.
							// Clearing pausa then stops the caller from waiting for a click that
							// will never come.
							dirfJasperUtil.cancelar();
							pausa = false;
						}
					}
				});
				novo.setVisible(true);
			}
		};
		// invokeAndWait cannot be called from the event thread, so in that case the code runs
		// directly.
		if (SwingUtilities.isEventDispatchThread()) {
			mostrar.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(mostrar);
			} catch (InterruptedException e) {
				// The interrupt flag is restored so the caller can still see the interruption.
				Thread.currentThread().interrupt();
			} catch (InvocationTargetException e) {
				// pausa is cleared before the setup failure is rethrown, so the caller is not left
				// waiting on a viewer that never opened.
				pausa = false;
				throw new RuntimeException(e.getCause());
			}
		}
	}

}
