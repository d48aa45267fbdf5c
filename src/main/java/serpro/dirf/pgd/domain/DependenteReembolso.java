/*
 * Maps one reimbursement row of PS_DEPENDENTE_REEMBOLSO, tying a Pessoa and two amounts to the
 * Dependente that owns it. The psDependente field is the owning side of Dependente's reimbursement
 * list, so it decides the stored DEP_ID, and Dependente.addPsDependenteReembolso sets it. getClone
 * returns a deep copy made through serialization.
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The persistent class for the PS_DEPENDENTE_REEMBOLSO database table.
 * 
 */
@Entity
@Table(name = "PS_DEPENDENTE_REEMBOLSO")
@NamedQuery(name = "DependenteReembolso.findAll", query = "SELECT d FROM DependenteReembolso d")
public class DependenteReembolso implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids are taken one at a time from sequence GEN_TB_PS_DEPEND_REEMBOLSO_ID.
	 */
	@Id
	@SequenceGenerator(name = "SEQDependenteReembolso", sequenceName = "GEN_TB_PS_DEPEND_REEMBOLSO_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQDependenteReembolso")
	@Column(name = "DEPR_ID")
	private int deprId;

	/**
	 * Loaded eagerly, as the ManyToOne default, and required. Persist and merge cascade to the
	 * Pessoa but delete does not, so removing a reimbursement leaves the person row in place.
	 */
	@ManyToOne
	@JoinColumn(name = "PES_ID", nullable = false)
	@Cascade({CascadeType.PERSIST, CascadeType.MERGE})
	private Pessoa pessoa;

	@Column(name = "VALOR_PAGO_AA")
	private double valorPagoAa = 0;

	@Column(name = "VALOR_PAGO_ANO")
	private double valorPagoAno = 0;

	// bi-directional many-to-one association to Dependente
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEP_ID")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Dependente psDependente;

	public DependenteReembolso() {
	}

	/**
	 * Sets psDependente directly without adding this object to that Dependente's list, so the
	 * in-memory list stays out of step with it until the data is reloaded.
	 */
	public DependenteReembolso(int deprId, Pessoa pessoa, double valorPagoAa, double valorPagoAno,
			Dependente psDependente) {
		super();
		this.deprId = deprId;
		this.pessoa = pessoa;
		this.valorPagoAa = valorPagoAa;
		this.valorPagoAno = valorPagoAno;
		this.psDependente = psDependente;
	}

	public int getDeprId() {
		return this.deprId;
	}

	public void setDeprId(int deprId) {
		this.deprId = deprId;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public double getValorPagoAa() {
		return valorPagoAa;
	}

	public void setValorPagoAa(double valorPagoAa) {
		this.valorPagoAa = valorPagoAa;
	}

	public double getValorPagoAno() {
		return valorPagoAno;
	}

	public void setValorPagoAno(double valorPagoAno) {
		this.valorPagoAno = valorPagoAno;
	}

	public Dependente getPsDependente() {
		return psDependente;
	}

	/**
	 * Changing this reference is what moves the row to another Dependente on flush; code that
	 * edits the list should go through Dependente's add and remove methods so both sides stay in
	 * step.
	 */
	public void setPsDependente(Dependente psDependente) {
		this.psDependente = psDependente;
	}

	/**
	 * The serialized copy also includes the Pessoa and the whole Dependente graph reachable from
	 * here.
	 */
	public DependenteReembolso getClone() {
		return SerializationUtils.clone(this);
	}
}
