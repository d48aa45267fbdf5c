/*
 * Drives a modal wizard for restoring a backup, with all its sections on one page. The user picks
 * a backup file and the controller fills the declarations table through adicionar. The user then
 * ticks the rows to restore, and the controller reads getLocal and getSelecionadas. Wizard
 * buttons, and Enter outside a button, are forwarded to the IRestaurarBackupControlador. The
 * controller calls back moverPara, which switches steps and toggles the progress and conclusion
 * panels below the table. Avancar is enabled from the file extension at first, and afterwards from
 * whether any row is ticked.
 */
package serpro.dirf.pgd.view.backup.restaurar;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.CheckBoxHeader;
import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.components.table.DeclaracaoTableModel;
import serpro.dirf.pgd.components.table.DeclaracaoViewModel;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.backup.restaurar.IRestaurarBackupControlador;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.AssistenteDialog;
import serpro.dirf.pgd.view.DeclaracaoTableCellRenderer;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.backup.BackupFilter;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;

/**
 * Implements three view interfaces so one controller can drive file selection, progress updates
 * and result messages through this single dialog.
 */
public class RestaurarBackupDialog extends AssistenteDialog implements IVisao, IRestaurarBackupVisao, IProgressoBackupVisao {

	private static final long serialVersionUID = 1L;
	private IRestaurarBackupControlador controlador;
	/**
	 * Current wizard step: set to etgbLocal in the constructor and changed by moverPara or
	 * setTelaAtual. The Enter dispatcher and setDefaultFoco branch on it.
	 */
	private ETelasRestaurarBackup telaAtual;
	private JXTable tabDirfs;
	/**
	 * Sorts the rows for display, so view row indexes can differ from model row indexes. That is
	 * why the mouse handler converts indexes before it toggles a row.
	 */
	private TableRowSorter<TableModel> sorter;
	private JXPanel pnlArquivo;
	private JTextField txtLocal;
	private JProgressBar progressBar;
	/**
	 * Created in windowOpened and removed in windowClosing or fechar, so it stays null until the
	 * window has opened.
	 */
	private RestaurarBackupDialog.MyDispatcher myDispatcher;
	private JXPanel panelDirfs;
	private JScrollPane scrollPane;
	private JXPanel pnlDirfs;
	private JXPanel pnlConclusao;
	private JXPanel pnlProgresso;
	private JXLabel lblGravaoDeCpia;

	private JDirfButton btnProcurar;
	private JXLabel lblSelecionarDeclaraesPara;
	private CheckBoxHeader checkBoxHeader;

	/**
	 * Column 0 holds the Boolean tick for each row. The model starts empty and gains rows only
	 * through adicionar.
	 */
	private DeclaracaoTableModel declaracaoTableModel;

	/**
	 * Registered with the global KeyboardFocusManager, so it sees key presses before the focused
	 * component. Tab from the table jumps to Cancelar, and Enter advances the wizard from any
	 * focused control except a button, which handles Enter itself.
	 */
	private class MyDispatcher implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(KeyEvent e) {
			// Only KEY_PRESSED is handled, so each key acts once rather than again for its typed
			// and released events.
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
					if (getFocusOwner() instanceof JXTable) {
						getBtnCancelar().requestFocusInWindow();
					}
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (getFocusOwner() != null && !(getFocusOwner() instanceof JButton)) {
						// Enter is ignored on the progress step, so the wizard cannot be advanced
						// again while a restore runs.
						if(getTelaAtual() != ETelasRestaurarBackup.etgbProgresso) {
							controlador.avancarTratador();
						}
					}
				}
			}
			// Returning false lets the event carry on to the focused component, so Tab and Enter
			// also get their normal handling.
			return false;
		}
	}

	private void setComparator(int indiceColuna) {
		sorter.setComparator(indiceColuna, Utils.getComparatorNI());
	}

	/**
	 * On a column that is not already the primary sort key, toggleSortOrder makes it ascending. A
	 * second call would flip it to descending, so this runs once from the constructor.
	 */
	private void sortAscending(int indiceColuna) {
		if (sorter != null) {
			sorter.toggleSortOrder(indiceColuna);
			sorter.sort();
		}
	}

	@Override
	public ETelasRestaurarBackup getTelaAtual() {
		return telaAtual;
	}

	public void setTelaAtual(ETelasRestaurarBackup telaAtual) {
		this.telaAtual = telaAtual;
	}

	public RestaurarBackupDialog() {
		// Runs before the path field is filled from UtilsIni.getCaminhoBackupBanco further down.
		UtilsIni.opcoesDefaultPastas();

		// Ties the global key dispatcher to the window's lifetime, so it acts only while this
		// dialog is open.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				myDispatcher = new RestaurarBackupDialog.MyDispatcher();
				KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(myDispatcher);
			}

			@Override
			public void windowClosing(WindowEvent e) {
				KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
			}
		});

		setTitle(Constantes.TITULO_ASSISTENTES);
		setTitulo("Restauração de cópia de segurança");
		// Every wizard button only calls the matching controller handler, so setControlador must
		// run before the dialog can be used.
		getBtnConcluir().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controlador.concluirTratador();
			}
		});
		getBtnAvancar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controlador.avancarTratador();
			}
		});
		getBtnCancelar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controlador.cancelarTratador();
			}
		});
		getBtnVoltar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controlador.voltarTratador();
			}
		});

		setResizable(false);
		setModal(true);
		setBounds(100, 100, 750, 520);
		
		// Starts on the file step with Concluir and Voltar disabled. Voltar is disabled once more
		// near the end of the constructor.
		telaAtual = ETelasRestaurarBackup.etgbLocal;
		
		desabilitar(EAssistenteBotoes.TBCONCLUIR);
		desabilitar(EAssistenteBotoes.TBVOLTAR);
		
		// This single page holds the file row, the declarations table and, stacked below them, the
		// progress and conclusion panels.
		JXPanel pnlLocal = new JXPanel();
		getPages().add(pnlLocal, ETelasRestaurarBackup.etgbLocal.toString());
		// Row 5, at 90dlu:grow, takes the spare height and holds the declarations table.
		pnlLocal.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, RowSpec.decode("90dlu:grow"), FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, }));

		JXLabel lblSelecioneOuDigite = new JXLabel();
		lblSelecioneOuDigite.setText("Selecione o arquivo de cópia de segurança que deseja restaurar");
		AplicarTema.label(lblSelecioneOuDigite);
		lblSelecioneOuDigite.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		pnlLocal.add(lblSelecioneOuDigite, "2, 1");

		JSeparator separator = new JSeparator();
		pnlLocal.add(separator, "2, 3");

		pnlArquivo = new JXPanel();
		pnlLocal.add(pnlArquivo, "2, 4, fill, fill");
		pnlArquivo.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("default:grow"),
				ColumnSpec.decode("2dlu"), FormSpecs.DEFAULT_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:18dlu"), }));

		txtLocal = new JTextField();
		// Relabels the table heading from the path. A path containing DBK in any case, such as
		// C:\bkp\dirf.dbk, gets the singular wording, and any other path gets the plural.
		txtLocal.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if(txtLocal.getText().toUpperCase().contains("DBK")) {
					lblSelecionarDeclaraesPara.setText("Selecionar declaração para restauração da cópia de segurança");
				} else {
					lblSelecionarDeclaraesPara.setText("Selecionar declarações para restauração da cópia de segurança");
				}	
			}
		});
		// The field is read-only, so the path changes only through the default set here or the
		// file chooser.
		txtLocal.setEditable(false);
		txtLocal.setText(UtilsIni.getCaminhoBackupBanco(true));
		pnlArquivo.add(txtLocal, "1, 2, fill, default");
		txtLocal.setColumns(10);
		// Avancar is enabled at start only when the stored default path already has a backup
		// extension.
		habilitarBotaoAvancarAchouArquivo();

		btnProcurar = new JDirfButton(ETipoBotao.BOTAO_PESQUISAR);
		btnProcurar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The chooser opens on the folder that UtilsFile.extractFilePathVerifyFileExist
				// derives from the current path, and shows the BackupFilter.
				JFileChooser fc = new JFileChooser(new File(getLocal()));
				fc.addChoosableFileFilter(new BackupFilter());
				fc.setCurrentDirectory(new File(UtilsFile.extractFilePathVerifyFileExist(getLocal())));
				fc.setDialogTitle("Abrir arquivo para restauração");
				int res = fc.showDialog(Utils.getFrameFileChooser(), "Abrir");
				// The path and heading change only when the user approves a file. Avancar is
				// re-checked either way, so a cancelled dialog keeps the previous state.
				if (res == JFileChooser.APPROVE_OPTION) {
					File file = fc.getSelectedFile();
					txtLocal.setText(file.getAbsolutePath());
					if(txtLocal.getText().toUpperCase().contains("DBK")) {
						lblSelecionarDeclaraesPara.setText("Selecionar declaração para restauração da cópia de segurança");
					} else {
						lblSelecionarDeclaraesPara.setText("Selecionar declarações para restauração da cópia de segurança");
					}	
				}
				habilitarBotaoAvancarAchouArquivo();
			}
		});
		pnlArquivo.add(btnProcurar, "3, 2, fill, fill");
		
		pnlDirfs = new JXPanel();
		// Hidden until adicionar loads the first declaration.
		pnlDirfs.setVisible(false);
		pnlDirfs.setBorder(new EmptyBorder(5, 5, 5, 5));
		pnlLocal.add(pnlDirfs, "1, 5, 3, 1, fill, fill");
		pnlDirfs.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				RowSpec.decode("top:default"),
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		JXPanel panel = new JXPanel();
		pnlDirfs.add(panel, "1, 1, 3, 1, fill, fill");
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("10dlu:grow"),},
				new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				RowSpec.decode("fill:10dlu"),}));
		
		lblSelecionarDeclaraesPara = new JXLabel("Selecionar declarações para gravação da cópia de segurança");
		// Replaces the constructor text straight away, so only the restore wording is ever shown.
		lblSelecionarDeclaraesPara.setText("Selecionar declarações para restauração da cópia de segurança");
		AplicarTema.label(lblSelecionarDeclaraesPara);
		lblSelecionarDeclaraesPara.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		panel.add(lblSelecionarDeclaraesPara, "1, 2");
		
		JSeparator separatorDirfs = new JSeparator();
		panel.add(separatorDirfs, "1, 3");
		
		JXPanel pnlTabelaDirfs = new JXPanel();	
		pnlTabelaDirfs.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormSpecs.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("default:grow"),
					FormSpecs.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
					FormSpecs.RELATED_GAP_ROWSPEC,
					RowSpec.decode("default:grow"),
					FormSpecs.RELATED_GAP_ROWSPEC,}));
		AplicarTema.painel(pnlTabelaDirfs, true);
		scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setCorner("UPPER_RIGHT_CORNER", Utils.getGridCorner());
		pnlTabelaDirfs.add(scrollPane, "2, 2, fill, fill");
		pnlDirfs.add(pnlTabelaDirfs, "1, 3, 3, 1, fill, fill");
		
		tabDirfs = new JXTable();
		tabDirfs.setShowHorizontalLines(false);
		tabDirfs.setShowVerticalLines(false);
		tabDirfs.setCellSelectionEnabled(false);
		declaracaoTableModel = new DeclaracaoTableModel(new ArrayList<DeclaracaoViewModel>());
		tabDirfs.setModel(declaracaoTableModel);
		
		// Columns 0 to 2 have fixed widths of 20, 120 and 430 pixels, while column 3 can range
		// from 125 to 150. Together they come to 695 to 720 pixels, inside the 750-pixel dialog.
		tabDirfs.getColumnModel().getColumn(0).setResizable(false);
		tabDirfs.getColumnModel().getColumn(0).setPreferredWidth(20);
		tabDirfs.getColumnModel().getColumn(0).setMinWidth(20);
		tabDirfs.getColumnModel().getColumn(0).setMaxWidth(20);

		tabDirfs.getColumnModel().getColumn(1).setResizable(false);
		tabDirfs.getColumnModel().getColumn(1).setPreferredWidth(120);
		tabDirfs.getColumnModel().getColumn(1).setMinWidth(120);
		tabDirfs.getColumnModel().getColumn(1).setMaxWidth(120);

		tabDirfs.getColumnModel().getColumn(2).setResizable(false);
		tabDirfs.getColumnModel().getColumn(2).setPreferredWidth(430);
		tabDirfs.getColumnModel().getColumn(2).setMinWidth(430);
		tabDirfs.getColumnModel().getColumn(2).setMaxWidth(430);

		tabDirfs.getColumnModel().getColumn(3).setResizable(true);
		tabDirfs.getColumnModel().getColumn(3).setPreferredWidth(125);
		tabDirfs.getColumnModel().getColumn(3).setMinWidth(125);
		tabDirfs.getColumnModel().getColumn(3).setMaxWidth(150);

		tabDirfs.getTableHeader().setBorder(BorderFactory.createMatteBorder(0, 0, 0, 3, new Color(99, 143, 192)));
		// The header checkbox reports how many rows are ticked. It changes Avancar only while the
		// table is enabled, and the table is disabled on the conclusion step.
		checkBoxHeader = new CheckBoxHeader() {
			@Override
			public void selecionados(int cont) {
				if (tabDirfs.isEnabled()) {
					if (cont > 0) {
						habilitar(EAssistenteBotoes.TBAVANCAR);
					} else {
						desabilitar(EAssistenteBotoes.TBAVANCAR);
					}
				}
			}
		};
		TableColumn tc = tabDirfs.getColumnModel().getColumn(0);
		tc.setHeaderRenderer(checkBoxHeader);
		// With reordering off, view column positions match model columns, which the fixed indexes
		// used in this class rely on.
		tabDirfs.getTableHeader().setReorderingAllowed(false);
		sorter = new TableRowSorter<TableModel>(tabDirfs.getModel());
		tabDirfs.setRowSorter(sorter);
		// Space flips the tick of the selected row. The table's own getValueAt and setValueAt take
		// view indexes, so sorting does not matter here.
		tabDirfs.getInputMap().put(KeyStroke.getKeyStroke("SPACE"), "marcar");
		tabDirfs.getActionMap().put("marcar", new AbstractAction("marcar") {
			public void actionPerformed(ActionEvent evt) {
				tabDirfs.setValueAt(!(Boolean) tabDirfs.getValueAt(tabDirfs.getSelectedRow(), 0),
						tabDirfs.getSelectedRow(), 0);
			}
		});

		// Any change the model reports recomputes Avancar, so it is enabled exactly when at least
		// one row is ticked.
		tabDirfs.getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				if (temDeclaracoesSelecionadas()) {
					habilitar(EAssistenteBotoes.TBAVANCAR);
				} else {
					desabilitar(EAssistenteBotoes.TBAVANCAR);
				}
			}
		});

		// A click anywhere on a row toggles its tick, not only a click in column 0. The view row
		// is converted to a model row first, because selecionaDeclaracaoLinha indexes the model.
		// Afterwards the header checkbox is synced.
		tabDirfs.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int linhaNaVisao = tabDirfs.rowAtPoint(e.getPoint());
				if (linhaNaVisao > -1) {
					int linhaNoModelo = tabDirfs.convertRowIndexToModel(linhaNaVisao);
					selecionaDeclaracaoLinha(linhaNoModelo);
					marcarTodas();
				}
			}
		});
		scrollPane.setColumnHeaderView(tabDirfs);
		scrollPane.setViewportView(tabDirfs);

		// BoxLayout stacks the progress and conclusion panels vertically. moverPara toggles their
		// visibility.
		JXPanel panelResultado = new JXPanel();
		pnlLocal.add(panelResultado, "2, 7, fill, fill");
		panelResultado.setLayout(new BoxLayout(panelResultado, BoxLayout.Y_AXIS));

		pnlProgresso = new JXPanel();
		pnlProgresso.setVisible(false);
		pnlProgresso.setLayout(new FormLayout(
				new ColumnSpec[] { ColumnSpec.decode("default:grow"), },
				new RowSpec[] { FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("20dlu"), }));

		JXLabel lblProgressoDaGravao = new JXLabel();
		lblProgressoDaGravao.setText("Progresso da restauração...");
		AplicarTema.label(lblProgressoDaGravao);
		lblProgressoDaGravao.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		pnlProgresso.add(lblProgressoDaGravao, "1, 1");

		JSeparator separatorProgresso = new JSeparator();
		pnlProgresso.add(separatorProgresso, "1, 3");

		JXPanel pnlPB = new JXPanel();
		AplicarTema.painel(pnlPB, true);
		pnlProgresso.add(pnlPB, "1, 5, fill, fill");
		pnlPB.setLayout(new BorderLayout(0, 0));

		progressBar = new JProgressBar();
		// Fixes the bar's height at 35 pixels and lets it stretch in width.
		progressBar.setMaximumSize(new Dimension(32767, 35));
		progressBar.setMinimumSize(new Dimension(10, 35));
		pnlPB.add(progressBar, BorderLayout.CENTER);

		panelResultado.add(pnlProgresso);

		pnlConclusao = new JXPanel();
		AplicarTema.painel(pnlConclusao, true);
		pnlConclusao.setVisible(false);
		pnlConclusao.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:default"),
						FormSpecs.RELATED_GAP_ROWSPEC, }));

		lblGravaoDeCpia = new JXLabel();
		lblGravaoDeCpia.setText("Restauração de cópia de segurança realizada com sucesso.");
		AplicarTema.label(lblGravaoDeCpia);
		lblGravaoDeCpia.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		pnlConclusao.add(lblGravaoDeCpia, "2, 2");

		panelResultado.add(pnlConclusao);

		// One renderer is shared by every column from 1 onward. Column 0 is left out so it keeps
		// its default renderer.
		DeclaracaoTableCellRenderer cr = new DeclaracaoTableCellRenderer();
		for (int i = 1; i < tabDirfs.getColumnCount(); i++) {
			tabDirfs.getColumn(i).setCellRenderer(cr);
		}
		
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
		
		getBtnVoltar().setEnabled(false);
		
		// The table starts sorted ascending on column 1 with the NI comparator from Utils.
		setComparator(1);
		sortAscending(1);
	}

	/**
	 * Avancar is enabled when the extension contains CMP, cmp or DBK. For example, copia.CMP
	 * enables it, while copia.txt disables it.
	 */
	private void habilitarBotaoAvancarAchouArquivo() {
		String ext = UtilsFile.extractFileExt(txtLocal.getText());
		if(!ext.contains("CMP") && !ext.contains("cmp") && !ext.contains("DBK")) {
			desabilitar(EAssistenteBotoes.TBAVANCAR);
		} else {
			habilitar(EAssistenteBotoes.TBAVANCAR);
		}
	}

	/**
	 * Focus is set before the dialog is shown. The dialog is modal, so setVisible blocks until it
	 * is hidden, and abrir returns only then.
	 */
	public void abrir() {
		setDefaultFoco();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	/**
	 * Removes the dispatcher, because hiding the dialog does not fire windowClosing, and then
	 * hides it. That hiding releases the blocked setVisible call in abrir.
	 */
	public void fechar() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
		setVisible(false);
	}

	public Object getObjeto() {
		return null;
	}

	/**
	 * The controller must be an IRestaurarBackupControlador, otherwise the cast throws
	 * ClassCastException.
	 */
	public void setControlador(IControlador controlador) {
		this.controlador = (IRestaurarBackupControlador) controlador;
	}

	/**
	 * On the file step the path text is selected and focused. On the declarations step the first
	 * row is selected if there is one. Any other step leaves focus unchanged.
	 */
	public void setDefaultFoco() {
		switch (getTelaAtual()) {
		case etgbLocal:
			txtLocal.selectAll();
			txtLocal.requestFocusInWindow();
			break;
		case etgbDirfs:
			if (tabDirfs.getRowCount() > 0) {
				tabDirfs.setRowSelectionInterval(0, 0);
			}
			break;
		}
	}

	/**
	 * Shows the card named by tela.toString() and updates telaAtual before setDefaultFoco, so
	 * focus follows the new step.
	 */
	public void moverPara(ETelasRestaurarBackup tela) {
		((CardLayout) getPages().getLayout()).show(getPages(), tela.toString());
		telaAtual = tela;
		setDefaultFoco();

		switch (tela) {
		case etgbLocal:
			break;
		// Locks the file field and Procurar so the listed declarations stay tied to the chosen
		// file.
		case etgbDirfs:
			if (tabDirfs.getRowCount() > 0) {
				tabDirfs.setRowSelectionInterval(0, 0);
			}
			txtLocal.setEnabled(false);
			btnProcurar.setEnabled(false);
			break;
		case etgbProgresso:
			pnlProgresso.setVisible(true);
			break;
		// Disabling the table here also silences row clicks and the header checkbox callback,
		// since both check isEnabled.
		case etgbConclusao:
			pnlProgresso.setVisible(false);
			pnlConclusao.setVisible(true);

			tabDirfs.setEnabled(false);
			btnProcurar.setEnabled(false);
			break;
		}
	}

	public void carregarDados() {
	}

	/**
	 * Expects a model row index and flips that row's tick, but only while the table is enabled.
	 */
	private void selecionaDeclaracaoLinha(int linha) {
		if (tabDirfs.isEnabled()) {
			if (((Boolean) tabDirfs.getModel().getValueAt(linha, 0))) {
				tabDirfs.getModel().setValueAt(false, linha, 0);
			} else {
				tabDirfs.getModel().setValueAt(true, linha, 0);
			}
		}
	}

	/**
	 * Checks the header box when every row is ticked, which is also the case for an empty table.
	 * The header is repainted so the new state shows.
	 */
	private void marcarTodas() {
		boolean todasSelecionadas = true;

		for (int r = 0; r < tabDirfs.getRowCount(); r++) {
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

		tabDirfs.getTableHeader().repaint();
	}

	/**
	 * Works in two passes over the model rows: the first counts ticked rows to size the array, and
	 * the second fills one 8-field row for each. For example, ticks on rows 0 and 2 of 3 give a 2
	 * by 8 array. Rows come out in model order, not sorted view order.
	 */
	public String[][] getSelecionadas() {
		int r = 0;
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
			if (((Boolean) tabDirfs.getModel().getValueAt(i, 0))) {
				r++;
			}
		}
		String[][] selecionadas = new String[r][8];
		r = 0;

		for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
			if (((Boolean) tabDirfs.getModel().getValueAt(i, 0))) {
				// Rows built by adicionar always carry declaration id 0, so this field is "0" for
				// them.
				selecionadas[r][0] = new Integer(((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i)
						.getDeclaracao().getDirId()).toString();
				// The NI is unmasked here because adicionar stored it formatted. Field 2 takes
				// column 3 and field 3 takes column 2.
				selecionadas[r][1] = UtilitariosString.retiraMascara((String) tabDirfs.getModel().getValueAt(i, 1));
				selecionadas[r][2] = (String) tabDirfs.getModel().getValueAt(i, 3);
				selecionadas[r][3] = (String) tabDirfs.getModel().getValueAt(i, 2);
				selecionadas[r][4] = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i)
						.getDeclaracao().getInPfPj();
				Short inNaturezaDeclarante = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i)
						.getDeclaracao().getInNaturezadeclarante();
				
				// Fields that can be missing are given fallbacks: an empty string for natureza,
				// and N for fundação pública and encerramento.
				selecionadas[r][5] = inNaturezaDeclarante != null ? inNaturezaDeclarante.toString() : "";

				Character inFundacaoPublica = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i)
						.getDeclaracao().getInFundacaoPublica();
				selecionadas[r][6] = inFundacaoPublica != null ? inFundacaoPublica.toString() : "N";

				String inEncerramento = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i)
						.getDeclaracao().getInEncerramento();

				selecionadas[r][7] = inEncerramento != null ? inEncerramento : "N";
				r++;
			}
		}
		return selecionadas;
	}

	public String getLocal() {
		return txtLocal.getText();
	}

	public void cancelarEvento() {
		controlador.cancelarTratador();
	}

	public void concluirEvento() {
		controlador.concluirTratador();
	}

	/**
	 * No min or max is set in this class, so the bar keeps JProgressBar's default range of 0 to
	 * 100.
	 */
	public void setValue(int count) {
		progressBar.setValue(count);
	}

	@Override
	public void exibirErro(RetornoRegraValidacao retornoValidacao) {
		// This method and the message methods after it reset focus to the current step before
		// showing a dialog.
		setDefaultFoco();
		ExibidorErro.exibir(retornoValidacao);
	}

	@Override
	public boolean podeSobrescrever(String tipoNi, String ni, String anoCalendario) {
		setDefaultFoco();
		return Utils.exibirMensagem(Mensagens.EMensagem.MSG031_INT, new String[] { tipoNi, UtilitariosString.formatarNi(ni), anoCalendario });
	}
	
	@Override
	public void jaExisteNiBasico(String cnpj, String anoCalendario) {
		setDefaultFoco();
		ExibidorErro.exibir(new RetornoRegraValidacao(String.format(Mensagens.EMensagem.MSG030_INT.getTexto(), UtilitariosString.formatarCnpjBasico(cnpj), anoCalendario), ENivelSeveridade.ERRO_IMPEDITIVO));
	}

	@Override
	public void naoPodeSobrescrever(String cnpj, String anoCalendario) {
		setDefaultFoco();
		ExibidorErro.exibir(new RetornoRegraValidacao(String.format(Mensagens.EMensagem.MSG912_INT.getTexto(), UtilitariosString.formatarNi(cnpj), anoCalendario), Mensagens.EMensagem.MSG912_INT.getNivelSeveridade()));
	}

	public void erroTratador(String message) {
		controlador.erroTratador(message);
	}

	/**
	 * Each new row starts unticked, with id 0 and a formatted NI. Optional fields are set only
	 * when they are not blank. naturezaDeclarante must parse as a short, or Short.parseShort
	 * throws NumberFormatException. fundacaoPublica keeps only its first character, so SIM is
	 * stored as S. The table panel is revealed on the first row added.
	 */
	public void adicionar(String ni, String nome, String anoCalendario, String tipoNi, String naturezaDeclarante, String fundacaoPublica, String encerramento) {
		DeclaracaoTableModel modelo = (DeclaracaoTableModel) tabDirfs.getModel();
		Integer i = 0;

		DirfsMaster declaracao = new DirfsMaster(i.intValue(), tipoNi, UtilitariosString.formatarNi(ni), anoCalendario);
		declaracao.setNmNmEmpr(nome);
		if (StringUtils.isNotBlank(naturezaDeclarante)) {
			declaracao.setInNaturezadeclarante(Short.parseShort(naturezaDeclarante));
		}
		if (StringUtils.isNotBlank(fundacaoPublica)) {
			declaracao.setInFundacaoPublica(fundacaoPublica.charAt(0));
		}
		if (StringUtils.isNotBlank(encerramento)) {
			declaracao.setInEncerramento(encerramento);
		}

		modelo.adicionarDeclaracaoViewModel(new DeclaracaoViewModel(Boolean.FALSE, declaracao));

		if (!pnlDirfs.isVisible()) {
			pnlDirfs.setVisible(true);
		}
	}

	/**
	 * Removes row 0 repeatedly until the model is empty. pnlDirfs stays visible afterwards.
	 */
	public void limpar() {
		DeclaracaoTableModel modelo = (DeclaracaoTableModel) tabDirfs.getModel();
		while (modelo.getRowCount() > 0) {
			modelo.removerDeclaracao(0);
		}
	}

	/**
	 * Always reports true, whatever file is selected.
	 */
	public boolean isBackupBanco() {
		return true;
	}

	public JXPanel getPanelDirfs() {
		return panelDirfs;
	}

	public JXPanel getPnlDirfs() {
		return pnlDirfs;
	}

	public JXPanel getPnlConclusao() {
		return pnlConclusao;
	}

	public JXPanel getPnlProgresso() {
		return pnlProgresso;
	}

	/**
	 * Hides the progress panel and shows MSG027. The conclusion panel is left as it was.
	 */
	@Override
	public void cancelar() {
		pnlProgresso.setVisible(false);
		ExibidorErro.exibir(Mensagens.EMensagem.MSG027_INT);
	}

	/**
	 * Writes to the conclusion label, replacing its default success text.
	 */
	public void setMensagem(String msg) {
		getLblMensagem().setText(msg);
	}

	public JXLabel getLblMensagem() {
		return lblGravaoDeCpia;
	}

	public JDirfButton getBtnProcurar() {
		return btnProcurar;
	}

	/**
	 * Returns on the first ticked model row. An empty table gives false.
	 */
	public boolean temDeclaracoesSelecionadas() {
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
			if (tabDirfs.getModel().getValueAt(i, 0).equals(Boolean.TRUE)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each check is independent, so only the button matching botao is enabled. The same holds in
	 * desabilitar.
	 */
	@Override
	public void habilitar(EAssistenteBotoes botao) {
		if(botao.equals(EAssistenteBotoes.TBAVANCAR))
			getBtnAvancar().setEnabled(true);
		if(botao.equals(EAssistenteBotoes.TBCANCELAR))
			getBtnCancelar().setEnabled(true);
		if(botao.equals(EAssistenteBotoes.TBCONCLUIR))
			getBtnConcluir().setEnabled(true);
		if(botao.equals(EAssistenteBotoes.TBVOLTAR))
			getBtnVoltar().setEnabled(true);
	}
	
	@Override
	public void desabilitar(EAssistenteBotoes botao) {
		if(botao.equals(EAssistenteBotoes.TBAVANCAR))
			getBtnAvancar().setEnabled(false);
		if(botao.equals(EAssistenteBotoes.TBCANCELAR))
			getBtnCancelar().setEnabled(false);
		if(botao.equals(EAssistenteBotoes.TBCONCLUIR))
			getBtnConcluir().setEnabled(false);
		if(botao.equals(EAssistenteBotoes.TBVOLTAR))
			getBtnVoltar().setEnabled(false);
	}
}
