/*
 * Declares the business operations shared by the accumulated-income types. These cover duplicate
 * lookup, saving and updating, creating a blank instance, loading from an imported text line, and
 * control over the EntityManager, commit and flush. The Declarante and Processo interfaces extend
 * it together with ICrud.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import javax.persistence.EntityManager;

import serpro.dirf.pgd.business.importacao.ObjetoImportacao;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;

public interface IRendimentosRecebidosAcumuladamenteBC{

	public List<IRendimentosRecebidosAcumuladamente> existeRendimentosRecebidosAcumuladamente(IRendimentosRecebidosAcumuladamente objeto);
		
	public void salvar(IRendimentosRecebidosAcumuladamente objeto);
	
	public void update(IRendimentosRecebidosAcumuladamente objeto);

	public IRendimentosRecebidosAcumuladamente criarInstancia();
	
	public boolean loadFromString(List<String> strings, IRendimentosRecebidosAcumuladamente objetoRecebidosAcumuladamente);
	
	public EntityManager getEntityManager();

	public void setCommit(boolean commit);

	public void setFlushEntity(boolean flushEntity);
	
	public boolean pesquisaOutroRegistro(IRendimentosRecebidosAcumuladamente rendimentoRecebidoAcumuladamente);
	
	public boolean removeLinhaValores(ObjetoImportacao objetoImportacao, ERegImportacao registro, IRendimentosRecebidosAcumuladamente rendimentoRecebidoAcumulado);

}
