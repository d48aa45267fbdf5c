package serpro.dirf.pgd.controller.planosaude.dependente.reembolso;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.Dependente;

/**
 * Controlador de reembolso de Dependente
 */

public interface IManterReembolsoDependenteControlador {

    /**
     * Responsavel por realizar as validacoes e navegar entre os registros de titular/dependente
     * @param botaoNavegacao EBotaoNavegacao que indica a acao de navegacao
     */
    void navegacaoTratador(EBotaoNavegacao botaoNavegacao);

    /**
     * Inicia a controladora. Este metodo esta vazio para ser consistente com o padrao adotado, ou seja, todas as
     * controladoras tem este metodo. Nao ha nada de correlacionado a tela de pesquisa de dependente que requeira
     * inicializacao. Caso ocorra no futuro, implementa-se aqui
     */
    void iniciar();

    /**
     * Responsável por exibir e posicionar a visão nos detalhes do Dependente
     * @param ondePosicionar interface que recebe o número do documento do dependente
     */
    void posicionar(IOndePosicionar ondePosicionar);

    /**
     * Aciona a rotina de pesquisa de titular, que nesse caso já está selecionado (é o titular que está sendo mantido)
     */
    void pesquisarTitular();

    /**
     * Método usado para Responsável por consultar e carregar os dados dos reembolsos nos
     * campos texto e tabela
     * @param dependente Entidade
     */
    void carregarValores(Dependente dependente);

    /**
     * Validacao se podera fechar a tela de manter dependente
     * @return true/false se foi possivel fechar
     */
    boolean podeFecharVisao();

    /**
     * Coloca o foco no primeiro campo para digitação caso não estejam em reembolso.
     * Se a caixa reembolso estiver marcada, coloca direto no próprio grid
     */
    void setValoresFoco();

}
