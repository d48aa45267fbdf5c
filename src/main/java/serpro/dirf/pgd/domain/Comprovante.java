/*
 * Maps one row of the COMPROVANTE table to a Pessoa, keyed by the same PES_ID that joins them, so
 * there is at most one row per Pessoa. Besides the link it holds two text fields, three counters
 * and a set of Double amounts. Each column is NOT NULL with a database default and a matching Java
 * initializer, so a fresh object already carries empty text or zero. Equality and hashing depend
 * only on the linked Pessoa, and getClone makes a detached deep copy by loading the Pessoa and
 * then serializing the object.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name = "COMPROVANTE")
public class Comprovante implements Serializable {

	private static final long serialVersionUID = -5982853923363166302L;

	/**
	 * JPA needs this no-argument constructor to build instances when loading rows; the field
	 * initializers still run, so fields not yet loaded start as empty text or zero.
	 */
	public Comprovante() {
		super();
	}

	/**
	 * Sets only the key and two values; pessoa stays null. Because equality reads only pessoa,
	 * objects built here all compare equal and hash to 0 until setPessoa gives each one a Pessoa.
	 */
	public Comprovante(int pesId, String naturezaRendimento,
			Double vlTribTotalRendimentos) {
		super();
		this.pesId = pesId;
		this.naturezaRendimento = naturezaRendimento;
		this.vlTribTotalRendimentos = vlTribTotalRendimentos;
	}

	/**
	 * The key is assigned by the caller, not generated, and shares the PES_ID column with the
	 * pessoa join below, so it has to hold the id of the linked Pessoa for the row to stay
	 * consistent.
	 */
	@Id
	@Column(name = "PES_ID", unique = true, nullable = false)
	private int pesId;

	/**
	 * Persisting or merging a Comprovante carries the operation to its Pessoa, but removal is not
	 * cascaded here; instead the generated foreign key gets ON DELETE CASCADE, so deleting the
	 * Pessoa row makes the database delete this row.
	 */
	@OneToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinColumn(name = "PES_ID", nullable = false)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Pessoa pessoa;

	/**
	 * The database default and the Java initializer are both empty text, so the NOT NULL column is
	 * filled even when no value is set; text longer than 50 characters does not fit the column.
	 */
	@Column(name = "NATUREZARENDIMENTO", nullable = false, length = 50)
	@ColumnDefault(value = "''")
	private String naturezaRendimento = "";

	/**
	 * The three counters start at 0 both in Java and in the table default.
	 */
	@Column(name = "QTDECODIGOS", nullable = false)
	@ColumnDefault(value = "0")
	private Integer qtdeCodigos = 0;

	@Column(name = "QTDEANEXOS", nullable = false)
	@ColumnDefault(value = "0")
	private Integer quantidadeAnexos = 0;

	@Column(name = "QTDESCP", nullable = false)
	@ColumnDefault(value = "0")
	private Integer quantidadeScp = 0;

	/**
	 * Each amount column is NOT NULL with default 0 and, in generated DDL, precision 15 and scale
	 * 0, so the database column keeps no fractional digits while the Java side is a Double.
	 */
	@Column(name = "TRIBTOTALRENDIMENTOS", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribTotalRendimentos = 0D;

	@Column(name = "TRIBCONTRPREVOFICIAL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribContrPrevOficial = 0D;

	@Column(name = "TRIBCONTRPREVCOMPL", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribContrPrevComplementar = 0D;

	@Column(name = "TRIBPENSAOALIMENTICIA", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribPensaoAlimenticia = 0D;

	@Column(name = "TRIBIMPOSTORETIDO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribImpostoRetido = 0D;

	@Column(name = "ISEPARCISENTAPOSENT", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseParcIsentAposentadoria = 0D;
	
	@Column(name = "ISEPARCISENTAPOSENT13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseParcIsentAposentadoria13 = 0D;

	@Column(name = "ISEDIARIASAJUDADECUSTO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseDiariasAjudaCusto = 0D;

	@Column(name = "ISEPENSAOMOLESTIAGRAVE", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIsePensaoMolestiaGrave = 0D;

	@Column(name = "ISELUCROSDIVIDENDOS1996", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseLucrosDividendos1996 = 0D;

	@Column(name = "ISETITSOCIOMICROEMP", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseTitSocioMicroempresa = 0D;

	@Column(name = "ISERESCISAOPDV", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseRescisaoPDV = 0D;

	@Column(name = "ISEOUTROS", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseOutros = 0D;

	@Column(name = "ISEJUROSATRASOREMUNERACAO", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseJurosAtrasoRemun = 0D;

	@Column(name = "ISERESGATEPREVIDMOLESTIA", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlIseResgPrevMolestia = 0D;

	@Column(name = "TRIBEXCL13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribExcl13 = 0D;

	@Column(name = "TRIBEXCLIRRF13", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribExclIRRF13 = 0D;

	@Column(name = "TRIBEXCLOUTROS", nullable = false, precision = 15, scale = 0)
	@ColumnDefault(value = "0")
	private Double vlTribExclOutros = 0D;

	/**
	 * Free text limited to 500 characters, defaulting to empty text like naturezaRendimento.
	 */
	@Column(name = "INFORMACOESCOMPLEMENTARES", nullable = false, length = 500)
	@ColumnDefault(value = "''")
	private String informacoesComplementares = "";

	public int getPesId() {
		return pesId;
	}

	public void setPesId(int valor) {
		this.pesId = valor;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}

	public void setPessoa(Pessoa pes) {
		this.pessoa = pes;
	}

	public String getNaturezaRendimento() {
		return naturezaRendimento;
	}

	/**
	 * Setters do not check for null; a null value reaches a NOT NULL column and makes the insert
	 * or update fail at flush rather than here.
	 */
	public void setNaturezaRendimento(String naturezaRendimento) {
		this.naturezaRendimento = naturezaRendimento;
	}

	public Integer getQtdeCodigos() {
		return qtdeCodigos;
	}

	public void setQtdeCodigos(Integer qtdeCodigos) {
		this.qtdeCodigos = qtdeCodigos;
	}

	public Double getVlTribTotalRendimentos() {
		return vlTribTotalRendimentos;
	}

	public void setVlTribTotalRendimentos(Double vlTribTotalRendimentos) {
		this.vlTribTotalRendimentos = vlTribTotalRendimentos;
	}

	public Double getVlTribContrPrevOficial() {
		return vlTribContrPrevOficial;
	}

	public void setVlTribContrPrevOficial(Double vlTribContrPrevOficial) {
		this.vlTribContrPrevOficial = vlTribContrPrevOficial;
	}

	public Double getVlTribContrPrevComplementar() {
		return vlTribContrPrevComplementar;
	}

	public void setVlTribContrPrevComplementar(
			Double vlTribContrPrevComplementar) {
		this.vlTribContrPrevComplementar = vlTribContrPrevComplementar;
	}

	public Double getVlTribPensaoAlimenticia() {
		return vlTribPensaoAlimenticia;
	}

	public void setVlTribPensaoAlimenticia(Double vlTribPensaoAlimenticia) {
		this.vlTribPensaoAlimenticia = vlTribPensaoAlimenticia;
	}

	public Double getVlTribImpostoRetido() {
		return vlTribImpostoRetido;
	}

	public void setVlTribImpostoRetido(Double vlTribImpostoRetido) {
		this.vlTribImpostoRetido = vlTribImpostoRetido;
	}

	public Double getVlIseParcIsentAposentadoria() {
		return vlIseParcIsentAposentadoria;
	}

	public void setVlIseParcIsentAposentadoria(
			Double vlIseParcIsentAposentadoria) {
		this.vlIseParcIsentAposentadoria = vlIseParcIsentAposentadoria;
	}

	public Double getVlIseDiariasAjudaCusto() {
		return vlIseDiariasAjudaCusto;
	}

	public void setVlIseDiariasAjudaCusto(Double vlIseDiariasAjudaCusto) {
		this.vlIseDiariasAjudaCusto = vlIseDiariasAjudaCusto;
	}

	public Double getVlIsePensaoMolestiaGrave() {
		return vlIsePensaoMolestiaGrave;
	}

	public void setVlIsePensaoMolestiaGrave(Double vlIsePensaoMolestiaGrave) {
		this.vlIsePensaoMolestiaGrave = vlIsePensaoMolestiaGrave;
	}

	public Double getVlIseLucrosDividendos1996() {
		return vlIseLucrosDividendos1996;
	}

	public void setVlIseLucrosDividendos1996(Double vlIseLucrosDividendos1996) {
		this.vlIseLucrosDividendos1996 = vlIseLucrosDividendos1996;
	}

	public Double getVlIseTitSocioMicroempresa() {
		return vlIseTitSocioMicroempresa;
	}

	public void setVlIseTitSocioMicroempresa(Double vlIseTitSocioMicroempresa) {
		this.vlIseTitSocioMicroempresa = vlIseTitSocioMicroempresa;
	}

	public Double getVlIseRescisaoPDV() {
		return vlIseRescisaoPDV;
	}

	public void setVlIseRescisaoPDV(Double vlIseRescisaoPDV) {
		this.vlIseRescisaoPDV = vlIseRescisaoPDV;
	}

	public Double getVlIseOutros() {
		return vlIseOutros;
	}

	public void setVlIseOutros(Double vlIseOutros) {
		this.vlIseOutros = vlIseOutros;
	}

	public Double getVlIseJurosAtrasoRemun() {
		return vlIseJurosAtrasoRemun;
	}

	public void setVlIseJurosAtrasoRemun(Double vlIseJurosAtrasoRemun) {
		this.vlIseJurosAtrasoRemun = vlIseJurosAtrasoRemun;
	}

	public Double getVlIseResgPrevMolestia() {
		return vlIseResgPrevMolestia;
	}

	public void setVlIseResgPrevMolestia(Double vlIseResgPrevMolestia) {
		this.vlIseResgPrevMolestia = vlIseResgPrevMolestia;
	}

	public Double getVlTribExcl13() {
		return vlTribExcl13;
	}

	public void setVlTribExcl13(Double vlTribExcl13) {
		this.vlTribExcl13 = vlTribExcl13;
	}

	public Double getVlTribExclIRRF13() {
		return vlTribExclIRRF13;
	}

	public void setVlTribExclIRRF13(Double vlTribExclIRRF13) {
		this.vlTribExclIRRF13 = vlTribExclIRRF13;
	}

	public Double getVlTribExclOutros() {
		return vlTribExclOutros;
	}

	public void setVlTribExclOutros(Double vlTribExclOutros) {
		this.vlTribExclOutros = vlTribExclOutros;
	}

	public String getInformacoesComplementares() {
		return informacoesComplementares;
	}

	public void setInformacoesComplementares(String informacoesComplementares) {
		this.informacoesComplementares = informacoesComplementares;
	}

	public Integer getQuantidadeAnexos() {
		return quantidadeAnexos;
	}

	public void setQuantidadeAnexos(Integer quantidadeAnexos) {
		this.quantidadeAnexos = quantidadeAnexos;
	}

	public Integer getQuantidadeScp() {
		return quantidadeScp;
	}

	public void setQuantidadeScp(Integer quantidadeScp) {
		this.quantidadeScp = quantidadeScp;
	}

	public Double getVlIseParcIsentAposentadoria13() {
		return vlIseParcIsentAposentadoria13;
	}

	public void setVlIseParcIsentAposentadoria13(
			Double vlIseParcIsentAposentadoria13) {
		this.vlIseParcIsentAposentadoria13 = vlIseParcIsentAposentadoria13;
	}

	/**
	 * Two comprovantes are equal only when they have the same runtime class and equal Pessoa
	 * values, or both have none. pesId, counters and amounts are ignored, so two objects with
	 * different amounts for the same Pessoa are equal.
	 */
	@Override 
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Comprovante other = (Comprovante) obj;
		
	    if (this.pessoa == null) {
			if (other.pessoa != null) {
				return false;
			}
		} else if (!this.pessoa.equals(other.pessoa)) {
			return false;
		}
	    
		return true;

	}

	/**
	 * Agrees with equals by hashing only pessoa, giving 0 when it is null; changing pessoa while
	 * the object is in a HashSet or is a HashMap key leaves it under the old hash.
	 */
	@Override
	public int hashCode() {
		return this.pessoa == null ? 0 : this.pessoa.hashCode();
	}
	
	/**
	 * Hibernate.initialize loads the Pessoa if it is still an uninitialized proxy, so this must
	 * run while the session is open. SerializationUtils.clone then serializes and deserializes the
	 * whole graph, returning a detached deep copy whose Pessoa is also a copy. Everything
	 * reachable must be Serializable, otherwise the clone throws a SerializationException.
	 */
	public Comprovante getClone() {
		Hibernate.initialize(this.getPessoa());
		return SerializationUtils.clone(this);
	}
	
}
