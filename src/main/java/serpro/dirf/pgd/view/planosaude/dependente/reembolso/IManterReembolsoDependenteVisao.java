/*
 * Declares the view for a dependent's reimbursement screen and joins the general view and
 * validatable-view contracts. It adds setters for CPF, name and birth date, two position and total
 * counters, edit enabling, switches for focus and validation, and a link to the dependent
 * controller.
 */
package serpro.dirf.pgd.view.planosaude.dependente.reembolso;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.controller.planosaude.dependente.IManterDependenteControlador;
import serpro.dirf.pgd.view.IVisao;

public interface IManterReembolsoDependenteVisao extends IVisao, IValidavelView {

	void setCpf(String cpf);

	void setNome(String nome);

	void anexarValores(Object modificado);

	void setNaoValidar(boolean naoValidar);

	void pularFoco(boolean pularFoco);

	void habilitar(boolean podeEditar);

	boolean isEditingValores();
	
	void setContador(int posicao, int total);
	
	void setContadorDependente(int posicao, int total);
	
	void setCpfDependente(String cpf);
	
	void setNomeDependente(String nome);

	void setDtNascimentoDependente(String dataNascimento);
	
	void setControladorDependente(IManterDependenteControlador controlador);
	
}
