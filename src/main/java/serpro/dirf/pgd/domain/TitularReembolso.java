/*
 * Maps a PS_TITULAR_REEMBOLSO row: a Pessoa with two paid amounts, linked to the Titular it
 * belongs to. psTitular is the owning side of Titular's reembolso list, so that field decides
 * which TIT_ID is written. Titular.addPsTitularReembolso sets it. getClone deep-copies through
 * serialization without first loading any association.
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
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The persistent class for the PS_TITULAR_REEMBOLSO database table.
 * 
 */
@Entity
@Table(name = "PS_TITULAR_REEMBOLSO")
@NamedQuery(name = "TitularReembolso.findAll", query = "SELECT t FROM TitularReembolso t")
public class TitularReembolso implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "SEQTitularReembolso", sequenceName = "GEN_TB_PS_TITULAR_REEMBOLSO_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQTitularReembolso")
	@Column(name = "TITR_ID")
	private int titrId;

	/**
	 * Saving or merging a reembolso cascades to its Pessoa through Hibernate's cascade annotation.
	 */
	@ManyToOne
	@JoinColumn(name = "PES_ID", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE})
	private Pessoa pessoa;

	/**
	 * Both amounts are primitive doubles that start at 0.0, matching their column defaults.
	 */
	@Column(name = "VALOR_PAGO_AA")
	@ColumnDefault("0")
	private double valorPagoAa = 0.0;

	@Column(name = "VALOR_PAGO_ANO")
	@ColumnDefault("0")
	private double valorPagoAno = 0.0;

	/**
	 * A lazy back-reference holding TIT_ID. The database deletes this row when its Titular row is
	 * deleted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIT_ID")
	@OnDelete(action=OnDeleteAction.CASCADE)
	private Titular psTitular;

	public TitularReembolso() {
	}

	/**
	 * Sets psTitular but does not add itself to that titular's list. Use
	 * Titular.addPsTitularReembolso when both sides must stay in step within the session.
	 */
	public TitularReembolso(int titrId, Pessoa pessoa, double valorPagoAa, double valorPagoAno, Titular psTitular) {
		super();
		this.titrId = titrId;
		this.pessoa = pessoa;
		this.valorPagoAa = valorPagoAa;
		this.valorPagoAno = valorPagoAno;
		this.psTitular = psTitular;
	}

	public int getTitrId() {
		return this.titrId;
	}

	public void setTitrId(int titrId) {
		this.titrId = titrId;
	}

	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public double getValorPagoAa() {
		return this.valorPagoAa;
	}

	public void setValorPagoAa(double valorPagoAa) {
		this.valorPagoAa = valorPagoAa;
	}

	public double getValorPagoAno() {
		return this.valorPagoAno;
	}

	public void setValorPagoAno(double valorPagoAno) {
		this.valorPagoAno = valorPagoAno;
	}

	public Titular getPsTitular() {
		return this.psTitular;
	}

	public void setPsTitular(Titular psTitular) {
		this.psTitular = psTitular;
	}
	
	/**
	 * Unlike Titular.getClone, no association is initialized before SerializationUtils.clone
	 * copies the object graph.
	 */
	public TitularReembolso getClone() {
		return SerializationUtils.clone(this);
	}

}
