/*
 * Contract for the health-plan operator screen: getters and setters for the CNPJ, name and ANS
 * registration, delete confirmation, embedding a holder panel, suspending validation and moving
 * focus to one field.
 */
package serpro.dirf.pgd.view.planosaude;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.view.IVisao;

public interface IManterPlanoSaudeVisao extends IVisao, IValidavelView
{
	void setCnpj(String nrPfPj);

	void setNome(String nmNmEmpr);

	void setRegistroAns(String registroAns);

	String getCnpj();

	String getNome();

	String getRegistroAns();

	boolean podeExcluir();

	void anexarTitular(Object titular);

	void setNaoValidar(boolean valor);

	void moverFoco(EAtributo at);

}
