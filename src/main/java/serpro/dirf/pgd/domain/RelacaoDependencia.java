/*
 * JPA entity for the fixed lookup table of dependency relations. Each row is a two-character code
 * and a description. The code is supplied by the caller rather than generated.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnDefault;

/**
 * The persistent class for the PS_RELACAO_DEPENDENCIA database table.
 * 
 * Tabela fixa das relações de dependência entre titular e dependente (códigos de
 * {@link serpro.dirf.pgd.constant.ERelacaoDependencia}). O código é a chave, não há sequência.
 */
@Entity
@Table(name = "PS_RELACAO_DEPENDENCIA")
public class RelacaoDependencia implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the code must be set before persisting. It is the entity's only
	 * identity in the database.
	 */
	@Id
	@Column(name = "RED_CD", length = 2)
	private String redId;

	@Column(name = "RED_DESCRICAO", nullable = false, length = 60)
	@ColumnDefault("''")
	private String redDescricao = "";

	public RelacaoDependencia() {
	}

	/**
	 * Stores the description as given; a null would break the NOT NULL constraint on RED_DESCRICAO
	 * when the row is saved.
	 */
	public RelacaoDependencia(String redId, String redDescricao) {
		this.redId = redId;
		this.redDescricao = redDescricao;
	}

	public String getRedId() {
		return this.redId;
	}

	public void setRedId(String redId) {
		this.redId = redId;
	}

	public String getRedDescricao() {
		return this.redDescricao;
	}

	public void setRedDescricao(String redDescricao) {
		this.redDescricao = redDescricao;
	}

}
