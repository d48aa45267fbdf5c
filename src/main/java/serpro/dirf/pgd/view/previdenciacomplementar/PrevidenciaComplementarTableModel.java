/*
 * Backs a Swing table of complementary pension rows, each a PrevidenciaComplementarModel held in
 * an ordered list whose index is the table row. Reads go through getValueAt, which formats the
 * yearly amount. Writes go through setValueAt, inserir, excluir and removerTodos, each firing a
 * table event so the JTable repaints. hasEmptyRow, isNewRow and getTotalValorPagoAno inspect the
 * same list, and the total reparses the formatted text that getValueAt produces.
 */
package serpro.dirf.pgd.view.previdenciacomplementar;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.ppgd.negocio.util.UtilitariosString;

@SuppressWarnings({"unchecked", "serial"})
public class PrevidenciaComplementarTableModel extends AbstractTableModel {

	public static final int COL_CNPJ = 0;
	public static final int COL_NOME = 1;
	public static final int COL_NATUREZA_PREVIDENCIA = 2;
	public static final int COL_VL_PAGO_ANO = 3;
	
	// Starts false and is set true by validar; nothing in this class sets it back to false.
	private boolean isValido = false;
	
	private String[] columnNames = { "CNPJ", "Nome empresarial", "<html><center>Natureza da<br>previdência<center></html>", "<html><center>Valor pago<br>no ano<center></html>" };

	private List<PrevidenciaComplementarModel> prevComplementar = new ArrayList<PrevidenciaComplementarModel>(); 

	public PrevidenciaComplementarTableModel() {
		// Seeds one blank row so a fresh table shows a single empty line rather than none.
		prevComplementar.add( new PrevidenciaComplementarModel("", "", "", "", "") );
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return prevComplementar.size();
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Object getValueAt(int row, int col) {		
		// Returns null for an empty list or a negative row or column instead of indexing the list.
		if( prevComplementar.size() != 0 && row >= 0 && col >= 0) {
			PrevidenciaComplementarModel bm = prevComplementar.get(row);

			switch (col) {
				case COL_CNPJ:
					return bm.getCnpj();
				case COL_NOME:
					return bm.getNome();
				case COL_NATUREZA_PREVIDENCIA:
					return bm.getNaturezaPrevidencia();
				case COL_VL_PAGO_ANO:
					// The amount is returned as formatted text, not a number, and
					// getTotalValorPagoAno parses that text back.
					return UtilsNumber.getDoubleFormatado(bm.getValorPagoAno());

			}
		}
		
		return null;
	}

	// Reports the editor component class for each column; any other index falls back to String.
	public Class getColumnClass(int c) {		
		switch( c ) {
			case COL_CNPJ:
				return JDirfEditCNPJ.class;
			case COL_NOME:
				return JDirfEditAlfa.class;
			case COL_NATUREZA_PREVIDENCIA:
				return JDirfMulticolumnComboBox.class;
			case COL_VL_PAGO_ANO:
				return JEditValorV1.class;
		}

		return String.class;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// The yearly amount column cannot be edited in the grid; every other column accepts edits.
		if (col == COL_VL_PAGO_ANO)
			return false;

		return true;
	}

	public void setValueAt(Object value, int row, int col) {
		if (prevComplementar == null || prevComplementar.size() == 0)
			return;

		// Every column value is cast to String, so a value of another type fails with
		// ClassCastException.
		PrevidenciaComplementarModel bm = prevComplementar.get(row);
		switch (col) {
			case COL_CNPJ:
				bm.setCnpj((String) value);
				break;
			case COL_NOME:
				bm.setNome((String) value);
				break;
			case COL_NATUREZA_PREVIDENCIA:
				bm.setNaturezaPrevidencia((String) value);
				break;
			case COL_VL_PAGO_ANO:
				bm.setValorPagoAno((String) value);
				break;
		}

		fireTableCellUpdated(row, col);
	}

	public void inserir(String id, String cnpj, String nome, String naturezaPrevidencia, String valorPagoAno) {
		prevComplementar.add(new PrevidenciaComplementarModel(id, cnpj, nome, naturezaPrevidencia, valorPagoAno));
		fireTableDataChanged();
	}

	public void excluir(int indice) {
		prevComplementar.remove(indice);
		fireTableDataChanged();
	}

	public PrevidenciaComplementarModel getValor(int row) {
		return prevComplementar.get(row);
	}	

	public boolean hasEmptyRow() {
		if ( prevComplementar.size() == 0)
			return false;
		
		PrevidenciaComplementarModel bm = prevComplementar.get(prevComplementar.size() - 1);
		
		// Only the last row is checked, using the CNPJ with its mask removed, the name and the
		// nature; a row holding just an amount still counts as empty.
		if ( UtilitariosString.retiraMascara(bm.getCnpj()).trim().equals("") && bm.getNome().trim().equals("") && 
			 bm.getNaturezaPrevidencia().trim().equals("") )
			return true;
		
		return false;
	}

	public void validar(EAtributo atributo, int row) {
		isValido = true;		
	}

	public boolean isValido() {
		return isValido;
	}

	public boolean isNewRow(int row) {
		// A row index past the end counts as new, as does an existing row whose id is "" or "0".
		if(row <= prevComplementar.size() - 1){
			PrevidenciaComplementarModel bm = prevComplementar.get(row);
			if(bm.getId().equals("") || bm.getId().equals("0"))
				return true;
		}
		else
			return true;
		
		return false;
	}

    public void removerTodos() {
        prevComplementar.clear();        
        fireTableDataChanged();
    }

    public double getTotalValorPagoAno() {
        double total = 0;
        
        for(int i=0; i < getRowCount(); i++) 
            total += Double.parseDouble( ((String) getValueAt(i, COL_VL_PAGO_ANO)).replace(".", "").replace(",", ".") );
                       
        return total;
    }
}
