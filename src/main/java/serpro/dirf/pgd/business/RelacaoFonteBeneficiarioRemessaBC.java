/*
 * Looks up remittance source-beneficiary relations by id: the first call to buscar loads them all
 * into a static map, and every later call reads only that map.
 */
package serpro.dirf.pgd.business;

import java.util.Map;

import serpro.dirf.pgd.domain.RelacaoFonteBeneficiarioRemessa;
import serpro.dirf.pgd.persistence.RelacaoFonteBeneficiarioRemessaDAO;

public class RelacaoFonteBeneficiarioRemessaBC extends
		RelacaoFonteBeneficiarioRemessaDAO {

	private static final long serialVersionUID = 1L;
	private static Map<String, RelacaoFonteBeneficiarioRemessa> listaRelacaoFonteBeneficiario;

	public static RelacaoFonteBeneficiarioRemessa buscar(String remRfbId) {
		if (listaRelacaoFonteBeneficiario == null) {
			listaRelacaoFonteBeneficiario = new RelacaoFonteBeneficiarioRemessaDAO()
					.buscarTodos();
		}
		// Ids absent when the map was loaded return null, and records added later are never seen
		// by this lookup.
		return listaRelacaoFonteBeneficiario.get(remRfbId);
	}
}
