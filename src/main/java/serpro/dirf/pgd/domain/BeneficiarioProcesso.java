/*
 * Maps one row of BENEFICIARIO_PROCESSO, which ties a Pessoa and a CodigoReceita to a Processo as
 * the paying source. Each row also holds a laudo date, a molestia flag and three owned value
 * tables for isentos, rendimentos and judiciais. It implements IBeneficiario like the fundo-based
 * beneficiary, so shared code reaches the paying source and tables generically, copies it with
 * getClone and gets a blank template from getInstancia. The rows differ in that pensao alimenticia
 * always reads as SIM here, and a full constructor sets every field. The unique constraint allows
 * one row per processo, pessoa and codigo receita.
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
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.ETipoTabela;

@Entity
@Table(name = "BENEFICIARIO_PROCESSO", uniqueConstraints = { @UniqueConstraint(name = "UNQ1_BENEFICIARIO_PROCESSO", columnNames = { "PRO_ID",
	"PES_ID", "CDR_ID" }) }, indexes = { @Index(name = "BENEFICIARIO_PROCESSO_IDX1", unique = true, columnList = "BPR_ID") })
public class BeneficiarioProcesso implements Serializable, IBeneficiario {
    private static final long serialVersionUID = -3439210004661859645L;

    // The id comes from GEN_BENEFICIARIO_PROCESSO_ID, one value per insert because allocationSize
    // is 1. It stays at the primitive default 0 on a new object until persisted.
    @Id
    @SequenceGenerator(name = "SEQBeneficiarioProcesso", sequenceName = "GEN_BENEFICIARIO_PROCESSO_ID", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBeneficiarioProcesso")
    @Column(name = "BPR_ID")
    private int bprId;

    // Lazy, so this may be an uninitialized proxy; getClone initializes it before copying.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CDR_ID", nullable = false)
    private CodigoReceita codigoReceita;

    // Eager by default. Persist and merge on the beneficiary carry through to a new or detached
    // Pessoa.
    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    @JoinColumn(name = "PES_ID", nullable = false)
    private Pessoa pessoa;

    // The database deletes these rows itself when their Processo row is deleted. getClone leaves
    // this lazy reference as it is.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PRO_ID", nullable = false)
    @OnDelete(action = OnDeleteAction.CASCADE)
    private Processo processo;

    // Initialized to an empty string to match the not-null column and its default; at most 10
    // characters.
    @Column(name = "DATA_LAUDO", nullable = false, length = 10)
    @ColumnDefault("''")
    private String dataLaudo = "";

    // New objects start with the EMolestia.NAO character, the same 'N' the column defaults to.
    @Column(name = "IN_MOLESTIA", nullable = false, length = 1)
    @ColumnDefault("'N'")
    private Character inMolestia = EMolestia.NAO.toChar();

    // The inverse side: BprIsento's beneficiarioProcesso property owns the join column and must
    // point here for the link to be saved. Cascade ALL saves, merges and removes it with this row.
    // Marked lazy, and each new object starts with an empty instance; the two fields below follow
    // the same pattern.
    @OneToOne(optional = true, fetch = FetchType.LAZY, mappedBy = "beneficiarioProcesso", cascade = CascadeType.ALL)
    private BprIsento bprIsentos = new BprIsento();

    @OneToOne(optional = true, fetch = FetchType.LAZY, mappedBy = "beneficiarioProcesso", cascade = CascadeType.ALL)
    private BprRendimento bprRendimentos = new BprRendimento();

    @OneToOne(optional = true, fetch = FetchType.LAZY, mappedBy = "beneficiarioProcesso", cascade = CascadeType.ALL)
    private BprJudicial bprJudiciais = new BprJudicial();

    public BeneficiarioProcesso() {
    }

    // Leaves dataLaudo, inMolestia and the three tables at their field initial values.
    public BeneficiarioProcesso(int bprId, CodigoReceita codigoReceita, Pessoa pessoa, Processo processo) {
	this.bprId = bprId;
	this.codigoReceita = codigoReceita;
	this.pessoa = pessoa;
	this.processo = processo;
    }

    // Sets every field, including the three tables, with no null checks, so null tables replace
    // the empty defaults.
    public BeneficiarioProcesso(int bprId, CodigoReceita codigoReceita, Pessoa pessoa, Processo processo, String dataLaudo,
	    Character inMolestia, BprIsento bprIsentos, BprRendimento bprRendimentos, BprJudicial bprJudiciais) {
	this.bprId = bprId;
	this.codigoReceita = codigoReceita;
	this.pessoa = pessoa;
	this.processo = processo;
	this.dataLaudo = dataLaudo;
	this.inMolestia = inMolestia;
	this.bprIsentos = bprIsentos;
	this.bprRendimentos = bprRendimentos;
	this.bprJudiciais = bprJudiciais;
    }

    public int getBprId() {
	return bprId;
    }

    public void setBprId(int bprId) {
	this.bprId = bprId;
    }

    @Override
    public CodigoReceita getCodigoReceita() {
	return codigoReceita;
    }

    @Override
    public void setCodigoReceita(CodigoReceita codigoReceita) {
	this.codigoReceita = codigoReceita;
    }

    @Override
    public Pessoa getPessoa() {
	return pessoa;
    }

    @Override
    public void setPessoa(Pessoa pessoa) {
	this.pessoa = pessoa;
    }

    public Processo getProcesso() {
	return processo;
    }

    public void setProcesso(Processo processo) {
	this.processo = processo;
    }

    @Override
    public String getDataLaudo() {
	return dataLaudo;
    }

    @Override
    public void setDataLaudo(String dataLaudo) {
	this.dataLaudo = dataLaudo;
    }

    @Override
    public Character getInMolestia() {
	return inMolestia;
    }

    @Override
    public void setInMolestia(Character inMolestia) {
	this.inMolestia = inMolestia;
    }

    public BprIsento getBprIsentos() {
	return bprIsentos;
    }

    public void setBprIsentos(BprIsento bprIsentos) {
	this.bprIsentos = bprIsentos;
    }

    public BprRendimento getBprRendimentos() {
	return bprRendimentos;
    }

    public void setBprRendimentos(BprRendimento bprRendimentos) {
	this.bprRendimentos = bprRendimentos;
    }

    public BprJudicial getBprJudiciais() {
	return bprJudiciais;
    }

    public void setBprJudiciais(BprJudicial bprJudiciais) {
	this.bprJudiciais = bprJudiciais;
    }

    @Override
    @Transient
    public Object getFontePagadora() {
	return getProcesso();
    }

    // A non-null argument of another type throws ClassCastException, and null clears the processo.
    @Override
    public void setFontePagadora(Object fontePagadora) {
	setProcesso((Processo) fontePagadora);
    }

    // Pessoa and CodigoReceita are loaded first so that serialization copies real data instead of
    // lazy proxies. The result is a deep copy that keeps bprId and carries the three tables and
    // whatever processo holds.
    @Override
    @Transient
    public IBeneficiario getClone() {
	Hibernate.initialize(getPessoa());
	Hibernate.initialize(getCodigoReceita());
	return (IBeneficiario) SerializationUtils.clone(this);
    }

    // Independent of this instance, it returns a template with id 0, an empty CodigoReceita and
    // Pessoa, and a null Processo; note that the constructor takes pessoa before processo.
    @Override
    @Transient
    public IBeneficiario getInstancia() {
	return new BeneficiarioProcesso(0, new CodigoReceita(0, "", "", ""), new Pessoa(0, "", "", ""), null);
    }

    @Override
    @Transient
    public int getId() {
	return getBprId();
    }

    @Override
    @Transient
    public ITabela getRendimentos() {
	return bprRendimentos;
    }

    @Override
    @Transient
    public ITabela getJudiciais() {
	return bprJudiciais;
    }

    @Override
    @Transient
    public ITabela getIsentos() {
	return bprIsentos;
    }

    // The argument must be a BprRendimento or null, otherwise ClassCastException is thrown; the
    // next two setters apply the same rule with BprJudicial and BprIsento.
    @Override
    @Transient
    public void setRendimentos(ITabela tabela) {
	setBprRendimentos((BprRendimento) tabela);

    }

    @Override
    @Transient
    public void setJudiciais(ITabela tabela) {
	setBprJudiciais((BprJudicial) tabela);

    }

    @Override
    @Transient
    public void setIsentos(ITabela tabela) {
	setBprIsentos((BprIsento) tabela);
    }

    // TAB_MOLESTIA reads the rendimentos table, and TAB_COMPENSACAO and TAB_TRIBUTACAO both read
    // the judiciais table. Unlisted types give null, and a null argument throws
    // NullPointerException.
    @Override
    @Transient
    public ITabela getTabela(ETipoTabela tipoTabela) {
	switch (tipoTabela) {
	case TAB_RENDIMENTO:
	case TAB_MOLESTIA:
	    return getRendimentos();
	case TAB_COMPENSACAO:
	    return getJudiciais();
	case TAB_TRIBUTACAO:
	    return getJudiciais();
	case TAB_ISENCAO:
	    return getIsentos();
	default:
	    return null;
	}
    }

    // Combines the same five fields that equals compares, leaving out processo and the tables. For
    // example, id 2 with the rest null gives (31 + 2) * 31^4 = 30476193.
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + bprId;
	result = prime * result + ((codigoReceita == null) ? 0 : codigoReceita.hashCode());
	result = prime * result + ((dataLaudo == null) ? 0 : dataLaudo.hashCode());
	result = prime * result + ((inMolestia == null) ? 0 : inMolestia.hashCode());
	result = prime * result + ((pessoa == null) ? 0 : pessoa.hashCode());
	return result;
    }

    // Exact class equality is required, so a Hibernate proxy subclass never equals a loaded
    // instance. Unsaved objects share id 0 and are equal when the other four fields match.
    @Override
    public boolean equals(Object obj) {
	if (obj == null) {
	    return false;
	}
	if (getClass() != obj.getClass()) {
	    return false;
	}
	BeneficiarioProcesso other = (BeneficiarioProcesso) obj;
	if (bprId != other.bprId) {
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
	if (inMolestia == null) {
	    if (other.inMolestia != null) {
		return false;
	    }
	} else if (!inMolestia.equals(other.inMolestia)) {
	    return false;
	}
	if (pessoa == null) {
	    if (other.pessoa != null) {
		return false;
	    }
	} else if (!pessoa.equals(other.pessoa)) {
	    return false;
	}
	return true;
    }

    // Always reports the EPensaoAlimenticia.SIM character, whatever was passed to the setter.
    @Override
    public Character getInPensaoAlimenticia() {
	return EPensaoAlimenticia.SIM.toChar();
    }

    @Override
    public void setInPensaoAlimenticia(Character inPensaoAlimenticia) {
	// Always reported as SIM for this beneficiary type; value is ignored.
    }

    // Always null for this type.
    @Override
    public Character getInPrevidenciaComplementar() {
	return null;
    }

    @Override
    public void setInPrevidenciaComplementar(Character inPrevidenciaComplementar) {
	// Not stored for this beneficiary type; value is ignored.
    }
}
