/*
 * Maps one row of REM_EXTERIOR: a payee abroad with identification, address and NIF flag columns,
 * optional links to a Pais and a RelacaoFonteBeneficiarioRemessa, and a list of ValorRemessa rows
 * that it owns. String fields start as empty strings, so a newly built object holds no null for
 * the NOT NULL columns. The add and remove helpers keep both sides of the ValorRemessa association
 * in step. getClone loads the two many-to-one links before making a serialized deep copy.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang3.SerializationUtils;
import org.hibernate.Hibernate;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;

import serpro.dirf.pgd.util.Utils;

/**
 * Arquivo: RendimentosPagosResidentesExterior.java
 */

/**
 * The persistent class for the REM_EXTERIOR database table.
 * 
 */
@Entity
@Table(name = "REM_EXTERIOR")
public class RendimentosPagosResidentesExterior implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from sequence GEN_REM_EXTERIOR_REMID one value per fetch (allocationSize 1).
	 * Because the id is a primitive int, an unsaved object reads 0, not null.
	 */
	@Id
	@SequenceGenerator(name = "SEQRendExterior", sequenceName = "GEN_REM_EXTERIOR_REMID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQRendExterior")
	@Column(name = "REM_ID")
	private int remId;

	@Column(name = "TIPO_BENEFICIARIO", nullable = false, length = 1)
	private String tipoBeneficiario = "";

	@Column(name = "NIF", nullable = false, length = 30)
	@ColumnDefault("''")
	private String nif = "";

	@Column(name = "IN_BENEF_DISPENSA_NIF", nullable = false, length = 1)
	@ColumnDefault("'N'")
	private String inBenefDispensaNif = "";

	@Column(name = "IN_PAIS_DISPENSA_NIF", nullable = false, length = 1)
	@ColumnDefault("'N'")
	private String inPaisDispensaNif = "";

	@Column(name = "NUMERO_DOCUMENTO", nullable = false, length = 14)
	@ColumnDefault("''")
	private String numeroDocumento = "";

	@Column(name = "NOME", nullable = false, length = 150)
	@ColumnDefault("''")
	private String nome = "";

	@Column(name = "LOGRADOURO", nullable = false, length = 100)
	@ColumnDefault("''")
	private String logradouro = "";

	@Column(name = "NUMERO", nullable = false, length = 6)
	@ColumnDefault("''")
	private String numero = "";

	@Column(name = "COMPLEMENTO", nullable = false, length = 50)
	@ColumnDefault("''")
	private String complemento = "";

	@Column(name = "BAIRRO", nullable = false, length = 30)
	@ColumnDefault("''")
	private String bairro = "";

	@Column(name = "CAIXA_POSTAL", nullable = false, length = 10)
	@ColumnDefault("''")
	private String caixaPostal = "";

	@Column(name = "CIDADE", nullable = false, length = 100)
	@ColumnDefault("''")
	private String cidade = "";

	@Column(name = "TELEFONE", nullable = false, length = 15)
	@ColumnDefault("''")
	private String telefone = "";

	@Column(name = "ESTADO", nullable = false, length = 50)
	@ColumnDefault("''")
	private String estado = "";

	// many-to-one association to Pais
	@ManyToOne
	@JoinColumn(name = "REMP_ID")
	private Pais remPais;

	// many-to-one association to RelacaoFonteBeneficiarioRemessa
	@ManyToOne
	@JoinColumn(name = "REMRFB_ID")
	private RelacaoFonteBeneficiarioRemessa remRelacaoFonteBeneficiario;

	// bi-directional one-to-many association to ValorRemessa
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "remExterior")
	@Cascade(CascadeType.ALL)
	private List<ValorRemessa> remValorRemessas = new ArrayList<>();

	public RendimentosPagosResidentesExterior() {
	}

	/**
	 * Builds an object with a caller-chosen id. The other columns keep their empty-string
	 * initializers and the associations stay null.
	 */
	public RendimentosPagosResidentesExterior(int remId, String tipoBeneficiario, String numeroDocumento, String nome) {
		super();
		this.remId = remId;
		this.tipoBeneficiario = tipoBeneficiario;
		this.numeroDocumento = numeroDocumento;
		this.nome = nome;
	}

	/**
	 * Leaves remId at 0, so the id is taken from the sequence when the object is persisted.
	 */
	public RendimentosPagosResidentesExterior(String tipoBeneficiario, String numeroDocumento, String nome) {
		super();
		this.tipoBeneficiario = tipoBeneficiario;
		this.numeroDocumento = numeroDocumento;
		this.nome = nome;
	}

	/**
	 * @return the remId
	 */
	public int getRemId() {
		return remId;
	}

	/**
	 * @param remId the remId to set
	 */
	public void setRemId(int remId) {
		this.remId = remId;
	}

	public String getBairro() {
		// Bairro, complemento, logradouro and nome are read through Utils.removerPipeEQuebras,
		// while the other getters return the stored value as is. Setters store input unchanged, so
		// a field may differ from what its getter returns.
		return Utils.removerPipeEQuebras(this.bairro);
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCidade() {
		return this.cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getComplemento() {
		return Utils.removerPipeEQuebras(this.complemento);
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getCaixaPostal() {
		return this.caixaPostal;
	}

	public void setCaixaPostal(String caixaPostal) {
		this.caixaPostal = caixaPostal;
	}

	public String getEstado() {
		return this.estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getInBenefDispensaNif() {
		return this.inBenefDispensaNif;
	}

	public void setInBenefDispensaNif(String inBenefDispensaNif) {
		this.inBenefDispensaNif = inBenefDispensaNif;
	}

	public String getInPaisDispensaNif() {
		return this.inPaisDispensaNif;
	}

	public void setInPaisDispensaNif(String inPaisDispensaNif) {
		this.inPaisDispensaNif = inPaisDispensaNif;
	}

	public String getLogradouro() {
		return Utils.removerPipeEQuebras(this.logradouro);
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getNome() {
		return Utils.removerPipeEQuebras(this.nome);
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getTipoBeneficiario() {
		return this.tipoBeneficiario;
	}

	public void setTipoBeneficiario(String tipoBeneficiario) {
		this.tipoBeneficiario = tipoBeneficiario;
	}

	public Pais getRemPais() {
		return this.remPais;
	}

	public void setRemPais(Pais remPais) {
		this.remPais = remPais;
	}

	public RelacaoFonteBeneficiarioRemessa getRemRelacaoFonteBeneficiario() {
		return this.remRelacaoFonteBeneficiario;
	}

	public void setRemRelacaoFonteBeneficiario(RelacaoFonteBeneficiarioRemessa remRelacaoFonteBeneficiario) {
		this.remRelacaoFonteBeneficiario = remRelacaoFonteBeneficiario;
	}

	public List<ValorRemessa> getRemValorRemessas() {
		return this.remValorRemessas;
	}

	/**
	 * Replaces the collection reference without touching remExterior on its elements. Use
	 * addRemValorRemessa per element when each back-reference must point here.
	 */
	public void setRemValorRemessas(List<ValorRemessa> remValorRemessas) {
		this.remValorRemessas = remValorRemessas;
	}

	public ValorRemessa addRemValorRemessa(ValorRemessa remValorRemessa) {
		// Both sides are set because mappedBy makes ValorRemessa.remExterior the owning side.
		// Without this call the child would be saved by the cascade with no link to this row.
		getRemValorRemessas().add(remValorRemessa);
		remValorRemessa.setRemExterior(this);

		return remValorRemessa;
	}

	public ValorRemessa removeRemValorRemessa(ValorRemessa remValorRemessa) {
		getRemValorRemessas().remove(remValorRemessa);
		// Clearing the back-reference is what unlinks the child in the database. Dropping it from
		// the list alone does not change the owning side.
		remValorRemessa.setRemExterior(null);

		return remValorRemessa;
	}

	/**
	 * @return a deep copy of this entity, with its lazy associations loaded first
	 */
	public RendimentosPagosResidentesExterior getClone() {
		// Forces the two many-to-one links to load so the copy holds their data instead of
		// uninitialized proxies. This needs an open session, and SerializationUtils.clone fails
		// unless every object reached from this one is Serializable.
		Hibernate.initialize(getRemPais());
		Hibernate.initialize(getRemRelacaoFonteBeneficiario());
		
		return SerializationUtils.clone(this);
	}
}
