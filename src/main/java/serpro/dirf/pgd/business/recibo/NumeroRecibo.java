/*
 * Static helpers for receipt numbers: computing two check digits and formatting a twelve-character
 * number.
 */
package serpro.dirf.pgd.business.recibo;

import serpro.ppgd.negocio.util.Validador;

public class NumeroRecibo {

	/**
	 * The second digit is computed over the number with the first digit appended, so the order of
	 * the two calls matters.
	 */
	public static String calculaDV(String numRecibo) {
		String DV = "";
		int dv1 = Validador.calcularModulo11(numRecibo, null, 2);
		DV += dv1;
		int dv2 = Validador.calcularModulo11(numRecibo + dv1, null, 2);
		DV += dv2;
		return DV;
	}
	
	/**
	 * Inserts from right to left so earlier positions stay valid; "123456789012" becomes
	 * "12.34.56.78.90-12". Any other length is returned unchanged.
	 */
	public static String insereFormatacao(String numRecibo){
		if(numRecibo.length() != 12){
			return numRecibo;
		}else{
			numRecibo = new StringBuffer(numRecibo).insert(10, "-").toString(); 
			numRecibo = new StringBuffer(numRecibo).insert(8, ".").toString(); 
			numRecibo = new StringBuffer(numRecibo).insert(6, ".").toString(); 
			numRecibo = new StringBuffer(numRecibo).insert(4, ".").toString(); 
			numRecibo = new StringBuffer(numRecibo).insert(2, ".").toString(); 
		}	
		return numRecibo;
	}
		
	// Preenche o número do recibo sem a formatação com zeros à esquerda até fechar 10 caracteres (sem DV)
	public static String preencherNumeroReciboComZerosAEsquerda(String numeroRecibo){
		String numRecibo = numeroRecibo;
		// Strings of ten or more characters are returned as they are.
		if (numeroRecibo.length() < 10){
			int tam = 10 - numRecibo.length();
			String strZeros = "";
			for (int i = 0; i< tam; i++){
				strZeros +="0";
			}
			numRecibo = strZeros + numeroRecibo;
		}
		return numRecibo;
	}
	

	
}
