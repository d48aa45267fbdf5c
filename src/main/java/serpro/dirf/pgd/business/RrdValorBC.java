/*
 * Maps the monthly value columns of an RrdValor record to and from ValoresTabela objects, acting
 * as the ITabelasBC handler for ECamposRRA columns. getValoresPorColuna reads the twelve monthly
 * getters chosen by the column into a new ValoresTabela. setValoresPorColuna writes them back
 * through the matching setters, so the two switches must stay paired case by case.
 * adicionaLinhaValores builds on the read path to emit one pipe-delimited output line for each
 * column whose monthly sum is positive. The annual and string operations of the interface do no
 * work here: they return zero or an empty string, or return without touching the record.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.ValoresTabela;

/**
 * Holds no fields, so one instance can serve any number of records. The two column-mapping methods
 * cast the table to RrdValor and the column to ECamposRRA, so passing any other implementation
 * fails with ClassCastException at the cast.
 */
public class RrdValorBC implements ITabelasBC {

	/**
	 * Returns 0 for every column and table without casting either argument. The monthly sum used
	 * by adicionaLinhaValores is computed separately, through getValoresPorColuna.
	 */
	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
		return 0D;
	}
	
	@Override
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
		// Casting a null tabela yields null without error, which is what lets the null check below
		// return a zeroed result instead of failing.
		RrdValor rrdValor = (RrdValor) tabela;
		ECamposRRA campo = (ECamposRRA) coluna;
		// The constructor argument is 10 only for RRA_QUANTIDADE_MESES and 100 for every other
		// column, including columns the switch does not handle. The container is built before the
		// null check, so even the zeroed result carries the matching argument.
		ValoresTabela valores = null;
		// quantidade de meses usa escala diferente dos valores monetários
		if (campo == ECamposRRA.RRA_QUANTIDADE_MESES)
			valores = new ValoresTabela(10);
		else
			valores = new ValoresTabela(100);
		// A missing record is not an error: the caller gets a ValoresTabela with every month set
		// through setTodosZero, and the switch is skipped. A null column therefore also passes
		// here without exception, taking the argument 100 above.
		if (rrdValor == null) {
			valores.setTodosZero();
			return valores;
		}
		// Switching on the enum throws NullPointerException if the column is null while the record
		// is present. Each case copies January through December from one group of twelve getters,
		// in calendar order.
		switch (campo) {
		case RRA_DEDUCAO_REND_TRIBUTAVEL:
			valores.setValorJan(rrdValor.getVlRendimeJan());
			valores.setValorFev(rrdValor.getVlRendimeFev());
			valores.setValorMar(rrdValor.getVlRendimeMar());
			valores.setValorAbr(rrdValor.getVlRendimeAbr());
			valores.setValorMai(rrdValor.getVlRendimeMai());
			valores.setValorJun(rrdValor.getVlRendimeJun());
			valores.setValorJul(rrdValor.getVlRendimeJul());
			valores.setValorAgo(rrdValor.getVlRendimeAgo());
			valores.setValorSet(rrdValor.getVlRendimeSet());
			valores.setValorOut(rrdValor.getVlRendimeOut());
			valores.setValorNov(rrdValor.getVlRendimeNov());
			valores.setValorDez(rrdValor.getVlRendimeDez());
			break;
		case RRA_DEDUCAO_PREVIDENCIA_OFICIAL:
			valores.setValorJan(rrdValor.getVlDeducaoPoJan());
			valores.setValorFev(rrdValor.getVlDeducaoPoFev());
			valores.setValorMar(rrdValor.getVlDeducaoPoMar());
			valores.setValorAbr(rrdValor.getVlDeducaoPoAbr());
			valores.setValorMai(rrdValor.getVlDeducaoPoMai());
			valores.setValorJun(rrdValor.getVlDeducaoPoJun());
			valores.setValorJul(rrdValor.getVlDeducaoPoJul());
			valores.setValorAgo(rrdValor.getVlDeducaoPoAgo());
			valores.setValorSet(rrdValor.getVlDeducaoPoSet());
			valores.setValorOut(rrdValor.getVlDeducaoPoOut());
			valores.setValorNov(rrdValor.getVlDeducaoPoNov());
			valores.setValorDez(rrdValor.getVlDeducaoPoDez());
			break;
		case RRA_DEDUCAO_PENSAO_ALIMENTICIA:
			valores.setValorJan(rrdValor.getVlDeducaoPaJan());
			valores.setValorFev(rrdValor.getVlDeducaoPaFev());
			valores.setValorMar(rrdValor.getVlDeducaoPaMar());
			valores.setValorAbr(rrdValor.getVlDeducaoPaAbr());
			valores.setValorMai(rrdValor.getVlDeducaoPaMai());
			valores.setValorJun(rrdValor.getVlDeducaoPaJun());
			valores.setValorJul(rrdValor.getVlDeducaoPaJul());
			valores.setValorAgo(rrdValor.getVlDeducaoPaAgo());
			valores.setValorSet(rrdValor.getVlDeducaoPaSet());
			valores.setValorOut(rrdValor.getVlDeducaoPaOut());
			valores.setValorNov(rrdValor.getVlDeducaoPaNov());
			valores.setValorDez(rrdValor.getVlDeducaoPaDez());
			break;
		// Reads the same Pa getters as the case above, so both alimony columns return identical
		// monthly values for a given record.
		case RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
			valores.setValorJan(rrdValor.getVlDeducaoPaJan());
			valores.setValorFev(rrdValor.getVlDeducaoPaFev());
			valores.setValorMar(rrdValor.getVlDeducaoPaMar());
			valores.setValorAbr(rrdValor.getVlDeducaoPaAbr());
			valores.setValorMai(rrdValor.getVlDeducaoPaMai());
			valores.setValorJun(rrdValor.getVlDeducaoPaJun());
			valores.setValorJul(rrdValor.getVlDeducaoPaJul());
			valores.setValorAgo(rrdValor.getVlDeducaoPaAgo());
			valores.setValorSet(rrdValor.getVlDeducaoPaSet());
			valores.setValorOut(rrdValor.getVlDeducaoPaOut());
			valores.setValorNov(rrdValor.getVlDeducaoPaNov());
			valores.setValorDez(rrdValor.getVlDeducaoPaDez());
			break;
		case RRA_DEDUCAO_IMPOSTO_RETIDO:
			valores.setValorJan(rrdValor.getVlRetidoJan());
			valores.setValorFev(rrdValor.getVlRetidoFev());
			valores.setValorMar(rrdValor.getVlRetidoMar());
			valores.setValorAbr(rrdValor.getVlRetidoAbr());
			valores.setValorMai(rrdValor.getVlRetidoMai());
			valores.setValorJun(rrdValor.getVlRetidoJun());
			valores.setValorJul(rrdValor.getVlRetidoJul());
			valores.setValorAgo(rrdValor.getVlRetidoAgo());
			valores.setValorSet(rrdValor.getVlRetidoSet());
			valores.setValorOut(rrdValor.getVlRetidoOut());
			valores.setValorNov(rrdValor.getVlRetidoNov());
			valores.setValorDez(rrdValor.getVlRetidoDez());
			break;
		case RRA_ISENCAO_PENSAO_MOLESTIA:
			valores.setValorJan(rrdValor.getVlMolestiaJan());
			valores.setValorFev(rrdValor.getVlMolestiaFev());
			valores.setValorMar(rrdValor.getVlMolestiaMar());
			valores.setValorAbr(rrdValor.getVlMolestiaAbr());
			valores.setValorMai(rrdValor.getVlMolestiaMai());
			valores.setValorJun(rrdValor.getVlMolestiaJun());
			valores.setValorJul(rrdValor.getVlMolestiaJul());
			valores.setValorAgo(rrdValor.getVlMolestiaAgo());
			valores.setValorSet(rrdValor.getVlMolestiaSet());
			valores.setValorOut(rrdValor.getVlMolestiaOut());
			valores.setValorNov(rrdValor.getVlMolestiaNov());
			valores.setValorDez(rrdValor.getVlMolestiaDez());
			break;
		case RRA_ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			valores.setValorJan(rrdValor.getVlRip65Jan());
			valores.setValorFev(rrdValor.getVlRip65Fev());
			valores.setValorMar(rrdValor.getVlRip65Mar());
			valores.setValorAbr(rrdValor.getVlRip65Abr());
			valores.setValorMai(rrdValor.getVlRip65Mai());
			valores.setValorJun(rrdValor.getVlRip65Jun());
			valores.setValorJul(rrdValor.getVlRip65Jul());
			valores.setValorAgo(rrdValor.getVlRip65Ago());
			valores.setValorSet(rrdValor.getVlRip65Set());
			valores.setValorOut(rrdValor.getVlRip65Out());
			valores.setValorNov(rrdValor.getVlRip65Nov());
			valores.setValorDez(rrdValor.getVlRip65Dez());
			break;
		case RRA_DESPESAS_JUDICIAIS:
			valores.setValorJan(rrdValor.getVlCustasJan());
			valores.setValorFev(rrdValor.getVlCustasFev());
			valores.setValorMar(rrdValor.getVlCustasMar());
			valores.setValorAbr(rrdValor.getVlCustasAbr());
			valores.setValorMai(rrdValor.getVlCustasMai());
			valores.setValorJun(rrdValor.getVlCustasJun());
			valores.setValorJul(rrdValor.getVlCustasJul());
			valores.setValorAgo(rrdValor.getVlCustasAgo());
			valores.setValorSet(rrdValor.getVlCustasSet());
			valores.setValorOut(rrdValor.getVlCustasOut());
			valores.setValorNov(rrdValor.getVlCustasNov());
			valores.setValorDez(rrdValor.getVlCustasDez());
			break;
		// Fills the container built with argument 10 above. Any new column that needs that
		// argument must also be added to the condition before the null check, or it gets 100.
		case RRA_QUANTIDADE_MESES:
			valores.setValorJan(rrdValor.getVlQuantidadeMesesJan());
			valores.setValorFev(rrdValor.getVlQuantidadeMesesFev());
			valores.setValorMar(rrdValor.getVlQuantidadeMesesMar());
			valores.setValorAbr(rrdValor.getVlQuantidadeMesesAbr());
			valores.setValorMai(rrdValor.getVlQuantidadeMesesMai());
			valores.setValorJun(rrdValor.getVlQuantidadeMesesJun());
			valores.setValorJul(rrdValor.getVlQuantidadeMesesJul());
			valores.setValorAgo(rrdValor.getVlQuantidadeMesesAgo());
			valores.setValorSet(rrdValor.getVlQuantidadeMesesSet());
			valores.setValorOut(rrdValor.getVlQuantidadeMesesOut());
			valores.setValorNov(rrdValor.getVlQuantidadeMesesNov());
			valores.setValorDez(rrdValor.getVlQuantidadeMesesDez());
			break;
		case RRA_ISENCAO_JUROS_ATRASO_REMUNERACAO:
			valores.setValorJan(rrdValor.getVlJurosAtrasoRemunJan());
			valores.setValorFev(rrdValor.getVlJurosAtrasoRemunFev());
			valores.setValorMar(rrdValor.getVlJurosAtrasoRemunMar());
			valores.setValorAbr(rrdValor.getVlJurosAtrasoRemunAbr());
			valores.setValorMai(rrdValor.getVlJurosAtrasoRemunMai());
			valores.setValorJun(rrdValor.getVlJurosAtrasoRemunJun());
			valores.setValorJul(rrdValor.getVlJurosAtrasoRemunJul());
			valores.setValorAgo(rrdValor.getVlJurosAtrasoRemunAgo());
			valores.setValorSet(rrdValor.getVlJurosAtrasoRemunSet());
			valores.setValorOut(rrdValor.getVlJurosAtrasoRemunOut());
			valores.setValorNov(rrdValor.getVlJurosAtrasoRemunNov());
			valores.setValorDez(rrdValor.getVlJurosAtrasoRemunDez());
			break;
		// Columns without a case return the container as constructed, with no month set here and
		// no setTodosZero call, unlike the null-record path.
		default:
			break;
		}
		return valores;
	}

	/**
	 * Ignores all arguments, so an annual value passed in is not stored anywhere in the record.
	 */
	@Override
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {}

	/**
	 * Writes the twelve months of valores into the record fields chosen by the column, mirroring
	 * getValoresPorColuna case by case. Unlike the read path there is no null check: for any
	 * handled column, both tabela and valores must be non-null, or the January call throws
	 * NullPointerException before any field is written.
	 */
	@Override
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		RrdValor rrdValor = (RrdValor) tabela;
		ECamposRRA campo = (ECamposRRA) coluna;
		switch (campo) {
		case RRA_DEDUCAO_REND_TRIBUTAVEL:
			rrdValor.setVlRendimeJan(valores.getValorJan());
			rrdValor.setVlRendimeFev(valores.getValorFev());
			rrdValor.setVlRendimeMar(valores.getValorMar());
			rrdValor.setVlRendimeAbr(valores.getValorAbr());
			rrdValor.setVlRendimeMai(valores.getValorMai());
			rrdValor.setVlRendimeJun(valores.getValorJun());
			rrdValor.setVlRendimeJul(valores.getValorJul());
			rrdValor.setVlRendimeAgo(valores.getValorAgo());
			rrdValor.setVlRendimeSet(valores.getValorSet());
			rrdValor.setVlRendimeOut(valores.getValorOut());
			rrdValor.setVlRendimeNov(valores.getValorNov());
			rrdValor.setVlRendimeDez(valores.getValorDez());
			break;
		case RRA_DEDUCAO_PREVIDENCIA_OFICIAL:
			rrdValor.setVlDeducaoPoJan(valores.getValorJan());
			rrdValor.setVlDeducaoPoFev(valores.getValorFev());
			rrdValor.setVlDeducaoPoMar(valores.getValorMar());
			rrdValor.setVlDeducaoPoAbr(valores.getValorAbr());
			rrdValor.setVlDeducaoPoMai(valores.getValorMai());
			rrdValor.setVlDeducaoPoJun(valores.getValorJun());
			rrdValor.setVlDeducaoPoJul(valores.getValorJul());
			rrdValor.setVlDeducaoPoAgo(valores.getValorAgo());
			rrdValor.setVlDeducaoPoSet(valores.getValorSet());
			rrdValor.setVlDeducaoPoOut(valores.getValorOut());
			rrdValor.setVlDeducaoPoNov(valores.getValorNov());
			rrdValor.setVlDeducaoPoDez(valores.getValorDez());
			break;
		// Both alimony columns fall through to the shared Pa fields, so writing either one
		// overwrites what the other reads. For example, setting January to 150.0 through the
		// column without identification makes RRA_DEDUCAO_PENSAO_ALIMENTICIA also return 150.0 for
		// January.
		case RRA_DEDUCAO_PENSAO_ALIMENTICIA:
		case RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
			rrdValor.setVlDeducaoPaJan(valores.getValorJan());
			rrdValor.setVlDeducaoPaFev(valores.getValorFev());
			rrdValor.setVlDeducaoPaMar(valores.getValorMar());
			rrdValor.setVlDeducaoPaAbr(valores.getValorAbr());
			rrdValor.setVlDeducaoPaMai(valores.getValorMai());
			rrdValor.setVlDeducaoPaJun(valores.getValorJun());
			rrdValor.setVlDeducaoPaJul(valores.getValorJul());
			rrdValor.setVlDeducaoPaAgo(valores.getValorAgo());
			rrdValor.setVlDeducaoPaSet(valores.getValorSet());
			rrdValor.setVlDeducaoPaOut(valores.getValorOut());
			rrdValor.setVlDeducaoPaNov(valores.getValorNov());
			rrdValor.setVlDeducaoPaDez(valores.getValorDez());
			break;
		case RRA_DEDUCAO_IMPOSTO_RETIDO:
			rrdValor.setVlRetidoJan(valores.getValorJan());
			rrdValor.setVlRetidoFev(valores.getValorFev());
			rrdValor.setVlRetidoMar(valores.getValorMar());
			rrdValor.setVlRetidoAbr(valores.getValorAbr());
			rrdValor.setVlRetidoMai(valores.getValorMai());
			rrdValor.setVlRetidoJun(valores.getValorJun());
			rrdValor.setVlRetidoJul(valores.getValorJul());
			rrdValor.setVlRetidoAgo(valores.getValorAgo());
			rrdValor.setVlRetidoSet(valores.getValorSet());
			rrdValor.setVlRetidoOut(valores.getValorOut());
			rrdValor.setVlRetidoNov(valores.getValorNov());
			rrdValor.setVlRetidoDez(valores.getValorDez());
			break;
		case RRA_ISENCAO_PENSAO_MOLESTIA:
			rrdValor.setVlMolestiaJan(valores.getValorJan());
			rrdValor.setVlMolestiaFev(valores.getValorFev());
			rrdValor.setVlMolestiaMar(valores.getValorMar());
			rrdValor.setVlMolestiaAbr(valores.getValorAbr());
			rrdValor.setVlMolestiaMai(valores.getValorMai());
			rrdValor.setVlMolestiaJun(valores.getValorJun());
			rrdValor.setVlMolestiaJul(valores.getValorJul());
			rrdValor.setVlMolestiaAgo(valores.getValorAgo());
			rrdValor.setVlMolestiaSet(valores.getValorSet());
			rrdValor.setVlMolestiaOut(valores.getValorOut());
			rrdValor.setVlMolestiaNov(valores.getValorNov());
			rrdValor.setVlMolestiaDez(valores.getValorDez());
			break;
		case RRA_ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			rrdValor.setVlRip65Jan(valores.getValorJan());
			rrdValor.setVlRip65Fev(valores.getValorFev());
			rrdValor.setVlRip65Mar(valores.getValorMar());
			rrdValor.setVlRip65Abr(valores.getValorAbr());
			rrdValor.setVlRip65Mai(valores.getValorMai());
			rrdValor.setVlRip65Jun(valores.getValorJun());
			rrdValor.setVlRip65Jul(valores.getValorJul());
			rrdValor.setVlRip65Ago(valores.getValorAgo());
			rrdValor.setVlRip65Set(valores.getValorSet());
			rrdValor.setVlRip65Out(valores.getValorOut());
			rrdValor.setVlRip65Nov(valores.getValorNov());
			rrdValor.setVlRip65Dez(valores.getValorDez());
			break;
		case RRA_DESPESAS_JUDICIAIS:
			rrdValor.setVlCustasJan(valores.getValorJan());
			rrdValor.setVlCustasFev(valores.getValorFev());
			rrdValor.setVlCustasMar(valores.getValorMar());
			rrdValor.setVlCustasAbr(valores.getValorAbr());
			rrdValor.setVlCustasMai(valores.getValorMai());
			rrdValor.setVlCustasJun(valores.getValorJun());
			rrdValor.setVlCustasJul(valores.getValorJul());
			rrdValor.setVlCustasAgo(valores.getValorAgo());
			rrdValor.setVlCustasSet(valores.getValorSet());
			rrdValor.setVlCustasOut(valores.getValorOut());
			rrdValor.setVlCustasNov(valores.getValorNov());
			rrdValor.setVlCustasDez(valores.getValorDez());
			break;
		case RRA_QUANTIDADE_MESES:
			rrdValor.setVlQuantidadeMesesJan(valores.getValorJan());
			rrdValor.setVlQuantidadeMesesFev(valores.getValorFev());
			rrdValor.setVlQuantidadeMesesMar(valores.getValorMar());
			rrdValor.setVlQuantidadeMesesAbr(valores.getValorAbr());
			rrdValor.setVlQuantidadeMesesMai(valores.getValorMai());
			rrdValor.setVlQuantidadeMesesJun(valores.getValorJun());
			rrdValor.setVlQuantidadeMesesJul(valores.getValorJul());
			rrdValor.setVlQuantidadeMesesAgo(valores.getValorAgo());
			rrdValor.setVlQuantidadeMesesSet(valores.getValorSet());
			rrdValor.setVlQuantidadeMesesOut(valores.getValorOut());
			rrdValor.setVlQuantidadeMesesNov(valores.getValorNov());
			rrdValor.setVlQuantidadeMesesDez(valores.getValorDez());
			break;
		case RRA_ISENCAO_JUROS_ATRASO_REMUNERACAO:
			rrdValor.setVlJurosAtrasoRemunJan(valores.getValorJan());
			rrdValor.setVlJurosAtrasoRemunFev(valores.getValorFev());
			rrdValor.setVlJurosAtrasoRemunMar(valores.getValorMar());
			rrdValor.setVlJurosAtrasoRemunAbr(valores.getValorAbr());
			rrdValor.setVlJurosAtrasoRemunMai(valores.getValorMai());
			rrdValor.setVlJurosAtrasoRemunJun(valores.getValorJun());
			rrdValor.setVlJurosAtrasoRemunJul(valores.getValorJul());
			rrdValor.setVlJurosAtrasoRemunAgo(valores.getValorAgo());
			rrdValor.setVlJurosAtrasoRemunSet(valores.getValorSet());
			rrdValor.setVlJurosAtrasoRemunOut(valores.getValorOut());
			rrdValor.setVlJurosAtrasoRemunNov(valores.getValorNov());
			rrdValor.setVlJurosAtrasoRemunDez(valores.getValorDez());
			break;
		// Unhandled columns leave the record unchanged, and with such a column a null record or
		// null valores passes without exception because nothing is dereferenced.
		default:
			break;
		}
	}

	/**
	 * Returns an empty string for every column without inspecting the table, so no text column is
	 * exposed by this handler.
	 */
	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		return "";
	}
	
	/**
	 * Discards the given string, and the record is not modified.
	 */
	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {}

	/**
	 * Appends one line for the column to strings when its monthly values sum to more than zero,
	 * and returns that sum either way so a caller can accumulate totals across columns. The line
	 * is IdLinha, a pipe, then the text from getValorConcatenado; with IdLinha "X" the line starts
	 * with "X|". strings must be non-null and modifiable whenever the sum is positive.
	 */
	public double adicionaLinhaValores(List<String> strings, String IdLinha, ICamposDirf coluna, RrdValor rrdValor) {
		// A null rrdValor is accepted here because getValoresPorColuna returns the zeroed
		// container for it instead of failing.
		ValoresTabela valoresTabela = getValoresPorColuna(coluna, rrdValor);
		// A zero or negative sum produces no line, so a column whose months cancel out is omitted
		// even though it holds non-zero months. For example, 100.0 in January and -100.0 in
		// February sum to 0 and add nothing to strings.
		double soma = valoresTabela.getSomaValores();
		if (soma > 0)
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		return soma;
	}
}
