/*
 * Produces sequential identifiers with modulus-11 check digits appended: five-digit ANS codes get
 * one check digit, and nine-digit CPFs and eight-digit CNPJ roots with branch 0001 get two. Each
 * kind has its own static counter, shared by all callers, and reset() rewinds all three.
 */
package serpro.dirf.pgd.gerador;

public class GeradorNI {

	/**
	 * Each counter is pre-incremented before use, so the first value issued after reset is 2.
	 */
	private static long ultimoCpfSemDV = 1;
	private static long ultimoCnpjSemDV = 1;
	private static long ultimoAnsSemDV = 1;
	
	
	public static void reset() {
		GeradorNI.ultimoCpfSemDV = 1;
		GeradorNI.ultimoCnpjSemDV = 1;
		GeradorNI.ultimoAnsSemDV = 1;
	}
	
	public static String proximoAns() {
		String ansSemDV = String.format("%05d", ++GeradorNI.ultimoAnsSemDV);
		return ansSemDV + GeradorNI.gerarDVANS(ansSemDV);
	}

	public static String proximoCpf() {
		String cpfSemDV = String.format("%09d", ++GeradorNI.ultimoCpfSemDV);
		return cpfSemDV + GeradorNI.gerarDVCPF(cpfSemDV);
	}

	public static String proximoCnpj() {
		String cnpjSemDV = String.format("%08d", ++GeradorNI.ultimoCnpjSemDV) + "0001";
		return cnpjSemDV + GeradorNI.gerarDVCNPJ(cnpjSemDV);
	}

	private static String gerarDVANS(String ansSemDV) {
		char [] cs = ansSemDV.toCharArray();
		int softSum1 = Character.getNumericValue(cs[4])*2
				+ Character.getNumericValue(cs[3])*3
				+ Character.getNumericValue(cs[2])*4
				+ Character.getNumericValue(cs[1])*5
				+ Character.getNumericValue(cs[0])*6;
		int mod11 = softSum1 % 11;
		int d1= 0;
		// Weights run 2 to 6 from the right. Remainder 0 gives digit 1 and remainder 1 gives 0;
		// any other remainder gives 11 minus it. Example "00002": sum 4, digit 7.
		if (mod11 > 1) {
			d1 = 11 - mod11;
		}else if (mod11 == 0){
			d1 = 1;
		}
		return Integer.toString(d1);
	}
	
	private static String gerarDVCPF(String cpfSemDV) {
		char [] cs = cpfSemDV.toCharArray();
		int softSum1 = 0;
		int softSum2 = 0;
		// Weights fall from 10 to 2 for the first sum and from 11 to 3 for the second. The loop
		// ends with peso at 1, so d1 gets weight 2. Example "000000002": sums 4 and 6 give d1 7,
		// then 6+14=20 gives d2 2.
		int peso = cs.length+1;
		for (char c : cs) {
			softSum1 += Character.getNumericValue(c) * peso;
			softSum2 += Character.getNumericValue(c) * (peso+1);
			--peso;
		}
		int mod11 = softSum1 % 11;
		int d1 = mod11 < 2 ? 0 : (11 - (softSum1 % 11)); 
		
		softSum2 += d1 * (peso+1);
		mod11 = softSum2 % 11;
		int d2 = mod11 < 2 ? 0 : (11 - (softSum2 % 11));
		
		return Integer.toString(d1) + Integer.toString(d2);

	}
	
	private static String gerarDVCNPJ(String cnpjSemDV) {

		char[] cs = cnpjSemDV.toCharArray();
		// Input must be 12 digits, because d1 uses w[1..12] and d2 uses w[0..12]; a longer input
		// would index past w. Example "000000020001": sum 14 gives d1 8, then 17+16=33 gives d2 0.
		int[] w = new int[] { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };
		int i = 1, softSum1 = 0, softSum2 = 0;
		for (char c : cs) {
			softSum1 += (Character.getNumericValue(c) * w[i]);
			softSum2 += (Character.getNumericValue(c) * w[i - 1]);
			i++;
		}
		int mod11 = softSum1 % 11;
		int d1 = mod11 < 2 ? 0 : (11 - mod11);
		softSum2 += d1 * w[i - 1];
		mod11 = softSum2 % 11;
		int d2 = mod11 < 2 ? 0 : (11 - mod11);
		return Integer.toString(d1) + Integer.toString(d2);

	}
	
}
