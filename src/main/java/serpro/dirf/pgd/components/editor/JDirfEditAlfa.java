/*
 * Single-line alphanumeric editor built on JEditAlfa that adds three behaviours: Esc restores the
 * stored value, typed text is cut back to getMaxChars(), and name fields go through removerEspacos
 * when focus is lost. Checks are made by an InputVerifier that forwards to an IValidavelView, so
 * setAtributoValidacao (or both setters) must be called before the field can release focus. A
 * small in-memory history, fed by setConteudoNovo and by Enter, lets undo walk the text back
 * toward the first recorded value.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditAlfa;

public class JDirfEditAlfa extends JEditAlfa implements IValidavelView, ActionListener {

    private static final long serialVersionUID = -2147569947946698948L;

    private IValidavelView validavelView;
    private EAtributo atributo;
    /**
     * Field initializers run after super() returns and before the constructor body, so componente
     * is already set when init() adds its listeners.
     */
    private JTextComponent componente = (JTextComponent) getComponenteEditor();
    /**
     * Undo history, oldest first: startUndo only seeds it when empty, actionPerformed appends,
     * undo trims it and clearUndo empties it.
     */
    private List<String> listUndo = new ArrayList<String>();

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
        // Each call replaces the previous verifier. Swing calls verify before letting focus leave,
        // so a false result keeps the cursor in this field.
        componente.setInputVerifier(new InputVerifier() {
            public boolean verify(JComponent input) {
                // Uses the final parameter captured when the verifier was built, not a later read
                // of the field.
                return validar(atributo);
            }
        });
    }

    public JTextComponent getComponente() {
        return componente;
    }

    public JDirfEditAlfa() {
        super();
        init();
    }

    public JDirfEditAlfa(String nome) {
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
        // Esc undoes the current edit. If an old value was recorded, it is restored and then
        // cleared; otherwise the formatted stored content replaces differing text. Example: old
        // "ABC" with field "XYZ" makes the field and content "ABC" and the old value "", so a
        // second Esc compares against the formatted content.
        getComponenteEditor().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    // Consumed so Swing does not also run key bindings for this Esc.
                    e.consume();
                    String texto = componente.getText().trim();
                    String conteudo = getInformacao().getConteudoFormatado();
                    String conteudoAntigo = getInformacao().getConteudoAntigo();
                    // Missing stored values count as empty.
                    if (conteudo == null) {
                        conteudo = "";
                    }
                    if (conteudoAntigo == null) {
                        conteudoAntigo = "";
                    }
                    if (conteudoAntigo.equals("")) {
                        // The comparison uses the trimmed text, so text that differs only by
                        // surrounding blanks is left as it is.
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

        ((JTextField) componente).addActionListener(this);

        /**
         * Adiciona o listener para restringir a quantidade de caracteres ao maximo permitido
         */
        ((JTextField) componente).getDocument().addDocumentListener(new DocumentListener() {

            public void removeUpdate(DocumentEvent arg0) {
            }

            public void insertUpdate(final DocumentEvent arg0) {
                final Document doc = arg0.getDocument();
                // Example with getMaxChars() of 5: pasting "ABCDEFG" makes the length 7, so the
                // field is later reset to "ABCDE". That reset inserts only 5 characters and does
                // not trigger a further cut.
                if (arg0.getDocument().getLength() > getMaxChars()) {

                    // The change is deferred because a Swing document cannot be modified from
                    // inside its own listener notification.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            try {

                                // Reads the document captured at event time. If the text has
                                // shrunk before this runs, getText throws and the cut is skipped.
                                String txt = doc.getText(0, getMaxChars());
                                componente.setText(txt);
                                getInformacao().setConteudo(txt);
                            }
                            catch (BadLocationException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });

        /**
         * Adiciona o listener que remove os espaços em branco dos campos de nome
         */
        ((JTextField) componente).addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent arg0) {
                // Does nothing until setAtributo has been called. The verifier runs before focus
                // is actually lost, so it sees the text before this cleanup.
                if (atributo != null && Utils.ehCampoNome(atributo)) {
                    componente.setText(UtilitariosString.removerEspacos(componente.getText()));
                }
            }
        });
    }

    public boolean validar(EAtributo atributo) {
        // Without a view every check fails, which keeps focus in the field once a verifier is
        // installed.
        if (validavelView == null)
            return false;
        return validavelView.validar(atributo);
    }

    public void setAtributoValidacao(IValidavelView view, EAtributo atributo) {
        this.validavelView = view;
        this.setAtributo(atributo);
    }

    public void setConteudoNovo(String conteudo) {
        // The history is seeded before the content changes; on an already seeded list this call
        // adds nothing.
        startUndo(conteudo);
        getInformacao().setConteudo(conteudo);
        getInformacao().setConteudoAntigo("");
    }

    public String getText() {
        return componente.getText().trim();
    }

    public void setText(String text) {
        componente.setText(text);
    }

    /**
     * Recebe o conteudo inicial do componente
     */
    private void startUndo(String conteudo) {
        // Only an empty list is ever written to. A non-empty list returns unchanged whether or not
        // its last entry matches, and blank or null content is not recorded.
        if (listUndo.size() > 0) {
            if (listUndo.get(listUndo.size() - 1).equals(conteudo))
                return;
        }
        else {
            if (conteudo == null || conteudo.trim().isEmpty())
                return;
            listUndo.add(conteudo);
        }
    }

    /**
     * Descarta todas as alterações realizadas desde o conteudo inicial
     */
    public void undo() {
        int size = listUndo.size();
        // Walks from newest to oldest. Entries equal to the current text are dropped and any other
        // entry is shown, so each step compares with what the previous step set. Example: list
        // ["A","B","C"] with field "C": "C" is removed, the field becomes "B" and then "A", and
        // the list ends as ["A","B"].
        for (int i = size - 1; i >= 0; i--) {
            if (listUndo.get(i).equals(componente.getText()))
                listUndo.remove(i);
            else {
                componente.setText(listUndo.get(i));
            }
        }
    }

    /**
     * Este evento é executado cada vez que o usuário apertar a tecla enter
     * adicionando o conteudo modificado na lista para um futuro undo.
     */
    public void actionPerformed(ActionEvent e) {
        // Runs when Enter fires the text field's action. The untrimmed text is stored, while blank
        // text and a repeat of the newest entry are ignored.
        String txt = componente.getText();
        if (txt.trim().isEmpty())
            return;
        if (listUndo.size() > 0) {
            if (listUndo.get(listUndo.size() - 1).equals(txt))
                return;
        }
        listUndo.add(txt);
    }

    public void clearUndo() {
        // After clearing, the next setConteudoNovo can seed the history again.
        listUndo.clear();
    }

}
