/*
 * Contract for the CNPJ declaration-creation view. CriarDirfPjPanel implements it by delegating
 * almost every method to its NaturezaPjPanel, and its confirmarOK returns true only after the user
 * confirms and the large-declarant check passes.
 */
package serpro.dirf.pgd.view.criardirf;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNatureza;

public interface ICriarDirfPjVisao extends IValidavelView {
	public void moverFoco(EAtributo informacao);
	public String getAnoCalendario();
	public String getInExtincao();
	public String getCnpj();
	public String getNome();
	public Short getInTipoDeclarante();
	public Short getInPLANOSAUDE();
	public Short getInADM_FC();
	public Short getInDEPOSITARIO();
	public Character getInREMESSA();
	public Character getInOSTENSIVO();
	public Character getInFUNDACAO_PUBLICA();
	public Character getInIMUNESISENTOS();
	public boolean confirmarOK();
	void setNome(String texto);
	void setNatureza(ETipoNatureza inNaturezaDeclarante);
}
