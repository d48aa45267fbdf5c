/*
 * Modal progress dialog for an automatic backup, with a title label, a progress bar and a cancel
 * button, and no way to close it from the window frame. The controller passed to setControlador
 * receives the cancel and completion events. Backup code moves the bar through setValue and names
 * the target through setLocal. fechar hides the dialog and then calls Utils.sair(0).
 */
package serpro.dirf.pgd.view.backup.automatico;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.backup.automatico.IBackupAutomaticoControlador;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;

public class BackupAutomaticoDialog extends JDialog implements IVisao, IProgressoBackupVisao, IBackupAutomaticoVisao {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	private JProgressBar progressBar;
	private JLabel lblLocal;
	private IBackupAutomaticoControlador controlador;
	private JDirfButton btnCancelar;

	/**
	 * Create the dialog.
	 */
	public BackupAutomaticoDialog() {
		// In AWT, setModal(true) replaces this type with the default application-modal type, so
		// the later call decides the effective modality.
		setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		setResizable(false);
		setModal(true);
		// The frame's close button does nothing until abrir switches the dialog to
		// dispose-on-close.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setTitle("Cópia de segurança automática");
		// These bounds are only a start: pack resizes the dialog to its layout's preferred size,
		// and setLocationRelativeTo then positions it.
		setBounds(100, 100, 600, 100);
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("600px"), },
				new RowSpec[] { RowSpec.decode("114px"), }));
		contentPanel.setBorder(null);
		getContentPane().add(contentPanel, "1, 1, fill, fill");
		// The grid has a growing centre column between gap columns. Cells are addressed as
		// "column, row", so the label sits at 2,2, the bar at 2,4 and the button panel at 2,6.
		contentPanel.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(16dlu;default)"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:20dlu"),
				FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("max(42dlu;default)"), }));

		// The label shows this title until setLocal replaces it with the location text.
		lblLocal = new JLabel("Cópia de segurança automática");
		lblLocal.setForeground(Theme.sub8Color.getColor());
		lblLocal.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
		contentPanel.add(lblLocal, "2, 2");

		progressBar = new JProgressBar();
		contentPanel.add(progressBar, "2, 4");

		JXPanel panel = new JXPanel();
		contentPanel.add(panel, "2, 6, fill, fill");

		btnCancelar = new JDirfButton(ETipoBotao.BOTAO_CANCELAR_COPIA_SEGURANCA);
		// The click goes through cancelarEvento to the controller, so setControlador must have
		// been called first, or a NullPointerException is thrown.
		btnCancelar.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				cancelarEvento();
			}
		});

		// The button goes in the 120px second column, after an empty 240px first column.
		panel.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("240px"), ColumnSpec.decode("120px"), },
				new RowSpec[] { FormSpecs.LINE_GAP_ROWSPEC, RowSpec.decode("23dlu"), }));
		panel.add(btnCancelar, "2, 2, left, top");

		pack();

		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	public void abrir() {
		// Dispose-on-close is set before setVisible because setVisible blocks on a modal dialog
		// until the dialog is hidden.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setVisible(true);

	}

	public void fechar() {
		setVisible(false);
		Utils.sair(0);
	}

	/**
	 * The dialog holds no model object, so null is returned.
	 */
	public Object getObjeto() {
		return null;
	}

	public void setControlador(IControlador controlador) {
		// The cast throws ClassCastException if the controller is not an
		// IBackupAutomaticoControlador.
		this.controlador = (IBackupAutomaticoControlador) controlador;
	}

	public void setDefaultFoco() {

	}

	public void cancelarEvento() {
		this.controlador.cancelarTratador();
	}

	public void concluirEvento() {
		this.controlador.concluirTratador();
	}

	public void erroTratador(String message) {

	}

	public void exibirErro(RetornoRegraValidacao erro) {

	}

	/**
	 * Text shorter than 80 characters is shown as it is. Longer text keeps its first 80 characters
	 * plus "...": a 100-character path appears as 83 characters, and an 80-character one as all 80
	 * plus "...". A null argument throws NullPointerException.
	 */
	public void setLocal(String local) {
		String localAux;
		if (local.length() < 80) {
			localAux = local;
		} else {
			localAux = local.substring(0, 80) + "...";
		}
		lblLocal.setText(localAux);
	}

	public void setValue(int value) {
		progressBar.setValue(value);
	}

	/**
	 * Builds the dialog without a controller and shows it with a 20-character sample location,
	 * which stays untruncated. show blocks because the dialog is modal.
	 */
	public static void main(String[] args) {
		BackupAutomaticoDialog b = new BackupAutomaticoDialog();
		b.setLocal("12345678901234567890");
		b.show();
	}
}
