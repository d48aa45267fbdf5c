/*
 * Defines the line-level rule set for the import file: the constructor tags messages as
 * ETipoMsg.IMP, records its runtime class and registers checks grouped under a few EAtributo keys.
 * The groups cover the record identifier, records after the closing record, repeated blocks and
 * records, the expected preceding record, excess information on a line, the field count, an empty
 * revenue-code block, errors in a parent record, and a long ordering and duplication set under
 * IMPORTACAO_ORDENACAO.
 */
package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Classe que efetua as validacoes de linha do arquivo Layout...: Todos.
 * 
 */
public class ImportacaoDirfLinhaValidador extends ImportacaoDirfValidador {

	/**
	 * this.getClass() returns the runtime class, so a subclass that calls this constructor is
	 * recorded under its own class.
	 */
	public ImportacaoDirfLinhaValidador() {
		setTipoMsgValidador(ETipoMsg.IMP);
		setClasse(this.getClass());
		// IMPORTACAO_IDENTIFICADOR carries two checks: one for the identifier itself and one named
		// for the individual declarant record.
		this.adicionarValidador(EAtributo.IMPORTACAO_IDENTIFICADOR,EValidador.validarIdentificador);
		this.adicionarValidador(EAtributo.IMPORTACAO_IDENTIFICADOR,
				EValidador.validarRegistroDeclarantePF);
		this.adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_APOS_FIMDIRF,
				EValidador.validarRegistroAposFimDirf);
		this.adicionarValidador(EAtributo.IMPORTACAO_BLOCO_REPETIDO,
				EValidador.validarBlocoRepetido);
		this.adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_ANTERIOR,
				EValidador.validarRegistroAnterior);
		// IMPORTACAO_INFO_EXCEDENTE is shared by four checks that are not registered next to each
		// other: this end-of-line delimiter check, and three checks for unwanted INFPA or INFPC
		// records further down.
		this.adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,
				EValidador.validarDelimitadorFimDeLinha);// linha
		this.adicionarValidador(EAtributo.IMPORTACAO_CAMPOS_QUANTIDADE,
				EValidador.validarQuantidadeCampos);// linha
		this.adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO,
				EValidador.validarRegistroRepetido);// linha
		// Repeated-record detection is split across separate keys for each record kind: generic,
		// beneficiary, INFPC and INFPA, with the INFPA check registered after the INFO_EXCEDENTE
		// checks.
		this.adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO_BENEF,
				EValidador.validarRegistroRepetidoBeneficiario);// linha
		this.adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO_INFPC,
				EValidador.validarRegistroDuplicadoMesmoINFPC);// linha
		this.adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,
				EValidador.validarINFPAIndesejadoRRAProcesso);// linha
		this.adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,
				EValidador.validarINFPAIndesejado);
		this.adicionarValidador(EAtributo.IMPORTACAO_INFO_EXCEDENTE,
				EValidador.validarINFPCIndesejado);
		this.adicionarValidador(EAtributo.IMPORTACAO_REGISTRO_REPETIDO_INFPA,
				EValidador.validarRegistroRepetidoINFPA);// linha
		// 2.2.8-Identificador do tipo de rendimentos do beneficiario
		this.adicionarValidador(EAtributo.IDREC_COD_RECEITA,
				EValidador.validarCodigoReceitaBlocoVazio);
		
		// The parent-record error check has its own key, IMPORTACAO_ERRO_REGISTRO_PAI.
		this.adicionarValidador(EAtributo.IMPORTACAO_ERRO_REGISTRO_PAI, EValidador.validadorErroRegistroPai);

		// From here on, every check shares IMPORTACAO_ORDENACAO. There are thirty of them, mixing
		// order checks named validarOrdem... with duplicate checks such as validarINFDuplicado,
		// validarDuplicadoSCP and validarCnpjFundoClubeDuplicado.
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarINFDuplicado);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarIDRECDuplicado);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemIDREC);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarProcessoDuplicado);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemPROC);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemRRA);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemFCI);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarDuplicadoSCP);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemSCP);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemBENEFDEC);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemBENEFFCI);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemBENEFPROC);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemBENEFSCP);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemBPFRRA);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarDuplicadoOPSE);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemOPSE);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarTitularPlanoSaudeDuplicado);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemTPSE);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemREMESSA);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemVALORREMESSA);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemREEMBOLSO);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemDEPENDENTE);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemINFPC);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemINFPA);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemINF);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarAlimentandoDuplicado);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarNIBeneficiarioDuplicado);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarOrdemVPEIM);
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarBPFRRADuplicado);
		// The constructor's closing brace sits on this line, so any new registration must go
		// before it.
		this.adicionarValidador(EAtributo.IMPORTACAO_ORDENACAO, EValidador.validarCnpjFundoClubeDuplicado);	}

}
