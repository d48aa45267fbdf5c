/*
 * Keeps a date as bare digits and gives the parent Data the slashed form, with an optional time
 * held in three separate string fields. Both setConteudo overloads go through the digit-stripping
 * String version, which then passes getConteudoFormatado to super. Date and time are independent:
 * setting only the date text leaves any earlier time in place.
 */
package serpro.dirf.pgd.business;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import serpro.ppgd.negocio.Data;

/**
 * Data (dia, mês e ano) com hora, minuto e segundo opcionais, usada nos dados do recibo, da multa,
 * das declarações gravadas e nos relatórios. O conteúdo é guardado só com os dígitos (ddmmaaaa) e
 * apresentado como dd/mm/aaaa; a hora como hh:mm:ss.
 */
public class DataDirf extends Data {

	// Null until set, so that they are read through nvl: Data's constructor may already call the
	// overridden methods before these fields are initialised.
	private String dataSemFormatacao;
	private String horas;
	private String minutos;
	private String segundos;

	public DataDirf() {
		super();
	}

	/**
	 * Aceita "dd/mm/aaaa" ou "ddmmaaaa"; os caracteres que não são dígitos são descartados. Null
	 * deixa a data vazia.
	 */
	@Override
	public void setConteudo(String conteudo) {
		// Every non-digit is dropped, so "dd/mm/aaaa", "dd-mm-aaaa" and "ddmmaaaa" store the same
		// eight digits, and partial input such as "12/3" is kept as "123".
		this.dataSemFormatacao = (conteudo == null) ? "" : conteudo.replaceAll("\\D", "");
		super.setConteudo(getConteudoFormatado());
	}

	/**
	 * Data e hora, minuto e segundo da data informada. Null deixa a data e a hora vazias.
	 */
	public void setConteudo(Date data) {
		if (data == null) {
			// The String overload never touches the time, so the null case has to clear it here.
			setConteudo("");
			this.horas = "";
			this.minutos = "";
			this.segundos = "";
			return;
		}
		// Date and time are both read in the default time zone, so they agree with each other;
		// hours use the 24-hour field, e.g. 21:05:07 gives "21", "05" and "07".
		setConteudo(new SimpleDateFormat("ddMMyyyy").format(data));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		this.horas = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
		this.minutos = String.format("%02d", calendar.get(Calendar.MINUTE));
		this.segundos = String.format("%02d", calendar.get(Calendar.SECOND));
	}

	/**
	 * @return a data como dd/mm/aaaa, ou "" quando vazia. Um conteúdo que não tem 8 dígitos é
	 *         devolvido como foi informado (só os dígitos).
	 */
	@Override
	public String getConteudoFormatado() {
		String digitos = nvl(dataSemFormatacao);
		if (digitos.length() != 8) {
			return digitos;
		}
		return digitos.substring(0, 2) + "/" + digitos.substring(2, 4) + "/" + digitos.substring(4, 8);
	}

	/**
	 * @return a data só com os dígitos, ddmmaaaa
	 */
	public String getConteudoSemFormatacao() {
		return nvl(dataSemFormatacao);
	}

	/**
	 * @return a data e, quando informada, a hora: "dd/mm/aaaa hh:mm:ss"
	 */
	public String getConteudoCompletoFormatado() {
		String hora = getHoraMinutoSegundoFormatado();
		if (hora.isEmpty()) {
			return getConteudoFormatado();
		}
		return getConteudoFormatado() + " " + hora;
	}

	/**
	 * @return "hh:mm:ss", ou "" quando a hora não foi informada. Minuto e segundo não informados
	 *         saem como 00.
	 */
	public String getHoraMinutoSegundoFormatado() {
		if (nvl(horas).isEmpty()) {
			return "";
		}
		// Values are used as given, not padded: setHoras("9") with no minutes or seconds yields
		// "9:00:00".
		return horas + ":" + (nvl(minutos).isEmpty() ? "00" : minutos) + ":" + (nvl(segundos).isEmpty() ? "00" : segundos);
	}

	/**
	 * Vazia quando não há dígitos ou só há zeros.
	 */
	@Override
	public boolean isVazio() {
		// Stripping zeros makes "00000000", "0" and "" all count as empty.
		return nvl(dataSemFormatacao).replace("0", "").isEmpty();
	}

	public void setHoras(String horas) {
		// Trims only, with no check or padding; null becomes "", which the formatter treats as not
		// informed.
		this.horas = (horas == null) ? "" : horas.trim();
	}

	public void setMinutos(String minutos) {
		this.minutos = (minutos == null) ? "" : minutos.trim();
	}

	public void setSegundos(String segundos) {
		this.segundos = (segundos == null) ? "" : segundos.trim();
	}

	private static String nvl(String s) {
		return (s == null) ? "" : s;
	}

}
