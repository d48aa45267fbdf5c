/*
 * Builds the parameters for the ListaBeneficiariosPorCodigo.jasper report and passes them, with
 * the progress view given at construction, to DirfJasperUtil.gerar when run is called.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelListaBeneficiariosPorCodigo extends Thread {

	private ProgressRelatorio threadProgresso;
	
	private static final String TITULO = "Lista de Beneficiários - Código";

	public ThreadImpressaoRelListaBeneficiariosPorCodigo(ProgressRelatorio threadBarraProgresso) {
		super();
		this.threadProgresso = threadBarraProgresso;
	}

	public void run() {
		
		DirfJasperUtil dju = new DirfJasperUtil();
		
		try {
			

			Map<String,Object> param = new HashMap<String,Object>();
			
			param.put("TITULO", TITULO);
			// MOSTRAR_SCP is sent as false. Keys are plain strings, so a misspelt key still
			// compiles and becomes a separate entry.
			param.put("MOSTRAR_SCP", false);
			
			dju.gerar("ListaBeneficiariosPorCodigo.jasper", threadProgresso, param);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
