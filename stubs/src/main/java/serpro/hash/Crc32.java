/*
 * Stand-in for serpro.hash.Crc32 (outside library not served by any registry): the CRC-32
 * (IEEE 802.3, the one of java.util.zip.CRC32) of a text, used by ComplementoRecibo to check the
 * lines of a delivery receipt.
 */
package serpro.hash;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import serpro.util.PLong;

/**
 * Calcula o CRC-32 de uma cadeia de caracteres.
 */
public class Crc32 {

	/** Tabela do polinômio refletido 0xEDB88320, usada quando o cálculo continua de um CRC anterior. */
	private static final long[] TABELA = new long[256];

	static {
		for (int n = 0; n < 256; n++) {
			long c = n;
			for (int k = 0; k < 8; k++) {
				c = ((c & 1) != 0) ? (0xEDB88320L ^ (c >>> 1)) : (c >>> 1);
			}
			TABELA[n] = c;
		}
	}

	/**
	 * Calcula o CRC-32 dos primeiros <code>tamanho</code> caracteres de <code>texto</code>, cada
	 * caractere tomado como um byte (ISO-8859-1). O cálculo parte do CRC guardado em
	 * <code>crc</code> (0 para um cálculo novo), como quem continua um CRC de um texto anterior, e
	 * o resultado é guardado de volta em <code>crc</code>.
	 * @param texto texto de entrada
	 * @param tamanho quantidade de caracteres a considerar
	 * @param crc CRC de partida; recebe o CRC calculado
	 * @return o CRC-32, entre 0 e 4294967295
	 */
	public long CalcCrc32(String texto, int tamanho, PLong crc) {
		byte[] bytes = texto.substring(0, tamanho).getBytes(StandardCharsets.ISO_8859_1);
		long resultado;
		if (crc.getValue() == 0) {
			CRC32 crc32 = new CRC32();
			crc32.update(bytes);
			resultado = crc32.getValue();
		} else {
			long c = crc.getValue() ^ 0xFFFFFFFFL;
			for (byte b : bytes) {
				c = TABELA[(int) ((c ^ b) & 0xFF)] ^ (c >>> 8);
			}
			resultado = c ^ 0xFFFFFFFFL;
		}
		crc.setValue(resultado);
		return resultado;
	}
}
