/*
 * Imports a DIRF declaration record by record into the declarant's database. The caller passes
 * each pipe-delimited line to incluir together with its tree level, line number and layout
 * metadata. incluir builds or updates the current in-memory entity (declarant, fund, process,
 * beneficiary, RRA, SCP, health-plan operator, foreign remittance or comprovante), runs the
 * business-rule validator and turns the first relevant validation return into a log entry that
 * points at the line and field concerned. salvar then persists the entity that belongs to the
 * current level-2 block, either directly (INCLUIR) or combined with the existing base through
 * ImportacaoDirfExistente (MESCLAR), and commits the transaction every COMMIT_LEVEL saves. Calls
 * must follow this order: init, setModoImportacao, setDirfExistente and setArquivoImportacao, then
 * lines in file order to the same instance, because the per-level identifiers, line maps and
 * current entities carry over from one call to the next.
 */
package serpro.dirf.pgd.business.importacao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import javax.persistence.RollbackException;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.BdeJudicialBC;
import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.BprJudicialBC;
import serpro.dirf.pgd.business.BprRendimentoBC;
import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.IBeneficiarioBC;
import serpro.dirf.pgd.business.IRendimentosRecebidosAcumuladamenteBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.ResponsaveisMasterBC;
import serpro.dirf.pgd.business.RrdValorBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.business.importacao.arvore.CampoArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.LinhaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.business.verificacaonegocio.VerificacaoRegrasNegocioBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarValores;
import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EIndicadorPA;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.ResponsaveisMaster;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.BeneficiarioBCFactory;
import serpro.dirf.pgd.factory.BeneficiarioFactory;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.importacao.EOpcaoConsolidacao;

/**
 * The instance is stateful: each incluir call depends on the entities and level identifiers left
 * by earlier calls, and salvar persists whatever those calls built since the previous save.
 */
public class ImportacaoDirfBC implements IImportacaoDirfBC {

	/**
	 * INCLUIR saves the built entities as they are. MESCLAR sends them through dirfExistente so
	 * they are combined with data already in the base, and it marks previdência and pensão values
	 * as coming from a second import.
	 */
	public enum EModoImportacao {
        INCLUIR,
        MESCLAR
    }
    
    /**
     * The declaration header. A DIRF line replaces it with arquivoImportacao.getDirfs(), and in
     * MESCLAR mode a DECPF/DECPJ line may replace it again with the header already stored in the
     * database.
     */
    private Dirfs dirfs;
    private DirfsMaster dirfsMaster;
    private ResponsaveisMaster respoMaster;
    private RendimentosImunesIsentos rendimentosImunesIsentos;
    private FundoClube fundoClube;
    private Processo processo;
    /**
     * rraRoot holds the header loaded from an RRA line. Each BPFRRA line clones it into rraBenef,
     * which collects that beneficiary's values and is the object salvar persists.
     */
    private IRendimentosRecebidosAcumuladamente rraBenef;
    private IRendimentosRecebidosAcumuladamente rraRoot;
    private RendimentosPagosResidentesExterior remessaExterior;
    private ValorRemessa valorRemessa;
    private SociedadeContaParticipacao scp;
    private Operadora operadora;
    private Titular titular;
    private TitularReembolso titularReembolso;
    private Dependente dependente;
    private DependenteReembolso dependenteReembolso;
    private PpValores ppValores;
    private PaDependentes paDependentes;
    private Comprovante comprovante;
    private DirfsMasterBC dirfsMasterBC;
    private ResponsaveisMasterBC respoMasterBC;
    private FundoClubeBC fundoClubeBC;
    private RendimentosImunesIsentosBC rendimentosImunesIsentosBC;
    private ProcessoBC processoBC;
    private IRendimentosRecebidosAcumuladamenteBC rraBC;
    private RendimentosPagosResidentesExteriorBC remExteriorBC;
    private SociedadeContaParticipacaoBC scpBC;
    private SociedadeContaParticipacaoParticipanteBC scpPartBC;
    private OperadoraBC operadoraBC;
    private PessoaBC pessoaOperadoraBC;
    private TitularBC titularBC;
    private TitularReembolsoBC titularReembolsoBC;
    private DependenteBC dependenteBC;
    private DependenteReembolsoBC dependenteReembolsoBC;
    private ComprovanteBC comprovanteBC;
    private PessoaBC pessoaComprovanteBC;
    private PpValoresBC ppValoresBC;
    private PaDependentesBC paDependentesBC;
    private BdeRendimentoBC bdeRendimentoBC;
    private List<Comprovante>comprovantes;
    /**
     * Created anew for every INFPC block. It maps a FUNPRESP record identifier to the PpValores
     * that record filled, so the paired record (RTSP with RTEP, ESSP with ESEP) loads into the
     * same object.
     */
    private HashMap<ERegImportacao, PpValores>ppValoresMap;
    /**
     * Keyed by line number, these maps hold the layout metadata and raw fields of the lines
     * received since the last salvar. geraLog searches them to find which line and field a
     * validation attribute refers to, and removeMaps drops lines that produced errors.
     */
    private HashMap<Integer,LinhaArvoreImportacao>linhaMetaMap;
    /**
     * The level-2 and level-3 maps hold only the latest line of that level and are cleared
     * whenever a new line of that level arrives. clearMaps leaves them intact, so errors on header
     * fields can still point back to the header line.
     */
    private HashMap<Integer,LinhaArvoreImportacao>linhaMetaMapN2;
    private HashMap<Integer,LinhaArvoreImportacao>linhaMetaMapN3;
    private HashMap<Integer,String[]>linhaDataMap;
    private HashMap<Integer,String[]>linhaDataMapN2;
    private HashMap<Integer,String[]>linhaDataMapN3;
    private ArquivoImportacao arquivoImportacao;
    private CodigoReceita codReceita;
    private ObjetoImportacao objImportacao;
    /**
     * The topoPilha identifiers of the most recent level-2, level-3 and level-4 lines. idNivel2
     * selects what salvar persists, and the default branch of incluir routes value lines by
     * idNivel3 and idNivel4.
     */
    private ERegImportacao idNivel2;
    private ERegImportacao idNivel3;
    private ERegImportacao idNivel4;
    private ERegImportacao idLinha;
    /**
     * Set by declarant lines (through novoDirfMaster), FCI, PROC and RRA lines.
     * tipoFontePagadoraAnt remembers the type beneficiarioBC was built for, so novoBeneficiario
     * rebuilds that BC only when the payer type changes.
     */
    private ETipoFontePagadora tipoFontePagadora;
    private ETipoFontePagadora tipoFontePagadoraAnt;
    /**
     * commitCount counts the salvar calls that reached the commit check since the last commit.
     * registrosIncluidos counts incluir calls since the last salvar, and salvar returns at once
     * while it is zero.
     */
    private Integer commitCount = 0;
    private Integer registrosIncluidos = 0;
    /**
     * The same line number can reach incluir more than once. mesmaLinha tells the builders to
     * reload into the existing object rather than create a new one.
     */
    private Integer nLinhaAtual;
    private boolean mesmaLinha;
    private IBeneficiarioBC beneficiarioBC;
    private IBeneficiario beneficiario;
    private BeneficiarioFactory beneficiarioFactory;
    private ImportacaoDirfExistente dirfExistente;
    private EModoImportacao modoImportacao;
    /**
     * True when the current level-2 holder already exists in the base. Declarant lines set it to
     * true unconditionally; FCI and PROC lines set it from the dirfExistente search in MESCLAR
     * mode. salvar merges beneficiaries only while it is true.
     */
    private boolean idNivel2naBase;
    
    /**
     * Business-rule validator shared by every record type; init() resets it at the start of each
     * import.
     */
    VerificacaoRegrasNegocioBC validadorBC = new VerificacaoRegrasNegocioBC();
    /**
     * Record-identifier sets used to classify value lines: beneficiary headers, rendimento
     * columns, judicial columns, exempt columns, the FUNPRESP records that pair up, and the
     * immune/exempt VPEIM kinds.
     */
    private EnumSet<ERegImportacao>esBeneficiario;
    private EnumSet<ERegImportacao>esRendimento;
    private EnumSet<ERegImportacao>esJudicial;
    private EnumSet<ERegImportacao>esIsento;
    private EnumSet<ERegImportacao>esFUNPRESP;
    private EnumSet<ERegImportacao>esVPEIM;
    private BdeJudicialBC bdeJudicialBC;
    private ITabelasBC bprRendimentoBC;
    private BprJudicialBC bprJudicialBC;
    private RrdValorBC rrdValorBC;
    private ETipoNi tipoNIDeclarante;
    private ImportacaoDirfNova importacaoDirfNova;
    
    /**
     * salvar commits and opens a new transaction each time commitCount reaches a multiple of this
     * value, for example on the 1000th save.
     */
    private static final Integer COMMIT_LEVEL = 1000;
    private static final Logger LOGGER = LogManager.getLogger(ImportacaoDirfBC.class);
    
    /**
     * Only the line maps and the fixed identifier sets are created here. Entities and most BCs are
     * created by init and by incluir as their records appear.
     */
    public ImportacaoDirfBC(){
        linhaMetaMap = new HashMap<>();
        linhaDataMap = new HashMap<>();
        linhaMetaMapN2 = new HashMap<>();
        linhaDataMapN2 = new HashMap<>();
        linhaMetaMapN3 = new HashMap<>();
        linhaDataMapN3 = new HashMap<>();
        
        esBeneficiario =  EnumSet.of(ERegImportacao.BPFDEC,ERegImportacao.BPJDEC,ERegImportacao.BPFFCI,ERegImportacao.BPJFCI,
                ERegImportacao.BPFPROC,ERegImportacao.BPJPROC);
        esRendimento = EnumSet.of(ERegImportacao.RTRT,ERegImportacao.RTPO,ERegImportacao.RTDP,ERegImportacao.RTIRF,
                ERegImportacao.RTPP,ERegImportacao.RTFA,ERegImportacao.RTPA,ERegImportacao.RTSP,ERegImportacao.RTEP,
                ERegImportacao.RTPSE,ERegImportacao.RDTPSE,ERegImportacao.RIMOG,ERegImportacao.RTDS);
        esJudicial = EnumSet.of(ERegImportacao.CJAC,ERegImportacao.CJAA,ERegImportacao.ESRT,ERegImportacao.ESPO,
                ERegImportacao.ESDP,ERegImportacao.ESIR,ERegImportacao.ESDJ,ERegImportacao.ESPP,ERegImportacao.ESFA,
                ERegImportacao.ESSP,ERegImportacao.ESEP,ERegImportacao.ESPA,ERegImportacao.ESDS);
        esIsento = EnumSet.of(ERegImportacao.RIDAC,ERegImportacao.RIIRP,ERegImportacao.RIAP,ERegImportacao.RIP65,
                ERegImportacao.RIBMR,ERegImportacao.RICAP,ERegImportacao.RIPTS,ERegImportacao.RIL96,ERegImportacao.RIO,
                ERegImportacao.RIRSR,ERegImportacao.RIJMRE,ERegImportacao.RIRPC);
        esFUNPRESP = EnumSet.of(ERegImportacao.RTSP,ERegImportacao.RTEP,ERegImportacao.ESSP,ERegImportacao.ESEP);
        esVPEIM = EnumSet.of(ERegImportacao.RIMUN,ERegImportacao.RISEN);
    }

    /**
     * Clears only the current-line maps; the level-2 and level-3 maps are kept.
     */
    private void clearMapsAll() {
        linhaMetaMap.clear();
        linhaDataMap.clear();
    }
    
    /**
     * Called at the start of salvar, so field lookups for later messages cover only lines of the
     * block still being imported.
     */
    private void clearMaps() {
        linhaMetaMap.clear();
        linhaDataMap.clear();
    }
    
    /**
     * Drops one line from the current-line maps so later attributes are not located on a line
     * whose record was rejected.
     */
    private void removeMaps(Integer key) {
        linhaMetaMap.remove(key);
        linhaDataMap.remove(key);
    }

    @Override
    public synchronized List<InfoLog>salvar(){
        List<InfoLog>result = new ArrayList<>();
        // Clearing first means later geraLog lookups see only lines that arrive after this save.
        clearMaps();
        // With no incluir since the last save there is nothing new to persist, so no transaction
        // work is done and commitCount is unchanged.
        if (registrosIncluidos == 0)
            return result;
        // beginTrans does nothing when a transaction is already active, so repeated saves share
        // one transaction until the periodic commit.
        beginTrans();
        
        // If the entity manager is closed, the method reports on stderr and returns before any
        // save or counting.
        if (!HibernateUtil.getEntityManagerDirf().isOpen()) {
            System.err.println("Entity manager closed!!!");
            return result;
        }
        
        // Declarant, fund and process blocks carry beneficiaries. The beneficiary is saved only
        // while it is still new (id 0) and has a revenue code; otherwise a pending immune/exempt
        // income record without an id is saved instead.
        if (idNivel2.equals(ERegImportacao.DECPF) || idNivel2.equals(ERegImportacao.DECPJ)
                || idNivel2.equals(ERegImportacao.FCI) || idNivel2.equals(ERegImportacao.PROC)) {
            if (beneficiario != null && (beneficiario.getId() == 0 && beneficiario.getCodigoReceita() != null)) {
                // Process beneficiaries always get their previdência totals recomputed; other
                // beneficiaries get them only when their previdência complementar indicator equals
                // the SIM character.
                if ((beneficiario instanceof BeneficiarioProcesso) || 
                    (beneficiario.getInPrevidenciaComplementar() != null &&
                    beneficiario.getInPrevidenciaComplementar().equals(EIndicadorPA.SIM.toChar()))){
                    calcularTotaisPrevidencia(beneficiario);
                }
                // When the level-2 holder already exists, dirfExistente combines the file
                // beneficiary with the base one under the current revenue code, and the combined
                // beneficiary it returns is the one saved.
                if (modoImportacao == EModoImportacao.MESCLAR && idNivel2naBase) {
                    dirfExistente.setBeneficiario(beneficiario,codReceita);
                    // A cancellation detected during the merge returns the empty list before the
                    // save and before the commit counter moves.
                    if (importacaoDirfNova.isFinalizar()) {
                        //interrompido por cancelamento
                        return result;
                    }
                    dirfExistente.getStats().salvaContadorBloco();
                    beneficiarioBC.salvar(dirfExistente.getBeneficiario());
                    // Messages are produced only under SUBSTITUIR_POR_SOMA when a base beneficiary
                    // exists. The PA indicator is checked before the PC indicator, so at most one
                    // message is returned per save.
                    if (dirfExistente.getBeneficiarioBanco() != null && 
                        dirfExistente.getOpcaoConsolidacao() == EOpcaoConsolidacao.SUBSTITUIR_POR_SOMA) {
                        if (dirfExistente.getBeneficiarioArquivo().getInPensaoAlimenticia() != 
                            dirfExistente.getBeneficiarioBanco().getInPensaoAlimenticia()) {
                            result.add(new InfoLog(
                                   getObjetoImportacao().getNumeroLinhaUltimoBeneficiario(),
                                   new ERegImportacao[]{getObjetoImportacao().getRegistroUltimoBeneficiario()},
                                   "",
                                    "",
                                    Mensagens.EMensagem.MSG731_IMP,
                                    EAtributo.BENEFICIARIO_IN_PA));
                        } else
                        if (dirfExistente.getBeneficiarioArquivo().getInPrevidenciaComplementar() != 
                            dirfExistente.getBeneficiarioBanco().getInPrevidenciaComplementar()) {
                            result.add(new InfoLog(
                                    getObjetoImportacao().getNumeroLinhaUltimoBeneficiario(),
                                    new ERegImportacao[]{getObjetoImportacao().getRegistroUltimoBeneficiario()},
                                    "",
                                     "",
                                     Mensagens.EMensagem.MSG732_IMP,
                                     EAtributo.BENEFICIARIO_IN_PC));
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else {
                    beneficiarioBC.salvar(beneficiario);
                    result = null;
                }
            } else if (rendimentosImunesIsentos != null && rendimentosImunesIsentos.getRiiId() == 0) {
                // In MESCLAR mode the immune/exempt record is first handed to dirfExistente, and
                // the record it returns is saved.
                if (modoImportacao == EModoImportacao.MESCLAR) {
                    dirfExistente.setRendimentoImuneIsento(rendimentosImunesIsentos);
                    rendimentosImunesIsentosBC.salvar(dirfExistente.getRendimentoImuneIsento());
                } else {
                    rendimentosImunesIsentosBC.salvar(rendimentosImunesIsentos);
                }
            }
        } else {
            if (idNivel2.equals(ERegImportacao.RRA)) {
                if (rraBenef != null) {
                    // A lawyer whose document number or name is empty is removed together with the
                    // amount paid to the lawyer, so an incomplete lawyer record is not persisted.
                    if (rraBenef.getAdvogado() != null && (rraBenef.getAdvogado().getNumeroDocumento().isEmpty() ||
                        rraBenef.getAdvogado().getNome().isEmpty())) {
                        rraBenef.setAdvogado(null);
                        rraBenef.setValorPagoAdvogado(0.0);
                    }
                    // rraBC may have been built for the other RRA kind by a later RRA header.
                    // Before saving, it is replaced by a BC matching rraBenef's class.
                    if (rraBenef instanceof RendimentosRecebidosAcumuladamenteDeclarante &&
                       rraBC instanceof RendimentosRecebidosAcumuladamenteProcessoBC) {
                        rraBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
                    } else if (rraBenef instanceof RendimentosRecebidosAcumuladamenteProcesso &&
                              rraBC instanceof RendimentosRecebidosAcumuladamenteDeclaranteBC) {
                           rraBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
                    }
                    rraBC.salvar(rraBenef);
                    result = null;
                }
            } else {
                // When the level-2 identifier is VPEIM, nothing is saved in this branch, but the
                // call still counts toward the periodic commit.
                if (!idNivel2.equals(ERegImportacao.VPEIM)) {
                    if (idNivel2.equals(ERegImportacao.SCP)) {
                        // With MANTER_ATUAL the base version is kept: nothing is saved and the
                        // empty list is returned.
                        if (modoImportacao == EModoImportacao.MESCLAR) {
                            dirfExistente.setScp(scp);
                            if (!dirfExistente.getOpcaoConsolidacao().equals(EOpcaoConsolidacao.MANTER_ATUAL)) {
                                if (salvarSCP(dirfExistente.getScp()))
                                    result = null;
                            }
                        } else {    
                            // salvarSCP returns false for a null SCP, and in that case the empty
                            // list is returned.
                            if (salvarSCP(scp))
                                result = null;
                        }
                    } else {
                        if (idNivel2.equals(ERegImportacao.PSE)) {
                            if (salvarPSE(operadora))
                                result = null;
                        } else {
                            if (idNivel2.equals(ERegImportacao.RPDE)) {
                                // Remittances are saved directly in either mode; in MESCLAR mode a
                                // duplicate was already rejected when the BRPDE line was
                                // validated.
                                remExteriorBC.salvar(remessaExterior);
                                result = null;
                            } else {
                                if (idNivel2.equals(ERegImportacao.INF)) {
                                    // The comprovante follows the same MANTER_ATUAL rule as SCP.
                                    // In INCLUIR mode it is saved, but the empty list is still
                                    // returned.
                                    if (modoImportacao == EModoImportacao.MESCLAR) {
                                        dirfExistente.setComprovante(comprovante);
                                        if (!dirfExistente.getOpcaoConsolidacao().equals(EOpcaoConsolidacao.MANTER_ATUAL)) {
                                            comprovanteBC.salvar(dirfExistente.getComprovanteArquivo());
                                            result = null;
                                        }
                                    } else {
                                        comprovanteBC.salvar(comprovante);
                                    }
                                } else {
                                    // Unknown level-2 types return before the counter, so they
                                    // never trigger a commit.
                                    System.err.println("Não foi possível salvar o objeto atual: " + idNivel2.name());
                                    return result;
                                }
                            }  
                        }
                    }
                }
            } 
        }
        // registrosIncluidos is reset here, so calling salvar again without new lines returns
        // immediately.
        commitCount++;
        registrosIncluidos = 0;
        try {
            // commitTrans also resets commitCount to 0, so the next commit happens after another
            // COMMIT_LEVEL saves.
            if (commitCount % COMMIT_LEVEL == 0) {
                commitTrans();
                beginTrans();
            }
        } catch (RollbackException e) {
            LOGGER.error("Erro ao salvar.", e);
            if (e.getCause().getMessage().contains("java.util.ConcurrentModificationException")) {
                pause();
                commitTrans();
                beginTrans();
            } else
                throw e;
        }
        return result;
    }
    
    /**
     * Waits up to 200 ms on this object's monitor, which releases the lock held by the
     * synchronized salvar meanwhile. The loop body runs once, and an interrupt restores the
     * thread's interrupt flag.
     */
    private synchronized void pause() {
        boolean pausar = true;
        try {
            while (pausar) {
                this.wait(200);
                pausar = false;
            }
        } catch(InterruptedException e) {
            LOGGER.error("Erro ao salvar.", e);
            Thread.currentThread().interrupt();
        }    
    }
    
    /**
     * Sums the three unidentified-previdência columns (private pension, FAPI, FUNPRESP servidor)
     * into the unidentified deduction column of the beneficiary's rendimento table, then does the
     * same for the judicial table into its tributação column. Declarant beneficiaries use the
     * shared BC instances; process beneficiaries use BCs created lazily.
     */
    private void calcularTotaisPrevidencia(IBeneficiario b) {
      ITabelasBC tabelasRendimentoBC = null;
      if ( b instanceof BeneficiarioDeclarante) {
          if (bdeRendimentoBC == null) {
              bdeRendimentoBC = BdeRendimentoBC.getInstance();
          }
          tabelasRendimentoBC = bdeRendimentoBC;
      } else if (b instanceof BeneficiarioProcesso) {
              if (bprRendimentoBC == null) {
                  bprRendimentoBC = new BprRendimentoBC();
              }
              tabelasRendimentoBC = bprRendimentoBC;
      }
      // The total starts empty and is written with setValoresPorColuna, so the target column is
      // replaced by the sum. For example, columns holding 100, 50 and 25 give 175.
      ValoresTabela totalPrevidencia = new serpro.dirf.pgd.domain.ValoresTabela();
      ValoresTabela totalPrevidenciaPrivada = tabelasRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA, b.getRendimentos());
      ValoresTabela totalFapi = tabelasRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI, b.getRendimentos());
      ValoresTabela totalServidor = tabelasRendimentoBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO, b.getRendimentos());
      totalPrevidencia.adiciona(totalPrevidenciaPrivada);
      totalPrevidencia.adiciona(totalFapi);
      totalPrevidencia.adiciona(totalServidor);
          tabelasRendimentoBC.setValoresPorColuna(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO, totalPrevidencia, b.getRendimentos());
          
      ITabelasBC valoresTabelaJudicialBC = null;
      if ( b instanceof BeneficiarioDeclarante) {
          if (bdeJudicialBC == null) {
              bdeJudicialBC = BdeJudicialBC.getInstance();
          }
          valoresTabelaJudicialBC = bdeJudicialBC;
      } else if (b instanceof BeneficiarioProcesso) {
              if (bprJudicialBC == null) {
                  bprJudicialBC = new BprJudicialBC();
              }
              valoresTabelaJudicialBC = bprJudicialBC;
      }
          
      // Same computation for the judicial table, using the BC chosen by the beneficiary class.
      ValoresTabela totalPrevidenciaJudicial = new serpro.dirf.pgd.domain.ValoresTabela();
      ValoresTabela totalPrevidenciaPrivadaJudicial = valoresTabelaJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA, b.getJudiciais());
      ValoresTabela totalFapiJudicial = valoresTabelaJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI, b.getJudiciais());
      ValoresTabela totalServidorJudicial = valoresTabelaJudicialBC.getValoresPorColuna(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO, b.getJudiciais());
      totalPrevidenciaJudicial.adiciona(totalPrevidenciaPrivadaJudicial);
      totalPrevidenciaJudicial.adiciona(totalFapiJudicial);
      totalPrevidenciaJudicial.adiciona(totalServidorJudicial);
          valoresTabelaJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO, totalPrevidenciaJudicial, b.getJudiciais());
  }
    
    @Override
    public void beginTrans() {
        // Opens a transaction only when none is active, so calling it twice is harmless.
        if (!HibernateUtil.getEntityManagerDirf().getTransaction().isActive())
            HibernateUtil.getEntityManagerDirf().getTransaction().begin();
    }

    @Override
    public void commitTrans() {
        // Resetting commitCount here makes canCommit return false until the next successful save.
        if (HibernateUtil.getEntityManagerDirf().getTransaction().isActive()) {
            HibernateUtil.getEntityManagerDirf().getTransaction().commit();
            commitCount = 0;
        }
    }
    
    @Override
    public boolean canCommit() {
        return commitCount > 0;
    }
    
    @Override
    public void rollback() {
        beneficiario = null;
        rraBenef = null;
    }
    
    @Override
    public void init() {
        dirfs = new Dirfs();
        dirfsMaster = new DirfsMaster();
        respoMaster = new ResponsaveisMaster();
        dirfsMasterBC = new DirfsMasterBC();
        respoMasterBC = new ResponsaveisMasterBC();
        objImportacao = new ObjetoImportacao();
        nLinhaAtual = 0;
        validadorBC.init();
        if (!HibernateUtil.getEntityManagerDirf().getTransaction().isActive())
            HibernateUtil.getEntityManagerDirf().getTransaction().begin();
    }
    
    @Override
    public RetornoRegraValidacao incluir(
        String linha, ERegImportacao topoPilha, int nivel, int nLinha, LinhaArvoreImportacao linArvImp) {
        RetornoRegraValidacao result = null;
        // The limit of -1 keeps trailing empty fields so field positions match the layout; for
        // example, "IDREC|0561|" yields three fields, the last one empty.
        String[]arrLinha = linha.split("\\|", -1);
        List<String>lista = Arrays.asList(arrLinha);
        // The first field is upper-cased before valueOf, so an unknown identifier throws
        // IllegalArgumentException. Because lista is a fixed-size view over arrLinha, writing the
        // normalized name also updates arrLinha.
        idLinha = ERegImportacao.valueOf(lista.get(0).toUpperCase());
        lista.set(0, idLinha.name());
        // A call with the same line number as the previous one is a continuation. Identical fields
        // return null without counting, while different fields are processed with mesmaLinha true
        // and the maps keep the first version of the line.
        mesmaLinha = (nLinha == nLinhaAtual);
        nLinhaAtual = nLinha; 
        if (!mesmaLinha) {
            linhaMetaMap.put(nLinha, linArvImp);
            linhaDataMap.put(nLinha, arrLinha);
        } else {
           if (Arrays.deepEquals(linhaDataMap.get(nLinha), arrLinha))
               return null;
        }
        // INF sets the level-2 identifier whatever its level, so salvar persists the comprovante;
        // a level-2 call below still overwrites it with topoPilha.
        if (idLinha.equals(ERegImportacao.INF)) {
            idNivel2 = ERegImportacao.INF;
        }
        // Counted before dispatch, so even records that fail validation make the next salvar do
        // its work.
        registrosIncluidos++;
        // A new level-2 or level-3 line replaces the previous one in its per-level maps; level-4
        // lines only record their identifier.
        switch (nivel) {
            case 2:
                idNivel2 = topoPilha;
                linhaMetaMapN2.clear();
                linhaDataMapN2.clear();
                linhaMetaMapN2.put(nLinha, linArvImp);
                linhaDataMapN2.put(nLinha, arrLinha);
                break;
            case 3:
                idNivel3 = topoPilha;
                linhaMetaMapN3.clear();
                linhaDataMapN3.clear();
                linhaMetaMapN3.put(nLinha, linArvImp);
                linhaDataMapN3.put(nLinha, arrLinha);
                break;
            case 4:
                idNivel4 = topoPilha;
                break;   
        }
        switch (idLinha) {
            case DIRF:
                // The header comes from arquivoImportacao, not from the fields of this line.
                dirfs = arquivoImportacao.getDirfs();
                break;
            case RESPO:
                // RESPO validates the responsible-person fields already held in dirfs.
                result =  geraLog(validadorBC.getRetornoValidacoesResponsavel(dirfs, ETipoMsg.IMP, true));
                break;
            case DECPF:
            case DECPJ:
                // The declarant type comes from the record identifier. Only when header validation
                // gives no error are the master and responsible records rebuilt, the BC singletons
                // reset and objImportacao filled. idNivel2naBase becomes true in every case.
                tipoNIDeclarante = (idLinha.equals(ERegImportacao.DECPF) ? ETipoNi.PF : ETipoNi.PJ);
                result = geraLog(validadorBC.getRetornoValidacoesDirf(dirfs, ETipoMsg.IMP, true));
                if (retornoOK(result)) {
                    novoDirfMaster();
                    novoRespoMaster();
                    SingletonBCFactory.init();
                    objImportacao.setDirfs(dirfs);
                    objImportacao.setTipoDeclarante(tipoNIDeclarante);
                }
                idNivel2naBase = true;
                break;
            case FCI:
                // A repeated line reloads into the same fund. In MESCLAR mode a fund found in the
                // base replaces the parsed one, so salvar persists the base entity.
                fundoClube = (mesmaLinha ? fundoClube : new FundoClube(0, new Pessoa()));
                fundoClubeBC = SingletonBCFactory.getFundoClubeBC();
                fundoClubeBC.loadFromString(lista, fundoClube);
                result = geraLog(validadorBC.getRetornoValidacoesFundoClube(fundoClube, ETipoMsg.IMP, true));
                if (retornoOK(result)) {
                    if (this.modoImportacao.equals(EModoImportacao.MESCLAR)) {
                        idNivel2naBase = dirfExistente.pesquisarFundoClube(fundoClube, fundoClubeBC);
                        if (idNivel2naBase) {
                            fundoClube = dirfExistente.getFundoClube();
                        }
                    }
                    fundoClubeBC.salvar(fundoClube);
                }
                tipoFontePagadora = ETipoFontePagadora.FUNDO_CLUBE;
                break;
            case PROC:
                processo = (mesmaLinha ? processo : new Processo(0, new Pessoa()));
                processoBC = SingletonBCFactory.getProcessoBC();
                processoBC.loadFromString(lista, processo);
                // Field 1 of the PROC line is kept in objImportacao as the process type for later
                // validations.
                objImportacao.setTipoProcesso(lista.get(1));
                result = geraLog(validadorBC.getRetornoValidacoesProcesso(processo, ETipoMsg.IMP, true));
                if (retornoOK(result)) {
                    if (this.modoImportacao.equals(EModoImportacao.MESCLAR)) {
                        idNivel2naBase = dirfExistente.pesquisarProcesso(processo, processoBC);
                        if (idNivel2naBase) {
                            processo = dirfExistente.getProcesso();
                        }
                    }
                    // When validation points at the lawyer's NI, the lawyer and the amount paid
                    // are dropped. When it points at the lawyer's name, the name is blanked if a
                    // document number exists; otherwise the lawyer is dropped.
                    if (processo.getAdvogado() != null && result != null) {
                        if (result.getAtributo().equals(EAtributo.PROCESSO_NI_ADVOGADO)) {
                            processo.setAdvogado(null);
                            processo.setValorPagoAdvogado(0.0);
                        } else if (result.getAtributo().equals(EAtributo.PROCESSO_NOME_ADVOGADO)) {
                            if (StringUtils.isNotBlank(processo.getAdvogado().getNumeroDocumento()))
                                processo.getAdvogado().setNome("");
                            else processo.setAdvogado(null);
                        }
                    }
                    // An id of 0 means the process is new; otherwise the base entity found in
                    // MESCLAR mode is updated.
                    if (processo.getProId() == 0) {
                        processoBC.salvarProcesso(processo);
                    } else {
                        processoBC.update(processo);
                    }
                }
                tipoFontePagadora = ETipoFontePagadora.PROCESSO;
                break;
            case INFPC:
                // Validates the monthly fields of the INFPC header itself and discards the object
                // on an error. Only when no message at all comes back is the previdência rule run
                // against the current beneficiary.
                novoPrevCompl(lista);
                objImportacao.setIdLinha(idLinha);
                objImportacao.setCampos(arrLinha);
                result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                if (!retornoOK(result)) {
                    ppValores = null;
                }  
                if (result == null && ppValores != null) {
                    if (this.modoImportacao == EModoImportacao.MESCLAR) {
                        ppValores.setSegundaImportacao(true);
                    }
                    ppValores.setBeneficiarioRef(beneficiario);
                    result = geraLog(validadorBC.getRetornoValidacoesPrevidenciaComplementar(ppValores, ETipoMsg.IMP, true));     
                }
                break;
            case INFPA:
                // Same pattern for pensão alimentícia. In MESCLAR mode the dependent also receives
                // the consolidation option chosen for the merge.
                novoPensaoAlim(lista);
                objImportacao.setIdLinha(idLinha);
                objImportacao.setCampos(arrLinha);
                result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                if (result == null && paDependentes != null) {
                    if (this.modoImportacao == EModoImportacao.MESCLAR) {
                        paDependentes.setSegundaImportacao(true);
                        paDependentes.setOpcaoConsolidacao(dirfExistente.getOpcaoConsolidacao());
                    }
                    paDependentes.setBeneficiarioRef(beneficiario);
                    result = geraLog(validadorBC.getRetornoValidacoesPensaoAlimenticiaDependente(paDependentes, ETipoMsg.IMP, true)); 
                }
                break;
            case RRA:
                // Starts a new RRA header and drops the current beneficiary, so salvar does not
                // save a beneficiary left over from an earlier block.
                novoRRA(lista);
                beneficiario = null;
                result = geraLog(validadorBC.getRetornoValidacoesRRA(rraRoot, ETipoMsg.IMP, true));
                break;
            case VPEIM:
                // A fresh record for every VPEIM line. The BC is created once, without commit and
                // with flushing. On a validation error the record is dropped, and the beneficiary
                // is cleared so salvar takes the immune/exempt branch.
                rendimentosImunesIsentos = new RendimentosImunesIsentos();
		if (rendimentosImunesIsentosBC == null) {
		    rendimentosImunesIsentosBC = new RendimentosImunesIsentosBC();
                    rendimentosImunesIsentosBC.setCommit(false);
                    rendimentosImunesIsentosBC.setFlushEntity(true);
                } 
                rendimentosImunesIsentosBC.loadFromString(lista, rendimentosImunesIsentos);
                result = geraLog(validadorBC.getRetornoValidacoesImunesIsentos(rendimentosImunesIsentos, ETipoMsg.IMP, true));
                if (!retornoOK(result)) {
                    rendimentosImunesIsentos = null;
                }
                beneficiario = null;
                break;
	    case SCP:
                novoSCP(lista);
                result = geraLog(validadorBC.getRetornoValidacoesSCP(scp, ETipoMsg.IMP, true));
                break;
	    case PSE:
                novoPSE(lista);
		break;
	    case RPDE:
                novoRPDE(lista);
                break;
            case IDREC:
                // The beneficiary count restarts for each revenue code. When no code matches the
                // year, payer type and declarant nature, the current beneficiary and RRA
                // beneficiary are cleared.
                objImportacao.setQtdBeneficiarioUltimoIdrec(0);
                codReceita = CodigoReceitaBC.loadFromString(lista, dirfs.getAnoCalendario(), tipoFontePagadora, dirfs.getInNaturezadeclarante());
                if (codReceita == null) {
                    beneficiario = null;
                    rraBenef = null;
                }
                objImportacao.setCodigoReceita(codReceita);
                objImportacao.setStrCodRec(lista.get(1));
                objImportacao.setBloco(idNivel2);
                result = geraLog(validadorBC.getRetornoValidacoesCodReceita(objImportacao, ETipoMsg.IMP, true));
                break;
            case BPFDEC:
            case BPJDEC:
                // Beneficiary lines create a new beneficiary attached to its payer: the
                // declaration header, the current fund or the current process. An error discards
                // it, leaving salvar nothing of it to persist.
                novoBeneficiario(lista,dirfs);
                result = geraLog(validadorBC.getRetornoValidacoesBeneficiarioDeclarante(beneficiario, ETipoMsg.IMP, true));
                if (!retornoOK(result)) {
                    beneficiario = null;
                }
                break;
            case BPFFCI:
            case BPJFCI:
                novoBeneficiario(lista,fundoClube);
                result = geraLog(validadorBC.getRetornoValidacoesBeneficiarioFC(beneficiario, ETipoMsg.IMP, true));
                if (!retornoOK(result)) {
                    beneficiario = null;
                }
                break;
            case BPFPROC:
            case BPJPROC:
                novoBeneficiario(lista,processo);
                result = geraLog(validadorBC.getRetornoValidacoesBeneficiarioProc(beneficiario, ETipoMsg.IMP, true));
                if (!retornoOK(result)) {
                    beneficiario = null;
                }
                break;
            case BPFRRA:
                // The casts match the RRA kind chosen by the RRA header through tipoFontePagadora.
                novoBeneficiarioRRA(lista);
                if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_DECLARANTE)) {
                    result = geraLog(validadorBC.getRetornoValidacoesRRABeneficiarioDeclaranteImportacao((RendimentosRecebidosAcumuladamenteDeclarante)rraBenef, ETipoMsg.IMP, true));
                } else 
                if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_PROCESSO)) {
                    result = geraLog(validadorBC.getRetornoValidacoesRRABeneficiarioProcessoImportacao((RendimentosRecebidosAcumuladamenteProcesso)rraBenef, ETipoMsg.IMP, true));
                }
                if (!retornoOK(result)) {
                    rraBenef = null;
                }
                break;
            case BPFSCP:
            case BPJSCP:
                // The participant type comes from the record identifier. novoSubItemSCP appends
                // the participant, so it is the last element of the list, and an error removes it
                // again.
                if (idLinha.equals(ERegImportacao.BPFSCP)) {
                    objImportacao.setTipoBeneficiario(ETipoNi.PF);
                } else {
                    objImportacao.setTipoBeneficiario(ETipoNi.PJ);
                }
                novoSubItemSCP(lista);
                SociedadeContaParticipacaoParticipante part =
                        scp.getScpParticipante().get(scp.getScpParticipante().size() - 1);
                result = geraLog(validadorBC.getRetornoValidacoesParticipante(part, ETipoMsg.IMP, true));
                if (!retornoOK(result)) {
                    scp.removeParticipante(part);
                }
                break;
	    case BRPDE:
                // INCLUIR runs the remittance rules directly. In MESCLAR mode the record is first
                // checked against existing remittances; any message from that check discards it,
                // and only otherwise are the normal rules run.
                novoBeneficiarioRPDE(lista);
                if (modoImportacao == EModoImportacao.INCLUIR) {
                    result = geraLog(validadorBC.getRetornoValidacoesRendPagoResidenteExterior(remessaExterior, ETipoMsg.IMP, true));
                    if (!retornoOK(result)) {
                        remessaExterior = null;
                    }
			
		} else {
                    result = geraLog(validadorBC.getRetornoValidacoesRemessaExistente(remessaExterior, ETipoMsg.IMP, true));
                    if (result != null) {
                        remessaExterior = null;
                    } else {
                        result = geraLog(validadorBC.getRetornoValidacoesRendPagoResidenteExterior(remessaExterior, ETipoMsg.IMP, true));
                    }
		}
                break;
            case OPSE:
                novoOPSE(lista);
                result = geraLog(validadorBC.getRetornoValidacoesOperadora(operadora, ETipoMsg.IMP, true));
                break;
            case TPSE:
		// The titular loaded by titularBC is the last one in the operator's list; an error removes
		// it. The current line number is passed so the log points at this line.
		if (modoImportacao == EModoImportacao.INCLUIR) {
                    novoSubItemOPSE(lista);
                    titular = operadora.getPsTitulars().get(operadora.getPsTitulars().size() - 1);
                    result = geraLog(validadorBC.getRetornoValidacoesTitularPS(titular, ETipoMsg.IMP, true),nLinhaAtual);
                    if(!retornoOK(result)) {
                        operadora.removePsTitular(titular);
                    }
		} else  {
                        //é aqui que mostraremos o erro de registro duplicado
                    result = validarTitularExistenteOperadora(EAtributo.REM_ID,lista);
                    if (retornoOK(result)) {
                        // Builds the titular by hand from field 1 (NI), field 2 (name) and field 3
                        // (amount in cents); for example, "150000" becomes 1500.0. The Pessoa is
                        // looked up by NI or else created with type "1", and it is saved before
                        // being linked.
                        titular = new Titular();
                        Pessoa pessoa = pessoaOperadoraBC.findByNi(lista.get(1));
                        if (pessoa == null) {
                            pessoa = new Pessoa(0, "1", lista.get(1), lista.get(2));
                        }
                        pessoaOperadoraBC.salvar(pessoa);
                        titular.setPessoa(pessoa);
                        titular.setValorPagoAno(Utils.ToDouble(lista.get(3))/100.0);
                        operadora.addPsTitular(titular);
                    }
                } 
                break;
            case RTPSE:
                // Each reimbursement is appended to the last titular, and a rejected one is
                // removed again.
                novoSubItemOPSE(lista);
                titularReembolso = titular.getPsTitularReembolsos().get(titular.getPsTitularReembolsos().size() - 1);
                result = geraLog(validadorBC.getRetornoValidacoesTitularReembolso(titularReembolso, ETipoMsg.IMP, true),nLinhaAtual);
                if(!retornoOK(result)) {
                    titular.removePsTitularReembolso(titularReembolso);
                }
                break;
            case DTPSE:
                // Dependents also hang from the last titular; the newest one becomes the current
                // dependente for the RDTPSE lines that follow.
                novoSubItemOPSE(lista);
                dependente = titular.getPsDependentes().get(titular.getPsDependentes().size() - 1);
                result = geraLog(validadorBC.getRetornoValidacoesDependentePS(dependente, ETipoMsg.IMP, true),nLinhaAtual);
                if(!retornoOK(result)) {
                    titular.removePsDependente(dependente);
                }
                break;
            case RDTPSE:
                // Dependent reimbursements are appended to the current dependente and removed
                // again on an error.
                novoSubItemOPSE(lista);
                dependenteReembolso = dependente.getPsDependenteReembolsos().get(dependente.getPsDependenteReembolsos().size() - 1);
                result = geraLog(validadorBC.getRetornoValidacoesDependenteReembolso(
                        dependenteReembolso, ETipoMsg.IMP, true), nLinhaAtual);
                if(!retornoOK(result)) {
                    dependente.removePsDependenteReembolso(dependenteReembolso);
                }
                break;
	    case VRPDE:
                // Values are skipped when the remittance was rejected. Otherwise the value just
                // loaded is the last in the list and is removed on an error.
                if (remessaExterior != null) {
                    novoValorRPDE(lista);
                    valorRemessa = remessaExterior.getRemValorRemessas().get(remessaExterior.getRemValorRemessas().size() - 1);
                    result = geraLog(validadorBC.getRetornoValidacoesValorRemessa(valorRemessa, ETipoMsg.IMP, true));
                    if(!retornoOK(result)) {
                        remessaExterior.removeRemValorRemessa(valorRemessa);
                    }
                }
                break;
            case INF:
                // Every INF line creates a new comprovante, which salvar persists when INF is the
                // level-2 identifier.
                novoValorINF(lista);
                result = geraLog(validadorBC.getRetornoValidacoesComprovante(comprovante, ETipoMsg.IMP, true));
                break;
            default:     
                // Value lines under a header. objImportacao receives the identifier and the fields
                // used by the monthly-values validation.
                objImportacao.setIdLinha(idLinha);
                objImportacao.setCampos(arrLinha);
                if (esBeneficiario.contains(idNivel4) && idNivel3 == ERegImportacao.IDREC  && idNivel3 != ERegImportacao.VPEIM) {
                }    
                // Children of INFPC and INFPA follow the same steps in both modes: the monthly
                // fields are validated first, and the values are loaded only when no error comes
                // back.
                if (topoPilha.equals(ERegImportacao.INFPC)) {
                    if (modoImportacao == EModoImportacao.INCLUIR) {
                        result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                        if (retornoOK(result))
                            novoValorPrevCompl(lista);
                    } else if (modoImportacao == EModoImportacao.MESCLAR) {
                        result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                        if (retornoOK(result))
                            novoValorPrevCompl(lista);
                    }
                } else if (topoPilha.equals(ERegImportacao.INFPA)) {
                    if (modoImportacao == EModoImportacao.INCLUIR) {
                        result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                        if (retornoOK(result))
                            novoValorPensaoAlim(lista);
                    } else if (modoImportacao == EModoImportacao.MESCLAR) {
                        result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                        if (retornoOK(result))
                            novoValorPensaoAlim(lista);
                    }
                } else if (esBeneficiario.contains(idNivel4) && idNivel3 == ERegImportacao.IDREC) {
                     result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                     if (retornoOK(result)) {
                         novoValorBeneficiario(lista);
                     }   
                } else if (idNivel3 == ERegImportacao.VPEIM) {
                     novoSubItemRII(lista);
                     if (result == null)
                         result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                } else if (idNivel2 == ERegImportacao.RRA && idNivel4 == ERegImportacao.BPFRRA) {
                     novoSubItemRRA(lista);
                     if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_DECLARANTE)) {
                         if (idLinha.equals(ERegImportacao.QTMESES))
                             result = geraLog(validadorBC.getRetornoValidacoesRrdValorQTMESES(((RendimentosRecebidosAcumuladamenteDeclarante)rraBenef).getRrdValor(),ETipoMsg.IMP,true));
                         else
                             result = geraLog(validadorBC.getRetornoValidacoesRrdValor(((RendimentosRecebidosAcumuladamenteDeclarante)rraBenef).getRrdValor(),ETipoMsg.IMP,true));
                     } else if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_PROCESSO)) {
                         if (idLinha.equals(ERegImportacao.QTMESES))
                             result = geraLog(validadorBC.getRetornoValidacoesRrpValorQTMESES(((RendimentosRecebidosAcumuladamenteProcesso)rraBenef).getRrpValor(),ETipoMsg.IMP,true));
                         else
                            result = geraLog(validadorBC.getRetornoValidacoesRrpValor(((RendimentosRecebidosAcumuladamenteProcesso)rraBenef).getRrpValor(),ETipoMsg.IMP,true));
                     }
                     if (result == null) {
                        result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                     }
                     if (!retornoOK(result)) {
                         rraBC.removeLinhaValores(objImportacao, idLinha, rraBenef);
                     }
                } else if (idNivel2 == ERegImportacao.PSE) {
                     novoSubItemOPSE(lista);
                } else if (idNivel2 == ERegImportacao.SCP) {
                     // SCP value lines load into the current SCP; a monthly-values error removes
                     // them again through scpBC.
                     novoSubItemSCP(lista);
                     result = geraLog(validadorBC.getRetornoValidacoesValoresMensais(objImportacao, ETipoMsg.IMP, true));
                     if (!retornoOK(result)) {
                         scpBC.removeLinhaValores(idLinha, scp);
                     }
                } else {
                    // Any other combination is reported on stderr and ignored, returning the
                    // current result.
                    System.err.println("Identificador não processado: " + idLinha.name());
                }
                break;
        }
        return result;
    }
    
    @Override
    public void setArquivoImportacao(ArquivoImportacao arquivoImportacao) {
        this.arquivoImportacao = arquivoImportacao;
    }
    
    public String getNi() {
        // Both getters read from arquivoImportacao, which therefore must be set before the
        // database methods below are used.
        return arquivoImportacao.getNiArquivoImporta();
    }
    
    public String getAnoCalendario() {
        return arquivoImportacao.getAnoCalendario();
    }

    @Override
    public EModoImportacao getModoImportacao() {
        return modoImportacao;
    }

    @Override
    public void setModoImportacao(EModoImportacao modoImportacao) {
        this.modoImportacao = modoImportacao;
    }

    @Override
    public ImportacaoDirfExistente getDirfExistente() {
        return dirfExistente;
    }

    @Override
    public void setDirfExistente(ImportacaoDirfExistente dirfExistente) {
        this.dirfExistente = dirfExistente;
        if (dirfExistente != null && modoImportacao.equals(EModoImportacao.MESCLAR))
            dirfExistente.init();
    }

    @Override
    public ObjetoImportacao getObjetoImportacao() {
        return objImportacao;
    }
    
    public void setObjetoImportacao(ObjetoImportacao objImportacao) {
        this.objImportacao = objImportacao;
    }

    @Override
    public boolean criarBancoDeclarante() {
        String dbPath = UtilsFile.getCaminhoArquivoBanco(getNi(),getAnoCalendario()); 
        boolean bFileNotExists = !UtilsFile.fileExists(dbPath);
        boolean bCriouBanco = Utils.criarBancoDeclarante(getNi(),getAnoCalendario());
        boolean result = bFileNotExists && bCriouBanco;
        if (result) {
            HibernateUtil.setEmfDirf(getAnoCalendario(), getNi());
        }
        return result;
    }
    
    @Override
    public boolean abrirBancoDeclarante() {
	// Switches the entity manager factory to the declarant's database and returns true
	// unconditionally.
	HibernateUtil.setEmfDirf(getAnoCalendario(), getNi());
	return true;
    }
    
    @Override
    public void excluirBancoDeclarante() {
	if (modoImportacao == EModoImportacao.MESCLAR) {
	    return;
	}
	try {
	    dirfsMasterBC = new DirfsMasterBC();
	    DirfsMaster dirfsMaster = null;
	    dirfsMaster = arquivoImportacao.findDirfsMaster();
	    if (dirfsMaster != null) {
		dirfsMasterBC.delete(dirfsMaster.getDirId());
	    }
            // Libera o acesso ao banco de dados antes de tentar apagá-lo.
            HibernateUtil.setEmfDirfNULL();
            DirfMultiTenantConnectionProvider.liberarProviderCorrente();
            System.gc();
	    File f = new File(UtilsFile.getCaminhoArquivoBanco(getNi(),getAnoCalendario()));
	    if (f.exists()) {
		Utils.deletarBancoDeclarante(getNi(),getAnoCalendario());
	    }
	} catch (Exception e) {
	    LOGGER.error("Erro ao excluir banco declarante.");
	}
    }
    
    /**
     * In MESCLAR mode the header stored in the database, if any, replaces the parsed one. The
     * master entry is rebuilt by deleting the old one and saving a new one derived from dirfs. The
     * payer type becomes DECLARANTE for the beneficiaries that follow.
     */
    private void novoDirfMaster(){
        if (modoImportacao == EModoImportacao.MESCLAR) {
            Dirfs dirfsAux = arquivoImportacao.findDirfsDB();            
            if (dirfsAux != null) {
                dirfs = dirfsAux;
            }
        }
        dirfsMaster = arquivoImportacao.findDirfsMaster();
        if (dirfsMaster != null) {
            dirfsMasterBC.delete(dirfsMaster.getDirId());
        }
        dirfsMaster = DirfsMasterBC.getDirfsMasterFromDirfs(dirfs);
        dirfsMasterBC.salvar(dirfsMaster, dirfs);
        DirfsBC.setDirfAberta(dirfs);
        tipoFontePagadora = ETipoFontePagadora.DECLARANTE;
    }
    
    /**
     * Copies the contact and responsible-person fields from dirfs into the master responsible
     * record created by init and saves it.
     */
    private void novoRespoMaster(){
        respoMaster.setEdDdd(dirfs.getEdDdd());
        respoMaster.setEdEmail(dirfs.getEdEmail());
        respoMaster.setEdFax(dirfs.getEdFax());
        respoMaster.setEdRamal(dirfs.getEdRamal());
        respoMaster.setEdTelefone(dirfs.getEdTelefone());
        respoMaster.setNmResp(dirfs.getNmResp());
        respoMaster.setNrPf(dirfs.getRespPf());
        this.respoMasterBC.salvar(respoMaster);
    }
    
    //O objeto fontePagadora pode ser Declarante, FundoClube ou Processo
    private IBeneficiario novoBeneficiario(List<String>lista,Object fontePagadora) {
        // The BC is reused while the payer type is unchanged and rebuilt, without commit and with
        // flushing, when it changes.
        if (beneficiarioBC == null || tipoFontePagadora != tipoFontePagadoraAnt) {
            tipoFontePagadoraAnt = tipoFontePagadora;
            beneficiarioBC = new BeneficiarioBCFactory(tipoFontePagadora).getBeneficiarioBC();
            beneficiarioBC.setCommit(false);
            beneficiarioBC.setFlushEntity(true);
            
        }
        // The factory is kept so novoValorBeneficiario can ask it for the rendimento, judicial or
        // exempt table of this beneficiary.
        beneficiarioFactory = new BeneficiarioFactory(tipoFontePagadora);
        beneficiario = beneficiarioFactory.getBeneficiario();
        beneficiario.setCodigoReceita(codReceita);
        beneficiario.setFontePagadora(fontePagadora);
        beneficiario.setIsentos(null);
        
        // Codes with neither previdência nor pensão start with no tables; otherwise any tables the
        // factory created get their back-reference to the beneficiary.
        if (!codReceita.temPrevidenciaComplementar() && !codReceita.temPensaoAlimenticia()) {
            beneficiario.setJudiciais(null);
            beneficiario.setRendimentos(null);
        }else {
            if (beneficiario.getRendimentos() != null && beneficiario.getRendimentos().getBeneficiario() == null) {
                beneficiario.getRendimentos().setBeneficiario(beneficiario);
            }
            if (beneficiario.getJudiciais() != null && beneficiario.getJudiciais().getBeneficiario() == null) {
                beneficiario.getJudiciais().setBeneficiario(beneficiario);
            }
        }
        beneficiarioBC.loadFromString(lista,beneficiario);
        // A PF beneficiary under a revenue code whose subjudice flag is "T" gets a judicial table
        // requested from the factory when it has none yet.
        if (beneficiario.getJudiciais() == null &&
            (beneficiario.getCodigoReceita().getSubjudice().equals("T")) &&
            beneficiario.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi())) {
            beneficiarioFactory.getJudicial();
        }
        // objImportacao carries the beneficiary's type, laudo date and PA/PC indicators for later
        // monthly validations, and counts the beneficiaries under the current IDREC.
        objImportacao.setTipoBeneficiario(ETipoNi.getEnum(beneficiario.getPessoa().getTipo()));
        objImportacao.setDataLaudo(beneficiario.getDataLaudo());
        objImportacao.setInPABeneficiario(beneficiario.getInPensaoAlimenticia());
        objImportacao.setInPCBeneficiario(beneficiario.getInPrevidenciaComplementar());
        objImportacao.incrementarQtdBeneficiarioUltimoIdrec();
        return beneficiario;
    }
    
    private void novoValorBeneficiario(List<String>lista) {
        // The record set decides which table the factory prepares; the line is then loaded into
        // the beneficiary even for identifiers outside the three sets.
        if (esRendimento.contains(idLinha)) {
            beneficiarioFactory.getRendimento();
        } else {
            if (esJudicial.contains(idLinha)) {
                beneficiarioFactory.getJudicial();
            } else {
                if (esIsento.contains(idLinha)) {
                    beneficiarioFactory.getIsento();
                } else {
                    System.err.println("Identificador não encontrado nos conjuntos de Rendimento/Judicial/Isentos : " + lista.get(0));
                }
            }
        }
        beneficiarioBC.loadFromString(lista, beneficiario);
    }
    
    private void novoRRA(List<String>lista) {
        // Field 1 selects the kind: "1" is declarant and "2" is process. rraBC is swapped only
        // when it is missing or of the other kind. Any other value leaves rraRoot, rraBC and
        // tipoFontePagadora as they were.
        String TipoRra = lista.get(1);
        if (TipoRra.equals("1")) {
            rraRoot = new RendimentosRecebidosAcumuladamenteDeclarante();
            if (rraBC == null || rraBC instanceof RendimentosRecebidosAcumuladamenteProcessoBC){
                rraBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
            }
            tipoFontePagadora = ETipoFontePagadora.RRA_DECLARANTE;
        } else {
            if (TipoRra.equals("2")) {
                rraRoot = new RendimentosRecebidosAcumuladamenteProcesso();
                if (rraBC == null || rraBC instanceof RendimentosRecebidosAcumuladamenteDeclaranteBC) {
                    rraBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
                }
                tipoFontePagadora = ETipoFontePagadora.RRA_PROCESSO;
            }            
        }
        // The root starts with an empty lawyer and no value table; salvar later drops the lawyer
        // if its document number or name stays empty.
        rraRoot.setAdvogado(new Pessoa());
        rraRoot.setTabela(null);
        rraRoot.setDirfs(dirfs);
        rraBC.setCommit(false);
        rraBC.setFlushEntity(true);
        rraBC.loadFromString(lista, rraRoot);
        objImportacao.setTipoFontePagadora(ETipoFontePagadora.findByKey(tipoFontePagadora.toString()));
    }
    
    private void novoBeneficiarioRRA(List<String>lista) {
        // Each beneficiary is a clone of the RRA header with its own Pessoa and a value table of
        // the matching kind that points back to it.
        rraBenef = rraRoot.getClone();
        rraBenef.setPessoa(new Pessoa());
        if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_DECLARANTE)) {
            RrdValor rrd = new RrdValor();
            rrd.setRraDeclarante((RendimentosRecebidosAcumuladamenteDeclarante) rraBenef);
            rraBenef.setTabela(rrd);
        } else if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_PROCESSO)) {
            RrpValor rrp = new RrpValor();
            rrp.setRraProcesso((RendimentosRecebidosAcumuladamenteProcesso) rraBenef);
            rraBenef.setTabela(rrp);
        }
        rraBenef.setCodigoReceita(codReceita);
        rraBC.loadFromString(lista, rraBenef);
        objImportacao.setTipoBeneficiario(ETipoNi.PF);
        objImportacao.setDataLaudo(rraBenef.getDataLaudo());
        objImportacao.setInPABeneficiario(rraBenef.getInPensaoAlimenticia());
        // The PC indicator is cleared, so RRA beneficiaries carry only the PA indicator into later
        // validations.
        objImportacao.setInPCBeneficiario(null);
    }
    
    private void novoSubItemRRA(List<String>lista) {
        rraBC.loadFromString(lista, rraBenef);
    }
    
    private void novoSubItemRII(List<String>lista) {
        // VPEIM values are validated as belonging to a PJ beneficiary.
        rendimentosImunesIsentosBC.loadFromString(lista, rendimentosImunesIsentos);
	objImportacao.setTipoBeneficiario(ETipoNi.PJ);
    }
    
    private void novoPrevCompl(List<String>lista) {
        if (ppValoresBC == null) {
           ppValoresBC = PpValoresBC.getInstance();
        }
        // A new header object and a new FUNPRESP pairing map for every INFPC block.
        ppValores = new PpValores();
        ppValoresBC.loadFromString(lista, ppValores);
        ppValoresMap = new HashMap<>();
    }
    
    //Para os campos repetidos de FUNPRESP e FUNPRESPEFACULTATIVO uso um Map 
    private void novoValorPrevCompl(List<String>lista) {
         // A new line gets a fresh PpValores that keeps the header's NI and name. Paired FUNPRESP
         // records share one object through the map: RTSP followed by RTEP loads RTEP into RTSP's
         // object, and both keys then map to it.
         ERegImportacao idReg = ERegImportacao.valueOf(lista.get(0));
         String numeroDocumento = ppValores.getNumeroDocumento();
         String nome = ppValores.getNome();
         if (!mesmaLinha) {
             ppValores = new PpValores();
             ppValores.setNumeroDocumento(numeroDocumento);
             ppValores.setNome(nome);
         }
         if (esFUNPRESP.contains(idReg)) {
             if (idReg.equals(ERegImportacao.RTEP) && ppValoresMap.get(ERegImportacao.RTSP) != null) {
                 ppValores = ppValoresMap.get(ERegImportacao.RTSP);
             }
             if (idReg.equals(ERegImportacao.RTSP) && ppValoresMap.get(ERegImportacao.RTEP) != null) {
                 ppValores = ppValoresMap.get(ERegImportacao.RTEP);
             }
             if (idReg.equals(ERegImportacao.ESEP) && ppValoresMap.get(ERegImportacao.ESSP) != null) {
                 ppValores = ppValoresMap.get(ERegImportacao.ESSP);
             }
             if (idReg.equals(ERegImportacao.ESSP) && ppValoresMap.get(ERegImportacao.ESEP) != null) {
                 ppValores = ppValoresMap.get(ERegImportacao.ESEP);
             }
             ppValoresMap.put(idReg, ppValores);
         }     
         ppValoresBC.loadFromString(lista, ppValores);
         // A repeated line only adds fields to the object already attached, so the tables and
         // totals are left alone.
         if (mesmaLinha) {
             return;
         }
         // For process beneficiaries only the missing rendimento or judicial table is created; no
         // values are linked or summed here.
         if (idNivel2 == ERegImportacao.PROC) {
             if (esRendimento.contains(idReg)) {
                 if (beneficiario.getRendimentos() == null) {
                     beneficiario.setRendimentos(new BprRendimento());
                     beneficiario.getRendimentos().setBeneficiario(beneficiario);
                 }
             } else if (esJudicial.contains(idReg)) {
                     if (beneficiario.getJudiciais() == null) {
                         beneficiario.setJudiciais(new BprJudicial());
                         beneficiario.getJudiciais().setBeneficiario(beneficiario);
                     }
             }
         }
         if (idNivel2 == ERegImportacao.DECPF || idNivel2 == ERegImportacao.DECPJ) { 
             if (esRendimento.contains(idReg)) {
                 if (beneficiario.getRendimentos() == null) {
                     beneficiario.setRendimentos(new BdeRendimento());
                     beneficiario.getRendimentos().setBeneficiario(beneficiario);
                 }
                 // RTEP and ESEP are skipped here because their values share the object attached
                 // by RTSP or ESSP. The contributor and complement columns are added to the
                 // previdência deduction column; for example, 300 already there plus 200 and 100
                 // gives 600.
                 if (!idReg.equals(ERegImportacao.RTEP)) {
                     ppValores.setBdeRendimento((BdeRendimento)beneficiario.getRendimentos());
                     ((BdeRendimento)beneficiario.getRendimentos()).getPpValores().add(ppValores);
                     ValoresTabela valoresContribuinte = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE, ppValores);
                     ValoresTabela valoresPrevidencia = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, ppValores);
                     if (bdeRendimentoBC == null) {
                        bdeRendimentoBC = BdeRendimentoBC.getInstance();
                     }
                     ValoresTabela valorTotalPrevidencia = bdeRendimentoBC.getValoresPorColuna(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA, beneficiario.getRendimentos());
                     valorTotalPrevidencia.adiciona(valoresContribuinte);
                     valorTotalPrevidencia.adiciona(valoresPrevidencia);
                     bdeRendimentoBC.setValoresPorColuna(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA, valorTotalPrevidencia, beneficiario.getRendimentos());
                 }
             } else if (esJudicial.contains(idReg)) {
                 if (beneficiario.getJudiciais() == null) {
                     beneficiario.setJudiciais(new BdeJudicial());
                     beneficiario.getJudiciais().setBeneficiario(beneficiario);
                 }
                 // Judicial side of the same rule: the values are added to the tributação
                 // previdência column, and ESEP is not linked on its own.
                 if (!idReg.equals(ERegImportacao.ESEP)) {
                     ppValores.setBdeJudicial((BdeJudicial)beneficiario.getJudiciais());
                     ((BdeJudicial)beneficiario.getJudiciais()).getPpValores().add(ppValores);
                     ValoresTabela valoresContribuinte = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE, ppValores);
                     ValoresTabela valoresPrevidencia = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, ppValores);
                     if (bdeJudicialBC == null) {
                        bdeJudicialBC = BdeJudicialBC.getInstance();
                     }
                     ValoresTabela valorTotalPrevidencia = bdeJudicialBC.getValoresPorColuna(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA, beneficiario.getJudiciais());
                     valorTotalPrevidencia.adiciona(valoresContribuinte);
                     valorTotalPrevidencia.adiciona(valoresPrevidencia);
                     bdeJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA, valorTotalPrevidencia, beneficiario.getJudiciais());
                 }
             }
         }
     }
    
    
    /**
     * The BCs are created lazily and then shared across blocks; each INFPA header starts a new
     * dependent object.
     */
    private void novoPensaoAlim(List<String>lista) {
        if (paDependentesBC == null) {
           paDependentesBC = PaDependentesBC.getInstance();
        }
        if (bdeRendimentoBC == null) {
           bdeRendimentoBC = BdeRendimentoBC.getInstance(); 
        }
        if (bdeJudicialBC == null) {
           bdeJudicialBC = BdeJudicialBC.getInstance();
        }
        if (rrdValorBC == null)
            rrdValorBC = new RrdValorBC();
        paDependentes = new PaDependentes();
        paDependentesBC.loadFromString(lista, paDependentes);
    }
        
    /**
     * A new line gets a fresh dependent that copies the header's document, name, birth date and
     * red id; a repeated line only loads more fields and returns.
     */
    private void novoValorPensaoAlim(List<String>lista) {
        ERegImportacao idReg = ERegImportacao.valueOf(lista.get(0));
        PaDependentes paDep = paDependentes;
        if (!mesmaLinha) {
             paDependentes = new PaDependentes();
             paDependentes.setNumeroDocumento(paDep.getNumeroDocumento());
             paDependentes.setNome(paDep.getNome());
             paDependentes.setDataNascimento(paDep.getDataNascimento());
             paDependentes.setRedId(paDep.getRedId());
         }
        paDependentesBC.loadFromString(lista, paDependentes);
        if (mesmaLinha) {
            return;
        }
        // For declarants the dependent is linked to the table and its pension column is added to
        // the table's total; for example, 400 from the dependent and 1000 already in the table
        // give 1400.
        if ((idNivel2 == ERegImportacao.DECPF) || (idNivel2 == ERegImportacao.DECPJ)) {
             if (esRendimento.contains(idReg)) {
                 if (beneficiario.getRendimentos() == null) {
                     beneficiario.setRendimentos(new BdeRendimento());
                     beneficiario.getRendimentos().setBeneficiario(beneficiario);
                 }
                 paDependentes.setBdeRendimento((BdeRendimento)beneficiario.getRendimentos());
                 ((BdeRendimento)beneficiario.getRendimentos()).getPaDependentes().add(paDependentes);
                 ValoresTabela valores = paDependentesBC.getValoresPorColuna(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, paDependentes);
                 valores.adiciona(bdeRendimentoBC.getValoresPorColuna(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, paDependentes.getBdeRendimento()));
                 bdeRendimentoBC.setValoresPorColuna(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, valores, paDependentes.getBdeRendimento());
             } else if (esJudicial.contains(idReg)) {
                 if (beneficiario.getJudiciais() == null) {
                     beneficiario.setJudiciais(new BdeJudicial());
                     beneficiario.getJudiciais().setBeneficiario(beneficiario);
                 }
                 paDependentes.setBdeJudicial((BdeJudicial)beneficiario.getJudiciais());
                 ((BdeJudicial)beneficiario.getJudiciais()).getPaDependentes().add(paDependentes);
                 ValoresTabela valores = paDependentesBC.getValoresPorColuna(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA, paDependentes);
                 valores.adiciona(bdeJudicialBC.getValoresPorColuna(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA, paDependentes.getBdeJudicial()));
                 bdeJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA, valores, paDependentes.getBdeJudicial());
             }  
        } else if (idNivel2 == ERegImportacao.PROC) {
             if (esRendimento.contains(idReg)) {
                 if (beneficiario.getRendimentos() == null) {
                     beneficiario.setRendimentos(new BprRendimento());
                     beneficiario.getRendimentos().setBeneficiario(beneficiario);
                 }
             } else if (esJudicial.contains(idReg)) {
                     if (beneficiario.getJudiciais() == null) {
                         beneficiario.setJudiciais(new BprJudicial());
                         beneficiario.getJudiciais().setBeneficiario(beneficiario);
                     }
             }
        } else if (idNivel2 == ERegImportacao.RRA) {
             // For RRA the dependent joins the beneficiary's value table, which is created if
             // missing. Only the declarant kind adds to the RRA pension deduction total.
             if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_DECLARANTE)) {
                 if (rraBenef.getTabela() == null) {
                     RrdValor rrd = new RrdValor();
                     rrd.setRraDeclarante((RendimentosRecebidosAcumuladamenteDeclarante)rraBenef);
                     rraBenef.setTabela(rrd);
                 }
                 paDependentes.setRrdValor((RrdValor)rraBenef.getTabela());
                 ((RrdValor)rraBenef.getTabela()).getPaDependentes().add(paDependentes);
                 ValoresTabela valores = paDependentesBC.getValoresPorColuna(ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA, paDependentes);
                 valores.adiciona(rrdValorBC.getValoresPorColuna(ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA, paDependentes.getRrdValor()));
                 rrdValorBC.setValoresPorColuna(ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA,valores,paDependentes.getRrdValor());
             } else if (tipoFontePagadora.equals(ETipoFontePagadora.RRA_PROCESSO)) {
                 if (rraBenef.getTabela() == null) {
                     RrpValor rrp = new RrpValor();
                     rrp.setRraProcesso((RendimentosRecebidosAcumuladamenteProcesso)rraBenef);
                     rraBenef.setTabela(rrp);
                 }
                 paDependentes.setRrpValor((RrpValor)rraBenef.getTabela());
             }
        }
    }
    
    /**
     * A new SCP for each header. The participant BC is recreated as well, both without commit and
     * with flushing.
     */
    private void novoSCP(List<String>lista) {
        scp = new SociedadeContaParticipacao();
	if (scpBC == null) {
	    scpBC = new SociedadeContaParticipacaoBC();
        }
        scpBC.loadFromString(lista, scp);
        scpBC.setCommit(false);
        scpBC.setFlushEntity(true);
        scpPartBC = new SociedadeContaParticipacaoParticipanteBC();
        scpPartBC.setCommit(false);
        scpPartBC.setFlushEntity(true);
    }
	
    private void novoSubItemSCP(List<String>lista) {
	// A repeated line number reloads into the current SCP instead of adding new data.
	if (!mesmaLinha)
            scpBC.loadFromString(lista, scp);
	else
            scpBC.reloadFromString(lista, scp);
    }
    
    /**
     * A null SCP returns false, so salvar keeps the empty list. A new SCP (id 0) is saved whole;
     * an existing one saves only its last participant.
     */
    private boolean salvarSCP(SociedadeContaParticipacao scp) {
        if (scp == null) {
	    return false;
        }
	if (scp.getScpId() == 0) {
	    scpBC.salvar(scp);
        } else {
	    scpPartBC.salvar(scp.getLastScpParticipante());
        }
        return true;
    }
        
    /**
     * The operator, titular, reimbursement and dependent BCs are created once, on the first PSE
     * line, and reused by every later operator.
     */
    private void novoPSE(List<String>lista) {
        if (operadoraBC == null) {
            operadoraBC = new OperadoraBC();
            operadoraBC.setCommit(false);
            operadoraBC.setFlushEntity(true);
            titularBC = new TitularBC();
            titularBC.setCommit(false);
            titularBC.setFlushEntity(true);
            titularReembolsoBC = new TitularReembolsoBC();
            titularReembolsoBC.setCommit(false);
            titularReembolsoBC.setFlushEntity(true);
            dependenteBC = DependenteBC.getInstanceSemCommit();
            dependenteReembolsoBC = new DependenteReembolsoBC();
            dependenteReembolsoBC.setCommit(false);
            dependenteReembolsoBC.setFlushEntity(true);
        }  
    }
    
    /**
     * A Pessoa already stored under the same type and NI is reused. If the operator already
     * exists, the fully loaded instance replaces the parsed one, so new titulares are appended to
     * it.
     */
    private void novoOPSE(List<String>lista) {
	operadora = new Operadora();
        operadoraBC.loadFromString(lista, operadora);
        if (pessoaOperadoraBC == null)
            pessoaOperadoraBC = PessoaBC.getInstance();
        Pessoa pessoa = pessoaOperadoraBC.findByNi(operadora.getPessoa().getTipo(),operadora.getPessoa().getNumeroDocumento());
        if (pessoa != null) {
            operadora.setPessoa(pessoa);
        }
        Operadora op = operadoraBC.existe(operadora);
        if (op != null) {
            //Se já existe precisamos usar o objeto totalmente carregado.
            operadora = op;
            op = null;
        }
    }
    
    /**
     * Returns null when the NI is unknown or no titular for that person exists under the current
     * operator. Otherwise it returns an ERRO-level entry with MSG572 that points at field 2 of the
     * TPSE line.
     */
    private RetornoRegraValidacao validarTitularExistenteOperadora(EAtributo atributo, List<String>lista) {
        RetornoRegraValidacao result = null;
        boolean existeTitular = false;
        Pessoa p = pessoaOperadoraBC.findByNi(lista.get(1));
        if (p == null)
            return null;
        Titular titular = new Titular(0, p, 0.0, operadora);
        existeTitular = titularBC.existe(titular) != null;
        if (existeTitular) {
            InfoLog info = new InfoLog(nLinhaAtual,new ERegImportacao[]{ERegImportacao.TPSE},"2",lista.get(1), Mensagens.EMensagem.MSG572_IMP, EAtributo.PSE_ID);
            info.setNivelSeveridadeAlternativo(ENivelSeveridade.ERRO);
            result = new RetornoRegraValidacao(info);
        }
        return result;
    }
   
    /**
     * A repeated line number reloads into the operator's current sub-records instead of appending
     * new ones.
     */
    private void novoSubItemOPSE(List<String>lista) {
 	if (!mesmaLinha)
            titularBC.loadFromString(lista, operadora);
 	else
            titularBC.reloadFromString(lista, operadora);
    }
    
    /**
     * For an operator that already exists, only titulares without an id are saved. A new operator
     * is saved whole, after which titularBC's person map is cleared. A null operator returns
     * false.
     */
    private boolean salvarPSE(Operadora operadora) {
	if (operadora == null) {
            return false;
        }
        if (!Utils.isNullOrEmpty(operadora.getPsTitulars())) {
            for (Titular titular : operadora.getPsTitulars()) {
                if (operadora.getOpeId() != 0 && titular.getTitId() == 0) {
                    titularBC.salvar(titular);
                } 
            }    
        }
        if (operadora.getOpeId() == 0) {
            operadoraBC.salvar(operadora);
            titularBC.clearMapaPessoa();
        }
        return true;
    }
    
    /**
     * Unlike the other BCs here, this one is created with commit enabled.
     */
    private void novoRPDE(List<String>lista) {
        if (remExteriorBC == null) {
	    remExteriorBC = new RendimentosPagosResidentesExteriorBC();
            remExteriorBC.setCommit(true);
            remExteriorBC.setFlushEntity(true);
	}
    }
	
    private void novoBeneficiarioRPDE(List<String>lista) {
	remessaExterior = new RendimentosPagosResidentesExterior();
	remExteriorBC.loadFromString(lista,remessaExterior);
    }
    
    private void novoValorRPDE(List<String>lista) {
	if (remessaExterior != null) {
	    remExteriorBC.loadFromString(lista,remessaExterior);
	}
    }
    
    /**
     * The comprovante BC is created once without commit and with flushing; each INF line loads
     * into a new comprovante.
     */
    private void novoValorINF(List<String>lista) {
	if (comprovanteBC == null) {
	    comprovanteBC = new ComprovanteBC();
	    comprovanteBC.setCommit(false);
            comprovanteBC.setFlushEntity(true);
		
	}
	comprovante = new Comprovante();
	comprovanteBC.loadFromString(lista,comprovante);
    }
    
    /**
     * Searches every line for a field matching the attribute's tree equivalent and builds an entry
     * with the line number, identifier and 1-based field order. The search stops at the current
     * line; otherwise the last match in map iteration order is kept.
     */
    private InfoLog findAtributoInfo(EAtributo atributo, HashMap<Integer,LinhaArvoreImportacao>metadados) {
        InfoLog info = null;
        atributo = atributo.getAtributoArvoreImportacao();
        //Procura o atributo em todas as linhas, dando preferência à linha atual
        for (Integer key : metadados.keySet()) {
            LinhaArvoreImportacao linha = metadados.get(key);
            if (linha != null && linha.getCampoImportacao(atributo) != null) {
                CampoArvoreImportacao campo = linha.getCampoImportacao(atributo);
                info = new InfoLog();
                info.setNumLinha(key);
                info.setAtributo(atributo);
                info.setIdentificador(new ERegImportacao[]{linha.getId()});
                info.setCampo(String.valueOf(campo.getOrdem()));
                if (key.equals(nLinhaAtual)) {
                    break;
                }
            }
        }
        return info;
    }
    
    /**
     * A missing return counts as OK. The alternative severity of the InfoLog takes precedence over
     * the message's own severity, and anything ranked below ERRO in enum order, such as a warning,
     * passes.
     */
    private boolean retornoOK(RetornoRegraValidacao retorno) {
        if (retorno == null)
            return true;
        else if (retorno.getInfoLog() != null && retorno.getInfoLog().getNivelSeveridadeAlternativo() != null)
            return retorno.getInfoLog().getNivelSeveridadeAlternativo().ordinal() < ENivelSeveridade.ERRO.ordinal();
        else
            return retorno.getEMensagem().getNivelSeveridade().ordinal() < ENivelSeveridade.ERRO.ordinal();
    }
    
    private RetornoRegraValidacao geraLog(List<RetornoRegraValidacao>retornos) {
        // A line number of 0 keeps the line found by the attribute search.
        return geraLog(retornos,0);

    }
    
    // Converte o primeiro retorno de validação localizável nas linhas importadas em um RetornoRegraValidacao com InfoLog
    private RetornoRegraValidacao geraLog(List<RetornoRegraValidacao>retornos, Integer nLinha) {
        boolean temErro = false;
        // Severities treated as errors. When several returns exist and any of them is an error,
        // the non-error returns are skipped.
        EnumSet<ENivelSeveridade>esErros = EnumSet.of(ENivelSeveridade.ERRO,ENivelSeveridade.ERRO_IMPEDITIVO,ENivelSeveridade.ERRO_IMPEDITIVO_SIM_NAO);
        if (retornos != null && retornos.size() > 1) { 
            // Se existe um erro entre os retornos, as demais mensagens são ignoradas.
            for (RetornoRegraValidacao retorno : retornos) {
                if (esErros.contains(retorno.getNivelSeveridade())) {
                    temErro = true;
                }
            }
        }
        for (RetornoRegraValidacao retorno : retornos) {
            boolean retornoTemErro = esErros.contains(retorno.getNivelSeveridade());
            boolean infoLogTemErro = retorno.getInfoLog() != null &&
                                     retorno.getInfoLog().getNivelSeveridadeAlternativo() != null &&
                                     esErros.contains(retorno.getInfoLog().getNivelSeveridadeAlternativo());
            if (temErro && !retornoTemErro && !infoLogTemErro) {
                continue;
            }    
            // The current-line maps are searched first, then the level-3 line and then the level-2
            // line. A match in the level-3 line that is not the current line adds a MSG551 entry
            // pointing at the current line.
            HashMap<Integer, String[]> datamap = linhaDataMap;
            InfoLog info = findAtributoInfo(retorno.getAtributo(), linhaMetaMap);

            InfoLog infoAdicional = null;
            //Se não for um atributo da linha atual, verificamos se o atributo está em um outro nível
            if (info == null) {
                info = findAtributoInfo(retorno.getAtributo(), linhaMetaMapN3);
                datamap = linhaDataMapN3;
                if (info != null && info.getNumLinha() != nLinhaAtual) {
                    infoAdicional = new InfoLog(nLinhaAtual, new ERegImportacao[]{idLinha},"1","", Mensagens.EMensagem.MSG551_IMP,EAtributo.DESCONHECIDO, String.valueOf(info.getNumLinha()));
                }
            }
            if (info == null) {
                info = findAtributoInfo(retorno.getAtributo(), linhaMetaMapN2);
                datamap = linhaDataMapN2;
            }    

            if (info != null) {
                // The field order is 1-based; for example, field 3 is read from index 2.
                String[] data = datamap.get((int) info.getNumLinha());
                String valor = data[Integer.valueOf(info.getCampo()) - 1];
                info.setValor(valor);
                info.setEMensagem(retorno.getEMensagem());
                info.setNivelSeveridadeAlternativo(retorno.getNivelSeveridade());
                if (info.getEMensagem() == null) {
                    System.err.println("geraLog(): Mensagem não encontrada para o atributo " + retorno.getAtributo());
                    System.err.println("geraLog(): Verifique se o validador não está retornando o valor correto para EMensagem()");
                    return null;
                }
                // A %s placeholder in the message is filled with the field's value.
                if (info.getMensagem().toUpperCase().contains("%S")) {
                    info.setParams(new String[]{valor});
                }
                // An InfoLog supplied by the validator overrides the field, value and parameters
                // found by the search.
                if (retorno.getInfoLog() != null) {
                    info.setCampo(retorno.getInfoLog().getCampo());
                    info.setValor(retorno.getInfoLog().getValor());
                    info.setParams(retorno.getInfoLog().getParams());
                }
                if (nLinha != 0) {
                    info.setNumLinha(nLinha);
                }
                // The first return that can be located is the one returned; returns whose
                // attribute matches no stored line are skipped, and null results when none can be
                // located.
                if (!retornoOK(retorno)) {
                    //Remove dos mapas a linha onde o erro foi encontrado
                    removeMaps((int) info.getNumLinha());
                }
                RetornoRegraValidacao result = new RetornoRegraValidacao(info);
                if (infoAdicional != null) {
                    result.addInfoLogs(infoAdicional);
                }
                return result;
            }       
        }
        return null;
    }

    @Override
    public IBeneficiario getBeneficiario() {
        return beneficiario; 
    }

    @Override
    public IRendimentosRecebidosAcumuladamente getBeneficiarioRRA() {
        return rraBenef;
    }

    @Override
    public void setImportacaoDirfNova(ImportacaoDirfNova importacaoDirfNova) {
        this.importacaoDirfNova = importacaoDirfNova;
    }

    @Override
    public Dirfs getDirfs() {
        return dirfs;
    }
}
