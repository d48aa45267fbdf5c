package serpro.dirf.pgd.components.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.view.componentes.dndcalculadora.ValorTransferHandler;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Classe que adiciona componentes de validação extra para o componente JEditValor.
 *
 */
public class JDirfEditValor extends JEditValor implements IValidavelView {

	private static final long serialVersionUID = 1L;

	private IValidavelView validavelView;
	
	private EAtributo atributo;
	/**
	 * Field initializers run after super() returns, so this already holds the editor built by
	 * JEditValor when init() runs in either constructor.
	 */
	private JTextComponent componente = (JTextComponent) getComponenteEditor();
	    
    public JDirfEditValor() {
    	super();
    	init();
    }
    
    public JDirfEditValor(String nome) {
    	super();
    	setName(nome);
    	init();
    }
	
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
        this.atributo = atributo;
        // Each call replaces the previous verifier. While validar returns false, focus cannot
        // leave the field, and with no validavelView set it always returns false.
        componente.setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify(JComponent input) {
				return validar(atributo);
            }
        });
    }

    /**
     * @return the componente
     */
    public JTextComponent getComponente() {
		return componente;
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

    /**
     * Adiciona a este componente uma view e atributo para fazer a validação.
     * 
     * @param validavelView
     *            view que contém a informação para ser feita a validação.
     * @param atributo
     *            a informação que é deste componente.
     */
    public void setAtributoValidacao(IValidavelView validavelView, EAtributo atributo) {
        this.validavelView = validavelView;
        setAtributo(atributo);
    }
	
    public void setConteudoNovo(String novoConteudo) {
    	getInformacao().setConteudo(novoConteudo);
    	// Clearing the old content means the next ESC resets the field to the current formatted
    	// content rather than to an earlier value.
    	getInformacao().setConteudoAntigo("");
    }
    
    public String getText(){
    	// Trimmed, so surrounding spaces are never returned, while setText stores the text
    	// unchanged.
    	return componente.getText().trim();
    }
    
    public void setText(String text) {
		componente.setText(text);
	}
    
    private void init() {
    	setValidar(false);    	
        setPerdeFocoComEnter(true);
        setButtonMensagem(null);        
        
		componente.setDragEnabled(true);
		componente.setTransferHandler(new ValorTransferHandler());
    	
		// ESC restaura o conteúdo anterior do campo
		getComponenteEditor().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					e.consume();
					// Consumed so no other listener acts on this ESC.
					String texto = componente.getText().trim();
					String conteudo = getInformacao().getConteudoFormatado();
					String conteudoAntigo = getInformacao().getConteudoAntigo();
					// With no old content, ESC only resets the field to the formatted content, and
					// only if the typed text differs. Otherwise the old content is restored once
					// and then cleared, so a second ESC takes the first branch.
					if(conteudoAntigo.equals("")){
						if(!texto.equals(conteudo)){
							componente.setText(conteudo);
							getInformacao().setConteudo(conteudo);
						}
					}else{
						componente.setText(conteudoAntigo);
						getInformacao().setConteudo(conteudoAntigo);
						getInformacao().setConteudoAntigo("");
					}
				}
				super.keyPressed(e);
			}
		});

    }

}
