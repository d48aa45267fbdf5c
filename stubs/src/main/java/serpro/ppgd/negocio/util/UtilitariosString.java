/*
 * Stand-in for serpro.ppgd.negocio.util.UtilitariosString (the maker's business-types library,
 * which no registry serves): masking and unmasking of CPF, CNPJ and NI (either of them) and of
 * dates. The project's serpro.dirf.pgd.util.UtilitariosString extends it; the check digits and
 * date rules are the project's own (UtilitariosString, UtilsData), reused here.
 */
package serpro.ppgd.negocio.util;

import serpro.dirf.pgd.util.UtilsData;

/**
 * Utilitarios de texto: mascaras de CPF, CNPJ, NI e data.
 */
public class UtilitariosString {

	/**
	 * Tira a mascara: fica so com letras e digitos ("123.456.789-09" da "12345678909",
	 * "  /  /    " da ""). Null da "".
	 */
	public static String retiraMascara(String texto) {
		if (texto == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * @return true se o texto nao e vazio e so tem digitos de 0 a 9
	 */
	public static boolean isNumeric(String texto) {
		if (texto == null || texto.isEmpty()) {
			return false;
		}
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Mascara de CPF: 11 digitos (com ou sem mascara) dao "000.000.000-00", e os digitos alem da
	 * mascara ficam de fora; outro texto volta como veio.
	 */
	public static String formataCPF(String cpf) {
		String d = retiraMascara(cpf);
		if (d.length() < 11 || !isNumeric(d)) {
			return cpf;
		}
		return d.substring(0, 3) + "." + d.substring(3, 6) + "." + d.substring(6, 9) + "-" + d.substring(9, 11);
	}

	/**
	 * Mascara de CNPJ: 14 digitos (com ou sem mascara) dao "00.000.000/0000-00", e os digitos alem
	 * da mascara ficam de fora; outro texto volta como veio.
	 */
	public static String formataCNPJ(String cnpj) {
		String d = retiraMascara(cnpj);
		if (d.length() < 14 || !isNumeric(d)) {
			return cnpj;
		}
		return d.substring(0, 2) + "." + d.substring(2, 5) + "." + d.substring(5, 8) + "/" + d.substring(8, 12) + "-"
				+ d.substring(12, 14);
	}

	/**
	 * Mascara de NI: CPF se tem 11 digitos, CNPJ se tem 14; outro texto volta como veio, null
	 * da "".
	 */
	public static String formataNI(String ni) {
		if (ni == null) {
			return "";
		}
		String d = retiraMascara(ni);
		if (d.length() == 11) {
			return formataCPF(d);
		} else if (d.length() == 14) {
			return formataCNPJ(d);
		}
		return ni;
	}

	/**
	 * Base do NI: os 8 primeiros digitos de um CNPJ, os 9 primeiros (sem digito verificador) de
	 * um CPF; outro texto volta sem mascara.
	 */
	public static String obtemBaseNI(String ni) {
		String d = retiraMascara(ni);
		if (d.length() == 14) {
			return d.substring(0, 8);
		} else if (d.length() == 11) {
			return d.substring(0, 9);
		}
		return d;
	}

	/**
	 * Data para exibicao: "ddMMaaaa" da "dd/MM/aaaa", uma data ja formatada volta igual, null ou
	 * outro texto da "" (UtilsData.formatar).
	 */
	public static String formataData(String data) {
		if (data == null) {
			return "";
		}
		return UtilsData.formatar(data);
	}
}
