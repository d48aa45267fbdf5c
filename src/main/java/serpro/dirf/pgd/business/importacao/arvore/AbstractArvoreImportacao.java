/*
 * Holds the list of line nodes that describes the record hierarchy of the import text file, and is
 * bound to XML through JAXB with two concrete subclasses, one for 2023 and one for 2024. Each
 * subclass implements two initializers, one for PF and one for PJ, and the factory calls one of
 * them after construction. Equality and hashing depend only on the concrete class and the line
 * list.
 */
package serpro.dirf.pgd.business.importacao.arvore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import serpro.dirf.pgd.constant.EAnoReferencia;
import serpro.dirf.pgd.constant.ETipoNi;

/**
 * Esta classe define a árvore das linhas do arquivo texto
 * 
 *
 */
@XmlRootElement
@XmlSeeAlso( {ArvoreImportacao2023 .class, ArvoreImportacao2024 .class} )
public abstract class AbstractArvoreImportacao {

    // Pairs a declarant kind with a reference year, and the factory's second constructor reads
    // both values to pick the subclass and the initializer.
    public enum TipoArvore {
    	ARVORE_PJ_2023(ETipoNi.PJ, EAnoReferencia.ANO_2023),
    	ARVORE_PF_2023(ETipoNi.PF, EAnoReferencia.ANO_2023),
    	ARVORE_PJ_2024(ETipoNi.PJ, EAnoReferencia.ANO_2024),
    	ARVORE_PF_2024(ETipoNi.PF, EAnoReferencia.ANO_2024);
    	
    	private ETipoNi tipoNi;
    	private EAnoReferencia anoReferencia;
    	
    	TipoArvore(ETipoNi tipoNi, EAnoReferencia anoReferencia){
    		this.setTipoNi(tipoNi);
    		this.setAnoReferencia(anoReferencia);
    	}

		public ETipoNi getTipoNi() {
			return tipoNi;
		}

		public void setTipoNi(ETipoNi tipoNi) {
			this.tipoNi = tipoNi;
		}

		public EAnoReferencia getAnoReferencia() {
			return anoReferencia;
		}

		public void setAnoReferencia(EAnoReferencia anoReferencia) {
			this.anoReferencia = anoReferencia;
		}
	}
    
    
    // Starts as an empty mutable list, and getLinhas returns this same instance, so whatever a
    // caller adds changes the tree.
    private List<LinhaArvoreImportacao> linhas = new ArrayList<LinhaArvoreImportacao>();


    protected AbstractArvoreImportacao() {
	}


	public List<LinhaArvoreImportacao> getLinhas() {
		return linhas;
	}

	// Each XML element named "linha" becomes one entry of this list when the tree is unmarshalled.
	@XmlElement( name="linha")
	public void setLinhas(List<LinhaArvoreImportacao> linhas) {
		this.linhas = linhas;
	}

	/**
	 * Inicializa a árvore de importação de DirfPF
	 */
	public abstract void getArvoreImportacaoPF();

	/**
	 * Inicializa a árvore de importação de DirfPJ
	 */
	public abstract void getArvoreImportacaoPJ();
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((linhas == null) ? 0 : linhas.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because the concrete classes must match, a 2023 tree and a 2024 tree never compare
		// equal, even when their lines are identical.
		if (getClass() != obj.getClass())
			return false;
		AbstractArvoreImportacao other = (AbstractArvoreImportacao) obj;
		if (linhas == null) {
			if (other.linhas != null)
				return false;
		} else if (!linhas.equals(other.linhas))
			return false;
		return true;
	}


}
