/*
 * Builds a tree subclass and runs its PF or PJ initializer, choosing from either an import file's
 * layout and declaration type or a TipoArvore constant. The tree is stored in a static field, so
 * getArvore on any factory instance returns the most recently built tree.
 */
package serpro.dirf.pgd.business.importacao.arvore;

import serpro.dirf.pgd.business.importacao.ArquivoImportacao;
import serpro.dirf.pgd.constant.EAnoReferencia;
import serpro.dirf.pgd.constant.ETipoNi;

public class ArvoreImportacaoFactory {
	
    static AbstractArvoreImportacao arvore ;

	public ArvoreImportacaoFactory(ArquivoImportacao arquivo) {
    	
    	
    	// A null layout or "ARNZRXP" selects 2023, and any other layout value selects 2024.
    	if(arquivo.getEstruturaLayout() == null || arquivo.getEstruturaLayout().equals("ARNZRXP") ) {
    		//Pega árvore 2023
    		arvore = new ArvoreImportacao2023();
    	}
    	else {
    		//Pega árvore 2024
    		arvore = new ArvoreImportacao2024();
    	}
    	
    	// Only a non-null type other than "2" selects PF, while null or "2" selects PJ.
    	if(arquivo.getTipoDeclaracao() != null && !arquivo.getTipoDeclaracao().equals("2")) {
    		//É DirfPF
    		arvore.getArvoreImportacaoPF();
    	}
    	else {
    		//É DirfPJ
    		arvore.getArvoreImportacaoPJ();
    	}
	}
	
	public ArvoreImportacaoFactory(AbstractArvoreImportacao.TipoArvore tipo) {		

		if(tipo.getAnoReferencia().equals(EAnoReferencia.ANO_2023)) {
    		//Pega árvore 2023
    		arvore = new ArvoreImportacao2023();
		}
		else if(tipo.getAnoReferencia().equals(EAnoReferencia.ANO_2024)) {
    		//Pega árvore 2024
    		arvore = new ArvoreImportacao2024();
		}else {
			System.err.println("ArvoreImportacaoFactory: Ano de referência não identificado");
			// Returns without assigning, so getArvore yields the tree from an earlier
			// construction, or null if there was none.
			return;
		}
		
		
    	// If the kind matches neither PF nor PJ, the tree is created but no initializer runs.
    	if(tipo.getTipoNi().equals(ETipoNi.PF)) {
    		//É DirfPF
    		arvore.getArvoreImportacaoPF();
    	}
    	else if(tipo.getTipoNi().equals(ETipoNi.PJ)) {
    		//É DirfPJ
    		arvore.getArvoreImportacaoPJ();
    	}
	}
	
	public AbstractArvoreImportacao getArvore() {
		return arvore;
	}

}
