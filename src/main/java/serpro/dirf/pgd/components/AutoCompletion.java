package serpro.dirf.pgd.components;

import javax.swing.JComboBox;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Completa o texto digitado num combo com o primeiro item que começa por ele. Num combo não
 * editável só se aceitam itens da lista.
 */
public class AutoCompletion {

	private AutoCompletion() {
	}

	public static void enable(JComboBox comboBox) {
		AutoCompleteDecorator.decorate(comboBox);
	}

}
