/*
 * Manages SCP entities on top of the DAO layer. It imports and exports pipe-separated text
 * records, and searches and counts stored rows. On import, an SCP line sets the company's Pessoa,
 * each BPFSCP or BPJSCP line adds a participant (or, on reload, rewrites the last one), and an
 * RISCP line fills the monthly profits of the last participant, so line order matters. On export,
 * each SCP is written followed by its PF participants and then its PJ participants, each with its
 * RISCP line, reading ids page by page and appending to the file. During export it also collects
 * 12-digit CNPJ prefixes into primeirosCnpjSemDvScp, up to the count passed to saveToStrings.
 */
package serpro.dirf.pgd.business.scp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.business.CountFonteBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.ISociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.persistence.SociedadeContaParticipacaoDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;

public class SociedadeContaParticipacaoBC extends SociedadeContaParticipacaoDAO implements ISociedadeContaParticipacaoBC {

    private static final long serialVersionUID = -174563729367329073L;

    /**
     * Shared PessoaBC instance, used to find or create the Pessoa behind each NI.
     */
    private PessoaBC pessoaBC;
    /**
     * Builds the RISCP value lines of participants during export.
     */
    private SociedadeContaParticipacaoParticipanteBC scpParticipanteBC;
    
    /*obtem os primeiros 12 dígitos dos Nis coletados das SCP geradas*/
    private String primeirosCnpjSemDvScp;
    
    /*quantidade de CNPJs para controle da área reservada da vuf da declaração*/
    private int qtdCnpjScpAreaReservada;

    //Construtor padrão
    public SociedadeContaParticipacaoBC() {
        // This constructor creates its own EntityManager, while the other one shares the caller's,
        // so all work then runs in the caller's persistence context.
        createEntityManager();
        pessoaBC = PessoaBC.getInstance();
        scpParticipanteBC = new SociedadeContaParticipacaoParticipanteBC();

        // Neither export field is reset by saveToStrings, so a second export on the same instance
        // adds to the prefixes left by the first one.
        this.primeirosCnpjSemDvScp = "";
        this.qtdCnpjScpAreaReservada = 0;
    }

    public SociedadeContaParticipacaoBC(EntityManager entityManager) {
        setEntityManager(entityManager);
        pessoaBC = PessoaBC.getInstance();
        scpParticipanteBC = new SociedadeContaParticipacaoParticipanteBC();

        this.primeirosCnpjSemDvScp = "";
        this.qtdCnpjScpAreaReservada = 0;
    }

    /**
     * Only meaningful after saveToStrings has run, since GeraLinhaSCP is the only place in this
     * class that fills it.
     */
    public String getPrimeirosCnpjSemDvScp() {
        return primeirosCnpjSemDvScp;
    }
    
    @Override
    public SociedadeContaParticipacao criarInstancia() {
        // Id 0 marks the instance as not yet persisted, which makes salvar insert it rather than
        // update it.
        return new SociedadeContaParticipacao(0
                , new Pessoa(0, "", "", ""));
    }

    @Override
    public SociedadeContaParticipacao existe(SociedadeContaParticipacao cloneScp) {
        return this.existeScp(cloneScp);
    }

    @Override
    public void salvar(ISociedadeContaParticipacao scp) {
        // If a Pessoa with the same type and NI is already stored, it is reused with the incoming
        // name, so the SCP points to that row instead of a new one.
        Pessoa pessoa = pessoaBC.findByNi(scp.getPessoa().getTipo(), scp.getPessoa().getNumeroDocumento());

        if (pessoa != null) {
            pessoa.setNome(scp.getPessoa().getNome());
            scp.setPessoa(pessoa);
        }

        // Id 0 means the SCP is new and is inserted; any other id is updated. The casts throw
        // ClassCastException for any ISociedadeContaParticipacao that is not a
        // SociedadeContaParticipacao.
        if (scp.getScpId() != 0) {
            update((SociedadeContaParticipacao) scp);
        } else {
            insert((SociedadeContaParticipacao) scp);
        }
    }

    //Carregar uma String para o objeto
    public boolean loadFromString(List<String> linhaTxt, SociedadeContaParticipacao scp) {
        boolean importou = false;
        // Field 0 is the record type. valueOf throws IllegalArgumentException for a name the enum
        // lacks, and known types not listed below return false.
        ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
        switch (tipoRegistro) {
            case SCP:
                importou = loadLinhaSCP(linhaTxt, scp);
                break;
            case BPFSCP:
                // Import passes a fresh participant, which is appended to the SCP. Reload passes
                // null instead (see below), which makes the loader rewrite the last participant.
                importou = loadLinhaBPFSCP(linhaTxt, scp, new SociedadeContaParticipacaoParticipante());
                break;
            case BPJSCP:
                importou = loadLinhaBPJSCP(linhaTxt, scp, new SociedadeContaParticipacaoParticipante());
                break;
            case RISCP:
                importou = loadLinhaRISCP(linhaTxt, scp);
                break;
            default:
                break;
        }
        return importou;
    }

    //Recarregar linha a String para o objeto
    public boolean reloadFromString(List<String> linhaTxt, SociedadeContaParticipacao scp) {
        boolean importou = false;
        ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
        switch (tipoRegistro) {
            case SCP:
                importou = loadLinhaSCP(linhaTxt, scp);
                break;
            case BPFSCP:
                // Null tells the loader to overwrite the most recently added participant instead
                // of creating another.
                importou = loadLinhaBPFSCP(linhaTxt, scp, null);
                break;
            case BPJSCP:
                importou = loadLinhaBPJSCP(linhaTxt, scp, null);
                break;
            case RISCP:
                importou = loadLinhaRISCP(linhaTxt, scp);
                break;
            default:
                break;
        }
        return importou;
    }

    private boolean loadLinhaRISCP(List<String> strings, SociedadeContaParticipacao scp) {
        // Values go to the last participant added, so an RISCP line must follow its BPFSCP or
        // BPJSCP line. An empty list makes get(-1) throw. Amounts arrive in cents, so "12345"
        // becomes 123.45. Fields 1 to 12 map to January through December.
        SociedadeContaParticipacaoParticipante scpParticipante = scp.getScpParticipante().get(scp.getScpParticipante().size() - 1);
        scpParticipante.setVlLucroJan(Utils.ToDouble(strings.get(1)) / 100);//1
        scpParticipante.setVlLucroFev(Utils.ToDouble(strings.get(2)) / 100);//2
        scpParticipante.setVlLucroMar(Utils.ToDouble(strings.get(3)) / 100);//3
        scpParticipante.setVlLucroAbr(Utils.ToDouble(strings.get(4)) / 100);//4
        scpParticipante.setVlLucroMai(Utils.ToDouble(strings.get(5)) / 100);//5
        scpParticipante.setVlLucroJun(Utils.ToDouble(strings.get(6)) / 100);//6
        scpParticipante.setVlLucroJul(Utils.ToDouble(strings.get(7)) / 100);//7
        scpParticipante.setVlLucroAgo(Utils.ToDouble(strings.get(8)) / 100);//8
        scpParticipante.setVlLucroSet(Utils.ToDouble(strings.get(9)) / 100);//9
        scpParticipante.setVlLucroOut(Utils.ToDouble(strings.get(10)) / 100);//10
        scpParticipante.setVlLucroNov(Utils.ToDouble(strings.get(11)) / 100);//11
        scpParticipante.setVlLucroDez(Utils.ToDouble(strings.get(12)) / 100);//12

        return true;
    }

    private boolean loadLinhaBPFSCP(List<String> strings, SociedadeContaParticipacao scp, SociedadeContaParticipacaoParticipante scpParticipante) {
        // On reload with no participants there is nothing to overwrite, so the line is rejected.
        if (scpParticipante == null) {
            if (scp.getScpParticipante().isEmpty()) {
                System.err.println("SCP não possui registros de SociedadeContaParticipacaoParticipante.");
                return false;
            }
            scpParticipante = scp.getScpParticipante().get(scp.getScpParticipante().size() - 1);
        } else {
            //Associa o participante à SCP
            scpParticipante.setScp(scp);
            // The link is set both ways so the participant knows its SCP and the SCP's list
            // contains it.
            scp.getScpParticipante().add(scpParticipante);
        }

        //Seta a Pessoa do participante da SCP
        Pessoa pessoa = pessoaBC.buscarESetarPessoa(ETipoNi.PF, strings.get(1), UtilitariosString.removerEspacos(strings.get(2)));
        scpParticipante.setPessoa(pessoa);

        // The percentage has one implied decimal: "255" becomes 25.5. Export multiplies by 10 to
        // restore the same text.
        scpParticipante.setPercentualParticipacao(BigDecimal.valueOf(Utils.ToDouble(strings.get(3)) / 10));
        return true;
    }

    private boolean loadLinhaBPJSCP(List<String> strings, SociedadeContaParticipacao scp, SociedadeContaParticipacaoParticipante scpParticipante) {
        if (scpParticipante == null) {
            if (scp.getScpParticipante().isEmpty()) {
                System.err.println("SCP não possui registros de SociedadeContaParticipacaoParticipante.");
                return false;
            }
            scpParticipante = scp.getScpParticipante().get(scp.getScpParticipante().size() - 1);
        } else {
            //Associa o participante à SCP
            scpParticipante.setScp(scp);
            scp.getScpParticipante().add(scpParticipante);
        }

        //Seta a Pessoa do participante da SCP
        Pessoa pessoa = pessoaBC.buscarESetarPessoa(ETipoNi.PJ, strings.get(1), UtilitariosString.removerEspacos(strings.get(2)));
        scpParticipante.setPessoa(pessoa);

        //Caso o participante da SCP seja a própria fonte pagadora, então... associa a mesma fonte pagadora do registro de SCP
        if (scpParticipante.getPessoa().getNumeroDocumento().equals(scp.getPessoa().getNumeroDocumento())) {
            scpParticipante.setPessoa(scp.getPessoa());
        }
       
        scpParticipante.setPercentualParticipacao(BigDecimal.valueOf(Utils.ToDouble(strings.get(3)) / 10));
        return true;
    }

    private boolean loadLinhaSCP(List<String> strings, SociedadeContaParticipacao scp) {
        // A new PJ Pessoa is built each time with no lookup. salvar later swaps in a stored Pessoa
        // with the same NI if one exists.
        Pessoa pessoa = new Pessoa();
        pessoa.setTipo(ETipoNi.PJ.getTipoNi());
        pessoa.setNumeroDocumento(strings.get(1));
        pessoa.setNome(UtilitariosString.removerEspacos(strings.get(2)));
        scp.setPessoa(pessoa);
        return true;
    }

    //Gerando strings a partir da lista de SCP
    public boolean saveToStrings(String idLinha, String arquivo, int qtdCnpjScpAreaReservada) {
        boolean success = false;
        // Only the "SCP" id produces output. Any other id writes nothing and returns false.
        if (idLinha.equals("SCP")) {
            this.qtdCnpjScpAreaReservada = qtdCnpjScpAreaReservada;
            GeraLinhaSCP(arquivo);
            success = true;
        }
        return success;
    }

    //Geração de linhas de SCP
    private void GeraLinhaSCP(String arquivo) {
        // All ids are read once, then entities are loaded in pages of TAMANHO_PAGINA_SELECT_IN
        // using the DAO's pagination state.
        List<Integer> ids = obterIds();
        initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
        while (hasPages()) {
            List<SociedadeContaParticipacao> listaScp = obterPagina(ids);
            List<String> linhas = new ArrayList<>();
            for (Iterator<SociedadeContaParticipacao> iterator = listaScp.iterator(); iterator.hasNext();) {
                SociedadeContaParticipacao scp = iterator.next();

                linhas.add(String.format("%s|%s|%s|", "SCP",
                        scp.getPessoa().getNumeroDocumento(),
                        scp.getPessoa().getNome()));
                
                // Prefixes are appended while the collected text is shorter than qtd times 12
                // characters. With qtd 2, collection stops once the text reaches 24 characters.
                // With qtd 0 nothing is collected, and SCPs with an empty NI are skipped.
                if (this.primeirosCnpjSemDvScp.length() < this.qtdCnpjScpAreaReservada * 12
                        && !scp.getPessoa().getNumeroDocumento().isEmpty()) {
                    this.primeirosCnpjSemDvScp = this.primeirosCnpjSemDvScp
                            .concat(UtilitariosString.getCnpjSemDv(scp.getPessoa().getNumeroDocumento()));
                }

                List<SociedadeContaParticipacaoParticipante> listaScpParticipante = scp.getScpParticipante();
                // Sorts the entity's own list in place. The key is the type code chosen by NI
                // length (CPF length means PF, otherwise PJ) followed by the NI, so participants
                // are grouped by type and then ordered by number.
                Collections.sort(listaScpParticipante, new Comparator<SociedadeContaParticipacaoParticipante>() {
                    @Override
                    public int compare(SociedadeContaParticipacaoParticipante valor1,
                            SociedadeContaParticipacaoParticipante valor2) {
                        String texto1 = (valor1.getPessoa().getNumeroDocumento().length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi()) + valor1.getPessoa().getNumeroDocumento();
                        String texto2 = (valor2.getPessoa().getNumeroDocumento().length() == Constantes.TAMANHO_TOTAL_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi()) + valor2.getPessoa().getNumeroDocumento();

                        return texto1.compareTo(texto2);
                    }
                });                

                // The SCP line is written together with the PF batch, and the PJ lines follow, so
                // the file holds SCP, then PF participants, then PJ participants.
                GeraLinhaBPFSCP(linhas, arquivo, scp);
                UtilsFile.appendToFile(arquivo, linhas);
                linhas.clear();

                GeraLinhaBPJSCP(linhas, arquivo, scp);
                UtilsFile.appendToFile(arquivo, linhas);
                linhas.clear();

                // Progress advances once per SCP, not per line.
                Utils.getProgressoTarefa().avancar();
            }
            // Clearing after each page detaches the loaded entities, so memory stays bounded
            // across pages.
            getEntityManager().clear();
        }
    }

    //Geração de linhas de BPFSCP e RISCP
    private void GeraLinhaBPFSCP(List<String> strings, String arquivo, SociedadeContaParticipacao scp) {
        for (Iterator<SociedadeContaParticipacaoParticipante> iterator = scp.getScpParticipante().iterator(); iterator.hasNext();) {
            SociedadeContaParticipacaoParticipante scpParticipante = iterator.next();
            // Here the type is taken from the Pessoa's stored type, not from NI length as in the
            // sort.
            if (scpParticipante.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi())) {
                strings.add(String.format("%s|%s|%s|%s|", "BPFSCP",
                        scpParticipante.getPessoa().getNumeroDocumento(),
                        scpParticipante.getPessoa().getNome(),
                        String.format("%.0f", scpParticipante.getPercentualParticipacao().doubleValue() * 10)));

                GeraLinhaRISCP(strings, scpParticipante);
            }

            // The buffer is checked after every participant, including ones this loop skips, and
            // is flushed to the file once it exceeds NUMERO_LINHAS_GRAVAR_ARQUIVO.
            if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
                UtilsFile.appendToFile(arquivo, strings);
                strings.clear();
            }
        }
    }

    //Geração de linhas de BPJSCP e RISCP
    private void GeraLinhaBPJSCP(List<String> strings, String arquivo, SociedadeContaParticipacao scp) {
        for (Iterator<SociedadeContaParticipacaoParticipante> iterator = scp.getScpParticipante().iterator(); iterator.hasNext();) {
            SociedadeContaParticipacaoParticipante scpParticipante = iterator.next();
            if (scpParticipante.getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) {
                // Same layout as BPFSCP, but for participants whose stored type is PJ.
                strings.add(String.format("%s|%s|%s|%s|", "BPJSCP",
                        scpParticipante.getPessoa().getNumeroDocumento(),
                        scpParticipante.getPessoa().getNome(),
                        String.format("%.0f", scpParticipante.getPercentualParticipacao().doubleValue() * 10)));

                GeraLinhaRISCP(strings, scpParticipante);
            }

            // Flushes the buffer under the same rule as GeraLinhaBPFSCP.
            if (strings.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
                UtilsFile.appendToFile(arquivo, strings);
                strings.clear();
            }
        }
    }

    //Geração de linhas do registro RISCP do participante
    private void GeraLinhaRISCP(List<String> strings, SociedadeContaParticipacaoParticipante scpParticipante) {
        // Lines are appended to the shared buffer right after the participant's own line, so each
        // RISCP follows its BPFSCP or BPJSCP.
        this.scpParticipanteBC.adicionaLinhaValores(strings, "RISCP", null, scpParticipante);
    }

    //Pesquisar SCPs com base em critérios específicos
    public List<SociedadeContaParticipacao> pesquisarSCP(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, boolean limitarRegistros) {
        // "1=1" lets every optional filter be added with a leading " and ".
        StringBuilder select = new StringBuilder("select scp from SociedadeContaParticipacao scp where 1=1 ");

        // The NI has its mask removed after trimming, so formatted and plain numbers match the
        // same stored digits.
        numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
        nome = nome.trim();

        if (!numeroDocumento.isEmpty()) {
            // COMPLETO, SOMENTE_PF and SOMENTE_PJ compare the NI exactly, and every other type
            // uses LIKE. The parameter binding below follows the same split.
            if (tipoPesquisaNI != ETipoPesquisaNI.COMPLETO && tipoPesquisaNI != ETipoPesquisaNI.SOMENTE_PF
                    && tipoPesquisaNI != ETipoPesquisaNI.SOMENTE_PJ) {
                select.append(" and scp.pessoa.numeroDocumento LIKE :numeroDocumento ");
            } else {
                select.append(" and scp.pessoa.numeroDocumento = :numeroDocumento ");
            }
        }

        if (!nome.isEmpty()) {
            // condicaoNome builds the name clause for the chosen search type, and the :nome value
            // is bound further down according to that same type.
            select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(scp.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
        }

        TypedQuery<SociedadeContaParticipacao> query = getEntityManager().createQuery(select.toString(), SociedadeContaParticipacao.class);

        if (limitarRegistros) {
            // Caps the result size at LIMITE_REGISTROS, for example for on-screen lists.
            query.setMaxResults(Constantes.LIMITE_REGISTROS);
        }

        if (!numeroDocumento.isEmpty()) {
            switch (tipoPesquisaNI) {
                case COMPLETO:
                case SOMENTE_PF:
                case SOMENTE_PJ:
                    query.setParameter("numeroDocumento", numeroDocumento);
                    break;
                case PARTE_INICIAL_CPF:
                case PARTE_INICIAL_CNPJ:
                    // A prefix search turns "123" into "123%", matching any NI that starts with
                    // it.
                    query.setParameter("numeroDocumento", numeroDocumento + "%");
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
                    // Only the first word is kept: "JOAO DA SILVA" becomes "JOAO%".
                    String primeiraPalavra = nome.split(" ")[0];
                    query.setParameter("nome", primeiraPalavra + "%");
                    break;
                case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
                    // Each word of the trimmed text is matched anywhere in the name, in any order.
                    ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
                    break;
                default:
                    break;
            }
        }

        try {
            return query.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Verifica se o registro scp já existe na base de dados.
     */
    public boolean pesquisaChave(SociedadeContaParticipacao scp) {
        // Reopens the EntityManager if it was closed, and hands it to PessoaBC so the person
        // lookup and the SCP query share one context.
        if (!getEntityManager().isOpen()){
         createEntityManager();
        }
        pessoaBC.setEntityManager(getEntityManager());    
        
        Pessoa pessoa = pessoaBC.findByNi(scp.getPessoa().getTipo(), scp.getPessoa().getNumeroDocumento());

        // With no stored Pessoa for this NI, no SCP can refer to it.
        if (pessoa == null) {
            return false;
        }

        // Any SCP linked to that person id counts as a match.
        List<SociedadeContaParticipacao> results = getEntityManager().createQuery(
                "SELECT scp FROM SociedadeContaParticipacao scp " +
                " WHERE (scp.pessoa.pesId = :pesId)", SociedadeContaParticipacao.class)
                .setParameter("pesId", pessoa.getPesId())
                .getResultList();

        return !results.isEmpty();
    }

    @Override
    public int getTotal() {
        // The total comes from the SCP count in CountFonteBC, not from a query in this class.
        return CountFonteBC.getInstance().countFontePagadora(ETipoFontePagadora.SCP);
    }

    @Override
    public boolean removeLinhaValores(ERegImportacao tipoRegistro, SociedadeContaParticipacao scp) {
        boolean removeu = false;
        // Only RISCP lines can be reset. Any other type returns false and changes nothing.
        if (!tipoRegistro.equals(ERegImportacao.RISCP)){
            return removeu;
        }
        
        List<String> linhaTxt = new ArrayList<>();
        linhaTxt.add(tipoRegistro.toString());

        // zera os valores mensais do registro
        for (int i = 1; i <= 13; i++) {
            linhaTxt.add("0");
        }

        switch (tipoRegistro) {
            case RISCP:
                // Going through loadFromString means the reset hits the SCP's last participant,
                // and an SCP without participants throws there.
                removeu = this.loadFromString(linhaTxt, scp);
                break;
            default:
                break;
        }
        return removeu;
    }
    
     /**
      * Método para obter a lista de NIs.
      */
     public List<String> obterListaNI() {
        // Returns every SCP's NI in ascending order. Any failure yields an empty list instead of
        // an exception.
        String sqlQuery = " SELECT scp.pessoa.numeroDocumento from SociedadeContaParticipacao scp" 
                        + " ORDER BY scp.pessoa.numeroDocumento";

        Query query = getEntityManager().createQuery(sqlQuery);

        try {
            return query.getResultList();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    
}
