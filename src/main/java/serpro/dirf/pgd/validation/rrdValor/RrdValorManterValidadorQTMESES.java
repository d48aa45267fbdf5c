/*
 * Registers the same three monthly rules as RrdValorManterValidador, plus a check that the year's
 * quantities of months are not all zero.
 */
package serpro.dirf.pgd.validation.rrdValor;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class RrdValorManterValidadorQTMESES extends RrdValorValidador {

	public RrdValorManterValidadorQTMESES(boolean adicionarValidadorAVISO) {

		setAdicionarValidadorAVISO(adicionarValidadorAVISO);

		this.setClasse(this.getClass());

		adicionarValidador(EAtributo.RRDVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarMesSemValorRRA);
		adicionarValidador(EAtributo.RRDVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarValorSemMesRRA);		
		adicionarValidador(EAtributo.RRDVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarSomaQtdeMeses);
		// The all-zero rule reads all twelve months; the January quantity attribute only labels
		// the result it returns.
		adicionarValidador(EAtributo.QTMESES_JAN, Mensagens.EValidador.validarValoresZeradosQTMeses);
	}
}
