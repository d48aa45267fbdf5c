/*
 * Declares the view contract for editing the partner entries of one SCP record, extending the
 * generic view and navigator interfaces. Implementations hold the edit fields (id, NI, name,
 * participation percentage, profits paid) and the values table. They also expose record
 * navigation, enable and edit flags, and the confirmation and error dialogs that a controller
 * calls.
 */
package serpro.dirf.pgd.view.scp.scpParticipante;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;

public interface IManterScpParticipanteVisao extends IVisao, INavegadorVisao {
	
	/**
	 * All values, numeric ones included, pass as strings; the selecionar flag tells the
	 * implementation whether the added entry should also be selected.
	 */
	void adicionar(String id, String ni, String nome, String percentualParticipacao, String lucrosPagos, boolean selecionar);
	
	void removerTodos();
	
	void exibirErro(RetornoRegraValidacao retorno, boolean fechar);

	String getId();

	String getNi();

	String getNome();

	String getPercentualParticipacao();
	
	String getLucrosPagos();

	JDirfTable getTabelaValores();

	void setId(String id);

	void setNi(String ni);

	void setNome(String nome);

	/**
	 * Sets the percentage shown for the current record, unlike the overload below, which targets a
	 * given table row.
	 */
	void setPercentualParticipacao(String string);

	/**
	 * Row-indexed variant: writes the percentage into the values table at the given row.
	 */
	void setPercentualParticipacao(int linha, String string);
	
	void setLucrosPagos(String string);

	boolean hasLostFocus();

	boolean confirmarExclusao();

	void excluir();

	void setHabilitar(boolean habilitar);

	void cancelar();

	void incluir();

	int getTotal();

	int getPosicao();

	void setCarregando(boolean b);

	/**
	 * The parameter name suggests a first-record button, but any EBotaoNavegacao value can be
	 * passed.
	 */
	void navegar(EBotaoNavegacao primeiro);

	boolean getSaindo();

	void setSaindo(boolean b);

	void posicionar(SociedadeContaParticipacaoParticipante participante);

	boolean podeFechar();

	void exibirRegistroEmBranco();

	void habilitarValores(boolean b);

	boolean isEditingValores();

	EViewOption getViewOption();

	void setViewOption(EViewOption viewOption);

	void selecionarCelula(int linha, int coluna);

	void refreshTotalizadores();

	void lockLinha();

	int getSelectedRow();
	
	void verificarRemoverRegistroNovoVazio();
		
	boolean isTodosCamposEmBranco();

	void atualizarOld();
}
