/*
 * Builds the screen for starting a new declaration: a title, a prompt, a PJ frame in row 6 and a
 * PF frame in row 8, each wrapping its own creation panel. All of these share one
 * CriarDirfControlador. Each OK press runs in two stages. The first press validates the entered
 * number and year and checks the local database file, then reveals the next options and hides the
 * other frame. A press while those options are visible asks the controller to finish, then has the
 * main frame create the declaration and resets this screen. setViewPrincipal must run before any
 * button or Escape is used, since the handlers dereference the controller and principalVisao it
 * sets.
 */
package serpro.dirf.pgd.view.criardirf;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.CriarDirfControlador;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.TituloComLogoDirf;
import serpro.dirf.pgd.view.principal.IPrincipalVisao;
import serpro.dirf.pgd.view.principal.PrincipalFrame;

/**
 * setControlador, setDefaultFoco and exibirErro have empty bodies, so the controller passed
 * through IVisao is ignored; the one in use is the one built in setViewPrincipal.
 */
public class TelaInicialCriarPfPjPanel extends JPanel implements IVisao {

    private static final long serialVersionUID = -5109054813259048719L;
    private IPrincipalVisao principalVisao;
    private CriarDirfControlador controlador;
    private TituloComLogoDirf tituloComLogoPanel;
    /**
     * Holds every visible part and is docked NORTH, so it keeps its preferred height rather than
     * stretching to fill the panel.
     */
    private final JPanel contentPanel = new JPanel();
    private JXPanel panelPf;
    private JXPanel panelPj;
    private CriarDirfPfPanel criarDirfPfPanel;
    private CriarDirfPjPanel criarDirfPjPanel;
    @SuppressWarnings("unused")
	private KeyAdapter editorKeyListener;
    private JXPanel pnlEscolhaDeclarante;
    private JXLabel lblEscolhaDeclaracao;

    public TelaInicialCriarPfPjPanel() {
        setBackground(Color.WHITE);
        setBounds(100, 100, 788, 755);
        setLayout(new BorderLayout());
        contentPanel.setBackground(Color.WHITE);
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        add(contentPanel, BorderLayout.NORTH);
        // Column 4 is the main column, at least 344dlu and growing. Title goes in row 2, the
        // prompt in row 4, PJ in row 6 and PF in row 8, with a fixed 12dlu row 7 between the two
        // frames.
        contentPanel.setLayout(new FormLayout(new ColumnSpec[]{
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(344dlu;default):grow"),
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC},
                new RowSpec[]{
                        FormSpecs.RELATED_GAP_ROWSPEC,
                        RowSpec.decode("max(20dlu;default):grow"),
                        FormSpecs.RELATED_GAP_ROWSPEC,
                        RowSpec.decode("top:default"),
                        FormSpecs.RELATED_GAP_ROWSPEC,
                        RowSpec.decode("top:default:grow"),
                        RowSpec.decode("12dlu"),
                        RowSpec.decode("top:default:grow")}));
        tituloComLogoPanel = new TituloComLogoDirf();
        tituloComLogoPanel.getTitulo().setText("Declaração do Imposto sobre a Renda Retido na Fonte");
        // "1, 2, 7, 1" places the title at column 1, row 2, spanning all 7 columns and one row, so
        // it covers the full width.
        contentPanel.add(tituloComLogoPanel, "1, 2, 7, 1, fill, top");
        panelPf = new JXPanel();
        // A click anywhere in the PF frame calls setarFundo(true) on the PF panel and
        // setarFundo(false) on the PJ panel, so a click never leaves both set; the PJ frame
        // mirrors this.
        panelPf.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                criarDirfPfPanel.setarFundo(true);
                criarDirfPjPanel.setarFundo(false);
            }
        });
        pnlEscolhaDeclarante = new JXPanel();
        AplicarTema.painel(pnlEscolhaDeclarante, false);
        pnlEscolhaDeclarante.setOpaque(false);
        contentPanel.add(pnlEscolhaDeclarante, "4, 4, center, center");
        pnlEscolhaDeclarante.setLayout(new FormLayout(
                new ColumnSpec[]{
                        ColumnSpec.decode("388dlu")},
                new RowSpec[]{
                        RowSpec.decode("top:default")}));
        lblEscolhaDeclaracao = new JXLabel(
                "Escolha o tipo de declaração que deseja criar:");
        AplicarTema.label(lblEscolhaDeclaracao);
        lblEscolhaDeclaracao.setForeground(new Color(0, 51, 153));
        lblEscolhaDeclaracao.setFont(new Font("Liberation Sans", Font.BOLD, 12));
        pnlEscolhaDeclarante.add(lblEscolhaDeclaracao, "1, 1, fill, fill");
        // As a focus cycle root, the frame keeps keyboard focus traversal among its own children
        // instead of passing on to the PJ frame.
        panelPf.setFocusCycleRoot(true);
        panelPf.setFocusTraversalKeysEnabled(false);
        panelPf.setBorder(new LineBorder(new Color(179, 213, 243)));
        panelPf.setBackground(Color.WHITE);
        // Placed in row 8, below the PJ frame in row 6, even though it is built first.
        contentPanel.add(panelPf, "4, 8, center, center");
        panelPf.setLayout(new FormLayout(new ColumnSpec[]{
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(33dlu;default)"),
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("340dlu"),
                FormSpecs.RELATED_GAP_COLSPEC},
                new RowSpec[]{RowSpec.decode("top:default"), RowSpec.decode("1dlu"),
                        FormSpecs.RELATED_GAP_ROWSPEC, }));
        criarDirfPfPanel = new CriarDirfPfPanel();
        panelPf.add(criarDirfPfPanel, "1, 1, 7, 1, fill, top");
        criarDirfPfPanel.btnOk.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Hands the shared controller to the PF panel again, so the panel holds the same
                // instance this handler calls.
                criarDirfPfPanel.setControlador(controlador);
                // Visibility of the options panel marks the stage. Hidden means this is the first
                // press; visible means the options were already shown and this press should finish
                // the creation.
                if (criarDirfPfPanel.getPanelNaturezaPf().getPanelOpcoes().isVisible() == true) {
                    // Only when OKTratador returns true does the main frame's controller create
                    // the declaration and the screen reset; otherwise everything stays as it is.
                    // The cast requires principalVisao to be a PrincipalFrame.
                    if (controlador.OKTratador()) {
                        ((PrincipalFrame) principalVisao).getControlador().criarDirfTratador();
                        reiniciarTela();
                    }
                } else {
                    // The && short-circuits, so the database-file check and its message run only
                    // after validarBotaoOk succeeds.
                    if (controlador.validarBotaoOk(EAtributo.DESCONHECIDO) == true
                        && tratarExistenciaFDBSemDirfsMaster(ETipoNi.PF, criarDirfPfPanel.getCpf(), criarDirfPfPanel.getAnoCalendario()) == true) {
                        // Hides the prompt and the PJ frame and shows the options and Cancel, so
                        // the next OK press takes the first branch.
                        lblEscolhaDeclaracao.setVisible(false);
                        criarDirfPfPanel.getPanelNaturezaPf().getPanelOpcoes().setVisible(true);
                        criarDirfPfPanel.btnCancelar.setVisible(true);
                        panelPj.setVisible(false);
                    }
                }
            }
        });
        panelPj = new JXPanel();
        panelPj.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                criarDirfPjPanel.setarFundo(true);
                criarDirfPfPanel.setarFundo(false);
            }
        });
        panelPj.setFocusCycleRoot(true);
        panelPj.setFocusTraversalKeysEnabled(false);
        panelPj.setBorder(new LineBorder(new Color(179, 213, 243)));
        panelPj.setBackground(Color.WHITE);
        contentPanel.add(panelPj, "4, 6, center, center");
        panelPj.setLayout(new FormLayout(new ColumnSpec[]{
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(33dlu;default)"),
                FormSpecs.RELATED_GAP_COLSPEC,
                FormSpecs.DEFAULT_COLSPEC,
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("340dlu"),
                FormSpecs.RELATED_GAP_COLSPEC},
                new RowSpec[]{RowSpec.decode("top:default"), RowSpec.decode("1dlu"),
                        FormSpecs.RELATED_GAP_ROWSPEC, }));
        criarDirfPjPanel = new CriarDirfPjPanel();
        panelPj.add(criarDirfPjPanel, "1, 1, 7, 1, fill, top");
        criarDirfPjPanel.btnOk.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                criarDirfPjPanel.setControlador(controlador);
                // The PJ stage marker is the visibility of getPanelNatureza. The first branch is
                // reached only if atualizarViewDirfPjPanel, called below, makes that panel
                // visible.
                if (criarDirfPjPanel.getPanelNaturezaPj().getPanelNatureza().isVisible() == true) {
                    if (controlador.OKTratador()) {
                        ((PrincipalFrame) principalVisao).getControlador().criarDirfTratador();
                        reiniciarTela();
                    }
                } else {
                    if (controlador.validarBotaoOk(EAtributo.DESCONHECIDO) == true
                        && tratarExistenciaFDBSemDirfsMaster(ETipoNi.PJ, criarDirfPjPanel.getCnpj(), criarDirfPjPanel.getAnoCalendario()) == true) {
                        lblEscolhaDeclaracao.setVisible(false);
                        controlador.atualizarViewDirfPjPanel();
                        // Hides the PF frame, so only the PJ choice remains on screen.
                        panelPf.setVisible(false);
                    }
                }
            }
        });
        // Both Cancel buttons, like the Escape binding below, lead to the same cancelar.
        criarDirfPfPanel.btnCancelar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelar();
            }
        });
        criarDirfPjPanel.btnCancelar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelar();
            }
        });
        // Cross-links the two panels so each holds a reference to the other.
        criarDirfPfPanel.setDirfPj(criarDirfPjPanel);
        criarDirfPjPanel.setDirfPf(criarDirfPfPanel);

        setFocusable(true);
        // WHEN_IN_FOCUSED_WINDOW fires Escape whenever the window holding this panel is focused,
        // even if focus sits in a child field. The "cancelarCriarDeclaracao" key ties this input
        // entry to the action registered next.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelarCriarDeclaracao");
        getActionMap().put("cancelarCriarDeclaracao", new AbstractAction() {

            public void actionPerformed(ActionEvent evt) {
                cancelar();
            }
        });
    }

    /**
     * @return false se o FDB já existe sem uma DirfsMaster associada, interrompendo a criação da nova Dirf.
     */
    private boolean tratarExistenciaFDBSemDirfsMaster(ETipoNi tipoNi, String ni, String anoCalendario) {
        // A null or blank number skips the check and returns true, letting creation continue. The
        // number is stripped of special characters so that the file path and the record lookup
        // both use the bare form.
        if (StringUtils.isNotBlank(ni)) {
            String niSemFormatacao = UtilitariosString.formataRemocaoCaracteresEspeciais(ni);
            // Tratando a existência de uma DirfMaster associada a este FDB
            File db = new File(UtilsFile.getCaminhoArquivoBanco(niSemFormatacao, anoCalendario));
            // Returns false only when the file exists and no DirfsMaster is found for this type,
            // bare number and year. A missing file, or an existing file with a matching record,
            // falls through to true.
            if (db.exists() && !verificaDbExisteDirfsMaster(tipoNi, niSemFormatacao, anoCalendario)) {
                // Passes the user two words and the database file path to fill the message text.
                Utils.exibirMensagem(Mensagens.EMensagem.MSG740_INT,
                        new String[]{"criada", "criar",
                                UtilsFile.getCaminhoArquivoBanco(niSemFormatacao, anoCalendario)});
                // Em caso de existir o FDB mas a DirfsMaster não estar associada a este FDB, deve-se parar o processo de criação de nova Dirf.
                return false;
            }

        }

        return true;
    }

    /**
     * Builds a new DirfsMasterBC on each call and reports whether findByNiAnoCalendario returned
     * any record; any non-null result counts as existing.
     */
    private boolean verificaDbExisteDirfsMaster(ETipoNi tipoNi, String ni, String anoCalendario) {

        DirfsMaster dirfs = null;
        DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
        dirfs = dirfsMasterBC.findByNiAnoCalendario(tipoNi, ni, anoCalendario);
        return dirfs != null;
    }

    /**
     * @return the criarDirfPfPanel
     */
    public CriarDirfPfPanel getCriarDirfPfPanel() {
        return criarDirfPfPanel;
    }

    public CriarDirfPjPanel getCriarDirfPjPanel() {
        return criarDirfPjPanel;
    }

    /**
     * Resets first, so a reopened screen shows both frames and empty fields rather than the state
     * left by the last visit.
     */
    public void abrir() {
        reiniciarTela();
        setVisible(true);
    }

    public void fechar() {
        setVisible(false);
    }

    public Object getObjeto() {
        return this;
    }

    /**
     * Intentionally empty here; the working controller is created in setViewPrincipal.
     */
    public void setControlador(IControlador controlador) {

    }

    public void setDefaultFoco() {

    }

    public void exibirErro(RetornoRegraValidacao erro) {

    }

    /**
     * Shows the prompt and the PF frame, clears both panels, then switches the main view to
     * LOGORF, leaving this screen. It needs principalVisao already set.
     */
    public void cancelar() {
        lblEscolhaDeclaracao.setVisible(true);
        panelPf.setVisible(true);
        criarDirfPfPanel.limparTela();
        criarDirfPjPanel.limparTela();
        principalVisao.mostrarVisao(IPrincipalVisao.EVisao.LOGORF);
    }

    /**
     * Restores the first-stage layout: prompt and both frames visible, and both panels cleared. It
     * runs after a successful creation and from abrir, and it stays on this view.
     */
    public void reiniciarTela() {
        lblEscolhaDeclaracao.setVisible(true);
        criarDirfPjPanel.limparTela();
        panelPj.setVisible(true);
        criarDirfPfPanel.limparTela();
        panelPf.setVisible(true);
    }

    /**
     * Creates a new controller bound to this view on every call and gives it to both sub-panels,
     * so all three share one instance. A repeated call replaces it for all of them.
     */
    public void setViewPrincipal(IPrincipalVisao principalVisao) {
        this.principalVisao = principalVisao;
        this.controlador = new CriarDirfControlador(this);
        criarDirfPfPanel.setControlador(this.controlador);
        criarDirfPjPanel.setControlador(this.controlador);
    }
}
