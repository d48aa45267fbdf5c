/*
 * Maps one row of the BDE_RENDIMENTO table through JPA and Hibernate. The row holds per-month
 * money amounts in thirteen slots (twelve months plus a "13" slot) for several value groups, three
 * text fields, a one-flag text field, a one-to-one link to a BeneficiarioDeclarante, and two child
 * collections. The mapping annotations sit on fields, so Hibernate reads and writes the fields
 * directly, and the getters and setters serve only application code. The getTotal methods read the
 * monthly fields each time they are called and keep no cached result. Children follow this row
 * through save, delete and orphan removal, but the link stored in each child is set on the child
 * side.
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
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * BatchSize 250 lets Hibernate fill up to 250 uninitialized proxies of this entity with one
 * IN-list query instead of one query each. The unique constraint on BDE_ID allows at most one row
 * per BeneficiarioDeclarante, so inserting a second BdeRendimento for the same beneficiary fails
 * at flush time with a constraint violation.
 */
@Entity
@Table(name = "BDE_RENDIMENTO", uniqueConstraints = { @UniqueConstraint(name = "UNQ1_BDE_RENDIMENTO", columnNames = { "BDE_ID" }) })
@BatchSize(size = 250)
public class BdeRendimento implements Serializable, ITabela, IPpValores, IPaDependentes {

	// Fixed serialization version, so serialized instances stay readable as long as the class
	// shape keeps a compatible form; changing this number makes earlier serialized forms fail to
	// deserialize.
	private static final long serialVersionUID = 111841755550189041L;

	// Primary key drawn from the GEN_BDE_RENDIMENTO_ID sequence with allocationSize 1, so
	// Hibernate fetches one sequence value per insert and keeps no block of ids in memory. As a
	// primitive int it is 0 until persist assigns a value, and equals and hashCode depend on it
	// alone.
	@Id
	@SequenceGenerator(name = "SEQBdeRendimento", sequenceName = "GEN_BDE_RENDIMENTO_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBdeRendimento")
	@Column(name = "BRE_ID", unique = true, nullable = false)
	private int breId;

	// This side owns the BDE_ID foreign key, so the value written to that NOT NULL column comes
	// from this field and persisting with it unset fails at the database. LAZY fetch leaves a
	// proxy until first use. OnDelete asks for a database-side cascade, so deleting the
	// beneficiary row removes this row in the database without Hibernate loading it first.
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BDE_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private BeneficiarioDeclarante beneficiarioDeclarante;

	// The child side owns this link through its own bdeRendimento field, so adding a PpValores
	// here without also setting that field on the child writes no foreign key. Cascade ALL carries
	// save, update and delete from this row to each child, and orphanRemoval deletes a child from
	// the database once it is removed from this list. The list starts empty, so getPpValores never
	// returns null on a new instance unless a caller sets null.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "bdeRendimento", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	@BatchSize(size = 250)
	private List<PpValores> ppValores = new ArrayList<PpValores>();

	// Same ownership and cascade rules as ppValores: the PaDependentes child keeps the foreign key
	// in its bdeRendimento field, removal from this list deletes the child row, and batches of up
	// to 250 collections load in one query.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "bdeRendimento", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	@BatchSize(size = 250)
	private List<PaDependentes> paDependentes = new ArrayList<PaDependentes>();

	// Each monthly amount is a boxed Double started at 0.00 so a new object already satisfies the
	// NOT NULL column and the total methods can unbox every field without a null check.
	// ColumnDefault only adds DEFAULT 0 to generated DDL; it does not change the Java value. If a
	// setter stores null, the insert fails on the NOT NULL column and any total that reads the
	// field throws NullPointerException on unboxing.
	@Column(name = "VL_RENDIME_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJan = 0.00;

	@Column(name = "VL_RENDIME_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoFev = 0.00;

	@Column(name = "VL_RENDIME_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMar = 0.00;

	@Column(name = "VL_RENDIME_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAbr = 0.00;

	@Column(name = "VL_RENDIME_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMai = 0.00;

	@Column(name = "VL_RENDIME_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJun = 0.00;

	@Column(name = "VL_RENDIME_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJul = 0.00;

	@Column(name = "VL_RENDIME_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAgo = 0.00;

	@Column(name = "VL_RENDIME_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoSet = 0.00;

	@Column(name = "VL_RENDIME_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoOut = 0.00;

	@Column(name = "VL_RENDIME_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoNov = 0.00;

	@Column(name = "VL_RENDIME_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoDez = 0.00;

	// The "13" slot sits outside the monthly sums: getTotalMesesRendimento adds only the twelve
	// month fields, so a value here never reaches that total.
	@Column(name = "VL_RENDIME_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimento13 = 0.00;

	// Start of the retained-amount group, Jan through Dez plus 13; the twelve month fields are
	// summed by getTotalMesesRetido, and that sum is also added into getTotalDeducao.
	@Column(name = "VL_RETIDO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJan = 0.00;

	@Column(name = "VL_RETIDO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoFev = 0.00;

	@Column(name = "VL_RETIDO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoMar = 0.00;

	@Column(name = "VL_RETIDO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoAbr = 0.00;

	@Column(name = "VL_RETIDO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoMai = 0.00;

	@Column(name = "VL_RETIDO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJun = 0.00;

	@Column(name = "VL_RETIDO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJul = 0.00;

	@Column(name = "VL_RETIDO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoAgo = 0.00;

	@Column(name = "VL_RETIDO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoSet = 0.00;

	@Column(name = "VL_RETIDO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoOut = 0.00;

	@Column(name = "VL_RETIDO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoNov = 0.00;

	@Column(name = "VL_RETIDO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoDez = 0.00;

	// Like the other 13 slots, excluded from getTotalMesesRetido and therefore from
	// getTotalDeducao.
	@Column(name = "VL_RETIDO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetido13 = 0.00;

	// Text fields start as empty strings rather than null. The setters check neither null nor
	// length, so the 20-character limit here is enforced only by the database column when the row
	// is written.
	@Column(name = "E_PROCESSO", nullable = false, length = 20)
	private String EProcesso = "";

	// Declared with a 3-character column; a longer value passes the setter and only meets the
	// limit at flush time.
	@Column(name = "E_VARA", nullable = false, length = 3)
	private String EVara = "";

	// The field name starts with two capitals, and with field access the persistent property name
	// in queries is EMunicipio exactly as written here.
	@Column(name = "E_MUNICIPIO", nullable = false, length = 20)
	private String EMunicipio = "";

	// Start of the Po deduction group; its twelve month fields feed getTotalMesesDeducaoPo, which
	// getTotalDeducao adds in.
	@Column(name = "VL_DEDUCAO_PO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJan = 0.00;

	@Column(name = "VL_DEDUCAO_PO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoFev = 0.00;

	@Column(name = "VL_DEDUCAO_PO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMar = 0.00;

	@Column(name = "VL_DEDUCAO_PO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAbr = 0.00;

	@Column(name = "VL_DEDUCAO_PO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMai = 0.00;

	@Column(name = "VL_DEDUCAO_PO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJun = 0.00;

	@Column(name = "VL_DEDUCAO_PO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJul = 0.00;

	@Column(name = "VL_DEDUCAO_PO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAgo = 0.00;

	@Column(name = "VL_DEDUCAO_PO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoSet = 0.00;

	@Column(name = "VL_DEDUCAO_PO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoOut = 0.00;

	@Column(name = "VL_DEDUCAO_PO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoNov = 0.00;

	@Column(name = "VL_DEDUCAO_PO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoDez = 0.00;

	// Kept apart from the Po monthly total, as every 13 slot in this class is.
	@Column(name = "VL_DEDUCAO_PO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPo13 = 0.00;

	// Start of the Pp deduction group. Its getters sit with the other getters, but its setters
	// come after the total methods further down the class; both read and write these same fields.
	@Column(name = "VL_DEDUCAO_PP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpJan = 0.00;

	@Column(name = "VL_DEDUCAO_PP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpFev = 0.00;

	@Column(name = "VL_DEDUCAO_PP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpMar = 0.00;

	@Column(name = "VL_DEDUCAO_PP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpAbr = 0.00;

	@Column(name = "VL_DEDUCAO_PP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpMai = 0.00;

	@Column(name = "VL_DEDUCAO_PP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpJun = 0.00;

	@Column(name = "VL_DEDUCAO_PP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpJul = 0.00;

	@Column(name = "VL_DEDUCAO_PP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpAgo = 0.00;

	@Column(name = "VL_DEDUCAO_PP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpSet = 0.00;

	@Column(name = "VL_DEDUCAO_PP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpOut = 0.00;

	@Column(name = "VL_DEDUCAO_PP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpNov = 0.00;

	@Column(name = "VL_DEDUCAO_PP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpDez = 0.00;

	@Column(name = "VL_DEDUCAO_PP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPp13 = 0.00;

	// Start of the Dp deduction group; its twelve month fields feed getTotalMesesDeducaoDp and
	// through it getTotalDeducao.
	@Column(name = "VL_DEDUCAO_DP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpJan = 0.00;

	@Column(name = "VL_DEDUCAO_DP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpFev = 0.00;

	@Column(name = "VL_DEDUCAO_DP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpMar = 0.00;

	@Column(name = "VL_DEDUCAO_DP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpAbr = 0.00;

	@Column(name = "VL_DEDUCAO_DP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpMai = 0.00;

	@Column(name = "VL_DEDUCAO_DP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpJun = 0.00;

	@Column(name = "VL_DEDUCAO_DP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpJul = 0.00;

	@Column(name = "VL_DEDUCAO_DP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpAgo = 0.00;

	@Column(name = "VL_DEDUCAO_DP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpSet = 0.00;

	@Column(name = "VL_DEDUCAO_DP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpOut = 0.00;

	@Column(name = "VL_DEDUCAO_DP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpNov = 0.00;

	@Column(name = "VL_DEDUCAO_DP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpDez = 0.00;

	@Column(name = "VL_DEDUCAO_DP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDp13 = 0.00;

	// Start of the Pa deduction group. Its twelve month fields are summed by both
	// getTotalMesesPensaoAlimentica and getTotalMesesDeducaoPa, which add the same fields in the
	// same order and return the same value; getTotalDeducao uses the second.
	@Column(name = "VL_DEDUCAO_PA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJan = 0.00;

	@Column(name = "VL_DEDUCAO_PA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaFev = 0.00;

	@Column(name = "VL_DEDUCAO_PA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMar = 0.00;

	@Column(name = "VL_DEDUCAO_PA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAbr = 0.00;

	@Column(name = "VL_DEDUCAO_PA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMai = 0.00;

	@Column(name = "VL_DEDUCAO_PA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJun = 0.00;

	@Column(name = "VL_DEDUCAO_PA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJul = 0.00;

	@Column(name = "VL_DEDUCAO_PA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAgo = 0.00;

	@Column(name = "VL_DEDUCAO_PA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaSet = 0.00;

	@Column(name = "VL_DEDUCAO_PA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaOut = 0.00;

	@Column(name = "VL_DEDUCAO_PA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaNov = 0.00;

	@Column(name = "VL_DEDUCAO_PA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaDez = 0.00;

	@Column(name = "VL_DEDUCAO_PA_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPa13 = 0.00;

	// One-character text column with an SQL default written as an empty quoted literal, matching
	// the Java initializer. Nothing in this class reads it when computing totals, so any meaning
	// it carries is applied by callers.
	@Column(name = "DEDUCAO_ESPECIALIZADA", nullable = false, length = 1)
	@ColumnDefault("''")
	private String deducaoEspecializada = "";

	// Start of the Molestia group. No total method in this class reads these fields, so they are
	// stored and returned but never combined here.
	@Column(name = "VL_MOLESTIA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJan = 0.00;

	@Column(name = "VL_MOLESTIA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaFev = 0.00;

	@Column(name = "VL_MOLESTIA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaMar = 0.00;

	@Column(name = "VL_MOLESTIA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaAbr = 0.00;

	@Column(name = "VL_MOLESTIA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaMai = 0.00;

	@Column(name = "VL_MOLESTIA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJun = 0.00;

	@Column(name = "VL_MOLESTIA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJul = 0.00;

	@Column(name = "VL_MOLESTIA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaAgo = 0.00;

	@Column(name = "VL_MOLESTIA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaSet = 0.00;

	@Column(name = "VL_MOLESTIA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaOut = 0.00;

	@Column(name = "VL_MOLESTIA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaNov = 0.00;

	@Column(name = "VL_MOLESTIA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaDez = 0.00;

	@Column(name = "VL_MOLESTIA_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestia13 = 0.00;

	// Start of the ContribPP group; like the other contribution groups below it, it has only
	// getters and setters and is left out of every total in this class.
	@Column(name = "VL_CONTRIB_PP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPJan = 0.00;

	@Column(name = "VL_CONTRIB_PP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPFev = 0.00;

	@Column(name = "VL_CONTRIB_PP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPMar = 0.00;

	@Column(name = "VL_CONTRIB_PP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPAbr = 0.00;

	@Column(name = "VL_CONTRIB_PP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPMai = 0.00;

	@Column(name = "VL_CONTRIB_PP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPJun = 0.00;

	@Column(name = "VL_CONTRIB_PP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPJul = 0.00;

	@Column(name = "VL_CONTRIB_PP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPAgo = 0.00;

	@Column(name = "VL_CONTRIB_PP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPSet = 0.00;

	@Column(name = "VL_CONTRIB_PP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPOut = 0.00;

	@Column(name = "VL_CONTRIB_PP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPNov = 0.00;

	@Column(name = "VL_CONTRIB_PP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPDez = 0.00;

	@Column(name = "VL_CONTRIB_PP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPP13 = 0.00;

	// FAPI contribution group, thirteen slots, not summed by any method in this class.
	@Column(name = "VL_CONTRIB_FAPI_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIJan = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIFev = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIMar = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIAbr = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIMai = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIJun = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIJul = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIAgo = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPISet = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIOut = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPINov = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIDez = 0.00;

	@Column(name = "VL_CONTRIB_FAPI_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPI13 = 0.00;

	// SP contribution group, thirteen slots, stored and returned only.
	@Column(name = "VL_CONTRIB_SP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPJan = 0.00;

	@Column(name = "VL_CONTRIB_SP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPFev = 0.00;

	@Column(name = "VL_CONTRIB_SP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPMar = 0.00;

	@Column(name = "VL_CONTRIB_SP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPAbr = 0.00;

	@Column(name = "VL_CONTRIB_SP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPMai = 0.00;

	@Column(name = "VL_CONTRIB_SP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPJun = 0.00;

	@Column(name = "VL_CONTRIB_SP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPJul = 0.00;

	@Column(name = "VL_CONTRIB_SP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPAgo = 0.00;

	@Column(name = "VL_CONTRIB_SP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPSet = 0.00;

	@Column(name = "VL_CONTRIB_SP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPOut = 0.00;

	@Column(name = "VL_CONTRIB_SP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPNov = 0.00;

	@Column(name = "VL_CONTRIB_SP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPDez = 0.00;

	@Column(name = "VL_CONTRIB_SP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSP13 = 0.00;

	// EP contribution group, thirteen slots, stored and returned only.
	@Column(name = "VL_CONTRIB_EP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPJan = 0.00;

	@Column(name = "VL_CONTRIB_EP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPFev = 0.00;

	@Column(name = "VL_CONTRIB_EP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPMar = 0.00;

	@Column(name = "VL_CONTRIB_EP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPAbr = 0.00;

	@Column(name = "VL_CONTRIB_EP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPMai = 0.00;

	@Column(name = "VL_CONTRIB_EP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPJun = 0.00;

	@Column(name = "VL_CONTRIB_EP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPJul = 0.00;

	@Column(name = "VL_CONTRIB_EP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPAgo = 0.00;

	@Column(name = "VL_CONTRIB_EP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPSet = 0.00;

	@Column(name = "VL_CONTRIB_EP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPOut = 0.00;

	@Column(name = "VL_CONTRIB_EP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPNov = 0.00;

	@Column(name = "VL_CONTRIB_EP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEPDez = 0.00;

	@Column(name = "VL_CONTRIB_EP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribEP13 = 0.00;

	// The columns spell out DESCONTO_SIMPLIFICADO while the fields shorten it to DescontoSimplif.
	// With field access, queries must use the field name, not the column name. None of these
	// values enters a total here.
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJan = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifFev = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMar = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAbr = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMai = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJun = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJul = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAgo = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifSet = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifOut = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifNov = 0.00;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifDez = 0.00;

	// Last mapped field of the class.
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplif13 = 0.00;

	// Returns 0 for an object that has not been persisted yet, because the int field starts at 0
	// and the sequence value is set only on persist.
	public int getBreId() {
		return breId;
	}

	// Changing the id changes both hashCode and equals, so an instance already stored in a HashSet
	// or HashMap key must be removed before this runs and put back after.
	public void setBreId(int breId) {
		this.breId = breId;
	}

	// With LAZY fetch this may return an uninitialized proxy, and touching its state outside an
	// open session can raise LazyInitializationException.
	public BeneficiarioDeclarante getBeneficiarioDeclarante() {
		return beneficiarioDeclarante;
	}

	// This side writes BDE_ID, so this assignment is what links the rows on the next flush.
	// Nothing here updates any back reference held by the BeneficiarioDeclarante.
	public void setBeneficiarioDeclarante(BeneficiarioDeclarante beneficiarioDeclarante) {
		this.beneficiarioDeclarante = beneficiarioDeclarante;
	}

	// Returns the live collection, not a copy; once the entity is managed, Hibernate tracks
	// additions and removals made through this list, and removals trigger orphan deletes.
	@Override
	public List<PpValores> getPpValores() {
		return this.ppValores;
	}

	@Override
	public void setPpValores(List<PpValores> ppValores) {
		this.ppValores = ppValores;
	}

	@Override
	public List<PaDependentes> getPaDependentes() {
		return this.paDependentes;
	}

	@Override
	public void setPaDependentes(List<PaDependentes> paDependentes) {
		this.paDependentes = paDependentes;
	}

	// Bridges the IBeneficiario interface type to the concrete mapped field with a cast. Passing
	// any other IBeneficiario implementation throws ClassCastException, while null passes the cast
	// and clears the link.
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		this.setBeneficiarioDeclarante((BeneficiarioDeclarante) beneficiario);
	}

	// Returns the same object as getBeneficiarioDeclarante, typed as the interface, including any
	// lazy proxy.
	@Override
	public IBeneficiario getBeneficiario() {
		return this.getBeneficiarioDeclarante();
	}

	// Accessor names use "Rendime" while the field is vlRendimento; Hibernate maps the field, so
	// renaming these methods does not affect persistence, but queries must name vlRendimentoJan.
	public Double getVlRendimeJan() {
		return vlRendimentoJan;
	}

	// Stores the value as given, null included; a null here makes getTotalMesesRendimento throw
	// when it unboxes this field.
	public void setVlRendimeJan(Double vlRendimeJan) {
		this.vlRendimentoJan = vlRendimeJan;
	}

	public Double getVlRendimeFev() {
		return vlRendimentoFev;
	}

	public void setVlRendimeFev(Double vlRendimeFev) {
		this.vlRendimentoFev = vlRendimeFev;
	}

	public Double getVlRendimeMar() {
		return vlRendimentoMar;
	}

	public void setVlRendimeMar(Double vlRendimeMar) {
		this.vlRendimentoMar = vlRendimeMar;
	}

	public Double getVlRendimeAbr() {
		return vlRendimentoAbr;
	}

	public void setVlRendimeAbr(Double vlRendimeAbr) {
		this.vlRendimentoAbr = vlRendimeAbr;
	}

	public Double getVlRendimeMai() {
		return vlRendimentoMai;
	}

	public void setVlRendimeMai(Double vlRendimeMai) {
		this.vlRendimentoMai = vlRendimeMai;
	}

	public Double getVlRendimeJun() {
		return vlRendimentoJun;
	}

	public void setVlRendimeJun(Double vlRendimeJun) {
		this.vlRendimentoJun = vlRendimeJun;
	}

	public Double getVlRendimeJul() {
		return vlRendimentoJul;
	}

	public void setVlRendimeJul(Double vlRendimeJul) {
		this.vlRendimentoJul = vlRendimeJul;
	}

	public Double getVlRendimeAgo() {
		return vlRendimentoAgo;
	}

	public void setVlRendimeAgo(Double vlRendimeAgo) {
		this.vlRendimentoAgo = vlRendimeAgo;
	}

	public Double getVlRendimeSet() {
		return vlRendimentoSet;
	}

	public void setVlRendimeSet(Double vlRendimeSet) {
		this.vlRendimentoSet = vlRendimeSet;
	}

	public Double getVlRendimeOut() {
		return vlRendimentoOut;
	}

	public void setVlRendimeOut(Double vlRendimeOut) {
		this.vlRendimentoOut = vlRendimeOut;
	}

	public Double getVlRendimeNov() {
		return vlRendimentoNov;
	}

	public void setVlRendimeNov(Double vlRendimeNov) {
		this.vlRendimentoNov = vlRendimeNov;
	}

	public Double getVlRendimeDez() {
		return vlRendimentoDez;
	}

	public void setVlRendimeDez(Double vlRendimeDez) {
		this.vlRendimentoDez = vlRendimeDez;
	}

	// Read on its own, since the rendimento total covers only the twelve months.
	public Double getVlRendime13() {
		return vlRendimento13;
	}

	public void setVlRendime13(Double vlRendime13) {
		this.vlRendimento13 = vlRendime13;
	}

	// Retained-amount getters return the stored Double; their twelve month values are also read
	// inside getTotalMesesRetido.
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

	// getEProcesso and setEProcesso match the field with two leading capitals; JavaBeans
	// introspection keeps a name whose first two letters are uppercase as it is, so bean tools see
	// a property named EProcesso.
	public String getEProcesso() {
		return EProcesso;
	}

	// Accepts null and strings of any length; only the database enforces NOT NULL and the
	// 20-character limit.
	public void setEProcesso(String EProcesso) {
		this.EProcesso = EProcesso;
	}

	public String getEVara() {
		return EVara;
	}

	public void setEVara(String EVara) {
		this.EVara = EVara;
	}

	public String getEMunicipio() {
		return EMunicipio;
	}

	public void setEMunicipio(String EMunicipio) {
		this.EMunicipio = EMunicipio;
	}

	// Po getters and setters read and write the fields directly; each month value also feeds
	// getTotalMesesDeducaoPo.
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

	// The Po 13 slot is read only here, since the Po total stops at Dez.
	public Double getVlDeducaoPo13() {
		return vlDeducaoPo13;
	}

	public void setVlDeducaoPo13(Double vlDeducaoPo13) {
		this.vlDeducaoPo13 = vlDeducaoPo13;
	}

	// Pp getters only; the matching setters follow the total methods further down. Each month
	// value here also feeds getTotalMesesDeducaoPp.
	public Double getVlDeducaoPpJan() {
		return this.vlDeducaoPpJan;
	}

	public Double getVlDeducaoPpFev() {
		return this.vlDeducaoPpFev;
	}

	public Double getVlDeducaoPpMar() {
		return this.vlDeducaoPpMar;
	}

	public Double getVlDeducaoPpAbr() {
		return this.vlDeducaoPpAbr;
	}

	public Double getVlDeducaoPpMai() {
		return this.vlDeducaoPpMai;
	}

	public Double getVlDeducaoPpJun() {
		return this.vlDeducaoPpJun;
	}

	public Double getVlDeducaoPpJul() {
		return this.vlDeducaoPpJul;
	}

	public Double getVlDeducaoPpAgo() {
		return this.vlDeducaoPpAgo;
	}

	public Double getVlDeducaoPpSet() {
		return this.vlDeducaoPpSet;
	}

	public Double getVlDeducaoPpOut() {
		return this.vlDeducaoPpOut;
	}

	public Double getVlDeducaoPpNov() {
		return this.vlDeducaoPpNov;
	}

	public Double getVlDeducaoPpDez() {
		return this.vlDeducaoPpDez;
	}

	public Double getVlDeducaoPp13() {
		return this.vlDeducaoPp13;
	}

	// Dp getters and setters read and write the fields as given; the twelve month values are
	// summed by getTotalMesesDeducaoDp.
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

	// Pa getters only; their setters follow the Pp setters further down. Each month value is read
	// by both Pa total methods.
	public Double getVlDeducaoPaJan() {
		return this.vlDeducaoPaJan;
	}

	public Double getVlDeducaoPaFev() {
		return this.vlDeducaoPaFev;
	}

	public Double getVlDeducaoPaMar() {
		return this.vlDeducaoPaMar;
	}

	public Double getVlDeducaoPaAbr() {
		return this.vlDeducaoPaAbr;
	}

	public Double getVlDeducaoPaMai() {
		return this.vlDeducaoPaMai;
	}

	public Double getVlDeducaoPaJun() {
		return this.vlDeducaoPaJun;
	}

	public Double getVlDeducaoPaJul() {
		return this.vlDeducaoPaJul;
	}

	public Double getVlDeducaoPaAgo() {
		return this.vlDeducaoPaAgo;
	}

	public Double getVlDeducaoPaSet() {
		return this.vlDeducaoPaSet;
	}

	public Double getVlDeducaoPaOut() {
		return this.vlDeducaoPaOut;
	}

	public Double getVlDeducaoPaNov() {
		return this.vlDeducaoPaNov;
	}

	public Double getVlDeducaoPaDez() {
		return this.vlDeducaoPaDez;
	}

	public Double getVlDeducaoPa13() {
		return this.vlDeducaoPa13;
	}

	// Returns the one-character text exactly as stored, with no check against any set of allowed
	// values.
	public String getDeducaoEspecializada() {
		return deducaoEspecializada;
	}

	public void setDeducaoEspecializada(String deducaoEspecializada) {
		this.deducaoEspecializada = deducaoEspecializada;
	}

	// Molestia getters and setters only move values in and out; no total reads these fields.
	public Double getVlMolestiaJan() {
		return vlMolestiaJan;
	}

	public void setVlMolestiaJan(Double vlMolestiaJan) {
		this.vlMolestiaJan = vlMolestiaJan;
	}

	public Double getVlMolestiaFev() {
		return vlMolestiaFev;
	}

	public void setVlMolestiaFev(Double vlMolestiaFev) {
		this.vlMolestiaFev = vlMolestiaFev;
	}

	public Double getVlMolestiaMar() {
		return vlMolestiaMar;
	}

	public void setVlMolestiaMar(Double vlMolestiaMar) {
		this.vlMolestiaMar = vlMolestiaMar;
	}

	public Double getVlMolestiaAbr() {
		return vlMolestiaAbr;
	}

	public void setVlMolestiaAbr(Double vlMolestiaAbr) {
		this.vlMolestiaAbr = vlMolestiaAbr;
	}

	public Double getVlMolestiaMai() {
		return vlMolestiaMai;
	}

	public void setVlMolestiaMai(Double vlMolestiaMai) {
		this.vlMolestiaMai = vlMolestiaMai;
	}

	public Double getVlMolestiaJun() {
		return vlMolestiaJun;
	}

	public void setVlMolestiaJun(Double vlMolestiaJun) {
		this.vlMolestiaJun = vlMolestiaJun;
	}

	public Double getVlMolestiaJul() {
		return vlMolestiaJul;
	}

	public void setVlMolestiaJul(Double vlMolestiaJul) {
		this.vlMolestiaJul = vlMolestiaJul;
	}

	public Double getVlMolestiaAgo() {
		return vlMolestiaAgo;
	}

	public void setVlMolestiaAgo(Double vlMolestiaAgo) {
		this.vlMolestiaAgo = vlMolestiaAgo;
	}

	public Double getVlMolestiaSet() {
		return vlMolestiaSet;
	}

	public void setVlMolestiaSet(Double vlMolestiaSet) {
		this.vlMolestiaSet = vlMolestiaSet;
	}

	public Double getVlMolestiaOut() {
		return vlMolestiaOut;
	}

	public void setVlMolestiaOut(Double vlMolestiaOut) {
		this.vlMolestiaOut = vlMolestiaOut;
	}

	public Double getVlMolestiaNov() {
		return vlMolestiaNov;
	}

	public void setVlMolestiaNov(Double vlMolestiaNov) {
		this.vlMolestiaNov = vlMolestiaNov;
	}

	public Double getVlMolestiaDez() {
		return vlMolestiaDez;
	}

	public void setVlMolestiaDez(Double vlMolestiaDez) {
		this.vlMolestiaDez = vlMolestiaDez;
	}

	public Double getVlMolestia13() {
		return vlMolestia13;
	}

	public void setVlMolestia13(Double vlMolestia13) {
		this.vlMolestia13 = vlMolestia13;
	}

	// The hash is 31 * 1 + breId, so breId 5 gives 36, and every unsaved instance, still at breId
	// 0, hashes to 31. The value changes once persist sets the id.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.breId;
		return result;
	}

	// Compares by id only: two objects with the same breId are equal even when every amount
	// differs, and two unsaved objects, both at 0, are also equal.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class. A Hibernate proxy is a generated subclass, so
		// comparing a proxy with a loaded instance of the same row returns false here.
		if (getClass() != obj.getClass())
			return false;
		BdeRendimento other = (BdeRendimento) obj;
		if (this.breId != other.breId)
			return false;
		return true;
	}

	// Unboxes the twelve month fields, Jan through Dez, adds them left to right as double and
	// boxes the result; the 13 slot is left out. With 1000.0 in each month and 500.0 in the 13
	// slot, the result is 12000.0. A null in any month throws NullPointerException, and binary
	// doubles can leave small fraction errors when summing cents.
	public Double getTotalMesesRendimento() {
		return this.vlRendimentoJan + this.vlRendimentoFev + this.vlRendimentoMar + this.vlRendimentoAbr + this.vlRendimentoMai + this.vlRendimentoJun
				+ this.vlRendimentoJul + this.vlRendimentoAgo + this.vlRendimentoSet + this.vlRendimentoOut + this.vlRendimentoNov
				+ this.vlRendimentoDez;
	}

	// Sums the same twelve Pa month fields as getTotalMesesDeducaoPa, so both methods return the
	// same value; with 200.0 each month either gives 2400.0.
	public Double getTotalMesesPensaoAlimentica() {
		return this.vlDeducaoPaJan + this.vlDeducaoPaFev + this.vlDeducaoPaMar + this.vlDeducaoPaAbr + this.vlDeducaoPaMai + this.vlDeducaoPaJun
				+ this.vlDeducaoPaJul + this.vlDeducaoPaAgo + this.vlDeducaoPaSet + this.vlDeducaoPaOut + this.vlDeducaoPaNov + this.vlDeducaoPaDez;
	}

	// Twelve-month sum of the retained amounts, 13 slot excluded; with 150.0 each month it returns
	// 1800.0. getTotalDeducao adds this result in.
	public Double getTotalMesesRetido() {
		return this.vlRetidoJan + this.vlRetidoFev + this.vlRetidoMar + this.vlRetidoAbr + this.vlRetidoMai + this.vlRetidoJun
				+ this.vlRetidoJul + this.vlRetidoAgo + this.vlRetidoSet + this.vlRetidoOut + this.vlRetidoNov + this.vlRetidoDez;
	}

	// Twelve-month Pa sum used by getTotalDeducao; a null Pa month field makes both this method
	// and getTotalDeducao throw.
	public Double getTotalMesesDeducaoPa() {
		return this.vlDeducaoPaJan + this.vlDeducaoPaFev + this.vlDeducaoPaMar + this.vlDeducaoPaAbr + this.vlDeducaoPaMai + this.vlDeducaoPaJun
				+ this.vlDeducaoPaJul + this.vlDeducaoPaAgo + this.vlDeducaoPaSet + this.vlDeducaoPaOut + this.vlDeducaoPaNov + this.vlDeducaoPaDez;
	}

	// Twelve-month Po sum, excluding the 13 slot, computed fresh on every call.
	public Double getTotalMesesDeducaoPo() {
		return this.vlDeducaoPoJan + this.vlDeducaoPoFev + this.vlDeducaoPoMar + this.vlDeducaoPoAbr + this.vlDeducaoPoMai + this.vlDeducaoPoJun
				+ this.vlDeducaoPoJul + this.vlDeducaoPoAgo + this.vlDeducaoPoSet + this.vlDeducaoPoOut + this.vlDeducaoPoNov + this.vlDeducaoPoDez;
	}

	// Twelve-month Pp sum; reads the fields whose setters sit further down the class.
	public Double getTotalMesesDeducaoPp() {
		return this.vlDeducaoPpJan + this.vlDeducaoPpFev + this.vlDeducaoPpMar + this.vlDeducaoPpAbr + this.vlDeducaoPpMai + this.vlDeducaoPpJun
				+ this.vlDeducaoPpJul + this.vlDeducaoPpAgo + this.vlDeducaoPpSet + this.vlDeducaoPpOut + this.vlDeducaoPpNov + this.vlDeducaoPpDez;
	}

	// Twelve-month Dp sum, excluding the 13 slot.
	public Double getTotalMesesDeducaoDp() {
		return this.vlDeducaoDpJan + this.vlDeducaoDpFev + this.vlDeducaoDpMar + this.vlDeducaoDpAbr + this.vlDeducaoDpMai + this.vlDeducaoDpJun
				+ this.vlDeducaoDpJul + this.vlDeducaoDpAgo + this.vlDeducaoDpSet + this.vlDeducaoDpOut + this.vlDeducaoDpNov + this.vlDeducaoDpDez;
	}

	// Calls the Dp, Pp, Po, Pa and retained monthly totals and adds the five results, so no 13
	// slot, Molestia, contribution or DescontoSimplif value is counted. With Dp 100.0 each month
	// (1200.0), Pp 0, Po 50.0 each month (600.0), Pa 0 and retained 10.0 each month (120.0), the
	// result is 1920.0. Any null among those sixty fields throws NullPointerException.
	public Double getTotalDeducao() {
		return this.getTotalMesesDeducaoDp() + this.getTotalMesesDeducaoPp() + this.getTotalMesesDeducaoPo() + this.getTotalMesesDeducaoPa()
				+ this.getTotalMesesRetido();
	}

	// Pp setters store the value as given; each month value changes getTotalMesesDeducaoPp and
	// therefore getTotalDeducao.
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

	// Sets the Pp 13 slot, which neither Pp total nor getTotalDeducao reads.
	public void setVlDeducaoPp13(Double vlDeducaoPp13) {
		this.vlDeducaoPp13 = vlDeducaoPp13;
	}

	// Pa setters; each month value changes both Pa totals and getTotalDeducao, and a null here
	// makes all three throw when called.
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

	// Sets the Pa 13 slot, outside every Pa total.
	public void setVlDeducaoPa13(Double vlDeducaoPa13) {
		this.vlDeducaoPa13 = vlDeducaoPa13;
	}

	// ContribPP getters and setters move values in and out without checks, and no method in this
	// class combines them.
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

	// FAPI getters and setters, accepting null and negative values alike; nothing here sums them.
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

	// SP getters and setters, plain field access with no validation or totals.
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

	// EP getters and setters, plain field access with no validation or totals.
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

	// DescontoSimplif getters and setters; queries must use these field names, not the longer
	// column names.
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

	// Last accessor pair: the DescontoSimplif 13 slot, stored and returned as given.
	public Double getVlDescontoSimplif13() {
		return vlDescontoSimplif13;
	}

	public void setVlDescontoSimplif13(Double vlDescontoSimplif13) {
		this.vlDescontoSimplif13 = vlDescontoSimplif13;
	}

}
