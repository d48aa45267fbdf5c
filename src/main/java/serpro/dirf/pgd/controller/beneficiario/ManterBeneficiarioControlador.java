/*
 * Drives the beneficiary editing screen, keeping the current record in a navigator facade that
 * also holds its validator and position counter. The constructors that take a navigator build a
 * table panel with its own controller and, when the root view is DECLARANTE or PROCESSO, also
 * build the supplementary pension and alimony panels with their own controllers. Navigation
 * buttons, searches and positioning requests all pass through podeFecharVisao first, which
 * validates and may save before the record changes. The erroValidacao flag is shared between
 * validar and podeFecharVisao so that a record whose error was just shown is not validated again.
 * The navigator must be set before mvcTabelasPanel runs, because the panels are built from it.
 */
package serpro.dirf.pgd.controller.beneficiario;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IManterTabelaControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.controller.ManterTabelaControlador;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.pensaoalimenticia.ManterPensaoAlimenticiaControladorNovo;
import serpro.dirf.pgd.controller.previdenciacomplementar.ManterPrevComplementarControladorNovo;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorBeneficiarioFacade;
import serpro.dirf.pgd.view.IManterBeneficiarioVisao;
import serpro.dirf.pgd.view.IManterTabelaVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterTabelaPanel;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarAlimentandoDialog;
import serpro.dirf.pgd.view.pesquisa.PesquisarBeneficiarioDialog;
import serpro.dirf.pgd.view.pesquisa.PesquisarPrevidenciaDialog;
import serpro.dirf.pgd.view.previdenciacomplementar.ManterPrevComplementarPainel;

public class ManterBeneficiarioControlador extends Controlador implements IManterBeneficiarioControlador
{
    /**
     * Set only by the three- and four-argument constructors. Methods here use it without null
     * checks, so they assume one of those constructors was used.
     */
    private INavegadorFacade navegador;

    /**
     * Built in mvcTabelasPanel and replaceable through the setter. It flushes edited table rows
     * into the entity before each save.
     */
    private IManterTabelaControlador manterTabelaControlador;

    private IManterTabelaVisao manterTabelaVisao;

    /**
     * Treated as DECLARANTE when it is still null at panel build time. It decides which sub-panels
     * exist, whether DESFAZER skips validation, and how search results are positioned.
     */
    private EViewOption viewOptionRoot = null;
    /**
     * Set from outside. When it names an alimony or supplementary pension sheet,
     * pesquisarBeneficiario opens that sheet's dialog instead of the beneficiary search.
     */
    private EViewOption viewOptionEspecifica = null;

    /**
     * Both sub-controllers stay null when the root is FUNDO_CLUBE or any root other than
     * DECLARANTE and PROCESSO, so every use of them is null-checked.
     */
    private ManterPrevComplementarControladorNovo manterPrevComplementarControladorNovo;
    private ManterPensaoAlimenticiaControladorNovo manterPensaoAlimenticiaControladorNovo;

    // Evita revalidar enquanto um erro de validação acabou de ser exibido
    private boolean erroValidacao;


    /**
     * Only registers this controller with the view. No navigator or table panels exist after this
     * constructor alone.
     */
    public ManterBeneficiarioControlador(IVisao visao, Object fontePagadora)
    {
        super(visao, fontePagadora);
        visao.setControlador(this);
    }


    /**
     * The navigator must not be null. It is told about this controller before the panels are built
     * with the default DECLARANTE root.
     */
    public ManterBeneficiarioControlador(IVisao visao, Object fontePagadora, INavegadorFacade navegador)
    {
        this(visao, fontePagadora);
        this.navegador = navegador;
        this.navegador.setControlador(this);
        mvcTabelasPanel();
    }


    /**
     * Same as the three-argument form but with an explicit root. A null root still ends up as
     * DECLARANTE.
     */
    public ManterBeneficiarioControlador(IVisao visao, Object fontePagadora, INavegadorFacade navegador, EViewOption viewOptionRoot)
    {
        this(visao, fontePagadora);
        this.navegador = navegador;
        this.navegador.setControlador(this);
        this.viewOptionRoot = viewOptionRoot;
        mvcTabelasPanel();
    }
    
    @Override
    public EViewOption getViewOptionRoot() {
		return viewOptionRoot;
	}




    /**
     * Adds the table panel, then for DECLARANTE or PROCESSO adds the two sub-panels, each with its
     * own controller wired both ways.
     */
    private void mvcTabelasPanel()
    {
        if (viewOptionRoot == null)
            viewOptionRoot = EViewOption.DECLARANTE;
        IManterBeneficiarioVisao manterBeneficiarioVisao = (IManterBeneficiarioVisao) getVisao();
        manterTabelaVisao = new ManterTabelaPanel(viewOptionRoot, navegador);
        manterTabelaControlador = new ManterTabelaControlador(manterTabelaVisao, null);
        manterTabelaControlador.setMolestiaView(manterBeneficiarioVisao);
        manterTabelaVisao.setControlador(manterTabelaControlador);
        manterBeneficiarioVisao.addTabelasPanel(manterTabelaVisao);

        if (viewOptionRoot == EViewOption.DECLARANTE || viewOptionRoot == EViewOption.PROCESSO)
        {
            IManterBeneficiarioVisao visao = (IManterBeneficiarioVisao) getVisao();
            // The pension panel uses the "indisponível" variant when the view's flag is SIM. For
            // example, root PROCESSO with SIM gives
            // PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL, and root DECLARANTE with a
            // null flag keeps DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV.
            EViewOption v = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV;
            if (visao.getPrevidenciaComplementar() != null && visao.getPrevidenciaComplementar().equals(EPrevidenciaComplementar.SIM))
            {
                if (viewOptionRoot == EViewOption.PROCESSO)
                {
                    v = EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
                }
                else
                {
                    v = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
                }
            }
            ManterPrevComplementarPainel prevCoplementarVisao = new ManterPrevComplementarPainel(v,
                "Identificação das previdências complementares");
            manterPrevComplementarControladorNovo = new ManterPrevComplementarControladorNovo(prevCoplementarVisao);
            prevCoplementarVisao.setControlador(manterPrevComplementarControladorNovo);
            manterBeneficiarioVisao.addTabelasPrevidenciaComplementarPanel(prevCoplementarVisao);

            // The alimony panel is built with the DECLARANTE alimony view whatever the root is.
            ManterPensaoAlimenticiaPainel pensAlimVisao = new ManterPensaoAlimenticiaPainel(
                EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM, "Identificação dos alimentandos");
            manterPensaoAlimenticiaControladorNovo = new ManterPensaoAlimenticiaControladorNovo(pensAlimVisao);
            pensAlimVisao.setControlador(manterPensaoAlimenticiaControladorNovo);
            manterBeneficiarioVisao.addTabelasPensaoAlimenticiaPanel(pensAlimVisao);
        }
    }


    @Override
    public void navegacaoTratador(EBotaoNavegacao botaoNavegacao)
    {
        // Because of the short-circuit in the next condition, DESFAZER under a FUNDO_CLUBE root
        // runs without calling podeFecharVisao, so it neither validates nor saves first.
        boolean ehFundoEClicouDesfazer = botaoNavegacao.equals(EBotaoNavegacao.DESFAZER) && viewOptionRoot.equals(EViewOption.FUNDO_CLUBE);

        if (ehFundoEClicouDesfazer || podeFecharVisao())
        {

            boolean podeAtualizar = true;
            // Order matters here: the view is copied into the entity and the tables are flushed
            // before saving, so the save persists the latest edits.
            if (botaoNavegacao == EBotaoNavegacao.SALVAR)
            {
                this.navegador.atualizarEntidadeComVisao();
                manterTabelaControlador.atualizarTabelas();
                this.navegador.salvarEntidade();
            }
            else if (botaoNavegacao == EBotaoNavegacao.EXCLUIR)
            {
                // The record is saved before mover removes it. podeAtualizar takes mover's result,
                // and only a successful removal resets both sub-tables to a single blank row with
                // their id counters at zero.
                manterTabelaControlador.atualizarTabelas();
                ((IManterBeneficiarioVisao) getVisao()).saindoVisao(true);
                this.navegador.salvarEntidade();
                // Remove
                podeAtualizar = this.navegador.mover(botaoNavegacao);
                if (podeAtualizar)
                {
                    if (manterPrevComplementarControladorNovo != null)
                    {
                        manterPrevComplementarControladorNovo.removerTodosEAdicionarPrimeiroEmBranco();
                        manterPrevComplementarControladorNovo.setLastId(0);
                    }
                    if (manterPensaoAlimenticiaControladorNovo != null)
                    {
                        manterPensaoAlimenticiaControladorNovo.removerTodosEAdicionarPrimeiroEmBranco();
                        manterPensaoAlimenticiaControladorNovo.setLastId(0);
                    }
                }
            }
            else if (botaoNavegacao != EBotaoNavegacao.DESFAZER)
            {
                // Covers the remaining buttons. The whole record is validated, and on error only
                // the first message is shown and the position does not change. Otherwise the
                // tables are flushed, the record is saved and the navigator moves.
                this.navegador.validar(EAtributo.DESCONHECIDO);
                if (this.navegador.getValidador().temErros())
                {
                    this.getVisao().exibirErro(this.navegador.getValidador().primeiroErro());
                }
                else
                {
                    manterTabelaControlador.atualizarTabelas();
                    this.navegador.salvarEntidade();
                    navegador.mover(botaoNavegacao);
                }
            }
            else
            {
                // DESFAZER is handed to the navigator directly, with no validation or save.
                navegador.mover(botaoNavegacao);
            }

            // Skipped only when an exclusion's mover call returned false.
            if (podeAtualizar)
            {
                atualizaVisaoTabelas(true);
            }
        }
    }


    /**
     * Reads the revenue code, the alimony and pension flags and the view option from the view, and
     * passes them to the table controller together with the current entity. The argument decides
     * whether the tree view is refreshed too.
     */
    @Override
    public void atualizaVisaoTabelas(boolean atualizarTreeView)
    {
        IManterBeneficiarioVisao visao = (IManterBeneficiarioVisao) getVisao();
        manterTabelaControlador.setAtualizarTreeView(atualizarTreeView);
        manterTabelaControlador.atualizaVisao(visao.getCdReceita(), visao.getPensaoAlimenticia(), visao.getPrevidenciaComplementar(), visao
            .getViewOption(), this.navegador.getEntidade());
    }


    @Override
    public void atualizaVisaoTabelasIsentos()
    {
        manterTabelaControlador.refreshIsentos(EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS);
    }


    /**
     * Repositions the navigator's entity, refreshes the tables with the tree view, then flushes
     * the tables.
     */
    @Override
    public void atualizarGrid(CodigoReceita codigoReceita)
    {
        navegador.posicionarEntidade();
        atualizaVisaoTabelas(true);
        manterTabelaControlador.atualizarTabelas();
    }


    /**
     * Validates one attribute. On success only that attribute is saved. On failure the first error
     * is shown and erroValidacao stays true until the queued Runnable runs on the Swing event
     * thread, so podeFecharVisao calls made by events already waiting return false instead of
     * showing the error again.
     */
    @Override
    public boolean validar(EAtributo atributo)
    {
        boolean temErros = false;
        erroValidacao = false;

        this.navegador.validar(atributo);
        temErros = this.navegador.getValidador().temErros();
        if (temErros)
        {
            this.getVisao().exibirErro(this.navegador.getValidador().primeiroErro());
            erroValidacao = true;
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    erroValidacao = false;
                }
            });
        }
        else
        {
            this.navegador.salvarEntidade(atributo);
        }
        return !temErros;
    }


    /**
     * The paying source is stored as the base class's business object.
     */
    @Override
    public Object getFontePagadora()
    {
        return getObjetoNegocio();
    }


    @Override
    public void setFontePagadora(Object fontePagadora)
    {
        setObjetoNegocio(fontePagadora);
    }


    /**
     * With no records in the business object, the counter and total are zeroed, focus checks are
     * suppressed and a blank record is added through INCLUIR. The revenue code is cleared except
     * in the PROCESSO_BENEFICIARIOS view. Otherwise the navigator loads its existing records.
     */
    @Override
    public void iniciar(EViewOption view)
    {
        if (navegador.getBusiness().getTotal() == 0)
        {
           
            navegador.setContador(0);
            navegador.setTotal(0);
            // Não verificar foco, nem eventos da tabela, quando inclui um novo beneficiário vazio
            ((IManterBeneficiarioVisao)getVisao()).pularFoco(true);    
            navegador.mover(EBotaoNavegacao.INCLUIR);
            if (!view.equals(EViewOption.PROCESSO_BENEFICIARIOS))
                ((IManterBeneficiarioVisao) getVisao()).setCodigoReceita("");
        }
        else
        {
            navegador.iniciar();
        }

        // Calls atualizaVisao directly without setting the tree-view flag, so the flag keeps
        // whatever value an earlier call left in the table controller.
        manterTabelaControlador.atualizaVisao(((IManterBeneficiarioVisao) getVisao()).getCdReceita(), ((IManterBeneficiarioVisao) getVisao())
            .getPensaoAlimenticia(), ((IManterBeneficiarioVisao) getVisao()).getPrevidenciaComplementar(),
            ((IManterBeneficiarioVisao) getVisao()).getViewOption(), navegador.getEntidade());
    }


    /**
     * Disabling zeroes the business total and re-runs iniciar with the root view, which always
     * takes the blank-record branch. Enabling only re-enables the view and reloads nothing.
     */
    public void habilitar(boolean b)
    {
        if (!b)
        {
            navegador.getBusiness().setTotal(0);
            ((IManterBeneficiarioVisao) getVisao()).habilitar(false);
            this.iniciar(viewOptionRoot);
        }
        else
        {
            ((IManterBeneficiarioVisao) getVisao()).habilitar(true);
        }
    }


    /**
     * A completely blank record may always be left. If validar has just shown an error, the answer
     * is false and the flag is cleared. Otherwise the record is validated and then the pension and
     * alimony sub-controllers are checked in that order, with alimony skipped once pension fails.
     * A valid record whose table was edited is flushed and saved before returning.
     */
    @Override
    public boolean podeFecharVisao()
    {
        if (todosCamposEmBranco())
        {
            ((IManterBeneficiarioVisao) getVisao()).saindoVisao(true);
            return true;
        }

        if(!erroValidacao)
        {
            // validar also saves the attribute on success, and on failure shows the error before
            // valido is read back from the validator.
            validar(EAtributo.DESCONHECIDO);
            boolean valido = !navegador.getValidador().temErros();
    
            if (valido)
            {
            	if (getPrevComplementarControladorNovo() != null)
    			{
    				valido = getPrevComplementarControladorNovo().podeFechar();
    			}
                if (valido && getPensAlimControladorNovo() != null)
                {
    				valido = getPensAlimControladorNovo().podeFechar();
    			}
            }
            
            // Salva a entidade quando a tabela foi editada.
            if (valido && manterTabelaControlador.isEditouTabela())
            {
                manterTabelaControlador.atualizarTabelas();
                ((IManterBeneficiarioVisao) getVisao()).saindoVisao(true);
                this.navegador.salvarEntidade();
            }
    
            erroValidacao = false;
            return valido;
        }

        erroValidacao = false;
        return false;
    }


    private boolean todosCamposEmBranco()
    {
        return navegador.todosCamposEmBranco();
    }


    public IManterTabelaControlador getManterTabelaControlador()
    {
        return this.manterTabelaControlador;
    }


    public void setManterTabelaControlador(IManterTabelaControlador manterTabelaControlador)
    {
        this.manterTabelaControlador = manterTabelaControlador;
    }


    /**
     * Requires the navigator to be a NavegadorBeneficiarioFacade, otherwise the cast throws
     * ClassCastException. The same holds for the two checkbox methods below.
     */
    public void fixarCdReceita(ETipoProcesso tipoProcesso)
    {
        ((NavegadorBeneficiarioFacade) navegador).fixarCdReceita(tipoProcesso);
    }


    public void desabilitarCdReceita()
    {
        ((IManterBeneficiarioVisao) getVisao()).desabilitarCdReceita();
    }


    public void desabilitarCheckBoxPensaoAlimenticia()
    {
        ((NavegadorBeneficiarioFacade) navegador).desabilitarCheckBoxPensaoAlimenticia();
    }


    public void desabilitarCheckBoxPrevidenciaComplementar()
    {
        ((NavegadorBeneficiarioFacade) navegador).desabilitarCheckBoxPrevidenciaComplementar();
    }


    /**
     * The navigator moves to the target first and the tables are refreshed. Then alimony and
     * pension sheets go to their sub-controllers, which are skipped when absent, the beneficiary
     * sub-views listed in isVisaoBeneficiario switch the main view, and any other target stays on
     * the current view.
     */
    @Override
    public void posicionar(IOndePosicionar ondePosicionar)
    {
        navegador.posicionar(ondePosicionar);
        manterTabelaControlador.atualizarTabelas();
        atualizaVisaoTabelas(true);

        if (isFichaPensaoAlimenticia(ondePosicionar.getDirfVisao()))
        {
            if (manterPensaoAlimenticiaControladorNovo != null)
            {
                manterPensaoAlimenticiaControladorNovo.posicionar(ondePosicionar);
            }
        }
        else if (isFichaPrevComplementar(ondePosicionar.getDirfVisao()))
        {
            if (manterPrevComplementarControladorNovo != null)
            {
                manterPrevComplementarControladorNovo.posicionar(ondePosicionar);
            }
        }

        else
        {
            if (isVisaoBeneficiario(ondePosicionar))
            {
                ManterDirfControlador.getInstancia().mudarVisao(ondePosicionar.getDirfVisao());
            }
        }

    }


    /**
     * True for six views: tributação, moléstia, isentos and RII under DECLARANTE, plus isentos and
     * moléstia under FUNDO_CLUBE.
     */
    private boolean isVisaoBeneficiario(IOndePosicionar ondePosicionar)
    {
        return (ondePosicionar.getDirfVisao().equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO)
            || ondePosicionar.getDirfVisao().equals(EViewOption.DECLARANTE_BENEFICIARIOS_MOLESTIA)
            || ondePosicionar.getDirfVisao().equals(EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS)
            || ondePosicionar.getDirfVisao().equals(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_ISENTOS)
            || ondePosicionar.getDirfVisao().equals(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA) || ondePosicionar.getDirfVisao().equals(
            EViewOption.DECLARANTE_RII));
    }


    /**
     * True for four views: rendimentos and tributação alimony sheets under DECLARANTE and under
     * PROCESSO.
     */
    private boolean isFichaPensaoAlimenticia(EViewOption e)
    {
        if (!e.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)
            && !e.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)
            && !e.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM)
            && !e.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM))
            return false;
        else
            return true;
    }


    /**
     * True for eight views: DECLARANTE or PROCESSO, times rendimentos or tributação, times
     * available or "indisponível".
     */
    private boolean isFichaPrevComplementar(EViewOption e)
    {
        if (!e.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
            && !e.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
            && !e.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
            && !e.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)
            && !e.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)
            && !e.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
            && !e.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)
            && !e.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL))
            return false;
        else
            return true;
    }


    /**
     * Runs only when the current record may be left. viewAtual stays null for roots other than the
     * three mapped here. The anonymous subclasses override posicionar so that a chosen result is
     * routed either through the global ManterDirfControlador or locally. The created controllers
     * are not kept here, so any effect depends on what their constructors do.
     */
    @Override
    public void pesquisarBeneficiario()
    {
        if (podeFecharVisao())
        {
            EViewOption viewAtual = null;
            if (viewOptionRoot == EViewOption.DECLARANTE)
                viewAtual = EViewOption.DECLARANTE_BENEFICIARIOS;
            else if (viewOptionRoot == EViewOption.FUNDO_CLUBE)
                viewAtual = EViewOption.FUNDO_CLUBE_BENEFICIARIOS;
            else if (viewOptionRoot == EViewOption.PROCESSO)
                viewAtual = EViewOption.PROCESSO_BENEFICIARIOS;

            if (viewOptionEspecifica != null && isFichaPensaoAlimenticia(viewOptionEspecifica))
            {
                IPesquisarBeneficiarioVisao pesquisarAlimentandoVisao = new PesquisarAlimentandoDialog(true, viewOptionEspecifica);

                new PesquisarBeneficiarioControlador((IVisao) pesquisarAlimentandoVisao, null, viewOptionEspecifica)
                {
                    @Override
                    public void posicionar(IOndePosicionar ondePosicionar)
                    {
                        ManterDirfControlador.getInstancia().posicionar(ondePosicionar);
                    }
                };
            }
            else if (viewOptionEspecifica != null && isFichaPrevComplementar(viewOptionEspecifica))
            {
                IPesquisarBeneficiarioVisao pesquisarPrevidenciaVisao = new PesquisarPrevidenciaDialog(true, viewOptionEspecifica);

                new PesquisarBeneficiarioControlador((IVisao) pesquisarPrevidenciaVisao, null, viewOptionEspecifica)
                {
                    @Override
                    public void posicionar(IOndePosicionar ondePosicionar)
                    {
                        ManterDirfControlador.getInstancia().posicionar(ondePosicionar);
                    }
                };
            }
            else
            {
                IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao = new PesquisarBeneficiarioDialog("", true, viewAtual);
                new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null, viewAtual)
                {
                    @Override
                    public void posicionar(IOndePosicionar ondePosicionar)
                    {

                        // Under DECLARANTE the result is positioned in this screen's own navigator
                        // and tables. FUNDO_CLUBE and PROCESSO delegate to the global controller,
                        // and any other root ignores the selection.
                        if (ManterBeneficiarioControlador.this.viewOptionRoot.equals(EViewOption.DECLARANTE))
                        {
                            ManterBeneficiarioControlador.this.navegador.posicionar(ondePosicionar);
                            ManterBeneficiarioControlador.this.manterTabelaControlador.atualizarTabelas();
                            ManterBeneficiarioControlador.this.atualizaVisaoTabelas(true);
                        }
                        else if (ManterBeneficiarioControlador.this.viewOptionRoot.equals(EViewOption.FUNDO_CLUBE))
                        {
                            ManterDirfControlador.getInstancia().posicionar(ondePosicionar);
                        }
                        else if (ManterBeneficiarioControlador.this.viewOptionRoot.equals(EViewOption.PROCESSO))
                        {
                            ManterDirfControlador.getInstancia().posicionar(ondePosicionar);
                        }
                    }
                };
            }
        }
    }


    /**
     * This method and the check and checkbox queries below pass straight through to the table
     * controller.
     */
    @Override
    public void refreshInMolestiaVisible(EViewOption viewOptionAtual)
    {
        manterTabelaControlador.refreshInMolestiaVisible(viewOptionAtual);
    }


    @Override
    public boolean mostrarCheckPensaoAlimenticia()
    {
        return manterTabelaControlador.mostrarCheckPensaoAlimenticia();
    }


    @Override
    public boolean mostrarCheckPrevidenciaComplementar(EViewOption viewOptionAtual)
    {
        return manterTabelaControlador.mostrarCheckPrevidenciaComplementar(viewOptionAtual);
    }


    /**
     * Reloads the entity and refreshes the tables without touching the tree view.
     */
    @Override
    public void recarregarEntidade()
    {
        this.navegador.recarregarEntidade();
        this.atualizaVisaoTabelas(false);
    }


    @Override
    public ManterPrevComplementarControladorNovo getPrevComplementarControladorNovo()
    {

        return manterPrevComplementarControladorNovo;
    }

    /**
     * The navigator's entity must implement IBeneficiario, otherwise the cast throws.
     */
    @Override
    public IBeneficiario getBeneficiario(){
        return (IBeneficiario) this.navegador.getEntidade();
    }
    
    @Override
    public void setBeneficiario(IBeneficiario b){
       this.navegador.setEntidade(b);
    }

    @Override
    public ManterPensaoAlimenticiaControladorNovo getPensAlimControladorNovo()
    {
        return manterPensaoAlimenticiaControladorNovo;
    }


    @Override
    public void setViewOptionEspecifica(EViewOption viewOptionEspecifica)
    {
        this.viewOptionEspecifica = viewOptionEspecifica;
    }


    @Override
    public EViewOption getViewOptionEspecifica()
    {
        return viewOptionEspecifica;
    }


    @Override
    public boolean exibirCheckBoxPensaoAlimenticia(EViewOption viewOptionAtual)
    {
        return manterTabelaControlador.exibirCheckBoxPensaoAlimenticia(viewOptionAtual);

    }


    @Override
    public boolean exibirCheckBoxPrevidenciaComplementar(EViewOption viewOptionAtual)
    {
        return manterTabelaControlador.exibirCheckBoxPrevidenciaComplementar(viewOptionAtual);
    }


    @Override
    public void refreshAll(EViewOption viewOption)
    {
        manterTabelaControlador.refreshAll(viewOption);
        
    }
}
