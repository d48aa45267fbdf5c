/*
 * Extends a SwingX table into a row-by-row data-entry grid in which each column gets an editor
 * built for one EAtributo, and the focused cell opens its editor right away. When Enter is pressed
 * in an editor, the editor's stopCellEditing runs the field check isValidoCampo, and only a valid
 * value lets focus move to the next cell. Moving past column 4 wraps to the next row, and moving
 * past the last row first runs the row check isLinhaValida and then calls incluirLinha. The
 * renderer reports each newly selected row, which then snapshots the row values so that desfazer
 * can restore them. Subclasses supply the checks and the hooks for adding and removing rows.
 */
package serpro.dirf.pgd.components;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.editor.IDirfCellEditor;
import serpro.dirf.pgd.components.editor.JDirfAlfaCellEditor;
import serpro.dirf.pgd.components.editor.JDirfCPFCellEditor;
import serpro.dirf.pgd.components.editor.JDirfDataCellEditor;
import serpro.dirf.pgd.components.editor.JDirfValorCellEditor;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.MultiLineHeaderRenderer;

public class JDirfGrid extends JXTable {

	private static final long serialVersionUID = 1L;
	private static final int TOTAL_COLUNAS = 5;
	private boolean pressionouEnter;
	/**
	 * -1 means no row has been accepted yet; the renderer updates this through
	 * setLinhaSelecionada.
	 */
	private int linhaSelecionada = -1;
	/**
	 * Result of the last field check, set in the editors' stopCellEditing and read by the deferred
	 * Enter handlers.
	 */
	protected boolean valido;
	/**
	 * Set while a row-check error is waiting to be shown; while it is set, validarCampo passes
	 * every field so editing can stop, and the deferred error task clears it.
	 */
	private boolean linhaInvalida;
	/**
	 * Snapshot of the accepted row's cell values, one per column, taken by salvarValores and read
	 * back by desfazer.
	 */
	private List<String> valoresSalvos = new ArrayList<String>(); 
	/**
	 * Starts as SAIU_GRID, so the first focus gain in any editor fires entrouGridEvento.
	 */
	private JDirfTable.EModoEdicao modoEdicao = JDirfTable.EModoEdicao.SAIU_GRID;
	
	public JDirfGrid() {
		super();
		config();
	}
	
	private void config() {
		setBorder(new LineBorder(Theme.sub5Color.getColor()));
		// With reordering and sorting off, the row and column indexes used below (such as column 4
		// and getValueAt) line up with the model.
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
				
				// A focused cell goes straight into edit mode and hands focus to its editor, so
				// typing lands in the editor without a double click.
				if (hasFocus &&  table.editCellAt(row, column)) {
					Component editor = table.getEditorComponent();
					editor.requestFocusInWindow();
				}
				
				// Selected rows pass through the renderer as they are painted, so row-change
				// detection runs here.
				if (isSelected) {
					setLinhaSelecionada(row);
				}
				
				setHorizontalAlignment(getAlinhamentoColuna(column));
            	return super.getTableCellRendererComponent(table, value, isSelected, hasFocus,row, column);
	        }
		});
			
	}
	
	public void addCellEditor(int column, EAtributo atributo, ECellEditor cellEditor, JXComboBox comboBox) {
				
	    if (cellEditor == ECellEditor.CE_COMBO_BOX) {
	    	AbstractCellEditor ace = criar(cellEditor, atributo, comboBox);	    		    
	    
	    	((IDirfCellEditor)ace).getEditor().addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	            	pressionouEnter = true;
	            			            	                        
	                // The move is deferred to the event queue so the editor's stopCellEditing,
	                // which sets valido, has already run before valido is read.
	                SwingUtilities.invokeLater(new Runnable() {
	                	public void run() {
	                		if (valido) {
	                			avancarProximaCelula();
	                		} else {
	                			valido = false;
	                		}
	                	}
	                });   
				}
			});
	    			
	    	// Only CE_COMBO_BOX reaches this branch, because the three-argument criar returns null
	    	// for any other type.
	    	getColumn(column).setCellEditor((TableCellEditor)ace);
	    	
	    } else {
	    	DefaultCellEditor dce = criar(cellEditor, atributo);	    	    	
	    	((JTextField) dce.getComponent()).addActionListener(
	    		new ActionListener() {
	    			public void actionPerformed(ActionEvent e) {
	    				pressionouEnter = true;
	    				
	    				SwingUtilities.invokeLater(new Runnable() {
	    					public void run() {
	    						if (valido) {
	    							avancarProximaCelula();
	    						} else {
	    							valido = false;
	    						}
	    					}
	    				});
	    			}
	    		}
	    	);    				
	    	getColumn(column).setCellEditor(dce);
	    }
	}
	
	/**
	 * Moves to the next cell in reading order: row 2, column 4 becomes row 3, column 0. With 3
	 * rows this gives row 3, which equals getRowCount, so the row is checked first. If the check
	 * passes, a row is added; if it fails, the move goes back to row 2, column 0.
	 */
	private void avancarProximaCelula() {
		int col = getSelectedColumn();
		int row = getSelectedRow(); 
		
		if (col == 4) {
			col = -1;
			row = row + 1;
		}
			
		if ( row == getRowCount() ) {
			linhaValida();
			
			if (!linhaInvalida) {
				incluirLinha();
			} else {
				row = row - 1;
			}
		}
		
		selecionarCelula(row, col + 1);
	}
	
	private void selecionarCelula(int row, int col) {
		changeSelection(row, col, false, false);		
	}
		
	/**
	 * Builds a combo editor whose stopCellEditing refuses to finish while the field check fails.
	 * This keeps the editor open on a bad value.
	 */
	private AbstractCellEditor criar(ECellEditor cellEditor, final EAtributo atributo, JXComboBox comboBox) {
		 
		if (cellEditor == ECellEditor.CE_COMBO_BOX) {
			 JDirfComboBoxCellEditor cbce = new JDirfComboBoxCellEditor(comboBox) {
				public boolean stopCellEditing() {
					valido = validarCampo(atributo);
					if (!valido) {
						return false;
					}					
					return super.stopCellEditing();					
			   }
		   };
		   
		   cbce.getEditor().addFocusListener(new GridFocusAdapter());
		   cbce.getEditor().addKeyListener(new GridKeyAdapter());
		   return cbce;
		}
		else
			return null;
	}
	
	/**
	 * Builds the text editor for the type, each with the same validating stopCellEditing and the
	 * grid's focus and key listeners. Types with no case here get null.
	 */
	private DefaultCellEditor criar(ECellEditor cellEditor, final EAtributo atributo) {

		switch (cellEditor) {
		case CE_ALFA:
			JDirfAlfaCellEditor ace = new JDirfAlfaCellEditor() {
				public boolean stopCellEditing() {
					
		    		valido = validarCampo(atributo);
	    			if (!valido) {
	    				return false;
	    			}
	    			
					return super.stopCellEditing();			
				}
			};
			ace.getEditor().addFocusListener(new GridFocusAdapter());
			ace.getEditor().addKeyListener(new GridKeyAdapter());
			return ace;
		case CE_CPF:
			JDirfCPFCellEditor cce = new JDirfCPFCellEditor() {
				public boolean stopCellEditing() {					
		    		valido = validarCampo(atributo);
	    			if (!valido) {
	    				return false;
	    			}	    			
					return super.stopCellEditing();				
				}
			};
			cce.getEditor().addFocusListener(new GridFocusAdapter());
			cce.getEditor().addKeyListener(new GridKeyAdapter());
			return cce;
		case CE_DATA:
			JDirfDataCellEditor dce = new JDirfDataCellEditor() {
				public boolean stopCellEditing() {					
		    		valido = validarCampo(atributo);
	    			if (!valido) {
	    				return false;
	    			}
	    			
					return super.stopCellEditing();				
				}
			};
			dce.getEditor().addFocusListener(new GridFocusAdapter());
			dce.getEditor().addKeyListener(new GridKeyAdapter());
			return dce;
		case CE_VALOR:
			JDirfValorCellEditor vce = new JDirfValorCellEditor() {
				public boolean stopCellEditing() {					
		    		valido = validarCampo(atributo);
	    			if (!valido) {
	    				return false;
	    			}
	    			
					return super.stopCellEditing();				
				}
			};
			vce.getEditor().addFocusListener(new GridFocusAdapter());
			vce.getEditor().addKeyListener(new GridKeyAdapter());
			return vce;	
		default:
			return null;			
		}
		
	}
	
	/**
	 * Returns false and queues the error message when isValidoCampo gives a rule. While
	 * linhaInvalida is set, the check is skipped and true is returned.
	 */
	private boolean validarCampo(final EAtributo atributo) {
		if (!linhaInvalida) {
			valido = true;
			
			final RetornoRegraValidacao regraValidacao = isValidoCampo(atributo);
			if (regraValidacao != null) {
				valido = false;
				
	            // The dialog is shown later, after the current stopCellEditing call has returned.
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
	 * The first selection is accepted without a row check. Any later change must first pass the
	 * row check on the row being left, read through linhaInvalida.
	 */
	private void setLinhaSelecionada(int row) {
		if (row == linhaSelecionada) {
			return;
		}
		
		if (linhaSelecionada < 0) {
			linhaSelecionada = row;
			mudouLinhaEvento();
		} else if (linhaValida() && !linhaInvalida) {
			linhaSelecionada = row;
			mudouLinhaEvento();				
		}
	}
	
	protected void mudouLinhaEvento() {
		salvarValores();
	}
	
	/**
	 * The outcome is carried in linhaInvalida. On failure the selection is pulled back to column 0
	 * of the row being left, and the error is shown later, after which the flag is cleared.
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
		
	/**
	 * For the selected column this reads the editor's current, uncommitted value; for other
	 * columns it reads the model. It gives "" while no row has been accepted.
	 */
	public String getValor(int coluna) {
		if (linhaSelecionada >= 0) {
			int col = getSelectedColumn();
			if (col == coluna) {
				TableCellEditor tce = getCellEditor(linhaSelecionada,col);
				return (String) tce.getCellEditorValue();
			} else {
				return (String) getValueAt(linhaSelecionada, coluna);
			}
		} else {
			return "";
		}
		
	}
	
	/**
	 * Joins every column with a trailing bar, so three columns a, b and c give "a|b|c|".
	 */
	public String getValoresLinhaSelecionada() {
		String valores = "";
		for (int i = 0; i < getColumnCount(); i++) {
			valores += getValor(i) + "|";
		}
		return valores;
	}
	
	/**
	 * Cancels the open edit in the selected column, writes back the snapshot taken when the row
	 * was entered, and refocuses column 0.
	 */
	public void desfazer() {
		if (linhaSelecionada >= 0) {
			int col = getSelectedColumn(); 
			for(int i = 0; i < getColumnCount(); i++) {
				if (col == i) {
					DefaultCellEditor dce = (DefaultCellEditor) getCellEditor(linhaSelecionada,i);
					dce.cancelCellEditing();
				}					
				setValueAt(valoresSalvos.get(i), linhaSelecionada, i);
			}
			requestFocusInWindow();
			selecionarCelula(linhaSelecionada, 0);
		}
	}
	
	/**
	 * Reads the values of the accepted row, so linhaSelecionada must be 0 or more.
	 */
	private void salvarValores() {
		valoresSalvos.clear();
		for(int i = 0; i < getColumnCount(); i++) {
			valoresSalvos.add((String) getValueAt(linhaSelecionada, i));
		}
	}
	
	protected void excluirLinha() {
		
	}
	
	protected void incluirLinha() {
		
	}

	public int getLinhaSelecionada() {
		return linhaSelecionada;
	}
	
	protected int getAlinhamentoColuna(int coluna) {
		return JTextField.LEFT;
	}
	
	/**
	 * Adds a row through the hook, then selects the first cell of the last row.
	 */
	public void novaLinha() {
		incluirLinha();
		selecionarCelula(getRowCount() - 1, 0);
		requestFocusInWindow();
		
	}
	
	public JDirfTable.EModoEdicao getModoEdicao() {
		return modoEdicao;
	}

	/**
	 * Setting a mode fires the matching enter or leave hook even when the mode has not changed.
	 */
	public void setModoEdicao(JDirfTable.EModoEdicao modoEdicao) {
		this.modoEdicao = modoEdicao;
		
		if (modoEdicao == JDirfTable.EModoEdicao.ENTROU_GRID) {
			entrouGridEvento();
		} else if (modoEdicao == JDirfTable.EModoEdicao.SAIU_GRID) {
			saiuGridEvento();
		}
	}

	protected void entrouGridEvento() {
		
	}
	
	protected void saiuGridEvento() {
		
	}
	
	/**
	 * Fixes the minimum and preferred width to width. The maximum is capped only when maxWidth
	 * equals width.
	 */
	public void setTamanhoColuna(int col, int width, int maxWidth) {
		getColumnModel().getColumn(col).setResizable(false);
		getColumnModel().getColumn(col).setPreferredWidth(width);		
		getColumnModel().getColumn(col).setMinWidth(width);
		if (maxWidth == width) {
			getColumnModel().getColumn(col).setMaxWidth(width);
		}
	}
	
	/**
	 * A column counts as blank when its value after retiraMascara is empty, or is numeric and not
	 * above zero, such as 0. Any other value makes the row non-blank.
	 */
	private boolean isLinhaEmBranco() {
		for(int i = 0; i < getColumnCount(); i++) {
			if (!UtilitariosString.retiraMascara(getValor(i)).isEmpty()) {
				if (UtilitariosString.isNumeric(UtilitariosString.retiraMascara(getValor(i)))) {
					Float nm = Float.parseFloat(UtilitariosString.retiraMascara(getValor(i)));
					if (nm > 0)
						return false;
				} else {
					return false;
				}
			}
		}
		return true;
	}
	
	
	/**
	 * Triggered by the Up arrow key. A blank row below the first is dropped through excluirLinha,
	 * and the same column in the row above is selected; row 0 is never removed.
	 */
	private void cancelar() {
		int row = getLinhaSelecionada();
		int col = getSelectedColumn();
		if (row > 0) {
			if (isLinhaEmBranco()) {
				getCellEditor().cancelCellEditing();
				excluirLinha();		
				selecionarCelula(row - 1, col);
			}
		}
		
	}
	
	/**
	 * Tracks whether focus is inside an editor of the grid, driving the enter and leave hooks.
	 */
	class GridFocusAdapter extends FocusAdapter {
		public void focusGained(FocusEvent e) {
			if (getModoEdicao() == JDirfTable.EModoEdicao.SAIU_GRID) {
				setModoEdicao(JDirfTable.EModoEdicao.ENTROU_GRID);
			}				
		}

		public void focusLost(FocusEvent e) {
			// Focus loss from an editor component that has no parent does not count as leaving the
			// grid.
			if (e.getComponent().getParent() != null) {
				setModoEdicao(JDirfTable.EModoEdicao.SAIU_GRID);				
			}
		}
	}
	
	class GridKeyAdapter extends KeyAdapter {
		public void keyPressed(KeyEvent e) { 
	        if (e.getKeyCode() == KeyEvent.VK_UP)
	        	cancelar();        		
		}
		
	}
}
