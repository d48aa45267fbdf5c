/*
 * Generates the ResumoDeclaracao.jasper report with a single TITULO parameter, reporting through
 * the ProgressRelatorio given at construction.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelResumoDeclaracao extends Thread {

	private ProgressRelatorio threadProgresso;
	
	private static final String TITULO = "Resumo da declaração";

	public ThreadImpressaoRelResumoDeclaracao(ProgressRelatorio threadBarraProgresso) {
		super();
		this.threadProgresso = threadBarraProgresso;
	}

	public void run() {
		DirfJasperUtil dju = new DirfJasperUtil();
		
		try {
			

			Map<String,Object> param = new HashMap<String,Object>();
			
			param.put("TITULO", TITULO);
			
			// Unlike the beneficiary list and the general totals, no MOSTRAR_SCP entry is put in
			// the map here.
			dju.gerar("ResumoDeclaracao.jasper", threadProgresso, param);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
