/*
 * Stand-in for serpro.receitanet.envelope.Envelope (outside library not served by any registry):
 * the header of a delivery package, the values GeradorEnvelope is given, written as the tagged text
 * block that ComplementoRecibo looks for after the declaration ("<receitanet" ... "<controle_rfb
 * valor=.../>" ... "<id valor=.../>", one tag a line).
 */
package serpro.receitanet.envelope;

import java.util.Base64;

/**
 * Cabeçalho (envelope) do pacote de entrega de uma declaração.
 */
public class Envelope {

	static final String FIM_LINHA = "\r\n";

	boolean certificavel;
	int competenciaMes;
	int competenciaAno;
	int retificadora;
	String sistema;
	int codigoTipoArquivo;
	String exercicioPGD;
	String exercicioArquivo;
	String ni;
	String tipoNi;
	String nome;
	String rotuloNome;
	byte[] areaReservada = new byte[0];
	int versaoPGD;
	String uf;
	byte[] hashArquivo;
	String controleRFB;
	long tamanhoArquivo;

	/**
	 * Monta o texto do envelope, uma marca por linha, terminando com a marca de fechamento.
	 * @return o texto do envelope
	 */
	String gerarTexto() {
		StringBuilder sb = new StringBuilder();
		sb.append("<receitanet versao=\"1\">").append(FIM_LINHA);
		linha(sb, "sistema", sistema);
		linha(sb, "tipo_arquivo", String.valueOf(codigoTipoArquivo));
		linha(sb, "exercicio_pgd", exercicioPGD);
		linha(sb, "exercicio_arquivo", exercicioArquivo);
		linha(sb, "versao_pgd", String.valueOf(versaoPGD));
		sb.append("<competencia mes=\"").append(competenciaMes).append("\" ano=\"").append(competenciaAno)
				.append("\"/>").append(FIM_LINHA);
		linha(sb, "retificadora", String.valueOf(retificadora));
		linha(sb, "certificavel", certificavel ? "S" : "N");
		linha(sb, "uf", uf);
		sb.append("<ni tipo=\"").append(tipoNi).append("\" valor=\"").append(ni).append("\"/>").append(FIM_LINHA);
		sb.append("<nome rotulo=\"").append(escapar(rotuloNome)).append("\" valor=\"").append(escapar(nome))
				.append("\"/>").append(FIM_LINHA);
		linha(sb, "area_reservada", Base64.getEncoder().encodeToString(areaReservada));
		linha(sb, "tamanho_arquivo", String.valueOf(tamanhoArquivo));
		linha(sb, "controle_rfb", controleRFB);
		linha(sb, "id", Base64.getEncoder().encodeToString(hashArquivo));
		sb.append("</receitanet>").append(FIM_LINHA);
		return sb.toString();
	}

	private static void linha(StringBuilder sb, String marca, String valor) {
		sb.append('<').append(marca).append(" valor=\"").append(escapar(valor)).append("\"/>").append(FIM_LINHA);
	}

	private static String escapar(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
