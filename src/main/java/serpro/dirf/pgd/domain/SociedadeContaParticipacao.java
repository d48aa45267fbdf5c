/*
 * Maps one SCP row that ties a Pessoa to its list of SociedadeContaParticipacaoParticipante
 * entries, and the unique PES_ID index allows one such row per Pessoa. Participants load eagerly
 * in batches, are owned through their scp field and receive every cascaded operation. The Pessoa
 * loads lazily and cascades only on persist and merge. getClone loads the Pessoa and then
 * deep-copies by serialization, and removeParticipante detaches one participant from both sides of
 * the link.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * The persistent class for the SCP database table.
 *
 */
@Entity
@Table(name = "SCP", indexes = { @Index(name = "SCP_IDX1", columnList = "PES_ID", unique = true) })
public class SociedadeContaParticipacao implements Serializable, ISociedadeContaParticipacao {
  private static final long serialVersionUID = 1686701390612766379L;

  // Stays 0 until the GEN_SCP sequence assigns it on persist. It feeds equals and hashCode, so the
  // hash changes at that point.
  @Id
  @SequenceGenerator(name = "SEQScp", sequenceName = "GEN_SCP", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQScp")
  @Column(name = "SCP_ID")
  private int scpId;

  // May be an uninitialized proxy until first accessed, which is why getClone initializes it
  // before serializing.
  @OneToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PES_ID", nullable = false)
  @Cascade({ CascadeType.PERSIST, CascadeType.MERGE })
  private Pessoa pessoa;

  // The participant's scp field owns the foreign key, so adding to this list without setting scp
  // does not link the rows in the database. BatchSize lets up to 100 pending collections load in
  // one query.
  @OneToMany(fetch = FetchType.EAGER, mappedBy = "scp")
  @Cascade(value = CascadeType.ALL)
  @BatchSize(size = 100)
  private List<SociedadeContaParticipacaoParticipante> scpParticipante = new ArrayList<SociedadeContaParticipacaoParticipante>();

  /**
   * Default constructor
   */
  public SociedadeContaParticipacao() {
    super();
  }

  public SociedadeContaParticipacao(int scpId, Pessoa pessoa) {
    super();
    this.scpId = scpId;
    this.pessoa = pessoa;
  }

  @Override
  public int getScpId() {
    return this.scpId;
  }

  @Override
  public void setScpId(int scpId) {
    this.scpId = scpId;
  }

  @Override
  public Pessoa getPessoa() {
    return this.pessoa;
  }

  @Override
  public void setPessoa(Pessoa pessoa) {
    this.pessoa = pessoa;
  }

  // Returns the live managed list, not a copy, so callers change the collection directly.
  public List<SociedadeContaParticipacaoParticipante> getScpParticipante() {
    return this.scpParticipante;
  }

  // Returns null for an empty list; otherwise it returns the last element in list order, for
  // example index 2 when there are three entries.
  public SociedadeContaParticipacaoParticipante getLastScpParticipante() {
    return !this.scpParticipante.isEmpty() ? this.scpParticipante.get(this.scpParticipante.size() - 1) : null;
  }

  // The return type narrows to this class. The copy includes everything serialization reaches,
  // including the participant list.
  @Override
  public SociedadeContaParticipacao getClone() {
    Hibernate.initialize(this.getPessoa());
    return SerializationUtils.clone(this);
  }

  // Leaves out the participant list, as FundoClube leaves out its beneficiaries, so adding or
  // removing a participant does not change the hash.
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (pessoa == null ? 0 : pessoa.hashCode());
    result = prime * result + scpId;
    return result;
  }

  // Compares only pessoa and scpId, matching hashCode, after requiring the exact same runtime
  // class.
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
    SociedadeContaParticipacao other = (SociedadeContaParticipacao) obj;
    if (pessoa == null) {
      if (other.pessoa != null) {
        return false;
      }
    } else if (!pessoa.equals(other.pessoa)) {
      return false;
    }
    if (scpId != other.scpId) {
      return false;
    }
    return true;
  }

  public SociedadeContaParticipacaoParticipante removeParticipante(SociedadeContaParticipacaoParticipante participante) {
    // List.remove relies on the participant's equals and removes only the first match.
    this.getScpParticipante().remove(participante);
    // Clears the owning side; removing from this inverse list alone would leave the stored foreign
    // key unchanged. A null participante throws NullPointerException here.
    participante.setScp(null);
    return participante;
  }
}
