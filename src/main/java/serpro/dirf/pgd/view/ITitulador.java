package serpro.dirf.pgd.view;

/**
 * Interface para tela de titulo, como o tela de frame.
 */
public interface ITitulador {
	/**
	 * Define o titulo da tela.
	 * @param titulo	Titulo da tela.
	 */
	void setTitulo(String titulo);
}
