/*
 * Background job that renders the combined Comprovantes.jasper report for one person id, passing
 * the progress window to DirfJasperUtil.gerar.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelComprovanteTodos extends Thread {

	private ProgressRelatorio threadProgresso;
	private int pesId;
	/**
	 * Whether the PJ receipt query found rows; forwarded unchanged as the IMPRIMIRA_CPVT_PJ report
	 * parameter.
	 */
	private boolean relTodosPJTemDados;
	
	/**
	 * Construtor que deve receber a view implementada na classe
	 * ProgressRelatorio para controlar o seu progresso.
	 * @param threadBarraProgresso
	 */
	public ThreadImpressaoRelComprovanteTodos(ProgressRelatorio threadBarraProgresso, int pesId, boolean relTodosPJTemDados){
		this.threadProgresso = threadBarraProgresso;
		this.setPesId(pesId);
		this.setRelTodosPJTemDados(relTodosPJTemDados);
	}

	private boolean getRelTodosPJTemDados() {
		return relTodosPJTemDados;
	}


	private void setRelTodosPJTemDados(boolean relTodosPJTemDados) {
		this.relTodosPJTemDados = relTodosPJTemDados;
	}


	private int getPesId() {
		return pesId;
	}

	private void setPesId(int pesId) {
		this.pesId = pesId;
	}

	@Override
	public void run() {		

		DirfJasperUtil dju = new DirfJasperUtil();

		try {
			Map<String, Object> param = new HashMap<>();
			param.put("PES_ID", this.getPesId());
			// There is no PF parameter. ComprovanteUtilControlador starts this job only when PF or
			// PJ has data, so a false value here means only the PF side had rows.
			param.put("IMPRIMIRA_CPVT_PJ", this.getRelTodosPJTemDados());
			dju.gerar("Comprovantes.jasper", this.threadProgresso, param);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
