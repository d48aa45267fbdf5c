/*
 * Drives a two-step wizard that lists saved declarations with readable receipt numbers from a
 * chosen folder and prints the selected receipts on a worker thread. The constructor wires the
 * view's buttons to handlers, loads the grid from the default folder and opens the view. Advancing
 * from the first screen creates a fresh Task and starts it on its own thread; it walks the
 * selected receipts, records results in the view and reports progress through the static
 * TaskStatus, which both threads share. Cancel, Conclude and Back set a cancel flag that the
 * worker checks before each print.
 */
package serpro.dirf.pgd.controller.recibo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.declaracaogravada.DeclaracaoGravadaSearch;
import serpro.dirf.pgd.business.declaracaogravada.IDeclaracaoGravada;
import serpro.dirf.pgd.business.recibo.ComplementoRecibo;
import serpro.dirf.pgd.business.recibo.IComplementoRecibo;
import serpro.dirf.pgd.business.recibo.NumeroRecibo;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.controller.darf.IImprimirDarfControlador;
import serpro.dirf.pgd.controller.darf.ImprimirDarfControlador;
import serpro.dirf.pgd.controller.notificacaolancamento.IImprimirNotificacaoLancamentoControlador;
import serpro.dirf.pgd.controller.notificacaolancamento.ImprimirNotificacaoLancamentoControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.recibo.AssistenteImpressaoReciboView;
import serpro.dirf.pgd.view.recibo.IAssistenteImpressaoReciboView;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.util.UtilitariosString;

public class AssistenteImpressaoReciboControlador implements IAssistenteImpressaoReciboControlador, Observer {
	
    private IComplementoRecibo objetoNegocio;
    private IAssistenteImpressaoReciboView view;
	
	private Task task = new Task(this);
	
	private final TaskStatus taskStatus = TaskStatus.STOPPED;
	/**
	 * Sentinel stored in TaskStatus.processFase to request cancellation; onAvancar resets the
	 * phase to 0 before each run.
	 */
	private final int CANCELARIMPRESSAO = 99;
	private static final Logger LOGGER = 
			LogManager.getLogger(AssistenteImpressaoReciboControlador.class);	
		
	/**
	 * Order matters: the view must exist before listeners are attached, and the default folder
	 * must be set before afterEscolherArquivo reads it.
	 */
	public AssistenteImpressaoReciboControlador(){

		this.setObjetoNegocio(new ComplementoRecibo());
		this.setVisao(new AssistenteImpressaoReciboView());		

		view.setOnAvancar(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onAvancar();
			}
		});
		view.setOnCancelar(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onCancelar();
			}
		});
		view.setOnConcluir(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onConcluir();
			}
		});		
		view.setOnVoltar(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onVoltar();
			}
		});		
		view.setAfterEscolherArquivo(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				afterEscolherArquivo();
			}
		});		
		
		view.setNomeArquivo(UtilsFile.getDeclaracoesGravadasDir());
		
		estadoBotoes(false);
		afterEscolherArquivo();
		view.abrir();
	}
	
	@Override
	public ObjetoNegocio getObjetoNegocio() {
		return (ObjetoNegocio)this.objetoNegocio;
	}

	@Override
	public IVisao getVisao() {
		return view;
	}

	@Override
	public void setObjetoNegocio(Object objetoNegocio) {
		this.objetoNegocio = (IComplementoRecibo)objetoNegocio;
	}

	@Override
	public boolean podeFecharVisao() {		
		return true;
	}

	@Override
	public void setVisao(IVisao visao) {
		view = (IAssistenteImpressaoReciboView)visao;
	}

	/**
	 * Switches on the shared static TaskStatus rather than on the argument: a notification while
	 * STARTING moves to RUNNING, and one while STOPPING moves to STOPPED.
	 */
	@Override
	public void update(Observable o, Object arg) {
		switch(TaskStatus.getStatus()){
			case STARTING:
				TaskStatus.setStatus(TaskStatus.RUNNING);
				break;
			case RUNNING:
				onReciboImpresso();
				break;
			case STOPPING:
				TaskStatus.setStatus(TaskStatus.STOPPED);
				break;
			case STOPPED:
			default:
				break;
		}		
	}
	
	/**
	 * Runnable that the worker thread runs once per print run; it notifies the controller, which
	 * was registered as observer at construction.
	 */
	class Task extends Observable implements Runnable  {
		
		private int progress = 0;
		
		public Task(Observer observador){
			super();
			addObserver(observador);
		}
		
		/**
		 * Called once per processed receipt, so the shared progress counts receipts, from 1 up to
		 * the selection size.
		 */
		public void addLineProgress(){
			progress++;
			TaskStatus.setProcessProgress(progress);
			notifyObservers(taskStatus);
			setChanged();
		}
		
		@Override
		public void run() {
			// java.util.Observable only delivers notifyObservers when setChanged was called
			// earlier, so each setChanged here arms the following notification.
			notifyObservers(taskStatus);
			setChanged();	
			if(TaskStatus.getProcessFase() != CANCELARIMPRESSAO)
				imprimirRecibos();
			
			TaskStatus.setStatus(TaskStatus.STOPPING);
			notifyObservers(taskStatus);
			setChanged();
		}
	}
	
    /**
     * All progress and state values are static, so every controller and thread share a single set.
     */
    public static enum TaskStatus{
    	STOPPED, STARTING, RUNNING, STOPPING;
    	
    	private static int processProgress;
    	private static int processLenght;
    	/**
    	 * Volatile because the UI thread writes the cancel flag while the worker thread reads it.
    	 */
    	private static volatile int processFase;
    	private static TaskStatus status;
		
    	public static int getProcessProgress() {
			return processProgress;
		}

		public static void setProcessProgress(int processProgress) {
			TaskStatus.processProgress = processProgress;
		}
		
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

		public static TaskStatus getStatus() {
			return status;
		}
		
		public static void setStatus(TaskStatus status) {
			TaskStatus.status = status;
		}		
	}
	
	/**
	 * STARTING is set before the thread starts, so the worker's first notification switches the
	 * status to RUNNING.
	 */
	private void iniciarProcessoImprimirRecibos(){
		TaskStatus.setProcessLenght(view.getRecibosSelecionados().size());
		TaskStatus.setStatus(TaskStatus.STARTING);
		// Runs the task on a separate thread, so the UI stays responsive and a cancel can be
		// handled while printing is in progress.
		new Thread(task).start();	
	}
	
	/**
	 * Acts only on the first screen. A new Task resets progress to 0, and resetting the phase
	 * clears a cancel left over from an earlier run; with no receipts listed it just moves on
	 * without printing.
	 */
	private void onAvancar(){	
		if (view.indiceTelaAtual() == 0) {
			if (view.temRecibosNaTela()) {
				if (view.getRecibosSelecionados().size() > 0) {
					view.moverPara(view.indiceTelaAtual() + 1);
					view.limparGridResultado();
					estadoBotoes(true);			
					task = new Task(this);
					TaskStatus.setProcessFase(0);					
					iniciarProcessoImprimirRecibos();
				} else {
					view.exibirErro("Nenhum recibo selecionado.");
					estadoBotoes(true);
				}
			} else {					
				view.moverPara(view.indiceTelaAtual() + 1);
				estadoBotoes(true);
			}
		}
	}
		
	private void onCancelar(){
		cancelarImpressao();
		view.fechar();
	}
	
	private void onConcluir(){
		cancelarImpressao();
		view.fechar();
	}
	
	private void onVoltar(){
		cancelarImpressao();
		view.voltarTelaAnterior();
		estadoBotoes(true);
	}
		
	/**
	 * Only sets the flag; a print already in progress finishes, and later receipts are reported as
	 * errors instead of being printed.
	 */
	public void cancelarImpressao(){
		TaskStatus.setProcessFase(CANCELARIMPRESSAO);
		task.notifyObservers(taskStatus);
	}
	
	/**
	 * Voltar is disabled on the first screen; on the last, Concluir is enabled and Avancar
	 * disabled, otherwise Concluir is disabled. On the first screen Avancar is enabled only when
	 * receipts are listed, and focus goes to Concluir when none are.
	 */
	public void estadoBotoes(boolean habilitaFoco){
		
		if(view.indiceTelaAtual() <= 0) {
			view.desabilitar(EAssistenteBotoes.TBVOLTAR);
		}else{
			view.habilitar(EAssistenteBotoes.TBVOLTAR);
		}
		
		if(view.indiceTelaAtual() == (view.contagemTelas() - 1)) {
			view.habilitar(EAssistenteBotoes.TBCONCLUIR);
			view.desabilitar(EAssistenteBotoes.TBAVANCAR);
			if(habilitaFoco){
				view.focoNoBotaoConcluir();
			}
		}else{
			if(habilitaFoco){
				view.focoNoBotaoAvancar();
			}					
			view.desabilitar(EAssistenteBotoes.TBCONCLUIR);
		}
		
		if (view.indiceTelaAtual() == 0) {
			if(view.temRecibosNaTela()) {
				view.habilitar(EAssistenteBotoes.TBAVANCAR);
				if(habilitaFoco){
					view.focoNoBotaoAvancar();
				}					
			}else{
				view.desabilitar(EAssistenteBotoes.TBAVANCAR);
				if(habilitaFoco){
					view.focoNoBotaoConcluir();
				}					
			}		
		}
	}
	
	private void afterEscolherArquivo(){
		
		// A blank or non-directory path shows an error and returns, leaving the grid and buttons
		// unchanged.
		if(view.getNomeArquivo().trim().isEmpty()){
			view.exibirErro(String.format("Pasta não encontrada: %s",view.getNomeArquivo()));
			return;
		}
		
		File f = new File(view.getNomeArquivo());
		if(!f.isDirectory() || !UtilsFile.directoryExists(f.getAbsolutePath())){
			view.exibirErro(String.format("Pasta não encontrada: %s",view.getNomeArquivo()));
			return;
		}
			
		preencherRecibosNaTela();
		estadoBotoes(false);
	}
	
	private void preencherRecibosNaTela(){
		view.limparGridRecibos();
		preencherGridRecibo();
	}
	
	/**
	 * Each saved declaration's path is turned into its declaration file, whose receipt number is
	 * read; rows with a blank number are only logged, not listed. The found/not-found message
	 * follows the search result count, not the rows added.
	 */
	private void preencherGridRecibo() {
		view.mostrarMensagemProcurandoRecibos();
		DeclaracaoGravadaSearch search = new DeclaracaoGravadaSearch();
		List<IDeclaracaoGravada> lista = search.listarRecibos(view.getNomeArquivo());
		
		for(IDeclaracaoGravada declaracao : lista){			
			String numRecibo = GetNumeroReciboDaDaclaracao(Utils.getNomeDeclaracaoFromNomeRecibo(declaracao.getCaminhoArquivo()+"/"+declaracao.getNomeArquivo()));		
			if(StringUtils.isNotBlank(numRecibo)) {
                view.adicionarDeclaracao(
                   UtilitariosString.formataNI(declaracao.getNi()), //CPF ou CNPJ
                   declaracao.getAnoCalendario(), 
                   declaracao.getDataGravacao(), 
                   numRecibo, 
                   declaracao.getTipoDeclaracao(),
                   declaracao.getNomeArquivo(),
                   declaracao.getCaminhoArquivo(),
                   declaracao.getNomeDeclarante());
            }else{
	             LOGGER.info("Não foi possível obter o recibo da declaração: "+declaracao.getNomeArquivo());
			}
		}
		
		// Sorts the grid ascending on column 1.
		view.setComparator(1);
		view.sortAscending(1);	
		
		if(lista.size()>0){
			view.mostrarMensagemRecibosEncontrados();
		}else{
			view.mostrarMensagemRecibosNaoEncontrados();
		}
	}	
	
	private void onReciboImpresso() {
	}
			
	/**
	 * Iterates over a clone of the selection, so changes to the view's map during the run do not
	 * disturb the loop; this cast requires getRecibosSelecionados to return a HashMap. File names
	 * are still read from the live map.
	 */
	private void imprimirRecibos() {		

		Map<Integer, String> lista = (Map<Integer, String>)((HashMap<Integer, String>)view.getRecibosSelecionados()).clone();

		int contadorImpressao = 1;
		
		for (Integer indice : lista.keySet()) {

			//atualizar barra progresso			
			view.setProgressoBotaoConcluir(contadorImpressao++);
		
			String nomeArquivo = view.getRecibosSelecionados().get(indice);		
			boolean imprimiu = false;
			
			ComplementoRecibo recibo = new ComplementoRecibo();
			
			// A file that fails validation records the validation message and is never printed.
			boolean validou = recibo.validarArquivoRecebido(nomeArquivo);

			if(!validou) {
				view.adicionarResultadoErro(indice, recibo.getMensagemRetornoValidacao());
			} else {
				
				IImprimirReciboControlador controladorRecibo = null;
					
				// When cancelled, imprimiu stays false and the receipt is recorded with the
				// MSG219_INT error.
				if(TaskStatus.getProcessFase() != CANCELARIMPRESSAO) {
				
					controladorRecibo = new ImprimirReciboControlador();
					controladorRecibo.setObjetoNegocio(recibo);
				
					// A non-empty declaration number in the fine data adds the notification and
					// DARF reports to the print.
					if(recibo.getDadosRecibo().getDadosMulta().getNumeroDeclaracao() != null && !recibo.getDadosRecibo().getDadosMulta().getNumeroDeclaracao().isEmpty()){				
						IImprimirNotificacaoLancamentoControlador controladorNotificacao = new ImprimirNotificacaoLancamentoControlador();
						controladorNotificacao.setObjetoNegocio(recibo);
						IImprimirDarfControlador controladorDarf = new ImprimirDarfControlador();
						controladorDarf.setObjetoNegocio(recibo);
						imprimiu = controladorRecibo.print(controladorNotificacao.getRelNotificacao(),controladorDarf.getRelDarf());			  
					} else {
						imprimiu = controladorRecibo.print();
					}			
				}
				
				if(imprimiu){
					view.adicionarResultadoSucesso(indice);
				}else{
					view.adicionarResultadoErro(indice,Mensagens.EMensagem.MSG219_INT.getTexto());
				}
			}
			// Runs for every selected receipt, including failed and skipped ones, so progress
			// always reaches the selection size.
			task.addLineProgress();
		}
		
		// Resets the Concluir button's progress display once the loop ends.
		view.setProgressoBotaoConcluir(0);
	}

    /**
     * Returns an empty string when the file cannot be opened or read, which the grid treats as no
     * receipt.
     */
    public String GetNumeroReciboDaDaclaracao (String ArquivoDec){	
		
		BufferedReader arquivo = null;
		String numRecibo = "";
		String linha = "";

		try {
			// abre o arquivo da declaração
			arquivo = new BufferedReader(new FileReader(ArquivoDec));

			// Stops at the first line containing controle_rfb, at a line equal to EOF, or at end
			// of file.
			do {
				linha = arquivo.readLine();
				if (linha != null)
					if (linha.indexOf("controle_rfb") >= 0)
						break;
			} while (linha != null && !linha.equals("EOF"));

		} catch (IOException e) {
			linha = null;
		} finally {

			try {
				if (arquivo != null)
					arquivo.close();
			} catch (IOException e) {				
				e.printStackTrace();
			}
		}

		if (linha != null) {
			// Takes the text after the first double quote and drops the last three characters; for
			// a line ending in controle_rfb="0123456789"/> this yields 0123456789, which is then
			// zero-padded, given its check digit and formatted.
			numRecibo = linha.substring(linha.indexOf("\"") + 1,
					linha.length());
			numRecibo = numRecibo.substring(0, numRecibo.length() - 3);

			numRecibo = NumeroRecibo.preencherNumeroReciboComZerosAEsquerda(numRecibo);					
			
			// adiciona o DV e formata o número do recibo
			numRecibo = NumeroRecibo.insereFormatacao(numRecibo + NumeroRecibo.calculaDV(numRecibo));			
		}

		return numRecibo;
	}

}
