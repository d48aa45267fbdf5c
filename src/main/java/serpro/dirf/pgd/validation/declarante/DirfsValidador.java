/*
 * Rule methods for checking a Dirfs entity. Each rule takes the EAtributo being checked and
 * returns a RetornoRegraValidacao when it finds a problem, or null when it passes or does not
 * apply. Most rules read the entity through getEntidade() and the message through getEMensagem(),
 * both from Validador, and many branch first on ETipoNi.getEnum(getInPfPj()) so that a PF-only or
 * PJ-only rule returns null for the other type. Other rules read the static
 * DirfsBC.getDirfAberta() and query business classes or CountFonteDAO for linked records, so that
 * open Dirfs must be set before they run. Some rules vary with isIMP(), isVPE() and isINT(), and a
 * few write to the entity while checking it, which changes what later rules see.
 */
package serpro.dirf.pgd.validation.declarante;

import java.util.List;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNaturezaIndicadores;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.persistence.CountFonteDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;
import serpro.dirf.pgd.validation.ValidadorUtils;

/**
 * Abstract, so the rules run through a subclass instance, which also supplies the entity and mode
 * seen through the inherited Validador methods.
 */
public abstract class DirfsValidador extends Validador<Dirfs>{

	/**
	 * Counts fonte pagadora records per ETipoFontePagadora; only the three
	 * validador...NaoPreenchido rules use it.
	 */
	private CountFonteDAO countFonteDAO;

	/**
	 * Each validator creates its own CountFonteDAO, so every instance queries through a separate
	 * DAO object.
	 */
	public DirfsValidador() {
		countFonteDAO = new CountFonteDAO();
	}

	/**
	 * The PF/PJ rules share one shape: the type from getInPfPj() decides whether the inherited
	 * check runs, and the other type gets null. A PJ declarant therefore never gets a finding from
	 * a PF rule, and the reverse also holds.
	 */
	public RetornoRegraValidacao validarNiPFEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		if(tipoNi.equals(ETipoNi.PF))
			retorno = validarEmBranco(atributo, getEntidade().getNrPfPj(), getEMensagem());
		return retorno;
	}

	/**
	 * The same blank check on getNrPfPj(), gated on PJ instead of PF.
	 */
	public RetornoRegraValidacao validarNiPJEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		if(tipoNi.equals(ETipoNi.PJ))
			retorno = validarEmBranco(atributo, getEntidade().getNrPfPj(), getEMensagem());
		return retorno;
	}

	/**
	 * tipoNi is passed on to validarNiInvalido, so the base check receives the same type that
	 * gated the call.
	 */
	public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		if(tipoNi.equals(ETipoNi.PF))
			retorno = validarNiInvalido(atributo, tipoNi, getEntidade().getNrPfPj(), getEMensagem());
		return retorno;
	}

	public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		if(tipoNi.equals(ETipoNi.PJ))
			retorno = validarNiInvalido(atributo, tipoNi, getEntidade().getNrPfPj(), getEMensagem());
		return retorno;
	}

	/**
	 * The declarant name comes from getNmNmEmpr() for both PF and PJ. Only the gating type differs
	 * between this rule and the next.
	 */
	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		if(tipoNi.equals(ETipoNi.PF))
			retorno = validarEmBranco(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		return retorno;
	}

	public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		RetornoRegraValidacao retorno = null;
		if(tipoNi.equals(ETipoNi.PJ))
			retorno = validarEmBranco(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		return retorno;
	}

	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		if(tipoNi.equals(ETipoNi.PF)) {
			// Delegates to the three-argument overload of the same name, which is not declared in
			// this class.
			return validarNomePFCaracteresInvalidos(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}		return null;
	}

	/**
	 * The PJ name rules from here through validarNomePJMinimoUmaLetra each pass getNmNmEmpr() to
	 * their base overload. Any non-PJ entity gets null from them.
	 */
	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		if(tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresInvalidos(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}
		return null;
	}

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
	 * The PF name rules from here through validarNomePFContemCaracteresNumericos mirror the PJ
	 * group. Each is gated on PF and delegates to its same-named overload.
	 */
	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}		return null;
	}

	
	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}		return null;
	}

	
	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNmNmEmpr(), getEMensagem());
		}		return null;
	}

	/**
	 * This is the only name rule here that covers both types. It passes a separate repeat limit
	 * for PF (LIMITE_CARACTERES_REPETIDOS_PF) and PJ (LIMITE_CARACTERES_REPETIDOS_PJ), and any
	 * other type gets null.
	 */
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getInPfPj());
		if(tipoNi.equals(ETipoNi.PF)) {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getNmNmEmpr(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
		} else if(tipoNi.equals(ETipoNi.PJ)) {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getNmNmEmpr(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
		}
		return null;
	}

	/**
	 * There are four outcomes. In IMP mode, a non-blank receipt failing
	 * ValidadorUtils.validarNrRecibo is cleared on the entity and reported with its old value only
	 * if the declaration is retificadora "S". Outside IMP mode, the same receipt is reported with
	 * its trimmed value and kept. A blank receipt is reported only in IMP mode for retificadora
	 * "S". Every other case gives null. getNrRecibo() is trimmed before any test, so it must not
	 * be null.
	 */
	public RetornoRegraValidacao validarNrReciboInvalido(EAtributo atributo) {
		 	if ((!getEntidade().getNrRecibo().trim().isEmpty()) && (!ValidadorUtils.validarNrRecibo(getEntidade().getNrRecibo().trim()))) {
		 		if(this.isIMP()) {
		 			// The trimmed value is saved before the field is blanked, so the finding can
		 			// still carry what was read.
		 			String nrec = getEntidade().getNrRecibo().trim();
		 			// The entity keeps the blank receipt. A later validarNrReciboEmBranco on a
		 			// retificadora "S" declaration would therefore report it as missing.
		 			getEntidade().setNrRecibo("");
		 			// When the declaration is not "S", the receipt has already been cleared, but
		 			// the rule returns null.
		 			if (getEntidade().getInRetificadora().equals("S"))
		 				return new RetornoRegraValidacao(this.getEMensagem(), atributo, nrec);
		 			else
		 				return null;
		 		}
		 		else
		 			return new RetornoRegraValidacao(this.getEMensagem(), atributo, getEntidade().getNrRecibo().trim());
			}
		 	else
		 		if (getEntidade().getNrRecibo().trim().isEmpty() && getEntidade().getInRetificadora().equals("S") && this.isIMP()) {
		 			// Outside IMP mode a blank receipt falls through to the null below. Only
		 			// validarNrReciboEmBranco reports it there.
		 			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		 		}
		 	return null;
	}

	/**
	 * A missing receipt counts only when getInRetificadora() is "S". For "N" or any other value, a
	 * blank receipt passes.
	 */
	public RetornoRegraValidacao validarNrReciboEmBranco(EAtributo atributo) {
		if (getEntidade().getInRetificadora().equals("S") && getEntidade().getNrRecibo().trim().isEmpty()) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		else {
			return null;
	 	}
	}

	/**
	 * The responsible CPF is always checked as a PF number, but the PJ test reads different
	 * sources. IMP mode reads the entity's own getInPfPj(); other modes read the open Dirfs from
	 * DirfsBC. In VPE mode a null or empty value is reported directly with that raw value, and a
	 * filled value goes to validarNiInvalido.
	 */
	public RetornoRegraValidacao validarCpfResponsavelCnpjInvalido(EAtributo atributo) {
		if (this.isIMP() && getEntidade().getInPfPj().equals(ETipoNi.PJ.getTipoNi())) {
			return validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getRespNoCnpj(), getEMensagem());
		} else if ((DirfsBC.getDirfAberta() != null) && (DirfsBC.getDirfAberta().getInPfPj().equals(ETipoNi.PJ.getTipoNi()))) {
			// In INT mode the check runs only when validarCampoBranco_INT_VPE returns true for the
			// value. Otherwise the rule ends in null.
			if (this.isINT() && validarCampoBranco_INT_VPE(getEntidade().getRespNoCnpj())) {
				return validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getRespNoCnpj(), getEMensagem());
			} else if (this.isVPE()) {
		 		if ((getEntidade().getRespNoCnpj() != null) && (!getEntidade().getRespNoCnpj().isEmpty()))
		 			return validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getRespNoCnpj(), getEMensagem());
		 		else
		 			return new RetornoRegraValidacao(this.getEMensagem(), atributo, getEntidade().getRespNoCnpj());
		 	}
		}
		return null;
	}

	/**
	 * Only isEspecial declarations are checked. A date that is non-blank after retiraMascara and
	 * trim must pass validarDataInvalida and fall in getAnoCalendario(); otherwise MSG257_IMP is
	 * returned instead of the rule's own message. A blank date is a finding only in VPE mode; IMP
	 * and any other mode give null.
	 */
	public RetornoRegraValidacao validarDataEventoInvalida(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isEspecial()) {
			// The blank test uses the retiraMascara result, not the raw string. The date is still
			// passed raw to validarDataInvalida.
			if ((getEntidade().getDataEvento() != null) && (!UtilitariosString.retiraMascara(getEntidade().getDataEvento()).trim().isEmpty())) {
				retorno = validarDataInvalida(atributo, getEntidade().getDataEvento(), getEMensagem());
				if (retorno == null) {
					// The year check runs only when the format check returned null, so a badly
					// formed date yields just one finding.
					if (!UtilsData.isPertenceAoAno(getEntidade().getDataEvento(), getEntidade().getAnoCalendario()))
						return new RetornoRegraValidacao(Mensagens.EMensagem.MSG257_IMP, atributo);
				}
			} else if (this.isVPE()) {
				return new RetornoRegraValidacao(this.getEMensagem(), atributo);
			} else if (this.isIMP()) {
				retorno = null;
			}
		}
		return retorno;
	}

	/**
	 * Compares the event month with the previous event month, and an empty previous date counts as
	 * month 12. For example, event month 3 with previous month 7 gives 3 < 7, a finding named by
	 * the third EMesesDirf description. Event month 12 with an empty previous date gives 12 == 12
	 * plus a year mismatch against "", so it is reported too.
	 */
	public RetornoRegraValidacao validarExclusaoMesesPosteriores(EAtributo atributo) {
		if ((getEntidade().getDataEventoAnterior() != null) && (getEntidade().getDataEvento() != null) && (!getEntidade().getDataEvento().isEmpty())) {
			int mesEvt = Integer.parseInt(UtilsData.getMes(getEntidade().getDataEvento()));
			// With an empty previous date, any event month from 1 to 11 is below 12 and triggers
			// the finding.
			int mesEvtAnt = getEntidade().getDataEventoAnterior().isEmpty() ? 12 : Integer.parseInt(UtilsData.getMes(getEntidade().getDataEventoAnterior()));
			String anoEvt = UtilsData.getAno(getEntidade().getDataEvento());
			String anoEvtAnt = ((getEntidade().getDataEventoAnterior() != null) && (!getEntidade().getDataEventoAnterior().isEmpty())) ?
					UtilsData.getAno(getEntidade().getDataEventoAnterior()) : "";

			// EMesesDirf is indexed from zero, so month 1 maps to values()[0]. A month of 0, or
			// one beyond the enum's size, throws ArrayIndexOutOfBoundsException.
			String mesExtenso = EMesesDirf.values()[mesEvt - 1].getDescricao();

			if ((mesEvt < mesEvtAnt) || ((mesEvt == mesEvtAnt) && (!anoEvt.equals(anoEvtAnt))))
				return new RetornoRegraValidacao(this.getEMensagem(), atributo, mesExtenso);
		}
		return null;
	}

	/**
	 * Applies only to PF declarations whose year equals Constantes.ANOREFERENCIAVALIDO_STR. A null
	 * and a zero tipo evento both count as not informed.
	 */
	public RetornoRegraValidacao validarTipoEventoNaoInformado(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().getInPfPj().equals(ETipoNi.PF.getTipoNi()) && getEntidade().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR) &&
				((getEntidade().getTipoEvento() == null) || (getEntidade().getTipoEvento() == 0))) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * getInEncerramento() is compared by equals on the returned value, so it must not be null. "N"
	 * is reported only for the ANOREFERENCIAVALIDO_STR year.
	 */
	public RetornoRegraValidacao validarSituacaoEspecialNAO(EAtributo atributo) {
		String inSitEspecial = getEntidade().getInEncerramento();
		if (inSitEspecial.equals("N") && getEntidade().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * The mirror rule: "S" is reported only when the year equals ANOCALENDARIOCORRENTE_STR, a
	 * different constant from the one in the rule above.
	 */
	public RetornoRegraValidacao validarSituacaoEspecialSIM(EAtributo atributo) {
		boolean sitEspecial = getEntidade().getInEncerramento().equals("S");
		if (sitEspecial && getEntidade().getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR)) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * The event date format is checked only when encerramento is "S" and a date is present. Null
	 * and empty dates pass here.
	 */
	public RetornoRegraValidacao validarDataEventoImportacao(EAtributo atributo) {
		boolean sitEspecial = getEntidade().getInEncerramento().equals("S");
		if (sitEspecial && (getEntidade().getDataEvento() != null) && (!getEntidade().getDataEvento().isEmpty())) {
			return validarDataInvalida(atributo, getEntidade().getDataEvento(), getEMensagem());
		}
		return null;
	}

	/**
	 * For a special declaration with a date, the date's year must equal getAnoCalendario() as
	 * strings. On a mismatch the date is cleared on the entity before the finding is returned, so
	 * later rules see an empty date.
	 */
	public RetornoRegraValidacao validarDataEventoAnoCalendario(EAtributo atributo) {
		if ((getEntidade().getDataEvento() != null) && (!getEntidade().getDataEvento().isEmpty()) && getEntidade().isEspecial()) {
			String anoEvento = UtilsData.getAno(getEntidade().getDataEvento());
			String anoCalendario = getEntidade().getAnoCalendario();
			RetornoRegraValidacao retorno = null;
			if (!anoEvento.equals(anoCalendario)) {
				getEntidade().setDataEvento("");
				retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
			}
			return retorno;
		}
		return null;
	}

	/**
	 * The reverse of the special-declaration checks: a declaration that is not isEspecial must not
	 * carry an event date.
	 */
	public RetornoRegraValidacao validarDataEventoPreenchidaDeclaracaoNormal(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (getEntidade().isDataEventoPreenchido() && (!getEntidade().isEspecial())) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * Non-PF declarations pass. For PF with encerramento "S", tipo evento must be 1 or 2; null, 0
	 * or any other value is reported. With any other encerramento value, every tipo evento passes.
	 */
	public RetornoRegraValidacao validarSitEspecialETipoEvento(EAtributo atributo) {
		if (!getEntidade().getInPfPj().equals(ETipoNi.PF.getTipoNi())) {
			return null;
		}

		boolean sitEspecial = getEntidade().getInEncerramento().equals("S");
		boolean tipoEventoOK = ((getEntidade().getTipoEvento() != null) && ((getEntidade().getTipoEvento() == 1) || (getEntidade().getTipoEvento() == 2)));

		if (sitEspecial && (!tipoEventoOK)) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * This rule and the two below share one pattern. If the entity's flag is off they return null;
	 * otherwise a CountFonteDAO count of zero for the matching ETipoFontePagadora is a finding. A
	 * count of one or more passes.
	 */
	public RetornoRegraValidacao validadorFundoClubeNaoPreenchido(EAtributo atributo) {
		if (!ETipoShort.shortToBoolean(getEntidade().getInAdmFc())) {
			return null;
		}
		if (countFonteDAO.countFontePagadora(ETipoFontePagadora.FUNDO_CLUBE) == 0) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	public RetornoRegraValidacao validadorPlanoPrivadoNaoPreenchido(EAtributo atributo) {
		if (!ETipoShort.shortToBoolean(getEntidade().getInPlanosaude())) {
			return null;
		}
		if (countFonteDAO.countFontePagadora(ETipoFontePagadora.PLANO_SAUDE) == 0) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * The remessa flag is read through ETipoCharacter.characterToBoolean, unlike the Short flags
	 * in the two rules above.
	 */
	public RetornoRegraValidacao validadorRendimentosExteriorNaoPreenchido(EAtributo atributo) {
		if (!ETipoCharacter.characterToBoolean(getEntidade().getInRemessa())) {
			return null;
		}
		if (countFonteDAO.countFontePagadora(ETipoFontePagadora.REM_EXTERIOR) == 0) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * Skipped in IMP mode. Otherwise the rule reads the open Dirfs rather than the entity, so
	 * DirfsBC.getDirfAberta() must be non-null. An ostensivo flag of 'S' with an empty
	 * pesquisarSCP result is reported.
	 */
	public RetornoRegraValidacao validarFlagSCPSemBlocoSCP(EAtributo atributo) {
		if (isIMP()) {
			return null;
		}

		// equals('S') boxes the char to Character, so only a stored 'S' matches. A null flag skips
		// the search.
		if (DirfsBC.getDirfAberta().getInOstensivo() != null && DirfsBC.getDirfAberta().getInOstensivo().equals('S')) {
			SociedadeContaParticipacaoBC bc = new SociedadeContaParticipacaoBC();
			if (bc.pesquisarSCP("", null, "", null, false).isEmpty()) {
				return new RetornoRegraValidacao(this.getEMensagem(), atributo);
			}
		}
		return null;
	}

	/**
	 * Reads the open Dirfs, not the entity. For a retificadora "S" declaration, an empty
	 * pesquisarBeneficiarios result is a finding.
	 */
	public RetornoRegraValidacao validarDirfRetifSemBeneficiario(EAtributo atributo) {
		if (DirfsBC.getDirfAberta().getInRetificadora().equals("S")) {
			BeneficiarioDeclaranteBC bc = new BeneficiarioDeclaranteBC();
			if (bc.pesquisarBeneficiarios("", "", null, "", null, 0, true).isEmpty()) {
				return new RetornoRegraValidacao(this.getEMensagem(), atributo);
			}
		}
		return null;
	}

	/**
	 * A finding needs all four conditions: plano saude flag 1 on the open Dirfs, retificadora "S",
	 * a non-empty NI list from OperadoraBC.obterListaNI(), and existemBeneficiarios() false. A
	 * null or empty operator list always yields null.
	 */
	public RetornoRegraValidacao validarDirfRetifSemBeneficiarioComPlanoSaude(EAtributo atributo) {
		String retificadora = "S";

		if ((DirfsBC.getDirfAberta().getInPlanosaude() != null) && (DirfsBC.getDirfAberta().getInPlanosaude() == 1) &&
				DirfsBC.getDirfAberta().getInRetificadora().equals(retificadora)){
			OperadoraBC operadoraBc = new OperadoraBC();

			List<String> listaOperadora = null;

			listaOperadora = operadoraBc.obterListaNI();

			if((listaOperadora != null && !listaOperadora.isEmpty()) && !new BeneficiarioDeclaranteBC().existemBeneficiarios())
				return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}


	/**
	 * Applies only to an original ("N") open Dirfs. Every count is gathered first, then the
	 * branches are tried in order, so the first match decides the result. For example, all three
	 * flags off with no RRA records falls through to the final else and is an error.
	 */
	public RetornoRegraValidacao validarDirfOriginalSemBeneficiario(EAtributo atributo) {
		if (DirfsBC.getDirfAberta().getInRetificadora().equals("N")) {
			BeneficiarioDeclaranteBC bc = new BeneficiarioDeclaranteBC();
			// A declarant beneficiary total above zero skips the block and returns null, and none
			// of the other counts are read.
			int totalBenefDeclarante = bc.getTotal();
			Dirfs dirfs = DirfsBC.getDirfAberta();
			if (totalBenefDeclarante == 0) {
				BeneficiarioFundoClubeBC beneficiarioFundoClubeBC = new BeneficiarioFundoClubeBC();
				// getInAdmFc() is unboxed only after the null test, so a null flag counts as off.
				boolean flagFundoClube = (dirfs.getInAdmFc() != null && dirfs.getInAdmFc() == 1);
				long totalBeneficiariosFundoClube = beneficiarioFundoClubeBC.contarBeneficiarios();

				RendimentosRecebidosAcumuladamenteDeclaranteBC rraDecBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
				int totalRRA = rraDecBC.getTotal();
				RendimentosPagosResidentesExteriorBC rendExteriorBC = new RendimentosPagosResidentesExteriorBC();
				// The remessa and SCP flags are Characters compared with equals('S'). A null or
				// any other value counts as off.
				boolean flagRemessaExterior = dirfs.getInRemessa() != null && dirfs.getInRemessa().equals('S');
				int totalRemessaExterior = rendExteriorBC.getTotal();

				SociedadeContaParticipacaoParticipanteBC sociedadeContaParticipacaoParticipanteBC = new SociedadeContaParticipacaoParticipanteBC();
				boolean flagSCP = dirfs.getInOstensivo() != null && dirfs.getInOstensivo().equals('S');
				long totalSCP = sociedadeContaParticipacaoParticipanteBC.contarBeneficiarios();

				// The error here needs the fundo clube, remessa and SCP flags all on with none of
				// their records and no RRA. Order matters below: with fundo clube beneficiaries
				// and RRA records both present, the fundo clube warning fires before the RRA
				// branch can return null.
				if (flagFundoClube && totalBeneficiariosFundoClube == 0
						&& flagRemessaExterior && totalRemessaExterior == 0
						&& totalRRA == 0
						&& flagSCP && totalSCP == 0) {
					return new RetornoRegraValidacao(this.getEMensagem(), atributo);
				} else if (flagFundoClube && totalBeneficiariosFundoClube > 0) {
					// Warnings use ENivelSeveridade.AVISO with the MSG512_VPE text rather than
					// getEMensagem(), so they differ in severity from the error branches.
					return new RetornoRegraValidacao(ENivelSeveridade.AVISO, atributo, Mensagens.EMensagem.MSG512_VPE.getTexto());
				} else if (totalRRA > 0) {
					return null;
				}else if (flagRemessaExterior && totalRemessaExterior > 0) {
					return new RetornoRegraValidacao(ENivelSeveridade.AVISO, atributo, Mensagens.EMensagem.MSG512_VPE.getTexto());
				} else if (flagSCP && totalSCP > 0) {
					return new RetornoRegraValidacao(ENivelSeveridade.AVISO, atributo, Mensagens.EMensagem.MSG512_VPE.getTexto());
				} else {
					return new RetornoRegraValidacao(this.getEMensagem(), atributo);
				}
			}
		}
		return null;
	}

	/**
	 * (short)1 boxes to Short, so equals can match the stored Short value. An int 1 would box to
	 * Integer and never be equal. A null flag skips the process search.
	 */
	public RetornoRegraValidacao validarJusticaNaoPreenchida(EAtributo atributo) {
		if (DirfsBC.getDirfAberta().getInAdvogado() != null && DirfsBC.getDirfAberta().getInAdvogado().equals((short)1)) {
			ProcessoBC bc = new ProcessoBC();
			if (bc.pesquisarProcesso("", null, "", null, "", null, null, true).isEmpty()) {
				return new RetornoRegraValidacao(this.getEMensagem(), atributo);
			}
		}
		return null;
	}

	/**
	 * Returns null for a null entity or a fundacao publica flag other than 'S'. Otherwise it
	 * reports when the natureza from getInNaturezadeclarante() does not admit
	 * DEC_FUNDACAO_PUBLICA. The indicator is fixed here, not taken from atributo.
	 */
	public RetornoRegraValidacao validarNaturezaFundacaoPublica(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade() != null) {
			// == 'S' unboxes the Character, which is why the null test must come first.
			if(this.getEntidade().getInFundacaoPublica() != null && this.getEntidade().getInFundacaoPublica() == 'S') {
				ETipoNatureza natureza = ETipoNatureza.getTipoPeloCodigo(this.getEntidade().getInNaturezadeclarante());
				if(!ETipoNaturezaIndicadores.isIndicadorPertenceNatureza(natureza,EAtributo.DEC_FUNDACAO_PUBLICA)) {
					// The finding wraps an InfoLog tied to the DECPJ register instead of a plain
					// message and attribute pair. The other constructor arguments are passed as
					// written.
					InfoLog info = new InfoLog(3l, new ERegImportacao[] {ERegImportacao.DECPJ}, "12", "S", this.getEMensagem(), atributo);
					retorno = new RetornoRegraValidacao(info);
				}
			}
		}
		return retorno;
	}

	/**
	 * Shared by the validarNatureza* rules below. It is true only for a PJ entity whose natureza
	 * does not admit the indicator named by atributo. PF entities and a null entity give false, so
	 * those rules return null for them.
	 */
	private boolean validaNaturezaIndicadorDECPJ(EAtributo atributo) {
		if (this.getEntidade() == null) {
			return false;
		}
		ETipoNatureza natureza = ETipoNatureza.getTipoPeloCodigo(this.getEntidade().getInNaturezadeclarante());
		ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getInPfPj());

		if(tipoNi.equals(ETipoNi.PJ)) {
			return !ETipoNaturezaIndicadores.isIndicadorPertenceNatureza(natureza, atributo);
		}
		return false;
	}

	public RetornoRegraValidacao validarNaturezaSCP(EAtributo atributo) {
		// && short-circuits, so getInOstensivo() is read only after the helper returns true. It is
		// then compared to 'S' through Character.equals.
		if (validaNaturezaIndicadorDECPJ(atributo) && this.getEntidade().getInOstensivo().equals('S')) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	public RetornoRegraValidacao validarNaturezaPROC(EAtributo atributo) {
		// Reports a PJ whose natureza rejects atributo while the advogado flag, unboxed from
		// Short, equals 1.
		if (validaNaturezaIndicadorDECPJ(atributo) && this.getEntidade().getInAdvogado() == 1) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * The imune/isento flag is null-checked before unboxing, so a null flag passes this rule.
	 */
	public RetornoRegraValidacao validarNaturezaImuneIsento(EAtributo atributo) {
		if (validaNaturezaIndicadorDECPJ(atributo) && this.getEntidade().getInImunIsen() != null &&
				this.getEntidade().getInImunIsen() == ('S')) {

			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	public RetornoRegraValidacao validarNaturezaFCI(EAtributo atributo) {
		// Reports a PJ whose natureza rejects atributo while getInAdmFc() is 1.
		if (validaNaturezaIndicadorDECPJ(atributo) && this.getEntidade().getInAdmFc() == 1) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	public RetornoRegraValidacao validarNaturezaREM(EAtributo atributo) {
		// Reports a PJ whose natureza rejects atributo while the remessa flag is 'S'.
		if (validaNaturezaIndicadorDECPJ(atributo) && this.getEntidade().getInRemessa().equals('S')) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}

	/**
	 * PF only. A plano saude flag of 1 with servico notarial 0 is reported. Both Shorts go through
	 * shortValue(), so both must be set on a PF entity.
	 */
	public RetornoRegraValidacao validarNotarialPlanoSaude(EAtributo atributo) {
		if (!this.getEntidade().getInPfPj().equals(ETipoNi.PF.getTipoNi())) {
			return null;
		}

		if (this.getEntidade().getInPlanosaude().shortValue() == 1 && this.getEntidade().getInServiconotarial().shortValue() == 0) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}


	/**
	 * PF only. Ostensivo 'S' together with servico notarial 1 is reported. toString() turns the
	 * Character into a String for comparison with "S".
	 */
	public RetornoRegraValidacao validarNotarialOstensivo(EAtributo atributo) {
		if (!this.getEntidade().getInPfPj().equals(ETipoNi.PF.getTipoNi())) {
			return null;
		}

		if (this.getEntidade().getInOstensivo().toString().equals("S") && this.getEntidade().getInServiconotarial().shortValue() == 1) {
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return null;
	}



	/**
	 * A blank inventariante CPF counts only when isDadosInventarianteObrigatorios() says the
	 * inventariante data is required.
	 */
	public RetornoRegraValidacao validarCpfInventarianteEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isDadosInventarianteObrigatorios())
			retorno = validarEmBranco(atributo, this.getEntidade().getCpfInventariante(), this.getEMensagem());
		return retorno;
	}

	/**
	 * The format check runs only on a filled CPF, so a blank CPF never gets a format finding here.
	 */
	public RetornoRegraValidacao validarCPFInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isCpfInventariantePreenchido())
			retorno = validarNiInvalido(atributo, ETipoNi.PF, this.getEntidade().getCpfInventariante(), this.getEMensagem());
		return retorno;
	}

	public RetornoRegraValidacao validarNomeInventarianteEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isDadosInventarianteObrigatorios())
			retorno = validarEmBranco(atributo, this.getEntidade().getNomeInventariante(), this.getEMensagem());
		return retorno;
	}

	/**
	 * The inventariante name rules reuse the PF name checks and run only on a filled name. An
	 * empty name can get a finding only from validarNomeInventarianteEmBranco, and only when that
	 * data is required.
	 */
	public RetornoRegraValidacao validarNomeInventarianteCaracteresInvalidos(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isNomeInventariantePreenchido()) {
			retorno = validarNomePFCaracteresInvalidos(atributo,
					this.getEntidade().getNomeInventariante(),
					this.getEMensagem());
		}
		return retorno;
	}

	public RetornoRegraValidacao validarNomeInventarianteApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isNomeInventariantePreenchido()) {
			retorno = validarNomePFApenasUmaParteMaisDeUmaLetra(atributo,
					this.getEntidade().getNomeInventariante(),
					this.getEMensagem());
		}
		return retorno;
	}

	public RetornoRegraValidacao validarNomeInventarianteContemAteQuinzePartes(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isNomeInventariantePreenchido()) {
			retorno = validarNomePFContemAteQuinzePartes(atributo,
					this.getEntidade().getNomeInventariante(),
					this.getEMensagem());
		}
		return retorno;
	}

	/**
	 * Always uses the PF repeat limit, whatever getInPfPj() holds for the declarant.
	 */
	public RetornoRegraValidacao validarNomeInventarianteCaracteresRepetidos(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isNomeInventariantePreenchido()) {
			retorno = validarNomeCaracteresRepetidos(atributo,
					this.getEntidade().getNomeInventariante(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF,
					this.getEMensagem());
		}
		return retorno;
	}

	public RetornoRegraValidacao validarNomeInventarianteContemCaracteresNumericos(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isNomeInventariantePreenchido()) {
			retorno = validarNomePFContemCaracteresNumericos(atributo, this.getEntidade().getNomeInventariante(),
					this.getEMensagem());
		}
		return retorno;
	}

	/**
	 * A death date is required only when the declarant is flagged deceased and
	 * isInEncerramentoNao() holds.
	 */
	public RetornoRegraValidacao validarDataObitoEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInDeclaranteFalecidoSim() && this.getEntidade().isInEncerramentoNao()) {
			retorno = validarEmBranco(atributo, this.getEntidade().getDataObito(), this.getEMensagem());
		}
		return retorno;
	}

	/**
	 * A non-blank date must first pass validarDataInvalida. Then, only when the situacao espolio
	 * is sem espolio, the death year must equal the calendar year; otherwise MSG462_VPE replaces
	 * the rule's own message.
	 */
	public RetornoRegraValidacao validarDataObitoInvalida(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if((this.getEntidade().getDataObito() != null) && (!UtilitariosString.retiraMascara(this.getEntidade().getDataObito()).trim().isEmpty())) {
			retorno = validarDataInvalida(atributo, this.getEntidade().getDataObito(), this.getEMensagem());
			if(retorno == null && this.getEntidade().isSituacaoEspolioSemEspolio()) {
				Integer anoDataObito = Integer.valueOf(UtilsData.getAno(this.getEntidade().getDataObito()));
				Integer anoCalendario = Integer.valueOf(this.getEntidade().getAnoCalendario());
				// compareTo(...) != 0 is plain inequality of the two Integer years.
				if(anoCalendario.compareTo(anoDataObito) != 0) {
					retorno = new RetornoRegraValidacao(Mensagens.EMensagem.MSG462_VPE, atributo);
				}
			}
		}
		return retorno;
	}
	/**
	 * Repeats the format check, then reports only a death year later than the calendar year. If
	 * the calendar year is Y, a death year of Y+1 is reported, while Y or Y-1 passes.
	 */
	public RetornoRegraValidacao validarDataObitoMenorAnoCalendario(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if((this.getEntidade().getDataObito() != null) && (!UtilitariosString.retiraMascara(this.getEntidade().getDataObito()).trim().isEmpty())) {
			retorno = validarDataInvalida(atributo, this.getEntidade().getDataObito(), this.getEMensagem());
			if(retorno == null) {
				Integer anoDataObito = Integer.valueOf(UtilsData.getAno(this.getEntidade().getDataObito()));
				Integer anoCalendario = Integer.valueOf(this.getEntidade().getAnoCalendario());
				if(anoDataObito > anoCalendario) {
					retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
				}
			}
		}
		return retorno;
	}

	/**
	 * A null situacao espolio is a finding only for a deceased declarant where
	 * isInEncerramentoNao() holds.
	 */
	public RetornoRegraValidacao validarSituacaoEspolioEmBranco(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInDeclaranteFalecidoSim() && this.getEntidade().isInEncerramentoNao()
				&& this.getEntidade().getSituacaoEspolio() == null) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * With encerramento set and tipo evento encerramento, the declarant must be marked deceased; a
	 * "not deceased" flag is reported.
	 */
	public RetornoRegraValidacao validarInTitFalecidoParaDecSitEspecialComEncEspolio(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInEncerramentoSim() && this.getEntidade().isTipoEventoEncerramento() && this.getEntidade().isInDeclaranteFalecidoNao()) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * The counterpart for tipo evento saida do pais: a declarant marked deceased is reported
	 * there.
	 */
	public RetornoRegraValidacao validarInTitFalecidoParaDecSaidaDefinitiva(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInEncerramentoSim() && this.getEntidade().isTipoEventoSaidaPais() && this.getEntidade().isInDeclaranteFalecidoSim()) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * This rule and the three NaoE... rules below report inventariante or death data filled in
	 * while the declarant is marked not deceased. Each is tied to the atributo passed in.
	 */
	public RetornoRegraValidacao validarInTitFalecidoNaoEDtObitoPreenchida(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInDeclaranteFalecidoNao() && this.getEntidade().isDataObitoPreenchido() ) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * Reports only the first filled field, in the order data obito, situacao espolio, CPF, then
	 * nome. The finding is tied to that field's own EAtributo rather than the atributo parameter,
	 * and nothing filled gives null.
	 */
	public RetornoRegraValidacao validarInTitFalecidoSitEspecialEAlgumCampoFalecidoPreenchido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInEncerramentoSim() && this.getEntidade().isTipoEventoEncerramento() && this.getEntidade().isInDeclaranteFalecidoSim()) {
			if(this.getEntidade().isDataObitoPreenchido()) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), EAtributo.DEC_DATA_OBITO);
			} else if(this.getEntidade().getSituacaoEspolio() != null) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), EAtributo.DEC_SITUACAO_ESPOLIO);
			} else if(this.getEntidade().isCpfInventariantePreenchido()) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), EAtributo.DEC_CPF_INVENTARIANTE);
			} else if(this.getEntidade().isNomeInventariantePreenchido()) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), EAtributo.DEC_NOME_INVENTARIANTE);
			}
		}
		return retorno;
	}

	public RetornoRegraValidacao validarInTitFalecidoNaoESitEspolioPreenchida(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInDeclaranteFalecidoNao() && this.getEntidade().getSituacaoEspolio() != null ) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * Whenever this fires, validarInTitFalecidoSitEspecialEAlgumCampoFalecidoPreenchido also
	 * returns a finding under the same conditions, for its first filled field.
	 */
	public RetornoRegraValidacao validarInTitFalecidoSitEspecialESitEspolioPreenchida(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInEncerramentoSim() && this.getEntidade().isTipoEventoEncerramento()&& this.getEntidade().isInDeclaranteFalecidoSim()
				&& this.getEntidade().getSituacaoEspolio() != null) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	public RetornoRegraValidacao validarInTitFalecidoNaoECpfInventariantePreenchido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInDeclaranteFalecidoNao() && this.getEntidade().isCpfInventariantePreenchido() ) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	public RetornoRegraValidacao validarInTitFalecidoNaoENomeInventariantePreenchido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInDeclaranteFalecidoNao() && this.getEntidade().isNomeInventariantePreenchido() ) {
			retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		return retorno;
	}

	/**
	 * In VPE mode the rule asks ValidacaoCruzadaHelper.existeINVVersusDEC and reports the CPF
	 * formatted by formatarNi. In IMP mode it compares the inventariante CPF with getNrPfPj()
	 * directly, ignoring case, and skips when either is null. Any other mode gives null.
	 */
	public RetornoRegraValidacao validarCpfInventarianteIgualCpfDeclarante(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if (this.isVPE()) {
			if (ValidacaoCruzadaHelper.existeINVVersusDEC(this.getEntidade().getCpfInventariante())) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formatarNi(this.getEntidade().getCpfInventariante()));
			}
		} else if (this.isIMP()) {
			if (this.getEntidade().getCpfInventariante() != null && this.getEntidade().getNrPfPj() != null &&
					this.getEntidade().getCpfInventariante().equalsIgnoreCase(this.getEntidade().getNrPfPj())) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo);
			}
		}
		return retorno;
	}

	/**
	 * For a deceased declarant sem espolio, inventariante data must be absent. Only the first
	 * filled field is reported, CPF before nome, and it is tied to that field's EAtributo.
	 */
	public RetornoRegraValidacao validarInTitFalecidoSimSitEspolioZeroDadosInventariante(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if(this.getEntidade().isInDeclaranteFalecidoSim() && this.getEntidade().isSituacaoEspolioSemEspolio()) {
			if (this.getEntidade().isCpfInventariantePreenchido()) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), EAtributo.DEC_CPF_INVENTARIANTE);
			} else if (this.getEntidade().isNomeInventariantePreenchido()) {
				retorno = new RetornoRegraValidacao(this.getEMensagem(), EAtributo.DEC_NOME_INVENTARIANTE);
			}
		}
		return retorno;
	}
}
