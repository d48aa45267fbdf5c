/*
 * Read access to the chosen declaration's NI, calendar year and type.
 */
package serpro.dirf.pgd.view.abrirdirf;

public interface IAbrirDirfVisao  {

	public String getNi();
	public String getAnoCalendario();
	public String getInTipo();

}
