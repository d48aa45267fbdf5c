/*
 * Configures the validator for a saved declaration file. Its constructor sets the message type to
 * internal and records the runtime class. It then registers attribute-to-rule pairs, each naming a
 * method of ArquivoGravadoValidador. The pairs run from the file's line-structure checks, through
 * the responsible person's contact data and the inventariante's data, to the end marker and the
 * total line count. All rules and entity access come from the parent class; this class only
 * chooses which rules apply and to which attribute.
 */
package serpro.dirf.pgd.validation.gravardeclaracao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.message.Mensagens;

public class ArquivoGravadoManterValidador extends ArquivoGravadoValidador {
	public ArquivoGravadoManterValidador() {
		// The message type is set to ETipoMsg.INT before any rule is registered, which matches the
		// fixed MSG934_INT message used by the line-count rule.
		this.setTipoMsgValidador(ETipoMsg.INT);
		
		// getClass() gives the runtime class, so a subclass of this validator would record itself
		// rather than ArquivoGravadoManterValidador.
		this.setClasse(this.getClass());
		
		// The first three rules check that the DIRF, responsible and declaration records sit on
		// lines one, two and three of the saved file.
		this.adicionarValidador(EAtributo.DIRF_ID		, Mensagens.EValidador.validarArquivoGravadoDirfPrimeiraLinha);
		this.adicionarValidador(EAtributo.RESP_ID		, Mensagens.EValidador.validarArquivoGravadoRespoSegundaLinha);
		this.adicionarValidador(EAtributo.DEC_ID		, Mensagens.EValidador.validarArquivoGravadoDeclTerceiraLinha);
		// The IDREC and beneficiary line checks are attached to DEC_ID as well, since they concern
		// the declaration record's content rather than a field of their own.
		this.adicionarValidador(EAtributo.DEC_ID		, Mensagens.EValidador.validarArquivoGravadoAchouLinhaIdrec);
		this.adicionarValidador(EAtributo.DEC_ID		, Mensagens.EValidador.validarArquivoGravadoAchouLinhaBeneficiario);
		// Each field gets both an invalid-value rule and a blank rule; the parent's CPF rule skips
		// empty values, so a blank CPF is reported by the blank rule alone.
		this.adicionarValidador(EAtributo.RESP_CPF	, Mensagens.EValidador.validarNiPFInvalido);
		this.adicionarValidador(EAtributo.RESP_CPF	, Mensagens.EValidador.validarNiPFEmBranco);
		this.adicionarValidador(EAtributo.RESP_NOME	, Mensagens.EValidador.validarNomePFContemCaracteresNumericos);
		this.adicionarValidador(EAtributo.RESP_NOME	, Mensagens.EValidador.validarNomePFCaracteresInvalidos);
		this.adicionarValidador(EAtributo.RESP_NOME	, Mensagens.EValidador.validarNomePFEmBranco);
		this.adicionarValidador(EAtributo.RESP_NOME	, Mensagens.EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		this.adicionarValidador(EAtributo.RESP_NOME	, Mensagens.EValidador.validarNomePFContemAteQuinzePartes);
		this.adicionarValidador(EAtributo.RESP_NOME	, Mensagens.EValidador.validarNomeCaracteresRepetidos);
		this.adicionarValidador(EAtributo.RESP_DDD	, Mensagens.EValidador.validarDDDInvalido);
		this.adicionarValidador(EAtributo.RESP_DDD	, Mensagens.EValidador.validarDDDNaoInformado);
		this.adicionarValidador(EAtributo.RESP_FAX	, Mensagens.EValidador.validarFaxInvalido);
		this.adicionarValidador(EAtributo.RESP_FAX	, Mensagens.EValidador.validarFaxNaoInformado);
		this.adicionarValidador(EAtributo.RESP_TELEFONE, Mensagens.EValidador.validarTelefoneInvalido);
		this.adicionarValidador(EAtributo.RESP_TELEFONE, Mensagens.EValidador.validarTelefoneNaoInformado);
		this.adicionarValidador(EAtributo.RESP_RAMAL	, Mensagens.EValidador.validarRamalInvalido);
		this.adicionarValidador(EAtributo.RESP_RAMAL	, Mensagens.EValidador.validarRamalNaoInformado);
		this.adicionarValidador(EAtributo.RESP_EMAIL	, Mensagens.EValidador.validarEmailInvalido);
		this.adicionarValidador(EAtributo.RESP_EMAIL	, Mensagens.EValidador.validarEmailNaoInformado);
		this.adicionarValidador(EAtributo.DEC_CPF_INVENTARIANTE, Mensagens.EValidador.validarCpfInventarianteEmBranco);
		this.adicionarValidador(EAtributo.DEC_CPF_INVENTARIANTE, Mensagens.EValidador.validarCPFInventarianteInvalido);
		this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, Mensagens.EValidador.validarNomeInventarianteEmBranco);
		this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, Mensagens.EValidador.validarNomeInventarianteContemCaracteresNumericos);
		this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, Mensagens.EValidador.validarNomeInventarianteCaracteresInvalidos);
		this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, Mensagens.EValidador.validarNomeInventarianteApenasUmaParteMaisDeUmaLetra);
		this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, Mensagens.EValidador.validarNomeInventarianteContemAteQuinzePartes);
		this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, Mensagens.EValidador.validarNomeInventarianteCaracteresRepetidos);

		this.adicionarValidador(EAtributo.FIMDIRF_ID	, Mensagens.EValidador.validarArquivoGravadoFimDirf);
		// DESCONHECIDO is used because the line-count comparison belongs to the whole file, not to
		// any single attribute.
		this.adicionarValidador(EAtributo.DESCONHECIDO, Mensagens.EValidador.validarArquivoGravadoQuantidadeLinhas);
	}
}
