/*
 * Contract for controllers of the value tables, extending IControlador so they also expose view,
 * business object and close check. Implementations refresh the view and tables per page option,
 * save grid values per table type, and report whether a table was edited. They also decide which
 * pension and supplementary-pension checkboxes appear.
 */
package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.view.IMolestia;

public interface IManterTabelaControlador extends IControlador {
	/**
	 * Receives the name, pension and supplementary-pension options, page option and entity to show
	 * in the view.
	 */
	void atualizaVisao(String nome, EPensaoAlimenticia inPensaoAlimenticia,
			EPrevidenciaComplementar inPrevidenciaComplementar, EViewOption viewOption, Object entidade);

	void atualizarTabelas();

	void atualizarTabela(ETipoTabela tipo);

	void setMolestiaView(IMolestia molestiaView);

	void refreshAll(EViewOption viewOption);

	void refreshIsentos(EViewOption viewOption);

	void refreshRRA(EViewOption viewOption);

	void refreshInMolestiaVisible(EViewOption viewOption);

	Object getEntidade();

	void setAtualizarTreeView(boolean atualizarTreeView);

	/**
	 * Bloqueia a edição das linhas dos meses posteriores ao mês da data do
	 * evento no grid passado por parâmetro.
	 * 
	 * @param table
	 */
	void lockLinhasAposMesDataEvento(JDirfTable table);

	/**
	 * Stores the grid values of the given table type.
	 */
	void salvarValoresGrid(ETipoTabela cpc);

	/**
	 * Tells whether the user changed a table's contents.
	 */
	boolean isEditouTabela();

	boolean mostrarCheckPensaoAlimenticia();

	boolean mostrarCheckPrevidenciaComplementar(EViewOption intermediariaMaiorOuIgualDezesseis);

	boolean exibirCheckBoxPensaoAlimenticia(EViewOption intermediariaMaiorOuIgualDezesseis);

	boolean exibirCheckBoxPrevidenciaComplementar(
			EViewOption intermediariaMaiorOuIgualDezesseis);

	boolean getIdentificacaoPCIndisponivel();

}
