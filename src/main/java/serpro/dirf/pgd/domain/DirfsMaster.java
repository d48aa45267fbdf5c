package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The persistent class for the DIRFS_MASTER database table.
 * 
 */
@Entity
@Table(name = "DIRFS_MASTER", uniqueConstraints = {
		@UniqueConstraint(columnNames = { "IN_PF_PJ", "NR_PF_PJ", "ANO_CALENDARIO" }, name = "IDX_DIRFS_MASTER_1") })
public class DirfsMaster implements Serializable {
	// Keep this value fixed so that instances serialized earlier still deserialize after the class
	// changes.
	private static final long serialVersionUID = -4858587531507250754L;

	// No generator is declared, so the caller must assign dirId before persisting; otherwise the
	// primitive default 0 is used as the key.
	@Id
	@Column(name = "DIR_ID", unique = true, nullable = false)
	private int dirId;

	// IN_PF_PJ, NR_PF_PJ and ANO_CALENDARIO together form the unique constraint
	// IDX_DIRFS_MASTER_1, so only one row may exist per combination. If two rows keep the ""
	// defaults for all three, the second insert violates the constraint.
	@Column(name = "IN_PF_PJ", nullable = false, length = 1)
	private String inPfPj = "";
	
	@Column(name = "NR_PF_PJ", nullable = false, length = 14)
	private String nrPfPj = "";
	
	@Column(name = "ANO_CALENDARIO", nullable = false, length = 4)
	private String anoCalendario = "";

	// String columns that are declared non-null start as "" so that an entity with no value set
	// can still be inserted. Setting one of them to null fails when the row is flushed.
	@Column(name = "NM_NM_EMPR", nullable = false, length = 150)
	private String nmNmEmpr = "";

	// The Short fields have no initial value and map to nullable columns, so they stay null until
	// set. Callers must check for null before unboxing.
	@Column(name = "IN_NATUREZA_DECLARANTE")
	private Short inNaturezaDeclarante;

	@Column(name = "IN_ADM_FC")
	private Short inAdmFc;

	@Column(name = "IN_SERVICO_NOTARIAL")
	private Short inServiconotarial;

	// Defaults to 'N' so the non-null column always has a value.
	@Column(name = "IN_DECLARANTE_FALECIDO", nullable = false, length = 1)
	private Character inDeclaranteFalecido = 'N';

	@Column(name = "IN_PLANO_SAUDE")
	private Short inPlanosaude;

	@Column(name = "IN_RETIFICADORA", nullable = false, length = 1)
	private String inRetificadora = "";

	@Column(name = "IN_ENCERRAMENTO", nullable = false, length = 1)
	private String inEncerramento = "";

	// Defaults to a single space rather than "", because a Character cannot be empty.
	@Column(name = "IN_OSTENSIVO", nullable = false, length = 1)
	private Character inOstensivo = ' ';

	@Column(name = "IN_ADVOGADO")
	private Short inAdvogado;

	@Column(name = "IN_REMESSA", nullable = false, length = 1)
	private Character inRemessa = ' ';

	// Unlike the other Character flags, this one has no default and its column is nullable.
	@Column(name = "IN_IMUN_ISEN")
	private Character inImunIsen;

	@Column(name = "IN_FUNDACAO_PUBLICA", nullable = false, length = 1)
	private Character inFundacaoPublica = 'N';

	@Column(name = "RESP_NO_CNPJ", nullable = false, length = 11)
	private String respNoCnpj = "";

	@Column(name = "RESP_PF", nullable = false, length = 11)
	private String respPf = "";

	// Dates are kept as text of at most 10 characters, and this class never checks their format.
	@Column(name = "DATA_GERACAO", nullable = false, length = 10)
	private String dataGeracao = "";

	@Column(name = "IN_GERACAO", nullable = false, length = 1)
	private String inGeracao = "";

	@Column(name = "DATA_EVENTO", nullable = false, length = 10)
	private String dataEvento = "";

	@Column(name = "TIPO_EVENTO")
	private Short tipoEvento;

	@Column(name = "SCP", nullable = false, length = 1)
	private String scp = "";

	@Column(name = "IN_STATUS")
	private Short inStatus;

	@Column(name = "NR_RECIBO", nullable = false, length = 12)
	private String nrRecibo = "";

	// The column accepts null, but the field starts as "", so an empty string is stored unless
	// null is set explicitly.
	@Column(name = "DATA_OBITO", nullable = true, length = 10)
	private String dataObito = "";

	@Column(name = "SITUACAO_ESPOLIO", nullable = true)
	private Short situacaoEspolio;

	@Column(name = "CPF_INVENTARIANTE", nullable = true, length = 11)
	private String cpfInventariante = "";

	@Column(name = "NOME_INVENTARIANTE", nullable = true, length = 60)
	private String nomeInventariante = "";

	/**
	 * Constructor
	 */
	public DirfsMaster() {
	}

	/**
	 * Constructor
	 * 
	 * @param dirId
	 * @param inPfPj
	 * @param nrPfPj
	 * @param anoCalendario
	 */
	public DirfsMaster(int dirId, String inPfPj, String nrPfPj, String anoCalendario) {
		// The arguments are stored as given and are not checked; a null here breaks the non-null
		// columns at flush.
		this.dirId = dirId;
		this.inPfPj = inPfPj;
		this.nrPfPj = nrPfPj;
		this.anoCalendario = anoCalendario;
	}

	/**
	 * @return the dirId
	 */
	public int getDirId() {
		return dirId;
	}

	/**
	 * @param dirId
	 *            the dirId to set
	 */
	public void setDirId(int dirId) {
		this.dirId = dirId;
	}

	/**
	 * @return the inPfPj
	 */
	public String getInPfPj() {
		return inPfPj;
	}

	/**
	 * @param inPfPj
	 *            the inPfPj to set
	 */
	public void setInPfPj(String inPfPj) {
		this.inPfPj = inPfPj;
	}

	/**
	 * @return the nrPfPj
	 */
	public String getNrPfPj() {
		return nrPfPj;
	}

	/**
	 * @param nrPfPj
	 *            the nrPfPj to set
	 */
	public void setNrPfPj(String nrPfPj) {
		this.nrPfPj = nrPfPj;
	}

	/**
	 * @return the anoCalendario
	 */
	public String getAnoCalendario() {
		return anoCalendario;
	}

	/**
	 * @param anoCalendario
	 *            the anoCalendario to set
	 */
	public void setAnoCalendario(String anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

	/**
	 * @return the nmNmEmpr
	 */
	public String getNmNmEmpr() {
		return nmNmEmpr;
	}

	/**
	 * @param nmNmEmpr
	 *            the nmNmEmpr to set
	 */
	public void setNmNmEmpr(String nmNmEmpr) {
		this.nmNmEmpr = nmNmEmpr;
	}

	/**
	 * @return the inNaturezaDeclarante
	 */
	public Short getInNaturezadeclarante() {
		// The accessor is spelled getInNaturezadeclarante, with a lower-case "d". This does not
		// affect the column mapping, because the annotations sit on the fields and JPA therefore
		// uses field access.
		return inNaturezaDeclarante;
	}

	/**
	 * @param inNaturezaDeclarante
	 *            the inNaturezaDeclarante to set
	 */
	public void setInNaturezadeclarante(Short inNaturezaDeclarante) {
		this.inNaturezaDeclarante = inNaturezaDeclarante;
	}

	/**
	 * @return the inAdmFc
	 */
	public Short getInAdmFc() {
		return inAdmFc;
	}

	/**
	 * @param inAdmFc
	 *            the inAdmFc to set
	 */
	public void setInAdmFc(Short inAdmFc) {
		this.inAdmFc = inAdmFc;
	}

	/**
	 * @return the inServiconotarial
	 */
	public Short getInServiconotarial() {
		return inServiconotarial;
	}

	/**
	 * @param inServiconotarial
	 *            the inServiconotarial to set
	 */
	public void setInServiconotarial(Short inServiconotarial) {
		this.inServiconotarial = inServiconotarial;
	}

	/**
	 * @return the inDeclaranteFalecido
	 */
	public Character getInDeclaranteFalecido() {
		return inDeclaranteFalecido;
	}

	/**
	 * @param inDeclaranteFalecido
	 *            the inDeclaranteFalecido to set
	 */
	public void setInDeclaranteFalecido(Character inDeclaranteFalecido) {
		this.inDeclaranteFalecido = inDeclaranteFalecido;
	}

	/**
	 * @return the inPlanosaude
	 */
	public Short getInPlanosaude() {
		return inPlanosaude;
	}

	/**
	 * @param inPlanosaude
	 *            the inPlanosaude to set
	 */
	public void setInPlanosaude(Short inPlanosaude) {
		this.inPlanosaude = inPlanosaude;
	}

	/**
	 * @return the inRetificadora
	 */
	public String getInRetificadora() {
		return inRetificadora;
	}

	/**
	 * @param inRetificadora
	 *            the inRetificadora to set
	 */
	public void setInRetificadora(String inRetificadora) {
		this.inRetificadora = inRetificadora;
	}

	/**
	 * @return the inEncerramento
	 */
	public String getInEncerramento() {
		return inEncerramento;
	}

	/**
	 * @param inEncerramento
	 *            the inEncerramento to set
	 */
	public void setInEncerramento(String inEncerramento) {
		this.inEncerramento = inEncerramento;
	}

	/**
	 * @return the inFundacaoPublica
	 */
	public Character getInFundacaoPublica() {
		return inFundacaoPublica;
	}

	/**
	 * @param inFundacaoPublica
	 *            the inFundacaoPublica to set
	 */
	public void setInFundacaoPublica(Character inFundacaoPublica) {
		this.inFundacaoPublica = inFundacaoPublica;
	}

	/**
	 * @return the inOstensivo
	 */
	public Character getInOstensivo() {
		return inOstensivo;
	}

	/**
	 * @param inOstensivo
	 *            the inOstensivo to set
	 */
	public void setInOstensivo(Character inOstensivo) {
		this.inOstensivo = inOstensivo;
	}

	/**
	 * @return the inAdvogado
	 */
	public Short getInAdvogado() {
		return inAdvogado;
	}

	/**
	 * @param inAdvogado
	 *            the inAdvogado to set
	 */
	public void setInAdvogado(Short inAdvogado) {
		this.inAdvogado = inAdvogado;
	}

	/**
	 * @return the inRemessa
	 */
	public Character getInRemessa() {
		return inRemessa;
	}

	/**
	 * @param inRemessa
	 *            the inRemessa to set
	 */
	public void setInRemessa(Character inRemessa) {
		this.inRemessa = inRemessa;
	}

	/**
	 * @return the inImunIsen
	 */
	public Character getInImunIsen() {
		return inImunIsen;
	}

	/**
	 * @param inImunIsen
	 *            the inImunIsen to set
	 */
	public void setInImunIsen(Character inImunIsen) {
		this.inImunIsen = inImunIsen;
	}

	/**
	 * @return the respNoCnpj
	 */
	public String getRespNoCnpj() {
		return respNoCnpj;
	}

	/**
	 * @param respNoCnpj
	 *            the respNoCnpj to set
	 */
	public void setRespNoCnpj(String respNoCnpj) {
		this.respNoCnpj = respNoCnpj;
	}

	/**
	 * @return the respPf
	 */
	public String getRespPf() {
		return respPf;
	}

	/**
	 * @param respPf
	 *            the respPf to set
	 */
	public void setRespPf(String respPf) {
		this.respPf = respPf;
	}

	/**
	 * @return the dataGeracao
	 */
	public String getDataGeracao() {
		return dataGeracao;
	}

	/**
	 * @param dataGeracao
	 *            the dataGeracao to set
	 */
	public void setDataGeracao(String dataGeracao) {
		this.dataGeracao = dataGeracao;
	}

	/**
	 * @return the inGeracao
	 */
	public String getInGeracao() {
		return inGeracao;
	}

	/**
	 * @param inGeracao
	 *            the inGeracao to set
	 */
	public void setInGeracao(String inGeracao) {
		this.inGeracao = inGeracao;
	}

	/**
	 * @return the dataEvento
	 */
	public String getDataEvento() {
		return dataEvento;
	}

	/**
	 * @param dataEvento
	 *            the dataEvento to set
	 */
	public void setDataEvento(String dataEvento) {
		this.dataEvento = dataEvento;
	}

	/**
	 * @return the tipoEvento
	 */
	public Short getTipoEvento() {
		return tipoEvento;
	}

	/**
	 * @param tipoEvento
	 *            the tipoEvento to set
	 */
	public void setTipoEvento(Short tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	/**
	 * @return the scp
	 */
	public String getScp() {
		return scp;
	}

	/**
	 * @param scp
	 *            the scp to set
	 */
	public void setScp(String scp) {
		this.scp = scp;
	}

	/**
	 * @return the inStatus
	 */
	public Short getInStatus() {
		return inStatus;
	}

	/**
	 * @param inStatus
	 *            the inStatus to set
	 */
	public void setInStatus(Short inStatus) {
		this.inStatus = inStatus;
	}

	/**
	 * @return the nrRecibo
	 */
	public String getNrRecibo() {
		return nrRecibo;
	}

	/**
	 * @param nrRecibo
	 *            the nrRecibo to set
	 */
	public void setNrRecibo(String nrRecibo) {
		this.nrRecibo = nrRecibo;
	}

	/**
	 * @return the dataObito
	 */
	public String getDataObito() {
		return dataObito;
	}

	/**
	 * @param dataObito
	 *            the dataObito to set
	 */
	public void setDataObito(String dataObito) {
		this.dataObito = dataObito;
	}

	/**
	 * @return the situacaoEspolio
	 */
	public Short getSituacaoEspolio() {
		return situacaoEspolio;
	}

	/**
	 * @param situacaoEspolio
	 *            the situacaoEspolio to set
	 */
	public void setSituacaoEspolio(Short situacaoEspolio) {
		this.situacaoEspolio = situacaoEspolio;
	}

	/**
	 * @return the cpfInventariante
	 */
	public String getCpfInventariante() {
		return cpfInventariante;
	}

	/**
	 * @param cpfInventariante
	 *            the cpfInventariante to set
	 */
	public void setCpfInventariante(String cpfInventariante) {
		this.cpfInventariante = cpfInventariante;
	}

	/**
	 * @return the nomeInventariante
	 */
	public String getNomeInventariante() {
		return nomeInventariante;
	}

	/**
	 * @param nomeInventariante
	 *            the nomeInventariante to set
	 */
	public void setNomeInventariante(String nomeInventariante) {
		this.nomeInventariante = nomeInventariante;
	}

}
