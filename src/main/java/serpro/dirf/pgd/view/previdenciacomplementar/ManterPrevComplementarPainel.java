/*
 * Swing panel that edits a grid of supplementary pension entries, with CNPJ, name, pension kind
 * and yearly value, placed above a second values table, and passes edits, row changes and toolbar
 * actions to a controller. The controller fills the table model through adicionar, removerTodos
 * and registroEmBranco. Each cell editor's isValid goes through validar, which asks the controller
 * to check one attribute and shows any error. A row change goes setSelectedRow, then
 * podeMudarLinha (which can refuse it), then mudouLinha, which snapshots the row for undo and
 * notifies the controller later on the event queue. The selectedRow, cancelando and erroValidador
 * fields are shared by all these paths, and setControlador must run before any mouse, key or
 * toolbar event reaches the handlers.
 */
package serpro.dirf.pgd.view.previdenciacomplementar;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.ComboBoxCellEditor;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.editor.CNPJEditor;
import serpro.dirf.pgd.components.editor.ValorCellEditor;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Campos;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.previdenciacomplementar.IManterPrevComplementarControladorNovo;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.MultiLineHeaderRenderer;
import serpro.dirf.pgd.view.TabelaPanel;

/**
 * The panel is also the listener for its own table model, its selection model, and the key and
 * focus events of the cell editors. As a result, keyboard shortcuts typed inside an editor reach
 * keyPressed and keyReleased below.
 */
public class ManterPrevComplementarPainel extends JXPanel implements IVisao, IManterPrevComplementarVisao, INavegadorVisao, TableModelListener, ListSelectionListener
        , KeyListener, FocusListener {

    private static final long serialVersionUID = 6569271334118530104L;
    /**
     * Number of grid columns (CNPJ, name, pension kind, value). setEditoresColunas uses it to
     * visit every column editor, so it must match the model's column count.
     */
    private static final int TOTAL_COLUNAS = 4;
    private JXTable tabPrevComplementar;
    private JXPanel pnlPrevidenciaComplementar;
    private TabelaPanel                              tabValores;
    /**
     * Message currently being shown by exibirErro. A call with the same message is ignored while
     * it is set, and it is reset to null once the message has been displayed.
     */
    protected Mensagens.EMensagem                    erroCorrente;
    private ToolBarNavegacaoPanel                    bnNavegador;
    private IManterPrevComplementarControladorNovo controlador;
    /**
     * One-shot flag: getSaindo returns it and clears it in the same call.
     */
    private boolean                                  saindo;
    /**
     * While true, podeMudarLinha allows any row change and validar skips the controller check. It
     * is set around selection changes made by code so that they do not trigger validation.
     */
    private boolean                                  cancelando;
    private boolean                                  carregando;
    private ListSelectionModel                       listSelectionModel;
    /**
     * Snapshot of the selected row's displayed values, taken by atualizarOld and written back by
     * desfazer when the user undoes changes.
     */
    private String                                   cnpjOld;
    private String                                   nomeOld;
    private String                                   cdNaturezaPrevidenciaOld;
    private String                                   valorPagoAnoOld;
    private PrevidenciaComplementarTableModel        valoresTM;
    /**
     * Row the panel treats as current. It can differ from the JTable's own selection while a
     * change is pending or refused; the CNPJ and name editors compare the two to detect a row
     * change.
     */
    private int                                      selectedRow;
    /**
     * Row located by posicionar. setDefaultFoco selects it once when it is above zero and then
     * resets it to 0.
     */
    private int                                      linhaSelecionadaVPE = 0;
    private String                                   idOld;
    /**
     * True when the current row's id is "0", meaning a record not yet saved. It stops atualizarOld
     * from overwriting the undo snapshot.
     */
    private boolean                                  novoRegistro;

    private JDirfMulticolumnComboBox                 cdNaturezaPrevidenciaComboBox;
    private ComboBoxCellEditor                       cdNaturezaPrevidenciaComboBoxEditor;
    /**
     * Pension kinds that can be chosen, filled in the constructor. getCd and getDescricaoNP map
     * between each kind's ordem and its description using only this list.
     */
    private List<ETipoPrevidencia>                listaNaturezaPrevidencia;
    public int verificar;
    /**
     * When true, the next validar call that reaches the controller step skips it and resets this
     * flag to false.
     */
    public boolean naoVerificar;
    private JXLabel lblTotalValorPago;
    /**
     * Value of selectedRow just before the last attempted row change. It is recorded even when the
     * change is refused.
     */
    private int previousRow;
    /**
     * True while focus is in an editor that was entered from a table, or after grabFocusGrid;
     * reported through isEditingValores.
     */
    private boolean editingValores;
    private CNPJEditor cnpjEditor;
    private AlfaEditor nomeEditor;
    /**
     * Whether focus is inside the grid. Moving to SAIU_GRID makes setModoEdicao ask the controller
     * for full validation.
     */
    private JDirfTable.EModoEdicao modoEdicao;
    private EViewOption viewOption;
    private Point posicaoMouse = new Point();
    /**
     * Result of the last validation. While it is non-null, setSelectedRow and
     * setSelectedRowPosicionar refuse to change rows; validar, cancelar and the delete paths clear
     * it.
     */
    private RetornoRegraValidacao erroValidador;

    public ManterPrevComplementarPainel(final EViewOption viewOption, String titulo) {
        listaNaturezaPrevidencia = new ArrayList<ETipoPrevidencia>() ;
        this.viewOption = viewOption;

        // The FUNPRESP kind is offered only when the open declaration's nature is one of the three
        // accepted by hasFunprespNaturezaDeclarante; otherwise it is left out, so lookups by code
        // or description never find it.
        if (hasFunprespNaturezaDeclarante()) {
            for (ETipoPrevidencia eTipoPrev : ETipoPrevidencia.values()) {
                listaNaturezaPrevidencia.add(eTipoPrev);
            }
        } else {
            for (ETipoPrevidencia eTipoPrev : ETipoPrevidencia.values()) {
                if (eTipoPrev != ETipoPrevidencia.FUNPRESP) {
                    listaNaturezaPrevidencia.add(eTipoPrev);
                }
            }
        }

        // The mouse listener below compares the focused component's grandparent with this exact
        // name, so renaming the panel disables that check.
        setName("pnlPrevComplementar");
        // Outer layout: one growing column between gaps and two growing rows, the grid panel in
        // row 2 and the values table in row 4.
        setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("500px:grow"),
                FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("fill:default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default:grow"),
                FormSpecs.RELATED_GAP_ROWSPEC }));

        AplicarTema.painel(this, true);

        pnlPrevidenciaComplementar = new JXPanel();
        // On entry with the left button held (a drag), the global Utils.setSaindoResponsavelPgto
        // flag is raised if the focused component's grandparent is this panel. Leaving with the
        // left button held lowers it again.
        pnlPrevidenciaComplementar.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != null && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent() != null) {
                    Container parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
                    Container parentParent = (parent != null) ? parent.getParent() : null;
                    if (parent != null && parentParent != null) {
                        // A null name becomes "" so the equals call below cannot throw.
                        String name = parentParent.getName() != null ? parentParent.getName(): ""; 
                        if (name.equals("pnlPrevComplementar")) {
                            Utils.setSaindoResponsavelPgto(true);
                        }
                    }
                }
            }

            public void mouseExited(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e))
                    Utils.setSaindoResponsavelPgto(false);
            }
        });
        pnlPrevidenciaComplementar.setName("pnlPrevidenciaComplementar");
        AplicarTema.painel(pnlPrevidenciaComplementar, false);
        add(pnlPrevidenciaComplementar, "2, 2, fill, fill");
        // Inner layout: row 2 holds the title and toolbar, row 4 holds the grid at a fixed 74dlu,
        // and row 6 holds the total.
        pnlPrevidenciaComplementar.setLayout(new FormLayout(new ColumnSpec[] {
                ColumnSpec.decode("right:122dlu:grow"),
                ColumnSpec.decode("right:default:grow"),
                FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                RowSpec.decode("74dlu"),
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_ROWSPEC, }));

        tabPrevComplementar = new JXTable();
        // Foco switches modoEdicao between ENTROU_GRID and SAIU_GRID as focus enters and leaves
        // the grid.
        tabPrevComplementar.addFocusListener(new Foco());
        // setModoEdicao only calls the controller for SAIU_GRID, so this call is safe before
        // setControlador.
        setModoEdicao(JDirfTable.EModoEdicao.ENTROU_GRID);
        tabPrevComplementar.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Tab or Enter on the last cell of the last row sends focus to the values table.
                // Consuming the event stops JTable from wrapping back to the first cell.
                if ((e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_ENTER)) {
                    if (tabPrevComplementar.getSelectedColumn() == (tabPrevComplementar.getColumnCount()-1) 
                            && tabPrevComplementar.getSelectedRow() == tabPrevComplementar.getRowCount()-1) {
                        setDefaultFocoTabValores();
                        e.consume();
                        return;
                } 
                }
            }
        });
        tabPrevComplementar.setName("tabPrevComplementar");

        tabPrevComplementar.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    // A click in the grid resets the row that the values table remembers from its
                    // own clicks.
                    getTabelaValores().setNumLinhaSelecionadaClick(0);
                    int row = tabPrevComplementar.rowAtPoint(e.getPoint());
                    int col = tabPrevComplementar.columnAtPoint(e.getPoint());
                    // Clicking a different row while the current row is a new, unsaved record
                    // other than the first one discards that record before moving.
                    if (row != -1 && row != selectedRow) {
                            if (isNewRecord() && selectedRow > 0) {
                                e.consume();
                                setErroValidador(null);
                                if (tabPrevComplementar.isEditing()) {
                                    tabPrevComplementar.getCellEditor().cancelCellEditing();
                                }
                                // The last row is removed as the pending new record. The edit is
                                // cancelled first so the editor does not write into a row that is
                                // being deleted.
                                getValoresTM().excluir(tabPrevComplementar.getRowCount() - 1);

                                if (tabPrevComplementar.isShowing()) {
                                    tabPrevComplementar.requestFocusInWindow();
                                }
                                selecionarCelula(row, 0);
                                atualizarContador((row + 1), tabPrevComplementar.getRowCount());
                            }
                            // setSelectedRow can still refuse the move through podeMudarLinha or a
                            // pending validation error.
                            setSelectedRow(row);
                    }
                    // A click on the value column (3) runs full validation for a new record. For
                    // the current saved row it re-enables include and delete.
                    if (col == 3) {
                        if (isNewRecord()) {
                            controlador.validarTudo();
                        } else {
                            if (row == selectedRow) {
                                habilitarInclusaoExclusao(true);
                            }
                        }
                    }
                }
            }
        });

        tabPrevComplementar.setBorder(new LineBorder(Theme.sub5Color.getColor()));
        tabPrevComplementar.getTableHeader().setReorderingAllowed(false);
        tabPrevComplementar.setCellSelectionEnabled(true);
        // Single cell selection: the code reads one selected row and one selected column at a
        // time.
        tabPrevComplementar.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listSelectionModel = tabPrevComplementar.getSelectionModel();
        listSelectionModel.addListSelectionListener(this);
        // Sorting is turned off so view row indices equal model indices;
        // getValoresTM().getValor(row) is called with view rows throughout.
        tabPrevComplementar.setSortsOnUpdates(false);
        tabPrevComplementar.setSortable(false);
        tabPrevComplementar.setModel(new PrevidenciaComplementarTableModel());
        tabPrevComplementar.getModel().addTableModelListener(this);

        // Runs after setModel because getColumn needs the model's columns to exist.
        setEditoresColunas();

        // Columns 0, 2 and 3 have a fixed width. For column 1, setColumnWidth(1, 178, 0) sets only
        // the preferred and minimum width, because 0 differs from 178, so the name column can grow
        // but never shrink below 178.
        setColumnWidth(0, 130, 130);
        setColumnWidth(1, 178, 0);
        setColumnWidth(2, 133, 133);
        setColumnWidth(3, 113, 113);

        /* Renderer para as células para alterar o alinhamento de cada coluna. */
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {

                if (column == 0)
                    setHorizontalAlignment(SwingConstants.CENTER);
                else if (column == 1)
                    setHorizontalAlignment(SwingConstants.LEFT);
                else if (column == 2)
                    setHorizontalAlignment(SwingConstants.LEFT);
                else if (column == 3) //A coluna do valor fica alinhada a direita
                    setHorizontalAlignment(SwingConstants.RIGHT);
                

                // Painting a focused cell in columns 0 to 2 starts its editor and focuses it, so
                // moving there with the keyboard opens the editor at once. The value column is
                // left out.
                if (column != 3) {
                    if (hasFocus && table.editCellAt(row, column)) {
                        Component editor = table.getEditorComponent();
                        editor.requestFocusInWindow();
                    }
                }
                // The selection is synced after painting finishes through invokeLater. Include and
                // delete are disabled while the focused row is a new record.
                if (isSelected) {
                    EventQueue.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            setSelectedRow(row);
                            if (hasFocus) {
                                if (getValoresTM().isNewRow(row)) {
                                    habilitarInclusaoExclusao(false);
                                } else {
                                    habilitarInclusaoExclusao(true);
                                }
                            }
                        }
                    });
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        };
        tabPrevComplementar.setDefaultRenderer(Object.class, renderer);

        // The header renderer receives the last column index, which is 3 for the four columns.
        MultiLineHeaderRenderer headerRenderer = new MultiLineHeaderRenderer (tabPrevComplementar.getColumnModel().getColumnCount() - 1, Utils.Fontes.PADRAO_BOLD_10);
        Enumeration<TableColumn> colunas = tabPrevComplementar.getColumnModel().getColumns();
        while (colunas.hasMoreElements())
            colunas.nextElement().setHeaderRenderer(headerRenderer);

        JXLabel lblTitulo = new JXLabel();
        lblTitulo.setText(titulo);
        AplicarTema.label(lblTitulo);
        lblTitulo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        pnlPrevidenciaComplementar.add(lblTitulo, "1, 2, left, default");

        bnNavegador = new ToolBarNavegacaoPanel(EBotaoNavegacao.CONTADOR, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
        bnNavegador.setNomeBase("Previdencia");
        bnNavegador.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
            @Override
            public void actionHandler(EBotaoNavegacao botaoNavegacao) {
                // Undo always runs cancelar. Include and delete run only when
                // controlador.podeFechar() allows it.
                if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
                    cancelar();
                } else if (controlador.podeFechar()) {
                    switch (botaoNavegacao) {
                    case INCLUIR:
                        // The blank record lands after the current last row; for example, with 3
                        // rows it becomes index 3. That row is then selected and its CNPJ cell
                        // opened for editing.
                        int lastRow = tabPrevComplementar.getRowCount() - 1;
                        registroEmBranco();
                        setSelectedRow(lastRow + 1);
                        selecionarCelula(lastRow + 1, 0);
                        tabPrevComplementar.editCellAt(lastRow + 1, 0);
                        Component editor = tabPrevComplementar.getEditorComponent();
                        editor.requestFocusInWindow();
                        break;
                    case EXCLUIR:
                        setErroValidador(null);
                        int rowBefore = tabPrevComplementar.getSelectedRow();
                        controlador.excluir();
                        // When the first row was deleted, the selected index stays 0, so
                        // setSelectedRow could skip the refresh; mudouLinha is called directly
                        // instead.
                        if (rowBefore == 0) {
                            mudouLinha();
                        } else {
                            setSelectedRow(tabPrevComplementar.getSelectedRow());
                        }
                        // Editing is reopened on the CNPJ cell of whatever row is now selected.
                        // The editor is null-checked because editCellAt can decline.
                        tabPrevComplementar.editCellAt(tabPrevComplementar.getSelectedRow(), 0);
                        Component edt = tabPrevComplementar.getEditorComponent();
                        if (edt != null) {
                            edt.requestFocusInWindow();
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
        });
        pnlPrevidenciaComplementar.add(bnNavegador, "2, 2, right, fill");

        JScrollPane scrollPane = new JScrollPane(tabPrevComplementar);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());

        pnlPrevidenciaComplementar.add(scrollPane, "1, 4, 2, 1, fill, fill");

        JXPanel pnlTotal = new JXPanel();
        AplicarTema.painel(pnlTotal, false);
        pnlPrevidenciaComplementar.add(pnlTotal, "2, 6, fill, bottom");
        pnlTotal.setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.GROWING_BUTTON_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("70dlu"),
                FormSpecs.UNRELATED_GAP_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_ROWSPEC, }));

        JXLabel lblTotalresponsvel = new JXLabel();
        lblTotalresponsvel.setText("Total de previdência complementar");
        pnlTotal.add(lblTotalresponsvel, "2, 2, right, default");

        JXPanel pnlTotalValorPago = new JXPanel();
        AplicarTema.painel(pnlTotalValorPago, false);
        pnlTotal.add(pnlTotalValorPago, "4, 2, 2, 1, fill, fill");
        pnlTotalValorPago.setLayout(new BorderLayout(0, 0));

        lblTotalValorPago = new JXLabel();
        // Starting text until refreshTotalizador writes the formatted total of the model.
        lblTotalValorPago.setText("0,00");
        pnlTotalValorPago.add(lblTotalValorPago, BorderLayout.EAST);

        tabValores = new TabelaPanel(viewOption);
        add(tabValores, "2, 4");

        // Registers the grid as a sum source for the values table. get(0) below refers to this
        // lookup, so the registration must come first.
        tabValores.getTable().addLookupTableSoma(tabPrevComplementar);

        tabValores.getTable().getLookupTableSoma().get(0).addLookupColumns(Campos.PREVIDENCIA_COMPLEMENTAR,1,Campos.VALOR_PAGO_ANO,3);
        tabValores.getTable().getLookupTableSoma().get(0).addLookupColumns(Campos.CONTRIBUICAO_SERVIDOR,1,Campos.VALOR_PAGO_ANO,3);

        // Undo starts disabled; habilitarInclusaoExclusao turns it on once a row is worked on.
        bnNavegador.habilitar(false, EBotaoNavegacao.DESFAZER);
    }

    public boolean hasFunprespNaturezaDeclarante() {
        // Reads the nature code of the open declaration and compares it, as short values, with
        // three nature codes.
        int naturezaDeclarante = DirfsBC.getDirfAberta().getInNaturezadeclarante().shortValue();
        return (naturezaDeclarante == ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo().shortValue()) ||
               (naturezaDeclarante == ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getCodigo().shortValue()) ||
               (naturezaDeclarante == ETipoNatureza.ENTIDADE_USO_RESTRITO.getCodigo().shortValue());
    }

    public void controlarExibicaoPanlPrevComplementar(boolean visible) {
        // Only the grid panel is shown or hidden; the values table is not affected.
        pnlPrevidenciaComplementar.setVisible(visible);
    }

    protected java.awt.Component getOppositeParent(java.awt.Component component) {
        // Walks up the parent chain and returns the first JXTable found, which may be the
        // component itself, or null if there is none. The focus handlers use it to tell whether
        // focus stayed within a table.
        java.awt.Component resultingFrame = null;
        while (component != null && resultingFrame == null) {
            if (component instanceof JXTable) {
                resultingFrame = (JXTable) component;
            } else{
                component = component.getParent();
            }
        }
        return resultingFrame;
    }

    protected void checkFocusedTable() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    private void setColumnWidth(int col, int width, int maxWidth) {
        // Preferred and minimum width are always set; the maximum is fixed only when it equals the
        // width, so a different maxWidth leaves the column free to grow.
        tabPrevComplementar.getColumnModel().getColumn(col).setResizable(false);
        tabPrevComplementar.getColumnModel().getColumn(col).setPreferredWidth(width);
        tabPrevComplementar.getColumnModel().getColumn(col).setMinWidth(width);
        if (maxWidth == width)
            tabPrevComplementar.getColumnModel().getColumn(col).setMaxWidth(width);
    }

    private void setEditoresColunas() {
        // Validation is skipped when the panel's row differs from the table's selection, meaning
        // the edit ends because the row is changing; podeMudarLinha handles that case.
        cnpjEditor = new CNPJEditor() {
            @Override
            public boolean isValid() {
                //Nao valida quando a mudanca e de linha
                if (getSelectedRow() != tabPrevComplementar.getSelectedRow()) {
                    return true;
                }
                return validar(this, EAtributo.INFPC_CNPJ);
            }
         };
        cnpjEditor.getEditor().addKeyListener(this);
        cnpjEditor.getEditor().addFocusListener(new Foco());
        tabPrevComplementar.getColumn(0).setCellEditor(cnpjEditor);

        nomeEditor = new AlfaEditor(AtributoNegocio.TAMANHO_NOME_PJ) {
            @Override
            public boolean isValid() {
                // Spaces are removed from the editor text before the row check, so the text is
                // trimmed even when validation is skipped.
                JTextField componente = ((JTextField)nomeEditor.getComponent());
                componente.setText(UtilitariosString.removerEspacos(componente.getText()));
                if (getSelectedRow() != tabPrevComplementar.getSelectedRow()) {
                    return true;
                }
                return validar(this, EAtributo.INFPC_NOME);
            }
        };
        nomeEditor.getEditor().addKeyListener(this);
        nomeEditor.getEditor().addFocusListener(new Foco());
        tabPrevComplementar.getColumn(1).setCellEditor(nomeEditor);

        // Combo with a single 143-pixel column. Its editor validates on every commit, with no
        // exemption for row changes.
        cdNaturezaPrevidenciaComboBox = new JDirfMulticolumnComboBox(null, new int[]{143}, 0);
        cdNaturezaPrevidenciaComboBoxEditor = new ComboBoxCellEditor(cdNaturezaPrevidenciaComboBox) {
            @Override
            public boolean isValid() {
                return validar(this, EAtributo.INFPC_TIPO_PREVIDENCIA);
            }
        };

        cdNaturezaPrevidenciaComboBoxEditor.getEditor().addKeyListener(this);
        cdNaturezaPrevidenciaComboBoxEditor.getEditor().addFocusListener(new Foco());
        tabPrevComplementar.getColumn(2).setCellEditor(cdNaturezaPrevidenciaComboBoxEditor);

        ValorCellEditor valorPagoEditor = new ValorCellEditor() ;
        // The value editor keeps its default validity check and has no key listener from this
        // panel, so the Alt shortcuts and Escape are not handled while it has focus.
        tabPrevComplementar.getColumn(3).setCellEditor(valorPagoEditor);
        valorPagoEditor.getEditor().addFocusListener(new Foco());

        // Every column editor must implement IEditorFocusable, or this cast fails. The panel's
        // focus listener is added in addition to Foco.
        for (int i = 0; i < TOTAL_COLUNAS; i++) {
            IEditorFocusable editor = (IEditorFocusable) tabPrevComplementar.getColumn(i).getCellEditor();
            editor.getEditor().addFocusListener(this);
        }
    }

    @Override
    public void populaCdNaturezaPrevidenciaComboBox(boolean temFunpresp) {
        // count is used to mark the last row passed to addTableData. When FUNPRESP is excluded and
        // the list holds three kinds, count starts one higher, so the flag lands on the second
        // kind.
        int count = 0;
        if (!temFunpresp && listaNaturezaPrevidencia.size() == 3)
            count++;

        // The selected index is saved so it can be restored after the rows are rebuilt.
        int selected = cdNaturezaPrevidenciaComboBox.getSelectedIndex();
        // Rows are removed from the end so the remaining indices stay valid during removal.
        for (int i=cdNaturezaPrevidenciaComboBox.getTableData().size()-1;i>=0;i--)
            cdNaturezaPrevidenciaComboBox.getTableData().remove(i);
        for (ETipoPrevidencia np : listaNaturezaPrevidencia) {
            count++;
            if ((np.equals(ETipoPrevidencia.FUNPRESP) && temFunpresp) || (!np.equals(ETipoPrevidencia.FUNPRESP))) {
                cdNaturezaPrevidenciaComboBox.addTableData(np.getDescricao(), np.getDescricao(), count == listaNaturezaPrevidencia.size());
            }
        }
        // The old selection is restored only if it still exists in the rebuilt list.
        if (selected < cdNaturezaPrevidenciaComboBox.getItemCount())
            cdNaturezaPrevidenciaComboBox.setSelectedIndex(selected);
    }

    @Override
    public void abrir() {
        // NAO UTILIZADA

    }

    @Override
    public void fechar() {
        // NAO UTILIZADA

    }

    @Override
    public Object getObjeto() {
        return this;
    }

    @Override
    public void setControlador(IControlador controlador) {
        // The controller must implement IManterPrevComplementarControladorNovo or the cast throws.
        // The same controller is also handed to the values table.
        this.controlador = (IManterPrevComplementarControladorNovo) controlador;
        tabValores.setControlador(controlador);
    }

    @Override
    public void setDefaultFoco() {
        // Deferred so it runs after pending events. cancelando is raised so the selection changes
        // below skip the row-change checks, and stopCellEditing commits any open edit. The row
        // from posicionar is used once; otherwise row 0 is selected.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                setCancelando(true);
                if (tabPrevComplementar.isShowing()) {
                    tabPrevComplementar.requestFocusInWindow();
                }
                if (tabPrevComplementar.isEditing()) {
                    tabPrevComplementar.getCellEditor().stopCellEditing();
                }
                if (getLinhaSelecionadaVPE() > 0) {
                    selecionarCelula(getLinhaSelecionadaVPE(), 0);
                    setLinhaSelecionadaVPE(0);
                } else {
                    selecionarCelula(0, 0);
                    getTabelaValores().setNumLinhaSelecionadaClick(0);
                }
                setCancelando(false);
            }

        });

    }

    public void setDefaultFocoTabValores() {
        // Focuses the values table and selects row 0, column 1. When the table has no rows, the
        // IndexOutOfBoundsException is ignored.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                if (getTabelaValores().isShowing()) {
                    getTabelaValores().requestFocusInWindow();
                }
                if (getTabelaValores().isEditing()) {
                    getTabelaValores().getCellEditor().stopCellEditing();
                }
                try {
                    getTabelaValores().changeSelection(0, 1, false, false);
                } catch (IndexOutOfBoundsException e) {
                }
            }

        });

    }

    @Override
    public void adicionar(String id, String cnpj, String nome, String naturezaPrevidencia, String valorPagoAno,boolean isUltimoRegistro) {
        // The CNPJ gets its mask, the pension code (an ordem) is turned into its description, and
        // the value is formatted before insertion.
        getValoresTM().inserir(id, UtilitariosString.formataCNPJ(cnpj), nome, getDescricaoNP(naturezaPrevidencia), UtilsNumber.getDoubleFormatado(valorPagoAno));
        try {
            // Only the last record of a batch triggers selecting the first cell, the total, the
            // buttons and the undo snapshot, and that happens only when the selected row is a
            // saved record. The counter is updated for every last record, and any exception is
            // swallowed.
            if (isUltimoRegistro) {
                if (!getValoresTM().isNewRow(getSelectedRow())) {
                    selecionarCelula(0, 0);
                    refreshTotalizador();
                    habilitarBotoes(true);
                    atualizarOld();
                }
                atualizarContador((getSelectedRow() + 1), tabPrevComplementar.getRowCount()); //Atualizar contador de linhas registradas
            }
        } catch (Exception e) {
        }
    }

    public void limparComponentesEditorTela() {
        // limpar editores de cnpj e nome
        CNPJEditor cnpjEdt = ((CNPJEditor)tabPrevComplementar.getColumn(0).getCellEditor());
        if (cnpjEdt != null && cnpjEdt.getEditor() != null) {
            cnpjEdt.getEditor().setText("");
        }
        AlfaEditor nomeEdt = ((AlfaEditor)tabPrevComplementar.getColumn(1).getCellEditor());
        if (nomeEdt != null && nomeEdt.getEditor() != null) {
            nomeEdt.getEditor().setText("");
        }
        setVisibleTabelaValores(false);

    }

    @Override
    public void removerTodos() {
        // The flags make the table unfocusable and skip validation while rows are cleared.
        // transferFocus moves focus off the grid before its rows disappear.
        setCarregando(true);
        setCancelando(true);
        limparComponentesEditorTela();
        tabPrevComplementar.transferFocus();
        getValoresTM().removerTodos();
        setCancelando(false);
        setCarregando(false);
    }

    @Override
    public void removerTodosEAdicionarPrimeiroEmBranco() {
        // Same clearing as removerTodos, then a single blank record is added so the grid is never
        // empty.
        setCarregando(true);
        setCancelando(true);
        limparComponentesEditorTela();
        tabPrevComplementar.transferFocus();
        getValoresTM().removerTodos();
        this.registroEmBranco();
        setCancelando(false);
        setCarregando(false);
    }

    public void setContador(int posicao, int total) {
        // A position beyond the total is ignored; for example, position 3 of 2 changes nothing.
        if (posicao > total)
            return;

        bnNavegador.setContador(posicao, total);
        Container container;
        try {
            // getFocusOwner may return null, in which case the NullPointerException is caught and
            // no container is used.
            container = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
        } catch (Exception e) {
            container = null;
        }
        // The toolbar is enabled only when focus is inside the grid or its viewport.
        if (container != null && (container instanceof JXTable || container instanceof JViewport)) {
            habilitarBotoes(true);
        }
    }

    private String getCellValue(int column) {
        return getCellValue(tabPrevComplementar.getSelectedRow(), column);
    }

    private String getCellValue(int row, int column) {
        // Only the column is compared with the selected cell, not the row. For that column the
        // live editor wins: the combo's selected item, or the text field's text while it has
        // focus, or else the model value.
        int col = tabPrevComplementar.getSelectedColumn();
        String value = null;
        if (col == column) {
            IEditorFocusable tce = (IEditorFocusable)tabPrevComplementar.getCellEditor(row, column);
            if (tce.getEditor().getParent() instanceof JDirfMulticolumnComboBox) {
                value = (String)((JDirfMulticolumnComboBox)tce.getEditor().getParent()).getSelectedItem();
            } else {
                if (tce.getEditor().hasFocus()) {
                    value = ((IEditorFocusable)tabPrevComplementar.getCellEditor(row, column)).getEditor().getText();
                } else {
                    value = (String)getValoresTM().getValueAt(row, column);
                }
            }
        } else {
            try {
                // Any cast or index failure on other columns yields an empty string, and null is
                // also returned as "".
                value = (String) tabPrevComplementar.getValueAt(row, column);
            } catch (Exception e) {
                value = "";
            }
        }
        return value == null ?  "" : value;
    }

    @Override
    public String getId() {
        // Returns "0" when the current row is out of range; "0" is also the id stored for new
        // records.
        if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount())
                return getValoresTM().getValor(getSelectedRow()).getId();
        return "0";
    }

    @Override
    public String getCnpj() {
        return UtilitariosString.retiraMascara(getCellValue(0));
    }

    public String getCnpj(int row) {
        return UtilitariosString.retiraMascara(getCellValue(row, 0));
    }

    @Override
    public String getNome() {
        return getCellValue(1);
    }

    public String getNome(int row) {
        return getCellValue(row, 1);
    }

    @Override
    public int getCdNaturezaPrevidencia() {
        // The description shown in the combo is mapped back to its ordem, or -1 when no kind
        // matches, as with a blank cell.
        return getCd(getCellValue(2).isEmpty() ? "" : getCellValue(2));
    }

    @Override
    public String getValorPagoAno() {
        return getCellValue(3);
    }

    @Override
    public void setId(String id) {
        // These setters change the row object of the current row; only setNome also passes through
        // the table's setValueAt.
        getValoresTM().getValor(getSelectedRow()).setId(id);
    }

    @Override
    public void setCnpj(String cnpj) {
        getValoresTM().getValor(getSelectedRow()).setCnpj(cnpj);
    }

    @Override
    public void setNome(String nome) {
        getValoresTM().getValor(getSelectedRow()).setNome(nome);
        tabPrevComplementar.setValueAt(nome, getSelectedRow(), 1);
    }

    @Override
    public void setCdNaturezaPrevidencia(String cdNaturezaPrevidencia) {
        getValoresTM().getValor(getSelectedRow()).setNaturezaPrevidencia(cdNaturezaPrevidencia);
    }

    @Override
    public void setCdNaturezaPrevidencia(int row, String cdNaturezaPrevidencia) {
        if (row < tabPrevComplementar.getRowCount())
            getValoresTM().getValor(row).setNaturezaPrevidencia(cdNaturezaPrevidencia);
    }

    @Override
    public void setValorPagoAno(String valorPagoAno) {
        getValoresTM().getValor(getSelectedRow()).setValorPagoAno(UtilsNumber.getDoubleFormatado(valorPagoAno));
    }

    @Override
    public void exibirErro(RetornoRegraValidacao retornoValidacao, boolean requestFocus) {
        try {
            //Evita exibir novamente a mensagem que ja esta sendo exibida
            if (erroCorrente == retornoValidacao.getEMensagem()) {
                return;
            }
            erroCorrente = retornoValidacao.getEMensagem();
            setErroValidador(retornoValidacao);
            Utils.exibirMensagem(retornoValidacao);
            // If focus had left the grid, it is pulled back first so the message relates to the
            // grid.
            if (getModoEdicao() == JDirfTable.EModoEdicao.SAIU_GRID) {
                tabPrevComplementar.requestFocusInWindow();
            }
            if (requestFocus) {
                grabFocusGrid(retornoValidacao.getAtributo());
            }
            erroCorrente = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void grabFocusGrid(EAtributo atributo) {
        // The attribute chooses the column to focus; INFPC_CNPJ and any attribute not listed use
        // column 0.
        int column = 0;
        switch (atributo) {
        case INFPC_CNPJ:
            column = 0;
            break;
        case INFPC_NOME:
            column = 1;
            break;
        case INFPC_TIPO_PREVIDENCIA:
            column = 2;
            break;
         default:
            break;
        }

        // Include and delete stay disabled on a new record; otherwise all buttons are enabled.
        if (getValoresTM().isNewRow(getSelectedRow())) {
            habilitarInclusaoExclusao(false);
        } else  {
            habilitarBotoes(true);
        }
        setEditingValores(true);
        ((IEditorFocusable)tabPrevComplementar.getCellEditor(getSelectedRow(), column)).requestFocuEditor();
    }

    @Override
    public boolean getSaindo() {
        // Reading clears the flag, so a second call returns false until setSaindo sets it again.
        boolean s = saindo;
        saindo = false;
        return s;
    }

    @Override
    public void setSaindo(boolean saindo) {
        //se estiver editando, salva o valor
        if (tabPrevComplementar.isEditing()) {
            tabPrevComplementar.getCellEditor().stopCellEditing();
        }
        this.saindo = saindo;
    }

    @Override
    public boolean confirmarExclusao() {
        //se estiver editando, salva o valor antes de excluir
        if (tabPrevComplementar.isEditing()) {
            tabPrevComplementar.getCellEditor().stopCellEditing();
        }
        // Only saved records (id not "0") ask for confirmation; unsaved ones return false. The
        // message shows the unmasked-then-formatted CNPJ and the kind description, which is empty
        // when the code is -1.
        if (!getId().equals("0")) {
            String descricaoTipoPrev = "";
            if (getCdNaturezaPrevidencia() != -1)
                descricaoTipoPrev = ETipoPrevidencia.getEnum(getCdNaturezaPrevidencia()).getDescricao();
            return Utils.exibirMensagem(Mensagens.EMensagem.MSG040_INT, new String[] {UtilitariosString.formatarNi(this.getCnpj()), descricaoTipoPrev});
        }
        return false;
    }

    @Override
    public void excluir() {
        int row = getSelectedRow();
        // The edit is cancelled rather than committed, so a row being deleted is not validated.
        if (tabPrevComplementar.isEditing())
            tabPrevComplementar.getCellEditor().cancelCellEditing();
        getValoresTM().excluir(row);
        // When the last record is removed, a blank record is added so the grid keeps one row.
        if (getValoresTM().getRowCount() == 0)
            registroEmBranco();
        selecionarCelula(0, 0);
        // The previous row is selected under cancelando so that no validation runs; for example,
        // deleting row 2 selects row 1. Deleting row 0 selects row 0 again.
        if (row > 0) {
            setCancelando(true);
            selecionarCelula(row - 1, 0);
            setCancelando(false);
        } else {
            setSelectedRow(0);
            selecionarCelula(0, 0);
        }
        refreshTotalizador();
    }

    @Override
    public void setHabilitar(boolean habilitar) {
        // Não usa
    }

    @Override
    public void cancelar() {
        cancelar(-1);
    }
    
    /**
     * rowParaSelecionar is the row to select after a new record is dropped; -1 selects the row
     * above it.
     */
    public void cancelar(int rowParaSelecionar) {
        setErroValidador(null);
        cancelando = true;
        int row = getSelectedRow();
        // Se o id já estiver preenchido e houver um registro em branco,
        // exclui o registro sem confirmação e cancela novamente.
        if (!getId().equals("0") && getValoresTM().hasEmptyRow()) {
            controlador.excluirSemConfirmacao();
            setId("0");
            cancelar();
        } else if (getValoresTM().isNewRow(row) && getValoresTM().hasEmptyRow()) { // Se for um registro novo irá remover do table model
            // The row count minus one equals zero only when this is the only row, so it is
            // replaced with a fresh blank record.
            if (getValoresTM().getRowCount() - 1 == 0) { // Nada há pra cancelar, apenas é criado o primeiro registro em branco
                if (tabPrevComplementar.getCellEditor() != null)
                    tabPrevComplementar.getCellEditor().cancelCellEditing();
                selecionarCelula(row, 0);
                getValoresTM().excluir(row);
                registroEmBranco();
            } else {
                // Quando cancela de um registro em branco ao qual contenha mais que um registro em tela
                tabPrevComplementar.editingStopped(new ChangeEvent(tabPrevComplementar));
                getValoresTM().excluir(row);
                if (rowParaSelecionar == -1) {
                	selecionarCelula(row - 1, 0);
                } else {
                	selecionarCelula(rowParaSelecionar, 0);
                }
            }
        } else {
            // A saved row with no blank record: the undo snapshot is restored.
            desfazer(); // Desfazer
        }
        if (!isNewRecord()) {
            habilitarInclusaoExclusao(true);
        }
        cancelando = false;
    }

    @Override
    public void incluir() {
        tabPrevComplementar.grabFocus();
        // Skipped when a button holds focus, since the toolbar handler adds the row itself.
        // hasEmptyRow keeps the grid to a single blank record.
        if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JButton)) {
            if (!getValoresTM().hasEmptyRow()) {
                registroEmBranco();
                habilitarInclusaoExclusao(false);
            }
        }
    }

    private void habilitarInclusaoExclusao(boolean b) {
        // Undo is enabled whatever the value of b.
        bnNavegador.habilitar(b, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
        bnNavegador.habilitar(true, EBotaoNavegacao.DESFAZER);
    }

    @Override
    public void refreshTotalizador() {
        lblTotalValorPago.setText(UtilsNumber.getDoubleFormatado(getValoresTM().getTotalValorPagoAno()));
    }

    @Override
    public void tableChanged(TableModelEvent e) {
    }

    @Override
    public void setCarregando(boolean carregando) {
        // Focusability follows the loading flag, and hasLostFocus reports it.
        if (carregando)
            tabPrevComplementar.setFocusable(false);
        else
            tabPrevComplementar.setFocusable(true);
        this.carregando = carregando;
    }

    @Override
    public void navegar(EBotaoNavegacao comando) {
        int col = tabPrevComplementar.getSelectedColumn();
        int row = getSelectedRow();
        // With one row or none, navigation does nothing.
        if (tabPrevComplementar.getRowCount() > 1) {
            switch (comando) {
            case PRIMEIRO:
                row = 0;
                break;
            case ANTERIOR:
                row--;
                break;
            case PROXIMO:
                row++;
                break;
            case ULTIMO:
                row = tabPrevComplementar.getRowCount() - 1;
                break;
             default:
                break;
            }
            // Out-of-range results are clamped: ANTERIOR on row 0 gives -1 and becomes 0; PROXIMO
            // on the last of 5 rows gives 5 and becomes 4. The column is kept.
            if (row < 0) {
                row = 0;
            } else
                if (row == tabPrevComplementar.getRowCount()) {
                    row--;
                }
            selecionarCelula(row, col);
            setSelectedRow(row);
        }
    }

    @Override
    public int getPosicao() {
        // 1-based position for the counter.
        return getSelectedRow() + 1;
    }

    @Override
    public int getTotal() {
        return tabPrevComplementar.getRowCount();
    }

    public boolean isCancelando() {
        return cancelando;
    }

    public void setCancelando(boolean cancelando) {
        this.cancelando = cancelando;
    }

    @Override
    public boolean hasLostFocus() {
        return !tabPrevComplementar.isFocusable();
    }

    @Override
    public boolean podeFechar() {
        return false;
    }

    @Override
    public int getSelectedRow() {
         return selectedRow;
    }

    // Atualiza selectedRow ao posicionar sem comparar com a linha atual
    public void setSelectedRowPosicionar(int row) {
        // Same checks as setSelectedRow, except that it runs even when row equals the current row.
        if (row > -1) {
            previousRow = selectedRow;
            if (this.podeMudarLinha()) {
                if (getErroValidador() == null) {
                    selectedRow = row;
                    mudouLinha();
                }
            }
        }
    }

    public void setSelectedRow(int row) {
        if (row>= 0) {
            // Choosing the same row again is ignored for a new record but runs mudouLinha again
            // for a saved one. previousRow is updated before the checks, so it changes even when
            // the move is refused.
            if (row != selectedRow || !getId().equals("0")) {
                previousRow = selectedRow;
                if (podeMudarLinha()) {
                    if (getErroValidador() == null) {
                        selectedRow = row;
                        mudouLinha();
                    }
                }
            }
        }
    }

    /**
     * Verifica se tem registro em branco e se for o mesmo deles bloqueia o mesmo para não ter outro em branco
     */
    private boolean podeMudarLinha() {
        // cancelando allows every move. An empty name (read from the live editor) while the panel
        // and table agree on the row sends the user to the name cell. A non-null result from the
        // controller focuses the CNPJ editor and shows the error.
        if (cancelando) {
            return true;
        }
        if (getNome().isEmpty() && this.selectedRow == tabPrevComplementar.getSelectedRow()) {
            if (getNome().isEmpty()) {
                selecionarCelula(selectedRow, 1);
            }
            return false;
        }
        RetornoRegraValidacao retornoValidacao = controlador.podeMudarLinha();
        if (retornoValidacao != null) {
            selecionarCelula(selectedRow, 0);
            cnpjEditor.requestFocuEditor();
            exibirErro(retornoValidacao, false);
            return false;
        }
        return true;
    }

    private void mudouLinha() {
        // A row is new exactly when its id is "0"; this must be set before atualizarOld, which
        // reads it.
        if (getId().equals("0")) {
            novoRegistro = true;
        } else {
            novoRegistro = false;
        }
        atualizarOld();
        refreshTotalizador();
        setContador(getSelectedRow() + 1, tabPrevComplementar.getRowCount());
        // When the grid is not on screen, the toolbar is enabled here because focus events from
        // the grid will not arrive.
        if (!tabPrevComplementar.isShowing()) {
               habilitarBotoes(true);
        }
        SwingUtilities.invokeLater(new Runnable() {
            //Chama dps do mouseEvent e do keyEvent
            public void run() {
                controlador.mudouPrevidenciaComplementar();
            }
        });

    }

    private boolean isNewRecord() {
        // Bounds are checked so an out-of-range selectedRow counts as not new instead of throwing.
        if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount()) {
            if (getValoresTM().isNewRow(getSelectedRow()))
                return true;
        }
        return false;
    }

    private PrevidenciaComplementarTableModel getValoresTM() {
        // The model is cached on first use; the constructor sets the only model, so the cache
        // stays valid.
        if (valoresTM == null)
            valoresTM = (PrevidenciaComplementarTableModel) tabPrevComplementar.getModel();
        return valoresTM;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
    }

    private void habilitarBotoes(boolean b) {
        // All three buttons follow b, then include and delete are disabled again for a new record
        // while undo stays as set.
        bnNavegador.habilitar(b, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
        if (isNewRecord()) {
            habilitarInclusaoExclusao(false);
        }
    }

    /* Guarda os valores da linha selecionada para desfazer; ignorado para registro novo */
    @Override
    public void atualizarOld() {
        // The snapshot holds the table's displayed strings, with CNPJ mask and formatted value,
        // which desfazer writes back unchanged.
        if (!novoRegistro) {
            idOld = getId();
            cnpjOld = (String) tabPrevComplementar.getValueAt(getSelectedRow(), 0);
            nomeOld = (String) tabPrevComplementar.getValueAt(getSelectedRow(), 1);
            cdNaturezaPrevidenciaOld = (String) tabPrevComplementar.getValueAt(getSelectedRow(), 2);
            valorPagoAnoOld = (String) tabPrevComplementar.getValueAt(getSelectedRow(), 3);
        }
    }

    private void limparOld() {
        // Blank snapshot for a new record, with id "0" like the record itself.
        idOld= "0";
        cnpjOld = "";
        nomeOld = "";
        cdNaturezaPrevidenciaOld = "";
        valorPagoAnoOld = "";
    }

    private void desfazer() {
        int row = getSelectedRow();
        // The edit is cancelled before restoring so the editor does not write its text over the
        // restored values.
        tabPrevComplementar.requestFocusInWindow();
        if (tabPrevComplementar.isEditing()) {
            tabPrevComplementar.getCellEditor().cancelCellEditing();
        }
        // A selectedRow past the end, for example after rows were removed, leaves nothing to
        // restore.
        if (row >= tabPrevComplementar.getRowCount())
            return;

        getValoresTM().getValor(row).setCnpj(cnpjOld);
        getValoresTM().getValor(row).setNome(nomeOld);
        getValoresTM().getValor(row).setNaturezaPrevidencia(cdNaturezaPrevidenciaOld);
        getValoresTM().getValor(row).setValorPagoAno(valorPagoAnoOld);
        // A full data change makes JTable clear its selection, so the first cell of the row is
        // selected again.
        getValoresTM().fireTableDataChanged();
        selecionarCelula(row, 0);
    }

    @Override
    public void atualizarContador(int posicao, int total) {
        setContador(posicao, total);
    }

    @Override
    public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
    }

    @Override
    public void posicionar(PpValores prevComplementar) {
        int row = 0;
        PrevidenciaComplementarTableModel model = (PrevidenciaComplementarTableModel) tabPrevComplementar.getModel();

        // When the id is above zero, the loop stops at the matching row; an id of zero or less
        // keeps row 0.
        if (prevComplementar.getPpId() > 0)
        {
            for (row = 0; row < tabPrevComplementar.getRowCount(); row++)
            {
                if (model.getValor(row).getId().equals(String.valueOf(prevComplementar.getPpId())))
                {
                    break;
                }
            }
        }

        linhaSelecionadaVPE = row;
        // selectedRow is set before setSelectedRowPosicionar, so the checks run against the target
        // row and previousRow becomes that same row.
        selectedRow = row;

        setSelectedRowPosicionar(row);
    }

    private void registroEmBranco() {
        // Id "0" marks the record as new, and isUltimoRegistro true makes adicionar update the
        // counter.
        adicionar("0","", "", "", "",true);
        limparOld();
        habilitarInclusaoExclusao(false);
    }

    @Override
    public void exibirRegistroEmBranco() {
        registroEmBranco();
    }

    @Override
    public void habilitarValores(boolean habilitar) {
        // Enables or disables every component of the panel; when disabling, the total is blanked
        // instead of showing a stale value.
        Utils.setPanelEnabled(this, habilitar);
       if (habilitar) {
            habilitarBotoes(habilitar);
        } else {
            lblTotalValorPago.setText("");
        }
    }

    public boolean validar(TableCellEditor editor, EAtributo atributo) {
        setErroValidador(null);
        // Nothing is validated while the grid is hidden or a cancel is in progress; the result is
        // then always true.
        if (tabPrevComplementar.isShowing() && !cancelando) {
            // While a navigation button is being pressed, the edit is accepted without checking so
            // the button action can run.
            if (ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) {
                return true;
            }
            if (!naoVerificar) {
                RetornoRegraValidacao retorno = controlador.validar(atributo);
                setErroValidador(retorno);
                if (retorno != null) {
                    // A yes/no warning blocks only when the stored answer is false and does not
                    // show a message again here; any other result is shown and keeps focus in the
                    // editor.
                    if ((retorno.getEMensagem().getTipoMsg() == ETipoMsg.INT) &&
                          (retorno.getEMensagem().getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO)) {
                        if (retorno.getEMensagem().getRetornoSimOuNao().toChar().equals(ETipoCharacter.FALSE.toChar())) {
                            ((IEditorFocusable)editor).requestFocuEditor();
                            return false;
                        }
                    } else {
                        exibirErro(retorno, false);
                        ((IEditorFocusable)editor).requestFocuEditor();
                        return false;
                    }
                }
                // Enter accepted by validation moves to another cell, as avancarProximaCelula
                // decides.
                if (((IEditorFocusable)editor).isPressedEnter()) {
                    avancarProximaCelula();
                }
            }
            naoVerificar = false;
            return true;
        }
        return true;
    }

    private void avancarProximaCelula() {
        int col = tabPrevComplementar.getSelectedColumn();
        int row = tabPrevComplementar.getSelectedRow();
        // From the value column the selection goes to column 2. From column 2 on the last row,
        // focus goes to the values table with carregando raised. From column 0 or 1 it moves one
        // cell right; for example, column 0 goes to column 1.
        if (col == 3) {
            selecionarCelula(row, 2);
        } else {
            if (col == 2) {
                col = -1;
                row++;
                if (row == tabPrevComplementar.getRowCount()) {
                    row--;
                    carregando = true;
                    setDefaultFocoTabValores();
                }
            } else {
                selecionarCelula(row, col+1);
            }
            // carregando is cleared again here; setDefaultFocoTabValores runs later on the event
            // queue.
            carregando = false;
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {

    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            // Up arrow on an empty name below the first row cancels that blank record instead of
            // leaving it behind.
            if (getNome().isEmpty() && getSelectedRow() > 0) {
                cancelar();
            }
        } else if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_INSERT) {
            // The Alt shortcuts click the toolbar buttons so they follow the same path, including
            // the podeFechar check, as a mouse click.
            bnNavegador.getBtoIncluir().doClick();
        } else if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_DELETE){
            bnNavegador.getBtoExcluir().doClick();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Escape is handled on release and runs the same undo as the toolbar.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancelar();
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Only focus arriving from inside a table marks editing and refreshes the counter.
        if (getOppositeParent(e.getOppositeComponent()) != null) {
            setEditingValores(true);
            atualizarContador(getSelectedRow() + 1, tabPrevComplementar.getRowCount());
        }

    }

    @Override
    public void focusLost(FocusEvent e) {
        // Focus leaving to something outside any table enables the toolbar and ends the editing
        // state.
        if (getOppositeParent(e.getOppositeComponent()) == null) {
            habilitarBotoes(true);
            setEditingValores(false);
        }
    }

    private void setEditingValores(boolean editing) {
        editingValores = editing;
    }

    @Override
    public boolean isEditingValores() {
        return editingValores;
    }

    @Override
    public void exibirErro(RetornoRegraValidacao erro) {
        //Apenas para satisfazer a interface
    }

    @Override
    public void selecionarCelula(int row, int col) {
        // Clears any other selection and selects just this cell; the JTable scrolls to it when
        // autoscrolls is on.
        tabPrevComplementar.changeSelection(row, col, false, false);
    }

    private String getDescricaoNP(String np) {
        // The code arrives as the ordem in text form; for example, an empty code from a blank
        // record matches nothing and yields "".
        for (ETipoPrevidencia nat : listaNaturezaPrevidencia) {
            if (Integer.toString(nat.getOrdem()).equals(np))
                return nat.getDescricao();
        }
        return "";
    }

    private int getCd(String descricao) {
        // Reverse of getDescricaoNP: returns -1 when no kind in the list has this description.
        for (ETipoPrevidencia np : listaNaturezaPrevidencia) {
            if (np.getDescricao().equals(descricao)) {
                return np.getOrdem();
            }
        }
        return -1;
    }

    public EViewOption getViewOption() {
        return viewOption;
    }

    @Override
    public void setViewOption(EViewOption viewOption) {
        this.viewOption = viewOption;
    }

    @Override
    public JDirfTable getTabelaValores() {
        return tabValores.getTable();
    }

    public void setVisibleTabelaValores(boolean visivel) {
            tabValores.setVisible(visivel);
    }

    public JDirfTable.EModoEdicao getModoEdicao() {
        return modoEdicao;
    }

    /**
     * Armazena o modo de edição da TabPrevComplementar e valida tudo ao sair do grid
     * @param modoEdicao
     */
    public void setModoEdicao(JDirfTable.EModoEdicao modoEdicao) {
        // Leaving the grid triggers full validation, unless both CNPJ and name are empty.
        this.modoEdicao = modoEdicao;
        if (modoEdicao == JDirfTable.EModoEdicao.SAIU_GRID) {
            if (!camposEmBranco()) {
                controlador.validarTudo();
            }
        }
    }

    private boolean camposEmBranco() {
        // The pension kind is not considered, unlike isTodosCamposEmBranco.
        return (getCnpj().isEmpty() && getNome().isEmpty()); 
    }

    @Override
    public boolean isTodosCamposEmBranco() {
        return (getCnpj().isEmpty() && getNome().isEmpty() && getCdNaturezaPrevidencia() == -1);
    }

    private boolean lockLinha;
    @Override
    public void lockLinha() {
        lockLinha =  true;
    }

    public RetornoRegraValidacao getErroValidador() {
        return erroValidador;
    }

    public void setErroValidador(RetornoRegraValidacao retorno) {
        // A non-null value blocks row changes until it is cleared.
        this.erroValidador = retorno;
    }

    /**
     * Recebendo o último registro em branco, verifica se todos os campos estão em branco e remove o mesmo.
     */
    @Override
    public void verificarRemoverRegistroNovoVazio() {
        // Acts only on a new record that is the last row and not the first, is entirely blank and
        // is being edited. The fields are cleared, the record is cancelled with row 0 selected,
        // and any exception is swallowed.
        try {
            int row = getSelectedRow();
            if (getId().equals("0") && row > 0 && (getValoresTM().getRowCount() - 1) == row) {
                    if (isTodosCamposEmBranco() && tabPrevComplementar.isEditing()) {
                        setCnpj("");
                        setNome("");
                        setCdNaturezaPrevidencia("");
                        setErroValidador(null);
                        cancelar(0);
                        setSelectedRow(0);
                    }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Focus listener on the grid and its editors that keeps modoEdicao in step with whether focus
     * is inside the grid.
     */
    class Foco extends FocusAdapter {

        @Override
        public void focusLost(FocusEvent e) {
            // Focus leaving to something outside any table switches to SAIU_GRID, except when it
            // goes to a button, so toolbar clicks do not trigger full validation.
            if (getOppositeParent(e.getOppositeComponent()) == null) {
                if (getModoEdicao() ==  JDirfTable.EModoEdicao.ENTROU_GRID) {
                    if (e.getOppositeComponent() instanceof JButton) {
                        //nada
                    } else {
                        setModoEdicao(JDirfTable.EModoEdicao.SAIU_GRID);
                    }
                }
            } else {
                // Focus moving into another table, such as the values table, also counts as
                // leaving; moving within the grid changes nothing.
                if (getOppositeParent(e.getOppositeComponent()) != tabPrevComplementar){
                    setModoEdicao(JDirfTable.EModoEdicao.SAIU_GRID);
                }
            }
        }

        @Override
        public void focusGained(FocusEvent e) {
            // Regaining focus returns to ENTROU_GRID without contacting the controller.
            if (getModoEdicao() == JDirfTable.EModoEdicao.SAIU_GRID) {
                setModoEdicao(JDirfTable.EModoEdicao.ENTROU_GRID);
            }
        }


    }

    public int getLinhaSelecionadaVPE() {
        return linhaSelecionadaVPE;
    }

    public void setLinhaSelecionadaVPE(int linhaSelecionadaVPE) {
        this.linhaSelecionadaVPE = linhaSelecionadaVPE;
    }

    public boolean isCarregando() {
        return carregando;
    }

    public String getIdOld() {
        return idOld;
    }

    public void setIdOld(String idOld) {
        this.idOld = idOld;
    }

    public int getPreviousRow() {
        return previousRow;
    }

    public void setPreviousRow(int previousRow) {
        this.previousRow = previousRow;
    }

    public Point getPosicaoMouse() {
        return posicaoMouse;
    }

    public void setPosicaoMouse(Point posicaoMouse) {
        this.posicaoMouse = posicaoMouse;
    }

    public boolean isLockLinha() {
        return lockLinha;
    }

    public void setLockLinha(boolean lockLinha) {
        this.lockLinha = lockLinha;
    }
}
