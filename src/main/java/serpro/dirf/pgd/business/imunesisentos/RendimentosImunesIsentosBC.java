/*
 * Manages records of immune and exempt income, each holding twelve monthly "imune" and twelve
 * monthly "isento" amounts tied to a Pessoa. Values move between the entity and a ValoresTabela by
 * column, from a JDirfTable's cells into the entity, and from pipe-split import lines (VPEIM,
 * RIMUN, RISEN) into the entity. Export to a text file runs in pages. GeraLinhaVPEIM sets up the
 * paging inherited from the DAO, and each getRiiDeclarante call consumes and advances one page, so
 * they share currentPage and pageSize. The inherited EntityManager serves all queries and is
 * cleared after each exported page.
 */
package serpro.dirf.pgd.business.imunesisentos;

import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.business.CountFonteBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposRIIValores;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.RendimentosImunesIsentosDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Persistence comes from the inherited DAO methods (insert, update, existeRii, paging); this class
 * adds the mapping, import and export logic on top.
 */
public class RendimentosImunesIsentosBC extends RendimentosImunesIsentosDAO implements ITabelasBC, IRendimentosImunesIsentosBC {

    private static final long serialVersionUID = 4770458129892003787L;
    /**
     * Used by salvar to look up an already stored person by document type and number.
     */
    private PessoaBC pessoaBC;
    
    private static RendimentosImunesIsentosBC INSTANCE;
    private static RendimentosImunesIsentosBC INSTANCE_SEM_COMMIT;
    
    /**
     * Reuses a caller-supplied EntityManager, so this instance works inside the caller's
     * persistence context; init then obtains the shared PessoaBC.
     */
    public RendimentosImunesIsentosBC(EntityManager entityManager) {
        this.setEntityManager(entityManager);
        this.init();
    }

    /**
     * Creates its own EntityManager instead of sharing one.
     */
    public RendimentosImunesIsentosBC(){
        this.createEntityManager();
        this.pessoaBC = PessoaBC.getInstance();
    }

    private void init() {
        pessoaBC = PessoaBC.getInstance();
    }

    @Override
    public void salvar(IRendimentosImunesIsentos entidade) {
        Pessoa pessoa = pessoaBC.findByNi(entidade.getPessoa().getTipo(), entidade.getPessoa().getNumeroDocumento());
        if ( pessoa != null ) {
            // The name is written only when it differs, so an unchanged name leaves the stored
            // person untouched.
            if ( !pessoa.getNome().equals(entidade.getPessoa().getNome()) ) {
                pessoa.setNome( entidade.getPessoa().getNome() );
            }
            entidade.setPessoa(pessoa);
        }
        // A riiId of 0 marks a record never saved, as produced by criarInstancia, so it is
        // inserted; any other id is updated.
        if ( entidade.getRiiId() != 0 ) {
            this.update((RendimentosImunesIsentos) entidade);
        } else {
            this.insert((RendimentosImunesIsentos) entidade);
        }
    }

    @Override
    public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
        return 0.0;
    }

    @Override
    public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
        // The cast succeeds on null, so the null check below still runs and yields a ValoresTabela
        // with every month set to zero.
        RendimentosImunesIsentos rii = (RendimentosImunesIsentos) tabela;
        ValoresTabela valores = new ValoresTabela();

        if (rii == null) {
            valores.setTodosZero();
            return valores;
        }
        
        // Enum constants are compared by identity; for any other column the ValoresTabela is
        // returned with no monthly value set from the record.
        if (coluna == ECamposRIIValores.RII_IMUNE) {
            valores.setValorJan(rii.getVlImuneJan());
            valores.setValorFev(rii.getVlImuneFev());
            valores.setValorMar(rii.getVlImuneMar());
            valores.setValorAbr(rii.getVlImuneAbr());
            valores.setValorMai(rii.getVlImuneMai());
            valores.setValorJun(rii.getVlImuneJun());
            valores.setValorJul(rii.getVlImuneJul());
            valores.setValorAgo(rii.getVlImuneAgo());
            valores.setValorSet(rii.getVlImuneSet());
            valores.setValorOut(rii.getVlImuneOut());
            valores.setValorNov(rii.getVlImuneNov());
            valores.setValorDez(rii.getVlImuneDez());
        } else if (coluna == ECamposRIIValores.RII_ISENTO) {
            valores.setValorJan(rii.getVlIsentoJan());
            valores.setValorFev(rii.getVlIsentoFev());
            valores.setValorMar(rii.getVlIsentoMar());
            valores.setValorAbr(rii.getVlIsentoAbr());
            valores.setValorMai(rii.getVlIsentoMai());
            valores.setValorJun(rii.getVlIsentoJun());
            valores.setValorJul(rii.getVlIsentoJul());
            valores.setValorAgo(rii.getVlIsentoAgo());
            valores.setValorSet(rii.getVlIsentoSet());
            valores.setValorOut(rii.getVlIsentoOut());
            valores.setValorNov(rii.getVlIsentoNov());
            valores.setValorDez(rii.getVlIsentoDez());
        }

        return valores;
    }

    @Override
    public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
    }

    @Override
    public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
        RendimentosImunesIsentos rii = (RendimentosImunesIsentos) tabela;

        if (coluna == ECamposRIIValores.RII_IMUNE) {
            rii.setVlImuneJan(valores.getValorJan());
            rii.setVlImuneFev(valores.getValorFev());
            rii.setVlImuneMar(valores.getValorMar());
            rii.setVlImuneAbr(valores.getValorAbr());
            rii.setVlImuneMai(valores.getValorMai());
            rii.setVlImuneJun(valores.getValorJun());
            rii.setVlImuneJul(valores.getValorJul());
            rii.setVlImuneAgo(valores.getValorAgo());
            rii.setVlImuneSet(valores.getValorSet());
            rii.setVlImuneOut(valores.getValorOut());
            rii.setVlImuneNov(valores.getValorNov());
            rii.setVlImuneDez(valores.getValorDez());
        } else if (coluna == ECamposRIIValores.RII_ISENTO) {
            rii.setVlIsentoJan(valores.getValorJan());
            rii.setVlIsentoFev(valores.getValorFev());
            rii.setVlIsentoMar(valores.getValorMar());
            rii.setVlIsentoAbr(valores.getValorAbr());
            rii.setVlIsentoMai(valores.getValorMai());
            rii.setVlIsentoJun(valores.getValorJun());
            rii.setVlIsentoJul(valores.getValorJul());
            rii.setVlIsentoAgo(valores.getValorAgo());
            rii.setVlIsentoSet(valores.getValorSet());
            rii.setVlIsentoOut(valores.getValorOut());
            rii.setVlIsentoNov(valores.getValorNov());
            rii.setVlIsentoDez(valores.getValorDez());
        }
    }

    /**
     * If the requested cell is the selected one and a cell editor is active, the text is read from
     * the editor, because a Swing table keeps typed text in the editor until editing stops and the
     * model does not hold it yet. Otherwise the model value is used; a null cell gives 0.0.
     */
    private Double getValor(JDirfTable tabetaValores, int indiceLinha, int indiceColuna){
        int row = tabetaValores.getSelectedRow();
        int column = tabetaValores.getSelectedColumn();
        String value = null;
        // getSelectedRow returns -1 when nothing is selected, so the model is read directly.
        if (row >= 0){
            IEditorFocusable editorFocusable = (IEditorFocusable) tabetaValores.getCellEditor();
            if ((row == indiceLinha) && (column == indiceColuna) && (editorFocusable != null)) {
                value = editorFocusable.getEditor().getText();
            }
            else {
                value = (String) tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
            }
        }
        else {
            value = (String) tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
        }

        return (value == null) ? 0.0 : UtilsNumber.getDouble(value);
    }

    /**
     * Column 1 holds the imune amounts and column 2 the isento amounts; the row is the month's
     * ordem minus one, so a month with ordem 1 reads row 0. Column 0 is never read.
     */
    public void setValores(JDirfTable tabelaValores, RendimentosImunesIsentos rii) {
        //Imunes
        rii.setVlImuneJan(getValor(tabelaValores, EMesesDirf.JAN.getOrdem() - 1, 1));
        rii.setVlImuneFev(getValor(tabelaValores, EMesesDirf.FEV.getOrdem() - 1, 1));
        rii.setVlImuneMar(getValor(tabelaValores, EMesesDirf.MAR.getOrdem() - 1, 1));
        rii.setVlImuneAbr(getValor(tabelaValores, EMesesDirf.ABR.getOrdem() - 1, 1));
        rii.setVlImuneMai(getValor(tabelaValores, EMesesDirf.MAI.getOrdem() - 1, 1));
        rii.setVlImuneJun(getValor(tabelaValores, EMesesDirf.JUN.getOrdem() - 1, 1));
        rii.setVlImuneJul(getValor(tabelaValores, EMesesDirf.JUL.getOrdem() - 1, 1));
        rii.setVlImuneAgo(getValor(tabelaValores, EMesesDirf.AGO.getOrdem() - 1, 1));
        rii.setVlImuneSet(getValor(tabelaValores, EMesesDirf.SET.getOrdem() - 1, 1));
        rii.setVlImuneOut(getValor(tabelaValores, EMesesDirf.OUT.getOrdem() - 1, 1));
        rii.setVlImuneNov(getValor(tabelaValores, EMesesDirf.NOV.getOrdem() - 1, 1));
        rii.setVlImuneDez(getValor(tabelaValores, EMesesDirf.DEZ.getOrdem() - 1, 1));
        //Isentos
        rii.setVlIsentoJan(getValor(tabelaValores, EMesesDirf.JAN.getOrdem() - 1, 2));
        rii.setVlIsentoFev(getValor(tabelaValores, EMesesDirf.FEV.getOrdem() - 1, 2));
        rii.setVlIsentoMar(getValor(tabelaValores, EMesesDirf.MAR.getOrdem() - 1, 2));
        rii.setVlIsentoAbr(getValor(tabelaValores, EMesesDirf.ABR.getOrdem() - 1, 2));
        rii.setVlIsentoMai(getValor(tabelaValores, EMesesDirf.MAI.getOrdem() - 1, 2));
        rii.setVlIsentoJun(getValor(tabelaValores, EMesesDirf.JUN.getOrdem() - 1, 2));
        rii.setVlIsentoJul(getValor(tabelaValores, EMesesDirf.JUL.getOrdem() - 1, 2));
        rii.setVlIsentoAgo(getValor(tabelaValores, EMesesDirf.AGO.getOrdem() - 1, 2));
        rii.setVlIsentoSet(getValor(tabelaValores, EMesesDirf.SET.getOrdem() - 1, 2));
        rii.setVlIsentoOut(getValor(tabelaValores, EMesesDirf.OUT.getOrdem() - 1, 2));
        rii.setVlIsentoNov(getValor(tabelaValores, EMesesDirf.NOV.getOrdem() - 1, 2));
        rii.setVlIsentoDez(getValor(tabelaValores, EMesesDirf.DEZ.getOrdem() - 1, 2));
    }

    @Override
    public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
        // Always returns null; this table has no string columns handled here.
        return null;
    }

    @Override
    public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
    }

    @Override
    public RendimentosImunesIsentos criarInstancia() {
        return new RendimentosImunesIsentos(0, new Pessoa( 0, "", "", ""));
    }
    
    @Override
    public void update(IRendimentosImunesIsentos entidade) {
        update((RendimentosImunesIsentos) entidade);
    }

    @Override
    public boolean loadFromString(List<String> linhaTxt, IRendimentosImunesIsentos rii) {
        boolean importou = false;
        ERegImportacao tipoRegistro =
            ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
        switch (tipoRegistro) {
            case VPEIM:
                importou = loadLinhaVPEIM(linhaTxt, (RendimentosImunesIsentos) rii);
                break;
            case RIMUN:
                importou = loadLinhaRIMUN(linhaTxt, (RendimentosImunesIsentos) rii);
                break;
            case RISEN:
                importou = loadLinhaRISEN(linhaTxt, (RendimentosImunesIsentos) rii);
                break;
        }
        return importou;
    }

    /**
     * Replaces any existing person with a new Pessoa of type PJ, taking the document from field 1
     * and the name from field 2 after removerEspacos.
     */
    private boolean loadLinhaVPEIM(List<String> strings, RendimentosImunesIsentos rii) {
        rii.setPessoa(new Pessoa());
        rii.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
        rii.getPessoa().setNumeroDocumento(strings.get(1));
        rii.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));

        return true;
    }

    private boolean loadLinhaRIMUN(List<String> strings, RendimentosImunesIsentos rii) {
        rii.setVlImuneJan(Utils.ToDouble(strings.get(1)) / 100);
        rii.setVlImuneFev(Utils.ToDouble(strings.get(2)) / 100);
        rii.setVlImuneMar(Utils.ToDouble(strings.get(3)) / 100);
        rii.setVlImuneAbr(Utils.ToDouble(strings.get(4)) / 100);
        rii.setVlImuneMai(Utils.ToDouble(strings.get(5)) / 100);
        rii.setVlImuneJun(Utils.ToDouble(strings.get(6)) / 100);
        rii.setVlImuneJul(Utils.ToDouble(strings.get(7)) / 100);
        rii.setVlImuneAgo(Utils.ToDouble(strings.get(8)) / 100);
        rii.setVlImuneSet(Utils.ToDouble(strings.get(9)) / 100);
        rii.setVlImuneOut(Utils.ToDouble(strings.get(10)) / 100);
        rii.setVlImuneNov(Utils.ToDouble(strings.get(11)) / 100);
        rii.setVlImuneDez(Utils.ToDouble(strings.get(12)) / 100);

        return true;
    }

    /**
     * Same layout and scaling as loadLinhaRIMUN, written to the isento fields.
     */
    private boolean loadLinhaRISEN(List<String> strings, RendimentosImunesIsentos rii) {
        rii.setVlIsentoJan(Utils.ToDouble(strings.get(1)) / 100);
        rii.setVlIsentoFev(Utils.ToDouble(strings.get(2)) / 100);
        rii.setVlIsentoMar(Utils.ToDouble(strings.get(3)) / 100);
        rii.setVlIsentoAbr(Utils.ToDouble(strings.get(4)) / 100);
        rii.setVlIsentoMai(Utils.ToDouble(strings.get(5)) / 100);
        rii.setVlIsentoJun(Utils.ToDouble(strings.get(6)) / 100);
        rii.setVlIsentoJul(Utils.ToDouble(strings.get(7)) / 100);
        rii.setVlIsentoAgo(Utils.ToDouble(strings.get(8)) / 100);
        rii.setVlIsentoSet(Utils.ToDouble(strings.get(9)) / 100);
        rii.setVlIsentoOut(Utils.ToDouble(strings.get(10)) / 100);
        rii.setVlIsentoNov(Utils.ToDouble(strings.get(11)) / 100);
        rii.setVlIsentoDez(Utils.ToDouble(strings.get(12)) / 100);

        return true;
    }

    @Override
    public boolean pesquisaOutroRegistro(IRendimentosImunesIsentos rii) {
        return false;
    }

    @Override
    public boolean removeLinhaValores(ERegImportacao tipoRegistro, IRendimentosImunesIsentos rii) {
        return false;
    }
    
    @Override
    public int getTotal() {
        return CountFonteBC.getInstance().countFontePagadora(ETipoFontePagadora.RII);
    }
    @Override
    public IRendimentosImunesIsentos existeRii(int idPessoa) {
        return super.existeRii(idPessoa);
    }

    /**
     * Only "VPEIM" is handled, and it writes the whole VPEIM/RIMUN/RISEN block for every record;
     * any other id returns false. A null idLinha throws NullPointerException.
     */
    public boolean saveToStrings(Dirfs dirfs, String idLinha, String arquivo){
        if (idLinha.equals("VPEIM")){
            GeraLinhaVPEIM(dirfs, arquivo);            
            return true;
        }
        return false;
    }

    /**
     * Returns every record id ordered by the person's document number, which fixes the order of
     * the export pages; a query failure returns null. Elapsed time is printed only when debug
     * logging is on.
     */
    public List<Integer> obterIds(String codigoReceita){
        String sqlQuery = " SELECT rii.riiId from RendimentosImunesIsentos rii "
                        + "ORDER BY rii.pessoa.numeroDocumento";
        
        Stopwatch sw = Stopwatch.createStarted();
        if (UtilsIni.isLogDebug()) {
            System.out.println("Iniciando consulta VPEIM");
        }
        Query query = getEntityManager().createQuery(sqlQuery);
        try {
            List lista = query.getResultList();
            sw.stop();
            if (UtilsIni.isLogDebug()) {
                System.out.println("Rodou consulta VPEIM em " + sw);
            }
            return (List<Integer>) lista;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Same ordering as obterIds but returns the document numbers; null on query failure.
     */
    public List<String> obterListaNI() {
        String sqlQuery = " SELECT rii.pessoa.numeroDocumento from RendimentosImunesIsentos rii "
                        + "ORDER BY rii.pessoa.numeroDocumento";
 
        Query query = getEntityManager().createQuery(sqlQuery);
        try {
            List lista = query.getResultList();
            return (List<String>) lista;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Pages over the ids in chunks of TAMANHO_PAGINA_SELECT_IN. Each loop pass loads one chunk,
     * turns each record into lines, appends them to the file and advances the progress bar once
     * per record. hasPages ends the loop because getRiiDeclarante advances the page.
     */
    private void GeraLinhaVPEIM(Dirfs dirfs, String arquivo) {
        List<Integer> ids = obterIds("1889");
        initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
        while (hasPages()) {
        	Stopwatch sw = Stopwatch.createStarted();
            List<RendimentosImunesIsentos> listaRII = getRiiDeclarante(ids);

            if (listaRII != null) {
                List<String> linhas = new ArrayList<String>();
                for (RendimentosImunesIsentos riiDeclarante : listaRII) {
                    // Header line "VPEIM|document|name|" with a trailing pipe, written for every
                    // record even when both value lines are omitted.
                    linhas.add(String.format("%s|%s|%s|", "VPEIM", riiDeclarante.getPessoa().getNumeroDocumento(),
                            riiDeclarante.getPessoa().getNome()));

                    ValoresTabela valoresRIMUN = getValoresPorColuna(ECamposRIIValores.RII_IMUNE, riiDeclarante);
                    // A value line is written only when the monthly sum is positive, so a record
                    // whose imune months are all zero gets no RIMUN line.
                    if (valoresRIMUN.getSomaValores() > 0)
                        linhas.add(String.format("%s|%s", "RIMUN", valoresRIMUN.getValorConcatenado()));

                    // Same rule as for RIMUN, applied to the isento months.
                    ValoresTabela valoresRISEN = getValoresPorColuna(ECamposRIIValores.RII_ISENTO, riiDeclarante);
                    if (valoresRISEN.getSomaValores() > 0)
                        linhas.add(String.format("%s|%s", "RISEN", valoresRISEN.getValorConcatenado()));
                    
                    Utils.getProgressoTarefa().avancar();
                }
                UtilsFile.appendToFile(arquivo, linhas);
                linhas.clear();
            }
            // Detaches every entity loaded for this page so the persistence context does not grow
            // across pages; this runs after the lines are built, since they read the loaded
            // entities.
            getEntityManager().clear();
            sw.stop();
            if (UtilsIni.isLogDebug()) {
                System.out.println("Terminou página VPEIM " + this.getCurrentPage() + " de " + this.getMaxPages() + " em " + sw);
            }
        }
    }

    /**
     * Slices the ids for currentPage: start = currentPage * pageSize, end = min(size, start +
     * pageSize). With pageSize 1000 and 2500 ids, page 0 takes 0 to 1000 and page 2 takes 2000 to
     * 2500. The page advances before the query runs, so each call consumes exactly one page, and
     * the IN list never exceeds pageSize.
     */
    @SuppressWarnings("unchecked")
	private List<RendimentosImunesIsentos> getRiiDeclarante(List<Integer> todosIds){
        String sqlQuery =  
        " SELECT rii FROM RendimentosImunesIsentos rii " +
        "   LEFT JOIN FETCH rii.pessoa " +
        " WHERE " + 
        "   rii.riiId IN (:ids)" + 
        " ORDER BY " +
        "   rii.pessoa.numeroDocumento";
        
        Stopwatch.createStarted();
        // LEFT JOIN FETCH loads each record's Pessoa in the same query, so GeraLinhaVPEIM can read
        // document and name without a further load per record.
        TypedQuery<RendimentosImunesIsentos> query = getEntityManager().createQuery(sqlQuery, RendimentosImunesIsentos.class);
        int idxAtual = currentPage * pageSize;
        List<Integer> ids = todosIds.subList(idxAtual, Math.min(todosIds.size(), (idxAtual + pageSize)));
        query.setParameter("ids", ids);
        this.nextPage();
        try {
            List lista = query.getResultList();
            return (List<RendimentosImunesIsentos>) lista;
        } catch (Exception e) {
            // Query failures are rethrown unchecked and stop the export, unlike obterIds, which
            // returns null.
            throw new RuntimeException(e);
        }
    }
}
