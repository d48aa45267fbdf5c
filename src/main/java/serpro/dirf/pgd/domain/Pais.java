/*
 * JPA entity for the REM_PAIS table, pairing a generated id with a required name of up to 100
 * characters. It also exposes the inverse side of the link from RendimentosPagosResidentesExterior
 * rows to their country. The add and remove helpers change the list and the child's remPais
 * reference together, so both sides of the association stay consistent in memory.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnDefault;

/**
 * The persistent class for the REM_PAIS database table.
 * 
 */
@Entity
@Table(name = "REM_PAIS")
public class Pais implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 draws one sequence value per inserted row instead of reserving a block.
	 */
	@Id
	@SequenceGenerator(name = "REM_PAIS_REMPID_GENERATOR", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "REM_PAIS_REMPID_GENERATOR")
	@Column(name = "REMP_ID")
	private int rempId;

	@Column(name = "NOME_PAIS", nullable = false, length = 100)
	@ColumnDefault("''")
	private String nomePais = "";

	// bi-directional one-to-many association to RendimentosPagosResidentesExterior
	@OneToMany(mappedBy = "remPais")
	private List<RendimentosPagosResidentesExterior> remExteriors;

	public int getRempId() {
		return this.rempId;
	}

	public void setRempId(int rempId) {
		this.rempId = rempId;
	}

	public String getNomePais() {
		return this.nomePais;
	}

	public void setNomePais(String nomePais) {
		this.nomePais = nomePais;
	}

	public List<RendimentosPagosResidentesExterior> getRemExteriors() {
		return this.remExteriors;
	}

	public void setRemExteriors(List<RendimentosPagosResidentesExterior> remExteriors) {
		this.remExteriors = remExteriors;
	}

	/**
	 * The list must already be loaded or set, since the field has no initialiser. The child's
	 * remPais is set because the child owns the mapped association, and only that side is written
	 * to the database.
	 */
	public RendimentosPagosResidentesExterior addRemExterior(RendimentosPagosResidentesExterior remExterior) {
		getRemExteriors().add(remExterior);
		remExterior.setRemPais(this);

		return remExterior;
	}

	/**
	 * Removal uses the list's equals-based remove and clears the child's country reference. The
	 * child row itself is not deleted.
	 */
	public RendimentosPagosResidentesExterior removeRemExterior(RendimentosPagosResidentesExterior remExterior) {
		getRemExteriors().remove(remExterior);
		remExterior.setRemPais(null);

		return remExterior;
	}

}
