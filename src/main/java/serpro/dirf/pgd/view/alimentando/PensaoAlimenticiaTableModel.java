/*
 * Swing table model that keeps alimony rows as PensaoAlimenticiaModel objects in a list, one
 * element per row, with five fixed columns. getValueAt maps each column to a model getter and
 * formats the yearly amount through UtilsNumber; setValueAt writes back through the setters and
 * fires a cell update. getColumnClass returns editor component classes rather than data types. The
 * list starts with one blank row; inserir, excluir and removerTodos change it and then fire a full
 * data change. getTotalValorPagoAno sums the formatted amounts read back from the same model.
 */
package serpro.dirf.pgd.view.alimentando;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.negocio.util.UtilitariosString;

public class PensaoAlimenticiaTableModel extends AbstractTableModel {
	
	/**
	 * These indexes must match the order of columnNames.
	 */
	public static final int COL_CPF = 0;
	public static final int COL_NOME = 1;
	public static final int COL_DATA_NASCIMENTO = 2; 
	public static final int COL_REL_DEPENDENCIA = 3;
	public static final int COL_VL_PAGO_ANO = 4;

	private boolean isValido = false;
	
	/**
	 * The headers use HTML so that the titles render on two centred lines.
	 */
	private String[] columnNames = {"CPF",
									"Nome", 
									"<html><center>Data de<br>nascimento</center></html>", 
									"<html><center>Relação de<br>dependência</center></html>", 
									"<html><center>Valor pago<br>no ano<center></html>"};
	
	private List<PensaoAlimenticiaModel> pensaoAlimenticia = new ArrayList<PensaoAlimenticiaModel>();
	
	public PensaoAlimenticiaTableModel() {
		// Starts with one blank row whose id is empty, so isNewRow(0) is true until data is
		// loaded.
		pensaoAlimenticia.add(new PensaoAlimenticiaModel("", "", "", "", "",""));
	}
	
	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return pensaoAlimenticia.size();
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Object getValueAt(int row, int col) {
		// Negative or out-of-range indexes return null instead of throwing; a row past the end
		// falls through to the last return.
		if ((pensaoAlimenticia.size() == 0) || (row < 0) || (col < 0)) {
			return null;
		}
		if (row <= pensaoAlimenticia.size()-1) {
			PensaoAlimenticiaModel bm = pensaoAlimenticia.get(row);
			switch (col) {
			case COL_CPF:
				return bm.getCpf();
			case COL_NOME:
				return bm.getNome();
			case COL_DATA_NASCIMENTO:
				return bm.getDataNascimento();
			case COL_REL_DEPENDENCIA:
				return bm.getRelacaoDependencia();
			case COL_VL_PAGO_ANO:
				return UtilsNumber.getDoubleFormatado(bm.getValorPagoAno());
			default:
				return null;
			}
		}
		return null;
	}

	public Class getColumnClass(int c) {
		switch (c) {
		case COL_CPF:
			return JDirfEditCPF.class;
		case COL_NOME:
			return JDirfEditAlfa.class;
		case COL_DATA_NASCIMENTO:
			return JEditData.class;
		case COL_REL_DEPENDENCIA:
			return JDirfMulticolumnComboBox.class;
		case COL_VL_PAGO_ANO:
			return JEditValorV1.class;
		default:
			return String.class;
		}
	}

	public boolean isCellEditable(int row, int col) {
		// The yearly amount cannot be edited in the grid.
		if (col == COL_VL_PAGO_ANO) {
			return false;
		}
		return true;
	}

	public void setValueAt(Object value, int row, int col) {
		// Unlike getValueAt, an invalid row throws from List.get; values are cast to String, so
		// editors must hand back strings.
		PensaoAlimenticiaModel bm = pensaoAlimenticia.get(row);
		switch (col) {
		case COL_CPF:
			bm.setCpf((String) value);
			break;
		case COL_NOME:
			bm.setNome((String) value);
			break;
		case COL_DATA_NASCIMENTO:
			bm.setDataNascimento((String) value);
			break;
		case COL_REL_DEPENDENCIA:
			bm.setRelacaoDependencia((String) value);
			break;
		case COL_VL_PAGO_ANO:
			bm.setValorPagoAno((String) value);
			break;
		}
		fireTableCellUpdated(row, col);
	}
	
	
	/**
	 * Appends at the end, so a new row follows any blank row that is already present.
	 */
	public void inserir(String id,String cpf,String nome,String dataNascimento,String relacaoDependencia,String valorPagoAno) {
		pensaoAlimenticia.add(new PensaoAlimenticiaModel(id, cpf, nome, dataNascimento, relacaoDependencia,valorPagoAno));
		fireTableDataChanged();
	}
	
	
	public void excluir(int indice) {
		// An index outside the list throws from List.remove.
		pensaoAlimenticia.remove(indice);
		fireTableDataChanged();
	}

	/**
	 * Retorna o modelo para a linha informada
	 */
	public PensaoAlimenticiaModel getValor(int row) {
		return pensaoAlimenticia.get(row);
	}

	public boolean hasEmptyRow() {
		if (pensaoAlimenticia.size() == 0) {
			return false;
		}
		PensaoAlimenticiaModel bm = pensaoAlimenticia.get(pensaoAlimenticia.size() - 1);
		// Only the last row is checked: it counts as empty when both the unmasked CPF and the name
		// are blank, and the other columns are ignored.
		if (UtilitariosString.retiraMascara(bm.getCpf()).trim().equals("") && (bm.getNome().trim().equals(""))) {
			return true;
		}
		return false;
	}

	public void validar(EAtributo atributo, int row) {
		isValido = true;
	}

	public boolean isValido() {
		return isValido;
	}

	/**
	 * Verifica se a linha é nova pelo id vazio ou zero
	 */
	public boolean isNewRow(int row) {
		// A row index past the end of the list is also reported as new.
		if (row <= pensaoAlimenticia.size()-1 ) {
			PensaoAlimenticiaModel bm = pensaoAlimenticia.get(row);
			if( bm.getId().equals("") || bm.getId().equals("0")) {
				return true;
			} 
			return false;
		}
		return true;
	}

	
	/**
	 * Retira todos os valores
	 */
	public void removerTodos() {
		pensaoAlimenticia.clear();
		fireTableDataChanged();
	}
	
	/**
	 * Retorna total dos valores pagos no ano
	 */
	public double getTotalValorPagoAno() {

		double total = 0;

		for (int i = 0; i < getRowCount(); i++) {
			// Each amount is read back as formatted text through getValueAt, then the dots are
			// removed and the comma becomes a decimal point, so "1.234,56" becomes "1234.56" and
			// parses to 1234.56. An empty list gives 0, and text that does not parse throws
			// NumberFormatException.
			total += Double.parseDouble(((String) (getValueAt(i, PensaoAlimenticiaTableModel.COL_VL_PAGO_ANO))).replace(".", "").replace(",", "."));
		}

		return total;

	}
	
}
