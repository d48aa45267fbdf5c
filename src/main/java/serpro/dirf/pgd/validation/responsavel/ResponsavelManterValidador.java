/*
 * Pairs each field of the person responsible for the declaration with rules from EValidador when
 * the object is built. The fields are the CPF, name, DDD, fax, telephone, extension and email.
 * Every contact field gets one rule for an invalid value and one for a missing value. The CPF also
 * gets a rule comparing it with a deceased declarant's identifier.
 */
package serpro.dirf.pgd.validation.responsavel;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

public class ResponsavelManterValidador extends ResponsavelValidador {

	/**
	 * manterWarnings goes to setAdicionarValidadorAVISO before any rule is added, and setClasse
	 * records the concrete class.
	 */
	public ResponsavelManterValidador(boolean manterWarnings) {
		super();
		setAdicionarValidadorAVISO(manterWarnings);
		setClasse(getClass());
		adicionarValidador(EAtributo.RESP_CPF, EValidador.validarNiPFInvalido);
		adicionarValidador(EAtributo.RESP_CPF, EValidador.validarNiPFEmBranco);
		adicionarValidador(EAtributo.RESP_CPF, EValidador.validarCpfResponsavelPreenchimentoIgualCpfDeclaranteFalecido);
		adicionarValidador(EAtributo.RESP_NOME, EValidador.validarNomePFContemCaracteresNumericos);
		adicionarValidador(EAtributo.RESP_NOME, EValidador.validarNomePFCaracteresInvalidos);
		adicionarValidador(EAtributo.RESP_NOME, EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.RESP_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		adicionarValidador(EAtributo.RESP_NOME, EValidador.validarNomePFContemAteQuinzePartes);
		adicionarValidador(EAtributo.RESP_NOME, EValidador.validarNomeCaracteresRepetidos);
		adicionarValidador(EAtributo.RESP_DDD, EValidador.validarDDDInvalido);
		adicionarValidador(EAtributo.RESP_DDD, EValidador.validarDDDNaoInformado);
		adicionarValidador(EAtributo.RESP_FAX, EValidador.validarFaxInvalido);
		adicionarValidador(EAtributo.RESP_FAX, EValidador.validarFaxNaoInformado);
		adicionarValidador(EAtributo.RESP_TELEFONE, EValidador.validarTelefoneInvalido);
		adicionarValidador(EAtributo.RESP_TELEFONE, EValidador.validarTelefoneNaoInformado);
		adicionarValidador(EAtributo.RESP_RAMAL, EValidador.validarRamalInvalido);
		adicionarValidador(EAtributo.RESP_RAMAL, EValidador.validarRamalNaoInformado);
		adicionarValidador(EAtributo.RESP_EMAIL, EValidador.validarEmailInvalido);
		adicionarValidador(EAtributo.RESP_EMAIL, EValidador.validarEmailNaoInformado);

	}

}
