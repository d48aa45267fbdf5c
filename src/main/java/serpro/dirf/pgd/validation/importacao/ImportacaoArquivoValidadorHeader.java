/*
 * Builds the rule set for the header records of an imported file: the constructor tags its
 * messages as ETipoMsg.IMP, records its own runtime class and binds each EAtributo key to one or
 * more EValidador checks through adicionarValidador. The checks cover the line layout, generic
 * field rules, the records expected at the start and at the closing of the file, the reference and
 * calendar years, the rectifying flag, the declarant nature, the special situation and an already
 * existing basic CNPJ.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua todas as validacoes para registros do tipo: 
 * 
 * Layout........: Header
 *
 */
public class ImportacaoArquivoValidadorHeader extends ImportacaoArquivoValidador{

	public ImportacaoArquivoValidadorHeader() {
		setTipoMsgValidador(ETipoMsg.IMP);
		setClasse(this.getClass());
		// Several keys carry more than one check: VALORES_CAMPO gets four generic field checks,
		// and DIRF_ANO_REFERENCIA gets three, the last of which, validarArquivoDirfLayout, is
		// registered further down.
		this.adicionarValidador(EAtributo.DIRF_ESTRUTURA_LAYOUT, EValidador.validarArquivoDirfIdEstrutura);
		this.adicionarValidador(EAtributo.ESTRUTURA_CAMPO, EValidador.validarDelimitadorFimDeLinha);
		this.adicionarValidador(EAtributo.ESTRUTURA_CAMPO, EValidador.validarQuantidadeCampos);
		this.adicionarValidador(EAtributo.VALORES_CAMPO, EValidador.validarCampoObrigatorio);
		this.adicionarValidador(EAtributo.VALORES_CAMPO, EValidador.validarCampoTamanho);
		this.adicionarValidador(EAtributo.VALORES_CAMPO, EValidador.validarCampoNFormato);
		this.adicionarValidador(EAtributo.VALORES_CAMPO, EValidador.validarCampoCFormato);
		this.adicionarValidador(EAtributo.DIRF_ID,EValidador.validarArquivoDirfPrimeiraLinha);
		this.adicionarValidador(EAtributo.RESP_ID,EValidador.validarArquivoRespoSegundaLinha);
		this.adicionarValidador(EAtributo.DEC_ID, EValidador.validarArquivoDeclTerceiraLinha);
		this.adicionarValidador(EAtributo.FIMDIRF_ID, EValidador.validarArquivoFimDirf);
		this.adicionarValidador(EAtributo.DIRF_ANO_REFERENCIA,EValidador.validarFormatoAno);
		this.adicionarValidador(EAtributo.DIRF_ANO_REFERENCIA, EValidador.validarArquivoDirfAnoReferencia);
		this.adicionarValidador(EAtributo.DIRF_ANO_CALENDARIO, EValidador.validarArquivoDirfAnoCalendario);
		this.adicionarValidador(EAtributo.DIRF_RETIFICADORA,EValidador.validarArquivoDirfIdRetificadora);
		this.adicionarValidador(EAtributo.DIRF_ANO_REFERENCIA, EValidador.validarArquivoDirfLayout);
		this.adicionarValidador(EAtributo.DEC_NATUREZA_DECLARANTE, EValidador.validarDeclaracaoNatureza);
		// Both special-situation checks share DEC_SITUACAO_ESPECIAL, one named for the SIM case
		// and one for the NAO case.
		this.adicionarValidador(EAtributo.DEC_SITUACAO_ESPECIAL, EValidador.validarSituacaoEspecialNAO);
		this.adicionarValidador(EAtributo.DEC_SITUACAO_ESPECIAL, EValidador.validarSituacaoEspecialSIM);
		
		this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarCnpjBasicoJaExistente);
	}

}
