/*
 * Stand-in for serpro.receitanet.envelope.GeradorEnvelope (outside library not served by any
 * registry): the envelope writer of the delivery package. It takes the header values the caller
 * sets, checks them, and appends the envelope text (see Envelope) to the declaration file itself,
 * which then is the delivery package: the declaration's bytes followed by the envelope.
 */
package serpro.receitanet.envelope;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Monta o pacote de entrega de uma declaração: o conteúdo do arquivo seguido do envelope.
 */
public class GeradorEnvelope {

	private final Envelope envelope = new Envelope();

	public void setCertificavel(boolean certificavel) {
		envelope.certificavel = certificavel;
	}

	/**
	 * @param mes mês de competência (0 quando não se aplica)
	 * @param ano ano de competência (0 quando não se aplica)
	 */
	public void setCompetencia(int mes, int ano) throws ExcecaoEnvelope {
		if (mes < 0 || mes > 12 || ano < 0) {
			throw new ExcecaoEnvelope("Competência inválida: " + mes + "/" + ano);
		}
		envelope.competenciaMes = mes;
		envelope.competenciaAno = ano;
	}

	/**
	 * @param retificadora 0 para original, 1 para retificadora
	 */
	public void setRetificadora(int retificadora) throws ExcecaoEnvelope {
		if (retificadora != 0 && retificadora != 1) {
			throw new ExcecaoEnvelope("Indicador de retificadora inválido: " + retificadora);
		}
		envelope.retificadora = retificadora;
	}

	public void setSistema(String sistema) throws ExcecaoEnvelope {
		envelope.sistema = obrigatorio(sistema, "Sistema");
	}

	public void setCodigoTipoArquivo(int codigo) throws ExcecaoEnvelope {
		if (codigo <= 0) {
			throw new ExcecaoEnvelope("Código do tipo de arquivo inválido: " + codigo);
		}
		envelope.codigoTipoArquivo = codigo;
	}

	public void setExercicioPGD(String exercicio) throws ExcecaoEnvelope {
		envelope.exercicioPGD = ano(exercicio, "Exercício do programa");
	}

	public void setExercicioArquivo(String exercicio) throws ExcecaoEnvelope {
		envelope.exercicioArquivo = ano(exercicio, "Exercício do arquivo");
	}

	/**
	 * @param ni número de inscrição, com ou sem pontuação
	 * @param tipo "cpf" (11 dígitos) ou "cnpj" (14 dígitos)
	 */
	public void setNI(String ni, String tipo) throws ExcecaoEnvelope {
		String digitos = obrigatorio(ni, "NI").replaceAll("[.\\-/]", "");
		int tamanho;
		if ("cpf".equalsIgnoreCase(tipo)) {
			tamanho = 11;
		} else if ("cnpj".equalsIgnoreCase(tipo)) {
			tamanho = 14;
		} else {
			throw new ExcecaoEnvelope("Tipo de NI inválido: " + tipo);
		}
		if (digitos.length() != tamanho || !digitos.matches("[0-9]+")) {
			throw new ExcecaoEnvelope("NI inválido para " + tipo.toUpperCase() + ": " + ni);
		}
		envelope.ni = digitos;
		envelope.tipoNi = tipo.toUpperCase();
	}

	/**
	 * @param nome nome do declarante
	 * @param rotulo como o nome é chamado ("Nome", "Nome Empresarial")
	 */
	public void setNome(String nome, String rotulo) throws ExcecaoEnvelope {
		envelope.nome = obrigatorio(nome, rotulo).trim();
		envelope.rotuloNome = rotulo;
	}

	public void setAreaReservada(byte[] area) {
		envelope.areaReservada = area == null ? new byte[0] : area.clone();
	}

	public void setVersaoPGD(int versao) throws ExcecaoEnvelope {
		if (versao <= 0) {
			throw new ExcecaoEnvelope("Versão do programa inválida: " + versao);
		}
		envelope.versaoPGD = versao;
	}

	/**
	 * @param uf sigla de duas letras
	 */
	public void setUF(String uf) throws ExcecaoEnvelope {
		if (uf == null || !uf.matches("[A-Za-z]{2}")) {
			throw new ExcecaoEnvelope("UF inválida: " + uf);
		}
		envelope.uf = uf.toUpperCase();
	}

	/**
	 * @param hash resumo MD5 (16 bytes) do arquivo da declaração
	 */
	public void setHashArquivo(byte[] hash) throws ExcecaoEnvelope {
		if (hash == null || hash.length != 16) {
			throw new ExcecaoEnvelope("Resumo MD5 do arquivo inválido.");
		}
		envelope.hashArquivo = hash.clone();
	}

	/**
	 * @param controle valor de controle do arquivo
	 */
	public void setControleRFB(long controle) {
		envelope.controleRFB = String.valueOf(controle);
	}

	/**
	 * Confere os valores e o arquivo e acrescenta o envelope ao fim do próprio arquivo.
	 * @param arquivo arquivo da declaração
	 * @throws ExcecaoEnvelope se falta um valor, se o arquivo não existe ou se o resumo dado não
	 *         é o do arquivo
	 * @throws IOException se a leitura ou a gravação falha
	 */
	public void anexarEnvelope(File arquivo) throws ExcecaoEnvelope, IOException {
		if (arquivo == null || !arquivo.isFile()) {
			throw new ExcecaoEnvelope("Arquivo da declaração não encontrado: " + arquivo);
		}
		obrigatorio(envelope.sistema, "Sistema");
		obrigatorio(envelope.exercicioPGD, "Exercício do programa");
		obrigatorio(envelope.exercicioArquivo, "Exercício do arquivo");
		obrigatorio(envelope.ni, "NI");
		obrigatorio(envelope.nome, "Nome");
		obrigatorio(envelope.uf, "UF");
		obrigatorio(envelope.controleRFB, "Controle");
		if (envelope.codigoTipoArquivo == 0 || envelope.versaoPGD == 0 || envelope.hashArquivo == null) {
			throw new ExcecaoEnvelope("Tipo de arquivo, versão do programa e resumo do arquivo são obrigatórios.");
		}
		byte[] conteudo = Files.readAllBytes(arquivo.toPath());
		try {
			if (!Arrays.equals(MessageDigest.getInstance("MD5").digest(conteudo), envelope.hashArquivo)) {
				throw new ExcecaoEnvelope("O resumo informado não corresponde ao arquivo " + arquivo.getName());
			}
		} catch (NoSuchAlgorithmException e) {
			throw new ExcecaoEnvelope("MD5 indisponível.", e);
		}
		envelope.tamanhoArquivo = conteudo.length;
		Files.write(arquivo.toPath(), envelope.gerarTexto().getBytes(StandardCharsets.ISO_8859_1), StandardOpenOption.APPEND);
	}

	private static String obrigatorio(String valor, String nome) throws ExcecaoEnvelope {
		if (valor == null || valor.trim().isEmpty()) {
			throw new ExcecaoEnvelope(nome + " não informado.");
		}
		return valor;
	}

	private static String ano(String valor, String nome) throws ExcecaoEnvelope {
		if (valor == null || !valor.matches("[0-9]{4}")) {
			throw new ExcecaoEnvelope(nome + " inválido: " + valor);
		}
		return valor;
	}
}
