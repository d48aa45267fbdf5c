/*
 * Maps one row of table BFC_ISENTO to a JPA entity that holds amounts for a single
 * BeneficiarioFundoClube: eight series of thirteen values each (twelve month-named slots plus one
 * suffixed 13) and five annual fields. Because @Id sits on a field, Hibernate reads and writes
 * every mapped field directly, while application code goes through the plain accessors. Only the
 * three getTotal methods compute anything; each adds up one series. The beneficiary link can be
 * set through the concrete setter or through the IBeneficiario-typed interface method, which casts
 * and delegates to it. Identity for equals and hashCode rests on bisId alone, which stays 0 until
 * persist assigns it from the sequence.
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
 * The unique constraint on BFC_ID allows at most one row per beneficiary, matching the one-to-one
 * mapping below. A second BfcIsento saved for the same beneficiary is rejected by the database
 * when the insert is flushed, not when the setter is called.
 */
@Entity
@Table(name = "BFC_ISENTO", uniqueConstraints = @UniqueConstraint(name = "UNQ1_BFC_ISENTO", columnNames = { "BFC_ID" }))
public class BfcIsento implements Serializable, ITabela, IIsento {
	// Fixed serialization id, so instances serialized by one build can be read by another as long
	// as the field layout stays compatible; it has to be changed by hand when that layout changes
	// incompatibly.
	private static final long serialVersionUID = 1752373130548817593L;

	// The primary key comes from the database sequence GEN_BFC_ISENTO_ID. With allocationSize 1,
	// Hibernate fetches one sequence value per insert instead of reserving a block, so every
	// stored id is a value the sequence actually handed out. The field is a primitive int, so a
	// new instance holds 0 until persist assigns the id; equals and hashCode below depend on that.
	@Id
	@SequenceGenerator(name = "SEQBfcIsento", sequenceName = "GEN_BFC_ISENTO_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBfcIsento")
	@Column(name = "BIS_ID", unique = true, nullable = false)
	private int bisId;

	// Owning side of the one-to-one link, because this table carries the BFC_ID foreign key. With
	// LAZY fetch, loading a BfcIsento does not load the beneficiary; Hibernate may hold a proxy
	// that is initialized on first access, and that access needs an open session. @OnDelete makes
	// Hibernate declare the foreign key with ON DELETE CASCADE, so deleting the beneficiary row in
	// the database also removes this row without Hibernate loading it first.
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BFC_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private BeneficiarioFundoClube beneficiarioFundoClube;

	// First of the thirteen Rip65 slots: twelve month-named fields from Jan to Dez, plus the slot
	// suffixed 13. Every amount column in this class follows the same pattern. The Java
	// initializer 0d keeps a fresh instance free of nulls, and @ColumnDefault("0") writes the same
	// default into generated DDL, so rows inserted outside Hibernate also start at zero. The
	// column is declared NOT NULL, so a null written through a setter is refused when the row is
	// flushed.
	@Column(name = "VL_RIP65_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jan = 0d;

	@Column(name = "VL_RIP65_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Fev = 0d;

	@Column(name = "VL_RIP65_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mar = 0d;

	@Column(name = "VL_RIP65_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Abr = 0d;

	@Column(name = "VL_RIP65_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mai = 0d;

	@Column(name = "VL_RIP65_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jun = 0d;

	@Column(name = "VL_RIP65_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jul = 0d;

	@Column(name = "VL_RIP65_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Ago = 0d;

	@Column(name = "VL_RIP65_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Set = 0d;

	@Column(name = "VL_RIP65_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Out = 0d;

	@Column(name = "VL_RIP65_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Nov = 0d;

	@Column(name = "VL_RIP65_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Dez = 0d;

	@Column(name = "VL_RIP65_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip6513 = 0d;

	// Bolsa series, with the same thirteen-slot layout and zero defaults as the Rip65 series
	// above. No total method in this class sums it, so any aggregate of these values is computed
	// elsewhere.
	@Column(name = "VL_BOLSA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJan = 0d;

	@Column(name = "VL_BOLSA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaFev = 0d;

	@Column(name = "VL_BOLSA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaMar = 0d;

	@Column(name = "VL_BOLSA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaAbr = 0d;

	@Column(name = "VL_BOLSA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaMai = 0d;

	@Column(name = "VL_BOLSA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJun = 0d;

	@Column(name = "VL_BOLSA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJul = 0d;

	@Column(name = "VL_BOLSA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaAgo = 0d;

	@Column(name = "VL_BOLSA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaSet = 0d;

	@Column(name = "VL_BOLSA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaOut = 0d;

	@Column(name = "VL_BOLSA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaNov = 0d;

	@Column(name = "VL_BOLSA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaDez = 0d;

	@Column(name = "VL_BOLSA_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsa13 = 0d;

	// Dac series, with the same thirteen-slot layout and zero defaults as the series above. This
	// class only stores and returns these values and has no total for them.
	@Column(name = "VL_DAC_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJan = 0d;

	@Column(name = "VL_DAC_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacFev = 0d;

	@Column(name = "VL_DAC_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacMar = 0d;

	@Column(name = "VL_DAC_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacAbr = 0d;

	@Column(name = "VL_DAC_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacMai = 0d;

	@Column(name = "VL_DAC_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJun = 0d;

	@Column(name = "VL_DAC_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJul = 0d;

	@Column(name = "VL_DAC_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacAgo = 0d;

	@Column(name = "VL_DAC_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacSet = 0d;

	@Column(name = "VL_DAC_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacOut = 0d;

	@Column(name = "VL_DAC_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacNov = 0d;

	@Column(name = "VL_DAC_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacDez = 0d;

	@Column(name = "VL_DAC_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDac13 = 0d;

	// Pdv series, thirteen slots laid out and defaulted exactly like the Rip65 series; nothing in
	// this class combines them.
	@Column(name = "VL_PDV_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJan = 0d;

	@Column(name = "VL_PDV_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvFev = 0d;

	@Column(name = "VL_PDV_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvMar = 0d;

	@Column(name = "VL_PDV_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvAbr = 0d;

	@Column(name = "VL_PDV_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvMai = 0d;

	@Column(name = "VL_PDV_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJun = 0d;

	@Column(name = "VL_PDV_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJul = 0d;

	@Column(name = "VL_PDV_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvAgo = 0d;

	@Column(name = "VL_PDV_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvSet = 0d;

	@Column(name = "VL_PDV_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvOut = 0d;

	@Column(name = "VL_PDV_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvNov = 0d;

	@Column(name = "VL_PDV_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvDez = 0d;

	@Column(name = "VL_PDV_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdv13 = 0d;

	// Ap series, thirteen zero-defaulted slots like the others. The annual single-value fields
	// follow this series, and after them come the three series that have total methods.
	@Column(name = "VL_AP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApJan = 0d;

	@Column(name = "VL_AP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApFev = 0d;

	@Column(name = "VL_AP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApMar = 0d;

	@Column(name = "VL_AP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApAbr = 0d;

	@Column(name = "VL_AP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApMai = 0d;

	@Column(name = "VL_AP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApJun = 0d;

	@Column(name = "VL_AP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApJul = 0d;

	@Column(name = "VL_AP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApAgo = 0d;

	@Column(name = "VL_AP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApSet = 0d;

	@Column(name = "VL_AP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApOut = 0d;

	@Column(name = "VL_AP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApNov = 0d;

	@Column(name = "VL_AP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApDez = 0d;

	@Column(name = "VL_AP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAp13 = 0d;

	// Start of the five annual single-value fields. This amount and the next four fields are
	// reached through accessors marked @Override, so code typed against the implemented interfaces
	// can read and write them without knowing this concrete class.
	@Column(name = "VL_ANUAL_OUTRO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualOutro = 0d;

	// Free-text companion to vlAnualOutro, limited to 200 characters by the column length. The
	// Java default "" and the DDL default of an empty literal keep the value non-null on new rows.
	// Nothing in this class checks the length before a flush.
	@Column(name = "VL_ANUAL_DESCOUTRO", nullable = false, length = 200)
	@ColumnDefault("''")
	private String vlAnualDescoutro = "";

	// Annual amount with the same zero default and NOT NULL rule as the monthly slots; it belongs
	// to no series and no total uses it.
	@Column(name = "VL_ANUAL_LUCDIV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualLucdiv = 0d;

	// Annual amount stored and returned as is, with the same zero default; it is also exposed
	// through an interface override below.
	@Column(name = "VL_ANUAL_TITSOC", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualTitsoc = 0d;

	// Last annual amount; the column name is longer than the field name, so renaming either one
	// does not change the other.
	@Column(name = "VL_ANUAL_SEM_RETENCAO_IRFONTE", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualSemRetencaoIrFonte = 0d;

	// CompApo series, thirteen slots added together by getTotalCompensacao8995. Because that
	// method unboxes every slot, a null left in any of these fields makes the total throw, not
	// return zero.
	@Column(name = "VL_COMP_APO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJan = 0d;

	@Column(name = "VL_COMP_APO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoFev = 0d;

	@Column(name = "VL_COMP_APO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoMar = 0d;

	@Column(name = "VL_COMP_APO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoAbr = 0d;

	@Column(name = "VL_COMP_APO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoMai = 0d;

	@Column(name = "VL_COMP_APO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJun = 0d;

	@Column(name = "VL_COMP_APO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJul = 0d;

	@Column(name = "VL_COMP_APO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoAgo = 0d;

	@Column(name = "VL_COMP_APO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoSet = 0d;

	@Column(name = "VL_COMP_APO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoOut = 0d;

	@Column(name = "VL_COMP_APO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoNov = 0d;

	@Column(name = "VL_COMP_APO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoDez = 0d;

	@Column(name = "VL_COMP_APO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApo13 = 0d;

	// ResgPrevMolestia series; its Java field names are shorter than the column names, and
	// getTotalResgatePrevidMolestia adds all thirteen slots together.
	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaJan = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaFev = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaMar = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaAbr = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaMai = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaJun = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaJul = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaAgo = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaSet = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaOut = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaNov = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaDez = 0d;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestia13 = 0d;

	// JurosAtrasoRemun series, the last set of thirteen slots; getTotalJurosAtrasoRemun adds them
	// together.
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJan = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunFev = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMar = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAbr = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMai = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJun = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJul = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAgo = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunSet = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunOut = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunNov = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunDez = 0d;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemun13 = 0d;

	// Returns 0 for an instance that has not been persisted yet; after persist it returns the
	// value drawn from the sequence.
	public int getBisId() {
		return bisId;
	}

	// Changing the id changes the equals and hashCode result, so an instance already held in a
	// HashSet or used as a HashMap key can no longer be found there. Hibernate also refuses an
	// altered identifier on a managed entity when it flushes.
	public void setBisId(int bisId) {
		this.bisId = bisId;
	}

	// With LAZY fetch, this can return an uninitialized proxy; reading its state needs an open
	// session.
	public BeneficiarioFundoClube getBeneficiarioFundoClube() {
		return beneficiarioFundoClube;
	}

	// Sets only this side of the link. Because BFC_ID is written from this field, this is the
	// value that decides the stored foreign key.
	public void setBeneficiarioFundoClube(
			BeneficiarioFundoClube beneficiarioFundoClube) {
		this.beneficiarioFundoClube = beneficiarioFundoClube;
	}

	// Interface entry point for attaching a beneficiary. Any IBeneficiario that is not a
	// BeneficiarioFundoClube throws ClassCastException here, while null passes the cast and clears
	// the link.
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		setBeneficiarioFundoClube((BeneficiarioFundoClube) beneficiario);
	}

	// Returns the same field as getBeneficiarioFundoClube, typed as the interface, so callers that
	// only know IBeneficiario share one link with the concrete accessor.
	@Override
	public IBeneficiario getBeneficiario() {
		return beneficiarioFundoClube;
	}

	// Plain accessors for the Rip65 slots. None of them validate, so a setter accepts null or
	// negative values and leaves any check to the caller or to the NOT NULL column.
	public Double getVlRip65Jan() {
		return vlRip65Jan;
	}

	public void setVlRip65Jan(Double vlRip65Jan) {
		this.vlRip65Jan = vlRip65Jan;
	}

	public Double getVlRip65Fev() {
		return vlRip65Fev;
	}

	public void setVlRip65Fev(Double vlRip65Fev) {
		this.vlRip65Fev = vlRip65Fev;
	}

	public Double getVlRip65Mar() {
		return vlRip65Mar;
	}

	public void setVlRip65Mar(Double vlRip65Mar) {
		this.vlRip65Mar = vlRip65Mar;
	}

	public Double getVlRip65Abr() {
		return vlRip65Abr;
	}

	public void setVlRip65Abr(Double vlRip65Abr) {
		this.vlRip65Abr = vlRip65Abr;
	}

	public Double getVlRip65Mai() {
		return vlRip65Mai;
	}

	public void setVlRip65Mai(Double vlRip65Mai) {
		this.vlRip65Mai = vlRip65Mai;
	}

	public Double getVlRip65Jun() {
		return vlRip65Jun;
	}

	public void setVlRip65Jun(Double vlRip65Jun) {
		this.vlRip65Jun = vlRip65Jun;
	}

	public Double getVlRip65Jul() {
		return vlRip65Jul;
	}

	public void setVlRip65Jul(Double vlRip65Jul) {
		this.vlRip65Jul = vlRip65Jul;
	}

	public Double getVlRip65Ago() {
		return vlRip65Ago;
	}

	public void setVlRip65Ago(Double vlRip65Ago) {
		this.vlRip65Ago = vlRip65Ago;
	}

	public Double getVlRip65Set() {
		return vlRip65Set;
	}

	public void setVlRip65Set(Double vlRip65Set) {
		this.vlRip65Set = vlRip65Set;
	}

	public Double getVlRip65Out() {
		return vlRip65Out;
	}

	public void setVlRip65Out(Double vlRip65Out) {
		this.vlRip65Out = vlRip65Out;
	}

	public Double getVlRip65Nov() {
		return vlRip65Nov;
	}

	public void setVlRip65Nov(Double vlRip65Nov) {
		this.vlRip65Nov = vlRip65Nov;
	}

	public Double getVlRip65Dez() {
		return vlRip65Dez;
	}

	public void setVlRip65Dez(Double vlRip65Dez) {
		this.vlRip65Dez = vlRip65Dez;
	}

	public Double getVlRip6513() {
		return vlRip6513;
	}

	public void setVlRip6513(Double vlRip6513) {
		this.vlRip6513 = vlRip6513;
	}

	// Bolsa accessors work the same way: the getter returns the stored Double and the setter
	// replaces it unchecked.
	public Double getVlBolsaJan() {
		return vlBolsaJan;
	}

	public void setVlBolsaJan(Double vlBolsaJan) {
		this.vlBolsaJan = vlBolsaJan;
	}

	public Double getVlBolsaFev() {
		return vlBolsaFev;
	}

	public void setVlBolsaFev(Double vlBolsaFev) {
		this.vlBolsaFev = vlBolsaFev;
	}

	public Double getVlBolsaMar() {
		return vlBolsaMar;
	}

	public void setVlBolsaMar(Double vlBolsaMar) {
		this.vlBolsaMar = vlBolsaMar;
	}

	public Double getVlBolsaAbr() {
		return vlBolsaAbr;
	}

	public void setVlBolsaAbr(Double vlBolsaAbr) {
		this.vlBolsaAbr = vlBolsaAbr;
	}

	public Double getVlBolsaMai() {
		return vlBolsaMai;
	}

	public void setVlBolsaMai(Double vlBolsaMai) {
		this.vlBolsaMai = vlBolsaMai;
	}

	public Double getVlBolsaJun() {
		return vlBolsaJun;
	}

	public void setVlBolsaJun(Double vlBolsaJun) {
		this.vlBolsaJun = vlBolsaJun;
	}

	public Double getVlBolsaJul() {
		return vlBolsaJul;
	}

	public void setVlBolsaJul(Double vlBolsaJul) {
		this.vlBolsaJul = vlBolsaJul;
	}

	public Double getVlBolsaAgo() {
		return vlBolsaAgo;
	}

	public void setVlBolsaAgo(Double vlBolsaAgo) {
		this.vlBolsaAgo = vlBolsaAgo;
	}

	public Double getVlBolsaSet() {
		return vlBolsaSet;
	}

	public void setVlBolsaSet(Double vlBolsaSet) {
		this.vlBolsaSet = vlBolsaSet;
	}

	public Double getVlBolsaOut() {
		return vlBolsaOut;
	}

	public void setVlBolsaOut(Double vlBolsaOut) {
		this.vlBolsaOut = vlBolsaOut;
	}

	public Double getVlBolsaNov() {
		return vlBolsaNov;
	}

	public void setVlBolsaNov(Double vlBolsaNov) {
		this.vlBolsaNov = vlBolsaNov;
	}

	public Double getVlBolsaDez() {
		return vlBolsaDez;
	}

	public void setVlBolsaDez(Double vlBolsaDez) {
		this.vlBolsaDez = vlBolsaDez;
	}

	public Double getVlBolsa13() {
		return vlBolsa13;
	}

	public void setVlBolsa13(Double vlBolsa13) {
		this.vlBolsa13 = vlBolsa13;
	}

	// Dac accessors, unchecked like the rest; a null set here passes through and only fails when
	// the row is flushed.
	public Double getVlDacJan() {
		return vlDacJan;
	}

	public void setVlDacJan(Double vlDacJan) {
		this.vlDacJan = vlDacJan;
	}

	public Double getVlDacFev() {
		return vlDacFev;
	}

	public void setVlDacFev(Double vlDacFev) {
		this.vlDacFev = vlDacFev;
	}

	public Double getVlDacMar() {
		return vlDacMar;
	}

	public void setVlDacMar(Double vlDacMar) {
		this.vlDacMar = vlDacMar;
	}

	public Double getVlDacAbr() {
		return vlDacAbr;
	}

	public void setVlDacAbr(Double vlDacAbr) {
		this.vlDacAbr = vlDacAbr;
	}

	public Double getVlDacMai() {
		return vlDacMai;
	}

	public void setVlDacMai(Double vlDacMai) {
		this.vlDacMai = vlDacMai;
	}

	public Double getVlDacJun() {
		return vlDacJun;
	}

	public void setVlDacJun(Double vlDacJun) {
		this.vlDacJun = vlDacJun;
	}

	public Double getVlDacJul() {
		return vlDacJul;
	}

	public void setVlDacJul(Double vlDacJul) {
		this.vlDacJul = vlDacJul;
	}

	public Double getVlDacAgo() {
		return vlDacAgo;
	}

	public void setVlDacAgo(Double vlDacAgo) {
		this.vlDacAgo = vlDacAgo;
	}

	public Double getVlDacSet() {
		return vlDacSet;
	}

	public void setVlDacSet(Double vlDacSet) {
		this.vlDacSet = vlDacSet;
	}

	public Double getVlDacOut() {
		return vlDacOut;
	}

	public void setVlDacOut(Double vlDacOut) {
		this.vlDacOut = vlDacOut;
	}

	public Double getVlDacNov() {
		return vlDacNov;
	}

	public void setVlDacNov(Double vlDacNov) {
		this.vlDacNov = vlDacNov;
	}

	public Double getVlDacDez() {
		return vlDacDez;
	}

	public void setVlDacDez(Double vlDacDez) {
		this.vlDacDez = vlDacDez;
	}

	public Double getVlDac13() {
		return vlDac13;
	}

	public void setVlDac13(Double vlDac13) {
		this.vlDac13 = vlDac13;
	}

	// Pdv accessors, which read and write the field without conversion or rounding.
	public Double getVlPdvJan() {
		return vlPdvJan;
	}

	public void setVlPdvJan(Double vlPdvJan) {
		this.vlPdvJan = vlPdvJan;
	}

	public Double getVlPdvFev() {
		return vlPdvFev;
	}

	public void setVlPdvFev(Double vlPdvFev) {
		this.vlPdvFev = vlPdvFev;
	}

	public Double getVlPdvMar() {
		return vlPdvMar;
	}

	public void setVlPdvMar(Double vlPdvMar) {
		this.vlPdvMar = vlPdvMar;
	}

	public Double getVlPdvAbr() {
		return vlPdvAbr;
	}

	public void setVlPdvAbr(Double vlPdvAbr) {
		this.vlPdvAbr = vlPdvAbr;
	}

	public Double getVlPdvMai() {
		return vlPdvMai;
	}

	public void setVlPdvMai(Double vlPdvMai) {
		this.vlPdvMai = vlPdvMai;
	}

	public Double getVlPdvJun() {
		return vlPdvJun;
	}

	public void setVlPdvJun(Double vlPdvJun) {
		this.vlPdvJun = vlPdvJun;
	}

	public Double getVlPdvJul() {
		return vlPdvJul;
	}

	public void setVlPdvJul(Double vlPdvJul) {
		this.vlPdvJul = vlPdvJul;
	}

	public Double getVlPdvAgo() {
		return vlPdvAgo;
	}

	public void setVlPdvAgo(Double vlPdvAgo) {
		this.vlPdvAgo = vlPdvAgo;
	}

	public Double getVlPdvSet() {
		return vlPdvSet;
	}

	public void setVlPdvSet(Double vlPdvSet) {
		this.vlPdvSet = vlPdvSet;
	}

	public Double getVlPdvOut() {
		return vlPdvOut;
	}

	public void setVlPdvOut(Double vlPdvOut) {
		this.vlPdvOut = vlPdvOut;
	}

	public Double getVlPdvNov() {
		return vlPdvNov;
	}

	public void setVlPdvNov(Double vlPdvNov) {
		this.vlPdvNov = vlPdvNov;
	}

	public Double getVlPdvDez() {
		return vlPdvDez;
	}

	public void setVlPdvDez(Double vlPdvDez) {
		this.vlPdvDez = vlPdvDez;
	}

	public Double getVlPdv13() {
		return vlPdv13;
	}

	public void setVlPdv13(Double vlPdv13) {
		this.vlPdv13 = vlPdv13;
	}

	// Ap accessors, the last series before the annual fields; they are not interface methods, so
	// code typed against the interfaces cannot reach them.
	public Double getVlApJan() {
		return vlApJan;
	}

	public void setVlApJan(Double vlApJan) {
		this.vlApJan = vlApJan;
	}

	public Double getVlApFev() {
		return vlApFev;
	}

	public void setVlApFev(Double vlApFev) {
		this.vlApFev = vlApFev;
	}

	public Double getVlApMar() {
		return vlApMar;
	}

	public void setVlApMar(Double vlApMar) {
		this.vlApMar = vlApMar;
	}

	public Double getVlApAbr() {
		return vlApAbr;
	}

	public void setVlApAbr(Double vlApAbr) {
		this.vlApAbr = vlApAbr;
	}

	public Double getVlApMai() {
		return vlApMai;
	}

	public void setVlApMai(Double vlApMai) {
		this.vlApMai = vlApMai;
	}

	public Double getVlApJun() {
		return vlApJun;
	}

	public void setVlApJun(Double vlApJun) {
		this.vlApJun = vlApJun;
	}

	public Double getVlApJul() {
		return vlApJul;
	}

	public void setVlApJul(Double vlApJul) {
		this.vlApJul = vlApJul;
	}

	public Double getVlApAgo() {
		return vlApAgo;
	}

	public void setVlApAgo(Double vlApAgo) {
		this.vlApAgo = vlApAgo;
	}

	public Double getVlApSet() {
		return vlApSet;
	}

	public void setVlApSet(Double vlApSet) {
		this.vlApSet = vlApSet;
	}

	public Double getVlApOut() {
		return vlApOut;
	}

	public void setVlApOut(Double vlApOut) {
		this.vlApOut = vlApOut;
	}

	public Double getVlApNov() {
		return vlApNov;
	}

	public void setVlApNov(Double vlApNov) {
		this.vlApNov = vlApNov;
	}

	public Double getVlApDez() {
		return vlApDez;
	}

	public void setVlApDez(Double vlApDez) {
		this.vlApDez = vlApDez;
	}

	public Double getVlAp13() {
		return vlAp13;
	}

	public void setVlAp13(Double vlAp13) {
		this.vlAp13 = vlAp13;
	}

	// Interface implementations for the annual amount; they read and write the field directly,
	// without validation.
	@Override
	public Double getVlAnualOutro() {
		return vlAnualOutro;
	}

	@Override
	public void setVlAnualOutro(Double vlAnualOutro) {
		this.vlAnualOutro = vlAnualOutro;
	}

	// Can return null if a caller has set null, even though new instances start with an empty
	// string.
	@Override
	public String getVlAnualDescoutro() {
		return vlAnualDescoutro;
	}

	@Override
	public void setVlAnualDescoutro(String vlAnualDescoutro) {
		this.vlAnualDescoutro = vlAnualDescoutro;
	}

	@Override
	public Double getVlAnualLucdiv() {
		return vlAnualLucdiv;
	}

	@Override
	public void setVlAnualLucdiv(Double vlAnualLucdiv) {
		this.vlAnualLucdiv = vlAnualLucdiv;
	}

	@Override
	public Double getVlAnualTitsoc() {
		return vlAnualTitsoc;
	}

	@Override
	public void setVlAnualTitsoc(Double vlAnualTitsoc) {
		this.vlAnualTitsoc = vlAnualTitsoc;
	}

	@Override
	public Double getVlAnualSemRetencaoIrFonte() {
		return vlAnualSemRetencaoIrFonte;
	}

	@Override
	public void setVlAnualSemRetencaoIrFonte(Double vlAnualSemRetencaoIrFonte) {
		this.vlAnualSemRetencaoIrFonte = vlAnualSemRetencaoIrFonte;
	}

	// CompApo accessors. Values written here feed getTotalCompensacao8995 directly, so setting
	// null in any slot makes that total throw.
	public Double getVlCompApoJan() {
		return vlCompApoJan;
	}

	public void setVlCompApoJan(Double vlCompApoJan) {
		this.vlCompApoJan = vlCompApoJan;
	}

	public Double getVlCompApoFev() {
		return vlCompApoFev;
	}

	public void setVlCompApoFev(Double vlCompApoFev) {
		this.vlCompApoFev = vlCompApoFev;
	}

	public Double getVlCompApoMar() {
		return vlCompApoMar;
	}

	public void setVlCompApoMar(Double vlCompApoMar) {
		this.vlCompApoMar = vlCompApoMar;
	}

	public Double getVlCompApoAbr() {
		return vlCompApoAbr;
	}

	public void setVlCompApoAbr(Double vlCompApoAbr) {
		this.vlCompApoAbr = vlCompApoAbr;
	}

	public Double getVlCompApoMai() {
		return vlCompApoMai;
	}

	public void setVlCompApoMai(Double vlCompApoMai) {
		this.vlCompApoMai = vlCompApoMai;
	}

	public Double getVlCompApoJun() {
		return vlCompApoJun;
	}

	public void setVlCompApoJun(Double vlCompApoJun) {
		this.vlCompApoJun = vlCompApoJun;
	}

	public Double getVlCompApoJul() {
		return vlCompApoJul;
	}

	public void setVlCompApoJul(Double vlCompApoJul) {
		this.vlCompApoJul = vlCompApoJul;
	}

	public Double getVlCompApoAgo() {
		return vlCompApoAgo;
	}

	public void setVlCompApoAgo(Double vlCompApoAgo) {
		this.vlCompApoAgo = vlCompApoAgo;
	}

	public Double getVlCompApoSet() {
		return vlCompApoSet;
	}

	public void setVlCompApoSet(Double vlCompApoSet) {
		this.vlCompApoSet = vlCompApoSet;
	}

	public Double getVlCompApoOut() {
		return vlCompApoOut;
	}

	public void setVlCompApoOut(Double vlCompApoOut) {
		this.vlCompApoOut = vlCompApoOut;
	}

	public Double getVlCompApoNov() {
		return vlCompApoNov;
	}

	public void setVlCompApoNov(Double vlCompApoNov) {
		this.vlCompApoNov = vlCompApoNov;
	}

	public Double getVlCompApoDez() {
		return vlCompApoDez;
	}

	public void setVlCompApoDez(Double vlCompApoDez) {
		this.vlCompApoDez = vlCompApoDez;
	}

	public Double getVlCompApo13() {
		return vlCompApo13;
	}

	public void setVlCompApo13(Double vlCompApo13) {
		this.vlCompApo13 = vlCompApo13;
	}

	// ResgPrevMolestia accessors, whose values feed getTotalResgatePrevidMolestia in the same way.
	public Double getVlResgPrevMolestiaJan() {
		return vlResgPrevMolestiaJan;
	}

	public void setVlResgPrevMolestiaJan(Double vlResgPrevMolestiaJan) {
		this.vlResgPrevMolestiaJan = vlResgPrevMolestiaJan;
	}

	public Double getVlResgPrevMolestiaFev() {
		return vlResgPrevMolestiaFev;
	}

	public void setVlResgPrevMolestiaFev(Double vlResgPrevMolestiaFev) {
		this.vlResgPrevMolestiaFev = vlResgPrevMolestiaFev;
	}

	public Double getVlResgPrevMolestiaMar() {
		return vlResgPrevMolestiaMar;
	}

	public void setVlResgPrevMolestiaMar(Double vlResgPrevMolestiaMar) {
		this.vlResgPrevMolestiaMar = vlResgPrevMolestiaMar;
	}

	public Double getVlResgPrevMolestiaAbr() {
		return vlResgPrevMolestiaAbr;
	}

	public void setVlResgPrevMolestiaAbr(Double vlResgPrevMolestiaAbr) {
		this.vlResgPrevMolestiaAbr = vlResgPrevMolestiaAbr;
	}

	public Double getVlResgPrevMolestiaMai() {
		return vlResgPrevMolestiaMai;
	}

	public void setVlResgPrevMolestiaMai(Double vlResgPrevMolestiaMai) {
		this.vlResgPrevMolestiaMai = vlResgPrevMolestiaMai;
	}

	public Double getVlResgPrevMolestiaJun() {
		return vlResgPrevMolestiaJun;
	}

	public void setVlResgPrevMolestiaJun(Double vlResgPrevMolestiaJun) {
		this.vlResgPrevMolestiaJun = vlResgPrevMolestiaJun;
	}

	public Double getVlResgPrevMolestiaJul() {
		return vlResgPrevMolestiaJul;
	}

	public void setVlResgPrevMolestiaJul(Double vlResgPrevMolestiaJul) {
		this.vlResgPrevMolestiaJul = vlResgPrevMolestiaJul;
	}

	public Double getVlResgPrevMolestiaAgo() {
		return vlResgPrevMolestiaAgo;
	}

	public void setVlResgPrevMolestiaAgo(Double vlResgPrevMolestiaAgo) {
		this.vlResgPrevMolestiaAgo = vlResgPrevMolestiaAgo;
	}

	public Double getVlResgPrevMolestiaSet() {
		return vlResgPrevMolestiaSet;
	}

	public void setVlResgPrevMolestiaSet(Double vlResgPrevMolestiaSet) {
		this.vlResgPrevMolestiaSet = vlResgPrevMolestiaSet;
	}

	public Double getVlResgPrevMolestiaOut() {
		return vlResgPrevMolestiaOut;
	}

	public void setVlResgPrevMolestiaOut(Double vlResgPrevMolestiaOut) {
		this.vlResgPrevMolestiaOut = vlResgPrevMolestiaOut;
	}

	public Double getVlResgPrevMolestiaNov() {
		return vlResgPrevMolestiaNov;
	}

	public void setVlResgPrevMolestiaNov(Double vlResgPrevMolestiaNov) {
		this.vlResgPrevMolestiaNov = vlResgPrevMolestiaNov;
	}

	public Double getVlResgPrevMolestiaDez() {
		return vlResgPrevMolestiaDez;
	}

	public void setVlResgPrevMolestiaDez(Double vlResgPrevMolestiaDez) {
		this.vlResgPrevMolestiaDez = vlResgPrevMolestiaDez;
	}

	public Double getVlResgPrevMolestia13() {
		return vlResgPrevMolestia13;
	}

	public void setVlResgPrevMolestia13(Double vlResgPrevMolestia13) {
		this.vlResgPrevMolestia13 = vlResgPrevMolestia13;
	}

	// JurosAtrasoRemun accessors, whose values feed getTotalJurosAtrasoRemun.
	public Double getVlJurosAtrasoRemunJan() {
		return vlJurosAtrasoRemunJan;
	}

	public void setVlJurosAtrasoRemunJan(Double vlJurosAtrasoRemunJan) {
		this.vlJurosAtrasoRemunJan = vlJurosAtrasoRemunJan;
	}

	public Double getVlJurosAtrasoRemunFev() {
		return vlJurosAtrasoRemunFev;
	}

	public void setVlJurosAtrasoRemunFev(Double vlJurosAtrasoRemunFev) {
		this.vlJurosAtrasoRemunFev = vlJurosAtrasoRemunFev;
	}

	public Double getVlJurosAtrasoRemunMar() {
		return vlJurosAtrasoRemunMar;
	}

	public void setVlJurosAtrasoRemunMar(Double vlJurosAtrasoRemunMar) {
		this.vlJurosAtrasoRemunMar = vlJurosAtrasoRemunMar;
	}

	public Double getVlJurosAtrasoRemunAbr() {
		return vlJurosAtrasoRemunAbr;
	}

	public void setVlJurosAtrasoRemunAbr(Double vlJurosAtrasoRemunAbr) {
		this.vlJurosAtrasoRemunAbr = vlJurosAtrasoRemunAbr;
	}

	public Double getVlJurosAtrasoRemunMai() {
		return vlJurosAtrasoRemunMai;
	}

	public void setVlJurosAtrasoRemunMai(Double vlJurosAtrasoRemunMai) {
		this.vlJurosAtrasoRemunMai = vlJurosAtrasoRemunMai;
	}

	public Double getVlJurosAtrasoRemunJun() {
		return vlJurosAtrasoRemunJun;
	}

	public void setVlJurosAtrasoRemunJun(Double vlJurosAtrasoRemunJun) {
		this.vlJurosAtrasoRemunJun = vlJurosAtrasoRemunJun;
	}

	public Double getVlJurosAtrasoRemunJul() {
		return vlJurosAtrasoRemunJul;
	}

	public void setVlJurosAtrasoRemunJul(Double vlJurosAtrasoRemunJul) {
		this.vlJurosAtrasoRemunJul = vlJurosAtrasoRemunJul;
	}

	public Double getVlJurosAtrasoRemunAgo() {
		return vlJurosAtrasoRemunAgo;
	}

	public void setVlJurosAtrasoRemunAgo(Double vlJurosAtrasoRemunAgo) {
		this.vlJurosAtrasoRemunAgo = vlJurosAtrasoRemunAgo;
	}

	public Double getVlJurosAtrasoRemunSet() {
		return vlJurosAtrasoRemunSet;
	}

	public void setVlJurosAtrasoRemunSet(Double vlJurosAtrasoRemunSet) {
		this.vlJurosAtrasoRemunSet = vlJurosAtrasoRemunSet;
	}

	public Double getVlJurosAtrasoRemunOut() {
		return vlJurosAtrasoRemunOut;
	}

	public void setVlJurosAtrasoRemunOut(Double vlJurosAtrasoRemunOut) {
		this.vlJurosAtrasoRemunOut = vlJurosAtrasoRemunOut;
	}

	public Double getVlJurosAtrasoRemunNov() {
		return vlJurosAtrasoRemunNov;
	}

	public void setVlJurosAtrasoRemunNov(Double vlJurosAtrasoRemunNov) {
		this.vlJurosAtrasoRemunNov = vlJurosAtrasoRemunNov;
	}

	public Double getVlJurosAtrasoRemunDez() {
		return vlJurosAtrasoRemunDez;
	}

	public void setVlJurosAtrasoRemunDez(Double vlJurosAtrasoRemunDez) {
		this.vlJurosAtrasoRemunDez = vlJurosAtrasoRemunDez;
	}

	public Double getVlJurosAtrasoRemun13() {
		return vlJurosAtrasoRemun13;
	}

	public void setVlJurosAtrasoRemun13(Double vlJurosAtrasoRemun13) {
		this.vlJurosAtrasoRemun13 = vlJurosAtrasoRemun13;
	}

	// Hash depends only on bisId and works out to 31 + bisId; for example, bisId 5 gives 36. Every
	// unsaved instance (bisId 0) hashes to 31, and the hash changes once persist assigns an id.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bisId;
		return result;
	}

	// Equality follows the same single key as hashCode, so the two stay consistent. None of the
	// amount fields or the beneficiary take part.
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact runtime classes, so a subclass instance, including a Hibernate proxy
		// class generated for this entity, is never equal to a plain BfcIsento even when the ids
		// match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		BfcIsento other = (BfcIsento) obj;
		// Two distinct unsaved instances both carry bisId 0 and therefore compare equal; only
		// after persist do separate rows become distinguishable.
		if (bisId != other.bisId) {
			return false;
		}
		return true;
	}

	// Adds the thirteen CompApo slots left to right in double arithmetic and boxes the sum. For
	// example, Jan 100, Dez 50 and the 13 slot 25, with all other slots 0, gives 175.0. Any null
	// slot throws NullPointerException while unboxing.
	public Double getTotalCompensacao8995() {
		return vlCompApoJan + vlCompApoFev + vlCompApoMar + vlCompApoAbr
				+ vlCompApoMai + vlCompApoJun + vlCompApoJul + vlCompApoAgo
				+ vlCompApoSet + vlCompApoOut + vlCompApoNov + vlCompApoDez
				+ vlCompApo13;
	}

	// Same left-to-right double sum over the thirteen ResgPrevMolestia slots. With the default
	// zeros it returns 0.0, and a null in any slot throws during unboxing.
	public Double getTotalResgatePrevidMolestia() {
		return vlResgPrevMolestiaJan + vlResgPrevMolestiaFev
				+ vlResgPrevMolestiaMar + vlResgPrevMolestiaAbr
				+ vlResgPrevMolestiaMai + vlResgPrevMolestiaJun
				+ vlResgPrevMolestiaJul + vlResgPrevMolestiaAgo
				+ vlResgPrevMolestiaSet + vlResgPrevMolestiaOut
				+ vlResgPrevMolestiaNov + vlResgPrevMolestiaDez
				+ vlResgPrevMolestia13;
	}

	// Sums the thirteen JurosAtrasoRemun slots the same way. For example, Jan 10.5 and Fev 4.5
	// with every other slot 0 gives 15.0. A null slot throws, as in the other totals.
	public Double getTotalJurosAtrasoRemun() {
		return vlJurosAtrasoRemunJan + vlJurosAtrasoRemunFev
				+ vlJurosAtrasoRemunMar + vlJurosAtrasoRemunAbr
				+ vlJurosAtrasoRemunMai + vlJurosAtrasoRemunJun
				+ vlJurosAtrasoRemunJul + vlJurosAtrasoRemunAgo
				+ vlJurosAtrasoRemunSet + vlJurosAtrasoRemunOut
				+ vlJurosAtrasoRemunNov + vlJurosAtrasoRemunDez
				+ vlJurosAtrasoRemun13;
	}

}
