/*
 * Holds the program's shared constants in one static class: calendar and reference years,
 * database, folder and file names, report template names, record identifiers of a delimited text
 * layout with their field counts, form flags, validation limits and patterns, and Swing icons. The
 * reference year is derived from the calendar year, and several names are built from it: the
 * database prefix, help file, backup header and wizard title. Changing ANOCALENDARIOCORRENTE_INT
 * therefore moves them all. Those derived strings come from method calls, so they are not
 * compile-time constants. Reading one of them initializes the class, and that also loads the seven
 * icons through UtilsFile.
 */
package serpro.dirf.pgd.constant;

import java.io.File;

import javax.swing.ImageIcon;

import serpro.dirf.pgd.util.UtilsFile;

/**
 * Only static members are declared. Static fields initialize top to bottom, so a derived field
 * must stay below every field it reads, or it would see a null or zero value.
 */
public class Constantes {

    public static final String SO_WINDOWS = "WINDOWS";
    public static final String SO_LINUX = "LINUX";

    /**
     * This is the single source of the calendar year. Every year-bearing name below is computed
     * from it.
     */
    public static final int ANOCALENDARIOCORRENTE_INT = 2023;
    public static final String ANOCALENDARIOCORRENTE_STR = String.valueOf(ANOCALENDARIOCORRENTE_INT);
    /**
     * The reference year is one past the calendar year: 2023 + 1 = 2024, so
     * ANOREFERENCIAVALIDO_STR is "2024".
     */
    public static final int ANOREFERENCIAVALIDO_INT = ANOCALENDARIOCORRENTE_INT + 1;
    public static final String ANOREFERENCIAVALIDO_STR = String.valueOf(ANOREFERENCIAVALIDO_INT);

    /**
     * This is built at class initialization: "DIRF" + "2024" gives "DIRF2024". Because
     * String.valueOf is a method call upstream, this is not inlined into callers, and reading it
     * triggers class initialization.
     */
    public static final String PREFIXO_BANCO = "DIRF" + ANOREFERENCIAVALIDO_STR;
    public static final String BANCO_MASTER = "MASTER";
    public static final String BANCO_BASE = "BASE";
    public static final String PASTA_DADOS = "db";
    public static final String SISTEMA = "Dirf";
    public static final String TITULO = "Declaração do Imposto sobre a Renda Retido na Fonte";

    /**
     * VERSAO and VERSAOSEMFORMATACAO are independent literals and neither is computed from the
     * other, so a version change needs both edited.
     */
    public static final String VERSAO = "1.0";
    public static final String VERSAOSEMFORMATACAO = "100";
    /**
     * These are opaque literal identifiers, one per year in the name. Nothing in this class builds
     * or checks them.
     */
    public static final String ESTRUTURALEIAUTE_PGDDIRF2023 = "ARNZRXP";
    public static final String ESTRUTURALEIAUTE_PGDDIRF2024 = "B3VH8RQ";

    public static final String CODIGO_RECEITA_MULTA = "2170";
    public static final double MULTA_REDUTOR_PAGAMENTO_NO_PRAZO = 0.5D;

    public static final String SUFIXO_BANCO = ".mv.db";
    public static final String EXTENSAO_ARQUIVO_LOG = ".log";
    public static final String PASTA_LOG = "temp";

    /**
     * Three size limits: 1000, 10000 and 5000. The line count for writing files is exactly twice
     * the write page size.
     */
    public static final int LIMITE_REGISTROS = 1000;
    public static final int NUMERO_LINHAS_GRAVAR_ARQUIVO = 10000;
    public static final int PAGINACAO_GRAVACAO = 5000;

    public static final String ARQ_INICIALIZACAO = "DIRF.INI";

    public static final String TITULO_CNPJ = "CPF/CNPJ";
    public static final String TITULO_NOME_EMPRESARIAL = "Nome/Nome empresarial";
    public static final String TITULO_ANO_CALENDARIO = "Ano-calendário";

    public static final String PASTA_IMAGENS = "imagens";
    public static final String PASTA_RELATORIOS = "relatorios";
    public static final String REL_RECIBO_JASPER = "Recibo_RelatorioRecibo.jasper";
    public static final String REL_NOTIFICACAO_JASPER = "Recibo_RelatorioNotificacaoLancamento.jasper";
    public static final String REL_DARF_JASPER = "Recibo_RelatorioDarf.jasper";
    public static final String REL_ERROS_IMPORTACAO_JASPER = "RelatorioErrosImportacao.jasper";
    public static final String REL_VERIFICACAO_PENDENCIAS = "RelatorioVerificacaoPendencias.jasper";
    public static final String REL_COMPROVANTE_TODOS = "Comprovantes.jasper";
    public static final String REL_COMPROVANTE_TODOS_PF = "ComprovantePF.jasper";
    public static final String REL_COMPROVANTE_TODOS_PJ = "ComprovantesPJ.jasper";
    public static final String REL_COMPROVANTE_BENEF_SEM_VALOR = "ComprovanteBeneficiariosSemValor.jasper";
    public static final String REL_LISTA_BENEFICIARIOS_POR_BENEFICIARIO_JASPER = "ListaBeneficiariosPorBeneficiario.jasper";
    public static final String REL_LISTA_BENEFICIARIOS_POR_CODIGO_JASPER = "ListaBeneficiariosPorCodigo.jasper";
    public static final String REL_TOTAIS_CODIGO_GERAL_JASPER = "TotaisCodigoGeral.jasper";
    public static final String REL_MESTRE_PAISAGEM_INFODECLARANTE = "Mestre_Paisagem_InfoDeclarante.jasper";
    public static final String REL_DIRF_PAISAGEM_RODAPE = "RelatorioDIRFPadrao_Rodape.jasper";
    public static final String REL_DIRF_PAISAGEM_RODAPE_0BS = "RelatorioDIRFPadrao_RodapeObs.jasper";
    public static final String REL_RESUMO_DECLARACAO_JASPER = "ResumoDeclaracao.jasper";

    public static final String CD_RECEITA_RRA = "1889";

    /**
     * These digit counts are held as byte, and both fit within byte's range of -128 to 127. The
     * CPF length is three digits shorter than the CNPJ length.
     */
    public static final byte TAMANHO_TOTAL_CNPJ = 14;
    public static final byte TAMANHO_TOTAL_CPF = 11;

    /**
     * There are two parallel encodings of person type: numeric codes "1" and "2", and letter codes
     * "F" and "J", plus "A" for both. The encodings are not interchangeable in string comparisons.
     */
    public static final String TIPF = "1";
    public static final String TIPJ = "2";
    public static final String INPF = "F";
    public static final String INPJ = "J";
    public static final String INAMBOS = "A";
    /**
     * This is a single vertical bar. As a regular expression a bare bar means alternation, so
     * String.split on it needs the bar escaped or quoted, or it splits between every character.
     */
    public static final String DELIMITADORTXT = "|";

    /**
     * These are record identifiers of the delimited layout. Most have a matching QTDECAMPOSLINHA
     * count below, but RTDS, ESDS, RIRSR, RIJMRE, RIRPC, INF, VPEIM, RIMUN and RISEN have none.
     * INF is also a prefix of INFPC and INFPA, so telling records apart needs a whole-identifier
     * match, not startsWith.
     */
    public static final String IDLINHADIRF = "Dirf";
    public static final String IDLINHADIRFFIM = "FIMDirf";
    public static final String IDLINHARESPO = "RESPO";
    public static final String IDLINHADECPF = "DECPF";
    public static final String IDLINHADECPJ = "DECPJ";
    public static final String IDLINHAIDREC = "IDREC";
    public static final String IDLINHABPFDEC = "BPFDEC";
    public static final String IDLINHABPJDEC = "BPJDEC";
    public static final String IDLINHARTRT = "RTRT";
    public static final String IDLINHARTPO = "RTPO";
    public static final String IDLINHARTDP = "RTDP";
    public static final String IDLINHARTDS = "RTDS";
    public static final String IDLINHARTIRF = "RTIRF";
    public static final String IDLINHACJAA = "CJAA";
    public static final String IDLINHACJAC = "CJAC";
    public static final String IDLINHAESRT = "ESRT";
    public static final String IDLINHAESPO = "ESPO";
    public static final String IDLINHAESDP = "ESDP";
    public static final String IDLINHAESDS = "ESDS";
    public static final String IDLINHAESIR = "ESIR";
    public static final String IDLINHAESDJ = "ESDJ";
    public static final String IDLINHARIMOG = "RIMOG";
    public static final String IDLINHARIRSR = "RIRSR";
    public static final String IDLINHARIP65 = "RIP65";
    public static final String IDLINHARIDAC = "RIDAC";
    public static final String IDLINHARIIRP = "RIIRP";
    public static final String IDLINHARIAP = "RIAP";
    public static final String IDLINHARICAP = "RICAP";
    public static final String IDLINHARIPTS = "RIPTS";
    public static final String IDLINHARIL96 = "RIL96";
    public static final String IDLINHARIJMRE = "RIJMRE";
    public static final String IDLINHARIO = "RIO";
    public static final String IDLINHARIVC = "RIVC";
    public static final String IDLINHARIBMR = "RIBMR";
    public static final String IDLINHARIRPC = "RIRPC";
    public static final String IDLINHAFCI = "FCI";
    public static final String IDLINHABPFFCI = "BPFFCI";
    public static final String IDLINHABPJFCI = "BPJFCI";
    public static final String IDLINHAPROC = "PROC";
    public static final String IDLINHABPFPROC = "BPFPROC";
    public static final String IDLINHABPJPROC = "BPJPROC";
    public static final String IDLINHARRA = "RRA";
    public static final String IDLINHABPFRRA = "BPFRRA";
    public static final String IDLINHADAJUD = "DAJUD";
    public static final String IDLINHAQTMESES = "QTMESES";
    public static final String IDLINHARPDE = "RPDE";
    public static final String IDLINHABRPDE = "BRPDE";
    public static final String IDLINHAVRPDE = "VRPDE";
    public static final String IDLINHAPSE = "PSE";
    public static final String IDLINHAOPSE = "OPSE";
    public static final String IDLINHATPSE = "TPSE";
    public static final String IDLINHARTPSE = "RTPSE";
    public static final String IDLINHADTPSE = "DTPSE";
    public static final String IDLINHARDTPSE = "RDTPSE";
    public static final String IDLINHAINFPC = "INFPC";
    public static final String IDLINHARTPP = "RTPP";
    public static final String IDLINHARTFA = "RTFA";
    public static final String IDLINHARTSP = "RTSP";
    public static final String IDLINHARTEP = "RTEP";
    public static final String IDLINHAESPP = "ESPP";
    public static final String IDLINHAESFA = "ESFA";
    public static final String IDLINHAESSP = "ESSP";
    public static final String IDLINHAESEP = "ESEP";
    public static final String IDLINHAINFPA = "INFPA";
    public static final String IDLINHARTPA = "RTPA";
    public static final String IDLINHAESPA = "ESPA";
    public static final String IDLINHASCP = "SCP";
    public static final String IDLINHABPFSCP = "BPFSCP";
    public static final String IDLINHARISCP = "RISCP";
    public static final String IDLINHABPJSCP = "BPJSCP";
    public static final String IDLINHAINF = "INF";
    public static final String IDLINHAVPEIM = "VPEIM";
    public static final String IDLINHARIMUN = "RIMUN";
    public static final String IDLINHARISEN = "RISEN";

    /**
     * Field counts per record kind, named after the identifiers above. Many detail records share
     * 14, while RPDE, PSE and DIRFFIM have 1, so the counts cannot be assumed uniform when adding
     * a record kind.
     */
    public static final int QTDECAMPOSLINHADIRF = 6;
    public static final int QTDECAMPOSLINHARESPO = 8;
    public static final int QTDECAMPOSLINHADECPF = 9;
    public static final int QTDECAMPOSLINHADECPJ = 13;
    public static final int QTDECAMPOSLINHAIDREC = 2;
    public static final int QTDECAMPOSLINHABPFDEC = 4;
    public static final int QTDECAMPOSLINHABPJDEC = 3;
    public static final int QTDECAMPOSLINHARTRT = 14;
    public static final int QTDECAMPOSLINHARTPO = 14;
    public static final int QTDECAMPOSLINHARTDP = 14;
    public static final int QTDECAMPOSLINHARTIRF = 14;
    public static final int QTDECAMPOSLINHACJAC = 14;
    public static final int QTDECAMPOSLINHACJAA = 14;
    public static final int QTDECAMPOSLINHAESRT = 14;
    public static final int QTDECAMPOSLINHAESPO = 14;
    public static final int QTDECAMPOSLINHAESDP = 14;
    public static final int QTDECAMPOSLINHAESIR = 14;
    public static final int QTDECAMPOSLINHAESDJ = 14;
    public static final int QTDECAMPOSLINHARIDAC = 14;
    public static final int QTDECAMPOSLINHARIIRP = 14;
    public static final int QTDECAMPOSLINHARIAP = 14;
    public static final int QTDECAMPOSLINHARIP65 = 14;
    public static final int QTDECAMPOSLINHARIO = 3;
    public static final int QTDECAMPOSLINHAFCI = 3;
    public static final int QTDECAMPOSLINHABPFFCI = 4;
    public static final int QTDECAMPOSLINHABPJFCI = 3;
    public static final int QTDECAMPOSLINHARIMOG = 14;
    public static final int QTDECAMPOSLINHARICAP = 14;
    public static final int QTDECAMPOSLINHARIVC = 14;
    public static final int QTDECAMPOSLINHARIBMR = 14;
    public static final int QTDECAMPOSLINHARIL96 = 2;
    public static final int QTDECAMPOSLINHARIPTS = 2;
    public static final int QTDECAMPOSLINHAPROC = 6;
    public static final int QTDECAMPOSLINHABPFPROC = 4;
    public static final int QTDECAMPOSLINHABPJPROC = 3;
    public static final int QTDECAMPOSLINHARRA = 7;
    public static final int QTDECAMPOSLINHABPFRRA = 5;
    public static final int QTDECAMPOSLINHADAJUD = 14;
    public static final int QTDECAMPOSLINHAQTMESES = 13;
    public static final int QTDECAMPOSLINHARPDE = 1;
    public static final int QTDECAMPOSLINHABRPDE = 17;
    public static final int QTDECAMPOSLINHAVRPDE = 7;
    public static final int QTDECAMPOSLINHAPSE = 1;
    public static final int QTDECAMPOSLINHAOPSE = 4;
    public static final int QTDECAMPOSLINHATPSE = 4;
    public static final int QTDECAMPOSLINHARTPSE = 5;
    public static final int QTDECAMPOSLINHADTPSE = 6;
    public static final int QTDECAMPOSLINHARDTPSE = 5;
    public static final int QTDECAMPOSLINHADIRFFIM = 1;
    public static final int QTDECAMPOSLINHAINFPC = 3;
    public static final int QTDECAMPOSLINHARTPP = 14;
    public static final int QTDECAMPOSLINHARTFA = 14;
    public static final int QTDECAMPOSLINHARTSP = 14;
    public static final int QTDECAMPOSLINHARTEP = 14;
    public static final int QTDECAMPOSLINHAESPP = 14;
    public static final int QTDECAMPOSLINHAESFA = 14;
    public static final int QTDECAMPOSLINHAESSP = 14;
    public static final int QTDECAMPOSLINHAESEP = 14;
    public static final int QTDECAMPOSLINHAINFPA = 5;
    public static final int QTDECAMPOSLINHARTPA = 14;
    public static final int QTDECAMPOSLINHAESPA = 14;
    public static final int QTDECAMPOSLINHASCP = 3;
    public static final int QTDECAMPOSLINHABPFSCP = 3;
    public static final int QTDECAMPOSLINHARISCP = 14;
    public static final int QTDECAMPOSLINHABPJSCP = 3;

    /**
     * Height bound 700 and width bound 1024. Their unit is not set in this class.
     */
    public static final int MAX_ALTURA = 700;
    public static final int MAX_LARGURA = 1024;

    /**
     * The flag values reuse the same letters: EXTINCAO and RETIFICADORA are both "S", and NORMAL
     * and ORIGINAL are both "N". A bare value therefore does not tell which flag it came from. The
     * NOMESITUACAO and _TEXTO strings are separate display forms.
     */
    public static final String NOMESITUACAONORMAL = "NORMAL";
    public static final String NOMESITUACAOEXTINCAO = "EXTINCAO";
    public static final String EXTINCAO = "S";
    public static final String NORMAL = "N";
    public static final String RETIFICADORA = "S";
    public static final String ORIGINAL = "N";
    public static final String RETIFICADORA_TEXTO = "Retificadora";
    public static final String ORIGINAL_TEXTO = "Original";

    /**
     * These tag prefixes omit the closing '>', so they match the start of the tag whether or not
     * attributes follow.
     */
    public static final String TAGABERTURARECEITANET = "<receitanet";
    public static final String TAGFECHAMENTORECEITANET = "</receitanet";

    public static final int ANO_LIMITE_INFERIOR_1 = 1901;
    /**
     * Three age thresholds in ascending order: 14 < 16 < 18.
     */
    public static final int MAIORIDADE_0 = 14;
    public static final int MAIORIDADE_1 = 16;
    public static final int MAIORIDADE_2 = 18;

    /**
     * This folder name contains spaces, so a path built from it must stay one argument and never
     * be split on whitespace.
     */
    public static final String DECLARACOES_GRAVADAS = "Declaracoes Gravadas RFB";
    public static final String EXTENSAO_ARQUIVO_DEC = ".DEC";
    public static final String EXTENSAO_ARQUIVO_REC = ".REC";
    /**
     * The extensions are uppercase. On case-sensitive file systems such as Linux, ".DEC" and
     * ".dec" name different files.
     */
    public static final String EXTENSAO_ARQUIVO_BACKUP_DEC = ".DBK";
    public static final String EXTENSAO_ARQUIVO_BACKUP_BASE = ".CMP";

    /**
     * A bar-delimited list of 27 state codes with bars at both ends. Searching for a code wrapped
     * in bars, such as "|SP|", matches only a whole entry. Without the bars, "ACAL" would contain
     * the false match "CA".
     */
    public static final String UFS = "|AC|AL|AM|AP|BA|CE|DF|ES|GO|MA|MG|MS|MT|PA|PB|PE|PI|PR|RJ|RN|RO|RR|RS|SC|SE|SP|TO|";
    public static final String CONTROLE_DARF = "Os valores constantes nos campos 07, 08, 09 e 10 estão expressos em Real.";
    public static final int NUMFORMULARIO = 3480;
    public static final String NUMERO_REFERENCIA_DARF = "856";

    /**
     * Display entries in the form "code - name", holding the same 27 codes as UFS. The first two
     * characters of each entry are the code.
     */
    public static final String[] UFLIST
            = new String[]{"AC - Acre",
                           "AM - Amazonas",
                           "AL - Alagoas",
                           "AP - Amapá",
                           "BA - Bahia",
                           "CE - Ceará",
                           "DF - Distrito Federal",
                           "ES - Espírito Santo",
                           "GO - Goiás",
                           "MA - Maranhão",
                           "MG - Minas Gerais",
                           "MS - Mato Grosso do Sul",
                           "MT - Mato Grosso",
                           "PA - Pará",
                           "PB - Paraíba",
                           "PE - Pernambuco",
                           "PI - Piauí",
                           "PR - Paraná",
                           "RJ - Rio de Janeiro",
                           "RN - Rio Grande do Norte",
                           "RO - Rondônia",
                           "RR - Roraima",
                           "RS - Rio Grande do Sul",
                           "SC - Santa Catarina",
                           "SE - Sergipe",
                           "SP - São Paulo",
                           "TO - Tocantins"};

    public static final int VERSAORECNETVALIDAAPARTIRDE = 200801;

    /**
     * Derived like PREFIXO_BANCO: "AjudaDirf" + "2024" + ".pdf" gives "AjudaDirf2024.pdf".
     */
    public static final String CLINKAJUDA = "AjudaDirf" + ANOREFERENCIAVALIDO_STR + ".pdf";
    /**
     * Gives "BACKUP DIRF ANO 2024" and follows the reference year.
     */
    public static final String CABECALHOARQUIVOBACKUP = "BACKUP DIRF ANO " + ANOREFERENCIAVALIDO_STR;
    /**
     * An opaque literal header that is not derived from the year, so it stays fixed when the year
     * changes.
     */
    public static final String CABECALHOARQUIVOZIP = "208KAKDJ10201";
    /**
     * A relative path resolved against the process working directory. Its "db" folder repeats
     * PASTA_DADOS as a literal, so renaming the data folder means editing both.
     */
    public static final String LOCK_FILE = "./db/pgdDirf.lck";

    /**
     * Gives "Dirf 2024 - " followed by TITULO.
     */
    public static final String TITULO_ASSISTENTES = "Dirf " + ANOREFERENCIAVALIDO_STR + " - " + TITULO;
    public static final String AZUL_PADRAO = "#003399";

    /**
     * Integer and decimal digit counts for four numeric formats. VALOR1, with 11 integer and 2
     * decimal digits, matches VALOR_MAXIMO_PERMITIDO: 99999999999.99 has 11 nines before the point
     * and 2 after.
     */
    public static final int VALOR1_INT = 11;
    public static final int VALOR1_DEC = 2;
    public static final int VALOR2_INT = 10;
    public static final int VALOR2_DEC = 2;
    public static final int VALOR3_INT = 3;
    public static final int VALOR3_DEC = 1;
    public static final int VALOR4_INT = 7;
    public static final int VALOR4_DEC = 2;

    public static final String SEPARADOR_LISTA = "/";
    public static final String PADDING_CHAR = "#";
    /**
     * A regex for one or more characters from a class of plain and accented letters in both cases,
     * digits and whitespace. Inside brackets the bars are literal characters, not alternation.
     */
    public static final String CARACTERES_VALIDOS = "([a-záàãâéêíóôõúüç|A-ZÁÀÃÂÉÊÍÓÔÕÚÜÇ|0-9\\s])+";
    /**
     * A regex for one or more of the listed symbols. The doubled escapes in the Java literal leave
     * a literal backslash in the class, and the hyphen placed last is literal rather than a range.
     */
    public static final String CARACTERES_ESPECIAIS_INVALIDOS = "(['/\\\\,\\\\.@:&*+_<>()!?$% -])+";
    public static final String ORDEM_VALIDA_FC = "0001";
    /**
     * Both years hold the same 1903.98. They are separate fields, so one can change without the
     * other.
     */
    public static final Double PARCELA_ISENTA_65ANOS_AC_ANTERIOR = 1903.98D;
    public static final Double PARCELA_ISENTA_65ANOS_AC_ATUAL = 1903.98D;
    /**
     * The number and string forms are independent literals, and the string uses a comma as decimal
     * separator. Both forms must be edited together, as must the pair below.
     */
    public static final Double VALOR_INDICADO_DEDUCAO_DEPENDENTE = 189.59D;
    public static final String VALOR_INDICADO_DEDUCAO_DEPENDENTE_STRING = "189,59";
    public static final Double VALOR_DESCONTO_SIMPLIFICADO_MENSAL = 528.00D;
    public static final String VALOR_DESCONTO_SIMPLIFICADO_MENSAL_STRING = "528,00";
    public static final int QTDE_COMPROVANTES_DECLARACAO_GRANDE = 5000;

    /**
     * Retry count and delay per try: 100 tries with a wait of 100 units each.
     */
    public static final int MAX_DELETE_TRIES = 100;
    public static final int TRY_DELETE_TIME = 100;
    public static final int TAMANHO_PAGINA_SELECT_IN = 300;

    public static final String ARQ_64 = "64";
    public static final String ARQ_32 = "32";

    public static final int ALLOCATION_SIZE = 1;

    /**
     * Repetition limits differ by kind: 3 for PF, 4 for PJ and 2 for special characters.
     */
    public static final int LIMITE_CARACTERES_REPETIDOS_PF = 3;
    public static final int LIMITE_CARACTERES_REPETIDOS_PJ = 4;
    public static final int LIMITE_CARACTERES_ESPECIAIS_REPETIDOS = 2;

    /**
     * The message has one %s, so String.format needs at least one argument, such as the database
     * name, or it throws MissingFormatArgumentException. The MASTER variant has no placeholder.
     */
    public static final String MENSAGEM_ERRO_BANCO = "Não foi possível conectar ao banco de dados %s. Verifique se é um arquivo compatível.";
    public static final String MENSAGEM_ERRO_BANCO_MASTER = "Não foi possível conectar ao banco de dados principal. Verifique se é um arquivo compatível.";

    public static final double VALOR_MAXIMO_PERMITIDO = 99999999999.99;
    public static final String NOME_MINISTERIO_COMPROVANTES = "Ministério da Fazenda";
    public static final String NOME_SECRETARIA_RFB = "Secretaria Especial da Receita Federal do Brasil";
    public static final String URL_RFB = "www.gov.br/receitafederal/pt-br";
    /**
     * Prepends an HTTPS scheme to URL_RFB. Both are compile-time constants, so the joined text is
     * inlined into callers.
     */
    public static final String CLINKRECEITA = "https://" + URL_RFB;

    /**
     * 2^30 = 1024 × 1024 × 1024 = 1073741824. It fits in an int, but doubling it overflows past
     * 2147483647, so larger sizes must be computed in long.
     */
    public static final int MEM_1GB = 1073741824;

    /**
     * These icons load during class initialization through UtilsFile. Each path joins
     * PASTA_IMAGENS, File.separator and an "icones/..." suffix, and each call passes 5 as the
     * second argument. If a call throws, class initialization fails with
     * ExceptionInInitializerError and later uses of the class raise NoClassDefFoundError.
     */
    public static final ImageIcon ICONE_COMPROVANTE = UtilsFile.getImageIconComEspaco(PASTA_IMAGENS + File.separator + "icones/comprovante.png", 5);
    public static final ImageIcon ICONE_SCP = UtilsFile.getImageIconComEspaco(PASTA_IMAGENS + File.separator + "icones/scp.png", 5);
    public static final ImageIcon ICONE_EXTERIOR = UtilsFile.getImageIconComEspaco(PASTA_IMAGENS + File.separator + "icones/exterior.png", 5);
    public static final ImageIcon ICONE_JUSTICA = UtilsFile.getImageIconComEspaco(PASTA_IMAGENS + File.separator + "icones/justica.png", 5);
    public static final ImageIcon ICONE_FUNDO = UtilsFile.getImageIconComEspaco(PASTA_IMAGENS + File.separator + "icones/fundo.png", 5);
    public static final ImageIcon ICONE_PLANO = UtilsFile.getImageIconComEspaco(PASTA_IMAGENS + File.separator + "icones/plano.png", 5);
    public static final ImageIcon ICONE_DECLARANTE = UtilsFile.getImageIconComEspaco(PASTA_IMAGENS + File.separator + "icones/declarante.png", 5);
}
