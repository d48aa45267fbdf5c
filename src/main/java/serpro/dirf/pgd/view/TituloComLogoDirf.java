/*
 * Builds the title banner: a logo icon on the left, and a scaled background image with a title
 * label laid over it. The label starts with a default text that ends with
 * Constantes.ANOREFERENCIAVALIDO_STR. getTitulo exposes the label so that callers can change its
 * text, as the start screen does.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import org.jdesktop.swingx.JXImagePanel;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.Utils;

@SuppressWarnings("serial")
public class TituloComLogoDirf extends JXPanel {
	private JXLabel lblTitulo;
	public TituloComLogoDirf() {
		setBorder(null);
		// The first column takes a 413dlu minimum and grows, so the logo area fills most of the
		// banner width.
		setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("max(413dlu;default):grow"),
				ColumnSpec.decode("default:grow"),},
			new RowSpec[] {
				RowSpec.decode("fill:default"),}));
		
		JXPanel pnlLogo = new JXPanel();
		pnlLogo.setBackground(Color.WHITE);
		add(pnlLogo, "1, 1, fill, fill");
		pnlLogo.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("max(21dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(204dlu;default):grow"),},
			new RowSpec[] {
				FormSpecs.DEFAULT_ROWSPEC,}));
		JXLabel label = new JXLabel();
		label.setIcon(EImages.BoxLogo.getIcon());
		pnlLogo.add(label, "1, 1");
		JXImagePanel imagePanel = new JXImagePanel();
		// SCALED stretches the background image to whatever size the cell gives the image panel,
		// and the title is laid out on top of it.
		imagePanel.setStyle(JXImagePanel.Style.SCALED);
		imagePanel.setImage(EImages.BoxTitulo4.getImage());
		pnlLogo.add(imagePanel, "3, 1, fill, fill");
		// The image panel gets its own layout so the label can sit in cell 2,2, inset by a gap on
		// the left and above.
		imagePanel.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.UNRELATED_GAP_COLSPEC,
				ColumnSpec.decode("75px:grow"),},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("37px:grow"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		lblTitulo = new JXLabel();
		lblTitulo.setForeground(Color.decode(Constantes.AZUL_PADRAO));
		lblTitulo.setFont(Utils.getFonte(Utils.Fontes.TITULO_FRAME_3));
		lblTitulo.setText("Gravação da declaração Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
		imagePanel.add(lblTitulo, "2, 2, left, center");
		pnlLogo.doLayout();
	}

	public JXLabel getTitulo() {
		return lblTitulo;
	}
}
