/*
 * Dialog holding the verification panel, kept as one shared instance: getInstance builds it on
 * demand, and closing the window clears the instance so the next call builds a fresh one. The
 * panel doubles as the view, reached through getView by casting the content pane. Losing focus
 * hides the dialog when it is not modal.
 */
package serpro.dirf.pgd.view.pendencia;

import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.util.Utils;

public class VerificarPendenciasFrame extends JDialog {

    /**
     * Set by getInstance and cleared in onWindowClosed; isNull reports whether a live dialog
     * exists.
     */
    private static VerificarPendenciasFrame instance = null;

    private JPanel contentPane = null;

    /**
     * Static, so it reflects the last getInstance call, not how this particular dialog was
     * created.
     */
    private static boolean isNew = true;

    /**
     * Launch the application.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    VerificarPendenciasFrame frame = new VerificarPendenciasFrame();
                    frame.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Create the frame.
     */
    protected VerificarPendenciasFrame() {
        super(Utils.getPrincipalFrame());
        contentPane = new VerificarPendenciasPanel();
        this.addWindowFocusListener(new WindowFocusListener() {


            @Override
            public void windowLostFocus(WindowEvent e) {

                // A non-modal dialog hides itself when another window takes focus but is not
                // disposed, so the instance survives.
                if(!isModal()) {
                    setVisible(false);
                }
            }

            @Override
            public void windowGainedFocus(WindowEvent e) {

            }
        });

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent arg0) {
                onWindowClosed();
            }

            @Override
            public void windowClosing(WindowEvent arg0) {
                onWindowClosing();
            }
        });

        // DISPOSE_ON_CLOSE is what fires windowClosed, which clears the shared instance; with a
        // hide-only close the old dialog would be handed out again.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setBounds(100, 100, 1000, 580);
        this.setContentPane(contentPane);
        setResizable(false);
        this.setLocationRelativeTo(Utils.getPrincipalFrame());
        setTitle("Verificação de pendências");
        final ImageIcon icone = (ImageIcon) EImages.RFB.getIcon();
        setIconImage(icone.getImage());

        getView().configurar();
        getView().setVerificarAoIniciar(true);

    }

    public void setMensagemResultado(String mensagemResultado) {

        getView().setMensagemResultado(mensagemResultado);

    }

    public IVerificarPendenciasView getView() {
        // The cast relies on the panel built in the constructor implementing
        // IVerificarPendenciasView.
        return (IVerificarPendenciasView) contentPane;
    }

    public void setControlador(IControlador controlador) {
        ((IVerificarPendenciasView)contentPane).setControlador(controlador);
    }

    private void onWindowClosing() {

        // Runs on the close request, before disposal, while the dialog and its view still exist.
        Utils.getPrincipalFrame().habilitarBotaoVP(false);
        getView().fechar();
    }

    private void onWindowClosed() {
        instance = null;
    }

    public static VerificarPendenciasFrame getInstance() {

        isNew = instance == null;
        if(instance == null) {
            instance = new VerificarPendenciasFrame();
        }
        return instance;
    }

    public static boolean isNull() {
        return instance == null;
    }

    public boolean isNew() {
        return isNew;
    }

}
