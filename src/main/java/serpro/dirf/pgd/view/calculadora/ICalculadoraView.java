/*
 * Extends the common view contract with isNew, a flag the calculator view reports to its
 * controller.
 */
package serpro.dirf.pgd.view.calculadora;

import serpro.dirf.pgd.view.IVisao;

public interface ICalculadoraView extends IVisao {

	public boolean isNew();
}
