/*
 * Shows the declarations returned by DirfsMasterDAO in a read-only table sorted by CPF/CNPJ, lets
 * the user pick one, and hands the Start and Close/Stop clicks to an IRepararBancoControlador.
 * setControlador must be called before any button is pressed or the window is closed, and abrir
 * fills the table and shows the dialog. The controller then drives the view through the
 * IRepararBancoVisao methods: it asks for confirmation, reads the selection, swaps the close
 * button between Fechar and Parar, enables or disables buttons and appends progress text to the
 * list under the table. A global key dispatcher is registered when the window opens and removed in
 * fechar.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DropMode;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IRepararBancoControlador;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.persistence.DirfsMasterDAO;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class RepararBancoDialog extends JDialog implements
		IVisao,IRepararBancoVisao,TableModelListener {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	private JXPanel pnlReparar;
	private JXTable table;
	private IRepararBancoControlador controlador;
	private TableRowSorter<TableModel> sorter;
	private boolean marcandoTodos;
	private JDirfButton okButton;
	private JDirfButton cancelButton;
	private JTextArea txtArea;
	/**
	 * Created in windowOpened and removed in fechar, so while the dialog is open it sees every key
	 * event in the application.
	 */
	private MyDispatcher myDispatcher;
	/**
	 * Backs the progress list; it is emptied at each Start click and added to through
	 * adicionarMensagem.
	 */
	private DefaultListModel model;
	private JScrollPane scrollPane;
	private JList list;
	private JXLabel lblTitulo;

	/**
	 * Returns false so every key event still goes through normal dispatch; its only effect is to
	 * send Tab focus from the table to the Start button.
	 */
	private class MyDispatcher implements KeyEventDispatcher {
		public boolean dispatchKeyEvent(KeyEvent e) {

			if (e.getID() == KeyEvent.KEY_PRESSED) {
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
					// getFocusOwner is the dialog's own focus owner, so only a table inside this
					// dialog triggers the jump.
					if (getFocusOwner() instanceof JXTable)
						getOkButton().requestFocus();
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (getFocusOwner() != null) {

					}
				}
			}
			return false;
		}
	}

	/**
	 * Create the dialog.
	 */
	public RepararBancoDialog(JFrame parent, String title, boolean modal) {
		super(parent, title, modal);
		// An empty title selects the default Portuguese title; a null title would throw here,
		// since equals is called on it.
		if (title.equals("")) {
			setTitle("Verificação de consistência do banco de dados");
		} else {
			setTitle(title);
		}
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				myDispatcher = new MyDispatcher();
				KeyboardFocusManager.getCurrentKeyboardFocusManager()
						.addKeyEventDispatcher(myDispatcher);

			}

			@Override
			public void windowClosing(WindowEvent e) {
				// The close button is disabled first so it cannot be pressed again while the
				// controller handles the cancel.
				cancelButton.setEnabled(false);
				controlador.cancelarTratador();
			}

		});
		// The fixed position is replaced at the end of the constructor by setLocationRelativeTo.
		setBounds(100, 100, 670, 451);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.NORTH);
		// Column 2 holds the content, with the heading in row 2 and the table panel in row 5.
		contentPanel.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("2dlu"),
				ColumnSpec.decode("max(371dlu;default):grow"),
				FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LINE_GAP_ROWSPEC,
				RowSpec.decode("default:grow"), }));

		lblTitulo = new JXLabel(
				"Selecione o banco de dados no qual será efetuada a verificação");
		AplicarTema.label(lblTitulo);
		lblTitulo.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		contentPanel.add(lblTitulo, "2, 2");

		pnlReparar = new JXPanel();
		pnlReparar.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("652px"), }, new RowSpec[] { RowSpec
				.decode("default:grow"), }));
		AplicarTema.painel(pnlReparar, true);
		JScrollPane scrollPaneTabela = new JScrollPane();
		scrollPaneTabela.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPaneTabela.setCorner("UPPER_RIGHT_CORNER", Utils.getGridCorner());		
		pnlReparar.add(scrollPaneTabela, "1, 1, fill, fill");
		contentPanel.add(pnlReparar, "2, 5, fill, fill");

		table = new JXTable();
		table.setVisibleRowCount(9);
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(false);
		table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		// The model starts with one placeholder row, whose id is 0, to give it its shape;
		// carregarDados removes row 0 before loading, so abrir is expected to run once per
		// instance.
		table.setModel(new DefaultTableModel(
				new Object[][] {
						{
								null, // CPF/CNPJ
								null, // nome
								null, // ano-calendário
								0, // id
						}, },
				new String[] {
						"CPF/CNPJ", "Nome/Nome empresarial",
						"Ano-calendário", "id" }) {
			// Indexed by model column, so the id column reports Integer and the other three report
			// String.
			Class[] columnTypes = new Class[] { String.class, String.class,String.class,Integer.class};

			public Class getColumnClass(int columnIndex) {
				return columnTypes[columnIndex];
			}

			@Override
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		});
		DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		table.getColumnModel().getColumn(0).setResizable(false);
		table.getColumnModel().getColumn(0).setPreferredWidth(120);
		table.getColumnModel().getColumn(0).setMinWidth(120);
		table.getColumnModel().getColumn(0).setMaxWidth(120);
		table.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
		table.getColumnModel().getColumn(1).setResizable(false);
		table.getColumnModel().getColumn(1).setPreferredWidth(410);
		table.getColumnModel().getColumn(1).setMinWidth(410);
		table.getColumnModel().getColumn(1).setMaxWidth(410);

		table.getColumnModel().getColumn(2).setResizable(true);
		table.getColumnModel().getColumn(2).setPreferredWidth(120);
		table.getColumnModel().getColumn(2).setMinWidth(120);
		table.getColumnModel().getColumn(2).setMaxWidth(120);
		table.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);

		// coluna id oculta
		table.getColumnModel().getColumn(3).setResizable(false);
		// A width of 0 keeps the id in the model while hiding the column from view.
		table.getColumnModel().getColumn(3).setPreferredWidth(0);
		table.getColumnModel().getColumn(3).setMinWidth(0);
		table.getColumnModel().getColumn(3).setMaxWidth(0);

		table.getTableHeader().setBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 3, new Color(99, 143,
						192)));

	
		// The message list is added at "2, 2, 2, 1", so it spans the 615px and 37px columns.
		JXPanel progressPanel = new JXPanel();
		getContentPane().add(progressPanel, BorderLayout.CENTER);
		progressPanel.setLayout(new FormLayout(
				new ColumnSpec[] { ColumnSpec.decode("9px"),
						ColumnSpec.decode("615px"),
						ColumnSpec.decode("37px"), },
				new RowSpec[] { RowSpec.decode("3dlu"),
						RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC, }));

		model = new DefaultListModel();
		list = new JList(model);
		list.setDropMode(DropMode.INSERT);
		list.setVisibleRowCount(5);
		scrollPane = new JScrollPane(list);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setCorner("UPPER_RIGHT_CORNER", Utils.getGridCorner());
		progressPanel.add(scrollPane, "2, 2, 2, 1, fill, fill");

		// Create a TableRowSorter and install it on the table.
		sorter = new TableRowSorter<TableModel>(table.getModel());
		// From here on, view row indices follow the sort order and can differ from model indices,
		// which is why getSelecionada converts them.
		table.setRowSorter(sorter);
		// (optional, but best to set this before
		// the sorting (below))
		setComparator(0);
		// Sort the table in ascending order.
		sortAscending(0);
		table.getModel().addTableModelListener(this);
		scrollPaneTabela.setViewportView(table);

		JPanel buttonPane = new JPanel();
		FlowLayout   fl_buttonPane = new FlowLayout(FlowLayout.RIGHT);
		fl_buttonPane.setHgap(10);
		buttonPane.setLayout(fl_buttonPane);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		{
			// Botão iniciar
			okButton = new JDirfButton(ETipoBotao.BOTAO_INICIAR);
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Messages from an earlier run are cleared before the controller starts a new
					// one.
					model.removeAllElements();
					controlador.iniciarTratador();
				}
			});
			buttonPane.add(okButton);
			// As the default button, Start also fires on Enter.
			getRootPane().setDefaultButton(okButton);
		}
		{
			// Botão fechar
			cancelButton = new JDirfButton(ETipoBotao.BOTAO_FECHAR);
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					controlador.cancelarTratador();
					
				}
			});
			buttonPane.add(cancelButton);
		}

		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	/**
	 * setRowSelectionInterval(0, 0) selects view row 0, which is the first row after sorting and
	 * not necessarily the first one loaded. When findAll returns no rows, Start stays disabled and
	 * nothing is selected.
	 */
	public void abrir() {
		carregarDados();
		//preselecionando o 1º elemento
		if(table.getRowCount() > 0){
			table.setRowSelectionInterval(0, 0);
			okButton.setEnabled(true);
		}else{
			okButton.setEnabled(false);
		}
		

		this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	/**
	 * Builds one row per DirfsMaster: the formatted number, the name, the calendar year and the
	 * boxed id. The installed sorter places new rows in CPF/CNPJ order.
	 */
	private void carregarDados() {
		DefaultTableModel modelo = (DefaultTableModel) table.getModel();
		//removendo linha com conteudo Nulo
		modelo.removeRow(0);
		List<DirfsMaster> dirfs = new DirfsMasterDAO()
				.findAll();

		for (DirfsMaster dirf : dirfs) {
			modelo.addRow(new Object[] {
					UtilitariosString.formataNI(dirf.getNrPfPj()),
					dirf.getNmNmEmpr(), dirf.getAnoCalendario(),
					new Integer(dirf.getDirId()) });
		}
	}

	/**
	 * Removes the key dispatcher and hides the dialog without disposing it.
	 */
	public void fechar() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.removeKeyEventDispatcher(myDispatcher);
		setVisible(false);
	}

	public Object getObjeto() {
		return null;
	}

	/**
	 * Throws ClassCastException if the controller does not implement IRepararBancoControlador.
	 */
	public void setControlador(IControlador controlador) {
		this.controlador = (IRepararBancoControlador) controlador;
	}

	public void setDefaultFoco() {

	}

	public void exibirErro(RetornoRegraValidacao erro) {

	}

	@Override
	public void tableChanged(TableModelEvent e) {

	}

	public JDirfButton getOkButton() {
		return okButton;
	}

	@Override
	public void alterarTituloFecharButton() {
		if(cancelButton.getText().toString().equals("Fechar")){
			table.setEnabled(false);
			cancelButton.setText("Parar");
			cancelButton.setMnemonic('P');
			cancelButton.setIcon(EImages.Parar.getIcon());
			cancelButton.setActionCommand("Cancel");
		}else{
			table.setEnabled(true);
			cancelButton.setText("Fechar");
			cancelButton.setMnemonic('F');
			cancelButton.setIcon(EImages.AssistCancelar.getIcon());
			cancelButton.setActionCommand("Cancel");
		}
		
	}

	@Override
	public boolean isBotaoComTituloFechar() {
		return cancelButton.getText().toString().equals("Fechar");
	}

	@Override
	public void habilitarIniciarButton(boolean habilitar) {
		okButton.setEnabled(habilitar);
	}

	@Override
	public boolean confirmarReparar() {
		return ExibidorPergunta
				.exibir("Esta opção deve ser utilizada nos casos em que o programa não consegue abrir a base de dados por algum problema ocorrido anteriormente (queda de luz, término \r\n "
						+ "anormal da aplicação, etc), ou se, devido à continuidade de uso (inclusões, exclusões, etc.) a base de dados assumir um volume de dados maior que o necessário. No \r\n "
						+ "primeiro caso, a rotina tentará recuperar a declaração selecionada na base. Ocorrendo insucesso na operação, será necessário restaurar a última cópia de segurança \r\n "
						+ "ou reimportar os dados. No segundo caso, o programa realizará uma verificação de consistência e otimização da base através de rotinas internas de desfragmentação \r\n "
						+ "e reindexação dos dados.\r\n "
						+ "\r\n "
						+ "Atenção: Esta opção poderá demorar para ser concluída em função do tamanho do banco de dados, não podendo ser interrompida sob pena de perda permanente de \r\n "
						+ "dados. Certifique-se que tenha uma cópia de segurança atualizada em local seguro.\r\n "
						+ "\r\nConfirma a verificação de consistência do banco?") == 0;
	}

	@Override
	public void adicionarMensagem(String mensagem) {
		model.addElement(mensagem);
		if (model.getSize() > 0) {
			list.ensureIndexIsVisible(model.getSize() - 1);
		}

	}

	@Override
	public String[] getSelecionada() {
		String[] selecionada = new String[2];
		if (table.getSelectedRowCount() == 1) {
			int rowSelected = table.getRowSorter().convertRowIndexToModel(
					table.getSelectedRow());
			selecionada[0] = UtilitariosString
					.retiraMascara((String) table.getModel().getValueAt(
							rowSelected, 0));
			selecionada[1] = (String) table.getModel().getValueAt(rowSelected,
					2);
		}
		return selecionada;
	}

	/**
	 * Column 0 holds formatted CPF/CNPJ strings, so it sorts with the comparator from
	 * Utils.getComparatorNI instead of plain string order.
	 */
	private void setComparator(int indiceColuna) {
		// For better performance on large tables you might want
		// to set a custom comparator depending on the content
		// of your table.
		sorter.setComparator(indiceColuna, Utils.getComparatorNI());
	}

	// Sort the table in ascending order.
	private void sortAscending(int indiceColuna) {
		// On a column that is not sorted yet, toggleSortOrder sets ascending order; calling it a
		// second time would switch to descending.
		sorter.toggleSortOrder(indiceColuna);
		// Sort issued when order changes
		sorter.sort();
	}

	@Override
	public void habilitarCancelarButton(boolean b) {
		cancelButton.setEnabled(b);
	}

}
