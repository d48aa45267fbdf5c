/*
 * CPF editor on JEditCPF that validates through an IValidavelView and keeps its own unmasked
 * snapshot of accepted text for Esc to restore. The snapshot is refreshed when validation passes,
 * after setConteudoNovo and after each Esc restore. Optional zero padding runs before validation,
 * and in development mode F2/F3 fill the content with a generated number.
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
import serpro.ppgd.gui.xbeans.JEditCPF;

public class JDirfEditCPF extends JEditCPF implements IValidavelView {

    private static final long serialVersionUID = -525376069339649066L;

    private IValidavelView validavelView;
    private EAtributo atributo;
    private JTextComponent componente = (JTextComponent) getComponenteEditor();
    private boolean preencherComZerosEsquerda = false;
    /**
     * Unmasked text from the last successful validation, setConteudoNovo or Esc restore; null
     * until one of these happens.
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
                // Strips special characters, left pads with zeros to AtributoNegocio.TAMANHO_CPF
                // and writes the result to both the field and the content before validating. Blank
                // text is left as it is.
                if (preencherComZerosEsquerda) {
                    String texto = componente.getText().trim();
                    texto = UtilitariosString.formataRemocaoCaracteresEspeciais(texto).trim();
                    if (texto.length() > 0) {
                        String cpfPreenchido = texto;
                        cpfPreenchido = StringUtils.leftPad(cpfPreenchido, AtributoNegocio.TAMANHO_CPF, "0");
                        componente.setText(cpfPreenchido);
                        getInformacao().setConteudo(cpfPreenchido);
                    }
                }

                boolean retorno = validar(atributo);

                // Only text that passed validation becomes the value Esc returns to.
                if (retorno) {
                    salvarConteudoAntigo();
                }

                return retorno;
            }
        });
    }

    public JTextComponent getComponente() {
        return componente;
    }

    public JDirfEditCPF() {
        super();
        init();
    }

    public JDirfEditCPF(boolean preencherZerosEsquerda) {
        super();
        this.preencherComZerosEsquerda = preencherZerosEsquerda;
        init();
    }

    public JDirfEditCPF(String nome) {
        super();
        setName(nome);
        init();
    }

    private void init() {
        super.setValidar(false);
        super.setPerdeFocoComEnter(true);
        super.setButtonMensagem(null);

        getComponenteEditor().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (Sistema.isDesenvolvimento()
                        && (e.getKeyCode() == KeyEvent.VK_F2 || e.getKeyCode() == KeyEvent.VK_F3)) {
                    getInformacao().setConteudo(Utils.geraCPFCNPJAleatorio(e.getKeyCode()));
                }

                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    e.consume();
                    // The mask is removed so the text has the same form as the snapshot.
                    String texto = UtilitariosString.retiraMascara(componente.getText().trim());

                    // Example: with snapshot "12345678901" and other digits in the field, the
                    // field and content are set back to it and the snapshot is taken again from
                    // the field. With no snapshot yet, the content becomes "".
                    if (!texto.equals(conteudoAntigo)) {
                        componente.setText(conteudoAntigo);
                        getInformacao().setConteudo(conteudoAntigo == null ? "" : conteudoAntigo);
                        salvarConteudoAntigo();
                    }

                }
                super.keyPressed(e);
            }
        });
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
        getInformacao().setConteudo(conteudo);
        // The snapshot is read back from the field after the content is set.
        salvarConteudoAntigo();
    }

    public String getText() {
        return componente.getText().trim();
    }

    public void setText(String text) {
        componente.setText(text);
    }

    public void salvarConteudoAntigo() {
        // Stores the trimmed field text without its mask, the form that Esc compares against.
        String texto = componente.getText().trim();
        texto = UtilitariosString.retiraMascara(texto);
        conteudoAntigo = texto;
    }

}
