/*
 * Contract for the declaration-creation view of a CPF declarant: focus movement, reading the year,
 * extinction flag, CPF, name and declarant indicators, setting the name, and confirmarOK for the
 * user's final confirmation.
 */
package serpro.dirf.pgd.view.criardirf;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.constant.EAtributo;

public interface ICriarDirfPfVisao extends IValidavelView {
	public void moverFoco(EAtributo informacao);
	public String getAnoCalendario();
	public String getInExtincao();
	public String getCpf();
	public String getNome();
	public Short getInTipoDeclarante();
	public Short getInTipoEvento();
	public Short getInSERVICONOTARIAL();
	public Character getInDECLARANTEFALECIDO();
	public Short getInPLANOSAUDE();
	public Character getInREMESSA();
	public Character getInSCP();
	public boolean confirmarOK();
	void setNome(String texto);
}
