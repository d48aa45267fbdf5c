package serpro.dirf.pgd.validation.rrpValor;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

/**
 * Registers the checks for keeping an Rra Processo Valor by month. Together, the first two require
 * each month to have both a value and a quantity, or neither.
 */
public class RrpValorManterValidador extends RrpValorValidador {

    /**
     * Validador com validacoes necessarias para manter um Relacionamento Rra
     * Processo Valor associado a meses.
     * Compreende tanto validacoes de CRITICA quanto de AVISO.
     */
    public RrpValorManterValidador(boolean adicionarValidadorAVISO) {

        setAdicionarValidadorAVISO(adicionarValidadorAVISO);

        setClasse(this.getClass());

        adicionarValidador(EAtributo.RRPVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarMesSemValorRRA);

        adicionarValidador(EAtributo.RRPVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarValorSemMesRRA);

        adicionarValidador(EAtributo.RRPVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarSomaQtdeMeses);

    }
}
