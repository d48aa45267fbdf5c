/*
 * Maps one PS_OPERADORA row: a Pessoa, a registration code of up to six characters, and the
 * Titular rows that point to it. Saving it persists or merges the Pessoa and cascades every
 * operation to the titulars. addPsTitular and removePsTitular keep the list and each Titular's
 * back-reference in step, and getClone returns a detached deep copy by serialization.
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The persistent class for the PS_OPERADORA database table.
 * 
 */
@Entity
@Table(name = "PS_OPERADORA", uniqueConstraints={@UniqueConstraint(name="UNQ1_PS_OPERADORA", columnNames={"PES_ID", "TPO_REGISTRO_ANS"})})
public class Operadora implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id 
	@SequenceGenerator(name="SEQOperadora", sequenceName="GEN_TB_PS_OPERADORA_ID", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQOperadora")
	@Column(name="OPE_ID")
	private int opeId;

	// The unique constraint covers PES_ID together with TPO_REGISTRO_ANS, so the same Pessoa may
	// appear in several rows as long as each registration code differs.
	@ManyToOne
	@JoinColumn(name = "PES_ID", nullable = false)
	@Cascade({ CascadeType.PERSIST, CascadeType.MERGE })
	private Pessoa pessoa;

	@Column(name = "TPO_REGISTRO_ANS", nullable = false, length = 6)
	@ColumnDefault("''")
	private String tpoRegistroAns = "";

	// Titular.psOperadora owns the foreign key. The ON DELETE CASCADE rule lets the database
	// remove titular rows when this row is deleted.
	@OneToMany(fetch=FetchType.LAZY,mappedBy="psOperadora")
	@Cascade(CascadeType.ALL)
	@OnDelete(action=OnDeleteAction.CASCADE)
	private List<Titular> psTitulars = new ArrayList<Titular>();

	/**
	 * Constructor
	 */
	public Operadora() {
	}

	/**
	 * Constructor
	 * @param opeId
	 * @param pessoa
	 * @param tpoRegistroAns
	 */
	public Operadora(int opeId, Pessoa pessoa, String tpoRegistroAns) {
		this.opeId = opeId;
		this.pessoa = pessoa;
		this.tpoRegistroAns = tpoRegistroAns;
	}

	public int getOpeId() {
		return this.opeId;
	}

	public void setOpeId(int opeId) {
		this.opeId = opeId;
	}

	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public String getTpoRegistroAns() {
		return this.tpoRegistroAns;
	}

	public void setTpoRegistroAns(String tpoRegistroAns) {
		this.tpoRegistroAns = tpoRegistroAns;
	}

	public List<Titular> getPsTitulars() {
		return this.psTitulars;
	}

	public void setPsTitulars(List<Titular> psTitulars) {
		this.psTitulars = psTitulars;
	}

	public Titular addPsTitular(Titular psTitular) {
		getPsTitulars().add(psTitular);
		// Setting the back-reference is what stores the link, because the Titular side owns the
		// column. Adding the Titular to the list alone would leave it unlinked on flush.
		psTitular.setPsOperadora(this);

		return psTitular;
	}

	public Titular removePsTitular(Titular psTitular) {
		getPsTitulars().remove(psTitular);
		// This does not delete the Titular. Clearing its owner reference is what changes its
		// stored link on flush.
		psTitular.setPsOperadora(null);

		return psTitular;
	}

	public Operadora getClone() {
		// The Pessoa may be a lazy proxy, so it is loaded first to make the serialized copy carry
		// its data. The titular list is copied in whatever state it was loaded.
		Hibernate.initialize(this.getPessoa());
		return SerializationUtils.clone(this);
	}

}
