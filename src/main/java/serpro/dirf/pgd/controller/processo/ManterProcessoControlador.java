/*
 * Controls the process edit screen and a beneficiary panel embedded in it, which has its own
 * controller, business object and navigator. Process navigation, validation and saving go through
 * the INavegadorFacade. After a successful validation, the beneficiary business object is pointed
 * at the current process, so the beneficiary list follows it. The validarBeneficiario flag is
 * shared by navegacaoTratador and podeFecharVisao, and it decides whether leaving a process also
 * requires the beneficiary side to be closable. The three-argument constructor builds the
 * beneficiary side before it moves or starts the navigator.
 */
package serpro.dirf.pgd.controller.processo;

import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.CountBprBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.beneficiario.ManterBeneficiarioControlador;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorBeneficiarioFacade;
import serpro.dirf.pgd.facade.NavegadorProcessoFacade;
import serpro.dirf.pgd.validation.beneficiario.BeneficiarioProcessoManterValidador;
import serpro.dirf.pgd.view.IManterBeneficiarioVisao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterBeneficiarioPainel;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarProcessoDialog;
import serpro.dirf.pgd.view.processo.IManterProcessoVisao;
import serpro.dirf.pgd.view.processo.ManterProcessoPainel;

public class ManterProcessoControlador extends Controlador implements IManterProcessoControlador {

    /**
     * Process navigator. The two-argument constructor leaves it null, so callers need the
     * three-argument constructor or setNavegador before using any method that reads it.
     */
    private INavegadorFacade navegador;

    private IManterBeneficiarioVisao beneficiarioVisao;

    private ManterBeneficiarioControlador beneficiarioControlador;

    private IManterProcessoVisao processoVisao;

    private BeneficiarioProcessoBC beneficiarioBC;

    private INavegadorFacade<IBeneficiario> navegadorBeneficiario;

    private CountBprBC countBprBC;

    /**
     * When false, podeFecharVisao skips the beneficiary check. Only the EXCLUIR branch of
     * navegacaoTratador sets it false, and only for the duration of that move.
     */
    private boolean validarBeneficiario;

    /**
     * The view is cast to IManterProcessoVisao, so a view that does not implement it fails with
     * ClassCastException here.
     */
    public ManterProcessoControlador(final IVisao visao, final Object objetoNegocio) {
        super(visao, objetoNegocio);
        this.processoVisao = (IManterProcessoVisao) visao;
        visao.setControlador(this);
        this.validarBeneficiario = true;
    }

    public ManterProcessoControlador(final IVisao visao, final Object objetoNegocio, final INavegadorFacade navegador) {
        this(visao, objetoNegocio);
        this.navegador = navegador;
        this.navegador.setControlador(this);
        this.countBprBC = CountBprBC.getInstance();
        this.validarBeneficiario = true;
        this.mvcBeneficiario();

        // Sem processos, inicia incluindo; caso contrario, inicia a navegacao
        if (navegador.getBusiness().getTotal() == 0) {
            navegador.mover(EBotaoNavegacao.INCLUIR);
        } else {
            this.navegador.iniciar();
        }
    }

    /**
     * Creates the beneficiary panel in PROCESSO_BENEFICIARIOS mode, attaches its component to the
     * process view and opens it. It then wires the business object, a navigator with the
     * beneficiary validator, and a controller that receives null as its business object.
     */
    private void mvcBeneficiario() {
        this.beneficiarioVisao = new ManterBeneficiarioPainel(EViewOption.PROCESSO_BENEFICIARIOS);
        this.processoVisao.anexarBeneficiario(this.beneficiarioVisao.getObjeto());
        this.beneficiarioVisao.abrir();

        this.beneficiarioBC = new BeneficiarioProcessoBC();
        this.navegadorBeneficiario = new NavegadorBeneficiarioFacade(this.beneficiarioBC, (INavegadorVisao) this.beneficiarioVisao,
                new BeneficiarioProcessoManterValidador(true));
        this.beneficiarioControlador = new ManterBeneficiarioControlador(this.beneficiarioVisao, null, this.navegadorBeneficiario, EViewOption.PROCESSO);
    }

    @Override
    public void navegacaoTratador(final EBotaoNavegacao botaoNavegacao) {
        // prova de balas! nao tire daqui!
        if (!this.beneficiarioControlador.podeFecharVisao()) {
            return;
        }

        // EXCLUIR switches the beneficiary check off until the delete has been handled.
        if (botaoNavegacao == EBotaoNavegacao.EXCLUIR) {
            this.validarBeneficiario = false;
        } else {
            this.validarBeneficiario = true;
        }

        // Undo and delete move without validating the process. Every other button first validates
        // the whole record and moves only if it has no errors; for example, pressing next with an
        // invalid field shows the first error and stays on the record.
        if (botaoNavegacao == EBotaoNavegacao.DESFAZER || botaoNavegacao == EBotaoNavegacao.EXCLUIR) {
            this.navegador.mover(botaoNavegacao);
            // The flag is restored right after the move, so only calls made during the delete skip
            // the beneficiary check.
            this.validarBeneficiario = true;
        } else {
            this.navegador.validar(EAtributo.DESCONHECIDO);
            if (this.navegador.getValidador().temErros()) {
                this.getVisao().exibirErro(this.navegador.getValidador().primeiroErro());
            } else {
                // A new process has no beneficiaries yet, so the beneficiary side is disabled and
                // its tables are cleared before the move.
                if (botaoNavegacao == EBotaoNavegacao.INCLUIR) {
                    // Desabilita o beneficiario
                    this.beneficiarioControlador.habilitar(false);
                    // Limpa as view de beneficiario
                    this.beneficiarioControlador.atualizaVisaoTabelas(true);
                }

                this.navegador.mover(botaoNavegacao);
            }
        }
    }

    @Override
    public void validar(final EAtributo atributo) {
        this.navegador.validar(atributo);
        if (this.navegador.getValidador().temErros()) {
            this.getVisao().exibirErro(this.navegador.getValidador().primeiroErro());
        } else {
            this.navegador.salvarEntidade();
            Processo processo = (Processo) this.navegador.getEntidade();

            if (processo != null) {
                this.beneficiarioBC.setFontePagadora(this.navegador.getEntidade());
            }
        }

    }

    @Override
    public void carregarBeneficiarios(final Processo processo) {
        if (processo.getProId() != 0) {
            this.beneficiarioControlador.habilitar(true);
            this.beneficiarioBC.setFontePagadora(processo);
            this.beneficiarioBC.setTotal(this.countBprBC.totalBeneficiarios(processo.getProId()));
            this.beneficiarioControlador.iniciar(EViewOption.PROCESSO);
            this.fixarCdReceita(ETipoProcesso.getEnum(processo.getTipoProcesso()));
        } else {
            this.beneficiarioBC.setFontePagadora(null);
            this.beneficiarioControlador.habilitar(false);
        }

    }

    @Override
    public void setFocoBeneficiario() {
        this.processoVisao.setDefaultFoco();
        if ((this.beneficiarioControlador.getBeneficiario() != null)
                && (this.beneficiarioControlador.getBeneficiario().getPessoa() != null)) {
            this.beneficiarioVisao.setDefaultFoco();
        }
    }

    @Override
    public IManterBeneficiarioVisao getBeneficiarioVisao() {
        return this.beneficiarioVisao;
    }

    @Override
    public boolean podeFecharVisao() {
        if (this.todosCamposEmBranco()) {
            return true;
        }
        this.validar(EAtributo.DESCONHECIDO);
        boolean valido = !this.navegador.getValidador().temErros();
        if (valido && this.validarBeneficiario) {
            valido = this.beneficiarioControlador.podeFecharVisao();
            if (!valido) {
                this.beneficiarioVisao.pularFoco(false);
                this.beneficiarioVisao.posicionaFocoNIBeneficiario();
            }
        }

        return valido;
    }

    private boolean todosCamposEmBranco() {
        return this.navegador.todosCamposEmBranco();
    }

    @Override
    public void advogadoTratador(final EBotaoNavegacao botaoNavegacao) {
        ((NavegadorProcessoFacade) this.navegador).advogadoTratador(botaoNavegacao);
    }

    @Override
    public void fixarCdReceita(final ETipoProcesso tipoProcesso) {
        this.beneficiarioControlador.fixarCdReceita(tipoProcesso);
    }

    @Override
    public void posicionar(final IOndePosicionar ondePosicionar) {
        this.navegador.posicionar(ondePosicionar);
        this.beneficiarioControlador.posicionar(ondePosicionar);
        if (ondePosicionar.getDirfVisao() == EViewOption.PROCESSO) {
            this.processoVisao.moverFoco(ondePosicionar.getAtributo());
        } else if (ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA) {
            ManterDirfControlador.getInstancia().mudarVisao(ondePosicionar.getDirfVisao());
        } else if (ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO) {
            ManterDirfControlador.getInstancia().mudarVisao(ondePosicionar.getDirfVisao());
        }
    }

    @Override
    public void pesquisarProcesso() {
        if (this.podeFecharVisao()) {
            EViewOption viewAtual = EViewOption.PROCESSO;
            IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao = new PesquisarProcessoDialog(true, viewAtual);
            new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null, viewAtual) {
                @Override
                public void posicionar(final IOndePosicionar ondePosicionar) {
                    ManterProcessoControlador.this.navegador.posicionar(ondePosicionar);
                }
            };
        }
    }

    @Override
    public void iniciar() {
        // Se nao houver processos, deixa o BotaoNavegacao.INCLUIR ativado.
        if (this.navegador.getBusiness().getTotal() == 0) {
            this.navegador.setContador(0);
            this.navegador.setTotal(0);
            this.navegador.mover(EBotaoNavegacao.INCLUIR);
        }

    }

    @Override
    public void refreshComponentes(final EViewOption v) {
        if (this.isViewProcessoAlimOuPrev(v)) {
            ((ManterProcessoPainel) this.processoVisao).setVisibilidadeAdvogado(false);
            ((ManterProcessoPainel) this.processoVisao).habilitarNumeroProcesso(false);
        } else {
            ((ManterProcessoPainel) this.processoVisao).setVisibilidadeAdvogado(true);
            ((ManterProcessoPainel) this.processoVisao).habilitarNumeroProcesso(true);
        }

        this.beneficiarioControlador.desabilitarCheckBoxPensaoAlimenticia();
        this.beneficiarioControlador.desabilitarCheckBoxPrevidenciaComplementar();

    }

    /**
     * True only for the eight DECLARANTE and PROCESSO rendimentos/tributacao variants ending in
     * PREV or ALIM.
     */
    private boolean isViewProcessoAlimOuPrev(final EViewOption v) {
        return v == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV
                || v == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV
                || v == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV
                || v == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV
                || v == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM
                || v == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM
                || v == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM
                || v == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM;
    }

    @Override
    public INavegadorFacade<IBeneficiario> getNavegadorBeneficiario() {
        return this.navegadorBeneficiario;
    }

    public INavegadorFacade getNavegador() {
        return this.navegador;
    }

    /**
     * Unlike the constructor, this does not register the controller with the new navigator.
     */
    public void setNavegador(final INavegadorFacade navegador) {
        this.navegador = navegador;
    }

    @Override
    public void pularFocoNIBeneficiario(final boolean pularFocoNIBeneficiario) {
        this.beneficiarioVisao.pularFocoNIBeneficiario(pularFocoNIBeneficiario);
        
    }

   

}
