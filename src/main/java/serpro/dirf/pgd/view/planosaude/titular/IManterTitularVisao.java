/*
 * View contract for the health-plan holder screen: the controller fills and reads the CPF, name
 * and yearly amount as strings, asks the user to confirm a deletion, attaches a dependents view,
 * and switches validation, focus and enabling on or off.
 */
package serpro.dirf.pgd.view.planosaude.titular;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.view.IVisao;

public interface IManterTitularVisao extends IVisao, IValidavelView {
	public void setCpf(String nrPfPj);
	public void setNome(String nmNmEmpr);
	public void setValorPagoAno(String valorString);
	public String getCpf();
	public String getNome();
	public String getValorPagoAno();
	public boolean podeExcluir();
	public void anexarDependente(Object object);
	public void setNaoValidar(boolean b);
	public void pularFoco(boolean pularFoco);
	public void habilitar(boolean habilitar);
	public boolean isEditingValores();
	public boolean getEstadoBotao(EBotaoNavegacao botao);
	public void moverFoco(EAtributo atributo);
}
