/*
 * Declares business operations on RendimentosImunesIsentos records. On top of the ICrud operations
 * with Integer keys, it adds ways to create, save and update instances through
 * IRendimentosImunesIsentos, load one from text lines, search for and remove related records, and
 * set commit and flush flags.
 */
package serpro.dirf.pgd.business.imunesisentos;

import java.util.List;

import javax.persistence.EntityManager;

import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.persistence.ICrud;

public interface IRendimentosImunesIsentosBC extends ICrud<RendimentosImunesIsentos, Integer> {
	void salvar(IRendimentosImunesIsentos rii);

	void update(IRendimentosImunesIsentos rii);

	IRendimentosImunesIsentos criarInstancia();

	boolean loadFromString(List<String> lines, IRendimentosImunesIsentos rii);
	
	EntityManager getEntityManager();
	
	void setCommit(boolean value);
	
	void setFlushEntity(boolean value);
	
	boolean pesquisaOutroRegistro(IRendimentosImunesIsentos rii);

	boolean removeLinhaValores(ERegImportacao recordId, IRendimentosImunesIsentos rii);
	
	IRendimentosImunesIsentos existeRii(int idResultado);

}
