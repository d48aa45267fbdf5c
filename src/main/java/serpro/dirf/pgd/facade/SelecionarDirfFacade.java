package serpro.dirf.pgd.facade;

import java.util.List;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.domain.DirfsMaster;

/**
 * Every query is passed unchanged to a DirfsMasterBC owned by this instance.
 */
public class SelecionarDirfFacade 
{

	private DirfsMasterBC dirfsMasterBC;
	
	public SelecionarDirfFacade() {
		this.dirfsMasterBC = new DirfsMasterBC();
	}

	/**
	 * Consulta todas as dirfs existentes
	 * @return lista de dirfs
	 */
	public List<DirfsMaster> consultarTodas() {
		return dirfsMasterBC.consultarTodas();
	}

	/**
	 * Consulta todas as dirfs existentes para empresas
	 * @return lista de dirfs
	 */
	public List<DirfsMaster> consultarTodasPj() {
		return dirfsMasterBC.consultarTodasPj();
	}
	

}
