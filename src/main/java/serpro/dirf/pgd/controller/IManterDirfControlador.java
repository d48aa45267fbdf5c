package serpro.dirf.pgd.controller;

import java.util.List;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.view.ViewOptionAtiva;

/**
 * Controller of the open declaration window: tree navigation, pending-item checks, responsible and
 * reimbursement searches, and saving or transmitting the declaration.
 */
public interface IManterDirfControlador {
	void mudarVisao(EViewOption viewOption);

	/**
	 * Chamado quando o usuario fecha o Dirf
	 */
	void fecharDirf();

	void pesquisarResponsavelTitular();

	void iniciarVerificacaoPendencias();

	/**
	 * 
	 * Metodo para selecionar a opcao selecionada na arvore e que o atributo
	 * passado deve ser posicionado na visao correspondente.
	 * 
	 * @param FocoOuOpcao
	 */
	void posicionar(IOndePosicionar FocoOuOpcao);

	void pesquisarReembolsos();

	void atualizarTreeView(List<ViewOptionAtiva> ativaList);

	/**
	 * Chamado quando houver alteracao em uma visao, para atualizar o no correspondente.
	 * 
	 */ 	
	void atualizarNode(EViewOption viewOption);

	void habilitarVP(boolean b);

	void iniciarGravarDeclaracaoRFB();

	void iniciarTransmitirDeclaracaoRFB();

	/**
	 * Declarant record of the declaration currently open in this window.
	 */
	public Dirfs getDeclarante();
}
