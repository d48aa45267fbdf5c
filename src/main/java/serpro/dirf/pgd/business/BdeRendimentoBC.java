package serpro.dirf.pgd.business;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BdeRendimentoDAO;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Regra de Negocio para a tabela BdeRendimento.
 */
public class BdeRendimentoBC extends BdeRendimentoDAO implements ITabelasBC {

    private static final long   serialVersionUID = 1L;
    /**
     * Lazily created shared instance; it stays null until the first getInstance call and nothing
     * in this class resets it.
     */
    private static BdeRendimentoBC INSTANCE           = null;

    /**
     * Creates the instance on the first call and returns that same object on each later call, so
     * callers share one object, including anything it inherits from BdeRendimentoDAO.
     */
    public static BdeRendimentoBC getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BdeRendimentoBC();
        }
        return INSTANCE;
    }

    /**
     * Private so that instances come only from getInstance, which keeps a single shared object.
     */
    private BdeRendimentoBC() {
    }

    /**
     * Returns 0.0 whatever the column or record, so an annual total cannot be read through this
     * method; a yearly figure has to be built from the monthly values that getValoresPorColuna
     * returns.
     */
    @Override
    public Double getValorAnualPorColuna(final ICamposDirf coluna, ITabela tabela) {
        return 0.0;
    }

    /**
     * Builds a new ValoresTabela holding the thirteen values of the record fields that match the
     * column. The result is a fresh object, so changing it does not change the record. A column
     * that matches no case comes back as a ValoresTabela that was created but never filled.
     */
    @Override
    public ValoresTabela getValoresPorColuna(final ICamposDirf coluna, ITabela tabela) {

        // Created up front so that every path, including the null-record and unmatched-column
        // paths, returns a non-null object.
        final ValoresTabela valores = new ValoresTabela();
        // The cast happens before the null check: a null record passes the cast, while a record of
        // another ITabela type fails here with ClassCastException.
        final BdeRendimento bdeRendimento = (BdeRendimento) tabela;

        // A missing record reads as all zeros rather than null, so callers can sum or format the
        // result without checking for null.
        if (bdeRendimento == null) {
            valores.setTodosZero();
            return valores;
        }

        // Two column families are handled; an ICamposDirf of any other type skips both branches,
        // and the unfilled ValoresTabela is returned.
        if (coluna instanceof ECamposRendimentos) {
            final ECamposRendimentos campo = (ECamposRendimentos) coluna;

            // Each case copies one group of thirteen getters in month order, January first and the
            // thirteenth value last, matching the setters of ValoresTabela one to one.
            switch (campo) {
                case DEDUCAO_REND_TRIBUTAVEL:
                    valores.setValorJan(bdeRendimento.getVlRendimeJan());
                    valores.setValorFev(bdeRendimento.getVlRendimeFev());
                    valores.setValorMar(bdeRendimento.getVlRendimeMar());
                    valores.setValorAbr(bdeRendimento.getVlRendimeAbr());
                    valores.setValorMai(bdeRendimento.getVlRendimeMai());
                    valores.setValorJun(bdeRendimento.getVlRendimeJun());
                    valores.setValorJul(bdeRendimento.getVlRendimeJul());
                    valores.setValorAgo(bdeRendimento.getVlRendimeAgo());
                    valores.setValorSet(bdeRendimento.getVlRendimeSet());
                    valores.setValorOut(bdeRendimento.getVlRendimeOut());
                    valores.setValorNov(bdeRendimento.getVlRendimeNov());
                    valores.setValorDez(bdeRendimento.getVlRendimeDez());
                    valores.setValor13(bdeRendimento.getVlRendime13());
                    break;
                case DEDUCAO_IMPOSTO_RETIDO:
                    valores.setValorJan(bdeRendimento.getVlRetidoJan());
                    valores.setValorFev(bdeRendimento.getVlRetidoFev());
                    valores.setValorMar(bdeRendimento.getVlRetidoMar());
                    valores.setValorAbr(bdeRendimento.getVlRetidoAbr());
                    valores.setValorMai(bdeRendimento.getVlRetidoMai());
                    valores.setValorJun(bdeRendimento.getVlRetidoJun());
                    valores.setValorJul(bdeRendimento.getVlRetidoJul());
                    valores.setValorAgo(bdeRendimento.getVlRetidoAgo());
                    valores.setValorSet(bdeRendimento.getVlRetidoSet());
                    valores.setValorOut(bdeRendimento.getVlRetidoOut());
                    valores.setValorNov(bdeRendimento.getVlRetidoNov());
                    valores.setValorDez(bdeRendimento.getVlRetidoDez());
                    valores.setValor13(bdeRendimento.getVlRetido13());
                    break;
                case DEDUCAO_DEPENDENTES:
                    valores.setValorJan(bdeRendimento.getVlDeducaoDpJan());
                    valores.setValorFev(bdeRendimento.getVlDeducaoDpFev());
                    valores.setValorMar(bdeRendimento.getVlDeducaoDpMar());
                    valores.setValorAbr(bdeRendimento.getVlDeducaoDpAbr());
                    valores.setValorMai(bdeRendimento.getVlDeducaoDpMai());
                    valores.setValorJun(bdeRendimento.getVlDeducaoDpJun());
                    valores.setValorJul(bdeRendimento.getVlDeducaoDpJul());
                    valores.setValorAgo(bdeRendimento.getVlDeducaoDpAgo());
                    valores.setValorSet(bdeRendimento.getVlDeducaoDpSet());
                    valores.setValorOut(bdeRendimento.getVlDeducaoDpOut());
                    valores.setValorNov(bdeRendimento.getVlDeducaoDpNov());
                    valores.setValorDez(bdeRendimento.getVlDeducaoDpDez());
                    valores.setValor13(bdeRendimento.getVlDeducaoDp13());
                    break;
                // The identified and unidentified alimony columns both read the Pa fields, so for
                // a given record they return identical values.
                case DEDUCAO_PENSAO_ALIMENTICIA:
                case DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO: // mesma coisa
                    valores.setValorJan(bdeRendimento.getVlDeducaoPaJan());
                    valores.setValorFev(bdeRendimento.getVlDeducaoPaFev());
                    valores.setValorMar(bdeRendimento.getVlDeducaoPaMar());
                    valores.setValorAbr(bdeRendimento.getVlDeducaoPaAbr());
                    valores.setValorMai(bdeRendimento.getVlDeducaoPaMai());
                    valores.setValorJun(bdeRendimento.getVlDeducaoPaJun());
                    valores.setValorJul(bdeRendimento.getVlDeducaoPaJul());
                    valores.setValorAgo(bdeRendimento.getVlDeducaoPaAgo());
                    valores.setValorSet(bdeRendimento.getVlDeducaoPaSet());
                    valores.setValorOut(bdeRendimento.getVlDeducaoPaOut());
                    valores.setValorNov(bdeRendimento.getVlDeducaoPaNov());
                    valores.setValorDez(bdeRendimento.getVlDeducaoPaDez());
                    valores.setValor13(bdeRendimento.getVlDeducaoPa13());
                    break;
                case DEDUCAO_PREVIDENCIA_OFICIAL:
                    valores.setValorJan(bdeRendimento.getVlDeducaoPoJan());
                    valores.setValorFev(bdeRendimento.getVlDeducaoPoFev());
                    valores.setValorMar(bdeRendimento.getVlDeducaoPoMar());
                    valores.setValorAbr(bdeRendimento.getVlDeducaoPoAbr());
                    valores.setValorMai(bdeRendimento.getVlDeducaoPoMai());
                    valores.setValorJun(bdeRendimento.getVlDeducaoPoJun());
                    valores.setValorJul(bdeRendimento.getVlDeducaoPoJul());
                    valores.setValorAgo(bdeRendimento.getVlDeducaoPoAgo());
                    valores.setValorSet(bdeRendimento.getVlDeducaoPoSet());
                    valores.setValorOut(bdeRendimento.getVlDeducaoPoOut());
                    valores.setValorNov(bdeRendimento.getVlDeducaoPoNov());
                    valores.setValorDez(bdeRendimento.getVlDeducaoPoDez());
                    valores.setValor13(bdeRendimento.getVlDeducaoPo13());
                    break;
                // As with alimony, the identified and unidentified private-pension columns share
                // the Pp fields; these are also the totals that
                // setValoresPrevComplementarIndisponivel recomputes from the contribution groups.
                case DEDUCAO_PREVIDENCIA_PRIVADA:
                case DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO: // mesma coisa
                    valores.setValorJan(bdeRendimento.getVlDeducaoPpJan());
                    valores.setValorFev(bdeRendimento.getVlDeducaoPpFev());
                    valores.setValorMar(bdeRendimento.getVlDeducaoPpMar());
                    valores.setValorAbr(bdeRendimento.getVlDeducaoPpAbr());
                    valores.setValorMai(bdeRendimento.getVlDeducaoPpMai());
                    valores.setValorJun(bdeRendimento.getVlDeducaoPpJun());
                    valores.setValorJul(bdeRendimento.getVlDeducaoPpJul());
                    valores.setValorAgo(bdeRendimento.getVlDeducaoPpAgo());
                    valores.setValorSet(bdeRendimento.getVlDeducaoPpSet());
                    valores.setValorOut(bdeRendimento.getVlDeducaoPpOut());
                    valores.setValorNov(bdeRendimento.getVlDeducaoPpNov());
                    valores.setValorDez(bdeRendimento.getVlDeducaoPpDez());
                    valores.setValor13(bdeRendimento.getVlDeducaoPp13());
                    break;
                case ISENCAO_PENSAO_MOLESTIA:
                    valores.setValorJan(bdeRendimento.getVlMolestiaJan());
                    valores.setValorFev(bdeRendimento.getVlMolestiaFev());
                    valores.setValorMar(bdeRendimento.getVlMolestiaMar());
                    valores.setValorAbr(bdeRendimento.getVlMolestiaAbr());
                    valores.setValorMai(bdeRendimento.getVlMolestiaMai());
                    valores.setValorJun(bdeRendimento.getVlMolestiaJun());
                    valores.setValorJul(bdeRendimento.getVlMolestiaJul());
                    valores.setValorAgo(bdeRendimento.getVlMolestiaAgo());
                    valores.setValorSet(bdeRendimento.getVlMolestiaSet());
                    valores.setValorOut(bdeRendimento.getVlMolestiaOut());
                    valores.setValorNov(bdeRendimento.getVlMolestiaNov());
                    valores.setValorDez(bdeRendimento.getVlMolestiaDez());
                    valores.setValor13(bdeRendimento.getVlMolestia13());
                    break;
                case DEDUCAO_DESCONTO_SIMPLIFICADO:
                    valores.setValorJan(bdeRendimento.getVlDescontoSimplifJan());
                    valores.setValorFev(bdeRendimento.getVlDescontoSimplifFev());
                    valores.setValorMar(bdeRendimento.getVlDescontoSimplifMar());
                    valores.setValorAbr(bdeRendimento.getVlDescontoSimplifAbr());
                    valores.setValorMai(bdeRendimento.getVlDescontoSimplifMai());
                    valores.setValorJun(bdeRendimento.getVlDescontoSimplifJun());
                    valores.setValorJul(bdeRendimento.getVlDescontoSimplifJul());
                    valores.setValorAgo(bdeRendimento.getVlDescontoSimplifAgo());
                    valores.setValorSet(bdeRendimento.getVlDescontoSimplifSet());
                    valores.setValorOut(bdeRendimento.getVlDescontoSimplifOut());
                    valores.setValorNov(bdeRendimento.getVlDescontoSimplifNov());
                    valores.setValorDez(bdeRendimento.getVlDescontoSimplifDez());
                    valores.setValor13(bdeRendimento.getVlDescontoSimplif13());
                    break;
                // Columns of this family without a case leave the result unfilled.
                default:
                    break;
            }
        } else if (coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores) {
            final ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores) coluna;

            // Each case fills all thirteen slots from one contribution group; reading a group here
            // does not involve the Pp deduction totals.
            switch (campo) {
                case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
                    valores.setValorJan(bdeRendimento.getVlContribPPJan());
                    valores.setValorFev(bdeRendimento.getVlContribPPFev());
                    valores.setValorMar(bdeRendimento.getVlContribPPMar());
                    valores.setValorAbr(bdeRendimento.getVlContribPPAbr());
                    valores.setValorMai(bdeRendimento.getVlContribPPMai());
                    valores.setValorJun(bdeRendimento.getVlContribPPJun());
                    valores.setValorJul(bdeRendimento.getVlContribPPJul());
                    valores.setValorAgo(bdeRendimento.getVlContribPPAgo());
                    valores.setValorSet(bdeRendimento.getVlContribPPSet());
                    valores.setValorOut(bdeRendimento.getVlContribPPOut());
                    valores.setValorNov(bdeRendimento.getVlContribPPNov());
                    valores.setValorDez(bdeRendimento.getVlContribPPDez());
                    valores.setValor13(bdeRendimento.getVlContribPP13());
                    break;
                case INFPC_VALOR_TOTAL_FAPI:
                    valores.setValorJan(bdeRendimento.getVlContribFAPIJan());
                    valores.setValorFev(bdeRendimento.getVlContribFAPIFev());
                    valores.setValorMar(bdeRendimento.getVlContribFAPIMar());
                    valores.setValorAbr(bdeRendimento.getVlContribFAPIAbr());
                    valores.setValorMai(bdeRendimento.getVlContribFAPIMai());
                    valores.setValorJun(bdeRendimento.getVlContribFAPIJun());
                    valores.setValorJul(bdeRendimento.getVlContribFAPIJul());
                    valores.setValorAgo(bdeRendimento.getVlContribFAPIAgo());
                    valores.setValorSet(bdeRendimento.getVlContribFAPISet());
                    valores.setValorOut(bdeRendimento.getVlContribFAPIOut());
                    valores.setValorNov(bdeRendimento.getVlContribFAPINov());
                    valores.setValorDez(bdeRendimento.getVlContribFAPIDez());
                    valores.setValor13(bdeRendimento.getVlContribFAPI13());
                    break;
                case INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR:
                    valores.setValorJan(bdeRendimento.getVlContribEPJan());
                    valores.setValorFev(bdeRendimento.getVlContribEPFev());
                    valores.setValorMar(bdeRendimento.getVlContribEPMar());
                    valores.setValorAbr(bdeRendimento.getVlContribEPAbr());
                    valores.setValorMai(bdeRendimento.getVlContribEPMai());
                    valores.setValorJun(bdeRendimento.getVlContribEPJun());
                    valores.setValorJul(bdeRendimento.getVlContribEPJul());
                    valores.setValorAgo(bdeRendimento.getVlContribEPAgo());
                    valores.setValorSet(bdeRendimento.getVlContribEPSet());
                    valores.setValorOut(bdeRendimento.getVlContribEPOut());
                    valores.setValorNov(bdeRendimento.getVlContribEPNov());
                    valores.setValorDez(bdeRendimento.getVlContribEPDez());
                    valores.setValor13(bdeRendimento.getVlContribEP13());
                    break;
                case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
                    valores.setValorJan(bdeRendimento.getVlContribSPJan());
                    valores.setValorFev(bdeRendimento.getVlContribSPFev());
                    valores.setValorMar(bdeRendimento.getVlContribSPMar());
                    valores.setValorAbr(bdeRendimento.getVlContribSPAbr());
                    valores.setValorMai(bdeRendimento.getVlContribSPMai());
                    valores.setValorJun(bdeRendimento.getVlContribSPJun());
                    valores.setValorJul(bdeRendimento.getVlContribSPJul());
                    valores.setValorAgo(bdeRendimento.getVlContribSPAgo());
                    valores.setValorSet(bdeRendimento.getVlContribSPSet());
                    valores.setValorOut(bdeRendimento.getVlContribSPOut());
                    valores.setValorNov(bdeRendimento.getVlContribSPNov());
                    valores.setValorDez(bdeRendimento.getVlContribSPDez());
                    valores.setValor13(bdeRendimento.getVlContribSP13());
                    break;
                default:
                    break;
            }
        }

        // When no case matched, this is the ValoresTabela as its constructor left it.
        return valores;
    }


    /**
     * Não se pode usar esse metodo, não há uso de "valor anual" para setar.
     */
    @Override
    public void setValorAnualPorColuna(final ICamposDirf coluna, final Double valorAnual, ITabela tabela) {
    }

    /**
     * Copies one set of thirteen values into all four contribution groups (PP, FAPI, SP and EP),
     * so the groups end with identical monthly values; for example a January value of 100 sets
     * VlContribPPJan, VlContribFAPIJan, VlContribSPJan and VlContribEPJan all to 100. Unlike the
     * grid-based method it does not recompute the Pp deduction fields. Both arguments are used
     * directly, so neither may be null.
     */
    public void setValoresPrevidenciaComplementarIndisponivel(ValoresTabela valores, ITabela tabela) {
        BdeRendimento bde = (BdeRendimento) tabela;
        bde.setVlContribPPJan(valores.getValorJan());
        bde.setVlContribPPFev(valores.getValorFev());
        bde.setVlContribPPMar(valores.getValorMar());
        bde.setVlContribPPAbr(valores.getValorAbr());
        bde.setVlContribPPMai(valores.getValorMai());
        bde.setVlContribPPJun(valores.getValorJun());
        bde.setVlContribPPJul(valores.getValorJul());
        bde.setVlContribPPAgo(valores.getValorAgo());
        bde.setVlContribPPSet(valores.getValorSet());
        bde.setVlContribPPOut(valores.getValorOut());
        bde.setVlContribPPNov(valores.getValorNov());
        bde.setVlContribPPDez(valores.getValorDez());
        bde.setVlContribPP13(valores.getValor13());
        bde.setVlContribFAPIJan(valores.getValorJan());
        bde.setVlContribFAPIFev(valores.getValorFev());
        bde.setVlContribFAPIMar(valores.getValorMar());
        bde.setVlContribFAPIAbr(valores.getValorAbr());
        bde.setVlContribFAPIMai(valores.getValorMai());
        bde.setVlContribFAPIJun(valores.getValorJun());
        bde.setVlContribFAPIJul(valores.getValorJul());
        bde.setVlContribFAPIAgo(valores.getValorAgo());
        bde.setVlContribFAPISet(valores.getValorSet());
        bde.setVlContribFAPIOut(valores.getValorOut());
        bde.setVlContribFAPINov(valores.getValorNov());
        bde.setVlContribFAPIDez(valores.getValorDez());
        bde.setVlContribFAPI13(valores.getValor13());
        // The SP and EP groups are written here with no Funpresp condition, whereas the grid-based
        // method fills them only when hasFunpresp is true.
        bde.setVlContribSPJan(valores.getValorJan());
        bde.setVlContribSPFev(valores.getValorFev());
        bde.setVlContribSPMar(valores.getValorMar());
        bde.setVlContribSPAbr(valores.getValorAbr());
        bde.setVlContribSPMai(valores.getValorMai());
        bde.setVlContribSPJun(valores.getValorJun());
        bde.setVlContribSPJul(valores.getValorJul());
        bde.setVlContribSPAgo(valores.getValorAgo());
        bde.setVlContribSPSet(valores.getValorSet());
        bde.setVlContribSPOut(valores.getValorOut());
        bde.setVlContribSPNov(valores.getValorNov());
        bde.setVlContribSPDez(valores.getValorDez());
        bde.setVlContribSP13(valores.getValor13());
        bde.setVlContribEPJan(valores.getValorJan());
        bde.setVlContribEPFev(valores.getValorFev());
        bde.setVlContribEPMar(valores.getValorMar());
        bde.setVlContribEPAbr(valores.getValorAbr());
        bde.setVlContribEPMai(valores.getValorMai());
        bde.setVlContribEPJun(valores.getValorJun());
        bde.setVlContribEPJul(valores.getValorJul());
        bde.setVlContribEPAgo(valores.getValorAgo());
        bde.setVlContribEPSet(valores.getValorSet());
        bde.setVlContribEPOut(valores.getValorOut());
        bde.setVlContribEPNov(valores.getValorNov());
        bde.setVlContribEPDez(valores.getValorDez());
        bde.setVlContribEP13(valores.getValor13());
    }

    /**
     * Writes the thirteen values of valores into the record fields of the given column, the
     * inverse of getValoresPorColuna: reading a column and writing the result back leaves the
     * record unchanged. A column of another family, or one without a case, writes nothing. When a
     * case matches, valores must not be null because its getters are called directly.
     */
    @Override
    public void setValoresPorColuna(final ICamposDirf coluna, final ValoresTabela valores, final ITabela tabela) {
        final BdeRendimento bdeRendimento = (BdeRendimento) tabela;

        // A null record is ignored without any signal, so the caller cannot tell that nothing was
        // written.
        if (bdeRendimento == null) {
            return;
        }

        if (coluna instanceof ECamposRendimentos) {
            // For this family the switch key comes from coluna.getEnum() rather than from coluna
            // itself, so the constant that getEnum returns decides which fields are written.
            final ECamposRendimentos campo = (ECamposRendimentos) coluna.getEnum();

            switch (campo) {
                case DEDUCAO_REND_TRIBUTAVEL:
                    bdeRendimento.setVlRendimeJan(valores.getValorJan());
                    bdeRendimento.setVlRendimeFev(valores.getValorFev());
                    bdeRendimento.setVlRendimeMar(valores.getValorMar());
                    bdeRendimento.setVlRendimeAbr(valores.getValorAbr());
                    bdeRendimento.setVlRendimeMai(valores.getValorMai());
                    bdeRendimento.setVlRendimeJun(valores.getValorJun());
                    bdeRendimento.setVlRendimeJul(valores.getValorJul());
                    bdeRendimento.setVlRendimeAgo(valores.getValorAgo());
                    bdeRendimento.setVlRendimeSet(valores.getValorSet());
                    bdeRendimento.setVlRendimeOut(valores.getValorOut());
                    bdeRendimento.setVlRendimeNov(valores.getValorNov());
                    bdeRendimento.setVlRendimeDez(valores.getValorDez());
                    bdeRendimento.setVlRendime13(valores.getValor13());
                    break;
                case DEDUCAO_IMPOSTO_RETIDO:
                    bdeRendimento.setVlRetidoJan(valores.getValorJan());
                    bdeRendimento.setVlRetidoFev(valores.getValorFev());
                    bdeRendimento.setVlRetidoMar(valores.getValorMar());
                    bdeRendimento.setVlRetidoAbr(valores.getValorAbr());
                    bdeRendimento.setVlRetidoMai(valores.getValorMai());
                    bdeRendimento.setVlRetidoJun(valores.getValorJun());
                    bdeRendimento.setVlRetidoJul(valores.getValorJul());
                    bdeRendimento.setVlRetidoAgo(valores.getValorAgo());
                    bdeRendimento.setVlRetidoSet(valores.getValorSet());
                    bdeRendimento.setVlRetidoOut(valores.getValorOut());
                    bdeRendimento.setVlRetidoNov(valores.getValorNov());
                    bdeRendimento.setVlRetidoDez(valores.getValorDez());
                    bdeRendimento.setVlRetido13(valores.getValor13());
                    break;
                case DEDUCAO_DEPENDENTES:
                    bdeRendimento.setVlDeducaoDpJan(valores.getValorJan());
                    bdeRendimento.setVlDeducaoDpFev(valores.getValorFev());
                    bdeRendimento.setVlDeducaoDpMar(valores.getValorMar());
                    bdeRendimento.setVlDeducaoDpAbr(valores.getValorAbr());
                    bdeRendimento.setVlDeducaoDpMai(valores.getValorMai());
                    bdeRendimento.setVlDeducaoDpJun(valores.getValorJun());
                    bdeRendimento.setVlDeducaoDpJul(valores.getValorJul());
                    bdeRendimento.setVlDeducaoDpAgo(valores.getValorAgo());
                    bdeRendimento.setVlDeducaoDpSet(valores.getValorSet());
                    bdeRendimento.setVlDeducaoDpOut(valores.getValorOut());
                    bdeRendimento.setVlDeducaoDpNov(valores.getValorNov());
                    bdeRendimento.setVlDeducaoDpDez(valores.getValorDez());
                    bdeRendimento.setVlDeducaoDp13(valores.getValor13());
                    break;
                // Writing either alimony column overwrites the same Pa fields, so of two writes to
                // the two columns the later one is what the record keeps.
                case DEDUCAO_PENSAO_ALIMENTICIA:
                case DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO: // mesma coisa
                    bdeRendimento.setVlDeducaoPaJan(valores.getValorJan());
                    bdeRendimento.setVlDeducaoPaFev(valores.getValorFev());
                    bdeRendimento.setVlDeducaoPaMar(valores.getValorMar());
                    bdeRendimento.setVlDeducaoPaAbr(valores.getValorAbr());
                    bdeRendimento.setVlDeducaoPaMai(valores.getValorMai());
                    bdeRendimento.setVlDeducaoPaJun(valores.getValorJun());
                    bdeRendimento.setVlDeducaoPaJul(valores.getValorJul());
                    bdeRendimento.setVlDeducaoPaAgo(valores.getValorAgo());
                    bdeRendimento.setVlDeducaoPaSet(valores.getValorSet());
                    bdeRendimento.setVlDeducaoPaOut(valores.getValorOut());
                    bdeRendimento.setVlDeducaoPaNov(valores.getValorNov());
                    bdeRendimento.setVlDeducaoPaDez(valores.getValorDez());
                    bdeRendimento.setVlDeducaoPa13(valores.getValor13());
                    break;
                case DEDUCAO_PREVIDENCIA_OFICIAL:
                    bdeRendimento.setVlDeducaoPoJan(valores.getValorJan());
                    bdeRendimento.setVlDeducaoPoFev(valores.getValorFev());
                    bdeRendimento.setVlDeducaoPoMar(valores.getValorMar());
                    bdeRendimento.setVlDeducaoPoAbr(valores.getValorAbr());
                    bdeRendimento.setVlDeducaoPoMai(valores.getValorMai());
                    bdeRendimento.setVlDeducaoPoJun(valores.getValorJun());
                    bdeRendimento.setVlDeducaoPoJul(valores.getValorJul());
                    bdeRendimento.setVlDeducaoPoAgo(valores.getValorAgo());
                    bdeRendimento.setVlDeducaoPoSet(valores.getValorSet());
                    bdeRendimento.setVlDeducaoPoOut(valores.getValorOut());
                    bdeRendimento.setVlDeducaoPoNov(valores.getValorNov());
                    bdeRendimento.setVlDeducaoPoDez(valores.getValorDez());
                    bdeRendimento.setVlDeducaoPo13(valores.getValor13());
                    break;
                // Writing either private-pension column overwrites the Pp fields, which
                // setValoresPrevComplementarIndisponivel also overwrites with the sum of the
                // contribution groups; whichever of these calls runs last decides the stored
                // value.
                case DEDUCAO_PREVIDENCIA_PRIVADA:
                case DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO: // mesma coisa
                    bdeRendimento.setVlDeducaoPpJan(valores.getValorJan());
                    bdeRendimento.setVlDeducaoPpFev(valores.getValorFev());
                    bdeRendimento.setVlDeducaoPpMar(valores.getValorMar());
                    bdeRendimento.setVlDeducaoPpAbr(valores.getValorAbr());
                    bdeRendimento.setVlDeducaoPpMai(valores.getValorMai());
                    bdeRendimento.setVlDeducaoPpJun(valores.getValorJun());
                    bdeRendimento.setVlDeducaoPpJul(valores.getValorJul());
                    bdeRendimento.setVlDeducaoPpAgo(valores.getValorAgo());
                    bdeRendimento.setVlDeducaoPpSet(valores.getValorSet());
                    bdeRendimento.setVlDeducaoPpOut(valores.getValorOut());
                    bdeRendimento.setVlDeducaoPpNov(valores.getValorNov());
                    bdeRendimento.setVlDeducaoPpDez(valores.getValorDez());
                    bdeRendimento.setVlDeducaoPp13(valores.getValor13());
                    break;
                case ISENCAO_PENSAO_MOLESTIA:
                    bdeRendimento.setVlMolestiaJan(valores.getValorJan());
                    bdeRendimento.setVlMolestiaFev(valores.getValorFev());
                    bdeRendimento.setVlMolestiaMar(valores.getValorMar());
                    bdeRendimento.setVlMolestiaAbr(valores.getValorAbr());
                    bdeRendimento.setVlMolestiaMai(valores.getValorMai());
                    bdeRendimento.setVlMolestiaJun(valores.getValorJun());
                    bdeRendimento.setVlMolestiaJul(valores.getValorJul());
                    bdeRendimento.setVlMolestiaAgo(valores.getValorAgo());
                    bdeRendimento.setVlMolestiaSet(valores.getValorSet());
                    bdeRendimento.setVlMolestiaOut(valores.getValorOut());
                    bdeRendimento.setVlMolestiaNov(valores.getValorNov());
                    bdeRendimento.setVlMolestiaDez(valores.getValorDez());
                    bdeRendimento.setVlMolestia13(valores.getValor13());
                    break;
                case DEDUCAO_DESCONTO_SIMPLIFICADO:
                    bdeRendimento.setVlDescontoSimplifJan(valores.getValorJan());
                    bdeRendimento.setVlDescontoSimplifFev(valores.getValorFev());
                    bdeRendimento.setVlDescontoSimplifMar(valores.getValorMar());
                    bdeRendimento.setVlDescontoSimplifAbr(valores.getValorAbr());
                    bdeRendimento.setVlDescontoSimplifMai(valores.getValorMai());
                    bdeRendimento.setVlDescontoSimplifJun(valores.getValorJun());
                    bdeRendimento.setVlDescontoSimplifJul(valores.getValorJul());
                    bdeRendimento.setVlDescontoSimplifAgo(valores.getValorAgo());
                    bdeRendimento.setVlDescontoSimplifSet(valores.getValorSet());
                    bdeRendimento.setVlDescontoSimplifOut(valores.getValorOut());
                    bdeRendimento.setVlDescontoSimplifNov(valores.getValorNov());
                    bdeRendimento.setVlDescontoSimplifDez(valores.getValorDez());
                    bdeRendimento.setVlDescontoSimplif13(valores.getValor13());
                    break;
                default:
                    break;
            }

        } else if (coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores) {
            // Here the switch key is coluna itself, cast to the enum.
            final ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores) coluna;

            // These cases write the contribution groups one at a time, the same fields the two
            // bulk methods fill, and unlike the grid-based method they leave the Pp deduction
            // totals as they are.
            switch (campo) {
                case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
                    bdeRendimento.setVlContribPPJan(valores.getValorJan());
                    bdeRendimento.setVlContribPPFev(valores.getValorFev());
                    bdeRendimento.setVlContribPPMar(valores.getValorMar());
                    bdeRendimento.setVlContribPPAbr(valores.getValorAbr());
                    bdeRendimento.setVlContribPPMai(valores.getValorMai());
                    bdeRendimento.setVlContribPPJun(valores.getValorJun());
                    bdeRendimento.setVlContribPPJul(valores.getValorJul());
                    bdeRendimento.setVlContribPPAgo(valores.getValorAgo());
                    bdeRendimento.setVlContribPPSet(valores.getValorSet());
                    bdeRendimento.setVlContribPPOut(valores.getValorOut());
                    bdeRendimento.setVlContribPPNov(valores.getValorNov());
                    bdeRendimento.setVlContribPPDez(valores.getValorDez());
                    bdeRendimento.setVlContribPP13(valores.getValor13());
                    break;
                case INFPC_VALOR_TOTAL_FAPI:
                    bdeRendimento.setVlContribFAPIJan(valores.getValorJan());
                    bdeRendimento.setVlContribFAPIFev(valores.getValorFev());
                    bdeRendimento.setVlContribFAPIMar(valores.getValorMar());
                    bdeRendimento.setVlContribFAPIAbr(valores.getValorAbr());
                    bdeRendimento.setVlContribFAPIMai(valores.getValorMai());
                    bdeRendimento.setVlContribFAPIJun(valores.getValorJun());
                    bdeRendimento.setVlContribFAPIJul(valores.getValorJul());
                    bdeRendimento.setVlContribFAPIAgo(valores.getValorAgo());
                    bdeRendimento.setVlContribFAPISet(valores.getValorSet());
                    bdeRendimento.setVlContribFAPIOut(valores.getValorOut());
                    bdeRendimento.setVlContribFAPINov(valores.getValorNov());
                    bdeRendimento.setVlContribFAPIDez(valores.getValorDez());
                    bdeRendimento.setVlContribFAPI13(valores.getValor13());
                    break;
                case INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR:
                    bdeRendimento.setVlContribEPJan(valores.getValorJan());
                    bdeRendimento.setVlContribEPFev(valores.getValorFev());
                    bdeRendimento.setVlContribEPMar(valores.getValorMar());
                    bdeRendimento.setVlContribEPAbr(valores.getValorAbr());
                    bdeRendimento.setVlContribEPMai(valores.getValorMai());
                    bdeRendimento.setVlContribEPJun(valores.getValorJun());
                    bdeRendimento.setVlContribEPJul(valores.getValorJul());
                    bdeRendimento.setVlContribEPAgo(valores.getValorAgo());
                    bdeRendimento.setVlContribEPSet(valores.getValorSet());
                    bdeRendimento.setVlContribEPOut(valores.getValorOut());
                    bdeRendimento.setVlContribEPNov(valores.getValorNov());
                    bdeRendimento.setVlContribEPDez(valores.getValorDez());
                    bdeRendimento.setVlContribEP13(valores.getValor13());
                    break;
                case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
                    bdeRendimento.setVlContribSPJan(valores.getValorJan());
                    bdeRendimento.setVlContribSPFev(valores.getValorFev());
                    bdeRendimento.setVlContribSPMar(valores.getValorMar());
                    bdeRendimento.setVlContribSPAbr(valores.getValorAbr());
                    bdeRendimento.setVlContribSPMai(valores.getValorMai());
                    bdeRendimento.setVlContribSPJun(valores.getValorJun());
                    bdeRendimento.setVlContribSPJul(valores.getValorJul());
                    bdeRendimento.setVlContribSPAgo(valores.getValorAgo());
                    bdeRendimento.setVlContribSPSet(valores.getValorSet());
                    bdeRendimento.setVlContribSPOut(valores.getValorOut());
                    bdeRendimento.setVlContribSPNov(valores.getValorNov());
                    bdeRendimento.setVlContribSPDez(valores.getValorDez());
                    bdeRendimento.setVlContribSP13(valores.getValor13());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Like setValoresPorColuna but copies only the thirteenth value, leaving the twelve monthly
     * fields untouched; for example, with 1000 in the thirteenth slot of valores and
     * DEDUCAO_IMPOSTO_RETIDO, only VlRetido13 becomes 1000. It uses the same field mapping,
     * including the shared Pa and Pp fields of the identified and unidentified columns.
     */
    public void setValoresDecimoTerceiroPorColuna(final ICamposDirf coluna, final ValoresTabela valores, final ITabela tabela) {
        final BdeRendimento bdeRendimento = (BdeRendimento) tabela;

        if (bdeRendimento == null) {
            return;
        }

        if (coluna instanceof ECamposRendimentos) {
            // As in setValoresPorColuna, the switch key for this family comes from
            // coluna.getEnum().
            final ECamposRendimentos campo = (ECamposRendimentos) coluna.getEnum();

            switch (campo) {
                case DEDUCAO_REND_TRIBUTAVEL:
                    bdeRendimento.setVlRendime13(valores.getValor13());
                    break;
                case DEDUCAO_IMPOSTO_RETIDO:
                    bdeRendimento.setVlRetido13(valores.getValor13());
                    break;
                case DEDUCAO_DEPENDENTES:
                    bdeRendimento.setVlDeducaoDp13(valores.getValor13());
                    break;
                case DEDUCAO_PENSAO_ALIMENTICIA:
                case DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO: // mesma coisa
                    bdeRendimento.setVlDeducaoPa13(valores.getValor13());
                    break;
                case DEDUCAO_PREVIDENCIA_OFICIAL:
                    bdeRendimento.setVlDeducaoPo13(valores.getValor13());
                    break;
                case DEDUCAO_PREVIDENCIA_PRIVADA:
                case DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO: // mesma coisa
                    bdeRendimento.setVlDeducaoPp13(valores.getValor13());
                    break;
                case ISENCAO_PENSAO_MOLESTIA:
                    bdeRendimento.setVlMolestia13(valores.getValor13());
                    break;
                case DEDUCAO_DESCONTO_SIMPLIFICADO:
                    bdeRendimento.setVlDescontoSimplif13(valores.getValor13());
                    break;
                default:
                    break;
            }

        } else if (coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores) {
            final ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores) coluna;

            // Only the thirteenth field of the matching contribution group is written; the
            // thirteenth Pp deduction total is not recomputed.
            switch (campo) {
                case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
                    bdeRendimento.setVlContribPP13(valores.getValor13());
                    break;
                case INFPC_VALOR_TOTAL_FAPI:
                    bdeRendimento.setVlContribFAPI13(valores.getValor13());
                    break;
                case INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR:
                    bdeRendimento.setVlContribEP13(valores.getValor13());
                    break;
                case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
                    bdeRendimento.setVlContribSP13(valores.getValor13());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills the four contribution groups of the record from an on-screen grid and then recomputes
     * the Pp deduction totals. Rows are months, located through getOrdem, and columns 1 to 4 hold
     * PP, FAPI, SP and EP in that order; column 0 is not read. Cells are read through getValor, so
     * a cell being edited contributes its editor text and a cell outside the grid counts as 0.
     */
    public void setValoresPrevComplementarIndisponivel(JDirfTable tbValores, ITabela tabela, boolean hasFunpresp) {

        // With no record or no grid the method returns before touching anything, so the Pp totals
        // are not recomputed either.
        if (tabela == null || tbValores == null) {
            return;
        }

        // A record that is not a BdeRendimento fails this cast with ClassCastException.
        BdeRendimento bde = (BdeRendimento) tabela;

        // Column 1 of each month row is the PP contribution; the thirteenth value comes from the
        // DTO row.
        bde.setVlContribPPJan(this.getValor(tbValores, this.getOrdem(EMesesDirf.JAN), 1));
        bde.setVlContribPPFev(this.getValor(tbValores, this.getOrdem(EMesesDirf.FEV), 1));
        bde.setVlContribPPMar(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAR), 1));
        bde.setVlContribPPAbr(this.getValor(tbValores, this.getOrdem(EMesesDirf.ABR), 1));
        bde.setVlContribPPMai(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAI), 1));
        bde.setVlContribPPJun(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUN), 1));
        bde.setVlContribPPJul(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUL), 1));
        bde.setVlContribPPAgo(this.getValor(tbValores, this.getOrdem(EMesesDirf.AGO), 1));
        bde.setVlContribPPSet(this.getValor(tbValores, this.getOrdem(EMesesDirf.SET), 1));
        bde.setVlContribPPOut(this.getValor(tbValores, this.getOrdem(EMesesDirf.OUT), 1));
        bde.setVlContribPPNov(this.getValor(tbValores, this.getOrdem(EMesesDirf.NOV), 1));
        bde.setVlContribPPDez(this.getValor(tbValores, this.getOrdem(EMesesDirf.DEZ), 1));
        bde.setVlContribPP13(this.getValor(tbValores, this.getOrdem(EMesesDirf.DTO), 1));

        // Column 2 of each month row is the FAPI contribution.
        bde.setVlContribFAPIJan(this.getValor(tbValores, this.getOrdem(EMesesDirf.JAN), 2));
        bde.setVlContribFAPIFev(this.getValor(tbValores, this.getOrdem(EMesesDirf.FEV), 2));
        bde.setVlContribFAPIMar(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAR), 2));
        bde.setVlContribFAPIAbr(this.getValor(tbValores, this.getOrdem(EMesesDirf.ABR), 2));
        bde.setVlContribFAPIMai(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAI), 2));
        bde.setVlContribFAPIJun(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUN), 2));
        bde.setVlContribFAPIJul(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUL), 2));
        bde.setVlContribFAPIAgo(this.getValor(tbValores, this.getOrdem(EMesesDirf.AGO), 2));
        bde.setVlContribFAPISet(this.getValor(tbValores, this.getOrdem(EMesesDirf.SET), 2));
        bde.setVlContribFAPIOut(this.getValor(tbValores, this.getOrdem(EMesesDirf.OUT), 2));
        bde.setVlContribFAPINov(this.getValor(tbValores, this.getOrdem(EMesesDirf.NOV), 2));
        bde.setVlContribFAPIDez(this.getValor(tbValores, this.getOrdem(EMesesDirf.DEZ), 2));
        bde.setVlContribFAPI13(this.getValor(tbValores, this.getOrdem(EMesesDirf.DTO), 2));

        // SP (column 3) and EP (column 4) are read only when hasFunpresp is true; otherwise they
        // keep whatever values the record already had, and the sum below still adds that existing
        // SP value.
        if (hasFunpresp) {
            bde.setVlContribSPJan(this.getValor(tbValores, this.getOrdem(EMesesDirf.JAN), 3));
            bde.setVlContribSPFev(this.getValor(tbValores, this.getOrdem(EMesesDirf.FEV), 3));
            bde.setVlContribSPMar(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAR), 3));
            bde.setVlContribSPAbr(this.getValor(tbValores, this.getOrdem(EMesesDirf.ABR), 3));
            bde.setVlContribSPMai(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAI), 3));
            bde.setVlContribSPJun(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUN), 3));
            bde.setVlContribSPJul(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUL), 3));
            bde.setVlContribSPAgo(this.getValor(tbValores, this.getOrdem(EMesesDirf.AGO), 3));
            bde.setVlContribSPSet(this.getValor(tbValores, this.getOrdem(EMesesDirf.SET), 3));
            bde.setVlContribSPOut(this.getValor(tbValores, this.getOrdem(EMesesDirf.OUT), 3));
            bde.setVlContribSPNov(this.getValor(tbValores, this.getOrdem(EMesesDirf.NOV), 3));
            bde.setVlContribSPDez(this.getValor(tbValores, this.getOrdem(EMesesDirf.DEZ), 3));
            bde.setVlContribSP13(this.getValor(tbValores, this.getOrdem(EMesesDirf.DTO), 3));

            // Column 4 fills the EP group, which the Pp sum below does not use.
            bde.setVlContribEPJan(this.getValor(tbValores, this.getOrdem(EMesesDirf.JAN), 4));
            bde.setVlContribEPFev(this.getValor(tbValores, this.getOrdem(EMesesDirf.FEV), 4));
            bde.setVlContribEPMar(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAR), 4));
            bde.setVlContribEPAbr(this.getValor(tbValores, this.getOrdem(EMesesDirf.ABR), 4));
            bde.setVlContribEPMai(this.getValor(tbValores, this.getOrdem(EMesesDirf.MAI), 4));
            bde.setVlContribEPJun(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUN), 4));
            bde.setVlContribEPJul(this.getValor(tbValores, this.getOrdem(EMesesDirf.JUL), 4));
            bde.setVlContribEPAgo(this.getValor(tbValores, this.getOrdem(EMesesDirf.AGO), 4));
            bde.setVlContribEPSet(this.getValor(tbValores, this.getOrdem(EMesesDirf.SET), 4));
            bde.setVlContribEPOut(this.getValor(tbValores, this.getOrdem(EMesesDirf.OUT), 4));
            bde.setVlContribEPNov(this.getValor(tbValores, this.getOrdem(EMesesDirf.NOV), 4));
            bde.setVlContribEPDez(this.getValor(tbValores, this.getOrdem(EMesesDirf.DEZ), 4));
            bde.setVlContribEP13(this.getValor(tbValores, this.getOrdem(EMesesDirf.DTO), 4));
        }

        // Each month's Pp deduction is PP + FAPI + SP, and EP is stored but not added. For
        // example, a January row with 100 in column 1, 50 in column 2 and 30 in column 3 gives
        // VlDeducaoPpJan = 180 whatever column 4 holds. This runs after every group is read, so
        // the sum sees the new grid values.
        bde.setVlDeducaoPpJan(bde.getVlContribPPJan() + bde.getVlContribFAPIJan() + bde.getVlContribSPJan());
        bde.setVlDeducaoPpFev(bde.getVlContribPPFev() + bde.getVlContribFAPIFev() + bde.getVlContribSPFev());
        bde.setVlDeducaoPpMar(bde.getVlContribPPMar() + bde.getVlContribFAPIMar() + bde.getVlContribSPMar());
        bde.setVlDeducaoPpAbr(bde.getVlContribPPAbr() + bde.getVlContribFAPIAbr() + bde.getVlContribSPAbr());
        bde.setVlDeducaoPpMai(bde.getVlContribPPMai() + bde.getVlContribFAPIMai() + bde.getVlContribSPMai());
        bde.setVlDeducaoPpJun(bde.getVlContribPPJun() + bde.getVlContribFAPIJun() + bde.getVlContribSPJun());
        bde.setVlDeducaoPpJul(bde.getVlContribPPJul() + bde.getVlContribFAPIJul() + bde.getVlContribSPJul());
        bde.setVlDeducaoPpAgo(bde.getVlContribPPAgo() + bde.getVlContribFAPIAgo() + bde.getVlContribSPAgo());
        bde.setVlDeducaoPpSet(bde.getVlContribPPSet() + bde.getVlContribFAPISet() + bde.getVlContribSPSet());
        bde.setVlDeducaoPpOut(bde.getVlContribPPOut() + bde.getVlContribFAPIOut() + bde.getVlContribSPOut());
        bde.setVlDeducaoPpNov(bde.getVlContribPPNov() + bde.getVlContribFAPINov() + bde.getVlContribSPNov());
        bde.setVlDeducaoPpDez(bde.getVlContribPPDez() + bde.getVlContribFAPIDez() + bde.getVlContribSPDez());
        // The thirteenth Pp total adds the DTO-row values in the same way as the months.
        bde.setVlDeducaoPp13(bde.getVlContribPP13() + bde.getVlContribFAPI13() + bde.getVlContribSP13());
    }

    /**
     * Retorna o índice da posição correta. Usa a ordem do mês menos 1 porque a numeração inicia em zero
     * 
     * @param e {@link EMesesDirf}
     * @return
     */
    private int getOrdem(final EMesesDirf e) {
        // For example, a getOrdem() of 1 gives row 0 and a getOrdem() of 13 gives row 12.
        return e.getOrdem() - 1;
    }

    /**
     * Obtém o valor do campo.
     * 
     * @param indiceLinha
     * @param indiceColuna
     * @return Double
     */
    private Double getValor(final JDirfTable tabetaValores, final int indiceLinha, final int indiceColuna) {
        // The current selection is captured so the method can tell whether the requested cell is
        // the one that may be under edit.
        final int row = tabetaValores.getSelectedRow();
        final int column = tabetaValores.getSelectedColumn();
        String value = null;

        // A cell outside the model reads as null and so as 0. Only the upper bounds are tested, so
        // callers must pass non-negative row and column indexes.
        if ((indiceLinha > tabetaValores.getModel().getRowCount() - 1 ||
                indiceColuna > tabetaValores.getModel().getColumnCount() - 1)) {
            value = null;
        } else {
            // JTable.getCellEditor returns null when no cell is being edited, so the cast then
            // yields null and the model value is used; an active editor of another type fails this
            // cast with ClassCastException.
            IEditorFocusable editorFocusable = (IEditorFocusable) tabetaValores.getCellEditor();
            // Se a célula é a célula em edição, deve pegar o valor do componente de edição,
            // porque o valor da tabela não é atualizado inicialmente
            if ((row == indiceLinha && column == indiceColuna) && editorFocusable != null) {
                value = editorFocusable.getEditor().getText();
            } else {
                // Model cells are cast to String, so the grid model has to hold text here; a cell
                // of another type fails with ClassCastException.
                value = (String) tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
            }
        }

        // A null cell, whether out of bounds or empty in the model, becomes 0; any other text is
        // converted by UtilsNumber.getDouble.
        return value == null ? 0 : UtilsNumber.getDouble(value);
    }


    /**
     * Text values are not kept for this table: returns null whatever the column.
     */
    @Override
    public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
        return null;
    }

    /**
     * Ignores the value, so text columns cannot be stored through this class.
     */
    @Override
    public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
    }


    /**
     * Appends at most one output line for one column of a record and returns that column's total.
     * The values come from getValoresPorColuna, the thirteenth is cleared depending on the revenue
     * code's getDecimoTerceiro(), and the line is added only when the sum is positive and the
     * column key is accepted by that revenue code. The returned sum does not depend on whether a
     * line was added.
     */
    public double adicionaLinhaValores(List<String>strings, String IdLinha,
                                       ECamposRendimentos coluna, BdeRendimento bdeRendimento){
        // getValoresPorColuna returns a new object, so clearing its thirteenth value below leaves
        // the record itself unchanged.
        ValoresTabela valoresTabela = getValoresPorColuna(coluna, bdeRendimento);

        boolean limparDecimoTerceiro = false;
        // The comparison ignores case, so both "F" and "f" clear the thirteenth value. The
        // beneficiary and its revenue code are dereferenced directly, so both must be present.
        limparDecimoTerceiro = bdeRendimento.getBeneficiario().getCodigoReceita().getDecimoTerceiro().equalsIgnoreCase("F");

        // The thirteenth value is cleared before getSomaValores and getValorConcatenado are
        // called, so both the returned sum and the line see the cleared value.
        if (limparDecimoTerceiro) {
            valoresTabela.setValor13(new Double(0));
        }

        double soma = valoresTabela.getSomaValores();

        // Only a strictly positive sum produces a line; a column summing to zero or less adds
        // nothing, but its sum is still returned.
        if (soma > 0) {
            // The RIMOG line is checked against the revenue code's camposIsento list; any other
            // line id is checked against camposDeducao.
            if ("RIMOG".equals(IdLinha)){
                // An empty column key skips the list check, so such a column is written whenever
                // its sum is positive; otherwise ArrayUtils.contains requires the key to appear in
                // camposIsento, and a null list matches nothing.
                if (coluna.getKey().isEmpty() ||
                        ArrayUtils.contains(bdeRendimento.getBeneficiario().getCodigoReceita().getCamposIsento(), coluna.getKey())){
                    strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
                }
            } else {
                // The same rule against camposDeducao: for example, with a sum of 250 and the
                // column key listed there, a line made of IdLinha, a pipe and the concatenated
                // values is added.
                if (coluna.getKey().isEmpty() ||
                        ArrayUtils.contains(bdeRendimento.getBeneficiario().getCodigoReceita().getCamposDeducao(), coluna.getKey())) {
                    // The line is the id, a "|" separator, then the text from getValorConcatenado,
                    // whose layout ValoresTabela decides.
                    strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
                }
            }
        }

        // Returned even when no line was written, so a caller adding these results also counts
        // columns that the revenue code did not accept.
        return soma;
    }



}
