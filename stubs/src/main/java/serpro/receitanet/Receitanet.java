/*
 * Stand-in for serpro.receitanet.Receitanet (outside library not served by any registry): the
 * transmission program, a host that sends a recorded declaration to a server. This stand-in names
 * no address and contacts nothing: it checks the declaration file, the delivery package that
 * GeradorEnvelope made of it by appending the envelope, and answers with a code and a message,
 * saying that nothing was sent.
 * Codes: 2 = package checked, not sent (the caller counts it as done, with a warning);
 * 3 = declaration file missing; 4 = envelope missing or file unreadable; 5 = envelope does not match
 * the declaration before it.
 */
package serpro.receitanet;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * Programa de transmissão de declarações (substituto local, sem comunicação).
 */
public class Receitanet {

	public static final int RET_CONFERIDO_NAO_ENVIADO = 2;
	public static final int RET_ARQUIVO_INEXISTENTE = 3;
	public static final int RET_PACOTE_INEXISTENTE = 4;
	public static final int RET_PACOTE_DIVERGENTE = 5;

	private static final String INICIO_ENVELOPE = "<receitanet";
	private static final Pattern ID = Pattern.compile("<id valor=\"([^\"]*)\"/>");

	private final int versao;

	/**
	 * @param versao versão do programa, no formato AAAAMM
	 */
	public Receitanet(int versao) {
		this.versao = versao;
	}

	/**
	 * Confere o pacote de entrega da declaração: o arquivo contém o envelope, e o resumo MD5 do
	 * envelope é o do conteúdo que o precede. Nada é enviado.
	 * @param janela janela de quem chama (não usada: este substituto não abre diálogos)
	 * @param declaracao arquivo da declaração gravada
	 * @param certificadoDigital se a entrega seria assinada com certificado digital
	 * @param mensagem recebe o texto da resposta; "\n" literal marca as quebras de linha
	 * @return o código da resposta
	 */
	public int enviarDeclaracao(JFrame janela, File declaracao, boolean certificadoDigital, StringBuffer mensagem) {
		if (declaracao == null || !declaracao.isFile()) {
			mensagem.append("Arquivo da declaração não encontrado: ").append(declaracao);
			return RET_ARQUIVO_INEXISTENTE;
		}
		byte[] bytesPacote;
		try {
			bytesPacote = Files.readAllBytes(declaracao.toPath());
		} catch (IOException e) {
			mensagem.append("Erro de leitura: ").append(e.getMessage());
			return RET_PACOTE_INEXISTENTE;
		}
		String texto = new String(bytesPacote, StandardCharsets.ISO_8859_1);
		int inicio = texto.indexOf(INICIO_ENVELOPE);
		Matcher id = ID.matcher(texto);
		if (inicio < 0 || !id.find(inicio)) {
			mensagem.append("Pacote de entrega não encontrado para ").append(declaracao.getName())
					.append(".\\nGrave a declaração para entrega novamente.");
			return RET_PACOTE_INEXISTENTE;
		}
		byte[] conteudo = Arrays.copyOf(bytesPacote, inicio);
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] resumo = Base64.getDecoder().decode(id.group(1));
			if (!Arrays.equals(md5.digest(conteudo), resumo)) {
				mensagem.append("O pacote de entrega não corresponde à declaração ").append(declaracao.getName())
						.append(".\\nGrave a declaração para entrega novamente.");
				return RET_PACOTE_DIVERGENTE;
			}
		} catch (NoSuchAlgorithmException | IllegalArgumentException e) {
			mensagem.append("Pacote de entrega ilegível: ").append(e.getMessage());
			return RET_PACOTE_DIVERGENTE;
		}
		mensagem.append("Declaração ").append(declaracao.getName()).append(" conferida (")
				.append(conteudo.length).append(" bytes")
				.append(certificadoDigital ? ", com certificado digital" : "").append(").")
				.append("\\nEste programa de transmissão (versão ").append(versao)
				.append(") é um substituto local: a declaração não foi enviada e nenhum recibo foi gerado.");
		return RET_CONFERIDO_NAO_ENVIADO;
	}
}
