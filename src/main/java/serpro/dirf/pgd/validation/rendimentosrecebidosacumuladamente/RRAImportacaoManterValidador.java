/*
 * Configures a validator for the RRA_IDENTIFICADOR, RRA_NUMERO_PROCESSO and advogado attributes of
 * a record by registering EValidador rules in its constructor. The AVISO flag and runtime class
 * are set on the base class first, and then one adicionarValidador call is made per attribute-rule
 * pair. No beneficiary, monthly-value or laudo-date attribute is registered here. Those attributes
 * are handled by the other two validators of this package.
 */
package serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

public class RRAImportacaoManterValidador extends RendimentosRecebidosAcumuladamenteValidador {

	public RRAImportacaoManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		setClasse(this.getClass());

		/* Regras do Processo */
		this.adicionarValidador(EAtributo.RRA_IDENTIFICADOR, EValidador.validarTipoRRA);
		// All three process-number rules are registered here, whereas the declarant validator
		// keeps only validarNrProcessoRequerimentoInvalido.
		this.adicionarValidador(EAtributo.RRA_NUMERO_PROCESSO, EValidador.validarNrProcessoNaoPreenchido);
		this.adicionarValidador(EAtributo.RRA_NUMERO_PROCESSO, EValidador.validarNrProcessoCaracteresInvalidos);
		this.adicionarValidador(EAtributo.RRA_NUMERO_PROCESSO, EValidador.validarNrProcessoRequerimentoInvalido);
		/* Fim - Regras do Processo */

		/* Regras do Advogado */
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarNiPFInvalido);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarNiPJInvalido);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCnpjAdvogadoIgualCnpjDeclarante);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarCpfAdvogadoIgualCpfDeclarante);
		this.adicionarValidador(EAtributo.RRA_NI_ADVOGADO, EValidador.validarNIAdvogadoSemTipoAdvogado);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validadorAdvogadoSemCPFCNPJComNome);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomeAdvogadoSemTipoAdvogado);
		// validarCampoObrigatorio and validarTamanhoCampoExcedido occur only in this validator.
		// They sit among the PF name rules, and the PJ name rules follow them on the same
		// attribute.
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarCampoObrigatorio);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFContemCaracteresNumericos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFCaracteresInvalidos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarTamanhoCampoExcedido);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomeCaracteresRepetidos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePFContemAteQuinzePartes);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJCaracteresInvalidos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJMinimoDoisCaracteres);
		this.adicionarValidador(EAtributo.RRA_NOME_ADVOGADO, EValidador.validarNomePJMinimoUmaLetra);
		// RRA_VALOR_PAGO_ADVOGADO gets a single rule, registered after every name rule.
		this.adicionarValidador(EAtributo.RRA_VALOR_PAGO_ADVOGADO, EValidador.validarValorAdvogadoNaoInformado);
		/* Fim - Regras do Advogado */
	}
}
