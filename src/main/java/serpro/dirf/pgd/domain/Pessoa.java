/*
 * JPA entity for an individual or a company, identified by a document number and a type code. The
 * text fields start initialized and map to NOT NULL columns. The id comes from a database sequence
 * when the row is persisted. equals and hashCode compare all four fields, including the id.
 * getNumeroOrdemCNPJ is derived from the document number and is not stored.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.constant.ETipoNi;

/**
 * The persistent class for the PESSOA database table.
 * 
 * Uma pessoa física (CPF) ou jurídica (CNPJ) referenciada pelos beneficiários, fundos, processos,
 * advogados, operadoras, titulares e demais registros da declaração. O tipo segue
 * {@link ETipoNi#getTipoNi()}: "1" pessoa física e "2" pessoa jurídica.
 */
@Entity
@Table(name = "PESSOA", indexes = { @Index(name = "PESSOA_IDX1", columnList = "NUMERO_DOCUMENTO, TIPO") })
public class Pessoa implements Serializable {

	private static final long serialVersionUID = -3202712386546393118L;

	// With allocationSize 1, each new row takes its id straight from GEN_PESSOA_ID, one sequence
	// call per insert, with no preallocated block.
	@Id
	@SequenceGenerator(name = "SEQPessoa", sequenceName = "GEN_PESSOA_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQPessoa")
	@Column(name = "PES_ID")
	private int pesId;

	// Holds the ETipoNi code. getNumeroOrdemCNPJ compares it with the legal-entity code.
	@Column(name = "TIPO", nullable = false, length = 1)
	@ColumnDefault("''")
	private String tipo = "";

	// Together with TIPO, this column forms PESSOA_IDX1, which serves lookups by document number
	// and type.
	@Column(name = "NUMERO_DOCUMENTO", nullable = false, length = 14)
	@ColumnDefault("''")
	private String numeroDocumento = "";

	@Column(name = "NOME", nullable = false, length = 150)
	@ColumnDefault("''")
	private String nome = "";

	/*****CONSTRUTORES******/

	public Pessoa() {

	}

	// Sets every field, including the id, and stores nulls as given. A null text field would break
	// the NOT NULL columns on save.
	public Pessoa(int pesId, String tipo, String numeroDocumento, String nome) {
		this.pesId = pesId;
		this.tipo = tipo;
		this.numeroDocumento = numeroDocumento;
		this.nome = nome;
	}

	/*****GETTERS E SETTERS******/

	public int getPesId() {
		return pesId;
	}

	public void setPesId(int pesId) {
		this.pesId = pesId;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Retorna o número de ordem do CNPJ (posições 9 a 12, "0001" para a matriz). Para quem não é
	 * pessoa jurídica, ou cujo número ainda não tem as 12 primeiras posições, retorna "".
	 * 
	 * @return número de ordem do CNPJ ou ""
	 */
	@Transient
	public String getNumeroOrdemCNPJ() {
		// Example: with the legal-entity type, "12345678000199" gives "0001" (indices 8 to 11),
		// while an individual with the same number gives "".
		if (numeroDocumento == null || !ETipoNi.PJ.getTipoNi().equals(tipo) || numeroDocumento.length() < 12) {
			return "";
		}
		return numeroDocumento.substring(8, 12);
	}

	// Uses the same four fields as equals, so equal objects hash alike. All four are mutable,
	// including the id assigned on persist. Changing any of them changes the hash, so an instance
	// should not be changed while it sits in a hash-based collection.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + pesId;
		result = prime * result + ((nome == null) ? 0 : nome.hashCode());
		result = prime * result + ((numeroDocumento == null) ? 0 : numeroDocumento.hashCode());
		result = prime * result + ((tipo == null) ? 0 : tipo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so an instance of a subclass never equals a Pessoa.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Pessoa other = (Pessoa) obj;
		if (pesId != other.pesId) {
			return false;
		}
		if (nome == null) {
			if (other.nome != null) {
				return false;
			}
		} else if (!nome.equals(other.nome)) {
			return false;
		}
		if (numeroDocumento == null) {
			if (other.numeroDocumento != null) {
				return false;
			}
		} else if (!numeroDocumento.equals(other.numeroDocumento)) {
			return false;
		}
		if (tipo == null) {
			if (other.tipo != null) {
				return false;
			}
		} else if (!tipo.equals(other.tipo)) {
			return false;
		}
		return true;
	}
}
