/*
 * Data access for the participants of a SociedadeContaParticipacao, using the entity manager that
 * createEntityManager supplies. Participants can be looked up by their person or listed by their
 * SCP, and all of them can be counted. pesquisarExisteBeneficiarioSCP builds the same document and
 * name filter as the SCP search and returns only whether a match exists.
 */
package serpro.dirf.pgd.persistence;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;

public class SociedadeContaParticipacaoParticipanteDAO extends JPACrud<SociedadeContaParticipacaoParticipante, Integer> {

    private static final long serialVersionUID = 8865246837127469382L;

    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());
    }
    
    /**
     * Finds the participant row owned by the argument's person, matching on pessoa.pesId only. A
     * missing row gives null, so the caller can tell a new participant from one already stored.
     */
    public SociedadeContaParticipacaoParticipante existeScpp(SociedadeContaParticipacaoParticipante scpp) {

        TypedQuery<SociedadeContaParticipacaoParticipante> query = getEntityManager().createQuery("SELECT scpp FROM SociedadeContaParticipacaoParticipante scpp WHERE " +
                        "(scpp.pessoa.pesId = :idPessoa)", SociedadeContaParticipacaoParticipante.class);
        query.setParameter("idPessoa", scpp.getPessoa().getPesId());
        try {
            return query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }
    
    /**
     * Lists every participant of the same SCP as the given participant, found through scp.scpId,
     * which must be non-null. When nothing matches, the list comes back empty.
     */
    public List<SociedadeContaParticipacaoParticipante> participantesScpp(SociedadeContaParticipacaoParticipante scpp) {

        TypedQuery<SociedadeContaParticipacaoParticipante> query = getEntityManager().createQuery("SELECT scpp FROM SociedadeContaParticipacaoParticipante scpp WHERE " +
                        "(scpp.scp.scpId = :idSCP)", SociedadeContaParticipacaoParticipante.class);
        query.setParameter("idSCP", scpp.getScp().getScpId());
        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }
    
    /**
     * Reports whether a participant matches the optional document and name filters. Both strings
     * must be non-null, and an empty value after trimming drops that filter.
     */
    public boolean pesquisarExisteBeneficiarioSCP(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
            ETipoPesquisaNome tipoPesquisaNome) {

        StringBuilder select = new StringBuilder("select scpp from SociedadeContaParticipacaoParticipante scpp where 1=1 ");
        numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
        nome = nome.trim();

        if (!numeroDocumento.isEmpty()) {
            // Only COMPLETO uses equality here. SOMENTE_PF and SOMENTE_PJ go through LIKE but are
            // bound without a wildcard, so they still match the whole number.
            if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
                select.append(" and scpp.pessoa.numeroDocumento = :numeroDocumento ");
            } else {
                select.append(" and scpp.pessoa.numeroDocumento LIKE :numeroDocumento ");
            }
        }

        if (!nome.isEmpty()) {
            select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(scpp.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
        }

        TypedQuery<SociedadeContaParticipacaoParticipante> query = getEntityManager()
                .createQuery(select.toString(), SociedadeContaParticipacaoParticipante.class);
        // At most one row is fetched, so getSingleResult only has to say whether a match exists.
        query.setMaxResults(1);

        if (!numeroDocumento.isEmpty()) {
            switch (tipoPesquisaNI) {

                case COMPLETO:
                    query.setParameter("numeroDocumento", numeroDocumento);
                    break;
                case PARTE_INICIAL_CPF:
                    query.setParameter("numeroDocumento", numeroDocumento + "%");
                    break;
                case PARTE_INICIAL_CNPJ:
                    query.setParameter("numeroDocumento", numeroDocumento + "%");
                    break;
                case SOMENTE_PF:
                    query.setParameter("numeroDocumento", numeroDocumento);
                    break;
                case SOMENTE_PJ:
                    query.setParameter("numeroDocumento", numeroDocumento);
                    break;
                default:
                    break;
            }
        }

        if (!nome.isEmpty()) {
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
                    // "JOAO PEDRO" binds "JOAO%", so only the first word counts, as a prefix.
                    String primeiraPalavra = nome.split(" ")[0];
                    query.setParameter("nome", primeiraPalavra + "%");
                    break;

                case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                    ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
                    break;
                default:
                    break;
            }
        }

        try {
            return query.getSingleResult() != null;
        } catch (NoResultException e) {
            return false;
        }
    }
    
    /**
     * JPQL count queries return a Long, which is why the result is cast to Long and not to the
     * BigInteger of a native count.
     */
    public Long contarBeneficiarios() {

        String sql = "select count(scpp.scppId) from SociedadeContaParticipacaoParticipante scpp";

        Query query = getEntityManager().createQuery(sql);

        return (Long) query.getSingleResult();
    }
}
