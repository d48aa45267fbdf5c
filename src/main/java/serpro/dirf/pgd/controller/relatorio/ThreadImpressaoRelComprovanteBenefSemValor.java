/*
 * Background job that renders ComprovanteBeneficiariosSemValor.jasper for one person id, handing
 * the progress window to DirfJasperUtil.gerar so it can report on it. ComprovanteUtilControlador
 * creates it and queues it together with that window.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelComprovanteBenefSemValor extends Thread{

	private ProgressRelatorio threadProgresso;
	private int pesId;
	
	/**
	 * Construtor que deve receber a view implementada na classe
	 * ProgressRelatorio para controlar o seu progresso.
	 * @param threadBarraProgresso
	 */
	public ThreadImpressaoRelComprovanteBenefSemValor(ProgressRelatorio threadBarraProgresso, int pesId){
		this.threadProgresso = threadBarraProgresso;
		this.setPesId(pesId);
	}

	private void setPesId(int pesId) {
		this.pesId = pesId;
	}

	@Override
	public void run() {		

			DirfJasperUtil dju = new DirfJasperUtil();

			try {						
				Map<String, Object> param = new HashMap<>();
				// The id is boxed to Integer for the PES_ID report parameter; exceptions only
				// print a stack trace, so no message reaches the user from here.
				param.put("PES_ID", this.getPesId());
				dju.gerar("ComprovanteBeneficiariosSemValor.jasper", this.threadProgresso, param);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	private int getPesId() {
		return pesId;
	}

}
