/*
 * Maps one row of the REM_FORMA_TRIBUTACAO table as a plain entity with no relationships: a
 * generated id, a description of up to 150 characters and two one-character indicators. Hibernate
 * fills and reads the fields through the mapping, and the constructors and accessors only copy
 * values in and out.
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
 * The persistent class for the REM_FORMA_TRIBUTACAO database table.
 * 
 */
@Entity
@Table(name = "REM_FORMA_TRIBUTACAO")
public class FormaTributacaoRemessa implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes each new row draw its key straight from the sequence, one call per
	 * insert, with no block of ids held in memory.
	 */
	@Id
	@SequenceGenerator(name = "REM_FORMA_TRIBUTACAO_REMFTID_GENERATOR", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "REM_FORMA_TRIBUTACAO_REMFTID_GENERATOR")
	@Column(name = "REMFT_ID")
	private int remftId;
	
	@Column(name = "DESCRICAO_TRIBUTACAO", nullable = false, length = 150)
	@ColumnDefault("''")
	private String descricaoTributacao = "";
	
	/**
	 * The 'V' and 'F' column defaults go into schema DDL generated from this mapping. A new Java
	 * instance still starts with an empty string in both indicators, and Hibernate writes that
	 * value on insert unless a setter changes it first.
	 */
	@Column(name = "IN_NAO_ZERO", nullable = false, length = 1)
	@ColumnDefault("'V'")
	private String inNaoZero = "";

	@Column(name = "IN_ZERO", nullable = false, length = 1)
	@ColumnDefault("'F'")
	private String inZero = "";

	/**
	 * Constructor
	 */
	public FormaTributacaoRemessa() {
	}
	
	/**
	 * Constructor
	 * 
	 * @param remftId
	 * @param descricaoTributacao
	 * @param inNaoZero
	 * @param inZero
	 */
	public FormaTributacaoRemessa(int remftId, String descricaoTributacao, String inNaoZero, String inZero) {
		this.remftId = remftId;
		this.descricaoTributacao = descricaoTributacao;
		this.inNaoZero = inNaoZero;
		this.inZero = inZero;
	}

	public int getRemftId() {
		return remftId;
	}

	public void setRemftId(int remftId) {
		this.remftId = remftId;
	}

	public String getDescricaoTributacao() {
		return descricaoTributacao;
	}

	public void setDescricaoTributacao(String descricaoTributacao) {
		this.descricaoTributacao = descricaoTributacao;
	}

	public String getInNaoZero() {
		return inNaoZero;
	}

	public void setInNaoZero(String inNaoZero) {
		this.inNaoZero = inNaoZero;
	}

	public String getInZero() {
		return inZero;
	}

	public void setInZero(String inZero) {
		this.inZero = inZero;
	}

}
