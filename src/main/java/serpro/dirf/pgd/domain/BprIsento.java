/*
 * Maps one row of the BPR_ISENTO table, linked one-to-one to a BeneficiarioProcesso, with JPA and
 * Hibernate annotations. The row holds several groups of thirteen amounts each: twelve monthly
 * values, named by month abbreviation from Jan to Dez, plus a value suffixed 13. It also holds
 * five annual values, one of which is text. The class has no behaviour beyond plain accessors, an
 * identity based only on the generated id, and two methods that each add up one thirteen-value
 * group. Every amount starts at zero in Java and has a database default of zero, so a freshly
 * built instance can be inserted without setting any amount. Code can also reach the entity
 * through ITabela and IIsento, and setBeneficiario narrows that interface argument to
 * BeneficiarioProcesso.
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

@Entity
@Table(name = "BPR_ISENTO", uniqueConstraints = {
		@UniqueConstraint(name = "UNQ1_BPR_ISENTO", columnNames = { "BPR_ID" }) })
public class BprIsento implements Serializable, ITabela, IIsento {

	// Fixed so that serialized instances can still be read after the class is recompiled. Changing
	// the value makes earlier serialized forms fail to deserialize with InvalidClassException.
	private static final long serialVersionUID = -5166061997958327989L;

	// The primary key comes from the database sequence GEN_BPR_ISENTO_ID. With allocationSize 1,
	// Hibernate asks the sequence for one value per new entity instead of reserving a block in
	// memory. Because the field is a primitive int, it reads 0 until the entity is persisted, and
	// equals and hashCode depend on it.
	@Id
	@SequenceGenerator(name = "SEQBprIsento", sequenceName = "GEN_BPR_ISENTO_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBprIsento")
	@Column(name = "BIS_ID", unique = true, nullable = false)
	private int bisId;

	// This side owns the link, because this table holds the BPR_ID foreign key. LAZY fetching
	// means loading a BprIsento does not load the beneficiary. The first access through the getter
	// may then need an open session. OnDelete CASCADE makes Hibernate's generated schema put ON
	// DELETE CASCADE on the foreign key, so deleting the beneficiary row removes this row inside
	// the database, without Hibernate loading it. The join column is declared not null, so a
	// beneficiary must be set before this row is inserted.
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BPR_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private BeneficiarioProcesso beneficiarioProcesso;

	// First of the thirteen VL_RIP65 columns. Every amount field in this class follows the same
	// pattern: the column is not null, ColumnDefault puts DEFAULT 0 into generated DDL, and the
	// Java initializer sets 0 so a new instance never inserts null. ColumnDefault only shapes the
	// schema. If the application explicitly stores null in the field, Hibernate still writes NULL
	// and the not-null column rejects it.
	@Column(name = "VL_RIP65_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jan = new Double(0);

	@Column(name = "VL_RIP65_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Fev = new Double(0);

	@Column(name = "VL_RIP65_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mar = new Double(0);

	@Column(name = "VL_RIP65_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Abr = new Double(0);

	@Column(name = "VL_RIP65_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mai = new Double(0);

	@Column(name = "VL_RIP65_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jun = new Double(0);

	@Column(name = "VL_RIP65_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jul = new Double(0);

	@Column(name = "VL_RIP65_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Ago = new Double(0);

	@Column(name = "VL_RIP65_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Set = new Double(0);

	@Column(name = "VL_RIP65_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Out = new Double(0);

	@Column(name = "VL_RIP65_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Nov = new Double(0);

	@Column(name = "VL_RIP65_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Dez = new Double(0);

	// The thirteenth VL_RIP65 value sits beside the twelve months under the suffix 13 rather than
	// a month name. Each later group ends the same way.
	@Column(name = "VL_RIP65_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip6513 = new Double(0);

	// The VL_BOLSA group has exactly the same layout as VL_RIP65: twelve monthly columns from JAN
	// to DEZ, then the 13 column, all not null with default 0.
	@Column(name = "VL_BOLSA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJan = new Double(0);

	@Column(name = "VL_BOLSA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaFev = new Double(0);

	@Column(name = "VL_BOLSA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaMar = new Double(0);

	@Column(name = "VL_BOLSA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaAbr = new Double(0);

	@Column(name = "VL_BOLSA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaMai = new Double(0);

	@Column(name = "VL_BOLSA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJun = new Double(0);

	@Column(name = "VL_BOLSA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJul = new Double(0);

	@Column(name = "VL_BOLSA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaAgo = new Double(0);

	@Column(name = "VL_BOLSA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaSet = new Double(0);

	@Column(name = "VL_BOLSA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaOut = new Double(0);

	@Column(name = "VL_BOLSA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaNov = new Double(0);

	@Column(name = "VL_BOLSA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaDez = new Double(0);

	@Column(name = "VL_BOLSA_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsa13 = new Double(0);

	// The VL_DAC group repeats the thirteen-column layout. Field names follow the column names
	// with underscores removed, and JPQL queries must use the field names.
	@Column(name = "VL_DAC_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJan = new Double(0);

	@Column(name = "VL_DAC_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacFev = new Double(0);

	@Column(name = "VL_DAC_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacMar = new Double(0);

	@Column(name = "VL_DAC_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacAbr = new Double(0);

	@Column(name = "VL_DAC_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacMai = new Double(0);

	@Column(name = "VL_DAC_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJun = new Double(0);

	@Column(name = "VL_DAC_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJul = new Double(0);

	@Column(name = "VL_DAC_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacAgo = new Double(0);

	@Column(name = "VL_DAC_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacSet = new Double(0);

	@Column(name = "VL_DAC_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacOut = new Double(0);

	@Column(name = "VL_DAC_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacNov = new Double(0);

	@Column(name = "VL_DAC_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDacDez = new Double(0);

	@Column(name = "VL_DAC_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDac13 = new Double(0);

	// The VL_PDV group has the same thirteen-column layout and the same zero defaults.
	@Column(name = "VL_PDV_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJan = new Double(0);

	@Column(name = "VL_PDV_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvFev = new Double(0);

	@Column(name = "VL_PDV_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvMar = new Double(0);

	@Column(name = "VL_PDV_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvAbr = new Double(0);

	@Column(name = "VL_PDV_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvMai = new Double(0);

	@Column(name = "VL_PDV_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJun = new Double(0);

	@Column(name = "VL_PDV_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJul = new Double(0);

	@Column(name = "VL_PDV_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvAgo = new Double(0);

	@Column(name = "VL_PDV_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvSet = new Double(0);

	@Column(name = "VL_PDV_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvOut = new Double(0);

	@Column(name = "VL_PDV_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvNov = new Double(0);

	@Column(name = "VL_PDV_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvDez = new Double(0);

	@Column(name = "VL_PDV_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlPdv13 = new Double(0);

	// The VL_AP group follows. Its field names are the shortest here, so vlApJan maps to
	// VL_AP_JAN.
	@Column(name = "VL_AP_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApJan = new Double(0);

	@Column(name = "VL_AP_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApFev = new Double(0);

	@Column(name = "VL_AP_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApMar = new Double(0);

	@Column(name = "VL_AP_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApAbr = new Double(0);

	@Column(name = "VL_AP_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApMai = new Double(0);

	@Column(name = "VL_AP_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApJun = new Double(0);

	@Column(name = "VL_AP_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApJul = new Double(0);

	@Column(name = "VL_AP_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApAgo = new Double(0);

	@Column(name = "VL_AP_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApSet = new Double(0);

	@Column(name = "VL_AP_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApOut = new Double(0);

	@Column(name = "VL_AP_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApNov = new Double(0);

	@Column(name = "VL_AP_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlApDez = new Double(0);

	@Column(name = "VL_AP_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAp13 = new Double(0);

	// The annual fields hold one value for the whole year instead of thirteen. Their accessors are
	// the interface overrides further down.
	@Column(name = "VL_ANUAL_OUTRO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualOutro = new Double(0);

	// This is the only text column, limited to 200 characters, not null, and declared with an
	// empty-string default in generated DDL. The field starts as an empty string rather than null,
	// so a new instance satisfies the NOT NULL constraint. Nothing in this class checks the
	// 200-character limit.
	@Column(name = "VL_ANUAL_DESCOUTRO", nullable = false, length = 200)
	@ColumnDefault("''")
	private String vlAnualDescoutro = "";

	// A single annual amount with the usual zero default, exposed through an interface override.
	@Column(name = "VL_ANUAL_LUCDIV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualLucdiv = new Double(0);

	@Column(name = "VL_ANUAL_TITSOC", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualTitsoc = new Double(0);

	// This column name is the longest in the class, while the field keeps the shorter Java-style
	// name vlAnualSemRetencaoIrFonte.
	@Column(name = "VL_ANUAL_SEM_RETENCAO_IRFONTE", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualSemRetencaoIrFonte = new Double(0);

	// The VL_COMP_APO group starts here, again twelve months plus 13, each not null with default
	// 0.
	@Column(name = "VL_COMP_APO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJan = new Double(0);

	@Column(name = "VL_COMP_APO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoFev = new Double(0);

	@Column(name = "VL_COMP_APO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoMar = new Double(0);

	@Column(name = "VL_COMP_APO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoAbr = new Double(0);

	@Column(name = "VL_COMP_APO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoMai = new Double(0);

	@Column(name = "VL_COMP_APO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJun = new Double(0);

	@Column(name = "VL_COMP_APO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJul = new Double(0);

	@Column(name = "VL_COMP_APO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoAgo = new Double(0);

	@Column(name = "VL_COMP_APO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoSet = new Double(0);

	@Column(name = "VL_COMP_APO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoOut = new Double(0);

	@Column(name = "VL_COMP_APO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoNov = new Double(0);

	@Column(name = "VL_COMP_APO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoDez = new Double(0);

	@Column(name = "VL_COMP_APO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApo13 = new Double(0);

	// The VL_RESGATE_PREVID_MOLESTIA group is initialized with the literal 0d, autoboxed to Double
	// 0.0. That is the same value that new Double(0) gives the earlier groups. Field names shorten
	// the column names, so vlResgPrevMolestiaJan maps to VL_RESGATE_PREVID_MOLESTIA_JAN. This
	// group is summed by getTotalResgatePrevidMolestia.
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

	// The VL_JUROS_ATRASO_REMUNERACAO group uses the same 0d initializer and shortened field
	// names. It is the second group with a total method, getTotalJurosAtrasoRemun.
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

	// Returns 0 for an instance that has not yet been persisted, because the sequence value is
	// assigned only when Hibernate persists the entity.
	public int getBisId() {
		return bisId;
	}

	// Changing the id alters the identity used by equals and hashCode. An instance already stored
	// in a HashSet, or used as a HashMap key, under its old id will no longer be found there.
	public void setBisId(int bisId) {
		this.bisId = bisId;
	}

	// Because of LAZY fetching, this may return an uninitialized Hibernate proxy. Reading the
	// proxy's properties after the session has closed raises LazyInitializationException.
	public BeneficiarioProcesso getBeneficiarioProcesso() {
		return beneficiarioProcesso;
	}

	// Sets only this side of the link. The BPR_ID column is written from this field at flush.
	// Passing null conflicts with the not-null join column when the row is inserted or updated.
	public void setBeneficiarioProcesso(BeneficiarioProcesso beneficiarioProcesso) {
		this.beneficiarioProcesso = beneficiarioProcesso;
	}

	// Narrows the interface argument with a cast. Any IBeneficiario that is not a
	// BeneficiarioProcesso throws ClassCastException here, before any state changes. A null
	// argument passes the cast and is stored as null.
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		setBeneficiarioProcesso((BeneficiarioProcesso) beneficiario);
	}

	// Returns the same object as getBeneficiarioProcesso, typed as the interface. No cast is
	// needed in this direction, so it works for a lazy proxy as well.
	@Override
	public IBeneficiario getBeneficiario() {
		return this.beneficiarioProcesso;
	}

	// The monthly accessors only read and write the field. None of them rejects null, negative or
	// fractional values. A null stored through any setter is written as SQL NULL at flush and
	// breaks the not-null constraint.
	public Double getVlRip65Jan() {
		return vlRip65Jan;
	}

	// Replaces the January value outright; nothing accumulates, so adding to a month requires
	// reading it first.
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

	// The 13 accessor completes the VL_RIP65 group. There is no array or index-based access, so
	// code that walks all thirteen values must call each getter by name.
	public Double getVlRip6513() {
		return vlRip6513;
	}

	public void setVlRip6513(Double vlRip6513) {
		this.vlRip6513 = vlRip6513;
	}

	// The VL_BOLSA accessors mirror the VL_RIP65 ones one for one, in the same month order.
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

	// Completes the VL_BOLSA group. No total method exists for this group, so callers add its
	// thirteen values themselves.
	public Double getVlBolsa13() {
		return vlBolsa13;
	}

	public void setVlBolsa13(Double vlBolsa13) {
		this.vlBolsa13 = vlBolsa13;
	}

	// The VL_DAC accessors are plain field reads and writes, with no conversion or rounding.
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

	// Last VL_DAC accessor pair. Like the other early groups, this group has no summing method.
	public Double getVlDac13() {
		return vlDac13;
	}

	public void setVlDac13(Double vlDac13) {
		this.vlDac13 = vlDac13;
	}

	// The VL_PDV accessors. A setter given a Double stores that object reference as given.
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

	// Completes the VL_PDV group with its 13 value.
	public Double getVlPdv13() {
		return vlPdv13;
	}

	public void setVlPdv13(Double vlPdv13) {
		this.vlPdv13 = vlPdv13;
	}

	// The VL_AP accessors follow the same month sequence as every other group.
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

	// Completes the VL_AP group. The next accessors are the annual ones that implement interface
	// methods.
	public Double getVlAp13() {
		return vlAp13;
	}

	public void setVlAp13(Double vlAp13) {
		this.vlAp13 = vlAp13;
	}

	// The annual getters and setters are interface methods. Code holding the entity through an
	// interface can therefore read and write all five annual values, while the monthly accessors
	// stay reachable only through BprIsento itself.
	@Override
	public Double getVlAnualOutro() {
		return vlAnualOutro;
	}

	@Override
	public void setVlAnualOutro(Double vlAnualOutro) {
		this.vlAnualOutro = vlAnualOutro;
	}

	@Override
	public String getVlAnualDescoutro() {
		return vlAnualDescoutro;
	}

	// Stores the string as given. Neither null nor a value longer than the 200-character column is
	// checked here.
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

	// Returns the stored amount directly; it is not derived from any monthly group.
	@Override
	public Double getVlAnualSemRetencaoIrFonte() {
		return vlAnualSemRetencaoIrFonte;
	}

	@Override
	public void setVlAnualSemRetencaoIrFonte(Double vlAnualSemRetencaoIrFonte) {
		this.vlAnualSemRetencaoIrFonte = vlAnualSemRetencaoIrFonte;
	}

	// The VL_COMP_APO accessors are plain reads and writes, like the earlier groups.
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

	// Completes the VL_COMP_APO group. That group has no total method either.
	public Double getVlCompApo13() {
		return vlCompApo13;
	}

	public void setVlCompApo13(Double vlCompApo13) {
		this.vlCompApo13 = vlCompApo13;
	}

	// The VL_RESGATE_PREVID_MOLESTIA accessors. A null set through any of these thirteen setters
	// makes getTotalResgatePrevidMolestia throw NullPointerException when it unboxes that field.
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

	// Its 13 value is included in getTotalResgatePrevidMolestia, so the total covers thirteen
	// values, not twelve.
	public Double getVlResgPrevMolestia13() {
		return vlResgPrevMolestia13;
	}

	public void setVlResgPrevMolestia13(Double vlResgPrevMolestia13) {
		this.vlResgPrevMolestia13 = vlResgPrevMolestia13;
	}

	// The VL_JUROS_ATRASO_REMUNERACAO accessors. As in the group above, a null stored here makes
	// getTotalJurosAtrasoRemun throw NullPointerException.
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

	// Its 13 value is included in getTotalJurosAtrasoRemun along with the twelve months.
	public Double getVlJurosAtrasoRemun13() {
		return vlJurosAtrasoRemun13;
	}

	public void setVlJurosAtrasoRemun13(Double vlJurosAtrasoRemun13) {
		this.vlJurosAtrasoRemun13 = vlJurosAtrasoRemun13;
	}

	// Hashes only bisId, matching equals. The result is 31 * 1 + bisId, so an id of 5 gives 36 and
	// an unsaved instance with id 0 gives 31. Amounts and the beneficiary take no part, so
	// changing them never moves an instance within a hash-based collection.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bisId;
		return result;
	}

	// Two instances are equal when they have the same runtime class and the same bisId; every
	// other field is ignored. Two new instances whose bisId is still 0 therefore compare equal to
	// each other.
	@Override
	public boolean equals(Object obj) {
		// Returns early when both references are the same object, skipping the class and id
		// checks.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes rather than using instanceof. An object of a different
		// class, including a generated subclass of BprIsento, is therefore never equal even when
		// the id matches.
		if (getClass() != obj.getClass())
			return false;
		BprIsento other = (BprIsento) obj;
		// Ids are primitive ints, so != compares values directly, with no unboxing or null case.
		if (bisId != other.bisId)
			return false;
		return true;
	}

	// Adds the thirteen VL_RESGATE_PREVID_MOLESTIA values by unboxing each Double and boxing the
	// sum. For example, Jan 100.0, Jun 50.0 and 13 25.0 with all others 0.0 give 175.0. Any null
	// field raises NullPointerException during unboxing. The result is recomputed on every call
	// and is not mapped to a column, because it has no field.
	public Double getTotalResgatePrevidMolestia() {
		return (vlResgPrevMolestiaJan + vlResgPrevMolestiaFev + vlResgPrevMolestiaMar + vlResgPrevMolestiaAbr
				+ vlResgPrevMolestiaMai + vlResgPrevMolestiaJun + vlResgPrevMolestiaJul + vlResgPrevMolestiaAgo
				+ vlResgPrevMolestiaSet + vlResgPrevMolestiaOut + vlResgPrevMolestiaNov + vlResgPrevMolestiaDez
				+ vlResgPrevMolestia13);
	}

	// Sums the thirteen VL_JUROS_ATRASO_REMUNERACAO values in the same way, including the 13
	// value. With Mar 10.0, Dez 30.0 and the rest 0.0, it returns 40.0. The addition uses double
	// arithmetic, so fractional amounts can pick up binary rounding: 0.1 plus 0.2 yields
	// 0.30000000000000004. A null field throws NullPointerException.
	public Double getTotalJurosAtrasoRemun() {
		return (vlJurosAtrasoRemunJan + vlJurosAtrasoRemunFev + vlJurosAtrasoRemunMar + vlJurosAtrasoRemunAbr
				+ vlJurosAtrasoRemunMai + vlJurosAtrasoRemunJun + vlJurosAtrasoRemunJul + vlJurosAtrasoRemunAgo
				+ vlJurosAtrasoRemunSet + vlJurosAtrasoRemunOut + vlJurosAtrasoRemunNov + vlJurosAtrasoRemunDez
				+ vlJurosAtrasoRemun13);
	}
}
