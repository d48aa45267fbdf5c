/*
 * Sets up a SwingX table with the same look as the other grid: fixed column order, no sorting, and
 * cell selection. The focused cell opens its editor right away. Each column gets a text editor
 * made by criar, which covers only CE_ALFA. Pressing Enter in an editor moves focus to the next
 * cell, wrapping from column 4 to column 0 of the next row, with no field check in between. The
 * field and row checks and the error display follow the same pattern as in the other grid.
 * isValidoCampo and isLinhaValida return null here, so they report no error unless a subclass
 * overrides them.
 */
package serpro.dirf.pgd.components;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.editor.JDirfAlfaCellEditor;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.MultiLineHeaderRenderer;

public class JDirfGrid2 extends JXTable {

	private static final long serialVersionUID = 1L;
	private static final int TOTAL_COLUNAS = 5;
	private boolean pressionouEnter;
	private int linhaSelecionada = -1;
	protected boolean valido;
	private boolean linhaInvalida;
	private Map campos = new HashMap();
	
	public JDirfGrid2() {
		super();
		config();
	}

	/**
	 * Builds the model from the given rows and headers before config runs, so the header renderer
	 * is set on those columns.
	 */
	public JDirfGrid2(Object[][] data, String[] columnNames) {
		super(data, columnNames);
		config();
	}
	
	private void config() {
		setBorder(new LineBorder(Theme.sub5Color.getColor()));
		getTableHeader().setReorderingAllowed(false);
		setCellSelectionEnabled(true);
		setSortsOnUpdates(false);
		setSortable(false);
		
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer(getColumnModel().getColumnCount() - 1);
		Enumeration en = getColumnModel().getColumns();
		while (en.hasMoreElements()) {
			TableColumn tc = (TableColumn) en.nextElement();
			tc.setHeaderRenderer(renderer);
		}		
		
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() { 
			public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
				
				// A focused cell enters edit mode and gets focus, so typing goes to the editor at
				// once.
				if (hasFocus &&  table.editCellAt(row, column)) {
					Component editor = table.getEditorComponent();
					editor.requestFocusInWindow();
				}
				
            	return super.getTableCellRendererComponent(table, value, isSelected, hasFocus,row, column);
	        }
		});
	}
	
	public void addCellEditor(int column , EAtributo atributo, ECellEditor cellEditor) {
		
    	// criar returns null for any type other than CE_ALFA, so only that type can be passed
    	// here.
    	DefaultCellEditor dce = criar(cellEditor, atributo);
    	
    	((JTextField) dce.getComponent()).addActionListener(
    		new ActionListener() {
    			public void actionPerformed(ActionEvent e) {
    				pressionouEnter = true;
    				
    				// Deferred so the editor finishes its own handling of Enter before the
    				// selection moves.
    				SwingUtilities.invokeLater(new Runnable() {
    					public void run() {
    						avancarProximaCelula();
    					}
    				});   
    			}
    		}
    	);
    	    
    	getColumn(column).setCellEditor(dce);
	}
	
	/**
	 * Row 1, column 4 moves to row 2, column 0; any other column moves one step right in the same
	 * row.
	 */
	private void avancarProximaCelula() {
		int col = getSelectedColumn();
		int row = getSelectedRow(); 
		
		if (col == 4) {
			col = -1;
			row = row + 1;
		}
		
		selecionarCelula(row, col + 1);	
	}
	
	private void selecionarCelula(int row, int col) {
		changeSelection(row, col, false, false);		
	}
		
	private DefaultCellEditor criar(ECellEditor cellEditor, final EAtributo atributo) {

		switch (cellEditor) {
		case CE_ALFA:
			return new JDirfAlfaCellEditor() {
				public boolean stopCellEditing() {
					return super.stopCellEditing();
				}
			};
		default:
			return null;			
		}
		
	}
	
	/**
	 * Returns false and queues the error message when isValidoCampo gives a rule. While
	 * linhaInvalida is set, the check is skipped.
	 */
	private boolean validarCampo(final EAtributo atributo) {
		if (!linhaInvalida) {
			valido = true;
			
			final RetornoRegraValidacao regraValidacao = isValidoCampo(atributo);
			if (regraValidacao != null) {
				valido = false;
				
	            SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						exibirErro(regraValidacao);
					}	            	
	            });            
	            return false;
			}
		}
	    
		return true;
	}
	
	/**
	 * A row change is accepted only when the row being left passes the row check, read through
	 * linhaInvalida.
	 */
	private void setLinhaSelecionada(int row) {
		if (row == linhaSelecionada) {
			return;
		} else if (linhaValida() && !linhaInvalida) {
			linhaSelecionada = row;
			mudouLinha();
		}
	}
	
	public void mudouLinha() {
		
	}
	
	/**
	 * The outcome is carried in linhaInvalida. On failure the selection goes back to column 0 of
	 * the current row, and the message shown later clears the flag.
	 */
	private boolean linhaValida() {
				
		linhaInvalida = false;
		
		final RetornoRegraValidacao regraValidacao = isLinhaValida();
		if (regraValidacao != null) {
			linhaInvalida = true;
			changeSelection(linhaSelecionada, 0, false, false);
						
            SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					exibirErro(regraValidacao);
					linhaInvalida = false;
				}            	
            });            
		}
		  
		return true;
	}
	
	protected void exibirErro(RetornoRegraValidacao regraValidacao) {
		ExibidorErro.exibirErro(regraValidacao.getMensagem());
	}
	
	protected RetornoRegraValidacao isValidoCampo(EAtributo atributo) {
		return null;
	};
	
	protected RetornoRegraValidacao isLinhaValida() {
		return null;
	}
		
	
	public static void main(String[] args) {
		JDirfGridDemo.createAndShowGUI();
	}

}
