/*
 * Six bare constants with no fields or methods, so only their identity and declaration order carry
 * meaning.
 */
package serpro.dirf.pgd.constant;

public enum EResultadoImportacao {
    SUCESSO,
    FRACASSO,
    FRACASSO_ARQUIVO,
    COMOBSERVACOES,
    NAOINICIADO,
    INTERROMPIDA;
}
