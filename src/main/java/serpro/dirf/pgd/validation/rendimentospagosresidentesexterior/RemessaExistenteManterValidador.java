/*
 * Registers a single rule for remittance records on REM_ID, using the
 * validarRemessaExistenteBeneficiario message entry, after the AVISO flag is set.
 */
package serpro.dirf.pgd.validation.rendimentospagosresidentesexterior;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class RemessaExistenteManterValidador
		extends
		RendimentosPagosResidentesExteriorValidador {

	public RemessaExistenteManterValidador(
			boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		this.setClasse(this.getClass());

		adicionarValidador(
				EAtributo.REM_ID,
				Mensagens.EValidador.validarRemessaExistenteBeneficiario);
	}
}
