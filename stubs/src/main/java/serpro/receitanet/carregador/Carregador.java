/*
 * Stand-in for serpro.receitanet.carregador.Carregador (outside library not served by any
 * registry): loads the transmission program. Here the program is the local stand-in Receitanet,
 * which contacts nothing.
 */
package serpro.receitanet.carregador;

import serpro.receitanet.Receitanet;

/**
 * Carrega o programa de transmissão.
 */
public class Carregador {

	/**
	 * @return o programa de transmissão carregado
	 */
	public static Receitanet carregar() {
		return new Receitanet(new Configuracao().obterVersao());
	}
}
