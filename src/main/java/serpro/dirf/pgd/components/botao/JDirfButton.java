/*
 * Builds a fixed-size Swing button from an ETipoBotao descriptor, which supplies its label, size,
 * mnemonic, icon path and optional hint. A mnemonic other than a space also binds Ctrl plus that
 * key to an action that clicks the button, and the binding works anywhere in the focused window.
 */
package serpro.dirf.pgd.components.botao;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.util.UtilsFile;

public class JDirfButton extends JButton {

	private static final long serialVersionUID = -6542297437689295440L;

	public JDirfButton(ETipoBotao botao) {
		super.setText(botao.getNome());
		super.setBounds(new Rectangle(0, 0, botao.getLargura(), botao.getAltura()));
		super.setMnemonic(botao.getMnemonico());
		super.setIcon(UtilsFile.getImageIcon(botao.getCaminhoImagem()));

		setSize(botao.getLargura(), botao.getAltura());
		// Clicking does not run the focused field's InputVerifier first, so the button responds
		// even while that field holds invalid input.
		super.setVerifyInputWhenFocusTarget(false);
		
		if(botao.getHint() != null && !botao.getHint().isEmpty())
			super.setToolTipText(botao.getHint());

		
		if(botao.getMnemonico() != ' '){
			//Cria uma ação
			Action action = new AbstractAction(botao.getNome()) {
				@Override
				public void actionPerformed(ActionEvent e) {
					doClick();
				}
			};
			//Adiciona a ação ao ActionMap
			this.getActionMap().put(botao.getMnemonico()+"_action", action);
			//Adiciona a tecla (Ctrl + mnemônico) ao InputMap
			KeyStroke teclaAtalho = KeyStroke.getKeyStroke(botao.getMnemonico(), InputEvent.CTRL_MASK);
			// The char widens to int, so the key-code overload of getKeyStroke is chosen. For
			// example, mnemonic 'S' (83, the same as VK_S) gives Ctrl+S, stored under the action
			// key "S_action".
			this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(teclaAtalho, botao.getMnemonico()+"_action");
		}
	}
	
	@Override
	public void setName(String nome) {
		super.setName(nome);
	}

	public void setMnemonic(char mnemonico) {
		super.setMnemonic(mnemonico);
	}
	
	/**
	 * Sets the preferred, minimum and maximum sizes equal to the actual size, so layout managers
	 * keep the button at these dimensions.
	 */
	public void setSize(int largura, int altura) {
		super.setSize(largura, altura);
		super.setPreferredSize(new Dimension(largura, altura));
		super.setMinimumSize(new Dimension(largura, altura));
		super.setMaximumSize(new Dimension(largura, altura));
	}
	
	public void setIcon(String caminhoImagem){
		super.setIcon(UtilsFile.getImageIcon(caminhoImagem));
	}
}
