/*
 * Validation rules for a DirfsMaster declarant record, built on the generic checks inherited from
 * Validador. Each public rule reads the record through getEntidade() and derives the PF/PJ type
 * from getInPfPj() with ETipoNi.getEnum. It applies a check only when that type matches the rule,
 * and otherwise returns null, which counts as a pass. A failure is a RetornoRegraValidacao built
 * with the message from getEMensagem(). The existence rules also query DirfsMasterBC by NI or CNPJ
 * base plus calendar year, so they depend on data already stored.
 */
package serpro.dirf.pgd.validation.declarante;

import java.util.List;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public abstract class DirfsMasterValidador extends Validador<DirfsMaster>
{

	/**
	 * One business object per validator instance, used only by the rules that look up existing
	 * declarations.
	 */
	private DirfsMasterBC bc = new DirfsMasterBC();

	public DirfsMasterValidador()
	{
		super();
	}

	/**
	 * The PF/PJ pair of rules below share one pattern: a blank NI is reported only for the
	 * matching type, so a PJ record never fails the PF rule and vice versa.
	 */
	public RetornoRegraValidacao validarNiPFEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		
		if(tipoNi.equals(ETipoNi.PF)) {
			retorno= validarEmBranco(atributo, getEntidade().getNrPfPj(), getEMensagem());
		}
		
		return retorno;
	}

	public RetornoRegraValidacao validarNiPJEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			retorno= validarEmBranco(atributo, getEntidade().getNrPfPj(), getEMensagem());
		}
		
		return retorno;
	}

	/**
	 * The detected tipoNi is passed on so the generic check can tell which NI kind the number must
	 * satisfy.
	 */
	public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		
		if(tipoNi.equals(ETipoNi.PF)) {
			retorno = validarNiInvalido(atributo, tipoNi, getEntidade().getNrPfPj(), getEMensagem());
		}
		
		return retorno;
	}

	public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			retorno = validarNiInvalido(atributo, tipoNi, getEntidade().getNrPfPj(), getEMensagem());
		}
		
		return retorno;
	}

	/**
	 * The name field getNmNmEmpr is checked for blankness under the same type gating as the NI
	 * rules.
	 */
	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		
		if(tipoNi.equals(ETipoNi.PF)) {
			retorno = validarEmBranco(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return retorno;
	}

	public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			retorno = validarEmBranco(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return retorno;
	}

	/**
	 * For PF records this delegates to the same character check used by the PJ rule below, applied
	 * to the same name field.
	 */
	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomePJCaracteresInvalidos(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresInvalidos(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	/**
	 * This rule and the next two apply only to PJ names and return null for PF records.
	 */
	public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresEspeciaisRepetidos(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoDoisCaracteres(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoUmaLetra(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	/**
	 * The name-part rules from here through validarNomePFContemCaracteresNumericos apply only to
	 * PF names.
	 */
	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		
		return null;
	}

	/**
	 * The repeated-character limit is chosen by type, LIMITE_CARACTERES_REPETIDOS_PF for PF and
	 * LIMITE_CARACTERES_REPETIDOS_PJ for PJ, so one rule serves both kinds of declarant.
	 */
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getNmNmEmpr(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
		}
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getNmNmEmpr(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
		}
		
		// Reached only when the type is neither PF nor PJ.
		return null;
	}

	/**
	 * Fails when any stored declaration has the same type, NI and calendar year. The result always
	 * points at EAtributo.DEC_NI, whatever atributo was passed, with the formatted NI and the year
	 * as message arguments.
	 */
	public RetornoRegraValidacao validarJaExisteNiPFDeclarante(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PF)) {
			if(bc.findByNiAnoCalendario(tipoNi, getEntidade().getNrPfPj(), getEntidade().getAnoCalendario()) != null) {
				return new RetornoRegraValidacao(getEMensagem(), EAtributo.DEC_NI, UtilitariosString.formatarNi(getEntidade().getNrPfPj()), getEntidade().getAnoCalendario()); 
			}
		}
		
		return null;
	}

	public RetornoRegraValidacao validarJaExisteNiPJDeclarante(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			if(bc.findByNiAnoCalendario(tipoNi, getEntidade().getNrPfPj(), getEntidade().getAnoCalendario()) != null) {
				return new RetornoRegraValidacao(getEMensagem(), EAtributo.DEC_NI, UtilitariosString.formatarNi(getEntidade().getNrPfPj()), getEntidade().getAnoCalendario());
			}
		}
		
		return null;
	}

	/**
	 * Checks the CNPJ base against stored declarations of the same year, and no match or a null
	 * list passes. Only the first match is examined. If it is neither a federal nor a state public
	 * body, the base is taken as already used. If it is one, the rule fails only when the new
	 * record states a nature that differs. For example, an existing federal body with a new
	 * federal one passes, with a new state one fails, and with no nature given passes.
	 */
	public RetornoRegraValidacao validarCnpjBasicoJaExistente(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			
			List<DirfsMaster> dirfs = bc.findByCnpjBasicoAnoCalendario(getEntidade().getNrPfPj(), getEntidade().getAnoCalendario());
			
			if(dirfs == null || dirfs.isEmpty()) {
				return null;
			}
			
			DirfsMaster dirf = dirfs.get(0);

			if(!dirf.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()) 
					&& !dirf.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getCodigo())) {
				return new RetornoRegraValidacao(getEMensagem(), EAtributo.DEC_NI, UtilitariosString.formatarCnpjBasico(getEntidade().getNrPfPj()), getEntidade().getAnoCalendario());
			}
			else {
				if(getEntidade().getInNaturezadeclarante() != null && !dirf.getInNaturezadeclarante().equals(getEntidade().getInNaturezadeclarante())) {
					return new RetornoRegraValidacao(getEMensagem(), EAtributo.DEC_NI, UtilitariosString.formatarCnpjBasico(getEntidade().getNrPfPj()), getEntidade().getAnoCalendario());
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns true if either record has 'S' in its public-foundation flag, and a null flag counts
	 * as not set.
	 */
	private boolean ehFundacaoPublica(DirfsMaster dirfsMasterExistente, DirfsMaster dirfsMasterNova) {
		boolean retorno = false;
		
		if((dirfsMasterExistente.getInFundacaoPublica() != null && dirfsMasterExistente.getInFundacaoPublica().equals('S')) 
				|| (dirfsMasterNova.getInFundacaoPublica() != null && dirfsMasterNova.getInFundacaoPublica().equals('S'))){
			retorno = true;
		}
		
		return retorno;
	}
	
	/**
	 * For PJ this fails whenever the lookup returns a non-null list, even an empty one. The
	 * message argument is the first 8 characters of the number, which therefore needs at least 8
	 * characters.
	 */
	public RetornoRegraValidacao validarCPFJaExistente(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		
		if(tipoNi.equals(ETipoNi.PJ)) {
			if(bc.findByCnpjBasicoAnoCalendario(getEntidade().getNrPfPj(), getEntidade().getAnoCalendario()) != null) {
				return new RetornoRegraValidacao(getEMensagem(), EAtributo.DEC_NI, getEntidade().getNrPfPj().substring(0, 8), getEntidade().getAnoCalendario());
			}
		}
		
		return null;
	}
	
	/**
	 * A null nature is mapped to an empty string so validarEmBranco reports it as blank instead of
	 * calling toString on null.
	 */
	public RetornoRegraValidacao validarDeclaranteNaturezaInvalida(EAtributo atributo) {
		
		return validarEmBranco(atributo, getEntidade().getInNaturezadeclarante() == null ? "" : getEntidade().getInNaturezadeclarante().toString(), getEMensagem());
	}

}
