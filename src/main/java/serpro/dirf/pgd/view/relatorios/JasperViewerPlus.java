/*
 * Extends the JasperReports viewer with one extra toolbar button and cuts the save formats down to
 * a single permitted description. The constructor builds the button, puts it into the viewer's
 * first child panel, then removes each save contributor whose description is not in the permitted
 * list. Callers fetch the button with getButton500 and attach their own action, since no listener
 * is added here.
 */
package serpro.dirf.pgd.view.relatorios;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRSaveContributor;
import net.sf.jasperreports.view.JasperViewer;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.UtilsFile;

public class JasperViewerPlus extends JasperViewer {
	private static final long serialVersionUID = 8377415589605054661L;
	/**
	 * Created in the constructor and returned by getButton500; no action is attached in this
	 * class.
	 */
	private JButton btnMais500;
	
	//No momento está sendo exportado apenas PDF, nessa lista está indicando quais tipos serão exibidos
	private final String PDF = "PDF (*.pdf)";        
        
    /**
     * @param jasperPrint
     * @param isExitOnClose
     */
    public JasperViewerPlus(JasperPrint jasperPrint, boolean isExitOnClose) {
        super(jasperPrint, isExitOnClose);
        btnMais500 = new JButton();
        btnMais500.setToolTipText("Próximas 500 páginas");
        btnMais500.setIcon(UtilsFile.getImageIcon(EImages.ProximasPaginas.getImageName()));
        // The same 30x23 size is set as current, preferred, maximum and minimum, so layout
        // managers that use any of them cannot stretch or shrink the button.
        btnMais500.setSize(new Dimension(30, 23));
        btnMais500.setPreferredSize(new Dimension(30, 23));
        btnMais500.setMaximumSize(new Dimension(30, 23));
        btnMais500.setMinimumSize(new Dimension(30, 23));
        btnMais500.setVisible(true);
        // The cast assumes the viewer's first child component is a JPanel, which here is taken as
        // the toolbar; index 8 sets where the button falls among that panel's existing children.
        JPanel jPanel = (JPanel) this.viewer.getComponents()[0];
        jPanel.add(btnMais500 , 8);
        
        List<String> PERMITTED_FILE_TYPES_LIST = Arrays.asList(PDF);
        List<JRSaveContributor> saveOptions= Arrays.asList(viewer.getSaveContributors());
        Iterator<JRSaveContributor> i = saveOptions.iterator();
        while (i.hasNext()) {			
             JRSaveContributor jsc = i.next();
             // The match is an exact string comparison on the contributor description, so only a
             // contributor whose description equals "PDF (*.pdf)" is kept.
             if (!PERMITTED_FILE_TYPES_LIST.contains(jsc.getDescription())) {
            	 viewer.removeSaveContributor(jsc);
             }            
        }
    }
    
    public JButton getButton500(){
    	return this.btnMais500;
    }
}
