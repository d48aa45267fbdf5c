/*
 * Declares an empty class with no fields or methods.
 */
package serpro.dirf.pgd.view.planosaude.dependente;

public class JTableCellTabbing {

}
