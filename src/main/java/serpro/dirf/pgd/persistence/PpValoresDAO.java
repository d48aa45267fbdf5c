/*
 * Reads PpValores rows through the entity manager from HibernateUtil.createEmDirf. It offers a
 * yes/no check for a document number under a pension type, and lists of the values linked to one
 * rendimento or one judicial record by id. Each method builds JPQL, binds named parameters and
 * runs the query.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.util.HibernateUtil;

public class PpValoresDAO extends JPACrud<PpValores, Integer> {

	private static final long serialVersionUID = 2092292997734407173L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Pesquisa se existe previdencia cadastrada para o numero de documento informado.
	 * 
	 * @param numeroDocumento
	 * @param tipoPrevidencia
	 * @return
	 */
	public boolean pesquisarExistePrevidencia(String numeroDocumento, ETipoPrevidencia tipoPrevidencia) {
		
		StringBuilder where = new StringBuilder("");
		where.append(" select ppv from PpValores ppv ");
		where.append(" where ");
		where.append(" ppv.tipId = :tipId and ppv.numeroDocumento = :numero_documento ");

		TypedQuery<PpValores> query = getEntityManager().createQuery(where.toString(), PpValores.class);
        
		// Limita resultado da query a 1 registro
		query.setMaxResults(1);

		// tipId is matched against the enum's getOrdem() value, not its name.
		query.setParameter("tipId", tipoPrevidencia.getOrdem());
		query.setParameter("numero_documento", numeroDocumento);

        // With at most one row fetched, several matches still count as found, and the
        // NoResultException thrown when none match becomes false.
        try{
        	return query.getSingleResult() != null;
        } catch (NoResultException e) {
        	return false;
        }
	}
	/**
	 * Returns every PpValores whose bdeRendimento has the given breId, or an empty list when none
	 * does.
	 */
	public List<PpValores>listarPpValoresByBdeRendimentoId(int breId){
		String sqlQuery  =  " select ppValores from PpValores ppValores "
		+ " where " 
		+ " bdeRendimento.breId = :breId ";

		TypedQuery<PpValores> query = getEntityManager().createQuery(sqlQuery, PpValores.class);
		query.setParameter("breId", breId);
		
		return query.getResultList();
	}
	
	/**
	 * Same lookup, filtered on the bdeJudicial's bjuId instead.
	 */
	public List<PpValores>listarPpValoresByBdeJudicialId(int bjuId){
		String sqlQuery  =  " select ppValores from PpValores ppValores "
		+ " where " 
		+ " bdeJudicial.bjuId = :bjuId ";

		TypedQuery<PpValores> query = getEntityManager().createQuery(sqlQuery, PpValores.class);
		query.setParameter("bjuId", bjuId);
		
		return query.getResultList();
	}
	
}
