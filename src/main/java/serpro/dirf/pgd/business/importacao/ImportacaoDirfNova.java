/*
 * Imports a pipe-delimited declaration file one line at a time. A stack tracks where each record
 * sits in a tree of allowed record types, and accepted lines go to a business object that buffers
 * them and saves them in blocks. importar sets up the log, input file, tree search, validators and
 * business object, asks the user about initial problems, then calls run, which feeds each line to
 * processarLinha. processarLinha adjusts the stack, decides when a block is saved, validates
 * fields, line and profile keys, then imports the line or rejects the line, its block or the whole
 * file. Validators receive this object through setEntidade and see its current line, stack and
 * maps through the public getters.
 */
package serpro.dirf.pgd.business.importacao;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.importacao.arvore.ArvoreImportacaoFactory;
import serpro.dirf.pgd.business.importacao.arvore.BuscaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.CampoArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.LinhaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.log.ArquivoLog;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.persistence.DirfsDAO;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.ImportStats;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidadorUtils;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfCamposValidador;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfCamposValidadorAnterior;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfChavesPerfilValidador;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfChavesPerfilValidadorAnterior;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfFinalValidador;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfFinalValidadorAnterior;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfInicialValidador;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfInicialValidadorAnterior;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfLinhaValidador;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfLinhaValidadorAnterior;
import serpro.dirf.pgd.validation.importacao.ImportacaoDirfValidador;

/**
 * Implements Runnable, but importar calls run directly, so the whole file is read on the thread
 * that called importar while it holds this object's monitor.
 */
public class ImportacaoDirfNova implements Runnable {
	
	/**
	 * Every 1000th imported line logs a progress row and adds a sample to the moving rate.
	 */
	private static final int QTD_LINHAS_LIDAS_FEEDBACK = 1000;
	/**
	 * Every 1,000,000th imported line recalculates database statistics during the import, besides
	 * the call made afterwards when the declarant database was kept.
	 */
	private static final int QTD_LINHAS_LIDAS_REINDEX = 1000000;
	private static final Logger log = LogManager.getLogger(ImportacaoDirfNova.class);
	/**
	 * Path of record types from the root to the open container; the top is the parent under which
	 * the next line is looked up. processarLinha pushes only records whose tree node has children,
	 * or the first line of the file.
	 */
	private Stack<ERegImportacao> pilha = new Stack<ERegImportacao>();
	/**
	 * Copy of pilha taken just before the current line changed it; verificaErroEstrutura, getPais
	 * and getPaisString use it to see the structure the line arrived in.
	 */
	private Stack<ERegImportacao> pilhaAnt = new Stack<ERegImportacao>();
	/**
	 * Container types still open inside a rejected block; while verificandoErro is set, a line
	 * that any of them accepts as a child is rejected too.
	 */
	private Stack<ERegImportacao> pilhaErro = new Stack<ERegImportacao>();
	private BuscaArvoreImportacao buscaArvore;
	private LinhaArvoreImportacao linhaImportacao;
	private String linha;
	private String id;
	/**
	 * Fields of the current line. Blanking an optional field in validaCampos empties the matching
	 * slot here as well.
	 */
	private String[] campos;
	private String[] camposAnt;
	/**
	 * Filled by getChaveOrdenacao with the order numbers of the key fields joined by '/', for
	 * example "3/5", and read through getCamposChave.
	 */
	private StringBuffer camposChave = new StringBuffer();
	private StringBuffer valorCampo = new StringBuffer();
	private IValidador<ImportacaoDirfNova> validadorLinha;
	private IValidador<ImportacaoDirfNova> validadorCampos;
	private IValidador<ImportacaoDirfNova> validadorInicial;
	private IValidador<ImportacaoDirfNova> validadorFinal;
	private IValidador<ImportacaoDirfNova> validadorPerfil;
	private IValidador<ImportacaoDirfNova> validadorAvisos;
	/**
	 * 1-based number of the current physical line. Blank lines are counted too, so logged numbers
	 * match the file.
	 */
	private int contadorLinha = 0;
	/**
	 * Last line number counted by importaLinha. A line can be re-imported after one of its fields
	 * is blanked, and this guard keeps that line from being counted or sampled twice.
	 */
	private int contadorLinhaAux = 0;
	private int contadorLinhaErro = 0;
	/**
	 * Line number of the last beneficiary rejection counted, so one line is never counted twice.
	 */
	private int contadorLinhaRej = 0;
	private int numeroLinhaUltimoBeneficiario = 0;
	/**
	 * Stack depth of the rejected block, with 0 meaning no error mode. A later line whose type
	 * sits in pilhaAnt below this depth ends error mode.
	 */
	private int nivelErro = 0;
	/**
	 * Set at a block boundary, then consumed and cleared by salvaBloco.
	 */
	private boolean salvarBloco = false;
	private boolean verificandoErro = false;
	/**
	 * Once true, run stops reading, processarLinha returns before importing, and importar skips
	 * the final validation and reports INTERROMPIDA.
	 */
	private boolean finalizar = false;
	private boolean layoutAnterior = false;
	private boolean debug = false;
	/**
	 * False only after an IDREC line was rejected at import; any other record resets it to true
	 * once its import returns a message.
	 */
	private boolean codRecOK = true;
	/**
	 * Sort key of the last IDREC accepted in the current depth-2 block. When a later IDREC fails,
	 * this key is put back into mapaOrdenacao, so the next IDREC is compared with the last good
	 * code.
	 */
	private String ultimoValorCodRecOK = "";
	private ERegImportacao idLinha;
	/**
	 * Type of the previous line that passed the structure checks, or the top of the stack after a
	 * rejection.
	 */
	private ERegImportacao idLinhaAnt;
	private ERegImportacao idLinhaAntAux;
	/**
	 * Last field message acted on. A repeat message for the same field (campoIgual) is not handled
	 * again, which ends the blank-and-revalidate recursion in validaCampos and importaLinha.
	 */
	private InfoLog infoAnterior;
	/**
	 * Set by verificaErroEstruturaAvo to the grandparent type a complement line lacks. Validators
	 * read it through its getter, and processarLinha clears it after reporting.
	 */
	private String registroAvoFaltante;
	private ArquivoImportacao arquivoImportacao;
	private ArquivoLog logger;
	private IImportacaoDirfBC importacaoBC;
	private IImportacaoDirf negocio;
	private ImportStats stats = new ImportStats();
	/**
	 * Distinct messages raised during the import, also returned by importar; being a set, each
	 * message appears once however often it occurs.
	 */
	private Set<EMensagem> listaErros;
	/**
	 * Number of child lines seen per parent type, kept for the whole import and read by
	 * isBlocoVazio.
	 */
	private HashMap<ERegImportacao, Integer> mapaQtdFilhosBloco;
	/**
	 * Record type mapped to the stack depth at which it was first accepted since the last clear.
	 * Entries at depth 3 or deeper (5 or deeper after INFPA/INFPC) are dropped at block boundaries
	 * and on sibling repetition.
	 */
	private HashMap<ERegImportacao,Integer> mapaDuplicados;
	/**
	 * Record type mapped to the sort key of its last line accepted in order; the next line of that
	 * type must compare greater in verificaOrdem. Keys of child types are removed when a new
	 * parent opens.
	 */
	private HashMap<ERegImportacao, String> mapaOrdenacao;
	/**
	 * Line count per record type. Its key set also tells processarLinha whether FIMDIRF has been
	 * seen.
	 */
	private ConcurrentMap<ERegImportacao, AtomicInteger> mapaIdentificadores;
	private boolean salvarUltimoBloco = true;
	/**
	 * True while the open block holds a beneficiary line; only then are messages returned by
	 * importacaoBC.salvar logged.
	 */
	private boolean blocoComBeneficiario = false;
	private EResultadoImportacao resultadoImportacao;
	private ImportacaoOpcoesUsuario opcoesUsuario;
	/**
	 * Set when a header error deleted the declarant database. It skips
	 * configurarBancoAposImportacao and makes the result FRACASSO_ARQUIVO when messages exist.
	 */
	private boolean bancoFoiExcluido = false;
	private static final String DIRF = ERegImportacao.DIRF.name();
	private static final String FIMDIRF = ERegImportacao.FIMDIRF.name();
	/**
	 * Pattern template: filled with an escaped pipe it becomes a lookbehind that splits after each
	 * '|' and keeps the pipe at the end of every piece.
	 */
	public static final String WITH_DELIMITER = "(?<=%1$s)";
	
	/**
	 * Line number of the last INF line skipped for a large declarant; 0 when none was skipped.
	 */
	private long linhaINF = 0L;

	/**
	 * Ordering messages from validadorLinha; validaLinha logs them and rejects the line once the
	 * more specific checks before them have not matched.
	 */
	EnumSet<EMensagem> esErrosOrdenacao = EnumSet.of(EMensagem.MSG188_IMP, EMensagem.MSG552_IMP, EMensagem.MSG553_IMP, EMensagem.MSG554_IMP, EMensagem.MSG555_IMP,
		EMensagem.MSG556_IMP, EMensagem.MSG557_IMP,EMensagem.MSG558_IMP, EMensagem.MSG559_IMP, EMensagem.MSG563_IMP,EMensagem.MSG593_IMP, EMensagem.MSG594_IMP, EMensagem.MSG603_IMP, 
		EMensagem.MSG604_IMP, EMensagem.MSG605_IMP, EMensagem.MSG619_IMP, EMensagem.MSG626_IMP, EMensagem.MSG636_IMP, EMensagem.MSG641_IMP, EMensagem.MSG643_IMP, 
		EMensagem.MSG646_IMP, EMensagem.MSG683_IMP, EMensagem.MSG655_IMP, EMensagem.MSG632_IMP, EMensagem.MSG275_IMP, EMensagem.MSG926_IMP);
	
	EnumSet<ERegImportacao> filhosINFPAeINFPC = EnumSet.of(ERegImportacao.RTPA,ERegImportacao.RTPP,ERegImportacao.RTFA,ERegImportacao.RTSP,ERegImportacao.RTEP,
			ERegImportacao.ESPA,ERegImportacao.ESPP,ERegImportacao.ESFA,ERegImportacao.ESSP,ERegImportacao.ESEP);
	/**
	 * Sliding window of the last 15 per-line time samples; taxaLinhasPorMs is their mean once 15
	 * samples exist.
	 */
	private double[] historicoTaxa = new double[15];
	private int taxasLidas = 0;
	private long ultimoDecorrido = 0L;
	private double taxaLinhasPorMs;

	public ImportacaoDirfNova() {
	}
	
	/**
	 * When negocio is given, it receives the count of processed lines and supplies the existing
	 * declaration, the total line count for estimates and the declaration used by
	 * configurarBancoAposImportacao.
	 */
	public ImportacaoDirfNova(IImportacaoDirf negocio) {
		this();
		this.negocio = negocio;
	}

	/**
	 * Persists data, prints no statistics report, turns debug off and overwrites; the returned
	 * message set is discarded.
	 */
	public synchronized void importar(String nomeArquivo, String nomeArquivoLog) {
		importar(nomeArquivo, nomeArquivoLog, true, false, false, true);
	}
	
	/**
	 * Returns the distinct messages raised, or null when the user stops at an initial question.
	 * Every map is rebuilt on each call, but an ArquivoImportacao set earlier through
	 * setAtributosArquivo is kept, and the user options must be set first because they are passed
	 * to that file before the validators are built.
	 */
	public synchronized Set<EMensagem> importar(String nomeArquivo, String nomeArquivoLog, boolean persistirDados, boolean showStats, boolean debug, boolean sobrescrever) {
		log.info("=== Início da importação do arquivo '" + nomeArquivo + "' ===");
		log.info("registro\tlinhas\tdecorrido\ttaxa\testimado");
		this.debug = debug;
		bancoFoiExcluido = false;
		resultadoImportacao = null;
		if (arquivoImportacao == null)
			this.arquivoImportacao = new ArquivoImportacao(nomeArquivo);
		this.listaErros = new HashSet<EMensagem>();
		this.logger = new ArquivoLog(nomeArquivoLog);

		this.mapaIdentificadores = new ConcurrentHashMap<ERegImportacao, AtomicInteger>();
		this.mapaDuplicados = new HashMap<ERegImportacao, Integer>();
		this.mapaOrdenacao = new HashMap<ERegImportacao, String>();
		this.mapaQtdFilhosBloco = new HashMap<ERegImportacao,Integer>();
		logger.printToConsole(true);

		logger.abrir();
		this.arquivoImportacao.abrir();
		// Only the stack and line counter are reset here; the error stack, counters and flags keep
		// their current values.
		pilha.clear();
		contadorLinha = 0;
		// Seeds the previous-line type before the first line is read.
		idLinhaAntAux = ERegImportacao.RNI;

		// The tree is built from the file's characteristics. Its declarant flags are written back
		// to the file, after the user options, before the validators and business object are made.
		buscaArvore = new BuscaArvoreImportacao(new ArvoreImportacaoFactory(arquivoImportacao).getArvore());
		this.arquivoImportacao.setOpcoesUsuario(opcoesUsuario);
		this.arquivoImportacao.atualizaFlagsDeclarante(buscaArvore.getArvore());

		configuraValidadores();

		// The business object gets the persistence and overwrite choices plus a reference back to
		// this importer, and, when negocio exists, the declaration already stored.
		this.importacaoBC = new ImportacaoDirfBCFactory(arquivoImportacao, persistirDados, sobrescrever).getInstancia();
		importacaoBC.setImportacaoDirfNova(this);
		if (this.negocio != null) {
			importacaoBC.setDirfExistente(this.negocio.getDirfExistente());
		}

		((ImportacaoDirfValidador) validadorInicial).validarTodosErros();
		if (validadorInicial.temErros()) {
			Iterator<RetornoRegraValidacao> it = validadorInicial.getErros().iterator();
			while (it.hasNext()) {
				int retorno = ExibidorPergunta.exibir(it.next());
				if (retorno != 0) {
					resultadoImportacao = EResultadoImportacao.INTERROMPIDA;
					finaliza(true);
					return null;
				}
			}
		}

		// Reads and processes the whole file on this thread.
		run();

		// Final checks run only when reading reached the end of the file; an early stop through
		// finaliza or fecharArquivo skips them.
		if (!finalizar) {
			validadorFinal.validarTudo();
			if (!validadorFinal.getErros().isEmpty()) {
				gravaLog(validadorFinal);
			}
		} else {
			resultadoImportacao = EResultadoImportacao.INTERROMPIDA;
		}
		
		// Runs after the final checks and before the log is closed, so its MSG943 entry reaches
		// the log.
		tratarGrandeDeclarante();

		finaliza(showStats);
		
		if (!bancoFoiExcluido) {
			configurarBancoAposImportacao();
		}
		
		// No messages means SUCCESS unless the import was interrupted. With messages, the result
		// is FRACASSO_ARQUIVO when the database was deleted, and COMOBSERVACOES otherwise, which
		// replaces an earlier INTERROMPIDA.
		if (listaErros.isEmpty()) {
			if (resultadoImportacao != EResultadoImportacao.INTERROMPIDA)
				resultadoImportacao = EResultadoImportacao.SUCESSO;
		} else if (bancoFoiExcluido) {
			resultadoImportacao = EResultadoImportacao.FRACASSO_ARQUIVO;
		} else {
			resultadoImportacao = EResultadoImportacao.COMOBSERVACOES;
		}
		
		log.info("=== Fim da importação do arquivo '" + nomeArquivo + "' ===");
		return listaErros;
	}
	
	/**
	 * INF lines of a large declarant are skipped in processarLinha; one MSG943 entry is logged at
	 * the number of the last such line.
	 */
	private void tratarGrandeDeclarante() {
		if (importacaoBC.getDirfs().isGrandeDeclarante() && linhaINF > 0L) {
			InfoLog info = new InfoLog(linhaINF,
					new ERegImportacao[] { ERegImportacao.INF },
					"1",
					ERegImportacao.INF.toString(),
					EMensagem.MSG943_IMP,
					EAtributo.INF_INFORMACOES_COMPLEMENTARES);
			
			gravaInfoLog(info);
			listaErros.add(info.getEMensagem());
		}
	}
		
	/**
	 * Closes the log and input file and sets finalizar, so run stops before the next line, without
	 * a statistics report.
	 */
	public void Cancelar() {
		finaliza(false);
	}

	/**
	 * Any layout structure other than the literal chooses the Anterior family of validators.
	 * validadorAvisos is a separate line-validator instance, so the 50000-warnings check keeps its
	 * own error list apart from validadorLinha's.
	 */
	private void configuraValidadores() {
		layoutAnterior = !arquivoImportacao.getEstruturaLayout().equals("B3VH8RQ");
		if (layoutAnterior) {
			validadorInicial = new ImportacaoDirfInicialValidadorAnterior();
			validadorLinha = new ImportacaoDirfLinhaValidadorAnterior();
			validadorAvisos = new ImportacaoDirfLinhaValidadorAnterior();
			validadorCampos = new ImportacaoDirfCamposValidadorAnterior();
			validadorFinal = new ImportacaoDirfFinalValidadorAnterior();
			validadorPerfil = new ImportacaoDirfChavesPerfilValidadorAnterior();
		} else {
			validadorInicial = new ImportacaoDirfInicialValidador();
			validadorLinha = new ImportacaoDirfLinhaValidador();
			validadorAvisos = new ImportacaoDirfLinhaValidador();
			validadorCampos = new ImportacaoDirfCamposValidador();
			validadorFinal = new ImportacaoDirfFinalValidador();
			validadorPerfil = new ImportacaoDirfChavesPerfilValidador();
		}
		
		validadorLinha.setEntidade(this);
		validadorAvisos.setEntidade(this);
		validadorCampos.setEntidade(this);
		validadorFinal.setEntidade(this);
		validadorPerfil.setEntidade(this);
	}

	/**
	 * Processes one line in a fixed order. It updates the counters, maps the id to a record type,
	 * checks for structure errors, then moves the stack and may save a block. After that come
	 * field, line and profile validation, and the line ends up accepted and imported or rejected.
	 * Stack moves happen before validation because validators read pilha, pilhaAnt and
	 * linhaImportacao from this object.
	 */
	public synchronized void processarLinha(String linha) {
		contadorLinha++;
		stats.updateCounters();

		if (linha.trim().isEmpty()) {
			return;
		}
		// negocio is told the running line count, including blank lines skipped above.
		if (negocio != null)
			negocio.setQuantidadeLinhasProcessadas(contadorLinha);

		// Limit -1 keeps trailing empty fields, so "A|B||" gives A, B and two empty strings;
		// layout field n is campos[n-1].
		campos = linha.split("\\|", -1);
		// A clone goes to the business object, so the blanking of campos slots in validaCampos
		// leaves that copy unchanged.
		importacaoBC.getObjetoImportacao().setCamposImportacao(campos.clone());

		// The id is upper-cased, and IMUM is read as IMUN before the record type is looked up.
		id = campos[0].toUpperCase();
		if (id.equals("IMUM"))
		{
			id = "IMUN";
		}
		
		// For a large declarant, INF lines are only noted and go through no validation, stack
		// handling or import.
		if(id.equals("INF") && importacaoBC.getDirfs() != null
				&& importacaoBC.getDirfs().isGrandeDeclarante()) {
			linhaINF = contadorLinha;
			return;
		}
		
		idLinha = ERegImportacao.stringToRegImportacao(id);
		// Once FIMDIRF has been seen, RNI lines are ignored entirely.
		if (idLinha.equals(ERegImportacao.RNI) && mapaIdentificadores.containsKey(ERegImportacao.FIMDIRF))
			return;
		// A beneficiary line marks the block so that salvaBloco reports its save messages, and
		// records its line number and type on the import object.
		if (idLinha.isBeneficiario()) {
			blocoComBeneficiario = true;
			getObjetoImportacao().setNumeroLinhaUltimoBeneficiario(contadorLinha);
			getObjetoImportacao().setRegistroUltimoBeneficiario(idLinha);
		}
		// putIfAbsent followed by get counts a line even for a type seen for the first time.
		mapaIdentificadores.putIfAbsent(idLinha, new AtomicInteger(0));
		mapaIdentificadores.get(idLinha).incrementAndGet();

		// In error mode, lines still inside the rejected block are rejected here and go no
		// further.
		if (verificaErroEstrutura())
			return;

		// First line: nothing to pop, so the record is looked up at the root and pushed whether or
		// not it has children.
		if (pilha.isEmpty()) {
			linhaImportacao = buscaArvore.buscar(idLinha, null);
			pilha.push(idLinha);
		} else {
			// Snapshot of the stack before this line; it is copied into pilhaAnt and used as the
			// restore point if a structure error follows.
			@SuppressWarnings("unchecked")
			Stack<ERegImportacao> pilhaAux = (Stack<ERegImportacao>) pilha.clone();
			pilhaAnt.clear();
			pilhaAnt.addAll(pilhaAux);

			// A type already on the stack closes the open block of that type: stack [A, B, C] with
			// B arriving pops C and B, leaving [A]. Otherwise records are popped until the top
			// accepts the type as a child, or the stack empties.
			if (pilha.contains(idLinha)) {
				while (pilha.contains(idLinha) && !pilha.isEmpty())
					pilha.pop();
				excluiItemMapaDuplicados(idLinha);
			} else {
				while (!pilha.isEmpty() && buscaArvore.buscar(idLinha, pilha.peek()) == null)
					pilha.pop();
			}
			/*
			 * Registro de rendimento isento repetido fora de INFPA/INFPC:
			 * limpa a pilha se faltar algum dos seus pais
			 */
			if (linhaImportacao != null && linhaImportacao.getIdFilhos() != null 
					&& !linhaImportacao.getIdFilhos().contains(idLinha)
					&& pilha.size() > 1 && pilhaAux.size() < 5
					&& !(idLinha.equals(ERegImportacao.IDREC))
					&& trataRegistroDuplicadoIndevido(idLinha)) {

				// If any parent of the repeated exempt record is missing from the stack, the stack
				// is cleared, so the check below turns the line into a structure error.
				ERegImportacao[] pais = buscaArvore.buscarPais(idLinha, pilha);
				for (ERegImportacao pai : pais) {
					if (!pilha.contains(pai))
						pilha.clear();
				}
				incluiItemMapaDuplicados();
			}
			/*
			 * Se for identificador de complemento de benefício que não estiver
			 * após seu registro pai, zera a pilha
			 */
			if (idLinha.equals(ERegImportacao.BPFRRA) && !pilha.contains(ERegImportacao.RRA)
					|| (idLinha.equals(ERegImportacao.BPFFCI) || idLinha.equals(ERegImportacao.BPJFCI))
							&& !pilha.contains(ERegImportacao.FCI)
					|| (idLinha.equals(ERegImportacao.BPFPROC) || idLinha.equals(ERegImportacao.BPJPROC))
							&& !pilha.contains(ERegImportacao.PROC)) {
				pilha.clear();
			}
			/*
			 * Ao encontrar a linha INF, salva o bloco anterior
			 */
			if (idLinha.equals(ERegImportacao.INF)) {
				// Runs before the structure checks below, so the pending block is saved even when
				// the INF line itself is rejected.
				salvaBloco();
			}

			// pilha vazia fora de DIRF/FIMDIRF é erro de estrutura
			if (pilha.isEmpty() && !id.equals(DIRF) && !id.equals(FIMDIRF)) {
				// The pre-line snapshot becomes the stack again in geraErroEstrutura, so rejection
				// is measured against the structure the line arrived in.
				geraErroEstrutura(pilhaAux);
				return;
			}

			if (pilha.empty())
				this.linhaImportacao = buscaArvore.buscar(idLinha, null);
			else
				this.linhaImportacao = buscaArvore.buscar(idLinha, pilha.peek());

			// The top of the stack has no child of this type, for example a root-level record
			// arriving below another record.
			if (this.linhaImportacao == null) {
				geraErroEstrutura(pilha);
				return;
			}
			
			// Complement beneficiaries must sit under their specific grandparent at stack index 1,
			// not just under any allowed parent.
			if (verificaErroEstruturaAvo()) {
				geraErroEstrutura(pilha);
				registroAvoFaltante = null;
				return;
			}

			/*
			 * Incrementa o contador de filhos do registro pai da linha
			 * sendo lida. Quando o mapa não contém a chave, inclui
			 * como chave numa entrada com valor 1.
			 */
			if (linhaImportacao.getIdPai() != null) {
				// The count goes to the parent type in the tree, not to the current top of the
				// stack, and it accumulates over the whole file.
				if (mapaQtdFilhosBloco.containsKey(linhaImportacao.getIdPai())) 
					mapaQtdFilhosBloco.put(linhaImportacao.getIdPai(), mapaQtdFilhosBloco.get(linhaImportacao.getIdPai())+1);
				else
					mapaQtdFilhosBloco.put(linhaImportacao.getIdPai(), 1);
			}

			// Records with children are pushed and may close the previous block; leaf records only
			// mark a pending save.
			if (linhaImportacao.getIdFilhos() != null) {
				pilha.push(idLinha);
				// Removing child ordering keys as a new parent opens makes each parent's children
				// start a fresh ordering sequence.
				atualizaListaOrdenacao();
				/*
				 * Para INFPA/INFPC, exclui do mapa de duplicados os registros
				 * de nível 5 ou superior
				 */
				if (idLinha.equals(ERegImportacao.INFPA) || idLinha.equals(ERegImportacao.INFPC))
					excluiItemMapaDuplicados(idLinha);
				/*
				 * Salva o bloco anterior quando a pilha não cresceu, exceto
				 * no nível 3 (salvo VPEIM e IDREC)
				 */
				if (pilhaAnt.size() >= pilha.size()
						&& (pilha.size() != 3 || pilha.peek().equals(ERegImportacao.VPEIM)
								|| pilha.peek().equals(ERegImportacao.IDREC)))
					salvarBloco = true;
				
				/*
				 * Sempre salvar o bloco quando um BRPDE vier após outro BRPDE
				 */
				if (pilhaAnt.peek().equals(pilha.peek()) && pilha.peek().equals(ERegImportacao.BRPDE))
					salvarBloco = true;
				
				/*
				 * Sempre salvar o bloco quando um VPEIM vier após outro VPEIM
				 */
				if (pilhaAnt.peek().equals(pilha.peek()) && pilha.peek().equals(ERegImportacao.VPEIM))
					salvarBloco = true;
				
				/*
				 * O registro OPSE sempre deve ser salvo
				 */
				 if (pilha.peek().equals(ERegImportacao.OPSE))
					 salvarBloco = true;
				/*
				 * Não salvar se o nível hierárquico for maior ou igual a 5
				 */
				if (pilha.size() >= 5)
					salvarBloco = false;
					
				// Example: pilhaAnt of size 3 and a new IDREC pushed at depth 3 saves the previous
				// block. A depth-2 container pushed after a deeper stack also saves, while any
				// push reaching depth 5 never saves.
				if (salvarBloco) {
					salvaBloco();
				}
			} else {
				/*
				 * Registros folha abaixo do primeiro nível marcam o bloco
				 * para ser salvo
				 */
				if (pilha.size() > 1) 
					salvarBloco = true;
			} 
			// Updated only for lines that passed the structure checks.
			idLinhaAnt = idLinha;
		}

		/*
		 * Salva o último bloco se não houver erro pendente, a pilha estiver
		 * vazia e a variável flag salvarUltimoBloco for true. 
		 */
		if (nivelErro == 0 && pilha.isEmpty() && salvarUltimoBloco) {
			// An empty stack here means a root-level record without children, such as a closing
			// record. The open work is then saved and committed, provided no rejected block is
			// pending.
			salvaBlocoFinal();
		}
		// Fields are checked first. The line rules run only when the fields pass, and profile keys
		// are checked in either case; each check logs its own messages.
		boolean camposOK = validaCampos();
		boolean linhaOK = camposOK ? validaLinha() : false;
		validaChavesPerfil();

		if (!linhaOK) {
			// A failure in the first three lines stops the whole import, since the file's opening
			// structure is unusable.
			if (contadorLinha <= 3) { // erro grosseiro
				finalizar = true;
			} else if (linhaImportacao != null && linhaImportacao.getIdFilhos() != null) {
				rejeitaBloco();
			} else {
				rejeitaLinha();
			}
		} else {
			// Only accepted lines record their duplicate depth and sort key, so rejected lines
			// never become the reference for later ordering checks.
			incluiItemMapaDuplicados();
			insereMapaOrdenacao();
		}

		if (finalizar)
			return;

		if (!pilha.empty() && !verificandoErro && linhaOK) {
			importaLinha();
		} else if (!linhaOK && idLinha.isBeneficiario()) {
			importacaoBC.rollback();
		}
		
		// Statistics switch to the new record at stack depth 2 or less.
		if (pilha.size() <= 2) {
			stats.init(id);
		}

		idLinhaAntAux = idLinha;
		camposAnt = campos;
	}
	
	/**
	 * True for the listed exempt-income types when the current tree node is neither INFPA nor
	 * INFPC; inside INFPA/INFPC these types may repeat.
	 */
	private boolean trataRegistroDuplicadoIndevido(ERegImportacao idLinha) {
		List<ERegImportacao> listaDuplicadoIndevido = Arrays.asList(
				ERegImportacao.RIDAC,
				ERegImportacao.RIIRP,
				ERegImportacao.RIAP,
				ERegImportacao.RIMOG,
				ERegImportacao.RIP65,
				ERegImportacao.RIBMR,
				ERegImportacao.RICAP,
				ERegImportacao.RIL96,
				ERegImportacao.RIPTS,
				ERegImportacao.RIO,
				ERegImportacao.RIJMRE,
				ERegImportacao.RIRPC);
		
		return !(linhaImportacao.getId().equals(ERegImportacao.INFPC) 
				|| linhaImportacao.getId().equals(ERegImportacao.INFPA))
				&& listaDuplicadoIndevido.contains(idLinha);
	}

	/**
	 * Hands the line to the business object, which returns a message or null. Errors reject the
	 * line, its block, or, on a header record, the whole file. For an optional field the warning
	 * is logged, the field is blanked in linha, and the method calls itself again until no new
	 * message for another field comes back. Progress, rate and statistics counters are updated
	 * once per line number.
	 */
	private synchronized void importaLinha() {
		RetornoRegraValidacao result = importacaoBC.incluir(linha, pilha.peek(), pilha.size(), contadorLinha,
				this.linhaImportacao);

		boolean isErro = false;
		if (result != null) {
			// Uses the alternative severity; by enum ordinal anything at ERRO or above counts as
			// an error.
			isErro = result.getInfoLog().getNivelSeveridadeAlternativo().ordinal() >= ENivelSeveridade.ERRO.ordinal();
			listaErros.add(result.getEMensagem());
			// Only IDREC lines can set codRecOK to false; any other record that returns a message
			// sets it back to true.
			codRecOK = idLinha.equals(ERegImportacao.IDREC) ? !isErro : true;

			if (isHeader() && isErro) {
				rejeitaArquivoHeader(result);
			} else if (isErro) {
				stats.increment(ImportStats.Counter.ERROS);
				if (linhaImportacao.getIdFilhos() == null) {
					logger.gravaLinhasLog(result.getInfoLogs());
					rejeitaLinha();
				} else {
					logger.gravaLinhasLog(result.getInfoLogs());
					rejeitaBloco();
				}
				// After these two messages the beneficiary and remittance ordering keys are
				// dropped, so the next such lines are not checked against the failed block.
				if (result.getInfoLog().getEMensagem().equals(EMensagem.MSG126_IMP) 
						|| result.getInfoLog().getEMensagem().equals(EMensagem.MSG127_IMP)) {
					mapaOrdenacao.remove(ERegImportacao.BPFDEC);
					mapaOrdenacao.remove(ERegImportacao.BPJDEC);
					mapaOrdenacao.remove(ERegImportacao.BPFFCI);
					mapaOrdenacao.remove(ERegImportacao.BPJFCI);
					mapaOrdenacao.remove(ERegImportacao.BPFRRA);
					mapaOrdenacao.remove(ERegImportacao.BRPDE);
				}
			} else {
				InfoLog info = result.getInfoLog();
				int index = 0;
				boolean obrigatorio = true;

				// The log's field is a 1-based field number when numeric. A non-numeric field
				// leaves index 0 and counts as mandatory, so the warning is only logged.
				if (UtilsNumber.isNumeric(result.getInfoLog().getCampo())) {
					index = Integer.parseInt(result.getInfoLog().getCampo());
					obrigatorio = linhaImportacao.getCampoImportacao(index - 1).isObrigatorio();
				}

				// Handles each field once: a second message about the same field, or a mandatory
				// field, stops the recursion.
				if (!info.campoIgual(infoAnterior) && !obrigatorio) {				
					// These lawyer-related messages on optional fields are raised to ERRO in the
					// log but are not blanked, and the line is still re-imported.
					if (info.getAtributo().equals(EAtributo.PROCESSO_NI_ADVOGADO) && (info.getEMensagem().equals(EMensagem.MSG077_IMP) || info.getEMensagem().equals(EMensagem.MSG078_IMP) || info.getEMensagem().equals(EMensagem.MSG523_IMP))) {
						info.setNivelSeveridadeAlternativo(ENivelSeveridade.ERRO);
						stats.increment(ImportStats.Counter.ERROS);
					} else if (info.getAtributo().equals(EAtributo.PROCESSO_NOME_ADVOGADO) && (info.getEMensagem().equals(EMensagem.MSG035_IMP) || info.getEMensagem().equals(EMensagem.MSG509_IMP) || info.getEMensagem().equals(EMensagem.MSG023_IMP) || info.getEMensagem().equals(EMensagem.MSG142_IMP) || info.getEMensagem().equals(EMensagem.MSG143_IMP) || info.getEMensagem().equals(EMensagem.MSG024_IMP_PJ) || info.getEMensagem().equals(EMensagem.MSG146_IMP_PF)|| info.getEMensagem().equals(EMensagem.MSG147_IMP)|| info.getEMensagem().equals(EMensagem.MSG148_IMP))) {
						info.setNivelSeveridadeAlternativo(ENivelSeveridade.ERRO);
						stats.increment(ImportStats.Counter.ERROS);
					} else if (info.getAtributo().equals(EAtributo.RRA_NOME_ADVOGADO) && info.getEMensagem().equals(EMensagem.MSG020_IMP)) {
						info.setNivelSeveridadeAlternativo(ENivelSeveridade.ERRO);
						stats.increment(ImportStats.Counter.ERROS);
					} else {
						stats.increment(ImportStats.Counter.AVISOS);
						if (info.getEMensagem().equals(EMensagem.MSG625_IMP)) {
							// na MSG625 a linha é completamente rejeitada
							for (; index < linhaImportacao.getNumCampos(); index++) {
								linha = rejeitaCampo(index);
							}
						} else if (info.getEMensagem().equals(EMensagem.MSG508_IMP)) {
							// como já trata-se de um aviso,não ajustar a linha, apenas grava o aviso
						} else {
							linha = rejeitaCampo(index);
						}
					}			
					logger.gravaLinhasLog(result.getInfoLogs());
					infoAnterior = info;
					// Re-imports the edited line; infoAnterior now holds this message, so a repeat
					// for the same field ends the chain.
					importaLinha();
				} else if(obrigatorio) {
					stats.increment(ImportStats.Counter.AVISOS);
					logger.gravaLinhasLog(result.getInfoLogs());
				}
			}
		}

		// A failed IDREC puts the last good code back as its ordering key; a good one becomes the
		// new last good code.
		if (idLinha.equals(ERegImportacao.IDREC)) {
			if (isErro) {
				mapaOrdenacao.remove(ERegImportacao.IDREC);
				mapaOrdenacao.put(ERegImportacao.IDREC, ultimoValorCodRecOK);
			} else {
				ultimoValorCodRecOK = getChaveOrdenacao();
			}
		}
		// A line re-imported after blanking keeps the same contadorLinha, so this block runs once
		// per line.
		if (this.contadorLinhaAux != contadorLinha) {
			this.contadorLinhaAux = contadorLinha;
			stats.incOK();
			if (contadorLinha % QTD_LINHAS_LIDAS_FEEDBACK == 0) {
				calcularTaxaDeProcessamentoLinhas(QTD_LINHAS_LIDAS_FEEDBACK);
				long estimado = negocio != null
						? (long) ((negocio.getQuantidadeLinhasArquivo() - contadorLinha) * getTaxaLinhasPorMs())
						: 0L;
				// Shows at most the first four stack levels, for example "DIRF.DECPJ.IDREC.".
				String pilhaStr = "";
				if (pilha != null)
					for (int i=0; i<pilha.size() && i<4; i++)
						pilhaStr += pilha.get(i) + ".";
				log.info(String.format("%s\t%d\t%d\t%.2f\t%d",pilhaStr, contadorLinha, stats.getCronometer().getElapsed(), getTaxaLinhasPorMs(), estimado));
			}
			if (contadorLinha % QTD_LINHAS_LIDAS_REINDEX == 0) {
				DirfsDAO.recalcularEstatisticas();
			}
			if (!isErro)
				stats.selecionaContadorBloco(idLinha, campos);
		}
	}

	/**
	 * Each sample is cronometer time per line since the last sample: 2000 elapsed over 1000 lines
	 * gives 2.0. The rate stays 0 until 15 samples exist, then becomes the mean of the latest 15.
	 */
	private void calcularTaxaDeProcessamentoLinhas(long linhasLidas) {
		double taxa;
		double somaTaxa;
		taxasLidas++;
		taxa = (stats.getCronometer().getElapsed() - ultimoDecorrido) / (linhasLidas * 1.0); 
		ultimoDecorrido = stats.getCronometer().getElapsed();
		somaTaxa = taxa;
		// The shift drops the oldest sample; the sum adds the 14 kept samples to the new one, 15
		// values in all, matching the divisor.
		for (int i=0; i<historicoTaxa.length-1; i++) {
			historicoTaxa[i] = historicoTaxa[i+1];
			somaTaxa = somaTaxa + historicoTaxa[i];
		}
		historicoTaxa[historicoTaxa.length-1] = taxa;
		if (taxasLidas >=  historicoTaxa.length) {
			this.taxaLinhasPorMs = somaTaxa / historicoTaxa.length;
		}
	}

	/**
	 * Header records: an error on any of them rejects the whole file.
	 */
	private boolean isHeader() {
		EnumSet<ERegImportacao> esHEADER = EnumSet.of(ERegImportacao.DIRF, ERegImportacao.RESPO, ERegImportacao.DECPF, ERegImportacao.DECPJ);
		return esHEADER.contains(idLinha);
	}

	@SuppressWarnings("unused")
	private boolean temPaiNaPilha(ERegImportacao idlinha) {
		ERegImportacao[] pais = buscaArvore.buscarPaisTodos(idLinha);
		if (pais != null) {
			for (ERegImportacao pai : pais) {
				if (pilha.contains(pai))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads stack index 1, the level just under the root. For example, BPFFCI with stack [DIRF,
	 * PROC] reports FCI as the missing grandparent. For declaration beneficiaries, the missing
	 * type follows whether the open declaration is PF.
	 */
	private boolean verificaErroEstruturaAvo() {
		if ((idLinha == ERegImportacao.BPFFCI || idLinha == ERegImportacao.BPJFCI)
				&& pilha.size() > 1 && pilha.get(1) != ERegImportacao.FCI) {
			registroAvoFaltante = ERegImportacao.FCI.toString();
			return true;
		}

		if ((idLinha == ERegImportacao.BPJPROC || idLinha == ERegImportacao.BPFPROC)
				&& pilha.size() > 1 && pilha.get(1) != ERegImportacao.PROC) {
			registroAvoFaltante = ERegImportacao.PROC.toString();
			return true;
		}

		if ((idLinha == ERegImportacao.BPFDEC || idLinha == ERegImportacao.BPJDEC)
				&& pilha.size() > 1
				&& (pilha.get(1) != ERegImportacao.DECPF && pilha.get(1) != ERegImportacao.DECPJ)) {
			if (DirfsBC.getDirfAberta().isPF())
				registroAvoFaltante = ERegImportacao.DECPF.toString();
			else
				registroAvoFaltante = ERegImportacao.DECPJ.toString();
			return true;
		}

		return false;
	}

	/**
	 * Returns true when the line falls inside a rejected block and was rejected here. As side
	 * effects it may leave error mode, and it runs the 50000-warnings check on every line that
	 * reaches it.
	 */
	private boolean verificaErroEstrutura() {
		boolean result = false;

		// In a DECPF file, PROC and FCI reset the stack to [DIRF, id] and leave error mode. The
		// stack handling that follows then pops id again, so the line is looked up under DIRF.
		if ((idLinha.equals(ERegImportacao.PROC) || idLinha.equals(ERegImportacao.FCI))
				&& (arquivoImportacao.getIdentificadorTipoDeclaracao().equals(ERegImportacao.DECPF))) {
			pilha.clear();
			pilha.push(ERegImportacao.DIRF);
			pilha.push(idLinha);
			verificandoErro = false;
			nivelErro = 0;
			return result;
		}

		// A line of the same type as the previous accepted one ends error mode.
		if (idLinha.equals(idLinhaAnt)) {
			verificandoErro = false;
			nivelErro = 0;
		}

		// A type found in pilhaAnt below the error depth belongs to an outer block. Example:
		// nivelErro 3 and the type at index 1 ends error mode.
		if (pilhaAnt.contains(idLinha)) {
			int index = pilhaAnt.indexOf(idLinha);
			if (index < nivelErro) {
				nivelErro = 0;
				verificandoErro = false;
				return false;
			}
		}

		if (verificandoErro) {
			stats.incERR();
			LinhaArvoreImportacao linhaErro = null;
			Stack<ERegImportacao> pilhaErroCopia = new Stack<ERegImportacao>();
			pilhaErroCopia.addAll(pilhaErro);

			// Pops the error stack from the top until some open container accepts the line as a
			// child.
			while (!pilhaErroCopia.isEmpty() && linhaErro == null) {
				linhaErro = buscaArvore.buscar(idLinha, pilhaErroCopia.pop());
			}
			// The accepting container goes back on the error stack, and the line itself is added
			// when it can have children, so its own descendants are rejected too.
			if (linhaErro != null) { // dentro do escopo,continua rejeitando
				pilhaErroCopia.push(linhaErro.getIdPai());
				pilhaErro = pilhaErroCopia;
				if (buscaArvore.temFilhos(linhaErro.getId()))
					pilhaErro.push(linhaErro.getId());
				rejeitaLinha();
				result = true;
			} else { // fora do escopo de erro, para de rejeitar
				nivelErro = 0;
				verificandoErro = false;
				result = false;
			}
		}
		// Runs even for lines rejected above; any message is logged at once.
		validadorAvisos.validar(EAtributo.IMPORTACAO_50000_AVISOS);
		if (validadorAvisos.temErros()) {
			gravaLog(validadorAvisos);
		}
		return result;
	}

	/**
	 * Enters error mode for a line the tree does not accept where it stands. The given stack is
	 * restored and its depth becomes nivelErro; MSG612 or MSG029 then narrow or end error mode,
	 * and a depth-2 failure rolls back the open block.
	 */
	private void geraErroEstrutura(Stack<ERegImportacao> pilhaAux) {
		iniciaPilhaErro();
		verificandoErro = true;
		/*
		 * Confirma a transação pendente antes de tratar o erro de estrutura
		 */
		if (importacaoBC.canCommit())
			importacaoBC.commitTrans();
		
		// Same DECPF reset as in verificaErroEstrutura, but here the profile keys are checked and
		// nivelErro is set to 1.
		if ((idLinha.equals(ERegImportacao.PROC) || idLinha.equals(ERegImportacao.FCI))
				&& (arquivoImportacao.getIdentificadorTipoDeclaracao().equals(ERegImportacao.DECPF))) {
			pilha.clear();
			pilha.push(ERegImportacao.DIRF);
			pilha.push(idLinha);
			validaChavesPerfil();
			nivelErro = 1;
		} else {
			// When validaLinha passes, no specific message was logged, so the parent-missing error
			// is raised instead; otherwise validaLinha has already logged its message.
			if (validaLinha())
				rejeitaLinha();
			else
				contaBeneficiarioRejeitado();
			contadorLinhaErro = contadorLinha;
			// Relies on validadorLinha holding at least one error after the call above, since
			// get(0) follows.
			pilha = pilhaAux;
			idLinhaAnt = pilhaAux.peek();
			nivelErro = pilhaAux.size();

			/*
			 * Com MSG612 ou MSG029 não é necessário continuar verificando
			 * erro de estrutura para os registros filhos
			 */
			if (validadorLinha.getErros().get(0).getEMensagem()
					.equals(EMensagem.MSG612_IMP)) {
				// MSG612 stops rejecting children but keeps nivelErro, so outer-block detection
				// still works; MSG029 resets both.
				verificandoErro = false;
			} else if (validadorLinha.getErros().get(0).getEMensagem()
					.equals(EMensagem.MSG029_IMP)) {
				verificandoErro = false;
				nivelErro = 0;
			}

			// desfaz o bloco quando o nível de erro é 2
			if (nivelErro > 1 && nivelErro < 3)
				importacaoBC.rollback();
		}
	}

	/**
	 * Starts a fresh error stack only when not already in error mode, then pushes the failing type
	 * when it can have children; RNI lines leave it unchanged.
	 */
	private void iniciaPilhaErro() {
		if (!idLinha.equals(ERegImportacao.RNI)) {
			if (!this.verificandoErro)
				pilhaErro.clear();
			if (buscaArvore.temFilhos(idLinha))
				pilhaErro.push(idLinha);
		}
	}

	/**
	 * Acts on the first field error only. A header error rejects the file, and MSG545 logs both
	 * validators and stops the import. A new message on an optional field blanks that field and
	 * logs a warning, except for the listed messages, then validates again, which can blank
	 * further fields. A mandatory field's message is logged and the result follows its severity.
	 */
	private boolean validaCampos() {
		if (!validadorCampos.validarTudo()) {
			RetornoRegraValidacao result = validadorCampos.getErros().get(0);
			// The field number is 1-based and must be numeric here, unlike in importaLinha.
			int index = Integer.parseInt(result.getInfoLog().getCampo());
			boolean isErro = result.getEMensagem().getNivelSeveridade().ordinal() >= ENivelSeveridade.ERRO.ordinal();
			boolean obrigatorio = linhaImportacao.getCampoImportacao(index - 1).isObrigatorio();
			InfoLog info = result.getInfoLog();

			if (isHeader() && isErro) {
				rejeitaArquivoHeader(validadorCampos.getErros().get(0));
				return false;
			} 
			else if (result.getEMensagem().equals(EMensagem.MSG545_IMP)) {
				gravaLog(validadorCampos);
				gravaLog(this.arquivoImportacao.getValidador());
				finaliza(false);
				return false;
			}
			else if (!info.campoIgual(infoAnterior) && !obrigatorio) {
				// The field is blanked both in the raw line sent to import and in campos read by
				// later validation.
				linha = rejeitaCampo(index);
				campos[index - 1] = "";
				isErro = false;
				// These five messages keep their own severity when the field is blanked; every
				// other one is logged as AVISO.
				if(!info.getEMensagem().equals(EMensagem.MSG015_IMP) 
						&& !info.getEMensagem().equals(EMensagem.MSG035_IMP)
						&& !info.getEMensagem().equals(EMensagem.MSG546_IMP)
						&& !info.getEMensagem().equals(EMensagem.MSG071_IMP)
						&& !info.getEMensagem().equals(EMensagem.MSG488_IMP))
				  info.setNivelSeveridadeAlternativo(ENivelSeveridade.AVISO);
				gravaLog(validadorCampos);
				infoAnterior = info;
				// Recursion revalidates the edited line; infoAnterior keeps the same message from
				// being handled twice.
				isErro = !validaCampos();
			} else if (!info.campoIgual(infoAnterior) && obrigatorio) {
				gravaLog(validadorCampos);
			}

			return !isErro;
		}
		return true;
	}

	/**
	 * Looks only at the first message. Header records reject the file, and each listed message is
	 * logged and rejects the line. MSG574 is logged but accepted, and MSG589 is logged and stops
	 * the import. Any other message falls through to true without being logged here, so adding a
	 * new blocking message means adding a case.
	 */
	private boolean validaLinha() {
		EMensagem eMsg = null;
		validadorLinha.validarTudo();
		if (validadorLinha.temErros()) {
			eMsg = validadorLinha.getErros().get(0).getEMensagem();
			if (isHeader()) {
				rejeitaArquivoHeader(validadorLinha.getErros().get(0));
				return false;
			}
			if (eMsg.equals(EMensagem.MSG572_IMP_2)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG617_IMP)) {
				gravaLog(validadorLinha);
				return false; 
			}
			if (eMsg.equals(EMensagem.MSG647_IMP)) {
				gravaLog(validadorLinha);
				return false; 
			}
			if (eMsg.equals(EMensagem.MSG903_IMP)) {
				gravaLog(validadorLinha);
				return false; 
			}
			if (eMsg.equals(EMensagem.MSG029_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG612_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG531_IMP)) {
				gravaLog(validadorLinha);
				// MSG531 also clears the stack, so the next line starts from the root.
				pilha.clear();
				return false;
			}
			if (eMsg.equals(EMensagem.MSG561_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG560_IMP)) {
 				gravaLog(validadorLinha);
 				return false;
 			}
			if (eMsg.equals(EMensagem.MSG748_IMP) || eMsg.equals(EMensagem.MSG747_IMP) ||  eMsg.equals(EMensagem.MSG756_IMP)) {
 				gravaLog(validadorLinha);
 				return false;
 			}
			if (eMsg.equals(EMensagem.MSG563_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (esErrosOrdenacao.contains(eMsg)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG278_IMP) || eMsg.equals(EMensagem.MSG769_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG050_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG544_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG542_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG574_IMP)) {
				gravaLog(validadorLinha);
				return true;
			}
			// After finaliza the checks continue; processarLinha returns right after validation
			// because finalizar is now set.
			if (eMsg.equals(EMensagem.MSG589_IMP)) {
				gravaLog(validadorLinha);
				finaliza(true);
			}
			// Grouped by precedence as (depth 4 and top differs from the line's type) or the type
			// is one of the five listed.
			boolean nivel4 = pilha.size() == 4 && pilha.peek() != idLinha || idLinha.equals(ERegImportacao.RISCP)
					|| idLinha.equals(ERegImportacao.RIMUN) || idLinha.equals(ERegImportacao.RISEN)
					|| idLinha.equals(ERegImportacao.RTPA) || idLinha.equals(ERegImportacao.ESPA);

			if (eMsg.equals(EMensagem.MSG591_IMP) && nivel4) {
				gravaLog(validadorLinha);
				return false;
			}
			if (eMsg.equals(EMensagem.MSG414_IMP)) {
				gravaLog(validadorLinha);
				return false;
			}

			// Depth 5 with the line not the top means the line sits under an INFPA/INFPC-level
			// container.
			boolean nivel5 = pilha.size() == 5 && pilha.peek() != idLinha;

			if (nivel5) {
				if (eMsg.equals(EMensagem.MSG591_IMP)) {
					gravaLog(validadorLinha);
					return false;
				}
				if (eMsg.equals(EMensagem.MSG904_IMP) && pilha.peek().equals(ERegImportacao.INFPC)) {
					gravaLog(validadorLinha);
					return false;
				}
				if (eMsg.equals(EMensagem.MSG623_IMP)) {
					gravaLog(validadorLinha);
					return false;
				}
				if (eMsg.equals(EMensagem.MSG624_IMP) && pilha.peek().equals(ERegImportacao.INFPA)) {
					gravaLog(validadorLinha);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Runs only at stack depth 2, the level just under the root, with the attribute picked by the
	 * record type. Any error logs and rejects the block.
	 */
	private boolean validaChavesPerfil() {
		if (pilha.size() == 2) {
			switch (idLinha) {
				case RRA:
					validadorPerfil.validar(EAtributo.RRA_IDENTIFICADOR);
					break;
				case DECPJ:
					validadorPerfil.validar(EAtributo.DEC_IMUNE_ISENTO);
					break;
				case FCI:
					validadorPerfil.validar(EAtributo.DEC_FUNDO_CLUBE);
					// For declaration type "1", FCI and PROC profile errors are reported as MSG110
					// instead.
					if (validadorPerfil.temErros() && arquivoImportacao.getTipoDeclaracao().equals("1")) {
						validadorPerfil.getErros().get(0).getInfoLogs().get(0).setEMensagem(EMensagem.MSG110_IMP);
					}
					break;
				case SCP:
					validadorPerfil.validar(EAtributo.DEC_SCP);
					break;
				case PROC:
					validadorPerfil.validar(EAtributo.DEC_PROCESSO);
					if (validadorPerfil.temErros() && arquivoImportacao.getTipoDeclaracao().equals("1")) {
						validadorPerfil.getErros().get(0).getInfoLogs().get(0).setEMensagem(EMensagem.MSG110_IMP);
					}
					break;
				case RPDE:
					validadorPerfil.validar(EAtributo.DEC_REMESSA_EXTERIOR);
					break;
				case PSE:
					validadorPerfil.validar(EAtributo.DEC_PLANO_PRIVADO);
					break;
				default:
			}

			if (!validadorPerfil.getErros().isEmpty()) {
				gravaLog(validadorPerfil);
				rejeitaBloco();
				return false;
			}
		}
		return true;
	}

	/**
	 * Keeps the first depth seen; later lines of the same type leave it unchanged.
	 */
	private void incluiItemMapaDuplicados() {
		if (!this.mapaDuplicados.containsKey(this.idLinha)) {
			this.mapaDuplicados.put(this.idLinha, this.pilha.size());
		}
	}

	/**
	 * Removes by depth, whatever the key: {RIDAC=3, DECPJ=2} with id IDREC leaves {DECPJ=2}, while
	 * with id INFPA RIDAC at depth 3 stays.
	 */
	private void excluiItemMapaDuplicados(ERegImportacao id) {
		// Os registros de imunes/isentos normalmente estão no nível 3 e os
		// extraordinários são no 5
		int nivel = 3;

		if (id.equals(ERegImportacao.INFPA) || id.equals(ERegImportacao.INFPC)) {
			nivel = 5;
		}
		// remove os registros duplicados no mesmo nível ou superior
		for (final Iterator<Integer> it = this.mapaDuplicados.values().iterator(); it.hasNext();) {
			if (it.next() >= nivel) {
				it.remove();
			}
		}
	}

	/**
	 * Builds the ordering key from up to three fields of the current line, joined by '/'. Example:
	 * a numeric field of size 4 holding "12" and a text field "ABC" give "##12/ABC". Returns ""
	 * when there is no tree node or the type has no key.
	 */
	public String getChaveOrdenacao() {
		CampoArvoreImportacao campo1 = null;
		CampoArvoreImportacao campo2 = null;
		CampoArvoreImportacao campo3 = null;
		camposChave.setLength(0);
		valorCampo.setLength(0);
		String separador = "/";

		if(this.linhaImportacao == null) {
			return "";
		}
		
		switch (linhaImportacao.getId()) {
			case SCP:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.SCP_CNPJ);
				break;
			case PROC:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.PROCESSO_TIPO_JUSTICA);
				campo2 = linhaImportacao.getCampoImportacao(EAtributo.PROCESSO_NUMERO_PROCESSO);
				break;
			case FCI:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.FUNDO_CLUBE_CNPJ);
				break;
			case RRA:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.RRA_IDENTIFICADOR);
				campo2 = linhaImportacao.getCampoImportacao(EAtributo.RRA_NUMERO_PROCESSO);
				break;
			case IDREC:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.IDREC_COD_RECEITA);
				break;
			case BPFDEC:
			case BPJDEC:
			case BPFFCI:
			case BPJFCI:
			case BPFPROC:
			case BPJPROC:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.BENEFICIARIO_NI);
				break;
			case BPFSCP:
			case BPJSCP:
				campo1 = this.linhaImportacao.getCampoImportacao(EAtributo.BSCP_NI);
				break;
			case BPFRRA:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.RRA_BENEFICIARIO_CPF);
				campo2 = linhaImportacao.getCampoImportacao(EAtributo.RRA_NATUREZA_RENDIMENTO);
				break;		
			case VPEIM:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.RII_CNPJ);
				break;
			case INFPC:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.INFPC_CNPJ);
				break;
			case INFPA:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.INFPA_CPF);
				campo2 = linhaImportacao.getCampoImportacao(EAtributo.INFPA_DATA_NASC);
				campo3 = linhaImportacao.getCampoImportacao(EAtributo.INFPA_NOME);
				break;
			case OPSE:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.OPERADORA_CNPJ);
				break;
			case TPSE:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.TITULAR_NI);
				break;
			case RTPSE:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.REEMBOLSO_TIT_NI);
				break;
			case DTPSE:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.DEPENDENTE_NI);
				campo2 = linhaImportacao.getCampoImportacao(EAtributo.DEPENDENTE_DATA_NASCIMENTO);
				break;
			case RDTPSE:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.REEMBOLSO_DEP_NI);
				break;
			case BRPDE:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.REM_TIPO_BENEFICIARIO);
				campo2 = linhaImportacao.getCampoImportacao(EAtributo.REM_PAIS);
				campo3 = linhaImportacao.getCampoImportacao(EAtributo.REM_NIF);
				break;
			case VRPDE:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.REM_VAL_DATA);
				campo2 = linhaImportacao.getCampoImportacao(EAtributo.REM_VAL_CD_RECEITA);
				break;
			case INF:
				campo1 = linhaImportacao.getCampoImportacao(EAtributo.INF_CPF);
				break;
			default:
				return "";
		}
		// A field absent from the node is skipped, so a key can have fewer parts than its case
		// lists.
		if (campo1 != null) {
			valorCampo.append(formataChave(campo1));
			camposChave.append(String.valueOf(campo1.getOrdem()));
		}
		if (campo2 != null) {
			valorCampo.append(separador).append(formataChave(campo2));
			camposChave.append(separador).append(String.valueOf(campo2.getOrdem()));
		}
		if (campo3 != null) {
			valorCampo.append(separador).append(formataChave(campo3));
			camposChave.append(separador).append(String.valueOf(campo3.getOrdem()));
		}

		return valorCampo.toString();
	}

	/**
	 * Reads from campos, so the key reflects any blanking done so far. Numbers are left-padded
	 * with '#' to the field size: "12" in size 4 becomes "##12". Since '#' sorts before digits,
	 * "##12" compares lower than "#123". leftPad does not cut longer values.
	 */
	private String formataChave(CampoArvoreImportacao campo) {
		// ao ordenar é desconsiderada a validação de CPF e CNPJ
		// Devem ser executados os casos especiais primeiro
		if (campo.getNome().equals(EAtributo.REM_NIF)) {
			// REM_NIF is padded whatever its format.
			return StringUtils.leftPad(campos[campo.getOrdem() - 1], campo.getTamanho(), "#");
		} else {
			switch (campo.getFormato()) {
				case C:
				case D:
					return campos[campo.getOrdem() - 1];
				case N:
					return StringUtils.leftPad(campos[campo.getOrdem() - 1], campo.getTamanho(), "#");
				default:
					// Formats other than C, D and N add an empty part to the key.
					return "";
			}
		}
	}
	
	/**
	 * Stores the key only when it orders after the stored one, or none is stored. INFPA, RTPSE,
	 * RDTPSE and BPFRRA store reduced or conditional keys, so later comparisons for those types
	 * use the stored form.
	 */
	private void insereMapaOrdenacao() {
		String valor = getChaveOrdenacao();
		if (!valor.isEmpty() && this.verificaOrdem() > 0) {
			if (linhaImportacao.getId().equals(ERegImportacao.INFPA)) {
				// registra a chave reduzida ao CPF quando válido, ou a completa
				// quando o CPF estiver vazio
				String cpf = valor.substring(0, 11).replace("#", "");
				// An empty middle part becomes eight '#', so "12345678901//NAME" becomes
				// "12345678901/########/NAME".
				if (valor.contains("//")) {
					valor = valor.replace("//", "/########/");
				}
				// A valid CPF reduces the stored key to its 11 characters. An invalid, non-empty
				// CPF is not stored, so the previous key remains the reference.
				if (!ValidadorUtils.isVazio(cpf) && ValidadorUtils.isValidoNi(ETipoNi.PF, cpf)) {
					valor = valor.substring(0, 11);
				}
		
				if (ValidadorUtils.isVazio(cpf) || ValidadorUtils.isValidoNi(ETipoNi.PF, cpf)) {
					mapaOrdenacao.put(linhaImportacao.getId(), valor);
				}
			} else if (linhaImportacao.getId().equals(ERegImportacao.RTPSE) || linhaImportacao.getId().equals(ERegImportacao.RDTPSE)) {
				// adiciona o registro de reembolso apenas se o NI for um CPF ou CNPJ válido
				String ni = valor.replace("#", "");
				
				// A reimbursement key is stored only when the NI, with '#' removed, is a valid CPF
				// or CNPJ.
				if (!ValidadorUtils.isVazio(ni) && (ValidadorUtils.isValidoNi(ETipoNi.PF, ni) || ValidadorUtils.isValidoNi(ETipoNi.PJ, ni))) {
					mapaOrdenacao.put(linhaImportacao.getId(), valor);
				}
			} else if (linhaImportacao.getId().equals(ERegImportacao.BPFRRA)) {
				// registra apenas o CPF (primeiros 11 caracteres)
				String cpf = valor.substring(0, 11);
				// Only the first 11 characters are kept, so later BPFRRA lines are checked against
				// the CPF part alone.
				mapaOrdenacao.put(linhaImportacao.getId(), cpf);
			} else {
				mapaOrdenacao.put(linhaImportacao.getId(), valor);
			}
		}
	}

	/**
	 * Returns compareTo of the current key against the stored one after removing '/': negative or
	 * 0 means out of order or repeated. Returns 1 when nothing is stored or the current NI/CPF is
	 * invalid, so invalid identifiers are not flagged as ordering errors.
	 */
	public int verificaOrdem() {
		if (getMapaOrdenacao().containsKey(getIdLinha())) {
			String valAnterior = getMapaOrdenacao().get(getIdLinha()).replaceAll("/", "");
			String valAtual = getChaveOrdenacao().replaceAll("/", "");
			
			// desconsidera # após os 4 primeiros caracteres no comparativo da ordenação
			if (linhaImportacao.getId().equals(ERegImportacao.BRPDE)) {
				// Only the first four characters keep their '#' padding. "1###ABC" and "1####AB"
				// strip to "1###ABC" and "1###AB"; the second compares lower.
				String chaveAtual    = valAtual.substring(0,4).concat(valAtual.substring(4, valAtual.length()).replace("#",""));
				String chaveAnterior = valAnterior.substring(0,4).concat(valAnterior.substring(4, valAnterior.length()).replace("#",""));
				return chaveAtual.compareTo(chaveAnterior);
					
			} else if (linhaImportacao.getId().equals(ERegImportacao.INFPA)) {
				
				String cpf = valAtual.substring(0, 11).replace("#", "");
				String atual = valAnterior.substring(0, 11).replace("#", "");
				
				if (ValidadorUtils.isVazio(cpf) || ValidadorUtils.isValidoNi(ETipoNi.PF, cpf)) {
					return valAtual.compareTo(valAnterior);
				}
				return 1;
				
			} else if (linhaImportacao.getId().equals(ERegImportacao.RTPSE) || linhaImportacao.getId().equals(ERegImportacao.RDTPSE)) {
				String ni = valAtual.replace("#", "");
				
				if (!ValidadorUtils.isVazio(ni) && (ValidadorUtils.isValidoNi(ETipoNi.PF, ni) || ValidadorUtils.isValidoNi(ETipoNi.PJ, ni))) {
					return valAtual.compareTo(valAnterior);
				}
				return 1;
				
			} else {
				return valAtual.compareTo(valAnterior);
			}
		}
		return 1;
	}

	/**
	 * Clears the ordering keys of child types whenever a container is pushed. Depth 1 resets root
	 * children, depth 2 resets IDREC and SCP beneficiaries, and depth 4 resets INFPA/INFPC.
	 * Specific parents reset their own children.
	 */
	private void atualizaListaOrdenacao() {
		if (pilha.size() == 1) {
			mapaOrdenacao.remove(ERegImportacao.FCI);
			mapaOrdenacao.remove(ERegImportacao.PROC);
			mapaOrdenacao.remove(ERegImportacao.RRA);
			mapaOrdenacao.remove(ERegImportacao.SCP);
			mapaOrdenacao.remove(ERegImportacao.RPDE);
			mapaOrdenacao.remove(ERegImportacao.INF);
		}
		if (pilha.size() == 2) {
			// reinicia a ordenação do cód. receita
			mapaOrdenacao.remove(ERegImportacao.IDREC);
			// The last good IDREC code is forgotten too, so a failed first IDREC of the new block
			// restores an empty key.
			ultimoValorCodRecOK = "";
			mapaOrdenacao.remove(ERegImportacao.BPFSCP);
			mapaOrdenacao.remove(ERegImportacao.BPJSCP);
		}
		if (idLinha.equals(ERegImportacao.IDREC)) {
			mapaOrdenacao.remove(ERegImportacao.BPFDEC);
			mapaOrdenacao.remove(ERegImportacao.BPJDEC);
			mapaOrdenacao.remove(ERegImportacao.BPFFCI);
			mapaOrdenacao.remove(ERegImportacao.BPJFCI);
			mapaOrdenacao.remove(ERegImportacao.BPFRRA);
			
			mapaOrdenacao.remove(ERegImportacao.BRPDE); // mesmo conjunto removido no erro MSG126/MSG127
		}
		if (pilha.size() == 4) {
			mapaOrdenacao.remove(ERegImportacao.INFPA);
			mapaOrdenacao.remove(ERegImportacao.INFPC);
		}
		if (idLinha.equals(ERegImportacao.PROC)) {
			mapaOrdenacao.remove(ERegImportacao.BPFPROC);
			mapaOrdenacao.remove(ERegImportacao.BPJPROC);
		}
		if (idLinha.equals(ERegImportacao.OPSE)) {
			mapaOrdenacao.remove(ERegImportacao.TPSE);
		}
		if (idLinha.equals(ERegImportacao.TPSE)) {
			mapaOrdenacao.remove(ERegImportacao.RTPSE);
			mapaOrdenacao.remove(ERegImportacao.DTPSE);
		}
		// se for DTPSE remover qualquer RDTPSE
		if (idLinha.equals(ERegImportacao.DTPSE)) {
			mapaOrdenacao.remove(ERegImportacao.RDTPSE);
		}
		// se for BRPDE remover qualquer VRPDE
		if (idLinha.equals(ERegImportacao.BRPDE)) {
			mapaOrdenacao.remove(ERegImportacao.VRPDE);
		}
	}

	/**
	 * Closes the log and input file, so nothing more is written afterwards. Also sets finalizar,
	 * which stops run and processarLinha.
	 */
	private void finaliza(boolean showStats) {
		logger.getLinhasLog().setContadores(stats.getContadores());
		logger.fechar();
		arquivoImportacao.fechar();
		finalizar = true;
		if (showStats)
			stats.printReport();

		printInfo(mapaIdentificadores.toString());
	}

	/**
	 * Logs every message of every error and adds each error's message to listaErros. An MSG551
	 * entry is skipped when the logger's last logged line is the same line.
	 */
	private void gravaLog(IValidador<?> validador) {

		for (RetornoRegraValidacao retValidacao : validador.getErros()) {
			for (InfoLog info : retValidacao.getInfoLogs()) {
				// Evita a repetição de logar MSG551 na mesma linha
				EnumSet<EMensagem> esMsgs = EnumSet.of(EMensagem.MSG551_IMP);
				if (esMsgs.contains(info.getEMensagem()) && logger.getUltimaLinhaLogada() == info.getNumLinha())
					continue;
				gravaInfoLog(info);
			}
		}
		if (!validador.getErros().isEmpty()) {
			for (RetornoRegraValidacao retorno : validador.getErros()) {
				listaErros.add(retorno.getEMensagem());
			}
		}
	}
	
	/**
	 * When a declaration is open, its event, death and estate data are cleared according to the
	 * flags of the imported declaration, and special declarations have their values zeroed from
	 * the month after the event. Statistics are recalculated in every case.
	 */
	private void configurarBancoAposImportacao() {
		
		if (negocio != null && DirfsBC.isDirfAberta() ) {
			Dirfs d = negocio.getDirfArquivo();
			
			if (d != null) {
				
				DirfsBC dirfsBc = new DirfsBC();

				if (d.isEspecial()) {
					// Zeroing starts the month after the event month, so values of the event month
					// itself are kept.
					dirfsBc.zerarValoresApartirDe(d.getMesDataEvento()+ 1, d.getDataEventoAnterior());
				}
				
				// With the first flag combination, death date, estate situation and inventory data
				// are cleared; the next one clears only the inventory data. In all three branches
				// the event is cleared when isInEncerramentoNao holds.
				if (d.isInDeclaranteFalecidoNao() || (d.isInDeclaranteFalecidoSim() && d.isInEncerramentoSim())){
					Dirfs dirfAberta = DirfsBC.getDirfAberta();
					dirfAberta.setDataObito("");
					dirfAberta.setSituacaoEspolio(null);
					dirfAberta.setCpfInventariante(null);
					dirfAberta.setNomeInventariante(null);
					if (d.isInEncerramentoNao()) {
						dirfAberta.setDataEvento("");
						dirfAberta.setTipoEvento(null);
					}
					dirfsBc.salvar(dirfAberta);
				} else if (d.isInDeclaranteFalecidoSim() && d.isSituacaoEspolioSemEspolio()) {
					Dirfs dirfAberta = DirfsBC.getDirfAberta();
					dirfAberta.setCpfInventariante(null);
					dirfAberta.setNomeInventariante(null);
					if (d.isInEncerramentoNao()) {
						dirfAberta.setDataEvento("");
						dirfAberta.setTipoEvento(null);
					}
					dirfsBc.salvar(dirfAberta);
				} else {
					if (d.isInEncerramentoNao()) {
						Dirfs dirfAberta = DirfsBC.getDirfAberta();
						dirfAberta.setDataEvento("");
						dirfAberta.setTipoEvento(null);
						dirfsBc.salvar(dirfAberta);
					}
				}
				
			}
		}
		
		DirfsDAO.recalcularEstatisticas();
		
	}

	/**
	 * Counts the entry by its alternative severity when one is set, else by its base severity.
	 * Severity names starting with ERRO or AVISO go to the matching counter.
	 */
	private void gravaInfoLog(InfoLog info) {
		logger.gravaLinhaLog(info);
		if (info.getNivelSeveridadeAlternativo() != null) {
			if (info.getNivelSeveridadeAlternativo().name().startsWith("ERRO"))
				stats.increment(ImportStats.Counter.ERROS);
			if (info.getNivelSeveridadeAlternativo().name().startsWith("AVISO"))
				stats.increment(ImportStats.Counter.AVISOS);
		} else {
			if (info.getNivelSeveridade().name().startsWith("ERRO"))
				stats.increment(ImportStats.Counter.ERROS);
			if (info.getNivelSeveridade().name().startsWith("AVISO"))
				stats.increment(ImportStats.Counter.AVISOS);
		}
	}

	/**
	 * Logs the header message and an MSG536 entry at the same position, closes the import, then
	 * deletes the declarant database. importar sees bancoFoiExcluido and reports FRACASSO_ARQUIVO.
	 */
	private void rejeitaArquivoHeader(RetornoRegraValidacao result) {
		listaErros.add(result.getEMensagem());
		stats.increment(ImportStats.Counter.ERROS);

		logger.gravaLinhaLog(result.getInfoLog());
		stats.increment(ImportStats.Counter.ERROS);

		InfoLog i = result.getInfoLog();
		InfoLog info = new InfoLog(i.getNumLinha(), i.getIdentificadores(), i.getCampo(), i.getValor(),
				EMensagem.MSG536_IMP, i.getAtributo());
		logger.gravaLinhaLog(info);

		this.finaliza(false);
		this.importacaoBC.excluirBancoDeclarante();
		bancoFoiExcluido = true;
	}

	/**
	 * Asks the business object to save the open block. Its messages are logged only when the block
	 * held a beneficiary, and entries of severity NENHUM are skipped. Clears the pending flags and
	 * the deep duplicate entries.
	 */
	private void salvaBloco() {
		printInfo("----- salvando bloco -----");
		List<InfoLog> result = importacaoBC.salvar();
		if (result != null && !result.isEmpty() && blocoComBeneficiario) {
			stats.rejeitaEstonandoBeneficiario();
			for (InfoLog infolog : result) {
				if (infolog.getNivelSeveridade() != ENivelSeveridade.NENHUM) {
					gravaInfoLog(infolog);
					listaErros.add(infolog.getEMensagem());
				}
			}
		}
		this.salvarBloco = false;
		blocoComBeneficiario = false;
		excluiItemMapaDuplicados(this.idLinha);
		stats.salvaContadorBloco();
	}
	
	/**
	 * Like salvaBloco, but it also commits the transaction and counts one more OK line; duplicates
	 * and the save flag are left unchanged.
	 */
	private void salvaBlocoFinal() {
		printInfo("----- salvando bloco final -----");
		List<InfoLog> result = importacaoBC.salvar();
		if (result != null && !result.isEmpty() && blocoComBeneficiario) {
			stats.rejeitaEstonandoBeneficiario();
			for (InfoLog infolog : result) {
				if (infolog.getNivelSeveridade() != ENivelSeveridade.NENHUM) {
					gravaInfoLog(infolog);
					listaErros.add(infolog.getEMensagem());
				}
			}
		}
		importacaoBC.commitTrans();
		stats.incOK();
		stats.salvaContadorBloco();
	}

	/**
	 * Enters error mode for the failed container. It pops the container, sets nivelErro to the
	 * remaining depth (1 when only the root was open), rolls back at depth 2, and clears deep
	 * duplicate entries relative to the new top.
	 */
	private void rejeitaBloco() {
		iniciaPilhaErro();
		verificandoErro = true;
		contadorLinhaErro = contadorLinha;
		if (pilha.size() > 1) {
			pilha.pop();
			nivelErro = pilha.size();
			if (!pilha.isEmpty())
				idLinhaAnt = pilha.peek();
		} else
			nivelErro = 1;

		// desfaz o bloco quando o nível de erro é 2
		if (nivelErro > 1 && nivelErro < 3)
			importacaoBC.rollback();

		// Para que não seja verificado o bloco com o mesmo nome
		// posteriormente
		excluiItemMapaDuplicados(idLinhaAnt);
		contaBeneficiarioRejeitado();
	}

	/**
	 * Raises the parent-missing error through validadorLinha, logs it, and counts the line as a
	 * rejected record.
	 */
	private void rejeitaLinha() {
		validadorLinha.validar(EAtributo.IMPORTACAO_ERRO_REGISTRO_PAI);
		gravaLog(validadorLinha);
		stats.increment(ImportStats.Counter.REGSREJ);
		contaBeneficiarioRejeitado();
	}

	/**
	 * Blanks one field by its 1-based number: "A|B|C" splits into "A|", "B|", "C", and index 2
	 * gives "A||C".
	 */
	private String rejeitaCampo(int index) {
		String[] camposDelim = linha.split(String.format(WITH_DELIMITER, "\\|", -1));
		camposDelim[index - 1] = "|";
		String result = "";
		for (String campo : camposDelim) {
			result = result.concat(campo);
		}
		return result;
	}

	/**
	 * Counts a rejected beneficiary at most once per line and stops its block's save messages from
	 * being reported.
	 */
	private void contaBeneficiarioRejeitado() {
		if (idLinha.isBeneficiario() && contadorLinhaRej != contadorLinha) {
			stats.rejeitaBeneficiario();
			contadorLinhaRej = contadorLinha;
			blocoComBeneficiario = false;
		}
	}

	private void printInfo(String info) {
	}

	public LinhaArvoreImportacao getLinhaImportacao() {
		return linhaImportacao;
	}

	public void setLinhaImportacao(LinhaArvoreImportacao linhaImportacao) {
		this.linhaImportacao = linhaImportacao;
	}

	public String getLinha() {
		return linha;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ERegImportacao getIdLinha() {
		return this.idLinha;
	}

	public void setIdLinha(ERegImportacao idLinha) {
		this.idLinha = idLinha;
	}

	public ERegImportacao getIdLinhaAnt() {
		return idLinhaAnt;
	}

	public void setIdLinhaAnt(ERegImportacao idLinhaAnt) {
		this.idLinhaAnt = idLinhaAnt;
	}

	public void setLinha(String linha) {
		this.linha = linha;
	}

	public String[] getCamposAnt() {
		return camposAnt;
	}

	public String[] getCampos() {
		return campos;
	}

	public void setCampos(String[] campos) {
		this.campos = campos;
	}

	public ArquivoImportacao getAtributosArquivo() {
		return arquivoImportacao;
	}

	public int getContadorLinha() {
		return this.contadorLinha;
	}

	public void setContadorLinha(int contadorLinha) {
		this.contadorLinha = contadorLinha;
	}

	public int getContadorLinhaErro() {
		return contadorLinhaErro;
	}

	public void setAtributosArquivo(ArquivoImportacao atributosArquivo) {
		this.arquivoImportacao = atributosArquivo;
	}

	public boolean isVerificandoErro() {
		return verificandoErro;
	}

	public Stack<ERegImportacao> getPilha() {
		return this.pilha;
	}

	public Stack<ERegImportacao> getPilhaAnt() {
		return this.pilhaAnt;
	}

	public boolean isCodRecOk() {
		return codRecOK;
	}

	public HashMap<ERegImportacao,Integer> getMapaDuplicados() {
		return this.mapaDuplicados;
	}

	/**
	 * Parents of the current type under the previous stack, as "A,B" with ArrayUtils' braces
	 * removed.
	 */
	public String getPaisString() {
		ERegImportacao[] pais = buscaArvore.buscarPais(idLinha, pilhaAnt);
		return ArrayUtils.toString(pais).replace("{", "").replace("}", "");
	}

	public List<ERegImportacao> getPais() {
		ERegImportacao[] pais = buscaArvore.buscarPais(idLinha, pilhaAnt);
		return Arrays.asList(pais);
	}

	public ConcurrentMap<ERegImportacao, AtomicInteger> getMapaIdentificadores() {
		return this.mapaIdentificadores;
	}

	public HashMap<ERegImportacao, String> getMapaOrdenacao() {
		return this.mapaOrdenacao;
	}

	public Set<EMensagem> getListaErros() {
		return this.listaErros;
	}

	public ImportStats getStats() {
		return stats;
	}

	public void setStats(ImportStats stats) {
		this.stats = stats;
	}

	public String getCamposChave() {
		return this.camposChave.toString();
	}

	public EResultadoImportacao getResultadoImportacao() {
		return resultadoImportacao;
	}

	public void setResultadoImportacao(EResultadoImportacao resultadoImportacao) {
		this.resultadoImportacao = resultadoImportacao;
	}

	public ArquivoLog getLogger() {
		return logger;
	}

	public void setLogger(ArquivoLog logger) {
		this.logger = logger;
	}

	public ImportacaoOpcoesUsuario getOpcoesUsuario() {
		return opcoesUsuario;
	}

	public void setOpcoesUsuario(ImportacaoOpcoesUsuario opcoesUsuario) {
		this.opcoesUsuario = opcoesUsuario;
	}

	/**
	 * Reads with the charset chosen by UtilsFile until EOF or finalizar. An I/O failure while
	 * reading is printed, and the reader is closed and the triggers re-enabled afterwards.
	 */
	@Override
	public void run() {
		BufferedReader arqTexto = null;

		try {
			arqTexto = UtilsFile.getArquivoCharset(arquivoImportacao.getNomeArquivo());
		} catch (IOException e) {
			Utils.exibirMensagem(EMensagem.MSG001_INT);
			log.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, arquivoImportacao.getNomeArquivo()));
		}
		try {
			while (!finalizar && (linha = arqTexto.readLine()) != null) {
				// A RIMUM prefix is rewritten to RIMUN before the line is processed and becomes
				// the current linha.
				if( linha!=null && linha.startsWith("RIMUM|")) linha = linha.replaceFirst("RIMUM", "RIMUN");
				processarLinha(linha);
				printInfo(linha);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				arqTexto.close();
				DirfsBC.habilitarTriggersAlimentandoEPrevidencia();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Blocks the calling thread on this object's monitor until cont or fecharArquivo notifies it;
	 * an interrupt only prints its stack trace.
	 */
	public synchronized void pause() {
		try {
			wait();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public synchronized void cont() {
		notify();
	}

	/**
	 * Sets finalizar before waking a paused thread, so run stops before the next line is read.
	 */
	public synchronized void fecharArquivo() {
		this.finalizar = true;
		notify();
	}

	public ObjetoImportacao getObjetoImportacao() {
		return this.importacaoBC.getObjetoImportacao();
	}

	public double getTaxaLinhasPorMs() {
		return taxaLinhasPorMs;
	}

	public boolean isFinalizar() {
		return finalizar;
	}

	public String getRegistroAvoFaltante() {
		return registroAvoFaltante;
	}
	
	/**
	 * True when no child of the type has been counted in mapaQtdFilhosBloco, whose counts cover
	 * the whole file.
	 */
	public boolean isBlocoVazio(ERegImportacao id) {
		return !mapaQtdFilhosBloco.containsKey(id) || mapaQtdFilhosBloco.get(id) == 0;
	}
	
}
