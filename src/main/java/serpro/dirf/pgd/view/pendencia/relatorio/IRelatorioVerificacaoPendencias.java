/*
 * Report contract: callers set the declarant data, totals and error flags, then call gerar with
 * the verification lines to produce the pendências report.
 */
package serpro.dirf.pgd.view.pendencia.relatorio;

import java.util.List;

public interface IRelatorioVerificacaoPendencias {

	void setNiDeclarante(String ni);
	void setNomeDeclarante(String nomeDeclarante);
	void setTipoDeclarante(String tipoDeclarante);
	void setTotalAvisos(int totalAvisos);
	void setTotalErros(int totalErros);
	void setAnoCalendario(String anobase);

	boolean gerar(List<String> lista);

	boolean isExisteErroResponsavel();
	void setExisteErroResponsavel(boolean existeErroResponsavel);
	boolean isExisteErroInformacoes();
	void setExisteErroInformacoes(boolean existirErroInformacoes);

}
