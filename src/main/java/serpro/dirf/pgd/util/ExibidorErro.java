package serpro.dirf.pgd.util;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.commons.lang3.text.WordUtils;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class ExibidorErro {

    private final static String TITULO_ERRO = "Erro";
    private final static String TITULO_AVISO = "Aviso";
    private final static String TITULO_INFORMACAO = "Informação";

    private static void criarInstanciaMensagem(ENivelSeveridade nivelSeveridade, String mensagem) {
        int tipoMensagem;
        String titulo;

        // ERRO and ERRO_IMPEDITIVO share the error icon and title. Any other level falls back to
        // information.
        switch (nivelSeveridade) {
            case ERRO:
            case ERRO_IMPEDITIVO:
                tipoMensagem = JOptionPane.ERROR_MESSAGE;
                titulo = TITULO_ERRO;
                break;
            case AVISO:
                tipoMensagem = JOptionPane.WARNING_MESSAGE;
                titulo = TITULO_AVISO;
                break;
            default:
                tipoMensagem = JOptionPane.INFORMATION_MESSAGE;
                titulo = TITULO_INFORMACAO;
                break;
        }

        // Monta a mensagem com ícone no botão OK
		JOptionPane optionPane = new JOptionPane();
		optionPane.setMessage(mensagem);
		optionPane.setMessageType(tipoMensagem);
		
		// This reuses the look-and-feel's own OK button, the first component of the pane's second
		// child panel. It depends on that default layout order.
		JButton botaoOk = (JButton)((JPanel)optionPane.getComponents()[1]).getComponent(0);
		
		// Ícone do botão OK
		botaoOk.setIcon(EImages.AssistOK.getIcon());
		// Giving the same button back as the only option keeps a single button, now with the icon.
		optionPane.setOptions(new Object[] { botaoOk });
		JDialog dialog = optionPane.createDialog(null, titulo);
		
		// Ícone da janela
		ImageIcon imageIcon = (ImageIcon)EImages.RFB.getIcon();
		dialog.setIconImage(imageIcon.getImage());
		dialog.setLocationRelativeTo(Utils.getPrincipalFrame());
		// The dialog from createDialog is modal, so this call blocks until the user closes it.
		dialog.setVisible(true);
    }

    /**
     * Exibe na tela o(s) erro(s) informado(s), passando também o nível de
     * severidade
     *
     * @param erro O Resultado da Validação
     */
    public static void exibir(RetornoRegraValidacao erro) {
        criarInstanciaMensagem(erro.getNivelSeveridade(), erro.getMensagem());
    }

    /**
     * Exibe na tela a mensagem informada, baseando-se no enumerador de mensagens
     * informado, preenchendo com os parâmetros informados
     *
     * @param eMsg A mensagem genérica do sistema
     * @param parametrosTexto Opcionalmente é possível passar textos para substituir
     * placeholders do tipo %s em uma mensagem genérica mas <b>seguindo a ordem</b>
     */
    public static void exibir(Mensagens.EMensagem eMsg, String... parametrosTexto) {
        String mensagem;
        if (parametrosTexto.length > 0) {
            // Placeholders are filled in order. Extra parameters are ignored, and a missing one
            // makes String.format throw.
            mensagem = String.format(eMsg.getTexto(), (Object[]) parametrosTexto);
        } else {
            mensagem = eMsg.getTexto();
        }
        // Lines are wrapped at 150 characters. exibirSemQuebrarLinha shows the same text without
        // wrapping.
        mensagem = WordUtils.wrap(mensagem, 150);
        criarInstanciaMensagem(eMsg.getNivelSeveridade(), mensagem);
    }
   
    public static void exibirSemQuebrarLinha(Mensagens.EMensagem eMsg, String... parametrosTexto) {
        String mensagem;
        if (parametrosTexto.length > 0) {
            mensagem = String.format(eMsg.getTexto(), (Object[]) parametrosTexto);
        } else {
            mensagem = eMsg.getTexto();
        }
        criarInstanciaMensagem(eMsg.getNivelSeveridade(), mensagem);
    }
    
    public static void exibirErro(String mensagem){
    	
    	criarInstanciaMensagem(ENivelSeveridade.ERRO, mensagem);    	
    }
}
