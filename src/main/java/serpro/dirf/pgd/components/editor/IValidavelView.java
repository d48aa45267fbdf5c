package serpro.dirf.pgd.components.editor;

import serpro.dirf.pgd.constant.EAtributo;

/**
 * Interface que representa um elemento de tela validável.
 *
 */
public interface IValidavelView {

	/**
	 * Returns false to reject the value. JDirfComboBox's verifier uses this result to keep focus
	 * in the field.
	 */
	boolean validar(EAtributo atributo);
}
