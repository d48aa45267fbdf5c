/*
 * Maps one beneficiary row of a declaration to the BENEFICIARIO_DECLARANTE table, tying a Pessoa
 * and a CodigoReceita to a Dirfs, with at most one BdeJudicial, BdeIsento and BdeRendimento, each
 * owning its side of a one-to-one link. Through IBeneficiario, generic code reaches those three
 * objects by ETipoTabela via getTabela and treats the Dirfs as an untyped fonte pagadora. The same
 * interface lets callers deep-copy the object with getClone or build a blank one with
 * getInstancia. equals and hashCode use the same fields: the id, code, person, dataLaudo and three
 * flags. The linked tables and the Dirfs play no part in equality.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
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

import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoTabela;

/**
 * The unique constraint allows one row per Pessoa and CodigoReceita pair across the whole table,
 * since DIR_ID is not part of it; inserting a second row for the same pair fails in the database.
 */
@Entity
@Table(name = "BENEFICIARIO_DECLARANTE", uniqueConstraints = @UniqueConstraint(name = "UNQ1_BENEFICIARIO_DECLARANTE", columnNames = { "PES_ID", "CDR_ID" }), indexes = { @Index(name = "BENEFICIARIO_DECLARANTE_IDX1", unique = true, columnList = "BDE_ID") })
public class BeneficiarioDeclarante implements Serializable, IBeneficiario {
  
	private static final long serialVersionUID = 6577981503725445007L;
	
	// allocationSize 1 makes every insert fetch its id straight from
	// GEN_BENEFICIARIO_DECLARANTE_ID, one sequence call per row. Before persisting the id stays 0
	// unless a constructor sets it.
	@Id
	@SequenceGenerator(name = "SEQBeneficiarioDeclarante", sequenceName = "GEN_BENEFICIARIO_DECLARANTE_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBeneficiarioDeclarante")
	@Column(name = "BDE_ID")
	private int bdeId;

	// Marked both non-optional and non-null, so the Dirfs must be set before the row is persisted.
	@ManyToOne(optional = false)
	@JoinColumn(name = "DIR_ID", nullable = false)
	private Dirfs dirfs;

	@ManyToOne
	@JoinColumn(name = "CDR_ID", nullable = false)
	private CodigoReceita codigoReceita;

	// Persist and merge cascade to Pessoa, so saving this row also inserts a new Pessoa or merges
	// a changed one; removal does not cascade.
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinColumn(name = "PES_ID", nullable = false)
	private Pessoa pessoa;
	
	// Holds at most 10 characters; the field initializer mirrors the column default, so a new
	// object never starts with null here.
	@Column(name = "DATA_LAUDO", nullable = false, length=10)
	@ColumnDefault("''")
	private String dataLaudo = "";

	// Each of the three flags starts as its enum's NAO character, matching the column default 'N';
	// only IN_MOLESTIA is declared non-null in the mapping.
	@Column(name = "IN_MOLESTIA", nullable = false, length = 1)
	@ColumnDefault("'N'")
	private Character inMolestia = EMolestia.NAO.toChar();

	@Column(name = "IN_PA", length = 1)
	@ColumnDefault("'N'")
	private Character inPensaoAlimenticia = EPensaoAlimenticia.NAO.toChar();

	@Column(name = "IN_PC", length = 1)
	@ColumnDefault("'N'")
	private Character inPrevidenciaComplementar = EPrevidenciaComplementar.NAO.toChar();

	/*****Tabelas do Beneficiário******/
	
	/*****Judicial******/
	
	@OneToOne(optional = true, mappedBy = "beneficiarioDeclarante", cascade = CascadeType.ALL)
	private BdeJudicial bdeJudicial;

	/*****Isentos******/
	
	@OneToOne(optional = true, mappedBy = "beneficiarioDeclarante", cascade = CascadeType.ALL)
	private BdeIsento bdeIsentos;

	/*****Rendimentos******/
	
	@OneToOne(optional = true, mappedBy = "beneficiarioDeclarante", cascade = CascadeType.ALL)
	private BdeRendimento bdeRendimentos;

	/*****CONSTRUTORES******/
	
	public BeneficiarioDeclarante() {

	}

	public BeneficiarioDeclarante(int bdeId) {
		this.bdeId = bdeId;
	}

	// Leaves codigoReceita and dirfs unset, and both columns are declared non-null, so they must
	// be assigned before persisting; the three table links are set to null explicitly.
	public BeneficiarioDeclarante(int bdeId, Pessoa pessoa) {
		this.bdeId = bdeId;
		this.pessoa = pessoa;
		this.bdeJudicial = null;
		this.bdeIsentos = null;
		this.bdeRendimentos = null;
	}
	
	// Sets every relation at once; getInstancia uses this to assemble a blank object that keeps
	// the current tables.
	public BeneficiarioDeclarante(int bdeId, CodigoReceita codigoReceita, Pessoa pessoa, Dirfs dirfs, BdeJudicial bdeJudicial, BdeIsento bdeIsentos, BdeRendimento bdeRendimentos) {
		this.bdeId = bdeId;
		this.codigoReceita = codigoReceita;
		this.pessoa = pessoa;
		this.dirfs = dirfs;
		this.bdeJudicial = bdeJudicial;
		this.bdeIsentos = bdeIsentos;
		this.bdeRendimentos = bdeRendimentos;
	}	

	/*****GETTERS E SETTERS******/
	
	public int getBdeId() {
		return bdeId;
	}

	public void setBdeId(int bdeId) {
		this.bdeId = bdeId;
	}
	

	public Dirfs getDirfs() {
		return dirfs;
	}

	public void setDirfs(Dirfs dirfs) {
		this.dirfs = dirfs;
	}

	public CodigoReceita getCodigoReceita() {
		return codigoReceita;
	}

	public void setCodigoReceita(CodigoReceita cdrObj) {
		this.codigoReceita = cdrObj;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}	

	public void setPessoa(Pessoa pesObj) {
		this.pessoa = pesObj;
	}
	
	public String getDataLaudo() {
		return dataLaudo;
	}
	
	public void setDataLaudo(String dataLaudo) {
		this.dataLaudo = dataLaudo;
	}
	
	public Character getInMolestia() {
		return this.inMolestia;
	}

	public void setInMolestia(Character inMolestia) {
		this.inMolestia = inMolestia;
	}
	
	public Character getInPensaoAlimenticia() {
		return this.inPensaoAlimenticia;
	}

	public void setInPensaoAlimenticia(Character inPensaoAlimenticia) {
		this.inPensaoAlimenticia = inPensaoAlimenticia;
	}
	
	public Character getInPrevidenciaComplementar() {
		return this.inPrevidenciaComplementar;
	}

	public void setInPrevidenciaComplementar(Character inPrevidenciaComplementar) {
		this.inPrevidenciaComplementar = inPrevidenciaComplementar;
	}

	// Returns the single BdeJudicial link; getJudiciais and getTabela hand out this same object.
	public BdeJudicial getBdeJudiciais() {
		return bdeJudicial;
	}

	public void setBdeJudiciais(BdeJudicial bdeJudicial) {
		this.bdeJudicial = bdeJudicial;
	}

	public BdeIsento getBdeIsentos() {
		return bdeIsentos;
	}

	public void setBdeIsentos(BdeIsento bdeIsentos) {
		this.bdeIsentos = bdeIsentos;
	}

	public BdeRendimento getBdeRendimentos() {
		return bdeRendimentos;
	}

	public void setBdeRendimentos(BdeRendimento bdeRendimentos) {
		this.bdeRendimentos = bdeRendimentos;
	}

	@Transient
	@Override
	public Object getFontePagadora() {
		// The fonte pagadora seen through IBeneficiario is the Dirfs, returned as Object.
		return this.getDirfs();
	}

	@Override
	public void setFontePagadora(Object fontePagadora) {
		// Casts to Dirfs, so any other non-null type throws ClassCastException; null clears the
		// link.
		this.setDirfs((Dirfs) fontePagadora);
	}	

	@Transient 
	@Override 
	public IBeneficiario getClone() { 
		// Loads pessoa and codigoReceita if they are still uninitialized proxies, so the
		// serialized copy carries their data. SerializationUtils.clone then deep-copies the whole
		// graph, including dirfs and the three tables, and every reachable object must be
		// Serializable.
		Hibernate.initialize(this.getPessoa());
		Hibernate.initialize(this.getCodigoReceita());
		return (IBeneficiario) SerializationUtils.clone(this); 
	}
	 
	@Transient
	@Override
	public IBeneficiario getInstancia() {
		// Builds a new object with id 0, a new CodigoReceita and Pessoa made from 0 and empty
		// strings, and no Dirfs. It reuses this object's three table references, so changes to
		// those tables through either object are seen by both.
		return new BeneficiarioDeclarante(0, new CodigoReceita(0, "", "", ""), new Pessoa(0, "", "", ""), null, bdeJudicial, bdeIsentos, bdeRendimentos);
	}

	@Transient
	@Override
	public int getId() {
		return getBdeId();
	}

	@Transient
	@Override
	public ITabela getRendimentos() {
		return bdeRendimentos;
	}

	@Transient
	@Override
	public ITabela getJudiciais() {
		return bdeJudicial;
	}

	@Transient
	@Override
	public ITabela getIsentos() {
		return bdeIsentos;
	}

	@Transient
	@Override
	public void setRendimentos(ITabela rendimento) {
		setBdeRendimentos((BdeRendimento)rendimento);
	}

	@Transient
	@Override
	public void setJudiciais(ITabela judicial) {
		setBdeJudiciais((BdeJudicial)judicial);
	}

	@Transient
	@Override
	public void setIsentos(ITabela isento) {
		setBdeIsentos((BdeIsento)isento);
	}

	@Transient
	@Override
	public ITabela getTabela(ETipoTabela tipoTabela) {
		// Five table types map onto three objects: TAB_RENDIMENTO and TAB_MOLESTIA both give the
		// rendimentos, TAB_COMPENSACAO and TAB_TRIBUTACAO give the judicial link, and TAB_ISENCAO
		// gives the isentos. A null tipoTabela makes the switch throw NullPointerException.
		switch (tipoTabela) {
		case TAB_RENDIMENTO:  return getRendimentos();
		case TAB_MOLESTIA: return getRendimentos(); 		
		case TAB_COMPENSACAO: return getJudiciais();
		case TAB_TRIBUTACAO: return getJudiciais();				
		case TAB_ISENCAO: return getIsentos();
		}
		// Reached only for ETipoTabela constants not listed in the switch.
		return null;
	}	

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With bdeId 5 this first step gives 31 * 1 + 5 = 36. Each later field multiplies the
		// running value by 31 before adding its own hash, or 0 when null, and int overflow simply
		// wraps.
		result = prime * result + bdeId;
		result = prime * result
				+ ((codigoReceita == null) ? 0 : codigoReceita.hashCode());
		result = prime * result
				+ ((dataLaudo == null) ? 0 : dataLaudo.hashCode());
		// dirfs is left out, as equals does not compare it
		result = prime * result
				+ ((inMolestia == null) ? 0 : inMolestia.hashCode());
		result = prime
				* result
				+ ((inPensaoAlimenticia == null) ? 0 : inPensaoAlimenticia
						.hashCode());
		result = prime
				* result
				+ ((inPrevidenciaComplementar == null) ? 0
						: inPrevidenciaComplementar.hashCode());
		result = prime * result + ((pessoa == null) ? 0 : pessoa.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Requires the exact same class, so an instance of any subclass never compares equal to a
		// plain BeneficiarioDeclarante.
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		BeneficiarioDeclarante other = (BeneficiarioDeclarante) obj;
		
		// The id is compared like any other field, so two unsaved objects, both with id 0, still
		// compare equal when code, person, date and flags all match.
		if (bdeId != other.bdeId) {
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
		
		if (inPensaoAlimenticia == null) {
			if (other.inPensaoAlimenticia != null) {
				return false;
			}
		} else if (!inPensaoAlimenticia.equals(other.inPensaoAlimenticia)) {
			return false;
		}
		
		if (inPrevidenciaComplementar == null) {
			if (other.inPrevidenciaComplementar != null) {
				return false;
			}
		} else if (!inPrevidenciaComplementar
				.equals(other.inPrevidenciaComplementar)) {
			return false;
		}
		
		// Person equality is delegated to Pessoa.equals, and the three table links are not
		// compared.
		if (pessoa == null) {
			if (other.pessoa != null) {
				return false;
			}
		} else if (!pessoa.equals(other.pessoa)) {
			return false;
		}
		return true;
	}
}
