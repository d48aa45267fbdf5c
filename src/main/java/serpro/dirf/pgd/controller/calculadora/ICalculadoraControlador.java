/*
 * Declares no members of its own; it only gives the calculator controller a distinct type.
 */
package serpro.dirf.pgd.controller.calculadora;

import serpro.dirf.pgd.controller.IControlador;

public interface ICalculadoraControlador extends IControlador {

}
