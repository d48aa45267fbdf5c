/*
 * Controller contract for the CNPJ-change wizard, adding its two actions to IControlador.
 */
package serpro.dirf.pgd.controller.alteracaocnpj;

import serpro.dirf.pgd.controller.IControlador;

public interface IAssistenteAlteracaoCNPJControlador extends IControlador {

	void validarCNPJNovo();

	void onConcluir();

}
