/*
 * Stores a COUNT_REGISTRO value per Processo in COUNT_BPR. The key is PRO_ID, which
 * @PrimaryKeyJoinColumn ties to the Processo's primary key, so each Processo has at most one count
 * row.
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
@Table(name = "COUNT_BPR")
public class CountBpr implements Serializable {

	private static final long serialVersionUID = 4662236840887553784L;

	public CountBpr() {
		super();
	}

	/**
	 * Sets only processo; proId stays 0 until setProId is called, and that field is what JPA uses
	 * as the key.
	 */
	public CountBpr(Processo processo) {
		super();
		this.processo = processo;
	}

	public CountBpr(Processo processo, Integer countRegistro) {
		super();
		this.processo = processo;
		this.countRegistro = countRegistro;
	}

	@Id
	@Column(name = "PRO_ID", unique = true, nullable = false)
	private int proId;

	/**
	 * Loaded lazily, so getProcesso may return a proxy that throws when read after the session
	 * closes; ON DELETE CASCADE in the generated foreign key drops this row when the Processo row
	 * is deleted.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Processo processo;

	@Column(name = "COUNT_REGISTRO")
	private Integer countRegistro;

	public int getProId() {
		return proId;
	}

	public void setProId(int proId) {
		this.proId = proId;
	}

	public Processo getProcesso() {
		return processo;
	}

	public void setProcesso(Processo processo) {
		this.processo = processo;
	}

	public Integer getCountRegistro() {
		return countRegistro;
	}

	public void setCountRegistro(Integer countRegistro) {
		this.countRegistro = countRegistro;
	}

	

}
