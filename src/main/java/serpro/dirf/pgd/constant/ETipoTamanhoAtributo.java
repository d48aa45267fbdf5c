package serpro.dirf.pgd.constant;

/** Enum referente ao tipo de tamanho de um atributo
 */
public enum ETipoTamanhoAtributo {

	/**
	 * Kinds of attribute length. TAMANHO_NONE is a third value alongside fixed and variable.
	 */
	TAMANHO_FIXO,
	TAMANHO_VARIAVEL,
	TAMANHO_NONE;
}
