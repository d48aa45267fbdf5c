package serpro.dirf.pgd.validation.previdenciacomplementar;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Validation rules for a PpValores entry. Every method returns null when the rule passes and a
 * RetornoRegraValidacao carrying the message and attribute when it fails.
 */
public class PrevidenciaComplementarValidador extends Validador<PpValores> {
	
	public RetornoRegraValidacao validarNiPJEmBranco(final EAtributo atributo) {
		return validarEmBranco(atributo, this.getEntidade().getNumeroDocumento(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNiPJInvalido(final EAtributo atributo) {
		return validarNiInvalido(atributo, ETipoNi.PJ, this.getEntidade().getNumeroDocumento(), getEMensagem());
	}

	/**
	 * Valida se existe outra Previdência Complementar já cadastrada para o CNPJ do mesmo beneficiário
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCnpjJaCadastradoPrevComplementar(final EAtributo atributo) {
		
		final String cnpj = this.getEntidade().getNumeroDocumento();
		
		// A blank CNPJ skips the duplicate lookup; the blank check reports it instead.
		if (!StringUtils.isBlank(cnpj)) {
	        try {
	    		final PpValoresBC ppValoresBC = PpValoresBC.getInstance();

	    		EViewOption viewOpt = null;
	    		
				// viewOpt stays null when the entry has neither a rendimento nor a judicial
				// parent, and is passed to the lookups as null.
				if (this.getEntidade().getBdeRendimento() != null) // Quando vem de rendimentos populado
					viewOpt = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV;
				else if (this.getEntidade().getBdeJudicial() != null) // Quando vem de tributação exclusiva (judicial)
					viewOpt = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV;
				
				// The cheap duplicate test runs first. The per-beneficiary query runs only when
				// the CNPJ occurs more than once.
				if (!ppValoresBC.isCnpjDuplicado(viewOpt, cnpj)) {
					return null;
				}
				
				// With no beneficiary set, a duplicate CNPJ is not reported.
				if ((this.getEntidade() != null && this.getEntidade().getBeneficiario() != null)
						&& (ppValoresBC.existeCnpjMesmoBeneficiario(cnpj, this.getEntidade().getPpId(), this.getEntidade().getBeneficiario().getId(), viewOpt))) {
					
					// Excluding its own ppId keeps an entry from counting as a duplicate of
					// itself.
					return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(cnpj));
				}
			} catch (Exception e) {
				// Any lookup failure is printed and the rule passes.
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(final EAtributo atributo) {
		return validarNomeCaracteresRepetidos(atributo, this.getEntidade().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
	}

	/**
	 *  Valida se a Ordem do CNPJ é maior que 0001 e o Tipo de Previdência é FAPI.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validadorCnpjFapiOrdemMaior0001(final EAtributo atributo) {

		final String cnpj = this.getEntidade().getNumeroDocumento();
		
		// Skipped for a blank CNPJ or when isINT() is false.
		if (StringUtils.isBlank(cnpj) || !this.isINT()) {
			return null;
		}
		
		final String ordemCnpjStr = UtilitariosString.getOrdemNI(cnpj);
		// An empty order part becomes 0 and passes. For example, order "0002" gives 2 and is
		// flagged when the nature is FAPI, while "0001" gives 1 and passes.
		final int ordemInt = ordemCnpjStr.isEmpty() ? 0 : Integer.valueOf(ordemCnpjStr);

		if (ordemInt > 1 && this.getEntidade().getTipId() == ETipoPrevidencia.FAPI.getOrdem()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(cnpj));
		}
		
		return null;
	}
	
	/**
	 * Valida se o cnpj basico já foi utilizado para FAPI.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validadorCnpjBasicoJaUtilizadoPorFapi(final EAtributo atributo) {

		// This is the reverse of validadorCnpjFapiOrdemMaior0001. A non-FAPI entry with a branch
		// order above 0001 fails when the same basic CNPJ is already a FAPI for the same
		// beneficiary.
		final String cnpj = this.getEntidade().getNumeroDocumento();
		
		try {
			if (!StringUtils.isBlank(cnpj)) {
				final String ordemCnpjStr = UtilitariosString.getOrdemNI(cnpj);
				// An empty order is treated as 0, which never triggers the search.
				final int ordemInt = ordemCnpjStr.isEmpty() ? 0 : Integer.valueOf(ordemCnpjStr);
		
				if (ordemInt > 1 && this.getEntidade().getTipId() != ETipoPrevidencia.FAPI.getOrdem()) {
		
					final String cnpjBasico = UtilitariosString.getCnpjBasico(cnpj);
					final PpValoresBC ppValoresBC = PpValoresBC.getInstance();
					
					List<PpValores> listaPpValores = null;
				
					EViewOption viewOpt = null;
			
					if (this.getEntidade().getBdeRendimento() != null) // De Rendimentos Recebidos de outras fontes
						viewOpt = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV;
					else if (this.getEntidade().getBdeJudicial() != null) // De Tributação Exclusiva (Judicial)
						viewOpt = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV;
					
					// Prefix search by the basic CNPJ with empty name filters, so every branch of
					// that basic CNPJ comes back.
					listaPpValores =
						ppValoresBC.pesquisarPrevidencia(
								cnpjBasico, ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", ETipoPesquisaNome.AMBOS_IGUAL, "", viewOpt, false);
		
					if (listaPpValores != null) {
						
						for (PpValores ppValores : listaPpValores) {
							
							// Only entries of the same beneficiary with FAPI nature count. The
							// first match fails the rule.
							if (ppValores.getBeneficiario().getId() == this.getEntidade().getBeneficiario().getId()
									&& ppValores.getTipId() == ETipoPrevidencia.FAPI.getOrdem() ) {
								return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(cnpj));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// falhas na pesquisa não impedem a validação
		}
		
		return null;
	}
	
	/**
	 * Valida se o CNPJ já está sendo usado como Fundo de Clube.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCnpjPrevidenciaUsadoFC(final EAtributo atributo) {
		
		final String cnpj = this.getEntidade().getNumeroDocumento();
		
		//Verifica se o Tipo de Previdência é Funpresp
		if(!StringUtils.isBlank(cnpj) && this.getEntidade().getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem()) {
			try {
				final FundoClubeBC fcBC = FundoClubeBC.getInstance();
				
				// Exact CNPJ search. An empty result means the CNPJ is not registered as a Fundo
				// Clube.
				if(fcBC.pesquisarFundoClube(cnpj, ETipoPesquisaNI.COMPLETO, "", null, false).isEmpty()) {
					return null;
				}else {
					return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(cnpj));
				}
			}catch (Exception e) {
				// A failing lookup lets the rule pass.
				return null;
			}
		}
			
		
		return null;
	}
	
	public RetornoRegraValidacao validarNomePJEmBranco(final EAtributo atributo) {
		return validarEmBranco(atributo, this.getEntidade().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(final EAtributo atributo) {
		return validarNomePJCaracteresInvalidos(atributo, this.getEntidade().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(final EAtributo atributo) {
		return validarNomePJCaracteresEspeciaisRepetidos(atributo, this.getEntidade().getNome(), getEMensagem());
	}
	
	protected RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(final EAtributo atributo) {
		return validarNomePJMinimoDoisCaracteres(atributo, this.getEntidade().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(final EAtributo atributo) {
		return validarNomePJMinimoUmaLetra(atributo, this.getEntidade().getNome(), getEMensagem());
	}

	/**
	 * Valida se os campos Total e vlContrib13 estão ambos zerados
	 * @param atributo
	 * @return RetornoRegraValidacao null ou erro
	 */
	protected RetornoRegraValidacao validarPrevCompValoresZerados(final EAtributo atributo) {
		// Fails only when the two amounts add up to exactly zero. For example, 0 + 0 fails, 0 + 50
		// passes, and 100 + (-100) also fails.
		if(this.getEntidade().getTotal().doubleValue() + this.getEntidade().getVlContrib13().doubleValue() == 0.0) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}
	
	/**
	 * Valida se os campos totalPatronal e vlPatronal13 estão ambos zerados
	 * @param atributo
	 * @return RetornoRegraValidacao null ou erro
	 */
	protected RetornoRegraValidacao validarPrevCompValoresZeradosPatrocinador(final EAtributo atributo) {
		// Only FUNPRESP entries need sponsor values. For any other nature the sponsor fields are
		// never read.
		if(this.getEntidade().getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem() &&
			this.getEntidade().getTotalPatronal().doubleValue() + this.getEntidade().getVlPatronal13().doubleValue() == 0.0) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		return null;
	}
	
	/**
	 * Valida se ETipoPrevidencia é null
	 * @param atributo
	 * @return RetornoRegraValidacao null ou erro
	 */
	public RetornoRegraValidacao validadorPrevComplementarNaturezaNaoInformada(final EAtributo atributo) {
		// Fails when tipId maps to no ETipoPrevidencia constant, which covers a nature never
		// chosen.
		if(ETipoPrevidencia.getEnum(this.getEntidade().getTipId()) == null) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		
		return null;
	}
	
	/**
	 * Valida se CNPJ já está sendo usado como escritório de advocacia
	 * @param atributo
	 * @return RetornoRegraValidacao null ou erro
	 */
	public RetornoRegraValidacao validarCNPJOutrosIgualAdvogado(final EAtributo atributo) {
		// Three sources are checked in turn: processes, RRA declarant lawyers, then RRA process
		// lawyers. The first hit fails the rule with the same message arguments.
		if(!StringUtils.isEmpty(this.getEntidade().getNumeroDocumento())) {
			try {
				final ProcessoBC procBC = new ProcessoBC();
				if(!procBC.pesquisarProcesso(this.getEntidade().getNumeroDocumento(), ETipoPesquisaNI.COMPLETO, "", null, "", null, null, false).isEmpty()) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "CNPJ", "da entidade de previdência complementar", "escritório de advocacia");
				}
				
				final RendimentosRecebidosAcumuladamenteDeclaranteBC rraDecBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
				if(rraDecBC.existeAdvogado(this.getEntidade().getNumeroDocumento())) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "CNPJ", "da entidade de previdência complementar", "escritório de advocacia");
				}
				
				final RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
				if(rraProcBC.existeAdvogado(this.getEntidade().getNumeroDocumento())) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "CNPJ", "da entidade de previdência complementar", "escritório de advocacia");
				}	
			}catch (Exception e) {
				// A failing lookup lets the rule pass.
				return null;
			}
		}
		
		return null;
	}
	
	/**
	 * Valida se o CNPJ da Previdência Complementar também está cadastrado como operadora de plano de saúde
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	protected RetornoRegraValidacao validarCNPJFapiEFunprespIgualOperadora(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		// The cross-checks below all skip null or empty CNPJs and leave those to the blank check.
		if (ni == null || ni.isEmpty()) {
			return null;
		}
		// Fails when the CNPJ also appears as a health plan operator (OPS) in the cross-validation
		// data.
		if (ValidacaoCruzadaHelper.existePRVVersusOPS(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
		}
		
		return null;
	}
	
	/**
	 * Valida de um mesmo CPF beneficiário de Plano de Previdência pago pela fonte pagadora e de uma SCP.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCNPJPrevPrivEFapiIgualSCP(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		if (ni == null || ni.isEmpty()) {
			return null;
		}

		// Fails when ValidacaoCruzadaHelper finds the CNPJ both here and in an SCP record.
		if (ValidacaoCruzadaHelper.existePRVVersusSCP(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
		}
		
		return null;
	}
	
	/**
	 * Valida de um mesmo CNPJ BÁSICO que está sendo usado como beneficiário de uma SCP e está na Natureza FAPI ou FUNPRESP.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCNPJPrevPrivEFapiIgualBeneficiarioSCP(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		if (ni == null || ni.isEmpty()) {
			return null;
		}

		// Fails when the CNPJ is also registered as an SCP beneficiary.
		if (ValidacaoCruzadaHelper.existeBSCVersusPRV(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
		}
		
		return null;
	}
	
	/**
	 * Valida de um mesmo CPF é beneficiário de Plano de Previdência pago pela fonte pagadora como FAPI ou FUNPRESP e prestado SERVIÇOS como profissional autônomo para esta mesma fonte pagadora.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCNPJFapiEFunprespIgualPrestadorServico(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		if (ni == null || ni.isEmpty()) {
			return null;
		}

		// Fails when the CNPJ also appears among service providers (PSM).
		if (ValidacaoCruzadaHelper.existePRVVersusPSM(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
		}
		
		return null;
	}
	
	/**
	 * Valida de um mesmo CNPJ é beneficiário de Plano de Previdência pago pela fonte pagadora e pagou rendimentos recebidos de residente ou domiciliado no exterior.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCNPJPrevidenciaComplementarIgualRendimentosPagosResidenteExterior(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		if (ni == null || ni.isEmpty()) {
			return null;
		}

		// Fails when the CNPJ also appears among payments to residents abroad (BRE).
		if (ValidacaoCruzadaHelper.existePRVVersusBRE(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
		}
		
		return null;
	}
	
	/**
	 * Valida se o CNPJ da FAPI está sendo usado como Declarante
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCNPJFapiIgualDeclarante(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		if (ni == null || ni.isEmpty()) {
			return null;
		}

		// Fails when the CNPJ matches the declarant.
		if (ValidacaoCruzadaHelper.existeDECVersusFAP(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
		}
		
		return null;
	}

	/**
	 * Valida se os CNPJ básico da FAPI é igual ao de um CNPJ cadastrado em Plano de Previdência, com Natureza da Fonte Pagadora diferente de FAPI.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCnpjPrevidenciaPrivadaIgualFAPI(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		if (ni == null || ni.isEmpty()) {
			return null;
		}

		if(ValidacaoCruzadaHelper.existePRVVersusFAP(ni)) {
			// These last three format the CNPJ with Utils.formataCNPJ for the message, unlike the
			// methods above, which use UtilitariosString.formatarNi.
			return new RetornoRegraValidacao(getEMensagem(), atributo, Utils.formataCNPJ(ni));
		}
		
		return null;
	}

	/**
	 * Valida se os CNPJ básico de Plano de Previdência Privada é igual ao de um FUNPRESP já cadastrado.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCnpjPrevidenciaPrivadaIgualFunpresp(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();
		
		if (ni == null || ni.isEmpty()) {
			return null;
		}

		if(ValidacaoCruzadaHelper.existePRVVersusFUN(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, Utils.formataCNPJ(ni));
		}
		
		return null;
	}

	/**
	 * Valida se os CNPJ básico da FAPI é igual ao de um CNPJ cadastrado em Plano de Previdência, com Natureza da Fonte Pagadora igual a FUNPRESP.
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	public RetornoRegraValidacao validarCnpjFAPIIgualFunpresp(final EAtributo atributo) {
		final String ni = getEntidade().getNumeroDocumento();

		if (ni == null || ni.isEmpty()) {
			return null;
		}

		if(ValidacaoCruzadaHelper.existeFAPVersusFUN(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, Utils.formataCNPJ(ni));
		}

		return null;
	}
}
