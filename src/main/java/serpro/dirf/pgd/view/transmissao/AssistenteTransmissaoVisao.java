/*
 * Builds a modal three-page wizard dialog for transmitting declarations. The pages run in this
 * order: an intro page with guidance text and a link, a selection page where the user picks a
 * folder and checks declaration rows, and a results page with a status grid and a return-message
 * area. A caller fills the selection table through adicionarDeclaracao and reads the checked rows
 * through getDeclaracoesSelecionadas. It then reports each declaration by adding a pending row and
 * later updating that row's status and return message. Mouse, header and model listeners on the
 * selection table recompute whether the Avançar button is enabled whenever the checkboxes change.
 */
package serpro.dirf.pgd.view.transmissao;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.Beans;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.components.CheckBoxHeader;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.transmitir.TransmitirDeclaracaoControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.AssistenteDialog;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.recibo.GridResultadoImpressaoReciboRenderer;
import serpro.dirf.pgd.view.recibo.SelecionarReciboPanel;

public class AssistenteTransmissaoVisao extends AssistenteDialog implements IVisao, IAssistenteTransmissaoVisao {

	private static final long serialVersionUID = 2257318875702066866L;

	/**
	 * Width in pixels of the blank column 0 of the results grid, which acts as a fixed left margin
	 * before the message text.
	 */
	private final int OFFSET_TEXTO_INICIAL_GRID = 5;
	private final int ALTURA_COLUNA = 20;

	private final String TITULO = "Transmissão da declaração ";


	/**
	 * Indexes into the selection table's rows as laid out by adicionarDeclaracao: 0 is the
	 * checkbox Boolean, 1 the NI and 4 the receipt number.
	 */
	public final int COLUNA_CHECKBOX = 0;
	public final int COLUNA_CPF_CNPJ = 1;
	public final int COLUNA_NUMERO_RECIBO = 4;

	/**
	 * Set only through setControlador, which casts, so passing any other IControlador
	 * implementation throws ClassCastException there.
	 */
	private TransmitirDeclaracaoControlador controlador;

	private JScrollPane scrollPane;
	private JTable table;

	/**
	 * Shows the return message of one results row, written by adicionarMensagemRetorno and by the
	 * two setMensagemRetornoSelecionada methods.
	 */
	private JTextArea meMensagemRetorno;

	/**
	 * Results grid model with four columns: a blank spacer, the visible message, a status word
	 * (Pendente, Ok, Aviso or Erro) and the hidden full return message.
	 */
	private DefaultTableModel model;
	private SelecionarReciboPanel panelSelecionarDeclaracao;

	/**
	 * Optional callback run after the user approves a folder in the Procurar chooser; it is called
	 * with a null event.
	 */
	private ActionListener afterEscolherArquivo;

	/**
	 * A single map that getDeclaracoesSelecionadas clears and refills on each call, so a map
	 * returned earlier changes when the method is called again.
	 */
	private Map<Integer, String> declaracoesSelecionadas = new HashMap<Integer,String>();


	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Standalone launch that builds and shows the dialog on the Swing event thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					AssistenteTransmissaoVisao dialog = new AssistenteTransmissaoVisao();
					dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					dialog.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the dialog.
	 */
	public AssistenteTransmissaoVisao() {

		// Cancel only hides the dialog through fechar; it does not dispose it.
		getBtnCancelar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fechar();
			}
		});

        // All three pages use null layouts, so each child below is placed by explicit pixel bounds
        // inside this 956x520 window.
        setBounds(100, 100, 956, 520);

        JPanel panelInicio = new JPanel();

        JPanel panelSelecao 		= new JPanel();
		JPanel panelResultado 	= new JPanel();

		panelInicio.setLayout(null);

		panelSelecao.setLayout(null);

		panelResultado.setLayout(null);

		// Column order here fixes the indexes 1, 2 and 3 used by every setValueAt and getValueAt
		// call on the results model.
		String[] columnNames = {"EmBranco",	"Mensagem",	"TipoMensagem", "MensagemRetorno"};
		Object[][] data = {};
		model = new DefaultTableModel(data, columnNames);


		// Every column reports JLabel as its class, so the one renderer registered for
		// JLabel.class renders all cells of the grid.
		table = new JTable(model) {
            public Class<JLabel> getColumnClass(int column) {
                return JLabel.class;
            }

            @Override
            public boolean isCellEditable( int rowIndex, int colIndex ) {return false;}

            // Gives a tooltip with the full message only for long rows: trimmed text under 150
            // characters yields null, meaning no tooltip. For example, an 80-character message
            // shows none. A point below the last row makes rowAtPoint return -1, the lookup
            // throws, and the catch turns that into no tooltip.
            @Override
            public String getToolTipText(MouseEvent event) {
                String tip = null;
                Point p = event.getPoint();
                int rowIndex = rowAtPoint(p);
                try {
                    tip = getValueAt(rowIndex, 1).toString();
                }catch (ArrayIndexOutOfBoundsException e) {
                	tip = "";
                }catch (RuntimeException e) {
                	tip = "";
                }
                if (tip == null || tip.trim().isEmpty() || tip.trim().length() < 150) {
                	tip = null;
                }
                return tip;
            }

        };

        // With auto-resize off, the fixed column widths set below hold and the horizontal scroll
        // bar appears when the message column is wider than the view.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				setMensagemRetornoSelecionada();
			}
		});
		// Works on key release, after the table's own key handling has moved the selection, so the
		// text area shows the newly selected row for Enter, arrows, Tab and page keys.
		table.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.setKeyCode(KeyEvent.VK_UNDEFINED);
					setMensagemRetornoSelecionada();
				} else if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_TAB ||
						e.getKeyCode() == KeyEvent.VK_PAGE_UP || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
					setMensagemRetornoSelecionada();
				}
			}

			public void keyPressed(KeyEvent e) {
			}
		});
		table.setFillsViewportHeight(true);
		table.setTableHeader(null); //remove Header
		table.setBorder(new LineBorder(new Color(0, 0, 0)));
		table.setShowGrid(false);
		table.setDefaultRenderer(JLabel.class, new GridResultadoImpressaoReciboRenderer());
		table.setRowSelectionAllowed(true);

		table.setRowHeight(ALTURA_COLUNA);

		// Pins column 0 at exactly the offset width so the user cannot resize the margin away.
		table.getColumnModel().getColumn(0).setMaxWidth(OFFSET_TEXTO_INICIAL_GRID);
		table.getColumnModel().getColumn(0).setMinWidth(OFFSET_TEXTO_INICIAL_GRID);
		table.getColumnModel().getColumn(0).setPreferredWidth(OFFSET_TEXTO_INICIAL_GRID);

		// Esconder colunas:
		for (int i = 2; i < table.getColumnModel().getColumnCount(); i++) {
			// Columns 2 and 3 get zero width, which hides the status and return message from view
			// while they stay in the model for the renderer and the text area.
			table.getColumnModel().getColumn(i).setMaxWidth(0);
			table.getColumnModel().getColumn(i).setMinWidth(0);
			table.getColumnModel().getColumn(i).setPreferredWidth(0);
		}

		// The message column starts at 927 pixels, nearly the full grid width, and can shrink only
		// to 35.
		table.getColumnModel().getColumn(1).setMaxWidth(927);
		table.getColumnModel().getColumn(1).setMinWidth(35);
		table.getColumnModel().getColumn(1).setPreferredWidth(927);

		scrollPane = new JScrollPane();
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, Utils.getGridCorner());

		scrollPane.setViewportView(table);

		// The grid takes the top 88 pixels of the results page; the return-message area sits below
		// it from y=101.
		scrollPane.setBounds(4, 5, 937, 88);
		panelResultado.add(scrollPane);

		//FIM PAINEL _RESULTADOS

		//INICIO PANEL _SELECAO

		panelSelecionarDeclaracao = new SelecionarReciboPanel(true){
			// Called with a count of selected receipts. A positive count enables Avançar only if
			// some row is actually checked. A zero count always disables it. A positive count with
			// nothing checked leaves the button as it was.
			protected void recibosSelecionados(int cont){
				 if (cont > 0){
					 if (temDeclaracoesSelecionadas()) {
		            	  habilitar(EAssistenteBotoes.TBAVANCAR);
					 }
		          }else{
		        	  desabilitar(EAssistenteBotoes.TBAVANCAR);
		          }
			}
		};

		panelSelecionarDeclaracao.getChckbxTransmitirUtilizandoCertificao().setHorizontalAlignment(SwingConstants.CENTER);
		panelSelecionarDeclaracao.getChckbxTransmitirUtilizandoCertificao().setAlignmentX(Component.CENTER_ALIGNMENT);
		panelSelecionarDeclaracao.getLblFiltro().setText("Selecione a pasta onde está a declaração a ser transmitida:");
		// Hides column 4, the receipt number column filled by adicionarDeclaracao.
		panelSelecionarDeclaracao.ocultarColuna(4);

		// Rows of the selection table sort by column 1, the NI, in ascending order.
		panelSelecionarDeclaracao.setComparator(1);
		panelSelecionarDeclaracao.sortAscending(1);
		JScrollPane scrollPaneSeleciona = new JScrollPane();
		scrollPaneSeleciona.setBorder(null);
		scrollPaneSeleciona.setViewportView(panelSelecionarDeclaracao);
		scrollPaneSeleciona.setBounds(0, 4, 937, 371);

		scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		// The panel takes the same bounds as its scroll pane, so both use the 937x371 area of the
		// selection page.
		panelSelecionarDeclaracao.setBounds(scrollPaneSeleciona.getBounds().x, scrollPaneSeleciona.getBounds().y, scrollPaneSeleciona.getBounds().width, scrollPaneSeleciona.getBounds().height);
		panelSelecao.add(scrollPaneSeleciona);

		// Lets the user choose a directory only; the chosen path is stored in the path field, and
		// afterEscolherArquivo is then run to load that folder.
		panelSelecionarDeclaracao.getBtnProcurar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				//Recupera o nome do arquivo
				JFileChooser fc = new JFileChooser();
				fc.setLocale(null);
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				fc.setDialogTitle("Abrir pasta com declaração para transmissão");

				int opcao = fc.showOpenDialog(Utils.getFrameFileChooser());

				if (opcao == JFileChooser.APPROVE_OPTION) {
					String nomeArquivo = fc.getSelectedFile().getAbsolutePath();
					// Appends a separator when the path lacks one, so the field always ends with
					// it. For example, a folder "/dados" becomes "/dados/", while a root path that
					// already ends with the separator is kept as is.
					if (!(nomeArquivo.substring(nomeArquivo.length() - 1, nomeArquivo.length())).equals(File.separator)) {
						panelSelecionarDeclaracao.getCaminho().setText(nomeArquivo + File.separator);
					}else{
						panelSelecionarDeclaracao.getCaminho().setText(nomeArquivo);
					}
					if (afterEscolherArquivo != null) {
						afterEscolherArquivo.actionPerformed(null);
					}
				}
			}
		});

		// A release on the header, where the select-all checkbox sits, enables Avançar only if
		// rows exist and the panel reports all rows checked. Clearing the select-all therefore
		// disables the button.
		panelSelecionarDeclaracao.getTable().getTableHeader().addMouseListener(new MouseListener(){

			@Override
			public void mouseReleased(MouseEvent e) {
				if (temDeclaracoesNaTela() && panelSelecionarDeclaracao.getCheckTodosSelecionados()) {
        	  	  habilitar(EAssistenteBotoes.TBAVANCAR);
				} else {
				  desabilitar(EAssistenteBotoes.TBAVANCAR);
				}
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseClicked(MouseEvent e) {
			}
		});

		// Any change to the selection model re-evaluates the button, including checkbox toggles
		// and rows being added or removed.
		panelSelecionarDeclaracao.getModel().addTableModelListener(new TableModelListener(){

			@Override
			public void tableChanged(TableModelEvent evento) {
				if (temDeclaracoesSelecionadas()) {
					habilitar(EAssistenteBotoes.TBAVANCAR);
				} else {
					desabilitar(EAssistenteBotoes.TBAVANCAR);
				}
			}


		});

		// cliques nas linhas: sincroniza o checkbox do cabeçalho com a seleção das linhas
		panelSelecionarDeclaracao.getTable().addMouseListener(new MouseAdapter() {
	        public void mouseClicked(MouseEvent e)
	        {
	            // Recomputes whether every row is checked so the header checkbox matches the rows;
	            // an empty table counts as all selected.
	            JTable tableView = (JTable) e.getSource();
	            JTableHeader header = tableView.getTableHeader();
	            boolean todosEstaoSelecionados=true;

	            for(int i=0;i<panelSelecionarDeclaracao.getModel().getRowCount();i++){
	            	if (panelSelecionarDeclaracao.getModel().getValueAt(i, 0).equals(false)){
	            		todosEstaoSelecionados=false;
	            	}
	            }

	            // Requires column 0's header renderer to be a CheckBoxHeader, otherwise the cast
	            // throws.
	            CheckBoxHeader cb = (CheckBoxHeader)header.getColumnModel().getColumn(0).getHeaderRenderer();
	            cb.setSelected(todosEstaoSelecionados);
	            header.getColumnModel().getColumn(0).setHeaderRenderer(cb);

	           processEvent(e);
	           header.repaint();

	           // Keeps the panel's own select-all flag consistent with the header checkbox just
	           // updated.
	           panelSelecionarDeclaracao.setSelecionadoTodos(todosEstaoSelecionados);

       	  	   if (temDeclaracoesSelecionadas()) {
       	  		   	habilitar(EAssistenteBotoes.TBAVANCAR);
       	  	   } else {
       	  		   	desabilitar(EAssistenteBotoes.TBAVANCAR);
       	  	   }
	        }});

		// FIM PANEL _SELECAO

		JPanel panel = new JPanel();
		// Intro page content: the program icon, two justified explanatory labels and a hyperlink.
		panel.setBounds(12, 12, 214, 254);
		panelInicio.add(panel);

		JLabel labelIcone = new JLabel("");
		labelIcone.setIcon(EImages.ReceitaNet.getIcon());
		panel.add(labelIcone);

		JXLabel labelTransmissao = new JXLabel();
		labelTransmissao.setVerticalAlignment(SwingConstants.TOP);
		labelTransmissao.setTextAlignment(JXLabel.TextAlignment.JUSTIFY);
		labelTransmissao.setText("A transmissão da declaração gravada deverá ser realizada através do Receitanet"
				+ " e com assinatura digital efetivada mediante utilização de certificado digital válido.");
		labelTransmissao.setLineWrap(true);
		labelTransmissao.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		labelTransmissao.setBounds(294, 27, 370, 56);
		panelInicio.add(labelTransmissao);

		JXLabel labelCertificado = new JXLabel();
		labelCertificado.setVerticalAlignment(SwingConstants.TOP);
		labelCertificado.setTextAlignment(JXLabel.TextAlignment.JUSTIFY);
		labelCertificado.setText("Para obter o programa Receitanet e maiores orientações sobre o uso do Certificado Digital, acesse a página da Receita Federal do Brasil na internet.");
		labelCertificado.setLineWrap(true);
		labelCertificado.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
		labelCertificado.setBounds(294, 95, 370, 56);
		panelInicio.add(labelCertificado);

		final JXHyperlink hyperlink = new JXHyperlink();
		// On click, builds a URI from the link's own text and sets it on the link. If the text is
		// not a valid URI, the stack trace is printed and the URI becomes null.
		hyperlink.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				URI uri = null;
				try {
					uri = new URI(hyperlink.getText());
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
				hyperlink.setURI(uri);
			}
		});

		hyperlink.setText("http://www.gov.br/receitafederal/pt-br");
		hyperlink.setBounds(340, 149, 330, 24);
		panelInicio.add(hyperlink);

		// Read-only but shown with a text cursor, so the user can still select and copy the return
		// message.
		meMensagemRetorno = new JTextArea();
		meMensagemRetorno.setLineWrap(true);
		meMensagemRetorno.setOpaque(true);
		meMensagemRetorno.setBackground(Color.WHITE);
		meMensagemRetorno.setWrapStyleWord(true);
		meMensagemRetorno.setBounds(4, 101, 937, 265);
		meMensagemRetorno.setEditable(false);
		meMensagemRetorno.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		meMensagemRetorno.setBorder(new LineBorder(Color.LIGHT_GRAY));

		// The scroll pane wraps the text area and uses the same bounds, letting long return
		// messages scroll.
		JScrollPane scrMensagemRetorno = new JScrollPane(meMensagemRetorno, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrMensagemRetorno.setBounds(4, 101, 937, 265);
		panelResultado.add(scrMensagemRetorno);


		// In a GUI designer only the selection and results pages are added by name. At run time
		// addPage registers all three pages in wizard order: intro, selection, results.
		if (Beans.isDesignTime()) {
			getPages().add(panelSelecao, "page2");
        	getPages().add(panelResultado,"page3");
		} else {
			addPage(panelInicio);
			addPage(panelSelecao);
			addPage(panelResultado);
		}


		this.setIconImage(EImages.RFB.getImage());
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setTitle(Constantes.TITULO_ASSISTENTES);
		this.setTitulo(TITULO);
		this.setResizable(false);
		Utils.installEscapeCloseOperation(this);

		// Starts the results grid empty.
		limparGrid();
		// Modal, so abrir and mostrar block the caller until the dialog is hidden.
		this.setModal(true);
		this.setLocationRelativeTo(Utils.getPrincipalFrame());

	}


	@Override
	public boolean isCertificadoDigital() {
		return panelSelecionarDeclaracao.getChckbxTransmitirUtilizandoCertificao().isSelected();
	}

	/**
	 * Appends an unchecked row with nine columns: 0 checkbox, 1 NI, 2 calendar year, 3 formatted
	 * generation date, 4 receipt, 5 type, 6 company, 7 file name and 8 folder. A tipoDeclaracao of
	 * "N" maps to Original and any other value to Retificadora; a null value throws.
	 */
	@Override
	public void adicionarDeclaracao(String ni, String anoCalendario,
			DataDirf dataGeracao, String numeroRecibo, String tipoDeclaracao, String nomeArquivo, String caminhoArquivo, String nomeEmpresa) {
		String tipo;
		if (tipoDeclaracao.equals("N")){
			tipo = "Original";
		}else{
			tipo = "Retificadora";
		}

		panelSelecionarDeclaracao.incluirLinha(new Object[] {
				new Boolean(false),
				ni,
				anoCalendario,
				dataGeracao.getConteudoFormatado(),
				numeroRecibo,
				tipo,
				nomeEmpresa,
				nomeArquivo,
				caminhoArquivo });
	}

	/**
	 * Overwrites an existing results row's message with its trimmed text and sets its status to
	 * Erro; the row must already exist in the model.
	 */
	@Override
	public void adicionarResultadoErro(int indice, String mensagem) {
		model.setValueAt(mensagem.trim(), indice, 1);
		model.setValueAt("Erro", indice, 2);
	}


	/**
	 * Appends a results row. Index 0 gets a one-space indent and status Pendente, and later rows
	 * get a ten-space indent and an empty status. For example, index 2 with "Enviando" stores "
	 * Enviando"; the atualizarResultado methods later trim that indent away.
	 */
	@Override
	public void adicionarResultadoPendente(int indice, String mensagem) {
		if (indice == 0){
			model.addRow(new Object[] { "", " "+ mensagem, "Pendente"});
		}else{
			model.addRow(new Object[] { "", "          "+ mensagem,""});
		}

	}


	/**
	 * Here indice is a row of the selection table: the NI from column 1 and the date from column 3
	 * are read to build "<formatted NI> - <date> - ..." and append it as an Ok row.
	 */
	@Override
	public void adicionarResultadoSucesso(int indice) {

		String mensagem = UtilitariosString.formataNI(String
				.valueOf(panelSelecionarDeclaracao.getModel().getValueAt(indice, 1)))
				+ " - "
				+ panelSelecionarDeclaracao.getModel().getValueAt(indice, 3)+ " - "
				+ "Declaração transmitida com sucesso.";
		model.addRow(new Object[] { "", mensagem, "Ok"});

	}

	/**
	 * Acts only when indice is below the row count, so an index past the end is ignored. It trims
	 * the message indent and marks the row Ok.
	 */
	@Override
	public void atualizarResultadoSucesso(int indice)
	{
		if ((indice + 1) <= model.getRowCount()){
			model.setValueAt(model.getValueAt(indice, 1).toString().trim(), indice, 1);
			model.setValueAt("Ok", indice, 2);
		}
	}

	/**
	 * Same guard and trim as the Ok update, but marks the row Aviso.
	 */
	@Override
	public void atualizarResultadoAviso(int indice)
	{
		if ((indice + 1) <= model.getRowCount()){
			model.setValueAt(model.getValueAt(indice, 1).toString().trim(), indice, 1);
			model.setValueAt("Aviso", indice, 2);
		}
	}

	/**
	 * Same guard and trim as the Ok update, but marks the row Erro.
	 */
	@Override
	public void atualizarResultadoErro(int indice)
	{
		if ((indice + 1) <= model.getRowCount()){
			model.setValueAt(model.getValueAt(indice, 1).toString().trim(), indice, 1);
			model.setValueAt("Erro", indice, 2);
		}
	}

	@Override
	public void atualizarResultadoPendente(int indice)
	{

		// Besides marking the row Pendente, it scrolls the grid so that row is visible and
		// refreshes the table's look.
		if ((indice + 1) <= model.getRowCount()){
			model.setValueAt(model.getValueAt(indice, 1).toString().trim(), indice, 1);
			model.setValueAt("Pendente", indice, 2);
			table.scrollRectToVisible(table.getCellRect(indice, 1, true));
			table.updateUI();

		}

	}

	@Override
	public void adicionarMensagemRetorno(int indice, String msg) {
		// Stores the message in hidden column 3 for later row selection and shows it at once, so
		// the area always holds the latest message written.
		if ((indice + 1) <= model.getRowCount()){
			model.setValueAt(msg, indice, 3);
			meMensagemRetorno.setText(msg);
		}
	}

	@Override
	public void setMensagemRetornoSelecionada() {
		// Reads hidden column 3 of the selected row; view and model indexes coincide because the
		// results grid has no sorter.
		if (table.getSelectedRow() >= 0){
			String msg = (String) table.getModel().getValueAt(table.getSelectedRow(), 3);
			meMensagemRetorno.setText(msg);
		}

	}

	@Override
	public void setMensagemRetornoSelecionadaDefault() {
		// Selects the first results row and shows its return message, gated on the selection table
		// having rows.
		if (temDeclaracoesNaTela()){
			String msg = (String) table.getModel().getValueAt(0, 3);
			meMensagemRetorno.setText(msg);
			table.setRowSelectionInterval(0, 0);
		}

	}

	@Override
	public void exibirErro(String mensagem) {
		ExibidorErro.exibirErro(mensagem);

	}


	@Override
	public void focoNoBotaoAvancar() {
		getBtnAvancar().requestFocusInWindow();
	}

	@Override
	public void focoNoBotaoConcluir() {
		getBtnConcluir().requestFocusInWindow();
	}

	@Override
	public Map<Integer, String> getDeclaracoesSelecionadas() {
		// Maps each checked row's index to folder plus separator plus file name, read from columns
		// 8 and 7. For example, row 2 checked with folder "/dados" and file "a.txt" gives {2:
		// "/dados/a.txt"} on a system using "/". Keys are selection-table indexes, the same
		// indexes adicionarResultadoSucesso expects.
		declaracoesSelecionadas.clear();
		for(int i=0;i<panelSelecionarDeclaracao.getModel().getRowCount();i++){
			if (panelSelecionarDeclaracao.getModel().getValueAt(i, 0).equals(true)){
				declaracoesSelecionadas.put(new Integer(i),new String(panelSelecionarDeclaracao.getModel().getValueAt(i, 8)+File.separator+panelSelecionarDeclaracao.getModel().getValueAt(i, 7)));
			}
		}
		return declaracoesSelecionadas;
	}

	@Override
	public boolean temDeclaracoesSelecionadas() {
		// Returns true at the first checked row; an empty table returns false.
		for(int i=0;i<panelSelecionarDeclaracao.getModel().getRowCount();i++){
          	if (panelSelecionarDeclaracao.getModel().getValueAt(i, 0).equals(true)){
          		return true;
          	}
		}
		return false;

	}

	@Override
	public void limparGrid() {
		// Removes rows from the front one at a time until the results model is empty.
		while (model.getRowCount() > 0)
		{
			model.removeRow(0);
		}
	}

	@Override
	public void limparMensagens() {
		meMensagemRetorno.setText("");
	}


	@Override
	public void mostrarMensagemDeclaracoesEncontradas() {
		panelSelecionarDeclaracao.setMensagem("Selecione a declaração a ser transmitida:");
	}

	@Override
	public void mostrarMensagemDeclaracoesNaoEncontrados() {
		panelSelecionarDeclaracao.setMensagem(Mensagens.EMensagem.MSG205_INT.getTexto());

	}

	@Override
	public void mostrarMensagemProcurandoDeclaracoes() {
		panelSelecionarDeclaracao.setMensagem("Procurando declarações...");

	}

	@Override
	public boolean temDeclaracoesNaTela() {
		// Delegates to the selection panel, so this reports selection-table rows, not results-grid
		// rows.
		return this.panelSelecionarDeclaracao.temRecibosNaTela();
	}

	@Override
	public void abrir() {
		setVisible(true);
	}

	@Override
	public void fechar() {
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (TransmitirDeclaracaoControlador) controlador;
	}

	@Override
	public void setDefaultFoco() {
		this.panelSelecionarDeclaracao.getCaminho().requestFocusInWindow();
	}

	@Override
	public void mostrar() {
		// Like abrir, but asks for focus after setVisible returns.
		this.setVisible(true);
		this.requestFocus();
	}

	@Override
	public void setAfterEscolherArquivo(ActionListener value) {
		this.afterEscolherArquivo =  value;
	}

	/**
	 * Returns the folder text from the path field; after a Procurar choice it ends with the
	 * separator.
	 */
	@Override
	public String getNomeArquivo() {

		return panelSelecionarDeclaracao.getCaminho().getText();
	}

	@Override
	public void setNomeArquivo(String nomeArquivo) {
		this.panelSelecionarDeclaracao.getCaminho().setText(nomeArquivo);
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {

	}

	@Override
	public void limparGridDeclaracoes() {
		panelSelecionarDeclaracao.limparGrid();
	}
}
