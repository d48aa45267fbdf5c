package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.constant.EAtributo;

/**
 * Create-Dirf dialog rules. The OK handler and both validations report their outcome as booleans.
 */
public interface ICriarDirfControlador {
	/**
	 * Solicita ao controlador que execute as regras do OK
	 */
	boolean OKTratador();


	boolean validar(EAtributo atributo);
	
	boolean validarBotaoOk(EAtributo atributo);
}
