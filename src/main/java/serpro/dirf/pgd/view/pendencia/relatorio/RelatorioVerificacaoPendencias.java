/*
 * Builds the pendências report: setters store declarant data, totals and error flags, and gerar
 * copies them into a JasperReports parameter map, wraps the lines in a
 * JRDataSourceVerificacaoPendencias and hands both to a printing task driven by a progress window.
 * Values are read when gerar runs, so the setters must be called first.
 */
package serpro.dirf.pgd.view.pendencia.relatorio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.controller.relatorio.ThreadImpressaoRelVerificacaoPendencias;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class RelatorioVerificacaoPendencias implements IRelatorioVerificacaoPendencias {

	private String niDeclarante;
	private String nomeDeclarante;
	private String tipoDeclarante;
	private String anoCalendario;
	private int totalAvisos;
	private int totalErros;
	/**
	 * Passed to the report as the parameter "pai".
	 */
	private IVisao pai;
	private boolean existeErroInformacoes;
	private boolean existeErroResponsavel;

	public RelatorioVerificacaoPendencias(IVisao pai){
		this.pai = pai;
	}

	@Override
	public void setNiDeclarante(String ni) {
		niDeclarante = ni;
	}

	@Override
	public void setNomeDeclarante(String nomeDeclarante) {
		this.nomeDeclarante = nomeDeclarante;
	}

	@Override
	public void setTipoDeclarante(String tipoDeclarante) {
		this.tipoDeclarante = tipoDeclarante;
	}

	@Override
	public void setTotalAvisos(int totalAvisos) {
		this.totalAvisos = totalAvisos;
	}

	@Override
	public void setTotalErros(int totalErros) {
		this.totalErros = totalErros;
	}

	/**
	 * Gera o relatório
	 * @param lista linhas da verificação de pendências
	 */
	@Override
	public boolean gerar(List<String> lista) {
		// Cria a estrutura de dados
		JRDataSourceVerificacaoPendencias dataSource = new JRDataSourceVerificacaoPendencias(lista);
		// Cria a lista de parâmetros
		Map<String, Object> parametros = new HashMap<String, Object>();
		// The NI is passed under two keys, niDeclarante and niDeclaranteRodape.
		parametros.put("niDeclarante", niDeclarante);
		parametros.put("nomeDeclarante", nomeDeclarante);
		parametros.put("tipoDeclarante", tipoDeclarante);
		parametros.put("niDeclaranteRodape", niDeclarante);
		parametros.put("ANO_CALENDARIO", anoCalendario);
		// Totals are passed as strings, e.g. 3 warnings become "3".
		parametros.put("totalAvisos", String.valueOf(totalAvisos));
		parametros.put("totalErros", String.valueOf(totalErros));
		// Full path of the checkmark image, built from the images directory.
		parametros.put("checkMark", UtilsFile.getImagensDir()+"checkmark.gif");
		parametros.put("existeErroInformacoes", isExisteErroInformacoes());
		parametros.put("existeErroResponsavel", isExisteErroResponsavel());
		parametros.put("pai", pai);

		// The progress window and the printing task reference each other, and both are queued on
		// the event dispatch thread with the progress first, so it runs before the task's run
		// method.
		ProgressRelatorio pg = new ProgressRelatorio("Gerando Relatório de Verificação de Pendências");
		ThreadImpressaoRelVerificacaoPendencias threadImpressao = new ThreadImpressaoRelVerificacaoPendencias(pg, dataSource, parametros);
		pg.setThreadImpressao(threadImpressao);
		SwingUtilities.invokeLater(pg);
		SwingUtilities.invokeLater(threadImpressao);

		// Returns true as soon as the work is queued, before the report is produced.
		return true;
	}

	public static void main(String[] args) {
		try {
			new RelatorioVerificacaoPendencias(null).gerar(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isExisteErroInformacoes() {
		return existeErroInformacoes;
	}

	@Override
	public void setExisteErroInformacoes(boolean existeErroInformacoes) {
		this.existeErroInformacoes = existeErroInformacoes;
	}

	@Override
	public boolean isExisteErroResponsavel() {
		return existeErroResponsavel;
	}

	@Override
	public void setExisteErroResponsavel(boolean existeErroResponsavel) {
		this.existeErroResponsavel = existeErroResponsavel;
	}

	public String getAnoCalendario() {
		return anoCalendario;
	}

	@Override
	public void setAnoCalendario(String anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

}
