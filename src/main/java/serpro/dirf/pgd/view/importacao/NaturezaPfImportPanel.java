/*
 * Extends NaturezaPfPanel for import by adding a SituacaoEspecialPanel to the inherited options
 * area and enabling the health-plan checkbox. It also ties that sub-panel's checkbox to the
 * calendar-year combo, and the getters hand the inherited checkboxes and the added sub-panel to
 * callers.
 */
package serpro.dirf.pgd.view.importacao;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import serpro.dirf.pgd.view.natureza.NaturezaPfPanel;

public class NaturezaPfImportPanel extends NaturezaPfPanel {

    private static final long serialVersionUID = 1L;
    private SituacaoEspecialPanel pnlIN_SITESPECIAL = new SituacaoEspecialPanel();

    public NaturezaPfImportPanel(){
        super();

        // Relies on super() having built pnlOpcoes, so the added sub-panel follows whatever the
        // parent placed there.
        pnlOpcoes.add(pnlIN_SITESPECIAL);

        chckIN_PLANOSAUDE.setEnabled(true);
        // Syncing happens only when the year list closes; a programmatic setSelectedIndex shows no
        // popup and leaves the checkbox unchanged.
        cmbAnoCalendario.addPopupMenuListener(new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                // Index 1 ticks the box and any other index clears it; a cancelled popup still
                // fires this, so the current index decides.
                if(cmbAnoCalendario.getSelectedIndex() == 1)pnlIN_SITESPECIAL.getChckIN_SITESPECIAL().setSelected(true);
                else pnlIN_SITESPECIAL.getChckIN_SITESPECIAL().setSelected(false);
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    public JPanel getPnlIN_SITESPECIAL() {
        return pnlIN_SITESPECIAL;
    }

    public JCheckBox getChkPLANOSAUDE() {
        return chckIN_PLANOSAUDE;
    }

    public JCheckBox getChkREMESSA() {
        return chckIN_REMESSA;
    }

    public JCheckBox getChkSERVICONOTARIAL() {
        return chckIN_SERVICONOTARIAL;
    }

    public JCheckBox getChkDECLARANTEFALECIDO() {
        return chckIN_DECLARANTEFALECIDO;
    }

    public JCheckBox getChkSOCIOOSTENSIVO() {
        return chckIN_SOCIOOSTENSIVO;
    }

    public JCheckBox getChkSITESPECIAL() {
        return pnlIN_SITESPECIAL.getChckIN_SITESPECIAL();
    }

}
