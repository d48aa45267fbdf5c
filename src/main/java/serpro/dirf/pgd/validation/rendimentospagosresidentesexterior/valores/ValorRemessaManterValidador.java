/*
 * Sets up the validator for one ValorRemessa record by binding each EAtributo field to the
 * Mensagens.EValidador entries that share their names with the rule methods inherited from
 * ValorRemessaValidador. The constructor does all the binding. init only clears the cached
 * declarant nature, so the next natureza check reads it again.
 */
package serpro.dirf.pgd.validation.rendimentospagosresidentesexterior.valores;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class ValorRemessaManterValidador extends ValorRemessaValidador {

    /**
     * The warning flag and the concrete class are set before any rule is added. REM_VAL_DATA and
     * REM_VAL_CD_RECEITA each get several entries, added in the order written.
     */
    public ValorRemessaManterValidador(boolean adicionarValidadorAVISO) {
        setAdicionarValidadorAVISO(adicionarValidadorAVISO);
        setClasse(getClass());
        adicionarValidador(EAtributo.REM_VAL_DATA, Mensagens.EValidador.validarAnoPagtoRemAnoCalendario);
        adicionarValidador(EAtributo.REM_VAL_DATA, Mensagens.EValidador.validarDataRemessaNaoInformada);
        adicionarValidador(EAtributo.REM_VAL_DATA, Mensagens.EValidador.validarDataRemessaInvalida);
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarCodReceitaRemessaNaoInformado);
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarCodigoReceitaExclusivoPJ);
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarCodigoReceitaExclusivoPF);
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarCodigoReceitaInvalido);
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarCodigoReceitaBloco);
        adicionarValidador(EAtributo.REM_VAL_TP_RENDIMENTO, Mensagens.EValidador.validarTipoRendRemessaNaoInformado);
        adicionarValidador(EAtributo.REM_VAL_TP_RENDIMENTO, Mensagens.EValidador.validarTipoRendRemessaInvalido);
        adicionarValidador(EAtributo.REM_VAL_FORMA_TRIB, Mensagens.EValidador.validarFormaTributacaoRemessaNaoInformada);
        adicionarValidador(EAtributo.REM_VAL_FORMA_TRIB, Mensagens.EValidador.validarFormaTributacaoRemessaInvalida);
        adicionarValidador(EAtributo.REM_VAL_VL_IRRF, Mensagens.EValidador.validarValorIRRFRemessaNaoInformado);
        adicionarValidador(EAtributo.REM_VAL_VL_IRRF, Mensagens.EValidador.validarValorIRRFRemessaMaiorZeroInvalido);
        adicionarValidador(EAtributo.REM_VAL_VL_PAGO, Mensagens.EValidador.validarValorRendRemessaNaoInformado);
        // These three cross-field rules check code 0610 against the country and income type 110.
        // They are attached to REM_VAL_CD_RECEITA even though they also read the country and the
        // income type.
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarRemessa610PaisParaguai);
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarRemessa610Rendimento110);
        adicionarValidador(EAtributo.REM_VAL_CD_RECEITA, Mensagens.EValidador.validarRemessaCodReceitaRendimento110);
    }

    @Override
    public void init() {
        // With naturezaParam null, validarCodigoReceitaNatureza rebuilds it from
        // DirfsBC.getDirfAberta() on its next call instead of reusing a value cached from an
        // earlier declaration.
        naturezaParam = null;
    }

}
