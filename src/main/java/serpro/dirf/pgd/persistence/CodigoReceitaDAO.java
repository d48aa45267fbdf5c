/*
 * Finds CodigoReceita rows by code, year, anexo, natureza or beneficiary type. Instance methods
 * use the entity manager set by createEntityManager. The static getLista methods query through
 * HibernateUtil.getEntityManagerDirf() instead. The findByCodigoReceita overloads run no query:
 * they search the in-memory list from CodigoReceitaBC.getListaSemFiltro(), and the two shorter
 * overloads fill in defaults and call the four-argument one.
 */
package serpro.dirf.pgd.persistence;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.util.HibernateUtil;

public class CodigoReceitaDAO extends JPACrud<CodigoReceita, Integer> {
	/** Constant <code>serialVersionUID=1</code> */
	private static final long	serialVersionUID	= 1L;

	@Override
	public void createEntityManager() {
		setEntityManager(HibernateUtil.createEmDirf());
	}

	/**
	 * Loads every row in ascending codReceita order; LinkedListMultimap keeps insertion order, so
	 * the keys come out ascending and each key's entries keep the order the query returned.
	 */
	public ListMultimap<String, CodigoReceita> buscarTodosPorCdRetencao() {
		String jpql = "Select tcr from CodigoReceita tcr order by tcr.codReceita asc";
		List<CodigoReceita> lista = findByJPQL(jpql);
		ListMultimap<String, CodigoReceita> listaRetorno = LinkedListMultimap.create();
		
		for(CodigoReceita codigoReceita : lista) {
			listaRetorno.put(codigoReceita.getCodReceita(), codigoReceita);
		}

		return listaRetorno;
	}

	public CodigoReceita findById(int id) {
		
		try {
			// Any exception from load, not only a missing id, is returned as null.
			return super.load(id);
		} catch (Exception e) {
			return null;
		}
		
	}
	
	public static CodigoReceita findByCodigoReceita(String codigoReceita, String ano, ETipoFontePagadora anexo) {
		// Takes the natureza from the currently open Dirf, so DirfsBC.getDirfAberta() must return
		// one.
		return findByCodigoReceita(codigoReceita, ano, anexo, DirfsBC.getDirfAberta().getInNaturezadeclarante());
	}
	
	public static CodigoReceita findByCodigoReceita(String codigoReceita, String ano, Short naturezaDeclarante) {
		// A null anexo makes the search ignore anexo.
		return findByCodigoReceita(codigoReceita, ano, null, naturezaDeclarante);
	}
	
	public static CodigoReceita findByCodigoReceita(String codigoReceita, String ano, ETipoFontePagadora anexo, Short naturezaDeclarante) {
		List<CodigoReceita> listaPorCodigoReceita = CodigoReceitaBC.getListaSemFiltro().get(codigoReceita);
		// Returns the first entry for this codReceita whose ano equals the given year and that
		// passes the anexo and natureza tests, or null when none does.
		for (CodigoReceita codigoRec : listaPorCodigoReceita) {
			boolean bAno = codigoRec.getAno().equals(ano);
			boolean bAnexo = anexo == null ? true  : codigoRec.getAnexo().equals(anexo.toString());
			// A negative naturezaDeclarante turns the natureza test off; any other value only
			// switches on the check against the open Dirf and is never compared itself; a null
			// value fails on unboxing.
			boolean bNatureza = naturezaDeclarante < 0 ? true : CodigoReceitaBC.codigoFazParteNaturezaDirfAberta(codigoRec);
			if (bAno && bAnexo && bNatureza) {
				return codigoRec;
			}
		}

		return null;
	}

	public CodigoReceita findBySQLCodigoReceita(String codigoReceita, String ano, ETipoFontePagadora anexo, ETipoNi tipoDeclarante) {
		String SQL = "";
		
		// For PF the naturezaDeclarante column must end with the PESSOA_FISICA code; every other
		// type gets the rows whose column does not end with it.
		if (tipoDeclarante == ETipoNi.PF) {
			SQL = "SELECT cr FROM CodigoReceita cr WHERE (cr.codReceita = :codReceita AND cr.ano = :ano AND cr.anexo = :anexo AND cr.naturezaDeclarante like '%" + ETipoNatureza.PESSOA_FISICA.getCodigo() + "')";
		} else {
			SQL = "SELECT cr FROM CodigoReceita cr WHERE (cr.codReceita = :codReceita AND cr.ano = :ano AND cr.anexo = :anexo AND cr.naturezaDeclarante not like '%" + ETipoNatureza.PESSOA_FISICA.getCodigo() + "')";
		}
		
		final TypedQuery<CodigoReceita> query = getEntityManager().createQuery(SQL, CodigoReceita.class);
		query.setParameter("codReceita", codigoReceita);
		query.setParameter("ano", ano);
		// The anexo must be non-null here; more than one match raises NonUniqueResultException
		// below.
		query.setParameter("anexo", anexo.toString());
		
		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
		
	}
	
	@SuppressWarnings("unchecked")
	public static List<CodigoReceita> getListaPorFontePagadora(String ano, ETipoFontePagadora anexo) {
		String SQL = "select cr from CodigoReceita cr where cr.ano = :ano and cr.anexo = :anexo";
		
		TypedQuery<CodigoReceita> query = HibernateUtil.getEntityManagerDirf().createQuery(SQL,CodigoReceita.class);
		query.setParameter("ano", ano);
		query.setParameter("anexo", anexo.toString());
		
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	public static List<CodigoReceita> getListaExclusivosPorFontePagadora(String ano, ETipoFontePagadora anexo) {
		// Example: a code with rows under this anexo and under another anexo in the same year is
		// left out; a code with rows only under this anexo is returned with all its rows for that
		// year.
		String SQL = 
				"select cr from CodigoReceita cr "
				+ "where cr.ano = :ano and cr.codReceita in "
				+ "(select cr1.codReceita from CodigoReceita cr1 "
				+ "where cr1.anexo = :anexo and cr1.ano = :ano) "
				+ "and cr.codReceita not in "
				+ "(select cr2.codReceita from CodigoReceita cr2 "
				+ "where cr2.anexo <> :anexo and cr2.ano = :ano) ";
		
		TypedQuery<CodigoReceita> query = HibernateUtil.getEntityManagerDirf().createQuery(SQL,CodigoReceita.class);
		query.setParameter("ano", ano);
		query.setParameter("anexo", anexo.toString());
		
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	public static List<CodigoReceita> getListaPorTipoBeneficiario(String ano, ETipoNi tipoBeneficiario) {
		// Matches pfPjAmbos exactly against getFOuJ of the given type, so rows holding any other
		// value are not returned.
		String SQL = "select cr from CodigoReceita cr where cr.ano = :ano and cr.pfPjAmbos = :tipo";
		
		TypedQuery<CodigoReceita> query = HibernateUtil.getEntityManagerDirf().createQuery(SQL,CodigoReceita.class);
		query.setParameter("ano", ano);
		query.setParameter("tipo", tipoBeneficiario.getFOuJ());
		
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}
	
}
