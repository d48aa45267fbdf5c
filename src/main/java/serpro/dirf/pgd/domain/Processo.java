/*
 * JPA entity for table PROCESSO. It holds a process number and type, an optional advocate Pessoa,
 * the amount paid to that advocate, an inverse one-to-one CountBpr, and the BeneficiarioProcesso
 * children. Saving or deleting a process cascades to its children, and persisting or merging it
 * cascades to the advocate. getClone loads the advocate before taking a serialized deep copy.
 * equals and hashCode both use number, advocate, id and type.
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
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The database rejects a second process with the same NR_PROCESSO and TIPO_PROCESSO pair. PRO_ID
 * also carries its own unique index.
 */
@Entity
@Table(name="PROCESSO",uniqueConstraints={@UniqueConstraint(columnNames={"NR_PROCESSO","TIPO_PROCESSO"},name="UNQ1_PROCESSO")},indexes={@Index(columnList="PRO_ID",name="PROCESSO_IDX1", unique=true)})
public class Processo implements Serializable{
	
	 
	private static final long serialVersionUID = 5697733039812868139L;


	// Atributos da tabela processo
	@Id
	@SequenceGenerator(name="SEQProcesso", sequenceName="GEN_PROCESSO_ID", allocationSize = 1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQProcesso")
	@Column(name="PRO_ID")
	private int proId;
	
	// Persist and merge on a process flow to the advocate Pessoa. The OnDelete setting asks the
	// generated foreign key to delete process rows when the referenced Pessoa row is deleted.
	@ManyToOne
	@JoinColumn(name="ADVOGADO_PES_ID")
	@Cascade(value={org.hibernate.annotations.CascadeType.PERSIST,org.hibernate.annotations.CascadeType.MERGE})
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Pessoa advogado;
	
	@Column(name="TIPO_PROCESSO", nullable = false, length = 1)
	@ColumnDefault("''")
	private String tipoProcesso = "";
	
	@Column(name="NR_PROCESSO",nullable = false,length = 20)
	@ColumnDefault("''")
	private String nrProcesso = "";
	
	@Column(name="VALOR_PAGO_ADVOGADO", nullable = false, precision = 15, scale=0)
	@ColumnDefault("0")
	private Double valorPagoAdvogado = 0d;
	
	// Inverse side: CountBpr owns the foreign key, so setting only this field writes nothing to
	// the database.
	@OneToOne(mappedBy = "processo")
	private CountBpr countBpr;
	

	// Children are owned through their own processo field, which must point back here for the link
	// to be saved. They are lazily fetched with separate selects, in batches of up to 250. Every
	// cascade type, plus the database-level delete, applies to them.
	@OneToMany(mappedBy="processo",fetch = FetchType.LAZY)
	@Cascade(value={org.hibernate.annotations.CascadeType.ALL})
	@Fetch(value=FetchMode.SELECT)
	@BatchSize(size=250)
	@OnDelete(action=OnDeleteAction.CASCADE)
	private List<BeneficiarioProcesso> beneficiarioProcessos = new ArrayList<BeneficiarioProcesso>();
	
	
	
	
	
	public Processo(){
		super();
	}
	
	
	
	public Processo(int proId,Pessoa advogado){
		this.proId = proId;
		this.advogado = advogado;
	}

	// Builds a new Pessoa from the four raw values instead of loading an existing one, which suits
	// filling an object straight from query columns.
	public Processo(int proId, int pesId, String tipo, String numeroDocumento, String nome,String tipoProcesso,String nrProcesso,Double valorPagoAdvogado){
		this.proId = proId;
		this.advogado = new Pessoa(pesId, tipo, numeroDocumento,nome);
		this.tipoProcesso = tipoProcesso;
		this.nrProcesso = nrProcesso;
		this.valorPagoAdvogado = valorPagoAdvogado;
	}

	public Processo(int proId, String nrProcesso) {
		this.proId = proId;
		this.nrProcesso = nrProcesso;
	}
	
	public int getProId() {
		return proId;
	}
	public void setProId(int proId) {
		this.proId = proId;
	}

	public Pessoa getAdvogado() {
		return advogado;
	}
	public void setAdvogado(Pessoa advogado) {
		this.advogado = advogado;
	}

	public String getTipoProcesso() {
		return tipoProcesso;
	}
	public void setTipoProcesso(String tipoProcesso) {
		this.tipoProcesso = tipoProcesso;
	}

	public String getNrProcesso() {
		return nrProcesso;
	}
	public void setNrProcesso(String nrProcesso) {
		this.nrProcesso = nrProcesso;
	}

	public Double getValorPagoAdvogado() {
		return valorPagoAdvogado;
	}
	public void setValorPagoAdvogado(double valorPagoAdvogado) {
		this.valorPagoAdvogado = valorPagoAdvogado;
	}

	public CountBpr getCountBpr() {
		return countBpr;
	}

	public void setCountBpr(CountBpr countBpr) {
		this.countBpr = countBpr;
	}

	
	public List<BeneficiarioProcesso> getBeneficiarioProcessos() {
		return beneficiarioProcessos;
	}

	public void setBeneficiarioProcessos(List<BeneficiarioProcesso> beneficiarioProcessos) {
		this.beneficiarioProcessos = beneficiarioProcessos;
	}


	// Forces the advocate to be loaded so the serialized copy carries its data. If the advocate is
	// still an unloaded proxy, this needs an open session.
	public Processo getClone(){
		Hibernate.initialize(this.getAdvogado());
		return SerializationUtils.clone(this);
	}	
	

	// Combines the same four fields that equals compares, using the usual prime-31 scheme with 0
	// for nulls. Because proId is included, the hash is different before and after the sequence
	// assigns an id.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((nrProcesso == null) ? 0 : nrProcesso.hashCode());
		result = prime * result + ((advogado == null) ? 0 : advogado.hashCode());
		result = prime * result + proId;
		result = prime * result + ((tipoProcesso == null) ? 0 : tipoProcesso.hashCode());
		return result;
	}

	// Equal only when the runtime classes match exactly and number, advocate (via Pessoa.equals),
	// id and type all match. A null field counts as equal only to another null field.
	@Override
	public boolean equals(Object obj) {
		if (obj == null){
			return false;
		}	
		if (getClass() != obj.getClass()){
			return false;
		}
			
		Processo other = (Processo) obj;
		if (nrProcesso == null) {
			if (other.nrProcesso != null){
				return false;
			}
		} else if (!nrProcesso.equals(other.nrProcesso))
			return false;
		if (advogado == null) {
			if (other.advogado != null)
				return false;
		} else if (!advogado.equals(other.advogado))
			return false;
		if (proId != other.proId)
			return false;
		if (tipoProcesso == null) {
			if (other.tipoProcesso != null)
				return false;
		} else if (!tipoProcesso.equals(other.tipoProcesso))
			return false;
		return true;
	}
}
