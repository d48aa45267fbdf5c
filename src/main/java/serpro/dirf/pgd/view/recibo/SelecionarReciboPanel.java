/*
 * Builds a Swing panel that lists receipts in a sortable table with a check box column, a
 * read-only path field with a search button, a status message and a digital-certificate check box.
 * Callers fill the table through incluirLinha, clear it with limparGrid and reach the path field,
 * button, model and table through getters to wire up the surrounding screen. Key releases in the
 * five filter editors call setRowFilter, which installs a RowFilter on the one TableRowSorter
 * shared by filtering and sorting. The header check box passes an int to recibosSelecionados, an
 * empty protected method a subclass can override.
 */
package serpro.dirf.pgd.view.recibo;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.Date;
import java.util.regex.PatternSyntaxException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnModelExt;

import serpro.dirf.pgd.components.CheckBoxHeader;
import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.JTextFieldLimit;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCNPJ;
import serpro.ppgd.gui.xbeans.JEditData;

/**
 * Classe de GUI para seleção de recibos.
 */
@SuppressWarnings("serial")
public class SelecionarReciboPanel extends JXPanel {
	
	/**
	 * Used as minimum, maximum and preferred width of column 0, so the check box column keeps
	 * exactly this width.
	 */
	private final int TAMANHO_COLUNA_CHECKBOX = 25;
	/**
	 * Bounds applied to every column from index 1 upward in configurarColunas.
	 */
	private final int TAMANHO_MINIMO_COLUNA = 35;
	private final int TAMANHO_MAXIMO_COLUNA = 1000;
	
	private final int ALTURA_LINHA = 20;
	
	/**
	 * These indices follow the order of columnNames in the constructor; the overridden table
	 * methods compare view column indices against them, which is why header reordering is turned
	 * off below.
	 */
	public final int COLUNA_CHECKBOX = 0;
	public final int COLUNA_CNPJ = 1;
	private final int COLUNA_ANO = 2;
	public final int COLUNA_DATA_GRAVACAO = 3;
	public final int COLUNA_NUMERO_RECIBO = 4;
	private final int COLUNA_TIPO = 5;
	private final int COLUNA_NOME_EMPRESARIAL = 6;
	public final int COLUNA_NOME_ARQUIVO = 7;
	public final int COLUNA_PASTA = 8;
	
	private JXTable table;
	private DefaultTableModel model;
	
	private JTextField txtFiltro;
	private JLabel lblProcuraDeclaracoes;
	private JDirfButton btnProcurar;
	
	private TableRowSorter<TableModel> sorter;
	
	private JEditCNPJ editCNPJ;
	private JEditAlfa editAno;
	private JEditData editDataGravacao;
	private JEditAlfa editTipo;
	private JEditAlfa editNome;
	private JCheckBox chckbxTransmitirUtilizandoCertificao;
	
	private JLabel lblFiltro;
	
	/**
	 * Componente para manipular recibos por grid.
	 */
	private CheckBoxHeader cbHeader;
	
	/**
	 * Indicador de que o painel está sendo chamado pela Tela de Transmissão,
	 * o que implica em ajustes necessários de tamanho de tela e exibição
	 * do checkBox Transmitir utilizando Certificação Digital.
	 */
	private boolean telaAssistenteTransmissao = false;
	
	/**
	 * @wbp.parser.constructor
	 */
	public SelecionarReciboPanel(boolean telaAssistenteTransmissao) {
		// Must be set before configurarColunas runs, because that method reads it once to pick the
		// name column width; changing it later through the setter does not resize anything.
		this.telaAssistenteTransmissao = telaAssistenteTransmissao;
		
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.LINE_GAP_ROWSPEC,
				RowSpec.decode("80px"),
				FormSpecs.LINE_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.LINE_GAP_ROWSPEC,
				RowSpec.decode("max(15dlu;default)"),}));
		
		String[] columnNames = {
			"", 
			"CPF/CNPJ", 
			"Ano-calendário", 
			"Data de gravação", 
			"Número do recibo", 
			"Tipo", 
			"Nome/Nome empresarial", 
			"Nome do arquivo", 
			"Pasta"
		};         
		// The model starts with no rows; rows arrive only through incluirLinha.
		Object[][] data = {};     
		
		model = new DefaultTableModel(data, columnNames);
		table = new JXTable(model) {
			// Column 0 reports Boolean so the table draws and edits it as a check box; every other
			// column reports JLabel, which sends it to the GridSelecionarReciboRenderer registered
			// below unless configurarColunas gives that column its own renderer.
			public Class getColumnClass(int column) {
				if (column == 0) {
					return Boolean.class;
				}					
				
				return JLabel.class;
			}
			
			// Desabilita edição das colunas
			public boolean isCellEditable(int rowIndex, int colIndex) {
				// Only the check box column accepts edits, so a click toggles the mark while the
				// receipt data stays read only.
				if (colIndex == COLUNA_CHECKBOX) {
					return true;
				}
				
				return false;
			}
			
			/*
			 * Retorna o tooltip
			 */
			public String getToolTipText(MouseEvent e) {
				String tip = null;
				
				Point p = e.getPoint();
				// rowAtPoint gives -1 when the pointer is below the last row; if the value lookup
				// then throws, or the cell holds null, the catch blocks return an empty tip.
				// Columns other than the type column return null, which shows no tooltip.
				int rowIndex = rowAtPoint(p);
				int colIndex = columnAtPoint(p);
				
				try {
					if (colIndex == COLUNA_TIPO) {
						tip = getValueAt(rowIndex, colIndex).toString();					
					}
				}
				catch (java.lang.ArrayIndexOutOfBoundsException e1) {
					tip = "";
				}
				catch (RuntimeException e1) {
					tip = "";
				}
				
				return tip;
			}
		};
		
		table.setFillsViewportHeight(true);
		table.setBorder(null);
		table.setShowGrid(false);
		// With auto resize off, the preferred widths from configurarColunas are kept and the
		// scroll pane scrolls horizontally when they exceed the view.
		table.setAutoResizeMode(JXTable.AUTO_RESIZE_OFF);
		table.setDefaultRenderer(JLabel.class, new GridSelecionarReciboRenderer());
		
		sorter = new TableRowSorter<TableModel>(model) {
			@Override
			public Comparator<?> getComparator(int column) {
				// Dates are held as strings, so this comparator parses each one with
				// UtilsData.strToDate and compares Date values instead of text. A value that
				// parses to null sorts before any valid date, and two such values count as equal.
				if (column == COLUNA_DATA_GRAVACAO) {
					return new Comparator<String>() {
						public int compare(String o1, String o2) {
							Date d1 = UtilsData.strToDate(o1);
							Date d2 = UtilsData.strToDate(o2);
							if ((d1 == null) && (d2 != null)) {
								return -1;
							}
							if ((d2 == null) && (d1 != null)) {
								return 1;
							}
							if ((d1 == null) && (d2 == null)) {
								return 0;
							}
							
							return d1.compareTo(d2);
						}
					};
				} else {
					return super.getComparator(column);
				}
			}
		};
		// The same sorter is used later by setRowFilter, setComparator and sortAscending, so a
		// filter and a sort order apply together.
		table.setRowSorter(sorter);
		table.getTableHeader().setReorderingAllowed(false);
		
		table.setRowHeight(ALTURA_LINHA);
		
		configurarColunas();
		
		JXPanel panelProcurar = new JXPanel();
		panelProcurar.setBounds(7, 5, 674, 81);
		panelProcurar.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("5px"),
				ColumnSpec.decode("690px"),
				ColumnSpec.decode("right:3px"),
				FormSpecs.DEFAULT_COLSPEC,},
			new RowSpec[] {
				RowSpec.decode("26px"),
				RowSpec.decode("fill:25px"),
				RowSpec.decode("29px"),}));
		// Row 2 of the outer layout holds the 80px search area; rows 4 and 5 hold the title and
		// filter panels, row 6 the growing table and row 8 the certificate check box.
		add(panelProcurar, "2, 2, fill, top");
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
		add(scrollPane, "2, 6, fill, fill");
		scrollPane.setViewportView(table);
		
		lblFiltro = new JLabel("Caminho:");
		lblFiltro.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		AplicarTema.label(lblFiltro);
		panelProcurar.add(lblFiltro, "2, 1");
		
		btnProcurar = new JDirfButton(ETipoBotao.BOTAO_PESQUISAR);
		panelProcurar.add(btnProcurar, "4, 2, right, default");
		
		txtFiltro = new JTextField();
		// The user cannot type a path here; code reaches the field through getCaminho.
		txtFiltro.setEditable(false);
		panelProcurar.add(txtFiltro, "2, 2");
		
		lblProcuraDeclaracoes = new JLabel("Procurando declarações...");
		lblProcuraDeclaracoes.setVerticalAlignment(SwingConstants.TOP);
		AplicarTema.label(lblProcuraDeclaracoes);
		lblProcuraDeclaracoes.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		panelProcurar.add(lblProcuraDeclaracoes, "2, 3, fill, default");
		
		JXPanel pnlTitulos = new JXPanel();
		// Starts hidden, as does pnlCampos below, which holds the filter editors.
		pnlTitulos.setVisible(false);
		pnlTitulos.setBounds(4, 92, 674, 16);
		AplicarTema.painel(pnlTitulos, false);
		add(pnlTitulos, "2, 4, fill, fill");
		pnlTitulos.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("149px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("34px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("134px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("89px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("261px"),},
			new RowSpec[] {
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		JXLabel lblCnpj = new JXLabel();
		lblCnpj.setText("CNPJ");
		pnlTitulos.add(lblCnpj, "1, 1");
		
		JXLabel lblAnocalendrio = new JXLabel();
		lblAnocalendrio.setText("Ano");
		pnlTitulos.add(lblAnocalendrio, "3, 1");
		
		JXLabel lblDataGravacao = new JXLabel();
		lblDataGravacao.setText("Data de Gravação");
		pnlTitulos.add(lblDataGravacao, "5, 1");
		
		JXLabel lblTipo = new JXLabel();
		lblTipo.setText("Tipo");
		pnlTitulos.add(lblTipo, "7, 1");
		
		JXLabel lblNomeEmpresarial = new JXLabel();
		lblNomeEmpresarial.setText("Nome Empresarial");
		pnlTitulos.add(lblNomeEmpresarial, "9, 1");
		
		JXPanel pnlCampos = new JXPanel();
		pnlCampos.setVisible(false);
		pnlCampos.setBounds(4, 108, 674, 19);
		AplicarTema.painel(pnlCampos, false);
		add(pnlCampos, "2, 5, fill, fill");
		pnlCampos.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("149px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("34px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("134px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("89px"),
				ColumnSpec.decode("1px"),
				ColumnSpec.decode("261px"),},
			new RowSpec[] {
				FormSpecs.DEFAULT_ROWSPEC,}));
		
		editCNPJ = new JEditCNPJ();
		// Each filter editor rebuilds the whole filter on every key release, so the table narrows
		// as the user types.
		editCNPJ.getComponenteEditor().addKeyListener(new KeyAdapter () {
			@Override
			public void keyReleased(KeyEvent key) {
				setRowFilter();
			}
		});
		editCNPJ.setButtonMensagem(null);
		
		pnlCampos.add(editCNPJ, "1, 1");
		
		editAno = new JEditAlfa();
		editAno.getComponenteEditor().addKeyListener(new KeyAdapter () {
			@Override
			public void keyReleased(KeyEvent key) {
				setRowFilter();
			}
			
			public void keyTyped(KeyEvent e) {
				String anoCalendario = ((JTextComponent)editAno.getComponenteEditor()).getText();
				// Consumes a typed character that is not a digit (unless its key code is 8), and
				// any typed character once the field already holds four or more characters, so the
				// year is at most four digits.
				if ((e.getKeyCode() != 8) && ((e.getKeyChar() < '0') || (e.getKeyChar() > '9')) || (anoCalendario.length() > 3)) 
					e.consume();
			}
		});
		editAno.setButtonMensagem(null);
		pnlCampos.add(editAno, "3 , 1");
		
		editDataGravacao = new JEditData();
		editDataGravacao.getComponenteEditor().addKeyListener(new KeyAdapter () {
			@Override
			public void keyReleased(KeyEvent key) {
				setRowFilter();
			}
		});
		editDataGravacao.setButtonMensagem(null);
		pnlCampos.add(editDataGravacao, "5 , 1");
		
		editTipo = new JEditAlfa();
		editTipo.getComponenteEditor().addKeyListener(new KeyAdapter () {
			@Override
			public void keyReleased(KeyEvent key) {
				setRowFilter();
			}
		});
		editTipo.setButtonMensagem(null);
		pnlCampos.add(editTipo, "7, 1");
		
		editNome = new JEditAlfa();
		editNome.getComponenteEditor().addKeyListener(new KeyAdapter () {
			@Override
			public void keyReleased(KeyEvent key) {
				setRowFilter();
			}
		});
		editNome.setButtonMensagem(null);
		// The 150 limit is read back to build the JTextFieldLimit document that replaces the
		// editor's own document.
		editNome.setMaxChars(150);
		((JTextField)editNome.getComponenteEditor()).setDocument(new JTextFieldLimit(editNome.getMaxChars()));
		pnlCampos.add(editNome, "9, 1");
		
		chckbxTransmitirUtilizandoCertificao = new JCheckBox("Transmitir utilizando Certificação Digital.");
		// Selected by default; setVisivelTransmitirUtilizandoCertificao shows or hides it.
		chckbxTransmitirUtilizandoCertificao.setSelected(true);
		add(chckbxTransmitirUtilizandoCertificao, "2, 8, default, bottom");
		
		limparGrid();
	}
	
	/**
	 * Builds a row filter from the five editors. CPF/CNPJ, year and date must start the cell text
	 * after UtilitariosString.retiraMascara, e.g. with plain digits, typing 123 keeps
	 * 12345678000190 (indexOf 0) but drops 91234567000100 (indexOf 1). Type and name match as
	 * case-insensitive substrings anywhere. A blank editor sets no condition. If the new filter
	 * leaves no visible rows, the earlier filter is put back; otherwise the first row is selected.
	 */
	private void setRowFilter(){
		// Obtem os filtros
		String cnpj = UtilitariosString.retiraMascara(((JTextComponent)editCNPJ.getComponenteEditor()).getText());
		String anoCalendario = ((JTextComponent)editAno.getComponenteEditor()).getText();
		String data = UtilitariosString.retiraMascara(((JTextComponent)editDataGravacao.getComponenteEditor()).getText());
		String tipo = ((JTextComponent)editTipo.getComponenteEditor()).getText();
		String nome = ((JTextComponent)editNome.getComponenteEditor()).getText();
		
		// Prepara o filtro
		RowFilter<Object, Object> filter = new RowFilter<Object, Object>() {
			public boolean include(Entry entry) {
				// Obtem os dados da linha
				String tbCnpj = UtilitariosString.retiraMascara((String)entry.getValue(COLUNA_CNPJ));
				String tbAno = (String)entry.getValue(COLUNA_ANO);
				String tbData = UtilitariosString.retiraMascara((String)entry.getValue(COLUNA_DATA_GRAVACAO));
				String tbTipo = (String)entry.getValue(4);
				String tbNome = (String)entry.getValue(5);
				
				// Inicializa Booleanos
				Boolean bCnpj = true;
				Boolean bAno = true;
				Boolean bData = true;
				Boolean bTipo = true;
				Boolean bNome = true;
				
				// Verifica cada coluna com base no conteudo de cada filtro
				if (!cnpj.trim().equals("") && tbCnpj.indexOf(cnpj.trim()) != 0) {
					bCnpj = false;	
				}
				if (!anoCalendario.trim().equals("") && tbAno.indexOf(anoCalendario.trim()) != 0) {
					bAno = false;
				}
				if (!data.trim().equals("") && tbData.indexOf(data.trim()) != 0) {
					bData = false;
				}
				// indexOf < 0 rejects only a missing substring, so any position in the cell counts
				// here, unlike the prefix checks above.
				if (!tipo.trim().equals("") && tbTipo.toLowerCase().indexOf(tipo.toLowerCase().trim()) < 0) {
					bTipo = false;
				}
				if (!nome.trim().equals("") && tbNome.toLowerCase().indexOf(nome.toLowerCase().trim()) < 0) {
					bNome = false;
				}	
				
				// Considera apenas linhas onde todos os campos considerados batem com o criterio de busca
				return bCnpj && bAno && bData && bTipo && bNome;
			}
		};
		
		// Obtem o filtro original exibido na tabela
		RowFilter<Object, Object> preFilter = (RowFilter<Object, Object>) sorter.getRowFilter();
		// Se for o caso, remover os filtros existentes e deixar a tabela com todas as linhas originais da pasta
		if ((cnpj + nome + anoCalendario + data + tipo).trim().equals("")) {
			sorter.setRowFilter(null);
		}
		else {
			// Aplica novo filtro para a tabela
			sorter.setRowFilter(filter);			
		}
		// Se após a aplicação do novo filtro a tabela ficou vazia, voltar para o filtro anterior
		if (table.getRowCount() == 0) {
			// This also runs when the model has no rows, since every filter then yields zero rows.
			sorter.setRowFilter(preFilter);
		}
		else { // Caso não esteja vazia, selecionar o primeiro registro
			// Selects view row 0 and column 0, the first row of the filtered, sorted view.
			table.changeSelection(0, 0, false, false);
		}
	}
		
	public void limparGrid() {
		// Removes row 0 again and again until none remain; each removal fires a model event, so
		// the sorter and view stay in step with the model.
		while (model.getRowCount() > 0) {
			model.removeRow(0);
		}
	}
	
	/**
	 * Sets widths, resize rules and renderers for each column, hides the file name and folder
	 * columns and installs the check box header on column 0. Runs once, from the constructor.
	 */
	private void configurarColunas() {
		DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		
		// Checkbox
		table.getColumnModel().getColumn(COLUNA_CHECKBOX).setMaxWidth(TAMANHO_COLUNA_CHECKBOX);
		table.getColumnModel().getColumn(COLUNA_CHECKBOX).setMinWidth(TAMANHO_COLUNA_CHECKBOX);
		table.getColumnModel().getColumn(COLUNA_CHECKBOX).setPreferredWidth(TAMANHO_COLUNA_CHECKBOX);
		
		for (int i = 1; i < table.getColumnModel().getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setMinWidth(TAMANHO_MINIMO_COLUNA);
			table.getColumnModel().getColumn(i).setMaxWidth(TAMANHO_MAXIMO_COLUNA);	
		}	
		
		// CNPJ
		table.getColumnModel().getColumn(COLUNA_CNPJ).setResizable(false);
		// Columns given centerRenderer no longer use the JLabel default renderer; the receipt
		// number and name columns keep it.
		table.getColumnModel().getColumn(COLUNA_CNPJ).setCellRenderer(centerRenderer);
		table.getColumnModel().getColumn(COLUNA_CNPJ).setPreferredWidth(105);
		
		// Ano Calendário
		table.getColumnModel().getColumn(COLUNA_ANO).setResizable(false);
		table.getColumnModel().getColumn(COLUNA_ANO).setPreferredWidth(100);
		table.getColumnModel().getColumn(COLUNA_ANO).setCellRenderer(centerRenderer);
		
		// Data Gravação
		table.getColumnModel().getColumn(COLUNA_DATA_GRAVACAO).setResizable(false);
		table.getColumnModel().getColumn(COLUNA_DATA_GRAVACAO).setPreferredWidth(110);
		table.getColumnModel().getColumn(COLUNA_DATA_GRAVACAO).setCellRenderer(centerRenderer);
		
		// Número Recibo
		table.getColumnModel().getColumn(COLUNA_NUMERO_RECIBO).setResizable(false);
		table.getColumnModel().getColumn(COLUNA_NUMERO_RECIBO).setPreferredWidth(105);		
		
		// Tipo
		table.getColumnModel().getColumn(COLUNA_TIPO).setResizable(false);
		table.getColumnModel().getColumn(COLUNA_TIPO).setPreferredWidth(70);
		table.getColumnModel().getColumn(COLUNA_TIPO).setCellRenderer(centerRenderer);
		
		// Nome Empresarial
		table.getColumnModel().getColumn(COLUNA_NOME_EMPRESARIAL).setResizable(false);
		// On the transmission assistant screen the name column is 513 px wide instead of 408.
		if (telaAssistenteTransmissao) {
			table.getColumnModel().getColumn(COLUNA_NOME_EMPRESARIAL).setPreferredWidth(513);
		} else {
			table.getColumnModel().getColumn(COLUNA_NOME_EMPRESARIAL).setPreferredWidth(408);
		}		
		
		// getColumnExt on this model takes the position among visible columns, not the model
		// index.
		TableColumnModelExt columnModel = (TableColumnModelExt)table.getColumnModel();
		
		// Nome do arquivo
		columnModel.getColumnExt(COLUNA_NOME_ARQUIVO).setVisible(false);
		
		// Pasta (após ocultar a coluna anterior, passa a ocupar o mesmo índice visível)
		columnModel.getColumnExt(COLUNA_NOME_ARQUIVO).setVisible(false);
		
		// coluna checkbox: Todas Selecionadas / Desmarcar tudo
		cbHeader = new CheckBoxHeader(4) {
			// The header passes an int through selecionados, and it is forwarded unchanged to
			// recibosSelecionados.
			public void selecionados(int cont) {
				recibosSelecionados(cont);
			}
		};

		// Column 0 is still the check box column here, because both hidden columns come after it.
		TableColumn tc = table.getColumnModel().getColumn(0);
		tc.setHeaderRenderer(cbHeader);
	}
	
	/**
	 * Empty here; a subclass overrides it to react when the header calls selecionados.
	 */
	protected void recibosSelecionados(int cont) {}
	
	
	/**
	 * Adiciona nova linha à Grid de Selecionar Recibo. O tamanho do array deve ser igual ao número
	 * de colunas existentes; isto é, 9.
	 * @param objetos Array de Object
	 * @return True se inclusão foi bem sucedida, False caso contrário.
	 */
	public boolean incluirLinha(Object[] objetos) {
		// Rejects an array whose length differs from the nine model columns and leaves the model
		// unchanged; a nine-element array is appended as the last model row.
		if(objetos.length != model.getColumnCount()) {
			return false;
		}
		
		model.addRow(objetos);
		return true;
	}
	
	private void onFiltro() {
		String text = txtFiltro.getText();
		
		if (text.length() == 0) {
			sorter.setRowFilter(null);
		}
		else {
			try{
				sorter.setRowFilter(RowFilter.regexFilter(text));
			}
			catch(PatternSyntaxException pse){
				System.err.println("Erro filtrando grid");
			}
		}
	}
		
	public JTextField getCaminho() {
		return txtFiltro;
	}
	
	public JLabel getMensagem() {
		return lblProcuraDeclaracoes;
	}
	
	public JDirfButton getBtnProcurar() {
		return btnProcurar;
	}
	
	public boolean temRecibosNaTela() {
		return (model.getRowCount() > 0);
	}
	
	public DefaultTableModel getModel() {
		return model;
	}
	
	/**
	 * Modifica a mensagem visualizada pelo usuário no painel.
	 * @param mensagem Nova mensagem para ser atribuída.
	 */
	public void setMensagem(String mensagem) {
		// The html wrapper lets the label break long text over several lines; the text is inserted
		// as given, so any markup in it is rendered as markup.
		lblProcuraDeclaracoes.setText("<html>" + mensagem + "</html>");	
	}
	
	public JCheckBox getChckbxTransmitirUtilizandoCertificao() {
		return chckbxTransmitirUtilizandoCertificao;
	}
	
	/**
	 * Define se a opção de Transmitir Declaração utilizando Certificação Digital será 
	 * visível para a Tela de Assistente de Transmissão ou não.
	 * @param visivel Indicador de visibilidade.
	 */
	public void setVisivelTransmitirUtilizandoCertificao(boolean visivel) {
		chckbxTransmitirUtilizandoCertificao.setVisible(visivel);
	}
	
	/**
	 * Oculta a coluna (sem removê-la da tabela) baseado no indice da mesma.
	 * @param indice A ser ocultado.
	 */
	public void ocultarColuna(int indice) {
		// getColumnExt takes the visible position, so indice counts only columns still shown, and
		// after one column is hidden the later ones move one place left.
		TableColumnModelExt columnModel = (TableColumnModelExt)table.getColumnModel();
		columnModel.getColumnExt(indice).setVisible(false);
	}
	
	public JXTable getTable() {
		return table;
	}
	
	public void setComparator(int indiceColuna) {
		// For the date column the getComparator override keeps returning the date comparator, so a
		// comparator set here affects only the other columns.
		sorter.setComparator(indiceColuna, 
				Utils.getComparatorNI());
	}
	
	public void sortAscending(int indiceColuna) {
		// toggleSortOrder makes the column ascending if it is not already the primary sort key and
		// reverses its order if it is; sort then reorders the view.
		sorter.toggleSortOrder(indiceColuna);
		sorter.sort();
	}
	
	public boolean getCheckTodosSelecionados() {
		return !cbHeader.isSelecionadoTodos();
	}

	public void setSelecionadoTodos(boolean selecionarTodos) {
		cbHeader.setSelecionadoTodos(selecionarTodos);
	}
	
	public JLabel getLblFiltro() {
		return lblFiltro;
	}

	public void setLblFiltro(JLabel lblFiltro) {
		// Only the field is replaced; the label already added to the search panel stays there and
		// on screen.
		this.lblFiltro = lblFiltro;
	}

	public boolean isTelaAssistenteTransmissao() {
		return telaAssistenteTransmissao;
	}
	
	public void setTelaAssistenteTransmissao(boolean telaAssistenteTransmissao) {
		// Only stores the flag; column widths were fixed once when the constructor ran.
		this.telaAssistenteTransmissao = telaAssistenteTransmissao;
	}
}
