package serpro.dirf.pgd.business;

import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;

/**
 * @description Com este tipo de interface e possivel otimizar os metodos que comparam
 * valores mensais com valores anuais
 * 
 * 
 */
public interface ITabelasBC {
	/**
	 * Each accessor picks a field of the table by its ICamposDirf column: monthly values as
	 * ValoresTabela, the annual total as Double, or text.
	 */
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela);
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela);
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela novo, ITabela tabela);
	public void setValorAnualPorColuna(ICamposDirf coluna, Double novo, ITabela tabela);
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela);
	public void setStringPorColuna(ICamposDirf coluna, String novo, ITabela tabela);
}
