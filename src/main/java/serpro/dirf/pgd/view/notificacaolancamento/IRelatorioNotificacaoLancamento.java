/*
 * Defines the contract for the object that holds notification data and renders it with
 * JasperReports. Values are set one by one, and then preview, print or getRelNotificacao use them.
 * ImprimirNotificacaoLancamentoView calls every one of these setters right before each of those
 * three calls. The report therefore receives a full set of values each time.
 */
package serpro.dirf.pgd.view.notificacaolancamento;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.business.DataDirf;
import serpro.ppgd.negocio.Valor;

public interface IRelatorioNotificacaoLancamento {
	public void setAnoCalendario(String anoCalendario);

	void setLocal(String local);

	void setDataEmissao(DataDirf dataEmissao);

	void setNumeroRecibo(String numeroRecibo);

	void setNumeroNotificacao(String numeroNotificacao);

	void setTipoDeclarante(String tipoDeclarante);

	void setNiDeclarante(String niDeclarante);

	void setNomeDeclarante(String nomeDeclarante);

	void setExercicio(String exercicio);

	void setDataEvento(String dataEvento);

	void setPrazoFinal(DataDirf prazoFinal);

	void setQuantidadeMeses(String quantidadeMeses);

	void setValorImpostoDeclarado(Valor valorImpostoDeclarado);

	void setValorMulta(Valor valorMulta);

	void setNomeDelegado(String nomeDelegado);

	void setMatriculaDelegado(String matriculaDelegado);

	void setCargoDelegado(String cargoDelegado);

	void setOrgaoDelegado(String orgaoDelegado);

	void setModeloIntimacao(String modeloIntimacao);

	void setMultaDemonstrativo(String multaDemonstrativo);

	void setValorCalculado(Valor valorCalculado);

	void preview();

	boolean print();

	JasperPrint getRelNotificacao();
}
