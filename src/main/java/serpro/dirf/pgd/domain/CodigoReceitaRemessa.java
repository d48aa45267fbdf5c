/*
 * Maps one row of the REM_CODIGO_RECEITA table to a JPA entity with plain getters and setters and
 * no logic of its own. Its key remcrId is a string of up to four characters that callers must set
 * themselves, because no generator is declared. If it is never set, the key stays an empty string.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnDefault;

/**
 * The persistent class for the REM_CODIGO_RECEITA database table.
 *
 */
@Entity
@Table(name = "REM_CODIGO_RECEITA")
public class CodigoReceitaRemessa implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "REMCR_ID", nullable = false, length = 4)
  private String remcrId = "";

  @Column(name = "DESCRICAO", nullable = false, length = 150)
  @ColumnDefault("''")
  private String descricao = "";

  @Column(name = "ANO_CALENDARIO", nullable = false, length = 4)
  @ColumnDefault("''")
  private String anoCalendario = "";

  /**
   * The column default is 'N', but the field starts as an empty string, so an entity saved without
   * calling setInFundoClube writes "" rather than 'N'.
   */
  @Column(name = "IN_FUNDO_CLUBE", nullable = false, length = 1)
  @ColumnDefault("'N'")
  private String inFundoClube = "";

  @Column(name = "TP_BENEFICIARIO", nullable = false, length = 1)
  @ColumnDefault("''")
  private String tpBeneficiario = "";

  /**
   * Stored as one string of at most 20 characters; this class neither splits nor checks its
   * contents.
   */
  @Column(name = "NATUREZAS_VALIDAS", nullable = false, length = 20)
  @ColumnDefault("''")
  private String naturezasValidas = "";

  public String getRemcrId() {
    return this.remcrId;
  }

  public void setRemcrId(String remcrId) {
    this.remcrId = remcrId;
  }

  public String getAnoCalendario() {
    return this.anoCalendario;
  }

  public void setAnoCalendario(String anoCalendario) {
    this.anoCalendario = anoCalendario;
  }

  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public String getInFundoClube() {
    return this.inFundoClube;
  }

  public void setInFundoClube(String inFundoClube) {
    this.inFundoClube = inFundoClube;
  }

  public String getNaturezasValidas() {
    return this.naturezasValidas;
  }

  public void setNaturezasValidas(String naturezasValidas) {
    this.naturezasValidas = naturezasValidas;
  }

  public String getTpBeneficiario() {
    return this.tpBeneficiario;
  }

  public void setTpBeneficiario(String tpBeneficiario) {
    this.tpBeneficiario = tpBeneficiario;
  }
}
