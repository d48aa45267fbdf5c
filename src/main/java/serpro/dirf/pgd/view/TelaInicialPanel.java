/*
 * Builds the start screen, which offers four choices: create a new declaration, import data,
 * restore a backup copy, or open a declaration picked from a table of saved ones. Each choice
 * stores an EOpcao in opcao and then calls controlador.okTratador(). The controller reads the
 * choice back through getOpcao and, for ABRIR, reads the selected row through getAnoCalendario,
 * getNi and getInTipo. setControlador must run before any link, click or Enter key fires, because
 * every handler dereferences controlador. abrir() shows the panel and then, on the event thread,
 * chooses where focus goes based on whether the table has rows.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IPrincipalControlador;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.FocusTraversalOnArray;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.principal.IPrincipalVisao;

public class TelaInicialPanel extends JPanel implements IVisao, ITelaInicialVisao {
	private static final long serialVersionUID = -8312717045978929632L;
	private final JPanel contentPanel = new JPanel();
	private ButtonGroup buttonGroup = new ButtonGroup();
	private SelecionarDirfPanel selecionarDirfPanel;
	private IPrincipalControlador controlador;
	/**
	 * Holds the last choice made. It is NENHUMA from the end of the constructor until a choice is
	 * made, and nothing here resets it after the controller has handled it.
	 */
	private ITelaInicialVisao.EOpcao opcao;

	private JXPanel panel;
	private JXHyperlink hprlnkCriar;
	private JXHyperlink hprlnkImportar;
	private JXHyperlink hprlnkRestaurarCopiaSeguranca;
	private JXHyperlink hprlnkAbrirDeclaracao;
	private JXPanel pnlAbrir;
	private CabecalhoPanelFundo cabecalhoPanel;
	private TituloComLogoDirf tituloComLogoPanel;

	/**
	 * -1 means no row has been remembered yet; getLastSelectedRow only ever replaces it with a
	 * non-negative row index.
	 */
	private int lastSelectedRow = -1;

	public TelaInicialPanel() {
		setBounds(100, 100, 738, 500);
		setLayout(new BorderLayout());
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		add(contentPanel, BorderLayout.CENTER);
		// Column 4 grows from a 344dlu minimum, and rows 2 and 8 share the spare height. The title
		// spans all seven columns in row 2, and the choice panel sits centred in cell 4,8.
		contentPanel.setLayout(new FormLayout(new ColumnSpec[]{FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(344dlu;default):grow"),
				FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC,},
				new RowSpec[]{FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"),}));
		
		tituloComLogoPanel = new TituloComLogoDirf();
		tituloComLogoPanel.getTitulo().setText("Declaração do Imposto sobre a Renda Retido na Fonte");
		contentPanel.add(tituloComLogoPanel, "1, 2, 7, 1, fill, top");
		panel = new JXPanel();
		// Making the panel a focus cycle root keeps Tab cycling within it, and its own traversal
		// keys are switched off.
		panel.setFocusCycleRoot(true);
		panel.setFocusTraversalKeysEnabled(false);
		panel.setBorder(new LineBorder(new Color(179, 213, 243)));
		panel.setBackground(Color.WHITE);
		contentPanel.add(panel, "4, 8, center, center");
		// Row 1 holds the header, rows 3, 5 and 7 hold the three action links, and row 9 is a
		// fixed 167dlu block for the open-declaration area.
		panel.setLayout(new FormLayout(
				new ColumnSpec[]{FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(33dlu;default)"),
						FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC,},
				new RowSpec[]{RowSpec.decode("max(68dlu;default)"), FormSpecs.UNRELATED_GAP_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC, FormSpecs.UNRELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.UNRELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, RowSpec.decode("8dlu"),
						RowSpec.decode("167dlu"), FormSpecs.RELATED_GAP_ROWSPEC,}));

		hprlnkCriar = new JXHyperlink();
		hprlnkCriar.setFocusCycleRoot(true);
		setHiperlinkProperties(hprlnkCriar, true);
		hprlnkCriar.setMnemonic('N');
		// The Nova declaração, Importar and Restaurar handlers all follow the same order:
		// resetLinks (which also reloads the table), then record the choice, then hand control to
		// the controller.
		hprlnkCriar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetLinks();
				opcao = ITelaInicialVisao.EOpcao.CRIAR;
				controlador.okTratador();
			}
		});
		cabecalhoPanel = new CabecalhoPanelFundo();
		panel.add(cabecalhoPanel, "1, 1, 7, 1, fill, fill");
		hprlnkCriar.setIcon(EImages.Criar.getIcon());
		hprlnkCriar.setText("Nova declaração");
		panel.add(hprlnkCriar, "4, 3");

		hprlnkImportar = new JXHyperlink();
		hprlnkImportar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetLinks();
				opcao = ITelaInicialVisao.EOpcao.IMPORTAR;
				controlador.okTratador();
			}
		});
		setHiperlinkProperties(hprlnkImportar, true);
		hprlnkImportar.setMnemonic('I');
		hprlnkImportar.setIcon(EImages.Importar.getIcon());
		hprlnkImportar.setText("Importar dados");
		panel.add(hprlnkImportar, "4, 5");

		hprlnkRestaurarCopiaSeguranca = new JXHyperlink();
		hprlnkRestaurarCopiaSeguranca.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetLinks();
				opcao = ITelaInicialVisao.EOpcao.RESTAURAR_BACKUP;
				controlador.okTratador();
			}
		});
		setHiperlinkProperties(hprlnkRestaurarCopiaSeguranca, true);
		hprlnkRestaurarCopiaSeguranca.setMnemonic('R');
		hprlnkRestaurarCopiaSeguranca.setIcon(EImages.RestaurarBackup.getIcon());
		hprlnkRestaurarCopiaSeguranca.setText("Restaurar cópia de segurança");
		panel.add(hprlnkRestaurarCopiaSeguranca, "4, 7");

		pnlAbrir = new JXPanel();
		// Spans columns 2 to 6 of row 9, so the open link and the table line up under the three
		// action links.
		panel.add(pnlAbrir, "2, 9, 5, 1, fill, fill");
		pnlAbrir.setLayout(new FormLayout(
				new ColumnSpec[]{ColumnSpec.decode("2dlu"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC,
						FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"),},
				new RowSpec[]{FormSpecs.RELATED_GAP_ROWSPEC,
						new RowSpec(RowSpec.CENTER, Sizes.bounded(Sizes.constant("20dlu", false),
								Sizes.constant("20dlu", false), Sizes.constant("22dlu", false)), 0.0),
						FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("50dlu:grow"),}));

		hprlnkAbrirDeclaracao = new JXHyperlink();
		pnlAbrir.add(hprlnkAbrirDeclaracao, "3, 2, 3, 1");
		setHiperlinkProperties(hprlnkAbrirDeclaracao, false);
		hprlnkAbrirDeclaracao.setCursor(getCursor());
		hprlnkAbrirDeclaracao.setIcon(EImages.AbrirTi.getIcon());
		hprlnkAbrirDeclaracao.setText("Abrir declaração");

		selecionarDirfPanel = new SelecionarDirfPanel();
		// Saves the selected row when the table loses focus, so that setLastSelectedRow can select
		// it again later.
		selecionarDirfPanel.getTable().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				getLastSelectedRow();
			}
		});
		// The table area covers columns 1 to 5 and rows 3 to 4, so it takes the growing 50dlu row
		// under the open link.
		pnlAbrir.add(selecionarDirfPanel, "1, 3, 5, 2, fill, fill");
		selecionarDirfPanel.getTable().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				// A single left click is enough to open a declaration. Clicks are ignored while
				// the open link is disabled, which abrir does when the list is empty. opcao
				// becomes ABRIR even when no row is selected, but the controller is only called if
				// a row is selected.
				if ((SwingUtilities.isLeftMouseButton(event)) && (event.getClickCount() >= 1)) {
					if (hprlnkAbrirDeclaracao.isEnabled()) {
						opcao = ITelaInicialVisao.EOpcao.ABRIR;
						if (selecionarDirfPanel.getTable().getSelectedRow() >= 0) {
							controlador.okTratador();
						}
					}
				}
			}
		});

		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Enter fire while the table or any of its
		// children has focus. Unlike the mouse handler, this action checks neither the link state
		// nor the selection.
		selecionarDirfPanel.getTable().getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
		selecionarDirfPanel.getTable().getActionMap().put("Enter", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				opcao = ITelaInicialVisao.EOpcao.ABRIR;
				controlador.okTratador();
			}
		});
		// Loads the table rows first, then sorts them ascending on column 0 using the comparator
		// set for that column.
		selecionarDirfPanel.carregarDados();
		selecionarDirfPanel.setComparator(0);
		selecionarDirfPanel.sortAscending(0);
		// Tab order runs from the CNPJ filter to the name filter, then the year filter, then the
		// table.
		setFocusTraversalPolicy(new FocusTraversalOnArray(
				new Component[]{selecionarDirfPanel.getCNPJ(), selecionarDirfPanel.getNome(),
						selecionarDirfPanel.getAnoCalendario(), selecionarDirfPanel.getTable(),}));
		AplicarTema.painel(selecionarDirfPanel, false);
		AplicarTema.painel(pnlAbrir, true);
		opcao = ITelaInicialVisao.EOpcao.NENHUMA;
	}

	@Override
	public void abrir() {
		// Deferred with invokeLater so that the focus requests run after setVisible below. With an
		// empty list, the table, the open link and the main frame's ABRIR action are disabled and
		// focus goes to Nova declaração. Otherwise row 0 becomes the only selection and the table
		// takes focus.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (selecionarDirfPanel.isVazia()) {
					selecionarDirfPanel.setHabilitar(false);
					hprlnkAbrirDeclaracao.setEnabled(false);
					hprlnkCriar.requestFocusInWindow();
					Utils.getPrincipalFrame().setHabilitar(IPrincipalVisao.EAcao.ABRIR, false);
				} else {
					selecionarDirfPanel.getTable().changeSelection(0, 0, false, false);
					selecionarDirfPanel.getTable().requestFocusInWindow();
				}
			}
		});

		this.setVisible(true);
	}

	@Override
	public void fechar() {
		this.setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// The argument must be an IPrincipalControlador or the cast throws. The same controller is
		// also passed to the table panel.
		this.controlador = (IPrincipalControlador) controlador;
		this.selecionarDirfPanel.setControlador(controlador);
	}

	public SelecionarDirfPanel getselecionarDirfPanel() {
		return selecionarDirfPanel;
	}

	@Override
	public ITelaInicialVisao.EOpcao getOpcao() {
		return opcao;
	}

	@Override
	public String getAnoCalendario() {
		// This and the two getters below read getSelecionada, so they only make sense after a row
		// has been chosen, as in the ABRIR path.
		return selecionarDirfPanel.getSelecionada().getAno();
	}

	@Override
	public String getNi() {
		return selecionarDirfPanel.getSelecionada().getNi();
	}

	@Override
	public String getInTipo() {
		return selecionarDirfPanel.getSelecionada().getTipo();
	}

	private void setDown(JRadioButton radioButton) {
	}

	private void setUp(JRadioButton radioButton) {
	}

	/**
	 * Retona o índice da ultima seleção feita para recriar a seleção dos
	 * objetos na tabela.
	 */
	public int getLastSelectedRow() {
		// When nothing is selected, getSelectedRow returns -1 and the stored value is kept. For
		// example, if row 3 was selected and then the selection is cleared, this still returns 3.
		int lastRow = selecionarDirfPanel.getTable().getSelectedRow();
		if (lastRow > -1) {
			this.lastSelectedRow = lastRow;
		}
		return this.lastSelectedRow;
	}

	public void setLastSelectedRow() {
		// Restores the remembered row as a one-row selection. It does nothing when no row has been
		// remembered.
		if (lastSelectedRow > -1) {
			selecionarDirfPanel.getTable().setRowSelectionInterval(lastSelectedRow, lastSelectedRow);
		}
	}

	@Override
	public void setDefaultFoco() {
	}

	public JXHyperlink getHprlnkAbrirUmaDeclarao() {
		return hprlnkAbrirDeclaracao;
	}

	public JXHyperlink getHprlnkCriar() {
		return hprlnkCriar;
	}

	public void resetLinks() {
		// Calls HibernateUtil.setEmfDirfNULL before anything else, clears the clicked state of all
		// four links, and reloads the table through recarregarDados.
		HibernateUtil.setEmfDirfNULL();
		hprlnkAbrirDeclaracao.setClicked(false);
		hprlnkCriar.setClicked(false);
		hprlnkImportar.setClicked(false);
		hprlnkRestaurarCopiaSeguranca.setClicked(false);
		selecionarDirfPanel.recarregarDados();
	}

	public void setHiperlinkProperties(JXHyperlink hydereLink, boolean hasMouseListener) {
		final Color cor = Color.decode(Constantes.AZUL_PADRAO);
		final Cursor arrowCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		final Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);

		hydereLink.setForeground(cor);
		hydereLink.setClickedColor(cor);
		hydereLink.setUnclickedColor(cor);
		hydereLink.setFocusPainted(false);
		hydereLink.setRolloverEnabled(false);
		hydereLink.setCursor(handCursor);
		hydereLink.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
		if (hasMouseListener) {
			hydereLink.addMouseListener(new MouseListener() {
				@Override
				public void mouseReleased(MouseEvent e) {
				}

				@Override
				public void mousePressed(MouseEvent e) {
				}

				@Override
				public void mouseExited(MouseEvent e) {
					((JFrame) SwingUtilities.getRoot(e.getComponent())).setCursor(arrowCursor);
				}

				@Override
				public void mouseEntered(MouseEvent e) {
					((JFrame) SwingUtilities.getRoot(e.getComponent())).setCursor(handCursor);
				}

				@Override
				public void mouseClicked(MouseEvent e) {
				}
			});
		}
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		// Only the message text of the validation result is shown.
		ExibidorErro.exibirErro(erro.getMensagem());
	}
}
