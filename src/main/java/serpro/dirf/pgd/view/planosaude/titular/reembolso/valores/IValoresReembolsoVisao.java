/*
 * Declares what a values view offers its controller for reimbursement records, each carried as
 * five strings: id, NI, name and two paid amounts. Rows are filled with adicionar and cleared with
 * removerTodos. The current record is read and written field by field through the getters and
 * setters. getPosicao and getTotal report where that record stands. Errors can be shown with an
 * option to jump to the failing field, and boolean flags track loading, leaving and cancelling.
 */
package serpro.dirf.pgd.view.planosaude.titular.reembolso.valores;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

public interface IValoresReembolsoVisao extends IVisao  {

	void adicionar(String id, String ni, String nome, String valorPagoAnosAnteriores, String valorPagoAnoCalendario, boolean novoRegistro);

	void removerTodos();

	void exibirErro(RetornoRegraValidacao erro, boolean irParaCampoComErro);

	String getId();

	String getNi();

	String getNome();

	String getValorPagoAnosAnteriores();

	String getValorPagoAnoCalendario();

	void setId(String id);

	void setNi(String ni);

	void setNome(String nome);

	void setValorPagoAnosAnteriores(String valorPagoAnosAnteriores);

	void setValorPagoAnoCalendario(String valorPagoAnoCalendario);

	boolean hasLostFocus();

	boolean confirmarExclusao();

	void excluir();

	void setHabilitar(boolean habilitar);

	void cancelar();

	void incluir();

	int getTotal();

	int getPosicao();

	void setCarregando(boolean carregando);

	void navegar(EBotaoNavegacao botao);

	boolean getSaindo();

	void setSaindo(boolean saindo);

	void setCancelando(boolean cancelando);

	void posicionar(String string);

	boolean podeFechar();

	void atualizarTotal();

	void exibirRegistroEmBranco();

	void habilitarValores(boolean habilitar);

	boolean isEditingValores();

	/**
	 * Verifica se todos os campos de edição se encontram em branco.
	 * @return True - se todos os campos de edição se encontram em branco, False - caso contrário
	 */
	boolean isTodosCamposEmBranco();

}
