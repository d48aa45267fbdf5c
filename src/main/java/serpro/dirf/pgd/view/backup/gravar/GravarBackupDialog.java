/*
 * Implements a modal wizard dialog that records a backup copy, either of every stored declaration
 * at once or of the declarations the user marks in a table. Three pages share one CardLayout,
 * keyed by the names of etgbDirfs, etgbLocal and etgbConclusao. The controller set through
 * setControlador drives the dialog: it switches pages with moverPara, reads the mode, rows and
 * target path through isBackupBanco, getSelecionadas and getLocal, and reports a run through
 * showProgresso, setValue and sucesso. The visibility of pnlProgresso acts as the shared "running"
 * flag, and the Cancel button, the Concluir button and the Escape key read it to choose between
 * cancelling and closing. A global key dispatcher is added when the window opens and removed in
 * fechar or on window closing.
 */
package serpro.dirf.pgd.view.backup.gravar;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.CheckBoxHeader;
import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.components.table.DeclaracaoTableModel;
import serpro.dirf.pgd.components.table.DeclaracaoViewModel;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.backup.gravar.IGravarBackupControlador;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.persistence.DirfsMasterDAO;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.AssistenteDialog;
import serpro.dirf.pgd.view.DeclaracaoTableCellRenderer;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.backup.BackupFilter;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;

/**
 * The dialog is its own TableModelListener, so every edit to the declaration model re-evaluates
 * the Avancar button through tableChanged.
 */
public class GravarBackupDialog extends AssistenteDialog implements IVisao, IGravarBackupVisao, TableModelListener, IProgressoBackupVisao {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Assigned only through setControlador. Every button and key handler dereferences it, and only
	 * concluirEvento checks it for null, so it must be set before the dialog is shown.
	 */
	private IGravarBackupControlador controlador;
	/**
	 * Name of the card on display. moverPara updates it together with the card, while setTelaAtual
	 * changes only the field. The key dispatcher and setDefaultFoco read it.
	 */
	private ETelasGravarBackup telaAtual;
	
	private JXTable tabDirfs;
	/**
	 * The view order can differ from the model order, so code that writes marks through the model
	 * must first convert view rows to model rows.
	 */
	private TableRowSorter<TableModel> sorter;		
	
	private JXPanel pLocal;
	private JTextField txtLocal;
	
	private JProgressBar progressBar;
	/**
	 * Created in windowOpened, so it stays null until the window has been opened once.
	 */
	private MyDispatcher myDispatcher;
	private JRadioButton rdbtnBackupBanco;
	private JRadioButton rdbtnBackupDeclaracao;
	
	private JXLabel lblSelecioneOuDigite;
	
	private JPanel pnlSelecaoDirf;
	private JXPanel pnlProgresso;
	private JXPanel pnlMensagem;
	private JXLabel lblMensagem;
	private JDirfButton btnProcurar;
	private JPanel panelEsc;

	
	/**
	 * Header renderer of the mark column. marcarTodas and desmarcarSelecionados keep its checked
	 * state in step with the rows.
	 */
	private CheckBoxHeader checkBoxHeader;
	private DeclaracaoTableModel declaracaoTableModel;
	
	/**
	 * Registered with the application-wide KeyboardFocusManager, so it sees every key event while
	 * registered, not only the events aimed at this dialog.
	 */
	private class MyDispatcher implements KeyEventDispatcher {

		@Override
        public boolean dispatchKeyEvent(KeyEvent e) {
			// Only KEY_PRESSED reaches this branch. The else branch below reacts to the other
			// events whose key code is Enter, which in practice means KEY_RELEASED, because
			// KEY_TYPED events carry VK_UNDEFINED.
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				if (e.getKeyCode() == KeyEvent.VK_TAB && (getFocusOwner() instanceof JXTable)) {
					//TAB na tabela leva o foco para o botao cancelar.
					getBtnCancelar().requestFocusInWindow();
				}
				
				// Escape cancels only a database backup whose progress panel is showing. In every
				// other state the event passes on unchanged.
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE && getTelaAtual() == ETelasGravarBackup.etgbProgresso && rdbtnBackupBanco.isSelected() && pnlProgresso.isVisible()) {
					controlador.cancelarTratador();
				}
				
				// When the run has finished, progress is hidden and the page is still the progress
				// page, so Enter closes the dialog.
				if (e.getKeyCode() == KeyEvent.VK_ENTER && getTelaAtual() == ETelasGravarBackup.etgbProgresso && !pnlProgresso.isVisible()) {
					fechar();
				}
			} else if (e.getKeyCode() == KeyEvent.VK_ENTER && getFocusOwner() != null && !(getFocusOwner() instanceof JButton) && getTelaAtual() != ETelasGravarBackup.etgbProgresso) {
				//ENTER fora da tela de progresso avanca o assistente; um botão com o foco trata o ENTER sozinho.
				controlador.avancarTratador();
			}
			// Returning false lets every event go on to the focused component, so buttons and the
			// table still handle their own keys.
			return false;              
        }
    }
	
	/**
	 * Installs the comparator from Utils for this column, replacing the sorter's default ordering.
	 */
	private void setComparator(final int indiceColuna) {
		sorter.setComparator(indiceColuna, Utils.getComparatorNI());		
	}
	
	/**
	 * On a column that is not yet sorted, toggleSortOrder sets ascending order. A second call
	 * would flip it to descending, so the constructor calls this only once.
	 */
	private void sortAscending(final int indiceColuna){
		if(sorter != null){
			sorter.toggleSortOrder(indiceColuna);
			sorter.sort();
		}
	}

	@Override
	public ETelasGravarBackup getTelaAtual() {
		return telaAtual;
	}
	
	public void setTelaAtual(ETelasGravarBackup telaAtual) {
		this.telaAtual = telaAtual;
	}
	
	/**
	 * Builds all three pages up front. The listeners reach controlador only when they fire, so the
	 * controller can be attached after construction.
	 */
	public GravarBackupDialog() {
		
		getBtnVoltar().setEnabled(false);
		
		//set opcoes default, se nao houver ainda
		UtilsIni.opcoesDefaultPastas();
		
		// Concluir doubles as a cancel button. While pnlProgresso is visible a click cancels the
		// run, and otherwise it closes the dialog.
		getBtnConcluir().addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				if (pnlProgresso.isVisible()) {
	                // O progresso esta visivel, logo esta executando. Chama cancelar tratador
					controlador.cancelarTratador();
	            } else {
	                // O progresso nao esta visivel e foi executado com sucesso. Ao clicar concluir, fechar o dialog
	            	fechar();
	            }
			}
		});
		getBtnConcluir().setEnabled(false);
		
		// windowClosing removes the dispatcher when the user closes the window. fechar removes it
		// as well, because setVisible(false) does not fire windowClosing.
		addWindowListener(new WindowAdapter() {
            
            @Override
            public void windowOpened(final WindowEvent arg0) {
                myDispatcher = new MyDispatcher();
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(myDispatcher);                
            }
            
            @Override
            public void windowClosing(final WindowEvent arg0) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
            }
        });		
		
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		setTitle(Constantes.TITULO_ASSISTENTES);
		setTitulo("Gravação de cópia de segurança");
		
		getBtnAvancar().addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent arg0) {
				controlador.avancarTratador();
			}
		});
		
		getBtnCancelar().addActionListener(new ActionListener() {										
			@Override
            public void actionPerformed(final ActionEvent arg0) {
				if (pnlProgresso.isVisible()) {
	                // O progresso esta visivel, logo esta executando. Chama cancelar tratador
					controlador.cancelarTratador();
	            } else {
	                // O progresso nao esta visivel: fechar o dialog
	            	fechar();
	            }
			}
		});		
		
		getBtnVoltar().addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent arg0) {
				controlador.voltarTratador();
			}
		});
		
		setResizable(false);
		setModal(true);
		setBounds(100, 100, 750, 523);
		
		// The wizard starts on the declaration and mode page, matching the card that getPages()
		// receives first below.
		telaAtual = ETelasGravarBackup.etgbDirfs;
		
		// Voltar is disabled both directly above and through desabilitar, so both paths agree on
		// the state of the first page.
		desabilitar(EAssistenteBotoes.TBCONCLUIR);
		desabilitar(EAssistenteBotoes.TBVOLTAR); //FORCANDO DESABILITAR BOTAO VOLTAR
				
		final JXPanel pnlDirfs = new JXPanel();
		getPages().add(pnlDirfs, ETelasGravarBackup.etgbDirfs.toString());
		pnlDirfs.setBorder(new EmptyBorder(5, 5, 5, 5));
		pnlDirfs.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),}));
		
		// Holds the two mode radio buttons in row 1 of the first page. The small vertical gap
		// keeps them tight.
		panelEsc = new JPanel();
		FlowLayout fl_panelEsc = (FlowLayout) panelEsc.getLayout();
		fl_panelEsc.setVgap(1);
		final ButtonGroup buttonGroup = new ButtonGroup();
		pnlDirfs.add(panelEsc, "2, 1, fill, fill");
		
		
		rdbtnBackupBanco = new JRadioButton("Cópia de segurança dos bancos de dados");
		panelEsc.add(rdbtnBackupBanco);
		// A JRadioButton's ChangeListener also fires on rollover and press, so the body checks
		// isSelected and repeats harmlessly. The null checks matter because setSelected(true)
		// below runs before pnlSelecaoDirf and pnlProgresso exist, so nothing happens during
		// construction, and the starting path is written at the end of the constructor instead.
		rdbtnBackupBanco.addChangeListener(new ChangeListener() {					
			@Override
            public void stateChanged(final ChangeEvent e) {
					// The mode cannot be reset while a run is showing progress. Database mode
					// locks the table, clears the marks and enables Avancar, because it needs no
					// marked rows.
					if (pnlProgresso != null && !pnlProgresso.isVisible() && rdbtnBackupBanco.isSelected() && pnlSelecaoDirf != null) {
						txtLocal.setText(UtilsIni.getCaminhoBackupBanco(false));
						tabDirfs.setEnabled(false);
						//desmarcar declaracoes selecionadas
						desmarcarSelecionados();
						//Habilitar avancar
						habilitar(EAssistenteBotoes.TBAVANCAR);
					}				
			}

		});
		//ignorar ENTER no radio de banco
		rdbtnBackupBanco.addKeyListener(new KeyListener() {
			@Override
            public void keyTyped(final KeyEvent arg0) {
			}
			@Override
            public void keyReleased(final KeyEvent arg0) {
			}
			@Override
            public void keyPressed(final KeyEvent e) {
				
				// Consumes Enter at the radio button. Key dispatchers run before component
				// listeners, so the wizard's dispatcher has already seen the event.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.consume();
				}			
			}
		});
		rdbtnBackupBanco.setFont(Utils.getFonte(Fontes.TITULO_BOLD_PAINEL));
		// Database mode is the default, which is why the table is created disabled and txtLocal
		// later starts with the database path.
		rdbtnBackupBanco.setSelected(true);
		buttonGroup.add(rdbtnBackupBanco);


		rdbtnBackupDeclaracao = new JRadioButton("Cópia de segurança de uma declaração");
		rdbtnBackupDeclaracao.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
			
					// Declaration mode unlocks the table and clears the marks. Avancar stays
					// disabled until at least one row is marked, through tableChanged or the
					// header callback.
					if (pnlProgresso != null && !pnlProgresso.isVisible() && rdbtnBackupDeclaracao.isSelected() && pnlSelecaoDirf != null) {
						txtLocal.setText(UtilsIni.getCaminhoBackupDeclaracao());
						tabDirfs.setEnabled(true);
						//desmarcar declaracoes selecionadas
						desmarcarSelecionados();
						//desabilitar avancar
						desabilitar(EAssistenteBotoes.TBAVANCAR);				
				
				}
			}
		});
		rdbtnBackupDeclaracao.addKeyListener(new KeyListener() {
			@Override
            public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.consume();
				}
			}

			@Override
            public void keyReleased(final KeyEvent e) {
			}

			@Override
            public void keyTyped(final KeyEvent e) {
			}
		});
		panelEsc.add(rdbtnBackupDeclaracao);

		rdbtnBackupDeclaracao.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		buttonGroup.add(rdbtnBackupDeclaracao);

		pnlSelecaoDirf = new JPanel();
		pnlDirfs.add(pnlSelecaoDirf, "2, 3, fill, fill");
		// Only row 2 of this layout is used, and it holds the table panel.
		pnlSelecaoDirf.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("default:grow"),},
				new RowSpec[] {
					FormSpecs.DEFAULT_ROWSPEC,
					FormSpecs.DEFAULT_ROWSPEC,}));
		final JXPanel pnlTabelaDirfs = new JXPanel();
		pnlSelecaoDirf.add(pnlTabelaDirfs, "1, 2, fill, fill");
		pnlTabelaDirfs.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
					FormSpecs.RELATED_GAP_ROWSPEC,
					RowSpec.decode("default:grow"),
					FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		//Aplica a Nova Identidade Visual para os paineis.
		AplicarTema.painel(pnlTabelaDirfs, true);		

		final JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);		
		scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, Utils.getGridCorner());		
		pnlTabelaDirfs.add(scrollPane, "2, 2, fill, fill");
		tabDirfs = new JXTable();		

		// Starts disabled to match the default database mode. The declaration radio button enables
		// it.
		tabDirfs.setEnabled(false);
		tabDirfs.setCellSelectionEnabled(false);
		
		tabDirfs.setShowVerticalLines(false);
		tabDirfs.setShowHorizontalLines(false);
		
		//set model
		declaracaoTableModel = new DeclaracaoTableModel(new ArrayList<DeclaracaoViewModel>());
		tabDirfs.setModel(declaracaoTableModel);		
		
		// Columns 0 to 2 (mark, CPF, description) have fixed widths. Column 3, which
		// getSelecionadas reads as the year, can resize between 125 and 150 pixels.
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
						
		//definir borda para o cabecalho do grid		
		tabDirfs.getTableHeader().setBorder(BorderFactory.createMatteBorder(0, 0, 0, 3, new Color(99, 143, 192)));		
		// Only declaration mode reacts to the header's count: Avancar is enabled when cont is
		// above zero and the table is enabled, and disabled otherwise. In database mode Avancar is
		// left as the radio listener set it.
		checkBoxHeader = new CheckBoxHeader() {
			
			@Override
            public void selecionados(final int cont) {
				if (!rdbtnBackupBanco.isSelected()) {
					if (cont > 0 && tabDirfs.isEnabled()) {
						habilitar(EAssistenteBotoes.TBAVANCAR);
					} else {
						desabilitar(EAssistenteBotoes.TBAVANCAR);
					}
				}
			}
		};		
		final TableColumn tc = tabDirfs.getColumnModel().getColumn(0);		
		tc.setHeaderRenderer(checkBoxHeader);
		
		// Blocking reordering keeps view column 0 as the mark column. The header renderer, the
		// Space action and the mouse handler all depend on that.
		tabDirfs.getTableHeader().setReorderingAllowed(false);		
				
		// Sorts over the same model instance that the dialog writes marks into, so marks follow
		// their rows after sorting.
		sorter = new TableRowSorter<TableModel>(tabDirfs.getModel());
		tabDirfs.setRowSorter(sorter);
		
		// Space flips the mark of the selected row. JTable's getValueAt and setValueAt take view
		// coordinates and map them through the sorter themselves.
		tabDirfs.getInputMap().put(KeyStroke.getKeyStroke("SPACE"), "marcar");
		tabDirfs.getActionMap().put("marcar", new AbstractAction("marcar") {
			@Override
			public void actionPerformed(final ActionEvent evt) {
				// Marcar/Desmarcar direto o objeto selecionado
				tabDirfs.setValueAt(!((Boolean) tabDirfs.getValueAt(tabDirfs.getSelectedRow(), 0)), tabDirfs.getSelectedRow(), 0);
			}
		});
		
		//habilita ou desabilita avancar conforme a marcacao das declaracoes.
		tabDirfs.getModel().addTableModelListener(this);
		
		//alternar a marcacao de uma declaracao no grid, via click.
		tabDirfs.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				final int linhaNaVisao = tabDirfs.rowAtPoint(e.getPoint());
				if (linhaNaVisao > -1) {
					final int linhaNoModelo = tabDirfs.getRowSorter().convertRowIndexToModel(linhaNaVisao);
					//alterna a marcacao da linha
					selecionaDeclaracaoLinha(linhaNoModelo);
					marcarTodas();
				} 
			}
		});
		
		scrollPane.setColumnHeaderView(tabDirfs);
		scrollPane.setViewportView(tabDirfs);
		
		// Ordenar a tabela pela coluna 1
		setComparator(1);
		sortAscending(1);
		
		
		DeclaracaoTableCellRenderer cr = new DeclaracaoTableCellRenderer();
		// Column 0 is skipped, so it keeps the table's default Boolean renderer and still shows as
		// a check box.
		for (int i = 1; i < tabDirfs.getColumnCount(); i++) {
			tabDirfs.getColumn(i).setCellRenderer(cr);
		}

		

		final JXLabel lblSelecioneAPasta = new JXLabel(
				"Selecione a pasta onde será gravada a cópia de segurança");
		AplicarTema.label(lblSelecioneAPasta);
		lblSelecioneAPasta.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		pnlDirfs.add(lblSelecioneAPasta, "2, 5");

		final JSeparator separator = new JSeparator();
		pnlDirfs.add(separator, "2, 7");

		final JPanel pL = new JPanel();
		// pL stacks the path field and search button in row 1, the progress panel in row 3 and the
		// message panel in row 5.
		pnlDirfs.add(pL, "2, 9, fill, fill");
		final FormLayout formLayoutLocal = new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("default:grow"), ColumnSpec.decode("2dlu"),
				FormSpecs.DEFAULT_COLSPEC, }, new RowSpec[] {
				RowSpec.decode("fill:18dlu"), FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, });
		pL.setLayout(formLayoutLocal);

		txtLocal = new JTextField();
		// Read-only, so the path changes only through the search button, a mode switch or
		// atualizaCamposGravacao.
		txtLocal.setEditable(false);
		pL.add(txtLocal, "1, 1, fill, default");
		txtLocal.setColumns(10);

		btnProcurar = new JDirfButton(ETipoBotao.BOTAO_PESQUISAR);
		btnProcurar.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent arg0) {
				// Opens at the current path. Database mode picks a single file limited to
				// BackupFilter and preselects the current name, while declaration mode picks only
				// a folder.
				final JFileChooser fc = new JFileChooser(new File(getLocal()));								
				if (rdbtnBackupBanco.isSelected()) {
					fc.setAcceptAllFileFilterUsed(false);
					fc.addChoosableFileFilter(new BackupFilter());					
					fc.setSelectedFile(new File(UtilsFile.extractFileName(getLocal())));
					fc.setCurrentDirectory(new File(UtilsFile.extractFilePath(getLocal())));
				} else {
					//selecionar apenas pastas
					fc.setLocale(null);
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					fc.setCurrentDirectory(new File(getLocal()));
				}
								
				final int res = fc.showDialog(Utils.getFrameFileChooser(), "Salvar como");				
				if (res == JFileChooser.APPROVE_OPTION) {
					//Configurar o nome do local ao selecionar na pesquisa.
					if (rdbtnBackupBanco.isSelected()) {
						// Rebuilds the path from the chooser's directory and the typed name,
						// adding the controller's extension only when it is missing. For example,
						// directory C:\bak with name copia and extension ext gives "\copia", so
						// the result is C:\bak\copia.ext. An extension ending in "/" is replaced
						// by File("/").toString().
						String path =  fc.getCurrentDirectory().getPath();
						String fname = fc.getSelectedFile().getAbsolutePath().replace(path, "");
						String ext = controlador.getTipoArquivo().getExtensao();    					
    					if (!fname.toUpperCase().endsWith("." + ext.toUpperCase())) {
    						if (!ext.endsWith("/")) {
    							ext = "." + ext;
    						} else {
    							ext = new File("/").toString();
    						}
    					} else {
    						ext = "";
    					}

    					// When the selection is a root such as "/" or a drive like "C:\", the
    					// directory and extension are dropped and the field gets the root alone.
    					if (fname.equals("/") || fname.endsWith(":\\")) {
    						path = "";
    						ext = "";
    					}
    					txtLocal.setText(path + fname + ext);
					} else {										
						// In declaration mode the field holds a folder, with "/" appended.
						txtLocal.setText(fc.getSelectedFile() + "/");
					}
				}				
			}

		});
		
		pL.add(btnProcurar, "3, 1");

		
		
		//PANEL PROGRESSO DA GRAVACAO
		pnlProgresso = new JXPanel();
		// Hidden at rest. Its visibility is what the Cancel button, the Concluir button,
		// cancelarEvento and the dispatcher test to tell a running backup from an idle one.
		pnlProgresso.setVisible(false);
		pnlProgresso.setLayout(new FormLayout(new ColumnSpec[] {ColumnSpec.decode("300dlu:grow")},
				new RowSpec[] {RowSpec.decode("max(14dlu;default)"),RowSpec.decode("max(20dlu;pref)"),FormSpecs.RELATED_GAP_ROWSPEC}));	
		
		final JXLabel lblProgressoDaGravao = new JXLabel();
		lblProgressoDaGravao.setText("Progresso da gravação...");
		AplicarTema.label(lblProgressoDaGravao);
		lblProgressoDaGravao.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		
		
		pnlProgresso.add(lblProgressoDaGravao, "1, 1");	
		
		final JXPanel pnlPB = new JXPanel();		
		AplicarTema.painel(pnlPB, true);		
		pnlProgresso.add(pnlPB, "1, 2, fill, fill");
		pnlPB.setLayout(new BorderLayout(0, 0));	
	
		// The range is left at JProgressBar's default of 0 to 100 here, and setValue writes into
		// it.
		progressBar = new JProgressBar();
		progressBar.setPreferredSize(new Dimension(146, 20));
				
		pnlPB.add(progressBar, BorderLayout.CENTER);
		
		pL.add(pnlProgresso, "1, 3, 3, 1, fill, fill");
	
		pnlMensagem = new JXPanel();
		// Stays hidden until showMsg reports the result of a run.
		pnlMensagem.setVisible(false);		
		AplicarTema.painel(pnlMensagem, true);		
		
		pL.add(pnlMensagem, "1, 5, 3, 1, fill, fill");
		
		lblMensagem = new JXLabel();
		lblMensagem.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		lblMensagem.setText("mensagem");
		AplicarTema.label(lblMensagem);
		pnlMensagem.add(lblMensagem);
		
		final JXPanel pnlLocal = new JXPanel();		
		// Second wizard page. Its label text is swapped by atualizaCamposGravacao to ask for
		// either a file or a folder.
		getPages().add(pnlLocal, ETelasGravarBackup.etgbLocal.toString());
		pnlLocal.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				RowSpec.decode("70dlu"),
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
			    RowSpec.decode("default:grow"),
				RowSpec.decode("90dlu"),}));

		lblSelecioneOuDigite = new JXLabel();		
		lblSelecioneOuDigite.setText("Selecione ou digite o nome completo do arquivo de cópia de segurança");
		AplicarTema.label(lblSelecioneOuDigite);
		lblSelecioneOuDigite.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		pnlLocal.add(lblSelecioneOuDigite, "2, 2");

		JSeparator separatorLocal = new JSeparator();
		pnlLocal.add(separatorLocal, "2, 4");

		pLocal = new JXPanel();
		AplicarTema.painel(pLocal, true);		
		pnlLocal.add(pLocal, "2, 6, fill, fill");		
		
		final JXPanel pnlConclusao = new JXPanel();		
		// Final page, which shows the same completion message that showMsg uses on success.
		getPages().add(pnlConclusao, ETelasGravarBackup.etgbConclusao.toString());
		pnlConclusao.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
			    RowSpec.decode("default:grow"),
				}));
	
		final JXLabel lblGravaoDeCpia = new JXLabel();
		lblGravaoDeCpia.setHorizontalAlignment(SwingConstants.CENTER);
		//mensagem de conclusao.
		lblGravaoDeCpia.setText(EMensagem.MSG034_INT.getTexto());
			
		AplicarTema.label(lblGravaoDeCpia);
		lblGravaoDeCpia.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		pnlConclusao.add(lblGravaoDeCpia, "2, 2");
		
		//diretorio e arquivo inicial default.
		txtLocal.setText(UtilsIni.getCaminhoBackupBanco(false));
		
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	/**
	 * Desmarca todas as declaracoes e esconde os paineis de mensagem e progresso.
	 */
	protected void desmarcarSelecionados() {				
		// Each setValueAt fires a model event, so tableChanged runs once per row and leaves
		// Avancar disabled in declaration mode once every row is clear.
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++)
			tabDirfs.getModel().setValueAt(false, i, 0);
		checkBoxHeader.setSelected(false);			
		
		//esconder mensagens
		getPnlMensagem().setVisible(false);
		getPnlProgresso().setVisible(false);
			
	}

	/**
	 * Has no effect while the table is disabled, which keeps database mode from changing marks on
	 * click.
	 */
	private void selecionaDeclaracaoLinha(final int linha) {
		if (tabDirfs.isEnabled()) {
			if ((Boolean) tabDirfs.getModel().getValueAt(linha, 0)) {
				tabDirfs.getModel().setValueAt(false, linha, 0);
			} else {
				tabDirfs.getModel().setValueAt(true, linha, 0);
			}
		}
	}	
	
	/**
	 * With zero rows the loop never runs and todasSelecionadas stays true, so an empty table shows
	 * a checked header. The header is repainted because a renderer change alone does not redraw
	 * it.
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

	@Override
	public void abrir() {
		try {
			// Selecting row 0 gives keyboard users a row for Space to act on. The dialog is modal,
			// so setVisible(true) blocks until it is hidden.
			carregarDados();
			if (tabDirfs.getRowCount() > 0)
				tabDirfs.setRowSelectionInterval(0, 0);
			super.repaint();
			setVisible(true);
		} catch (final Exception e) {
			
		}
	}

	@Override
	public void fechar() {
		// Removing the dispatcher here matters because hiding the dialog does not fire
		// windowClosing, and otherwise the global dispatcher would keep intercepting keys.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return null;
	}

	@Override
	public void setControlador(final IControlador controlador) {
		// The cast means a controller that does not implement IGravarBackupControlador fails here
		// with a ClassCastException.
		this.controlador = (IGravarBackupControlador) controlador;
	}

	@Override
	public void setDefaultFoco() {
		// Only the path page moves the focus. It selects the whole path so that typing replaces
		// it.
		switch (getTelaAtual()) {
		case etgbLocal:
			txtLocal.selectAll();
			txtLocal.requestFocusInWindow();
			break;
		default:
			break;
		}
	}

	@Override
	public void moverPara(final ETelasGravarBackup tela) {
		((CardLayout) getPages().getLayout()).show(getPages(), tela.toString());
		telaAtual = tela;

		//ACERTAR foco, conforme mudanca de tela.
		setDefaultFoco();
	}

	public void carregarDados() {			
				
		try {
			// Each record goes through HibernateUtil.detachMaster before it is wrapped as an
			// unmarked row. On any failure the trace is printed and the message goes to the
			// controller through erroTratador.
			final List<DirfsMaster> dirfs = new DirfsMasterDAO().findAll();			
			final Iterator<DirfsMaster> iterator = dirfs.iterator();
			 
			while(iterator.hasNext()){
				DirfsMaster dirf = iterator.next();
				
				HibernateUtil.detachMaster(dirf);
				
				DeclaracaoViewModel dec = new DeclaracaoViewModel(false, dirf);
				declaracaoTableModel.adicionarDeclaracaoViewModel(dec);				
			}			
		} catch (final Exception e) {
			e.printStackTrace();
			erroTratador(e.getMessage());
		}		
	}
	
	/**
	 * Builds one row of 8 strings per declaration, in model order rather than sorted order: id,
	 * CPF without mask, year, description, inPfPj, nature or "", fundação flag or "N", and closing
	 * flag or "N". Note that the year is index 2 but table column 3.
	 */
	@Override
	public String[][] getSelecionadas() {
		//obter info do modelo de dados, nunca tablecell.		
		
		if(isBackupBanco())
		{
			//todas as declaracoes			
			int r = 0;
			// This loop only counts, so r ends equal to the model's row count. Database mode
			// exports every row whatever its mark.
			for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
					r++;
			}
			final String[][] selecionadas = new String[r][8];
			//preenchendo conteudo para backup banco
			r = 0;
			for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
					//declaracao                                                                                                            
					selecionadas[r][0] = ((Integer) (((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getDirId())).toString();						
					//cpf limpo				
					selecionadas[r][1] = UtilitariosString.retiraMascara((String) tabDirfs.getModel().getValueAt(i, 1)); // cpf
					//ano	
					selecionadas[r][2] = (String) tabDirfs.getModel().getValueAt(i, 3); // ano
					//descricao	
					selecionadas[r][3] = (String) tabDirfs.getModel().getValueAt(i, 2); // descricao
					//inPfPj
					selecionadas[r][4] = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInPfPj();
					//NatJur
					//PARAMETRO NATUREZA DECLARANTE
					final Short inNaturezaDeclarante = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInNaturezadeclarante();
					selecionadas[r][5] = inNaturezaDeclarante != null ? inNaturezaDeclarante.toString() : ""; 
					//FundacaoPublica
					final Character inFundacaoPublica = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInFundacaoPublica();
					selecionadas[r][6] = inFundacaoPublica != null ? inFundacaoPublica.toString() : "N"; 					
					//Encerramento
					final String inEncerramento = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInEncerramento();
					selecionadas[r][7] = inEncerramento != null ? inEncerramento : "N";					
					r++;
			}
			return selecionadas;			
		}
		
		// Declaration branch: one pass counts the marked rows and a second pass fills them. With
		// rows 0 and 2 of three marked, the result is a 2 by 8 array built from model rows 0 and
		// 2.
		int r = 0;
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
			if ((Boolean) tabDirfs.getModel().getValueAt(i, 0)) {
				r++;
			}
		}
		final String[][] selecionadas = new String[r][8];		
		r = 0;
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
			if ((Boolean) tabDirfs.getModel().getValueAt(i, 0)) {
				//declaracao				
				selecionadas[r][0] = ((Integer) (((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getDirId())).toString();						
				//cpf limpo
				selecionadas[r][1] = UtilitariosString.retiraMascara((String) tabDirfs.getModel().getValueAt(i, 1)); // cpf
				//ano
				selecionadas[r][2] = (String) tabDirfs.getModel().getValueAt(i, 3); // ano
				//descricao
				selecionadas[r][3] = (String) tabDirfs.getModel().getValueAt(i, 2); // descricao
				//inPfPj
				selecionadas[r][4] = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInPfPj();
				//NatJur
				//PARAMETRO NATUREZA DECLARANTE
				final Short inNaturezaDeclarante = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInNaturezadeclarante();
				selecionadas[r][5] = inNaturezaDeclarante != null ? inNaturezaDeclarante.toString() : ""; 
				//FundacaoPublica
				final Character inFundacaoPublica = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInFundacaoPublica();
				selecionadas[r][6] = inFundacaoPublica != null ? inFundacaoPublica.toString() : "N"; 
				//Encerramento
				final String inEncerramento = ((DeclaracaoTableModel) tabDirfs.getModel()).getDeclaracaoViewModel(i).getDeclaracao().getInEncerramento();
				selecionadas[r][7] = inEncerramento != null ? inEncerramento : "N";				
				r++;
			}
		}		
		return selecionadas;
	}

	
	//atualizar botao avancar, quando mudar algum item da lista.
	@Override
	public void tableChanged(final TableModelEvent arg0) {
		//tratar oque fazer quando haver mudanca no modelo.
			if(!rdbtnBackupBanco.isSelected()){
				// Rescans the whole model on every event. In database mode the method does
				// nothing, so Avancar keeps the state the radio button set.
				if (temDeclaracoesSelecionadas()) {
					habilitar(EAssistenteBotoes.TBAVANCAR);
				} else {
					desabilitar(EAssistenteBotoes.TBAVANCAR);
				}
			}
	}
	
	@Override
	public String getLocal() {
		// Returns the path field's text as it stands, whether it names a file or a folder.
		return txtLocal.getText();
	}
	
	@Override
	public void cancelarEvento() {
		// Follows the same rule as the Cancel button: cancel the run while progress shows,
		// otherwise close.
		if (pnlProgresso.isVisible()) {
            // O progresso esta visivel, logo esta executando. Chama cancelar tratador
			controlador.cancelarTratador();
        } else {
            // O progresso nao esta visivel: fechar o dialog
        	fechar();
        }
	}
	
	@Override
	public void concluirEvento() {
		if(controlador != null)
		{
			controlador.concluirTratador();
		}
	}

	@Override
	public void setValue(final int count) {
		// Called by the controller during a run to advance the bar.
		progressBar.setValue(count);
	}

	@Override
	public void exibirErro(final RetornoRegraValidacao retornoValidacao) {		
		// Focus is set first, so after the error box closes the path field is focused and selected
		// if the path page is showing.
		setDefaultFoco();
		ExibidorErro.exibir(retornoValidacao);
	}
	
	@Override
	public boolean  podeSobrepor(String bakFile){
		// Builds the question from MSG019 with the file name and returns true only when
		// ExibidorPergunta answers with code 0.
		int res = 0;
		setDefaultFoco();
		String msg = EMensagem.MSG019_INT.getTexto();
		msg = String.format(msg, bakFile);
		//quer sobrepor?
        res = ExibidorPergunta.exibir(msg);
        return res == 0;
	}
	
	@Override
	public void erroTratador(final String message) {
		// Passes the message to the controller, which handles the error.
		controlador.erroTratador(message);
	}
	
	@Override
	public void atualizaCamposGravacao() {
		// Database mode picks the path from the controller's file type and leaves it unchanged if
		// the type is neither a declaration nor a bank. Declaration mode asks for a folder only
		// when more than one row is marked, and builds the full array from getSelecionadas just to
		// count it.
		if (rdbtnBackupBanco.isSelected()) {
			lblSelecioneOuDigite.setText("Selecione ou digite o nome completo do arquivo de cópia de segurança");
			if(controlador.getTipoArquivo().isDeclaracao()){
				txtLocal.setText(UtilsIni.getCaminhoBackupDeclaracao());
			}else if(controlador.getTipoArquivo().isBanco()){
					txtLocal.setText(UtilsIni.getCaminhoBackupBanco(false));
			}
		} else {
			if (getSelecionadas().length > 1)
				lblSelecioneOuDigite.setText("Selecione ou digite a pasta para gravação dos arquivos de cópia de segurança");
			else
				lblSelecioneOuDigite.setText("Selecione ou digite o nome completo do arquivo de cópia de segurança");
		}
	}
	
	@Override
	public boolean isBackupBanco() {
		return rdbtnBackupBanco.isSelected();
	}

	public JPanel getPnlSelecaoDirf() {
		return pnlSelecaoDirf;
	}
	
	@Override
	public void sucesso(final boolean fechar) {
		// Runs through invokeLater so that a caller on a worker thread still updates Swing
		// components on the event thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {					
					showMsg(fechar);					
				} catch (final Exception e) {
					e.printStackTrace();
				}				
			}
		});
	}

	/**
	 * A false flag means records were written: it shows the success text and locks the mode and
	 * the table so nothing more can be selected. A true flag shows MSG021 and leaves them enabled.
	 * Either way, hiding progress makes Cancel and Concluir close the dialog.
	 */
	private void showMsg(final boolean nenhumaGravada) {
		if(!nenhumaGravada){
			getLblMensagem().setText(EMensagem.MSG034_INT.getTexto());
			rdbtnBackupBanco.setEnabled(false);
			rdbtnBackupDeclaracao.setEnabled(false);
			tabDirfs.setEnabled(false);
		}else{
			getLblMensagem().setText(EMensagem.MSG021_INT.getTexto());
		}
		
		getProgressBar().setValue(0);
		getPnlMensagem().setVisible(true);
		getPnlProgresso().setVisible(false);
	}
	
	public JXPanel getPnlProgresso() {
		return pnlProgresso;
	}

	public JXPanel getPnlMensagem() {
		return pnlMensagem;
	}

	public JXLabel getLblMensagem() {
		return lblMensagem;
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}

	@Override
	public void showProgresso(boolean show) {
		
		// During a run, Procurar and Concluir are disabled, but Cancel, and Escape in database
		// mode, can still stop it. Hiding progress re-enables both, and the message panel is
		// hidden in both cases.
		if(show){
			getBtnProcurar().setEnabled(false);
			getBtnConcluir().setEnabled(false);
			getPnlProgresso().setVisible(true);
			getPnlMensagem().setVisible(false);
		}else{
			getBtnProcurar().setEnabled(true);
			getBtnConcluir().setEnabled(true);
			getPnlProgresso().setVisible(false);
			getPnlMensagem().setVisible(false);
		}
	}

	public JDirfButton getBtnProcurar() {
		return btnProcurar;
	}
	
	public JPanel getPanelEsc() {
		return panelEsc;
	}
	
	public boolean temDeclaracoesSelecionadas() {
		for (int i = 0; i < tabDirfs.getModel().getRowCount(); i++) {
			// Stops at the first marked row. equals(true) autoboxes to Boolean.TRUE for the
			// comparison.
			if (tabDirfs.getModel().getValueAt(i, 0).equals(true)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void habilitar(EAssistenteBotoes botao) {
		
		// Each enum value maps to one button through separate checks, so a value with no match
		// changes nothing.
		if(botao.equals(EAssistenteBotoes.TBAVANCAR)){
			getBtnAvancar().setEnabled(true);
		}
		
		if(botao.equals(EAssistenteBotoes.TBCANCELAR)){
			getBtnCancelar().setEnabled(true);
		}
		
		if(botao.equals(EAssistenteBotoes.TBCONCLUIR)){
			getBtnConcluir().setEnabled(true);
		}
		
		if(botao.equals(EAssistenteBotoes.TBVOLTAR)){
			getBtnVoltar().setEnabled(true);
		}		
	}

	@Override
	public void desabilitar(EAssistenteBotoes botao) {
		// Mirrors habilitar, turning off only the button that matches the given value.
		if(botao.equals(EAssistenteBotoes.TBAVANCAR)){
			getBtnAvancar().setEnabled(false);
		}

		if(botao.equals(EAssistenteBotoes.TBCANCELAR)){
			getBtnCancelar().setEnabled(false);
		}
		
		if(botao.equals(EAssistenteBotoes.TBCONCLUIR)){
			getBtnConcluir().setEnabled(false);
		}
		
		if(botao.equals(EAssistenteBotoes.TBVOLTAR)){
			getBtnVoltar().setEnabled(false);
		}		
	}
}
