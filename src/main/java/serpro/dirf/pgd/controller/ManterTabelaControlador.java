package serpro.dirf.pgd.controller;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.IBeneficiarioBC;
import serpro.dirf.pgd.business.IRendimentosRecebidosAcumuladamenteBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.RrdValorBC;
import serpro.dirf.pgd.business.RrpValorBC;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.table.DirfColuna;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Campos;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.CamposTabela;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.BeneficiarioBCFactory;
import serpro.dirf.pgd.factory.TabelaFactory;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.view.IManterTabelaVisao;
import serpro.dirf.pgd.view.IMolestia;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ValoresAnuaisPanel;
import serpro.dirf.pgd.view.ViewOptionAtiva;

/**
 * Keeps per-screen state in instance fields: atualizaVisao overwrites the flags, camposTabela,
 * mapCampos and the BC references, and every other method reads them. One instance therefore
 * serves one selected entity at a time.
 */
public class ManterTabelaControlador extends Controlador implements IManterTabelaControlador {
    /**
     * Calendar year in which lockCelulasDescontoSimplificado locks the first months of the
     * simplified-discount column. It is compared as a string with the open declaration's
     * getAnoCalendario().
     */
    private final String ANO_BLOQ_CEL_DESCONTO_SIMPL = "2023";
    /**
     * Width of the fixed month column, which is always column 0 of every grid built by
     * modelToView.
     */
    private final int TAM_COL_MES = 100;
    /**
     * HTML header of the month column; the second line is drawn in colour under the word "Mês".
     */
    private final String TIT_COL_MES = "<html>Mês<br><font color=\"#638FC0\">---</font></html>";
    private CodigoReceita regCodReceita;
    private boolean rendimentos;
    private boolean subJudice;
    private boolean hasDeducoes;
    private boolean hasIsentos;
    private boolean decimoTerceiro;
    private boolean hasMolestia;
    private boolean hasPA;
    private boolean hasPreviCompl;
    private boolean hasImunesIsentos;
    private boolean hasResgatePrevMolestia;
    private boolean camposRRA;
    private CamposTabela camposTabela;
    /**
     * Table type mapped to the exact ordered field list shown in that grid. modelToView fills it
     * and viewToModel uses it to know which columns exist. atualizaVisao replaces it with an empty
     * map, so writing a table back before it has been rendered in the current cycle finds no
     * entry.
     */
    private HashMap<ETipoTabela, List<ICamposDirf>> mapCampos;
    /**
     * Raw object passed to atualizaVisao, cast to IBeneficiario on the main path or to
     * IRendimentosRecebidosAcumuladamente on the RRA path.
     */
    private Object entidade;
    /**
     * Set by atualizaVisaoPrincipal. atualizarTabela and atualizarTabelas check it before rra, so
     * a non-null beneficiary takes precedence.
     */
    private IBeneficiario beneficiario;
    private IBeneficiarioBC beneficiarioBC;
    private BeneficiarioBCFactory beneficiarioBCFactory;
    /**
     * Set by atualizaVisaoRRA, or created empty by refreshRRA when it is still null.
     */
    private IRendimentosRecebidosAcumuladamente rra;
    private RendimentosRecebidosAcumuladamenteDeclaranteBC rraDecBC;
    private RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC;
    private ETipoFontePagadora tipoFontePagadora;
    private ITabelasBC rendimentoBC;
    private ITabelasBC judicialBC;
    private ITabelasBC isentoBC;
    private ITabelasBC molestiaBC;
    private ITabelasBC rraBC;
    private IMolestia molestiaView;
    /**
     * Grid most recently fetched by modelToView or viewToModel. isEditouTabela reads its edit
     * flag, so the answer refers to that last grid.
     */
    private JDirfTable table;
    /**
     * Used only for display. Up to two fraction digits with grouping, so 1234.5 shows as "1.234,5"
     * under a locale with dot grouping and comma decimal. Separators follow the default locale,
     * and viewToModel parses them back assuming exactly that dot/comma convention.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###.##");
    /**
     * When false, the private atualizarTreeView skips pushing active sub-screens to
     * ManterDirfControlador.
     */
    private boolean atualizarTreeView = true;

    public ManterTabelaControlador() { }

    public ManterTabelaControlador(IVisao visao, Object objetoNegocio) {
        super(visao, objetoNegocio);
    }

    @Override
    public void setMolestiaView(IMolestia view) {
        this.molestiaView = view;
    }

    /**
     * Shows or hides the molestia indicator and the report-date field for the given view.
     * Sub-screens listed in the first branches override the default, which shows the indicator
     * without the date.
     */
    @Override
    public void refreshInMolestiaVisible(EViewOption viewOptionAtual) {
        // The first branch applies only when the code's field list includes the molestia
        // exemption. Molestia sub-screens show only the date, RRA screens show both, and the PA/PC
        // sub-screens show neither.
        if (hasMolestia && molestiaView != null) {
            if (viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_MOLESTIA ||
                    viewOptionAtual == EViewOption.FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA ||
                    viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA) {
                molestiaView.setInMolestiaVisible(false);
                molestiaView.setDataLaudoVisible(true);
            } else if (viewOptionAtual == EViewOption.DECLARANTE_RRA || viewOptionAtual == EViewOption.PROCESSO_RRA) {
                molestiaView.setInMolestiaVisible(true);
                molestiaView.setDataLaudoVisible(true);
            } else if (viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM ||
                    viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM ||
                    viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM ||
                    viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM ||
                    viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV ||
                    viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL ||
                    viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL ||
                    viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV ||
                    viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV ||
                    viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL ||
                    viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV ||
                    viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL) {
                molestiaView.setInMolestiaVisible(false);
                molestiaView.setDataLaudoVisible(false);
            } else if (viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS) {
                molestiaView.setInMolestiaVisible(true);
                molestiaView.setDataLaudoVisible(false);
            } else {
                molestiaView.setInMolestiaVisible(true);
                molestiaView.setDataLaudoVisible(false);
            }
        } else if (hasResgatePrevMolestia && molestiaView != null
                && viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS) {
            // Codes without the molestia column but with the retirement-redemption molestia
            // exemption get both widgets on the exempt-income screen. The date is editable only
            // when the indicator is not NAO.
            molestiaView.setInMolestiaVisible(true);
            molestiaView.setDataLaudoVisible(true);

            if (molestiaView.getMolestia().equals(EMolestia.NAO))
                molestiaView.setDataLaudoEnabled(false);
            else
                molestiaView.setDataLaudoEnabled(true);
        } else {
            // Any other combination hides both widgets.
            molestiaView.setInMolestiaVisible(false);
            molestiaView.setDataLaudoVisible(false);
        }
    }

    /**
     * The answer depends only on whether the income field list of the current code includes
     * alimony fields.
     */
    @Override
    public boolean mostrarCheckPensaoAlimenticia() {
        return camposTabela.hasPensaoAlimenticia(ETipoTabela.TAB_RENDIMENTO);
    }

    /**
     * viewOptionAtual does not affect the result; only the income field list of the current code
     * is checked.
     */
    @Override
    public boolean mostrarCheckPrevidenciaComplementar(EViewOption viewOptionAtual) {
        return camposTabela.hasPrevidenciaComplementar(ETipoTabela.TAB_RENDIMENTO);
    }

    /**
     * Redraws every grid that applies to the current code. The income grid goes first so that its
     * withheld-tax column is current before it is copied to compensation.
     */
    @Override
    public void refreshAll(EViewOption viewOptionAtual) {
        modelToView(ETipoTabela.TAB_RENDIMENTO, viewOptionAtual);
        refreshIsentos(viewOptionAtual);

        // For sub judice codes the withheld-tax column of the income table is copied into the
        // compensation table before drawing it. The compensation grid then shows the same monthly
        // values as the income grid.
        if (subJudice && beneficiario != null) {
            ValoresTabela impostoRetido =
                    rendimentoBC.getValoresPorColuna(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO,
                            beneficiario.getTabela(ETipoTabela.TAB_RENDIMENTO));
            if (beneficiario.getTabela(ETipoTabela.TAB_COMPENSACAO) != null)
                judicialBC.setValoresPorColuna(ECamposCompensacao.COMPENSACAO_IMPOSTO_RETIDO,
                        impostoRetido, beneficiario.getTabela(ETipoTabela.TAB_COMPENSACAO));

            modelToView(ETipoTabela.TAB_COMPENSACAO, viewOptionAtual);
            modelToView(ETipoTabela.TAB_TRIBUTACAO, viewOptionAtual);
        }

        // The molestia and RII grids are drawn only when the current code's flags say they apply.
        if (hasMolestia)
            modelToView(ETipoTabela.TAB_MOLESTIA, viewOptionAtual);

        if (hasImunesIsentos)
            modelToView(ETipoTabela.TAB_RII, viewOptionAtual);
    }

    /**
     * Redraws the exempt-income grid and first adjusts the molestia widgets, because modelToView
     * drops molestia columns based on the indicator value.
     */
    @Override
    public void refreshIsentos(EViewOption viewOptionAtual) {
        if (hasIsentos) {
            refreshInMolestiaVisible(viewOptionAtual);
            modelToView(ETipoTabela.TAB_ISENCAO, viewOptionAtual);
        }
    }

    /**
     * Draws the RRA grid. If no RRA record is loaded, an empty declarant or process record is
     * created to match the view. Any other view returns without drawing.
     */
    @Override
    public void refreshRRA(EViewOption viewOptionAtual) {
        if (rra == null) {
            if (viewOptionAtual.equals(EViewOption.DECLARANTE_RRA))
                rra = new RendimentosRecebidosAcumuladamenteDeclarante();
            else if (viewOptionAtual.equals(EViewOption.PROCESSO_RRA))
                rra = new RendimentosRecebidosAcumuladamenteProcesso();
            else
                return;
        }

        modelToView(ETipoTabela.TAB_RRA, viewOptionAtual);
    }

    @Override
    public Object getEntidade() {
        return entidade;
    }

    /**
     * Entry point when the user selects a code or entity. It resets mapCampos, records the payer
     * type from the view and builds CamposTabela. For non-RRA views, the deduction/exemption
     * removal flag comes from isBeneficiarioPJ, and then the matching path fills the rest of the
     * state.
     */
    @Override
    public void atualizaVisao(String codigoReceita, EPensaoAlimenticia pensaoAlimenticia,
            EPrevidenciaComplementar previdenciaComplementar, EViewOption viewOptionAtual, Object entidade) {
        this.entidade = entidade;
        this.mapCampos = new HashMap<>();
        tipoFontePagadora = viewOptionAtual.getTipoFontePagadora();
        // The RRA path always passes false for that flag, because isBeneficiarioPJ casts the
        // entity to IBeneficiario.
        if (viewOptionAtual == EViewOption.DECLARANTE_RRA
                || viewOptionAtual == EViewOption.PROCESSO_RRA) {
            camposTabela = new CamposTabela(codigoReceita, viewOptionAtual.getTipoFontePagadora().toString(), false,
                    pensaoAlimenticia, previdenciaComplementar);
            atualizaVisaoRRA(codigoReceita, viewOptionAtual, entidade);
        } else {
            boolean removerDeducaoIsencao = isBeneficiarioPJ(codigoReceita, viewOptionAtual.getTipoFontePagadora(), entidade);
            camposTabela = new CamposTabela(codigoReceita, viewOptionAtual.getTipoFontePagadora().toString(), removerDeducaoIsencao,
                    pensaoAlimenticia, previdenciaComplementar);
            atualizaVisaoPrincipal(codigoReceita, viewOptionAtual, entidade);
        }
    }

    /**
     * RRA branch of atualizaVisao. It picks RrdValorBC or RrpValorBC, derives the RRA flags from
     * the TAB_RRA field list, updates the tree even when the code is unknown, and only then
     * renders.
     */
    private void atualizaVisaoRRA(String codigoReceita, EViewOption viewOptionAtual, Object entidade) {
        rra = (IRendimentosRecebidosAcumuladamente) entidade;
        if (viewOptionAtual == EViewOption.DECLARANTE_RRA) {
            rraBC = new RrdValorBC();
        } else if (viewOptionAtual == EViewOption.PROCESSO_RRA) {
            rraBC = new RrpValorBC();
        }

        // A null code clears every RRA flag, so the tree marks the RRA items inactive and the
        // method returns before any grid is drawn.
        regCodReceita = camposTabela.getCodigoReceita();
        if (regCodReceita == null) {
            camposRRA = false;
            hasMolestia = false;
            hasPA = false;
            hasPreviCompl = false;
            hasDeducoes = false;
        } else {
            camposRRA = true;
            hasMolestia = camposTabela.getLista(ETipoTabela.TAB_RRA).contains(ECamposRRA.RRA_ISENCAO_PENSAO_MOLESTIA);
            // Deductions count only when an entity is present and the code's deduction text is not
            // blank.
            hasDeducoes = entidade != null && (regCodReceita.getDeducao() != null && !regCodReceita.getDeducao().trim().isEmpty());
            hasPA = camposTabela.getLista(ETipoTabela.TAB_RRA).contains(ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA);
            hasPreviCompl = camposTabela.getLista(ETipoTabela.TAB_RRA).contains(ECamposRRA.RRA_DEDUCAO_PREVIDENCIA_PRIVADA);
        }

        // The tree is refreshed before the early return, so an unknown code still disables the RRA
        // sub-screens.
        List<ViewOptionAtiva> tabelasAtivas = getTabelasAtivasRRA(viewOptionAtual);
        atualizarTreeView(tabelasAtivas);

        if (regCodReceita == null) {
            return;
        }
        // Hiding the indicator first resets it, and refreshInMolestiaVisible then re-shows it only
        // for views that use it.
        if (molestiaView != null)
            molestiaView.setInMolestiaVisible(false);

        refreshInMolestiaVisible(viewOptionAtual);
        refreshRRA(viewOptionAtual);
        // Cleared after rendering so that later modelToView and refreshInMolestiaVisible calls in
        // this RRA context skip the retirement-redemption molestia branches.
        hasResgatePrevMolestia = false;
    }

    /**
     * Main branch of atualizaVisao. It builds the business objects for the payer type, derives the
     * flags from the code and beneficiary, shows the active tables, renders them and updates the
     * tree.
     */
    private void atualizaVisaoPrincipal(String codigoReceita, EViewOption viewOptionAtual, Object entidade) {
        beneficiario = (IBeneficiario) entidade;
        beneficiarioBCFactory = new BeneficiarioBCFactory(tipoFontePagadora);
        beneficiarioBC = beneficiarioBCFactory.getBeneficiarioBC();

        rendimentoBC = beneficiarioBCFactory.getTabelaBCFactory().getRendimentoBC();
        judicialBC = beneficiarioBCFactory.getTabelaBCFactory().getJudicialBC();
        isentoBC = beneficiarioBCFactory.getTabelaBCFactory().getIsentoBC();
        molestiaBC = beneficiarioBCFactory.getTabelaBCFactory().getRendimentoBC();

        // A null code still keeps rendimentos true, so an empty, disabled income grid is drawn;
        // modelToView disables the grid when regCodReceita is null.
        regCodReceita = camposTabela.getCodigoReceita();
        if (regCodReceita == null) {
            rendimentos = true;
            subJudice = false;
            hasDeducoes = false;
            hasIsentos = false;
            decimoTerceiro = false;
            hasMolestia = false;
            hasPA = false;
            hasPreviCompl = false;
            hasResgatePrevMolestia = false;
        } else {
            rendimentos = true;
            // The code flag "T" turns on the extra month row. It is forced off when the
            // beneficiary's document, stripped of special characters, has the full CNPJ length.
            decimoTerceiro = regCodReceita.getDecimoTerceiro().equals("T") ? true : false;

            if (beneficiario != null) {
                int tamanhoNi = UtilitariosString.formataRemocaoCaracteresEspeciais(beneficiario.getPessoa()
                        .getNumeroDocumento())
                        .length();

                if (tamanhoNi == Constantes.TAMANHO_TOTAL_CNPJ) {
                    decimoTerceiro = false;
                }
            }

            // Codes valid for both person types ("A") with a legal-entity beneficiary lose every
            // deduction, molestia and sub judice table. Exempt income stays possible only on the
            // PROCESSO_BENEFICIARIOS view.
            if (isBeneficiarioPJ(regCodReceita, beneficiario)) {
                subJudice = false;
                hasDeducoes = false;
                hasIsentos = false;

                if (viewOptionAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS)) {
                    hasIsentos =
                        regCodReceita.getRendimentosIsentos() != null
                            && !regCodReceita.getRendimentosIsentos().trim().isEmpty()
                            && !camposTabela.getLista(ETipoTabela.TAB_ISENCAO).isEmpty();
                }

                hasMolestia = false;
                hasPA = false;
                hasPreviCompl = false;
                hasResgatePrevMolestia = false;
            } else {
                // Individual beneficiaries take sub judice from the "T" flag. Deductions and
                // exemptions need non-blank code text, and exemptions also need a non-empty
                // exemption field list.
                subJudice = regCodReceita.getSubjudice().equals("T") ? true : false;
                hasDeducoes = (regCodReceita.getDeducao() != null && !regCodReceita.getDeducao().trim().isEmpty());
                hasIsentos = regCodReceita.getRendimentosIsentos() != null && !regCodReceita.getRendimentosIsentos().trim().isEmpty()
                        && !camposTabela.getLista(ETipoTabela.TAB_ISENCAO).isEmpty();
                // The molestia, alimony and retirement flags depend on field membership in the
                // code's lists, not on text in the code record.
                hasMolestia = camposTabela.getLista(ETipoTabela.TAB_RENDIMENTO).contains(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA);
                hasPA = camposTabela.getLista(ETipoTabela.TAB_RENDIMENTO).contains(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA);
                hasPreviCompl = camposTabela.getLista(ETipoTabela.TAB_RENDIMENTO)
                        .contains(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA);
                hasResgatePrevMolestia = camposTabela.getLista(ETipoTabela.TAB_ISENCAO)
                        .contains(ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA);
            }
        }

        // The panels are shown before refreshAll, because modelToView fetches each grid from the
        // view's panels.
        List<ViewOptionAtiva> tabelasAtivas = getTabelasAtivas(viewOptionAtual);
        ((IManterTabelaVisao) getVisao()).exibirTabelas(tabelasAtivas);

        if (molestiaView != null)
            molestiaView.setInMolestiaVisible(false);

        // The tree is updated after rendering. getTabelasAtivas reads the molestia indicator,
        // which refreshAll's call to refreshInMolestiaVisible may have just set.
        refreshAll(viewOptionAtual);
        atualizarTreeView(tabelasAtivas);

        // Views under FUNDO_CLUBE adjust the molestia widgets explicitly, since refreshAll does so
        // only when exemptions exist.
        if (viewOptionAtual.getRoot().equals(EViewOption.FUNDO_CLUBE)) {
            refreshInMolestiaVisible(viewOptionAtual);
        }
    }

    private void atualizarTreeView(List<ViewOptionAtiva> tabelasAtivas) {
        if (isAtualizarTreeView()) {
            ManterDirfControlador.getInstancia().atualizarTreeView(tabelasAtivas);
        }
    }

    /**
     * Requires the view to be an IManterTabelaVisao that has a panel for the table type.
     */
    private JDirfTable getTabela(ETipoTabela tipoTabela) {
        return ((IManterTabelaVisao) getVisao()).getTabelaPanel(tipoTabela).getTable();
    }

    /**
     * Maps each table type to the BC that reads and writes its columns. Compensation and taxation
     * share the judicial BC, and RII has none.
     */
    private ITabelasBC getTabelaBC(ETipoTabela tipoTabela) {
        switch (tipoTabela) {
            case TAB_RII:
                return null;
            case TAB_RENDIMENTO:
                return rendimentoBC;
            case TAB_COMPENSACAO:
            case TAB_TRIBUTACAO:
                return judicialBC;
            case TAB_ISENCAO:
                return isentoBC;
            case TAB_MOLESTIA:
                return molestiaBC;
            case TAB_RRA:
                return rraBC;
            default:
                return null;
        }
    }

    /**
     * Rebuilds one grid from the model. It chooses the columns, applies editability rules, fills
     * one row per month with formatted values, locks rows, columns and cells, and, for exemptions,
     * fills the annual-value panel. The final column list is stored in mapCampos for viewToModel.
     */
    private void modelToView(ETipoTabela tipoTabela, EViewOption viewOptionAtual) {
        // Annual fields are left out of the exemption grid because they are edited in the
        // ValoresAnuaisPanel below it.
        boolean incluirAnuais = !tipoTabela.equals(ETipoTabela.TAB_ISENCAO);
        List<ICamposDirf> listaOrdenada;
        // When the retirement identification indicator is SIM, the previdência values table uses
        // the alternative field list.
        if (getIdentificacaoPCIndisponivel() && tipoTabela.equals(ETipoTabela.TAB_PREV_COMPL_VALORES))
            listaOrdenada = camposTabela.getListaOrdenada(ETipoTabela.TAB_PREV_COMPL_VALORES_NAO_DISPONIVEL, incluirAnuais);
        else
            listaOrdenada = camposTabela.getListaOrdenada(tipoTabela, incluirAnuais);

        // With the molestia indicator at NAO, the molestia-exemption column is removed from the
        // list. The RRA and income enums each have their own constant for it.
        if (hasMolestia && molestiaView != null && molestiaView.getMolestia().equals(EMolestia.NAO)) {
            if (tipoTabela.equals(ETipoTabela.TAB_RRA))
                listaOrdenada.remove(ECamposRRA.RRA_ISENCAO_PENSAO_MOLESTIA);
            else
                listaOrdenada.remove(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA);
        }

        if (hasResgatePrevMolestia && molestiaView != null && tipoTabela.equals(ETipoTabela.TAB_ISENCAO)
                && molestiaView.getMolestia().equals(EMolestia.NAO)) {
            listaOrdenada.remove(ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA);
        }

        // trata exibição dos títulos da pensão alimentícia na grid
        listaOrdenada = tratarTituloColunasGrid(listaOrdenada, tipoFontePagadora);

        // Column 0 is the month label. Each field in listaOrdenada becomes column index+1, and
        // every later lockCol and lockCell call relies on that offset.
        final Vector<DirfColuna> vetColunas = new Vector<DirfColuna>();

        table = getTabela(tipoTabela);
        table.removerTudo();
        // Without a valid code the grid is still drawn but cannot be edited.
        table.setEnabled(regCodReceita != null);

        vetColunas.add(
                new DirfColuna(true, TAM_COL_MES, TIT_COL_MES, 0, new AlfaEditor(), true, false, "", false));

        for (final ICamposDirf coluna : listaOrdenada) {
            boolean colunaEditavel = coluna.isEditavel();
            boolean colunaEditavel13 = coluna.isEditavel13();

            // Editability is decided by comparing descriptions without regard to case, so every
            // field whose description matches one of these constants is treated the same way,
            // whatever its enum. Unidentified alimony in taxation becomes editable in both row
            // kinds, and several deduction columns are read-only on the molestia screens.
            if (coluna.getDescription().equalsIgnoreCase(
                    ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO.getDescription())) {
                        colunaEditavel = true;
                        colunaEditavel13 = true;
            } else if (coluna.getDescription().equalsIgnoreCase(
                    ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO.getDescription())
                    && viewOptionAtual.equals(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA)) {
                colunaEditavel = false;
            } else if (coluna.getDescription().equalsIgnoreCase(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO.getDescription())
                    && viewOptionAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_MOLESTIA)) {
                colunaEditavel = false;
            } else if (coluna.getDescription().equalsIgnoreCase(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO.getDescription())
                    && viewOptionAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA)) {
                colunaEditavel = false;
            } else if (coluna.getDescription()
                    .equalsIgnoreCase(ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL.getDescription())
                    && viewOptionAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA)) {
                colunaEditavel = false;
            }

            // On the income grid, the molestia-exemption column is read-only; on the molestia
            // grid, the taxable-income deduction column is read-only.
            if (tipoTabela.equals(ETipoTabela.TAB_RENDIMENTO) && coluna.getDescription()
                    .equalsIgnoreCase(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getDescription())) {
                colunaEditavel = false;
            }

            if (tipoTabela.equals(ETipoTabela.TAB_MOLESTIA) && coluna.getDescription()
                    .equalsIgnoreCase(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL.getDescription())) {
                colunaEditavel = false;
            }

            // Alimony and private-pension deduction columns are never editable, for regular or
            // extra rows.
            if (trataColunasNaoEditaveis(coluna)) {
                colunaEditavel = false;
                colunaEditavel13 = false;
            }

            final DirfColuna dirfColuna = new DirfColuna(coluna.isVisible(), coluna.getWidth(), coluna.getDescription(),
                    coluna.getAlinhamentoHorizontal(), coluna.getComponente(), true, colunaEditavel, coluna.getValorDefault(),
                    colunaEditavel13);
            // In the compensation grid the total column is marked as the sum and every other
            // column as a part. CalculaSomaTodos below fills the totals from these marks.
            if (tipoTabela == ETipoTabela.TAB_COMPENSACAO) {
                if (coluna == ECamposCompensacao.COMPENSACAO_TOTAL)
                    dirfColuna.setSoma(true);
                else
                    dirfColuna.setParte(true);
            }
            vetColunas.add(dirfColuna);
        }
        table.setColunas(vetColunas);

        // Rows: 12 months plus row 12, and a 14th row when decimoTerceiro is set. For example,
        // decimoTerceiro true but no field editable in that row gives TOP = 13 after the loop
        // below.
        int TOP = decimoTerceiro ? 14 : 13;
        ITabelasBC tabelaBC = getTabelaBC(tipoTabela);
        ITabela tabela = null;

        // Non-RRA values come from the beneficiary's table of this type and may be null when no
        // beneficiary is loaded; RRA values come from the single RRA table.
        if (!tipoTabela.equals(ETipoTabela.TAB_RRA)) {
            if (beneficiario != null) {
                tabela = beneficiario.getTabela(tipoTabela);
            }
        } else {
            tabela = rra.getTabela();
        }

        // This stays true whenever decimoTerceiro is false, which also turns off the blank-cell
        // rule in the row loop.
        boolean todasColunasNaoEditaveis = true;
        if (decimoTerceiro) {
            for (ICamposDirf campo : listaOrdenada) {
                if (campo.isEditavel13()) {
                    todasColunasNaoEditaveis = false;
                    break;
                }
            }

            if (todasColunasNaoEditaveis)
                TOP = 13;
        }

        // Setar tamanho da tabela para exibição (rolagem)
        table.setVisibleRowCount(TOP);  // Tamanhos: 13 e 14
        // Selection is turned off while rows are added and turned back on after the cell editors
        // are prepared.
        table.setCellSelectionEnabled(false);

        // Row r of a column shows ValoresTabela position r+1, so position 1 is row 0.
        HashMap<ICamposDirf, ValoresTabela> map = new HashMap<ICamposDirf, ValoresTabela>();
        for (final ICamposDirf campo : listaOrdenada) {
            map.put(campo, tabelaBC.getValoresPorColuna(campo, tabela));
        }
        mapCampos.put(tipoTabela, listaOrdenada);
        // An empty field list produces a grid with only the header and no rows.
        if (listaOrdenada.size() > 0) {
            for (int row = 0; row < TOP; row++) {
                final String[] registro = new String[table.getColumnCount()];
                int col = 0;
                registro[col] = EMesesDirf.values()[row].getDescricao();
                for (final ICamposDirf coluna : listaOrdenada) {
                    col++;
                    // On the DTO row, three exemption columns that are not editable in that row
                    // show an empty cell instead of "0". This happens only when the extra row is
                    // in use.
                    if (!todasColunasNaoEditaveis && registro[0].equals(EMesesDirf.DTO.getDescricao()) &&
                            (coluna.getDescription().equals(ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO.getDescription()) ||
                                    coluna.getDescription()
                                            .equals(ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV
                                                    .getDescription())
                                    ||
                                    coluna.getDescription().equals(ECamposIsencao.ISENCAO_ABONO_PECUNIARIO.getDescription()))
                            && !coluna.isEditavel13()) {
                        registro[col] = "";
                    } else {
                        // Missing values appear as "0", never as an empty cell.
                        if (map.get(coluna).getValor(row + 1) == null) {
                            registro[col] = "0";
                        } else {
                            registro[col] = decimalFormat.format(map.get(coluna).getValor(row + 1));
                        }
                    }
                }

                table.adicionar("", registro);
            }
        }
        // The month column and row 12 are locked only after the rows exist.
        table.lockCol(0);
        table.lockRow(12); // linha "DTO" bloqueada

        // Rows after the event month are locked only when the open declaration's year equals
        // Constantes.ANOREFERENCIAVALIDO_STR.
        if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
            lockLinhasAposMesDataEvento(table);
        }

        // With the molestia indicator at SIM these columns are locked. A field missing from the
        // list gives index -1+1 = 0, which locks the month column that is already locked.
        if (tipoTabela.equals(ETipoTabela.TAB_RENDIMENTO)) {
            if (molestiaView.getMolestia().equals(EMolestia.SIM)) {
                table.lockCol(listaOrdenada.indexOf(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA) + 1);
            }
        }

        if (tipoTabela.equals(ETipoTabela.TAB_MOLESTIA)) {
            if (molestiaView.getMolestia().equals(EMolestia.SIM)) {
                table.lockCol(listaOrdenada.indexOf(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL) + 1);
                table.lockCol(listaOrdenada.indexOf(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA) + 1);
                table.lockCol(listaOrdenada.indexOf(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO) + 1);
                table.lockCol(listaOrdenada.indexOf(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA) + 1);
                table.lockCol(listaOrdenada.indexOf(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO) + 1);
            }
        }

        // The simplified-discount column, found by field, is passed with the +1 offset. When it is
        // absent the value is 0, and lockCelulasDescontoSimplificado ignores it.
        if (tipoTabela.equals(ETipoTabela.TAB_RENDIMENTO) || tipoTabela.equals(ETipoTabela.TAB_MOLESTIA)) {
            lockCelulasDescontoSimplificado(table,
                    listaOrdenada.indexOf(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO) + 1);
        } else if (tipoTabela.equals(ETipoTabela.TAB_TRIBUTACAO)) {
            lockCelulasDescontoSimplificado(table,
                    listaOrdenada.indexOf(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO) + 1);
        }

        if (tipoTabela.equals(ETipoTabela.TAB_COMPENSACAO))
            table.CalculaSomaTodos();

        // The cell editors are prepared only after all rows and locks are in place.
        table.prepararCellEditorReferencia();
        table.setCellSelectionEnabled(true);
        table.clearSelection();

        // The exemption grid is shown only when it has columns. The annual panel is hidden and
        // then each annual field's sub-panel is re-shown with its stored value; ISENCAO_OUTROS
        // also shows its description.
        if (tipoTabela.equals(ETipoTabela.TAB_ISENCAO)) {
            ((IManterTabelaVisao) getVisao()).exibirTabela(ETipoTabela.TAB_ISENCAO, !listaOrdenada.isEmpty());
            ValoresAnuaisPanel valoresAnuaisPanel = ((IManterTabelaVisao) getVisao())
                    .getTabelaPanel(ETipoTabela.TAB_ISENCAO)
                    .getValoresAnuaisPanel();

            valoresAnuaisPanel.hidePanel();
            String valor = "";
            for (final ICamposDirf anual : camposTabela.getListaAnuais(ETipoTabela.TAB_ISENCAO)) {
                valoresAnuaisPanel.showInnerPanel(anual, true);

                valor = UtilsNumber.getDoubleFormatado(tabelaBC.getStringPorColuna(anual, tabela));
                valoresAnuaisPanel.getInnerPanel(anual).getEdtValor().setText(valor);

                if (anual.equals(ECamposIsencao.ISENCAO_OUTROS)) {
                    valor = tabelaBC.getStringPorColuna(ECamposIsencao.ISENCAO_OUTROS_DESCRICAO, tabela);
                    valoresAnuaisPanel.getInnerPanel(anual).getEdtDescricao().setText(valor);
                }
            }
        }
    }

    /**
     * True for the alimony and private-pension deduction columns, matched by description without
     * regard to case.
     */
    private boolean trataColunasNaoEditaveis(ICamposDirf coluna) {
        return (coluna.getDescription().equalsIgnoreCase(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA.getDescription()) ||
                coluna.getDescription()
                        .equalsIgnoreCase(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA.getDescription()));
    }

    /**
     * Replaces identified alimony fields with their unidentified versions in the column list. This
     * happens for process payers, for RRA process payers, and when the declarant's alimony
     * indicator is SIM. The list passed in is changed in place.
     */
    private List<ICamposDirf> tratarTituloColunasGrid(List<ICamposDirf> listaOrdenada, ETipoFontePagadora tipoFontePagadora) {
        if (listaOrdenada == null)
            return listaOrdenada;

        // The RRA replacement is tried first. RRA process lists stop there, while other cases go
        // on to swap the income and taxation alimony fields.
        if (tipoFontePagadora.equals(ETipoFontePagadora.PROCESSO) || tipoFontePagadora.equals(ETipoFontePagadora.RRA_PROCESSO) || getIdentificacaoPAIndisponivel()) {
            listaOrdenada = atualizaColunaPensaoAlimenticiaGrid(listaOrdenada, ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA,
                    ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO);

            if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_PROCESSO)) {
                return listaOrdenada;
            }

            listaOrdenada = atualizaColunaPensaoAlimenticiaGrid(listaOrdenada,
                    ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA,
                    ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO);

            listaOrdenada = atualizaColunaPensaoAlimenticiaGrid(listaOrdenada,
                    ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA,
                    ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO);
        }

        return listaOrdenada;
    }

    /**
     * Swaps atual for novo at the same position, so column order stays as camposTabela set it. The
     * list is returned unchanged when atual is not found after position 0.
     */
    private <E extends Enum<E>> List<ICamposDirf> atualizaColunaPensaoAlimenticiaGrid(
            List<ICamposDirf> lista, E atual, E novo) {
        int index = lista.indexOf(atual);

        if (index > 0) {
            lista.remove(atual);
            if (novo instanceof ECamposRendimentos) {
                lista.add(index, (ECamposRendimentos) novo);
            } else if (novo instanceof ECamposTributacao) {
                lista.add(index, (ECamposTributacao) novo);
            } else if (novo instanceof ECamposRRA) {
                lista.add(index, (ECamposRRA) novo);
            }
        }

        return lista;
    }

    /**
     * Copies one grid back into the given domain table. It returns without writing when the table
     * is null or the grid is read-only. Open cell edits are committed first so that the typed
     * value is included.
     */
    private void viewToModel(ETipoTabela tipoTabela, ITabela tabela) {
        if (tabela == null)
            return;

        boolean identificacaoPAIndisponivel = getIdentificacaoPAIndisponivel();
        final ITabelasBC tabelaBC = getTabelaBC(tipoTabela);

        table = getTabela(tipoTabela);
        table.finalizaEdicao();

        if (table.isReadOnly())
            // tabela somente leitura não é gravada
            return;

        final ValoresTabela valores = new ValoresTabela();
        // The row count is recomputed with the same rule as modelToView, so the same rows that
        // were drawn are read back.
        int TOP = decimoTerceiro ? 14 : 13;

        int col = 0;

        // Fields are visited in enum declaration order, and col advances only for fields shown in
        // the grid. Columns are therefore matched by position, which holds only while the
        // displayed list keeps that same relative order.
        if (mapCampos.get(tipoTabela) != null) {
            final ValoresTabela valoresZerados = new ValoresTabela();

            ICamposDirf[] camposDirf = null;
            if (tipoTabela == ETipoTabela.TAB_RENDIMENTO)
                camposDirf = ECamposRendimentos.values();
            else if (tipoTabela == ETipoTabela.TAB_COMPENSACAO)
                camposDirf = ECamposCompensacao.values();
            else if (tipoTabela == ETipoTabela.TAB_TRIBUTACAO)
                camposDirf = ECamposTributacao.values();
            else if (tipoTabela == ETipoTabela.TAB_ISENCAO)
                camposDirf = ECamposIsencao.values();
            else if (tipoTabela == ETipoTabela.TAB_RRA)
                camposDirf = ECamposRRA.values();

            boolean todasColunasNaoEditaveis = true;
            if (decimoTerceiro) {
                for (ICamposDirf campo : mapCampos.get(tipoTabela)) {
                    if (campo.isEditavel13()) {
                        todasColunasNaoEditaveis = false;
                        break;
                    }
                }

                if (todasColunasNaoEditaveis)
                    TOP = 13;
            }

            for (final ICamposDirf campo : camposDirf) {
                if (mapCampos.get(tipoTabela).contains(campo)) {
                    col++;
                    for (int row = 0; row < TOP; row++) {
                        // Cells hold display text. "1.234,56" loses its dots to become "1234,56",
                        // then the comma becomes a dot to give "1234.56" before
                        // UtilsNumber.getDouble.
                        Double valor = UtilsNumber.getDouble(table.getValueAt(row, col).toString()
                                .replace(".", "")
                                .replace(",", "."));
                        valores.setValor(row + 1, valor);
                    }

                    // When only 13 rows were read, the value set through setValor13 is written as
                    // zero.
                    if (TOP == 13)
                        valores.setValor13(0.D);
                    tabelaBC.setValoresPorColuna(campo, valores, tabela);
                } else {
                    // Fields not shown are left alone, except unidentified alimony deduction when
                    // the alimony indicator is SIM; that field is overwritten with an empty
                    // ValoresTabela.
                    if (identificacaoPAIndisponivel && campo.equals(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO)) {
                        tabelaBC.setValoresPorColuna(campo, valoresZerados, tabela);
                    }
                }
            }
        }
        // Annual exemption values are stored as text with the same dot/comma normalisation.
        // ISENCAO_OUTROS also stores its free-text description.
        if (tipoTabela.equals(ETipoTabela.TAB_ISENCAO)) {
            ValoresAnuaisPanel valoresAnuaisPanel = ((IManterTabelaVisao) getVisao())
                    .getTabelaPanel(ETipoTabela.TAB_ISENCAO)
                    .getValoresAnuaisPanel();

            for (final ICamposDirf anual : camposTabela.getListaAnuais(ETipoTabela.TAB_ISENCAO)) {
                final String valor = valoresAnuaisPanel.getInnerPanel(anual).getEdtValor().getText().replace(".", "")
                        .replace(",", ".");
                tabelaBC.setStringPorColuna(anual, valor, tabela);

                if (anual.equals(ECamposIsencao.ISENCAO_OUTROS)) {
                    final String desc = valoresAnuaisPanel.getInnerPanel(anual).getEdtDescricao().getText();
                    tabelaBC.setStringPorColuna(ECamposIsencao.ISENCAO_OUTROS_DESCRICAO, desc, tabela);
                }
            }
        }
    }

    /**
     * Writes the grid(s) behind one table type into the beneficiary or RRA record. A missing
     * domain table is first created through TabelaFactory and linked back to its owner.
     */
    @Override
    public void atualizarTabela(ETipoTabela tipoTabela) {
        if (beneficiario != null) {
            switch (tipoTabela) {
                // The molestia grid is not read back on its own. Its open edits are committed and
                // the income table is written.
                case TAB_RENDIMENTO:
                case TAB_MOLESTIA:
                    if (rendimentos) {
                        if (beneficiario.getRendimentos() == null) {
                            final ITabela rendimento = new TabelaFactory(tipoFontePagadora).getRendimento();
                            rendimento.setBeneficiario(beneficiario);
                            beneficiario.setRendimentos(rendimento);
                        }
                        if (hasMolestia) {
                            getTabela(ETipoTabela.TAB_MOLESTIA).finalizaEdicao();
                        }

                        viewToModel(ETipoTabela.TAB_RENDIMENTO, beneficiario.getRendimentos());
                    }
                    break;
                case TAB_COMPENSACAO:
                case TAB_TRIBUTACAO:
                    // Compensation and taxation always go together into the judicial table. If the
                    // code is not sub judice, the beneficiary's judicial table is discarded.
                    if (subJudice) {
                        if (beneficiario.getJudiciais() == null) {
                            final ITabela judicial = new TabelaFactory(tipoFontePagadora).getJudicial();
                            judicial.setBeneficiario(beneficiario);
                            beneficiario.setJudiciais(judicial);
                        }
                        viewToModel(ETipoTabela.TAB_COMPENSACAO, beneficiario.getJudiciais());
                        viewToModel(ETipoTabela.TAB_TRIBUTACAO, beneficiario.getJudiciais());
                    } else {
                        beneficiario.setJudiciais(null);
                    }
                    break;
                case TAB_ISENCAO:
                    if (hasIsentos) {
                        if (beneficiario.getIsentos() == null) {
                            final ITabela isento = new TabelaFactory(tipoFontePagadora).getIsento();
                            isento.setBeneficiario(beneficiario);
                            beneficiario.setIsentos(isento);
                        }
                        viewToModel(ETipoTabela.TAB_ISENCAO, beneficiario.getIsentos());
                    } else {
                        beneficiario.setIsentos(null);
                    }
                    break;
                // For other table types the only effect is committing open edits in the molestia
                // grid.
                default:
                    if (hasMolestia) {
                        getTabela(ETipoTabela.TAB_MOLESTIA).finalizaEdicao();
                    }
                    break;
            }
        } else if (rra != null) {
            // Declarant payer types get an RrdValor and any other type gets an RrpValor. The RRA
            // record is cast to the matching concrete class to set the back link.
            ITabela rraValor = null;
            if (tipoFontePagadora == ETipoFontePagadora.DECLARANTE
                    || tipoFontePagadora == ETipoFontePagadora.RRA_DECLARANTE) {
                if (rra.getTabela() == null) {
                    rraValor = new RrdValor();
                    rra.setTabela(rraValor);
                    ((RrdValor) rraValor).setRraDeclarante((RendimentosRecebidosAcumuladamenteDeclarante) rra);
                }
                viewToModel(ETipoTabela.TAB_RRA, rra.getTabela());
            } else {
                if (rra.getTabela() == null) {
                    rraValor = new RrpValor();
                    rra.setTabela(rraValor);
                    ((RrpValor) rraValor).setRraProcesso((RendimentosRecebidosAcumuladamenteProcesso) rra);
                }
                viewToModel(ETipoTabela.TAB_RRA, rra.getTabela());
            }
        }
    }

    /**
     * Writes every applicable grid at once, in the same way as atualizarTabela. Tables that no
     * longer apply to the code are set to null on the beneficiary.
     */
    @Override
    public void atualizarTabelas() {
        if (beneficiario != null) {
            if (rendimentos) {
                if (beneficiario.getRendimentos() == null) {
                    final ITabela rendimento = new TabelaFactory(tipoFontePagadora).getRendimento();
                    rendimento.setBeneficiario(beneficiario);
                    beneficiario.setRendimentos(rendimento);
                }

                viewToModel(ETipoTabela.TAB_RENDIMENTO, beneficiario.getRendimentos());
            }

            if (subJudice) {
                if (beneficiario.getJudiciais() == null) {
                    final ITabela judicial = new TabelaFactory(tipoFontePagadora).getJudicial();
                    judicial.setBeneficiario(beneficiario);
                    beneficiario.setJudiciais(judicial);
                }
                viewToModel(ETipoTabela.TAB_COMPENSACAO, beneficiario.getJudiciais());
                viewToModel(ETipoTabela.TAB_TRIBUTACAO, beneficiario.getJudiciais());
            } else {
                beneficiario.setJudiciais(null);
            }

            if (hasIsentos) {
                if (beneficiario.getIsentos() == null) {
                    final ITabela isento = new TabelaFactory(tipoFontePagadora).getIsento();
                    isento.setBeneficiario(beneficiario);
                    beneficiario.setIsentos(isento);
                }
                viewToModel(ETipoTabela.TAB_ISENCAO, beneficiario.getIsentos());
            } else {
                beneficiario.setIsentos(null);
            }

            // The molestia grid only has its open edits committed here; its data goes through the
            // income table.
            if (hasMolestia) {
                getTabela(ETipoTabela.TAB_MOLESTIA).finalizaEdicao();
            }
        } else if (rra != null) {
            ITabela rraValor = null;
            if (tipoFontePagadora == ETipoFontePagadora.DECLARANTE
                    || tipoFontePagadora == ETipoFontePagadora.RRA_DECLARANTE) {
                if (rra.getTabela() == null) {
                    rraValor = new RrdValor();
                    rra.setTabela(rraValor);
                    ((RrdValor) rraValor).setRraDeclarante((RendimentosRecebidosAcumuladamenteDeclarante) rra);
                }
                viewToModel(ETipoTabela.TAB_RRA, rra.getTabela());
            } else {
                if (rra.getTabela() == null) {
                    rraValor = new RrpValor();
                    rra.setTabela(rraValor);
                    ((RrpValor) rraValor).setRraProcesso((RendimentosRecebidosAcumuladamenteProcesso) rra);
                }
                viewToModel(ETipoTabela.TAB_RRA, rra.getTabela());
            }
        }
    }

    /**
     * Builds the active flag for each sub-screen node in the tree. The local hasPA and hasPC
     * require the code to have deductions as well as the matching field.
     */
    private List<ViewOptionAtiva> getTabelasAtivas(EViewOption viewOptionAtual) {
        final List<ViewOptionAtiva> views = new ArrayList<>();

        boolean hasPA = hasDeducoes && camposTabela.hasPensaoAlimenticia(ETipoTabela.TAB_RENDIMENTO);
        boolean hasPC = hasDeducoes && camposTabela.hasPrevidenciaComplementar(ETipoTabela.TAB_RENDIMENTO);
        // Alimony sub-screens show only when the declarant's alimony identification indicator is
        // not SIM. Taxation variants also need sub judice.
        boolean showPA = (!getIdentificacaoPAIndisponivel() && hasPA);

        // itens de Pensão Alimentícia e Previdência Complementar
        switch (tipoFontePagadora) {
            case DECLARANTE:
                views.add(new ViewOptionAtiva(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM, showPA));
                views.add(new ViewOptionAtiva(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM, subJudice && showPA));
                views.add(new ViewOptionAtiva(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV, hasPC));
                views.add(new ViewOptionAtiva(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV, subJudice && hasPC));
                break;
            // Process alimony nodes are always inactive, while retirement nodes follow the same
            // rules as for the declarant.
            case PROCESSO:
                views.add(new ViewOptionAtiva(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM, false));
                views.add(new ViewOptionAtiva(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM, false));
                views.add(new ViewOptionAtiva(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV, hasPC));
                views.add(new ViewOptionAtiva(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV, subJudice && hasPC));
                break;
            default:
        }

        // views Fonte Pagadora
        views.add(new ViewOptionAtiva(viewOptionAtual.getViewRendimentos(), rendimentos));
        views.add(new ViewOptionAtiva(viewOptionAtual.getViewTributacao(), subJudice));
        views.add(new ViewOptionAtiva(viewOptionAtual.getViewCompensacao(), subJudice));
        views.add(new ViewOptionAtiva(viewOptionAtual.getViewIsentos(), hasIsentos));
        // The molestia node is active only when the code has the molestia field and the indicator
        // is SIM. This needs molestiaView to be set.
        boolean indicadorMolestia = molestiaView.getMolestia().equals(EMolestia.SIM);
        views.add(new ViewOptionAtiva(viewOptionAtual.getViewMolestia(), (hasMolestia && indicadorMolestia)));
        return views;
    }

    /**
     * Reads the alimony indicator character from the beneficiary for DECLARANTE and from the RRA
     * record for RRA_DECLARANTE. Other payer types, or a missing entity or character, give false.
     */
    private boolean getIdentificacaoPAIndisponivel() {
        Character c = null;
        if (tipoFontePagadora != null) {
            switch (tipoFontePagadora) {
                case DECLARANTE:
                    if (beneficiario != null) {
                        c = beneficiario.getInPensaoAlimenticia();
                    }
                    break;
                case RRA_DECLARANTE:
                    if (rra != null) {
                        c = rra.getInPensaoAlimenticia();
                    }
                    break;
                default:
                    break;
            }
        }

        if (c != null) {
            return EPensaoAlimenticia.getEnum(c.toString()).equals(EPensaoAlimenticia.SIM);
        } else {
            return false;
        }
    }

    /**
     * Same lookup for the retirement indicator, but only the DECLARANTE beneficiary is checked.
     * modelToView uses it to pick the alternative previdência field list.
     */
    @Override
    public boolean getIdentificacaoPCIndisponivel() {
        Character c = null;
        if (tipoFontePagadora != null) {
            switch (tipoFontePagadora) {
                case DECLARANTE:
                    if (beneficiario != null) {
                        c = beneficiario.getInPrevidenciaComplementar();
                    }
                    break;
                default:
                    break;
            }
        }

        if (c != null) {
            return EPrevidenciaComplementar.getEnum(c.toString()).equals(EPrevidenciaComplementar.SIM);
        } else {
            return false;
        }
    }

    /**
     * The RRA node is active only when the code is known. The RRA alimony node follows the alimony
     * rule for declarants and is always inactive for process.
     */
    private List<ViewOptionAtiva> getTabelasAtivasRRA(EViewOption viewOptionAtual) {
        final List<ViewOptionAtiva> views = new ArrayList<>();

        views.add(new ViewOptionAtiva(viewOptionAtual.getViewRRA(), camposRRA));

        boolean hasPA = hasDeducoes && camposTabela.hasPensaoAlimenticia(ETipoTabela.TAB_RRA);
        boolean mostrarItemAlimentandosRRANaArvore = !getIdentificacaoPAIndisponivel() && hasPA;

        switch (tipoFontePagadora) {
            case RRA_DECLARANTE:
                views.add(new ViewOptionAtiva(EViewOption.DECLARANTE_RRA_ALIM, mostrarItemAlimentandosRRANaArvore));
                break;
            case RRA_PROCESSO:
                views.add(new ViewOptionAtiva(EViewOption.PROCESSO_RRA_ALIM, false));
                break;
            default:
        }

        return views;
    }

    public boolean isAtualizarTreeView() {
        return atualizarTreeView;
    }

    @Override
    public void setAtualizarTreeView(boolean atualizarTreeView) {
        this.atualizarTreeView = atualizarTreeView;
    }

    /**
     * Looks up the code for the open declaration's calendar year and payer type, then applies the
     * check below. A code that is not found gives false.
     */
    public boolean isBeneficiarioPJ(String codReceita, ETipoFontePagadora fontePagadora, Object benef) {
        CodigoReceita codRec = CodigoReceitaBC
                .findByCodigoReceita(codReceita, DirfsBC.getDirfAberta().getAnoCalendario(), fontePagadora);
        return isBeneficiarioPJ(codRec, benef);
    }

    /**
     * True only when the code applies to both person types ("A") and the beneficiary's person type
     * equals the PJ type. A null code or beneficiary gives false.
     */
    public boolean isBeneficiarioPJ(CodigoReceita codRec, Object benef) {
        if (codRec != null && codRec.getPfPjAmbos().equals("A") && benef != null
                && ((IBeneficiario) benef).getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) {
            return true;
        }
        return false;
    }

    /**
     * Locks every month row whose index is at or after the event month and unlocks the rest. If
     * the month orders run 1 to 12, mes = 3 locks rows 3 to 11 (April onwards), and a negative mes
     * unlocks all twelve.
     */
    @Override
    public void lockLinhasAposMesDataEvento(JDirfTable tabela) {
        int mes = DirfsBC.getDirfAberta().getMesDataEvento();

        for (int i = EMesesDirf.JAN.getOrdem() - 1; i <= EMesesDirf.DEZ.getOrdem() - 1; i++) {
            if (mes >= 0 && i >= mes)
                tabela.lockRow(i);
            else
                tabela.unlockRow(i);
        }
    }

    /**
     * Locks the January-to-April cells of the simplified-discount column, but only when that
     * column's title is Campos.DESCONTO_SIMPLIFICADO and the open declaration's year matches
     * ANO_BLOQ_CEL_DESCONTO_SIMPL. Index 0 is rejected, so an absent field does nothing.
     */
    private void lockCelulasDescontoSimplificado(JDirfTable tabela, int colDescontoSimpl) {
        if (colDescontoSimpl > 0) {
            if (tabela.getColunas()
                    .get(colDescontoSimpl)
                            .getTitulo().equals(Campos.DESCONTO_SIMPLIFICADO))
            {
                if (DirfsBC.getDirfAberta().getAnoCalendario().equals(ANO_BLOQ_CEL_DESCONTO_SIMPL)) {
                    for (int i = EMesesDirf.JAN.getOrdem() - 1; i <= EMesesDirf.ABR.getOrdem() - 1; i++) {
                        tabela.lockCell(i, colDescontoSimpl);
                    }
                }
            }
        }
    }

    /**
     * Creates the RRA BC for the record's concrete class on first use and reuses it afterwards;
     * other classes get null.
     */
    private IRendimentosRecebidosAcumuladamenteBC getRraBC(IRendimentosRecebidosAcumuladamente rra) {
        if (rra instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            if (rraDecBC == null)
                rraDecBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();

            return rraDecBC;
        } else if (rra instanceof RendimentosRecebidosAcumuladamenteProcesso) {
            if (rraProcBC == null)
                rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();

            return rraProcBC;
        }

        return null;
    }

    /**
     * Saves the whole beneficiary, with all its tables, whatever tipoTabela is passed. An RRA
     * record is updated only once it has a positive id.
     */
    @Override
    public void salvarValoresGrid(ETipoTabela tipoTabela) {
        if (beneficiario != null) {
            beneficiarioBC.update(beneficiario);
        } else if (rra != null && rra.getRraId() > 0) {
            getRraBC(rra).update(rra);
        }
    }

    /**
     * Reports an edit when the last grid's flag is set. Also reports one when any annual exemption
     * value field, or the ISENCAO_OUTROS description, has focus.
     */
    @Override
    public boolean isEditouTabela() {
        boolean editouTabela = table.isEditouTabela();

        if (!editouTabela && hasIsentos) {
            ValoresAnuaisPanel valoresAnuaisPanel = ((IManterTabelaVisao) getVisao())
                    .getTabelaPanel(ETipoTabela.TAB_ISENCAO)
                    .getValoresAnuaisPanel();

            for (final ICamposDirf anual : camposTabela.getListaAnuais(ETipoTabela.TAB_ISENCAO)) {
                if (valoresAnuaisPanel.getInnerPanel(anual).getEdtValor().getComponente().hasFocus() ||
                        (anual.equals(ECamposIsencao.ISENCAO_OUTROS)
                                && valoresAnuaisPanel.getInnerPanel(anual).getEdtDescricao().getComponente().hasFocus())) {
                    editouTabela = true;
                    break;
                }
            }
        }
        return editouTabela;
    }

    /**
     * Both checks need the code to have the field, and the current view must not be one of the
     * sub-screens listed in verificarFichaExibeCheckBox.
     */
    @Override
    public boolean exibirCheckBoxPensaoAlimenticia(EViewOption viewOptionAtual) {
        return hasPA && verificarFichaExibeCheckBox(viewOptionAtual);
    }

    @Override
    public boolean exibirCheckBoxPrevidenciaComplementar(EViewOption viewOptionAtual) {
        return hasPreviCompl && verificarFichaExibeCheckBox(viewOptionAtual);
    }

    /**
     * Returns false for alimony, retirement, molestia and RRA-alimony sub-screens and true for
     * every other view.
     */
    private boolean verificarFichaExibeCheckBox(EViewOption viewOptionAtual) {
        if (viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM
                || viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM
                || viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_MOLESTIA
                || viewOptionAtual == EViewOption.FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA
                || viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA
                || viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM
                || viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM
                || viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV
                || viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
                || viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL
                || viewOptionAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV
                || viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV
                || viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
                || viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV
                || viewOptionAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL
                || viewOptionAtual == EViewOption.DECLARANTE_RRA_ALIM) {
            return false;
        } else {
            return true;
        }
    }
}
