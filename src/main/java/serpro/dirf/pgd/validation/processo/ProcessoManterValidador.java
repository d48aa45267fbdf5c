/*
 * Builds the validator used when a process record is maintained: the constructor configures the
 * inherited ProcessoValidador and then registers 31 rules across five process attributes. Each
 * adicionarValidador call pairs one EAtributo with one Mensagens.EValidador entry, and the calls
 * are made in source order. The AVISO flag and the class are set first, before any rule is added.
 */
package serpro.dirf.pgd.validation.processo;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class ProcessoManterValidador extends ProcessoValidador {

	/**
	 * The caller's adicionarValidadorAVISO value is passed straight to the inherited setter and
	 * stored ahead of every rule registration below.
	 */
	public ProcessoManterValidador(boolean adicionarValidadorAVISO) {
		this.setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		// getClass() returns the runtime class, so a subclass of this validator would record its
		// own class here rather than ProcessoManterValidador.
		this.setClasse(getClass());
		// The process number gets four rules, added in the order written.
		this.adicionarValidador(EAtributo.PROCESSO_NUMERO_PROCESSO, Mensagens.EValidador.validarNrProcessoNaoPreenchido);
		this.adicionarValidador(EAtributo.PROCESSO_NUMERO_PROCESSO, Mensagens.EValidador.validarNrProcessoCaracteresInvalidos);
		this.adicionarValidador(EAtributo.PROCESSO_NUMERO_PROCESSO, Mensagens.EValidador.validarNrProcessoInvalido);
		this.adicionarValidador(EAtributo.PROCESSO_NUMERO_PROCESSO, Mensagens.EValidador.validarProcessoSemBeneficiario);
		// PROCESSO_NI_ADVOGADO gets eleven rules in total, from this line through
		// validarNIAdvogadoSemTipoAdvogado. They include separate PF and PJ checks on the same
		// attribute.
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarNiTamanhoInvalido);
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarNiPFInvalido);
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarNiPJInvalido);
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarCnpjAdvogadoUsadoFC);
		
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarCnpjAdvogadoIgualCnpjDeclarante);
		
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarCNPJAdvogadoIgualPrevidenciaComplementar);
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarCNPJAdvogadoIgualOperadoraPlanoSaude);
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarCNPJAdvogadoIgualRII);

		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarCNPJAdvogadoIgualPrestadorServico);

		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarAdvogadoNaoPreenchido);
		this.adicionarValidador(EAtributo.PROCESSO_NI_ADVOGADO, Mensagens.EValidador.validarNIAdvogadoSemTipoAdvogado);

		
		// PROCESSO_NOME_ADVOGADO gets fourteen rules, and both the PF and the PJ name rules are
		// registered on it. This constructor does not decide which of the two sets applies to a
		// given record.
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomeAdvogadoSemTipoAdvogado);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarCampoObrigatorio);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePFEmBranco);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePFContemCaracteresNumericos);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePFCaracteresInvalidos);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePFContemAteQuinzePartes);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomeCaracteresRepetidos);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarTamanhoCampoExcedido);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePJEmBranco);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePJCaracteresInvalidos);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
		this.adicionarValidador(EAtributo.PROCESSO_NOME_ADVOGADO, Mensagens.EValidador.validarNomePJMinimoUmaLetra);
		
		// The amount paid and the type of court each get exactly one rule, so a change to either
		// field's checks only touches these two lines.
		this.adicionarValidador(EAtributo.PROCESSO_VALOR_PAGO, Mensagens.EValidador.validarValorAdvogadoNaoInformado);
		this.adicionarValidador(EAtributo.PROCESSO_TIPO_JUSTICA, Mensagens.EValidador.validarProcessoTipoJusticaObrigatorio);
	}

}
