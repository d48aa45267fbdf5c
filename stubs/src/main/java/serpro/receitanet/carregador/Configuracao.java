/*
 * Stand-in for serpro.receitanet.carregador.Configuracao (outside library not served by any
 * registry): the settings of the transmission program, of which the project reads only the
 * version (it refuses versions below 200801).
 */
package serpro.receitanet.carregador;

/**
 * Configuração do programa de transmissão.
 */
public class Configuracao {

	/** Versão deste substituto, no formato AAAAMM. */
	static final int VERSAO = 202601;

	/**
	 * @return a versão do programa de transmissão, no formato AAAAMM
	 */
	public int obterVersao() {
		return VERSAO;
	}
}
