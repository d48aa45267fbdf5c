package serpro.dirf.pgd.validation.codigoreceita;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

/**
 * Registers the receipt-code rules for IDREC_COD_RECEITA. Each rule is named by its message key
 * and added in the order shown.
 */
public class CodigoReceitaManterValidador extends CodigoReceitaValidador {

	public CodigoReceitaManterValidador(boolean adicionarValidadorAVISO) {
		super();
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		setClasse(this.getClass());

		// Checks the code's format and membership in the list of valid codes.
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaInvalido);

		/* Validar Código de Receita x Fonte Pagadora */
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaBlocoFundoClube);
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaExclusivoFundoClube);

		/* Validar Código de Receita x Tipo Justiça */
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarIndicadorJusticaCodRec5928);
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarIndicadorJusticaCodRec5936);
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarIndicadorJusticaCodRec1895);
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaBlocoJustica);
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaExclusivoJustica);

		/* Validar Código de Receita x Bloco RRA */
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaBlocoRRA);

		/* Validar Código de Receita x Bloco */
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaBloco);

		/* Validar Código de Receita x Natureza Declarante/Programa */
		adicionarValidador(EAtributo.IDREC_COD_RECEITA, Mensagens.EValidador.validarCodigoReceitaNatureza);

	}

}
