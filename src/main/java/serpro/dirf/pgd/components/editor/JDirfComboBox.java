/*
 * Combo box whose editor text field gets its own key handling and, once setAtributo is called, an
 * InputVerifier. Enter is swallowed and focus moves to the next component. Releasing Up or Down
 * copies the selected item into both the model selection and the editor text, then selects that
 * text. Verification is delegated to the IValidavelView set on the combo, so focus can leave only
 * if that view accepts the attribute.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ComboBoxModel;
import javax.swing.InputVerifier;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import serpro.dirf.pgd.constant.EAtributo;

/**
 * Clase utilitária para diversos combos da aplicação.<br>
 * 
 * Controla validação.<br>
 * 
 * Sobrescreve o evento do botão enter para todos os combos.<br>
 * 
 */
public class JDirfComboBox<E> extends JComboBox<E> implements IValidavelView {

	private static final long serialVersionUID = 4997404417411943873L;
	private IValidavelView validavelView;
	private EAtributo atributo;

	public IValidavelView getValidavelView() {
		return validavelView;
	}

	public void setValidavelView(IValidavelView validavelView) {
		this.validavelView = validavelView;
	}

	public EAtributo getAtributo() {
		return atributo;
	}

	public void setAtributo(EAtributo atributo) {
		this.atributo = atributo;
		
		// The cast assumes the combo's editor component is a text component, which holds for the
		// default Swing combo editor.
		JTextComponent tc = (JTextComponent) getEditor().getEditorComponent();
		tc.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {

				return validar(atributo);
			}
		});

	}

	public void setAtributoValidacao(IValidavelView view, EAtributo atributo) {
		this.validavelView = view;
		setAtributo(atributo);
	}

	
	public JDirfComboBox() {
		init();
	}

	
	public JDirfComboBox(ComboBoxModel model) {
		super(model);
		init();
	}

	public JDirfComboBox(String nome) {
		setName(nome);
		init();
	}

	private void init() {
		// Every constructor calls init, so all three forms get this key handling.
		JTextComponent tc = (JTextComponent) getEditor().getEditorComponent();
		tc.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_UP) {
					// The selected item must be a String or null; otherwise the cast fails.
					setText((String)JDirfComboBox.this.getSelectedItem());
					((JTextComponent) getEditor().getEditorComponent()).selectAll();
				}
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.setKeyCode(KeyEvent.VK_UNDEFINED);
					((JTextComponent) getEditor().getEditorComponent()).transferFocus();
					
				}
			}
		});
		
	}

	@Override
	public boolean validar(EAtributo atributo) {
		// With no view set, validation fails, so the verifier keeps focus in the field.
		if (this.validavelView == null)
			return false;
		return this.validavelView.validar(atributo);
	}


	public void setText(String text) {
		getModel().setSelectedItem(text);
		((JTextComponent) getEditor().getEditorComponent()).setText(text);
	}
}
