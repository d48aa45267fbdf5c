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

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * Persistent row of BDE_ISENTO, linked one-to-one to a BeneficiarioDeclarante through BDE_ID.
 * Mapping annotations sit on fields, so Hibernate uses field access. It reads and writes the
 * fields directly, skips the setters on load, and never treats the getTotal methods as columns.
 * The unique constraint on BDE_ID allows at most one BdeIsento row per BeneficiarioDeclarante. A
 * second insert for the same one fails at the database.
 */
@Entity
@Table(name = "BDE_ISENTO", uniqueConstraints = { @UniqueConstraint(name = "UNQ1_BDE_ISENTO", columnNames = { "BDE_ID" }) })
@BatchSize(size = 250)
public class BdeIsento implements Serializable, ITabela, IIsento {

	// Changing this value makes instances serialized under the current value fail to deserialize.
	private static final long serialVersionUID = 7120733644042247947L;

	// The key comes from sequence GEN_BDE_ISENTO_ID. With allocationSize 1, Hibernate asks the
	// sequence for each insert and does no in-memory block allocation, so the sequence must step
	// by 1. Until persist assigns it, bisId stays 0, which matters for equals and hashCode below.
	@Id
	@SequenceGenerator(name = "SEQBdeIsento", sequenceName = "GEN_BDE_ISENTO_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBdeIsento")
	@Column(name = "BIS_ID", unique = true, nullable = false)
	private int bisId;

	// This is the owning side: the foreign key BDE_ID lives in this table. Lazy fetch means the
	// field may hold an uninitialised proxy, so touching its state needs an open session. OnDelete
	// CASCADE puts ON DELETE CASCADE on the foreign key in the generated schema. Deleting the
	// BeneficiarioDeclarante row then removes this row inside the database, without Hibernate
	// removing or detaching any BdeIsento already loaded in the session.
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BDE_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private BeneficiarioDeclarante beneficiarioDeclarante;

	// Each value group has thirteen columns, the twelve months Jan to Dez plus one suffixed 13.
	// Every column is NOT NULL. ColumnDefault only puts DEFAULT 0 into generated DDL; Hibernate
	// still sends the field value on insert. The 0.0 initializer is what keeps a new instance from
	// inserting null.
	@Column(name = "VL_RIP65_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jan = 0.0;

	@Column(name = "VL_RIP65_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Fev = 0.0;

	@Column(name = "VL_RIP65_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mar = 0.0;

	@Column(name = "VL_RIP65_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Abr = 0.0;

	@Column(name = "VL_RIP65_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mai = 0.0;

	@Column(name = "VL_RIP65_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jun = 0.0;

	@Column(name = "VL_RIP65_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jul = 0.0;

	@Column(name = "VL_RIP65_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Ago = 0.0;

	@Column(name = "VL_RIP65_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Set = 0.0;

	@Column(name = "VL_RIP65_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Out = 0.0;

	@Column(name = "VL_RIP65_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Nov = 0.0;

	@Column(name = "VL_RIP65_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Dez = 0.0;

	@Column(name = "VL_RIP65_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlRip6513 = 0.0;

	// Same thirteen-column layout as the group above. getTotalBolsa sums these values.
	@Column(name = "VL_BOLSA_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJan = 0.0;

	@Column(name = "VL_BOLSA_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaFev = 0.0;

	@Column(name = "VL_BOLSA_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaMar = 0.0;

	@Column(name = "VL_BOLSA_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaAbr = 0.0;

	@Column(name = "VL_BOLSA_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaMai = 0.0;

	@Column(name = "VL_BOLSA_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJun = 0.0;

	@Column(name = "VL_BOLSA_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaJul = 0.0;

	@Column(name = "VL_BOLSA_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaAgo = 0.0;

	@Column(name = "VL_BOLSA_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaSet = 0.0;

	@Column(name = "VL_BOLSA_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaOut = 0.0;

	@Column(name = "VL_BOLSA_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaNov = 0.0;

	@Column(name = "VL_BOLSA_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsaDez = 0.0;

	@Column(name = "VL_BOLSA_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlBolsa13 = 0.0;

	// Same thirteen-column layout, with no total method in this class.
	@Column(name = "VL_DAC_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJan = 0.0;

	@Column(name = "VL_DAC_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacFev = 0.0;

	@Column(name = "VL_DAC_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacMar = 0.0;

	@Column(name = "VL_DAC_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacAbr = 0.0;

	@Column(name = "VL_DAC_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacMai = 0.0;

	@Column(name = "VL_DAC_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJun = 0.0;

	@Column(name = "VL_DAC_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacJul = 0.0;

	@Column(name = "VL_DAC_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacAgo = 0.0;

	@Column(name = "VL_DAC_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacSet = 0.0;

	@Column(name = "VL_DAC_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacOut = 0.0;

	@Column(name = "VL_DAC_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacNov = 0.0;

	@Column(name = "VL_DAC_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDacDez = 0.0;

	@Column(name = "VL_DAC_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlDac13 = 0.0;

	// Same thirteen-column layout, with no total method in this class.
	@Column(name = "VL_PDV_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJan = 0.0;

	@Column(name = "VL_PDV_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvFev = 0.0;

	@Column(name = "VL_PDV_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvMar = 0.0;

	@Column(name = "VL_PDV_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvAbr = 0.0;

	@Column(name = "VL_PDV_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvMai = 0.0;

	@Column(name = "VL_PDV_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJun = 0.0;

	@Column(name = "VL_PDV_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvJul = 0.0;

	@Column(name = "VL_PDV_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvAgo = 0.0;

	@Column(name = "VL_PDV_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvSet = 0.0;

	@Column(name = "VL_PDV_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvOut = 0.0;

	@Column(name = "VL_PDV_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvNov = 0.0;

	@Column(name = "VL_PDV_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdvDez = 0.0;

	@Column(name = "VL_PDV_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlPdv13 = 0.0;

	// Same thirteen-column layout. getTotalAbonoPecuniario sums these values.
	@Column(name = "VL_AP_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApJan = 0.0;

	@Column(name = "VL_AP_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApFev = 0.0;

	@Column(name = "VL_AP_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApMar = 0.0;

	@Column(name = "VL_AP_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApAbr = 0.0;

	@Column(name = "VL_AP_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApMai = 0.0;

	@Column(name = "VL_AP_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApJun = 0.0;

	@Column(name = "VL_AP_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApJul = 0.0;

	@Column(name = "VL_AP_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApAgo = 0.0;

	@Column(name = "VL_AP_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApSet = 0.0;

	@Column(name = "VL_AP_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApOut = 0.0;

	@Column(name = "VL_AP_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApNov = 0.0;

	@Column(name = "VL_AP_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlApDez = 0.0;

	@Column(name = "VL_AP_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlAp13 = 0.0;

	// The annual fields from here to vlAnualSemRetencaoIrFonte are single values, not monthly
	// groups. Their accessors implement IIsento, hence the Override annotations on them.
	@Column(name = "VL_ANUAL_OUTRO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualOutro = 0.0;

	// Text field capped at 200 characters by the column length. Hibernate does not check the
	// length before flush, so a longer value fails or is cut at the database.
	@Column(name = "VL_ANUAL_DESCOUTRO", nullable = false, length = 200)
	@ColumnDefault("0")
	private String vlAnualDescoutro = "";

	@Column(name = "VL_ANUAL_LUCDIV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualLucdiv = 0.0;

	@Column(name = "VL_ANUAL_TITSOC", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualTitsoc = 0.0;

	@Column(name = "VL_ANUAL_SEM_RETENCAO_IRFONTE", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlAnualSemRetencaoIrFonte = 0.0;

	// Same thirteen-column layout. getTotalCompensacao8995 sums these values.
	@Column(name = "VL_COMP_APO_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJan = 0.0;

	@Column(name = "VL_COMP_APO_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoFev = 0.0;

	@Column(name = "VL_COMP_APO_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoMar = 0.0;

	@Column(name = "VL_COMP_APO_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoAbr = 0.0;

	@Column(name = "VL_COMP_APO_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoMai = 0.0;

	@Column(name = "VL_COMP_APO_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJun = 0.0;

	@Column(name = "VL_COMP_APO_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoJul = 0.0;

	@Column(name = "VL_COMP_APO_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoAgo = 0.0;

	@Column(name = "VL_COMP_APO_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoSet = 0.0;

	@Column(name = "VL_COMP_APO_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoOut = 0.0;

	@Column(name = "VL_COMP_APO_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoNov = 0.0;

	@Column(name = "VL_COMP_APO_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApoDez = 0.0;

	@Column(name = "VL_COMP_APO_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlCompApo13 = 0.0;

	// These groups use 0.0D literals. That is the same value as the 0.0 used above, and new
	// instances again start every month at zero.
	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaJan = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaFev = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaMar = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaAbr = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaMai = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaJun = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaJul = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaAgo = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaSet = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaOut = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaNov = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestiaDez = 0.0D;

	@Column(name = "VL_RESGATE_PREVID_MOLESTIA_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlResgPrevMolestia13 = 0.0D;

	// Same thirteen-column layout. getTotalJurosAtrasoRemun sums these values.
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JAN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJan = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_FEV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunFev = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_MAR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMar = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_ABR", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAbr = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_MAI", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMai = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JUN", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJun = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JUL", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJul = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_AGO", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAgo = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_SET", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunSet = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_OUT", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunOut = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_NOV", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunNov = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_DEZ", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunDez = 0.0D;

	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_13", scale = 0, precision = 15, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemun13 = 0.0D;

	/**
	 * @return the bisId
	 */
	public int getBisId() {
		// Stays 0 until the sequence fills it on persist. Callers that need a stored id must flush
		// or persist first.
		return bisId;
	}

	/**
	 * @param bisId
	 *            the bisId to set
	 */
	public void setBisId(int bisId) {
		// Setting the id by hand on an instance that is then persisted is overwritten by the
		// generator. Changing it on a loaded entity changes its identity for equals and hashCode.
		this.bisId = bisId;
	}

	/**
	 * @return the beneficiarioDeclarante
	 */
	public BeneficiarioDeclarante getBeneficiarioDeclarante() {
		// May return a lazy proxy rather than a loaded BeneficiarioDeclarante. Reading its fields
		// outside an open session can throw LazyInitializationException.
		return beneficiarioDeclarante;
	}

	/**
	 * @param beneficiarioDeclarante
	 *            the beneficiarioDeclarante to set
	 */
	public void setBeneficiarioDeclarante(BeneficiarioDeclarante beneficiarioDeclarante) {
		// Replaces the owner; the new BDE_ID is written on flush. It must not be null at flush
		// time, because the column is NOT NULL. Another BdeIsento already pointing at the same
		// owner makes the flush fail on UNQ1_BDE_ISENTO.
		this.beneficiarioDeclarante = beneficiarioDeclarante;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * serpro.dirf.pgd.domain.IIsento#setBeneficiario(serpro.dirf.pgd.domain.
	 * IBeneficiario)
	 */
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		// IIsento adapter. The cast accepts only a BeneficiarioDeclarante or a subclass, which
		// includes Hibernate proxies of it. Any other IBeneficiario implementation throws
		// ClassCastException here, before anything is stored. A null argument passes the cast and
		// clears the link.
		setBeneficiarioDeclarante((BeneficiarioDeclarante) beneficiario);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see serpro.dirf.pgd.domain.IIsento#getBeneficiario()
	 */
	@Override
	public IBeneficiario getBeneficiario() {
		// Returns the same reference as getBeneficiarioDeclarante, possibly a lazy proxy, typed as
		// IBeneficiario.
		return getBeneficiarioDeclarante();
	}

	/**
	 * @return the vlRip65Jan
	 */
	public Double getVlRip65Jan() {
		return vlRip65Jan;
	}

	/**
	 * @param vlRip65Jan
	 *            the vlRip65Jan to set
	 */
	public void setVlRip65Jan(Double vlRip65Jan) {
		// Setters accept null. A null month value makes any getTotal method over its group throw
		// NullPointerException when it unboxes. It is also rejected by the NOT NULL column on
		// flush, so callers should pass 0.0 rather than null for "no value".
		this.vlRip65Jan = vlRip65Jan;
	}

	/**
	 * @return the vlRip65Fev
	 */
	public Double getVlRip65Fev() {
		return vlRip65Fev;
	}

	/**
	 * @param vlRip65Fev
	 *            the vlRip65Fev to set
	 */
	public void setVlRip65Fev(Double vlRip65Fev) {
		this.vlRip65Fev = vlRip65Fev;
	}

	/**
	 * @return the vlRip65Mar
	 */
	public Double getVlRip65Mar() {
		return vlRip65Mar;
	}

	/**
	 * @param vlRip65Mar
	 *            the vlRip65Mar to set
	 */
	public void setVlRip65Mar(Double vlRip65Mar) {
		this.vlRip65Mar = vlRip65Mar;
	}

	/**
	 * @return the vlRip65Abr
	 */
	public Double getVlRip65Abr() {
		return vlRip65Abr;
	}

	/**
	 * @param vlRip65Abr
	 *            the vlRip65Abr to set
	 */
	public void setVlRip65Abr(Double vlRip65Abr) {
		this.vlRip65Abr = vlRip65Abr;
	}

	/**
	 * @return the vlRip65Mai
	 */
	public Double getVlRip65Mai() {
		return vlRip65Mai;
	}

	/**
	 * @param vlRip65Mai
	 *            the vlRip65Mai to set
	 */
	public void setVlRip65Mai(Double vlRip65Mai) {
		this.vlRip65Mai = vlRip65Mai;
	}

	/**
	 * @return the vlRip65Jun
	 */
	public Double getVlRip65Jun() {
		return vlRip65Jun;
	}

	/**
	 * @param vlRip65Jun
	 *            the vlRip65Jun to set
	 */
	public void setVlRip65Jun(Double vlRip65Jun) {
		this.vlRip65Jun = vlRip65Jun;
	}

	/**
	 * @return the vlRip65Jul
	 */
	public Double getVlRip65Jul() {
		return vlRip65Jul;
	}

	/**
	 * @param vlRip65Jul
	 *            the vlRip65Jul to set
	 */
	public void setVlRip65Jul(Double vlRip65Jul) {
		this.vlRip65Jul = vlRip65Jul;
	}

	/**
	 * @return the vlRip65Ago
	 */
	public Double getVlRip65Ago() {
		return vlRip65Ago;
	}

	/**
	 * @param vlRip65Ago
	 *            the vlRip65Ago to set
	 */
	public void setVlRip65Ago(Double vlRip65Ago) {
		this.vlRip65Ago = vlRip65Ago;
	}

	/**
	 * @return the vlRip65Set
	 */
	public Double getVlRip65Set() {
		return vlRip65Set;
	}

	/**
	 * @param vlRip65Set
	 *            the vlRip65Set to set
	 */
	public void setVlRip65Set(Double vlRip65Set) {
		this.vlRip65Set = vlRip65Set;
	}

	/**
	 * @return the vlRip65Out
	 */
	public Double getVlRip65Out() {
		return vlRip65Out;
	}

	/**
	 * @param vlRip65Out
	 *            the vlRip65Out to set
	 */
	public void setVlRip65Out(Double vlRip65Out) {
		this.vlRip65Out = vlRip65Out;
	}

	/**
	 * @return the vlRip65Nov
	 */
	public Double getVlRip65Nov() {
		return vlRip65Nov;
	}

	/**
	 * @param vlRip65Nov
	 *            the vlRip65Nov to set
	 */
	public void setVlRip65Nov(Double vlRip65Nov) {
		this.vlRip65Nov = vlRip65Nov;
	}

	/**
	 * @return the vlRip65Dez
	 */
	public Double getVlRip65Dez() {
		return vlRip65Dez;
	}

	/**
	 * @param vlRip65Dez
	 *            the vlRip65Dez to set
	 */
	public void setVlRip65Dez(Double vlRip65Dez) {
		this.vlRip65Dez = vlRip65Dez;
	}

	/**
	 * @return the vlRip6513
	 */
	public Double getVlRip6513() {
		return vlRip6513;
	}

	/**
	 * @param vlRip6513
	 *            the vlRip6513 to set
	 */
	public void setVlRip6513(Double vlRip6513) {
		this.vlRip6513 = vlRip6513;
	}

	/**
	 * @return the vlBolsaJan
	 */
	public Double getVlBolsaJan() {
		return vlBolsaJan;
	}

	/**
	 * @param vlBolsaJan
	 *            the vlBolsaJan to set
	 */
	public void setVlBolsaJan(Double vlBolsaJan) {
		this.vlBolsaJan = vlBolsaJan;
	}

	/**
	 * @return the vlBolsaFev
	 */
	public Double getVlBolsaFev() {
		return vlBolsaFev;
	}

	/**
	 * @param vlBolsaFev
	 *            the vlBolsaFev to set
	 */
	public void setVlBolsaFev(Double vlBolsaFev) {
		this.vlBolsaFev = vlBolsaFev;
	}

	/**
	 * @return the vlBolsaMar
	 */
	public Double getVlBolsaMar() {
		return vlBolsaMar;
	}

	/**
	 * @param vlBolsaMar
	 *            the vlBolsaMar to set
	 */
	public void setVlBolsaMar(Double vlBolsaMar) {
		this.vlBolsaMar = vlBolsaMar;
	}

	/**
	 * @return the vlBolsaAbr
	 */
	public Double getVlBolsaAbr() {
		return vlBolsaAbr;
	}

	/**
	 * @param vlBolsaAbr
	 *            the vlBolsaAbr to set
	 */
	public void setVlBolsaAbr(Double vlBolsaAbr) {
		this.vlBolsaAbr = vlBolsaAbr;
	}

	/**
	 * @return the vlBolsaMai
	 */
	public Double getVlBolsaMai() {
		return vlBolsaMai;
	}

	/**
	 * @param vlBolsaMai
	 *            the vlBolsaMai to set
	 */
	public void setVlBolsaMai(Double vlBolsaMai) {
		this.vlBolsaMai = vlBolsaMai;
	}

	/**
	 * @return the vlBolsaJun
	 */
	public Double getVlBolsaJun() {
		return vlBolsaJun;
	}

	/**
	 * @param vlBolsaJun
	 *            the vlBolsaJun to set
	 */
	public void setVlBolsaJun(Double vlBolsaJun) {
		this.vlBolsaJun = vlBolsaJun;
	}

	/**
	 * @return the vlBolsaJul
	 */
	public Double getVlBolsaJul() {
		return vlBolsaJul;
	}

	/**
	 * @param vlBolsaJul
	 *            the vlBolsaJul to set
	 */
	public void setVlBolsaJul(Double vlBolsaJul) {
		this.vlBolsaJul = vlBolsaJul;
	}

	/**
	 * @return the vlBolsaAgo
	 */
	public Double getVlBolsaAgo() {
		return vlBolsaAgo;
	}

	/**
	 * @param vlBolsaAgo
	 *            the vlBolsaAgo to set
	 */
	public void setVlBolsaAgo(Double vlBolsaAgo) {
		this.vlBolsaAgo = vlBolsaAgo;
	}

	/**
	 * @return the vlBolsaSet
	 */
	public Double getVlBolsaSet() {
		return vlBolsaSet;
	}

	/**
	 * @param vlBolsaSet
	 *            the vlBolsaSet to set
	 */
	public void setVlBolsaSet(Double vlBolsaSet) {
		this.vlBolsaSet = vlBolsaSet;
	}

	/**
	 * @return the vlBolsaOut
	 */
	public Double getVlBolsaOut() {
		return vlBolsaOut;
	}

	/**
	 * @param vlBolsaOut
	 *            the vlBolsaOut to set
	 */
	public void setVlBolsaOut(Double vlBolsaOut) {
		this.vlBolsaOut = vlBolsaOut;
	}

	/**
	 * @return the vlBolsaNov
	 */
	public Double getVlBolsaNov() {
		return vlBolsaNov;
	}

	/**
	 * @param vlBolsaNov
	 *            the vlBolsaNov to set
	 */
	public void setVlBolsaNov(Double vlBolsaNov) {
		this.vlBolsaNov = vlBolsaNov;
	}

	/**
	 * @return the vlBolsaDez
	 */
	public Double getVlBolsaDez() {
		return vlBolsaDez;
	}

	/**
	 * @param vlBolsaDez
	 *            the vlBolsaDez to set
	 */
	public void setVlBolsaDez(Double vlBolsaDez) {
		this.vlBolsaDez = vlBolsaDez;
	}

	/**
	 * @return the vlBolsa13
	 */
	public Double getVlBolsa13() {
		return vlBolsa13;
	}

	/**
	 * @param vlBolsa13
	 *            the vlBolsa13 to set
	 */
	public void setVlBolsa13(Double vlBolsa13) {
		this.vlBolsa13 = vlBolsa13;
	}

	/**
	 * @return the vlDacJan
	 */
	public Double getVlDacJan() {
		return vlDacJan;
	}

	/**
	 * @param vlDacJan
	 *            the vlDacJan to set
	 */
	public void setVlDacJan(Double vlDacJan) {
		this.vlDacJan = vlDacJan;
	}

	/**
	 * @return the vlDacFev
	 */
	public Double getVlDacFev() {
		return vlDacFev;
	}

	/**
	 * @param vlDacFev
	 *            the vlDacFev to set
	 */
	public void setVlDacFev(Double vlDacFev) {
		this.vlDacFev = vlDacFev;
	}

	/**
	 * @return the vlDacMar
	 */
	public Double getVlDacMar() {
		return vlDacMar;
	}

	/**
	 * @param vlDacMar
	 *            the vlDacMar to set
	 */
	public void setVlDacMar(Double vlDacMar) {
		this.vlDacMar = vlDacMar;
	}

	/**
	 * @return the vlDacAbr
	 */
	public Double getVlDacAbr() {
		return vlDacAbr;
	}

	/**
	 * @param vlDacAbr
	 *            the vlDacAbr to set
	 */
	public void setVlDacAbr(Double vlDacAbr) {
		this.vlDacAbr = vlDacAbr;
	}

	/**
	 * @return the vlDacMai
	 */
	public Double getVlDacMai() {
		return vlDacMai;
	}

	/**
	 * @param vlDacMai
	 *            the vlDacMai to set
	 */
	public void setVlDacMai(Double vlDacMai) {
		this.vlDacMai = vlDacMai;
	}

	/**
	 * @return the vlDacJun
	 */
	public Double getVlDacJun() {
		return vlDacJun;
	}

	/**
	 * @param vlDacJun
	 *            the vlDacJun to set
	 */
	public void setVlDacJun(Double vlDacJun) {
		this.vlDacJun = vlDacJun;
	}

	/**
	 * @return the vlDacJul
	 */
	public Double getVlDacJul() {
		return vlDacJul;
	}

	/**
	 * @param vlDacJul
	 *            the vlDacJul to set
	 */
	public void setVlDacJul(Double vlDacJul) {
		this.vlDacJul = vlDacJul;
	}

	/**
	 * @return the vlDacAgo
	 */
	public Double getVlDacAgo() {
		return vlDacAgo;
	}

	/**
	 * @param vlDacAgo
	 *            the vlDacAgo to set
	 */
	public void setVlDacAgo(Double vlDacAgo) {
		this.vlDacAgo = vlDacAgo;
	}

	/**
	 * @return the vlDacSet
	 */
	public Double getVlDacSet() {
		return vlDacSet;
	}

	/**
	 * @param vlDacSet
	 *            the vlDacSet to set
	 */
	public void setVlDacSet(Double vlDacSet) {
		this.vlDacSet = vlDacSet;
	}

	/**
	 * @return the vlDacOut
	 */
	public Double getVlDacOut() {
		return vlDacOut;
	}

	/**
	 * @param vlDacOut
	 *            the vlDacOut to set
	 */
	public void setVlDacOut(Double vlDacOut) {
		this.vlDacOut = vlDacOut;
	}

	/**
	 * @return the vlDacNov
	 */
	public Double getVlDacNov() {
		return vlDacNov;
	}

	/**
	 * @param vlDacNov
	 *            the vlDacNov to set
	 */
	public void setVlDacNov(Double vlDacNov) {
		this.vlDacNov = vlDacNov;
	}

	/**
	 * @return the vlDacDez
	 */
	public Double getVlDacDez() {
		return vlDacDez;
	}

	/**
	 * @param vlDacDez
	 *            the vlDacDez to set
	 */
	public void setVlDacDez(Double vlDacDez) {
		this.vlDacDez = vlDacDez;
	}

	/**
	 * @return the vlDac13
	 */
	public Double getVlDac13() {
		return vlDac13;
	}

	/**
	 * @param vlDac13
	 *            the vlDac13 to set
	 */
	public void setVlDac13(Double vlDac13) {
		this.vlDac13 = vlDac13;
	}

	/**
	 * @return the vlPdvJan
	 */
	public Double getVlPdvJan() {
		return vlPdvJan;
	}

	/**
	 * @param vlPdvJan
	 *            the vlPdvJan to set
	 */
	public void setVlPdvJan(Double vlPdvJan) {
		this.vlPdvJan = vlPdvJan;
	}

	/**
	 * @return the vlPdvFev
	 */
	public Double getVlPdvFev() {
		return vlPdvFev;
	}

	/**
	 * @param vlPdvFev
	 *            the vlPdvFev to set
	 */
	public void setVlPdvFev(Double vlPdvFev) {
		this.vlPdvFev = vlPdvFev;
	}

	/**
	 * @return the vlPdvMar
	 */
	public Double getVlPdvMar() {
		return vlPdvMar;
	}

	/**
	 * @param vlPdvMar
	 *            the vlPdvMar to set
	 */
	public void setVlPdvMar(Double vlPdvMar) {
		this.vlPdvMar = vlPdvMar;
	}

	/**
	 * @return the vlPdvAbr
	 */
	public Double getVlPdvAbr() {
		return vlPdvAbr;
	}

	/**
	 * @param vlPdvAbr
	 *            the vlPdvAbr to set
	 */
	public void setVlPdvAbr(Double vlPdvAbr) {
		this.vlPdvAbr = vlPdvAbr;
	}

	/**
	 * @return the vlPdvMai
	 */
	public Double getVlPdvMai() {
		return vlPdvMai;
	}

	/**
	 * @param vlPdvMai
	 *            the vlPdvMai to set
	 */
	public void setVlPdvMai(Double vlPdvMai) {
		this.vlPdvMai = vlPdvMai;
	}

	/**
	 * @return the vlPdvJun
	 */
	public Double getVlPdvJun() {
		return vlPdvJun;
	}

	/**
	 * @param vlPdvJun
	 *            the vlPdvJun to set
	 */
	public void setVlPdvJun(Double vlPdvJun) {
		this.vlPdvJun = vlPdvJun;
	}

	/**
	 * @return the vlPdvJul
	 */
	public Double getVlPdvJul() {
		return vlPdvJul;
	}

	/**
	 * @param vlPdvJul
	 *            the vlPdvJul to set
	 */
	public void setVlPdvJul(Double vlPdvJul) {
		this.vlPdvJul = vlPdvJul;
	}

	/**
	 * @return the vlPdvAgo
	 */
	public Double getVlPdvAgo() {
		return vlPdvAgo;
	}

	/**
	 * @param vlPdvAgo
	 *            the vlPdvAgo to set
	 */
	public void setVlPdvAgo(Double vlPdvAgo) {
		this.vlPdvAgo = vlPdvAgo;
	}

	/**
	 * @return the vlPdvSet
	 */
	public Double getVlPdvSet() {
		return vlPdvSet;
	}

	/**
	 * @param vlPdvSet
	 *            the vlPdvSet to set
	 */
	public void setVlPdvSet(Double vlPdvSet) {
		this.vlPdvSet = vlPdvSet;
	}

	/**
	 * @return the vlPdvOut
	 */
	public Double getVlPdvOut() {
		return vlPdvOut;
	}

	/**
	 * @param vlPdvOut
	 *            the vlPdvOut to set
	 */
	public void setVlPdvOut(Double vlPdvOut) {
		this.vlPdvOut = vlPdvOut;
	}

	/**
	 * @return the vlPdvNov
	 */
	public Double getVlPdvNov() {
		return vlPdvNov;
	}

	/**
	 * @param vlPdvNov
	 *            the vlPdvNov to set
	 */
	public void setVlPdvNov(Double vlPdvNov) {
		this.vlPdvNov = vlPdvNov;
	}

	/**
	 * @return the vlPdvDez
	 */
	public Double getVlPdvDez() {
		return vlPdvDez;
	}

	/**
	 * @param vlPdvDez
	 *            the vlPdvDez to set
	 */
	public void setVlPdvDez(Double vlPdvDez) {
		this.vlPdvDez = vlPdvDez;
	}

	/**
	 * @return the vlPdv13
	 */
	public Double getVlPdv13() {
		return vlPdv13;
	}

	/**
	 * @param vlPdv13
	 *            the vlPdv13 to set
	 */
	public void setVlPdv13(Double vlPdv13) {
		this.vlPdv13 = vlPdv13;
	}

	/**
	 * @return the vlApJan
	 */
	public Double getVlApJan() {
		return vlApJan;
	}

	/**
	 * @param vlApJan
	 *            the vlApJan to set
	 */
	public void setVlApJan(Double vlApJan) {
		this.vlApJan = vlApJan;
	}

	/**
	 * @return the vlApFev
	 */
	public Double getVlApFev() {
		return vlApFev;
	}

	/**
	 * @param vlApFev
	 *            the vlApFev to set
	 */
	public void setVlApFev(Double vlApFev) {
		this.vlApFev = vlApFev;
	}

	/**
	 * @return the vlApMar
	 */
	public Double getVlApMar() {
		return vlApMar;
	}

	/**
	 * @param vlApMar
	 *            the vlApMar to set
	 */
	public void setVlApMar(Double vlApMar) {
		this.vlApMar = vlApMar;
	}

	/**
	 * @return the vlApAbr
	 */
	public Double getVlApAbr() {
		return vlApAbr;
	}

	/**
	 * @param vlApAbr
	 *            the vlApAbr to set
	 */
	public void setVlApAbr(Double vlApAbr) {
		this.vlApAbr = vlApAbr;
	}

	/**
	 * @return the vlApMai
	 */
	public Double getVlApMai() {
		return vlApMai;
	}

	/**
	 * @param vlApMai
	 *            the vlApMai to set
	 */
	public void setVlApMai(Double vlApMai) {
		this.vlApMai = vlApMai;
	}

	/**
	 * @return the vlApJun
	 */
	public Double getVlApJun() {
		return vlApJun;
	}

	/**
	 * @param vlApJun
	 *            the vlApJun to set
	 */
	public void setVlApJun(Double vlApJun) {
		this.vlApJun = vlApJun;
	}

	/**
	 * @return the vlApJul
	 */
	public Double getVlApJul() {
		return vlApJul;
	}

	/**
	 * @param vlApJul
	 *            the vlApJul to set
	 */
	public void setVlApJul(Double vlApJul) {
		this.vlApJul = vlApJul;
	}

	/**
	 * @return the vlApAgo
	 */
	public Double getVlApAgo() {
		return vlApAgo;
	}

	/**
	 * @param vlApAgo
	 *            the vlApAgo to set
	 */
	public void setVlApAgo(Double vlApAgo) {
		this.vlApAgo = vlApAgo;
	}

	/**
	 * @return the vlApSet
	 */
	public Double getVlApSet() {
		return vlApSet;
	}

	/**
	 * @param vlApSet
	 *            the vlApSet to set
	 */
	public void setVlApSet(Double vlApSet) {
		this.vlApSet = vlApSet;
	}

	/**
	 * @return the vlApOut
	 */
	public Double getVlApOut() {
		return vlApOut;
	}

	/**
	 * @param vlApOut
	 *            the vlApOut to set
	 */
	public void setVlApOut(Double vlApOut) {
		this.vlApOut = vlApOut;
	}

	/**
	 * @return the vlApNov
	 */
	public Double getVlApNov() {
		return vlApNov;
	}

	/**
	 * @param vlApNov
	 *            the vlApNov to set
	 */
	public void setVlApNov(Double vlApNov) {
		this.vlApNov = vlApNov;
	}

	/**
	 * @return the vlApDez
	 */
	public Double getVlApDez() {
		return vlApDez;
	}

	/**
	 * @param vlApDez
	 *            the vlApDez to set
	 */
	public void setVlApDez(Double vlApDez) {
		this.vlApDez = vlApDez;
	}

	/**
	 * @return the vlAp13
	 */
	public Double getVlAp13() {
		return vlAp13;
	}

	/**
	 * @param vlAp13
	 *            the vlAp13 to set
	 */
	public void setVlAp13(Double vlAp13) {
		this.vlAp13 = vlAp13;
	}

	/**
	 * @return the vlAnualOutro
	 */
	@Override
	public Double getVlAnualOutro() {
		// Single annual value. No total method includes it.
		return vlAnualOutro;
	}

	/**
	 * @param vlAnualOutro
	 *            the vlAnualOutro to set
	 */
	@Override
	public void setVlAnualOutro(Double vlAnualOutro) {
		this.vlAnualOutro = vlAnualOutro;
	}

	/**
	 * @return the vlAnualDescoutro
	 */
	@Override
	public String getVlAnualDescoutro() {
		return vlAnualDescoutro;
	}

	/**
	 * @param vlAnualDescoutro
	 *            the vlAnualDescoutro to set
	 */
	@Override
	public void setVlAnualDescoutro(String vlAnualDescoutro) {
		// Accepts any string, including null. Null is rejected by the NOT NULL column on flush.
		this.vlAnualDescoutro = vlAnualDescoutro;
	}

	/**
	 * @return the vlAnualLucdiv
	 */
	@Override
	public Double getVlAnualLucdiv() {
		return vlAnualLucdiv;
	}

	/**
	 * @param vlAnualLucdiv
	 *            the vlAnualLucdiv to set
	 */
	@Override
	public void setVlAnualLucdiv(Double vlAnualLucdiv) {
		this.vlAnualLucdiv = vlAnualLucdiv;
	}

	/**
	 * @return the vlAnualTitsoc
	 */
	@Override
	public Double getVlAnualTitsoc() {
		return vlAnualTitsoc;
	}

	/**
	 * @param vlAnualTitsoc
	 *            the vlAnualTitsoc to set
	 */
	@Override
	public void setVlAnualTitsoc(Double vlAnualTitsoc) {
		this.vlAnualTitsoc = vlAnualTitsoc;
	}

	/**
	 * @return the vlAnualSemRetencaoIrFonte
	 */
	@Override
	public Double getVlAnualSemRetencaoIrFonte() {
		return vlAnualSemRetencaoIrFonte;
	}

	/**
	 * @param vlAnualSemRetencaoIrFonte
	 *            the vlAnualSemRetencaoIrFonte to set
	 */
	@Override
	public void setVlAnualSemRetencaoIrFonte(Double vlAnualSemRetencaoIrFonte) {
		this.vlAnualSemRetencaoIrFonte = vlAnualSemRetencaoIrFonte;
	}

	/**
	 * @return the vlCompApoJan
	 */
	public Double getVlCompApoJan() {
		return vlCompApoJan;
	}

	/**
	 * @param vlCompApoJan
	 *            the vlCompApoJan to set
	 */
	public void setVlCompApoJan(Double vlCompApoJan) {
		this.vlCompApoJan = vlCompApoJan;
	}

	/**
	 * @return the vlCompApoFev
	 */
	public Double getVlCompApoFev() {
		return vlCompApoFev;
	}

	/**
	 * @param vlCompApoFev
	 *            the vlCompApoFev to set
	 */
	public void setVlCompApoFev(Double vlCompApoFev) {
		this.vlCompApoFev = vlCompApoFev;
	}

	/**
	 * @return the vlCompApoMar
	 */
	public Double getVlCompApoMar() {
		return vlCompApoMar;
	}

	/**
	 * @param vlCompApoMar
	 *            the vlCompApoMar to set
	 */
	public void setVlCompApoMar(Double vlCompApoMar) {
		this.vlCompApoMar = vlCompApoMar;
	}

	/**
	 * @return the vlCompApoAbr
	 */
	public Double getVlCompApoAbr() {
		return vlCompApoAbr;
	}

	/**
	 * @param vlCompApoAbr
	 *            the vlCompApoAbr to set
	 */
	public void setVlCompApoAbr(Double vlCompApoAbr) {
		this.vlCompApoAbr = vlCompApoAbr;
	}

	/**
	 * @return the vlCompApoMai
	 */
	public Double getVlCompApoMai() {
		return vlCompApoMai;
	}

	/**
	 * @param vlCompApoMai
	 *            the vlCompApoMai to set
	 */
	public void setVlCompApoMai(Double vlCompApoMai) {
		this.vlCompApoMai = vlCompApoMai;
	}

	/**
	 * @return the vlCompApoJun
	 */
	public Double getVlCompApoJun() {
		return vlCompApoJun;
	}

	/**
	 * @param vlCompApoJun
	 *            the vlCompApoJun to set
	 */
	public void setVlCompApoJun(Double vlCompApoJun) {
		this.vlCompApoJun = vlCompApoJun;
	}

	/**
	 * @return the vlCompApoJul
	 */
	public Double getVlCompApoJul() {
		return vlCompApoJul;
	}

	/**
	 * @param vlCompApoJul
	 *            the vlCompApoJul to set
	 */
	public void setVlCompApoJul(Double vlCompApoJul) {
		this.vlCompApoJul = vlCompApoJul;
	}

	/**
	 * @return the vlCompApoAgo
	 */
	public Double getVlCompApoAgo() {
		return vlCompApoAgo;
	}

	/**
	 * @param vlCompApoAgo
	 *            the vlCompApoAgo to set
	 */
	public void setVlCompApoAgo(Double vlCompApoAgo) {
		this.vlCompApoAgo = vlCompApoAgo;
	}

	/**
	 * @return the vlCompApoSet
	 */
	public Double getVlCompApoSet() {
		return vlCompApoSet;
	}

	/**
	 * @param vlCompApoSet
	 *            the vlCompApoSet to set
	 */
	public void setVlCompApoSet(Double vlCompApoSet) {
		this.vlCompApoSet = vlCompApoSet;
	}

	/**
	 * @return the vlCompApoOut
	 */
	public Double getVlCompApoOut() {
		return vlCompApoOut;
	}

	/**
	 * @param vlCompApoOut
	 *            the vlCompApoOut to set
	 */
	public void setVlCompApoOut(Double vlCompApoOut) {
		this.vlCompApoOut = vlCompApoOut;
	}

	/**
	 * @return the vlCompApoNov
	 */
	public Double getVlCompApoNov() {
		return vlCompApoNov;
	}

	/**
	 * @param vlCompApoNov
	 *            the vlCompApoNov to set
	 */
	public void setVlCompApoNov(Double vlCompApoNov) {
		this.vlCompApoNov = vlCompApoNov;
	}

	/**
	 * @return the vlCompApoDez
	 */
	public Double getVlCompApoDez() {
		return vlCompApoDez;
	}

	/**
	 * @param vlCompApoDez
	 *            the vlCompApoDez to set
	 */
	public void setVlCompApoDez(Double vlCompApoDez) {
		this.vlCompApoDez = vlCompApoDez;
	}

	/**
	 * @return the vlCompApo13
	 */
	public Double getVlCompApo13() {
		return vlCompApo13;
	}

	/**
	 * @param vlCompApo13
	 *            the vlCompApo13 to set
	 */
	public void setVlCompApo13(Double vlCompApo13) {
		this.vlCompApo13 = vlCompApo13;
	}

	/**
	 * @return the vlResgPrevMolestiaJan
	 */
	public Double getVlResgPrevMolestiaJan() {
		return vlResgPrevMolestiaJan;
	}

	/**
	 * @param vlResgPrevMolestiaJan
	 *            the vlResgPrevMolestiaJan to set
	 */
	public void setVlResgPrevMolestiaJan(Double vlResgPrevMolestiaJan) {
		this.vlResgPrevMolestiaJan = vlResgPrevMolestiaJan;
	}

	/**
	 * @return the vlResgPrevMolestiaFev
	 */
	public Double getVlResgPrevMolestiaFev() {
		return vlResgPrevMolestiaFev;
	}

	/**
	 * @param vlResgPrevMolestiaFev
	 *            the vlResgPrevMolestiaFev to set
	 */
	public void setVlResgPrevMolestiaFev(Double vlResgPrevMolestiaFev) {
		this.vlResgPrevMolestiaFev = vlResgPrevMolestiaFev;
	}

	/**
	 * @return the vlResgPrevMolestiaMar
	 */
	public Double getVlResgPrevMolestiaMar() {
		return vlResgPrevMolestiaMar;
	}

	/**
	 * @param vlResgPrevMolestiaMar
	 *            the vlResgPrevMolestiaMar to set
	 */
	public void setVlResgPrevMolestiaMar(Double vlResgPrevMolestiaMar) {
		this.vlResgPrevMolestiaMar = vlResgPrevMolestiaMar;
	}

	/**
	 * @return the vlResgPrevMolestiaAbr
	 */
	public Double getVlResgPrevMolestiaAbr() {
		return vlResgPrevMolestiaAbr;
	}

	/**
	 * @param vlResgPrevMolestiaAbr
	 *            the vlResgPrevMolestiaAbr to set
	 */
	public void setVlResgPrevMolestiaAbr(Double vlResgPrevMolestiaAbr) {
		this.vlResgPrevMolestiaAbr = vlResgPrevMolestiaAbr;
	}

	/**
	 * @return the vlResgPrevMolestiaMai
	 */
	public Double getVlResgPrevMolestiaMai() {
		return vlResgPrevMolestiaMai;
	}

	/**
	 * @param vlResgPrevMolestiaMai
	 *            the vlResgPrevMolestiaMai to set
	 */
	public void setVlResgPrevMolestiaMai(Double vlResgPrevMolestiaMai) {
		this.vlResgPrevMolestiaMai = vlResgPrevMolestiaMai;
	}

	/**
	 * @return the vlResgPrevMolestiaJun
	 */
	public Double getVlResgPrevMolestiaJun() {
		return vlResgPrevMolestiaJun;
	}

	/**
	 * @param vlResgPrevMolestiaJun
	 *            the vlResgPrevMolestiaJun to set
	 */
	public void setVlResgPrevMolestiaJun(Double vlResgPrevMolestiaJun) {
		this.vlResgPrevMolestiaJun = vlResgPrevMolestiaJun;
	}

	/**
	 * @return the vlResgPrevMolestiaJul
	 */
	public Double getVlResgPrevMolestiaJul() {
		return vlResgPrevMolestiaJul;
	}

	/**
	 * @param vlResgPrevMolestiaJul
	 *            the vlResgPrevMolestiaJul to set
	 */
	public void setVlResgPrevMolestiaJul(Double vlResgPrevMolestiaJul) {
		this.vlResgPrevMolestiaJul = vlResgPrevMolestiaJul;
	}

	/**
	 * @return the vlResgPrevMolestiaAgo
	 */
	public Double getVlResgPrevMolestiaAgo() {
		return vlResgPrevMolestiaAgo;
	}

	/**
	 * @param vlResgPrevMolestiaAgo
	 *            the vlResgPrevMolestiaAgo to set
	 */
	public void setVlResgPrevMolestiaAgo(Double vlResgPrevMolestiaAgo) {
		this.vlResgPrevMolestiaAgo = vlResgPrevMolestiaAgo;
	}

	/**
	 * @return the vlResgPrevMolestiaSet
	 */
	public Double getVlResgPrevMolestiaSet() {
		return vlResgPrevMolestiaSet;
	}

	/**
	 * @param vlResgPrevMolestiaSet
	 *            the vlResgPrevMolestiaSet to set
	 */
	public void setVlResgPrevMolestiaSet(Double vlResgPrevMolestiaSet) {
		this.vlResgPrevMolestiaSet = vlResgPrevMolestiaSet;
	}

	/**
	 * @return the vlResgPrevMolestiaOut
	 */
	public Double getVlResgPrevMolestiaOut() {
		return vlResgPrevMolestiaOut;
	}

	/**
	 * @param vlResgPrevMolestiaOut
	 *            the vlResgPrevMolestiaOut to set
	 */
	public void setVlResgPrevMolestiaOut(Double vlResgPrevMolestiaOut) {
		this.vlResgPrevMolestiaOut = vlResgPrevMolestiaOut;
	}

	/**
	 * @return the vlResgPrevMolestiaNov
	 */
	public Double getVlResgPrevMolestiaNov() {
		return vlResgPrevMolestiaNov;
	}

	/**
	 * @param vlResgPrevMolestiaNov
	 *            the vlResgPrevMolestiaNov to set
	 */
	public void setVlResgPrevMolestiaNov(Double vlResgPrevMolestiaNov) {
		this.vlResgPrevMolestiaNov = vlResgPrevMolestiaNov;
	}

	/**
	 * @return the vlResgPrevMolestiaDez
	 */
	public Double getVlResgPrevMolestiaDez() {
		return vlResgPrevMolestiaDez;
	}

	/**
	 * @param vlResgPrevMolestiaDez
	 *            the vlResgPrevMolestiaDez to set
	 */
	public void setVlResgPrevMolestiaDez(Double vlResgPrevMolestiaDez) {
		this.vlResgPrevMolestiaDez = vlResgPrevMolestiaDez;
	}

	/**
	 * @return the vlResgPrevMolestia13
	 */
	public Double getVlResgPrevMolestia13() {
		return vlResgPrevMolestia13;
	}

	/**
	 * @param vlResgPrevMolestia13
	 *            the vlResgPrevMolestia13 to set
	 */
	public void setVlResgPrevMolestia13(Double vlResgPrevMolestia13) {
		this.vlResgPrevMolestia13 = vlResgPrevMolestia13;
	}

	/**
	 * @return the vlJurosAtrasoRemunJan
	 */
	public Double getVlJurosAtrasoRemunJan() {
		return vlJurosAtrasoRemunJan;
	}

	/**
	 * @param vlJurosAtrasoRemunJan
	 *            the vlJurosAtrasoRemunJan to set
	 */
	public void setVlJurosAtrasoRemunJan(Double vlJurosAtrasoRemunJan) {
		this.vlJurosAtrasoRemunJan = vlJurosAtrasoRemunJan;
	}

	/**
	 * @return the vlJurosAtrasoRemunFev
	 */
	public Double getVlJurosAtrasoRemunFev() {
		return vlJurosAtrasoRemunFev;
	}

	/**
	 * @param vlJurosAtrasoRemunFev
	 *            the vlJurosAtrasoRemunFev to set
	 */
	public void setVlJurosAtrasoRemunFev(Double vlJurosAtrasoRemunFev) {
		this.vlJurosAtrasoRemunFev = vlJurosAtrasoRemunFev;
	}

	/**
	 * @return the vlJurosAtrasoRemunMar
	 */
	public Double getVlJurosAtrasoRemunMar() {
		return vlJurosAtrasoRemunMar;
	}

	/**
	 * @param vlJurosAtrasoRemunMar
	 *            the vlJurosAtrasoRemunMar to set
	 */
	public void setVlJurosAtrasoRemunMar(Double vlJurosAtrasoRemunMar) {
		this.vlJurosAtrasoRemunMar = vlJurosAtrasoRemunMar;
	}

	/**
	 * @return the vlJurosAtrasoRemunAbr
	 */
	public Double getVlJurosAtrasoRemunAbr() {
		return vlJurosAtrasoRemunAbr;
	}

	/**
	 * @param vlJurosAtrasoRemunAbr
	 *            the vlJurosAtrasoRemunAbr to set
	 */
	public void setVlJurosAtrasoRemunAbr(Double vlJurosAtrasoRemunAbr) {
		this.vlJurosAtrasoRemunAbr = vlJurosAtrasoRemunAbr;
	}

	/**
	 * @return the vlJurosAtrasoRemunMai
	 */
	public Double getVlJurosAtrasoRemunMai() {
		return vlJurosAtrasoRemunMai;
	}

	/**
	 * @param vlJurosAtrasoRemunMai
	 *            the vlJurosAtrasoRemunMai to set
	 */
	public void setVlJurosAtrasoRemunMai(Double vlJurosAtrasoRemunMai) {
		this.vlJurosAtrasoRemunMai = vlJurosAtrasoRemunMai;
	}

	/**
	 * @return the vlJurosAtrasoRemunJun
	 */
	public Double getVlJurosAtrasoRemunJun() {
		return vlJurosAtrasoRemunJun;
	}

	/**
	 * @param vlJurosAtrasoRemunJun
	 *            the vlJurosAtrasoRemunJun to set
	 */
	public void setVlJurosAtrasoRemunJun(Double vlJurosAtrasoRemunJun) {
		this.vlJurosAtrasoRemunJun = vlJurosAtrasoRemunJun;
	}

	/**
	 * @return the vlJurosAtrasoRemunJul
	 */
	public Double getVlJurosAtrasoRemunJul() {
		return vlJurosAtrasoRemunJul;
	}

	/**
	 * @param vlJurosAtrasoRemunJul
	 *            the vlJurosAtrasoRemunJul to set
	 */
	public void setVlJurosAtrasoRemunJul(Double vlJurosAtrasoRemunJul) {
		this.vlJurosAtrasoRemunJul = vlJurosAtrasoRemunJul;
	}

	/**
	 * @return the vlJurosAtrasoRemunAgo
	 */
	public Double getVlJurosAtrasoRemunAgo() {
		return vlJurosAtrasoRemunAgo;
	}

	/**
	 * @param vlJurosAtrasoRemunAgo
	 *            the vlJurosAtrasoRemunAgo to set
	 */
	public void setVlJurosAtrasoRemunAgo(Double vlJurosAtrasoRemunAgo) {
		this.vlJurosAtrasoRemunAgo = vlJurosAtrasoRemunAgo;
	}

	/**
	 * @return the vlJurosAtrasoRemunSet
	 */
	public Double getVlJurosAtrasoRemunSet() {
		return vlJurosAtrasoRemunSet;
	}

	/**
	 * @param vlJurosAtrasoRemunSet
	 *            the vlJurosAtrasoRemunSet to set
	 */
	public void setVlJurosAtrasoRemunSet(Double vlJurosAtrasoRemunSet) {
		this.vlJurosAtrasoRemunSet = vlJurosAtrasoRemunSet;
	}

	/**
	 * @return the vlJurosAtrasoRemunOut
	 */
	public Double getVlJurosAtrasoRemunOut() {
		return vlJurosAtrasoRemunOut;
	}

	/**
	 * @param vlJurosAtrasoRemunOut
	 *            the vlJurosAtrasoRemunOut to set
	 */
	public void setVlJurosAtrasoRemunOut(Double vlJurosAtrasoRemunOut) {
		this.vlJurosAtrasoRemunOut = vlJurosAtrasoRemunOut;
	}

	/**
	 * @return the vlJurosAtrasoRemunNov
	 */
	public Double getVlJurosAtrasoRemunNov() {
		return vlJurosAtrasoRemunNov;
	}

	/**
	 * @param vlJurosAtrasoRemunNov
	 *            the vlJurosAtrasoRemunNov to set
	 */
	public void setVlJurosAtrasoRemunNov(Double vlJurosAtrasoRemunNov) {
		this.vlJurosAtrasoRemunNov = vlJurosAtrasoRemunNov;
	}

	/**
	 * @return the vlJurosAtrasoRemunDez
	 */
	public Double getVlJurosAtrasoRemunDez() {
		return vlJurosAtrasoRemunDez;
	}

	/**
	 * @param vlJurosAtrasoRemunDez
	 *            the vlJurosAtrasoRemunDez to set
	 */
	public void setVlJurosAtrasoRemunDez(Double vlJurosAtrasoRemunDez) {
		this.vlJurosAtrasoRemunDez = vlJurosAtrasoRemunDez;
	}

	/**
	 * @return the vlJurosAtrasoRemun13
	 */
	public Double getVlJurosAtrasoRemun13() {
		return vlJurosAtrasoRemun13;
	}

	/**
	 * @param vlJurosAtrasoRemun13
	 *            the vlJurosAtrasoRemun13 to set
	 */
	public void setVlJurosAtrasoRemun13(Double vlJurosAtrasoRemun13) {
		this.vlJurosAtrasoRemun13 = vlJurosAtrasoRemun13;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash depends only on bisId, matching equals. Example: bisId 7 gives 31 * 1 + 7 = 38.
		// Every instance not yet persisted has bisId 0 and so hashes to 31. An instance placed in
		// a HashSet before persist changes hash once the id is assigned, so lookups after persist
		// look in a different bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + bisId;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Same reference is always equal, even when bisId is still 0.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class. A Hibernate lazy proxy is a generated subclass of
		// BdeIsento, so comparing a proxy with a loaded instance returns false here even when both
		// carry the same bisId.
		if (getClass() != obj.getClass())
			return false;
		BdeIsento other = (BdeIsento) obj;
		// Equality is by generated id alone; monthly values and the linked beneficiary are not
		// compared. Two distinct new instances both have bisId 0 and therefore compare equal until
		// persisted.
		if (bisId != other.bisId)
			return false;
		return true;
	}

	public Double getTotalCompensacao8995() {
		// Sum of the thirteen vlCompApo fields, Jan to Dez plus 13, unboxed to double and boxed
		// again on return. Any null field throws NullPointerException. Example: vlCompApoJan
		// 1200.0 and vlCompApo13 1200.0 with the rest at 0.0 gives 2400.0. Sums are done in double
		// arithmetic, left to right. Whole values add exactly while every partial sum stays below
		// 2^53; fractional values can carry binary rounding into the result.
		return vlCompApoJan + vlCompApoFev + vlCompApoMar + vlCompApoAbr + vlCompApoMai + vlCompApoJun + vlCompApoJul
				+ vlCompApoAgo + vlCompApoSet + vlCompApoOut + vlCompApoNov + vlCompApoDez + vlCompApo13;
	}

	public Double getTotalBolsa() {
		// Sum of the thirteen vlBolsa fields with the same unboxing rules. One null month throws
		// NullPointerException. Example: 500.0 in each of the twelve months and 0.0 in vlBolsa13
		// gives 6000.0.
		return vlBolsaJan + vlBolsaFev + vlBolsaMar + vlBolsaAbr + vlBolsaMai + vlBolsaJun + vlBolsaJul + vlBolsaAgo
				+ vlBolsaSet + vlBolsaOut + vlBolsaNov + vlBolsaDez + vlBolsa13;
	}

	public Double getTotalAbonoPecuniario() {
		// Sum of the thirteen vlAp fields, months Jan to Dez plus vlAp13. A null in any of them
		// throws NullPointerException. Example: vlApMar 300.0 alone gives 300.0.
		return vlApJan + vlApFev + vlApMar + vlApAbr + vlApMai + vlApJun + vlApJul + vlApAgo + vlApSet + vlApOut
				+ vlApNov + vlApDez + vlAp13;
	}

	public Double getTotalResgatePrevidMolestia() {
		// Sum of the thirteen vlResgPrevMolestia fields. A null in any of them throws
		// NullPointerException instead of counting as zero. Example: vlResgPrevMolestiaJun 10000.0
		// and vlResgPrevMolestiaDez 2500.0, the rest 0.0, gives 12500.0.
		return vlResgPrevMolestiaJan + vlResgPrevMolestiaFev + vlResgPrevMolestiaMar + vlResgPrevMolestiaAbr
				+ vlResgPrevMolestiaMai + vlResgPrevMolestiaJun + vlResgPrevMolestiaJul + vlResgPrevMolestiaAgo
				+ vlResgPrevMolestiaSet + vlResgPrevMolestiaOut + vlResgPrevMolestiaNov + vlResgPrevMolestiaDez
				+ vlResgPrevMolestia13;
	}

	public Double getTotalJurosAtrasoRemun() {
		// Sum of the thirteen vlJurosAtrasoRemun fields, with the same null and double-arithmetic
		// rules as the other totals. Example: 100.0 in January and 50.0 in the 13 column gives
		// 150.0.
		return vlJurosAtrasoRemunJan + vlJurosAtrasoRemunFev + vlJurosAtrasoRemunMar + vlJurosAtrasoRemunAbr
				+ vlJurosAtrasoRemunMai + vlJurosAtrasoRemunJun + vlJurosAtrasoRemunJul + vlJurosAtrasoRemunAgo
				+ vlJurosAtrasoRemunSet + vlJurosAtrasoRemunOut + vlJurosAtrasoRemunNov + vlJurosAtrasoRemunDez
				+ vlJurosAtrasoRemun13;
	}

}
