/*
 * Maps one FUNDO_CLUBE row that ties a single Pessoa to a list of BeneficiarioFundoClube children
 * and an optional CountBfc, both owned from the other side through their fundoClube field. Saving
 * it persists or merges the Pessoa and cascades every operation to the beneficiaries. getClone
 * gives a detached deep copy, and equals and hashCode compare the id together with the Pessoa.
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The persistent class for the FUNDO_CLUBE database table.
 * 
 */
@Entity
@Table(name = "FUNDO_CLUBE", indexes = {
		@Index(name="FUNDO_CLUBE_IDX1",unique=true, columnList="FCL_ID") }, uniqueConstraints = {
		@UniqueConstraint(name = "UNQ1_FUNDO_CLUBE", columnNames = { "PES_ID" }) })
public class FundoClube implements Serializable {
	private static final long serialVersionUID = -3680677963233174238L;

	@Id
	@SequenceGenerator(name = "SEQFundoClube", sequenceName = "GEN_FUNDO_CLUBE_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQFundoClube")
	@Column(name = "FCL_ID")
	private int fclId;

	// The unique join column plus UNQ1_FUNDO_CLUBE let a Pessoa own at most one FundoClube, even
	// though the mapping is many-to-one. The ON DELETE CASCADE rule makes the database drop this
	// row when its Pessoa row is deleted.
	@ManyToOne
	@JoinColumn(name = "PES_ID", unique = true, nullable = false)
	@Cascade({ CascadeType.PERSIST, CascadeType.MERGE })
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Pessoa pessoa;

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "fundoClube")
	private CountBfc countBfc;

	// BeneficiarioFundoClube holds the foreign key, so each child must point back here for the
	// link to be stored. @BatchSize lets Hibernate load these lists for up to 1000 FundoClube rows
	// in one query.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fundoClube")
	@Cascade(CascadeType.ALL)
	@BatchSize(size = 1000)
	@OnDelete(action = OnDeleteAction.CASCADE)
	private List<BeneficiarioFundoClube> beneficiarioFundoClubes = new ArrayList<BeneficiarioFundoClube>();

	/**
	 * Constructor
	 */
	public FundoClube() {
	}

	/**
	 * Constructor
	 * 
	 * @param fclId
	 * @param pessoa
	 */
	public FundoClube(int fclId, Pessoa pessoa) {
		this.fclId = fclId;
		this.pessoa = pessoa;
	}

	public int getFclId() {
		return this.fclId;
	}

	public void setFclId(int fclId) {
		this.fclId = fclId;
	}

	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public CountBfc getCountBfc() {
		return countBfc;
	}

	public void setCountBfc(CountBfc countBfc) {
		this.countBfc = countBfc;
	}

	public List<BeneficiarioFundoClube> getBeneficiarioFundoClubes() {
		return beneficiarioFundoClubes;
	}

	public void setBeneficiarioFundoClubes(List<BeneficiarioFundoClube> beneficiarioFundoClubes) {
		this.beneficiarioFundoClubes = beneficiarioFundoClubes;
	}

	public FundoClube getClone() {
		// The Pessoa may be a lazy proxy, so it is loaded before serializing to make the copy
		// carry its data. Only Pessoa is forced, so countBfc and the list keep whatever state they
		// had, and every reachable object must be Serializable or the clone fails.
		Hibernate.initialize(this.getPessoa());
		return SerializationUtils.clone(this);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: fclId 5 with a null pessoa gives 31 * (31 * 1 + 5) + 0 = 1116. The sequence
		// sets fclId on persist, so the hash of a new instance changes once it is saved.
		result = prime * result + fclId;
		result = prime * result + ((pessoa == null) ? 0 : pessoa.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FundoClube other = (FundoClube) obj;
		if (fclId != other.fclId) {
			return false;
		}
		if (pessoa == null) {
			if (other.pessoa != null) {
				return false;
			}
		} else if (!pessoa.equals(other.pessoa)) {
			return false;
		}
		return true;
	}

}
