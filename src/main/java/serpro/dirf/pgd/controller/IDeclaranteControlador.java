/*
 * Contract for the declarant screen controller: validate by attribute, position focus.
 */
package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.constant.EAtributo;

public interface IDeclaranteControlador {
	void validar(EAtributo atributo);

	void posicionar(EAtributo atributo);
	
}
