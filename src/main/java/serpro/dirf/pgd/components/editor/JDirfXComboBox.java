package serpro.dirf.pgd.components.editor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ComboBoxModel;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXComboBox;

import serpro.dirf.pgd.components.AutoCompletion;
import serpro.dirf.pgd.constant.EAtributo;

/**
 * 
 * Combobox para a tela.
 * 
 *
 */
public class JDirfXComboBox extends JXComboBox implements IValidavelView {

	private static final long serialVersionUID = -1940616459883456919L;

	private IValidavelView validavelView;
	
	private EAtributo atributo;
	
    /**
     * @return the validavelView
     */
    public IValidavelView getValidavelView() {
        return this.validavelView;
    }

    /**
     * @param validavelView
     *            the validavelView to set
     */
    public void setValidavelView(IValidavelView validavelView) {
        this.validavelView = validavelView;
    }

    /**
     * @return the atributo
     */
    public EAtributo getAtributo() {
        return this.atributo;
    }

    /**
     * @param atributo
     *            the atributo to set
     */
    public void setAtributo(final EAtributo atributo) {
        // The verifier goes on the editor's text component and replaces any earlier one. With no
        // validavelView, focus stays in the editor.
        this.atributo = atributo;
		((JTextComponent) getEditor().getEditorComponent()).setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {
				return validar(atributo);
			}
		});
    }

    /**
     * Adiciona a este componente uma view e atributo para fazer a validação.
     * 
     * @param validavelView
     *            view que contém a informação para ser feita a validação.
     * @param atributo
     *            a informação que é deste componente.
     * */
    public void setAtributoValidacao(IValidavelView validavelView, EAtributo atributo) {
        this.validavelView = validavelView;
        setAtributo(atributo);
    }

	public JDirfXComboBox() {
		super();
        init();
	}

	public JDirfXComboBox(ComboBoxModel aModel) {
		super(aModel);
        init();
	}
    
    public JDirfXComboBox(String nome) {
    	super();
    	setName(nome);
        init();
    }
    
    private void init() {

		((JTextComponent ) this.getEditor().getEditorComponent()).addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {}
			@Override
			public void keyReleased(KeyEvent e) {
				// After arrow navigation the selected item is copied into the editor and selected
				// whole, so the next keystroke replaces it. Items must be Strings.
				if (e.getKeyCode()==KeyEvent.VK_DOWN || e.getKeyCode()==KeyEvent.VK_UP) {
					setText((String) getSelectedItem());
					((JTextComponent ) getEditor().getEditorComponent()).selectAll();
				}
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode()==KeyEvent.VK_ENTER){
					// Changing the key code means key bindings registered for Enter no longer
					// match. Enter then only moves focus to the next component.
					e.setKeyCode(KeyEvent.VK_UNDEFINED);
					((JTextComponent ) getEditor().getEditorComponent()).transferFocus();
				}
			}
		});
		
	}
    
	public void setText(String text){
		// Updates both the model selection and the editor text, so they agree even if the text was
		// typed.
		getModel().setSelectedItem(text);
	    ((JTextComponent ) this.getEditor().getEditorComponent()).setText(text);
	}
	
    /**
     * Verificar se o conteúdo deste componente é válido, conforme sua informação.
     * 
     * @param atributo
     *            atributo desta informação, que será validado.
     */
	@Override
	public boolean validar(EAtributo atributo) {
        // Without a view to delegate to, the content is always treated as invalid.
        if (validavelView == null) {
            return false;
        }

        return validavelView.validar(atributo);
	}
	
	public void habilitarAutoCompletion(){
		AutoCompletion.enable(this);
    }
	
}
