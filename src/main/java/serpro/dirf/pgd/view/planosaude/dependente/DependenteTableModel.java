/*
 * Backs a Swing table of dependents with an in-memory list of DependenteModel rows, one column
 * each for CPF, name, birth date, relationship and yearly amount. Cells are read and written as
 * strings through getValueAt and setValueAt, and each change fires the matching table event so the
 * view repaints. inserir, excluir and removerTodos change the set of rows, while hasEmptyRow and
 * isNewRow let callers inspect the last row or a given row. The yearly total is rebuilt by parsing
 * the formatted amount text, not from a stored number.
 */
package serpro.dirf.pgd.view.planosaude.dependente;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.dirf.pgd.components.JDirfMulticolumnComboBox;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCPF;
import serpro.dirf.pgd.components.table.editor.JEditValorV1;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.negocio.util.UtilitariosString;

public class DependenteTableModel extends AbstractTableModel {

    /**
     * Column indices, which must stay aligned with the order of columnNames and with every switch
     * below.
     */
    public static final int COL_CPF = 0;
    public static final int COL_NOME = 1;
    public static final int COL_DATA_NASCIMENTO = 2;
    public static final int COL_REL_DEPENDENCIA = 3;
    public static final int COL_VL_PAGO_ANO = 4;

    /**
     * Starts false and becomes true only through validar, and nothing here sets it back to false.
     */
    private boolean isValido = false;
    private String[] columnNames = { "CPF", "Nome", "Data de nascimento", "Relação de dependência", "Valor pago no ano" };
    private List<DependenteModel> dependentes = new ArrayList<DependenteModel>();

    /**
     * Seeds one blank row so the table has a line to edit before any data arrives. Its empty id
     * makes isNewRow report it as new.
     */
    public DependenteTableModel() {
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
        DependenteModel dependente = dependentes.get(row);
        switch (col) {
            case COL_CPF:
                return dependente.getCpf();
            case COL_NOME:
                return dependente.getNome();
            case COL_DATA_NASCIMENTO:
                return dependente.getDataNascimento();
            case COL_REL_DEPENDENCIA:
                return dependente.getRelacaoDependencia();
            case COL_VL_PAGO_ANO:
                // The amount is returned already formatted, so this column holds text rather than
                // a number, and getTotalValorPagoAno parses that text back.
                return Utils.formatarMoeda(dependente.getValorPagoAno());
            default:
                return null;
        }
    }

    /**
     * Returns the editor component class for each column rather than the type of the value it
     * holds, and unknown columns fall back to String.
     */
    @SuppressWarnings("rawtypes")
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
        return true;
    }

    /**
     * Each value is cast to String, so a value of any other type throws ClassCastException. An
     * unknown column changes nothing but still fires a cell update.
     */
    public void setValueAt(Object value, int row, int col) {
        DependenteModel dependente = dependentes.get(row);
        switch (col) {
            case COL_CPF:
                dependente.setCpf((String) value);
                break;
            case COL_NOME:
                dependente.setNome((String) value);
                break;
            case COL_DATA_NASCIMENTO:
                dependente.setDataNascimento((String) value);
                break;
            case COL_REL_DEPENDENCIA:
                dependente.setRelacaoDependencia((String) value);
                break;
            case COL_VL_PAGO_ANO:
                dependente.setValorPagoAno((String) value);
                break;
        }
        fireTableCellUpdated(row, col);
    }

    /**
     * Appends the row at the end, after the blank seed row if it is still there, and fires a full
     * data change.
     */
    public void inserir(String id, String cpf, String nome, String dataNascimento, String relacaoDependencia, String valorPagoAno) {
        dependentes.add(new DependenteModel(id, cpf, nome, dataNascimento, relacaoDependencia, valorPagoAno));
        fireTableDataChanged();
    }

    /**
     * List.remove throws IndexOutOfBoundsException for an index outside 0 to size-1.
     */
    public void excluir(int indice) {
        dependentes.remove(indice);
        fireTableDataChanged();
    }

    public DependenteModel getValor(int row) {
        return dependentes.get(row);
    }

    /**
     * Only the last row is checked. It counts as empty when its CPF, with the mask removed, and
     * its name are both blank, and an empty list returns false.
     */
    public boolean hasEmptyRow() {
        if (dependentes.size() == 0)
            return false;
        DependenteModel dependente = dependentes.get(dependentes.size() - 1);
        if (UtilitariosString.retiraMascara(dependente.getCpf()).trim().equals("") && dependente.getNome().trim().equals(""))
            return true;
        return false;
    }

    public void validar(EAtributo atributo, int row) {
        isValido = true;
        DependenteModel dependente = dependentes.get(row);
    }

    public boolean isValido() {
        return isValido;
    }

    /**
     * A row is new when its id is "0" or empty. An index past the end also counts as new, which is
     * handled by catching IndexOutOfBoundsException rather than by a bounds check.
     */
    public boolean isNewRow(int row) {
        try {
            DependenteModel dependente = dependentes.get(row);
            if (dependente != null && (dependente.getId().equals("0") || dependente.getId().equals("")))
                return true;
            else
                return false;
        } catch (IndexOutOfBoundsException e) {
            return true;
        }
    }

    public void removerTodos() {
        dependentes.clear();
        fireTableDataChanged();
    }

    /**
     * Turns each formatted amount back into a double by dropping the dots and turning the comma
     * into a decimal point. For example, "1.234,56" becomes "1234.56", which is 1234.56, and text
     * in any other shape throws NumberFormatException.
     */
    public double getTotalValorPagoAno() {
        double total = 0;
        for (int i = 0; i < getRowCount(); i++)
            total += Double.parseDouble(((String) getValueAt(i, COL_VL_PAGO_ANO)).replace(".", "").replace(",", "."));
        return total;
    }
}
