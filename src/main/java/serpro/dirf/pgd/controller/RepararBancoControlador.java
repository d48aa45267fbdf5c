/*
 * Drives the repair window. It binds itself to the view and opens it, starts a Reparar thread when
 * the user confirms, and on cancel flags and interrupts that thread before closing the window or
 * re-enabling its cancel button.
 */
package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.view.IRepararBancoVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class RepararBancoControlador extends Controlador implements IRepararBancoControlador
{
	IRepararBancoVisao repararBancoVisao;
	Reparar reparar;

	public RepararBancoControlador(IVisao visao, ObjetoNegocio objetoNegocio)
	{
		super(visao, objetoNegocio);
		repararBancoVisao = (IRepararBancoVisao) visao;
		visao.setControlador(this);
		visao.abrir();
	}

	@Override
	public void cancelarTratador()
	{
		// Skipped when no repair was ever started.
		if (reparar != null && !reparar.isInterrupted())
		{
			reparar.setPararReparacao(true);
			reparar.interrupt();
		}
		
		if (repararBancoVisao.isBotaoComTituloFechar())
		{
			getVisao().fechar();
		}
		else
			repararBancoVisao.habilitarCancelarButton(true);
	}

	@Override
	public void iniciarTratador()
	{
		if (repararBancoVisao.confirmarReparar())
		{
			reparar = new Reparar(repararBancoVisao, this);
			reparar.start();
		}
	}

	public void fecharVisao()
	{
		getVisao().fechar();
	}
}
