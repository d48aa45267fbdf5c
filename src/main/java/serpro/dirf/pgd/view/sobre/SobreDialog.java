/*
 * Builds the modal "about" dialog. A fixed-size panel paints a background image, and a nested
 * FormLayout panel carries the year, version, agency names, a hyperlink and a credits text.
 * Clicking anywhere on the background panel opens a SobreEquipe window. The hyperlink opens the
 * system browser, and the OK button, also the root pane's default button, hides the dialog. main
 * lets the dialog run standalone after the theme is configured.
 */
package serpro.dirf.pgd.view.sobre;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXLabel.TextAlignment;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;

public class SobreDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	private JDirfButton btnOk;

	/**
	 * Create the dialog.
	 */
	public SobreDialog() {
		setTitle("Sobre Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
		setResizable(false);
		setModal(true);
		// Closing through the window frame disposes the dialog, whereas the OK button below only
		// hides it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setBounds(0, 0, 506, 287);
		// The content pane holds a single 506x287 cell, the same size as the bounds, so the image
		// panel fills the whole dialog.
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("506px"), }, new RowSpec[] { RowSpec.decode("287px"), }));
		contentPanel.setBorder(null);
		getContentPane().add(contentPanel, "1, 1, left, top");

		final JXPanel pnlSobre = new JXPanel();
		pnlSobre.setAlignmentY(Component.TOP_ALIGNMENT);
		pnlSobre.setAlignmentX(Component.LEFT_ALIGNMENT);
		// Every click on the background panel builds and shows a new SobreEquipe instance.
		pnlSobre.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				SobreEquipe sobreEquipe = new SobreEquipe();
				sobreEquipe.setVisible(true);

			}
		});
		contentPanel.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("506px"), }, new RowSpec[] { RowSpec.decode("287px"), }));
		contentPanel.add(pnlSobre, "1, 1, fill, fill");
		ImagePainter imagePainter = null;
		// If loading the image throws IOException, the exception is swallowed and null is passed
		// to setBackgroundPainter.
		try {
			imagePainter = new ImagePainter(EImages.Sobre.getURL());
		} catch (IOException e) {

		}
		pnlSobre.setBackgroundPainter(imagePainter);
		// pnlSobre grid: the OK button sits at column 4, row 20. pnlTextos starts at column 2, row 2
		// and spans 5 columns and 20 rows, so it covers columns 2-6 and rows 2-21, which includes
		// the button cell.
		pnlSobre.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), },
				new RowSpec[] { RowSpec.decode("10dlu"), RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"),
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("max(15dlu;default):grow"), FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, }));

		final JXPanel pnlTextos = new JXPanel();
		pnlTextos.setAlignmentY(Component.TOP_ALIGNMENT);
		pnlTextos.setAlignmentX(Component.LEFT_ALIGNMENT);
		pnlTextos.setOpaque(false);
		pnlSobre.add(pnlTextos, "2, 2, 5, 20, fill, fill");
		// Eight columns by eight rows; the constraint strings below read column, row, optionally
		// column span and row span, then alignment, so "4, 2, 3, 1" spans columns 4 to 6 in row 2.
		pnlTextos.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("max(10dlu;default)"), ColumnSpec.decode("max(18dlu;default)"),
				ColumnSpec.decode("max(28dlu;default)"), ColumnSpec.decode("max(38dlu;default)"), ColumnSpec.decode("52dlu"), ColumnSpec.decode("41dlu"),
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, ColumnSpec.decode("126dlu"), }, new RowSpec[] { RowSpec.decode("34dlu"), RowSpec.decode("20dlu"),
				RowSpec.decode("20dlu"), RowSpec.decode("16dlu"), FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, RowSpec.decode("20dlu"),
				RowSpec.decode("19dlu"), }));

		final JXLabel lblVerso = new JXLabel();
		lblVerso.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_11));
		lblVerso.setForeground(Color.BLACK);
		AplicarTema.label(lblVerso);
		lblVerso.setText("Versão " + Utils.getVersaoCompleta());
		pnlTextos.add(lblVerso, "8, 4, left, fill");

		final JXLabel lblDirf = new JXLabel();
		lblDirf.setForeground(new Color(85, 185, 237));
		lblDirf.setFont(Utils.getFonte(Fontes.ANO_SOBRE));
		lblDirf.setText(Constantes.ANOREFERENCIAVALIDO_STR);
		// Row 1 is the tall 34dlu row at the top, which holds the large reference-year text in
		// column 5.
		pnlTextos.add(lblDirf, "5, 1, left, fill");

		final JXLabel lblDeclaraoDeServios = new JXLabel();
		lblDeclaraoDeServios.setForeground(Color.decode("#003399"));
		lblDeclaraoDeServios.setLineWrap(true);
		lblDeclaraoDeServios.setText("Declaração do Imposto sobre a Renda Retido na Fonte");
		lblDeclaraoDeServios.setFont(new Font("Liberation Sans", Font.BOLD | Font.ITALIC, 12));
		pnlTextos.add(lblDeclaraoDeServios, "4, 2, 3, 1, fill, fill");

		final JXLabel ministerio = new JXLabel();
		ministerio.setTextAlignment(TextAlignment.LEFT);
		ministerio.setText("Ministério da Fazenda".toUpperCase());
		ministerio.setForeground(Color.decode("#003399"));
		ministerio.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		// Columns 2 to 5, rows 6 to 8 stack the ministry, secretariat and link, each spanning four
		// columns and aligned left and top.
		pnlTextos.add(ministerio, "2, 6, 4, 1, left, top");

		final JXLabel secretaria = new JXLabel();
		secretaria.setTextAlignment(TextAlignment.LEFT);
		secretaria.setText("Secretaria Especial da Receita Federal do Brasil");
		secretaria.setFont(Utils.getFonte(Fontes.PADRAO_11));
		pnlTextos.add(secretaria, "2, 7, 4, 1, left, top");

		final JXHyperlink hprlnkWwwreceitafazendagovbr = new JXHyperlink();
		hprlnkWwwreceitafazendagovbr.setFont(Utils.getFonte(Fontes.PADRAO_BOLD_12));
		hprlnkWwwreceitafazendagovbr.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// A failure to launch the browser is only printed to the console, and the
					// dialog stays open.
					Desktop.getDesktop().browse(URI.create("https://www.gov.br/receitafederal/pt-br"));
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		});
		// Not focusable, so tabbing skips the link and keyboard focus is left for the OK button.
		hprlnkWwwreceitafazendagovbr.setFocusable(false);
		hprlnkWwwreceitafazendagovbr.setText("www.gov.br/receitafederal/pt-br");
		pnlTextos.add(hprlnkWwwreceitafazendagovbr, "2, 8, 4, 1, left, top");

		final JXLabel label = new JXLabel();
		label.setTextAlignment(TextAlignment.LEFT);
		label.setText("Este programa foi desenvolvido pelo Serpro, sob a supervisão da Coordenação Geral de Tecnologia da Informação - Cotec.");
		label.setLineWrap(true);
		label.setFont(Utils.getFonte(Fontes.PADRAO_11));
		// Spanning rows 6 to 8 in the wide 126dlu column 8 puts the wrapped credits text beside
		// the agency block on the left.
		pnlTextos.add(label, "8, 6, 1, 3, left, fill");
		btnOk = new JDirfButton(ETipoBotao.BOTAO_OK);
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Only hides the dialog, so the same instance can be shown again.
				setVisible(false);
			}
		});
		pnlSobre.add(btnOk, "4, 20");
		// Makes Enter trigger OK from anywhere in the dialog.
		getRootPane().setDefaultButton(btnOk);
		
		btnOk.requestFocus();
		this.setLocationRelativeTo(Utils.getPrincipalFrame());
		
		// pack recomputes the size from the layouts' preferred sizes, replacing the size given by
		// setBounds.
		this.pack();
	}

	protected JDirfButton getBtnOk() {
		return btnOk;
	}

	public static void main(String[] args) {
		try {
			// The theme is configured before the dialog is constructed, so the components pick it
			// up; any exception is printed to the console.
			Utils.configurarTema();
			SobreDialog dialog = new SobreDialog();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
