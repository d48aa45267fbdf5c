/*
 * Stores, per Pessoa, twelve monthly immune amounts and twelve monthly exempt amounts in table
 * RII, where a unique constraint allows one row per PES_ID. Ids come from the sequence
 * GEN_RII_DECLARANTE_ID. getTotal adds all twenty-four amounts, and getClone deep-copies the
 * record through Java serialization after loading its Pessoa. getInstancia builds an empty record.
 * Equality depends only on the Pessoa and the id, never on the amounts.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.ColumnDefault;

@Entity
@Table(name = "RII", uniqueConstraints = { @UniqueConstraint(name = "UNQ1_RII", columnNames = "PES_ID") }, indexes = { @Index(name = "RII_IDX1", unique = true, columnList = "RII_ID") })
public class RendimentosImunesIsentos implements Serializable, IRendimentosImunesIsentos, ITabela {

	private static final long serialVersionUID = 6577981503725445007L;

	// allocationSize 1 makes each insert take the next sequence value directly, with no block of
	// ids reserved in memory.
	@Id
	@SequenceGenerator(name = "SEQRiiDeclarante", sequenceName = "GEN_RII_DECLARANTE_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQRiiDeclarante")
	@Column(name = "RII_ID")
	private int riiId;

	// Persisting or merging this record also persists or merges its Pessoa; removal does not
	// cascade. PES_ID is not nullable and is unique in this table, so each Pessoa has at most one
	// row.
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinColumn(name = "PES_ID", nullable = false)
	private Pessoa pessoa;

	// Each monthly amount starts at zero both in Java and as the column default. getTotal depends
	// on that: it unboxes every field, so a null stored through any setter makes it throw
	// NullPointerException.
	@Column(name = "VL_IMUNE_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneJan = 0D;

	@Column(name = "VL_IMUNE_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneFev = 0D;

	@Column(name = "VL_IMUNE_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneMar = 0D;

	@Column(name = "VL_IMUNE_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneAbr = 0D;

	@Column(name = "VL_IMUNE_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneMai = 0D;

	@Column(name = "VL_IMUNE_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneJun = 0D;

	@Column(name = "VL_IMUNE_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneJul = 0D;

	@Column(name = "VL_IMUNE_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneAgo = 0D;

	@Column(name = "VL_IMUNE_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneSet = 0D;

	@Column(name = "VL_IMUNE_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneOut = 0D;

	@Column(name = "VL_IMUNE_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneNov = 0D;

	@Column(name = "VL_IMUNE_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlImuneDez = 0D;

	// The exempt amounts repeat the immune layout month by month; getTotal adds both groups
	// without telling them apart.
	@Column(name = "VL_ISENTO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoJan = 0D;

	@Column(name = "VL_ISENTO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoFev = 0D;

	@Column(name = "VL_ISENTO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoMar = 0D;

	@Column(name = "VL_ISENTO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoAbr = 0D;

	@Column(name = "VL_ISENTO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoMai = 0D;

	@Column(name = "VL_ISENTO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoJun = 0D;

	@Column(name = "VL_ISENTO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoJul = 0D;

	@Column(name = "VL_ISENTO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoAgo = 0D;

	@Column(name = "VL_ISENTO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoSet = 0D;

	@Column(name = "VL_ISENTO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoOut = 0D;

	@Column(name = "VL_ISENTO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoNov = 0D;

	@Column(name = "VL_ISENTO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlIsentoDez = 0D;

	public RendimentosImunesIsentos() {
	}

	// Leaves every monthly amount at its zero initializer.
	public RendimentosImunesIsentos(int riiId, Pessoa pessoa) {
		this.riiId = riiId;
		this.pessoa = pessoa;
	}

	@Override
	public int getRiiId() {
		return riiId;
	}

	@Override
	public void setRiiId(int riiId) {
		this.riiId = riiId;
	}

	@Override
	public Pessoa getPessoa() {
		return pessoa;
	}

	@Override
	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public Double getVlImuneJan() {
		return vlImuneJan;
	}

	// Each setter stores the value as given, null included, and getTotal cannot add a null.
	public void setVlImuneJan(Double vlImuneJan) {
		this.vlImuneJan = vlImuneJan;
	}

	public Double getVlImuneFev() {
		return vlImuneFev;
	}

	public void setVlImuneFev(Double vlImuneFev) {
		this.vlImuneFev = vlImuneFev;
	}

	public Double getVlImuneMar() {
		return vlImuneMar;
	}

	public void setVlImuneMar(Double vlImuneMar) {
		this.vlImuneMar = vlImuneMar;
	}

	public Double getVlImuneAbr() {
		return vlImuneAbr;
	}

	public void setVlImuneAbr(Double vlImuneAbr) {
		this.vlImuneAbr = vlImuneAbr;
	}

	public Double getVlImuneMai() {
		return vlImuneMai;
	}

	public void setVlImuneMai(Double vlImuneMai) {
		this.vlImuneMai = vlImuneMai;
	}

	public Double getVlImuneJun() {
		return vlImuneJun;
	}

	public void setVlImuneJun(Double vlImuneJun) {
		this.vlImuneJun = vlImuneJun;
	}

	public Double getVlImuneJul() {
		return vlImuneJul;
	}

	public void setVlImuneJul(Double vlImuneJul) {
		this.vlImuneJul = vlImuneJul;
	}

	public Double getVlImuneAgo() {
		return vlImuneAgo;
	}

	public void setVlImuneAgo(Double vlImuneAgo) {
		this.vlImuneAgo = vlImuneAgo;
	}

	public Double getVlImuneSet() {
		return vlImuneSet;
	}

	public void setVlImuneSet(Double vlImuneSet) {
		this.vlImuneSet = vlImuneSet;
	}

	public Double getVlImuneOut() {
		return vlImuneOut;
	}

	public void setVlImuneOut(Double vlImuneOut) {
		this.vlImuneOut = vlImuneOut;
	}

	public Double getVlImuneNov() {
		return vlImuneNov;
	}

	public void setVlImuneNov(Double vlImuneNov) {
		this.vlImuneNov = vlImuneNov;
	}

	public Double getVlImuneDez() {
		return vlImuneDez;
	}

	public void setVlImuneDez(Double vlImuneDez) {
		this.vlImuneDez = vlImuneDez;
	}

	public Double getVlIsentoJan() {
		return vlIsentoJan;
	}

	public void setVlIsentoJan(Double vlIsentoJan) {
		this.vlIsentoJan = vlIsentoJan;
	}

	public Double getVlIsentoFev() {
		return vlIsentoFev;
	}

	public void setVlIsentoFev(Double vlIsentoFev) {
		this.vlIsentoFev = vlIsentoFev;
	}

	public Double getVlIsentoMar() {
		return vlIsentoMar;
	}

	public void setVlIsentoMar(Double vlIsentoMar) {
		this.vlIsentoMar = vlIsentoMar;
	}

	public Double getVlIsentoAbr() {
		return vlIsentoAbr;
	}

	public void setVlIsentoAbr(Double vlIsentoAbr) {
		this.vlIsentoAbr = vlIsentoAbr;
	}

	public Double getVlIsentoMai() {
		return vlIsentoMai;
	}

	public void setVlIsentoMai(Double vlIsentoMai) {
		this.vlIsentoMai = vlIsentoMai;
	}

	public Double getVlIsentoJun() {
		return vlIsentoJun;
	}

	public void setVlIsentoJun(Double vlIsentoJun) {
		this.vlIsentoJun = vlIsentoJun;
	}

	public Double getVlIsentoJul() {
		return vlIsentoJul;
	}

	public void setVlIsentoJul(Double vlIsentoJul) {
		this.vlIsentoJul = vlIsentoJul;
	}

	public Double getVlIsentoAgo() {
		return vlIsentoAgo;
	}

	public void setVlIsentoAgo(Double vlIsentoAgo) {
		this.vlIsentoAgo = vlIsentoAgo;
	}

	public Double getVlIsentoSet() {
		return vlIsentoSet;
	}

	public void setVlIsentoSet(Double vlIsentoSet) {
		this.vlIsentoSet = vlIsentoSet;
	}

	public Double getVlIsentoOut() {
		return vlIsentoOut;
	}

	public void setVlIsentoOut(Double vlIsentoOut) {
		this.vlIsentoOut = vlIsentoOut;
	}

	public Double getVlIsentoNov() {
		return vlIsentoNov;
	}

	public void setVlIsentoNov(Double vlIsentoNov) {
		this.vlIsentoNov = vlIsentoNov;
	}

	public Double getVlIsentoDez() {
		return vlIsentoDez;
	}

	public void setVlIsentoDez(Double vlIsentoDez) {
		this.vlIsentoDez = vlIsentoDez;
	}

	// Combines the Pessoa hash with riiId, the same two fields equals compares, so equal records
	// hash alike. Two unsaved records with id 0 and equal Pessoa objects both hash and compare
	// equal.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pessoa == null) ? 0 : pessoa.hashCode());
		result = prime * result + riiId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so an instance of a subclass, such as a Hibernate
		// proxy, is never equal to this one.
		if (getClass() != obj.getClass())
			return false;
		RendimentosImunesIsentos other = (RendimentosImunesIsentos) obj;
		if (pessoa == null) {
			if (other.pessoa != null)
				return false;
		} else if (!pessoa.equals(other.pessoa))
			return false;
		if (riiId != other.riiId)
			return false;
		return true;
	}

	@Override
	public IRendimentosImunesIsentos getClone() {
		// Hibernate.initialize loads the Pessoa if it is still an uninitialized proxy, so the
		// serialized copy carries its data rather than a proxy. SerializationUtils.clone then
		// copies the whole reachable graph, so the copy shares no objects with the original, and
		// every object reached must be Serializable.
		Hibernate.initialize(getPessoa());
		return SerializationUtils.clone(this);
	}

	@Override
	public IRendimentosImunesIsentos getInstancia() {
		// Produces a new unsaved record with id 0, all amounts zero and a freshly built Pessoa,
		// leaving this instance untouched.
		return new RendimentosImunesIsentos(0, new Pessoa(0, "", "", ""));
	}

	// The argument is ignored and getBeneficiario returns null; this record reaches its owner only
	// through getPessoa.
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
	}

	@Override
	public IBeneficiario getBeneficiario() {
		return null;
	}

	// For example, with vlImuneJan 100.0, vlIsentoDez 50.0 and the rest 0.0, the result is 150.0.
	// The additions run left to right in double arithmetic, so fractional amounts may carry binary
	// rounding.
	@Override
	public Double getTotal() {
		return vlImuneJan + vlImuneFev + vlImuneMar + vlImuneAbr + vlImuneMai + vlImuneJun + vlImuneJul + vlImuneAgo + vlImuneSet + vlImuneOut + vlImuneNov + vlImuneDez + vlIsentoJan
				+ vlIsentoFev + vlIsentoMar + vlIsentoAbr + vlIsentoMai + vlIsentoJun + vlIsentoJul + vlIsentoAgo + vlIsentoSet + vlIsentoOut + vlIsentoNov + vlIsentoDez;
	}

}
