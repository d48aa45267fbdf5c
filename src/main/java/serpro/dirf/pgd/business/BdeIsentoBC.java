/*
 * Maps ECamposIsencao columns onto the fields of a BdeIsento record, so generic code working with
 * ICamposDirf columns and ITabela tables can read and write exemption values without knowing field
 * names. Four columns hold a single annual value, read or written as a Double or formatted String,
 * plus a free-text description column. Eight columns hold twelve months and a thirteenth value,
 * moved together through a ValoresTabela. Getters and setters touch the same field sets, so a get
 * followed by a set on one column writes the values back. adicionaLinhaValores builds on
 * getValoresPorColuna to emit pipe-separated output lines.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BdeIsentoDAO;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Inherits its persistence side from BdeIsentoDAO and keeps no state of its own besides the shared
 * instance, so every method works only on the arguments it is given.
 */
public class BdeIsentoBC extends BdeIsentoDAO implements ITabelasBC {

    private static final long serialVersionUID = 1L;
    /**
     * Shared instance handed out by getInstance; it stays null until the first call.
     */
    private static BdeIsentoBC INSTANCE;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BdeIsentoBC getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BdeIsentoBC();
        }
        return INSTANCE;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private BdeIsentoBC() {
    }

    /**
     * Resgata o valor anual de uma determinada coluna do BDE Isentos
     *
     * @param coluna a coluna a ser acessada
     * @param tabela o bde isentos
     * @return o em double se possível, 0.0 caso não seja passado um bde
     * isentos
     */
    @Override
    public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
        // A direct cast, unlike the setters, which call getEnum first: the argument itself must be
        // an ECamposIsencao, otherwise a ClassCastException is thrown.
        ECamposIsencao campo = (ECamposIsencao) coluna;
        BdeIsento bdeIsento = (BdeIsento) tabela;

        // Default result. It stays 0.0 for a null table and for any column without an annual
        // field, such as the monthly columns or ISENCAO_OUTROS_DESCRICAO.
        Double valor = 0.0;

        if (bdeIsento == null) {
            return valor;
        }

        // Switching on a null campo throws NullPointerException, so coluna must be non-null
        // whenever a table is given. Only the four annual columns have a case here.
        switch (campo) {
            case ISENCAO_OUTROS:
                valor = bdeIsento.getVlAnualOutro();
                break;
            case ISENCAO_LUCROS_E_DIVIDENDOS:
                valor = bdeIsento.getVlAnualLucdiv();
                break;
            case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
                valor = bdeIsento.getVlAnualTitsoc();
                break;
            case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
                valor = bdeIsento.getVlAnualSemRetencaoIrFonte();
                break;
        }

        return valor;
    }

    /**
     * Dado um enum para um campo correspondente e uma tabela bde isentos, é
     * recuperado o valor mensal daquela coluna
     *
     * @param coluna deve ser um ECamposIsencao
     * @param tabela o bde isentos
     * @return um valores tabela com os valores da coluna
     */
    @Override
    public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
        // A fresh object on each call, so a caller may change it, as adicionaLinhaValores does,
        // without touching the record.
        ValoresTabela valores = new ValoresTabela();
        ECamposIsencao campo = (ECamposIsencao) coluna;
        BdeIsento bdeIsento = (BdeIsento) tabela;

        if (bdeIsento == null) {
            // A missing record yields zeros in every slot instead of a null result.
            valores.setTodosZero();
            return valores;
        }

        // Each case copies the twelve months and the thirteenth value of one monthly column.
        // Annual columns and the description column match no case, and the object is then returned
        // as constructed, without setTodosZero.
        switch (campo) {
            case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
                valores.setValorJan(bdeIsento.getVlRip65Jan());
                valores.setValorFev(bdeIsento.getVlRip65Fev());
                valores.setValorMar(bdeIsento.getVlRip65Mar());
                valores.setValorAbr(bdeIsento.getVlRip65Abr());
                valores.setValorMai(bdeIsento.getVlRip65Mai());
                valores.setValorJun(bdeIsento.getVlRip65Jun());
                valores.setValorJul(bdeIsento.getVlRip65Jul());
                valores.setValorAgo(bdeIsento.getVlRip65Ago());
                valores.setValorSet(bdeIsento.getVlRip65Set());
                valores.setValorOut(bdeIsento.getVlRip65Out());
                valores.setValorNov(bdeIsento.getVlRip65Nov());
                valores.setValorDez(bdeIsento.getVlRip65Dez());
                // The thirteenth value goes into its own slot through setValor13;
                // adicionaLinhaValores may later zero that slot in the returned copy for some
                // columns.
                valores.setValor13(bdeIsento.getVlRip6513());
                break;
            case ISENCAO_DIARIA_AJUDA_CUSTO:
                valores.setValorJan(bdeIsento.getVlDacJan());
                valores.setValorFev(bdeIsento.getVlDacFev());
                valores.setValorMar(bdeIsento.getVlDacMar());
                valores.setValorAbr(bdeIsento.getVlDacAbr());
                valores.setValorMai(bdeIsento.getVlDacMai());
                valores.setValorJun(bdeIsento.getVlDacJun());
                valores.setValorJul(bdeIsento.getVlDacJul());
                valores.setValorAgo(bdeIsento.getVlDacAgo());
                valores.setValorSet(bdeIsento.getVlDacSet());
                valores.setValorOut(bdeIsento.getVlDacOut());
                valores.setValorNov(bdeIsento.getVlDacNov());
                valores.setValorDez(bdeIsento.getVlDacDez());
                valores.setValor13(bdeIsento.getVlDac13());
                break;
            case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
                valores.setValorJan(bdeIsento.getVlPdvJan());
                valores.setValorFev(bdeIsento.getVlPdvFev());
                valores.setValorMar(bdeIsento.getVlPdvMar());
                valores.setValorAbr(bdeIsento.getVlPdvAbr());
                valores.setValorMai(bdeIsento.getVlPdvMai());
                valores.setValorJun(bdeIsento.getVlPdvJun());
                valores.setValorJul(bdeIsento.getVlPdvJul());
                valores.setValorAgo(bdeIsento.getVlPdvAgo());
                valores.setValorSet(bdeIsento.getVlPdvSet());
                valores.setValorOut(bdeIsento.getVlPdvOut());
                valores.setValorNov(bdeIsento.getVlPdvNov());
                valores.setValorDez(bdeIsento.getVlPdvDez());
                valores.setValor13(bdeIsento.getVlPdv13());
                break;
            case ISENCAO_ABONO_PECUNIARIO:
                valores.setValorJan(bdeIsento.getVlApJan());
                valores.setValorFev(bdeIsento.getVlApFev());
                valores.setValorMar(bdeIsento.getVlApMar());
                valores.setValorAbr(bdeIsento.getVlApAbr());
                valores.setValorMai(bdeIsento.getVlApMai());
                valores.setValorJun(bdeIsento.getVlApJun());
                valores.setValorJul(bdeIsento.getVlApJul());
                valores.setValorAgo(bdeIsento.getVlApAgo());
                valores.setValorSet(bdeIsento.getVlApSet());
                valores.setValorOut(bdeIsento.getVlApOut());
                valores.setValorNov(bdeIsento.getVlApNov());
                valores.setValorDez(bdeIsento.getVlApDez());
                valores.setValor13(bdeIsento.getVlAp13());
                break;
            case ISENCAO_BOLSA_ESTUDO_MEDICO:
                valores.setValorJan(bdeIsento.getVlBolsaJan());
                valores.setValorFev(bdeIsento.getVlBolsaFev());
                valores.setValorMar(bdeIsento.getVlBolsaMar());
                valores.setValorAbr(bdeIsento.getVlBolsaAbr());
                valores.setValorMai(bdeIsento.getVlBolsaMai());
                valores.setValorJun(bdeIsento.getVlBolsaJun());
                valores.setValorJul(bdeIsento.getVlBolsaJul());
                valores.setValorAgo(bdeIsento.getVlBolsaAgo());
                valores.setValorSet(bdeIsento.getVlBolsaSet());
                valores.setValorOut(bdeIsento.getVlBolsaOut());
                valores.setValorNov(bdeIsento.getVlBolsaNov());
                valores.setValorDez(bdeIsento.getVlBolsaDez());
                valores.setValor13(bdeIsento.getVlBolsa13());
                break;
            case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
                valores.setValorJan(bdeIsento.getVlCompApoJan());
                valores.setValorFev(bdeIsento.getVlCompApoFev());
                valores.setValorMar(bdeIsento.getVlCompApoMar());
                valores.setValorAbr(bdeIsento.getVlCompApoAbr());
                valores.setValorMai(bdeIsento.getVlCompApoMai());
                valores.setValorJun(bdeIsento.getVlCompApoJun());
                valores.setValorJul(bdeIsento.getVlCompApoJul());
                valores.setValorAgo(bdeIsento.getVlCompApoAgo());
                valores.setValorSet(bdeIsento.getVlCompApoSet());
                valores.setValorOut(bdeIsento.getVlCompApoOut());
                valores.setValorNov(bdeIsento.getVlCompApoNov());
                valores.setValorDez(bdeIsento.getVlCompApoDez());
                valores.setValor13(bdeIsento.getVlCompApo13());
                break;
            case ISENCAO_RESGATE_PREVID_MOLESTIA:
                valores.setValorJan(bdeIsento.getVlResgPrevMolestiaJan());
                valores.setValorFev(bdeIsento.getVlResgPrevMolestiaFev());
                valores.setValorMar(bdeIsento.getVlResgPrevMolestiaMar());
                valores.setValorAbr(bdeIsento.getVlResgPrevMolestiaAbr());
                valores.setValorMai(bdeIsento.getVlResgPrevMolestiaMai());
                valores.setValorJun(bdeIsento.getVlResgPrevMolestiaJun());
                valores.setValorJul(bdeIsento.getVlResgPrevMolestiaJul());
                valores.setValorAgo(bdeIsento.getVlResgPrevMolestiaAgo());
                valores.setValorSet(bdeIsento.getVlResgPrevMolestiaSet());
                valores.setValorOut(bdeIsento.getVlResgPrevMolestiaOut());
                valores.setValorNov(bdeIsento.getVlResgPrevMolestiaNov());
                valores.setValorDez(bdeIsento.getVlResgPrevMolestiaDez());
                valores.setValor13(bdeIsento.getVlResgPrevMolestia13());
                break;
            case ISENCAO_JUROS_ATRASO_REMUNERACAO:
                valores.setValorJan(bdeIsento.getVlJurosAtrasoRemunJan());
                valores.setValorFev(bdeIsento.getVlJurosAtrasoRemunFev());
                valores.setValorMar(bdeIsento.getVlJurosAtrasoRemunMar());
                valores.setValorAbr(bdeIsento.getVlJurosAtrasoRemunAbr());
                valores.setValorMai(bdeIsento.getVlJurosAtrasoRemunMai());
                valores.setValorJun(bdeIsento.getVlJurosAtrasoRemunJun());
                valores.setValorJul(bdeIsento.getVlJurosAtrasoRemunJul());
                valores.setValorAgo(bdeIsento.getVlJurosAtrasoRemunAgo());
                valores.setValorSet(bdeIsento.getVlJurosAtrasoRemunSet());
                valores.setValorOut(bdeIsento.getVlJurosAtrasoRemunOut());
                valores.setValorNov(bdeIsento.getVlJurosAtrasoRemunNov());
                valores.setValorDez(bdeIsento.getVlJurosAtrasoRemunDez());
                valores.setValor13(bdeIsento.getVlJurosAtrasoRemun13());
                break;
        }

        return valores;
    }

    /**
     * Realiza a setagem de um valor anual para uma determinada coluna do bde
     * isentos
     *
     * @param coluna deve ser um ECamposIsencao
     * @param valorAnual o valor a ser atribuído
     * @param tabela o bde isentos
     */
    @Override
    public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
        // A null table or a null column is ignored: nothing is written and no exception is raised.
        if (tabela == null) {
            return;
        }
        if (coluna == null) {
            return;
        }

        // Goes through getEnum, so any ICamposDirf whose getEnum returns an ECamposIsencao is
        // accepted, not only the enum constant itself.
        ECamposIsencao campo = (ECamposIsencao) coluna.getEnum();
        BdeIsento bdeIsento = (BdeIsento) tabela;

        // Only the four annual fields can be written here. A monthly column or
        // ISENCAO_OUTROS_DESCRICAO matches no case and leaves the record unchanged.
        switch (campo) {
            case ISENCAO_OUTROS:
                bdeIsento.setVlAnualOutro(valorAnual);
                break;
            case ISENCAO_LUCROS_E_DIVIDENDOS:
                bdeIsento.setVlAnualLucdiv(valorAnual);
                break;
            case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
                bdeIsento.setVlAnualTitsoc(valorAnual);
                break;
            case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
                bdeIsento.setVlAnualSemRetencaoIrFonte(valorAnual);
                break;
        }
    }

    /**
     * Setta os valores de uma respectiva coluna do bde Isentos a partir de um
     * denominado valores tabela
     *
     * @param coluna deve ser um {@link ECamposIsencao}
     * @param valores o valores
     * @param tabela o bde isentos
     */
    @Override
    public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
        // Same silent guards as the annual setter: a null table or column writes nothing.
        if (tabela == null) {
            return;
        }
        if (coluna == null) {
            return;
        }

        // Column resolution through getEnum, as in setValorAnualPorColuna.
        ECamposIsencao campo = (ECamposIsencao) coluna.getEnum();
        BdeIsento bdeIsento = (BdeIsento) tabela;

        // Mirror of getValoresPorColuna. Each monthly case overwrites all thirteen fields of one
        // column from valores, so valores must be non-null for these columns. Annual columns and
        // the description column leave the record unchanged.
        switch (campo) {
            case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
                bdeIsento.setVlRip65Jan(valores.getValorJan());
                bdeIsento.setVlRip65Fev(valores.getValorFev());
                bdeIsento.setVlRip65Mar(valores.getValorMar());
                bdeIsento.setVlRip65Abr(valores.getValorAbr());
                bdeIsento.setVlRip65Mai(valores.getValorMai());
                bdeIsento.setVlRip65Jun(valores.getValorJun());
                bdeIsento.setVlRip65Jul(valores.getValorJul());
                bdeIsento.setVlRip65Ago(valores.getValorAgo());
                bdeIsento.setVlRip65Set(valores.getValorSet());
                bdeIsento.setVlRip65Out(valores.getValorOut());
                bdeIsento.setVlRip65Nov(valores.getValorNov());
                bdeIsento.setVlRip65Dez(valores.getValorDez());
                // The thirteenth value is written together with the months here;
                // setValoresDecimoTerceiroPorColuna writes it alone.
                bdeIsento.setVlRip6513(valores.getValor13());
                break;
            case ISENCAO_DIARIA_AJUDA_CUSTO:
                bdeIsento.setVlDacJan(valores.getValorJan());
                bdeIsento.setVlDacFev(valores.getValorFev());
                bdeIsento.setVlDacMar(valores.getValorMar());
                bdeIsento.setVlDacAbr(valores.getValorAbr());
                bdeIsento.setVlDacMai(valores.getValorMai());
                bdeIsento.setVlDacJun(valores.getValorJun());
                bdeIsento.setVlDacJul(valores.getValorJul());
                bdeIsento.setVlDacAgo(valores.getValorAgo());
                bdeIsento.setVlDacSet(valores.getValorSet());
                bdeIsento.setVlDacOut(valores.getValorOut());
                bdeIsento.setVlDacNov(valores.getValorNov());
                bdeIsento.setVlDacDez(valores.getValorDez());
                bdeIsento.setVlDac13(valores.getValor13());
                break;
            case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
                bdeIsento.setVlPdvJan(valores.getValorJan());
                bdeIsento.setVlPdvFev(valores.getValorFev());
                bdeIsento.setVlPdvMar(valores.getValorMar());
                bdeIsento.setVlPdvAbr(valores.getValorAbr());
                bdeIsento.setVlPdvMai(valores.getValorMai());
                bdeIsento.setVlPdvJun(valores.getValorJun());
                bdeIsento.setVlPdvJul(valores.getValorJul());
                bdeIsento.setVlPdvAgo(valores.getValorAgo());
                bdeIsento.setVlPdvSet(valores.getValorSet());
                bdeIsento.setVlPdvOut(valores.getValorOut());
                bdeIsento.setVlPdvNov(valores.getValorNov());
                bdeIsento.setVlPdvDez(valores.getValorDez());
                bdeIsento.setVlPdv13(valores.getValor13());
                break;
            case ISENCAO_ABONO_PECUNIARIO:
                bdeIsento.setVlApJan(valores.getValorJan());
                bdeIsento.setVlApFev(valores.getValorFev());
                bdeIsento.setVlApMar(valores.getValorMar());
                bdeIsento.setVlApAbr(valores.getValorAbr());
                bdeIsento.setVlApMai(valores.getValorMai());
                bdeIsento.setVlApJun(valores.getValorJun());
                bdeIsento.setVlApJul(valores.getValorJul());
                bdeIsento.setVlApAgo(valores.getValorAgo());
                bdeIsento.setVlApSet(valores.getValorSet());
                bdeIsento.setVlApOut(valores.getValorOut());
                bdeIsento.setVlApNov(valores.getValorNov());
                bdeIsento.setVlApDez(valores.getValorDez());
                bdeIsento.setVlAp13(valores.getValor13());
                break;
            case ISENCAO_BOLSA_ESTUDO_MEDICO:
                bdeIsento.setVlBolsaJan(valores.getValorJan());
                bdeIsento.setVlBolsaFev(valores.getValorFev());
                bdeIsento.setVlBolsaMar(valores.getValorMar());
                bdeIsento.setVlBolsaAbr(valores.getValorAbr());
                bdeIsento.setVlBolsaMai(valores.getValorMai());
                bdeIsento.setVlBolsaJun(valores.getValorJun());
                bdeIsento.setVlBolsaJul(valores.getValorJul());
                bdeIsento.setVlBolsaAgo(valores.getValorAgo());
                bdeIsento.setVlBolsaSet(valores.getValorSet());
                bdeIsento.setVlBolsaOut(valores.getValorOut());
                bdeIsento.setVlBolsaNov(valores.getValorNov());
                bdeIsento.setVlBolsaDez(valores.getValorDez());
                bdeIsento.setVlBolsa13(valores.getValor13());
                break;
            case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
                bdeIsento.setVlCompApoJan(valores.getValorJan());
                bdeIsento.setVlCompApoFev(valores.getValorFev());
                bdeIsento.setVlCompApoMar(valores.getValorMar());
                bdeIsento.setVlCompApoAbr(valores.getValorAbr());
                bdeIsento.setVlCompApoMai(valores.getValorMai());
                bdeIsento.setVlCompApoJun(valores.getValorJun());
                bdeIsento.setVlCompApoJul(valores.getValorJul());
                bdeIsento.setVlCompApoAgo(valores.getValorAgo());
                bdeIsento.setVlCompApoSet(valores.getValorSet());
                bdeIsento.setVlCompApoOut(valores.getValorOut());
                bdeIsento.setVlCompApoNov(valores.getValorNov());
                bdeIsento.setVlCompApoDez(valores.getValorDez());
                bdeIsento.setVlCompApo13(valores.getValor13());
                break;
            case ISENCAO_RESGATE_PREVID_MOLESTIA:
                bdeIsento.setVlResgPrevMolestiaJan(valores.getValorJan());
                bdeIsento.setVlResgPrevMolestiaFev(valores.getValorFev());
                bdeIsento.setVlResgPrevMolestiaMar(valores.getValorMar());
                bdeIsento.setVlResgPrevMolestiaAbr(valores.getValorAbr());
                bdeIsento.setVlResgPrevMolestiaMai(valores.getValorMai());
                bdeIsento.setVlResgPrevMolestiaJun(valores.getValorJun());
                bdeIsento.setVlResgPrevMolestiaJul(valores.getValorJul());
                bdeIsento.setVlResgPrevMolestiaAgo(valores.getValorAgo());
                bdeIsento.setVlResgPrevMolestiaSet(valores.getValorSet());
                bdeIsento.setVlResgPrevMolestiaOut(valores.getValorOut());
                bdeIsento.setVlResgPrevMolestiaNov(valores.getValorNov());
                bdeIsento.setVlResgPrevMolestiaDez(valores.getValorDez());
                bdeIsento.setVlResgPrevMolestia13(valores.getValor13());
                break;
            case ISENCAO_JUROS_ATRASO_REMUNERACAO:
                bdeIsento.setVlJurosAtrasoRemunJan(valores.getValorJan());
                bdeIsento.setVlJurosAtrasoRemunFev(valores.getValorFev());
                bdeIsento.setVlJurosAtrasoRemunMar(valores.getValorMar());
                bdeIsento.setVlJurosAtrasoRemunAbr(valores.getValorAbr());
                bdeIsento.setVlJurosAtrasoRemunMai(valores.getValorMai());
                bdeIsento.setVlJurosAtrasoRemunJun(valores.getValorJun());
                bdeIsento.setVlJurosAtrasoRemunJul(valores.getValorJul());
                bdeIsento.setVlJurosAtrasoRemunAgo(valores.getValorAgo());
                bdeIsento.setVlJurosAtrasoRemunSet(valores.getValorSet());
                bdeIsento.setVlJurosAtrasoRemunOut(valores.getValorOut());
                bdeIsento.setVlJurosAtrasoRemunNov(valores.getValorNov());
                bdeIsento.setVlJurosAtrasoRemunDez(valores.getValorDez());
                bdeIsento.setVlJurosAtrasoRemun13(valores.getValor13());
                break;
        }
    }

    /**
     * Same guards and column resolution as setValoresPorColuna, but only the thirteenth value of
     * the chosen monthly column is written, and the twelve monthly fields keep their current
     * values. For example, with valores holding 80.0 as its thirteenth value and
     * ISENCAO_BOLSA_ESTUDO_MEDICO, only VlBolsa13 becomes 80.0, and the January through December
     * Bolsa fields are untouched.
     */
    public void setValoresDecimoTerceiroPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
        if (tabela == null) {
            return;
        }
        if (coluna == null) {
            return;
        }

        ECamposIsencao campo = (ECamposIsencao) coluna.getEnum();
        BdeIsento bdeIsento = (BdeIsento) tabela;

        // The case list matches the monthly columns of setValoresPorColuna; annual columns and the
        // description column fall through without any write.
        switch (campo) {
            case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
                bdeIsento.setVlRip6513(valores.getValor13());
                break;
            case ISENCAO_DIARIA_AJUDA_CUSTO:
                bdeIsento.setVlDac13(valores.getValor13());
                break;
            case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
                bdeIsento.setVlPdv13(valores.getValor13());
                break;
            case ISENCAO_ABONO_PECUNIARIO:
                bdeIsento.setVlAp13(valores.getValor13());
                break;
            case ISENCAO_BOLSA_ESTUDO_MEDICO:
                bdeIsento.setVlBolsa13(valores.getValor13());
                break;
            case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
                bdeIsento.setVlCompApo13(valores.getValor13());
                break;
            case ISENCAO_RESGATE_PREVID_MOLESTIA:
                bdeIsento.setVlResgPrevMolestia13(valores.getValor13());
                break;
            case ISENCAO_JUROS_ATRASO_REMUNERACAO:
                bdeIsento.setVlJurosAtrasoRemun13(valores.getValor13());
                break;
        }
    }

    /**
     * String view of the annual columns. Numeric values pass through
     * UtilsNumber.getDoubleFormatado, while ISENCAO_OUTROS_DESCRICAO returns the stored
     * description text. Like getValorAnualPorColuna, it casts coluna directly. A null table, or a
     * column with no case here, such as any monthly column, gives an empty string.
     */
    @Override
    public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
        ECamposIsencao campo = (ECamposIsencao) coluna;
        BdeIsento bdeIsento = (BdeIsento) tabela;

        // Empty string is the result for a null table and for every column without a case below.
        String valor = "";

        if (bdeIsento == null) {
            return valor;
        }

        switch (campo) {
            case ISENCAO_OUTROS:
                // The stored value is unboxed with doubleValue before formatting, so it must be
                // non-null whenever one of these numeric columns is requested.
                valor = UtilsNumber.getDoubleFormatado(bdeIsento.getVlAnualOutro().doubleValue());
                break;
            case ISENCAO_LUCROS_E_DIVIDENDOS:
                valor = UtilsNumber.getDoubleFormatado(bdeIsento.getVlAnualLucdiv().doubleValue());
                break;
            case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
                valor = UtilsNumber.getDoubleFormatado(bdeIsento.getVlAnualTitsoc().doubleValue());
                break;
            case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
                valor = UtilsNumber.getDoubleFormatado(bdeIsento.getVlAnualSemRetencaoIrFonte().doubleValue());
                break;
            case ISENCAO_OUTROS_DESCRICAO:
                // The description is returned as stored, without formatting, so whatever the
                // record holds is passed through unchanged.
                valor = bdeIsento.getVlAnualDescoutro();
                break;
        }

        return valor;
    }

    @Override
    public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
        ECamposIsencao campo = (ECamposIsencao) coluna.getEnum();
        BdeIsento bdeIsento = (BdeIsento) tabela;

        switch (campo) {
            case ISENCAO_OUTROS:
                bdeIsento.setVlAnualOutro(Utils.ToDouble(valor));
                break;
            case ISENCAO_LUCROS_E_DIVIDENDOS:
                bdeIsento.setVlAnualLucdiv(Utils.ToDouble(valor));
                break;
            case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
                bdeIsento.setVlAnualTitsoc(Utils.ToDouble(valor));
                break;
            case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
                bdeIsento.setVlAnualSemRetencaoIrFonte(Utils.ToDouble(valor));
                break;
            case ISENCAO_OUTROS_DESCRICAO:
                // Only the description column keeps the raw String, with no numeric conversion.
                bdeIsento.setVlAnualDescoutro(valor);
                break;
        }
    }

    /**
     * Metódo adiciona linha de registro do Isento, caso seu valor seja acima
     * de 0.0
     */
    public void adicionaLinhaValores(List<String> strings, String IdLinha, ECamposIsencao coluna, BdeIsento bdeIsento) {

        // Works on a fresh copy of the column's values, so the thirteenth-value change below never
        // reaches bdeIsento itself.
        ValoresTabela valoresTabela = this.getValoresPorColuna(coluna, bdeIsento);
        // For these five columns the thirteenth value is cleared before summing and formatting. It
        // then neither counts toward the positive-total test nor shows in the line.
        // ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65, ISENCAO_BOLSA_ESTUDO_MEDICO and
        // ISENCAO_COMPLEMENTACAO_APOSENTADORIA keep theirs. Example: ISENCAO_DIARIA_AJUDA_CUSTO
        // with January 100.0, thirteenth 50.0 and every other month zero is treated as January
        // 100.0 and thirteenth 0.0. The sum is 100.0, not 150.0.
        if (ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO.equals(coluna)
                || ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV.equals(coluna)
                || ECamposIsencao.ISENCAO_ABONO_PECUNIARIO.equals(coluna)
                || ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA.equals(coluna)
                || ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO.equals(coluna)) {
            valoresTabela.setValor13(0D);
        }

        // The total must be strictly positive, so a column summing to zero or less adds no line.
        // An empty column key skips the revenue-code check. Otherwise the key must appear in the
        // getCamposIsento array of the beneficiary's revenue code, and ArrayUtils.contains returns
        // false for a null array. Because of short-circuiting, the beneficiary is only reached
        // when the sum is positive and the key is non-empty.
        double soma = valoresTabela.getSomaValores();
        if (soma > 0.0 && (coluna.getKey().isEmpty() || ArrayUtils.contains(
                bdeIsento.getBeneficiario().getCodigoReceita().getCamposIsento(), coluna.getKey()))) {
            // Appends the row identifier, a pipe, then the concatenated values built from the
            // adjusted copy. For example, an IdLinha of "A" gives a line starting with "A|". Lines
            // accumulate in the caller's list in call order, one per qualifying column.
            strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
        }
    }

}
