/*
 * Modal progress dialog shown while a declaration loads, with a label for the current section and
 * a progress bar but no buttons. Loading code calls setFicha and setValue. concluirEvento passes
 * completion to the main controller set through setControlador, and fechar only hides the dialog.
 */
package serpro.dirf.pgd.view.carregar;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Dialog;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IPrincipalControlador;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

public class BarraProgressoCarregarDirfDialog extends JDialog implements IVisao, IBarraProgressoCarregarDirfVisao {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	private JProgressBar progressBar;
	private JLabel lblFicha;
	private IPrincipalControlador controlador;

	/**
	 * Create the dialog.
	 */
	public BarraProgressoCarregarDirfDialog() {
		setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		setResizable(false);
		// setModal(true) resets the modality to the default application-modal type, overriding the
		// toolkit modality set just before.
		setModal(true);
		// The frame's close button is ignored until abrir switches to dispose-on-close, so loading
		// cannot be dismissed halfway.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setTitle("Carregando as Informações da Declaração");
		setBounds(100, 100, 600, 100);
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("600px"), },
				new RowSpec[] { RowSpec.decode("114px"), }));
		contentPanel.setBorder(null);
		getContentPane().add(contentPanel, "1, 1, fill, fill");
		contentPanel.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(16dlu;default)"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:20dlu"),
				FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("max(42dlu;default)"), }));

		// The label starts empty and gets its text from setFicha.
		lblFicha = new JLabel("");
		lblFicha.setForeground(new Color(0, 51, 153));
		lblFicha.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		contentPanel.add(lblFicha, "2, 2");

		progressBar = new JProgressBar();
		contentPanel.add(progressBar, "2, 4");

		JXPanel panel = new JXPanel();
		contentPanel.add(panel, "2, 6, fill, fill");

		// The bottom panel keeps a grid but holds no component, so it only reserves the bottom
		// row.
		panel.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("240px"), ColumnSpec.decode("120px"), },
				new RowSpec[] { FormSpecs.LINE_GAP_ROWSPEC, RowSpec.decode("23dlu"), }));

		pack();

		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	/**
	 * Dispose-on-close must be set before setVisible, because setVisible blocks on this modal
	 * dialog until it is hidden.
	 */
	public void abrir() {
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setVisible(true);

	}

	/**
	 * Only hides the dialog. The instance keeps its state and can be shown again.
	 */
	public void fechar() {
		setVisible(false);
	}

	public Object getObjeto() {
		return null;
	}

	public void setControlador(IControlador controlador) {
		// The cast throws ClassCastException unless an IPrincipalControlador is given.
		this.controlador = (IPrincipalControlador) controlador;
	}

	public void setDefaultFoco() {

	}

	/**
	 * Requires setControlador first; otherwise the call throws NullPointerException.
	 */
	public void concluirEvento() {
		this.controlador.concluirProgressoTratador();
	}

	public void exibirErro(RetornoRegraValidacao erro) {

	}

	/**
	 * Text shorter than 80 characters is shown as it is. From 80 characters on, it is cut to 80
	 * plus "...", so a 90-character name shows 83 characters. A null argument throws
	 * NullPointerException.
	 */
	public void setFicha(String local) {
		String localAux;
		if (local.length() < 80) {
			localAux = local;
		} else {
			localAux = local.substring(0, 80) + "...";
		}
		lblFicha.setText(localAux);
	}

	/**
	 * With the bar's default 0 to 100 range, the Swing model clamps out-of-range values to the
	 * nearest bound.
	 */
	public void setValue(int value) {
		progressBar.setValue(value);
	}
}
