/*
 * Validation rules for a reimbursement entry (TitularReembolso) that belongs to a plan holder
 * (Titular). Each public method checks one rule against getEntidade(). It returns a
 * RetornoRegraValidacao built from getEMensagem() and the given attribute when the rule is broken,
 * and null when the rule passes or does not apply. Most rules first map the provider's person type
 * through ETipoNi.getEnum and act only for PF or only for PJ. The checks compare the provider's
 * number with the open declaration from DirfsBC.getDirfAberta(), with the holder and its
 * dependents, or with lookups done by the business classes and ValidacaoCruzadaHelper. Generic
 * blank, size and name-shape checks are delegated to inherited Validador helpers.
 */
package serpro.dirf.pgd.validation.planosaude.titular.reembolso;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Abstract, so it is used only through subclasses; the entity, the message and isINT() all come
 * from the inherited Validador members.
 */
public abstract class TitularReembolsoValidador extends Validador<TitularReembolso> {

	/**
	 * Applies to both PF and PJ providers, since no type is read; the blank test itself is the
	 * inherited validarEmBranco.
	 */
	public RetornoRegraValidacao validarNiNaoInformado(EAtributo atributo) {
		// Verificar se o numero da identificacao eh vazio.
		RetornoRegraValidacao retorno = validarEmBranco(atributo, getEntidade().getPessoa().getNumeroDocumento(),
				getEMensagem());
		return retorno;
	}

	/**
	 * Like the blank check, this runs for every person type, leaving the accepted lengths to the
	 * inherited validarNiTamanho.
	 */
	public RetornoRegraValidacao validarNiTamanhoInvalido(EAtributo atributo) {
		// Verificar se o tamanho da identificacao eh valida.
		RetornoRegraValidacao retorno = validarNiTamanho(atributo, getEntidade().getPessoa().getNumeroDocumento(),
				getEMensagem());
		return retorno;
	}

	public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
		// The digit check runs only for a PJ provider and receives that type so the helper knows
		// which kind of number it checks; any other type returns null.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNiInvalido(atributo, tipoNi, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
		}
		return null;
	}

	/**
	 * PF counterpart of the rule above, passing ETipoNi.PF to the same inherited helper.
	 */
	public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNiInvalido(atributo, tipoNi, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarPrestadorReembolsoIgualTitular(EAtributo atributo) {
		// Verificar se o prestador do reembolso eh o proprio titular.

		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// Only a PF provider can be the holder themself, so other types skip the comparison.
		if (tipoNi.equals(ETipoNi.PF)) {
			Titular titular = getEntidade().getPsTitular();
			// When isINT() holds, the holder attached to the entry is replaced by the one
			// TitularBC.load returns for its id, and the comparison below uses that loaded holder.
			if (isINT() && titular != null) {
				titular = new TitularBC().load(titular.getTitId());
			}
			// A missing holder, whether never attached or not returned by the load, makes the rule
			// pass.
			if (titular != null && getEntidade().getPessoa().getNumeroDocumento()
					.equals(titular.getPessoa().getNumeroDocumento())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;
	}

	public RetornoRegraValidacao validarCpfPrestadorReembolsoIgualCpfDeclarante(EAtributo atributo) {
		// Verificar se o cpf do reembolso eh igual ao cpf do declarante.
		String inPfPj = DirfsBC.getDirfAberta().getInPfPj();
		// PF
		if (inPfPj.equals("1")) {
			String niDeclarante = DirfsBC.getDirfAberta().getNrPfPj();
			String niPrestador = getEntidade().getPessoa().getNumeroDocumento();
			// equals is an exact string comparison, so both numbers must be held in the same form
			// (for example, both without punctuation) to match.
			if (niDeclarante.equals(niPrestador)) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;
	}

	public RetornoRegraValidacao validarPrestadorReembolsoIgualDeclarantePJ(EAtributo atributo) {
		// Verificar se o prestador eh igual ao declarante.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// For a PJ provider the number is compared with the declarant's number whatever the
		// declarant's kind, unlike the PF rule above, which first checks InPfPj.
		if (tipoNi.equals(ETipoNi.PJ)) {
			if (getEntidade().getPessoa().getNumeroDocumento().equals(DirfsBC.getDirfAberta().getNrPfPj())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;
	}

	public RetornoRegraValidacao validarPrestadorServicoPJExistente(EAtributo atributo) {
		// Verificar se nao existe um prestador de servicos ja cadastrado com o mesmo CNPJ.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			TitularReembolsoBC trBC = new TitularReembolsoBC();
			// The search uses the complete number, the holder's id and this entry's own id; a true
			// result fails the rule, and the formatted number becomes the message parameter.
			if (trBC.existeOutroRegistroMesmoNI(getEntidade().getPessoa().getNumeroDocumento(),
					ETipoPesquisaNI.COMPLETO, "", null, getEntidade().getPsTitular().getTitId(),
					getEntidade().getTitrId())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo,
						UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
			}
		}
		return null;
	}

	public RetornoRegraValidacao validarPrestadorServicoExistente(EAtributo atributo) {
		// Verificar se nao existe um prestador de servicos ja cadastrado com o mesmo numero da identificacao.
		Titular titular = getEntidade().getPsTitular();
		int counter = 0;
		for (TitularReembolso titularReembolso : titular.getPsTitularReembolsos()) {
			if (titularReembolso.getPessoa().getNumeroDocumento()
					.equals(getEntidade().getPessoa().getNumeroDocumento())) {
				counter++;
			}
		}
		// One match is tolerated, which covers the entry matching itself when it is in the list.
		// Example: list numbers A, B, A with this entry A gives counter 2, which is an error.
		if (counter > 1) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}
		return null;
	}

	public RetornoRegraValidacao validarPrestadorServicoPFExistente(EAtributo atributo) {
		// Verificar se nao existe um prestador de servicos ja cadastrado com o mesmo CPF.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// Same repository search as the PJ rule above, but applied to PF providers; the two
		// methods keep separate messages through their own getEMensagem.
		if (tipoNi.equals(ETipoNi.PF)) {
			TitularReembolsoBC trBC = new TitularReembolsoBC();
			if (trBC.existeOutroRegistroMesmoNI(getEntidade().getPessoa().getNumeroDocumento(),
					ETipoPesquisaNI.COMPLETO, "", null, getEntidade().getPsTitular().getTitId(),
					getEntidade().getTitrId())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo,
						UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
			}
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// A blank name is checked per type so PF and PJ rules can carry different messages; other
		// types return null.
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		// Verificar se o nome possui apenas uma parte mais de uma letra.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// The inherited helper decides what counts as a name part; this wrapper only limits the
		// rule to PF providers.
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getPessoa().getNome(),
					getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		// Verificar se o nome possui ate quinze partes.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// Only PF names are limited in their number of parts; PJ names skip this rule.
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		// Verificar se nao existe o mesmo caractere repetido em sequencia (limite 3 para PF e 4 para PJ).
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// The run-length limit depends on the type (three for PF, four for PJ, per the comment
		// above); any other type returns null without checking.
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
		} else if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
		// Verificar se possui caracteres numericos.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// Digits are checked only in PF names; PJ names are allowed to contain them here.
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getPessoa().getNome(),
					getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
		// Verificar se o nome possui no minimo dois caracteres 
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// PJ-only rules follow for minimum length, at least one letter, allowed characters and
		// repeated special characters. Each passes the raw name to its inherited helper.
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoDoisCaracteres(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
		// Verificar se o nome possui ao menos uma letra.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJMinimoUmaLetra(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		// Verificar se o nome da pessoa possui algum caractere invalido.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// PF names go through their own invalid-character helper, separate from the PJ list below.
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFCaracteresInvalidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {

		// Verificar se o nome possui algum caractere especial fora da lista.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresInvalidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
		// Verificar se nao existe o mesmo caractere especial repetido em sequencia.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		// Only PJ names are checked for runs of the same special character.
		if (tipoNi.equals(ETipoNi.PJ)) {
			return validarNomePJCaracteresEspeciaisRepetidos(atributo, getEntidade().getPessoa().getNome(),
					getEMensagem());
		}
		return null;
	}

	public RetornoRegraValidacao validadorValoresZerados(EAtributo atributo) {

		// Fails only when both the previous-year value (ValorPagoAa) and the current-year value
		// are zero; one nonzero value passes, and a null entity passes.
		if (getEntidade() != null && getEntidade().getValorPagoAa() == 0 && getEntidade().getValorPagoAno() == 0) {
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		}

		return null;
	}

	public RetornoRegraValidacao validadorReembolsoValorMax(EAtributo atributo) {

		// A null entity or attribute passes, and the attribute decides which of the two values is
		// tested.
		if (getEntidade() != null && atributo != null) {

			if (atributo == EAtributo.REEMBOLSO_TIT_VALOR_ATUAL) {

				// Values of 10000000 or more fail and 9999999 passes; the limit text
				// "9.999.999,99" is sent as the message parameter.
				if (getEntidade().getValorPagoAno() >= 10000000) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "9.999.999,99");
				}

			} else if (atributo == EAtributo.REEMBOLSO_TIT_VALOR_ANTERIOR) {

				if (getEntidade().getValorPagoAa() >= 10000000) {
					return new RetornoRegraValidacao(getEMensagem(), atributo, "9.999.999,99");
				}
			}
		}

		return null;
	}

	public RetornoRegraValidacao validarCNPJOutrosIgualAdvogado(EAtributo atributo) {
		// An absent person or an empty number skips all three lookups.
		if (getEntidade().getPessoa() != null && !getEntidade().getPessoa().getNumeroDocumento().isEmpty()) {
			String ni = getEntidade().getPessoa().getNumeroDocumento();
			// The number's length chooses the message words. A length equal to TAMANHO_TOTAL_CNPJ
			// gives "CNPJ" and "escritório de advocacia"; any other length gives "CPF" and
			// "advogado".
			String tipoAdv = ni.length() == Constantes.TAMANHO_TOTAL_CNPJ ? "CNPJ" : "CPF";
			String tipoPse = ni.length() == Constantes.TAMANHO_TOTAL_CNPJ ? "escritório de advocacia" : "advogado";

			ProcessoBC procBC = new ProcessoBC();
			// The lookups run in order: legal processes, then the declarant's accumulated-income
			// lawyers, then the process accumulated-income lawyers. The first hit returns, so
			// later lookups are skipped.
			if (!procBC.pesquisarProcesso(getEntidade().getPessoa().getNumeroDocumento(),
					ETipoPesquisaNI.COMPLETO, "", null, "", null, null, false).isEmpty()) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, tipoAdv,
						"do prestador de serviço médico e de saúde", tipoPse);
			}

			RendimentosRecebidosAcumuladamenteDeclaranteBC rraDecBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
			if (rraDecBC.existeAdvogado(getEntidade().getPessoa().getNumeroDocumento())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, tipoAdv,
						"do prestador de serviço médico e de saúde ", tipoPse);
			}

			RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
			if (rraProcBC.existeAdvogado(getEntidade().getPessoa().getNumeroDocumento())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, tipoAdv,
						"do prestador de serviço médico e de saúde", tipoPse);
			}
		}
		return null;
	}

	public RetornoRegraValidacao validarPrestadorReembolsoIgualBeneficiarioRemessaExterior(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		// Each null guard leaves the result null; the return inside the block and the one after it
		// give the same value.
		if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null)
				&& (getEntidade().getPessoa().getTipo() != null)) {
			ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
			String ni = getEntidade().getPessoa().getNumeroDocumento();
			if (tipoNi.equals(ETipoNi.PF)) {
				if (!ni.isEmpty()) {
					// Only a non-empty PF number is sent to the cross-check helper; a match
					// returns the formatted number as the message parameter.
					if (ValidacaoCruzadaHelper.existePRSVersusBRE(ni)) {
						retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
					}
				}
			}
			return retorno;
		}
		return retorno;
	}

	public RetornoRegraValidacao validarPrestadorReembolsoIgualInventariante(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null)
				&& (getEntidade().getPessoa().getTipo() != null)) {
			ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
			String ni = getEntidade().getPessoa().getNumeroDocumento();
			if (tipoNi.equals(ETipoNi.PF)) {
				if (!ni.isEmpty()) {
					// Same guards and flow as the rule above, but the number is cross-checked
					// through existePRSVersusINV.
					if (ValidacaoCruzadaHelper.existePRSVersusINV(ni)) {
						retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
					}
				}
			}
			return retorno;
		}
		return retorno;
	}

	public RetornoRegraValidacao validarPrestadorReembolsoIgualResponsavelPreenchimento(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null)
				&& (getEntidade().getPessoa().getTipo() != null)) {
			ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
			String ni = getEntidade().getPessoa().getNumeroDocumento();
			if (tipoNi.equals(ETipoNi.PF)) {
				if (!ni.isEmpty()) {
					// Same guards and flow again, cross-checked through existePRSVersusRES.
					if (ValidacaoCruzadaHelper.existePRSVersusRES(ni)) {
						retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
					}
				}
			}
			return retorno;
		}
		return retorno;
	}

	public RetornoRegraValidacao validarPrestadorReembolsoIgualResponsavelCNPJ(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null)
				&& (getEntidade().getPessoa().getTipo() != null)) {
			ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
			String ni = getEntidade().getPessoa().getNumeroDocumento();
			if (tipoNi.equals(ETipoNi.PF)) {
				if (!ni.isEmpty()) {
					// Compares the PF number with the open declaration's RespNoCnpj field. The
					// null test on that field keeps equals from being called on a null value.
					if (DirfsBC.getDirfAberta().getRespNoCnpj() != null
							&& DirfsBC.getDirfAberta().getRespNoCnpj().equals(ni)) {
						retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
					}
				}
			}
			return retorno;
		}
		return retorno;
	}

	public RetornoRegraValidacao validarPrestadorReembolsoIgualDependente(EAtributo atributo) {
		// Verificar se o titular do reembolso possui dependentes cadastrados com o
		// mesmo CPF do prestador de servicos
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) {
			// With no holder attached, there are no dependents to compare, so the rule passes.
			if(getEntidade() == null || getEntidade().getPsTitular() == null){
				return null;
			}
			// The loop stops at the first dependent whose CPF equals the provider's number, and
			// that CPF, formatted, becomes the message parameter.
			for (Dependente dep : getEntidade().getPsTitular().getPsDependentes()) {
				if (getEntidade().getPessoa().getNumeroDocumento().equals(dep.getCpf())) {
					return new RetornoRegraValidacao(getEMensagem(), atributo,
							UtilitariosString.formatarNi(dep.getCpf()));
				}
			}
		}
		return null;
	}
}
