/*
 * Configures the rules used when a single SCP participant is maintained. The constructor stores
 * the warning flag and the runtime class. It then binds each participant attribute (NI, name,
 * percentage) to message constants, and each constant has the same name as a rule method of
 * ScpParticipanteValidador. The NI rules are registered first: the not-informed check, then the PF
 * and PJ format checks, the Fundo Clube branch check and the duplicate check.
 */
package serpro.dirf.pgd.validation.scp;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class ScpParticipanteManterValidador extends ScpParticipanteValidador {

	
	public ScpParticipanteManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		// Passes the runtime class, so a subclass that calls this constructor is recorded under
		// its own class, not under this one.
		setClasse(this.getClass());  
		
		adicionarValidador(EAtributo.BSCP_NI, Mensagens.EValidador.validarNiNaoInformado);
		adicionarValidador(EAtributo.BSCP_NI, Mensagens.EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.BSCP_NI, Mensagens.EValidador.validarNiPJInvalido);
		adicionarValidador(EAtributo.BSCP_NI, Mensagens.EValidador.validarCnpjFilialComMatrizFundoClube);
		adicionarValidador(EAtributo.BSCP_NI, Mensagens.EValidador.validarParticipanteSCPDuplicado);
		
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePJMinimoUmaLetra); 
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomePFContemAteQuinzePartes);
		adicionarValidador(EAtributo.BSCP_NOME, Mensagens.EValidador.validarNomeCaracteresRepetidos); 
		
		adicionarValidador(EAtributo.BSCP_PERCENTUAL, Mensagens.EValidador.validarPercentualMaiorCemPorcento);
		adicionarValidador(EAtributo.BSCP_PERCENTUAL, Mensagens.EValidador.validarPercentualIgualZero);
		// The zero-total rule is registered under the percentage attribute, although its rule
		// method tests the participant's total and lowers the result's severity to AVISO.
		adicionarValidador(EAtributo.BSCP_PERCENTUAL, Mensagens.EValidador.validarValoresZeradosNosDozeMeses);
		
	}
	
}
