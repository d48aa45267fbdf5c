/*
 * Fills a notification-of-assessment print view from a receipt-complement model, then prints it or
 * builds its report. Both print and getRelNotificacao first copy the model's declaration data and
 * its receipt's fine data into the view, so the output reflects the model held at call time.
 * setObjetoNegocio and setVisao replace the model and the view that this copy uses.
 */
package serpro.dirf.pgd.controller.notificacaolancamento;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.business.recibo.ComplementoRecibo;
import serpro.dirf.pgd.business.recibo.IComplementoRecibo;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.notificacaolancamento.IImprimirNotificacaoLancamentoView;
import serpro.dirf.pgd.view.notificacaolancamento.ImprimirNotificacaoLancamentoView;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ImprimirNotificacaoLancamentoControlador implements
		IImprimirNotificacaoLancamentoControlador {

	private IImprimirNotificacaoLancamentoView view = new ImprimirNotificacaoLancamentoView();
	private IComplementoRecibo objeto = new ComplementoRecibo();

	/**
	 * Copies declaration fields and receipt fine fields into the view, one setter each. The
	 * delegate name is trimmed, so a null name throws NullPointerException here and nothing is
	 * printed.
	 */
	private void atualizarViewComModel() {

		view.setAnoCalendario(objeto.getDadosDeclaracao().getAnoCalendario());
		view.setCargoDelegado(objeto.getDadosRecibo().getDadosMulta()
				.getDescrCargo());
		view.setDataEmissao(objeto.getDadosRecibo().getDataRecepcao());
		view.setDataEvento(objeto.getDadosDeclaracao().getDataEvento());
		view.setExercicio(objeto.getDadosDeclaracao().getExercicio());
		view.setLocal(objeto.getDadosRecibo().getDadosMulta().getUAMulta());
		view.setMatriculaDelegado(objeto.getDadosRecibo().getDadosMulta()
				.getNumMatricula());
		view.setTipoDeclarante(objeto.getDadosDeclaracao().getTipoDeclarante());
		view.setNiDeclarante(objeto.getDadosDeclaracao().getNiDeclarante());
		view.setNomeDeclarante(objeto.getDadosDeclaracao().getNomeDeclarante());
		view.setNomeDelegado(objeto.getDadosRecibo().getDadosMulta()
				.getNomeDelegado().trim());
		view.setNumeroNotificacao(objeto.getDadosRecibo().getDadosMulta()
				.getNumNotificacao());
		view.setNumeroRecibo(objeto.getDadosRecibo().getNumeroRecibo());
		view.setOrgaoDelegado(objeto.getDadosRecibo().getDadosMulta()
				.getDescrOrgao());
		view.setPrazoFinal(objeto.getDadosRecibo().getDadosMulta()
				.getDataFinalEntrega());
		view.setQuantidadeMeses(objeto.getDadosRecibo().getDadosMulta()
				.getNumMesesMulta());
		view.setValorImpostoDeclarado(objeto.getDadosRecibo().getDadosMulta()
				.getvalorImpostoDeclarado());
		view.setValorMulta(objeto.getDadosRecibo().getDadosMulta()
				.getValorMulta());
		view.setValorCalculado(objeto.getDadosRecibo().getDadosMulta()
				.getValorCalculado());
		view.setModeloIntimacao(objeto.getDadosRecibo().getDadosMulta()
				.getModeloIntimacao());
		view.setmultaDemonstrativo(objeto.getDadosRecibo().getDadosMulta()
				.getMultaDemonstrativo());

	}

	@Override
	public boolean print() {
		// Refreshes the view before printing, so a model set through setObjetoNegocio after
		// construction is what gets printed.
		atualizarViewComModel();
		return view.print();
	}

	@Override
	public ObjetoNegocio getObjetoNegocio() {
		// The cast requires the held model to also be an ObjetoNegocio; otherwise it throws
		// ClassCastException.
		return (ObjetoNegocio) objeto;
	}

	@Override
	public IVisao getVisao() {
		return this.view;
	}

	@Override
	public boolean podeFecharVisao() {
		return true;
	}

	@Override
	public void setVisao(IVisao visao) {
		// Only views implementing IImprimirNotificacaoLancamentoView are accepted; any other
		// IVisao throws ClassCastException here.
		this.view = (IImprimirNotificacaoLancamentoView) visao;
	}

	@Override
	public JasperPrint getRelNotificacao() {
		atualizarViewComModel();
		return this.view.getRelNotificacao();
	}

	@Override
	public void setObjetoNegocio(Object objetoNegocio) {
		// Replaces the model read by the next print or getRelNotificacao call; the argument must
		// implement IComplementoRecibo or the cast throws.
		this.objeto = (IComplementoRecibo) objetoNegocio;
	}
}
