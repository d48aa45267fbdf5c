/*
 * Stand-in for serpro.ppgd.formatosexternos.barcode.util.DarfAdaptor (outside library not served
 * by any registry): the fields of a DARF (collection slip) that go into its barcode, as RelatorioDarf
 * sets them. Each setter checks and keeps the value; BarcodeEncoder reads them.
 */
package serpro.ppgd.formatosexternos.barcode.util;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;

/**
 * Dados de um DARF usados na composição do código de barras.
 */
public class DarfAdaptor {

	private String codigoEmpresa;
	private String periodoApuracao;
	private Informacao cpfCnpj;
	private String numeroReferencia;
	private String codigoReceita;
	private String valorPrincipal;
	private String dataVencimento;

	/**
	 * @param codigo código de identificação do órgão arrecadador, 4 dígitos
	 */
	public void setCodigoEmpresa(String codigo) {
		codigoEmpresa = digitos(codigo, 4, "Código da empresa");
	}

	/**
	 * @param data período de apuração (dd/mm/aaaa)
	 */
	public void setPeriodoApuracao(Data data) {
		periodoApuracao = data(data, "Período de apuração");
	}

	/**
	 * @param ni CPF (11 dígitos) ou CNPJ (14 dígitos) do contribuinte
	 */
	public void setCpfCnpj(Informacao ni) {
		String d = ni == null || ni.asString() == null ? "" : ni.asString().replaceAll("[^0-9]", "");
		if (d.length() != 11 && d.length() != 14) {
			throw new IllegalArgumentException("CPF/CNPJ inválido: " + (ni == null ? null : ni.asString()));
		}
		cpfCnpj = ni;
	}

	public Informacao getCpfCnpj() {
		return cpfCnpj;
	}

	/**
	 * @param numero número de referência, até 3 dígitos
	 */
	public void setNumeroReferencia(String numero) {
		String n = numero == null ? "" : numero.trim();
		if (!n.matches("[0-9]{0,3}")) {
			throw new IllegalArgumentException("Número de referência inválido: " + numero);
		}
		numeroReferencia = n;
	}

	/**
	 * @param codigo código da receita, 4 dígitos
	 */
	public void setCodigoReceita(String codigo) {
		codigoReceita = digitos(codigo, 4, "Código da receita");
	}

	/**
	 * @param valor valor formatado com vírgula decimal ("1.234,56")
	 */
	public void setValorPrincipal(String valor) {
		if (valor == null || !valor.trim().matches("[0-9.]*[0-9],[0-9]{2}")) {
			throw new IllegalArgumentException("Valor inválido: " + valor);
		}
		String centavos = valor.trim().replace(".", "").replace(",", "").replaceFirst("^0+(?=.)", "");
		if (centavos.length() > 11) {
			throw new IllegalArgumentException("Valor acima do limite do código de barras: " + valor);
		}
		valorPrincipal = centavos;
	}

	/**
	 * @param data data de vencimento (dd/mm/aaaa)
	 */
	public void setDataVencimento(Data data) {
		dataVencimento = data(data, "Data de vencimento");
	}

	/** @return código da empresa (4 dígitos) ou null */
	public String getCodigoEmpresa() {
		return codigoEmpresa;
	}

	/** @return período de apuração em ddmmaaaa, ou null */
	public String getPeriodoApuracao() {
		return periodoApuracao;
	}

	/** @return número de referência (até 3 dígitos) ou null */
	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	/** @return código da receita (4 dígitos) ou null */
	public String getCodigoReceita() {
		return codigoReceita;
	}

	/** @return valor em centavos, só dígitos, ou null */
	public String getValorPrincipal() {
		return valorPrincipal;
	}

	/** @return data de vencimento em ddmmaaaa, ou null */
	public String getDataVencimento() {
		return dataVencimento;
	}

	private static String digitos(String valor, int tamanho, String nome) {
		if (valor == null || !valor.trim().matches("[0-9]{" + tamanho + "}")) {
			throw new IllegalArgumentException(nome + " inválido: " + valor);
		}
		return valor.trim();
	}

	private static String data(Data data, String nome) {
		String d = data == null || data.asString() == null ? "" : data.asString().replaceAll("[^0-9]", "");
		if (d.length() != 8) {
			throw new IllegalArgumentException(nome + " inválida: " + (data == null ? null : data.asString()));
		}
		int dia = Integer.parseInt(d.substring(0, 2));
		int mes = Integer.parseInt(d.substring(2, 4));
		if (dia < 1 || dia > 31 || mes < 1 || mes > 12) {
			throw new IllegalArgumentException(nome + " inválida: " + data.asString());
		}
		return d;
	}
}
