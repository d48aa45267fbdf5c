package serpro.dirf.pgd.controller.notificacaolancamento;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.controller.IControlador;

public interface IImprimirNotificacaoLancamentoControlador extends IControlador {

	/**
	 * Utilizado para disparar o processo de impressao, retorna um boolean que
	 * indica se a impressao foi executada com suceso ou nao.
	 * 
	 * @return true se caso tenha executada com sucesso, e false caso a
	 *         impressao tenha sido cancelada.
	 */
	public boolean print();

	/**
	 * Returns the filled report without printing it. The implementation refreshes the view from
	 * the business object first.
	 */
	public JasperPrint getRelNotificacao();

}
