package serpro.dirf.pgd.view;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;

/** Thread que controla a ProgressBarRelatorio. */
public class ProgressRelatorio extends Thread {

	private volatile ProgressBarRelatorio telaProgresso;
	private String titulo;
	/**
	 * volatile because terminar is written from the UI thread and read by the polling loop in run.
	 */
	private volatile boolean terminar = false;
	private Thread threadImpressao;
	private DirfJasperUtil dju;

	/**
	 * Monta uma thread que controla a sub tela de progresso do relatorio.
	 * 
	 * @param titulo
	 *            - titulo da tela de progresso de relatorio
	 */
	public ProgressRelatorio(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * Chamado pelo metodo start, inicia a tela de progresso e enquanto a thread
	 * nao for terminada dorme 200 milisegundos
	 */
	@Override
	public void run() {
		// The dialog has no owner. When modal, setVisible blocks this thread until the dialog is
		// hidden.
		telaProgresso = new ProgressBarRelatorio(null, titulo, true, this);
		if (!terminar) {
			telaProgresso.setVisible(true);
		}
		while (!terminar) {
			// Espera ate que a thread seja terminada.
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// Restores the interrupt flag. The loop still ends only once terminar sets the
				// flag.
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Finaliza a thread.
	 * 
	 * @throws Exception
	 *             caso seja encontrado alguma erro
	 */
	public void terminar() throws Exception {

		// If run has not yet created telaProgresso, the flag keeps it from being shown.
		terminar = true;
		ProgressBarRelatorio tela = telaProgresso;
		if (tela != null) {
			tela.setVisible(false);
		}
	}

	public void setThreadImpressao(Thread threadImpressao) {
		this.threadImpressao = threadImpressao;
	}

	public Thread getThreadImpressao() {
		return threadImpressao;
	}

	public void cancelarImpressao() {
		// setThreadImpressao must be called before cancelling.
		threadImpressao.interrupt();
		if (dju != null) {
			dju.cancelar();
		}
	}

	public void setDju(DirfJasperUtil dju) {
		this.dju = dju;
	}

	public boolean telaProgressoVisivel() {
		return telaProgresso.isVisible();
	}

}
