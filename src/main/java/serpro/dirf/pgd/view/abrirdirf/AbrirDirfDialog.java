/*
 * Shows a dialog where the user picks one declaration from a table in a SelecionarDirfPanel and
 * hands that choice to an IAbrirDirfControlador. The OK button and the Enter key both call
 * OKTratador, and Cancel calls CancelarTratador. The controller then reads the chosen row through
 * getAnoCalendario, getNi and getInTipo. While the window is open, a key dispatcher is registered
 * with the global KeyboardFocusManager, so it has to be removed when the dialog closes or hides.
 * setControlador must be called before abrir, because every handler uses the controller field
 * directly.
 */
package serpro.dirf.pgd.view.abrirdirf;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IAbrirDirfControlador;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.SelecionarDirfPanel;

public class AbrirDirfDialog extends JDialog implements IVisao, IAbrirDirfVisao {
	
	private final JPanel contentPanel = new JPanel();
	private SelecionarDirfPanel panel;
	private IAbrirDirfControlador controlador;
	
	/**
	 * Kept in a field so that the same instance registered in windowOpened can be removed in
	 * windowClosing and in fechar; it stays null until the window has opened.
	 */
	private MyDispatcher myDispatcher;
	private JDirfButton okButton;
	private JDirfButton cancelButton;
	private JXLabel lblSelecionarDeclaraoPara;
	private JSeparator separator;
	
	/**
	 * Registered globally, so it sees key events for the whole application; getFocusOwner returns
	 * null unless this dialog holds focus, which limits the handling below to this dialog.
	 */
	private class MyDispatcher implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(KeyEvent e) {
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
					if (getFocusOwner()!=null) {
						if (getFocusOwner() instanceof JXTable) {
							// When Tab is pressed while the table holds focus, focus is requested
							// for OK; the event is not consumed here.
							okButton.requestFocus();
						}	
					}
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER && getFocusOwner() != null) {
					// Enter runs the same handler as the OK button and returns true, so the event
					// is consumed and not delivered further.
					controlador.OKTratador();
					return true;
				}
			}
			// Returning false lets every other key event continue to its normal target.
			return false;
		}
	}
	
	/**
	 * Create the dialog.
	 */
	public AbrirDirfDialog(final JFrame parent, String title, String label, boolean modal) {
		super(parent, title, modal);
		// A null or empty title or label falls back to the default text, since StringUtils.isEmpty
		// covers both cases.
		setTitle(StringUtils.isEmpty(title) ? "Abrir declaração" : title);
		String textoLblSelecionarDeclaraoPara = StringUtils.isEmpty(label) ? "Selecione a declaração que deseja abrir" : label;
		
		setResizable(false);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent arg0) {
				//Apenas cria o monitor de teclas quando a janela for aberta
				myDispatcher = new MyDispatcher();
				KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(myDispatcher);
			}
			@Override
			public void windowClosing(WindowEvent e) {
				//Remove o monitor de teclas quando a janela for fechada
				KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
			}
		});
				
		setBounds(100, 100, 715, 352);
		// Two fixed rows: 281px for contentPanel and 33px for the button bar; with resizing turned
		// off, these sizes hold.
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] {ColumnSpec.decode("713px:grow"),}, new RowSpec[] {RowSpec.decode("281px"), RowSpec.decode("33px"),}));
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, "1, 1, fill, fill");
		// Rows 2, 4 and 6 hold the label, the separator and the table; the odd rows are gaps, and
		// only row 6 grows.
		contentPanel.setLayout(new FormLayout(new ColumnSpec[] {ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC,}, new RowSpec[] {FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:default:grow"),}));

		panel = new SelecionarDirfPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		AplicarTema.painel(panel,true);
		
		// The data is loaded and sorted ascending on column 0 before the dialog is shown, so the
		// list opens already ordered.
		panel.carregarDados();
		panel.setComparator(0);
		panel.sortAscending(0);
		
		
		{
			lblSelecionarDeclaraoPara = new JXLabel();
			lblSelecionarDeclaraoPara.setText(textoLblSelecionarDeclaraoPara);
			AplicarTema.label(lblSelecionarDeclaraoPara);
			lblSelecionarDeclaraoPara.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_12));
			contentPanel.add(lblSelecionarDeclaraoPara, "1, 2");
		}
		{
			separator = new JSeparator();
			contentPanel.add(separator, "1, 4");
		}
		contentPanel.add(panel, "1, 6, fill, fill");
		
		{
			JPanel buttonPane = new JPanel();
			FlowLayout fl_buttonPane = new FlowLayout(FlowLayout.RIGHT);
			fl_buttonPane.setHgap(11);
			buttonPane.setLayout(fl_buttonPane);
			getContentPane().add(buttonPane, "1, 2, fill, top");
			{
				okButton = new JDirfButton(ETipoBotao.BOTAO_OK);
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						controlador.OKTratador();
					}
				});
				buttonPane.add(okButton);
				// The default button also answers Enter, but the dispatcher consumes Enter first
				// whenever this dialog has a focus owner.
				getRootPane().setDefaultButton(okButton);
			}
			{
				cancelButton = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
				cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						controlador.CancelarTratador();
					}
				});

				buttonPane.add(cancelButton);
			}
		}
		
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(parent);
	}

	/**
	 * DISPOSE_ON_CLOSE is set here rather than in the constructor. The focus call is queued with
	 * invokeLater because setVisible on a modal dialog blocks until the dialog closes; the queued
	 * task runs once the dialog is on screen and pumping events.
	 */
	public void abrir() {
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				panel.setFoco();
			}
		});
		
	    setVisible(true);
	}
	
	/**
	 * Hiding with setVisible(false) does not fire windowClosing, so the dispatcher is removed here
	 * so that it does not stay registered.
	 */
	public void fechar() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
		setVisible(false);
	}	
	
	@Override
	public Object getObjeto() {
		// Returns null; the choice is exposed only through the three getters below.
		return null;
	}
	
	@Override
	public void setControlador(IControlador controlador) {
		// The cast throws ClassCastException for any controller that is not an
		// IAbrirDirfControlador; the panel receives the same instance.
		this.controlador = (IAbrirDirfControlador) controlador;
		panel.setControlador(controlador);
	}
	
	@Override
	public String getAnoCalendario() {
		// Reads the row currently selected in the panel; getNi and getInTipo read that same
		// selection, so the three values agree only while the selection does not change.
		return panel.getSelecionada().getAno();
	}
	
	@Override
	public String getNi() {
		return panel.getSelecionada().getNi();
	}
	
	@Override
	public String getInTipo() {
		return panel.getSelecionada().getTipo();
	}
	
	@Override
	public void setDefaultFoco() {
		
	}
	
	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		// Only the message text of the validation result is shown.
		ExibidorErro.exibirErro(erro.getMensagem());
	}

}
