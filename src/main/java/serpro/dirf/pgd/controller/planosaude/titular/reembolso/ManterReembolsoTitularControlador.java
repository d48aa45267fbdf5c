/*
 * Drives the titular reimbursement screen by pairing an outer view with a nested values panel and
 * its own controller. The constructor registers itself with the outer view, builds the nested
 * panel and controller, and attaches that panel to the outer view. Closing, positioning, loading
 * and focus are passed to the nested part, while record movement and refresh go through the
 * titular navigator facade. Moving to another record is allowed only when the nested controller
 * reports that the current row can close.
 */
package serpro.dirf.pgd.controller.planosaude.titular.reembolso;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.valores.IValoresReembolsoTitularControlador;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.valores.ValoresReembolsoTitularControlador;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.IManterReembolsoTitularVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.valores.IValoresReembolsoVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.valores.ValoresReembolsoPanel;

public class ManterReembolsoTitularControlador extends Controlador implements IManterReembolsoTitularControlador {
	
	private IValoresReembolsoVisao valoresReembolsoTitularVisao;
	private IValoresReembolsoTitularControlador valoresReembolsoTitularControlador;
	private IManterReembolsoTitularVisao reembolsoTitularVisao;
	private INavegadorFacade<Titular> navetadorTitular;
	
	public ManterReembolsoTitularControlador(IVisao visao, INavegadorFacade<Titular> navetadorTitular) {
		visao.setControlador(this);
		// The cast requires the view to implement IManterReembolsoTitularVisao; the nested panel
		// is attached to this reference below.
		this.reembolsoTitularVisao = (IManterReembolsoTitularVisao) visao;
		this.navetadorTitular = navetadorTitular;
		// Must run after reembolsoTitularVisao is assigned, because it calls anexarValores on that
		// view.
		this.mvcValoresReembolsoTitular();
	}
	

	/**
	 * Builds the nested panel and its controller. The controller's constructor registers itself
	 * with the panel, so only the attach step is needed here.
	 */
	private void mvcValoresReembolsoTitular() {
		this.valoresReembolsoTitularVisao = new ValoresReembolsoPanel(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
		this.valoresReembolsoTitularControlador = new ValoresReembolsoTitularControlador(this.valoresReembolsoTitularVisao);
		this.reembolsoTitularVisao.anexarValores(this.valoresReembolsoTitularVisao);
	}

	@Override
	public void navegacaoTratador(EBotaoNavegacao botao) {
		// podeFechar validates the current row and may save it. A false result blocks the move, so
		// the user stays on the current titular.
		if(this.valoresReembolsoTitularControlador.podeFechar()){
			this.navetadorTitular.mover(botao);
		}
		
	}

	@Override
	public void iniciar() {
	}

	@Override
	public boolean podeFecharVisao() {
		// The outer view may close only under the same rule that gates navigation.
		return this.valoresReembolsoTitularControlador.podeFechar();
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		this.valoresReembolsoTitularControlador.posicionar(ondePosicionar);
		
	}

	@Override
	public void pesquisarTitular() {
	}

	@Override
	public void carregarValores(Titular titular) {
		this.valoresReembolsoTitularControlador.carregarValoresReembolso(titular);
	}

	@Override
	public void setValoresFoco() {
		// Default focus goes to the nested values panel, not to the outer view.
		this.valoresReembolsoTitularVisao.setDefaultFoco();
	}


	@Override
	public void refreshComponentes() {
		// Refreshing goes through the navigator facade rather than the nested controller.
		this.navetadorTitular.atualizarVisaoComEntidade();
	}
	
	

}
