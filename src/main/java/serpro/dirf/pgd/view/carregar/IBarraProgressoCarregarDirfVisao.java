/*
 * Lets declaration-loading code set a progress view's section label and bar value and signal
 * completion.
 */
package serpro.dirf.pgd.view.carregar;

public interface IBarraProgressoCarregarDirfVisao {

	void setFicha(String texto);

	void setValue(int paramInt);

	void concluirEvento();

}
