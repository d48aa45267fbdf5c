/*
 * Builds the validator for a health-plan dependent. Its constructor stores the caller's
 * adicionarValidadorAVISO flag and the runtime class, then registers the EValidador rules for each
 * dependent attribute: NI, name, birth date, paid value and dependency relation code.
 */
package serpro.dirf.pgd.validation.planosaude.dependente;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe destinada a instanciar validadores de dependentes de planos de
 * saúde, baseado na implementação correspondente.
 */
public class DependenteManterValidador extends DependenteValidador {

	public DependenteManterValidador(boolean adicionarValidadorAVISO) {

		// The flag is stored ahead of every adicionarValidador call, so any registration that
		// reads it sees the caller's choice.
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		// getClass() gives the runtime class, so a subclass of this validator would record itself
		// here.
		setClasse(getClass());

		// Nine rules are registered on DEPENDENTE_NI, in this sequence, each by its EValidador
		// constant.
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarCpfDependenteInvalido);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarCpfDependenteIgualTitular);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarDependenteExistente);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarDependenteExistenteVPE);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarDependenteExistenteTitular);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarCPFDataNascimentoDependente);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarDependenteMaiorDeIdade);
		adicionarValidador(EAtributo.DEPENDENTE_NI, EValidador.validarDependenteMaior14Menor18ECpfNaoInformado);
		// validarNomeCaracteresRepetidos is also one of the operator-name rules in
		// PlanoSaudeManterValidador, where PlanoSaudeValidador picks the PF or PJ repeat limit
		// from the person type.
		adicionarValidador(EAtributo.DEPENDENTE_NOME, EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.DEPENDENTE_NOME, EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.DEPENDENTE_NOME, EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.DEPENDENTE_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.DEPENDENTE_NOME, EValidador.validarNomePFContemAteQuinzePartes);
		adicionarValidador(EAtributo.DEPENDENTE_NOME, EValidador.validarNomeCaracteresRepetidos);
		// Ten birth-date rules follow; two of the calls are split over two lines only for length.
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validarDataInvalida);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validarDataNascimentoDataEvento);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validarDataNascimentoMaiorDataEvento);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validarAnoNascimentoAnoCalendario);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validarAnoNascimentoMinimo);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validarDataEspecial);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO,
				EValidador.validadorDependenteCpfEDataNascimentoNaoInformados);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validar3109Ou2902NaoBissexto);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO, EValidador.validar3109Ou2902NaoBissextoVPE);
		adicionarValidador(EAtributo.DEPENDENTE_DATA_NASCIMENTO,
				EValidador.validadorDependenteSemCpfEDataNascimentoExigeCpf);
		// Two rules on the paid value come next, and a single rule on the dependency relation code
		// closes the list.
		adicionarValidador(EAtributo.DEPENDENTE_VALOR, EValidador.validadorDependenteValorPagoZero);
		adicionarValidador(EAtributo.DEPENDENTE_VALOR, EValidador.validadorDependenteValorPagoZeroSemReembolso);
		adicionarValidador(EAtributo.DEPENDENTE_CD_RELACAO_DEPENDENCIA, EValidador.validarRelacaoDepNaoInformada);

	}

}
