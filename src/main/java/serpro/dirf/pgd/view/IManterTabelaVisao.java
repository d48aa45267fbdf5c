package serpro.dirf.pgd.view;

import java.util.List;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoTabela;

/**
 * Interface par as tabelas de manter.
 */
public interface IManterTabelaVisao extends IVisao {

	/**
	 * Obtem um painel de tabela.
	 * @param tipotabela Tipo de tabela a ser extraida.
	 * @return	Painel de tabela ou nulo.
	 */
	TabelaPanel getTabelaPanel(ETipoTabela tipotabela);

	/**
	 * Seleciona uma tabela com base na opção de vizualização atual.
	 * @param viewoption Opção de vizualização atual.
	 */
	void selecionaTabela(EViewOption viewoption);

	/**
	 * Exibe somente as tabelas de uma opção e exibe o label com o resumo.
	 * @param viewoptionouvirfoption	 Opção de vizualisação de Beneficiário ou DIRF.
	 */
	void exibirTabelas(List<ViewOptionAtiva> viewoptionouvirfoption);

	/**
	 * Exibe as tabelas de uma opção.
	 * @param tipotabela Tipo de tabela.
	 * @param isRendimentoZerado Configuração de rendimento zerado.
	 */
	void exibirTabela(ETipoTabela tipotabela, boolean isRendimentoZerado);

	/**
	 * Recarrega os dados na tabela.
	 * @param viewoption opção de vizualisação.
	 */
	void recarregaDados(EViewOption viewoption);
	
	/**
	 * Recarrega os dados na tabela.
	 * @param viewoption opção de vizualisação.
	 */
	public void recarregaDadosRRA(final EViewOption viewoption);
}
