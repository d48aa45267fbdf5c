/*
 * Reads and writes the monthly values of one BfcJudicial record, one column at a time, for code
 * that works through the ITabelasBC interface. A column is an ICamposDirf that is either a
 * compensation field (ECamposCompensacao) or a taxation field (ECamposTributacao), and each one
 * maps to a group of thirteen values: January to December plus the thirteenth. getValoresPorColuna
 * copies one group out of the record into a new ValoresTabela, setValoresPorColuna copies a
 * ValoresTabela back into the record, and setValoresDecimoTerceiroPorColuna writes only the
 * thirteenth slot. adicionaLinhaValores builds on the getter to add a pipe-separated output line
 * and to report the column's sum. The annual-value and string methods of the interface have no
 * data here and return zero, return null, or do nothing.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BfcJudicial;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BfcJudicialDAO;

/**
 * The class is both the persistence layer, through BfcJudicialDAO, and the column mapper, through
 * ITabelasBC. It holds no per-record state, so one shared instance serves every BfcJudicial
 * record.
 */
public class BfcJudicialBC extends BfcJudicialDAO implements ITabelasBC {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until the first getInstance call, then holds that one instance for as long as the
	 * class stays loaded.
	 */
	private static BfcJudicialBC INSTANCE;

	/**
	 * Creates the instance lazily on the first call without any locking, and returns that same
	 * object on every later call.
	 */
	public static BfcJudicialBC getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new BfcJudicialBC();
		}
		return INSTANCE;
	}

	/**
	 * Being private, the constructor leaves getInstance as the only way for other classes to
	 * obtain this class.
	 */
	private BfcJudicialBC() {
	}
	
	/**
	 * @see serpro.dirf.pgd.business.ITabelasBC#getValorAnualPorColuna(serpro.dirf.pgd.constant.ICamposDirf, serpro.dirf.pgd.domain.ITabela)
	 */
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
		//sem tratamento nesta tabela
		return 0d;
	}
	
	/**
	 * @see serpro.dirf.pgd.business.ITabelasBC#getValoresPorColuna(serpro.dirf.pgd.constant.ICamposDirf, serpro.dirf.pgd.domain.ITabela)
	 */
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
		// A fresh ValoresTabela is built on every call, so the caller owns the result and changing
		// it does not touch the record.
		ValoresTabela valores = new ValoresTabela();
		BfcJudicial bfcJudicial = (BfcJudicial) tabela;
		// A null record gives all thirteen slots as zero rather than throwing, so callers that sum
		// or print a missing record get zeros. adicionaLinhaValores depends on this.
		if (bfcJudicial == null){
			valores.setTodosZero();
			return valores;
		}
		// The branch is chosen by the runtime class of coluna, so coluna must not be null. A
		// column of any other family skips both branches, and the new ValoresTabela is returned as
		// constructed.
		if (coluna.getClass().isAssignableFrom(ECamposCompensacao.class)) {
			ECamposCompensacao campo = (ECamposCompensacao) coluna;
			switch (campo) {
				// Current calendar-year compensation maps to the getVlAnoatual* group, and the
				// thirteenth slot is filled the same way as the months.
				case COMPENSACAO_ANO_CALENDARIO:
					valores.setValorJan(bfcJudicial.getVlAnoatualJan());
					valores.setValorFev(bfcJudicial.getVlAnoatualFev());
					valores.setValorMar(bfcJudicial.getVlAnoatualMar());
					valores.setValorAbr(bfcJudicial.getVlAnoatualAbr());
					valores.setValorMai(bfcJudicial.getVlAnoatualMai());
					valores.setValorJun(bfcJudicial.getVlAnoatualJun());
					valores.setValorJul(bfcJudicial.getVlAnoatualJul());
					valores.setValorAgo(bfcJudicial.getVlAnoatualAgo());
					valores.setValorSet(bfcJudicial.getVlAnoatualSet());
					valores.setValorOut(bfcJudicial.getVlAnoatualOut());
					valores.setValorNov(bfcJudicial.getVlAnoatualNov());
					valores.setValorDez(bfcJudicial.getVlAnoatualDez());
					valores.setValor13(bfcJudicial.getVlAnoatual13());
					break;
				// Prior-year compensation maps to the getVlAnoanterior* group.
				case COMPENSACAO_ANOS_ANTERIORES:
					valores.setValorJan(bfcJudicial.getVlAnoanteriorJan());
					valores.setValorFev(bfcJudicial.getVlAnoanteriorFev());
					valores.setValorMar(bfcJudicial.getVlAnoanteriorMar());
					valores.setValorAbr(bfcJudicial.getVlAnoanteriorAbr());
					valores.setValorMai(bfcJudicial.getVlAnoanteriorMai());
					valores.setValorJun(bfcJudicial.getVlAnoanteriorJun());
					valores.setValorJul(bfcJudicial.getVlAnoanteriorJul());
					valores.setValorAgo(bfcJudicial.getVlAnoanteriorAgo());
					valores.setValorSet(bfcJudicial.getVlAnoanteriorSet());
					valores.setValorOut(bfcJudicial.getVlAnoanteriorOut());
					valores.setValorNov(bfcJudicial.getVlAnoanteriorNov());
					valores.setValorDez(bfcJudicial.getVlAnoanteriorDez());
					valores.setValor13(bfcJudicial.getVlAnoanterior13());
					break;
				// Withheld tax is copied only when the record has a linked BeneficiarioFundoClube
				// whose getBfcRendimentos() is not null. Otherwise every slot is zero, even if the
				// record itself holds withheld-tax values.
				case COMPENSACAO_IMPOSTO_RETIDO:
					//TODO é realmente necẽssario testar o beneficiarioFundoClube ?
					if ((bfcJudicial.getBeneficiarioFundoClube() != null) && (bfcJudicial.getBeneficiarioFundoClube().getBfcRendimentos() != null)) {
						valores.setValorJan(bfcJudicial.getVlImpostoRetidoJan());
						valores.setValorFev(bfcJudicial.getVlImpostoRetidoFev());
						valores.setValorMar(bfcJudicial.getVlImpostoRetidoMar());
						valores.setValorAbr(bfcJudicial.getVlImpostoRetidoAbr());
						valores.setValorMai(bfcJudicial.getVlImpostoRetidoMai());
						valores.setValorJun(bfcJudicial.getVlImpostoRetidoJun());
						valores.setValorJul(bfcJudicial.getVlImpostoRetidoJul());
						valores.setValorAgo(bfcJudicial.getVlImpostoRetidoAgo());
						valores.setValorSet(bfcJudicial.getVlImpostoRetidoSet());
						valores.setValorOut(bfcJudicial.getVlImpostoRetidoOut());
						valores.setValorNov(bfcJudicial.getVlImpostoRetidoNov());
						valores.setValorDez(bfcJudicial.getVlImpostoRetidoDez());
						valores.setValor13(bfcJudicial.getVlImpostoRetido13());		
					}
					else {
						// If the record has no parent link, or the parent has no income data, the
						// withheld-tax column reads as thirteen zeros.
						valores.setTodosZero();
					}
					break;
				// Any other compensation constant leaves the ValoresTabela as it was constructed,
				// with no month set here.
				default:
					break;
			}
		} else if (coluna.getClass().isAssignableFrom(ECamposTributacao.class)) {
			// Each taxation column maps to exactly one group of thirteen getters. For example,
			// TRIBUTACAO_IRRF reads getVlRetidoJan through getVlRetido13, and
			// TRIBUTACAO_REND_TRIBUTAVEL reads the getVlRendime* group.
			ECamposTributacao campo = (ECamposTributacao) coluna;
			switch (campo) {
				// The four deduction columns use four separate getter groups: Po for official
				// pension, Pp for private pension, Pa for alimony and Dp for dependants. Mixing
				// them up would put one deduction's values under another column.
				case TRIBUTACAO_PREVIDENCIA_OFICIAL:
					valores.setValorJan(bfcJudicial.getVlDeducaoPoJan());
					valores.setValorFev(bfcJudicial.getVlDeducaoPoFev());
					valores.setValorMar(bfcJudicial.getVlDeducaoPoMar());
					valores.setValorAbr(bfcJudicial.getVlDeducaoPoAbr());
					valores.setValorMai(bfcJudicial.getVlDeducaoPoMai());
					valores.setValorJun(bfcJudicial.getVlDeducaoPoJun());
					valores.setValorJul(bfcJudicial.getVlDeducaoPoJul());
					valores.setValorAgo(bfcJudicial.getVlDeducaoPoAgo());
					valores.setValorSet(bfcJudicial.getVlDeducaoPoSet());
					valores.setValorOut(bfcJudicial.getVlDeducaoPoOut());
					valores.setValorNov(bfcJudicial.getVlDeducaoPoNov());
					valores.setValorDez(bfcJudicial.getVlDeducaoPoDez());
					valores.setValor13(bfcJudicial.getVlDeducaoPo13());
					break;
				case TRIBUTACAO_PREVIDENCIA_PRIVADA:
					valores.setValorJan(bfcJudicial.getVlDeducaoPpJan());
					valores.setValorFev(bfcJudicial.getVlDeducaoPpFev());
					valores.setValorMar(bfcJudicial.getVlDeducaoPpMar());
					valores.setValorAbr(bfcJudicial.getVlDeducaoPpAbr());
					valores.setValorMai(bfcJudicial.getVlDeducaoPpMai());
					valores.setValorJun(bfcJudicial.getVlDeducaoPpJun());
					valores.setValorJul(bfcJudicial.getVlDeducaoPpJul());
					valores.setValorAgo(bfcJudicial.getVlDeducaoPpAgo());
					valores.setValorSet(bfcJudicial.getVlDeducaoPpSet());
					valores.setValorOut(bfcJudicial.getVlDeducaoPpOut());
					valores.setValorNov(bfcJudicial.getVlDeducaoPpNov());
					valores.setValorDez(bfcJudicial.getVlDeducaoPpDez());
					valores.setValor13(bfcJudicial.getVlDeducaoPp13());
					break;
				case TRIBUTACAO_PENSAO_ALIMENTICIA:
					valores.setValorJan(bfcJudicial.getVlDeducaoPaJan());
					valores.setValorFev(bfcJudicial.getVlDeducaoPaFev());
					valores.setValorMar(bfcJudicial.getVlDeducaoPaMar());
					valores.setValorAbr(bfcJudicial.getVlDeducaoPaAbr());
					valores.setValorMai(bfcJudicial.getVlDeducaoPaMai());
					valores.setValorJun(bfcJudicial.getVlDeducaoPaJun());
					valores.setValorJul(bfcJudicial.getVlDeducaoPaJul());
					valores.setValorAgo(bfcJudicial.getVlDeducaoPaAgo());
					valores.setValorSet(bfcJudicial.getVlDeducaoPaSet());
					valores.setValorOut(bfcJudicial.getVlDeducaoPaOut());
					valores.setValorNov(bfcJudicial.getVlDeducaoPaNov());
					valores.setValorDez(bfcJudicial.getVlDeducaoPaDez());
					valores.setValor13(bfcJudicial.getVlDeducaoPa13());
					break;
				case TRIBUTACAO_DEPENDENTES:
					valores.setValorJan(bfcJudicial.getVlDeducaoDpJan());
					valores.setValorFev(bfcJudicial.getVlDeducaoDpFev());
					valores.setValorMar(bfcJudicial.getVlDeducaoDpMar());
					valores.setValorAbr(bfcJudicial.getVlDeducaoDpAbr());
					valores.setValorMai(bfcJudicial.getVlDeducaoDpMai());
					valores.setValorJun(bfcJudicial.getVlDeducaoDpJun());
					valores.setValorJul(bfcJudicial.getVlDeducaoDpJul());
					valores.setValorAgo(bfcJudicial.getVlDeducaoDpAgo());
					valores.setValorSet(bfcJudicial.getVlDeducaoDpSet());
					valores.setValorOut(bfcJudicial.getVlDeducaoDpOut());
					valores.setValorNov(bfcJudicial.getVlDeducaoDpNov());
					valores.setValorDez(bfcJudicial.getVlDeducaoDpDez());
					valores.setValor13(bfcJudicial.getVlDeducaoDp13());
					break;
				// Taxable income reads the getVlRendime* group.
				case TRIBUTACAO_REND_TRIBUTAVEL:
					valores.setValorJan(bfcJudicial.getVlRendimeJan());
					valores.setValorFev(bfcJudicial.getVlRendimeFev());
					valores.setValorMar(bfcJudicial.getVlRendimeMar());
					valores.setValorAbr(bfcJudicial.getVlRendimeAbr());
					valores.setValorMai(bfcJudicial.getVlRendimeMai());
					valores.setValorJun(bfcJudicial.getVlRendimeJun());
					valores.setValorJul(bfcJudicial.getVlRendimeJul());
					valores.setValorAgo(bfcJudicial.getVlRendimeAgo());
					valores.setValorSet(bfcJudicial.getVlRendimeSet());
					valores.setValorOut(bfcJudicial.getVlRendimeOut());
					valores.setValorNov(bfcJudicial.getVlRendimeNov());
					valores.setValorDez(bfcJudicial.getVlRendimeDez());
					valores.setValor13(bfcJudicial.getVlRendime13());
					break;
				// Income tax withheld reads the getVlRetido* group. This is separate from the
				// compensation branch's COMPENSACAO_IMPOSTO_RETIDO, which reads
				// getVlImpostoRetido* and depends on the parent link.
				case TRIBUTACAO_IRRF:
					valores.setValorJan(bfcJudicial.getVlRetidoJan());
					valores.setValorFev(bfcJudicial.getVlRetidoFev());
					valores.setValorMar(bfcJudicial.getVlRetidoMar());
					valores.setValorAbr(bfcJudicial.getVlRetidoAbr());
					valores.setValorMai(bfcJudicial.getVlRetidoMai());
					valores.setValorJun(bfcJudicial.getVlRetidoJun());
					valores.setValorJul(bfcJudicial.getVlRetidoJul());
					valores.setValorAgo(bfcJudicial.getVlRetidoAgo());
					valores.setValorSet(bfcJudicial.getVlRetidoSet());
					valores.setValorOut(bfcJudicial.getVlRetidoOut());
					valores.setValorNov(bfcJudicial.getVlRetidoNov());
					valores.setValorDez(bfcJudicial.getVlRetidoDez());
					valores.setValor13(bfcJudicial.getVlRetido13());
					break;
				// Judicial deposit reads the getVlDeposito* group.
				case TRIBUTACAO_DEPOSITO_JUDICIAL:
					valores.setValorJan(bfcJudicial.getVlDepositoJan());
					valores.setValorFev(bfcJudicial.getVlDepositoFev());
					valores.setValorMar(bfcJudicial.getVlDepositoMar());
					valores.setValorAbr(bfcJudicial.getVlDepositoAbr());
					valores.setValorMai(bfcJudicial.getVlDepositoMai());
					valores.setValorJun(bfcJudicial.getVlDepositoJun());
					valores.setValorJul(bfcJudicial.getVlDepositoJul());
					valores.setValorAgo(bfcJudicial.getVlDepositoAgo());
					valores.setValorSet(bfcJudicial.getVlDepositoSet());
					valores.setValorOut(bfcJudicial.getVlDepositoOut());
					valores.setValorNov(bfcJudicial.getVlDepositoNov());
					valores.setValorDez(bfcJudicial.getVlDepositoDez());
					valores.setValor13(bfcJudicial.getVlDeposito13());
					break;
				// Simplified discount reads the getVlDescontoSimplif* group.
				case TRIBUTACAO_DESCONTO_SIMPLIFICADO:
					valores.setValorJan(bfcJudicial.getVlDescontoSimplifJan());
					valores.setValorFev(bfcJudicial.getVlDescontoSimplifFev());
					valores.setValorMar(bfcJudicial.getVlDescontoSimplifMar());
					valores.setValorAbr(bfcJudicial.getVlDescontoSimplifAbr());
					valores.setValorMai(bfcJudicial.getVlDescontoSimplifMai());
					valores.setValorJun(bfcJudicial.getVlDescontoSimplifJun());
					valores.setValorJul(bfcJudicial.getVlDescontoSimplifJul());
					valores.setValorAgo(bfcJudicial.getVlDescontoSimplifAgo());
					valores.setValorSet(bfcJudicial.getVlDescontoSimplifSet());
					valores.setValorOut(bfcJudicial.getVlDescontoSimplifOut());
					valores.setValorNov(bfcJudicial.getVlDescontoSimplifNov());
					valores.setValorDez(bfcJudicial.getVlDescontoSimplifDez());
					valores.setValor13(bfcJudicial.getVlDescontoSimplif13());
					break;
				// Any taxation constant with no case above returns the ValoresTabela as
				// constructed.
				default:
					break;
			}
		}
		// The caller receives either zeros, the thirteen values copied from the matched group, or
		// an untouched new object when no case matched.
		return valores;
	}
	
	/**
	 * @see serpro.dirf.pgd.business.ITabelasBC#setValorAnualPorColuna(serpro.dirf.pgd.constant.ICamposDirf, java.lang.Double, serpro.dirf.pgd.domain.ITabela)
	 */
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
		//sem tratamento nesta tabela - não há valor anual
	}
	
	/**
	 * @see serpro.dirf.pgd.business.ITabelasBC#setValoresPorColuna(serpro.dirf.pgd.constant.ICamposDirf, serpro.dirf.pgd.domain.ValoresTabela, serpro.dirf.pgd.domain.ITabela)
	 */
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		// This mirrors getValoresPorColuna in the other direction and overwrites all thirteen
		// record values of the matched group. Unlike the getter, it has no null check, so tabela,
		// valores and coluna must all be non-null whenever a case matches.
		BfcJudicial bfcJudicial = (BfcJudicial) tabela;
		if (coluna.getClass().isAssignableFrom(ECamposCompensacao.class)) {
			// The switch runs on coluna.getEnum() rather than on a direct cast of coluna, which is
			// how the getter does it.
			ECamposCompensacao campo = (ECamposCompensacao) coluna.getEnum();
			switch (campo) {
				// The current-year compensation group is replaced as a whole, the thirteenth slot
				// included. A null slot in valores is passed through to the record as it is.
				case COMPENSACAO_ANO_CALENDARIO: 
					bfcJudicial.setVlAnoatualJan(valores.getValorJan());
					bfcJudicial.setVlAnoatualFev(valores.getValorFev());
					bfcJudicial.setVlAnoatualMar(valores.getValorMar());
					bfcJudicial.setVlAnoatualAbr(valores.getValorAbr());
					bfcJudicial.setVlAnoatualMai(valores.getValorMai());
					bfcJudicial.setVlAnoatualJun(valores.getValorJun());
					bfcJudicial.setVlAnoatualJul(valores.getValorJul());
					bfcJudicial.setVlAnoatualAgo(valores.getValorAgo());
					bfcJudicial.setVlAnoatualSet(valores.getValorSet());
					bfcJudicial.setVlAnoatualOut(valores.getValorOut());
					bfcJudicial.setVlAnoatualNov(valores.getValorNov());
					bfcJudicial.setVlAnoatualDez(valores.getValorDez());
					bfcJudicial.setVlAnoatual13(valores.getValor13());
					break;
				// The prior-year compensation group is replaced from the thirteen slots of
				// valores.
				case COMPENSACAO_ANOS_ANTERIORES:
					bfcJudicial.setVlAnoanteriorJan(valores.getValorJan());
					bfcJudicial.setVlAnoanteriorFev(valores.getValorFev());
					bfcJudicial.setVlAnoanteriorMar(valores.getValorMar());
					bfcJudicial.setVlAnoanteriorAbr(valores.getValorAbr());
					bfcJudicial.setVlAnoanteriorMai(valores.getValorMai());
					bfcJudicial.setVlAnoanteriorJun(valores.getValorJun());
					bfcJudicial.setVlAnoanteriorJul(valores.getValorJul());
					bfcJudicial.setVlAnoanteriorAgo(valores.getValorAgo());
					bfcJudicial.setVlAnoanteriorSet(valores.getValorSet());
					bfcJudicial.setVlAnoanteriorOut(valores.getValorOut());
					bfcJudicial.setVlAnoanteriorNov(valores.getValorNov());
					bfcJudicial.setVlAnoanteriorDez(valores.getValorDez());
					bfcJudicial.setVlAnoanterior13(valores.getValor13());
					break;
				// Compensation constants with no case here, COMPENSACAO_IMPOSTO_RETIDO among them,
				// leave the record unchanged. Withheld tax on the compensation side is therefore
				// only read through this class.
				default:
					break;
			}
		} else if (coluna.getClass().isAssignableFrom(ECamposTributacao.class)) {
			// This switch has cases for official pension, dependants, taxable income, withheld
			// tax, judicial deposit and simplified discount. TRIBUTACAO_PREVIDENCIA_PRIVADA and
			// TRIBUTACAO_PENSAO_ALIMENTICIA fall to the default case, so passing either one leaves
			// the record unchanged, even though getValoresPorColuna reads both.
			ECamposTributacao campo = (ECamposTributacao) coluna.getEnum();
			switch (campo) {
				// The official-pension deduction is written into the setVlDeducaoPo* group.
				case TRIBUTACAO_PREVIDENCIA_OFICIAL: 
					bfcJudicial.setVlDeducaoPoJan(valores.getValorJan());
					bfcJudicial.setVlDeducaoPoFev(valores.getValorFev());
					bfcJudicial.setVlDeducaoPoMar(valores.getValorMar());
					bfcJudicial.setVlDeducaoPoAbr(valores.getValorAbr());
					bfcJudicial.setVlDeducaoPoMai(valores.getValorMai());
					bfcJudicial.setVlDeducaoPoJun(valores.getValorJun());
					bfcJudicial.setVlDeducaoPoJul(valores.getValorJul());
					bfcJudicial.setVlDeducaoPoAgo(valores.getValorAgo());
					bfcJudicial.setVlDeducaoPoSet(valores.getValorSet());
					bfcJudicial.setVlDeducaoPoOut(valores.getValorOut());
					bfcJudicial.setVlDeducaoPoNov(valores.getValorNov());
					bfcJudicial.setVlDeducaoPoDez(valores.getValorDez());
					bfcJudicial.setVlDeducaoPo13(valores.getValor13());
					break;
				// The dependants deduction is written into the setVlDeducaoDp* group.
				case TRIBUTACAO_DEPENDENTES: 
					bfcJudicial.setVlDeducaoDpJan(valores.getValorJan());
					bfcJudicial.setVlDeducaoDpFev(valores.getValorFev());
					bfcJudicial.setVlDeducaoDpMar(valores.getValorMar());
					bfcJudicial.setVlDeducaoDpAbr(valores.getValorAbr());
					bfcJudicial.setVlDeducaoDpMai(valores.getValorMai());
					bfcJudicial.setVlDeducaoDpJun(valores.getValorJun());
					bfcJudicial.setVlDeducaoDpJul(valores.getValorJul());
					bfcJudicial.setVlDeducaoDpAgo(valores.getValorAgo());
					bfcJudicial.setVlDeducaoDpSet(valores.getValorSet());
					bfcJudicial.setVlDeducaoDpOut(valores.getValorOut());
					bfcJudicial.setVlDeducaoDpNov(valores.getValorNov());
					bfcJudicial.setVlDeducaoDpDez(valores.getValorDez());
					bfcJudicial.setVlDeducaoDp13(valores.getValor13());
					break;
				// Taxable income is written into the setVlRendime* group, from January through the
				// thirteenth.
				case TRIBUTACAO_REND_TRIBUTAVEL: 
					bfcJudicial.setVlRendimeJan(valores.getValorJan());
					bfcJudicial.setVlRendimeFev(valores.getValorFev());
					bfcJudicial.setVlRendimeMar(valores.getValorMar());
					bfcJudicial.setVlRendimeAbr(valores.getValorAbr());
					bfcJudicial.setVlRendimeMai(valores.getValorMai());
					bfcJudicial.setVlRendimeJun(valores.getValorJun());
					bfcJudicial.setVlRendimeJul(valores.getValorJul());
					bfcJudicial.setVlRendimeAgo(valores.getValorAgo());
					bfcJudicial.setVlRendimeSet(valores.getValorSet());
					bfcJudicial.setVlRendimeOut(valores.getValorOut());
					bfcJudicial.setVlRendimeNov(valores.getValorNov());
					bfcJudicial.setVlRendimeDez(valores.getValorDez());
					bfcJudicial.setVlRendime13(valores.getValor13());
					break;
				// Withheld income tax is written into the setVlRetido* group.
				case TRIBUTACAO_IRRF: 
					bfcJudicial.setVlRetidoJan(valores.getValorJan());
					bfcJudicial.setVlRetidoFev(valores.getValorFev());
					bfcJudicial.setVlRetidoMar(valores.getValorMar());
					bfcJudicial.setVlRetidoAbr(valores.getValorAbr());
					bfcJudicial.setVlRetidoMai(valores.getValorMai());
					bfcJudicial.setVlRetidoJun(valores.getValorJun());
					bfcJudicial.setVlRetidoJul(valores.getValorJul());
					bfcJudicial.setVlRetidoAgo(valores.getValorAgo());
					bfcJudicial.setVlRetidoSet(valores.getValorSet());
					bfcJudicial.setVlRetidoOut(valores.getValorOut());
					bfcJudicial.setVlRetidoNov(valores.getValorNov());
					bfcJudicial.setVlRetidoDez(valores.getValorDez());
					bfcJudicial.setVlRetido13(valores.getValor13());
					break;
				// The judicial deposit is written into the setVlDeposito* group.
				case TRIBUTACAO_DEPOSITO_JUDICIAL:
					bfcJudicial.setVlDepositoJan(valores.getValorJan());
					bfcJudicial.setVlDepositoFev(valores.getValorFev());
					bfcJudicial.setVlDepositoMar(valores.getValorMar());
					bfcJudicial.setVlDepositoAbr(valores.getValorAbr());
					bfcJudicial.setVlDepositoMai(valores.getValorMai());
					bfcJudicial.setVlDepositoJun(valores.getValorJun());
					bfcJudicial.setVlDepositoJul(valores.getValorJul());
					bfcJudicial.setVlDepositoAgo(valores.getValorAgo());
					bfcJudicial.setVlDepositoSet(valores.getValorSet());
					bfcJudicial.setVlDepositoOut(valores.getValorOut());
					bfcJudicial.setVlDepositoNov(valores.getValorNov());
					bfcJudicial.setVlDepositoDez(valores.getValorDez());
					bfcJudicial.setVlDeposito13(valores.getValor13());
					break;
				// The simplified discount is written into the setVlDescontoSimplif* group.
				case TRIBUTACAO_DESCONTO_SIMPLIFICADO: 
					bfcJudicial.setVlDescontoSimplifJan(valores.getValorJan());
					bfcJudicial.setVlDescontoSimplifFev(valores.getValorFev());
					bfcJudicial.setVlDescontoSimplifMar(valores.getValorMar());
					bfcJudicial.setVlDescontoSimplifAbr(valores.getValorAbr());
					bfcJudicial.setVlDescontoSimplifMai(valores.getValorMai());
					bfcJudicial.setVlDescontoSimplifJun(valores.getValorJun());
					bfcJudicial.setVlDescontoSimplifJul(valores.getValorJul());
					bfcJudicial.setVlDescontoSimplifAgo(valores.getValorAgo());
					bfcJudicial.setVlDescontoSimplifSet(valores.getValorSet());
					bfcJudicial.setVlDescontoSimplifOut(valores.getValorOut());
					bfcJudicial.setVlDescontoSimplifNov(valores.getValorNov());
					bfcJudicial.setVlDescontoSimplifDez(valores.getValorDez());
					bfcJudicial.setVlDescontoSimplif13(valores.getValor13());
					break;
				// Any other taxation constant leaves the record as it was.
				default:
					break;
			}
		}
	}

	/**
	 * @see serpro.dirf.pgd.business.ITabelasBC#getStringPorColuna(serpro.dirf.pgd.constant.ICamposDirf, serpro.dirf.pgd.domain.ITabela)
	 */
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		//sem tratamento nesta tabela - não há dados de strings
		return null;
	}
	
	/**
	 * @see serpro.dirf.pgd.business.ITabelasBC#setStringPorColuna(serpro.dirf.pgd.constant.ICamposDirf, java.lang.String, serpro.dirf.pgd.domain.ITabela)
	 */
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
		//sem tratamento nesta tabela - não há dados de strings
	}
	
	/**
	 * Gera uma String e adiciona na lista passada com os valores das colunas das tabelas.
	 *  
	 * @param strings lista a ser incluida a string
	 * @param IdLinha identificação da linha
	 * @param coluna coluna onde está o valor
	 * @param bfcJudicial 
	 * @return soma dos valores dos campos
	 */
	public double adicionaLinhaValores(List<String> strings, String IdLinha, ICamposDirf coluna, BfcJudicial bfcJudicial) {
		// This reuses getValoresPorColuna, so a null record or an unmatched column yields the
		// zeroed or unset ValoresTabela, and no lookup is repeated here.
		ValoresTabela valoresTabela = this.getValoresPorColuna(coluna, bfcJudicial);
		double soma = valoresTabela.getSomaValores();
		// A line is added only when the thirteen values sum to more than zero. A column that is
		// all zero, or whose total is negative, adds nothing to the list.
		if (soma > 0d) {
			// The line is the row id, a pipe, then the concatenated values. For an id of "X" and a
			// positive sum, the list gains "X|" followed by getValorConcatenado().
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		}
		// The sum is returned whether or not a line was added, so callers can keep a running total
		// that includes columns not written out.
		return soma;
	}
	
	/**
	 * Atribui somente o valor do décimo terceiro da coluna informada.
	 */
	public void setValoresDecimoTerceiroPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		// Unlike setValoresPorColuna, this returns quietly when any argument is null, and the
		// record stays unchanged.
		if ((tabela == null) || (valores == null) || (coluna == null)) return;

		BfcJudicial bfcJudicial = (BfcJudicial) tabela;
		// The dispatch follows setValoresPorColuna, but each case writes only the thirteenth value
		// and leaves January to December as they were.
		if (coluna.getClass().isAssignableFrom(ECamposCompensacao.class)) {
			ECamposCompensacao campo = (ECamposCompensacao) coluna.getEnum();
			switch (campo) {
				// Only setVlAnoatual13 changes. For example, valores with getValor13() = 500.0
				// sets that one slot to 500.0, and the twelve monthly current-year values keep
				// their stored amounts.
				case COMPENSACAO_ANO_CALENDARIO: 
					bfcJudicial.setVlAnoatual13(valores.getValor13());
					break;
				// Only the prior-year thirteenth slot is updated from valores.
				case COMPENSACAO_ANOS_ANTERIORES:
					bfcJudicial.setVlAnoanterior13(valores.getValor13());
					break;				
				// Any other compensation constant, COMPENSACAO_IMPOSTO_RETIDO included, writes
				// nothing.
				default:
					break;
			}
		} else if (coluna.getClass().isAssignableFrom(ECamposTributacao.class)) {
			ECamposTributacao campo = (ECamposTributacao) coluna.getEnum();
			// The taxation cases here are the same six that setValoresPorColuna handles, so
			// private pension and alimony columns do not update their thirteenth value either.
			switch (campo) {
				case TRIBUTACAO_PREVIDENCIA_OFICIAL: 
					bfcJudicial.setVlDeducaoPo13(valores.getValor13());
					break;
				case TRIBUTACAO_DEPENDENTES: 
					bfcJudicial.setVlDeducaoDp13(valores.getValor13());
					break;
				case TRIBUTACAO_REND_TRIBUTAVEL: 
					bfcJudicial.setVlRendime13(valores.getValor13());
					break;
				case TRIBUTACAO_IRRF:
					bfcJudicial.setVlRetido13(valores.getValor13());
					break;
				case TRIBUTACAO_DEPOSITO_JUDICIAL:
					bfcJudicial.setVlDeposito13(valores.getValor13());
					break;
				case TRIBUTACAO_DESCONTO_SIMPLIFICADO: 
					bfcJudicial.setVlDescontoSimplif13(valores.getValor13());
					break;
				// Any unmatched taxation constant leaves the thirteenth slots of the record
				// unchanged.
				default:
					break;
			}
		}
	}
}
