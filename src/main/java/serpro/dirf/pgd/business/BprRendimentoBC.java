/*
 * Moves monthly amounts between a BprRendimento record and the column-based tables of the DIRF
 * screens. For each handled column, one family of thirteen fields (January to December plus a
 * thirteenth value) is copied into a ValoresTabela by getValoresPorColuna, and setValoresPorColuna
 * copies it back. setValoresPrevComplementarIndisponivel reads contributions straight from a
 * JDirfTable: getOrdem turns a month into a zero-based row, and getValor takes each cell from the
 * active editor or from the model. It then recomputes the monthly private-pension deduction as
 * their sum. adicionaLinhaValores builds on getValoresPorColuna to emit a pipe-separated line only
 * for columns with a positive total.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BprRendimentoDAO;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Business layer for the record; it inherits persistence from BprRendimentoDAO and fulfils
 * ITabelasBC by mapping column constants to the record's month fields. It declares no instance
 * fields, so each method works only on the objects passed to it.
 */
public class BprRendimentoBC extends BprRendimentoDAO implements ITabelasBC {

	private static final long serialVersionUID = 1L;

	/**
	 * Always returns 0.0, whatever the column or record, so no annual figure can be obtained from
	 * this class through the interface.
	 */
	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
		return 0.0;
	}
	
	/**
	 * Builds a ValoresTabela from the record's fields for the given column. A null record gives a
	 * table with every value zeroed. A column that is neither an ECamposRendimentos nor an
	 * ECamposPrevidenciaComplementarNaoIdentificadoValores, or a constant without a case below,
	 * returns the table as its constructor left it, since no setter is called. Each call returns a
	 * new object, and changing it does not change the record until it is passed to
	 * setValoresPorColuna.
	 */
	@Override
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
		ValoresTabela valores = new ValoresTabela();
		// The cast runs before the null check; casting null is legal in Java and yields null, so a
		// null tabela still reaches the zeroing branch. Any non-null tabela must be a
		// BprRendimento or the cast fails.
		BprRendimento bprRendimento = (BprRendimento) tabela;
		
		if (bprRendimento == null) {
			valores.setTodosZero();
			return valores;
		}
		
		// A null coluna fails both instanceof tests, so the method returns the unfilled table
		// without zeroing it.
		if (coluna instanceof ECamposRendimentos) {
			ECamposRendimentos campo = (ECamposRendimentos) coluna;
			
			switch (campo) {
				// Every case copies thirteen values in the same order: the twelve months Jan to
				// Dez, then the fields ending in 13 through setValor13.
				case DEDUCAO_REND_TRIBUTAVEL:
					valores.setValorJan(bprRendimento.getVlRendimeJan());
					valores.setValorFev(bprRendimento.getVlRendimeFev());
					valores.setValorMar(bprRendimento.getVlRendimeMar());
					valores.setValorAbr(bprRendimento.getVlRendimeAbr());
					valores.setValorMai(bprRendimento.getVlRendimeMai());
					valores.setValorJun(bprRendimento.getVlRendimeJun());
					valores.setValorJul(bprRendimento.getVlRendimeJul());
					valores.setValorAgo(bprRendimento.getVlRendimeAgo());
					valores.setValorSet(bprRendimento.getVlRendimeSet());
					valores.setValorOut(bprRendimento.getVlRendimeOut());
					valores.setValorNov(bprRendimento.getVlRendimeNov());
					valores.setValorDez(bprRendimento.getVlRendimeDez());
					valores.setValor13(bprRendimento.getVlRendime13());
				break;
				case DEDUCAO_IMPOSTO_RETIDO:
					valores.setValorJan(bprRendimento.getVlRetidoJan());
					valores.setValorFev(bprRendimento.getVlRetidoFev());
					valores.setValorMar(bprRendimento.getVlRetidoMar());
					valores.setValorAbr(bprRendimento.getVlRetidoAbr());
					valores.setValorMai(bprRendimento.getVlRetidoMai());
					valores.setValorJun(bprRendimento.getVlRetidoJun());
					valores.setValorJul(bprRendimento.getVlRetidoJul());
					valores.setValorAgo(bprRendimento.getVlRetidoAgo());
					valores.setValorSet(bprRendimento.getVlRetidoSet());
					valores.setValorOut(bprRendimento.getVlRetidoOut());
					valores.setValorNov(bprRendimento.getVlRetidoNov());
					valores.setValorDez(bprRendimento.getVlRetidoDez());
					valores.setValor13(bprRendimento.getVlRetido13());
				break;
				case DEDUCAO_DEPENDENTES:
					valores.setValorJan(bprRendimento.getVlDeducaoDpJan());
					valores.setValorFev(bprRendimento.getVlDeducaoDpFev());
					valores.setValorMar(bprRendimento.getVlDeducaoDpMar());
					valores.setValorAbr(bprRendimento.getVlDeducaoDpAbr());
					valores.setValorMai(bprRendimento.getVlDeducaoDpMai());
					valores.setValorJun(bprRendimento.getVlDeducaoDpJun());
					valores.setValorJul(bprRendimento.getVlDeducaoDpJul());
					valores.setValorAgo(bprRendimento.getVlDeducaoDpAgo());
					valores.setValorSet(bprRendimento.getVlDeducaoDpSet());
					valores.setValorOut(bprRendimento.getVlDeducaoDpOut());
					valores.setValorNov(bprRendimento.getVlDeducaoDpNov());
					valores.setValorDez(bprRendimento.getVlDeducaoDpDez());
					valores.setValor13(bprRendimento.getVlDeducaoDp13());
					break;
				case DEDUCAO_PENSAO_ALIMENTICIA:
					valores.setValorJan(bprRendimento.getVlDeducaoPaJan());
					valores.setValorFev(bprRendimento.getVlDeducaoPaFev());
					valores.setValorMar(bprRendimento.getVlDeducaoPaMar());
					valores.setValorAbr(bprRendimento.getVlDeducaoPaAbr());
					valores.setValorMai(bprRendimento.getVlDeducaoPaMai());
					valores.setValorJun(bprRendimento.getVlDeducaoPaJun());
					valores.setValorJul(bprRendimento.getVlDeducaoPaJul());
					valores.setValorAgo(bprRendimento.getVlDeducaoPaAgo());
					valores.setValorSet(bprRendimento.getVlDeducaoPaSet());
					valores.setValorOut(bprRendimento.getVlDeducaoPaOut());
					valores.setValorNov(bprRendimento.getVlDeducaoPaNov());
					valores.setValorDez(bprRendimento.getVlDeducaoPaDez());
					valores.setValor13(bprRendimento.getVlDeducaoPa13());
				break;
				// Previdência oficial has its own Po family, separate from the private-pension Pp
				// fields that setValoresPrevComplementarIndisponivel recomputes.
				case DEDUCAO_PREVIDENCIA_OFICIAL:
					valores.setValorJan(bprRendimento.getVlDeducaoPoJan());
					valores.setValorFev(bprRendimento.getVlDeducaoPoFev());
					valores.setValorMar(bprRendimento.getVlDeducaoPoMar());
					valores.setValorAbr(bprRendimento.getVlDeducaoPoAbr());
					valores.setValorMai(bprRendimento.getVlDeducaoPoMai());
					valores.setValorJun(bprRendimento.getVlDeducaoPoJun());
					valores.setValorJul(bprRendimento.getVlDeducaoPoJul());
					valores.setValorAgo(bprRendimento.getVlDeducaoPoAgo());
					valores.setValorSet(bprRendimento.getVlDeducaoPoSet());
					valores.setValorOut(bprRendimento.getVlDeducaoPoOut());
					valores.setValorNov(bprRendimento.getVlDeducaoPoNov());
					valores.setValorDez(bprRendimento.getVlDeducaoPoDez());
					valores.setValor13(bprRendimento.getVlDeducaoPo13());
				break;
				// Both private-pension constants, with and without identification, read the same
				// Pp fields, so the two columns always show identical values.
				case DEDUCAO_PREVIDENCIA_PRIVADA:
				case DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO:
					valores.setValorJan(bprRendimento.getVlDeducaoPpJan());
					valores.setValorFev(bprRendimento.getVlDeducaoPpFev());
					valores.setValorMar(bprRendimento.getVlDeducaoPpMar());
					valores.setValorAbr(bprRendimento.getVlDeducaoPpAbr());
					valores.setValorMai(bprRendimento.getVlDeducaoPpMai());
					valores.setValorJun(bprRendimento.getVlDeducaoPpJun());
					valores.setValorJul(bprRendimento.getVlDeducaoPpJul());
					valores.setValorAgo(bprRendimento.getVlDeducaoPpAgo());
					valores.setValorSet(bprRendimento.getVlDeducaoPpSet());
					valores.setValorOut(bprRendimento.getVlDeducaoPpOut());
					valores.setValorNov(bprRendimento.getVlDeducaoPpNov());
					valores.setValorDez(bprRendimento.getVlDeducaoPpDez());
					valores.setValor13(bprRendimento.getVlDeducaoPp13());
				break;
				case ISENCAO_PENSAO_MOLESTIA:
					valores.setValorJan(bprRendimento.getVlMolestiaJan());
					valores.setValorFev(bprRendimento.getVlMolestiaFev());
					valores.setValorMar(bprRendimento.getVlMolestiaMar());
					valores.setValorAbr(bprRendimento.getVlMolestiaAbr());
					valores.setValorMai(bprRendimento.getVlMolestiaMai());
					valores.setValorJun(bprRendimento.getVlMolestiaJun());
					valores.setValorJul(bprRendimento.getVlMolestiaJul());
					valores.setValorAgo(bprRendimento.getVlMolestiaAgo());
					valores.setValorSet(bprRendimento.getVlMolestiaSet());
					valores.setValorOut(bprRendimento.getVlMolestiaOut());
					valores.setValorNov(bprRendimento.getVlMolestiaNov());
					valores.setValorDez(bprRendimento.getVlMolestiaDez());
					valores.setValor13(bprRendimento.getVlMolestia13());
				break;
					
					
				// Reads the same Pa fields as DEDUCAO_PENSAO_ALIMENTICIA above;
				// setValoresPorColuna writes both constants into those fields too, so a value
				// saved through either column appears in both.
				case DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
					valores.setValorJan(bprRendimento.getVlDeducaoPaJan());
					valores.setValorFev(bprRendimento.getVlDeducaoPaFev());
					valores.setValorMar(bprRendimento.getVlDeducaoPaMar());
					valores.setValorAbr(bprRendimento.getVlDeducaoPaAbr());
					valores.setValorMai(bprRendimento.getVlDeducaoPaMai());
					valores.setValorJun(bprRendimento.getVlDeducaoPaJun());
					valores.setValorJul(bprRendimento.getVlDeducaoPaJul());
					valores.setValorAgo(bprRendimento.getVlDeducaoPaAgo());
					valores.setValorSet(bprRendimento.getVlDeducaoPaSet());
					valores.setValorOut(bprRendimento.getVlDeducaoPaOut());
					valores.setValorNov(bprRendimento.getVlDeducaoPaNov());
					valores.setValorDez(bprRendimento.getVlDeducaoPaDez());
					valores.setValor13(bprRendimento.getVlDeducaoPa13());
				break;
				// The simplified discount has its own field family and shares storage with no
				// other column.
				case DEDUCAO_DESCONTO_SIMPLIFICADO:
					valores.setValorJan(bprRendimento.getVlDescontoSimplifJan());
					valores.setValorFev(bprRendimento.getVlDescontoSimplifFev());
					valores.setValorMar(bprRendimento.getVlDescontoSimplifMar());
					valores.setValorAbr(bprRendimento.getVlDescontoSimplifAbr());
					valores.setValorMai(bprRendimento.getVlDescontoSimplifMai());
					valores.setValorJun(bprRendimento.getVlDescontoSimplifJun());
					valores.setValorJul(bprRendimento.getVlDescontoSimplifJul());
					valores.setValorAgo(bprRendimento.getVlDescontoSimplifAgo());
					valores.setValorSet(bprRendimento.getVlDescontoSimplifSet());
					valores.setValorOut(bprRendimento.getVlDescontoSimplifOut());
					valores.setValorNov(bprRendimento.getVlDescontoSimplifNov());
					valores.setValorDez(bprRendimento.getVlDescontoSimplifDez());
					valores.setValor13(bprRendimento.getVlDescontoSimplif13());
					break;
			}
			
		} else if (coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores) {
			// These columns map to the three contribution families (PP, FAPI and SP), not to the
			// Pp deduction itself.
			ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores) coluna;
			
			switch (campo) {
				case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
					// PP here, and FAPI and SP below, are the inputs that
					// setValoresPrevComplementarIndisponivel adds together into the Pp deduction.
					valores.setValorJan(bprRendimento.getVlContribPPJan());
					valores.setValorFev(bprRendimento.getVlContribPPFev());
					valores.setValorMar(bprRendimento.getVlContribPPMar());
					valores.setValorAbr(bprRendimento.getVlContribPPAbr());
					valores.setValorMai(bprRendimento.getVlContribPPMai());
					valores.setValorJun(bprRendimento.getVlContribPPJun());
					valores.setValorJul(bprRendimento.getVlContribPPJul());
					valores.setValorAgo(bprRendimento.getVlContribPPAgo());
					valores.setValorSet(bprRendimento.getVlContribPPSet());
					valores.setValorOut(bprRendimento.getVlContribPPOut());
					valores.setValorNov(bprRendimento.getVlContribPPNov());
					valores.setValorDez(bprRendimento.getVlContribPPDez());
					valores.setValor13(bprRendimento.getVlContribPP13());
				break;
				case INFPC_VALOR_TOTAL_FAPI:
					valores.setValorJan(bprRendimento.getVlContribFAPIJan());
					valores.setValorFev(bprRendimento.getVlContribFAPIFev());
					valores.setValorMar(bprRendimento.getVlContribFAPIMar());
					valores.setValorAbr(bprRendimento.getVlContribFAPIAbr());
					valores.setValorMai(bprRendimento.getVlContribFAPIMai());
					valores.setValorJun(bprRendimento.getVlContribFAPIJun());
					valores.setValorJul(bprRendimento.getVlContribFAPIJul());
					valores.setValorAgo(bprRendimento.getVlContribFAPIAgo());
					valores.setValorSet(bprRendimento.getVlContribFAPISet());
					valores.setValorOut(bprRendimento.getVlContribFAPIOut());
					valores.setValorNov(bprRendimento.getVlContribFAPINov());
					valores.setValorDez(bprRendimento.getVlContribFAPIDez());
					valores.setValor13(bprRendimento.getVlContribFAPI13());
				break;
				// The SP fields are filled from the table by
				// setValoresPrevComplementarIndisponivel only when hasFunpresp is true; otherwise
				// this column shows whatever the record already held.
				case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
					valores.setValorJan(bprRendimento.getVlContribSPJan());
					valores.setValorFev(bprRendimento.getVlContribSPFev());
					valores.setValorMar(bprRendimento.getVlContribSPMar());
					valores.setValorAbr(bprRendimento.getVlContribSPAbr());
					valores.setValorMai(bprRendimento.getVlContribSPMai());
					valores.setValorJun(bprRendimento.getVlContribSPJun());
					valores.setValorJul(bprRendimento.getVlContribSPJul());
					valores.setValorAgo(bprRendimento.getVlContribSPAgo());
					valores.setValorSet(bprRendimento.getVlContribSPSet());
					valores.setValorOut(bprRendimento.getVlContribSPOut());
					valores.setValorNov(bprRendimento.getVlContribSPNov());
					valores.setValorDez(bprRendimento.getVlContribSPDez());
					valores.setValor13(bprRendimento.getVlContribSP13());
				break;
			}
		}
		// Reached for every non-null record, whether or not a case matched.
		return valores;
	}

	/**
	 * Does nothing: the annual value passed in is discarded and the record is left unchanged.
	 */
	@Override
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual,
			ITabela tabela) {
		// Não implementado
	}

	/**
	 * Writes the thirteen values of the given column back into the record, the inverse of
	 * getValoresPorColuna with the same field families. A null record, values object or column
	 * makes it return before anything is touched, and a column or constant with no case below is
	 * ignored. Values are stored as ValoresTabela's getters return them, with no rounding or range
	 * check here.
	 */
	@Override
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores,
			ITabela tabela) {
		if (tabela == null || valores == null || coluna == null) {
			return;
		}
		
		BprRendimento bprRendimento = (BprRendimento) tabela;
		
		if (coluna instanceof ECamposRendimentos) {
			// The switch constant is taken from coluna.getEnum() and cast to ECamposRendimentos,
			// so for this branch getEnum must return a constant of that type.
			ECamposRendimentos campo = (ECamposRendimentos) coluna.getEnum();
	
			switch (campo) {
				// Same case-to-field mapping as in getValoresPorColuna, so a value read from a
				// column and written back lands in the field it came from.
				case DEDUCAO_REND_TRIBUTAVEL:
					bprRendimento.setVlRendimeJan(valores.getValorJan());
					bprRendimento.setVlRendimeFev(valores.getValorFev());
					bprRendimento.setVlRendimeMar(valores.getValorMar());
					bprRendimento.setVlRendimeAbr(valores.getValorAbr());
					bprRendimento.setVlRendimeMai(valores.getValorMai());
					bprRendimento.setVlRendimeJun(valores.getValorJun());
					bprRendimento.setVlRendimeJul(valores.getValorJul());
					bprRendimento.setVlRendimeAgo(valores.getValorAgo());
					bprRendimento.setVlRendimeSet(valores.getValorSet());
					bprRendimento.setVlRendimeOut(valores.getValorOut());
					bprRendimento.setVlRendimeNov(valores.getValorNov());
					bprRendimento.setVlRendimeDez(valores.getValorDez());
					bprRendimento.setVlRendime13(valores.getValor13());
				break;
				case DEDUCAO_IMPOSTO_RETIDO:
					bprRendimento.setVlRetidoJan(valores.getValorJan());
					bprRendimento.setVlRetidoFev(valores.getValorFev());
					bprRendimento.setVlRetidoMar(valores.getValorMar());
					bprRendimento.setVlRetidoAbr(valores.getValorAbr());
					bprRendimento.setVlRetidoMai(valores.getValorMai());
					bprRendimento.setVlRetidoJun(valores.getValorJun());
					bprRendimento.setVlRetidoJul(valores.getValorJul());
					bprRendimento.setVlRetidoAgo(valores.getValorAgo());
					bprRendimento.setVlRetidoSet(valores.getValorSet());
					bprRendimento.setVlRetidoOut(valores.getValorOut());
					bprRendimento.setVlRetidoNov(valores.getValorNov());
					bprRendimento.setVlRetidoDez(valores.getValorDez());
					bprRendimento.setVlRetido13(valores.getValor13());
				break;
				case DEDUCAO_DEPENDENTES:
					bprRendimento.setVlDeducaoDpJan(valores.getValorJan());
					bprRendimento.setVlDeducaoDpFev(valores.getValorFev());
					bprRendimento.setVlDeducaoDpMar(valores.getValorMar());
					bprRendimento.setVlDeducaoDpAbr(valores.getValorAbr());
					bprRendimento.setVlDeducaoDpMai(valores.getValorMai());
					bprRendimento.setVlDeducaoDpJun(valores.getValorJun());
					bprRendimento.setVlDeducaoDpJul(valores.getValorJul());
					bprRendimento.setVlDeducaoDpAgo(valores.getValorAgo());
					bprRendimento.setVlDeducaoDpSet(valores.getValorSet());
					bprRendimento.setVlDeducaoDpOut(valores.getValorOut());
					bprRendimento.setVlDeducaoDpNov(valores.getValorNov());
					bprRendimento.setVlDeducaoDpDez(valores.getValorDez());
					bprRendimento.setVlDeducaoDp13(valores.getValor13());
				break;
					
					
				// Both pension columns write the same Pa fields; whichever column is saved last
				// decides the stored values.
				case DEDUCAO_PENSAO_ALIMENTICIA:
				case DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
					bprRendimento.setVlDeducaoPaJan(valores.getValorJan());
					bprRendimento.setVlDeducaoPaFev(valores.getValorFev());
					bprRendimento.setVlDeducaoPaMar(valores.getValorMar());
					bprRendimento.setVlDeducaoPaAbr(valores.getValorAbr());
					bprRendimento.setVlDeducaoPaMai(valores.getValorMai());
					bprRendimento.setVlDeducaoPaJun(valores.getValorJun());
					bprRendimento.setVlDeducaoPaJul(valores.getValorJul());
					bprRendimento.setVlDeducaoPaAgo(valores.getValorAgo());
					bprRendimento.setVlDeducaoPaSet(valores.getValorSet());
					bprRendimento.setVlDeducaoPaOut(valores.getValorOut());
					bprRendimento.setVlDeducaoPaNov(valores.getValorNov());
					bprRendimento.setVlDeducaoPaDez(valores.getValorDez());
					bprRendimento.setVlDeducaoPa13(valores.getValor13());
				break;
				case DEDUCAO_PREVIDENCIA_OFICIAL:
					bprRendimento.setVlDeducaoPoJan(valores.getValorJan());
					bprRendimento.setVlDeducaoPoFev(valores.getValorFev());
					bprRendimento.setVlDeducaoPoMar(valores.getValorMar());
					bprRendimento.setVlDeducaoPoAbr(valores.getValorAbr());
					bprRendimento.setVlDeducaoPoMai(valores.getValorMai());
					bprRendimento.setVlDeducaoPoJun(valores.getValorJun());
					bprRendimento.setVlDeducaoPoJul(valores.getValorJul());
					bprRendimento.setVlDeducaoPoAgo(valores.getValorAgo());
					bprRendimento.setVlDeducaoPoSet(valores.getValorSet());
					bprRendimento.setVlDeducaoPoOut(valores.getValorOut());
					bprRendimento.setVlDeducaoPoNov(valores.getValorNov());
					bprRendimento.setVlDeducaoPoDez(valores.getValorDez());
					bprRendimento.setVlDeducaoPo13(valores.getValor13());
				break;
					
					
				// This writes the Pp deduction directly. setValoresPrevComplementarIndisponivel
				// also sets these fields by recomputing them from the contributions, so whichever
				// of the two runs later decides the stored value.
				case DEDUCAO_PREVIDENCIA_PRIVADA:
				case DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO:
					bprRendimento.setVlDeducaoPpJan(valores.getValorJan());
					bprRendimento.setVlDeducaoPpFev(valores.getValorFev());
					bprRendimento.setVlDeducaoPpMar(valores.getValorMar());
					bprRendimento.setVlDeducaoPpAbr(valores.getValorAbr());
					bprRendimento.setVlDeducaoPpMai(valores.getValorMai());
					bprRendimento.setVlDeducaoPpJun(valores.getValorJun());
					bprRendimento.setVlDeducaoPpJul(valores.getValorJul());
					bprRendimento.setVlDeducaoPpAgo(valores.getValorAgo());
					bprRendimento.setVlDeducaoPpSet(valores.getValorSet());
					bprRendimento.setVlDeducaoPpOut(valores.getValorOut());
					bprRendimento.setVlDeducaoPpNov(valores.getValorNov());
					bprRendimento.setVlDeducaoPpDez(valores.getValorDez());
					bprRendimento.setVlDeducaoPp13(valores.getValor13());
				break;
				case ISENCAO_PENSAO_MOLESTIA:
					bprRendimento.setVlMolestiaJan(valores.getValorJan());
					bprRendimento.setVlMolestiaFev(valores.getValorFev());
					bprRendimento.setVlMolestiaMar(valores.getValorMar());
					bprRendimento.setVlMolestiaAbr(valores.getValorAbr());
					bprRendimento.setVlMolestiaMai(valores.getValorMai());
					bprRendimento.setVlMolestiaJun(valores.getValorJun());
					bprRendimento.setVlMolestiaJul(valores.getValorJul());
					bprRendimento.setVlMolestiaAgo(valores.getValorAgo());
					bprRendimento.setVlMolestiaSet(valores.getValorSet());
					bprRendimento.setVlMolestiaOut(valores.getValorOut());
					bprRendimento.setVlMolestiaNov(valores.getValorNov());
					bprRendimento.setVlMolestiaDez(valores.getValorDez());
					bprRendimento.setVlMolestia13(valores.getValor13());
				break;
				case DEDUCAO_DESCONTO_SIMPLIFICADO:
					bprRendimento.setVlDescontoSimplifJan(valores.getValorJan());
					bprRendimento.setVlDescontoSimplifFev(valores.getValorFev());
					bprRendimento.setVlDescontoSimplifMar(valores.getValorMar());
					bprRendimento.setVlDescontoSimplifAbr(valores.getValorAbr());
					bprRendimento.setVlDescontoSimplifMai(valores.getValorMai());
					bprRendimento.setVlDescontoSimplifJun(valores.getValorJun());
					bprRendimento.setVlDescontoSimplifJul(valores.getValorJul());
					bprRendimento.setVlDescontoSimplifAgo(valores.getValorAgo());
					bprRendimento.setVlDescontoSimplifSet(valores.getValorSet());
					bprRendimento.setVlDescontoSimplifOut(valores.getValorOut());
					bprRendimento.setVlDescontoSimplifNov(valores.getValorNov());
					bprRendimento.setVlDescontoSimplifDez(valores.getValorDez());
					bprRendimento.setVlDescontoSimplif13(valores.getValor13());
				break;
			}
			
		} else if (coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores) {
			// Here coluna itself is cast, unlike the getEnum lookup in the branch above.
			ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores) coluna;
	
			switch (campo) {
				case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
					bprRendimento.setVlContribPPJan(valores.getValorJan());
					bprRendimento.setVlContribPPFev(valores.getValorFev());
					bprRendimento.setVlContribPPMar(valores.getValorMar());
					bprRendimento.setVlContribPPAbr(valores.getValorAbr());
					bprRendimento.setVlContribPPMai(valores.getValorMai());
					bprRendimento.setVlContribPPJun(valores.getValorJun());
					bprRendimento.setVlContribPPJul(valores.getValorJul());
					bprRendimento.setVlContribPPAgo(valores.getValorAgo());
					bprRendimento.setVlContribPPSet(valores.getValorSet());
					bprRendimento.setVlContribPPOut(valores.getValorOut());
					bprRendimento.setVlContribPPNov(valores.getValorNov());
					bprRendimento.setVlContribPPDez(valores.getValorDez());
					bprRendimento.setVlContribPP13(valores.getValor13());
				break;
				case INFPC_VALOR_TOTAL_FAPI:
					bprRendimento.setVlContribFAPIJan(valores.getValorJan());
					bprRendimento.setVlContribFAPIFev(valores.getValorFev());
					bprRendimento.setVlContribFAPIMar(valores.getValorMar());
					bprRendimento.setVlContribFAPIAbr(valores.getValorAbr());
					bprRendimento.setVlContribFAPIMai(valores.getValorMai());
					bprRendimento.setVlContribFAPIJun(valores.getValorJun());
					bprRendimento.setVlContribFAPIJul(valores.getValorJul());
					bprRendimento.setVlContribFAPIAgo(valores.getValorAgo());
					bprRendimento.setVlContribFAPISet(valores.getValorSet());
					bprRendimento.setVlContribFAPIOut(valores.getValorOut());
					bprRendimento.setVlContribFAPINov(valores.getValorNov());
					bprRendimento.setVlContribFAPIDez(valores.getValorDez());
					bprRendimento.setVlContribFAPI13(valores.getValor13());
				break;
				case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
					bprRendimento.setVlContribSPJan(valores.getValorJan());
					bprRendimento.setVlContribSPFev(valores.getValorFev());
					bprRendimento.setVlContribSPMar(valores.getValorMar());
					bprRendimento.setVlContribSPAbr(valores.getValorAbr());
					bprRendimento.setVlContribSPMai(valores.getValorMai());
					bprRendimento.setVlContribSPJun(valores.getValorJun());
					bprRendimento.setVlContribSPJul(valores.getValorJul());
					bprRendimento.setVlContribSPAgo(valores.getValorAgo());
					bprRendimento.setVlContribSPSet(valores.getValorSet());
					bprRendimento.setVlContribSPOut(valores.getValorOut());
					bprRendimento.setVlContribSPNov(valores.getValorNov());
					bprRendimento.setVlContribSPDez(valores.getValorDez());
					bprRendimento.setVlContribSP13(valores.getValor13());
				break;
			}
		}
	}

	/**
	 * Copies the contribution grid from a JDirfTable into the record and derives the monthly Pp
	 * deduction from it. Rows are the months, with getOrdem turning each EMesesDirf constant into
	 * a zero-based row and DTO supplying the thirteenth value. Model column 1 feeds the PP fields,
	 * column 2 FAPI and column 3 the SP fields. A null table or record makes it return before any
	 * field changes.
	 */
	public void setValoresPrevComplementarIndisponivel(JDirfTable tbValores, ITabela tabela, boolean hasFunpresp) {
		if (tabela == null || tbValores == null) {
			return;
		}
		
		// A non-null tabela must be a BprRendimento or the cast fails.
		BprRendimento bpr = (BprRendimento) tabela;

		// A cell outside the table model, or one holding null, reads as 0.0 through getValor, so a
		// table with fewer rows or columns stores zeros for the missing cells.
		bpr.setVlContribPPJan(getValor(tbValores, getOrdem(EMesesDirf.JAN), 1));
		bpr.setVlContribPPFev(getValor(tbValores, getOrdem(EMesesDirf.FEV), 1));
		bpr.setVlContribPPMar(getValor(tbValores, getOrdem(EMesesDirf.MAR), 1));
		bpr.setVlContribPPAbr(getValor(tbValores, getOrdem(EMesesDirf.ABR), 1));
		bpr.setVlContribPPMai(getValor(tbValores, getOrdem(EMesesDirf.MAI), 1));
		bpr.setVlContribPPJun(getValor(tbValores, getOrdem(EMesesDirf.JUN), 1));
		bpr.setVlContribPPJul(getValor(tbValores, getOrdem(EMesesDirf.JUL), 1));
		bpr.setVlContribPPAgo(getValor(tbValores, getOrdem(EMesesDirf.AGO), 1));
		bpr.setVlContribPPSet(getValor(tbValores, getOrdem(EMesesDirf.SET), 1));
		bpr.setVlContribPPOut(getValor(tbValores, getOrdem(EMesesDirf.OUT), 1));
		bpr.setVlContribPPNov(getValor(tbValores, getOrdem(EMesesDirf.NOV), 1));
		bpr.setVlContribPPDez(getValor(tbValores, getOrdem(EMesesDirf.DEZ), 1));
		bpr.setVlContribPP13(getValor(tbValores, getOrdem(EMesesDirf.DTO), 1));

		bpr.setVlContribFAPIJan(getValor(tbValores, getOrdem(EMesesDirf.JAN), 2));
		bpr.setVlContribFAPIFev(getValor(tbValores, getOrdem(EMesesDirf.FEV), 2));
		bpr.setVlContribFAPIMar(getValor(tbValores, getOrdem(EMesesDirf.MAR), 2));
		bpr.setVlContribFAPIAbr(getValor(tbValores, getOrdem(EMesesDirf.ABR), 2));
		bpr.setVlContribFAPIMai(getValor(tbValores, getOrdem(EMesesDirf.MAI), 2));
		bpr.setVlContribFAPIJun(getValor(tbValores, getOrdem(EMesesDirf.JUN), 2));
		bpr.setVlContribFAPIJul(getValor(tbValores, getOrdem(EMesesDirf.JUL), 2));
		bpr.setVlContribFAPIAgo(getValor(tbValores, getOrdem(EMesesDirf.AGO), 2));
		bpr.setVlContribFAPISet(getValor(tbValores, getOrdem(EMesesDirf.SET), 2));
		bpr.setVlContribFAPIOut(getValor(tbValores, getOrdem(EMesesDirf.OUT), 2));
		bpr.setVlContribFAPINov(getValor(tbValores, getOrdem(EMesesDirf.NOV), 2));
		bpr.setVlContribFAPIDez(getValor(tbValores, getOrdem(EMesesDirf.DEZ), 2));
		bpr.setVlContribFAPI13(getValor(tbValores, getOrdem(EMesesDirf.DTO), 2));
		
		// When hasFunpresp is false the SP fields are not written and keep whatever the record
		// already held; they still enter the sum below, so a value stored earlier would remain in
		// the deduction.
		if (hasFunpresp) {
			bpr.setVlContribSPJan(getValor(tbValores, getOrdem(EMesesDirf.JAN), 3));
			bpr.setVlContribSPFev(getValor(tbValores, getOrdem(EMesesDirf.FEV), 3));
			bpr.setVlContribSPMar(getValor(tbValores, getOrdem(EMesesDirf.MAR), 3));
			bpr.setVlContribSPAbr(getValor(tbValores, getOrdem(EMesesDirf.ABR), 3));
			bpr.setVlContribSPMai(getValor(tbValores, getOrdem(EMesesDirf.MAI), 3));
			bpr.setVlContribSPJun(getValor(tbValores, getOrdem(EMesesDirf.JUN), 3));
			bpr.setVlContribSPJul(getValor(tbValores, getOrdem(EMesesDirf.JUL), 3));
			bpr.setVlContribSPAgo(getValor(tbValores, getOrdem(EMesesDirf.AGO), 3));
			bpr.setVlContribSPSet(getValor(tbValores, getOrdem(EMesesDirf.SET), 3));
			bpr.setVlContribSPOut(getValor(tbValores, getOrdem(EMesesDirf.OUT), 3));
			bpr.setVlContribSPNov(getValor(tbValores, getOrdem(EMesesDirf.NOV), 3));
			bpr.setVlContribSPDez(getValor(tbValores, getOrdem(EMesesDirf.DEZ), 3));
			bpr.setVlContribSP13(getValor(tbValores, getOrdem(EMesesDirf.DTO), 3));
		}
		
		// dedução de previdência privada de cada mês = previdência privada + FAPI + Funpresp
		bpr.setVlDeducaoPpJan(bpr.getVlContribPPJan() + bpr.getVlContribFAPIJan() + bpr.getVlContribSPJan());
		// Every month and the thirteenth value use the same three-way sum as January, and the sums
		// must run after all three families are set because they read them back from the record.
		// Example: PP 100.00, FAPI 50.00 and SP 25.00 give a Pp deduction of 175.00; with
		// hasFunpresp false and SP already 0.0, the result is 150.00.
		bpr.setVlDeducaoPpFev(bpr.getVlContribPPFev() + bpr.getVlContribFAPIFev() + bpr.getVlContribSPFev());
		bpr.setVlDeducaoPpMar(bpr.getVlContribPPMar() + bpr.getVlContribFAPIMar() + bpr.getVlContribSPMar());
		bpr.setVlDeducaoPpAbr(bpr.getVlContribPPAbr() + bpr.getVlContribFAPIAbr() + bpr.getVlContribSPAbr());
		bpr.setVlDeducaoPpMai(bpr.getVlContribPPMai() + bpr.getVlContribFAPIMai() + bpr.getVlContribSPMai());
		bpr.setVlDeducaoPpJun(bpr.getVlContribPPJun() + bpr.getVlContribFAPIJun() + bpr.getVlContribSPJun());
		bpr.setVlDeducaoPpJul(bpr.getVlContribPPJul() + bpr.getVlContribFAPIJul() + bpr.getVlContribSPJul());
		bpr.setVlDeducaoPpAgo(bpr.getVlContribPPAgo() + bpr.getVlContribFAPIAgo() + bpr.getVlContribSPAgo());
		bpr.setVlDeducaoPpSet(bpr.getVlContribPPSet() + bpr.getVlContribFAPISet() + bpr.getVlContribSPSet());
		bpr.setVlDeducaoPpOut(bpr.getVlContribPPOut() + bpr.getVlContribFAPIOut() + bpr.getVlContribSPOut());
		bpr.setVlDeducaoPpNov(bpr.getVlContribPPNov() + bpr.getVlContribFAPINov() + bpr.getVlContribSPNov());
		bpr.setVlDeducaoPpDez(bpr.getVlContribPPDez() + bpr.getVlContribFAPIDez() + bpr.getVlContribSPDez());
		bpr.setVlDeducaoPp13(bpr.getVlContribPP13() + bpr.getVlContribFAPI13() + bpr.getVlContribSP13());
	}

	/**
	 * Converts a month constant's order to a zero-based table row by subtracting one; for
	 * instance, an order of 1 maps to row 0. The table's rows must therefore follow the same
	 * sequence as the EMesesDirf orders.
	 */
	private int getOrdem(EMesesDirf e) {
		return e.getOrdem() - 1;
	}
	
	/**
	 * Reads one cell as a Double. The cell being edited comes from the editor's text, because
	 * typed input is not yet committed to the model. Every other cell comes from the table model.
	 * The result is 0.0 when either index is past the model's last row
	 * or column, or when the cell holds null.
	 */
	private Double getValor(JDirfTable tabetaValores,int indiceLinha, int indiceColuna) {
		// Both the selected row and the selected column must match the requested cell for the
		// editor branch to be used; a match on only one of them still reads from the model.
		int row = tabetaValores.getSelectedRow();
		int column = tabetaValores.getSelectedColumn();
		String value = null;
		
		// With no selected row, every cell reads from the model.
		if (indiceLinha <= (tabetaValores.getModel().getRowCount() -1) && //linhas
			indiceColuna <= (tabetaValores.getModel().getColumnCount() -1)) {//colunas
			// JTable's getCellEditor returns the active editor, or null when no cell is being
			// edited; a non-null editor must implement IEditorFocusable or the cast fails.
			IEditorFocusable editorFocusable = (IEditorFocusable) tabetaValores.getCellEditor();
			// Example: while the user is typing in row 0, column 1, a request for that cell
			// returns the uncommitted editor text, and a request for row 0, column 2 at the same
			// moment reads the model.
			if (row == indiceLinha &&  column == indiceColuna && editorFocusable != null) {//estado de edição
				value = editorFocusable.getEditor().getText();
			} else {
				// Cells in this table must hold Strings; the cast fails for any other type.
				value = (String) tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
			}
		}
		// Conversion of non-null text is left entirely to UtilsNumber.getDouble.
		return (value == null) ? 0.0 : UtilsNumber.getDouble(value);
	}
	
	/**
	 * Always returns null; no column of this table yields a text value through the interface.
	 */
	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		// Não implementado
		return null;
	}
	
	/**
	 * Ignores its arguments; no text value is stored in the record.
	 */
	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor,
			ITabela tabela) {
		// Não implementado

	}

	/**
	 * Appends one export line for a rendimentos column and returns that column's total. The values
	 * come from getValoresPorColuna, so a null record gives the zeroed table. The line is IdLinha
	 * and the concatenated values joined by a pipe, and it is added only when the total is above
	 * zero. A zero or negative total adds nothing but is still returned.
	 */
	public double adicionaLinhaValores(List<String> strings, 
			String IdLinha, 
			ECamposRendimentos coluna,
			BprRendimento bprRendimento) {
		
		ValoresTabela valoresTabela = getValoresPorColuna(coluna, bprRendimento);
		
		double soma = valoresTabela.getSomaValores();
		
		// Example: monthly values summing to 1200.00 add a line that starts with IdLinha and a
		// pipe, while a sum of 0.0 adds none. The strings list is changed in place and must accept
		// additions.
		if (soma > 0) {
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		}

		return soma;
	}
}
