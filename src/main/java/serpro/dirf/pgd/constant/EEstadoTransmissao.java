/*
 * Lists the states a declaration transmission can be in.
 */
package serpro.dirf.pgd.constant;

public enum EEstadoTransmissao {
    AGUARDANDO, OK, ERRO, ENVIANDO, AVISO;
}
