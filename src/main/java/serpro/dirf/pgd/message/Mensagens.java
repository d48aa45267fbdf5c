package serpro.dirf.pgd.message;

import java.util.HashMap;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETipoMsg;

/**
 * Lista as mensagens, notificações, alertas, confirmações, etc...
 *
 */
public class Mensagens {

	/**
	 * Two-level index built once in the static block below: validator, then message type, then the
	 * single message for that pair.
	 */
	private static HashMap<EValidador, HashMap<ETipoMsg, EMensagem>> hashMensagensPorValidador = new HashMap<EValidador, HashMap<ETipoMsg, EMensagem>>();

	static {
		// Cadastra as mensagens por Validador
		for (EMensagem mensagem : EMensagem.values()) {
			// popula o segundo nível do hashtable
			if (!hashMensagensPorValidador.containsKey(mensagem.getValidador())) {
				// The inner map is created the first time a validator is seen. A validator with no
				// messages therefore has no entry at all rather than an empty map. HashMap accepts
				// a null key, so constants whose getValidador() returns null are grouped under
				// null.
				hashMensagensPorValidador.put(mensagem.getValidador(), new HashMap<ETipoMsg, EMensagem>());
			}
			// A later enum constant with the same validator and message type replaces the earlier
			// one in the inner map, so for a duplicate pair the last constant in declaration order
			// wins and the earlier one cannot be reached through this map.
			hashMensagensPorValidador.get(mensagem.getValidador()).put(mensagem.getTipoMsg(), mensagem);
		}
	}

	public static final String DATA_LAUDO_FORA_ANO_CALENDARIO = "A data do laudo deve ser informada entre 1º de janeiro e 31 de dezembro "
			+ "do ano-calendário informado na declaração.";

	/**
	 * Each "\r\n " ends a line with CRLF and starts the next one with a space, so every continued
	 * line begins indented by one space.
	 */
	public static final String CONFIRMAR_REPARACAO = "Esta opção deve ser utilizada nos casos em que o programa não consegue abrir a base de dados por algum problema ocorrido anteriormente (queda de luz, término \r\n "
			+ "anormal da aplicação, etc), ou se, devido à continuidade de uso (inclusões, exclusões, etc.) a base de dados assumir um volume de dados maior que o necessário. No \r\n "
			+ "primeiro caso, a rotina tentará recuperar a declaração selecionada na base. Ocorrendo insucesso na operação, será necessário restaurar a última cópia de segurança \r\n "
			+ "ou reimportar os dados. No segundo caso, o programa realizará uma verificação de consistência e otimização da base através de rotinas internas de desfragmentação \r\n "
			+ "e reindexação dos dados.\r\n" + " \r\n " + "Atenção: Esta opção poderá demorar para ser concluída em função do tamanho do banco de dados, não podendo ser interrompida sob pena de perda permanente de \r\n "
			+ "dados. Certifique-se que tenha uma cópia de segurança atualizada em local seguro.\r\n" + " \r\n" + "Confirma a verificação de consistência do banco?";

	/**
	 * One placeholder for the word naming what has no declaration.
	 */
	public static final String NAO_CONSTA_DECLARACAO = "Não consta declaração para este %s.";

	/**
	 * Two placeholders, filled in order: the CPF first, then the ano-calendário. With
	 * String.format, a missing argument throws MissingFormatArgumentException and extra arguments
	 * are ignored.
	 */
	public static final String CONFIRMAR_CRIACAO_PF = "Confirma a criação da declaração para o CPF %s no ano-calendário %s?";

	/**
	 * Same argument order as CONFIRMAR_CRIACAO_PF, with the CNPJ in place of the CPF.
	 */
	public static final String CONFIRMAR_CRIACAO = "Confirma a criação da declaração para o CNPJ %s no ano-calendário %s?";

	public static final String IMPORTACAOCANCELADA = "Importação cancelada pelo usuário.";

	public static final String ARQUIVO_NAO_LOCALIZADO = "Arquivo não localizado na pasta selecionada.";

	/**
	 * Pure pass-through: formatting with this pattern returns the argument's text unchanged.
	 */
	public static final String REGNAOIMPORTADO = "%s";

	/**
	 * %d accepts only integral arguments. Passing the line number as a String throws
	 * IllegalFormatConversionException when formatted.
	 */
	public static final String REGERROLINHA = "Não importado por erro na linha %d";

	public static final String LEIAUTE_DIFERENTE = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAREGISTRONAOVALIDO = "Identificador de tipo de registro é inválido.";

	public static final String MOTIVORECUSAREGISTROAPOSFIMDIRF = "Registro está localizado após o FIMDirf.";

	public static final String MOTIVORECUSAREGISTROFORADECONTEXTO = "Registro não está de acordo com o leiaute do arquivo de importação.";

	public static final String ESTRUTURA_LEIAUTE_INVALIDA = "O arquivo não obedece a especificação de leiaute definido pela RFB. Arquivo não pode ser importado.";

	/**
	 * Same text as LEIAUTE_DIFERENTE and the other *TAMINVALIDO messages. These are separate
	 * constants, so editing one does not change the others.
	 */
	public static final String MOTIVORECUSAARQREGDIRFTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAARQREGRESPONAOENCONTRADO = "Registro RESPO não localizado. Deve ser o segundo registro do arquivo de importação.";

	public static final String MOTIVORECUSAARQREGRESPOTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAARQREGDECPFDECPJNAOENCONTRADO = "Registro DECPF ou DECPJ não localizado. Deve ser o terceiro registro do arquivo de importação.";

	public static final String MOTIVORECUSAARQREGDECPFTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAARQREGDECPJTAMINVALIDO = "Número de campos diferente do definido no leiaute.";

	public static final String MOTIVORECUSAARQREGFIMDIRFNAOENCONTRADO = "Registro FIMDIRF não localizado. Deve ser o último registro do arquivo de importação.";

	/**
	 * Formatting wraps the argument in one leading and one trailing space.
	 */
	public static final String FALHAIMPORTACAOARQUIVO = " %s ";

	public static final String MOTIVORECUSAARQREGDIRFDUPLICADO = "Registro DIRF duplicado. Este registro deve ocorrer somente uma vez no arquivo de importação. Arquivo não importado.";

	public static final String MOTIVORECUSAARQREGRESPODUPLICADO = "Registro RESPO duplicado. Este registro deve ocorrer somente uma vez no arquivo de importação. Arquivo não importado.";

	public static final String MOTIVORECUSAARQREGDECPJDUPLICADO = "Registro DECPJ duplicado. Este registro deve ocorrer somente uma vez no arquivo de importação. Arquivo não importado.";

	public static final String IMPORTADOSUCESSO = "Declaração importada com sucesso.";

	public static final String IMPORTADOERROS = "Foram encontrado(s) erro(s)/avisos(s) conforme resumo apresentado, verifique o relatório de erros(s) e faça as correções necessárias.";

	public static final String IMPORTADOPARCIALERROS = "Para visualizar os erros e avisos ocorridos na importação até a interrupção, verifique o relatório e faça as correções necessárias.";

	public static final String IMPORTADOPARCIALSUCESSO = "A declaração foi importada parcialmente";

	public static final String EXCLUSAO_OPERADORA = "Confirma a exclusão da Operadora de plano saúde: %s?";

	/**
	 * Pass-through pattern, same as REGNAOIMPORTADO.
	 */
	public static final String ERROGRAVACAO = "%s";

	public static final String ERROGRDCDROM = "A declaração não pode ser gravada diretamente em CD/DVD. Informe outra unidade para gravação.";

	/**
	 * Built with \n only, unlike the CRLF used in CONFIRMAR_REPARACAO. The empty "\n" produces a
	 * blank line before the final sentence.
	 */
	public static final String ERROGRDDIREITOS = "Verifique se: \n" + "- existe espaço suficiente para gravação;\n" + "- existe permissão de gravação na pasta selecionada; \n" + "\n"
			+ " Ou escolha outro local.";

	public static final String UNIDADEGRAVACAONAOINFORMADA = "A pasta de gravação deve ser informada.";

	public static final String UFTRANSMISSAOINVALIDA = "Preenchimento da UF é obrigatório.";

	public static final String ERRODECLARACAOGRAVADA = "Declaração gravada com erro. ";

	public static final String ERRODECLARACAOGRAVADAFECHAR = "É indicado fechar o PGD e fazer o processo de gravação desta declaração novamente.";

	public static final String ERROTRANSDECLNAOSELECTED = "É necessário selecionar ao menos uma declaração para transmissão.";

	public static final String ERRO_SEM_DRIVER_IMPRESSORA = "Para imprimir ou visualizar relatórios é necessário que exista pelo menos um driver de impressão instalado no seu sistema.";

	/**
	 * One placeholder for the reason text.
	 */
	public static final String ERRORECNET = "Erro na comunicação com o ReceitaNet! Motivo: %s";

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
	 * One placeholder, for the folder that was not found.
	 */
	public static final String ARQUIVO_RECIBO_NAO_ENCONTRADO = "Pasta não encontrada: %s";

	public static final String TRANSMISSAO_DEC_PROCURANDO_DECS = "Procurando declarações...";

	public static final String TRANSMISSAO_DEC_DECS_ENCONTRADAS = "Selecione a declaração a ser transmitida:";

	public static final String TRANSMISSAO_DEC_RESULTADO_SUCESSO = "Declaração transmitida com sucesso.";

	public static final String RESTAURACAO_NENHUMA_RESTAURADA = "Nenhuma declaração restaurada.";

	/**
	 * Same text as DATA_LAUDO_FORA_ANO_CALENDARIO, kept as a separate constant for remessa dates.
	 */
	public static final String DATA_REMESSA_FORA_ANO_CALENDARIO = "A data da remessa deve ser informada entre 1º de janeiro e 31 de dezembro "
			+ "do ano-calendário informado na declaração.";

	public static final String CD_RECEITA_REMESSA_INVALIDO = "Código de receita inválido ou não informado!";

	public static final String FORMA_TRIBUTACAO_REMESSA_INVALIDO = "Forma tributação inválida ou não informada!";

	public static final String DATA_REMESSA_MAIOR_DATA_DE_EVENTO = "A data da remessa não pode ser maior que data de evento.";

	/**
	 * When Constantes.ANOREFERENCIAVALIDO_STR is a compile-time constant, its value is copied into
	 * these strings at compile time. This class must then be recompiled after it changes.
	 */
	public static final String JVM32BITS_COM_JAYBIRD64BITS = "A versão do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR
			+ " instalada não é compatível com a versão do Java existente em sua máquina.\n" + "Desinstale o Programa Gerador Dirf e instale a versão de 32 bits.";

	public static final String JVM64BITS_COM_JAYBIRD32BITS = "A versão do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR
			+ " instalada não é compatível com a versão do Java existente em sua máquina.\n" + "Desinstale o Programa Gerador Dirf e instale a versão de 64 bits.";

	public static final String PASTA_PROTEGIDA = "Não é permitido ao usuário acesso ao banco de dados do programa gerador da Dirf " + Constantes.ANOREFERENCIAVALIDO_STR + ".";

	public static final String VERSAO_MINIMA_JAVA = "A versão do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR + " necessita que seja instalada uma versão de java 1.7 ou superior.";

	public static final String RELATORIO_NAO_COMPILADO = "Não foi encontrada a versão compilada do relatório solicitado.";

	/**
	 * Unlike the other messages this field is not final, so its value is whatever was last
	 * assigned to it. One placeholder, for the error description.
	 */
	public static String MSG_ERRO_VALIDAR_ARQUIVO = "Erro ao validar o arquivo: %s";

	/**
	 * The text is HTML, so line breaks are written as <br/> rather than \n. The two %s take the
	 * declaration first and then the ano-calendário.
	 */
	public static final String CONFIRMAR_ATUALIZACAO_BANCO_DADOS = "<html>Não é possível abrir a declaração %s, ano-calendário %s, pois o banco de dados foi gerado em versão anterior do programa. "
			+ "A estrutura do banco de dados deve ser atualizada. " + "<br/><br/>Atenção: "
			+ "esta operação poderá demorar para ser concluída em função do tamanho do banco de dados, " + "não podendo ser interrompida sob pena de perda permanente de dados. "
			+ "<br/>Antes de prosseguir efetue uma cópia de segurança da declaração acessando o menu Ferramentas → Cópia de " + "segurança → Gravar. " + "<br/><br/>Confirma a atualização da estrutura do banco de dados?</html>";

	public static final String BANCO_DADOS_ATUALIZADO_SUCESSO = "Banco de dados atualizado com sucesso.";

	/**
	 * Uses the same "\r\n " line-break convention as CONFIRMAR_REPARACAO.
	 */
	public static final String BANCO_DADOS_ATUALIZADO_FALHA = "Falha ao atualizar o banco de dados. Faça a restauração da cópia de segurança e tente novamente. \r\n "
			+ "Caso o problema persista faça a gravação da declaração na versão anterior do Programa Gerador Dirf " + Constantes.ANOREFERENCIAVALIDO_STR
			+ " e importe o arquivo na versão mais recente.";

}
