/*
 * Lets the table choosers drive any formatted text editor through plain strings: they set and read
 * the text, place the returned component on screen, switch it on or off and listen for its
 * property changes.
 */
package serpro.dirf.pgd.components;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * Editor de texto formatado usado pelos seletores de tabela (JTableChooser, JTableChooserModal e
 * JTableMultilineChooser).
 *
 */
public interface IFormattedEditor {

	/**
	 * @return o texto exibido pelo editor
	 */
	public String getValue();

	/**
	 * Exibe o valor conforme a máscara do editor; null limpa o texto.
	 */
	public void setValue(String value);

	public void setValueFormatString(String valueFormatString);

	public String getValueFormatString();

	/**
	 * @return o componente visual do editor, a ser adicionado à tela
	 */
	public JComponent getUiComponent();

	public void setEnabled(boolean enabled);

	/**
	 * JTableMultilineChooser escuta a propriedade "value".
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener);
}
