/*
 * Background job that renders the full declaration as the landscape master report
 * Mestre_Paisagem_InfoDeclarante.jasper. It passes a title, three true flags and eight subreport
 * file names as parameters, and reports progress through the ProgressRelatorio given to the
 * constructor. DeclaracaoCompletaControlador creates it and queues it on the Swing event thread
 * together with its progress window.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelDeclaracaoCompleta extends Thread{
	
	private ProgressRelatorio threadProgresso;
	
	/**
	 * Subreport names go to the report as plain strings under the SUBREL_* keys, so renaming a
	 * subreport .jasper file means changing the matching constant here.
	 */
	private static final String DECLARACAO_COMPLETA_TITULO = "Declaração completa";
	private static final String DECLARACAO_COMPLETA_SUBREL_BDE = "DeclaracaoCompleta_BDE_CodReceita_Paisagem.jasper";
	private static final String DECLARACAO_COMPLETA_SUBREL_BFC = "DeclaracaoCompleta_BFC_CodReceita_Paisagem.jasper";
	private static final String DECLARACAO_COMPLETA_SUBREL_BPR = "DeclaracaoCompleta_BPR_Paisagem.jasper";
	private static final String DECLARACAO_COMPLETA_SUBREL_RRA = "DeclaracaoCompleta_RRA_Paisagem.jasper";
	private static final String DECLARACAO_COMPLETA_SUBREL_REM = "DeclaracaoCompleta_REM_Paisagem.jasper";
	private static final String DECLARACAO_COMPLETA_SUBREL_PS = "DeclaracaoCompleta_PS_Paisagem.jasper";
	private static final String DECLARACAO_COMPLETA_SUBREL_SCP = "DeclaracaoCompleta_SCP_Paisagem.jasper";
	private static final String DECLARACAO_COMPLETA_SUBREL_RII = "DeclaracaoCompleta_II_Paisagem.jasper";
	/**
	 * Construtor que deve receber a view implementada na classe
	 * ProgressRelatorio para controlar o seu progresso.
	 * @param threadBarraProgresso
	 */
	public ThreadImpressaoRelDeclaracaoCompleta(ProgressRelatorio threadBarraProgresso){
		this.threadProgresso = threadBarraProgresso;
	}

	@Override
	public void run() {		

		DirfJasperUtil dju = new DirfJasperUtil();

		try {						
			Map<String, Object> param = new HashMap<>();
			param.put("TITULO", DECLARACAO_COMPLETA_TITULO);
			param.put("MOSTRAR_PS", true);
			param.put("MOSTRAR_SCP", true);
			// MOSTRAR_PS, MOSTRAR_SCP and IS_DECLARACAO_COMPLETA are fixed to true, so every run
			// of this job requests the PS and SCP sections.
			param.put("IS_DECLARACAO_COMPLETA", true);
			param.put("SUBREL_BDE", DECLARACAO_COMPLETA_SUBREL_BDE);
			param.put("SUBREL_BFC", DECLARACAO_COMPLETA_SUBREL_BFC);
			param.put("SUBREL_BPR", DECLARACAO_COMPLETA_SUBREL_BPR);
			param.put("SUBREL_RRA", DECLARACAO_COMPLETA_SUBREL_RRA);
			param.put("SUBREL_REM", DECLARACAO_COMPLETA_SUBREL_REM);
			param.put("SUBREL_PS", DECLARACAO_COMPLETA_SUBREL_PS);
			param.put("SUBREL_SCP", DECLARACAO_COMPLETA_SUBREL_SCP);
			param.put("SUBREL_RII", DECLARACAO_COMPLETA_SUBREL_RII);
			dju.gerar("Mestre_Paisagem_InfoDeclarante.jasper", this.threadProgresso, param);
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
