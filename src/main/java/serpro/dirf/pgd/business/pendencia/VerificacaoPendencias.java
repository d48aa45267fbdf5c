package serpro.dirf.pgd.business.pendencia;

import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Queue;

import javax.persistence.EntityManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.CountBfcBC;
import serpro.dirf.pgd.business.CountBprBC;
import serpro.dirf.pgd.business.CountTitBC;
import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.business.ValorRemessaBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.business.verificacaonegocio.VerificacaoRegrasNegocioBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETabela;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.util.UtilsStringList;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.beneficiario.ListaCodigosHelper;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Runs every validation section of the open DIRF in a fixed order and writes pipe-separated lines
 * to the shared screen log. It counts errors and warnings and stops between records on request or
 * when the configured error maximum is reached. Counters and flags are plain fields and the
 * duplicate maps are static, so one instance must not run two verifications at once.
 */
public class VerificacaoPendencias extends ObjetoNegocio implements IVerificacaoPendencias, Observer {

	/**
	 * Verifica no banco pendencias que impedirão a geração da DIRF. Pendencias
	 * gravadas em memoria para ser apresentada para o usuário.
	 */

	private static final Logger LOGGER = LogManager.getLogger(VerificacaoPendencias.class);

	/**
	 * Records per page for most sections. The fundo clube outer loop pages one fund at a time.
	 */
	private static final int RECORDS_PAGE = 1000;

	/** Objeto para manipulação da lista de linhas de log. */
	private UtilsStringList listaStrings = UtilsStringList.INSTANCE;

	/** Número total de registros no banco. */
	private int totalRegistros;

	/** Número de registros verificados. */
	private int totalRegistrosVerificados;

	/** Número de erros até o momento. */
	private int totalErros;

	/**
	 * Counted even after warnings are no longer written.
	 */
	private int totalAvisos;

	/** Parâmetro de interrupção da verificação. */
	private boolean pararVerificacao;

	/** Indica se a declaração é muito grande. */
	private boolean declaracaoGrande;

	/** Indica se devem ser criados avisos. */
	private boolean criarAvisos;

	/**
	 * True once an error line is written in the current section; it decides whether that section's
	 * titles get Ok.
	 */
	private boolean achouErro;

	/**
	 * Fired as records are checked. Processo and plano de saúde fire more often than once per
	 * counted record.
	 */
	private Inteiro notificadorRegistroVerificado = new Inteiro();

	/**
	 * Replaced in verificarPendencias by the open DIRF.
	 */
	private Dirfs dirfs = null;
	/**
	 * Created on the first call to verificarPendencias.
	 */
	private DirfsBC dirfsBC = null;

	/**
	 * Set by an error in any section, including the responsável section.
	 */
	private boolean existeErroInformacoes;
	/**
	 * Changed only through its setter and reset at the start of each run.
	 */
	private boolean existeErroResponsavel;

	// totais registros beneficiarios
	/** Número de beneficiarios do declarante. */
	private int totalBenefDecl;
	/** Número de processos. */
	private int totalProcessos;
	/** Número de rendimentos acumuladamente do declarante. */
	private int totalRraDecl;
	/** Número de rendimentos acumuladamente de processo. */
	private int totalRraProc;
	/** Número de operadora plano de saude. */
	private int totalOperadora;
	/** Número de fundo clube. */
	private int totalFundoClube;
	/** Número de beneficiario de fundo clube. */
	private int totalBensFc;
	/** Número de rendimentos pagos a residentes exterior. */
	private int totalRendExterior;
	/** Número de sociedade conta participação. */
	private int totalScp;
	/** Número de rendimentos imunes e isentos. */
	private int totalRii;

	/**
	 * Top-level records are read through emPai and child records through emFilhos. Both are nulled
	 * by update and after a complete run.
	 */
	private EntityManager emPai;
	private EntityManager emFilhos;

	private Cronometer cronGeral = new Cronometer();
	/**
	 * Mean of the recent samples from atualizarTaxa; zero until the first sample.
	 */
	private double taxaVerificacoesPorMs = 0;
	/**
	 * Newest samples only, at most 100.
	 */
	private Queue<Double> historicoTaxa = new LinkedList<>();

	/**
	 * Construtor sem parametros.
	 */
	public VerificacaoPendencias() {
		totalRegistros = 0;
		pararVerificacao = false;
		zerarContadores();

		emPai = HibernateUtil.getEntityPai();
		emFilhos = HibernateUtil.getEntityFilhos();

		// Registered so that update can drop the entity managers when HibernateUtil notifies.
		HibernateUtil.addObserver(this);
	}

	/**
	 * Construtor.
	 *
	 * @param dirfsParam
	 */
	public VerificacaoPendencias(Dirfs dirfsParam) {
		this();
		// Replaced by the open DIRF when verificarPendencias runs.
		dirfs = dirfsParam;
	}

	/**
	 * Retorna o numerador de registros já verificados.
	 *
	 * @return Inteiro wrapper
	 */
	@Override
	public Inteiro getNotificadorRegistroVerificado() {
		// Its observers are fired as records are checked, which lets callers follow progress.
		return notificadorRegistroVerificado;
	}

	/**
	 * Adiciona strings a lista de log.
	 *
	 * @param texto
	 *            Vetor de string.
	 */
	private void appendToLog(List<String> texto) {
		// adicionar a lista em memoria para acesso pela tela
		for (String str : texto) {
			// Lines go to the shared UtilsStringList instance in list order, so each list's titles
			// must already be in place.
			listaStrings.adicionarLinhaStringMemoria(str);
		}
	}

	/**
	 * Zera os contadores de totais de erros e avisos.
	 */
	private void zerarContadores() {
		// Does not reset totalRegistros or the per-section totals.
		totalRegistrosVerificados = 0;
		totalErros = 0;
		totalAvisos = 0;
	}

	/**
	 * Retorna o numero total de avisos.
	 *
	 * @return int
	 */
	@Override
	public int getTotalAvisos() {
		return totalAvisos;
	}

	/**
	 * Retorna o numero total de erros.
	 *
	 * @return int
	 */
	@Override
	public int getTotalErros() {
		return totalErros;
	}

	/**
	 * Getter total registros.
	 *
	 * @return int
	 */
	@Override
	public int getTotalRegistros() {
		// Also stores each section's count in its own field. The paginated sections size their
		// paging from these fields, and they are filled only here, so this must run before
		// verificarPendencias for the paging to match the database. Example: 1200 beneficiários, 3
		// processos and nothing else gives 1203.
		totalRegistros = 0;

		// beneficiario declarante
		BeneficiarioDeclaranteBC benefDeclBC = new BeneficiarioDeclaranteBC();
		totalBenefDecl = benefDeclBC.getTotal();
		totalRegistros += totalBenefDecl;

		// processo
		ProcessoBC procBC = new ProcessoBC();
		totalProcessos = procBC.getTotal();
		totalRegistros += totalProcessos;

		// beneficiario processo
		CountBprBC countBprBC = CountBprBC.getInstance();
		totalBenPrc = countBprBC.totalBeneficiarios();
		totalRegistros += totalBenPrc;

		// rendimentos recebidos acumuladamente declarante
		RendimentosRecebidosAcumuladamenteDeclaranteBC rraDeclBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		totalRraDecl = rraDeclBC.getTotal();
		totalRegistros += totalRraDecl;

		// rendimentos recebidos acumuladamente processo
		RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
		totalRraProc = rraProcBC.getTotal();
		totalRegistros += totalRraProc;

		// operadora plano de saude
		OperadoraBC operadoraBC = new OperadoraBC();
		totalOperadora = operadoraBC.getTotal();
		totalRegistros += totalOperadora;

		// (apenas) titular plano de saude
		CountTitBC countTitBC = CountTitBC.getInstance();
		totalTitulares = countTitBC.totalTitulares();
		totalRegistros += totalTitulares;

		// fundo clube investimento
		FundoClubeBC fundoClubeBC = FundoClubeBC.getInstance();
		totalFundoClube = fundoClubeBC.getTotal();
		totalRegistros += totalFundoClube;

		// beneficiario de fundo clube
		CountBfcBC bfcBC = CountBfcBC.getInstance();
		totalBensFc = bfcBC.totalBeneficiario();
		totalRegistros += totalBensFc;

		// rendimentos pagos a residente/domiciliado no exterior
		RendimentosPagosResidentesExteriorBC rendExteriorBC = new RendimentosPagosResidentesExteriorBC();
		totalRendExterior = rendExteriorBC.getTotal();
		totalRegistros += totalRendExterior;

		// scp
		SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC();
		totalScp = scpBC.getTotal();
		totalRegistros += totalScp;

		// rendimentos as entidades imunes/isentas
		RendimentosImunesIsentosBC riiBC = new RendimentosImunesIsentosBC();
		totalRii = riiBC.getTotal();
		totalRegistros += totalRii;

		return totalRegistros;
	}

	/**
	 * quantitativo de titulares do plano de saude
	 */
	private int totalTitulares;

	/**
	 * quantitativo de beneficiarios de processo
	 */
	private int totalBenPrc;

	/**
	 * Total de registros acima do qual a DIRF é considerada grande.
	 */
	private static int QTDE_TOTAL_GRANDE = 1000000;

	/**
	 * Static sum read straight from the database, with no instance state. It covers the same
	 * sections as getTotalRegistros except rendimentos imunes/isentos. The test is strictly
	 * greater than QTDE_TOTAL_GRANDE, so exactly 1,000,000 records is not large.
	 */
	public static boolean isTotalRegistrosGrandeDeclarante() {

		int total = 0;

		BeneficiarioDeclaranteBC benefDeclBC = new BeneficiarioDeclaranteBC();
		total += benefDeclBC.getTotal();

		// processo
		ProcessoBC procBC = new ProcessoBC();
		total += procBC.getTotal();

		// beneficiario processo
		CountBprBC countBprBC = CountBprBC.getInstance();
		total += countBprBC.totalBeneficiarios();

		// rendimentos recebidos acumuladamente declarante
		RendimentosRecebidosAcumuladamenteDeclaranteBC rraDeclBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		total += rraDeclBC.getTotal();

		// rendimentos recebidos acumuladamente processo
		RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
		total += rraProcBC.getTotal();

		// operadora plano de saude
		OperadoraBC operadoraBC = new OperadoraBC();
		total += operadoraBC.getTotal();

		// (apenas) titular plano de saude
		CountTitBC countTitBC = CountTitBC.getInstance();
		total += countTitBC.totalTitulares();

		// fundo clube investimento
		FundoClubeBC fundoClubeBC = FundoClubeBC.getInstance();
		total += fundoClubeBC.getTotal();

		// beneficiario de fundo clube
		CountBfcBC bfcBC = CountBfcBC.getInstance();
		total += bfcBC.totalBeneficiario();

		// rendimentos pagos a residente/domiciliado no exterior
		RendimentosPagosResidentesExteriorBC rendExteriorBC = new RendimentosPagosResidentesExteriorBC();
		total += rendExteriorBC.getTotal();

		// scp
		SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC();
		total += scpBC.getTotal();

		return total > QTDE_TOTAL_GRANDE;
	}

	/**
	 * Getter total de registros verificados.
	 *
	 * @return int
	 */
	@Override
	public int getTotalRegistrosVerificados() {
		return totalRegistrosVerificados;
	}

	/**
	 * Informa se existem pendências.
	 */
	@Override
	public boolean temPendencias() {
		// Only errors count as pendências; any number of warnings still gives false.
		if (totalErros > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Método que para a verificação de pendências
	 */
	@Override
	public void pararVerificacaoPendencias() {
		// Only raises the flag. Loops test it between records, so the record in progress finishes
		// and the current section still appends its lines before returning false.
		pararVerificacao = true;
	}

	/** Indica nivel de log. */
	private static final String STR_AVISO = "Aviso";
	/** Indica nivel de log. */
	private static final String STR_ERRO = "Erro";
	/** Indica tipo de linha no log. */
	private static final String STR_TIPO_LINHA_OP = "OP";
	/** Indica tipo de linha no log. */
	private static final String STR_TIPO_LINHA_TITULAR = "T";
	/** Indica tipo de linha no log. */
	private static final String STR_TIPO_LINHA_REEMBOLSO_TITULAR = "RT";
	/** Indica tipo de linha no log. */
	private static final String STR_TIPO_LINHA_DEPENDENTE = "Dp";
	/** Indica tipo de linha no log. */
	private static final String STR_TIPO_LINHA_REEMBOLSO_DEPENDENTE = "RD";

	/**
	 * Retorna a String de severidade : Erro, Aviso.
	 *
	 * @param severidade
	 * @return String
	 */
	private String getNivelSeveridadeTexto(ENivelSeveridade severidade) {
		// Any severity other than AVISO, including null, is written as Erro.
		if (severidade == ENivelSeveridade.AVISO) {
			return STR_AVISO;
		}
		return STR_ERRO;
	}

	/**
	 * Se houve um erro incrementa a contagem de erros. Se houve aviso incrementa
	 * a contagem de avisos; deixa de criar avisos ao atingir o máximo configurado.
	 *
	 * @param severidade
	 *            Tipo do item.
	 * @return Boolean indicando se deve escrever a string no log.
	 */
	private boolean incrementarAvisosErrosEncontrados(ENivelSeveridade severidade) {

		// Once warnings are switched off they still add to totalAvisos but get no log line. Errors
		// never take this path, so an error is always written.
		if (!criarAvisos && isAviso(severidade)) {
			totalAvisos++;
			return false;
		}

		if (isAviso(severidade)) {
			totalAvisos++;

			// Turns new warnings off once the count reaches the configured maximum, and this same
			// flag is what every later validation call receives. With a maximum of 3, warnings 1
			// and 2 are written, the third is still written (3 < 3 is false only after it is
			// counted), and from the fourth on warnings are only counted.
			criarAvisos = totalAvisos < UtilsIni.getNumeroMaximoAvisos();
		} else {
			totalErros++;
			// An error marks the current section as not Ok. achouErro is reset only at the start
			// of each section, not per record.
			achouErro = true;
		}

		return true;
	}

	private boolean isAviso(ENivelSeveridade severidade) {
		return severidade == ENivelSeveridade.AVISO;
	}

	/**
	 * Gera string de log para o título com um tipo de ok ou todos os avisos que
	 * encontrou no registro.
	 *
	 * @param linha
	 * @param mensagem
	 * @param ok
	 */
	private void gerarLinhaTitulo(List<String> linha, String mensagem, boolean ok) {
		// A title line reads "Ok|Ti|message|" for a clean record and "|Ti|message|" otherwise. The
		// first field is the slot that holds Erro or Aviso on item lines.
		String tipoMsg;
		if (ok) {
			tipoMsg = "Ok";
		} else {
			tipoMsg = "";
		}

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(tipoMsg);

		stringBuilder.append("|");
		stringBuilder.append("Ti");

		stringBuilder.append("|");
		stringBuilder.append(mensagem);

		stringBuilder.append("|");
		// Inserts at index 0 so the title comes before the item lines already collected. A second
		// call for the section header puts that header in front: [items] becomes [record title,
		// items] and then [section title, record title, items].
		linha.add(0, stringBuilder.toString()); // adicionar na primeria posição
	}

	/**
	 * Gera string de log para o subtítulo com o tipo e o nome. Ex.: alimentando
	 * ou previdência complementar.
	 *
	 * @param linha
	 * @param tipo
	 * @param nome
	 * @param erro
	 */
	private void gerarLinhaSubTitulo(List<String> linha, String tipo, String nome, RetornoRegraValidacao erro) {
		// Subtitle lines have an empty first field: "|SubTi|attribute|tipo nome|". The attribute
		// comes from the result passed in, which callers take from the first result of each
		// alimentando or previdência entry. No counter is touched here.
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append("|");
		stringBuilder.append("SubTi");

		stringBuilder.append("|").append(erro.getAtributo().toString());

		stringBuilder.append("|");
		stringBuilder.append(tipo).append(" ").append(nome);

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo da declaração da DIRF.
	 *
	 * @param linha
	 * @param erro
	 */
	private void gerarLinhaDirf(List<String> linha, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}

		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		// Responsável lines use the same D type, so the two kinds differ only by attribute.
		stringBuilder.append("D");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo da operadora de plano de saude.
	 *
	 * @param linha
	 * @param operadora
	 * @param erro
	 */
	private void gerarLinhaOperadoraPlanoSaude(List<String> linha, Operadora operadora, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(STR_TIPO_LINHA_OP);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id da Operadora
		stringBuilder.append("|");
		stringBuilder.append(operadora.getOpeId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do titular do plano de saude.
	 *
	 * @param linha
	 * @param titular
	 * @param erro
	 */
	private void gerarLinhaTitularPlanoSaude(List<String> linha, Titular titular, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(STR_TIPO_LINHA_TITULAR);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id da Pessoa do Titular
		stringBuilder.append("|");
		stringBuilder.append(titular.getPessoa().getPesId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do reembolso titular do plano de saude.
	 *
	 * @param linha
	 * @param reembolsoTitular
	 * @param erro
	 */
	private void gerarLinhaReembolsoTitularPlanoSaude(List<String> linha, TitularReembolso reembolsoTitular,
			RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(STR_TIPO_LINHA_REEMBOLSO_TITULAR);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id do Titular
		stringBuilder.append("|");
		stringBuilder.append(reembolsoTitular.getPsTitular().getTitId());

		// Id do Reembolso Titular
		stringBuilder.append("|");
		stringBuilder.append(reembolsoTitular.getTitrId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do dependente do plano de saude.
	 *
	 * @param linha
	 * @param dependente
	 * @param erro
	 */
	private void gerarLinhaDependentePlanoSaude(List<String> linha, Dependente dependente, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(STR_TIPO_LINHA_DEPENDENTE);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// codigo do Titular
		stringBuilder.append("|");
		stringBuilder.append(dependente.getPsTitular().getTitId());

		// codigo do dependente
		stringBuilder.append("|");
		stringBuilder.append(dependente.getDepId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do reembolso dependente do plano de saude.
	 *
	 * @param linha
	 * @param reembolsoDependente
	 * @param erro
	 */
	private void gerarLinhaReembolsoDependentePlanoSaude(List<String> linha, DependenteReembolso reembolsoDependente,
			RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(STR_TIPO_LINHA_REEMBOLSO_DEPENDENTE);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// codigo do Titular
		stringBuilder.append("|");
		stringBuilder.append(reembolsoDependente.getPsDependente().getPsTitular().getTitId());

		// codigo do dependente
		stringBuilder.append("|");
		stringBuilder.append(reembolsoDependente.getPsDependente().getDepId());

		stringBuilder.append("|");
		stringBuilder.append(reembolsoDependente.getDeprId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do responsavel pelo preenchimento.
	 *
	 * @param linha
	 * @param erro
	 */
	private void gerarLinhaResponsavel(List<String> linha, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}

		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("D");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do beneficiario.
	 *
	 * @param linha
	 * @param beneficiario
	 * @param erro
	 * @param tipoRegistro
	 */
	private void gerarLinhaBeneficiario(List<String> linha, IBeneficiario beneficiario, RetornoRegraValidacao erro,
			String tipoRegistro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(tipoRegistro);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id da Pessoa
		stringBuilder.append("|");
		stringBuilder.append(beneficiario.getPessoa().getPesId());

		// Id do Beneficiario
		stringBuilder.append("|");
		stringBuilder.append(beneficiario.getId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo dos rendimentos recebidos acumuladamente
	 * do Declarante.
	 *
	 * @param linha
	 * @param rra
	 * @param erro
	 */
	private void gerarLinhaRRA(List<String> linha, RendimentosRecebidosAcumuladamenteDeclarante rra,
			RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("RRAD");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id
		stringBuilder.append("|");
		stringBuilder.append(rra.getRraId());

		// Id.Id id da rra
		stringBuilder.append("|");
		stringBuilder.append(rra.getRraId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo dos rendimentos recebidos acumuladamente
	 * do Processo.
	 *
	 * @param linha
	 * @param rra
	 * @param erro
	 */
	private void gerarLinhaRRA(List<String> linha, RendimentosRecebidosAcumuladamenteProcesso rra,
			RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("RRAP");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id
		stringBuilder.append("|");
		stringBuilder.append(rra.getRraId());

		// Id.Id id da rra
		stringBuilder.append("|");
		stringBuilder.append(rra.getRraId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do RRA Valor do Processo.
	 *
	 * @param linha
	 * @param rrp
	 * @param erro
	 */
	private void gerarLinhaRRAValor(List<String> linha, RrpValor rrp, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		// Counting happens in this overload and in the RrdValor one. The String overload below
		// does not call incrementarAvisosErrosEncontrados, so a direct call to it writes a line
		// without counting it.
		gerarLinhaRRAValor(linha, String.valueOf(rrp.getRrpId()), String.valueOf(rrp.getRraProcesso().getRraId()),
				String.valueOf(rrp.getRraProcesso().getPessoa().getPesId()), "RRAPV", erro);
	}

	/**
	 * Gera string de log para o atributo do RRA Valor do Declarante.
	 *
	 * @param linha
	 * @param rrd
	 * @param erro
	 */
	private void gerarLinhaRRAValor(List<String> linha, RrdValor rrd, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		gerarLinhaRRAValor(linha, String.valueOf(rrd.getRrdId()), String.valueOf(rrd.getRraDeclarante().getRraId()),
				String.valueOf(rrd.getRraDeclarante().getPessoa().getPesId()), "RRADV", erro);
	}

	/**
	 * Gera string de log para o atributo do RRA Valor.
	 *
	 * @param linha
	 * @param idrr
	 * @param idrra
	 * @param idpessoa
	 * @param tipoReg
	 * @param erro
	 */
	private void gerarLinhaRRAValor(List<String> linha, String idrr, String idrra, String idpessoa, String tipoReg,
			RetornoRegraValidacao erro) {
		// Writes no count of its own; callers must have counted already. Fields are written as RR
		// id, pessoa id, RRA id, which is not the parameter order idrr, idrra, idpessoa.
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(tipoReg);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id RR
		stringBuilder.append("|");
		stringBuilder.append(idrr);

		// Id Pessoa
		stringBuilder.append("|");
		stringBuilder.append(idpessoa);

		// Id RRA
		stringBuilder.append("|");
		stringBuilder.append(idrra);

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());

	}

	/**
	 * Gera string de log para o atributo da fundo clube.
	 *
	 * @param linha
	 * @param fc
	 * @param erro
	 */
	private void gerarLinhaFundoClube(List<String> linha, FundoClube fc, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("FC");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id da fundo clube
		stringBuilder.append("|");
		stringBuilder.append(fc.getFclId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do processo.
	 *
	 * @param linha
	 * @param proc
	 * @param erro
	 */
	private void gerarLinhaProcesso(List<String> linha, Processo proc, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("PROC");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id da processo
		stringBuilder.append("|");
		stringBuilder.append(proc.getProId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo dos rendimentos pagos a residentes no
	 * exterior.
	 *
	 * @param linha
	 * @param rpre
	 * @param erro
	 */
	private void gerarLinhaRPRE(List<String> linha, RendimentosPagosResidentesExterior rpre,
			RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("RPRE");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// Id
		stringBuilder.append("|");
		stringBuilder.append(rpre.getRemId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do Valor da remessa.
	 *
	 * @param linha
	 * @param vr
	 * @param erro
	 */
	private void gerarLinhaRPREVR(List<String> linha, ValorRemessa vr, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("RPREV");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// codigo do Rendimentos pagos a residente/domiciliado no exterior
		stringBuilder.append("|");
		stringBuilder.append(vr.getRemExterior().getRemId());

		// codigo do VR
		stringBuilder.append("|");
		stringBuilder.append(vr.getRemvrId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do SCP.
	 *
	 * @param linha
	 * @param scp
	 * @param erro
	 */
	private void gerarLinhaSCP(List<String> linha, SociedadeContaParticipacao scp, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("SCP");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// ID da SCP
		stringBuilder.append("|");
		stringBuilder.append(scp.getScpId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do SCP Participante.
	 *
	 * @param linha
	 * @param scpp
	 * @param erro
	 */
	private void gerarLinhaSCPParticipante(List<String> linha, SociedadeContaParticipacaoParticipante scpp,
			RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("SCPP");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// ID SCP do Participante
		stringBuilder.append("|");
		stringBuilder.append(scpp.getScp().getScpId());

		// ID do Participante
		stringBuilder.append("|");
		stringBuilder.append(scpp.getScppId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o titulo Pensão alimentícia.
	 *
	 * @param linha
	 * @param idPai
	 *            Id do registro pai.
	 * @param id
	 * @param cpfPessoa
	 * @param erro
	 * @param tipoRegistro
	 *            ABDR = alimentando do benef. dec. rend.; ABDJ = benef. dec. jud.;
	 *            ABDRRA = rra declarante
	 */
	private void gerarLinhaPensaoAlimenticia(List<String> linha, String idPai, String id, String cpfPessoa,
			RetornoRegraValidacao erro, String tipoRegistro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(tipoRegistro);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// codigo
		stringBuilder.append("|");
		// The record's own id comes first, then the parent's id, then the document.
		stringBuilder.append(id);

		// codigo do pai
		stringBuilder.append("|");
		stringBuilder.append(idPai);

		// cpf
		stringBuilder.append("|");
		stringBuilder.append(cpfPessoa);

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o titulo Previdencia complementar
	 *
	 * @param linha
	 * @param idPai
	 *            Id do registro pai.
	 * @param id
	 * @param cnpjPessoa
	 * @param erro
	 * @param tipoRegistro
	 *            PBDR = previdencia do benef. dec. rend.; PBDJ = benef. dec. jud.
	 */
	private void gerarLinhaPrevidenciaComplementar(List<String> linha, String idPai, String id, String cnpjPessoa,
			RetornoRegraValidacao erro, String tipoRegistro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append(tipoRegistro);

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// codigo
		stringBuilder.append("|");
		stringBuilder.append(id);

		// codigo do pai
		stringBuilder.append("|");
		stringBuilder.append(idPai);

		// cnpj
		stringBuilder.append("|");
		stringBuilder.append(cnpjPessoa);

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Gera string de log para o atributo do Rendimentos Imunes e isentos.
	 *
	 * @param linha
	 * @param rii
	 * @param erro
	 */
	private void gerarLinhaRII(List<String> linha, RendimentosImunesIsentos rii, RetornoRegraValidacao erro) {
		if (!incrementarAvisosErrosEncontrados(erro.getNivelSeveridade())) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// TIPO DA LINHA = item
		stringBuilder.append(getNivelSeveridadeTexto(erro.getNivelSeveridade()));

		// TIPO DE REGISTRO = Item
		stringBuilder.append("|");
		stringBuilder.append("VEPIM");

		// Tabela.Atributo
		stringBuilder.append("|").append(erro.getAtributo().toString());

		// mensagem
		stringBuilder.append("|");
		stringBuilder.append(erro.getMensagem());

		// codigo da RII
		stringBuilder.append("|");
		stringBuilder.append(rii.getRiiId());

		stringBuilder.append("|");
		linha.add(stringBuilder.toString());
	}

	/**
	 * Verifica pendências na DIRF e cria strings de log.
	 *
	 * @return boolean Valor de True.
	 */
	private boolean verificarPendenciasDirf() {
		List<String> linha = new ArrayList<>();
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		// Reset so this section's title reflects only its own errors.
		achouErro = false;
		// Validações
		List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesDirf(dirfs,
				ETipoMsg.VPE, criarAvisos);

		// Montagem das linhas
		for (RetornoRegraValidacao e : lstRetorno) {
			gerarLinhaDirf(linha, e);
			if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
				setExisteErroInformacoes(true);
			}
		}

		// Ok only when no error line was written in this section; warnings alone keep it Ok.
		gerarLinhaTitulo(linha, "Informações da declaração", !achouErro); // indica
																			// se
																			// está
																			// ou
																			// não
																			// ok
		appendToLog(linha);
		notificadorRegistroVerificado.disparaObservadores();
		return true;
	}

	/**
	 * Verifica pendências no responsável pelo preenchimento e cria strings de log.
	 *
	 * @return boolean Valor de True.
	 */
	private boolean verificarPendenciasResponsavel() {
		List<String> linha = new ArrayList<>();
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;
		// Validações
		List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesResponsavel(dirfs,
				ETipoMsg.VPE, criarAvisos);

		// Montagem das linhas
		for (RetornoRegraValidacao e : lstRetorno) {
			gerarLinhaResponsavel(linha, e);
			if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
				setExisteErroInformacoes(true);
			}
		}

		gerarLinhaTitulo(linha, "Responsável pelo preenchimento", !achouErro); // indica
																				// se
																				// está
																				// ou
																				// não
																				// ok
		appendToLog(linha);
		notificadorRegistroVerificado.disparaObservadores();
		return true;
	}

	/**
	 * Verifica pendências nos beneficiários do declarante e cria strings de log.
	 *
	 * @return boolean verdadeiro se não houve interrupção.
	 */
	private boolean verificarPendenciasBeneficiarioDeclarante() {
		// One list collects every beneficiário of the section. Nothing reaches the screen log
		// until all pages are done, and the single "Beneficiários" title is inserted ahead of all
		// of it.
		List<String> linha = new ArrayList<>();
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;

		// Read through emFilhos, which the page loop clears after each page.
		BeneficiarioDeclaranteBC beneficiarioDeclaranteBC = new BeneficiarioDeclaranteBC(emFilhos);

		// Page size RECORDS_PAGE, with totalBenefDecl from getTotalRegistros as the total.
		beneficiarioDeclaranteBC.initPaginationVerificarPendencia(RECORDS_PAGE, totalBenefDecl);

		boolean gerarLinha = true;

		Cronometer cron = new Cronometer();
		cron.start();
		while (beneficiarioDeclaranteBC.hasPages() && !pararVerificacao()) {
			List<BeneficiarioDeclarante> lista = beneficiarioDeclaranteBC.listarVerificarPendencia();

			if (UtilsIni.isLogDebug()) {
				LOGGER.debug("Pendencias Beneficiario Declarante - carregado beneficiarios : " + lista.size());
				System.out.println("Pendencias Beneficiario Declarante - carregado beneficiarios : " + lista.size());
			}

			for (BeneficiarioDeclarante iBeneficiario : lista) {
				if (pararVerificacao()) {
					break;
				}
				// Counts only beneficiários. Alimentandos and previdência entries below are
				// validated but not counted.
				totalRegistrosVerificados++;

				// Valida beneficiario
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC
						.getRetornoValidacoesBeneficiarioDeclarante(iBeneficiario, ETipoMsg.VPE, criarAvisos);

				for (RetornoRegraValidacao e : lstRetorno) {
					// The attribute test comes first, so an imunes/isentos attribute gets BI
					// whatever its message. The message tests below it decide the remaining tipos
					// de registro.
					if (e.getAtributo().equals(EAtributo.RIO_VALOR_PAGO_ANO)
							|| e.getAtributo().equals(EAtributo.RIO_DESC_REND_ISENTOS)) {
						gerarLinhaBeneficiario(linha, iBeneficiario, e, "BI"); // bd.proprio
																				// (Imunes
																				// e
																				// isentas)
					} else if (e.getEMensagem().equals(Mensagens.EMensagem.MSG311_JUD_VPE)
							|| e.getEMensagem().equals(Mensagens.EMensagem.MSG312_JUD_VPE)
							|| e.getEMensagem().equals(Mensagens.EMensagem.MSG105_JUD_VPE)) {
						gerarLinhaBeneficiario(linha, iBeneficiario, e, "BT"); // bond.tributaria
					} else if (e.getEMensagem().equals(Mensagens.EMensagem.MSG657_VPE)) {
						gerarLinhaBeneficiario(linha, iBeneficiario, e, "BM"); // moléstia
					} else if (e.getEMensagem().equals(Mensagens.EMensagem.MSG458_VPE)) {
						// For MSG458 the receita code chooses between moléstia (BM) and
						// previdência (BRPM). A code in neither list writes no line and is not
						// counted, although an error there still sets existeErroInformacoes below.
						if (ListaCodigosHelper.getListaCodigosRIMOGDeclarante()
								.contains(iBeneficiario.getCodigoReceita().getCodReceita())) {
							gerarLinhaBeneficiario(linha, iBeneficiario, e, "BM"); // moléstia
						} else if (ListaCodigosHelper.getListaCodigosRIRPCDeclarante()
								.contains(iBeneficiario.getCodigoReceita().getCodReceita())) {
							gerarLinhaBeneficiario(linha, iBeneficiario, e, "BRPM"); // rpc
						}
					} else if (e.getEMensagem().equals(Mensagens.EMensagem.MSG946_VPE)
							|| e.getEMensagem().equals(Mensagens.EMensagem.MSG675_VPE)) {
						gerarLinhaBeneficiario(linha, iBeneficiario, e, "BRPM"); // rpc
					} else {
						gerarLinhaBeneficiario(linha, iBeneficiario, e, "B"); // bd.rpt
					}

					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				// Validar dependentes da pensao alimenticia
				// do benef. com rendimentos tributaveis
				if (iBeneficiario.getBdeRendimentos() != null
						&& iBeneficiario.getBdeRendimentos().getPaDependentes() != null) {

					Stopwatch sw = Stopwatch.createStarted();
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("I ValidacoesPensaoAlimenticiaDependente BdeRendimentos "
								+ iBeneficiario.getBdeRendimentos().getPaDependentes().size() + " reg");
					}
					for (PaDependentes pa : iBeneficiario.getBdeRendimentos().getPaDependentes()) {
						// Reset for each alimentando, so each one with results gets exactly one
						// subtitle before its first item line. One with no results gets none.
						gerarLinha = true;

						// Valida
						List<RetornoRegraValidacao> lstRetornoPA = verificacaoRegrasNegocioBC
								.getRetornoValidacoesPensaoAlimenticiaDependente(pa, ETipoMsg.VPE, criarAvisos);

						for (RetornoRegraValidacao e : lstRetornoPA) {
							if (gerarLinha) {
								gerarLinhaSubTitulo(linha, "Alimentando", pa.getNome(), e);
								gerarLinha = false;
							}
							// The parent id is the beneficiário's. ABDR here and ABDJ below tell
							// which of its rendimentos the alimentando belongs to.
							gerarLinhaPensaoAlimenticia(linha, String.valueOf(iBeneficiario.getId()),
									String.valueOf(pa.getPadepId()), pa.getNumeroDocumento(), e, "ABDR");
							if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
								setExisteErroInformacoes(true);
							}
						}
					}
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("E ValidacoesPensaoAlimenticiaDependente BdeRendimentos: " + sw.stop());
					}
				}

				// Validar dependentes da pensao alimenticia
				// do benef. com rendim. exigib.susp
				if (iBeneficiario.getBdeJudiciais() != null
						&& iBeneficiario.getBdeJudiciais().getPaDependentes() != null) {

					Stopwatch sw = Stopwatch.createStarted();
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("I ValidacoesPensaoAlimenticiaDependente BdeJudiciais "
								+ iBeneficiario.getBdeJudiciais().getPaDependentes().size() + " reg");
					}

					for (PaDependentes pa : iBeneficiario.getBdeJudiciais().getPaDependentes()) {
						gerarLinha = true;

						// Valida
						List<RetornoRegraValidacao> lstRetornoPA = verificacaoRegrasNegocioBC
								.getRetornoValidacoesPensaoAlimenticiaDependente(pa, ETipoMsg.VPE, criarAvisos);

						for (RetornoRegraValidacao e : lstRetornoPA) {
							if (gerarLinha) {
								gerarLinhaSubTitulo(linha, "Alimentando", pa.getNome(), e);
								gerarLinha = false;
							}
							gerarLinhaPensaoAlimenticia(linha, String.valueOf(iBeneficiario.getId()),
									String.valueOf(pa.getPadepId()), pa.getNumeroDocumento(), e, "ABDJ");
							if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
								setExisteErroInformacoes(true);
							}
						}
					}
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("E ValidacoesPensaoAlimenticiaDependente BdeJudiciais: " + sw.stop());
					}

				}

				// PrevidenciaComplementar do benef. com rendim.
				// tributaveis
				if (iBeneficiario.getBdeRendimentos() != null
						&& iBeneficiario.getBdeRendimentos().getPpValores() != null) {

					Stopwatch sw = Stopwatch.createStarted();
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("I ValidacoesPrevidenciaComplementar" + " BdeRendimentos "
								+ iBeneficiario.getBdeRendimentos().getPpValores().size() + " reg");
					}

					for (PpValores pp : iBeneficiario.getBdeRendimentos().getPpValores()) {
						gerarLinha = true;
						// Valida
						List<RetornoRegraValidacao> lstRetornoPA = verificacaoRegrasNegocioBC
								.getRetornoValidacoesPrevidenciaComplementar(pp, ETipoMsg.VPE, criarAvisos);

						for (RetornoRegraValidacao e : lstRetornoPA) {
							if (gerarLinha) {
								gerarLinhaSubTitulo(linha, "Previdência Complementar", pp.getNome(), e);
								gerarLinha = false;
							}
							gerarLinhaPrevidenciaComplementar(linha, String.valueOf(iBeneficiario.getId()),
									String.valueOf(pp.getPpId()), pp.getNumeroDocumento(), e, "PBDR");
							if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
								setExisteErroInformacoes(true);
							}
						}
					}
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("E ValidacoesPrevidenciaComplementar BdeRendimentos:" + sw.stop());
					}

				}

				// PrevidenciaComplementar do benef. com rendim.
				// exigib.susp
				if (iBeneficiario.getBdeJudiciais() != null && iBeneficiario.getBdeJudiciais().getPpValores() != null) {

					Stopwatch sw = Stopwatch.createStarted();
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("I ValidacoesPrevidenciaComplementar" + " BdeJudiciais de "
								+ iBeneficiario.getBdeJudiciais().getPpValores().size() + " reg");
					}

					for (PpValores pp : iBeneficiario.getBdeJudiciais().getPpValores()) {
						gerarLinha = true;
						// Valida
						List<RetornoRegraValidacao> lstRetornoPA = verificacaoRegrasNegocioBC
								.getRetornoValidacoesPrevidenciaComplementar(pp, ETipoMsg.VPE, criarAvisos);

						for (RetornoRegraValidacao e : lstRetornoPA) {
							if (gerarLinha) {
								gerarLinhaSubTitulo(linha, "Previdência Complementar", pp.getNome(), e);
								gerarLinha = false;
							}
							gerarLinhaPrevidenciaComplementar(linha, String.valueOf(iBeneficiario.getId()),
									String.valueOf(pp.getPpId()), pp.getNumeroDocumento(), e, "PBDJ");
							if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
								setExisteErroInformacoes(true);
							}
						}
					}
					if (UtilsIni.isLogDebug()) {
						LOGGER.debug("E ValidacoesPrevidenciaComplementar BdeJudiciais:" + sw.stop());
					}
				}

				// Fired once per beneficiário, after its alimentandos and previdência entries.
				notificadorRegistroVerificado.disparaObservadores();
			}

			// Clearing detaches every entity loaded for this page, so memory stays bounded by one
			// page. Objects from earlier pages must not be used for lazy loading after this.
			beneficiarioDeclaranteBC.getEntityManager().clear();

			// The percentage is truncated to an integer: page 3 of 7 logs 42%.
			LOGGER.debug("Pendencias do beneficiário declarante - "
					+ (int) (100.0 * beneficiarioDeclaranteBC.getCurrentPage() / beneficiarioDeclaranteBC.getMaxPages()) + "% - "
					+ cron.getLap() + " ms");
			// One rate sample per page.
			atualizarTaxa();
		}

		gerarLinhaTitulo(linha, "Beneficiários", !achouErro);
		appendToLog(linha);
		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Atualiza a media das ultimas 100 medições de tempo.
	 */
	private void atualizarTaxa() {
		// Each sample is cronGeral's lap divided by 1000. The queue keeps only the newest 100
		// samples, so the 101st add drops the oldest. The rate is the plain mean of what remains.
		double taxaUltimapagina = (cronGeral.getLap() / 1000.0);
		historicoTaxa.add(taxaUltimapagina);
		
		if(historicoTaxa.size() > 100) {
			historicoTaxa.poll();
		}
		
		double total = 0.0;
		int qtd = 0;
		for(Double taxa : historicoTaxa) {
			total+=taxa;
			qtd++;
		}
		
		if(qtd == 0){
			return;
		}
		
		taxaVerificacoesPorMs = total/qtd;
	}

	/**
	 * Verifica pendências nos Processos e cria strings de log com erros e avisos.
	 *
	 * @return boolean verdadeiro se não houve interrupção.
	 */
	private boolean verificarPendenciasProcesso() {
		// A section switched off by a DIRF flag returns true, so the chain in verificarPendencias
		// carries on.
		if (!dirfs.isComProcesso()) {
			return true;
		}

		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		// Reset once per section. Since it is not reset per record, once one processo has an
		// error, every later processo title in this section is written without Ok.
		achouErro = false;
		boolean colocarTitulo = false;

		ProcessoBC bc = new ProcessoBC(emPai);
		bc.initPaginationVerificarPendencia(RECORDS_PAGE, totalProcessos);
		Cronometer cron = new Cronometer();
		cron.start();
		while (bc.hasPages() && !pararVerificacao()) {
			List<Processo> lista = bc.listarVerificarPendencia();
			if (!lista.isEmpty()) {
				// Set again on every non-empty page, so the first titled record after each such
				// page also carries the section header.
				colocarTitulo = true;
			}

			if (UtilsIni.isLogDebug()) {
				System.out.println("vp-proc-pag:" + bc.getCurrentPage() + "/" + bc.getMaxPages());
			}

			for (Processo proc : lista) {
				if (pararVerificacao()) {
					break;
				}
				totalRegistrosVerificados++;

				// A fresh list for each processo, so each one's lines and title go to the log as
				// soon as it is checked.
				List<String> linha = new ArrayList<>();

				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesProcesso(proc,
						ETipoMsg.VPE, criarAvisos);
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaProcesso(linha, proc, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}

				}

				// Beneficiários come from the processo's own collection, not from a separate page,
				// and are not counted in totalRegistrosVerificados.
				for (BeneficiarioProcesso iBeneficiario : proc.getBeneficiarioProcessos()) {
					// Validações
					lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesBeneficiarioProc(iBeneficiario,
							ETipoMsg.VPE, criarAvisos);
					// Montagem das linhas
					for (RetornoRegraValidacao e : lstRetorno) {
						// se moléstia grava como PROCM
						if (e.getEMensagem() != null && (e.getEMensagem().equals(Mensagens.EMensagem.MSG657_VPE)
								|| e.getEMensagem().equals(Mensagens.EMensagem.MSG458_VPE))) {
							gerarLinhaBeneficiario(linha, iBeneficiario, e, "PROCM");
						} else if (e.getEMensagem().equals(Mensagens.EMensagem.MSG311_JUD_VPE)
								|| e.getEMensagem().equals(Mensagens.EMensagem.MSG312_JUD_VPE)
								|| e.getEMensagem().equals(Mensagens.EMensagem.MSG105_JUD_VPE)) {
							gerarLinhaBeneficiario(linha, iBeneficiario, e, "PROCT");
						} else {
							gerarLinhaBeneficiario(linha, iBeneficiario, e, "BP");
						}
						if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
							setExisteErroInformacoes(true);
						}
					}
					// Fired once per beneficiário and again once per processo, so the number of
					// notifications is larger than totalRegistrosVerificados.
					notificadorRegistroVerificado.disparaObservadores();
				}
				notificadorRegistroVerificado.disparaObservadores();
				// A record gets a title when it produced lines or the declaration is not large.
				// The section header goes with the first titled record after a non-empty page was
				// loaded.
				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha, proc.getNrProcesso() + "   " + "Processo" + " Justiça "
							+ ETipoProcesso.getEnum(proc.getTipoProcesso()).getDescricao(), !achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Processo", false);
						colocarTitulo = false;
					}
				}
				appendToLog(linha);
			}
			bc.getEntityManager().clear();

			LOGGER.debug("Pendencias Processo - " + (int) (100.0 * bc.getCurrentPage() / bc.getMaxPages()) + "% - "
					+ cron.getLap() + " ms");

			atualizarTaxa();
		}
		// Still set only when no record after the last non-empty page got a title, for example a
		// large declaration whose records were all clean. A single section line marked Ok is then
		// written.
		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Processo", true);
			appendToLog(linha);
		}
		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Verifica pendências nos rendimentos recebidos acumuladamente do Declarante e
	 * cria strings de log com erros e avisos.
	 *
	 * @return boolean verdadeiro se não houve interrupção.
	 */
	private boolean verificarPendenciasRRADeclarante() {
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;
		boolean colocarTitulo = false;
		boolean gerarLinha = true;

		// Pages through emPai with totalRraDecl; this section logs no progress and takes no rate
		// sample.
		RendimentosRecebidosAcumuladamenteDeclaranteBC bc = new RendimentosRecebidosAcumuladamenteDeclaranteBC(emPai);
		bc.initPaginationVerificarPendencia(RECORDS_PAGE, totalRraDecl);

		while (bc.hasPages() && !pararVerificacao()) {
			List<RendimentosRecebidosAcumuladamenteDeclarante> lista = bc.listarVerificarPendencia();
			if (!lista.isEmpty()) {
				colocarTitulo = true;
			}
			for (RendimentosRecebidosAcumuladamenteDeclarante rra : lista) {
				if (pararVerificacao()) {
					break;
				}
				totalRegistrosVerificados++;

				List<String> linha = new ArrayList<>();

				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC
						.getRetornoValidacoesRRADeclarante(rra, ETipoMsg.VPE, criarAvisos);

				// Montagem das linhas
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaRRA(linha, rra, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				// validações RRA Valor Declarante
				lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesRrdValor(rra.getRrdValor(),
						ETipoMsg.VPE, criarAvisos);
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaRRAValor(linha, rra.getRrdValor(), e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				// Validar dependentes da pensao alimenticia do Declarante
				if (rra.getRrdValor() != null && rra.getRrdValor().getPaDependentes() != null) {

					for (PaDependentes pa : rra.getRrdValor().getPaDependentes()) {
						gerarLinha = true;

						// Valida
						List<RetornoRegraValidacao> lstRetornoPA = verificacaoRegrasNegocioBC
								.getRetornoValidacoesPensaoAlimenticiaDependente(pa, ETipoMsg.VPE, criarAvisos);

						for (RetornoRegraValidacao e : lstRetornoPA) {
							if (gerarLinha) {
								gerarLinhaSubTitulo(linha, "Alimentando", pa.getNome(), e);
								gerarLinha = false;
							}
							gerarLinhaPensaoAlimenticia(linha, String.valueOf(rra.getRraId()),
									String.valueOf(pa.getPadepId()), pa.getNumeroDocumento(), e, "ABDRRA");
							if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
								setExisteErroInformacoes(true);
							}
						}
					}
				}

				notificadorRegistroVerificado.disparaObservadores();

				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha,
							UtilitariosString.formatarNi(rra.getPessoa().getNumeroDocumento()) + " - "
									+ rra.getPessoa().getNome(),
							!achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Rendimentos recebidos acumuladamente - Declarante", false);
						colocarTitulo = false;
					}
				}

				appendToLog(linha);

			}
			bc.getEntityManager().clear();
		}

		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Rendimentos recebidos acumuladamente - Declarante", true);
			appendToLog(linha);
		}
		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Verifica pendências nos rendimentos recebidos acumuladamente do Processo e
	 * cria strings de log com erros e avisos.
	 *
	 * @return boolean verdadeiro se não houve interrupção.
	 */
	private boolean verificarPendenciasRRAProcesso() {
		if (!dirfs.isComProcesso()) {
			return true;
		}
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;
		boolean colocarTitulo = false;
		RendimentosRecebidosAcumuladamenteProcessoBC bc = new RendimentosRecebidosAcumuladamenteProcessoBC(emPai);
		bc.initPaginationVerificarPendencia(RECORDS_PAGE, totalRraProc);

		while (bc.hasPages() && !pararVerificacao()) {
			List<RendimentosRecebidosAcumuladamenteProcesso> lista = bc.listarVerificarPendencia();
			if (!lista.isEmpty()) {
				colocarTitulo = true;
			}
			for (RendimentosRecebidosAcumuladamenteProcesso rra : lista) {
				if (pararVerificacao()) {
					break;
				}
				totalRegistrosVerificados++;

				List<String> linha = new ArrayList<>();

				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC
						.getRetornoValidacoesRRAProcesso(rra, ETipoMsg.VPE, criarAvisos);

				// Montagem das linhas
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaRRA(linha, rra, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				// validações RRA Valor processo
				lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesRrpValor(rra.getRrpValor(), ETipoMsg.VPE,
						criarAvisos);
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaRRAValor(linha, rra.getRrpValor(), e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha,
							UtilitariosString.formatarNi(rra.getPessoa().getNumeroDocumento()) + " - "
									+ rra.getPessoa().getNome(),
							!achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Rendimentos recebidos acumuladamente - Justiça", false);
						colocarTitulo = false;
					}
				}
				appendToLog(linha);

				// Fired after the lines are appended; the RRA declarante section fires before
				// appending.
				notificadorRegistroVerificado.disparaObservadores();
			}
			bc.getEntityManager().clear();
		}

		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Rendimentos recebidos acumuladamente - Justiça", true);
			appendToLog(linha);
		}

		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Verifica pendências dos planos de saúde.
	 *
	 * @return boolean verdadeiro se não houve interrupção.
	 */
	private boolean verificarPendenciasPS() {
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();
		achouErro = false;
		boolean colocarTitulo = false;

		Cronometer cron = new Cronometer();
		cron.start();

		OperadoraBC bc = new OperadoraBC(emPai);
		TitularBC titBc = new TitularBC(emFilhos);
		DependenteBC depBC = DependenteBC.getInstance();
		TitularReembolsoBC titReemBc = new TitularReembolsoBC(emFilhos);
		DependenteReembolsoBC depRBC = new DependenteReembolsoBC(emFilhos);

		// Operadoras use initPagination and findAll rather than the verificarPendencia variants.
		bc.initPagination(RECORDS_PAGE, totalOperadora);

		while (bc.hasPages() && !pararVerificacao()) {
			List<Operadora> lista = bc.findAll();
			if (!lista.isEmpty()) {
				colocarTitulo = true;
			}

			for (Operadora op : lista) {
				if (pararVerificacao()) {
					break;
				}
				// Only operadoras are counted. Titulares, dependentes and reembolsos are validated
				// without counting, although getTotalRegistros includes titulares in the total.
				totalRegistrosVerificados++;

				List<String> linha = new ArrayList<>();
				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC
						.getRetornoValidacoesOperadora(op, ETipoMsg.VPE, criarAvisos);

				// Montagem das linhas
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaOperadoraPlanoSaude(linha, op, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}

				}

				List<RetornoRegraValidacao> lstRetornoTitDep;

				// Titulares are paged per operadora, and the operadora id is passed where other
				// sections pass a total.
				titBc.initPaginationVerificarPendencia(RECORDS_PAGE, op.getOpeId());

				// This loop tests only hasPages. The stop flag is tested inside, once per titular.
				while (titBc.hasPages()) {
					List<Titular> listaTit = titBc.listarVerificarPendencia(op.getOpeId());
					for (Titular tit : listaTit) {
						if (pararVerificacao()) {
							break;
						}
						lstRetornoTitDep = verificacaoRegrasNegocioBC.getRetornoValidacoesTitularPS(tit, ETipoMsg.VPE,
								criarAvisos);
						// Montagem das linhas
						for (RetornoRegraValidacao retornoTitular : lstRetornoTitDep) {
							gerarLinhaTitularPlanoSaude(linha, tit, retornoTitular);
							if (retornoTitular.getNivelSeveridade() == ENivelSeveridade.ERRO) {
								setExisteErroInformacoes(true);
							}
						}
						// Reembolso Titular
						List<TitularReembolso> listaTR = titReemBc.pesquisarTitularReembolso("", null, "", null, tit,
								false);
						for (TitularReembolso reembTitular : listaTR) {
							lstRetornoTitDep = verificacaoRegrasNegocioBC
									.getRetornoValidacoesTitularReembolso(reembTitular, ETipoMsg.VPE, criarAvisos);
							// Montagem das linhas
							for (RetornoRegraValidacao retornoReembTitular : lstRetornoTitDep) {
								gerarLinhaReembolsoTitularPlanoSaude(linha, reembTitular, retornoReembTitular);
								if (retornoReembTitular.getNivelSeveridade() == ENivelSeveridade.ERRO) {
									setExisteErroInformacoes(true);
								}
							}
						}
						// Dependente
						List<Dependente> listaDep = depBC.pesquisarDependente("", null, "", null, tit, false);
						for (Dependente dep : listaDep) {
							lstRetornoTitDep = verificacaoRegrasNegocioBC.getRetornoValidacoesDependentePS(dep,
									ETipoMsg.VPE, criarAvisos);
							// Montagem das linhas
							for (RetornoRegraValidacao retornoDependente : lstRetornoTitDep) {
								gerarLinhaDependentePlanoSaude(linha, dep, retornoDependente);
								if (retornoDependente.getNivelSeveridade() == ENivelSeveridade.ERRO) {
									setExisteErroInformacoes(true);
								}
							}
							// Reembolso Dependente
							List<DependenteReembolso> listaDepR = depRBC.pesquisarDependenteReembolso("", null, "",
									null, dep, false);
							for (DependenteReembolso reembDependente : listaDepR) {
								lstRetornoTitDep = verificacaoRegrasNegocioBC
										.getRetornoValidacoesDependenteReembolso(reembDependente, ETipoMsg.VPE,
												criarAvisos);
								// Montagem das linhas
								for (RetornoRegraValidacao retornoReembDependente : lstRetornoTitDep) {
									gerarLinhaReembolsoDependentePlanoSaude(linha, reembDependente,
											retornoReembDependente);
									if (retornoReembDependente.getNivelSeveridade() == ENivelSeveridade.ERRO) {
										setExisteErroInformacoes(true);
									}
								}
							}
						}
						// Fired once per titular.
						notificadorRegistroVerificado.disparaObservadores();
					}

					// Titulares were read through titBc, built on emFilhos, and are cleared after
					// each titular page. The operadoras came through bc, built on emPai, and are
					// cleared only after their own page below.
					titBc.getEntityManager().clear();

					LOGGER.debug("Pendencias titular do plano de saúde - "
							+ (int) (100.0 * titBc.getCurrentPage() / titBc.getMaxPages()) + "% - " + cron.getLap()
							+ " ms");

					atualizarTaxa();
				}

				notificadorRegistroVerificado.disparaObservadores();
				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha,
							UtilitariosString.formatarNi(op.getPessoa().getNumeroDocumento()) + "   "
									+ "Plano privado de assistência à saúde - coletivo empresarial",
							!achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Plano privado de assistência à saúde - coletivo empresarial", false);
						colocarTitulo = false;
					}
				}
				appendToLog(linha);
			}
			bc.getEntityManager().clear();

			LOGGER.debug("Pendencias do plano de saúde - " + (int) (100.0 * bc.getCurrentPage() / bc.getMaxPages())
					+ "% - " + cron.getLap() + " ms");

		}
		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Plano privado de assistência à saúde - coletivo empresarial", true);
			appendToLog(linha);
		}
		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Verifica pendências em Fundo Clube e cria strings de log com erros e avisos.
	 *
	 * @return boolean verdadeiro se não houve interrupção.
	 */
	private boolean verificarPendenciasFundoClube() {

		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;

		boolean colocarTitulo = false;

		FundoClubeBC fundoClubeBC = new FundoClubeBC(emPai);

		// Page size 1 here means one fundo clube per outer page, with its beneficiários paged by
		// RECORDS_PAGE inside. The progress log and the rate sample are therefore taken once per
		// fundo.
		fundoClubeBC.initPaginationVerificarPendencia(1, totalFundoClube);

		BeneficiarioFundoClubeBC bfcBC = new BeneficiarioFundoClubeBC(emFilhos);

		Cronometer cron = new Cronometer();
		cron.start();
		while (fundoClubeBC.hasPages() && !pararVerificacao()) {

			List<FundoClube> lista = fundoClubeBC.listarVerificarPendencias();
			if (!lista.isEmpty()) {
				colocarTitulo = true;
			}

			int listaelemento = 1;
			int listasize = lista.size();
			for (FundoClube fc : lista) {
				if (UtilsIni.isLogDebug()) {
					System.out.println("Verificando fundo clube: " + listaelemento + "/" + listasize);
				}
				listaelemento++;
				if (pararVerificacao()) {
					break;
				}
				totalRegistrosVerificados++;
				List<String> linha = new ArrayList<>();

				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesFundoClube(fc,
						ETipoMsg.VPE, criarAvisos);
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaFundoClube(linha, fc, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				// Beneficiários are paged per fundo by its id and are not counted in
				// totalRegistrosVerificados.
				bfcBC.initPaginationVerificarPendencia(RECORDS_PAGE, fc.getFclId());
				while (bfcBC.hasPages() && !pararVerificacao()) {
					List<BeneficiarioFundoClube> listaBenef = bfcBC.listarVerificarPendencias(fc.getFclId());

					if (UtilsIni.isLogDebug()) {
						System.out.println("vp-fc:" + fc.getFclId() + " vp-bfc-pag:" + bfcBC.getCurrentPage() + "/"
								+ bfcBC.getMaxPages());
					}

					for (BeneficiarioFundoClube iBeneficiario : listaBenef) {
						if (pararVerificacao()) {
							break;
						}
						// Validações
						List<RetornoRegraValidacao> lstRetornoBenef = verificacaoRegrasNegocioBC
								.getRetornoValidacoesBeneficiarioFC(iBeneficiario, ETipoMsg.VPE, criarAvisos);

						// Montagem das linhas
						for (RetornoRegraValidacao e : lstRetornoBenef) {
							if (e.getAtributo().equals(EAtributo.RIO_VALOR_PAGO_ANO)
									|| e.getAtributo().equals(EAtributo.RIO_DESC_REND_ISENTOS)) {
								gerarLinhaBeneficiario(linha, iBeneficiario, e, "BFI"); // bd.proprio
																						// (Imunes
																						// e
																						// isentas)
							} else if (e.getEMensagem().equals(Mensagens.EMensagem.MSG456_VPE)) {
								gerarLinhaBeneficiario(linha, iBeneficiario, e, "BFM"); // beneficiario
																						// moléstia
																						// grave.
							} else {
								gerarLinhaBeneficiario(linha, iBeneficiario, e, "BF");
							}
							if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
								setExisteErroInformacoes(true);
							}
						}
						notificadorRegistroVerificado.disparaObservadores();
					}

					// Cleared once per beneficiário page of this fundo.
					bfcBC.getEntityManager().clear();
				}

				LOGGER.debug("Pendencias dos beneficiários do fundo clube - "
						+ (int) (100.0 * fundoClubeBC.getCurrentPage() / fundoClubeBC.getMaxPages()) + "% - "
						+ cron.getLap() + " ms");

				atualizarTaxa();

				// The fundo title is written only after all of its beneficiário pages, so it heads
				// their lines.
				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha, UtilitariosString.formatarNi(fc.getPessoa().getNumeroDocumento()) + "   "
							+ fc.getPessoa().getNome() + "   " + "Fundos ou clubes de investimento", !achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Fundos ou clubes de investimento", false);
						colocarTitulo = false;
					}
				}
				appendToLog(linha);
				notificadorRegistroVerificado.disparaObservadores();
			}
			fundoClubeBC.getEntityManager().clear();
		}

		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Fundos ou clubes de investimento", true);
			appendToLog(linha);
		}

		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Verifica pendencias nos rendimentos pagos a residente ou domiciliada no
	 * exterior.
	 *
	 * @return boolean verdadeiro se não houve interrupção.
	 */
	private boolean verificarRendimPagoResidenteExterior() {
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;
		boolean colocarTitulo = false;

		RendimentosPagosResidentesExteriorBC bc = new RendimentosPagosResidentesExteriorBC(emPai);

		// Built with no entity manager, unlike bc on emPai. Each remessa's values are fetched by
		// its id inside the loop.
		ValorRemessaBC vrBC = new ValorRemessaBC();

		bc.initPagination(RECORDS_PAGE, totalRendExterior);

		while (bc.hasPages() && !pararVerificacao()) {
			List<RendimentosPagosResidentesExterior> lista = bc.findAll();
			if (!lista.isEmpty()) {
				colocarTitulo = true;
			}

			for (RendimentosPagosResidentesExterior rend : lista) {
				if (pararVerificacao()) {
					break;
				}
				totalRegistrosVerificados++;

				List<String> linha = new ArrayList<>();
				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC
						.getRetornoValidacoesRendPagoResidenteExterior(rend, ETipoMsg.VPE, criarAvisos);

				// Montagem das linhas
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaRPRE(linha, rend, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				// Validando valores da remessa
				List<ValorRemessa> listaVR = vrBC.pesquisarRemessa("", rend.getRemId(), false);
				for (ValorRemessa vr : listaVR) {
					lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesValorRemessa(vr, ETipoMsg.VPE,
							criarAvisos);

					for (RetornoRegraValidacao e : lstRetorno) {
						gerarLinhaRPREVR(linha, vr, e);
						if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
							setExisteErroInformacoes(true);
						}
					}
				}

				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha, "Beneficiário - " + rend.getNome(), !achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Rendimentos pagos a residentes ou domiciliados no exterior", false);
						colocarTitulo = false;
					}
				}
				appendToLog(linha);

				notificadorRegistroVerificado.disparaObservadores();
			}

			bc.getEntityManager().clear();
		}

		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Rendimentos pagos a residentes ou domiciliados no exterior", true);
			appendToLog(linha);
		}

		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	private boolean verificarSCP() {
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;
		boolean colocarTitulo = false;
		SociedadeContaParticipacaoBC bc = new SociedadeContaParticipacaoBC(emPai);

		bc.initPagination(RECORDS_PAGE, totalScp);

		while (bc.hasPages() && !pararVerificacao()) {
			List<SociedadeContaParticipacao> lista = bc.findAll();
			if (!lista.isEmpty()) {
				colocarTitulo = true;
			}

			for (SociedadeContaParticipacao scp : lista) {
				if (pararVerificacao()) {
					break;
				}
				totalRegistrosVerificados++;

				List<String> linha = new ArrayList<>();
				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesSCP(scp,
						ETipoMsg.VPE, criarAvisos);

				// Montagem das linhas
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaSCP(linha, scp, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				// Participants come from the SCP's own collection and are not counted.
				for (SociedadeContaParticipacaoParticipante scpp : scp.getScpParticipante()) {
					// Validações
					lstRetorno = verificacaoRegrasNegocioBC.getRetornoValidacoesParticipante(scpp, ETipoMsg.VPE,
							criarAvisos);

					// Montagem das linhas
					for (RetornoRegraValidacao e : lstRetorno) {
						gerarLinhaSCPParticipante(linha, scpp, e);
						if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
							setExisteErroInformacoes(true);
						}
					}
				}

				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha, "Sociedade em Conta de Participação - " + scp.getPessoa().getNome(),
							!achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Sociedade em Conta de Participação", false);
						colocarTitulo = false;
					}
				}

				appendToLog(linha);

				notificadorRegistroVerificado.disparaObservadores();
			}

			bc.getEntityManager().clear();
		}

		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Sociedade em Conta de Participação", true);
			appendToLog(linha);
		}

		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Verifica tipo <i>VEPIM</i> indicando Rendimentos pagos as entidades imunes e
	 * isentas.
	 *
	 * @return boolean retorna verdadeiro se não houve interrupção
	 */
	private boolean verificarPendenciasRII() {
		VerificacaoRegrasNegocioBC verificacaoRegrasNegocioBC = new VerificacaoRegrasNegocioBC();

		achouErro = false;
		boolean colocarTitulo = false;

		RendimentosImunesIsentosBC bc = new RendimentosImunesIsentosBC(emPai);

		bc.initPagination(RECORDS_PAGE, totalRii);

		while (bc.hasPages() && !pararVerificacao()) {
			List<RendimentosImunesIsentos> lista = bc.findAll();
			if (!lista.isEmpty()) {
				colocarTitulo = true;
			}

			for (RendimentosImunesIsentos rii : lista) {
				if (pararVerificacao()) {
					break;
				}
				totalRegistrosVerificados++;

				List<String> linha = new ArrayList<>();
				// Validações
				List<RetornoRegraValidacao> lstRetorno = verificacaoRegrasNegocioBC
						.getRetornoValidacoesImunesIsentos(rii, ETipoMsg.VPE, criarAvisos);

				// Montagem das linhas
				for (RetornoRegraValidacao e : lstRetorno) {
					gerarLinhaRII(linha, rii, e);
					if (e.getNivelSeveridade() == ENivelSeveridade.ERRO) {
						setExisteErroInformacoes(true);
					}
				}

				if (!linha.isEmpty() || !declaracaoGrande) {
					gerarLinhaTitulo(linha,
							"Rendimentos pagos às entidades imunes/isentas - "
									+ UtilitariosString.formatarNi(rii.getPessoa().getNumeroDocumento()) + " - "
									+ rii.getPessoa().getNome(),
							!achouErro);
					if (colocarTitulo) {
						gerarLinhaTitulo(linha, "Rendimentos pagos às entidades imunes/isentas", false);
						colocarTitulo = false;
					}
				}

				appendToLog(linha);

				notificadorRegistroVerificado.disparaObservadores();
			}

			bc.getEntityManager().clear();
		}

		if (colocarTitulo) {
			List<String> linha = new ArrayList<>();
			gerarLinhaTitulo(linha, "Rendimentos pagos às entidades imunes/isentas", true);
			appendToLog(linha);
		}

		if (pararVerificacao()) {
			return false;
		}
		return true;
	}

	/**
	 * Para execução em caso de parada proposital ou excesso de erros.
	 *
	 * @return boolean
	 */
	private boolean pararVerificacao() {
		// Reaching the configured maximum of errors sets the stop flag permanently, so the rest of
		// the run stops just as it would on a user request. The flag is cleared only at the start
		// of verificarPendencias.
		if (totalErros >= UtilsIni.getNumeroMaximoErros()) {
			pararVerificacao = true;
		}

		return pararVerificacao;
	}

	/**
	 * Método que inicializa a verificação de pendências no DIRF.
	 *
	 * @param criarAvisos
	 *            Indica se devem ser criados avisos.
	 * @return Indica sucesso ou erro.
	 */
	@Override
	public boolean verificarPendencias(boolean criarAvisos) {
		LOGGER.info("Iniciando a verificação de pendências.");
		cronGeral.start();
		// The managers are nulled by update and after a complete run, so they are fetched again
		// here.
		if (emPai == null) {
			emPai = HibernateUtil.getEntityPai();
		}
		if (emFilhos == null) {
			emFilhos = HibernateUtil.getEntityFilhos();
		}

		if (UtilsIni.isLogDebug()) {
			listarTotaisRegistros();
		}

		// Set before any section runs. incrementarAvisosErrosEncontrados may turn it off partway
		// through, and every validation after that receives the new value.
		this.criarAvisos = criarAvisos;
		inicioVP();

		// Clears state left by a previous run on this instance. totalRegistros and the per-section
		// totals are not touched here.
		pararVerificacao = false;
		existeErroInformacoes = false;
		existeErroResponsavel = false;
		zerarContadores();

		verificaDeclaracaoGrande();

		Cronometer cron = new Cronometer();

		cron.start();
		// criar/carregar nis para validação cruzada
		carregarNisDeclaracaoCorrente();
		long tempoPreparacao = cron.getLap();

		// These maps are static and shared through the BC classes. They are created fresh for each
		// run and nulled in fimVP, so only one verification may run at a time.
		PaDependentesBC.NOMES_DUPLICADOS_DEP = new HashMap<>();
		PaDependentesBC.DOC_DUPLICADOS_DEP = new HashMap<>();
		PpValoresBC.CNPJ_DUPLICADOS = new HashMap<>();

		// Obtem a DIRF.
		if (dirfsBC == null) {
			dirfsBC = new DirfsBC();
		}

		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Refreshes the open DIRF if the persistence context holds it. Otherwise it loads the
		// first DIRF, makes that the open one and refreshes it.
		if (HibernateUtil.isContaisInEmDirf(DirfsBC.getDirfAberta())) {
			HibernateUtil.refresh(DirfsBC.getDirfAberta());
		} else {
			DirfsBC.setDirfAberta(dirfs = dirfsBC.findFirst());
			HibernateUtil.refresh(DirfsBC.getDirfAberta());
		}

		// The sections below use this field, which holds the object from getClone detached from
		// the persistence context. Any dirfs passed to the constructor is replaced here.
		dirfs = DirfsBC.getDirfAberta().getClone();
		HibernateUtil.detach(dirfs);

		if (dirfs == null) {
			return false;
		}
		// The screen log is cleared only here, after the DIRF is loaded.
		listaStrings.limparListaStringsMemoria();

		// Declaração
		LOGGER.debug("Verificando pendências das informações da declaração...");
		// Each step runs only if the previous one returned true and the flag is still clear. Any
		// false ends the run through fimVP(false), and the lines already written stay in the log.
		if (!pararVerificacao && verificarPendenciasDirf()) {
			LOGGER.debug(
					"Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: " + cron.getElapsed() + " ms.");

			// Segue para ResponsavelPreenchimento.
			LOGGER.debug("Verificando pendências do responsável pelo preenchimento...");
			if (!pararVerificacao && verificarPendenciasResponsavel()) {
				LOGGER.debug(
						"Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: " + cron.getElapsed() + " ms.");

				// Segue para Beneficiário do Declarante
				LOGGER.debug("Verificando pendências dos beneficiários do declarante...");
				if (!pararVerificacao && verificarPendenciasBeneficiarioDeclarante()) {
					LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
							+ cron.getElapsed() + " ms.");

					// Segue para Processo.
					LOGGER.debug("Verificando pendências dos processos de justiça...");
					if (!pararVerificacao && verificarPendenciasProcesso()) {
						LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
								+ cron.getElapsed() + " ms.");

						// Segue para rendimento recebidos acumulandamente.
						// Declarante
						LOGGER.debug("Verificando pendências dos rendimentos recebidos acumuladamente do declarante...");
						if (!pararVerificacao && verificarPendenciasRRADeclarante()) {
							LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
									+ cron.getElapsed() + " ms.");

							// Rendimentos recebidos acumuladamente Processo
							LOGGER.debug("Verificando pendências dos rendimentos recebidos acumuladamente do processo...");
							if (!pararVerificacao && verificarPendenciasRRAProcesso()) {
								LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
										+ cron.getElapsed() + " ms.");

								// Plano de Saúde
								LOGGER.debug("Verificando pendências dos planos de saúde...");
								if (!pararVerificacao && verificarPendenciasPS()) {
									LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
											+ cron.getElapsed() + " ms.");

									// Fundo Clube
									LOGGER.debug("Verificando pendências dos fundos clube de invesimento...");
									if (!pararVerificacao && verificarPendenciasFundoClube()) {
										LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
												+ cron.getElapsed() + " ms.");

										// Rendimentos pagos a Residente no
										// exterior
										LOGGER.debug(
												"Verificando pendências dos rendimentos pagos à residentes no exterior...");
										if (!pararVerificacao && verificarRendimPagoResidenteExterior()) {
											LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
													+ cron.getElapsed() + " ms.");

											LOGGER.debug("Verificando pendências das sociedade em conta participação...");
											if (!pararVerificacao && verificarSCP()) {
												LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
														+ cron.getElapsed() + " ms.");

												// Rendimentos imunes e isentos
												LOGGER.debug("Verificando pendências dos rendimentos imuntes e isentos...");
												if (!pararVerificacao && verificarPendenciasRII()) {
													LOGGER.debug("Pendências verificadas em: " + cron.getLap() + "ms. Tempo total: "
															+ cron.getElapsed() + " ms.");
													// VERIFICACAO DA DIRF REALIZADA
													LOGGER.info("Tempo de preparação dos dados de validações cruzadas: "
															+ Utils.stringTempo(tempoPreparacao));
													LOGGER.info("Total de erros da VP: " + getTotalErros());
													LOGGER.info("Total de avisos da VP: " + getTotalAvisos());
													LOGGER.info("Tempo total da VP: " + cron.getElapsed() + "ms (" + Utils.stringTempo(cron.getElapsed()) + ")");

													// Only a complete run drops the entity managers. The
													// next call fetches them again at its start.
													emPai = null;
													emFilhos = null;
													return fimVP(true);
												} else {
													return fimVP(false);
												}
											} else {
												return fimVP(false);
											}
										} else {
											return fimVP(false);
										}
									} else {
										return fimVP(false);
									}
								} else {
									return fimVP(false);
								}
							} else {
								return fimVP(false);
							}
						} else {
							return fimVP(false);
						}
					} else {
						return fimVP(false);
					}
				} else {
					return fimVP(false);
				}
			} else {
				return fimVP(false);
			}
		} else {
			return fimVP(false);
		}
	}

	private void carregarNisDeclaracaoCorrente() {
		try {

			// init comes first, and each group below then stores its NIs in
			// ValidacaoCruzadaHelper. Optional groups load only when the open DIRF has the
			// matching flag, with a stop check after each group.
			ValidacaoCruzadaHelper.init();

			// The declarante's NI is always stored. The responsável and inventariante are stored
			// only when non-null and non-empty.
			ValidacaoCruzadaHelper.guardarDeclarante(DirfsBC.getDirfAberta().getNrPfPj());
			if (DirfsBC.getDirfAberta().getRespPf() != null && !DirfsBC.getDirfAberta().getRespPf().isEmpty()) {
				ValidacaoCruzadaHelper.guardarResponsavelPreenchimento(DirfsBC.getDirfAberta().getRespPf());
			}
			if (DirfsBC.getDirfAberta().getCpfInventariante() != null
					&& !DirfsBC.getDirfAberta().getCpfInventariante().isEmpty()) {
				ValidacaoCruzadaHelper.guardarInventariante(DirfsBC.getDirfAberta().getCpfInventariante());
			}

			LOGGER.info("Recuperando NI dos beneficiários do declarante");
			new BeneficiarioDeclaranteBC().carregarNIBeneficiariosDeclaranteValidacaoCruzada();
			if (pararVerificacao()) {
				return;
			}

			LOGGER.info("Recuperando NI das entidades imune e isentas");
			for (String ni : new RendimentosImunesIsentosBC().obterListaNI()) {
				ValidacaoCruzadaHelper.guardar(ni, ETabela.RII);
			}
			if (pararVerificacao()) {
				return;
			}

			if (DirfsBC.getDirfAberta().isComSCP()) {
				LOGGER.info("Recuperando NI das sociedade em conta de participação");
				for (String ni : new SociedadeContaParticipacaoBC().obterListaNI()) {
					ValidacaoCruzadaHelper.guardar(ni, ETabela.SCP);
				}
				if (pararVerificacao()) {
					return;
				}
				LOGGER.info("Recuperando NI dos participantes das sociedade em conta de participação");
				for (String ni : new SociedadeContaParticipacaoParticipanteBC().obterListaNI()) {
					ValidacaoCruzadaHelper.guardarBeneficiarioSCP(ni);
				}
				if (pararVerificacao()) {
					return;
				}
			}

			if (DirfsBC.getDirfAberta().isComFundoClube()) {
				LOGGER.info("Recuperando NI dos fundo clube de investimento");
				for (String ni : FundoClubeBC.getInstance().obterListaNI()) {
					ValidacaoCruzadaHelper.guardar(ni, ETabela.FUNDO_CLUBE);
				}
				if (pararVerificacao()) {
					return;
				}

			}

			// One pass per ETipoPrevidencia value, and each NI is stored with its tipo.
			for (ETipoPrevidencia tipo : ETipoPrevidencia.values()) {
				LOGGER.info("Recuperando NI das previdências privadas");
				for (String ni : PpValoresBC.getInstance().obterListaNI(tipo)) {
					ValidacaoCruzadaHelper.guardarPrevidencia(ni, tipo);
				}
				if (pararVerificacao()) {
					return;
				}
			}

			if (DirfsBC.getDirfAberta().isComRemessaExterior()) {
				LOGGER.info("Recuperando NI dos residentes no exterior");
				for (String ni : new RendimentosPagosResidentesExteriorBC().obterListaNI()) {
					ValidacaoCruzadaHelper.guardarBeneficiarioRRE(ni);
				}
				if (pararVerificacao()) {
					return;
				}
			}

			if (DirfsBC.getDirfAberta().isComPlanoSaude()) {
				LOGGER.info("Recuperando NI dos prestadores dos titulares de reembolso do plano de saúde");
				for (String ni : new TitularReembolsoBC().obterListaNI()) {
					ValidacaoCruzadaHelper.guardarPrestadorServicoMedico(ni);
				}
				if (pararVerificacao()) {
					return;
				}
				LOGGER.info("Recuperando NI dos prestadores dos dependentes de reembolso do plano de saúde");
				for (String ni : new DependenteReembolsoBC().obterListaNI()) {
					ValidacaoCruzadaHelper.guardarPrestadorServicoMedico(ni);
				}
				if (pararVerificacao()) {
					return;
				}

				LOGGER.info("Recuperando NI das operadoras de plano de saúde");
				for (String ni : new OperadoraBC().obterListaNI()) {
					ValidacaoCruzadaHelper.guardar(ni, ETabela.PS_OPERADORA);
				}

				if (pararVerificacao()) {
					return;
				}
			}

			if (DirfsBC.getDirfAberta().isComProcesso()) {
				LOGGER.info("Recuperando NI dos benefciários de processos");
				new BeneficiarioProcessoBC().carregarNIProcessoValidacaoCruzada();
				if (pararVerificacao()) {
					return;
				}

				LOGGER.info("Recuperando NI dos advogados ou escritórios de advocacia do Processo");
				for (String ni : new ProcessoBC().obterListaNIAdvogados()) {
					ValidacaoCruzadaHelper.guardarAdvogado(ni);
				}

				LOGGER.info("Recuperando NI dos advogados ou escritórios de advocacia de RRA do Processo");
				for (String ni : new RendimentosRecebidosAcumuladamenteProcessoBC().obterListaNIAdvogados()) {
					ValidacaoCruzadaHelper.guardarAdvogado(ni);
				}

				if (pararVerificacao()) {
					return;
				}
			}

			// Alimentandos and the RRA declarante advogados are loaded whatever the DIRF flags.
			LOGGER.info("Recuperando NI dos alimentandos");
			for (String ni : PaDependentesBC.getInstance().obterListaNI()) {
				ValidacaoCruzadaHelper.guardarAlimentando(ni);
			}

			LOGGER.info("Recuperando NI dos advogados ou escritórios de advocacia de RRA do Declarante");
			for (String ni : new RendimentosRecebidosAcumuladamenteDeclaranteBC().obterListaNIAdvogados()) {
				ValidacaoCruzadaHelper.guardarAdvogado(ni);
			}

			if (pararVerificacao()) {
				return;
			}

		} catch (Exception e) {
			// If a stop was already requested, the exception is swallowed and the method returns.
			// Otherwise the run is flagged to stop and the exception is rethrown. Rethrowing the
			// caught Exception compiles without a throws clause because the try body throws only
			// unchecked exceptions.
			LOGGER.error(e.getMessage(), e);
			if (pararVerificacao()) {
				return;
			}
			pararVerificacaoPendencias();
			throw (e);
		}
	}

	/**
	 * Inicia a verificação. Não realiza nenhuma ação.
	 */
	private void inicioVP() {
	}

	/**
	 * Executado no final da VP - verificacao de pendencias; limpa as listas de
	 * duplicados e para o cronômetro geral.
	 *
	 * @param fimNormal
	 *            valor a retornar
	 * @return fimNormal
	 */
	private boolean fimVP(boolean fimNormal) {
		// Runs on every path that ends through fimVP. Besides nulling the static maps it stops
		// cronGeral, which getTempoDecorrido reads.
		PaDependentesBC.NOMES_DUPLICADOS_DEP = null;
		PaDependentesBC.DOC_DUPLICADOS_DEP = null;
		PpValoresBC.CNPJ_DUPLICADOS = null;

		cronGeral.stop();
		
		LOGGER.info("Fim da verificação de pendências.");
		return fimNormal;
	}

	/**
	 * Indica se existe erro no responsavel.
	 *
	 * @return boolean indicando se existe erro no responsavel.
	 */
	@Override
	public boolean isExisteErroResponsavel() {
		return existeErroResponsavel;
	}

	/**
	 * Define se existe erro no responsavel.
	 *
	 * @param existeErroResponsavel
	 *            se existe erro no responsavel.
	 */
	public void setExisteErroResponsavel(boolean existeErroResponsavel) {
		this.existeErroResponsavel = existeErroResponsavel;
	}

	/**
	 * Indica se existe erro nas informacoes.
	 *
	 * @return boolean indicando se existe erro nas informacoes.
	 */
	@Override
	public boolean isExisteErroInformacoes() {
		return existeErroInformacoes;
	}

	/**
	 * Define se existe erros nas informacoes.
	 *
	 * @param existeErroInformacoes
	 */
	public void setExisteErroInformacoes(boolean existeErroInformacoes) {
		this.existeErroInformacoes = existeErroInformacoes;
	}

	private void verificaDeclaracaoGrande() {
		ComprovanteBC compBC = new ComprovanteBC();
		// More than 5000 comprovantes makes the declaration large. Each section then gives a title
		// only to records that produced lines, so clean records are left out of the log.
		declaracaoGrande = compBC.countComprovante() > 5000;
	}

	public void listarTotaisRegistros() {

		// beneficiario declarante
		BeneficiarioDeclaranteBC benefDeclBC = new BeneficiarioDeclaranteBC();
		System.out.println("Total Beneficiario Declarante: " + benefDeclBC.getTotal());
		System.out.println(
				"Total Beneficiario Declarante -> prev. complementar rend. trib: " + benefDeclBC.getTotalPrevComplementarBDE());
		System.out.println("Total Beneficiario Declarante -> prev. complementar trib. exigib.: "
				+ benefDeclBC.getTotalPrevComplementarBJU());
		System.out.println("Total Beneficiario Declarante -> alimentandos rend. trib: " + benefDeclBC.getTotalAlimentandosBDE());
		System.out.println("Total Beneficiario Declarante -> alimentandos trib. exigib.: " + benefDeclBC.getTotalAlimentandosBJU());

		// fundo clube investimento
		FundoClubeBC fundoClubeBC = FundoClubeBC.getInstance();
		System.out.println("Total Fundo Clube: " + fundoClubeBC.getTotal());

		// beneficiario de fundo clube
		CountBfcBC bfcBC = CountBfcBC.getInstance();
		System.out.println("Total Beneficiario Fundo Clube: " + bfcBC.totalBeneficiario());

		// processo
		ProcessoBC procBC = new ProcessoBC();
		System.out.println("Total Processo: " + procBC.getTotal());

		// beneficiario de processo
		CountBprBC countBprBC = CountBprBC.getInstance();
		System.out.println("Total Beneficiario de Processo: " + countBprBC.totalBeneficiarios());

		// rendimentos recebidos acumuladamente declarante
		RendimentosRecebidosAcumuladamenteDeclaranteBC rraDeclBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		System.out.println("Total RRA Declarante: " + rraDeclBC.getTotal());
		System.out.println("Total RRA Declarante -> alimentando: " + rraDeclBC.getTotalAlimentandos());

		// rendimentos recebidos acumuladamente processo
		RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
		System.out.println("Total RRA Processo: " + rraProcBC.getTotal());
		System.out.println("Total RRA Processo -> alimentando: " + rraProcBC.getTotalAlimentandos());

		// operadora plano de saude
		OperadoraBC operadoraBC = new OperadoraBC();
		System.out.println("Total Operadora Plano Saude: " + operadoraBC.getTotal());

		// (apenas) titular plano de saude
		CountTitBC countTitBC = CountTitBC.getInstance();
		System.out.println("Total Titular Plano Saude: " + countTitBC.totalTitulares());
		System.out.println("Total Reembolso Titular: " + countTitBC.totalReembolsoTitulares());
		System.out.println("Total Dependente: " + countTitBC.totalDependentes());
		System.out.println("Total Reembolso Dependente: " + countTitBC.totalReembolsoDependentes());

		// rendimentos pagos a residente/domiciliado no exterior

		RendimentosPagosResidentesExteriorBC rendExteriorBC = new RendimentosPagosResidentesExteriorBC();
		System.out.println("Total Remessa Exterior: " + rendExteriorBC.getTotal());

		// scp
		SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC();
		System.out.println("Total SCP: " + scpBC.getTotal());
		System.out.println("Total SCP Participante: " + scpBC.getTotalParticipantes());

		// rendimentos as entidades imunes/isentas
		RendimentosImunesIsentosBC riiBC = new RendimentosImunesIsentosBC();
		System.out.println("Total RII: " + riiBC.getTotal());

	}

	@Override
	public void update(Observable o, Object arg) {
		// Called when HibernateUtil notifies its observers. It drops both managers so the next
		// verificarPendencias fetches new ones, and it unregisters this instance, so later
		// notifications no longer reach it.
		this.emPai = null;
		this.emFilhos = null;
		o.deleteObserver(this);
	}

	/**
	 * Holds a step name and an elapsed time for a step run as a Runnable.
	 */
	private abstract class EtapaVerifiacaoPendencia implements Runnable {
		String nomeEtapa;
		long tempo;

		public EtapaVerifiacaoPendencia(String nomeEtapa) {
			this.nomeEtapa = nomeEtapa;
		}

		public String getNomeEtapa() {
			return nomeEtapa;
		}

		public long getTempo() {
			return tempo;
		}
	}

	@Override
	public long getTempoDecorrido() {
		// Time since cronGeral was started; fimVP stops it.
		return cronGeral.getElapsed();
	}

	@Override
	public double getTaxaVerificacoesPorMs() {
		return taxaVerificacoesPorMs;
	}

}
