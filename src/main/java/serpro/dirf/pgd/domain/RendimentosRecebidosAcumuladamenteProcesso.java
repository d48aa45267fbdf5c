/*
 * Maps one accumulated-income process record to the RRA_PROCESSO table and links it to a Dirfs, a
 * CodigoReceita, the beneficiary Pessoa and an optional advogado Pessoa. It also owns one RrpValor
 * through the rraProcesso side of a one-to-one. Callers mostly reach it through
 * IRendimentosRecebidosAcumuladamente: getTabela and setTabela expose the RrpValor as an ITabela,
 * getInstancia builds a blank template, and getClone deep-copies by serialization after loading
 * the lazily held associations. Text and flag fields start as empty strings or NAO values, so new
 * rows meet their not-null columns before any setter runs. The pension flag lives only in memory
 * and is never written to the table.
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
import javax.persistence.Transient;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;

/**
 * Each instance is one row whose RRA_ID comes from the GEN_RRA_PROCESSO_ID sequence;
 * allocationSize 1 means each insert draws exactly one value from that sequence.
 */
@Entity
@Table(name = "RRA_PROCESSO", indexes = { @Index(name = "RRA_PROCESSO_IDX1", columnList = "RRA_ID", unique = true) })
public class RendimentosRecebidosAcumuladamenteProcesso implements Serializable, IRendimentosRecebidosAcumuladamente {
  private static final long serialVersionUID = 6577981503725445007L;

  // Stays 0 until the sequence assigns it on persist. Because rraId feeds equals and hashCode, a
  // new record hashes differently before and after it gets its id.
  @Id
  @SequenceGenerator(name = "SEQRraProcesso", sequenceName = "GEN_RRA_PROCESSO_ID", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQRraProcesso")
  @Column(name = "RRA_ID")
  private int rraId;

  // Required link to the owning declaration; optional=false tells the provider the association is
  // never null.
  @ManyToOne(optional = false)
  @JoinColumn(name = "DIR_ID", nullable = false)
  private Dirfs dirfs;

  @ManyToOne
  @JoinColumn(name = "CDR_ID", nullable = false)
  private CodigoReceita codigoReceita;

  // Persisting or merging this record also persists or merges the beneficiary, so a new Pessoa
  // need not be saved first.
  @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
  @JoinColumn(name = "PES_ID", nullable = false)
  private Pessoa pessoa;

  @Column(name = "NR_PROCESSO_REQUERIMENTO", nullable = false, length = 20)
  @ColumnDefault("''")
  private String nrProcessoRequerimento = "";

  @Column(name = "NATUREZA_RENDIMENTO", nullable = false, length = 150)
  @ColumnDefault("''")
  private String naturezaRendimento = "";

  // Nullable link that uses the same persist and merge cascade as pessoa.
  @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
  @JoinColumn(name = "ADVOGADO_PES_ID")
  private Pessoa advogado;

  // Starts at 0. The setter takes a primitive double, so it cannot store null, although the getter
  // returns a Double.
  @Column(name = "VALOR_PAGO_ADVOGADO", nullable = false, precision = 15, scale = 0)
  @ColumnDefault("0")
  private Double valorPagoAdvogado = 0d;

  // One-character flag; both the field default and the column default use the NAO value.
  @Column(name = "IN_MOLESTIA", nullable = false, length = 1)
  @ColumnDefault("'N'")
  private Character inMolestia = EMolestia.NAO.toChar();

  // Kept as text of up to 10 characters rather than as a date type, and empty when not set.
  @Column(name = "DATA_LAUDO", nullable = false, length = 10)
  @ColumnDefault("''")
  private String dataLaudo = "";

  // The foreign key lives on RrpValor's rraProcesso field. CascadeType.ALL makes persist, merge
  // and remove of this record apply to its RrpValor. The field starts with a fresh RrpValor, so
  // getTabela on a new object returns a value until setRrpValor or setTabela replaces it.
  @OneToOne(optional = true, fetch = FetchType.LAZY, mappedBy = "rraProcesso", cascade = CascadeType.ALL)
  private RrpValor rrpValor = new RrpValor();

  // JPA @Transient, not the Java keyword, so it is not stored and resets to NAO on each load.
  // SerializationUtils.clone still copies it, and it is left out of equals and hashCode.
  @Transient
  private Character inPensaoAlimenticia = EPensaoAlimenticia.NAO.toChar();

  /**
   * Default constructor
   */
  public RendimentosRecebidosAcumuladamenteProcesso() {
    super();
  }

  // Sets only the id and beneficiary. dirfs, codigoReceita and advogado stay null, and the other
  // fields keep their defaults.
  public RendimentosRecebidosAcumuladamenteProcesso(int rraId, Pessoa pessoa) {
    super();
    this.rraId = rraId;
    this.pessoa = pessoa;
  }

  // valorPagoAdvogado, rrpValor and the pension flag are not parameters, so they keep their field
  // defaults. A null text argument overrides the empty-string default.
  public RendimentosRecebidosAcumuladamenteProcesso(int rraId, CodigoReceita codigoReceita, Pessoa pessoa, Dirfs dirfs, String nrProcessoRequerimento, String naturezaRendimento, Pessoa advogado, Character inMolestia, String dataLaudo) {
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
  }

  @Override
  public int getRraId() {
    return this.rraId;
  }

  @Override
  public void setRraId(int rraId) {
    this.rraId = rraId;
  }

  @Override
  public Dirfs getDirfs() {
    return this.dirfs;
  }

  @Override
  public void setDirfs(Dirfs dirfs) {
    this.dirfs = dirfs;
  }

  @Override
  public CodigoReceita getCodigoReceita() {
    return this.codigoReceita;
  }

  @Override
  public void setCodigoReceita(CodigoReceita codigoReceita) {
    this.codigoReceita = codigoReceita;
  }

  @Override
  public Pessoa getPessoa() {
    return this.pessoa;
  }

  @Override
  public void setPessoa(Pessoa pessoa) {
    this.pessoa = pessoa;
  }

  @Override
  public Pessoa getAdvogado() {
    return this.advogado;
  }

  @Override
  public void setAdvogado(Pessoa advogado) {
    this.advogado = advogado;
  }

  @Override
  public Double getValorPagoAdvogado() {
    return this.valorPagoAdvogado;
  }

  // The primitive argument is autoboxed into the Double field.
  @Override
  public void setValorPagoAdvogado(double valorPagoAdvogado) {
    this.valorPagoAdvogado = valorPagoAdvogado;
  }

  @Override
  public String getNrProcessoRequerimento() {
    return this.nrProcessoRequerimento;
  }

  @Override
  public void setNrProcessoRequerimento(String nrProcessoRequerimento) {
    this.nrProcessoRequerimento = nrProcessoRequerimento;
  }

  @Override
  public String getNaturezaRendimento() {
    return this.naturezaRendimento;
  }

  @Override
  public void setNaturezaRendimento(String naturezaRendimento) {
    this.naturezaRendimento = naturezaRendimento;
  }

  @Override
  public Character getInMolestia() {
    return this.inMolestia;
  }

  @Override
  public void setInMolestia(Character inMolestia) {
    this.inMolestia = inMolestia;
  }

  @Override
  public String getDataLaudo() {
    return this.dataLaudo;
  }

  @Override
  public void setDataLaudo(String dataLaudo) {
    this.dataLaudo = dataLaudo;
  }

  public RrpValor getRrpValor() {
    return this.rrpValor;
  }

  public void setRrpValor(RrpValor rrpValor) {
    this.rrpValor = rrpValor;
  }

  // Hibernate.initialize loads pessoa, codigoReceita and advogado if they are still uninitialized
  // proxies, so serialization copies their data rather than a proxy. The result is a detached deep
  // copy that shares no objects with this one.
  @Override
  public IRendimentosRecebidosAcumuladamente getClone() {
    Hibernate.initialize(this.getPessoa());
    Hibernate.initialize(this.getCodigoReceita());
    Hibernate.initialize(this.getAdvogado());
    return (IRendimentosRecebidosAcumuladamente) SerializationUtils.clone(this);
  }

  // Builds a new blank record and leaves this one untouched: id 0, a placeholder CodigoReceita and
  // two placeholder Pessoa objects made from 0 and empty strings, a null dirfs, empty texts, and a
  // space as the molestia flag instead of the NAO default.
  @Override
  public IRendimentosRecebidosAcumuladamente getInstancia() {
    return new RendimentosRecebidosAcumuladamenteProcesso(0, new CodigoReceita(0, "", "", ""), new Pessoa(0, "", "", ""), null, "", "", new Pessoa(0, "", "", ""), ' ', "");
  }

  // Folds all eleven persistent fields into a 31-multiplier hash in the same set equals compares,
  // so equal records hash alike. Computing it also calls rrpValor.hashCode.
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (advogado == null ? 0 : advogado.hashCode());
    result = prime * result + (codigoReceita == null ? 0 : codigoReceita.hashCode());
    result = prime * result + (dataLaudo == null ? 0 : dataLaudo.hashCode());
    result = prime * result + (dirfs == null ? 0 : dirfs.hashCode());
    result = prime * result + (inMolestia == null ? 0 : inMolestia.hashCode());
    result = prime * result + (naturezaRendimento == null ? 0 : naturezaRendimento.hashCode());
    result = prime * result + (nrProcessoRequerimento == null ? 0 : nrProcessoRequerimento.hashCode());
    result = prime * result + (pessoa == null ? 0 : pessoa.hashCode());
    result = prime * result + rraId;
    result = prime * result + (rrpValor == null ? 0 : rrpValor.hashCode());
    result = prime * result + (valorPagoAdvogado == null ? 0 : valorPagoAdvogado.hashCode());
    return result;
  }

  // Requires the exact same runtime class, then compares the same eleven fields null-safely, in
  // order, and returns false at the first mismatch.
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    RendimentosRecebidosAcumuladamenteProcesso other = (RendimentosRecebidosAcumuladamenteProcesso) obj;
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
    // rraId is a primitive int, so it is compared with != rather than through equals.
    if (rraId != other.rraId) {
      return false;
    }
    if (rrpValor == null) {
      if (other.rrpValor != null) {
        return false;
      }
    } else if (!rrpValor.equals(other.rrpValor)) {
      return false;
    }
    // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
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
    return this.getRrpValor();
  }

  // The cast throws ClassCastException for any ITabela that is not an RrpValor. A null argument
  // passes and clears rrpValor.
  @Override
  public void setTabela(ITabela tabela) {
    this.setRrpValor((RrpValor) tabela);
  }

  // Only delegates to Object.clone and stays protected; outside code copies through getClone.
  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  // Whatever is set here is lost when the entity is reloaded from the database.
  @Override
  public void setInPensaoAlimenticia(Character inPensaoAlimenticia) {
    this.inPensaoAlimenticia = inPensaoAlimenticia;
  }

  @Override
  public Character getInPensaoAlimenticia() {
    return this.inPensaoAlimenticia;
  }
}
