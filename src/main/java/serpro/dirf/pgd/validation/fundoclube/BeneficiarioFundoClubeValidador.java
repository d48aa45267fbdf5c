/*
 * Validation rules for a beneficiary attached to a fund or club. Each public rule reads the entity
 * from getEntidade(), usually casts it to BeneficiarioFundoClube and inspects its rendimentos,
 * isentos and judiciais groups, which hold one value per month plus a thirteenth-salary (DTO)
 * value. A rule returns null when it passes; otherwise it returns a RetornoRegraValidacao built
 * from getEMensagem() and the EAtributo it was given. The month-by-month rules first create an
 * empty parent result, then let the private helpers apoioComparacaoMaior and apoioComparacaoIgual,
 * or inline checks, add one child per failing month, and return the parent only when its child
 * list is non-null. Some rules also depend on state outside the entity: the open declaration's ano
 * calendario from DirfsBC and receita code sets from ListaCodigosHelper.
 */
package serpro.dirf.pgd.validation.fundoclube;

import java.util.Calendar;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.domain.BfcJudicial;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidadorUtils;
import serpro.dirf.pgd.validation.beneficiario.BeneficiarioValidador;
import serpro.dirf.pgd.validation.beneficiario.ListaCodigosHelper;

/**
 * Abstract base for fund/club beneficiary validators. It declares no fields, so every rule works
 * only from the inherited getEntidade() and getEMensagem(). Several rules cast the entity to
 * BeneficiarioFundoClube without an instanceof test, so a different entity type makes those casts
 * throw ClassCastException.
 */
public abstract class BeneficiarioFundoClubeValidador extends
		BeneficiarioValidador {
	
	/**
	 * Single-result rule that hands the emptiness test to valoresZerados. On failure the message
	 * parameters are the receita code followed by the beneficiary's formatted NI.
	 */
	public RetornoRegraValidacao validarValoresZeradosNosDozeMeses(EAtributo atributo) {
		// erro quando rendimentos, isentos e judiciais estao ausentes ou com todos os valores mensais zerados
		if (valoresZerados((BeneficiarioFundoClube) this.getEntidade())) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, ((BeneficiarioFundoClube) this.getEntidade()).getCodigoReceita().getCodReceita(), 
					UtilitariosString.formatarNi(((BeneficiarioFundoClube)this.getEntidade()).getPessoa().getNumeroDocumento()));
		}
		// Null means that at least one value somewhere in the three groups is non-zero.
		return null;
	}
	
	/**
	 * Returns true when nothing has been declared: either all three groups are null, or every
	 * group that exists has zero in each column tested below. The first non-zero value makes it
	 * return false at once, so a single 0.01 anywhere is enough. For example, rend null, jud null
	 * and isen with only VlBolsaMar = 50 gives false. Each value is compared exactly against 0.00
	 * through doubleValue(), with no tolerance.
	 */
	private boolean valoresZerados(BeneficiarioFundoClube bfc) {
		// A null group is not examined at all; only the groups that exist must be entirely zero
		// for the result to be true.
		BfcRendimento rend = bfc.getBfcRendimentos();
		BfcIsento isen = bfc.getBfcIsentos();
		BfcJudicial jud = bfc.getBfcJudiciais();
		
		// With no group at all there is nothing to check, so the answer is immediately true.
		if ((rend == null) && (isen == null) && (jud == null))
			return true;
		else {
			// Rendimentos group: 91 values in seven families (VlDeducaoDp, VlDeducaoPa,
			// VlDeducaoPo, VlDeducaoPp, molestia, rendimento and retido), each listed as the 13th
			// followed by January to December.
			if (rend != null) {
				// Short-circuit OR: evaluation stops at the first non-zero value, and the method
				// returns false without looking at isentos or judiciais.
				if (
					(rend.getVlDeducaoDp13().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpJan().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpFev().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpMar().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpAbr().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpMai().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpJun().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpJul().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpAgo().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpSet().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpOut().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpNov().doubleValue() != 0.00) ||
					(rend.getVlDeducaoDpDez().doubleValue() != 0.00) ||
					
					(rend.getVlDeducaoPa13().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaJan().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaFev().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaMar().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaAbr().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaMai().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaJun().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaJul().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaAgo().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaSet().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaOut().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaNov().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPaDez().doubleValue() != 0.00) ||
					
					(rend.getVlDeducaoPo13().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoJan().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoFev().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoMar().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoAbr().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoMai().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoJun().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoJul().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoAgo().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoSet().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoOut().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoNov().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPoDez().doubleValue() != 0.00) ||
					
					(rend.getVlDeducaoPp13().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpJan().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpFev().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpMar().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpAbr().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpMai().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpJun().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpJul().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpAgo().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpSet().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpOut().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpNov().doubleValue() != 0.00) ||
					(rend.getVlDeducaoPpDez().doubleValue() != 0.00) ||
					
					(rend.getVlMolestia13().doubleValue() != 0.00) ||
					(rend.getVlMolestiaJan().doubleValue() != 0.00) ||
					(rend.getVlMolestiaFev().doubleValue() != 0.00) ||
					(rend.getVlMolestiaMar().doubleValue() != 0.00) ||
					(rend.getVlMolestiaAbr().doubleValue() != 0.00) ||
					(rend.getVlMolestiaMai().doubleValue() != 0.00) ||
					(rend.getVlMolestiaJun().doubleValue() != 0.00) ||
					(rend.getVlMolestiaJul().doubleValue() != 0.00) ||
					(rend.getVlMolestiaAgo().doubleValue() != 0.00) ||
					(rend.getVlMolestiaSet().doubleValue() != 0.00) ||
					(rend.getVlMolestiaOut().doubleValue() != 0.00) ||
					(rend.getVlMolestiaNov().doubleValue() != 0.00) ||
					(rend.getVlMolestiaDez().doubleValue() != 0.00) ||
					
					(rend.getVlRendime13().doubleValue() != 0.00) ||
					(rend.getVlRendimeJan().doubleValue() != 0.00) ||
					(rend.getVlRendimeFev().doubleValue() != 0.00) ||
					(rend.getVlRendimeMar().doubleValue() != 0.00) ||
					(rend.getVlRendimeAbr().doubleValue() != 0.00) ||
					(rend.getVlRendimeMai().doubleValue() != 0.00) ||
					(rend.getVlRendimeJun().doubleValue() != 0.00) ||
					(rend.getVlRendimeJul().doubleValue() != 0.00) ||
					(rend.getVlRendimeAgo().doubleValue() != 0.00) ||
					(rend.getVlRendimeSet().doubleValue() != 0.00) ||
					(rend.getVlRendimeOut().doubleValue() != 0.00) ||
					(rend.getVlRendimeNov().doubleValue() != 0.00) ||
					(rend.getVlRendimeDez().doubleValue() != 0.00) ||
					
					(rend.getVlRetido13().doubleValue() != 0.00) ||
					(rend.getVlRetidoJan().doubleValue() != 0.00) ||
					(rend.getVlRetidoFev().doubleValue() != 0.00) ||
					(rend.getVlRetidoMar().doubleValue() != 0.00) ||
					(rend.getVlRetidoAbr().doubleValue() != 0.00) ||
					(rend.getVlRetidoMai().doubleValue() != 0.00) ||
					(rend.getVlRetidoJun().doubleValue() != 0.00) ||
					(rend.getVlRetidoJul().doubleValue() != 0.00) ||
					(rend.getVlRetidoAgo().doubleValue() != 0.00) ||
					(rend.getVlRetidoSet().doubleValue() != 0.00) ||
					(rend.getVlRetidoOut().doubleValue() != 0.00) ||
					(rend.getVlRetidoNov().doubleValue() != 0.00) ||
					(rend.getVlRetidoDez().doubleValue() != 0.00)
				)
					return false;
			}
			
			// Isentos group: 78 values in six families (Ap, Bolsa, CompApo, Dac, Pdv, Rip65),
			// again with the 13th first. The annual fields of BfcIsento, such as getVlAnualOutro,
			// are not part of this test.
			if (isen != null) {
				// Reached only when rendimentos is null or entirely zero; any non-zero exempt
				// value ends the method with false.
				if (
					(isen.getVlAp13().doubleValue() != 0.00) ||
					(isen.getVlApJan().doubleValue() != 0.00) ||
					(isen.getVlApFev().doubleValue() != 0.00) ||
					(isen.getVlApMar().doubleValue() != 0.00) ||
					(isen.getVlApAbr().doubleValue() != 0.00) ||
					(isen.getVlApMai().doubleValue() != 0.00) ||
					(isen.getVlApJun().doubleValue() != 0.00) ||
					(isen.getVlApJul().doubleValue() != 0.00) ||
					(isen.getVlApAgo().doubleValue() != 0.00) ||
					(isen.getVlApSet().doubleValue() != 0.00) ||
					(isen.getVlApOut().doubleValue() != 0.00) ||
					(isen.getVlApNov().doubleValue() != 0.00) ||
					(isen.getVlApDez().doubleValue() != 0.00) ||
					
					(isen.getVlBolsa13().doubleValue() != 0.00) ||
					(isen.getVlBolsaJan().doubleValue() != 0.00) ||
					(isen.getVlBolsaFev().doubleValue() != 0.00) ||
					(isen.getVlBolsaMar().doubleValue() != 0.00) ||
					(isen.getVlBolsaAbr().doubleValue() != 0.00) ||
					(isen.getVlBolsaMai().doubleValue() != 0.00) ||
					(isen.getVlBolsaJun().doubleValue() != 0.00) ||
					(isen.getVlBolsaJul().doubleValue() != 0.00) ||
					(isen.getVlBolsaAgo().doubleValue() != 0.00) ||
					(isen.getVlBolsaSet().doubleValue() != 0.00) ||
					(isen.getVlBolsaOut().doubleValue() != 0.00) ||
					(isen.getVlBolsaNov().doubleValue() != 0.00) ||
					(isen.getVlBolsaDez().doubleValue() != 0.00) ||
					
					(isen.getVlCompApo13().doubleValue() != 0.00) ||
					(isen.getVlCompApoJan().doubleValue() != 0.00) ||
					(isen.getVlCompApoFev().doubleValue() != 0.00) ||
					(isen.getVlCompApoMar().doubleValue() != 0.00) ||
					(isen.getVlCompApoAbr().doubleValue() != 0.00) ||
					(isen.getVlCompApoMai().doubleValue() != 0.00) ||
					(isen.getVlCompApoJun().doubleValue() != 0.00) ||
					(isen.getVlCompApoJul().doubleValue() != 0.00) ||
					(isen.getVlCompApoAgo().doubleValue() != 0.00) ||
					(isen.getVlCompApoSet().doubleValue() != 0.00) ||
					(isen.getVlCompApoOut().doubleValue() != 0.00) ||
					(isen.getVlCompApoNov().doubleValue() != 0.00) ||
					(isen.getVlCompApoDez().doubleValue() != 0.00) ||
					
					(isen.getVlDac13().doubleValue() != 0.00) ||
					(isen.getVlDacJan().doubleValue() != 0.00) ||
					(isen.getVlDacFev().doubleValue() != 0.00) ||
					(isen.getVlDacMar().doubleValue() != 0.00) ||
					(isen.getVlDacAbr().doubleValue() != 0.00) ||
					(isen.getVlDacMai().doubleValue() != 0.00) ||
					(isen.getVlDacJun().doubleValue() != 0.00) ||
					(isen.getVlDacJul().doubleValue() != 0.00) ||
					(isen.getVlDacAgo().doubleValue() != 0.00) ||
					(isen.getVlDacSet().doubleValue() != 0.00) ||
					(isen.getVlDacOut().doubleValue() != 0.00) ||
					(isen.getVlDacNov().doubleValue() != 0.00) ||
					(isen.getVlDacDez().doubleValue() != 0.00) ||
					
					(isen.getVlPdv13().doubleValue() != 0.00) ||
					(isen.getVlPdvJan().doubleValue() != 0.00) ||
					(isen.getVlPdvFev().doubleValue() != 0.00) ||
					(isen.getVlPdvMar().doubleValue() != 0.00) ||
					(isen.getVlPdvAbr().doubleValue() != 0.00) ||
					(isen.getVlPdvMai().doubleValue() != 0.00) ||
					(isen.getVlPdvJun().doubleValue() != 0.00) ||
					(isen.getVlPdvJul().doubleValue() != 0.00) ||
					(isen.getVlPdvAgo().doubleValue() != 0.00) ||
					(isen.getVlPdvSet().doubleValue() != 0.00) ||
					(isen.getVlPdvOut().doubleValue() != 0.00) ||
					(isen.getVlPdvNov().doubleValue() != 0.00) ||
					(isen.getVlPdvDez().doubleValue() != 0.00) ||
					
					(isen.getVlRip6513().doubleValue() != 0.00) ||
					(isen.getVlRip65Jan().doubleValue() != 0.00) ||
					(isen.getVlRip65Fev().doubleValue() != 0.00) ||
					(isen.getVlRip65Mar().doubleValue() != 0.00) ||
					(isen.getVlRip65Abr().doubleValue() != 0.00) ||
					(isen.getVlRip65Mai().doubleValue() != 0.00) ||
					(isen.getVlRip65Jun().doubleValue() != 0.00) ||
					(isen.getVlRip65Jul().doubleValue() != 0.00) ||
					(isen.getVlRip65Ago().doubleValue() != 0.00) ||
					(isen.getVlRip65Set().doubleValue() != 0.00) ||
					(isen.getVlRip65Out().doubleValue() != 0.00) ||
					(isen.getVlRip65Nov().doubleValue() != 0.00) ||
					(isen.getVlRip65Dez().doubleValue() != 0.00)
				)
					return false;
			}
			
			// Judiciais group: 130 values in ten families. They cover ano anterior and ano atual,
			// the four deduction families, deposito, imposto retido, rendimento and retido.
			if (jud != null) {
				// Last group checked; if it is null or entirely zero, the method falls through to
				// true.
				if (
					(jud.getVlAnoanterior13().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorJan().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorFev().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorMar().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorAbr().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorMai().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorJun().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorJul().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorAgo().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorSet().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorOut().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorNov().doubleValue() != 0.00) ||
					(jud.getVlAnoanteriorDez().doubleValue() != 0.00) ||
					
					(jud.getVlAnoatual13().doubleValue() != 0.00) ||
					(jud.getVlAnoatualJan().doubleValue() != 0.00) ||
					(jud.getVlAnoatualFev().doubleValue() != 0.00) ||
					(jud.getVlAnoatualMar().doubleValue() != 0.00) ||
					(jud.getVlAnoatualAbr().doubleValue() != 0.00) ||
					(jud.getVlAnoatualMai().doubleValue() != 0.00) ||
					(jud.getVlAnoatualJun().doubleValue() != 0.00) ||
					(jud.getVlAnoatualJul().doubleValue() != 0.00) ||
					(jud.getVlAnoatualAgo().doubleValue() != 0.00) ||
					(jud.getVlAnoatualSet().doubleValue() != 0.00) ||
					(jud.getVlAnoatualOut().doubleValue() != 0.00) ||
					(jud.getVlAnoatualNov().doubleValue() != 0.00) ||
					(jud.getVlAnoatualDez().doubleValue() != 0.00) ||
					
					(jud.getVlDeducaoDp13().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpJan().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpFev().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpMar().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpAbr().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpMai().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpJun().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpJul().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpAgo().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpSet().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpOut().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpNov().doubleValue() != 0.00) ||
					(jud.getVlDeducaoDpDez().doubleValue() != 0.00) ||
					
					(jud.getVlDeducaoPa13().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaJan().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaFev().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaMar().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaAbr().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaMai().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaJun().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaJul().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaAgo().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaSet().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaOut().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaNov().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPaDez().doubleValue() != 0.00) ||
					
					(jud.getVlDeducaoPo13().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoJan().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoFev().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoMar().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoAbr().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoMai().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoJun().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoJul().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoAgo().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoSet().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoOut().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoNov().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPoDez().doubleValue() != 0.00) ||
					
					(jud.getVlDeducaoPp13().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpJan().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpFev().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpMar().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpAbr().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpMai().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpJun().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpJul().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpAgo().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpSet().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpOut().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpNov().doubleValue() != 0.00) ||
					(jud.getVlDeducaoPpDez().doubleValue() != 0.00) ||
					
					(jud.getVlDeposito13().doubleValue() != 0.00) ||
					(jud.getVlDepositoJan().doubleValue() != 0.00) ||
					(jud.getVlDepositoFev().doubleValue() != 0.00) ||
					(jud.getVlDepositoMar().doubleValue() != 0.00) ||
					(jud.getVlDepositoAbr().doubleValue() != 0.00) ||
					(jud.getVlDepositoMai().doubleValue() != 0.00) ||
					(jud.getVlDepositoJun().doubleValue() != 0.00) ||
					(jud.getVlDepositoJul().doubleValue() != 0.00) ||
					(jud.getVlDepositoAgo().doubleValue() != 0.00) ||
					(jud.getVlDepositoSet().doubleValue() != 0.00) ||
					(jud.getVlDepositoOut().doubleValue() != 0.00) ||
					(jud.getVlDepositoNov().doubleValue() != 0.00) ||
					(jud.getVlDepositoDez().doubleValue() != 0.00) ||
					
					(jud.getVlImpostoRetido13().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoJan().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoFev().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoMar().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoAbr().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoMai().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoJun().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoJul().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoAgo().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoSet().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoOut().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoNov().doubleValue() != 0.00) ||
					(jud.getVlImpostoRetidoDez().doubleValue() != 0.00) ||
					
					(jud.getVlRendime13().doubleValue() != 0.00) ||
					(jud.getVlRendimeJan().doubleValue() != 0.00) ||
					(jud.getVlRendimeFev().doubleValue() != 0.00) ||
					(jud.getVlRendimeMar().doubleValue() != 0.00) ||
					(jud.getVlRendimeAbr().doubleValue() != 0.00) ||
					(jud.getVlRendimeMai().doubleValue() != 0.00) ||
					(jud.getVlRendimeJun().doubleValue() != 0.00) ||
					(jud.getVlRendimeJul().doubleValue() != 0.00) ||
					(jud.getVlRendimeAgo().doubleValue() != 0.00) ||
					(jud.getVlRendimeSet().doubleValue() != 0.00) ||
					(jud.getVlRendimeOut().doubleValue() != 0.00) ||
					(jud.getVlRendimeNov().doubleValue() != 0.00) ||
					(jud.getVlRendimeDez().doubleValue() != 0.00) ||
					
					(jud.getVlRetido13().doubleValue() != 0.00) ||
					(jud.getVlRetidoJan().doubleValue() != 0.00) ||
					(jud.getVlRetidoFev().doubleValue() != 0.00) ||
					(jud.getVlRetidoMar().doubleValue() != 0.00) ||
					(jud.getVlRetidoAbr().doubleValue() != 0.00) ||
					(jud.getVlRetidoMai().doubleValue() != 0.00) ||
					(jud.getVlRetidoJun().doubleValue() != 0.00) ||
					(jud.getVlRetidoJul().doubleValue() != 0.00) ||
					(jud.getVlRetidoAgo().doubleValue() != 0.00) ||
					(jud.getVlRetidoSet().doubleValue() != 0.00) ||
					(jud.getVlRetidoOut().doubleValue() != 0.00) ||
					(jud.getVlRetidoNov().doubleValue() != 0.00) ||
					(jud.getVlRetidoDez().doubleValue() != 0.00)
				)
					return false;
			}
		}
		// Reached only when every existing group passed its block without finding a non-zero
		// value.
		return true;
	}

	//Se o código de receita for igual a 5706 o total das colunas "IRRF" precisa ser maior que 10,00
	public RetornoRegraValidacao validarValorAnualIRRFMenor10(EAtributo atributo) {
		// The receita code is compared with the literal string "5706", and any other code passes
		// immediately. The rule fails when the IRRF total is 10 or less: 10.00 fails, 10.01
		// passes, and a beneficiary with no retido at all (total 0) also fails.
		if (this.getEntidade().getCodigoReceita().getCodReceita().equals("5706")) {
			BeneficiarioFundoClube bd = (BeneficiarioFundoClube) getEntidade();
			// The rendimentos group is read here without a null test, so this rule relies on it
			// being present for code 5706.
			BfcRendimento rend = bd.getBfcRendimentos();
			
			// Unboxes each of the thirteen Double retido getters and adds them, January through
			// December first and the 13th last.
			Double valor = rend.getVlRetidoJan() +
						   rend.getVlRetidoFev() +
						   rend.getVlRetidoMar() +
						   rend.getVlRetidoAbr() +
						   rend.getVlRetidoMai() +
						   rend.getVlRetidoJun() +
						   rend.getVlRetidoJul() +
						   rend.getVlRetidoAgo() +
						   rend.getVlRetidoSet() +
						   rend.getVlRetidoOut() +
						   rend.getVlRetidoNov() +
						   rend.getVlRetidoDez() +
						   rend.getVlRetido13();
			
			// Unlike most rules in this class, the message carries only the formatted NI, not the
			// receita code.
			if (valor <= 10) 
				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(((BeneficiarioFundoClube) getEntidade()).getPessoa().getNumeroDocumento()));
		}
		// Null for codes other than 5706, or when the total is above 10.
		return null;
	}
	
	/*
	 * Cada parcela mensal isenta de aposentado com 65 anos ou mais nao pode ser maior 
	 * que o limite definido para o ano-calendario da declaracao aberta.
	 */
	public RetornoRegraValidacao validarValorParcela65AnosLimite(EAtributo atributo) {
		// Runs only when the isentos group exists. Each month whose Rip65 value exceeds the limit
		// adds its own child error, so up to thirteen errors can be reported at once.
		BeneficiarioFundoClube bfc = (BeneficiarioFundoClube) getEntidade();
		BfcIsento isen = bfc.getBfcIsentos();
		
		if (isen != null) {
			// Parent result with four empty parameters; it serves only as the container for the
			// per-month children added below.
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "", "");
			// The limit depends on the open declaration's ano calendario. A match with
			// ANOCALENDARIOCORRENTE_STR selects PARCELA_ISENTA_65ANOS_AC_ANTERIOR, and a match
			// with ANOREFERENCIAVALIDO_STR selects PARCELA_ISENTA_65ANOS_AC_ATUAL. Any other year
			// makes the rule return null without checking a single month.
			Double vlLimite = null;
			
			// verifica anocalendario corrente
			if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR))
				vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ANTERIOR;
			else if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR))
				vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ATUAL;
			else
				return null;

			// The comparison is strict: a monthly value equal to the limit passes, and one cent
			// above it fails. Each child carries the formatted limit, the receita code, the
			// formatted NI and the month description. The 13th (DTO) is checked first, then
			// January to December in calendar order.
			if (isen.getVlRip6513() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.DTO.getDescricao()));
			}
			if (isen.getVlRip65Jan() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
			}
			if (isen.getVlRip65Fev() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
			}
			if (isen.getVlRip65Mar() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
			}
			if (isen.getVlRip65Abr() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
			}
			if (isen.getVlRip65Mai() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
			}
			if (isen.getVlRip65Jun() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
			}
			if (isen.getVlRip65Jul() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
			}
			if (isen.getVlRip65Ago() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
			}
			if (isen.getVlRip65Set() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
			}
			if (isen.getVlRip65Out() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
			}
			if (isen.getVlRip65Nov() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
			}
			if (isen.getVlRip65Dez() > vlLimite) {
				retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, 
						UtilsNumber.getDoubleFormatado(vlLimite), bfc.getCodigoReceita().getCodReceita(),
						UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao()));
			}
			
			// The parent is returned only when getListaRetorno() is non-null, which the code
			// treats as meaning that at least one month failed.
			if (retorno.getListaRetorno() != null)
				return retorno;
		}
		// Null when the isentos group is absent, the year matches neither constant, or every month
		// is within the limit.
		return null;
	}
	
	/*
	 * Para o codigo de receita 6800 e beneficiario PJ, a soma anual das colunas IRRF (incluindo o 13o)
	 * nao pode ser maior que a soma anual das colunas Rendimento.
	 */
	public RetornoRegraValidacao validarValorAnualRetidoMaioRendimento6800(EAtributo atributo) {
		// Applies only when the receita code is the literal "6800", the rendimentos group exists
		// and the pessoa type equals the tipo of ETipoNi.PJ; in every other case the rule returns
		// null.
		BeneficiarioFundoClube bd = (BeneficiarioFundoClube) getEntidade();
		BfcRendimento br = bd.getBfcRendimentos();
		
		if ((bd.getCodigoReceita().getCodReceita().equals("6800")) && (br != null) 
				&& (bd.getPessoa().getTipo().equals(serpro.dirf.pgd.constant.ETipoNi.PJ.getTipoNi()))) {
			// Both totals cover the twelve months plus the 13th. A single month with IRRF above
			// its rendimento is therefore tolerated, as long as the yearly totals do not invert.
			Double vlTotalRendimento = br.getVlRendimeJan() + br.getVlRendimeFev() + br.getVlRendimeMar() + br.getVlRendimeAbr() +
					br.getVlRendimeMai() + br.getVlRendimeJun() + br.getVlRendimeJul() + br.getVlRendimeAgo() + br.getVlRendimeSet() +
					br.getVlRendimeOut() + br.getVlRendimeNov() + br.getVlRendimeDez() + br.getVlRendime13();
			Double vlTotalRetido = br.getVlRetidoJan() + br.getVlRetidoFev() + br.getVlRetidoMar() + br.getVlRetidoAbr() +
					br.getVlRetidoMai() + br.getVlRetidoJun() + br.getVlRetidoJul() + br.getVlRetidoAgo() + br.getVlRetidoSet() + 
					br.getVlRetidoOut() + br.getVlRetidoNov() + br.getVlRetidoDez() + br.getVlRetido13();
			// Strictly greater fails: a rendimento total of 1000.00 with a retido total of 1000.00
			// passes, while a retido total of 1000.01 fails.
			if (vlTotalRetido > vlTotalRendimento) {
				// A single error carrying the receita code and the formatted NI; no month is named
				// because the check is annual.
				return new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()));
			}
		}
		return null;
	}
	
	/*
	 * Para beneficiario PF, com tipo de tributacao 'T' e deducao vazia, compara em cada mes o rendimento
	 * com a soma do IRRF e das compensacoes judiciais (ano atual e anos anteriores).
	 */
	public RetornoRegraValidacao validarRetidoCompensadoMaiorRendimentoPF(EAtributo atributo) {
		// Preconditions: a PF beneficiary, subjudice "T" and an empty deducao string on the
		// receita code.
		BeneficiarioFundoClube bfc = (BeneficiarioFundoClube) getEntidade();
		
		// The single & binds tighter than &&, so the condition reads PF && (subjudice equals "T" &
		// deducao empty). Both right-hand calls are evaluated whenever the beneficiary is PF, and
		// getDeducao() is evaluated even when subjudice is not "T".
		if (bfc.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi()) && 
				bfc.getCodigoReceita().getSubjudice().equals("T") &
				bfc.getCodigoReceita().getDeducao().isEmpty()) {
			
			BfcRendimento rend = bfc.getBfcRendimentos();
			BfcJudicial jud = bfc.getBfcJudiciais();
			
			// Both groups are required because the compensated total adds judicial values to the
			// IRRF; if either group is missing, the rule returns null.
			if ((rend != null) && (jud != null)) {
				// Parent container with three empty parameters; apoioComparacaoMaior attaches the
				// failing months to it.
				RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
				
				Double vlRend = rend.getVlRendime13();
				// Compensated total for the 13th: IRRF plus the ano anterior and ano atual
				// judicial values. For example, retido 200, anoanterior 500 and anoatual 400 give
				// vlRetido 1100, which is then compared with a rendimento of, say, 1000.
				Double vlRetido = rend.getVlRetido13() + jud.getVlAnoanterior13() + jud.getVlAnoatual13();
				
				// The gate uses the plain IRRF only. A month is compared only when its rendimento
				// is at least its own retido, so a month where retido alone already exceeds
				// rendimento is skipped by this rule. With rendimento 1000 and retido 200 the gate
				// passes.
				if (rend.getVlRendime13() >= rend.getVlRetido13()) {
					// apoioComparacaoMaior receives the rendimento first and the compensated total
					// second, and adds a DTO child when UtilsNumber.numeroMaior holds for that
					// pair.
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DTO);	
				}
				
				// The same pattern repeats for January through December. Each month recomputes
				// both values from its own columns, so nothing carries over between months.
				vlRend = rend.getVlRendimeJan();
				vlRetido = rend.getVlRetidoJan() + jud.getVlAnoanteriorJan() + jud.getVlAnoatualJan();
				
				if (rend.getVlRendimeJan() >= rend.getVlRetidoJan()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JAN);
				}
				
				vlRend = rend.getVlRendimeFev();
				vlRetido = rend.getVlRetidoFev() + jud.getVlAnoanteriorFev() + jud.getVlAnoatualFev();
				
				if (rend.getVlRendimeFev() >= rend.getVlRetidoFev()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.FEV);
				}
				
				vlRend = rend.getVlRendimeMar();
				vlRetido = rend.getVlRetidoMar() + jud.getVlAnoanteriorMar() + jud.getVlAnoatualMar();
				
				if (rend.getVlRendimeMar() >= rend.getVlRetidoMar()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAR);
				}
				
				vlRend = rend.getVlRendimeAbr();
				vlRetido = rend.getVlRetidoAbr() + jud.getVlAnoanteriorAbr() + jud.getVlAnoatualAbr();
				
				if (rend.getVlRendimeAbr() >= rend.getVlRetidoAbr()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.ABR);
				}
				
				vlRend = rend.getVlRendimeMai();
				vlRetido = rend.getVlRetidoMai() + jud.getVlAnoanteriorMai() + jud.getVlAnoatualMai();
				
				if (rend.getVlRendimeMai() >= rend.getVlRetidoMai()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAI);
				}
				
				vlRend = rend.getVlRendimeJun();
				vlRetido = rend.getVlRetidoJun() + jud.getVlAnoanteriorJun() + jud.getVlAnoatualJun();
				
				if (rend.getVlRendimeJun() >= rend.getVlRetidoJun()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUN);
				}
				
				vlRend = rend.getVlRendimeJul();
				vlRetido = rend.getVlRetidoJul() + jud.getVlAnoanteriorJul() + jud.getVlAnoatualJul();
				
				if (rend.getVlRendimeJul() >= rend.getVlRetidoJul()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUL);
				}
				
				vlRend = rend.getVlRendimeAgo();
				vlRetido = rend.getVlRetidoAgo() + jud.getVlAnoanteriorAgo() + jud.getVlAnoatualAgo();
				
				if (rend.getVlRendimeAgo() >= rend.getVlRetidoAgo()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.AGO);
				}
				
				vlRend = rend.getVlRendimeSet();
				vlRetido = rend.getVlRetidoSet() + jud.getVlAnoanteriorSet() + jud.getVlAnoatualSet();
				
				if (rend.getVlRendimeSet() >= rend.getVlRetidoSet()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.SET);
				}
				
				vlRend = rend.getVlRendimeOut();
				vlRetido = rend.getVlRetidoOut() + jud.getVlAnoanteriorOut() + jud.getVlAnoatualOut();
				
				if (rend.getVlRendimeOut() >= rend.getVlRetidoOut()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.OUT);
				}
				
				vlRend = rend.getVlRendimeNov();
				vlRetido = rend.getVlRetidoNov() + jud.getVlAnoanteriorNov() + jud.getVlAnoatualNov();
				
				if (rend.getVlRendimeNov() >= rend.getVlRetidoNov()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.NOV);
				}
				
				vlRend = rend.getVlRendimeDez();
				vlRetido = rend.getVlRetidoDez() + jud.getVlAnoanteriorDez() + jud.getVlAnoatualDez();
				
				if (rend.getVlRendimeDez() >= rend.getVlRetidoDez()) {
					apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DEZ);
				}
				
				// A null child list means no month failed, so the rule passes with null.
				if (retorno.getListaRetorno() != null)
					return retorno;
			}
			
		}
		
		// Also reached when the beneficiary is not PF, the subjudice/deducao condition fails, or
		// either group is missing.
		return null;
		
	}
	
	/*
	 * Para beneficiario PF, com tipo de tributacao 'T' e deducao vazia, em cada mes a soma do IRRF e das
	 * compensacoes judiciais (ano atual e anos anteriores) nao pode ser igual ao rendimento.
	 */
	public RetornoRegraValidacao validarRetidoCompensadoIgualRendimentoPF(EAtributo atributo) {
		// Same preconditions, gate and compensated total as
		// validarRetidoCompensadoMaiorRendimentoPF. Only the comparison differs: it uses
		// apoioComparacaoIgual, so a month fails when the compensated total equals its positive
		// rendimento.
		BeneficiarioFundoClube bfc = (BeneficiarioFundoClube) getEntidade();
		
		// Same operator precedence as the sibling rule: PF && (subjudice "T" & deducao empty),
		// with getDeducao() evaluated for every PF beneficiary.
		if (bfc.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi()) && 
				bfc.getCodigoReceita().getSubjudice().equals("T") &
				bfc.getCodigoReceita().getDeducao().isEmpty())  {
			
			BfcRendimento rend = bfc.getBfcRendimentos();
			BfcJudicial jud = bfc.getBfcJudiciais();
			
			if ((rend != null) && (jud != null)) {
				RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
				
				Double vlRend = rend.getVlRendime13();
				// Example: rendimento 1000, retido 600, anoanterior 400 and anoatual 0 give
				// vlRetido 1000. The gate 1000 >= 600 passes, and apoioComparacaoIgual then
				// compares 1000 with 1000.
				Double vlRetido = rend.getVlRetido13() + jud.getVlAnoanterior13() + jud.getVlAnoatual13();
				
				// A month whose rendimento is zero is never reported here, because
				// apoioComparacaoIgual also requires vlRend to be above zero.
				if (rend.getVlRendime13() >= rend.getVlRetido13()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DTO);	
				}
				
				// January to December follow, each gated on its own rendimento against its own
				// retido.
				vlRend = rend.getVlRendimeJan();
				vlRetido = rend.getVlRetidoJan() + jud.getVlAnoanteriorJan() + jud.getVlAnoatualJan();
				
				if (rend.getVlRendimeJan() >= rend.getVlRetidoJan()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JAN);
				}
				
				vlRend = rend.getVlRendimeFev();
				vlRetido = rend.getVlRetidoFev() + jud.getVlAnoanteriorFev() + jud.getVlAnoatualFev();
				
				if (rend.getVlRendimeFev() >= rend.getVlRetidoFev()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.FEV);
				}
				
				vlRend = rend.getVlRendimeMar();
				vlRetido = rend.getVlRetidoMar() + jud.getVlAnoanteriorMar() + jud.getVlAnoatualMar();
				
				if (rend.getVlRendimeMar() >= rend.getVlRetidoMar()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAR);
				}
				
				vlRend = rend.getVlRendimeAbr();
				vlRetido = rend.getVlRetidoAbr() + jud.getVlAnoanteriorAbr() + jud.getVlAnoatualAbr();
				
				if (rend.getVlRendimeAbr() >= rend.getVlRetidoAbr()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.ABR);
				}
				
				vlRend = rend.getVlRendimeMai();
				vlRetido = rend.getVlRetidoMai() + jud.getVlAnoanteriorMai() + jud.getVlAnoatualMai();
				
				if (rend.getVlRendimeMai() >= rend.getVlRetidoMai()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAI);
				}
				
				vlRend = rend.getVlRendimeJun();
				vlRetido = rend.getVlRetidoJun() + jud.getVlAnoanteriorJun() + jud.getVlAnoatualJun();
				
				if (rend.getVlRendimeJun() >= rend.getVlRetidoJun()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUN);
				}
				
				vlRend = rend.getVlRendimeJul();
				vlRetido = rend.getVlRetidoJul() + jud.getVlAnoanteriorJul() + jud.getVlAnoatualJul();
				
				if (rend.getVlRendimeJul() >= rend.getVlRetidoJul()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUL);
				}
				
				vlRend = rend.getVlRendimeAgo();
				vlRetido = rend.getVlRetidoAgo() + jud.getVlAnoanteriorAgo() + jud.getVlAnoatualAgo();
				
				if (rend.getVlRendimeAgo() >= rend.getVlRetidoAgo()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.AGO);
				}
				
				vlRend = rend.getVlRendimeSet();
				vlRetido = rend.getVlRetidoSet() + jud.getVlAnoanteriorSet() + jud.getVlAnoatualSet();
				
				if (rend.getVlRendimeSet() >= rend.getVlRetidoSet()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.SET);
				}
				
				vlRend = rend.getVlRendimeOut();
				vlRetido = rend.getVlRetidoOut() + jud.getVlAnoanteriorOut() + jud.getVlAnoatualOut();
				
				if (rend.getVlRendimeOut() >= rend.getVlRetidoOut()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.OUT);
				}
				
				vlRend = rend.getVlRendimeNov();
				vlRetido = rend.getVlRetidoNov() + jud.getVlAnoanteriorNov() + jud.getVlAnoatualNov();
				
				if (rend.getVlRendimeNov() >= rend.getVlRetidoNov()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.NOV);
				}
				
				vlRend = rend.getVlRendimeDez();
				vlRetido = rend.getVlRetidoDez() + jud.getVlAnoanteriorDez() + jud.getVlAnoatualDez();
				
				if (rend.getVlRendimeDez() >= rend.getVlRetidoDez()) {
					apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DEZ);
				}
				
				// The parent is returned only when some month attached a child.
				if (retorno.getListaRetorno() != null)
					return retorno;
			}
			
		}
		
		// Null when a precondition fails, either group is missing, or no month matched.
		return null;
		
	}
	
	/*
	 * Compara em cada mes (incluindo o 13o) o valor da coluna IRRF com o valor da coluna Rendimento.
	 */
	public RetornoRegraValidacao validarRetidoMaiorRendimento(EAtributo atributo) {
		
		// Compares plain IRRF with rendimento, with no PF, subjudice or judicial conditions and no
		// gate. Every month and the 13th go to apoioComparacaoMaior whenever the rendimentos group
		// exists.
		BeneficiarioFundoClube bfc = (BeneficiarioFundoClube) getEntidade();
		BfcRendimento rend = bfc.getBfcRendimentos();
			
		if (rend != null) {
			// Container for the per-month children; its own parameters are empty strings.
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
			
			// The 13th (DTO) comes first, then January through December. This matches the other
			// monthly rules, so children appear in the same month order.
			Double vlRend = rend.getVlRendime13();
			Double vlRetido = rend.getVlRetido13();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DTO);
			
			vlRend = rend.getVlRendimeJan();
			vlRetido = rend.getVlRetidoJan();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JAN);
			
			vlRend = rend.getVlRendimeFev();
			vlRetido = rend.getVlRetidoFev();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.FEV);
			
			vlRend = rend.getVlRendimeMar();
			vlRetido = rend.getVlRetidoMar();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAR);
			
			vlRend = rend.getVlRendimeAbr();
			vlRetido = rend.getVlRetidoAbr();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.ABR);
			
			vlRend = rend.getVlRendimeMai();
			vlRetido = rend.getVlRetidoMai();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAI);
			
			vlRend = rend.getVlRendimeJun();
			vlRetido = rend.getVlRetidoJun();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUN);
			
			vlRend = rend.getVlRendimeJul();
			vlRetido = rend.getVlRetidoJul();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUL);
			
			vlRend = rend.getVlRendimeAgo();
			vlRetido = rend.getVlRetidoAgo();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.AGO);
			
			vlRend = rend.getVlRendimeSet();
			vlRetido = rend.getVlRetidoSet();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.SET);
			
			vlRend = rend.getVlRendimeOut();
			vlRetido = rend.getVlRetidoOut();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.OUT);
			
			vlRend = rend.getVlRendimeNov();
			vlRetido = rend.getVlRetidoNov();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.NOV);
			
			vlRend = rend.getVlRendimeDez();
			vlRetido = rend.getVlRetidoDez();
			
			apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DEZ);
			
			// A non-null child list means that at least one of the thirteen comparisons failed.
			if (retorno.getListaRetorno() != null)
				return retorno;
		}
		// Null when the rendimentos group is absent or every month passed.
		return null;
	}
	
	/*
	 * Em cada mes (incluindo o 13o) o valor da coluna IRRF nao pode ser igual ao valor da coluna Rendimento.
	 */
	public RetornoRegraValidacao validarRetidoIgualRendimento(EAtributo atributo) {
		
		// Counterpart of validarRetidoMaiorRendimento using equality: each of the thirteen slots
		// fails when IRRF equals a positive rendimento. For example, rendimento 500 and retido 500
		// in March give a MAR child, while 0 and 0 give none.
		BeneficiarioFundoClube bfc = (BeneficiarioFundoClube) getEntidade();
		BfcRendimento rend = bfc.getBfcRendimentos();
			
		if (rend != null) {
			// Parent container; children are added only by apoioComparacaoIgual.
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
			
			Double vlRend = rend.getVlRendime13();
			Double vlRetido = rend.getVlRetido13();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DTO);
			
			vlRend = rend.getVlRendimeJan();
			vlRetido = rend.getVlRetidoJan();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JAN);
			
			vlRend = rend.getVlRendimeFev();
			vlRetido = rend.getVlRetidoFev();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.FEV);
			
			vlRend = rend.getVlRendimeMar();
			vlRetido = rend.getVlRetidoMar();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAR);
			
			vlRend = rend.getVlRendimeAbr();
			vlRetido = rend.getVlRetidoAbr();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.ABR);
			
			vlRend = rend.getVlRendimeMai();
			vlRetido = rend.getVlRetidoMai();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.MAI);
			
			vlRend = rend.getVlRendimeJun();
			vlRetido = rend.getVlRetidoJun();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUN);
			
			vlRend = rend.getVlRendimeJul();
			vlRetido = rend.getVlRetidoJul();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.JUL);
			
			vlRend = rend.getVlRendimeAgo();
			vlRetido = rend.getVlRetidoAgo();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.AGO);
			
			vlRend = rend.getVlRendimeSet();
			vlRetido = rend.getVlRetidoSet();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.SET);
			
			vlRend = rend.getVlRendimeOut();
			vlRetido = rend.getVlRetidoOut();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.OUT);
			
			vlRend = rend.getVlRendimeNov();
			vlRetido = rend.getVlRetidoNov();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.NOV);
			
			vlRend = rend.getVlRendimeDez();
			vlRetido = rend.getVlRetidoDez();
			
			apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetido, bfc, EMesesDirf.DEZ);
			
			// Returned only when at least one month produced a child.
			if (retorno.getListaRetorno() != null)
				return retorno;
		}
		// Null when the rendimentos group is missing or no month matched.
		return null;
	}
	
	/**
	 * Shared helper for the two Maior rules. When UtilsNumber.numeroMaior(vlRend, vlDeducao) is
	 * true, it appends one child to retorno with the receita code, the formatted NI and the month
	 * description. It returns nothing and acts only on the passed parent, so the caller decides
	 * afterwards whether to return that parent. In every call shown, vlDeducao receives the IRRF,
	 * either alone or compensated.
	 */
	private void apoioComparacaoMaior(Mensagens.EMensagem mensagem, EAtributo atributo, RetornoRegraValidacao retorno, Double vlRend, Double vlDeducao, 
			BeneficiarioFundoClube bfc, EMesesDirf mes) {
		
		if (UtilsNumber.numeroMaior(vlRend, vlDeducao)) {
			RetornoRegraValidacao erro = new RetornoRegraValidacao(mensagem, atributo,
					bfc.getCodigoReceita().getCodReceita(), 
					UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()),
					mes.getDescricao());
			// Children accumulate on the same parent across calls, one per failing month.
			retorno.addItemListaRetorno(erro);
		}
	}
	
	/**
	 * Shared helper for the two Igual rules, built like apoioComparacaoMaior but testing equality
	 * through UtilsNumber.numerosIguais, with the arguments in the order deduction, then
	 * rendimento.
	 */
	private void apoioComparacaoIgual(Mensagens.EMensagem mensagem, EAtributo atributo, RetornoRegraValidacao retorno, Double vlRend, Double vlDeducao, 
			BeneficiarioFundoClube bfc, EMesesDirf mes) {
		
		// The vlRend > 0.00 guard keeps empty months from failing: a rendimento of 0 and an IRRF
		// of 0 are equal but are not reported.
		if ((UtilsNumber.numerosIguais(vlDeducao, vlRend)) && (vlRend > 0.00)) {
			RetornoRegraValidacao erro = new RetornoRegraValidacao(mensagem, atributo,
					bfc.getCodigoReceita().getCodReceita(), 
					UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()),
					mes.getDescricao());
			retorno.addItemListaRetorno(erro);
		}
	}
	
	/**
	 * Checks the free-text description of other exempt income on the isentos object. An absent
	 * isentos object or an empty description passes here, leaving the missing-description case to
	 * validarIsentoDescricaoOutrosNaoInformado.
	 */
	public RetornoRegraValidacao validarIsentoDescricaoOutrosInvalido(EAtributo atributo) {
		if (this.getEntidade().getIsentos() != null) {
			// getIsentos() comes from the IBeneficiario interface and is cast to BfcIsento to
			// reach the description field.
			String desc = ((BfcIsento)this.getEntidade().getIsentos()).getVlAnualDescoutro();

			if (desc == null || desc.isEmpty()) {
				return null;
			}

			// Three checks run in a fixed order, and each returns a single error with the same
			// parameter "3", so at most one error is reported. Any non-empty result from
			// existeCaracteresEspeciaisRepetidos counts as a failure.
			if (!StringUtils.isEmpty(ValidadorUtils.existeCaracteresEspeciaisRepetidos(desc))) {
				return new RetornoRegraValidacao(getEMensagem(), atributo, "3");
			}

			// Any pipe character fails, for example "ab|c".
			if (desc.indexOf("|") >= 0) {
				return new RetornoRegraValidacao(getEMensagem(), atributo,"3");
			}

			// Descriptions shorter than three characters fail: "ab" fails, while "abc" passes if
			// the earlier checks did.
			if (desc.length() < 3) {
				return new RetornoRegraValidacao(
						getEMensagem(), atributo, "3");
			}
		}
		return null;	
	}
	
	
	/*
	 * O campo "Valor de previdência privada, fundos de pensão e outros" só deve ser preenchido se o campo "Outros (descrição)" estiver preenchido.
	 */
	public RetornoRegraValidacao validarIsentoDescricaoOutrosNaoInformado(EAtributo atributo) {
		// Fails when the annual other-exempt value is above zero but its description is null or
		// empty. For example, a value of 150.00 with description "" gives an error with no
		// parameters.
		if ((this.getEntidade() != null) && (this.getEntidade().getIsentos() != null)) {
			if ((((BfcIsento)this.getEntidade().getIsentos()).getVlAnualOutro() > 0.00) && 
					((((BfcIsento)this.getEntidade().getIsentos()).getVlAnualDescoutro() == null) || (((BfcIsento)this.getEntidade().getIsentos()).getVlAnualDescoutro().isEmpty()))) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;	
	}
	
	/*
	 * Se o campo "Outros (descrição)" estiver preenchido, o valor correspondente deve ser informado.
	 */
	public RetornoRegraValidacao validarIsentoValorNaoInformado(EAtributo atributo) {
		// Mirror of the previous rule: fails when the annual other-exempt value is exactly 0.00
		// while a non-empty description is present, for example description "outros" with value 0.
		if ((this.getEntidade() != null) && (this.getEntidade().getIsentos() != null)) {
			if ((((BfcIsento)this.getEntidade().getIsentos()).getVlAnualOutro() == 0.00) && 
					((((BfcIsento)this.getEntidade().getIsentos()).getVlAnualDescoutro() != null) && (!((BfcIsento)this.getEntidade().getIsentos()).getVlAnualDescoutro().isEmpty()))) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}
		return null;
	}
	

	/**
	 * Gathers every over-limit field into one result, but only when this rule's message has type
	 * ETipoMsg.VPE and the entity is a BeneficiarioFundoClube. Otherwise the empty container is
	 * discarded and null is returned.
	 */
	public RetornoRegraValidacao validarCampoValorExcedente(EAtributo atributo) {
		// The container is built first because its EMensagem type decides below whether any check
		// runs at all.
		RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
		
		IBeneficiario beneficiario = getEntidade();
		if (retorno.getEMensagem().getTipoMsg().equals(ETipoMsg.VPE)
				&& beneficiario instanceof BeneficiarioFundoClube) {
			
			BeneficiarioFundoClube bf = (BeneficiarioFundoClube) beneficiario;
			
			// Rendimentos fields are checked through the inherited verificarValorExcedeMaximo,
			// each paired with the rendimentos group and the BfcRendimento BC from
			// SingletonBCFactory. retorno is passed in, and the final check reads its child list.
			ICamposDirf[] camposRendimentos = { ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL,
					ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO,
					ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA };
			
			for (ICamposDirf campo : camposRendimentos) {
				super.verificarValorExcedeMaximo(bf, campo, bf.getBfcRendimentos(), SingletonBCFactory.getBfcRendimentoBC(), retorno);
			}
			
			// Judicial compensation and tributacao fields, checked against the judiciais group
			// with its own BC.
			ICamposDirf[] camposJudiciais = { ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO,
					ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, 
					ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL,
					ECamposTributacao.TRIBUTACAO_IRRF,
					ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL,
					ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO };
			for (ICamposDirf campo : camposJudiciais) {
				super.verificarValorExcedeMaximo(bf, campo, bf.getBfcJudiciais(), SingletonBCFactory.getBfcJudicialBC(), retorno);
			}
			
			// Two isentos fields checked against the isentos group. The annual other-exempt value
			// is not in this list and is handled separately below.
			ICamposDirf[] camposIsentos = { ECamposIsencao.ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65,
					ECamposIsencao.ISENCAO_COMPLEMENTACAO_APOSENTADORIA };
			for (ICamposDirf campo : camposIsentos) {
				super.verificarValorExcedeMaximo(bf, campo, bf.getBfcIsentos(), SingletonBCFactory.getBfcIsentoBC(), retorno);
			}
			
			// Manual check for the annual other-exempt value. It is null-safe on both the group
			// and the value, and fails only when the value is strictly greater than the literal
			// 9.999999999999E10.
			if (bf.getBfcIsentos() != null && bf.getBfcIsentos().getVlAnualOutro() != null
					&& bf.getBfcIsentos().getVlAnualOutro() > 9.999999999999E10) {
								
				// The child message text joins the receita code, the formatted NI and the field
				// description with single spaces; the description has its HTML tags removed and is
				// trimmed.
				String msg = beneficiario.getCodigoReceita().getCodReceita()
						+ " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
						+ " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_OUTROS.getDescription()).trim();
				
				// Reuses the container's message and attribute, so this child matches the other
				// findings.
				retorno.addItemListaRetorno(
						new RetornoRegraValidacao(retorno.getEMensagem(),retorno.getAtributo(), msg));
			}
			
		}
		
		// Requires a non-empty list, not just a non-null one, so a list that exists but is empty
		// still yields null.
		if (retorno.getListaRetorno() != null && !retorno.getListaRetorno().isEmpty()) {
			return retorno;
		}

		return null;
	}

	/**
	 * Flags months with molestia grave income that come before the month of the laudo, but only
	 * when the laudo falls in or after the open declaration's ano calendario.
	 */
	public RetornoRegraValidacao validarValorAnteriorDataLaudo(EAtributo atributo) {
		if (getEntidade() instanceof BeneficiarioFundoClube) {
			// The open declaration's ano calendario, parsed as an int before anything else, so it
			// must be numeric for the rule to run.
			int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
			BeneficiarioFundoClube bfc = (BeneficiarioFundoClube) this.getEntidade();
			BfcRendimento rend = bfc.getBfcRendimentos();
			
			// Parent container for the per-month children.
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
			
			// mesLaudo stays 0 when there is no usable laudo date, and a value of 0 disables the
			// monthly loop below.
			int mesLaudo = 0;
			int anoLaudo = 0;
			
			// A date that is null, or empty after retiraMascara, leaves mesLaudo at 0.
			if ((bfc.getDataLaudo() != null) && (!UtilitariosString.retiraMascara(bfc.getDataLaudo()).equals(""))) {
				try {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(UtilsData.strToDate(bfc.getDataLaudo()));
					// Calendar.MONTH is zero-based, so one is added: a laudo in May gives mesLaudo
					// 5.
					mesLaudo = calendar.get(Calendar.MONTH) + 1;
					anoLaudo = calendar.get(Calendar.YEAR);
					
					// se o ano do laudo for menor que o ano calendario nao valida
					if (anoLaudo < anoCalendario)
						return null;
				} catch (Exception e) {
					// Any exception while parsing resets mesLaudo to 0, so an unparseable date
					// skips the check instead of failing the rule.
					mesLaudo = 0;
				}
			}
			
			if ((rend != null) && (mesLaudo > 0)) {
				// Iterates every EMesesDirf constant in declaration order and reads that month's
				// molestia value through the inherited getValorMolestiaGraveFichaFundoClube.
				for (EMesesDirf mes : EMesesDirf.values()) {
					// se em algum mes tem valor e o mes atual da laudo for maior que o mes valido. Erro!
					if (this.getValorMolestiaGraveFichaFundoClube(mes, rend) > 0.00) {
						// With mesLaudo 5, a month whose getOrdem() is 3 and whose molestia income
						// is above zero fails, while a month with ordem 5 or higher does not.
						// Months with zero molestia are never reported.
						if (mesLaudo > mes.getOrdem()) {
							retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo,
									bfc.getCodigoReceita().getCodReceita(), 
									UtilitariosString.formatarNi(bfc.getPessoa().getNumeroDocumento()),
									mes.getDescricao()));
						}
					}
				}
			}
			// Returned only when some month produced a child.
			if (retorno.getListaRetorno() != null)
				return retorno;
		}
		return null;
	}
	
	/*
	 * Se o beneficiario estiver marcado com Molestia Grave, a Data de Laudo deve ser informada.
	 */
	public RetornoRegraValidacao validarDataLaudoNaoInformada(EAtributo atributo) {
		// getInMolestia() is compared with the boxed Character 'S'. The date counts as missing
		// when it is null or empty after retiraMascara removes its mask. The error carries the
		// formatted NI.
		if ((this.getEntidade().getInMolestia().equals("S".charAt(0))) && ((this.getEntidade().getDataLaudo() == null) || (UtilitariosString.retiraMascara(this.getEntidade().getDataLaudo()).isEmpty()))) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(((BeneficiarioFundoClube) getEntidade()).getPessoa().getNumeroDocumento()));
		}
		return null;
	}
	
	/*
	 * o CNPJ do Beneficiário não pode ser igual ao CNPJ do Fundo/Clube.
	 */
	public RetornoRegraValidacao validarCnpjBeneficiarioFundoClubeIgualFCI(EAtributo atributo) {
		// Runs only when the beneficiary has a pessoa. The fund's pessoa is read through
		// getFundoClube() with no null test.
		if (this.getEntidade().getPessoa() != null) {
			String niBeneficiario = this.getEntidade().getPessoa().getNumeroDocumento();
			String niFundo = ((BeneficiarioFundoClube) getEntidade()).getFundoClube().getPessoa().getNumeroDocumento();
			// The raw document strings are compared with equals, so they match only if both are
			// stored in the same format. A match yields one error with the formatted NI.
			if ((niBeneficiario != null) && (niFundo != null) && (niBeneficiario.equals(niFundo)))
				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(niBeneficiario));
		}
		
		return null;
	}
	
	/*
	 * Validação: pelo menos um valor deve ser informado em Rendimentos de 'Molestia Grave'.
	 */
	public RetornoRegraValidacao validarMolestiaGraveZeradaTodosMeses(EAtributo atributo) {
		// Any inMolestia value other than 'N' lets the rule continue.
		if (this.getEntidade().getInMolestia().equals("N".charAt(0)))
			return null;
		
		// Receita codes come from ListaCodigosHelper.getListaCodigosRIMOGFundoClube(); codes
		// outside that set pass without any value being checked.
		Set<String> lista = null;
		// beneficiario de fundo clube
			lista = ListaCodigosHelper.getListaCodigosRIMOGFundoClube();
		
		if (lista.contains(this.getEntidade().getCodigoReceita().getCodReceita())) {
			BeneficiarioFundoClube bfc = (BeneficiarioFundoClube) this.getEntidade();
			// The rendimentos group is summed below without a null test, so it must be present for
			// listed codes.
			BfcRendimento rend = bfc.getBfcRendimentos();
			
			// Sums the twelve molestia months plus the 13th and tests for exactly 0.00. Jan 100
			// with Feb -100 also sums to zero and fails, while Jan 0.01 alone passes.
			double valorMolestia = rend.getVlMolestiaJan() + rend.getVlMolestiaFev() + 
					rend.getVlMolestiaMar() + rend.getVlMolestiaAbr() +
					rend.getVlMolestiaMai() + rend.getVlMolestiaJun() + 
					rend.getVlMolestiaJul() + rend.getVlMolestiaAgo() +
					rend.getVlMolestiaSet() + rend.getVlMolestiaOut() + 
					rend.getVlMolestiaNov() + rend.getVlMolestiaDez() +
					rend.getVlMolestia13();
			
			// se todo o campo estiver zerado. Erro!
			if (valorMolestia == 0.00) {
				// The error carries only the formatted NI.
				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(this.getEntidade().getPessoa().getNumeroDocumento()));
			}
			else
				return null;
		}
		// Null for codes outside the set.
		return null;
	}
	
	/**
	 * Overrides the inherited rule for fund/club beneficiaries and hands the duplicate search to a
	 * new BeneficiarioFundoClubeBC created on each call; other entity types pass.
	 */
	@Override
	public RetornoRegraValidacao validarCodigoReceitaRepetidoBeneficiario(EAtributo atributo) {
		IBeneficiario benef = getEntidade();
		if (benef instanceof BeneficiarioFundoClube) {
			BeneficiarioFundoClubeBC bdBC = new BeneficiarioFundoClubeBC();
			if (bdBC.existeCodigoReceitaRepetidoBeneficiario((BeneficiarioFundoClube) benef)) {
				// An entity whose getId() is 0 is never reported, even when a duplicate exists.
				if (benef.getId() == 0)
					return null;
				// The parameters are the unformatted document number followed by the receita code,
				// the reverse of the order most rules in this class use.
				return new RetornoRegraValidacao(getEMensagem(), atributo, benef.getPessoa().getNumeroDocumento(), benef.getCodigoReceita().getCodReceita());
			}
		}
		return null;
	}
}
