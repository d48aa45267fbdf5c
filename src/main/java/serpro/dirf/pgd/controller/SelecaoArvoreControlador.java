/*
 * Lets its view close at any time, without any checks.
 */
package serpro.dirf.pgd.controller;

public class SelecaoArvoreControlador
{
	public boolean podeFecharVisao()
	{
		return true;
	}
}
