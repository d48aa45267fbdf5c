/*
 * Defines the field-level rule set for the import: the constructor tags messages as ETipoMsg.IMP,
 * records its runtime class and registers error and warning volume limits, then required, size,
 * numeric, character, date and excess-value field checks, plus a receipt-number check for normal
 * declarations.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua as validacoes dos campos: Layout...: Todos.
 * 
 */
public class ImportacaoDirfCamposValidador extends ImportacaoDirfValidador {

	public ImportacaoDirfCamposValidador() {
		setTipoMsgValidador(ETipoMsg.IMP);
		setClasse(this.getClass());
		// Unlike the Anterior variant, no IMPORTACAO_CAMPOS_QUANTIDADE field-count check is
		// registered here.
		this.adicionarValidador(EAtributo.IMPORTACAO_5000_ERROS,
				EValidador.validadorMaisDe5000Erros);
		this.adicionarValidador(EAtributo.IMPORTACAO_50000_AVISOS,
				EValidador.validadorMaisDe50000Avisos);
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
		this.adicionarValidador(EAtributo.DESCONHECIDO,
				EValidador.validarNrReciboParaDeclaracaoNormal);
	}

}
