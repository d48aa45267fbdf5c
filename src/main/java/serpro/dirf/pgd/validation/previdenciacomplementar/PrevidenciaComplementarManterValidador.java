/*
 * Sets up validation of a supplementary pension entry by registering checks keyed by attribute:
 * CNPJ, name, pension type and monthly values. Each entry pairs an attribute with a
 * Mensagens.EValidador constant whose name matches a check method in
 * PrevidenciaComplementarValidador. That method reads the entity's CNPJ, name, type or totals and
 * returns null or a RetornoRegraValidacao.
 */
package serpro.dirf.pgd.validation.previdenciacomplementar;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class PrevidenciaComplementarManterValidador extends PrevidenciaComplementarValidador { // NOSONAR
	public PrevidenciaComplementarManterValidador(boolean adicionarValidadorAVISO) { // NOSONAR
		// Passes the caller's choice on warning-level checks to the parent unchanged, before any
		// check is registered.
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		setClasse(this.getClass());
		// CNPJ checks start with blank and invalid format, then cross-check that the same CNPJ, or
		// its base part, is not already used elsewhere in the declaration.
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarNiPJEmBranco);
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarNiPJInvalido);
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarCnpjJaCadastradoPrevComplementar);
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validadorCnpjBasicoJaUtilizadoPorFapi);
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarCnpjPrevidenciaUsadoFC);
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarCNPJOutrosIgualAdvogado);
		adicionarValidador(EAtributo.INFPC_CNPJ, Mensagens.EValidador.validarCNPJPrevPrivEFapiIgualSCP);
		adicionarValidador(EAtributo.INFPC_CNPJ, Mensagens.EValidador.validarCNPJPrevPrivEFapiIgualBeneficiarioSCP);
		adicionarValidador(EAtributo.INFPC_CNPJ, Mensagens.EValidador.validarCNPJFapiEFunprespIgualPrestadorServico);
		adicionarValidador(EAtributo.INFPC_CNPJ, Mensagens.EValidador.validarCnpjPrevidenciaPrivadaIgualFAPI);
		adicionarValidador(EAtributo.INFPC_CNPJ, Mensagens.EValidador.validarCnpjPrevidenciaPrivadaIgualFunpresp);
		adicionarValidador(EAtributo.INFPC_CNPJ, Mensagens.EValidador.validarCnpjFAPIIgualFunpresp);

		// Name checks apply the PJ name rules: not blank, no invalid or repeated characters, a
		// minimum length and at least one letter.
		adicionarValidador(EAtributo.INFPC_NOME,  Mensagens.EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.INFPC_NOME,  Mensagens.EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.INFPC_NOME,  Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.INFPC_NOME,  Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.INFPC_NOME,  Mensagens.EValidador.validarNomePJMinimoUmaLetra);
		adicionarValidador(EAtributo.INFPC_NOME,  Mensagens.EValidador.validarNomeCaracteresRepetidos);

		// In the parent, this check flags a FAPI entry whose CNPJ order part exceeds 1; for
		// example, an order of 0002 gives 2 > 1.
		adicionarValidador(EAtributo.INFPC_TIPO_PREVIDENCIA,  Mensagens.EValidador.validadorCnpjFapiOrdemMaior0001);
		adicionarValidador(EAtributo.INFPC_TIPO_PREVIDENCIA,  Mensagens.EValidador.validadorPrevComplementarNaturezaNaoInformada);
		// The Fundo de Clube check is also registered under CNPJ; in the parent it acts only when
		// the type is FUNPRESP.
		adicionarValidador(EAtributo.INFPC_TIPO_PREVIDENCIA, Mensagens.EValidador.validarCnpjPrevidenciaUsadoFC);
		
		// Flags a FUNPRESP entry whose totalPatronal plus vlPatronal13 is zero; the next check
		// does the same for total plus vlContrib13.
		adicionarValidador(EAtributo.INFPC_VALORES_MENSAIS_FUNPRESP,  Mensagens.EValidador.validarPrevCompValoresZeradosPatrocinador);
		adicionarValidador(EAtributo.INFPC_VALORES_MENSAIS,  Mensagens.EValidador.validarPrevCompValoresZerados);
		// The remaining CNPJ cross-checks compare it with the declarant, health plan operators and
		// payers of income to residents abroad.
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarCNPJFapiIgualDeclarante);
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarCNPJFapiEFunprespIgualOperadora);
		adicionarValidador(EAtributo.INFPC_CNPJ,  Mensagens.EValidador.validarCNPJPrevidenciaComplementarIgualRendimentosPagosResidenteExterior);
	}
}
