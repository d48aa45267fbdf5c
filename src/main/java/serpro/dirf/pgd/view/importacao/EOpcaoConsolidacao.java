/*
 * Defines three constants with no fields or behaviour; their ordinals are 0, 1 and 2, in
 * declaration order.
 */
package serpro.dirf.pgd.view.importacao;

public enum EOpcaoConsolidacao {
    MANTER_ATUAL,
    SUBSTITUIR_POR_IMPORTADO,
    SUBSTITUIR_POR_SOMA
}
