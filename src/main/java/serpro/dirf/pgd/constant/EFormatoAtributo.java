/*
 * Lists the format codes a field attribute can carry.
 */
package serpro.dirf.pgd.constant;

public enum EFormatoAtributo {
    C, N, D, CE;
}
