/*
 * Ranks how severe a validation result is, from NENHUM up to ERRO_IMPEDITIVO.
 */
package serpro.dirf.pgd.constant;

public enum ENivelSeveridade {
    // @formatter:off
    NENHUM, VALIDO, ATENCAO, AVISO, AVISO_SIM_NAO, ERRO, ERRO_IMPEDITIVO_SIM_NAO, ERRO_IMPEDITIVO
    // @formatter:on
}
