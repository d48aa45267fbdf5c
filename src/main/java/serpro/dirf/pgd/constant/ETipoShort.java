/*
 * Converts Short flags, where 1 means true and 0 false, to and from booleans, "Sim"/"Não" text and
 * "S"/"N" strings.
 */
package serpro.dirf.pgd.constant;

/**
 * Enum utilizado para diferenciar os valores TRUE e FALSE dos campos do tipo Short
 */
public enum ETipoShort {
	TRUE((short)1), 
	FALSE((short)0);
	
	private Short indicador;
	private ETipoShort(Short indicador) {
		this.indicador = indicador;
	}

	@Override
	public String toString() {
		return indicador.toString();
	}
	
	public static boolean shortToBoolean(Short indicador){
		// Compares the text of indicador with "1", the toString of TRUE, so null or any value
		// other than 1 gives false.
		if (indicador!=null && indicador.toString().equals(TRUE.toString())) {
			return true;
		}
		return false;
	}
	
	
	public static String shortToSimOuNao (Short indicador) {
		if (indicador!=null && indicador.toString().equals(TRUE.toString())) {
			return "Sim";
		}
		return "Não";
	}
	
	public static Short sNToShort(String indicador){
		// Only an exact uppercase "S" gives 1; "s", null or anything else gives 0.
		if (indicador!=null && indicador.toString().equals("S")){
			return (short) 1;
		}
		
		return (short) 0;
	}
	
	public static Short sNToShortCaseInsensitive(String indicador){
		if (indicador!=null && indicador.toString().equalsIgnoreCase("S")){
			return (short) 1;
		}
		
		return (short) 0;
	}
	
	public static String shortToSN (Short indicador) {
		if (indicador!= null && indicador.shortValue()==(short)1) {
			return "S";
		}
		return "N";
	}
	
	/**
	 * Unparsable or out-of-range text, such as "abc" or "40000", gives 0 instead of an exception;
	 * null also gives 0, since Short.parseShort throws NumberFormatException for it.
	 */
	public static Short stringToShort(String value) {
		Short result;
		try {
			result = Short.parseShort(value);
		} catch (NumberFormatException e) {
			result = (short)0;
		}
		return result;
	}
}
