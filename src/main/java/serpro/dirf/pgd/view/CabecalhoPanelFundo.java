/*
 * Builds the main header panel for the Dirf screens, with a background image drawn by a painter, a
 * logo at the left and a transparent text block at the right. The outer form layout uses fixed
 * sizes, so the logo and text keep their positions however the panel is resized. The text block
 * stacks the blue "Dirf " title beside the reference-year label, then a subtitle, then a
 * horizontal divider image.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;

/**
 * View do cabeçalho principal.
 */
public class CabecalhoPanelFundo extends JXPanel {
	private static final long serialVersionUID = 4442903009716037535L;
	
	/**
	 * Construtor
	 */
	public CabecalhoPanelFundo() {
		//seta o background para uma imagem
		final ImagePainter imagePainter = new ImagePainter(EImages.BoxFundo.getImagemMaior(50, 0));
		setBackgroundPainter(imagePainter);
		// Non-opaque, so any area the image painter leaves uncovered shows the container behind
		// instead of a solid fill.
		setOpaque(false);
		// Column 1 and row 1 are margins; the logo goes in column 2, row 2, and the text panel
		// goes in column 4, row 2.
		setLayout(new FormLayout(
			new ColumnSpec[] {
				ColumnSpec.decode("20dlu"),
				ColumnSpec.decode("69px"),
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("481px"),},
			new RowSpec[] {
				RowSpec.decode("18dlu"),
				RowSpec.decode("93px"),}));
		
		JXLabel lblLogo = new JXLabel();
		lblLogo.setIcon(EImages.RFB64.getIcon());
		add(lblLogo, "2, 2, right, top");
		
		{
			JXPanel jxPanel = new JXPanel();
			// Transparent, so the header background image stays visible behind the labels.
			jxPanel.setOpaque(false);
			add(jxPanel, "4, 2, fill, fill");
			jxPanel.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormSpecs.RELATED_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("default:grow"),},
				new RowSpec[] {
					RowSpec.decode("max(1dlu;pref)"),
					RowSpec.decode("28dlu"),
					RowSpec.decode("1dlu"),
					FormSpecs.DEFAULT_ROWSPEC,
					RowSpec.decode("6dlu"),
					FormSpecs.DEFAULT_ROWSPEC,}));
			
			JXLabel lblDirf = new JXLabel();
			lblDirf.setForeground(new Color(0, 51, 153));
			lblDirf.setFont(Utils.getFonte(Fontes.TITULO_FRAME_1));
			lblDirf.setText("Dirf ");
			jxPanel.add(lblDirf, "2, 2");
			
			JXLabel lblAno = new JXLabel();
			lblAno.setForeground(new Color(85, 185, 237));
			lblAno.setFont(Utils.getFonte(Fontes.TITULO_FRAME_1));
			lblAno.setText(Constantes.ANOREFERENCIAVALIDO_STR);
			jxPanel.add(lblAno, "4, 2");
			
			JXLabel lblSubtitulo = new JXLabel();
			lblSubtitulo.setForeground(Color.decode(Constantes.AZUL_PADRAO));
			lblSubtitulo.setFont(Utils.getFonte(Fontes.SUBTITULO_FRAME_1));
			lblSubtitulo.setText("Declaração do Imposto sobre a Renda Retido na Fonte");
			// The constraint "2, 4, 3, 1" places the subtitle at column 2, row 4 and spans three
			// columns, so it runs under both the title and the year.
			jxPanel.add(lblSubtitulo, "2, 4, 3, 1");
			
			JXLabel lblDivisor = new JXLabel();
			lblDivisor.setIcon(EImages.DivHoriz.getIcon());
			// Spans columns 2 to 4 and the last two rows, the 6dlu spacer and the final default
			// row.
			jxPanel.add(lblDivisor, "2, 5, 3, 2");			
		}		
		
	}
}
