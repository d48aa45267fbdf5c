/*
 * Backs a six-column Swing table of remittance values with a list of ValorRemessaModel rows. The
 * list always holds one blank row at construction, and the rows are edited in place through
 * setValueAt. The two money columns are shown through Utils.formatarMoeda. The sums in
 * getTotalValorPago and getTotalIrrf are then read back from those formatted strings, so totals
 * depend on that display format.
 */
package serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.negocio.util.UtilitariosString;

/**
 * Column indexes below are used both by getValueAt and setValueAt and by callers reading formatted
 * cells, so they must stay in step with the order of columnNames.
 */
class ValorRemessaTableModel extends AbstractTableModel {

  public static final int COL_DATA = 0;
  public static final int COL_CD_RECEITA = 1;
  public static final int COL_TP_RENDIMENTO = 2;
  public static final int COL_FORMA_TRIB = 3;
  public static final int COL_VL_PAGO = 4;
  public static final int COL_IRRF = 5;
  private boolean isValido = false;

  private String[] columnNames = { "Data", "Código de receita", "Tipo de rendimento", "Forma de tributação", "Valor pago em R$", "IRRF" };

  private List<ValorRemessaModel> valores = new ArrayList<ValorRemessaModel>();

  /**
   * Starts with one row of empty strings, so getRowCount is 1 before anything is inserted and
   * hasEmptyRow reports true.
   */
  public ValorRemessaTableModel() {
    valores.add(new ValorRemessaModel("", "", "", "", "", "", ""));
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

  /**
   * A row index at or past the end yields null instead of throwing, and an unknown column also
   * yields null.
   */
  public Object getValueAt(int row, int col) {
    if (row < valores.size()) {
      ValorRemessaModel bm = valores.get(row);
      switch (col) {
        case COL_DATA:
          return bm.getData();
        case COL_CD_RECEITA:
          return bm.getCdReceita();
        case COL_TP_RENDIMENTO:
          return bm.getTipoRendimento();
        case COL_FORMA_TRIB:
          return bm.getFormaTributacao();
        case COL_VL_PAGO:
          return Utils.formatarMoeda(bm.getValorPago());
        case COL_IRRF:
          return Utils.formatarMoeda(bm.getIrrf());
        default:
          return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Returns editor component classes rather than value classes. JTable looks up renderers and
   * editors by this class, so these choices route each column to a date, combo or money editor.
   */
  public Class getColumnClass(int c) {
    switch (c) {
      case COL_DATA:
        return JEditData.class;
      case COL_CD_RECEITA:
      case COL_TP_RENDIMENTO:
      case COL_FORMA_TRIB:
        return JDirfMulticolumnComboBox.class;
      case COL_VL_PAGO:
      case COL_IRRF:
        return JEditValorV1.class;
      default:
        return String.class;
    }
  }

  public boolean isCellEditable(int row, int col) {
    return true;
  }

  /**
   * Every value is cast to String, so an editor must hand back a String or this throws
   * ClassCastException. An unknown column changes nothing but still fires a cell update.
   */
  public void setValueAt(Object value, int row, int col) {
    ValorRemessaModel bm = valores.get(row);
    switch (col) {
      case COL_DATA:
        bm.setData((String) value);
        break;
      case COL_CD_RECEITA:
        bm.setCdReceita((String) value);
        break;
      case COL_TP_RENDIMENTO:
        bm.setTipoRendimento((String) value);
        break;
      case COL_FORMA_TRIB:
        bm.setFormaTributacao((String) value);
        break;
      case COL_VL_PAGO:
        bm.setValorPago((String) value);
        break;
      case COL_IRRF:
        bm.setIrrf((String) value);
        break;
    }
    fireTableCellUpdated(row, col);
  }

  /**
   * Appends at the end and refreshes the whole table, because a new row changes the row count.
   */
  public void inserir(String id, String data, String cdReceita, String tipoRendimento, String formaTributacao, String valorPago, String irrf) {
    valores.add(new ValorRemessaModel(id, data, cdReceita, tipoRendimento, formaTributacao, valorPago, irrf));
    fireTableDataChanged();
  }

  public void excluir(int indice) {
    valores.remove(indice);
    fireTableDataChanged();
  }

  public ValorRemessaModel getValor(int row) {
    return valores.get(row);
  }

  /**
   * Looks only at the last row. It counts as empty when its date, with the mask removed and
   * trimmed, and its trimmed revenue code are both "".
   */
  public boolean hasEmptyRow() {
    if (valores.size() == 0)
      return false;
    ValorRemessaModel bm = valores.get(valores.size() - 1);
    if (UtilitariosString.retiraMascara(bm.getData()).trim().equals("") && bm.getCdReceita().trim().equals("")) {
      return true;
    } else {
      return false;
    }
  }

  public void validar(EAtributo atributo, int row) {
    isValido = true;
  }

  public boolean isValido() {
    return isValido;
  }

  /**
   * A row is new when its id is "" or "0", meaning it has no stored id yet. An index out of range,
   * or an empty list, gives false.
   */
  public boolean isNewRow(int row) {
    if (valores != null && valores.size() > 0) {
      if (valores.size() > row) {
        ValorRemessaModel bm = valores.get(row);
        if (bm.getId().equals("") || bm.getId().equals("0")) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Unlike the constructor, this leaves zero rows, so hasEmptyRow then returns false.
   */
  public void removerTodos() {
    valores.clear();
    fireTableDataChanged();
  }

  /**
   * Each formatted cell has every '.' removed and ',' turned into '.' before parsing. For example,
   * 1.234,56 becomes 1234.56. All rows are summed, including any trailing blank row.
   */
  public double getTotalValorPago() {
    double total = 0.0;
    for (int i = 0; i < getRowCount(); i++) {
      total += Double.parseDouble(((String)getValueAt(i, ValorRemessaTableModel.COL_VL_PAGO)).replace(".", "").replace(",", "."));
    }
    return total;
  }

  /**
   * Same parsing as getTotalValorPago, applied to the IRRF column.
   */
  public double getTotalIrrf() {
    double total = 0.0;
    for (int i = 0; i < getRowCount(); i++) {
      total += Double.parseDouble(((String)getValueAt(i, ValorRemessaTableModel.COL_IRRF)).replace(".", "").replace(",", "."));
    }
    return total;
  }

}
