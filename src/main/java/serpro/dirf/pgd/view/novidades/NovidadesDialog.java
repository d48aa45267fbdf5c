/*
 * Shows a modal, fixed-size dialog with the version highlights, a checkbox that controls whether
 * the dialog appears at startup, and an OK button that closes it. The checkbox takes its starting
 * state from UtilsIni.getMostrarNovidades and writes the setting back on every click. Because the
 * setting is saved on each click rather than on OK, it is kept even when the dialog is closed with
 * Escape or the window's close button. Every component is added before pack runs, so the dialog's
 * size fits the highlights text after it has wrapped at its fixed width.
 */
package serpro.dirf.pgd.view.novidades;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;
import serpro.dirf.pgd.util.UtilsIni;

/**
 * Destaques da versão, mostrados ao iniciar o programa e pelo menu Ajuda. A marcação "Não exibir
 * ao iniciar" é gravada no DIRF.INI (MostrarNovidades), que o início do programa consulta.
 */
public class NovidadesDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a field so the listener added below can read its current selection when it is
	 * clicked.
	 */
	private JCheckBox chkNaoExibir;

	public NovidadesDialog() {
		setTitle("Destaques da Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
		setIconImage(EImages.RFB.getImage());
		// Being modal, setVisible(true) blocks the caller until the dialog is disposed.
		setModal(true);
		setResizable(false);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		JXPanel pnlConteudo = new JXPanel();
		AplicarTema.painel(pnlConteudo, true);
		getContentPane().add(pnlConteudo);
		// Odd rows and the first and last columns are gaps, so content goes only in column 2 at
		// rows 2, 4, 6 and 8. Row 4 is the only growing row, so any extra height goes to the
		// highlights text.
		pnlConteudo.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.UNRELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.UNRELATED_GAP_COLSPEC, },
			new RowSpec[] {
				FormSpecs.UNRELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				FormSpecs.UNRELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.UNRELATED_GAP_ROWSPEC, }));

		JXLabel lblTitulo = new JXLabel();
		lblTitulo.setText("Destaques da Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
		lblTitulo.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		AplicarTema.label(lblTitulo);
		pnlConteudo.add(lblTitulo, "2, 2");

		JXLabel lblDestaques = new JXLabel();
		lblDestaques.setFont(Utils.getFonte(Fontes.PADRAO_11));
		// A largura fixa faz o texto quebrar em linhas antes do pack, que então mede a altura certa.
		lblDestaques.setText("<html><div style='width:420px'><ul>"
				+ "<li>Podem ser preenchidas declarações do ano-calendário " + Constantes.ANOCALENDARIOCORRENTE_STR
				+ " e, nos casos de extinção, do ano-calendário " + Constantes.ANOREFERENCIAVALIDO_STR + ".</li>"
				+ "<li>A declaração gravada para entrega é transmitida pelo Receitanet, com assinatura por"
				+ " certificado digital válido.</li>"
				+ "<li>Antes de gravar a declaração, use Verificar pendências para ver os erros e avisos.</li>"
				+ "<li>As orientações de preenchimento estão no menu Ajuda.</li>"
				+ "</ul></div></html>");
		// "fill, top" keeps the list pinned to the top of its row when that row is taller than the
		// text.
		pnlConteudo.add(lblDestaques, "2, 4, fill, top");

		chkNaoExibir = new JCheckBox("Não exibir esta tela ao iniciar o programa");
		chkNaoExibir.setOpaque(false);
		// The checkbox is the inverse of MostrarNovidades: checked means the dialog is not shown
		// at startup.
		chkNaoExibir.setSelected(!UtilsIni.getMostrarNovidades());
		chkNaoExibir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The value is inverted again when it is written, so the stored flag stays "show"
				// while the checkbox means "don't show".
				UtilsIni.setMostrarNovidades(!chkNaoExibir.isSelected());
			}
		});
		pnlConteudo.add(chkNaoExibir, "2, 6");

		JDirfButton btnOk = new JDirfButton(ETipoBotao.BOTAO_OK);
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		pnlConteudo.add(btnOk, "2, 8, center, default");
		// Pressing Enter anywhere in the dialog fires OK.
		getRootPane().setDefaultButton(btnOk);
		// O foco inicial fica no OK: com ele na marcação, o Enter a alternaria em vez de fechar.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				btnOk.requestFocusInWindow();
			}
		});
		// Escape also closes the dialog. Since the checkbox has already saved its state, closing
		// this way loses nothing.
		Utils.installEscapeCloseOperation(this);

		// pack must stay after all the adds. Any component added later would not be counted in the
		// size.
		pack();
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

}
