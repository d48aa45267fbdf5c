/*
 * Holds the program's user-facing message texts in two forms: plain String constants, many of them
 * format patterns with %s or %d slots, and the EMensagem enum, where each constant ties a text to
 * an EValidador, an ETipoMsg and an ENivelSeveridade. When the class is initialized, a static
 * block walks every EMensagem in declaration order and files it in a map keyed first by validator
 * and then by message type. getEMensagembyValidador reads one message back from that map.
 * getTipoMsgbyValidador lists the message types a validator has and can drop those whose surviving
 * message is a warning. A later constant with the same validator and type overwrites an earlier
 * one, so the order of the EMensagem declarations decides what both lookups return.
 */
package serpro.dirf.pgd.message;

import java.util.HashMap;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoMsg;

/**
 * Lista as mensagens, notificações, alertas, confirmações, etc...
 *
 */
public class Mensagens {

	/**
	 * Two-level index built once in the static block below: validator, then message type, then the
	 * single message for that pair.
	 *
	 * Index from validator, then message type, to message. The inner map is keyed by ETipoMsg, so a
	 * validator holds at most one message per type. When two constants share both validator and type,
	 * only one of them can be reached through this map.
	 */
	private static HashMap<EValidador, HashMap<ETipoMsg, EMensagem>> hashMensagensPorValidador = new HashMap<EValidador, HashMap<ETipoMsg, EMensagem>>();

	static {
		// Cadastra as mensagens por Validador
		for (EMensagem mensagem : EMensagem.values()) {
			// popula o segundo nível do hashtable
			if (!hashMensagensPorValidador.containsKey(mensagem.getValidador())) {
				// containsKey guards the put, so the inner map for a validator is created once, by
				// the first constant that names it. Every later constant with the same validator
				// then adds to that same inner map. Without the guard, each constant would replace
				// the inner map and only the last constant per validator would survive. Example:
				// MSG023_INT, MSG023_VPE and MSG023_IMP all use validarNomePJMinimoDoisCaracteres.
				// The first creates the map, and all three end up in it under INT, VPE and IMP.
				hashMensagensPorValidador.put(mensagem.getValidador(), new HashMap<ETipoMsg, EMensagem>());
			}
			// HashMap.put replaces any earlier entry for the same type, so the last constant
			// declared for a validator and type pair is the one kept. Example: MSG201_IMP and
			// MSG381_IMP both use validarCampoValorExcedente with IMP, and MSG381_IMP is declared
			// later, so the lookup returns MSG381_IMP. For validadorNenhum the surviving entries
			// are MSG947_INT, MSG943_IMP and MSG503_VPE, because each is the last constant
			// declared with that validator and type.
			hashMensagensPorValidador.get(mensagem.getValidador()).put(mensagem.getTipoMsg(), mensagem);
		}
	}

	/**
	 * Fixed text with no format specifiers, so it can be shown as is; running it through
	 * String.format leaves it unchanged. The two literals are joined at compile time into one
	 * string. DATA_REMESSA_FORA_ANO_CALENDARIO uses the same two-part layout with a different
	 * subject.
	 */
	public static final String DATA_LAUDO_FORA_ANO_CALENDARIO = "A data do laudo deve ser informada entre 1º de janeiro e 31 de dezembro "
			+ "do ano-calendário informado na declaração.";

	/**
	 * Line breaks are written as \r\n followed by a space, so each continuation line after a break
	 * starts with one space. The standalone " \r\n " and " \r\n" pieces produce the blank
	 * separator lines before the warning paragraph and before the closing question. There are no
	 * format specifiers, so no arguments are needed.
	 */
	public static final String CONFIRMAR_REPARACAO = "Esta opção deve ser utilizada nos casos em que o programa não consegue abrir a base de dados por algum problema ocorrido anteriormente (queda de luz, término \r\n "
			+ "anormal da aplicação, etc), ou se, devido à continuidade de uso (inclusões, exclusões, etc.) a base de dados assumir um volume de dados maior que o necessário. No \r\n "
			+ "primeiro caso, a rotina tentará recuperar a declaração selecionada na base. Ocorrendo insucesso na operação, será necessário restaurar a última cópia de segurança \r\n "
			+ "ou reimportar os dados. No segundo caso, o programa realizará uma verificação de consistência e otimização da base através de rotinas internas de desfragmentação \r\n "
			+ "e reindexação dos dados.\r\n" + " \r\n " + "Atenção: Esta opção poderá demorar para ser concluída em função do tamanho do banco de dados, não podendo ser interrompida sob pena de perda permanente de \r\n "
			+ "dados. Certifique-se que tenha uma cópia de segurança atualizada em local seguro.\r\n" + " \r\n" + "Confirma a verificação de consistência do banco?";

	/**
	 * One %s slot. String.format fills slots left to right from its arguments. Fewer arguments
	 * than slots throws MissingFormatArgumentException, and extra arguments are ignored. The same
	 * rule applies to every pattern in this class, including the EMensagem texts.
	 */
	public static final String NAO_CONSTA_DECLARACAO = "Não consta declaração para este %s.";

	/**
	 * Two %s slots in order: the CPF first, then the calendar year. Because %s accepts any value,
	 * swapping the two arguments still formats without error but puts the year where the CPF
	 * belongs.
	 */
	public static final String CONFIRMAR_CRIACAO_PF = "Confirma a criação da declaração para o CPF %s no ano-calendário %s?";

	/**
	 * Same two-slot layout as CONFIRMAR_CRIACAO_PF: identifier first, year second. Both texts can
	 * therefore be formatted with the same argument pair, with only the label in the text
	 * differing.
	 */
	public static final String CONFIRMAR_CRIACAO = "Confirma a criação da declaração para o CNPJ %s no ano-calendário %s?";

	public static final String IMPORTACAOCANCELADA = "Importação cancelada pelo usuário.";

	public static final String ARQUIVO_NAO_LOCALIZADO = "Arquivo não localizado na pasta selecionada.";

	/**
	 * The pattern is a bare %s, so formatting it returns the string form of the single argument
	 * and the whole visible message comes from the caller. A null argument yields the text "null",
	 * which is how %s renders null. ERROGRAVACAO below has the same pattern.
	 */
	public static final String REGNAOIMPORTADO = "%s";

	/**
	 * Uses %d, so the argument must be an integral value such as an int, long or BigInteger.
	 * Passing a String, even "12", makes String.format throw IllegalFormatConversionException.
	 * Example: formatting with 12 yields "Não importado por erro na linha 12".
	 */
	public static final String REGERROLINHA = "Não importado por erro na linha %d";

	/**
	 * Same sentence as MOTIVORECUSAARQREGDIRFTAMINVALIDO, MOTIVORECUSAARQREGRESPOTAMINVALIDO,
	 * MOTIVORECUSAARQREGDECPFTAMINVALIDO, MOTIVORECUSAARQREGDECPJTAMINVALIDO and MSG544_IMP. Each
	 * is its own literal, so rewording one leaves the others unchanged.
	 */
	public static final String LEIAUTE_DIFERENTE = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAREGISTRONAOVALIDO = "Identificador de tipo de registro é inválido.";

	public static final String MOTIVORECUSAREGISTROAPOSFIMDIRF = "Registro está localizado após o FIMDirf.";

	public static final String MOTIVORECUSAREGISTROFORADECONTEXTO = "Registro não está de acordo com o leiaute do arquivo de importação.";

	/**
	 * Same text as MSG001_INT, and therefore as MSG001_IMP, which copies MSG001_INT through
	 * getTexto. The link between this field and the enum exists only in the wording; nothing ties
	 * them together in code.
	 */
	public static final String ESTRUTURA_LEIAUTE_INVALIDA = "O arquivo não obedece a especificação de leiaute definido pela RFB. Arquivo não pode ser importado.";

	public static final String MOTIVORECUSAARQREGDIRFTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	/**
	 * Identical wording to MSG535_IMP in the enum. The two are separate literals and must be
	 * edited together to stay equal.
	 */
	public static final String MOTIVORECUSAARQREGRESPONAOENCONTRADO = "Registro RESPO não localizado. Deve ser o segundo registro do arquivo de importação.";

	public static final String MOTIVORECUSAARQREGRESPOTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAARQREGDECPFDECPJNAOENCONTRADO = "Registro DECPF ou DECPJ não localizado. Deve ser o terceiro registro do arquivo de importação.";

	public static final String MOTIVORECUSAARQREGDECPFTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAARQREGDECPJTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAARQREGFIMDIRFNAOENCONTRADO = "Registro FIMDIRF não localizado. Deve ser o último registro do arquivo de importação.";

	/**
	 * Puts one space on each side of the single argument. Example: "dirf.txt" becomes " dirf.txt
	 * ". Trimming the result removes that padding.
	 */
	public static final String FALHAIMPORTACAOARQUIVO = " %s ";

	public static final String MOTIVORECUSAARQREGDIRFDUPLICADO = "Registro DIRF duplicado. Este registro deve ocorrer somente uma vez no arquivo de importação. Arquivo não importado.";

	public static final String MOTIVORECUSAARQREGRESPODUPLICADO = "Registro RESPO duplicado. Este registro deve ocorrer somente uma vez no arquivo de importação. Arquivo não importado.";

	public static final String MOTIVORECUSAARQREGDECPJDUPLICADO = "Registro DECPJ duplicado. Este registro deve ocorrer somente uma vez no arquivo de importação. Arquivo não importado.";

	public static final String IMPORTADOSUCESSO = "Declaração importada com sucesso.";

	public static final String IMPORTADOERROS = "Foram encontrado(s) erro(s)/avisos(s) conforme resumo apresentado, verifique o relatório de erros(s) e faça as correções necessárias.";

	public static final String IMPORTADOPARCIALERROS = "Para visualizar os erros e avisos ocorridos na importação até a interrupção, verifique o relatório e faça as correções necessárias.";

	public static final String IMPORTADOPARCIALSUCESSO = "A declaração foi importada parcialmente";

	/**
	 * One %s slot, placed just before the closing question mark.
	 */
	public static final String EXCLUSAO_OPERADORA = "Confirma a exclusão da Operadora de plano saúde: %s?";

	/**
	 * Bare %s like REGNAOIMPORTADO: the formatted result is exactly the argument's string form.
	 */
	public static final String ERROGRAVACAO = "%s";

	public static final String ERROGRDCDROM = "A declaração não pode ser gravada diretamente em CD/DVD. Informe outra unidade para gravação.";

	/**
	 * Uses \n alone for line breaks, unlike the \r\n used in CONFIRMAR_REPARACAO. The consecutive
	 * "\n" + "\n" leaves one blank line before the closing sentence. There are no format
	 * specifiers.
	 */
	public static final String ERROGRDDIREITOS = "Verifique se: \n" + "- existe espaço suficiente para gravação;\n" + "- existe permissão de gravação na pasta selecionada; \n" + "\n"
			+ " Ou escolha outro local.";

	public static final String UNIDADEGRAVACAONAOINFORMADA = "A pasta de gravação deve ser informada.";

	public static final String UFTRANSMISSAOINVALIDA = "Preenchimento da UF é obrigatório.";

	/**
	 * Ends with a trailing space, so concatenating ERRODECLARACAOGRAVADAFECHAR directly after it
	 * yields two sentences separated by one space.
	 */
	public static final String ERRODECLARACAOGRAVADA = "Declaração gravada com erro. ";

	public static final String ERRODECLARACAOGRAVADAFECHAR = "É indicado fechar o PGD e fazer o processo de gravação desta declaração novamente.";

	public static final String ERROTRANSDECLNAOSELECTED = "É necessário selecionar ao menos uma declaração para transmissão.";

	public static final String ERRO_SEM_DRIVER_IMPRESSORA = "Para imprimir ou visualizar relatórios é necessário que exista pelo menos um driver de impressão instalado no seu sistema.";

	/**
	 * One %s after "Motivo: ". Only the pattern is parsed for specifiers, so any % signs inside
	 * the argument are copied literally and cannot break the formatting.
	 */
	public static final String ERRORECNET = "Erro na comunicação com o ReceitaNet! Motivo: %s";

	/**
	 * The RECNETERR constants down to RECNETERRDESCONHECIDO are fixed texts without format
	 * specifiers. Those that name an attribute quote it in single quotes, which String.format
	 * treats as ordinary characters.
	 */
	public static final String RECNETERRENVELOPE = "Envelope inexistente";

	public static final String RECNETERRHANDLE = "Handle Inválido";

	public static final String RECNETERRFILENOTFOUND = "Arquivo Inexistente";

	public static final String RECNETERRSAVEFILE = "Erro ao gravar no arquivo";

	public static final String RECNETERRBUFFER = "Buffer insuficiente";

	public static final String RECNETERRXML = "XML mal formatado";

	public static final String RECNETERRINVALIDENV = "Envelope danificado";

	public static final String RECNETERRATRIB = "Atributo não encontrado";

	public static final String RECNETERRVERSIONNOTFOUND = "Versão não encontrada";

	public static final String RECNETERRINVALIDVERSION = "Atributo 'versao' inválido";

	public static final String RECNETERRINVALIDDES = "Atributo 'desenvolvimento' inválido";

	public static final String RECNETERRINVALIDCERTIFIED = "Atributo 'certificavel' inválido";

	public static final String RECNETERRVERSIONINVALIDRETIF = "Atributo 'retificadora' inválido";

	public static final String RECNETERRINVALIDINVALIDSYSTEM = "Atributo 'sistema' inválido";

	public static final String RECNETERRINVALIDFORM = "Atributo 'formulario' inválido";

	public static final String RECNETERRINVALIDEXERC = "Atributo 'exercicio_pgd' inválido";

	public static final String RECNETERRINVALIDINVALIDFILEEXE = "Atributo 'exercicio_arquivo' inválido";

	public static final String RECNETERRINVALIDPER = "Atributo 'comp_periodo' inválido";

	public static final String RECNETERRINVALIDYEAR = "Atributo 'comp_ano' inválido";

	public static final String RECNETERRINVALIDNAME = "Atributo 'nome' inválido";

	public static final String RECNETERRINVALIDLABEL = "Atributo 'nome_label' inválido";

	public static final String RECNETERRINVALIDINVALIDNI = "Atributo 'ni' inválido";

	public static final String RECNETERRINVALIDNITYPE = "Atributo 'ni_tipo' inválido";

	public static final String RECNETERRINVALIDRESERVEDAREA = "Atributo 'area_reservada' inválido";

	public static final String RECNETERRINVALIDINVALIDPGDVERSION = "Atributo 'versao_pgd' inválido";

	public static final String RECNETERRINVALIDUF = "Atributo 'uf' inválido";

	public static final String RECNETERRINVALIDHASH = "Atributo 'hash_arquivo' inválido";

	public static final String RECNETERRINVALIDSIG = "Atributo 'assinatura' inválido";

	public static final String RECNETERRINVALIDSIGBYTE = "Atributo 'assinatura_bytes' inválido";

	public static final String RECNETERRINVALIDRFBCONTROL = "Atributo 'controle_rfb' inválido";

	public static final String RECNETERRDESCONHECIDO = "Erro de origem desconhecida.";

	public static final String IMPRESSAO_RECIBO_SEM_RECIBO_SELECIONADO = "Nenhum recibo selecionado.";

	public static final String IMPRESSAO_RECIBO_RECIBOS_ENCONTRADOS = "Selecione os recibos que deseja imprimir:";

	public static final String IMPRESSAO_RECIBO_RECIBOS_NAO_ENCONTRADOS = "Não foram encontradas declarações transmitidas na pasta selecionada.";

	public static final String PASTA_SEM_RECIBO = "A unidade não contém recibo de entrega da declaração!";

	public static final String PASTA_SEM_DECLARACAO = "A unidade não contém declaração gravada para entrega à RFB!";

	public static final String IMPRESSAO_RECIBO_ANO_REFERENCIA_INVALIDO = "Ano-referência não permitido. O recibo não será impresso.";

	/**
	 * One %s slot at the end for the folder that was not found.
	 */
	public static final String ARQUIVO_RECIBO_NAO_ENCONTRADO = "Pasta não encontrada: %s";

	public static final String TRANSMISSAO_DEC_PROCURANDO_DECS = "Procurando declarações...";

	public static final String TRANSMISSAO_DEC_DECS_ENCONTRADAS = "Selecione a declaração a ser transmitida:";

	public static final String TRANSMISSAO_DEC_RESULTADO_SUCESSO = "Declaração transmitida com sucesso.";

	public static final String RESTAURACAO_NENHUMA_RESTAURADA = "Nenhuma declaração restaurada.";

	/**
	 * Same two-literal layout as DATA_LAUDO_FORA_ANO_CALENDARIO, with no specifiers, so it needs
	 * no arguments.
	 */
	public static final String DATA_REMESSA_FORA_ANO_CALENDARIO = "A data da remessa deve ser informada entre 1º de janeiro e 31 de dezembro "
			+ "do ano-calendário informado na declaração.";

	public static final String CD_RECEITA_REMESSA_INVALIDO = "Código de receita inválido ou não informado!";

	public static final String FORMA_TRIBUTACAO_REMESSA_INVALIDO = "Forma tributação inválida ou não informada!";

	public static final String DATA_REMESSA_MAIOR_DATA_DE_EVENTO = "A data da remessa não pode ser maior que data de evento.";

	/**
	 * The year in the text is taken from Constantes.ANOREFERENCIAVALIDO_STR when the string is
	 * built, and the field is final afterwards. One \n separates the two sentences.
	 * JVM64BITS_COM_JAYBIRD32BITS differs only in the bit count of the last sentence.
	 */
	public static final String JVM32BITS_COM_JAYBIRD64BITS = "A versão do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR
			+ " instalada não é compatível com a versão do Java existente em sua máquina.\n" + "Desinstale o Programa Gerador Dirf e instale a versão de 32 bits.";

	/**
	 * Mirror of JVM32BITS_COM_JAYBIRD64BITS; only the bit count in the final sentence differs.
	 */
	public static final String JVM64BITS_COM_JAYBIRD32BITS = "A versão do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR
			+ " instalada não é compatível com a versão do Java existente em sua máquina.\n" + "Desinstale o Programa Gerador Dirf e instale a versão de 64 bits.";

	/**
	 * Built by concatenation with Constantes.ANOREFERENCIAVALIDO_STR and closed with a literal
	 * period. There are no format specifiers.
	 */
	public static final String PASTA_PROTEGIDA = "Não é permitido ao usuário acesso ao banco de dados do programa gerador da Dirf " + Constantes.ANOREFERENCIAVALIDO_STR + ".";

	/**
	 * "1.7" is part of the literal text; nothing in this class checks the running Java version.
	 */
	public static final String VERSAO_MINIMA_JAVA = "A versão do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR + " necessita que seja instalada uma versão de java 1.7 ou superior.";

	public static final String RELATORIO_NAO_COMPILADO = "Não foi encontrada a versão compilada do relatório solicitado.";

	/**
	 * One %s slot for the detail text. The field is declared without final, so formatting uses
	 * whatever value it holds at that moment.
	 */
	public static String MSG_ERRO_VALIDAR_ARQUIVO = "Erro ao validar o arquivo: %s";

	/**
	 * Two %s slots: the declaration identifier first, then the calendar year. Breaks are HTML br
	 * tags inside html tags, not \n, so they only take effect where the text is rendered as HTML;
	 * elsewhere the tags appear literally. The arrow characters in the menu path are part of the
	 * literal.
	 */
	public static final String CONFIRMAR_ATUALIZACAO_BANCO_DADOS = "<html>Não é possível abrir a declaração %s, ano-calendário %s, pois o banco de dados foi gerado em versão anterior do programa. "
			+ "A estrutura do banco de dados deve ser atualizada. " + "<br/><br/>Atenção: "
			+ "esta operação poderá demorar para ser concluída em função do tamanho do banco de dados, " + "não podendo ser interrompida sob pena de perda permanente de dados. "
			+ "<br/>Antes de prosseguir efetue uma cópia de segurança da declaração acessando o menu Ferramentas → Cópia de " + "segurança → Gravar. " + "<br/><br/>Confirma a atualização da estrutura do banco de dados?</html>";

	public static final String BANCO_DADOS_ATUALIZADO_SUCESSO = "Banco de dados atualizado com sucesso.";

	/**
	 * Breaks use \r\n followed by a space, as in CONFIRMAR_REPARACAO. The year from
	 * Constantes.ANOREFERENCIAVALIDO_STR is spliced into the second sentence.
	 */
	public static final String BANCO_DADOS_ATUALIZADO_FALHA = "Falha ao atualizar o banco de dados. Faça a restauração da cópia de segurança e tente novamente. \r\n "
			+ "Caso o problema persista faça a gravação da declaração na versão anterior do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR
			+ " e importe o arquivo na versão mais recente.";

	// Identifiers of the validation rules.
	public static enum EValidador {
		/**
		 * validadorNenhum is shared by many EMensagem constants of every type. Because each put
		 * overwrites the previous one, looking it up returns MSG947_INT for INT, MSG943_IMP for
		 * IMP and MSG503_VPE for VPE. getTipoMsgbyValidador(validadorNenhum, false) keeps only
		 * INT, because MSG943_IMP and MSG503_VPE are both AVISO.
		 */
		validadorNenhum, validadorMaisDe5000Erros, validadorMaisDe50000Avisos, validadorErroRegistroPai, 
		validarNiPFEmBranco, validarNiPJEmBranco, validarNiPFInvalido, validarNiPJInvalido, 
		validarNomePFEmBranco, validarNomePJEmBranco, validarNomePFCaracteresInvalidos, validarNomePJCaracteresInvalidos, 
		validarNomePJCaracteresEspeciaisRepetidos, validarNomePJMinimoDoisCaracteres, validarNomePJMinimoUmaLetra, 
		validarNomePFApenasUmaParteMaisDeUmaLetra, validarNomePFContemAteQuinzePartes, validarNomePFContemCaracteresNumericos, validarNomeCaracteresRepetidos, 
		validarDataInvalida, validarArquivoDirfPrimeiraLinha, validarArquivoDirfIdEstrutura, validarArquivoDirfAnoReferencia, 
		validarArquivoDirfAnoCalendario, validarArquivoDirfIdRetificadora, validarArquivoDirfLayout, validarArquivoRespoSegundaLinha,
		validarArquivoDeclTerceiraLinha, validarArquivoFimDirf, validarQuantidadeCampos, validarDelimitadorFimDeLinha, 
		/**
		 * validarCampoValorExcedente has IMP and VPE entries but no INT entry, since MSG201_INT
		 * and MSG381_INT are filed under validadorNenhum.
		 * getEMensagembyValidador(validarCampoValorExcedente, INT) therefore returns null even
		 * though the validator is in the outer map. The IMP entry is MSG381_IMP, the later of the
		 * two IMP constants.
		 */
		validarCampoObrigatorio, validarCampoTamanho, validarCampoValorExcedente, validarCampoCFormato,
		validarCampoNFormato, validarRegistroAnterior, validarBlocoRepetido, validarRegistroRepetido, 
		validarRegistroRepetidoBeneficiario, validarRegistroDuplicadoMesmoINFPC, validarRegistroRepetidoINFPC, validarRegistroRepetidoINFPA,
		validarIdentificador, validarRegistroAposFimDirf, validarFlagSCPSemBlocoSCP, validarFlagPROCSemBlocoPROC,
		validarFlagRPDESemBlocoRPDE, validarFlagFCISemBlocoFCI, validarFlagPSESemBlocoPSE, validarBlocoSCPSemFlagSCP,
		validarBlocoPROCSemFlagPROC, validarBlocoFCISemFlagFCI, validarBlocoRPDESemFlagRPDE, validarBlocoPSESemFlagPSE,
		validarBlocoRRASemFlagPROC, validarOrdemPROC, validarOrdemRRA, validarOrdemVPEIM,
		validarOrdemFCI, validarOrdemBENEFDEC, validarOrdemBENEFPROC, validarOrdemBENEFFCI,
		validarOrdemBPFRRA, validarOrdemREMESSA, validarOrdemVALORREMESSA, validarOrdemIDREC,
		validarOrdemSCP, validarOrdemBENEFSCP, validarOrdemOPSE, validarOrdemTPSE,
		validarOrdemDEPENDENTE, validarOrdemREEMBOLSO, validarOrdemINFPC, validarOrdemINFPA,
		validarINFPAIndesejado, validarINFPCIndesejado, validarINFPAIndesejadoRRAProcesso, validarOrdemINF,
		validarINFDuplicado, validarINFSemBeneficiario, validarNIBeneficiarioDuplicado, validarSituacaoEspecialNAO,
		validarSituacaoEspecialSIM, validarAnoDataLaudo, validarAnoDataLaudoAnoCalendario, validarDataLaudoDataEvento,
		validarDataLaudoCodReceita, validarDataEspecial, validarFormatoData, validarFormatoAno,
		validarDataEventoImportacao, validarSitEspecialETipoEvento, validarDataEventoAnoCalendario, validarCodigoReceitaExclusivoPJ,
		validarCodigoReceitaExclusivoPF, validarCodigoReceitaExclusivoFundoClube, validarCodigoReceitaExclusivoJustica, validarCodigoReceitaNatureza,
		validarCodigoReceitaBloco, validarCodigoReceitaBlocoFundoClube, validarCodigoReceitaBlocoJustica, validarCodigoReceitaBlocoRRA,
		validarTitularExistenteOperadora, validarTitularPlanoSaudeDuplicado, validarDependenteExistenteTitular, validarCodigoReceitaBlocoVazio,
		validarCnpjFundoClubeDuplicado, validarCnpjFilialComMatrizFundoClube, validarNrProcessoCaracteresInvalidos, validarTamanhoCampoExcedido,
		validarIndicadorJusticaCodRec5928, validarIndicadorJusticaCodRec5936, validarIndicadorJusticaCodRec1895, validarNomeAdvogadoSemTipoAdvogado,
		validarNIAdvogadoSemTipoAdvogado, validarProcessoDuplicado, validarValoresZeradosQTMeses, validarValorPagoTitularZerado,
		validarPrestadorReembolsoIgualDeclarantePJ, validarDependenteMaiorDeIdade, validarCPFDataNascimentoDependente, validarPaisResidenciaInvalido,
		validarNIFInvalido, validarNIFObrigatorio, validarNIFMotivosDispensa, validarRelacaoInvalida,
		validarCampoBeneficiarioRemessa, validarRemessaExistenteNIF, validarNIFDispensado, validarRemessaExistenteBeneficiario,
		validarAnoPagtoRemAnoCalendario, validarFormaTributacaoRemessaInvalida, validarTipoRendRemessaInvalido, validarAlimentandoDuplicado,
		validarCamposZerados, validarRegistroPorCodigoReceita, validarCodigoReceitaDecimoTerceiro, validarDecimoTerceiroSCP,
		validarCodigoReceitaPJ, validarDecimoTerceiroPJ, validarIsentoDecimoTerceiro, validarPagamentoPosteriorEvento,
		validarInformacaoComplementar, validarRegistroDeclarantePF, validarDeclaracaoNatureza, validarRRAExistente,
		validarPrevidenciaComplementarExistente, validarAlimentandosExistente, validadorRegistroLayoutAnterior, validarTipoRRA,
		validarNotarialPlanoSaude, validarNotarialOstensivo, validarDirfRetifSemBeneficiario, validarDirfRetifSemBeneficiarioComPlanoSaude, 
		validarDirfOriginalSemBeneficiario, validarJusticaNaoPreenchida, validarCnpjBasicoJaExistente, validarJaExisteNiPFDeclarante,
		validarJaExisteNiPJDeclarante, validarDeclarantePFNomeInvalido, validarDeclarantePJNomeInvalido, validarDeclaranteNaturezaInvalida, 
		validarDataEventoInvalida, validarNrReciboInvalido, validarNrReciboEmBranco, validarCpfResponsavelCnpjInvalido, 
		validarEmailInvalido, validarEmailNaoInformado, validarDDDInvalido, validarDDDNaoInformado, 
		validarTelefoneInvalido, validarFaxInvalido, validarRamalInvalido, validarRamalNaoInformado,
		validarExclusaoMesesPosteriores, validarTipoEventoNaoInformado, validarTelefoneNaoInformado, validarFaxNaoInformado,
		validarNaturezaSCP, validarNaturezaPROC, validarNaturezaFCI, validarNaturezaREM,
		validarNaturezaFundacaoPublica, validarNiNaoInformado, validarNiTamanhoInvalido, validarCodigoReceitaEmBranco,
		validarCodigoReceitaInvalido, validarCodigoReceitaRepetidoBeneficiario, validarAlterarCodigoReceita, validarAlterarCodigoReceitaComPerda, 
		validarDeclaranteIgualBeneficiarioNaoOstensivo, validarCodigoReceitaDeclaranteIgualBeneficiarioCNPJ, validarDataLaudoInvalida, validarIsentoDescricaoOutrosInvalido,
		validarIsentoValorNaoInformado, validarIsentoDescricaoOutrosNaoInformado, validarValorRendTribMaior100000, validarValorDeducaoMaior20000,
		validarValorImpCompMaior20000, validarCnpjBasicoBenefIgualFC, validarValorAnualIRRFMenor10, validarDeducaoMaiorMolestia,
		validarMolestiaGraveZeradaTodosMeses, validarResgatePrevidenciaMolestiaGraveZeradaTodosMeses, validarDeducaoMaiorTributavel, validarDeducaoIgualTributavel,
		validarDeducaoIrIrrfMaiorTributavel, validarDeducaoIrIrrfIgualTributavel, validarRetidoMaiorRendimento, validarRetidoMaiorRendimentoPJ,
		validarRetidoIgualRendimento, validarRetidoIgualRendimentoPJ, validarRetidoCompensadoMaiorRendimentoPF, validarRetidoCompensadoIgualRendimentoPF,
		validarValorParcela65AnosLimite, validarValorAnualRetidoMaioRendimento, validarDescontoSimplificadoMesesNaoPermitidos, validarValorAnualRetidoMaioRendimento6800,
		validarValorMultiploDependente, validarValorDescontoSimplificadoMensal, validarDeducaoDepositoMaiorRendimento, validarDeducaoDepositoIgualRendimento,
		validarRetidoMaiorRendimentoES, validarRetidoIgualRendimentoES, validarDepJudMaiorRendimentoES, validarDepJudIgualRendimentoES,
		/**
		 * validarAlterarCheckPensaoAlimenticiaComPerda is used by both MSG909_INT and MSG910_INT
		 * with type INT. The later MSG910_INT is the one the index keeps, and both are
		 * AVISO_SIM_NAO, so getTipoMsgbyValidador with false returns all nulls for it.
		 */
		validarRetidoDepJudMaiorRendimentoES, validarRetidoDepJudIgualRendimentoES, validarAlterarCheckPensaoAlimenticiaComPerda, validarAlterarCheckPrevidenciaComplementarComPerda,
		validarValorResgatePrevAnteriorDataLaudo, validarNumeroOrdemFC, validarCnpjFCIgualDeclarante, validarCnpjFCUsadoAdvogado,
		validarCnpjFCUsadoPS, validarCnpjFCUsadoPrevidencia, validarCnpjFCIgualBeneficiario, validadorFundoClubeNaoPreenchido,
		validadorFundoClubeSemBeneficiarios, validarNiFundoClubeIgualNiBeneficiarioSCP, validarCNPJFundoClubeIgualCNPJEntidadeImuneIsenta, validarCNPJBasicoFundoClubeIgualCNPJBasicoEscritorioAdvocacia,
		validarCNPJBasicoFundoClubeIgualCNPJBasicoBeneficiario, validarCnpjFCIIgualCNPJSCP, validarNrProcessoNaoPreenchido, validarNrProcessoInvalido,
		validarProcessoSemBeneficiario, validarAdvogadoNaoPreenchido, validarValorAdvogadoNaoInformado, validarCNPJAdvogadoIgualPrevidenciaComplementar,
		validarCNPJAdvogadoIgualOperadoraPlanoSaude, validarCNPJAdvogadoIgualScp, validarCNPJAdvogadoIgualPrestadorServico, validarCNPJAdvogadoIgualRII,
		validarCPFAlimentandoIgualAdvogado, validarCNPJOutrosIgualAdvogado, validarCnpjOperadoraUsadoFC, validadorAdvogadoSemCPFCNPJComNome,
		validarProcessoTipoJusticaObrigatorio, validarNaturezaRRAInvalida, validarNrProcessoRequerimentoInvalido, validarCnpjAdvogadoUsadoFC,
		validarCnpjAdvogadoIgualCnpjDeclarante, validarCpfAdvogadoIgualCpfDeclarante, validarMesSemValorRRA, validarValorSemMesRRA,
		validarBPFRRADuplicado, validarSomaQtdeMeses, validarDataLaudoNaoInformada, validarValorAnteriorDataLaudo,
		validarDeducaoJudicialIgualRendimento, validarDeducaoJudicialMaiorRendimento, validarIndicadorIdentificacaoAlimentandoRRAProcesso, validarTipoBeneficiarioNaoInformado,
		validarPaisResidenciaNaoInformado, validarNIFMotivoNaoInformados, validarRelacaoNaoInformada, validarNomeRemessaInvalido, 
		validarNomeCaracteresEspeciaisRepetidos, validarNomePFMinimoUmaLetra, validarComplementoRemessaInvalido, validarCPRemessaInvalido,
		validarNumeroLogrRemessaInvalido, validarCidadeRemessaInvalido, validarLogradouroRemessaInvalido, validarLogradouroRemessaCaracteresInvalidos, 
		validarTelefoneRemessaInvalido, validarBairroRemessaInvalido, validarEstadoRemessaInvalido, validarDataRemessaNaoInformada,
		validarDataRemessaInvalida, validarCodReceitaRemessaNaoInformado, validarTipoRendRemessaNaoInformado, validarFormaTributacaoRemessaNaoInformada,
		/**
		 * validarValorIRRFRemessaNaoInformado and validarValorIRRFRemessaMaiorZeroInvalido each
		 * have one constant of every type, and none is a warning. getTipoMsgbyValidador returns
		 * three non-null slots for both, whatever the flag.
		 */
		validarValorIRRFRemessaNaoInformado, validarValorIRRFRemessaMaiorZeroInvalido, validarValorRendRemessaNaoInformado, validarValorIRRFMaiorPagoRemessa,
		validarRemessaSemDados, validarRemessa610PaisParaguai, validarRemessa610Rendimento110, validarRemessaCodReceitaRendimento110,
		validadorRendimentosExteriorNaoPreenchido, validarNiIdentificacaoSCPIgualDeclarante, validarPercentualMaiorCemPorcento, validarPercentualIgualZero, 
		validarSomatorioPercentualMaiorCemPorcento, validarValoresZeradosNosDozeMeses, validarParticipanteSCPDuplicado, validarCNPJFapiIgualDeclarante,
		validarCNPJFapiEFunprespIgualOperadora, validarCNPJFapiEFunprespIgualPrestadorServico, validarCNPJPrevPrivEFapiIgualSCP, validarCNPJPrevPrivEFapiIgualBeneficiarioSCP,
		validarCNPJPrevidenciaComplementarIgualRendimentosPagosResidenteExterior, validarCNPJBenefProcessoIgualCNPJFapi, validarCpfDependenteInvalido, validarAnsEmBranco,
		validarAnsInvalido, validarTitularBeneficiarioDeclarante, validarTiularJaComoDependente, validarCpfDependenteIgualTitular,
		validarPrestadorReembolsoIgualTitular, validarPrestadorReembolsoIgualDependente, validarCnpjPrestadorReembolsoIgualCnpjFCI, validarCpfPrestadorReembolsoIgualCpfDeclarante,
		validarPrestadorServicoPJExistente, validarPrestadorServicoExistente, validarPrestadorServicoDependenteExistente, validarPrestadorServicoPFExistente,
		validarPrestadorServicoDependentePFExistente, validarPrestadorServicoDependentePJExistente, validarTitularPlanoSaudeUnicoIgualResponsavelPeranteCNPJ, validarTitularPlanoSaudeUnicoIgualResponsavelPreenchimentoDeclaracao,
		validadorValoresZerados, validarDependenteExistente, validarDependenteExistenteVPE, validarDataNascimentoMaiorDataEvento,
		/**
		 * validar3109Ou2902NaoBissexto is used only by MSG045_INT, which is AVISO_SIM_NAO.
		 * getTipoMsgbyValidador returns {INT, null, null} with true and three nulls with false.
		 */
		validar3109Ou2902NaoBissexto, validarOperadoraSemTitular, validadorPlanoPrivadoNaoPreenchido, validarAnoNascimentoAnoCalendario,
		validarDataNascimentoDataEvento, validarDuplicadoOPSE, validarTitularSemDependenteValorZero, validadorDependenteValorPagoZero,
		/**
		 * validadorReembolsoValorMax is used by MSG927_IMP, MSG927_INT and MSG927_VPE, all ERRO
		 * with the same one-slot text. It is one of the validators that fills all three result
		 * slots.
		 */
		validadorDependenteValorPagoZeroSemReembolso, validadorReembolsoValorMax, validadorDependenteValorPagoIgualAZero, validadorDependenteCpfEDataNascimentoNaoInformados, 
		validarDependenteMaior14Menor18ECpfNaoInformado, validadorCnpjFapiOrdemMaior0001, validarCnpjJaCadastradoPrevComplementar, validadorCnpjBasicoJaUtilizadoPorFapi,
		validarPrevCompValoresZerados, validarPrevCompValoresZeradosPatrocinador, validarCnpjPrevidenciaUsadoFC, validadorPrevComplementarNaturezaNaoInformada, 
		validarAlimentandoMaiorIgual18AnosECpfNaoInformado, validadorAlimentandoCpfEDataNascimentoNaoInformados, validarAnoNascimentoMinimo, validar3109Ou2902NaoBissextoVPE,
		validarRelacaoDepNaoInformada, validarAlimentandoIgualBeneficiario, validarAlimentandoIgualDeclarante, validarAlimentandoExistente,
		validarAlimentandoMaior14Menor18ECpfNaoInformado, validarCpfAlimentandoIgualCpfRespPreenchimentoDec, validarAlimentandoComCpfVazioEDuplicado, validarDataNascimentoAlimentandoDivergente,
		validarVEPIMDuplicado, validarOpcaoDeclaracaoImunesIsentos, validarBlocoVRPDEComTipoRendimento260ParaPF, validarNrReciboParaDeclaracaoNormal,
		validarCnpjSCPVersusImunesIsentos, validarAlimentandoVersusBeneficiarioSCP, validadorDependenteSemCpfEDataNascimentoExigeCpf, validarCnpjFCICnpjIgualPrestadorReembolso,
		validarCnpjBeneficiarioFundoClubeIgualFCI, validarNaturezaImuneIsento, validarCPFInvalido, validarNomeInventarianteCaracteresInvalidos,
		validarNomeInventarianteApenasUmaParteMaisDeUmaLetra, validarNomeInventarianteContemAteQuinzePartes, validarNomeInventarianteParteComMaisVinteCaracteres, validarNomeInventarianteCaracteresRepetidos,
		validarNomeInventarianteContemCaracteresNumericos, validarDataObitoInvalida, validarNomeInventarianteEmBranco, validarCpfInventarianteEmBranco,
		validarDataObitoEmBranco, validarSituacaoEspolioEmBranco, validarInTitFalecidoParaDecSitEspecialComEncEspolio, validarInTitFalecidoParaDecSaidaDefinitiva,
		validarInTitFalecidoNaoEDtObitoPreenchida, validarInTitFalecidoSitEspecialEAlgumCampoFalecidoPreenchido, validarInTitFalecidoNaoESitEspolioPreenchida, validarInTitFalecidoNaoECpfInventariantePreenchido, 
		validarInTitFalecidoNaoENomeInventariantePreenchido, validarCpfInventarianteIgualCpfDeclarante, validarCpfResponsavelPreenchimentoIgualCpfDeclaranteFalecido, validarInTitFalecidoSimSitEspolioZeroDadosInventariante, validarDataEventoPreenchidaDeclaracaoNormal, validarDataObitoMenorAnoCalendario,
		validarPrestadorReembolsoIgualBeneficiarioRemessaExterior, validarPrestadorReembolsoIgualAlimentando, validarPrestadorReembolsoIgualInventariante, validarPrestadorReembolsoIgualResponsavelPreenchimento,
		validarIDRECDuplicado, validarCnpjOperadoraUsadoSCP, validarCnpjRIIIgualFAPI, validarCnpjPrevidenciaPrivadaIgualFAPI, 
		validarCnpjPrevidenciaPrivadaIgualFunpresp, validarCnpjFAPIIgualFunpresp, validarPrestadorReembolsoIgualResponsavelCNPJ, validarBeneficiarioRemessaIgualInventariante, 
		validarCnpjSCPVersusEscritorioAdvocacia, validarTitularIgualPrestadorReembolso, validarDuplicadoSCP, validarValorPagoAnteriorNascimento,
		validarArquivoGravadoDirfPrimeiraLinha, validarArquivoGravadoRespoSegundaLinha, validarArquivoGravadoDeclTerceiraLinha, validarArquivoGravadoAchouLinhaIdrec,
		validarArquivoGravadoAchouLinhaBeneficiario, validarArquivoGravadoFimDirf, validarArquivoGravadoQuantidadeLinhas, validarCPFInventarianteInvalido
	};

	/**
	 * Each constant passes a validator, a message type, a severity and a text to the constructor
	 * below; the lookups use only these values, never the constant's name. Many constants copy the
	 * validator or text of an earlier sibling through getValidador() or getTexto(). Java allows
	 * such a reference only to a constant declared above, so moving a borrowing constant above its
	 * source fails to compile. Declaration order also decides which constant the static index
	 * keeps when two share a validator and type.
	 */
	public enum EMensagem {
		/**
		 * Filed under validadorNenhum and INT, so the index entry for that pair is overwritten by
		 * later constants and this one must be referenced directly. Its text matches the
		 * ESTRUTURA_LEIAUTE_INVALIDA field.
		 */
		MSG001_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "O arquivo não obedece a especificação de leiaute definido pela RFB. Arquivo não pode ser importado."),
		/**
		 * Copies its text from MSG001_INT, so editing that literal changes both messages. It is
		 * the only constant filed under validarArquivoDirfIdEstrutura, so the IMP lookup for that
		 * validator returns it.
		 */
		MSG001_IMP(EValidador.validarArquivoDirfIdEstrutura, ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG001_INT.getTexto()),
		/**
		 * Source of the validator for MSG002_IMP and MSG002_INT, which call getValidador on it.
		 * Changing the validator here moves all three. Only this VPE text has a %s slot; the IMP
		 * and INT texts take no argument. None of the three is a warning, so getTipoMsgbyValidador
		 * fills all three slots for this validator.
		 */
		MSG002_VPE(EValidador.validarDeclaranteIgualBeneficiarioNaoOstensivo, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "O declarante não pode ser beneficiário dele mesmo: %s."),
		MSG002_IMP(MSG002_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "O declarante não pode ser beneficiário dele mesmo"),
		MSG002_INT(MSG002_VPE.getValidador(), ETipoMsg.INT, ENivelSeveridade.ERRO, "O declarante não pode ser beneficiário dele mesmo"),
		/**
		 * Only VPE and IMP exist for validarCodigoReceitaDeclaranteIgualBeneficiarioCNPJ, so the
		 * INT lookup returns null and getTipoMsgbyValidador leaves one slot null. The VPE text
		 * takes the revenue code in its %s slot.
		 */
		MSG003_VPE(EValidador.validarCodigoReceitaDeclaranteIgualBeneficiarioCNPJ, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "O declarante não pode ser beneficiário dele mesmo para o código de receita: %s."),
		MSG003_IMP(MSG003_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "O declarante não pode ser beneficiário dele mesmo para o código de receita informado"),
		/**
		 * One %s slot for the database name. The text then ends with
		 * Constantes.ANOREFERENCIAVALIDO_STR followed by a literal period, both fixed when the
		 * constant is built.
		 */
		MSG004_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível encontrar o banco de dados %s. Nesta situação é altamente recomendável reinstalar o programa Dirf" + Constantes.ANOREFERENCIAVALIDO_STR + "."),
		MSG005_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Não foi possível encontrar o banco de dados %s.\r\nSe desejar restaurar algum banco de dados utilize a opção Ferramentas/Cópia de Segurança/Restaurar."),
		/**
		 * ERRO_IMPEDITIVO_SIM_NAO is a different severity from AVISO_SIM_NAO, so
		 * getTipoMsgbyValidador would not filter it even when asked to drop warnings.
		 */
		MSG006_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO_SIM_NAO, "Dirf " + Constantes.ANOREFERENCIAVALIDO_STR + " – Declaração do Imposto sobre a Renda Retido na Fonte será instalado neste computador. Deseja prosseguir?"),
		MSG007_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "A base de dados não foi alterada."),
		MSG008_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível carregar uma biblioteca do sistema, reinicialize a máquina. Se o problema persistir, reinstale o programa."),
		MSG009_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "As informações da declaração foram corrompidas após sua gravação. O recibo não será impresso."),
		MSG010_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível concluir a operação: chave inválida."),
		MSG012_IMP(EValidador.validarDeclaracaoNatureza, ETipoMsg.IMP, ENivelSeveridade.ERRO_IMPEDITIVO, "Já consta declaração na base de dados com natureza do declarante diferente do informado no arquivo de importação. Arquivo não importado."),
		/**
		 * MSG013_VPE and MSG000_VPE are filed under validadorNenhum and VPE, and both are
		 * overwritten in the index by MSG503_VPE. MSG000_VPE takes the limit count in its %s slot.
		 * Its "000" prefix is shared with MSG000_INT and MSG000_IMP, which belong to
		 * validarDataLaudoInvalida.
		 */
		MSG013_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Verificação de pendências interrompida."),
		MSG000_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Verificação interrompida! Limite de %s erros para uma declaração."),
		MSG014_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Selecione um erro/aviso onde posicionar."),
		/**
		 * Same sentence as MSG060_INT, MSG061_IMP and MSG620_IMP, each a separate literal with a
		 * different validator or type.
		 */
		MSG015_IMP(EValidador.validarCampoNFormato, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Valor não previsto para este campo"),
		MSG016_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "A gravação da declaração foi cancelada."),
		MSG017_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Houve um erro na gravação da declaração"),
		MSG018_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível gravar o arquivo no local desejado. Verifique se há espaço suficiente ou escolha outro local."),
		MSG019_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO_SIM_NAO, "O arquivo %s já existe no local indicado. Deseja sobrescrevê-lo?"),
		MSG020_IMP(EValidador.validarCampoObrigatorio, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo obrigatório e não informado"),
		MSG021_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "A cópia de segurança não foi gravada."),
		MSG022_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Houve erro na gravação da cópia de segurança."),
		/**
		 * MSG023_VPE copies this text, %s slot included, so both need the name as an argument.
		 * MSG023_IMP has its own text without a slot. INT, VPE and IMP are all error levels, so
		 * getTipoMsgbyValidador fills every slot for this validator.
		 */
		MSG023_INT(EValidador.validarNomePJMinimoDoisCaracteres, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome empresarial deve conter no mínimo dois caracteres: %s."),
		MSG023_VPE(MSG023_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG023_INT.getTexto()),
		MSG023_IMP(MSG023_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Nome empresarial deve conter no mínimo dois caracteres"),
		/**
		 * The _PJ suffix only changes the constant's name. Both constants name
		 * validarNomePJMinimoUmaLetra directly rather than copying it, giving one INT entry with a
		 * %s slot and one IMP entry without.
		 */
		MSG024_INT_PJ(EValidador.validarNomePJMinimoUmaLetra, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome empresarial deve conter no mínimo uma letra: %s."),
		MSG024_IMP_PJ(EValidador.validarNomePJMinimoUmaLetra, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Nome empresarial deve conter no mínimo uma letra."),
		MSG025_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível ler o arquivo. Verifique se a pasta está protegida ou se a unidade está pronta para uso."),
		MSG026_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Ocorreu um erro durante a descompactação do arquivo. O arquivo pode ser inválido ou está inacessível."),
		MSG027_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Restauração da cópia de segurança interrompida pelo usuário."),
		MSG028_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Restauração da cópia de segurança efetuada com sucesso."),
		MSG029_IMP(EValidador.validarIdentificador, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Identificador de tipo de registro inválido"),
		MSG030_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Já existe declaração para o CNPJ básico %s no ano-calendário %s."),
		MSG031_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Já existe declaração para o %s %s no ano-calendário %s. Deseja sobrescrevê-la?"),
		MSG032_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Base de dados alterada com sucesso."),
		MSG033_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Antes de transmitir a declaração, certifique-se de que essa alteração tenha sido realizada no Cadastro Nacional da Pessoa Jurídica – CNPJ na RFB."),
		MSG034_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Cópia de segurança efetuada com sucesso."),
		/**
		 * IMP and INT hold equal but separate literals, unlike pairs built with getTexto(), so a
		 * wording change must be made in both.
		 */
		MSG035_IMP(EValidador.validarCampoCFormato, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo contém caracteres não permitidos"),
		MSG035_INT(EValidador.validarCampoCFormato, ETipoMsg.INT, ENivelSeveridade.ERRO, "Campo contém caracteres não permitidos"),
		/**
		 * The only constant for this validator, with type VPE, so its INT and IMP lookups return
		 * null.
		 */
		MSG036_VPE(EValidador.validadorAlimentandoCpfEDataNascimentoNaoInformados, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Informe o CPF ou data de nascimento do alimentando."),
		MSG937_VPE(EValidador.validarAlimentandoIgualDeclarante, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "O CPF do alimentando não pode ser igual ao CPF do declarante."),
		/**
		 * Source for MSG037_IMP and MSG037_VPE, which copy both the validator and the text.
		 * Changing either value here changes all three. The severities differ by type: INT and VPE
		 * are ERRO_IMPEDITIVO, and IMP is ERRO.
		 */
		MSG037_INT(EValidador.validarAlimentandoIgualBeneficiario, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O CPF do alimentando não pode ser igual ao CPF do beneficiário."),
		MSG037_IMP(MSG037_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG037_INT.getTexto()),
		MSG037_VPE(MSG037_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG037_INT.getTexto()),
		/**
		 * IMP is AVISO while the copied VPE is ERRO_IMPEDITIVO.
		 * getTipoMsgbyValidador(validarAlimentandoMaiorIgual18AnosECpfNaoInformado, false)
		 * therefore yields VPE and two nulls, and with true it yields both types.
		 */
		MSG038_IMP(EValidador.validarAlimentandoMaiorIgual18AnosECpfNaoInformado, ETipoMsg.IMP, ENivelSeveridade.AVISO, "CPF do alimentando maior de 18 anos não informado"),
		MSG038_VPE(MSG038_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG038_IMP.getTexto()),
		/**
		 * MSG039_INT to MSG043_INT are validadorNenhum INT confirmations with AVISO_SIM_NAO, so
		 * the index never returns them and callers must name them. MSG039 to MSG042 each take two
		 * %s slots; MSG043 takes none.
		 */
		MSG039_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do alimentando %s %s?"),
		MSG040_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do CNPJ %s (%s)?"),
		MSG041_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do beneficiário %s para o código de receita %s?"),
		MSG042_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do fundo ou clube de investimento %s - %s?"),
		MSG043_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma sair do programa?"),
		MSG044_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Informe a data no formato DD/MM/AAAA."),
		/**
		 * The only constant for validar3109Ou2902NaoBissexto. Its %s slot takes the date being
		 * confirmed.
		 */
		MSG045_INT(EValidador.validar3109Ou2902NaoBissexto, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma dia, mês e ano da data de nascimento: %s?"),
		/**
		 * Despite the VPE in its name, its type is INT and its validator is validadorNenhum. The
		 * lookup for that pair returns MSG947_INT, so this constant is reachable only by referring
		 * to it directly. It copies MSG045_INT's text, %s slot included, at AVISO severity.
		 */
		MSG045_VPE(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, MSG045_INT.getTexto()),
		/**
		 * Only the INT text carries a %s slot. The IMP text, with the same validator, states the
		 * rule without an argument.
		 */
		MSG046_INT(EValidador.validarCnpjFCIgualDeclarante, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O CNPJ básico do fundo ou clube de investimento não pode ser o mesmo do declarante: %s"),
		MSG046_IMP(MSG046_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "CNPJ básico do fundo ou clube de investimento não pode ser igual ao CNPJ básico do declarante"),
		MSG047_INT(EValidador.validarCodigoReceitaBlocoFundoClube, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Código de receita não permitido para fundo ou clube de investimento: %s."),
		MSG047_IMP(MSG047_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita não permitido para fundo ou clube de investimento"),
		MSG048_INT(EValidador.validarCodigoReceitaExclusivoFundoClube, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Código de receita permitido somente para fundo ou clube de investimento: %s."),
		MSG048_IMP(MSG048_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita permitido somente para fundo ou clube de investimento"),
		/**
		 * Both constants name the validator literally instead of copying it. Only the VPE text has
		 * a %s slot.
		 */
		MSG049_VPE(EValidador.validarCnpjBeneficiarioFundoClubeIgualFCI, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O fundo ou clube de investimento não pode ser beneficiário dele mesmo: %s."),
		MSG049_IMP(EValidador.validarCnpjBeneficiarioFundoClubeIgualFCI, ETipoMsg.IMP, ENivelSeveridade.ERRO, "O fundo ou clube de investimento não pode ser beneficiário dele mesmo"),
		MSG050_IMP(EValidador.validarNIBeneficiarioDuplicado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro duplicado para o beneficiário"),
		MSG051_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão da sociedade em conta de participação %s e todos os seus beneficiários?"),
		MSG052_INT(EValidador.validarNumeroOrdemFC, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O CNPJ do fundo ou clube de investimento deverá ser sempre de ordem 0001: %s"),
		MSG052_IMP(MSG052_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "O CNPJ do fundo ou clube de investimento deverá ser sempre o de ordem 0001"),
		MSG053_IMP(EValidador.validarArquivoDirfAnoReferencia, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Ano referência não permitido"),
		/**
		 * Uses \n between its three sentences and has no format specifiers.
		 */
		MSG054_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "A declaração retificadora substitui INTEGRALMENTE os dados da declaração enviada anteriormente.\nA retificadora deverá conter as informações de todos os beneficiários do declarante.\nVerifique e proceda à retificação com segurança."),
		/**
		 * The text ends in "100%." The % is not doubled and is followed by a period, which is not
		 * a valid conversion. Passing this text to String.format as the pattern throws an
		 * IllegalFormatException, so it has to be shown without formatting. MSG056 below shares
		 * the same trait.
		 */
		MSG055_VPE(EValidador.validarSomatorioPercentualMaiorCemPorcento, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "O somatório da coluna percentual de participação não pode ser maior que 100%."),
		/**
		 * MSG056_IMP and MSG056_VPE copy this text, including the unescaped "100%." that rules out
		 * String.format. Severities are ERRO_IMPEDITIVO for INT, AVISO for IMP and ERRO for VPE.
		 * getTipoMsgbyValidador(validarPercentualMaiorCemPorcento, false) therefore yields INT and
		 * VPE plus one null.
		 */
		MSG056_INT(EValidador.validarPercentualMaiorCemPorcento, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Valor excede o máximo permitido: 100%."),
		MSG056_IMP(MSG056_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, MSG056_INT.getTexto()),
		MSG056_VPE(MSG056_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG056_INT.getTexto()),
		/**
		 * The only constant for validarPercentualIgualZero, at AVISO, so getTipoMsgbyValidador
		 * returns three nulls for it when warnings are excluded.
		 */
		MSG057_VPE(EValidador.validarPercentualIgualZero, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Percentual de participação na SCP não informado."),
		MSG058_IMP(EValidador.validarDataNascimentoDataEvento, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Data de nascimento deve ser menor ou igual à data do evento"),
		/**
		 * The "0001" in the text is literal; the constant itself checks nothing.
		 */
		MSG059_INT(EValidador.validadorCnpjFapiOrdemMaior0001, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O CNPJ da entidade de previdência complementar de natureza FAPI deverá ser sempre de ordem 0001: %s."),
		MSG059_IMP(MSG059_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "O CNPJ da entidade de previdência complementar de natureza FAPI deverá ser sempre de ordem 0001"),
		MSG060_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Valor não previsto para este campo"),
		MSG061_IMP(EValidador.validarArquivoDirfIdRetificadora, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Valor não previsto para este campo"),
		/**
		 * MSG063_INT is a validadorNenhum INT entry reachable only by name, while MSG063_IMP is
		 * filed under validarSituacaoEspecialNAO. The shared number does not link them in code.
		 */
		MSG063_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Para este ano-calendário a declaração deve ser de situação especial (extinção)."),
		MSG063_IMP(EValidador.validarSituacaoEspecialNAO, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Declaração do ano-calendário informado deve ser de situação especial"),
		MSG065_INT(EValidador.validarCnpjJaCadastradoPrevComplementar, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "CNPJ da entidade de previdência complementar já cadastrado: %s."),
		MSG065_VPE(MSG065_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG065_INT.getTexto()),
		MSG066_VPE(EValidador.validadorCnpjBasicoJaUtilizadoPorFapi, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ básico já utilizado por Fundo de aposentadoria programada individual – FAPI: %s"),
		MSG067_IMP(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Declarante é Instituição Administradora ou Intermediadora de Fundo ou Clube sem o bloco FCI"),
		/**
		 * Declared after MSG067_IMP although numbered lower. The index cares only about
		 * declaration order, and as a validadorNenhum INT entry this one is overwritten there
		 * anyway.
		 */
		MSG064_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Para este ano-calendário a declaração deve ser de situação especial (encerramento de espólio/saída definitiva do país)."),
		MSG070_VPE(EValidador.validadorFundoClubeNaoPreenchido, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Instituição administradora ou intermediadora de fundos ou clubes sem o preenchimento da respectiva ficha"),
		MSG071_IMP(EValidador.validarFormatoData, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo com formato data (AAAAMMDD) inválido"),
		MSG072_IMP(EValidador.validarFormatoAno, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo com formato ano (AAAA) inválido"),
		MSG074_IMP(EValidador.validarInTitFalecidoParaDecSitEspecialComEncEspolio, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de titular falecido igual a 'N' para declaração de situação especial - encerramento de espólio."),
		MSG075_IMP(EValidador.validarInTitFalecidoParaDecSaidaDefinitiva, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de titular falecido igual a 'S' para declaração de situação especial - saída definitiva do país."),
		/**
		 * The INT text takes the rejected number in its %s slot; the IMP text has no slot.
		 */
		MSG076_INT(EValidador.validarNiTamanhoInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de inscrição CPF/CNPJ inválido: %s"),
		MSG076_IMP(MSG076_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "CPF/CNPJ inválido"),
		/**
		 * MSG077_VPE uses validarCpfDependenteInvalido, not validarNiPFInvalido. The VPE lookup
		 * for validarNiPFInvalido therefore returns null, and getTipoMsgbyValidador lists only INT
		 * and IMP for it.
		 */
		MSG077_INT(EValidador.validarNiPFInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de inscrição no CPF inválido: %s"),
		MSG077_IMP(MSG077_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "CPF inválido."),
		MSG077_VPE(EValidador.validarCpfDependenteInvalido, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CPF inválido."),
		MSG078_INT(EValidador.validarNiPJInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de inscrição no CNPJ inválido: %s"),
		MSG078_IMP(MSG078_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "CNPJ inválido."),
		/**
		 * MSG080_VPE copies this text, which has no format slot, and downgrades the severity to
		 * ERRO.
		 */
		MSG080_INT(EValidador.validarNiPFEmBranco, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de inscrição no CPF não informado."),
		MSG080_VPE(MSG080_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG080_INT.getTexto()),
		MSG081_INT(EValidador.validarNiPJEmBranco, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de inscrição no CNPJ não informado."),
		/**
		 * INT and IMP each repeat the validator and the text literally, so the two must be kept in
		 * step by hand.
		 */
		MSG082_INT(EValidador.validarNrProcessoNaoPreenchido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número do processo obrigatório"),
		MSG082_IMP(EValidador.validarNrProcessoNaoPreenchido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Número do processo obrigatório"),
		MSG083_INT(EValidador.validarNiNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de inscrição no CPF/CNPJ não informado"),
		/**
		 * The INT text carries the receipt number in a %s slot. The IMP variant is only AVISO, so
		 * it drops out of getTipoMsgbyValidador when warnings are excluded.
		 */
		MSG084_INT(EValidador.validarNrReciboInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de recibo inválido: %s"),
		MSG084_IMP(MSG084_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, "Número de recibo inválido"),
		/**
		 * MSG085_INT and MSG085_VPE share a number but use unrelated validators, so each is the
		 * sole entry for its own validator.
		 */
		MSG085_INT(EValidador.validarProcessoTipoJusticaObrigatorio, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Tipo de Justiça obrigatório"),
		MSG085_VPE(EValidador.validarNrReciboEmBranco, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Número de recibo não informado."),
		MSG086_IMP(EValidador.validarInTitFalecidoNaoEDtObitoPreenchida, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Data do óbito deve ser preenchida somente para titular falecido."),
		MSG087_IMP(EValidador.validarInTitFalecidoNaoESitEspolioPreenchida, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Situação do espólio deve ser preenchida somente para titular falecido."),
		MSG088_IMP(EValidador.validarInTitFalecidoSitEspecialEAlgumCampoFalecidoPreenchido, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Campo não deve ser preenchido para declaração de encerramento de espólio."),
		MSG089_IMP(EValidador.validarArquivoDirfAnoCalendario, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Ano-calendário inválido"),
		/**
		 * Both texts take two %s slots, the basic CNPJ and then the year. The IMP copy keeps
		 * ERRO_IMPEDITIVO rather than the ERRO used by most IMP variants.
		 */
		MSG090_INT(EValidador.validarCnpjBasicoJaExistente, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe declaração para o CNPJ básico %s no ano-calendário %s. Utilize a opção Abrir no menu Declaração."),
		MSG090_IMP(MSG090_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe declaração para o CNPJ básico %s no ano-calendário %s. Arquivo não importado."),
		MSG091_INT(EValidador.validarJaExisteNiPJDeclarante, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe declaração para o CNPJ %s no ano-calendário %s. Utilize a opção Abrir no menu Declaração."),
		MSG092_INT(EValidador.validarJaExisteNiPFDeclarante, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe declaração para o CPF %s no ano-calendário %s. Utilize a opção Abrir no menu Declaração."),
		/**
		 * Two %s slots in order: the beneficiary, then the revenue code.
		 */
		MSG093_INT(EValidador.validarCodigoReceitaRepetidoBeneficiario, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Alteração não pode ser efetuada, pois já existe informação de valor para o beneficiário %s, no código de receita %s"),
		MSG095_VPE(EValidador.validarNomeInventarianteEmBranco, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome do Inventariante não informado."),
		/**
		 * MSG096_IMP uses the generic "Campo obrigatório e não informado" wording, the same
		 * literal as MSG020_IMP, instead of copying MSG096_INT.
		 */
		MSG096_INT(EValidador.validarNomePJEmBranco, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome empresarial não informado."),
		MSG096_VPE(MSG096_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG096_INT.getTexto()),
		MSG096_IMP(MSG096_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo obrigatório e não informado"),
		MSG097_IMP(EValidador.validarInTitFalecidoNaoECpfInventariantePreenchido, ETipoMsg.IMP, ENivelSeveridade.AVISO, "CPF do inventariante deve ser preenchido somente para titular falecido."),
		MSG098_IMP(EValidador.validarInTitFalecidoNaoENomeInventariantePreenchido, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Nome do inventariante deve ser preenchido somente para titular falecido."),
		MSG099_IMP(EValidador.validarInTitFalecidoSimSitEspolioZeroDadosInventariante, ETipoMsg.IMP, ENivelSeveridade.AVISO, "CPF ou Nome do inventariante não deve ser preenchido para declaração sem espólio."),
		/**
		 * The INT and VPE texts have a %s slot for the e-mail address. The IMP text has none and
		 * is AVISO, so it is dropped from getTipoMsgbyValidador results when warnings are
		 * excluded.
		 */
		MSG100_INT(EValidador.validarEmailInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Correio eletrônico (e-mail) inválido: %s."),
		MSG100_VPE(MSG100_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG100_INT.getTexto()),
		MSG100_IMP(MSG100_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, "Correio eletrônico (e-mail) inválido"),
		MSG101_VPE(EValidador.validarEmailNaoInformado, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Correio eletrônico (e-mail) não informado"),
		/**
		 * Unlike most INT entries, this one is ERRO rather than ERRO_IMPEDITIVO, and its VPE copy
		 * keeps ERRO.
		 */
		MSG102_INT(EValidador.validarDDDNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO, "DDD não informado. Informe com dois dígitos numéricos, sendo o primeiro diferente de zero."),
		MSG102_VPE(MSG102_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG102_INT.getTexto()),
		MSG103_INT(EValidador.validarDDDInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "DDD inválido: %s. Informe com dois dígitos numéricos, sendo o primeiro diferente de zero."),
		MSG103_IMP(MSG103_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "DDD inválido. Informe com no mínimo 2 dígitos numéricos, sendo o primeiro diferente de zero"),
		/**
		 * MSG104_VPE to MSG106_VPE each have three %s slots filled in order, and each is the sole
		 * VPE entry for its validator.
		 */
		MSG104_VPE(EValidador.validarValorRendTribMaior100000, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Rendimento tributável maior que R$ 100.000: %s %s %s"),
		MSG105_VPE(EValidador.validarValorDeducaoMaior20000, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Valor de deduções maior que R$ 20.000: %s %s %s"),
		/**
		 * Copies MSG105_VPE's three-slot text but is filed under validadorNenhum and VPE, where
		 * MSG503_VPE overwrites it in the index. Code that needs it must reference the constant
		 * directly.
		 */
		MSG105_JUD_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.AVISO, MSG105_VPE.getTexto()),
		MSG106_VPE(EValidador.validarValorImpCompMaior20000, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Imposto retido, incluindo compensações por decisão judicial, maior que R$ 20.000: %s %s %s"),
		MSG107_VPE(EValidador.validarPrevCompValoresZerados, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Valores de previdência complementar iguais a zero em todos os meses"),
		MSG108_VPE(EValidador.validarPrevCompValoresZeradosPatrocinador, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Valores de contribuição do ente público patrocinador iguais a zero em todos os meses"),
		/**
		 * MSG109_VPE and MSG109_IMP share a number but use different validators. Only the VPE text
		 * takes two %s arguments.
		 */
		MSG109_VPE(EValidador.validarValoresZeradosNosDozeMeses, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Valores iguais a zero em todos os meses. %s %s"),
		MSG109_IMP(EValidador.validarValoresZeradosQTMeses, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Valores iguais a zero em todos os meses"),
		MSG110_IMP(EValidador.validarRegistroPorCodigoReceita, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não permitido para o código de receita ou para a natureza do declarante informados"),
		MSG111_IMP(EValidador.validarCodigoReceitaDecimoTerceiro, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Décimo terceiro não permitido para o código de receita informado"),
		MSG115_IMP(EValidador.validarCodigoReceitaPJ, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não permitido para beneficiário pessoa jurídica"),
		MSG118_IMP(EValidador.validarDecimoTerceiroSCP, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Décimo terceiro não permitido para lucros e dividendos pagos ao beneficiário da Sociedade em Conta de Participação"),
		MSG120_IMP(EValidador.validarIsentoDecimoTerceiro, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Décimo terceiro não permitido para o rendimento isento informado"),
		MSG126_IMP(EValidador.validarCodigoReceitaExclusivoPJ, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita exclusivo para beneficiário pessoa jurídica"),
		MSG126_VPE(EValidador.validarCodigoReceitaExclusivoPJ, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Código de receita exclusivo para beneficiário pessoa jurídica"),
		MSG127_IMP(EValidador.validarCodigoReceitaExclusivoPF, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita exclusivo para beneficiário pessoa física"),
		MSG127_VPE(EValidador.validarCodigoReceitaExclusivoPF, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Código de receita exclusivo para beneficiário pessoa física"),
		MSG131_IMP(EValidador.validarCodigoReceitaNatureza, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita não permitido para a natureza do declarante informada"),
		/**
		 * Filed under validadorNenhum and IMP, where later constants overwrite it in the index.
		 * MSG943_IMP is the entry that finally stays.
		 */
		MSG133_IMP(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo contém caracteres não permitidos"),
		MSG135_INT(EValidador.validarCodigoReceitaEmBranco, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Preenchimento do código de receita é obrigatório."),
		/**
		 * MSG136_VPE copies this text and so needs the code argument. MSG136_IMP has its own text
		 * without a slot.
		 */
		MSG136_INT(EValidador.validarCodigoReceitaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Código de receita inválido ou não deve ser informado na Dirf: %s"),
		MSG136_IMP(MSG136_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita inválido ou não deve ser informado na Dirf"),
		MSG136_VPE(MSG136_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG136_INT.getTexto()),
		MSG142_INT(EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome com apenas uma parte deve conter no mínimo duas letras."),
		MSG142_IMP(MSG142_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Nome com apenas uma parte deve conter no mínimo duas letras"),
		MSG142_VPE(MSG142_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG142_INT.getTexto()),
		MSG143_INT(EValidador.validarNomePFContemAteQuinzePartes, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome deve ter no máximo quinze partes."),
		MSG143_IMP(MSG143_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Nome deve ter no máximo quinze partes"),
		/**
		 * MSG146_VPE and MSG146_IMP copy this text, so all three need the repeat count as an
		 * argument. Example: formatting with 3 gives the same wording as MSG146_IMP_PF's fixed
		 * text. MSG146_IMP_PJ and MSG146_IMP_PF hardcode 4 and 3 and sit under validadorNenhum, so
		 * they are not reachable through the index.
		 */
		MSG146_INT(EValidador.validarNomeCaracteresRepetidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Não deve haver repetição de %s ou mais caracteres seguidos em uma parte do nome."),
		MSG146_VPE(MSG146_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG146_INT.getTexto()),
		MSG146_IMP(MSG146_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG146_INT.getTexto()),
		MSG146_IMP_PJ(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não deve haver repetição de 4 ou mais caracteres seguidos em uma parte do nome."),
		MSG146_IMP_PF(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não deve haver repetição de 3 ou mais caracteres seguidos em uma parte do nome."),
		MSG147_INT(EValidador.validarNomePFContemCaracteresNumericos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Não são válidos algarismos (0,1 ... 9) no nome: %s"),
		MSG147_IMP(MSG147_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não são válidos algarismos (0,1 ... 9) no Nome"),
		MSG148_INT(EValidador.validarNomePJCaracteresEspeciaisRepetidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Não deve haver repetição de caracteres especiais seguidos em uma parte do nome: %s."),
		MSG148_IMP(MSG148_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não deve haver repetição de caracteres especiais seguidos em uma parte do nome."),
		MSG150_INT(EValidador.validarNomePFCaracteresInvalidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Caracteres inválidos no nome: %s."),
		MSG150_VPE(MSG150_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG150_INT.getTexto()),
		MSG150_IMP(MSG150_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG150_INT.getTexto()),
		MSG151_INT(EValidador.validarNomePJCaracteresInvalidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Caracteres inválidos no nome empresarial: %s."),
		MSG151_IMP(MSG151_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo contém caracteres não permitidos."),
		MSG155_VPE(EValidador.validarTelefoneNaoInformado, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Telefone não informado."),
		/**
		 * MSG156_IMP copies this text, so the IMP variant also needs the phone argument for its
		 * %s. MSG158 and MSG159 follow the same copy pattern.
		 */
		MSG156_INT(EValidador.validarTelefoneInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Telefone inválido: %s. Informe pelo menos oito dígitos numéricos, sendo o primeiro diferente de zero."),
		MSG156_IMP(MSG156_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG156_INT.getTexto()),
		MSG158_INT(EValidador.validarFaxInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Fax inválido: %s. Informe pelo menos oito dígitos numéricos, sendo o primeiro diferente de zero."),
		MSG158_IMP(MSG158_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG158_INT.getTexto()),
		MSG159_INT(EValidador.validarRamalInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Ramal inválido: %s. Informe somente números, sendo o primeiro diferente de zero."),
		MSG159_IMP(MSG159_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG159_INT.getTexto()),
		MSG160_VPE(EValidador.validarRamalNaoInformado, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Ramal não informado."),
		MSG161_VPE(EValidador.validarFaxNaoInformado, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Fax não informado"),
		MSG163_VPE(EValidador.validadorFundoClubeSemBeneficiarios, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Fundo ou clube de investimento sem beneficiários"),
		MSG164_VPE(EValidador.validarDirfOriginalSemBeneficiario, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Não é permitida a entrega de declaração original sem beneficiário."),
		MSG165_VPE(EValidador.validarDirfRetifSemBeneficiarioComPlanoSaude, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Não é permitida a entrega de declaração retificadora apenas com as informações da ficha Plano privado de assistência à saúde."),
		MSG166_VPE(EValidador.validarDirfRetifSemBeneficiario, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Dirf sem beneficiário exclui a declaração entregue anteriormente."),
		MSG169_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Nenhuma declaração selecionada."),
		MSG182_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível excluir a declaração do CNPJ: %s. Verifique se o arquivo está sendo utilizado por outro programa"),
		MSG183_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível excluir a declaração do CPF: %s. Verifique se o arquivo está sendo utilizado por outro programa"),
		/**
		 * MSG186_INT and MSG186_IMP use different validators, the PJ-specific one and a general
		 * one, so neither finds the other through the index.
		 */
		MSG186_INT(EValidador.validarPrestadorServicoPJExistente, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe reembolso informado para o titular do plano de saúde referente ao prestador de serviço de saúde CNPJ %s."),
		MSG186_IMP(EValidador.validarPrestadorServicoExistente, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Já existe reembolso informado para o titular do plano de saúde referente ao prestador de serviço de saúde"),
		MSG187_INT(EValidador.validarPrestadorServicoPFExistente, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe reembolso informado para o titular do plano de saúde referente ao prestador de serviço de saúde CPF %s."),
		/**
		 * MSG188_INT and MSG188_VPE share a validator and an identical literal with a CPF slot.
		 * MSG188_IMP is filed under validarAlimentandoDuplicado instead.
		 */
		MSG188_INT(EValidador.validarAlimentandoExistente, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe alimentando com CPF %s para este beneficiário."),
		MSG188_VPE(EValidador.validarAlimentandoExistente, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe alimentando com CPF %s para este beneficiário."),
		MSG188_IMP(EValidador.validarAlimentandoDuplicado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Alimentando já cadastrado para este beneficiário"),
		/**
		 * MSG189_IMP copies both the validator and the text, so validadorValoresZerados has
		 * matching VPE and IMP entries and no INT entry.
		 */
		MSG189_VPE(EValidador.validadorValoresZerados, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Informe um valor diferente de zero para valor anual do ano-calendário ou para valor anual de anos anteriores"),
		MSG189_IMP(MSG189_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG189_VPE.getTexto()),
		/**
		 * Two \n pairs make blank lines, and the single %s sits at the very end after a \n, so the
		 * folder path appears on its own line.
		 */
		MSG190_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "A declaração não foi gravada.\n\nExiste recibo de entrega na pasta abaixo indicando que a declaração já foi transmitida à RFB.\nPara regravar a declaração apague o recibo de entrega ou, caso ainda precise imprimi-lo, salve antes os arquivos - declaração e recibo - em local seguro: \n%s"),
		/**
		 * The CPF and CNPJ variants of this check use separate validators, PF and PJ, while
		 * MSG193_IMP uses a third, general validator.
		 */
		MSG193_INT(EValidador.validarPrestadorServicoDependentePFExistente, ETipoMsg.INT, ENivelSeveridade.ERRO, "Já existe reembolso informado para o dependente referente ao prestador de serviço de saúde CPF %s."),
		MSG193_IMP(EValidador.validarPrestadorServicoDependenteExistente, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Já existe reembolso informado para o dependente referente ao prestador de serviço de saúde"),
		MSG194_INT(EValidador.validarPrestadorServicoDependentePJExistente, ETipoMsg.INT, ENivelSeveridade.ERRO, "Já existe reembolso informado para o dependente referente ao prestador de serviço de saúde CNPJ %s."),
		MSG194_VPE(EValidador.validarTitularPlanoSaudeUnicoIgualResponsavelPeranteCNPJ, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O titular do plano de saúde não pode ser o único e igual ao responsável perante o CNPJ."),
		MSG195_VPE(EValidador.validarTitularPlanoSaudeUnicoIgualResponsavelPreenchimentoDeclaracao, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O titular do plano de saúde não pode ser o único e igual ao responsável pelo preenchimento da declaração."),
		/**
		 * MSG201_IMP is later overwritten in the index by MSG381_IMP, which has the same validator
		 * and type. MSG201_INT copies the text but uses validadorNenhum, and MSG201_VPE adds a %s
		 * slot for the limit.
		 */
		MSG201_IMP(EValidador.validarCampoValorExcedente, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Valor excede o máximo permitido"),
		MSG201_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, MSG201_IMP.getTexto()),
		MSG201_VPE(EValidador.validarCampoValorExcedente, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Valor excede o máximo permitido: %s"),
		MSG205_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Não foram encontradas declarações gravadas para entrega à RFB e ainda não transmitidas. Antes de transmitir é necessário gravar as declarações."),
		MSG219_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Impressão cancelada pelo usuário."),
		/**
		 * MSG220_INT to MSG224_INT use severity NENHUM. That is not one of the two warning levels,
		 * so getTipoMsgbyValidador would keep them regardless of its flag.
		 */
		MSG220_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.NENHUM, "Procurando recibos…"),
		MSG222_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.NENHUM, "As informações do recibo de entrega foram corrompidas após a sua gravação. O recibo não será impresso."),
		MSG223_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.NENHUM, "Recibo enviado para impressão."),
		MSG224_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.NENHUM, "As informações do recibo de entrega não correspondem à declaração selecionada. O recibo não será impresso."),
		/**
		 * Two %s slots, filled in the order the caller passes them.
		 */
		MSG226_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "O programa %s %s está em execução."),
		MSG244_IMP(EValidador.validarCodigoReceitaBlocoJustica, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita não permitido para justiça do trabalho/federal/estadual/Distrito Federal"),
		MSG245_VPE(EValidador.validarValorAdvogadoNaoInformado, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Valor pago ao advogado não informado."),
		/**
		 * Both MSG245 constants are AVISO, so
		 * getTipoMsgbyValidador(validarValorAdvogadoNaoInformado, false) returns three nulls.
		 */
		MSG245_IMP(MSG245_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, MSG245_VPE.getTexto()),
		MSG247_IMP(EValidador.validarDataEventoImportacao, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Data informada inválida"),
		/**
		 * The VPE text takes the CPF in a %s slot; the IMP text has no slot.
		 */
		MSG248_VPE(EValidador.validarCpfInventarianteIgualCpfDeclarante, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do inventariante não pode ser igual ao CPF do declarante: %s"),
		MSG248_IMP(EValidador.validarCpfInventarianteIgualCpfDeclarante, ETipoMsg.IMP, ENivelSeveridade.ERRO, "O CPF do inventariante não pode ser igual ao CPF do declarante."),
		MSG249_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do reembolso selecionado?"),
		MSG250_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do advogado/escritório de advocacia %s - %s?"),
		/**
		 * VPE copies the INT text and severity. IMP has its own text without the final period and
		 * is AVISO, so it is excluded when warnings are dropped.
		 */
		MSG251_INT(EValidador.validarDataEventoInvalida, ETipoMsg.INT, ENivelSeveridade.ERRO, "A data do evento deve ser informada."),
		MSG251_VPE(MSG251_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG251_INT.getTexto()),
		MSG251_IMP(MSG251_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, "A data do evento deve ser informada"),
		MSG252_VPE(EValidador.validarDataObitoEmBranco, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "A data do óbito deve ser informada."),
		MSG253_VPE(EValidador.validarSituacaoEspolioEmBranco, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "A situação do espólio deve ser informada."),
		MSG254_VPE(EValidador.validarTipoEventoNaoInformado, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O tipo do evento deve ser informado."),
		MSG255_VPE(EValidador.validarJusticaNaoPreenchida, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Instituição financeira depositária de crédito decorrente de decisão judicial sem o preenchimento da respectiva ficha."),
		MSG256_IMP(EValidador.validarDataEventoPreenchidaDeclaracaoNormal, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Data de evento só deve ser preenchida para declarações de situação especial."),
		MSG257_IMP(EValidador.validarDataEventoAnoCalendario, ETipoMsg.IMP, ENivelSeveridade.AVISO, "A data do evento deve ser informada entre 1º de janeiro e 31 de dezembro do ano-calendário da declaração"),
		MSG258_VPE(EValidador.validarCNPJAdvogadoIgualRII, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ do escritório de advocacia não pode ser o mesmo da entidade imune/isenta: %s"),
		MSG262_INT(EValidador.validarCNPJAdvogadoIgualPrevidenciaComplementar, ETipoMsg.INT, ENivelSeveridade.ERRO, "O CNPJ do escritório de advocacia não pode ser o mesmo da previdência complementar: %s"),
		MSG262_VPE(EValidador.validarCNPJAdvogadoIgualPrevidenciaComplementar, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ do escritório de advocacia não pode ser o mesmo da previdência complementar: %s"),
		MSG263_INT(EValidador.validarCNPJAdvogadoIgualOperadoraPlanoSaude, ETipoMsg.INT, ENivelSeveridade.ERRO, "O CNPJ do escritório de advocacia não pode ser o mesmo da operadora de plano de saúde: %s"),
		MSG264_INT(EValidador.validarCNPJAdvogadoIgualScp, ETipoMsg.INT, ENivelSeveridade.ERRO, "O CNPJ do escritório de advocacia não pode ser o mesmo da Sociedade em Conta de Participação: %s"),
		MSG265_VPE(EValidador.validarCnpjBasicoBenefIgualFC, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Beneficiário não pode ser filial de fundo ou clube de investimento: %s"),
		MSG266_INT(EValidador.validarCnpjAdvogadoUsadoFC, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número básico do CNPJ já utilizado por fundo ou clube de investimentos: %s"),
		MSG266_IMP(EValidador.validarCnpjFilialComMatrizFundoClube, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Número básico do CNPJ informado já utilizado por fundo ou clube de investimentos"),
		MSG267_VPE(EValidador.validarCNPJBasicoFundoClubeIgualCNPJBasicoEscritorioAdvocacia, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Número básico do CNPJ já utilizado por advogado/escritório de advocacia: %s"),
		MSG267_INT(EValidador.validarCnpjFCUsadoAdvogado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número básico do CNPJ já utilizado por advogado/escritório de advocacia: %s"),
		/**
		 * Three %s slots: the identifier type, the role and the number. INT and VPE carry
		 * identical literals.
		 */
		MSG268_INT(EValidador.validarCNPJAdvogadoIgualPrestadorServico, ETipoMsg.INT, ENivelSeveridade.ERRO, "O %s do %s não pode ser o mesmo do prestador de serviço: %s"),
		MSG268_VPE(EValidador.validarCNPJAdvogadoIgualPrestadorServico, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O %s do %s não pode ser o mesmo do prestador de serviço: %s"),
		MSG277_VPE(EValidador.validarCnpjFCIIgualCNPJSCP, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ do fundo ou clube de investimento não pode ser o mesmo da Sociedade em conta de participação: %s"),
		/**
		 * Both texts end with a space after the %s, so the formatted message keeps a trailing
		 * blank.
		 */
		MSG991_VPE(EValidador.validarCPFAlimentandoIgualAdvogado, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do alimentando não pode ser igual ao CPF do advogado: %s "),
		MSG889_VPE(EValidador.validarAlimentandoVersusBeneficiarioSCP, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do alimentando não pode ser igual ao CPF do beneficiário da Sociedade em conta de participação: %s "),
		MSG269_VPE(EValidador.validarValorAnualIRRFMenor10, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Para o código de receita 5706 beneficiários com os valores de IRRF anual menor ou igual a R$ 10,00 estão dispensados de apresentação: %s"),
		MSG270_INT(EValidador.validarCnpjAdvogadoIgualCnpjDeclarante, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O CNPJ do escritório de advocacia não pode ser o mesmo do declarante: %s"),
		MSG270_IMP(MSG270_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "O CNPJ do escritório de advocacia não pode ser o mesmo do declarante"),
		MSG271_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "O Receitanet não está instalado no seu computador. Faça a cópia do programa da página da Secretaria Especial da Receita Federal do Brasil e instale-o: http://www.gov.br/receitafederal/pt-br"),
		MSG272_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "A versão do Receitanet instalada no seu computador está desatualizada. Faça a cópia da versão correta da página da Secretaria Especial da Receita Federal do Brasil e instale-o: http://www.gov.br/receitafederal/pt-br"),
		MSG274_VPE(EValidador.validarCnpjSCPVersusImunesIsentos, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ da sociedade em conta de participação não pode ser o mesmo da entidade imune/isenta: %s"),
		MSG275_IMP(EValidador.validarDuplicadoSCP, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro duplicado para sociedade em conta de participação"),
		MSG278_IMP(EValidador.validarCnpjFundoClubeDuplicado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Fundo ou clube de investimento já cadastrado anteriormente"),
		MSG282_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Cópia de segurança interrompida pelo usuário."),
		MSG283_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Nenhum registro encontrado para os critérios de pesquisa informados."),
		MSG284_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "O arquivo selecionado é uma cópia de segurança. Utilize a opção Ferramentas - Cópia de segurança – Restaurar: %s"),
		MSG290_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Resultado da pesquisa titular/dependente encontrou mais de mil registros na declaração. Refine os critérios de pesquisa."),
		MSG293_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Esta opção é para situações excepcionais de mudança de natureza jurídica na base CNPJ. Para mais informações consulte o ajuda."),
		MSG302_IMP(EValidador.validarCodigoReceitaExclusivoJustica, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita permitido somente na ficha justiça do trabalho/federal/estadual/Distrito Federal"),
		MSG303_VPE(EValidador.validarDeducaoMaiorMolestia, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total de deduções maior que o rendimento isento de moléstia grave. Verifique valores informados: %s %s %s"),
		MSG304_VPE(EValidador.validarDeducaoMaiorTributavel, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [deduções + imposto retido] maior que o rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG305_VPE(EValidador.validarDeducaoIgualTributavel, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [deduções + imposto retido] igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG306_VPE(EValidador.validarDeducaoIrIrrfMaiorTributavel, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [deduções + imposto retido + IRRF compensado] maior que o rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG307_VPE(EValidador.validarDeducaoIrIrrfIgualTributavel, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [deduções + imposto retido + IRRF compensado] igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		/**
		 * Four %s slots: the first is the amount after "R$", followed by the three identifying
		 * values.
		 */
		MSG311_VPE(EValidador.validarValorMultiploDependente, ETipoMsg.VPE, ENivelSeveridade.AVISO, "A dedução por dependente permitida pela legislação para o ano-calendário é de R$ %s: %s %s %s"),
		/**
		 * Copies MSG311_VPE's four-slot text but uses validadorNenhum, so the index never returns
		 * it. MSG312_JUD_VPE follows the same pattern.
		 */
		MSG311_JUD_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.AVISO, MSG311_VPE.getTexto()),
		MSG312_VPE(EValidador.validarValorDescontoSimplificadoMensal, ETipoMsg.VPE, ENivelSeveridade.AVISO, "O limite mensal de desconto simplificado permitido pela legislação para o ano-calendário é de R$ %s: %s %s %s"),
		MSG312_JUD_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.AVISO, MSG312_VPE.getTexto()),
		MSG314_VPE(EValidador.validarRetidoMaiorRendimento, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Imposto retido maior que o rendimento tributável. Verifique os valores informados: %s %s %s"),
		MSG315_VPE(EValidador.validarRetidoIgualRendimento, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Imposto retido igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG316_VPE(EValidador.validarRetidoCompensadoMaiorRendimentoPF, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [imposto retido + IRRF compensado] maior que o rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG317_VPE(EValidador.validarRetidoCompensadoIgualRendimentoPF, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [imposto retido + IRRF compensado] igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG318_VPE(EValidador.validarDeducaoDepositoMaiorRendimento, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [deduções + depósito judicial] maior que o rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG319_VPE(EValidador.validarDeducaoDepositoIgualRendimento, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [deduções + depósito judicial] igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		/**
		 * Two %s slots rather than the three used by the neighbouring VPE checks.
		 */
		MSG320_VPE(EValidador.validarValorAnualRetidoMaioRendimento, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O valor total anual retido é maior que o rendimento tributável: %s %s"),
		MSG321_IMP(EValidador.validarDescontoSimplificadoMesesNaoPermitidos, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não é permitido o preenchimento do desconto simplificado mensal para os meses de janeiro a abril"),
		MSG326_VPE(EValidador.validarRetidoMaiorRendimentoES, ETipoMsg.VPE, ENivelSeveridade.AVISO, "IR fonte não retido maior que o rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG327_VPE(EValidador.validarRetidoIgualRendimentoES, ETipoMsg.VPE, ENivelSeveridade.AVISO, "IR fonte não retido igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG328_VPE(EValidador.validarDepJudMaiorRendimentoES, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Depósito judicial maior que o rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG329_VPE(EValidador.validarDepJudIgualRendimentoES, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Depósito judicial igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG330_VPE(EValidador.validarRetidoDepJudMaiorRendimentoES, ETipoMsg.VPE, ENivelSeveridade.AVISO, "[IR fonte não retido + depósito judicial] maior que o rendimento tributável. Para o mesmo rendimento tributável há valores de IR fonte não retido e depósito judicial. Verifique valores informados: %s %s %s"),
		MSG331_VPE(EValidador.validarRetidoDepJudIgualRendimentoES, ETipoMsg.VPE, ENivelSeveridade.AVISO, "[IR fonte não retido + depósito judicial] igual ao rendimento tributável. Para o mesmo rendimento tributável há valores de IR fonte não retido e depósito judicial. Verifique valores informados: %s %s %s"),
		MSG332_VPE(EValidador.validarRetidoMaiorRendimentoPJ, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Valor retido maior que o rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG333_VPE(EValidador.validarRetidoIgualRendimentoPJ, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Valor retido igual ao rendimento tributável. Verifique valores informados: %s %s %s"),
		MSG336_VPE(EValidador.validarDeducaoJudicialMaiorRendimento, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [Deduções + IRRF + Despesas Ação Judicial] maior do que o rendimento. Verifique os valores informados. %s %s %s"),
		MSG337_VPE(EValidador.validarDeducaoJudicialIgualRendimento, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Total [Deduções + IRRF + Despesas Ação Judicial] igual ao rendimento. Verifique os valores informados. %s %s %s"),
		MSG339_VPE(EValidador.validarProcessoSemBeneficiario, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Processo sem beneficiários."),
		MSG340_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do processo: %s?"),
		MSG351_VPE(EValidador.validarRemessaSemDados, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Preencha valores e dados sobre rendimentos pagos."),
		MSG354_VPE(EValidador.validarAdvogadoNaoPreenchido, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Os dados de advogado/escritório de advocacia não foram preenchidos."),
		MSG355_IMP(EValidador.validarNrProcessoCaracteresInvalidos, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo contém caracteres não permitidos"),
		/**
		 * The INT text has a %s slot for the number; the IMP variant copies only the validator.
		 */
		MSG356_INT(EValidador.validarNrProcessoRequerimentoInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número do processo/requerimento não pode conter somente letras ou mais letras que números: %s"),
		MSG356_IMP(MSG356_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Número do processo/requerimento não pode conter somente letras ou mais letras que números"),
		MSG358_INT(EValidador.validarNrProcessoInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número do processo não pode conter somente letras ou mais letras que números: %s"),
		MSG358_IMP(MSG358_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Número do processo não pode conter somente letras ou mais letras que números"),
		MSG361_IMP(EValidador.validarIndicadorJusticaCodRec5928, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita não permitido para processo da justiça federal"),
		MSG362_IMP(EValidador.validarIndicadorJusticaCodRec5936, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita não permitido para processo da justiça do trabalho"),
		MSG363_IMP(EValidador.validarIndicadorJusticaCodRec1895, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita não permitido para processo da justiça estadual/Distrito Federal"),
		/**
		 * MSG380_VPE copies MSG380_IMP's text, not MSG380_INT's, so the VPE message has no slot.
		 * MSG935_INT later reuses MSG380_INT's text, slot included, under
		 * validarCPFInventarianteInvalido.
		 */
		MSG380_INT(EValidador.validarCPFInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número de inscrição no CPF inválido: %s"),
		MSG380_IMP(MSG380_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "CPF inválido."),
		MSG380_VPE(MSG380_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG380_IMP.getTexto()),
		/**
		 * Declared after MSG201_IMP with the same validator and type, so this is the IMP entry the
		 * index keeps for validarCampoValorExcedente. MSG381_INT copies the text under
		 * validadorNenhum.
		 */
		MSG381_IMP(EValidador.validarCampoValorExcedente, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Valor excede o máximo permitido"),
		MSG381_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, MSG381_IMP.getTexto()),
		/**
		 * All three share one text without slots, and none is a warning, so every slot of
		 * getTipoMsgbyValidador is filled for this validator.
		 */
		MSG382_INT(EValidador.validarNomeInventarianteApenasUmaParteMaisDeUmaLetra, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome com apenas uma parte deve conter no mínimo duas letras."),
		MSG382_IMP(MSG382_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG382_INT.getTexto()),
		MSG382_VPE(MSG382_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG382_INT.getTexto()),
		MSG383_INT(EValidador.validarNomeInventarianteContemAteQuinzePartes, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome deve ter no máximo quinze partes."),
		MSG383_IMP(MSG383_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG383_INT.getTexto()),
		/**
		 * The INT and VPE texts need the repeat count, while MSG385_IMP hardcodes 3 and takes no
		 * argument.
		 */
		MSG385_INT(EValidador.validarNomeInventarianteCaracteresRepetidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Não deve haver repetição de %s ou mais caracteres seguidos em uma parte do nome."),
		MSG385_VPE(MSG385_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG385_INT.getTexto()),
		MSG385_IMP(MSG385_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não deve haver repetição de 3 ou mais caracteres seguidos em uma parte do nome."),
		MSG386_INT(EValidador.validarNomeInventarianteContemCaracteresNumericos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Não são válidos algarismos (0,1 ... 9) no nome: %s"),
		MSG386_IMP(MSG386_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não são válidos algarismos (0,1 ... 9) no Nome"),
		MSG387_INT(EValidador.validarNomeInventarianteCaracteresInvalidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Caracteres inválidos no nome: %s."),
		MSG387_VPE(MSG387_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG387_INT.getTexto()),
		MSG387_IMP(MSG387_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG387_INT.getTexto()),
		/**
		 * All three variants share one text and one validator, with ERRO severity throughout.
		 */
		MSG388_INT(EValidador.validarDataObitoInvalida, ETipoMsg.INT, ENivelSeveridade.ERRO, "Data do óbito inválida."),
		MSG388_VPE(MSG388_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG388_INT.getTexto()),
		MSG388_IMP(MSG388_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG388_INT.getTexto()),
		MSG390_VPE(EValidador.validarCpfInventarianteEmBranco, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "CPF do Inventariante não informado."),
		MSG395_IMP(EValidador.validarNrReciboParaDeclaracaoNormal, ETipoMsg.IMP, ENivelSeveridade.ERRO, "O número de recibo só deve ser informado para declaração retificadora."),
		MSG414_VPE(EValidador.validarValorPagoAnteriorNascimento, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "Valor de pensão alimentícia informado em mês anterior à data de nascimento"),
		MSG414_IMP(EValidador.validarValorPagoAnteriorNascimento, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não é permitido o preenchimento de valores para mês anterior à data de nascimento"),
		MSG416_VPE(EValidador.validarCpfResponsavelPreenchimentoIgualCpfDeclaranteFalecido, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do declarante falecido não pode ser igual ao CPF do responsável pelo preenchimento da declaração: %s"),
		MSG416_IMP(EValidador.validarCpfResponsavelPreenchimentoIgualCpfDeclaranteFalecido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "O CPF do declarante falecido não pode ser igual ao CPF do responsável pelo preenchimento da declaração."),
		MSG417_VPE(EValidador.validarPrestadorReembolsoIgualResponsavelPreenchimento, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do prestador de serviço médico e de saúde não pode ser igual ao CPF do responsável pelo preenchimento da declaração: %s"),
		/**
		 * The VPE copy has severity NENHUM, which is not filtered.
		 * getTipoMsgbyValidador(validarNomePFEmBranco, false) therefore still returns INT and VPE.
		 */
		MSG421_INT(EValidador.validarNomePFEmBranco, ETipoMsg.INT, ENivelSeveridade.ERRO, "Nome não informado."),
		MSG421_VPE(MSG421_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.NENHUM, MSG421_INT.getTexto()),
		/**
		 * The %s slot comes after the sentence's period, so the argument is appended as a trailing
		 * detail. The VPE copy keeps the slot; the IMP text does not have one.
		 */
		MSG422_INT(EValidador.validarCpfResponsavelCnpjInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "CPF do responsável perante o CNPJ inválido ou não informado. %s"),
		MSG422_IMP(MSG422_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "CPF do responsável perante o CNPJ inválido ou não informado"),
		MSG422_VPE(MSG422_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG422_INT.getTexto()),
		MSG423_INT(EValidador.validadorPrevComplementarNaturezaNaoInformada, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Natureza da previdência não informada"),
		MSG423_VPE(MSG423_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG423_INT.getTexto()),
		MSG424_INT(EValidador.validarTipoBeneficiarioNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Informe o tipo do beneficiário."),
		MSG425_IMP(EValidador.validarPaisResidenciaInvalido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de país inválido"),
		MSG426_INT(EValidador.validarPaisResidenciaNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "País de destino da remessa não informado"),
		/**
		 * Its type is IMP despite the INT in its name. getEMensagembyValidador(validarNIFInvalido,
		 * IMP) returns it, and the INT lookup returns null.
		 */
		MSG427_INT(EValidador.validarNIFInvalido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Número de identificação fiscal inválido"),
		/**
		 * The VPE text takes two %s slots; the IMP copy of the validator has none.
		 */
		MSG429_VPE(EValidador.validarRemessa610PaisParaguai, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Código de receita não permitido para o país informado. %s %s"),
		MSG429_IMP(MSG429_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita não permitido para o país informado"),
		/**
		 * Each remittance field pair from here to MSG450 has an INT text naming the field and an
		 * IMP text copied from MSG430_IMP's generic wording. MSG430_IMP must stay declared before
		 * every constant that copies it.
		 */
		MSG430_INT(EValidador.validarNomeRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome inválido"),
		MSG430_IMP(MSG430_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo contém caracteres não permitidos"),
		MSG431_INT(EValidador.validarComplementoRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Complemento inválido"),
		MSG431_IMP(MSG431_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		MSG432_INT(EValidador.validarCPRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Código postal inválido"),
		MSG432_IMP(MSG432_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		MSG433_INT(EValidador.validarNumeroLogrRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Número do logradouro inválido"),
		MSG433_IMP(MSG433_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		MSG434_INT(EValidador.validarCidadeRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Cidade inválida"),
		MSG434_IMP(MSG434_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		MSG435_INT(EValidador.validarLogradouroRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Logradouro inválido"),
		MSG435_IMP(MSG435_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		MSG436_INT(EValidador.validarTelefoneRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Telefone inválido"),
		MSG436_IMP(MSG436_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		MSG437_INT(EValidador.validarBairroRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Bairro inválido"),
		MSG437_IMP(MSG437_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		/**
		 * MSG438_VPE copies the INT text, while MSG438_IMP has its own wording.
		 */
		MSG438_INT(EValidador.validarDataRemessaInvalida, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Data do pagamento inválida."),
		MSG438_IMP(MSG438_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "A data informada não é válida"),
		MSG438_VPE(MSG438_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG438_INT.getTexto()),
		/**
		 * The remittance INT texts here each take two %s slots, and their VPE copies keep both
		 * slots and the ERRO_IMPEDITIVO severity.
		 */
		MSG439_INT(EValidador.validarValorRendRemessaNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Valor do rendimento pago deve ser informado. %s %s"),
		MSG439_VPE(MSG439_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG439_INT.getTexto()),
		MSG441_IMP(EValidador.validarFormaTributacaoRemessaInvalida, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Forma de tributação inválida"),
		MSG442_INT(EValidador.validarFormaTributacaoRemessaNaoInformada, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Forma de tributação não informada. %s %s"),
		MSG442_VPE(MSG442_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG442_INT.getTexto()),
		MSG444_IMP(EValidador.validarTipoRendRemessaInvalido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Tipo de rendimento inválido"),
		MSG446_INT(EValidador.validarTipoRendRemessaNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Tipo de rendimento não informado. %s %s"),
		MSG446_VPE(MSG446_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG446_INT.getTexto()),
		/**
		 * MSG447_IMP and MSG448_IMP have no slots, while MSG448_VPE adds two. Together with MSG735
		 * and MSG721 below, each of the two IRRF validators gets one constant per type.
		 */
		MSG447_IMP(EValidador.validarValorIRRFRemessaNaoInformado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Forma de tributação não permitida para IRRF igual a R$ 0,00"),
		MSG448_IMP(EValidador.validarValorIRRFRemessaMaiorZeroInvalido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Forma de tributação não permitida para IRRF diferente de R$ 0,00"),
		MSG448_VPE(MSG448_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, "Forma de tributação não permitida para IRRF diferente de R$ 0,00. %s %s"),
		MSG449_VPE(EValidador.validarRemessa610Rendimento110, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Tipo de rendimento não permitido para o código informado. %s %s"),
		MSG450_INT(EValidador.validarEstadoRemessaInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Estado/província Inválida"),
		MSG450_IMP(MSG450_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG430_IMP.getTexto()),
		MSG452_INT(EValidador.validarNomeCaracteresEspeciaisRepetidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Caracteres especiais repetidos consecutivamente"),
		MSG452_IMP(MSG452_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Caracteres especiais repetidos consecutivamente"),
		MSG454_VPE(EValidador.validadorRendimentosExteriorNaoPreenchido, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Rendimentos pagos a residentes ou domiciliados no exterior sem o preenchimento da respectiva ficha"),
		MSG456_VPE(EValidador.validarValorAnteriorDataLaudo, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Não é permitida a informação, em mês inferior a data atribuída pelo laudo, de rendimento isento referente à pensão ou proventos de aposentadoria/reforma por moléstia grave ou por acidente em serviço: %s %s %s"),
		MSG456_IMP(EValidador.validarValorAnteriorDataLaudo, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Rendimento isento de pensão ou proventos de aposentadoria/reforma por moléstia grave ou por acidente em serviço, em mês inferior à data atribuída pelo laudo"),
		/**
		 * Texts that start with " %s - ", as here and in MSG481_VPE, MSG483_VPE, MSG498_VPE,
		 * MSG503_VPE, MSG504_VPE, MSG657_VPE and MSG946_VPE, begin with a space before the
		 * argument.
		 */
		MSG458_VPE(EValidador.validarDataLaudoNaoInformada, ETipoMsg.VPE, ENivelSeveridade.AVISO, " %s - Data do laudo não informada."),
		MSG459_VPE(EValidador.validarValorParcela65AnosLimite, ETipoMsg.VPE, ENivelSeveridade.AVISO, "O valor da parcela isenta referente a rendimentos de aposentadoria, reserva, reforma e pensão para maiores de 65 anos, permitida pela legislação para o ano-calendário é de R$ %s: %s %s %s"),
		MSG460_IMP(EValidador.validarDataLaudoDataEvento, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Data do laudo deve ser menor ou igual à data do evento"),
		MSG461_IMP(EValidador.validarDataObitoMenorAnoCalendario, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Data do óbito deve ser menor ou igual ao ano-calendário da declaração."),
		MSG461_VPE(MSG461_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG461_IMP.getTexto()),
		/**
		 * Filed under validadorNenhum and VPE and overwritten in the index by MSG503_VPE, so it
		 * must be referenced directly.
		 */
		MSG462_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O ano da data do óbito deve ser igual ao ano-calendário da declaração para titular falecido – sem espólio."),
		MSG465_INT(EValidador.validarCodReceitaRemessaNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Código de receita não informado"),
		MSG465_VPE(MSG465_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG465_INT.getTexto()),
		/**
		 * MSG467_INT copies only the validator and has its own text without a slot, at ERRO rather
		 * than the VPE's ERRO_IMPEDITIVO.
		 */
		MSG467_VPE(EValidador.validarPrestadorReembolsoIgualDependente, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "O CPF do prestador de serviço médico e de saúde não pode ser igual ao CPF do dependente: %s"),
		MSG467_INT(MSG467_VPE.getValidador(), ETipoMsg.INT, ENivelSeveridade.ERRO, "O CPF do prestador de serviço médico e de saúde não pode ser igual ao CPF do dependente."),
		MSG469_VPE(EValidador.validarIsentoDescricaoOutrosNaoInformado, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Rendimentos isentos – Outros: descrição não informada"),
		MSG470_VPE(EValidador.validarIsentoDescricaoOutrosInvalido, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Rendimentos isentos – Outros: descrição inválida"),
		MSG471_VPE(EValidador.validarIsentoValorNaoInformado, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Rendimentos isentos – Outros: valor anual não informado"),
		MSG471_IMP(MSG471_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, "Rendimentos isentos – Outros: valor anual não informado"),
		/**
		 * MSG477_INT and MSG478_INT are AVISO_SIM_NAO. getTipoMsgbyValidador for either validator
		 * returns three nulls when warnings are excluded.
		 */
		MSG477_INT(EValidador.validarAlterarCodigoReceita, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "O código de receita será alterado. Confirma alteração?"),
		MSG478_INT(EValidador.validarAlterarCodigoReceitaComPerda, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Alterando o código de receita com perda dos dados das deduções. Confirma alteração?"),
		MSG480_VPE(EValidador.validarAnsEmBranco, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Registro ANS não informado"),
		MSG481_VPE(EValidador.validadorDependenteValorPagoZero, ETipoMsg.VPE, ENivelSeveridade.AVISO, " %s - Valor pago para o dependente não foi informado."),
		MSG481_IMP(EValidador.validadorDependenteValorPagoZero, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Campo obrigatório e não informado."),
		/**
		 * MSG483_IMP copies this text, including its leading " %s - ", so the IMP message also
		 * needs the argument.
		 */
		MSG483_VPE(EValidador.validarTitularBeneficiarioDeclarante, ETipoMsg.VPE, ENivelSeveridade.ERRO, " %s - O titular do plano de saúde deve constar como beneficiário do declarante"),
		MSG483_IMP(MSG483_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG483_VPE.getTexto()),
		MSG484_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do titular do plano de saúde %s (%s) e dos seus dependentes, se houver?"),
		MSG485_VPE(EValidador.validarCpfPrestadorReembolsoIgualCpfDeclarante, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do prestador de serviço médico e de saúde não pode ser igual ao CPF do declarante."),
		MSG486_INT(EValidador.validarPrestadorReembolsoIgualTitular, ETipoMsg.INT, ENivelSeveridade.ERRO, "O CPF do prestador de serviço médico e de saúde não pode ser igual ao CPF do titular"),
		MSG486_IMP(EValidador.validarPrestadorReembolsoIgualTitular, ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG486_INT.getTexto()),
		/**
		 * The single %s follows "31/12/", so the argument should be the year alone. Example: 2023
		 * gives "31/12/2023".
		 */
		MSG487_INT(EValidador.validarAnoNascimentoAnoCalendario, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Informe a data de nascimento menor ou igual a 31/12/%s"),
		MSG488_INT(EValidador.validarDataInvalida, ETipoMsg.INT, ENivelSeveridade.ERRO, "Data inválida: %s"),
		MSG488_IMP(EValidador.validarDataInvalida, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Data inválida"),
		/**
		 * MSG000_INT and MSG000_IMP copy MSG488_IMP's text at AVISO under
		 * validarDataLaudoInvalida, so they must stay below MSG488_IMP. Both being AVISO,
		 * getTipoMsgbyValidador(validarDataLaudoInvalida, false) returns three nulls.
		 */
		MSG000_INT(EValidador.validarDataLaudoInvalida, ETipoMsg.INT, ENivelSeveridade.AVISO, MSG488_IMP.getTexto()),
		MSG000_IMP(EValidador.validarDataLaudoInvalida, ETipoMsg.IMP, ENivelSeveridade.AVISO, MSG488_IMP.getTexto()),
		MSG489_INT(EValidador.validarCpfDependenteIgualTitular, ETipoMsg.INT, ENivelSeveridade.ERRO, "O CPF do dependente não pode ser igual ao CPF do titular do plano de saúde"),
		MSG489_IMP(MSG489_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "CPF do dependente igual ao do titular"),
		MSG490_INT(EValidador.validarAnsInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO, "Registro ANS inválido: %s"),
		MSG490_IMP(MSG490_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro ANS inválido"),
		MSG491_INT(EValidador.validadorDependenteCpfEDataNascimentoNaoInformados, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Informe o CPF ou data de nascimento do dependente. %s"),
		MSG491_VPE(MSG491_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG491_INT.getTexto()),
		MSG492_IMP(EValidador.validarDependenteMaiorDeIdade, ETipoMsg.IMP, ENivelSeveridade.AVISO, "O CPF do dependente maior de 18 anos é obrigatório"),
		MSG492_VPE(MSG492_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do dependente maior de 18 anos é obrigatório. %s"),
		/**
		 * MSG493_IMP copies this text with its %s slot but is only AVISO.
		 */
		MSG493_INT(EValidador.validadorDependenteValorPagoIgualAZero, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O valor pago no ano para o(a) dependente %s não pode ser igual a zero."),
		MSG493_IMP(MSG493_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, MSG493_INT.getTexto()),
		/**
		 * All three MSG927 variants are ERRO with the same literal and a %s slot for the limit.
		 */
		MSG927_IMP(EValidador.validadorReembolsoValorMax, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Valor excede o máximo permitido: %s"),
		MSG927_INT(EValidador.validadorReembolsoValorMax, ETipoMsg.INT, ENivelSeveridade.ERRO, "Valor excede o máximo permitido: %s"),
		MSG927_VPE(EValidador.validadorReembolsoValorMax, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Valor excede o máximo permitido: %s"),
		MSG494_VPE(EValidador.validarDependenteMaior14Menor18ECpfNaoInformado, ETipoMsg.VPE, ENivelSeveridade.AVISO, "CPF do dependente não informado"),
		/**
		 * MSG495_INT and MSG495_VPE use separate validators, the second with a VPE suffix in its
		 * name, so each validator has one entry.
		 */
		MSG495_INT(EValidador.validarDependenteExistente, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe dependente com CPF %s para este titular do plano de saúde"),
		MSG495_VPE(EValidador.validarDependenteExistenteVPE, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe dependente com CPF %s para este titular do plano de saúde"),
		MSG496_INT(EValidador.validarTiularJaComoDependente, ETipoMsg.INT, ENivelSeveridade.ERRO, "CPF do titular igual ao do dependente: %s"),
		MSG497_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do dependente: %s?"),
		MSG498_VPE(EValidador.validadorDependenteValorPagoZeroSemReembolso, ETipoMsg.VPE, ENivelSeveridade.ERRO, " %s - Dependente sem reembolso informado e com valor pago no ano igual a zero"),
		MSG499_VPE(EValidador.validarOperadoraSemTitular, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Operadora de plano de saúde sem titular cadastrado."),
		MSG500_VPE(EValidador.validadorPlanoPrivadoNaoPreenchido, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Plano privado de assistência à saúde sem o preenchimento da respectiva ficha"),
		MSG501_INT(EValidador.validarDataNascimentoMaiorDataEvento, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Informe a data de nascimento menor ou igual à data do evento: %s"),
		MSG503_VPE(EValidador.validadorNenhum, ETipoMsg.VPE, ENivelSeveridade.AVISO, " %s - O valor pago no ano referente ao titular igual a zero."),
		MSG504_VPE(EValidador.validarTitularSemDependenteValorZero, ETipoMsg.VPE, ENivelSeveridade.ERRO, " %s - Titular sem dependente e sem reembolso informados e com valor pago no ano igual a zero."),
		MSG505_INT(EValidador.validarCnpjFCUsadoPS, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "CNPJ já utilizado em operadora de plano privado de assistência a saúde: %s"),
		MSG505_VPE(MSG505_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG505_INT.getTexto()),
		/**
		 * MSG508_VPE and MSG508_IMP belong to different validators; only the VPE text has a slot.
		 */
		MSG508_VPE(EValidador.validar3109Ou2902NaoBissextoVPE, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Verifique dia, mês e ano da data de nascimento. %s"),
		MSG508_IMP(EValidador.validarDataEspecial, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Verifique dia, mês e ano da data de nascimento"),
		MSG509_IMP(EValidador.validarNomeAdvogadoSemTipoAdvogado, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Nome/Nome empresarial do advogado/escritório de advocacia preenchido sem a identificação do tipo de advogado/escritório de advocacia"),
		MSG511_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Declaração inconsistente. Feche e abra o PGD novamente para recuperação automática."),
		/**
		 * Type INT and validator validadorNenhum despite the VPE in its name, so it is overwritten
		 * in the index and reachable only by name.
		 */
		MSG512_VPE(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Dirf sem beneficiário"),
		MSG513_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "O arquivo informado não existe ou é inválido."),
		/**
		 * Severity ERRO, although the text ends with a question; the %s slot takes the month.
		 */
		MSG514_INT(EValidador.validarExclusaoMesesPosteriores, ETipoMsg.INT, ENivelSeveridade.ERRO, "Existindo valores posteriores ao mês %s esses serão excluídos. Deseja continuar?"),
		MSG515_IMP(EValidador.validarCPFDataNascimentoDependente, ETipoMsg.IMP, ENivelSeveridade.ERRO, "CPF e data de nascimento do alimentando não informados"),
		MSG516_VPE(EValidador.validarAlimentandoMaior14Menor18ECpfNaoInformado, ETipoMsg.VPE, ENivelSeveridade.AVISO, "CPF do alimentando não informado"),
		/**
		 * IMP is AVISO without a slot; INT is ERRO with a %s slot for the value.
		 */
		MSG517_IMP(EValidador.validarNaturezaRRAInvalida, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Natureza dos rendimentos recebidos acumuladamente inválida"),
		MSG517_INT(EValidador.validarNaturezaRRAInvalida, ETipoMsg.INT, ENivelSeveridade.ERRO, "Natureza dos rendimentos recebidos acumuladamente inválida: %s"),
		MSG520_IMP(EValidador.validarTipoRRA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Rendimento recebido acumuladamente pago pela justiça não permitido para declarante pessoa física."),
		MSG521_VPE(EValidador.validarPrestadorReembolsoIgualBeneficiarioRemessaExterior, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do prestador de serviço médico e de saúde não pode ser igual ao CPF do beneficiário de remessa do exterior: %s"),
		MSG522_VPE(EValidador.validarPrestadorReembolsoIgualInventariante, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do prestador de serviço médico e de saúde não pode ser igual ao CPF do inventariante: %s"),
		MSG523_IMP(EValidador.validarNIAdvogadoSemTipoAdvogado, ETipoMsg.IMP, ENivelSeveridade.AVISO, "CPF/CNPJ do advogado/escritório de advocacia preenchido sem a identificação do tipo de advogado/escritório de advocacia"),
		MSG524_IMP(EValidador.validarFlagSCPSemBlocoSCP, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Declarante com indicativo de sócio ostensivo responsável por sociedade em conta de participação sem registro de beneficiários (SCP)"),
		/**
		 * MSG524_VPE copies only the validator, so the IMP and VPE texts differ. Both are AVISO.
		 */
		MSG524_VPE(MSG524_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.AVISO, "Sócio ostensivo de sociedade em conta de participação sem o preenchimento da respectiva ficha."),
		MSG525_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Existe um registro equivalente e está sendo incluído outro: %s"),
		MSG525_IMP(EValidador.validarBPFRRADuplicado, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Existe um registro equivalente e está sendo incluído outro."),
		/**
		 * Three %s slots each, filled in order by the caller.
		 */
		MSG526_VPE(EValidador.validarMesSemValorRRA, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Quantidade meses preenchido sem a informação dos valores do rendimento recebido acumuladamente: %s %s %s"),
		MSG527_VPE(EValidador.validarValorSemMesRRA, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Rendimento recebido acumuladamente preenchido sem a informação da quantidade de meses: %s %s %s"),
		MSG529_VPE(EValidador.validarSomaQtdeMeses, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O somatório da coluna quantidade de meses não pode ser maior que 999,9"),
		MSG530_IMP(EValidador.validarArquivoDirfLayout, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não está de acordo com o leiaute do arquivo de importação"),
		MSG531_IMP(EValidador.validarRegistroAposFimDirf, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro está localizado após o FIMDirf"),
		MSG532_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "O código selecionado deve ser utilizado para rendimentos relativos ao mesmo ano-calendário do recebimento. \r\nConsulte o Ajuda para os códigos: 1889, 1895, 5928 e 5936"),
		MSG533_IMP(EValidador.validarNIFObrigatorio, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Preenchimento obrigatório do Número de identificação fiscal ou de um dos indicadores: beneficiário dispensado ou país não exige NIF"),
		MSG533_VPE(EValidador.validarNIFObrigatorio, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Preenchimento obrigatório do Número de identificação fiscal ou de um dos indicadores: beneficiário dispensado ou país não exige NIF"),
		MSG534_IMP(EValidador.validarArquivoDirfPrimeiraLinha, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro Dirf não localizado. Deve ser o primeiro registro do arquivo de importação."),
		MSG535_IMP(EValidador.validarArquivoRespoSegundaLinha, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro RESPO não localizado. Deve ser o segundo registro do arquivo de importação."),
		MSG536_IMP(EValidador.validarArquivoDeclTerceiraLinha, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não foi encontrada sequência válida de registros DIRF + RESPO + DECPJ ou DECPF no início do arquivo."),
		MSG537_IMP(EValidador.validarArquivoFimDirf, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro FIMDirf não localizado. Deve ser o último registro do arquivo de importação"),
		MSG538_IMP(EValidador.validarFlagPROCSemBlocoPROC, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Declarante com indicativo de depositário de crédito decorrente de decisão judicial sem registro de processos (PROC)"),
		MSG539_IMP(EValidador.validarFlagRPDESemBlocoRPDE, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Declarante com indicativo de que pagou rendimentos a residentes ou domiciliados no exterior sem registro de remessa (RPDE)"),
		MSG540_IMP(EValidador.validarFlagFCISemBlocoFCI, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Declarante com indicativo de instituição administradora ou intermediadora de fundo ou clube de investimento sem registro de fundo ou clube de Investimento (FCI)"),
		MSG541_IMP(EValidador.validarFlagPSESemBlocoPSE, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Declarante com indicativo de plano privado de assistência à saúde – coletivo empresarial sem registro de operadora (OPSE)"),
		MSG542_IMP(EValidador.validarDelimitadorFimDeLinha, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Linha não termina com delimitador pipe \"|\""),
		MSG544_IMP(EValidador.validarQuantidadeCampos, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Número de campos diferente do definido no leiaute."),
		/**
		 * The count appears only as a format argument and is not fixed in the text. MSG647_IMP
		 * uses the same approach for warnings.
		 */
		MSG545_IMP(EValidador.validadorMaisDe5000Erros, ETipoMsg.IMP, ENivelSeveridade.AVISO, "A importação foi interrompida, pois atingiu %s erros."),
		MSG546_IMP(EValidador.validarCampoTamanho, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo com tamanho inválido."),
		/**
		 * Uses %s for the line, unlike REGERROLINHA's %d, so any value type is accepted.
		 */
		MSG551_IMP(EValidador.validadorErroRegistroPai, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Registro não importado devido a erro na linha %s."),
		MSG552_IMP(EValidador.validarOrdemPROC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para o processo informado"),
		MSG553_IMP(EValidador.validarOrdemRRA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para rendimento recebido acumuladamente"),
		MSG554_IMP(EValidador.validarOrdemFCI, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para fundo ou clube"),
		MSG555_IMP(EValidador.validarOrdemBENEFDEC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para beneficiário do declarante"),
		MSG556_IMP(EValidador.validarOrdemBENEFPROC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para beneficiário de processo"),
		MSG557_IMP(EValidador.validarOrdemBENEFFCI, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para beneficiário de fundo ou clube"),
		MSG558_IMP(EValidador.validarOrdemREMESSA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para remessa"),
		MSG559_IMP(EValidador.validarOrdemVALORREMESSA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para o valor da remessa"),
		/**
		 * MSG903_IMP copies this text, %s slot included, under a different validator and at AVISO.
		 */
		MSG560_IMP(EValidador.validarRegistroAnterior, ETipoMsg.IMP, ENivelSeveridade.ERRO, "O registro precisa estar associado a um registro do tipo %s"),
		MSG561_IMP(EValidador.validarBlocoRepetido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Encontrado um segundo bloco com informações de registros de %s"),
		MSG562_IMP(EValidador.validarCodigoReceitaBloco, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita inválido ou não permitido para o bloco de %s"),
		MSG563_IMP(EValidador.validarOrdemIDREC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita fora de ordem"),
		MSG564_IMP(EValidador.validarBlocoRPDESemFlagRPDE, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de declarante de rendimentos pagos a residentes ou domiciliados no exterior igual a \"N\". Os registros referentes aos pagamentos a residentes ou domiciliados no exterior não foram importados"),
		MSG565_IMP(EValidador.validarBlocoPROCSemFlagPROC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de declarante depositário de crédito decorrente de decisão judicial igual a \"N\". Os registros referentes aos processos da justiça do trabalho/federal/estadual/Distrito Federal não foram importados"),
		MSG566_IMP(EValidador.validarBlocoFCISemFlagFCI, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de declarante instituição financeira administradora ou intermediadora de fundo ou clube de investimento igual a \"N\". Os registros referentes aos fundos ou clubes de investimentos não foram importados"),
		MSG567_IMP(EValidador.validarBlocoPSESemFlagPSE, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de plano privado de assistência à saúde - coletivo empresarial igual a \"N\". Os registros referentes aos planos privados de assistência à saúde não foram importados"),
		MSG570_IMP(EValidador.validarCamposZerados, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Pelo menos um campo de valor deve ser diferente de zero"),
		MSG572_IMP(EValidador.validarTitularExistenteOperadora, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Titular já existente para a operadora"),
		/**
		 * Copies MSG572_IMP's text but uses a different validator, so the two are separate index
		 * entries.
		 */
		MSG572_IMP_2(EValidador.validarTitularPlanoSaudeDuplicado, ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG572_IMP.getTexto()),
		MSG573_IMP(EValidador.validarDependenteExistenteTitular, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Dependente já existente para o titular"),
		MSG574_IMP(EValidador.validarCodigoReceitaBlocoVazio, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Registro IDREC para o código de receita informado não tem beneficiários"),
		MSG579_IMP(EValidador.validarSituacaoEspecialSIM, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Para o ano-calendário informado a situação da declaração deve ser normal. Para declarações de situação especial de anos anteriores verifique e utilize o programa gerador adequado."),
		MSG581_IMP(EValidador.validarNaturezaSCP, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Natureza do declarante não permite que a instituição seja sócia ostensiva de Sociedade em conta de participação"),
		MSG582_IMP(EValidador.validarNaturezaPROC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Natureza do declarante não permite que a instituição seja depositária de crédito decorrente de decisão judicial"),
		MSG583_IMP(EValidador.validarNaturezaFCI, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Natureza do declarante não permite que a instituição seja administradora de fundo ou clube de investimento"),
		MSG584_IMP(EValidador.validarNaturezaREM, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Natureza do declarante não permite que a instituição efetue pagamentos a residentes ou domiciliados no exterior"),
		MSG664_IMP(EValidador.validarNaturezaImuneIsento, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Natureza do declarante não permite que a instituição informe pagamentos a entidades imunes/isentas"),
		MSG665_IMP(EValidador.validarNaturezaFundacaoPublica, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Natureza do declarante não permite que a instituição seja fundação pública de direito privado instituída pela União, pelos Estados/Distrito Federal ou pelos Municípios"),
		/**
		 * MSG585_VPE and MSG585_INT copy both the validator and the text but raise the severity to
		 * ERRO. The IMP source is AVISO, so with warnings excluded getTipoMsgbyValidador yields
		 * VPE and INT.
		 */
		MSG585_IMP(EValidador.validarAnoDataLaudoAnoCalendario, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Data do laudo deve ser menor ou igual ao ano-calendário da declaração"),
		MSG585_VPE(MSG585_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG585_IMP.getTexto()),
		MSG585_INT(MSG585_IMP.getValidador(), ETipoMsg.INT, ENivelSeveridade.ERRO, MSG585_IMP.getTexto()),
		/**
		 * The date 31/12/1899 is literal text in both constants.
		 */
		MSG586_IMP(EValidador.validarAnoDataLaudo, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Data do laudo deve ser superior a 31/12/1899"),
		MSG586_VPE(MSG586_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, "Data do laudo deve ser superior a 31/12/1899"),
		MSG588_IMP(EValidador.validarSitEspecialETipoEvento, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Tipo do evento é obrigatório para declaração de situação especial de pessoa física"),
		MSG589_IMP(EValidador.validarRegistroRepetido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro duplicado. Este registro deve ocorrer somente uma vez no arquivo de importação"),
		MSG590_IMP(EValidador.validarDecimoTerceiroPJ, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Valor não permitido para beneficiário pessoa jurídica"),
		MSG591_IMP(EValidador.validarRegistroRepetidoBeneficiario, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Este registro deve ser único para cada beneficiário"),
		MSG592_IMP(EValidador.validarAnoPagtoRemAnoCalendario, ETipoMsg.IMP, ENivelSeveridade.ERRO, "A data de pagamento deve pertencer ao ano-calendário da declaração."),
		MSG592_VPE(MSG592_IMP.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, "A data de pagamento deve pertencer ao ano-calendário da declaração. %s %s"),
		MSG593_IMP(EValidador.validarINFDuplicado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro duplicado para o beneficiário informado"),
		MSG594_IMP(EValidador.validarOrdemINF, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para o beneficiário informado"),
		MSG595_IMP(EValidador.validarINFSemBeneficiario, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro INF sem beneficiários declarados"),
		MSG596_IMP(EValidador.validarCampoBeneficiarioRemessa, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Campo não permitido para beneficiário pessoa física"),
		MSG597_IMP(EValidador.validarRelacaoInvalida, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Relação fonte pagadora inválida"),
		MSG600_IMP(EValidador.validarValorPagoTitularZerado, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Valor total no ano para titular deve ser diferente de zero"),
		MSG602_VPE(EValidador.validarRelacaoDepNaoInformada, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Relação de dependência não informada"),
		MSG602_IMP(MSG602_VPE.getValidador(), ETipoMsg.IMP, ENivelSeveridade.AVISO, MSG602_VPE.getTexto()),
		MSG603_IMP(EValidador.validarOrdemDEPENDENTE, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro de dependente fora da ordem crescente de CPF e data de nascimento"),
		MSG604_IMP(EValidador.validarOrdemOPSE, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para a operadora informada"),
		MSG605_IMP(EValidador.validarOrdemTPSE, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para o titular informado"),
		MSG606_INT(EValidador.validarAnoNascimentoMinimo, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "A data de nascimento deve ser maior ou igual ao ano de %s"),
		/**
		 * The IMP text hardcodes 1901, while the INT text takes the year as a %s argument.
		 */
		MSG606_IMP(MSG606_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "Data de nascimento deve ser maior ou igual a 1901 e menor ou igual ao ano-calendário da declaração"),
		MSG609_IMP(EValidador.validarDataLaudoCodReceita, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Data do laudo não permitida para o código de receita informado"),
		MSG612_IMP(EValidador.validarRegistroDeclarantePF, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não permitido para declarante pessoa física"),
		MSG613_IMP(EValidador.validarTamanhoCampoExcedido, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Tamanho máximo do campo excedido"),
		/**
		 * Declared before MSG616_IMP despite its number. It is another validadorNenhum IMP entry
		 * overwritten in the index.
		 */
		MSG617_IMP(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não permitido após a ocorrência de um registro INF."),
		MSG616_IMP(EValidador.validarInformacaoComplementar, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Registro sem o preenchimento do campo Informações Complementares"),
		MSG619_IMP(EValidador.validarOrdemBPFRRA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Beneficiário de rendimentos recebidos acumuladamente fora de ordem"),
		MSG620_IMP(EValidador.validarCodigoReceitaBlocoRRA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Valor não previsto para este campo"),
		MSG621_IMP(EValidador.validarBlocoRRASemFlagPROC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de declarante depositário de crédito decorrente de decisão judicial igual a \"N\". Os registros referentes aos rendimentos recebidos acumuladamente pagos pela justiça não foram importados"),
		MSG623_IMP(EValidador.validarRegistroDuplicadoMesmoINFPC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Este registro deve ser único para cada bloco INFPC"),
		MSG624_IMP(EValidador.validarRegistroRepetidoINFPA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Este registro deve ser único para cada bloco INFPA"),
		MSG625_IMP(EValidador.validarPagamentoPosteriorEvento, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Não é permitido o preenchimento de valores para mês superior ao informado na data do evento"),
		MSG626_IMP(EValidador.validarOrdemSCP, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para sociedade em conta de participação"),
		MSG628_IMP(EValidador.validarNIFDispensado, ETipoMsg.IMP, ENivelSeveridade.AVISO, "NIF não deve ser preenchido quando existe motivo de dispensa"),
		MSG629_IMP(EValidador.validarNIFMotivosDispensa, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Não podem ser preenchidas simultaneamente as opções de motivo do não preenchimento do NIF"),
		MSG630_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Já existe Dirf para o declarante no ano-calendário. As informações constantes do registro de Informações do Declarante serão desconsideradas."),
		MSG631_IMP(EValidador.validarBlocoSCPSemFlagSCP, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de sócio ostensivo de sociedade em conta de participação igual a \"N\". Os registros referentes a sociedade em conta de participação não foram importados"),
		MSG632_IMP(EValidador.validarProcessoDuplicado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Número de processo duplicado"),
		MSG633_INT(EValidador.validarRelacaoNaoInformada, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Relação fonte pagadora/beneficiário não informada"),
		MSG633_IMP(MSG633_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG633_INT.getTexto()),
		MSG633_VPE(MSG633_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG633_INT.getTexto()),
		MSG636_IMP(EValidador.validarOrdemBENEFSCP, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para beneficiário de sociedade em conta de participação"),
		/**
		 * Two %s slots; the VPE copy keeps both.
		 */
		MSG637_INT(EValidador.validarDataRemessaNaoInformada, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "A data do pagamento deve ser informada. %s %s"),
		MSG637_VPE(MSG637_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG637_INT.getTexto()),
		MSG640_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Não foi possível gravar o arquivo. Verifique se a pasta está protegida ou se a unidade está pronta para uso."),
		MSG641_IMP(EValidador.validarOrdemINFPC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para previdência complementar"),
		MSG642_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.NENHUM, "A geração de comprovante pode demorar para ser concluída. Deseja continuar?"),
		MSG643_IMP(EValidador.validarOrdemINFPA, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro de alimentando fora da ordem crescente de CPF e data de nascimento"),
		MSG644_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "O banco de dados é incompatível com esta versão do programa: %s."),
		MSG646_IMP(EValidador.validarOrdemREEMBOLSO, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para prestador de serviço"),
		MSG647_IMP(EValidador.validadorMaisDe50000Avisos, ETipoMsg.IMP, ENivelSeveridade.AVISO, "O registro de eventos da importação foi interrompido, pois atingiu %s avisos"),
		MSG648_IMP(EValidador.validarNotarialOstensivo, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de declarante sócio ostensivo de sociedade em conta de participação igual a \"S\" não permitido para declarante com indicador de titular de serviços notariais e de registros igual a \"S\""),
		MSG649_IMP(EValidador.validarNotarialPlanoSaude, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de plano privado de assistência à saúde – coletivo empresarial igual a \"S\" não permitido para declarante com indicador de titular de serviços notariais e de registros igual a \"N\""),
		MSG650_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "A importação da declaração foi interrompida."),
		MSG651_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão das informações da remessa?"),
		MSG652_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do beneficiário residente ou domiciliado no exterior?"),
		MSG653_IMP(EValidador.validarOpcaoDeclaracaoImunesIsentos, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de entidade em que a União detém maioria do capital social sujeito a voto, recebe recursos do Tesouro Nacional e está obrigada a registrar a execução orçamentária no Siafi (IN 1.234/2012, art. 4º, incisos III e IV) igual a \"N\". Os registros referentes aos rendimentos pagos às entidades imunes/isentas não foram importados."),
		MSG655_IMP(EValidador.validarOrdemVPEIM, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro fora de ordem para entidade imune/isenta"),
		MSG657_VPE(EValidador.validarMolestiaGraveZeradaTodosMeses, ETipoMsg.VPE, ENivelSeveridade.AVISO, " %s - Rendimento isento de moléstia grave igual a zero em todos os meses."),
		MSG658_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Deseja excluir a declaração selecionada?"),
		MSG659_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Deseja excluir as %s declarações selecionadas?"),
		MSG660_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Deseja imprimir o(s) recibo(s) de entrega?"),
		MSG669_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Esta declaração já foi gravada, deseja sobrescrevê-la?"),
		MSG674_VPE(EValidador.validarNIFMotivoNaoInformados, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Informe o NIF ou selecione o motivo do não preenchimento."),
		MSG675_IMP(EValidador.validarValorResgatePrevAnteriorDataLaudo, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Resgate de previdência complementar por portador de moléstia grave em mês inferior à data atribuída pelo laudo. "),
		/**
		 * Concatenates MSG675_IMP's text, which already ends with ". ", with "%s %s %s". The
		 * result is the IMP sentence followed by a space and three slots. MSG675_IMP must stay
		 * declared above this constant.
		 */
		MSG675_VPE(EValidador.validarValorResgatePrevAnteriorDataLaudo, ETipoMsg.VPE, ENivelSeveridade.ERRO, MSG675_IMP.getTexto() + "%s %s %s"),
		MSG681_INT(EValidador.validarRRAExistente, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Já constam informações de Rendimentos Recebidos Acumuladamente - RRA na base de dados. O programa gerador não verifica a duplicidade desses registros. Deseja continuar?"),
		MSG682_INT(EValidador.validarPrevidenciaComplementarExistente, ETipoMsg.INT, ENivelSeveridade.AVISO, "Código de receita aplicável aos pagamentos efetuados por Órgãos, Autarquias e Fundações da Administração Pública estadual, distrital e municipal a pessoas jurídicas pelo fornecimento de bens ou prestação de serviços (Recurso Extraordinário nº 1.293.453/RS – Tema nº 1130 de repercussão geral)."),
		MSG683_IMP(EValidador.validarRemessaExistenteBeneficiario, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Já existe remessa para esse tipo de beneficiário, país e NIF"),
		MSG684_INT(EValidador.validarAlimentandosExistente, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Já constam informações de Alimentandos na base de dados. O programa gerador não atualizará os registros de alimentandos com CPF ausente. Deseja continuar?"),
		MSG694_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Não foi possível abrir o arquivo: \n %s"),
		MSG700_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.NENHUM, "Não foi possível estabelecer a conexão com o banco de dados "),
		MSG720_VPE(EValidador.validarValorIRRFMaiorPagoRemessa, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O IRRF não pode ser maior que o valor pago. %s"),
		MSG721_INT(EValidador.validarValorIRRFRemessaMaiorZeroInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O IRRF não pode ser maior que zero para essa forma de tributação"),
		MSG729_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Selecione ou digite o nome do arquivo"),
		MSG735_INT(EValidador.validarValorIRRFRemessaNaoInformado, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Valor do IRRF deve ser informado. %s %s"),
		MSG735_VPE(MSG735_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, MSG735_INT.getTexto()),
		MSG738_VPE(EValidador.validarValorAnualRetidoMaioRendimento6800, ETipoMsg.VPE, ENivelSeveridade.AVISO, "O valor total anual retido é maior que o rendimento tributável: %s %s "),
		/**
		 * Three %s slots in order: the first after "já foi", the second after "Para", and the
		 * third for the folder path between \r\n pairs.
		 */
		MSG740_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Existe um arquivo de banco de dados na pasta abaixo indicando que a declaração já foi %s anteriormente.\r\nPara %s a declaração apague o arquivo de banco de dados ou, caso ainda precise utilizá-lo, salve-o em local seguro:\r\n\r\n%s\r\n"),
		/**
		 * MSG742_INT uses %d, so the file count must be an integral value; a String argument
		 * throws IllegalFormatConversionException.
		 */
		MSG741_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Existe um arquivo de banco de dados de declaração no diretório de trabalho. Deseja que essa declaração fique disponível para trabalho?"),
		MSG742_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Existem %d arquivos de bancos de dados de declaração no diretório de trabalho. Deseja que essas declarações fiquem disponíveis para trabalho?"),
		MSG743_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Deseja que este arquivo seja excluído?"),
		MSG744_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Deseja que estes arquivos sejam excluídos?"),
		/**
		 * Two %s slots: the folder first, then the file or file list placed between \r\n breaks.
		 */
		MSG745_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Um arquivo de cópia de segurança foi encontrado no diretório %s :\r\n\r\n%s\r\nSe desejar restaurá-lo utilize a opção Ferramentas / Cópia de Segurança / Restaurar"),
		MSG746_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Os seguintes arquivos de cópia de segurança foram encontrados no diretório %s :\r\n\r\n%s\r\nSe desejar restaurar algum arquivo utilize a opção Ferramentas / Cópia de segurança / Restaurar."),
		MSG747_IMP(EValidador.validarINFPAIndesejado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não permitido para indicador de identificação do alimentando igual a \"N\""),
		MSG748_IMP(EValidador.validarINFPCIndesejado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não permitido para indicador de identificação da previdência complementar igual a \"N\""),
		MSG750_VPE(EValidador.validarRemessaCodReceitaRendimento110, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Tipo de rendimento permitido somente para os códigos 0473, 9412 e 0610. Data: %s, Código de receita: %s"),
		MSG750_IMP(EValidador.validarRemessaCodReceitaRendimento110, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Tipo de rendimento permitido somente para os códigos 0473, 9412 e 0610."),
		MSG751_IMP(EValidador.validarBlocoVRPDEComTipoRendimento260ParaPF, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Tipo de rendimento não permitido para declarante pessoa física."),
		MSG756_IMP(EValidador.validarINFPAIndesejadoRRAProcesso, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro não permitido para indicador de identificação do alimentando igual a \"S\" no RRA e  Identificador de rendimento recebido acumuladamente do registro RRA igual a 2."),
		MSG761_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão do beneficiário %s?"),
		MSG762_VPE(EValidador.validarDataNascimentoAlimentandoDivergente, ETipoMsg.VPE, ENivelSeveridade.ERRO, "Data de nascimento do alimentando %s divergente do informado: %s."),
		MSG259_VPE(EValidador.validarNiIdentificacaoSCPIgualDeclarante, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ da sociedade em conta de participação não pode ser o mesmo do declarante: %s."),
		MSG230_VPE(EValidador.validarCNPJFundoClubeIgualCNPJEntidadeImuneIsenta, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ do fundo ou clube de investimento não pode ser o mesmo da entidade imune/isenta: %s."),
		MSG766_VPE(EValidador.validarNiFundoClubeIgualNiBeneficiarioSCP, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ do fundo ou clube de investimento não pode ser o mesmo do beneficiário da sociedade em conta de participação: %s."),
		MSG767_VPE(EValidador.validarCnpjFCICnpjIgualPrestadorReembolso, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ do fundo ou clube de investimento não pode ser o mesmo do CNPJ do prestador de serviço médico e de saúde: %s."),
		MSG981_INT(EValidador.validarLogradouroRemessaCaracteresInvalidos, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Caracteres inválidos no logradouro: %s."),
		MSG763_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Não há emissão de comprovante para os rendimentos informados."),
		MSG769_IMP(EValidador.validarIDRECDuplicado, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Código de receita duplicado."),
		/**
		 * MSG998_IMP and MSG997_IMP copy both the validator and the text, including the %s slot,
		 * at ERRO.
		 */
		MSG998_INT(EValidador.validarCnpjFCUsadoPrevidencia, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "CNPJ do fundo clube já utilizado por entidade de previdência complementar FUNPRESP: %s"),
		MSG998_IMP(MSG998_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG998_INT.getTexto()),
		MSG997_INT(EValidador.validarCnpjPrevidenciaUsadoFC, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "CNPJ da entidade de previdência complementar FUNPRESP já utilizado por fundo ou clube de investimento: %s"),
		MSG997_IMP(MSG997_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, MSG997_INT.getTexto()),
		/**
		 * Three %s slots, filled in the order the caller passes them.
		 */
		MSG995_INT(EValidador.validarCNPJOutrosIgualAdvogado, ETipoMsg.INT, ENivelSeveridade.ERRO, "%s %s já utilizado por %s."),
		MSG994_INT(EValidador.validarCnpjOperadoraUsadoFC, ETipoMsg.INT, ENivelSeveridade.ERRO, "CNPJ %s já utilizado por fundo ou clube de investimento."),
		MSG993_INT(EValidador.validarCpfAdvogadoIgualCpfDeclarante, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "O CPF do advogado não pode ser o mesmo do declarante: %s"),
		MSG993_VPE(MSG993_INT.getValidador(), ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do advogado não pode ser o mesmo do declarante: %s"),
		MSG993_IMP(MSG993_INT.getValidador(), ETipoMsg.IMP, ENivelSeveridade.ERRO, "O CPF do advogado não pode ser o mesmo do declarante"),
		MSG992_VPE(EValidador.validarParticipanteSCPDuplicado, ETipoMsg.VPE, ENivelSeveridade.ERRO_IMPEDITIVO, "Participante já cadastrado para esta sociedade em conta de participação: %s"),
		MSG770_VPE(EValidador.validarCNPJFapiIgualDeclarante, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ da entidade de previdência complementar já utilizado pelo Declarante: %s"),
		MSG990_VPE(EValidador.validarCNPJFapiEFunprespIgualOperadora, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ da entidade de previdência complementar já utilizado por operadora de plano privado de assistência a saúde: %s"),
		MSG989_VPE(EValidador.validarCNPJFapiEFunprespIgualPrestadorServico, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ da entidade de previdência complementar já utilizado por prestador de serviço: %s"),
		MSG988_VPE(EValidador.validarCNPJPrevPrivEFapiIgualSCP, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ da entidade de previdência complementar já utilizado por sociedade em conta de participação: %s "),
		MSG987_VPE(EValidador.validarCNPJPrevPrivEFapiIgualBeneficiarioSCP, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ da entidade de previdência complementar já utilizado por beneficiário de sociedade em conta de participação: %s "),
		MSG999_VPE(EValidador.validarCpfAlimentandoIgualCpfRespPreenchimentoDec, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do alimentando não pode ser igual ao CPF do responsável pelo preenchimento da declaração."),
		MSG985_VPE(EValidador.validarCNPJPrevidenciaComplementarIgualRendimentosPagosResidenteExterior, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ da entidade de previdência complementar já utilizado por rendimento pago a residente ou domiciliado no exterior: %s "),
		MSG984_VPE(EValidador.validarCNPJBenefProcessoIgualCNPJFapi, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ do beneficiário do processo já utilizado por entidade de previdência complementar: %s "),
		MSG900_INT(EValidador.validarDeclaranteNaturezaInvalida, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Informe natureza do declarante."),
		MSG902_IMP(EValidador.validadorAdvogadoSemCPFCNPJComNome, ETipoMsg.IMP, ENivelSeveridade.AVISO, "CPF/CNPJ obrigatório quando o nome do advogado for informado."),
		/**
		 * Copies MSG560_IMP's text, %s slot included, but at AVISO and under
		 * validadorRegistroLayoutAnterior.
		 */
		MSG903_IMP(EValidador.validadorRegistroLayoutAnterior, ETipoMsg.IMP, ENivelSeveridade.AVISO, MSG560_IMP.getTexto()),
		MSG904_IMP(EValidador.validarRegistroRepetidoINFPC, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Somente pode existir um registro de valor para cada INFPC."),
		MSG906_VPE(EValidador.validarAlimentandoComCpfVazioEDuplicado, ETipoMsg.VPE, ENivelSeveridade.AVISO, "Já existe alimentando com o mesmo nome e data de nascimento: %s %s"),
		MSG731_IMP(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Indicador de identificação do alimentando informado no arquivo diferente do existente na base de dados."),
		MSG732_IMP(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.AVISO, "Indicador de identificação da previdência complementar informado no arquivo diferente do existente na base de dados."),
		/**
		 * MSG909_INT and MSG910_INT share validator and type, so the index keeps only the later
		 * MSG910_INT.
		 */
		MSG909_INT(EValidador.validarAlterarCheckPensaoAlimenticiaComPerda, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão de todos os alimentandos do beneficiário?"),
		MSG910_INT(EValidador.validarAlterarCheckPensaoAlimenticiaComPerda, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão de todos os alimentandos do beneficiário do rendimento recebido acumuladamente?"),
		MSG911_INT(EValidador.validarAlterarCheckPrevidenciaComplementarComPerda, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Confirma a exclusão de todas as previdências complementares do beneficiário?"),
		MSG912_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Já existe declaração para o CNPJ %s no ano-calendário %s. Não é possível sobrescrevê-la."),
		MSG757_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "O arquivo %s já existe. Deseja sobrescrevê-lo?"),
		MSG758_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível salvar o PDF por problemas relacionados a execução do sistema. Tente novamente."),
		MSG913_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "Relatório contém mais de 500 páginas. Deseja salvar o arquivo completo em PDF?"),
		MSG938_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO, "Relatório salvo em PDF %s."),
		MSG996_VPE(EValidador.validarCnpjOperadoraUsadoSCP, ETipoMsg.VPE, ENivelSeveridade.ERRO, "CNPJ da Operadora de Plano de Saúde já utilizado por Sociedade em Conta de Participação: %s."),
		MSG914_VPE(EValidador.validarCnpjRIIIgualFAPI, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ da entidade imune/isenta não pode ser o mesmo do FAPI: %s"),
		MSG915_VPE(EValidador.validarCnpjPrevidenciaPrivadaIgualFAPI, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ da previdência privada não pode ser o mesmo do FAPI: %s"),
		MSG916_VPE(EValidador.validarCnpjPrevidenciaPrivadaIgualFunpresp, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ da previdência privada não pode ser o mesmo da FUNPRESP: %s"),
		MSG917_VPE(EValidador.validarCnpjFAPIIgualFunpresp, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CNPJ do FAPI não pode ser o mesmo da FUNPRESP: %s"),
		MSG919_VPE(EValidador.validarBeneficiarioRemessaIgualInventariante, ETipoMsg.VPE, ENivelSeveridade.ERRO, "O CPF do beneficiário de remessa do exterior não pode ser igual ao CPF do inventariante: %s"),
		MSG920_VPE(EValidador.validarCnpjSCPVersusEscritorioAdvocacia, ETipoMsg.VPE, ENivelSeveridade.ERRO,"O CNPJ da Sociedade em Conta de Participação não pode ser igual ao CNPJ do escritório de advocacia: %s"),
		MSG921_INT(EValidador.validarTitularIgualPrestadorReembolso, ETipoMsg.INT, ENivelSeveridade.ERRO, "O CPF do titular não pode ser igual ao CPF do seu prestador de serviço médico e de saúde"),
		MSG923_INT(EValidador.validarNomePFMinimoUmaLetra, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Nome deve conter no mínimo uma letra: %s."),
		MSG923_IMP(EValidador.validarNomePFMinimoUmaLetra, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Nome deve conter no mínimo uma letra."),
		MSG924_IMP(EValidador.validarIndicadorIdentificacaoAlimentandoRRAProcesso, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Indicador de identificação do alimentando não permitido para identificador de rendimento recebido acumuladamente do registro RRA igual a 2."),
		MSG925_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Os arquivos das seguintes declarações não foram encontrados na cópia de segurança: %s."),
		MSG926_IMP(EValidador.validarDuplicadoOPSE, ETipoMsg.IMP, ENivelSeveridade.ERRO, "Registro duplicado para operadora de plano de saúde"),
		MSG928_INT(EValidador.validarArquivoGravadoDirfPrimeiraLinha, ETipoMsg.INT, ENivelSeveridade.ERRO, "Erro com o registro DIRF."),
		MSG929_INT(EValidador.validarArquivoGravadoRespoSegundaLinha, ETipoMsg.INT, ENivelSeveridade.ERRO, "Erro com o registro RESPO."),
		MSG930_INT(EValidador.validarArquivoGravadoDeclTerceiraLinha, ETipoMsg.INT, ENivelSeveridade.ERRO, "Erro com o registro DECPF ou DECPJ."),
		MSG931_INT(EValidador.validarArquivoGravadoAchouLinhaIdrec, ETipoMsg.INT, ENivelSeveridade.ERRO, "Erro com o registro IDREC."),
		MSG932_INT(EValidador.validarArquivoGravadoAchouLinhaBeneficiario, ETipoMsg.INT, ENivelSeveridade.ERRO, "Erro com o registro BPFDEC, BPJDEC, BPFPROC, BPJPROC, BPFFCI, BPJFCI, BPFRRA, BPFRRA, BPFSCP ou BPJSCP."),
		MSG933_INT(EValidador.validarArquivoGravadoFimDirf, ETipoMsg.INT, ENivelSeveridade.ERRO, "Erro com o registro FIMDIRF."),
		MSG934_INT(EValidador.validarArquivoGravadoQuantidadeLinhas, ETipoMsg.INT, ENivelSeveridade.ERRO, "A quantidade de linhas gravadas é inconsistente."),
		/**
		 * Reuses MSG380_INT's text, %s slot included, for the inventory administrator's CPF
		 * validator.
		 */
		MSG935_INT(EValidador.validarCPFInventarianteInvalido, ETipoMsg.INT, ENivelSeveridade.ERRO, MSG380_INT.getTexto()),
		MSG936_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível restaurar: %s. O arquivo está corrompido."),
		MSG939_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO,"Os comprovantes de rendimentos dos beneficiários não foram gerados. No momento de criação da declaração, o indicador 'Grandes declarantes' do arquivo DIRF.INI constava como ativado. Para gerar os comprovantes de rendimentos, inicialize o PGD com o indicador 'Grandes declarantes' desativado e crie a declaração novamente."),
		MSG940_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.AVISO_SIM_NAO, "O indicador 'Grandes declarantes' do arquivo DIRF.INI desta declaração está ativado. \r\nOs comprovantes de rendimentos dos beneficiários não serão gerados. \r\nDeseja continuar?"),
		MSG941_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "O indicador 'Grandes declarantes' do arquivo DIRF.INI da declaração importada está diferente da opção indicada no arquivo DIRF.INI da declaração existente na base de dados. Altere o arquivo e faça a importação novamente."),
		MSG942_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Não foi possível restaurar a declaração do CNPJ %s do ano-calendário %s. O indicador 'Grandes declarantes' do arquivo DIRF.INI da declaração existente na base de dados está diferente da opção indicada no arquivo da declaração gravada na cópia de segurança."),
		MSG943_IMP(EValidador.validadorNenhum, ETipoMsg.IMP, ENivelSeveridade.AVISO, "A declaração foi importada com o indicador 'Grandes declarantes' do arquivo DIRF.INI ativado. Os registros INF não foram importados."),
		MSG944_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Não foi possível concluir a operação, o PGD será fechado. Consulte o Leiame.htm para informações sobre grandes declarações."),
		MSG945_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO_IMPEDITIVO, "Não foi possível gerar o relatório de importação, pois o arquivo contém caracteres ocultos não permitidos. \r\nVerifique o arquivo de log, disponível em %s, para identificar detalhes adicionais dos erros ocorridos."),
		MSG946_VPE(EValidador.validarResgatePrevidenciaMolestiaGraveZeradaTodosMeses, ETipoMsg.VPE, ENivelSeveridade.AVISO," %s - Resgate de previdência complementar por portador de moléstia grave igual a zero em todos os meses."),
		MSG947_INT(EValidador.validadorNenhum, ETipoMsg.INT, ENivelSeveridade.ERRO, "Erro ao imprimir o recibo. Verifique as configurações de impressora e tente novamente."),
		/**
		 * Java accepts the comma after the last constant. New constants can be added above this
		 * semicolon, but a validadorNenhum one added at the end would become the index entry for
		 * its type.
		 */
		;

		/**
		 * validator, tipoMsg, nivelSeveridade and texto are set only by the constructor and have
		 * no setters, so they stay fixed for the life of each constant.
		 */
		private EValidador validador;
		private ETipoMsg tipoMsg;
		private ENivelSeveridade nivelSeveridade;
		private String texto;
		/**
		 * The only field with a setter. Each enum constant is one shared instance, so a value set
		 * through setRetornoSimOuNao is seen by every later reader of that constant until it is
		 * set again.
		 */
		private ETipoCharacter retornoSimOuNao;

		/**
		 * The static block indexes by this value. Sibling constants also call it during enum
		 * initialization to borrow a validator, which works because the earlier constant's
		 * constructor has already run.
		 */
		public EValidador getValidador() {
			return validador;
		}

		public ETipoMsg getTipoMsg() {
			return tipoMsg;
		}

		public ENivelSeveridade getNivelSeveridade() {
			return nivelSeveridade;
		}

		/**
		 * Returns the raw pattern; any %s or %d slots are still unfilled and left for the caller
		 * to format.
		 */
		public String getTexto() {
			return texto;
		}

		/**
		 * Accepts any value, including null, which getRetornoSimOuNao will then return.
		 */
		public void setRetornoSimOuNao(ETipoCharacter simOuNao) {
			this.retornoSimOuNao = simOuNao;
		}

		/**
		 * Returns ETipoCharacter.FALSE until a value is set, because the constructor starts every
		 * constant there.
		 */
		public ETipoCharacter getRetornoSimOuNao() {
			return retornoSimOuNao;
		}

		/**
		 * Enum constructors are private, so only the constant list above can create EMensagem
		 * values.
		 */
		private EMensagem(EValidador validador, ETipoMsg tipoMsg, ENivelSeveridade nivelSeveridade, String texto) {
			this.validador = validador;
			this.tipoMsg = tipoMsg;
			this.nivelSeveridade = nivelSeveridade;
			this.texto = texto;
			// Every constant starts with the same default, and later calls to setRetornoSimOuNao
			// replace it.
			this.retornoSimOuNao = ETipoCharacter.FALSE;
		}
	}

	/** Acessa a tabela de mensagens (EMensagem) utilizando o EValidador e o ETipoMsg
	 * @param  validadorCorrente do qual deseja achar a mensagem
	 * @param tipoMsgValidador é o tipo da mensagem
	 * @return enum de mensagem, ou null se o validador não tiver mensagens
	 */
	public static EMensagem getEMensagembyValidador(EValidador validadorCorrente, ETipoMsg tipoMsgValidador) {
		// HashMap.get returns null for a validator that no constant references, and also for a
		// null argument, since no null key is ever stored.
		HashMap<ETipoMsg, EMensagem> valor = hashMensagensPorValidador.get(validadorCorrente);

		// A non-null inner map can still lack the requested type. Example:
		// validarCampoValorExcedente has no INT entry, so the inner get returns null.
		if (valor != null)
			return valor.get(tipoMsgValidador);

		// Reached only when the validator has no inner map.
		return null;
	}

	/** Acessa a tabela de mensagens (EMensagem) e busca os tipos de mensagem associados ao EValidador passado.
	 * @param validador de campo que quer
	 * @param adicionarValidadorAVISO se falso, ignora as mensagens de nível AVISO e AVISO_SIM_NAO
	 * @return um vetor de 3 posições com os tipos encontrados; as posições não usadas ficam null
	 */
	public static ETipoMsg[] getTipoMsgbyValidador(EValidador validador, boolean adicionarValidadorAVISO) {
		// A fixed-size array pre-filled with null, so unused positions are null rather than
		// absent.
		ETipoMsg[] array = { null, null, null };
		// Same outer lookup as getEMensagembyValidador. An unknown validator leaves the array all
		// null, and the method never returns null itself.
		HashMap<ETipoMsg, EMensagem> valor = hashMensagensPorValidador.get(validador);

		if (valor != null) {
			// i counts only kept entries, so the kept types are packed at the front and any nulls
			// follow them.
			int i = 0;
			// Iterates only the surviving message per type, in HashMap order. That order is not
			// specified, so INT need not land in slot 0.
			for (EMensagem eMsg : valor.values()) {
				// The check applies to the severity of the surviving message only. Example: for
				// validadorNenhum with false, MSG943_IMP and MSG503_VPE are AVISO and skipped,
				// leaving {INT, null, null}.
				if (!adicionarValidadorAVISO && (
						eMsg.getNivelSeveridade() == ENivelSeveridade.AVISO
						|| eMsg.getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO))
					continue;
				// Every constant's type is INT, IMP or VPE, and the inner map holds one message
				// per type, so at most three writes reach this three-slot array.
				array[i++] = eMsg.getTipoMsg();
			}
		}

		// Example: validadorReembolsoValorMax returns all three types, and
		// validarValorAdvogadoNaoInformado with false returns three nulls.
		return array;
	}

}
