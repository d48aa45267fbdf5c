/*
 * Moves monthly amounts (twelve months plus a thirteenth slot) between a BdeJudicial record and
 * ValoresTabela objects, using the column enum to choose which family of record fields is
 * involved. getValoresPorColuna reads the fields for one column, and setValoresPorColuna and
 * setValoresDecimoTerceiroPorColuna write them back through the same column-to-field mapping. The
 * two adicionaLinhaValores overloads use the read path to build "id|values" export lines and
 * return each column's sum. setValoresPrevComplementarIndisponivel fills contribution fields from
 * the cells of a JDirfTable and then recomputes the private pension deduction from them. A single
 * instance is created on the first getInstance call and shared by every later caller.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BdeJudicialDAO;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Classe contendo a lógica de negócios associada ao DAO da classe BdeJudicial
 */
public class BdeJudicialBC extends BdeJudicialDAO implements ITabelasBC {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the shared instance; it stays null until the first getInstance call, and no other code
	 * shown here assigns it.
	 */
	private static BdeJudicialBC INSTANCE;

	/**
	 * Obtém instância da classe
	 * @return Instância criada
	 */
	public static BdeJudicialBC getInstance() {
		// The instance is built on the first call only. Every later call returns that same object,
		// so any state inherited from BdeJudicialDAO is shared by all callers.
		if(INSTANCE == null) {
			INSTANCE = new BdeJudicialBC();
		}
		return INSTANCE;
	}

	/**
	 * Construtor
	 */
	private BdeJudicialBC() {
		// Runs BdeJudicialDAO's constructor. Because this constructor is private, getInstance is
		// the only way to obtain an instance.
		super();
	}

	/** {@inheritDoc} */
	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela){
		// Annual totals are not derived for this table. The result is 0.0 whatever the column or
		// record, including a null record.
		return 0.0d;
	}

	/** {@inheritDoc} */
	@Override
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela){
		
		// Each call returns a new ValoresTabela. Changing it does not change the record until it
		// is passed to setValoresPorColuna.
		ValoresTabela valores = new ValoresTabela();
		// A null tabela passes this cast and is handled below. A non-null ITabela of another type
		// throws ClassCastException here.
		BdeJudicial bdeJudicial = (BdeJudicial) tabela;
		
		// A null record yields all-zero values instead of null. The adicionaLinhaValores methods
		// then see a sum of 0 and add no line.
		if(bdeJudicial==null){
			valores.setTodosZero();
			return valores;
		}
		
		// The column's own runtime class is tested, not its subclasses. If an enum constant
		// declares its own body, getClass() returns a subclass and this test is false. A null
		// coluna throws NullPointerException at this call.
		if(coluna.getClass().isAssignableFrom(ECamposCompensacao.class)){
			
			// The class test above means this cast succeeds. Unlike setValoresPorColuna, the
			// column itself is cast here, not the value of getEnum().
			ECamposCompensacao campo = (ECamposCompensacao)coluna;
			// Each case copies all thirteen slots from one family of getters. Constants with no
			// case leave the new ValoresTabela exactly as its constructor built it.
			switch(campo){
			
				// This column is read-only through this class. setValoresPorColuna and
				// setValoresDecimoTerceiroPorColuna have no case for COMPENSACAO_IMPOSTO_RETIDO,
				// so writes to it are dropped.
				case COMPENSACAO_IMPOSTO_RETIDO:
					valores.setValorJan(bdeJudicial.getVlImpostoRetidoJan());
					valores.setValorFev(bdeJudicial.getVlImpostoRetidoFev());
					valores.setValorMar(bdeJudicial.getVlImpostoRetidoMar());

					valores.setValorAbr(bdeJudicial.getVlImpostoRetidoAbr());
					valores.setValorMai(bdeJudicial.getVlImpostoRetidoMai());
					valores.setValorJun(bdeJudicial.getVlImpostoRetidoJun());

					valores.setValorJul(bdeJudicial.getVlImpostoRetidoJul());
					valores.setValorAgo(bdeJudicial.getVlImpostoRetidoAgo());
					valores.setValorSet(bdeJudicial.getVlImpostoRetidoSet());

					valores.setValorOut(bdeJudicial.getVlImpostoRetidoOut());
					valores.setValorNov(bdeJudicial.getVlImpostoRetidoNov());
					valores.setValorDez(bdeJudicial.getVlImpostoRetidoDez());

					valores.setValor13(bdeJudicial.getVlImpostoRetido13());
					
				break;

				// Reads the VlAnoatual fields. setValoresPorColuna writes the same fields for this
				// constant, so a read followed by a write returns the same values.
				case COMPENSACAO_ANO_CALENDARIO:
					valores.setValorJan(bdeJudicial.getVlAnoatualJan());
					valores.setValorFev(bdeJudicial.getVlAnoatualFev());
					valores.setValorMar(bdeJudicial.getVlAnoatualMar());
					
					valores.setValorAbr(bdeJudicial.getVlAnoatualAbr());
					valores.setValorMai(bdeJudicial.getVlAnoatualMai());
					valores.setValorJun(bdeJudicial.getVlAnoatualJun());
					
					valores.setValorJul(bdeJudicial.getVlAnoatualJul());
					valores.setValorAgo(bdeJudicial.getVlAnoatualAgo());
					valores.setValorSet(bdeJudicial.getVlAnoatualSet());
					
					valores.setValorOut(bdeJudicial.getVlAnoatualOut());
					valores.setValorNov(bdeJudicial.getVlAnoatualNov());
					valores.setValorDez(bdeJudicial.getVlAnoatualDez());
					
					valores.setValor13(bdeJudicial.getVlAnoatual13());
				break;

				// Reads the VlAnoanterior family. The pairing with the setter is the same as for
				// COMPENSACAO_ANO_CALENDARIO.
				case COMPENSACAO_ANOS_ANTERIORES:
					valores.setValorJan(bdeJudicial.getVlAnoanteriorJan());
					valores.setValorFev(bdeJudicial.getVlAnoanteriorFev());
					valores.setValorMar(bdeJudicial.getVlAnoanteriorMar());
					
					valores.setValorAbr(bdeJudicial.getVlAnoanteriorAbr());
					valores.setValorMai(bdeJudicial.getVlAnoanteriorMai());
					valores.setValorJun(bdeJudicial.getVlAnoanteriorJun());
					
					valores.setValorJul(bdeJudicial.getVlAnoanteriorJul());
					valores.setValorAgo(bdeJudicial.getVlAnoanteriorAgo());
					valores.setValorSet(bdeJudicial.getVlAnoanteriorSet());
					
					valores.setValorOut(bdeJudicial.getVlAnoanteriorOut());
					valores.setValorNov(bdeJudicial.getVlAnoanteriorNov());
					valores.setValorDez(bdeJudicial.getVlAnoanteriorDez());
					
					valores.setValor13(bdeJudicial.getVlAnoanterior13());
				break;
				default:break;
			}
			
		}else if(coluna.getClass().isAssignableFrom(ECamposTributacao.class)){
			
			// Reached only when the column's class is exactly ECamposTributacao, by the same test
			// as the compensation branch.
			ECamposTributacao campo = (ECamposTributacao)coluna;
			
			switch(campo){
			
			// Official social security deduction: the VlDeducaoPo fields.
			case TRIBUTACAO_PREVIDENCIA_OFICIAL:
				valores.setValorJan(bdeJudicial.getVlDeducaoPoJan());
				valores.setValorFev(bdeJudicial.getVlDeducaoPoFev());
				valores.setValorMar(bdeJudicial.getVlDeducaoPoMar());
				
				valores.setValorAbr(bdeJudicial.getVlDeducaoPoAbr());
				valores.setValorMai(bdeJudicial.getVlDeducaoPoMai());
				valores.setValorJun(bdeJudicial.getVlDeducaoPoJun());
				
				valores.setValorJul(bdeJudicial.getVlDeducaoPoJul());
				valores.setValorAgo(bdeJudicial.getVlDeducaoPoAgo());
				valores.setValorSet(bdeJudicial.getVlDeducaoPoSet());
				
				valores.setValorOut(bdeJudicial.getVlDeducaoPoOut());
				valores.setValorNov(bdeJudicial.getVlDeducaoPoNov());
				valores.setValorDez(bdeJudicial.getVlDeducaoPoDez());
				
				valores.setValor13(bdeJudicial.getVlDeducaoPo13());
				break;
			// Reads the VlDeducaoPp fields. setValoresPrevComplementarIndisponivel recomputes
			// these fields from the PP, FAPI and SP contributions.
			case TRIBUTACAO_PREVIDENCIA_PRIVADA:
				valores.setValorJan(bdeJudicial.getVlDeducaoPpJan());
				valores.setValorFev(bdeJudicial.getVlDeducaoPpFev());
				valores.setValorMar(bdeJudicial.getVlDeducaoPpMar());
				
				valores.setValorAbr(bdeJudicial.getVlDeducaoPpAbr());
				valores.setValorMai(bdeJudicial.getVlDeducaoPpMai());
				valores.setValorJun(bdeJudicial.getVlDeducaoPpJun());
				
				valores.setValorJul(bdeJudicial.getVlDeducaoPpJul());
				valores.setValorAgo(bdeJudicial.getVlDeducaoPpAgo());
				valores.setValorSet(bdeJudicial.getVlDeducaoPpSet());
				
				valores.setValorOut(bdeJudicial.getVlDeducaoPpOut());
				valores.setValorNov(bdeJudicial.getVlDeducaoPpNov());
				valores.setValorDez(bdeJudicial.getVlDeducaoPpDez());
				
				valores.setValor13(bdeJudicial.getVlDeducaoPp13());
				break;
			// Reads the same VlDeducaoPp fields as TRIBUTACAO_PREVIDENCIA_PRIVADA, so the two
			// columns always show identical values. The setters also let both constants write one
			// shared set of fields.
			case TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO:
				valores.setValorJan(bdeJudicial.getVlDeducaoPpJan());
				valores.setValorFev(bdeJudicial.getVlDeducaoPpFev());
				valores.setValorMar(bdeJudicial.getVlDeducaoPpMar());
				
				valores.setValorAbr(bdeJudicial.getVlDeducaoPpAbr());
				valores.setValorMai(bdeJudicial.getVlDeducaoPpMai());
				valores.setValorJun(bdeJudicial.getVlDeducaoPpJun());
				
				valores.setValorJul(bdeJudicial.getVlDeducaoPpJul());
				valores.setValorAgo(bdeJudicial.getVlDeducaoPpAgo());
				valores.setValorSet(bdeJudicial.getVlDeducaoPpSet());
				
				valores.setValorOut(bdeJudicial.getVlDeducaoPpOut());
				valores.setValorNov(bdeJudicial.getVlDeducaoPpNov());
				valores.setValorDez(bdeJudicial.getVlDeducaoPpDez());
				
				valores.setValor13(bdeJudicial.getVlDeducaoPp13());
				break;
			// Alimony deduction: the VlDeducaoPa fields.
			case TRIBUTACAO_PENSAO_ALIMENTICIA:
				valores.setValorJan(bdeJudicial.getVlDeducaoPaJan());
				valores.setValorFev(bdeJudicial.getVlDeducaoPaFev());
				valores.setValorMar(bdeJudicial.getVlDeducaoPaMar());
				
				valores.setValorAbr(bdeJudicial.getVlDeducaoPaAbr());
				valores.setValorMai(bdeJudicial.getVlDeducaoPaMai());
				valores.setValorJun(bdeJudicial.getVlDeducaoPaJun());
				
				valores.setValorJul(bdeJudicial.getVlDeducaoPaJul());
				valores.setValorAgo(bdeJudicial.getVlDeducaoPaAgo());
				valores.setValorSet(bdeJudicial.getVlDeducaoPaSet());
				
				valores.setValorOut(bdeJudicial.getVlDeducaoPaOut());
				valores.setValorNov(bdeJudicial.getVlDeducaoPaNov());
				valores.setValorDez(bdeJudicial.getVlDeducaoPaDez());
				
				valores.setValor13(bdeJudicial.getVlDeducaoPa13());
				break;
			// Shares the VlDeducaoPa fields with TRIBUTACAO_PENSAO_ALIMENTICIA. Reading either
			// column returns the same thirteen values.
			case TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
				valores.setValorJan(bdeJudicial.getVlDeducaoPaJan());
				valores.setValorFev(bdeJudicial.getVlDeducaoPaFev());
				valores.setValorMar(bdeJudicial.getVlDeducaoPaMar());
				
				valores.setValorAbr(bdeJudicial.getVlDeducaoPaAbr());
				valores.setValorMai(bdeJudicial.getVlDeducaoPaMai());
				valores.setValorJun(bdeJudicial.getVlDeducaoPaJun());
				
				valores.setValorJul(bdeJudicial.getVlDeducaoPaJul());
				valores.setValorAgo(bdeJudicial.getVlDeducaoPaAgo());
				valores.setValorSet(bdeJudicial.getVlDeducaoPaSet());
				
				valores.setValorOut(bdeJudicial.getVlDeducaoPaOut());
				valores.setValorNov(bdeJudicial.getVlDeducaoPaNov());
				valores.setValorDez(bdeJudicial.getVlDeducaoPaDez());
				
				valores.setValor13(bdeJudicial.getVlDeducaoPa13());
				break;
			// Dependants deduction: the VlDeducaoDp fields.
			case TRIBUTACAO_DEPENDENTES:
				valores.setValorJan(bdeJudicial.getVlDeducaoDpJan());
				valores.setValorFev(bdeJudicial.getVlDeducaoDpFev());
				valores.setValorMar(bdeJudicial.getVlDeducaoDpMar());
				
				valores.setValorAbr(bdeJudicial.getVlDeducaoDpAbr());
				valores.setValorMai(bdeJudicial.getVlDeducaoDpMai());
				valores.setValorJun(bdeJudicial.getVlDeducaoDpJun());
				
				valores.setValorJul(bdeJudicial.getVlDeducaoDpJul());
				valores.setValorAgo(bdeJudicial.getVlDeducaoDpAgo());
				valores.setValorSet(bdeJudicial.getVlDeducaoDpSet());
				
				valores.setValorOut(bdeJudicial.getVlDeducaoDpOut());
				valores.setValorNov(bdeJudicial.getVlDeducaoDpNov());
				valores.setValorDez(bdeJudicial.getVlDeducaoDpDez());
				
				valores.setValor13(bdeJudicial.getVlDeducaoDp13());
				
				
				break;
			// Taxable income: the VlRendime fields.
			case TRIBUTACAO_REND_TRIBUTAVEL:
				valores.setValorJan(bdeJudicial.getVlRendimeJan());
				valores.setValorFev(bdeJudicial.getVlRendimeFev());
				valores.setValorMar(bdeJudicial.getVlRendimeMar());
				
				valores.setValorAbr(bdeJudicial.getVlRendimeAbr());
				valores.setValorMai(bdeJudicial.getVlRendimeMai());
				valores.setValorJun(bdeJudicial.getVlRendimeJun());
				
				valores.setValorJul(bdeJudicial.getVlRendimeJul());
				valores.setValorAgo(bdeJudicial.getVlRendimeAgo());
				valores.setValorSet(bdeJudicial.getVlRendimeSet());
				
				valores.setValorOut(bdeJudicial.getVlRendimeOut());
				valores.setValorNov(bdeJudicial.getVlRendimeNov());
				valores.setValorDez(bdeJudicial.getVlRendimeDez());
				
				valores.setValor13(bdeJudicial.getVlRendime13());
				break;
			// Withheld tax: the VlRetido fields. Note that these differ from the VlImpostoRetido
			// fields used by COMPENSACAO_IMPOSTO_RETIDO.
			case TRIBUTACAO_IRRF:
				valores.setValorJan(bdeJudicial.getVlRetidoJan());
				valores.setValorFev(bdeJudicial.getVlRetidoFev());
				valores.setValorMar(bdeJudicial.getVlRetidoMar());
				
				valores.setValorAbr(bdeJudicial.getVlRetidoAbr());
				valores.setValorMai(bdeJudicial.getVlRetidoMai());
				valores.setValorJun(bdeJudicial.getVlRetidoJun());
				
				valores.setValorJul(bdeJudicial.getVlRetidoJul());
				valores.setValorAgo(bdeJudicial.getVlRetidoAgo());
				valores.setValorSet(bdeJudicial.getVlRetidoSet());
				
				valores.setValorOut(bdeJudicial.getVlRetidoOut());
				valores.setValorNov(bdeJudicial.getVlRetidoNov());
				valores.setValorDez(bdeJudicial.getVlRetidoDez());
				
				valores.setValor13(bdeJudicial.getVlRetido13());
						
				break;
				
				// Judicial deposit: the VlDeposito fields.
				case TRIBUTACAO_DEPOSITO_JUDICIAL:
					valores.setValorJan(bdeJudicial.getVlDepositoJan());
					valores.setValorFev(bdeJudicial.getVlDepositoFev());
					valores.setValorMar(bdeJudicial.getVlDepositoMar());
					
					valores.setValorAbr(bdeJudicial.getVlDepositoAbr());
					valores.setValorMai(bdeJudicial.getVlDepositoMai());
					valores.setValorJun(bdeJudicial.getVlDepositoJun());
					
					valores.setValorJul(bdeJudicial.getVlDepositoJul());
					valores.setValorAgo(bdeJudicial.getVlDepositoAgo());
					valores.setValorSet(bdeJudicial.getVlDepositoSet());
					
					valores.setValorOut(bdeJudicial.getVlDepositoOut());
					valores.setValorNov(bdeJudicial.getVlDepositoNov());
					valores.setValorDez(bdeJudicial.getVlDepositoDez());
					
					valores.setValor13(bdeJudicial.getVlDeposito13());
							
					break;
					
					// Simplified discount: the VlDescontoSimplif fields.
					case TRIBUTACAO_DESCONTO_SIMPLIFICADO:
						valores.setValorJan(bdeJudicial.getVlDescontoSimplifJan());
						valores.setValorFev(bdeJudicial.getVlDescontoSimplifFev());
						valores.setValorMar(bdeJudicial.getVlDescontoSimplifMar());
						
						valores.setValorAbr(bdeJudicial.getVlDescontoSimplifAbr());
						valores.setValorMai(bdeJudicial.getVlDescontoSimplifMai());
						valores.setValorJun(bdeJudicial.getVlDescontoSimplifJun());
						
						valores.setValorJul(bdeJudicial.getVlDescontoSimplifJul());
						valores.setValorAgo(bdeJudicial.getVlDescontoSimplifAgo());
						valores.setValorSet(bdeJudicial.getVlDescontoSimplifSet());
						
						valores.setValorOut(bdeJudicial.getVlDescontoSimplifOut());
						valores.setValorNov(bdeJudicial.getVlDescontoSimplifNov());
						valores.setValorDez(bdeJudicial.getVlDescontoSimplifDez());
						
						valores.setValor13(bdeJudicial.getVlDescontoSimplif13());
								
					break;
				// Any other taxation constant leaves the values as constructed.
				default:
					break;
			}
			
		}else if(coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores){
			
			// The column is cast directly, the same way the setters handle this enum.
			ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores)coluna;
			
			switch(campo){
			
			// Private pension contributions: the VlContribPP fields.
			// setValoresPrevComplementarIndisponivel fills them from table column 1.
			case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
				valores.setValorJan(bdeJudicial.getVlContribPPJan());
				valores.setValorFev(bdeJudicial.getVlContribPPFev());
				valores.setValorMar(bdeJudicial.getVlContribPPMar());
				
				valores.setValorAbr(bdeJudicial.getVlContribPPAbr());
				valores.setValorMai(bdeJudicial.getVlContribPPMai());
				valores.setValorJun(bdeJudicial.getVlContribPPJun());
				
				valores.setValorJul(bdeJudicial.getVlContribPPJul());
				valores.setValorAgo(bdeJudicial.getVlContribPPAgo());
				valores.setValorSet(bdeJudicial.getVlContribPPSet());
				
				valores.setValorOut(bdeJudicial.getVlContribPPOut());
				valores.setValorNov(bdeJudicial.getVlContribPPNov());
				valores.setValorDez(bdeJudicial.getVlContribPPDez());
				
				valores.setValor13(bdeJudicial.getVlContribPP13());
				break;
			// FAPI contributions: the VlContribFAPI fields, filled from table column 2.
			case INFPC_VALOR_TOTAL_FAPI:
				valores.setValorJan(bdeJudicial.getVlContribFAPIJan());
				valores.setValorFev(bdeJudicial.getVlContribFAPIFev());
				valores.setValorMar(bdeJudicial.getVlContribFAPIMar());
				
				valores.setValorAbr(bdeJudicial.getVlContribFAPIAbr());
				valores.setValorMai(bdeJudicial.getVlContribFAPIMai());
				valores.setValorJun(bdeJudicial.getVlContribFAPIJun());
				
				valores.setValorJul(bdeJudicial.getVlContribFAPIJul());
				valores.setValorAgo(bdeJudicial.getVlContribFAPIAgo());
				valores.setValorSet(bdeJudicial.getVlContribFAPISet());
				
				valores.setValorOut(bdeJudicial.getVlContribFAPIOut());
				valores.setValorNov(bdeJudicial.getVlContribFAPINov());
				valores.setValorDez(bdeJudicial.getVlContribFAPIDez());
				
				valores.setValor13(bdeJudicial.getVlContribFAPI13());
				break;
			// Sponsoring-entity contributions: the VlContribEP fields, filled from table column 4
			// when hasFunpresp is true.
			case INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR:
				valores.setValorJan(bdeJudicial.getVlContribEPJan());
				valores.setValorFev(bdeJudicial.getVlContribEPFev());
				valores.setValorMar(bdeJudicial.getVlContribEPMar());
				
				valores.setValorAbr(bdeJudicial.getVlContribEPAbr());
				valores.setValorMai(bdeJudicial.getVlContribEPMai());
				valores.setValorJun(bdeJudicial.getVlContribEPJun());
				
				valores.setValorJul(bdeJudicial.getVlContribEPJul());
				valores.setValorAgo(bdeJudicial.getVlContribEPAgo());
				valores.setValorSet(bdeJudicial.getVlContribEPSet());
				
				valores.setValorOut(bdeJudicial.getVlContribEPOut());
				valores.setValorNov(bdeJudicial.getVlContribEPNov());
				valores.setValorDez(bdeJudicial.getVlContribEPDez());
				
				valores.setValor13(bdeJudicial.getVlContribEP13());
				break;
			// Public-servant contributions: the VlContribSP fields, filled from table column 3
			// when hasFunpresp is true.
			case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
				valores.setValorJan(bdeJudicial.getVlContribSPJan());
				valores.setValorFev(bdeJudicial.getVlContribSPFev());
				valores.setValorMar(bdeJudicial.getVlContribSPMar());
				
				valores.setValorAbr(bdeJudicial.getVlContribSPAbr());
				valores.setValorMai(bdeJudicial.getVlContribSPMai());
				valores.setValorJun(bdeJudicial.getVlContribSPJun());
				
				valores.setValorJul(bdeJudicial.getVlContribSPJul());
				valores.setValorAgo(bdeJudicial.getVlContribSPAgo());
				valores.setValorSet(bdeJudicial.getVlContribSPSet());
				
				valores.setValorOut(bdeJudicial.getVlContribSPOut());
				valores.setValorNov(bdeJudicial.getVlContribSPNov());
				valores.setValorDez(bdeJudicial.getVlContribSPDez());
				
				valores.setValor13(bdeJudicial.getVlContribSP13());
				break;
			default:break;
			}
		}
		// A column from any other ICamposDirf type matches no branch, and the new ValoresTabela
		// comes back untouched.
		return valores;
	}

	/**
	 * Does nothing: annual values for this table are neither stored nor derived from this call.
	 */
	@Override
	/** {@inheritDoc} */
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
	}

	/** {@inheritDoc} */
	@Override
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela){
		
		// Any null argument makes this a no-op that leaves the record unchanged. The getter, by
		// contrast, returns zeros for a null record.
		if(tabela == null || valores == null || coluna ==null)
			return;
	
		// A non-BdeJudicial tabela throws ClassCastException here.
		BdeJudicial bdeJudicial = (BdeJudicial)tabela; 
		
		// Same exact-class dispatch as getValoresPorColuna, so the reads and writes choose
		// branches the same way.
		if(coluna.getClass().isAssignableFrom(ECamposCompensacao.class)){
			
			// The switch uses the result of coluna.getEnum(), not coluna itself. That result must
			// be an ECamposCompensacao, or the cast throws ClassCastException.
			ECamposCompensacao campo = (ECamposCompensacao)coluna.getEnum();
			
			// Only two compensation constants are handled. COMPENSACAO_IMPOSTO_RETIDO reaches the
			// default case, so its fields can be read but never written here.
			switch(campo){
			
			// Copies all thirteen slots into the VlAnoatual family, overwriting every month,
			// including months the caller did not change.
			case COMPENSACAO_ANO_CALENDARIO:
				bdeJudicial.setVlAnoatualJan(valores.getValorJan());
				bdeJudicial.setVlAnoatualFev(valores.getValorFev());
				bdeJudicial.setVlAnoatualMar(valores.getValorMar());
				
				bdeJudicial.setVlAnoatualAbr(valores.getValorAbr());
				bdeJudicial.setVlAnoatualMai(valores.getValorMai());
				bdeJudicial.setVlAnoatualJun(valores.getValorJun());
				
				bdeJudicial.setVlAnoatualJul(valores.getValorJul());
				bdeJudicial.setVlAnoatualAgo(valores.getValorAgo());
				bdeJudicial.setVlAnoatualSet(valores.getValorSet());
				
				bdeJudicial.setVlAnoatualOut(valores.getValorOut());
				bdeJudicial.setVlAnoatualNov(valores.getValorNov());
				bdeJudicial.setVlAnoatualDez(valores.getValorDez());
				
				bdeJudicial.setVlAnoatual13(valores.getValor13());
				break;
			// Copies all thirteen slots into the VlAnoanterior family.
			case COMPENSACAO_ANOS_ANTERIORES:
				bdeJudicial.setVlAnoanteriorJan(valores.getValorJan());
				bdeJudicial.setVlAnoanteriorFev(valores.getValorFev());
				bdeJudicial.setVlAnoanteriorMar(valores.getValorMar());
				
				bdeJudicial.setVlAnoanteriorAbr(valores.getValorAbr());
				bdeJudicial.setVlAnoanteriorMai(valores.getValorMai());
				bdeJudicial.setVlAnoanteriorJun(valores.getValorJun());
				
				bdeJudicial.setVlAnoanteriorJul(valores.getValorJul());
				bdeJudicial.setVlAnoanteriorAgo(valores.getValorAgo());
				bdeJudicial.setVlAnoanteriorSet(valores.getValorSet());
				
				bdeJudicial.setVlAnoanteriorOut(valores.getValorOut());
				bdeJudicial.setVlAnoanteriorNov(valores.getValorNov());
				bdeJudicial.setVlAnoanteriorDez(valores.getValorDez());
				
				bdeJudicial.setVlAnoanterior13(valores.getValor13());
				break;
			default:break;
			
			}
			
		}else if(coluna.getClass().isAssignableFrom(ECamposTributacao.class)){
			
			// As with the compensation branch, getEnum() must return an ECamposTributacao.
			ECamposTributacao campo = (ECamposTributacao)coluna.getEnum();
			
			switch(campo){
			
			// Writes every slot of the official social security deduction.
			case TRIBUTACAO_PREVIDENCIA_OFICIAL:
				bdeJudicial.setVlDeducaoPoJan(valores.getValorJan());
				bdeJudicial.setVlDeducaoPoFev(valores.getValorFev());
				bdeJudicial.setVlDeducaoPoMar(valores.getValorMar());
				
				bdeJudicial.setVlDeducaoPoAbr(valores.getValorAbr());
				bdeJudicial.setVlDeducaoPoMai(valores.getValorMai());
				bdeJudicial.setVlDeducaoPoJun(valores.getValorJun());
				
				bdeJudicial.setVlDeducaoPoJul(valores.getValorJul());
				bdeJudicial.setVlDeducaoPoAgo(valores.getValorAgo());
				bdeJudicial.setVlDeducaoPoSet(valores.getValorSet());
				
				bdeJudicial.setVlDeducaoPoOut(valores.getValorOut());
				bdeJudicial.setVlDeducaoPoNov(valores.getValorNov());
				bdeJudicial.setVlDeducaoPoDez(valores.getValorDez());
				
				bdeJudicial.setVlDeducaoPo13(valores.getValor13());
				break;
			// Both private pension constants fall through to the same VlDeducaoPp writes. Saving
			// either column overwrites what the other last stored, since they share one field
			// family.
			case TRIBUTACAO_PREVIDENCIA_PRIVADA:
			case TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO:
				bdeJudicial.setVlDeducaoPpJan(valores.getValorJan());
				bdeJudicial.setVlDeducaoPpFev(valores.getValorFev());
				bdeJudicial.setVlDeducaoPpMar(valores.getValorMar());
				
				bdeJudicial.setVlDeducaoPpAbr(valores.getValorAbr());
				bdeJudicial.setVlDeducaoPpMai(valores.getValorMai());
				bdeJudicial.setVlDeducaoPpJun(valores.getValorJun());
				
				bdeJudicial.setVlDeducaoPpJul(valores.getValorJul());
				bdeJudicial.setVlDeducaoPpAgo(valores.getValorAgo());
				bdeJudicial.setVlDeducaoPpSet(valores.getValorSet());
				
				bdeJudicial.setVlDeducaoPpOut(valores.getValorOut());
				bdeJudicial.setVlDeducaoPpNov(valores.getValorNov());
				bdeJudicial.setVlDeducaoPpDez(valores.getValorDez());
				
				bdeJudicial.setVlDeducaoPp13(valores.getValor13());
				break;
			// Both alimony constants fall through to the VlDeducaoPa writes, so the last save of
			// either column wins.
			case TRIBUTACAO_PENSAO_ALIMENTICIA:
			case TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
				bdeJudicial.setVlDeducaoPaJan(valores.getValorJan());
				bdeJudicial.setVlDeducaoPaFev(valores.getValorFev());
				bdeJudicial.setVlDeducaoPaMar(valores.getValorMar());
				
				bdeJudicial.setVlDeducaoPaAbr(valores.getValorAbr());
				bdeJudicial.setVlDeducaoPaMai(valores.getValorMai());
				bdeJudicial.setVlDeducaoPaJun(valores.getValorJun());
				
				bdeJudicial.setVlDeducaoPaJul(valores.getValorJul());
				bdeJudicial.setVlDeducaoPaAgo(valores.getValorAgo());
				bdeJudicial.setVlDeducaoPaSet(valores.getValorSet());
				
				bdeJudicial.setVlDeducaoPaOut(valores.getValorOut());
				bdeJudicial.setVlDeducaoPaNov(valores.getValorNov());
				bdeJudicial.setVlDeducaoPaDez(valores.getValorDez());
				
				bdeJudicial.setVlDeducaoPa13(valores.getValor13());
				
				
				
				break;
			// Writes the dependants deduction fields.
			case TRIBUTACAO_DEPENDENTES:
				bdeJudicial.setVlDeducaoDpJan(valores.getValorJan());
				bdeJudicial.setVlDeducaoDpFev(valores.getValorFev());
				bdeJudicial.setVlDeducaoDpMar(valores.getValorMar());
				
				bdeJudicial.setVlDeducaoDpAbr(valores.getValorAbr());
				bdeJudicial.setVlDeducaoDpMai(valores.getValorMai());
				bdeJudicial.setVlDeducaoDpJun(valores.getValorJun());
				
				bdeJudicial.setVlDeducaoDpJul(valores.getValorJul());
				bdeJudicial.setVlDeducaoDpAgo(valores.getValorAgo());
				bdeJudicial.setVlDeducaoDpSet(valores.getValorSet());
				
				bdeJudicial.setVlDeducaoDpOut(valores.getValorOut());
				bdeJudicial.setVlDeducaoDpNov(valores.getValorNov());
				bdeJudicial.setVlDeducaoDpDez(valores.getValorDez());
				
				bdeJudicial.setVlDeducaoDp13(valores.getValor13());
				
				break;
			// Writes the taxable income fields.
			case TRIBUTACAO_REND_TRIBUTAVEL:
				bdeJudicial.setVlRendimeJan(valores.getValorJan());
				bdeJudicial.setVlRendimeFev(valores.getValorFev());
				bdeJudicial.setVlRendimeMar(valores.getValorMar());
				
				bdeJudicial.setVlRendimeAbr(valores.getValorAbr());
				bdeJudicial.setVlRendimeMai(valores.getValorMai());
				bdeJudicial.setVlRendimeJun(valores.getValorJun());
				
				bdeJudicial.setVlRendimeJul(valores.getValorJul());
				bdeJudicial.setVlRendimeAgo(valores.getValorAgo());
				bdeJudicial.setVlRendimeSet(valores.getValorSet());
				
				bdeJudicial.setVlRendimeOut(valores.getValorOut());
				bdeJudicial.setVlRendimeNov(valores.getValorNov());
				bdeJudicial.setVlRendimeDez(valores.getValorDez());
				
				bdeJudicial.setVlRendime13(valores.getValor13());
				break;
			// Writes the withheld tax fields.
			case TRIBUTACAO_IRRF:
				bdeJudicial.setVlRetidoJan(valores.getValorJan());
				bdeJudicial.setVlRetidoFev(valores.getValorFev());
				bdeJudicial.setVlRetidoMar(valores.getValorMar());
				
				bdeJudicial.setVlRetidoAbr(valores.getValorAbr());
				bdeJudicial.setVlRetidoMai(valores.getValorMai());
				bdeJudicial.setVlRetidoJun(valores.getValorJun());
				
				bdeJudicial.setVlRetidoJul(valores.getValorJul());
				bdeJudicial.setVlRetidoAgo(valores.getValorAgo());
				bdeJudicial.setVlRetidoSet(valores.getValorSet());
				
				bdeJudicial.setVlRetidoOut(valores.getValorOut());
				bdeJudicial.setVlRetidoNov(valores.getValorNov());
				bdeJudicial.setVlRetidoDez(valores.getValorDez());
				
				bdeJudicial.setVlRetido13(valores.getValor13());
				break;
				
				// Writes the judicial deposit fields.
				case TRIBUTACAO_DEPOSITO_JUDICIAL:
					bdeJudicial.setVlDepositoJan(valores.getValorJan());
					bdeJudicial.setVlDepositoFev(valores.getValorFev());
					bdeJudicial.setVlDepositoMar(valores.getValorMar());
					
					bdeJudicial.setVlDepositoAbr(valores.getValorAbr());
					bdeJudicial.setVlDepositoMai(valores.getValorMai());
					bdeJudicial.setVlDepositoJun(valores.getValorJun());
					
					bdeJudicial.setVlDepositoJul(valores.getValorJul());
					bdeJudicial.setVlDepositoAgo(valores.getValorAgo());
					bdeJudicial.setVlDepositoSet(valores.getValorSet());
					
					bdeJudicial.setVlDepositoOut(valores.getValorOut());
					bdeJudicial.setVlDepositoNov(valores.getValorNov());
					bdeJudicial.setVlDepositoDez(valores.getValorDez());
					
					bdeJudicial.setVlDeposito13(valores.getValor13());
					break;
					
					// Writes the simplified discount fields.
					case TRIBUTACAO_DESCONTO_SIMPLIFICADO:
						bdeJudicial.setVlDescontoSimplifJan(valores.getValorJan());
						bdeJudicial.setVlDescontoSimplifFev(valores.getValorFev());
						bdeJudicial.setVlDescontoSimplifMar(valores.getValorMar());
						
						bdeJudicial.setVlDescontoSimplifAbr(valores.getValorAbr());
						bdeJudicial.setVlDescontoSimplifMai(valores.getValorMai());
						bdeJudicial.setVlDescontoSimplifJun(valores.getValorJun());
						
						bdeJudicial.setVlDescontoSimplifJul(valores.getValorJul());
						bdeJudicial.setVlDescontoSimplifAgo(valores.getValorAgo());
						bdeJudicial.setVlDescontoSimplifSet(valores.getValorSet());
						
						bdeJudicial.setVlDescontoSimplifOut(valores.getValorOut());
						bdeJudicial.setVlDescontoSimplifNov(valores.getValorNov());
						bdeJudicial.setVlDescontoSimplifDez(valores.getValorDez());
						
						bdeJudicial.setVlDescontoSimplif13(valores.getValor13());
						break;
			default:break;
			}
			
		}else if(coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores){
			
			// The column is cast directly; getEnum() is not used for this enum.
			ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores)coluna;
			
			switch(campo){
			
			// Copies into the VlContribPP family. This does not update VlDeducaoPp; only
			// setValoresPrevComplementarIndisponivel recomputes that sum.
			case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
				bdeJudicial.setVlContribPPJan(valores.getValorJan());
				bdeJudicial.setVlContribPPFev(valores.getValorFev());
				bdeJudicial.setVlContribPPMar(valores.getValorMar());
				
				bdeJudicial.setVlContribPPAbr(valores.getValorAbr());
				bdeJudicial.setVlContribPPMai(valores.getValorMai());
				bdeJudicial.setVlContribPPJun(valores.getValorJun());
				
				bdeJudicial.setVlContribPPJul(valores.getValorJul());
				bdeJudicial.setVlContribPPAgo(valores.getValorAgo());
				bdeJudicial.setVlContribPPSet(valores.getValorSet());
				
				bdeJudicial.setVlContribPPOut(valores.getValorOut());
				bdeJudicial.setVlContribPPNov(valores.getValorNov());
				bdeJudicial.setVlContribPPDez(valores.getValorDez());
				
				bdeJudicial.setVlContribPP13(valores.getValor13());
				break;
			// Copies into the VlContribFAPI family.
			case INFPC_VALOR_TOTAL_FAPI:
				bdeJudicial.setVlContribFAPIJan(valores.getValorJan());
				bdeJudicial.setVlContribFAPIFev(valores.getValorFev());
				bdeJudicial.setVlContribFAPIMar(valores.getValorMar());
				
				bdeJudicial.setVlContribFAPIAbr(valores.getValorAbr());
				bdeJudicial.setVlContribFAPIMai(valores.getValorMai());
				bdeJudicial.setVlContribFAPIJun(valores.getValorJun());
				
				bdeJudicial.setVlContribFAPIJul(valores.getValorJul());
				bdeJudicial.setVlContribFAPIAgo(valores.getValorAgo());
				bdeJudicial.setVlContribFAPISet(valores.getValorSet());
				
				bdeJudicial.setVlContribFAPIOut(valores.getValorOut());
				bdeJudicial.setVlContribFAPINov(valores.getValorNov());
				bdeJudicial.setVlContribFAPIDez(valores.getValorDez());
				
				bdeJudicial.setVlContribFAPI13(valores.getValor13());
				break;
			// Copies into the VlContribEP family.
			case INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR:
				bdeJudicial.setVlContribEPJan(valores.getValorJan());
				bdeJudicial.setVlContribEPFev(valores.getValorFev());
				bdeJudicial.setVlContribEPMar(valores.getValorMar());
				
				bdeJudicial.setVlContribEPAbr(valores.getValorAbr());
				bdeJudicial.setVlContribEPMai(valores.getValorMai());
				bdeJudicial.setVlContribEPJun(valores.getValorJun());
				
				bdeJudicial.setVlContribEPJul(valores.getValorJul());
				bdeJudicial.setVlContribEPAgo(valores.getValorAgo());
				bdeJudicial.setVlContribEPSet(valores.getValorSet());
				
				bdeJudicial.setVlContribEPOut(valores.getValorOut());
				bdeJudicial.setVlContribEPNov(valores.getValorNov());
				bdeJudicial.setVlContribEPDez(valores.getValorDez());
				
				bdeJudicial.setVlContribEP13(valores.getValor13());
				break;
			// Copies into the VlContribSP family.
			case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
				bdeJudicial.setVlContribSPJan(valores.getValorJan());
				bdeJudicial.setVlContribSPFev(valores.getValorFev());
				bdeJudicial.setVlContribSPMar(valores.getValorMar());
				
				bdeJudicial.setVlContribSPAbr(valores.getValorAbr());
				bdeJudicial.setVlContribSPMai(valores.getValorMai());
				bdeJudicial.setVlContribSPJun(valores.getValorJun());
				
				bdeJudicial.setVlContribSPJul(valores.getValorJul());
				bdeJudicial.setVlContribSPAgo(valores.getValorAgo());
				bdeJudicial.setVlContribSPSet(valores.getValorSet());
				
				bdeJudicial.setVlContribSPOut(valores.getValorOut());
				bdeJudicial.setVlContribSPNov(valores.getValorNov());
				bdeJudicial.setVlContribSPDez(valores.getValorDez());
				
				bdeJudicial.setVlContribSP13(valores.getValor13());
				break;
			default:break;
			}
		}
	}
	
	/**
	 * Writes only the thirteenth slot, using the same column-to-field mapping as
	 * setValoresPorColuna; the twelve monthly fields are left unchanged. For example,
	 * TRIBUTACAO_IRRF with getValor13() of 300.0 sets VlRetido13 to 300.0 and nothing else.
	 */
	public void setValoresDecimoTerceiroPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela){

		// Same null guard as setValoresPorColuna: any null argument leaves the record unchanged.
		if(tabela == null || valores == null || coluna ==null)
			return;
	
		BdeJudicial bdeJudicial = (BdeJudicial)tabela;
		
		
		// Same exact-class test and getEnum() cast as the full setter, so both setters pick the
		// same branch for a given column.
		if(coluna.getClass().isAssignableFrom(ECamposCompensacao.class)){
			
			ECamposCompensacao campo = (ECamposCompensacao)coluna.getEnum();
			
			switch(campo){
			
			// As in the full setter, COMPENSACAO_IMPOSTO_RETIDO has no case, so its thirteenth
			// slot is not written.
			case COMPENSACAO_ANO_CALENDARIO:
				bdeJudicial.setVlAnoatual13(valores.getValor13());
				break;
			case COMPENSACAO_ANOS_ANTERIORES:
				bdeJudicial.setVlAnoanterior13(valores.getValor13());
				break;
			default:break;
			
			}
			
		}else if(coluna.getClass().isAssignableFrom(ECamposTributacao.class)){
			
			ECamposTributacao campo = (ECamposTributacao)coluna.getEnum();
			
			switch(campo){
			
			case TRIBUTACAO_PREVIDENCIA_OFICIAL:
				bdeJudicial.setVlDeducaoPo13(valores.getValor13());
				break;
			// The two private pension constants share VlDeducaoPp13, just as they share the
			// monthly fields.
			case TRIBUTACAO_PREVIDENCIA_PRIVADA:
			case TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO:
				bdeJudicial.setVlDeducaoPp13(valores.getValor13());
				break;
			// The two alimony constants share VlDeducaoPa13.
			case TRIBUTACAO_PENSAO_ALIMENTICIA:
			case TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO:
				bdeJudicial.setVlDeducaoPa13(valores.getValor13());
				break;
			case TRIBUTACAO_DEPENDENTES:
				bdeJudicial.setVlDeducaoDp13(valores.getValor13());
				break;
			case TRIBUTACAO_REND_TRIBUTAVEL:
				bdeJudicial.setVlRendime13(valores.getValor13());
				break;
			case TRIBUTACAO_IRRF:
				bdeJudicial.setVlRetido13(valores.getValor13());
				break;
			
				case TRIBUTACAO_DEPOSITO_JUDICIAL:
					bdeJudicial.setVlDeposito13(valores.getValor13());
					break;
					
					case TRIBUTACAO_DESCONTO_SIMPLIFICADO:
						bdeJudicial.setVlDescontoSimplif13(valores.getValor13());
					break;
			default:break;
			}
			
		}else if(coluna instanceof ECamposPrevidenciaComplementarNaoIdentificadoValores){
			
			ECamposPrevidenciaComplementarNaoIdentificadoValores campo = (ECamposPrevidenciaComplementarNaoIdentificadoValores)coluna;
			
			switch(campo){
			
			// Each case writes the thirteenth slot of one contribution family; EP and SP map the
			// same way as in the full setter.
			case INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA:
				bdeJudicial.setVlContribPP13(valores.getValor13());
				break;
			case INFPC_VALOR_TOTAL_FAPI:
				bdeJudicial.setVlContribFAPI13(valores.getValor13());
				break;
			case INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR:
				bdeJudicial.setVlContribEP13(valores.getValor13());
				break;
			case INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO:
				bdeJudicial.setVlContribSP13(valores.getValor13());
				break;
				
			default:break;
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		// Every column returns null because this table has no text columns reachable through this
		// interface; callers must accept null.
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {}

	/**
	 * Adiciona linha com valor para DIRF, desde que valor seja valido.
	 * 
	 * @param strings	List de String para armazenar todos os campos do arquivo de exportacao
	 * @param IdLinha	Id à adicionar antes de cada registro para indicar tipo de registro
	 * @param coluna	Coluna de onde obter os meses/valores a serem escritos
	 * @param bdeJudicial  tabela a ser usada para obter os valores
	 * @return soma dos valores da coluna
	 */
	public double adicionaLinhaValores(List<String> strings, String IdLinha, ECamposTributacao coluna, BdeJudicial bdeJudicial){
		
		// Reads the column through getValoresPorColuna, so a null bdeJudicial gives all-zero
		// values and a sum of 0.
		ValoresTabela valoresTabela = getValoresPorColuna(coluna, bdeJudicial);
		// The total is whatever getSomaValores adds up over the values just read. Only its sign
		// affects whether a line is written below.
		double soma = valoresTabela.getSomaValores();
		
		// se soma for maior que zero e a coluna tiver chave vazia ou se a coluna estiver na lista de deducao do codigo de receita
		if(soma > 0 && (coluna.getKey().isEmpty() || ArrayUtils.contains(bdeJudicial.getBeneficiario().getCodigoReceita().getCamposDeducao(), coluna.getKey()))){
			// The && evaluates left to right, so a sum of 0 or less adds nothing and never calls
			// getBeneficiario(). Otherwise the line is IdLinha, a pipe, then the concatenated
			// values; an IdLinha of "X" with a concatenation of "abc" gives "X|abc".
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		}
		
		// The sum is returned even when the deduction-key test suppressed the line, so a caller
		// adding up these results also counts columns that were not written.
		return soma;
	}
	
	/**
	 * Adiciona linha com valor para DIRF, desde que valor seja valido. Esse metodo é para as linhas da tabela CompensacaoJudicial
	 * 
	 * @param strings	List de String para armazenar todos os campos do arquivo de exportacao
	 * @param IdLinha	Id à adicionar antes de cada registro para indicar tipo de registro
	 * @param coluna	Coluna de onde obter os meses/valores a serem escritos
	 * @param bdeJudicial  tabela a ser usada para obter os valores
	 * @return soma dos valores da coluna
	 */
	public double adicionaLinhaValores(List<String> strings, String IdLinha, ECamposCompensacao coluna, BdeJudicial bdeJudicial){
		
		// Same read path as the taxation overload; a null record yields a sum of 0.
		ValoresTabela valoresTabela = getValoresPorColuna(coluna, bdeJudicial);
		double soma = valoresTabela.getSomaValores();
		
		// No key or receipt-code filter applies to compensation columns: any positive sum adds a
		// line, and a zero or negative sum adds none.
		if(soma > 0 ){
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		}
		
		// The sum is returned whether or not a line was added.
		return soma;
	}

	/**
	 * INFPC
	 */
	public void setValoresPrevidenciaComplementarIndisponivel(ValoresTabela valores, ITabela tabela) {
		
		// There is no null check, so both tabela and valores must be non-null. A non-BdeJudicial
		// tabela throws ClassCastException here.
		BdeJudicial bde = (BdeJudicial)tabela;
		
		// The same twelve months and thirteenth slot are copied into each of the four contribution
		// families (PP, FAPI, SP, EP), which therefore end with identical values. VlDeducaoPp is
		// not recomputed here.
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
		// FAPI receives the same values as PP.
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
		// SP receives the same values as PP.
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
		// EP receives the same values as PP.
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
	 * Reads contribution values from the on-screen table, then rebuilds the private pension
	 * deduction. A null table or record makes the call a no-op.
	 */
	public void setValoresPrevComplementarIndisponivel(JDirfTable tbValores, ITabela value, boolean hasFunpresp) {
		
		if(value == null || tbValores == null)
			return;
		
		// A non-BdeJudicial value throws ClassCastException here.
		BdeJudicial bde = (BdeJudicial)value;
		
		// Column 1 holds PP contributions. The row for each month comes from getOrdem; for
		// example, a month whose order is 1 is read from row 0. DTO supplies the thirteenth slot.
		bde.setVlContribPPJan(getValor(tbValores, getOrdem(EMesesDirf.JAN), 1));
		bde.setVlContribPPFev(getValor(tbValores, getOrdem(EMesesDirf.FEV), 1));
		bde.setVlContribPPMar(getValor(tbValores, getOrdem(EMesesDirf.MAR), 1));
		bde.setVlContribPPAbr(getValor(tbValores, getOrdem(EMesesDirf.ABR), 1));
		bde.setVlContribPPMai(getValor(tbValores, getOrdem(EMesesDirf.MAI), 1));
		bde.setVlContribPPJun(getValor(tbValores, getOrdem(EMesesDirf.JUN), 1));
		bde.setVlContribPPJul(getValor(tbValores, getOrdem(EMesesDirf.JUL), 1));
		bde.setVlContribPPAgo(getValor(tbValores, getOrdem(EMesesDirf.AGO), 1));
		bde.setVlContribPPSet(getValor(tbValores, getOrdem(EMesesDirf.SET), 1));
		bde.setVlContribPPOut(getValor(tbValores, getOrdem(EMesesDirf.OUT), 1));
		bde.setVlContribPPNov(getValor(tbValores, getOrdem(EMesesDirf.NOV), 1));
		bde.setVlContribPPDez(getValor(tbValores, getOrdem(EMesesDirf.DEZ), 1));
		bde.setVlContribPP13(getValor(tbValores, getOrdem(EMesesDirf.DTO), 1));
	
		// Column 2 holds FAPI contributions, read with the same month-to-row mapping.
		bde.setVlContribFAPIJan(getValor(tbValores, getOrdem(EMesesDirf.JAN), 2));
		bde.setVlContribFAPIFev(getValor(tbValores, getOrdem(EMesesDirf.FEV), 2));
		bde.setVlContribFAPIMar(getValor(tbValores, getOrdem(EMesesDirf.MAR), 2));
		bde.setVlContribFAPIAbr(getValor(tbValores, getOrdem(EMesesDirf.ABR), 2));
		bde.setVlContribFAPIMai(getValor(tbValores, getOrdem(EMesesDirf.MAI), 2));
		bde.setVlContribFAPIJun(getValor(tbValores, getOrdem(EMesesDirf.JUN), 2));
		bde.setVlContribFAPIJul(getValor(tbValores, getOrdem(EMesesDirf.JUL), 2));
		bde.setVlContribFAPIAgo(getValor(tbValores, getOrdem(EMesesDirf.AGO), 2));
		bde.setVlContribFAPISet(getValor(tbValores, getOrdem(EMesesDirf.SET), 2));
		bde.setVlContribFAPIOut(getValor(tbValores, getOrdem(EMesesDirf.OUT), 2));
		bde.setVlContribFAPINov(getValor(tbValores, getOrdem(EMesesDirf.NOV), 2));
		bde.setVlContribFAPIDez(getValor(tbValores, getOrdem(EMesesDirf.DEZ), 2));
		bde.setVlContribFAPI13(getValor(tbValores, getOrdem(EMesesDirf.DTO), 2));

		// When hasFunpresp is false, the SP and EP fields are not written and keep whatever values
		// the record already held. Those SP values still feed the deduction sum below.
		if(hasFunpresp){
			
			// Column 3 holds public-servant contributions.
			bde.setVlContribSPJan(getValor(tbValores, getOrdem(EMesesDirf.JAN), 3));
			bde.setVlContribSPFev(getValor(tbValores, getOrdem(EMesesDirf.FEV), 3));
			bde.setVlContribSPMar(getValor(tbValores, getOrdem(EMesesDirf.MAR), 3));
			bde.setVlContribSPAbr(getValor(tbValores, getOrdem(EMesesDirf.ABR), 3));
			bde.setVlContribSPMai(getValor(tbValores, getOrdem(EMesesDirf.MAI), 3));
			bde.setVlContribSPJun(getValor(tbValores, getOrdem(EMesesDirf.JUN), 3));
			bde.setVlContribSPJul(getValor(tbValores, getOrdem(EMesesDirf.JUL), 3));
			bde.setVlContribSPAgo(getValor(tbValores, getOrdem(EMesesDirf.AGO), 3));
			bde.setVlContribSPSet(getValor(tbValores, getOrdem(EMesesDirf.SET), 3));
			bde.setVlContribSPOut(getValor(tbValores, getOrdem(EMesesDirf.OUT), 3));
			bde.setVlContribSPNov(getValor(tbValores, getOrdem(EMesesDirf.NOV), 3));
			bde.setVlContribSPDez(getValor(tbValores, getOrdem(EMesesDirf.DEZ), 3));
			bde.setVlContribSP13(getValor(tbValores, getOrdem(EMesesDirf.DTO), 3));
			
			// Column 4 holds sponsoring-entity contributions. EP is stored but is not part of the
			// deduction sum below.
			bde.setVlContribEPJan(getValor(tbValores, getOrdem(EMesesDirf.JAN), 4));
			bde.setVlContribEPFev(getValor(tbValores, getOrdem(EMesesDirf.FEV), 4));
			bde.setVlContribEPMar(getValor(tbValores, getOrdem(EMesesDirf.MAR), 4));
			bde.setVlContribEPAbr(getValor(tbValores, getOrdem(EMesesDirf.ABR), 4));
			bde.setVlContribEPMai(getValor(tbValores, getOrdem(EMesesDirf.MAI), 4));
			bde.setVlContribEPJun(getValor(tbValores, getOrdem(EMesesDirf.JUN), 4));
			bde.setVlContribEPJul(getValor(tbValores, getOrdem(EMesesDirf.JUL), 4));
			bde.setVlContribEPAgo(getValor(tbValores, getOrdem(EMesesDirf.AGO), 4));
			bde.setVlContribEPSet(getValor(tbValores, getOrdem(EMesesDirf.SET), 4));
			bde.setVlContribEPOut(getValor(tbValores, getOrdem(EMesesDirf.OUT), 4));
			bde.setVlContribEPNov(getValor(tbValores, getOrdem(EMesesDirf.NOV), 4));
			bde.setVlContribEPDez(getValor(tbValores, getOrdem(EMesesDirf.DEZ), 4));
			bde.setVlContribEP13(getValor(tbValores, getOrdem(EMesesDirf.DTO), 4));
		}
		
		// A deducao de previdencia privada eh a soma das contribuicoes PP, FAPI e servidor publico
		
		bde.setVlDeducaoPpJan(bde.getVlContribPPJan() + bde.getVlContribFAPIJan() + bde.getVlContribSPJan());
		// Worked example: PP 100.0, FAPI 50.0 and SP 25.0 give a deduction of 175.0; any EP value
		// is ignored. The same three-way sum is repeated for each month.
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
		
		
		// The thirteenth slot is summed the same way, from the values read from the DTO row.
		bde.setVlDeducaoPp13(bde.getVlContribPP13() + bde.getVlContribFAPI13() + bde.getVlContribSP13());
	}
	
	/**
	 * Converts a month's order into a zero-based model row by subtracting one; an order of 13
	 * gives row 12.
	 */
	private int getOrdem(EMesesDirf e){
		return e.getOrdem() - 1;
	}
	
	/**
	 * Returns one cell as a Double. Indices beyond the model's last row or column give 0. For the
	 * cell currently selected, it prefers the editor's pending text over the model value.
	 */
	private Double getValor(JDirfTable tabetaValores, int indiceLinha, int indiceColuna){
		
		// JTable reports -1 when nothing is selected, so with no selection no valid cell index
		// matches and the model is read.
		int row = tabetaValores.getSelectedRow();
		int column = tabetaValores.getSelectedColumn();
		
		// Starts as null so that an index outside the model falls through to the 0 result.
		String value = null;
		// Indices past the model's last row or column read as 0; only upper bounds are checked.
		if(indiceLinha <= tabetaValores.getModel().getRowCount() - 1 && indiceColuna <= tabetaValores.getModel().getColumnCount() - 1){

			// a celula em edicao ainda nao foi gravada no modelo; le o texto do editor
			IEditorFocusable editorFocusable = (IEditorFocusable)tabetaValores.getCellEditor();
			// The active cell editor must implement IEditorFocusable, or the cast above throws
			// ClassCastException. When no cell is being edited, getCellEditor() returns null and
			// the model value is used.
			if(row == indiceLinha && column == indiceColuna && editorFocusable != null){
				value = editorFocusable.getEditor().getText();
			}else{
				// The model must hold a String, or null, in this cell; any other type throws
				// ClassCastException.
				value = (String)tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
			}
		}
		
		// A null cell or an out-of-range index gives 0.0. Every other value is parsed by
		// UtilsNumber.getDouble.
		return value == null ? 0 : UtilsNumber.getDouble(value);	
	}
}
