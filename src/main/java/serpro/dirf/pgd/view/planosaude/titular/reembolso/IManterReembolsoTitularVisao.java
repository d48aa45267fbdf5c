/*
 * Declares what a plan-holder reimbursement screen offers beyond the generic view and validation
 * contracts: it can show a CPF and name, attach a values panel, toggle validation, focus skipping
 * and enablement, report value editing, and set a counter.
 */
package serpro.dirf.pgd.view.planosaude.titular.reembolso;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.view.IVisao;

public interface IManterReembolsoTitularVisao extends IVisao, IValidavelView {

  public void setCpf(String nrPfPj);

  public void setNome(String nmNmEmpr);

  public void anexarValores(Object painel);

  public void setNaoValidar(boolean naoValidar);

  public void pularFoco(boolean pularFoco);

  public void habilitar(boolean habilitar);

  public boolean isEditingValores();

  public void setContador(int posicao, int total);

}
