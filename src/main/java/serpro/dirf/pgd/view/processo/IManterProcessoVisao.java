/*
 * Declares the fields a process-maintenance view exchanges as strings: process number and type,
 * and the lawyer's identifier, name and amount paid. It also covers deletion checks, focus moves,
 * enabling the process type and exposing the two JEditNI editors, and it inherits IVisao and
 * IValidavelView.
 */
package serpro.dirf.pgd.view.processo;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.view.IVisao;
import serpro.ppgd.gui.xbeans.JEditNI;

public interface IManterProcessoVisao extends IVisao, IValidavelView {
	
	public void setNProcesso(String nProcesso);
	public void setTipoProcesso(String tipoProcesso);
	public void setNiAdvogado(String niAdvogado);
	public void setNomeAdvogado(String nomeAdvogado);
	public String getNProcesso();
	public String getTipoProcesso();
	public String getNiAdvogado();
	public String getNomeAdvogado();
	
	public boolean podeExcluir();
	public void anexarBeneficiario(Object object);
	
	public void setNaoValidar(boolean b);
	
	public void habilitarTipoProcesso(boolean b);

	public void focoAdvogado();

	public void msgCdRetencao();

	public boolean podeExcluirAdvogado();

	public JEditNI getEditNI();

	public void setValorPagoAdvogado(String string);

	public String getValorPagoAdvogado();

	public void moverFoco(EAtributo rendimentoIncentivo);

	public JEditNI getEditNIAdvogado();

}
