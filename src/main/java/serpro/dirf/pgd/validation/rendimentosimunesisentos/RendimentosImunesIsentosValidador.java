package serpro.dirf.pgd.validation.rendimentosimunesisentos;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposRIIValores;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Base of the immune/exempt income rules. Every rule returns null when nothing is wrong. Otherwise
 * it returns a result carrying the message from getEMensagem().
 */
public abstract class RendimentosImunesIsentosValidador extends
		Validador<IRendimentosImunesIsentos> {

	/**
	 * Regra para validar se o campo Opção pela Não Inclusão de
	 * Beneficiários com Rendimentos Imunes/Isentos esta OK
	 */
	public RetornoRegraValidacao validarOpcaoDeclaracaoImunesIsentos(
			EAtributo atributo) {
		// This check does not look at the entity at all. It reports on any entry while the open
		// declaration holds 'N' for this option.
		if (DirfsBC.getDirfAberta().getInImunIsen().equals('N')) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * Regra para validar se o campo NI da pessoa juridica está em
	 * branco
	 */
	public RetornoRegraValidacao validarNiPJEmBranco(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getPessoa()
				.getNumeroDocumento(), getEMensagem());
	}

	/**
	 * Regra para validar se o campo Nome da Pessoa Juridica está
	 * em Branco
	 */
	public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
		// Only PJ names are checked; every other type passes.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	/**
	 * Regra para validar se o campo nome fonte/beneficiario da
	 * pessoa juridica está fora do padrao.
	 */
	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(
			EAtributo atributo) {
		Pessoa p = getPessoa(atributo);
		if (p == null) {
			return null;
		}
		ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresInvalidos(atributo, p.getNome(),
					getEMensagem());
		}
		return null;
	}

	/**
	 * Regra para validar se o campo nome fonte/beneficiario possui
	 * caracteres especiais repetidos
	 */
	public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(
			EAtributo atributo) {
		Pessoa p = getPessoa(atributo);
		if (p == null) {
			return null;
		}
		ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresEspeciaisRepetidos(atributo,
					p.getNome(), getEMensagem());
		}
		return null;
	}

	/**
	 * Regra para validar se o campo nome fonte/beneficiario possui
	 * menos de 2 caracteres
	 */
	public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(
			EAtributo atributo) {
		Pessoa p = getPessoa(atributo);
		if (p == null) {
			return null;
		}
		// Nome e NI vazios: nao valida
		if (atributo.equals(EAtributo.RII_NOME) && p.getNome().isEmpty() && p.getNumeroDocumento().isEmpty()) {
			return null;
		}
		ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoDoisCaracteres(atributo, p.getNome(),
					getEMensagem());
		}
		return null;
	}

	/**
	 * Regra para validar se o campo nome fonte/beneficiario possui
	 * menos de uma letra
	 */
	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
		Pessoa p = getPessoa(atributo);
		if (p == null) {
			return null;
		}
		ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoUmaLetra(atributo, p.getNome(),
					getEMensagem());
		}
		return null;
	}

	/**
	 * Regra para validar se o ni da pessoa é inválido
	 */
	public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
		// NI validity is checked only for PJ; other types return null.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNiInvalido(atributo, tipoNi,
					getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
		}
		return null;
	}

	/**
	 * The attribute is ignored. This always returns the entity's own person.
	 */
	private Pessoa getPessoa(EAtributo atributo) {
		return getEntidade().getPessoa();
	}

	/**
	 * Regra para validar se os campos de valores mensais
	 * possuem valores zerados
	 */
	public RetornoRegraValidacao validarValoresZeradosNosDozeMeses(
			EAtributo atributo) {
		// A zero total means nothing was declared in any month. The result is lowered to AVISO
		// severity.
		if (getEntidade().getTotal().doubleValue() == 0) {
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", ""); 
			if (retorno != null) {
				retorno.setNivelSeveridade(ENivelSeveridade.AVISO);
			}
			return retorno;
		}
		return null;
	}

	/**
	 * Regra para validar se há nome com mesmo caracter repetido em um nome
	 */
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		// Se for CPF 3 caracteres repetidos
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// The repeated-character limit passed is 3 for PF and 4 for every other type, PJ included.
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
		}
		// Se for CNPJ 4 caracteres repetidos
		else {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
		}
	}

	
	/** Regra para validar se a soma da coluna de mes é maior que 99.999.999.999,99
	*/
	public RetornoRegraValidacao validarCampoValorExcedente(EAtributo atributo) {
		// Built first as a container for per-month items. It is returned only if at least one item
		// is added.
		RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
		
		// Verifica se EMensagem e do tipo VPE 
		if(retorno.getEMensagem().getTipoMsg().equals(ETipoMsg.VPE)) {
			
			// Only VPE-type messages run the scan. Any other type always ends in null.
			ICamposDirf[] campos = {ECamposRIIValores.RII_IMUNE, ECamposRIIValores.RII_ISENTO};
			ValoresTabela valores;
			
			
			for (ICamposDirf campo : campos) {
				valores = SingletonBCFactory.getRendimentosImunesIsentosBC().getValoresPorColuna(campo,(ITabela) getEntidade()) ;
				// Se o total de todos os valores ultrapassarem 99.999.999.999,99
				if(valores.getSomaValores() > 9.999999999999E10){
					
					// Listar os meses que ultrapassaram 99.999.999.999,99 
					for (int i=1; i <= 14 ;i++){
						if(i != 13) {  
							if( valores.getValor(i) > 9.999999999999E10){
                                
								// Item text is the formatted NI, the field description with HTML
								// tags removed, and the month description, separated by spaces.
								final String msg = UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()) + " " + UtilitariosString.removerTagsHtml(campo.getDescription()).trim() + " " +  EMesesDirf.values()[i-1].getDescricao();
								RetornoRegraValidacao retornoRegraSemAtributo = new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg);
								retorno.addItemListaRetorno(retornoRegraSemAtributo);
							}
						}
					}	
				}
			}
			
		}
		// Null also when the sum exceeds the limit but no single month does. Example: two months
		// of 60,000,000,000 sum to 120,000,000,000 and produce no item.
		if (retorno.getListaRetorno() == null || retorno.getListaRetorno().isEmpty()) {
			return null;
		}
		return retorno;
	}

	/**
	 * Regra para validar se o número documento de pessoas jurídicas ja existe no FAPI.
	 */
	public RetornoRegraValidacao validarCnpjRIIIgualFAPI(EAtributo atributo) {
		// The raw NI goes to the cross-check. It is formatted as a CNPJ only for the message.
		String ni = getEntidade().getPessoa().getNumeroDocumento();
		if (ValidacaoCruzadaHelper.existeRIIVersusFAPI(ni)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, Utils.formataCNPJ(ni));
		}
		return null;
	}


}
