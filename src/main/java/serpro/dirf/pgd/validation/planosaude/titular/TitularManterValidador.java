/*
 * Builds the rule set used to check a health-plan titular when it is kept. The constructor hands
 * its flag and its own class to the Validador base, then registers rules against three fields in
 * turn: six on the NI, six on the name and three on the value paid. Each rule is named by a
 * Mensagens.EValidador constant whose name matches a public method of TitularValidador, which does
 * the actual check on the current entity.
 */
package serpro.dirf.pgd.validation.planosaude.titular;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class TitularManterValidador extends TitularValidador {
	
	public TitularManterValidador(boolean adicionarValidadorAVISO) {
		// The flag goes to the base before any rule is registered, so it is already set when
		// adicionarValidador runs.
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		
		setClasse(getClass());
			
		adicionarValidador(EAtributo.TITULAR_NI, 															Mensagens.EValidador.validarNiPFEmBranco);
		adicionarValidador(EAtributo.TITULAR_NI, 															Mensagens.EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.TITULAR_NI, 															Mensagens.EValidador.validarTitularPlanoSaudeUnicoIgualResponsavelPeranteCNPJ);
		adicionarValidador(EAtributo.TITULAR_NI, 															Mensagens.EValidador.validarTitularPlanoSaudeUnicoIgualResponsavelPreenchimentoDeclaracao);
		adicionarValidador(EAtributo.TITULAR_NI, 															Mensagens.EValidador.validarTiularJaComoDependente);
        adicionarValidador(EAtributo.TITULAR_NI, 															Mensagens.EValidador.validarTitularIgualPrestadorReembolso);
		adicionarValidador(EAtributo.TITULAR_NOME, 														Mensagens.EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.TITULAR_NOME, 														Mensagens.EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.TITULAR_NOME, 														Mensagens.EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.TITULAR_NOME, 														Mensagens.EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.TITULAR_NOME, 														Mensagens.EValidador.validarNomePFContemAteQuinzePartes);
		adicionarValidador(EAtributo.TITULAR_NOME, 														Mensagens.EValidador.validarNomeCaracteresRepetidos);
		// All three value rules read getValorPagoAno: two react to exactly zero, and one reacts to
		// amounts of 10,000,000 or more.
		adicionarValidador(EAtributo.TITULAR_VALOR, 													Mensagens.EValidador.validarTitularSemDependenteValorZero);
		adicionarValidador(EAtributo.TITULAR_VALOR,														Mensagens.EValidador.validarValorPagoTitularZerado);
		adicionarValidador(EAtributo.TITULAR_VALOR,														Mensagens.EValidador.validarCampoValorExcedente);
	}
	
}
