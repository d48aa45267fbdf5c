/*
 * Contract used to load a dependent's reimbursements, gate closing or navigation, and position by
 * document number.
 */
package serpro.dirf.pgd.controller.planosaude.dependente.reembolso.valores;

import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.Dependente;

public interface IValoresReembolsoDependenteControlador {

    void carregarValoresReembolso(Dependente dependente);

    /**
     * Returning false blocks both closing and record navigation in the calling controller.
     */
    boolean podeFechar();

    void posicionar(IOndePosicionar ondePosicionar);
}
