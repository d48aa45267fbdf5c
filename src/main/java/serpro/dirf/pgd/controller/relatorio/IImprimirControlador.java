package serpro.dirf.pgd.controller.relatorio;

/**
 * 	
 * Interface para classes que controlam a impressão de relatórios na tela.
 *
 */
public interface IImprimirControlador {
	/**
	 * Implementations may show messages or questions and return without printing.
	 */
	public void imprimir();
}
