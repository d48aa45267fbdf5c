/*
 * Stores a COUNT_REGISTRO value per FundoClube in COUNT_BFC. The key is FCL_ID, which
 * @PrimaryKeyJoinColumn ties to the fund's primary key, so each fund has at most one count row.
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
@Table(name = "COUNT_BFC")
public class CountBfc implements Serializable {

	private static final long serialVersionUID = -7324765607934213524L;

	public CountBfc() {
		super();
	}

	/**
	 * Sets only fundoClube; fclId stays 0 until setFclId is called, and that field is what JPA
	 * uses as the key.
	 */
	public CountBfc(FundoClube fundoClube) {
		super();
		this.fundoClube = fundoClube;
	}

	public CountBfc(FundoClube fundoClube, Integer countRegistro) {
		super();
		this.fundoClube = fundoClube;
		this.countRegistro = countRegistro;
	}

	@Id
	@Column(name = "FCL_ID", unique = true, nullable = false)
	private int fclId;

	/**
	 * Loaded lazily, so getFundoClube may return a proxy that throws when read after the session
	 * closes; ON DELETE CASCADE in the generated foreign key drops this row when the fund row is
	 * deleted.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	@OnDelete(action = OnDeleteAction.CASCADE)
	private FundoClube fundoClube;

	@Column(name = "COUNT_REGISTRO")
	private Integer countRegistro;

	public int getFclId() {
		return fclId;
	}

	public void setFclId(int fclId) {
		this.fclId = fclId;
	}

	public FundoClube getFundoClube() {
		return fundoClube;
	}

	public void setFundoClube(FundoClube fundoClube) {
		this.fundoClube = fundoClube;
	}

	public Integer getCountRegistro() {
		return countRegistro;
	}

	public void setCountRegistro(Integer countRegistro) {
		this.countRegistro = countRegistro;
	}

}
