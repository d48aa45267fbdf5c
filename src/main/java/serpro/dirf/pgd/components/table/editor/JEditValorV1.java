/*
 * Subclass of JEditValor that sets the digit limits of its Valor, turns a typed period into a
 * comma and blocks a second comma. It can also remove one focus listener from the editor component
 * and later put it back. The constructors taking a SelectionListenerStatus first apply the digit
 * limits, then switch the listener. Text is read and written through getInformacao instead of the
 * component.
 */
package serpro.dirf.pgd.components.table.editor;

import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.negocio.Valor;

public class JEditValorV1 extends JEditValor {

	public static enum SelectionListenerStatus { 
		SELECTION_LISTENER_ON, 
		SELECTION_LISTENER_OFF;
	}
	
	private static final long serialVersionUID = -5515859162004344458L;
	/**
	 * Holds the listener removed by SELECTION_LISTENER_OFF; it stays null until then, so turning
	 * the listener ON first has no effect.
	 */
	private FocusListener flsnr;

	public JEditValorV1() {
		this(0,0);
	}
	
	public JEditValorV1(int digitosParteInteira, int digitosParteDecimal) {
		int parteInteira = digitosParteInteira;
		int parteDecimal = digitosParteDecimal;
		// Only 0 for both counts selects the defaults: (0,0) becomes 11 and 2, while (0,2) keeps 0
		// integer digits and 2 decimals.
		if(parteInteira == 0 && digitosParteDecimal == 0){
			parteInteira = 11;
			parteDecimal = 2;
		}
		((Valor) this.getInformacao()).setMaximoDigitosParteInteira(parteInteira);
		((Valor) this.getInformacao()).setCasasDecimais(parteDecimal);
		setPerdeFocoComEnter(true);
		this.getComponenteEditor().addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent e) {
				// The period is rewritten before the check below, so it counts as a comma.
				if(e.getKeyChar() == '.'){
					e.setKeyChar(',');
				}
				String s = ((PPGDFormattedTextField)getComponenteEditor()).getText();

				
				// For example, with "12,5" already in the field, a typed ',' or '.' is dropped.
				if(s.contains(",") && e.getKeyChar() == ','){
					e.consume(); //limitar a quantidade de virgula para apenas uma
					return;
				}
				super.keyTyped(e);
			}
		});	
	}
	public JEditValorV1(SelectionListenerStatus listenerStatus) {
		// Applies the default limits, then the selection-listener setting.
		this();
		enableSelectionListener(listenerStatus);
	}
	
	public JEditValorV1(SelectionListenerStatus listenerStatus, int digitosParteInteira, int digitosParteDecimal) {
		this(digitosParteInteira, digitosParteDecimal);
		enableSelectionListener(listenerStatus);
	}
	
	public void setText(String text) {
		// Stores the text as the Valor's content; getText returns the formatted content.
		getInformacao().setConteudo(text);
	}
	
	public String getText() {
		return getInformacao().getConteudoFormatado();
	}

	/**
	 * Desabilitar SELECTION_LISTENER_OFF quando o focus fica no componente e desmarca os valores de texto selecionado.
	 * Habilitar SELECTION_LISTENER_ON: quando o focus fica no componente e marca os valores de texto do campo.
	 **/	
	public void enableSelectionListener(SelectionListenerStatus listenerStatus) {
		if(listenerStatus.equals(SelectionListenerStatus.SELECTION_LISTENER_OFF)){
			FocusListener[] f = getComponenteEditor().getFocusListeners();
			// Assumes at least three focus listeners and takes the third, keeping it in flsnr so
			// ON can add it back.
			flsnr = f[2];
			getComponenteEditor().removeFocusListener(f[2]);
		}else if(listenerStatus.equals(SelectionListenerStatus.SELECTION_LISTENER_ON)){
			if(flsnr != null){
				getComponenteEditor().addFocusListener(flsnr);
			}
		}
		
	}
}
