package serpro.dirf.pgd.validation.rrpValor;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class RrpValorManterValidadorQTMESES extends RrpValorValidador {

    /**
     * Validador com validacoes necessarias para manter um Relacionamento Rra
     * Processo Valor associado a meses.
     * Compreende tanto validacoes de CRITICA quanto de AVISO.
     */
    public RrpValorManterValidadorQTMESES(boolean adicionarValidadorAVISO) {

        setAdicionarValidadorAVISO(adicionarValidadorAVISO);

        setClasse(this.getClass());

        // Omits the value-without-quantity check that RrpValorManterValidador registers.
        adicionarValidador(EAtributo.RRPVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarMesSemValorRRA);

        adicionarValidador(EAtributo.RRPVALOR_VALORES_MENSAIS, Mensagens.EValidador.validarSomaQtdeMeses);
        
        // Registered on the January quantity attribute, so an all-zero quantity failure is
        // reported there, not on the monthly values.
        adicionarValidador(EAtributo.QTMESES_JAN, Mensagens.EValidador.validarValoresZeradosQTMeses);
        	
    }
}
