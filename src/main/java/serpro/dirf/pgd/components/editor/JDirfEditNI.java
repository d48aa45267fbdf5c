/*
 * Editor for a number that may be either a CPF or a CNPJ, built on JEditNI. setConteudoNovo picks
 * the mask from the value's type before storing it. Validation goes through an InputVerifier that
 * forwards to an IValidavelView. Esc returns to an unmasked snapshot taken after each successful
 * check, setConteudoNovo or Esc restore. In development mode, F2/F3 fill in a generated number
 * instead.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditNI;
import serpro.ppgd.negocio.Informacao;

public class JDirfEditNI extends JEditNI implements IValidavelView, ActionListener {

    private static final long serialVersionUID = 1614307365815516791L;

    private IValidavelView validavelView;
    private EAtributo atributo;
    private JTextComponent componente = (JTextComponent) getComponenteEditor();
    private UndoManager manager;
    /**
     * Unmasked text from the last successful validation, setConteudoNovo or Esc restore; null
     * before any of these.
     */
    private String conteudoAntigo;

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
        componente.setInputVerifier(new InputVerifier() {
            public boolean verify(JComponent input) {
                boolean retorno= validar(atributo);

                // Only validated text becomes the Esc target.
                if(retorno){
                    salvarConteudoAntigo();                    
                }    

                return retorno;
            }
        });
    }

    public JTextComponent getComponente() {
        return componente;
    }

    public JDirfEditNI() {
        super();
        init();
    }

    public JDirfEditNI(String nome) {
        super();
        setName(nome);
        init();
    }
    
    public JDirfEditNI(Informacao campo) {
        // Passes the given Informacao to JEditNI, then applies the same setup as the other
        // constructors.
        super(campo);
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
                // In development mode F2/F3 take this branch, and the else means those keys never
                // reach the Esc check. The generator receives the key code.
                if (Sistema.isDesenvolvimento() &&
                   (e.getKeyCode() == KeyEvent.VK_F2 || e.getKeyCode() == KeyEvent.VK_F3)) {
                    getInformacao().setConteudo(Utils.geraCPFCNPJAleatorio(e.getKeyCode()));
                }
                else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    e.consume();
                    // Without its mask the text matches the snapshot's form. A restore sets both
                    // field and content and then takes the snapshot again. Example: snapshot "123"
                    // with field "456" sets field and content to "123".
                    String texto = UtilitariosString.retiraMascara(componente.getText().trim());
                    if (!texto.equals(conteudoAntigo)) {
                        componente.setText(conteudoAntigo);
                        getInformacao().setConteudo(conteudoAntigo);
                        salvarConteudoAntigo();
                    }
                }
                super.keyPressed(e);
            }
        });

        ((JTextField) componente).addActionListener(this);
    }
    
    

    public boolean validar(EAtributo atributo) {
        if (validavelView == null)
            return false;
        return validavelView.validar(atributo);
    }

    public void setAtributoValidacao(IValidavelView view, EAtributo atributo) {
        this.validavelView = view;
        this.setAtributo(atributo);
    }

    public void setConteudoNovo(String conteudo) {
        // pfOuPj classifies the value; a value that is neither PF nor PJ keeps the current mask.
        String tipoNI = UtilitariosString.pfOuPj(conteudo);

        if (tipoNI.equals(ETipoNi.PF.getTipoNi())) {
            setarMascaraCPF();
        }
        else if (tipoNI.equals(ETipoNi.PJ.getTipoNi())) {
            setarMascaraCNPJ();
        }

        // The content is stored after the mask is chosen, and the snapshot then reads the field
        // without its mask.
        getInformacao().setConteudo(conteudo);
        salvarConteudoAntigo();
    }
    
    public void salvarConteudoAntigo(){
        String texto = componente.getText().trim();
        texto = UtilitariosString.retiraMascara(texto);
        conteudoAntigo = texto;        
    }

    public String getText() {
        return componente.getText().trim();
    }

    public void setText(String text) {
        componente.setText(text);
    }

    public void actionPerformed(ActionEvent e) {
        componente.getText();
    }
    
    public void clearUndo() {
        // Empties the field, the content and the old content held in Informacao; the local
        // snapshot used by Esc is not changed here.
        componente.setText("");
        getInformacao().setConteudo("");
        getInformacao().setConteudoAntigo("");
       
    }

}
