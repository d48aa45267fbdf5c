/*
 * Applies TinyLaF theme colours to Swing components: panels and generic components get the sub6
 * background, panels can also get a sub5 line border, and labels get the sub8 foreground.
 */
package serpro.dirf.pgd.util;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.sf.tinylaf.Theme;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

public class AplicarTema {

	/**
	 * The border is replaced only when isBorderPadrao is true, so any existing border is kept
	 * otherwise. The background is always overwritten.
	 */
	public static void painel(JXPanel componente, boolean isBorderPadrao) {
		if (isBorderPadrao) {
			componente.setBorder(new LineBorder(Theme.sub5Color.getColor()));
		}
		componente.setBackground(Theme.sub6Color.getColor());
	}

	public static void painel(JPanel componente, boolean isBorderPadrao) {
		if (isBorderPadrao) {
			componente.setBorder(new LineBorder(Theme.sub5Color.getColor()));
		}
		componente.setBackground(Theme.sub6Color.getColor());
	}

	public static void componente(JComponent componente) {
		componente.setBackground(Theme.sub6Color.getColor());
	}

	public static void label(JXLabel componente) {
		componente.setForeground(Theme.sub8Color.getColor());
	}

	public static void label(JLabel componente) {
		componente.setForeground(Theme.sub8Color.getColor());
	}
}
