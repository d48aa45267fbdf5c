/*
 * Collects the data for a notification printout as plain fields and hands it to a report object
 * for rendering. Callers set values in any order, then call preview, print, abrir or
 * getRelNotificacao. Each of these first copies every stored field into the report, so the report
 * sees the latest values, and fields never set reach it as null. The report is built once in the
 * constructor and reused for the view's lifetime. Validation errors go through ExibidorErro rather
 * than the report.
 */
package serpro.dirf.pgd.view.notificacaolancamento;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.ppgd.negocio.Valor;

public class ImprimirNotificacaoLancamentoView implements
		IImprimirNotificacaoLancamentoView {

	private String exercicio;

	private String anoCalendario;

	private String local;

	private DataDirf dataEmissao;

	private String numeroRecibo;

	private String numeroNotificacao;

	private String tipoDeclarante;

	private String niDeclarante;

	private String nomeDeclarante;

	/**
	 * Kept as text, unlike dataEmissao and prazoFinal which are DataDirf, and handed to the report
	 * unchanged.
	 */
	private String dataEvento;

	private DataDirf prazoFinal;

	private String quantidadeMeses;

	private Valor valorImpostoDeclarado;

	private Valor valorMulta;

	private Valor valorCalculado;

	private String nomeDelegado;

	private String matriculaDelegado;

	private String cargoDelegado;

	private String orgaoDelegado;

	private String modeloIntimacao;

	private String multaDemonstrativo;

	private IControlador controlador;

	/**
	 * The one report instance that every rendering call refills and then uses.
	 */
	private IRelatorioNotificacaoLancamento relatorio;

	public ImprimirNotificacaoLancamentoView() {
		// Creating the report here means preview, print and getRelNotificacao never find it null.
		this.relatorio = new RelatorioNotificacaoLancamento();
	}

	/**
	 * Copies all 21 data fields to the report in one pass, so no rendering path can skip a value
	 * set since the previous call.
	 */
	private void preencherDadosRelatorio() {
		this.relatorio.setAnoCalendario(this.anoCalendario);
		this.relatorio.setCargoDelegado(this.cargoDelegado);
		this.relatorio.setDataEmissao(this.dataEmissao);
		this.relatorio.setDataEvento(this.dataEvento);
		this.relatorio.setExercicio(this.exercicio);
		this.relatorio.setLocal(this.local);
		this.relatorio.setMatriculaDelegado(this.matriculaDelegado);
		this.relatorio.setTipoDeclarante(this.tipoDeclarante);
		this.relatorio.setNiDeclarante(this.niDeclarante);
		this.relatorio.setNomeDeclarante(this.nomeDeclarante);
		this.relatorio.setNomeDelegado(this.nomeDelegado);
		this.relatorio.setNumeroNotificacao(this.numeroNotificacao);
		this.relatorio.setNumeroRecibo(this.numeroRecibo);
		this.relatorio.setOrgaoDelegado(this.orgaoDelegado);
		this.relatorio.setPrazoFinal(this.prazoFinal);
		this.relatorio.setQuantidadeMeses(this.quantidadeMeses);
		this.relatorio.setValorImpostoDeclarado(this.valorImpostoDeclarado);
		this.relatorio.setValorMulta(this.valorMulta);
		this.relatorio.setValorCalculado(this.valorCalculado);
		this.relatorio.setModeloIntimacao(this.modeloIntimacao);
		this.relatorio.setMultaDemonstrativo(this.multaDemonstrativo);
	}

	public void preview() {

		// Refills before showing, so a second preview reflects setters called after the first.
		this.preencherDadosRelatorio();
		this.relatorio.preview();

	}

	public boolean print() {

		this.preencherDadosRelatorio();
		// Returns the report's print result unchanged, after the same refill as preview.
		return this.relatorio.print();

	}

	public void abrir() {
		// Opening this view simply runs preview, which refills and shows the report.
		this.preview();
	}

	public void fechar() {
	}

	public Object getObjeto() {
		// The view itself is the object handed out through IVisao.
		return this;
	}

	public void setControlador(IControlador controlador) {
		this.controlador = controlador;
	}

	public void setDefaultFoco() {
	}

	public void setAnoCalendario(String anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

	public void setCargoDelegado(String cargoDelegado) {
		this.cargoDelegado = cargoDelegado;
	}

	public void setDataEmissao(DataDirf dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public void setDataEvento(String dataEvento) {
		this.dataEvento = dataEvento;
	}

	public void setExercicio(String exercicio) {
		this.exercicio = exercicio;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public void setMatriculaDelegado(String matriculaDelegado) {
		this.matriculaDelegado = matriculaDelegado;
	}

	public void setTipoDeclarante(String tipoDeclarante) {
		this.tipoDeclarante = tipoDeclarante;
	}

	public void setNiDeclarante(String niDeclarante) {
		this.niDeclarante = niDeclarante;
	}

	public void setNomeDeclarante(String nomeDeclarante) {
		this.nomeDeclarante = nomeDeclarante;
	}

	public void setNomeDelegado(String nomeDelegado) {
		this.nomeDelegado = nomeDelegado;
	}

	public void setNumeroNotificacao(String numeroNotificacao) {
		this.numeroNotificacao = numeroNotificacao;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public void setOrgaoDelegado(String orgaoDelegado) {
		this.orgaoDelegado = orgaoDelegado;
	}

	public void setPrazoFinal(DataDirf prazoFinal) {
		this.prazoFinal = prazoFinal;
	}

	public void setQuantidadeMeses(String quantidadeMeses) {
		this.quantidadeMeses = quantidadeMeses;
	}

	public void setValorMulta(Valor valorMulta) {
		this.valorMulta = valorMulta;

	}

	/**
	 * Refills before handing out the JasperPrint, so an exported copy carries the current field
	 * values.
	 */
	public net.sf.jasperreports.engine.JasperPrint getRelNotificacao() {
		this.preencherDadosRelatorio();
		return this.relatorio.getRelNotificacao();
	}

	public void exibirErro(RetornoRegraValidacao erro) {
		// Validation failures are shown through the shared ExibidorErro helper instead of inside
		// the report.
		ExibidorErro.exibir(erro);
	}

	public void setValorImpostoDeclarado(Valor valor) {
		this.valorImpostoDeclarado = valor;

	}

	public void setModeloIntimacao(String modeloIntimacao) {
		this.modeloIntimacao = modeloIntimacao;
	}

	/**
	 * Implements the lowercase-m interface method; preencherDadosRelatorio forwards the value
	 * through the report's setMultaDemonstrativo.
	 */
	public void setmultaDemonstrativo(String multaDemonstrativo) {
		this.multaDemonstrativo = multaDemonstrativo;
	}

	public void setValorCalculado(Valor valorCalculado) {
		this.valorCalculado = valorCalculado;

	}

}
