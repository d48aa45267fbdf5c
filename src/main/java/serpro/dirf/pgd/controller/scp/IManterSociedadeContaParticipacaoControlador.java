package serpro.dirf.pgd.controller.scp;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.view.scp.scpParticipante.ManterScpParticipantePainel;

/**
 * Interface que visa especificar os métodos a serem implementados pelo controlador de SCPs
 */
public interface IManterSociedadeContaParticipacaoControlador {

	/**
	 * Trata os diferes tipos de atuações que o usuário poderá ter na visão.
	 * @param botaoNavegacao
	 */
	void navegacaoTratador(EBotaoNavegacao botaoNavegacao);

	/**
	 * Executa a validação do atributo escolhido para SCP
	 * @param atributo
	 */
	void validar(EAtributo atributo);

	/**
	 * Caso não haja registros de SCP, inicia uma em modo de inclusão
	 */
	void iniciar();

	/**
	 * Recupera a visão do participante
	 * @return ManterScpParticipantePainel
	 */
	ManterScpParticipantePainel getScpParticipanteVisao();

	/**
	 * Carrega os participantes da SCP informada
	 * @param sociedadeContaParticipacao
	 */
	void carregarScpParticipantes(SociedadeContaParticipacao sociedadeContaParticipacao);

	/**
	 * Executa a pesquisa de SCP
	 */
	void pesquisarSociedade();

	/**
	 * Posiciona o navegador no registro indicado
	 * @param ondePosicionar implementação de {@link IOndePosicionar}, este instância dirá como obter uma nova linha
	 */
	void posicionar(IOndePosicionar ondePosicionar);

	/**
	 * Recarrega as informações de alteração da SCP
	 */
	void recarregarEntidade();
}
