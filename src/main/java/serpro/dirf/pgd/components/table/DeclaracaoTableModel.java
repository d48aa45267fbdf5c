/*
 * Shows a list of DeclaracaoViewModel rows as a four-column Swing table: a selection checkbox,
 * then the CPF/CNPJ, name and calendar year of each wrapped DirfsMaster. Edits are written back
 * into the view model or its declaration, and each edit fires a cell update. Adding and removing
 * rows change the list and fire the matching row event, so a JTable showing this model stays in
 * step. recuperarDeclaracoesSelecionadas reads the selection flags that the checkbox column sets.
 */
package serpro.dirf.pgd.components.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class DeclaracaoTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 2429511858895790212L;

	/**
	 * The constructor replaces this list with its argument and keeps it without copying, so adding
	 * or removing rows here also changes the caller's list.
	 */
	private List<DeclaracaoViewModel> declaracoes = new ArrayList<DeclaracaoViewModel>();

	/**
	 * Model column indexes. getValueAt, setValueAt, getColumnName and getColumnClass all branch on
	 * these, and QTDE_COLUNAS must equal how many there are.
	 */
	private static final int COLUNA_SELECAO = 0;

	private static final int COLUNA_CPF_CNPJ = 1;

	private static final int COLUNA_NOME_NOME_EMPRESARIAL = 2;

	private static final int COLUNA_ANO_CALENDARIO = 3;

	private static final int QTDE_COLUNAS = 4;

	public DeclaracaoTableModel(List<DeclaracaoViewModel> declaracoes) {
		this.declaracoes = declaracoes;
	}

	public int getRowCount() {
		return this.declaracoes.size();
	}

	public int getColumnCount() {
		return DeclaracaoTableModel.QTDE_COLUNAS;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		DeclaracaoViewModel declaracao = this.declaracoes.get(rowIndex);
		if (columnIndex == DeclaracaoTableModel.COLUNA_SELECAO) {
			return declaracao.isSelecionado();
		} else if (columnIndex == DeclaracaoTableModel.COLUNA_CPF_CNPJ) {
			return declaracao.getDeclaracao().getNrPfPj();
		} else if (columnIndex == DeclaracaoTableModel.COLUNA_NOME_NOME_EMPRESARIAL) {
			return declaracao.getDeclaracao().getNmNmEmpr();
		} else if (columnIndex == DeclaracaoTableModel.COLUNA_ANO_CALENDARIO) {
			return declaracao.getDeclaracao().getAnoCalendario();
		}
		// An unknown column gives null here, while setValueAt and getColumnClass throw
		// IndexOutOfBoundsException for the same index.
		return null;
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		DeclaracaoViewModel declaracao = this.declaracoes.get(rowIndex);
		switch (columnIndex) {
		case COLUNA_SELECAO:
			// The cast unboxes the value, so a null value fails here.
			declaracao.setSelecionado((Boolean) aValue);
			break;
		case COLUNA_CPF_CNPJ:
			declaracao.getDeclaracao().setNrPfPj((String) aValue);
			break;
		case COLUNA_NOME_NOME_EMPRESARIAL:
			declaracao.getDeclaracao().setNmNmEmpr((String) aValue);
			break;
		case COLUNA_ANO_CALENDARIO:
			declaracao.getDeclaracao().setAnoCalendario((String) aValue);
			break;
		default:
			throw new IndexOutOfBoundsException("columnIndex out of bounds");
		}
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	public String getColumnName(int columnIndex) {
		if (columnIndex == COLUNA_CPF_CNPJ) {
			return "CPF/CNPJ";
		} else if (columnIndex == COLUNA_NOME_NOME_EMPRESARIAL) {
			return "Nome/Nome Empresarial";
		} else if (columnIndex == COLUNA_ANO_CALENDARIO) {
			return "Ano-calendário";
		}
		// The selection column, like any other unlisted index, gets an empty header.
		return "";
	}

	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case COLUNA_SELECAO:
			// Declaring Boolean makes JTable's default renderer and editor show a checkbox for
			// this column.
			return Boolean.class;
		case COLUNA_CPF_CNPJ:
		case COLUNA_NOME_NOME_EMPRESARIAL:
		case COLUNA_ANO_CALENDARIO:
			return String.class;
		}
		throw new IndexOutOfBoundsException("columnIndex out of bounds");
	}

	public List<DeclaracaoViewModel> recuperarDeclaracoesSelecionadas() {
		// Builds a new list in row order that holds the same objects the model holds. It is empty
		// when nothing is selected.
		List<DeclaracaoViewModel> declaracoesSelecionadas = new ArrayList<DeclaracaoViewModel>();
		for (DeclaracaoViewModel declaracao : this.declaracoes) {
			if (declaracao.isSelecionado()) {
				declaracoesSelecionadas.add(declaracao);
			}
		}
		return declaracoesSelecionadas;
	}

	public void removerDeclaracao(int rowIndex) {
		this.declaracoes.remove(rowIndex);
		// Sends a single-row delete event, and the rows below move up by one.
		fireTableRowsDeleted(rowIndex, rowIndex);
	}
	
	public DeclaracaoViewModel getDeclaracaoViewModel(int rowIndex) {
		return this.declaracoes.get(rowIndex);
	}
	
	public void adicionarDeclaracaoViewModel(DeclaracaoViewModel declaracao) {
		this.declaracoes.add(declaracao);
		// Example: with three rows, the new row lands at index 3, which is getRowCount() - 1.
		int ultimoIndice = this.getRowCount() - 1;
		fireTableRowsInserted(ultimoIndice, ultimoIndice);
	}	
}
