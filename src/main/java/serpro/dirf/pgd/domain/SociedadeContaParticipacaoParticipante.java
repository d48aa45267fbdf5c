/*
 * Maps one participant row of a SociedadeContaParticipacao to SCP_PARTICIPANTE. Each row links the
 * parent record and a Pessoa, and holds a participation percentage plus twelve monthly profit
 * amounts. getTotal adds the twelve monthly fields on every call, so its result follows the latest
 * setter calls. getClone makes sure the Pessoa reference is loaded before serialization
 * deep-copies the entity. The IBeneficiario accessors the interface requires keep no state in this
 * class.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.ColumnDefault;

/**
 * The persistent class for the SCP_PARTICIPANTE database table.
 *
 */
@Entity
@Table(name = "SCP_PARTICIPANTE")
public class SociedadeContaParticipacaoParticipante implements Serializable, ISociedadeContaParticipacaoParticipante, ITabela {

	private static final long serialVersionUID = -9022663947596983749L;

	/**
	 * Ids come from sequence GEN_SCP_PARTICIPANTE one value at a time (allocationSize 1), so each
	 * insert asks the sequence for a fresh number instead of using a cached block.
	 */
	@Id
	@SequenceGenerator(name = "SEQScpParticipante", sequenceName = "GEN_SCP_PARTICIPANTE", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQScpParticipante")
	@Column(name = "SCPP_ID")
	private int scppId;

	/**
	 * The parent record is loaded lazily, and its join column is NOT NULL, so setScp must be
	 * called before the participant can be inserted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SCP_ID", nullable = false)
	private SociedadeContaParticipacao scp;
	
	/**
	 * Persisting or merging a participant cascades to its Pessoa, so a new Pessoa is saved along
	 * with it and a detached one is merged.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinColumn(name = "PES_ID", nullable = false)
	private Pessoa pessoa;
	
	/**
	 * The Java initial value and the column default both start the percentage at zero, whether the
	 * row is created through this class or by SQL.
	 */
	@Column(name = "PERCENTUAL_PARTICIPACAO")
	@ColumnDefault("0")
	private BigDecimal percentualParticipacao = new BigDecimal("0.0");
	
	/**
	 * Each of the twelve monthly fields starts at 0.0 so getTotal can unbox them without a null
	 * check. A setter given null would make getTotal throw NullPointerException.
	 */
	@Column(name = "VL_LUCRO_JAN", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroJan = 0.0;

	@Column(name = "VL_LUCRO_FEV", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroFev = 0.0;

	@Column(name = "VL_LUCRO_MAR", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroMar = 0.0;

	@Column(name = "VL_LUCRO_ABR", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroAbr = 0.0;

	@Column(name = "VL_LUCRO_MAI", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroMai = 0.0;

	@Column(name = "VL_LUCRO_JUN", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroJun = 0.0;

	@Column(name = "VL_LUCRO_JUL", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroJul = 0.0;

	@Column(name = "VL_LUCRO_AGO", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroAgo = 0.0;

	@Column(name = "VL_LUCRO_SET", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroSet = 0.0;

	@Column(name = "VL_LUCRO_OUT", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroOut = 0.0;

	@Column(name = "VL_LUCRO_NOV", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroNov = 0.0;

	@Column(name = "VL_LUCRO_DEZ", precision = 15, scale = 0,  nullable = false)
	@ColumnDefault("0")
	private Double vlLucroDez = 0.0;
	
	@Transient
	private Double total = 0.0;

	public SociedadeContaParticipacaoParticipante() {
		// Construtor Padrao
	}
	
	/**
	 * Sets only the id and the Pessoa. The parent must still be set with setScp before saving, and
	 * every amount keeps its zero default.
	 */
	public SociedadeContaParticipacaoParticipante(int scppId, Pessoa pessoa) {
		super();
		this.scppId = scppId;
		this.pessoa = pessoa;
	}

	public int getScppId() {
		return scppId;
	}

	public void setScppId(int scppId) {
		this.scppId = scppId;
	}

	public SociedadeContaParticipacao getScp() {
		return scp;
	}

	public void setScp(SociedadeContaParticipacao scp) {
		this.scp = scp;
	}

	@Override
	public Pessoa getPessoa() {
		return pessoa;
	}

	@Override
	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	@Override
	public BigDecimal getPercentualParticipacao() {
		return percentualParticipacao;
	}

	@Override
	public void setPercentualParticipacao(BigDecimal percentualParticipacao) {
		this.percentualParticipacao = percentualParticipacao;
	}

	public Double getVlLucroJan() {
		return vlLucroJan;
	}

	public void setVlLucroJan(Double vlLucroJan) {
		this.vlLucroJan = vlLucroJan;
	}

	public Double getVlLucroFev() {
		return vlLucroFev;
	}

	public void setVlLucroFev(Double vlLucroFev) {
		this.vlLucroFev = vlLucroFev;
	}

	public Double getVlLucroMar() {
		return vlLucroMar;
	}

	public void setVlLucroMar(Double vlLucroMar) {
		this.vlLucroMar = vlLucroMar;
	}

	public Double getVlLucroAbr() {
		return vlLucroAbr;
	}

	public void setVlLucroAbr(Double vlLucroAbr) {
		this.vlLucroAbr = vlLucroAbr;
	}

	public Double getVlLucroMai() {
		return vlLucroMai;
	}

	public void setVlLucroMai(Double vlLucroMai) {
		this.vlLucroMai = vlLucroMai;
	}

	public Double getVlLucroJun() {
		return vlLucroJun;
	}

	public void setVlLucroJun(Double vlLucroJun) {
		this.vlLucroJun = vlLucroJun;
	}

	public Double getVlLucroJul() {
		return vlLucroJul;
	}

	public void setVlLucroJul(Double vlLucroJul) {
		this.vlLucroJul = vlLucroJul;
	}

	public Double getVlLucroAgo() {
		return vlLucroAgo;
	}

	public void setVlLucroAgo(Double vlLucroAgo) {
		this.vlLucroAgo = vlLucroAgo;
	}

	public Double getVlLucroSet() {
		return vlLucroSet;
	}

	public void setVlLucroSet(Double vlLucroSet) {
		this.vlLucroSet = vlLucroSet;
	}

	public Double getVlLucroOut() {
		return vlLucroOut;
	}

	public void setVlLucroOut(Double vlLucroOut) {
		this.vlLucroOut = vlLucroOut;
	}

	public Double getVlLucroNov() {
		return vlLucroNov;
	}

	public void setVlLucroNov(Double vlLucroNov) {
		this.vlLucroNov = vlLucroNov;
	}

	public Double getVlLucroDez() {
		return vlLucroDez;
	}

	public void setVlLucroDez(Double vlLucroDez) {
		this.vlLucroDez = vlLucroDez;
	}

	/**
	 * Unboxes and adds the twelve Doubles in calendar order. For example, January 100.0 and
	 * December 50.0 with every other month at 0.0 gives 150.0.
	 */
	@Override
	public Double getTotal() {
		return vlLucroJan + vlLucroFev + vlLucroMar + vlLucroAbr + vlLucroMai + vlLucroJun 
			+ vlLucroJul + vlLucroAgo + vlLucroSet + vlLucroOut + vlLucroNov + vlLucroDez;
	}

	
	/**
	 * Hibernate.initialize loads the Pessoa if it is a proxy. SerializationUtils.clone then writes
	 * and reads back the whole object graph, giving a copy that shares no Pessoa or amount objects
	 * with this instance.
	 */
	@Override
	@Transient
	public SociedadeContaParticipacaoParticipante getClone() {
		Hibernate.initialize(getPessoa());
		return SerializationUtils.clone(this);
	}
	
	/**
	 * The argument is ignored because this entity stores no beneficiary.
	 */
	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		
	}

	/**
	 * Returns null every time, consistent with setBeneficiario keeping nothing.
	 */
	@Override
	public IBeneficiario getBeneficiario() {
		return null;
	}

}
