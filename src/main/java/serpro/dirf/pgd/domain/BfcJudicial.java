/*
 * Stores, as a JPA entity, one database row of money amounts linked to a single
 * BeneficiarioFundoClube. The amounts form ten series, and each series has twelve month slots plus
 * a thirteenth slot. Every slot starts at 0.00 in Java and also has a database default of 0. The
 * link to the beneficiary is kept in this table's BFC_ID column, which is unique, so a beneficiary
 * can own at most one such row. Callers read and write single slots through the accessors. The
 * ITabela methods let generic code attach any IBeneficiario, which is cast to the concrete class.
 * Derived getters either add up twelve stored slots or reach through the beneficiary to its
 * rendimentos record, so those getters need the association to be set and loadable.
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

/**
 * The named unique constraint on BFC_ID makes the database reject a second row for the same
 * beneficiary on insert or update. The rejection comes as a constraint violation that carries the
 * name UNQ1_BFC_JUDICIAL, instead of the two rows existing side by side.
 */
@Entity
@Table(name = "BFC_JUDICIAL", uniqueConstraints = {
		@UniqueConstraint(name = "UNQ1_BFC_JUDICIAL", columnNames = { "BFC_ID" }) })
public class BfcJudicial implements Serializable, ITabela {

	// Fixed serialization id: streams written under this value can be read back by any build that
	// keeps it. Changing the value makes older serialized instances fail to deserialize with
	// InvalidClassException.
	private static final long serialVersionUID = 4218234869413544488L;

	// The primary key is filled from the database sequence GEN_BFC_JUDICIAL_ID when the entity is
	// persisted. With allocationSize 1, each insert asks the sequence for its next value instead
	// of reserving a block in memory. Being a primitive int, the key reads 0 until then, and
	// equals and hashCode below depend on it. Because the identifier annotation sits on a field,
	// JPA uses field access for the whole entity and reads and writes the fields directly rather
	// than through the accessors.
	@Id
	@SequenceGenerator(name = "SEQBfcJudicial", sequenceName = "GEN_BFC_JUDICIAL_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBfcJudicial")
	@Column(name = "BJU_ID", unique = true, nullable = false)
	private int bjuId;

	// Owning side of the link: the foreign key BFC_ID lives in this table and is declared
	// non-null, so the beneficiary must be set before the row is written. LAZY fetch means loading
	// this row does not load the beneficiary; its data is fetched on first use, which needs an
	// open persistence context. OnDelete CASCADE puts ON DELETE CASCADE on the foreign key in
	// generated DDL, so deleting the beneficiary row makes the database drop this row as well,
	// without the persistence context being told.
	@OneToOne(optional = true, fetch = FetchType.LAZY)
	@JoinColumn(name = "BFC_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private BeneficiarioFundoClube beneficiarioFundoClube;

	// First slot of the Rendime series. Each series in this class has twelve month slots named
	// Jan, Fev, Mar, Abr, Mai, Jun, Jul, Ago, Set, Out, Nov, Dez, then a slot named 13, each on
	// its own non-null column. The 0.00 initial value lets a new instance be summed without null
	// checks. ColumnDefault adds a database default of 0 to generated DDL, covering rows inserted
	// by other means.
	@Column(name = "VL_RENDIME_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeJan = 0.00;

	@Column(name = "VL_RENDIME_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeFev = 0.00;

	@Column(name = "VL_RENDIME_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeMar = 0.00;

	@Column(name = "VL_RENDIME_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeAbr = 0.00;

	@Column(name = "VL_RENDIME_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeMai = 0.00;

	@Column(name = "VL_RENDIME_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeJun = 0.00;

	@Column(name = "VL_RENDIME_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeJul = 0.00;

	@Column(name = "VL_RENDIME_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeAgo = 0.00;

	@Column(name = "VL_RENDIME_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeSet = 0.00;

	@Column(name = "VL_RENDIME_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeOut = 0.00;

	@Column(name = "VL_RENDIME_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeNov = 0.00;

	@Column(name = "VL_RENDIME_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendimeDez = 0.00;

	// Thirteenth slot of the Rendime series; getTotalMesesRendimento does not read it, so a figure
	// that should include it has to add this value separately.
	@Column(name = "VL_RENDIME_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRendime13 = 0.00;

	// DeducaoPo series: the same thirteen-slot layout and zero defaults as Rendime, with both a
	// getter and a setter for every slot below.
	@Column(name = "VL_DEDUCAO_PO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoJan = 0.00;

	@Column(name = "VL_DEDUCAO_PO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoFev = 0.00;

	@Column(name = "VL_DEDUCAO_PO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoMar = 0.00;

	@Column(name = "VL_DEDUCAO_PO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoAbr = 0.00;

	@Column(name = "VL_DEDUCAO_PO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoMai = 0.00;

	@Column(name = "VL_DEDUCAO_PO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoJun = 0.00;

	@Column(name = "VL_DEDUCAO_PO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoJul = 0.00;

	@Column(name = "VL_DEDUCAO_PO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoAgo = 0.00;

	@Column(name = "VL_DEDUCAO_PO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoSet = 0.00;

	@Column(name = "VL_DEDUCAO_PO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoOut = 0.00;

	@Column(name = "VL_DEDUCAO_PO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoNov = 0.00;

	@Column(name = "VL_DEDUCAO_PO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPoDez = 0.00;

	@Column(name = "VL_DEDUCAO_PO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPo13 = 0.00;

	// DeducaoPp series. It has getters but no setters in this class, so no accessor here changes
	// these values. They arrive only through JPA field access when a row is loaded; otherwise they
	// stay at 0.00.
	@Column(name = "VL_DEDUCAO_PP_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpJan = 0.00;

	@Column(name = "VL_DEDUCAO_PP_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpFev = 0.00;

	@Column(name = "VL_DEDUCAO_PP_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpMar = 0.00;

	@Column(name = "VL_DEDUCAO_PP_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpAbr = 0.00;

	@Column(name = "VL_DEDUCAO_PP_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpMai = 0.00;

	@Column(name = "VL_DEDUCAO_PP_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpJun = 0.00;

	@Column(name = "VL_DEDUCAO_PP_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpJul = 0.00;

	@Column(name = "VL_DEDUCAO_PP_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpAgo = 0.00;

	@Column(name = "VL_DEDUCAO_PP_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpSet = 0.00;

	@Column(name = "VL_DEDUCAO_PP_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpOut = 0.00;

	@Column(name = "VL_DEDUCAO_PP_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpNov = 0.00;

	@Column(name = "VL_DEDUCAO_PP_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPpDez = 0.00;

	@Column(name = "VL_DEDUCAO_PP_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPp13 = 0.00;

	// DeducaoDp series: thirteen slots, each with a getter and a setter.
	@Column(name = "VL_DEDUCAO_DP_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpJan = 0.00;

	@Column(name = "VL_DEDUCAO_DP_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpFev = 0.00;

	@Column(name = "VL_DEDUCAO_DP_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpMar = 0.00;

	@Column(name = "VL_DEDUCAO_DP_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpAbr = 0.00;

	@Column(name = "VL_DEDUCAO_DP_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpMai = 0.00;

	@Column(name = "VL_DEDUCAO_DP_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpJun = 0.00;

	@Column(name = "VL_DEDUCAO_DP_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpJul = 0.00;

	@Column(name = "VL_DEDUCAO_DP_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpAgo = 0.00;

	@Column(name = "VL_DEDUCAO_DP_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpSet = 0.00;

	@Column(name = "VL_DEDUCAO_DP_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpOut = 0.00;

	@Column(name = "VL_DEDUCAO_DP_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpNov = 0.00;

	@Column(name = "VL_DEDUCAO_DP_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDpDez = 0.00;

	@Column(name = "VL_DEDUCAO_DP_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoDp13 = 0.00;

	// DeducaoPa series. Like DeducaoPp, it has getters only, so its values come from loaded rows
	// through field access, and a new instance keeps 0.00 in every slot.
	@Column(name = "VL_DEDUCAO_PA_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaJan = 0.00;

	@Column(name = "VL_DEDUCAO_PA_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaFev = 0.00;

	@Column(name = "VL_DEDUCAO_PA_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaMar = 0.00;

	@Column(name = "VL_DEDUCAO_PA_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaAbr = 0.00;

	@Column(name = "VL_DEDUCAO_PA_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaMai = 0.00;

	@Column(name = "VL_DEDUCAO_PA_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaJun = 0.00;

	@Column(name = "VL_DEDUCAO_PA_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaJul = 0.00;

	@Column(name = "VL_DEDUCAO_PA_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaAgo = 0.00;

	@Column(name = "VL_DEDUCAO_PA_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaSet = 0.00;

	@Column(name = "VL_DEDUCAO_PA_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaOut = 0.00;

	@Column(name = "VL_DEDUCAO_PA_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaNov = 0.00;

	@Column(name = "VL_DEDUCAO_PA_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPaDez = 0.00;

	@Column(name = "VL_DEDUCAO_PA_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeducaoPa13 = 0.00;

	// Retido series stored in this table. The getVlImpostoRetido getters further down do not read
	// these fields. They read the same-named values from the beneficiary's rendimentos record, so
	// the two sets of values can differ.
	@Column(name = "VL_RETIDO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoJan = 0.00;

	@Column(name = "VL_RETIDO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoFev = 0.00;

	@Column(name = "VL_RETIDO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoMar = 0.00;

	@Column(name = "VL_RETIDO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoAbr = 0.00;

	@Column(name = "VL_RETIDO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoMai = 0.00;

	@Column(name = "VL_RETIDO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoJun = 0.00;

	@Column(name = "VL_RETIDO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoJul = 0.00;

	@Column(name = "VL_RETIDO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoAgo = 0.00;

	@Column(name = "VL_RETIDO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoSet = 0.00;

	@Column(name = "VL_RETIDO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoOut = 0.00;

	@Column(name = "VL_RETIDO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoNov = 0.00;

	@Column(name = "VL_RETIDO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetidoDez = 0.00;

	@Column(name = "VL_RETIDO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlRetido13 = 0.00;

	// Deposito series; getTotalMesesDepositoJudicial adds its twelve month slots and never reads
	// vlDeposito13.
	@Column(name = "VL_DEPOSITO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoJan = 0.00;

	@Column(name = "VL_DEPOSITO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoFev = 0.00;

	@Column(name = "VL_DEPOSITO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoMar = 0.00;

	@Column(name = "VL_DEPOSITO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoAbr = 0.00;

	@Column(name = "VL_DEPOSITO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoMai = 0.00;

	@Column(name = "VL_DEPOSITO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoJun = 0.00;

	@Column(name = "VL_DEPOSITO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoJul = 0.00;

	@Column(name = "VL_DEPOSITO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoAgo = 0.00;

	@Column(name = "VL_DEPOSITO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoSet = 0.00;

	@Column(name = "VL_DEPOSITO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoOut = 0.00;

	@Column(name = "VL_DEPOSITO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoNov = 0.00;

	@Column(name = "VL_DEPOSITO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDepositoDez = 0.00;

	@Column(name = "VL_DEPOSITO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDeposito13 = 0.00;

	// AnoAtual series. Its accessors are spelled Anoatual with a lowercase a, so JavaBeans
	// introspection exposes properties such as vlAnoatualJan. JPA, using field access, maps the
	// fields named vlAnoAtualJan. Code that binds by name must use the spelling of whichever
	// mechanism it goes through.
	@Column(name = "VL_ANOATUAL_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualJan = 0.00;

	@Column(name = "VL_ANOATUAL_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualFev = 0.00;

	@Column(name = "VL_ANOATUAL_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualMar = 0.00;

	@Column(name = "VL_ANOATUAL_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualAbr = 0.00;

	@Column(name = "VL_ANOATUAL_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualMai = 0.00;

	@Column(name = "VL_ANOATUAL_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualJun = 0.00;

	@Column(name = "VL_ANOATUAL_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualJul = 0.00;

	@Column(name = "VL_ANOATUAL_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualAgo = 0.00;

	@Column(name = "VL_ANOATUAL_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualSet = 0.00;

	@Column(name = "VL_ANOATUAL_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualOut = 0.00;

	@Column(name = "VL_ANOATUAL_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualNov = 0.00;

	@Column(name = "VL_ANOATUAL_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtualDez = 0.00;

	@Column(name = "VL_ANOATUAL_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAtual13 = 0.00;

	// AnoAnterior series. As with AnoAtual, the accessor spelling Anoanterior differs from the
	// field spelling AnoAnterior, which gives bean property names such as vlAnoanteriorJan.
	@Column(name = "VL_ANOANTERIOR_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJan = 0.00;

	@Column(name = "VL_ANOANTERIOR_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorFev = 0.00;

	@Column(name = "VL_ANOANTERIOR_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorMar = 0.00;

	@Column(name = "VL_ANOANTERIOR_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorAbr = 0.00;

	@Column(name = "VL_ANOANTERIOR_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorMai = 0.00;

	@Column(name = "VL_ANOANTERIOR_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJun = 0.00;

	@Column(name = "VL_ANOANTERIOR_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorJul = 0.00;

	@Column(name = "VL_ANOANTERIOR_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorAgo = 0.00;

	@Column(name = "VL_ANOANTERIOR_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorSet = 0.00;

	@Column(name = "VL_ANOANTERIOR_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorOut = 0.00;

	@Column(name = "VL_ANOANTERIOR_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorNov = 0.00;

	@Column(name = "VL_ANOANTERIOR_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnteriorDez = 0.00;

	@Column(name = "VL_ANOANTERIOR_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlAnoAnterior13 = 0.00;

	// DescontoSimplif series. The fields use the short name, but the columns are named
	// VL_DESCONTO_SIMPLIFICADO_ followed by the month. SQL written against the table needs the
	// long column names, while JPQL uses these field names.
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JAN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJan = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_FEV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifFev = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMar = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_ABR", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAbr = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAI", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMai = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUN", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJun = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJul = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_AGO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAgo = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_SET", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifSet = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_OUT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifOut = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_NOV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifNov = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_DEZ", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplifDez = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault("0")
	private Double vlDescontoSimplif13 = 0.00;

	// Returns the generated key, or 0 for an instance not yet persisted.
	public int getBjuId() {
		return bjuId;
	}

	// Changing the key also changes what equals and hashCode report. An instance already held in a
	// hash-based collection under the old key will then no longer be found there.
	public void setBjuId(int bjuId) {
		this.bjuId = bjuId;
	}

	// Returns the field as stored. Under LAZY fetch this may be a Hibernate proxy that loads its
	// state on first method call, and that load needs an open session.
	public BeneficiarioFundoClube getBeneficiarioFundoClube() {
		return beneficiarioFundoClube;
	}

	// Sets only this side of the link; the beneficiary object itself is not touched. Since BFC_ID
	// is declared non-null, a value must be in place before the row is written.
	public void setBeneficiarioFundoClube(BeneficiarioFundoClube beneficiarioFundoClube) {
		this.beneficiarioFundoClube = beneficiarioFundoClube;
	}

	// ITabela hook for generic code. The cast means only a BeneficiarioFundoClube is accepted: any
	// other IBeneficiario implementation throws ClassCastException. A null passes the cast and
	// clears the link.
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		setBeneficiarioFundoClube((BeneficiarioFundoClube) beneficiario);
	}

	// Returns the same object as getBeneficiarioFundoClube, typed as the interface, so generic
	// code can reach the link without knowing the concrete class.
	@Override
	public IBeneficiario getBeneficiario() {
		return beneficiarioFundoClube;
	}

	// The per-slot accessors from here on pass values straight through, with no rounding or range
	// check. A setter given null stores null, which makes the sum methods at the end throw
	// NullPointerException when they unbox.
	public Double getVlRendimeJan() {
		return vlRendimeJan;
	}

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

	public Double getVlRendime13() {
		return vlRendime13;
	}

	public void setVlRendime13(Double vlRendime13) {
		this.vlRendime13 = vlRendime13;
	}

	// DeducaoPo accessors, plain pass-through like the Rendime ones.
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

	// Getters only for DeducaoPp; there is no matching setter anywhere in this class.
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

	// DeducaoDp accessors; each setter stores the Double reference it is given, including null.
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

	// Getters only for DeducaoPa, mirroring DeducaoPp.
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

	// Accessors for the Retido series stored in this row. These are separate from the
	// getVlImpostoRetido values read through the beneficiary.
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

	// Deposito accessors; the month values written here are what getTotalMesesDepositoJudicial
	// adds up.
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

	public Double getVlDeposito13() {
		return vlDeposito13;
	}

	public void setVlDeposito13(Double vlDeposito13) {
		this.vlDeposito13 = vlDeposito13;
	}

	// The accessor spelling differs from the field name: getVlAnoatualJan reads vlAnoAtualJan, and
	// the same holds for every AnoAtual slot.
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

	// Same spelling difference for the AnoAnterior series: getVlAnoanteriorJan reads
	// vlAnoAnteriorJan.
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

	@Override
	public int hashCode() {
		// The hash comes from the key alone: 31 * 1 + bjuId. For example, bjuId 5 gives 36, and an
		// unsaved instance with bjuId 0 gives 31. Persisting replaces 0 with the sequence value,
		// so the hash of an instance changes at that moment.
		final int prime = 31;
		int result = 1;
		result = prime * result + bjuId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity shortcut; it also makes an instance equal to itself before it has a key.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison: an instance of any subclass, including a generated proxy
		// subclass, is never equal to a plain BfcJudicial, even with the same key.
		if (getClass() != obj.getClass())
			return false;
		BfcJudicial other = (BfcJudicial) obj;
		// Equality rests only on the key. Two instances with the same bjuId are equal whatever
		// amounts they hold, and two unsaved instances, both with bjuId 0, are also equal to each
		// other.
		if (bjuId != other.bjuId)
			return false;
		return true;
	}

	// Derived value with no column of its own. It follows this row's beneficiary to its
	// rendimentos record and returns that record's Jan Retido value. A null beneficiary or a null
	// rendimentos record makes the chain throw NullPointerException. With the lazy link, the first
	// call may trigger a load that needs an open session.
	@Transient
	public Double getVlImpostoRetidoJan() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoJan();
	}

	// Same chain for Fev. Each of these getters walks the association on every call and keeps no
	// value in this object, so it reflects whatever the rendimentos record holds at that moment.
	@Transient
	public Double getVlImpostoRetidoFev() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoFev();
	}

	@Transient
	public Double getVlImpostoRetidoMar() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoMar();
	}

	@Transient
	public Double getVlImpostoRetidoAbr() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoAbr();
	}

	@Transient
	public Double getVlImpostoRetidoMai() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoMai();
	}

	@Transient
	public Double getVlImpostoRetidoJun() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoJun();
	}

	@Transient
	public Double getVlImpostoRetidoJul() {
		// Jul follows the same path; nothing in this entity stores the result, and no setter
		// exists for these derived values.
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoJul();
	}

	@Transient
	public Double getVlImpostoRetidoAgo() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoAgo();
	}

	@Transient
	public Double getVlImpostoRetidoSet() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoSet();
	}

	@Transient
	public Double getVlImpostoRetidoOut() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoOut();
	}

	@Transient
	public Double getVlImpostoRetidoNov() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoNov();
	}

	@Transient
	public Double getVlImpostoRetidoDez() {
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetidoDez();
	}

	@Transient
	public Double getVlImpostoRetido13() {
		// Thirteenth-slot counterpart of the chain above, read from the same rendimentos record
		// with the same null and session requirements.
		return this.getBeneficiarioFundoClube().getBfcRendimentos().getVlRetido13();
	}


	// DescontoSimplif accessors, pass-through like the others; their names keep the short Simplif
	// form used by the fields.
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

	// Last slot of the last series. It is stored and returned, but neither sum method below reads
	// any 13 slot.
	public void setVlDescontoSimplif13(Double vlDescontoSimplif13) {
		this.vlDescontoSimplif13 = vlDescontoSimplif13;
	}
	
	// Sum of the twelve monthly values; the 13th salary is not included.
	public Double getTotalMesesRendimento(){
		
		// Each Double is unboxed before adding, so a null in any of the twelve fields throws
		// NullPointerException; this only happens after a setter stored null or a loaded value was
		// null. For example, vlRendimeJan 1000.0 and vlRendimeJun 500.0 with the rest at 0.0 give
		// 1500.0. The additions run left to right in double arithmetic, so decimal fractions can
		// pick up rounding, as 0.1 + 0.2 yields 0.30000000000000004.
		return  vlRendimeJan + vlRendimeFev + vlRendimeMar +
				vlRendimeAbr + vlRendimeMai + vlRendimeJun +
				vlRendimeJul + vlRendimeAgo + vlRendimeSet +
				vlRendimeOut + vlRendimeNov + vlRendimeDez;
	
	}
	
	// Sum of the twelve monthly values; the 13th salary is not included.
	public Double getTotalMesesDepositoJudicial(){
		
		// Same unboxing rule as getTotalMesesRendimento: a null in any Deposito month throws
		// NullPointerException. For example, vlDepositoMar 250.0 and vlDepositoDez 750.0 with the
		// rest at 0.0 give 1000.0, and vlDeposito13 is ignored whatever it holds. Since the entity
		// uses field access, this method is not mapped to any column.
		return 	vlDepositoJan + vlDepositoFev + vlDepositoMar +
				vlDepositoAbr + vlDepositoMai + vlDepositoJun +
				vlDepositoJul + vlDepositoAgo + vlDepositoSet +
				vlDepositoOut + vlDepositoNov + vlDepositoDez;
		
	}

}
