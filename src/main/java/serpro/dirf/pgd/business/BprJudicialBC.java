/*
 * Copies monthly amounts between a BprJudicial record and the thirteen-slot ValoresTabela used by
 * the table screens: twelve months plus a thirteenth value. The column argument picks the field
 * group in one of three enum families, and a switch inside each family picks which set of thirteen
 * getters or setters is used. getValoresPorColuna reads a group into a fresh ValoresTabela and
 * setValoresPorColuna writes one back. Two further methods fill the three complementary-pension
 * contribution groups in one pass, one from a ValoresTabela and one from the cells of a
 * JDirfTable, the second then recomputing the private-pension deduction as their sum.
 * adicionaLinhaValores reuses the read path to build a pipe-separated line only when the column's
 * values sum above zero.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BprJudicialDAO;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Business layer for BprJudicial records, layered over the persistence class it extends; every
 * ITabela it receives is cast to BprJudicial, so passing any other table type fails with a
 * ClassCastException.
 */
public class BprJudicialBC extends BprJudicialDAO implements ITabelasBC {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns 0.0 for every column and table without reading either argument, so a caller asking
	 * this class for an annual total always gets zero.
	 */
	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
		return 0.0;
	}

	/**
	 * Builds a ValoresTabela from the thirteen fields selected by coluna. The family is tested
	 * first (compensation, taxation, then unidentified complementary pension), then the constant;
	 * the getValorJan..getValor13 slots are filled one to one from the record. coluna must not be
	 * null: unlike setValoresPorColuna, there is no guard, and getClass() on null throws a
	 * NullPointerException.
	 */
	@Override
	public ValoresTabela getValoresPorColuna( final ICamposDirf coluna,
											  final ITabela tabela ) {
		
		final ValoresTabela valores = new ValoresTabela();
		// A null tabela passes the cast and is handled just below; a non-null table of another
		// type throws here.
		final BprJudicial bprJudicial = (BprJudicial) tabela;
		
		// With no record, every slot is explicitly zeroed, so callers get a usable all-zero object
		// instead of null.
		if ( bprJudicial == null) {
			valores.setTodosZero();
			return valores;
		}
		
		// isAssignableFrom holds when coluna's runtime class is ECamposCompensacao itself (or a
		// supertype of it); the cast on the next line then cannot fail.
		if (coluna.getClass().isAssignableFrom(ECamposCompensacao.class)) {
			final ECamposCompensacao campo = (ECamposCompensacao) coluna;
			
			// Each case copies the twelve monthly fields and the thirteenth field of one group,
			// keeping month order: Jan goes to setValorJan, 13 goes to setValor13.
			switch (campo) {
				// Read-only for writers: setValoresPorColuna drops writes for this constant, so
				// these ImpostoRetido fields are filled only by other paths.
				case COMPENSACAO_IMPOSTO_RETIDO:
					valores.setValorJan(bprJudicial.getVlImpostoRetidoJan());
					valores.setValorFev(bprJudicial.getVlImpostoRetidoFev());
					valores.setValorMar(bprJudicial.getVlImpostoRetidoMar());
					valores.setValorAbr(bprJudicial.getVlImpostoRetidoAbr());
					valores.setValorMai(bprJudicial.getVlImpostoRetidoMai());
					valores.setValorJun(bprJudicial.getVlImpostoRetidoJun());
					valores.setValorJul(bprJudicial.getVlImpostoRetidoJul());
					valores.setValorAgo(bprJudicial.getVlImpostoRetidoAgo());
					valores.setValorSet(bprJudicial.getVlImpostoRetidoSet());
					valores.setValorOut(bprJudicial.getVlImpostoRetidoOut());
					valores.setValorNov(bprJudicial.getVlImpostoRetidoNov());
					valores.setValorDez(bprJudicial.getVlImpostoRetidoDez());
					valores.setValor13(bprJudicial.getVlImpostoRetido13());
					break;
				// The calendar-year compensation column maps to the Anoatual fields, the same
				// group setValoresPorColuna writes for this constant.
				case COMPENSACAO_ANO_CALENDARIO:
					valores.setValorJan(bprJudicial.getVlAnoatualJan());
					valores.setValorFev(bprJudicial.getVlAnoatualFev());
					valores.setValorMar(bprJudicial.getVlAnoatualMar());
					valores.setValorAbr(bprJudicial.getVlAnoatualAbr());
					valores.setValorMai(bprJudicial.getVlAnoatualMai());
					valores.setValorJun(bprJudicial.getVlAnoatualJun());
					valores.setValorJul(bprJudicial.getVlAnoatualJul());
					valores.setValorAgo(bprJudicial.getVlAnoatualAgo());
					valores.setValorSet(bprJudicial.getVlAnoatualSet());
					valores.setValorOut(bprJudicial.getVlAnoatualOut());
					valores.setValorNov(bprJudicial.getVlAnoatualNov());
					valores.setValorDez(bprJudicial.getVlAnoatualDez());
					valores.setValor13(bprJudicial.getVlAnoatual13());
					break;
				// Prior-years compensation maps to the Anoanterior fields, matching the
				// COMPENSACAO_ANOS_ANTERIORES case of the writer.
				case COMPENSACAO_ANOS_ANTERIORES:
					valores.setValorJan(bprJudicial.getVlAnoanteriorJan());
					valores.setValorFev(bprJudicial.getVlAnoanteriorFev());
					valores.setValorMar(bprJudicial.getVlAnoanteriorMar());
					valores.setValorAbr(bprJudicial.getVlAnoanteriorAbr());
					valores.setValorMai(bprJudicial.getVlAnoanteriorMai());
					valores.setValorJun(bprJudicial.getVlAnoanteriorJun());
					valores.setValorJul(bprJudicial.getVlAnoanteriorJul());
					valores.setValorAgo(bprJudicial.getVlAnoanteriorAgo());
					valores.setValorSet(bprJudicial.getVlAnoanteriorSet());
					valores.setValorOut(bprJudicial.getVlAnoanteriorOut());
					valores.setValorNov(bprJudicial.getVlAnoanteriorNov());
					valores.setValorDez(bprJudicial.getVlAnoanteriorDez());
					valores.setValor13(bprJudicial.getVlAnoanterior13());
					break;
			// Any other compensation constant leaves valores as freshly constructed; unlike the
			// null-record branch, setTodosZero is not called.
			default:
			}
			
		} else if (coluna.getClass().isAssignableFrom(ECamposTributacao.class)) {
			final ECamposTributacao campo = (ECamposTributacao) coluna;
			
			switch (campo) {
			// Official-pension deduction uses the Po fields.
			case TRIBUTACAO_PREVIDENCIA_OFICIAL:
				valores.setValorJan(bprJudicial.getVlDeducaoPoJan());
				valores.setValorFev(bprJudicial.getVlDeducaoPoFev());
				valores.setValorMar(bprJudicial.getVlDeducaoPoMar());
				valores.setValorAbr(bprJudicial.getVlDeducaoPoAbr());
				valores.setValorMai(bprJudicial.getVlDeducaoPoMai());
				valores.setValorJun(bprJudicial.getVlDeducaoPoJun());
				valores.setValorJul(bprJudicial.getVlDeducaoPoJul());
				valores.setValorAgo(bprJudicial.getVlDeducaoPoAgo());
				valores.setValorSet(bprJudicial.getVlDeducaoPoSet());
				valores.setValorOut(bprJudicial.getVlDeducaoPoOut());
				valores.setValorNov(bprJudicial.getVlDeducaoPoNov());
				valores.setValorDez(bprJudicial.getVlDeducaoPoDez());
				valores.setValor13(bprJudicial.getVlDeducaoPo13());
				break;
			// Both private-pension constants read the same Pp fields, so the two columns always
			// show identical values for one record.
			case TRIBUTACAO_PREVIDENCIA_PRIVADA:
			case TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO:
				valores.setValorJan(bprJudicial.getVlDeducaoPpJan());
				valores.setValorFev(bprJudicial.getVlDeducaoPpFev());
				valores.setValorMar(bprJudicial.getVlDeducaoPpMar());
				valores.setValorAbr(bprJudicial.getVlDeducaoPpAbr());
				valores.setValorMai(bprJudicial.getVlDeducaoPpMai());
				valores.setValorJun(bprJudicial.getVlDeducaoPpJun());
				valores.setValorJul(bprJudicial.getVlDeducaoPpJul());
				valores.setValorAgo(bprJudicial.getVlDeducaoPpAgo());
				valores.setValorSet(bprJudicial.getVlDeducaoPpSet());
				valores.setValorOut(bprJudicial.getVlDeducaoPpOut());
				valores.setValorNov(bprJudicial.getVlDeducaoPpNov());
				valores.setValorDez(bprJudicial.getVlDeducaoPpDez());
				valores.setValor13(bprJudicial.getVlDeducaoPp13());
				break;
			// Alimony with identification reads the Pa fields.
			case TRIBUTACAO_PENSAO_ALIMENTICIA:
				valores.setValorJan(bprJudicial.getVlDeducaoPaJan());
				valores.setValorFev(bprJudicial.getVlDeducaoPaFev());
				valores.setValorMar(bprJudicial.getVlDeducaoPaMar());
				valores.setValorAbr(bprJudicial.getVlDeducaoPaAbr());
				valores.setValorMai(bprJudicial.getVlDeducaoPaMai());
				valores.setValorJun(bprJudicial.getVlDeducaoPaJun());
				valores.setValorJul(bprJudicial.getVlDeducaoPaJul());
				valores.setValorAgo(bprJudicial.getVlDeducaoPaAgo());
				valores.setValorSet(bprJudicial.getVlDeducaoPaSet());
				valores.setValorOut(bprJudicial.getVlDeducaoPaOut());
				valores.setValorNov(bprJudicial.getVlDeducaoPaNov());
				valores.setValorDez(bprJudicial.getVlDeducaoPaDez());
				valores.setValor13(bprJudicial.getVlDeducaoPa13());
				break;
			// Reads the same Pa fields as the identified alimony case above, so both alimony
			// columns display the same numbers; the writer also stores either column into Pa.
			case TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
				valores.setValorJan(bprJudicial.getVlDeducaoPaJan());
				valores.setValorFev(bprJudicial.getVlDeducaoPaFev());
				valores.setValorMar(bprJudicial.getVlDeducaoPaMar());
				valores.setValorAbr(bprJudicial.getVlDeducaoPaAbr());
				valores.setValorMai(bprJudicial.getVlDeducaoPaMai());
				valores.setValorJun(bprJudicial.getVlDeducaoPaJun());
				valores.setValorJul(bprJudicial.getVlDeducaoPaJul());
				valores.setValorAgo(bprJudicial.getVlDeducaoPaAgo());
				valores.setValorSet(bprJudicial.getVlDeducaoPaSet());
				valores.setValorOut(bprJudicial.getVlDeducaoPaOut());
				valores.setValorNov(bprJudicial.getVlDeducaoPaNov());
				valores.setValorDez(bprJudicial.getVlDeducaoPaDez());
				valores.setValor13(bprJudicial.getVlDeducaoPa13());
				break;
			// Dependants deduction comes from the Dp fields.
			case TRIBUTACAO_DEPENDENTES:
				valores.setValorJan(bprJudicial.getVlDeducaoDpJan());
				valores.setValorFev(bprJudicial.getVlDeducaoDpFev());
				valores.setValorMar(bprJudicial.getVlDeducaoDpMar());
				valores.setValorAbr(bprJudicial.getVlDeducaoDpAbr());
				valores.setValorMai(bprJudicial.getVlDeducaoDpMai());
				valores.setValorJun(bprJudicial.getVlDeducaoDpJun());
				valores.setValorJul(bprJudicial.getVlDeducaoDpJul());
				valores.setValorAgo(bprJudicial.getVlDeducaoDpAgo());
				valores.setValorSet(bprJudicial.getVlDeducaoDpSet());
				valores.setValorOut(bprJudicial.getVlDeducaoDpOut());
				valores.setValorNov(bprJudicial.getVlDeducaoDpNov());
				valores.setValorDez(bprJudicial.getVlDeducaoDpDez());
				valores.setValor13(bprJudicial.getVlDeducaoDp13());
				break;
			// Taxable income reads the Rendime fields.
			case TRIBUTACAO_REND_TRIBUTAVEL:
				valores.setValorJan(bprJudicial.getVlRendimeJan());
				valores.setValorFev(bprJudicial.getVlRendimeFev());
				valores.setValorMar(bprJudicial.getVlRendimeMar());
				valores.setValorAbr(bprJudicial.getVlRendimeAbr());
				valores.setValorMai(bprJudicial.getVlRendimeMai());
				valores.setValorJun(bprJudicial.getVlRendimeJun());
				valores.setValorJul(bprJudicial.getVlRendimeJul());
				valores.setValorAgo(bprJudicial.getVlRendimeAgo());
				valores.setValorSet(bprJudicial.getVlRendimeSet());
				valores.setValorOut(bprJudicial.getVlRendimeOut());
				valores.setValorNov(bprJudicial.getVlRendimeNov());
				valores.setValorDez(bprJudicial.getVlRendimeDez());
				valores.setValor13(bprJudicial.getVlRendime13());
				break;
			// Withheld income tax reads the Retido fields, a group separate from the ImpostoRetido
			// fields used by the compensation column.
			case TRIBUTACAO_IRRF:
				valores.setValorJan(bprJudicial.getVlRetidoJan());
				valores.setValorFev(bprJudicial.getVlRetidoFev());
				valores.setValorMar(bprJudicial.getVlRetidoMar());
				valores.setValorAbr(bprJudicial.getVlRetidoAbr());
				valores.setValorMai(bprJudicial.getVlRetidoMai());
				valores.setValorJun(bprJudicial.getVlRetidoJun());
				valores.setValorJul(bprJudicial.getVlRetidoJul());
				valores.setValorAgo(bprJudicial.getVlRetidoAgo());
				valores.setValorSet(bprJudicial.getVlRetidoSet());
				valores.setValorOut(bprJudicial.getVlRetidoOut());
				valores.setValorNov(bprJudicial.getVlRetidoNov());
				valores.setValorDez(bprJudicial.getVlRetidoDez());
				valores.setValor13(bprJudicial.getVlRetido13());
				break;
			// Judicial deposit reads the Deposito fields.
			case TRIBUTACAO_DEPOSITO_JUDICIAL:
				valores.setValorJan(bprJudicial.getVlDepositoJan());
				valores.setValorFev(bprJudicial.getVlDepositoFev());
				valores.setValorMar(bprJudicial.getVlDepositoMar());
				valores.setValorAbr(bprJudicial.getVlDepositoAbr());
				valores.setValorMai(bprJudicial.getVlDepositoMai());
				valores.setValorJun(bprJudicial.getVlDepositoJun());
				valores.setValorJul(bprJudicial.getVlDepositoJul());
				valores.setValorAgo(bprJudicial.getVlDepositoAgo());
				valores.setValorSet(bprJudicial.getVlDepositoSet());
				valores.setValorOut(bprJudicial.getVlDepositoOut());
				valores.setValorNov(bprJudicial.getVlDepositoNov());
				valores.setValorDez(bprJudicial.getVlDepositoDez());
				valores.setValor13(bprJudicial.getVlDeposito13());
				break;
			// Simplified discount reads the DescontoSimplif fields.
			case TRIBUTACAO_DESCONTO_SIMPLIFICADO:
				valores.setValorJan(bprJudicial.getVlDescontoSimplifJan());
				valores.setValorFev(bprJudicial.getVlDescontoSimplifFev());
				valores.setValorMar(bprJudicial.getVlDescontoSimplifMar());
				valores.setValorAbr(bprJudicial.getVlDescontoSimplifAbr());
				valores.setValorMai(bprJudicial.getVlDescontoSimplifMai());
				valores.setValorJun(bprJudicial.getVlDescontoSimplifJun());
				valores.setValorJul(bprJudicial.getVlDescontoSimplifJul());
				valores.setValorAgo(bprJudicial.getVlDescontoSimplifAgo());
				valores.setValorSet(bprJudicial.getVlDescontoSimplifSet());
				valores.setValorOut(bprJudicial.getVlDescontoSimplifOut());
				valores.setValorNov(bprJudicial.getVlDescontoSimplifNov());
				valores.setValorDez(bprJudicial.getVlDescontoSimplifDez());
				valores.setValor13(bprJudicial.getVlDescontoSimplif13());
				break;
		// Unlisted taxation constants leave valores as constructed, with no field copied.
		default:
		}	
		} else if (coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores) {
			final ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores) coluna;
			
			switch (campo) {
			// Private-pension contribution reads the ContribPP fields, which
			// setValoresPrevComplementarIndisponivel also feeds into the Pp deduction sum.
			case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
				valores.setValorJan(bprJudicial.getVlContribPPJan());
				valores.setValorFev(bprJudicial.getVlContribPPFev());
				valores.setValorMar(bprJudicial.getVlContribPPMar());
				valores.setValorAbr(bprJudicial.getVlContribPPAbr());
				valores.setValorMai(bprJudicial.getVlContribPPMai());
				valores.setValorJun(bprJudicial.getVlContribPPJun());
				valores.setValorJul(bprJudicial.getVlContribPPJul());
				valores.setValorAgo(bprJudicial.getVlContribPPAgo());
				valores.setValorSet(bprJudicial.getVlContribPPSet());
				valores.setValorOut(bprJudicial.getVlContribPPOut());
				valores.setValorNov(bprJudicial.getVlContribPPNov());
				valores.setValorDez(bprJudicial.getVlContribPPDez());
				valores.setValor13(bprJudicial.getVlContribPP13());
				break;
			// FAPI contribution reads the ContribFAPI fields.
			case INFPC_VALOR_TOTAL_FAPI:
				valores.setValorJan(bprJudicial.getVlContribFAPIJan());
				valores.setValorFev(bprJudicial.getVlContribFAPIFev());
				valores.setValorMar(bprJudicial.getVlContribFAPIMar());
				valores.setValorAbr(bprJudicial.getVlContribFAPIAbr());
				valores.setValorMai(bprJudicial.getVlContribFAPIMai());
				valores.setValorJun(bprJudicial.getVlContribFAPIJun());
				valores.setValorJul(bprJudicial.getVlContribFAPIJul());
				valores.setValorAgo(bprJudicial.getVlContribFAPIAgo());
				valores.setValorSet(bprJudicial.getVlContribFAPISet());
				valores.setValorOut(bprJudicial.getVlContribFAPIOut());
				valores.setValorNov(bprJudicial.getVlContribFAPINov());
				valores.setValorDez(bprJudicial.getVlContribFAPIDez());
				valores.setValor13(bprJudicial.getVlContribFAPI13());
				break;
			// Public-servant fund contribution reads the ContribSP fields, which are only filled
			// from the grid when hasFunpresp is true.
			case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
				valores.setValorJan(bprJudicial.getVlContribSPJan());
				valores.setValorFev(bprJudicial.getVlContribSPFev());
				valores.setValorMar(bprJudicial.getVlContribSPMar());
				valores.setValorAbr(bprJudicial.getVlContribSPAbr());
				valores.setValorMai(bprJudicial.getVlContribSPMai());
				valores.setValorJun(bprJudicial.getVlContribSPJun());
				valores.setValorJul(bprJudicial.getVlContribSPJul());
				valores.setValorAgo(bprJudicial.getVlContribSPAgo());
				valores.setValorSet(bprJudicial.getVlContribSPSet());
				valores.setValorOut(bprJudicial.getVlContribSPOut());
				valores.setValorNov(bprJudicial.getVlContribSPNov());
				valores.setValorDez(bprJudicial.getVlContribSPDez());
				valores.setValor13(bprJudicial.getVlContribSP13());
				break;
			default:
				break;
			}
		}
		
		// A coluna outside all three families returns the fresh, untouched ValoresTabela.
		return valores;
	}
	
	/**
	 * Ignores every argument; annual values are not stored through this class.
	 */
	@Override
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
	}

	/**
	 * Writes the thirteen slots of valores into the BprJudicial field group selected by coluna,
	 * mirroring getValoresPorColuna except that compensation withheld tax is not writable. Values
	 * are copied slot for slot with no validation or summing.
	 */
	@Override
	public void setValoresPorColuna(final ICamposDirf coluna,
									final ValoresTabela valores,
			                        final ITabela tabela ) {
		
		// Any null argument makes the call a no-op, leaving the record unchanged rather than
		// throwing.
		if (tabela == null || valores == null || coluna == null ) {
			return;
		}
		
		final BprJudicial bprJudicial = (BprJudicial) tabela;
		
	    if (coluna.getClass().isAssignableFrom(ECamposCompensacao.class)) {
	        // The compensation and taxation branches cast coluna.getEnum() rather than coluna
	        // itself, so the switch runs on whatever constant getEnum() returns.
	        final ECamposCompensacao campo = (ECamposCompensacao) coluna.getEnum();
	        
	        switch (campo) {
	            // Writes to Anoatual, the same fields the reader returns for this constant, so a
	            // read after a write round-trips.
	            case COMPENSACAO_ANO_CALENDARIO:
	            	bprJudicial.setVlAnoatualJan( valores.getValorJan() );
	            	bprJudicial.setVlAnoatualFev( valores.getValorFev() );
	            	bprJudicial.setVlAnoatualMar( valores.getValorMar() );
	            	bprJudicial.setVlAnoatualAbr( valores.getValorAbr() );
	            	bprJudicial.setVlAnoatualMai( valores.getValorMai() );
	            	bprJudicial.setVlAnoatualJun( valores.getValorJun() );
	            	bprJudicial.setVlAnoatualJul( valores.getValorJul() );
	            	bprJudicial.setVlAnoatualAgo( valores.getValorAgo() );
	            	bprJudicial.setVlAnoatualSet( valores.getValorSet() );
	            	bprJudicial.setVlAnoatualOut( valores.getValorOut() );
	            	bprJudicial.setVlAnoatualNov( valores.getValorNov() );
	            	bprJudicial.setVlAnoatualDez( valores.getValorDez() );
	            	bprJudicial.setVlAnoatual13( valores.getValor13() );
	                break;
	            // Writes the Anoanterior fields read back by the COMPENSACAO_ANOS_ANTERIORES case
	            // of the getter.
	            case COMPENSACAO_ANOS_ANTERIORES:
	            	bprJudicial.setVlAnoanteriorJan( valores.getValorJan() );
	            	bprJudicial.setVlAnoanteriorFev( valores.getValorFev() );
	            	bprJudicial.setVlAnoanteriorMar( valores.getValorMar() );
	            	bprJudicial.setVlAnoanteriorAbr( valores.getValorAbr() );
	            	bprJudicial.setVlAnoanteriorMai( valores.getValorMai() );
	            	bprJudicial.setVlAnoanteriorJun( valores.getValorJun() );
	            	bprJudicial.setVlAnoanteriorJul( valores.getValorJul() );
	            	bprJudicial.setVlAnoanteriorAgo( valores.getValorAgo() );
	            	bprJudicial.setVlAnoanteriorSet( valores.getValorSet() );
	            	bprJudicial.setVlAnoanteriorOut( valores.getValorOut() );
	            	bprJudicial.setVlAnoanteriorNov( valores.getValorNov() );
	            	bprJudicial.setVlAnoanteriorDez( valores.getValorDez() );
	            	bprJudicial.setVlAnoanterior13( valores.getValor13() );
	                break;
	            // Writes for withheld-tax compensation are dropped along with unknown constants:
	            // the ImpostoRetido fields keep whatever they held.
	            case COMPENSACAO_IMPOSTO_RETIDO:
	            default:	
	            	break;
	        }
	    } else if (coluna.getClass().isAssignableFrom(ECamposTributacao.class)) {
	        // Taxation constants reach this switch through getEnum(), mirroring the compensation
	        // branch.
	        final ECamposTributacao campo = (ECamposTributacao) coluna.getEnum();
	        
	        switch (campo) {
	            // Official pension writes the Po fields read by the matching getter case.
	            case TRIBUTACAO_PREVIDENCIA_OFICIAL:
	            	bprJudicial.setVlDeducaoPoJan( valores.getValorJan() );
	            	bprJudicial.setVlDeducaoPoFev( valores.getValorFev() );
	            	bprJudicial.setVlDeducaoPoMar( valores.getValorMar() );
	            	bprJudicial.setVlDeducaoPoAbr( valores.getValorAbr() );
	            	bprJudicial.setVlDeducaoPoMai( valores.getValorMai() );
	            	bprJudicial.setVlDeducaoPoJun( valores.getValorJun() );
	            	bprJudicial.setVlDeducaoPoJul( valores.getValorJul() );
	            	bprJudicial.setVlDeducaoPoAgo( valores.getValorAgo() );
	            	bprJudicial.setVlDeducaoPoSet( valores.getValorSet() );
	            	bprJudicial.setVlDeducaoPoOut( valores.getValorOut() );
	            	bprJudicial.setVlDeducaoPoNov( valores.getValorNov() );
	            	bprJudicial.setVlDeducaoPoDez( valores.getValorDez() );
	            	bprJudicial.setVlDeducaoPo13( valores.getValor13() );
	                break;
	            case TRIBUTACAO_PREVIDENCIA_PRIVADA:
	            // Both private-pension columns write to the same Pp fields, and getValoresPorColuna
	            // reads both columns from those same fields.
	            case TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO:	
	            	bprJudicial.setVlDeducaoPpJan( valores.getValorJan() );
	            	bprJudicial.setVlDeducaoPpFev( valores.getValorFev() );
	            	bprJudicial.setVlDeducaoPpMar( valores.getValorMar() );
	            	bprJudicial.setVlDeducaoPpAbr( valores.getValorAbr() );
	            	bprJudicial.setVlDeducaoPpMai( valores.getValorMai() );
	            	bprJudicial.setVlDeducaoPpJun( valores.getValorJun() );
	            	bprJudicial.setVlDeducaoPpJul( valores.getValorJul() );
	            	bprJudicial.setVlDeducaoPpAgo( valores.getValorAgo() );
	            	bprJudicial.setVlDeducaoPpSet( valores.getValorSet() );
	            	bprJudicial.setVlDeducaoPpOut( valores.getValorOut() );
	            	bprJudicial.setVlDeducaoPpNov( valores.getValorNov() );
	            	bprJudicial.setVlDeducaoPpDez( valores.getValorDez() );
	            	bprJudicial.setVlDeducaoPp13( valores.getValor13() );
	                break;
	            // Either alimony column stores into the Pa fields, so editing one alimony column
	            // also changes what the other one displays.
	            case TRIBUTACAO_PENSAO_ALIMENTICIA:	
	            case TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:	
	            	bprJudicial.setVlDeducaoPaJan( valores.getValorJan() );
	            	bprJudicial.setVlDeducaoPaFev( valores.getValorFev() );
	            	bprJudicial.setVlDeducaoPaMar( valores.getValorMar() );
	            	bprJudicial.setVlDeducaoPaAbr( valores.getValorAbr() );
	            	bprJudicial.setVlDeducaoPaMai( valores.getValorMai() );
	            	bprJudicial.setVlDeducaoPaJun( valores.getValorJun() );
	            	bprJudicial.setVlDeducaoPaJul( valores.getValorJul() );
	            	bprJudicial.setVlDeducaoPaAgo( valores.getValorAgo() );
	            	bprJudicial.setVlDeducaoPaSet( valores.getValorSet() );
	            	bprJudicial.setVlDeducaoPaOut( valores.getValorOut() );
	            	bprJudicial.setVlDeducaoPaNov( valores.getValorNov() );
	            	bprJudicial.setVlDeducaoPaDez( valores.getValorDez() );
	            	bprJudicial.setVlDeducaoPa13( valores.getValor13() );
	                break;
	            // Dependants column stores into the Dp fields.
	            case TRIBUTACAO_DEPENDENTES:
	            	bprJudicial.setVlDeducaoDpJan( valores.getValorJan() );
	            	bprJudicial.setVlDeducaoDpFev( valores.getValorFev() );
	            	bprJudicial.setVlDeducaoDpMar( valores.getValorMar() );
	            	bprJudicial.setVlDeducaoDpAbr( valores.getValorAbr() );
	            	bprJudicial.setVlDeducaoDpMai( valores.getValorMai() );
	            	bprJudicial.setVlDeducaoDpJun( valores.getValorJun() );
	            	bprJudicial.setVlDeducaoDpJul( valores.getValorJul() );
	            	bprJudicial.setVlDeducaoDpAgo( valores.getValorAgo() );
	            	bprJudicial.setVlDeducaoDpSet( valores.getValorSet() );
	            	bprJudicial.setVlDeducaoDpOut( valores.getValorOut() );
	            	bprJudicial.setVlDeducaoDpNov( valores.getValorNov() );
	            	bprJudicial.setVlDeducaoDpDez( valores.getValorDez() );
	            	bprJudicial.setVlDeducaoDp13( valores.getValor13() );
	            	break;
	            // Taxable income column stores into the Rendime fields.
	            case TRIBUTACAO_REND_TRIBUTAVEL:
	            	bprJudicial.setVlRendimeJan( valores.getValorJan() );
	            	bprJudicial.setVlRendimeFev( valores.getValorFev() );
	            	bprJudicial.setVlRendimeMar( valores.getValorMar() );
	            	bprJudicial.setVlRendimeAbr( valores.getValorAbr() );
	            	bprJudicial.setVlRendimeMai( valores.getValorMai() );
	            	bprJudicial.setVlRendimeJun( valores.getValorJun() );
	            	bprJudicial.setVlRendimeJul( valores.getValorJul() );
	            	bprJudicial.setVlRendimeAgo( valores.getValorAgo() );
	            	bprJudicial.setVlRendimeSet( valores.getValorSet() );
	            	bprJudicial.setVlRendimeOut( valores.getValorOut() );
	            	bprJudicial.setVlRendimeNov( valores.getValorNov() );
	            	bprJudicial.setVlRendimeDez( valores.getValorDez() );
	            	bprJudicial.setVlRendime13( valores.getValor13() );
	                break;
	            // Withheld tax column stores into the Retido fields.
	            case TRIBUTACAO_IRRF:
	            	bprJudicial.setVlRetidoJan( valores.getValorJan() );
	            	bprJudicial.setVlRetidoFev( valores.getValorFev() );
	            	bprJudicial.setVlRetidoMar( valores.getValorMar() );
	            	bprJudicial.setVlRetidoAbr( valores.getValorAbr() );
	            	bprJudicial.setVlRetidoMai( valores.getValorMai() );
	            	bprJudicial.setVlRetidoJun( valores.getValorJun() );
	            	bprJudicial.setVlRetidoJul( valores.getValorJul() );
	            	bprJudicial.setVlRetidoAgo( valores.getValorAgo() );
	            	bprJudicial.setVlRetidoSet( valores.getValorSet() );
	            	bprJudicial.setVlRetidoOut( valores.getValorOut() );
	            	bprJudicial.setVlRetidoNov( valores.getValorNov() );
	            	bprJudicial.setVlRetidoDez( valores.getValorDez() );
	            	bprJudicial.setVlRetido13( valores.getValor13() );
	                break;
	            // Judicial deposit column stores into the Deposito fields.
	            case TRIBUTACAO_DEPOSITO_JUDICIAL:
	            	bprJudicial.setVlDepositoJan( valores.getValorJan() );
	            	bprJudicial.setVlDepositoFev( valores.getValorFev() );
	            	bprJudicial.setVlDepositoMar( valores.getValorMar() );
	            	bprJudicial.setVlDepositoAbr( valores.getValorAbr() );
	            	bprJudicial.setVlDepositoMai( valores.getValorMai() );
	            	bprJudicial.setVlDepositoJun( valores.getValorJun() );
	            	bprJudicial.setVlDepositoJul( valores.getValorJul() );
	            	bprJudicial.setVlDepositoAgo( valores.getValorAgo() );
	            	bprJudicial.setVlDepositoSet( valores.getValorSet() );
	            	bprJudicial.setVlDepositoOut( valores.getValorOut() );
	            	bprJudicial.setVlDepositoNov( valores.getValorNov() );
	            	bprJudicial.setVlDepositoDez( valores.getValorDez() );
	            	bprJudicial.setVlDeposito13( valores.getValor13() );
	                break;
	            // Simplified discount column stores into the DescontoSimplif fields.
	            case TRIBUTACAO_DESCONTO_SIMPLIFICADO:
	            	bprJudicial.setVlDescontoSimplifJan( valores.getValorJan() );
	            	bprJudicial.setVlDescontoSimplifFev( valores.getValorFev() );
	            	bprJudicial.setVlDescontoSimplifMar( valores.getValorMar() );
	            	bprJudicial.setVlDescontoSimplifAbr( valores.getValorAbr() );
	            	bprJudicial.setVlDescontoSimplifMai( valores.getValorMai() );
	            	bprJudicial.setVlDescontoSimplifJun( valores.getValorJun() );
	            	bprJudicial.setVlDescontoSimplifJul( valores.getValorJul() );
	            	bprJudicial.setVlDescontoSimplifAgo( valores.getValorAgo() );
	            	bprJudicial.setVlDescontoSimplifSet( valores.getValorSet() );
	            	bprJudicial.setVlDescontoSimplifOut( valores.getValorOut() );
	            	bprJudicial.setVlDescontoSimplifNov( valores.getValorNov() );
	            	bprJudicial.setVlDescontoSimplifDez( valores.getValorDez() );
	            	bprJudicial.setVlDescontoSimplif13( valores.getValor13() );
	                break;
	        // Other taxation constants write nothing.
	        default:
	        }
	    } else if (coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores) {
	        // Unlike the two branches above, the constant is taken from coluna directly rather
	        // than through getEnum().
	        final ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores) coluna;
	        
	        switch (campo) {
	            // Each of the three contribution columns writes only its own group; the Pp
	            // deduction is not recomputed here, unlike in
	            // setValoresPrevComplementarIndisponivel.
	            case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
	            	bprJudicial.setVlContribPPJan( valores.getValorJan() );
	            	bprJudicial.setVlContribPPFev( valores.getValorFev() );
	            	bprJudicial.setVlContribPPMar( valores.getValorMar() );
	            	bprJudicial.setVlContribPPAbr( valores.getValorAbr() );
	            	bprJudicial.setVlContribPPMai( valores.getValorMai() );
	            	bprJudicial.setVlContribPPJun( valores.getValorJun() );
	            	bprJudicial.setVlContribPPJul( valores.getValorJul() );
	            	bprJudicial.setVlContribPPAgo( valores.getValorAgo() );
	            	bprJudicial.setVlContribPPSet( valores.getValorSet() );
	            	bprJudicial.setVlContribPPOut( valores.getValorOut() );
	            	bprJudicial.setVlContribPPNov( valores.getValorNov() );
	            	bprJudicial.setVlContribPPDez( valores.getValorDez() );
	            	bprJudicial.setVlContribPP13( valores.getValor13() );
	                break;
	            case INFPC_VALOR_TOTAL_FAPI:
        	    	bprJudicial.setVlContribFAPIJan( valores.getValorJan() );
            		bprJudicial.setVlContribFAPIFev( valores.getValorFev() );
            		bprJudicial.setVlContribFAPIMar( valores.getValorMar() );
            		bprJudicial.setVlContribFAPIAbr( valores.getValorAbr() );
            		bprJudicial.setVlContribFAPIMai( valores.getValorMai() );
            		bprJudicial.setVlContribFAPIJun( valores.getValorJun() );
            		bprJudicial.setVlContribFAPIJul( valores.getValorJul() );
            		bprJudicial.setVlContribFAPIAgo( valores.getValorAgo() );
            		bprJudicial.setVlContribFAPISet( valores.getValorSet() );
            		bprJudicial.setVlContribFAPIOut( valores.getValorOut() );
            		bprJudicial.setVlContribFAPINov( valores.getValorNov() );
            		bprJudicial.setVlContribFAPIDez( valores.getValorDez() );
            		bprJudicial.setVlContribFAPI13( valores.getValor13() );
	                break;
	            case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
	            	bprJudicial.setVlContribSPJan( valores.getValorJan() );
	            	bprJudicial.setVlContribSPFev( valores.getValorFev() );
	            	bprJudicial.setVlContribSPMar( valores.getValorMar() );
	            	bprJudicial.setVlContribSPAbr( valores.getValorAbr() );
	            	bprJudicial.setVlContribSPMai( valores.getValorMai() );
	            	bprJudicial.setVlContribSPJun( valores.getValorJun() );
	            	bprJudicial.setVlContribSPJul( valores.getValorJul() );
	            	bprJudicial.setVlContribSPAgo( valores.getValorAgo() );
	            	bprJudicial.setVlContribSPSet( valores.getValorSet() );
	            	bprJudicial.setVlContribSPOut( valores.getValorOut() );
	            	bprJudicial.setVlContribSPNov( valores.getValorNov() );
	            	bprJudicial.setVlContribSPDez( valores.getValorDez() );
	            	bprJudicial.setVlContribSP13( valores.getValor13() );
	                break;
	        // Other complementary-pension constants write nothing.
	        default:
	        }
	    }
	}
	
	/**
	 * Copies one set of thirteen values into all three contribution groups (PP, FAPI and SP) at
	 * once: with Jan 100.0 in valores, ContribPPJan, ContribFAPIJan and ContribSPJan all become
	 * 100.0. The Pp deduction fields are left as they were. A null table or valores makes it a
	 * no-op.
	 */
	public void setValoresPrevidenciaComplementarIndisponivel(final ValoresTabela valores, final ITabela tabela) {
		
		if (tabela == null || valores == null ) {
			return;
		}
		
		BprJudicial bpr = (BprJudicial) tabela;
		
		bpr.setVlContribPPJan( valores.getValorJan() );
    	bpr.setVlContribPPFev( valores.getValorFev() );
    	bpr.setVlContribPPMar( valores.getValorMar() );
    	bpr.setVlContribPPAbr( valores.getValorAbr() );
    	bpr.setVlContribPPMai( valores.getValorMai() );
    	bpr.setVlContribPPJun( valores.getValorJun() );
    	bpr.setVlContribPPJul( valores.getValorJul() );
    	bpr.setVlContribPPAgo( valores.getValorAgo() );
    	bpr.setVlContribPPSet( valores.getValorSet() );
    	bpr.setVlContribPPOut( valores.getValorOut() );
    	bpr.setVlContribPPNov( valores.getValorNov() );
    	bpr.setVlContribPPDez( valores.getValorDez() );
    	bpr.setVlContribPP13( valores.getValor13() );
    	
    	// FAPI receives exactly the same slots as PP above, not a separate input.
    	bpr.setVlContribFAPIJan( valores.getValorJan() );
		bpr.setVlContribFAPIFev( valores.getValorFev() );
		bpr.setVlContribFAPIMar( valores.getValorMar() );
		bpr.setVlContribFAPIAbr( valores.getValorAbr() );
		bpr.setVlContribFAPIMai( valores.getValorMai() );
		bpr.setVlContribFAPIJun( valores.getValorJun() );
		bpr.setVlContribFAPIJul( valores.getValorJul() );
		bpr.setVlContribFAPIAgo( valores.getValorAgo() );
		bpr.setVlContribFAPISet( valores.getValorSet() );
		bpr.setVlContribFAPIOut( valores.getValorOut() );
		bpr.setVlContribFAPINov( valores.getValorNov() );
		bpr.setVlContribFAPIDez( valores.getValorDez() );
		bpr.setVlContribFAPI13( valores.getValor13() );
		
    	// SP is written unconditionally here, unlike the grid-based method, which skips it when
    	// hasFunpresp is false.
    	bpr.setVlContribSPJan( valores.getValorJan() );
    	bpr.setVlContribSPFev( valores.getValorFev() );
    	bpr.setVlContribSPMar( valores.getValorMar() );
    	bpr.setVlContribSPAbr( valores.getValorAbr() );
    	bpr.setVlContribSPMai( valores.getValorMai() );
    	bpr.setVlContribSPJun( valores.getValorJun() );
    	bpr.setVlContribSPJul( valores.getValorJul() );
    	bpr.setVlContribSPAgo( valores.getValorAgo() );
    	bpr.setVlContribSPSet( valores.getValorSet() );
    	bpr.setVlContribSPOut( valores.getValorOut() );
    	bpr.setVlContribSPNov( valores.getValorNov() );
    	bpr.setVlContribSPDez( valores.getValorDez() );
    	bpr.setVlContribSP13( valores.getValor13() );
	}
	
	/**
	 * Reads the contribution grid: each month is a row, and grid columns 1, 2 and 3 hold PP, FAPI
	 * and SP amounts. Each cell is converted through getValor, which prefers the text of a cell
	 * currently in edit. Afterwards each month's Pp deduction is set to PP plus FAPI plus SP.
	 * Example: Jan row "100" in column 1 and "50" in column 2 with hasFunpresp true and column 3
	 * "25" gives DeducaoPpJan 175.
	 */
	public void setValoresPrevComplementarIndisponivel(final JDirfTable tbValores, final ITabela tabela, final boolean hasFunpresp) {
		
		// A null grid or record makes the call a no-op, so no contribution or deduction field
		// changes.
		if (tabela == null || tbValores == null) {
			return;
		}
		
		BprJudicial bpr = (BprJudicial) tabela;
		
		// Row indexes come from getOrdem, which turns each month's 1-based order into a 0-based
		// grid row; column 0 is not read by this method.
		bpr.setVlContribPPJan( getValor(tbValores, getOrdem(EMesesDirf.JAN), 1) );
    	bpr.setVlContribPPFev( getValor(tbValores, getOrdem(EMesesDirf.FEV), 1) );
    	bpr.setVlContribPPMar( getValor(tbValores, getOrdem(EMesesDirf.MAR), 1) );
    	bpr.setVlContribPPAbr( getValor(tbValores, getOrdem(EMesesDirf.ABR), 1) );
    	bpr.setVlContribPPMai( getValor(tbValores, getOrdem(EMesesDirf.MAI), 1) );
    	bpr.setVlContribPPJun( getValor(tbValores, getOrdem(EMesesDirf.JUN), 1) );
    	bpr.setVlContribPPJul( getValor(tbValores, getOrdem(EMesesDirf.JUL), 1) );
    	bpr.setVlContribPPAgo( getValor(tbValores, getOrdem(EMesesDirf.AGO), 1) );
    	bpr.setVlContribPPSet( getValor(tbValores, getOrdem(EMesesDirf.SET), 1) );
    	bpr.setVlContribPPOut( getValor(tbValores, getOrdem(EMesesDirf.OUT), 1) );
    	bpr.setVlContribPPNov( getValor(tbValores, getOrdem(EMesesDirf.NOV), 1) );
    	bpr.setVlContribPPDez( getValor(tbValores, getOrdem(EMesesDirf.DEZ), 1) );
    	// The thirteenth value is read from the DTO month's row and stored in the 13 field.
    	bpr.setVlContribPP13( getValor(tbValores, getOrdem(EMesesDirf.DTO), 1) );
    	
    	bpr.setVlContribFAPIJan( getValor(tbValores, getOrdem(EMesesDirf.JAN), 2) );
    	bpr.setVlContribFAPIFev( getValor(tbValores, getOrdem(EMesesDirf.FEV), 2) );
    	bpr.setVlContribFAPIMar( getValor(tbValores, getOrdem(EMesesDirf.MAR), 2) );
    	bpr.setVlContribFAPIAbr( getValor(tbValores, getOrdem(EMesesDirf.ABR), 2) );
    	bpr.setVlContribFAPIMai( getValor(tbValores, getOrdem(EMesesDirf.MAI), 2) );
    	bpr.setVlContribFAPIJun( getValor(tbValores, getOrdem(EMesesDirf.JUN), 2) );
    	bpr.setVlContribFAPIJul( getValor(tbValores, getOrdem(EMesesDirf.JUL), 2) );
    	bpr.setVlContribFAPIAgo( getValor(tbValores, getOrdem(EMesesDirf.AGO), 2) );
    	bpr.setVlContribFAPISet( getValor(tbValores, getOrdem(EMesesDirf.SET), 2) );
    	bpr.setVlContribFAPIOut( getValor(tbValores, getOrdem(EMesesDirf.OUT), 2) );
    	bpr.setVlContribFAPINov( getValor(tbValores, getOrdem(EMesesDirf.NOV), 2) );
    	bpr.setVlContribFAPIDez( getValor(tbValores, getOrdem(EMesesDirf.DEZ), 2) );
    	bpr.setVlContribFAPI13(  getValor(tbValores, getOrdem(EMesesDirf.DTO), 2) );
		
    	// When false, the SP fields keep their earlier values instead of being zeroed, and those
    	// earlier values still enter the deduction sum below.
    	if (hasFunpresp) {
    		bpr.setVlContribSPJan( getValor(tbValores, getOrdem(EMesesDirf.JAN), 3) );
        	bpr.setVlContribSPFev( getValor(tbValores, getOrdem(EMesesDirf.FEV), 3) );
        	bpr.setVlContribSPMar( getValor(tbValores, getOrdem(EMesesDirf.MAR), 3) );
        	bpr.setVlContribSPAbr( getValor(tbValores, getOrdem(EMesesDirf.ABR), 3) );
        	bpr.setVlContribSPMai( getValor(tbValores, getOrdem(EMesesDirf.MAI), 3) );
        	bpr.setVlContribSPJun( getValor(tbValores, getOrdem(EMesesDirf.JUN), 3) );
        	bpr.setVlContribSPJul( getValor(tbValores, getOrdem(EMesesDirf.JUL), 3) );
        	bpr.setVlContribSPAgo( getValor(tbValores, getOrdem(EMesesDirf.AGO), 3) );
        	bpr.setVlContribSPSet( getValor(tbValores, getOrdem(EMesesDirf.SET), 3) );
        	bpr.setVlContribSPOut( getValor(tbValores, getOrdem(EMesesDirf.OUT), 3) );
        	bpr.setVlContribSPNov( getValor(tbValores, getOrdem(EMesesDirf.NOV), 3) );
        	bpr.setVlContribSPDez( getValor(tbValores, getOrdem(EMesesDirf.DEZ), 3) );
        	bpr.setVlContribSP13(  getValor(tbValores, getOrdem(EMesesDirf.DTO), 3) );
    	}
    	
    	// Must run after all contribution setters so the sum uses the freshly read grid values: PP
    	// 100 + FAPI 50 + SP 0 stores 150 in DeducaoPpJan.
    	bpr.setVlDeducaoPpJan( bpr.getVlContribPPJan() + bpr.getVlContribFAPIJan() + bpr.getVlContribSPJan() );
    	bpr.setVlDeducaoPpFev( bpr.getVlContribPPFev() + bpr.getVlContribFAPIFev() + bpr.getVlContribSPFev() );
    	bpr.setVlDeducaoPpMar( bpr.getVlContribPPMar() + bpr.getVlContribFAPIMar() + bpr.getVlContribSPMar() );
    	bpr.setVlDeducaoPpAbr( bpr.getVlContribPPAbr() + bpr.getVlContribFAPIAbr() + bpr.getVlContribSPAbr() );
    	bpr.setVlDeducaoPpMai( bpr.getVlContribPPMai() + bpr.getVlContribFAPIMai() + bpr.getVlContribSPMai() );
    	bpr.setVlDeducaoPpJun( bpr.getVlContribPPJun() + bpr.getVlContribFAPIJun() + bpr.getVlContribSPJun() );
    	bpr.setVlDeducaoPpJul( bpr.getVlContribPPJul() + bpr.getVlContribFAPIJul() + bpr.getVlContribSPJul() );
    	bpr.setVlDeducaoPpAgo( bpr.getVlContribPPAgo() + bpr.getVlContribFAPIAgo() + bpr.getVlContribSPAgo() );
    	bpr.setVlDeducaoPpSet( bpr.getVlContribPPSet() + bpr.getVlContribFAPISet() + bpr.getVlContribSPSet() );
    	bpr.setVlDeducaoPpOut( bpr.getVlContribPPOut() + bpr.getVlContribFAPIOut() + bpr.getVlContribSPOut() );
    	bpr.setVlDeducaoPpNov( bpr.getVlContribPPNov() + bpr.getVlContribFAPINov() + bpr.getVlContribSPNov() );
    	bpr.setVlDeducaoPpDez( bpr.getVlContribPPDez() + bpr.getVlContribFAPIDez() + bpr.getVlContribSPDez() );
    	bpr.setVlDeducaoPp13( bpr.getVlContribPP13() + bpr.getVlContribFAPI13() + bpr.getVlContribSP13() );
	}
	
	/**
	 * Subtracts one from the month's order, so a month whose getOrdem is 1 maps to row 0 and one
	 * whose order is 13 maps to row 12.
	 */
	private int getOrdem(final EMesesDirf e) {
		return e.getOrdem() - 1;
	}
	
	/**
	 * Returns the numeric value at the given grid cell, or 0.0 when the cell is outside the model
	 * or holds null. Reading the live editor text lets values typed but not yet committed still be
	 * counted.
	 */
	private Double getValor(final JDirfTable tabetaValores, final int indiceLinha, final int indiceColuna) {
		// With no row selected, row is -1 and every cell is read from the model.
		int row = tabetaValores.getSelectedRow();
		// Selected column; like the row, it only matters when comparing against the requested cell
		// below.
		int column = tabetaValores.getSelectedColumn();
		
		// Stays null, and thus yields 0.0, when the requested cell lies beyond the model's last
		// row or column.
		String value = null;
		// Only the upper bounds are checked: a row index of 3 against a 2-row model skips the read
		// and returns 0.0, while a negative index is passed through to the model.
		if (indiceLinha <= tabetaValores.getModel().getRowCount() - 1
				     && indiceColuna <= tabetaValores.getModel().getColumnCount() - 1) {
			// The cast requires the table's cell editor to implement IEditorFocusable; when
			// nothing is being edited the editor may be null, which the check below accounts for.
			IEditorFocusable editorFocusable = (IEditorFocusable) tabetaValores.getCellEditor();
			
			// the cell being edited is read from the editor, not yet committed to the model
			if (row == indiceLinha && column == indiceColuna && editorFocusable != null) {
				value = editorFocusable.getEditor().getText();
			} else {
				// Committed cells are expected to hold Strings; a cell holding another type would
				// fail this cast.
				value = ((String) tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna));
			}
		}
		
		// Null becomes 0.0; any other text is handed to UtilsNumber.getDouble for parsing, whose
		// handling of malformed text decides the result.
		return value == null ? 0.0 : UtilsNumber.getDouble(value);
	}
	
	/**
	 * Returns null for every column; this class exposes no text fields through this interface.
	 */
	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		return null;
	}
	

	/**
	 * Ignores the value; text columns are not stored by this class.
	 */
	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
	}
	
	/**
	 * Reads the column through getValoresPorColuna, appends one line "IdLinha|<concatenated
	 * values>" to strings only when the values sum above zero, and returns the sum either way so
	 * callers can accumulate totals. strings is modified in place and must not be null when a line
	 * is added.
	 */
	public double adicionaLinhaValores( final List<String> strings,
			                            final String IdLinha, 
            							final ICamposDirf coluna,
            							final BprJudicial bprJudicial ) {
		final ValoresTabela valoresTabela = getValoresPorColuna(coluna, bprJudicial);
		
		// The sum covers whatever slots getValoresPorColuna filled; a null bprJudicial gives an
		// all-zero table and thus a sum of 0.
		double soma = valoresTabela.getSomaValores();
		
		// Only a strictly positive total adds a line: a column summing to 0.0 or below appends
		// nothing but still returns that sum.
		if (soma > 0.00) {
			// With IdLinha "R1", the line is "R1|" followed by the output of getValorConcatenado,
			// whose layout is defined by ValoresTabela.
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		}
		
		return soma;
	}

}
