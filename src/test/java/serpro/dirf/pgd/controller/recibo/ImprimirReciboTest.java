/*
 * Imports a declaration from a text file and writes it for delivery, then reads the control number
 * from the end of the .DEC. From that number it rebuilds the receipt number and writes a matching
 * .REC beside it, each line followed by a running CRC. ComplementoRecibo validates the .REC and
 * feeds the notification, Darf and receipt controllers. Their report text is compared with the
 * receipt number and the imported data. The receipt controller gets a view whose print opens a
 * preview, found later by its frame title.
 */
package serpro.dirf.pgd.controller.recibo;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.Assume;
import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.gravardeclaracao.GravarDeclaracaoParaEntregaRFB;
import serpro.dirf.pgd.business.recibo.ComplementoRecibo;
import serpro.dirf.pgd.business.recibo.NumeroRecibo;
import serpro.dirf.pgd.controller.darf.ImprimirDarfControlador;
import serpro.dirf.pgd.controller.notificacaolancamento.ImprimirNotificacaoLancamentoControlador;
import serpro.dirf.pgd.view.recibo.ImprimirReciboView;
import serpro.hash.Crc32;
import serpro.util.PLong;

/**
 * Recibo de entrega de uma declaração gravada com multa por atraso: a declaração é importada e gravada
 * para entrega pelo programa (o envelope vai para o fim do .DEC) e o recibo (.REC, que o servidor da
 * RFB devolve) é escrito aqui ao lado dela. O recibo, a
 * notificação de lançamento e o Darf saem dos controladores, como o assistente de impressão de
 * recibos os usa, com os dados da declaração e do recibo.
 */
public class ImprimirReciboTest {

	@Test
	public void reciboComMultaTrazNotificacaoEDarf() throws Exception {
		// The reports are read from JasperViewer frames, so the test is skipped when no display
		// exists.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		File entrada = new File("recibo-entrada.txt");
		// The input is written in ISO-8859-1 with CRLF line ends, and the .DEC is read back the
		// same way.
		Files.write(entrada.toPath(), ("Dirf|2024|2023|N||B3VH8RQ|\r\nRESPO|88555555531|RESPONSAVEL RECIBO|61|33334444|||resp@recibo.com.br|\r\n"
				+ "DECPJ|83456789000117|RECIBO IMPRIME LTDA|0|88444444456|N|N|N|N|N|N|N|N||\r\nIDREC|0561|\r\n"
				+ "BPFDEC|88111111100|ANA RECIBO SILVA||S|S|\r\nRTRT|432109|432109||||||||||||\r\nRTIRF|43210|||||||||||||\r\nFIMDirf|\r\n")
				.getBytes(StandardCharsets.ISO_8859_1));
		TesteBanco.importar(entrada);
		GravarDeclaracaoParaEntregaRFB gravar = new GravarDeclaracaoParaEntregaRFB(TesteBanco.abrir("83456789000117", "2023"));
		gravar.setLocalGravacao(new File("recibo-teste").getAbsolutePath());
		gravar.getUf().setConteudo("DF");
		assertTrue(gravar.getMsgErro(), gravar.gravaArquivoDeclaracao(true));
		// validarArquivoGravado is called twice: once to build the failure message and once for
		// the check, which needs an empty result.
		assertTrue(gravar.validarArquivoGravado().toString(), gravar.validarArquivoGravado().isEmpty());
		File dec = new File(gravar.getNomeArquivoDec());
		// The $ anchors the match at the end of the file, so only the controle_rfb element in the
		// closing lines is captured.
		Matcher controle = Pattern.compile("<controle_rfb valor=\"(\\d+)\"/>\r\n<id valor=\"[^\"]+\"/>\r\n</receitanet>\r\n$")
				.matcher(new String(Files.readAllBytes(dec.toPath()), StandardCharsets.ISO_8859_1));
		assertTrue(controle.find());
		// The number is padded with zeros on the left, has its check digit appended and is then
		// formatted; the reports must show this exact string.
		String numero = NumeroRecibo.preencherNumeroReciboComZerosAEsquerda(controle.group(1));
		numero = NumeroRecibo.insereFormatacao(numero + NumeroRecibo.calculaDV(numero));
		// String.format fixes the width of every field: %015d pads a number to 15 digits with
		// zeros, and %-50s pads text to 50 characters with spaces on the right.
		String nc = String.format("NC010010002%015d%-50s%015d101234567%-60s12 000000000123 00001%31s20270115%40s2024022920240229 %014dS", 5752200L,
				"2% ao mes-calendario sobre o imposto declarado", 50000L, "FULANO DELEGADO", "", "", 50000L);
		// The .REC has the .DEC's path with only the extension changed.
		Files.write(new File(dec.getPath().replace(".DEC", ".REC")).toPath(), linhasComCrc("HC83456789000117",
				"RC8345678900011714122026101530RECEITANET LOCAL         0001A1B2C3D4E5 1101   88444444456   ", nc, "VCA0B0C0", "TC0000")
				.getBytes(StandardCharsets.ISO_8859_1));

		ComplementoRecibo recibo = new ComplementoRecibo();
		assertTrue(recibo.getMensagemRetornoValidacao(), recibo.validarArquivoRecebido(dec.getPath().replace(".DEC", ".REC")));
		ImprimirNotificacaoLancamentoControlador notificacao = new ImprimirNotificacaoLancamentoControlador();
		notificacao.setObjetoNegocio(recibo);
		ImprimirDarfControlador darf = new ImprimirDarfControlador();
		darf.setObjetoNegocio(recibo);
		// Both reports' text is joined, so one assertion covers the notification and the Darf.
		String texto = texto(notificacao.getRelNotificacao()) + texto(darf.getRelDarf());
		assertTrue(texto, texto.contains("Notificação nº") && texto.contains(numero) && texto.contains("83.456.789/0001-17")
				&& texto.contains("15/01/2027"));

		// O recibo vai para a impressora; a visão aqui mostra a pré-visualização com os mesmos dados.
		ImprimirReciboControlador controlador = new ImprimirReciboControlador();
		// With print overridden to call preview, the receipt opens in a viewer titled Recibo
		// instead of reaching a printer.
		controlador.setVisao(new ImprimirReciboView() {
			@Override
			public boolean print() {
				preview();
				return true;
			}
		});
		controlador.setObjetoNegocio(recibo);
		controlador.print();
		texto = textoDoVisualizador();
		assertTrue(texto, texto.contains("RECIBO IMPRIME LTDA") && texto.contains("RESPONSAVEL RECIBO") && texto.contains(numero)
				&& texto.contains(new DecimalFormat("#,##0.00").format(2 * 4321.09)));
		TesteBanco.fechar();
	}

	/** Cada linha leva, nos 10 últimos caracteres, o CRC do que veio antes nela e nas linhas anteriores. */
	private static String linhasComCrc(String... linhas) {
		// The CRC of each line covers the text of every earlier line plus this one, without the
		// CRCs already appended or the CRLFs.
		StringBuilder arquivo = new StringBuilder();
		String acumulado = "";
		for (String linha : linhas) {
			acumulado += linha;
			// A new PLong is passed on each call, and the whole accumulated text is hashed again
			// every time.
			String crc = "0000000000" + new Crc32().CalcCrc32(acumulado, acumulado.length(), new PLong());
			// Ten zeros are prefixed and the last ten characters kept, so, for example, a CRC of
			// 12345 becomes 0000012345.
			arquivo.append(linha).append(crc.substring(crc.length() - 10)).append("\r\n");
		}
		return arquivo.toString();
	}

	private static String textoDoVisualizador() throws Exception {
		// Tries 300 times at 100 ms intervals, about 30 s, and returns an empty string if no
		// matching viewer appears, which makes the caller's assertion fail.
		for (int i = 0; i < 300; i++) {
			Thread.sleep(100);
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof JasperViewer && frame.isVisible() && "Recibo".equals(frame.getTitle())) {
					// The JasperPrint is read through reflection from JasperViewer's private field
					// viewer and then JRViewer's private field jasperPrint.
					Field viewer = JasperViewer.class.getDeclaredField("viewer");
					viewer.setAccessible(true);
					Field print = JRViewer.class.getDeclaredField("jasperPrint");
					print.setAccessible(true);
					// Disposing the frame first does not clear those fields, so they can still be
					// read on the next line.
					frame.dispose();
					return texto((JasperPrint) print.get(viewer.get(frame)));
				}
			}
		}
		return "";
	}

	private static String texto(JasperPrint print) {
		StringBuilder sb = new StringBuilder();
		for (JRPrintPage pagina : print.getPages()) {
			texto(pagina.getElements(), sb);
		}
		return sb.toString();
	}

	/**
	 * Text elements are appended one per line, and frames are walked recursively, because text
	 * inside a frame is not in the page's top-level list.
	 */
	private static void texto(List<JRPrintElement> elementos, StringBuilder sb) {
		for (JRPrintElement elemento : elementos) {
			if (elemento instanceof JRPrintText) {
				sb.append(((JRPrintText) elemento).getFullText()).append('\n');
			} else if (elemento instanceof JRPrintFrame) {
				texto(((JRPrintFrame) elemento).getElements(), sb);
			}
		}
	}
}
