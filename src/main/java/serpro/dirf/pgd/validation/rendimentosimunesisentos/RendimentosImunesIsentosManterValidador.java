/*
 * Builds the rule set used when an immune or exempt income record is kept, pairing each field with
 * Mensagens.EValidador entries whose names match rule methods in
 * RendimentosImunesIsentosValidador. The CNPJ field gets five rules, the name six and the monthly
 * values two.
 */
package serpro.dirf.pgd.validation.rendimentosimunesisentos;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class RendimentosImunesIsentosManterValidador extends
		RendimentosImunesIsentosValidador {

	/**
	 * Construtor
	 *
	 * @param adicionarValidadorAVISO
	 *            se true, os validadores do tipo AVISO tambem sao adicionados.
	 */
	public RendimentosImunesIsentosManterValidador(boolean adicionarValidadorAVISO) {
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		this.setClasse(this.getClass());

		// REGRAS DE INCLUSAO
		adicionarValidador(EAtributo.RII_CNPJ, Mensagens.EValidador.validarOpcaoDeclaracaoImunesIsentos);
		// The matching rule fails whenever the open declaration's immune/exempt option is 'N',
		// whatever the CNPJ holds.
		adicionarValidador(EAtributo.RII_CNPJ, Mensagens.EValidador.validarNiPJEmBranco);
		adicionarValidador(EAtributo.RII_CNPJ, Mensagens.EValidador.validarNiPJInvalido);
		adicionarValidador(EAtributo.RII_CNPJ, Mensagens.EValidador.validarCnpjRIIIgualFAPI);
		adicionarValidador(EAtributo.RII_CNPJ, Mensagens.EValidador.validarVEPIMDuplicado);
		adicionarValidador(EAtributo.RII_NOME, Mensagens.EValidador.validarNomePJEmBranco);
		adicionarValidador(EAtributo.RII_NOME, Mensagens.EValidador.validarNomePJCaracteresInvalidos);
		adicionarValidador(EAtributo.RII_NOME, Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		adicionarValidador(EAtributo.RII_NOME, Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
		adicionarValidador(EAtributo.RII_NOME, Mensagens.EValidador.validarNomePJMinimoUmaLetra);
		adicionarValidador(EAtributo.RII_NOME, Mensagens.EValidador.validarNomeCaracteresRepetidos);
		// The matching rule fires only when the record total is exactly zero, and it sets its
		// result to AVISO severity.
		adicionarValidador(EAtributo.RII_VALORES_MENSAIS, Mensagens.EValidador.validarValoresZeradosNosDozeMeses);// Aviso
		// Checks the IMUNE and ISENTO columns, and for a column whose sum is over
		// 99,999,999,999.99 it lists each month above that limit.
		adicionarValidador(EAtributo.RII_VALORES_MENSAIS, Mensagens.EValidador.validarCampoValorExcedente);
	}
}
