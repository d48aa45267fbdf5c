/*
 * CNPJ editor on JEditCNPJ whose checks go through an InputVerifier that forwards to an
 * IValidavelView. Esc puts back the recorded old value or, if there is none, the formatted stored
 * content. Two extras apply: optional left zero padding before validation, and, in development
 * mode, F2/F3 fill the content with a generated number. Only the boolean constructor can turn
 * padding on; the others leave it false.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditCNPJ;

public class JDirfEditCNPJ extends JEditCNPJ implements IValidavelView {

    private static final long serialVersionUID = -1574309331679365299L;

    private IValidavelView validavelView;
    private EAtributo atributo;
    private JTextComponent componente = (JTextComponent) getComponenteEditor();
    /**
     * When true, the verifier pads the text with leading zeros up to AtributoNegocio.TAMANHO_CNPJ
     * before validating.
     */
    private boolean preencherComZerosEsquerda = false;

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
                // Special characters are stripped, and the padded value is written to both the
                // field and the content, so the validator sees the padded form. Example: text
                // three characters short of TAMANHO_CNPJ gets "000" in front; leftPad never
                // shortens, so longer text stays as it is.
                if (preencherComZerosEsquerda) {
                    String texto = 
                        UtilitariosString.formataRemocaoCaracteresEspeciais(componente.getText().trim()).trim();
                    // Blank text is not padded, so an empty field stays empty instead of becoming
                    // all zeros.
                    if (texto.length() > 0) {
                        String cnpjPreenchido = StringUtils.leftPad(texto, AtributoNegocio.TAMANHO_CNPJ, "0");
                        componente.setText(cnpjPreenchido); 
                        getInformacao().setConteudo(cnpjPreenchido);
                    }
                }
    
                return validar(atributo);
            }
        });
    }

    public JTextComponent getComponente() {
        return componente;
    }

    public JDirfEditCNPJ() {
        super();
        init();
    }

    public JDirfEditCNPJ(boolean preencherZerosEsquerda) {
        super();
        // Assigned after super() and the field initializer, then init() runs; the verifier reads
        // the flag only when it fires.
        this.preencherComZerosEsquerda = preencherZerosEsquerda;
        init();
    }
    
    public JDirfEditCNPJ(String nome) {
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
                // Development mode only. The generator receives the pressed key code.
                if (Sistema.isDesenvolvimento() &&
                   (e.getKeyCode() == KeyEvent.VK_F2 || e.getKeyCode() == KeyEvent.VK_F3)) {
                    getInformacao().setConteudo(Utils.geraCPFCNPJAleatorio(e.getKeyCode()));
                }
                // If no old value is recorded, the formatted content replaces text that differs
                // from it; otherwise the old value is restored to field and content and then
                // cleared.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    e.consume();
                    String texto = componente.getText().trim();
                    String conteudo = getInformacao().getConteudoFormatado();
                    String conteudoAntigo = getInformacao().getConteudoAntigo();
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
        // Without a view every check fails, so focus cannot leave the field once setAtributo has
        // installed the verifier.
        if (validavelView == null)
            return false;
        return validavelView.validar(atributo);
    }

    public void setAtributoValidacao(IValidavelView view, EAtributo atributo) {
        this.validavelView = view;
        this.setAtributo(atributo);
    }
    
    public void setConteudoNovo(String conteudo) {
        // Clearing the old value makes the next Esc fall back to this new content.
        getInformacao().setConteudo(conteudo);
        getInformacao().setConteudoAntigo("");
    }

    public String getText() {
        return componente.getText().trim();
    }

    public void setText(String text) {
        componente.setText(text);
    }
}
