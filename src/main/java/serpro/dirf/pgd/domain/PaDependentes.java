/*
 * JPA entity for the PA_DEPENDENTES table: one dependent record with document number, name, birth
 * date, a flag character, an optional RED_ID code and thirteen numeric amounts, one for each month
 * plus a thirteenth. A record hangs under at most one of four optional parent rows.
 * setEntidadeReferenciada chooses which parent link to fill from the parent's runtime type and the
 * active EViewOption. getBeneficiario then works back from whichever link is set to reach the
 * beneficiary. Three @Transient fields carry import and consolidation state that lives only in
 * memory and is never written to the table.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.importacao.EOpcaoConsolidacao;

@Entity
@Table(name = "PA_DEPENDENTES")
public class PaDependentes implements Serializable, ITabela {

	private static final long serialVersionUID = 7067734860939609915L;

	/**
	 * allocationSize 1 makes the provider ask GEN_PA_DEPENDENTE for one value per new row instead
	 * of reserving a block of ids.
	 */
	@Id
	@SequenceGenerator(name = "SEQPaDependente", sequenceName = "GEN_PA_DEPENDENTE", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQPaDependente")
	@Column(name = "PADEP_ID", unique = true, nullable = false)
	private int padepId;

	/**
	 * The four parent links are optional, nullable and lazily loaded. setEntidadeReferenciada
	 * fills at most one of them per call, and getBeneficiario checks them in a fixed order.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BDEBJU_ID", nullable = true)
	private BdeJudicial bdeJudicial;

	@ManyToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "BDEBRE_ID", nullable = true)
	private BdeRendimento bdeRendimento;

	@ManyToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "RRD_ID", nullable = true)
	private RrdValor rrdValor;

	@ManyToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "RRP_ID", nullable = true)
	private RrpValor rrpValor;

	/**
	 * The Java initialiser and the column default are both an empty string, so a new instance
	 * satisfies NOT NULL even if the value is never set; the column holds at most 11 characters.
	 */
	@Column(name = "NUMERO_DOCUMENTO", nullable = false, length = 11)
	@ColumnDefault("''")
	private String numeroDocumento = "";

	@Column(name = "NOME", nullable = false, length = 60)
	@ColumnDefault("''")
	private String nome = "";

	@Column(name = "DATA_NASCIMENTO", nullable = false, length = 10)
	@ColumnDefault("''")
	private String dataNascimento = "";

	/**
	 * The Java default comes from ETipoCharacter.FALSE.toChar(), while the column default is an
	 * empty string, so rows inserted outside this class can start with a different value.
	 */
	@Column(name = "BISSEXTO_CONFIRMADO", nullable = false, length = 1)
	@ColumnDefault("''")
	private Character bissextoConfirmado = ETipoCharacter.FALSE.toChar();

	/**
	 * This is the only nullable scalar column, and it has no default; it stays null until setRedId
	 * is called.
	 */
	@Column(name = "RED_ID", nullable = true, length = 2)
	private String redId;

	/**
	 * The monthly amounts are held as double but mapped to a column with precision 15 and scale 0;
	 * each starts at 0 both in Java and in the column default.
	 */
	@Column(name = "VL_PENSAO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoJan = 0D;

	@Column(name = "VL_PENSAO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoFev = 0D;

	@Column(name = "VL_PENSAO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoMar = 0D;

	@Column(name = "VL_PENSAO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoAbr = 0D;

	@Column(name = "VL_PENSAO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoMai = 0D;

	@Column(name = "VL_PENSAO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoJun = 0D;

	@Column(name = "VL_PENSAO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoJul = 0D;

	@Column(name = "VL_PENSAO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoAgo = 0D;

	@Column(name = "VL_PENSAO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoSet = 0D;

	@Column(name = "VL_PENSAO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoOut = 0D;

	@Column(name = "VL_PENSAO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoNov = 0D;

	@Column(name = "VL_PENSAO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensaoDez = 0D;

	/**
	 * This thirteenth amount is persisted like the monthly ones but is left out of getTotal.
	 */
	@Column(name = "VL_PENSAO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private double vlPensao13 = 0D;

	@Transient
	private IBeneficiario beneficiarioRef;

	@Transient
	private boolean segundaImportacao = false;

	@Transient
	private EOpcaoConsolidacao opcaoConsolidacao;

	public PaDependentes() {
	}

	/**
	 * Only the id, document number and name are taken; every other field keeps its declared
	 * default.
	 */
	public PaDependentes(int padepId, String numeroDocumento, String nome) {
		this.padepId = padepId;
		this.numeroDocumento = numeroDocumento;
		this.nome = nome;
	}

	public int getPadepId() {
		return this.padepId;
	}

	public void setPadepId(int padepId) {
		this.padepId = padepId;
	}

	public BdeJudicial getBdeJudicial() {
		return bdeJudicial;
	}

	public void setBdeJudicial(BdeJudicial bdeJudicial) {
		this.bdeJudicial = bdeJudicial;
	}

	public BdeRendimento getBdeRendimento() {
		return bdeRendimento;
	}

	public void setBdeRendimento(BdeRendimento bdeRendimento) {
		this.bdeRendimento = bdeRendimento;
	}

	public RrdValor getRrdValor() {
		return rrdValor;
	}

	public void setRrdValor(RrdValor rrdValor) {
		this.rrdValor = rrdValor;
	}

	public RrpValor getRrpValor() {
		return rrpValor;
	}

	public void setRrpValor(RrpValor rrpValor) {
		this.rrpValor = rrpValor;
	}

	public String getDataNascimento() {
		return this.dataNascimento;
	}

	public void setDataNascimento(String dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public Character getBissextoConfirmado() {
		return this.bissextoConfirmado;
	}

	public void setBissextoConfirmado(Character bissextoConfirmado) {
		this.bissextoConfirmado = bissextoConfirmado;
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	/**
	 * The stored name is filtered through Utils.removerPipeEQuebras on every read. The field
	 * itself keeps exactly what setNome received, so the getter's result can differ from the
	 * stored value.
	 */
	public String getNome() {
		return Utils.removerPipeEQuebras(this.nome);
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getRedId() {
		return this.redId;
	}

	public void setRedId(String redId) {
		this.redId = redId;
	}

	public double getVlPensaoJan() {
		return this.vlPensaoJan;
	}

	public void setVlPensaoJan(double vlPensaoJan) {
		this.vlPensaoJan = vlPensaoJan;
	}

	public double getVlPensaoFev() {
		return this.vlPensaoFev;
	}

	public void setVlPensaoFev(double vlPensaoFev) {
		this.vlPensaoFev = vlPensaoFev;
	}

	public double getVlPensaoMar() {
		return this.vlPensaoMar;
	}

	public void setVlPensaoMar(double vlPensaoMar) {
		this.vlPensaoMar = vlPensaoMar;
	}

	public double getVlPensaoAbr() {
		return this.vlPensaoAbr;
	}

	public void setVlPensaoAbr(double vlPensaoAbr) {
		this.vlPensaoAbr = vlPensaoAbr;
	}

	public double getVlPensaoMai() {
		return this.vlPensaoMai;
	}

	public void setVlPensaoMai(double vlPensaoMai) {
		this.vlPensaoMai = vlPensaoMai;
	}

	public double getVlPensaoJun() {
		return this.vlPensaoJun;
	}

	public void setVlPensaoJun(double vlPensaoJun) {
		this.vlPensaoJun = vlPensaoJun;
	}

	public double getVlPensaoJul() {
		return this.vlPensaoJul;
	}

	public void setVlPensaoJul(double vlPensaoJul) {
		this.vlPensaoJul = vlPensaoJul;
	}

	public double getVlPensaoAgo() {
		return this.vlPensaoAgo;
	}

	public void setVlPensaoAgo(double vlPensaoAgo) {
		this.vlPensaoAgo = vlPensaoAgo;
	}

	public double getVlPensaoSet() {
		return this.vlPensaoSet;
	}

	public void setVlPensaoSet(double vlPensaoSet) {
		this.vlPensaoSet = vlPensaoSet;
	}

	public double getVlPensaoOut() {
		return this.vlPensaoOut;
	}

	public void setVlPensaoOut(double vlPensaoOut) {
		this.vlPensaoOut = vlPensaoOut;
	}

	public double getVlPensaoNov() {
		return this.vlPensaoNov;
	}

	public void setVlPensaoNov(double vlPensaoNov) {
		this.vlPensaoNov = vlPensaoNov;
	}

	public double getVlPensaoDez() {
		return this.vlPensaoDez;
	}

	public void setVlPensaoDez(double vlPensaoDez) {
		this.vlPensaoDez = vlPensaoDez;
	}

	public double getVlPensao13() {
		return this.vlPensao13;
	}

	public void setVlPensao13(double vlPensao13) {
		this.vlPensao13 = vlPensao13;
	}

	/**
	 * Only the twelve monthly fields are added; vlPensao13 is excluded. For example, 100 in every
	 * month and 50 in the thirteenth gives 1200.0. The primitive sum is autoboxed, so the result
	 * is never null.
	 */
	public Double getTotal() {
		return vlPensaoJan + vlPensaoFev + vlPensaoMar + vlPensaoAbr + vlPensaoMai + vlPensaoJun + vlPensaoJul
				+ vlPensaoAgo + vlPensaoSet + vlPensaoOut + vlPensaoNov + vlPensaoDez;
	}

	/**
	 * The copy is deep, made by Java serialization of the whole reachable graph. It includes
	 * padepId, the parent links and the transient fields.
	 */
	@Transient
	public PaDependentes getClone() {
		return SerializationUtils.clone(this);
	}

	/**
	 * The parent's type is tested first, then the view option. Any pairing not listed, including a
	 * null parent, leaves every link unchanged, and links set earlier are never cleared. For
	 * example, a BeneficiarioDeclarante parent with DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM sets
	 * only bdeRendimento, taking it from getBdeRendimentos().
	 */
	@Transient
	public void setEntidadeReferenciada(Object entidadePai, EViewOption viewOption) {
		if (entidadePai instanceof BeneficiarioDeclarante) {
			if (viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM) {
				setBdeRendimento(((BeneficiarioDeclarante) entidadePai).getBdeRendimentos());
			} else if (viewOption == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
				setBdeJudicial(((BeneficiarioDeclarante) entidadePai).getBdeJudiciais());
			}
		} else if (entidadePai instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
			if (viewOption == EViewOption.DECLARANTE_RRA_ALIM) {
				setRrdValor(((RendimentosRecebidosAcumuladamenteDeclarante) entidadePai).getRrdValor());
			}
		} else if (entidadePai instanceof RendimentosRecebidosAcumuladamenteProcesso) {
			if (viewOption == EViewOption.PROCESSO_RRA_ALIM) {
				setRrpValor(((RendimentosRecebidosAcumuladamenteProcesso) entidadePai).getRrpValor());
			}
		}

	}

	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		// Não sera setado por aqui... Sera retornado de suas referencias com o get
	}

	/**
	 * bdeRendimento takes priority, then bdeJudicial. If both are set, the beneficiary comes from
	 * bdeRendimento. A record linked only to rrdValor or rrpValor, or to nothing at all, yields
	 * null.
	 */
	@Override
	public IBeneficiario getBeneficiario() {
		if (getBdeRendimento() != null) {
			return getBdeRendimento().getBeneficiario();
		} else if (getBdeJudicial() != null) {
			return getBdeJudicial().getBeneficiario();
		} else if (getRrdValor() != null) {
			return null;
		} else if (getRrpValor() != null) {
			return null;
		}
		return null;
	}

	/**
	 * This value is held separately from getBeneficiario: it is neither derived from the parent
	 * links nor used by it.
	 */
	public IBeneficiario getBeneficiarioRef() {
		return beneficiarioRef;
	}

	public void setBeneficiarioRef(IBeneficiario beneficiarioRef) {
		this.beneficiarioRef = beneficiarioRef;
	}

	/**
	 * The flag is false by default and is not persisted, so it has to be set again after each
	 * load.
	 */
	public boolean isSegundaImportacao() {
		return segundaImportacao;
	}

	public void setSegundaImportacao(boolean segundaImportacao) {
		this.segundaImportacao = segundaImportacao;
	}

	/**
	 * The value is null until a caller sets it, and like the other transient fields it is lost
	 * when the entity is reloaded.
	 */
	public EOpcaoConsolidacao getOpcaoConsolidacao() {
		return opcaoConsolidacao;
	}

	public void setOpcaoConsolidacao(EOpcaoConsolidacao opcaoConsolidacao) {
		this.opcaoConsolidacao = opcaoConsolidacao;
	}

}
