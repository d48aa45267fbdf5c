/*
 * Joins CRUD over RendimentosRecebidosAcumuladamenteDeclarante, keyed by Integer, with the shared
 * accumulated-income business operations, and redeclares criarInstancia with the same return type.
 */
package serpro.dirf.pgd.business;

import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.persistence.ICrud;

/**
 * Forma o "BC" (Business Class.) para a classe RendimentoRecebidoAcumuladamenteDeclarante.
 * 
 *
 */
public interface IRendimentosRecebidosAcumuladamenteDeclaranteBC extends ICrud<RendimentosRecebidosAcumuladamenteDeclarante, Integer>,IRendimentosRecebidosAcumuladamenteBC {
	public IRendimentosRecebidosAcumuladamente criarInstancia();
}
