/*
 * Controller for the calculator window. Its constructor takes the shared calculator view from
 * CalculadoraFrame.getInstance(). It attaches itself as that view's controller only when the view
 * reports it is new, and then opens the view. The other controller and observer methods return
 * null or false, or do nothing.
 */
package serpro.dirf.pgd.controller.calculadora;

import java.util.Observable;
import java.util.Observer;

import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.calculadora.CalculadoraFrame;
import serpro.dirf.pgd.view.calculadora.ICalculadoraView;
import serpro.ppgd.negocio.ObjetoNegocio;

public class CalculadoraControlador extends Controlador implements ICalculadoraControlador, Observer {
	
	ICalculadoraView calculadoraFrame;

	public CalculadoraControlador() {
		super();
		
		this.calculadoraFrame = CalculadoraFrame.getInstance();
		
		// When the frame is not new, setControlador is skipped, so the frame keeps the controller
		// it already had.
		if (calculadoraFrame.isNew())
			calculadoraFrame.setControlador(this);
		calculadoraFrame.abrir();
	}
	
	@Override
	public IVisao getVisao() {
		return null;
	}

	@Override
	public void setVisao(IVisao visao) {
		
	}

	@Override
	public ObjetoNegocio getObjetoNegocio() {
		return null;
	}

	@Override
	public boolean podeFecharVisao() {
		return false;
	}

	@Override
	public void update(Observable o, Object arg) {
		
	}


}
