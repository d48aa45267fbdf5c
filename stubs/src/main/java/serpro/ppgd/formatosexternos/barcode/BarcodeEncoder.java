/*
 * Stand-in for serpro.ppgd.formatosexternos.barcode.BarcodeEncoder (outside library not served by
 * any registry): builds the 44-digit collection barcode number of a DARF and its four printed
 * groups. Layout (collection barcode, product 8, segment 5 = government bodies, value type 6 =
 * real value with modulo-10 check digits):
 *   1 "8" | 2 "5" | 3 "6" | 4 general check digit | 5-15 value in cents | 16-19 company code |
 *   20-23 revenue code | 24-29 due date YYMMDD | 30-41 CPF/CNPJ without its check digits (CPF
 *   zero-padded to 12) | 42-44 reference number.
 * Fields not set are zeros. Each group is 11 digits of the number, a hyphen and their modulo-10
 * check digit.
 */
package serpro.ppgd.formatosexternos.barcode;

import serpro.ppgd.formatosexternos.barcode.util.DarfAdaptor;

/**
 * Codificador do número do código de barras de arrecadação de um DARF.
 */
public class BarcodeEncoder {

	private final String numero;
	private final String[] grupos;

	private BarcodeEncoder(String numero) {
		this.numero = numero;
		this.grupos = new String[4];
		for (int i = 0; i < 4; i++) {
			String bloco = numero.substring(i * 11, i * 11 + 11);
			grupos[i] = bloco + "-" + modulo10(bloco);
		}
	}

	/**
	 * Monta o número do código de barras a partir dos dados do DARF.
	 * @param dados campos do DARF
	 * @return o codificador, com o número e os grupos
	 */
	public static BarcodeEncoder gerarCodigo(DarfAdaptor dados) {
		String ni = "";
		if (dados.getCpfCnpj() != null && dados.getCpfCnpj().asString() != null) {
			ni = dados.getCpfCnpj().asString().replaceAll("[^0-9]", "");
			ni = ni.length() >= 2 ? ni.substring(0, ni.length() - 2) : "";
		}
		String venc = dados.getDataVencimento();
		String vencAAMMDD = venc == null ? "" : venc.substring(6, 8) + venc.substring(2, 4) + venc.substring(0, 2);
		String semDv = "856"
				+ zeros(dados.getValorPrincipal(), 11)
				+ zeros(dados.getCodigoEmpresa(), 4)
				+ zeros(dados.getCodigoReceita(), 4)
				+ zeros(vencAAMMDD, 6)
				+ zeros(ni, 12)
				+ zeros(dados.getNumeroReferencia(), 3);
		return new BarcodeEncoder(semDv.substring(0, 3) + modulo10(semDv) + semDv.substring(3));
	}

	/** @return os 44 dígitos do código de barras */
	public String getNumero() {
		return numero;
	}

	/** @return os quatro grupos impressos, cada um com 11 dígitos e seu dígito verificador */
	public String[] getGrupos() {
		return grupos.clone();
	}

	/**
	 * Dígito verificador módulo 10: da direita para a esquerda, pesos 2, 1, 2, 1...; somam-se os
	 * algarismos dos produtos; o dígito é o que falta para a próxima dezena (0 se a soma já é
	 * múltipla de 10).
	 * @param digitos sequência de dígitos
	 * @return o dígito verificador
	 */
	static int modulo10(String digitos) {
		int soma = 0;
		int peso = 2;
		for (int i = digitos.length() - 1; i >= 0; i--) {
			int p = (digitos.charAt(i) - '0') * peso;
			soma += p / 10 + p % 10;
			peso = peso == 2 ? 1 : 2;
		}
		return (10 - soma % 10) % 10;
	}

	private static String zeros(String valor, int tamanho) {
		String v = valor == null ? "" : valor;
		StringBuilder sb = new StringBuilder();
		for (int i = v.length(); i < tamanho; i++) {
			sb.append('0');
		}
		return sb.append(v).toString();
	}
}
