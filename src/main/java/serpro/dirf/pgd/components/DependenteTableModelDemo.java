/*
 * Table model of dependents, held as DependenteModel rows in a list that starts with one blank
 * row. Each column index maps to one DependenteModel field, and every cell is editable.
 * getColumnClass returns editor component classes rather than the String values stored. Values go
 * in and out as Strings, with the paid value formatted as currency when read. Cell edits fire a
 * cell update, while insert, delete and clear fire a full data change.
 */
package serpro.dirf.pgd.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.planosaude.dependente.DependenteModel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.negocio.util.UtilitariosString;

public class DependenteTableModelDemo
  extends AbstractTableModel
  implements IDirfGridModel {

  public static final int COL_CPF = 0;
  public static final int COL_NOME = 1;
  public static final int COL_DATA_NASCIMENTO = 2;
  public static final int COL_REL_DEPENDENCIA = 3;
  public static final int COL_VL_PAGO_ANO = 4;

  private boolean isValido = false;

  private String[] columnNames = {
      "CPF",
      "Nome",
      "Data nascimento",
      "Relação dependência",
      "Valor pago no ano" };

  private List<DependenteModel> dependentes = new ArrayList<DependenteModel>();

  public DependenteTableModelDemo() {
    // The blank row has an empty id, so isNewRow(0) is true from the start.
    dependentes.add(new DependenteModel("", "", "", "", "", ""));
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public int getRowCount() {
    return dependentes.size();
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col) {
    DependenteModel bm = dependentes.get(row);

    switch (col) {
    case COL_CPF: {
      return bm.getCpf();
    }

    case COL_NOME: {
      return bm.getNome();
    }

    case COL_DATA_NASCIMENTO: {
      return bm.getDataNascimento();
    }

    case COL_REL_DEPENDENCIA: {
      return bm.getRelacaoDependencia();
    }

    case COL_VL_PAGO_ANO: {
      // Returns Utils.formatarMoeda of the stored text; getTotalValorPagoAno parses this form
      // back.
      return Utils.formatarMoeda(bm.getValorPagoAno());
    }
    default:
      return null;
    }
  }

  /**
   * Column indexes outside 0 to 4 fall back to String.
   */
  public Class getColumnClass(int c) {

    switch (c) {
    case COL_CPF: {
      return JDirfEditCPF.class;
    }

    case COL_NOME: {
      return JDirfEditAlfa.class;
    }

    case COL_DATA_NASCIMENTO: {
      return JEditData.class;
    }

    case COL_REL_DEPENDENCIA: {
        return JDirfMulticolumnComboBox.class;
    }

    case COL_VL_PAGO_ANO: {
        return JEditValorV1.class;
    }

    default:
      return String.class;
    }
  }

  public boolean isCellEditable(int row, int col) {
    return true;
  }

  /**
   * Every branch casts the value to String, so any other type throws ClassCastException. An
   * unknown column changes nothing but still fires a cell update.
   */
  public void setValueAt(Object value, int row, int col) {
    DependenteModel bm = dependentes.get(row);

    switch (col) {
    case COL_CPF: {
      bm.setCpf((String) value);
      break;
    }

    case COL_NOME: {
      bm.setNome((String) value);
      break;
    }

    case COL_DATA_NASCIMENTO: {
      bm.setDataNascimento((String) value);
      break;
    }

    case COL_REL_DEPENDENCIA: {
        bm.setRelacaoDependencia((String) value);
        break;
    }

    case COL_VL_PAGO_ANO: {
        bm.setValorPagoAno((String) value);
      break;
    }
    default:
      break;
    }

    fireTableCellUpdated(row, col);
  }

  /**
   * Appends the row at the end with the given id, and redraws the whole table through
   * fireTableDataChanged.
   */
  public void inserir(
      String id,
      String cpf,
      String nome,
      String dataNascimento,
      String relacaoDependencia,
      String valorPagoAno
      ) {
    dependentes.add(new DependenteModel(id, cpf, nome, dataNascimento, relacaoDependencia, valorPagoAno));
    fireTableDataChanged();
  }

  public void excluir(int indice) {
    dependentes.remove(indice);
    fireTableDataChanged();
  }

  public DependenteModel getValor(int row) {
    return dependentes.get(row);
  }

  /**
   * Only the last row is tested. It counts as empty when its unmasked, trimmed CPF and its trimmed
   * name are both empty. An empty list has no empty row.
   */
  public boolean hasEmptyRow() {
    if (dependentes.size() == 0) {
      return false;
    }

    DependenteModel bm = dependentes.get(dependentes.size() - 1);

    if (UtilitariosString.retiraMascara(bm.getCpf()).trim().equals("")
        && bm.getNome().trim().equals("")) {

      return true;
    }

    return false;
  }

  /**
   * Sets isValido to true for any attribute. The row lookup only throws IndexOutOfBoundsException
   * for a row out of range.
   */
  public void validar(EAtributo atributo, int row) {

    isValido = true;


    DependenteModel bm = dependentes.get(row);

  }

  public boolean isValido() {
    return isValido;
  }

  /**
   * An id that is empty or "0" marks the row as new.
   */
  public boolean isNewRow(int row) {
    DependenteModel bm = dependentes.get(row);

    if (bm.getId().equals("") || bm.getId().equals("0")) {
      return true;
    }

    return false;
  }

  public void removerTodos() {
    dependentes.clear();
    fireTableDataChanged();
  }

    @Override
    public void incluirLinha() {
    }

    @Override
    public void excluirLinha() {
    }

    /**
     * Sums the formatted values by turning them back into Java numbers: dots are dropped and the
     * comma becomes the decimal point, so 1.234,56 becomes 1234.56. Any text that then fails
     * Double.parseDouble throws NumberFormatException.
     */
    public double getTotalValorPagoAno() {
        double total = 0;
        for(int i = 0; i < getRowCount(); i++) {
            total += Double.parseDouble(((String) this.getValueAt(i, COL_VL_PAGO_ANO)).replace(".", "").replace(",", "."));
        }
        return total;
    }
}
