/*
 * Runs the multi-screen DIRF import wizard. The constructor wires the view's buttons to the
 * navigation methods. Choosing a file runs a first importar pass in mode "C" on the calling thread
 * to fill the declarant header. Advancing starts a background Task that runs importar in mode "A"
 * and then in mode "I". The Task reports phases and line progress to update through Observable
 * notifications, with the shared values held in static fields of TaskStatus. concluir closes the
 * wizard and can open the error report, which reads a file named after the log path that
 * getNomeArquivoLog derives from the imported file.
 */
package serpro.dirf.pgd.controller.importar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.io.FilenameUtils;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.importacao.IImportacaoDirf;
import serpro.dirf.pgd.business.importacao.ImportacaoDirfExistente;
import serpro.dirf.pgd.business.importacao.ImportacaoOpcoesUsuario;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.relatorio.RelatorioErrosImportacao;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.BaseUtil;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IAssistenteVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.importacao.IAssistenteImportacao;
import serpro.dirf.pgd.view.importacao.NaturezaPfImportPanel;
import serpro.dirf.pgd.view.importacao.NaturezaPjImportPanel;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ImportarDirfControlador extends Controlador implements Observer {

    /**
     * Set to true when importaArquivo starts the worker thread, and back to false when update
     * handles STOPPING. While it is true, estadoBotoes keeps Avançar disabled on screen 0 and
     * disables the screen's components, so the options cannot change during a run.
     */
    private boolean importacaoEmAndamento = false;
    /**
     * Set only in update's STOPPING branch, after a background run has finished. avancarTela and
     * concluir test it so that importaArquivo is not started again. concluir also uses it to
     * decide whether to close the wizard or open the report.
     */
    private boolean importouArquivo = false;
    /**
     * Number of lines in the file, read after the mode "A" pass. It becomes the progress bar
     * length, so progress on the bar is counted in processed lines.
     */
    private long tamanhoProgressBar;
    /**
     * The same view object is stored twice, cast to two interfaces: navigation and buttons go
     * through this field, import-specific screen calls go through the next one.
     */
    private IAssistenteVisao assistenteVisao;
    private IAssistenteImportacao assistenteImportacaoVisao;
    /**
     * The business object passed to the constructor. It holds the import result, the counters, the
     * line totals and the Dirfs read from the file, and every method here queries it.
     */
    private IImportacaoDirf importaDirfNegocio;
    /**
     * Created anew by concluir each time a report is shown.
     */
    private RelatorioErrosImportacao relatorioImp;

    /**
     * The Task registers this controller as its observer in its own constructor. notifyObservers
     * calls observers on the caller's thread, so update runs on the worker thread, not on the
     * event thread.
     */
    private Task task = new Task(this);
    /**
     * The only worker thread. Java lets a Thread be started once; a second start throws
     * IllegalThreadStateException. This controller therefore supports one background import run.
     */
    private final Thread processoImportacao = new Thread(task);
    /**
     * The value is a TaskStatus constant used only as a handle to the enum's static fields, so its
     * own value stays STOPPED. Reads and writes through it touch state shared by every controller
     * instance.
     */
    private final TaskStatus taskStatus = TaskStatus.STOPPED;

    /**
     *
     * Método que gera o nome do arquivo de log a partir do parâmetro
     *
     * @param nomeArquivo
     */
    private String getNomeArquivoLog(String nomeArquivo) {
        // Builds the path in UtilsFile.getLogDir from the file name alone, without the source
        // directory.
        String sNome = UtilsFile.extractFileName(nomeArquivo);
        String sPath = UtilsFile.getLogDir();
        // Cuts at the first dot. For example, "dados.txt" gives "dados.log" and "a.b.txt" gives
        // "a.log", both in the log directory.
        int posicao = sNome.indexOf(".");
        // Names ending in "log", in any letter case, keep their whole name and get ".log"
        // appended: "erros.log" becomes "erros.log.log" and "catalog" becomes "catalog.log". A
        // name with no dot also keeps its whole name.
        if (sNome.toLowerCase().endsWith("log")) {
            posicao = -1;
        }
        if (posicao != -1) {
            return sPath + sNome.substring(0, posicao) + ".log";
        } else {
            return sPath + sNome + ".log";
        }
    }

    /**
     *
     * Método que indica se há um relatório de erros em exibição; sempre retorna falso.
     *
     */
    private boolean exibindoRelatorio() {
        // Because this returns false, concluir creates a new RelatorioErrosImportacao every time
        // the report option is on after a finished run.
        return false;
    }

    /**
     * Meétodo construtor da classe ImportarDirfControlador, que inicializa as
     * instâncias de interface e associando métodos com os eventos dos botões
     * dela, além de habilita os Paineis e objetos necessários para iniciar a
     * tela de importação de dirf.
     *
     * @param visao
     * @param objetoNegocio
     */
    public ImportarDirfControlador(IVisao visao, ObjetoNegocio objetoNegocio) {
        // The casts below require visao to implement both IAssistenteVisao and
        // IAssistenteImportacao, and objetoNegocio to implement IImportacaoDirf. Otherwise
        // construction fails with ClassCastException.
        super(visao, objetoNegocio);
        this.assistenteVisao = (IAssistenteVisao) visao;
        this.assistenteImportacaoVisao = (IAssistenteImportacao) visao;

        this.importaDirfNegocio = (IImportacaoDirf) objetoNegocio;

        this.assistenteVisao.setOnCancelar(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                cancelar();
            }
        });

        this.assistenteVisao.setOnVoltar(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                voltarTela();
            }
        });

        this.assistenteVisao.setOnAvancar(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                avancarTela();
            }
        });

        this.assistenteVisao.setOnConcluir(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                concluir();
            }
        });

        // Selecting a file calls atualizaInformacoesArquivo at once. That method runs the mode "C"
        // importar pass synchronously inside this listener.
        this.assistenteImportacaoVisao.setAfterEscolherArquivo(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                atualizaInformacoesArquivo();
            }
        });

        // The view stores whether the stop request reached a running import, as returned by
        // pararImportacaoTratador.
        assistenteImportacaoVisao.setParaImportacaoEventoTratador(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                assistenteImportacaoVisao.setParouImportacao(pararImportacaoTratador());
            }
        });
        // Sets the initial state: bar and header hidden, screen 0 shown. estadoBotoes is called
        // after moverPara(0) because it reads the current screen index, and the window opens only
        // once the state is ready.
        visao.setControlador(this);
        assistenteImportacaoVisao.desabilitaBarraProgresso();
        assistenteImportacaoVisao.desabilitaInformacoesArquivoDirf();
        assistenteVisao.moverPara(0);
        estadoBotoes();
        visao.abrir();
    }

    /**
     * Método que atualiza os valores numéricos de quantidades contadas durante
     * a Importação para exibir na tela de importação.Além disso gera e exibe
     * mensagens conforme ocorra sucesso ou erro na importação.A verificação de
     * mensagens é realizada em relação ao tipo de resultado que esteja
     * armazenado em getResultadoImportacao de importaDirfNegocio de tipo IImportacaoDirf .
     *
     */
    public void atualizarVisao() {

        // Counters are copied first, so the screen shows the totals whatever the result.
        assistenteImportacaoVisao.setContadores(importaDirfNegocio.getContadores());

        // Only SUCCESSO and INTERROMPIDA change the result text; other results leave it as it was.
        // On success the log file is deleted and the report button disabled, because no report is
        // left to show.
        if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.SUCESSO) {
            assistenteImportacaoVisao.setResultadoImportacao("Declaração importada com sucesso.");
            assistenteImportacaoVisao.habilitaMostrarRelatorio(false);
            UtilsFile.deleteFile(getNomeArquivoLog(assistenteImportacaoVisao.getNomeArquivoImportar()));
        } else if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.INTERROMPIDA) {
            // An interrupted run with zero errors is treated like a success for the log:
            // partial-import text, log deleted, report off. With errors, the log stays so the
            // report can read it, and the report button is enabled.
            if (importaDirfNegocio.getContadores().getTotERROS() == 0) {
                assistenteImportacaoVisao.setResultadoImportacao("A declaração foi importada parcialmente");
                assistenteImportacaoVisao.habilitaMostrarRelatorio(false);
                UtilsFile.deleteFile(getNomeArquivoLog(assistenteImportacaoVisao.getNomeArquivoImportar()));
            } else {
                assistenteImportacaoVisao.setResultadoImportacao("Para visualizar os erros e avisos ocorridos na "
                    + "importação até a interrupção, verifique o relatório e faça as correções necessárias.");
                assistenteImportacaoVisao.habilitaMostrarRelatorio(true);
            }
        }
    }

    /**
     *
     * Método de cancelar, para cancelar o processo de importação.
     *
     */
    public void cancelar() {
        // Closes the wizard window. Stopping a running import is a separate action handled by
        // pararImportacaoTratador.
        assistenteImportacaoVisao.fechar();
    }

    /**
     *
     * Método para voltar ao tela anterior de importação.
     *
     */
    public void voltarTela() {
        // estadoBotoes runs after the move because the button rules depend on the new screen
        // index.
        assistenteVisao.voltarTelaAnterior();
        estadoBotoes();
    }

    /**
     *
     * Método para ir ao proxima tela da importação.
     *
     */
    public void avancarTela() {

        // Leaving screen 0 hands the panel options to the import. getOpcoesUsuario returns null
        // when no Dirfs has been read from a file, and that null is passed on as it is.
        if (assistenteVisao.indiceTelaAtual() == 0) {
            importaDirfNegocio.getImportacao().setOpcoesUsuario(getOpcoesUsuario());

        }

        // Applies only when the next screen is screen 1 and no run has finished. The import then
        // starts in the background and the wizard stays where it is; update moves it forward when
        // STOPPING arrives.
        if (assistenteVisao.indiceTelaAtual() < assistenteVisao.contagemTelas() - 1) {
            if (assistenteVisao.indiceTelaAtual() + 1 == 1) {
                if (!importouArquivo) {
                    importaArquivo();
                }
            }
        }

        // On screen 2 the wizard returns to screen 0. The consolidation choice and its
        // apply-to-all flag are handed to the business object before continuarImportacao is
        // called.
        if (assistenteVisao.indiceTelaAtual() == 2) {
            this.assistenteVisao.moverPara(0);
            importaDirfNegocio.setAplicarTodosConsolidacao(assistenteImportacaoVisao.aplicarTodosConsolidacao());
            importaDirfNegocio.setOpcaoConsolidacao(assistenteImportacaoVisao.getOpcaoConsolidacao());
            importaDirfNegocio.continuarImportacao();
        }
        estadoBotoes();

    }

    /**
     *
     * Método para exbir mensagem de erro em arquivo recursado pela importação.
     *
     */
    public void exibeErroValidacaoArquivoRejeitado(String msgErro) {

        // The message is framed by one space on each side, so "Arquivo inválido" is shown as "
        // Arquivo inválido ". Percent signs inside msgErro are not read as format codes, because
        // the text is passed as an argument.
        Object[] param = new Object[]{msgErro};
        RetornoRegraValidacao erro = new RetornoRegraValidacao(String.format(" %s ", param), ENivelSeveridade.ERRO);
        assistenteImportacaoVisao.exibirErro(erro);

    }

    /**
     *
     * Método para exibir o erro numero 060 de arquivo de dirf inexistente, se o
     * arquivo estiver selecionado para importação.
     *
     */
    public void exibeErroArquivoInvalido() {
        // The chosen file name is inserted into the MSG060 text through String.format.
        Object[] param = new Object[]{assistenteImportacaoVisao.getNomeArquivoImportar()};
        String msg = String.format(Mensagens.EMensagem.MSG060_INT.getTexto(), param);

        new RetornoRegraValidacao(msg, ENivelSeveridade.ERRO);
        // The text is shown as a plain OK dialog.
        assistenteImportacaoVisao.exibirMessageOk(msg);
    }

    /**
     *
     * Método que valida nome e o formato de um arquivo para importação.Nele é
     * verificado o nome do arquivo e se o arquivo existe.
     *
     * @return arquivo é válido
     */
    public boolean possuiNomeArquivo() {

        // The file counts as valid when the name is not blank, UtilsFile reports that it exists
        // and File.canRead is true. As a side effect, Avançar is enabled on success, or disabled
        // with the header hidden on failure, so each call also refreshes that button.
        String nome = assistenteImportacaoVisao.getNomeArquivoImportar();

        File arq = new File(nome);
        boolean readable = arq.canRead();

        // Blank names such as "   " fail at the trim check before the existence check is made.
        if (nome.trim().compareTo("") != 0 && UtilsFile.fileExists(nome) && readable) {
            assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
            return true;
        } else {
            assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
            assistenteImportacaoVisao.desabilitaInformacoesArquivoDirf();
            return false;
        }
    }

    /**
     * Called by the business layer through the listener that Task.run registers. It passes the
     * processed line count to the task, which notifies update to move the bar. It then writes the
     * progress text from the counts, the elapsed time on the import's stopwatch and its rate.
     */
    public void noficaAndamentoImportacao() {
        task.updateLineProgress(importaDirfNegocio.getQuantidadeLinhasProcessadas());
        assistenteImportacaoVisao.setLabelImportando(
            gerarInformacaoTempo(importaDirfNegocio.getQuantidadeLinhasProcessadas(),
                importaDirfNegocio.getQuantidadeLinhasArquivo(),
                importaDirfNegocio.getImportacao().getStats().getCronometer().getElapsed(),
                importaDirfNegocio.getImportacao().getTaxaLinhasPorMs()));
    }
    
    /**
     *
     * Método que gera uma mensagem com linhas de processamento de uma
     * importação.A mensagem gerada inclui tempo decorrido e tempo restante para
     * terminar o processo.
     *
     * @param linhas 	quantidade de linhas
     * @param total 	quantidade de linhas totais
     * @param decorrido tempo decorrido para o processamento
     * @param taxaLinhaPorMs tempo restante conforme a taxa por linha em MS
     * @return mensagem de andamento da importação
     */
    public static String gerarInformacaoTempo(long linhas, long total, long decorrido, double taxaLinhaPorMs) {
        // Example: 250 of 1000 lines gives 250 * 1.0 / 1000 = 0.25, so 25 percent. With total 0
        // the double division gives NaN for 0 lines, which casts to 0, or Infinity for more lines,
        // which casts to Integer.MAX_VALUE.
        int perc = (int) ((linhas * 1.0 / total * 1.0) * 100.0);
        // The remaining value is the rate times the lines left. For example, rate 0.4 with 250 of
        // 1000 lines done gives 0.4 * 750 = 300, which is passed to Utils.stringTempo.
        long tempo = (long) (taxaLinhaPorMs * (total - linhas));
        // A rate of zero or less leaves out the estimate and shows only the elapsed time.
        if (taxaLinhaPorMs > 0) {
            return String.format("Importando. Linhas %d de %d (%d%%). Tempo decorrido: %s. Tempo restante estimado: %s.", linhas,
                total, perc, Utils.stringTempo(decorrido), Utils.stringTempo(tempo));
        } else {
            return String.format("Importando. Linhas %d de %d (%d%%). Tempo decorrido: %s.", linhas,
                total, perc, Utils.stringTempo(decorrido));
        }
    }

    /**
     *
     * Método que preenche os valores de consolidação e exibe a tela de consolidação.
     *
     */
    public void notificaConsolidarRegistro() {
        // Called by the business layer through a listener when a record needs consolidation. The
        // values are filled before the consolidation screen is shown, so it opens with the current
        // section's data.
        setValoresConsolidacao();
        assistenteImportacaoVisao.showConsolidacao();
    }

    /**
     * Método para abrir o arquivo selecionado do usuario para improtação,
     * verificando se nome e o formato do arquivo são válidos.Além disso Caso
     * haja erro de abertura de arquivo, será gerado uma mensagem.
     *
     */
    public void importaArquivo() {

        assistenteImportacaoVisao.getNomeArquivoImportar();

        // An invalid file has already shown MSG060 inside abrirArquivoImportacao. The method then
        // returns without starting the thread or changing any flag.
        if (!abrirArquivoImportacao()) {
            return;
        }

        // Both navigation buttons are disabled and the in-progress flag is set before the start.
        // update's STARTING handling calls estadoBotoes, which then locks screen 0.
        assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
        assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
        importacaoEmAndamento = true;
        assistenteImportacaoVisao.setEntrouNaImportacao(true);
        // Runs Task.run on the worker thread and returns at once; the results arrive later through
        // update.
        processoImportacao.start();

    }

    /**
     *
     * Método para abrir arquivo.
     *
     * @return
     */
    private boolean abrirArquivoImportacao() {
        // Adds the MSG060 dialog to possuiNomeArquivo's check. The button changes made by that
        // check happen in both cases.
        boolean bRetorno = true;
        if (!possuiNomeArquivo()) {
            exibeErroArquivoInvalido();
            bRetorno = false;
        } else {
            bRetorno = true;
        }

        return bRetorno;
    }

   /**
 *
 * Método de concluir importação de dirf. Nele o arquivo é aberto, caso já 
 * não tenha sido aberto o resultado é exibido em uma janela com erros e avisos
 * ocorridos.
 *
 */
public void concluir() {
    // When Concluir is pressed before any run has finished, this starts the background import.
    // importouArquivo becomes true only when update handles STOPPING on the worker thread, and
    // this call does not wait for that.
    if (!importouArquivo) {
        importaArquivo();
    }

    // The report opens only after a finished run with the view's show-report option on. A finished
    // run without that option just closes the wizard.
    boolean mostrarRelatorio = assistenteImportacaoVisao.getMostrarRelatorio();
    if (importouArquivo && mostrarRelatorio) {
        if (!exibindoRelatorio()) {

            // The report header uses the NI, the name and the PF/PJ kind from the Dirfs read out
            // of the file.
            Dirfs dirfs = importaDirfNegocio.getDirfArquivo();

            String nomeArquivoImportar = assistenteImportacaoVisao.getNomeArquivoImportar();
            String nomeArquivoLog = getNomeArquivoLog(nomeArquivoImportar);
            // The report reads the file next to the log, with its extension swapped: for example,
            // logdir/dados.log becomes logdir/dados.xml.
            nomeArquivoLog = FilenameUtils.removeExtension(nomeArquivoLog) + ".xml" ;

            if (importouArquivo) {
                // The wizard window is closed before the report is shown.
                assistenteImportacaoVisao.fechar();
            }

            relatorioImp = new RelatorioErrosImportacao();
            // The flag from isRelatorioSomenteErros limits the report to errors. The last argument
            // tells the report whether the run ended in FRACASSO_ARQUIVO.
            relatorioImp.mostrar(nomeArquivoLog, nomeArquivoImportar,
                dirfs.getNrPfPj(), dirfs.getNmNmEmpr(),
                dirfs.getInPfPj(), this.assistenteImportacaoVisao.isRelatorioSomenteErros(),
                importaDirfNegocio.getResultadoImportacao().equals(EResultadoImportacao.FRACASSO_ARQUIVO));

        }
    } else if (importouArquivo) {
        assistenteImportacaoVisao.fechar();
    }
}

    /**
     *
     * Método que altera o estado dos botões conforme a tela em exibição.
     *
     */
    public void estadoBotoes() {

        // Voltar is disabled only on the first screen.
        if (assistenteVisao.indiceTelaAtual() == 0) {
            assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
        } else {
            assistenteVisao.habilitar(EAssistenteBotoes.TBVOLTAR);
        }

        // Concluir starts disabled on every call; only the screen 1 branch enables it again.
        assistenteVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);

        // Screen 1 is the final screen. Only Concluir stays enabled, while Avançar, Voltar and
        // Cancelar are disabled, so finishing is the only way out.
        if (assistenteVisao.indiceTelaAtual() == 1) {
            assistenteVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);
            assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
            assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
            assistenteVisao.desabilitar(EAssistenteBotoes.TBCANCELAR);
            assistenteImportacaoVisao.focoNoBotaoConcluir();
        } else if ((assistenteVisao.indiceTelaAtual() == 0 && assistenteImportacaoVisao.getNomeArquivoImportar().isEmpty())
            || (assistenteVisao.indiceTelaAtual() == 0 && importacaoEmAndamento)) {
            // On screen 0, either with no file chosen or with an import running, Avançar is
            // disabled and the beneficiary import options are cleared.
            assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
            assistenteImportacaoVisao.limpaOpcoesImportacaoBeneficiario();

            //se a importação já estiver iniciada não permitir alterar as configurações da tela
            if (importacaoEmAndamento) {
                assistenteImportacaoVisao.desabilitarComponentes();
            }

        } else {
            // Every other case, such as screen 0 with a file and no run, or screen 2, enables
            // Avançar and moves focus to it.
            assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
            assistenteImportacaoVisao.focoNoBotaoAvancar();
            assistenteVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
        }

    }

    /**
     *
     * Método para atualizar informações do cabeçalho da dirf a partir do
     * arquivo selecionado, ajustando a tela conforme o tipo de NI do
     * declarante.
     *
     */
    public void atualizaInformacoesArquivo() {

        // An invalid file stops here, after MSG060 has been shown.
        if (!abrirArquivoImportacao()) {
            return;
        }

        String nomeArquivoImportar = assistenteImportacaoVisao.getNomeArquivoImportar();
        
        // The mode "C" pass runs on the thread that fired the file-choice listener, so the screen
        // waits for it to finish. Its result then selects one of the branches below.
        importaDirfNegocio.importar(
                nomeArquivoImportar,
                getNomeArquivoLog(nomeArquivoImportar), "C");

        // FRACASSO_ARQUIVO advances at once. Because the wizard is on screen 0, avancarTela starts
        // the background run, and Task.run skips the mode "I" pass if the result after the mode
        // "A" pass is still FRACASSO_ARQUIVO.
        if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.FRACASSO_ARQUIVO) {
            avancarTela();
        } else {
            // A rejected or interrupted pass hides the header and disables both navigation
            // buttons. The dialog shows the business rejection message for FRACASSO, or a fixed
            // cancellation text for INTERROMPIDA.
            if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.FRACASSO
                || importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.INTERROMPIDA) {
                assistenteImportacaoVisao.desabilitaInformacoesArquivoDirf();
                assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
                assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);

                if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.FRACASSO) {
                    exibeErroValidacaoArquivoRejeitado(importaDirfNegocio.getMsgRecusaArquivo());
                } else if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.INTERROMPIDA) {
                    exibeErroValidacaoArquivoRejeitado("Importação cancelada pelo usuário.");
                }

            } else {
                // Any other result shows the header filled from the file's Dirfs and enables
                // Avançar. Voltar stays disabled.
                Dirfs dirfs = importaDirfNegocio.getDirfArquivo();

                assistenteImportacaoVisao.habilitaInformacoesArquivoDirf();
                assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
                assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);

                assistenteImportacaoVisao.mostrarAbaPfOuPj(dirfs.getInPfPj());
                assistenteImportacaoVisao.setNrNi(dirfs.getNrPfPj());
                assistenteImportacaoVisao.setNome(dirfs.getNmNmEmpr());
                assistenteImportacaoVisao.setAnoCalendario(dirfs.getAnoCalendario());

                // Only the PJ code selects the PJ panel; any other value of getInPfPj fills the PF
                // panel.
                if (dirfs.getInPfPj().equals(ETipoNi.PJ.getTipoNi())) {
                    atualizarVisaoComPj();
                } else {
                    atualizarVisaoComPf();
                }

                // Com observações, as opções do declarante ficam bloqueadas
                if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.COMOBSERVACOES) {
                    Utils.enableComponents(assistenteImportacaoVisao.getPFPanel(), false);
                    Utils.enableComponents(assistenteImportacaoVisao.getPJPanel(), false);
                    // Three checks run in order. If the local database is not updated for this NI,
                    // year, kind and natureza, MSG650 is shown and the wizard closes. Next, the
                    // large-declarant comparison must pass. Then an existing DirfsMaster record
                    // shows MSG630 and the wizard continues, while no record shows MSG740 with the
                    // database file path and closes the wizard.
                    if (BaseUtil.isBancoAtualizado(dirfs.getNrPfPj(), dirfs.getAnoCalendario(), dirfs.getInPfPj(), dirfs.getInNaturezadeclarante())) {
                        if(isGrandeDeclaranteDeclaracaoIgualPgd(dirfs.getNrPfPj(), dirfs.getAnoCalendario())){
                            if (verificaDbExisteDirfsMaster(dirfs.getInPfPj(), dirfs.getNrPfPj(), dirfs.getAnoCalendario())) {
                                Utils.exibirMensagem(Mensagens.EMensagem.MSG630_INT);
                            } else {
                                Utils.exibirMensagem(Mensagens.EMensagem.MSG740_INT, new String[]{"importada", "importar", UtilsFile.getCaminhoArquivoBanco(dirfs.getNrPfPj(), dirfs.getAnoCalendario())});
                                cancelar();
                            }
                        }
                    } else {
                        Utils.exibirMensagem(Mensagens.EMensagem.MSG650_INT);
                        cancelar();
                    }
                }else{
                    // Results without observations only ask for confirmation, and only when the
                    // large-declarant setting is on.
                    this.alertarGrandeDeclaranteAtivado();
                }

                // Focus moves to Avançar even when one of the checks above has just closed the
                // wizard.
                assistenteImportacaoVisao.focoNoBotaoAvancar();
            }
        }
    }

    /**
     * Returns true only when NI and year are both present and DirfsBC.isGrandeDeclarante for them
     * equals UtilsIni.isGrandesDeclarantes. On a mismatch it closes the wizard, then shows MSG941
     * and returns false. A null NI or year returns false with no message, which skips the
     * DirfsMaster check in atualizaInformacoesArquivo.
     */
    private boolean isGrandeDeclaranteDeclaracaoIgualPgd(String nrPfPj, String anoCalendario) {
        // Verifica se NI e ano-calendário foram informados
        if(nrPfPj != null && anoCalendario != null){
            // Called with the same year and NI just before the DirfsBC query.
            HibernateUtil.setEmfDirf(anoCalendario,nrPfPj);
            if(DirfsBC.isGrandeDeclarante(nrPfPj,anoCalendario) != UtilsIni.isGrandesDeclarantes()){
                this.cancelar();
                Utils.exibirMensagem(Mensagens.EMensagem.MSG941_INT);
                return false;
            }else{
                return true;
            }
        }else{
            return false;
        }
    }
    
    /**
     * When the large-declarant setting is on and the user refuses the confirmation, the wizard is
     * closed and MSG650 is shown. With the setting off nothing happens.
     */
    private void alertarGrandeDeclaranteAtivado(){
        if(UtilsIni.isGrandesDeclarantes()){
            if(!UtilsIni.confirmaCriarComoGrandeDeclarante()){
                this.cancelar();
                Utils.exibirMensagem(Mensagens.EMensagem.MSG650_INT);
            }
        }
    }

    /**
     * Método para verifica se existe no banco de dados um registro de DirfsMaster.
     * 
     * Recebe como parametro dados do registro que deseja encontrar no banco.
     * 
     * Método retorna verdadeiro caso foi encontrado uma definição de 
     * DirfsMaster no banco de dados.
     * 
     * @param tipoNi
     * @param ni
     * @param anoCalendario
     * @return boolean
     */
    private boolean verificaDbExisteDirfsMaster(String tipoNi, String ni, String anoCalendario) {
        // The kind string is turned into ETipoNi through getEnum before the query. Any non-null
        // record counts as existing.
        DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
        DirfsMaster dirfs = dirfsMasterBC.findByNiAnoCalendario(ETipoNi.getEnum(tipoNi), ni, anoCalendario);
        return dirfs != null;
    }

    /**
     *
     * Método para ajustar a tela de com dados relativos a Pessoa Jurídica.Este
     * método recebe e formata as informações relativas a Período,Natureza do
     * Declarante (escolhido pela aplicação).Apartir deste objeto é verificado
     * se a tela deve ser ajustada para mostrar a natureza do declarante. Os
     * códigos usados na definição de natureza do declarante estão apresentados
     * em ETipoNatureza.Após ser verificada a situação de natureza do declarante
     * os controles relativos ao formulário são ativados de acordo com a
     * natureza.
     *
     */
    private void atualizarVisaoComPj() {

        // The natureza comes from the code stored in the file's Dirfs. The health plan checkbox is
        // set only when that code maps to a natureza.
        Dirfs dirfs = importaDirfNegocio.getDirfArquivo();
        ETipoNatureza natureza = ETipoNatureza.getTipoPeloCodigo(dirfs.getInNaturezadeclarante());
        NaturezaPjImportPanel pjPanel = assistenteImportacaoVisao.getPJPanel();

        // All options are hidden first. The switch below reveals panels for each natureza, so a
        // natureza without a case keeps everything hidden.
        pjPanel.showOptions(false); // esconder

        if (natureza != null) {
            pjPanel.getChkPLANOSAUDE().setSelected(getOpcoesArquivoOuBanco().isPse());
        }

        // Each call to getOpcoesArquivoOuBanco builds a new options object from the file's Dirfs.
        // The checkboxes therefore reflect the file's values, not earlier clicks.
        pjPanel.getChkREMESSA().setSelected(getOpcoesArquivoOuBanco().isRpde());
        pjPanel.getChkFUNDOCLUBE().setSelected(getOpcoesArquivoOuBanco().isFci());
        pjPanel.getChkDEPOSITARIO().setSelected(getOpcoesArquivoOuBanco().isProc());
        pjPanel.getChkSOCIOOSTENSIVO().setSelected(getOpcoesArquivoOuBanco().isScp());
        pjPanel.getChkIMUNEISENTO().setSelected(getOpcoesArquivoOuBanco().isImuneIsento());
        pjPanel.getChkFUNDACAOPUBLICA().setSelected(getOpcoesArquivoOuBanco().isFundacaoPublica());

        switch (natureza) {
            // Private PJ and restricted-use entities show every option. Private PJ then hides the
            // public foundation panel again.
            case PESSOA_JURIDICA_PRIVADO:
            case ENTIDADE_USO_RESTRITO:
                pjPanel.showOptions(true); // mostrar
                if (natureza.equals(ETipoNatureza.PESSOA_JURIDICA_PRIVADO)) {
                    pjPanel.getPnlFUNDACAOPUBLICA().setVisible(false);
                }
                break;
            // State and federal public organs show the health plan, remittance and public
            // foundation panels.
            case ORGAO_PUBLICA_ESTADUAL:
            case ORGAO_PUBLICA_FEDERAL:
                pjPanel.getPnlPLANOSAUDE().setVisible(true);
                pjPanel.getPnlREMESSA().setVisible(true);
                pjPanel.getPnlFUNDACAOPUBLICA().setVisible(true);
                break;

            // State and federal public companies show the health plan, remittance, fund/club and
            // depositary panels.
            case EMPRESA_PUBLICA_ESTADUAL:
            case EMPRESA_PUBLICA_FEDERAL:
                pjPanel.getPnlPLANOSAUDE().setVisible(true);
                pjPanel.getPnlREMESSA().setVisible(true);
                pjPanel.getPnlFUNDOCLUBE().setVisible(true);
                pjPanel.getPnlDEPOSITARIO().setVisible(true);
                break;
            default:
                break;
        }

        // Special situation and year also come from the file. The natureza combo shows the file's
        // natureza description, and the declarant controls are locked so this screen cannot edit
        // them.
        pjPanel.getChkSITESPECIAL().setSelected(getOpcoesArquivoOuBanco().isSitEspecial());
        pjPanel.getCmbAnoCalendario().setSelectedIndex(getOpcoesArquivoOuBanco().getAnoCalendarioIndex());

        ETipoNatureza tipoNat = ETipoNatureza.getTipoPeloCodigo(dirfs.getInNaturezadeclarante());
        pjPanel.getCmbNaturezaDeclarante().setSelectedItem(tipoNat.getDescricao());
        pjPanel.ativarControlesDeclarante(false);

    }

    /**
     * Returns false only for PJ, when the first DirfsMaster found by findByCnpjBasicoAnoCalendario
     * has an NI different from the one informed. For example, NI "A" informed and first record "B"
     * gives false. PF, no records, or a matching first record give true, and records after the
     * first are not checked.
     */
    public static boolean permiteAlterarFundacaoPublica(Dirfs dirfsInformada) {
        String anoCalendario = dirfsInformada.getAnoCalendario();
        String ni = dirfsInformada.getNrPfPj();
        ETipoNi tipoNi = ETipoNi.getEnum(dirfsInformada.getInPfPj());

        if (tipoNi.equals(ETipoNi.PJ)) {
            DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
            List<DirfsMaster> dirfs = dirfsMasterBC.findByCnpjBasicoAnoCalendario(ni, anoCalendario);
            if (dirfs != null && !dirfs.isEmpty()) {
                DirfsMaster dirf = dirfs.get(0);
                if (dirf != null && !dirf.getNrPfPj().equals(ni)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     *
     * Método para ajustar a tela com informações da Pessoa Física.Neste método
     * tambem é realizado a formatação da Natureza do Declarante escolhida pela
     * aplicação,além disso nele bancos de dados da aplicação são consultados e
     * exibidos em tela.
     */
    private void atualizarVisaoComPf() {

        // Fills the PF panel from the file's options in the same way as the PJ panel.
        // controlarCheckInDeclaranteFalecido runs after that checkbox is set, so it acts on the
        // value just loaded.
        NaturezaPfImportPanel pfPanel = assistenteImportacaoVisao.getPFPanel();
        pfPanel.getChkPLANOSAUDE().setSelected(getOpcoesArquivoOuBanco().isPse());
        pfPanel.getChkSERVICONOTARIAL().setSelected(getOpcoesArquivoOuBanco().isNotarial());
        pfPanel.getChkREMESSA().setSelected(getOpcoesArquivoOuBanco().isRpde());
        pfPanel.getChkSOCIOOSTENSIVO().setSelected(getOpcoesArquivoOuBanco().isScp());
        pfPanel.getChkSITESPECIAL().setSelected(getOpcoesArquivoOuBanco().isSitEspecial());
        pfPanel.getCmbAnoCalendario().setSelectedIndex(getOpcoesArquivoOuBanco().getAnoCalendarioIndex());
        pfPanel.getChkDECLARANTEFALECIDO().setSelected(getOpcoesArquivoOuBanco().isDeclaranteFalecido());
        pfPanel.controlarCheckInDeclaranteFalecido();
        pfPanel.ativarControlesDeclarante(false);

    }

    /**
     *
     * Método para recuperar as interações do usuario em relação as
     * configurações do arquivo.Neste método valores opcionais são lidos e
     * interpretados para a importação do arquivo.
     */
    private ImportacaoOpcoesUsuario getOpcoesArquivoOuBanco() {
        ImportacaoOpcoesUsuario opcoesArquivoOuBanco;

        // The builder receives only the file's Dirfs and no explicit options, so every value comes
        // from what the builder derives from that Dirfs.
        opcoesArquivoOuBanco = new ImportacaoOpcoesUsuario.Builder(importaDirfNegocio.getDirfArquivo())
            .build();

        return opcoesArquivoOuBanco;
    }

    /**
     *
     * Método para recuperar as interações do usuario em relação as opções de
     * importação arquivo.Neste método interfaces gráficas são lidas e
     * interpretadas para a importação do arquivo.
     */
    private ImportacaoOpcoesUsuario getOpcoesUsuario() {

        // The panel that is read matches the kind stored in the file's Dirfs. null is returned
        // while no Dirfs has been read.
        NaturezaPfImportPanel pfPanel = assistenteImportacaoVisao.getPFPanel();
        NaturezaPjImportPanel pjPanel = assistenteImportacaoVisao.getPJPanel();

        Dirfs dirfs = importaDirfNegocio.getDirfArquivo();
        if (dirfs == null) {
            return null;
        }

        ImportacaoOpcoesUsuario opcoesUsuario = null;

        if (dirfs.getInPfPj().equals(ETipoNi.PF.getTipoNi())) {

            // Combo index 1 writes "2024" into the Dirfs itself and any other index writes "2023".
            // The Dirfs is changed in place before the builder uses it.
            if (pfPanel.getCmbAnoCalendario().getSelectedIndex() == 1) {
                dirfs.setAnoCalendario(Integer.toString(2024));
            } else {
                dirfs.setAnoCalendario(Integer.toString(2023));
            }

            // PF options come from the PF checkboxes, including the notarial and
            // deceased-declarant flags that only this branch sets.
            opcoesUsuario = new ImportacaoOpcoesUsuario.Builder(dirfs)
                .rpde(pfPanel.getChkREMESSA().isSelected())
                .notarial(pfPanel.getChkSERVICONOTARIAL().isSelected())
                .pse(pfPanel.getChkPLANOSAUDE().isSelected())
                .scp(pfPanel.getChkSOCIOOSTENSIVO().isSelected())
                .sitEspecial(pfPanel.getChkSITESPECIAL().isSelected())
                .anoCalendario(pfPanel.getAnoCalendario())
                .declaranteFalecido(pfPanel.getChkDECLARANTEFALECIDO().isSelected())
                .build();

        } else {

            if (pjPanel.getCmbAnoCalendario().getSelectedIndex() == 1) {
                dirfs.setAnoCalendario(Integer.toString(2024));
            } else {
                dirfs.setAnoCalendario(Integer.toString(2023));
            }

            // PJ options add the depositary, fund/club, public foundation and immune/exempt flags,
            // and leave out the notarial and deceased-declarant flags.
            opcoesUsuario = new ImportacaoOpcoesUsuario.Builder(dirfs)
                .scp(pjPanel.getChkSOCIOOSTENSIVO().isSelected())
                .proc(pjPanel.getChkDEPOSITARIO().isSelected())
                .fci(pjPanel.getChkFUNDOCLUBE().isSelected())
                .rpde(pjPanel.getChkREMESSA().isSelected())
                .pse(pjPanel.getChkPLANOSAUDE().isSelected())
                .fundacaoPublica(pjPanel.getChkFUNDACAOPUBLICA().isSelected())
                .imuneIsento(pjPanel.getChkIMUNEISENTO().isSelected())
                .sitEspecial(pjPanel.getChkSITESPECIAL().isSelected())
                .anoCalendario(pjPanel.getAnoCalendario())
                .build();
        }

        return opcoesUsuario;

    }

    /**
     *
     * Método para encerrar a importação da dirf.Se a importação estiver em
     * execução, ela é interrompida.
     * @return verdadeiro se a importação foi interrompida
     */
    public boolean pararImportacaoTratador() {
        // Returns true only when the business object reports a running import and has been asked
        // to stop. The method does not wait for the worker thread.
        if (importaDirfNegocio.getImportacaoEmExecucao()) {
            importaDirfNegocio.pararImportacao();
            return true;
        }

        return false;
    }

    /**
     *
     * Método que retorna a visão.
     *
     */
    @Override
    public IVisao getVisao() {
        return super.getVisao();
    }

    /**
     *
     * Método para verificar se a visão atual pode ser fechada.
     *
     */
    @Override
    public boolean podeFecharVisao() {
        // Always allows closing, even while an import is running.
        return true;
    }

    /**
     *
     * Método para definir a visão.
     *
     * @param visao
     */
    @Override
    public void setVisao(IVisao visao) {
        super.setVisao(visao);
    }

    /**
     *
     * Método chamado pela tarefa de importação para atualizar a tela conforme
     * o status da importação.
     *
     */
    @Override
    public void update(Observable o, Object arg) {

        // Notifications are ignored until Task.run sets the phase to 2. From then on, progress
        // updates and status changes are handled.
        if (taskStatus.getProcessFase() == 2) {
            switch (taskStatus.getStatus()) {
                // STARTING refreshes the buttons, which locks screen 0 because
                // importacaoEmAndamento is true. It sizes the bar to the line count and switches
                // the status to RUNNING, so later notifications only move the bar.
                case STARTING:
                    estadoBotoes();
                    assistenteImportacaoVisao.habilitaBarraProgressoImportacao(taskStatus.getProcessLenght());
                    taskStatus.setStatus(TaskStatus.RUNNING);
                    break;
                case RUNNING:
                    break;
                case STOPPING:
                    // STOPPING ends the run: it clears the flag, reports an interruption, hides
                    // the bar, shows the report option when there are errors or warnings, and sets
                    // importouArquivo. It then updates the result text, moves the wizard one
                    // screen forward, resets the buttons and returns before the bar step.
                    importacaoEmAndamento = false;

                    if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.INTERROMPIDA) {
                        exibeErroValidacaoArquivoRejeitado("Importação cancelada pelo usuário.");
                    }

                    assistenteImportacaoVisao.desabilitaBarraProgresso();
                    assistenteImportacaoVisao.setMostrarRelatorio(importaDirfNegocio.temErrosOuAvisos());
                    importouArquivo = true;
                    atualizarVisao();
                    assistenteVisao.moverPara(assistenteVisao.indiceTelaAtual() + 1);
                    estadoBotoes();
                    return;
                default:
                    return;
            }

            // Reached only for RUNNING. The bar moves to the line count last stored by
            // updateLineProgress.
            assistenteImportacaoVisao.avancaBarraProgress(taskStatus.getProcessProgress());
        }
    }

    /**
     * Classe de tarefas de importação
     */
    class Task extends Observable implements Runnable {

        /**
         * The last processed line count, narrowed to int.
         */
        private int progress = 0;

        public Task(Observer observador) {
            addObserver(observador);
        }

        /**
         * Counts above Integer.MAX_VALUE wrap when cast to int. The value is stored in the shared
         * static processProgress before observers are notified.
         */
        public void updateLineProgress(long qtd) {
            progress = (int) qtd;
            taskStatus.setProcessProgress(progress);
            notifyObservers(taskStatus);
            setChanged();

        }

        @Override
        public void run() {
            try {
                // Cancelar is disabled during the mode "A" pass. The finally block closes the
                // verifying dialog and enables Cancelar again, even when importar throws.
                assistenteVisao.desabilitar(EAssistenteBotoes.TBCANCELAR);
                assistenteImportacaoVisao.showVerificandoArquivo();
                String nomeArquivoImportar = assistenteImportacaoVisao.getNomeArquivoImportar();
                String nomeArquivoLog = getNomeArquivoLog(nomeArquivoImportar);
                importaDirfNegocio.importar(nomeArquivoImportar,
                        nomeArquivoLog, "A");
            } finally {
                assistenteImportacaoVisao.closeVerificandoArquivo();
                assistenteVisao.habilitar(EAssistenteBotoes.TBCANCELAR);
            }

            // If the mode "A" pass ends in FRACASSO or INTERROMPIDA, the message is shown and the
            // method returns without a STARTING or STOPPING notification. update therefore never
            // sets importouArquivo, and the wizard stays on its screen.
            if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.FRACASSO
                || importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.INTERROMPIDA) {

                if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.FRACASSO) {
                    exibeErroValidacaoArquivoRejeitado(importaDirfNegocio.getMsgRecusaArquivo());
                } else if (importaDirfNegocio.getResultadoImportacao() == EResultadoImportacao.INTERROMPIDA) {
                    exibeErroValidacaoArquivoRejeitado("Importação cancelada pelo usuário.");
                }

                return;

            }

            // The listeners are registered only after the mode "A" pass has succeeded. During the
            // mode "I" pass they send line progress and consolidation prompts back to this
            // controller.
            importaDirfNegocio.setNotifImportacao(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    noficaAndamentoImportacao();
                }
            });

            importaDirfNegocio.setNotifConsolidarRegistro(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    notificaConsolidarRegistro();
                }
            });

            // The line count is read after the mode "A" pass and given to
            // Utils.verificarMemoriaDisponivel before the long pass starts.
            tamanhoProgressBar = importaDirfNegocio.getQuantidadeLinhasArquivo();

            Utils.verificarMemoriaDisponivel(tamanhoProgressBar);

            // Phase, length and STARTING are stored in the static TaskStatus fields before the
            // notification, because update reads them from there.
            taskStatus.setProcessFase(2);
            taskStatus.setProcessLenght((int) tamanhoProgressBar);
            taskStatus.setStatus(TaskStatus.STARTING);
            notifyObservers(taskStatus);
            setChanged();

            // The mode "I" pass is skipped when the result is FRACASSO_ARQUIVO. STOPPING is still
            // sent, so the wizard advances to the result screen.
            if (importaDirfNegocio.getResultadoImportacao() != EResultadoImportacao.FRACASSO_ARQUIVO) {
                importaDirfNegocio.importar(
                    assistenteImportacaoVisao.getNomeArquivoImportar(),
                    getNomeArquivoLog(assistenteImportacaoVisao.getNomeArquivoImportar()), "I");
            }

            // STOPPING is the last notification, and update turns it into the final screen state.
            taskStatus.setStatus(TaskStatus.STOPPING);
            notifyObservers(taskStatus);
            setChanged();
        }

    }

    /**
     * Enum que define status para importação.
     */
    public enum TaskStatus {

        /**
         * Used as status values. The static fields below belong to the enum as a whole, so every
         * constant reads and writes the same values.
         */
        STOPPED, STARTING, RUNNING, STOPPING;

        /**
         * Hold the processed lines, the total lines, the phase number that update checks, and the
         * current status, in that order. Task.run writes them and update reads them.
         */
        private static int processProgress;
        private static int processLenght;
        private static int processFase;
        private static TaskStatus status;

        public static int getProcessProgress() {
            return processProgress;
        }

        public static void setProcessProgress(int progress) {
            processProgress = progress;
        }

        public static int getProcessLenght() {
            return processLenght;
        }

        public static void setProcessLenght(int lenght) {
            processLenght = lenght;
        }

        public static int getProcessFase() {
            return processFase;
        }

        public static void setProcessFase(int fase) {
            processFase = fase;
        }

        public static TaskStatus getStatus() {
            return status;
        }

        /**
         * Static, so a status set here is seen through any constant, including the controller's
         * STOPPED handle.
         */
        public static void setStatus(TaskStatus status) {
            TaskStatus.status = status;
        }

    }

    /**
     *
     * Método que modifica os valores de consolidação conforme a seção atual
     * (declarante, SCP, imune/isento ou informações complementares), a partir
     * dos valores do arquivo e do banco de dados.
     */
    private void setValoresConsolidacao() {

        // The current section of ImportacaoDirfExistente decides which values are copied to the
        // view. The other sections are left untouched, and a section matching none of the branches
        // leaves the view as it was.
        ImportacaoDirfExistente e = importaDirfNegocio.getDirfExistente();

        if (e.getSecaoAtual().equals(ImportacaoDirfExistente.ESecaoAtual.DECLARANTE)) {

            // For the declarant section, the Atu, Imp and Som value groups of Tributaveis,
            // Compensacao, Exigibilidade and Isentos are copied one by one into the matching view
            // setters.
            assistenteImportacaoVisao.setTributaveisAtuDependentes(e.getTributaveisAtuDependentes());
            assistenteImportacaoVisao.setTributaveisAtuPensaoAlimenticia(e.getTributaveisAtuPensaoAlimenticia());
            assistenteImportacaoVisao.setTributaveisAtuDescontoSimplificado(e.getTributaveisAtuDescontoSimplificado());
            assistenteImportacaoVisao.setTributaveisAtuPensaoAposentadoria(e.getTributaveisAtuPensaoAposentadoria());
            assistenteImportacaoVisao.setTributaveisAtuPrevOficial(e.getTributaveisAtuPrevOficial());
            assistenteImportacaoVisao.setTributaveisAtuPrevPrivada(e.getTributaveisAtuPrevPrivada());
            assistenteImportacaoVisao.setTributaveisAtuRetido(e.getTributaveisAtuRetido());
            assistenteImportacaoVisao.setTributaveisAtuTributavel(e.getTributaveisAtuTributavel());

            assistenteImportacaoVisao.setTributaveisImpDependentes(e.getTributaveisImpDependentes());
            assistenteImportacaoVisao.setTributaveisImpPensaoAlimenticia(e.getTributaveisImpPensaoAlimenticia());
            assistenteImportacaoVisao.setTributaveisImpDescontoSimplificado(e.getTributaveisImpDescontoSimplificado());
            assistenteImportacaoVisao.setTributaveisImpPensaoAposentadoria(e.getTributaveisImpPensaoAposentadoria());
            assistenteImportacaoVisao.setTributaveisImpPrevOficial(e.getTributaveisImpPrevOficial());
            assistenteImportacaoVisao.setTributaveisImpPrevPrivada(e.getTributaveisImpPrevPrivada());
            assistenteImportacaoVisao.setTributaveisImpRetido(e.getTributaveisImpRetido());
            assistenteImportacaoVisao.setTributaveisImpTributavel(e.getTributaveisImpTributavel());

            assistenteImportacaoVisao.setTributaveisSomDependentes(e.getTributaveisSomDependentes());
            assistenteImportacaoVisao.setTributaveisSomPensaoAlimenticia(e.getTributaveisSomPensaoAlimenticia());
            assistenteImportacaoVisao.setTributaveisSomDescontoSimplificado(e.getTributaveisSomDescontoSimplificado());
            assistenteImportacaoVisao.setTributaveisSomPensaoAposentadoria(e.getTributaveisSomPensaoAposentadoria());
            assistenteImportacaoVisao.setTributaveisSomPrevOficial(e.getTributaveisSomPrevOficial());
            assistenteImportacaoVisao.setTributaveisSomPrevPrivada(e.getTributaveisSomPrevPrivada());
            assistenteImportacaoVisao.setTributaveisSomRetido(e.getTributaveisSomRetido());
            assistenteImportacaoVisao.setTributaveisSomTributavel(e.getTributaveisSomTributavel());

            assistenteImportacaoVisao.setCompensacaoAtuAnoCalendario(e.getCompensacaoAtuAnoCalendario());
            assistenteImportacaoVisao.setCompensacaoAtuAnosAnteriores(e.getCompensacaoAtuAnosAnteriores());
            assistenteImportacaoVisao.setCompensacaoImpAnoCalendario(e.getCompensacaoImpAnoCalendario());
            assistenteImportacaoVisao.setCompensacaoImpAnosAnteriores(e.getCompensacaoImpAnosAnteriores());
            assistenteImportacaoVisao.setCompensacaoSomAnoCalendario(e.getCompensacaoSomAnoCalendario());
            assistenteImportacaoVisao.setCompensacaoSomAnosAnteriores(e.getCompensacaoSomAnosAnteriores());

            assistenteImportacaoVisao.setExigibilidadeAtuDependentes(e.getExigibilidadeAtuDependentes());
            assistenteImportacaoVisao.setExigibilidadeAtuRetido(e.getExigibilidadeAtuRetido());
            assistenteImportacaoVisao.setExigibilidadeAtuRendimentos(e.getExigibilidadeAtuRendimentos());
            assistenteImportacaoVisao.setExigibilidadeAtuPensaoAlimenticia(e.getExigibilidadeAtuPensaoAlimenticia());
            assistenteImportacaoVisao.setExigibilidadeAtuDescontoSimplificado(e.getExigibilidadeAtuDescontoSimplificado());
            assistenteImportacaoVisao.setExigibilidadeAtuPrevComplementar(e.getExigibilidadeAtuPrevComplementar());
            assistenteImportacaoVisao.setExigibilidadeAtuPrevOficial(e.getExigibilidadeAtuPrevOficial());
            assistenteImportacaoVisao.setExigibilidadeAtuDepositoJudicial(e.getExigibilidadeAtuDepositoJudicial());

            assistenteImportacaoVisao.setExigibilidadeImpDependentes(e.getExigibilidadeImpDependentes());
            assistenteImportacaoVisao.setExigibilidadeImpRetido(e.getExigibilidadeImpRetido());
            assistenteImportacaoVisao.setExigibilidadeImpRendimentos(e.getExigibilidadeImpRendimentos());
            assistenteImportacaoVisao.setExigibilidadeImpPensaoAlimenticia(e.getExigibilidadeImpPensaoAlimenticia());
            assistenteImportacaoVisao.setExigibilidadeImpDescontoSimplificado(e.getExigibilidadeImpDescontoSimplificado());
            assistenteImportacaoVisao.setExigibilidadeImpPrevComplementar(e.getExigibilidadeImpPrevComplementar());
            assistenteImportacaoVisao.setExigibilidadeImpPrevOficial(e.getExigibilidadeImpPrevOficial());
            assistenteImportacaoVisao.setExigibilidadeImpDepositoJudicial(e.getExigibilidadeImpDepositoJudicial());

            assistenteImportacaoVisao.setExigibilidadeSomDependentes(e.getExigibilidadeSomDependentes());
            assistenteImportacaoVisao.setExigibilidadeSomRetido(e.getExigibilidadeSomRetido());
            assistenteImportacaoVisao.setExigibilidadeSomRendimentos(e.getExigibilidadeSomRendimentos());
            assistenteImportacaoVisao.setExigibilidadeSomPensaoAlimenticia(e.getExigibilidadeSomPensaoAlimenticia());
            assistenteImportacaoVisao.setExigibilidadeSomDescontoSimplificado(e.getExigibilidadeSomDescontoSimplificado());
            assistenteImportacaoVisao.setExigibilidadeSomPrevComplementar(e.getExigibilidadeSomPrevComplementar());
            assistenteImportacaoVisao.setExigibilidadeSomPrevOficial(e.getExigibilidadeSomPrevOficial());
            assistenteImportacaoVisao.setExigibilidadeSomDepositoJudicial(e.getExigibilidadeSomDepositoJudicial());

            assistenteImportacaoVisao.setIsentosAtuIndRescisao(e.getIsentosAtuIndRescisao());
            assistenteImportacaoVisao.setIsentosAtuLucros(e.getIsentosAtuLucros());
            assistenteImportacaoVisao.setIsentosAtuDiaria(e.getIsentosAtuDiaria());
            assistenteImportacaoVisao.setIsentosAtuValPagos(e.getIsentosAtuValPagos());
            assistenteImportacaoVisao.setIsentosAtuSemRetencao(e.getIsentosAtuSemRetencao());
            assistenteImportacaoVisao.setIsentosAtuAbono(e.getIsentosAtuAbono());
            assistenteImportacaoVisao.setIsentosAtuOutros(e.getIsentosAtuOutros());
            assistenteImportacaoVisao.setIsentosAtuIsenta65Anos(e.getIsentosAtuIsenta65Anos());
            assistenteImportacaoVisao.setIsentosAtuBolsaMedico(e.getIsentosAtuBolsaMedico());
            assistenteImportacaoVisao.setIsentosAtuJurosAtrasoRem(e.getIsentosAtuJurosAtrasoRem());
            assistenteImportacaoVisao.setIsentosAtuResgatePrevMolest(e.getIsentosAtuResgatePrevMolest());

            assistenteImportacaoVisao.setIsentosImpIndRescisao(e.getIsentosImpIndRescisao());
            assistenteImportacaoVisao.setIsentosImpLucros(e.getIsentosImpLucros());
            assistenteImportacaoVisao.setIsentosImpDiaria(e.getIsentosImpDiaria());
            assistenteImportacaoVisao.setIsentosImpValPagos(e.getIsentosImpValPagos());
            assistenteImportacaoVisao.setIsentosImpSemRetencao(e.getIsentosImpSemRetencao());
            assistenteImportacaoVisao.setIsentosImpAbono(e.getIsentosImpAbono());
            assistenteImportacaoVisao.setIsentosImpOutros(e.getIsentosImpOutros());
            assistenteImportacaoVisao.setIsentosImpIsenta65Anos(e.getIsentosImpIsenta65Anos());
            assistenteImportacaoVisao.setIsentosImpBolsaMedico(e.getIsentosImpBolsaMedico());
            assistenteImportacaoVisao.setIsentosImpJurosAtrasoRem(e.getIsentosImpJurosAtrasoRem());
            assistenteImportacaoVisao.setIsentosImpResgatePrevMolest(e.getIsentosImpResgatePrevMolest());

            assistenteImportacaoVisao.setIsentosSomIndRescisao(e.getIsentosSomIndRescisao());
            assistenteImportacaoVisao.setIsentosSomLucros(e.getIsentosSomLucros());
            assistenteImportacaoVisao.setIsentosSomDiaria(e.getIsentosSomDiaria());
            assistenteImportacaoVisao.setIsentosSomValPagos(e.getIsentosSomValPagos());
            assistenteImportacaoVisao.setIsentosSomSemRetencao(e.getIsentosSomSemRetencao());
            assistenteImportacaoVisao.setIsentosSomAbono(e.getIsentosSomAbono());
            assistenteImportacaoVisao.setIsentosSomOutros(e.getIsentosSomOutros());
            assistenteImportacaoVisao.setIsentosSomIsenta65Anos(e.getIsentosSomIsenta65Anos());
            assistenteImportacaoVisao.setIsentosSomBolsaMedico(e.getIsentosSomBolsaMedico());
            assistenteImportacaoVisao.setIsentosSomJurosAtrasoRem(e.getIsentosSomJurosAtrasoRem());
            assistenteImportacaoVisao.setIsentosSomResgatePrevMolest(e.getIsentosSomResgatePrevMolest());

            // The message is built from the NI and receipt code that getNIJaConsta and
            // getCodRecJaConsta report.
            assistenteImportacaoVisao.setMensagemJaConstaBeneficiario(e.getNIJaConsta(), e.getCodRecJaConsta());
        } else if (e.getSecaoAtual().equals(ImportacaoDirfExistente.ESecaoAtual.SCP)) {

            // For SCP, the three Atu, Imp and Som values are copied. The message uses the document
            // numbers of the file's SCP person and of its SCP's person.
            assistenteImportacaoVisao.setScpAtu(e.getScpAtu());
            assistenteImportacaoVisao.setScpImp(e.getScpImp());
            assistenteImportacaoVisao.setScpSom(e.getScpSom());
            assistenteImportacaoVisao.setMensagemJaConstaSCP(e.getScpArquivo().getPessoa().getNumeroDocumento(),
                e.getScpArquivo().getScp().getPessoa().getNumeroDocumento());
        } else if (e.getSecaoAtual().equals(ImportacaoDirfExistente.ESecaoAtual.IMUNE_ISENTO)) {
            // For immune/exempt income, the Base, Arquivo and Soma values are copied for both
            // kinds. The message uses the document number of the person on the file's record.
            assistenteImportacaoVisao.setRendimentoImuneBase(e.getRendimentoImuneBase());
            assistenteImportacaoVisao.setRendimentoImuneArquivo(e.getRendimentoImuneArquivo());
            assistenteImportacaoVisao.setRendimentoIsentoBase(e.getRendimentoIsentoBase());
            assistenteImportacaoVisao.setRendimentoIsentoArquivo(e.getRendimentoIsentoArquivo());
            assistenteImportacaoVisao.setRendimentoImuneSoma(e.getRendimentoImuneSoma());
            assistenteImportacaoVisao.setRendimentoIsentoSoma(e.getRendimentoIsentoSoma());
            assistenteImportacaoVisao.setMensagemJaConstaRendimentoImuneIsento(e.getRendimentoImuneIsentoArquivo().getPessoa().getNumeroDocumento());
        } else if (e.getSecaoAtual().equals(ImportacaoDirfExistente.ESecaoAtual.INFORMACOES_COMPLEMENTARES)) {
            // Complementary information is copied as file, Banco and sum values; the value from
            // getInformacoesComplementaresBanco goes to the view's Base setter. The message uses
            // the document number from the file's receipt.
            assistenteImportacaoVisao.setInformacoesComplementaresArquivo(e.getInformacoesComplementaresArquivo());
            assistenteImportacaoVisao.setInformacoesComplementaresBase(e.getInformacoesComplementaresBanco());
            assistenteImportacaoVisao.setInformacoesComplementaresSoma(e.getInformacoesComplementaresSoma());
            assistenteImportacaoVisao.setMensagemJaConstaInformacoesComplementares(e.getComprovanteArquivo().getPessoa().getNumeroDocumento());
        }

    }

}
