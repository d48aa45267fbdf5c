/*
 * Two-page wizard dialog for printing delivery receipts, built on AssistenteDialog. Page 0 wraps
 * SelecionarReciboPanel; its Procurar button picks a folder, writes that path into the panel's
 * path field and then calls the afterEscolherArquivo callback, through which the controller
 * searches the folder and fills the grid via adicionarDeclaracao. getRecibosSelecionados maps each
 * checked model row to its full file path. The controller then reports each outcome by that same
 * row index through adicionarResultadoSucesso or adicionarResultadoErro, which add rows to the
 * result grid on page 1. The progress bar takes its maximum from the map filled by the last
 * getRecibosSelecionados call, so that call must come before setProgressoBotaoConcluir.
 */
package serpro.dirf.pgd.view.recibo;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.jdesktop.swingx.JXLabel;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.components.CheckBoxHeader;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.AssistenteDialog;

/**
 * Assistente de impressão de recibos de entrega. Tela 0: escolha da pasta e marcação dos recibos
 * achados nela (SelecionarReciboPanel). Tela 1: uma linha de resultado (Ok ou Erro) por recibo
 * marcado.
 */
@SuppressWarnings("serial")
public class AssistenteImpressaoReciboView extends AssistenteDialog implements IAssistenteImpressaoReciboView {

	private final String TITULO = "Impressão de recibos de entrega";

	/**
	 * Row height, in pixels, of the result grid.
	 */
	private final int ALTURA_LINHA = 20;

	/**
	 * Colunas da grade de resultado (as duas últimas ficam ocultas).
	 */
	private final int COLUNA_MENSAGEM = 1;
	/**
	 * The loop that hides columns starts at this index, so both TipoMensagem (2) and
	 * MensagemRetorno (3) get zero width.
	 */
	private final int COLUNA_TIPO_MENSAGEM = 2;

	private SelecionarReciboPanel panelSelecionarRecibo;
	private DefaultTableModel modelResultado;
	private JTable tableResultado;
	private JProgressBar progresso;

	/**
	 * Set by setAfterEscolherArquivo. While it is null, choosing a folder only updates the path
	 * field.
	 */
	private ActionListener afterEscolherArquivo;

	/**
	 * One instance is reused across calls. Its size after the last getRecibosSelecionados call
	 * sets the progress bar's maximum.
	 */
	private Map<Integer, String> recibosSelecionados = new HashMap<Integer, String>();

	public AssistenteImpressaoReciboView() {

		// Only the size matters here, because setLocationRelativeTo at the end of the constructor
		// replaces this position.
		setBounds(100, 100, 956, 560);

		// Tela 0: seleção dos recibos
		JPanel panelSelecao = new JPanel();
		panelSelecao.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("default:grow"), },
				new RowSpec[] { RowSpec.decode("fill:default:grow"), }));

		panelSelecionarRecibo = new SelecionarReciboPanel(false);
		panelSelecionarRecibo.setVisivelTransmitirUtilizandoCertificao(false);
		panelSelecionarRecibo.getLblFiltro().setText("Selecione a pasta onde estão os recibos de entrega:");
		panelSelecao.add(panelSelecionarRecibo, "1, 1, fill, fill");

		panelSelecionarRecibo.getBtnProcurar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				// The chooser opens at the path currently shown in the panel's path field.
				JFileChooser fc = new JFileChooser(getNomeArquivo());
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				fc.setDialogTitle("Abrir pasta com recibos de entrega");

				if (fc.showOpenDialog(Utils.getFrameFileChooser()) == JFileChooser.APPROVE_OPTION) {
					String nomeArquivo = fc.getSelectedFile().getAbsolutePath();
					// A trailing separator is added only when it is missing. For example,
					// C:\recibos becomes C:\recibos\, while a root path that already ends with the
					// separator is left as it is.
					if (!nomeArquivo.endsWith(File.separator)) {
						nomeArquivo = nomeArquivo + File.separator;
					}
					setNomeArquivo(nomeArquivo);
					if (afterEscolherArquivo != null) {
						// The callback is called with a null event, so listeners must not read the
						// event.
						afterEscolherArquivo.actionPerformed(null);
					}
				}
			}
		});

		// Um clique numa linha mantém o checkbox do cabeçalho de acordo com as linhas marcadas.
		panelSelecionarRecibo.getTable().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The header box stays checked unless some row holds Boolean.FALSE. A null cell
				// does not uncheck it, and with no rows the header ends up checked.
				boolean todosSelecionados = true;
				DefaultTableModel model = panelSelecionarRecibo.getModel();
				for (int i = 0; i < model.getRowCount(); i++) {
					if (Boolean.FALSE.equals(model.getValueAt(i, panelSelecionarRecibo.COLUNA_CHECKBOX))) {
						todosSelecionados = false;
					}
				}
				JTableHeader header = panelSelecionarRecibo.getTable().getTableHeader();
				// Assumes the header renderer of view column 0 is a CheckBoxHeader; any other
				// renderer throws ClassCastException here.
				CheckBoxHeader cb = (CheckBoxHeader) header.getColumnModel().getColumn(0).getHeaderRenderer();
				cb.setSelected(todosSelecionados);
				panelSelecionarRecibo.setSelecionadoTodos(todosSelecionados);
				// Changing the renderer's state alone does not redraw the header, so an explicit
				// repaint is needed.
				header.repaint();
			}
		});

		// Tela 1: resultado da impressão
		JPanel panelResultado = new JPanel();
		panelResultado.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_COLSPEC, },
				new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("fill:default:grow"), FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("max(12dlu;default)"), FormSpecs.RELATED_GAP_ROWSPEC, }));

		JXLabel lblResultado = new JXLabel();
		lblResultado.setText("Resultado da impressão:");
		lblResultado.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		AplicarTema.label(lblResultado);
		panelResultado.add(lblResultado, "2, 2");

		// Column 0 is a blank spacer and column 1 is the text shown. Column 2 holds "Ok" or
		// "Erro", which the renderer reads to pick the icon. Column 3 keeps the error text on its
		// own.
		modelResultado = new DefaultTableModel(new Object[][] {},
				new String[] { "EmBranco", "Mensagem", "TipoMensagem", "MensagemRetorno" });
		tableResultado = new JTable(modelResultado) {
			// Todas as colunas usam o renderer registrado para JLabel.
			@Override
			public Class<?> getColumnClass(int column) {
				// Reporting JLabel for every column makes the JTable use the renderer registered
				// for JLabel.class below on all cells.
				return JLabel.class;
			}

			@Override
			public boolean isCellEditable(int rowIndex, int colIndex) {
				return false;
			}
		};
		tableResultado.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tableResultado.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableResultado.setFillsViewportHeight(true);
		// Removing the header leaves only the rows visible inside the scroll pane.
		tableResultado.setTableHeader(null);
		tableResultado.setBorder(new LineBorder(new Color(0, 0, 0)));
		tableResultado.setShowGrid(false);
		tableResultado.setDefaultRenderer(JLabel.class, new GridResultadoImpressaoReciboRenderer());
		tableResultado.setRowHeight(ALTURA_LINHA);

		// Column 0 is pinned to 5 pixels by setting equal minimum, maximum and preferred widths.
		// With AUTO_RESIZE_OFF, these fixed widths are kept.
		tableResultado.getColumnModel().getColumn(0).setMaxWidth(5);
		tableResultado.getColumnModel().getColumn(0).setMinWidth(5);
		tableResultado.getColumnModel().getColumn(0).setPreferredWidth(5);
		tableResultado.getColumnModel().getColumn(COLUNA_MENSAGEM).setMinWidth(35);
		tableResultado.getColumnModel().getColumn(COLUNA_MENSAGEM).setPreferredWidth(910);
		// The hidden columns stay in the model, so the renderer can still read the message type
		// from model column 2.
		for (int i = COLUNA_TIPO_MENSAGEM; i < tableResultado.getColumnModel().getColumnCount(); i++) {
			tableResultado.getColumnModel().getColumn(i).setMaxWidth(0);
			tableResultado.getColumnModel().getColumn(i).setMinWidth(0);
			tableResultado.getColumnModel().getColumn(i).setPreferredWidth(0);
		}

		JScrollPane scrollResultado = new JScrollPane(tableResultado);
		scrollResultado.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		panelResultado.add(scrollResultado, "2, 4, fill, fill");

		progresso = new JProgressBar();
		progresso.setStringPainted(true);
		// The bar stays hidden until setProgressoBotaoConcluir receives a positive value.
		progresso.setVisible(false);
		panelResultado.add(progresso, "2, 6, fill, fill");

		// The order of the addPage calls sets the page indices: selection is 0 and result is 1.
		addPage(panelSelecao);
		addPage(panelResultado);

		this.setIconImage(EImages.RFB.getImage());
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setTitle(Constantes.TITULO_ASSISTENTES);
		this.setTitulo(TITULO);
		this.setResizable(false);
		this.setModal(true);
		Utils.installEscapeCloseOperation(this);

		// O controlador conta com a tela 0 ativa desde o início (indiceTelaAtual() == 0).
		moverPara(0);
		this.setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	@Override
	public void adicionarDeclaracao(String ni, String anoCalendario, DataDirf dataGravacao, String numeroRecibo,
			String tipoDeclaracao, String nomeArquivo, String caminhoArquivo, String nomeDeclarante) {
		// A ordem segue as colunas de SelecionarReciboPanel; as duas últimas (arquivo e pasta) ficam
		// ocultas e formam o caminho do recibo.
		panelSelecionarRecibo.incluirLinha(new Object[] {
				Boolean.FALSE,
				ni,
				anoCalendario,
				dataGravacao.getConteudoFormatado(),
				numeroRecibo,
				"N".equals(tipoDeclaracao) ? "Original" : "Retificadora",
				nomeDeclarante,
				nomeArquivo,
				caminhoArquivo });
	}

	/**
	 * Texto que identifica o recibo da linha indice da grade de recibos nas linhas de resultado.
	 */
	private String getIdentificacaoRecibo(int indice) {
		// indice is a model row, the same key used in getRecibosSelecionados. The result reads
		// "<COLUNA_CNPJ value> - <receipt number>".
		DefaultTableModel model = panelSelecionarRecibo.getModel();
		return model.getValueAt(indice, panelSelecionarRecibo.COLUNA_CNPJ) + " - "
				+ model.getValueAt(indice, panelSelecionarRecibo.COLUNA_NUMERO_RECIBO);
	}

	@Override
	public void adicionarResultadoSucesso(int indice) {
		// The leading space pads the text away from the icon. "Ok" in column 2 selects the icon,
		// and column 3 is left empty.
		modelResultado.addRow(new Object[] { "",
				" " + getIdentificacaoRecibo(indice) + " - " + Mensagens.EMensagem.MSG223_INT.getTexto(), "Ok", "" });
	}

	@Override
	public void adicionarResultadoErro(int indice, String mensagem) {
		// A null message becomes an empty string. The trimmed text goes both into the visible line
		// and into column 3.
		String texto = (mensagem == null) ? "" : mensagem.trim();
		modelResultado.addRow(new Object[] { "", " " + getIdentificacaoRecibo(indice) + " - " + texto, "Erro", texto });
	}

	@Override
	public Map<Integer, String> getRecibosSelecionados() {
		// O mesmo HashMap é limpo e refeito a cada chamada; as chaves são linhas do modelo.
		recibosSelecionados.clear();
		DefaultTableModel model = panelSelecionarRecibo.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			// Only cells equal to Boolean.TRUE count; null or anything else is treated as
			// unchecked. The path is folder, then separator, then file name, both taken from the
			// hidden columns.
			if (Boolean.TRUE.equals(model.getValueAt(i, panelSelecionarRecibo.COLUNA_CHECKBOX))) {
				recibosSelecionados.put(Integer.valueOf(i), model.getValueAt(i, panelSelecionarRecibo.COLUNA_PASTA)
						+ File.separator + model.getValueAt(i, panelSelecionarRecibo.COLUNA_NOME_ARQUIVO));
			}
		}
		return recibosSelecionados;
	}

	@Override
	public boolean temRecibosNaTela() {
		return panelSelecionarRecibo.temRecibosNaTela();
	}

	@Override
	public void limparGridRecibos() {
		panelSelecionarRecibo.limparGrid();
	}

	@Override
	public void limparGridResultado() {
		// Removing row 0 repeatedly empties the model one row at a time, firing an event for each
		// removal.
		while (modelResultado.getRowCount() > 0) {
			modelResultado.removeRow(0);
		}
	}

	@Override
	public void mostrarMensagemProcurandoRecibos() {
		panelSelecionarRecibo.setMensagem(Mensagens.EMensagem.MSG220_INT.getTexto());
	}

	@Override
	public void mostrarMensagemRecibosEncontrados() {
		panelSelecionarRecibo.setMensagem("Selecione os recibos a serem impressos:");
	}

	@Override
	public void mostrarMensagemRecibosNaoEncontrados() {
		panelSelecionarRecibo.setMensagem("Não foram encontrados recibos de entrega na pasta indicada.");
	}

	@Override
	public void exibirErro(String mensagem) {
		ExibidorErro.exibirErro(mensagem);
	}

	@Override
	public void exibirErro(RetornoRegraValidacao retornoValidacao) {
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
	public void setProgressoBotaoConcluir(int valor) {
		// Zero or less resets and hides the bar. For a positive value the maximum becomes the
		// larger of the selection size and the value. For example, with 3 receipts selected, valor
		// 2 shows "Imprimindo recibo 2 de 3", and valor 5 raises the maximum to 5 so the value
		// never exceeds it.
		if (valor <= 0) {
			progresso.setValue(0);
			progresso.setVisible(false);
		} else {
			progresso.setMaximum(Math.max(recibosSelecionados.size(), valor));
			progresso.setValue(valor);
			progresso.setString("Imprimindo recibo " + valor + " de " + progresso.getMaximum());
			progresso.setVisible(true);
		}
	}

	@Override
	public void setComparator(int indiceColuna) {
		panelSelecionarRecibo.setComparator(indiceColuna);
	}

	@Override
	public void sortAscending(int indiceColuna) {
		panelSelecionarRecibo.sortAscending(indiceColuna);
	}

	@Override
	public String getNomeArquivo() {
		// The folder path lives only in the panel's text field, so typed edits are returned as
		// well.
		return panelSelecionarRecibo.getCaminho().getText();
	}

	@Override
	public void setNomeArquivo(String nomeArquivo) {
		panelSelecionarRecibo.getCaminho().setText(nomeArquivo);
	}

	@Override
	public void setAfterEscolherArquivo(ActionListener afterEscolherArquivo) {
		this.afterEscolherArquivo = afterEscolherArquivo;
	}

	@Override
	public void abrir() {
		setVisible(true);
	}

	@Override
	public void fechar() {
		// Hiding first ends the modal wait before dispose releases the window's resources.
		setVisible(false);
		dispose();
	}

	@Override
	public Object getObjeto() {
		// Returning the dialog itself lets callers that check for a Component, as ReportLoader
		// does, find this window.
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
	}

	@Override
	public void setDefaultFoco() {
		// Focus goes to Procurar, the first action on page 0.
		panelSelecionarRecibo.getBtnProcurar().requestFocusInWindow();
	}

}
