package serpro.dirf.pgd.controller.planosaude.dependente.reembolso;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.valores.IValoresReembolsoDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.valores.ValoresReembolsoDependenteControlador;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.valores.IValoresReembolsoVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.valores.ValoresReembolsoPanel;

/**
 * Controladora de reembolso de Dependente
 */

public class ManterReembolsoDependenteControlador extends Controlador implements IManterReembolsoDependenteControlador {

    private IValoresReembolsoVisao valoresReembolsoDependenteVisao;
    private IValoresReembolsoDependenteControlador valoresReembolsoDependenteControlador;
    private IManterReembolsoDependenteVisao reembolsoDependenteVisao;
    private INavegadorFacade<Titular> navegadorTitular;


    /**
     * Construtor responsavel por orquestrar as regras de negocio functionais da tela de manter reembolso.
     * @param visao IVisao que indica a tela reembolso de dependente
     * @param navetadorTitular INavegadorFacade que indica qual o titular de cadastro
     */
    public ManterReembolsoDependenteControlador(IVisao visao, INavegadorFacade<Titular> navetadorTitular) {
        // The view gets this controller before the cast below, which throws ClassCastException
        // unless visao is an IManterReembolsoDependenteVisao.
        visao.setControlador(this);
        this.reembolsoDependenteVisao = (IManterReembolsoDependenteVisao) visao;
        this.navegadorTitular = navetadorTitular;
        // Must run after reembolsoDependenteVisao is assigned, because it attaches the values
        // panel to that view.
        mvcValoresReembolsoDependente();
    }

    /**
     * Padrao model view controller para a tela de valores de reembolso do dependente
     */
    private void mvcValoresReembolsoDependente() {
        this.valoresReembolsoDependenteVisao = new ValoresReembolsoPanel(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
        // This constructor registers itself as the panel's controller, so the panel needs no
        // further wiring here.
        this.valoresReembolsoDependenteControlador = new ValoresReembolsoDependenteControlador(valoresReembolsoDependenteVisao);
        reembolsoDependenteVisao.anexarValores(valoresReembolsoDependenteVisao);
    }

    /**
     * Responsavel por realizar as validacoes e navegar entre os registros de titular/dependente
     * @param botaoNavegacao EBotaoNavegacao que indica a acao de navegacao
     */
    @Override
    public void navegacaoTratador(EBotaoNavegacao botaoNavegacao) {
        // Moving to another record happens only if the current reimbursement row validates; that
        // check may also save the row.
        if (valoresReembolsoDependenteControlador.podeFechar()) {
            navegadorTitular.mover(botaoNavegacao);
        }
    }

    /**
     * Inicia a controladora. Este metodo esta vazio para ser consistente com o padrao adotado, ou seja, todas as
     * controladoras tem este metodo. Nao ha nada de correlacionado a tela de pesquisa de dependente que requeira
     * inicializacao. Caso ocorra no futuro, implementa-se aqui
     */
    @Override
    public void iniciar() {
    }

    /**
     * Validacao se podera fechar a tela de manter dependente
     * @return true/false se foi possivel fechar
     */
    @Override
    public boolean podeFecharVisao() {
        // Validating here can persist the row being edited, so asking whether the view may close
        // has a side effect.
        return valoresReembolsoDependenteControlador.podeFechar();
    }

    /**
     * Responsável por exibir e posicionar a visão nos detalhes do Dependente
     * @param ondePosicionar interface que recebe o número do documento do dependente
     */
    @Override
    public void posicionar(IOndePosicionar ondePosicionar) {
        valoresReembolsoDependenteControlador.posicionar(ondePosicionar);
    }

    /**
     * Aciona a rotina de pesquisa de titular, que nesse caso já está selecionado (é o titular que está sendo mantido)
     */
    @Override
    public void pesquisarTitular() {
        // Neste caso nao existe pesquisar Titular. É o próprio titular que esta sendo mantido.
    }

    /**
     * Carrega valores de reembolso do dependente
     * @param dependente Entidade
     */
    @Override
    public void carregarValores(Dependente dependente) {
        // A null dependente disables this view, and the values controller then clears and disables
        // its table.
        this.reembolsoDependenteVisao.habilitar(dependente != null);
        this.valoresReembolsoDependenteControlador.carregarValoresReembolso(dependente);
    }

    /**
     * Coloca o foco no primeiro campo para digitação caso não estejam em reembolso.
     * Se a caixa reembolso estiver marcada, coloca direto no proprio grid
     */
    @Override
    public void setValoresFoco() {
        this.valoresReembolsoDependenteVisao.setDefaultFoco();
    }


}
