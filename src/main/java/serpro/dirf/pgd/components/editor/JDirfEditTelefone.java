package serpro.dirf.pgd.components.editor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Componente visual para padronizar o tratamento de telefones nas telas.
 */
public class JDirfEditTelefone extends JDirfEditMascara implements IValidavelView {

    private static final long serialVersionUID = -361114533656452386L;

    public JDirfEditTelefone() {
        super();
        init();
    }
    
    /**
     * @param nome o nome do componente.
     */
    public JDirfEditTelefone(String nome) {
        super(nome);
        init();
    }
    
    /**
     * Inicializa o componente visual.
     */
    private void init() {
        // While editing, the nine-position mask accepts both eight- and nine-digit numbers. On
        // focus loss, the mask is narrowed to fit the content.
        getComponenteEditor().addFocusListener(new FocusAdapter(){
        
            public void focusGained(FocusEvent e){
               setMascara("*********");
               super.focusGained(e);
            }			
        
            public void focusLost(FocusEvent e){
            	// The formatted content is read while the wide mask is still active, and then set
            	// again under the narrowed mask.
            	String conteudo = getInformacao().getConteudoFormatado();
            	setarMascara(conteudo);
            	getInformacao().setConteudo(conteudo);
        		super.focusLost(e);
            }
        });
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setConteudoNovo(String conteudo) {
    	// Null skips setarMascara, which would fail on a null length.
    	if (conteudo == null) {
    		getInformacao().setConteudo("");
    	} else {
    		setarMascara(conteudo);
    		getInformacao().setConteudo(conteudo);
    	}
    	
        getInformacao().setConteudoAntigo("");
    }

    /**
     * Seta mascara de acordo com o tamanho
     * 
     * @param conteudo o numero de telefone
     */
	private void setarMascara(String conteudo) {
		// Only lengths 8 and 9 change the mask; 9 characters give "*****-****". Any other length
		// keeps the current mask.
		int tamanho = conteudo.length();
		if (tamanho == 9) {
			setMascara("*****-****");
		} else if (tamanho == 8) {
			setMascara("****-****");
		}
	}

}
