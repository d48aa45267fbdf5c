/*
 * Maps a row of REM_TIPO_RENDIMENTO: a generated id, a description of up to 150 characters and a
 * TCRR_NAO_PERMITIDO text of up to 200, read and written through plain accessors.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnDefault;

/**
 * The persistent class for the REM_TIPO_RENDIMENTO database table.
 * 
 */
@Entity
@Table(name = "REM_TIPO_RENDIMENTO")
public class TipoRendimentoRemessa implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "REM_TIPO_RENDIMENTO_REMTRID_GENERATOR", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "REM_TIPO_RENDIMENTO_REMTRID_GENERATOR")
	@Column(name = "REMTR_ID")
	private int remtrId;

	/**
	 * Both text columns are NOT NULL with an empty-string default. The fields start as "" so a new
	 * instance can be saved without setting them, but a null passed to either setter breaks that.
	 */
	@Column(name = "DESCRICAO", nullable = false, length = 150)
	@ColumnDefault("''")
	private String descricao = "";

	@Column(name = "TCRR_NAO_PERMITIDO", nullable = false, length = 200)
	@ColumnDefault("''")
	private String tcrrNaoPermitido = "";

	public int getRemtrId() {
		return remtrId;
	}

	public void setRemtrId(int remtrId) {
		this.remtrId = remtrId;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTcrrNaoPermitido() {
		return tcrrNaoPermitido;
	}

	public void setTcrrNaoPermitido(String tcrrNaoPermitido) {
		this.tcrrNaoPermitido = tcrrNaoPermitido;
	}
}
