/*
 * Maps table COUNT_RRA, whose single column COUNT_REGISTRO is both the count and the primary key.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "COUNT_RRA")
public class CountRra implements Serializable {

	private static final long serialVersionUID = 9056866146927237494L;

	public CountRra() {
		super();
	}

	public CountRra(Integer countRegistro) {
		super();
		this.countRegistro = countRegistro;
	}

	/**
	 * With the count as the id, a changed count is a new row, not an update of the old one.
	 */
	@Id
	@Column(name = "COUNT_REGISTRO")
	private Integer countRegistro;


	public Integer getCountRegistro() {
		return countRegistro;
	}

	public void setCountRegistro(Integer countRegistro) {
		this.countRegistro = countRegistro;
	}

}
