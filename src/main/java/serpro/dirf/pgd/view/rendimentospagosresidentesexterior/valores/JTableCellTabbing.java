/*
 * Declares an empty public class with no fields, constructors beyond the default, or methods.
 */
package serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores;

public class JTableCellTabbing {
}
