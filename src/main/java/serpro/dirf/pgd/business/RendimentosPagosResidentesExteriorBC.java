/*
 * Imports and exports the section on payments to foreign residents as pipe-separated lines, and
 * queries and saves those records through the inherited DAO. On import, loadFromString routes each
 * split line by its first field: a BRPDE line fills the beneficiary object passed in, and each
 * following VRPDE line adds a value to that same object's list. On export, GeraLinhaRPDE fetches
 * ids, reads beneficiaries page by page, and writes one BRPDE line per beneficiary followed by its
 * sorted VRPDE lines. Two counters, the BRPDE line count and the withheld total, grow during
 * export and are read through their getters.
 */
package serpro.dirf.pgd.business;

import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RelacaoFonteBeneficiarioRemessa;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.persistence.RendimentosPagosResidentesExteriorDAO;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;

/** 
 * Classe de regra de negócios de Rendimentos a residentes no exterior
 */
public class RendimentosPagosResidentesExteriorBC extends RendimentosPagosResidentesExteriorDAO {

    private static final long serialVersionUID = 1L;
    
    /**
     * Sum of the vlIrrf of every VRPDE line this instance writes, in currency units rather than
     * hundredths. It starts at zero in both constructors and nothing resets it, so a second export
     * adds to the first.
     */
    private double totalVlRetidoRemessa;
    /**
     * Number of BRPDE lines this instance writes, one per exported beneficiary. Like the total
     * above, it only grows.
     */
    private int qdtBRPDE_PFPJ;
    
    private ValorRemessaBC valorRemessaBC;
    
    /**
     * Builds its own entity manager, unlike the other constructor, which uses the one it is given.
     */
    public RendimentosPagosResidentesExteriorBC() {
        super();
        createEntityManager();
        totalVlRetidoRemessa =0;
        qdtBRPDE_PFPJ=0;
        init();
    }
    
    /**
     * Construtor
     * @param entityManager 
     */
    public RendimentosPagosResidentesExteriorBC(EntityManager entityManager) {
        super();
        this.setEntityManager(entityManager);
        totalVlRetidoRemessa =0;
        qdtBRPDE_PFPJ=0;
        init();
    }
    
    private void init(){
        valorRemessaBC = new ValorRemessaBC();
    }

    public double getTotalVlRetidoRemessa(){
        return totalVlRetidoRemessa;
    }
    
    public int getQdtBRPDE_PFPJ() {
        return qdtBRPDE_PFPJ;
    }
    
    /**
     * Dispatches one already split line by its first field, upper-cased, so 'brpde' is accepted; a
     * name outside ERegImportacao makes Enum.valueOf throw IllegalArgumentException. Pass the same
     * remExterior for a BRPDE line and for the VRPDE lines that follow it, because those values
     * are appended to its list. Other registry types reach the default branch and return false.
     */
    public boolean loadFromString(List<String> linhaTxt, RendimentosPagosResidentesExterior remExterior) {
        
        boolean importou = false;
        ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
        switch (tipoRegistro) {
            case RPDE :
                importou = loadLinhaRPDE(linhaTxt);
                break;
            case BRPDE :
                importou = loadLinhaBRPDE(linhaTxt,remExterior);
                break;
            case VRPDE :
                importou = loadLinhaVRPDE(linhaTxt,remExterior);
                break;
            default:
                break;
        }
   
        return importou;
    }

    /**
     * An RPDE line is only the section header and carries no data, so it is accepted as it is.
     */
    private boolean loadLinhaRPDE(List<String> strings) {
        return true;
    }

    /**
     * Reads fields 1 to 16 in the order GeraLinhaBRPDE writes them. A list with fewer than 17
     * entries throws IndexOutOfBoundsException, and a non-numeric country code at index 2 throws
     * NumberFormatException.
     */
    private boolean loadLinhaBRPDE(List<String> strings, RendimentosPagosResidentesExterior remExterior) {
        remExterior.setTipoBeneficiario( strings.get(1) );
        remExterior.setRemPais( PaisBC.buscar(Integer.valueOf(strings.get(2)) ));
        remExterior.setNif(strings.get(3));
        remExterior.setInBenefDispensaNif( UtilitariosString.converterStringMaiuscula(strings.get(4)) );
        remExterior.setInPaisDispensaNif( UtilitariosString.converterStringMaiuscula(strings.get(5)) );
        remExterior.setNumeroDocumento(strings.get(6));
        remExterior.setNome( UtilitariosString.removerEspacos(strings.get(7)) );
        // An empty relation code yields a new, empty relation object instead of null; salvar later
        // replaces a relation whose id is null with null before persisting.
        if (strings.get(8).isEmpty()){
            remExterior.setRemRelacaoFonteBeneficiario(new RelacaoFonteBeneficiarioRemessa());
        } else  {
            remExterior.setRemRelacaoFonteBeneficiario( RelacaoFonteBeneficiarioRemessaBC.buscar(strings.get(8)));
        }
        remExterior.setLogradouro(strings.get(9));
        remExterior.setNumero(strings.get(10));
        remExterior.setComplemento(strings.get(11));
        remExterior.setBairro(strings.get(12));
        remExterior.setCaixaPostal(strings.get(13));
        remExterior.setCidade(strings.get(14));
        remExterior.setEstado(strings.get(15));
        remExterior.setTelefone(strings.get(16));
        
        
        return true;
    }

    /**
     * Builds one value from a VRPDE line and appends it to the beneficiary's list, so values keep
     * the order of their lines until export sorts them.
     */
    private boolean loadLinhaVRPDE(List<String> strings, RendimentosPagosResidentesExterior remExterior) {
        ValorRemessa remValorRemessa = new ValorRemessa();
        remValorRemessa.setRemExterior(remExterior);
        // The date is taken only when the untrimmed field is exactly 8 characters long and not
        // blank. Otherwise it stays unset, and the value sorts ahead of dated ones on export.
        if (!strings.get(1).trim().isEmpty() && strings.get(1).length() == 8) {
            remValorRemessa.setData(UtilsData.desinverterDataEFormatar( strings.get(1).trim()) );
        }
        remValorRemessa.setRemCodigoReceita( CodigoReceitaRemessaBC.buscar( strings.get(2) ));
        remValorRemessa.setRemTipoRendimento( TipoRendimentoRemessaBC.buscar(Integer.valueOf(strings.get(3))));
        // Amounts arrive in hundredths: a field of 12345 becomes 123.45 here, and GeraLinhaVRPDE
        // multiplies by 100 to write 12345 again.
        remValorRemessa.setVlRendimentoPago( Utils.ToDouble(strings.get(4))/100);
        remValorRemessa.setVlIrrf( Utils.ToDouble(strings.get(5))/100);
        remValorRemessa.setRemFormaTributacao( FormaTributacaoRemessaBC.buscar(Integer.valueOf(strings.get(6))));
        remExterior.getRemValorRemessas().add(remValorRemessa);
        return true;
    }

    /**
     * Only the RPDE identifier is handled: it writes the whole section to the file and returns
     * true. Any other identifier writes nothing and returns false.
     */
    public boolean saveToStrings(Dirfs dirfs, String idlinha, String arquivo) {

        if (idlinha.equals("RPDE")) {
            GeraLinhaRPDE(dirfs,arquivo);
            return true;
        }
        return false;
    }
   
    private void GeraLinhaRPDE(Dirfs dirfs, String arquivo) {

        // obter todos os ids que serão utilizados
        Cronometer cron = new Cronometer();
        cron.start();
        if (UtilsIni.isLogDebug()) {
            System.out.println("--inicio-- getCountRendimentosPagosExterior()");
        }
        
        // The ids of all records to export are fetched first, and pages are then read from this
        // list.
        List<Number> ids = obterIds();
        if (UtilsIni.isLogDebug()) {
            System.out.println("--fim-- obterIds: " + ids.size() + " registros : " + cron.getElapsed() + " ms");
        }
        
        // With no ids nothing is written, not even the RPDE header.
        if ( ids.size() > 0 ){
           List<String> linhas = new ArrayList<>();
           linhas.add(String.format("%s|", "RPDE"));
           // The pagination state is set from the page size and the id count before the loop;
           // hasPages and getRendimentosPagosExterior then walk through it, one page per pass.
           initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN,ids.size());
           while ( hasPages() ){
                Stopwatch sw = Stopwatch.createStarted();
                if (UtilsIni.isLogDebug()) {
                    System.out.println("--inicio-- getRendimentosPagosExterior()");
                }
                List<RendimentosPagosResidentesExterior> lista = getRendimentosPagosExterior(ids);
                for (RendimentosPagosResidentesExterior remExterior : lista){
                     GeraLinhaBRPDE( linhas, remExterior );
                    // efetua a gravação se ultrapassar 10.000 linhas do arquivo
                    if (linhas.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
                        if (UtilsIni.isLogDebug()) {
                            System.out.println("Gravando " + linhas.size() + " linhas no arquivo");
                        }
                        UtilsFile.appendToFile(arquivo, linhas);
                        // Clearing after each append keeps lines from being written twice; the
                        // RPDE header goes out with the first flush.
                        linhas.clear();
                    }
                    // Progress advances once per beneficiary, not once per written line.
                    Utils.getProgressoTarefa().avancar();
                }
                // Whatever remains after the page is flushed here, so each page's lines are on
                // disk before the next page is read.
                UtilsFile.appendToFile(arquivo, linhas);
                linhas.clear();
                if (UtilsIni.isLogDebug()) {
                    System.out.println("--fim-- getRendimentosPagosExterior (" + lista.size() + ") registros : " + sw.stop() + ". Pag " 
                            + getCurrentPage() + "/" + getMaxPages());
                }
           }
           
        }
    }

    /**
     * Writes one BRPDE line for the beneficiary and then its values as VRPDE lines; the field
     * order must match what loadLinhaBRPDE reads.
     */
    private void GeraLinhaBRPDE( List<String> strings, RendimentosPagosResidentesExterior remExterior ){

        String relacaoFonteBeneficiarioId = "";
        // A null relation is written as an empty field.
        if ( remExterior.getRemRelacaoFonteBeneficiario() != null ){
            relacaoFonteBeneficiarioId = remExterior.getRemRelacaoFonteBeneficiario().getRemrfbId();
        }
        strings.add ( String.format("%s|%s|%d|%s|%s|%s|%s|%s|%s|%s|%s|%s|%s|%s|%s|%s|%s|", "BRPDE",
                remExterior.getTipoBeneficiario(),
                remExterior.getRemPais().getRempId(),
                remExterior.getNif(),
                remExterior.getInBenefDispensaNif(),
                remExterior.getInPaisDispensaNif(),
                remExterior.getNumeroDocumento(),
                remExterior.getNome(),
                relacaoFonteBeneficiarioId,
                remExterior.getLogradouro(),
                remExterior.getNumero(),
                remExterior.getComplemento(),
                remExterior.getBairro(),
                remExterior.getCaixaPostal(),
                remExterior.getCidade(),
                remExterior.getEstado(),
                remExterior.getTelefone()
        ));
        // Counted once per beneficiary line, before any of its values are written.
        qdtBRPDE_PFPJ++;
        // Values are ordered by date, and by revenue code on equal dates. Entries whose date is
        // missing or does not parse come first, in their original order.
        Collections.sort(remExterior.getRemValorRemessas(), new Comparator<ValorRemessa>() {
            @Override
            public int compare ( final ValorRemessa valor1, final ValorRemessa valor2 ) {
                
                Date data1 = UtilsData.strToDate(valor1.getData());
                Date data2 = UtilsData.strToDate(valor2.getData());
                if (data1 != null && data2!= null ) {
                    int retorno = data1.compareTo(data2);
                    if (retorno == 0){  // data sendo igual compara código receita
                        retorno = valor1.getRemCodigoReceita().getRemcrId().compareTo( valor2.getRemCodigoReceita().getRemcrId() );
                    }
                    return retorno;  
                } 
                // Covers the remaining cases. A null data1 gives -1 unless data2 is also null, and
                // a null data2 alone gives 1, so swapping the two arguments flips the sign
                // consistently.
                if (data1 == null) {
                    return data2 == null ? 0 : -1;
                }
                return 1;
            }
        });

        // The list was sorted in place above, so iteration follows that order and the entity keeps
        // that order after export.
        Iterator<ValorRemessa> iterator = remExterior.getRemValorRemessas().iterator();
        while (iterator.hasNext()) {
            ValorRemessa remValorRemessa = iterator.next();
            GeraLinhaVRPDE ( strings,remValorRemessa );
        }

    }

    /**
     * Writes one VRPDE line and adds its vlIrrf to the running total.
     */
    private void GeraLinhaVRPDE(List<String> strings, ValorRemessa remValorRemessa) {
        String dataString = "";
        // A null or empty date becomes an empty field; otherwise UtilsData converts it back to the
        // file's date form.
        if (remValorRemessa.getData() != null && !remValorRemessa.getData().isEmpty() ){
            dataString = UtilsData.inverterDataSemFormatar(remValorRemessa.getData());
        }
        // Amounts are written as whole hundredths: 123.45*100 may come out slightly off 12345 in
        // double arithmetic, and %.0f rounds it to 12345.
        strings.add ( String.format("%s|%s|%s|%d|%.0f|%.0f|%d|",
                "VRPDE",
                dataString,
                remValorRemessa.getRemCodigoReceita().getRemcrId(),
                remValorRemessa.getRemTipoRendimento().getRemtrId(),
                remValorRemessa.getVlRendimentoPago()*100,
                remValorRemessa.getVlIrrf()*100,
                remValorRemessa.getRemFormaTributacao().getRemftId()
        ));
        totalVlRetidoRemessa += remValorRemessa.getVlIrrf();
    }
    
    public RendimentosPagosResidentesExterior criarInstancia() {
        return new RendimentosPagosResidentesExterior();
    }
    
    /**
     * Finds the record with the same beneficiary type, NIF and country, or returns null when none
     * matches; JPA getSingleResult throws NonUniqueResultException if more than one matches.
     */
    public RendimentosPagosResidentesExterior existe(RendimentosPagosResidentesExterior rpre) {

        String tipoBeneficiario = rpre.getTipoBeneficiario();
        int idPais = rpre.getRemPais().getRempId();
        String nif = rpre.getNif();

        TypedQuery<RendimentosPagosResidentesExterior> query = getEntityManager().createQuery("SELECT rpre FROM RendimentosPagosResidentesExterior rpre WHERE "
                + "(rpre.tipoBeneficiario = :tipoBeneficiario"
                + " AND rpre.nif = :nif"
                + " AND rpre.remPais.rempId = :idPais" + ")", RendimentosPagosResidentesExterior.class);
        query.setParameter("tipoBeneficiario", tipoBeneficiario);
        query.setParameter("nif", nif);
        query.setParameter("idPais", idPais);

        try {
            return query.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }
    
    /**
     * Reports whether any record has this document number and beneficiary type, fetching at most
     * one row; PF is stored as '1' and PJ as '2'.
     */
    public boolean existeDocumento(String numeroDocumento, ETipoNi tipoBeneficiario) {
        TypedQuery<RendimentosPagosResidentesExterior> query = getEntityManager().createQuery("SELECT rpre FROM RendimentosPagosResidentesExterior rpre WHERE "
                + "( rpre.numeroDocumento = :numeroDocumento"
                + " AND rpre.tipoBeneficiario = :tipoBeneficiario"
                + ")", RendimentosPagosResidentesExterior.class);
        query.setParameter("numeroDocumento", numeroDocumento);
        if (tipoBeneficiario == ETipoNi.PF) {
            query.setParameter("tipoBeneficiario", "1");
        } else if (tipoBeneficiario == ETipoNi.PJ) {
            query.setParameter("tipoBeneficiario", "2");
        }
        try {
            return !query.setMaxResults(1).getResultList().isEmpty();
        } catch (NoResultException e) {
            return false;
        }
    }
    
    /**
     * <p>
     * Método utilizado para salvar ou atualizar um objeto Beneficiários.
     * </p>
     */
    public void salvar(RendimentosPagosResidentesExterior entidade) {
        // A null entity is ignored.
        if (entidade != null) {
            // Drops a relation whose id is null, such as the empty placeholder loadLinhaBRPDE
            // creates for a blank field, so no reference to an unsaved relation is persisted.
            if (entidade.getRemRelacaoFonteBeneficiario() != null && entidade.getRemRelacaoFonteBeneficiario().getRemrfbId() == null ){
                entidade.setRemRelacaoFonteBeneficiario(null);
            }
            // A remId of 0 marks a record that has not been persisted yet.
            if (entidade.getRemId() != 0) {
                update(entidade);
            } else {
                insert(entidade);
            }
            // The beneficiary's name is also kept in the Pessoa records, found by type and
            // document number; a Pessoa is created when absent and renamed when present.
            if (entidade.getNumeroDocumento() != null 
                    && entidade.getTipoBeneficiario() != null
                    && entidade.getNome() != null){
                Pessoa p = PessoaBC.getInstance().findByNi(entidade.getTipoBeneficiario(), entidade.getNumeroDocumento());
                if (p == null){
                    p = new Pessoa();
                    p.setTipo(entidade.getTipoBeneficiario());
                    p.setNumeroDocumento(entidade.getNumeroDocumento());
                }
                p.setNome(entidade.getNome());
                PessoaBC.getInstance().salvar(p);
            }
        }
    }
    
    /**
     * None of the three text arguments may be null, because each is trimmed; an empty one adds no
     * filter.
     */
    public List<RendimentosPagosResidentesExterior> pesquisarRendimentos(ETipoNi tipoBeneficiario, Integer pais, 
                String numeroIdentFiscal, String numeroDocumento, String nome, boolean limitarRegistros) {

        // The always-true 1=1 lets every optional filter start with ' and'.
        StringBuilder select = new StringBuilder("select rpre from RendimentosPagosResidentesExterior rpre where 1=1 ");

        numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
        nome = nome.trim();
        numeroIdentFiscal = numeroIdentFiscal.trim();

        if (tipoBeneficiario == ETipoNi.PF) {
            // The type is inlined from getTipoNi, while the other filters use bound parameters.
            select.append(" and rpre.tipoBeneficiario = " + ETipoNi.PF.getTipoNi());
        } else if (tipoBeneficiario == ETipoNi.PJ) {
            select.append(" and rpre.tipoBeneficiario = " + ETipoNi.PJ.getTipoNi());
        }
        // A country of null or 0 means any country.
        if (pais != null && pais != 0) {
            select.append(" and rpre.remPais.rempId = :pais");
        }
        if (!numeroIdentFiscal.isEmpty()) {
            select.append(" and rpre.nif LIKE :nif ");
        } 
        if (!numeroDocumento.isEmpty()) {
            select.append(" and rpre.numeroDocumento LIKE :numeroDocumento ");
        }
        if (!nome.isEmpty()) {
            select.append(" and rpre.nome LIKE :nome ");
        }

        TypedQuery<RendimentosPagosResidentesExterior> query = getEntityManager().createQuery(select.toString(), RendimentosPagosResidentesExterior.class);
        
        // When limitarRegistros is set, at most Constantes.LIMITE_REGISTROS rows are returned.
        if (limitarRegistros){
            query.setMaxResults(Constantes.LIMITE_REGISTROS);
        }
        
        // Parameters are bound under the same conditions that added them to the query, because JPA
        // rejects a parameter name the query does not contain.
        if (pais != null && pais != 0) {
            query.setParameter("pais", pais);
        }
        if (!numeroIdentFiscal.isEmpty()) {
            // Text filters match by prefix: a NIF of '123' binds '123%' and matches every NIF that
            // starts with it.
            query.setParameter("nif", numeroIdentFiscal+'%');
        } 
        if (!numeroDocumento.isEmpty()) {
            query.setParameter("numeroDocumento", numeroDocumento+'%');
        }
        if (!nome.isEmpty()) {
            query.setParameter("nome", nome+'%');
        }
        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    
    }
    
    @Override
    public int getTotal() {
        // The total comes from a separate count kept for the REM_EXTERIOR payer type, not from
        // counting rows here.
        return CountFonteBC.getInstance().countFontePagadora(ETipoFontePagadora.REM_EXTERIOR);
    }
    
    /**
     * pega a Lista de Pessoas para consistência.
     * @return Lista de Strings com os NI's das pessoas
     */
    public List<String> obterListaNI() {
        // Returns every document number, duplicates included, in ascending order; any failure of
        // the query yields an empty list.
        String sqlQuery = "SELECT p.numeroDocumento FROM RendimentosPagosResidentesExterior p ORDER BY p.numeroDocumento"; 

        Query q = getEntityManager().createQuery(sqlQuery);
        try {
            return q.getResultList();
        } catch (Exception e) {
            return new ArrayList<>();
        }
        
    }
    

}
