/*
 * Maps one row of BPR_JUDICIAL as a JPA entity linked one-to-one to a BeneficiarioProcesso. The
 * row holds thirteen series of amounts, each with twelve monthly values (JAN to DEZ) and a 13
 * slot, for 169 Double columns that all start at zero. Most members are plain accessors. The logic
 * sits in a few derived reads: the vlImpostoRetido getters pull withholding from the linked
 * beneficiary's BprRendimentos rather than from this row, and two totals add the twelve monthly
 * values of one series. Identity is the sequence-generated bjuId, which alone drives equals and
 * hashCode. The beneficiary must be set before the row is flushed, and it must be reachable when a
 * derived getter runs.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name = "BPR_JUDICIAL", 
	uniqueConstraints = 
	@UniqueConstraint(name = "UNQ1_BPR_JUDICIAL", columnNames = "BPR_ID")
	)
public class BprJudicial implements Serializable, ITabela {

	/**
	 * Fixed value, so Java serialization does not derive a new UID each time the class is
	 * recompiled. Change it only when older serialized copies should be rejected after an
	 * incompatible field change.
	 */
	private static final long serialVersionUID = -7076217792006942892L;

	/**
	 * Primary key. allocationSize = 1 makes Hibernate fetch one value from GEN_BPR_JUDICIAL_ID for
	 * each new row instead of handing out a block from memory. As a primitive int, the field holds
	 * 0 on an unsaved instance until persist assigns the sequence value. equals and hashCode read
	 * only this field, so their results change at that moment.
	 */
	@Id
	@SequenceGenerator(name = "SEQBprJudicial", sequenceName = "GEN_BPR_JUDICIAL_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBprJudicial")
	@Column(name = "BJU_ID", unique = true, nullable = false)
	private int bjuId;

	@OneToOne(optional = true, fetch = FetchType.LAZY)
	@JoinColumn(name = "BPR_ID", nullable = false)
	@OnDelete(action=OnDeleteAction.CASCADE)
	private BeneficiarioProcesso beneficiarioProcesso;

	@Column(name = "VL_RENDIME_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeJan = 0.00;
	
	/**
	 * Every monthly field repeats the same mapping. Adding a column to a series means adding a
	 * field with the same annotations, an accessor pair, and, for Rendime or Deposito, a term in
	 * the matching total method.
	 */
	@Column(name = "VL_RENDIME_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeFev = 0.00;
	
	@Column(name = "VL_RENDIME_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeMar = 0.00;
	
	@Column(name = "VL_RENDIME_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeAbr = 0.00;
	
	@Column(name = "VL_RENDIME_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeMai = 0.00;
	
	@Column(name = "VL_RENDIME_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeJun = 0.00;
	
	@Column(name = "VL_RENDIME_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeJul = 0.00;
	
	@Column(name = "VL_RENDIME_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeAgo = 0.00;
	
	@Column(name = "VL_RENDIME_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeSet = 0.00;
	
	@Column(name = "VL_RENDIME_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeOut = 0.00;
	
	@Column(name = "VL_RENDIME_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeNov = 0.00;
	
	@Column(name = "VL_RENDIME_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendimeDez = 0.00;
	
	/**
	 * The 13 slot is stored like the months but is left out of getTotalMesesRendimento. A value of
	 * 800.0 here leaves that total unchanged.
	 */
	@Column(name = "VL_RENDIME_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRendime13 = 0.00;
	
	/**
	 * Start of the DeducaoPo series, with the same thirteen-slot layout and zero defaults as
	 * Rendime. Within this class only its own accessors read or write it; no total or derived
	 * method uses it.
	 */
	@Column(name = "VL_DEDUCAO_PO_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoJan = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoFev = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoMar = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoAbr = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoMai = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoJun = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoJul = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoAgo = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoSet = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoOut = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoNov = 0.00;
	
	@Column(name = "VL_DEDUCAO_PO_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPoDez = 0.00;
	
	/**
	 * vlDeducaoPo13 closes the DeducaoPo series. Like every 13 slot except those of Rendime and
	 * Deposito, no method here treats it differently from the months.
	 */
	@Column(name = "VL_DEDUCAO_PO_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPo13 = 0.00;
	
	/**
	 * Start of the DeducaoPp series. Its getters form one block right after the DeducaoPo
	 * accessors, while its setters come much later, after the ContribSP accessors, so a change to
	 * this series touches both places.
	 */
	@Column(name = "VL_DEDUCAO_PP_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpJan = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpFev = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpMar = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpAbr = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpMai = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpJun = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpJul = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpAgo = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpSet = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpOut = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpNov = 0.00;
	
	@Column(name = "VL_DEDUCAO_PP_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPpDez = 0.00;
	
	/**
	 * Last DeducaoPp slot. Its setter, setVlDeducaoPp13, is the last setter of the separate
	 * DeducaoPp setter block.
	 */
	@Column(name = "VL_DEDUCAO_PP_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPp13 = 0.00;

	/**
	 * Start of the DeducaoDp series. Unlike Pp and Pa, its getter and setter for each month sit
	 * side by side further down.
	 */
	@Column(name = "VL_DEDUCAO_DP_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpJan = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpFev = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpMar = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpAbr = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpMai = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpJun = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpJul = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpAgo = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpSet = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpOut = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpNov = 0.00;
	
	@Column(name = "VL_DEDUCAO_DP_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDpDez = 0.00;
	
	/**
	 * vlDeducaoDp13 maps to VL_DEDUCAO_DP_13 with the same NOT NULL zero default as the monthly Dp
	 * columns.
	 */
	@Column(name = "VL_DEDUCAO_DP_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoDp13 = 0.00;
	
	/**
	 * Start of the DeducaoPa series. As with Pp, its getters and setters sit in separate blocks,
	 * and the setters follow the two total methods.
	 */
	@Column(name = "VL_DEDUCAO_PA_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaJan = 0.00;
	
	@Column(name = "VL_DEDUCAO_PA_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaFev = 0.00;
	
	@Column(name = "VL_DEDUCAO_PA_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaMar = 0.00;
	
	@Column(name = "VL_DEDUCAO_PA_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaAbr = 0.00;
	
	@Column(name = "VL_DEDUCAO_PA_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaMai = 0.00;
	
	@Column(name = "VL_DEDUCAO_PA_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaJun = 0.00;
	
	@Column(name = "VL_DEDUCAO_PA_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaJul = 0.00;
	
	@Column(name = "VL_DEDUCAO_PA_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaAgo = 0.00;

	@Column(name = "VL_DEDUCAO_PA_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaSet = 0.00;

	@Column(name = "VL_DEDUCAO_PA_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaOut = 0.00;

	@Column(name = "VL_DEDUCAO_PA_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaNov = 0.00;

	@Column(name = "VL_DEDUCAO_PA_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPaDez = 0.00;

	/**
	 * Final DeducaoPa slot. Its setter is the last method of the Pa setter block that comes after
	 * getTotalMesesDepositoJudicial.
	 */
	@Column(name = "VL_DEDUCAO_PA_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeducaoPa13 = 0.00;

	/**
	 * vlRetido series stored on this row. The vlImpostoRetido getters below do not read these
	 * fields. They return the withholding values of the beneficiary's BprRendimentos, so the two
	 * can differ for the same month, for example 0.0 here and 150.0 there.
	 */
	@Column(name = "VL_RETIDO_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoJan = 0.00;
	
	@Column(name = "VL_RETIDO_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoFev = 0.00;
	
	@Column(name = "VL_RETIDO_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoMar = 0.00;
	
	@Column(name = "VL_RETIDO_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoAbr = 0.00;
	
	@Column(name = "VL_RETIDO_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoMai = 0.00;
	
	@Column(name = "VL_RETIDO_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoJun = 0.00;
	
	@Column(name = "VL_RETIDO_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoJul = 0.00;
	
	@Column(name = "VL_RETIDO_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoAgo = 0.00;
	
	@Column(name = "VL_RETIDO_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoSet = 0.00;
	
	@Column(name = "VL_RETIDO_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoOut = 0.00;
	
	@Column(name = "VL_RETIDO_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoNov = 0.00;
	
	@Column(name = "VL_RETIDO_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetidoDez = 0.00;
	
	/**
	 * vlRetido13 is read by no derived method here. getVlImpostoRetido13 takes its value from
	 * BprRendimentos instead.
	 */
	@Column(name = "VL_RETIDO_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlRetido13 = 0.00;
	
	/**
	 * vlDeposito series. getTotalMesesDepositoJudicial adds its twelve monthly fields.
	 */
	@Column(name = "VL_DEPOSITO_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoJan = 0.00;
	
	@Column(name = "VL_DEPOSITO_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoFev = 0.00;
	
	@Column(name = "VL_DEPOSITO_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoMar = 0.00;
	
	@Column(name = "VL_DEPOSITO_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoAbr = 0.00;
	
	@Column(name = "VL_DEPOSITO_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoMai = 0.00;
	
	@Column(name = "VL_DEPOSITO_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoJun = 0.00;
	
	@Column(name = "VL_DEPOSITO_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoJul = 0.00;
	
	@Column(name = "VL_DEPOSITO_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoAgo = 0.00;
	
	@Column(name = "VL_DEPOSITO_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoSet = 0.00;
	
	@Column(name = "VL_DEPOSITO_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoOut = 0.00;
	
	@Column(name = "VL_DEPOSITO_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoNov = 0.00;
	
	@Column(name = "VL_DEPOSITO_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDepositoDez = 0.00;
	
	/**
	 * vlDeposito13 is left out of getTotalMesesDepositoJudicial, whose sum stops at vlDepositoDez.
	 */
	@Column(name = "VL_DEPOSITO_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDeposito13 = 0.00;
	
	/**
	 * AnoAtual series. Its accessors are spelled with a lowercase a, as in getVlAnoatualJan.
	 * Bean-property tools therefore see names like vlAnoatualJan, while Hibernate, going by the
	 * fields, uses vlAnoAtualJan.
	 */
	@Column(name = "VL_ANOATUAL_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualJan = 0.00;
	
	@Column(name = "VL_ANOATUAL_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualFev = 0.00;
	
	@Column(name = "VL_ANOATUAL_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualMar = 0.00;
	
	@Column(name = "VL_ANOATUAL_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualAbr = 0.00;
	
	@Column(name = "VL_ANOATUAL_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualMai = 0.00;
	
	@Column(name = "VL_ANOATUAL_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualJun = 0.00;
	
	@Column(name = "VL_ANOATUAL_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualJul = 0.00;
	
	@Column(name = "VL_ANOATUAL_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualAgo = 0.00;
	
	@Column(name = "VL_ANOATUAL_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualSet = 0.00;
	
	@Column(name = "VL_ANOATUAL_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualOut = 0.00;
	
	@Column(name = "VL_ANOATUAL_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualNov = 0.00;
	
	@Column(name = "VL_ANOATUAL_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtualDez = 0.00;
	
	/**
	 * HQL and criteria queries name this attribute vlAnoAtual13, the field spelling, not the
	 * vlAnoatual13 form implied by its accessors.
	 */
	@Column(name = "VL_ANOATUAL_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAtual13 = 0.00;
	
	/**
	 * AnoAnterior series, with the same spelling gap: getVlAnoanteriorJan reads vlAnoAnteriorJan.
	 * Queries must use the field name with capital A.
	 */
	@Column(name = "VL_ANOANTERIOR_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJan = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorFev = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorMar = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorAbr = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorMai = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJun = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJul = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorAgo = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorSet = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorOut = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorNov = 0.00;
	
	@Column(name = "VL_ANOANTERIOR_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnteriorDez = 0.00;
	
	/**
	 * Last AnoAnterior slot. Like the rest of this series, it is only reached through its
	 * accessors.
	 */
	@Column(name = "VL_ANOANTERIOR_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlAnoAnterior13 = 0.00;	
	
	/**
	 * ContribPP series. It is separate from the DeducaoPp series above and maps to VL_CONTRIB_PP_*
	 * rather than VL_DEDUCAO_PP_*, so the two must not be swapped when copying values.
	 */
	@Column(name = "VL_CONTRIB_PP_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPJan = 0.00;

	@Column(name = "VL_CONTRIB_PP_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPFev = 0.00;

	@Column(name = "VL_CONTRIB_PP_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPMar = 0.00;

	@Column(name = "VL_CONTRIB_PP_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPAbr = 0.00;

	@Column(name = "VL_CONTRIB_PP_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPMai = 0.00;

	@Column(name = "VL_CONTRIB_PP_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPJun = 0.00;

	@Column(name = "VL_CONTRIB_PP_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPJul = 0.00;

	@Column(name = "VL_CONTRIB_PP_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPAgo = 0.00;

	@Column(name = "VL_CONTRIB_PP_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPSet = 0.00;

	@Column(name = "VL_CONTRIB_PP_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPOut = 0.00;

	@Column(name = "VL_CONTRIB_PP_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPNov = 0.00;

	@Column(name = "VL_CONTRIB_PP_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPPDez = 0.00;

	/**
	 * vlContribPP13 has the same zero start as the monthly ContribPP fields.
	 */
	@Column(name = "VL_CONTRIB_PP_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribPP13 = 0.00;
	
	/**
	 * ContribFAPI series: thirteen more columns with the zero default. Only its accessors touch it
	 * in this class.
	 */
	@Column(name = "VL_CONTRIB_FAPI_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIJan = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIFev = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIMar = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIAbr = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIMai = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIJun = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIJul = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIAgo = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPISet = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIOut = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPINov = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPIDez = 0.00;

	/**
	 * Last ContribFAPI slot, mapped to VL_CONTRIB_FAPI_13.
	 */
	@Column(name = "VL_CONTRIB_FAPI_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribFAPI13 = 0.00;
	
	/**
	 * ContribSP series, same layout. Its accessors come right before the DeducaoPp setter block.
	 */
	@Column(name = "VL_CONTRIB_SP_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPJan = 0.00;

	@Column(name = "VL_CONTRIB_SP_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPFev = 0.00;

	@Column(name = "VL_CONTRIB_SP_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPMar = 0.00;

	@Column(name = "VL_CONTRIB_SP_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPAbr = 0.00;

	@Column(name = "VL_CONTRIB_SP_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPMai = 0.00;

	@Column(name = "VL_CONTRIB_SP_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPJun = 0.00;

	@Column(name = "VL_CONTRIB_SP_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPJul = 0.00;

	@Column(name = "VL_CONTRIB_SP_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPAgo = 0.00;

	@Column(name = "VL_CONTRIB_SP_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPSet = 0.00;

	@Column(name = "VL_CONTRIB_SP_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPOut = 0.00;

	@Column(name = "VL_CONTRIB_SP_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPNov = 0.00;

	@Column(name = "VL_CONTRIB_SP_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSPDez = 0.00;

	/**
	 * vlContribSP13 ends the ContribSP series.
	 */
	@Column(name = "VL_CONTRIB_SP_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlContribSP13 = 0.00;

	/**
	 * Field names shorten the column stem: vlDescontoSimplifJan maps to
	 * VL_DESCONTO_SIMPLIFICADO_JAN, so searching the code by column name will not find the Java
	 * name.
	 */
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JAN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJan = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_FEV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifFev = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMar = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_ABR", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAbr = 0.00; 

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAI", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMai = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUN", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJun = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUL", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJul = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_AGO", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAgo = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_SET", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifSet = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_OUT", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifOut = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_NOV", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifNov = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_DEZ", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplifDez = 0.00;

	/**
	 * Last mapped amount. The entity holds 169 value columns (13 series of 13 slots) besides
	 * BJU_ID and BPR_ID.
	 */
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_13", nullable = false, scale = 0, precision = 15)
	@ColumnDefault("0")
	private Double vlDescontoSimplif13 = 0.00;

	/**
	 * Returns 0 on an instance that has not been persisted, since the field is a primitive int
	 * with no null state.
	 */
	public int getBjuId() {
		return bjuId;
	}

	/**
	 * Changes equals and hashCode at once, since both read only this field.
	 */
	public void setBjuId(int bjuId) {
		this.bjuId = bjuId;
	}

	/**
	 * Returns the association as held. After loading from the database, this may be a lazy proxy
	 * whose row is read on first use.
	 */
	public BeneficiarioProcesso getBeneficiarioProcesso() {
		return beneficiarioProcesso;
	}

	/**
	 * Sets the owning side; the referenced key is written to BPR_ID at flush. A null here stays
	 * accepted in memory, but the NOT NULL column rejects it when the row is flushed.
	 */
	public void setBeneficiarioProcesso(BeneficiarioProcesso beneficiarioProcesso) {
		this.beneficiarioProcesso = beneficiarioProcesso;
	}

	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		setBeneficiarioProcesso((BeneficiarioProcesso) beneficiario);
	}

	@Override
	public IBeneficiario getBeneficiario() {
		return beneficiarioProcesso;
	}

	/**
	 * Returns the stored Double as is. It is null only if a caller set null, and that null later
	 * fails both the NOT NULL column at flush and the unboxing in getTotalMesesRendimento.
	 */
	public Double getVlRendimeJan() {
		return vlRendimeJan;
	}

	/**
	 * Accepts any Double, including negative values and null; no range or null check is made, and
	 * the value is stored by reference.
	 */
	public void setVlRendimeJan(Double vlRendimeJan) {
		this.vlRendimeJan = vlRendimeJan;
	}

	public Double getVlRendimeFev() {
		return vlRendimeFev;
	}

	public void setVlRendimeFev(Double vlRendimeFev) {
		this.vlRendimeFev = vlRendimeFev;
	}

	public Double getVlRendimeMar() {
		return vlRendimeMar;
	}

	public void setVlRendimeMar(Double vlRendimeMar) {
		this.vlRendimeMar = vlRendimeMar;
	}

	public Double getVlRendimeAbr() {
		return vlRendimeAbr;
	}

	public void setVlRendimeAbr(Double vlRendimeAbr) {
		this.vlRendimeAbr = vlRendimeAbr;
	}

	public Double getVlRendimeMai() {
		return vlRendimeMai;
	}

	public void setVlRendimeMai(Double vlRendimeMai) {
		this.vlRendimeMai = vlRendimeMai;
	}

	public Double getVlRendimeJun() {
		return vlRendimeJun;
	}

	public void setVlRendimeJun(Double vlRendimeJun) {
		this.vlRendimeJun = vlRendimeJun;
	}

	public Double getVlRendimeJul() {
		return vlRendimeJul;
	}

	public void setVlRendimeJul(Double vlRendimeJul) {
		this.vlRendimeJul = vlRendimeJul;
	}

	public Double getVlRendimeAgo() {
		return vlRendimeAgo;
	}

	public void setVlRendimeAgo(Double vlRendimeAgo) {
		this.vlRendimeAgo = vlRendimeAgo;
	}

	public Double getVlRendimeSet() {
		return vlRendimeSet;
	}

	public void setVlRendimeSet(Double vlRendimeSet) {
		this.vlRendimeSet = vlRendimeSet;
	}

	public Double getVlRendimeOut() {
		return vlRendimeOut;
	}

	public void setVlRendimeOut(Double vlRendimeOut) {
		this.vlRendimeOut = vlRendimeOut;
	}

	public Double getVlRendimeNov() {
		return vlRendimeNov;
	}

	public void setVlRendimeNov(Double vlRendimeNov) {
		this.vlRendimeNov = vlRendimeNov;
	}

	public Double getVlRendimeDez() {
		return vlRendimeDez;
	}

	public void setVlRendimeDez(Double vlRendimeDez) {
		this.vlRendimeDez = vlRendimeDez;
	}

	/**
	 * The 13 value is read and written like the months but takes no part in
	 * getTotalMesesRendimento.
	 */
	public Double getVlRendime13() {
		return vlRendime13;
	}

	public void setVlRendime13(Double vlRendime13) {
		this.vlRendime13 = vlRendime13;
	}

	/**
	 * DeducaoPo accessors follow, each pair reading and writing one field with no conversion.
	 */
	public Double getVlDeducaoPoJan() {
		return vlDeducaoPoJan;
	}

	public void setVlDeducaoPoJan(Double vlDeducaoPoJan) {
		this.vlDeducaoPoJan = vlDeducaoPoJan;
	}

	public Double getVlDeducaoPoFev() {
		return vlDeducaoPoFev;
	}

	public void setVlDeducaoPoFev(Double vlDeducaoPoFev) {
		this.vlDeducaoPoFev = vlDeducaoPoFev;
	}

	public Double getVlDeducaoPoMar() {
		return vlDeducaoPoMar;
	}

	public void setVlDeducaoPoMar(Double vlDeducaoPoMar) {
		this.vlDeducaoPoMar = vlDeducaoPoMar;
	}

	public Double getVlDeducaoPoAbr() {
		return vlDeducaoPoAbr;
	}

	public void setVlDeducaoPoAbr(Double vlDeducaoPoAbr) {
		this.vlDeducaoPoAbr = vlDeducaoPoAbr;
	}

	public Double getVlDeducaoPoMai() {
		return vlDeducaoPoMai;
	}

	public void setVlDeducaoPoMai(Double vlDeducaoPoMai) {
		this.vlDeducaoPoMai = vlDeducaoPoMai;
	}

	public Double getVlDeducaoPoJun() {
		return vlDeducaoPoJun;
	}

	public void setVlDeducaoPoJun(Double vlDeducaoPoJun) {
		this.vlDeducaoPoJun = vlDeducaoPoJun;
	}

	public Double getVlDeducaoPoJul() {
		return vlDeducaoPoJul;
	}

	public void setVlDeducaoPoJul(Double vlDeducaoPoJul) {
		this.vlDeducaoPoJul = vlDeducaoPoJul;
	}

	public Double getVlDeducaoPoAgo() {
		return vlDeducaoPoAgo;
	}

	public void setVlDeducaoPoAgo(Double vlDeducaoPoAgo) {
		this.vlDeducaoPoAgo = vlDeducaoPoAgo;
	}

	public Double getVlDeducaoPoSet() {
		return vlDeducaoPoSet;
	}

	public void setVlDeducaoPoSet(Double vlDeducaoPoSet) {
		this.vlDeducaoPoSet = vlDeducaoPoSet;
	}

	public Double getVlDeducaoPoOut() {
		return vlDeducaoPoOut;
	}

	public void setVlDeducaoPoOut(Double vlDeducaoPoOut) {
		this.vlDeducaoPoOut = vlDeducaoPoOut;
	}

	public Double getVlDeducaoPoNov() {
		return vlDeducaoPoNov;
	}

	public void setVlDeducaoPoNov(Double vlDeducaoPoNov) {
		this.vlDeducaoPoNov = vlDeducaoPoNov;
	}

	public Double getVlDeducaoPoDez() {
		return vlDeducaoPoDez;
	}

	public void setVlDeducaoPoDez(Double vlDeducaoPoDez) {
		this.vlDeducaoPoDez = vlDeducaoPoDez;
	}

	public Double getVlDeducaoPo13() {
		return vlDeducaoPo13;
	}

	public void setVlDeducaoPo13(Double vlDeducaoPo13) {
		this.vlDeducaoPo13 = vlDeducaoPo13;
	}

	/**
	 * Getter-only block for DeducaoPp. The matching setters come later, after the ContribSP
	 * accessors.
	 */
	public Double getVlDeducaoPpJan() {
		return vlDeducaoPpJan;
	}

	public Double getVlDeducaoPpFev() {
		return vlDeducaoPpFev;
	}

	public Double getVlDeducaoPpMar() {
		return vlDeducaoPpMar;
	}

	public Double getVlDeducaoPpAbr() {
		return vlDeducaoPpAbr;
	}

	public Double getVlDeducaoPpMai() {
		return vlDeducaoPpMai;
	}

	public Double getVlDeducaoPpJun() {
		return vlDeducaoPpJun;
	}

	public Double getVlDeducaoPpJul() {
		return vlDeducaoPpJul;
	}

	public Double getVlDeducaoPpAgo() {
		return vlDeducaoPpAgo;
	}

	public Double getVlDeducaoPpSet() {
		return vlDeducaoPpSet;
	}

	public Double getVlDeducaoPpOut() {
		return vlDeducaoPpOut;
	}

	public Double getVlDeducaoPpNov() {
		return vlDeducaoPpNov;
	}

	public Double getVlDeducaoPpDez() {
		return vlDeducaoPpDez;
	}

	public Double getVlDeducaoPp13() {
		return vlDeducaoPp13;
	}

	/**
	 * DeducaoDp accessors keep each getter next to its setter.
	 */
	public Double getVlDeducaoDpJan() {
		return vlDeducaoDpJan;
	}

	public void setVlDeducaoDpJan(Double vlDeducaoDpJan) {
		this.vlDeducaoDpJan = vlDeducaoDpJan;
	}

	public Double getVlDeducaoDpFev() {
		return vlDeducaoDpFev;
	}

	public void setVlDeducaoDpFev(Double vlDeducaoDpFev) {
		this.vlDeducaoDpFev = vlDeducaoDpFev;
	}

	public Double getVlDeducaoDpMar() {
		return vlDeducaoDpMar;
	}

	public void setVlDeducaoDpMar(Double vlDeducaoDpMar) {
		this.vlDeducaoDpMar = vlDeducaoDpMar;
	}

	public Double getVlDeducaoDpAbr() {
		return vlDeducaoDpAbr;
	}

	public void setVlDeducaoDpAbr(Double vlDeducaoDpAbr) {
		this.vlDeducaoDpAbr = vlDeducaoDpAbr;
	}

	public Double getVlDeducaoDpMai() {
		return vlDeducaoDpMai;
	}

	public void setVlDeducaoDpMai(Double vlDeducaoDpMai) {
		this.vlDeducaoDpMai = vlDeducaoDpMai;
	}

	public Double getVlDeducaoDpJun() {
		return vlDeducaoDpJun;
	}

	public void setVlDeducaoDpJun(Double vlDeducaoDpJun) {
		this.vlDeducaoDpJun = vlDeducaoDpJun;
	}

	public Double getVlDeducaoDpJul() {
		return vlDeducaoDpJul;
	}

	public void setVlDeducaoDpJul(Double vlDeducaoDpJul) {
		this.vlDeducaoDpJul = vlDeducaoDpJul;
	}

	public Double getVlDeducaoDpAgo() {
		return vlDeducaoDpAgo;
	}

	public void setVlDeducaoDpAgo(Double vlDeducaoDpAgo) {
		this.vlDeducaoDpAgo = vlDeducaoDpAgo;
	}

	public Double getVlDeducaoDpSet() {
		return vlDeducaoDpSet;
	}

	public void setVlDeducaoDpSet(Double vlDeducaoDpSet) {
		this.vlDeducaoDpSet = vlDeducaoDpSet;
	}

	public Double getVlDeducaoDpOut() {
		return vlDeducaoDpOut;
	}

	public void setVlDeducaoDpOut(Double vlDeducaoDpOut) {
		this.vlDeducaoDpOut = vlDeducaoDpOut;
	}

	public Double getVlDeducaoDpNov() {
		return vlDeducaoDpNov;
	}

	public void setVlDeducaoDpNov(Double vlDeducaoDpNov) {
		this.vlDeducaoDpNov = vlDeducaoDpNov;
	}

	public Double getVlDeducaoDpDez() {
		return vlDeducaoDpDez;
	}

	public void setVlDeducaoDpDez(Double vlDeducaoDpDez) {
		this.vlDeducaoDpDez = vlDeducaoDpDez;
	}

	public Double getVlDeducaoDp13() {
		return vlDeducaoDp13;
	}

	public void setVlDeducaoDp13(Double vlDeducaoDp13) {
		this.vlDeducaoDp13 = vlDeducaoDp13;
	}

	/**
	 * Getter-only block for DeducaoPa. Its setters come after getTotalMesesDepositoJudicial.
	 */
	public Double getVlDeducaoPaJan() {
		return vlDeducaoPaJan;
	}

	public Double getVlDeducaoPaFev() {
		return vlDeducaoPaFev;
	}

	public Double getVlDeducaoPaMar() {
		return vlDeducaoPaMar;
	}

	public Double getVlDeducaoPaAbr() {
		return vlDeducaoPaAbr;
	}

	public Double getVlDeducaoPaMai() {
		return vlDeducaoPaMai;
	}

	public Double getVlDeducaoPaJun() {
		return vlDeducaoPaJun;
	}

	public Double getVlDeducaoPaJul() {
		return vlDeducaoPaJul;
	}

	public Double getVlDeducaoPaAgo() {
		return vlDeducaoPaAgo;
	}

	public Double getVlDeducaoPaSet() {
		return vlDeducaoPaSet;
	}

	public Double getVlDeducaoPaOut() {
		return vlDeducaoPaOut;
	}

	public Double getVlDeducaoPaNov() {
		return vlDeducaoPaNov;
	}

	public Double getVlDeducaoPaDez() {
		return vlDeducaoPaDez;
	}

	public Double getVlDeducaoPa13() {
		return vlDeducaoPa13;
	}

	/**
	 * Returns this row's own vlRetidoJan, not the value getVlImpostoRetidoJan derives from
	 * BprRendimentos.
	 */
	public Double getVlRetidoJan() {
		return vlRetidoJan;
	}

	/**
	 * Writing here leaves getVlImpostoRetidoJan unchanged, since that getter reads the
	 * beneficiary's BprRendimentos.
	 */
	public void setVlRetidoJan(Double vlRetidoJan) {
		this.vlRetidoJan = vlRetidoJan;
	}

	public Double getVlRetidoFev() {
		return vlRetidoFev;
	}

	public void setVlRetidoFev(Double vlRetidoFev) {
		this.vlRetidoFev = vlRetidoFev;
	}

	public Double getVlRetidoMar() {
		return vlRetidoMar;
	}

	public void setVlRetidoMar(Double vlRetidoMar) {
		this.vlRetidoMar = vlRetidoMar;
	}

	public Double getVlRetidoAbr() {
		return vlRetidoAbr;
	}

	public void setVlRetidoAbr(Double vlRetidoAbr) {
		this.vlRetidoAbr = vlRetidoAbr;
	}

	public Double getVlRetidoMai() {
		return vlRetidoMai;
	}

	public void setVlRetidoMai(Double vlRetidoMai) {
		this.vlRetidoMai = vlRetidoMai;
	}

	public Double getVlRetidoJun() {
		return vlRetidoJun;
	}

	public void setVlRetidoJun(Double vlRetidoJun) {
		this.vlRetidoJun = vlRetidoJun;
	}

	public Double getVlRetidoJul() {
		return vlRetidoJul;
	}

	public void setVlRetidoJul(Double vlRetidoJul) {
		this.vlRetidoJul = vlRetidoJul;
	}

	public Double getVlRetidoAgo() {
		return vlRetidoAgo;
	}

	public void setVlRetidoAgo(Double vlRetidoAgo) {
		this.vlRetidoAgo = vlRetidoAgo;
	}

	public Double getVlRetidoSet() {
		return vlRetidoSet;
	}

	public void setVlRetidoSet(Double vlRetidoSet) {
		this.vlRetidoSet = vlRetidoSet;
	}

	public Double getVlRetidoOut() {
		return vlRetidoOut;
	}

	public void setVlRetidoOut(Double vlRetidoOut) {
		this.vlRetidoOut = vlRetidoOut;
	}

	public Double getVlRetidoNov() {
		return vlRetidoNov;
	}

	public void setVlRetidoNov(Double vlRetidoNov) {
		this.vlRetidoNov = vlRetidoNov;
	}

	public Double getVlRetidoDez() {
		return vlRetidoDez;
	}

	public void setVlRetidoDez(Double vlRetidoDez) {
		this.vlRetidoDez = vlRetidoDez;
	}

	public Double getVlRetido13() {
		return vlRetido13;
	}

	public void setVlRetido13(Double vlRetido13) {
		this.vlRetido13 = vlRetido13;
	}

	/**
	 * Deposito getters feed nothing but callers and getTotalMesesDepositoJudicial, which reads the
	 * fields directly rather than through these methods.
	 */
	public Double getVlDepositoJan() {
		return vlDepositoJan;
	}

	/**
	 * A null set here makes getTotalMesesDepositoJudicial throw when it unboxes the January value.
	 */
	public void setVlDepositoJan(Double vlDepositoJan) {
		this.vlDepositoJan = vlDepositoJan;
	}

	public Double getVlDepositoFev() {
		return vlDepositoFev;
	}

	public void setVlDepositoFev(Double vlDepositoFev) {
		this.vlDepositoFev = vlDepositoFev;
	}

	public Double getVlDepositoMar() {
		return vlDepositoMar;
	}

	public void setVlDepositoMar(Double vlDepositoMar) {
		this.vlDepositoMar = vlDepositoMar;
	}

	public Double getVlDepositoAbr() {
		return vlDepositoAbr;
	}

	public void setVlDepositoAbr(Double vlDepositoAbr) {
		this.vlDepositoAbr = vlDepositoAbr;
	}

	public Double getVlDepositoMai() {
		return vlDepositoMai;
	}

	public void setVlDepositoMai(Double vlDepositoMai) {
		this.vlDepositoMai = vlDepositoMai;
	}

	public Double getVlDepositoJun() {
		return vlDepositoJun;
	}

	public void setVlDepositoJun(Double vlDepositoJun) {
		this.vlDepositoJun = vlDepositoJun;
	}

	public Double getVlDepositoJul() {
		return vlDepositoJul;
	}

	public void setVlDepositoJul(Double vlDepositoJul) {
		this.vlDepositoJul = vlDepositoJul;
	}

	public Double getVlDepositoAgo() {
		return vlDepositoAgo;
	}

	public void setVlDepositoAgo(Double vlDepositoAgo) {
		this.vlDepositoAgo = vlDepositoAgo;
	}

	public Double getVlDepositoSet() {
		return vlDepositoSet;
	}

	public void setVlDepositoSet(Double vlDepositoSet) {
		this.vlDepositoSet = vlDepositoSet;
	}

	public Double getVlDepositoOut() {
		return vlDepositoOut;
	}

	public void setVlDepositoOut(Double vlDepositoOut) {
		this.vlDepositoOut = vlDepositoOut;
	}

	public Double getVlDepositoNov() {
		return vlDepositoNov;
	}

	public void setVlDepositoNov(Double vlDepositoNov) {
		this.vlDepositoNov = vlDepositoNov;
	}

	public Double getVlDepositoDez() {
		return vlDepositoDez;
	}

	public void setVlDepositoDez(Double vlDepositoDez) {
		this.vlDepositoDez = vlDepositoDez;
	}

	public Double getVlDeposito13() {
		return vlDeposito13;
	}

	public void setVlDeposito13(Double vlDeposito13) {
		this.vlDeposito13 = vlDeposito13;
	}

	/**
	 * The bean property vlAnoatualJan reads the field vlAnoAtualJan. The case difference only
	 * matters to code that binds by bean property name.
	 */
	public Double getVlAnoatualJan() {
		return vlAnoAtualJan;
	}

	/**
	 * Parameter and method use the lowercase spelling; the assignment targets vlAnoAtualJan.
	 */
	public void setVlAnoatualJan(Double vlAnoatualJan) {
		this.vlAnoAtualJan = vlAnoatualJan;
	}

	public Double getVlAnoatualFev() {
		return vlAnoAtualFev;
	}

	public void setVlAnoatualFev(Double vlAnoatualFev) {
		this.vlAnoAtualFev = vlAnoatualFev;
	}

	public Double getVlAnoatualMar() {
		return vlAnoAtualMar;
	}

	public void setVlAnoatualMar(Double vlAnoatualMar) {
		this.vlAnoAtualMar = vlAnoatualMar;
	}

	public Double getVlAnoatualAbr() {
		return vlAnoAtualAbr;
	}

	public void setVlAnoatualAbr(Double vlAnoatualAbr) {
		this.vlAnoAtualAbr = vlAnoatualAbr;
	}

	public Double getVlAnoatualMai() {
		return vlAnoAtualMai;
	}

	public void setVlAnoatualMai(Double vlAnoatualMai) {
		this.vlAnoAtualMai = vlAnoatualMai;
	}

	public Double getVlAnoatualJun() {
		return vlAnoAtualJun;
	}

	public void setVlAnoatualJun(Double vlAnoatualJun) {
		this.vlAnoAtualJun = vlAnoatualJun;
	}

	public Double getVlAnoatualJul() {
		return vlAnoAtualJul;
	}

	public void setVlAnoatualJul(Double vlAnoatualJul) {
		this.vlAnoAtualJul = vlAnoatualJul;
	}

	public Double getVlAnoatualAgo() {
		return vlAnoAtualAgo;
	}

	public void setVlAnoatualAgo(Double vlAnoatualAgo) {
		this.vlAnoAtualAgo = vlAnoatualAgo;
	}

	public Double getVlAnoatualSet() {
		return vlAnoAtualSet;
	}

	public void setVlAnoatualSet(Double vlAnoatualSet) {
		this.vlAnoAtualSet = vlAnoatualSet;
	}

	public Double getVlAnoatualOut() {
		return vlAnoAtualOut;
	}

	public void setVlAnoatualOut(Double vlAnoatualOut) {
		this.vlAnoAtualOut = vlAnoatualOut;
	}

	public Double getVlAnoatualNov() {
		return vlAnoAtualNov;
	}

	public void setVlAnoatualNov(Double vlAnoatualNov) {
		this.vlAnoAtualNov = vlAnoatualNov;
	}

	public Double getVlAnoatualDez() {
		return vlAnoAtualDez;
	}

	public void setVlAnoatualDez(Double vlAnoatualDez) {
		this.vlAnoAtualDez = vlAnoatualDez;
	}

	public Double getVlAnoatual13() {
		return vlAnoAtual13;
	}

	public void setVlAnoatual13(Double vlAnoatual13) {
		this.vlAnoAtual13 = vlAnoatual13;
	}

	/**
	 * The same spelling gap applies to AnoAnterior: the getter reads vlAnoAnteriorJan.
	 */
	public Double getVlAnoanteriorJan() {
		return vlAnoAnteriorJan;
	}

	/**
	 * Writes vlAnoAnteriorJan despite the lowercase a in the parameter and method name.
	 */
	public void setVlAnoanteriorJan(Double vlAnoanteriorJan) {
		this.vlAnoAnteriorJan = vlAnoanteriorJan;
	}

	public Double getVlAnoanteriorFev() {
		return vlAnoAnteriorFev;
	}

	public void setVlAnoanteriorFev(Double vlAnoanteriorFev) {
		this.vlAnoAnteriorFev = vlAnoanteriorFev;
	}

	public Double getVlAnoanteriorMar() {
		return vlAnoAnteriorMar;
	}

	public void setVlAnoanteriorMar(Double vlAnoanteriorMar) {
		this.vlAnoAnteriorMar = vlAnoanteriorMar;
	}

	public Double getVlAnoanteriorAbr() {
		return vlAnoAnteriorAbr;
	}

	public void setVlAnoanteriorAbr(Double vlAnoanteriorAbr) {
		this.vlAnoAnteriorAbr = vlAnoanteriorAbr;
	}

	public Double getVlAnoanteriorMai() {
		return vlAnoAnteriorMai;
	}

	public void setVlAnoanteriorMai(Double vlAnoanteriorMai) {
		this.vlAnoAnteriorMai = vlAnoanteriorMai;
	}

	public Double getVlAnoanteriorJun() {
		return vlAnoAnteriorJun;
	}

	public void setVlAnoanteriorJun(Double vlAnoanteriorJun) {
		this.vlAnoAnteriorJun = vlAnoanteriorJun;
	}

	public Double getVlAnoanteriorJul() {
		return vlAnoAnteriorJul;
	}

	public void setVlAnoanteriorJul(Double vlAnoanteriorJul) {
		this.vlAnoAnteriorJul = vlAnoanteriorJul;
	}

	public Double getVlAnoanteriorAgo() {
		return vlAnoAnteriorAgo;
	}

	public void setVlAnoanteriorAgo(Double vlAnoanteriorAgo) {
		this.vlAnoAnteriorAgo = vlAnoanteriorAgo;
	}

	public Double getVlAnoanteriorSet() {
		return vlAnoAnteriorSet;
	}

	public void setVlAnoanteriorSet(Double vlAnoanteriorSet) {
		this.vlAnoAnteriorSet = vlAnoanteriorSet;
	}

	public Double getVlAnoanteriorOut() {
		return vlAnoAnteriorOut;
	}

	public void setVlAnoanteriorOut(Double vlAnoanteriorOut) {
		this.vlAnoAnteriorOut = vlAnoanteriorOut;
	}

	public Double getVlAnoanteriorNov() {
		return vlAnoAnteriorNov;
	}

	public void setVlAnoanteriorNov(Double vlAnoanteriorNov) {
		this.vlAnoAnteriorNov = vlAnoanteriorNov;
	}

	public Double getVlAnoanteriorDez() {
		return vlAnoAnteriorDez;
	}

	public void setVlAnoanteriorDez(Double vlAnoanteriorDez) {
		this.vlAnoAnteriorDez = vlAnoanteriorDez;
	}

	public Double getVlAnoanterior13() {
		return vlAnoAnterior13;
	}

	public void setVlAnoanterior13(Double vlAnoanterior13) {
		this.vlAnoAnterior13 = vlAnoanterior13;
	}

	/**
	 * Depends only on bjuId, giving 31 + bjuId: 31 for any unsaved instance (bjuId 0) and 36 for
	 * id 5. The value changes when persist assigns the id, so an instance added to a HashSet
	 * before saving is stored under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bjuId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass() rather than instanceof: an instance of a subclass, such as a runtime proxy
		// Hibernate generates for a lazy reference, is not equal to a plain BprJudicial with the
		// same id.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail here, since the class check above has passed.
		BprJudicial other = (BprJudicial) obj;
		if (bjuId != other.bjuId)
			return false;
		return true;
	}

	/**
	 * Derived, not stored. It goes through the beneficiary to its BprRendimentos and returns that
	 * object's January withholding, or 0.00 when BprRendimentos is null. beneficiarioProcesso must
	 * be set, since a null there makes the call throw NullPointerException. On a lazy link, the
	 * first call may load the beneficiary row, so a session must be open.
	 */
	@Transient
	public Double getVlImpostoRetidoJan() {
		// The null test covers only the BprRendimentos link. If its getVlRetidoJan returns null,
		// that null is passed back unchanged, since nothing here unboxes it.
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoJan();
		else
			return 0.00;
	}
	
	/**
	 * Same path for February. A BprRendimentos holding 250.0 for Fev gives 250.0 here, whatever
	 * this row's vlRetidoFev holds.
	 */
	@Transient
	public Double getVlImpostoRetidoFev() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoFev();
		else
			return 0.00;
	}
	
	/**
	 * With no BprRendimentos, March reads 0.00, so a caller cannot tell a missing link from a real
	 * zero withholding.
	 */
	@Transient
	public Double getVlImpostoRetidoMar() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoMar();
		else
			return 0.00;
	}
	
	@Transient
	public Double getVlImpostoRetidoAbr() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoAbr();
		else
			return 0.00;
	}

	/**
	 * Reads through the beneficiary on every call and caches nothing on this object, so a later
	 * change to the BprRendimentos value shows up on the next call.
	 */
	@Transient
	public Double getVlImpostoRetidoMai() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoMai();
		else
			return 0.00;
	}

	/**
	 * June follows the same pattern: getBprRendimentos is called once for the test and again for
	 * the read.
	 */
	@Transient
	public Double getVlImpostoRetidoJun() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoJun();
		else
			return 0.00;
	}
	
	/**
	 * For July, the result comes from getVlRetidoJul of the related object, not from this row's
	 * vlRetidoJul field.
	 */
	@Transient
	public Double getVlImpostoRetidoJul() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoJul();
		else
			return 0.00;
	}

	/**
	 * August uses the same 0.00 fallback, returned as a boxed Double.
	 */
	@Transient
	public Double getVlImpostoRetidoAgo() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoAgo();
		else
			return 0.00;
	}

	/**
	 * September reads getVlRetidoSet of BprRendimentos and needs the beneficiary set, like every
	 * month.
	 */
	@Transient
	public Double getVlImpostoRetidoSet() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoSet();
		else
			return 0.00;
		}

	/**
	 * For October the fallback is again 0.00. A linked BprRendimentos holding 0.0 returns the same
	 * value, so the two cases look alike.
	 */
	@Transient
	public Double getVlImpostoRetidoOut() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoOut();
		else
			return 0.00;
	}

	/**
	 * November pulls its value on demand through the lazy association.
	 */
	@Transient
	public Double getVlImpostoRetidoNov() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoNov();
		else
			return 0.00;
	}

	/**
	 * December follows the same navigation and fallback as the other months.
	 */
	@Transient
	public Double getVlImpostoRetidoDez() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetidoDez();
		else
			return 0.00;
	}
	
	/**
	 * The 13 slot is also taken from BprRendimentos, through getVlRetido13, and never from this
	 * row's vlRetido13.
	 */
	@Transient
	public Double getVlImpostoRetido13() {
		if(this.getBeneficiarioProcesso().getBprRendimentos() != null)
			return this.getBeneficiarioProcesso().getBprRendimentos().getVlRetido13();
		else
			return 0.00;
	}	
	

	/**
	 * Unboxes the twelve monthly Rendime fields, adds them in double arithmetic, and boxes the
	 * sum; vlRendime13 is excluded. Example: Jan 1000.0, Jun 500.0 and other months 0.0 give
	 * 1500.0, even with vlRendime13 at 800.0. Any month set to null throws NullPointerException on
	 * unboxing. Cent values can carry binary rounding, as 0.1 + 0.2 gives 0.30000000000000004.
	 */
	public Double getTotalMesesRendimento() {
		return vlRendimeJan + vlRendimeFev + vlRendimeMar + vlRendimeAbr + vlRendimeMai + vlRendimeJun + vlRendimeJul + 
				vlRendimeAgo + vlRendimeSet + vlRendimeOut + vlRendimeNov + vlRendimeDez;
	}	

	/**
	 * Same scheme for the twelve Deposito months, leaving vlDeposito13 out. Example: Mar 200.0 and
	 * Dez 300.0 with other months at 0.0 give 500.0. A null month throws NullPointerException
	 * during unboxing.
	 */
	public Double getTotalMesesDepositoJudicial() {
		return vlDepositoJan + vlDepositoFev + vlDepositoMar + vlDepositoAbr + vlDepositoMai +
				vlDepositoJun + vlDepositoJul + vlDepositoAgo + vlDepositoSet + vlDepositoOut +
				vlDepositoNov + vlDepositoDez;
	}	

	/**
	 * Setters for the DeducaoPa series, kept apart from its getters. Each stores the given Double,
	 * null included, without checks.
	 */
	public void setVlDeducaoPaJan(Double vlDeducaoPaJan) {
		this.vlDeducaoPaJan = vlDeducaoPaJan;
	}

	public void setVlDeducaoPaFev(Double vlDeducaoPaFev) {
		this.vlDeducaoPaFev = vlDeducaoPaFev;
	}

	public void setVlDeducaoPaMar(Double vlDeducaoPaMar) {
		this.vlDeducaoPaMar = vlDeducaoPaMar;
	}

	public void setVlDeducaoPaAbr(Double vlDeducaoPaAbr) {
		this.vlDeducaoPaAbr = vlDeducaoPaAbr;
	}

	public void setVlDeducaoPaMai(Double vlDeducaoPaMai) {
		this.vlDeducaoPaMai = vlDeducaoPaMai;
	}

	public void setVlDeducaoPaJun(Double vlDeducaoPaJun) {
		this.vlDeducaoPaJun = vlDeducaoPaJun;
	}

	public void setVlDeducaoPaJul(Double vlDeducaoPaJul) {
		this.vlDeducaoPaJul = vlDeducaoPaJul;
	}

	public void setVlDeducaoPaAgo(Double vlDeducaoPaAgo) {
		this.vlDeducaoPaAgo = vlDeducaoPaAgo;
	}

	public void setVlDeducaoPaSet(Double vlDeducaoPaSet) {
		this.vlDeducaoPaSet = vlDeducaoPaSet;
	}

	public void setVlDeducaoPaOut(Double vlDeducaoPaOut) {
		this.vlDeducaoPaOut = vlDeducaoPaOut;
	}

	public void setVlDeducaoPaNov(Double vlDeducaoPaNov) {
		this.vlDeducaoPaNov = vlDeducaoPaNov;
	}

	public void setVlDeducaoPaDez(Double vlDeducaoPaDez) {
		this.vlDeducaoPaDez = vlDeducaoPaDez;
	}

	/**
	 * Last DeducaoPa setter. After it come the ContribPP accessors.
	 */
	public void setVlDeducaoPa13(Double vlDeducaoPa13) {
		this.vlDeducaoPa13 = vlDeducaoPa13;
	}

	/**
	 * ContribPP accessors pair each getter with its setter, month by month.
	 */
	public Double getVlContribPPJan() {
		return vlContribPPJan;
	}

	public void setVlContribPPJan(Double vlContribPPJan) {
		this.vlContribPPJan = vlContribPPJan;
	}

	public Double getVlContribPPFev() {
		return vlContribPPFev;
	}

	public void setVlContribPPFev(Double vlContribPPFev) {
		this.vlContribPPFev = vlContribPPFev;
	}

	public Double getVlContribPPMar() {
		return vlContribPPMar;
	}

	public void setVlContribPPMar(Double vlContribPPMar) {
		this.vlContribPPMar = vlContribPPMar;
	}

	public Double getVlContribPPAbr() {
		return vlContribPPAbr;
	}

	public void setVlContribPPAbr(Double vlContribPPAbr) {
		this.vlContribPPAbr = vlContribPPAbr;
	}

	public Double getVlContribPPMai() {
		return vlContribPPMai;
	}

	public void setVlContribPPMai(Double vlContribPPMai) {
		this.vlContribPPMai = vlContribPPMai;
	}

	public Double getVlContribPPJun() {
		return vlContribPPJun;
	}

	public void setVlContribPPJun(Double vlContribPPJun) {
		this.vlContribPPJun = vlContribPPJun;
	}

	public Double getVlContribPPJul() {
		return vlContribPPJul;
	}

	public void setVlContribPPJul(Double vlContribPPJul) {
		this.vlContribPPJul = vlContribPPJul;
	}

	public Double getVlContribPPAgo() {
		return vlContribPPAgo;
	}

	public void setVlContribPPAgo(Double vlContribPPAgo) {
		this.vlContribPPAgo = vlContribPPAgo;
	}

	public Double getVlContribPPSet() {
		return vlContribPPSet;
	}

	public void setVlContribPPSet(Double vlContribPPSet) {
		this.vlContribPPSet = vlContribPPSet;
	}

	public Double getVlContribPPOut() {
		return vlContribPPOut;
	}

	public void setVlContribPPOut(Double vlContribPPOut) {
		this.vlContribPPOut = vlContribPPOut;
	}

	public Double getVlContribPPNov() {
		return vlContribPPNov;
	}

	public void setVlContribPPNov(Double vlContribPPNov) {
		this.vlContribPPNov = vlContribPPNov;
	}

	public Double getVlContribPPDez() {
		return vlContribPPDez;
	}

	public void setVlContribPPDez(Double vlContribPPDez) {
		this.vlContribPPDez = vlContribPPDez;
	}

	public Double getVlContribPP13() {
		return vlContribPP13;
	}

	public void setVlContribPP13(Double vlContribPP13) {
		this.vlContribPP13 = vlContribPP13;
	}

	/**
	 * ContribFAPI accessors follow the same plain pattern as ContribPP.
	 */
	public Double getVlContribFAPIJan() {
		return vlContribFAPIJan;
	}

	public void setVlContribFAPIJan(Double vlContribFAPIJan) {
		this.vlContribFAPIJan = vlContribFAPIJan;
	}

	public Double getVlContribFAPIFev() {
		return vlContribFAPIFev;
	}

	public void setVlContribFAPIFev(Double vlContribFAPIFev) {
		this.vlContribFAPIFev = vlContribFAPIFev;
	}

	public Double getVlContribFAPIMar() {
		return vlContribFAPIMar;
	}

	public void setVlContribFAPIMar(Double vlContribFAPIMar) {
		this.vlContribFAPIMar = vlContribFAPIMar;
	}

	public Double getVlContribFAPIAbr() {
		return vlContribFAPIAbr;
	}

	public void setVlContribFAPIAbr(Double vlContribFAPIAbr) {
		this.vlContribFAPIAbr = vlContribFAPIAbr;
	}

	public Double getVlContribFAPIMai() {
		return vlContribFAPIMai;
	}

	public void setVlContribFAPIMai(Double vlContribFAPIMai) {
		this.vlContribFAPIMai = vlContribFAPIMai;
	}

	public Double getVlContribFAPIJun() {
		return vlContribFAPIJun;
	}

	public void setVlContribFAPIJun(Double vlContribFAPIJun) {
		this.vlContribFAPIJun = vlContribFAPIJun;
	}

	public Double getVlContribFAPIJul() {
		return vlContribFAPIJul;
	}

	public void setVlContribFAPIJul(Double vlContribFAPIJul) {
		this.vlContribFAPIJul = vlContribFAPIJul;
	}

	public Double getVlContribFAPIAgo() {
		return vlContribFAPIAgo;
	}

	public void setVlContribFAPIAgo(Double vlContribFAPIAgo) {
		this.vlContribFAPIAgo = vlContribFAPIAgo;
	}

	public Double getVlContribFAPISet() {
		return vlContribFAPISet;
	}

	public void setVlContribFAPISet(Double vlContribFAPISet) {
		this.vlContribFAPISet = vlContribFAPISet;
	}

	public Double getVlContribFAPIOut() {
		return vlContribFAPIOut;
	}

	public void setVlContribFAPIOut(Double vlContribFAPIOut) {
		this.vlContribFAPIOut = vlContribFAPIOut;
	}

	public Double getVlContribFAPINov() {
		return vlContribFAPINov;
	}

	public void setVlContribFAPINov(Double vlContribFAPINov) {
		this.vlContribFAPINov = vlContribFAPINov;
	}

	public Double getVlContribFAPIDez() {
		return vlContribFAPIDez;
	}

	public void setVlContribFAPIDez(Double vlContribFAPIDez) {
		this.vlContribFAPIDez = vlContribFAPIDez;
	}

	public Double getVlContribFAPI13() {
		return vlContribFAPI13;
	}

	public void setVlContribFAPI13(Double vlContribFAPI13) {
		this.vlContribFAPI13 = vlContribFAPI13;
	}

	/**
	 * ContribSP accessors; no derived method here reads these values.
	 */
	public Double getVlContribSPJan() {
		return vlContribSPJan;
	}

	public void setVlContribSPJan(Double vlContribSPJan) {
		this.vlContribSPJan = vlContribSPJan;
	}

	public Double getVlContribSPFev() {
		return vlContribSPFev;
	}

	public void setVlContribSPFev(Double vlContribSPFev) {
		this.vlContribSPFev = vlContribSPFev;
	}

	public Double getVlContribSPMar() {
		return vlContribSPMar;
	}

	public void setVlContribSPMar(Double vlContribSPMar) {
		this.vlContribSPMar = vlContribSPMar;
	}

	public Double getVlContribSPAbr() {
		return vlContribSPAbr;
	}

	public void setVlContribSPAbr(Double vlContribSPAbr) {
		this.vlContribSPAbr = vlContribSPAbr;
	}

	public Double getVlContribSPMai() {
		return vlContribSPMai;
	}

	public void setVlContribSPMai(Double vlContribSPMai) {
		this.vlContribSPMai = vlContribSPMai;
	}

	public Double getVlContribSPJun() {
		return vlContribSPJun;
	}

	public void setVlContribSPJun(Double vlContribSPJun) {
		this.vlContribSPJun = vlContribSPJun;
	}

	public Double getVlContribSPJul() {
		return vlContribSPJul;
	}

	public void setVlContribSPJul(Double vlContribSPJul) {
		this.vlContribSPJul = vlContribSPJul;
	}

	public Double getVlContribSPAgo() {
		return vlContribSPAgo;
	}

	public void setVlContribSPAgo(Double vlContribSPAgo) {
		this.vlContribSPAgo = vlContribSPAgo;
	}

	public Double getVlContribSPSet() {
		return vlContribSPSet;
	}

	public void setVlContribSPSet(Double vlContribSPSet) {
		this.vlContribSPSet = vlContribSPSet;
	}

	public Double getVlContribSPOut() {
		return vlContribSPOut;
	}

	public void setVlContribSPOut(Double vlContribSPOut) {
		this.vlContribSPOut = vlContribSPOut;
	}

	public Double getVlContribSPNov() {
		return vlContribSPNov;
	}

	public void setVlContribSPNov(Double vlContribSPNov) {
		this.vlContribSPNov = vlContribSPNov;
	}

	public Double getVlContribSPDez() {
		return vlContribSPDez;
	}

	public void setVlContribSPDez(Double vlContribSPDez) {
		this.vlContribSPDez = vlContribSPDez;
	}

	public Double getVlContribSP13() {
		return vlContribSP13;
	}

	public void setVlContribSP13(Double vlContribSP13) {
		this.vlContribSP13 = vlContribSP13;
	}

	/**
	 * Setters for the DeducaoPp series; the getters sit earlier, right after the DeducaoPo
	 * accessors.
	 */
	public void setVlDeducaoPpJan(Double vlDeducaoPpJan) {
		this.vlDeducaoPpJan = vlDeducaoPpJan;
	}

	public void setVlDeducaoPpFev(Double vlDeducaoPpFev) {
		this.vlDeducaoPpFev = vlDeducaoPpFev;
	}

	public void setVlDeducaoPpMar(Double vlDeducaoPpMar) {
		this.vlDeducaoPpMar = vlDeducaoPpMar;
	}

	public void setVlDeducaoPpAbr(Double vlDeducaoPpAbr) {
		this.vlDeducaoPpAbr = vlDeducaoPpAbr;
	}

	public void setVlDeducaoPpMai(Double vlDeducaoPpMai) {
		this.vlDeducaoPpMai = vlDeducaoPpMai;
	}

	public void setVlDeducaoPpJun(Double vlDeducaoPpJun) {
		this.vlDeducaoPpJun = vlDeducaoPpJun;
	}

	public void setVlDeducaoPpJul(Double vlDeducaoPpJul) {
		this.vlDeducaoPpJul = vlDeducaoPpJul;
	}

	public void setVlDeducaoPpAgo(Double vlDeducaoPpAgo) {
		this.vlDeducaoPpAgo = vlDeducaoPpAgo;
	}

	public void setVlDeducaoPpSet(Double vlDeducaoPpSet) {
		this.vlDeducaoPpSet = vlDeducaoPpSet;
	}

	public void setVlDeducaoPpOut(Double vlDeducaoPpOut) {
		this.vlDeducaoPpOut = vlDeducaoPpOut;
	}

	public void setVlDeducaoPpNov(Double vlDeducaoPpNov) {
		this.vlDeducaoPpNov = vlDeducaoPpNov;
	}

	public void setVlDeducaoPpDez(Double vlDeducaoPpDez) {
		this.vlDeducaoPpDez = vlDeducaoPpDez;
	}

	/**
	 * Last DeducaoPp setter. The DescontoSimplif accessors follow.
	 */
	public void setVlDeducaoPp13(Double vlDeducaoPp13) {
		this.vlDeducaoPp13 = vlDeducaoPp13;
	}

	/**
	 * DescontoSimplif accessors use the short field name, although the column is named
	 * VL_DESCONTO_SIMPLIFICADO_*.
	 */
	public Double getVlDescontoSimplifJan() {
		return vlDescontoSimplifJan;
	}

	public void setVlDescontoSimplifJan(Double vlDescontoSimplifJan) {
		this.vlDescontoSimplifJan = vlDescontoSimplifJan;
	}

	public Double getVlDescontoSimplifFev() {
		return vlDescontoSimplifFev;
	}

	public void setVlDescontoSimplifFev(Double vlDescontoSimplifFev) {
		this.vlDescontoSimplifFev = vlDescontoSimplifFev;
	}

	public Double getVlDescontoSimplifMar() {
		return vlDescontoSimplifMar;
	}

	public void setVlDescontoSimplifMar(Double vlDescontoSimplifMar) {
		this.vlDescontoSimplifMar = vlDescontoSimplifMar;
	}

	public Double getVlDescontoSimplifAbr() {
		return vlDescontoSimplifAbr;
	}

	public void setVlDescontoSimplifAbr(Double vlDescontoSimplifAbr) {
		this.vlDescontoSimplifAbr = vlDescontoSimplifAbr;
	}

	public Double getVlDescontoSimplifMai() {
		return vlDescontoSimplifMai;
	}

	public void setVlDescontoSimplifMai(Double vlDescontoSimplifMai) {
		this.vlDescontoSimplifMai = vlDescontoSimplifMai;
	}

	public Double getVlDescontoSimplifJun() {
		return vlDescontoSimplifJun;
	}

	public void setVlDescontoSimplifJun(Double vlDescontoSimplifJun) {
		this.vlDescontoSimplifJun = vlDescontoSimplifJun;
	}

	public Double getVlDescontoSimplifJul() {
		return vlDescontoSimplifJul;
	}

	public void setVlDescontoSimplifJul(Double vlDescontoSimplifJul) {
		this.vlDescontoSimplifJul = vlDescontoSimplifJul;
	}

	public Double getVlDescontoSimplifAgo() {
		return vlDescontoSimplifAgo;
	}

	public void setVlDescontoSimplifAgo(Double vlDescontoSimplifAgo) {
		this.vlDescontoSimplifAgo = vlDescontoSimplifAgo;
	}

	public Double getVlDescontoSimplifSet() {
		return vlDescontoSimplifSet;
	}

	public void setVlDescontoSimplifSet(Double vlDescontoSimplifSet) {
		this.vlDescontoSimplifSet = vlDescontoSimplifSet;
	}

	public Double getVlDescontoSimplifOut() {
		return vlDescontoSimplifOut;
	}

	public void setVlDescontoSimplifOut(Double vlDescontoSimplifOut) {
		this.vlDescontoSimplifOut = vlDescontoSimplifOut;
	}

	public Double getVlDescontoSimplifNov() {
		return vlDescontoSimplifNov;
	}

	public void setVlDescontoSimplifNov(Double vlDescontoSimplifNov) {
		this.vlDescontoSimplifNov = vlDescontoSimplifNov;
	}

	public Double getVlDescontoSimplifDez() {
		return vlDescontoSimplifDez;
	}

	public void setVlDescontoSimplifDez(Double vlDescontoSimplifDez) {
		this.vlDescontoSimplifDez = vlDescontoSimplifDez;
	}

	public Double getVlDescontoSimplif13() {
		return vlDescontoSimplif13;
	}

	/**
	 * Final accessor of the class. Like every setter here, it stores the value without validation,
	 * and the NOT NULL rule is only enforced by the database at flush.
	 */
	public void setVlDescontoSimplif13(Double vlDescontoSimplif13) {
		this.vlDescontoSimplif13 = vlDescontoSimplif13;
	}

}
