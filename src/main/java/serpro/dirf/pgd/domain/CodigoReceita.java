/*
 * Maps one row of the CODIGO_RECEITA table to a JPA entity keyed by a sequence-generated cdrId,
 * while a table constraint keeps the combination of code, year, annex and declarant nature unique.
 * Every mapped column is a non-null string that starts as an empty string, both in Java and as the
 * column default. Three of them, the deduction, exempt-income and subjudice columns, hold
 * semicolon-separated lists. Lazy getters split those lists into cached arrays, and the tem*
 * checks search them for keys taken from ECamposRendimentos and ETipoPrevidencia. Equality and
 * hashing cover the id and every mapped column but none of the cached arrays.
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
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ETipoPrevidencia;

/**
 * The persistent class for the CODIGO_RECEITA database table.
 *
 */

@Entity
@Table(name = "CODIGO_RECEITA", uniqueConstraints = @UniqueConstraint(name = "UNQ1_CODIGO_RECEITA", columnNames = { "COD_RECEITA", "ANO", "ANEXO", "NATUREZA_DECLARANTE" }))
public class CodigoReceita implements Serializable {

  private static final long serialVersionUID = -2056708060514930480L;

  // The id is drawn from the GEN_CODIGO_RECEITA_ID sequence one value per fetch (allocationSize
  // 1). On an instance built with the no-argument constructor it stays 0 until the persistence
  // provider assigns it on persist.
  @Id
  @SequenceGenerator(name = "SEQCodReceita", sequenceName = "GEN_CODIGO_RECEITA_ID", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQCodReceita")
  @Column(name = "CDR_ID", unique = true, nullable = false)
  private int cdrId;

  // Each mapped string starts as an empty string, so a new instance meets the nullable = false
  // columns even if its setter is never called; the same holds for the fields below.
  @Column(name = "ANO", nullable = false, length = 4)
  @ColumnDefault("''")
  private String ano = "";

  @Column(name = "ANEXO", nullable = false, length = 1)
  @ColumnDefault("''")
  private String anexo = "";

  @Column(name = "COD_RECEITA", nullable = false, length = 4)
  @ColumnDefault("''")
  private String codReceita = "";

  @Column(name = "PF_PJ_AMBOS", nullable = false, length = 1)
  @ColumnDefault("''")
  private String pfPjAmbos = "";

  @Column(name = "RESUMO", nullable = false, length = 200)
  @ColumnDefault("''")
  private String resumo = "";

  @Column(name = "REGIME", nullable = false, length = 1)
  @ColumnDefault("''")
  private String regime = "";

  @Column(name = "DEDUCAO", nullable = false, length = 30)
  @ColumnDefault("''")
  private String deducao = "";

  @Column(name = "INSTRUCAO_NORMATIVA_4", nullable = false, length = 1)
  @ColumnDefault("''")
  private String instrucaoNormativa4 = "";

  @Column(name = "COMPROVANTE_PJ", nullable = false, length = 4)
  @ColumnDefault("''")
  private String comprovantePj = "";

  @Column(name = "SUBJUDICE", nullable = false, length = 1)
  @ColumnDefault("''")
  private String subjudice = "";

  @Column(name = "RENDIMENTOS_ISENTOS", nullable = false, length = 30)
  @ColumnDefault("''")
  private String rendimentosIsentos = "";

  @Column(name = "DECLARANTE", nullable = false, length = 1)
  @ColumnDefault("''")
  private String declarante = "";

  @Column(name = "NATUREZA_DECLARANTE", nullable = false, length = 30)
  @ColumnDefault("''")
  private String naturezaDeclarante = "";

  @Column(name = "DECIMO_TERCEIRO", nullable = false, length = 1)
  @ColumnDefault("''")
  private String decimoTerceiro = "";

  // Caches the result of splitting deducao on ";". It is built on the first getCamposDeducao call
  // and is not rebuilt if setDeducao later changes the field. @Transient keeps it out of the
  // table, but it is not a Java transient field, so serialization and getClone still carry it.
  @Transient
  private String[] camposDeducao;

  @Transient
  private String[] camposIsento;

  @Transient
  private String[] camposSubjudice;

  // No-argument constructor that JPA uses to create the entity when loading rows.
  public CodigoReceita() {
    super();
  }

  // Sets only the id and three identifying strings; naturezaDeclarante and the other columns keep
  // their empty-string defaults.
  public CodigoReceita(int cdrId, String ano, String anexo, String codReceita) {
    super();
    this.cdrId = cdrId;
    this.ano = ano;
    this.anexo = anexo;
    this.codReceita = codReceita;
  }

  public int getCdrId() {
    return this.cdrId;
  }

  public void setCdrId(int cdrId) {
    this.cdrId = cdrId;
  }

  public String getAno() {
    return this.ano;
  }

  public void setAno(String ano) {
    this.ano = ano;
  }

  public String getAnexo() {
    return this.anexo;
  }

  public void setAnexo(String anexo) {
    this.anexo = anexo;
  }

  public String getCodReceita() {
    return this.codReceita;
  }

  public void setCodReceita(String codReceita) {
    this.codReceita = codReceita;
  }

  public String getPfPjAmbos() {
    return this.pfPjAmbos;
  }

  public void setPfPjAmbos(String pfPjAmbos) {
    this.pfPjAmbos = pfPjAmbos;
  }

  public String getResumo() {
    return this.resumo;
  }

  public void setResumo(String resumo) {
    this.resumo = resumo;
  }

  public String getRegime() {
    return this.regime;
  }

  public void setRegime(String regime) {
    this.regime = regime;
  }

  public String getDeducao() {
    return this.deducao;
  }

  public void setDeducao(String deducao) {
    this.deducao = deducao;
  }

  public String getInstrucaoNormativa4() {
    return this.instrucaoNormativa4;
  }

  public void setInstrucaoNormativa4(String instrucaoNormativa4) {
    this.instrucaoNormativa4 = instrucaoNormativa4;
  }

  public String getComprovantePj() {
    return this.comprovantePj;
  }

  public void setComprovantePj(String comprovantePj) {
    this.comprovantePj = comprovantePj;
  }

  public String getSubjudice() {
    return this.subjudice;
  }

  public void setSubjudice(String subjudice) {
    this.subjudice = subjudice;
  }

  public String getRendimentosIsentos() {
    return this.rendimentosIsentos;
  }

  public void setRendimentosIsentos(String rendimentosIsentos) {
    this.rendimentosIsentos = rendimentosIsentos;
  }

  public String getDeclarante() {
    return this.declarante;
  }

  public void setDeclarante(String declarante) {
    this.declarante = declarante;
  }

  public String getNaturezaDeclarante() {
    return this.naturezaDeclarante;
  }

  public void setNaturezaDeclarante(String naturezaDeclarante) {
    this.naturezaDeclarante = naturezaDeclarante;
  }

  public String getDecimoTerceiro() {
    return this.decimoTerceiro;
  }

  public void setDecimoTerceiro(String decimoTerceiro) {
    this.decimoTerceiro = decimoTerceiro;
  }

  @Override
  public int hashCode() {
    // Combines cdrId and every mapped column with the multiply-by-31 scheme, counting null as 0,
    // to stay consistent with equals. Because the result depends on cdrId and every settable
    // column, changing any of them while the instance sits in a hash-based collection leaves it
    // under the wrong hash.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((anexo == null) ? 0 : anexo.hashCode());
    result = prime * result + ((ano == null) ? 0 : ano.hashCode());
    result = prime * result + cdrId;
    result = prime * result + ((codReceita == null) ? 0 : codReceita.hashCode());
    result = prime * result + ((comprovantePj == null) ? 0 : comprovantePj.hashCode());
    result = prime * result + ((decimoTerceiro == null) ? 0 : decimoTerceiro.hashCode());
    result = prime * result + ((declarante == null) ? 0 : declarante.hashCode());
    result = prime * result + ((deducao == null) ? 0 : deducao.hashCode());
    result = prime * result + ((instrucaoNormativa4 == null) ? 0 : instrucaoNormativa4.hashCode());
    result = prime * result + ((naturezaDeclarante == null) ? 0 : naturezaDeclarante.hashCode());
    result = prime * result + ((pfPjAmbos == null) ? 0 : pfPjAmbos.hashCode());
    result = prime * result + ((regime == null) ? 0 : regime.hashCode());
    result = prime * result + ((rendimentosIsentos == null) ? 0 : rendimentosIsentos.hashCode());
    result = prime * result + ((resumo == null) ? 0 : resumo.hashCode());
    result = prime * result + ((subjudice == null) ? 0 : subjudice.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class comparison means an instance of any subclass never equals a CodigoReceita.
    if (getClass() != obj.getClass())
      return false;
    // cdrId and every mapped column must match, with two nulls counted as equal; the cached split
    // arrays are not compared.
    CodigoReceita other = (CodigoReceita) obj;
    if (anexo == null) {
      if (other.anexo != null)
        return false;
    } else if (!anexo.equals(other.anexo))
      return false;
    if (ano == null) {
      if (other.ano != null)
        return false;
    } else if (!ano.equals(other.ano))
      return false;
    if (cdrId != other.cdrId)
      return false;
    if (codReceita == null) {
      if (other.codReceita != null)
        return false;
    } else if (!codReceita.equals(other.codReceita))
      return false;
    if (comprovantePj == null) {
      if (other.comprovantePj != null)
        return false;
    } else if (!comprovantePj.equals(other.comprovantePj))
      return false;
    if (decimoTerceiro == null) {
      if (other.decimoTerceiro != null)
        return false;
    } else if (!decimoTerceiro.equals(other.decimoTerceiro))
      return false;
    if (declarante == null) {
      if (other.declarante != null)
        return false;
    } else if (!declarante.equals(other.declarante))
      return false;
    if (deducao == null) {
      if (other.deducao != null)
        return false;
    } else if (!deducao.equals(other.deducao))
      return false;
    if (instrucaoNormativa4 == null) {
      if (other.instrucaoNormativa4 != null)
        return false;
    } else if (!instrucaoNormativa4.equals(other.instrucaoNormativa4))
      return false;
    if (naturezaDeclarante == null) {
      if (other.naturezaDeclarante != null)
        return false;
    } else if (!naturezaDeclarante.equals(other.naturezaDeclarante))
      return false;
    if (pfPjAmbos == null) {
      if (other.pfPjAmbos != null)
        return false;
    } else if (!pfPjAmbos.equals(other.pfPjAmbos))
      return false;
    if (regime == null) {
      if (other.regime != null)
        return false;
    } else if (!regime.equals(other.regime))
      return false;
    if (rendimentosIsentos == null) {
      if (other.rendimentosIsentos != null)
        return false;
    } else if (!rendimentosIsentos.equals(other.rendimentosIsentos))
      return false;
    if (resumo == null) {
      if (other.resumo != null)
        return false;
    } else if (!resumo.equals(other.resumo))
      return false;
    if (subjudice == null) {
      if (other.subjudice != null)
        return false;
    } else if (!subjudice.equals(other.subjudice))
      return false;
    return true;
  }

  @Transient
  public CodigoReceita getClone() {
    // Makes a deep copy by serializing and deserializing the whole object. The copy keeps the same
    // cdrId and gets its own copies of any cached arrays.
    return SerializationUtils.clone(this);
  }

  @Transient
  public boolean temPensaoAlimenticia() {
    // Splits deducao afresh on each call instead of using getCamposDeducao, so a null deducao
    // throws NullPointerException here. For example, "A;B" gives ["A","B"], and the loop returns
    // true as soon as one element exactly equals the DEDUCAO_PENSAO_ALIMENTICIA key.
    String[] deducoes = this.getDeducao().split(";");
    for (String deducao : deducoes) {
      if (deducao.equals(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA.getKey())) {
        return true;
      }
    }

    return false;
  }

  @Transient
  public boolean temMolestia() {
    // Unlike the deduction checks, this searches the cached array from getCamposIsento. It sees
    // rendimentosIsentos as it was on first access and returns false when that field was null.
    return ArrayUtils.contains(this.getCamposIsento(), ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getKey());
  }

  @Transient
  public boolean temPrevidenciaComplementar() {
    // Returns true when any deduction entry equals the PREVIDENCIA_PRIVADA, FAPI or FUNPRESP key,
    // so every list that passes temPrevidenciaFunpresp also passes here.
    String[] deducoes = this.getDeducao().split(";");
    for (String deducao : deducoes) {
      if (deducao.equals(ETipoPrevidencia.PREVIDENCIA_PRIVADA.getKey())
          || deducao.equals(ETipoPrevidencia.FAPI.getKey())
          || deducao.equals(ETipoPrevidencia.FUNPRESP.getKey())) {
        return true;
      }
    }

    return false;
  }

  @Transient
  public boolean temPrevidenciaFunpresp() {
    // Uses the same exact-match scan as temPrevidenciaComplementar, limited to the FUNPRESP key.
    String[] deducoes = this.getDeducao().split(";");
    for (String deducao : deducoes) {
      if (deducao.equals(ETipoPrevidencia.FUNPRESP.getKey())) {
        return true;
      }
    }

    return false;
  }

  public String[] getCamposDeducao() {
    if (this.camposDeducao == null) {
      // Null yields an empty array, but an empty string yields a one-element array holding "",
      // because String.split returns the whole input when no separator is found. Trailing empty
      // entries are dropped, so "X;Y;" gives ["X","Y"], while "X;;Y" keeps the empty middle entry.
      this.camposDeducao = this.deducao != null ? this.deducao.split(";") : new String[0];
    }
    // Returns the cached array itself, so a caller that writes into it changes what later calls
    // and temMolestia see.
    return this.camposDeducao;
  }

  public String[] getCamposIsento() {
    if (this.camposIsento == null) {
      // Follows the same null, empty-string and trailing-separator rules as getCamposDeducao,
      // applied to rendimentosIsentos.
      this.camposIsento = this.rendimentosIsentos != null ? this.rendimentosIsentos.split(";") : new String[0];
    }
    return this.camposIsento;
  }

  public String[] getCamposSubjudice() {
    if (this.camposSubjudice == null) {
      // Follows the same splitting rules, applied to subjudice.
      this.camposSubjudice = this.subjudice != null ? this.subjudice.split(";") : new String[0];
    }
    return this.camposSubjudice;
  }
}
