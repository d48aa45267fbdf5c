package serpro.dirf.pgd.validation.planosaude;

import java.util.List;

import serpro.dirf.pgd.business.CountTitBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Classe destinada a instanciar validadores de operadoras de planos de saúde,
 * baseado na implementação correspondente.
 */
public abstract class PlanoSaudeValidador extends Validador<Operadora> {

	/**
	 * Valida se o NI (número de inscrição), quando for Pessoa Jurídica, está
	 * em branco.
	 * 
	 * @param atributo
	 * @return O retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade.
	 */
	
	public RetornoRegraValidacao validarNiPJEmBranco(EAtributo atributo) {
		// Requires getPessoa() to be non-null. Any type other than PJ passes with null; the PJ
		// name checks below follow the same rule.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());

		RetornoRegraValidacao retorno = null;

		if (tipoNi.equals(ETipoNi.PJ)) {
			retorno = validarEmBranco(atributo, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
		}

		return retorno;
	}

	/**
	 * Valida se o NI (número de inscrição), quando for Pessoa Jurídica, é
	 * válido.
	 * 
	 * @param atributo
	 * @return O retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade.
	 */
	
	public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());

		RetornoRegraValidacao retorno = null;

		if (tipoNi.equals(ETipoNi.PJ)) {
			retorno = validarNiInvalido(atributo, tipoNi, getEntidade().getPessoa().getNumeroDocumento(),
					getEMensagem());
		}

		return retorno;
	}

	/**
	 * Valida se o nome, quando for Pessoa Jurídica, está em branco.
	 * 
	 * @param atributo
	 * @return O retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade.
	 */
	
	public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		RetornoRegraValidacao retorno = null;
		if (tipoNi.equals(ETipoNi.PJ)) {
			retorno = validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return retorno;
	}

	
	/**
	 * Same PJ-only guard; the check itself is the inherited overload that takes the name.
	 */
	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {

		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());

		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresInvalidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}

		return null;
	}

	
	public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {

		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());

		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresEspeciaisRepetidos(atributo, getEntidade().getPessoa().getNome(),
					getEMensagem());
		}

		return null;
	}

	/**
	 * Valida se o nome, quando for Pessoa Jurídica, possui ao menos uma letra.
	 * 
	 * @param atributo
	 * @return o retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade
	 */
	
	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {

		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());

		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoUmaLetra(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}

		return null;
	}

	/**
	 * Valida se o nome, quando for Pessoa Jurídica, possui dois caracteres no
	 * mínimo
	 * 
	 * @param atributo
	 * @return O retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade
	 */
	
	public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {

		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());

		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoDoisCaracteres(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}

		return null;
	}

	/**
	 * Valida se o atributo indicador de ans, é um dominio válido.
	 * 
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */
	
	public RetornoRegraValidacao validarAnsInvalido(EAtributo atributo) {

		// Applies to every person type; unlike the name checks, there is no PJ guard.
		return validarAnsInvalido(atributo, getEntidade().getTpoRegistroAns(), getEMensagem());
	}

	/**
	 * Valida se o CNPJ, nao é de um advogado
	 * 
	 * @param atributo
	 * @return retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade.
	 */
	
	public RetornoRegraValidacao validarCNPJOutrosIgualAdvogado(EAtributo atributo) {

		// A missing person passes. Past this point getNumeroDocumento() must be non-null, and an
		// empty number skips all three lookups.
		if (getEntidade().getPessoa() != null) {

			if (!getEntidade().getPessoa().getNumeroDocumento().isEmpty()) {

				// Verifica se o CNPJ do plano ja nao foi cadastrado como
				// advogado
				ProcessoBC procBC = new ProcessoBC();
				// The lookups run in order and the first hit returns. All three build the same
				// message, so the result does not tell which source matched.
				if (!procBC.pesquisarProcesso(getEntidade().getPessoa().getNumeroDocumento(), ETipoPesquisaNI.COMPLETO,
						"", null, "", null, null, false).isEmpty()) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "CNPJ",
							"da operadora de plano de saúde", "escritório de advocacia");
				}

				// Verifica se o CNPJ do plano ja nao foi cadastrado como
				// advogado
				RendimentosRecebidosAcumuladamenteDeclaranteBC rraDecBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
				if (rraDecBC.existeAdvogado(getEntidade().getPessoa().getNumeroDocumento())) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "CNPJ",
							"da operadora de plano de saúde", "escritório de advocacia");
				}

				// Verifica se o CNPJ do plano ja nao foi cadastrado como
				// advogado
				RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
				if (rraProcBC.existeAdvogado(getEntidade().getPessoa().getNumeroDocumento())) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "CNPJ",
							"da operadora de plano de saúde", "escritório de advocacia");
				}

			}

		}

		return null;
	}

	
	public RetornoRegraValidacao validarCnpjOperadoraUsadoFC(EAtributo atributo) {

		if (getEntidade().getPessoa() != null) {
			if (!getEntidade().getPessoa().getNumeroDocumento().isEmpty()) {
				FundoClubeBC fcBC = FundoClubeBC.getInstance();
				List<FundoClube> lista = fcBC.pesquisarFundoClube(getEntidade().getPessoa().getNumeroDocumento(),
						ETipoPesquisaNI.COMPLETO, "", null, true);
				// A null list from the search counts as no match, the same as an empty one.
				if (lista != null) {
					if (!lista.isEmpty()) {
						// The message argument is the formatted number, not the raw one.
						return new RetornoRegraValidacao(getEMensagem(), atributo,
								UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
					}
				}
			}
		}

		return null;
	}

	/**
	 * Valida o atributo nome da pessoa, que não tenha o mesmo caractere repetido
	 * três vezes (Pessoa Física) ou quatro vezes (demais casos).
	 * 
	 * @param atributo
	 * @return retorno será nulo quando não for invalidado, ou um RetornoRegraValidacao indicando a invalidade.
	 */
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {

		// Requires getPessoa() to be non-null. Only PF gets the limit 3; PJ and every other type
		// get 4.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());

		if(tipoNi.equals(ETipoNi.PF)) {	
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
		}

		return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
	}


	/**
	 * Valida se o tipo de registro da ans está em branco.
	 * 
	 * @param atributo
	 * @return O retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade.
	 */
	public RetornoRegraValidacao validarAnsEmBranco(EAtributo atributo) {

		// Checks getTpoRegistroAns for every person type, with no PJ guard.
		RetornoRegraValidacao retorno = validarEmBranco(atributo, getEntidade().getTpoRegistroAns(),
				getEMensagem());

		return retorno;
	}
	
	
	/**
	 * Valida se o CNPJ da operadora também consta como SCP.
	 * 
	 * @param atributo
	 * @return O retorno será nulo quando NÃO for invalidado, ou um
	 *         RetornoRegraValidacao indicando a invalidade.
	 */
	public RetornoRegraValidacao validarCnpjOperadoraUsadoSCP(EAtributo atributo) {

		// Requires getPessoa() to be non-null. There is no empty-number guard here, so an empty
		// value reaches the helper unchanged.
		String ni = getEntidade().getPessoa().getNumeroDocumento();		
		
		if (ValidacaoCruzadaHelper.existeOPSVersusSCP(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, Utils.formataCNPJ(ni));
		}	



		return null;
	}

	/**
	 * Valida se a operadora possui titulares
	 * 
	 * @param atributo
	 * @return RetornoRegraValidacao
	 */

	public RetornoRegraValidacao validarOperadoraSemTitular(EAtributo atributo) {
				
		CountTitBC bc = CountTitBC.getInstance();	
		
		// Counts by getOpeId, not by CNPJ.
		int titulares = bc.totalTitulares(getEntidade().getOpeId());
		
		// Only an exact count of zero is flagged; any other value passes.
		if(titulares == 0) {
			
			// No message arguments besides the attribute.
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		
		return null;
	}	


}
