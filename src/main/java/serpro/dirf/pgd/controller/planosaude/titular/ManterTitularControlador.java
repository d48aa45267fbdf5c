/*
 * Controls the titular screen of a health-plan operator and builds the three child screens it
 * hosts: dependents, dependent reimbursements and titular reimbursements. Record moves, saving and
 * validation go through the shared navigator facade, and errors are shown on the titular view. The
 * navigator must be set before the child triads are built, because the reimbursement controllers
 * receive it. The dependent-reimbursement pair must exist before the dependents triad, which is
 * handed that pair.
 */
package serpro.dirf.pgd.controller.planosaude.titular;

import java.util.EnumSet;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.business.RelacaoDependenciaBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.IManterDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.ManterDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.IManterReembolsoDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.ManterReembolsoDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.IManterReembolsoTitularControlador;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.ManterReembolsoTitularControlador;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorTitularFacade;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarTitularDialog;
import serpro.dirf.pgd.view.planosaude.dependente.IManterDependenteVisao;
import serpro.dirf.pgd.view.planosaude.dependente.ManterDependentePanel;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.ManterReembolsoDependentePainel;
import serpro.dirf.pgd.view.planosaude.titular.IManterTitularVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.IManterReembolsoTitularVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.ManterReembolsoTitularPainel;

public class ManterTitularControlador extends Controlador implements IManterTitularControlador {
    private INavegadorFacade navegador;
    private EViewOption viewOptionRoot = null;

    private IManterDependenteVisao dependenteVisao;
    private IManterDependenteControlador dependenteControlador;

    private IManterReembolsoTitularVisao reembolsoTitularVisao;
    private IManterReembolsoTitularControlador reembolsoTitularControlador;

    private IManterReembolsoDependenteVisao reembolsoDependenteVisao;
    private IManterReembolsoDependenteControlador reembolsoDependenteControlador;

    private IManterTitularVisao titularVisao;

    /**
     * Only links the controller and the main view; the navigator and the child triads are set up
     * by the longer constructors.
     */
    public ManterTitularControlador(IVisao visao, Object fontePagadora) {
        super(visao, fontePagadora);
        titularVisao = (IManterTitularVisao) getVisao();
        visao.setControlador(this);
    }

    /**
     * mvcReembolsoTitular runs first because it also builds the dependent-reimbursement pair,
     * which mvcDependente hands to the dependents controller; reversing the calls would pass it
     * null fields.
     */
    public ManterTitularControlador(IVisao visao, Object fontePagadora, INavegadorFacade navegador) {
        this(visao, fontePagadora);
        this.navegador = navegador;
        this.navegador.setControlador(this);
        titularVisao = (IManterTitularVisao) getVisao();
        mvcReembolsoTitular();
        mvcDependente();
    }

    private void mvcReembolsoDependente() {
        reembolsoDependenteVisao = new ManterReembolsoDependentePainel(
                EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
        reembolsoDependenteControlador = new ManterReembolsoDependenteControlador(
                reembolsoDependenteVisao, navegador);
    }

    private void mvcReembolsoTitular() {
        mvcReembolsoDependente();
        reembolsoTitularVisao = new ManterReembolsoTitularPainel(
                EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
        reembolsoTitularControlador = new ManterReembolsoTitularControlador(
                reembolsoTitularVisao, navegador);
    }

    /**
     * Same wiring as the three-argument constructor, but also keeps the root view option returned
     * by getViewOptionRoot.
     */
    public ManterTitularControlador(IVisao visao, Object fontePagadora, INavegadorFacade navegador,
            EViewOption viewOptionRoot) {
        this(visao, fontePagadora);
        this.navegador = navegador;
        this.navegador.setControlador(this);
        this.viewOptionRoot = viewOptionRoot;
        mvcReembolsoTitular();
        mvcDependente();
    }

    public EViewOption getViewOptionRoot() {
        return this.viewOptionRoot;
    }

    /**
     * Both close checks must pass before anything moves; the dependents panel can veto, for
     * example while it holds invalid data. SALVAR copies the view into the entity before saving,
     * EXCLUIR and DESFAZER move without validating, and any other button validates the whole
     * entity, then saves and moves only when no error is found.
     */
    public void navegacaoTratador(final EBotaoNavegacao botaoNavegacao) {
        if (!podeFecharOperadora()) {
            return;
        }

        if (!dependenteControlador.podeFechar()) {
            return;
        }

        // Queued on the Swing event thread so the default focus is set after the current event and
        // the navigation below have run.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getVisao().setDefaultFoco();
            }
        });

        if (botaoNavegacao == EBotaoNavegacao.SALVAR) {
            navegador.atualizarEntidadeComVisao();
            navegador.salvarEntidade();
        } else if (botaoNavegacao == EBotaoNavegacao.EXCLUIR) {
            navegador.mover(botaoNavegacao);
        } else if (botaoNavegacao != EBotaoNavegacao.DESFAZER) {
            navegador.validar(EAtributo.DESCONHECIDO);

            if (navegador.getValidador().temErros()) {
                getVisao().exibirErro(navegador.getValidador().primeiroErro());
            } else {
                navegador.salvarEntidade();
                navegador.mover(botaoNavegacao);
            }
        } else {
            navegador.mover(botaoNavegacao);
        }
    }

    /**
     * Validates a single attribute and saves at once when it passes, so a field edit is stored
     * without a save button.
     */
    public void validar(EAtributo atributo) {
        navegador.validar(atributo);

        if (navegador.getValidador().temErros()) {
            getVisao().exibirErro(navegador.getValidador().primeiroErro());
        } else {
            navegador.salvarEntidade();
        }
    }

    public Operadora getOperadora() {
        return (Operadora) getObjetoNegocio();
    }

    public void setOperadora(Operadora operadora) {
        setObjetoNegocio(operadora);
    }

    /**
     * With no stored titulars, counters are zeroed and a new blank record is opened through
     * INCLUIR. Focus jumping is turned off during that move and back on after it.
     */
    public void iniciar() {
        if (navegador.getBusiness().getTotal() == 0) {
            navegador.setContador(0);
            navegador.setTotal(0);
            titularVisao.pularFoco(true);
            navegador.mover(EBotaoNavegacao.INCLUIR);
            titularVisao.pularFoco(false);
        } else {
            navegador.iniciar();
        }
    }

    /**
     * Disabling sets the business total to 0, so the iniciar call always takes the empty branch
     * and leaves a blank new record on the disabled view.
     */
    public void habilitar(boolean b) {
        if (!b) {
            navegador.getBusiness().setTotal(0);
            titularVisao.habilitar(false);
            iniciar();
        } else {
            titularVisao.habilitar(true);
        }
    }

    /**
     * Returns false whenever the dependents panel refuses to close. A fully blank record closes
     * without checks; otherwise full validation runs, which also saves when it passes.
     */
    public boolean podeFecharVisao() {
        if (dependenteControlador.podeFechar()) {
            if (todosCamposEmBranco()) {
                return true;
            }

            validar(EAtributo.DESCONHECIDO);

            return !navegador.getValidador().temErros();
        }

        return false;
    }

    private boolean todosCamposEmBranco() {
        return navegador.todosCamposEmBranco();
    }

    public void posicionar(IOndePosicionar ondePosicionar) {
        navegador.posicionar(ondePosicionar);

        // A target with a dependent goes to the dependents list and its reimbursement panel;
        // otherwise the titular reimbursement panel is positioned.
        if (ondePosicionar.getDependente() != null) {
            dependenteControlador.posicionar(ondePosicionar);
            reembolsoDependenteControlador.posicionar(ondePosicionar);
        } else {
            reembolsoTitularControlador.posicionar(ondePosicionar);

            // EnumSet.range follows the enum's declaration order, so only constants declared from
            // TITULAR_NI through TITULAR_VALOR move focus to a titular field.
            EnumSet<EAtributo> atributosTitular = EnumSet.range(EAtributo.TITULAR_NI,
                    EAtributo.TITULAR_VALOR);

            if ((ondePosicionar.getAtributo() != null)
                    && atributosTitular.contains(ondePosicionar.getAtributo())) {
                titularVisao.moverFoco(ondePosicionar.getAtributo());
            }
        }
    }

    public void pesquisarTitular() {
        // The search opens only when the current record can be left, which may save it as a side
        // effect of podeFecharVisao. The navigator must be a NavegadorTitularFacade, since its
        // titular clone supplies the operator used to filter the search.
        if (podeFecharVisao()) {
            EViewOption viewAtual = EViewOption.PLANO_SAUDE_TITULAR;
            IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao = new PesquisarTitularDialog(
                    true, viewAtual,
                    ((NavegadorTitularFacade) navegador).getCloneTitular().getPsOperadora());

            // Não deve armazenar.
            new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null, viewAtual) {
                // Sends the chosen titular to this screen's navigator instead of the search
                // controller's own handling.
                public void posicionar(IOndePosicionar ondePosicionar) {
                    ManterTitularControlador.this.navegador.posicionar(ondePosicionar);
                }
            };
        }
    }

    public void recarregarEntidade() {
        navegador.recarregarEntidade();
    }

    private void mvcDependente() {
        // The relationship list built here feeds the dependents panel, which is then embedded in
        // the titular view before its controller is created.
        new RelacaoDependenciaBC();
        dependenteVisao = new ManterDependentePanel(RelacaoDependenciaBC.getListaPorCodigo());
        titularVisao.anexarDependente(dependenteVisao);

        dependenteControlador = new ManterDependenteControlador((IVisao) dependenteVisao);
        // These reimbursement fields are built in mvcReembolsoDependente, so that method must have
        // run earlier.
        dependenteControlador.setReembolsoDependenteVisao(reembolsoDependenteVisao);
        dependenteControlador.setReembolsoDependenteControlador(reembolsoDependenteControlador);
    }

    public void carregarDependentes(Titular titular) {
        dependenteControlador.carregarDependentes(titular);
        reembolsoTitularControlador.carregarValores(titular);
    }

    public void atualizarTotalDependente(Titular titular) {
        // The total shown on the dependents panel is the titular's yearly paid value.
        dependenteVisao.atualizarTotal(titular.getValorPagoAno());
    }

    public IManterReembolsoTitularVisao getReembolsoTitularVisao() {
        return reembolsoTitularVisao;
    }

    public IManterReembolsoDependenteVisao getReembolsoDependenteVisao() {
        return reembolsoDependenteVisao;
    }

    public boolean podeFecharOperadora() {
        // Always true here, so only the dependents check can block navigation.
        return true;
    }

    public IManterReembolsoTitularControlador getReembolsoTitularControlador() {
        return reembolsoTitularControlador;
    }

    public IManterReembolsoDependenteControlador getReembolsoDependenteControlador() {
        return reembolsoDependenteControlador;
    }

    public void reembolsoTitularValoresFoco() {
        reembolsoDependenteControlador.setValoresFoco();
    }

    public void reembolsoDependenteValoresFoco() {
        reembolsoTitularControlador.setValoresFoco();
    }

    public IManterDependenteVisao getDependenteVisao() {
        return dependenteVisao;
    }

    public IManterDependenteControlador getDependenteControlador() {
        return dependenteControlador;
    }
}
