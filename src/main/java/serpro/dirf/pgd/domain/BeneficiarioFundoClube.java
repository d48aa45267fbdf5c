/*
 * Maps one row of BENEFICIARIO_FUNDO_CLUBE, which ties a Pessoa and a CodigoReceita to a
 * FundoClube as the paying source. Each row also holds a laudo date, a molestia flag and three
 * owned value tables for isentos, rendimentos and judiciais. Through IBeneficiario, shared code
 * can read and replace the paying source and the tables without knowing the concrete type, pick a
 * table by ETipoTabela, take a deep copy with getClone and get a blank template with getInstancia.
 * The unique constraint allows one row per fundo, pessoa and codigo receita, while equals and
 * hashCode ignore both the fundo and the tables.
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
import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.ETipoTabela;

@Entity
@Table(name = "BENEFICIARIO_FUNDO_CLUBE", uniqueConstraints = { @UniqueConstraint(name = "UNQ1_BENEFICIARIO_FUNDO_CLUB", columnNames = {
	"FCL_ID", "PES_ID", "CDR_ID" }) }, indexes = { @Index(name = "BENEFICIARIO_FUNDO_CLUB_IDX1", unique = true, columnList = "BFC_ID") })
@BatchSize(size = 100)
public class BeneficiarioFundoClube implements Serializable, IBeneficiario {
    private static final long serialVersionUID = -8595798635545115287L;

    // The id is drawn from GEN_BENEFICIARIO_FC_ID, one value per insert because allocationSize is
    // 1. A new object keeps the primitive default 0 until it is persisted.
    @Id
    @SequenceGenerator(name = "SEQBeneficiarioFundoClube", sequenceName = "GEN_BENEFICIARIO_FC_ID", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBeneficiarioFundoClube")
    @Column(name = "BFC_ID")
    private int bfcId;

    // Lazy, so this may hold an uninitialized proxy; getClone initializes it before serializing.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CDR_ID", nullable = false)
    private CodigoReceita codigoReceita;

    // The database removes these rows by itself when their FundoClube row is deleted, without
    // Hibernate loading them. getClone does not initialize this lazy reference.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FCL_ID", nullable = false)
    @OnDelete(action = OnDeleteAction.CASCADE)
    private FundoClube fundoClube;

    // Loaded eagerly by default. Persisting or merging the beneficiary also persists or merges a
    // new or detached Pessoa.
    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    @JoinColumn(name = "PES_ID", nullable = false)
    private Pessoa pessoa;

    // Starts as an empty string, matching the column default, so the not-null column gets a value
    // when none is set; up to 10 characters fit.
    @Column(name = "DATA_LAUDO", nullable = false, length = 10)
    @ColumnDefault("''")
    private String dataLaudo = "";

    @Column(name = "IN_MOLESTIA", nullable = false, length = 1)
    @ColumnDefault("'N'")
    private Character inMolestia = EMolestia.NAO.toChar();

    // The join column belongs to BfcIsento's beneficiarioFundoClube property, so that side must
    // reference this object for the link to be stored. Cascade ALL persists, merges and removes it
    // together with this row. Each new object starts with an empty table instance, and the same
    // holds for the two fields below.
    @OneToOne(optional = true, mappedBy = "beneficiarioFundoClube", cascade = CascadeType.ALL)
    private BfcIsento bfcIsentos = new BfcIsento();

    @OneToOne(optional = true, mappedBy = "beneficiarioFundoClube", cascade = CascadeType.ALL)
    private BfcRendimento bfcRendimentos = new BfcRendimento();

    @OneToOne(optional = true, mappedBy = "beneficiarioFundoClube", cascade = CascadeType.ALL)
    private BfcJudicial bfcJudiciais = new BfcJudicial();

    public BeneficiarioFundoClube() {
    }

    // dataLaudo, inMolestia and the three tables keep their field initial values.
    public BeneficiarioFundoClube(int bfcId, CodigoReceita codigoReceita, FundoClube fundoClube, Pessoa pessoa) {
	this.bfcId = bfcId;
	this.codigoReceita = codigoReceita;
	this.fundoClube = fundoClube;
	this.pessoa = pessoa;
    }

    public int getBfcId() {
	return bfcId;
    }

    public void setBfcId(int bfcId) {
	this.bfcId = bfcId;
    }

    @Override
    public CodigoReceita getCodigoReceita() {
	return codigoReceita;
    }

    @Override
    public void setCodigoReceita(CodigoReceita codigoReceita) {
	this.codigoReceita = codigoReceita;
    }

    public FundoClube getFundoClube() {
	return fundoClube;
    }

    public void setFundoClube(FundoClube fundoClube) {
	this.fundoClube = fundoClube;
    }

    @Override
    public Pessoa getPessoa() {
	return pessoa;
    }

    @Override
    public void setPessoa(Pessoa pessoa) {
	this.pessoa = pessoa;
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

    public BfcIsento getBfcIsentos() {
	return bfcIsentos;
    }

    public void setBfcIsentos(BfcIsento bfcIsentos) {
	this.bfcIsentos = bfcIsentos;
    }

    public BfcRendimento getBfcRendimentos() {
	return bfcRendimentos;
    }

    public void setBfcRendimentos(BfcRendimento bfcRendimentos) {
	this.bfcRendimentos = bfcRendimentos;
    }

    public BfcJudicial getBfcJudiciais() {
	return bfcJudiciais;
    }

    public void setBfcJudiciais(BfcJudicial bfcJudiciais) {
	this.bfcJudiciais = bfcJudiciais;
    }

    @Override
    @Transient
    public Object getFontePagadora() {
	return getFundoClube();
    }

    // Any non-null argument that is not a FundoClube throws ClassCastException, and null clears
    // the fundo.
    @Override
    public void setFontePagadora(Object fontePagadora) {
	setFundoClube((FundoClube) fontePagadora);
    }

    // Pessoa and CodigoReceita are initialized first so the serialized copy carries loaded data
    // rather than lazy proxies. The copy is deep, keeps bfcId, and includes the three tables and
    // whatever fundoClube holds.
    @Override
    @Transient
    public IBeneficiario getClone() {
	Hibernate.initialize(getPessoa());
	Hibernate.initialize(getCodigoReceita());
	return (IBeneficiario) SerializationUtils.clone(this);
    }

    // Ignores this instance's state and returns a new template with id 0, an empty CodigoReceita
    // and Pessoa, and no FundoClube.
    @Override
    @Transient
    public IBeneficiario getInstancia() {
	return new BeneficiarioFundoClube(0, new CodigoReceita(0, "", "", ""), null, new Pessoa(0, "", "", ""));
    }

    @Override
    @Transient
    public int getId() {
	return getBfcId();
    }

    @Override
    @Transient
    public ITabela getRendimentos() {
	return bfcRendimentos;
    }

    @Override
    @Transient
    public ITabela getJudiciais() {
	return bfcJudiciais;
    }

    @Override
    @Transient
    public ITabela getIsentos() {
	return bfcIsentos;
    }

    // The argument must be a BfcRendimento or null, else ClassCastException is thrown; the two
    // table setters below follow the same rule with their own types.
    @Override
    @Transient
    public void setRendimentos(ITabela tabela) {
	setBfcRendimentos((BfcRendimento) tabela);

    }

    @Override
    @Transient
    public void setJudiciais(ITabela tabela) {
	setBfcJudiciais((BfcJudicial) tabela);

    }

    @Override
    @Transient
    public void setIsentos(ITabela tabela) {
	setBfcIsentos((BfcIsento) tabela);
    }

    // Molestia data lives in the rendimentos table, and both compensacao and tributacao data live
    // in the judiciais table. Any other type yields null, and a null tipoTabela throws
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

    // Uses id, codigoReceita, dataLaudo, inMolestia and pessoa, the same fields as equals. For id
    // 5 with the other four null, the result is (31 + 5) * 31^4 = 33246756.
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + bfcId;
	result = prime * result + ((codigoReceita == null) ? 0 : codigoReceita.hashCode());
	result = prime * result + ((dataLaudo == null) ? 0 : dataLaudo.hashCode());
	result = prime * result + ((inMolestia == null) ? 0 : inMolestia.hashCode());
	result = prime * result + ((pessoa == null) ? 0 : pessoa.hashCode());
	return result;
    }

    // The runtime classes must match exactly, so a subclass instance such as a Hibernate proxy
    // never equals a plain instance. Two unsaved objects with id 0 and equal fields compare equal.
    @Override
    public boolean equals(Object obj) {
	if (obj == null) {
	    return false;
	}
	if (getClass() != obj.getClass()) {
	    return false;
	}
	BeneficiarioFundoClube other = (BeneficiarioFundoClube) obj;
	if (bfcId != other.bfcId) {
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

    // Always null for this type.
    @Override
    public Character getInPensaoAlimenticia() {
	return null;
    }

    @Override
    public void setInPensaoAlimenticia(Character inPensaoAlimenticia) {
	// Not stored for this beneficiary type; value is ignored.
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
