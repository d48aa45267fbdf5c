/*
 * Prints the monthly totals by code through one master landscape report,
 * Mestre_Paisagem_InfoDeclarante.jasper. run fills a map with the title, three MOSTRAR flags set
 * to false and five SUBREL file names, then calls DirfJasperUtil.gerar with the progress view from
 * the constructor.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelTotaisCodigoMensal extends Thread {

	private ProgressRelatorio threadProgresso;
	
	private static final String TOTAL_MENSAL_POR_CODIGO = "Total mensal por código";
	/**
	 * The five constants are file names of landscape subreports, one each for the BDE, BFC, BPR,
	 * RRA and REM groups. Each is passed under the matching SUBREL_ key below.
	 */
	private static final String BDE = "TotaisCodigoMensal_BDE_Paisagem.jasper";
	private static final String BFC = "TotaisCodigoMensal_BFC_Paisagem.jasper";
	private static final String BPR = "TotaisCodigoMensal_BPR_Paisagem.jasper";
	private static final String RRA = "TotaisCodigoMensal_RRA_Paisagem.jasper";
	private static final String REM = "TotaisCodigoMensal_REM_Paisagem.jasper";
	
	public ThreadImpressaoRelTotaisCodigoMensal(ProgressRelatorio threadBarraProgresso) {
		super();
		this.threadProgresso = threadBarraProgresso;
	}

	public void run() {
		
		DirfJasperUtil dju = new DirfJasperUtil();

		try {
			

			Map<String,Object> param = new HashMap<String,Object>();
			
			param.put("TITULO", TOTAL_MENSAL_POR_CODIGO);
			// All three flags are false, so the map switches off PS, SCP and RII rather than
			// leaving them unset.
			param.put("MOSTRAR_PS", false);
			param.put("MOSTRAR_SCP", false);
			param.put("MOSTRAR_RII", false);
			param.put("SUBREL_BDE", BDE);
			param.put("SUBREL_BFC", BFC);
			param.put("SUBREL_BPR", BPR);
			param.put("SUBREL_RRA", RRA);
			param.put("SUBREL_REM", REM);
		
			// Only the master file is named here. The subreport names reach it through the map,
			// not as separate calls.
			dju.gerar("Mestre_Paisagem_InfoDeclarante.jasper", threadProgresso, param);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
