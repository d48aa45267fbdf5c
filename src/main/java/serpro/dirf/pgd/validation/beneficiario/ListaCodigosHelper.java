/*
 * Hands out sets of receita codes fetched from CodigoReceitaBC: codes exclusive to PF or PJ
 * beneficiaries, serious-illness exemption codes per paying-source type, and the RIMOG and RIRPC
 * lists. Each set is kept in a static field, and every getter follows the same pattern. A null
 * field triggers the load, and later calls return the stored set without querying CodigoReceitaBC
 * again. The class has only static members and a private constructor, so all callers in the
 * process share the same set instances.
 */
package serpro.dirf.pgd.validation.beneficiario;

import java.util.HashSet;
import java.util.Set;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;

public class ListaCodigosHelper {

	/**
	 * Package-private and null until the matching getter runs; same-package code that sets one
	 * back to null makes the next call reload it.
	 */
	static Set<String> listaCodigosExclusivosPJ;
	static Set<String> listaCodigosExclusivosPF;
	static Set<String> listaCodigosIsentosMolestiaDEC;
	static Set<String> listaCodigosIsentosMolestiaFCI;
	static Set<String> listaCodigosIsentosMolestiaPROC;
	static Set<String> listaCodigosRIMOGDeclarante;
	static Set<String> listaCodigosRIMOGProcesso;
	static Set<String> listaCodigosRIMOGFundoClube;
	static Set<String> listaCodigosRIMOGRra;
	static Set<String> listaCodigosRIRPCDeclarante;

	/**
	 * Private so the class is reached only through its static getters.
	 */
	private ListaCodigosHelper() {
		super();
	}

	public static Set<String> getListaCodigosExclusivosPF() {
		// If CodigoReceitaBC returns null, the field stays null and each later call queries it
		// again.
		if (listaCodigosExclusivosPF == null)
			listaCodigosExclusivosPF = CodigoReceitaBC.getListaExclusivaTipoBeneficiario(ETipoNi.PF);
		return listaCodigosExclusivosPF;
	}

	public static Set<String> getListaCodigosExclusivosPJ() {
		if (listaCodigosExclusivosPJ == null)
			listaCodigosExclusivosPJ = CodigoReceitaBC.getListaExclusivaTipoBeneficiario(ETipoNi.PJ);
		return listaCodigosExclusivosPJ;
	}

	public static Set<String> getListaCodigosIsentosMolestiaDEC() {
		if (listaCodigosIsentosMolestiaDEC == null)
			listaCodigosIsentosMolestiaDEC = CodigoReceitaBC
					.getListaIsentosMolestiaGrave(ETipoFontePagadora.DECLARANTE);
		return listaCodigosIsentosMolestiaDEC;
	}

	public static Set<String> getListaCodigosIsentosMolestiaFCI() {
		if (listaCodigosIsentosMolestiaFCI == null)
			listaCodigosIsentosMolestiaFCI = CodigoReceitaBC
					.getListaIsentosMolestiaGrave(ETipoFontePagadora.FUNDO_CLUBE);
		return listaCodigosIsentosMolestiaFCI;
	}

	public static Set<String> getListaCodigosIsentosMolestiaPROC() {
		if (listaCodigosIsentosMolestiaPROC == null)
			listaCodigosIsentosMolestiaPROC = CodigoReceitaBC.getListaIsentosMolestiaGrave(ETipoFontePagadora.PROCESSO);
		return listaCodigosIsentosMolestiaPROC;
	}

	public static Set<String> getListaCodigosRIMOGDeclarante() {
		if (listaCodigosRIMOGDeclarante == null)
			listaCodigosRIMOGDeclarante = CodigoReceitaBC.getListaRIMOG(ETipoFontePagadora.DECLARANTE);
		return listaCodigosRIMOGDeclarante;
	}

	public static Set<String> getListaCodigosRIMOGProcesso() {
		if (listaCodigosRIMOGProcesso == null)
			listaCodigosRIMOGProcesso = CodigoReceitaBC.getListaRIMOG(ETipoFontePagadora.PROCESSO);
		return listaCodigosRIMOGProcesso;
	}

	public static Set<String> getListaCodigosRIMOGFundoClube() {
		if (listaCodigosRIMOGFundoClube == null)
			listaCodigosRIMOGFundoClube = CodigoReceitaBC.getListaRIMOG(ETipoFontePagadora.FUNDO_CLUBE);
		return listaCodigosRIMOGFundoClube;
	}

	public static Set<String> getListaCodigosRIMOGRra() {
		// The only merged list: codes from both RRA_DECLARANTE and RRA_PROCESSO go into one new
		// HashSet, so a code present in both appears once.
		if (listaCodigosRIMOGRra == null) {
			listaCodigosRIMOGRra = new HashSet<>();
			listaCodigosRIMOGRra.addAll(CodigoReceitaBC.getListaRIMOG(ETipoFontePagadora.RRA_DECLARANTE));
			listaCodigosRIMOGRra.addAll(CodigoReceitaBC.getListaRIMOG(ETipoFontePagadora.RRA_PROCESSO));
		}
		// Callers get the cached HashSet itself, so adding to or removing from it changes what
		// every later caller sees.
		return listaCodigosRIMOGRra;
	}

	public static Set<String> getListaCodigosRIRPCDeclarante() {
		if (listaCodigosRIRPCDeclarante == null)
			listaCodigosRIRPCDeclarante = CodigoReceitaBC.getListaRIRPC(ETipoFontePagadora.DECLARANTE);
		return listaCodigosRIRPCDeclarante;
	}

}
