/*
 * Builds a Swing search screen whose grid skeleton, criteria fields, combo options and
 * result-column widths are all chosen at construction from the EViewOption passed in; the caller's
 * table models become the result grids. configurarLayout works in two passes, in order: a grid
 * layout method creates the buttons and result tables, then a criteria method adds the view's
 * fields and sizes columns on the table just built. A controller, attached afterwards through
 * setControlador, is called back by the buttons and by table clicks and selections. It reads
 * criteria through the getters and pushes results through the setLista methods.
 */
package serpro.dirf.pgd.view.pesquisa;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.business.PaisBC;
import serpro.dirf.pgd.components.JTableChooser;
import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.components.editor.JDirfComboBox;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.editor.JDirfXComboBox;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPesquisaNumProcesso;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.controller.IPesquisarBeneficiarioControlador;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Pais;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.CodigoRetencaoTableModel;

/**
 * Panel para pesquisa de Benef., Fundos de Clubes e Comprovantes
 */
public class PesquisarPanel extends JXPanel
{
    private static final long serialVersionUID = 4873289782631923531L;
    /**
     * Upper bound in characters for both process-number editors, editNumProcesso and
     * editProcessoReq, which pass it to setMaxChars.
     */
    private static final int TAMANHO_MAXIMO_PROCESSO = 20;
    /**
     * Callback target of every button, mouse and selection listener built by the grid layouts. It
     * stays null until setControlador runs, so it has to be set before the panel can receive
     * clicks or selection changes.
     */
    private IPesquisarBeneficiarioControlador controlador;
    /**
     * Chooser that wraps tabCdRetencao. The constructor builds it before configurarLayout because
     * layout1grid, layout2grids and layout3grids add it at column 2, row 4; most criteria layouts
     * then hide it or move it into their own panel.
     */
    private JTableChooser tcCdRetencao;
    private JXTable tabCdRetencao;
    private JScrollPane scpResultado;
    /**
     * Main results grid. Its model is the first table model given to the constructor, and each
     * setLista method checks that model's concrete class before filling it.
     */
    private JXTable tabResultado;
    /**
     * Second results grid. Only layout2grids creates it, from the second constructor argument, so
     * it stays null in every view except PLANO_SAUDE_PESQUISA_REEMBOLSO.
     */
    private JXTable tabSubResultado;
    /**
     * The match-mode combos and editors declared from here on are created only by the criteria
     * layouts that use them. In other views they stay null, so a getter that reads one of them
     * assumes the current view built it.
     */
    private JDirfComboBox<ETipoPesquisaNI> cbTipoPesquisaNI;
    private JDirfComboBox<ETipoPesquisaNome> cbTipoPesquisaNome;
    private JDirfComboBox<ETipoNi> cbTipoBenef;
    private JDirfComboBox<ETipoPesquisaNumProcesso> cbTipoPesquisaNumProcesso;
    private JDirfComboBox<ETipoProcesso> cbTipoPesquisaTipoProcesso;
    private JDirfEditAlfa editNumProcesso;
    private JDirfComboBox<ETipoPesquisaNI> cbTipoPesquisaCpfBenef;
    private JDirfComboBox<ETipoPesquisaNome> cbTipoPesquisaNomeBenef;
    private JDirfEditNI editCpfBenef;
    private JDirfEditAlfa editNomeBenef;
    private JDirfEditAlfa editProcessoReq;
    private JLabel lblCpfcnpj;
    private JLabel lblNome;
    private JDirfEditNI editNI; // CPF / CNPJ
    private JDirfEditCNPJ editCNPJ; // C.Reg.Prev.Comp.
    private JDirfEditAlfa editAlfa; // Nome / Nome Empresarial
    private JDirfEditAlfa editANS; // Registro ANS de planos de saude
    private JXLabel lblCodigo;
    private JLabel lblBenef, lblNumIdentFiscal, lblPais, lblANS;
    /**
     * Country combo with auto-completion, backed by paisesComboModel; created only by
     * layoutResidenteExterior.
     */
    private JDirfXComboBox cbPais;
    private PaisesComboModel paisesComboModel;
    /**
     * Country name to id, kept in insertion order by a LinkedHashMap. A blank name mapped to 0 is
     * put first, so the combo starts with an empty choice.
     */
    private Map<String, Integer> paises;
    private JDirfEditAlfa editNumIdentFiscal;
    /**
     * rdbBeneficiario plus either rdbAlimentando or rdbPrevidencia come from
     * layoutAlimentandoPrevidencia; rdbTodos, rdbTitular and rdbDependente come from
     * layoutTitularDependente. Outside those views these fields remain null.
     */
    private JRadioButton rdbBeneficiario, rdbTodos;
    private JRadioButton rdbAlimentando, rdbPrevidencia;
    private JRadioButton rdbTitular, rdbDependente;
    private JDirfButton okButton;
    private JDirfButton cancelButton;
    private JDirfButton posicionarButton;
    /**
     * Package-visible row sorter, recreated by each grid layout. In the two-grid layout it is
     * reassigned last to the sub-table's sorter, so sortAscending then acts on the sub-table.
     */
    TableRowSorter<TableModel> sorter;
    /**
     * Fixed at construction. It selects both the grid skeleton and the criteria layout in
     * configurarLayout, and getParamNI reads it again to pick which NI editor to query.
     */
    private EViewOption viewOption;
    /**
     * Held only for the controller through setOperadora and getParamOperadora; no component on the
     * panel shows or edits it.
     */
    private Operadora operadora;
    /**
     * Static, so it is shared by every instance of the panel. posicionaTratadorEControlaValidacao
     * raises it just before posicionarTratador and lowers it right after, so other code can tell
     * that positioning is in progress.
     */
    public static boolean isExecutandoPosicionarPesquisa = false;

    /**
     * Create the panel.
     */
    public PesquisarPanel(EViewOption visaoAtual, AbstractTableModel... grid)
    {
        // Stored before configurarLayout, which branches entirely on this value.
        this.viewOption = visaoAtual;
        // Initial bounds only; a parent's layout manager may resize the panel afterwards.
        this.setBounds(100, 100, 807, 517);
        tabCdRetencao = new JXTable(new CodigoRetencaoTableModel());
        // Preferred widths only, so the user can still resize these columns, unlike result columns
        // sized with setTamanhoColuna.
        this.tabCdRetencao.getColumnModel().getColumn(0).setPreferredWidth(50);
        this.tabCdRetencao.getColumnModel().getColumn(1).setPreferredWidth(600);
        // The override ignores its argument and always passes CENTER. Any later call to
        // setHorizontalAlignment on this renderer, including ones made during construction,
        // therefore still ends up centred.
        this.tabCdRetencao.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer()
        {
            private static final long serialVersionUID = 1L;
            
            @Override
            public void setHorizontalAlignment(final int alignment)
            {
                super.setHorizontalAlignment(JLabel.CENTER);
            }
        });
        // Passes the code table, a pattern string and the caption shown for the chooser.
        tcCdRetencao = new JTableChooser(this.tabCdRetencao, "####", "C\u00F3digo de receita");
        // Runs last because every layout path uses tcCdRetencao, and the criteria layouts use
        // lblCodigo, which the grid layouts create.
        this.configurarLayout(grid);
    }
    
    /**
     * Returns the most recently created scroll pane. In the two-grid view this is the sub-table's
     * pane, not the main grid's.
     */
    JScrollPane getScpResultado()
    {
        return this.scpResultado;
    }
    
    // ----------------- Layouts -----------------------
    private void layout1grid(AbstractTableModel... grid)
    {
        
        // Ten columns by twelve rows, where the odd indexes are gaps, so a constraint such as "2,
        // 4" means column 2, row 4. Row 10 grows to take spare height for the result grid; row 12
        // holds the buttons.
        this.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(110dlu;default)"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(90dlu;default)"),
                FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(35dlu;default):grow"), }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("max(24dlu;default)"), }));
        
        // Code chooser at column 2, row 4, below lblCodigo at row 2. Criteria layouts that hide
        // these leave the cells empty.
        this.add(this.tcCdRetencao, "2, 4, fill, fill");
        
        JXPanel buttonPane = new JXPanel();
        // "9, 1" spans nine columns (2 to 10) and one row; "right" pushes the buttons to the right
        // edge.
        this.add(buttonPane, "2, 12, 9, 1, right, fill");
        
        this.okButton = new JDirfButton(ETipoBotao.BOTAO_EXECUTAR);
        this.okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                // The cursor to restore is read from the scroll pane but set back on the panel
                // itself. The controller call runs synchronously on the event thread, so the
                // restore happens only after OKTratador returns.
                Cursor cursorOriginal = PesquisarPanel.this.scpResultado.getCursor();
                PesquisarPanel.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                PesquisarPanel.this.controlador.OKTratador();
                PesquisarPanel.this.setCursor(cursorOriginal);
            }
        });
        buttonPane.add(this.okButton);
        this.cancelButton = new JDirfButton(ETipoBotao.BOTAO_LIMPAR);
        this.cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                // The Limpar button is wired to CancelarTratador on the controller; any clearing
                // happens there.
                PesquisarPanel.this.controlador.CancelarTratador();
            }
        });
        buttonPane.add(this.cancelButton);
        
        this.posicionarButton = new JDirfButton(ETipoBotao.BOTAO_POSICIONAR);
        // Starts disabled; the selection listener below turns it on once a row is selected.
        this.posicionarButton.setEnabled(false);
        this.posicionarButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                posicionaTratadorEControlaValidacao();
            }
        });
        buttonPane.add(this.posicionarButton);
        
        this.lblCodigo = new JXLabel();
        this.lblCodigo.setText("C\u00F3digo");
        this.add(this.lblCodigo, "2, 2");
        
        this.tabResultado = new JXTable(grid[0]);
        this.tabResultado.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 0, 3, new java.awt.Color(99, 143, 192)));
        this.tabResultado.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evento)
            {
                // Double-click positioning works only while the Posicionar button is visible, so
                // setVisibilidadeBotaoPosicionar controls both ways of positioning in this layout.
                if (PesquisarPanel.this.posicionarButton.isVisible() && SwingUtilities.isLeftMouseButton(evento))
                {
                    if (evento.getClickCount() == 2)
                    {
                        posicionaTratadorEControlaValidacao();
                    }
                }
            }
        });
        this.tabResultado.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            
            public void valueChanged(ListSelectionEvent e)
            {
                // getSelectedRow is -1 when nothing is selected, which disables Posicionar. Each
                // selection change also asks the controller to re-evaluate its advance action.
                PesquisarPanel.this.posicionarButton.setEnabled(PesquisarPanel.this.tabResultado.getSelectedRow() >= 0);
                controlador.habilitarAvancar();
            }
        });
        
        // Single selection lets getSelectedRow stand for the one row the controller acts on.
        this.tabResultado.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Column dragging is off so that view positions stay equal to the column-model indexes
        // that setTamanhoColuna sizes.
        this.tabResultado.getTableHeader().setReorderingAllowed(false);
        
        // Once sorted, getSelectedRow gives a view index that can differ from the model index.
        // Code that reads the selected row from the model has to convert it with the table's
        // convertRowIndexToModel.
        sorter = new TableRowSorter<TableModel>(this.tabResultado.getModel());
        this.tabResultado.setRowSorter(sorter);
        this.scpResultado = new JScrollPane(tabResultado);
        // Fills the scroll pane's upper-right corner above the vertical scrollbar with the shared
        // grid corner component.
        this.scpResultado.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
        this.add(this.scpResultado, "2, 10, 9, 1, fill, fill");
    }
    
    private void layout2grids(AbstractTableModel... grid)
    {
        
        // Same columns as layout1grid, but rows 10 and 12 are fixed at 113dlu each for the two
        // grids, and the buttons move to row 14. No row grows here.
        this.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(110dlu;default)"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(90dlu;default)"),
                FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(35dlu;default):grow"), }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("113dlu"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("113dlu"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("max(24dlu;default)"), }));
        
        this.add(this.tcCdRetencao, "2, 4, fill, fill");
        
        JXPanel buttonPane = new JXPanel();
        this.add(buttonPane, "2, 14, 9, 1, right, fill");
        this.okButton = new JDirfButton(ETipoBotao.BOTAO_EXECUTAR);
        this.okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                Cursor cursorOriginal = PesquisarPanel.this.scpResultado.getCursor();
                PesquisarPanel.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                PesquisarPanel.this.controlador.OKTratador();
                PesquisarPanel.this.setCursor(cursorOriginal);
            }
        });
        buttonPane.add(this.okButton);
        this.cancelButton = new JDirfButton(ETipoBotao.BOTAO_LIMPAR);
        this.cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                PesquisarPanel.this.controlador.CancelarTratador();
            }
        });
        buttonPane.add(this.cancelButton);
        
        this.posicionarButton = new JDirfButton(ETipoBotao.BOTAO_POSICIONAR);
        this.posicionarButton.setEnabled(false);
        this.posicionarButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                posicionaTratadorEControlaValidacao();
            }
        });
        buttonPane.add(this.posicionarButton);
        
        this.lblCodigo = new JXLabel();
        // Unlike layout1grid, this layout applies the theme and a bold font to the code label.
        AplicarTema.label(lblCodigo);
        this.lblCodigo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        this.lblCodigo.setText("C\u00F3digo");
        this.add(this.lblCodigo, "2, 2");
        
        this.tabResultado = new JXTable(grid[0]);
        this.tabResultado.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 0, 3, new java.awt.Color(99, 143, 192)));
        this.tabResultado.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evento)
            {
                // Any left click asks the controller to load the sub-grid. A double-click reaches
                // mouseClicked twice, once with a count of 1 and once with 2, so pesquisarSubGrid
                // runs twice for it.
                if (SwingUtilities.isLeftMouseButton(evento))
                {
                    if (evento.getClickCount() >= 1)
                    {
                        controlador.pesquisarSubGrid();
                    }
                }
            }
        });
        this.tabResultado.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            
            public void valueChanged(ListSelectionEvent e)
            {
                // Main-grid selection only toggles Posicionar here; it does not call
                // habilitarAvancar as the one-grid layout does.
                PesquisarPanel.this.posicionarButton.setEnabled(PesquisarPanel.this.tabResultado.getSelectedRow() >= 0);
                
            }
        });
        
        this.tabResultado.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        this.tabResultado.getTableHeader().setReorderingAllowed(false);
        
        sorter = new TableRowSorter<TableModel>(this.tabResultado.getModel());
        this.tabResultado.setRowSorter(sorter);
        this.scpResultado = new JScrollPane(tabResultado);
        this.scpResultado.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
        
        this.add(this.scpResultado, "2, 10, 9, 1, fill, fill");
        
        this.tabSubResultado = new JXTable(grid[1]);
        this.tabSubResultado.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 0, 3, new java.awt.Color(99, 143, 192)));
        this.tabSubResultado.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evento)
            {
                if (SwingUtilities.isLeftMouseButton(evento))
                {
                    if (evento.getClickCount() == 2)
                    {
                        // Positioning is triggered from the sub-table with a left double-click,
                        // with no check on the button's visibility.
                        posicionaTratadorEControlaValidacao();
                    }
                }
            }
        });
        this.tabSubResultado.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            
            public void valueChanged(ListSelectionEvent e)
            {
                // Both tables write the same button state, so whichever table fired the latest
                // selection event decides whether Posicionar is enabled.
                PesquisarPanel.this.posicionarButton.setEnabled(PesquisarPanel.this.tabSubResultado.getSelectedRow() >= 0);
            }
        });
        
        this.tabSubResultado.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        this.tabSubResultado.getTableHeader().setReorderingAllowed(false);
        
        // Overwrites the main grid's sorter reference; from here on sortAscending sorts the
        // sub-table.
        sorter = new TableRowSorter<TableModel>(this.tabSubResultado.getModel());
        this.tabSubResultado.setRowSorter(sorter);
        // Overwrites scpResultado, so getScpResultado and the OK handler's cursor read now use the
        // sub-table's pane.
        this.scpResultado = new JScrollPane(tabSubResultado);
        this.scpResultado.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
        
        this.add(this.scpResultado, "2, 12, 9, 1, fill, fill");
        
    }
    
    private void layout3grids(AbstractTableModel... grid)
    {
        
        // Same grid as layout1grid except that the gaps under the label rows are RELATED_GAP
        // instead of LABEL_COMPONENT_GAP. Despite the name, it builds a single result table.
        this.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(110dlu;default)"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(90dlu;default)"),
                FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(35dlu;default):grow"), }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("max(24dlu;default)"), }));
        
        this.add(this.tcCdRetencao, "2, 4, fill, fill");
        
        JXPanel buttonPane = new JXPanel();
        this.add(buttonPane, "2, 12, 9, 1, right, fill");
        
        this.okButton = new JDirfButton(ETipoBotao.BOTAO_EXECUTAR);
        this.okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                Cursor cursorOriginal = PesquisarPanel.this.scpResultado.getCursor();
                PesquisarPanel.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                PesquisarPanel.this.controlador.OKTratador();
                PesquisarPanel.this.setCursor(cursorOriginal);
            }
        });
        buttonPane.add(this.okButton);
        this.cancelButton = new JDirfButton(ETipoBotao.BOTAO_LIMPAR);
        this.cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                PesquisarPanel.this.controlador.CancelarTratador();
            }
        });
        buttonPane.add(this.cancelButton);
        
        this.posicionarButton = new JDirfButton(ETipoBotao.BOTAO_POSICIONAR);
        this.posicionarButton.setEnabled(false);
        this.posicionarButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                posicionaTratadorEControlaValidacao();
            }
        });
        buttonPane.add(this.posicionarButton);
        
        this.lblCodigo = new JXLabel();
        AplicarTema.label(lblCodigo);
        this.lblCodigo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        this.lblCodigo.setText("C\u00F3digo");
        this.add(this.lblCodigo, "2, 2");
        
        this.tabResultado = new JXTable(grid[0]);
        this.tabResultado.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 0, 3, new java.awt.Color(99, 143, 192)));
        this.tabResultado.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evento)
            {
                // Same double-click rule as the one-grid layout: positioning only while Posicionar
                // is visible.
                if (PesquisarPanel.this.posicionarButton.isVisible() && SwingUtilities.isLeftMouseButton(evento))
                {
                    if (evento.getClickCount() == 2)
                    {
                        posicionaTratadorEControlaValidacao();
                    }
                }
            }
        });
        this.tabResultado.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            
            public void valueChanged(ListSelectionEvent e)
            {
                PesquisarPanel.this.posicionarButton.setEnabled(PesquisarPanel.this.tabResultado.getSelectedRow() >= 0);
                // Like layout1grid, each selection change also triggers the controller's
                // habilitarAvancar.
                controlador.habilitarAvancar();
            }
        });
        
        this.tabResultado.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        this.tabResultado.getTableHeader().setReorderingAllowed(false);
        
        sorter = new TableRowSorter<TableModel>(this.tabResultado.getModel());
        this.tabResultado.setRowSorter(sorter);
        this.scpResultado = new JScrollPane(tabResultado);
        this.scpResultado.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
        this.add(this.scpResultado, "2, 10, 9, 1, fill, fill");
    }
    
    private void layout4grids(AbstractTableModel... grid)
    {
        
        // Same grid as layout3grids, but neither the code chooser nor lblCodigo is added, and
        // lblCodigo stays null in this layout.
        this.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(110dlu;default)"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(90dlu;default)"),
                FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(35dlu;default):grow"), }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("max(24dlu;default)"), }));
        
        // Rows 2 to 8 are left free for layoutPrevidenciaComplementar, which places its criteria
        // at rows 6 and 8.
        JXPanel buttonPane = new JXPanel();
        this.add(buttonPane, "2, 12, 9, 1, right, fill");
        
        this.okButton = new JDirfButton(ETipoBotao.BOTAO_EXECUTAR);
        this.okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                Cursor cursorOriginal = PesquisarPanel.this.scpResultado.getCursor();
                PesquisarPanel.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                PesquisarPanel.this.controlador.OKTratador();
                PesquisarPanel.this.setCursor(cursorOriginal);
            }
        });
        buttonPane.add(this.okButton);
        this.cancelButton = new JDirfButton(ETipoBotao.BOTAO_LIMPAR);
        this.cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                PesquisarPanel.this.controlador.CancelarTratador();
            }
        });
        buttonPane.add(this.cancelButton);
        
        this.posicionarButton = new JDirfButton(ETipoBotao.BOTAO_POSICIONAR);
        this.posicionarButton.setEnabled(false);
        this.posicionarButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evento)
            {
                posicionaTratadorEControlaValidacao();
            }
        });
        buttonPane.add(this.posicionarButton);
        
        this.tabResultado = new JXTable(grid[0]);
        this.tabResultado.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 0, 3, new java.awt.Color(99, 143, 192)));
        this.tabResultado.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evento)
            {
                // Same positioning rule as the other single-table layouts: a left double-click
                // while Posicionar is visible.
                if (PesquisarPanel.this.posicionarButton.isVisible() && SwingUtilities.isLeftMouseButton(evento))
                {
                    if (evento.getClickCount() == 2)
                    {
                        posicionaTratadorEControlaValidacao();
                    }
                }
            }
        });
        this.tabResultado.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            
            public void valueChanged(ListSelectionEvent e)
            {
                PesquisarPanel.this.posicionarButton.setEnabled(PesquisarPanel.this.tabResultado.getSelectedRow() >= 0);
                controlador.habilitarAvancar();
            }
        });
        
        this.tabResultado.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        this.tabResultado.getTableHeader().setReorderingAllowed(false);
        
        sorter = new TableRowSorter<TableModel>(this.tabResultado.getModel());
        this.tabResultado.setRowSorter(sorter);
        this.scpResultado = new JScrollPane(tabResultado);
        this.scpResultado.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
        this.add(this.scpResultado, "2, 10, 9, 1, fill, fill");
    }
    
    private void configurarLayout(AbstractTableModel... grid)
    {
        
        // Verifica visoes que tem mais de um grid
        if (this.viewOption != null && this.viewOption.equals(EViewOption.PLANO_SAUDE_PESQUISA_REEMBOLSO))
        {
            // The first chain picks only the grid skeleton. PLANO_SAUDE_PESQUISA_REEMBOLSO is the
            // single view with two grids, and the null check comes first because equals is called
            // on viewOption.
            this.layout2grids(grid);
        }
        else if (this.viewOption == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR)
        {
            // The titular/dependent reimbursement view uses the layout3grids skeleton, which holds
            // a single table.
            this.layout3grids(grid);
        }
        else if (this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM || this.viewOption == EViewOption.DECLARANTE_RRA_ALIM || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM
                || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM || this.viewOption == EViewOption.PROCESSO_RRA_ALIM
                || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV
                || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV
                || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV
                || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)
        {
            // Every alimentando and previdência view shares the layout3grids skeleton; their
            // criteria come from layoutAlimentandoPrevidencia below.
            this.layout3grids(grid);
        }
        else if (this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR)
        {
            // Only the supplementary-pension view uses layout4grids, which leaves out the code
            // chooser.
            this.layout4grids(grid);
        }
        else
        {
            // A null view, and any view not listed above, gets the one-grid skeleton with the
            // growing result row.
            this.layout1grid(grid);
        }
        
        // Verifica visoes que tem grids especificos de uma mesma visao
        if (this.viewOption == null || this.viewOption != null
                && (this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS || this.viewOption == EViewOption.FUNDO_CLUBE_BENEFICIARIOS || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS))
        {
            // Because && binds tighter than ||, this branch runs for a null view or for one of the
            // three beneficiary views. With a null view, layoutBeneficiarios skips the width
            // settings for columns 2 and 4.
            this.layoutBeneficiarios(this.viewOption);
        }
        else if (this.viewOption == EViewOption.FUNDO_CLUBE || this.viewOption == EViewOption.COMPROVANTE || this.viewOption == EViewOption.SCP || this.viewOption == EViewOption.DECLARANTE_RII)
        {
            // The shared criteria panel is built first. The variant calls below only relabel it
            // and swap combo models on components it created, so the order cannot be reversed.
            this.layoutComum_FC_C_SCP_RII();
            
            // Entra quando for FC ou SCP
            if (this.viewOption == EViewOption.FUNDO_CLUBE || this.viewOption == EViewOption.SCP)
            {
                // Fundo clube and SCP share the CNPJ-only NI options and relabelling, then get the
                // fundo-clube name options.
                this.layoutFundoClube_SCP_RII();
                this.configuraTipoPesquisaNomeFundoClube_SCP();
            }
            else if (this.viewOption == EViewOption.COMPROVANTE)
            {
                // Comprovante keeps CPF and CNPJ and both name option sets.
                this.layoutComprovante();
            }
            else if (this.viewOption == EViewOption.DECLARANTE_RII)
            {
                // Same relabelling as fundo clube, but with the CNPJ name options.
                this.layoutFundoClube_SCP_RII();
                this.configuraTipoPesquisaNomeRII();
            }
            
            // Re-selects the second name option after the variant has installed its model.
            // JComboBox rejects an out-of-range index, so every name option list used here needs
            // at least two entries.
            this.cbTipoPesquisaNome.setSelectedIndex(1);
            this.lblCpfcnpj.setAlignmentY(1.0F);
        }
        else if (this.viewOption == EViewOption.PROCESSO || this.viewOption == EViewOption.DECLARANTE_RRA || this.viewOption == EViewOption.PROCESSO_RRA)
        {
            if (this.viewOption == EViewOption.PROCESSO)
            {
                // Builds the process-number and court-type criteria, plus the lawyer CPF/CNPJ and
                // name fields.
                this.layoutProcesso();
            }
            else if (this.viewOption == EViewOption.DECLARANTE_RRA || this.viewOption == EViewOption.PROCESSO_RRA)
            {
                // Both RRA views share the beneficiary, process/request and lawyer blocks.
                this.layoutRRA();
            }
            // Repeats the selection and alignment already set inside layoutProcesso and layoutRRA.
            this.cbTipoPesquisaNome.setSelectedIndex(1);
            this.lblCpfcnpj.setAlignmentY(1.0F);
        }
        else if (this.viewOption == EViewOption.RENDIMENTOS_PAGOS_RESIDENTES)
        {
            this.layoutResidenteExterior();
        }
        else if (this.viewOption == EViewOption.PLANO_SAUDE)
        {
            // Health-plan operator search: CNPJ, ANS registration and company name, with no
            // match-mode combos.
            this.layoutPlanoSaude();
        }
        else if (this.viewOption == EViewOption.PLANO_SAUDE_TITULAR)
        {
            this.layoutTitular();
        }
        else if (this.viewOption == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR)
        {
            // Runs after the layout3grids skeleton chosen by the first chain for this same view.
            this.layoutTitularDependente();
        }
        else if (this.viewOption == EViewOption.PLANO_SAUDE_PESQUISA_REEMBOLSO)
        {
            // Needs the sub-table that layout2grids created for this view, because it also sizes
            // sub-table columns.
            this.layoutReembolso();
        }
        else if (this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM || this.viewOption == EViewOption.DECLARANTE_RRA_ALIM
                || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM || this.viewOption == EViewOption.PROCESSO_RRA_ALIM)
        {
            // "A" adds the alimentando radio and restricts NI and name options to CPF.
            this.layoutAlimentandoPrevidencia("A");
        }
        else if (this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV
                || this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
                || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV || this.viewOption == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)
        {
            // "P" adds the previdência radio and keeps CPF/CNPJ with both name option sets.
            this.layoutAlimentandoPrevidencia("P");
        }
        else if (this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR)
        {
            // Uses the CNPJ editor in place of the NI editor; getParamNI switches on this same
            // view.
            this.layoutPrevidenciaComplementar();
        }
    }
    
    private void layoutBeneficiarios(EViewOption viewOption)
    {
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        // Header at row 2 and criteria panel at row 4, spanning columns 2 to 10. The panel covers
        // the cell where the grid layout had put the code chooser.
        this.add(lblCriteriosPesquisa, "2, 2, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 4, 9, 1, fill, fill");
        
        // Inner grid of 100dlu, 100dlu and a growing column; row 2 holds labels, row 3 editors,
        // row 5 match-mode combos.
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        // A Swing component has only one parent, so adding lblCodigo and the chooser here takes
        // them out of their cells in the outer panel and into this criteria panel.
        pnlCriteriosPesquisa.add(this.lblCodigo, "2, 2");
        pnlCriteriosPesquisa.add(this.tcCdRetencao, "2, 3");
        
        this.lblCpfcnpj = new JLabel("CPF/CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "4, 2");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "4, 3");
        
        this.lblNome = new JLabel("Nome/Nome Empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "6, 2");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "6, 3, fill, default");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "4, 5, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "6, 5, fill, default");
        
        // The NI match combo offers every ETipoPesquisaNI constant in this view.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.values()));
        if (viewOption == EViewOption.PROCESSO_BENEFICIARIOS)
        {
            // Process beneficiaries get the name option list shared with RRA and process lookups;
            // other beneficiary views get both name option sets.
            this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesBeneficiarioRRAOuProcesso()));
        }
        else
        {
            this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesAmbos()));
        }
        // The second name option is the default; limparCampos restores the same index.
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        
        // Columns 0 and 1 are fixed at 80 and 150 pixels. With a real view, column 2 is fixed at
        // 300 and column 4 collapsed to 0, while column 3 keeps the table's default sizing.
        this.setTamanhoColuna(0, 80);
        this.setTamanhoColuna(1, 150);
        if (viewOption != null)
        {
            
            this.setTamanhoColuna(2, 300);
            this.setTamanhoColuna(4, 0);
        }
    }
    
    private void layoutComum_FC_C_SCP_RII()
    {
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        // Criteria go to rows 6 and 8 because rows 2 and 4 still hold lblCodigo and the chooser,
        // hidden just below.
        this.add(lblCriteriosPesquisa, "2, 6, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 8, 9, 1, fill, fill");
        
        // Two columns, 100dlu for the NI and a growing one for the name; row 2 labels, row 3
        // editors, row 5 combos.
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        this.lblCpfcnpj = new JLabel("CPF/CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 2");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 3");
        
        this.lblNome = new JLabel("Nome/Nome Empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 2");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 3, fill, default");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "2, 5, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "4, 5, fill, default");
        
        // Hidden rather than removed, so getCdRetencao still reads the chooser's value, which
        // limparCampos keeps cleared.
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
    }
    
    private void layoutResidenteExterior()
    {
        // This view searches without a retention code, so the chooser and its label are hidden
        // before the criteria panel takes row 4.
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        this.add(lblCriteriosPesquisa, "2, 2, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 4, 9, 1, fill, fill");
        
        // Columns 100dlu, 150dlu and growing. Rows 2 and 3 hold beneficiary type, country and
        // fiscal id; rows 5 and 6 hold CPF/CNPJ and name.
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        this.lblBenef = new JLabel("Benefici\u00E1rio");
        pnlCriteriosPesquisa.add(this.lblBenef, "2, 2");
        
        this.lblPais = new JLabel("Pa\u00EDs");
        pnlCriteriosPesquisa.add(this.lblPais, "4, 2");
        
        this.lblNumIdentFiscal = new JLabel("N\u00BA identifica\u00E7\u00E3o fiscal");
        pnlCriteriosPesquisa.add(this.lblNumIdentFiscal, "6, 2");
        
        this.lblCpfcnpj = new JLabel("CPF/CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 5");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 6");
        
        this.lblNome = new JLabel("Nome/Nome Empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 5");
        
        this.editAlfa = new JDirfEditAlfa();
        // The name editor spans columns 4 to 6 ("3, 1"), under both the country and fiscal-id
        // columns.
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 6, 3, 1, fill, default");
        
        this.cbTipoBenef = new JDirfComboBox<ETipoNi>();
        // The combo holds description strings, not ETipoNi constants, with a blank first entry.
        // getTipoNi maps the chosen text back through ETipoNi.getPorDescricao.
        this.cbTipoBenef.setModel(new DefaultComboBoxModel(new String[] { "", ETipoNi.PF.getDescricao(), ETipoNi.PJ.getDescricao() }));
        pnlCriteriosPesquisa.add(this.cbTipoBenef, "2, 3, fill, default");
        
        // The map must exist before the model, because PaisesComboModel reads the outer field on
        // every call. The blank entry goes in first so it heads the list.
        this.paises = new LinkedHashMap<String, Integer>();
        this.paises.put("", 0);
        this.paisesComboModel = new PaisesComboModel();
        this.cbPais = new JDirfXComboBox(this.paisesComboModel);
        this.cbPais.habilitarAutoCompletion();
        pnlCriteriosPesquisa.add(this.cbPais, "4, 3, fill, default");
        // Loads after the combo exists; the model reads the map on each getSize and getElementAt
        // call, so countries added now are listed.
        this.carregarPaises();
        
        this.editNumIdentFiscal = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editNumIdentFiscal, "6, 3, 1, 1, fill, default");
    }
    
    private void layoutRRA()
    {
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        this.add(lblCriteriosPesquisa, "2, 2, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 4, 9, 1, fill, fill");
        
        // Sixteen rows in three blocks: beneficiary CPF and name in rows 2 to 5, process/request
        // in rows 8 and 9, lawyer CPF/CNPJ and name in rows 12 to 15.
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        JLabel lblNumCpfBenef = new JLabel("CPF");
        pnlCriteriosPesquisa.add(lblNumCpfBenef, "2, 2");
        
        JLabel lblNomeBenef = new JLabel("Nome");
        pnlCriteriosPesquisa.add(lblNomeBenef, "4, 2, fill, default");
        
        JLabel lblNumProcesso = new JLabel("Processo/Requerimento");
        pnlCriteriosPesquisa.add(lblNumProcesso, "2, 8");
        
        this.editCpfBenef = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editCpfBenef, "2, 3, fill, default");
        
        this.cbTipoPesquisaCpfBenef = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaCpfBenef, "2, 5, fill, default");
        
        // The beneficiary NI match combo offers only the CPF-related options.
        this.cbTipoPesquisaCpfBenef.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValuesCPF()));
        
        this.editNomeBenef = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editNomeBenef, "4, 3, 3, 1, fill, default");
        
        this.cbTipoPesquisaNomeBenef = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNomeBenef, "4, 5, 3, 1, fill, default");
        this.cbTipoPesquisaNomeBenef.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesBeneficiarioRRAOuProcesso()));
        // Like the main name combo, the beneficiary name combo defaults to its second option.
        this.cbTipoPesquisaNomeBenef.setSelectedIndex(1);
        
        this.editProcessoReq = new JDirfEditAlfa();
        // Same 20-character cap as the process number in layoutProcesso.
        this.editProcessoReq.setMaxChars(TAMANHO_MAXIMO_PROCESSO);
        pnlCriteriosPesquisa.add(this.editProcessoReq, "2, 9, fill, default");
        
        this.cbTipoPesquisaNumProcesso = new JDirfComboBox<ETipoPesquisaNumProcesso>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNumProcesso, "4, 9, fill, default");
        
        // The process/request match combo lists every ETipoPesquisaNumProcesso constant and sits
        // beside the editor at column 4.
        this.cbTipoPesquisaNumProcesso.setModel(new DefaultComboBoxModel<ETipoPesquisaNumProcesso>(ETipoPesquisaNumProcesso.values()));
        
        this.lblCpfcnpj = new JLabel("CPF/CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 12");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 13");
        
        this.lblNome = new JLabel("Nome/Nome Empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 12, 3, 1");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 13, 3, 1, fill, default");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "2, 15, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "4, 15, 3, 1, fill, default");
        
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        // The lawyer block reuses the shared editNI, editAlfa and match combos, so getParamNI and
        // getParamNome return the lawyer criteria here. The beneficiary and process values come
        // through their own getters.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValues()));
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesBeneficiarioRRAOuProcesso()));
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        this.lblCpfcnpj.setText("CPF/CNPJ");
        this.lblCpfcnpj.setAlignmentY(1.0F);
        // Overrides the generic name label so the lawyer block reads as lawyer or law firm.
        this.lblNome.setText("Advogado/Escrit\u00F3rio de advocacia");
        
        // Two fixed result columns of 150 and 550 pixels.
        this.setTamanhoColuna(0, 150);
        this.setTamanhoColuna(1, 550);
        
    }
    
    private void layoutComprovante()
    {
        // Runs after layoutComum_FC_C_SCP_RII and only swaps models and labels on the components
        // it built.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValues()));
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesAmbos()));
        this.lblCpfcnpj.setText("CPF/CNPJ");
        this.lblNome.setText("Nome/Nome empresarial");
        
        this.setTamanhoColuna(0, 150);
        // Column 1 starts at 550 pixels and can be dragged up to 650, the size plus 100.
        this.setTamanhoColuna(1, 550, true);
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        this.lblCpfcnpj.setAlignmentY(1.0F);
    }
    
    private void layoutFundoClube_SCP_RII()
    {
        // Restricts the NI match options to CNPJ and relabels the shared fields; the name options
        // are set afterwards by the caller.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValuesCNPJ()));
        this.lblCpfcnpj.setText("CNPJ");
        this.lblNome.setText("Nome empresarial");
        
        this.setTamanhoColuna(0, 150);
        // Column 1 is resizable between 550 and 650 pixels; column 0 is fixed at 150.
        this.setTamanhoColuna(1, 550, true);
        this.lblCpfcnpj.setAlignmentY(1.0F);
    }
    
    private void configuraTipoPesquisaNomeFundoClube_SCP()
    {
        // Fundo clube and SCP share this name option list, selecting its second entry.
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesFundoClube()));
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        
    }
    
    private void configuraTipoPesquisaNomeRII()
    {
        // Name options for the RII view, selecting its second entry.
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesCnpj()));
        this.cbTipoPesquisaNome.setSelectedIndex(1);
    }
    
    private void layoutProcesso()
    {
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        this.add(lblCriteriosPesquisa, "2, 2, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 4, 9, 1, fill, fill");
        
        // Rows 2 to 5 hold the process number and court type, rows 8 to 11 the lawyer CPF/CNPJ and
        // name.
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        JLabel lblNumProc = new JLabel("N\u00FAmero do processo");
        pnlCriteriosPesquisa.add(lblNumProc, "2, 2");
        
        JLabel lblJustica = new JLabel("Justi\u00E7a");
        pnlCriteriosPesquisa.add(lblJustica, "4, 2");
        
        this.editNumProcesso = new JDirfEditAlfa();
        // Caps the process number at TAMANHO_MAXIMO_PROCESSO characters.
        this.editNumProcesso.setMaxChars(TAMANHO_MAXIMO_PROCESSO);
        pnlCriteriosPesquisa.add(this.editNumProcesso, "2, 3");
        
        this.cbTipoPesquisaNumProcesso = new JDirfComboBox<ETipoPesquisaNumProcesso>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNumProcesso, "2, 5, fill, default");
        // The process number match combo lists every ETipoPesquisaNumProcesso constant.
        this.cbTipoPesquisaNumProcesso.setModel(new DefaultComboBoxModel<ETipoPesquisaNumProcesso>(ETipoPesquisaNumProcesso.values()));
        
        this.cbTipoPesquisaTipoProcesso = new JDirfComboBox<ETipoProcesso>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaTipoProcesso, "4, 3, fill, default");
        // The court-type combo holds description strings with a blank first entry, not
        // ETipoProcesso constants; a reader of getTipoPesquisaTipoProcesso gets text.
        this.cbTipoPesquisaTipoProcesso.setModel(new DefaultComboBoxModel(new String[] { "", ETipoProcesso.FEDERAL.getDescricao(), ETipoProcesso.TRABALHO.getDescricao(), ETipoProcesso.ESTADUAL_DISTRITO_FEDERAL.getDescricao() }));
        
        this.lblCpfcnpj = new JLabel("CPF/CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 8");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 9");
        
        this.lblNome = new JLabel("Nome/Nome Empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 8");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 9, 3, 1, fill, default");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "2, 11, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "4, 11, 3, 1, fill, default");
        
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        // The NI match combo gets the full getValues list and the name combo the process-specific
        // list.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValues()));
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesProcesso()));
        this.lblCpfcnpj.setText("CPF/CNPJ");
        this.lblNome.setText("Advogado/Escrit\u00F3rio de advocacia");
        
        // Four fixed columns of 130, 110, 150 and 330 pixels; the last can be dragged up to 430.
        this.setTamanhoColuna(0, 130);
        this.setTamanhoColuna(1, 110);
        this.setTamanhoColuna(2, 150);
        this.setTamanhoColuna(3, 330, true);
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        this.lblCpfcnpj.setAlignmentY(1.0F);
    }
    
    private void layoutPlanoSaude()
    {
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        this.add(lblCriteriosPesquisa, "2, 2, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 4, 9, 1, fill, fill");
        
        // A single block: row 2 holds labels and row 3 editors. There are no match-mode combos, so
        // cbTipoPesquisaNI and cbTipoPesquisaNome stay null in this view.
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        this.lblCpfcnpj = new JLabel("CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 2");
        
        this.lblANS = new JLabel("Registro ANS");
        pnlCriteriosPesquisa.add(this.lblANS, "4, 2");
        
        this.lblNome = new JLabel("Nome empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "6, 2");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 3");
        
        // editANS is created only here, so getParamANS depends on this view.
        this.editANS = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editANS, "4, 3");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "6, 3, fill, default");
        
        // Columns of 150 and 150 pixels, then 400 pixels resizable up to 500.
        this.setTamanhoColuna(0, 150);
        this.setTamanhoColuna(1, 150);
        this.setTamanhoColuna(2, 400, true);
        
    }
    
    private void layoutTitular()
    {
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        this.add(lblCriteriosPesquisa, "2, 2, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 4, 9, 1, fill, fill");
        
        // CPF and name editors only, with no match-mode combos.
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        this.lblCpfcnpj = new JLabel("CPF");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 2");
        
        this.lblNome = new JLabel("Nome empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 2");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 3");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 3, fill, default");
        
        // Column 0 fixed at 150; column 1 starts at 550 and can grow to 650.
        this.setTamanhoColuna(0, 150);
        this.setTamanhoColuna(1, 550, true);
        
    }
    
    private void layoutTitularDependente()
    {
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        
        JXLabel lblOpcoesPesquisa = new JXLabel();
        AplicarTema.label(lblOpcoesPesquisa);
        lblOpcoesPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblOpcoesPesquisa.setText("Op\u00E7\u00F5es de pesquisa");
        this.add(lblOpcoesPesquisa, "2, 2, fill, top");
        
        JXPanel pnlOpcoesPesquisa = new JXPanel();
        AplicarTema.painel(pnlOpcoesPesquisa, true);
        this.add(pnlOpcoesPesquisa, "2, 4, 9, 1, fill, fill");
        
        pnlOpcoesPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        // The group keeps the three radios mutually exclusive; "Pesquisar ambos" starts selected,
        // so exactly one of getRdbTodos, getRdbTitular and getRdbDependente is true.
        ButtonGroup group = new ButtonGroup();
        
        this.rdbTodos = new JRadioButton("Pesquisar ambos");
        this.rdbTodos.setSelected(true);
        this.rdbTodos.setOpaque(false);
        AplicarTema.componente(this.rdbTodos);
        pnlOpcoesPesquisa.add(this.rdbTodos, "2, 2");
        group.add(this.rdbTodos);
        
        this.rdbTitular = new JRadioButton("Apenas titulares");
        this.rdbTitular.setSelected(false);
        this.rdbTitular.setOpaque(false);
        AplicarTema.componente(this.rdbTitular);
        pnlOpcoesPesquisa.add(this.rdbTitular, "4, 2");
        group.add(this.rdbTitular);
        
        this.rdbDependente = new JRadioButton("Apenas dependentes");
        this.rdbDependente.setSelected(false);
        this.rdbDependente.setOpaque(false);
        AplicarTema.componente(this.rdbDependente);
        pnlOpcoesPesquisa.add(this.rdbDependente, "6, 2");
        group.add(this.rdbDependente);
        
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        // Search criteria sit at rows 6 and 8, below the options panel at rows 2 and 4.
        this.add(lblCriteriosPesquisa, "2, 6, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 8, 9, 1, fill, fill");
        
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        // CPF
        this.lblCpfcnpj = new JLabel("CPF");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 2");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 3");
        
        // Nome
        this.lblNome = new JLabel("Nome");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 2");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 3, fill, default");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "2, 5, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "4, 5, fill, default");
        
        // This view restricts both match combos to CPF options and starts the name combo on its
        // second entry.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValuesCPF()));
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesCpf()));
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        
        // Six columns: 50, 100, 100 and 330 fixed, column 4 from 140 up to 240, and column 5
        // collapsed to 0.
        this.setTamanhoColuna(0, 50);
        this.setTamanhoColuna(1, 100);
        this.setTamanhoColuna(2, 100);
        this.setTamanhoColuna(3, 330);
        this.setTamanhoColuna(4, 140, true);
        this.setTamanhoColuna(5, 0);
        
    }
    
    private void layoutReembolso()
    {
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        this.add(lblCriteriosPesquisa, "2, 2, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 4, 9, 1, fill, fill");
        
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        this.lblCpfcnpj = new JLabel("CPF/CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 2");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 3");
        
        this.lblNome = new JLabel("Nome/Nome empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 2");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 3, fill, default");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "2, 5, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "4, 5, fill, default");
        
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValues()));
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesAmbos()));
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        
        // Main grid: column 0 fixed at 180, column 1 from 530 to 630, column 2 collapsed to 0. The
        // model must supply at least three columns.
        this.setTamanhoColuna(0, 180);
        this.setTamanhoColuna(1, 530, true);
        this.setTamanhoColuna(2, 0);
        
        // The sub-table gets the same six-column shape as the titular/dependent grid, with column
        // 4 from 130 to 230 pixels.
        this.setTamanhoColunaSubTab(0, 50);
        this.setTamanhoColunaSubTab(1, 100);
        this.setTamanhoColunaSubTab(2, 100);
        this.setTamanhoColunaSubTab(3, 330);
        this.setTamanhoColunaSubTab(4, 130, true);
        this.setTamanhoColunaSubTab(5, 0);
    }
    
    private void layoutAlimentandoPrevidencia(String tipo)
    {
        // Retention codes play no part in these views, so the chooser and its label are hidden.
        this.tcCdRetencao.setVisible(false);
        this.lblCodigo.setVisible(false);
        
        JXLabel lblOpcoesPesquisa = new JXLabel();
        AplicarTema.label(lblOpcoesPesquisa);
        lblOpcoesPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblOpcoesPesquisa.setText("Op\u00E7\u00F5es de pesquisa");
        this.add(lblOpcoesPesquisa, "2, 2, fill, top");
        
        JXPanel pnlOpcoesPesquisa = new JXPanel();
        AplicarTema.painel(pnlOpcoesPesquisa, true);
        this.add(pnlOpcoesPesquisa, "2, 4, 9, 1, fill, fill");
        
        pnlOpcoesPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        ButtonGroup group = new ButtonGroup();
        
        this.rdbBeneficiario = new JRadioButton("Todos os benefici\u00E1rios");
        this.rdbBeneficiario.setSelected(true);
        this.rdbBeneficiario.setOpaque(false);
        AplicarTema.componente(this.rdbBeneficiario);
        pnlOpcoesPesquisa.add(this.rdbBeneficiario, "2, 2");
        group.add(this.rdbBeneficiario);
        
        // Callers pass only "A" or "P". The CPF and name labels are created only in these two
        // branches and added to the panel further down.
        if (tipo.equals("A"))
        {
            this.rdbAlimentando = new JRadioButton("Apenas benefici\u00E1rios com alimentando");
            this.rdbAlimentando.setSelected(false);
            this.rdbAlimentando.setOpaque(false);
            AplicarTema.componente(this.rdbAlimentando);
            pnlOpcoesPesquisa.add(this.rdbAlimentando, "4, 2");
            group.add(this.rdbAlimentando);
            this.lblCpfcnpj = new JLabel("CPF");
            this.lblNome = new JLabel("Nome");
        }
        else if (tipo.equals("P"))
        {
            this.rdbPrevidencia = new JRadioButton("Apenas benefici\u00E1rios com previd\u00EAncia");
            this.rdbPrevidencia.setSelected(false);
            this.rdbPrevidencia.setOpaque(false);
            AplicarTema.componente(this.rdbPrevidencia);
            pnlOpcoesPesquisa.add(this.rdbPrevidencia, "4, 2");
            group.add(this.rdbPrevidencia);
            this.lblCpfcnpj = new JLabel("CPF/CNPJ");
            this.lblNome = new JLabel("Nome/Nome Empresarial");
        }
        
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        this.add(lblCriteriosPesquisa, "2, 6, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 8, 9, 1, fill, fill");
        
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        // Adds the label created in the branch above, so its text depends on tipo.
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 2");
        
        this.editNI = new JDirfEditNI();
        pnlCriteriosPesquisa.add(this.editNI, "2, 3");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "2, 5,fill, default");
        
        pnlCriteriosPesquisa.add(this.lblNome, "4, 2");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 3, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "4, 5, fill, default");
        
        // Generic models first; the "A" branch below replaces them with CPF-only lists, while "P"
        // keeps these.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValues()));
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesAmbos()));
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        
        // For "A" the widths are 50, 130, 130, 300 and 110 (resizable to 210) with column 5
        // collapsed to 0. For "P", column 2 widens to 150.
        this.setTamanhoColuna(0, 50);
        this.setTamanhoColuna(1, 130);
        if (tipo.equals("A"))
        {
            this.setTamanhoColuna(2, 130);
            
            this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValuesCPF()));
            this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesCpf()));
        }
        else
        {
            this.setTamanhoColuna(2, 150);
        }
        this.setTamanhoColuna(3, 300);
        this.setTamanhoColuna(4, 110, true);
        this.setTamanhoColuna(5, 0);
    }
    
    private void layoutPrevidenciaComplementar()
    {
        
        JXLabel lblCriteriosPesquisa = new JXLabel();
        AplicarTema.label(lblCriteriosPesquisa);
        lblCriteriosPesquisa.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblCriteriosPesquisa.setText("Defina os crit\u00E9rios de pesquisa");
        // Criteria sit at rows 6 and 8; rows 2 and 4 stay empty because layout4grids added no code
        // chooser.
        this.add(lblCriteriosPesquisa, "2, 6, fill, top");
        JXPanel pnlCriteriosPesquisa = new JXPanel();
        AplicarTema.painel(pnlCriteriosPesquisa, true);
        this.add(pnlCriteriosPesquisa, "2, 8, 9, 1, fill, fill");
        
        pnlCriteriosPesquisa.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("100dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));
        
        this.lblCpfcnpj = new JLabel("CNPJ");
        pnlCriteriosPesquisa.add(this.lblCpfcnpj, "2, 2");
        
        // A CNPJ editor is used here instead of editNI, so editNI stays null and getParamNI reads
        // editCNPJ for this view.
        this.editCNPJ = new JDirfEditCNPJ();
        pnlCriteriosPesquisa.add(this.editCNPJ, "2, 3");
        
        this.cbTipoPesquisaNI = new JDirfComboBox<ETipoPesquisaNI>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNI, "2, 5, fill, default");
        
        this.lblNome = new JLabel("Nome Empresarial");
        pnlCriteriosPesquisa.add(this.lblNome, "4, 2");
        
        this.editAlfa = new JDirfEditAlfa();
        pnlCriteriosPesquisa.add(this.editAlfa, "4, 3, fill, default");
        
        this.cbTipoPesquisaNome = new JDirfComboBox<ETipoPesquisaNome>();
        pnlCriteriosPesquisa.add(this.cbTipoPesquisaNome, "4, 5, fill, default");
        
        // The NI match options are restricted to CNPJ; the name combo gets both sets and starts on
        // its second entry.
        this.cbTipoPesquisaNI.setModel(new DefaultComboBoxModel<ETipoPesquisaNI>(ETipoPesquisaNI.getValuesCNPJ()));
        this.cbTipoPesquisaNome.setModel(new DefaultComboBoxModel<ETipoPesquisaNome>(ETipoPesquisaNome.getValuesAmbos()));
        this.cbTipoPesquisaNome.setSelectedIndex(1);
        
        // Columns of 150, 150, 300 and 140 pixels, all fixed, with column 4 collapsed to 0.
        this.setTamanhoColuna(0, 150);
        this.setTamanhoColuna(1, 150);
        this.setTamanhoColuna(2, 300);
        this.setTamanhoColuna(3, 140);
        this.setTamanhoColuna(4, 0);
    }
    
    public void setControlador(IPesquisarBeneficiarioControlador controlador)
    {
        // Has to be called before any user interaction, because every listener built during
        // construction dereferences this field.
        this.controlador = controlador;
    }
    
    /**
     * Retorna a opcao de pesquisa escolhida
     */
    public ETipoPesquisaNI getOpcaoPesquisaNI()
    {
        // Casts the selected item to the enum; the result is null when nothing is selected. The
        // combo exists only in views whose criteria layout built it.
        return (ETipoPesquisaNI) this.cbTipoPesquisaNI.getSelectedItem();
    }
    
    public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso()
    {
        // Built only by layoutProcesso and layoutRRA; in RRA it is the process/request match mode.
        return (ETipoPesquisaNumProcesso) this.cbTipoPesquisaNumProcesso.getSelectedItem();
    }
    
    public String getParamNI()
    {
        // Supplementary-pension views read editCNPJ; all others read editNI. Either returns an
        // empty string when the current view did not create that editor.
        if (this.viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR)
        {
            return this.editCNPJ != null ? ((JTextComponent) this.editCNPJ.getComponenteEditor()).getText() : "";
        }
        else
        {
            return this.editNI != null ? ((JTextComponent) this.editNI.getComponenteEditor()).getText() : "";
        }
    }
    
    public boolean getRdbBeneficiario()
    {
        // Exists only in the alimentando and previdência views.
        return this.rdbBeneficiario.isSelected();
    }
    
    public boolean getRdbAlimentando()
    {
        // Created only when layoutAlimentandoPrevidencia ran with "A".
        return this.rdbAlimentando.isSelected();
    }
    
    public boolean getRdbPrevidencia()
    {
        // Created only when layoutAlimentandoPrevidencia ran with "P".
        return this.rdbPrevidencia.isSelected();
    }
    
    public boolean getRdbTodos()
    {
        // This and the next two radios exist only in the titular/dependent reimbursement view.
        return this.rdbTodos.isSelected();
    }
    
    public boolean getRdbTitular()
    {
        return this.rdbTitular.isSelected();
    }
    
    public boolean getRdbDependente()
    {
        return this.rdbDependente.isSelected();
    }
    
    /**
     * Retorna a opcao de pesquisa escolhida
     */
    public ETipoPesquisaNome getOpcaoPesquisaNome()
    {
        // In the RRA view this is the lawyer name match; the beneficiary name match comes from
        // getTipoPesquisaNomeBenef.
        return (ETipoPesquisaNome) this.cbTipoPesquisaNome.getSelectedItem();
    }
    
    /**
     * Retorna o tipo de NI escolhido (PF ou PJ)
     * 
     * @return ETipoNi (PF-Pessoa Fisica, PJ-Pessoa Jurídica)
     */
    public ETipoNi getTipoNi()
    {
        // A blank selection, the first entry, returns null; otherwise the description text is
        // turned back into ETipoNi. Only the foreign-resident view builds this combo.
        if (!this.cbTipoBenef.getSelectedItem().toString().equals(""))
        {
            return ETipoNi.getPorDescricao(cbTipoBenef.getSelectedItem().toString());
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Retorna o id do pais escolhido
     * 
     * @return Integer
     */
    public Integer getPais()
    {
        // Blank or no selection returns null before the lookup, so the blank entry's stored id 0
        // never reaches the caller.
        if (this.cbPais.getSelectedItem() == null || this.cbPais.getSelectedItem().toString().equals(""))
        {
            return null;
        }
        // Looks up the id of the selected name in the map; a name typed through auto-completion
        // that is not a key would give null.
        return paisesComboModel.getIdPais();
    }
    
    /**
     * Retorna o nome do beneficiario
     * 
     * @return String
     */
    public String getParamNome()
    {
        // Reads the shared name editor; in the process and RRA views it holds the lawyer name.
        return ((JTextComponent) this.editAlfa.getComponenteEditor()).getText();
    }
    
    public String getNumeroIdentFiscal()
    {
        // Only the foreign-resident view creates this editor.
        return ((JTextComponent) this.editNumIdentFiscal.getComponenteEditor()).getText();
    }
    
    public String getParamANS()
    {
        // Only layoutPlanoSaude creates editANS.
        return ((JTextComponent) this.editANS.getComponenteEditor()).getText();
    }
    
    public Operadora getParamOperadora()
    {
        return this.operadora;
    }
    
    public void setOperadora(Operadora op)
    {
        // Stores the chosen operator for later controller calls; nothing on the panel shows it.
        this.operadora = op;
    }
    
    public void limparResultado()
    {
        // Calls Container.removeAll on the table, which detaches the table's child components such
        // as an active cell editor. Rows come from the model and are replaced through the setLista
        // methods.
        this.tabResultado.removeAll();
    }
    
    /**
     * Casts the code table's model to CodigoRetencaoTableModel, the type the constructor created
     * it with, and replaces its list.
     */
    public void setListaCodigosRetencao(List<CodigoReceita> lista)
    {
        ((CodigoRetencaoTableModel) this.tabCdRetencao.getModel()).setLista(lista);
    }
    
    /**
     * Preenche a lista de beneficiarios existentes no grid
     * 
     * @param lista
     */
    public void setListaBeneficiario(List<? extends Object> lista)
    {
        
        // Two checks, because supplementary-pension rows may also arrive through this method. When
        // the model is neither type the call does nothing.
        if (this.tabResultado.getModel() instanceof BeneficiarioTableModel)
            ((BeneficiarioTableModel) this.tabResultado.getModel()).setLista(lista);
        
        if (this.tabResultado.getModel() instanceof PrevidenciaComplementarTableModel)
            ((PrevidenciaComplementarTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaPrevidenciaComplementar(List<? extends Object> lista)
    {
        // Does nothing unless the main grid's model is a PrevidenciaComplementarTableModel.
        if (this.tabResultado.getModel() instanceof PrevidenciaComplementarTableModel)
            ((PrevidenciaComplementarTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    /**
     * Preenche a lista de FundoClube existentes no grid
     * 
     * @param lista
     */
    public void setListaFundoClube(List<FundoClube> lista)
    {
        // The same guard pattern is used by each setLista method below: a mismatched model leaves
        // the grid untouched without any error.
        if (this.tabResultado.getModel() instanceof FundoClubeTableModel)
            ((FundoClubeTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    /**
     * Preenche a lista de Processo existentes no grid
     * 
     * @param lista
     */
    public void setListaProcesso(List<Processo> lista)
    {
        if (this.tabResultado.getModel() instanceof ProcessoTableModel)
            ((ProcessoTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    /**
     * Preenche a lista de Comprovantes existentes no grid
     * 
     * @param lista
     */
    public void setListaComprovante(List<Comprovante> lista)
    {
        if (this.tabResultado.getModel() instanceof ComprovanteTableModel)
            ((ComprovanteTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaRendimentos(List<RendimentosPagosResidentesExterior> lista)
    {
        if (this.tabResultado.getModel() instanceof RendimentosExteriorTableModel)
            ((RendimentosExteriorTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaSCP(List<SociedadeContaParticipacao> lista)
    {
        if (this.tabResultado.getModel() instanceof SociedadeContaParticipacaoTableModel)
            ((SociedadeContaParticipacaoTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> lista)
    {
        // The list is copied because a List of the concrete RRA class is not a List of the
        // interface in Java generics. A null input becomes an empty list rather than being passed
        // on.
        List<IRendimentosRecebidosAcumuladamente> listaIRRA = new ArrayList<IRendimentosRecebidosAcumuladamente>();
        if (lista != null)
        {
            for (RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante : lista)
            {
                listaIRRA.add(rraDeclarante);
            }
        }
        if (this.tabResultado.getModel() instanceof RRADeclaranteTableModel)
            ((RRADeclaranteTableModel) this.tabResultado.getModel()).setLista(listaIRRA);
    }
    
    public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista)
    {
        List<IRendimentosRecebidosAcumuladamente> listaIRRA = new ArrayList<IRendimentosRecebidosAcumuladamente>();
        if (lista != null)
        {
            for (RendimentosRecebidosAcumuladamenteProcesso rraProcesso : lista)
            {
                listaIRRA.add(rraProcesso);
            }
        }
        // The process RRA rows are given to the RRADeclaranteTableModel too, which is the model
        // class both RRA views use here.
        if (this.tabResultado.getModel() instanceof RRADeclaranteTableModel)
            ((RRADeclaranteTableModel) this.tabResultado.getModel()).setLista(listaIRRA);
    }
    
    public void setListaOperadora(List<Operadora> lista)
    {
        if (this.tabResultado.getModel() instanceof OperadoraTableModel)
            ((OperadoraTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaTitular(List<Titular> lista)
    {
        if (this.tabResultado.getModel() instanceof TitularTableModel)
            ((TitularTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaTitularDependente(List<? extends Object> lista)
    {
        if (this.tabResultado.getModel() instanceof TitularDependenteTableModel)
            ((TitularDependenteTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaTitularDependenteSubTab(List<? extends Object> lista)
    {
        // Acts on the sub-table, so it applies only in the two-grid reimbursement view; elsewhere
        // tabSubResultado is null.
        if (this.tabSubResultado.getModel() instanceof TitularDependenteTableModel)
            ((TitularDependenteTableModel) this.tabSubResultado.getModel()).setLista(lista);
    }
    
    public void setListaReembolso(List<? extends Object> lista)
    {
        if (this.tabResultado.getModel() instanceof ReembolsoTableModel)
            ((ReembolsoTableModel) this.tabResultado.getModel()).setLista(lista);
    }
    
    public void setListaAlimentando(List<? extends Object> lista, EViewOption viewAtual)
    {
        // The current view is handed to the model along with the rows, as in setListaPrevidencia.
        if (this.tabResultado.getModel() instanceof AlimentandoTableModel)
            ((AlimentandoTableModel) this.tabResultado.getModel()).setLista(lista, viewAtual);
    }
    
    public void setListaPrevidencia(List<? extends Object> lista, EViewOption viewAtual)
    {
        if (this.tabResultado.getModel() instanceof PrevidenciaTableModel)
            ((PrevidenciaTableModel) this.tabResultado.getModel()).setLista(lista, viewAtual);
    }
    
    public String getCdRetencao()
    {
        // Reads the chooser's editor even when the chooser is hidden, which limparCampos keeps as
        // an empty string.
        return this.tcCdRetencao.getEditor().getValue();
    }
    
    /**
     * Limpa os campos de pesquisa NI e Nome, bem como os comboxes de pesquisa
     */
    public void limparCampos()
    {
        // Clears each field and resets the combos to their defaults; the null checks cover
        // components that the current view never created.
        tcCdRetencao.setValue("");
        ((JTextComponent) this.editAlfa.getComponenteEditor()).setText("");
        if (this.editNI != null)
        {
            // The mask is reset before the text is cleared further down, so the NI editor returns
            // to its initial state.
            this.editNI.setMascara("");
        }
        if (this.editCNPJ != null)
        {
            ((JTextComponent) this.editCNPJ.getComponenteEditor()).setText("");
        }
        if (this.editNumIdentFiscal != null)
        {
            ((JTextComponent) this.editNumIdentFiscal.getComponenteEditor()).setText("");
        }
        if (this.editNI != null)
        {
            ((JTextComponent) this.editNI.getComponenteEditor()).setText("");
        }
        if (this.cbTipoPesquisaNI != null)
        {
            // The NI match combo returns to its first option.
            this.cbTipoPesquisaNI.setSelectedIndex(0);
        }
        if (this.cbTipoPesquisaNome != null)
        {
            // The name match combo returns to the second option, the same default the layouts
            // select.
            this.cbTipoPesquisaNome.setSelectedIndex(1);
        }
        if (this.cbPais != null)
        {
            // Index 0 is the blank country entry; the editable text is cleared too, since
            // auto-completion may have left typed characters.
            this.cbPais.setSelectedIndex(0);
            this.cbPais.setText("");
        }
        if (this.cbTipoBenef != null)
        {
            // Index 0 is the blank beneficiary-type entry, so getTipoNi returns null afterwards.
            this.cbTipoBenef.setSelectedIndex(0);
        }
        if (this.editANS != null)
        {
            ((JTextComponent) this.editANS.getComponenteEditor()).setText("");
        }
    }
    
    /**
     * Sinaliza, durante a chamada ao controlador, que o posicionamento esta em execucao
     */
    private void posicionaTratadorEControlaValidacao()
    {
        // Sets the shared flag only for the duration of the synchronous controller call. All
        // positioning paths, the button and the double-clicks, go through this method.
        isExecutandoPosicionarPesquisa = true;
        this.controlador.posicionarTratador();
        isExecutandoPosicionarPesquisa = false;
    }
    
    public JXTable getTabResultado()
    {
        return this.tabResultado;
    }
    
    /**
     * Null in every view except PLANO_SAUDE_PESQUISA_REEMBOLSO.
     */
    public JXTable getTabSubResultado()
    {
        return this.tabSubResultado;
    }
    
    /** COMBOBOX MODELS * */
    
    class PaisesComboModel extends AbstractListModel implements ComboBoxModel
    {
        /**
         * Combo model over the outer paises map: getSize and getElementAt read its keys in
         * insertion order, and the selection is stored here as a String.
         */
        private static final long serialVersionUID = 1L;
        private String selectedItem = null;
        
        @Override
        public int getSize()
        {
            // Returns 0 while the map is null, so the combo can be queried before the map is
            // built.
            if (paises != null)
                return paises.size();
            else
                return 0;
        }
        
        public Object getElementAt(int index)
        {
            // Rebuilds the key array on every call, so each lookup costs time proportional to the
            // number of countries.
            return paises.keySet().toArray()[index];
        }
        
        @Override
        public void setSelectedItem(Object anItem)
        {
            // Stores the selection by casting to String, so the combo has to supply country names.
            selectedItem = (String) anItem;
        }
        
        @Override
        public Object getSelectedItem()
        {
            return selectedItem;
        }
        
        public Integer getIdPais()
        {
            // Returns the id mapped to the selected name, or null if no key matches.
            return paises.get(getSelectedItem());
        }
    }
    
    public void sortAscending(int indiceColuna)
    {
        // toggleSortOrder makes a new column the primary key in ascending order, and reverses the
        // order when the same column is toggled again. Two calls with index 0 therefore give
        // ascending, then descending. With no sorter, nothing happens.
        if (this.sorter != null)
        {
            sorter.toggleSortOrder(indiceColuna);
            this.sorter.sort();
        }
    }
    
    private void carregarPaises()
    {
        // The business call supplies the countries; each one is added in the order the list
        // returns it.
        PaisBC bc = new PaisBC();
        List<Pais> paises = bc.listarPorNome();
        
        for (Iterator<Pais> iterator = paises.iterator(); iterator.hasNext();)
        {
            Pais pais = iterator.next();
            this.adicionarPais(pais.getRempId(), pais.getNomePais());
        }
    }
    
    /**
     * Salva um pais na lista de paises
     * 
     * @param idPais
     * @param nomePais
     */
    public void adicionarPais(int idPais, String nomePais)
    {
        // Name is the key. A repeated name replaces its id but keeps its original position, since
        // re-inserting an existing key does not change LinkedHashMap order.
        this.paises.put(nomePais, new Integer(idPais));
    }
    
    /**
     * Seta o tamanho do TableColumn do index informado na tabela resultado
     * 
     * @param index
     *            : index do TableColumn (iniciando em 0)
     * @param tamanho
     */
    private void setTamanhoColuna(int index, int tamanho, boolean expandir)
    {
        // Fixes the width first, then reopens resizing when expandir is true. The maximum becomes
        // size plus 100, so 550 allows dragging from 550 up to 650 while the minimum stays 550.
        TableColumn column = this.tabResultado.getColumnModel().getColumn(index);
        setTamanhoColuna(index, tamanho);
        column.setResizable(expandir);
        // adiciona um tamanho maximo
        if (expandir)
        {
            column.setMaxWidth(tamanho + 100);
        }
    }
    
    private void setTamanhoColuna(int index, int tamanho)
    {
        TableColumn column = this.tabResultado.getColumnModel().getColumn(index);
        // Minimum, maximum and preferred width are all set to the same value, which locks the
        // column. A size of 0 collapses it out of view. The table's column model must have a
        // column at this index.
        column.setResizable(false); // nao permite que o usario redimensione
        column.setMinWidth(tamanho); // minimo
        column.setMaxWidth(tamanho); // maximo
        column.setWidth(tamanho); // inicial
        column.setPreferredWidth(tamanho); // Prioridade
    }
    
    /**
     * Seta o tamanho do TableColumn do index informado na subtabela de resultado
     * 
     * @param index
     *            : index do TableColumn (iniciando em 0)
     * @param tamanho
     */
    private void setTamanhoColunaSubTab(int index, int tamanho, boolean expandir)
    {
        // Same rule as setTamanhoColuna but on the sub-table, which must already exist.
        TableColumn column = this.tabSubResultado.getColumnModel().getColumn(index);
        setTamanhoColunaSubTab(index, tamanho);
        column.setResizable(expandir);
        // adiciona um tamanho maximo
        if (expandir)
        {
            column.setMaxWidth(tamanho + 100);
        }
    }
    
    private void setTamanhoColunaSubTab(int index, int tamanho)
    {
        // Locks the sub-table column at one width, with 0 collapsing it, in the same way as the
        // main-grid version.
        TableColumn column = this.tabSubResultado.getColumnModel().getColumn(index);
        column.setResizable(false); // nao permite que o usario redimensione
        column.setMinWidth(tamanho); // minimo
        column.setMaxWidth(tamanho); // maximo
        column.setWidth(tamanho); // inicial
        column.setPreferredWidth(tamanho); // Prioridade
    }
    
    public void setVisibilidadeBotaoPosicionar(boolean visible)
    {
        // In the one-, three- and four-grid layouts this also controls double-click positioning on
        // the main grid, which checks the button's visibility.
        this.posicionarButton.setVisible(visible);
    }
    
    public JDirfComboBox<ETipoPesquisaNumProcesso> getTipoPesquisaNumProcesso()
    {
        return this.cbTipoPesquisaNumProcesso;
    }
    
    public void setTipoPesquisaNumProcesso(JDirfComboBox<ETipoPesquisaNumProcesso> cbTipoPesquisaNumProcesso)
    {
        // Only the field changes; the combo already placed on the panel stays there, so getters
        // afterwards return the new instance.
        this.cbTipoPesquisaNumProcesso = cbTipoPesquisaNumProcesso;
    }
    
    public JDirfComboBox<ETipoProcesso> getTipoPesquisaTipoProcesso()
    {
        // The combo's items are description strings with a blank first entry, as set in
        // layoutProcesso.
        return this.cbTipoPesquisaTipoProcesso;
    }
    
    public void setTipoPesquisaTipoProcesso(JDirfComboBox<ETipoProcesso> cbTipoPesquisaTipoProcesso)
    {
        this.cbTipoPesquisaTipoProcesso = cbTipoPesquisaTipoProcesso;
    }
    
    public JDirfEditAlfa getNumProcesso()
    {
        return this.editNumProcesso;
    }
    
    public void setNumProcesso(JDirfEditAlfa editNumProcesso)
    {
        // Replaces the reference only; the panel keeps showing the editor it added in
        // layoutProcesso.
        this.editNumProcesso = editNumProcesso;
    }
    
    public JDirfComboBox<ETipoPesquisaNI> getTipoPesquisaCpfBenef()
    {
        return this.cbTipoPesquisaCpfBenef;
    }
    
    public void setTipoPesquisaCpfBenef(JDirfComboBox<ETipoPesquisaNI> cbTipoPesquisaCpfBenef)
    {
        this.cbTipoPesquisaCpfBenef = cbTipoPesquisaCpfBenef;
    }
    
    public JDirfComboBox<ETipoPesquisaNome> getTipoPesquisaNomeBenef()
    {
        return this.cbTipoPesquisaNomeBenef;
    }
    
    public void setTipoPesquisaNomeBenef(JDirfComboBox<ETipoPesquisaNome> cbTipoPesquisaNomeBenef)
    {
        this.cbTipoPesquisaNomeBenef = cbTipoPesquisaNomeBenef;
    }
    
    public JDirfEditNI getCpfBenef()
    {
        // Null unless the RRA layout ran.
        return this.editCpfBenef;
    }
    
    public void setCpfBenef(JDirfEditNI editCpfBenef)
    {
        this.editCpfBenef = editCpfBenef;
    }
    
    public JDirfEditAlfa getNomeBenef()
    {
        return this.editNomeBenef;
    }
    
    public void setNomeBenef(JDirfEditAlfa editNomeBenef)
    {
        this.editNomeBenef = editNomeBenef;
    }
    
    public JDirfEditAlfa getProcessoReq()
    {
        return this.editProcessoReq;
    }
    
    public void setProcessoReq(JDirfEditAlfa editProcessoReq)
    {
        this.editProcessoReq = editProcessoReq;
    }
    
    public void setListaRII(List<RendimentosImunesIsentos> lista)
    {
        // Does nothing unless the main grid's model is a RendimentosImunesIsentosTableModel.
        if (this.tabResultado.getModel() instanceof RendimentosImunesIsentosTableModel)
        {
            ((RendimentosImunesIsentosTableModel) this.tabResultado.getModel()).setLista(lista);
        }
    }
    
    public EViewOption getViewOption()
    {
        return this.viewOption;
    }
}
