/*
 * Extends NaturezaPjPanel for import by adding a SituacaoEspecialPanel to the inherited options
 * area and overriding the parent's control states. The parent's remessa action listeners are
 * dropped, several checkboxes are enabled and the nature panel is made visible. The calendar-year
 * combo drives the special-situation checkbox. The getters then expose the inherited checkboxes
 * and their wrapping panels, and showOptions toggles those panels as a group.
 */
package serpro.dirf.pgd.view.importacao;

import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import serpro.dirf.pgd.view.natureza.NaturezaPjPanel;

public class NaturezaPjImportPanel extends NaturezaPjPanel {

    private static final long serialVersionUID = 1L;
    private SituacaoEspecialPanel pnlIN_SITESPECIAL = new SituacaoEspecialPanel();

    public NaturezaPjImportPanel(){
        super();

        pnlOpcoes.add(pnlIN_SITESPECIAL);

        // Tratando remessa
        for (ActionListener al : chckIN_REMESSA.getActionListeners()) {
            chckIN_REMESSA.removeActionListener(al);
        }
        // These enable calls run after super(), overriding whatever enabled state the parent
        // constructor left.
        chckIN_PLANOSAUDE.setEnabled(true);
        chckIN_FUNDACAO_PUBLICA.setEnabled(true);
        chckIN_IMUNEISENTO.setEnabled(true);
        pnlNatureza.setVisible(true);
        // The listener acts only when the year popup closes: index 1 ticks the special-situation
        // box, any other index clears it, and programmatic selection changes are ignored.
        cmbAnoCalendario.addPopupMenuListener(new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                if(cmbAnoCalendario.getSelectedIndex() == 1)pnlIN_SITESPECIAL.getChckIN_SITESPECIAL().setSelected(true);
                else pnlIN_SITESPECIAL.getChckIN_SITESPECIAL().setSelected(false);
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });

    }

    /**
     * The getter names differ from the inherited field names, for example getChkFUNDOCLUBE returns
     * chckIN_ADM_FC, so match by return value, not by name.
     */
    public JCheckBox getChkSOCIOOSTENSIVO() {
        return chckIN_OSTENSIVO;
    }

    public JCheckBox getChkDEPOSITARIO() {
        return chckIN_DEPOSITARIO;
    }

    public JCheckBox getChkFUNDOCLUBE() {
        return chckIN_ADM_FC;
    }

    public JCheckBox getChkREMESSA() {
        return chckIN_REMESSA;
    }

    public JCheckBox getChkPLANOSAUDE() {
        return chckIN_PLANOSAUDE;
    }

    public JCheckBox getChkFUNDACAOPUBLICA() {
        return chckIN_FUNDACAO_PUBLICA;
    }

    public JCheckBox getChkIMUNEISENTO() {
        return chckIN_IMUNEISENTO;
    }

    public JCheckBox getChkSITESPECIAL() {
        return pnlIN_SITESPECIAL.getChckIN_SITESPECIAL();
    }

    public JPanel getPnlSITESPECIAL() {
        return pnlIN_SITESPECIAL;
    }

    public JPanel getPnlFUNDOCLUBE() {
        return pnlIN_ADM_FC;
    }

    public JPanel getPnlDEPOSITARIO() {
        return pnlIN_DEPOSITARIO;
    }

    public JPanel getPnlFUNDACAOPUBLICA() {
        return pnlIN_FUNDACAO_PUBLICA;
    }

    public JPanel getPnlIMUNEISENTO() {
        return pnlIN_IMUNEISENTO;
    }

    public JPanel getPnlOSTENSIVO() {
        return pnlIN_OSTENSIVO;
    }

    public JPanel getPnlPLANOSAUDE() {
        return pnlIN_PLANOSAUDE;
    }

    public JPanel getPnlREMESSA() {
        return pnlIN_REMESSA;
    }

    /**
     * Applies the same flag to all seven inherited option panels; with false they all hide.
     */
    public void showOptions(boolean show) {

        pnlIN_ADM_FC.setVisible(show);
        pnlIN_DEPOSITARIO.setVisible(show);
        pnlIN_FUNDACAO_PUBLICA.setVisible(show);
        pnlIN_IMUNEISENTO.setVisible(show);
        pnlIN_OSTENSIVO.setVisible(show);
        pnlIN_PLANOSAUDE.setVisible(show);
        pnlIN_REMESSA.setVisible(show);
        // Uses true rather than show, so this sub-panel stays visible for either argument.
        pnlIN_SITESPECIAL.setVisible(true);
    }

}
