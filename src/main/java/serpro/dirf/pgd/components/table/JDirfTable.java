package serpro.dirf.pgd.components.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DropMode;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.table.editor.DirfComboBoxEditor;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;
import serpro.dirf.pgd.components.table.editor.IDirfValidadorEditor;
import serpro.dirf.pgd.constant.EModoTabela;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.ppgd.negocio.util.UtilitariosString;

public class JDirfTable extends QuickEditTable implements ListSelectionListener, IDirfValidadorTabela {
	private static final long serialVersionUID = 1L;
	private Component[][] cellEditorDirfTable;

	private Vector<DirfColuna> colunas;

	private DirfTableModel model;

	private boolean ignorar = true;

	private boolean ignorarErro = false;

	private int rowToValidate = -1;

	private int columnError;

	private IDirfValidadorTabela validadorTabela;

	private boolean fim;

	private boolean cancelando = false;

	private boolean adicionando;

	private boolean canExit;

	private boolean validouFim = false;

	private boolean readOnly = false;

	private boolean hasSoma = false;

	private int totalsRow = 0;

	private boolean isGridValores = true;

	private boolean match;

	private int numLinhaSelecionadaClick = 0;

	int lookupTableSelectedRow = -1;

	int editRow = -1;

	int editCol = -1;

	/**
	 * Tabela vinculada a esta; ao configurar, os modelos das duas tabelas
	 * são ligados entre si.
	 */
	private JDirfTable linkedTable;

	private List<DirfLookupTable> lookupTables = new ArrayList<DirfLookupTable>();

	private List<DirfLookupTable> lookupTableSoma = new ArrayList<DirfLookupTable>();

	private Component editComponent;

	private EModoTabela modoTabela = EModoTabela.TAB_VALORES;

	/**
	 * ENUM para definir o modo de edição atual da tabela
	 */
	public enum EModoEdicao {
		ENTROU_GRID, // o current editor do grid está selecionado
		SAIU_GRID, // o current editor perdeu o foco para outro componente
		ENTROU_EDITOR, // a celula do grid está em edição
		SAIU_EDITOR, // a celula não está mais em edição
		MOVEU_CURSOR,// cursor foi movido para outra posicao no grid
		COLOU_VALOR // usuario colou valor
		, NENHUM
	}

	// default
	private EModoEdicao modoEdicao = EModoEdicao.NENHUM;

	private Point posEdicao = new Point();

	private boolean editouTabela = false;

	/**
	 * Indica o ultimo modo de edição
	 */
	public EModoEdicao getModoEdicao() {
		return modoEdicao;
	}

	/**
	 * Define o modo de edição
	 *
	 * @param modoEdicao
	 */
	public void setModoEdicao(EModoEdicao modoEdicao) {
		this.modoEdicao = modoEdicao;

		// editouTabela is reset only when leaving the grid and set only when an edit ends inside
		// the table.
		if (modoEdicao == EModoEdicao.SAIU_GRID) {
			saindoGrid();
			editouTabela = false;
		} else if (modoEdicao == EModoEdicao.SAIU_EDITOR) {
			editouTabela = true; // convencao: somente considere que editou tabela
			// se a edição da mesma fora concluida com sucesso.
		}
	}

	/**
	 * Método utilitário usado por classes derivadas ao sair do grid
	 */
	protected void saindoGrid() {
	}

	public EModoTabela getModoTabela() {
		return modoTabela;
	}

	public void setModoTabela(EModoTabela modoTabela) {
		this.modoTabela = modoTabela;
	}

	/**
	 * Construtor 1
	 *
	 * @param colunas Vector do tipo DirfColuna
	 * @param adaptador Objeto do tipo IDirfValidadorTabela
	 * @param isGridValores
	 */
	public JDirfTable(Vector<DirfColuna> colunas, IDirfValidadorTabela adaptador, boolean isGridValores) {
		this(colunas, adaptador); // isGridValores indica se a linha 12
		// deve ser destacada na renderização
		this.isGridValores = isGridValores;
	}

	/**
	 * Construtor 2
	 *
	 * @param colunas Vector do tipo DirfColuna
	 * @param adaptador Objeto do tipo IDirfValidadorTabela
	 */
	public JDirfTable(Vector<DirfColuna> colunas, IDirfValidadorTabela adaptador) {
		this.colunas = colunas;
		validadorTabela = adaptador;
		setSortsOnUpdates(false);
		setSortable(false);
		setCellSelectionEnabled(true);

		setDefaultRenderer(Object.class, new CellRenderer());

		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		getTableHeader().setReorderingAllowed(false);

		// Para que ocorra a validacao da tabela
		// caso haja mudanca de foco com campo em edicao
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

		setDragEnabled(true);
		setDropMode(DropMode.USE_SELECTION);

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
				String value = (String) table.getModel().getValueAt(row, col);
				StringSelection transferable = new StringSelection(value);
				table.getModel().setValueAt(value, row, col);
				return transferable;
			}

			@Override
			public boolean canImport(TransferHandler.TransferSupport info) {
				// we only import Strings
				if (!info.isDataFlavorSupported(DataFlavor.stringFlavor)) {
					return false;
				}
				return true;
			}

			@Override
			public boolean importData(TransferHandler.TransferSupport support) {
				// Only drag-and-drop is handled here. Keyboard paste through this handler returns
				// false.
				if (!support.isDrop()) {
					return false;
				}

				if (!canImport(support)) {
					return false;
				}

				// Extract transfer data.
				JTable table = (JTable) support.getComponent();
				DirfTableModel tableModel = (DirfTableModel) table.getModel();

				JTable.DropLocation dl = (JTable.DropLocation) support.getDropLocation();
				int row = dl.getRow();
				int col = dl.getColumn();
				if (table.isCellEditable(row, col)) {
					String data;
					try {
						data = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
					} catch (UnsupportedFlavorException e) {
						e.printStackTrace();
						return false;
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}

					// Finally, make insert

					tableModel.setValueAt(data.trim(), row, col);
					table.editCellAt(row, col);
					tableModel.fireTableCellUpdated(row, col);

					// indica o modo de edição para a classe pai
					setModoEdicao(EModoEdicao.SAIU_EDITOR);
					return true;
				} else {
					return false;
				}
			}
		}

		setTransferHandler(new TransferDirfHandler());

		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				if (getLookupTableSoma().size() > 0 && getLookupTableSoma().get(0).getJxTable() != null) {
					lookupTableSelectedRow = getLookupTableSoma().get(0).getJxTable().getSelectedRow();
				}
				// indica o modo de edição para a classe pai
				if (modoEdicao == EModoEdicao.NENHUM || modoEdicao == EModoEdicao.SAIU_GRID) {
					setModoEdicao(EModoEdicao.ENTROU_GRID);

					if (modoTabela.equals(EModoTabela.TAB_VALORES)) {
						selectFirstEditableCell();
					}
				}

			}

			// quando o usuário sair do presente controle, para outra parte da
			// interface,
			// determinar o modo de saída.
			@Override
			public void focusLost(FocusEvent e) {
				super.focusLost(e);
				if (modoTabela == EModoTabela.TAB_VALORES) {
					// In values mode, cell selection is turned off when focus leaves. keyReleased
					// and mouseClicked turn it back on.
					setCellSelectionEnabled(false);
				}
				if (e.getComponent() != null && e.getOppositeComponent() != null) {
					// aqui usamos uma heuristica. Alguns controles são
					// compostos de um ou mais controles. Se o foco foi para
					// um componente contido nesta tabela, o usuário não
					// realmente saiu da tabela e não desejamos que isso
					// inicie os parâmetros de saida
					if (e.getOppositeComponent().getParent() != e.getComponent()) {
						setModoEdicao(EModoEdicao.SAIU_GRID);
						posEdicao.setLocation(getSelectedPosition());
					}
				}
			}
		});

		addKeyListener(new KeyAdapter() {

			private Random random = new Random();

			@Override
			public void keyPressed(KeyEvent e) {
				final String s = "" + e.getKeyChar();
				if (modoTabela == EModoTabela.TAB_OUTROS) {
					match = true;
				} else {
					// In values mode, only digits, "," and "." start editing. In TAB_OUTROS mode
					// every key does.
					match = s.matches("[0-9]|\\,|\\.");
				}
				if (!match && e.getKeyCode() != KeyEvent.VK_INSERT) {
					if (e.getKeyCode() == KeyEvent.VK_HOME) {
						e.consume();
						// Home selects column 1 instead of column 0.
						changeSelection(0, 1, false, false);
					} else if (e.getKeyCode() == KeyEvent.VK_END) {
						e.consume();
						changeSelection(getRowCount() - 1, getColumnCount() - 1, false, false);
					} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
						e.consume();
						changeSelection(0, getSelectedColumn(), false, false);
					} else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
						e.consume();
						changeSelection(getRowCount() - 1, getSelectedColumn(), false, false);
					} else {
						switch (e.getKeyCode()) {
						case KeyEvent.VK_TAB:
						case KeyEvent.VK_ENTER:
						case KeyEvent.VK_UP:
						case KeyEvent.VK_DOWN:
						case KeyEvent.VK_LEFT:
						case KeyEvent.VK_RIGHT:
							setModoEdicao(EModoEdicao.MOVEU_CURSOR);
							break;
						case KeyEvent.VK_F4:
							if (Sistema.isDesenvolvimento() && modoTabela == EModoTabela.TAB_VALORES) {
								for (int row = 0; row < getRowCount(); row++) {
									for (int col = 0; col < getColumnCount(); col++) {
										if (model.isCellEditable(row, col)) {
											// formato número: inteiro - decimal
											String numero = String.valueOf(random.nextInt(50000)) + ","
													+ String.valueOf(random.nextInt(99));
											model.setValueAt(numero, row, col);
										}
									}
								}

								atualizaTotais();
							}
							break;
						// In values mode, any other key that is not a digit or separator is
						// swallowed.
						default:
							e.consume();
							break;
						}
					}
				} else if (!isEditing()) {
					editCell(getSelectedRow(), getSelectedColumn());
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				if (((modoEdicao == EModoEdicao.SAIU_GRID) || (modoEdicao == EModoEdicao.NENHUM))
						&& (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)) {
					setModoEdicao(EModoEdicao.ENTROU_GRID);
					selectFirstEditableCell();
				} else if ((modoEdicao == EModoEdicao.SAIU_EDITOR) && (e.getKeyCode() == KeyEvent.VK_ENTER)) {
					// avança a partir do último ponto de edição
					nextCell(posEdicao.y, posEdicao.x);
				}
				setCellSelectionEnabled(true);
			}

			@Override
			public void keyTyped(KeyEvent e) {
				// "." is typed as the decimal ",", which matches the number format used here.
				if (e.getKeyChar() == '.') {
					e.setKeyChar(',');
				}
				super.keyTyped(e);
			}
			
		});

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				Point p = getPosEdicao();
				if (p != null) {
					setNumLinhaSelecionadaClick(p.y);
				}
				setCellSelectionEnabled(true);
				super.mouseClicked(e);
			}

			@Override
			public void mousePressed(MouseEvent me) {
				// indica o modo de edição para a classe pai
				setModoEdicao(EModoEdicao.MOVEU_CURSOR);

				// armazenamento da posisção atual do cursor
				posEdicao.setLocation(getSelectedPosition());

				if (SwingUtilities.isLeftMouseButton(me)) {
					if (me.getClickCount() == 2) {
						// indica o modo de edição para a classe pai
						setModoEdicao(EModoEdicao.ENTROU_EDITOR);

						// A position of -1, when nothing is selected, or one outside the table is
						// not edited.
						if ((posEdicao.y >= 0) && (posEdicao.y <= getRowCount() - 1) && (posEdicao.x >= 0)
								&& (posEdicao.x <= getColumnCount() - 1)) {
							editCellAt(posEdicao.y, posEdicao.x);
						}

						// Quando o editor for acessado pelo mouse,
						// o editor deve controlar o evento focuslost
						// para indicar mudança de estados da tabela mestre.
						if ((editComponent != getEditorComponent()) && (getEditorComponent() != null)) {
							editComponent = getEditorComponent();
							editComponent.addFocusListener(new FocusAdapter() {
								@Override
								public void focusLost(FocusEvent e) {
									super.focusLost(e);
									// indica para a classe pai que terminou
									// a edição do controle. Se o foco foi para
									// a tabela, a edição foi concluída; caso
									// contrário, nenhum modo é indicado.
									boolean recebeuFocoInterno = (e.getOppositeComponent() instanceof JTable);
									if (recebeuFocoInterno) {
										setModoEdicao(EModoEdicao.SAIU_EDITOR);
									} else {
										setModoEdicao(EModoEdicao.NENHUM);
									}
								}
							});
						}
					}
				}
				super.mousePressed(me);
			}
		});

		configurar();
	}

	/**
	 * Change the row background
	 */
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component c = super.prepareRenderer(renderer, row, column);

		//  Alternate row color

		if (!isRowSelected(row) || !isColumnSelected(column)) {
			// Rows alternate between the table background (even rows) and white (odd rows). The
			// selected cell keeps the selection color.
			c.setBackground(row % 2 == 0 ? getBackground() : Color.white);
		}

		if (isGridValores) {
			// In grids of values, row 12 is always drawn in gray, even when it is selected.
			if (row == 12) {
				c.setBackground(Color.lightGray);
				c.setForeground(Color.darkGray);
			}
		}

		// Modifica formatação de legenda de campo condicionado à permissão de editor
		// Exceto o primeiro campo.
		if (column > 0 && !colunas.get(column).isEditable()) {
			c.setForeground(new Color(130, 130, 130)); // CINZA
		}

		return c;

	}

	class CellRenderer extends DefaultTableCellRenderer {

		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {

			Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			if (isSelected) {
				Font customFont;
				customFont = table.getFont();
				customFont = new Font(customFont.getName(), Font.BOLD, customFont.getSize());
				c.setFont(customFont);
			}

			setHorizontalAlignment(colunas.get(column).getAlinhamentoHorizontal());
			return c;
		}
	}

	private void configurar() {
		model = new DirfTableModel(colunas);
		getSelectionModel().addListSelectionListener(this);

		setModel(model);

		// During construction linkedTable is still null. The two models are tied only when
		// configurar runs again through setColunas after linkTables.
		if (linkedTable != null) {
			((DirfTableModel) linkedTable.getModel()).setLinkedModel(model);
			model.setLinkedModel((DirfTableModel) linkedTable.getModel());
		}

		configurarColunas();
	}

	private void configurarColunas() {
		DirfTituloMultilinhaRenderer renderer = new DirfTituloMultilinhaRenderer(colunas.size() - 1);
		for (int i = 0; i < colunas.size(); i++) {
			TableColumn tc = getColumnModel().getColumn(i);
			DirfColuna coluna = colunas.get(i);

			if (coluna.isVisible()) {
				// A positive size pins preferred, minimum and maximum width, so the column cannot
				// be resized.
				if (coluna.getTamanho() > 0) {
					tc.setResizable(false);
					tc.setPreferredWidth(coluna.getTamanho());
					tc.setMinWidth(coluna.getTamanho());
					tc.setMaxWidth(coluna.getTamanho());
				} else {
					tc.setResizable(true);
				}

				tc.setHeaderRenderer(renderer);

				// Editors that do not implement IDirfValidadorEditor, as well as a null editor,
				// are skipped silently by this catch.
				try {
					((IDirfValidadorEditor) coluna.getEditor()).setValidadorEditor(this);
				} catch (Exception e) {

				}

				if (coluna.getEditor() != null) {
					getColumnModel().getColumn(i).setCellEditor(coluna.getEditor());
				}

				if (coluna.isSoma()) {
					hasSoma = true;
				}

			} else {
				tc.setResizable(false);
				tc.setPreferredWidth(0);
				tc.setMinWidth(0);
				tc.setMaxWidth(0);
			}

		}

	}

	public void selectFirstEditableCell() {
		int lastCol = getColumnCount() - 1;
		int lastRow = getRowCount() - 1;

		setCellSelectionEnabled(true);

		for (int row = 0; row <= lastRow; row++) {
			for (int col = 0; col <= lastCol; col++) {
				if (model.isCellEditable(row, col)) {
					changeSelection(row, col, false, false);
					return;
				}
			}
		}
	}

	// Seleciona a primeira coluna editavel
	// da linha passada como parâmetro
	public void selectFirstEditableColumn(int row) {
		int lastCol = getColumnCount() - 1;
		for (int col = 0; col <= lastCol; col++) {
			if (model.isCellEditable(row, col)) {
				changeSelection(row, col, false, false);
				return;
			}
		}
	}

	public boolean isLastColumnEditable() {
		int row = getSelectedRow();
		// Stays -1 when the row has no editable cell, so the result is then false.
		int lastcol = -1;
		for (int col = getColumnCount() - 1; col >= 0; col--) {
			if (model.isCellEditable(row, col)) {
				lastcol = col;
				break;
			}
		}
		return lastcol == this.getSelectedColumn();
	}

	/**
	 * x holds the column and y holds the row. That is why callers pass posEdicao.y as the row.
	 */
	private Point getSelectedPosition() {
		return new Point(getSelectedColumn(), getSelectedRow());
	}

	/**
	 * Moves right and wraps to column 0 of the next row, then from the last row back to row 0. The
	 * method recurses until it reaches a cell that is neither in a locked column nor in a locked
	 * row.
	 */
	private void nextCell(int row, int col) {
		int lastCol = getColumnCount() - 1;
		int lastRow = getRowCount() - 1;

		int nextRow = row;
		int nextCol = 0;

		if (col >= lastCol) {
			if (row >= lastRow) {
				nextRow = 0;
			} else {
				nextRow = row + 1;
			}
		} else {
			nextCol = col + 1;
		}

		// seleciona a próxima célula fora das linhas e colunas bloqueadas
		if (!model.getLockedCols().contains(nextCol) && !model.getLockedRows().contains(nextRow)) {
			changeSelection(nextRow, nextCol, false, false);
		} else {
			nextCell(nextRow, nextCol);
		}
	}

	private void previousCell(int row, int col) {
		int firstCol = 0;
		int firstRow = 0;
		int lastCol = getColumnCount() - 1;
		int lastRow = getRowCount() - 1;

		int prevRow = row;
		int prevCol = 0;

		// Mirror of nextCell. From column 0 it moves to the last column of the previous row, and
		// from row 0 it wraps to the last row.
		if (col <= firstCol) {
			prevCol = lastCol;
			if (row <= firstRow) {
				prevRow = lastRow;
			} else {
				prevRow = row - 1;
			}
		} else {
			prevCol = col - 1;
		}

		if (!model.getLockedCols().contains(prevCol) && !model.getLockedRows().contains(prevRow)) {
			changeSelection(prevRow, prevCol, false, false);
		} else {
			previousCell(prevRow, prevCol);
		}
	}

	/**
	 * Retorna index da coluna informada, removendo tags de html
	 *
	 * @param description titulo da coluna
	 * @return index da coluna; caso não encontre, retornará -1
	 */
	public int getColunaIndex(String description) {

		int result = -1;
		int index = -1;

		String col = "";
		String descricao = "";

		for (DirfColuna coluna : colunas) {
			index++;

			// Tags are replaced by spaces and then trimmed. For example,
			// "<html>Valor<br>Bruto</html>" matches "Valor Bruto". The first match wins, and -1
			// means no match.
			col = coluna.getTitulo().replaceAll("\\<.*?>", " ").trim();
			descricao = description.replaceAll("\\<.*?>", " ").trim();

			if (col.equals(descricao)) {
				result = index;
				break;
			}
		}
		return result;
	}

	public void linkTables(JDirfTable linkedTable) {
		setLinkedTable(linkedTable);
		linkedTable.setLinkedTable(this);

		// torna a tabela vinculada somente de leitura
		linkedTable.setReadOnly(true);
	}

	/**
	 * The parameter is Integer rather than int. If the locked set is a List, an int would make
	 * remove treat it as a position.
	 */
	public void lockCol(Integer coluna) {
		model.getLockedCols().add(coluna);
	}

	public void unlockCol(Integer coluna) {
		model.getLockedCols().remove(coluna);
	}

	public void lockRow(Integer linha) {
		if (!model.getLockedRows().contains(linha)) {
			model.getLockedRows().add(linha);
		}
	}

	public void unlockRow(Integer linha) {
		if (model.getLockedRows().contains(linha)) {
			model.getLockedRows().remove(linha);
		}
	}

	public void lockCell(Integer linha, Integer coluna) {
		// Here x holds the row and y the column, the reverse of posEdicao. Lookups rely on Point2D
		// value equality.
		Point2D celula = new Point2D.Double(linha, coluna);
		if (!model.getLockedCells().contains(celula)) {
			model.getLockedCells().add(celula);
		}
	}

	public void unlockCell(Integer linha, Integer coluna) {
		Point2D celula = new Point2D.Double(linha, coluna);
		if (model.getLockedCells().contains(celula)) {
			model.getLockedCells().remove(celula);
		}
	}

	public DirfLookupTable addLookupTable(JDirfTable table) {
		DirfLookupTable lookupTable = new DirfLookupTable();
		lookupTable.setTable(table);
		lookupTables.add(lookupTable);
		return lookupTable;
	}

	public void addLookupTableSoma(JDirfTable table) {
		DirfLookupTable lookupTable = new DirfLookupTable();
		lookupTable.setTable(table);
		lookupTableSoma.add(lookupTable);
	}

	public void addLookupTableSoma(JXTable jxtable) {
		DirfLookupTable lookupTable = new DirfLookupTable();
		lookupTable.setJxTable(jxtable);
		lookupTableSoma.add(lookupTable);
	}

	public void adicionar(String rowKey, String[] linha, boolean mudarSelecao) {
		adicionando = true;
		model.adicionar(rowKey, linha);
		if (mudarSelecao) {
			changeSelection(getRowCount() - 1, 0, false, false);
		}
		// A row whose first cell is "TOTAIS", in any letter case, becomes the totals row. If more
		// than one such row is added, the last one wins.
		if (linha[0].toUpperCase().equals("TOTAIS")) {
			totalsRow = getRowCount() - 1;
		}
		adicionando = false;
	}

	public void adicionar(String rowKey, String[] linha) {
		adicionar(rowKey, linha, true);
	}

	public void atualizar(int indiceRow, String[] linha) {
		// A pending edit is committed first so it cannot be written over the new values. linha
		// needs one entry per column.
		finalizaEdicao();
		for (DirfColuna coluna : colunas) {
			int colIndex = colunas.indexOf(coluna);
			model.setValueAt(linha[colIndex], indiceRow, colIndex);
		}
	}

	/**
	 * Adiciona uma linha em branco na tabela
	 */
	public void novaLinha() {

		// precaução: terminar seleção
		// de célula e entrar em modo
		// de linha
		setCellSelectionEnabled(false);

		// cria uma linha com os valores default
		String[] linha = new String[getColumnCount()];

		for (int i = 0; i < linha.length; i++) {
			linha[i] = (getColunas().get(i)).getValorDefault();
		}

		// Adiciona linha vazia
		adicionar("", linha);

		setCellSelectionEnabled(true);

		// para tratar o evento de edição de celula
		rowToValidate = getRowCount() - 1;
	}

	public void remover(int row) {
		// cancelando stays true during the removal so that listeners can tell a removal apart from
		// an edit.
		setCancelando(true);
		model.remover(row);
		setCancelando(false);
	}

	public void removerTudo() {
		adicionando = true;
		model.removerTudo();
		adicionando = false;
	}

	public void editCell(int row, int col) {
		editCellAt(row, col);
		if (modoTabela == EModoTabela.TAB_VALORES) {
			try {
				if (cellEditorDirfTable[row][col] != null) {
					cellEditorDirfTable[row][col].requestFocusInWindow();
					((JTextField) cellEditorDirfTable[row][col]).selectAll();
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				return;
			}
		}
	}

	@Override
	public boolean editCellAt(int row, int column) {
		boolean result = super.editCellAt(row, column);
		// indica o modo de edição para a classe pai
		setModoEdicao(EModoEdicao.ENTROU_EDITOR);

		// armazenamento da posisção atual do cursor
		posEdicao.setLocation(getSelectedPosition());

		// Quando o editor for acessado pelo teclado,
		// o editor deve controlar o evento focuslost
		// para indicar mudança de estados da tabela mestre.
		if ((editComponent != getEditorComponent()) && (getEditorComponent() != null)) {
			editComponent = getEditorComponent();
			editComponent.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					super.focusLost(e);

					// indica para a classe pai que terminou
					// a edição do controle. Se o foco foi para
					// a tabela, a edição foi concluída; caso
					// contrário, nenhum modo é indicado.
					boolean recebeuFocoInterno = (e.getOppositeComponent() instanceof JTable);

					if (recebeuFocoInterno) {
						setModoEdicao(EModoEdicao.SAIU_EDITOR);
					} else {
						setModoEdicao(EModoEdicao.NENHUM);
					}
				}
			});
		}

		if (getLookupTableSoma().size() > 0) {
			if (getLookupTableSoma().get(0).getJxTable() != null) {
				lookupTableSelectedRow = getLookupTableSoma().get(0).getJxTable().getSelectedRow();
			}
		}
		editRow = row;
		editCol = column;

		return result;
	}

	public void finalizaEdicao() {
		if (isEditing()) {
			getCellEditor().stopCellEditing();
		}
	}

	public String getValor(int row, int col) {
		// Metodo para tratar do caso da edicao estar sendo finalizada aqui.
		// Neste caso, o valor que sera considerado deve ser o digitado
		// pelo usuario (getCellEditorValue) e nao o recuperado do modelo
		// (getValueAt).
		int selRow = editRow;
		int selCol = editCol;
		// Entao tem-se que comparar se a celula recuperada eh a mesma que esta
		// sendo editada
		if ((row >= 0) && (col >= 0)) {
			String cellValue = null;
			if ((selCol == col) && (selRow == row)) {
				// Pega o valor que o usuario esta editando
				// durante a validacao de uma edicao
				if (this.isEditing()) {
					cellValue = (String) ((DefaultCellEditor) getCellEditor(row, col)).getCellEditorValue();

				} else {
					cellValue = (String) model.getValueAt(row, col);
				}
			} else {
				// Pega o valor recuperado a partir do modelo.
				if (colunas.get(col).getEditor() instanceof DirfComboBoxEditor) {
					cellValue = (String) ((JComboBox<?>) colunas.get(col).getEditor().getComponent()).getSelectedItem();
				} else {
					cellValue = (String) model.getValueAt(row, col);
				}
			}
			// A null value is returned as "". Negative coordinates also return "".
			return (cellValue == null) ? "" : cellValue;
		}
		return "";
	}

	public String getValorAtual() {
		return getValor(getSelectedRow(), getSelectedColumn());
	}

	public void setValorAreaTransferencia(String valor) {

		// Values that are not monetary are ignored without a message. Values that are too long
		// show MSG201_INT and are not stored.
		if (UtilsNumber.isMonetary(valor)) {

			if (!UtilsNumber.isMonetarySizeValid(valor)) {
				Utils.exibirMensagem(Mensagens.EMensagem.MSG201_INT);
			} else {
				setValorAtual(valor);

				// indica o modo de edição para a classe pai
				setModoEdicao(EModoEdicao.COLOU_VALOR);
			}
		}
	}

	public void setValorAtual(String valor) {
		model.setValueAt(valor, this.getSelectedRow(), this.getSelectedColumn());

		atualizaTotais();
	}

	public void setValorAtual(int coluna, String valor) {
		model.setValueAt(valor, this.getSelectedRow(), coluna);
		atualizaTotais();
	}

	/**
	 * Order matters here. The column total is written first, then the row sum, and then
	 * CopiaValorSoma reads the totals row that CalculaTotal has just updated.
	 */
	public void atualizaTotais() {
		CalculaTotal(getSelectedColumn());
		CalculaSomaLinha(getSelectedRow());
		CopiaValor();
		CopiaValorSoma();
	}

	// ao mudar a seleção, valida a linha pendente de validação
	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!ignorar) {
			if ((rowToValidate >= 0) && (!ignorarErro)) {
				setCellSelectionEnabled(false);
				if (!isValidRow()) {
					// While set, selection events fired by the nested editCell skip validation, so
					// a failing row does not validate itself again in a loop. Line 972 clears it
					// before the next event.
					ignorarErro = true;
					editCell(rowToValidate, getColumnError());
				}
				setCellSelectionEnabled(true);
			}
			ignorarErro = false;
		}
		// JTable already listens to its own selection model, and configurar adds this table again,
		// so each selection event arrives here twice. Flipping ignorar lets the validation block
		// run only on the second arrival, once per event.
		ignorar = !ignorar;
		super.valueChanged(e);
	}

	public boolean isValid(DefaultCellEditor editor) {

		// Value editors refresh all totals before the row validator runs.
		if (editor instanceof DirfValorCellEditor) {
			atualizaTotais();
		}

		return validadorTabela.isValid(editor);
	}

	public boolean isValidRow() {
		canExit = true;

		// Once the end has been validated, further checks pass without calling the validator
		// again. A failed validation calls setFim(false), which ends this shortcut.
		if (isFim() && isValidouFim()) {
			return true;
		}

		// Rows added through adicionar or removerTudo are never validated while the model is
		// changing.
		if (adicionando) {
			return true;
		} else {
			boolean bIsValid = validadorTabela.isValidRow();
			if (isFim()) {
				setValidouFim(true);
			}
			if (!bIsValid) {
				setFim(false);
			}
			canExit = bIsValid;
			return bIsValid;
		}
	}

	public IDirfValidadorTabela getValidadorTabela() {
		return validadorTabela;
	}

	public void setValidadorTabela(IDirfValidadorTabela validadorTabela) {
		this.validadorTabela = validadorTabela;
	}

	public void exit() {
		validadorTabela.exit();
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
	}

	public Vector<DirfColuna> getColunas() {
		return colunas;
	}

	public void setColunas(Vector<DirfColuna> colunas) {
		this.colunas = colunas;
		getSelectionModel().removeListSelectionListener(this);
		configurar();
	}

	public JDirfTable getLinkedTable() {
		return linkedTable;
	}

	public void setLinkedTable(JDirfTable linkedTable) {
		this.linkedTable = linkedTable;
	}

	public List<DirfLookupTable> getLookupTables() {
		return lookupTables;
	}

	public List<DirfLookupTable> getLookupTableSoma() {
		return lookupTableSoma;
	}

	public void setLookupTables(List<DirfLookupTable> lookupTables) {
		this.lookupTables = lookupTables;
	}

	public int getRowToValidate() {
		return rowToValidate;
	}

	public int getColumnError() {
		return columnError;
	}

	public void setColumnError(int columnError) {
		this.columnError = columnError;
	}

	public boolean isCancelando() {
		return cancelando;
	}

	public void setCancelando(boolean cancelando) {
		this.cancelando = cancelando;
	}

	public String getRowKey(int row) {
		return model.getRowKey(row);
	}

	public void setRowKey(int row, String key) {
		model.setRowKey(row, key);
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	private boolean isFim() {
		return fim;
	}

	/**
	 * Setting fim to true clears validouFim and setting it to false sets it. isValidRow skips the
	 * validator only while both fim and validouFim are true.
	 */
	private void setFim(boolean fim) {
		if (fim) {
			setValidouFim(false);
		} else {
			setValidouFim(true);
		}
		this.fim = fim;
	}

	private boolean isValidouFim() {
		return validouFim;
	}

	private void setValidouFim(boolean validouFim) {
		this.validouFim = validouFim;
	}

	public boolean canExit() {
		return canExit;
	}

	// indica se o registro em edição está vazio
	public boolean isEmptyRow() {
		// The row checked is the one pending validation, not the selected row. The selected column
		// is read from its editor.
		int row = getRowToValidate();
		int col = getSelectedColumn();

		// Metodo para tratar do caso da edicao estar sendo finalizada aqui.
		// Neste caso, o valor que sera considerado deve ser o digitado
		// pelo usuario (getCellEditorValue) e nao o recuperado do modelo
		// (getValueAt).

		// Entao tem-se que comparar se a celula recuperada eh a mesma que esta
		// sendo editada
		if ((row >= 0) && (col >= 0)) {
			for (int i = 0; i < colunas.size(); i++) {
				String cellValue = null;
				if ((i == col)) {
					// Pega o valor que o usuario esta editando
					// durante a validacao de uma edicao
					cellValue = (String) ((DefaultCellEditor) getCellEditor(row, i)).getCellEditorValue();

				} else {
					// Pega o valor recuperado a partir do modelo.
					if (colunas.get(i).getEditor() instanceof DirfComboBoxEditor) {
						cellValue = (String) ((JComboBox<?>) colunas.get(i).getEditor().getComponent())
								.getSelectedItem();
					} else {
						cellValue = (String) this.getValueAt(row, i);
					}
				}
				// The row counts as empty only when every cell is null or blank after its mask is
				// removed.
				if ((cellValue != null) && !(UtilitariosString.retiraMascara(cellValue).equals(""))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Retorna o formato decimal usado para exibir os valores da coluna
	 */
	private DecimalFormat getDecimalFormat(int coluna) {
		// formato: #,###,###,###,##0. seguido das casas decimais da coluna
		// (duas casas quando a coluna não define)
		int nDigitos = model.getDigitosParteDecimal(coluna);
		// Example: a column with 3 decimal digits gets "#,###,###,###,##0.000", and 0 digits gets
		// two places. DecimalFormat takes its separators from the default locale, while the
		// parsing here expects "." for grouping and "," for decimals.
		String formato = "#,###,###,###,##0.";
		if (nDigitos == 0) {
			formato += "00";
		} else {
			formato += StringUtils.repeat("0", nDigitos);
		}
		return new DecimalFormat(formato);
	}

	public double getTotalValor(int col) {
		double total = 0;

		if (colunas.get(col).getEditor() instanceof DirfValorCellEditor) {
			// Only rows above the totals row are summed. When totalsRow is 0 nothing is added, and
			// CalculaTotal does not run at all.
			for (int i = 0; i < totalsRow; i++) {
				if (!getValor(i, col).equals("")) {
					Double valor;

					// Converts the displayed format to a Java double, for example "1.234,56"
					// becomes "1234.56". A lone "," becomes "." and is read as zero.
					String valorStr = getValor(i, col).replace(".", "").replace(",", ".");
					if (valorStr.equals(".")) {
						valorStr = "0.0";
					}
					try {
						valor = Double.parseDouble(valorStr);
					} catch (NumberFormatException e2) {
						// valor com mais de um separador: remove-os e considera duas casas decimais
						String valorNovoStr = valorStr.replace(".", "");
						valor = new Double(valorNovoStr) / 100;
					} catch (Exception e3) {
						valor = new Double(0.00);
					}
					total += valor;
				}
			}
		}
		return total;
	}

	public void CalculaTotal(int coluna) {
		if (totalsRow > 0) {
			double valor = getTotalValor(coluna);

			String valorStr = getDecimalFormat(coluna).format(valor);
			model.setValueAt(valorStr, totalsRow, coluna);

			CalculaSomaLinha(totalsRow);
		}
	}

	// calcula somas por linha
	public void CalculaSomaLinha(int row) {
		if (hasSoma) {
			// obs: supomos que somente temos colunas de mesmo tipo: valor
			double soma = 0;
			// Default is column 0. If several columns are flagged as soma, the last one receives
			// the sum.
			int somaIndex = 0;

			for (DirfColuna coluna : colunas) {
				int colIndex = colunas.indexOf(coluna);
				if (coluna.isParte()) {
					String valor = getValor(row, colIndex).trim();

					if (!valor.equals("")) {
						soma += Double.parseDouble(valor.replace(".", "").replace(",", "."));
					}
				}

				if (coluna.isSoma()) {
					somaIndex = colIndex;
				}
			}

			// The sum is formatted with column 0's decimal digits, whatever the soma column
			// defines.
			model.setValueAt(getDecimalFormat(0).format(soma), row, somaIndex);

		}
	}

	// Calcular a soma linha por linha em todas as linhas
	public void CalculaSomaTodos() {
		if (!hasSoma) {
			return;
		}

		for (int i = 0; i < getRowCount(); i++) {
			CalculaSomaLinha(i);
		}
	}

	/*
	 * Verifica se o campo da célula corresponde a um campo desta tabela que envia a
	 * informação (prover a informação - SOURCE). Se sim então atualiza a célula DEST
	 * da lookup table correspondente.
	 */
	private void CopiaValor() {
		if (!getLookupTables().isEmpty()) {
			int col = getSelectedColumn();
			int row = getSelectedRow();

			int iColSrc = -1;
			int iColDst = -1;

			// procura o campo SOURCE em qualquer lookup table.
			for (DirfLookupTable lookupTable : getLookupTables()) {
				for (ColumnMap columnMap : lookupTable.getLookupColumns()) {
					String src = columnMap.getSource();
					String dst = columnMap.getDest();

					iColSrc = getColunaIndex(src);
					iColDst = lookupTable.getTable().getColunaIndex(dst);

					// Encontrou campo SOURCE
					if (iColSrc == col) {
						if (iColSrc > -1 && iColDst > -1) {
							lookupTable.getTable().getModel().setValueAt(getValorAtual(), row, iColDst);
							// Recalcula o total da coluna DEST e a soma da linha
							lookupTable.getTable().CalculaTotal(iColDst);

							lookupTable.getTable().CalculaSomaLinha(row);
						}
					}
				}
			}
		}
	}

	/*
	 * Copia os totais das colunas SOURCE para a lookup table DEST
	 */
	private void CopiaValorSoma() {
		if (!getLookupTableSoma().isEmpty()) {
			if (getLookupTableSoma().get(0).getTable() != null) {
				int row = getLookupTableSoma().get(0).getTable().getSelectedRow();

				int iColSrc = -1;
				int iColDst = -1;

				// Only the first entry in lookupTableSoma is used. A JDirfTable target is matched
				// by column titles and written at its own selected row.
				for (ColumnMap columnMap : getLookupTableSoma().get(0).getLookupColumns()) {
					String src = columnMap.getSource();
					String dst = columnMap.getDest();

					iColSrc = getColunaIndex(src);
					iColDst = getLookupTableSoma().get(0).getTable().getColunaIndex(dst);

					if (iColSrc > -1 && iColDst > -1) {

						String valorStr = "0.0";
						if (!getValor(totalsRow, iColSrc).equals("")) {
							valorStr = getValor(totalsRow, iColSrc).replace(".", "").replace(",", ".");
							valorStr = getDecimalFormat(iColSrc).format(Double.parseDouble(valorStr));
						}

						getLookupTableSoma().get(0).getTable().getModel().setValueAt(valorStr, row, iColDst);
					}
				}
			} else if (getLookupTableSoma().size() > 0) {
				if (getLookupTableSoma().get(0).getJxTable() != null) {
					// A JXTable target uses column indices directly. It is written at the row
					// recorded when this table gained focus or started editing.
					int row = lookupTableSelectedRow;

					int iColSrc = -1;
					int iColDst = -1;

					for (ColumnMap columnMap : getLookupTableSoma().get(0).getLookupColumns()) {

						iColSrc = columnMap.getSourceIndex();
						iColDst = columnMap.getDestIndex();

						if (iColSrc > -1 && iColDst > -1) {

							String valorStr = "0.0";
							if (!getValor(totalsRow, iColSrc).equals("")) {
								valorStr = getValor(totalsRow, iColSrc).replace(".", "").replace(",", ".");
								valorStr = getDecimalFormat(iColSrc).format(Double.parseDouble(valorStr));
							}

							getLookupTableSoma().get(0).getJxTable().getModel().setValueAt(valorStr, row, iColDst);
						}
					}
				}
			}
		}
	}

	/**
	 * Faz a prepração do mapa de celulas editores permitindo recuperar a referência
	 * da instância do editor mediante selição da celula em modo edição (receber o
	 * foco) através de uma linha/coluna.
	 */
	public void prepararCellEditorReferencia() {
		int lin = getRowCount();
		int col = colunas.size();

		// The map is sized to the rows that exist at the time of the call. It must be built before
		// editCell runs in values mode or getNumLinhaSelecionadaClick is called.
		cellEditorDirfTable = new Component[lin][col];

		// acessa o editor de celula corrente para uma celula ainda não selecionada
		for (int i = 0; i < lin; i++) {
			for (int j = 0; j < col; j++) {
				cellEditorDirfTable[i][j] = ((DefaultCellEditor) getCellEditor(i, j)).getComponent();
			}
		}
	}

	public boolean isEditouTabela() {
		return editouTabela;
	}

	public Point getPosEdicao() {
		return posEdicao;
	}

	public int getNumLinhaSelecionadaClick() {
		// Rows beyond the map fall back to row 0.
		return (numLinhaSelecionadaClick < cellEditorDirfTable.length) ? numLinhaSelecionadaClick : 0;
	}

	public void setNumLinhaSelecionadaClick(int numLinhaSelecionadaClick) {
		this.numLinhaSelecionadaClick = numLinhaSelecionadaClick;
	}

}
