/*
 * Masked-input editor on JEditMascara whose checks go through an InputVerifier that forwards to an
 * IValidavelView. Esc puts back the recorded old value or, if there is none, the formatted stored
 * content. setConteudoNovo stores a value and clears the old one; JDirfEditTelefone builds on this
 * class and overrides that method.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.ppgd.gui.xbeans.JEditMascara;

public class JDirfEditMascara extends JEditMascara implements IValidavelView {

    private static final long serialVersionUID = 1805739767601273588L;

    private IValidavelView validavelView;
    private EAtributo atributo;
    private JTextComponent componente = (JTextComponent) getComponenteEditor();

    public IValidavelView getValidavelView() {
        return validavelView;
    }

    public void setValidavelView(IValidavelView validavelView) {
        this.validavelView = validavelView;
    }

    public EAtributo getAtributo() {
        return atributo;
    }

    public void setAtributo(final EAtributo atributo) {
        this.atributo = atributo;
        // Replaces any earlier verifier; a false result from verify keeps focus in the field.
        componente.setInputVerifier(new InputVerifier() {
            public boolean verify(JComponent input) {
                return validar(atributo);
            }
        });
    }

    public JTextComponent getComponente() {
        return componente;
    }

    public JDirfEditMascara() {
        super();
        init();
    }

    public JDirfEditMascara(String nome) {
        super();
        setName(nome);
        init();
    }
    
   

    /**
     * Configura o componente e adiciona o listener de KeyPress que restaura
     * o conteudo anterior ao pressionar Esc.
     */
    private void init() {
        super.setValidar(false);
        super.setPerdeFocoComEnter(true);
        super.setButtonMensagem(null);
        getComponenteEditor().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {  
                // Example: with old value "X" and other text typed, the field and content become
                // "X" and the old value is cleared. A second Esc then restores the formatted
                // content only if the text differs from it.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    e.consume();
                    String texto = componente.getText().trim();
                    String conteudo = getInformacao().getConteudoFormatado();
                    String conteudoAntigo = getInformacao()
                            .getConteudoAntigo();
                    if (conteudoAntigo.equals("")) {
                        if (!texto.equals(conteudo)) {
                            componente.setText(conteudo);
                            getInformacao().setConteudo(conteudo);
                        }
                    }
                    else {
                        componente.setText(conteudoAntigo);
                        getInformacao().setConteudo(conteudoAntigo);
                        getInformacao().setConteudoAntigo("");
                    }
                }
                super.keyPressed(e);
            }
        });
    }
    
   
    public boolean validar(EAtributo atributo) {
        // Without a view the verifier always fails, which keeps focus in the field.
        if (validavelView == null)
            return false;
        return validavelView.validar(atributo);
    }

    public void setAtributoValidacao(IValidavelView view, EAtributo atributo) {
        // The view is read only when the verifier fires, so it may also be set after setAtributo.
        this.validavelView = view;
        this.setAtributo(atributo);
    }
    
    public void setConteudoNovo(String conteudo) {
        // Null is stored as "", so this method never leaves the content null. Clearing the old
        // value makes Esc fall back to this value.
        if (conteudo != null)
            getInformacao().setConteudo(conteudo);
        else
            getInformacao().setConteudo("");
        
        getInformacao().setConteudoAntigo("");
    }

    public String getText() {
        return componente.getText().trim();
    }

    public void setText(String text) {
        componente.setText(text);
    }
}
