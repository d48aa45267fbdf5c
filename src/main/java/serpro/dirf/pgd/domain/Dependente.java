/*
 * Maps one row of PS_DEPENDENTE through JPA and Hibernate annotations, linking it lazily to a
 * RelacaoDependencia and to an owning Titular, and holding the DependenteReembolso children whose
 * foreign key is stored on their side. Callers fill the object through setters or the full
 * constructor, attach reimbursements through addPsDependenteReembolso so both sides agree, and
 * then save it, at which point cascading also persists the children. getClone returns a detached
 * deep copy made through Java serialization.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.util.Utils;

/**
 * The persistent class for the PS_DEPENDENTE database table.
 * 
 */
@Entity
@Table(name = "PS_DEPENDENTE")
public class Dependente implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each new id is fetched from sequence GEN_TB_PS_DEPENDENTE_ID; allocationSize 1 makes
	 * Hibernate ask the sequence once per insert instead of reserving a block of values in memory.
	 */
	@Id
	@SequenceGenerator(name = "SEQDependente", sequenceName = "GEN_TB_PS_DEPENDENTE_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQDependente")
	@Column(name = "DEP_ID")
	private int depId;

	/**
	 * Kept as text of up to 10 characters, not as a date type; both the Java initializer and the
	 * column default start it empty, so a fresh object already meets the not-null constraint.
	 */
	@Column(name = "DATA_NASCIMENTO", nullable = false, length = 10)
	@ColumnDefault("''")
	private String dataNascimento = "";

	/**
	 * Up to 11 characters and not null, so it starts as an empty string like the other text
	 * columns.
	 */
	@Column(name = "CPF", nullable = false, length = 11)
	@ColumnDefault("''")
	private String cpf = "";

	@Column(name = "NOME", nullable = false, length = 60)
	@ColumnDefault("''")
	private String nome = "";

	// many-to-one association to RelacaoDependencia
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RED_CD")
	private RelacaoDependencia relacaoDependencia;

	@Column(name = "VALOR_PAGO_ANUAL")
	private double valorPagoAnual = 0;

	/**
	 * The Java default is ETipoCharacter.FALSE.toChar(), but the DDL default is an empty string,
	 * so rows inserted outside this class start with a different value than objects created here.
	 */
	@Column(name = "BISSEXTO_CONFIRMADO", nullable = false, length = 1)
	@ColumnDefault("''")
	private Character bissextoConfirmado = ETipoCharacter.FALSE.toChar();

	// many-to-one association to Titular
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TPS_ID")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Titular psTitular;

	/**
	 * This is the inverse side: mappedBy means DEP_ID is written from each child's psDependente
	 * field, not from this list. Cascade ALL carries save, merge and delete to the children, and
	 * OnDelete adds a database-level cascade on the foreign key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "psDependente")
	@Cascade(CascadeType.ALL)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private List<DependenteReembolso> psDependenteReembolsos = new ArrayList<DependenteReembolso>();

	public Dependente() {
	}

	/**
	 * Leaves psDependenteReembolsos as the empty list from its initializer, so reimbursements must
	 * be attached afterwards.
	 */
	public Dependente(int depId, String cpf, String nome, String dataNascimento, RelacaoDependencia relacaoDependencia,
			double valorPagoAnual, Titular psTitular, Character bissextoConfirmado) {
		super();
		this.depId = depId;
		this.cpf = cpf;
		this.nome = nome;
		this.dataNascimento = dataNascimento;
		this.relacaoDependencia = relacaoDependencia;
		this.valorPagoAnual = valorPagoAnual;
		this.psTitular = psTitular;
		this.bissextoConfirmado = bissextoConfirmado;
	}

	public int getDepId() {
		return this.depId;
	}

	public void setDepId(int depId) {
		this.depId = depId;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getNome() {
		// Returns the stored name after passing it through Utils.removerPipeEQuebras, so the value
		// read can differ from the one given to setNome; the field itself is left unchanged.
		return Utils.removerPipeEQuebras(nome);
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(String dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public double getValorPagoAnual() {
		return valorPagoAnual;
	}

	public void setValorPagoAnual(double valorPagoAnual) {
		this.valorPagoAnual = valorPagoAnual;
	}

	public Titular getPsTitular() {
		return this.psTitular;
	}

	public void setPsTitular(Titular psTitular) {
		this.psTitular = psTitular;
	}

	public List<DependenteReembolso> getPsDependenteReembolsos() {
		return this.psDependenteReembolsos;
	}

	public void setPsDependenteReembolsos(List<DependenteReembolso> psDependenteReembolsos) {
		this.psDependenteReembolsos = psDependenteReembolsos;
	}

	/**
	 * Updates both sides of the link, because adding to the list alone would not set DEP_ID: the
	 * child holds the owning reference. Returns the same child so calls can be chained.
	 */
	public DependenteReembolso addPsDependenteReembolso(DependenteReembolso psDependenteReembolso) {
		getPsDependenteReembolsos().add(psDependenteReembolso);
		psDependenteReembolso.setPsDependente(this);

		return psDependenteReembolso;
	}

	/**
	 * Unlinks the child by clearing its owning reference, so its DEP_ID is written as null on
	 * flush; nothing here deletes the child row.
	 */
	public DependenteReembolso removePsDependenteReembolso(DependenteReembolso psDependenteReembolso) {
		getPsDependenteReembolsos().remove(psDependenteReembolso);
		psDependenteReembolso.setPsDependente(null);

		return psDependenteReembolso;
	}

	public RelacaoDependencia getRelacaoDependencia() {
		return this.relacaoDependencia;
	}

	public void setRelacaoDependencia(RelacaoDependencia relacaoDependencia) {
		this.relacaoDependencia = relacaoDependencia;
	}

	public Character getBissextoConfirmado() {
		return bissextoConfirmado;
	}

	public void setBissextoConfirmado(Character bissextoConfirmado) {
		this.bissextoConfirmado = bissextoConfirmado;
	}

	/**
	 * Makes a deep copy through Java serialization, so everything reachable from this object,
	 * including the loaded Titular and the reimbursement list, is copied too. SerializationUtils
	 * throws if any reachable object cannot be serialized.
	 */
	public Dependente getClone() {
		return SerializationUtils.clone(this);
	}

}
