/*
 * Maps one row of RRA_DECLARANTE and implements IRendimentosRecebidosAcumuladamente. It links a
 * required Dirfs, a CodigoReceita, a beneficiary Pessoa and an optional lawyer Pessoa, and owns
 * one RrdValor through a cascaded one-to-one. getTabela and setTabela expose that RrdValor under
 * the ITabela type. getClone makes a serialized deep copy after loading three links, and
 * getInstancia builds a blank template with placeholder objects. equals and hashCode compare every
 * field, including the generated id and the RrdValor.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;

/**
 * Arquivo: RendimentosRecebidosAcumuladamenteDeclarante.java
 */
@Entity
@Table(name = "RRA_DECLARANTE", indexes = { @Index(name = "RRA_DECLARANTE_IDX1", unique = true, columnList = "RRA_ID") })
public class RendimentosRecebidosAcumuladamenteDeclarante
		implements Serializable, IRendimentosRecebidosAcumuladamente {

	private static final long serialVersionUID = 6577981503725445007L;

	@Id
	@SequenceGenerator(name = "SEQRraDeclarante", sequenceName = "GEN_RRA_DECLARANTE_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQRraDeclarante")
	@Column(name = "RRA_ID")
	private int rraId;

	// optional = false lets Hibernate treat the join as mandatory; persisting with a null dirfs is
	// rejected before or at the insert.
	@ManyToOne(optional = false)
	@JoinColumn(name = "DIR_ID", nullable = false)
	private Dirfs dirfs;

	// The column is NOT NULL but the association has no optional = false, so a null is caught only
	// when the row is written.
	@ManyToOne
	@JoinColumn(name = "CDR_ID", nullable = false)
	private CodigoReceita codigoReceita;

	// Cascading PERSIST and MERGE means saving or merging this row also saves a new Pessoa or
	// merges a detached one, with no separate call.
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinColumn(name = "PES_ID", nullable = false)
	private Pessoa pessoa;

	@Column(name = "NR_PROCESSO_REQUERIMENTO", nullable = false, length = 20)
	@ColumnDefault("''")
	private String nrProcessoRequerimento = "";

	@Column(name = "NATUREZA_RENDIMENTO", nullable = false, length = 150)
	@ColumnDefault("''")
	private String naturezaRendimento = "";

	// The join column is nullable, so a declarant may have no lawyer. The same Pessoa cascade
	// rules as the beneficiary apply.
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinColumn(name = "ADVOGADO_PES_ID")
	private Pessoa advogado;

	@Column(name = "VALOR_PAGO_ADVOGADO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double valorPagoAdvogado = 0d;

	// Holds the EMolestia.NAO character until set. The 'N' column default matters only for rows
	// inserted outside this mapping.
	@Column(name = "IN_MOLESTIA", nullable = false, length = 1)
	@ColumnDefault("'N'")
	private Character inMolestia = EMolestia.NAO.toChar();

	@Column(name = "DATA_LAUDO", nullable = false, length = 10)
	@ColumnDefault("''")
	private String dataLaudo = "";

	// mappedBy makes RrdValor.rraDeclarante the owning side, which this class never sets. Callers
	// must set it for the foreign key to be written, while cascade ALL saves and deletes the
	// RrdValor with this row. Every new object starts with an empty RrdValor, not null.
	@OneToOne(optional = true, fetch = FetchType.LAZY, mappedBy = "rraDeclarante", cascade = { CascadeType.ALL })
	private RrdValor rrdValor = new RrdValor();
	
	// Unlike the other flag columns this one allows null. The Java default comes from
	// EPensaoAlimenticia.NAO, not from the 'S' column default.
	@Column(name = "IN_PA", length = 1)
	@ColumnDefault("'S'")
	private Character inPensaoAlimenticia = EPensaoAlimenticia.NAO.toChar();

	public RendimentosRecebidosAcumuladamenteDeclarante() {
	}

	// Sets only the id and beneficiary. Every other field keeps its initializer, including the new
	// RrdValor, while dirfs and codigoReceita stay null.
	public RendimentosRecebidosAcumuladamenteDeclarante(int rraId, Pessoa pessoa) {
		super();
		this.rraId = rraId;
		this.pessoa = pessoa;
	}

	// Sets every scalar and link except valorPagoAdvogado and rrdValor, which keep 0 and a fresh
	// RrdValor.
	public RendimentosRecebidosAcumuladamenteDeclarante(int rraId,
			CodigoReceita codigoReceita, Pessoa pessoa, Dirfs dirfs, String nrProcessoRequerimento,
			String naturezaRendimento, Pessoa advogado, Character inMolestia, String dataLaudo,
			Character inPensaoAlimenticia) {
		super();
		this.rraId = rraId;
		this.codigoReceita = codigoReceita;
		this.pessoa = pessoa;
		this.dirfs = dirfs;
		this.nrProcessoRequerimento = nrProcessoRequerimento;
		this.naturezaRendimento = naturezaRendimento;
		this.advogado = advogado;
		this.inMolestia = inMolestia;
		this.dataLaudo = dataLaudo;
		this.inPensaoAlimenticia = inPensaoAlimenticia;
	}

	/**
	 * @return the rraId
	 */
	@Override
	public int getRraId() {
		return rraId;
	}

	/**
	 * @param rraId the rraId to set
	 */
	@Override
	public void setRraId(int rraId) {
		this.rraId = rraId;
	}

	/**
	 * @return the dirfs
	 */
	@Override
	public Dirfs getDirfs() {
		return dirfs;
	}

	/**
	 * @param dirfs the dirfs to set
	 */
	@Override
	public void setDirfs(Dirfs dirfs) {
		this.dirfs = dirfs;
	}

	/**
	 * @return the codigoReceita
	 */
	@Override
	public CodigoReceita getCodigoReceita() {
		return codigoReceita;
	}

	/**
	 * @param codigoReceita the codigoReceita to set
	 */
	@Override
	public void setCodigoReceita(CodigoReceita codigoReceita) {
		this.codigoReceita = codigoReceita;
	}

	/**
	 * @return the pessoa
	 */
	@Override
	public Pessoa getPessoa() {
		return pessoa;
	}

	/**
	 * @param pessoa the pessoa to set
	 */
	@Override
	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * @return the advogado
	 */
	@Override
	public Pessoa getAdvogado() {
		return advogado;
	}

	/**
	 * @param advogado the advogado to set
	 */
	@Override
	public void setAdvogado(Pessoa advogado) {
		this.advogado = advogado;
	}

	/**
	 * @return the valorPagoAdvogado
	 */
	@Override
	public Double getValorPagoAdvogado() {
		return valorPagoAdvogado;
	}

	/**
	 * @param valorPagoAdvogado the valorPagoAdvogado to set
	 */
	@Override
	public void setValorPagoAdvogado(double valorPagoAdvogado) {
		// The primitive argument is boxed, so this overload can never store null.
		this.valorPagoAdvogado = valorPagoAdvogado;
	}

	/**
	 * @return the nrProcessoRequerimento
	 */
	@Override
	public String getNrProcessoRequerimento() {
		return nrProcessoRequerimento;
	}

	/**
	 * @param nrProcessoRequerimento the nrProcessoRequerimento to set
	 */
	@Override
	public void setNrProcessoRequerimento(String nrProcessoRequerimento) {
		this.nrProcessoRequerimento = nrProcessoRequerimento;
	}

	/**
	 * @return the naturezaRendimento
	 */
	@Override
	public String getNaturezaRendimento() {
		return naturezaRendimento;
	}

	/**
	 * @param naturezaRendimento the naturezaRendimento to set
	 */
	@Override
	public void setNaturezaRendimento(String naturezaRendimento) {
		this.naturezaRendimento = naturezaRendimento;
	}

	/**
	 * @return the inMolestia
	 */
	@Override
	public Character getInMolestia() {
		return inMolestia;
	}

	/**
	 * @param inMolestia the inMolestia to set
	 */
	@Override
	public void setInMolestia(Character inMolestia) {
		this.inMolestia = inMolestia;
	}

	/**
	 * @return the dataLaudo
	 */
	@Override
	public String getDataLaudo() {
		return dataLaudo;
	}

	/**
	 * @param dataLaudo the dataLaudo to set
	 */
	@Override
	public void setDataLaudo(String dataLaudo) {
		this.dataLaudo = dataLaudo;
	}

	/**
	 * @return the rrdValor
	 */
	public RrdValor getRrdValor() {
		return rrdValor;
	}

	/**
	 * @param rrdValor the rrdValor to set
	 */
	public void setRrdValor(RrdValor rrdValor) {
		this.rrdValor = rrdValor;
	}
	
	/**
	 * @return the inPensaoAlimenticia
	 */
	@Override
	public Character getInPensaoAlimenticia() {
		return inPensaoAlimenticia;
	}

	/**
	 * @param inPensaoAlimenticia the inPensaoAlimenticia to set
	 */
	@Override
	public void setInPensaoAlimenticia(Character inPensaoAlimenticia) {
		this.inPensaoAlimenticia = inPensaoAlimenticia;
	}

	// Overload taking a boxed Double, which can store null despite the NOT NULL column.
	public void setValorPagoAdvogado(Double valorPagoAdvogado) {
		this.valorPagoAdvogado = valorPagoAdvogado;
	}

	@Override
	public IRendimentosRecebidosAcumuladamente getClone() {
		// Loads the lazy proxies of these three links so the copy holds their data. dirfs is not
		// initialized here and is serialized as it stands. This needs an open session.
		Hibernate.initialize(getPessoa());
		Hibernate.initialize(getCodigoReceita());
		Hibernate.initialize(getAdvogado());

		return (IRendimentosRecebidosAcumuladamente) SerializationUtils.clone(this);
	}

	@Override
	public IRendimentosRecebidosAcumuladamente getInstancia() {
		// Builds a fresh object unrelated to this one: id 0, a blank CodigoReceita, blank
		// beneficiary and lawyer Pessoa objects, no Dirfs, and flags ' ' and 'S' in place of the
		// field initializers.
		return new RendimentosRecebidosAcumuladamenteDeclarante(0, new CodigoReceita(0, "", "", ""),
				new Pessoa(0, "", "", ""), null, "", "", new Pessoa(0, "", "", ""), ' ', "", 'S');
	}

	@Override
	public int hashCode() {
		// Each step computes result * 31 plus the field's hash, null counting as 0, so field order
		// affects the value. With advogado and codigoReceita both null, result goes 1, 31, 961.
		// Because rraId and mutable fields take part, the hash changes once the sequence assigns
		// an id, so a declarant in a HashSet before persisting cannot be found after.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((advogado == null) ? 0 : advogado.hashCode());
		result = prime * result + ((codigoReceita == null) ? 0 : codigoReceita.hashCode());
		result = prime * result + ((dataLaudo == null) ? 0 : dataLaudo.hashCode());
		result = prime * result + ((dirfs == null) ? 0 : dirfs.hashCode());
		result = prime * result + ((inMolestia == null) ? 0 : inMolestia.hashCode());
		result = prime * result + ((inPensaoAlimenticia == null) ? 0 : inPensaoAlimenticia.hashCode());
		result = prime * result + ((naturezaRendimento == null) ? 0 : naturezaRendimento.hashCode());
		result = prime * result + ((nrProcessoRequerimento == null) ? 0 : nrProcessoRequerimento.hashCode());
		result = prime * result + ((pessoa == null) ? 0 : pessoa.hashCode());
		result = prime * result + rraId;
		result = prime * result + ((rrdValor == null) ? 0 : rrdValor.hashCode());
		result = prime * result + ((valorPagoAdvogado == null) ? 0 : valorPagoAdvogado.hashCode());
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
		// The exact class check means an instance of a subclass, such as a runtime proxy subclass,
		// never equals a plain instance even when the fields match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		RendimentosRecebidosAcumuladamenteDeclarante other = (RendimentosRecebidosAcumuladamenteDeclarante) obj;
		if (advogado == null) {
			if (other.advogado != null) {
				return false;
			}
		} else if (!advogado.equals(other.advogado)) {
			return false;
		}
		if (codigoReceita == null) {
			if (other.codigoReceita != null) {
				return false;
			}
		} else if (!codigoReceita.equals(other.codigoReceita)) {
			return false;
		}
		if (dataLaudo == null) {
			if (other.dataLaudo != null) {
				return false;
			}
		} else if (!dataLaudo.equals(other.dataLaudo)) {
			return false;
		}
		if (dirfs == null) {
			if (other.dirfs != null) {
				return false;
			}
		} else if (!dirfs.equals(other.dirfs)) {
			return false;
		}
		if (inMolestia == null) {
			if (other.inMolestia != null) {
				return false;
			}
		} else if (!inMolestia.equals(other.inMolestia)) {
			return false;
		}
		if (inPensaoAlimenticia == null) {
			if (other.inPensaoAlimenticia != null) {
				return false;
			}
		} else if (!inPensaoAlimenticia.equals(other.inPensaoAlimenticia)) {
			return false;
		}
		if (naturezaRendimento == null) {
			if (other.naturezaRendimento != null) {
				return false;
			}
		} else if (!naturezaRendimento.equals(other.naturezaRendimento)) {
			return false;
		}
		if (nrProcessoRequerimento == null) {
			if (other.nrProcessoRequerimento != null) {
				return false;
			}
		} else if (!nrProcessoRequerimento.equals(other.nrProcessoRequerimento)) {
			return false;
		}
		if (pessoa == null) {
			if (other.pessoa != null) {
				return false;
			}
		} else if (!pessoa.equals(other.pessoa)) {
			return false;
		}
		if (rraId != other.rraId) {
			return false;
		}
		if (rrdValor == null) {
			if (other.rrdValor != null) {
				return false;
			}
		} else if (!rrdValor.equals(other.rrdValor)) {
			return false;
		}
		// Double.equals compares bit patterns, so 0.0 and -0.0 count as different while two NaN
		// values count as equal.
		if (valorPagoAdvogado == null) {
			if (other.valorPagoAdvogado != null) {
				return false;
			}
		} else if (!valorPagoAdvogado.equals(other.valorPagoAdvogado)) {
			return false;
		}
		return true;
	}

	@Override
	public ITabela getTabela() {
		// Returns the owned RrdValor under the interface type, so it may be the empty object
		// created at construction.
		return this.getRrdValor();
	}

	@Override
	public void setTabela(ITabela tabela) {
		// A non-null argument that is not an RrdValor throws ClassCastException. Null passes the
		// cast and clears the association.
		this.setRrdValor((RrdValor) tabela);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Delegates to Object.clone, which returns a shallow field copy or throws
		// CloneNotSupportedException when the class is not Cloneable. getClone is the deep-copy
		// path.
		return super.clone();
	}
}
