/*
 * Lays out a titled frame for the declarant's beneficiary screen: a bold title label with the
 * declarant icon, a separator under it, and a growing area below that receives the content panel
 * passed to anexar. setTitulo rewrites the label as the fixed title followed by a caller-supplied
 * suffix.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import javax.swing.JSeparator;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.Utils;

/**
 * Implementação da tela Panel de Beneficiário do Declarante
 * 
 */
public class ManterBeneficiarioDeclarantePanel extends JXPanel implements ITitulador {
    private static final long serialVersionUID = 8254384282959183275L;
    private JXLabel lblBeneficiarioDec;

    private final String DEFAULT_TITLE = "Beneficiário do declarante";

    public ManterBeneficiarioDeclarantePanel() {

        // One growing column between two gaps, and six rows: gap, title, gap, separator, gap, then
        // a growing content row. The constraints "2, 2", "2, 4" and "1, 6" used below refer to
        // these column and row indexes.
        setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), //$NON-NLS-1$
                FormSpecs.RELATED_GAP_COLSPEC, },
                new RowSpec[] { FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC,
                        FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), })); //$NON-NLS-1$

        lblBeneficiarioDec = new JXLabel();
        AplicarTema.label(lblBeneficiarioDec);
        lblBeneficiarioDec.setFont(Utils.getFonte(Utils.Fontes.TITULO_BOLD_PAINEL));
        lblBeneficiarioDec.setText(DEFAULT_TITLE);
        lblBeneficiarioDec.setIcon(Constantes.ICONE_DECLARANTE);
        add(lblBeneficiarioDec, "2, 2"); //$NON-NLS-1$

        JSeparator separator = new JSeparator();
        add(separator, "2, 4"); //$NON-NLS-1$
    }

    public void anexar(JXPanel panel) {
        // Spans all three columns of the growing sixth row and fills both directions, so the
        // attached panel uses the full width, gap columns included.
        add(panel, "1, 6, 3, 1, fill, fill"); //$NON-NLS-1$
    }

    public void setTitulo(String titulo) {
        // The regex drops every tag between angle brackets before appending. For example,
        // "<b>Ana</b>" yields "Beneficiário do declarante - Ana". The base text always comes from
        // DEFAULT_TITLE, so repeated calls replace the suffix instead of accumulating it.
        lblBeneficiarioDec.setText(DEFAULT_TITLE + " - " + titulo.replaceAll("<[^>]*>", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
