package serpro.dirf.pgd.business;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.domain.CodigoReceitaRemessa;
import serpro.dirf.pgd.domain.FormaTributacaoRemessa;
import serpro.dirf.pgd.domain.TipoRendimentoRemessa;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.persistence.ValorRemessaDAO;

/**
 * Classe de negócios para a entidade Valor de Remessa para Rendimentos no Exterior sistema PGD,
 *
 */
public class ValorRemessaBC extends ValorRemessaDAO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Construtor padrão
	 */
	public ValorRemessaBC() {
		super();
		createEntityManager();
	}
	
	/**
	 * Grava o objeto no banco de dados
	 * @param entidade Objeto a ser grava no banco de dados
	 */
	public void salvar(ValorRemessa entidade) {    		
		// A remvrId of 0 marks a new record, which is inserted; any other value is updated.
		if(entidade.getRemvrId()!=0){
			update(entidade);
		}
		else{
			insert(entidade);
		}
	}
	
	/**
	 * Cria e retorna um valor de remessa
	 * @return Um valor de remessa
	 */
	public ValorRemessa criarInstancia() {
		return new ValorRemessa(null, 0, "", new CodigoReceitaRemessa(), new FormaTributacaoRemessa(), new TipoRendimentoRemessa(), 0.0d, 0.0d);
	}
	
	public List<ValorRemessa> pesquisarRemessa(String data, int remessaId, boolean limitarRegistros){	
		
		// "1=1" lets every optional filter below begin with " and ".
		StringBuilder select = new StringBuilder("select vr from ValorRemessa vr where 1=1 ");
		
		// data must not be null. An empty string means there is no date filter.
		if (!data.isEmpty()){
			select.append(" and vr.data = :data ");
		}
		
		if (remessaId != 0) {
			select.append(" and vr.remExterior.remId = :remId ");
		}
		
		TypedQuery<ValorRemessa> query = getEntityManager().createQuery(select.toString(), ValorRemessa.class);
		
		if (limitarRegistros) {
			// Caps the result at 1000 rows.
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}
		
		// This is the same condition as the date clause, so the parameter is bound only when the
		// clause exists.
		if (! data.equals("")) {
			query.setParameter("data", data);
		}
		
		if (remessaId != 0) {
			query.setParameter("remId", remessaId);
		}
		
		try{
			return query.getResultList();
		}
		catch(NoResultException e) {
			return null;
		}    
	}

}
