/*
 * Shows a modal, fixed-size credits dialog. The constructor builds an HTML text from bold,
 * colour-styled lines and two image URLs, and places it in a transparent scroll pane laid over a
 * background image. At the end of the constructor a background thread starts and moves the
 * vertical scroll bar down one unit at a time until it is interrupted. Both the OK button and the
 * window-closing handler interrupt that thread before the dialog goes away. The main method sets
 * the theme and opens the dialog on its own.
 */
package serpro.dirf.pgd.view.sobre;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXLabel;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;

public class SobreEquipe extends JDialog {

	private static final long serialVersionUID = 1L;
	private JScrollPane scrollPane;
	private JTextPane textPane;
	/**
	 * The OK and window-closing handlers both call interrupt on this thread, and it is assigned
	 * before the constructor returns, so it is already set when either handler can fire.
	 */
	private ThreadScroll threadScroll;
	private JDirfButton btnOk;
	private static final Logger LOGGER = LogManager.getLogger(SobreEquipe.class);
	

	// Rola o texto dos créditos automaticamente até ser interrompida
	class ThreadScroll extends Thread {
		public void ThreadScroll() {
		}

		@Override
		public void run() {
			try {
				// Waits 900 ms so the top of the text is seen before scrolling begins. An
				// interrupt during any sleep throws InterruptedException, and the empty catch then
				// ends run.
				sleep(900);
				while (!isInterrupted()) {
					// Each pass adds one unit, so at 40 ms per pass the text moves about 25 units
					// per second. At the bottom the scroll bar model clamps the value, so the loop
					// keeps running without moving until it is interrupted.
					scrollPane.getVerticalScrollBar().setValue(
							scrollPane.getVerticalScrollBar().getValue() + 1);
					sleep(40);
				}
			} catch (InterruptedException e) {
			}
		}

	}

	public SobreEquipe() {
		setTitle("Sobre Dirf " + Constantes.ANOREFERENCIAVALIDO_STR);
		setResizable(false);
		setModal(true);
		setSize(523, 657);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Closing the window stops the scrolling thread, as the OK button does.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				threadScroll.interrupt();
			}
		});
		
		// Used three times as a complete name line. It carries its own closing bold tag and line
		// break, so each use is preceded only by an opening bold tag.
		String nomeLotacaoSupervisor = "Fábio Martins Cardoso - SRRF09/Ditec</b><br>";
		// Colour attribute fragments spliced into the opening bold tags. For example, "<b" +
		// corTitulo + ">" gives a bold tag with the title colour.
		String corTitulo = " color=\"#5995cd\"";
		String corNome = " color=\"#0049a1\"";
		String corNomeCorpoTecnico = " color=\"#666666\"";
		// Each image tag takes its URL from EImages, so the HTML renderer loads the logos. Every
		// credit is a bold title or name followed by line breaks.
		String textoReceitaSerpro = "<html><head></head><body>"
				+ "<font face=\"Liberation Sans\" size=\"3\">"
				+ "<img src=" + EImages.MarcaReceita.getURL() + "></img><br>"
				+ "<b" + corNome + ">Marcos Tavares Lima</b><br>"
				+ "<b" + corTitulo + ">Secretário Especial da Receita Federal do Brasil</b><br><br>"
				+ "<b" + corNome + ">Paulo Henrique Duarte</b><br>"
				+ "<b" + corTitulo + ">Subsecretário de Gestão Corporativa da Receita Federal do Brasil</b><br><br>"
				+ "<b" + corNome + ">Ricardo Alves Pinto</b><br>"
				+ "<b" + corTitulo + ">Coordenador-Geral de Tecnologia e Segurança da Informação</b><br><br>"
				+ "<b" + corNome + ">Eduardo Lopes Farias</b><br>"
				+ "<b" + corTitulo + ">Coordenador de Sistema de Informação</b><br><br>"
				+ "<b" + corNome + ">Sérgio Rocha Vieira</b><br>"
				+ "<b" + corTitulo + ">Supervisor Nacional do PIR</b><br><br>"
				+ "<b" + corTitulo + ">CORPO TÉCNICO</b><br><br>"
				+ "<b" + corTitulo + ">Supervisão Geral</b><br>"
				+ "<b" + corNomeCorpoTecnico + ">"+nomeLotacaoSupervisor 
				+ "<b" + corTitulo + ">Definição</b><br>"
				+ "<b" + corNomeCorpoTecnico + ">Luciana Moreira Teixeira - Cofis/Dired</b><br>"
				+ "<b" + corNomeCorpoTecnico + ">"+nomeLotacaoSupervisor 
				+ "<b" + corNomeCorpoTecnico + ">Patrícia Gomes Ramos - Cofis/Dired</b><br><br>"
				+ "<b" + corTitulo + ">Testadores e homologadores</b><br>"
				+ "<b" + corNomeCorpoTecnico + ">"+nomeLotacaoSupervisor 
				+ "<b" + corNomeCorpoTecnico + ">Patrícia Gomes Ramos - Cofis/Dired</b><br><br>"
				+ "<img src=" + EImages.MarcaSerpro.getURL() + "></img><br>"
				+ "<b" + corTitulo + ">Gerente Sênior</b><br>"
				+ "<b" + corNomeCorpoTecnico + ">Rogério Campos Freitas - DIDES/SUPDR/DRDED</b><br><br>"
				+ "<b" + corTitulo + ">Coordenador de Negócios</b><br>"
				+ "<b" + corNomeCorpoTecnico + ">Gustavo Prado Mendonça - DIRCL/SUNMF/MFCDI</b><br><br>"
				+ "<b" + corTitulo + ">Gerente de Projeto</b><br>"
				+ "<b" + corNomeCorpoTecnico + ">Márcio Costa Andrade - DIDES/SUPDR/DRDED/DRDE6</b><br><br>"
				+ "</body></html></font>";
		setLocationRelativeTo(Utils.getPrincipalFrame());
		// With a null layout every component must be placed with setBounds. Children added earlier
		// paint on top, so the background image is added last to stay behind the labels, button
		// and text.
		getContentPane().setLayout(null);

		textPane = new JTextPane();
		textPane.setBorder(null);
		// The text pane, scroll pane and viewport are all non-opaque so the background image shows
		// through the credits.
		textPane.setOpaque(false);
		textPane.setContentType("text/html");
		textPane.setEditable(false);

		textPane.setText(textoReceitaSerpro);
		// Moving the caret to 0 after setText keeps the view at the first line, so scrolling
		// starts from the top.
		textPane.setCaretPosition(0);

		scrollPane = new JScrollPane(textPane);
		scrollPane.setBorder(null);

		scrollPane.setBounds(40, 85, 469, 497);
		scrollPane.setAlignmentY(Component.TOP_ALIGNMENT);
		scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

		scrollPane.setPreferredSize(new Dimension(getWidth(), getHeight()));

		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);

		btnOk = new JDirfButton(ETipoBotao.BOTAO_OK);
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Interrupting first ends the scroll loop, so it no longer moves the bar of the
				// disposed dialog.
				threadScroll.interrupt();
				dispose();
			}
		});

		JXLabel lblDirf = new JXLabel();
		lblDirf.setForeground(new Color(85, 185, 237));
		lblDirf.setFont(Utils.getFonte(Fontes.ANO_SOBRE_EQUIPE));
		lblDirf.setText(Constantes.ANOREFERENCIAVALIDO_STR);
		lblDirf.setBounds(392, -1, 184, 47);
		getContentPane().add(lblDirf);

		JXLabel lblDeclaraoDeServios = new JXLabel();
		lblDeclaraoDeServios.setLineWrap(true);
		lblDeclaraoDeServios.setText("Declaração do Imposto sobre a Renda Retido na Fonte");
		lblDeclaraoDeServios.setForeground(Color.decode("#003399"));
		lblDeclaraoDeServios.setFont(Utils
				.getFonte(Fontes.PADRAO_BOLD_ITALIC_11));
		lblDeclaraoDeServios.setBounds(342, 30, 184, 47);
		getContentPane().add(lblDeclaraoDeServios);
		// Keeps the button's own width and height and only moves it to y 590, just below the
		// scroll area, which ends at 85 + 497 = 582.
		btnOk.setBounds(220, 590, btnOk.getWidth(), btnOk.getHeight());
		getContentPane().add(btnOk);

		getContentPane().add(scrollPane);
		JXImageView imageView = new JXImageView();
		imageView.setImage(EImages.CreditosBackgroundMaior.getImage());
		imageView.setMaximumSize(new Dimension(527, 627));
		imageView.setPreferredSize(new Dimension(527, 627));
		imageView.setMinimumSize(new Dimension(527, 627));
		imageView.setBounds(0, 0, 521, 627);
		imageView.setOpaque(false);
		imageView.setEditable(false);
		try {
			imageView.setImageString("");
		} catch (IOException e) {
			LOGGER.error(e.getMessage(),e);
		}
		imageView.setVisible(true);
		getContentPane().add(imageView);

		// Started last because run reads scrollPane, which must already exist.
		threadScroll = new ThreadScroll();
		threadScroll.start();
	}

	/**
	 * Because the dialog is modal, setVisible blocks until the dialog closes. Any exception from
	 * theme setup or construction is only logged.
	 */
	public static void main(String[] args) {
		try {
			Utils.configurarTema();
			SobreEquipe dialog = new SobreEquipe();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(),e);
		}
	}

}
