/*
 * Builds the rule set for a reimbursement line of a health-plan titular. After passing its flag
 * and its own class to the base, the constructor registers rules named by Mensagens.EValidador
 * constants against the provider's NI, the provider's name and the two reimbursement values.
 * Unlike the titular set, NI and name rules for both PF and PJ are registered on the same field.
 * The NI group also holds rules whose names compare the provider with other people of the
 * declaration, such as the titular, dependents, the declarant and the responsible persons.
 */
package serpro.dirf.pgd.validation.planosaude.titular.reembolso;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class TitularReembolsoManterValidador extends TitularReembolsoValidador {
	
	public TitularReembolsoManterValidador(boolean adicionarValidadorAVISO) {
		// As in the titular set, the flag is stored before the first registration.
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		
		setClasse(getClass());
		
		// NI rules start with presence and length checks, then PF and PJ validity, then existence
		// and equality checks against other people.
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarNiNaoInformado);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarNiTamanhoInvalido);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarNiPJInvalido);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarPrestadorReembolsoIgualTitular);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarPrestadorServicoExistente);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarPrestadorServicoPJExistente);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 									Mensagens.EValidador.validarPrestadorServicoPFExistente);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 	    							Mensagens.EValidador.validarPrestadorReembolsoIgualDeclarantePJ);  
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 	    							Mensagens.EValidador.validarCNPJOutrosIgualAdvogado);   
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NI, 	    							Mensagens.EValidador.validarCpfPrestadorReembolsoIgualCpfDeclarante);
        adicionarValidador(EAtributo.REEMBOLSO_TIT_NI,                                 Mensagens.EValidador.validarPrestadorReembolsoIgualBeneficiarioRemessaExterior);
        adicionarValidador(EAtributo.REEMBOLSO_TIT_NI,                                  Mensagens.EValidador.validarPrestadorReembolsoIgualInventariante);
        adicionarValidador(EAtributo.REEMBOLSO_TIT_NI,        Mensagens.EValidador.validarPrestadorReembolsoIgualResponsavelPreenchimento);
        adicionarValidador(EAtributo.REEMBOLSO_TIT_NI,        Mensagens.EValidador.validarPrestadorReembolsoIgualResponsavelCNPJ);
        adicionarValidador(EAtributo.REEMBOLSO_TIT_NI,        Mensagens.EValidador.validarPrestadorReembolsoIgualDependente);
		
		// Name rules mix PF checks (blank, digits, invalid characters, parts, repeats) with PJ
		// checks (blank, invalid and repeated special characters, minimum two characters and one
		// letter) on the one field.
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                                Mensagens.EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                               	Mensagens.EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                                Mensagens.EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                                Mensagens.EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                                Mensagens.EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                               	Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME, 								Mensagens.EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME, 								Mensagens.EValidador.validarNomePFContemAteQuinzePartes);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME, 								Mensagens.EValidador.validarNomeCaracteresRepetidos);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                               	Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_NOME,                               	Mensagens.EValidador.validarNomePJMinimoUmaLetra);
		
		// The zero-value rule is registered only for the current value, while the maximum-value
		// rule is registered for both the current and the previous value.
		adicionarValidador(EAtributo.REEMBOLSO_TIT_VALOR_ATUAL, 						Mensagens.EValidador.validadorValoresZerados);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_VALOR_ATUAL,				    		Mensagens.EValidador.validadorReembolsoValorMax);
		adicionarValidador(EAtributo.REEMBOLSO_TIT_VALOR_ANTERIOR,				    	Mensagens.EValidador.validadorReembolsoValorMax);
	}

}
