/*
 * Builds the validator for a health-plan operator by registering the EValidador rules for each
 * operator attribute: CNPJ, name and ANS registry. The constant names match PlanoSaudeValidador
 * methods, which return null when the rule holds or a RetornoRegraValidacao on failure.
 */
package serpro.dirf.pgd.validation.planosaude;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe destinada a instanciar validadores de planos de saúde, baseado na
 * implementação correspondente.
 */
public class PlanoSaudeManterValidador extends PlanoSaudeValidador {

	public PlanoSaudeManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		// getClass() yields the runtime class, so a subclass of this validator would record itself
		// rather than this class.
		setClasse(getClass());

		// The blank and invalid-number checks act only when the person type is PJ; for any other
		// type they return null.
		adicionarValidador(EAtributo.OPERADORA_CNPJ, EValidador.validarNiPJEmBranco);
		adicionarValidador(EAtributo.OPERADORA_CNPJ, EValidador.validarNiPJInvalido);
		adicionarValidador(EAtributo.OPERADORA_CNPJ, EValidador.validarCNPJOutrosIgualAdvogado);
		adicionarValidador(EAtributo.OPERADORA_CNPJ, EValidador.validarCnpjOperadoraUsadoFC);	
		adicionarValidador(EAtributo.OPERADORA_CNPJ, EValidador.validarCnpjOperadoraUsadoSCP); 
		adicionarValidador(EAtributo.OPERADORA_NOME, EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.OPERADORA_NOME, EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.OPERADORA_NOME, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.OPERADORA_NOME, EValidador.validarNomePJMinimoUmaLetra);
		adicionarValidador(EAtributo.OPERADORA_NOME, EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.OPERADORA_NOME, EValidador.validarNomeCaracteresRepetidos);
		adicionarValidador(EAtributo.OPERADORA_REGISTRO_ANS, EValidador.validarAnsInvalido);
		adicionarValidador(EAtributo.OPERADORA_REGISTRO_ANS, EValidador.validarAnsEmBranco);
		// Registered last even though it targets the CNPJ; it fails when CountTitBC reports zero
		// titulares for the operator's id.
		adicionarValidador(EAtributo.OPERADORA_CNPJ, EValidador.validarOperadoraSemTitular);
		

	}

}
