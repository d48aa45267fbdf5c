/*
 * Builds the Swing form for one beneficiary, with a CNPJ and company name, a navigation toolbar, a
 * position counter and a values table, and passes user actions to the controller given in
 * setControlador. When a focus-loss event from an editor reaches focusLost, it calls validar,
 * which asks the controller to validate. The controller reports failures back through exibirErro,
 * and that sets temErro so validar can decide by severity. setControlador must run before any
 * toolbar action or validation, since those dereference controlador. showingPanel and the
 * toolbar's pressed flag decide whether setDefaultFoco moves focus.
 */
package serpro.dirf.pgd.view.rendimentosimunesisentos;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.IToolBarNavegacaoHandler;
import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.rendimentosimunesisentos.IManterRendimentosImunesIsentosControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.ITitulador;
import serpro.dirf.pgd.view.TabelaPanel;

public class ManterRendimentosImunesIsentosPainel extends JXPanel implements IManterRendimentosImunesIsentosVisao, INavegadorVisao, FocusListener, ITitulador {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setControlador; toolbar actions, validar and podeExcluir all use it.
     */
    private IManterRendimentosImunesIsentosControlador controlador;

    private JDirfEditCNPJ editCnpj;
    private JDirfEditAlfa editNome;

    private JXLabel lblContador;
    private ToolBarNavegacaoPanel toolBarNavegacaoPanel;
    /**
     * Cleared at the start of each validar and set by exibirErro during the controller's
     * validation; focusLost also checks it to avoid validating again while an error is pending.
     */
    private boolean temErro;

    private JXPanel pnlBeneficiarioRii;
    /**
     * When true, validar returns true without asking the controller.
     */
    private boolean naoValidar;

    private EViewOption viewOption;
    private TabelaPanel tabValores;
    private JXLabel lblTitulo;
    private JXPanel panel;
    private JSeparator separator;

    private String DEFAULT_TITLE = "";
    /**
     * Set when the panel is shown with the CNPJ editor on screen, and cleared inside the deferred
     * focus request in setDefaultFoco.
     */
    protected boolean showingPanel;

    /**
     * Construtor.
     * @param viewOption
     * @param titulo
     */
    public ManterRendimentosImunesIsentosPainel(EViewOption viewOption, String titulo) {

        // Outer grid rows hold, in order, the title (row 2), the separator strip (4), the section
        // label (6), the beneficiary panel (8) and the values table (10), all in the single
        // growing column 2.
        setLayout(new FormLayout(new ColumnSpec[] {
            FormSpecs.RELATED_GAP_COLSPEC,
            ColumnSpec.decode("left:450dlu:grow"),
            FormSpecs.RELATED_GAP_COLSPEC,},
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.PREF_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("fill:default"),
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,}));

        this.viewOption = viewOption;
        lblTitulo = new JXLabel();
        lblTitulo.setText(titulo);
        AplicarTema.label(lblTitulo);
        lblTitulo.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
        lblTitulo.setIcon(Constantes.ICONE_DECLARANTE);
        add(lblTitulo, "2, 2");

        panel = new JXPanel();
        add(panel, "2, 4, fill, fill");
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        separator = new JSeparator();
        panel.add(separator);

        JXLabel lblIdentificaoBeneficiario = new JXLabel();
        AplicarTema.label(lblIdentificaoBeneficiario);
        lblIdentificaoBeneficiario.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
        lblIdentificaoBeneficiario.setText("Identificação do beneficiário");
        add(lblIdentificaoBeneficiario, "2, 6");

        pnlBeneficiarioRii = new JXPanel();
        pnlBeneficiarioRii.setName("Navegador");
        AplicarTema.painel(pnlBeneficiarioRii, true);
        add(pnlBeneficiarioRii, "2, 8, fill, fill");
        // Inner grid: CNPJ in column 2, the name spanning columns 4 to 6, and the counter and
        // toolbar in the right-aligned column 8.
        pnlBeneficiarioRii.setLayout(new FormLayout(new ColumnSpec[] {
            FormSpecs.RELATED_GAP_COLSPEC,
            ColumnSpec.decode("80dlu"),
            FormSpecs.RELATED_GAP_COLSPEC,
            ColumnSpec.decode("max(84dlu;default)"),
            FormSpecs.RELATED_GAP_COLSPEC,
            ColumnSpec.decode("default:grow"),
            FormSpecs.RELATED_GAP_COLSPEC,
            ColumnSpec.decode("right:default"),
            FormSpecs.RELATED_GAP_COLSPEC,},
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                FormSpecs.DEFAULT_ROWSPEC,
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),
                FormSpecs.DEFAULT_ROWSPEC,}));

        JXLabel lblCnpj = new JXLabel();
        lblCnpj.setText("CNPJ");
        pnlBeneficiarioRii.add(lblCnpj, "2, 2");

        JXLabel lblNomeEmpresarial = new JXLabel();
        lblNomeEmpresarial.setText("Nome empresarial");
        pnlBeneficiarioRii.add(lblNomeEmpresarial, "4, 2, 3, 1");

        lblContador = new JXLabel();
        // Shown until the controller calls atualizarContador.
        lblContador.setText("0/0");
        pnlBeneficiarioRii.add(lblContador, "8, 2");

        editCnpj = new JDirfEditCNPJ("editCnpj");
        editCnpj.setButtonMensagem(null);
        editCnpj.setAtributoValidacao(this, EAtributo.RII_CNPJ);
        // Both editors get the ESC listener, so ESC triggers undo from either field while Incluir
        // is disabled.
        editCnpj.getComponenteEditor().addKeyListener(new EscDesfazer());
        pnlBeneficiarioRii.add(editCnpj, "2, 4");

        editNome = new JDirfEditAlfa("editNome");
        editNome.setButtonMensagem(null);
        editNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
        editNome.setAtributoValidacao(this, EAtributo.RII_NOME);
        editNome.getComponenteEditor().addKeyListener(new EscDesfazer());
        pnlBeneficiarioRii.add(editNome, "4, 4, 3, 1");

        // The first argument is the tooltip for the undo button, followed by the buttons the
        // toolbar shows.
        toolBarNavegacaoPanel = new ToolBarNavegacaoPanel("Desfazer as últimas alterações do beneficiário (ESC)", 
                EBotaoNavegacao.PESQUISAR, EBotaoNavegacao.PRIMEIRO, EBotaoNavegacao.ANTERIOR,
                EBotaoNavegacao.PROXIMO, EBotaoNavegacao.ULTIMO,
                EBotaoNavegacao.INCLUIR, EBotaoNavegacao.EXCLUIR,
                EBotaoNavegacao.DESFAZER);

        // Search bypasses the navigation handler and calls the controller directly.
        toolBarNavegacaoPanel.getBtoPesquisar().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent arg0) {
                controlador.pesquisarRendimento();
            }
        });

        toolBarNavegacaoPanel.setNavegacaoHandler(new IToolBarNavegacaoHandler() {

            @Override
            public void actionHandler(final EBotaoNavegacao botaoNavegacao) {
                // With Incluir enabled, undo is done by simulating ESC rather than by the
                // controller; every other case is handed to navegacaoTratador.
                if (toolBarNavegacaoPanel.getBtoIncluir().isEnabled() && botaoNavegacao == EBotaoNavegacao.DESFAZER) {

                    //Com o botão incluir habilitado, o desfazer simula o ESC.
                    Utils.simularEsc();

                } else {
                    controlador.navegacaoTratador(botaoNavegacao);
                    if (botaoNavegacao == EBotaoNavegacao.DESFAZER) {
                        // This check runs after navegacaoTratador, so it sees the Incluir state
                        // that call leaves; only then is the controller restarted with iniciar.
                        if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled()) {
                            controlador.iniciar();
                        }
                        setDefaultFoco();
                    }
                }

            }
        });

        // The toolbar spans rows 4 to 7 of column 8, right aligned and filled vertically.
        pnlBeneficiarioRii.add(toolBarNavegacaoPanel, "8, 4, 1, 4, right, fill");

        // The table gets the same view option now and its controller later, in setControlador.
        tabValores = new TabelaPanel(viewOption);
        add(tabValores, "2, 10, fill, fill");

        addComponentListener(new ComponentAdapter() {

            @Override
            public void componentShown(final ComponentEvent e) {
                // showingPanel is set only if the CNPJ editor is really on screen, which lets
                // setDefaultFoco act on this first show.
                if (editCnpj.getComponenteEditor().isShowing()) {
                    showingPanel = true;
                }
                setDefaultFoco();
            }
        });
    }

    @Override
    public void abrir() {

    }

    @Override
    public void fechar() {

    }

    @Override
    public Object getObjeto() {
        return this;
    }

    @Override
    public void setControlador(final IControlador controlador) {
        // A controller of another type fails this cast with ClassCastException; the same
        // controller is handed on to the values table.
        this.controlador = (IManterRendimentosImunesIsentosControlador) controlador;
        tabValores.setControlador(controlador);
    }

    @Override
    public void setDefaultFoco() {
        // Focus moves only right after the panel was shown or while a navigation button is
        // pressed, and only when the CNPJ editor is visible and enabled; the cast requires the
        // editor to be a text component.
        if (!showingPanel && !ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) {
            return;
        }
        if (editCnpj.getComponenteFoco().isShowing() && ((JTextComponent) editCnpj.getComponenteEditor()).isEnabled()) {
            // The request is deferred to the event queue so it runs after the current event is
            // done; showingPanel is cleared there, so a later call needs a fresh trigger.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    showingPanel = false;
                    editCnpj.getComponenteFoco().requestFocusInWindow();
                }
            });
        }
    }

    @Override
    public void focusGained(final FocusEvent e) {

    }

    @Override
    public boolean validar(final EAtributo atributo) {
        if (naoValidar) {
            return true;
        }
        // Leaving through the tree, a view change, the menu or a navigation button is allowed
        // without validating when both fields are blank, so an empty record does not block
        // navigation; getCnpj strips the mask first, so a mask with no digits counts as blank.
        if ((UtilsTree.isClicandoNaArvore() || UtilsTree.isSelecionandoVisao() || Utils.isFocoMenu() ||
                ToolBarNavegacaoPanel.isBotaoNavegacaoPressionado()) && camposEmBranco()) {
            return true;
        }
        temErro = false;
        // Exceptions from the controller are swallowed, so the result depends only on whether
        // exibirErro ran during the call.
        try {
            controlador.validar(atributo);
        } catch (final Exception e) {
        }
        if (temErro) {
            // With an error, the result is true only if the first error is a warning (AVISO); any
            // other severity returns false and keeps the user on the field.
            return controlador.getNivelSeveridadePrimeiroErro().equals(ENivelSeveridade.AVISO);
        } else {
            return true;
        }
    }

    @Override
    public void focusLost(final FocusEvent e) {
        // Nothing is validated while an error is pending, while a view is being selected, or when
        // focus leaves with no opposite component.
        if (!temErro && !UtilsTree.isSelecionandoVisao() && e.getOppositeComponent() != null) {
            // Temporary losses, such as the window losing focus, are ignored; otherwise the
            // attribute is chosen by which editor lost focus.
            if (!e.isTemporary()) {
                if (e.getSource() == editCnpj.getComponenteEditor()) {
                    validar(EAtributo.RII_CNPJ);
                } else if (e.getSource() == editNome.getComponenteEditor()) {
                    validar(EAtributo.RII_NOME);
                }
            }
        } else {
            return;
        }
    }

    @Override
    public void exibirErro(final RetornoRegraValidacao erro) {
        try {
            // The flag is set first, so validar sees the error even if syncing the tree or showing
            // the message throws.
            temErro = true;
            UtilsTree.sincronizarSelecao(EViewOption.DECLARANTE_RII);
            Utils.exibirMensagem(erro);
        } catch (final Exception e) {
        }
    }

    /**
     * Retorna o componente que exibe a informação do Editor do CNPJ
     * @return JDirfEditCNPJ
     */
    public JDirfEditCNPJ getEditCNPJ() {
        return editCnpj;
    }

    /**
     * Retorna o componente que exibe a informação do Editor do Nome
     * @return JDirfEditAlfa
     */
    public JDirfEditAlfa getEditNome() {
        return editNome;
    }

    @Override
    public void atualizarContador(final int posicao, final int total) {
        // The Brazilian locale groups thousands with a dot, so posicao 3 and total 1250 show as
        // "3/1.250".
        final DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
        getContador().setText(df.format(posicao) + "/" + df.format(total));
    }

    @Override
    public void habilitarBotoes(final boolean habilitar, final EBotaoNavegacao... botao) {
        getToolBarNavegacaoPanel().habilitar(habilitar, botao);

    }

    /**
     * Retorna o componente que exibe a informação do total de registros da consulta.
     * @return
     */
    public JXLabel getContador() {
        return lblContador;
    }

    /**
     * Retorna o componente que exibe a Toolbar do Navegador do Detalhamento.
     * @return ToolBarNavegacaoPanel
     */
    public ToolBarNavegacaoPanel getToolBarNavegacaoPanel() {
        return toolBarNavegacaoPanel;
    }

    @Override
    public void setCnpj(final String cnpj) {
        // Loading a CNPJ also enables the undo button.
        toolBarNavegacaoPanel.habilitar(true, EBotaoNavegacao.DESFAZER);
        editCnpj.setConteudoNovo(cnpj);
    }

    @Override
    public void setNome(final String nmNmEmpr) {
        editNome.setConteudoNovo(nmNmEmpr);
    }

    @Override
    public String getCnpj() {
        // Returns the CNPJ without its mask; camposEmBranco and podeExcluir both use this value.
        return UtilitariosString.retiraMascara(editCnpj.getText());
    }

    @Override
    public String getNome() {
        return editNome.getText();
    }

    @Override
    public EViewOption getViewOption() {
        return viewOption;
    }

    @Override
    public boolean podeExcluir() {
        // The confirmation text is the message template filled with the formatted CNPJ; only a YES
        // answer allows the deletion.
        final String pergunta = String.format(Mensagens.EMensagem.MSG761_INT.getTexto(), UtilitariosString.formataNI(getCnpj()), null);
        if (ExibidorPergunta.exibir(pergunta) == JOptionPane.YES_OPTION) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void habilitar(final boolean b) {
        // Enables or disables both editors together; the toolbar is left as it is.
        editCnpj.getComponente().setEnabled(b);
        editNome.getComponente().setEnabled(b);
    }

    /**
     * Retorna o painel do beneficiário.
     * @return
     */
    public JXPanel getPnlBeneficiario() {
        return pnlBeneficiarioRii;
    }

    @Override
    public void setNaoValidar(final boolean b) {
        naoValidar = b;
    }

    @Override
    public boolean naoValidar() {
        return naoValidar;
    }

    class FocusGrabber implements Runnable {

        private JComponent component;

        public FocusGrabber(final JComponent component) {
            super();
            this.component = component;
        }

        @Override
        public void run() {
            component.grabFocus();

        }

    }

    @Override
    public void mudarVisao(final EViewOption visao) {

    }

    @Override
    public void setTitulo(final String tituloDoBeneficiario) {
        DEFAULT_TITLE = "Beneficiário do declarante";
        // Tags are stripped from the given title, so "<b>ACME</b>" gives "Beneficiário do
        // declarante - ACME"; the argument must not be null.
        lblTitulo.setText(DEFAULT_TITLE + " - " + tituloDoBeneficiario.replaceAll("<[^>]*>", ""));

    }

    /**
     * Maps ESC in either editor to a click on the undo button, which then goes through the
     * navigation handler.
     */
    class EscDesfazer extends KeyAdapter {

        @Override
        public void keyPressed(final KeyEvent e) {
            // Se o botão incluir não estiver habilitado
            if (!toolBarNavegacaoPanel.getBtoIncluir().isEnabled()) {
                // Acts only while Incluir is disabled; when Incluir is enabled the handler itself
                // simulates ESC for undo instead.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    toolBarNavegacaoPanel.getBtoDesfazer().doClick();
                }
            }
        }
    }

    private boolean camposEmBranco() {
        // True only when both the unmasked CNPJ and the name are empty strings.
        return getCnpj().isEmpty() && getNome().isEmpty();
    }

    public JDirfTable getTabelaValores() {
        // Returns the table inside the values panel, for callers that fill or read its rows.
        return tabValores.getTable();
    }
    public void setVisibleTabelaValores(boolean visivel){
        tabValores.setVisible(visivel);
    }

}
