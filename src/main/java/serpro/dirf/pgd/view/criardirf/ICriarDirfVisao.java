/*
 * View contract in which declarant type and event date are returned as strings, and errors arrive
 * as a RetornoValidacao together with the attribute that caused them.
 */
package serpro.dirf.pgd.view.criardirf;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.ppgd.negocio.RetornoValidacao;

public interface ICriarDirfVisao {
	public void moverFoco(EAtributo informacao);
	public void exibirErro(RetornoValidacao retornoValidacao, EAtributo origemErro);
	public String getAnoCalendario();
	public String getInExtincao();
	public String getNi();
	public String getNome();
	public String getInTipoDeclarante();
	public String getDtEvento();
	public boolean confirmarOK();
}
