/*
 * Declares the pending-issue check controller: starting a check with a flag for the first run,
 * stopping it, asking whether it is running, has run or was stopped, linking the DIRF controller,
 * and positioning the screen on a field of a given record.
 */
package serpro.dirf.pgd.controller.pendencia;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IManterDirfControlador;

public interface IVerificarPendenciasControlador extends IControlador {
	void verificarPendencias(boolean primeiraExecucao);
	void pararVerificacaoPendencias();
	boolean isEmExecucao();
	boolean jaExecutouVerificarPendencias();
	void setDirfControlador(IManterDirfControlador dirfControlador);
	void posicionar(EViewOption viewDestino, String nomeCampo, int idxRegistro, int totalRegistros, EAtributo atributo);
	boolean getParouVerificacao();
}
