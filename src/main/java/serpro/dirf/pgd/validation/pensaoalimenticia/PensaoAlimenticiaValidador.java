/*
 * Holds the validation rules for one PaDependentes alimentando record. Each rule takes the
 * EAtributo being checked and returns null when the rule passes, or a RetornoRegraValidacao
 * (usually built from getEMensagem()) when it fails. Rules read the record through getEntidade()
 * and the open Dirf through DirfsBC.getDirfAberta(), which supplies the calendar year, declarant
 * NI, event date, closing flag and responsible CPF. The duplicate checks query PaDependentesBC,
 * and the cross checks query ValidacaoCruzadaHelper. Several rules change behaviour through
 * isIMP() and isINT() from Validador, and the leap-date confirmation rule writes back to the
 * entity and its message.
 */
package serpro.dirf.pgd.validation.pensaoalimenticia;

import java.util.ArrayList;
import java.util.List;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Typed on PaDependentes so every getEntidade() call below returns the alimentando being
 * validated; the shared helpers called without a prefix come from Validador.
 */
public class PensaoAlimenticiaValidador extends Validador<PaDependentes> {

	// Para IMP, é permitido CPF inválido, mas é realizado um
	// aviso.
	// Se CPF preenchido, deve ser válido
	public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		// The base helper does the CPF check with the PF type; a non-null result means the CPF
		// failed it.
		retorno = validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getNumeroDocumento(), getEMensagem());
		// The null test is needed because a passing CPF yields null; in IMP the failure is still
		// returned, only downgraded to AVISO instead of blocking.
		if (this.isIMP() && retorno != null) {
			retorno.setNivelSeveridade(ENivelSeveridade.AVISO);
		}
		return retorno;
	}

	// Não pode ser igual ao beneficiário

	public RetornoRegraValidacao validarAlimentandoIgualBeneficiario(EAtributo atributo) {
		Pessoa pessoa = null;

		// The person compared depends on context: in IMP it is getBeneficiarioRef(); otherwise the
		// RRA declarant when rrdValor is set, then the RRA process when rrpValor is set, and only
		// then the plain beneficiary, so rrdValor wins if both RRA links exist.
		if (this.isIMP()) {
			IBeneficiario benef = getEntidade().getBeneficiarioRef();
			if (benef != null) {
				pessoa = benef.getPessoa();
			}
		} else if (getEntidade().getRrdValor() != null) {
			pessoa = getEntidade().getRrdValor().getRraDeclarante().getPessoa();

		} else if (getEntidade().getRrpValor() != null) {
			pessoa = getEntidade().getRrpValor().getRraProcesso().getPessoa();

		} else {
			IBeneficiario benef = getEntidade().getBeneficiario();
			if (benef != null) {
				pessoa = benef.getPessoa();
			}
		}
		// When no owner person can be resolved the rule passes; otherwise the CPFs are compared as
		// exact strings.
		if ((pessoa != null)) {
			if (getEntidade().getNumeroDocumento().equals(pessoa.getNumeroDocumento())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;
	}

	// Não pode ser igual ao Declarante
	public RetornoRegraValidacao validarAlimentandoIgualDeclarante(EAtributo atributo) {
		// Only a PF declarant has a CPF in NrPfPj, so for any other declarant type the comparison
		// is skipped and the rule passes.
		ETipoNi tipoNi = ETipoNi.getEnum(DirfsBC.getDirfAberta().getInPfPj());
		if (tipoNi == ETipoNi.PF) {
			if (getEntidade().getNumeroDocumento().equals(DirfsBC.getDirfAberta().getNrPfPj())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;
	}

	// CPF ou data de nascimento deve ser preenchido
	public RetornoRegraValidacao validarCPFDataNascimentoDependente(EAtributo atributo) {

		// Fails only when both are missing; the date is judged after removerFormatacaoData, so
		// only its content counts, not its mask characters.
		if (getEntidade().getNumeroDocumento().isEmpty() && UtilsData.removerFormatacaoData(getEntidade().getDataNascimento()).isEmpty()) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}

	// CPF não pode ser repetido (Tem que ser único).
	public RetornoRegraValidacao validarAlimentandoExistente(EAtributo atributo) {

		try {
			// An empty CPF has nothing to be unique about; CPF-less records are handled by
			// validarAlimentandoComCpfVazioEDuplicado instead.
			if (getEntidade().getNumeroDocumento().isEmpty()) {

				return null;
			}

			Pessoa pessoa = null;
			EViewOption viewAtual = null;
			int proId = 0, rraId = 0;

			// The view is taken from the first link that is set, in the order bdeRendimento,
			// bdeJudicial, rrdValor, rrpValor; if none is set viewAtual stays null and is passed
			// as null.
			if (this.getEntidade().getBdeRendimento() != null) {
				viewAtual = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM;
			} else if (this.getEntidade().getBdeJudicial() != null) {
				viewAtual = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM;
			} else if (this.getEntidade().getRrdValor() != null) {
				viewAtual = EViewOption.DECLARANTE_RRA_ALIM;
			} else if (this.getEntidade().getRrpValor() != null) {
				viewAtual = EViewOption.PROCESSO_RRA_ALIM;
			}
			CodigoReceita codigoReceita;
			String codReceitaBenef = "";
			// The owner record supplies the person, revenue code and rraId for RRA links; for a
			// beneficiary it supplies person and revenue code, with proId read only for the two
			// PROCESSO_BENEFICIARIOS views.
			if (this.getEntidade().getRrdValor() != null) {
				pessoa = this.getEntidade().getRrdValor().getRraDeclarante().getPessoa();
				codigoReceita = this.getEntidade().getRrdValor().getRraDeclarante().getCodigoReceita();
				rraId = this.getEntidade().getRrdValor().getRraDeclarante().getRraId();
			} else if (this.getEntidade().getRrpValor() != null) {
				pessoa = this.getEntidade().getRrpValor().getRraProcesso().getPessoa();
				codigoReceita = this.getEntidade().getRrpValor().getRraProcesso().getCodigoReceita();
				rraId = this.getEntidade().getRrpValor().getRraProcesso().getRraId();
			} else {
				IBeneficiario benef = this.getEntidade().getBeneficiario();
				codigoReceita = benef.getCodigoReceita();
				if (benef != null) {
					pessoa = benef.getPessoa();
				}
				if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM
						|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
					// The cast relies on the beneficiary being a BeneficiarioProcesso whenever one
					// of those process views is current.
					proId = ((BeneficiarioProcesso) benef).getProcesso().getProId();
				}
			}

			// Without an owner person there is no NI to scope the search, so the rule passes.
			if (pessoa == null) {
				return null;
			}

			// A missing revenue code leaves codReceitaBenef as the empty string for the query.
			if (codigoReceita != null) {
				codReceitaBenef = codigoReceita.getCodReceita();
			}

			// The query receives the record's own padepId together with the owner's NI, view,
			// revenue code, proId and rraId; ret true means it reported another record with this
			// CPF.
			PaDependentesBC paBC = PaDependentesBC.getInstance();

			// Já está dentro de um try/catch para eventuais exceptions
			boolean ret = paBC.existeOutroRegistroMesmoNI(getEntidade().getNumeroDocumento(), ETipoPesquisaNI.COMPLETO,
					"", null, pessoa.getNumeroDocumento(), viewAtual, getEntidade().getPadepId(), codReceitaBenef,
					proId, rraId);

			if (!ret) {
				return null;
			}

			// The formatted CPF is the message argument, so the user sees the CPF in its display
			// form.
			return new RetornoRegraValidacao(getEMensagem(), atributo,
					UtilitariosString.formatarNi(getEntidade().getNumeroDocumento()));

		} catch (Exception e) {
			// Any failure during resolution or the query is printed and the rule passes rather
			// than blocking the record.
			e.printStackTrace();

			return null;
		}
	}

	// Sem CPF, não pode haver outro alimentando com o mesmo nome e data de nascimento
	public RetornoRegraValidacao validarAlimentandoComCpfVazioEDuplicado(EAtributo atributo) {

		try {
			// Trimming makes a whitespace-only CPF count as empty here, which the isEmpty test in
			// validarAlimentandoExistente does not do.
			String numeroDocumento = getEntidade().getNumeroDocumento().trim();

			// This rule is the complement of validarAlimentandoExistente: it only examines records
			// without a CPF.
			if (!numeroDocumento.isEmpty()) {
				return null;
			}

			Pessoa pessoa = null;
			EViewOption viewAtual = null;
			int proId = 0, rraId = 0;

			// View and owner are resolved exactly as in validarAlimentandoExistente, so both rules
			// search the same scope.
			if (this.getEntidade().getBdeRendimento() != null) {
				viewAtual = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM;
			} else if (this.getEntidade().getBdeJudicial() != null) {
				viewAtual = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM;
			} else if (this.getEntidade().getRrdValor() != null) {
				viewAtual = EViewOption.DECLARANTE_RRA_ALIM;
			} else if (this.getEntidade().getRrpValor() != null) {
				viewAtual = EViewOption.PROCESSO_RRA_ALIM;
			}

			CodigoReceita codigoReceita;
			String codReceitaBenef = "";
			if (this.getEntidade().getRrdValor() != null) {
				pessoa = this.getEntidade().getRrdValor().getRraDeclarante().getPessoa();
				codigoReceita = this.getEntidade().getRrdValor().getRraDeclarante().getCodigoReceita();
				rraId = this.getEntidade().getRrdValor().getRraDeclarante().getRraId();
			} else if (this.getEntidade().getRrpValor() != null) {
				pessoa = this.getEntidade().getRrpValor().getRraProcesso().getPessoa();
				codigoReceita = this.getEntidade().getRrpValor().getRraProcesso().getCodigoReceita();
				rraId = this.getEntidade().getRrpValor().getRraProcesso().getRraId();

			} else {
				IBeneficiario benef = this.getEntidade().getBeneficiario();
				codigoReceita = benef.getCodigoReceita();
				if (benef != null) {
					pessoa = benef.getPessoa();
				}
				if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM
						|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
					proId = ((BeneficiarioProcesso) benef).getProcesso().getProId();
				}
			}

			if (pessoa == null) {
				return null;
			}

			if (codigoReceita != null) {
				codReceitaBenef = codigoReceita.getCodReceita();
			}

			// With no CPF, the search key becomes name plus birth date, with AMBOS_IGUAL requiring
			// the name to match, still limited by owner NI, view, revenue code, proId and rraId.
			PaDependentesBC paBC = PaDependentesBC.getInstance();

			// Já está dentro de um try/catch para eventuais exceptions
			boolean ret = paBC.existeOutroRegistroMesmoNINomeDataNascimento(getEntidade().getNumeroDocumento(),
					ETipoPesquisaNI.COMPLETO, getEntidade().getNome(), ETipoPesquisaNome.AMBOS_IGUAL,
					getEntidade().getDataNascimento(), pessoa.getNumeroDocumento(), viewAtual,
					getEntidade().getPadepId(), codReceitaBenef, proId, rraId);

			if (!ret) {
				return null;
			}

			// After stripping special characters, a date with any digits is shown in its original
			// form; an empty mask-only date is shown as the empty string instead.
			String dataNascimento = UtilitariosString.formataRemocaoCaracteresEspeciais(getEntidade().getDataNascimento())
					.trim();

			if (!dataNascimento.isEmpty()) {
				dataNascimento = getEntidade().getDataNascimento();
			}

			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome(), dataNascimento);

		} catch (Exception e) {
			// Exceptions are swallowed silently and the rule passes.
			return null;
		}
	}

	// Nome deve ser preenchido
	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		// Delegates to the base blank check with the alimentando's name.
		return validarEmBranco(atributo, getEntidade().getNome(), getEMensagem());
	}

	// Não pode haver caracteres especiais
	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		// The person's name is checked with the base helper validarNomePJCaracteresInvalidos.
		return validarNomePJCaracteresInvalidos(atributo, getEntidade().getNome(), getEMensagem());
	}

	// Não pode conter apenas uma parte com mais de uma letra
	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		// Calls the base overload of the same name, passing the name explicitly.
		return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNome(), getEMensagem());
	}

	// Máximo de 15 partes
	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		// Calls the base overload, which enforces the part limit on the name passed in.
		return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNome(), getEMensagem());
	}

	// Não pode haver 3 letras consecutivas repetidas
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {

		// The repetition limit comes from Constantes.LIMITE_CARACTERES_REPETIDOS_PF, the PF
		// variant of the limit.
		return validarNomeCaracteresRepetidos(atributo, getEntidade().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
	}

	// Não pode conter caracteres numéricos em seu nome
	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {

		// Calls the base overload with the alimentando's name.
		return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNome(), getEMensagem());
	}

	// Ano de nascimento não pode ser anterior a 1901; na IMP, também não pode
	// passar do ano-calendário
	public RetornoRegraValidacao validarAnoNascimentoMinimo(EAtributo atributo) {

		// In IMP the year is bounded on both sides with no message argument; elsewhere only the
		// lower bound applies and the limit year is passed to the message.
		if (this.isIMP()) {
			String dataNasc = getEntidade().getDataNascimento();

			if (dataNasc != null) {
				if (UtilsData.isValidDateAniversario(dataNasc)) {
					// Parsing happens only after isValidDateAniversario accepts the date, so
					// getAno yields digits; a year one above the calendar year fails in IMP only.
					int anoNascimento = Integer.parseInt(UtilsData.getAno(dataNasc));
					int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());

					if (anoNascimento > anoCalendario || anoNascimento < Constantes.ANO_LIMITE_INFERIOR_1) {
						return new RetornoRegraValidacao(getEMensagem(), atributo);
					}
				}
			}

		} else {

			String data = getEntidade().getDataNascimento();

			// Outside IMP an empty or mask-only date is skipped before any parsing.
			if ((data != null) && !UtilsData.removerFormatacaoData(data).isEmpty()) {
				if ((UtilsData.isValidDateAniversario(data))) {
					int ano = Integer.parseInt(UtilsData.getAno(data));
					if (ano < Constantes.ANO_LIMITE_INFERIOR_1) {
						return new RetornoRegraValidacao(getEMensagem(), atributo, String.valueOf(Constantes.ANO_LIMITE_INFERIOR_1));
					}
				}
			}
		}

		return null;

	}

	// Pede confirmação para datas 31/09 ou 29/02 de ano não bissexto
	public RetornoRegraValidacao validar3109Ou2902NaoBissexto(EAtributo atributo) {
		if ((getEntidade().getDataNascimento() != null)
				&& !UtilsData.removerFormatacaoData(getEntidade().getDataNascimento()).isEmpty()) {
			Mensagens.EMensagem eMsg = getEMensagem();
			// The flag stored on the entity records a previous confirmation, so the user is asked
			// at most once per record.
			boolean dataJaConfirmada = getEntidade().getBissextoConfirmado().equals(ETipoCharacter.TRUE.toChar());
			String dataFormatada = UtilsData.formatar(getEntidade().getDataNascimento());
			boolean is3109_Ou_2902NaoBissexto = UtilsData.Data3109(dataFormatada)
					|| UtilsData.NaoBissexto2902(dataFormatada);

			// The prompt is shown only in INT and only when the current message is of severity
			// AVISO_SIM_NAO; any other combination falls to the reset branch.
			if (is3109_Ou_2902NaoBissexto && isINT() &&
					eMsg.getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO) {
				if (!dataJaConfirmada) {
					// exibirMensagem returns the user's answer; yes stores TRUE on both entity and
					// message and the rule passes.
					if (Utils.exibirMensagem(eMsg, new String[] { dataFormatada })) {
						getEntidade().setBissextoConfirmado(ETipoCharacter.TRUE.toChar());
						eMsg.setRetornoSimOuNao(ETipoCharacter.TRUE);
						return null;
					}

					// A no answer stores FALSE on both and returns the error with the formatted
					// date.
					getEntidade().setBissextoConfirmado(ETipoCharacter.FALSE.toChar());
					eMsg.setRetornoSimOuNao(ETipoCharacter.FALSE);

					return new RetornoRegraValidacao(eMsg, atributo, dataFormatada);
				}
			} else {
				// Ordinary dates, non-INT runs and other severities reset the confirmation flag to
				// FALSE; an already confirmed special date in INT keeps its flag and passes.
				getEntidade().setBissextoConfirmado(ETipoCharacter.FALSE.toChar());
				eMsg.setRetornoSimOuNao(ETipoCharacter.FALSE);
			}
		}
		return null;
	}

	/**
	 * Checks the same two special dates as validar3109Ou2902NaoBissexto without prompting or
	 * touching flags, failing with an empty message argument.
	 */
	public RetornoRegraValidacao validar3109Ou2902NaoBissextoVPE(EAtributo atributo) {
		String data = getEntidade().getDataNascimento();

		if ((data != null)) {
			if (!UtilsData.removerFormatacaoData(data).isEmpty()) {
				if (UtilsData.isValidDateAniversario(data)) {
					if (UtilsData.NaoBissexto2902(data) || UtilsData.Data3109(data)) {
						return new RetornoRegraValidacao(getEMensagem(), atributo, "");
					}
				}
			}
		}
		return null;
	}

	// Data com seis dígitos ou data inválida
	protected RetornoRegraValidacao validarDataInvalida(EAtributo atributo) {
		// Null and mask-only dates are skipped, leaving empty dates to other rules.
		String data = getEntidade().getDataNascimento();
		if ((data != null) && !UtilsData.removerFormatacaoData(data).isEmpty()) {
			// The six-digit check runs first and always reports MSG044_INT, not the rule's own
			// message; only longer inputs reach the general validity check.
			if (UtilsData.isDataSeisDigitos(data)) {
				return new RetornoRegraValidacao(Mensagens.EMensagem.MSG044_INT, atributo, data);
			}
			if (!UtilsData.isValidDateAniversario(data)) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, data);
			}
		}
		return null;
	}

	public RetornoRegraValidacao validarDataEspecial(EAtributo atributo) {
		// Emite mensagem se a data não for 29 de fevereiro de ano bissexto
		// ou se for 31 de setembro

		String data = getEntidade().getDataNascimento();
		if ((data != null) && (!UtilsData.removerFormatacaoData(data).isEmpty())) {
			// The date is normalised by UtilsData.formatar before the day and month tests, and
			// that formatted form is the message argument.
			String dataFormatada = UtilsData.formatar(data);
			if (!UtilsData.is2902Bissexto(dataFormatada) || UtilsData.Data3109(dataFormatada)) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, dataFormatada);
			}
		}
		return null;
	}

	// Relação não informada
	public RetornoRegraValidacao validarRelacaoDepNaoInformada(EAtributo atributo) {
		// Only a null redId fails; the value itself is not checked here.
		if (getEntidade().getRedId() == null) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}

	// Fora de situação especial, o ano de nascimento deve ser menor
	// ou igual ao Ano Calendário da Dirf
	public RetornoRegraValidacao validarAnoNascimentoAnoCalendario(EAtributo atributo) {
		// Applies when the event date is not a valid date or the closing flag is "N"; the two
		// event-date rules below need a valid date and "S", so a valid date with any other flag
		// runs neither.
		String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
		String sitEspecial = DirfsBC.getDirfAberta().getInEncerramento();

		if (!UtilsData.isValidDateAniversario(dataEvento) || sitEspecial.equals("N")) {
			String dataNasc = getEntidade().getDataNascimento();
			if (dataNasc != null) {
				if (UtilsData.isValidDateAniversario(dataNasc)) {
					int anoNascimento = Integer.parseInt(UtilsData.getAno(dataNasc));
					int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());

					// Only a later year fails, so a birth in the calendar year itself passes; the
					// calendar year is the message argument.
					if (anoNascimento > anoCalendario) {
						return new RetornoRegraValidacao(getEMensagem(), atributo,
								DirfsBC.getDirfAberta().getAnoCalendario());
					}
				}
			}
		}
		return null;
	}

	// Em situação especial, compara a data de nascimento com a Data Evento
	public RetornoRegraValidacao validarDataNascimentoMaiorDataEvento(EAtributo atributo) {

		String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
		String sitEspecial = DirfsBC.getDirfAberta().getInEncerramento();

		// Both a valid event date and flag "S" are required before the birth date is compared.
		if ((UtilsData.isValidDateAniversario(dataEvento) == true) && (sitEspecial.equals("S") == true)) {
			if (UtilsData.isValidDateAniversario(getEntidade().getDataNascimento()) == true) {
				// A negative day difference between birth date and event date fails the rule, and
				// the event date is shown in the message.
				if (UtilsData.DateDiffDias(getEntidade().getDataNascimento(), dataEvento) < 0) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, dataEvento);
				}
			}
		}
		return null;
	}

	// Em situação especial, compara a data de nascimento com a Data Evento
	public RetornoRegraValidacao validarDataNascimentoDataEvento(EAtributo atributo) {

		// Performs the same test as validarDataNascimentoMaiorDataEvento; the two differ only in
		// the message getEMensagem() supplies.
		String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
		String sitEspecial = DirfsBC.getDirfAberta().getInEncerramento();

		if ((UtilsData.isValidDateAniversario(dataEvento) == true) && (sitEspecial.equals("S") == true)) {
			if (UtilsData.isValidDateAniversario(getEntidade().getDataNascimento()) == true) {
				if (UtilsData.DateDiffDias(getEntidade().getDataNascimento(), dataEvento) < 0) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, dataEvento);
				}
			}
		}

		return null;
	}

	// Obrigatório o preenchimento do CPF dos Alimentandos com 18 anos ou mais
	// (exceto no INT)
	public RetornoRegraValidacao validarAlimentandoMaiorIgual18AnosECpfNaoInformado(EAtributo atributo) {
		// Skipped entirely in INT; validarAlimentandoMaior14Menor18ECpfNaoInformado has no such
		// exclusion.
		if (!this.isINT()) {
			String data = getEntidade().getDataNascimento();

			if (getEntidade().getNumeroDocumento().isEmpty() && (data != null)) {
				if (!UtilsData.removerFormatacaoData(data).isEmpty()) {
					if ((UtilsData.isValidDateAniversario(data))) {
						// Age is calendar year minus birth year, ignoring month and day: someone
						// born 18 years before the calendar year counts as 18 whatever their birth
						// month.
						int idade = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario())
								- Integer.parseInt(UtilsData.getAno(data));
						if (idade >= 18) {
							return new RetornoRegraValidacao(getEMensagem(), atributo);
						}
					}
				}
			}
		}
		return null;
	}

	// Obrigatório o preenchimento do CPF dos Alimentandos entre 14 e 17 anos
	public RetornoRegraValidacao validarAlimentandoMaior14Menor18ECpfNaoInformado(EAtributo atributo) {
		String data = getEntidade().getDataNascimento();

		if (getEntidade().getNumeroDocumento().isEmpty() && (data != null)) {
			if (!UtilsData.removerFormatacaoData(data).isEmpty()) {
				if ((UtilsData.isValidDateAniversario(data))) {
					int idade = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario())
							- Integer.parseInt(UtilsData.getAno(data));
					// Covers ages 14 to 17 inclusive by the same year subtraction, so it never
					// overlaps the 18-and-over rule.
					if ((idade >= 14) && (idade < 18)) {
						return new RetornoRegraValidacao(getEMensagem(), atributo);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Fails when the CPF is empty and the date is null or empty after removing formatting; unlike
	 * validarCPFDataNascimentoDependente, a null date is handled without calling
	 * removerFormatacaoData.
	 */
	public RetornoRegraValidacao validadorAlimentandoCpfEDataNascimentoNaoInformados(EAtributo atributo) {
		String data = getEntidade().getDataNascimento();

		if (getEntidade().getNumeroDocumento().isEmpty()) {
			if (data == null || (data != null && UtilsData.removerFormatacaoData(data).isEmpty())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;
	}

	// Deve haver pelo menos um mês com valor diferente de zero
	protected RetornoRegraValidacao validarValoresZeradosNosDozeMeses(EAtributo atributo) {
		// Fails only when all thirteen monthly values, including VlPensao13, are exactly zero; the
		// message shows the formatted CPF and the name.
		if ((getEntidade().getVlPensaoJan() == 0.00) && (getEntidade().getVlPensaoFev() == 0.00)
				&& (getEntidade().getVlPensaoMar() == 0.00) && (getEntidade().getVlPensaoAbr() == 0.00)
				&& (getEntidade().getVlPensaoMai() == 0.00) && (getEntidade().getVlPensaoJun() == 0.00)
				&& (getEntidade().getVlPensaoJul() == 0.00) && (getEntidade().getVlPensaoAgo() == 0.00)
				&& (getEntidade().getVlPensaoSet() == 0.00) && (getEntidade().getVlPensaoOut() == 0.00)
				&& (getEntidade().getVlPensaoNov() == 0.00) && (getEntidade().getVlPensaoDez() == 0.00)
				&& (getEntidade().getVlPensao13() == 0.00)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo,
					UtilitariosString.formatarNi(getEntidade().getNumeroDocumento()), getEntidade().getNome());
		}

		return null;
	}

	// Valor pago em mês anterior ao nascimento
	protected RetornoRegraValidacao validarValorPagoAnteriorNascimento(EAtributo atributo) {

		if (this.getEntidade() != null) {
			if ((this.getEntidade().getDataNascimento() != null)
					&& !this.getEntidade().getDataNascimento().isEmpty()) {
				try {
					// The test applies only when the birth year equals the calendar year; earlier
					// births cannot have months before birth inside the year.
					int ano = Integer.parseInt(UtilsData.getAno(this.getEntidade().getDataNascimento()));

					if (ano == Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario())) {
						// quantidade de meses anteriores ao mês de nascimento
						int mes = Integer.parseInt(UtilsData.getMes(this.getEntidade().getDataNascimento())) - 1;
						// Index 0 is January; the thirteenth value is left out because it has no
						// month to compare.
						double[] valores = new double[] { this.getEntidade().getVlPensaoJan(),
								this.getEntidade().getVlPensaoFev(), this.getEntidade().getVlPensaoMar(),
								this.getEntidade().getVlPensaoAbr(), this.getEntidade().getVlPensaoMai(),
								this.getEntidade().getVlPensaoJun(), this.getEntidade().getVlPensaoJul(),
								this.getEntidade().getVlPensaoAgo(), this.getEntidade().getVlPensaoSet(),
								this.getEntidade().getVlPensaoOut(), this.getEntidade().getVlPensaoNov(),
								this.getEntidade().getVlPensaoDez() };

						// mes is the count of months before birth: a birth in April gives 3 and
						// checks January to March, while a January birth gives 0 and checks
						// nothing.
						for (int i = 0; i < mes; i++) {
							// Only positive values fail, so zero months before birth are accepted.
							if (valores[i] > 0) {
								return new RetornoRegraValidacao(getEMensagem(), atributo,
										UtilitariosString.formatarNi(getEntidade().getNumeroDocumento()),
										getEntidade().getNome());
							}
						}
					}
				} catch (Exception e) {
					// A date whose year or month cannot be parsed makes the rule pass.
					return null;
				}
			}
		}
		return null;
	}

	// Se houver, não deve ser igual ao NI do preenchedor
	public RetornoRegraValidacao validarCpfAlimentandoIgualCpfRespPreenchimentoDec(EAtributo atributo) {
		// The comparison runs only when the responsible CPF has the full CPF length, so a blank or
		// partial value never matches.
		String cpfRespPreenchimentoDec = DirfsBC.getDirfAberta().getRespPf();

		if (cpfRespPreenchimentoDec.length() == Constantes.TAMANHO_TOTAL_CPF) {
			if (getEntidade().getNumeroDocumento().equals(cpfRespPreenchimentoDec)) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}

		return null;
	}

	// valida se a data de nascimento de um CPF é divergente em outros Alimentandos
	public RetornoRegraValidacao validarDataNascimentoAlimentandoDivergente(EAtributo atributo) {
		// Both values must contain something after removing special characters before any search
		// is made.
		String dataNascimento = this.getEntidade().getDataNascimento();
		String numeroDocumento = this.getEntidade().getNumeroDocumento();
		// ignora este cenário para caso a data de nascimento, e o CPF estejam vazios,
		// cairá em outras validações do sistema
		if (dataNascimento != null
				&& !UtilitariosString.formataRemocaoCaracteresEspeciais(dataNascimento).trim().isEmpty()
				&& numeroDocumento != null
				&& !UtilitariosString.formataRemocaoCaracteresEspeciais(numeroDocumento).trim().isEmpty()) {
			List<EViewOption> views = new ArrayList<EViewOption>();
			// The views searched are the other places the same CPF may appear for this declarant;
			// a record linked only through rrpValor gets no views, so no search runs and the rule
			// passes.
			if (this.getEntidade().getBdeRendimento() != null) {
				// Declaração - Beneficiários - Alimentandos
				views.add(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM);
				// Declaração - RRA - Alimentandos
				views.add(EViewOption.DECLARANTE_RRA_ALIM);
			} else if (this.getEntidade().getBdeJudicial() != null) {
				// Declaração - Beneficiários - Alimentandos
				views.add(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM);

				// Declaração - RRA - Alimentandos
				views.add(EViewOption.DECLARANTE_RRA_ALIM);
			} else if (this.getEntidade().getRrdValor() != null) {
				views.add(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM);
				views.add(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM);
			}

			List<PaDependentes> alimentandosMesmoNi = new ArrayList<PaDependentes>();

			PaDependentesBC paBC = PaDependentesBC.getInstance();
			for (EViewOption view : views) {
				// Each view is searched by complete NI match with blank name and date filters, and
				// the results from all views are combined.
				alimentandosMesmoNi.addAll(paBC.pesquisarDependente(numeroDocumento, ETipoPesquisaNI.COMPLETO, "",
						ETipoPesquisaNome.AMBOS_IGUAL, "", view, false));
			}

			// Any match with a non-null birth date that differs as a string from this record's
			// date fails, showing the formatted CPF and this record's date.
			for (PaDependentes alimentando : alimentandosMesmoNi) {
				if ((alimentando.getDataNascimento() != null)
						&& !alimentando.getDataNascimento().equals(dataNascimento)) {
					return new RetornoRegraValidacao(getEMensagem(), atributo,
							UtilitariosString.formatarNi(getEntidade().getNumeroDocumento()),
							getEntidade().getDataNascimento());
				}
			}
		}

		return null;
	}

	// Validação cruzada entre Alimentandos e Beneficiários SCP
	public RetornoRegraValidacao validarAlimentandoVersusBeneficiarioSCP(EAtributo atributo) {
		// The NI goes to existeALIVersusBSC without an emptiness check; a match fails with the CPF
		// formatted by formatarNi.
		if (this.getEntidade() != null) {
			String ni = this.getEntidade().getNumeroDocumento();

			if (ValidacaoCruzadaHelper.existeALIVersusBSC(ni)) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
			}
		}

		return null;
	}

	public RetornoRegraValidacao validarCPFAlimentandoIgualAdvogado(EAtributo atributo) {
		if (this.getEntidade() != null) {
			String ni = this.getEntidade().getNumeroDocumento();

			// Empty or null NIs pass before the lookup; a match is reported with formataNI rather
			// than formatarNi.
			if ((ni != null) && !ni.isEmpty()) {
				if (ValidacaoCruzadaHelper.existeALIVersusAdovagado(ni)) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(ni));
				}
			}
		}

		return null;
	}

}
