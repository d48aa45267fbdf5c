/*
 * Manages declarant beneficiary records for the open declaration. It saves them together with
 * their person, exempt and judicial rows, searches them with JPQL built at run time, and converts
 * them to and from a pipe-delimited text layout. Export starts at saveToStrings with the IDREC
 * tag. That step repairs revenue codes, then for each code writes an IDREC line followed by paged
 * PF (BPFDEC) and PJ (BPJDEC) blocks, appending to the target file in batches. Import goes through
 * loadFromString, which sends each split line, by its tag, to a loader that fills in the
 * beneficiary it is given.
 */
package serpro.dirf.pgd.business;

import com.google.common.base.Stopwatch;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BeneficiarioDeclaranteDAO;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;

/**
 * Extends the DAO, so the entity manager, insert, update, load, existe and the pagination state
 * come from the superclass. Export, search and import below all run through that one entity
 * manager. The pagination state includes initPagination, hasPages, nextPage and the currentPage
 * and pageSize fields, which listarVerificarPendencia reads directly. The collaborating business
 * objects are taken from their getInstance methods in init, not created here.
 */
public class BeneficiarioDeclaranteBC extends BeneficiarioDeclaranteDAO implements IBeneficiarioBC {

    /**
     * Used only by the NI preload at the end of the class; export progress is printed to standard
     * output instead, and only when UtilsIni.isLogDebug() is on.
     */
    private static final Logger LOG = LogManager.getLogger(BeneficiarioDeclaranteBC.class);

    private static final long serialVersionUID = 1L;

    /**
     * Typed as Object by the interface getter and setter, but getIdValueForeign casts any non-null
     * value to Dirfs, so a value of another type fails there with a ClassCastException.
     */
    private Object fontePagadora;

    /**
     * Per-table helpers that write and read the value lines of each beneficiary. bdeRendimentoBC,
     * bdeJudicialBC and bdeIsentoBC write the monthly tables, previdenciaComplementarBC writes
     * INFPC blocks and pensaoAlimenticiaBC writes INFPA blocks.
     */
    private PessoaBC pessoaBC;
    private BdeRendimentoBC bdeRendimentoBC;
    private BdeIsentoBC bdeIsentoBC;
    private BdeJudicialBC bdeJudicialBC;
    private CodigoReceitaBC codReceitaBC;
    private PpValoresBC previdenciaComplementarBC;
    private PaDependentesBC pensaoAlimenticiaBC;

    /**
     * Running sums of the amounts returned by the RTIRF writer (rendimento tables, PF and PJ) and
     * by the ESIR writer (judicial tables). They are zeroed only in init, so a second export on
     * the same instance adds onto the totals of the first.
     */
    private double totalVlRetidoBenefDecl;
    private double totalVlIRRFBenefDecl;
    /**
     * Number of BPFDEC and BPJDEC header lines written, one per beneficiary, counted across all
     * codes and pages of the export.
     */
    private int qdtBPFDEC;
    private int qdtBPJDEC;
    /**
     * primeirosCnpjSemDvPrevCompl is copied from previdenciaComplementarBC once the IDREC export
     * ends. qtdCnpjPrevComplAreaReservada is the count passed in by saveToStrings and forwarded to
     * every GeraLinhaINFPC call.
     */
    private String primeirosCnpjSemDvPrevCompl;
    private int qtdCnpjPrevComplAreaReservada;

    /**
     * Creates its own entity manager through the DAO. The other constructor adopts one supplied by
     * the caller, so that searches and saves share the caller's persistence context.
     */
    public BeneficiarioDeclaranteBC() {
        createEntityManager();
        init();
    }

    /**
     * Resolves every collaborator and zeroes the counters and totals. It also blanks the CNPJ
     * prefix kept by the object returned by PpValoresBC.getInstance(), so building a new instance
     * clears that value on the same object any other holder of it sees.
     */
    private void init() {
        pessoaBC = PessoaBC.getInstance();
        bdeRendimentoBC = BdeRendimentoBC.getInstance();
        bdeIsentoBC = BdeIsentoBC.getInstance();
        bdeJudicialBC = BdeJudicialBC.getInstance();
        codReceitaBC = CodigoReceitaBC.getInstance();
        previdenciaComplementarBC = PpValoresBC.getInstance();
        pensaoAlimenticiaBC = PaDependentesBC.getInstance();
        previdenciaComplementarBC.setPrimeirosCnpjSemDvPrevCompl("");
        totalVlRetidoBenefDecl = 0;
        totalVlIRRFBenefDecl = 0;

        qdtBPFDEC = 0;
        qdtBPJDEC = 0;
        primeirosCnpjSemDvPrevCompl = "";
        qtdCnpjPrevComplAreaReservada = 0;
    }

    /**
     * Same setup as the default constructor, but every query and save goes through the given
     * entity manager.
     */
    public BeneficiarioDeclaranteBC(EntityManager entityManager) {
        setEntityManager(entityManager);
        init();
    }

    /**
     * These totals and counts are meaningful only after saveToStrings has run the IDREC export;
     * before that they read zero and an empty prefix.
     */
    public double getTotalVlRetidoBenefDecl() {
        return totalVlRetidoBenefDecl;
    }

    public double getTotalVlIRRFBenefDecl() {
        return totalVlIRRFBenefDecl;
    }

    public int getQdtBPFDEC() {
        return qdtBPFDEC;
    }

    public int getQdtBPJDEC() {
        return qdtBPJDEC;
    }

    public String getPrimeirosCnpjSemDvPrevCompl() {
        return primeirosCnpjSemDvPrevCompl;
    }

    /**
     * Builds a blank beneficiary with id 0, an empty revenue code and an empty person, and null
     * for the remaining parts. Because the id is 0, salvar will insert it rather than update it.
     */
    @Override
    public IBeneficiario criarInstancia() {
        return new BeneficiarioDeclarante(0, new CodigoReceita(0, "", "", ""), new Pessoa(0, "", "", ""), null, null, null, null);
    }

    /**
     * Saves a beneficiary. It reuses an already stored person with the same NI, drops exempt or
     * judicial rows the edited beneficiary no longer carries, and then updates or inserts.
     */
    @Override
    public void salvar(IBeneficiario beneficiario) {

        // When a person with this NI type and number already exists, that row replaces the
        // beneficiary's person object. The save then links to it instead of creating a second
        // person with the same document.
        Pessoa pessoa = pessoaBC.findByNi(beneficiario.getPessoa().getTipo(), beneficiario.getPessoa().getNumeroDocumento());

        if (pessoa != null) {
            // The name typed for the beneficiary wins: it is copied onto the stored person only
            // when it differs, so an unchanged name leaves that entity untouched.
            if (!pessoa.getNome().equals(beneficiario.getPessoa().getNome())) {
                pessoa.setNome(beneficiario.getPessoa().getNome());
            }
            beneficiario.setPessoa(pessoa);
        }

        // A non-zero id means the row already exists. Only then can there be stored exempt or
        // judicial rows that need cleaning up before the update.
        if (beneficiario.getId() != 0) {
            // A stored exempt row with no exempt data left on the beneficiary (getIsentos() null)
            // is deleted by its own id before the update. Without this the old row would stay
            // linked.
            BdeIsento bdeIsento = bdeIsentoBC.findByNi(beneficiario.getId());
            if (bdeIsento != null && beneficiario.getIsentos() == null) {
                // Removendo informações sobre os isentos
                bdeIsentoBC.delete(bdeIsento.getBisId());
            }

            // Same rule for the judicial row: it is deleted when the beneficiary no longer carries
            // judicial data.
            BdeJudicial bdeJudicial = bdeJudicialBC.findByNi(beneficiario.getId());
            if (bdeJudicial != null && beneficiario.getJudiciais() == null) {
                // Removendo informações sobre os judiciais
                bdeJudicialBC.delete(bdeJudicial.getBjuId());
            }

            // The casts mean only BeneficiarioDeclarante objects can be saved here. Any other
            // IBeneficiario fails with a ClassCastException before anything is written.
            this.update((BeneficiarioDeclarante) beneficiario);
        } else {
            this.insert((BeneficiarioDeclarante) beneficiario);
        }
    }

    /**
     * The cast sends the call to the DAO's update for BeneficiarioDeclarante, not back into this
     * IBeneficiario overload.
     */
    @Override
    public void update(IBeneficiario beneficiario) {
        this.update((BeneficiarioDeclarante) beneficiario);
    }

    @Override
    public Object getFontePagadora() {
        return fontePagadora;
    }

    @Override
    public void setFontePagadora(Object fontePagadora) {
        this.fontePagadora = fontePagadora;
    }

    /**
     * With a payer set, its Dirfs id is the foreign value. Without one, the value comes from the
     * DAO default.
     */
    @Override
    public int getIdValueForeign() {
        if (fontePagadora != null) {
            return ((Dirfs) fontePagadora).getDirId();
        } else {
            return super.getIdValueForeign();
        }
    }

    @Override
    public String getForeignKey() {
        return null;
    }

    /**
     * Delegates to the DAO's existe after narrowing the type; a non-BeneficiarioDeclarante
     * argument throws a ClassCastException.
     */
    @Override
    public IBeneficiario existeBeneficiario(IBeneficiario beneficiario) {
        return this.existe((BeneficiarioDeclarante) beneficiario);
    }

    /**
     * Core search used by every public search overload. It starts from the caller's select and
     * optional join conditions, appends one clause for each non-empty filter, and then binds the
     * matching named parameters. codigoReceita, numeroDocumento and nome must not be null, since
     * each is trimmed first. idPessoa of -1 means no person filter.
     */
    private List<? extends IBeneficiario> pesquisarBeneficiarios(int idPessoa, String codigoReceita,
            String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
            ETipoPesquisaNome tipoPesquisaNome, String select,
            String where, boolean limitarRegistros) {

        codigoReceita = codigoReceita.trim();
        numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
        nome = nome.trim();

        // Each clause is preceded by " and " only when where already holds text. The first clause
        // therefore stands alone, and a join condition passed in by the caller is extended rather
        // than replaced.
        if (!codigoReceita.isEmpty()) {
            if (where.length() != 0) {
                where += " and ";
            }
            // Montando query
            where += " bd.codigoReceita.codReceita = :codReceita ";
        }

        // A person id above -1 takes priority: the document number is then ignored completely,
        // even if one was given.
        if (idPessoa > -1) {
            if (where.length() != 0) {
                where += " and ";
            }

            where += " bd.pessoa.pesId = :idPessoa ";
        } else if (!numeroDocumento.isEmpty()) {

            if (where.length() != 0) {
                where += " and ";
            }

            // The three exact modes compare with equality. The two prefix modes use LIKE, and the
            // trailing % for them is added when the parameter is bound below.
            if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
                where += " bd.pessoa.numeroDocumento = :numero_documento ";
            } else {
                where += " bd.pessoa.numeroDocumento LIKE :numero_documento ";
            }

            // Prefix searches are also limited to one person type: tipo 1 for the CPF prefix mode
            // and tipo 2 for the CNPJ prefix mode.
            if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF) {
                where += " and ";
                where += " bd.pessoa.tipo = 1 ";
            } else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ) {
                where += " and ";
                where += " bd.pessoa.tipo = 2 ";
            }
        }

        // The name condition text comes from ETipoPesquisaNome.condicaoNome for the chosen mode;
        // the value bound to :nome is set further down.
        if (!nome.isEmpty()) {
            if (where.length() != 0) {
                where += " and ";
            }
            where += ETipoPesquisaNome.condicaoNome(" LOWER(bd.pessoa.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome);
        }

        // SOMENTE_PF and SOMENTE_PJ add a type filter even when no document number was typed.
        // Choosing one of them with an empty number lists all beneficiaries of that type.
        if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
            if (where.length() != 0) {
                where += " and ";
            }
            where += " bd.pessoa.tipo = 1 ";
        } else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
            if (where.length() != 0) {
                where += " and ";
            }
            where += " bd.pessoa.tipo = 2 ";
        }

        // With no filters at all, the plain select runs. As an example, code "0561" with the CPF
        // prefix mode and number N gives where = " bd.codigoReceita.codReceita = :codReceita  and
        // bd.pessoa.numeroDocumento LIKE :numero_documento  and  bd.pessoa.tipo = 1 ".
        String sqlQuery;
        if (where.length() == 0) {
            sqlQuery = select;
        } else {
            sqlQuery = select + " where " + where;
        }

        TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(sqlQuery, BeneficiarioDeclarante.class);
        // Limits the list to Constantes.LIMITE_REGISTROS rows when the caller asks for a capped
        // result.
        if (limitarRegistros) {
            query.setMaxResults(Constantes.LIMITE_REGISTROS);
        }

        // Parameters are bound under exactly the same conditions that added their clauses. JPA
        // rejects a parameter name that is not in the query, so a change to one block needs the
        // same change in the other.
        if (!codigoReceita.isEmpty()) {
            query.setParameter("codReceita", codigoReceita);
        }

        if (idPessoa > -1) {
            query.setParameter("idPessoa", idPessoa);
        } else if (!numeroDocumento.isEmpty()) {

            // tipoPesquisaNI must not be null when a number is given, because a switch on a null
            // enum throws a NullPointerException. With number "123" the prefix modes bind "123%"
            // and the exact modes bind "123".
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
            }
        }

        // Exact modes bind the trimmed name as typed. Prefix modes append %, so "Ana" becomes
        // "Ana%".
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
                    // Only the first space-separated word is used. For "Ana Maria" this binds
                    // "Ana%". The name was trimmed earlier, so index 0 is never an empty leading
                    // piece.
                    String primeiraPalavra = nome.split(" ")[0];
                    query.setParameter("nome", primeiraPalavra + "%");
                    break;
                case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                    // Each word of the trimmed name is matched anywhere on its own, for example
                    // "%Maria%" and "%Silva%", so the words may come in any order.
                    ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
                    break;
            }
        }

        // A filter that matches nothing gives an empty list from getResultList.
        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }

    }

    /**
     * Finds the beneficiary for one revenue code and one document number, both compared exactly.
     * setMaxResults(1) means that when several rows share the pair, only the first returned is
     * used. No match returns null.
     */
    public BeneficiarioDeclarante buscarBeneficiarioDeclaranteParaSegundaImportacao(String codigoReceita,
            String numeroDocumento) {

        String select = " select bd from BeneficiarioDeclarante bd ";
        String where = " bd.codigoReceita.codReceita = :codReceita  and bd.pessoa.numeroDocumento = :numero_documento ";

        codigoReceita = codigoReceita.trim();
        // The number goes through the same trim and UtilitariosString.retiraMascara step as the
        // general search, so stored and typed numbers are compared in the same form.
        numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());

        String sqlQuery;
        sqlQuery = select + " where " + where;
        TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(sqlQuery, BeneficiarioDeclarante.class);
        query.setMaxResults(1);
        query.setParameter("codReceita", codigoReceita);
        query.setParameter("numero_documento", numeroDocumento);
        try {
            return query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Convenience overload for searches without a person id; -1 switches the person filter off in
     * the core search.
     */
    private List<? extends IBeneficiario> pesquisarBeneficiarios(String codigoReceita, String numeroDocumento,
            ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, String select, String where, boolean limitarRegistros) {
        return pesquisarBeneficiarios(-1, codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, select, where, limitarRegistros);
    }

    /**
     * Matches the document number with LIKE but appends no wildcard. Any % must already be in ni,
     * and without one the match behaves as equality on the cleaned number.
     */
    public List<? extends IBeneficiario> pesquisarBeneficiarioComprovante(String ni, boolean limitarRegistros) {

        String sqlQuery = "select bd from BeneficiarioDeclarante bd  where  bd.pessoa.numeroDocumento LIKE :ni";
        ni = UtilitariosString.retiraMascara(ni.trim());

        TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(sqlQuery, BeneficiarioDeclarante.class);
        if (limitarRegistros) {
            query.setMaxResults(Constantes.LIMITE_REGISTROS);
        }

        query.setParameter("ni", ni);

        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Looks up the single beneficiary of one person under one revenue code. No match returns null.
     * More than one match makes getSingleResult throw a NonUniqueResultException, which is not
     * caught here.
     */
    public IBeneficiario pesquisarBenef(Pessoa pessoa, IBeneficiario beneficiario) {
        String sql = "select bd from BeneficiarioDeclarante bd where  bd.pessoa.pesId = :pesId and  bd.codigoReceita.codReceita = :codReceita";
        TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(sql, BeneficiarioDeclarante.class);
        query.setParameter("pesId", pessoa.getPesId());
        query.setParameter("codReceita", beneficiario.getCodigoReceita().getCodReceita());
        try {
            return (IBeneficiario) query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }

    }

    /**
     * Public search with the plain entity select and no extra join conditions; every filter is
     * built by the core method.
     */
    @Override
    public List<? extends IBeneficiario> pesquisarBeneficiarios(int idPessoa, String codigoReceita, String numeroDocumento,
            ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai,
            boolean limitarRegistros) {

        return pesquisarBeneficiarios(idPessoa, codigoReceita, numeroDocumento, tipoPesquisaNI, nome,
                tipoPesquisaNome, " select bd from BeneficiarioDeclarante bd ", "", limitarRegistros);

    }

    /**
     * Same search without a person filter, passing -1 as the person id.
     */
    @Override
    public List<? extends IBeneficiario> pesquisarBeneficiarios(String codigoReceita, String numeroDocumento,
            ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros) {

        return pesquisarBeneficiarios(-1, codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, idPai, limitarRegistros);
    }

    /**
     * Lists the beneficiaries of one person by pesId. An id of 0 adds no filter and returns every
     * beneficiary, up to the limit when limitarRegistros is set. "1=1" lets the optional clause
     * always begin with "and".
     */
    public List<? extends IBeneficiario> pesquisarBeneficiarios(int id, boolean limitarRegistros) {

        StringBuilder select = new StringBuilder(" select bd from BeneficiarioDeclarante bd where 1=1 ");
        if (id != 0) {
            select.append(" and bd.pessoa.pesId = :id ");
        }

        TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(select.toString(), BeneficiarioDeclarante.class);
        if (limitarRegistros) {
            query.setMaxResults(Constantes.LIMITE_REGISTROS);
        }

        if (id != 0) {
            query.setParameter("id", id);
        }

        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Same as the previous lookup, but sorted by revenue code. The person clause ends with a
     * space, so "order by" is appended safely whether or not that clause is present.
     */
    public List<? extends IBeneficiario> pesquisarBeneficiariosOrdenadoComprovante(int id, boolean limitarRegistros) {

        StringBuilder select = new StringBuilder(" select bd from BeneficiarioDeclarante bd where 1=1 ");
        if (id != 0) {
            select.append(" and bd.pessoa.pesId = :id ");
        }
        select.append("order by bd.codigoReceita.codReceita");

        TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(select.toString(), BeneficiarioDeclarante.class);
        if (limitarRegistros) {
            query.setMaxResults(Constantes.LIMITE_REGISTROS);
        }

        if (id != 0) {
            query.setParameter("id", id);
        }

        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Restricts the search to beneficiaries with alimony dependents, joined through either their
     * rendimento rows or their judicial rows depending on the view. "distinct" keeps a beneficiary
     * with several dependents from appearing once per dependent.
     */
    @Override
    public List<? extends IBeneficiario> pesquisarBeneficiariosComPADependente(String codigoReceita,
            String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
            ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros, EViewOption visao) {

        String sql = " select distinct bd ";
        String where = "";

        // The rendimento view joins BdeRendimento to PaDependentes by breId. The tributação view
        // joins BdeJudicial by bjuId, under the same alias bder.
        if (visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)) {
            sql += " from BeneficiarioDeclarante bd, BdeRendimento bder, PaDependentes pad ";
            where = " bd.bdeId = bder.beneficiarioDeclarante.bdeId"
                    + "   and bder.breId = pad.bdeRendimento.breId ";
        } else if (visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
            sql += " from BeneficiarioDeclarante bd, BdeJudicial bder, PaDependentes pad ";
            where = " bd.bdeId = bder.beneficiarioDeclarante.bdeId"
                    + "   and bder.bjuId = pad.bdeJudicial.bjuId ";
        }

        return pesquisarBeneficiarios(codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, sql, where, limitarRegistros);
    }

    /**
     * Same pattern for supplementary pension values: beneficiaries are kept only when PpValores
     * rows hang off their rendimento or judicial record. Both the regular and the unavailable
     * variant of each view use the same join.
     */
    @Override
    public List<? extends IBeneficiario> pesquisarBeneficiariosComPrevidencia(String codigoReceita,
            String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
            ETipoPesquisaNome tipoPesquisaNome, int idPai, boolean limitarRegistros, EViewOption visao) {

        String sql = " select distinct bd ";
        String where = "";

        if (visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
                || visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)) {
            sql += " from BeneficiarioDeclarante bd, BdeRendimento bder, PpValores ppv ";
            where = " bd.bdeId = bder.beneficiarioDeclarante.bdeId"
                    + "   and bder.breId = ppv.bdeRendimento.breId ";
        } else if (visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
                || visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
            sql += " from BeneficiarioDeclarante bd, BdeJudicial bder, PpValores ppv ";
            where = " bd.bdeId = bder.beneficiarioDeclarante.bdeId"
                    + "   and bder.bjuId = ppv.bdeJudicial.bjuId ";
        }

        return pesquisarBeneficiarios(codigoReceita, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, sql, where, limitarRegistros);
    }

    /**
     * Tells whether another row already exists with the same revenue code and person. It returns
     * false without querying when either of the two is missing.
     */
    public boolean existeOutroBenefDecl(BeneficiarioDeclarante benefDecl) {
        if (benefDecl.getCodigoReceita() == null || benefDecl.getPessoa() == null) {
            return false;
        }

        // Native SQL on the table and column names. The row's own bde_id is excluded, so a stored
        // beneficiary does not count itself: a lone row with id 7 gives count 0 and the method
        // returns false.
        String sqlQuery = " select count(bd.bde_id) from Beneficiario_Declarante bd  "
                + "where bd.cdr_Id = :cr and bd.pes_Id = :pessoa and bde_Id != :id";
        Query query = getEntityManager().createNativeQuery(sqlQuery);
        query.setParameter("cr", benefDecl.getCodigoReceita().getCdrId());
        query.setParameter("pessoa", benefDecl.getPessoa().getPesId());
        query.setParameter("id", benefDecl.getBdeId());

        Object countObj = query.getSingleResult();
        int count = ((BigInteger) countObj).intValue();

        return count > 0;
    }

    /**
     * Entry point of the export. Only the "IDREC" tag does any work: it stores the reserved-area
     * CNPJ count, writes every code block to the file, then copies the CNPJ prefix gathered by
     * previdenciaComplementarBC. Every other tag returns false without writing anything.
     */
    public boolean saveToStrings(Dirfs dirfs, String idLinha, String arquivo, int qtdCnpjPrevComplAreaReservada) {

        if (idLinha.equals("IDREC")) {
            this.qtdCnpjPrevComplAreaReservada = qtdCnpjPrevComplAreaReservada;
            GeraLinhaIDREC(dirfs, arquivo);
            primeirosCnpjSemDvPrevCompl = previdenciaComplementarBC.getPrimeirosCnpjSemDvPrevCompl();
            return true;
        }

        return false;
    }

    /**
     * Writes the whole beneficiary section of the file, grouped by revenue code. Lines are
     * collected in one list and appended to the file after each PF block and after each PJ block.
     */
    private void GeraLinhaIDREC(Dirfs dirfs, String arquivo) {
        // Codes are repaired before listing, so the code query below already sees the corrected
        // links.
        corrigirProblemaCodigoReceitaErradoTipoDeclarante();

        if (UtilsIni.isLogDebug())
            System.out.println("--inicio-- getCodigosBeneficiarios(anoCalendario) ("+dirfs.getAnoCalendario()+")");
        // Each row holds the revenue code text at index 0 and an integer id at index 1. Rows are
        // read for the calendar year and for the PF/PJ type of the open declaration.
        List<Object[]> lista = getCodigosBeneficiarios(dirfs.getAnoCalendario(), ETipoNi.getEnum(DirfsBC.getDirfAberta().getInPfPj()));
        if (UtilsIni.isLogDebug())
            System.out.println("--fim-- getCodigosBeneficiarios ("+lista.size()+" registros)");

        List<String> linhas = new ArrayList<>();
        for (Object[] obj : lista) {
            String codigoReceita = (String) obj[0];
            int crdId = (Integer) obj[1];
            // Resolves the code entity for the year so that its PF/PJ flag, its subjudice flag and
            // its exempt-income fields decide what is written.
            CodigoReceita codRec = codReceitaBC.findByCodigoReceita(codigoReceita, dirfs.getAnoCalendario(), ETipoFontePagadora.DECLARANTE);
            // For code "0561" this adds "IDREC|0561|" ahead of that code's beneficiary lines.
            linhas.add(String.format("%s|%s|", "IDREC", codigoReceita));
            // A flag of "F" writes only the PF block, "J" only the PJ block, and "A" both. The PF
            // block always comes before the PJ block in the file.
            if (codRec.getPfPjAmbos().equals("F") || codRec.getPfPjAmbos().equals("A")) {
                GeraLinhaBPFDEC(linhas, arquivo, crdId, codRec.getSubjudice(), codRec.getRendimentosIsentos(), dirfs.getAnoCalendario());
            }

            // Flushing after the PF block keeps the IDREC line and the PF lines in the file ahead
            // of the PJ lines. Clearing the list avoids writing them a second time.
            UtilsFile.appendToFile(arquivo, linhas);
            linhas.clear();
            if (codRec.getPfPjAmbos().equals("J") || codRec.getPfPjAmbos().equals("A")) {
                GeraLinhaBPJDEC(linhas, arquivo, crdId);
            }
            UtilsFile.appendToFile(arquivo, linhas);
            linhas.clear();
        }
    }

    /**
     * Finds beneficiaries whose code's declarant type differs from the open declaration's F/J
     * type. Each one gets the code with the same text resolved again for the open year and nature,
     * and is saved through salvar.
     */
    private void corrigirProblemaCodigoReceitaErradoTipoDeclarante() {
        String tipoDeclarante = ETipoNi.getEnum(DirfsBC.getDirfAberta().getInPfPj()).getFOuJ();
        String query = "select b from BeneficiarioDeclarante b where b.codigoReceita.declarante != :tipoDeclarante";
        List<BeneficiarioDeclarante> beneficiarios = getEntityManager().createQuery(query)
                .setParameter("tipoDeclarante", tipoDeclarante).getResultList();

        for (BeneficiarioDeclarante b : beneficiarios) {
            CodigoReceita codigoCorreto = codReceitaBC.findByCodigoReceita(b.getCodigoReceita().getCodReceita(),
                    DirfsBC.getDirfAberta().getAnoCalendario(), DirfsBC.getDirfAberta().getInNaturezadeclarante());
            b.setCodigoReceita(codigoCorreto);
            salvar(b);
        }
    }

    /**
     * Writes one BPFDEC line per person beneficiary of the code id, followed by its value lines.
     * Beneficiaries are loaded a page at a time, and the running totals and counters are updated
     * as lines are added.
     */
    private void GeraLinhaBPFDEC(List<String> strings, String arquivo, int cdrId, String subjudice, String rendimentosIsentos, String anoReferencia) {
        boolean existeRendimento = false;
        boolean existeJudicial = false;
        double valor = 0d;
        double somaVlRetido = 0d;
        double somaVlIRRF = 0d;

        Cronometer cron = new Cronometer();
        cron.start();
        if (UtilsIni.isLogDebug())
            System.out.println("--inicio-- getCountBeneficiarioDeclarante(PF)");
        // Collects the PF beneficiary ids for the code first. Their count sizes the pagination, in
        // pages of Constantes.TAMANHO_PAGINA_SELECT_IN, and the loop depends on the inherited
        // pagination calls to reach the last page.
        List<Number> ids = obterIds(cdrId, ETipoNi.PF);
        if (UtilsIni.isLogDebug())
            System.out.println("--fim-- obterIds(PF): "+ids.size()+" registros : "+cron.getElapsed()+" ms");
        initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
        while (hasPages()) {
            Stopwatch sw = Stopwatch.createStarted();
            if (UtilsIni.isLogDebug())
                System.out.println("--inicio-- getBeneficiariosDeclarante(codigoReceitaId) - PF : ("+cdrId+")");
            List<BeneficiarioDeclarante> lista = getBenefDeclarantesSemFiltrarPorNI(cdrId, ETipoNi.PF, ids);
            for (BeneficiarioDeclarante beneficiarioDeclarante : lista) {
                BdeRendimento rendimentos = null;
                if (beneficiarioDeclarante.getBdeRendimentos() != null) {
                    rendimentos = beneficiarioDeclarante.getBdeRendimentos();
                }
                // The rendimento value lines are written only when a rendimento record exists.
                existeRendimento = rendimentos != null;

                // The code's deduction fields decide whether supplementary pension and alimony
                // lines are considered at all. If the key is absent, that whole block is skipped
                // whatever the beneficiary's flags say.
                boolean codigoTemPrevidenciaPrivada = ArrayUtils.contains(beneficiarioDeclarante.getCodigoReceita().getCamposDeducao(), ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA.getKey());
                boolean codigoTemPensaoAlimenticia = ArrayUtils.contains(beneficiarioDeclarante.getCodigoReceita().getCamposDeducao(), ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA.getKey());

                BdeIsento isentos = null;
                if (beneficiarioDeclarante.getBdeIsentos() != null) {
                    isentos = beneficiarioDeclarante.getBdeIsentos();
                }

                BdeJudicial judiciais = null;
                if (beneficiarioDeclarante.getBdeJudiciais() != null) {
                    judiciais = beneficiarioDeclarante.getBdeJudiciais();
                }
                // Judicial lines are written only for codes whose subjudice flag is "T". A code
                // without it skips judicial data even when such a record exists.
                existeJudicial = subjudice.equals("T") && judiciais != null;

                // The date field of the BPFDEC line is left empty unless one of the moléstia
                // exemption keys is listed for the code.
                String dataString = "";
                // Mostrar data laudo somente para doenças com isenções.
                if (rendimentosIsentos != null
                        && (rendimentosIsentos.contains(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getKey())
                                || rendimentosIsentos.contains(ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA.getKey()))) {
                    if (beneficiarioDeclarante.getDataLaudo() != null && !beneficiarioDeclarante.getDataLaudo().isEmpty()) {
                        String anoStr = UtilsData.getAno(beneficiarioDeclarante.getDataLaudo());
                        // The laudo is written only when its year is not after the reference year.
                        // A laudo dated in a later year leaves the field empty, and a date whose
                        // year cannot be read leaves it empty too.
                        if (!anoStr.isEmpty() && Integer.valueOf(anoStr) <= Integer.valueOf(anoReferencia)) {
                            dataString = UtilsData.inverterDataSemFormatar(beneficiarioDeclarante.getDataLaudo());
                        }
                    }
                }

                // The value written is the opposite of the stored flag: stored SIM writes NAO,
                // while stored NAO or null writes SIM. loadLinhaBPFDEC inverts it again, so export
                // followed by import brings back the stored value.
                Character inPA = (beneficiarioDeclarante.getInPensaoAlimenticia() != null
                        && beneficiarioDeclarante.getInPensaoAlimenticia() == EPensaoAlimenticia.SIM.toChar())
                                ? EPensaoAlimenticia.NAO.toChar()
                                : EPensaoAlimenticia.SIM.toChar();

                // Same inversion for the supplementary pension flag, mirrored by the importer.
                Character inPC = (beneficiarioDeclarante.getInPrevidenciaComplementar() != null
                        && beneficiarioDeclarante.getInPrevidenciaComplementar() == EPrevidenciaComplementar.SIM.toChar())
                                ? EPrevidenciaComplementar.NAO.toChar()
                                : EPrevidenciaComplementar.SIM.toChar();

                strings.add(String.format("%s|%s|%s|%s|%s|%s|",
                        "BPFDEC",
                        beneficiarioDeclarante.getPessoa().getNumeroDocumento(),
                        beneficiarioDeclarante.getPessoa().getNome(),
                        dataString,
                        inPA,
                        inPC));
                qdtBPFDEC += 1;

                // The rendimento lines are written in the order RTRT, RTPO, RTDP, RTDS, RTIRF,
                // then RIMOG for moléstia carriers. The importer reads each line by its tag, so
                // only the tags must match.
                if (existeRendimento) {
                    // Dados tabela 03 e 06
                    bdeRendimentoBC.adicionaLinhaValores(strings, "RTRT", ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, rendimentos);
                    bdeRendimentoBC.adicionaLinhaValores(strings, "RTPO", ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL, rendimentos);
                    bdeRendimentoBC.adicionaLinhaValores(strings, "RTDP", ECamposRendimentos.DEDUCAO_DEPENDENTES, rendimentos);
                    bdeRendimentoBC.adicionaLinhaValores(strings, "RTDS", ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO, rendimentos);
                    // The RTIRF writer returns the withheld sum for this beneficiary, and that sum
                    // is added to the instance total.
                    somaVlRetido = bdeRendimentoBC.adicionaLinhaValores(strings, "RTIRF", ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, rendimentos);

                    // Dados tabela moléstia
                    // Se for portador preenche informações
                    if (beneficiarioDeclarante.getInMolestia().equals(EMolestia.SIM.toChar())) {
                        bdeRendimentoBC.adicionaLinhaValores(strings, "RIMOG", ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, rendimentos);
                    }

                    totalVlRetidoBenefDecl += somaVlRetido;
                }

                // Judicial lines come in the order CJAA, CJAC, ESRT, ESPO, ESDP, ESDS, ESIR, ESDJ.
                // The ESIR sum feeds totalVlIRRFBenefDecl.
                if (existeJudicial) {
                    // Dados Tabela 01
                    bdeJudicialBC.adicionaLinhaValores(strings, "CJAA", ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, judiciais);
                    bdeJudicialBC.adicionaLinhaValores(strings, "CJAC", ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, judiciais);

                    // Dados tabela 03 e 06
                    bdeJudicialBC.adicionaLinhaValores(strings, "ESRT", ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, judiciais);
                    bdeJudicialBC.adicionaLinhaValores(strings, "ESPO", ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL, judiciais);
                    bdeJudicialBC.adicionaLinhaValores(strings, "ESDP", ECamposTributacao.TRIBUTACAO_DEPENDENTES, judiciais);
                    bdeJudicialBC.adicionaLinhaValores(strings, "ESDS", ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO, judiciais);
                    somaVlIRRF = bdeJudicialBC.adicionaLinhaValores(strings, "ESIR", ECamposTributacao.TRIBUTACAO_IRRF, judiciais);
                    bdeJudicialBC.adicionaLinhaValores(strings, "ESDJ", ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL, judiciais);

                    totalVlIRRFBenefDecl += somaVlIRRF;
                }

                // Dados Tabela 04
                if (isentos != null) {
                    // Exempt monthly tables are written whenever an exempt record exists, with no
                    // check of the code's subjudice flag.
                    bdeIsentoBC.adicionaLinhaValores(strings, "RIP65", ECamposIsencao.ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65, isentos);
                    bdeIsentoBC.adicionaLinhaValores(strings, "RIDAC", ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO, isentos);
                    bdeIsentoBC.adicionaLinhaValores(strings, "RIIRP", ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV, isentos);
                    bdeIsentoBC.adicionaLinhaValores(strings, "RIAP", ECamposIsencao.ISENCAO_ABONO_PECUNIARIO, isentos);
                    bdeIsentoBC.adicionaLinhaValores(strings, "RICAP", ECamposIsencao.ISENCAO_COMPLEMENTACAO_APOSENTADORIA, isentos);
                    bdeIsentoBC.adicionaLinhaValores(strings, "RIBMR", ECamposIsencao.ISENCAO_BOLSA_ESTUDO_MEDICO, isentos);
                    bdeIsentoBC.adicionaLinhaValores(strings, "RIRPC", ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA, isentos);
                    bdeIsentoBC.adicionaLinhaValores(strings, "RIJMRE", ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO, isentos);

                    // Annual exempt values are written as whole cents, and only when positive. For
                    // example 1500.25 becomes "RIPTS|150025|"; zero or negative writes nothing.
                    valor = isentos.getVlAnualTitsoc();
                    if (valor > 0d) {
                        strings.add(String.format("%s|%.0f|", "RIPTS", valor * 100d));
                    }

                    valor = isentos.getVlAnualLucdiv();
                    if (valor > 0d) {
                        strings.add(String.format("%s|%.0f|", "RIL96", valor * 100d));
                    }

                    valor = isentos.getVlAnualOutro();
                    if (valor > 0d) {
                        // The free-text description follows the amount, after passing through
                        // Utils.removerPipeEQuebras, because the line is split on pipes when it is
                        // read back.
                        strings.add(String.format("%s|%.0f|%s|", "RIO", valor * 100d, Utils.removerPipeEQuebras(isentos.getVlAnualDescoutro())));
                    }
                }

                if (codigoTemPrevidenciaPrivada) {
                    // A stored NAO, which is exported as SIM, writes the detailed INFPC block.
                    // This happens only when the rendimento or judicial record has PpValores; a
                    // record missing on one side is passed as null.
                    if (beneficiarioDeclarante.getInPrevidenciaComplementar() != null
                            && beneficiarioDeclarante.getInPrevidenciaComplementar() == EPrevidenciaComplementar.NAO.toChar()) {
                        if ((existeRendimento && rendimentos.getPpValores().size() > 0) ||
                                (existeJudicial && judiciais.getPpValores().size() > 0)) {
                            previdenciaComplementarBC.GeraLinhaINFPC(strings,
                                    existeRendimento ? rendimentos.getPpValores() : null,
                                    existeJudicial ? judiciais.getPpValores() : null,
                                    true, qtdCnpjPrevComplAreaReservada);
                        }

                    } else {
                        // Otherwise the four aggregate rendimento lines (RTPP, RTFA, RTSP, RTEP)
                        // are written, each only when its summed column is above zero.
                        if (existeRendimento) {
                            ValoresTabela valoresRTPP = bdeRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA, beneficiarioDeclarante.getBdeRendimentos());
                            if (valoresRTPP.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.RTPP.toString().toUpperCase(), valoresRTPP.getValorConcatenado()));
                            }

                            ValoresTabela valoresRTFA = bdeRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI, beneficiarioDeclarante.getBdeRendimentos());
                            if (valoresRTFA.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.RTFA.toString().toUpperCase(), valoresRTFA.getValorConcatenado()));
                            }

                            ValoresTabela valoresRTSP = bdeRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO, beneficiarioDeclarante.getBdeRendimentos());
                            if (valoresRTSP.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.RTSP.toString().toUpperCase(), valoresRTSP.getValorConcatenado()));
                            }

                            ValoresTabela valoresRTEP = bdeRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR, beneficiarioDeclarante.getBdeRendimentos());
                            if (valoresRTEP.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.RTEP.toString().toUpperCase(), valoresRTEP.getValorConcatenado()));
                            }
                        }

                        // The judicial counterparts ESPP, ESFA, ESSP and ESEP follow the same
                        // rule: a zero sum skips the line.
                        if (existeJudicial) {
                            ValoresTabela valoresESPP = bdeJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA, beneficiarioDeclarante.getBdeJudiciais());
                            if (valoresESPP.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.ESPP.toString().toUpperCase(), valoresESPP.getValorConcatenado()));
                            }

                            ValoresTabela valoresESFA = bdeJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI, beneficiarioDeclarante.getBdeJudiciais());
                            if (valoresESFA.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.ESFA.toString().toUpperCase(), valoresESFA.getValorConcatenado()));
                            }

                            ValoresTabela valoresESSP = bdeJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO, beneficiarioDeclarante.getBdeJudiciais());
                            if (valoresESSP.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.ESSP.toString().toUpperCase(), valoresESSP.getValorConcatenado()));
                            }

                            ValoresTabela valoresESEP = bdeJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR, beneficiarioDeclarante.getBdeJudiciais());
                            if (valoresESEP.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.ESEP.toString().toUpperCase(), valoresESEP.getValorConcatenado()));
                            }
                        }
                    }
                }

                // Alimony follows the same pattern: a stored NAO writes the detailed INFPA block
                // when dependents exist; otherwise the RTPA and ESPA totals are written when
                // positive.
                if (codigoTemPensaoAlimenticia) {
                    if (beneficiarioDeclarante.getInPensaoAlimenticia() != null
                            && beneficiarioDeclarante.getInPensaoAlimenticia() == EPensaoAlimenticia.NAO.toChar()) {
                        if ((existeRendimento && rendimentos.getPaDependentes().size() > 0)
                                || (existeJudicial && judiciais.getPaDependentes().size() > 0)) {
                            pensaoAlimenticiaBC.GeraLinhaINFPA(strings,
                                    existeRendimento ? rendimentos.getPaDependentes() : null,
                                    existeJudicial ? judiciais.getPaDependentes() : null,
                                    anoReferencia);
                        }
                    } else {
                        if (existeRendimento) {
                            ValoresTabela valores = bdeRendimentoBC.getValoresPorColuna(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, beneficiarioDeclarante.getBdeRendimentos());
                            if (valores.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.RTPA.toString().toUpperCase(), valores.getValorConcatenado()));
                            }
                        }

                        if (existeJudicial) {
                            ValoresTabela valores = bdeJudicialBC.getValoresPorColuna(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA, beneficiarioDeclarante.getBdeJudiciais());
                            if (valores.getSomaValores() > 0d) {
                                strings.add(String.format("%s|%s", ERegImportacao.ESPA.toString().toUpperCase(), valores.getValorConcatenado()));
                            }
                        }
                    }
                }

    		    // Once the buffer passes Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO lines, it is
    		    // appended and cleared in the middle of the block. Lines keep their order because
    		    // each flush takes the whole list.
    		    if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
                    if (UtilsIni.isLogDebug())
                        System.out.println("Gravando "+strings.size()+" linhas no arquivo");
                    UtilsFile.appendToFile(arquivo, strings);
                    strings.clear();
    		    }
                // The shared progress task advances once per beneficiary, PF or PJ.
                Utils.getProgressoTarefa().avancar();
            }
            if (UtilsIni.isLogDebug())
                System.out.println("--fim-- PF getBenefDeclarantesSemFiltrarPorNI ("+lista.size()+") registros : "+sw.stop()+". Pag "+getCurrentPage()+"/"+getMaxPages());
            // Clearing the persistence context after each page stops loaded beneficiaries from
            // piling up across pages. It also detaches them, so changes made to them afterwards
            // are not tracked.
            getEntityManager().clear();
        }
    }

    private void GeraLinhaBPJDEC(List<String> strings, String arquivo, int cdrId) {
        double somaVlRetido = 0d;
        Cronometer cron = new Cronometer();
        cron.start();
        if (UtilsIni.isLogDebug())
            System.out.println("--inicio-- getCountBeneficiarioDeclarante(PJ)");
        List<Number> ids = obterIds(cdrId, ETipoNi.PJ);
        if (UtilsIni.isLogDebug())
            System.out.println("--fim-- obterIds(PJ): "+ids.size()+" registros : "+cron.getElapsed()+" ms");
        initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
        while (hasPages()) {
            Stopwatch sw = Stopwatch.createStarted();
            if (UtilsIni.isLogDebug())
                System.out.println("--inicio-- getBeneficiariosDeclarante(codigoReceitaId) - PJ : ("+cdrId+")");
            // Same id-then-page loading as the PF block, restricted to the PJ type.
            List<BeneficiarioDeclarante> lista = getBenefDeclarantesSemFiltrarPorNI(cdrId, ETipoNi.PJ, ids);
            for (BeneficiarioDeclarante beneficiarioDeclarante : lista) {
                BdeRendimento rendimentos = null;
                if (beneficiarioDeclarante.getBdeRendimentos() != null) {
                    rendimentos = beneficiarioDeclarante.getBdeRendimentos();
                }

                strings.add(String.format("%s|%s|%s|", "BPJDEC",
                        beneficiarioDeclarante.getPessoa().getNumeroDocumento(),
                        beneficiarioDeclarante.getPessoa().getNome()));
                qdtBPJDEC += 1;

                if (rendimentos != null) {
                    bdeRendimentoBC.adicionaLinhaValores(strings, "RTRT", ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, rendimentos);
                    somaVlRetido = bdeRendimentoBC.adicionaLinhaValores(strings, "RTIRF", ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, rendimentos);

                    totalVlRetidoBenefDecl += somaVlRetido;
                }
    		    if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
                    if (UtilsIni.isLogDebug())
                        System.out.println(strings.size()+" linhas : "+cron.getElapsed()+" ms");
                    UtilsFile.appendToFile(arquivo, strings);
                    strings.clear();
    		    }
                Utils.getProgressoTarefa().avancar();
            }
            if (UtilsIni.isLogDebug())
                System.out.println("--fim-- PJ getBenefDeclarantesSemFiltrarPorNI ("+lista.size()+") registros : "+sw.stop()+". Pag "+getCurrentPage()+"/"+getMaxPages());
            getEntityManager().clear();
        }
    }

    /**
     * Interface entry for import; a non-BeneficiarioDeclarante argument fails at the cast.
     */
    @Override
    public boolean loadFromString(List<String> linhaTxt, IBeneficiario beneficiario) {
        return loadFromString(linhaTxt, (BeneficiarioDeclarante) beneficiario);
    }

    /**
     * Imports one line already split on pipes, with the tag at index 0. The matching loader writes
     * into the given beneficiary, so every line of one beneficiary must be applied to the same
     * object, starting with its IDREC and BPFDEC or BPJDEC lines.
     */
    public boolean loadFromString(List<String> linhaTxt, BeneficiarioDeclarante beneficiarioDeclarante) {

        boolean importou = false;

        // The tag is upper-cased and resolved by enum name. A text that is not an ERegImportacao
        // name throws an IllegalArgumentException here instead of returning false.
        ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());

        switch (tipoRegistro) {
            case IDREC:
                importou = loadLinhaIDREC(linhaTxt, beneficiarioDeclarante);
                break;
            case BPFDEC:
                importou = loadLinhaBPFDEC(linhaTxt, beneficiarioDeclarante);
                break;
            case BPJDEC:
                importou = loadLinhaBPJDEC(linhaTxt, beneficiarioDeclarante);
                break;
            case RTRT:
                importou = loadLinhaRTRT(linhaTxt, beneficiarioDeclarante);
                break;
            case RTPO:
                importou = loadLinhaRTPO(linhaTxt, beneficiarioDeclarante);
                break;
            case RTPP:
                importou = loadLinhaRTPP(linhaTxt, beneficiarioDeclarante);
                break;
            case RTFA:
                importou = loadLinhaRTFA(linhaTxt, beneficiarioDeclarante);
                break;
            case RTSP:
                importou = loadLinhaRTSP(linhaTxt, beneficiarioDeclarante);
                break;
            case RTEP:
                importou = loadLinhaRTEP(linhaTxt, beneficiarioDeclarante);
                break;
            case RTDP:
                importou = loadLinhaRTDP(linhaTxt, beneficiarioDeclarante);
                break;
            case RTDS:
                importou = loadLinhaRTDS(linhaTxt, beneficiarioDeclarante);
                break;
            case RTPA:
                importou = loadLinhaRTPA(linhaTxt, beneficiarioDeclarante);
                break;
            case RTIRF:
                importou = loadLinhaRTIRF(linhaTxt, beneficiarioDeclarante);
                break;
            case CJAC:
                importou = loadLinhaCJAC(linhaTxt, beneficiarioDeclarante);
                break;
            case CJAA:
                importou = loadLinhaCJAA(linhaTxt, beneficiarioDeclarante);
                break;
            case ESRT:
                importou = loadLinhaESRT(linhaTxt, beneficiarioDeclarante);
                break;
            case ESPO:
                importou = loadLinhaESPO(linhaTxt, beneficiarioDeclarante);
                break;
            case ESPP:
                importou = loadLinhaESPP(linhaTxt, beneficiarioDeclarante);
                break;
            case ESFA:
                importou = loadLinhaESFA(linhaTxt, beneficiarioDeclarante);
                break;
            case ESSP:
                importou = loadLinhaESSP(linhaTxt, beneficiarioDeclarante);
                break;
            case ESEP:
                importou = loadLinhaESEP(linhaTxt, beneficiarioDeclarante);
                break;
            case ESDP:
                importou = loadLinhaESDP(linhaTxt, beneficiarioDeclarante);
                break;
            case ESDS:
                importou = loadLinhaESDS(linhaTxt, beneficiarioDeclarante);
                break;
            case ESPA:
                importou = loadLinhaESPA(linhaTxt, beneficiarioDeclarante);
                break;
            case ESIR:
                importou = loadLinhaESIR(linhaTxt, beneficiarioDeclarante);
                break;
            case ESDJ:
                importou = loadLinhaESDJ(linhaTxt, beneficiarioDeclarante);
                break;
            case RIDAC:
                importou = loadLinhaRIDAC(linhaTxt, beneficiarioDeclarante);
                break;
            case RIIRP:
                importou = loadLinhaRIIRP(linhaTxt, beneficiarioDeclarante);
                break;
            case RIAP:
                importou = loadLinhaRIAP(linhaTxt, beneficiarioDeclarante);
                break;
            case RIMOG:
                importou = loadLinhaRIMOG(linhaTxt, beneficiarioDeclarante);
                break;
            case RIP65:
                importou = loadLinhaRIP65(linhaTxt, beneficiarioDeclarante);
                break;
            case RIBMR:
                importou = loadLinhaRIBMR(linhaTxt, beneficiarioDeclarante);
                break;
            case RICAP:
                importou = loadLinhaRICAP(linhaTxt, beneficiarioDeclarante);
                break;
            case RIL96:
                importou = loadLinhaRIL96(linhaTxt, beneficiarioDeclarante);
                break;
            case RIPTS:
                importou = loadLinhaRIPTS(linhaTxt, beneficiarioDeclarante);
                break;
            case RIO:
                importou = loadLinhaRIO(linhaTxt, beneficiarioDeclarante);
                break;
            case RIJMRE:
                importou = loadLinhaRIJMRE(linhaTxt, beneficiarioDeclarante);
                break;
            case RIRPC:
                importou = loadLinhaRIRPC(linhaTxt, beneficiarioDeclarante);
                break;
            // Tags known to ERegImportacao but not handled in this switch are ignored and return
            // false.
            default:
                break;
        }

        return importou;
    }

    /**
     * Sets moléstia to SIM and fills the thirteen monthly moléstia values of the rendimento
     * record. Fields 1 to 12 are January to December and field 13 is the thirteenth payment.
     * Amounts come in cents: "250000" becomes 2500.0.
     */
    private boolean loadLinhaRIMOG(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.setInMolestia(EMolestia.SIM.toChar());
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestiaDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlMolestia13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Fills the medical-scholarship exemption months from fields 1 to 13, divided by 100.
     * getBdeIsentos() must already return an object, and a list with fewer than 14 items throws an
     * IndexOutOfBoundsException.
     */
    private boolean loadLinhaRIBMR(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsaDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlBolsa13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Reads the single annual amount that the RIPTS writer outputs as whole cents. "150025"
     * becomes 1500.25.
     */
    private boolean loadLinhaRIPTS(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlAnualTitsoc((Utils.ToDouble(strings.get(1)) / 100));
        return true;
    }

    /**
     * Counterpart of the RIL96 line: one annual amount in cents, stored in the exempt record.
     */
    private boolean loadLinhaRIL96(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlAnualLucdiv((Utils.ToDouble(strings.get(1)) / 100));
        return true;
    }

    /**
     * Late-payment interest exemption, thirteen months in cents, stored in the exempt record that
     * must already exist.
     */
    private boolean loadLinhaRIJMRE(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunJan((Utils.ToDouble(strings.get(1)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunFev((Utils.ToDouble(strings.get(2)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunMar((Utils.ToDouble(strings.get(3)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunAbr((Utils.ToDouble(strings.get(4)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunMai((Utils.ToDouble(strings.get(5)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunJun((Utils.ToDouble(strings.get(6)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunJul((Utils.ToDouble(strings.get(7)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunAgo((Utils.ToDouble(strings.get(8)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunSet((Utils.ToDouble(strings.get(9)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunOut((Utils.ToDouble(strings.get(10)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunNov((Utils.ToDouble(strings.get(11)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemunDez((Utils.ToDouble(strings.get(12)) / 100));
            beneficiarioDeclarante.getBdeIsentos().setVlJurosAtrasoRemun13((Utils.ToDouble(strings.get(13)) / 100));
            return true;
    }

    /**
     * Retirement complement exemption (RICAP): fields 1 to 13 hold January to the thirteenth
     * payment, each divided by 100.
     */
    private boolean loadLinhaRICAP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApoDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlCompApo13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }


    /**
     * Reads the RIO amount in cents from field 1 and the description from field 2 as it stands; a
     * line without field 2 throws an IndexOutOfBoundsException.
     */
    private boolean loadLinhaRIO(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlAnualOutro((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlAnualDescoutro(strings.get(2));
        return true;
    }

    /**
     * Official pension deduction of the rendimento record (tag RTPO). Like every monthly loader,
     * it expects tag plus 13 amounts in cents.
     */
    private boolean loadLinhaRTPO(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPoDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPo13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Private pension contributions on the rendimento side; read back from the RTPP aggregate line
     * written when the detailed INFPC block is not used.
     */
    private boolean loadLinhaRTPP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPPDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribPP13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * FAPI contributions on the rendimento side; counterpart of the RTFA aggregate line.
     */
    private boolean loadLinhaRTFA(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPISet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPINov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPIDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribFAPI13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Contributions of the SP column on the rendimento side, counterpart of the RTSP line; each
     * month's value is the cents field divided by 100.
     */
    private boolean loadLinhaRTSP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSPDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribSP13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Contributions of the EP column on the rendimento side, counterpart of the RTEP line; fields
     * 1 to 13 in cents.
     */
    private boolean loadLinhaRTEP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEPDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlContribEP13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Dependents deduction of the rendimento record (RTDP), thirteen cents fields in month order.
     */
    private boolean loadLinhaRTDP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDpDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoDp13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Simplified discount of the rendimento record (RTDS), thirteen cents fields in month order.
     */
    private boolean loadLinhaRTDS(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplifDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDescontoSimplif13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Withheld tax of the rendimento record. This is the column whose exported sum feeds
     * totalVlRetidoBenefDecl.
     */
    private boolean loadLinhaRTIRF(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetidoDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRetido13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Current-year compensation of the judicial record (CJAC). getBdeJudiciais() must already
     * return an object before this line is applied.
     */
    private boolean loadLinhaCJAC(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatualDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoatual13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Prior-years compensation of the judicial record (CJAA), read in the same month layout.
     */
    private boolean loadLinhaCJAA(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanteriorDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlAnoanterior13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Taxable income under judicial suspension (ESRT), stored in the judicial record as thirteen
     * amounts divided by 100.
     */
    private boolean loadLinhaESRT(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendimeDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRendime13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Official pension deduction on the judicial side (ESPO), mirroring RTPO for the rendimento
     * record.
     */
    private boolean loadLinhaESPO(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPoDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPo13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Private pension contributions on the judicial side; counterpart of the ESPP aggregate line.
     */
    private boolean loadLinhaESPP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPPDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribPP13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * FAPI contributions on the judicial side; counterpart of the ESFA aggregate line.
     */
    private boolean loadLinhaESFA(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPISet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPINov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPIDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribFAPI13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * SP column contributions on the judicial side, counterpart of ESSP.
     */
    private boolean loadLinhaESSP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSPDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribSP13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * EP column contributions on the judicial side, counterpart of ESEP.
     */
    private boolean loadLinhaESEP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEPDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlContribEP13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Dependents deduction on the judicial side (ESDP), mirroring RTDP.
     */
    private boolean loadLinhaESDP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDpDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoDp13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Simplified discount on the judicial side (ESDS), mirroring RTDS.
     */
    private boolean loadLinhaESDS(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplifDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDescontoSimplif13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Withheld tax on the judicial side (ESIR). The exported sum of this column feeds
     * totalVlIRRFBenefDecl.
     */
    private boolean loadLinhaESIR(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetidoDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlRetido13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Judicial deposit amounts (ESDJ), thirteen monthly values in cents.
     */
    private boolean loadLinhaESDJ(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDepositoDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeposito13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Per diem and allowance exemption (RIDAC) in the exempt record, fields 1 to 13 in cents.
     */
    private boolean loadLinhaRIDAC(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlDacJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDacDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlDac13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Dismissal and severance exemption (RIIRP), thirteen cents fields in month order.
     */
    private boolean loadLinhaRIIRP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlPdvJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdvDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlPdv13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Cash allowance exemption (RIAP), thirteen cents fields in month order.
     */
    private boolean loadLinhaRIAP(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlApJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlApDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlAp13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Exempt portion of retirement for age 65 and over (RIP65), thirteen monthly values from
     * cents.
     */
    private boolean loadLinhaRIP65(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Jan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Fev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Mar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Abr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Mai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Jun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Jul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Ago((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Set((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Out((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Nov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip65Dez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlRip6513((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Pension-fund redemption exemption for moléstia carriers. After the thirteen months are
     * filled, a positive total also sets moléstia to SIM, so a line with an amount marks the
     * beneficiary even without a laudo date. An all-zero line leaves the flag as it was.
     */
    private boolean loadLinhaRIRPC(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestiaDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeIsentos().setVlResgPrevMolestia13((Utils.ToDouble(strings.get(13)) / 100));
        // Atualiza a moléstia para sim
        if (beneficiarioDeclarante.getBdeIsentos().getTotalResgatePrevidMolestia() > 0d) {
            beneficiarioDeclarante.setInMolestia(EMolestia.SIM.toChar());
        }
        return true;
    }

    /**
     * Sets the person to the PJ type and takes the document and name from fields 1 and 2. The name
     * passes through UtilitariosString.removerEspacos; the document is stored as read.
     */
    private boolean loadLinhaBPJDEC(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
        beneficiarioDeclarante.getPessoa().setNumeroDocumento(strings.get(1));
        beneficiarioDeclarante.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));
        return true;
    }

    /**
     * Taxable income of the rendimento record (RTRT), the first value line written after both
     * BPFDEC and BPJDEC.
     */
    private boolean loadLinhaRTRT(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendimeDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlRendime13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Alimony deduction of the rendimento record, read back from the RTPA total line.
     */
    private boolean loadLinhaRTPA(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPaDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeRendimentos().setVlDeducaoPa13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Alimony on the judicial side, read back from the ESPA total line.
     */
    private boolean loadLinhaESPA(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaJan((Utils.ToDouble(strings.get(1)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaFev((Utils.ToDouble(strings.get(2)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaMar((Utils.ToDouble(strings.get(3)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaAbr((Utils.ToDouble(strings.get(4)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaMai((Utils.ToDouble(strings.get(5)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaJun((Utils.ToDouble(strings.get(6)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaJul((Utils.ToDouble(strings.get(7)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaAgo((Utils.ToDouble(strings.get(8)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaSet((Utils.ToDouble(strings.get(9)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaOut((Utils.ToDouble(strings.get(10)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaNov((Utils.ToDouble(strings.get(11)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPaDez((Utils.ToDouble(strings.get(12)) / 100));
        beneficiarioDeclarante.getBdeJudiciais().setVlDeducaoPa13((Utils.ToDouble(strings.get(13)) / 100));
        return true;
    }

    /**
     * Reads a person beneficiary header: the PF type, the document, the name, then the laudo date
     * and two flags in fields 3 to 5. Each flag is stored as the opposite of the value in the
     * file, undoing the inversion made by the exporter.
     */
    private boolean loadLinhaBPFDEC(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {
        beneficiarioDeclarante.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
        beneficiarioDeclarante.getPessoa().setNumeroDocumento(strings.get(1));
        beneficiarioDeclarante.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));

        // Possui Moléstia
        if (!strings.get(3).trim().isEmpty()) {
            // Only an 8-character date marks moléstia as SIM and stores the laudo date converted
            // by UtilsData.desinverterDataEFormatar. A non-blank value of any other length leaves
            // both as they were; a blank field sets moléstia to NAO.
            if (strings.get(3).length() == 8) {
                beneficiarioDeclarante.setInMolestia(EMolestia.SIM.toChar());
                // Data Laudo
            beneficiarioDeclarante.setDataLaudo(UtilsData.desinverterDataEFormatar(strings.get(3).trim()));
        }

        } else {
            beneficiarioDeclarante.setInMolestia(EMolestia.NAO.toChar());
        }

        // Possui Pensão Alimentícia
        if (UtilitariosString.converterStringMaiuscula(strings.get(4)).equals(EPensaoAlimenticia.NAO.toString())) {
            // A file value of "NAO", after upper-casing, stores SIM. Any other text, including an
            // empty field, stores NAO.
            beneficiarioDeclarante.setInPensaoAlimenticia(EPensaoAlimenticia.SIM.toChar());
        } else {
            beneficiarioDeclarante.setInPensaoAlimenticia(EPensaoAlimenticia.NAO.toChar());
        }

        // Possui Previdêencia Privada
        if (UtilitariosString.converterStringMaiuscula(strings.get(5)).equals(EPrevidenciaComplementar.NAO.toString())) {
            // The supplementary pension flag follows the same reversed rule: "NAO" in the file
            // stores SIM, anything else stores NAO.
            beneficiarioDeclarante.setInPrevidenciaComplementar(EPrevidenciaComplementar.SIM.toChar());
        } else {
            beneficiarioDeclarante.setInPrevidenciaComplementar(EPrevidenciaComplementar.NAO.toChar());
        }

        return true;
    }

    /**
     * Resolves the code text in field 1 for the calendar year of the beneficiary's declaration,
     * through a new CodigoReceitaDAO. getDirfs() must already be set.
     */
    private boolean loadLinhaIDREC(List<String> strings, BeneficiarioDeclarante beneficiarioDeclarante) {

        CodigoReceitaDAO codigoReceitaDAO = new CodigoReceitaDAO();
        CodigoReceita codReceita = codigoReceitaDAO.findByCodigoReceita(strings.get(1),
                beneficiarioDeclarante.getDirfs().getAnoCalendario(), ETipoFontePagadora.DECLARANTE);

        // An unknown code leaves the beneficiary's current code in place, and the method still
        // returns true.
        if (codReceita != null) {
            beneficiarioDeclarante.setCodigoReceita(codReceita);
        }

        return true;
    }

	/**
	 * Exposed with the concrete return type so callers get a BeneficiarioDeclarante without
	 * casting.
	 */
	@Override
	public BeneficiarioDeclarante load(Integer id) {
		return super.load(id);
    }

    /**
     * The maxRecords argument is ignored and replaced by the highest bdeId, or 0 on an empty
     * table. Pages therefore cover id ranges instead of row counts, and gaps in the ids yield
     * short or empty pages.
     */
    public void initPaginationVerificarPendencia(int pageSize, int maxRecords) {
        Query query = getEntityManager().createQuery("select max(bd.bdeId) from BeneficiarioDeclarante bd");
        maxRecords = ObjectUtils.defaultIfNull((Number) query.getSingleResult(), 0).intValue();
        super.initPagination(pageSize, maxRecords);
    }

    /**
     * Returns one id window of beneficiaries with their person, judicial, exempt and rendimento
     * rows fetched in the same query. It must be preceded by initPaginationVerificarPendencia so
     * that pageSize and the page count fit the id range.
     */
    public List<BeneficiarioDeclarante> listarVerificarPendencia() {
        StringBuilder sb = new StringBuilder();
        sb.append("from BeneficiarioDeclarante bd");
        sb.append(" join fetch bd.pessoa");
        sb.append(" left join fetch bd.bdeJudicial");
        sb.append(" left join fetch bd.bdeIsentos");
        sb.append(" left join fetch bd.bdeRendimentos");
        sb.append(" where bd.bdeId >= :first and bd.bdeId < :last");

        // The window is half-open. With pageSize 500 and currentPage 2, it spans ids 1000
        // inclusive to 1500 exclusive.
        int first = (currentPage * pageSize);
        int last = first + pageSize;

        TypedQuery<BeneficiarioDeclarante> query = getEntityManager().createQuery(sb.toString(), this.getEntityClass());
        query.setParameter("first", first);
        query.setParameter("last", last);
        // The page advances before the query runs. This is safe because first and last are already
        // bound, so the next call reads the following window.
        nextPage();

        return query.getResultList();
    }

    /**
     * Preloads the NI of every declarant beneficiary into ValidacaoCruzadaHelper for
     * cross-validation. It reads in id windows so no single query returns the whole table, and
     * does nothing when the table is empty (max is null).
     */
    public void carregarNIBeneficiariosDeclaranteValidacaoCruzada() {
        Integer max = getEntityManager().createQuery("SELECT max(b.bdeId) from BeneficiarioDeclarante b", Integer.class)
                .getSingleResult();
        if (max != null) {
            // Windows of 10000 ids run from 0 up to and including max. With max 25000 that gives
            // windows starting at 0, 10000 and 20000, logged as pages 0/2, 1/2 and 2/2.
            for (int i = 0, tam = 10000; i <= max; i += tam) {
                LOG.info("Carregando NI dos beneficiários declarantes. Página " + (i / tam) + "/" + (max / tam));
                Query query = getEntityManager()
                        .createQuery("SELECT b.pessoa.numeroDocumento from BeneficiarioDeclarante b WHERE b.bdeId >= :min AND b.bdeId < :max");
                query.setParameter("min", i);
                query.setParameter("max", i + tam);
                // Passes a Hibernate fetch-size hint of a tenth of the window, 1000 rows per round
                // trip.
                query.setHint("org.hibernate.fetchSize", tam / 10);
                // A window is skipped if the entity manager has been closed meanwhile, so the
                // preload can end early without an error.
                if (getEntityManager().isOpen()) {
                    for (String ni : (List<String>) query.getResultList()) {
                        ValidacaoCruzadaHelper.guardarBeneficiarioDeclarante(ni);
                    }
                }
            }
        }
    }

    /**
     * True when at least one beneficiary row exists, using a JPQL count that returns a Long.
     */
    public boolean existemBeneficiarios() {
        return getEntityManager().createQuery("SELECT count(b) from BeneficiarioDeclarante b", Long.class)
                .getSingleResult() > 0;
    }

}
