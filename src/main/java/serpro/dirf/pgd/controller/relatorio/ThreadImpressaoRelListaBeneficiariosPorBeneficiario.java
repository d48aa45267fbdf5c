/*
 * Background job that renders ListaBeneficiariosPorBeneficiario.jasper with its title as the only
 * parameter, reporting through the ProgressRelatorio given to the constructor.
 * ListaBeneficiariosPorBeneficiarioControlador creates it and queues it with that window.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelListaBeneficiariosPorBeneficiario extends Thread{

	private ProgressRelatorio threadProgresso;

	private static final String TITULO = "Lista de Beneficiários"; 
	
	/**
	 * Construtor que deve receber a view implementada na classe
	 * ProgressRelatorio para controlar o seu progresso.
	 * @param threadBarraProgresso
	 */
	public ThreadImpressaoRelListaBeneficiariosPorBeneficiario(ProgressRelatorio threadBarraProgresso){
		this.threadProgresso = threadBarraProgresso;
	}

	@Override
	public void run() {		

		DirfJasperUtil dju = new DirfJasperUtil();

		try {						
			Map<String, Object> param = new HashMap<>();
			param.put("TITULO", TITULO);
			dju.gerar("ListaBeneficiariosPorBeneficiario.jasper", this.threadProgresso, param);
		} catch (Exception e) {
			// Failures only print a stack trace; no message reaches the user from this job.
			e.printStackTrace();
		}
	}
}
