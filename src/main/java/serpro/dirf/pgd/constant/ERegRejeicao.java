/*
 * Names the level at which an import is rejected: the whole file, a record or a single field.
 */
package serpro.dirf.pgd.constant;

public enum ERegRejeicao {

    ARQUIVO, REGISTRO, CAMPO;

}
