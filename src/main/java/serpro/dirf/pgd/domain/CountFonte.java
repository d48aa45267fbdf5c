/*
 * Maps COUNT_FONTE, holding one COUNT_REGISTRO value per tipoFonte, which is the caller-assigned
 * primary key.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "COUNT_FONTE")
public class CountFonte implements Serializable {

	private static final long serialVersionUID = -1112213332909954283L;

	public CountFonte() {
		super();
	}

	/**
	 * Leaves countRegistro null, which the nullable column accepts.
	 */
	public CountFonte(int tipoFonte) {
		super();
		this.tipoFonte = tipoFonte;
	}

	public CountFonte(int tipoFonte, Integer countRegistro) {
		super();
		this.tipoFonte = tipoFonte;
		this.countRegistro = countRegistro;
	}

	/**
	 * No generator is declared, so tipoFonte must be set before persisting; an unset value is 0,
	 * and two rows with the same value conflict.
	 */
	@Id
	@Column(name = "TIPO_FONTE", unique = true, nullable = false)
	private int tipoFonte;

	@Column(name = "COUNT_REGISTRO")
	private Integer countRegistro;

	public int getTipoFonte() {
		return tipoFonte;
	}

	public void setTipoFonte(int tipoFonte) {
		this.tipoFonte = tipoFonte;
	}

	public Integer getCountRegistro() {
		return countRegistro;
	}

	public void setCountRegistro(Integer countRegistro) {
		this.countRegistro = countRegistro;
	}

	

}
