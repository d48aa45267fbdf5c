/*
 * Defines the field-level rule set on the ImportacaoDirfValidadorAnterior hierarchy, with the same
 * message type, class tag and checks as ImportacaoDirfCamposValidador plus one field-count check.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua as validacoes dos campos: Layout...: Todos.
 * 
 */
public class ImportacaoDirfCamposValidadorAnterior extends ImportacaoDirfValidadorAnterior {

	public ImportacaoDirfCamposValidadorAnterior() {
		setTipoMsgValidador(ETipoMsg.IMP);
		setClasse(this.getClass());
		this.adicionarValidador(EAtributo.IMPORTACAO_5000_ERROS,
				EValidador.validadorMaisDe5000Erros);
		this.adicionarValidador(EAtributo.IMPORTACAO_50000_AVISOS,
				EValidador.validadorMaisDe50000Avisos);
		// This field-count check is the only entry that ImportacaoDirfCamposValidador lacks;
		// ImportacaoDirfLinhaValidador registers the same check under this key as a line check.
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPOS_QUANTIDADE,
				EValidador.validarQuantidadeCampos);
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPO_OBRIGATORIO,
				EValidador.validarCampoObrigatorio);
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPO_TAMANHO,
				EValidador.validarCampoTamanho);
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPO_FMT_N,
				EValidador.validarCampoNFormato);
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPO_FMT_C,
				EValidador.validarCampoCFormato);
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPO_FMT_D,
				EValidador.validarFormatoData);
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPO_VALOR_EXCEDENTE,
				EValidador.validarCampoValorExcedente);
		// The receipt-number check is keyed by EAtributo.DESCONHECIDO rather than by a specific
		// field attribute.
		this.adicionarValidador(EAtributo.DESCONHECIDO,
				EValidador.validarNrReciboParaDeclaracaoNormal);		
	}

}
