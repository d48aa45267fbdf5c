/*
 * Maps one row of the BDE_JUDICIAL table as a JPA/Hibernate entity tied to a single
 * BeneficiarioDeclarante. Each row holds fourteen groups of thirteen Double amount columns, plus
 * two owned child lists, PpValores and PaDependentes. Hibernate reads and writes the fields
 * directly because @Id sits on a field, so the long run of getters and setters serves application
 * code rather than the persistence layer. Child rows follow this entity through cascade and orphan
 * removal, and the database deletes this row when its beneficiary row is deleted. The computed
 * accessors either add up the Jan through Dez columns of one group or reach through the linked
 * beneficiary to its rendimentos record.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name = "BDE_JUDICIAL", uniqueConstraints =
	@UniqueConstraint(name = "UNQ1_BDE_JUDICIAL",columnNames = "BDE_ID"))
@BatchSize(size=250)
public class BdeJudicial implements Serializable, ITabela, IPpValores, IPaDependentes {

	/**
	 * Fixed so that serialized instances stay readable across recompiles; changing the number
	 * makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 3884361803434630971L;

	/**
	 * allocationSize 1 makes Hibernate ask GEN_BDE_JUDICIAL_ID for a fresh value on every insert
	 * and keep no block of ids in memory, so each id comes straight from the sequence. The field
	 * is a primitive int, so an instance that has never been persisted reads 0, and equals and
	 * hashCode below are built on that value.
	 */
	@Id
	@SequenceGenerator(name = "SEQBdeJudicial", sequenceName = "GEN_BDE_JUDICIAL_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBdeJudicial")
	@Column(name = "BJU_ID", unique = true, nullable = false)
    private int bjuId;
	
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BDE_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private BeneficiarioDeclarante beneficiarioDeclarante;
	
	/**
	 * mappedBy makes PpValores the owner of the foreign key through its bdeJudicial field, so
	 * adding an element here is not enough to link it; the element's bdeJudicial must point back
	 * to this instance. CascadeType.ALL carries save, merge and delete down to the children, and
	 * orphanRemoval deletes at flush any child taken out of this list. The collection batch size
	 * loads the lists of up to 250 owners per select.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "bdeJudicial", orphanRemoval = true)
	@Cascade(CascadeType.ALL)
	@BatchSize(size=250)
	private List<PpValores> ppValores = new ArrayList<PpValores>();
	
	/**
	 * Same ownership rules as ppValores: PaDependentes holds the key through bdeJudicial, children
	 * follow every save and delete of this row, and removing one from the list deletes it at
	 * flush. The list starts empty, so a new instance returns an empty list here and not null,
	 * unless the setter has been given null.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "bdeJudicial", orphanRemoval = true)
	@Cascade(CascadeType.ALL)
	@BatchSize(size=250)
	private List<PaDependentes> paDependentes = new ArrayList<PaDependentes>();
	
	@Column(name = "VL_RENDIME_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeJan = 0.0;

	@Column(name = "VL_RENDIME_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeFev = 0.0;

	@Column(name = "VL_RENDIME_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeMar = 0.0;

	@Column(name = "VL_RENDIME_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeAbr = 0.0;

	@Column(name = "VL_RENDIME_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeMai = 0.0;

	@Column(name = "VL_RENDIME_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeJun = 0.0;

	@Column(name = "VL_RENDIME_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeJul = 0.0;

	@Column(name = "VL_RENDIME_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeAgo = 0.0;

	@Column(name = "VL_RENDIME_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeSet = 0.0;

	@Column(name = "VL_RENDIME_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeOut = 0.0;

	@Column(name = "VL_RENDIME_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeNov = 0.0;

	@Column(name = "VL_RENDIME_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeDez = 0.0;

	@Column(name = "VL_RENDIME_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendime13 = 0.0;

	/**
	 * Because the fields are boxed Double, a setter can store null in memory without complaint;
	 * the NOT NULL column then rejects the value only when the insert or update is flushed, not at
	 * the setter call.
	 */
	@Column(name = "VL_DEDUCAO_PO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoJan = 0.0;

	@Column(name = "VL_DEDUCAO_PO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoFev = 0.0;

	@Column(name = "VL_DEDUCAO_PO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoMar = 0.0;

	@Column(name = "VL_DEDUCAO_PO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoAbr = 0.0;

	@Column(name = "VL_DEDUCAO_PO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoMai = 0.0;

	@Column(name = "VL_DEDUCAO_PO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoJun = 0.0;

	@Column(name = "VL_DEDUCAO_PO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoJul = 0.0;

	@Column(name = "VL_DEDUCAO_PO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoAgo = 0.0;

	@Column(name = "VL_DEDUCAO_PO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoSet = 0.0;

	@Column(name = "VL_DEDUCAO_PO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoOut = 0.0;

	@Column(name = "VL_DEDUCAO_PO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoNov = 0.0;

	@Column(name = "VL_DEDUCAO_PO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoDez = 0.0;

	@Column(name = "VL_DEDUCAO_PO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPo13 = 0.0;

	/**
	 * PP group: same layout and zero initializers; its getters come in one block and its setters
	 * in a separate block near the end of the class.
	 */
	@Column(name = "VL_DEDUCAO_PP_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpJan = 0.0;

	@Column(name = "VL_DEDUCAO_PP_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpFev = 0.0;

	@Column(name = "VL_DEDUCAO_PP_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpMar = 0.0;

	@Column(name = "VL_DEDUCAO_PP_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpAbr = 0.0;

	@Column(name = "VL_DEDUCAO_PP_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpMai = 0.0;

	@Column(name = "VL_DEDUCAO_PP_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpJun = 0.0;

	@Column(name = "VL_DEDUCAO_PP_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpJul = 0.0;

	@Column(name = "VL_DEDUCAO_PP_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpAgo = 0.0;

	@Column(name = "VL_DEDUCAO_PP_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpSet = 0.0;

	@Column(name = "VL_DEDUCAO_PP_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpOut = 0.0;

	@Column(name = "VL_DEDUCAO_PP_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpNov = 0.0;

	@Column(name = "VL_DEDUCAO_PP_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpDez = 0.0;

	@Column(name = "VL_DEDUCAO_PP_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPp13 = 0.0;

	/**
	 * Amounts here and in every other group are binary doubles, so decimal values are
	 * approximations: 0.1 + 0.2 evaluates to 0.30000000000000004, which matters wherever these
	 * values are compared for equality or summed and then checked exactly.
	 */
	@Column(name = "VL_DEDUCAO_DP_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpJan = 0.0;

	@Column(name = "VL_DEDUCAO_DP_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpFev = 0.0;

	@Column(name = "VL_DEDUCAO_DP_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpMar = 0.0;

	@Column(name = "VL_DEDUCAO_DP_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpAbr = 0.0;

	@Column(name = "VL_DEDUCAO_DP_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpMai = 0.0;

	@Column(name = "VL_DEDUCAO_DP_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpJun = 0.0;

	@Column(name = "VL_DEDUCAO_DP_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpJul = 0.0;

	@Column(name = "VL_DEDUCAO_DP_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpAgo = 0.0;

	@Column(name = "VL_DEDUCAO_DP_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpSet = 0.0;

	@Column(name = "VL_DEDUCAO_DP_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpOut = 0.0;

	@Column(name = "VL_DEDUCAO_DP_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpNov = 0.0;

	@Column(name = "VL_DEDUCAO_DP_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpDez = 0.0;

	@Column(name = "VL_DEDUCAO_DP_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDp13 = 0.0;

	/**
	 * PA group: same thirteen NOT NULL columns; like PP, its getters and setters sit in two
	 * separate blocks of the class.
	 */
	@Column(name = "VL_DEDUCAO_PA_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaJan = 0.0;

	@Column(name = "VL_DEDUCAO_PA_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaFev = 0.0;

	@Column(name = "VL_DEDUCAO_PA_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaMar = 0.0;

	@Column(name = "VL_DEDUCAO_PA_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaAbr = 0.0;

	@Column(name = "VL_DEDUCAO_PA_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaMai = 0.0;

	@Column(name = "VL_DEDUCAO_PA_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaJun = 0.0;

	@Column(name = "VL_DEDUCAO_PA_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaJul = 0.0;

	@Column(name = "VL_DEDUCAO_PA_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaAgo = 0.0;

	@Column(name = "VL_DEDUCAO_PA_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaSet = 0.0;

	@Column(name = "VL_DEDUCAO_PA_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaOut = 0.0;

	@Column(name = "VL_DEDUCAO_PA_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaNov = 0.0;

	@Column(name = "VL_DEDUCAO_PA_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaDez = 0.0;

	@Column(name = "VL_DEDUCAO_PA_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPa13 = 0.0;

	/**
	 * This row's own withheld amounts, read and written only through the getVlRetido and
	 * setVlRetido pairs. The getVlImpostoRetido methods further down do not read these fields;
	 * they take the like-named values from the beneficiary's rendimentos record.
	 */
	@Column(name = "VL_RETIDO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoJan = 0.0;

	@Column(name = "VL_RETIDO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoFev = 0.0;

	@Column(name = "VL_RETIDO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoMar = 0.0;

	@Column(name = "VL_RETIDO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoAbr = 0.0;

	@Column(name = "VL_RETIDO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoMai = 0.0;

	@Column(name = "VL_RETIDO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoJun = 0.0;

	@Column(name = "VL_RETIDO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoJul = 0.0;

	@Column(name = "VL_RETIDO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoAgo = 0.0;

	@Column(name = "VL_RETIDO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoSet = 0.0;

	@Column(name = "VL_RETIDO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoOut = 0.0;

	@Column(name = "VL_RETIDO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoNov = 0.0;

	@Column(name = "VL_RETIDO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoDez = 0.0;

	@Column(name = "VL_RETIDO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetido13 = 0.0;

	/**
	 * The twelve columns Jan through Dez of this group are what getTotalMesesDepositoJudicial
	 * adds; the 13 column is stored and has accessors but is left out of that total.
	 */
	@Column(name = "VL_DEPOSITO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoJan = 0.0;

	@Column(name = "VL_DEPOSITO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoFev = 0.0;

	@Column(name = "VL_DEPOSITO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoMar = 0.0;

	@Column(name = "VL_DEPOSITO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoAbr = 0.0;

	@Column(name = "VL_DEPOSITO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoMai = 0.0;

	@Column(name = "VL_DEPOSITO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoJun = 0.0;

	@Column(name = "VL_DEPOSITO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoJul = 0.0;

	@Column(name = "VL_DEPOSITO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoAgo = 0.0;

	@Column(name = "VL_DEPOSITO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoSet = 0.0;

	@Column(name = "VL_DEPOSITO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoOut = 0.0;

	@Column(name = "VL_DEPOSITO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoNov = 0.0;

	@Column(name = "VL_DEPOSITO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoDez = 0.0;

	@Column(name = "VL_DEPOSITO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeposito13 = 0.0;

	/**
	 * Fields capitalize AnoAtual while their accessors spell Anoatual. Hibernate maps these fields
	 * by their own names under field access, so HQL and criteria paths use vlAnoAtualJan, while
	 * bean-based tools see a property named vlAnoatualJan.
	 */
	@Column(name = "VL_ANOATUAL_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualJan = 0.0;

	@Column(name = "VL_ANOATUAL_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualFev = 0.0;

	@Column(name = "VL_ANOATUAL_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualMar = 0.0;

	@Column(name = "VL_ANOATUAL_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualAbr = 0.0;

	@Column(name = "VL_ANOATUAL_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualMai = 0.0;

	@Column(name = "VL_ANOATUAL_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualJun = 0.0;

	@Column(name = "VL_ANOATUAL_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualJul = 0.0;

	@Column(name = "VL_ANOATUAL_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualAgo = 0.0;

	@Column(name = "VL_ANOATUAL_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualSet = 0.0;

	@Column(name = "VL_ANOATUAL_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualOut = 0.0;

	@Column(name = "VL_ANOATUAL_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualNov = 0.0;

	@Column(name = "VL_ANOATUAL_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualDez = 0.0;

	@Column(name = "VL_ANOATUAL_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtual13 = 0.0;

	/**
	 * Same split as the AnoAtual group: the fields say AnoAnterior and the accessors say
	 * Anoanterior, so the persistent name and the bean property name differ only in the case of
	 * one letter.
	 */
	@Column(name = "VL_ANOANTERIOR_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJan = 0.0;

	@Column(name = "VL_ANOANTERIOR_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorFev = 0.0;

	@Column(name = "VL_ANOANTERIOR_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorMar = 0.0;

	@Column(name = "VL_ANOANTERIOR_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorAbr = 0.0;

	@Column(name = "VL_ANOANTERIOR_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorMai = 0.0;

	@Column(name = "VL_ANOANTERIOR_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJun = 0.0;

	@Column(name = "VL_ANOANTERIOR_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJul = 0.0;

	@Column(name = "VL_ANOANTERIOR_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorAgo = 0.0;

	@Column(name = "VL_ANOANTERIOR_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorSet = 0.0;

	@Column(name = "VL_ANOANTERIOR_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorOut = 0.0;

	@Column(name = "VL_ANOANTERIOR_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorNov = 0.0;

	@Column(name = "VL_ANOANTERIOR_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorDez = 0.0;

	@Column(name = "VL_ANOANTERIOR_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnterior13 = 0.0;
	
	/**
	 * First of four VL_CONTRIB groups with the common thirteen-column layout; here the field
	 * suffix is in capitals (vlContribPPJan), and the accessors match that spelling exactly, so
	 * bean and persistent names agree.
	 */
	@Column(name = "VL_CONTRIB_PP_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPJan = 0.0;

	@Column(name = "VL_CONTRIB_PP_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPFev = 0.0;
	
	@Column(name = "VL_CONTRIB_PP_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPMar = 0.0;
	
	@Column(name = "VL_CONTRIB_PP_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPAbr = 0.0;

	@Column(name = "VL_CONTRIB_PP_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPMai = 0.0;

	@Column(name = "VL_CONTRIB_PP_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPJun = 0.0;

	@Column(name = "VL_CONTRIB_PP_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPJul = 0.0;

	@Column(name = "VL_CONTRIB_PP_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPAgo = 0.0;

	@Column(name = "VL_CONTRIB_PP_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPSet = 0.0;

	@Column(name = "VL_CONTRIB_PP_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPOut = 0.0;

	@Column(name = "VL_CONTRIB_PP_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPNov = 0.0;

	@Column(name = "VL_CONTRIB_PP_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPPDez = 0.0;

	@Column(name = "VL_CONTRIB_PP_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribPP13 = 0.0;

	/**
	 * FAPI group: thirteen NOT NULL amounts starting at 0.0, with one getter and one setter per
	 * column and no derived logic anywhere in the class.
	 */
	@Column(name = "VL_CONTRIB_FAPI_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIJan = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIFev = 0.0;
	
	@Column(name = "VL_CONTRIB_FAPI_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIMar = 0.0;
	
	@Column(name = "VL_CONTRIB_FAPI_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIAbr = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIMai = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIJun = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIJul = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIAgo = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPISet = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIOut = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPINov = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPIDez = 0.0;

	@Column(name = "VL_CONTRIB_FAPI_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribFAPI13 = 0.0;
	
	/**
	 * SP group, same layout as the other VL_CONTRIB groups; nothing in the class combines it with
	 * other groups.
	 */
	@Column(name = "VL_CONTRIB_SP_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPJan = 0.0;

	@Column(name = "VL_CONTRIB_SP_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPFev = 0.0;
	
	@Column(name = "VL_CONTRIB_SP_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPMar = 0.0;
	
	@Column(name = "VL_CONTRIB_SP_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPAbr = 0.0;

	@Column(name = "VL_CONTRIB_SP_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPMai = 0.0;

	@Column(name = "VL_CONTRIB_SP_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPJun = 0.0;

	@Column(name = "VL_CONTRIB_SP_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPJul = 0.0;

	@Column(name = "VL_CONTRIB_SP_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPAgo = 0.0;

	@Column(name = "VL_CONTRIB_SP_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPSet = 0.0;

	@Column(name = "VL_CONTRIB_SP_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPOut = 0.0;

	@Column(name = "VL_CONTRIB_SP_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPNov = 0.0;

	@Column(name = "VL_CONTRIB_SP_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSPDez = 0.0;

	@Column(name = "VL_CONTRIB_SP_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribSP13 = 0.0;
	
	/**
	 * EP group, same layout; its accessors are the last getter and setter pairs before the PP
	 * setters and the DescontoSimplif pairs.
	 */
	@Column(name = "VL_CONTRIB_EP_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPJan = 0.0;

	@Column(name = "VL_CONTRIB_EP_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPFev = 0.0;
	
	@Column(name = "VL_CONTRIB_EP_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPMar = 0.0;
	
	@Column(name = "VL_CONTRIB_EP_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPAbr = 0.0;

	@Column(name = "VL_CONTRIB_EP_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPMai = 0.0;

	@Column(name = "VL_CONTRIB_EP_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPJun = 0.0;

	@Column(name = "VL_CONTRIB_EP_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPJul = 0.0;

	@Column(name = "VL_CONTRIB_EP_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPAgo = 0.0;

	@Column(name = "VL_CONTRIB_EP_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPSet = 0.0;

	@Column(name = "VL_CONTRIB_EP_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPOut = 0.0;

	@Column(name = "VL_CONTRIB_EP_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPNov = 0.0;

	@Column(name = "VL_CONTRIB_EP_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEPDez = 0.0;

	@Column(name = "VL_CONTRIB_EP_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlContribEP13 = 0.0;
	
	/**
	 * Field and accessor names shorten the word to Simplif while the column names spell it out;
	 * Hibernate and HQL use the field name, and the column name matters only in SQL.
	 */
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJan = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifFev = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMar = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAbr = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMai = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJun = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJul = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAgo = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifSet = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifOut = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifNov = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifDez = 0.0;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplif13 = 0.0;
	
	/**
	 * Returns 0 until the sequence has supplied an id during persist.
	 */
	public int getBjuId() {
		return bjuId;
	}

	/**
	 * Hibernate writes the id field directly on persist and load, not through this setter. Calling
	 * it on a managed instance changes the identity that equals and hashCode report.
	 */
	public void setBjuId(int bjuId) {
		this.bjuId = bjuId;
	}

	/**
	 * Under the lazy mapping this may be an uninitialized proxy; calling its methods loads it and
	 * needs the session that produced it to still be open.
	 */
	public BeneficiarioDeclarante getBeneficiarioDeclarante() {
		return beneficiarioDeclarante;
	}

	/**
	 * Sets the owning side of the link, which is the side Hibernate uses to write BDE_ID; the
	 * unique constraint makes a flush fail if a second BdeJudicial is given the same beneficiary.
	 */
	public void setBeneficiarioDeclarante(
			BeneficiarioDeclarante beneficiarioDeclarante) {
		this.beneficiarioDeclarante = beneficiarioDeclarante;
	}
	
	/**
	 * Returns the mapped list itself, not a copy, so adds and removes through it are what cascade
	 * and orphan removal act on at flush.
	 */
	@Override
	public List<PpValores> getPpValores() {
		return ppValores;
	}

	/**
	 * Replaces the list reference outright; elements of the previous list are no longer reached
	 * through this field.
	 */
	@Override
	public void setPpValores(List<PpValores> ppValores) {
		this.ppValores = ppValores;
	}

	/**
	 * Returns the live mapped list, so removing an element through it schedules that child for
	 * deletion at flush.
	 */
	@Override
	public List<PaDependentes> getPaDependentes() {
		return paDependentes;
	}

	/**
	 * Swaps the whole list reference in the same way as setPpValores.
	 */
	@Override
	public void setPaDependentes(List<PaDependentes> paDependentes) {
		this.paDependentes = paDependentes;
	}
	
	/**
	 * Narrows the interface type with a cast, so passing any IBeneficiario that is not a
	 * BeneficiarioDeclarante throws ClassCastException. A null passes through the cast and clears
	 * the link.
	 */
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		setBeneficiarioDeclarante((BeneficiarioDeclarante) beneficiario);
	}

	/**
	 * Returns the same object as getBeneficiarioDeclarante under the interface type, proxy
	 * included, so it carries the same lazy-loading conditions.
	 */
	@Override
	public IBeneficiario getBeneficiario() {
		return getBeneficiarioDeclarante();
	}

	/**
	 * Plain accessor for the first Rendime column; getTotalMesesRendimento reads the fields
	 * directly, not through these getters, so overriding a getter would not change that total.
	 */
	public Double getVlRendimeJan() {
		return vlRendimeJan;
	}

	/**
	 * Stores the reference as given. A null here makes any later getTotalMesesRendimento call
	 * throw NullPointerException when it unboxes the twelve values.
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
	 * The 13 column has accessors like the monthly ones but is not counted by
	 * getTotalMesesRendimento.
	 */
	public Double getVlRendime13() {
		return vlRendime13;
	}

	public void setVlRendime13(Double vlRendime13) {
		this.vlRendime13 = vlRendime13;
	}

	/**
	 * PO accessors come as getter-then-setter pairs for each column, unlike the PP and PA groups,
	 * whose getters and setters sit in separate blocks.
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
	 * Only the PP getters appear in this block; their setters come later, after the EP
	 * contribution accessors.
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
	 * DP accessors return to the paired getter-then-setter order used by the PO group.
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
	 * Only the PA getters are here; the matching setters follow the two totals methods further
	 * down.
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
	 * Returns this row's own VL_RETIDO_JAN value. getVlImpostoRetidoJan returns a different
	 * number, taken from the beneficiary's rendimentos record and never stored in this table.
	 */
	public Double getVlRetidoJan() {
		return vlRetidoJan;
	}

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
	 * Monthly deposit accessors; getTotalMesesDepositoJudicial reads the underlying fields
	 * directly rather than calling these getters.
	 */
	public Double getVlDepositoJan() {
		return vlDepositoJan;
	}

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

	/**
	 * The 13 deposit value is kept out of getTotalMesesDepositoJudicial, which stops at Dez.
	 */
	public Double getVlDeposito13() {
		return vlDeposito13;
	}

	public void setVlDeposito13(Double vlDeposito13) {
		this.vlDeposito13 = vlDeposito13;
	}

	/**
	 * The getter spells Anoatual while the field it returns is vlAnoAtualJan; only the field name
	 * counts for the mapping and for queries.
	 */
	public Double getVlAnoatualJan() {
		return vlAnoAtualJan;
	}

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
	 * Same case split as the AnoAtual accessors: the accessors say Anoanterior and the field says
	 * vlAnoAnteriorJan.
	 */
	public Double getVlAnoanteriorJan() {
		return vlAnoAnteriorJan;
	}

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
	 * Identity for hashing rests only on bjuId; every amount column and both child lists are
	 * ignored. All unsaved instances share id 0, so their hash changes when the sequence assigns
	 * an id on persist. An instance placed in a hash-based set or used as a map key before that
	 * point is filed under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: bjuId 7 gives 31 * 1 + 7 = 38; an unsaved instance with id 0 gives 31.
		result = prime * result + bjuId;
		return result;
	}

	/**
	 * Two objects count as equal only when they are of exactly the same class and carry the same
	 * bjuId, whatever their amounts or child lists hold.
	 */
	@Override
	public boolean equals(Object obj) {
		// The same reference is equal to itself before any field is read.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so an instance of any subclass, such as a
		// runtime-generated lazy proxy class, compares unequal to a plain BdeJudicial even for the
		// same row.
		if (getClass() != obj.getClass())
			return false;
		BdeJudicial other = (BdeJudicial) obj;
		// Reads the other object's field directly. Two unsaved instances both hold 0 and therefore
		// compare equal here.
		if (bjuId != other.bjuId)
			return false;
		return true;
	}
	
	/**
	 * Reads the January withheld value from the linked beneficiary's rendimentos record instead of
	 * this row's vlRetidoJan, and returns 0.0 when there is no such record. For example, a record
	 * holding 150.0 gives 150.0, while a missing record gives 0.0 even if this row's own
	 * vlRetidoJan is 300.0. getBeneficiarioDeclarante must not be null, and on a lazy proxy the
	 * call loads the beneficiary, so an open session is needed.
	 */
	@Transient
	public Double getVlImpostoRetidoJan() {
		// getBdeRendimentos is called once for the null test and again for the value; both calls
		// go through the same possibly lazy beneficiary association.
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoJan();
		}
		return 0.0;
	}

	/**
	 * Same lookup and 0.0 fallback as the January method, reading getVlRetidoFev from the
	 * rendimentos record; it fails with NullPointerException if no beneficiary is linked.
	 */
	@Transient
	public Double getVlImpostoRetidoFev() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoFev();
		}
		return 0.0;
	}

	/**
	 * March counterpart: the value comes from the rendimentos record when it exists, otherwise
	 * 0.0, independent of this row's vlRetidoMar.
	 */
	@Transient
	public Double getVlImpostoRetidoMar() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoMar();
		}
		return 0.0;
	}

	/**
	 * April counterpart of the same lookup; this entity stores nothing for it and computes nothing
	 * beyond the fallback.
	 */
	@Transient
	public Double getVlImpostoRetidoAbr() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoAbr();
		}
		return 0.0;
	}

	/**
	 * May counterpart; as with every method in this run, the beneficiary link must already be set
	 * before calling.
	 */
	@Transient
	public Double getVlImpostoRetidoMai() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoMai();
		}
		return 0.0;
	}

	/**
	 * June counterpart, reading getVlRetidoJun through the beneficiary with the 0.0 fallback.
	 */
	@Transient
	public Double getVlImpostoRetidoJun() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoJun();
		}
		return 0.0;
	}

	/**
	 * July counterpart; loading the beneficiary proxy here issues a select if it is still
	 * uninitialized, unless batch fetching covers it.
	 */
	@Transient
	public Double getVlImpostoRetidoJul() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoJul();
		}
		return 0.0;
	}

	/**
	 * August counterpart of the same pattern.
	 */
	@Transient
	public Double getVlImpostoRetidoAgo() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoAgo();
		}
		return 0.0;
	}

	/**
	 * September counterpart of the same pattern, unrelated to this row's vlRetidoSet.
	 */
	@Transient
	public Double getVlImpostoRetidoSet() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoSet();
		}
		return 0.0;
	}

	/**
	 * October counterpart; a missing rendimentos record yields 0.0 rather than null.
	 */
	@Transient
	public Double getVlImpostoRetidoOut() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoOut();
		}
		return 0.0;
	}

	/**
	 * November counterpart of the same lookup.
	 */
	@Transient
	public Double getVlImpostoRetidoNov() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoNov();
		}
		return 0.0;
	}

	/**
	 * December counterpart of the same lookup.
	 */
	@Transient
	public Double getVlImpostoRetidoDez() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetidoDez();
		}
		return 0.0;
	}

	/**
	 * The 13 variant follows the same pattern, reading getVlRetido13 from the rendimentos record.
	 */
	@Transient
	public Double getVlImpostoRetido13() {
		if (getBeneficiarioDeclarante().getBdeRendimentos() != null) {
			return getBeneficiarioDeclarante().getBdeRendimentos().getVlRetido13();
		}
		return 0.0;
	}
	
	/**
	 * Adds the twelve Rendime fields Jan through Dez and leaves out vlRendime13. For example,
	 * 1000.0 in Jan and Fev, 500.0 in 13 and zero elsewhere gives 2000.0. Each Double is unboxed
	 * for the addition, so a null in any of the twelve throws NullPointerException; the sum is
	 * boxed again on return and carries ordinary double rounding.
	 */
	public Double getTotalMesesRendimento() {
		return vlRendimeJan + vlRendimeFev + vlRendimeMar + vlRendimeAbr + vlRendimeMai 
			 + vlRendimeJun + vlRendimeJul + vlRendimeAgo + vlRendimeSet + vlRendimeOut 
			 + vlRendimeNov + vlRendimeDez;
	}
	
	/**
	 * Adds the twelve deposit fields Jan through Dez and ignores vlDeposito13. For example, 250.0
	 * in each of Mar, Jun and Set gives 750.0. A null in any of the twelve fields throws
	 * NullPointerException on unboxing.
	 */
	public Double getTotalMesesDepositoJudicial() {
		return vlDepositoJan + vlDepositoFev + vlDepositoMar + vlDepositoAbr + vlDepositoMai 
			 + vlDepositoJun + vlDepositoJul + vlDepositoAgo + vlDepositoSet + vlDepositoOut 
			 + vlDepositoNov + vlDepositoDez;
	}
	
	/**
	 * PA setters, kept apart from their getters higher up; like every amount setter they store the
	 * reference as given, null included, and leave validation to the NOT NULL column at flush.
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
	 * Last PA setter; the 13 value goes through the same path as the monthly ones and feeds no
	 * computation in this class.
	 */
	public void setVlDeducaoPa13(Double vlDeducaoPa13) {
		this.vlDeducaoPa13 = vlDeducaoPa13;
	}
	
	/**
	 * Getter and setter pairs for the VL_CONTRIB_PP columns; because the bean names match the
	 * field names, PP is capitalized in both.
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
	 * FAPI accessor pairs, one per column, laid out in the same Jan to 13 order as the fields.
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
	 * SP accessor pairs in the same order; none of them is read by the totals or the
	 * withheld-value lookups.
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
	 * EP accessor pairs; after this block come the PP setters that were split from their getters.
	 */
	public Double getVlContribEPJan() {
		return vlContribEPJan;
	}

	public void setVlContribEPJan(Double vlContribEPJan) {
		this.vlContribEPJan = vlContribEPJan;
	}

	public Double getVlContribEPFev() {
		return vlContribEPFev;
	}

	public void setVlContribEPFev(Double vlContribEPFev) {
		this.vlContribEPFev = vlContribEPFev;
	}

	public Double getVlContribEPMar() {
		return vlContribEPMar;
	}

	public void setVlContribEPMar(Double vlContribEPMar) {
		this.vlContribEPMar = vlContribEPMar;
	}

	public Double getVlContribEPAbr() {
		return vlContribEPAbr;
	}

	public void setVlContribEPAbr(Double vlContribEPAbr) {
		this.vlContribEPAbr = vlContribEPAbr;
	}

	public Double getVlContribEPMai() {
		return vlContribEPMai;
	}

	public void setVlContribEPMai(Double vlContribEPMai) {
		this.vlContribEPMai = vlContribEPMai;
	}

	public Double getVlContribEPJun() {
		return vlContribEPJun;
	}

	public void setVlContribEPJun(Double vlContribEPJun) {
		this.vlContribEPJun = vlContribEPJun;
	}

	public Double getVlContribEPJul() {
		return vlContribEPJul;
	}

	public void setVlContribEPJul(Double vlContribEPJul) {
		this.vlContribEPJul = vlContribEPJul;
	}

	public Double getVlContribEPAgo() {
		return vlContribEPAgo;
	}

	public void setVlContribEPAgo(Double vlContribEPAgo) {
		this.vlContribEPAgo = vlContribEPAgo;
	}

	public Double getVlContribEPSet() {
		return vlContribEPSet;
	}

	public void setVlContribEPSet(Double vlContribEPSet) {
		this.vlContribEPSet = vlContribEPSet;
	}

	public Double getVlContribEPOut() {
		return vlContribEPOut;
	}

	public void setVlContribEPOut(Double vlContribEPOut) {
		this.vlContribEPOut = vlContribEPOut;
	}

	public Double getVlContribEPNov() {
		return vlContribEPNov;
	}

	public void setVlContribEPNov(Double vlContribEPNov) {
		this.vlContribEPNov = vlContribEPNov;
	}

	public Double getVlContribEPDez() {
		return vlContribEPDez;
	}

	public void setVlContribEPDez(Double vlContribEPDez) {
		this.vlContribEPDez = vlContribEPDez;
	}

	public Double getVlContribEP13() {
		return vlContribEP13;
	}

	public void setVlContribEP13(Double vlContribEP13) {
		this.vlContribEP13 = vlContribEP13;
	}
	
	/**
	 * PP setters, separated from the getters earlier in the class; each writes its field directly
	 * with no check, so null is accepted until flush.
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

	public void setVlDeducaoPp13(Double vlDeducaoPp13) {
		this.vlDeducaoPp13 = vlDeducaoPp13;
	}

	/**
	 * DescontoSimplif accessor pairs; the shortened name is shared by the field and its accessors,
	 * so bean and persistent names agree.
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

	/**
	 * Last accessor of the class; like every other 13 column, it takes part in no total.
	 */
	public Double getVlDescontoSimplif13() {
		return vlDescontoSimplif13;
	}

	public void setVlDescontoSimplif13(Double vlDescontoSimplif13) {
		this.vlDescontoSimplif13 = vlDescontoSimplif13;
	}
}
