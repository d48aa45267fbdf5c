/*
 * Shows modal Yes/No confirmation dialogs on a JOptionPane whose two built-in buttons are
 * relabelled "Sim" and "Não", with icons and mnemonics. Every public exibir overload works out a
 * title, a message text and a message type, then calls criarInstanciaMensagem. That method blocks
 * until the dialog closes and turns the clicked button into YES_OPTION, NO_OPTION or
 * CANCEL_OPTION. While the dialog is open, a key dispatcher registered globally clicks the
 * matching button when S or N is pressed.
 */
package serpro.dirf.pgd.util;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class ExibidorPergunta {

    /**
     * These static fields are shared by criarInstanciaMensagem and MyDispatcher, and each call
     * replaces them with the new dialog's objects.
     */
    private static MyDispatcher myDispatcher;
    private static JButton jbOk;
    private static JButton jbCancelar;

    private static String tituloDefault = "Confirmar";

    /**
     * titulo must not be null, because equals is called on it; an empty title becomes
     * tituloDefault.
     */
    private static int criarInstanciaMensagem(String titulo, String pergunta, int messageType, boolean focusOnNoOption) {
        // The dispatcher is registered before the dialog opens and removed only after setVisible
        // returns, so S and N work for the whole time the dialog is shown.
        myDispatcher = new MyDispatcher();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(myDispatcher);

        if (titulo.equals("")) {
            titulo = tituloDefault;
        }

        JOptionPane optionPane = new JOptionPane();
        optionPane.setMessage(pergunta);
        optionPane.setMessageType(messageType);
        optionPane.setOptionType(JOptionPane.YES_NO_OPTION);

        // Takes the pane's second component as the button panel and its first two children as Yes
        // and No. setOptions then reuses these same instances, so the equals checks below match
        // the button that was clicked.
        jbOk = (JButton) ((JPanel) optionPane.getComponents()[1]).getComponent(0);
        jbOk.setText("Sim");
        jbOk.setMnemonic('S');
        jbOk.setIcon(EImages.AssistOK.getIcon());
        jbCancelar = (JButton) ((JPanel) optionPane.getComponents()[1]).getComponent(1);
        jbCancelar.setText("Não");
        jbCancelar.setMnemonic('N');
        jbCancelar.setIcon(EImages.AssistCancelar.getIcon());

        optionPane.setOptions(new Object[]{jbOk, jbCancelar});
        if (focusOnNoOption) {
            optionPane.setInitialValue(jbCancelar);
        }
        JDialog dialog = optionPane.createDialog(null, titulo);

        dialog.setLocationRelativeTo(Utils.getPrincipalFrame());
        dialog.setAlwaysOnTop(true);
        dialog.requestFocusInWindow();
        // The dialog from createDialog is modal, so this call blocks until the user clicks a
        // button or closes the window.
        dialog.setVisible(true);

        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);

        // Any value other than the two buttons, including null, falls through to CANCEL_OPTION.
        if (optionPane.getValue() != null) {
            if (jbCancelar.equals(optionPane.getValue())) {
                return JOptionPane.NO_OPTION;
            } else if (jbOk.equals(optionPane.getValue())) {
                return JOptionPane.YES_OPTION;
            }
        }

        return JOptionPane.CANCEL_OPTION;
    }

    private static class MyDispatcher implements KeyEventDispatcher {

        @Override
        public boolean dispatchKeyEvent(KeyEvent e) {
            // Only KEY_PRESSED is handled, so one keystroke clicks once and not again for its
            // typed or released events; returning false lets the event go on to normal dispatch.
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                if (e.getKeyCode() == KeyEvent.VK_S) {
                    jbOk.doClick();
                } else if (e.getKeyCode() == KeyEvent.VK_N) {
                    jbCancelar.doClick();
                }
            }
            return false;
        }

    }

    public static int exibir(String titulo, String pergunta) {
        int tipoMensagem = JOptionPane.QUESTION_MESSAGE;
        return criarInstanciaMensagem(titulo, pergunta, tipoMensagem, false);
    }

    public static int exibir(String pergunta) {
        return exibir(tituloDefault, pergunta);
    }

    /**
     * Exibe um diálogo de confirmação (Sim/Não) para uma mensagem informada via
     * EMensagem
     *
     * @param eMsg
     * @param parametrosTexto (Opcional) Para substituir partes do texto de uma
     * EMensagem, use "%s"
     * @return Representa o botão escolhido pelo usuário, podendo ser:
     * JOptionPane.YES_OPTION, JOptionPane.NO_OPTION ou
     * JOptionPane.CANCEL_OPTION
     */
    public static int exibir(Mensagens.EMensagem eMsg, String... parametrosTexto) {
        return exibir(tituloDefault, eMsg, false, parametrosTexto);
    }

    /**
     * This overload takes a plain array instead of varargs, so parametrosTexto must be given
     * explicitly, even if it is empty.
     */
    public static int exibir(Mensagens.EMensagem eMsg, boolean focusOnNoOption, String[] parametrosTexto) {
        return exibir(tituloDefault, eMsg, focusOnNoOption, parametrosTexto);
    }

    public static int exibir(String titulo, Mensagens.EMensagem eMsg, boolean focusOnNoOption, String... parametrosTexto) {
        int tipoMensagem;
        // AVISO_SIM_NAO shows the warning icon; every other severity shows the question icon.
        if (eMsg.getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO) {
            tipoMensagem = JOptionPane.WARNING_MESSAGE;
        } else {
            tipoMensagem = JOptionPane.QUESTION_MESSAGE;
        }

        String mensagem;
        // String.format runs only when parameters are given, so a text such as "100%" with no
        // parameters is shown unchanged instead of being parsed as a format.
        if (parametrosTexto.length > 0) {
            mensagem = String.format(eMsg.getTexto(), (Object[]) parametrosTexto);
        } else {
            mensagem = eMsg.getTexto();
        }

        return criarInstanciaMensagem(titulo, mensagem, tipoMensagem, focusOnNoOption);
    }

    /**
     * Exibe um diálogo de confirmação (Sim/Não) para um resultado de regra de
     * validação
     *
     * @param retornoValidacao
     * @return Representa o botão escolhido pelo usuário, podendo ser:
     * JOptionPane.YES_OPTION, JOptionPane.NO_OPTION ou
     * JOptionPane.CANCEL_OPTION
     */
    public static int exibir(RetornoRegraValidacao retornoValidacao) {
        return exibir(tituloDefault, retornoValidacao);
    }

    public static int exibir(String titulo, RetornoRegraValidacao retornoValidacao) {

        int tipoMensagem;
        if (retornoValidacao.getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO) {
            tipoMensagem = JOptionPane.WARNING_MESSAGE;
        } else {
            tipoMensagem = JOptionPane.QUESTION_MESSAGE;
        }

        // Unlike the EMensagem overloads, the focus never starts on "Não" here.
        return criarInstanciaMensagem(titulo, retornoValidacao.getMensagem(), tipoMensagem, false);
    }

    /**
     * Exibe um diálogo de confirmação (Sim/Não) para uma mensagem informada,
     * podendo definir o título e o ícone desejado (warning, question,
     * informational)
     *
     * @param titulo
     * @param pergunta
     * @param tipoPergunta (JOptionPane.QUESTION_MESSAGE,
     * JOptionPane.ERROR_MESSAGE, JOptionPane.INFORMATION_MESSAGE,
     * JOptionPane.PLAIN_MESSAGE, JOptionPane.WARNING_MESSAGE)
     * @return Representa o botão escolhido pelo usuário, podendo ser:
     * JOptionPane.YES_OPTION, JOptionPane.NO_OPTION ou
     * JOptionPane.CANCEL_OPTION
     */
    public static int exibir(String titulo, String pergunta, int tipoPergunta) {
        // tipoPergunta only chooses the icon; the buttons are always Sim and Não.
        return criarInstanciaMensagem(titulo, pergunta, tipoPergunta, false);
    }
}
