/*
 * Stores a COUNT_REGISTRO value per Operadora in COUNT_TIT. The key is OPE_ID, which
 * @PrimaryKeyJoinColumn ties to the Operadora's primary key, so each Operadora has at most one
 * count row.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name = "COUNT_TIT")
public class CountTit implements Serializable {

	private static final long serialVersionUID = -7324765607934213524L;

	public CountTit() {
		super();
	}

	/**
	 * Sets only operadora; opeId stays 0 until setOpeId is called, and that field is what JPA uses
	 * as the key.
	 */
	public CountTit(Operadora operadora) {
		super();
		this.operadora = operadora;
	}

	public CountTit(Operadora operadora, Integer countRegistro) {
		super();
		this.operadora = operadora;
		this.countRegistro = countRegistro;
	}

	@Id
	@Column(name = "OPE_ID", unique = true, nullable = false)
	private int opeId;

	/**
	 * Loaded lazily, so getOperadora may return a proxy that throws when read after the session
	 * closes; ON DELETE CASCADE in the generated foreign key drops this row when the Operadora row
	 * is deleted.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Operadora operadora;

	@Column(name = "COUNT_REGISTRO")
	private Integer countRegistro;

	public int getOpeId() {
		return opeId;
	}

	public void setOpeId(int opeId) {
		this.opeId = opeId;
	}

	public Operadora getOperadora() {
		return operadora;
	}

	public void setOperadora(Operadora operadora) {
		this.operadora = operadora;
	}

	public Integer getCountRegistro() {
		return countRegistro;
	}

	public void setCountRegistro(Integer countRegistro) {
		this.countRegistro = countRegistro;
	}



}
