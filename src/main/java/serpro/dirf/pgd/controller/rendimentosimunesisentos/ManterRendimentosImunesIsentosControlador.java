/*
 * Drives an editing screen for one record type: a navigator facade moves between records,
 * validates and saves the current one, and a 13-row grid of monthly values in the panel is rebuilt
 * from that record. Navigation, positioning, search results and reloads all end in
 * atualizaVisaoTabelas, which rebuilds the grid through mvcTabelaValoresPanel and may refresh the
 * tree view. The erroValidacao flag is shared between validar and podeFecharVisao so that a failed
 * validation is not repeated in the same event cycle. Only the four-argument constructor sets
 * navegador and riiBC, which nearly every other method dereferences.
 */
package serpro.dirf.pgd.controller.rendimentosimunesisentos;

import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.table.DirfColuna;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.domain.CamposTabela;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ViewOptionAtiva;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarRendimentosImunesIsentosDialog;
import serpro.dirf.pgd.view.rendimentosimunesisentos.IManterRendimentosImunesIsentosVisao;
import serpro.dirf.pgd.view.rendimentosimunesisentos.ManterRendimentosImunesIsentosPainel;

/**
 * Screen controller that keeps the navigator's current entity and the value grid shown in the
 * panel in step.
 */
public class ManterRendimentosImunesIsentosControlador extends Controlador
        implements IManterRendimentosImunesIsentosControlador {
    private INavegadorFacade navegador;
    private IVisao riiVisao;
    private EViewOption viewOptionRoot = null;
    /**
     * Set by a failed validar and cleared by a Runnable queued on the event thread; while it is
     * true, podeFecharVisao returns false without validating again.
     */
    private boolean erroValidacao;

    private CamposTabela camposTabelaValores;
    private JDirfTable tabelaValores;
    private HashMap<ETipoTabela, List<ICamposDirf>> mapCampos;

    private RendimentosImunesIsentosBC riiBC;

    /**
     * Width and title of the leading month column, which is added ahead of the configured field
     * columns.
     */
    private final int TAM_COL_MES = 100;
    private final String TIT_COL_MES = "Mês";

    private DecimalFormat decimalFormat;

    /**
     * Last edited cell as reported by the table; x is the column, and y equal to -1 means no edit
     * was recorded.
     */
    private java.awt.Point posEdicao = new java.awt.Point();

    public ManterRendimentosImunesIsentosControlador(IVisao visao, Object fontePagadora) {
        super(visao, fontePagadora);
        visao.setControlador(this);
    }

    /**
     * The navigator must be positioned first (INCLUIR when there are no records, otherwise
     * iniciar) because the grid is then built from its current entity.
     */
    public ManterRendimentosImunesIsentosControlador(IVisao visao, Object fontePagadora, INavegadorFacade navegador, EViewOption viewOptionRoot) {
        this(visao, fontePagadora);
        this.navegador = navegador;
        this.navegador.setControlador(this);
        riiVisao = visao;
        this.viewOptionRoot = viewOptionRoot;
        riiBC = new RendimentosImunesIsentosBC();
        // Grouping with at most two decimals and no trailing zeros, so with an English locale
        // 1234.5 shows as "1,234.5" and 1000.00 as "1,000"; the separators follow the default
        // locale.
        decimalFormat = new DecimalFormat("###,###,###,###.##");
        camposTabelaValores = new CamposTabela(ETipoFontePagadora.RII_VALORES, true);
        if (this.navegador.getBusiness().getTotal() == 0) {
            navegador.mover(EBotaoNavegacao.INCLUIR);
        } else
            this.navegador.iniciar();
        mvcTabelaValoresPanel(visao, (RendimentosImunesIsentos) this.navegador.getEntidade());
    }


    public EViewOption getViewOptionRoot() {
        return viewOptionRoot;
    }

    /**
     * Works only when the open declaration's year equals the valid reference year; in any other
     * year the grid is left untouched.
     */
    public void atualizarTabelaValores(IVisao visao, RendimentosImunesIsentos rii) {
        // recarrega os dados do banco somente se o ano-calendario for o ano de referencia valido
        if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
            // A stored record is reloaded and refreshed from the entity manager so values saved
            // elsewhere appear; a null record or one with id 0 is shown as passed.
            if (rii != null && rii.getRiiId() != 0) {
                RendimentosImunesIsentos riiAux = riiBC.load(rii.getRiiId());
                if (riiAux != null) {
                    riiBC.getEntityManager().refresh(riiAux);
                    rii = riiAux;
                }
            }
            carregarTabelaValores(visao, rii);
        }
    }

    public void carregarTabelaValores(IVisao visao, RendimentosImunesIsentos rii) {
        mvcTabelaValoresPanel(visao, rii);
    }

    /**
     * Rebuilds the whole grid: column 0 holds month names and columns 1..n follow the order of the
     * field list; it returns early when the field list is empty or the view is not the panel.
     */
    private void mvcTabelaValoresPanel(IVisao visao, RendimentosImunesIsentos rii) {

        mapCampos = new HashMap<ETipoTabela, List<ICamposDirf>>();
        ETipoTabela tipoTabela = ETipoTabela.TAB_RII;
        boolean incluirAnuais = true;

        List<ICamposDirf> listaOrdenada = camposTabelaValores.getListaOrdenada(tipoTabela, incluirAnuais);
        if (listaOrdenada.isEmpty()) {
            System.err.println("ManterTabelasControlador.modelToView: LISTA DE CAMPOS VAZIA!, tipoTabela: " + tipoTabela);
            return;
        }
        java.util.Vector<DirfColuna> vetColunas = new Vector<DirfColuna>();
        // A view of any other type raises ClassCastException here, which is caught, logged, and
        // ends the rebuild.
        try {
            tabelaValores = ((ManterRendimentosImunesIsentosPainel) visao).getTabelaValores();
        } catch (Exception e) {
            System.err.println("Tabela de valores == null : " + tipoTabela.name());
            return;
        }
        tabelaValores.removerTudo();

        // Twelve month rows plus a thirteenth row, which is locked below; EMesesDirf must have at
        // least 13 constants for the month-name lookup.
        int TOP = 13;
        // monta o TableModel
        ITabelasBC tabelaBC = riiBC;
        ITabela tabela = null;
        tabela = rii;

        // adiciona a coluna dos meses
        vetColunas.add(new DirfColuna(true, TAM_COL_MES, TIT_COL_MES, 0, new AlfaEditor(), true, false, "", false));
        for (ICamposDirf coluna : listaOrdenada) {
            vetColunas.add(new DirfColuna(coluna.isVisible(), coluna.getWidth(), coluna.getDescription(),
                            coluna.getAlinhamentoHorizontal(), coluna.getComponente(), true, coluna.isEditavel(),
                            coluna.getValorDefault(), coluna.isEditavel13()));
        }
        tabelaValores.setColunas(vetColunas);
        tabelaValores.setVisibleRowCount(TOP);

        tabelaValores.setCellSelectionEnabled(false);
        ((ManterRendimentosImunesIsentosPainel) visao).setVisibleTabelaValores(true);
        tabelaValores.revalidate();
        tabelaValores.repaint();

        // One ValoresTabela per field, read once so that each row is filled with map lookups.
        HashMap<ICamposDirf, ValoresTabela> map = new HashMap<ICamposDirf, ValoresTabela>();
        for (ICamposDirf campo : listaOrdenada) {
            map.put(campo, tabelaBC.getValoresPorColuna(campo, tabela));
        }
        mapCampos.put(tipoTabela, listaOrdenada);
        for (int row = 0; row < TOP; row++) {
            String[] registro = new String[tabelaValores.getColumnCount()];

            int col = 0;
            registro[col] = serpro.dirf.pgd.constant.EMesesDirf.values()[row].getDescricao();
            for (ICamposDirf coluna : listaOrdenada) {
                col++;
                // Grid row r reads entry r + 1, so row 0 reads getValor(1); a missing value shows
                // as "0".
                if (map.get(coluna).getValor(row + 1) == null)
                    registro[col] = "0";
                else
                    registro[col] = decimalFormat.format(map.get(coluna).getValor(row + 1));
            }
            tabelaValores.adicionar("", registro, false);
        }
        // The month-name column and the thirteenth row are read-only.
        tabelaValores.lockCol(0);
        // bloqueia a linha 13
        tabelaValores.lockRow(12);

        // Months from the event month onward are locked only in the valid reference year.
        if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR))
            lockLinhasAposMesDataEvento(tabelaValores);

        // habilitando a selecao das celulas
        tabelaValores.setCellSelectionEnabled(true);
        // Selection stays disabled while rows are added and locks are set, and is enabled again
        // before the first cell is selected.
        tabelaValores.prepararCellEditorReferencia();

        // seleciona na primeira linha a coluna da ultima edicao, ou a primeira coluna de valor
        if (tabelaValores.getRowCount() > 0 && tabelaValores.getColumnCount() > 0) {
            // Column 1 is the first value column; the last edited column is reused only when an
            // edit was recorded and it is not the month column.
            posEdicao = tabelaValores.getPosEdicao();
            if (posEdicao.y != -1 && posEdicao.x > 0) {
                tabelaValores.changeSelection(0, posEdicao.x, false, false);
            } else
                tabelaValores.changeSelection(0, 1, false, false);
        }

        // encerra a edicao da celula quando o editor perde o foco
        DirfValorCellEditor editor = (DirfValorCellEditor) tabelaValores.getColumn(1).getCellEditor();
        editor.getComponent().
         addFocusListener(
          new FocusAdapter() {
              public void focusLost(FocusEvent e) {
                  if (tabelaValores.isEditing())
                      tabelaValores.getCellEditor().stopCellEditing();

              }
          }
         );
    }


    /**
     * EXCLUIR and DESFAZER skip podeFecharVisao; any other button runs only if the current record
     * can be left, which itself validates and may save.
     */
    public void navegacaoTratador(EBotaoNavegacao botaoNavegacao) {
        if (botaoNavegacao == EBotaoNavegacao.EXCLUIR || botaoNavegacao == EBotaoNavegacao.DESFAZER
                || podeFecharVisao()) {
            // SALVAR first copies the screen into the entity, then saves; other moves validate,
            // then show the first error or save and move.
            if (botaoNavegacao == EBotaoNavegacao.SALVAR) {
                navegador.atualizarEntidadeComVisao();
                navegador.salvarEntidade();
            } else if (botaoNavegacao == EBotaoNavegacao.EXCLUIR) {
                navegador.mover(botaoNavegacao);
            } else if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
                navegador.mover(botaoNavegacao);
            } else {
                navegador.validar(EAtributo.DESCONHECIDO);
                if (navegador.getValidador().temErros()) {
                    getVisao().exibirErro(navegador.getValidador().primeiroErro());
                } else {
                    navegador.salvarEntidade();
                    navegador.mover(botaoNavegacao);
                }
            }
            // Every handled button ends with a grid rebuild and a tree-view refresh.
            atualizaVisaoTabelas(true);
        }
    }

    /**
     * Saves when validation passes, and also when the first error is only a warning (AVISO), so a
     * warning is shown but the record is still stored.
     */
    public void validar(EAtributo atributo) {
        erroValidacao = false;
        navegador.validar(atributo);
        if (navegador.getValidador().temErros()) {
            getVisao().exibirErro(navegador.getValidador().primeiroErro());
            if (navegador.getValidador().primeiroErro().getNivelSeveridade().equals(ENivelSeveridade.AVISO))
                navegador.salvarEntidade();
            erroValidacao = true; // Foi detectado um erro no aviso
            // Clearing the flag later lets later events, but not the rest of the current one, run
            // validation again.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    erroValidacao = false;

                }
            });
        } else {
            navegador.salvarEntidade();
        }
    }


    /**
     * With no records the counter and total are zeroed and a new record is started; otherwise the
     * navigator's normal start runs.
     */
    public void iniciar() {
        if (navegador.getBusiness().getTotal() == 0) {
            navegador.setContador(0);
            navegador.setTotal(0);
            navegador.mover(EBotaoNavegacao.INCLUIR);
        } else {
            navegador.iniciar();
        }
    }


    /**
     * Disabling zeroes the business total before calling iniciar, which tests that total to choose
     * between starting a new record and the normal start.
     */
    public void habilitar(boolean b) {
        if (!b) { // desabilitar
            // para atualizar corretamente os ids das pesquisas
            navegador.getBusiness().setTotal(0);
            ((IManterRendimentosImunesIsentosVisao) getVisao()).habilitar(false);
            iniciar();
        } else {
            ((IManterRendimentosImunesIsentosVisao) getVisao()).habilitar(true);
        }
    }

    /**
     * An all-blank record can always be left; otherwise validar runs and may save, and any error,
     * including a warning, keeps the screen open.
     */
    public boolean podeFecharVisao() {
        if (todosCamposEmBranco())
            return true;
        else {
            if (!erroValidacao) {
                validar(EAtributo.DESCONHECIDO);
                return (!navegador.getValidador().temErros());
            } else
                return false;
        }
    }

    private boolean todosCamposEmBranco() {
        return navegador.todosCamposEmBranco();
    }

    public void atualizaVisaoTabelas(boolean atualizarTreeView) {
        IManterRendimentosImunesIsentosVisao visao = (IManterRendimentosImunesIsentosVisao) getVisao();
        mvcTabelaValoresPanel(visao, (RendimentosImunesIsentos) getRii());
        if (atualizarTreeView)
            ManterDirfControlador.getInstancia().atualizarTreeView(getTabelasAtivas());
    }

    /**
     * The tree view is refreshed with a single active view for this screen.
     */
    private List<ViewOptionAtiva> getTabelasAtivas() {

        List<ViewOptionAtiva> views = new ArrayList<ViewOptionAtiva>();
        views.add(new ViewOptionAtiva(EViewOption.DECLARANTE_RII.getViewRII(), true));
        return views;
    }

    /**
     * Re-reads the navigator position, then rebuilds the grid and the tree view.
     */
    public void atualizarGrid() {
        navegador.posicionarEntidade();
        atualizaVisaoTabelas(true);
    }

    /**
     * Reloads the entity and rebuilds only the grid; the tree view is not refreshed.
     */
    public void recarregarEntidade() {
        navegador.recarregarEntidade();
        atualizaVisaoTabelas(false);
    }

    public void posicionar(IOndePosicionar ondePosicionar) {
        navegador.posicionar(ondePosicionar);
        atualizaVisaoTabelas(true);

    }


    /**
     * Opens the search dialog only if the current record can be left; the anonymous subclass sends
     * the chosen position to this controller's navigator and rebuilds this screen.
     */
    public void pesquisarRendimento() {

        if (this.podeFecharVisao()) {
            IPesquisarBeneficiarioVisao visao = null;
            EViewOption viewAtual = EViewOption.DECLARANTE_RII;

            if (viewOptionRoot.equals(EViewOption.DECLARANTE_RII))
                viewAtual = EViewOption.DECLARANTE_RII;
            visao = new PesquisarRendimentosImunesIsentosDialog(true, viewAtual);
            new PesquisarBeneficiarioControlador((IVisao) visao, null, viewAtual) {

                public void posicionar(IOndePosicionar ondePosicionar) {
                    ManterRendimentosImunesIsentosControlador.this.navegador.posicionar(ondePosicionar);
                    ManterRendimentosImunesIsentosControlador.this.atualizaVisaoTabelas(true);
                }
            };
        }
    }


    public IRendimentosImunesIsentos getRii() {
        return (IRendimentosImunesIsentos) navegador.getEntidade();
    }

    /**
     * Call only after validation has reported an error, since it reads the first error directly.
     */
    public ENivelSeveridade getNivelSeveridadePrimeiroErro() {
        return navegador.getValidador().primeiroErro().getNivelSeveridade();
    }

    /**
     * Row index is the month's order minus one; with a non-negative event month m, rows m and
     * above are locked and the rest unlocked, so m = 3 leaves rows 0 to 2 editable when JAN has
     * order 1; a negative month unlocks every row.
     */
    public void lockLinhasAposMesDataEvento(JDirfTable tabela) {
        int mes = serpro.dirf.pgd.business.DirfsBC.getDirfAberta().getMesDataEvento();

        for (int i = EMesesDirf.JAN.getOrdem() - 1; i <= EMesesDirf.DEZ.getOrdem() - 1; i++) {

            if ((mes >= 0) && (i >= mes))
                tabela.lockRow(i);
            else
                tabela.unlockRow(i);
        }
    }

    /**
     * Only a record already stored (id above 0) gets the grid values copied into it and saved; a
     * null or new record is ignored.
     */
    public void atualizarValoresESalvar() {
        RendimentosImunesIsentos rii = (RendimentosImunesIsentos) getRii();

        if (rii != null && rii.getRiiId() > 0) {
            riiBC.setValores(tabelaValores, rii);
            this.riiBC.salvar(rii);
        }
    }

}
