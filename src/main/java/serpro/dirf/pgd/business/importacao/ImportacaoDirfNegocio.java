/*
 * Serves the user interface as the entry point of an import and dispatches on an action code. "C"
 * loads and checks the file into arquivo, "A" takes that file's line total for progress, and "I"
 * runs the import through ImportacaoDirfNova. Because "A", getContadores and the file queries read
 * arquivo and tipoAcao, "C" must run before them. Progress and consolidation prompts reach the
 * interface through two ActionListeners. A consolidation prompt pauses the import until
 * continuarImportacao applies the chosen option and resumes it.
 */
package serpro.dirf.pgd.business.importacao;

import java.awt.event.ActionListener;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.view.importacao.EOpcaoConsolidacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Classe responsável pela interface com a regra de negócio
 *
 */
public class ImportacaoDirfNegocio extends ObjetoNegocio implements IImportacaoDirf {

    private static final int QTD_LINHAS_NOTIFICADOR_PROGRESSO_OTIMIZADO = 100000;
    private ImportacaoDirfNova importacao = new ImportacaoDirfNova(this);
    /**
     * Built with importacao.getStats(); importacao is already set here because field initializers
     * run in declaration order.
     */
    private ImportacaoDirfExistente existente = new ImportacaoDirfExistente(this, importacao.getStats());
    private ArquivoImportacao arquivo;
    private String tipoAcao;
    private long quantidadeLinhasProcessadas;
    private long quantidadeLinhasArquivo;
    private boolean importacaoEmAndamento;
    private ActionListener notificaAndamentoImportacao;
    private ActionListener notificaConsolidarRegistro;
    private EResultadoImportacao resultadoImportacao;
    private EOpcaoConsolidacao opcaoConsolidacao;
    private boolean aplicarTodosConsolidacao;

    @Override
    public Contadores getContadores() {
        // Action "A" reads the checked file's counters, while "C", "I" and any other code read the
        // import statistics. tipoAcao is set only by the three-argument importar.
        if (tipoAcao.equals("A")) {
            return arquivo.getContadores();
        } else {
            return importacao.getStats().getContadores();
        }
    }

    @Override
    public long getQuantidadeLinhasProcessadas() {
        return quantidadeLinhasProcessadas;
    }

    /**
     * Stores the processed-line count. Only action "I" notifies the listener. A
     * 250000-line file notifies at 1000, 2000, …; a 500-line file notifies on every call.
     */
    @Override
    public void setQuantidadeLinhasProcessadas(long quantidadeLinhasProcessadas) {
        this.quantidadeLinhasProcessadas = quantidadeLinhasProcessadas;
        if (quantidadeLinhasArquivo < QTD_LINHAS_NOTIFICADOR_PROGRESSO_OTIMIZADO || quantidadeLinhasProcessadas % 1000 == 0) {
            if (tipoAcao.compareTo("I") == 0) {
                if (notificaAndamentoImportacao != null) {
                    notificaAndamentoImportacao.actionPerformed(null);
                }
            }
        }
    }

    @Override
    public EResultadoImportacao getResultadoImportacao() {
        return resultadoImportacao;
    }

    @Override
    public String getMsgRecusaArquivo() {
        String result = "";
        // Returns the message of the first validator error, or an empty string when the file has
        // none.
        if (arquivo.getValidador().temErros()) {
            InfoLog info = arquivo.getValidador().getErros().get(0).getInfoLog();
            result = info.getMensagem();
        }
        return result;
    }

    @Override
    public Dirfs getDirfArquivo() {
        // Prefers a master record, converted into a new Dirfs when a declarant database file
        // exists. Next comes a Dirfs found in the database, and last the file's own Dirfs.
        if (arquivo.findDirfsMaster() != null) {
            if (arquivo.existeArquivoBancoDeclarante()) {
                return DirfsMasterBC.getDirfsFromDirfsMaster(arquivo.findDirfsMaster(), new Dirfs());
            } else {
                return arquivo.getDirfs();
            }
        } else if (arquivo.findDirfsDB() != null) {
            return arquivo.findDirfsDB();
        } else {
            return arquivo.getDirfs();
        }
    }

    @Override
    public boolean getImportacaoEmExecucao() {
        return importacaoEmAndamento;
    }

    @Override
    public ActionListener getNotifImportacao() {
        return notificaAndamentoImportacao;
    }

    @Override
    public void setNotifImportacao(ActionListener notificaAndamentoImportacao) {
        this.notificaAndamentoImportacao = notificaAndamentoImportacao;
    }

    @Override
    public void importar(String nomeArquivoImportar, String nomeArquivoLog, String tipoAcao) {

        this.tipoAcao = tipoAcao;

        switch (tipoAcao) {
            case "A":
                // Reuses arquivo from an earlier "C" call; processed and total lines both start at
                // the file's total.
                quantidadeLinhasProcessadas = arquivo.getTotalLinhas();
                quantidadeLinhasArquivo = quantidadeLinhasProcessadas;
                break;
            case "C":
                arquivo = new ArquivoImportacao(nomeArquivoImportar, nomeArquivoLog);
                resultadoImportacao = arquivo.getResultadoImportacao();
                break;
            case "I":
                // The running flag is cleared in finally, so getImportacaoEmExecucao returns false
                // even when the import throws; resultadoImportacao is then left unchanged.
                importacaoEmAndamento = true;
                try {
                    importar(nomeArquivoImportar, nomeArquivoLog);
                    resultadoImportacao = importacao.getResultadoImportacao();
                } finally {
                    importacaoEmAndamento = false;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void importar(String nomeArquivoImportar, String nomeArquivoLog) {
        // Calling this form directly sets neither tipoAcao nor the running flag.
        importacao.importar(nomeArquivoImportar, nomeArquivoLog, true, true, false, false);
    }

    @Override
    public void pararImportacao() {
        if (this.getImportacao() != null) {
            importacao.Cancelar();
            this.getImportacao().fecharArquivo();
        }
    }

    @Override
    public boolean temErrosOuAvisos() {
        // Counts come from the source chosen by tipoAcao, so the result differs between the "A"
        // and "I" actions.
        Contadores cont = getContadores();
        int erros = cont.getTotERROS();
        int avisos = cont.getTotAVISOS();
        return erros > 0 || avisos > 0;
    }

    @Override
    public ImportacaoDirfNova getImportacao() {
        return importacao;
    }

    @Override
    public ImportacaoDirfExistente getDirfExistente() {
        return existente;
    }

    @Override
    public void setDirfExistente(ImportacaoDirfExistente dirfExistente) {
        this.existente = dirfExistente;
    }

    @Override
    public EOpcaoConsolidacao getOpcaoConsolidacao() {
        return opcaoConsolidacao;
    }

    @Override
    public void setOpcaoConsolidacao(EOpcaoConsolidacao opcaoConsolidacao) {
        this.opcaoConsolidacao = opcaoConsolidacao;
    }

    @Override
    public void showOpcaoConsolidacao() {
        // Without apply-to-all, the interface is notified and the import pauses until
        // continuarImportacao. With apply-to-all, the stored option goes to existente at once and
        // the import keeps running.
        if (!aplicarTodosConsolidacao) {
            if (this.notificaConsolidarRegistro != null) {
                this.notificaConsolidarRegistro.actionPerformed(null);
            }
            this.getImportacao().pause();
        } else {
            existente.setOpcaoConsolidacao(opcaoConsolidacao);
        }
    }

    @Override
    public void continuarImportacao() {
        // Passes on the option the interface stored through setOpcaoConsolidacao, then resumes the
        // import.
        existente.setOpcaoConsolidacao(opcaoConsolidacao);
        this.getImportacao().cont();
    }

    @Override
    public void setNotifConsolidarRegistro(ActionListener notificaConsolidarRegistro) {
        this.notificaConsolidarRegistro = notificaConsolidarRegistro;

    }

    @Override
    public ActionListener getNotifConsolidarRegistro() {
        return notificaConsolidarRegistro;
    }

    @Override
    public boolean getAplicarTodosConsolidacao() {
        return aplicarTodosConsolidacao;
    }

    @Override
    public void setAplicarTodosConsolidacao(boolean aplicarTodosConsolidacao) {
        this.aplicarTodosConsolidacao = aplicarTodosConsolidacao;
    }

    @Override
    public long getQuantidadeLinhasArquivo() {
        return quantidadeLinhasArquivo;
    }
}
