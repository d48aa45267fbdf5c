package serpro.dirf.pgd.business.importacao;

import static serpro.dirf.pgd.constant.EAtributo.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.input.ReversedLinesFileReader;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.importacao.arvore.AbstractArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.ArvoreImportacaoFactory;
import serpro.dirf.pgd.business.importacao.arvore.BuscaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.CampoArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.LinhaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.log.ArquivoLog;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.importacao.ImportacaoArquivoValidadorHeader;

/**
 * Responsavel por validar um arquivo DIRF, abrindo, fechando e obtendo informacoes.
 */
public class ArquivoImportacao {

	private static Logger logger = LogManager.getLogger(ArquivoImportacao.class);

	// flag que indica se a primeira linha do arquivo contem a DIRF
	private boolean dirfPrimeiraLinha = false;

	// flag que indica se a segunda linha do arquivo contem o RESPO
	private boolean respoSegundaLinha = false;

	// flag que indica se a terceira linha do arquivo contem o DECPF ou DECPJ
	private boolean declTerceiraLinha = false;

	// flag que indica se o arquivo contem a linha com o FIMDIRF (ultima linha)
	private boolean fimDirfLocalizado = false;

	// Guarda a ordem (integer) dos flags <EFlagsDeclarante.campo, ordem .campo>
	// que devem ser validados
	private HashMap<EAtributo, Integer> flagsDeclarante = new HashMap<EAtributo, Integer>();

	// Nome do arquivo a ser importado
	private String nomeArquivo;

	// nome do arquivo de log
	private String nomeArquivoLog;

	// ni do declarante (PF ou PJ) do arquivo que esta sendo importado
	private String niArquivoImporta;

	// ano referencia da dirf importada
	private String anoReferencia;

	// ano calendario da dirf importada
	private String anoCalendario;

	// ano calendario da dirf importada (valor contido no arquivo)
	private String anoCalendarioOriginal;

	// indicador de retificadora
	private String retificadora;

	// expressa o tipo da declaracao ( 1 para PF, 2 para PJ)
	private String tipoDeclaracao;

	// guarda a constante da estrutura do leiaute
	private String estruturaLayout;

	// data do evento
	private String dataEvento;

	// natureza do declarante
	private String naturezaDeclarante;

	// identificadores das primeiras linhas lidas
	private String[] valorCampo;

	// vetor com os valores dos campos da linha declarante
	private String[] camposDeclaracao;

	// vetor com os campos da linha atual do arquivo em processamento
	private String[] campos;

	// linha atual do arquivo em processamento
	private String linha;

	// Lista de erros relacionados a validacao do arquivo texto
	private List<RetornoRegraValidacao> listaErros = null;

	// Arvore com as linhas do arquivo que serao importadas
	private AbstractArvoreImportacao arvore;

	// banco do arquivo que esta sendo importado
	private Dirfs dirfs;

	// Leitor do arquivo texto que esta sendo importado
	private BufferedReader arqTexto = null;

	// Classe de validacao do arquivo
	private IValidador<ArquivoImportacao> validadorArquivo;

	private Integer contadorLinha = 0;

	private Contadores contadores;

	private ImportacaoOpcoesUsuario opcoesUsuario;

	// Mapa de contadorLinha
	private HashMap<ERegImportacao, Integer> mapaContadorLinha = new HashMap<ERegImportacao, Integer>();;

	/**
	 * 
	 * @param nomeArquivo
	 */
	public ArquivoImportacao(String nomeArquivo) {

		this.nomeArquivo = nomeArquivo;

		validadorArquivo = new ImportacaoArquivoValidadorHeader();
		validadorArquivo.setEntidade(this);

		// Both scans run here, in the constructor. When it returns the reader has already been
		// closed, so reading lines later needs abrir() first.
		listaErros = null; // inicializa
		this.procuraInicioDirf();

		// somente procurara fim da dirf se o inicio da dirf foi localizado
		if (arqTexto != null && (!validadorArquivo.temErros())) {
			this.procuraFimDirf();
		}

	}

	/**
	 * 
	 * @param nomeArquivo
	 * @param nomeArquivoLog
	 */
	public ArquivoImportacao(String nomeArquivo, String nomeArquivoLog) {

		// The delegated constructor has already scanned the file, so nomeArquivoLog is still null
		// during those validations.
		this(nomeArquivo);

		this.nomeArquivoLog = nomeArquivoLog;

	}

	/**
	 * Abaixo ficam os tipos de validacao que devem ser utilizados. Uma especie
	 * de facade para a interface.
	 */
	public boolean validarTudo() {
		return validadorArquivo.validarTudo();
	}

	public boolean validar(EAtributo atributo) {
		// Once any error is recorded, further checks through here are skipped and report false, so
		// a run of checks records only its first failure.
		if (!validadorArquivo.temErros())
			return this.validadorArquivo.validar(atributo);
		return false;
	}

	/**
	 * Le a proxima linha do arquivo aberto; retorna null no fim do arquivo ou
	 * em caso de erro de leitura.
	 */
	public String getProximaLinha() {
		String linha = null;
		try {
			// Needs a reader from abrir(). After construction the reader is closed, and it is null
			// if the file never opened.
			linha = this.arqTexto.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return linha;
	}

	/**
	 * Abre o load file de charset do arquivo que esta para ser importado
	 */
	public void abrir() {
		// Opening discards any user options, so setOpcoesUsuario must be called after abrir(), not
		// before.
		this.opcoesUsuario = null;
		try {
			// On failure the error is only logged and arqTexto keeps its previous value, which is
			// null on the first open.
			this.arqTexto = UtilsFile.getArquivoCharset(nomeArquivo);
		} catch (IOException e) {
			logger.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, nomeArquivo));
		}
	}

	/**
	 * Fecha o load file de charset do arquivo que esta para ser importado
	 */
	public void fechar() {
		if (this.arqTexto != null)
			try {
				this.arqTexto.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/**
	 * 1. Abre o arquivo. 2. Procura o inicio do arquivo (DIRF) 3. O objeto
	 * "file" que foi fechado.
	 */
	private void procuraInicioDirf() {

		// counter counts non-blank lines (1 DIRF, 2 RESPO, 3 declarant). contadorLinha counts
		// physical lines, blanks included, and is what mapaContadorLinha records. With a blank
		// first line and DIRF second, counter is 1 and contadorLinha is 2.
		int counter = 1;

		this.contadorLinha = 0;
		estruturaLayout = ""; // guarda a estrutura do leiaute

		// Abre o arquivo para iniciar a localizacao de inicio de dirf
		this.abrir();

		// Verifica se o arquivo existe
		if (arqTexto == null) {
			return;
		}

		// Indexed by counter from 1 to 3; slots 0 and 4 stay null.
		valorCampo = new String[5];
		dirfs = new Dirfs(); // usado para validacao dos campos

		try {

			boolean hasDirfId;
			// Stops after three non-blank lines pass every check, or at the first failure.
			while (counter <= 3 && (linha = arqTexto.readLine()) != null) {

				this.contadorLinha++;

				// Se a linha for empty, pula as validacoes e passa para a
				// proxima linha
				if (linha.trim().isEmpty())
					continue;

				// GUARDA A LINHA EM UM ARRAY, para facilitar validacoes
				// posteriores
				campos = linha.split("\\|", -1);

				// The -1 limit in the split above keeps trailing empty fields so field counts
				// hold: "DIRF|a||" gives four fields, not two.
				campos[0] = campos[0].toUpperCase(); // transforma em uppercase
														// o identificador, caso
														// esteja em lowercase
				hasDirfId = (counter == 1 && (campos[0].length() == 4) && campos[0].toUpperCase()
						.equals(ERegImportacao.DIRF.name()));

				valorCampo[counter] = campos[0];

				// Se aqui a DIRF nao foi encontrada na primeira linha e valida
				// o Id do DIRF
				if ((counter == 1) && (!hasDirfId)) {
					// A first non-blank line that is not DIRF gets its error from DIRF_ID and ends
					// the scan; no further lines are read.
					this.validar(DIRF_ID);
					break;
				}

				// Valida a estrutura do campo
				if (hasDirfId) {
					// Runs before the header fields below are assigned, so a failure ends the scan
					// with them unset.
					if (!validar(ESTRUTURA_CAMPO)) {
						break;
					}
				}

				// Verifica os valores obrigatorios para acessar o banco e criar
				// a estrutura de importacao
				switch (counter) {
				case 1: // Leitura da Dirf
					this.dirfPrimeiraLinha = hasDirfId;

					// se achou a dirf na primeira linha alimenta os dados
					// basicos do arquivo de importacao
					if (hasDirfId) {

						// Fields 1, 2, 3 and 5 are read, so the DIRF line needs at least six
						// fields; only IOException is caught in this method.
						this.anoReferencia = campos[1];
						// anoCalendario holds the year adjusted by Utils.anoCalendarioPossivel and
						// is what the database lookups use. The file's raw value is kept in
						// anoCalendarioOriginal.
						this.anoCalendario = Utils.anoCalendarioPossivel(campos[2]);
						this.anoCalendarioOriginal = campos[2];
						this.retificadora = campos[3];

						this.estruturaLayout = campos[5];
						this.mapaContadorLinha.put(ERegImportacao.DIRF, this.contadorLinha);
						// The factory is given this object, so the tree is built only after the
						// header fields above are set. It is rebuilt at the third line once
						// tipoDeclaracao is known.
						this.arvore = new ArvoreImportacaoFactory(this).getArvore();

						// valida a estrutura de campos logo apos encontrar os
						// valores de ano calendario
						// e demais campos obrigatorios
						this.validar(ESTRUTURA_CAMPO);

						// valida o valor do size
						this.validar(VALORES_CAMPO);

						// Valida campo obrigatorio
						this.validar(DIRF_ID);

						// valida estrutura dirf
						this.validar(DIRF_ESTRUTURA_LAYOUT);

						// valida o ano referencia, dependentes buscas da arvore
						this.validar(DIRF_ANO_REFERENCIA);

						// valida o ano calendario, dependentes buscas da arvore
						this.validar(DIRF_ANO_CALENDARIO);

						// valida estrutura de campos logo apos encontrar o Ano
						// Calendario Previo
						this.validar(ESTRUTURA_CAMPO);

						// valida o valor do size
						this.validar(VALORES_CAMPO);

						this.validar(DIRF_RETIFICADORA);

					}
					break;
				case 2: // Leitura do Responsavel

					// The line number is recorded even when the second line is not RESPO.
					respoSegundaLinha = campos[0].equals(ERegImportacao.RESPO.name());

					this.mapaContadorLinha.put(ERegImportacao.RESPO, this.contadorLinha);

					// Valida campo obrigatorio
					this.validar(EAtributo.RESP_ID);

					break;
				case 3: // Leitura do Declarante

					camposDeclaracao = campos;

					declTerceiraLinha = (campos[0].equals(ERegImportacao.DECPF.name()) || campos[0]
							.equals(ERegImportacao.DECPJ.name()));

					// Taken from field 1 of whatever the third line holds. Its length, 11 or 14,
					// later decides PF or PJ lookups.
					this.niArquivoImporta = campos[1];

					// Any other identifier leaves tipoDeclaracao "0", which getTipoNi and
					// getIdentificadorTipoDeclaracao treat as PJ.
					if (campos[0].equals(ERegImportacao.DECPF.name())) {
						this.tipoDeclaracao = "1";
						this.mapaContadorLinha.put(ERegImportacao.DECPF, this.contadorLinha);
					} else if (campos[0].equals(ERegImportacao.DECPJ.name())) {
						this.tipoDeclaracao = "2";
						this.mapaContadorLinha.put(ERegImportacao.DECPJ, this.contadorLinha);
					} else
						this.tipoDeclaracao = "0";

					this.arvore = new ArvoreImportacaoFactory(this).getArvore();

					try {
						// Load failures are only printed to stderr and do not stop the scan.
						DirfsBC.loadFromString(linha, dirfs);
					} catch (Exception e) {
						System.err.println("Erro de estrutura na linha: " + linha);
					}

					// Valida campo obrigatorio
					this.validar(DEC_ID);

					// Valida campo obrigatorio
					this.validar(DEC_SITUACAO_ESPECIAL);

					break;
				}

				if (validadorArquivo.temErros())
					break;

				// Verifica o tamanho do campo dependendo do Layout
				// Verifica se o numero de campos eh igual ao esperado para o
				// Layout
				this.validar(VALORES_CAMPO);

				if (validadorArquivo.temErros())
					break;

				// Each header line that passes the checks is loaded into dirfs for the field
				// validators.
				try {
					DirfsBC.loadFromString(linha, dirfs);
				} catch (Exception e) {
					System.err.println("Erro de estrutura na linha: " + linha);
				}

				// counter ends one above the number of header lines that passed every check: 4
				// when all three pass, 2 when only DIRF passes.
				counter++;

			}

			// confirmar, dirf, respo e declaracao localizadas
			if (counter < 3)
				this.validar(DIRF_ESTRUTURA_LAYOUT);

			// Fecha o arquivo ( IMPORTANTE fechar o arquivo aberto)
			arqTexto.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes again after the explicit close above; a second close of a BufferedReader has
			// no effect.
			this.fechar();
		}

	}

	/**
	 * 1. Abre o arquivo. 2. Procura o fim do arquivo (FIMDIRF) a partir das
	 * ultimas linhas. 3. Fecha o arquivo.
	 */
	private void procuraFimDirf() {

		ReversedLinesFileReader fr = null;
		int counter = 1;
		// Set regardless of the file's content; the constructor only calls this method when the
		// start scan recorded no error.
		dirfPrimeiraLinha = true;

		try {

			fr = new ReversedLinesFileReader(new File(nomeArquivo));

			// le o arquivo de trás para frente para localizar FIMDIRF
			String linha;
			// Examines at most 99 lines from the end, blank ones included, so a FIMDIRF further up
			// is not found.
			while ((linha = fr.readLine()) != null && counter < 100) {

				// GUARDA A LINHA EM UM ARRAY, para facilitar validacoes
				// posteriores
				String[] campos = linha.split("\\|", -1);

				fimDirfLocalizado = campos[0].toUpperCase().equals(ERegImportacao.FIMDIRF.name());

				if (fimDirfLocalizado) {
					break;
				}

				// counter is FIMDIRF's position from the end, and its line is recorded as
				// getTotalLinhas() - counter. In a 10-line file with FIMDIRF last, counter 1 gives
				// 9.
				counter++;

			}

			// quando campo fimDirf eh encontrado
			if (fimDirfLocalizado) {
				// validacao para identificar se eh o ultimo registro do
				// arquivo. o
				// correto seria o fimdirf ter uma posicao
				// igual a total de linhas excluindo as linhas em branco, mas
				// como nao temos controle de empty
				// inicializado como 0
				this.mapaContadorLinha.put(ERegImportacao.FIMDIRF, (getTotalLinhas() - counter));
			}

			// Valida campo obrigatorio
			this.validar(FIMDIRF_ID);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Encontra o total de linhas do arquivo de imporatacao
	 * 
	 * @return
	 */
	public int getTotalLinhas() {

		int total = 0;
		// Returns 0 for a null or empty name.
		if (nomeArquivo != null && !nomeArquivo.equals(""))
			total = this.lineCount(this.nomeArquivo);

		return total;

	}

	/**
	 * Retorna a quantidade de linhas em um arquivo.
	 * 
	 * @param fileName
	 * @return
	 */
	@SuppressWarnings("resource")
	private int lineCount(String fileName) {
		File file = new File(fileName);
		LineNumberReader lineNumberReader = null;
		int lines = 0;
		try {
			lineNumberReader = new LineNumberReader(new FileReader(file));
			try {
				// Reads to the end. LineNumberReader counts line terminators, so "A\nB\n" gives 2
				// and "A\nB" gives 1; a missing file gives 0.
				lineNumberReader.skip(Long.MAX_VALUE);
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines = lineNumberReader.getLineNumber();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} finally {
			try {
				lineNumberReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return lines;

	}

	/**
	 * Devolve a ordem de acordo com o id, procura na arvore atraves da
	 * LinhaImportacao
	 * 
	 * @param linha
	 * @param atributo
	 * @return
	 */
	private int getOrdemAtributo(LinhaArvoreImportacao linha, EAtributo atributo) {
		// getOrdem is a 1-based field position, hence the -1 wherever it indexes camposDeclaracao.
		return linha.getCampoImportacao(atributo).getOrdem();
	}

	/**
	 * Adiciona o atributo ao MAP de flagsDeclarantes conforme a ordem
	 * encontrada na linha da arvore de importacao
	 * 
	 * @param linhaImp
	 * @param atributo
	 */
	private void addFlagDeclarante(LinhaArvoreImportacao linhaImp, EAtributo atributo) {

		// verifica se contempla o atributo
		if (!linhaImp.getCampos().contains(new CampoArvoreImportacao(atributo)))
			return;

		// Attributes the line layout lacks were skipped just above. Without user options, a flag
		// is set only when its field is exactly "S"; ordem 5 reads camposDeclaracao[4].
		int ordem = linhaImp.getCampoImportacao(atributo).getOrdem();

		// Caso tenha parametros de execucao, respeita a configuracao cliente
		if (this.opcoesUsuario != null) {

			this.anoCalendario = this.opcoesUsuario.getAnoCalendario();
			this.dirfs = this.opcoesUsuario.getDirfs(this.dirfs);

			if (this.opcoesUsuario.isFci() && atributo.equals(EAtributo.DEC_FUNDO_CLUBE)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isProc() && atributo.equals(EAtributo.DEC_PROCESSO)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isScp() && atributo.equals(EAtributo.DEC_SCP)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isRpde() && atributo.equals(EAtributo.DEC_REMESSA_EXTERIOR)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isPse() && atributo.equals(EAtributo.DEC_PLANO_PRIVADO)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isImuneIsento() && atributo.equals(EAtributo.DEC_IMUNE_ISENTO)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isFundacaoPublica() && atributo.equals(EAtributo.DEC_FUNDACAO_PUBLICA)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isNotarial() && atributo.equals(EAtributo.DEC_TITULAR_NOT_REG)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isDeclaranteFalecido() && atributo.equals(EAtributo.DEC_DECLARANTE_FALECIDO)) {
				flagsDeclarante.put(atributo, ordem);
			}

			if (this.opcoesUsuario.isSitEspecial() && atributo.equals(EAtributo.DEC_SITUACAO_ESPECIAL)) {
				flagsDeclarante.put(atributo, ordem);
			}

		}
		// senao, respeita a configuracao do arquivo
		else if (camposDeclaracao[getOrdemAtributo(linhaImp, atributo) - 1].equals("S"))
			flagsDeclarante.put(atributo, ordem);

	}

	/**
	 * Atualiza o IDs das flags nas propriedades do arquivo.
	 */
	public void atualizaFlagsDeclarante(AbstractArvoreImportacao arvore) {

		// Rebuilt from scratch on each call. Requires tipoDeclaracao and camposDeclaracao, which
		// the constructor sets only on reaching the third line.
		flagsDeclarante.clear();

		// Only the first line matching the declaration type is used. PF gets a fixed nature, while
		// PJ reads its nature from the file. With tipoDeclaracao "0" nothing matches, and
		// dataEvento and naturezaDeclarante keep their previous values.
		for (LinhaArvoreImportacao linha : arvore.getLinhas()) {

			// **************** DECPF ****************//
			if (linha.getId().equals(ERegImportacao.DECPF) && tipoDeclaracao.equals("1")) {

				// Flags Segurada
				addFlagDeclarante(linha, EAtributo.DEC_SCP);
				addFlagDeclarante(linha, EAtributo.DEC_PLANO_PRIVADO);
				addFlagDeclarante(linha, EAtributo.DEC_REMESSA_EXTERIOR);
				addFlagDeclarante(linha, EAtributo.DEC_SITUACAO_ESPECIAL);

				// Flags Declarante
				addFlagDeclarante(linha, EAtributo.DEC_TITULAR_NOT_REG);
				addFlagDeclarante(linha, EAtributo.DEC_DECLARANTE_FALECIDO);

				// Pegar o valor do DEC_dataEvento
				dataEvento = camposDeclaracao[getOrdemAtributo(linha, EAtributo.DEC_DATA_EVENTO) - 1];

				// Salva a natureza do declarante como pessoa fisica
				naturezaDeclarante = ETipoNatureza.PESSOA_FISICA.getCodigo().toString();

				break;

				// **************** DECPJ ****************//
			} else if (linha.getId().equals(ERegImportacao.DECPJ) && tipoDeclaracao.equals("2")) {

				// Flags Segurado
				addFlagDeclarante(linha, EAtributo.DEC_SCP);
				addFlagDeclarante(linha, EAtributo.DEC_PROCESSO);
				addFlagDeclarante(linha, EAtributo.DEC_FUNDO_CLUBE);
				addFlagDeclarante(linha, EAtributo.DEC_REMESSA_EXTERIOR);
				addFlagDeclarante(linha, EAtributo.DEC_PLANO_PRIVADO);
				addFlagDeclarante(linha, EAtributo.DEC_FUNDACAO_PUBLICA);
				addFlagDeclarante(linha, EAtributo.DEC_SITUACAO_ESPECIAL);

				// Pegar o valor do DEC_dataEvento
				dataEvento = camposDeclaracao[getOrdemAtributo(linha, EAtributo.DEC_DATA_EVENTO) - 1];

				// Pegar o valor do DEC_natureza
				naturezaDeclarante = camposDeclaracao[getOrdemAtributo(linha, EAtributo.DEC_NATUREZA_DECLARANTE) - 1];

				break;
			}
		}

	}

	public EResultadoImportacao getResultadoImportacao() {

		// Any of these messages returns FRACASSO at once, and later entries are neither logged nor
		// counted.
		EnumSet<Mensagens.EMensagem> esErrosRejeicao = EnumSet.of(Mensagens.EMensagem.MSG001_IMP,
				Mensagens.EMensagem.MSG012_IMP, Mensagens.EMensagem.MSG534_IMP, Mensagens.EMensagem.MSG535_IMP,
				Mensagens.EMensagem.MSG536_IMP, Mensagens.EMensagem.MSG537_IMP, Mensagens.EMensagem.MSG090_IMP);

		EResultadoImportacao result = EResultadoImportacao.NAOINICIADO;

		// valida o arquivo quando nao foi executado
		if (!getValidador().temErros()) {
			validarTudo();
		}

		// The list is taken once and kept, so later calls report the same entries even if the
		// validator gains more.
		if (this.listaErros == null) {
			this.listaErros = getValidador().getErros();
		}

		// A missing log name is only reported; logging continues with null.
		if (nomeArquivoLog == null) {
			System.err.println("Arquivoimportação ----> informe o nome do arquivo de log");
		}

		// This local logger is the import log file, not the static Log4j logger.
		ArquivoLog logger = new ArquivoLog(nomeArquivoLog);
		logger.abrir();

		int erros = 0;
		int avisos = 0;
		this.contadores = new Contadores();

		logger.getLinhasLog().setContadores(this.contadores);

		if (listaErros.size() > 0) {

			result = EResultadoImportacao.NAOINICIADO;

			for (RetornoRegraValidacao erro : listaErros) {
				logger.gravaLinhaLog(erro.getInfoLog());
				// Severities at or above ERRO count as errors; lower ones count as warnings.
				if (erro.getNivelSeveridade().ordinal() >= ENivelSeveridade.ERRO.ordinal()) {
					this.contadores.setTotERROS(++erros);
					result = EResultadoImportacao.FRACASSO_ARQUIVO;
				} else {
					this.contadores.setTotAVISOS(++avisos);
				}

				// verificar se eh uma mensagem de erro de parada
				if (esErrosRejeicao.contains(erro.getEMensagem())) {
					logger.fechar();
					return EResultadoImportacao.FRACASSO;
				}

			}
			// One extra MSG536 entry, cloned from the first error, is logged and counted, so 2
			// errors give totERROS 3. It is added after the loop, so it never triggers the
			// rejection return.
			if (erros > 0) {
				this.contadores.setTotERROS(++erros);
				InfoLog info = listaErros.get(0).getInfoLog().getClone();
				info.setEMensagem(Mensagens.EMensagem.MSG536_IMP);
				logger.gravaLinhaLog(info);
			}
		} else {
			// ARQUIVO FALTA EXECUTAR
			if (Utils.verificaBancoDeclaranteExistente(this.dirfs.getNrPfPj(), this.dirfs.getAnoCalendario())) {
				// conclui o arquivo
				result = EResultadoImportacao.COMOBSERVACOES;
			} else {
				result = EResultadoImportacao.NAOINICIADO;
			}
		}

		logger.fechar();

		return result;
	}

	/**
	 * retorna true sempre que o arquivo de banco do declarante existe ou
	 * false, caso nao exista
	 * 
	 * @return
	 */
	public boolean existeArquivoBancoDeclarante() {

		// Uses the adjusted anoCalendario, not the year as written in the file.
		String dbPath = UtilsFile.getCaminhoArquivoBanco(this.niArquivoImporta, this.anoCalendario);

		return UtilsFile.fileExists(dbPath);
	}

	public boolean isDirfPrimeiraLinha() {
		return dirfPrimeiraLinha;
	}

	public boolean isRespoSegundaLinha() {
		return respoSegundaLinha;
	}

	public boolean isDeclTerceiraLinha() {
		return declTerceiraLinha;
	}

	public boolean isFimDirfLocalizado() {
		return fimDirfLocalizado;
	}

	public String getNiArquivoImporta() {
		return niArquivoImporta;
	}

	public String getAnoReferencia() {
		return anoReferencia;
	}

	public String getAnoCalendario() {
		return anoCalendario;
	}

	public String getAnoCalendarioOriginal() {
		return anoCalendarioOriginal;
	}

	public String getRetificadora() {
		return this.retificadora;
	}

	public String[] getValorCampo() {
		return valorCampo;
	}

	public String getTipoDeclaracao() {
		return tipoDeclaracao;
	}

	public ERegImportacao getIdentificadorTipoDeclaracao() {
		// Anything but "1", including "0", maps to DECPJ; tipoDeclaracao must be non-null.
		return this.getTipoDeclaracao().equals("1") ? ERegImportacao.DECPF : ERegImportacao.DECPJ;
	}

	public ETipoNi getTipoNi() {
		// Anything but "1", including "0", maps to PJ.
		return this.getTipoDeclaracao().equals("1") ? ETipoNi.PF : ETipoNi.PJ;
	}

	public String getEstruturaLayout() {
		return estruturaLayout;
	}

	public String getDataEvento() {
		return dataEvento;
	}

	public String getNaturezaDeclarante() {
		return naturezaDeclarante;
	}

	public HashMap<EAtributo, Integer> getFlagsDeclarante() {
		return flagsDeclarante;
	}

	public String[] getCamposDeclaracao() {
		return camposDeclaracao;
	}

	public Dirfs getDirfs() {
		return dirfs;
	}

	public void setDirfs(Dirfs dirfs) {
		this.dirfs = dirfs;
	}

	public IValidador<ArquivoImportacao> getValidador() {
		return validadorArquivo;
	}

	public Integer getContadorLinha() {
		return contadorLinha;
	}

	public Integer getContadorLinha(ERegImportacao registro) {
		// Falls back to the current physical line count when the record's line was never recorded.
		Integer result = (this.mapaContadorLinha.get(registro) == null) ? this.contadorLinha : this.mapaContadorLinha
				.get(registro);

		return result;

	}

	public Contadores getContadores() {
		return contadores;
	}

	public void setContadores(Contadores contadores) {
		this.contadores = contadores;
	}

	public ImportacaoOpcoesUsuario getOpcoesUsuario() {
		return opcoesUsuario;
	}

	public void setOpcoesUsuario(ImportacaoOpcoesUsuario opcoesUsuario) {
		this.opcoesUsuario = opcoesUsuario;
	}

	public String getNomeArquivo() {
		return this.nomeArquivo;
	}

	public String[] getCampos() {
		return this.campos;
	}

	public String getLinha() {
		return this.linha;
	}

	public LinhaArvoreImportacao getLinhaImportacao() {

		// Built lazily when the constructor never reached the DIRF line.
		if (this.arvore == null) {
			this.arvore = new ArvoreImportacaoFactory(this).getArvore();
		}

		BuscaArvoreImportacao busca = new BuscaArvoreImportacao(this.arvore);

		if (this.campos == null)
			return null;

		// DIRF is searched as a root; any other identifier is searched as a child of DIRF.
		String idPai = (this.campos[0].toUpperCase().equals("DIRF")) ? null : "DIRF";
		return busca.buscar(this.campos[0], idPai);
	}

	/**
	 * Encontra e retorna a DirfsMaster com NI e ano que esta sendo alimentado
	 * se existir. Caso contrario, retorna nulo.
	 * 
	 * @return
	 */
	public DirfsMaster findDirfsMaster() {

		if (null == this.getNiArquivoImporta())
			return null;

		ETipoNi pfpj = null;

		// Quando o numero do ni for diferente de 11 ou 14 nao efetua a consulta
		boolean consultar = true;

		DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();

		// Only NI lengths 11 (PF) and 14 (PJ) are queried; any other length returns null.
		switch (this.getNiArquivoImporta().length()) {
		case 11:
			pfpj = ETipoNi.PF;
			break;
		case 14:
			pfpj = ETipoNi.PJ;
			break;
		default:
			consultar = false;
			break;
		}

		if (consultar) {
			return dirfsMasterBC.findByNiAnoCalendario(pfpj, this.getNiArquivoImporta(), this.getAnoCalendario());
		} else {
			return null;
		}

	}

	/**
	 * Encontra o dirfs no banco de dados para o ni e ano calendarios. Quando o
	 * banco existir procura o Dirfs do mesmo. Caso contrario, retorna null.
	 * 
	 * @return
	 */
	public Dirfs findDirfsDB() {

		// Nao existe arquivo banco do declarante o mesmo ainda nao foi criado.
		if (!existeArquivoBancoDeclarante())
			return null;

		if (null == this.getNiArquivoImporta())
			return null;

		// Unlike findDirfsMaster, any length other than 11 is taken as PJ.
		ETipoNi pfpj = (this.getNiArquivoImporta().length() == Constantes.TAMANHO_TOTAL_CPF) ? ETipoNi.PF : ETipoNi.PJ;

		// se estava conectado em outro banco de dados desconecta e conecta no
		// novo
		if (HibernateUtil.getEmfDirf() == null
				|| (!HibernateUtil.isConectadoBancoDeclarante(this.getNiArquivoImporta(), this.getAnoCalendario()))) {
			// Switches the shared Hibernate connection to this declarant's database for every user
			// of HibernateUtil.
			HibernateUtil.setEmfDirf(this.getAnoCalendario(), this.getNiArquivoImporta());
		}

		DirfsBC dirfsBC = new DirfsBC();

		return dirfsBC.findByNiAnoCalendario(pfpj, this.getNiArquivoImporta(), this.getAnoCalendario());

	}

}
