/*
 * Swing panel that runs a check of the open declaration for pending items and lists the errors and
 * warnings (erros and avisos) that the check writes as pipe-separated lines into a shared
 * in-memory string list. The public hooks onIniciandoVerificacao, onRegistroVerificado and
 * onVerificacaoConcluida drive the controls. On each onRegistroVerificado call, preencherGrid
 * appends the new lines and the progress bar moves one step. Field 1 of a line picks an
 * incluirLinha method, which spreads the fields over a 12-column model; only the message column
 * and two narrow lead columns are visible, and the rest hold the record type, attribute and ids. A
 * double-click or the positioning button reads those hidden columns back, asks the controller to
 * open the matching screen and then hides the window. When hosted by a save-declaration wizard, a
 * polling thread keeps the wizard's forward button disabled until the check ends without pending
 * items.
 */
package serpro.dirf.pgd.view.pendencia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXLabel;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.pendencia.IVerificarPendenciasControlador;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.FocusTraversalOnArray;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.util.UtilsStringList;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.view.gravardeclaracao.GravarDeclaracaoDialog;
import serpro.dirf.pgd.view.pendencia.relatorio.IRelatorioVerificacaoPendencias;
import serpro.dirf.pgd.view.pendencia.relatorio.RelatorioVerificacaoPendencias;

@SuppressWarnings("serial")
public class VerificarPendenciasPanel extends JPanel implements IVerificarPendenciasView
{
	/**
	 * Shared singleton holding the raw result lines: preencherGrid reads it incrementally,
	 * onBotaoRelatorio hands the whole list to the report, and fechar empties it.
	 */
	private UtilsStringList listaStrings = UtilsStringList.INSTANCE;
	/**
	 * Fixed pixel width of column 0, a blank margin to the left of the icon column.
	 */
	private final int OFFSET_TEXTO_INICIAL_GRID = 5; 
	/**
	 * Fixed pixel width of column 1; every incluirLinha method puts an empty string there, so what
	 * the cell shows is up to GridPendenciaRenderer.
	 */
	private final int OFFSET_ICONE_OK_GRID = 28; 

	/**
	 * Set by the controller through setTotalAvisos and setTotalErros; shown only when
	 * atualizarContadores runs at the end of a check, and also passed to the report.
	 */
	private int totalAvisos;
	private int totalErros;
	/**
	 * Maximum of the progress bar. Only configurarProgressBar reads it, so it must be set before
	 * onIniciandoVerificacao for the bar to span the run.
	 */
	private int totalRegistros;
	/**
	 * When true, abrir starts a check as soon as the window is shown.
	 */
	private boolean verificarAoIniciar;
	/**
	 * Read by the wizard thread in verificarPendencias, through the controller's view, to decide
	 * whether to enable the forward button again.
	 */
	private boolean temPendencias;

	private IVerificarPendenciasControlador controlador;
	private JTable tabErros;
	private DefaultTableModel model;

	private JScrollPane scrollPane;
	private JPanel panel;
	private JProgressBar progressBar;
	private JCheckBox cbMostrarAvisos;

	private JDirfButton btnVerificarPendencias;
	private JDirfButton btnPararVerificacao;
	private JDirfButton btnRelatorio;
	private JDirfButton btnPosicionar;
	private JLayeredPane paneContadores;
	private JLabel lblTotalAvisos;
	private JLabel lblTotalErros;
	private JLabel lblVerificacaoPendenciasConcluida;
	/**
	 * Metrics of the table font; preencherGrid uses them to measure the longest line in pixels.
	 */
	private FontMetrics fontMetrics;
	/**
	 * Message column width computed by the last preencherGrid call.
	 */
	private int messgW = 0;
	/**
	 * Both error flags are only stored through their setters and passed to the report in
	 * onBotaoRelatorio.
	 */
	private boolean existeErroInformacoes;
	private boolean existeErroResponsavel;
	/**
	 * Polling thread started by the latest verificarPendencias call; each run replaces the
	 * reference with a new thread.
	 */
	private Thread threadVP;
	/**
	 * Wizard dialog hosting this panel, or null when it runs in its own frame. verificarPendencias
	 * picks its polling thread by this value, and the report receives it as its owner.
	 */
	private GravarDeclaracaoDialog viewGravacaoDeclaracao;

	/**
	 * executando posicionar
	 */
	public static boolean isExecutandoPosicionar = false;

	public VerificarPendenciasPanel() 
	{
		// Absolute bounds used before any layout; the scroll pane's preferred size below is
		// derived from them (800 - 18 by 541 - 200, so 782 by 341).
		setBounds(100, 100, 800, 541);

		// Model column order. Every incluirLinha method adds exactly twelve values in this order,
		// and onDuploClique reads the record type from index 4, the attribute from 5 and the ids
		// from 6 to 11.
		String[] columnNames =
		{
				"EmBranco", "IconeOK", "Mensagem", "TipoMensagem",
				"TipoRegistro", "IdAtributo", "IdTitular", "IdDependente",
				"IdResponsavelPgto", "IdBeneficiario", 
				"IdReembolsoTitular", "IdReembolsoDependente"
		};

		Object[][] data = new Object[][] { };
		model = new DefaultTableModel(data, columnNames);

		tabErros = new JTable(model) 
		{
			@Override
			public Class<?> getColumnClass(int column)
			{
				// Every column reports JLabel as its class, so the renderer registered for
				// JLabel.class below paints all cells whatever their value.
				return JLabel.class;
			}

			@Override
			public boolean isCellEditable(int rowIndex, int colIndex)
			{
				return false; //Disallow the editing of any cell
			}

			@Override
			public boolean getScrollableTracksViewportWidth() 
			{
				// The table stretches to the viewport only while its preferred width is smaller.
				// Once preencherGrid widens the message column beyond the viewport, the table
				// keeps its own width and the scroll pane scrolls horizontally. Before scrollPane
				// exists, the answer is false.
				if (scrollPane != null)
					return (getPreferredSize().width < scrollPane.getViewport().getWidth());
				else
					return false;
			}

		};

		tabErros.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		tabErros.setFillsViewportHeight(true);
		// No header: the grid is a plain list of messages, with type and ids in hidden columns.
		tabErros.setTableHeader(null);
		tabErros.setBorder(new LineBorder(new Color(0, 0, 0)));
		tabErros.setShowGrid(false);
		tabErros.setDefaultRenderer(JLabel.class, new GridPendenciaRenderer());
		ListSelectionModel selectionModel = tabErros.getSelectionModel();
		// Enables positioning only for rows that point at data. Title and subtitle rows (Ti or
		// SubTi in column 4) carry an empty attribute and have no target, so selecting one turns
		// the button off.
		selectionModel.addListSelectionListener(new ListSelectionListener() 
		{

			@Override
			public void valueChanged(ListSelectionEvent e) 
			{
				int row = tabErros.getSelectedRow();
				// A cleared selection gives -1 and leaves the button in its current state.
				if (row >= 0) 
				{
					if(tabErros.getValueAt(row, 4).toString().equals("Ti") || tabErros.getValueAt(row, 4).toString().equals("SubTi"))
					{
						btnPosicionar.setEnabled(false);						
					}
					else
					{
						btnPosicionar.setEnabled(true);													
					}
				}
			}
		});
		tabErros.setRowHeight(20);
		// A left double-click takes the same path as the positioning button, but without its
		// no-selection message.
		tabErros.addMouseListener(new MouseAdapter() 
		{
			@Override
			public void mouseClicked(MouseEvent e) 
			{
				if (SwingUtilities.isLeftMouseButton(e)) 
				{
					if (e.getClickCount() == 2) 
					{
						JTable target = (JTable) e.getSource();
						// The first click of the pair has already selected the row, so the
						// selected row is the one that was clicked; the column is passed on but
						// onDuploClique does not use it.
						int row = target.getSelectedRow();
						int column = target.getSelectedColumn();
						onDuploClique(row, column);
					}
				}
			}
		});

		// Columns 0 and 1 get fixed widths, and columns 3 to 11 are squeezed to 0. They stay in
		// both the model and the column model, so view and model indexes match and getValueAt can
		// still read the hidden type, attribute and id values by the indexes listed above.
		setLarguraColuna(0, OFFSET_TEXTO_INICIAL_GRID);
		setLarguraColuna(1, OFFSET_ICONE_OK_GRID);
		ocultarColunas(3); // tipo mensagem, atributo, id

		// A throwaway label supplies FontMetrics for the table font before the table has been
		// displayed.
		JLabel fmLabel = new JLabel();
		fontMetrics = fmLabel.getFontMetrics(tabErros.getFont());

		scrollPane = new JScrollPane();
		// Bounds are absolute because the panel uses a null layout; the table fills the top 396
		// pixels and the control strip starts at y 400.
		scrollPane.setBounds(4, 5, 985, 396);
		scrollPane.setViewportView(tabErros);
		scrollPane.setPreferredSize(new Dimension(this.getBounds().width -18, this.getBounds().height - 200));

		// With a null layout, every child is placed only by the setBounds calls in this
		// constructor.
		setLayout(null);
		this.add(scrollPane);

		// Bottom strip that holds the buttons, counters, explanatory text, result message and
		// progress bar.
		panel = new JPanel();
		panel.setBounds(0, 400, 990, 141);
		this.add(panel);
		panel.setLayout(null);

		setFocusTraversalPolicy(new FocusTraversalOnArray(new Component[]{
				btnVerificarPendencias,
				btnPararVerificacao,
				btnRelatorio,
				cbMostrarAvisos,
				scrollPane,
				tabErros,
				paneContadores,
				progressBar,
				lblTotalAvisos,
				lblTotalErros}));

		// This label shows the result text; setMensagemResultado replaces it at the end of each
		// check.
		lblVerificacaoPendenciasConcluida = new JLabel("Verificação de pendências concluída.");
		lblVerificacaoPendenciasConcluida.setHorizontalAlignment(SwingConstants.LEFT);
		lblVerificacaoPendenciasConcluida.setFont(Utils.getFonte(Utils.Fontes.PADRAO_11));
		lblVerificacaoPendenciasConcluida.setBounds(212, 102, 668, 15);
		panel.add(lblVerificacaoPendenciasConcluida);

		progressBar = new JProgressBar();
		progressBar.setBounds(207, 123, 778, 14);
		panel.add(progressBar);

		// JDirfButton takes its size from the button type, and setBounds reuses that size, so only
		// the position is set here.
		btnPararVerificacao = new JDirfButton(ETipoBotao.BOTAO_PARAR_VP);
		btnPararVerificacao.setBounds(12, 40, btnPararVerificacao.getWidth(), btnPararVerificacao.getHeight());
		panel.add(btnPararVerificacao);
		btnPararVerificacao.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onBotaoPararVerificacao();
			}
		});

		btnVerificarPendencias = new JDirfButton(ETipoBotao.BOTAO_INICIAR_VP);
		btnVerificarPendencias.setBounds(12, 6, btnVerificarPendencias.getWidth(), btnVerificarPendencias.getHeight());
		panel.add(btnVerificarPendencias);
		btnVerificarPendencias.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onBotaoVerificarPendencias();
			}
		});

		btnRelatorio = new JDirfButton(ETipoBotao.BOTAO_RELATORIO);
		btnRelatorio.setBounds(12, 110, btnRelatorio.getWidth(), btnRelatorio.getHeight());
		panel.add(btnRelatorio);
		btnRelatorio.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onBotaoRelatorio();
			}
		});
		
		// Starts disabled; the selection listener turns it on when a non-title row is selected.
		btnPosicionar = new JDirfButton(ETipoBotao.BOTAO_POSICIONAR_ERRO_AVISO);
		btnPosicionar.setEnabled(false);
		btnPosicionar.setBounds(12, 73, btnPosicionar.getWidth(), btnPosicionar.getHeight());
		panel.add(btnPosicionar);
		btnPosicionar.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// This path shows a message when nothing is selected, whereas onBotaoPosicionar on
				// its own would just return.
				if(tabErros.getSelectedRow() < 0)
				{
					ExibidorErro.exibirErro("Selecione um erro/aviso onde posicionar.");
					return;
				}
				
				onBotaoPosicionar();
			}
		});

		// Counter pane; configurar and onIniciandoVerificacao hide it, and onVerificacaoConcluida
		// shows it with the final totals.
		paneContadores = new JLayeredPane();
		paneContadores.setBounds(204, 6, 147, 54);
		panel.add(paneContadores);

		JLabel lblTextoTotalAvisos = new JLabel("Total de avisos:");
		lblTextoTotalAvisos.setBounds(10, 12, 98, 15);
		paneContadores.add(lblTextoTotalAvisos);
		lblTextoTotalAvisos.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTextoTotalAvisos.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));

		JLabel lblTextoTotalErros = new JLabel("Total de erros:");
		lblTextoTotalErros.setBounds(16, 33, 92, 15);
		paneContadores.add(lblTextoTotalErros);
		lblTextoTotalErros.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTextoTotalErros.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));

		cbMostrarAvisos = new JCheckBox("Mostrar avisos");
		cbMostrarAvisos.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Each click stores the choice in the ini settings. setSelected below fires no
				// action event, so loading the saved value writes nothing back.
				UtilsIni.setVPEMostrarAvisos(cbMostrarAvisos.isSelected());
			}
		});
		cbMostrarAvisos.setBounds(880, 7, 116, 23);
		panel.add(cbMostrarAvisos);
		cbMostrarAvisos.setSelected(UtilsIni.getVPEMostrarAvisos());
		cbMostrarAvisos.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		// Alt+M toggles the checkbox.
		cbMostrarAvisos.setMnemonic('M');

		JXLabel lblOsErrosImpedem = new JXLabel();
		lblOsErrosImpedem.setLineWrap(true);
		lblOsErrosImpedem.setTextAlignment(JXLabel.TextAlignment.RIGHT);
		lblOsErrosImpedem.setText("Os ERROS impedem a gravação da declaração para entrega à RFB, enquanto os AVISOS são apenas alertas de pendências que não impedem a gravação da mesma.");
		lblOsErrosImpedem.setBounds(550, 37, 434, 48);
		panel.add(lblOsErrosImpedem);

		// The value labels sit beside their captions; setLabelFor ties each caption to its number.
		lblTotalAvisos = new JLabel("0");
		lblTotalAvisos.setBounds(118, 12, 92, 15);
		paneContadores.add(lblTotalAvisos);
		lblTotalAvisos.setHorizontalAlignment(SwingConstants.LEFT);
		lblTextoTotalAvisos.setLabelFor(lblTotalAvisos);

		lblTotalErros = new JLabel("0");
		lblTotalErros.setBounds(118, 33, 92, 15);
		paneContadores.add(lblTotalErros);
		lblTotalErros.setHorizontalAlignment(SwingConstants.LEFT);
		lblTextoTotalErros.setLabelFor(lblTotalErros);

		// Starts from an empty grid and zeroed counters. totalRegistros is still 0 here, so the
		// bar's range stays 0 to 0 until onIniciandoVerificacao reconfigures it.
		limparGrid();
		limparContadores();
		configurarProgressBar();
		viewGravacaoDeclaracao = null;
	}

	/**
	 * Executado quando ocorre um duplo-clique no grid de pendencias
	 * 
	 */
	private void onDuploClique(int row, int column)
	{
		// Maps the row's record type in column 4 to a screen and calls controlador.posicionar with
		// a string key, a parent id, a child id and the attribute from column 5. The ids are
		// parsed with Integer.parseInt from the hidden columns, so a non-numeric value there
		// throws NumberFormatException. Every branch that navigates then calls minimize to hide
		// this window.
		isExecutandoPosicionar = true;
		
		// Nothing happens while the button is hidden (alterarPosicaoBotoes) or disabled. That
		// covers title and subtitle rows, which keeps their empty attribute away from
		// EAtributo.valueOf below.
		if (!btnPosicionar.isVisible() || !btnPosicionar.isEnabled())
			return;

		String tipoRegistro;

		if (tabErros.getValueAt(row, 4) == null)
			return;

		tipoRegistro = (String) tabErros.getValueAt(row, 4);
		// The attribute text in column 5 must be the exact name of an EAtributo constant, or
		// valueOf throws IllegalArgumentException.
		EAtributo atributo = EAtributo.valueOf(tabErros.getValueAt(row, 5).toString());

		// For D rows the attribute alone picks the screen, with an empty key and ids 0. For
		// example, a D row with FUNDO_CLUBE_CNPJ opens FUNDO_CLUBE_BENEFICIARIOS, while an
		// attribute with no case of its own opens DECLARANTE.
		if (tabErros.getValueAt(row, 4).equals("D")) 
		{
			switch (atributo)
			{
			case OPERADORA_CNPJ:
				controlador.posicionar(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR,
						"", 0, 0, atributo);
				minimize();
				break;
				
			case FUNDO_CLUBE_CNPJ:
				controlador.posicionar(EViewOption.FUNDO_CLUBE_BENEFICIARIOS,
						"", 0, 0, atributo);
				minimize();
				break;
				
			case PROCESSO_NUMERO_PROCESSO:
			case DEC_PROCESSO:
				controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS,
						"", 0, 0, atributo);
				minimize();
				break;
			case REM_TIPO_BENEFICIARIO:
				controlador.posicionar(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES,
						"", 0, 0, atributo);
				minimize();
				break;
			case DEC_SCP:
				controlador.posicionar(EViewOption.SCP,
						"", 0, 0, atributo);
				minimize();
				break;
			default:
				controlador.posicionar(EViewOption.DECLARANTE,
						"", 0, 0, atributo);
				minimize();
				break;
			}

		}
		else if (tabErros.getValueAt(row, 4).equals("R")) 
		{
			controlador.posicionar(EViewOption.DECLARANTE, "", 0, 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		}
		else if (tipoRegistro.equals("B")) 
		{
			// Beneficiary rows take their id from column 9, which incluirLinhaBeneficiario fills
			// from field 5.
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS, "",
					Integer.parseInt(id), 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		}
		
		else if (tipoRegistro.equals("BT")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO, "",
					Integer.parseInt(id), 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		}
		else if (tipoRegistro.equals("BRPM")) 
		{
			// BRPM and BI both open the exempt beneficiaries screen of the declarant.
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS, "",
					Integer.parseInt(id), 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		}
		
		else if (tipoRegistro.equals("BM")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_MOLESTIA, "",
					Integer.parseInt(id), 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		}
		else if (tipoRegistro.equals("BI")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS, "",
					Integer.parseInt(id), 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		}
		
		else if (tipoRegistro.equals("PROC")) 
		{
			// PROC rows, like FC, RRAD, RRAP, RPRE, OP, SCP and VEPIM below, take their single id
			// from column 6, which their loaders fill from field 4.
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.PROCESSO, "", Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			
			minimize();
		} 
		else if (tipoRegistro.equals("BP")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS, "",
					Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		
		else if (tipoRegistro.equals("PROCM")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA, "",
					Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		
		else if (tipoRegistro.equals("PROCT")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO, "",
					Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		else if (tipoRegistro.equals("FC")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.FUNDO_CLUBE, "",
					Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		}
		else if (tipoRegistro.equals("RRAD")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.DECLARANTE_RRA, "", Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		} 
		else if (tipoRegistro.equals("RRAP")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.PROCESSO_RRA, "", Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		} 
		else if (tipoRegistro.equals("BF")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.FUNDO_CLUBE_BENEFICIARIOS, "",
					Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		else if (tipoRegistro.equals("BFI")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_ISENTOS, "",
					Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		
		else if (tipoRegistro.equals("BFM")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			controlador.posicionar(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA, "",
					Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 

		// alimentando - declarante
		else if (tipoRegistro.equals("ABDR")) 
		{
			// Alimentando rows pass three values: the parent id from column 9, the child id from
			// column 7 and the text of column 10 as the string key. incluirLinhaAlimentando fills
			// these from fields 5, 4 and 6.
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cpf = (String) tabErros.getValueAt(row, 10);

			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM,
					cpf, Integer.parseInt(id), Integer.parseInt(idFilho),
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));

			minimize();
		}
		else if (tipoRegistro.equals("ABDRRA")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cpf = (String) tabErros.getValueAt(row, 10);

			controlador.posicionar(EViewOption.DECLARANTE_RRA_ALIM,
					cpf, Integer.parseInt(id), Integer.parseInt(idFilho),
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));

			minimize();
		}
		else if (tipoRegistro.equals("ABDJ")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cpf = (String) tabErros.getValueAt(row, 10);

			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM,
					cpf, Integer.parseInt(id), Integer.parseInt(idFilho),
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));

			minimize();
		}

		// alimentando - processo
		else if (tipoRegistro.equals("ABPR")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cpf = (String) tabErros.getValueAt(row, 10);

			controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM,
					cpf, Integer.parseInt(id), Integer.parseInt(idFilho),
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));

			minimize();
		}
		else if (tipoRegistro.equals("ABPRRA")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cpf = (String) tabErros.getValueAt(row, 10);

			controlador.posicionar(EViewOption.PROCESSO_RRA_ALIM,
					cpf, Integer.parseInt(id), Integer.parseInt(idFilho),
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));

			minimize();
		}
		else if (tipoRegistro.equals("ABPJ")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cpf = (String) tabErros.getValueAt(row, 10);

			controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM,
					cpf, Integer.parseInt(id), Integer.parseInt(idFilho),
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));

			minimize();
		}

		else if (tipoRegistro.equals("PBDR")) 
		{
			// Same reading as the alimentando branches: column 10, filled from field 6, becomes
			// the string key. Column 6, which holds field 7, is not read here.
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cnpj = (String) tabErros.getValueAt(row, 10);
			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV,
					cnpj, Integer.parseInt(id), Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		else if (tipoRegistro.equals("PBDJ")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cnpj = (String) tabErros.getValueAt(row, 10);
			controlador.posicionar(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV,
					cnpj, Integer.parseInt(id), Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 

		else if (tipoRegistro.equals("PBPR")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cnpj = (String) tabErros.getValueAt(row, 10);
			controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV,
					cnpj, Integer.parseInt(id), Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		else if (tipoRegistro.equals("PBPJ")) 
		{
			String id = (String) tabErros.getValueAt(row, 9);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			String cnpj = (String) tabErros.getValueAt(row, 10);
			controlador.posicionar(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV,
					cnpj, Integer.parseInt(id), Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 

		else if (tipoRegistro.equals("RRADV")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.DECLARANTE_RRA, "", Integer.parseInt(id),0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		} 
		else if (tipoRegistro.equals("RRAPV")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.PROCESSO_RRA, "", Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		} 
		else if (tipoRegistro.equals("RPRE")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES, "", Integer.parseInt(id),0,
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		}
		else if (tipoRegistro.equals("RPREV")) 
		{
			// RPREV rows add a child id in column 7 to the parent id in column 6;
			// incluirLinhaRpreVR fills them from fields 4 and 5.
			String id = (String) tabErros.getValueAt(row, 6);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			controlador.posicionar(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES, "", Integer.parseInt(id),
					Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		} 
		else if (tipoRegistro.equals("OP")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.PLANO_SAUDE, "", 
					Integer.parseInt(id), 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		else if (tipoRegistro.equals("T")) 
		{
			// Titular rows open the plan screen with both ids 0 and an empty key.
			controlador.posicionar(EViewOption.PLANO_SAUDE, "", 0, 0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		else if (tipoRegistro.equals("RT")) 
		{
			// The titular id comes from column 6 and the child id from column 10;
			// incluirLinhaReembolsoTitular fills them from fields 4 and 5.
			String idTitular = (String) tabErros.getValueAt(row, 6);
			String idFilho  = (String) tabErros.getValueAt(row, 10);
			controlador.posicionar(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR, "", 
					Integer.parseInt(idTitular), Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));		
			minimize();
		} 
		else if (tipoRegistro.equals("RD")) 
		{
			// The parent id comes from column 7 and the child id from column 11, filled from
			// fields 5 and 6 by incluirLinhaReembolsoDependente.
			String idTitular = (String) tabErros.getValueAt(row, 7);
			String idFilho  = (String) tabErros.getValueAt(row, 11);
			controlador.posicionar(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE, "", 
					Integer.parseInt(idTitular), Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		} 
		else if (tipoRegistro.equals("SCP")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.SCP, "", Integer.parseInt(id),0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		} 
		
		else if (tipoRegistro.equals("SCPP")) 
		{
			String id = (String) tabErros.getValueAt(row, 6);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			controlador.posicionar(EViewOption.SCP, "", Integer.parseInt(id),
					Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		}
		else if (tipoRegistro.equals("Dp")) 
		{
			// Dp rows read columns 6 and 7, which incluirLinhaDependente fills from fields 4 and
			// 5.
			String id = (String) tabErros.getValueAt(row, 6);
			String idFilho = (String) tabErros.getValueAt(row, 7);
			controlador.posicionar(EViewOption.PLANO_SAUDE_TITULAR, "", Integer.parseInt(id),
					Integer.parseInt(idFilho), 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		}
		else if (tipoRegistro.equals("VEPIM")) 
		{
						
			String id = (String) tabErros.getValueAt(row, 6);
			controlador.posicionar(EViewOption.DECLARANTE_RII, "", Integer.parseInt(id),0, 
					EAtributo.valueOf(tabErros.getValueAt(row, 5).toString()));
			minimize();
		}
		// A record type with no branch above, RP among them, reaches this point without any
		// navigation or minimize.
		isExecutandoPosicionar = false;
	}

	/**
	 * Limpa o grid
	 */
	private void limparGrid() 
	{
		// Removes the first row until none remain, with a table notification for each removal.
		// Afterwards the row count is 0, so the next preencherGrid starts again from the first
		// line of the list.
		while(model.getRowCount() > 0)
		{
		    model.removeRow(0);
		}
	}

	/**
	 * Title lines have no attribute: field 2 is the text shown, and fields 0 and 1 go to the
	 * hidden message-type and record-type columns. For a line split as [t, Ti, text], the row
	 * becomes ["", "", text, t, Ti] followed by seven empty strings.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaTitulo(List<String> linha) 
	{
		model.addRow(new Object[] { "", "",
				linha.get(2), linha.get(0), linha.get(1),
				"", "",
				"", "", "",
				"", ""
		});
	}

	/**
	 * Standard mapping for data lines: field 3 is the message, field 0 the message type, field 1
	 * the record type and field 2 the attribute. Subtitle lines add no ids.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaSubTitulo(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), "",
				"", "", "",
				"", ""
		});
	}

	/**
	 * Same layout as a subtitle row; for D rows onDuploClique needs only the type and the
	 * attribute.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaDirf(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), "",
				"", "", "",
				"", ""
		});
	}

	/**
	 * Same layout as a subtitle row; R rows are positioned by type and attribute alone.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaResponsavel(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), "",
				"", "", "",
				"", ""
		});
	}

	/**
	 * Field 4 becomes the parent id in column 6, which onDuploClique reads for PROC rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaProceso(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4),
				"", "", "",
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 6, the id read for RPRE rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaRpre(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4),
				"", "", "",
				"", ""
		});
	}

	/**
	 * Fields 4 and 5 go to columns 6 and 7, the parent and child ids read for RPREV rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaRpreVR(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4),
				linha.get(5), "", "",
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 6, the id read for FC rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaFundoClube(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4),
				"", "", "", 
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 6, the id read for RRAD rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaRRADeclarante(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4),
				"", "", "",
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 6, the id read for RRAP rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaRRAProcesso(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				"", "", "",
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 6.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaTitularPlano(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4),
				"", "", "", 
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 6, the id read for OP rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaOperadora(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4),
				"", "", "",
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 8, the responsavel-pagamento id column.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaResponsavelPgto(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), "",
				"", linha.get(4), "",
				"", ""
		});
	}

	/**
	 * Fields 4 and 5 go to columns 6 and 7, read as parent and child for Dp rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaDependente(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				linha.get(5), "", "",
				"", ""
		});
	}

	/**
	 * Shared by every beneficiary type of declarant, processo and fundo-clube: field 4 goes to
	 * column 8 and field 5 to column 9, the column onDuploClique reads as the id.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaBeneficiario(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), "",
				"", linha.get(4), linha.get(5), 
				"", ""
		});
	}

	/**
	 * Field 4 goes to column 6 and field 5 to column 10, the two ids read for RT rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaReembolsoTitular(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				"", "", "",
				linha.get(5), ""
		});
	}

	/**
	 * Fields 4, 5 and 6 go to columns 6, 7 and 11; RD rows are positioned with columns 7 and 11.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaReembolsoDependente(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				linha.get(5), "", "",
				"", linha.get(6)
		});
	}

	/**
	 * Fields 4, 5 and 6 go to columns 7, 9 and 10, and column 6 stays empty. These are the child
	 * id, parent id and string key of the alimentando branches.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaAlimentando(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), "",
				linha.get(4), "", linha.get(5),
				linha.get(6), ""
		});
	}

	/**
	 * Same as the alimentando layout, plus field 7 in column 6; a previdencia line therefore needs
	 * at least eight fields.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaPrevidenciaComplementar(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(7), 
				linha.get(4), "", linha.get(5),
				linha.get(6), ""
		});
	}

	/**
	 * Fields 4, 5 and 6 go to columns 6, 7 and 11. RRADV and RRAPV rows are positioned with column
	 * 6 alone.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaRRAValor(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				linha.get(5), "", "",
				"", linha.get(6)
		});
	}

	/**
	 * Field 4 goes to column 6, the id read for SCP rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaSCP(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				"", "", "",
				"", ""
		});
	}

	/**
	 * Fields 4 and 5 go to columns 6 and 7, the parent and child ids read for SCPP rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaSCPP(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				linha.get(5), "", "",
				"", ""
		});
	}
	
	/**
	 * Field 4 goes to column 6, the id read for VEPIM rows.
	 */
	@SuppressWarnings("unchecked")
	private void incluirLinhaRII(List<String> linha) 
	{
		model.addRow(new Object[] {
				"", "",
				linha.get(3), linha.get(0), linha.get(1),
				linha.get(2), linha.get(4), 
				"", "", "",
				"", ""
		});
	}
	

	/**
	 * Appends rows for the lines the shared list has gained since the last call. Rows are added
	 * one per handled line, so the current row count serves as the index of the first line not yet
	 * shown. After the loop, the message column is widened when the longest new line is wider than
	 * the scroll pane.
	 */
	@SuppressWarnings("unchecked")
	public void preencherGrid() 
	{
		int total = model.getRowCount();
		String maiorLinha = "";

		List<String> linhaTxt = listaStrings.obterListaStringsMemoria();
		total = model.getRowCount();
		for (int i = total; i<linhaTxt.size(); i++)
		{
			String linha = linhaTxt.get(i);
			// With limit -1, trailing empty fields are kept, so a line ending in '|' still yields
			// its last empty field. Every loader reads fixed indexes, and a line with too few
			// fields for its type throws IndexOutOfBoundsException.
			List<String> listaCampos = new ArrayList<String>(Arrays.asList(linha.split("\\|", -1)));

			// Length is compared in characters over the whole raw line, ids and separators
			// included, and only lines added in this call take part.
			if (linha.length() > maiorLinha.length())
				maiorLinha = linha;

			// Field 1 is the record type, and each branch picks the loader that puts the line's
			// ids into the columns onDuploClique reads for that type.
			if (listaCampos.get(1).equals("Ti")) 
			{
				incluirLinhaTitulo(listaCampos);
			} 
			else if (listaCampos.get(1).equals("SubTi")) 
			{
				incluirLinhaSubTitulo(listaCampos);
			} 

			else if (listaCampos.get(1).equals("D")) 
			{
				incluirLinhaDirf(listaCampos);
			} 
			else if (listaCampos.get(1).equals("R")) 
			{
				incluirLinhaResponsavel(listaCampos);
			} 
			else if (listaCampos.get(1).equals("VEPIM")) 
			{
				incluirLinhaRII(listaCampos);
			} 

			else if (listaCampos.get(1).equals("PROC")) 
			{
				incluirLinhaProceso(listaCampos);
			} 

			// quadro de processo
			else if (listaCampos.get(1).equals("PROCM")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			} 
			else if (listaCampos.get(1).equals("PROCT")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			} 

			else if (listaCampos.get(1).equals("RPRE")) 
			{
				incluirLinhaRpre(listaCampos);
			}
			else if (listaCampos.get(1).equals("FC")) 
			{
				incluirLinhaFundoClube(listaCampos);
			} 
			else if (listaCampos.get(1).equals("RRAD")) 
			{
				incluirLinhaRRADeclarante(listaCampos);
			} 
			else if (listaCampos.get(1).equals("RRAP")) 
			{
				incluirLinhaRRAProcesso(listaCampos);
			} 
			else if (listaCampos.get(1).equals("OP")) 
			{
				incluirLinhaOperadora(listaCampos);
			} 
			else if (listaCampos.get(1).equals("T")) 
			{
				incluirLinhaTitularPlano(listaCampos);
			} 
			else if (listaCampos.get(1).equals("Dp")) 
			{
				incluirLinhaDependente(listaCampos);
			} 
			else if (listaCampos.get(1).equals("RT")) 
			{
				incluirLinhaReembolsoTitular(listaCampos);
			} 
			else if (listaCampos.get(1).equals("RD")) 
			{
				incluirLinhaReembolsoDependente(listaCampos);
			} 
			else if (listaCampos.get(1).equals("RP")) 
			{
				incluirLinhaResponsavelPgto(listaCampos);
			}

			// beneficiario
			else if (listaCampos.get(1).equals("B")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			} 
			else if (listaCampos.get(1).equals("BT")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			} 

			else if (listaCampos.get(1).equals("BM")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			} 
			else if (listaCampos.get(1).equals("BRPM")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			} 
			else if (listaCampos.get(1).equals("BI")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			} 
			
			else if (listaCampos.get(1).equals("BP")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			}
			
			// fundo-clube
			else if (listaCampos.get(1).equals("BF")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			}
			else if (listaCampos.get(1).equals("BFI")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			}
			else if (listaCampos.get(1).equals("BFM")) 
			{
				incluirLinhaBeneficiario(listaCampos);
			}

			// alimentando
			// declarante
			else if (listaCampos.get(1).equals("ABDR")) {
				incluirLinhaAlimentando(listaCampos);
			}
			else if (listaCampos.get(1).equals("ABDRRA")) {
				incluirLinhaAlimentando(listaCampos);
			}
			else if (listaCampos.get(1).equals("ABDJ")) {
				incluirLinhaAlimentando(listaCampos);
			}

			// processo
			else if (listaCampos.get(1).equals("ABPR")) {
				incluirLinhaAlimentando(listaCampos);
			}
			else if (listaCampos.get(1).equals("ABPRRA")) {
				incluirLinhaAlimentando(listaCampos);
			}
			else if (listaCampos.get(1).equals("ABPJ")) {
				incluirLinhaAlimentando(listaCampos);
			}

			// previdencia complementar
			// declarante
			else if (listaCampos.get(1).equals("PBDR")) 
			{
				incluirLinhaPrevidenciaComplementar(listaCampos);
			} 
			else if (listaCampos.get(1).equals("PBDJ")) 
			{
				incluirLinhaPrevidenciaComplementar(listaCampos);
			} 
			// processo
			else if (listaCampos.get(1).equals("PBPR")) 
			{
				incluirLinhaPrevidenciaComplementar(listaCampos);
			} 
			else if (listaCampos.get(1).equals("PBPJ")) 
			{
				incluirLinhaPrevidenciaComplementar(listaCampos);
			} 

			// valores
			else if (listaCampos.get(1).equals("RRADV")) 
			{
				incluirLinhaRRAValor(listaCampos);
			} 
			else if (listaCampos.get(1).equals("RRAPV")) 
			{
				incluirLinhaRRAValor(listaCampos);
			} 
			else if (listaCampos.get(1).equals("RPREV")) 
			{
				incluirLinhaRpreVR(listaCampos);
			} 
			else if (listaCampos.get(1).equals("SCP")) 
			{
				incluirLinhaSCP(listaCampos);
			}

			else if (listaCampos.get(1).equals("SCPP")) 
			{
				incluirLinhaSCPP(listaCampos);
			}
		}

		// If the scroll pane is 985 px wide and the longest new line measures 1200 px, the message
		// column is pinned to 1320 px and the table scrolls sideways. A narrower line leaves all
		// widths as they are. Testing linhaW > 0 stops the column from being pinned to 120 px when
		// no line was added while the pane still has width 0.
		int linhaW = fontMetrics.stringWidth(maiorLinha);
		if (linhaW < scrollPane.getWidth()) 
		{
			messgW = scrollPane.getWidth() - 40; 
		} 
		else 
		{ 
			messgW = linhaW + 120;
			if (linhaW > 0) 
			{
				setLarguraColuna(2, messgW);
				ocultarColunas(3);
				scrollPane.setViewportView(tabErros);
			} 
		}
	}

	/**
	 * Range runs from 0 to totalRegistros, so the controller must call setTotalRegistros before a
	 * run for the bar to fill exactly once.
	 */
	private void configurarProgressBar() {
		progressBar.setMinimum(0);
		progressBar.setMaximum(totalRegistros);
		progressBar.setValue(0);
	}

	/**
	 * One step per onRegistroVerificado call; the bar's model keeps the value within the maximum
	 * set by configurarProgressBar.
	 */
	private void incrementarProgressBar() {
		progressBar.setValue(progressBar.getValue() + 1);
	}

	private void limparContadores() {
		lblTotalAvisos.setText("0");
		lblTotalErros.setText("0");
	}

	/**
	 * Copies the totals that the controller set through setTotalAvisos and setTotalErros.
	 */
	private void atualizarContadores() {
		lblTotalAvisos.setText(String.valueOf(totalAvisos));
		lblTotalErros.setText(String.valueOf(totalErros));
	}

	/**
	 * Clears the grid and counters, starts the check through the controller with the current
	 * warnings choice, and then starts a thread that polls until jaExecutouVerificarPendencias
	 * reports true. An interrupt only cuts a sleep short; polling goes on until the flag is set.
	 */
	private void verificarPendencias() {
		limparGrid();
		limparContadores();
		controlador.verificarPendencias(getMostrarAvisos());
		if(viewGravacaoDeclaracao != null) {
			// Wizard mode: every 10 ms the forward button is disabled again, so it stays off for
			// the whole run. At the end it is enabled only if the run was not stopped and the
			// controller's view reports no pending items; for example, a finished run with
			// getTemPendencias true leaves it disabled.
			threadVP = new Thread() {
				public void run() {
					do {
						viewGravacaoDeclaracao.desabilitar(EAssistenteBotoes.TBAVANCAR);
						try {
							Thread.sleep(10);
						} catch (InterruptedException e1) {
						}
					} while (!controlador.jaExecutouVerificarPendencias());
					if(!controlador.getParouVerificacao() && !((IVerificarPendenciasView)controlador.getVisao()).getTemPendencias()) {
						viewGravacaoDeclaracao.habilitar(EAssistenteBotoes.TBAVANCAR);
					}
				}
			};
			threadVP.start();
		} else {
			// Stand-alone mode: polls every 100 ms, and once the check is done it shows the JFrame
			// found by getComponentParent, brings it to the front and requests focus; any other
			// host is left alone.
			threadVP = new Thread() {
				public void run() {
					do {
						try {
							Thread.sleep(100);
							
						} catch (InterruptedException e1) {
						}
	                } while (!controlador.jaExecutouVerificarPendencias());
					
					Component c = getComponentParent();
					if (c instanceof JFrame) {
						JFrame frameVP = (JFrame) c;
						frameVP.setVisible(true);
						frameVP.toFront();
						frameVP.requestFocus();
						frameVP.repaint();
					}
	            }
	        };
			threadVP.start();
		}
	}

	/**
	 * Does nothing when no controller has been set yet.
	 */
	private void pararVerificacaoPendencias() {
		if (controlador != null) {
			controlador.pararVerificacaoPendencias();
		}
	}

	// ////////////////////////////////////////////////////////
	//
	// INICIO DOS EVENTOS DA JANELA
	//
	// ////////////////////////////////////////////////////////
	private void onBotaoVerificarPendencias() {
		verificarPendencias();
	}

	private void onBotaoPararVerificacao() {
		controlador.pararVerificacaoPendencias();
	}

	private void onBotaoRelatorio() {
			
		// Leaves without a report when Utils.TemImpressora() returns false. Otherwise it fills the
		// report header from the declaration returned by DirfsBC.getDirfAberta, the totals and the
		// two error flags, and hands it the full list of raw lines rather than the grid rows.
		if(!Utils.TemImpressora()) {
			return;
		}

		Dirfs dirf = DirfsBC.getDirfAberta();

		// The wizard dialog is passed to the report, or null in stand-alone mode.
		IRelatorioVerificacaoPendencias relatorio = new RelatorioVerificacaoPendencias(viewGravacaoDeclaracao);

		relatorio.setNiDeclarante(dirf.getNrPfPj());
		relatorio.setNomeDeclarante(dirf.getNmNmEmpr());
		relatorio.setTipoDeclarante(dirf.getInPfPj());
		relatorio.setTotalAvisos(totalAvisos);
		relatorio.setAnoCalendario(dirf.getAnoCalendario());
		relatorio.setTotalErros(totalErros);
		relatorio.setExisteErroInformacoes(isExisteErroInformacoes());
		relatorio.setExisteErroResponsavel(isExisteErroResponsavel());

		relatorio.gerar(listaStrings.obterListaStringsMemoria());
	}

	private void onBotaoPosicionar() {
		// Returns silently when no row or column is selected; otherwise it positions exactly as a
		// double-click would.
		int row = tabErros.getSelectedRow();
		int column = tabErros.getSelectedColumn();

		if (row < 0) {
			return;
		}
		if (column < 0) {
			return;
		}

		onDuploClique(row, column);
	}

	// /////////////////////////////////////////////////////
	//
	// INICIO DOS EVENTOS DA VISAO
	//
	// /////////////////////////////////////////////////////
	private Component getComponentParent() {
		// Climbs at most two levels above the direct parent and stops at the first JFrame; if none
		// is found, it returns the third ancestor whatever its type. For example, when the panel
		// is a frame's content pane, its ancestors are JLayeredPane, JRootPane and then the
		// JFrame, which is found on the second climb.
		Component c = getParent();
		if (!(c instanceof JFrame)) {
			c = c.getParent();
		}
		if (!(c instanceof JFrame)) {
		   c = c.getParent();
		}
		return c;
	}

	public void minimize() {

		// Acts only when the host is a JFrame: it enables the main frame's VP button through
		// habilitarBotaoVP, then iconifies and hides this frame. A dialog host stays open after
		// positioning.
		Component c = getComponentParent();

		if (c instanceof JFrame) {

			Utils.getPrincipalFrame().habilitarBotaoVP(true);

			JFrame parent = (JFrame) c;
			parent.setExtendedState(JFrame.ICONIFIED);
			parent.setVisible(false);
		}
	}

	// /////////////////////////////////////////////////////
	//
	// INICIO DOS EVENTOS DO CONTROLADOR
	//
	// /////////////////////////////////////////////////////
	public void configurar() 
	{		
		// State before any run: only the start button can be used, and the counters and bar stay
		// hidden until a run starts or ends.
		btnVerificarPendencias.setEnabled(true);
		btnPararVerificacao.setEnabled(false);
		btnPosicionar.setEnabled(false);
		btnRelatorio.setEnabled(false);
		paneContadores.setVisible(false);
		progressBar.setVisible(false);
	}

	public boolean getMostrarAvisos() {
		// Read by verificarPendencias when a run starts; the checkbox is disabled during a run, so
		// the user cannot change it mid-run.
		return cbMostrarAvisos.isSelected();
	}

	public boolean getTemPendencias() {
		return temPendencias;
	}

	public void setTemPendencias(boolean valor) {
		temPendencias = valor;
	}

	public void setTotalAvisos(int valor) {
		totalAvisos = valor;
	}

	public void setTotalErros(int valor) {
		totalErros = valor;
	}

	public void setTotalRegistros(int valor) {
		// Reaches the bar only at the next configurarProgressBar call, which happens in
		// onIniciandoVerificacao.
		totalRegistros = valor;
	}

	public int getTotalRegistros() {
		return totalRegistros;
	}

	@Override
	public void setTotalRegistrosVerificados(int valor) {
	}

	public void setVerificarAoIniciar(boolean valor) {
		verificarAoIniciar = valor;
	}

	public void abrir() 
	{
		// Shows the host first. If verificarAoIniciar is set and the controller is not already
		// running, the start button is clicked on a later turn of the event queue, so the run goes
		// through onBotaoVerificarPendencias exactly like a user click.
		mostrar();
		if (verificarAoIniciar) {
			if (controlador.isEmExecucao() == false) 
			{
				SwingUtilities.invokeLater(new Runnable() { 
					public void run()
					{
						btnVerificarPendencias.doClick();
					}
				});
			}
		}
	}

	public void mostrar() 
	{
		// Makes visible whatever getComponentParent returns, frame or dialog.
		Component c = getComponentParent();
		c.setVisible(true);
	}

	public void fechar() {
		// Stops any run and then empties the shared line list; the grid rows are not removed here.
		pararVerificacaoPendencias();
		listaStrings.limparListaStringsMemoria();
	}

	public Object getObjeto() {
		return this;
	}

	public void setControlador(IControlador controlador) {
		// The controller must implement IVerificarPendenciasControlador; any other IControlador
		// fails the cast with ClassCastException.
		this.controlador = (IVerificarPendenciasControlador) controlador;
	}

	// /////////////////////////////////////////////////////
	//
	// INICIO DOS EVENTOS DO PROCESSAMENTO
	//
	// /////////////////////////////////////////////////////
	public void setDefaultFoco() {
		if (btnVerificarPendencias.isFocusable()) {
			btnVerificarPendencias.requestFocusInWindow();
		}
	}

	public void onRegistroVerificado() {
		// Each call appends whatever lines the list has gained and moves the bar one step, so the
		// bar counts calls rather than lines. With totalRegistros at 200, the bar is full after
		// 200 calls.
		preencherGrid();
		incrementarProgressBar();
	}

	public void onIniciandoVerificacao() {
		// Locks the controls for a run: start, positioning and report off, stop on, warnings
		// choice frozen, counters hidden, and the bar shown and reset from totalRegistros.
		btnVerificarPendencias.setEnabled(false);
		btnPararVerificacao.setEnabled(true);
		btnPosicionar.setEnabled(false);
		btnRelatorio.setEnabled(false);
		paneContadores.setVisible(false);
		progressBar.setVisible(true);
		cbMostrarAvisos.setEnabled(false);

		configurarProgressBar();

		if (btnPararVerificacao.isFocusable()) {
			btnPararVerificacao.requestFocusInWindow();
		}

	}

	public void onVerificacaoConcluida(boolean sucesso) 
	{
		// Restores the controls, shows the final totals and picks the result text. Positioning
		// stays off until a data row is selected.
		cbMostrarAvisos.setEnabled(true);
		paneContadores.setVisible(true);
		progressBar.setVisible(false);
		lblVerificacaoPendenciasConcluida.setVisible(true);
		btnPararVerificacao.setEnabled(false);
		btnVerificarPendencias.setEnabled(true);

		// The report is enabled only when the grid has at least one row.
		if (model.getRowCount() > 0)
			btnRelatorio.setEnabled(true);

		atualizarContadores();

		setTitulo("Verificação de pendências");

		// On failure, reaching the configured error limit gives MSG000_VPE with the limit filled
		// in; with a limit of 100 and 100 errors, that message reports 100. Any other failure
		// gives MSG013_VPE.
		if (sucesso) {
			setMensagemResultado("Verificação de pendências concluída.");
		} else {
			if (totalErros >= UtilsIni.getNumeroMaximoErros()) {
				setMensagemResultado(String.format(
						Mensagens.EMensagem.MSG000_VPE.getTexto(), UtilsIni.getNumeroMaximoErros()));
			} else {
				setMensagemResultado(Mensagens.EMensagem.MSG013_VPE.getTexto());
			}
		}

		// Runs at the end of every completion, whatever the outcome.
		ValidacaoCruzadaHelper.limpar();
	}

	public JPanel getControles() {
		return panel;
	}

	public JScrollPane getTable() {
		return scrollPane;
	}

	public JDirfButton getBtnVerificarPendencias() {
		return btnVerificarPendencias;
	}

	public JDirfButton getBtnPararVerificacao() {
		return btnPararVerificacao;
	}

	public JDirfButton getBtnPosicionar() {
		return btnPosicionar;
	}

	public void setMensagemResultado(String texto) {
		lblVerificacaoPendenciasConcluida.setText(texto);
	}

	public void setTitulo(String texto) {

		// Changes the title only when the host is a VerificarPendenciasFrame; for any other host
		// nothing happens.
		Component c = getComponentParent();
		if (c instanceof VerificarPendenciasFrame) {
			VerificarPendenciasFrame frameVP = (VerificarPendenciasFrame) c;
			frameVP.setTitle(texto);
		}
	}

	public JTable getTabela() {
		return tabErros;
	}

	public void alterarPosicaoBotoes()
	{
		// Layout for hosts without positioning: the report button moves into the positioning slot
		// and positioning is hidden, which also makes onDuploClique return at once.
		btnRelatorio.setBounds(12, 73, 182, 28);
		btnPosicionar.setBounds(12, 110, 182, 28);
		btnPosicionar.setVisible(false);
	}

	private void ocultarColunas(int colunaInicial) 
	{
		// Pins every column from colunaInicial to the last one to width 0; the values stay in the
		// model.
		for (int i = colunaInicial; i < tabErros.getColumnModel().getColumnCount(); i++) {
			setLarguraColuna(i, 0);
		}
	}

	private void setLarguraColuna(int coluna, int largura)
	{
		// Setting maximum, minimum and preferred width to the same value pins the column, so
		// neither the user nor the table's auto-resize can change it. A width of 0 hides a column
		// while its values stay readable.
		tabErros.getColumnModel().getColumn(coluna).setMaxWidth(largura);
		tabErros.getColumnModel().getColumn(coluna).setMinWidth(largura);
		tabErros.getColumnModel().getColumn(coluna).setPreferredWidth(largura);
	}

	public void setExisteErroInformacoes(boolean existeErroInformacoes) {
		// Both flags are only stored here and passed to the report.
		this.existeErroInformacoes = existeErroInformacoes;		
	}

	public void setExisteErroResponsavel(boolean existeErroResponsavel) {
		this.existeErroResponsavel = existeErroResponsavel;
	}

	public boolean isExisteErroResponsavel() {
		return existeErroResponsavel;
	}

	public boolean isExisteErroInformacoes() {
		return existeErroInformacoes;
	}

	public void setAssistenteGravarDeclaracaoVisao(
			GravarDeclaracaoDialog viewGravacao) {
		// A non-null dialog switches verificarPendencias to wizard mode and becomes the report's
		// owner; it must be set before a run starts to affect that run.
		this.viewGravacaoDeclaracao = viewGravacao;
	}


	@Override
	public void exibirErro(RetornoRegraValidacao erro)
	{
	}

	@Override
	public void desabilitarPai() {
		// Disables the main frame and turns on the wait cursor; when the host is a JDialog, it is
		// also made modal and always on top.
		Utils.getPrincipalFrame().setEnabled(false);
		Utils.waitCursorOn();
		
		if(getComponentParent() instanceof JDialog) {
			((JDialog)getComponentParent()).setModal(true);
			((JDialog)getComponentParent()).setAlwaysOnTop(true);
		}
	}
	
	@Override
	public void habilitarPai() {
		// Reverses each step of desabilitarPai: the main frame is enabled again, the wait cursor
		// is removed, and a JDialog host is made non-modal and no longer always on top.
		Utils.getPrincipalFrame().setEnabled(true);
		Utils.waitCursorOff();
		
		if(getComponentParent() instanceof JDialog) {
			((JDialog)getComponentParent()).setModal(false);
			((JDialog)getComponentParent()).setAlwaysOnTop(false);
		}
	}

}
