/*
 * Copies the twelve monthly values of one ECamposRRA column between an RrpValor record and a
 * ValoresTabela, in both directions, and turns one column into a text line. getValoresPorColuna
 * reads the record's Jan..Dez getters for the chosen column into a new ValoresTabela, and
 * setValoresPorColuna writes a ValoresTabela back through the matching setters, so the two
 * switches must list the same field groups. adicionaLinhaValores builds on the read path: it sums
 * the column and appends an "id|values" line to a caller's list only when that sum is positive.
 * The class keeps no state between calls.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.ValoresTabela;

/**
 * Holds no fields, so every result depends only on the arguments passed in and calls never affect
 * each other through the instance.
 */
public class RrpValorBC implements ITabelasBC {

	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
		return 0.0;
	}

	@Override
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
		// Both casts are unchecked: a tabela that is not an RrpValor or a coluna that is not an
		// ECamposRRA throws ClassCastException here. A null tabela passes the cast and is handled
		// below.
		RrpValor rrpValor = (RrpValor) tabela;
		ECamposRRA campo = (ECamposRRA) coluna;
		ValoresTabela valores = null;
		// The months-count column gets a ValoresTabela built with 10, and every other column one
		// built with 100. The choice depends only on the column, so a null record still gets the
		// same kind of object as a filled one.
		if (campo == ECamposRRA.RRA_QUANTIDADE_MESES) {
			valores = new ValoresTabela(10);
		} else {
			valores = new ValoresTabela(100);
		}
		// The object is built before this check, so a null record yields a zeroed, non-null
		// ValoresTabela rather than null. Callers such as adicionaLinhaValores can then sum it
		// without a null test.
		if (rrpValor == null) {
			valores.setTodosZero();
			return valores;
		}

		// Reached only with a non-null record. A null campo falls through the test above to the
		// 100 branch, and a switch on a null enum reference throws NullPointerException here.
		switch (campo) {
		// Each case copies all twelve months, Jan through Dez, from one group of record getters
		// into the matching month slot. Every slot of the returned object is set, so nothing from
		// construction survives for a listed column.
		case RRA_DEDUCAO_REND_TRIBUTAVEL:
			valores.setValorJan(rrpValor.getVlRendimeJan());
			valores.setValorFev(rrpValor.getVlRendimeFev());
			valores.setValorMar(rrpValor.getVlRendimeMar());
			valores.setValorAbr(rrpValor.getVlRendimeAbr());
			valores.setValorMai(rrpValor.getVlRendimeMai());
			valores.setValorJun(rrpValor.getVlRendimeJun());
			valores.setValorJul(rrpValor.getVlRendimeJul());
			valores.setValorAgo(rrpValor.getVlRendimeAgo());
			valores.setValorSet(rrpValor.getVlRendimeSet());
			valores.setValorOut(rrpValor.getVlRendimeOut());
			valores.setValorNov(rrpValor.getVlRendimeNov());
			valores.setValorDez(rrpValor.getVlRendimeDez());
			break;

		case RRA_DEDUCAO_PREVIDENCIA_OFICIAL:
			valores.setValorJan(rrpValor.getVlDeducaoPoJan());
			valores.setValorFev(rrpValor.getVlDeducaoPoFev());
			valores.setValorMar(rrpValor.getVlDeducaoPoMar());
			valores.setValorAbr(rrpValor.getVlDeducaoPoAbr());
			valores.setValorMai(rrpValor.getVlDeducaoPoMai());
			valores.setValorJun(rrpValor.getVlDeducaoPoJun());
			valores.setValorJul(rrpValor.getVlDeducaoPoJul());
			valores.setValorAgo(rrpValor.getVlDeducaoPoAgo());
			valores.setValorSet(rrpValor.getVlDeducaoPoSet());
			valores.setValorOut(rrpValor.getVlDeducaoPoOut());
			valores.setValorNov(rrpValor.getVlDeducaoPoNov());
			valores.setValorDez(rrpValor.getVlDeducaoPoDez());
			break;

		case RRA_DEDUCAO_PENSAO_ALIMENTICIA:
			valores.setValorJan(rrpValor.getVlDeducaoPaJan());
			valores.setValorFev(rrpValor.getVlDeducaoPaFev());
			valores.setValorMar(rrpValor.getVlDeducaoPaMar());
			valores.setValorAbr(rrpValor.getVlDeducaoPaAbr());
			valores.setValorMai(rrpValor.getVlDeducaoPaMai());
			valores.setValorJun(rrpValor.getVlDeducaoPaJun());
			valores.setValorJul(rrpValor.getVlDeducaoPaJul());
			valores.setValorAgo(rrpValor.getVlDeducaoPaAgo());
			valores.setValorSet(rrpValor.getVlDeducaoPaSet());
			valores.setValorOut(rrpValor.getVlDeducaoPaOut());
			valores.setValorNov(rrpValor.getVlDeducaoPaNov());
			valores.setValorDez(rrpValor.getVlDeducaoPaDez());
			break;

		case RRA_DEDUCAO_IMPOSTO_RETIDO:
			valores.setValorJan(rrpValor.getVlRetidoJan());
			valores.setValorFev(rrpValor.getVlRetidoFev());
			valores.setValorMar(rrpValor.getVlRetidoMar());
			valores.setValorAbr(rrpValor.getVlRetidoAbr());
			valores.setValorMai(rrpValor.getVlRetidoMai());
			valores.setValorJun(rrpValor.getVlRetidoJun());
			valores.setValorJul(rrpValor.getVlRetidoJul());
			valores.setValorAgo(rrpValor.getVlRetidoAgo());
			valores.setValorSet(rrpValor.getVlRetidoSet());
			valores.setValorOut(rrpValor.getVlRetidoOut());
			valores.setValorNov(rrpValor.getVlRetidoNov());
			valores.setValorDez(rrpValor.getVlRetidoDez());
			break;

		case RRA_ISENCAO_PENSAO_MOLESTIA:
			valores.setValorJan(rrpValor.getVlMolestiaJan());
			valores.setValorFev(rrpValor.getVlMolestiaFev());
			valores.setValorMar(rrpValor.getVlMolestiaMar());
			valores.setValorAbr(rrpValor.getVlMolestiaAbr());
			valores.setValorMai(rrpValor.getVlMolestiaMai());
			valores.setValorJun(rrpValor.getVlMolestiaJun());
			valores.setValorJul(rrpValor.getVlMolestiaJul());
			valores.setValorAgo(rrpValor.getVlMolestiaAgo());
			valores.setValorSet(rrpValor.getVlMolestiaSet());
			valores.setValorOut(rrpValor.getVlMolestiaOut());
			valores.setValorNov(rrpValor.getVlMolestiaNov());
			valores.setValorDez(rrpValor.getVlMolestiaDez());
			break;

		case RRA_ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			valores.setValorJan(rrpValor.getVlRip65Jan());
			valores.setValorFev(rrpValor.getVlRip65Fev());
			valores.setValorMar(rrpValor.getVlRip65Mar());
			valores.setValorAbr(rrpValor.getVlRip65Abr());
			valores.setValorMai(rrpValor.getVlRip65Mai());
			valores.setValorJun(rrpValor.getVlRip65Jun());
			valores.setValorJul(rrpValor.getVlRip65Jul());
			valores.setValorAgo(rrpValor.getVlRip65Ago());
			valores.setValorSet(rrpValor.getVlRip65Set());
			valores.setValorOut(rrpValor.getVlRip65Out());
			valores.setValorNov(rrpValor.getVlRip65Nov());
			valores.setValorDez(rrpValor.getVlRip65Dez());
			break;

		case RRA_DESPESAS_JUDICIAIS:
			valores.setValorJan(rrpValor.getVlCustasJan());
			valores.setValorFev(rrpValor.getVlCustasFev());
			valores.setValorMar(rrpValor.getVlCustasMar());
			valores.setValorAbr(rrpValor.getVlCustasAbr());
			valores.setValorMai(rrpValor.getVlCustasMai());
			valores.setValorJun(rrpValor.getVlCustasJun());
			valores.setValorJul(rrpValor.getVlCustasJul());
			valores.setValorAgo(rrpValor.getVlCustasAgo());
			valores.setValorSet(rrpValor.getVlCustasSet());
			valores.setValorOut(rrpValor.getVlCustasOut());
			valores.setValorNov(rrpValor.getVlCustasNov());
			valores.setValorDez(rrpValor.getVlCustasDez());
			break;

		// Uses the same twelve month slots as the monetary columns; only the constructor argument
		// chosen above differs for this column.
		case RRA_QUANTIDADE_MESES:
			valores.setValorJan(rrpValor.getVlQuantidadeMesesJan());
			valores.setValorFev(rrpValor.getVlQuantidadeMesesFev());
			valores.setValorMar(rrpValor.getVlQuantidadeMesesMar());
			valores.setValorAbr(rrpValor.getVlQuantidadeMesesAbr());
			valores.setValorMai(rrpValor.getVlQuantidadeMesesMai());
			valores.setValorJun(rrpValor.getVlQuantidadeMesesJun());
			valores.setValorJul(rrpValor.getVlQuantidadeMesesJul());
			valores.setValorAgo(rrpValor.getVlQuantidadeMesesAgo());
			valores.setValorSet(rrpValor.getVlQuantidadeMesesSet());
			valores.setValorOut(rrpValor.getVlQuantidadeMesesOut());
			valores.setValorNov(rrpValor.getVlQuantidadeMesesNov());
			valores.setValorDez(rrpValor.getVlQuantidadeMesesDez());
			break;

		// Reads the same VlDeducaoPa getters as RRA_DEDUCAO_PENSAO_ALIMENTICIA, so both columns
		// always return identical monthly values for a given record.
		case RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
			valores.setValorJan(rrpValor.getVlDeducaoPaJan());
			valores.setValorFev(rrpValor.getVlDeducaoPaFev());
			valores.setValorMar(rrpValor.getVlDeducaoPaMar());
			valores.setValorAbr(rrpValor.getVlDeducaoPaAbr());
			valores.setValorMai(rrpValor.getVlDeducaoPaMai());
			valores.setValorJun(rrpValor.getVlDeducaoPaJun());
			valores.setValorJul(rrpValor.getVlDeducaoPaJul());
			valores.setValorAgo(rrpValor.getVlDeducaoPaAgo());
			valores.setValorSet(rrpValor.getVlDeducaoPaSet());
			valores.setValorOut(rrpValor.getVlDeducaoPaOut());
			valores.setValorNov(rrpValor.getVlDeducaoPaNov());
			valores.setValorDez(rrpValor.getVlDeducaoPaDez());
			break;

		case RRA_ISENCAO_JUROS_ATRASO_REMUNERACAO:
			valores.setValorJan(rrpValor.getVlJurosAtrasoRemunJan());
			valores.setValorFev(rrpValor.getVlJurosAtrasoRemunFev());
			valores.setValorMar(rrpValor.getVlJurosAtrasoRemunMar());
			valores.setValorAbr(rrpValor.getVlJurosAtrasoRemunAbr());
			valores.setValorMai(rrpValor.getVlJurosAtrasoRemunMai());
			valores.setValorJun(rrpValor.getVlJurosAtrasoRemunJun());
			valores.setValorJul(rrpValor.getVlJurosAtrasoRemunJul());
			valores.setValorAgo(rrpValor.getVlJurosAtrasoRemunAgo());
			valores.setValorSet(rrpValor.getVlJurosAtrasoRemunSet());
			valores.setValorOut(rrpValor.getVlJurosAtrasoRemunOut());
			valores.setValorNov(rrpValor.getVlJurosAtrasoRemunNov());
			valores.setValorDez(rrpValor.getVlJurosAtrasoRemunDez());
			break;
		// Columns outside the cases above return the object as its constructor left it, without
		// setTodosZero being called.
		default:
			break;
		}
		// A new ValoresTabela is built on every call, so changing the returned object does not
		// touch the record; use setValoresPorColuna to write changes back.
		return valores;
	}

	@Override
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
	}

	@Override
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		// No null check follows: a null tabela or null valores throws NullPointerException at the
		// first setter of a matching case. A null campo throws at the switch.
		RrpValor rrpValor = (RrpValor) tabela;
		ECamposRRA campo = (ECamposRRA) coluna;

		// RRA_DEDUCAO_PENSAO_ALIMENTICIA shares its case with
		// RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO, so both write the VlDeducaoPa fields.
		switch (campo) {
		// Mirrors the read switch in getValoresPorColuna. Each case overwrites all twelve monthly
		// fields of one group, so a write always replaces the whole year for that column and never
		// merges it.
		case RRA_DEDUCAO_REND_TRIBUTAVEL:
			rrpValor.setVlRendimeJan(valores.getValorJan());
			rrpValor.setVlRendimeFev(valores.getValorFev());
			rrpValor.setVlRendimeMar(valores.getValorMar());
			rrpValor.setVlRendimeAbr(valores.getValorAbr());
			rrpValor.setVlRendimeMai(valores.getValorMai());
			rrpValor.setVlRendimeJun(valores.getValorJun());
			rrpValor.setVlRendimeJul(valores.getValorJul());
			rrpValor.setVlRendimeAgo(valores.getValorAgo());
			rrpValor.setVlRendimeSet(valores.getValorSet());
			rrpValor.setVlRendimeOut(valores.getValorOut());
			rrpValor.setVlRendimeNov(valores.getValorNov());
			rrpValor.setVlRendimeDez(valores.getValorDez());
			break;

		case RRA_DEDUCAO_PREVIDENCIA_OFICIAL:
			rrpValor.setVlDeducaoPoJan(valores.getValorJan());
			rrpValor.setVlDeducaoPoFev(valores.getValorFev());
			rrpValor.setVlDeducaoPoMar(valores.getValorMar());
			rrpValor.setVlDeducaoPoAbr(valores.getValorAbr());
			rrpValor.setVlDeducaoPoMai(valores.getValorMai());
			rrpValor.setVlDeducaoPoJun(valores.getValorJun());
			rrpValor.setVlDeducaoPoJul(valores.getValorJul());
			rrpValor.setVlDeducaoPoAgo(valores.getValorAgo());
			rrpValor.setVlDeducaoPoSet(valores.getValorSet());
			rrpValor.setVlDeducaoPoOut(valores.getValorOut());
			rrpValor.setVlDeducaoPoNov(valores.getValorNov());
			rrpValor.setVlDeducaoPoDez(valores.getValorDez());
			break;

		case RRA_DEDUCAO_IMPOSTO_RETIDO:
			rrpValor.setVlRetidoJan(valores.getValorJan());
			rrpValor.setVlRetidoFev(valores.getValorFev());
			rrpValor.setVlRetidoMar(valores.getValorMar());
			rrpValor.setVlRetidoAbr(valores.getValorAbr());
			rrpValor.setVlRetidoMai(valores.getValorMai());
			rrpValor.setVlRetidoJun(valores.getValorJun());
			rrpValor.setVlRetidoJul(valores.getValorJul());
			rrpValor.setVlRetidoAgo(valores.getValorAgo());
			rrpValor.setVlRetidoSet(valores.getValorSet());
			rrpValor.setVlRetidoOut(valores.getValorOut());
			rrpValor.setVlRetidoNov(valores.getValorNov());
			rrpValor.setVlRetidoDez(valores.getValorDez());
			break;

		case RRA_ISENCAO_PENSAO_MOLESTIA:
			rrpValor.setVlMolestiaJan(valores.getValorJan());
			rrpValor.setVlMolestiaFev(valores.getValorFev());
			rrpValor.setVlMolestiaMar(valores.getValorMar());
			rrpValor.setVlMolestiaAbr(valores.getValorAbr());
			rrpValor.setVlMolestiaMai(valores.getValorMai());
			rrpValor.setVlMolestiaJun(valores.getValorJun());
			rrpValor.setVlMolestiaJul(valores.getValorJul());
			rrpValor.setVlMolestiaAgo(valores.getValorAgo());
			rrpValor.setVlMolestiaSet(valores.getValorSet());
			rrpValor.setVlMolestiaOut(valores.getValorOut());
			rrpValor.setVlMolestiaNov(valores.getValorNov());
			rrpValor.setVlMolestiaDez(valores.getValorDez());
			break;

		case RRA_ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			rrpValor.setVlRip65Jan(valores.getValorJan());
			rrpValor.setVlRip65Fev(valores.getValorFev());
			rrpValor.setVlRip65Mar(valores.getValorMar());
			rrpValor.setVlRip65Abr(valores.getValorAbr());
			rrpValor.setVlRip65Mai(valores.getValorMai());
			rrpValor.setVlRip65Jun(valores.getValorJun());
			rrpValor.setVlRip65Jul(valores.getValorJul());
			rrpValor.setVlRip65Ago(valores.getValorAgo());
			rrpValor.setVlRip65Set(valores.getValorSet());
			rrpValor.setVlRip65Out(valores.getValorOut());
			rrpValor.setVlRip65Nov(valores.getValorNov());
			rrpValor.setVlRip65Dez(valores.getValorDez());
			break;

		case RRA_DESPESAS_JUDICIAIS:
			rrpValor.setVlCustasJan(valores.getValorJan());
			rrpValor.setVlCustasFev(valores.getValorFev());
			rrpValor.setVlCustasMar(valores.getValorMar());
			rrpValor.setVlCustasAbr(valores.getValorAbr());
			rrpValor.setVlCustasMai(valores.getValorMai());
			rrpValor.setVlCustasJun(valores.getValorJun());
			rrpValor.setVlCustasJul(valores.getValorJul());
			rrpValor.setVlCustasAgo(valores.getValorAgo());
			rrpValor.setVlCustasSet(valores.getValorSet());
			rrpValor.setVlCustasOut(valores.getValorOut());
			rrpValor.setVlCustasNov(valores.getValorNov());
			rrpValor.setVlCustasDez(valores.getValorDez());
			break;

		case RRA_QUANTIDADE_MESES:
			rrpValor.setVlQuantidadeMesesJan(valores.getValorJan());
			rrpValor.setVlQuantidadeMesesFev(valores.getValorFev());
			rrpValor.setVlQuantidadeMesesMar(valores.getValorMar());
			rrpValor.setVlQuantidadeMesesAbr(valores.getValorAbr());
			rrpValor.setVlQuantidadeMesesMai(valores.getValorMai());
			rrpValor.setVlQuantidadeMesesJun(valores.getValorJun());
			rrpValor.setVlQuantidadeMesesJul(valores.getValorJul());
			rrpValor.setVlQuantidadeMesesAgo(valores.getValorAgo());
			rrpValor.setVlQuantidadeMesesSet(valores.getValorSet());
			rrpValor.setVlQuantidadeMesesOut(valores.getValorOut());
			rrpValor.setVlQuantidadeMesesNov(valores.getValorNov());
			rrpValor.setVlQuantidadeMesesDez(valores.getValorDez());
			break;

		// With the shared fields, a value written under either pension column is what
		// getValoresPorColuna later returns for both. For example, writing 150.0 in Mar under the
		// unidentified column makes Mar read 150.0 under RRA_DEDUCAO_PENSAO_ALIMENTICIA too.
		case RRA_DEDUCAO_PENSAO_ALIMENTICIA:
		case RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
			rrpValor.setVlDeducaoPaJan(valores.getValorJan());
			rrpValor.setVlDeducaoPaFev(valores.getValorFev());
			rrpValor.setVlDeducaoPaMar(valores.getValorMar());
			rrpValor.setVlDeducaoPaAbr(valores.getValorAbr());
			rrpValor.setVlDeducaoPaMai(valores.getValorMai());
			rrpValor.setVlDeducaoPaJun(valores.getValorJun());
			rrpValor.setVlDeducaoPaJul(valores.getValorJul());
			rrpValor.setVlDeducaoPaAgo(valores.getValorAgo());
			rrpValor.setVlDeducaoPaSet(valores.getValorSet());
			rrpValor.setVlDeducaoPaOut(valores.getValorOut());
			rrpValor.setVlDeducaoPaNov(valores.getValorNov());
			rrpValor.setVlDeducaoPaDez(valores.getValorDez());
			break;

		case RRA_ISENCAO_JUROS_ATRASO_REMUNERACAO:
			rrpValor.setVlJurosAtrasoRemunJan(valores.getValorJan());
			rrpValor.setVlJurosAtrasoRemunFev(valores.getValorFev());
			rrpValor.setVlJurosAtrasoRemunMar(valores.getValorMar());
			rrpValor.setVlJurosAtrasoRemunAbr(valores.getValorAbr());
			rrpValor.setVlJurosAtrasoRemunMai(valores.getValorMai());
			rrpValor.setVlJurosAtrasoRemunJun(valores.getValorJun());
			rrpValor.setVlJurosAtrasoRemunJul(valores.getValorJul());
			rrpValor.setVlJurosAtrasoRemunAgo(valores.getValorAgo());
			rrpValor.setVlJurosAtrasoRemunSet(valores.getValorSet());
			rrpValor.setVlJurosAtrasoRemunOut(valores.getValorOut());
			rrpValor.setVlJurosAtrasoRemunNov(valores.getValorNov());
			rrpValor.setVlJurosAtrasoRemunDez(valores.getValorDez());
			break;
		// Unlisted columns are ignored without error, and the record stays unchanged.
		default:
			break;
		}
	}

	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		return "";
	}

	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
	}

	// Funcoes auxiliares
	public double adicionaLinhaValores(List<String> strings, String IdLinha, ICamposDirf coluna, RrpValor rrpValor) {
		// Reuses the read path, so a null rrpValor yields the zeroed set from getValoresPorColuna.
		// The ECamposRRA cast there also applies to coluna here.
		ValoresTabela valoresTabela = getValoresPorColuna(coluna, rrpValor);
		// The sum is taken once and used both to decide whether to emit a line and as the return
		// value.
		double soma = valoresTabela.getSomaValores();
		// Only a strictly positive sum adds a line, so a column summing to 0.0 or less adds
		// nothing. For example, twelve zero months give soma 0.0 and the list is left unchanged.
		// The line is IdLinha, then "|", then the concatenated monthly values.
		if (soma > 0.0)
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		// The sum is returned even when no line was added, so a caller can add up totals across
		// columns whether or not any lines were written.
		return soma;
	}
}
