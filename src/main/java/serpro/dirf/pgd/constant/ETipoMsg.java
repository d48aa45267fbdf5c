/*
 * Three bare constants with no fields or methods.
 */
package serpro.dirf.pgd.constant;

public enum ETipoMsg {

    INT, VPE, IMP;

}
