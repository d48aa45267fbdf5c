/*
 * Builds a Swing demo panel around a JDirfGrid backed by DependenteTableModelDemo. An anonymous
 * grid subclass supplies row validation, row insertion and deletion through the model, and
 * per-column alignment, and five columns get cell editors. Buttons below the grid undo, delete,
 * and insert; insert first checks the current row and shows its error instead of adding a row.
 * main schedules createAndShowGUI on the event dispatch thread, which puts the panel in a frame.
 */
package serpro.dirf.pgd.components;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXButton;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.domain.RelacaoDependencia;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class JDirfGridDemo extends JPanel {
	/**
	 * Starts false and is not changed before the check in the constructor, so the debug mouse
	 * listener is not added unless this is set to true.
	 */
	private boolean DEBUG = false;
	
	private JDirfMulticolumnComboBox cdRelacaoDependenciaComboBox;
	
	private List<RelacaoDependencia> listaRelacaoDependencia;
	
	public JDirfGridDemo() {
		// Five rows with a computed column count: the scroll pane, the text field and the three
		// buttons each fill one row.
		super(new GridLayout(5, 0));
		
		final DependenteTableModelDemo modelDemo = new DependenteTableModelDemo();
		final JDirfGrid table = new JDirfGrid() {
			@Override
			protected RetornoRegraValidacao isValidoCampo(EAtributo atributo) { return null; }
			
			@Override
			protected RetornoRegraValidacao isLinhaValida() {
				// A row whose first value equals "0", the value incluirLinha puts in new rows,
				// gives an ERRO result; returning null means the row is valid.
				if (getValor(0).equals("0")) {
					return new RetornoRegraValidacao("Erro linha ", ENivelSeveridade.ERRO);
				}
				return null;
			}

			@Override
			protected void excluirLinha() {
				modelDemo.excluir(getLinhaSelecionada());
			}

			@Override
			protected void incluirLinha() {
				// Six values: "0" for the first column and empty strings for the other five.
				modelDemo.inserir("0", "", "", "", "", "");
			}
			
			@Override
			protected int getAlinhamentoColuna(int coluna) {
				// Columns 0 and 2 are centered, column 4 is right-aligned, and every other column
				// is left-aligned.
				if (coluna == 0) return JLabel.CENTER;
				if (coluna == 2) return JLabel.CENTER;
				if (coluna == 4) return JLabel.RIGHT;
				return JLabel.LEFT;
			}
		};
		
		table.setModel(modelDemo);
		table.setPreferredScrollableViewportSize(new Dimension(500, 70));
		table.setFillsViewportHeight(true);
		table.addCellEditor(0, EAtributo.DEPENDENTE_NI, ECellEditor.CE_CPF, null);
		table.addCellEditor(1, EAtributo.DEPENDENTE_NOME, ECellEditor.CE_ALFA, null);
		table.addCellEditor(2, EAtributo.DEPENDENTE_DATA_NASCIMENTO, ECellEditor.CE_DATA, null);
		
		// The combo box is registered as the editor for column 3 first and filled with entries
		// afterwards by populaCdRelacaoDependenteComboBox.
		cdRelacaoDependenciaComboBox = new JDirfMulticolumnComboBox(null, new int[]{143}, 0);
		table.addCellEditor(3, EAtributo.DEPENDENTE_CD_RELACAO_DEPENDENCIA, ECellEditor.CE_COMBO_BOX, cdRelacaoDependenciaComboBox);
		populaCdRelacaoDependenteComboBox();
		
		table.addCellEditor(4, EAtributo.DEPENDENTE_VALOR, ECellEditor.CE_VALOR, null);
		
		if (DEBUG) {
			table.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					printDebugData(table);
				}
			});
		}
		
		JScrollPane scrollPane = new JScrollPane(table);
		add(scrollPane);
		
		add(new JTextField());
		
		JXButton bto = new JXButton("Desfazer");
		bto.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				table.desfazer();
			}
		});
		add(bto);
		
		bto = new JXButton("Excluir");
		bto.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				table.excluirLinha();
			}
		});
		add(bto);

		bto = new JXButton("Incluir");
		bto.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A new row is added only when isLinhaValida returns null; otherwise the returned
				// rule is passed to exibirErro.
				RetornoRegraValidacao regraValidacao = table.isLinhaValida();
				if (regraValidacao == null) {
					table.novaLinha();
				} else {
					table.exibirErro(regraValidacao);
				}
			}
		});
		add(bto);
	}
		
	private void printDebugData(JTable table) {
		int numRows = table.getRowCount();
		int numCols = table.getColumnCount();
		TableModel model = table.getModel();
	
		for (int i = 0; i < numRows; i++) {
			// print adds no line breaks, so all rows go out on one output line.
			System.out.print("    row " + i + ":");
			for (int j = 0; j < numCols; j++) {
				System.out.print("  " + model.getValueAt(i, j));
			}
        }
	}
	
	public static void createAndShowGUI() {
		JFrame frame = new JFrame("JDirfTableDemo");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		JDirfGridDemo newContentPane = new JDirfGridDemo();
		newContentPane.setOpaque(true);
		frame.setContentPane(newContentPane);
		
		frame.pack();
		frame.setVisible(true);
		
		// Runs after pack so the frame's final size is known; a null argument centers the frame on
		// the screen.
		frame.setLocationRelativeTo(null);
	}
	
	public static void main(String[] args) {
		//Schedule a job for the event dispatch thread:
		//creating and showing this application's GUI.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
	
	private void populaCdRelacaoDependenteComboBox() {
		// Nothing in this class assigns the list, so the two sample entries are always the ones
		// used.
		if (listaRelacaoDependencia == null) {
			cdRelacaoDependenciaComboBox.addTableData("1111", "desc 1111", false);
			cdRelacaoDependenciaComboBox.addTableData("2222", "desc 2222", true);
		} else {
        	int count = 0;
            for (RelacaoDependencia rd : listaRelacaoDependencia) {
            	count++;
            	// The description is passed for both of the first two arguments, and the flag is
            	// true only for the last entry; for three entries it is false, false, true.
            	cdRelacaoDependenciaComboBox.addTableData(rd.getRedDescricao(), rd.getRedDescricao(), count == listaRelacaoDependencia.size());
            }                  
		}
	}
}
