/*
 * Names the operation the program is performing when it handles a declaration.
 */
package serpro.dirf.pgd.constant;

public enum EOperacao {
    CRIAR, DIGITACAO, IMPORTAR, VERIFICACAO, TESTE
}
