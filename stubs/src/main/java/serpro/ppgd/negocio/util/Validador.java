/*
 * Stand-in for serpro.ppgd.negocio.util.Validador (the maker's business-types library, which no
 * registry serves): the modulo 11 check digit used for the receipt number. The rule itself is the
 * project's (serpro.dirf.pgd.validation.ValidadorUtils.calcularModulo11), reused here.
 */
package serpro.ppgd.negocio.util;

import serpro.dirf.pgd.validation.ValidadorUtils;

/**
 * Calculos de digitos verificadores.
 */
public class Validador {

	/**
	 * Digito verificador modulo 11 de um numero.
	 *
	 * @param numero os digitos sobre os quais se calcula
	 * @param pesos um peso por digito, ou null para pesos de (tamanho + 1) ate 2, da esquerda para a
	 *            direita
	 * @param caso 2: restos que dariam 10 ou 11 viram 0; 1: 10 vira 0 e 11 vira 1
	 * @return o digito calculado
	 */
	public static int calcularModulo11(String numero, String pesos, int caso) {
		return ValidadorUtils.calcularModulo11(numero, pesos, caso);
	}
}
