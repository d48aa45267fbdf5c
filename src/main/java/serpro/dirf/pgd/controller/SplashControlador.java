/*
 * Draws startup progress on the JVM splash screen: a status text on the left and a light-gray bar
 * on the right, both painted through one Graphics2D taken from the splash in the constructor.
 * Callers normally use setTextoPosicao, which redraws the text, then the bar, then pauses briefly.
 * setAtivo(false) turns those calls into no-ops, and close removes the splash. When the program
 * starts without a splash image, splash and g stay null and each drawing call fails inside its own
 * catch, so nothing is shown.
 */
package serpro.dirf.pgd.controller;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.SplashScreen;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.util.Utils;

public class SplashControlador {
	public static final String MSG_INIT = "Iniciando o programa...";
	public static final String MSG_OPEN = "Iniciando o programa...";
	public static final String MSG_MAIN = "Carregando módulos principais...";
	public static final String MSG_VFDB = "Verificando bases de dados...";
	public static final String MSG_CPSG = "Verificando cópias de segurança...";
	
	/**
	 * Text box and bar rectangles in splash-image pixels; DELAY is the pause in milliseconds after
	 * each combined update.
	 */
	private static final int X_TEXT =  40; 
	private static final int Y_TEXT = 160;
	private static final int W_TEXT = 200;
	private static final int H_TEXT =  22;
	private static final int X_BAR  = 292;
	private static final int Y_BAR  = 160;
	private static final int W_BAR  = 204;
	private static final int H_BAR  =  12;
	private static final int DELAY  =  10;
	
	private String texto;
	private int posicao;
	private boolean comBorda = false;
	private boolean ativo = true;
	
	/**
	 * Null when the JVM was started without a splash image.
	 */
	SplashScreen splash = SplashScreen.getSplashScreen();
	Graphics2D g;

	/**
	 * Erases the text box to transparent with the Clear composite before drawing, so a shorter
	 * message leaves no pieces of the previous one; setPaintMode then restores normal drawing. The
	 * baseline sits 11 px below the box top, at y 171.
	 */
	private void renderText(Graphics2D g){
		try {
			g.setComposite(AlphaComposite.Clear);
			g.fillRect(X_TEXT, Y_TEXT, W_TEXT, H_TEXT);
			g.setPaintMode();
			g.setColor(Color.BLACK);
			g.setFont(Utils.getFonte(Utils.Fontes.PADRAO_BOLD_10));
			g.drawString(texto, X_TEXT, Y_TEXT + 11);
			splash.update();
		} catch (Exception e) {}
	}

	/**
	 * Zero or negative positions draw nothing. The fill width scales the 203 inner pixels by the
	 * percentage: position 50 gives 203*50/100 = 101 px.
	 */
	private void renderProgressBar(Graphics2D g, int position){
		try {
			if (position > 0){
				g.setPaintMode();
				g.setColor(Color.BLACK);
				if (comBorda) g.drawRect(X_BAR, Y_BAR, W_BAR, H_BAR);
				g.setColor(Color.LIGHT_GRAY);
				g.fillRect(X_BAR + 1, Y_BAR + 1, ((W_BAR - 1)*position)/100, H_BAR - 1);
				splash.update();
			}
		} catch (Exception e) {}
	}

	@SuppressWarnings("unused")
	private void renderTitle(){
		g.setFont(Utils.getFonte(Utils.Fontes.TITULO_FRAME_1));
		g.setColor(Color.decode("#1f2f63"));
		g.drawString("Dirf", 300, 70);
		g.setColor(Color.decode("#4fa6d6"));
		g.drawString(Constantes.ANOREFERENCIAVALIDO_STR, 380, 70);
		g.setFont(Utils.getFonte(Utils.Fontes.SUBTITULO_FRAME_1));
		g.setColor(Color.decode("#1f2f63"));
		g.drawString("Declaração do Imposto sobre", 280, 100);
		g.drawString("a Renda Retido na Fonte", 290, 120);
	}

	public SplashControlador() {
		if (splash == null) return;
		g = splash.createGraphics();
		if (g == null) return;
	}

	public String getTexto() {
		return texto;
	}
	
	public void setTexto(String texto) {
		this.texto = texto;
		renderText(g);
	}

	public int getPosicao() {
		return posicao;
	}
	
	public void setPosicao(int posicao) {
		this.posicao = posicao;
		renderProgressBar(g, posicao);
	}

	public boolean getComBorda() {
		return comBorda;
	}
	
	/**
	 * Affects only later bar draws; the border is drawn on each setPosicao call with a positive
	 * value.
	 */
	public void setComBorda(boolean comBorda) {
		this.comBorda = comBorda;
	}

	public boolean isAtivo() {
		return ativo;
	}
	
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
	
	/**
	 * Does nothing while ativo is false. Otherwise the text is drawn before the bar, and the
	 * thread then sleeps DELAY ms, so each call takes at least 10 ms.
	 */
	public void setTextoPosicao(String texto, int posicao){
		if (ativo){
			setTexto(texto);
			setPosicao(posicao);
			try {
				Thread.sleep(DELAY);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Exceptions are swallowed, including the one raised when no splash exists or it is already
	 * closed.
	 */
	public void close(){
		try {
			splash.close();
		} catch (Exception e) {}
	}

	/**
	 * Apenas para testes
	 */
	public static void main(String[] args) {
		SplashControlador splashControlador = new SplashControlador();
		splashControlador.setAtivo(true);
		splashControlador.setTextoPosicao(MSG_INIT, 20);
	}
}
