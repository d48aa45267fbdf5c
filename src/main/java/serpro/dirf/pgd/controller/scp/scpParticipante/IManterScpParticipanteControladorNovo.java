package serpro.dirf.pgd.controller.scp.scpParticipante;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Interface de controle para o Manter sociedade contas participante
 * 
 */
public interface IManterScpParticipanteControladorNovo {

	/**
	 * Executa o processo de excluir sem confirmação de exclusão
	 */
	void excluirSemConfirmacao();

	/**
	 * Valida o atributo informado do participante da SCP
	 * @param atributo
	 */
	RetornoRegraValidacao validar(EAtributo atributo);

	/**
	 * Carrega os participantes de uma scp
	 *
	 * @param sociedadeContaParticipacao
	 * @param view
	 */
	void carregarScpParticipantes(SociedadeContaParticipacao sociedadeContaParticipacao, EViewOption view);

	/**
	 * Atualiza os dados da parte informativa da visão de participante da SCP
	 */
	void exibirRegistroEmBranco();

	/**
	 * Executa processo de exclusão
	 */
	void excluir();

	/**
	 * Teste se a visão pode fechar
	 *
	 * @return
	 */
	boolean podeFechar();

	/**
	 * Atualiza dados de todos os painéis incluindo a visão do próprio participante da SCP
	 */
	void mudouScpParticipante();

	/**
	 * Trata os diferes tipo de atuações de navegação que o usuário poderá ter na visão.
	 * @param botaoNavegacao
	 */
	void navegacaoTratadorScpParticipante(EBotaoNavegacao botaoNavegacao);

	/**
	 * Valida se a linha pode ser trocada
	 * @return
	 */
	RetornoRegraValidacao podeMudarLinha();

	/**
	 * Posiciona em uma determinada linha de participante da SCP
	 * @param ondePosicionar
	 */
	void posicionar(IOndePosicionar ondePosicionar);

	/**
	 * Validates the participant data as a whole. Unlike validar, it takes no attribute and returns
	 * nothing, so the caller gets no RetornoRegraValidacao and any failure must be reported by the
	 * implementation itself.
	 */
	void validarTudo();

}
