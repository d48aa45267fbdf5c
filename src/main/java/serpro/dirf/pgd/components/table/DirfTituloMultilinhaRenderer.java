/*
 * A thin subclass that passes the last column's index to MultiLineHeaderRenderer. All the drawing
 * is done by the superclass.
 */
package serpro.dirf.pgd.components.table;

import serpro.dirf.pgd.view.MultiLineHeaderRenderer;

/**
 * Título de coluna da JDirfTable em várias linhas (quebras com \n); a última coluna recebe a borda
 * mais grossa à direita.
 */
public class DirfTituloMultilinhaRenderer extends MultiLineHeaderRenderer {

	private static final long serialVersionUID = 1L;

	public DirfTituloMultilinhaRenderer(int ultimaColuna) {
		super(ultimaColuna);
	}

}
