/*
 * Drives the fund dialog: a fund navigator moves through funds, while a nested beneficiary panel,
 * with its own navigator and controller, lists the beneficiaries of the current fund. The two are
 * linked by beneficiarioBC, whose fontePagadora is set by validar and carregarBeneficiarios.
 * Leaving the current fund by navigation, search or closing first validates it and shows the first
 * error instead of moving. Only the three-argument constructor sets up the parts the other methods
 * use.
 */
package serpro.dirf.pgd.controller.fundoclube;

import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.CountBfcBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.beneficiario.ManterBeneficiarioControlador;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorBeneficiarioFacade;
import serpro.dirf.pgd.validation.fundoclube.BeneficiarioFundoClubeManterValidador;
import serpro.dirf.pgd.view.IManterBeneficiarioVisao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterBeneficiarioPainel;
import serpro.dirf.pgd.view.fundoclube.IManterFundoClubeVisao;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarFundoClubeDialog;

/**
 * Controlador do diálogo de manutenção de fundo de investimento.
 * 
 * @see Controlador
 * 
 *
 */
public class ManterFundoClubeControlador extends Controlador implements IManterFundoClubeControlador {

    /**
     * Fund navigator; its current entity is cast to FundoClube when closing.
     */
    private INavegadorFacade navegador;
    private IManterBeneficiarioVisao beneficiarioVisao;
    private Object manterDirfVisao;
    private ManterBeneficiarioControlador beneficiarioControlador;
    private IManterFundoClubeVisao fcVisao;
    /**
     * Holds the current fund as fontePagadora; null means no fund has been linked yet, which
     * decides where focus goes.
     */
    private BeneficiarioFundoClubeBC beneficiarioBC;
    private INavegadorFacade<IBeneficiario> navegadorBeneficiario;
    private CountBfcBC countBfcBC;

    /**
     * Leaves navegador and the beneficiary parts null, so most methods here would throw
     * NullPointerException if only this constructor ran.
     */
    public ManterFundoClubeControlador(IVisao visao, Object objetoNegocio) {
        super(visao, objetoNegocio);
        fcVisao = (IManterFundoClubeVisao) visao;
        visao.setControlador(this);
    }

    public ManterFundoClubeControlador(IVisao visao, Object objetoNegocio, INavegadorFacade navegador) {
        this(visao, objetoNegocio);
        this.navegador = navegador;
        this.navegador.setControlador(this);
        countBfcBC = CountBfcBC.getInstance();
        // The beneficiary parts are built before the navigator moves, so they already exist if
        // navigation reaches this controller.
        mvcBeneficiario();
        // An empty fund table opens straight in insert mode; otherwise the navigator starts on an
        // existing fund.
        if (navegador.getBusiness().getTotal() == 0) {
            navegador.mover(EBotaoNavegacao.INCLUIR);
        } else {
            this.navegador.iniciar();
        }
        beneficiarioControlador.iniciar(EViewOption.FUNDO_CLUBE);
    }

    /**
     * Monta o painel de beneficiários, anexado à visão do fundo, com seu navegador e controlador.
     */
    private void mvcBeneficiario() {
        beneficiarioVisao = new ManterBeneficiarioPainel(EViewOption.FUNDO_CLUBE_BENEFICIARIOS);
        fcVisao.anexarBeneficiario(beneficiarioVisao.getObjeto());
        beneficiarioVisao.abrir();
        beneficiarioBC = new BeneficiarioFundoClubeBC();
        navegadorBeneficiario = new NavegadorBeneficiarioFacade(beneficiarioBC, (INavegadorVisao) beneficiarioVisao,
                new BeneficiarioFundoClubeManterValidador(true));
        beneficiarioControlador = new ManterBeneficiarioControlador(beneficiarioVisao, null, navegadorBeneficiario,
                EViewOption.FUNDO_CLUBE);
    }

    /**
     * Faz o tratamento de uma navegação ocorrida sobre o navegador.
     * 
     * @param botao
     *            botão utilizado na navegação
     */
    @Override
    public void navegacaoTratador(EBotaoNavegacao botao) {
        // Undo and delete move at once. Every other button first validates the whole current fund
        // and does not move if it has errors.
        if (botao != EBotaoNavegacao.DESFAZER && botao != EBotaoNavegacao.EXCLUIR) {
            navegador.validar(EAtributo.DESCONHECIDO);
            if (navegador.getValidador().temErros()) {
                getVisao().exibirErro(navegador.getValidador().primeiroErro());
            } else {
                if (botao == EBotaoNavegacao.INCLUIR) {
                    // Before moving to a new fund, the beneficiary panel is disabled and its
                    // tables are refreshed; carregarBeneficiarios enables it again once a fund
                    // with a nonzero id is loaded.
                    beneficiarioControlador.habilitar(false);
                    beneficiarioControlador.atualizaVisaoTabelas(true);
                }
                navegador.mover(botao);
            }
        } else {
            navegador.mover(botao);
        }
    }

    /**
     * Valida o objeto em edição considerando um atributo específico.
     * 
     * @param atributo
     *            atributo específico
     */
    @Override
    public void validar(EAtributo atributo) {
        navegador.validar(atributo);
        if (navegador.getValidador().temErros()) {
            getVisao().exibirErro(navegador.getValidador().primeiroErro());
        } else {
            // Captures the link before saving. If it was null and saving set it, this was the
            // first save of a new fund, so focus jumps to the beneficiary panel.
            Object fcAntes = beneficiarioBC.getFontePagadora();
            navegador.salvarEntidade();

            if (fcAntes == null && beneficiarioBC.getFontePagadora() != null) {
                beneficiarioVisao.setDefaultFoco();
            }
            beneficiarioBC.setFontePagadora(navegador.getEntidade());
        }
    }

    /**
     * Carrega os beneficiários do fundo de investimento.
     * 
     * @param fundoClube
     *            fundo de investimento
     */
    @Override
    public void carregarBeneficiarios(FundoClube fundoClube) {
        // A fclId of 0 marks a fund not saved yet, so the panel stays disabled and no beneficiary
        // count is loaded.
        if (fundoClube.getFclId() != 0) {
            beneficiarioControlador.habilitar(true);
            beneficiarioBC.setFontePagadora(fundoClube);
            beneficiarioBC.setTotal(countBfcBC.totalBeneficiarios(fundoClube.getFclId()));
            beneficiarioControlador.iniciar(EViewOption.FUNDO_CLUBE);
        } else {
            beneficiarioControlador.habilitar(false);
        }
    }

    /**
     * Define o foco do diálogo.
     */
    @Override
    public void setFocoBeneficiario() {
        if (beneficiarioBC.getFontePagadora() != null) {
            beneficiarioVisao.setDefaultFoco();
        } else {
            fcVisao.setDefaultFoco();
        }
    }

    /**
     * Obtém o diálogo de manutenção de beneficiários do fundo de investimento.
     * 
     * @return diálogo de beneficiários
     */
    @Override
    public IManterBeneficiarioVisao getBeneficiarioVisao() {
        return beneficiarioVisao;
    }

    /**
     * Verifica se é possível fechar a visão.
     * 
     * @return se pode ou não fechar a visão
     */
    @Override
    public boolean podeFecharVisao() {

        FundoClube fundo = (FundoClube) navegador.getEntidade();
        // && binds tighter than ||, so closing needs no validation in two cases: there is no fund
        // and every field is blank, or an unsaved fund (id 0) has blank fields. For example, an
        // id-0 fund with any field filled fails camposEmBranco and goes on to validation.
        if (fundo == null && todosCamposEmBranco() || (fundo != null && fundo.getFclId() == 0 && camposEmBranco())) {
            return true;
        }
        // When there are no errors, validar also saves the fund, so a successful check here
        // persists the edit.
        validar(EAtributo.DESCONHECIDO);

        boolean valido = !navegador.getValidador().temErros();
        if (valido) {
            valido = beneficiarioControlador.podeFecharVisao();
        }
        return valido;
    }

    private boolean camposEmBranco() {
        return navegador.camposEmBranco();
    }

    private boolean todosCamposEmBranco() {
        return navegador.todosCamposEmBranco();
    }

    /**
     * Posiciona o fundo de investimento.
     * 
     * @param onde
     *            navegação feita
     */
    @Override
    public void posicionar(IOndePosicionar onde) {
        navegador.posicionar(onde);
        beneficiarioControlador.posicionar(onde);
    }

    /**
     * Pesquisa um fundo de investimento.
     */
    @Override
    public void pesquisarFundoClube() {
        // The search opens only if the current fund can be left, and that same check validates and
        // saves it.
        if (podeFecharVisao()) {
            EViewOption viewAtual = EViewOption.FUNDO_CLUBE;
            IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao = new PesquisarFundoClubeDialog(true, viewAtual);
            new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null, viewAtual) {

                @Override
                public void posicionar(IOndePosicionar onde) {
                    // The anonymous subclass sends the chosen search result to the fund navigator
                    // only, not to the beneficiary controller.
                    ManterFundoClubeControlador.this.navegador.posicionar(onde);
                }
            };
        }
    }

    @Override
    public void iniciar() {
        // Acts only on an empty table, resetting counter and total to 0 before entering insert
        // mode; when funds exist it does nothing.
        if (navegador.getBusiness().getTotal() == 0) {
            navegador.setContador(0);
            navegador.setTotal(0);
            navegador.mover(EBotaoNavegacao.INCLUIR);
        }
    }
}
