/*
 * Combines CRUD over RendimentosRecebidosAcumuladamenteProcesso, keyed by Integer, with the shared
 * accumulated-income operations. It redeclares criarInstancia, salvar and
 * existeRendimentosRecebidosAcumuladamente with the same signatures as the parent interface, so
 * one implementation satisfies both.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.persistence.ICrud;

/**
 * Forma o "BC" (Business Class.) para a classe RendimentoRecebidoAcumuladamenteProcesso.
 * 
 *
 */
public interface IRendimentosRecebidosAcumuladamenteProcessoBC extends ICrud<RendimentosRecebidosAcumuladamenteProcesso, Integer>, IRendimentosRecebidosAcumuladamenteBC {

	public IRendimentosRecebidosAcumuladamente criarInstancia();
	
	public void salvar(IRendimentosRecebidosAcumuladamente objeto);

	public List<IRendimentosRecebidosAcumuladamente> existeRendimentosRecebidosAcumuladamente(IRendimentosRecebidosAcumuladamente objeto);
	
}
