/*
 * Shows whether the declaration has the special-situation profile indicator, as a disabled themed
 * checkbox above a thin separator; other code sets or reads the box through its getter.
 */
package serpro.dirf.pgd.view.importacao;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import serpro.dirf.pgd.constant.EIndicadorPerfilDeclarante;
import serpro.dirf.pgd.util.AplicarTema;

public class SituacaoEspecialPanel extends JPanel{

	protected JCheckBox chckIN_SITESPECIAL;
	protected JSeparator separator;

	public SituacaoEspecialPanel() {
		super();
		setOpaque(false);

		AplicarTema.painel(this, false);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		chckIN_SITESPECIAL = new JCheckBox(
				EIndicadorPerfilDeclarante.DECLARACAO_SITUACAO_ESPECIAL
						.getTexto());
		chckIN_SITESPECIAL.setOpaque(false);
		// Starts disabled, so the user cannot toggle it on this panel.
		chckIN_SITESPECIAL.setEnabled(false);
		add(chckIN_SITESPECIAL);

		AplicarTema.componente(chckIN_SITESPECIAL);

		separator = new JSeparator();
		separator.setPreferredSize(new Dimension(0, 5));
		add(separator);
	}

	public JCheckBox getChckIN_SITESPECIAL() {
		return chckIN_SITESPECIAL;
	}
}
