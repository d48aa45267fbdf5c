/*
 * Help window that shows the help PDF in an ICEpdf viewer. The constructor builds the controller,
 * the viewer panel and the key bindings once. Each call to OpenDocument centres the frame, loads
 * the file, moves to the first page and shows the window. Closing only hides the frame, so the
 * same instance can be opened again.
 */
package serpro.dirf.pgd.view.ajuda;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.icepdf.ri.common.ComponentKeyBinding;
import org.icepdf.ri.common.MyAnnotationCallback;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;

public class FrameAjuda extends JFrame {
	
	private SwingController controller;
	private SwingViewBuilder factory;
	private JPanel viewerComponentPanel;
	/**
	 * The path is resolved against the working directory when the object is created, so the help
	 * file must sit under the directory the program was started from.
	 */
	private String strAjuda = new File("").getAbsolutePath() + File.separator + Constantes.CLINKAJUDA;

	public FrameAjuda() {
		setMinimumSize(new Dimension(1005, 650));
		setIconImage(Toolkit.getDefaultToolkit().getImage(EImages.RFB.getURL()));
		setTitle("Ajuda Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
		
		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		
		controller = new SwingController();
		SwingViewBuilder factory = new SwingViewBuilder(controller);		
		JPanel viewerComponentPanel = factory.buildViewerPanel();
		controller.setPageViewMode(2, true);
		ComponentKeyBinding.install(controller, viewerComponentPanel);
		controller.getDocumentViewController().setAnnotationCallback(new MyAnnotationCallback(controller.getDocumentViewController()));
		getContentPane().add(viewerComponentPanel);
		pack();
	}
	
	public void OpenDocument() {
		this.setLocationRelativeTo(this.getRootPane());
		// The document is reopened on every call and reset to its first page.
		controller.openDocument(strAjuda);
		controller.getDocumentViewController().setCurrentPageIndex(0);
		this.setVisible(true);
	}
}
