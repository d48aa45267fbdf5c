package serpro.dirf.pgd.business.importacao.arvore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.apache.commons.lang3.ArrayUtils;

import serpro.dirf.pgd.constant.ERegImportacao;

/**
 * Esta classe indexa a árvore das linhas do arquivo texto e permite obter uma linha buscando pelo path hierárquico
 * 
 *
 */
public class BuscaArvoreImportacao {
	
	
	private AbstractArvoreImportacao arvore;
	//Pilha que guarda o caminho atual a partir da linha root até a linha corrente
	private Stack<ERegImportacao> pilha = new Stack<ERegImportacao>();
	//Map da árvore com chave linha do arquivo/linha pai
	private HashMap<ChaveLinhaArvoreImportacao,LinhaArvoreImportacao> keyMap;
	//Map da árvore com chave linha pai/linha do arquivo 
	private HashMap<ChaveLinhaArvoreImportacao,LinhaArvoreImportacao> keyMapPai;
	//Map da árvore com chave path hierárquico
	private HashMap<String,LinhaArvoreImportacao> pathMap;
    //Set das linhas pais (com filhos)
	private Set<ERegImportacao> pais;

	public BuscaArvoreImportacao(AbstractArvoreImportacao arvore) {
		this.keyMap = new HashMap<ChaveLinhaArvoreImportacao,LinhaArvoreImportacao>();
		this.keyMapPai = new HashMap<ChaveLinhaArvoreImportacao,LinhaArvoreImportacao>();
		this.pathMap = new HashMap<String,LinhaArvoreImportacao>();
		this.pais = new HashSet<ERegImportacao>();
		this.arvore = arvore;
		// The tree's lines must be in place before construction, because every index is built here
		// once.
		init();
	}


	/**
	 * Inicia os maps de busca a partir da árvore de importação
	 */
	public void init() {
		// Order matters: initPathMap looks lines up through buscar, which reads keyMap, so keyMap
		// must be filled first.
		initKeyMap();
		initKeyMapPai();
		// The walk starts at DIRF with a null parent, so the root line must have id DIRF and idPai
		// null.
		initPathMap(ERegImportacao.DIRF,null);
		initPaisSet();
	}



	private void initPaisSet() {
		for(LinhaArvoreImportacao linha : this.arvore.getLinhas()) {
			if(linha.getIdFilhos()!=null) {
				pais.add(linha.getId());
			}
		}
	}


	//Inicializa a chave keyMap a partir de id e id pai
	private void initKeyMap() {
		for(LinhaArvoreImportacao linha : this.arvore.getLinhas()) {
			ChaveLinhaArvoreImportacao chave = new ChaveLinhaArvoreImportacao();
			chave.setId(linha.getId());
			chave.setIdPai(linha.getIdPai());
			// Keyed by (id, idPai), so one record type under different parents gives separate
			// entries; a repeated pair keeps the last line.
			this.keyMap.put(chave, linha);
		}
	}


	//Inicializa a chave keyMapPai a partir do pai e seus filhos
	private void initKeyMapPai() {
		for(LinhaArvoreImportacao linha : this.arvore.getLinhas()) {
			if(linha.getIdFilhos()!=null) {
				for(ERegImportacao filho : linha.getIdFilhos()) {
					ChaveLinhaArvoreImportacao chave = new ChaveLinhaArvoreImportacao();
					chave.setId(filho);
					chave.setIdPai(linha.getId());
					// Maps (child, parent) to the parent line; buscarPai uses this to climb one
					// level.
					this.keyMapPai.put(chave, linha);
				}
			}
		}
	}




	//Inicializa o mapa pathMap a partir da arvore de linhas, usando uma pilha que guarda o caminho parcial até o nó atual
	private void initPathMap(ERegImportacao id, ERegImportacao idPai) {

		LinhaArvoreImportacao linha = buscar(id,idPai);
		if(linha == null)
			System.err.println("Não foi possível inicializar o arquivo de importação! Verifique se a estrutura de layout está correta.");			
		pilha.push(id);
		// The key is the stack's toString over the ids from DIRF down to this node, for example
		// "[DIRF, RPJ]".
		this.pathMap.put(pilha.toString(),linha);

		// A null linha from buscar still reaches this call and throws; for a child, the caller's
		// catch prints it with the parent and child ids.
		if(linha.getIdFilhos()!=null)
			for (ERegImportacao filho : linha.getIdFilhos()) {
				try {
					initPathMap(filho,id);
					// Removes the id the recursive call pushed, restoring this node's path before
					// the next child.
					pilha.pop();
				}catch(Exception e) {
					System.err.printf("%s - [%s, %s]\n",e.getMessage(),id.name(),filho.name());
				}
			}
	}


	/**
	 * Obtem a instância de linha da árvore associado a partir da linha i e chave pai
	 * @param id Id da linha i
	 * @param idPai Id da linha pai
	 * @return Instância de LinhaArvoreImportacao da linha i
	 */
	public LinhaArvoreImportacao buscar(ERegImportacao id, ERegImportacao idPai) {
		ChaveLinhaArvoreImportacao chave = new ChaveLinhaArvoreImportacao(id,idPai); 
		return this.keyMap.get(chave);		
	}
	
	/**
	 * Obtem a instância de linha da árvore associado a partir da linha i e chave pai
	 * @param id Id da linha i
	 * @param idPai Id da linha pai
	 * @return Instância de LinhaArvoreImportacao da linha i
	 */
	public LinhaArvoreImportacao buscar(String id, String idPai) {
		ERegImportacao eid = null;
		ERegImportacao eidPai = null;
		// Null or empty strings become null ids, so an empty idPai looks up the root-level key.
		if(id!=null && !id.equals("")) {
			eid = ERegImportacao.stringToRegImportacao(id);
		}
		if(idPai!=null && !idPai.equals("")) {
			eidPai = ERegImportacao.stringToRegImportacao(idPai);
		}
		ChaveLinhaArvoreImportacao chave = new ChaveLinhaArvoreImportacao(eid,eidPai); 
		return this.keyMap.get(chave);		
	}


	/**
	 * Obtem a instância de linha da árvore associado a partir da linha i e chave pai
	 * @param id Id da linha i
	 * @param idPai Id da linha pai
	 * @return Instância de LinhaArvoreImportacao da linha pai
	 */
	public LinhaArvoreImportacao buscarPai(ERegImportacao id, ERegImportacao idPai) {
		ChaveLinhaArvoreImportacao chave = new ChaveLinhaArvoreImportacao(id,idPai); 
		return this.keyMapPai.get(chave);		
	}



	/**
	 * Obtem os pais da linha com id fornecido.
	 * Os pais são obtidos a partir do HashMap this.keyMap, iterando por todas as suas chaves e avaliando se existe o elemento id.
	 * @param id Id da linha i para o qual deve-se obter o id pai
	 * @return Os ids das linhas pais
	 */
	public ERegImportacao[] buscarPaisTodos(ERegImportacao id) {

		List<ERegImportacao > pais = new ArrayList<ERegImportacao>();

		// Scans every key, and the order of the result follows HashMap iteration, not tree order.
		for(ChaveLinhaArvoreImportacao chave: this.keyMap.keySet()) {
			if(chave.getId().equals(id)) {
				pais.add(chave.getIdPai());
			}
		}

		ERegImportacao[] result = new ERegImportacao[pais.size()];
		result = pais.toArray(result);

		return result;

	}


	/**
	 * Obtem os pais da linha com id fornecido.
	 * Os pais são obtidos a partir do HashMap this.keyMap, iterando por todas as suas chaves e avaliando se existe o elemento id e se a pilha atual é compatível.
	 * @param id Id da linha i para o qual deve-se obter o id pai
	 * @param pilha Instância de Stack<ERegImportacao> contendo a pilha atual (path hierárquico atual até o nó i)
	 * @return Os ids das linhas pais compatíveis
	 */
	public ERegImportacao[] buscarPais(ERegImportacao id, Stack<ERegImportacao> pilha) {
		//Clona a pilha
		Stack<ERegImportacao> pilhaAux = (Stack<ERegImportacao>) pilha.clone();
		//insere o id atual
		pilhaAux.push(id);
		ERegImportacao[] pais = null; 
		//Verifica se tem na arvore o path linha -> ID testado
		if( buscar(pilhaAux)==null) {
			//Nao tem ligacao do ID testado com o caminho dado. Pode ser um id que tem um caminho de filho invertido

			//Suponhamos que o caminho dado seja ANOREF->DIRF->RPJ->RRA->RBOR 
			//e o ID testado ir17 -> ANOREF->DIRF->RPJ->RBOR/IR17 
			//e o pai obtido seja "DIRF". Como não existe a ligação DIRF->IR17 então está errado.
			//Verifica se ha um pai nos atributos acima do pilha que seja valido
			for(int i = pilhaAux.size(); i>=3; i--) {
				ERegImportacao idNo = pilhaAux.elementAt(i-1);
				ERegImportacao idPai = pilhaAux.elementAt(i-2);
				ERegImportacao idPaiPai = pilhaAux.elementAt(i-3); 
				LinhaArvoreImportacao linha = buscarPai(idNo,idPai);
				//Verifica se existe a linha com o pai
				if(linha!=null) {
					//O pai deve ser diferente do pai detectado anteriormente.
					if(linha.getIdPai()!=idPaiPai) {
						pais = new ERegImportacao[1];
						pais[0] = linha.getIdPai();
						return pais;
					}
				}
			}
		}



		// The full parent list is kept in paisTodos both for iteration and for the fallback when
		// filtering removes every parent.
		pais = buscarPaisTodos(id);
		//Clona o array para poder remover os pais incompatíveis dentro do loop sem estragar a iteraçâo
		ERegImportacao[] paisTodos = pais.clone();


		// With an empty stack no filtering is done and every known parent is returned.
		if(!pilha.isEmpty()) {
			//Itera pelos nós pais testando.
			for(ERegImportacao idPai : paisTodos) {
				//Pai do nó atual	
				ERegImportacao paiAux = idPai;	
				//Nó corrente inicial
				ERegImportacao idAux = id;
				// Rebuilds the path upward from id through keyMapPai, inserting each ancestor at
				// index 0, until a (node, parent) pair has no parent line.
				pilhaAux.clear();
				pilhaAux.insertElementAt(idAux, 0);
				//Itera pelas seguintes linhas começando no pai até encontrar o avô.
				while(paiAux != null){
					pilhaAux.insertElementAt(paiAux, 0);
					LinhaArvoreImportacao linha = buscarPai(idAux,paiAux);
					//Verifica se já chegou no root obtendo o avô
					if (linha == null) {
						break;
					}
					else {
						//Pula uma linha
						idAux = paiAux;
						paiAux = linha.getIdPai();
					}
				}

				//Agora verifica se o caminho é compatível com o caminho do nó atual para cima. Caso negativo, remove este pai da lista.
				pilhaAux.setSize(pilha.size());
				pilhaAux.trimToSize();

				if(!pilhaAux.equals(pilha))
					pais = ArrayUtils.removeElement(pais, idPai);
			}
		}


		//Varredura retirou todas as linhas. Devolve todos os pais
		if(pais.length==0) 
			pais = paisTodos;

		return pais;
	}


	public boolean temFilhos(ERegImportacao idLinha) {
		// True for any line whose idFilhos is non-null, so a line with an empty list counts here,
		// unlike with isLinhaComFilhos.
		return this.pais.contains(idLinha);
	}



	/**
	 * Obtem a instância de linha da árvore associado ao path hierárquico fornecido.
	 * @param key Instância de Stack<ERegImportacao> contendo a pilha atual (path hierárquico atual até o nó i)
	 * @return Instância de LinhaArvoreImportacao da linha i
	 */
	public LinhaArvoreImportacao buscar(Stack<ERegImportacao> key) {
		// The stack must hold ids from DIRF downward so that its toString matches the keys built
		// in initPathMap.
		return this.pathMap.get(key.toString());
	}


	public AbstractArvoreImportacao getArvore() {
		return arvore;
	}

	public void setArvore(AbstractArvoreImportacao arvore) {
		this.arvore = arvore;
	}

}
