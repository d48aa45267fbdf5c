/*
 * Validates a receipt file against the declaration file it belongs to, and loads both into two
 * holder objects that the receipt printout reads from. validarArquivoRecebido runs the steps in a
 * fixed order. It checks that both files exist and zeroes the declaration totals. It then reads
 * the pipe-delimited declaration, which holds the header records, the per-beneficiary value
 * records, and the receipt-number and hash lines at the end. Only after that does it read the
 * receipt lines HC, RC, an optional NC, VC and TC. The order matters because NC parsing builds
 * notification and summons numbers from the receipt number stored by the declaration pass and from
 * the declarant NI stored from the HC line. Any failed check stores a text in
 * mensagemRetornoValidacao and returns false; the pair is accepted only when the chained line CRCs
 * and the MD5 of the declaration both match.
 */
package serpro.dirf.pgd.business.recibo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.importacao.LerArquivoImportacao;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.hash.Crc32;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;
import serpro.util.PLong;

/**
 * One instance keeps the same two holders across calls. Later runs write into them again rather
 * than replacing them, and the getters hand out these same objects.
 */
public class ComplementoRecibo extends ObjetoNegocio implements IComplementoRecibo {
	
	/**
	 * Fixed texts that linhaNcToDadosRecibo copies into the fine data. The cargo text depends on
	 * cargo code "1". The órgão text depends on cargo "1" or função "2".
	 */
	private final String DESCRICAO_CARGO_AUDITOR = "AUDITOR-FISCAL DA RECEITA FEDERAL DO BRASIL";
	private final String DESCRICAO_CARGO_ANALISTA = "ANALISTA-TRIBUTÁRIO DA RECEITA FEDERAL DO BRASIL";
	private final String DESCRICAO_ORGAO_DELEGACIA = "DELEGACIA DA RECEITA FEDERAL DO BRASIL";
	private final String DESCRICAO_ORGAO_INSPETORIA = "INSPETORIA DA RECEITA FEDERAL DO BRASIL";
	/**
	 * Filled by the declaration pass with declarant and responsible-person fields, display flags,
	 * counters and sums. The VC line of the receipt adds the pending-issue texts.
	 */
	private DadosDeclaracao dadosDeclaracao = new DadosDeclaracao();
	/**
	 * Filled from several sources: the NI comes from HC, the transmission data from RC and the
	 * fine data from NC. The receipt number is computed from the controle_rfb line of the
	 * declaration, which is read first.
	 */
	private DadosRecibo dadosRecibo = new DadosRecibo();
	/**
	 * Assigned only on failure paths, so it is meaningful after a false result. An IOException in
	 * getDadosFromRecibo or in the NI comparisons returns false without assigning it.
	 */
	private String mensagemRetornoValidacao;
	
	/**
	 * Used here only to report a year field in the VC line that could not be parsed.
	 */
	private static Logger LOG = LogManager.getLogger(ComplementoRecibo.class);
	
	/**
	 * Faz o somatório dos valores a partir da posição 1 (segunda posição na lista),
	 * pois a posição 0 (primeira posição na lista), é o identificador do registro
	 * @param registro
	 * @return
	 */
	private double getSomaValores(List<String> registro) {
		// Adds every non-blank field after index 0, because index 0 holds the record identifier.
		// Blank or whitespace-only fields count as zero. Any other non-numeric text makes
		// Double.valueOf throw NumberFormatException, and nothing in this class catches it.
		// Example: ["RTRT", "100.50", " ", "20"] gives 100.50 + 20 = 120.5.
		double resultado = 0;
		for (int i=1; i<registro.size(); i++) {
			if (!registro.get(i).trim().isEmpty()) {
				resultado += Double.valueOf(registro.get(i));
			}
		}
		return resultado;
	}
	
	/**
	 * Retorna o valor de um registro em uma posição específica do registro
	 * @param identificadorRegistro
	 * @param posicao
	 * @param registro
	 * @return
	 */
	private double getValorNaPosicao(ERegImportacao identificadorRegistro, int posicao, List<String> registro) {
		double resultado = 0;
		// Only the ten single-value record types listed below are read. For any other identifier
		// the method returns 0 and never touches the list.
		switch (identificadorRegistro) {
			case RIO:   case RIPTS:  case RIRSR:  case RIL96:
			case RIJMRE:case TPSE:   case DTPSE:  case VRPDE:
			case RTPSE: case RDTPSE: { //nas posições onde existe valores
				// posicao is 1-based as in the record layout, so position 2 reads list index 1,
				// the first value after the identifier. A blank field yields 0, and a list shorter
				// than posicao throws IndexOutOfBoundsException.
				if (!registro.get(posicao-1).trim().isEmpty()) {   //-1 porque a lista é 0 based
					resultado = Double.valueOf(registro.get(posicao-1)); //como é uma lista, é -1 pois a primeira posição é 0
				}
				break;
			}
		}
		return resultado;
	}

	/**
	 * Retorna o valor do atributo na posição de um registro
	 * @param identificadorRegistro
	 * @param posicao
	 * @param registro
	 * @return
	 */
	private String getAtributoNaPosicao(ERegImportacao identificadorRegistro, int posicao, List<String> registro) {
		// Uses the same 1-based position as getValorNaPosicao, but returns the raw text unparsed
		// and ignores the identifier. Position 2 is list index 1.
		return registro.get(posicao-1); //-1 porque a lista é 0 based
	}
	
	/*** gets e sets ***/
	@Override
	public DadosDeclaracao getDadosDeclaracao() {
		// Returns the live holder, so callers see whatever the latest validation run wrote into
		// it.
		return dadosDeclaracao;
	}

	@Override
	public DadosRecibo getDadosRecibo() {
		return dadosRecibo;
	}

	@Override
	public String getMensagemRetornoValidacao() {
		return mensagemRetornoValidacao;
	}

	/**
	 * Validar recibo recebido.
	 * @param nomeArquivoRecibo
	 */
	@Override
	public boolean validarArquivoRecebido(String nomeArquivoRecibo) {
		
		// The declaration name is derived from the receipt name by Utils. Both files must exist
		// before any content is read, and each missing file gets its own message.
		String nomeArquivoDeclaracao = Utils.getNomeDeclaracaoFromNomeRecibo(nomeArquivoRecibo);
		//Realiza a validação do conteúdo das unidades para emissão do comprovante de entrega da declaração.
		if (!UtilsFile.fileExists(nomeArquivoRecibo)) {
			mensagemRetornoValidacao = "A unidade não contém recibo de entrega da declaração!";
			return false;
		}
		if (!UtilsFile.fileExists(nomeArquivoDeclaracao)) {
			mensagemRetornoValidacao = "A unidade não contém declaração gravada para entrega à RFB!";
			return false;
		}
		// Runs before the declaration pass, so the sums and counts it accumulates start from the
		// cleared state rather than from a previous run.
		dadosDeclaracao.zerarTotalizadores();
		// Must precede the receipt pass. It stores the receipt number in dadosRecibo, and
		// linhaNcToDadosRecibo later scrambles that number into the notification and summons
		// numbers.
		if (!getDadosFromDeclaracao(nomeArquivoDeclaracao)) {  //Precisamos pegar dados a partir do arquivo de declaração
			return false;
		}
		// Checks tags and NIs line by line, parses RC, NC and VC into the holders, and finally
		// verifies the chained CRCs. Each failure sets its own message.
		if (!getDadosFromRecibo(nomeArquivoRecibo, nomeArquivoDeclaracao)) {
			return false;
		}
		return true;
	}

	/**
	 * Preenche as informações da linha VC do arquivo recibo em Dados Declaração
	 * @param linhaVC
	 */
	private void lerLinhaVC_REC(String linhaVC) {
		String linhaVCTemp = linhaVC;
		// Drops the two-character "VC" tag. The rest holds three groups, A, B and C. Each group is
		// a two-character count field followed by that many four-digit years. Only the second
		// character of the count field is read, so "02" means two years and the group consumes 2 +
		// 8 characters before the next count field starts.
		linhaVCTemp = linhaVCTemp.substring(2, linhaVCTemp.length());
		//------------------------  Pendências A  ----------------------------
		int qtdPendenciasA = Integer.valueOf(linhaVCTemp.substring(1, 2));
		// Skips past the count field. Each loop pass below takes one four-digit year, joins it
		// with ", " and advances four characters, so the string always starts at the next year or
		// count field.
		linhaVCTemp = linhaVCTemp.substring(2, linhaVCTemp.length());
		String anosPendenciasA = "";
	    if (qtdPendenciasA > 0) { //há pendências
	    	for (int i=1; i<=qtdPendenciasA; i++) {
	    		if (anosPendenciasA.isEmpty()) {
	    			anosPendenciasA = linhaVCTemp.substring(0, 4);
	    		}
	    		else {
	    			anosPendenciasA += ", "+linhaVCTemp.substring(0, 4);
	    		}
	    		linhaVCTemp = linhaVCTemp.substring(4, linhaVCTemp.length());
	    	}
	    }
		//------------------------  Pendências B  ----------------------------
		int qtdPendenciasB = Integer.valueOf(linhaVCTemp.substring(1, 2));
		// Same layout as group A. The loop still advances four characters for every listed year,
		// even a year it discards, so group C stays aligned.
		linhaVCTemp = linhaVCTemp.substring(2, linhaVCTemp.length());
		String anosPendenciasB = "";
	    if (qtdPendenciasB > 0) { //há pendências
	    	for (int i=1; i<=qtdPendenciasB; i++) {
    			if (anosPendenciasB.isEmpty()) {
    				// Years that ehAnoCalendarioDecaido reports as lapsed are consumed but never
    				// appended. If the first year is lapsed, the text stays empty, and the next
    				// kept year becomes the first entry with no leading separator.
    				if (!ehAnoCalendarioDecaido(linhaVCTemp.substring(0, 4))) {  //anos-calendário decaídos são ignorados
			    		anosPendenciasB = linhaVCTemp.substring(0, 4);  
    				}
    			} else {
    				if (!ehAnoCalendarioDecaido(linhaVCTemp.substring(0, 4))) {
    				    anosPendenciasB += ", "+linhaVCTemp.substring(0, 4);
    			    }
    			}
	    		linhaVCTemp = linhaVCTemp.substring(4, linhaVCTemp.length());
	    	}
	    }
		// Recounts B from the years actually kept. Example: a listed count of 3 with one lapsed
		// year gives two joined years and a count of 2. If every year was lapsed, the count
		// becomes 0, and B adds nothing to the combined flag or the texts.
		qtdPendenciasB = anosPendenciasB.isEmpty() ? 0 : anosPendenciasB.split(", ").length;  //anos decaídos não são contados
		//------------------------  Pendências C  ----------------------------
		int qtdPendenciasC = Integer.valueOf(linhaVCTemp.substring(1, 2));
		// Group C is read like group A, with no lapse filter.
		linhaVCTemp = linhaVCTemp.substring(2, linhaVCTemp.length());
		String anosPendenciasC = "";
	    if (qtdPendenciasC > 0) {
	    	for (int i=1; i<=qtdPendenciasC; i++) {
	    		if (anosPendenciasC.isEmpty()) {
	    			anosPendenciasC = linhaVCTemp.substring(0, 4);
	    		}
	    		else {
	    			anosPendenciasC += ", "+linhaVCTemp.substring(0, 4);
	    		}
	    		linhaVCTemp = linhaVCTemp.substring(4, linhaVCTemp.length());
	    	}
	    }
		
		//Pendências do Sistema
		dadosDeclaracao.setTemPendenciasABC((qtdPendenciasA + qtdPendenciasB + qtdPendenciasC) > 0);  // se houve pendência
		// The combined flag set just above uses the recounted B. Each text below is written only
		// when its group has at least one year. Exactly one year uses the singular wording, and
		// more than one uses the plural.
		if (qtdPendenciasA > 0) {
			if (qtdPendenciasA == 1) {
				dadosDeclaracao.setPendenciaA_BatimentoDirfDarf(String.format("- incidência no batimento Dirf x Darf no ano-calendário: %s;",anosPendenciasA));
			} else {
				dadosDeclaracao.setPendenciaA_BatimentoDirfDarf(String.format("- incidência no batimento Dirf x Darf nos anos-calendário: %s;",anosPendenciasA));
			}
		}
		if (qtdPendenciasB > 0) {
			if (qtdPendenciasB == 1) {
				dadosDeclaracao.setPendenciaB_BatimentoDirpfDirf(String.format("- incidência no batimento DIRPF x Dirf no ano-calendário: %s;",anosPendenciasB));
			} else {
				dadosDeclaracao.setPendenciaB_BatimentoDirpfDirf(String.format("- incidência no batimento DIRPF x Dirf nos anos-calendário: %s;",anosPendenciasB));
			}
		}
		if (qtdPendenciasC > 0) {
			if (qtdPendenciasC == 1) {
				dadosDeclaracao.setPendenciaC_DeclaracaoRejeitada(String.format("- declaração rejeitada para o ano-calendário: %s;",anosPendenciasC));
			} else {
				dadosDeclaracao.setPendenciaC_DeclaracaoRejeitada(String.format("- declaração rejeitada para os anos-calendário: %s;",anosPendenciasC));
			}
		}
	}

	/**
	 * Indica se o ano calendário está decaido (até 2017, inclusive)
	 * @param strAnoCalendario
	 * @return
	 */
	private boolean ehAnoCalendarioDecaido(String strAnoCalendario) {
		// Returns true for a parsable year at or below the fixed cutoff in the code. Text that is
		// not a number is logged and treated as not lapsed, so the caller keeps it in the B list.
		boolean ehAnoCalendarioDecaido = false;
		try {
		   Integer anoCalendario = Integer.parseInt(strAnoCalendario);
		   if (anoCalendario <= 2017) ehAnoCalendarioDecaido = true;
		} catch (NumberFormatException e) {
			// Logs only the first four characters, with carriage returns and line feeds removed
			// from the logged text.
			LOG.info("Não foi possível converter '" + strAnoCalendario.substring(0,4).replaceAll("[\r\n]","") + "' em um ano válido.");
		}
	    return ehAnoCalendarioDecaido;
	}

	/**
	 * Preenche os dados que vêm do arquivo recibo no objeto dadosDeclaração
	 * No entanto, valida o arquivo recibo, pois confronta os dados com o que estão na declaração
	 * @param nomeArquivoCompleto
	 * @param nomeArquivoDeclaracao
	 * @return boolean (true = tudo certo, false = algo deu errado)
	 */
	private boolean getDadosFromRecibo(String nomeArquivoCompleto,String nomeArquivoDeclaracao) {
		// Expects exactly HC, RC, an optional NC, VC and TC, in that order. Each line is kept
		// whole so that validaCrc can check the CRC suffixes after every tag has been confirmed.
		File file = new File(nomeArquivoCompleto);
		 try (BufferedReader in = new BufferedReader(new FileReader(file.getAbsolutePath()))) {
			 String line = null;
			 String linhaAssinaturaHC = "";
			 String linhaAssinaturaRC = "";
			 String linhaAssinaturaNC = "";
			 String linhaAssinaturaVC = "";
			 String linhaAssinaturaTC = "";
			 //1- validar HC
			 line = in.readLine();  //1ª linha, conforme layout
			 linhaAssinaturaHC = line;
			 // A wrong first tag gives MSG222, and an NI mismatch gives MSG224. The NI occupies
			 // substring 2..16 and is trimmed before it is compared with field index 1 of the
			 // declarant record.
			 if (!line.substring(0, 2).equals("HC")) {   //a 1ª linha deve possuir HC
				   mensagemRetornoValidacao = Mensagens.EMensagem.MSG222_INT.getTexto();
				   return false; 
			 }
			 if (!niDeclaracaoIgualNiReciboHC(line.substring(2, 16).trim(),nomeArquivoDeclaracao)) {  //o NI deve ser igual na declaração e no recibo
			     mensagemRetornoValidacao = Mensagens.EMensagem.MSG224_INT.getTexto();
				   return false;
			 }
			 // Stored here, before NC is parsed, because linhaNcToDadosRecibo appends its last
			 // characters to the notification and summons numbers.
			 dadosRecibo.setNiDeclarante(line.substring(2, 16).trim()); //preencher Ni do declarante em dadosRecibo
			 
			 //HC OK
			 //2 - validar RC
			 line = in.readLine();  //2ª linha, conforme layout
			 linhaAssinaturaRC = line;
			 // The second line must be RC, and its NI is checked against the declaration in the
			 // same way as the HC NI.
			 if (!line.substring(0, 2).equals("RC")) {   //a 2ª linha deve possuir RC
				   mensagemRetornoValidacao = Mensagens.EMensagem.MSG222_INT.getTexto();
				   return false; 
			 }
			 if (!niDeclaracaoIgualNiReciboRC(line.substring(2, 16).trim(),nomeArquivoDeclaracao)) {  //o NI deve ser igual na declaração e no recibo
			     mensagemRetornoValidacao = Mensagens.EMensagem.MSG224_INT.getTexto();
				   return false;
			 }
			 //RC OK
			 linhaRcToDadosRecibo(line);  //grava os dados do RC em dadosRecibo
			 //vamos ver se tem um NC ou um VC
			 line = in.readLine();
			 // When the third line is tagged NC, it carries the fine data and pushes VC to the
			 // fourth line; without NC, the third line must itself be VC. linhaAssinaturaNC stays
			 // empty when NC is absent, and that empty value tells validaCrc to skip the NC line.
			 if (line.substring(0, 2).equals("NC")) { //neste caso, estamos trabalhando com uma linha  de NC
				 linhaAssinaturaNC = line;
				 linhaNcToDadosRecibo(line);
				 line = in.readLine(); //próxima linha
				 linhaAssinaturaVC = line;
				 lerLinhaVC_REC(line); 
			 } else if (line.substring(0, 2).equals("VC")) { //sem NC, a 3ª linha deve possuir VC
				 linhaAssinaturaVC = line;
				 lerLinhaVC_REC(line); 
			 }
			 // line holds the last line read. A third line that is neither NC nor VC, or an NC
			 // line not followed by VC, stops here with MSG224.
			 if (!line.substring(0, 2).equals("VC")) { //VC deve vir no recibo (ou depois do NC)
				   mensagemRetornoValidacao = Mensagens.EMensagem.MSG224_INT.getTexto();
				   return false; 
			 }
			 
			 line = in.readLine();  //linha de Trailer
			 linhaAssinaturaTC = line;
			 // The line after VC must be the TC trailer. TC contributes only to the CRC check and
			 // is not parsed into the holders.
			 if (!line.substring(0, 2).equals("TC")) { //verifica se é uma linha de Trailer
				 mensagemRetornoValidacao = Mensagens.EMensagem.MSG222_INT.getTexto();
				 return false;
			 }
			 // All present lines must match their stored CRCs. A mismatch reuses MSG222, the same
			 // message as a wrong tag.
			 if (!validaCrc(linhaAssinaturaHC, linhaAssinaturaRC, linhaAssinaturaNC, linhaAssinaturaVC, linhaAssinaturaTC)) {
				 mensagemRetornoValidacao = Mensagens.EMensagem.MSG222_INT.getTexto();
				 return false;
			 }
		 } catch (IOException e) {
			    // An I/O error ends validation with false and no new message.
			    return false;  
		 }
		// TUDO CERTO
		return true; 
	}
	
	/**
	 * Preenche dadosDeclaração com as informações da declaração
	 * No entanto, valida o arquivo-declaração, pois confronta os dados com o que estão no recibo
	 * @param nomeArquivoDeclaracao
	 */
	private boolean getDadosFromDeclaracao(String nomeArquivoDeclaracao) {
		// A single list reused for every record. lerProximaLinha fills it with one record's
		// fields, so the list is cleared before each further read.
		List<String> registrosLinhaTxt = new ArrayList<>();  //inicializa lista de registros que estão na linha 
		ERegImportacao regAtual;
		// DIRF, RESPO and the declarant record are loaded one after another into this same Dirfs,
		// and dirfToDadosDeclaracao then copies the result into dadosDeclaracao.
		Dirfs dirfs = new Dirfs();
		LerArquivoImportacao arquivo = new LerArquivoImportacao(nomeArquivoDeclaracao);
		arquivo.abrirArquivo();
		regAtual = arquivo.lerProximaLinha(registrosLinhaTxt,null);
		// The first three records must be DIRF, RESPO, then DECPF or DECPJ. A different record
		// type, or a load failure, yields MSG009.
		if (regAtual == ERegImportacao.DIRF) {
			if (!DirfsBC.loadFromString(registrosLinhaTxt, dirfs)) {   //Ler linha de DIRF
				mensagemRetornoValidacao = Mensagens.EMensagem.MSG009_INT.getTexto();
				return false; 
			}
			// Field index 1 of the DIRF record must equal the accepted reference-year constant.
			// Any other year refuses the receipt with its own message.
			if (!registrosLinhaTxt.get(1).equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
				mensagemRetornoValidacao = "Ano-referência não permitido. O recibo não será impresso.";
				return false;
			}
		} else {
			mensagemRetornoValidacao = Mensagens.EMensagem.MSG009_INT.getTexto();
			return false;
		}
		//Dirf OK
		registrosLinhaTxt.clear();
		regAtual = arquivo.lerProximaLinha(registrosLinhaTxt,null);
		if (regAtual == ERegImportacao.RESPO) {
			if (!DirfsBC.loadFromString(registrosLinhaTxt, dirfs)) {   //Ler linha de Responsável (RESPO)
				mensagemRetornoValidacao = Mensagens.EMensagem.MSG009_INT.getTexto();
				return false; 
			}
		} else {
			mensagemRetornoValidacao = Mensagens.EMensagem.MSG009_INT.getTexto();
			return false;
		}
		//RESPO OK
		registrosLinhaTxt.clear();
		regAtual = arquivo.lerProximaLinha(registrosLinhaTxt,null);
		if (regAtual == ERegImportacao.DECPF || regAtual == ERegImportacao.DECPJ) { //Ler linha de declarante PF ou PJ
			if (!DirfsBC.loadFromString(registrosLinhaTxt, dirfs)) { 
				mensagemRetornoValidacao = Mensagens.EMensagem.MSG009_INT.getTexto();
				return false;
			}
		} else {
			mensagemRetornoValidacao = Mensagens.EMensagem.MSG009_INT.getTexto();
			return false;
		}
		
		// Runs only after all three header records loaded, so the copied declarant and
		// responsible-person fields are complete.
		dirfToDadosDeclaracao(dirfs);  //DECPF / DECPJ OK
		registrosLinhaTxt.clear();
		// These flags record which kind of beneficiary the following value records belong to. Each
		// beneficiary record sets exactly one flag and clears the rest. Before the first
		// beneficiary record all four are false, so flag-dependent value records there are not
		// added anywhere.
		boolean isBenefDeclarante = false;
		boolean isBenefRra        = false;
		boolean isBenefFundoClube = false;
		boolean isBenefJustica    = false;
		// The CNPJ lists grow by appending each formatted NI followed by nine spaces. The whole
		// text so far is stored again after every FCI or SCP record.
		String strCnpjConcatenadoFCI = "";
		String strCnpjConcatenadoSCP = "";
		while (true) { //Demais linhas
			regAtual = arquivo.lerProximaLinha(registrosLinhaTxt,null);
			// The loop ends on EOF here, or on FIMDIRF after the switch has handled that record.
			if (regAtual == ERegImportacao.EOF) {
			    // . fim do arquivo
			    break;
			}
			switch (arquivo.getRegistroAtual()) { //Tipo de registro
				// These five types each carry one value at position 2, read through
				// getValorNaPosicao. The multi-field records further below sum all their fields
				// instead.
				case RIO: case RIPTS: case RIRSR: case RIL96: case RIJMRE: { //Rendimentos isentos
					if (isBenefDeclarante) {
						//Outros (RIO) + Recebimentos PTS (RIPTS) +
						//Recebimentos RRA (RIRSR) + Indenizações (RIL96) + Recebimentos judiciais (RIJMRE) 
						dadosDeclaracao.somarRendimentosIsentos(getValorNaPosicao(arquivo.getRegistroAtual(),2,registrosLinhaTxt)); 
					}
					else if (isBenefFundoClube) {
						dadosDeclaracao.somarRendimentosIsentosFCI(getValorNaPosicao(arquivo.getRegistroAtual(),2,registrosLinhaTxt));
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRendimentosIsentosPROC(getValorNaPosicao(arquivo.getRegistroAtual(),2,registrosLinhaTxt));
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarRendimentosIsentosRRA(getValorNaPosicao(arquivo.getRegistroAtual(),2,registrosLinhaTxt));
					}
					break;
				}
				// Health-plan holder and dependent counts and amounts are added whatever the
				// beneficiary flags say. TPSE is read at position 4 and DTPSE at position 6.
				case TPSE: {
					dadosDeclaracao.incrementarQuantidadeTitularesPSE();
					dadosDeclaracao.somarValoresPagosPorTitularesPSE(getValorNaPosicao(arquivo.getRegistroAtual(),4,registrosLinhaTxt));
					break;
				}
				case DTPSE: {
					dadosDeclaracao.incrementarQuantidadeDependentesPSE();
					dadosDeclaracao.somarValoresPagosPorDependentesPSE(getValorNaPosicao(arquivo.getRegistroAtual(),6,registrosLinhaTxt));
					break;
				}
				// Reads income paid to a resident abroad at position 5 and withheld tax at
				// position 6.
				case VRPDE: {
					dadosDeclaracao.somarRendimentosPagosResidenteExterior(getValorNaPosicao(arquivo.getRegistroAtual(),5,registrosLinhaTxt));
					dadosDeclaracao.somarImpostoRetidoResidenteExterior(getValorNaPosicao(arquivo.getRegistroAtual(),6,registrosLinhaTxt));
					break;
				}
				// Positions 4 and 5 both feed the same holder reimbursement total; RDTPSE below
				// does the same for dependents.
				case RTPSE: {
					dadosDeclaracao.somarValoresReembolsosTitularesPSE(getValorNaPosicao(arquivo.getRegistroAtual(),4,registrosLinhaTxt));
					dadosDeclaracao.somarValoresReembolsosTitularesPSE(getValorNaPosicao(arquivo.getRegistroAtual(),5,registrosLinhaTxt));
					break;
				}
				case RDTPSE: {
					dadosDeclaracao.somarValoresReembolsosDependentesPSE(getValorNaPosicao(arquivo.getRegistroAtual(),4,registrosLinhaTxt));
					dadosDeclaracao.somarValoresReembolsosDependentesPSE(getValorNaPosicao(arquivo.getRegistroAtual(),5,registrosLinhaTxt));
					break;
				}
				// The declarant's PF and PJ beneficiaries share the declarant flag, and the
				// process records (PROC) set the justice flag. BPFRRA adds to the same PF counter
				// as BPFDEC but sends later values to the RRA totals.
				case BPFDEC: { //Beneficiário do declarante - Pessoa Física
					isBenefDeclarante = true; isBenefFundoClube = false; isBenefJustica = false; isBenefRra = false;
					dadosDeclaracao.incrementarQuantidadeBeneficiariosPF();
					break;
				}
				case BPFPROC: { //Beneficiário do Processo - Pessoa Física
					isBenefDeclarante = false; isBenefFundoClube = false; isBenefJustica = true; isBenefRra = false;
					dadosDeclaracao.incrementarQuantidadeBeneficiariosPF_PROC();
					break;
				}
				case BPJDEC: { //Beneficiário do declarante - Pessoa Jurídica
					isBenefDeclarante = true; isBenefFundoClube = false; isBenefJustica = false; isBenefRra = false;
					dadosDeclaracao.incrementarQuantidadeBeneficiariosPJ();
					break;
				}
				case BPJPROC: { //Beneficiário do Processo - Pessoa Jurídica
					isBenefDeclarante = false; isBenefFundoClube = false; isBenefJustica = true; isBenefRra = false;
					dadosDeclaracao.incrementarQuantidadeBeneficiariosPJ_PROC();
					break;
				}
				case BPFRRA: { //Beneficiário do RRA
					isBenefDeclarante = false; isBenefFundoClube = false; isBenefJustica = false; isBenefRra = true;
					dadosDeclaracao.incrementarQuantidadeBeneficiariosPF();
					break;
				}
				// Switches to the fund context. The fund CNPJ at position 2 is formatted by
				// UtilitariosString before it is appended.
				case FCI: {  // Fundos e Clubes de Investimento
					isBenefDeclarante = false; isBenefFundoClube = true; isBenefJustica = false; isBenefRra = false;
					strCnpjConcatenadoFCI = strCnpjConcatenadoFCI.concat(UtilitariosString.formatarNi(getAtributoNaPosicao(arquivo.getRegistroAtual(),2,registrosLinhaTxt)))  //2ª posição na linha
							  .concat("         ");  //fixo em 9 espaços
					dadosDeclaracao.setCnpjConcatenadoFCI(strCnpjConcatenadoFCI);
					break;
				}
				// Compares position 2 with the PF and PJ codes of ETipoNi; any other code counts
				// nothing. The flags are left unchanged, so later value records still go to the
				// previous context.
				case BRPDE: { //Beneficiário Residente no Exterior
					String niPfPj = getAtributoNaPosicao(arquivo.getRegistroAtual(),2,registrosLinhaTxt); //2ª posição na linha
					if (niPfPj.equals(ETipoNi.PF.getTipoNi())) {
						dadosDeclaracao.incrementarQuantidadeBeneficiariosPF_BRPDE();
					} else if (niPfPj.equals(ETipoNi.PJ.getTipoNi())) {
						dadosDeclaracao.incrementarQuantidadeBeneficiariosPJ_BRPDE();
					}
					break;
				}
				// BPFFCI and BPJFCI only count beneficiaries. They leave the fund flag set by the
				// preceding FCI record, so their values still go to the fund totals.
				case BPFFCI: { //Beneficiário de Fundo e Clube de Investimento - Pessoa Física (FCI)
					dadosDeclaracao.incrementarQuantidadeBeneficiariosPF_FCI();
					break;
				}
				case BPJFCI: { //Beneficiário de Fundo e Clube de Investimento - Pessoa Jurídica (FCI)
					dadosDeclaracao.incrementarQuantidadeBeneficiariosPJ_FCI();
					break;
				}
				// Sums every value field and sends the sum to the total of the current beneficiary
				// kind. All four kinds have their own total here.
				case RTRT: { //Rendimentos tributáveis
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTRendimentoTributavel(getSomaValores(registrosLinhaTxt));
					}
					else if (isBenefFundoClube) {
						dadosDeclaracao.somarRTRendimentoTributavelFCI(getSomaValores(registrosLinhaTxt));
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTRendimentoTributavelPROC(getSomaValores(registrosLinhaTxt));
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarRTRendimentoTributavelRRA(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				// Kinds without a branch drop the record; here a fund-context RTPO adds to
				// nothing. The RT and ES records below follow the same pattern with their own sets
				// of branches.
				case RTPO: { //Contribuição previdenciária de repartição simples oficial
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTRendimentoTributavelPrevOficial(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTRendimentoTributavelPrevOficialPROC(getSomaValores(registrosLinhaTxt));
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarRTRendimentoTributavelPrevOficialRRA(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case RTPP: { //Contribuição previdenciária privada
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTPPPrevPrivada(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTPPPrevPrivadaPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case RTFA: { //Contribuição para Fapi
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTFAFapi(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTFAFapiPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case RTSP: { //Contribuição para Plano de Seguridade Social do Serv. Público
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTSPFunpresp(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTSPFunprespPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}  
				case RTDP: {//Deduções por dependentes
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTDependentes(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTDependentesPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case RTPA: { //Pensão alimentícia
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTPensaoAlimenticia(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTPensaoAlimenticiaPROC(getSomaValores(registrosLinhaTxt));
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarRTPensaoAlimenticiaRRA(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				// All three kinds add to the same simplified-discount total.
				case RTDS: { //Desconto simplificado
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTDescontoSimplificado(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTDescontoSimplificado(getSomaValores(registrosLinhaTxt));
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarRTDescontoSimplificado(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case RTIRF: { //Imposto sobre a renda retido na fonte
					if (isBenefDeclarante) {
						dadosDeclaracao.somarRTImpostoRetido(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefFundoClube) {
						dadosDeclaracao.somarRTImpostoRetidoFCI(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRTImpostoRetidoPROC(getSomaValores(registrosLinhaTxt));
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarRTImpostoRetidoRRA(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				// Multi-field exempt records are summed whole and routed by context into the same
				// exempt totals that the single-value exempt records above use.
				case RIDAC: case RIIRP: case RIAP:  case RIMOG: case RIBMR: case RIP65: case RICAP: case RIRPC: {
					// Rendimentos isentos 
					if (isBenefDeclarante) {
					    // . Diárias e ajudas de custo (RIDAC) + Indenizações por rescisão de contrato de trabalho (RIIRP) +
					    // . Lucros e dividendos a partir de 1996 (RIAP) + Rendimentos de aposentadoria e pensão por moléstia grave (RIMOG) +
					    // . Benefícios previdência privada (RIBMR) + Rendimentos maiores de 65 anos (RIP65) + Ganhos de capital (RICAP) +
					    // . Rendimentos em cadernetas de poupança (RIRPC) 
						dadosDeclaracao.somarRendimentosIsentos(getSomaValores(registrosLinhaTxt)); 
					}
					else if (isBenefFundoClube) {
						dadosDeclaracao.somarRendimentosIsentosFCI(getSomaValores(registrosLinhaTxt)); 
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarRendimentosIsentosPROC(getSomaValores(registrosLinhaTxt)); 
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarRendimentosIsentosRRA(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				// A lawsuit record is added only in the RRA context.
				case DAJUD: {//Ações judiciais
					if (isBenefRra) {
						dadosDeclaracao.somarAcaoJudicialRRA(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				// Compensation records have no RRA branch, so they are dropped in that context.
				case CJAC: { //Compensação judicial do ano-calendário
					if (isBenefDeclarante) {
						dadosDeclaracao.somarCompensacaoAnoCalendario(getSomaValores(registrosLinhaTxt));
					} else if (isBenefFundoClube) {
						dadosDeclaracao.somarCompensacaoAnoCalendarioFCI(getSomaValores(registrosLinhaTxt));
					}	else if (isBenefJustica) {
						dadosDeclaracao.somarCompensacaoAnoCalendarioPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case CJAA: { //Compensação de exercícios anteriores
					if (isBenefDeclarante) {
						dadosDeclaracao.somarCompensacaoAnosAnteriores(getSomaValores(registrosLinhaTxt));
					} else if (isBenefFundoClube) {
						dadosDeclaracao.somarCompensacaoAnosAnterioresFCI(getSomaValores(registrosLinhaTxt));
					}	else if (isBenefJustica) {
						dadosDeclaracao.somarCompensacaoAnosAnterioresPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESRT: {  //Exibir dados relativos a exigibilidades suspensas
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESRendimentoTributavel(getSomaValores(registrosLinhaTxt));
					} else if (isBenefFundoClube) {
						dadosDeclaracao.somarESRendimentoTributavelFCI(getSomaValores(registrosLinhaTxt));
					}	else if (isBenefJustica) {
						dadosDeclaracao.somarESRendimentoTributavelPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESPO: {
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESPrevOficial(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESPrevOficialPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESPP: {
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESPPPrevPrivada(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESPPPrevPrivadaPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESFA: {
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESFAFapi(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESFAFapiPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESSP: {
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESSPFunpresp(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESSPFunprespPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}  
				case ESDP: {//Deduções por dependentes
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESDependentes(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESDependentesPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESPA: { //Pensão alimentícia
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESPensaoAlimenticia(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESPensaoAlimenticiaPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESDS: { //Desconto simplificado
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESDescontoSimplificado(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESDescontoSimplificado(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefRra) {
						dadosDeclaracao.somarESDescontoSimplificado(getSomaValores(registrosLinhaTxt));						
					}
					break;
				}
				case ESIR: { //Imposto sobre a renda retido na fonte
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESImpostoRetido(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefFundoClube) {
						dadosDeclaracao.somarESImpostoRetidoFCI(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESImpostoRetidoPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				case ESDJ: { //Depósito judicial do imposto sobre a renda
					if (isBenefDeclarante) {
						dadosDeclaracao.somarESDepositoJudicial(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefFundoClube) {
						dadosDeclaracao.somarESDepositoJudicialFCI(getSomaValores(registrosLinhaTxt));						
					}
					else if (isBenefJustica) {
						dadosDeclaracao.somarESDepositoJudicialPROC(getSomaValores(registrosLinhaTxt));
					}
					break;
				}
				// Counts SCPs and builds their CNPJ list the same way as the FCI list. The
				// participant counters and RISCP sums below ignore the beneficiary flags.
				case SCP: {
					dadosDeclaracao.incrementarQuantidadeSCP();
					strCnpjConcatenadoSCP = strCnpjConcatenadoSCP.concat(UtilitariosString.formatarNi(getAtributoNaPosicao(arquivo.getRegistroAtual(),2,registrosLinhaTxt)))   //2ª posição na linha
							  .concat("         ");  //fixo em 9 espaços
					dadosDeclaracao.setCnpjConcatenadoSCP(strCnpjConcatenadoSCP);
					break;
				}
				case BPFSCP:  case BPJSCP: { //Participante da SCP - Pessoa Física/Pessoa Jurídica
					dadosDeclaracao.incrementarQuantidadeParticipantesSCP();
					break;
				}
				case RISCP: { //Instrução de rendimentos relativos à SCP
					dadosDeclaracao.somarValoresParticipantesSCP(getSomaValores(registrosLinhaTxt));
					break;
				}
			}
			// Checked after the switch, so FIMDIRF falls through the switch without effect and
			// then ends the loop. Reading continues from the same position, now as plain text
			// lines.
			if (arquivo.getRegistroAtual() == ERegImportacao.FIMDIRF) break;  //FIMDIRF!
			// Cleared here rather than at the top so the fields stay available to the switch
			// above.
			registrosLinhaTxt.clear();
		}
		
		//Declaração OK
		//3 - Obter o número do recibo a partir da linha do controle_rfb do arquivo de declaração
		//    "<controle_rfb chave=\"4\" valor=\"000000000000\"/>"
		String linha;
		// Scans forward for the first line containing controle_rfb, and also stops on a line equal
		// to "EOF".
		do  {
			linha = arquivo.lerProximaLinha();
		} while (!(linha.indexOf("controle_rfb")>=0)&&!(linha.equals("EOF")));
		// Takes the text after the first double quote, then drops the final three characters: the
		// closing quote, the slash and the angle bracket.
		String numReciboTemp = linha.substring(linha.indexOf("\"")+1,linha.length()); //posição da aspas inicial
		numReciboTemp = numReciboTemp.substring(0, numReciboTemp.length()-3); //elimina aspas e o /, no final da linha
		
		//Completaremos com zeros pela esquerda
		numReciboTemp = NumeroRecibo.preencherNumeroReciboComZerosAEsquerda(numReciboTemp);
		//Devemos incluir o DV
		numReciboTemp += NumeroRecibo.calculaDV(numReciboTemp);
		// Left-padded with zeros by NumeroRecibo, with its check digit appended, before it is
		// stored. The NC parsing later reads the first ten characters of this value.
		dadosRecibo.setNumeroRecibo(numReciboTemp);
		// Closing and reopening starts reading again at the top of the file, so the hash line is
		// searched from the beginning rather than from the controle_rfb line.
		arquivo.fecharArquivo();
		
		//Vamos verificar o hash, que está ao final do arquivo
		arquivo.abrirArquivo();
		//Procuramos a linha do hash:
		//<id valor=\"OOWnmPBorZ/rm2ndh//y49GCtg1z68nvNsObFL3GSgobRDpiLcGwbSMkjkUigjNG9Emg2uDRWeXlL0czEwNElQ==\"/>
		String hash;
		do  {
			linha = arquivo.lerProximaLinha();
		} while (!(linha.trim().startsWith("<id valor="))&&!(linha.equals("EOF")));
		// Extracts the hash the same way as the receipt number: the text after the first quote,
		// minus the final three characters.
		hash = linha.substring(linha.indexOf("\"")+1,linha.length());
		hash = hash.substring(0, hash.length()-3);
		// Compares the hash written inside the declaration with the MD5 of the content before the
		// envelope. A mismatch or any hashing failure yields MSG009.
		if (!comparaMd5ArquivoDeclaracao(nomeArquivoDeclaracao, hash)) {
			mensagemRetornoValidacao = Mensagens.EMensagem.MSG009_INT.getTexto();
		    return false;
		}
		return true;
	}
	

	/**
	 * Procura o envelope no arquivo e o remove
	 * @param file
	 * @return um novo arquivo sem o envelope
	 */
	private File removerEnvelope(File file) {
		//Remove o envelope da declaração
		File nArquivo = new File(UtilsFile.getLogDir()+file.getName());
	    // Writes a same-named copy into the log directory; comparaMd5ArquivoDeclaracao deletes it
	    // afterwards. Any IOException makes the method return null, which the caller treats as a
	    // failed comparison.
	    try (InputStream is = new FileInputStream(file);
	         OutputStream os = new FileOutputStream(nArquivo)) {
	        byte[] buffer = new byte[64 * 1024];	        
	        int read = 0;
	        boolean chegouFimDeclaracao = false;
	        String fim = "<receitanet";
	    	do {  //copia o conteúdo até encontrar o início do envelope (<receitanet)
		       if ((read = is.read(buffer)) > 0) {
		    	  // Decodes the whole 64 KB buffer, upper-cases it and searches for the
		    	  // upper-cased marker, which makes the search case-insensitive. When the marker
		    	  // is found, only the bytes before it are written and copying stops. Example: a
		    	  // marker found at offset 500 of the first chunk writes 500 bytes.
		    	  int pos = (new String(buffer)).toUpperCase().indexOf(fim.toUpperCase());	    	  
		    	  if (pos>=0) {
		    		  read = pos;
		    		  chegouFimDeclaracao = true;
		    	  }
		          os.write(buffer, 0, read);
		       } else {
		    	  // End of input without the marker; everything read so far has already been
		    	  // written, so the copy is the whole file.
		    	  break;  //proteção
		       }
		       if (chegouFimDeclaracao) break;
		    } while (true);
	    } catch (IOException ex) {
			return null;
		}
		return nArquivo;
	}
	
	/**
	 * Calcula o MD5 do arquivo de declaração e o compara com o hash que está no recibo
	 * @param nomeArquivoDeclaracao
	 * @param hash
	 * @return
	 */
	private boolean comparaMd5ArquivoDeclaracao(String nomeArquivoDeclaracao, String hash) {
		// The MD5 bytes of the envelope-free copy are Base64-encoded by UtilsFile and compared as
		// text with the stored hash. The finally block deletes the copy on every outcome,
		// including the exception path.
		File f = new File(nomeArquivoDeclaracao);
		try {			
			//O hash é calculado sobre o arquivo original, sem o envelope
			f = removerEnvelope(f);
			if (f==null) return false;
			
			byte[] byteArrayHashArquivo = null;
			String hashArquivo;
			
			try {
				byteArrayHashArquivo = UtilsFile.getFileHashCheckSum(f.getAbsolutePath(), "MD5");
				hashArquivo = UtilsFile.base64BytesFromBytes(byteArrayHashArquivo);
			} catch (Exception e) {			
				e.printStackTrace();
				// Any failure in hashing or encoding counts as a mismatch.
				return false;
			}
			
			return (hash.equals(hashArquivo));
		} finally {
			if (f != null && UtilsFile.fileExists(f.getAbsolutePath())) UtilsFile.deleteFile(f.getAbsolutePath());
		}	
	}
	
	/**
	 * Compara o NI do recibo (linha HC) com o NI da declaração
	 * @param niRecibo
	 * @return
	 */
	private boolean niDeclaracaoIgualNiReciboHC(String niRecibo, String nomeArquivoDeclaracao) {
		// Skips two lines and splits the third, the declarant record, on '|' with limit -1, which
		// keeps trailing empty fields. Field index 1 must equal the receipt NI exactly, including
		// case and padding.
		File file = new File(nomeArquivoDeclaracao);
		 try (BufferedReader in = new BufferedReader(new FileReader(file.getAbsolutePath()))) {
			 String line = null;			 
			 line = in.readLine();
			 line = in.readLine(); 
			 line = in.readLine(); //3ª linha: declarante
			 List<String> lista = new ArrayList<String>(Arrays.asList(line.split("\\|", -1)));
			 String niDeclaracao = lista.get(1);  //ni fica na posição 2
			 return (niRecibo).equals(niDeclaracao);
		 } catch (IOException e) {
			    return false;
		 }		 
	}
	
	/**
	 * Compara o NI do recibo (linha RC) com o NI da declaração
	 * @param niRecibo
	 * @return
	 */
	private boolean niDeclaracaoIgualNiReciboRC(String niRecibo, String nomeArquivoDeclaracao) {
		// Same steps as the HC comparison: the declarant record's field index 1 must equal the NI
		// taken from RC.
		File file = new File(nomeArquivoDeclaracao);
		 try (BufferedReader in = new BufferedReader(new FileReader(file.getAbsolutePath()))) {
			 String line = null;			 
			 line = in.readLine();
			 line = in.readLine();
			 line = in.readLine(); //3ª linha: declarante
			 List<String> lista = new ArrayList<String>(Arrays.asList(line.split("\\|", -1)));
			 String niDeclaracao = lista.get(1);  //ni fica na posição 2
			 return (niRecibo).equals(niDeclaracao);
		 } catch (IOException e) {
			    return false;
		 }		 
	}

	//Carga dos dados da declaração (Dirf, Responsável, Declarante) em dadosDeclaração
	private void dirfToDadosDeclaracao(Dirfs dirfs) {
		// Copies the loaded Dirfs fields into dadosDeclaracao. The exercise is always the
		// reference-year constant, not a value read from the file.
		dadosDeclaracao.setNiDeclarante(dirfs.getNrPfPj());
		dadosDeclaracao.setNomeDeclarante(dirfs.getNmNmEmpr());
		dadosDeclaracao.setTipoDeclarante(dirfs.getInPfPj());
		// Nome do Responsável
		dadosDeclaracao.setNomeResponsavel(dirfs.getNmResp());
		// CPF do Responsável
		dadosDeclaracao.setCpfResponsavel(dirfs.getRespPf());
		// DDD e Telefone do Responsável
		dadosDeclaracao.setDddResponsavel(dirfs.getEdDdd());
		dadosDeclaracao.setTelefoneResponsavel(dirfs.getEdTelefone());
		dadosDeclaracao.setRamalResponsavel(dirfs.getEdRamal());
		dadosDeclaracao.setFaxResponsavel(dirfs.getEdFax());
		dadosDeclaracao.setEmailResponsavel(dirfs.getEdEmail());
		// Exercício (correspondente ao ano de declaração)
		dadosDeclaracao.setExercicio(Constantes.ANOREFERENCIAVALIDO_STR);
		// Ano-Calendário  
		dadosDeclaracao.setAnoCalendario(dirfs.getAnoCalendario());
		// Tipo de Declaração
		dadosDeclaracao.setTipoDeclaracao(dirfs.getInRetificadora());
		// Tipo do Evento
		dadosDeclaracao.setTipoEvento(dirfs.getTipoEvento());
		// Situação da Declaração
		dadosDeclaracao.setSituacaoDeclaracao(dirfs.getInEncerramento());
		// Data do evento
		dadosDeclaracao.setDataEvento(dirfs.getDataEvento());
		//Exibe funpresp         (órgão público federal, órgão público estadual ou entidade de uso restrito)
		if (dirfs.getInNaturezadeclarante()==ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()
				|| dirfs.getInNaturezadeclarante()==ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getCodigo()
		        || dirfs.getInNaturezadeclarante()==ETipoNatureza.ENTIDADE_USO_RESTRITO.getCodigo()) {
		    // Funpresp is shown only for the three natures compared above. The flags that follow
		    // are null-safe: a null indicator yields false, and only 1 or 'S' switches a section
		    // on.
		    dadosDeclaracao.setExibeFunpresp(true);
		} else {
			dadosDeclaracao.setExibeFunpresp(false);
		}
	    // Exibi Plano de Saúde   (inPlanosaude = 1 => exibir)
		dadosDeclaracao.setExibePS((dirfs.getInPlanosaude()!=null) && (dirfs.getInPlanosaude()==1));
	    // Exibi Remessas ao Exterior (inRemessa='S' => exibir)
		dadosDeclaracao.setExibeRemessasExt((dirfs.getInRemessa()!=null) && (dirfs.getInRemessa().equals('S')));
	    // Exibi Fundos/Clubes de Investimento  (inAdmFc=1 => exibir)
		dadosDeclaracao.setExibeFC((dirfs.getInAdmFc())!=null && (dirfs.getInAdmFc()==1));   
	    // Exibi Sociedades em Conta de Participação (inOstensivo='S' => exibir)
		dadosDeclaracao.setExibeSCP((dirfs.getInOstensivo()!=null) && (dirfs.getInOstensivo().equals('S')));
	    // Exibi Justiça (advogado)  (inAdvogado=1 => exibir)
		dadosDeclaracao.setExibeJustica((dirfs.getInAdvogado())!=null && (dirfs.getInAdvogado()==1));
	}
	
	private void linhaRcToDadosRecibo(String linha) {
		// Reads fixed columns of RC. Column 69 and columns 74 to 76 are not read.
		dadosRecibo.setLocalTransmissao(linha.substring(30, 55));
		dadosRecibo.setNumeroRemessa(linha.substring(55, 59));
		dadosRecibo.setAssinaturaDigital(linha.substring(59, 69));
		dadosRecibo.setTipoRec(linha.substring(70, 71));
		dadosRecibo.setInTransmissao(linha.substring(71, 72));
		dadosRecibo.setAplicTransmissao(linha.substring(72, 74));
		dadosRecibo.setNiAssinaturaDigital(linha.substring(77, 91));
		//Data recepção
		DataDirf dataRecepcao = new DataDirf();
		// Reception date text joins substrings 16..18, 18..20 and 20..24 with slashes in the order
		// they appear; the time comes from 24..30 in two-digit pieces.
		dataRecepcao.setConteudo(linha.substring(16, 18)+"/"+linha.substring(18, 20)+"/"+linha.substring(20, 24));
		dataRecepcao.setHoras(linha.substring(24, 26));
		dataRecepcao.setMinutos(linha.substring(26, 28));
		dataRecepcao.setSegundos(linha.substring(28, 30));
		dadosRecibo.setDataRecepcao(dataRecepcao);
	}
	
	/**
	 * Reads NC by fixed columns. Its two derived numbers need getNumeroRecibo, set by the
	 * declaration pass, and getNiDeclarante, set from HC, so this runs only after both.
	 */
	private void linhaNcToDadosRecibo(String linha) {
		dadosRecibo.getDadosMulta().setUAMulta(linha.substring(2,9));
		dadosRecibo.getDadosMulta().setNumMesesMulta(linha.substring(9,11));
		
		Valor valorImpostoDeclarado = new Valor();
		// Amounts are parsed with Long.valueOf, so any non-digit character in a 15-character field
		// throws NumberFormatException, which nothing here catches.
		valorImpostoDeclarado.setConteudo(Long.valueOf(linha.substring(11,26)));
		dadosRecibo.getDadosMulta().setvalorImpostoDeclarado(valorImpostoDeclarado);

		dadosRecibo.getDadosMulta().setMultaDemonstrativo(linha.substring(26,76));
		
		//Valor da multa
		Valor valorMulta = new Valor();
		valorMulta.setConteudo(Long.valueOf(linha.substring(76,91)));
		dadosRecibo.getDadosMulta().setValorMulta(valorMulta);
		
		dadosRecibo.getDadosMulta().setModeloIntimacao(linha.substring(91,92));
		dadosRecibo.getDadosMulta().setNumMatricula(linha.substring(92,100));
		dadosRecibo.getDadosMulta().setNomeDelegado(linha.substring(100,160));
		dadosRecibo.getDadosMulta().setCdCargo(linha.substring(160,161));
		dadosRecibo.getDadosMulta().setCdFuncao(linha.substring(161,162));
		dadosRecibo.getDadosMulta().setNumeroDeclaracao(linha.substring(163,175));
		dadosRecibo.getDadosMulta().setVersaoMulta(linha.substring(176,181));
		
		//Data Vencimento
		DataDirf dataVencimento = new DataDirf();
		// Dates are stored as year, month and day in the line and are reordered into DD/MM/YYYY
		// text. For example, the year at 212..216, the month at 216..218 and the day at 218..220
		// produce day/month/year.
		dataVencimento.setConteudo(linha.substring(218, 220)+"/"+linha.substring(216, 218)+"/"+linha.substring(212, 216));
		dadosRecibo.getDadosMulta().setDataVencimento(dataVencimento);
		
		//Período da apuração
		DataDirf periodoApuracao = new DataDirf();
		periodoApuracao.setConteudo(linha.substring(274, 276)+"/"+linha.substring(272, 274)+"/"+linha.substring(268, 272));
		dadosRecibo.getDadosMulta().setPeriodoApuracao(periodoApuracao); 
		
		//Data final da entrega
		DataDirf dataFinalEntrega = new DataDirf();
		dataFinalEntrega.setConteudo(linha.substring(266, 268)+"/"+linha.substring(264, 266)+"/"+linha.substring(260, 264));
		dadosRecibo.getDadosMulta().setDataFinalEntrega(dataFinalEntrega);
		
		//Cálculo do número de notificação
		dadosRecibo.getDadosMulta().setNumNotificacao(calcularNumeroNotificacao(dadosRecibo.getNumeroRecibo(),dadosRecibo.getNiDeclarante()));

		//Cálculo do número de intimação
		dadosRecibo.getDadosMulta().setNumeroIntimacao(calcularNumeroIntimacao(dadosRecibo.getNumeroRecibo(),dadosRecibo.getNiDeclarante()));
		
		//Descrição do cargo
		if (dadosRecibo.getDadosMulta().getCdCargo().equals("1")) { //AUDITOR-FISCAL
            dadosRecibo.getDadosMulta().setDescrCargo(DESCRICAO_CARGO_AUDITOR);	
		} else { //Analista-tributário
		    dadosRecibo.getDadosMulta().setDescrCargo(DESCRICAO_CARGO_ANALISTA);
		}
	    
	    //Descrição do Órgão
		if (dadosRecibo.getDadosMulta().getCdCargo().equals("1")||dadosRecibo.getDadosMulta().getCdFuncao().equals("2")) { 
			// Delegacia applies when the cargo code is "1" or the função code is "2"; otherwise
			// inspetoria applies. Any cargo code other than "1" gets the analyst text above.
			dadosRecibo.getDadosMulta().setDescrOrgao(DESCRICAO_ORGAO_DELEGACIA);   //Delegacia da RFB	    
		} else { //Outro
            dadosRecibo.getDadosMulta().setDescrOrgao(DESCRICAO_ORGAO_INSPETORIA);  //Inspetoria da RFB
		}
		//Multa com redução de 50%
		Valor valorMultaComReducao = new Valor();
	    // Divides the stored content by 100 and halves it; for example, content 15000 gives 75.0.
	    // The result then goes through UtilsNumber.getDoubleSemFormatacao and is stored both as
	    // the Long content and as the old content.
	    double d = dadosRecibo.getDadosMulta().getValorMulta().getConteudo().doubleValue() / 100.0 * 0.5;
		valorMultaComReducao.setConteudo(Long.valueOf(UtilsNumber.getDoubleSemFormatacao(d)));
		valorMultaComReducao.setConteudoAntigo(UtilsNumber.getDoubleSemFormatacao(d));
		dadosRecibo.getDadosMulta().setValorMultaComReducao(valorMultaComReducao);
		
		
		Valor valorCalculado = new Valor();
		// Parsed from substring 277..291, a 14-character field.
		valorCalculado.setConteudo(Long.valueOf(linha.substring(277, 291)));
		dadosRecibo.getDadosMulta().setValorCalculado(valorCalculado);		
		
		// An "N" at column 291 replaces the demonstration text read from 26..76 with "R$ "
		// followed by the string form of the valorMulta object.
		if (linha.substring(291, 292).equals("N")) {
			dadosRecibo.getDadosMulta().setMultaDemonstrativo("R$ " + String.valueOf(valorMulta));
		}
	}

	/**
	 * Calcular o número da notificação a partir do número do recibo e do número de inscrição do declarante
	 * @param numeroRecibo
	 * @param niDeclarante
	 * @return
	 */
	private String calcularNumeroNotificacao(String numeroRecibo, String niDeclarante) {
		//Embaralhamos o número do recibo
		String numeroTmp = new String(numeroRecibo.substring(4, 5));
		// Permutes the first ten receipt characters in the 0-based order 4,1,9,0,6,2,5,8,3,7, so
		// "0123456789" becomes "4190625837". The rest of the method prefixes "1", appends the NI's
		// penultimate character and adds a check digit from NumeroRecibo. It needs a receipt
		// number of at least 10 characters and an NI of at least 2.
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(1, 2));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(9, 10));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(0, 1));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(6, 7));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(2, 3));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(5, 6));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(8, 9));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(3, 4));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(7, 8));
		//Adiciona o modelo ao número
		numeroTmp = "1".concat(numeroTmp);
		//Adiciona o penúltimo dígito do contribuinte ao número
		numeroTmp = numeroTmp.concat(niDeclarante.substring(niDeclarante.length() - 2, niDeclarante.length() - 1));
		//Calcula o DV
		numeroTmp = numeroTmp.concat(NumeroRecibo.calculaDV(numeroTmp));
		return numeroTmp;
	}
	
	/**
	 * Calcular o número da Intimação a partir do número do recibo e do número de inscrição do declarante
	 * @param numeroRecibo
	 * @param niDeclarante
	 * @return
	 */
	private String calcularNumeroIntimacao(String numeroRecibo, String niDeclarante) {
		//Embaralhamos o número do recibo
		String numeroTmp = new String(numeroRecibo.substring(4, 5));
		// Uses the same permutation and "1" prefix as calcularNumeroNotificacao but appends the
		// NI's last character instead of the penultimate one. For an NI ending in "45", the
		// notification gets 4 and this number gets 5.
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(1, 2));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(9, 10));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(0, 1));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(6, 7));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(2, 3));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(5, 6));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(8, 9));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(3, 4));
		numeroTmp = numeroTmp.concat(numeroRecibo.substring(7, 8));
		//Adiciona o modelo ao número
		numeroTmp = "1".concat(numeroTmp);
		//Adiciona o último dígito do contribuinte ao número
		numeroTmp = numeroTmp.concat(niDeclarante.substring(niDeclarante.length() - 1, niDeclarante.length()));
		//Calcula o DV
		numeroTmp = numeroTmp.concat(NumeroRecibo.calculaDV(numeroTmp));
		return numeroTmp;		
	}
	
	/**
     * Calcula o CRC de uma cadeia de caracteres (String)
     * @param strLinha
     * @param lHashCode
     * @return
     */
    private static long calculaCrc(String strLinha, long lHashCode) {
      // Seeds the PLong accumulator with lHashCode, which every caller here passes as 0, and
      // hashes the whole string through Crc32.CalcCrc32.
      PLong pLong = new PLong();
      Crc32 crc32 = new Crc32();
      pLong.setValue(lHashCode);
      return crc32.CalcCrc32(strLinha, strLinha.length(), pLong);
    }
    
    /**
     * Valida o CRC de cada linha do arquivo recibo
     */
    private boolean validaCrc(String linhaAssinaturaHC,String linhaAssinaturaRC, 
    		                  String linhaAssinaturaNC,String linhaAssinaturaVC, 
    		                  String linhaAssinaturaTC) {
    	
    	// Empty defaults for NC and VC, and zero CRCs, stand for lines that are absent; only the
    	// NC defaults take part in the final decision.
    	String linhaCrc;
    	String hashLinhaHc;
    	String hashLinhaRc;
    	String hashLinhaNc = "";
    	String hashLinhaTc;
    	String hashLinhaVc = "";
    	long CrcHc = 0;
    	long CrcRc = 0;
    	long CrcNc = 0;
    	long CrcVc = 0;
    	long CrcTc = 0;

    	try { 
		    // Each line ends with its CRC as 10 decimal digits. Example: a 50-character line has
		    // payload 0..40 and stored CRC 40..50, and only the payload is hashed.
		    int tamanho = linhaAssinaturaHC.length();
	    	 //Remover os 10 caracteres do HASH
	    	 linhaCrc = linhaAssinaturaHC.substring(0, tamanho-10); 
		    //Hash HC em REC
		    hashLinhaHc = linhaAssinaturaHC.substring(tamanho-10, tamanho);
		    //CRC HC
		    //Calcula o CRC, começando com o valor 0
		    CrcHc = calculaCrc(linhaCrc, 0);	
		    
		    //------------------------------------------------------------------------------
		    //O CRC de cada linha é calculado sobre o conteúdo acumulado das linhas anteriores
		    //mais o da própria linha, sem os 10 caracteres do hash
		    //------------------------------------------------------------------------------
	    	//*********************CRC da Linha RC
	   	    tamanho = linhaAssinaturaRC.length(); 
	   	    // The chain makes each CRC cover all earlier payloads plus its own. RC covers HC + RC,
	   	    // NC and VC extend the text, and TC covers everything. Changing any earlier line
	   	    // therefore alters every later CRC.
	   	    linhaCrc = linhaCrc + linhaAssinaturaRC.substring(0,tamanho-10);
	   	    hashLinhaRc = linhaAssinaturaRC.substring(tamanho-10,tamanho);
		    CrcRc = calculaCrc(linhaCrc, 0);	
		    
		    //RC OK
		    //*********************CRC da Linha NC, se existir
		    if (!linhaAssinaturaNC.isEmpty())  {
		    	tamanho = linhaAssinaturaNC.length();
		    	//Remover os 10 caracteres do HASH
		    	linhaCrc = linhaCrc + linhaAssinaturaNC.substring(0, tamanho-10);
		    	hashLinhaNc = linhaAssinaturaNC.substring(tamanho-10, tamanho); 
		    	CrcNc = calculaCrc(linhaCrc, 0);	
		    }

		    //NC ok
		    //*********************CRC da Linha VC
		    if (!linhaAssinaturaVC.isEmpty()) {
		    	tamanho = linhaAssinaturaVC.length();
		    	//Remover os 10 caracteres do HASH
		    	linhaCrc = linhaCrc + linhaAssinaturaVC.substring(0, tamanho-10);
		    	hashLinhaVc = linhaAssinaturaVC.substring(tamanho-10, tamanho); 
			    CrcVc = calculaCrc(linhaCrc, 0);
		    }

		    //VC ok!
		    //*********************CRC da Linha TC
		    tamanho = linhaAssinaturaTC.length();	
		    // TC is always present at this point, because getDadosFromRecibo rejected the file
		    // before calling here if the trailer tag was missing.
		    linhaCrc = linhaCrc + linhaAssinaturaTC.substring(0,tamanho-10); 
		    hashLinhaTc = linhaAssinaturaTC.substring(tamanho-10,tamanho); 
			CrcTc = calculaCrc(linhaCrc, 0);
			
			// Converte para string com 10 dígitos e compara
			String crcHcString = "0000000000"+String.valueOf(CrcHc);
			crcHcString = crcHcString.substring(crcHcString.length()-10,crcHcString.length());

			String crcRcString = "0000000000"+String.valueOf(CrcRc);
			crcRcString = crcRcString.substring(crcRcString.length()-10,crcRcString.length());

			String crcNcString = "0000000000"+String.valueOf(CrcNc);
			crcNcString = crcNcString.substring(crcNcString.length()-10,crcNcString.length());

			String crcVcString = "0000000000"+String.valueOf(CrcVc);
			crcVcString = crcVcString.substring(crcVcString.length()-10,crcVcString.length());

			String crcTcString = "0000000000"+String.valueOf(CrcTc);
			crcTcString = crcTcString.substring(crcTcString.length()-10,crcTcString.length());
			
			// HC, RC, TC and VC must always match. The NC comparison happens only when an NC line
			// was read, so without NC its zero default is never compared.
			if  (!crcHcString.equals(hashLinhaHc)
			  || !crcRcString.equals(hashLinhaRc)
			  || !crcTcString.equals(hashLinhaTc)
			  || !crcVcString.equals(hashLinhaVc)) return false; 
			
			if  (linhaAssinaturaNC.isEmpty()) return true;  //se for diferente de vazio, testar o CRC da NC
			if  (!crcNcString.equals(hashLinhaNc)) return false; 
			
	    } catch (Exception ex) {
	    	// Any exception while slicing or hashing counts as a failed check. A line shorter than
	    	// 10 characters, for example, produces a negative substring bound.
	    	ex.printStackTrace();
	    	return false;
	    } 
		return true;		    	
	}

}
