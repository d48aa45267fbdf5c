/*
 * Swing panel for editing a list of rows in a five-column grid (CPF, name, birth date, dependency
 * relation and yearly amount paid), with a navigation toolbar, a total label and a second values
 * table below the grid. It is the view for a controller set through setControlador. Cell editors
 * call validar, which asks the controller about one attribute, and every row move goes through
 * setSelectedRow, which asks podeMudarLinha first and then lets mudouLinha notify the controller
 * on a later event-queue turn. The panel keeps its own current row in selectedRow, separate from
 * the JTable selection, plus a snapshot of that row's values for undo. The flags cancelando,
 * carregando, naoVerificar and erroValidador switch validation and row changes off or block them,
 * and unsaved rows carry the id "0".
 */
package serpro.dirf.pgd.view.alimentando;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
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

import serpro.dirf.pgd.business.RelacaoDependenciaBC;
import serpro.dirf.pgd.components.ComboBoxCellEditor;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.editor.CPFEditor;
import serpro.dirf.pgd.components.editor.DataEditor;
import serpro.dirf.pgd.components.editor.ValorCellEditor;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Campos;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.pensaoalimenticia.IManterPensaoAlimenticiaControladorNovo;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.RelacaoDependencia;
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
 * Registers itself as the model, selection, key and focus listener. The key and focus callbacks
 * are attached to the cell editors' components in setEditoresColunas, not to the table.
 */
public class ManterPensaoAlimenticiaPainel extends JXPanel implements IVisao, IManterPensaoAlimenticiaVisao, INavegadorVisao, TableModelListener,
		ListSelectionListener, KeyListener, FocusListener {
	private static final long serialVersionUID = 6569271334118530104L;

	private final static int TOTAL_COLUNAS = 5;

	private JXTable tabPensaoAlimenticia;
	private TabelaPanel tabValores;

	/**
	 * Holds a message only while exibirErro is showing it, so a nested call for the same message
	 * returns at once; the finally block clears it again.
	 */
	protected Mensagens.EMensagem erroCorrente;

	private ToolBarNavegacaoPanel bnNavegador;
	private IManterPensaoAlimenticiaControladorNovo controlador;

	/**
	 * Read-once flag: getSaindo returns it and resets it to false in the same call.
	 */
	private boolean saindo;
	/**
	 * While true, validar accepts everything and podeMudarLinha allows any row change, so removing
	 * or restoring rows does not trigger validation messages.
	 */
	private boolean cancelando;
	private boolean carregando;

	private ListSelectionModel listSelectionModel;
	/**
	 * This field and the next four, with idOld, are the undo snapshot of the current saved row.
	 * atualizarOld fills them, desfazer writes them back and limparOld blanks them for an unsaved
	 * row.
	 */
	private String cpfOld;
	private String nomeOld;
	private String dataNascimentoOld;
	private String cdRelacaoDependenciaOld;
	private String valorPagoAnoOld;
	private PensaoAlimenticiaTableModel valoresTM;
	/**
	 * Current row as the panel sees it. It differs from the JTable's selected row while a move is
	 * pending or refused, and editors compare the two to decide whether to validate.
	 */
	private int selectedRow;
	/**
	 * Row to select the next time setDefaultFoco runs. posicionar sets it, and setDefaultFoco
	 * consumes it and resets it to 0.
	 */
	private int linhaSelecionadaVPE = 0;
	private String idOld;
	/**
	 * True when the current row has id "0". atualizarOld then keeps the previous snapshot instead
	 * of copying the blank row.
	 */
	private boolean novoRegistro;

	private JDirfMulticolumnComboBox cdRelacaoDependenciaComboBox;
	private ComboBoxCellEditor cdRelecaoDependenciaComboBoxEditor;

	/**
	 * Loaded once when the panel is built. It fills the relation combo and maps between relation
	 * codes (stored) and descriptions (shown in column 3).
	 */
	private List<RelacaoDependencia> listaRelacaoDependencia = RelacaoDependenciaBC.getListaPorCodigo();
	public int verificar;

	private JXLabel lblTotalValorPago;
	private DataEditor dataNascimentoEditor;

	/**
	 * Row that was current before the last setSelectedRow or setSelectedRowPosicionar call,
	 * recorded even when the move is then refused.
	 */
	private int previousRow;

	private boolean editingValores;
	private CPFEditor cpfEditor;

	private AlfaEditor nomeEditor;

	/**
	 * ENTROU_GRID while focus is inside the grid and SAIU_GRID after it leaves. Switching to
	 * SAIU_GRID runs the controller's full validation unless CPF and name are both empty.
	 */
	private JDirfTable.EModoEdicao modoEdicao;

	private EViewOption viewOption;

	/**
	 * Last validation result. A non-null value makes setSelectedRow keep the current row, so a
	 * pending error must be cleared before the selection can move.
	 */
	private RetornoRegraValidacao erroValidador;
	
	/**
	 * When true, the next validar call skips the controller check and then resets it to false.
	 */
	public boolean naoVerificar;

	private boolean lockLinha;

	public ManterPensaoAlimenticiaPainel(EViewOption viewOption, String titulo) {
		this.viewOption = viewOption;
		this.setName("pnlPensaoAlimenticia");
		// Outer layout: the grid panel takes a fixed 120dlu row and the values table takes the
		// growing row below it.
		this.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("500px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("120dlu"),
				FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, }));
		AplicarTema.painel(this, true);

		JXPanel pnlPensaoAlimenticia = new JXPanel();

		// With the left button held, entering the grid panel while focus sits in a component whose
		// grandparent is named "pnlPensaoAlimenticia" (this name is used by both the outer and the
		// inner panel) raises the Utils flag. Leaving the panel with the left button held lowers
		// the flag again.
		pnlPensaoAlimenticia.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evento) {
				if (SwingUtilities.isLeftMouseButton(evento)
						&& KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != null
						&& KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent() != null) {
					Container parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
					Container oppositeParent = parent != null ? parent.getParent() : null;
					if (parent != null && oppositeParent != null) {
						String oppositParentName = oppositeParent.getName() != null ? oppositeParent.getName() : "";
						if (oppositParentName.equals("pnlPensaoAlimenticia")) {
							Utils.setSaindoResponsavelPgto(true);
						}
					}
				}
			}

			@Override
			public void mouseExited(MouseEvent evento) {
				if (SwingUtilities.isLeftMouseButton(evento)) {
					Utils.setSaindoResponsavelPgto(false);
				}
			}
		});

		pnlPensaoAlimenticia.setName("pnlPensaoAlimenticia");
		AplicarTema.painel(pnlPensaoAlimenticia, false);
		add(pnlPensaoAlimenticia, "2, 2, fill, fill");
		pnlPensaoAlimenticia.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("right:122dlu:grow"),
				ColumnSpec.decode("right:default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, }));

		tabPensaoAlimenticia = new JXTable();
		// Set before the model and the controller exist. Because the mode is ENTROU_GRID,
		// setModoEdicao skips the validarTudo call that needs the controller.
		setModoEdicao(JDirfTable.EModoEdicao.ENTROU_GRID);
		tabPensaoAlimenticia.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent e) {
				// TAB na última célula da última linha passa o foco para a tabela de valores
				if (e.getKeyCode() == KeyEvent.VK_TAB && tabPensaoAlimenticia.getSelectedColumn() == tabPensaoAlimenticia.getColumnCount() - 1
						&& tabPensaoAlimenticia.getSelectedRow() == tabPensaoAlimenticia.getRowCount() - 1) {
					// Consuming the event keeps the table's own TAB handling from also moving the
					// selection after focus has been handed to the values table.
					setDefaultFocoTabValores();
					e.consume();
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyTyped(KeyEvent e) {
			}
		});

		tabPensaoAlimenticia.addFocusListener(new Foco());
		tabPensaoAlimenticia.setName("tabPensaoAlimenticia");
		tabPensaoAlimenticia.addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e)) {
					getTabelaValores().setNumLinhaSelecionadaClick(0);
					int row = tabPensaoAlimenticia.rowAtPoint(e.getPoint());

					// On a click on another row, an unsaved record that is not row 0 is discarded
					// first. The code removes the table's last row, so it expects the unsaved
					// record to sit at the end. The move itself still goes through setSelectedRow
					// and can be refused there.
					if (row != -1 && row != selectedRow) {
						if (isNewRecord() && selectedRow > 0) {
							e.consume();
							setErroValidador(null);
							if (tabPensaoAlimenticia.isEditing()) tabPensaoAlimenticia.getCellEditor().cancelCellEditing();
							getValoresTM().excluir(tabPensaoAlimenticia.getRowCount() - 1);
							if (tabPensaoAlimenticia.isShowing()) tabPensaoAlimenticia.requestFocusInWindow();
							selecionarCelula(row, 0);
							atualizarContador(row + 1, tabPensaoAlimenticia.getRowCount());
						}
						setSelectedRow(row);
					}

				}
			}
		});

		tabPensaoAlimenticia.setBorder(new LineBorder(Theme.sub5Color.getColor()));
		tabPensaoAlimenticia.getTableHeader().setReorderingAllowed(false);
		tabPensaoAlimenticia.setCellSelectionEnabled(true);
		tabPensaoAlimenticia.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		listSelectionModel = tabPensaoAlimenticia.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);

		// Sorting is off, so view row indexes equal model row indexes.
		// getValoresTM().getValor(selectedRow) depends on this throughout.
		tabPensaoAlimenticia.setSortsOnUpdates(false);
		tabPensaoAlimenticia.setSortable(false);
		tabPensaoAlimenticia.setModel(new PensaoAlimenticiaTableModel());
		tabPensaoAlimenticia.getModel().addTableModelListener(this);

		setEditoresColunas();
		setColumnWidth(0, 95, 95);
		// Maximum 0 differs from the width, so the name column gets only a minimum and takes any
		// extra width.
		setColumnWidth(1, 178, 0);
		setColumnWidth(2, 103, 103);
		setColumnWidth(3, 133, 133);
		setColumnWidth(4, 113, 113);

		tabPensaoAlimenticia.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {

			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
					int column) {

				if (column == 0) {
					setHorizontalAlignment(SwingConstants.CENTER);
				} else if (column == 1) {
					setHorizontalAlignment(SwingConstants.LEFT);
				} else if (column == 2) {
					setHorizontalAlignment(SwingConstants.CENTER);
				} else if (column == 3) {
					setHorizontalAlignment(SwingConstants.LEFT);
				} else if (column == 4) {
					setHorizontalAlignment(SwingConstants.RIGHT);
				}

				// Painting the focused cell of columns 0 to 3 also starts editing it and focuses
				// the editor, so keyboard entry goes straight into the editor. The value column is
				// left out.
				if (column != 4 && hasFocus && table.editCellAt(row, column)) {
					Component editor = table.getEditorComponent();
					editor.requestFocusInWindow();
				}

				if (isSelected && column != 4) {

					// The row update runs on a later event-queue turn, after this paint pass, and
					// include/delete are switched off while the selected row is unsaved.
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
		});

		// A single header renderer instance is shared by every column.
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer(tabPensaoAlimenticia.getColumnModel().getColumnCount() - 1,
				Utils.Fontes.PADRAO_BOLD_10);

		Enumeration colunas = tabPensaoAlimenticia.getColumnModel().getColumns();
		while (colunas.hasMoreElements()) {
			((TableColumn) colunas.nextElement()).setHeaderRenderer(renderer);
		}

		JXLabel lblTitulo = new JXLabel();
		lblTitulo.setText(titulo);
		AplicarTema.label(lblTitulo);
		lblTitulo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		pnlPensaoAlimenticia.add(lblTitulo, "1, 2, left, default");

		// Toolbar with counter, include, delete and undo buttons. Undo always runs cancelar;
		// include and delete act only when the controller's podeFechar allows it.
		bnNavegador = new ToolBarNavegacaoPanel(EBotaoNavegacao.CONTADOR, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR,
				EBotaoNavegacao.DESFAZER);
		bnNavegador.setNomeBase("Alimentando");
		bnNavegador.setNavegacaoHandler(new IToolBarNavegacaoHandler() {
			@Override
			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
					cancelar();
				} else {
					if (controlador.podeFechar()) {
						switch (botaoNavegacao) {
						case INCLUIR:
							// Example: with 3 rows, lastRow is 2, the blank row lands at index 3,
							// and editing starts on its CPF cell.
							int lastRow = tabPensaoAlimenticia.getRowCount() - 1;
							registroEmBranco();
							setSelectedRow(lastRow + 1);
							selecionarCelula(lastRow + 1, 0);
							tabPensaoAlimenticia.editCellAt(lastRow + 1, 0);

							Component editor = tabPensaoAlimenticia.getEditorComponent();
							editor.requestFocusInWindow();

							break;
						case EXCLUIR:
							setErroValidador(null);
							int rowBefore = tabPensaoAlimenticia.getSelectedRow();
							controlador.excluir();
							// After deleting row 0 the selected row can still be 0, and
							// setSelectedRow would skip an unchanged row whose id is "0", so
							// mudouLinha is called directly to refresh the snapshot, total and
							// counter.
							if (rowBefore == 0) {
								mudouLinha();
							} else {
								setSelectedRow(tabPensaoAlimenticia.getSelectedRow());
							}
							tabPensaoAlimenticia.editCellAt(tabPensaoAlimenticia.getSelectedRow(), 0);
							Component edt = tabPensaoAlimenticia.getEditorComponent();
							// editCellAt can leave no editor, for example when no row is selected,
							// so the null check keeps the focus request from failing.
							if (edt != null) {
								edt.requestFocusInWindow();
							}
							break;
						default:
							break;
						}
					}
				}
			}
		});

		pnlPensaoAlimenticia.add(bnNavegador, "2, 2, right, fill");

		JScrollPane scrollPane = new JScrollPane(tabPensaoAlimenticia);

		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		pnlPensaoAlimenticia.add(scrollPane, "1, 4, 2, 1, fill, fill");

		JXPanel pnlTotal = new JXPanel();

		AplicarTema.painel(pnlTotal, false);
		pnlPensaoAlimenticia.add(pnlTotal, "2, 6, fill, bottom");
		pnlTotal.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("70dlu"), FormSpecs.UNRELATED_GAP_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC, }));

		JXLabel lblTotalresponsvel = new JXLabel();
		lblTotalresponsvel.setText("Total");
		pnlTotal.add(lblTotalresponsvel, "2, 2, right, default");

		JXPanel pnlTotalValorPago = new JXPanel();
		AplicarTema.painel(pnlTotalValorPago, false);
		pnlTotal.add(pnlTotalValorPago, "4, 2, 2, 1, fill, fill");
		pnlTotalValorPago.setLayout(new BorderLayout(0, 0));

		lblTotalValorPago = new JXLabel();
		lblTotalValorPago.setText("0,00");
		pnlTotalValorPago.add(lblTotalValorPago, BorderLayout.EAST);

		tabValores = new TabelaPanel(viewOption);
		add(tabValores, "2, 4");
		// Registers the grid as a sum source for the values table and maps grid column 1 to
		// PENSAO_ALIMENTICIA and column 4 to VALOR_PAGO_ANO.
		tabValores.getTable().addLookupTableSoma(tabPensaoAlimenticia);
		tabValores.getTable().getLookupTableSoma().get(0).addLookupColumns(Campos.PENSAO_ALIMENTICIA, 1,
				Campos.VALOR_PAGO_ANO, 4);

		// Undo starts disabled; habilitarInclusaoExclusao and habilitarBotoes turn it on later.
		bnNavegador.habilitar(false, EBotaoNavegacao.DESFAZER);

	}

	/**
	 * Retorna a JXTable que contém o componente, ou null se não houver.
	 */
	protected Component getOppositeParent(Component component) {
		JXTable resultingFrame = null;
		while (component != null && resultingFrame == null) {
			if (component instanceof JXTable) {
				resultingFrame = (JXTable) component;
			} else {
				component = component.getParent();
			}
		}

		return resultingFrame;
	}

	protected void checkFocusedTable() {

	}

	/**
	 * Columns cannot be resized by the user. The width acts as the minimum and, only when maxWidth
	 * equals it, also as the maximum; example: column 0 is fixed at 95, while column 1 is at least
	 * 178 with no maximum.
	 */
	private void setColumnWidth(int col, int width, int maxWidth) {
		tabPensaoAlimenticia.getColumnModel().getColumn(col).setResizable(false);
		tabPensaoAlimenticia.getColumnModel().getColumn(col).setPreferredWidth(width);
		tabPensaoAlimenticia.getColumnModel().getColumn(col).setMinWidth(width);
		if (maxWidth == width) {
			tabPensaoAlimenticia.getColumnModel().getColumn(col).setMaxWidth(width);
		}
	}

	private void setEditoresColunas() {
		// Each text editor's isValid returns true without checking when the panel row and the
		// table's selected row differ, meaning the edit is ending because the selection moved to
		// another row. Otherwise it validates through validar.
		cpfEditor = new CPFEditor() {
			@Override
			public boolean isValid() {
				if (getSelectedRow() != tabPensaoAlimenticia.getSelectedRow()) {
					return true;
				}
				return ManterPensaoAlimenticiaPainel.this.validar(this, EAtributo.INFPA_CPF);
			}
		};

		cpfEditor.getEditor().addKeyListener(this);
		cpfEditor.getEditor().addFocusListener(new Foco());
		tabPensaoAlimenticia.getColumn(0).setCellEditor(cpfEditor);

		nomeEditor = new AlfaEditor(AtributoNegocio.TAMANHO_NOME_PF) {
			@Override
			public boolean isValid() {
				removerEspacosNome(EAtributo.INFPA_NOME);
				if (getSelectedRow() != tabPensaoAlimenticia.getSelectedRow()) {
					return true;
				}
				return validar(this, EAtributo.INFPA_NOME);
			}
		};
		nomeEditor.getEditor().addKeyListener(this);
		nomeEditor.getEditor().addFocusListener(new Foco());
		tabPensaoAlimenticia.getColumn(1).setCellEditor(nomeEditor);

		dataNascimentoEditor = new DataEditor() {
			@Override
			public boolean isValid() {
				if (getSelectedRow() != tabPensaoAlimenticia.getSelectedRow()) {
					return true;
				}
				return validar(this, EAtributo.INFPA_DATA_NASC);
			}
		};
		dataNascimentoEditor.getEditor().addKeyListener(this);
		dataNascimentoEditor.getEditor().addFocusListener(new Foco());
		tabPensaoAlimenticia.getColumn(2).setCellEditor(dataNascimentoEditor);

		cdRelacaoDependenciaComboBox = new JDirfMulticolumnComboBox(null, new int[] { 143 }, 0);

		// The relation editor always validates, even during a row change.
		cdRelecaoDependenciaComboBoxEditor = new ComboBoxCellEditor(cdRelacaoDependenciaComboBox) {
			@Override
			public boolean isValid() {
				return validar(this, EAtributo.INFPA_RELACAO_DEPENDENCIA);
			}
		};

		cdRelecaoDependenciaComboBoxEditor.getEditor().addKeyListener(this);
		tabPensaoAlimenticia.getColumn(3).setCellEditor(cdRelecaoDependenciaComboBoxEditor);
		populaCdRelacaoDependenteComboBox();

		ValorCellEditor valorPagoEditor = new ValorCellEditor();
		tabPensaoAlimenticia.getColumn(4).setCellEditor(valorPagoEditor);

		// All five column editors must implement IEditorFocusable, including the value editor, or
		// this cast throws. Each editor component then reports focus changes to this panel.
		for (int i = 0; i < 5; i++) {
			IEditorFocusable editor = (IEditorFocusable) tabPensaoAlimenticia.getColumn(i).getCellEditor();
			editor.getEditor().addFocusListener(this);
		}
	}

	/**
	 * Adds each relation description as both key and text, passing true only with the last item;
	 * with 3 relations the flags are false, false, true.
	 */
	private void populaCdRelacaoDependenteComboBox() {
		int count = 0;
		for (RelacaoDependencia rd : listaRelacaoDependencia) {
			count++;
			cdRelacaoDependenciaComboBox.addTableData(rd.getRedDescricao(), rd.getRedDescricao(),
					count == listaRelacaoDependencia.size());
		}
	}

	@Override
	public void abrir() {

	}

	@Override
	public void fechar() {

	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// Must run before any validation, row change or toolbar action, since those paths call the
		// controller without a null check.
		this.controlador = (IManterPensaoAlimenticiaControladorNovo) controlador;
		tabValores.setControlador(controlador);
	}

	@Override
	public void setDefaultFoco() {
		// Deferred to a later event-queue turn. It commits any open edit, then selects the row
		// stored in linhaSelecionadaVPE once, or row 0 when that value is 0.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (tabPensaoAlimenticia.isShowing()) tabPensaoAlimenticia.requestFocusInWindow();
				if (tabPensaoAlimenticia.isEditing()) tabPensaoAlimenticia.getCellEditor().stopCellEditing();

				if (getLinhaSelecionadaVPE() > 0) {
					selecionarCelula(getLinhaSelecionadaVPE(), 0);
					setLinhaSelecionadaVPE(0);

				} else {
					selecionarCelula(0, 0);
					getTabelaValores().setNumLinhaSelecionadaClick(0);
				}
			}
		});
	}

	public void setDefaultFocoTabValores() {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (getTabelaValores().isShowing()) getTabelaValores().requestFocusInWindow();
				if (getTabelaValores().isEditing()) getTabelaValores().getCellEditor().stopCellEditing();
				// The values table can be empty, in which case the attempt to select its first
				// cell is ignored.
				try {
					getTabelaValores().changeSelection(0, 0, false, false);
				} catch (IndexOutOfBoundsException e) {
				}
			}
		});
	}

	@Override
	public void adicionar(String id, String cpf, String nome, String dataNascimento, String relacaoDependencia, String valorPagoAno,
			boolean isUltimoRegistro) {
		// Stores the CPF formatted, the date after an invert/uninvert round trip, the relation
		// code as its description (empty when the code is unknown) and the amount formatted.
		getValoresTM().inserir(id, UtilitariosString.formataCPF(cpf), nome, Utils.desinverterData(Utils.inverterData(dataNascimento)),
				getDescricaoRD(relacaoDependencia), UtilsNumber.getDoubleFormatado(valorPagoAno));

		try {
			// Only the last row of a load finishes the screen state. If the current row is saved,
			// it selects the first cell, refreshes the total, enables the buttons and takes the
			// undo snapshot, and the counter is updated in either case. An exception in this step
			// is discarded, and the row stays inserted.
			if (isUltimoRegistro) {
				if (!getValoresTM().isNewRow(getSelectedRow())) {
					selecionarCelula(0, 0);
					refreshTotalizador();
					habilitarBotoes(true);
					atualizarOld();
				}
				atualizarContador(getSelectedRow() + 1, tabPensaoAlimenticia.getRowCount());
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Clears the CPF and name editors and the total label, and hides the values table.
	 */
	public void limparComponentesEditorTela() {
		CPFEditor cpfjEdt = (CPFEditor) tabPensaoAlimenticia.getColumn(0).getCellEditor();
		if (cpfjEdt != null && cpfjEdt.getEditor() != null) cpfjEdt.getEditor().setText("");
		AlfaEditor nomeEdt = (AlfaEditor) tabPensaoAlimenticia.getColumn(1).getCellEditor();
		if (nomeEdt != null && nomeEdt.getEditor() != null) nomeEdt.getEditor().setText("");
		lblTotalValorPago.setText("0,00");
		setVisibleTabelaValores(false);
	}

	@Override
	public void removerTodos() {
		// Loading and cancelling flags stay set while focus leaves the grid and the rows are
		// removed, so neither step triggers validation or row-change checks.
		setCarregando(true);
		setCancelando(true);
		limparComponentesEditorTela();
		tabPensaoAlimenticia.transferFocus();
		getValoresTM().removerTodos();
		setCancelando(false);
		setCarregando(false);
	}

	@Override
	public void removerTodosEAdicionarPrimeiroEmBranco() {
		setCarregando(true);
		setCancelando(true);
		limparComponentesEditorTela();
		tabPensaoAlimenticia.transferFocus();
		getValoresTM().removerTodos();
		registroEmBranco();
		setCancelando(false);
		setCarregando(false);

	}

	public void setContador(int posicao, int total) {
		Component cmp;

		// A position beyond the total leaves the counter as it was; example: 4 of 3 after a row
		// has been removed.
		if (posicao > total) {
			return;
		}

		bnNavegador.setContador(posicao, total);

		// A missing focus owner makes the chained call throw, which is treated as no container.
		try {
			cmp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();

		} catch (Exception e) {
			cmp = null;
		}

		// Buttons are re-enabled only when the focus owner sits directly in a table or its
		// viewport.
		if (cmp != null && (cmp instanceof JXTable || cmp instanceof JViewport)) {
			habilitarBotoes(true);
		}
	}

	private String getCellValue(int column) {
		return getCellValue(tabPensaoAlimenticia.getSelectedRow(), column);
	}

	/**
	 * For the table's selected column it returns the editor's uncommitted text if that editor has
	 * focus and the grid has not been left. Otherwise it returns the model value, and for other
	 * columns the view value, using "" on any failure. A null result also becomes "".
	 */
	private String getCellValue(int row, int column) {
		int col = tabPensaoAlimenticia.getSelectedColumn();
		String value = null;

		if (col == column) {
			IEditorFocusable tce = ((IEditorFocusable) tabPensaoAlimenticia.getCellEditor(row, column));
			if (modoEdicao != JDirfTable.EModoEdicao.SAIU_GRID && tce.getEditor().hasFocus()) {
				value = ((IEditorFocusable) tabPensaoAlimenticia.getCellEditor(row, column)).getEditor().getText();
			} else {
				value = (String) getValoresTM().getValueAt(row, column);
			}
		} else {
			try {
				value = (String) tabPensaoAlimenticia.getValueAt(row, column);
			} catch (Exception e) {
				value = "";
			}
		}

		return value == null ? "" : value;
	}

	@Override
	public String getId() {
		// Returns "0" when the panel row is outside the model. "0" is also the id of unsaved rows,
		// so both cases look like a new record to callers.
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount()) {
			return getValoresTM().getValor(getSelectedRow()).getId();
		} else {
			return "0";
		}
	}

	@Override
	public String getCpf() {
		return UtilitariosString.retiraMascara(getCellValue(0));
	}

	public String getCpf(int row) {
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
	public String getDataNascimento() {
		return getCellValue(2);
	}

	@Override
	public String getCdRelacaodependencia() {
		// Converts the shown description back to its relation code; an unknown description gives
		// "".
		return getCd(getCellValue(3).isEmpty() ? "" : getCellValue(3));
	}

	@Override
	public String getValorPagoAno() {
		return getCellValue(4);
	}

	@Override
	public void setId(String id) {
		// This and the following setters write to the row object at the panel's current row. Only
		// setNome also goes through the table's setValueAt.
		getValoresTM().getValor(getSelectedRow()).setId(id);
	}

	@Override
	public void setCpf(String cpf) {
		getValoresTM().getValor(getSelectedRow()).setCpf(cpf);
	}

	@Override
	public void setNome(String nome) {
		getValoresTM().getValor(getSelectedRow()).setNome(nome);
		tabPensaoAlimenticia.setValueAt(nome, getSelectedRow(), 1);

	}

	@Override
	public void setDataNascimento(String dataNascimento) {
		getValoresTM().getValor(getSelectedRow()).setDataNascimento(dataNascimento);
	}

	@Override
	public void setCdRelacaoDependencia(String cdRelacaoDependencia) {
		getValoresTM().getValor(getSelectedRow()).setRelacaoDependencia(cdRelacaoDependencia);
	}

	@Override
	public void setCdRelacaoDependencia(int row, String cdRelacaoDependencia) {
		// Rows at or past the row count are ignored.
		if (row < tabPensaoAlimenticia.getRowCount()) getValoresTM().getValor(row).setRelacaoDependencia(cdRelacaoDependencia);

	}

	@Override
	public void setValorPagoAno(String valorPagoAno) {
		getValoresTM().getValor(getSelectedRow()).setValorPagoAno(UtilsNumber.getDoubleFormatado(valorPagoAno));
	}

	@Override
	public void exibirErro(RetornoRegraValidacao retornoValidacao, boolean requestFocus) {

		try {
			// A repeated call for the message already being shown returns without showing it
			// again.
			if (erroCorrente == retornoValidacao.getEMensagem()) { return; }
			try {
				erroCorrente = retornoValidacao.getEMensagem();
				// Storing the result as the validator error blocks row changes until it is
				// cleared.
				setErroValidador(retornoValidacao);

				Utils.exibirMensagem(retornoValidacao);
				if (getModoEdicao() == JDirfTable.EModoEdicao.SAIU_GRID) tabPensaoAlimenticia.requestFocusInWindow();
				if (requestFocus) {
					grabFocusGrid(retornoValidacao.getAtributo());
				}
			} finally {
				erroCorrente = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the failing attribute to its column, with column 0 for any other attribute; example:
	 * INFPA_DATA_NASC moves focus to column 2. It then adjusts the buttons for a new or a saved
	 * row and focuses that cell's editor.
	 */
	private void grabFocusGrid(EAtributo atributo) {
		int column = 0;
		switch (atributo) {
		case INFPA_CPF:
			column = 0;
			break;
		case INFPA_NOME:
			column = 1;
			break;
		case INFPA_DATA_NASC:
			column = 2;
			break;
		case INFPA_RELACAO_DEPENDENCIA:
			column = 3;
			break;

		default:
			break;
		}
		if (getValoresTM().isNewRow(getSelectedRow())) {
			habilitarInclusaoExclusao(false);
		} else {
			habilitarBotoes(true);
		}
		setEditingValores(true);
		((IEditorFocusable) tabPensaoAlimenticia.getCellEditor(getSelectedRow(), column)).requestFocuEditor();
	}

	@Override
	public boolean getSaindo() {
		boolean valorSaindo = this.saindo;
		saindo = false;
		return valorSaindo;
	}

	@Override
	public void setSaindo(boolean saindo) {
		// Committing the open edit first runs the editor's isValid before the flag is stored.
		if (tabPensaoAlimenticia.isEditing()) tabPensaoAlimenticia.getCellEditor().stopCellEditing();
		this.saindo = saindo;
	}

	@Override
	public boolean confirmarExclusao() {
		if (tabPensaoAlimenticia.isEditing()) tabPensaoAlimenticia.getCellEditor().stopCellEditing();

		// Only a row with a non-blank name is offered for confirmation, using the name and the
		// formatted CPF. A row without a name returns false, so it is not confirmed.
		if (!getNome().trim().isEmpty()) { return Utils.exibirMensagem(Mensagens.EMensagem.MSG039_INT, new String[] { getNome(),
				UtilitariosString.formatarNi(getCpf()) }); }
		return false;

	}

	@Override
	public void excluir() {
		int row = getSelectedRow();
		// Editing is cancelled, not stopped, so the editor's value is not written into a row that
		// is about to be removed.
		if (tabPensaoAlimenticia.isEditing()) tabPensaoAlimenticia.getCellEditor().cancelCellEditing();

		getValoresTM().excluir(row);

		// The grid is never left empty: removing the last row adds a blank unsaved one.
		if (getValoresTM().getRowCount() == 0) {
			registroEmBranco();
		}

		selecionarCelula(0, 0);

		// With cancelando set, selecting the previous row skips validation. Example: deleting row
		// 2 leaves row 1 selected, while deleting row 0 resets the panel row to 0.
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

	}

	@Override
	public void cancelar() {
		cancelar(-1);
	}

	/**
	 * Three cases. A saved current row while a blank row exists deletes the stored record without
	 * confirmation, marks it "0" and runs again. An unsaved current row is dropped and replaced by
	 * a new blank when it was the only row, or else the selection moves to rowParaSelecionar or
	 * the row above. Anything else restores the snapshot through desfazer.
	 */
	public void cancelar(int rowParaSelecionar) {
		setErroValidador(null);
		cancelando = true;
		int row = getSelectedRow();

		if (!getId().equals("0") && getValoresTM().hasEmptyRow()) {
			controlador.excluirSemConfirmacao();
			setId("0");
			cancelar();
		} else if (getValoresTM().isNewRow(row) && getValoresTM().hasEmptyRow()) {

			if (getValoresTM().getRowCount() - 1 == 0) {
				if (tabPensaoAlimenticia.getCellEditor() != null) tabPensaoAlimenticia.getCellEditor().cancelCellEditing();
				selecionarCelula(row, 0);
				getValoresTM().excluir(row);
				registroEmBranco();
			} else {
				// Ends the open edit before the row is removed, so the table is not left editing a
				// row index that no longer exists.
				tabPensaoAlimenticia.editingStopped(new ChangeEvent(tabPensaoAlimenticia));
				getValoresTM().excluir(row);
				if (rowParaSelecionar == -1) {
					selecionarCelula(row - 1, 0);
				} else {
					selecionarCelula(rowParaSelecionar, 0);
				}
			}
		} else {
			desfazer();
		}

		if (!isNewRecord()) habilitarInclusaoExclusao(true);

		cancelando = false;
	}

	@Override
	public void incluir() {
		// A blank row is appended only when focus did not end on a toolbar button and the model
		// has no empty row yet.
		tabPensaoAlimenticia.grabFocus();
		if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JButton)) {
			if (!getValoresTM().hasEmptyRow()) {
				registroEmBranco();
				habilitarInclusaoExclusao(false);
			}
		}

	}

	/**
	 * Undo is enabled whatever the flag says.
	 */
	private void habilitarInclusaoExclusao(boolean b) {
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
		// The grid cannot take focus while loading, and hasLostFocus reports exactly that state.
		if (carregando) {
			tabPensaoAlimenticia.setFocusable(false);
		} else {
			tabPensaoAlimenticia.setFocusable(true);
		}
		this.carregando = carregando;
	}

	@Override
	public void navegar(EBotaoNavegacao comando) {
		int col = tabPensaoAlimenticia.getSelectedColumn();
		int row = getSelectedRow();

		// Works only with two or more rows and clamps the result; example: PROXIMO on the last of
		// 3 rows gives 3, which becomes 2 again.
		if (tabPensaoAlimenticia.getRowCount() > 1) {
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
				row = tabPensaoAlimenticia.getRowCount() - 1;
				break;
			default:
				break;
			}

			if (row < 0) {
				row = 0;
			} else if (row == tabPensaoAlimenticia.getRowCount()) {
				row--;
			}
			selecionarCelula(row, col);
			setSelectedRow(row);
		}
	}

	@Override
	public int getPosicao() {
		return getSelectedRow() + 1;
	}

	@Override
	public int getTotal() {
		return tabPensaoAlimenticia.getRowCount();
	}

	public boolean isCancelando() {
		return cancelando;

	}

	public void setCancelando(boolean cancelando) {
		this.cancelando = cancelando;
	}

	@Override
	public boolean hasLostFocus() {
		return !tabPensaoAlimenticia.isFocusable();
	}

	@Override
	public boolean podeFechar() {

		return false;
	}

	@Override
	public int getSelectedRow() {
		return selectedRow;
	}

	/**
	 * Unlike setSelectedRow, it also proceeds when the row is unchanged, which posicionar needs
	 * because it writes selectedRow before calling this.
	 */
	public void setSelectedRowPosicionar(int row) {
		if (row > -1) {
			previousRow = selectedRow;
			if (!podeMudarLinha()) { return; }
			if (getErroValidador() == null) {
				selectedRow = row;
				mudouLinha();
			}
		}
	}

	public void setSelectedRow(int row) {
		// Skips a repeat call for the same row only when that row is unsaved, so calls from
		// repeated painting of a new row do not re-run the checks. For a saved row, the same index
		// still goes through mudouLinha.
		if (row >= 0 && (row != selectedRow || !getId().equals("0"))) {
			previousRow = selectedRow;
			if (!podeMudarLinha()) { return; }

			if (getErroValidador() == null) {
				selectedRow = row;
				mudouLinha();
			}
		}
	}

	private boolean podeMudarLinha() {
		if (cancelando) return true;

		// While the table still shows the current row and its name is empty, the move is refused
		// and the name cell is selected.
		if ((getNome().isEmpty() && selectedRow == tabPensaoAlimenticia.getSelectedRow())) {
			if (getNome().isEmpty()) {
				selecionarCelula(selectedRow, 1);
			}
			return false;
		}

		// The controller's row check runs next. On an error, the CPF cell of the current row is
		// selected and focused, and the message is shown without moving focus again.
		RetornoRegraValidacao retornoValidacao = controlador.podeMudarLinha();
		if (retornoValidacao != null) {
			selecionarCelula(selectedRow, 0);

			cpfEditor.requestFocuEditor();
			exibirErro(retornoValidacao, false);

			return false;
		}
		return true;
	}

	private void mudouLinha() {
		// novoRegistro is set before atualizarOld so that an unsaved row does not overwrite the
		// undo snapshot.
		if (getId().equals("0")) {
			novoRegistro = true;
		} else {
			novoRegistro = false;
		}

		atualizarOld();
		refreshTotalizador();
		setContador(getSelectedRow() + 1, tabPensaoAlimenticia.getRowCount());

		if (!tabPensaoAlimenticia.isShowing()) {
			habilitarBotoes(true);
		}

		// The controller learns of the change only on a later event-queue turn, after the counter
		// and the total are updated.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				controlador.mudouPensaoAlimenticia();
			}
		});
	}

	private boolean isNewRecord() {
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount() && getValoresTM().isNewRow(getSelectedRow())) {
			return true;
		}
		return false;
	}

	private PensaoAlimenticiaTableModel getValoresTM() {
		// Cached on first use. The model is assigned once in the constructor, so the cache stays
		// valid.
		if (valoresTM == null) {
			valoresTM = (PensaoAlimenticiaTableModel) tabPensaoAlimenticia.getModel();
		}

		return valoresTM;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {

	}

	private void habilitarBotoes(boolean b) {
		bnNavegador.habilitar(b, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
		// A new record gets include/delete turned off again right after the general enable.
		if (isNewRecord()) {
			habilitarInclusaoExclusao(false);
		}
	}

	@Override
	public void atualizarOld() {
		if (!novoRegistro) {
			idOld = getId();
			cpfOld = (String) tabPensaoAlimenticia.getValueAt(getSelectedRow(), 0);
			nomeOld = (String) tabPensaoAlimenticia.getValueAt(getSelectedRow(), 1);
			dataNascimentoOld = (String) tabPensaoAlimenticia.getValueAt(getSelectedRow(), 2);
			cdRelacaoDependenciaOld = (String) tabPensaoAlimenticia.getValueAt(getSelectedRow(), 3);
			valorPagoAnoOld = (String) tabPensaoAlimenticia.getValueAt(getSelectedRow(), 4);
		}
	}

	private void limparOld() {
		idOld = "0";
		cpfOld = "";
		nomeOld = "";
		dataNascimentoOld = "";
		cdRelacaoDependenciaOld = "";
		valorPagoAnoOld = "";
	}

	/**
	 * Restores the snapshot into the current row. The edit is cancelled first so the editor's text
	 * cannot overwrite the restored values, and nothing happens if the row no longer exists.
	 */
	private void desfazer() {
		int row = getSelectedRow();

		tabPensaoAlimenticia.requestFocusInWindow();
		if (tabPensaoAlimenticia.isEditing()) tabPensaoAlimenticia.getCellEditor().cancelCellEditing();
		if (row >= tabPensaoAlimenticia.getRowCount()) return;
		getValoresTM().getValor(row).setCpf(cpfOld);
		getValoresTM().getValor(row).setNome(nomeOld);
		getValoresTM().getValor(row).setRelacaoDependencia(cdRelacaoDependenciaOld);
		if (dataNascimentoOld != null) {
			getValoresTM().getValor(row).setDataNascimento(Utils.desinverterData(dataNascimentoOld));
		}
		getValoresTM().getValor(row).setValorPagoAno(valorPagoAnoOld);
		// The row objects are changed directly, so a full data-changed event is needed to repaint
		// them.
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
	public void posicionar(PaDependentes pensaoAlimenticia) {
		int row = 0;
		PensaoAlimenticiaTableModel model = (PensaoAlimenticiaTableModel) tabPensaoAlimenticia.getModel();
		// Searches rows by id. An id of 0 or less keeps row 0, and an id that no row has leaves
		// row equal to the row count.
		if (pensaoAlimenticia.getPadepId() > 0) {
			while (row < tabPensaoAlimenticia.getRowCount()) {
				if (!model.getValor(row).getId().equals(String.valueOf(pensaoAlimenticia.getPadepId()))) {
					row++;
				} else {
					break;
				}
			}
		}
		linhaSelecionadaVPE = row;
		selectedRow = row;
		setSelectedRowPosicionar(row);
	}

	private void registroEmBranco() {
		// A blank row with id "0" is the last row added, so adicionar finishes the screen state.
		// The blank snapshot then makes undo restore empty fields.
		adicionar("0", "", "", "", "", "", true);
		limparOld();
		habilitarInclusaoExclusao(false);
	}

	@Override
	public void exibirRegistroEmBranco() {
		registroEmBranco();
	}

	@Override
	public void habilitarValores(boolean habilitar) {
		Utils.setPanelEnabled(this, habilitar);
		// Disabling the panel also blanks the total label, while enabling it turns the toolbar
		// buttons back on.
		if (habilitar) {
			habilitarBotoes(habilitar);
		} else {
			lblTotalValorPago.setText("");
		}
	}


	/**
	 * Accepts at once when the grid is hidden, a cancel is running, a navigation button is pressed
	 * or naoVerificar is set. A yes/no warning answered with FALSE keeps focus in the editor and
	 * refuses, and any other answer accepts. Other messages are shown and refuse. After a pass,
	 * Enter moves to the next cell.
	 */
	public boolean validar(TableCellEditor editor, EAtributo atributo) {
		setErroValidador(null);
		if (!tabPensaoAlimenticia.isShowing() || cancelando) { return true; }
		if (ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) return true;

		if (!naoVerificar) {
			RetornoRegraValidacao retorno = controlador.validar(atributo);

			setErroValidador(retorno);

			if (retorno != null) {
				if (retorno.getEMensagem().getTipoMsg() == ETipoMsg.INT
						&& retorno.getEMensagem().getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO) {
					if (retorno.getEMensagem().getRetornoSimOuNao().toChar().equals(ETipoCharacter.FALSE.toChar())) {
						((IEditorFocusable) editor).requestFocuEditor();
						return false;
					}
				} else {
					exibirErro(retorno, false);
					((IEditorFocusable) editor).requestFocuEditor();
					return false;
				}
			}
			if (((IEditorFocusable) editor).isPressedEnter()) avancarProximaCelula();
		}
		naoVerificar = false;
		return true;
	}

	/**
	 * Columns 0 to 2 move one cell right, while the relation column wraps to column 0 of the next
	 * row. Example: column 3 of row 1 with 3 rows goes to row 2, column 0. On the last row it
	 * stays put and selects the name cell if the name is empty, or hands focus to the values
	 * table.
	 */
	private void avancarProximaCelula() {
		int col = tabPensaoAlimenticia.getSelectedColumn();
		int row = tabPensaoAlimenticia.getSelectedRow();

		if (col == 3) {
			col = -1;
			row++;

			if (row == tabPensaoAlimenticia.getRowCount()) {
				row--;

				carregando = true;
				if (getNome() == null || getNome().isEmpty()) {
					selecionarCelula(row, 1);
					carregando = false;
					return;
				} else {
					setDefaultFocoTabValores();
				}
			}
		}

		selecionarCelula(row, col + 1);
		carregando = false;
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			// Up arrow on a row with empty CPF and name, other than row 0, cancels it and drops
			// the blank row.
			if (getCpf().isEmpty() && getNome().isEmpty()) {
				if (getSelectedRow() > 0) {
					cancelar();
				}
			}
		} else if (e.isAltDown() && e.getKeyCode() == 155) {
			// Alt+Insert
			bnNavegador.getBtoIncluir().doClick();
		} else if (e.isAltDown() && e.getKeyCode() == 127) {
			// Alt+Delete
			bnNavegador.getBtoExcluir().doClick();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) cancelar();
	}

	@Override
	public void focusGained(FocusEvent e) {
		// Focus coming from inside a table marks the values as being edited and refreshes the
		// counter.
		if (getOppositeParent(e.getOppositeComponent()) != null) {
			setEditingValores(true);
			atualizarContador(getSelectedRow() + 1, tabPensaoAlimenticia.getRowCount());
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Focus leaving for something outside every table enables the buttons and ends the editing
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
	}

	@Override
	public void selecionarCelula(int row, int col) {
		tabPensaoAlimenticia.changeSelection(row, col, false, false);
	}


	/**
	 * Linear lookup by code that returns "" when no relation matches; getCd does the reverse
	 * lookup.
	 */
	private String getDescricaoRD(String cd) {
		for (RelacaoDependencia rd : listaRelacaoDependencia) {
			if (rd.getRedId().equals(cd)) return rd.getRedDescricao();
		}
		return "";
	}

	private String getCd(String descricao) {
		for (RelacaoDependencia rd : listaRelacaoDependencia) {
			if (rd.getRedDescricao().equals(descricao)) return rd.getRedId();
		}
		return "";
	}

	@Override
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

	public void setModoEdicao(JDirfTable.EModoEdicao modoEdicao) {
		this.modoEdicao = modoEdicao;
		// Leaving the grid with CPF or name filled runs the controller's full validation.
		if (modoEdicao == JDirfTable.EModoEdicao.SAIU_GRID && !camposEmBranco()) controlador.validarTudo();
	}

	private boolean camposEmBranco() {
		return getCpf().isEmpty() && getNome().isEmpty();
	}

	@Override
	public boolean isTodosCamposEmBranco() {
		// The date counts as blank once its mask characters are removed, and the amount column is
		// not checked.
		return getCpf().isEmpty() && getNome().isEmpty()
				&& UtilitariosString.formataRemocaoCaracteresEspeciais(getDataNascimento()).isEmpty()
				&& getCdRelacaodependencia().isEmpty();
	}

	@Override
	public void lockLinha() {
		lockLinha = true;
	}

	public RetornoRegraValidacao getErroValidador() {
		return erroValidador;
	}

	public void setErroValidador(RetornoRegraValidacao retorno) {
		erroValidador = retorno;
	}

	@Override
	public void verificarRemoverRegistroNovoVazio() {
		try {
			int row = getSelectedRow();
			// Only an unsaved last row that is not row 0, still being edited with every field
			// blank, is cleared and cancelled, and row 0 becomes current. Any exception is
			// discarded.
			if (getId().equals("0") && row > 0 && getValoresTM().getRowCount() - 1 == row) {
				if (isTodosCamposEmBranco() && tabPensaoAlimenticia.isEditing()) {
					setCpf("");
					setNome("");
					setDataNascimento("");
					setCdRelacaoDependencia("");
					setErroValidador(null);
					cancelar(0);
					setSelectedRow(0);
				}
			}
		} catch (Exception e) {
		}

	}


	/**
	 * Tracks focus moving into and out of the grid for the CPF, name and birth date editors and
	 * the table itself.
	 */
	class Foco extends FocusAdapter {
		@Override
		public void focusLost(FocusEvent e) {
			// Leaving for something outside any table, other than a button, while in ENTROU_GRID
			// marks the grid as left and triggers full validation. Leaving for a different table,
			// such as the values table, also marks the grid as left.
			if ((getOppositeParent(e.getOppositeComponent()) == null) && (getModoEdicao() == JDirfTable.EModoEdicao.ENTROU_GRID)
					&& !(e.getOppositeComponent() instanceof JButton)) {
				setModoEdicao(JDirfTable.EModoEdicao.SAIU_GRID);
			} else if (getOppositeParent(e.getOppositeComponent()) != null
					&& getOppositeParent(e.getOppositeComponent()) != tabPensaoAlimenticia) {
				setModoEdicao(JDirfTable.EModoEdicao.SAIU_GRID);
			}
		}

		@Override
		public void focusGained(FocusEvent e) {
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

	public boolean isLockLinha() {
		return lockLinha;
	}

	public void setLockLinha(boolean lockLinha) {
		this.lockLinha = lockLinha;
	}


	public boolean isCarregando() {
		return carregando;
	}
}
