/*
 * Generates RelatorioVerificacaoPendencias.jasper from a data source and parameter map that the
 * caller builds, instead of building them itself as the other report threads do.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ThreadImpressaoRelVerificacaoPendencias extends Thread {

	private ProgressRelatorio threadProgresso;
	private JRDataSource dataSource;
	/**
	 * The caller's map is stored as given, so changes the caller makes before run will show in the
	 * report.
	 */
	private Map<String,Object> parametros;
	
	public ThreadImpressaoRelVerificacaoPendencias(ProgressRelatorio threadBarraProgresso, JRDataSource dataSource, Map<String,Object> parametros) {
		super();
		this.threadProgresso = threadBarraProgresso;
		this.dataSource = dataSource;
		this.parametros = parametros;
	}

	public void run() {
		DirfJasperUtil dju = new DirfJasperUtil();
		
		try {

			// gerarComDataSource is used, rather than gerar, because the data comes from the
			// supplied JRDataSource.
			dju.gerarComDataSource("RelatorioVerificacaoPendencias.jasper", threadProgresso, parametros, dataSource);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
