/*
 * Checks whether any dependent reimbursement matches a search by document number, name, dependent
 * and person type. The where clause is assembled as text from whichever filters are active. A
 * second pass then binds a parameter for each placeholder that text contains, so both passes must
 * pick the same branches. existe does an exact lookup by id instead.
 */
package serpro.dirf.pgd.persistence;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;

public class DependenteReembolsoDAO extends JPACrud<DependenteReembolso, Integer> {
    private static final long serialVersionUID = 1L;
    
    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }  
    
    public DependenteReembolso existe(DependenteReembolso dependenteReembolso) {
        // Returns the stored reimbursement with the same deprId, or null when none exists.
        TypedQuery<DependenteReembolso> query = getEntityManager()
            .createQuery("SELECT dep FROM DependenteReembolso dep WHERE (dep.deprId = :deprId)", DependenteReembolso.class)
            .setParameter("deprId", dependenteReembolso.getDeprId());

        try {
            return query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }           
    }
    
    
    public boolean pesquisarExisteDependenteReembolso(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, Dependente dep) {

        StringBuilder where = new StringBuilder("");

        // Both strings are trimmed first, so a null numeroDocumento or nome throws
        // NullPointerException, and blank input leaves that filter out.
        numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
        nome = nome.trim();
        
        if (!numeroDocumento.isEmpty()) {

            if (where.length() != 0) {
                where.append(" and ");
            }

            // COMPLETO and the SOMENTE_ modes compare the number exactly. Every other mode uses
            // LIKE, with a trailing % bound below.
            if ((tipoPesquisaNI == ETipoPesquisaNI.COMPLETO)
             || (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF)
             || (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ)) {
                
                where.append(" dr.pessoa.numeroDocumento = :numero_documento ");
                
            } else {
                
                where.append(" dr.pessoa.numeroDocumento LIKE :numero_documento ");
                
            }

            // Prefix searches also fix the person type: 1 for CPF and 2 for CNPJ. A cleaned number
            // 123 with PARTE_INICIAL_CPF gives numeroDocumento LIKE '123%' and tipo = 1.
            if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF) {
                where.append(" and ");
                where.append(" dr.pessoa.tipo = 1 ");
            } else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ) {
                where.append(" and ");
                where.append(" dr.pessoa.tipo = 2 ");
            }
        }

        // The name condition text comes from ETipoPesquisaNome.condicaoNome for the chosen mode.
        // LOWER on both sides makes the match ignore case.
        if (!nome.isEmpty()) {

            if (where.length() != 0) {
                where.append(" and ");
            }
            where.append(ETipoPesquisaNome.condicaoNome(" LOWER(dr.pessoa.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome));
        }

        if (dep != null) {

            if (where.length() != 0) {
                where.append(" and ");
            }
            where.append(" dr.psDependente.depId = :depId ");
        }

        // The SOMENTE_PF and SOMENTE_PJ type filters are added even when no number was given, so
        // they also restrict name-only and dependent-only searches.
        if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
            if (where.length() != 0) {
                where.append(" and ");
            }
            where.append(" dr.pessoa.tipo = 1 ");
        } else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
            if (where.length() != 0) {
                where.append(" and ");
            }
            where.append(" dr.pessoa.tipo = 2 ");
        }

        String sqlQuery;

        // With no active filter the query has no where clause, and the result is true as soon as
        // the table holds any row.
        if (where.length() == 0) {
            sqlQuery = " select dr from DependenteReembolso dr ";
        } else {
            sqlQuery = " select dr from DependenteReembolso dr where " + where;
        }

        
        TypedQuery<DependenteReembolso> query = getEntityManager().createQuery(sqlQuery, DependenteReembolso.class);

        // One row is enough to answer. The limit also keeps getSingleResult from throwing
        // NonUniqueResultException when several rows match.
        query.setMaxResults(1);

        if (!numeroDocumento.isEmpty()) {

            // Placeholder names here must match the text built above, because JPA rejects binding
            // a name the query lacks with IllegalArgumentException.
            switch (tipoPesquisaNI) {
                
                case COMPLETO:
                    query.setParameter("numero_documento", numeroDocumento);
                    break;
                
                case PARTE_INICIAL_CPF:
                    query.setParameter("numero_documento", numeroDocumento + "%");
                    break;
                
                case PARTE_INICIAL_CNPJ:
                    query.setParameter("numero_documento", numeroDocumento + "%");
                    break;
                    
                case SOMENTE_PF:
                    query.setParameter("numero_documento", numeroDocumento);
                    break;
                    
                case SOMENTE_PJ:
                    query.setParameter("numero_documento", numeroDocumento);
                    break;

                default:
                    break;
            }
        }

        if (!nome.isEmpty()) {

            
            // For a trimmed name abc def, the IGUAL modes bind 'abc def', the PARTE_INICIAL modes
            // bind 'abc def%' and the PRIMEIRA_PALAVRA modes bind 'abc%'.
            switch (tipoPesquisaNome) {
                
                case AMBOS_IGUAL:
                case CPF_IGUAL:
                case CNPJ_IGUAL:
                    query.setParameter("nome", nome);
                    break;
                
                case AMBOS_IGUAL_PARTE_INICIAL_NOME:
                case CPF_IGUAL_PARTE_INICIAL_NOME:
                case CNPJ_IGUAL_PARTE_INICIAL_NOME:
                    query.setParameter("nome", nome + "%");
                    break;
                    
                case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
                case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
                case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
                    String primeiraPalavra = nome.split(" ")[0];
                    query.setParameter("nome", primeiraPalavra + "%");
                    break;
                    
                case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                    // Each word of the trimmed name is matched on its own, anywhere in the name
                    // and in any order.
                    ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
                    break;

                default:
                    break;
            }
        }

        
        // Binds only when dep was given, matching the condition added above.
        if (dep != null) {
            query.setParameter("depId", dep.getDepId());
        }

        // No match surfaces as NoResultException, which becomes false.
        try {
           return (query.getSingleResult() != null);
        } catch (NoResultException e) {
            return false;
        }
    }  

    
}
