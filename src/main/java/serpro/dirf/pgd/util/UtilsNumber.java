/*
 * Numeric conversions for the forms, built on DecimalFormat in the default locale and on
 * getDouble, which accepts either comma or dot as the decimal mark. Two-place formatting,
 * digit-only strings scaled by 100, text-to-double parsing, format and size checks for monetary
 * text, and comparisons rounded to cents all live here. The static methods share no state.
 */
package serpro.dirf.pgd.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UtilsNumber {

	//Formata o valor com duas casas decimais e remove os separadores de milhar e decimal
	public static String getDoubleSemFormatacao(double valor){
		String valorString = new String();
		DecimalFormat df = new DecimalFormat("#,###,###,###,##0.00");
		valorString=df.format(valor);
		valorString = valorString.replace(",","");
		valorString = valorString.replace(".","");
		
		return valorString;
	}

	//Mesmo formato de getDoubleSemFormatacao, convertido para long
	public static long getLongSemFormatacao(double valor){
		String valorString = new String();
		DecimalFormat df = new DecimalFormat("#,###,###,###,##0.00");
		valorString=df.format(valor);
		valorString = valorString.replace(",","");
		valorString = valorString.replace(".","");
		return (long) Double.parseDouble(valorString);
	}

	public static String getDoubleFormatado(double valor){
		DecimalFormat df = new DecimalFormat("#,###,###,###,##0.00");
		return df.format(valor);
	}

	/**
	 * One decimal place, with at least one integer digit, so 12.34 gives "12.3" or "12,3"
	 * depending on the locale.
	 */
	public static String getBigDecimal_3_1_Formatado(BigDecimal valor){
		DecimalFormat df = new DecimalFormat("##0.0");
		return df.format(valor);
	}

	public static String getBigDecimal_3_1_Formatado(String valor){
		DecimalFormat df = new DecimalFormat("##0.0");
		// Blank input is read as zero; other text that is not a number makes Double.valueOf throw
		// NumberFormatException.
		if (valor.trim().isEmpty() ) {
			valor = "0.0";
		}
		if (valor.contains(",")) {
			valor = valor.replace(",", ".");
		}		
		return df.format(Double.valueOf(valor));
	}	
		
	public static String getDoubleFormatado(String valor){
		// Only a truly empty string returns the fixed "0,00"; whitespace goes through getDouble,
		// which reads blank as zero.
		if (valor.isEmpty() ){
			return "0,00";
		}
		return getDoubleFormatado(getDouble(valor).doubleValue());
	}

	public static Double getDouble(String valor){
		if (valor.trim().isEmpty() ) {
			return 0d;
		}
		if (valor.contains(",")) {
			valor = valor.replace(",", ".");
		}
		// Drops every dot except the last, so the last separator becomes the decimal point:
		// "1.234,56" becomes "1.234.56" and then "1234.56".
		while (valor.contains(".") && valor.replaceFirst("\\.", "").contains(".")) {
			valor = valor.replaceFirst("\\.", "");
		}
		if(valor.equals(".")){
			return 0d;
		}
		return Double.parseDouble(valor);
	}

	public static String getIntFormatado(int valor){
		DecimalFormat df = new DecimalFormat("#,###,###,###,###");
		return df.format(valor);
	}

	/**
	 * True for an optional leading minus followed by at least one digit; "", "-" and "+5" are
	 * false.
	 */
	public static boolean isNumeric(String stEnt) {

	    if(stEnt == null)
	        return false;

	    boolean sinalNegativo = stEnt.startsWith("-");
	    int cont = 0;
	    if(sinalNegativo)
	        cont = 1;
	    for(int i = cont; i < stEnt.length(); i++) {
	        if(!Character.isDigit(stEnt.charAt(i)))
	          return false;
	    }

	    if((sinalNegativo && (stEnt.length() > 1))||!sinalNegativo && (stEnt.length() > 0))
	        return true;
	    else
	        return false;
	}

	/**
	 * Blank text passes here, because getDouble reads it as zero.
	 */
	public static boolean isMonetary(String valor){
		if (valor == null) {
			return false;
		}
		try {
			getDouble(valor);
			return true;
		}
		catch(Exception e){
			return false;
		}
	}

	/**
	 * Counts the digits before and after the first comma and ignores every other character:
	 * "1.234.567,891" has 7 integer and 3 decimal digits, so it fails.
	 */
	public static boolean isMonetarySizeValid(String valor){
		final int TAMANHO_MAXIMO_PARTE_INTEIRA = 13;
		final int TAMANHO_MAXIMO_PARTE_DECIMAL = 2;
		if (valor == null) {
			return true;
		}
		int tamanhoParteInteira = 0;
		int tamanhoParteDecimal = 0;
		boolean achouParteDecimal = false;
		char c;
		for (int i = 0; i < valor.length(); i++) {
			c = valor.charAt(i);
			if (c == ',') {
				achouParteDecimal = true;
			}
			else if (Character.isDigit(valor.charAt(i))) {
				if (achouParteDecimal) {
					tamanhoParteDecimal++;
				}
				else {
					tamanhoParteInteira++;
				}
			}
		}
		if (tamanhoParteInteira > TAMANHO_MAXIMO_PARTE_INTEIRA || tamanhoParteDecimal > TAMANHO_MAXIMO_PARTE_DECIMAL) {
			return false;
		}
		return true;
	}
	
	/**
	 * Like isNumeric, but the leading minus is required, so "123" is false.
	 */
	public static boolean isNegativeNumber(String stEnt) {

	    boolean sinalNegativo = stEnt.startsWith("-");
	    int cont = 0;
	    if(sinalNegativo)
	        cont = 1;
	    for(int i = cont; i < stEnt.length(); i++) {
	        if(!Character.isDigit(stEnt.charAt(i)))
	          return false;
	    }

	    if((sinalNegativo && (stEnt.length() > 1)))
	        return true;
	    else
	        return false;
	}
	
	/**
	 *
	 * Valores Double podem diferir por erros de precisão (ex.: 0,6 não é
	 * representado exatamente).
	 *
	 * Esse método compara os valores arredondados para duas casas decimais utilizando BigDecimal.compareTo
	 *
	 */
	public static boolean numerosIguais(double numero1, double numero2) {
		BigDecimal num1 = new BigDecimal(numero1).setScale(2, RoundingMode.HALF_EVEN);
		BigDecimal num2 = new BigDecimal(numero2).setScale(2, RoundingMode.HALF_EVEN);
		return num1.compareTo(num2) == 0;
	}

	/**
	 * True when numeroMenor, rounded to cents, is strictly below numeroMaior; equal values after
	 * rounding give false.
	 */
	public static boolean numeroMaior(double numeroMenor, double numeroMaior) {
		BigDecimal num1 = new BigDecimal(numeroMenor).setScale(2, RoundingMode.HALF_EVEN);
		BigDecimal num2 = new BigDecimal(numeroMaior).setScale(2, RoundingMode.HALF_EVEN);
		return num1.compareTo(num2) == -1;
	}


}
