/*
 * Maps one row of the BPR_RENDIMENTO table: a set of monetary amounts kept per month, with twelve
 * month slots and a thirteenth slot for each group, tied one-to-one to a BeneficiarioProcesso. The
 * groups cover income, withheld tax, four kinds of deduction, molestia amounts, three contribution
 * groups and a simplified discount. Some groups are summed over their twelve months by the
 * getTotalMeses methods, and getTotalDeducao adds five of those sums together. The link to the
 * beneficiary is also exposed as an IBeneficiario through the setBeneficiario/getBeneficiario pair
 * that ITabela requires. Identity, equality and hashing all rest on the sequence-generated breId.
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
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * Objeto responsável pela implementação dos rendimentos isentos, tributáveis e
 * não tributáveis passíveis de recebimentos na PGD
 */
@Entity
@Table(name = "BPR_RENDIMENTO", uniqueConstraints = @UniqueConstraint(name = "UNQ1_BPR_RENDIMENTO", columnNames = { "BPR_ID" }))
public class BprRendimento implements Serializable, ITabela {
	// Pinning the stream version lets instances serialized before a recompile still be read back
	// as long as the fields stay compatible. Changing this value makes any previously serialized
	// instance fail to deserialize with InvalidClassException.
	private static final long serialVersionUID = -2060168586800629146L;

	// The identifier is a primitive int, so it holds 0 until the persistence provider assigns a
	// value on insert. With allocationSize 1, each insert takes exactly one value from the
	// database sequence GEN_BPR_RENDIMENTO_ID, and no block of values is cached in memory. Because
	// @Id sits on a field and not on a getter, JPA uses field access for every mapping in this
	// class, so the column mappings follow the field names and not the accessor names.
	@Id
	@SequenceGenerator(name = "SEQBprRendimento", sequenceName = "GEN_BPR_RENDIMENTO_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBprRendimento")
	@Column(name = "BRE_ID", unique = true, nullable = false)
	private int breId;

	// This entity owns the BPR_ID join column, and the reference set here is what gets written to
	// that column on flush. Lazy fetching means a loaded instance may hold a Hibernate proxy that
	// only reads the beneficiary on first access, which needs an open session. The class-level
	// unique constraint on BPR_ID allows at most one row per BeneficiarioProcesso. OnDelete
	// CASCADE puts ON DELETE CASCADE into the generated foreign key, so the database removes this
	// row itself when the referenced row is deleted, without Hibernate loading it first.
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BPR_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private BeneficiarioProcesso beneficiarioProcesso;

	// Income group, with January through December plus the 13 slot. Every amount column in the
	// class follows this pattern. The Java initializer 0.00D makes a newly built instance insert
	// zeros, matching the database default of 0 that ColumnDefault adds to generated DDL. The
	// columns are declared non-null with precision 15 and scale 0. A null stored through a setter
	// also matters in Java: every total method unboxes these fields.
	@Column(name = "VL_RENDIME_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJan = 0.00D;

	@Column(name = "VL_RENDIME_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoFev = 0.00D;

	@Column(name = "VL_RENDIME_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMar = 0.00D;

	@Column(name = "VL_RENDIME_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAbr = 0.00D;

	@Column(name = "VL_RENDIME_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMai = 0.00D;

	@Column(name = "VL_RENDIME_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJun = 0.00D;

	@Column(name = "VL_RENDIME_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJul = 0.00D;

	@Column(name = "VL_RENDIME_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAgo = 0.00D;

	@Column(name = "VL_RENDIME_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoSet = 0.00D;

	@Column(name = "VL_RENDIME_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoOut = 0.00D;

	@Column(name = "VL_RENDIME_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoNov = 0.00D;

	@Column(name = "VL_RENDIME_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoDez = 0.00D;

	// The 13 slot stays out of getTotalMesesRendimento, which adds only the twelve calendar
	// months, so a value written here never shows up in that total.
	@Column(name = "VL_RENDIME_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimento13 = 0.00D;

	// Withheld-tax group, in the same thirteen-slot layout. Its twelve monthly values feed
	// getTotalMesesRetido and, through that method, getTotalDeducao.
	@Column(name = "VL_RETIDO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJan = 0.00D;

	@Column(name = "VL_RETIDO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoFev = 0.00D;

	@Column(name = "VL_RETIDO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoMar = 0.00D;

	@Column(name = "VL_RETIDO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoAbr = 0.00D;

	@Column(name = "VL_RETIDO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoMai = 0.00D;

	@Column(name = "VL_RETIDO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJun = 0.00D;

	@Column(name = "VL_RETIDO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJul = 0.00D;

	@Column(name = "VL_RETIDO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoAgo = 0.00D;

	@Column(name = "VL_RETIDO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoSet = 0.00D;

	@Column(name = "VL_RETIDO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoOut = 0.00D;

	@Column(name = "VL_RETIDO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoNov = 0.00D;

	@Column(name = "VL_RETIDO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoDez = 0.00D;

	// Like the other 13 slots, this value is left out of both getTotalMesesRetido and
	// getTotalDeducao.
	@Column(name = "VL_RETIDO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetido13 = 0.00D;

	// The three E-prefixed text fields start as an empty string in Java and carry an empty-string
	// default in the generated DDL, so new rows never hold null here unless a setter stores one.
	// The column is declared with at most 20 characters.
	@Column(name = "E_PROCESSO", nullable = false, length = 20)
	@ColumnDefault("''")
	private String EProcesso = "";

	// The column is declared with at most 3 characters, which is much narrower than the two text
	// columns next to it.
	@Column(name = "E_VARA", nullable = false, length = 3)
	@ColumnDefault("''")
	private String EVara = "";

	// The column is declared with at most 20 characters, the same width as E_PROCESSO.
	@Column(name = "E_MUNICIPIO", nullable = false, length = 20)
	@ColumnDefault("''")
	private String EMunicipio = "";

	/*
	 * DEDUÇÔES PESSOA PRINCIPAL
	 */
	@Column(name = "VL_DEDUCAO_PO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJan = 0.00D;

	// The principal-person deduction group starts with the January field above. Its twelve months
	// are summed by getTotalMesesDeducaoPo, and that sum is part of getTotalDeducao.
	@Column(name = "VL_DEDUCAO_PO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoFev = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMar = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAbr = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMai = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJun = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJul = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAgo = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoSet = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoOut = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoNov = 0.00D;

	@Column(name = "VL_DEDUCAO_PO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoDez = 0.00D;

	// The 13 slot of this group is read and written only through its own accessors. Neither
	// getTotalMesesDeducaoPo nor getTotalDeducao includes it.
	@Column(name = "VL_DEDUCAO_PO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPo13 = 0.00D;

	/*
	 * DEDUÇÕES OUTROS DEPENDENTE
	 */
	@Column(name = "VL_DEDUCAO_PP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpJan = 0.00D;

	// This group starts with the January field above. Its getters sit together in one block, and
	// its setters come much later, after the SP accessors. Its twelve months feed
	// getTotalMesesDeducaoPp.
	@Column(name = "VL_DEDUCAO_PP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpFev = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpMar = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpAbr = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpMai = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpJun = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpJul = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpAgo = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpSet = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpOut = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpNov = 0.00D;

	@Column(name = "VL_DEDUCAO_PP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPpDez = 0.00D;

	// The 13 slot of this group is left out of getTotalMesesDeducaoPp and getTotalDeducao.
	@Column(name = "VL_DEDUCAO_PP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPp13 = 0.00D;

	/*
	 * DEDUÇÕES DEPENDENTE PRINCIPAL
	 */
	@Column(name = "VL_DEDUCAO_DP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpJan = 0.00D;

	// This group starts with the January field above, and its twelve months are summed by
	// getTotalMesesDeducaoDp. Its getters and setters alternate in the accessor section, unlike
	// the groups whose setters are placed further down.
	@Column(name = "VL_DEDUCAO_DP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpFev = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpMar = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpAbr = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpMai = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpJun = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpJul = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpAgo = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpSet = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpOut = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpNov = 0.00D;

	@Column(name = "VL_DEDUCAO_DP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDpDez = 0.00D;

	// The 13 slot of this group is left out of getTotalMesesDeducaoDp and getTotalDeducao.
	@Column(name = "VL_DEDUCAO_DP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoDp13 = 0.00D;

	/*
	 * DEDUÇÕES PENSÃO ALIMENTICIAS
	 */
	@Column(name = "VL_DEDUCAO_PA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJan = 0.00D;

	// This group starts with the January field above, and its twelve months are summed by
	// getTotalMesesDeducaoPa. Its getters come right after the Dp accessors, while its setters
	// follow getTotalDeducao.
	@Column(name = "VL_DEDUCAO_PA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaFev = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMar = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAbr = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMai = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJun = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJul = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAgo = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaSet = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaOut = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaNov = 0.00D;

	@Column(name = "VL_DEDUCAO_PA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaDez = 0.00D;

	// The 13 slot of this group is left out of getTotalMesesDeducaoPa and getTotalDeducao.
	@Column(name = "VL_DEDUCAO_PA_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPa13 = 0.00D;

	// A single-character flag column that starts as an empty string both in Java and in the DDL
	// default. No method in this class reads it, so how its value is interpreted is decided by the
	// callers of getDeducaoEspecializada.
	@Column(name = "DEDUCAO_ESPECIALIZADA", nullable = false, length = 1)
	@ColumnDefault("''")
	private String deducaoEspecializada = "";

	/*
	 * Rendimentos - Pensões, proventos de Aposentadoria da Reserva ou ReformA,
	 * Pecúlios Recebidos de uma única vez (informe)
	 */
	@Column(name = "VL_MOLESTIA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJan = 0.00D;

	// This group starts with the January field above. No total method in this class adds any of
	// its thirteen values, so these values reach other code only through their individual getters.
	@Column(name = "VL_MOLESTIA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaFev = 0.00D;

	@Column(name = "VL_MOLESTIA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaMar = 0.00D;

	@Column(name = "VL_MOLESTIA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaAbr = 0.00D;

	@Column(name = "VL_MOLESTIA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaMai = 0.00D;

	@Column(name = "VL_MOLESTIA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJun = 0.00D;

	@Column(name = "VL_MOLESTIA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJul = 0.00D;

	@Column(name = "VL_MOLESTIA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaAgo = 0.00D;

	@Column(name = "VL_MOLESTIA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaSet = 0.00D;

	@Column(name = "VL_MOLESTIA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaOut = 0.00D;

	@Column(name = "VL_MOLESTIA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaNov = 0.00D;

	@Column(name = "VL_MOLESTIA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaDez = 0.00D;

	@Column(name = "VL_MOLESTIA_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestia13 = 0.00D;

	/*
	 * Rendimentos - Previdência Privada
	 */
	@Column(name = "VL_CONTRIB_PP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPJan = 0.00D;

	// This contribution group starts with the January field above. Like the molestia group, it is
	// never summed inside this class, and every one of its slots is reached only through its own
	// getter and setter.
	@Column(name = "VL_CONTRIB_PP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPFev = 0.00D;

	@Column(name = "VL_CONTRIB_PP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPMar = 0.00D;

	@Column(name = "VL_CONTRIB_PP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPAbr = 0.00D;

	@Column(name = "VL_CONTRIB_PP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPMai = 0.00D;

	@Column(name = "VL_CONTRIB_PP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPJun = 0.00D;

	@Column(name = "VL_CONTRIB_PP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPJul = 0.00D;

	@Column(name = "VL_CONTRIB_PP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPAgo = 0.00D;

	@Column(name = "VL_CONTRIB_PP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPSet = 0.00D;

	@Column(name = "VL_CONTRIB_PP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPOut = 0.00D;

	@Column(name = "VL_CONTRIB_PP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPNov = 0.00D;

	@Column(name = "VL_CONTRIB_PP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPPDez = 0.00D;

	@Column(name = "VL_CONTRIB_PP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribPP13 = 0.00D;

	/*
	 * Rendimentos - FAPI
	 */
	@Column(name = "VL_CONTRIB_FAPI_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIJan = 0.00D;

	// This contribution group starts with the January field above. None of its thirteen values
	// takes part in any total computed by this class.
	@Column(name = "VL_CONTRIB_FAPI_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIFev = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIMar = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIAbr = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIMai = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIJun = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIJul = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIAgo = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPISet = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIOut = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPINov = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPIDez = 0.00D;

	@Column(name = "VL_CONTRIB_FAPI_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribFAPI13 = 0.00D;

	// The SP contribution group has no heading but uses the same thirteen-column layout, defaults
	// and non-null declaration as the groups above. No total in this class includes it.
	@Column(name = "VL_CONTRIB_SP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPJan = 0.00D;

	@Column(name = "VL_CONTRIB_SP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPFev = 0.00D;

	@Column(name = "VL_CONTRIB_SP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPMar = 0.00D;

	@Column(name = "VL_CONTRIB_SP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPAbr = 0.00D;

	@Column(name = "VL_CONTRIB_SP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPMai = 0.00D;

	@Column(name = "VL_CONTRIB_SP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPJun = 0.00D;

	@Column(name = "VL_CONTRIB_SP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPJul = 0.00D;

	@Column(name = "VL_CONTRIB_SP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPAgo = 0.00D;

	@Column(name = "VL_CONTRIB_SP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPSet = 0.00D;

	@Column(name = "VL_CONTRIB_SP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPOut = 0.00D;

	@Column(name = "VL_CONTRIB_SP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPNov = 0.00D;

	@Column(name = "VL_CONTRIB_SP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSPDez = 0.00D;

	@Column(name = "VL_CONTRIB_SP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlContribSP13 = 0.00D;
	
	/*
	 * Desconto Simplificado Declaração Mensal
	 */
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJan = 0.00D;

	// This group starts with the January field above. Its thirteen values take part in no total in
	// this class and are handled only by their paired accessors at the end of the file.
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifFev = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMar = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAbr = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMai = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJun = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJul = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAgo = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifSet = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifOut = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifNov = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifDez = 0.00D;

	@Column(name = "VL_DESCONTO_SIMPLIFICADO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplif13 = 0.00D;

	// Returns 0 for an instance that has not yet been inserted, because the primitive field only
	// receives its sequence value when the provider persists the entity.
	public int getBreId() {
		return breId;
	}

	// equals and hashCode read only this value, so changing it changes which instances compare
	// equal and which bucket the object falls into in hashed collections.
	public void setBreId(int breId) {
		this.breId = breId;
	}

	// On a loaded instance this may return an uninitialized proxy, because the association is
	// fetched lazily.
	public BeneficiarioProcesso getBeneficiarioProcesso() {
		return beneficiarioProcesso;
	}

	// Whatever reference is stored here is written to BPR_ID on the next flush. Pointing a second
	// BprRendimento at a beneficiary that already has one conflicts with the UNQ1_BPR_RENDIMENTO
	// unique constraint.
	public void setBeneficiarioProcesso(
			BeneficiarioProcesso beneficiarioProcesso) {
		this.beneficiarioProcesso = beneficiarioProcesso;
	}

	// This method fulfils the ITabela contract by narrowing the interface type to the concrete
	// entity. An IBeneficiario that is not a BeneficiarioProcesso throws ClassCastException at the
	// cast, while null passes through the cast and is stored as is.
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		this.setBeneficiarioProcesso((BeneficiarioProcesso) beneficiario);
	}

	// Returns the same reference as getBeneficiarioProcesso, typed as the interface. This return
	// compiles because BeneficiarioProcesso is assignable to IBeneficiario.
	@Override
	public IBeneficiario getBeneficiario() {
		return this.beneficiarioProcesso;
	}

	// The accessor names use Rendime while the field uses Rendimento. Since the mapping uses field
	// access, persistence follows the field, but code that reads bean properties by name sees
	// vlRendimeJan and so on.
	public Double getVlRendimeJan() {
		return vlRendimentoJan;
	}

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

	// The 13 getter and setter pair works like the monthly ones, but the value it exposes is never
	// added into getTotalMesesRendimento.
	public Double getVlRendime13() {
		return vlRendimento13;
	}

	public void setVlRendime13(Double vlRendime13) {
		this.vlRendimento13 = vlRendime13;
	}

	// These accessors read and write the withheld-tax fields directly, with no validation. A null
	// stored here passes through, but it makes getTotalMesesRetido and getTotalDeducao throw when
	// they unbox the field.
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

	// By the JavaBeans naming rule, a name whose first two letters are upper case is not
	// decapitalized, so this pair exposes a property called EProcesso, matching the field name
	// exactly.
	public String getEProcesso() {
		return EProcesso;
	}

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

	// Plain accessors for the principal-person deductions. Any null set on a monthly field makes
	// getTotalMesesDeducaoPo, and therefore getTotalDeducao, throw NullPointerException on
	// unboxing.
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

	// Only the getters of the Pp group are placed here. The matching setters start at
	// setVlDeducaoPpJan further down the class.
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

	// Accessors for the Dp group. The twelve monthly values they write are the inputs of
	// getTotalMesesDeducaoDp.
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

	// Only the getters of the Pa group are placed here. The matching setters start right after
	// getTotalDeducao.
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

	// Returns the raw one-character flag with no interpretation. A new instance returns an empty
	// string, not null.
	public String getDeducaoEspecializada() {
		return deducaoEspecializada;
	}

	public void setDeducaoEspecializada(String deducaoEspecializada) {
		this.deducaoEspecializada = deducaoEspecializada;
	}

	// Accessors for the molestia group. Since no total reads these fields, a null stored here
	// causes no failure inside this class.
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

	@Override
	public int hashCode() {
		// The hash depends only on breId, which keeps it consistent with equals. For example,
		// breId 7 gives 31 * 1 + 7 = 38, and every instance that has not been persisted (breId 0)
		// hashes to 31. The addition wraps on int overflow for very large ids, but it stays
		// deterministic.
		final int prime = 31;
		int result = 1;
		result = prime * result + breId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality checks run in this order: the same reference, then null, then the exact runtime
		// class, and finally the identifier.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing getClass means an instance of any subclass of BprRendimento never equals an
		// instance created directly from this class, even when both carry the same breId.
		if (getClass() != obj.getClass()) {
			return false;
		}
		BprRendimento other = (BprRendimento) obj;
		// Only the identifier is compared, so two different unsaved instances, both with breId 0,
		// are equal, and the amounts and the beneficiary play no part in equality.
		if (breId != other.breId) {
			return false;
		}
		return true;
	}

	/**
	 * Somatório dos rendimentos de tributação exclusiva
	 */
	public Double getTotalMesesRendimento() {
		// Adds the twelve monthly income fields from January to December, and the 13 slot is not
		// included. Each Double is unboxed, so a null in any of these twelve fields throws
		// NullPointerException. For example, Jan 1000, Fev 2000 and the other months at 0 give
		// 3000.0 even if vlRendimento13 holds 500. The addition is done in double arithmetic, so
		// fractional amounts can show binary rounding, as in 0.1 + 0.2 giving 0.30000000000000004.
		return vlRendimentoJan + vlRendimentoFev + vlRendimentoMar
				+ vlRendimentoAbr + vlRendimentoMai + vlRendimentoJun
				+ vlRendimentoJul + vlRendimentoAgo + vlRendimentoSet
				+ vlRendimentoOut + vlRendimentoNov + vlRendimentoDez;
	}

	/**
	 * Somatório dos valores de imposto sobre a fonte sobre rendimentos de
	 * tributação exclusiva
	 */
	public Double getTotalMesesRetido() {
		// The same twelve-month pattern applied to withheld tax, with the 13 slot excluded and
		// null months throwing on unboxing. This sum is also the last term added inside
		// getTotalDeducao.
		return vlRetidoJan + vlRetidoFev + vlRetidoMar + vlRetidoAbr
				+ vlRetidoMai + vlRetidoJun + vlRetidoJul + vlRetidoAgo
				+ vlRetidoSet + vlRetidoOut + vlRetidoNov + vlRetidoDez;
	}

	/**
	 * Somatório das deduções pensão alimentícia dos rendimentos recebidos de
	 * pessoa física
	 */
	public Double getTotalMesesDeducaoPa() {
		// Sums the twelve monthly Pa deductions. For example, 300 in every month gives 3600.0, and
		// vlDeducaoPa13 is ignored however large it is.
		return vlDeducaoPaJan + vlDeducaoPaFev + vlDeducaoPaMar
				+ vlDeducaoPaAbr + vlDeducaoPaMai + vlDeducaoPaJun
				+ vlDeducaoPaJul + vlDeducaoPaAgo + vlDeducaoPaSet
				+ vlDeducaoPaOut + vlDeducaoPaNov + vlDeducaoPaDez;
	}

	/**
	 * Somatório das deduções para a pessoa principal dos rendimentos recebidos
	 * de pessoa física
	 */
	public Double getTotalMesesDeducaoPo() {
		// Sums the twelve monthly Po deductions, following the same exclusion of the 13 slot and
		// the same unboxing requirement that every month be non-null.
		return vlDeducaoPoJan + vlDeducaoPoFev + vlDeducaoPoMar
				+ vlDeducaoPoAbr + vlDeducaoPoMai + vlDeducaoPoJun
				+ vlDeducaoPoJul + vlDeducaoPoAgo + vlDeducaoPoSet
				+ vlDeducaoPoOut + vlDeducaoPoNov + vlDeducaoPoDez;
	}

	/**
	 * Somatório das deduções para os outros dependentes dos rendimentos
	 * recebidos de pessoa física
	 */
	public Double getTotalMesesDeducaoPp() {
		// Sums the twelve monthly Pp deductions. Since its setters sit far from its getters, check
		// both places when adding a field to this group.
		return vlDeducaoPpJan + vlDeducaoPpFev + vlDeducaoPpMar
				+ vlDeducaoPpAbr + vlDeducaoPpMai + vlDeducaoPpJun
				+ vlDeducaoPpJul + vlDeducaoPpAgo + vlDeducaoPpSet
				+ vlDeducaoPpOut + vlDeducaoPpNov + vlDeducaoPpDez;
	}

	/**
	 * Somatório das deduções para o dependente principal dos rendimentos
	 * recebidos de pessoa física
	 */
	public Double getTotalMesesDeducaoDp() {
		// Sums the twelve monthly Dp deductions. Like the other totals, it returns a fresh boxed
		// Double and never returns null.
		return vlDeducaoDpJan + vlDeducaoDpFev + vlDeducaoDpMar
				+ vlDeducaoDpAbr + vlDeducaoDpMai + vlDeducaoDpJun
				+ vlDeducaoDpJul + vlDeducaoDpAgo + vlDeducaoDpSet
				+ vlDeducaoDpOut + vlDeducaoDpNov + vlDeducaoDpDez;
	}

	/**
	 * Somatório das deduções e retenção (se houver) dos rendimentos recebidos
	 * de pessoa física
	 */
	public Double getTotalDeducao() {
		// Combines five twelve-month sums: Dp, Pp, Po, Pa and withheld tax. Income, molestia,
		// contribution and simplified-discount values play no part. For example, Dp 1200, Pp 0, Po
		// 600, Pa 300 and withheld 150 give 2250.0. Each helper unboxes its twelve fields, so a
		// single null among these sixty fields makes the whole call throw.
		return getTotalMesesDeducaoDp() + getTotalMesesDeducaoPp()
				+ getTotalMesesDeducaoPo() + getTotalMesesDeducaoPa()
				+ getTotalMesesRetido();
	}

	// Setters for the Pa group, placed here away from its getters. Each one simply replaces the
	// field, so the next getTotalMesesDeducaoPa call reflects the new value at once, since totals
	// are recomputed on every call and never cached.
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

	// The 13 setter writes a value that no total reads, so it only affects what getVlDeducaoPa13
	// returns and what is persisted.
	public void setVlDeducaoPa13(Double vlDeducaoPa13) {
		this.vlDeducaoPa13 = vlDeducaoPa13;
	}

	// Accessors for the contribution group mapped to the VL_CONTRIB_PP columns. Their values are
	// neither validated nor summed here.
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

	// Accessors for the FAPI contribution group, following the same unvalidated get/set pattern as
	// the contribution accessors above.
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

	
	
	// Accessors for the SP contribution group. A null set here fails only at flush against the
	// non-null column declaration, since nothing in this class unboxes these fields.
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

	// Setters for the Pp group, kept apart from the Pp getters. The twelve monthly ones feed
	// getTotalMesesDeducaoPp, and the 13 one does not.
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

	// Accessors for the simplified-discount group, the last group of the class. Like the molestia
	// and contribution groups, its values are only stored and returned, never combined into any
	// total here.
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

	// The last setter of the class simply stores the given value, with no check and no effect on
	// any computed total.
	public void setVlDescontoSimplif13(Double vlDescontoSimplif13) {
		this.vlDescontoSimplif13 = vlDescontoSimplif13;
	}

}
