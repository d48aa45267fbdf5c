package serpro.dirf.pgd.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.constant.Constantes;

public class UtilsData {

	/**
	 * Calcula a diferenca em dias de duas datas. Dada uma data menor e uma data
	 * maior
	 * 
	 * @param dataMenor
	 * @param dataMaior
	 * @return
	 */
	public static double DateDiffDias(Date dataMenor, Date dataMaior) {
		long diff = dataMaior.getTime() - dataMenor.getTime();
		// Integer division on the milliseconds drops partial days before widening to double. 36
		// hours gives 1.0, and a 23-hour span across a daylight saving change gives 0.0. Reversed
		// dates give a negative value.
		return diff / (24 * 60 * 60 * 1000);
	}

	/**
	 * Calcula a diferenca em dias de duas datas. Dada uma data menor e uma data
	 * maior
	 * 
	 * @param dataMenor
	 * @param dataMaior
	 * @return
	 */
	public static double DateDiffDias(String dataMenor, String dataMaior) {
		// Fields are read by position from "dd/MM/yyyy". A shorter string throws, and non-digits
		// throw NumberFormatException.
		int dia = Integer.valueOf(dataMenor.substring(0, 2));
		int mes = Integer.valueOf(dataMenor.substring(3, 5));
		int ano = Integer.valueOf(dataMenor.substring(6, 10));
		// Calendar months are zero-based, hence mes - 1. Dates are built at midnight in the
		// default time zone.
		Date dataMenorD = new GregorianCalendar(ano, mes - 1, dia, 0, 0)
				.getTime();

		dia = Integer.valueOf(dataMaior.substring(0, 2));
		mes = Integer.valueOf(dataMaior.substring(3, 5));
		ano = Integer.valueOf(dataMaior.substring(6, 10));
		Date dataMaiorD = new GregorianCalendar(ano, mes - 1, dia, 0, 0)
				.getTime();

		return DateDiffDias(dataMenorD, dataMaiorD);
	}

	/**
	 * Calcula a diferenca em anos de duas datas. Dada uma data menor e uma data
	 * maior
	 * 
	 * @param dataMenor
	 * @param dataMaior
	 * @return
	 */
	public static double DateDiffAnos(Date dataMenor, Date dataMaior) {
		long diff = dataMaior.getTime() - dataMenor.getTime();
		// 3.1558464E10 ms is 365.26 days of 86,400,000 ms each, so the result is in fractional
		// years.
		return diff / 3.1558464E10;
	}

	/**
	 * Calcula a diferenca em anos de duas datas. Dada uma data menor e uma data
	 * maior
	 * 
	 * @param dataMenor
	 * @param dataMaior
	 * @return
	 */
	public static double DateDiffAnos(String dataMenor, String dataMaior) {
		int dia = Integer.valueOf(dataMenor.substring(0, 2));
		int mes = Integer.valueOf(dataMenor.substring(3, 5));
		int ano = Integer.valueOf(dataMenor.substring(6, 10));
		Date dataMenorD = new GregorianCalendar(ano, mes - 1, dia, 0, 0).getTime();

		dia = Integer.valueOf(dataMaior.substring(0, 2));
		mes = Integer.valueOf(dataMaior.substring(3, 5));
		ano = Integer.valueOf(dataMaior.substring(6, 10));
		Date dataMaiorD = new GregorianCalendar(ano, mes - 1, dia, 0, 0).getTime();

		return DateDiffAnos(dataMenorD, dataMaiorD);
	}

	/**
	 * Método para validar se uma data é uma data válida ou não, no formato
	 * dd/MM/aaaa
	 * 
	 * @param data
	 * @return
	 */
	public static boolean isValidDate(String data, String formato) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date testDate = null;

		// formato must not be null; "" keeps dd/MM/yyyy.
		if (!formato.isEmpty()) {
			sdf.applyPattern(formato);
		}

		try {
			testDate = sdf.parse(data);
		} catch (Exception e) {
			return false;
		}

		// The round-trip check rejects dates that lenient parsing rolls over: "31/02/2015" parses
		// as 03/03/2015 and fails. It also rejects unpadded input such as "1/2/2015". Any parse
		// failure, null data included, returns false in the catch.
		if (!sdf.format(testDate).equals(data)) {
			return false;
		}

		return true;
	}

	/**
	 * Verifica se a string representa uma data válida. A string deve conter
	 * dois digitos para o dia, dois para o mes e quatro para o ano, separados
	 * por "/";
	 * 
	 * @param data
	 * @return
	 */
	public static boolean isValidDateAniversario(String data) {

		// 29/02 and 31/09 with a numeric year are accepted without a calendar check; all other
		// input goes through isValidDate. A non-empty string shorter than five characters throws.
		if (data.isEmpty()) {
			return false;
		} else if ((data.substring(0, 2).equals("29")
				&& data.substring(3, 5).equals("02") && UtilitariosString
					.isNumeric(data.substring(6, 10)))
				|| (data.substring(0, 2).equals("31")
						&& data.substring(3, 5).equals("09") && UtilitariosString
							.isNumeric(data.substring(6, 10)))) {
			return true;
		} else {
			return isValidDate(data, "");
		}
	}

	/**
	 * Verifica se a string representa uma data válida. A string deve conter
	 * dois digitos para o dia, dois para o mes e quatro para o ano, separados
	 * por "/";
	 * 
	 * @param data
	 * @return
	 */
	public static boolean isValidDate(String data) {
		if (data.isEmpty()) {
			return false;
		} else {
			return isValidDate(data, "");
		}
	}

	/**
	 * Este metodo verifica de a data passada eh valida, caso contrario retorna
	 * erro.
	 * 
	 * @param data
	 *            - Data (formato dd/MM/yyyy)
	 * @return True caso a data seja valida, false caso a data seja invalida
	 */
	public static boolean ehDataValida(String data) {
		boolean retorno = true;

		if (StringUtils.isBlank(data)) {
			retorno = false;
		} else {

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// Non-lenient parsing rejects 30/02/2015. There is no round-trip check, so "1/2/2015"
			// and text after a valid date are accepted.
			sdf.setLenient(false);

			try {
				sdf.parse(data);
			} catch (ParseException e) {
				retorno = false;
			}

		}

		return retorno;
	}

	/**
	 * Verifica se a string representa uma data válida. A string deve conter
	 * dois digitos para o dia, dois para o mes e quatro para o ano, separados
	 * por "/";
	 * 
	 * @param data
	 * @return
	 */
	public static boolean isValidAnyDate(String data) {

		return isValidDate(data, "");
	}

	/**
	 * Método para validar se uma data é uma data válida ou não, no formato
	 * AAAAMMDD
	 * 
	 * @param data
	 * @return
	 */
	public static boolean isValidDateEventoDirf(String data) {
		// Verifica se a data é válida. Se informado 30/02/2015, será apontado
		// com data inválida
		if (!isValidDate(data, "yyyyMMdd")) {
			return false;
		}

		// Desconsidera o dia e o mes, foca apenas no ano, que deve ser 2024
		if (Integer.valueOf(data.substring(0, 4)) != Constantes.ANOREFERENCIAVALIDO_INT) {
			return false;
		}
		return true;
	}

	public static boolean isDataSeisDigitos(String data) {
		// True when the trimmed value has 6 characters once slashes are removed, e.g. "01/02/03".
		if ((data != null) && (data.trim().isEmpty() == false)) {
			String dataTmp = data.trim().replace("/", "");
			return (dataTmp.trim().length() == 6);
		}

		return false;
	}

	public static String tratarDataSeisDigitos(String data) {
		// Expects "dd/MM/yy" with slashes. Years 00 to 09 become 20xx and others 19xx: "01/02/05"
		// gives "01/02/2005", and "01/02/85" gives "01/02/1985".
		String dataTmp = data.replace("/", "");

		if (dataTmp.length() == 6) {
			int ano = Integer.parseInt(dataTmp.substring(4, 6));

			if ((ano >= 0) && (ano <= 9)) {
				data = data.substring(0, 6) + "20" + data.substring(6, 8);
			} else {
				data = data.substring(0, 6) + "19" + data.substring(6, 8);
			}
		}

		return data;
	}

	/**
	 * Return a data formatada a partir de um objeto Date.
	 * 
	 * @param data
	 * @return
	 */
	public static String getDataFormatada(final Date data) {
		// dd/MM/yyyy, the pt-BR medium form before Java 9 (the CLDR data now gives "14 de dez. de 2026").
		return new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR")).format(data);
	}

	/**
	 * Return a hora formatada a partir de um objeto Date.
	 * 
	 * @param data
	 * @return
	 */
	public static String getHoraFormatada(final Date data) {
		return DateFormat.getTimeInstance(DateFormat.MEDIUM,
				new Locale("pt", "BR")).format(data);
	}

	/**
	 * Verifica se o ano de uma data é bissexto (apenas para dados do dia 29 de
	 * fevereiro)
	 * 
	 * @param data
	 * @return
	 */
	public static boolean is2902Bissexto(String data) {
		// se for o dia 29/02
		if (data.substring(0, 2).equals("29")
				&& data.substring(3, 5).equals("02")
				&& UtilitariosString.isNumeric(data.substring(6, 10))) {
			int ano = Integer.parseInt(data.substring(6, 10)); 
			// Gregorian rule: divisible by 400, or by 4 but not by 100. 2000 and 2024 are leap
			// years, 1900 is not. Input that is not 29/02 with a numeric year returns true.
			if (ano % 100 == 0 && ano % 400 == 0) { 
				return true; 
			} else if (ano % 100 != 0 && ano % 4 == 0) { 
				return true; 
			} else {
				return false;
			}
		} else
			return true;
	}

	public static boolean NaoBissexto2902(String dataFormatada) {
		String dia = dataFormatada.substring(0, 2);
		String mes = dataFormatada.substring(3, 5);
		String ano = dataFormatada.substring(6, 10);

		// True only for 29/02 of a non-leap year whose 28/02 falls on or before the end of today.
		// Every other input gives false.
		if (dia.equals("29") && mes.equals("02") && ano.length() == 4) {
			boolean bissexto = new GregorianCalendar().isLeapYear(Integer
					.parseInt(ano));
			if (bissexto) {
				return false;
			}

			SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyyy");
			Date data = null;
			try {
				data = dt.parse("28/" + mes + "/" + ano);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Fim do dia atual
			Calendar cal = Calendar.getInstance();
			// Uses the end of today, so a 28/02 of the current year counts as reached.
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 999);
			Date now = cal.getTime();

			if (data.before(now) || data.equals(now)) {
				return true;
			}
		}

		return false;
	}

	public static boolean Data3109(String dataFormatada) {
		String dia = dataFormatada.substring(0, 2);
		String mes = dataFormatada.substring(3, 5);

		// Only the day and month are compared; the year is ignored.
		if (dia.equals("31") && mes.equals("09")) {
			return true;
		}
		return false;
	}

	/**
	 * Verifica se a data é no dia e mes 29/02. Se possuir uma string diferente
	 * de um ano, como por exemplo data de nascimento, ou abertura empresa,
	 * verifica somente dia e mes.
	 * 
	 * @param dataFormatada
	 * @return
	 */
	public static boolean isData2902(String dataFormatada) {
		// Strings shorter than 8 characters after trimming give false.
		if (dataFormatada.trim().length() < 8) {
			return false;
		}

		// A string with no slash, or with a slash at index 0, is taken as ddMMyyyy and reformatted
		// before the day and month are read.
		if ((dataFormatada.indexOf("/") <= 0)) {
			dataFormatada = UtilsData.formatar(dataFormatada);
		}

		String dia = dataFormatada.substring(0, 2);
		String mes = dataFormatada.substring(3, 5);

		if (dia.equals("29") && mes.equals("02")) {
			return true;
		}
		return false;
	}

	/**
	 * Verifica se a data (formato dd/mm/yyyy) é acompanhada do ano passado.
	 * 
	 * @param data
	 * @param ano
	 * @return
	 */
	public static boolean isPertenceAoAno(String data, String ano) {
		SimpleDateFormat dtf = new SimpleDateFormat("dd/MM/yyyyy");

		Date dt = null;
		try {
			dt = dtf.parse(data);
			Calendar cal = Calendar.getInstance();
			cal.setTime(dt);

			// ano must be numeric, or NumberFormatException escapes. Parsing is lenient, so
			// "32/12/2023" becomes 01/01/2024 and matches "2024".
			if (cal.get(Calendar.YEAR) == Integer.parseInt(ano)) {
				return true;
			} else {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Return o mes por extenso a partir de um objeto Date.
	 * 
	 * @param data
	 * @return
	 */
	public static String getMesString(final Date data) {
		SimpleDateFormat month_date = new SimpleDateFormat("MMMM", new Locale(
				"pt", "PT"));
		return month_date.format(data).toLowerCase();
	}

	/**
	 * Formatador de data. Método que recebe uma String de data no formato
	 * ddMMyyyy e gera uma String no formato padrão, dd/MM/yyyy.
	 * 
	 * @param data
	 * @return dd/MM/yyyy
	 */
	public static String formatar(final String data) {
		// casos onde a data já está formatada
		if (data.matches("\\d{2}\\/\\d{2}\\/\\d{4}"))
			return data;
		// The length test trims, but the substrings do not. "01022015" gives "01/02/2015"; other
		// lengths give "".
		if (data.trim().length() == 8) {
			String dia = data.substring(0, 2);
			String mes = data.substring(2, 4);
			String ano = data.substring(4, 8);
			return dia.concat("/").concat(mes).concat("/").concat(ano);
		} else
			return "";
	}

	public static Date strToDate(String data) {
		if (data == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		try {
			// Lenient parse: "31/02/2015" becomes 03/03/2015. Unparseable input gives null.
			return sdf.parse(data);
		} catch (ParseException e) {
			return null;
		}

	}

	public static String somarDiasEmData(String data, int numDias) {
		Date date = strToDate(data);
		Calendar cal = Calendar.getInstance();
		// data must parse, since a null Date makes setTime throw. Example: "28/02/2024" plus 2
		// days gives "01/03/2024".
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, numDias);
		return dateToStr(cal.getTime());
	}

	public static String dateToStr(Date data) {
		if (data == null) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		return sdf.format(data);
	}

	public static String removerFormatacaoData(String data) {
		return data.replace("/", "").trim();
	}

	public static String inverterDataSemFormatar(String data) {
		if ((data == null) || (data.trim().isEmpty() == true)) {
			return "";
		}
		// "05/03/2024" becomes "20240305"; desinverterDataEFormatar reverses this.
		return (data.substring(6, 10).concat(data.substring(3, 5))
				.concat(data.substring(0, 2))).trim();
	}

	public static String desinverterDataEFormatar(String data) {
		if ((data == null) || (data.trim().isEmpty() == true)) {
			return "";
		}

		// "20240305" becomes "05/03/2024".
		return (data.substring(6, 8).concat("/").concat(data.substring(4, 6))
				.concat("/").concat(data.substring(0, 4)));
	}

	public static String getAno(String data) {
		if ((data == null)
				|| (removerFormatacaoData(data.trim()).isEmpty() == true)) {
			return "";
		}

		// Reads the year by position: blank input gives "", and other input needs at least 10
		// characters.
		return data.substring(6, 10);
	}

	public static String getMes(String data) {
		if ((data == null)
				|| (removerFormatacaoData(data.trim()).isEmpty() == true)) {
			return "";
		}

		return data.substring(3, 5);
	}

}
