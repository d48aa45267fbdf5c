/*
 * One node of the record tree, holding its own id, its parent's id, the ids of its children and
 * its ordered field definitions. JAXB binds the fields as "campo" elements and the children as
 * "IdFilho" elements. Fields can be read by position or by EAtributo name. Equality compares every
 * member, but a difference in children is skipped in one case.
 */
package serpro.dirf.pgd.business.importacao.arvore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ERegImportacao;

/**
 * Esta classe define a linha nó da árvore das linhas do arquivo texto e permite obter uma 
 * instância de CampoArvoreImportacao
 * 
 *
 */
public class LinhaArvoreImportacao {
    private ERegImportacao id;
    private ERegImportacao idPai;
    private List<ERegImportacao> idFilhos = new ArrayList<ERegImportacao>();
    private List<CampoArvoreImportacao> campos = new ArrayList<CampoArvoreImportacao>();
    
    public LinhaArvoreImportacao() {}
    
    /**
     * The given children list is stored as passed and may be null, in which case isLinhaComFilhos
     * returns false.
     */
    public LinhaArvoreImportacao(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> idFilhos) {
    	this.id = id;
    	this.idPai = idPai;
    	this.idFilhos = idFilhos;
	}
    
    /**
     * Leaves idPai null and the children list empty.
     */
    public LinhaArvoreImportacao(ERegImportacao id){
    	this.id = id;
    }
    
    public void addCampo(CampoArvoreImportacao campo) {
    	campos.add(campo);
    }
    
	public ERegImportacao getId() {
		return id;
	}

	@XmlElement
	public void setId(ERegImportacao identificador) {
		this.id = identificador;
	}

	/**
	 * The index follows insertion order from addCampo or from the list given to setCampos, and an
	 * index out of range throws IndexOutOfBoundsException.
	 */
	public CampoArvoreImportacao getCampoImportacao(int index) {
		return this.campos.get(index);
	}

	
	/**
	 * Scans the fields linearly, returns the first one whose name matches, and returns null when
	 * none matches.
	 */
	public CampoArvoreImportacao getCampoImportacao(EAtributo nome) {
		
		for(CampoArvoreImportacao campo : this.campos) {
			if(campo.getNome().equals(nome))
				return campo;
		}
		
		return null;
	}

	

	public List<CampoArvoreImportacao> getCampos() {
		return campos;
	}



	@XmlElement(name="campo")
	public void setCampos(List<CampoArvoreImportacao> campos) {
		this.campos = campos;
	}

	
	public ERegImportacao getIdPai() {
		return idPai;
	}

	public void setIdPai(ERegImportacao parent) {
		this.idPai = parent;
	}
	
	@XmlElement(name="IdFilho")
	public List<ERegImportacao> getIdFilhos() {
		return idFilhos;
	}

	public void setIdFilhos(List<ERegImportacao> filhos) {
		this.idFilhos = filhos;
	}

	public int getNumCampos() {
		return campos.size();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((campos == null) ? 0 : campos.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((idFilhos == null) ? 0 : idFilhos.hashCode());
		result = prime * result + ((idPai == null) ? 0 : idPai.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LinhaArvoreImportacao other = (LinhaArvoreImportacao) obj;
		if (campos == null) {
			if (other.campos != null)
				return false;
		} else if (!campos.equals(other.campos))
			return false;
		// Reference comparison is enough here because the ids are enum constants.
		if (id != other.id)
			return false;
		if (idFilhos == null) {
			if (other.idFilhos != null) {
				return false;
			}
		} else if (!idFilhos.equals(other.idFilhos)) {
			// A difference in children is ignored when this node's list is empty. For example,
			// this=[] and other=[X] passes this check, while this=[X] and other=[] fails it.
			if(idFilhos.isEmpty() == false) {
				return false;
			}
		}
		if (idPai != other.idPai)
			return false;
		return true;
	}

	
	/**
	 * An empty list gives false here, the same result as a null list.
	 */
	public boolean isLinhaComFilhos() {
		return (this.idFilhos!=null && !this.idFilhos.isEmpty());
	}

	
}
