/*
 * Stand-in for serpro.ppgd.negocio.Valor (the maker's business-types library, which no registry
 * serves): a money field. It keeps the exact amount (BigDecimal with a fixed number of decimals,
 * two by default), takes text as "1.234,56", "1234,56" or "1234.56" (String.format outside the
 * Brazilian locale) or a whole number of cents (setConteudo(long)), and shows it the Brazilian
 * way, "1.234,56".
 */
package serpro.ppgd.negocio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Campo de valor monetario.
 */
public class Valor extends Informacao {

	private int casasDecimais = 2;
	private int maximoDigitosParteInteira = 13;

	/**
	 * Valor zero.
	 */
	public Valor() {
		super();
		setConteudo("");
	}

	/**
	 * @param valor o valor em texto, por exemplo "10.000,00"
	 */
	public Valor(String valor) {
		this();
		setConteudo(valor);
	}

	/**
	 * Texto valido vira o valor formatado; texto vazio vira zero; texto que nao e numero fica
	 * como veio (e a validacao o recusa).
	 */
	@Override
	protected String normalizar(String valor) {
		BigDecimal b = converter(valor);
		return b == null ? valor.trim() : formatar(b);
	}

	/**
	 * @param centavos o valor inteiro na menor unidade (centavos, com duas casas decimais)
	 */
	public void setConteudo(long centavos) {
		setConteudo(formatar(BigDecimal.valueOf(centavos, casasDecimais)));
	}

	/**
	 * @return o valor na menor unidade (centavos, com duas casas decimais); 0 se invalido
	 */
	public Long getConteudo() {
		BigDecimal b = converter(asString());
		return b == null ? 0L : b.unscaledValue().longValue();
	}

	public int getCasasDecimais() {
		return casasDecimais;
	}

	/**
	 * Muda o numero de casas decimais, arredondando o valor atual (metade para cima).
	 */
	public void setCasasDecimais(int casasDecimais) {
		BigDecimal atual = converter(asString());
		this.casasDecimais = casasDecimais;
		if (atual != null) {
			setConteudo(formatar(atual.setScale(casasDecimais, RoundingMode.HALF_UP)));
		}
	}

	public int getMaximoDigitosParteInteira() {
		return maximoDigitosParteInteira;
	}

	public void setMaximoDigitosParteInteira(int maximoDigitosParteInteira) {
		this.maximoDigitosParteInteira = maximoDigitosParteInteira;
	}

	/**
	 * Zero tambem conta como vazio.
	 */
	@Override
	public boolean isVazio() {
		BigDecimal b = converter(asString());
		return super.isVazio() || (b != null && b.signum() == 0);
	}

	@Override
	protected void validar(RetornosValidacoes retornos) {
		BigDecimal b = converter(asString());
		if (b == null) {
			retornos.add(new RetornoValidacao("Valor inválido: " + asString(), RetornoValidacao.ERRO));
		} else if (b.abs().setScale(0, RoundingMode.DOWN).toPlainString().length() > maximoDigitosParteInteira) {
			retornos.add(new RetornoValidacao("O valor excede " + maximoDigitosParteInteira
					+ " dígitos na parte inteira.", RetornoValidacao.ERRO));
		}
	}

	/**
	 * Le o texto como numero. Com virgula, ela e a separacao decimal e os pontos separam milhares
	 * ("1.234,56"). Sem virgula, um ponto seguido de exatamente tres digitos, ou mais de um ponto,
	 * separa milhares ("10.000"); um ponto so, com outro numero de digitos depois, e a separacao
	 * decimal ("350.50"). "R$" e espacos sao ignorados.
	 *
	 * @return o valor com casasDecimais casas (metade para cima), zero se vazio, null se nao e
	 *         numero
	 */
	private BigDecimal converter(String texto) {
		String s = texto == null ? "" : texto.replace("R$", "").replace(" ", "").replace("\u00a0", "");
		if (s.indexOf(',') >= 0) {
			s = s.replace(".", "").replace(',', '.');
		} else {
			int primeiro = s.indexOf('.');
			if (primeiro >= 0 && (primeiro != s.lastIndexOf('.') || s.length() - primeiro - 1 == 3)) {
				s = s.replace(".", "");
			}
		}
		if (!s.matches("-?[0-9]*\\.?[0-9]*")) {
			return null;
		}
		if (!s.matches(".*[0-9].*")) {
			return s.isEmpty() ? BigDecimal.ZERO.setScale(casasDecimais) : null;
		}
		return new BigDecimal(s).setScale(casasDecimais, RoundingMode.HALF_UP);
	}

	/**
	 * @return o valor no formato brasileiro, com casasDecimais casas: "1.234,56"
	 */
	private String formatar(BigDecimal valor) {
		StringBuilder padrao = new StringBuilder("#,##0");
		if (casasDecimais > 0) {
			padrao.append('.');
			for (int i = 0; i < casasDecimais; i++) {
				padrao.append('0');
			}
		}
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator(',');
		simbolos.setGroupingSeparator('.');
		simbolos.setMinusSign('-');
		DecimalFormat df = new DecimalFormat(padrao.toString(), simbolos);
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(valor);
	}
}
