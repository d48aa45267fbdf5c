/*
 * Runs the pending-issue check of the declaration on a worker thread and mirrors its progress and
 * result on the screen, then moves the main screen to the record tied to a clicked issue. The
 * constructor hooks a per-record listener on the business object to the inner TaskVP task. That
 * task counts records, writes progress messages and notifies this controller, whose update method
 * moves the shared static TaskStatus from STARTING to RUNNING and then to STOPPING or STOPPED.
 * verificarPendencias must set STARTING and the process length before the thread starts.
 * Positioning builds an IOndePosicionar from the clicked view option and ids and hands it to the
 * main controller.
 */
package serpro.dirf.pgd.controller.pendencia;

import java.util.Observable;
import java.util.Observer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.pendencia.IVerificacaoPendencias;
import serpro.dirf.pgd.business.pendencia.VerificacaoPendencias;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IManterDirfControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.OndePosicionar;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pendencia.IVerificarPendenciasView;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

/**
 * Implementação da lógica do controlador para verificação das pendências.
 */
public class VerificarPendenciasControlador implements IVerificarPendenciasControlador, Observer {

    /**
     * Used only by the worker task to record the exception that ended a check.
     */
    private static final Logger LOG = LogManager.getLogger(VerificarPendenciasControlador.class);

    /**
     * The screen driven by this controller; setVisao casts any view it receives to this narrower
     * type.
     */
    private IVerificarPendenciasView visao;

    /**
     * The business object that counts, verifies and reports issues; it is built in the constructor
     * and its counters feed the screen.
     */
    private IVerificacaoPendencias objetoNegocio;

    /**
     * The main controller that receives positioning requests; it must be set through
     * setDirfControlador before posicionar is called.
     */
    private IManterDirfControlador dirfControlador;

    /**
     * A single task reused as the Runnable of every thread started by verificarPendencias, so its
     * progress counter spans all runs of this controller.
     */
    private VerificarPendenciasControlador.TaskVP taskVP;

    /**
     * Passed as the notification argument, but update ignores the argument and reads the static
     * TaskStatus.getStatus() instead.
     */
    private TaskStatus taskStatus;

    /**
     * Copied from the verificarPendencias argument so the worker thread can pass it on to the
     * business check.
     */
    private boolean criarAvisos;

    /**
     * Result of the business check, written by the worker thread and read by update in the
     * STOPPING case; it is reset to false at the start of each run.
     */
    private boolean retornoVerificacao;

    /**
     * True from the STARTING transition until the run ends, whether it succeeds or throws.
     */
    private boolean emExecucao;

    /**
     * Becomes true only after a run that ends in STOPPING with a true result; any new start or any
     * failure clears it.
     */
    private boolean jaExecutouVerificarPendencias;

    /**
     * The thread of the most recent run; a new one is made on every call to verificarPendencias.
     */
    private Thread processo;

    /**
     * Set when the user asks to stop and cleared on the next start, so getParouVerificacao tells
     * whether the last run was interrupted.
     */
    private boolean parou;

    {
        // These values hold before any check runs; the static TaskStatus.status stays null until
        // verificarPendencias first sets it.
        this.taskStatus = TaskStatus.STOPPED;
        this.emExecucao = false;
        this.jaExecutouVerificarPendencias = false;
        this.parou = false;
    }

    /**
     * Construtor com a referência da visão a ser utilizada. Define-se o objeto de negócio, a visão e cria-se um observador para ser notificado a cada registro verificado.
     * 
     * @param visao
     *            IVisao
     * 
     */
    public VerificarPendenciasControlador(final IVisao visao) {
        // The business object has to exist before the listener is added to its notifier on the
        // next line.
        this.setObjetoNegocio(new VerificacaoPendencias());
        this.setVisao(visao);
        // The business object fires this listener once for each verified record, which drives the
        // progress counter in TaskVP.
        objetoNegocio.getNotificadorRegistroVerificado().addObservador(new Observador() {
            @Override
            public void notifica(final Object objeto, final String evento, final Object dado1, final Object dado2) {
                onRegistroVerificado();
            }
        });
        // TaskVP registers this controller as its observer, so its notifications arrive in update
        // on the worker thread.
        taskVP = new TaskVP(this);
    }

    /**
     * Avança o contador de registros verificados da barra de progresso.
     */
    private void onRegistroVerificado() {
        // Called once for each verified record, on the thread running the check.
        taskVP.addLineProgress();
    }

    /**
     * Atualiza a visão com os valores do modelo.
     */
    private void atualizarViewComModel() {
        // Copies every counter and error flag from the business object to the screen; the worker
        // calls it both before and after the check so the screen shows the starting and final
        // totals.
        visao.setTotalRegistros(this.objetoNegocio.getTotalRegistros());
        visao.setTotalRegistrosVerificados(this.objetoNegocio.getTotalRegistrosVerificados());
        visao.setTotalErros(this.objetoNegocio.getTotalErros());
        visao.setTotalAvisos(this.objetoNegocio.getTotalAvisos());
        visao.setTemPendencias(this.objetoNegocio.temPendencias());
        visao.setExisteErroInformacoes(this.objetoNegocio.isExisteErroInformacoes());
        visao.setExisteErroResponsavel(this.objetoNegocio.isExisteErroResponsavel());
    }

    /**
     * Retorna o objeto de negócio.
     * 
     * @return ObjetoNegocio
     */
    @Override
    public ObjetoNegocio getObjetoNegocio() {
        // The cast assumes the business object also extends ObjetoNegocio; any other object would
        // cause a ClassCastException here.
        return (ObjetoNegocio) objetoNegocio;
    }

    /**
     * Retorna a visão.
     * 
     * @return IVisao
     */
    @Override
    public IVisao getVisao() {
        return visao;
    }

    @Override
    public boolean podeFecharVisao() {
        // The screen may be closed at any moment, even while a check is running.
        return true;
    }

    /**
     * Define o objeto de negócio ao qual esta classe controladora irá ligar-se.
     * 
     * @param objetoNegocio
     *            ObjetoNegocio
     */
    @Override
    public void setObjetoNegocio(final Object objetoNegocio) {
        // Throws ClassCastException unless the object implements IVerificacaoPendencias.
        this.objetoNegocio = (IVerificacaoPendencias) objetoNegocio;
    }

    /**
     * Define a visão que esta classe controladora irá controlar.
     * 
     * @param visao
     *            IVisao
     */
    @Override
    public void setVisao(final IVisao visao) {
        // Throws ClassCastException unless the view implements IVerificarPendenciasView.
        this.visao = (IVerificarPendenciasView) visao;
    }

    @Override
    public boolean isEmExecucao() {
        // Read by other code to learn whether a check is still running.
        return emExecucao;
    }

    @Override
    public void setDirfControlador(final IManterDirfControlador dirfControlador) {
        // Must be set before the first call to posicionar, which forwards every request to it.
        this.dirfControlador = dirfControlador;
    }

    /**
     * Gerencia a visão de acordo com as alterações do modelo.
     */
    @Override
    public void update(final Observable observable, final Object argumento) {
        // Drives a small state machine on the shared static status: the first notification turns
        // STARTING into RUNNING, later ones refresh the record count, and STOPPING closes the run
        // with either a result or a failure message.
        switch (TaskStatus.getStatus()) {
        case STARTING:
            jaExecutouVerificarPendencias = false;
            emExecucao = true;
            TaskStatus.setStatus(TaskStatus.RUNNING);
            break;
        case RUNNING:
            visao.onRegistroVerificado();
            break;
        case STOPPING:
            // A true result ends with a final refresh and marks the check as done; a false result,
            // such as a check that was stopped or did not finish, leaves the done flag cleared and
            // asks the user to try again.
            if (retornoVerificacao) {
                visao.onRegistroVerificado();
                visao.onVerificacaoConcluida(retornoVerificacao);
                TaskStatus.setStatus(TaskStatus.STOPPED);
                emExecucao = false;
                jaExecutouVerificarPendencias = true;
            } else {
                visao.onVerificacaoConcluida(false);
                TaskStatus.setStatus(TaskStatus.STOPPED);
                emExecucao = false;
                jaExecutouVerificarPendencias = false;
                visao.setMensagemResultado("Não foi possível verificar as pendências. Tente novamente.");
            }
            break;
        default:
            break;
        }
    }

    /**
     * Controlador de thread utilizado para rodar a verificação de pendências sem bloquear a interface gráfica.
     * 
     */
    class TaskVP extends Observable implements Runnable {
        /**
         * Progresso
         */
        private int progress;

        /**
         * The progress counter starts at zero and is never reset, so a second run on the same
         * controller continues counting from the end of the first.
         */
        public TaskVP(final Observer observador) {
            this.progress = 0;
            addObserver(observador);
        }

        /**
         * Stores the new count in the shared TaskStatus, refreshes the time message and notifies
         * the controller. Observable only delivers a notification while its changed flag is set,
         * and notifyObservers clears that flag, so setChanged after each call arms the next call.
         */
        public void addLineProgress() {
            this.progress++;
            TaskStatus.setProcessProgress(this.progress);
            double porcentagem =
                    (int) (1000.0 * TaskStatus.getProcessProgress() / TaskStatus.getProcessLenght()) / 10.0;
            // The message text uses the current count against the length set by
            // verificarPendencias.
            gerarInformacaoTempo(TaskStatus.getProcessProgress(), TaskStatus.getProcessLenght(),
                    objetoNegocio.getTempoDecorrido(), objetoNegocio.getTaxaVerificacoesPorMs());
            notifyObservers(taskStatus);
            this.setChanged();
        }

        public void gerarInformacaoTempo(long corrente, long total, long tempoDecorrido, double taxa) {
            // Refreshes the text only on the last record or on every 500th record, which keeps the
            // screen from being redrawn for each record.
            if (corrente == total || corrente % 500 == 0) {
                // Integer percentage that rounds down, for example 1500 of 6000 gives 25.
                int perc = (int) (corrente * 1.0 / (total * 1.0) * 100.0);
                // The remaining time is the rate times the records left; with 1500 of 6000 done,
                // 4500 records are multiplied by the rate.
                long tempo = ((long) (taxa * (total - corrente)));

                // The estimate appears only above 1 percent; for example 500 of 100000 is 0
                // percent, so only the elapsed time is shown while the rate is still unsettled.
                if (perc > 1) {
                    visao.setMensagemResultado(String.format(
                            "Verificação %d de %d (%d%%). Tempo decorrido: %s. Tempo restante estimado: %s.", corrente,
                            total, perc, Utils.stringTempo(tempoDecorrido), Utils.stringTempo(tempo)));
                } else {
                    visao.setMensagemResultado(String.format("Verificação %d de %d (%d%%). Tempo decorrido: %s.",
                            corrente, total, perc, Utils.stringTempo(tempoDecorrido)));
                }
            }
        }

        /**
         * {@inheritDoc}
         * 
         * <p>
         * Inicia uma thread de execução.
         * </p>
         */
        @Override
        public void run() {
            // The first notification of the run lets update move the STARTING status set by
            // verificarPendencias to RUNNING.
            notifyObservers(taskStatus);
            this.setChanged();
            try {
                // The parent screen is disabled while the check runs, and the finally block below
                // turns it back on on both the normal and the failing path.
                visao.desabilitarPai();
                atualizarViewComModel();
                // A blocking call that fires the per-record listener for each record and returns
                // the overall result stored for update.
                retornoVerificacao = objetoNegocio.verificarPendencias(criarAvisos);
                atualizarViewComModel();
            } catch (Exception e) {
                visao.onVerificacaoConcluida(false);
                emExecucao = false;
                jaExecutouVerificarPendencias = false;
                visao.setMensagemResultado("Não foi possível verificar as pendências. Tente novamente.");
                LOG.error(e.getMessage(), e);
                throw e;
            } finally {
                visao.habilitarPai();
            }
            // Reached only when the check returned normally; the notification below makes update
            // close the run using retornoVerificacao.
            TaskStatus.setStatus(TaskStatus.STOPPING);
            /* Notify observers and set changed */
            notifyObservers(taskStatus);
            this.setChanged();
        }
    }

    /**
     * Run state and progress kept in static fields, so they are shared by every controller
     * instance and by the worker thread. The four constants are only used as values of the static
     * status.
     */
    public enum TaskStatus {
        /**
         * Estado inicial
         */
        STOPPED,
        /**
         * Quando inicia a thread
         */
        STARTING,
        /**
         * Quando a thread está em execução
         */
        RUNNING,
        /**
         * Quando para a thread
         */
        STOPPING;

        /**
         * Progresso do Processo
         */
        private static int processProgress;
        /**
         * Tamanho do Processo
         */
        private static int processLenght;
        /**
         * Fase Atual do Processo
         */
        private static int processFase;
        /**
         * Estado do Processo (inicial, execução, parada)
         */
        private static TaskStatus status;

        /**
         * Number of records verified so far, as written by TaskVP.
         */
        public static int getProcessProgress() {
            return processProgress;
        }

        public static void setProcessProgress(int processProgress) {
            TaskStatus.processProgress = processProgress;
        }

        /**
         * Total records for the run, set from the business object's count before the thread
         * starts.
         */
        public static int getProcessLenght() {
            return processLenght;
        }

        public static void setProcessLenght(int processLenght) {
            TaskStatus.processLenght = processLenght;
        }

        public static int getProcessFase() {
            return processFase;
        }

        public static void setProcessFase(int processFase) {
            TaskStatus.processFase = processFase;
        }

        /**
         * Returns null until setStatus is first called.
         */
        public static TaskStatus getStatus() {
            return status;
        }

        public static void setStatus(TaskStatus status) {
            TaskStatus.status = status;
        }
    }

    /**
     * Inicia a verificação de pendências através da execução de uma Thread.
     * 
     * @param criarAvisos
     *            boolean
     */
    @Override
    public void verificarPendencias(final boolean criarAvisos) {
        // The run flags are reset before the thread starts because the worker thread and update
        // read them.
        this.criarAvisos = criarAvisos;
        this.retornoVerificacao = false;
        parou = false;
        int totalRegistros = objetoNegocio.getTotalRegistros();
        // The check of available memory runs against the record count before anything is shown or
        // started.
        Utils.verificarMemoriaDisponivel(totalRegistros);
        TaskStatus.setProcessLenght(totalRegistros);
        // STARTING has to be set before the thread starts, since the thread's first notification
        // relies on it to move to RUNNING.
        TaskStatus.setStatus(TaskStatus.STARTING);
        visao.mostrar();
        visao.setMensagemResultado("Preparando verificação de pendências. Aguarde...");
        atualizarViewComModel();
        visao.onIniciandoVerificacao();
        // Each call starts a new thread on the same TaskVP, so the progress counter and observer
        // registration carry over between runs.
        this.processo = new Thread(this.taskVP);
        this.processo.start();
    }

    /**
     * Recebe o comando da visão para parar a verificação de pendências. Um flag indicador de parar verificação é marcado e a aba pai da aba verificar pendências é reabilitada.
     */
    @Override
    public void pararVerificacaoPendencias() {
        visao.setMensagemResultado("Parando a verificação de pendências. Aguarde...");
        // Asks the business object to stop and re-enables the parent screen at once, without
        // waiting for the worker thread to end.
        objetoNegocio.pararVerificacaoPendencias();
        visao.habilitarPai();
        parou = true;
        // Clears state held by the cross-validation helper so a stopped run leaves none behind for
        // the next one.
        ValidacaoCruzadaHelper.limpar();
    }

    /**
     * Efetua o posicionamento de acordo com o item de ocorrência clicado na interface gráfica.
     * 
     * @param viewOption
     *            EViewOpition
     * @param cpfCnpjPessoa
     *            String
     * @param idBeneficiarioOuDependente
     *            int
     * @param idFilho
     *            int
     * @param atributo
     *            EAtributo
     */
    @Override
    public void posicionar(final EViewOption viewOption, final String cpfCnpjPessoa,
            final int idBeneficiarioOuDependente, final int idFilho, final EAtributo atributo) {
        // The view option and attribute are always set; when the id is 0 no record is attached and
        // the request goes to the main controller with those two values only.
        IOndePosicionar ondePosicionar = new OndePosicionar();
        ondePosicionar.setAtributo(atributo);
        ondePosicionar.setDirfVisao(viewOption);
        // At most one branch runs, picked by the view option through the predicates below. Some
        // branches load the full record through its business class because later fields need it,
        // while others only build a shell object that carries the id.
        if (idBeneficiarioOuDependente != 0) {
            if (isBeneficiarioDeclarante(ondePosicionar)) {
                BeneficiarioDeclaranteBC bc = new BeneficiarioDeclaranteBC();
                ondePosicionar.setBeneficiario(bc.load(idBeneficiarioOuDependente));
            } else if (isFundoClube(ondePosicionar)) {
                ondePosicionar.setFundoClube(new FundoClube(idBeneficiarioOuDependente, null));
            } else if (isBeneficiarioFundoClube(ondePosicionar)) {
                BeneficiarioFundoClubeBC bc = new BeneficiarioFundoClubeBC();
                ondePosicionar.setBeneficiario(bc.load(idBeneficiarioOuDependente));
            } else if (isProcesso(ondePosicionar)) {
                ondePosicionar.setProcesso(new Processo(idBeneficiarioOuDependente, ""));
            } else if (isBeneficiarioProcesso(ondePosicionar)) {
                BeneficiarioProcessoBC bc = new BeneficiarioProcessoBC();
                ondePosicionar.setBeneficiario(bc.load(idBeneficiarioOuDependente));
            } else if (isRRADeclarante(ondePosicionar)) {
                ondePosicionar
                        .setRRADeclarante(new RendimentosRecebidosAcumuladamenteDeclarante(idBeneficiarioOuDependente,
                                null));
            } else if (isRRAProcesso(ondePosicionar)) {
                ondePosicionar.setRRAProcesso(new RendimentosRecebidosAcumuladamenteProcesso(
                        idBeneficiarioOuDependente, null));
            } else if (isPlanoSaude(ondePosicionar)) {
                ondePosicionar.setOperadora(new Operadora(idBeneficiarioOuDependente, null, null));
            } else if (isTitularPlanoSaude(ondePosicionar)) {
                // For a plan holder, idFilho is read as a dependent id and the operator is taken
                // from the loaded holder.
                TitularBC titBC = new TitularBC();
                Titular tit = titBC.load(idBeneficiarioOuDependente);
                ondePosicionar.setTitular(tit);
                DependenteBC depBC = DependenteBC.getInstance();
                ondePosicionar.setDependente(depBC.load(idFilho));
                ondePosicionar.setOperadora(tit.getPsOperadora());
            } else if (isReembolsoTitularPlanoSaude(ondePosicionar)) {
                TitularBC titBC = new TitularBC();
                Titular tit = titBC.load(idBeneficiarioOuDependente);
                ondePosicionar.setTitular(tit);
                ondePosicionar.setOperadora(tit.getPsOperadora());
                // For a holder refund, idFilho is the refund record id, and only the document
                // number of the person refunded is kept.
                TitularReembolsoBC titReembBC = new TitularReembolsoBC();
                TitularReembolso titularReembolso = titReembBC.load(idFilho);
                ondePosicionar.setNumDocumento(titularReembolso.getPessoa().getNumeroDocumento());
            } else if (isReembolsoDependentePlanoSaude(ondePosicionar)) {
                // A dependent refund loads the dependent first to reach its holder and the
                // holder's operator, then uses idFilho for the refund record.
                DependenteBC depBC = DependenteBC.getInstance();
                Dependente dependente = depBC.load(idBeneficiarioOuDependente);
                ondePosicionar.setDependente(dependente);
                ondePosicionar.setTitular(dependente.getPsTitular());
                ondePosicionar.setOperadora(dependente.getPsTitular().getPsOperadora());
                DependenteReembolsoBC depReembBC = new DependenteReembolsoBC();
                DependenteReembolso dependenteReembolso = depReembBC.load(idFilho);
                ondePosicionar.setNumDocumento(dependenteReembolso.getPessoa().getNumeroDocumento());
            } else if (isRendimentoExterior(ondePosicionar)) {
                ondePosicionar.setRendimentosPRE(new RendimentosPagosResidentesExterior(idBeneficiarioOuDependente,
                        null, null, null));
            } else if (isPrevidenciaBeneficiarioDeclarante(ondePosicionar)) {
                // The pension and alimony branches are the only ones that use cpfCnpjPessoa,
                // together with idFilho, to build the child item.
                ondePosicionar.setBeneficiario(new BeneficiarioDeclarante(idBeneficiarioOuDependente, null));
                ondePosicionar.setPrevidencia(new PpValores(idFilho, cpfCnpjPessoa, ""));
            } else if (isAlimentandoBeneficiarioDeclarante(ondePosicionar)) {
                ondePosicionar.setBeneficiario(new BeneficiarioDeclarante(idBeneficiarioOuDependente, null));
                ondePosicionar.setAlimentando(new PaDependentes(idFilho, cpfCnpjPessoa, ""));
            } else if (isPrevidenciaBeneficiarioProcesso(ondePosicionar)) {
                BeneficiarioProcessoBC bc = new BeneficiarioProcessoBC();
                BeneficiarioProcesso bp = bc.load(idBeneficiarioOuDependente);
                ondePosicionar.setBeneficiario(bp);
                ondePosicionar.setPrevidencia(new PpValores(idFilho, cpfCnpjPessoa, ""));
            } else if (isAlimentandoBeneficiarioProcesso(ondePosicionar)) {
                BeneficiarioProcessoBC bc = new BeneficiarioProcessoBC();
                BeneficiarioProcesso bp = bc.load(idBeneficiarioOuDependente);
                ondePosicionar.setBeneficiario(bp);
                ondePosicionar.setAlimentando(new PaDependentes(idFilho, cpfCnpjPessoa, ""));
            } else if (isAlimentandoRRADeclarante(ondePosicionar)) {
                // An alimony entry under received income sets the income shell and also loads the
                // beneficiary with the same id.
                ondePosicionar
                        .setRRADeclarante(new RendimentosRecebidosAcumuladamenteDeclarante(idBeneficiarioOuDependente,
                                null));
                BeneficiarioDeclaranteBC bc = new BeneficiarioDeclaranteBC();
                BeneficiarioDeclarante bd = bc.load(idBeneficiarioOuDependente);
                ondePosicionar.setBeneficiario(bd);
                ondePosicionar.setAlimentando(new PaDependentes(idFilho, cpfCnpjPessoa, ""));
            } else if (isAlimentandoRRAProcesso(ondePosicionar)) {
                ondePosicionar.setRRAProcesso(new RendimentosRecebidosAcumuladamenteProcesso(
                        idBeneficiarioOuDependente, null));
                BeneficiarioProcessoBC bc = new BeneficiarioProcessoBC();
                BeneficiarioProcesso bp = bc.load(idBeneficiarioOuDependente);
                ondePosicionar.setBeneficiario(bp);
                ondePosicionar.setAlimentando(new PaDependentes(idFilho, cpfCnpjPessoa, ""));
            } else if (isSCP(ondePosicionar)) {
                SociedadeContaParticipacaoBC bc = new SociedadeContaParticipacaoBC();
                SociedadeContaParticipacao scp = bc.load(idBeneficiarioOuDependente);
                ondePosicionar.setSCP(scp);
            } else if (isRII(ondePosicionar)) {
                RendimentosImunesIsentosBC bc = new RendimentosImunesIsentosBC();
                ondePosicionar.setRII(bc.load(idBeneficiarioOuDependente));
            }
        }
        // Every request reaches the main controller, including one whose view option matched no
        // branch.
        dirfControlador.posicionar(ondePosicionar);
    }

    /**
     * Each predicate checks the view option against one or more enum constants. These sets do not
     * overlap, so the order of the else-if chain in posicionar decides nothing beyond readability.
     */
    private boolean isRII(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_RII;
    }

    private boolean isSCP(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.SCP;
    }

    private boolean isAlimentandoRRAProcesso(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_RRA_ALIM;
    }

    private boolean isAlimentandoRRADeclarante(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_RRA_ALIM;
    }

    private boolean isAlimentandoBeneficiarioProcesso(final IOndePosicionar ondePosicionar) {
        // Both the income and taxation alimony options of a process beneficiary lead to the same
        // branch.
        return ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM
                || ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM;
    }

    private boolean isPrevidenciaBeneficiarioProcesso(final IOndePosicionar ondePosicionar) {
        // The regular and unavailable pension options, for income and for taxation, share one
        // branch.
        return ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV
                || ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
                || ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV
                || ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL;
    }

    private boolean isAlimentandoBeneficiarioDeclarante(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM
                || ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM;
    }

    private boolean isPrevidenciaBeneficiarioDeclarante(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV
                || ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
                || ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV
                || ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL;
    }

    private boolean isRendimentoExterior(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.RENDIMENTOS_PAGOS_RESIDENTES;
    }

    private boolean isReembolsoDependentePlanoSaude(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE;
    }

    private boolean isReembolsoTitularPlanoSaude(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR;
    }

    private boolean isTitularPlanoSaude(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.PLANO_SAUDE_TITULAR;
    }

    private boolean isPlanoSaude(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.PLANO_SAUDE;
    }

    private boolean isRRAProcesso(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_RRA;
    }

    private boolean isRRADeclarante(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_RRA;
    }

    private boolean isBeneficiarioProcesso(final IOndePosicionar ondePosicionar) {
        // The plain, illness and taxation options of a process beneficiary all load the
        // beneficiary in the same way.
        return ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS
                || ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_MOLESTIA
                || ondePosicionar.getDirfVisao() == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO;
    }

    private boolean isProcesso(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.PROCESSO;
    }

    private boolean isBeneficiarioFundoClube(final IOndePosicionar ondePosicionar) {
        // The plain, exempt and illness options of a fund or club beneficiary share one loading
        // branch.
        return ondePosicionar.getDirfVisao() == EViewOption.FUNDO_CLUBE_BENEFICIARIOS
                || ondePosicionar.getDirfVisao() == EViewOption.FUNDO_CLUBE_BENEFICIARIOS_ISENTOS
                || ondePosicionar.getDirfVisao() == EViewOption.FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA;
    }

    private boolean isFundoClube(final IOndePosicionar ondePosicionar) {
        return ondePosicionar.getDirfVisao() == EViewOption.FUNDO_CLUBE;
    }

    private boolean isBeneficiarioDeclarante(final IOndePosicionar ondePosicionar) {
        // Four declarant beneficiary options load the beneficiary with the same business class.
        return ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS
                || ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO
                || ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_MOLESTIA
                || ondePosicionar.getDirfVisao() == EViewOption.DECLARANTE_BENEFICIARIOS_ISENTOS;
    }

    @Override
    public boolean jaExecutouVerificarPendencias() {
        // True only after the last run ended with a true result from the business check.
        return jaExecutouVerificarPendencias;
    }

    @Override
    public boolean getParouVerificacao() {
        // True when a stop was requested during the last run, until the next run starts.
        return parou;
    }
}
