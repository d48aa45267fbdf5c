/*
 * Generates TotaisCodigoGeral.jasper with a title and MOSTRAR_SCP set to false. It does this in
 * run, using the progress view supplied to the constructor.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelTotaisCodigoGeral extends Thread {

	private ProgressRelatorio threadProgresso;
	
	private static final String TITULO = "Totais por código";

	public ThreadImpressaoRelTotaisCodigoGeral(ProgressRelatorio threadBarraProgresso) {
		super();
		this.threadProgresso = threadBarraProgresso;
	}

	public void run() {
		
		DirfJasperUtil dju = new DirfJasperUtil();
		
		try {
			

			Map<String,Object> param = new HashMap<String,Object>();
			
			param.put("TITULO", TITULO);
			// The flag is a boxed Boolean false, since the map holds Object values.
			param.put("MOSTRAR_SCP", false);
			
			dju.gerar("TotaisCodigoGeral.jasper", threadProgresso, param);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
