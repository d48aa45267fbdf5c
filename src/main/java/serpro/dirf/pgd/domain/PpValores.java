/*
 * JPA entity for table PP_VALORES. Each row holds twelve monthly contribution amounts plus a
 * thirteenth, and a matching set of patronal amounts. A row can hang off a BdeRendimento or a
 * BdeJudicial parent. setEntidadeReferenciada chooses which parent to attach from a view option,
 * and getBeneficiario reads the beneficiary back through whichever parent is set. The two totals
 * add only the twelve monthly values. Two transient fields carry working state that is never
 * written to the table but is still copied by getClone, which deep-copies the row through Java
 * serialization.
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
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.components.viewoptions.EViewOption;

@Entity
@Table(name="PP_VALORES")
public class PpValores implements Serializable,ITabela{
	
	 
	/**
	 * Fixed serial version for the serialized form that getClone writes and reads back.
	 */
	private static final long serialVersionUID = 4027950640227706075L;


	/**
	 * Ids come from the database sequence GEN_PP_VALORES with allocationSize 1, so each insert
	 * fetches the next sequence value instead of a cached block. Until the row is persisted or the
	 * second constructor sets it, ppId keeps the int default of 0.
	 */
	@Id
	@SequenceGenerator(name="SEQPpValores", sequenceName="GEN_PP_VALORES", allocationSize = 1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQPpValores")
	@Column(name="PP_ID",unique=true,nullable=false)
	private int ppId;
	
	
	/**
	 * Optional lazy link to a rendimento parent. When both parents are set, getBeneficiario uses
	 * this one and ignores bdeJudicial.
	 */
	@ManyToOne(fetch = FetchType.LAZY,optional=true)
    @JoinColumn(name="BDEBRE_ID",nullable=true)
	private BdeRendimento bdeRendimento;
	
	/**
	 * Optional lazy link to a judicial parent, consulted by getBeneficiario only when
	 * bdeRendimento is null.
	 */
	@ManyToOne(fetch = FetchType.LAZY,optional=true)
    @JoinColumn(name="BDEBJU_ID",nullable=true)
	private BdeJudicial bdeJudicial;
	
	/**
	 * Starts as an empty string to match the column default, so a fresh object satisfies
	 * nullable=false even when no document number is ever set.
	 */
	@Column(name="NUMERO_DOCUMENTO",nullable = false,length=14)
	@ColumnDefault("''")
	private String numeroDocumento = "";
	
	@Column(name="NOME", nullable = false, length = 150)
	@ColumnDefault("''")
	private String nome = "";
	
	/**
	 * Primitive with no default annotation, so an unset value is stored as 0.
	 */
	@Column(name="TIP_ID")
	private int tipId;

	/**
	 * Every monthly contribution and patronal field starts at 0 rather than null, so getTotal and
	 * getTotalPatronal can unbox them on a new object. Passing null to any of the twelve monthly
	 * setters makes the matching total throw NullPointerException.
	 */
	@Column(name="VL_CONTRIB_JAN", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribJan = 0d;

	@Column(name="VL_CONTRIB_FEV", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribFev = 0d;

	@Column(name="VL_CONTRIB_MAR", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribMar = 0d;

	@Column(name="VL_CONTRIB_ABR", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribAbr = 0d;

	@Column(name="VL_CONTRIB_MAI", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribMai = 0d;

	@Column(name="VL_CONTRIB_JUN", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribJun = 0d;

	@Column(name="VL_CONTRIB_JUL", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribJul = 0d;

	@Column(name="VL_CONTRIB_AGO", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribAgo = 0d;

	@Column(name="VL_CONTRIB_SET", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribSet = 0d;

	@Column(name="VL_CONTRIB_OUT", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribOut = 0d;

	@Column(name="VL_CONTRIB_NOV", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribNov = 0d;

	@Column(name="VL_CONTRIB_DEZ", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContribDez = 0d;

	/**
	 * Thirteenth contribution value: persisted like the monthly ones but not added into getTotal.
	 */
	@Column(name="VL_CONTRIB_13", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlContrib13 = 0d;
	
	
	
	//Valor patronal
	@Column(name="VL_PATRONAL_JAN", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalJan = 0d;

	/**
	 * The patronal series repeats the contribution series month by month with the same column
	 * shape and zero defaults.
	 */
	@Column(name="VL_PATRONAL_FEV", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalFev = 0d;

	@Column(name="VL_PATRONAL_MAR", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalMar = 0d;

	@Column(name="VL_PATRONAL_ABR", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalAbr = 0d;

	@Column(name="VL_PATRONAL_MAI", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalMai = 0d;

	@Column(name="VL_PATRONAL_JUN", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalJun = 0d;

	@Column(name="VL_PATRONAL_JUL", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalJul = 0d;

	@Column(name="VL_PATRONAL_AGO", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalAgo = 0d;

	@Column(name="VL_PATRONAL_SET", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalSet = 0d;

	@Column(name="VL_PATRONAL_OUT", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalOut = 0d;

	@Column(name="VL_PATRONAL_NOV", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalNov = 0d;

	@Column(name="VL_PATRONAL_DEZ", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronalDez = 0d;

	/**
	 * Thirteenth patronal value: persisted but left out of getTotalPatronal.
	 */
	@Column(name="VL_PATRONAL_13", nullable = false,precision=15,scale=0)
	@ColumnDefault("0")
	private Double vlPatronal13 = 0d;
	
	
	/**
	 * Held in memory only. It is unrelated to getBeneficiario, which derives the beneficiary from
	 * the parent link, and it changes only through setBeneficiarioRef.
	 */
	@Transient
	private IBeneficiario beneficiarioRef;
	
	/**
	 * Not persisted, so a row reloaded from the database always reads false. Because the field is
	 * not Java-transient, getClone does copy it.
	 */
	@Transient
	private boolean segundaImportacao = false;

	

	public int getPpId() {
		return ppId;
	}

	public void setPpId(int ppId) {
		this.ppId = ppId;
	}

	public BdeRendimento getBdeRendimento() {
		return bdeRendimento;
	}

	public void setBdeRendimento(BdeRendimento bdeRendimento) {
		this.bdeRendimento = bdeRendimento;
	}

	public BdeJudicial getBdeJudicial() {
		return bdeJudicial;
	}

	public void setBdeJudicial(BdeJudicial bdeJudicial) {
		this.bdeJudicial = bdeJudicial;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public int getTipId() {
		return tipId;
	}

	public void setTipId(int tipId) {
		this.tipId = tipId;
	}

	public Double getVlContribJan() {
		return vlContribJan;
	}

	public void setVlContribJan(Double vlContribJan) {
		this.vlContribJan = vlContribJan;
	}

	public Double getVlContribFev() {
		return vlContribFev;
	}

	public void setVlContribFev(Double vlContribFev) {
		this.vlContribFev = vlContribFev;
	}

	public Double getVlContribMar() {
		return vlContribMar;
	}

	public void setVlContribMar(Double vlContribMar) {
		this.vlContribMar = vlContribMar;
	}

	public Double getVlContribAbr() {
		return vlContribAbr;
	}

	public void setVlContribAbr(Double vlContribAbr) {
		this.vlContribAbr = vlContribAbr;
	}

	public Double getVlContribMai() {
		return vlContribMai;
	}

	public void setVlContribMai(Double vlContribMai) {
		this.vlContribMai = vlContribMai;
	}

	public Double getVlContribJun() {
		return vlContribJun;
	}

	public void setVlContribJun(Double vlContribJun) {
		this.vlContribJun = vlContribJun;
	}

	public Double getVlContribJul() {
		return vlContribJul;
	}

	public void setVlContribJul(Double vlContribJul) {
		this.vlContribJul = vlContribJul;
	}

	public Double getVlContribAgo() {
		return vlContribAgo;
	}

	public void setVlContribAgo(Double vlContribAgo) {
		this.vlContribAgo = vlContribAgo;
	}

	public Double getVlContribSet() {
		return vlContribSet;
	}

	public void setVlContribSet(Double vlContribSet) {
		this.vlContribSet = vlContribSet;
	}

	public Double getVlContribOut() {
		return vlContribOut;
	}

	public void setVlContribOut(Double vlContribOut) {
		this.vlContribOut = vlContribOut;
	}

	public Double getVlContribNov() {
		return vlContribNov;
	}

	public void setVlContribNov(Double vlContribNov) {
		this.vlContribNov = vlContribNov;
	}

	public Double getVlContribDez() {
		return vlContribDez;
	}

	public void setVlContribDez(Double vlContribDez) {
		this.vlContribDez = vlContribDez;
	}

	public Double getVlContrib13() {
		return vlContrib13;
	}

	public void setVlContrib13(Double vlContrib13) {
		this.vlContrib13 = vlContrib13;
	}

	public Double getVlPatronalJan() {
		return vlPatronalJan;
	}

	public void setVlPatronalJan(Double vlPatronalJan) {
		this.vlPatronalJan = vlPatronalJan;
	}

	public Double getVlPatronalFev() {
		return vlPatronalFev;
	}

	public void setVlPatronalFev(Double vlPatronalFev) {
		this.vlPatronalFev = vlPatronalFev;
	}

	public Double getVlPatronalMar() {
		return vlPatronalMar;
	}

	public void setVlPatronalMar(Double vlPatronalMar) {
		this.vlPatronalMar = vlPatronalMar;
	}

	public Double getVlPatronalAbr() {
		return vlPatronalAbr;
	}

	public void setVlPatronalAbr(Double vlPatronalAbr) {
		this.vlPatronalAbr = vlPatronalAbr;
	}

	public Double getVlPatronalMai() {
		return vlPatronalMai;
	}

	public void setVlPatronalMai(Double vlPatronalMai) {
		this.vlPatronalMai = vlPatronalMai;
	}

	public Double getVlPatronalJun() {
		return vlPatronalJun;
	}

	public void setVlPatronalJun(Double vlPatronalJun) {
		this.vlPatronalJun = vlPatronalJun;
	}

	public Double getVlPatronalJul() {
		return vlPatronalJul;
	}

	public void setVlPatronalJul(Double vlPatronalJul) {
		this.vlPatronalJul = vlPatronalJul;
	}

	public Double getVlPatronalAgo() {
		return vlPatronalAgo;
	}

	public void setVlPatronalAgo(Double vlPatronalAgo) {
		this.vlPatronalAgo = vlPatronalAgo;
	}

	public Double getVlPatronalSet() {
		return vlPatronalSet;
	}

	public void setVlPatronalSet(Double vlPatronalSet) {
		this.vlPatronalSet = vlPatronalSet;
	}

	public Double getVlPatronalOut() {
		return vlPatronalOut;
	}

	public void setVlPatronalOut(Double vlPatronalOut) {
		this.vlPatronalOut = vlPatronalOut;
	}

	public Double getVlPatronalNov() {
		return vlPatronalNov;
	}

	public void setVlPatronalNov(Double vlPatronalNov) {
		this.vlPatronalNov = vlPatronalNov;
	}

	public Double getVlPatronalDez() {
		return vlPatronalDez;
	}

	public void setVlPatronalDez(Double vlPatronalDez) {
		this.vlPatronalDez = vlPatronalDez;
	}

	public Double getVlPatronal13() {
		return vlPatronal13;
	}

	public void setVlPatronal13(Double vlPatronal13) {
		this.vlPatronal13 = vlPatronal13;
	}
	
	/**
	 * Adds January through December contributions, unboxing each value and excluding vlContrib13.
	 * Example: Jan 100, Dez 50, all other months 0 and vlContrib13 30 gives 150.0.
	 */
	public Double getTotal(){
		return vlContribJan + vlContribFev + vlContribMar + vlContribAbr + vlContribMai + vlContribJun
				+ vlContribJul + vlContribAgo + vlContribSet + vlContribOut + vlContribNov + vlContribDez;
	}
	
	/**
	 * Same twelve-month sum over the patronal fields, excluding vlPatronal13. Example: each month
	 * 10 and vlPatronal13 10 gives 120.0.
	 */
	public Double getTotalPatronal(){
		return vlPatronalJan + vlPatronalFev + vlPatronalMar + vlPatronalAbr + vlPatronalMai + vlPatronalJun
				+ vlPatronalJul + vlPatronalAgo + vlPatronalSet + vlPatronalOut + vlPatronalNov + vlPatronalDez;
	}

	/**
	 * No-argument constructor used by JPA to instantiate rows. Every field keeps its declared
	 * default.
	 */
	public PpValores() {
		super();
	}

	/**
	 * Sets only id, document number and name. Amounts stay at 0, both parent links stay null, and
	 * tipId stays 0.
	 */
	public PpValores(int ppId, String numeroDocumento, String nome) {
		this.ppId = ppId;
		this.numeroDocumento = numeroDocumento;
		this.nome = nome;
	}
	
	/**
	 * Copies the whole object graph reachable from this row, including any loaded parents and
	 * beneficiarioRef, by serializing and deserializing it. Any non-serializable object in that
	 * graph makes SerializationUtils throw SerializationException. The copy keeps the same ppId.
	 */
	@Transient
	public PpValores getClone() {
		return SerializationUtils.clone(this);
	}

	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {

	}

	/**
	 * Resolves the beneficiary in fixed order: the rendimento parent first, then the judicial
	 * parent, otherwise null. Both parents are lazy, so reaching through them may trigger a
	 * Hibernate load, which needs an open session.
	 */
	@Override
	public IBeneficiario getBeneficiario() {
		if (this.getBdeRendimento() != null) {
			return this.getBdeRendimento().getBeneficiario();
		} else if (this.getBdeJudicial() != null) {
			return this.getBdeJudicial().getBeneficiario();
		}
		return null;
	}
	
	/**
	 * Acts only when the parent is a BeneficiarioDeclarante and the view option is one of the two
	 * previdência options, attaching the corresponding collection-side object as parent. Any other
	 * combination leaves the row unchanged. The other link is never cleared, so calling it once
	 * with each option leaves both parents set.
	 */
	@Transient
	public void setEntidadeReferenciada(Object entidadePai,EViewOption viewOption){
		if(entidadePai instanceof BeneficiarioDeclarante){
			if(viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV){
				this.setBdeRendimento(((BeneficiarioDeclarante)entidadePai).getBdeRendimentos());
			} else if(viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV){
				this.setBdeJudicial(((BeneficiarioDeclarante)entidadePai).getBdeJudiciais());
			}
		}		
	}

	public boolean isSegundaImportacao() {
		return segundaImportacao;
	}
	

	public void setSegundaImportacao(boolean segundaImportacao) {
		this.segundaImportacao = segundaImportacao;
	}

	public IBeneficiario getBeneficiarioRef() {
		return beneficiarioRef;
	}

	public void setBeneficiarioRef(IBeneficiario beneficiarioRef) {
		this.beneficiarioRef = beneficiarioRef;
	}
	
	
}
