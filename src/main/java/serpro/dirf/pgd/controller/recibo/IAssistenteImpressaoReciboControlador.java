/*
 * Marks the receipt print wizard controller as a controller, adding no methods.
 */
package serpro.dirf.pgd.controller.recibo;

import serpro.dirf.pgd.controller.IControlador;

public interface IAssistenteImpressaoReciboControlador extends IControlador {

}
