/*
 * Maps a PS_TITULAR row that ties a Pessoa to an Operadora with a yearly paid amount. Each titular
 * owns lists of Dependente and TitularReembolso records. The unique constraint allows a given
 * Pessoa at most once per Operadora. Both lists are mappedBy the child's psTitular, so the add and
 * remove helpers must update the list and the child's back-reference together. Deleting a titular
 * removes its children through Hibernate's ALL cascade and through the ON DELETE CASCADE foreign
 * key. getClone loads the Pessoa and Operadora and then deep-copies through serialization.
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
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The persistent class for the PS_TITULAR database table.
 * 
 */
@Entity
@Table(name = "PS_TITULAR", 
	uniqueConstraints=@UniqueConstraint(name = "UNQ1_PS_TITULAR", columnNames = { "PES_ID", "OPE_ID" }))
public class Titular implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "SEQTitular", sequenceName = "GEN_TB_PS_TITULAR_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQTitular")
	@Column(name = "TIT_ID")
	private int titId;

	// Hibernate's own cascade annotation makes saving or merging a titular also save or merge its
	// Pessoa.
	@ManyToOne
	@JoinColumn(name = "PES_ID", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE})
	private Pessoa pessoa;

	// A primitive with a 0.0 Java default and a 0 column default, so the value is never null.
	@Column(name = "VALOR_PAGO_ANO")
	@ColumnDefault("0")
	private double valorPagoAno = 0.0;

	// bi-directional one-to-many association to Dependente
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "psTitular")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
    @OnDelete(action=OnDeleteAction.CASCADE)
	private List<Dependente> psDependentes = new ArrayList<>();

	// Lazy link to the Operadora, nullable in this mapping. With ON DELETE CASCADE, the database
	// removes a titular when its Operadora row is deleted.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OPE_ID")
    @OnDelete(action = OnDeleteAction.CASCADE)
	private Operadora psOperadora;

	// bi-directional one-to-many association to TitularReembolso
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "psTitular")
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
    @OnDelete(action = OnDeleteAction.CASCADE)
	private List<TitularReembolso> psTitularReembolsos = new ArrayList<>();

	public Titular() {
	}

	// Both child lists stay empty. Attach children afterwards with the add helpers so their
	// back-references are set.
	public Titular(int titId, Pessoa pessoa, double valorPagoAno, Operadora psOperadora) {
		super();
		this.titId = titId;
		this.pessoa = pessoa;
		this.valorPagoAno = valorPagoAno;
		this.psOperadora = psOperadora;
	}

	public int getTitId() {
		return this.titId;
	}

	public void setTitId(int titId) {
		this.titId = titId;
	}

	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public double getValorPagoAno() {
		return this.valorPagoAno;
	}

	public void setValorPagoAno(double valorPagoAno) {
		this.valorPagoAno = valorPagoAno;
	}

	public List<Dependente> getPsDependentes() {
		return this.psDependentes;
	}

	public void setPsDependentes(List<Dependente> psDependentes) {
		this.psDependentes = psDependentes;
	}

	// Both steps are needed. The dependente's psTitular is the owning side that writes the foreign
	// key, so adding to the list alone would save the child without a link. Returns the argument.
	public Dependente addPsDependente(Dependente psDependente) {
		getPsDependentes().add(psDependente);
		psDependente.setPsTitular(this);

		return psDependente;
	}

	// Removes the child from the list using equals and clears its back-reference. psTitular is set
	// to null even if the child was not in the list. The same instance is returned for the caller
	// to delete or reattach.
	public Dependente removePsDependente(Dependente psDependente) {
		getPsDependentes().remove(psDependente);
		psDependente.setPsTitular(null);

		return psDependente;
	}

	public Operadora getPsOperadora() {
		return this.psOperadora;
	}

	public void setPsOperadora(Operadora psOperadora) {
		this.psOperadora = psOperadora;
	}

	public List<TitularReembolso> getPsTitularReembolsos() {
		return this.psTitularReembolsos;
	}

	public void setPsTitularReembolsos(List<TitularReembolso> psTitularReembolsos) {
		this.psTitularReembolsos = psTitularReembolsos;
	}

	// Same two-sided update as addPsDependente, applied to reembolsos.
	public TitularReembolso addPsTitularReembolso(TitularReembolso psTitularReembolso) {
		getPsTitularReembolsos().add(psTitularReembolso);
		psTitularReembolso.setPsTitular(this);

		return psTitularReembolso;
	}

	// Mirrors removePsDependente: the link is cleared even when the reembolso was not in the list.
	public TitularReembolso removePsTitularReembolso(TitularReembolso psTitularReembolso) {
		getPsTitularReembolsos().remove(psTitularReembolso);
		psTitularReembolso.setPsTitular(null);

		return psTitularReembolso;
	}

	// Loads the Pessoa and the lazily fetched Operadora, then SerializationUtils.clone builds a
	// deep copy that shares neither object with the original.
	public Titular getClone() {
		Hibernate.initialize(getPessoa());
		Hibernate.initialize(getPsOperadora());
		return SerializationUtils.clone(this);
	}	
	
}
