/*
 * Shows the health-plan dependents of one record as a five-column editable grid: CPF, name, birth
 * date, dependency relation and amount paid per year. The grid sits under a navigation toolbar
 * with a counter and include, delete and undo buttons, and above a label for the year's total. The
 * controller does validation, deletion and row-change checks, and reads the row being edited
 * through the getters here, which prefer live editor text over stored model values. The panel
 * keeps its own selectedRow, apart from the JTable selection. Every row change goes through
 * setSelectedRow, which first asks the controller and then refreshes the undo snapshot held in the
 * *Old fields. The flags cancelando, naoVerificar and modoEdicao decide when the editors' isValid
 * calls actually reach the controller.
 */
package serpro.dirf.pgd.view.planosaude.dependente;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;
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
import serpro.dirf.pgd.components.table.JDirfTable.EModoEdicao;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.IManterDependenteControlador;
import serpro.dirf.pgd.domain.Dependente;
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
import serpro.ppgd.negocio.Valor;

/**
 * Painel para manutenção dos dependentes do plano de saúde.
 */
public class ManterDependentePanel extends JXPanel implements IVisao, IManterDependenteVisao, INavegadorVisao, TableModelListener, ListSelectionListener, KeyListener,
		FocusListener {
	private static final long serialVersionUID = 8791859936238922443L;

	/**
	 * Used by avancarProximaCelula to spot the last column (index 4), where Enter wraps to the
	 * first column of the next row.
	 */
	private final static int TOTAL_COLUNAS = 5;
	private JXTable tabDependentes;
	/**
	 * True only while exibirErro is showing a message.
	 */
	protected boolean exibindoErro;
	private ToolBarNavegacaoPanel bnNavegador;
	private IManterDependenteControlador controlador;
	/**
	 * Read once through getSaindo, which then resets it to false.
	 */
	private boolean saindo;
	/**
	 * While true, validar accepts every edit without calling the controller. cancelar sets it for
	 * its whole run, and excluir sets it around reselecting the row above a deleted one.
	 */
	private boolean cancelando;
	/**
	 * setCarregando also makes the table unfocusable while this is true. avancarProximaCelula sets
	 * it around appending a new row.
	 */
	private boolean carregando;
	/**
	 * Amount for the holder, stored by atualizarTotal. It is added to the sum of the grid rows to
	 * give the "Titular + Dependentes" total.
	 */
	private double valorPagoAno = 0D;
	private ListSelectionModel listSelectionModel;
	/**
	 * The fields from here to valorPagoAnoOld hold the displayed values of the selected row,
	 * captured by atualizarOld and written back by desfazer. limparOld empties them for a blank
	 * record.
	 */
	private String cpfOld;
	private String nomeOld;
	private String dataNascimentoOld;
	private String cdRelacaoDependenciaOld;
	private String valorPagoAnoOld;
	private DependenteTableModel valoresTM;
	/**
	 * Row the getters, setters and controller work on. It changes only through setSelectedRow
	 * after the controller accepts the move, so it can briefly differ from
	 * tabDependentes.getSelectedRow().
	 */
	private int selectedRow;
	private String idOld;
	/**
	 * True when the current row's id is "0". atualizarOld then skips the snapshot, so undo does
	 * not capture a blank row.
	 */
	private boolean novoRegistro;
	private JDirfMulticolumnComboBox cdRelacaoDependenciaComboBox;
	private ComboBoxCellEditor cdRelecaoDependenciaComboBoxEditor;
	private List<RelacaoDependencia> listaRelacaoDependencia;

	public int verificar;

	/**
	 * Set by the include action so the validation triggered by leaving the current editor is
	 * skipped once. validar clears it again.
	 */
	public boolean naoVerificar;
	private JXLabel lblTotalValorPago;

	private DataEditor dataNascimentoEditor;

	private int previousRow;

	/**
	 * True while focus moves between components inside a table, and false once focus leaves every
	 * table.
	 */
	private boolean editingValores;

	private CPFEditor cpfEditor;

	private AlfaEditor nomeEditor;
	
	/**
	 * Moves between ENTROU_GRID and SAIU_GRID. setModoEdicao triggers the cancelling of a new row
	 * and the full validation on those moves.
	 */
	private EModoEdicao modoEdicao;

	public ManterDependentePanel(List<RelacaoDependencia> listaRelacaoDependencia) {
		super();
		this.listaRelacaoDependencia = listaRelacaoDependencia;

		setName("pnlDependente");
		// Outer layout: one growing column between gaps and one content row holding pnlDependente.
		setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("500px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC }));
		AplicarTema.painel(this, true);
		final JXPanel pnlDependente = new JXPanel();
		// On mouse entry, sets Utils' "saindo responsável" flag when the focus owner's grandparent
		// carries this inner panel's name. Mouse exit always clears the flag.
		pnlDependente.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent arg0) {
				// Stops early when nothing has focus or the focus owner has no parent, before the
				// code walks two levels up.
				if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == null
						|| KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent() == null) {
					return;
				}
				final Container parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
				final Container parentParent = (parent != null) ? parent.getParent() : null;
				if (parent != null && parentParent != null) {
					String name = (parentParent.getName() != null) ? parentParent.getName() : "";
					if (name.equals(pnlDependente.getName())) {
						Utils.setSaindoResponsavelPgto(true);
					}
				}
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				Utils.setSaindoResponsavelPgto(false);
			}
		});
		pnlDependente.setName("pnlDependente");
		AplicarTema.painel(pnlDependente, false);
		add(pnlDependente, "2, 2, fill, fill");
		pnlDependente.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("right:4dlu:grow"), ColumnSpec.decode("right:500px:grow"),
				FormSpecs.RELATED_GAP_COLSPEC }, new RowSpec[] { FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC }));
		valorPagoAno = 0D;
		tabDependentes = new JXTable();

		// Foco tracks focus entering and leaving the grid and switches modoEdicao.
		tabDependentes.addFocusListener(new Foco());

		tabDependentes.setName("tabDependentes");
		tabDependentes.setBorder(new LineBorder(Theme.sub5Color.getColor()));
		tabDependentes.getTableHeader().setReorderingAllowed(false);
		tabDependentes.setCellSelectionEnabled(true);
		tabDependentes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listSelectionModel = tabDependentes.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);
		// Sorting is off, so view rows equal model rows. The code mixes tabDependentes.getValueAt
		// and getValoresTM().getValueAt on the same index.
		tabDependentes.setSortsOnUpdates(false);
		tabDependentes.setSortable(false);
		tabDependentes.setModel(new DependenteTableModel());
		tabDependentes.getModel().addTableModelListener(this);
		// Column indexes 0 to 4 are CPF, name, birth date, relation and amount paid, in that order
		// throughout the class.
		setEditoresColunas();
		// Every column is fixed-width except column 1, whose max of 0 differs from its width, so
		// only its minimum and preferred width are set and it can grow.
		setColumnWidth(0, 95, 95);
		setColumnWidth(1, 149, 0);
		setColumnWidth(2, 120, 120);
		setColumnWidth(3, 145, 145);
		setColumnWidth(4, 113, 113);

		// Copia o valor da célula selecionada e aceita valores soltos na coluna de valor pago
		class TransferDirfHandler extends TransferHandler {

			@Override
			public int getSourceActions(JComponent c) {
				return COPY;
			}

			@Override
			public Transferable createTransferable(JComponent comp) {
				JTable table = (JTable) comp;
				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();
				// The cast assumes model cells hold Strings.
				String value = (String) table.getModel().getValueAt(row,col);
			    Transferable t = new StringSelection(value);
			    table.getModel().setValueAt(value, row,col);
			    return t;
			}
			
			@Override
			public boolean canImport(TransferHandler.TransferSupport info){
				if (!info.isDataFlavorSupported(DataFlavor.stringFlavor)){
					return false;
				}
				return true;
			}

			@Override
			public boolean importData(TransferHandler.TransferSupport support) {
				// Only drag-and-drop drops are accepted; a clipboard paste returns false here.
				if(!support.isDrop()){
					return false;
				}
				
				if(!canImport(support)){
					return false;
				}
				
				JTable table = (JTable) support.getComponent();
				JTable.DropLocation dl = (JTable.DropLocation) support.getDropLocation();
				int row = dl.getRow();
				int col = dl.getColumn();
				String data;
				// Drops are taken only on column 4, the amount paid.
				if(col == 4){
					try {
						data = (String)support.getTransferable().getTransferData(DataFlavor.stringFlavor);
						// Turns Brazilian-formatted text into a parseable number by removing dot
						// separators and changing the comma to a decimal point, so "1.234,56"
						// becomes "1234.56" before getDoubleFormatado reformats it.
						data = data.replaceAll("\\.","").replaceAll("\\,",".");
						data = UtilsNumber.getDoubleFormatado(Double.parseDouble(data));
					} catch (UnsupportedFlavorException e) {
						e.printStackTrace();
						return false;
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}
					// Stores the trimmed text, opens the editor on that cell and fires a cell
					// update so the new value is shown.
					valoresTM.setValueAt(data.trim(), row, col);
					table.editCellAt(row, col);
					valoresTM.fireTableCellUpdated(row, col);
					return true;
				}
				return false;
			}
		}

		tabDependentes.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {

			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, final boolean hasFocus, final int row,
					final int column) {
				// Only the alignment differs per column. For column 4, the stored text is also
				// reparsed and reformatted for display.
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
					if (value != null) {
						value = UtilsNumber.getDoubleFormatado(UtilsNumber.getDouble(value.toString()).doubleValue());
					}
				}
				// A focused cell starts editing at once and moves focus into its editor, so
				// keyboard navigation lands directly in edit mode.
				if (hasFocus) {
					if (table.editCellAt(row, column)) {
						Component editor = table.getEditorComponent();
						editor.requestFocusInWindow();
					}
				}
				if (isSelected) {
					// Deferred with invokeLater so that setSelectedRow, which may call the
					// controller and change the selection, runs after this paint pass and not
					// inside it.
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							setSelectedRow(row);
							if (hasFocus) {
								// A row the model reports as new turns include and delete off; any
								// other row turns them on. habilitarInclusaoExclusao enables undo
								// in both cases.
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

		// All column headers share this single renderer instance.
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer(tabDependentes.getColumnModel().getColumnCount() - 1);
		Enumeration<TableColumn> en = tabDependentes.getColumnModel().getColumns();
		while (en.hasMoreElements()) {
			en.nextElement().setHeaderRenderer(renderer);
		}
		bnNavegador = new ToolBarNavegacaoPanel(EBotaoNavegacao.CONTADOR, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.DESFAZER);
		bnNavegador.setNomeBase("Dependente");
		bnNavegador.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

			public void actionHandler(EBotaoNavegacao botaoNavegacao) {
				// Undo always runs. Include and delete act only when the controller's podeFechar
				// allows it.
				if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
					cancelar();
				} else if (controlador.podeFechar()) {
					switch (botaoNavegacao) {
					case INCLUIR:
						naoVerificar = true;
						if (!tabDependentes.isEditing()) {
							tabDependentes.requestFocusInWindow();
						}
						// Appends a blank row, selects its CPF cell and starts editing it.
						registroEmBranco();
						selecionarCelula(tabDependentes.getRowCount() - 1, 0);
						tabDependentes.editCellAt(tabDependentes.getRowCount() - 1, 0);
						break;
					case EXCLUIR:
						// The controller runs the deletion and may call back into
						// confirmarExclusao and excluir.
						controlador.excluir();
						if (tabDependentes.getSelectedRow() < 0) {
							tabDependentes.requestFocusInWindow();
						}
						break;
					default:
						break;
					}
				}
			}
		});
		pnlDependente.add(bnNavegador, "2, 2, right, fill");
		JScrollPane scrollPane = new JScrollPane(tabDependentes);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		pnlDependente.add(scrollPane, "1, 4, 2, 1, fill, fill");
		JXPanel pnlTotal = new JXPanel();

		AplicarTema.painel(pnlTotal, false);
		pnlDependente.add(pnlTotal, "2, 6, fill, bottom");
		pnlTotal.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("80dlu"), FormSpecs.UNRELATED_GAP_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC }));
		JXLabel lblTotalresponsvel = new JXLabel();
		lblTotalresponsvel.setText("Total (Titular + Dependentes)");
		pnlTotal.add(lblTotalresponsvel, "2, 2, right, default");
		JXPanel pnlTotalValorPago = new JXPanel();
		AplicarTema.painel(pnlTotalValorPago, false);
		pnlTotal.add(pnlTotalValorPago, "4, 2, fill, fill");
		pnlTotalValorPago.setLayout(new BorderLayout(0, 0));
		lblTotalValorPago = new JXLabel();
		lblTotalValorPago.setText("0,00");
		pnlTotalValorPago.add(lblTotalValorPago, BorderLayout.EAST);
		// Undo stays off until a selection or an edit turns it on.
		bnNavegador.habilitar(false, EBotaoNavegacao.DESFAZER);
		// The controller is not set yet, so this first SAIU_GRID skips validarTudo.
		setModoEdicao(EModoEdicao.SAIU_GRID);
	}

	/**
	 * Walks up the parent chain and returns the first JXTable found, or null when the component is
	 * null or sits in no JXTable. The focus listeners use it to tell whether focus stayed inside a
	 * table, any table and not only this one.
	 */
	protected java.awt.Component getOppositeParent(java.awt.Component component) {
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
		java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	/**
	 * Locks the column against resizing with min = preferred = width. The max is fixed only when
	 * it equals width.
	 */
	private void setColumnWidth(int col, int width, int maxWidth) {
		tabDependentes.getColumnModel().getColumn(col).setResizable(false);
		tabDependentes.getColumnModel().getColumn(col).setPreferredWidth(width);
		tabDependentes.getColumnModel().getColumn(col).setMinWidth(width);
		if (maxWidth == width) {
			tabDependentes.getColumnModel().getColumn(col).setMaxWidth(width);
		}
	}

	/**
	 * Each editor overrides isValid to call validar with its own attribute, so leaving a cell runs
	 * the controller's rule for that field. The panel listens for keys and focus on every editor
	 * except the amount editor, which gets a Foco for focus instead.
	 */
	private void setEditoresColunas() {
		cpfEditor = new CPFEditor(){

			@Override
			public boolean isValid() {
				// When getSelectedRow() differs from the table's selected row, the edit is
				// accepted without validation.
				if(getSelectedRow()!=tabDependentes.getSelectedRow()){
					return true;
				}
				return validar(this, EAtributo.DEPENDENTE_NI);
			}

		};
		cpfEditor.getEditor().addKeyListener(this);
		cpfEditor.getEditor().addFocusListener(this);
		tabDependentes.getColumn(0).setCellEditor(cpfEditor);
		nomeEditor = new AlfaEditor(AtributoNegocio.TAMANHO_NOME_PF){

			@Override
			public boolean isValid() {
				removerEspacosNome(EAtributo.DEPENDENTE_NOME);
				return validar(this, EAtributo.DEPENDENTE_NOME);
			}

		};
		nomeEditor.getEditor().addKeyListener(this);
		nomeEditor.getEditor().addFocusListener(this);
		tabDependentes.getColumn(1).setCellEditor(nomeEditor);

		dataNascimentoEditor  = new DataEditor(){

			@Override
			public boolean isValid() {
				return validar(this, EAtributo.DEPENDENTE_DATA_NASCIMENTO);
			}
		
		};
		dataNascimentoEditor.getEditor().addKeyListener(this);
		dataNascimentoEditor.getEditor().addFocusListener(this);
		tabDependentes.getColumn(2).setCellEditor(dataNascimentoEditor);
		cdRelacaoDependenciaComboBox = new JDirfMulticolumnComboBox(null, new int[] { 143 }, 0);
		cdRelecaoDependenciaComboBoxEditor =  new ComboBoxCellEditor(cdRelacaoDependenciaComboBox){

			@Override
			public boolean isValid() {
				return validar(this, EAtributo.DEPENDENTE_CD_RELACAO_DEPENDENCIA);
			}
		};
		cdRelecaoDependenciaComboBoxEditor.getEditor().addKeyListener(this);
		cdRelecaoDependenciaComboBoxEditor.getEditor().addFocusListener(this);
		tabDependentes.getColumn(3).setCellEditor(cdRelecaoDependenciaComboBoxEditor);
		populaCdRelacaoDependenteComboBox();
		ValorCellEditor valorPagoEditor = new ValorCellEditor(7, 2, 0) {
			@Override
			public boolean isValid() {
				if(getSelectedRow()!=tabDependentes.getSelectedRow()){
					return true;
				}
				return validar(this, EAtributo.DEPENDENTE_VALOR);
			}
		};
		valorPagoEditor.getEditor().addKeyListener(this);
		valorPagoEditor.getEditor().addFocusListener(new Foco());
		tabDependentes.getColumn(4).setCellEditor(valorPagoEditor);
	}

	/**
	 * Popula o combo de relação de dependência.
	 */
	private void populaCdRelacaoDependenteComboBox() {
		if (listaRelacaoDependencia == null) {
			cdRelacaoDependenciaComboBox.addTableData("1111", "desc 1111", false);
			cdRelacaoDependenciaComboBox.addTableData("2222", "desc 2222", true);
		} else {
			int count = 0;
			for (RelacaoDependencia rd : listaRelacaoDependencia) {
				count++;
				// The description serves as both key and label, so the cell holds description
				// text. getCd maps it back to the id. True is passed only for the last item.
				cdRelacaoDependenciaComboBox.addTableData(rd.getRedDescricao(), rd.getRedDescricao(), count == listaRelacaoDependencia.size());
			}
		}
	}

	public void abrir() {
	}

	public void fechar() {
	}

	public Object getObjeto() {
		return this;
	}

	/**
	 * The controller passed in must implement IManterDependenteControlador, or the cast throws
	 * ClassCastException.
	 */
	public void setControlador(IControlador controlador) {
		this.controlador = (IManterDependenteControlador) controlador;
	}

	/**
	 * Commits any open edit and then selects the first cell. selectedRow is left unchanged.
	 */
	public void setDefaultFoco() {
		if (tabDependentes.isShowing()) {
			tabDependentes.requestFocusInWindow();
		}
		if (tabDependentes.isEditing()) {
			tabDependentes.getCellEditor().stopCellEditing();
		}
		selecionarCelula(0, 0);
	}

	/**
	 * Inserts one row with the CPF masked, the date normalised through an invert/uninvert round
	 * trip, the relation code turned into its description and the amount formatted. Only when this
	 * is the last row and the name is non-empty does it select row 0, refresh the total, snapshot
	 * and notify the controller. The counter is refreshed on every call, and exceptions are
	 * printed and swallowed.
	 */
	public void adicionar(String id, String cpf, String nome, String dataNascimento, String relacaoDependencia, String valorPagoAno, boolean isUltimoRegistro) {
		getValoresTM().inserir(id, UtilitariosString.formataCPF(cpf), nome, Utils.desinverterData(Utils.inverterData(dataNascimento)),
				getDescricaoRD(relacaoDependencia), UtilsNumber.getDoubleFormatado(valorPagoAno));

		try {
			if (isUltimoRegistro && !nome.isEmpty()) {
				selecionarCelula(0, 0);
				// If selectedRow is already 0 this makes no change, and mudouLinha is not called
				// from here.
				setSelectedRow(0);
				refreshTotalizador();
				habilitarBotoes(true);
				atualizarOld();
				controlador.mudouDependente();
			}
			atualizarContador(1, tabDependentes.getRowCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removerTodos() {
		tabDependentes.transferFocus();
		getValoresTM().removerTodos();
	}

	/**
	 * Turns the buttons on only when the focus owner's parent is a JXTable or a viewport. Having
	 * no focus owner throws inside the try block and counts as "no container".
	 */
	public void setContador(int posicao, int total) {
		bnNavegador.setContador(posicao, total);
		Container container;
		try {
			container = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner().getParent();
		} catch (Exception e) {
			container = null;
		}
		if (container != null && (container instanceof JXTable || container instanceof JViewport)) {
			habilitarBotoes(true);
		}
	}

	/**
	 * Reads the selected table row's value for a column and prefers the editor's text. For the
	 * selected column, the editor text is used when the editor has focus or is a ValorCellEditor,
	 * and the model value otherwise. For other columns, focused editor text is used, or else the
	 * table value, with "" on any exception. A null result becomes "".
	 */
	private String getCellValue(int column) {
		final int col = tabDependentes.getSelectedColumn();
		int row = tabDependentes.getSelectedRow();
		String value = null;
		if (col == column) {
			IEditorFocusable tce = ((IEditorFocusable) tabDependentes.getCellEditor(row, column));
			if(!tce.getEditor().hasFocus() && !(tce instanceof ValorCellEditor)){
				value = (String) getValoresTM().getValueAt(row, column);
			}else{
				value = ((IEditorFocusable) tabDependentes.getCellEditor(row, column)).getEditor().getText();
			}
		} else {
			IEditorFocusable tce = ((IEditorFocusable) tabDependentes.getCellEditor(row, column));
			if (tce.getEditor().hasFocus()) {
				value = tce.getEditor().getText();
			} else {
				try {
					value = (String) tabDependentes.getValueAt(row, column);
				} catch (Exception e) {
					value = "";
				}
			}
		}
		return (value == null) ? "" : value;
	}

	/**
	 * Returns "0" when selectedRow lies outside the model. Elsewhere "0" also marks a record not
	 * yet saved.
	 */
	public String getId() {
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount()) {
			return getValoresTM().getValor(getSelectedRow()).getId();
		}
		return "0";
	}
	
	/**
	 * Removes the mask characters so the controller gets the plain CPF.
	 */
	public String getCpf() {
		return UtilitariosString.retiraMascara(getCellValue(0));
	}

	public String getNome() {
		return getCellValue(1);
	}

	public String getDataNascimento() {
		return getCellValue(2);
	}

	/**
	 * Turns the relation description shown in the cell back into its id. The result is "" when no
	 * description matches.
	 */
	public String getCdRelacaodependencia() {
		return getCd(getCellValue(3).isEmpty() ? "" : getCellValue(3));
	}

	public String getValorPagoAno() {
		return getCellValue(4);
	}

	/**
	 * The setters from here write into the model row at selectedRow. Only setNome also calls
	 * tabDependentes.setValueAt.
	 */
	public void setId(String id) {
		getValoresTM().getValor(getSelectedRow()).setId(id);
	}
	
	public void setDataNascimento(String dataNascimento) {
		getValoresTM().getValor(getSelectedRow()).setDataNascimento(dataNascimento);
	}

	public void setCpf(String cpf) {
		getValoresTM().getValor(getSelectedRow()).setCpf(cpf);
	}

	public void setNome(String nome) {
		getValoresTM().getValor(getSelectedRow()).setNome(nome);
		tabDependentes.setValueAt(nome, getSelectedRow(), 1);
	}

	public void setCdRelacaoDependencia(String cdRelacaoDependencia) {
		getValoresTM().getValor(getSelectedRow()).setRelacaoDependencia(cdRelacaoDependencia);
	}

	public void setValorPagoAno(String valorPagoAno) {
		getValoresTM().getValor(getSelectedRow()).setValorPagoAno(UtilsNumber.getDoubleFormatado(valorPagoAno));
	}

	/**
	 * Shows the message. If the grid has been left, it refocuses the table first, and when
	 * requestFocus is true it then moves focus to the editor of the failing column.
	 */
	public void exibirErro(RetornoRegraValidacao retornoValidacao, boolean requestFocus) {
		try {
			exibindoErro = true;
			Utils.exibirMensagem(retornoValidacao);
			EModoEdicao auxModo = getModoEdicao();
			if (auxModo == EModoEdicao.SAIU_GRID) {
				tabDependentes.requestFocusInWindow();
			}
			if (requestFocus) {
				grabFocusGrid(retornoValidacao.getAtributo());
			}
			exibindoErro = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the attribute to its column; any other attribute lands on column 0. It updates the
	 * buttons for a new or saved row and then asks that column's editor on selectedRow to take
	 * focus.
	 */
	private void grabFocusGrid(EAtributo atributo) {
		int column = 0;
		switch (atributo) {
		case DEPENDENTE_NI:
			column = 0;
			break;
		case DEPENDENTE_NOME:
			column = 1;
			break;
		case DEPENDENTE_CD_RELACAO_DEPENDENCIA:
			column = 3;
			break;
		case DEPENDENTE_DATA_NASCIMENTO:
			column = 2;
			break;
		case DEPENDENTE_VALOR:
			column = 4;
			break;
		default:
			break;
		}
		if(getValoresTM().isNewRow(getSelectedRow()))
			habilitarInclusaoExclusao(false);
		else
			habilitarBotoes(true);
		setEditingValores(true);
		((IEditorFocusable) tabDependentes.getCellEditor(getSelectedRow(), column)).requestFocuEditor();
	}

	/**
	 * Read-and-clear: a second call returns false until setSaindo sets the flag again.
	 */
	public boolean getSaindo() {
		boolean s = saindo;
		saindo = false;
		return s;
	}

	public void setSaindo(boolean saindo) {
		// Commits a pending edit before recording the flag.
		if (tabDependentes.isEditing()) {
			tabDependentes.getCellEditor().stopCellEditing();
		}
		this.saindo = saindo;
	}

	/**
	 * Commits the edit so getNome sees the final text. A blank name returns false without asking,
	 * so no deletion follows.
	 */
	public boolean confirmarExclusao() {
		if (tabDependentes.isEditing()) {
			tabDependentes.getCellEditor().stopCellEditing();
		}
		if(!getNome().trim().isEmpty()){
			return Utils.exibirMensagem(Mensagens.EMensagem.MSG497_INT, new String[] { getNome() });
		}else{
			return false;
		}
	}

	/**
	 * Drops pending editor text instead of stopping the edit into the model before the row is
	 * removed. An emptied table gets a fresh blank row. Deleting row 3 reselects row 2. Deleting
	 * row 0 keeps row 0, and because selectedRow is already 0, setSelectedRow then sends no change
	 * notification.
	 */
	public void excluir() {
		int row = getSelectedRow();
		if (tabDependentes.isEditing()) {
			tabDependentes.getCellEditor().cancelCellEditing();
		}
		getValoresTM().excluir(row);
		if (getValoresTM().getRowCount() == 0) {
			registroEmBranco();
		}
		selecionarCelula(0, 0);
		if (row > 0) {
			setCancelando(true);
			selecionarCelula(row - 1, 0);
			setSelectedRow(row - 1);
			setCancelando(false);
		} else {
			setSelectedRow(0);
			selecionarCelula(0, 0);
		}
		refreshTotalizador();
	}

	public void setHabilitar(boolean habilitar) {
	}


	/**
	 * Works in three cases. A saved row (id not "0") while the model holds an empty row is deleted
	 * through the controller without asking, its id is reset to "0", and cancelar runs again. A
	 * new row while an empty row exists is removed: if it was the only row, a fresh blank row
	 * replaces it, and otherwise the row above is selected. Any other row is restored from the
	 * snapshot by desfazer.
	 */
	public void cancelar() {
		cancelando = true;
		final int row = getSelectedRow();
		if(!getId().equals("0") && getValoresTM().hasEmptyRow()){
			 controlador.excluirSemConfirmacao();
			 setId("0");
				// The nested call clears cancelando at its end, so the outer call's final steps
				// run with the flag already false.
				cancelar();
		}else{
		if (getValoresTM().isNewRow(row) && getValoresTM().hasEmptyRow()) {
			if((getValoresTM().getRowCount() - 1) == 0){
				if (tabDependentes.getCellEditor() != null) {
					tabDependentes.getCellEditor().cancelCellEditing();
				}
				selecionarCelula(row, 0);
				getValoresTM().excluir(row);
				registroEmBranco();
			}else {
			tabDependentes.editingStopped(new ChangeEvent(tabDependentes));
			getValoresTM().excluir(row);
			selecionarCelula(row-1, 0);
			}
		} else {
			desfazer();
		}
		}
		if (!isNewRecord()) {
			habilitarInclusaoExclusao(true);
		}
		cancelando = false;
	}

	/**
	 * Adds a blank row only when the focus owner is not a button and the model has no empty row
	 * yet, so repeated calls do not stack blank rows.
	 */
	public void incluir() {
		tabDependentes.grabFocus();
		if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JButton) && !getValoresTM().hasEmptyRow()) {
			registroEmBranco();
			habilitarInclusaoExclusao(false);
		}
	}

	private void habilitarInclusaoExclusao(final boolean b) {
		// Undo is enabled whatever b is.
		bnNavegador.habilitar(b, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
		bnNavegador.habilitar(true, EBotaoNavegacao.DESFAZER);
	}

	/**
	 * Total = sum of the grid amounts + the holder's amount, rounded to two decimals. For example,
	 * rows 100.50 and 200 with a holder amount of 50 give 350.50 before Valor formats it for the
	 * label.
	 */
	public void refreshTotalizador() {
		Valor vl = new Valor(String.format("%.2f", getValoresTM().getTotalValorPagoAno() + valorPagoAno));
		vl.setCasasDecimais(2);
		lblTotalValorPago.setText(vl.getConteudoFormatado());
	}

	public void tableChanged(TableModelEvent e) {
	}

	/**
	 * Same computation as refreshTotalizador, after first storing the holder's new amount.
	 */
	public void atualizarTotal(double valorPagoAno) {
		this.valorPagoAno = valorPagoAno;
		Valor vl = new Valor(String.format("%.2f", getValoresTM().getTotalValorPagoAno() + this.valorPagoAno));
		vl.setCasasDecimais(2);
		lblTotalValorPago.setText(vl.getConteudoFormatado());
	}

	public void setCarregando(boolean carregando) {
		if (carregando) {
			tabDependentes.setFocusable(false);
		} else {
			tabDependentes.setFocusable(true);
		}
		this.carregando = carregando;
	}

	/**
	 * Acts only when there are at least two rows and keeps the current column. The result is
	 * clamped: ANTERIOR on row 0 gives -1, which becomes 0, and PROXIMO on the last of 3 rows
	 * gives 3, which becomes 2. The table selection moves first, then setSelectedRow, which can
	 * still be vetoed.
	 */
	public void navegar(EBotaoNavegacao comando) {
		final int col = tabDependentes.getSelectedColumn();
		int row = getSelectedRow();
		if (tabDependentes.getRowCount() > 1) {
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
				row = tabDependentes.getRowCount() - 1;
				break;
			default:
				break;
			}
			if (row < 0) {
				row = 0;
			} else if (row == tabDependentes.getRowCount()) {
				row--;
			}
			selecionarCelula(row, col);
			setSelectedRow(row);
		}
	}

	/**
	 * 1-based position shown by the counter.
	 */
	public int getPosicao() {
		return getSelectedRow() + 1;
	}

	public int getTotal() {
		return tabDependentes.getRowCount();
	}

	public boolean isCancelando() {
		return cancelando;
	}

	public void setCancelando(boolean cancelando) {
		this.cancelando = cancelando;
	}

	/**
	 * True while setCarregando(true) has made the table unfocusable.
	 */
	public boolean hasLostFocus() {
		return !tabDependentes.isFocusable();
	}

	public boolean podeFechar() {
		return false;
	}

	public int getSelectedRow() {
		return selectedRow;
	}

	/**
	 * Does nothing when the row is unchanged. Otherwise a new record on the current row is
	 * cancelled first, even if the controller then vetoes the move. A veto leaves selectedRow as
	 * it was.
	 */
	public void setSelectedRow(int row) {

		if (row != selectedRow) {
			if (isNewRecord()) {
				cancelNewRecord(selectedRow);
			}
			previousRow = selectedRow;
			if (!podeMudarLinha()) {
				return;
			}
			selectedRow = row;
			mudouLinha();
		}
	}

	/**
	 * A non-null result from the controller is a veto. The current row's CPF cell is reselected
	 * and focused, and the error is shown without moving focus again.
	 */
	private boolean podeMudarLinha() {
		RetornoRegraValidacao retornoValidacao = controlador.podeMudarLinha();
		if (retornoValidacao != null) {
			selecionarCelula(selectedRow, 0);
			cpfEditor.requestFocuEditor();
			exibirErro(retornoValidacao, false);
			return false;
		}
		return true;
	}

	private void cancelNewRecord(int row) {
		// cancelar works on the panel's selectedRow, not on the row argument.
		cancelar();
	}

	/**
	 * Marks id "0" rows as new so atualizarOld skips them. It then refreshes the total and
	 * counter, turns the buttons on when the table is not showing, and notifies the controller.
	 */
	private void mudouLinha() {
		if (getId().equals("0")) {
			novoRegistro = true;
		} else {
			novoRegistro = false;
		}
		atualizarOld();
		atualizarTotal(valorPagoAno);
		setContador(getSelectedRow() + 1, tabDependentes.getRowCount());

		if (!tabDependentes.isShowing()) {
			habilitarBotoes(true);
		}
		controlador.mudouDependente();
	}

	private boolean isNewRecord() {
		// The bounds check keeps isNewRow from receiving an index outside the model.
		if (getSelectedRow() >= 0 && getSelectedRow() < getValoresTM().getRowCount() && getValoresTM().isNewRow(getSelectedRow())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The model is set once in the constructor and not replaced in this class, so the cached
	 * reference stays valid here.
	 */
	private DependenteTableModel getValoresTM() {
		if (valoresTM == null) {
			valoresTM = ((DependenteTableModel) tabDependentes.getModel());
		}
		return valoresTM;
	}

	public void valueChanged(ListSelectionEvent e) {
	}

	/**
	 * Turns on all three buttons, then turns include and delete off again for a new record while
	 * leaving undo on.
	 */
	private void habilitarBotoes(boolean b) {
		bnNavegador.habilitar(b, EBotaoNavegacao.DESFAZER, EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR);
		if (isNewRecord()) {
			habilitarInclusaoExclusao(false);
		}
	}

	private void atualizarOld() {
		if (!novoRegistro) {
			idOld = getId();
			// These reads go through the view, which matches the model because sorting is off.
			cpfOld = (String) tabDependentes.getValueAt(getSelectedRow(), 0);
			nomeOld = (String) tabDependentes.getValueAt(getSelectedRow(), 1);
			dataNascimentoOld = (String) tabDependentes.getValueAt(getSelectedRow(), 2);
			cdRelacaoDependenciaOld = (String) tabDependentes.getValueAt(getSelectedRow(), 3);
			valorPagoAnoOld = (String) tabDependentes.getValueAt(getSelectedRow(), 4);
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
	 * Cancels editing so the editor's text is not committed, and writes each snapshot value back.
	 * The date is uninverted only when the snapshot has one. It then fires a full data change and
	 * reselects the row's CPF cell.
	 */
	private void desfazer() {
		final int col = tabDependentes.getSelectedColumn();
		final int row = getSelectedRow();
		tabDependentes.requestFocusInWindow();
		if (tabDependentes.isEditing()) {
			tabDependentes.getCellEditor().cancelCellEditing();
		}
		getValoresTM().getValor(row).setCpf(cpfOld);
		getValoresTM().getValor(row).setNome(nomeOld);
		getValoresTM().getValor(row).setRelacaoDependencia(cdRelacaoDependenciaOld);
		if(dataNascimentoOld != null){
			getValoresTM().getValor(row).setDataNascimento(Utils.desinverterData(dataNascimentoOld));
		}
		getValoresTM().getValor(row).setValorPagoAno(valorPagoAnoOld);
		getValoresTM().fireTableDataChanged();
		selecionarCelula(row, 0);
	}

	public void atualizarContador(int posicao, int total) {
		setContador(posicao, total);
	}

	public void habilitarBotoes(boolean habilitar, EBotaoNavegacao... botao) {
	}

	/**
	 * Linear search comparing the unmasked CPF in column 0 with the dependent's CPF. With no
	 * match, row ends at getRowCount(): for 3 rows it becomes 3, and getId then reports "0".
	 */
	public void posicionar(Dependente dependente) {
		int row = 0;
		while (row < tabDependentes.getRowCount() && !UtilitariosString.retiraMascara(tabDependentes.getValueAt(row, 0).toString()).equals(dependente.getCpf())) {
			row++;
		}
		tabDependentes.changeSelection(row, 0, false, false);
		setSelectedRow(row);
	}

	private void registroEmBranco() {
		// Because the name is empty, adicionar skips its selection block. The snapshot is cleared
		// here, and include and delete are turned off until this row is saved or cancelled.
		adicionar("0", "", "", "", "", "", true);
		limparOld();
		habilitarInclusaoExclusao(false);
	}

	public void exibirRegistroEmBranco() {
		registroEmBranco();
	}

	/**
	 * Disabling the panel also blanks the total label.
	 */
	public void habilitarValores(boolean habilitar) {
		Utils.setPanelEnabled(this, habilitar);
		if (habilitar) {
			habilitarBotoes(habilitar);
		} else {
			lblTotalValorPago.setText("");
		}
	}

	/**
	 * Runs the controller's rule only while the table is showing and no cancel is running. A
	 * pressed toolbar button and naoVerificar each skip it. A yes/no warning answered "no" keeps
	 * focus in the editor and fails; answered "yes", it passes. Any other non-null result shows
	 * the error and fails. On a pass, Enter moves to the next cell and naoVerificar is cleared.
	 */
	public boolean validar(TableCellEditor editor, EAtributo atributo) {
		if (tabDependentes.isShowing() && !cancelando) {
			if(ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()){
				return true;
			}
			if(!naoVerificar){
				RetornoRegraValidacao retorno = controlador.validar(atributo);
				if (retorno != null) {
					if (retorno.getEMensagem().getTipoMsg() == ETipoMsg.INT && retorno.getEMensagem().getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO) {
						if (retorno.getEMensagem().getRetornoSimOuNao().toChar().equals(ETipoCharacter.FALSE.toChar())) {
							((IEditorFocusable) editor).requestFocuEditor();
							return false;
						}
					} else {
						exibirErro(retorno, true);
						((IEditorFocusable) editor).requestFocuEditor();
						return false;
					}
				}
				if (((IEditorFocusable) editor).isPressedEnter()) {
					avancarProximaCelula();
				}
			}
			naoVerificar = false;
			return true;
		}
		return true;
	}

	/**
	 * Moves one cell right. From the last column it wraps to column 0 of the next row, and past
	 * the last row it first asks podeMudarLinha and then appends a blank row. For example, with 3
	 * rows, (2,4) leads to a new row and (3,0), while (1,2) goes to (1,3).
	 */
	private void avancarProximaCelula() {
		int col = tabDependentes.getSelectedColumn();
		int row = getSelectedRow();

		if (col == TOTAL_COLUNAS - 1) {
			col = -1;
			row++;
			if (row == tabDependentes.getRowCount()) {
				carregando = true;
				if (!podeMudarLinha()) {
					carregando = false;
					return;
				}
				registroEmBranco();
			}
		}
		selecionarCelula(row, col + 1);
		carregando = false;
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		// Up on a row with empty CPF and name, below the first row, cancels that blank row.
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			if (getCpf().isEmpty() && getNome().isEmpty()) {
				if (getSelectedRow() > 0) {
					cancelar();
				}
			}
		}
		else if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_INSERT) {
			// Alt+Insert and Alt+Delete click the toolbar buttons, so both go through the same
			// handler as the mouse.
			bnNavegador.getBtoIncluir().doClick();
		}else if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_DELETE) {
			bnNavegador.getBtoExcluir().doClick();
		}
	}

	public void keyReleased(KeyEvent e) {
		// Escape acts on key release, so cancelar runs after the editor has handled the key press.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelar();
		}
	}

	public void focusGained(FocusEvent e) {
		// Only focus arriving from inside a table marks editing and refreshes the counter.
		if (null != getOppositeParent(e.getOppositeComponent())) {
			setEditingValores(true);
			atualizarContador(this.getSelectedRow() + 1, tabDependentes.getRowCount());
		}
	}

	public void focusLost(FocusEvent e) {
		// Focus leaving for somewhere outside every table turns the buttons on and ends the
		// editing state.
		if (null == getOppositeParent(e.getOppositeComponent())) {
			habilitarBotoes(true);
			setEditingValores(false);
		}
	}

	private void setEditingValores(boolean editing) {
		this.editingValores = editing;
	}

	public boolean isEditingValores() {
		return editingValores;
	}

	public void exibirErro(RetornoRegraValidacao erro) {
	}

	private void selecionarCelula(int row, int col) {
		// Plain single-cell selection with toggle and extend both false. selectedRow is not
		// changed.
		tabDependentes.changeSelection(row, col, false, false);
	}

	/**
	 * Maps a relation id to its description and returns "" when none matches. getCd below does the
	 * reverse.
	 */
	private String getDescricaoRD(String cd) {
		for (RelacaoDependencia rd : listaRelacaoDependencia) {
			if (rd.getRedId().equals(cd)) {
				return rd.getRedDescricao();
			}
		}
		return "";
	}

	private String getCd(String descricao) {
		for (RelacaoDependencia rd : listaRelacaoDependencia) {
			if (rd.getRedDescricao().equals(descricao)) {
				return rd.getRedId();
			}
		}
		return "";
	}
	
	/**
	 * Focus leaving for a non-button outside every table sets SAIU_GRID. Buttons are excluded, so
	 * toolbar clicks keep the grid mode. Focus gained moves only from SAIU_GRID to ENTROU_GRID.
	 */
	class Foco extends FocusAdapter{
		public void focusLost(FocusEvent e){
			if(getOppositeParent(e.getOppositeComponent()) == null && !(e.getOppositeComponent() instanceof JButton) ){
				setModoEdicao(EModoEdicao.SAIU_GRID);
			}
		}

	public void focusGained(FocusEvent e) {
		if(getModoEdicao() == EModoEdicao.SAIU_GRID){
			setModoEdicao(EModoEdicao.ENTROU_GRID);
		}
	}
		
	}

	public EModoEdicao getModoEdicao() {
		return modoEdicao;
	}

	/**
	 * Leaving the grid with a new record selected and more than one row cancels that record and
	 * resyncs selectedRow to the table selection. Leaving while shown with a controller set runs
	 * validarTudo. Entering a focused table that is not editing and has no selected column
	 * simulates Enter, and the CPF editor is turned on.
	 */
	public void setModoEdicao(EModoEdicao modoEdicao) {
		if(getModoEdicao() == EModoEdicao.ENTROU_GRID && modoEdicao == EModoEdicao.SAIU_GRID 
				&& tabDependentes.getRowCount() > 1 && isNewRecord()){
			cancelar();
			setSelectedRow(tabDependentes.getSelectedRow());
			controlador.mudouDependente();
		}
		this.modoEdicao = modoEdicao;
		if(modoEdicao == EModoEdicao.SAIU_GRID 
				&& controlador != null
				&& tabDependentes.isShowing()){
			controlador.validarTudo();
		}
		if(modoEdicao == EModoEdicao.ENTROU_GRID){
			if(tabDependentes.hasFocus() && !tabDependentes.isEditing() && tabDependentes.getSelectedColumn() < 0) {
				Utils.simularEnter();
			}
			cpfEditor.getEditor().setEnabled(true);
		}
	}	
}
