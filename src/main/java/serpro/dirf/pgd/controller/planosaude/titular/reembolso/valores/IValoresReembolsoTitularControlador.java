/*
 * Contract for the nested controller: load a titular's rows, decide on closing, and position to a
 * row.
 */
package serpro.dirf.pgd.controller.planosaude.titular.reembolso.valores;

import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.Titular;

public interface IValoresReembolsoTitularControlador {
	
	public void carregarValoresReembolso(Titular titular); 
    public boolean podeFechar();
    public void posicionar(IOndePosicionar ondePosicionar);

}
