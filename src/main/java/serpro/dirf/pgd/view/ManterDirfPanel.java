/*
 * Builds the main declaration screen: a fixed split pane with the view-options panel on the left
 * and a scrollable CardLayout of screens on the right, each card named by its EViewOption. The
 * controller registers screens through adicionarVisao and switches them with mudarVisao. A resize
 * listener toggles the card panel between fitting the viewport and keeping a 900x800 minimum. One
 * application-wide KeyEventDispatcher, held in a static field and replaced by each new instance,
 * handles Alt+Shift screen shortcuts, Ctrl+C/Ctrl+V through the system clipboard, and Alt+key
 * clicks on the nearest navigation toolbar.
 */
package serpro.dirf.pgd.view;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.ScrollableSizeHint;

import serpro.dirf.pgd.components.ToolBarNavegacaoPanel;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.components.viewoptions.IViewOptionsController;
import serpro.dirf.pgd.components.viewoptions.ViewOptionsPanel;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IManterDirfControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Implementação da tela da DIRF.
 * 
 */
public class ManterDirfPanel extends JPanel implements IVisao, IManterDirfVisao, ITitulador, ClipboardOwner {

    /**
     * Used both as the card panel's minimum height and as the viewport height below which the
     * resize listener stops fitting and enables vertical scrolling.
     */
    private static final int ALTURA_MINIMA_PAINEL_DIREITA = 800;

    /**
     * Width counterpart of ALTURA_MINIMA_PAINEL_DIREITA, applied the same way for horizontal
     * scrolling.
     */
    private static final int LAGURA_MINIMA_PAINEL_DIREITA = 900;

    /**
     * Both overrides only delegate to JXPanel. The resize listener reads the height and width
     * hints through this type.
     */
    class JXPanelAux extends JXPanel {
        @Override
        public ScrollableSizeHint getScrollableHeightHint() {
            return super.getScrollableHeightHint();
        }

        @Override
        protected ScrollableSizeHint getScrollableWidthHint() {
            return super.getScrollableWidthHint();
        }
    }

    private static final long serialVersionUID = 4111516294799008211L;

    /**
     * Holds one card per EViewOption, keyed by the option's toString().
     */
    private JXPanelAux pnlTelas;
    private IManterDirfControlador controlador;
    private EViewOption visaoAtiva;

    /**
     * Static, so every instance shares it and the last constructed panel wins. The key dispatcher
     * and other callers reach it through getViewOptions().
     */
    private static ViewOptionsPanel pnlOpcoesTelas;

    private static KeyDispatcher keyDispatcher;

    /**
     * The wrapper created for the DECLARANTE_BENEFICIARIOS card. setTitulo writes to it, so that
     * card must be added before a title is set.
     */
    private ManterBeneficiarioDeclarantePanel panel;

    private JScrollPane scrollPane;

    /**
     * Create the panel
     */
    public ManterDirfPanel() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        JSplitPane splitPane = new JSplitPane();
        splitPane.setDividerSize(1);
        splitPane.setEnabled(false);

        add(splitPane);

        pnlOpcoesTelas = new ViewOptionsPanel();

        splitPane.setLeftComponent(pnlOpcoesTelas);

        pnlTelas = new JXPanelAux();
        // A CardLayout shows one child at a time, chosen by name in mudarVisao.
        pnlTelas.setLayout(new CardLayout(0, 0));

        pnlTelas.setMinimumSize(new Dimension(LAGURA_MINIMA_PAINEL_DIREITA, ALTURA_MINIMA_PAINEL_DIREITA));
        // FIT makes the panel track the viewport size, so no scrollbars appear until the resize
        // listener switches a hint to NONE.
        pnlTelas.setScrollableHeightHint(ScrollableSizeHint.FIT);
        pnlTelas.setScrollableWidthHint(ScrollableSizeHint.FIT);

        scrollPane = new JScrollPane(pnlTelas);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        // Switches each axis between FIT and NONE as the viewport crosses the minimum. For
        // example, a viewport of 1000x600 sets the height hint to NONE and resizes the panel to
        // 1000x800, so a vertical scrollbar covers the missing 200 px. Growing back to 1000x850
        // restores FIT with height 850. Each branch acts only when the hint actually changes, so
        // ordinary resizes do not keep forcing sizes.
        scrollPane.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                if (pnlTelas != null) {
                    Dimension sizeScroll = scrollPane.getViewport().getSize();
                    if (sizeScroll.height < ALTURA_MINIMA_PAINEL_DIREITA) {
                        if (pnlTelas.getScrollableHeightHint() != ScrollableSizeHint.NONE) {
                            pnlTelas.setScrollableHeightHint(ScrollableSizeHint.NONE);
                            pnlTelas.setSize(sizeScroll.width, ALTURA_MINIMA_PAINEL_DIREITA);
                        }
                    } else if (pnlTelas.getScrollableHeightHint() != ScrollableSizeHint.FIT) {
                        pnlTelas.setScrollableHeightHint(ScrollableSizeHint.FIT);
                        pnlTelas.setSize(pnlTelas.getSize().width, sizeScroll.height);
                    }
                    if (sizeScroll.width < LAGURA_MINIMA_PAINEL_DIREITA) {
                        if (pnlTelas.getScrollableWidthHint() != ScrollableSizeHint.NONE) {
                            pnlTelas.setScrollableWidthHint(ScrollableSizeHint.NONE);
                            pnlTelas.setSize(LAGURA_MINIMA_PAINEL_DIREITA, sizeScroll.height);
                        }
                    } else if (pnlTelas.getScrollableWidthHint() != ScrollableSizeHint.FIT) {
                        pnlTelas.setScrollableWidthHint(ScrollableSizeHint.FIT);
                        pnlTelas.setSize(sizeScroll.width, pnlTelas.getSize().height);
                    }
                    // Needed so the scroll pane recomputes its view after the hint or size change.
                    pnlTelas.revalidate();
                }
            }
        });

        splitPane.setRightComponent(scrollPane);

        // Definição do tamanho inicial do divisor
        splitPane.setDividerLocation(290);

        // Starting value reported by getVisaoAtiva until mudarVisao is called.
        visaoAtiva = EViewOption.DECLARANTE;

        // The dispatcher sees key events for the whole application, even when this panel is
        // hidden. Each new instance replaces the one added by the previous instance.
        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if (keyDispatcher != null) {
            manager.removeKeyEventDispatcher(keyDispatcher);
        }
        keyDispatcher = new KeyDispatcher();
        manager.addKeyEventDispatcher(keyDispatcher);
    }

    public void abrir() {
        // Deixado intencionalmente em branco.
    }

    public void fechar() {
        // Drops every card. Screens must be added again with adicionarVisao before mudarVisao can
        // show them.
        pnlTelas.removeAll();
    }

    public Object getObjeto() {
        return this;
    }

    public void setControlador(IControlador controlador) {
        // The controller must implement both IManterDirfControlador and IViewOptionsController, or
        // one of these casts throws ClassCastException.
        this.controlador = (IManterDirfControlador) controlador;
        pnlOpcoesTelas.setController((IViewOptionsController) controlador);
    }

    /**
     * Registers a screen as a card under indice.toString(). Adding the same index again adds
     * another component under that name, and CardLayout then shows the latest one.
     */
    public void adicionarVisao(IVisao visao, EViewOption indice) {
        // Regra para corrigir a expansão de JXPanel e JXTables dentro do pnlTelas
        if (visao.getObjeto() instanceof JXPanel) {
            ((JXPanel) visao.getObjeto()).setScrollableHeightHint(ScrollableSizeHint.FIT);
            ((JXPanel) visao.getObjeto()).setScrollableWidthHint(ScrollableSizeHint.FIT);
        }

        // The beneficiaries screen is wrapped in a titled frame, so its object must be a JXPanel.
        // Every other screen is added directly and must be a JPanel.
        if (indice == EViewOption.DECLARANTE_BENEFICIARIOS) {
            panel = new ManterBeneficiarioDeclarantePanel();
            panel.anexar((JXPanel) visao.getObjeto());
            pnlTelas.add(panel, indice.toString());
        } else {
            pnlTelas.add((JPanel) visao.getObjeto(), indice.toString());
        }
    }

    public void mudarVisao(EViewOption indice) {
        // Records the index before showing the card, so getVisaoAtiva reflects the request even if
        // no card has that name.
        visaoAtiva = indice;
        CardLayout cl = (CardLayout) pnlTelas.getLayout();
        cl.show(pnlTelas, indice.toString());
    }

    public void fecharVisao(IVisao visao) {
        CardLayout cl = (CardLayout) pnlTelas.getLayout();
        // Only removes the card's entry from the CardLayout. The component itself stays a child of
        // pnlTelas.
        cl.removeLayoutComponent((JPanel) visao.getObjeto());
    }

    public void habilitarVisao(EViewOption visao, boolean habilitar) {
        // Deixado intencionalmente em branco
    }

    public void setDefaultFoco() {
        // Deixado intencionalmente em branco
    }

    public EViewOption getVisaoAtiva() {
        return visaoAtiva;
    }

    public void exibirErro(RetornoRegraValidacao erro) {
        // Deixado intencionalmente em branco
    }

    /**
     * Returning true consumes the key event. Returning false lets normal Swing processing
     * continue. The branches are tested in order, so Alt+Shift shortcuts are matched before the
     * Ctrl and plain Alt handling.
     */
    class KeyDispatcher implements KeyEventDispatcher {

        @Override
        public boolean dispatchKeyEvent(KeyEvent e) {
            if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_B
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.DECLARANTE)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.DECLARANTE));
                controlador.mudarVisao(EViewOption.DECLARANTE_BENEFICIARIOS);
                return true;
            }

            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_I
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.DECLARANTE)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.DECLARANTE));
                controlador.mudarVisao(EViewOption.DECLARANTE_INFORMACOES);
                return true;
            }

            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_U
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.FUNDO_CLUBE)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.FUNDO_CLUBE));
                controlador.mudarVisao(EViewOption.FUNDO_CLUBE_BENEFICIARIOS);
                return true;
            }

            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_C
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.COMPROVANTE)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.COMPROVANTE));
                controlador.mudarVisao(EViewOption.COMPROVANTE_RENDIMENTOS);
                return true;
            }

            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_J
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.PROCESSO)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.PROCESSO));
                controlador.mudarVisao(EViewOption.PROCESSO_BENEFICIARIOS);
                return true;
            }

            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_P
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.PLANO_SAUDE)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.PLANO_SAUDE));
                controlador.mudarVisao(EViewOption.PLANO_SAUDE_TITULAR);
                return true;
            }

            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_R
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES));
                controlador.mudarVisao(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES_BENEFICIARIOS);
                return true;
            }

            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_S
                    && getViewOptions().isShowing() && getViewOptions().isPainelVisivel(EViewOption.SCP)) {
                getViewOptions().collapseAllPanesExceptChoosen(ViewOptionsPanel.getTaskPane(EViewOption.SCP));
                controlador.mudarVisao(EViewOption.SCP_INFORMACOES);
                return true;
            } else if (e.getID() == KeyEvent.KEY_PRESSED && e.isControlDown() && e.getKeyCode() == KeyEvent.VK_C) {
                // Ctrl + C pressionado
                Component component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                if (component instanceof JTextField) {
                    String textoSelecionado = ((JTextField) component).getSelectedText();
                    // With a selection only the selected text is copied. With none, the whole
                    // field text is copied.
                    if ((textoSelecionado != null) && (textoSelecionado.length() > 0)) {
                        // um ou mais caracteres foram selecionados e pressionado CTRL + C

                        setClipboardContents(textoSelecionado);
                    } else {
                        // um ou mais caracteres NAO foram selecionados e pressionado CTRL + C
                        // Entao copiamos todo o conteúdo do textfield para a área de transferência.

                        setClipboardContents(((JTextField) component).getText());
                    }
                }
                if (component instanceof JDirfTable) {
                    // The table supplies its own value for the current cell through getValorAtual.
                    setClipboardContents(((JDirfTable) component).getValorAtual());
                }
                // Retorna true se o evento não mais será processado.
                return component instanceof JTextField || component instanceof JDirfTable;
            }
            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isControlDown() && e.getKeyCode() == KeyEvent.VK_V) {
                // Ctrl + V pressionado.
                Object o = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

                /*
                 * O if abaixo checa se o focus owner é uma JTextField de edição dentro de uma tabela
                 * (TabelaPanel ou JXTable), onde só são aceitos valores monetários
                 */
                if (o instanceof JTextField) {
                    // Detects an editor inside a table: the field's parent is either an inner
                    // class of TabelaPanel or exactly a JXTable, compared by class name, so
                    // subclasses of JXTable do not match. Such editors accept only monetary
                    // clipboard text.
                    if ((((JTextField) o).getParent() != null) && (((JTextField) o).getParent().getClass().getEnclosingClass() != null)
                            && (((JTextField) o).getParent().getClass().getEnclosingClass().getName().equals(TabelaPanel.class.getName()) || ((JTextField) o).getParent()
                                    .getClass().getName().equals(JXTable.class.getName()))) {
                        // Non-monetary clipboard text is ignored silently. Monetary text that
                        // fails the size check shows MSG201_INT instead of being pasted. Either
                        // way the event is consumed.
                        if (UtilsNumber.isMonetary(getClipboardContents())) {
                            if (UtilsNumber.isMonetarySizeValid(getClipboardContents())) {
                                ((JTextField) o).setText(getClipboardContents());
                            } else {
                                Utils.exibirMensagem(Mensagens.EMensagem.MSG201_INT);
                            }
                        }
                        // Retorna true, pois o evento foi consumido, não descendo a cadeia de componentes
                        return true;
                    }
                }

                // Tratamento para Jtextfield gerais
                if (o instanceof JTextField && ((JTextField) o).isEditable() && ((JTextField) o).isEnabled()) {
                    int pos = ((JTextField) o).getCaretPosition();
                    String textoAtual = ((JTextField) o).getText();
                    String textoCompleto = "";
                    String textoSelecionado = ((JTextField) o).getSelectedText();
                    // Read once from the system clipboard; an empty string comes back when it
                    // holds no text.
                    String textoCopiado = getClipboardContents();

                    // Se existe um texto digitado na caixa
                    if (textoAtual != null) {
                        // Verifica se foi selecionado texto
                        if ((textoSelecionado != null) && (textoSelecionado.length() > 0)) {
                            ((JTextField) o).replaceSelection(textoCopiado);
                            return true;
                        }
                        // Se o cursor estiver no meio do texto
                        if (pos <= textoAtual.length()) {
                            textoCompleto = "" + textoAtual.substring(0, pos) + textoCopiado + textoAtual.substring(pos, textoAtual.length());
                        } else {
                            textoCompleto = "" + textoAtual + textoCopiado;
                        }
                    } else {
                        textoCompleto = textoCopiado;
                    }
                    ((JTextField) o).setText(textoCompleto);
                }
                if (o instanceof JDirfTable) {
                    ((JDirfTable) o).setValorAreaTransferencia(getClipboardContents());
                }
                // Retorna true se o evento foi consumido, não descendo a cadeia de componentes
                return o instanceof JTextField || o instanceof JDirfTable;
            }// Combinações de Teclas de Navegação entre telas (Alt+Seta Direita) e (Alt+Seta Esquerda)
            else if (e.getID() == KeyEvent.KEY_PRESSED && e.isAltDown() && e.getKeyCode() != KeyEvent.VK_UNDEFINED) {
                // Desvia para o keycode da tecla pressionada.
                ToolBarNavegacaoPanel toolBar = null;
                // Each case finds the toolbar nearest the focused component and clicks one button;
                // nothing happens when no toolbar encloses the focus.
                switch (e.getKeyCode()) {
                // Seta para direita - Alt + Seta Direita
                case KeyEvent.VK_RIGHT:
                    toolBar = getToolBarNavegacao(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
                    if (toolBar != null) {
                        toolBar.getBtoProximo().doClick();
                    }
                    break;
                // Seta para esquerda - Alt + Seta Esquerda
                case KeyEvent.VK_LEFT:
                    toolBar = getToolBarNavegacao(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
                    if (toolBar != null) {
                        toolBar.getBtoAnterior().doClick();
                    }
                    break;
                case KeyEvent.VK_INSERT:
                // Insert and the keypad plus both trigger the include button.
                case KeyEvent.VK_ADD:
                    toolBar = getToolBarNavegacao(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
                    if (toolBar != null) {
                        toolBar.getBtoIncluir().doClick();
                    }
                    break;
                case KeyEvent.VK_DELETE:
                case KeyEvent.VK_SUBTRACT:
                    toolBar = getToolBarNavegacao(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
                    if (toolBar != null) {
                        // Delete or keypad minus deletes when the delete button is enabled.
                        // Otherwise it clicks undo, as the Portuguese note says.
                        if (toolBar.getBtoExcluir().isEnabled()) {
                            toolBar.getBtoExcluir().doClick();
                        } else {
                            // Botao excluir desabilitado,
                            // portanto vamos limpar os campos
                            // e desabilitar o botao desfazer
                            toolBar.getBtoDesfazer().doClick();
                        }
                    }
                    break;
                // Home - Alt + Home
                case KeyEvent.VK_HOME:
                    toolBar = getToolBarNavegacao(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
                    if (toolBar != null) {
                        toolBar.getBtoPrimeiro().doClick();
                    }
                    break;
                // End - Alt + End
                case KeyEvent.VK_END:
                    toolBar = getToolBarNavegacao(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
                    if (toolBar != null) {
                        toolBar.getBtoUltimo().doClick();
                    }
                    break;

                }
            }
            return false;
        }

        /**
         * Walks up from the focus owner's parent to the root and returns the first
         * ToolBarNavegacaoPanel that is a direct child of a JXPanel named "Navegador". Returns
         * null if no ancestor qualifies.
         */
        private ToolBarNavegacaoPanel getToolBarNavegacao(Component focusOwner) {
            ToolBarNavegacaoPanel toolBar = null;
            Container c = focusOwner.getParent();
            while (c != null) {
                if (c instanceof JXPanel) {
                    String nomePainel = c.getName();
                    if (nomePainel != null && nomePainel.equals("Navegador")) {
                        Component[] comps = c.getComponents();
                        for (Component comp : comps) {
                            if (comp instanceof ToolBarNavegacaoPanel) {
                                return (ToolBarNavegacaoPanel) comp;
                            }
                        }
                    }
                }
                c = c.getParent();
            }
            return toolBar;
        }
    };

    /**
     * Static accessor to the options panel of the most recently constructed instance.
     */
    public static ViewOptionsPanel getViewOptions() {
        return pnlOpcoesTelas;
    }

    public void setTitulo(String titulo) {
        ((ITitulador) panel).setTitulo(titulo);
    }

    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }

    /**
     * Place a String on the clipboard, and make this class the owner of the Clipboard's contents.
     * 
     * @param aString texto que está sendo inserido na área de transferência.
     */
    public void setClipboardContents(String aString) {
        StringSelection stringSelection = new StringSelection(aString);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Passing this as owner makes lostOwnership run when another program replaces the
        // contents.
        clipboard.setContents(stringSelection, this);
    }

    /**
     * Obtem conteúdo da área de transferência.
     * 
     * @return texto que está sendo inserido na área de transferência.
     */
    public String getClipboardContents() {
        // Stays empty when the clipboard has no string flavor or reading it fails, so callers
        // never receive null from this method.
        String result = "";
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // odd: the Object param of getContents is not currently used
        Transferable contents = clipboard.getContents(null);
        boolean hasTransferableText = (contents != null) && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
        if (hasTransferableText) {
            try {
                result = (String) contents.getTransferData(DataFlavor.stringFlavor);
            } catch (UnsupportedFlavorException | IOException ex) {
                // highly unlikely since we are using a standard DataFlavor
                ex.printStackTrace();
            }
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see serpro.dirf.pgd.view.IManterDirfVisao#resetarPaineis()
     */
    @Override
    public void resetarPaineis() {
        // Same effect as fechar: all cards are removed.
        pnlTelas.removeAll();
    }

    /*
     * (non-Javadoc)
     * @see serpro.dirf.pgd.view.IManterDirfVisao#configurarScroll()
     */
    @Override
    public void configurarScroll() {
        // Scrolls back to the top-left corner, then revalidates and repaints so the view reflects
        // the reset position.
        scrollPane.getHorizontalScrollBar().setValue(0);
        scrollPane.getVerticalScrollBar().setValue(0);
        scrollPane.revalidate();
        scrollPane.repaint();
    }

    /*
     * (non-Javadoc)
     * @see serpro.dirf.pgd.view.IManterDirfVisao#mudarFocoParaPainel()
     */
    @Override
    public void mudarFocoParaPainel() {
        // Moves focus to the scroll pane itself rather than to a component inside the current
        // card.
        scrollPane.requestFocus();
    }
}
