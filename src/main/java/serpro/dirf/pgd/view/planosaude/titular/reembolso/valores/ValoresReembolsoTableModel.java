/*
 * Adapts a list of ValoresReembolsoModel rows to a four-column JTable showing NI, name,
 * calendar-year amount and earlier-years amount, with every cell editable. Edits write straight
 * into the row object and fire a cell update. inserir, excluir and removerTodos change the list
 * and fire a full data change. The list starts with one blank row, so the table is not empty until
 * removerTodos or excluir empties it. The two total methods read the formatted amounts back
 * through getValueAt and parse them into doubles.
 */
package serpro.dirf.pgd.view.planosaude.titular.reembolso.valores;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.editor.JDirfEditValor;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.negocio.util.UtilitariosString;

class ValoresReembolsoTableModel extends AbstractTableModel  {

  /**
   * Reported by isValido and set to true by validar.
   */
  private boolean isValido = false;

  /**
   * These column indexes are used by getValueAt, setValueAt and the total methods; the
   * calendar-year column comes before the earlier-years one.
   */
  public static final int COL_NI = 0;
  public static final int COL_NOME = 1;
  public static final int COL_ANO_CALENDARIO = 2;
  public static final int COL_ANOS_ANTERIORES = 3;

  private String[] columnNames = { "CPF/CNPJ", "Nome/Nome empresarial", "Valor anual do \nano-calendário", "Valor anual de \nanos anteriores" };

  private List<ValoresReembolsoModel> valores;

  public ValoresReembolsoTableModel() {
    this.valores = new ArrayList<ValoresReembolsoModel>();
    
    // Inclui registro inicial
    valores.add(new ValoresReembolsoModel("", "", "", "", ""));
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public int getRowCount() {
    return valores.size();
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col) {
    ValoresReembolsoModel bm = valores.get(row);

    switch (col) {
      case 0: return bm.getNi();
      case 1: return bm.getNome();
      // Amount columns are returned as formatted by Utils.formatarMoeda, not as the stored string.
      case 2: return Utils.formatarMoeda(bm.getValorPagoAnoCalendario());
      case 3: return Utils.formatarMoeda(bm.getValorPagoAnosAnteriores());
    }

    return null;
  }

  // JTable uses this method to determine the default editor/renderer
  // for each cell.
  public Class getColumnClass(int c) {
    switch (c) {
      case 0: return JDirfEditNI.class;
      case 1: return JDirfEditAlfa.class;
      case 2: 
      case 3: return JDirfEditValor.class;
    }
    return String.class;
  }

  public boolean isCellEditable(int row, int col) {
        return true;
  }

  /**
   * Values are cast to String, so editors must hand back strings. A column outside 0 to 3 changes
   * nothing but still fires an update.
   */
  public void setValueAt(Object value, int row, int col) {
    ValoresReembolsoModel bm = valores.get(row);

    switch (col) {
      case 0:	bm.setNi((String) value); break;
      case 1:	bm.setNome((String) value); break;
      case COL_ANO_CALENDARIO:	bm.setValorPagoAnoCalendario((String) value); break;
      case COL_ANOS_ANTERIORES:	bm.setValorPagoAnosAnteriores((String) value); break;
    }		

    fireTableCellUpdated(row, col);

  }

  /**
   * Appends at the end of the list. The amount arguments come earlier-years first, unlike the
   * column order.
   */
  public void inserir(String id, String ni, String nome, String valorPagoAnosAnteriores, String valorPagoAnoCalendario) {
    valores.add(new ValoresReembolsoModel(id, ni, nome, valorPagoAnosAnteriores, valorPagoAnoCalendario));
    fireTableDataChanged();
  }

  public void excluir(int indice) {
    valores.remove(indice);
    fireTableDataChanged();
  }

  public ValoresReembolsoModel getValor(int row) {
    return valores.get(row);
  }

  public boolean hasEmptyRow() {
    // An empty list has no blank row. Otherwise only the last row is checked: it counts as blank
    // when its NI with the mask removed and its name are both whitespace-only. The amounts are
    // ignored.
    if (valores.size() == 0) return false;

    ValoresReembolsoModel bm = valores.get(valores.size() - 1);
    
    if (UtilitariosString.retiraMascara(bm.getNi()).trim().equals("") && bm.getNome().trim().equals("")) {
    	return true;      
    }

    return false;
  }

  public void validar(EAtributo atributo, int row) {
    isValido = true;
  
    ValoresReembolsoModel bm = valores.get(row);
    
    
  }

  public boolean isValido() {
    return isValido;
  }
  
  public boolean isNewRow(int row){
	ValoresReembolsoModel bm = valores.get(row);
    // A row is new when its id is empty or "0". The initial blank row has an empty id, so it
    // counts as new.
    if(bm.getId().equals("")|| bm.getId().equals("0")){
        return true;
    }else{           
        return false;
    }
  }

  public void removerTodos() {
  	valores.clear();
  	fireTableDataChanged();
  }

public double getTotalValorPagoAnoCalendario() {
	
	double total = 0;
	
	for (int i=0; i<getRowCount(); i++) {
		// Makes the formatted text parseable by dropping dot thousands separators and turning the
		// comma into the decimal point. For example, "1.234,56" becomes "1234.56", which adds
		// 1234.56 to the total.
		total += Double.parseDouble(((String)getValueAt(i, COL_ANO_CALENDARIO)).replace(".", "").replace(",", "."));
	}
	
	return total;
}


public double getTotalValorPagoAnosAnteriores() {
	
	double total = 0;
	
	for (int i=0; i<getRowCount(); i++) {
		total += Double.parseDouble(((String)getValueAt(i, COL_ANOS_ANTERIORES)).replace(".", "").replace(",", "."));
	}
	
	return total;
}

}
