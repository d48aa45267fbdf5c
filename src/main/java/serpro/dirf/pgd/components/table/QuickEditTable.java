package serpro.dirf.pgd.components.table;

import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;

/**
 * 
 * Tabela dirf.
 * 
 * <br> </br> Sobrescreve {@link JXTable} e adiciona a seleção o próximo item de uma tabela
 * conforme a tecla ENTER ou seta para direita forem pressionadas (customizado
 * por força da regra de negócio, de modo a <strong>ignorar algumas
 * células</strong> na ordem da seleção). Também as intenções de mover a seleção na vertical através das setas são tratadas, assim como a seleção por outros componentes fora deste.
 * <br></br>A movimentação acontece da esquerda para a direita e de cima para baixo.
 * <p>
 * Células de seleção bloqueadas são determinadas pelo método
 * {@link DirfTableModel#isCellEditable(int, int)}.
 * 
 * 
 */
public class QuickEditTable extends JXTable {
	private static final long serialVersionUID = 1L;

	/**
	 * Direction of the move, inferred from the previous cell and the requested cell.
	 */
	public enum DIR {
		Up, Down, Left, Right
	}
	
	public QuickEditTable() {
		init();
	}

	/**
	 * @see javax.swing.JTable#JTable(TableModel)
	 */
	public QuickEditTable(TableModel tableModel) {
		super(tableModel);
		init();
	}

	private void init() {
		// ENTER e seta para a direita avançam para a próxima célula
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "selectNextColumnCell");
		// Bound for when a descendant has focus, so these keys also act while a cell editor is
		// active.
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "selectNextColumnCell");
	}

	@Override
	public void changeSelection(int row, int col, boolean toggle, boolean extend) {
		int viewRow = row; //linha e coluna, na visão da Jtable 
		int viewCol = col;
		// Bounds the search: 4 columns by 3 rows gives 13 steps. If no editable cell is found in
		// time, the selection is left unchanged.
		int maxSteps = getColumnCount() * getRowCount() + 1;
		int steps = 0;

		//Identificando se a célula está bloqueada para edição
		int rowModel = convertRowIndexToModel(viewRow); //linha e coluna, na visão do data model (que não necessariamente é o que é exibido)
		// Editability is asked of the model, so view indexes are converted at every step; sorting
		// or moved columns make them differ.
		int colModel = convertColumnIndexToModel(viewCol);

		//Célula está bloqueada?
		if (!getModel().isCellEditable(rowModel, colModel)) {

			//Uma celula bloqueada não deve ser acessada via mouse, e está bloqueada. A movimentação então não deve ser modificada.
			if (EventQueue.getCurrentEvent() instanceof MouseEvent) {
				return;
			}
			// se forem outros tipos de eventos, precisa continuar até chegar no proximo permitido
			else if (EventQueue.getCurrentEvent() instanceof KeyEvent || EventQueue.getCurrentEvent() instanceof FocusEvent) { 

				// guess the cursor direction basing on swing
				int oldRow = getEditingRow();
				int oldCol = getEditingColumn();
				
				// identificando se a edicao ainda nao inicializou
				if (oldRow == -1){
					oldRow=getSelectedRow();
				}
				if (oldCol == -1){
					oldCol=getSelectedColumn();
				}
				
				
				DIR dir;
				// Same column means a vertical move and same row a horizontal one; anything else
				// counts as moving right.
				if ((oldCol == viewCol) && (oldRow < viewRow)) {
					dir = DIR.Down;//descendo
				} else if ((oldCol == viewCol) && (oldRow >= viewRow)) {
					dir = DIR.Up;//subindo
				} else if ((oldCol >= viewCol) && (oldRow == viewRow)) {
					dir = DIR.Left;
				} else {
					dir = DIR.Right;
				}
				boolean stillGo = true;
				while (!getModel().isCellEditable(rowModel, colModel) && stillGo) {
					if (steps++ > maxSteps) {
						return;
					}
					
					switch (dir) {
					case Up:
						viewRow--;
						if (viewRow < 0) {
							viewRow = getRowCount() - 1;
							// Vertical moves wrap once to the other end and stop there, selecting
							// that cell even if it is locked.
							stillGo = false;
						}
						break;
					case Down:
						viewRow++;
						if (viewRow > (getRowCount() - 1)) {
							viewRow = 0;
							stillGo = false;
						}
						break;
					case Left:
						viewCol--;
						if (viewCol < 0) {
							viewCol = getColumnCount() - 1;
							// Horizontal moves continue onto the previous or next row, wrapping
							// around the whole table.
							viewRow--;
							if (viewRow < 0) {
								viewRow = getRowCount() - 1;
								stillGo = !getModel().isCellEditable(rowModel, colModel);
							}
						}
						break;
					case Right:
						viewCol++;
						if (viewCol > (getColumnCount() - 1)) {
							viewCol = 0;
							viewRow++;
							if (viewRow > (getRowCount() - 1)) {
								viewRow = 0;
								stillGo = !getModel().isCellEditable(rowModel, colModel);
							}
						}
						break;
					}
					rowModel = convertRowIndexToModel(viewRow);
					colModel = convertColumnIndexToModel(viewCol);
				}
			}
		}
		// For events other than mouse, key or focus, and for programmatic calls, a locked cell is
		// selected as requested.
		super.changeSelection(viewRow, viewCol, toggle, extend);
	}
}
