/*
 * Composite map key for a line of the import tree: the same record identifier under different
 * parents gives different keys, and a root line is keyed with a null parent.
 */
package serpro.dirf.pgd.business.importacao.arvore;

import serpro.dirf.pgd.constant.ERegImportacao;

/**
 * Chave de busca de uma linha da árvore de importação: o identificador da linha e o da linha pai
 * (null para a linha raiz).
 * 
 */
public class ChaveLinhaArvoreImportacao {

	private ERegImportacao id;
	private ERegImportacao idPai;

	public ChaveLinhaArvoreImportacao() {
	}

	public ChaveLinhaArvoreImportacao(ERegImportacao id, ERegImportacao idPai) {
		this.id = id;
		this.idPai = idPai;
	}

	public ERegImportacao getId() {
		return id;
	}

	public void setId(ERegImportacao id) {
		this.id = id;
	}

	public ERegImportacao getIdPai() {
		return idPai;
	}

	/**
	 * The hash follows both ids, so changing either while the key is in a hash map makes it
	 * unreachable there.
	 */
	public void setIdPai(ERegImportacao idPai) {
		this.idPai = idPai;
	}

	@Override
	public int hashCode() {
		// With null counting as 0, a root key hashes on its id alone, and equal keys always share
		// a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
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
		ChaveLinhaArvoreImportacao other = (ChaveLinhaArvoreImportacao) obj;
		return id == other.id && idPai == other.idPai;
	}

	@Override
	public String toString() {
		return "[" + id + ", " + idPai + "]";
	}

}
