/*
 * Declares what a titular reimbursement screen controller offers: record navigation, positioning,
 * loading a titular's values, focus, refreshing, and deciding whether the view may close.
 */
package serpro.dirf.pgd.controller.planosaude.titular.reembolso;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.Titular;

public interface IManterReembolsoTitularControlador {

	   void navegacaoTratador(EBotaoNavegacao botao);

       void iniciar();

	   void posicionar(IOndePosicionar ondePosicionar);

       void pesquisarTitular();

	   void carregarValores(Titular titular);

       void setValoresFoco();

	   void refreshComponentes();

	   boolean podeFecharVisao();
}
