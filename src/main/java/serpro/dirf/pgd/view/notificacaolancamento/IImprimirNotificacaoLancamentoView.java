/*
 * Declares what a notification-printing view must accept and do. Callers push each printed value
 * through the setters, then ask for a preview, a print or the filled JasperPrint. Because it
 * extends IVisao, any implementation is also a view that the controller layer can open and drive.
 */
package serpro.dirf.pgd.view.notificacaolancamento;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.view.IVisao;
import serpro.ppgd.negocio.Valor;

public interface IImprimirNotificacaoLancamentoView extends IVisao {
	public void setAnoCalendario(String anoCalendario);

	public void setLocal(String local);

	public void setDataEmissao(DataDirf dataEmissao);

	public void setNumeroRecibo(String numeroRecibo);

	public void setNumeroNotificacao(String numeroNotificacao);

	public void setTipoDeclarante(String tipoDeclarante);

	public void setNiDeclarante(String niDeclarante);

	public void setNomeDeclarante(String nomeDeclarante);

	public void setExercicio(String exercicio);

	public void setDataEvento(String dataEvento);

	public void setPrazoFinal(DataDirf prazoFinal);

	public void setQuantidadeMeses(String quantidadeMeses);

	public void setValorImpostoDeclarado(Valor valorImpostoDeclarado);

	public void setValorMulta(Valor valorMulta);

	public void setNomeDelegado(String nomeDelegado);

	public void setMatriculaDelegado(String matriculaDelegado);

	public void setCargoDelegado(String cargoDelegado);

	public void setOrgaoDelegado(String orgaoDelegado);

	public void setModeloIntimacao(String modeloIntimacao);

	/**
	 * Uses a lowercase m, so implementations must match this exact signature; the value is the one
	 * IRelatorioNotificacaoLancamento takes as setMultaDemonstrativo.
	 */
	public void setmultaDemonstrativo(String multademonstrativo);

	public void preview();

	public boolean print();

	/**
	 * Lets callers take the JasperReports print object itself instead of going through preview or
	 * print.
	 */
	public net.sf.jasperreports.engine.JasperPrint getRelNotificacao();

	public void setValorCalculado(Valor valorCalculado);
}
