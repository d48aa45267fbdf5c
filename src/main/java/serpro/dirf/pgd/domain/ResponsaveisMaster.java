/*
 * Holds one RESPONSAVEIS_MASTER row: a contact record keyed by NR_PF that carries a name, an area
 * code, phone, extension, fax and email, each in a not-null column. Every field starts as an empty
 * string, so default-built and key-only objects have no nulls, and the accessors read and write
 * fields with no checks.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the RESPONSAVEIS_MASTER database table.
 *
 */
@Entity
@Table(name = "RESPONSAVEIS_MASTER")
public class ResponsaveisMaster implements Serializable {
  private static final long serialVersionUID = 5414450474297514748L;

  /**
   * Primary key of up to 11 characters with no generator, so the caller must set it before the
   * object is persisted.
   */
  @Id
  @Column(name = "NR_PF", unique = true, nullable = false, length = 11)
  private String nrPf = "";

  @Column(name = "NM_RESP", nullable = false, length = 85)
  private String nmResp = "";

  @Column(name = "ED_DDD", nullable = false, length = 4)
  private String edDdd = "";

  /**
   * Length caps are 4 for the area code, 9 for phone and fax, 6 for the extension and 80 for
   * email. The setters don't check them, so only the column definitions enforce them.
   */
  @Column(name = "ED_TELEFONE", nullable = false, length = 9)
  private String edTelefone = "";

  @Column(name = "ED_RAMAL", nullable = false, length = 6)
  private String edRamal = "";

  @Column(name = "ED_FAX", nullable = false, length = 9)
  private String edFax = "";

  @Column(name = "ED_EMAIL", nullable = false, length = 80)
  private String edEmail = "";

  /**
   * Default constructor
   */
  public ResponsaveisMaster() {
    super();
  }

  /**
   * Only the key is set; every other field stays an empty string.
   */
  public ResponsaveisMaster(String nrPf) {
    super();
    this.nrPf = nrPf;
  }

  /**
   * Full constructor
   */
  public ResponsaveisMaster(String nrPf, String nmResp, String edDdd, String edTelefone, String edRamal, String edFax, String edEmail) {
    super();
    // Arguments are stored as given, so a null here replaces the empty-string default and meets a
    // not-null column on save.
    this.nrPf = nrPf;
    this.nmResp = nmResp;
    this.edDdd = edDdd;
    this.edTelefone = edTelefone;
    this.edRamal = edRamal;
    this.edFax = edFax;
    this.edEmail = edEmail;
  }

  public String getNrPf() {
    return this.nrPf;
  }

  public void setNrPf(String nrPf) {
    this.nrPf = nrPf;
  }

  public String getNmResp() {
    return this.nmResp;
  }

  public void setNmResp(String nmResp) {
    this.nmResp = nmResp;
  }

  public String getEdDdd() {
    return this.edDdd;
  }

  public void setEdDdd(String edDdd) {
    this.edDdd = edDdd;
  }

  public String getEdTelefone() {
    return this.edTelefone;
  }

  public void setEdTelefone(String edTelefone) {
    this.edTelefone = edTelefone;
  }

  public String getEdRamal() {
    return this.edRamal;
  }

  public void setEdRamal(String edRamal) {
    this.edRamal = edRamal;
  }

  public String getEdFax() {
    return this.edFax;
  }

  public void setEdFax(String edFax) {
    this.edFax = edFax;
  }

  public String getEdEmail() {
    return this.edEmail;
  }

  public void setEdEmail(String edEmail) {
    this.edEmail = edEmail;
  }
}
