/*
 * Configures the rules used when an SCP is maintained. The constructor stores the warning flag and
 * the runtime class. It then binds the SCP's CNPJ, name and monthly values to message constants
 * named after the rule methods of SociedadeContaParticipacaoValidador. All the name checks are PJ
 * variants. The CNPJ also gets cross checks against the declarant, immune or exempt entities, and
 * law offices.
 */
package serpro.dirf.pgd.validation.scp;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class SociedadeContaParticipacaoManterValidador extends SociedadeContaParticipacaoValidador{
	
	public SociedadeContaParticipacaoManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		setClasse(this.getClass());  
		adicionarValidador(EAtributo.SCP_CNPJ, Mensagens.EValidador.validarNiPJEmBranco);
		adicionarValidador(EAtributo.SCP_CNPJ, Mensagens.EValidador.validarNiPJInvalido);
		adicionarValidador(EAtributo.SCP_NOME, Mensagens.EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.SCP_NOME, Mensagens.EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.SCP_NOME, Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.SCP_NOME, Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.SCP_NOME, Mensagens.EValidador.validarNomePJMinimoUmaLetra);
		adicionarValidador(EAtributo.SCP_NOME, Mensagens.EValidador.validarNomeCaracteresRepetidos);
		// The check on the sum of participant percentages is reported under the SCP name
		// attribute, not under a percentage attribute.
		adicionarValidador(EAtributo.SCP_NOME, Mensagens.EValidador.validarSomatorioPercentualMaiorCemPorcento);
		adicionarValidador(EAtributo.SCP_CNPJ, Mensagens.EValidador.validarNiIdentificacaoSCPIgualDeclarante);
		adicionarValidador(EAtributo.SCP_CNPJ, Mensagens.EValidador.validarCnpjSCPVersusImunesIsentos);
		adicionarValidador(EAtributo.SCP_CNPJ, Mensagens.EValidador.validarCnpjSCPVersusEscritorioAdvocacia);
		adicionarValidador(EAtributo.SCP_VALORES_MENSAIS, Mensagens.EValidador.validarCampoValorExcedente);
	}
	
}
