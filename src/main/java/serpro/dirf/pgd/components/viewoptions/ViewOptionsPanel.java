/*
 * Builds the side navigation panel: a column of collapsible task panes, one per declaration
 * section, each holding a tree of view options. The constructor fills the shared NodeInfo list for
 * each section, createTree turns that list into a JXTree, and createTaskPane wraps the tree in a
 * pane and registers it. Later lookups go through the static nodeMap (option to node) and treeMap
 * (root option to tree). Selecting a node records it as lastSelected and passes it to the
 * controller, then sincronizarSelecao reselects that option across all trees with listeners
 * switched off. Opening a pane collapses the others and switches to that section's default view,
 * and exibir shows or hides panes and nodes.
 */
package serpro.dirf.pgd.components.viewoptions;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.JXTree;
import org.jdesktop.swingx.painter.MattePainter;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IManterDirfControlador;
import serpro.dirf.pgd.controller.SelecaoArvoreControlador;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.view.ViewOptionAtiva;

/**
 * This class represents the tree of generic View Options, where each sub-tree
 * in the combo area is one of them.
 * 
 *
 */
public class ViewOptionsPanel extends JXPanel implements IViewOptions, TreeSelectionListener, MouseListener {	

	private static final long serialVersionUID = 1L;
	/**
	 * Height in pixels of the 1-pixel-wide placeholder icon that initTaskPane gives each pane
	 * before createTaskPane sets its real icon.
	 */
	private static final int HEIGHT_DUMMY_ICON = 28;
	/**
	 * Number of pane slots prepared in the container layout; each slot is a gap row plus a growing
	 * row, so 10 slots give 20 rows.
	 */
	private static final int MAX_TASKPANE_ITEMS = 10;
	
	/**
	 * When true, initTaskPane attaches a CollapseListener to every pane, so opening one pane
	 * closes the rest.
	 */
	private static final boolean AUTOCOLLAPSE = true;
	
	/**
	 * These values match the second argument of addLista and decide where createTree attaches each
	 * node.
	 */
	private static final int ROOT_LEVEL = 0;
	private static final int NODE_LEVEL1 = 1;
	private static final int NODE_LEVEL2 = 2;
	private static final int NODE_LEVEL3 = 3;
	
	/**
	 * selectNode turns this off while it selects a node in code, so valueChanged ignores the
	 * selection events that selection causes.
	 */
	private static boolean treeListenersOn = true;

	/**
	 * These fields are static and every constructor call reassigns them, so a second panel
	 * replaces the maps and container the first one uses; nodeList is a scratch list that each
	 * createTreeX method clears and refills.
	 */
	private static LinkedList<NodeInfo> nodeList;
	/**
	 * Maps every option to its tree node and is filled by createNode; exibir,
	 * exibirViewOptionsAtivas and selectNode look nodes up here.
	 */
	private static HashMap<EViewOption, DefaultMutableTreeNode> nodeMap;
	/**
	 * Maps each pane's root option to its tree and is filled by createTaskPane.
	 */
	private static HashMap<EViewOption, JXTree> treeMap;
	private static JXTaskPaneContainer taskPaneContainer;
	/**
	 * Holds the tree most recently built by createTree.
	 */
	private static JXTree tree;
	
	private IViewOptionsController controller;
	/**
	 * Option that sincronizarSelecao restores after each selection event; starts as
	 * DECLARANTE_INFORMACOES.
	 */
	private EViewOption lastSelected;
	/**
	 * Last layout row used in taskPaneContainer; createTaskPane adds 2 before placing each pane,
	 * so the seven panes land in rows 2, 4, ..., 14.
	 */
	private Integer taskPaneY = 0;
	
	/** Controlador para definir o comportamento pós-navegação **/
	private static SelecaoArvoreControlador selecaoArvoreControlador;
	/**
	 * Pending-items button, hidden until habilitarVP(true) is called.
	 */
	private JXButton btnVp;
	private IManterDirfControlador controlador;
	

	/**
	 * Constructor with color initializations.
	 */
	public ViewOptionsPanel() {

		// Sobrescreve a cor de fundo padrao do TaskPane Container
		UIManager.put("TaskPaneContainer.backgroundPainter", new MattePainter(Theme.sub6Color.getColor()));
		
		// Sobrescreve o gradiente do titulo dos TaskPanes
		UIManager.put("TaskPane.titleBackgroundGradientStart", new ColorUIResource(Color.white));
		// Like the other keys set here, this is written before any pane or tree exists, because
		// Swing components read UIManager defaults when their UI is installed.
		UIManager.put("TaskPane.titleBackgroundGradientEnd", new ColorUIResource(Theme.sub5Color.getColor()));
		UIManager.put("TaskPane.borderColor", new ColorUIResource(new Color(177, 188, 199)));
		
		// Sobrescreve a cor da linha vertical da arvore
		UIManager.put("Tree.hash", new ColorUIResource (Color.lightGray));
		
		setOpaque(false);
		
		// One column with a growing row; the pane container and the button share cell 1,1, with
		// the container anchored to the top and the button to the bottom.
		setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("left:default:grow"),},
			new RowSpec[] {
				RowSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));

		// The static collections are created fresh before the create calls below, which fill them.
		nodeList = new LinkedList<NodeInfo>();
		nodeMap = new HashMap<EViewOption, DefaultMutableTreeNode>();
		treeMap = new HashMap<EViewOption, JXTree>();
		taskPaneContainer = new JXTaskPaneContainer();
		taskPaneContainer.setOpaque(true);
		taskPaneContainer.setBorder(null);

		add(taskPaneContainer, "1, 1, fill, top");
		
		List<RowSpec> rows = new LinkedList<RowSpec>();
		// Builds gap/grow row pairs; createTaskPane puts panes on the even grow rows, so at most
		// MAX_TASKPANE_ITEMS panes fit.
		for (int i = 0; i < MAX_TASKPANE_ITEMS; i++) {
			rows.add(FormSpecs.RELATED_GAP_ROWSPEC);
			rows.add(RowSpec.decode("default:grow"));
		}
		RowSpec[] rowSpecs = rows.toArray(new RowSpec[0]);
		taskPaneContainer.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,}, rowSpecs
			));

		// Decalarante
		createTaskPane(createTreeDeclarante(), EViewOption.DECLARANTE);

		// Plano de saude
		createTaskPane(createTreePlanoPrivado(), EViewOption.PLANO_SAUDE);

		// Fundos e clubes
		createTaskPane(createTreeFundoClube(), EViewOption.FUNDO_CLUBE);

		// Processos
		createTaskPane(createTreeProcesso(), EViewOption.PROCESSO);

		// Rendimentos pagos a residentes
		createTaskPane(createTreeRendimentosPagosResidentes(), EViewOption.RENDIMENTOS_PAGOS_RESIDENTES);
		
		// SCP
		createTaskPane(createTreeSCP(), EViewOption.SCP);
		
		// Comprovante
		createTaskPane(createTreeComprovante(), EViewOption.COMPROVANTE);
		
		// Esconde as opcoes para inicio de manter
		exibir(false, 
				EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS,
				EViewOption.DECLARANTE_BENEFICIARIOS_COMPENSACAO,
				EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO,
				EViewOption.FUNDO_CLUBE,
				EViewOption.PLANO_SAUDE,
				EViewOption.PROCESSO,
				EViewOption.COMPROVANTE_RENDIMENTOS,
				EViewOption.RENDIMENTOS_PAGOS_RESIDENTES,
				EViewOption.SCP);
		
		setLastSelected(EViewOption.DECLARANTE_INFORMACOES);
		
		btnVp = new JXButton();
		btnVp.setVisible(false);
		btnVp.setHorizontalAlignment(SwingConstants.LEFT);
		// A press on the button runs the pending-items check through verificarPendenciasTratador.
		btnVp.addMouseListener(new MouseAdapter() {
			
			public void mousePressed(MouseEvent e) {
				verificarPendenciasTratador(); 
			}

		});
		ImageIcon imageIcon = UtilsFile.getImageIcon("imagens" + File.separator + "RFB.png");
		btnVp.setIcon(imageIcon);
		btnVp.setText("Verifica\u00e7\u00e3o de pend\u00eancias");
		btnVp.setToolTipText("Execute a Verifica\u00e7\u00e3o de pend\u00eancias novamente, pois os dados podem estar desatualizados.");
		add(btnVp,"1, 1, fill, bottom");
	}

	private void verificarPendenciasTratador() {
		// The tree-click flag is raised around the check and lowered afterwards. controlador must
		// already be set through setDirfControlador and must also be an IControlador. The check
		// starts only if the current view agrees to close.
		UtilsTree.setClicandoNaArvore(true);
		if(((IControlador) controlador).podeFecharVisao()){
			controlador.iniciarVerificacaoPendencias();
		}
		UtilsTree.setClicandoNaArvore(false);
	}

	public JXButton getBtnVp() {
		return btnVp;
	}
	
	/**
	 * Mostra ou esconde o botão de verificar pendências.
	 * @param b
	 */
	@Override
	@SuppressWarnings("javadoc")
	public void habilitarVP(boolean b) {
		getBtnVp().setVisible(b);
	}
	@Override
	@SuppressWarnings("javadoc")
	public void setDirfControlador(IManterDirfControlador dirfControlador){
		this.controlador = dirfControlador;
	}
	
	/**
	 * Inititate the tree.
	 */
	public void iniciar() {
		// Row 0 is the first visible row because the root is hidden; selecting it fires
		// valueChanged, and then the declarant pane is opened and all others are collapsed.
		this.getTree(EViewOption.DECLARANTE).setSelectionRow(0);
		collapseAllPanesExceptChoosen(this.getTaskPane(EViewOption.DECLARANTE));
	}
	
	/**
	 * Create a tree from the NodeInfo list passed.
	 * @param lista - Node list to create the tree. 
	 * @return Tree created.
	 */
	private JXTree createTree(LinkedList<NodeInfo> lista) {
		// The last node made at each level is kept, so deeper nodes attach to it.
		DefaultMutableTreeNode root = null;
		DefaultMutableTreeNode level1 = null;
		DefaultMutableTreeNode level2 = null;
		DefaultMutableTreeNode level3 = null;		
		
		// The list must start with a level-0 entry and put each node after its parent. For
		// example, in createTreeDeclarante, RENDIMENTOS_PREV (level 3) attaches to the RENDIMENTOS
		// entry before it (level 2), which attaches to BENEFICIARIOS (level 1). A level with no
		// earlier parent throws NullPointerException, and levels above 3 are skipped.
		Iterator<NodeInfo> it = lista.iterator();
		NodeInfo node;
		
		while(it.hasNext()) {
			node = it.next();
			if (node.getLevel() == ROOT_LEVEL) {
				root = createNode(node);
				// A root entry wraps the node in a DefaultTreeModel inside a FilteredTreeModel and
				// creates the tree held in the static field.
				FilteredTreeModel model = new FilteredTreeModel(new DefaultTreeModel(root));
				tree = new JXTree(model);
				
				// The panel's own mouse methods raise and lower the tree-click flag for this tree.
				tree.addMouseListener(this);
				
				continue;
			}
			
			if (node.getLevel() == NODE_LEVEL1) {
				level1 = createNode(node);
				root.add(level1);
				continue;
			}

			if (node.getLevel() == NODE_LEVEL2) {
				level2 = createNode(node);
				level1.add(level2);
				continue;
			}

			if (node.getLevel() == NODE_LEVEL3) {
				level3 = createNode(node);
				level2.add(level3);
			}
			
		}
		// See expandTree; expansion is done while the root still counts as a row.
		expandTree(tree);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setFocusable(false);
		tree.setOpaque(false);
		
		tree.addTreeSelectionListener(this);
		// renderer is an instance field initialised before the constructor body runs, so it is
		// ready when the constructor calls createTree.
		tree.setCellRenderer(renderer);		 
		
		// Replaces the look-and-feel tree UI with UITree, which can block selection by mouse.
		tree.setUI(new UITree());
		return tree;
	}
	
	
	private void addLista(EViewOption viewOption, Integer nodeLevel, boolean setVisible ) {
		// The flag becomes the NodeInfo's visibility, which exibir and exibirViewOptionsAtivas
		// change later.
		nodeList.add(new NodeInfo(viewOption, nodeLevel, setVisible));
	}
	
	// Cria a TaskPane da declarante
	private JXTree createTreeDeclarante() {
		// Each builder clears the shared list first because createTree reads all of it.
		nodeList.clear();
		addLista(EViewOption.DECLARANTE, 0, false);
		addLista(EViewOption.DECLARANTE_INFORMACOES, 1, true);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS, 1, true);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS, 2, true);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV, 3, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL, 3, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM, 3, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_COMPENSACAO, 2, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO, 2, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV, 3, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL, 3, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM, 3, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS, 2, false);
		addLista(EViewOption.DECLARANTE_BENEFICIARIOS_MOLESTIA, 2, false);
		addLista(EViewOption.DECLARANTE_RRA, 1, true);
		addLista(EViewOption.DECLARANTE_RRA_ALIM, 2, false);
		addLista(EViewOption.DECLARANTE_RII, 1, false);

		return createTree(nodeList);
	}

	// Cria a TaskPane de fundos e clubes
	private JXTree createTreeFundoClube() {
		nodeList.clear();
		addLista(EViewOption.FUNDO_CLUBE, 0, false);
		addLista(EViewOption.FUNDO_CLUBE_BENEFICIARIOS, 1, true);
		addLista(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_RENDIMENTOS, 2, true);
		addLista(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_COMPENSACAO, 2, false);
		addLista(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_TRIBUTACAO, 2, false);
		addLista(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_ISENTOS, 2, false);
		addLista(EViewOption.FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA, 2, false);
		return createTree(nodeList);
	}

	// Cria a TaskPane do processo
	private JXTree createTreeProcesso() {
		nodeList.clear();
		addLista(EViewOption.PROCESSO, 0, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS, 1, true);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS, 2, true);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV, 3, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL, 3, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM, 3, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_COMPENSACAO, 2, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO, 2, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV, 3, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL, 3, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM, 3, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_ISENTOS, 2, false);
		addLista(EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA, 2, false);
		addLista(EViewOption.PROCESSO_RRA, 1, true);
		addLista(EViewOption.PROCESSO_RRA_ALIM, 2, false);
		return createTree(nodeList);
	}

	// Cria a TaskPane do comprovante
	private JXTree createTreeComprovante() {
		nodeList.clear();
		addLista(EViewOption.COMPROVANTE, 0, false);
		addLista(EViewOption.COMPROVANTE_RENDIMENTOS, 1, true);
		return createTree(nodeList);
	}
	
	private JXTree createTreeSCP() {
		nodeList.clear();
		addLista(EViewOption.SCP, 0, false);
		addLista(EViewOption.SCP_INFORMACOES, 1, true);
		return createTree(nodeList);
	}

	// Cria a TaskPane de rendimentos pagos a residentes
	private JXTree createTreeRendimentosPagosResidentes() {
		nodeList.clear();
		addLista(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES, 0, false);
		addLista(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES_BENEFICIARIOS, 1, true);
		return createTree(nodeList);
	}	

	// Cria a TaskPane do plano privado
	private JXTree createTreePlanoPrivado() {
		nodeList.clear();
		addLista(EViewOption.PLANO_SAUDE, 0, false);
		addLista(EViewOption.PLANO_SAUDE_TITULAR, 1, true);
		addLista(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR, 2, false);
		addLista(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE, 2, false);
		return createTree(nodeList);
	}	

	// Listener to emulate the autocollapse behaviour
	private static class CollapseListener implements PropertyChangeListener {
		private final JComponent component;
		private final JXTaskPane pane;

		public CollapseListener(JComponent component, JXTaskPane pane) {
			this.component = component;
			this.pane = pane;
		}

		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("collapsed")) {
				if (evt.getNewValue().toString().equals(Boolean.FALSE.toString())) {
					((ViewOptionsPanel) this.component).collapseAllPanesExceptChoosen(
							this.pane);
					// valueOf works because createTaskPane names each pane after its option's enum
					// constant.
					EViewOption viewDefault = EViewOption.valueOf(this.pane.getName()).getDefault();
					UtilsTree.mudarVisao(viewDefault);
				}
			}
		}
	}

	/**
	 * Reset the tree.
	 */
	public void resetTree() {
		// Hides the same options as the constructor plus DECLARANTE_RII, and resets the remembered
		// selection.
		exibir(false,
				EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS,
				EViewOption.DECLARANTE_BENEFICIARIOS_COMPENSACAO,
				EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO,
				EViewOption.DECLARANTE_RII,
				EViewOption.FUNDO_CLUBE,
				EViewOption.PLANO_SAUDE,
				EViewOption.PROCESSO,
				EViewOption.COMPROVANTE_RENDIMENTOS,
				EViewOption.RENDIMENTOS_PAGOS_RESIDENTES,
				EViewOption.SCP);
		setLastSelected(EViewOption.DECLARANTE_INFORMACOES);
	}

	/**
	 * Collaps all panes except the one choosen.
	 * @param choosenPane - Choosen pane to remain open.
	 */
	public void collapseAllPanesExceptChoosen(JXTaskPane choosenPane) {
		// Every container child is cast to JXTaskPane; setCollapsed is called only when the state
		// must change, so panes already in the right state fire no property event.
		for (Component jXTaskPane : taskPaneContainer.getComponents()) {
			if (!jXTaskPane.equals(choosenPane) && !((JXTaskPane) jXTaskPane).isCollapsed()) {
				((JXTaskPane) jXTaskPane).setCollapsed(true);
			} else if (jXTaskPane.equals(choosenPane) && ((JXTaskPane) jXTaskPane).isCollapsed()) {
				((JXTaskPane) jXTaskPane).setCollapsed(false);
			}
		}
	}

	// Initialize a TaskPane
	private void initTaskPane(JXTaskPane pane, String title) {
		pane.setFocusable(false);
        // Placeholder icon; createTaskPane replaces it for each of the seven known sections.
        pane.setIcon(EImages.Dummy.getIcon(1, HEIGHT_DUMMY_ICON));
		pane.setTitle(title);
		// Builds a plain Color from the theme color's red, green and blue, dropping its alpha.
		pane.setForeground(new Color(Theme.sub8Color.getColor().getRed(), Theme.sub8Color.getColor().getGreen(), Theme.sub8Color.getColor().getBlue()));
		pane.getContentPane().setBackground(Theme.sub6Color.getColor());
		if (AUTOCOLLAPSE) {
			pane.addPropertyChangeListener(new CollapseListener(this, pane));
		}
    }

	// Create a TaskPane for a tree
	private void createTaskPane(JXTree tree, EViewOption viewOption) {
		JXTaskPane taskPane = new JXTaskPane();
		// When a selection controller is registered, a press on the pane is consumed if the
		// current view may not be closed; with no controller, the press passes through.
		taskPane.addMouseListener(new MouseAdapter() {			
			@Override
			public void mousePressed(MouseEvent e) {
				if(ViewOptionsPanel.getSelecaoArvoreControlador()!= null) {
					if(!ViewOptionsPanel.getSelecaoArvoreControlador().podeFecharVisao()) {
						e.consume();
					}
				}
			}
		});
		
		initTaskPane(taskPane, viewOption.getDescription());
		// getTaskPane and CollapseListener use this name to find the pane and its option.
		taskPane.setName(viewOption.name());
		// Example: the first call places its pane with "2, 2, fill, fill" and the seventh with "2,
		// 14, fill, fill".
		taskPaneY += 2;
		String posY = taskPaneY.toString();
		switch(viewOption){
		case DECLARANTE: taskPane.setIcon(Constantes.ICONE_DECLARANTE); break;
		case PLANO_SAUDE: taskPane.setIcon(Constantes.ICONE_PLANO);break;
		case FUNDO_CLUBE: taskPane.setIcon(Constantes.ICONE_FUNDO);break;
		case PROCESSO: taskPane.setIcon(Constantes.ICONE_JUSTICA);break;
		case RENDIMENTOS_PAGOS_RESIDENTES: taskPane.setIcon(Constantes.ICONE_EXTERIOR);break;
		case SCP: taskPane.setIcon(Constantes.ICONE_SCP);break;
		case COMPROVANTE: taskPane.setIcon(Constantes.ICONE_COMPROVANTE);break;
		default: break;
		}
		taskPaneContainer.add(taskPane, "2, " + posY + ", fill, fill");

		tree.setName(viewOption.name());
		tree.setSize(tree.getWidth(), 32);
		taskPane.add(tree, BorderLayout.WEST);

		// Keyed by the root option; selectNode reaches the tree through the option's getRoot.
		treeMap.put(viewOption, tree);
	}

	/**
	 * Get the TaskPane for a tree identified by the viewOption enum.
	 * @param viewOption - Enum identifying the tree.
	 * @return TaskPane for this tree or null if not found.
	 */
	public static JXTaskPane getTaskPane(EViewOption viewOption) {
		// Linear search by name; returns null for options that name no pane, such as a node inside
		// a tree.
		for (Component pane : taskPaneContainer.getComponents()) {
			if ((pane.getName() != null) && pane.getName().equals(viewOption.name())) {
				return (JXTaskPane)pane;	
			}
		}
		return null;
	}
	
	public void valueChanged(TreeSelectionEvent e) {
		// Skips events raised by selectNode's own selection in code.
		if (!treeListenersOn) {
			return;
		}
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)((JXTree)e.getSource()).getLastSelectedPathComponent();
		
		// Happens when the selection was just cleared.
		if (node == null) {
			return;
		}

		// With no controller, the event is ignored entirely.
		if (controller != null) {
			NodeInfo nodeInfo = (NodeInfo)node.getUserObject();
			
			// While UtilsTree reports a view selection in progress, the click neither changes
			// lastSelected nor reaches the controller, so the resync below moves the selection
			// back to the previous option.
			if (!UtilsTree.isSelecionandoVisao()){
				setLastSelected(nodeInfo.getViewOption());
				controller.optionSelectionHandler(nodeInfo.getViewOption());
			}
			// Clears every tree and reselects lastSelected, so at most one tree shows a selection.
			sincronizarSelecao(lastSelected);
		}
	}

	// Transparent renderer for the tree, without node icons
	DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer() {
		private static final long serialVersionUID = 1L;

		public Color getBackgroundNonSelectionColor() {
			return new Color(0, 0, 0, 0); 
		}

		public Color getBackground() {
			return null;
		}

		public Color getTextSelectionColor() {
			return Color.black;
		}

		public Color getTextNonSelectionColor() {
			return Color.black;
		}

		public Component getTreeCellRendererComponent(JTree tree
			, Object value
			, boolean selected
			, boolean expanded
			, boolean leaf
			, int row
			, boolean hasFocus) {

			JComponent c = (JComponent) super.getTreeCellRendererComponent(
				tree, value, selected, expanded, leaf, row, hasFocus);

			if (c instanceof JLabel) {
				((JLabel)c).setText("<html><p style=\"padding-top: 4px;\">" + value + "<p/>");
				((JLabel)c).setIcon(null);
			}

			return c;
		}
	};

	public void setController(IViewOptionsController controller) {
		this.controller = controller;
	}

	private DefaultMutableTreeNode createNode(NodeInfo nodeInfo) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(nodeInfo);
		// Registers every node, root included, so any option can be found later; an option added
		// twice keeps only its latest node.
		nodeMap.put(nodeInfo.getViewOption(), node);
		return node;
	}

	private static JXTree getTree(EViewOption viewOption) {
		return treeMap.get(viewOption);
	}

	private static void expandTree(JXTree tree) {
		// getRowCount is read on each pass, so rows revealed by an expansion are expanded too and
		// the whole tree opens.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
	}

	private void updateTree(JXTree tree) {
		if (tree == null) {
			return;
		}

		// Expects the FilteredTreeModel set by createTree. Reloading the inner DefaultTreeModel
		// makes the tree query its structure again after visibility changes, and because reload
		// collapses nodes, the tree is then expanded again.
		FilteredTreeModel filteredModel = (FilteredTreeModel)tree.getModel();
		DefaultTreeModel treeModel = (DefaultTreeModel)filteredModel.getTreeModel();
		treeModel.reload();
		expandTree(tree);
	}

	public void exibir(boolean exibir, EViewOption ... viewOptions) {

		for (EViewOption viewOption : viewOptions) {
			// The five section roots listed toggle their whole pane; any other option toggles its
			// node's flag, so it must be present in nodeMap.
			switch(viewOption) {
			case PLANO_SAUDE:
				// no break
			case FUNDO_CLUBE:
				// no break
			case PROCESSO:
				// no break
			case RENDIMENTOS_PAGOS_RESIDENTES:
				// no break
			case SCP:
				getTaskPane(viewOption).setVisible(exibir);
				break;
			default:
				((NodeInfo)nodeMap.get(viewOption).getUserObject()).setVisible(exibir);
			}
		}

		// Only these three trees are reloaded after the changes.
		updateTree(getTree(EViewOption.DECLARANTE));
		updateTree(getTree(EViewOption.FUNDO_CLUBE));
		updateTree(getTree(EViewOption.PLANO_SAUDE));
	}

	public void exibirViewOptionsAtivas(List<ViewOptionAtiva> lista){
		// Each listed option's node flag comes from isAtiva, so every option must be present in
		// nodeMap; afterwards the DECLARANTE, FUNDO_CLUBE and PROCESSO trees are reloaded.
		for (ViewOptionAtiva item : lista) {
			((NodeInfo)nodeMap.get(item.getViewOption()).getUserObject()).setVisible(item.isAtiva());
		}
		updateTree(getTree(EViewOption.DECLARANTE));
		updateTree(getTree(EViewOption.FUNDO_CLUBE));
		updateTree(getTree(EViewOption.PROCESSO));
	}
	
		
	public void sincronizarSelecao(EViewOption eViewOption) {
		for (JXTree tree : treeMap.values()) {
			// Deselects rows in every tree before the single option is selected again.
			tree.setSelectionRow(-1);
		}
		ViewOptionsPanel.selectNode(eViewOption);
	}

	public static void selectNode(EViewOption viewOption) {
		JXTree tree = null;
		nodeMap.get(viewOption).getRoot();
		
		// Turned off so this selection in code does not go back through valueChanged to the
		// controller; the finally block turns it on again even when selection fails.
		treeListenersOn = false;

		// The option's getRoot must be a key in treeMap, meaning the option its tree was
		// registered under.
		tree = getTree(viewOption.getRoot());
		TreeNode[] path = nodeMap.get(viewOption).getPath();
		TreePath currentSelection = new TreePath(path);
		try {
			tree.setSelectionPath(currentSelection);
		} catch (Exception e) {
			// A failure is only logged to standard error; the selection stays as it was.
			System.err.println("selectNode : n\u00e3o foi poss\u00edvel selecionar o n\u00f3 " + currentSelection.toString());
		} finally {
			treeListenersOn = true;
		}
	}
	
	public boolean isPainelVisivel(EViewOption viewOption) {
		// Only meaningful for options that name a pane; for any other option getTaskPane returns
		// null.
		return getTaskPane(viewOption).isVisible();
	}

	public EViewOption getLastSelected() {
		return this.lastSelected;
	}

	public void setLastSelected(EViewOption viewOption) {
		this.lastSelected = viewOption;
	}
	
	/**
	 * Applies a mouse-driven selection only when no selection controller is registered or when the
	 * registered one allows the current view to close.
	 */
	class UITree extends BasicTreeUI{
		
		@Override
        protected void selectPathForEvent(TreePath path, MouseEvent event) {
			
			if(ViewOptionsPanel.getSelecaoArvoreControlador()!= null) {
				if (ViewOptionsPanel.getSelecaoArvoreControlador().podeFecharVisao()) {
					super.selectPathForEvent(path, event);
				}
			} else {
				super.selectPathForEvent(path, event);
			}
		}
	}

	/**
	 * Static, so one controller is shared by every tree, pane and panel.
	 */
	public static void setSelecaoArvoreControlador(SelecaoArvoreControlador controlador) {
		ViewOptionsPanel.selecaoArvoreControlador = controlador;
	}

	public static SelecaoArvoreControlador getSelecaoArvoreControlador() {
		return selecaoArvoreControlador;
	}
	
	
	@Override
	@SuppressWarnings("javadoc")
	public void mousePressed(MouseEvent e) {
		// The flag is raised on any press in a tree and lowered on release or when the pointer
		// leaves the tree.
		UtilsTree.setClicandoNaArvore(true);
	}

	@Override
	@SuppressWarnings("javadoc")
	public void mouseExited(MouseEvent e) {
		UtilsTree.setClicandoNaArvore(false);
	}
	
	@Override
	@SuppressWarnings("javadoc")
	public void mouseReleased(MouseEvent e) {
		UtilsTree.setClicandoNaArvore(false);
	}

	@Override
	@SuppressWarnings("javadoc")
	public void mouseEntered(MouseEvent e) {}

	@Override
	@SuppressWarnings("javadoc")
	public void mouseClicked(MouseEvent e){	}
}
