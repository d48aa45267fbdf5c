/*
 * Builds an RrdValor validator that runs three rules, all reported against the monthly values
 * attribute: a month with a quantity but no value, a month with a value but no quantity, and the
 * yearly sum of quantities.
 */
package serpro.dirf.pgd.validation.rrdValor;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class RrdValorManterValidador extends RrdValorValidador {

	public RrdValorManterValidador(boolean adicionarValidadorAVISO) {

		setAdicionarValidadorAVISO(adicionarValidadorAVISO);

		this.setClasse(this.getClass());

		adicionarValidador(EAtributo.RRDVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarMesSemValorRRA);
		adicionarValidador(EAtributo.RRDVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarValorSemMesRRA);		
		adicionarValidador(EAtributo.RRDVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarSomaQtdeMeses);
	}
}
