/*
 * Shows the declarations returned by DirfsMasterBC.consultarTodas in a sortable table with a
 * check-box column, so the user can pick which ones to delete. The constructor builds the layout
 * and fixes four column widths. It also wires mouse, Space and header events that flip column 0
 * and enable OK, and sorts by column 1. abrir then loads the rows through carregarDados and shows
 * the dialog. OK and Cancel forward to the IExcluirDirfControlador, so setControlador must be
 * called before use. A global key dispatcher lives from the first window opening until fechar.
 */
package serpro.dirf.pgd.view.excluirdirf;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.components.CheckBoxHeader;
import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.components.table.DeclaracaoTableModel;
import serpro.dirf.pgd.components.table.DeclaracaoViewModel;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IExcluirDirfControlador;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.DeclaracaoTableCellRenderer;
import serpro.dirf.pgd.view.IVisao;

public class ExcluirDirfDialog extends JDialog implements IVisao, IExcluirDirfVisao, TableModelListener {
	
	private final JPanel pnlDirfs = new JPanel();
	private JXTable tabDirfs;
	private IExcluirDirfControlador controlador;
	/**
	 * Sorting reorders view rows, so any model access that starts from a view row must go through
	 * convertRowIndexToModel.
	 */
	private TableRowSorter<TableModel> sorter;
	private CheckBoxHeader checkBoxHeader;
	private JDirfButton okButton;
	private JDirfButton cancelButton;
	/**
	 * Created on windowOpened and removed in fechar; it is null until the window first opens.
	 */
	private MyDispatcher myDispatcher;
	/**
	 * The same object as tabDirfs.getModel(), and the code uses both references interchangeably.
	 */
	private DeclaracaoTableModel declaracaoTableModel;

	/**
	 * This is a global dispatcher, so it sees keys for every window. getFocusOwner is null when
	 * this dialog has no focus, so keys in other windows are ignored. Tab from the table jumps to
	 * OK. Enter runs okTratador while OK is enabled, unless OK or Cancel has the focus, since the
	 * buttons handle Enter themselves. It returns false, so normal key handling
	 * still happens.
	 */
	private class MyDispatcher implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(KeyEvent e) {

			if (e.getID() == KeyEvent.KEY_PRESSED) {
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
					if (getFocusOwner() instanceof JXTable &&
							getOkButton().isEnabled()) {
						getOkButton().requestFocus();
					}
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (getFocusOwner() != null &&
							getFocusOwner() != okButton &&
							getFocusOwner() != cancelButton &&
							getOkButton().isEnabled()) {
						controlador.okTratador();
					}
				}
			}
			return false;
		}
	}
	
	/**
	 * toggleSortOrder makes a column ascending only when it is not already the primary sort key,
	 * so calling this again on the same column flips it to descending.
	 */
	private void sortAscending(int indiceColuna) {
		if (sorter != null) {
			sorter.toggleSortOrder(indiceColuna);
			sorter.sort();
		}
	}
	
	/**
	 * Create the dialog.
	 */
	public ExcluirDirfDialog(JFrame parent, String title, boolean modal) {
		
		super(parent, title, modal);
		
		// Replaces whatever title the caller passed to super.
		setTitle("Excluir declaração");
		setResizable(false);
		
        addWindowListener(new WindowAdapter() {
	        public void windowOpened(WindowEvent e) {
				myDispatcher = new MyDispatcher();
				KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(myDispatcher);
        	}
    	});

		setBounds(100, 100, 756, 360);
		getContentPane().setLayout(new BorderLayout());
		pnlDirfs.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(pnlDirfs, BorderLayout.CENTER);
		// Three columns and five rows. The table panel goes in column 2, the growing one, and row
		// 5, the fixed 228px row, while rows 2 to 4 stay empty.
		pnlDirfs.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				RowSpec.decode("228px"),}));

		JXPanel pnlTabelaDirfs = new JXPanel();
		pnlTabelaDirfs.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		AplicarTema.painel(pnlTabelaDirfs, true);
        
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, Utils.getGridCorner());
        pnlTabelaDirfs.add(scrollPane, "2, 2, fill, fill");
		pnlDirfs.add(pnlTabelaDirfs, "2, 5, fill, fill");

		tabDirfs = new JXTable();
		tabDirfs.setShowHorizontalLines(false);
		tabDirfs.setShowVerticalLines(false);
		tabDirfs.setCellSelectionEnabled(false);
		
		// The model starts empty and gets rows only through carregarDados. The width settings
		// below assume it reports at least four columns.
		declaracaoTableModel = new DeclaracaoTableModel(new ArrayList<DeclaracaoViewModel>());
		tabDirfs.setModel(declaracaoTableModel);
		
		tabDirfs.getColumnModel().getColumn(0).setResizable(false);
		tabDirfs.getColumnModel().getColumn(0).setPreferredWidth(20);
		tabDirfs.getColumnModel().getColumn(0).setMinWidth(20);
		tabDirfs.getColumnModel().getColumn(0).setMaxWidth(20);
		tabDirfs.getColumnModel().getColumn(1).setResizable(false);
		tabDirfs.getColumnModel().getColumn(1).setPreferredWidth(120);
		tabDirfs.getColumnModel().getColumn(1).setMinWidth(120);
		tabDirfs.getColumnModel().getColumn(1).setMaxWidth(120);
		tabDirfs.getColumnModel().getColumn(2).setResizable(false);
		tabDirfs.getColumnModel().getColumn(2).setPreferredWidth(460);
		tabDirfs.getColumnModel().getColumn(2).setMinWidth(460);
		tabDirfs.getColumnModel().getColumn(2).setMaxWidth(460);
		tabDirfs.getColumnModel().getColumn(3).setResizable(false);
		tabDirfs.getColumnModel().getColumn(3).setPreferredWidth(115);
		tabDirfs.getColumnModel().getColumn(3).setMinWidth(115);
		tabDirfs.getColumnModel().getColumn(3).setMaxWidth(115);
		
		tabDirfs.getTableHeader().setBorder(BorderFactory.createMatteBorder(0, 0, 0, 3, new Color(99, 143, 192)));
				
		// When given a count of checked rows, enables OK for any positive count and disables it
		// for zero.
		checkBoxHeader = new CheckBoxHeader() {

			@Override
			public void selecionados(int cont) {
				if (cont > 0) {
					getOkButton().setEnabled(true);
				} else {
					getOkButton().setEnabled(false);
				}
			}
			
		};
		
		TableColumn tc = tabDirfs.getColumnModel().getColumn(0);
		tc.setHeaderRenderer(checkBoxHeader);
		// Reordering stays off so that view column 0 is always the check-box column used by the
		// header renderer, the Space action and marcarTodas.
		tabDirfs.getTableHeader().setReorderingAllowed(false);
		
		sorter = new TableRowSorter<TableModel>(tabDirfs.getModel());
		tabDirfs.setRowSorter(sorter);
		tabDirfs.getModel().addTableModelListener(this);
		// A click on a row flips that row's check in the model and resyncs the header box. A click
		// below the last row (rowAtPoint returns -1) flips nothing but still refreshes OK.
		tabDirfs.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int linhaNaVisao = tabDirfs.rowAtPoint(e.getPoint());
				if (linhaNaVisao > -1) {
					// The view index must be converted before the model is touched: once sorted by
					// column 1, view row 0 may be model row 5.
					int linhaNoModelo = tabDirfs.convertRowIndexToModel(linhaNaVisao);
					selecionaDeclaracaoLinha(linhaNoModelo);			
					marcarTodas();
				}
				
				okButton.setEnabled(temDeclaracoesSelecionadas());
			}
				
		});
		
		scrollPane.setColumnHeaderView(tabDirfs);
		scrollPane.setViewportView(tabDirfs);

		// Column 1, which getSelecionadas reads back and unmasks, is compared with
		// Utils.getComparatorNI rather than as plain text before the first sort.
		sorter.setComparator(1, Utils.getComparatorNI());		
		
		sortAscending(1);
 	
		JPanel buttonPane = new JPanel();
		buttonPane.setMinimumSize(new Dimension(10, 46));
		buttonPane.setPreferredSize(new Dimension(10, 46));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		okButton = new JDirfButton(ETipoBotao.BOTAO_OK);
		// Stays disabled until at least one row is checked.
		okButton.setEnabled(false);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controlador.okTratador();
				// Re-read from the model after the handler, so OK reflects whichever rows are
				// still checked.
				okButton.setEnabled(temDeclaracoesSelecionadas());
			}
		});
		buttonPane.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("493px"),
				ColumnSpec.decode("105px"),
				FormSpecs.UNRELATED_GAP_COLSPEC,
				ColumnSpec.decode("107px"),},
			new RowSpec[] {
				FormSpecs.LINE_GAP_ROWSPEC,
				RowSpec.decode("27px"),}));
		buttonPane.add(okButton, "2, 2, left, top");
		getRootPane().setDefaultButton(okButton);
		cancelButton = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controlador.cancelarTratador();
			}
		});
		buttonPane.add(cancelButton, "4, 2, left, top");
		
		DeclaracaoTableCellRenderer cr = new DeclaracaoTableCellRenderer();
		// Starts at 1, so column 0 keeps the table's own renderer for the check box.
		for (int i = 1; i < tabDirfs.getColumnCount(); ++i) {
			tabDirfs.getColumn(i).setCellRenderer(cr);
		}
		
		tabDirfs.getInputMap().put(KeyStroke.getKeyStroke("SPACE"), "marcar");
		tabDirfs.getActionMap().put("marcar", new AbstractAction("marcar") {
			
			@Override
			public void actionPerformed(ActionEvent evt) {
				// JTable.getValueAt and setValueAt take view indices, so no conversion is needed
				// here. A row must be selected, since getSelectedRow returns -1 otherwise.
				tabDirfs.setValueAt(!(Boolean) tabDirfs.getValueAt(tabDirfs.getSelectedRow(), 0), tabDirfs.getSelectedRow(), 0);
			}
		});
		
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(parent);
	}

	/**
	 * Marca o cabeçalho quando todas as linhas estão marcadas.
	 */
	private void marcarTodas() {
		// Starts true, so an empty table leaves the header box checked.
		boolean todasSelecionadas = true;
		// Loops over the view row count but reads model rows at the same index; the counts match
		// because no row filter is set.
		for (int r = 0; r < tabDirfs.getRowCount(); ++r) {
			if (!(Boolean) tabDirfs.getModel().getValueAt(r, 0)) {
				todasSelecionadas = false;
				break;
			}
		}
		
		if (todasSelecionadas) {
			checkBoxHeader.setSelected(true);
		} else {
			checkBoxHeader.setSelected(false);
		}
		
		// The header check box is drawn by a renderer, so its new state shows only after a
		// repaint.
		tabDirfs.getTableHeader().repaint();
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.IVisao#abrir()
	 */
	public void abrir() {
		carregarDados();
		// Needs at least one loaded row, since setRowSelectionInterval(0, 0) on an empty table
		// throws IllegalArgumentException.
		tabDirfs.setRowSelectionInterval(0, 0);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// For a modal dialog, this call blocks until the dialog is hidden.
		setVisible(true);
	}

	
	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.IVisao#fechar()
	 */
	public void fechar() {
		// Removes the global dispatcher added on windowOpened, so it stops seeing keys from other
		// windows. The dialog is hidden, not disposed.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
		setVisible(false);
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.IVisao#getObjeto()
	 */
	public Object getObjeto() {
		return null;
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.IVisao#setControlador(serpro.dirf.pgd.controller.IControlador)
	 */
	public void setControlador(IControlador controlador) {
		// A controller that does not implement IExcluirDirfControlador makes this cast throw
		// ClassCastException.
		this.controlador = (IExcluirDirfControlador)controlador;
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.IVisao#setDefaultFoco()
	 */
	public void setDefaultFoco() {
	}
	
	/**
	 * Carrega as declarações no JTable.
	 */
	public void carregarDados() {
		List<DirfsMaster> dirfs = new DirfsMasterBC().consultarTodas();
		DeclaracaoViewModel dec;
		
		for (Iterator<DirfsMaster> iterator = dirfs.iterator(); iterator.hasNext();) {
			DirfsMaster dirf = iterator.next();
			// Each entity is detached before its number is reformatted for display with
			// formatarNi. It is then wrapped, unchecked (false), in a view model that is added to
			// the table.
			HibernateUtil.detachMaster(dirf);
			dirf.setNrPfPj(UtilitariosString.formatarNi(dirf.getNrPfPj()));
			dec = new DeclaracaoViewModel(false, dirf);
			declaracaoTableModel.adicionarDeclaracaoViewModel(dec);
		}
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.excluirdirf.IExcluirDirfVisao#getSelecionadas()
	 */
	public String[][] getSelecionadas() {
		// Makes two passes over the model: the first counts checked rows to size the array, and
		// the second fills it. With rows 0 and 2 of three checked, the result has two entries in
		// model order.
		int r = 0;
	
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); ++i) {
			if ((Boolean)tabDirfs.getModel().getValueAt(i, 0) == true) {
				r++;
			}
		}
		String[][] selecionadas = new String[r][3];
		
		r = 0;
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); ++i) {
			if ((Boolean)tabDirfs.getModel().getValueAt(i, 0) == true) {
				// Each entry holds the declaration id as decimal text, column 1 with its mask
				// removed, and column 3 as shown.
				selecionadas[r][0] = (Integer.valueOf(((DeclaracaoTableModel)tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getDirId())).toString();
				selecionadas[r][1] = UtilitariosString.retiraMascara((String)tabDirfs.getModel().getValueAt(i, 1));
				selecionadas[r][2] = (String)tabDirfs.getModel().getValueAt(i, 3);
				r++;
			}
		}	
		
		return selecionadas;
	}

	
	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.excluirdirf.IExcluirDirfVisao#confirmarExclusao()
	 */
	public boolean confirmarExclusao() {
		int cnt = getSelecionadas().length;
		// Zero checked rows shows error MSG169 and returns false. One row asks MSG658, and more
		// ask MSG659 with the count, so three rows pass "3". The answer from Utils.exibirMensagem
		// is returned.
		if (cnt == 0) {
			ExibidorErro.exibir(Mensagens.EMensagem.MSG169_INT);
			return false;
		} else if (cnt == 1) {
			return Utils.exibirMensagem(Mensagens.EMensagem.MSG658_INT);
		} else {
			return Utils.exibirMensagem(Mensagens.EMensagem.MSG659_INT, new String[] { String.valueOf(cnt) });
		}
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.view.excluirdirf.IExcluirDirfVisao#excluir()
	 */
	public void excluir() {
		String[][] selecionadas = getSelecionadas();
		DeclaracaoTableModel model = (DeclaracaoTableModel)tabDirfs.getModel();
		for (int z = 0; z < selecionadas.length; ++z) {
			for (int i = 0; i < model.getRowCount(); ++i) {
				// Each selected id is looked up in the current model. The break right after a
				// removal stops the scan before shifted indices are read, so each id removes at
				// most one row.
				if (model.getDeclaracaoViewModel(i).getDeclaracao().getDirId() == Integer.parseInt(selecionadas[z][0])) {
					model.removerDeclaracao(i);
					break;
				}
			}
		}
		
		// With rows left, focus returns to the table at row 0; once the last row is gone, the
		// dialog closes through fechar.
		if (model.getRowCount() > 0) {
			tabDirfs.requestFocus();
			tabDirfs.setRowSelectionInterval(0, 0);
		} else {
			fechar();
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao retorno) {	
		
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		
	}
	
	public JDirfButton getOkButton() {
		return okButton;
	}
	
	public boolean temDeclaracoesSelecionadas() {
		// Returns at the first checked row in model order.
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); ++i) {
			if ((Boolean)tabDirfs.getModel().getValueAt(i, 0) == true) {
				return true;
			}
		}
		
		return false;
	}
	
	private void selecionaDeclaracaoLinha(int linha) {
		// linha is a model index; the mouse handler converts it from the view first.
		if ((Boolean)tabDirfs.getModel().getValueAt(linha, 0)) {
			tabDirfs.getModel().setValueAt(false, linha, 0);
		} else {
			tabDirfs.getModel().setValueAt(true, linha, 0);

		}
	}	
	
	@Override
	public void removerSelecionada(int id) {
		// There is no break, so every row carrying that id is unchecked.
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); ++i) {
			if (declaracaoTableModel.getDeclaracaoViewModel(i).getDeclaracao().getDirId() == id) {
				tabDirfs.getModel().setValueAt(Boolean.FALSE, i, 0);
			}
		}
	}	
}
