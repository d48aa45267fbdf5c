/*
 * Coordinates the main screen of an open declaration. The constructor reads the open declarant
 * from DirfsBC and prepares the database and the business factory. It then builds a view,
 * navigator facade and controller for each section the declarant's flags enable, and registers
 * every view with the main panel. From then on, mudarVisao routes each tree or menu choice to the
 * right page and records in controladorAtivo and visaoAtiva which controller and title holder are
 * current. Leaving a view, saving, transmitting and starting the pendency check all first ask
 * controladorAtivo.podeFecharVisao(), while posicionar, atualizarTreeView and fecharDirf jump to a
 * record or node or tear the screen down.
 */
package serpro.dirf.pgd.controller;

import java.awt.EventQueue;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.IBeneficiarioBC;
import serpro.dirf.pgd.business.IRendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.IRendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.gravardeclaracao.GravarDeclaracaoParaEntregaRFB;
import serpro.dirf.pgd.business.imunesisentos.IRendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.transmitir.TransmitirDeclaracaoParaRFB;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.components.viewoptions.IViewOptionsController;
import serpro.dirf.pgd.components.viewoptions.ViewOptionsPanel;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.controller.beneficiario.IManterBeneficiarioControlador;
import serpro.dirf.pgd.controller.beneficiario.ManterBeneficiarioControlador;
import serpro.dirf.pgd.controller.comprovante.IManterComprovanteControlador;
import serpro.dirf.pgd.controller.comprovante.ManterComprovanteControlador;
import serpro.dirf.pgd.controller.fundoclube.IManterFundoClubeControlador;
import serpro.dirf.pgd.controller.fundoclube.ManterFundoClubeControlador;
import serpro.dirf.pgd.controller.gravardeclaracao.GravarDeclaracaoControlador;
import serpro.dirf.pgd.controller.pendencia.IVerificarPendenciasControlador;
import serpro.dirf.pgd.controller.pendencia.VerificarPendenciasControlador;
import serpro.dirf.pgd.controller.planosaude.IManterPlanoSaudeControlador;
import serpro.dirf.pgd.controller.planosaude.ManterPlanoSaudeControlador;
import serpro.dirf.pgd.controller.processo.IManterProcessoControlador;
import serpro.dirf.pgd.controller.processo.ManterProcessoControlador;
import serpro.dirf.pgd.controller.rendimentosimunesisentos.IManterRendimentosImunesIsentosControlador;
import serpro.dirf.pgd.controller.rendimentosimunesisentos.ManterRendimentosImunesIsentosControlador;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.IManterRendimentosPagosResidentesExteriorControlador;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.ManterRendimentosPagosResidentesExteriorControlador;
import serpro.dirf.pgd.controller.rendimentosrecebidosacumuladamente.IManterRendimentosRecebidosAcumuladamenteControlador;
import serpro.dirf.pgd.controller.rendimentosrecebidosacumuladamente.ManterRendimentosRecebidosAcumuladamenteControlador;
import serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador;
import serpro.dirf.pgd.controller.scp.ManterSociedadeContaParticipacaoControlador;
import serpro.dirf.pgd.controller.transmitir.TransmitirDeclaracaoControlador;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorBeneficiarioFacade;
import serpro.dirf.pgd.facade.NavegadorComprovanteFacade;
import serpro.dirf.pgd.facade.NavegadorFundoClubeFacade;
import serpro.dirf.pgd.facade.NavegadorPlanoSaudeFacade;
import serpro.dirf.pgd.facade.NavegadorProcessoFacade;
import serpro.dirf.pgd.facade.NavegadorRendimentosImunesIsentosFacade;
import serpro.dirf.pgd.facade.NavegadorRendimentosRecebidosAcumuladamenteFacade;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.persistence.CountFonteDAO;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.beneficiario.BeneficiarioDeclaranteManterValidador;
import serpro.dirf.pgd.validation.comprovante.ComprovanteManterValidador;
import serpro.dirf.pgd.validation.fundoclube.FundoClubeManterValidador;
import serpro.dirf.pgd.validation.planosaude.PlanoSaudeManterValidador;
import serpro.dirf.pgd.validation.processo.ProcessoManterValidador;
import serpro.dirf.pgd.validation.rendimentosimunesisentos.RendimentosImunesIsentosManterValidador;
import serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente.RendimentosRecebidosAcumuladamenteDeclaranteManterValidador;
import serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente.RendimentosRecebidosAcumuladamenteProcessoManterValidador;
import serpro.dirf.pgd.view.IManterBeneficiarioVisao;
import serpro.dirf.pgd.view.IManterDirfVisao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterBeneficiarioPainel;
import serpro.dirf.pgd.view.ManterDirfPanel;
import serpro.dirf.pgd.view.ViewOptionAtiva;
import serpro.dirf.pgd.view.comprovante.IManterComprovanteVisao;
import serpro.dirf.pgd.view.comprovante.ManterComprovantePainel;
import serpro.dirf.pgd.view.declarante.DeclarantePfPanel;
import serpro.dirf.pgd.view.declarante.DeclarantePjPanel;
import serpro.dirf.pgd.view.declarante.IDeclarantePfVisao;
import serpro.dirf.pgd.view.declarante.IDeclarantePjVisao;
import serpro.dirf.pgd.view.fundoclube.IManterFundoClubeVisao;
import serpro.dirf.pgd.view.fundoclube.ManterFundoClubePainel;
import serpro.dirf.pgd.view.gravardeclaracao.GravarDeclaracaoDialog;
import serpro.dirf.pgd.view.pendencia.VerificarPendenciasFrame;
import serpro.dirf.pgd.view.pendencia.VerificarPendenciasPanel;
import serpro.dirf.pgd.view.pesquisa.PesquisarPanel;
import serpro.dirf.pgd.view.planosaude.IManterPlanoSaudeVisao;
import serpro.dirf.pgd.view.planosaude.ManterPlanoSaudePainel;
import serpro.dirf.pgd.view.processo.IManterProcessoVisao;
import serpro.dirf.pgd.view.processo.ManterProcessoPainel;
import serpro.dirf.pgd.view.rendimentosimunesisentos.IManterRendimentosImunesIsentosVisao;
import serpro.dirf.pgd.view.rendimentosimunesisentos.ManterRendimentosImunesIsentosPainel;
import serpro.dirf.pgd.view.rendimentospagosresidentesexterior.IManterRendimentosPagosResidentesExteriorVisao;
import serpro.dirf.pgd.view.rendimentospagosresidentesexterior.ManterRendimentosPagosResidentesExteriorPainel;
import serpro.dirf.pgd.view.rendimentosrecebidosacumuladamente.IManterRendimentosRecebidosAcumuladamenteVisao;
import serpro.dirf.pgd.view.rendimentosrecebidosacumuladamente.ManterRendimentosRecebidosAcumuladamentePainel;
import serpro.dirf.pgd.view.scp.IManterSociedadeContaParticipacaoVisao;
import serpro.dirf.pgd.view.scp.ManterSociedadeContaParticipacaoPainel;
import serpro.dirf.pgd.view.transmissao.AssistenteTransmissaoVisao;
import serpro.dirf.pgd.view.transmissao.IAssistenteTransmissaoVisao;

/**
 * Serves both as the declaration controller and as the side tree's callback, so a tree click
 * arrives in optionSelectionHandler, is remapped there when needed and then reaches mudarVisao.
 */
public class ManterDirfControlador extends Controlador implements IManterDirfControlador, IViewOptionsController {

    private static Logger LOG = LogManager.getLogger(ManterDirfControlador.class);
    private IManterDirfVisao manterDirfVisao;
    /**
     * Controller that currently owns the screen. It is set to the declarant controller in the
     * constructor and replaced by mudarVisao. mudarVisao, iniciarVerificacaoPendencias, saving and
     * transmitting all call it without a null check before they act.
     */
    private IControlador controladorAtivo;
    /**
     * Receives the title text after each navigation. mudarVisao resets it to the main view before
     * choosing a case, so cases that set no holder, and refused switches, put the title on the
     * main panel.
     */
    private ITitulador visaoAtiva;
    /**
     * Open declaration captured once in the constructor. Its indicator flags decide which optional
     * sections are built, and recarregarTodasEntidades reads the same flags again to decide which
     * sections to reload.
     */
    private Dirfs declarante; // entidade

    private IDeclarantePjVisao declarantePjVisao;
    private IDeclarantePfVisao declarantePfVisao;
    private IDeclaranteControlador declaranteControlador;

    private IManterBeneficiarioControlador beneficiarioDeclaranteControlador;
    private IManterBeneficiarioVisao beneficiarioVisao;

    private IManterFundoClubeControlador fundoClubeControlador;
    private IManterFundoClubeVisao fundoClubeVisao;

    private IManterProcessoControlador processoControlador;
    private IManterProcessoVisao processoVisao;

    private VerificarPendenciasFrame vpFrame;
    private IVerificarPendenciasControlador vpControlador;

    private IManterRendimentosRecebidosAcumuladamenteControlador rraDeclaranteControlador;
    private IManterRendimentosRecebidosAcumuladamenteVisao rraDeclaranteVisao;
    private IManterRendimentosRecebidosAcumuladamenteControlador rraProcessoControlador;
    private IManterRendimentosRecebidosAcumuladamenteVisao rraProcessoVisao;

    private IManterRendimentosPagosResidentesExteriorControlador rendimentosPagosResidentesControlador;
    private IManterRendimentosPagosResidentesExteriorVisao rendimentosPagosResidentesVisao;

    private IManterComprovanteControlador comprovanteControlador;
    private IManterComprovanteVisao comprovanteVisao;

    private IManterSociedadeContaParticipacaoVisao scpVisao;
    private IManterSociedadeContaParticipacaoControlador scpControlador;

    private IManterPlanoSaudeVisao planoSaudeVisao;
    private IManterPlanoSaudeControlador planoSaudeControlador;

    /**
     * True only while the constructor runs, so any mudarVisao reached during setup skips the
     * can-close question on controladorAtivo.
     */
    private boolean abrindoDirf;

    /**
     * These navigators are kept as fields, unlike the local ones of the other sections, so that
     * getBeneficiarioDoUltimoNavegador can read the record each of them currently shows.
     */
    private INavegadorFacade<IBeneficiario> navegador;
    private INavegadorFacade<IRendimentosRecebidosAcumuladamente> navegadorRraDeclarante;
    private INavegadorFacade<IBeneficiario> navegadorProcessoBeneficiario;
    private INavegadorFacade<IRendimentosRecebidosAcumuladamente> navegadorRraProcesso;

    /**
     * Last browsable section visited: declarant beneficiaries, declarant RRA, process
     * beneficiaries or process RRA. It stays null until one of those cases runs in mudarVisao, and
     * the comprovante page uses it to open on the same person.
     */
    private EViewOption ultimaView;

    // rii
    private IManterRendimentosImunesIsentosControlador riiControlador;
    private IManterRendimentosImunesIsentosVisao riiVisao;
    private INavegadorFacade<IRendimentosImunesIsentos> navegadorRii;

    /**
     * Set only by the two-argument constructor. getInstancia returns null before any declaration
     * screen is built, and afterwards the most recently built controller.
     */
    private static ManterDirfControlador instancia = null;
    public static ManterDirfControlador getInstancia() {
        return instancia;
    }

    /**
     * Builds a bare controller: no view is attached and none of the section fields are initialized
     * on this path.
     */
    public ManterDirfControlador() {
        super();
    }

    /**
     * Builds the whole declaration screen in a fixed order: open declaration, database
     * preparation, declarant section, the always-present sections, the flag-driven sections,
     * comprovante, and finally the tree.
     */
    public ManterDirfControlador(IVisao visao, Object objetoNegocio) {
        super(visao, objetoNegocio);

        abrindoDirf = true;
        visao.setControlador(this);
        // Published before the remaining setup, so getInstancia already returns this controller
        // while the later steps run.
        instancia = this;

        this.manterDirfVisao = (IManterDirfVisao) visao;
        DirfsBC.setDirfAberta(null);

        // The declaration is read back from DirfsBC and dereferenced at once by the log call, so
        // getDirfAberta must yield a declaration at this point.
        this.declarante = DirfsBC.getDirfAberta();

        LOG.info("--- Dirf aberta --- " + declarante.getNiAnoCalendario());

        // Triggers and the schema update run before the business factory is initialized and before
        // any section below counts its records.
        DirfsBC.habilitarTriggersAlimentandoEPrevidencia();
        DirfsBC.atualizarEstruturaBanco();

        SingletonBCFactory.init();

        // A PJ declarant type selects the legal-entity panel, and any other value selects the
        // individual panel. Both paths fill declaranteControlador, which the next step needs.
        if (declarante.getInPfPj().equals(ETipoNi.PJ.getTipoNi())) {
            mvcDeclarantePJ();
        } else {
            mvcDeclarantePF();
        }

        // The declarant controller becomes the first active controller so the first navigation
        // after setup has something to ask. The main view holds the title until a section takes
        // over.
        this.controladorAtivo = (IControlador) declaranteControlador;
        this.visaoAtiva = (ITitulador) manterDirfVisao;

        // Declarant beneficiaries and declarant RRA are built for every declaration, with no flag
        // check. recarregarTodasEntidades relies on beneficiarioVisao existing.
        mvcBeneficiarioDeclarante();

        mvcRraDeclarante();

        // Each optional section follows one pattern: its flag both shows or hides the tree entry
        // and decides whether its MVC is built, so a hidden section leaves its fields null. The
        // health plan and fund/club flags are read as shorts, and the later ones as characters.
        if (ETipoShort.shortToBoolean(declarante.getInPlanosaude())) {
            ManterDirfPanel.getViewOptions().exibir(true, EViewOption.PLANO_SAUDE);
            mvcPlanoSaude();
        } else {
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE);
        }

        if (ETipoShort.shortToBoolean(declarante.getInAdmFc())) {
            ManterDirfPanel.getViewOptions().exibir(true, EViewOption.FUNDO_CLUBE);
            mvcFundoClube();
        } else {
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.FUNDO_CLUBE);
        }

        // The lawyer flag builds two sections under one tree entry: the process and the process
        // RRA.
        if (ETipoShort.shortToBoolean(declarante.getInAdvogado())) {
            ManterDirfPanel.getViewOptions().exibir(true, EViewOption.PROCESSO);
            mvcProcesso();
            mvcRraProcesso();
        } else {
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PROCESSO);
        }

        if (ETipoCharacter.characterToBoolean(declarante.getInRemessa())) {
            ManterDirfPanel.getViewOptions().exibir(true, EViewOption.RENDIMENTOS_PAGOS_RESIDENTES);
            mvcRendimentosPagosResidentes();
        } else {
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.RENDIMENTOS_PAGOS_RESIDENTES);
        }

        if (ETipoCharacter.characterToBoolean(declarante.getInOstensivo())) {
            ManterDirfPanel.getViewOptions().exibir(true, EViewOption.SCP);
            mvcSCP();
        } else {
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.SCP);
        }

        // mostrar rii
        if (isImuneIsento()) {
            // Shown when isImuneIsento holds. This also covers federal public bodies and
            // companies, whatever their immune/exempt flag says.
            ManterDirfPanel.getViewOptions().exibir(true, EViewOption.DECLARANTE_RII);
            mvcImunesIsentos();
        } else {
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.DECLARANTE_RII);
        }

        // The comprovante section is always shown and built, whatever the flags say.
        ManterDirfPanel.getViewOptions().exibir(true, EViewOption.COMPROVANTE);
        mvcComprovante();

        // The tree starts only after every view is registered. Its selection controller defers to
        // the active controller, so a tree click is refused while the current form cannot be left.
        // When no controller is active, the base rule applies.
        UtilsTree.iniciar();
        UtilsTree.setSelecaoArvoreControlador(new SelecaoArvoreControlador() {

            @Override
            public boolean podeFecharVisao() {
                if (controladorAtivo != null) {
                    return controladorAtivo.podeFecharVisao();
                }
                return super.podeFecharVisao();
            }

        });

        // Setup is finished: from here on, mudarVisao asks the active controller before leaving a
        // view.
        abrindoDirf = false;
    }

    /**
     * For example, a declarant whose immune/exempt flag is off but whose nature code equals the
     * federal public company code still returns true. The nature code must not be null, because
     * equals is called on it.
     */
    private boolean isImuneIsento() {
        return (ETipoCharacter.characterToBoolean(declarante.getInImunIsen())
                || (declarante.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()))
                || (declarante.getInNaturezadeclarante().equals(ETipoNatureza.EMPRESA_PUBLICA_FEDERAL.getCodigo())));
    }

    /**
     * Instance wrapper around the static panel accessor, so code holding this controller, and the
     * methods below, reach the side tree through it.
     */
    public ViewOptionsPanel getViewOptions() {
        return ManterDirfPanel.getViewOptions();
    }

    /**
     * Both declarant builders register their panel under DECLARANTE_INFORMACOES and pass the open
     * declaration as business object. They differ only in the panel type.
     */
    private void mvcDeclarantePJ() {
        declarantePjVisao = new DeclarantePjPanel();
        manterDirfVisao.adicionarVisao((IVisao) declarantePjVisao, EViewOption.DECLARANTE_INFORMACOES);
        declaranteControlador = new DeclaranteControlador((IVisao) declarantePjVisao, declarante);
    }

    private void mvcDeclarantePF() {
        declarantePfVisao = new DeclarantePfPanel();
        manterDirfVisao.adicionarVisao((IVisao) declarantePfVisao, EViewOption.DECLARANTE_INFORMACOES);
        declaranteControlador = new DeclaranteControlador((IVisao) declarantePfVisao, declarante);
    }

    /**
     * Builds the declarant beneficiary section. The business object is bound to the open
     * declaration as paying source, the facade joins it with the panel and a validator, and the
     * controller starts on DECLARANTE_BENEFICIARIOS. The navigator lands in the navegador field
     * read by getBeneficiarioDoUltimoNavegador, and fecharDirf calls this method again.
     */
    private void mvcBeneficiarioDeclarante() {
        beneficiarioVisao = new ManterBeneficiarioPainel(EViewOption.DECLARANTE_BENEFICIARIOS);
        manterDirfVisao.adicionarVisao(beneficiarioVisao, EViewOption.DECLARANTE_BENEFICIARIOS);

        IBeneficiarioBC bc = new BeneficiarioDeclaranteBC();
        bc.setFontePagadora(DirfsBC.getDirfAberta());

        this.navegador = new NavegadorBeneficiarioFacade((ICrud) bc, (INavegadorVisao) beneficiarioVisao,
                new BeneficiarioDeclaranteManterValidador(true));

        beneficiarioDeclaranteControlador = new ManterBeneficiarioControlador(beneficiarioVisao, null, navegador, EViewOption.DECLARANTE);
        beneficiarioDeclaranteControlador.iniciar(EViewOption.DECLARANTE_BENEFICIARIOS);
    }

    /**
     * Health plan section. The record count for the PLANO_SAUDE payer type is set as the business
     * total before the facade uses it. The two reimbursement panels come from the health plan
     * controller, so they can only be registered after that controller exists.
     */
    private void mvcPlanoSaude() {
        planoSaudeVisao = new ManterPlanoSaudePainel();
        manterDirfVisao.adicionarVisao(planoSaudeVisao, EViewOption.PLANO_SAUDE.getDefault());
        OperadoraBC bc = new OperadoraBC();
        bc.setTotal(new CountFonteDAO().countFontePagadora(ETipoFontePagadora.PLANO_SAUDE));
        INavegadorFacade<Operadora> navegador = new NavegadorPlanoSaudeFacade(bc, (INavegadorVisao) planoSaudeVisao,
                new PlanoSaudeManterValidador(true));
        planoSaudeControlador = new ManterPlanoSaudeControlador(planoSaudeVisao, null, navegador);
        manterDirfVisao.adicionarVisao(planoSaudeControlador.getReembolsoTitularVisao(),
                EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
        manterDirfVisao.adicionarVisao(planoSaudeControlador.getReembolsoDependenteVisao(),
                EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
    }

    private void mvcFundoClube() {
        fundoClubeVisao = new ManterFundoClubePainel();
        manterDirfVisao.adicionarVisao(fundoClubeVisao, EViewOption.FUNDO_CLUBE.getDefault());
        // Unlike the other sections, this one takes a shared FundoClubeBC instance, so its total
        // is overwritten each time a declaration screen is built.
        FundoClubeBC bc = FundoClubeBC.getInstance();
        bc.setTotal(new CountFonteDAO().countFontePagadora(ETipoFontePagadora.FUNDO_CLUBE));
        INavegadorFacade<FundoClube> navegador = new NavegadorFundoClubeFacade(bc, (INavegadorVisao) fundoClubeVisao,
                new FundoClubeManterValidador(true));
        fundoClubeControlador = new ManterFundoClubeControlador(fundoClubeVisao, null, navegador);
    }

    private void mvcProcesso() {
        // O processo é uma opção dentro da dirf
        processoVisao = new ManterProcessoPainel();
        manterDirfVisao.adicionarVisao(processoVisao, EViewOption.PROCESSO.getDefault());
        ProcessoBC bc = new ProcessoBC();
        bc.setTotal(new CountFonteDAO().countFontePagadora(ETipoFontePagadora.PROCESSO));
        INavegadorFacade<Processo> navegadorProcesso = new NavegadorProcessoFacade(bc, (INavegadorVisao) processoVisao,
                new ProcessoManterValidador(true));

        // The process controller creates the process beneficiary navigator. Keeping a reference
        // lets getBeneficiarioDoUltimoNavegador read the current process beneficiary.
        processoControlador = new ManterProcessoControlador(processoVisao, null, navegadorProcesso);
        navegadorProcessoBeneficiario = processoControlador.getNavegadorBeneficiario();
    }

    /**
     * Declarant RRA section. Its total counts records of the RRA_DECLARANTE payer type, and the
     * controller is started right away on DECLARANTE_RRA.
     */
    private void mvcRraDeclarante() {
        rraDeclaranteVisao = new ManterRendimentosRecebidosAcumuladamentePainel(EViewOption.DECLARANTE_RRA,
                "Beneficiário do declarante -  Rendimentos recebidos acumuladamente");
        manterDirfVisao.adicionarVisao(rraDeclaranteVisao, EViewOption.DECLARANTE_RRA);
        IRendimentosRecebidosAcumuladamenteDeclaranteBC bc = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
        bc.setTotal(new CountFonteDAO().countFontePagadora(ETipoFontePagadora.RRA_DECLARANTE));
        navegadorRraDeclarante = new NavegadorRendimentosRecebidosAcumuladamenteFacade(bc,
                (INavegadorVisao) rraDeclaranteVisao, new RendimentosRecebidosAcumuladamenteDeclaranteManterValidador(true));
        rraDeclaranteControlador = new ManterRendimentosRecebidosAcumuladamenteControlador(rraDeclaranteVisao, null,
                navegadorRraDeclarante, EViewOption.DECLARANTE_RRA);
        rraDeclaranteControlador.iniciar();
    }

    /**
     * Same wiring as the declarant RRA, but with the process business object, validator, count and
     * PROCESSO_RRA option, so the two RRA sections keep separate navigators and totals.
     */
    private void mvcRraProcesso() {
        rraProcessoVisao = new ManterRendimentosRecebidosAcumuladamentePainel(EViewOption.PROCESSO_RRA,
                "Justiça -  Rendimentos recebidos acumuladamente");
        manterDirfVisao.adicionarVisao(rraProcessoVisao, EViewOption.PROCESSO_RRA);
        IRendimentosRecebidosAcumuladamenteProcessoBC bc = new RendimentosRecebidosAcumuladamenteProcessoBC();
        bc.setTotal(new CountFonteDAO().countFontePagadora(ETipoFontePagadora.RRA_PROCESSO));
        navegadorRraProcesso = new NavegadorRendimentosRecebidosAcumuladamenteFacade(bc,
                (INavegadorVisao) rraProcessoVisao, new RendimentosRecebidosAcumuladamenteProcessoManterValidador(true));
        rraProcessoControlador = new ManterRendimentosRecebidosAcumuladamenteControlador(rraProcessoVisao, null,
                navegadorRraProcesso, EViewOption.PROCESSO_RRA);
        rraProcessoControlador.iniciar();
    }

    /**
     * The residents-abroad and SCP sections get only a panel and a controller built from it, with
     * no facade or total set here.
     */
    private void mvcRendimentosPagosResidentes() {
        rendimentosPagosResidentesVisao = new ManterRendimentosPagosResidentesExteriorPainel();
        manterDirfVisao.adicionarVisao(rendimentosPagosResidentesVisao, EViewOption.RENDIMENTOS_PAGOS_RESIDENTES);
        rendimentosPagosResidentesControlador = new ManterRendimentosPagosResidentesExteriorControlador(
                rendimentosPagosResidentesVisao);
    }

    private void mvcSCP() {
        scpVisao = new ManterSociedadeContaParticipacaoPainel();
        manterDirfVisao.adicionarVisao(scpVisao, EViewOption.SCP);
        scpControlador = new ManterSociedadeContaParticipacaoControlador(scpVisao);
    }

    /**
     * The comprovante total is computed by the business object itself rather than counted by payer
     * type. The same object is passed to the facade twice, as CRUD source and as the last
     * argument.
     */
    private void mvcComprovante() {
        comprovanteVisao = new ManterComprovantePainel();
        manterDirfVisao.adicionarVisao(comprovanteVisao, EViewOption.COMPROVANTE_RENDIMENTOS);
        ComprovanteBC bc = new ComprovanteBC();
        bc.calcularTotal();
        INavegadorFacade<Comprovante> navegador = new NavegadorComprovanteFacade(bc,
                (INavegadorVisao) comprovanteVisao, new ComprovanteManterValidador(true), bc);
        comprovanteControlador = new ManterComprovanteControlador(comprovanteVisao, navegador);
    }

    /**
     * Immune/exempt section for the declarant. Its total is counted for the RII payer type, and
     * the controller starts on DECLARANTE_RII.
     */
    private void mvcImunesIsentos() {
        riiVisao = new ManterRendimentosImunesIsentosPainel(EViewOption.DECLARANTE_RII,
                "Beneficiário do declarante - Rendimentos pagos às entidades imunes/isentas - IN 1.234/2012");

        manterDirfVisao.adicionarVisao(riiVisao, EViewOption.DECLARANTE_RII);
        IRendimentosImunesIsentosBC bc = new RendimentosImunesIsentosBC();
        bc.setTotal(new CountFonteDAO().countFontePagadora(ETipoFontePagadora.RII));
        navegadorRii = new NavegadorRendimentosImunesIsentosFacade(bc, (INavegadorVisao) riiVisao,
                new RendimentosImunesIsentosManterValidador(true));

        riiControlador = new ManterRendimentosImunesIsentosControlador(riiVisao, null, navegadorRii,
                EViewOption.DECLARANTE_RII);
        riiControlador.iniciar();
    }

    /**
     * Switches the screen to the requested option. Unless the switch is programmatic, the active
     * controller must first allow leaving. The matching case then shows the section's page in the
     * main view and passes the exact option to the inner panel. It also records the new active
     * controller and title holder. Title and tree sync at the end happen even when the switch is
     * refused.
     */
    @Override
    public void mudarVisao(EViewOption visao) {
        // Marks the tree as driven by code while the switch runs. The flag is cleared again just
        // before sincronizarSelecao at the end.
        UtilsTree.setSelecionandoVisao(true);
        // Reset first, so cases that set no title holder leave the title on the main view, and a
        // refused switch titles the main view too.
        this.visaoAtiva = (ITitulador) manterDirfVisao;
        // Só faz o controle quando muda a visão
        boolean podeFechar = true;
        // Jumps made by the pendency list or by the search, and calls during construction, skip
        // the question. Otherwise the active controller decides, and false leaves the current page
        // in place.
        if (!VerificarPendenciasPanel.isExecutandoPosicionar && !abrindoDirf
                && !PesquisarPanel.isExecutandoPosicionarPesquisa) {
            podeFechar = controladorAtivo.podeFecharVisao();
        }
        if (podeFechar) {
            try {
                // Sub-options of a section map to that section's page in the main view. The exact
                // option goes on to the inner panel, which picks its tab or table.
                switch (visao) {
                    case DECLARANTE_INFORMACOES:
                        // Declarant information is the only case that guards manterDirfVisao
                        // against null.
                        if (manterDirfVisao != null) {
                            manterDirfVisao.mudarVisao(visao);
                        }
                        this.controladorAtivo = (IControlador) declaranteControlador;
                        this.controladorAtivo.getVisao().setDefaultFoco();
                        break;

                    case DECLARANTE_BENEFICIARIOS:
                        this.ultimaView = EViewOption.DECLARANTE_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(visao);
                        beneficiarioVisao.mudarVisao(visao);
                        this.controladorAtivo = (IControlador) beneficiarioDeclaranteControlador;
                        this.controladorAtivo.getVisao().setDefaultFoco();
                        break;

                    // Beneficiary detail tabs keep DECLARANTE_BENEFICIARIOS as the main page and
                    // as ultimaView. Unlike the list case above, they do not move focus to a
                    // default field.
                    case DECLARANTE_BENEFICIARIOS_RENDIMENTOS:
                    case DECLARANTE_BENEFICIARIOS_COMPENSACAO:
                    case DECLARANTE_BENEFICIARIOS_TRIBUTACAO:
                    case DECLARANTE_BENEFICIARIOS_ISENTOS:
                    case DECLARANTE_BENEFICIARIOS_MOLESTIA:
                        this.ultimaView = EViewOption.DECLARANTE_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(EViewOption.DECLARANTE_BENEFICIARIOS);
                        beneficiarioVisao.mudarVisao(visao);
                        this.controladorAtivo = (IControlador) beneficiarioDeclaranteControlador;
                        this.visaoAtiva = (ITitulador) manterDirfVisao;
                        break;

                    // Pension-plan tabs make the beneficiary's private pension sub-controller
                    // active, so the next can-close check asks that sub-form rather than the
                    // beneficiary form. Focus moves to its table panel only when that panel
                    // exists.
                    case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV:
                    case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV:
                    case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
                    case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
                        this.ultimaView = EViewOption.DECLARANTE_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(EViewOption.DECLARANTE_BENEFICIARIOS);
                        beneficiarioVisao.mudarVisao(visao);

                        if (beneficiarioVisao.getTabelasPrevComplementarPanelNovo() != null) {
                            beneficiarioVisao.getTabelasPrevComplementarPanelNovo().setDefaultFoco();
                        }
                        this.controladorAtivo = beneficiarioDeclaranteControlador.getPrevComplementarControladorNovo();
                        break;

                    // Process pension-plan tabs change the page, refresh the process components
                    // and set the title holder. They leave controladorAtivo as it was, so the
                    // previous controller answers the next can-close check.
                    case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV:
                    case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV:
                    case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
                    case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
                        this.ultimaView = EViewOption.PROCESSO_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(EViewOption.PROCESSO_BENEFICIARIOS);
                        processoControlador.getBeneficiarioVisao().mudarVisao(visao);

                        processoControlador.refreshComponentes(visao);

                        if (processoControlador.getBeneficiarioVisao().getTabelasPrevComplementarPanelNovo() != null) {
                            processoControlador.getBeneficiarioVisao().getTabelasPrevComplementarPanelNovo()
                            .setDefaultFoco();
                        }
                        this.visaoAtiva = (ITitulador) processoVisao;
                        break;

                    // Alimony tabs follow the pension-plan pattern, with the beneficiary's alimony
                    // sub-controller becoming active.
                    case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM:
                    case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM:
                        this.ultimaView = EViewOption.DECLARANTE_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(EViewOption.DECLARANTE_BENEFICIARIOS);
                        beneficiarioVisao.mudarVisao(visao);

                        if (beneficiarioVisao.getTabelasPensAlimenPanelNovo() != null) {
                            beneficiarioVisao.getTabelasPensAlimenPanelNovo().setDefaultFoco();
                        }
                        this.controladorAtivo = beneficiarioDeclaranteControlador.getPensAlimControladorNovo();
                        break;

                    // Process alimony tabs, like process pension tabs, refresh components and
                    // focus but do not replace controladorAtivo.
                    case PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM:
                    case PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM:
                        this.ultimaView = EViewOption.PROCESSO_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(EViewOption.PROCESSO_BENEFICIARIOS);
                        processoControlador.getBeneficiarioVisao().mudarVisao(visao);

                        processoControlador.refreshComponentes(visao);

                        if (processoControlador.getBeneficiarioVisao().getTabelasPensAlimenPanelNovo() != null) {
                            processoControlador.getBeneficiarioVisao().getTabelasPensAlimenPanelNovo()
                            .setDefaultFoco();
                        }

                        this.visaoAtiva = (ITitulador) processoVisao;
                        break;

                    // The declarant RRA page sets both the controller and the title holder to the
                    // RRA section.
                    case DECLARANTE_RRA:
                        this.ultimaView = EViewOption.DECLARANTE_RRA;
                        manterDirfVisao.mudarVisao(EViewOption.DECLARANTE_RRA);
                        rraDeclaranteVisao.mudarVisao(visao);
                        this.controladorAtivo = (IControlador) rraDeclaranteControlador;
                        this.visaoAtiva = (ITitulador) rraDeclaranteVisao;
                        break;

                    // Alimony inside declarant RRA hands control to the RRA alimony
                    // sub-controller, while titles still go to the RRA panel.
                    case DECLARANTE_RRA_ALIM:
                        this.ultimaView = EViewOption.DECLARANTE_RRA;
                        manterDirfVisao.mudarVisao(EViewOption.DECLARANTE_RRA);
                        rraDeclaranteVisao.mudarVisao(visao);
                        if (rraDeclaranteVisao.getTabelasPensAlimenPanelNovo() != null) {
                            rraDeclaranteVisao.getTabelasPensAlimenPanelNovo().setDefaultFoco();
                        }
                        this.visaoAtiva = (ITitulador) rraDeclaranteVisao;
                        this.controladorAtivo = rraDeclaranteControlador.getPensAlimControladorNovo();
                        break;

                    // Fund/club beneficiary cases do not set ultimaView, so a later comprovante
                    // visit never positions on a fund/club beneficiary.
                    case FUNDO_CLUBE_BENEFICIARIOS:
                        manterDirfVisao.mudarVisao(EViewOption.FUNDO_CLUBE_BENEFICIARIOS);
                        fundoClubeControlador.getBeneficiarioVisao().mudarVisao(visao);
                        // Se estiver editando passa o foco para o panel
                        fundoClubeControlador.setFocoBeneficiario();
                        this.controladorAtivo = (IControlador) fundoClubeControlador;
                        this.visaoAtiva = (ITitulador) fundoClubeVisao;
                        break;
                    case FUNDO_CLUBE_BENEFICIARIOS_RENDIMENTOS:
                    case FUNDO_CLUBE_BENEFICIARIOS_COMPENSACAO:
                    case FUNDO_CLUBE_BENEFICIARIOS_TRIBUTACAO:
                    case FUNDO_CLUBE_BENEFICIARIOS_ISENTOS:
                    case FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA:
                        manterDirfVisao.mudarVisao(EViewOption.FUNDO_CLUBE_BENEFICIARIOS);
                        fundoClubeControlador.getBeneficiarioVisao().mudarVisao(visao);
                        this.controladorAtivo = (IControlador) fundoClubeControlador;
                        this.visaoAtiva = (ITitulador) fundoClubeVisao;
                        break;
                    // For process beneficiaries, refreshComponentes runs after the inner page
                    // changes and before focus is handed to the beneficiary panel.
                    case PROCESSO_BENEFICIARIOS:
                        this.ultimaView = EViewOption.PROCESSO_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(EViewOption.PROCESSO_BENEFICIARIOS);
                        processoControlador.getBeneficiarioVisao().mudarVisao(visao);
                        processoControlador.refreshComponentes(visao);
                        // Se estiver editando passa o foco para o panel
                        processoControlador.setFocoBeneficiario();
                        this.controladorAtivo = (IControlador) processoControlador;
                        this.visaoAtiva = (ITitulador) processoVisao;
                        break;
                    case PROCESSO_BENEFICIARIOS_RENDIMENTOS:
                    case PROCESSO_BENEFICIARIOS_COMPENSACAO:
                    case PROCESSO_BENEFICIARIOS_TRIBUTACAO:
                    case PROCESSO_BENEFICIARIOS_ISENTOS:
                    case PROCESSO_BENEFICIARIOS_MOLESTIA:
                        this.ultimaView = EViewOption.PROCESSO_BENEFICIARIOS;
                        manterDirfVisao.mudarVisao(EViewOption.PROCESSO_BENEFICIARIOS);
                        processoControlador.getBeneficiarioVisao().mudarVisao(visao);
                        processoControlador.refreshComponentes(visao);
                        processoControlador.setFocoBeneficiario();
                        this.controladorAtivo = (IControlador) processoControlador;
                        this.visaoAtiva = (ITitulador) processoVisao;
                        break;

                    // The process RRA page mirrors the declarant RRA page, with its own panel and
                    // controller.
                    case PROCESSO_RRA:
                        this.ultimaView = EViewOption.PROCESSO_RRA;
                        manterDirfVisao.mudarVisao(EViewOption.PROCESSO_RRA);
                        rraProcessoVisao.mudarVisao(visao);
                        this.controladorAtivo = (IControlador) rraProcessoControlador;
                        this.visaoAtiva = (ITitulador) rraProcessoVisao;
                        break;

                    case PROCESSO_RRA_ALIM:
                        this.ultimaView = EViewOption.PROCESSO_RRA;
                        manterDirfVisao.mudarVisao(EViewOption.PROCESSO_RRA);
                        rraProcessoVisao.mudarVisao(visao);
                        if (rraProcessoVisao.getTabelasPensAlimenPanelNovo() != null) {
                            rraProcessoVisao.getTabelasPensAlimenPanelNovo().setDefaultFoco();
                        }
                        this.visaoAtiva = (ITitulador) rraProcessoVisao;
                        this.controladorAtivo = rraProcessoControlador.getPensAlimControladorNovo();
                        break;

                    // Both residents-abroad options show the same page, and focus goes to the
                    // panel's default field.
                    case RENDIMENTOS_PAGOS_RESIDENTES:
                    case RENDIMENTOS_PAGOS_RESIDENTES_BENEFICIARIOS:
                        manterDirfVisao.mudarVisao(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES);
                        this.controladorAtivo = (IControlador) rendimentosPagosResidentesControlador;
                        this.visaoAtiva = (ITitulador) rendimentosPagosResidentesVisao;
                        this.controladorAtivo.getVisao().setDefaultFoco();
                        break;

                    // The comprovante navigator is reloaded and then positioned on the person last
                    // shown by a beneficiary or RRA navigator. For example, after browsing
                    // declarant beneficiaries while person P was displayed, choosing Comprovante
                    // positions on P. If no such section was visited, it stays where the reload
                    // left it.
                    case COMPROVANTE:
                    case COMPROVANTE_RENDIMENTOS:
                        manterDirfVisao.mudarVisao(EViewOption.COMPROVANTE_RENDIMENTOS);
                        comprovanteControlador.recarregarNavegador(); // Ao selecionar o comprovante no menu, ele recarrega o navegador.
                        Pessoa pessoa = getBeneficiarioDoUltimoNavegador();
                        if (pessoa != null) {
                            ((ManterComprovanteControlador) comprovanteControlador).posicionar(pessoa);
                        }
                        this.controladorAtivo = (IControlador) comprovanteControlador;
                        this.visaoAtiva = (ITitulador) comprovanteVisao;
                        break;

                    case SCP:
                    case SCP_INFORMACOES:
                        manterDirfVisao.mudarVisao(EViewOption.SCP);
                        this.controladorAtivo = (IControlador) scpControlador;
                        this.visaoAtiva = (ITitulador) scpVisao;
                        this.controladorAtivo.getVisao().setDefaultFoco();
                        this.controladorAtivo = (IControlador) scpControlador;
                        break;

                    // The health plan main and titular options go straight to the requested page.
                    // The reimbursement options below also move focus to their value fields and
                    // make their own controller active without changing the title holder.
                    case PLANO_SAUDE:
                    case PLANO_SAUDE_TITULAR:
                        manterDirfVisao.mudarVisao(visao);
                        this.controladorAtivo = (IControlador) planoSaudeControlador;
                        this.controladorAtivo.getVisao().setDefaultFoco();
                        this.visaoAtiva = (ITitulador) planoSaudeVisao;
                        break;

                    case PLANO_SAUDE_REEMBOLSO_TITULAR:
                        manterDirfVisao.mudarVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
                        planoSaudeControlador.getReembolsoTitularControlador().setValoresFoco();
                        this.controladorAtivo = (IControlador) planoSaudeControlador.getReembolsoTitularControlador();
                        break;

                    case PLANO_SAUDE_REEMBOLSO_DEPENDENTE:
                        manterDirfVisao.mudarVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
                        planoSaudeControlador.getReembolsoDependenteControlador().setValoresFoco();
                        this.controladorAtivo = (IControlador) planoSaudeControlador.getReembolsoDependenteControlador();
                        break;

                    // The immune/exempt value table is refreshed from the controller's current
                    // record each time this page is entered.
                    case DECLARANTE_RII:
                        manterDirfVisao.mudarVisao(EViewOption.DECLARANTE_RII);
                        this.controladorAtivo = (IControlador) riiControlador;
                        this.controladorAtivo.getVisao().setDefaultFoco();
                        riiControlador.atualizarTabelaValores(this.controladorAtivo.getVisao(),
                                (RendimentosImunesIsentos) riiControlador.getRii());
                        this.visaoAtiva = (ITitulador) riiVisao;
                        break;

                    // Options not listed change nothing here, but still get the title and tree
                    // sync below.
                    default:
                        break;

                }
            } catch (NullPointerException e) {
                // A section whose flag was off leaves its fields null, so choosing one of its
                // options ends here with a message rather than propagating. Any other failure is
                // only logged.
                Utils.exibirMensagem(Mensagens.EMensagem.MSG511_INT);
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
            // Scroll is reconfigured after every accepted switch, including one that failed inside
            // the switch.
            manterDirfVisao.configurarScroll();
        }
        // Uses the requested option's title even when the switch was refused.
        setTituloVisaoAtiva(visao.getTitulo());
        UtilsTree.setSelecionandoVisao(false);
        // Tree selection is resynchronized to the requested option after the selecting flag has
        // been cleared.
        UtilsTree.sincronizarSelecao(visao);
    }

    /**
     * Returns the person of the record shown by the navigator that ultimaView names. It returns
     * null when no browsable section was visited, when that navigator currently shows no record,
     * or when ultimaView is another option.
     */
    private Pessoa getBeneficiarioDoUltimoNavegador() {
        // Nenhum navegador foi visitado ainda
        if (ultimaView == null) {
            return null;
        }
        switch (ultimaView) {
            case DECLARANTE_BENEFICIARIOS:
                IBeneficiario beneficiario = navegador.getEntidade();
                return (beneficiario != null)
                        ? beneficiario.getPessoa()
                                : null;

            case DECLARANTE_RRA:
                IRendimentosRecebidosAcumuladamente rraDeclarante = navegadorRraDeclarante.getEntidade();
                return (rraDeclarante != null)
                        ? rraDeclarante.getPessoa()
                                : null;

            case PROCESSO_BENEFICIARIOS:
                IBeneficiario beneficiarioProcesso = navegadorProcessoBeneficiario.getEntidade();
                return (beneficiarioProcesso != null)
                        ? beneficiarioProcesso.getPessoa()
                                : null;

            case PROCESSO_RRA:
                IRendimentosRecebidosAcumuladamente rraProcesso = navegadorRraProcesso.getEntidade();
                return (rraProcesso != null)
                        ? rraProcesso.getPessoa()
                                : null;
            default:
                return null;
        }

    }

    /**
     * Does nothing when no title holder is set.
     */
    private void setTituloVisaoAtiva(final String texto) {
        if (this.visaoAtiva != null) {
            visaoAtiva.setTitulo(texto);
        }
    }

    /**
     * Closes the open declaration in order: rebuild the declarant beneficiary section and put the
     * declarant form on its name field, dispose any pendency window, log, reset the main panels,
     * then clear the open declaration in DirfsBC. A failure in the first two steps is only printed
     * or logged, so the rest still runs.
     */
    @Override
    public void fecharDirf() {

        // Garante a existência do navegador
        try {
            mvcBeneficiarioDeclarante();
            declaranteControlador.posicionar(EAtributo.DEC_NOME);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fecha a janela da Verificação de pendências
        if (!VerificarPendenciasFrame.isNull()) {
            try {
                // The pendency frame is fetched through its own singleton, because vpFrame may not
                // have been set by this controller.
                vpFrame = VerificarPendenciasFrame.getInstance();
                vpFrame.dispose();
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }

        LOG.info("--- Fechando Dirf --- " + this.declarante.getNiAnoCalendario());

        // Panels are reset before the open declaration is cleared, while declarante still refers
        // to the declaration being logged.
        manterDirfVisao.resetarPaineis();

        DirfsBC.setDirfAberta(null);

    }

    @Override
    public void pesquisarResponsavelTitular() {

    }

    /**
     * Opens the pendency check only if the active form may be left. A frame kept from an earlier
     * run is reused, with its title and message marking the results as possibly stale. Otherwise a
     * new frame, controller and view are wired, opened, and the main frame's VP button is enabled.
     * Both paths bring the frame forward later on the event thread.
     */
    @Override
    public void iniciarVerificacaoPendencias() {

        if (controladorAtivo.podeFecharVisao()) {
            // Reuse needs both the frame singleton and this controller's reference. If either is
            // missing, a fresh controller is wired to the frame's view.
            if (!VerificarPendenciasFrame.isNull() && vpFrame != null) {
                habilitarVP(true);
                getViewOptions().setDirfControlador(this);
                vpFrame.setTitle("Verificação de pendências **");
                vpFrame.setMensagemResultado(
                        "** Execute a Verificação de pendências novamente, pois os dados podem estar desatualizados.");
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        vpFrame.setVisible(true);
                        // Setting always-on-top and clearing it right after raises the frame over
                        // the main window without pinning it there.
                        vpFrame.setAlwaysOnTop(true);
                        vpFrame.requestFocus();
                        vpFrame.setAlwaysOnTop(false);
                    }
                });

            } else {
                vpFrame = VerificarPendenciasFrame.getInstance();

                vpFrame.repaint();

                vpControlador = new VerificarPendenciasControlador(vpFrame.getView());
                vpControlador.setDirfControlador(this);

                // The controller is attached to the frame before the view is opened.
                vpFrame.setControlador(vpControlador);
                vpFrame.getView().abrir();

                getViewOptions().setDirfControlador(this);
                // Seta o botão para indicar que já se fez uma verificação
                Utils.getPrincipalFrame().habilitarBotaoVP(true);
                EventQueue.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        vpFrame.setVisible(true);
                        vpFrame.setAlwaysOnTop(true);
                        vpFrame.requestFocus();
                        vpFrame.setAlwaysOnTop(false);
                    }
                });
            }
        }
    }

    @Override
    public void habilitarVP(boolean b) {
        getViewOptions().habilitarVP(b);
    }

    /**
     * Jumps to the place a pendency or search result points at. The side tree collapses every pane
     * except the section's own, and that section's controller positions the record. Options not
     * listed, such as the declarant income and compensation tabs, do nothing. In every case an
     * open pendency window is hidden afterwards.
     */
    @Override
    public void posicionar(final IOndePosicionar ondePosicionar) {

        switch (ondePosicionar.getDirfVisao()) {
            // Declarant beneficiaries, declarant RRA and RII all open under the DECLARANTE pane.
            // Each is still positioned by its own controller.
            case DECLARANTE_BENEFICIARIOS:
            case DECLARANTE_BENEFICIARIOS_TRIBUTACAO:
            case DECLARANTE_BENEFICIARIOS_ISENTOS:
            case DECLARANTE_BENEFICIARIOS_MOLESTIA:
            case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV:
            case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV:
            case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
            case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
            case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM:
            case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.DECLARANTE));
                beneficiarioDeclaranteControlador.posicionar(ondePosicionar);
                break;

            // All listed process options, including the main PROCESSO one, are positioned by the
            // process controller under the PROCESSO pane.
            case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV:
            case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV:
            case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
            case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
            case PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM:
            case PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM:
            case PROCESSO_BENEFICIARIOS:
            case PROCESSO_BENEFICIARIOS_TRIBUTACAO:
            case PROCESSO_BENEFICIARIOS_MOLESTIA:
            case PROCESSO:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.PROCESSO));
                processoControlador.posicionar(ondePosicionar);
                break;

            case DECLARANTE_RRA:
            case DECLARANTE_RRA_ALIM:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.DECLARANTE));
                rraDeclaranteControlador.posicionar(ondePosicionar);
                break;

            case FUNDO_CLUBE_BENEFICIARIOS:
            case FUNDO_CLUBE_BENEFICIARIOS_ISENTOS:
            case FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA:
            case FUNDO_CLUBE:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.FUNDO_CLUBE));
                fundoClubeControlador.posicionar(ondePosicionar);
                break;

            case PROCESSO_RRA:
            case PROCESSO_RRA_ALIM:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.PROCESSO));
                rraProcessoControlador.posicionar(ondePosicionar);
                break;

            case RENDIMENTOS_PAGOS_RESIDENTES:
                getViewOptions().collapseAllPanesExceptChoosen(
                        ViewOptionsPanel.getTaskPane(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES));
                rendimentosPagosResidentesControlador.posicionar(ondePosicionar);
                break;

            case SCP:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.SCP));
                scpControlador.posicionar(ondePosicionar);
                break;
            case PLANO_SAUDE:
            case PLANO_SAUDE_TITULAR:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.PLANO_SAUDE));
                // When no document number is given, the target is replaced by the option's default
                // page before the health plan controller positions.
                if (ondePosicionar.getNumDocumento() == null) {
                    ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE.getDefault());
                }
                planoSaudeControlador.posicionar(ondePosicionar);
                break;
            case PLANO_SAUDE_REEMBOLSO_TITULAR:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.PLANO_SAUDE));
                if (ondePosicionar.getNumDocumento() == null) {
                    ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR.getDefault());
                }
                planoSaudeControlador.posicionar(ondePosicionar);
                break;
            case PLANO_SAUDE_REEMBOLSO_DEPENDENTE:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.PLANO_SAUDE));
                if (ondePosicionar.getNumDocumento() == null) {
                    ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE.getDefault());
                }
                planoSaudeControlador.posicionar(ondePosicionar);
                break;
            case DECLARANTE_RII:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.DECLARANTE));
                riiControlador.posicionar(ondePosicionar);
                break;
            case DECLARANTE:
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.DECLARANTE));
                // The declarant form is positioned by attribute only, since there is a single
                // declarant record.
                declaranteControlador.posicionar(ondePosicionar.getAtributo());
                break;
            default:
                break;
        }

        // vpFrame is set only once the pendency check has been started or its frame disposed
        // through fecharDirf. Before that, jumps leave windows alone.
        if (vpFrame != null) {
            minimizarJanelaVP();
        }

    }

    /**
     * Hides the pendency window, clears its always-on-top flag and lets its view re-enable the
     * parent window.
     */
    private void minimizarJanelaVP() {
        vpFrame.setVisible(false);
        vpFrame.setAlwaysOnTop(false);
        vpFrame.getView().habilitarPai();
    }

    @Override
    public void pesquisarReembolsos() {
        // TODO criar metodo responsável por pesquisa de reembolso
    }

    /**
     * Tree callback that remaps private pension options before switching. For example, when the
     * declarant beneficiary panel answers SIM for complementary pension,
     * DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV becomes
     * DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL; with any other answer, or none, it
     * stays as is. The two process pension options are remapped unconditionally.
     */
    @Override
    public void optionSelectionHandler(EViewOption viewOption) {

        if ((beneficiarioVisao != null) && (beneficiarioVisao.getPrevidenciaComplementar() != null)
                && (beneficiarioVisao.getPrevidenciaComplementar().equals(EPrevidenciaComplementar.SIM))) {
            if (viewOption.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)) {
                viewOption = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
            } else if (viewOption.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)) {
                viewOption = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL;
            }
        }

        if (viewOption.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)) {
            viewOption = EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
        } else if (viewOption.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)) {
            viewOption = EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL;
        }

        mudarVisao(viewOption);
    }

    /**
     * Refreshes which tree options are shown and selects the first active one. An option whose
     * name ends in RRA, any fund/club option and DECLARANTE_RII keep their own node. Other
     * declarant or process options go to their root's income page, and anything else falls back to
     * the option's default. For example, a first active PROCESSO_RRA stays PROCESSO_RRA.
     */
    @Override
    public void atualizarTreeView(List<ViewOptionAtiva> lista) {

        // An empty list changes nothing, not even which options are visible.
        if (lista.isEmpty()) {
            return;
        }

        ManterDirfPanel.getViewOptions().exibirViewOptionsAtivas(lista);

        // The loop skips inactive items and stops at the first active one. The code after the loop
        // reads node, so the list must hold at least one active item.
        EViewOption node = null;
        for (ViewOptionAtiva item : lista) {
            if (!item.isAtiva()) {
                continue;
            }
            // Because the RRA test comes first, an option ending in RRA keeps its own node even if
            // its root is DECLARANTE or PROCESSO.
            if (item.getViewOption().name().endsWith("RRA")) {
                // Quando é RRA seleciona a visão dela mesmo
                node = item.getViewOption();
            } else if (item.getViewOption().getRoot().equals(EViewOption.FUNDO_CLUBE)) {
                node = item.getViewOption();
            } else if (item.getViewOption().name().equals(EViewOption.DECLARANTE_RII.toString())) {
                node = item.getViewOption();
            } else if (item.getViewOption().getRoot().equals(EViewOption.DECLARANTE)
                    || item.getViewOption().getRoot().equals(EViewOption.PROCESSO)) {
                node = item.getViewOption().getRoot().getViewRendimentos();
            }

            // Covers items that no branch matched, and a root whose income page is null.
            if (node == null) {
                node = item.getViewOption().getDefault();
            }
            break;
        }

        // Only declarant and process nodes switch pages, and the process one only when the process
        // section was built. Every node is then selected in the tree and titled.
        if (node.getRoot().equals(EViewOption.DECLARANTE)) {
            mudarVisao(node);
        }
        if (node.getRoot().equals(EViewOption.PROCESSO)) {
            if (processoControlador != null) {
                mudarVisao(node);
            }
        }
        atualizarNode(node);
    }

    /**
     * Selects the node in the side tree and copies its description into the current title holder,
     * without switching pages.
     */
    @Override
    public void atualizarNode(EViewOption viewOption) {

        getViewOptions();
        ViewOptionsPanel.selectNode(viewOption);
        setTituloVisaoAtiva(viewOption.getDescription());

    }

    /**
     * Reloads the record shown by each built section. Declarant beneficiaries are always reloaded,
     * since that section always exists. The others need a non-null controller, and fund/club,
     * process and residents-abroad also need their flag on the declarant.
     */
    public void recarregarTodasEntidades() {
        beneficiarioVisao.recarregarEntidade();
        if (rraDeclaranteControlador != null) {
            rraDeclaranteControlador.recarregarEntidade();
        }
        if (scpControlador != null) {
            scpControlador.recarregarEntidade();
        }
        if ((fundoClubeControlador != null) && (ETipoShort.shortToBoolean(declarante.getInAdmFc()))) {
            fundoClubeControlador.getBeneficiarioVisao().recarregarEntidade();
        }
        if (ETipoShort.shortToBoolean(declarante.getInAdvogado())) {
            if (processoControlador != null) {
                processoControlador.getBeneficiarioVisao().recarregarEntidade();
            }
            if (rraProcessoControlador != null) {
                rraProcessoControlador.recarregarEntidade();
            }
        }
        if ((rendimentosPagosResidentesControlador != null)
                && (ETipoCharacter.characterToBoolean(declarante.getInRemessa()))) {
            rendimentosPagosResidentesControlador.recarregarEntidade();
        }
    }

    /**
     * The base rule applies only when nothing is active. When the active controller allows
     * leaving, false is passed to habilitarVP before returning.
     */
    @Override
    public boolean podeFecharVisao() {
        if (controladorAtivo != null) {
            boolean podeFechar = controladorAtivo.podeFecharVisao();
            if (podeFechar) {
                habilitarVP(false);
            }
            return podeFechar;
        }
        return super.podeFecharVisao();
    }

    /**
     * Saving runs only if the current form may be left. On the event thread it builds the business
     * object, the dialog and a controller joining them, then shows the dialog. The controller is
     * not stored here.
     */
    @Override
    public void iniciarGravarDeclaracaoRFB() {

        if (controladorAtivo.podeFecharVisao()) {
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    GravarDeclaracaoParaEntregaRFB gravarDirfNegocio = new GravarDeclaracaoParaEntregaRFB();
                    GravarDeclaracaoDialog gravarDirfVisao = new GravarDeclaracaoDialog();
                    new GravarDeclaracaoControlador(gravarDirfVisao, gravarDirfNegocio);
                    gravarDirfVisao.mostrar();
                }
            });
        }

    }

    /**
     * Same pattern as saving, with the transmission wizard view and the transmission business
     * object.
     */
    @Override
    public void iniciarTransmitirDeclaracaoRFB() {
        if (controladorAtivo.podeFecharVisao()) {
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    IAssistenteTransmissaoVisao transmitirDirfVisao = new AssistenteTransmissaoVisao();
                    new TransmitirDeclaracaoControlador(transmitirDirfVisao, new TransmitirDeclaracaoParaRFB());
                    transmitirDirfVisao.mostrar();
                }
            });
        }

    }

    /**
     * Returns the declaration captured in the constructor, not a fresh read from DirfsBC.
     */
    @Override
    public Dirfs getDeclarante() {
        return declarante;
    }

}
