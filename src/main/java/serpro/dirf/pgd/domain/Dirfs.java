/*
 * JPA entity for one row of the DIRFS table, holding the declarant header data for a given
 * person-type, number and calendar year, which the unique constraint and unique index allow only
 * once per combination. It also links to its BeneficiarioDeclarante rows and adds derived flags
 * that turn raw codes ('S'/'N' characters, Short codes, enum codes) into booleans. Fields marked
 * @Transient carry screen state, not columns. They are the event month derived in setDataEvento,
 * the previous event date, and three "reload" flags that
 * alterarDataEventoTRUEPrevComplementar_Alimentandos_ScpParticipantes raises together. getClone
 * copies the whole object graph through Java serialization.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ESituacaoEspolio;
import serpro.dirf.pgd.constant.ETipoEvento;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsNumber;

@Entity
@Table(name = "DIRFS", uniqueConstraints = @UniqueConstraint(name = "UNQ1_DIRFS", columnNames = { "IN_PF_PJ", "NR_PF_PJ",
		"ANO_CALENDARIO" }), indexes = @Index(name = "DIRFS_IDX1", unique = true, columnList = "IN_PF_PJ, NR_PF_PJ, ANO_CALENDARIO"))
public class Dirfs implements Serializable {

	private static final long serialVersionUID = 6469688613583155670L;
	// No generator is declared, so the caller must assign the key before persisting.
	// @ColumnDefault only affects generated DDL, not the Java default of 0.
	@Id
	@Column(name = "DIR_ID", unique = true, nullable = false)
	@ColumnDefault(value = "1")
	private int dirId;
	@Column(name = "IN_PF_PJ", nullable = false, length = 1)
	private String inPfPj = "";
	@Column(name = "NR_PF_PJ", nullable = false, length = 14)
	private String nrPfPj = "";
	@Column(name = "ANO_CALENDARIO", nullable = false, length = 4)
	private String anoCalendario = "";
	@Column(name = "NM_NM_EMPR", nullable = false, length = 150)
	private String nmNmEmpr = "";
	@Column(name = "IN_NATUREZA_DECLARANTE")
	private Short inNaturezaDeclarante = null;
	@Column(name = "IN_ADM_FC")
	private Short inAdmFc = null;
	@Column(name = "IN_RETIFICADORA", nullable = false, length = 1)
	private String inRetificadora = "";
	@Column(name = "IN_ENCERRAMENTO", nullable = false, length = 1)
	private String inEncerramento = "";
	@Column(name = "IN_SERVICO_NOTARIAL")
	private Short inServiconotarial = null;
	@Column(name = "IN_DECLARANTE_FALECIDO", nullable = false, length = 1)
	@ColumnDefault(value = "'N'")
	private Character inDeclaranteFalecido = 'N';
	@Column(name = "IN_PLANO_SAUDE")
	private Short inPlanosaude = null;
	@Column(name = "IN_REMESSA", nullable = false, length = 1)
	private Character inRemessa = ' ';
	@Column(name = "IN_OSTENSIVO", nullable = false, length = 1)
	private Character inOstensivo = ' ';
	// Unlike the neighbouring flag columns this one has no Java initializer, so a new instance
	// holds null here and isn't declared non-nullable; the 'N' default applies only at the
	// database level.
	@Column(name = "IN_IMUN_ISEN")
	@ColumnDefault(value = "'N'")
	private Character inImunIsen;
	@Column(name = "IN_FUNDACAO_PUBLICA", nullable = false, length = 1)
	@ColumnDefault(value = "'N'")
	private Character inFundacaoPublica = 'N';
	@Column(name = "RESP_NO_CNPJ", nullable = false, length = 11)
	private String respNoCnpj = "";
	@Column(name = "RESP_PF", nullable = false, length = 11)
	private String respPf = "";
	@Column(name = "DATA_GERACAO", nullable = false, length = 10)
	private String dataGeracao = "";
	@Column(name = "IN_GERACAO", nullable = false, length = 1)
	private String inGeracao = "";
	@Column(name = "NM_RESP", nullable = false, length = 60)
	private String nmResp = "";
	@Column(name = "ED_DDD", nullable = false, length = 4)
	private String edDdd = "";
	@Column(name = "ED_TELEFONE", nullable = false, length = 9)
	private String edTelefone = "";
	@Column(name = "ED_RAMAL", nullable = false, length = 6)
	private String edRamal = "";
	@Column(name = "ED_FAX", nullable = false, length = 9)
	private String edFax = "";
	@Column(name = "ED_EMAIL", nullable = false, length = 80)
	private String edEmail = "";
	@Column(name = "IN_ADVOGADO")
	@ColumnDefault(value = "0")
	private Short inAdvogado = null;
	@Column(name = "DATA_EVENTO", nullable = false, length = 10)
	private String dataEvento = "";
	@Column(name = "TIPO_EVENTO")
	private Short tipoEvento;
	@Column(name = "DATA_OBITO", nullable = true, length = 10)
	private String dataObito = "";
	@Column(name = "SITUACAO_ESPOLIO", nullable = true)
	private Short situacaoEspolio;
	@Column(name = "CPF_INVENTARIANTE", nullable = true, length = 11)
	private String cpfInventariante = "";
	@Column(name = "NOME_INVENTARIANTE", nullable = true, length = 60)
	private String nomeInventariante = "";
	@Column(name = "NR_RECIBO", nullable = false, length = 12)
	private String nrRecibo = "";
	
	@Column(name = "IN_GRANDE_DECLARANTE", nullable = false)
	@ColumnDefault(value = "0")
	private Short inGrandeDeclarante;
	
	// mappedBy makes BeneficiarioDeclarante.dirfs the owning side, so adding to this set alone
	// does not write the link; the child's dirfs must be set. Being LAZY, reading it after the
	// session closes can fail in Hibernate.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dirfs")
	private Set<BeneficiarioDeclarante> beneficiarioDeclarantes = new HashSet<>(0);

	// Holds the month parsed from dataEvento, -1 when the date is empty or unparseable. It is
	// never stored, so after loading from the database it stays 0 until setDataEvento is called.
	@Transient
	private int mesDataEvento;

	// These JPA @Transient fields are not Java-transient, so getClone copies them along with the
	// persistent data.
	@Transient
	private String dataEventoAnterior = "";                                        

	@Transient
	private boolean alterouDataEventoRecarregarPrevComplementar = false;

	@Transient
	private boolean alterouDataEventoRecarregarPensAlimenticia = false;
	
	@Transient
	private boolean alterouDataEventoRecarregarScpParticipantes = false;

	public Dirfs() {
	}

	// The calendar year goes through Utils.anoCalendarioPossivel here just as in setAnoCalendario,
	// so both entry points store the same transformed value.
	public Dirfs(int dirId, String inPfPj, String nrPfPj, String anoCalendario) {
		this.dirId = dirId;
		this.inPfPj = inPfPj;
		this.nrPfPj = nrPfPj;
		this.anoCalendario = Utils.anoCalendarioPossivel(anoCalendario);
	}

	public int getDirId() {
		return this.dirId;
	}

	public void setDirId(int dirId) {
		this.dirId = dirId;
	}

	public String getInPfPj() {
		return this.inPfPj;
	}

	public void setInPfPj(String inPfPj) {
		this.inPfPj = inPfPj;
	}

	public String getNrPfPj() {
		return this.nrPfPj;
	}

	public void setNrPfPj(String nrPfPj) {
		this.nrPfPj = nrPfPj;
	}

	public String getAnoCalendario() {
		return this.anoCalendario;
	}

	public void setAnoCalendario(String anoCalendario) {
		this.anoCalendario = Utils.anoCalendarioPossivel(anoCalendario);
	}

	// The read passes through Utils.removerPipeEQuebras while the stored field keeps whatever the
	// setter received; the same holds for getNmResp and getEdEmail.
	public String getNmNmEmpr() {
		return Utils.removerPipeEQuebras(this.nmNmEmpr);
	}

	public void setNmNmEmpr(String nmNmEmpr) {
		this.nmNmEmpr = nmNmEmpr;
	}

	public Short getInNaturezadeclarante() {
		return inNaturezaDeclarante;
	}

	public void setInNaturezadeclarante(Short inNaturezadeclarante) {
		this.inNaturezaDeclarante = inNaturezadeclarante;
	}

	public Short getInAdmFc() {
		return inAdmFc;
	}

	public void setInAdmFc(Short inAdmFc) {
		this.inAdmFc = inAdmFc;
	}

	public String getInRetificadora() {
		return this.inRetificadora;
	}

	public void setInRetificadora(String inRetificadora) {
		this.inRetificadora = inRetificadora;
	}

	public String getInEncerramento() {
		return this.inEncerramento;
	}

	public void setInEncerramento(String inEncerramento) {
		this.inEncerramento = inEncerramento;
	}

	public Character getInDeclaranteFalecido() {
		return this.inDeclaranteFalecido;
	}
	public void setInDeclaranteFalecido(Character inDeclaranteFalecido) {
		this.inDeclaranteFalecido = inDeclaranteFalecido;
	}

	public Short getInServiconotarial() {
		return this.inServiconotarial;
	}

	public void setInServiconotarial(Short inServiconotarial) {
		this.inServiconotarial = inServiconotarial;
	}
	
	public Short getInPlanosaude() {
		return this.inPlanosaude;
	}

	public void setInPlanosaude(Short inPlanosaude) {
		this.inPlanosaude = inPlanosaude;
	}

	public Character getInRemessa() {
		return this.inRemessa;
	}

	public void setInRemessa(Character inRemessa) {
		this.inRemessa = inRemessa;
	}

	public Character getInFundacaoPublica() {
		return this.inFundacaoPublica;
	}

	public void setInFundacaoPublica(Character inFundacaoPublica) {
		this.inFundacaoPublica = inFundacaoPublica;
	}

	public Character getInOstensivo() {
		return this.inOstensivo;
	}

	public void setInOstensivo(Character inOstensivo) {
		this.inOstensivo = inOstensivo;
	}

	public String getRespNoCnpj() {
		return this.respNoCnpj;
	}

	public void setRespNoCnpj(String respNoCnpj) {
		this.respNoCnpj = respNoCnpj;
	}

	public String getRespPf() {
		return this.respPf;
	}

	public void setRespPf(String respPf) {
		this.respPf = respPf;
	}

	public String getDataGeracao() {
		return this.dataGeracao;
	}

	public void setDataGeracao(String dataGeracao) {
		this.dataGeracao = dataGeracao;
	}

	public String getInGeracao() {
		return this.inGeracao;
	}

	public void setInGeracao(String inGeracao) {
		this.inGeracao = inGeracao;
	}

	public String getNmResp() {
		return Utils.removerPipeEQuebras(this.nmResp);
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
		return Utils.removerPipeEQuebras(this.edEmail);
	}

	public void setEdEmail(String edEmail) {
		this.edEmail = edEmail;
	}

	public Short getInAdvogado() {
		return inAdvogado;
	}

	public void setInAdvogado(Short inAdvogado) {
		this.inAdvogado = inAdvogado;
	}

	public String getDataEvento() {
		return this.dataEvento;
	}

	// The emptiness test runs on the unformatted string, but the original formatted text is what
	// gets stored. For example, a date whose unformatted form is "15032020" stores the formatted
	// input and a month of 3, while blank or mask-only input stores "" and a month of -1.
	public void setDataEvento(String dataEvento) {
		
		String dtSemFormatacao = UtilsData.removerFormatacaoData(dataEvento);
		
		if (dtSemFormatacao.isEmpty()) {
			this.dataEvento = "";
			setMesDataEvento(-1);
		}else {
			this.dataEvento = dataEvento;
			// MES a partir da data
			if (UtilsNumber.isNumeric(dtSemFormatacao)) {
				// Any exception from extracting or parsing the month, including a
				// NumberFormatException, sets the month to -1 and doesn't fail the setter.
				try {
					setMesDataEvento(Integer.valueOf(UtilsData.getMes(this.dataEvento)));
				}catch(Exception e) {
					setMesDataEvento(-1);
				}
			}
		}
	}
	
	public int getMesDataEvento() {
		return mesDataEvento;
	}

	// Private so that the month can only change as a side effect of setDataEvento and stays
	// consistent with dataEvento.
	private void setMesDataEvento(int mes) {
		this.mesDataEvento = mes;
	}

	public Short getTipoEvento() {
		return this.tipoEvento;
	}

	public void setTipoEvento(Short tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public String getNrRecibo() {
		return this.nrRecibo;
	}

	public void setNrRecibo(String nrRecibo) {
		this.nrRecibo = nrRecibo;
	}

	public Set<BeneficiarioDeclarante> getBeneficiarioDeclarantes() {
		return this.beneficiarioDeclarantes;
	}

	public void setBeneficiarioDeclarantes(Set<BeneficiarioDeclarante> beneficiarioDeclarantes) {
		this.beneficiarioDeclarantes = beneficiarioDeclarantes;
	}
	
	/**
	 * Indica se o ano-calendário é o período especial.
	 */
	public boolean isEspecial() {
		// Exact string comparison, so the year must match Constantes.ANOREFERENCIAVALIDO_STR
		// character for character.
		return this.anoCalendario.equals(Constantes.ANOREFERENCIAVALIDO_STR);
	}
	
	@Transient
	public Dirfs getClone() {
		// Deep copy through commons-lang3 serialization. Every reachable object, including the
		// beneficiarioDeclarantes set and its elements, must be Serializable or a
		// SerializationException is thrown. The transient-annotated flags and dataEventoAnterior
		// are copied too.
		return SerializationUtils.clone(this);
	}

	@Transient
	public boolean isAlterouDataEventoRecarregarPrevComplementar() {
		return alterouDataEventoRecarregarPrevComplementar;
	}

	@Transient
	public boolean isAlterouDataEventoRecarregarPensAlimenticia() {
		return alterouDataEventoRecarregarPensAlimenticia;
	}

	@Transient
	public boolean isAlterouDataEventoRecarregarScpParticipantes() {
		return alterouDataEventoRecarregarScpParticipantes;
	}

	@Transient
	public void alterarDataEventoTRUEPrevComplementar_Alimentandos_ScpParticipantes() {
		setAlterouDataEventoRecarregarPrevComplementar(true);
		setAlterouDataEventoRecarregarPensAlimenticia(true);
		setAlterouDataEventoRecarregarScpParticipantes(true);
	}

	@Transient
	public void setAlterouDataEventoRecarregarPrevComplementar(boolean valor) {
		this.alterouDataEventoRecarregarPrevComplementar = valor;
	}

	@Transient
	public void setAlterouDataEventoRecarregarPensAlimenticia(boolean valor) {
		this.alterouDataEventoRecarregarPensAlimenticia = valor;
	}

	@Transient
	public void setAlterouDataEventoRecarregarScpParticipantes(boolean valor) {
		this.alterouDataEventoRecarregarScpParticipantes = valor;
	}
	
	@Transient
	public String getDataEventoAnterior() {
		return dataEventoAnterior;
	}

	@Transient
	public void setDataEventoAnterior(String dataEventoAnterior) {
		this.dataEventoAnterior = dataEventoAnterior;
	}

	public Character getInImunIsen() {
		return inImunIsen;
	}

	public void setInImunIsen(Character inImunIsen) {
		this.inImunIsen = inImunIsen;
	}

	public String getDataObito() {
		return dataObito;
	}

	// Uses the same blank rule as setDataEvento: if the unformatted text is empty the field
	// becomes "", otherwise the formatted input is kept. No month is derived.
	public void setDataObito(String dataObito) {
		
		String dtSemFormatacao = UtilsData.removerFormatacaoData(dataObito);
		
		if (dtSemFormatacao.isEmpty()) {
			this.dataObito = "";
		}else {
			this.dataObito = dataObito;
		}
	}

	public Short getSituacaoEspolio() {
		return situacaoEspolio;
	}

	public void setSituacaoEspolio(Short situacaoEspolio) {
		this.situacaoEspolio = situacaoEspolio;
	}

	public String getCpfInventariante() {
		return cpfInventariante;
	}

	public void setCpfInventariante(String cpfInventariante) {
		this.cpfInventariante = cpfInventariante;
	}

	public String getNomeInventariante() {
		return nomeInventariante;
	}

	public void setNomeInventariante(String nomeInventariante) {
		this.nomeInventariante = nomeInventariante;
	}
	
	// The four "Preenchido" checks treat both null and "" as empty. The date setters normalise
	// blank input to "", so isDataObitoPreenchido and isDataEventoPreenchido are false after blank
	// input.
	public boolean isCpfInventariantePreenchido() {
		return (this.getCpfInventariante() != null && !this.getCpfInventariante().isEmpty());
	}
	
	public boolean isNomeInventariantePreenchido() {
		return (this.getNomeInventariante() != null && !this.getNomeInventariante().isEmpty());
	}
	
	public boolean isDataObitoPreenchido() {
		return (this.getDataObito() != null && !this.getDataObito().isEmpty());
	}
	
	public boolean isDataEventoPreenchido() {
		return (this.getDataEvento() != null && !this.getDataEvento().isEmpty());
	}
	
	// Exact, case-sensitive match on the boxed character. Null yields false for both this check
	// and isInDeclaranteFalecidoSim, so both can be false at once.
	public boolean isInDeclaranteFalecidoNao() {
		return this.getInDeclaranteFalecido() != null && this.getInDeclaranteFalecido().equals('N');
	}

	public boolean isInDeclaranteFalecidoSim() {
		return this.getInDeclaranteFalecido() != null && this.getInDeclaranteFalecido().equals('S');
	}
	
	public boolean isTipoEventoEncerramento() {
		// Compares the stored Short with the enum's code via equals, so it is only true when
		// getCodigo() returns a Short of equal value; a null tipoEvento gives false.
		return (this.getTipoEvento() != null && this.getTipoEvento().equals(ETipoEvento.ENCERRAMENTO.getCodigo()));
	}
	
	public boolean isTipoEventoSaidaPais() {
		return (this.getTipoEvento() != null && this.getTipoEvento().equals(ETipoEvento.SAIDA_PAIS.getCodigo()));
	}
	
	// Unlike the Character flags, these String flags are compared ignoring case, so "s" and "S"
	// both count. Any other value, such as "", makes both Sim and Nao false.
	public boolean isInEncerramentoSim() {
		return (this.getInEncerramento() != null && this.getInEncerramento().equalsIgnoreCase("S"));
	}
	
	public boolean isInEncerramentoNao() {
		return (this.getInEncerramento() != null && this.getInEncerramento().equalsIgnoreCase("N"));
	}
	
	public boolean isSituacaoEspolioNaoEncerrado() {
		return this.getSituacaoEspolio() != null && this.getSituacaoEspolio().equals(ESituacaoEspolio.NAO_ENCERRADO.getCodigo());
	}
	
	public boolean isSituacaoEspolioSemEspolio() {
		return this.getSituacaoEspolio() != null && this.getSituacaoEspolio().equals(ESituacaoEspolio.SEM_ESPOLIO.getCodigo());
	}
	
	// True only when all three hold: declarant deceased ('S'), estate situation equal to the
	// NAO_ENCERRADO code, and inEncerramento equal to "N" ignoring case. If any is null or
	// different, the inventory-holder data is not required.
	public boolean isDadosInventarianteObrigatorios() {
		return (this.isInDeclaranteFalecidoSim() && this.isSituacaoEspolioNaoEncerrado() && this.isInEncerramentoNao());
	}
	
	public boolean isComProcesso() {
		// The null check guards against a NullPointerException, since comparing the Short with 1
		// unboxes it. The same pattern is used in isComFundoClube, isComPlanoSaude and
		// isGrandeDeclarante.
		return (this.getInAdvogado() != null && this.getInAdvogado() == 1);
	}
	
	public boolean isComFundoClube() {
		return (this.getInAdmFc() != null && this.getInAdmFc() == 1);
	}
	
	public boolean isComSCP() {
		// Unboxes the Character after the null check. Only an upper-case 'S' counts; the default '
		// ' set at construction gives false.
		return (this.getInOstensivo() != null && this.getInOstensivo() == 'S');
	}
	
	public boolean isComRemessaExterior() {
		return (this.getInRemessa() != null && this.getInRemessa() == 'S');
	}
	
	public boolean isComPlanoSaude() {
		return (this.getInPlanosaude() != null && this.getInPlanosaude() == 1);
	}
	
	public boolean isFundacaoPublica() {
		return (this.getInFundacaoPublica() != null && this.getInFundacaoPublica().equals('S'));
	}
	
	public boolean isPF() {
		// The person-type column is a one-character string; only "1" counts as PF, and any other
		// value, "" included, gives false.
		return (this.getInPfPj() != null && this.getInPfPj().equals("1"));
	}
	
	/*
	 * Rotulo com NI e ano-calendario
	 */
	public String getNiAnoCalendario() {
		// Builds a label from the raw fields. With nrPfPj "123" and anoCalendario "2020" it
		// returns " NI: 123 --- Ano-calendário: 2020", with a leading space.
		return (this == null ? 
				"" : " NI: " +
						nrPfPj + " --- Ano-calendário: " +
						anoCalendario);
	}

	public Short getInGrandeDeclarante() {
		return inGrandeDeclarante;
	}

	public void setInGrandeDeclarante(Short inGrandeDeclarante) {
		this.inGrandeDeclarante = inGrandeDeclarante;
	}
	
	public boolean isGrandeDeclarante() {
		return this.inGrandeDeclarante != null && this.inGrandeDeclarante == 1;
	}
}
