/*
 * Selects whether a table shows value columns or other columns.
 */
package serpro.dirf.pgd.constant;

public enum EModoTabela {
	TAB_VALORES,
	TAB_OUTROS
}
