/*
 * Stand-in for serpro.ppgd.formatosexternos.barcode.Barcode (outside library not served by any
 * registry): writes the image of a collection barcode number as an interleaved 2 of 5 barcode.
 * The bar pattern comes from iText's BarcodeInter25 (com.lowagie:itext, already a dependency);
 * the bars are drawn with java.awt and written as JPEG.
 */
package serpro.ppgd.formatosexternos.barcode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.lowagie.text.pdf.BarcodeInter25;

/**
 * Gravação da imagem de um código de barras intercalado 2 de 5.
 */
public class Barcode {

	/** Largura em pixels de uma barra ou espaço estreito. */
	private static final int ESTREITA = 2;
	/** Largura em pixels de uma barra ou espaço largo (três vezes a estreita). */
	private static final int LARGA = 6;
	private static final int ALTURA = 100;
	private static final int MARGEM = 20;

	/**
	 * Grava a imagem JPEG do código de barras.
	 * @param numero dígitos do código (quantidade par)
	 * @param arquivo caminho do arquivo de imagem
	 * @return true se a imagem foi gravada
	 */
	public static boolean gerarBarcode(String numero, String arquivo) {
		if (numero == null || !numero.matches("([0-9]{2})+")) {
			throw new IllegalArgumentException("Número de código de barras inválido: " + numero);
		}
		byte[] barras = BarcodeInter25.getBarsInter25(numero);
		int largura = 2 * MARGEM;
		for (byte b : barras) {
			largura += b == 0 ? ESTREITA : LARGA;
		}
		BufferedImage img = new BufferedImage(largura, ALTURA, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, largura, ALTURA);
		g.setColor(Color.BLACK);
		int x = MARGEM;
		for (int i = 0; i < barras.length; i++) {
			int w = barras[i] == 0 ? ESTREITA : LARGA;
			// Elementos pares são barras, ímpares são espaços.
			if (i % 2 == 0) {
				g.fillRect(x, 0, w, ALTURA);
			}
			x += w;
		}
		g.dispose();
		try {
			return ImageIO.write(img, "jpg", new File(arquivo));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
