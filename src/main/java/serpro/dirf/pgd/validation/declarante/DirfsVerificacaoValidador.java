/*
 * Concrete declarant validator whose constructor registers its rule set after calling setClasse
 * with the runtime class. Each adicionarValidador call pairs a record attribute with the message
 * for its rule, covering plan, fund, foreign-income, receipt, event and responsible-CPF fields.
 */
package serpro.dirf.pgd.validation.declarante;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class DirfsVerificacaoValidador extends DirfsValidador
{

	public DirfsVerificacaoValidador()
	{
		super();
		setClasse(getClass());

		// Registration order is the order of these calls, and each attribute is registered once
		// here.
		adicionarValidador(EAtributo.OPERADORA_CNPJ, Mensagens.EValidador.validadorPlanoPrivadoNaoPreenchido);
		
		adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validadorFundoClubeNaoPreenchido);
		
		adicionarValidador(EAtributo.REM_TIPO_BENEFICIARIO, Mensagens.EValidador.validadorRendimentosExteriorNaoPreenchido);
		
		
		adicionarValidador(EAtributo.DIRF_NRECIBO, Mensagens.EValidador.validarNrReciboInvalido);
		
		adicionarValidador(EAtributo.DEC_DATA_EVENTO, Mensagens.EValidador.validarDataEventoInvalida);
		
		adicionarValidador(EAtributo.DEC_TIPO_EVENTO, Mensagens.EValidador.validarTipoEventoNaoInformado);
		
		adicionarValidador(EAtributo.DEC_CPF_RESPONSAVEL_CNPJ, Mensagens.EValidador.validarCpfResponsavelCnpjInvalido);
	}

}
