package serpro.dirf.pgd.business.gravardeclaracao;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.RetornoValidacaoDirf;
import serpro.dirf.pgd.business.exportacao.Exportacao;
import serpro.dirf.pgd.business.exportacao.IExportacao;
import serpro.dirf.pgd.business.pendencia.IVerificacaoPendencias;
import serpro.dirf.pgd.business.pendencia.VerificacaoPendencias;
import serpro.dirf.pgd.business.transmitir.ITransmitirDeclaracaoParaRFB;
import serpro.dirf.pgd.business.transmitir.TransmitirDeclaracaoParaRFB;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.RetornosValidacoes;
import serpro.receitanet.envelope.Envelope;
import serpro.receitanet.envelope.ExcecaoEnvelope;
import serpro.receitanet.envelope.GeradorEnvelope;

/**
 * Classe responsavel por gravar a declaracao
 * 
 */
public class GravarDeclaracaoParaEntregaRFB extends ObjetoNegocio implements IGravarDeclaracaoParaEntregaRFB {

	private static Logger LOG = LogManager.getLogger(GravarDeclaracaoParaEntregaRFB.class);
	private Dirfs dirfs;
	private IVerificacaoPendencias verificaPendencias;
	private IExportacao exportacaoDirf;
	private ITransmitirDeclaracaoParaRFB transmitirDirfNegocio;
	private ActionListener notifGravacao;
	private Informacao uf;
	private Informacao unidadeGravacao;
	private Informacao geraArquivoTexto;
	private String nomeArquivoDec;
	private boolean temPendencias;
	private int codErro;
	private String msgErro;
	private String pathGravacao;
	private int QTD_CNPJ_FCI_AREA_RESERVADA = 15;
	private int QTD_CNPJ_PSE_AREA_RESERVADA = 5;
	private int QTD_CNPJ_SCP_AREA_RESERVADA = 2;
	private int QTD_CNPJ_PREV_COMPL_AREA_RESERVADA = 5;
	private boolean isValido;
	private RetornosValidacoes retornosValidacoes;
	private LinkedHashMap<EAtributo, Informacao> atributos;

	/**
	 * Construtor padrão da classe GravarDeclaracaoParaEntregaRFB
	 * 
	 */
	public GravarDeclaracaoParaEntregaRFB() {
		// The declaration is read back from DirfsBC right after passing null to setDirfAberta, so
		// what dirfs holds here depends on that call.
		DirfsBC.setDirfAberta(null);
		dirfs = DirfsBC.getDirfAberta();
		 LOG.info("--- Gravando Dirf --- "+dirfs.getNiAnoCalendario());
		gravarDeclaracao();
	}

	/**
	 * @param dirfsParam declaracao a ser gravada
	 * 
	 */
	public GravarDeclaracaoParaEntregaRFB(Dirfs dirfsParam) {
		dirfs = dirfsParam;
		gravarDeclaracao();
	}

	/**
	 * Order matters: the attribute map must exist before instanciarAtributos fills it, and the
	 * exporter gets the reserved-area counts that calculaAreaReservada also uses for its field
	 * widths.
	 */
	private void gravarDeclaracao() {
		atributos = new LinkedHashMap<EAtributo, Informacao>();
		retornosValidacoes = new RetornosValidacoes();
		instanciarAtributos();
		UtilsFile.setAppendToFileCounter(0);
		verificaPendencias = new VerificacaoPendencias(dirfs);
		exportacaoDirf = new Exportacao(dirfs);
		// These counts fix field widths in the reserved area: FCI 15 * 8 = 120 chars, PSE 5 * 12 =
		// 60, SCP 2 * 12 = 24, PrevCompl 5 * 12 = 60.
		exportacaoDirf.setQtdCnpjFciAreaReservada(QTD_CNPJ_FCI_AREA_RESERVADA);
		exportacaoDirf.setQtdCnpjPseAreaReservada(QTD_CNPJ_PSE_AREA_RESERVADA);
		exportacaoDirf.setQtdCnpjScpAreaReservada(QTD_CNPJ_SCP_AREA_RESERVADA);
		exportacaoDirf.setQtdCnpjPrevComplAreaReservada(QTD_CNPJ_PREV_COMPL_AREA_RESERVADA);
		transmitirDirfNegocio = new TransmitirDeclaracaoParaRFB();
	}

	private void instanciarAtributos() {
		uf = new Alfa(this, EAtributo.GRAVAR_DECLARACAO_UF.toString());
		unidadeGravacao = new Alfa(this, EAtributo.GRAVAR_DECLARACAO_UNIDADEGRAVACAO.toString());
		geraArquivoTexto = new Alfa(this, EAtributo.GRAVAR_DECLARACAO_GERAARQUIVOTEXTO.toString());
		// Keys come from EAtributo.valueOf on the field name, so each name must match an enum
		// constant exactly. The LinkedHashMap keeps insertion order, so validar() checks uf, unit
		// and text flag in that order.
		atributos.put(EAtributo.valueOf(uf.getNomeCampo()), uf);
		atributos.put(EAtributo.valueOf(unidadeGravacao.getNomeCampo()), unidadeGravacao);
		atributos.put(EAtributo.valueOf(geraArquivoTexto.getNomeCampo()), geraArquivoTexto);
	}

	/**
	 * Gera o nome do arquivo para declaracao
	 * @return Nome do arquivo para declaracao
	 */
	private String geraNomeArquivoDec() {
		// Any value other than "S" is treated as an original declaration.
		String tipoDecl = dirfs.getInRetificadora().equals("S") ? "RETIF" : "ORIGI";
		String situacao;
		String cDir;

		// Only an exact match with the default folder adds the subfolders
		// Dirf<year>/<NI>/<calendar year>. Any other path is used as given, made absolute.
		if (pathGravacao.compareTo(UtilsFile.getDeclaracoesGravadasDir()) == 0) {
			cDir = pathGravacao + "Dirf" + Constantes.ANOREFERENCIAVALIDO_STR + File.separator + dirfs.getNrPfPj()
					+ File.separator + dirfs.getAnoCalendario();
		} else {
			cDir = new File(pathGravacao).getAbsolutePath();
		}

		// A failure here only prints the stack trace. The name is built either way.
		try {
			// Verifica se existe o diretorio e o cria caso nao exista
			if (UtilsFile.directoryExists(cDir) || UtilsFile.directoryCreate(cDir)) {

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any value other than "N" is named EXTINCAO.
		situacao = dirfs.getInEncerramento().equals("N") ? "NORMAL" : "EXTINCAO";
		// Side effect: the field keeps the name without extension, e.g.
		// <dir>/<NI>-Dirf-<year>-<calendar year>-RETIF-NORMAL. The return value adds ".DEC". Every
		// getter call regenerates and overwrites it.
		nomeArquivoDec = cDir + File.separator + dirfs.getNrPfPj() + '-' + "Dirf" + '-'
				+ Constantes.ANOREFERENCIAVALIDO_STR + "-" + dirfs.getAnoCalendario() + "-" + tipoDecl + "-" + situacao;
		return nomeArquivoDec + ".DEC";
	}

	/**
	 * retorna string para gera nome do arquivo rec
	 * @return string para gera nome do arquivo rec
	 */
	private String geraNomeArquivoRec() {
		String nome = geraNomeArquivoDec();
		// The extension is compared without its dot. On a match the last 4 chars are swapped, e.g.
		// X.DEC becomes X.REC.
		if (UtilsFile.extractFileExt(nome).compareTo(".DEC".substring(1)) == 0) {
			nome = nome.substring(0, nome.length() - ".DEC".length()) + ".REC";
		} else {
			nome = nome + ".REC";
		}
		return nome;
	}

	private boolean salvarArquivoComoTxt() {
		// Assumes the field ends in "DEC", as it does after gravaArquivoDeclaracao assigns it:
		// X.DEC becomes X.TXT.
		String nomeTxt = nomeArquivoDec.substring(0, nomeArquivoDec.length() - 3) + "TXT";
		try {
			UtilsFile.copyFile(nomeArquivoDec, nomeTxt);

		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Calcula area reservada
	 * @return Area reservada
	 */
	private String calculaAreaReservada() {
		String strArea = "";
		// Fields are concatenated in the order set below, and null slots are skipped. Exactly 24
		// are filled when InPfPj is "1" or "2". Adding a field needs a larger array, or the index
		// error empties the whole area.
		String[] campos = new String[24];
		int posCampo = 0;
		String dtEvento;
		String dtObito;
		try {
			campos[posCampo++] = "0";
			// If InPfPj is neither "1" nor "2", no responsible number is written and every later
			// field moves left.
			if (dirfs.getInPfPj().equals("1")) { // CPF
				campos[posCampo++] = Utils.StrLeftReplicate(dirfs.getRespPf(), '0', 11);
			} else if (dirfs.getInPfPj().equals("2")) { // CNPJ
				campos[posCampo++] = Utils.StrLeftReplicate(dirfs.getRespNoCnpj(), '0', 11);
			}

			if (ETipoShort.shortToBoolean(dirfs.getInAdmFc())) { // Adm do Fundo
				campos[posCampo++] = "1";
			} else {
				campos[posCampo++] = "0";
			}
			campos[posCampo++] = Utils.StrLeftReplicate(dirfs.getInNaturezadeclarante().toString(), ' ', 1);
			if (dirfs.getNrRecibo().isEmpty()) {
				campos[posCampo++] = Utils.StrRightReplicate("", ' ', 10);
			} else {
				// Needs a receipt of at least 10 chars. A shorter one throws, and the area becomes
				// empty.
				campos[posCampo++] = Utils.StrRightReplicate(dirfs.getNrRecibo().substring(0, 10), ' ', 10); // Rec/Retif
			}
			campos[posCampo++] = "1";
			// O valor deve ser: 2 - Se houver encerramento
			// 1 - caso contrario
			if (ETipoCharacter.characterToBoolean(dirfs.getInEncerramento().charAt(0))) {
				campos[posCampo++] = "2"; // Tipo Encerramento
			} else {
				campos[posCampo++] = "1";
			}
			campos[posCampo++] = Utils.StrLeftReplicate(exportacaoDirf.getTotalImpostos(), '0', 15); // Total dos
																										// Impostos
																										// Retidos
			dtEvento = UtilsData.removerFormatacaoData(dirfs.getDataEvento());
			// 30/12/1899 is handled like an empty date: 8 blanks.
			if (dirfs.getDataEvento().equals("30/12/1899") || dtEvento.isEmpty()) {
				campos[posCampo++] = Utils.StrRightReplicate("", ' ', 8);
			} else {
				campos[posCampo++] = Utils.StrRightReplicate(dtEvento, ' ', 8);
			} // Data do Evento
			// A null or non-positive event type is written as "0".
			if ((dirfs.getTipoEvento() != null) && (dirfs.getTipoEvento() > 0)) { // Tipo do Evento
				campos[posCampo++] = dirfs.getTipoEvento().toString();
			} else {
				campos[posCampo++] = "0";
			}

			campos[posCampo++] = Utils.StrRightReplicate(exportacaoDirf.getPrimeirosCnpjBasicoFundoClube(), ' ',
					(QTD_CNPJ_FCI_AREA_RESERVADA * 8)); // CNPJ do FCI

			campos[posCampo++] = Utils.StrRightReplicate(exportacaoDirf.getPrimeirosCnpjSemDvPlanoSaude(), ' ',
					(QTD_CNPJ_PSE_AREA_RESERVADA * 12)); // CNPJ do PSE
			campos[posCampo++] = "0";
			campos[posCampo++] = "0";
			if (dirfs.getInFundacaoPublica() != null) {
				campos[posCampo++] = dirfs.getInFundacaoPublica().toString();
			} else {
				campos[posCampo++] = " ";
			}
			campos[posCampo++] = dirfs.getAnoCalendario();
			campos[posCampo++] = Utils.StrLeftReplicate(exportacaoDirf.getQtdBenefPFPJ(), '0', 9);
			// Deceased declarant is written as "1", otherwise "2".
			if (ETipoCharacter.characterToBoolean(dirfs.getInDeclaranteFalecido())) {
				campos[posCampo++] = "1";
			} else {
				campos[posCampo++] = "2";
			}
			/*
			 * usa 0 quando a SituacaoEspolio for nula ou negativa
			 */
			if ((dirfs.getSituacaoEspolio() == null) || (dirfs.getSituacaoEspolio() < 0)) {
				campos[posCampo++] = "0"; // tipo Situacao Espólio
			} else {
				campos[posCampo++] = dirfs.getSituacaoEspolio().toString();
			}
			campos[posCampo++] = Utils.StrLeftReplicate("", ' ', 2);

			campos[posCampo++] = Utils.StrRightReplicate(exportacaoDirf.getPrimeirosCnpjSemDvScp(), ' ',
					(QTD_CNPJ_SCP_AREA_RESERVADA * 12)); // CNPJ do SCP
			campos[posCampo++] = Utils.StrRightReplicate(exportacaoDirf.getPrimeirosCnpjSemDvPrevCompl(), ' ',
					(QTD_CNPJ_PREV_COMPL_AREA_RESERVADA * 12)); // CNPJ PrevCompl
			dtObito = UtilsData.removerFormatacaoData(dirfs.getDataObito());
			if (dirfs.getDataObito().equals("30/12/1899") || dtObito.isEmpty()) {
				campos[posCampo++] = Utils.StrRightReplicate("", ' ', 8);
			} else {
				campos[posCampo++] = Utils.StrRightReplicate(dtObito, ' ', 8);
			} // Data do obito
			// A missing CPF gives 11 blanks. A present one is zero-padded on the left to 11.
			if (dirfs.getCpfInventariante() == null || dirfs.getCpfInventariante().length() <= 0) {
				campos[posCampo++] = Utils.StrRightReplicate("", ' ', 11);
			} else {
				campos[posCampo++] = Utils.StrLeftReplicate(dirfs.getCpfInventariante(), '0', 11);
			} // CPF do Inventariante

			int pos = 0;
			for (int i = 0; i < campos.length; i++) {
				if (campos[i] != null) {
					strArea += campos[i];
				}
			}
		} catch (Exception e) {
			strArea = "";
		}
		return strArea;
	}

	/**
	 * Monta o envelope do receitaNet com o arquivo da declaracao
	 * @return codigo retorno
	 * @throws ExcecaoEnvelope
	 * @throws IOException
	 * @throws NoSuchAlgorithmException
	 */
	private int gravaPacoteReceitaNet() throws NoSuchAlgorithmException, IOException, ExcecaoEnvelope {
		final String dirfsys = "Dirf";
		final String tipoArquivo = "3480";
		String strArea = calculaAreaReservada();

		// Cria uma instancia do Gerador de Envelope e inicializa os atributos
		GeradorEnvelope recnetEnv = new GeradorEnvelope();
		new Envelope();
		recnetEnv.setCertificavel(true);
		recnetEnv.setCompetencia(0, 0);
		if (dirfs.getInRetificadora().equals("S")) {
			recnetEnv.setRetificadora(1);
		} else {
			recnetEnv.setRetificadora(0);
		}
		recnetEnv.setSistema(dirfsys.toUpperCase());
		recnetEnv.setCodigoTipoArquivo(Integer.parseInt(tipoArquivo));

		recnetEnv.setExercicioPGD(Constantes.ANOREFERENCIAVALIDO_STR);
		recnetEnv.setExercicioArquivo(dirfs.getAnoCalendario());
		recnetEnv.setCompetencia(0, 0);
		if (dirfs.getInPfPj().equals("1")) {
			recnetEnv.setNI(dirfs.getNrPfPj(), "cpf");
			recnetEnv.setNome(dirfs.getNmNmEmpr(), "Nome");
		} else if (dirfs.getInPfPj().equals("2")) {
			recnetEnv.setNI(dirfs.getNrPfPj(), "cnpj");
			recnetEnv.setNome(dirfs.getNmNmEmpr(), "Nome Empresarial");
		}

		// getBytes() uses the platform default charset.
		recnetEnv.setAreaReservada(strArea.getBytes());
		recnetEnv.setVersaoPGD(Integer.parseInt("100"));
		// Needs a UF value of at least 2 chars.
		recnetEnv.setUF(uf.asString().substring(0, 2));
		// Hash and control are computed on the file at the regenerated .DEC name, which must
		// already be written.
		recnetEnv.setHashArquivo(UtilsFile.getFileHashCheckSum(getNomeArquivoDec(), "MD5"));
		recnetEnv.setControleRFB(UtilsFile.checksumBufferedInputStream(getNomeArquivoDec()));

		// Anexa ao envelope o arquivo da declaracao
		File file = new File(getNomeArquivoDec());
		recnetEnv.anexarEnvelope(file);
		return 0;
	}

	/**
	 * Retorna caminho da gravacao da declaracao
	 * @return caminho da declaracao
	 */
	@Override
	public String getLocalGravacao() {
		// Falls back to the default declarations folder on first use.
		if (pathGravacao == null) {
			setLocalGravacao(UtilsFile.getDeclaracoesGravadasDir());
		}
		return pathGravacao;
	}

	/**
	 * Seta o caminho onde sera gravada a declaracao
	 * @param value caminho onde ira gravar
	 */
	@Override
	public void setLocalGravacao(String value) {
		pathGravacao = value;
	}

	/**
	 * Retorna o tipo do arquivo
	 * @return tipo do arquivo
	 */
	@Override
	public Informacao getArquivoTexto() {
		return geraArquivoTexto;
	}

	/**
	 * Retorna codigo de erro
	 * @return codigo de erro
	 */
	@Override
	public int getCodErro() {
		return codErro;
	}

	/**
	 * Retorna declaracao a ser gravada
	 * @return declaracao a ser gravada
	 */
	@Override
	public Dirfs getDirfGravada() {
		return dirfs;
	}

	/**
	 * Retorna mensagem de erro
	 * @return mensagem de erro
	 */
	@Override
	public String getMsgErro() {
		return msgErro;
	}

	/**
	 * Retorna nome do arquivo a ser salvo
	 * @return nome do arquivo a ser salvo
	 */
	@Override
	public String getNomeArquivoDec() {
		return geraNomeArquivoDec();
	}

	/**
	 * Retornar nome do arquivo recibo
	 * @return nome do arquivo recibo
	 */
	@Override
	public String getNomeArquivoRec() {
		return geraNomeArquivoRec();
	}

	@Override
	public ActionListener getNotifGravacao() {
		return notifGravacao;
	}

	/**
	 * Retorna se tem pendencias na declaracao
	 * @return sempre false
	 */
	@Override
	public boolean getTemPendencia() {
		return false;
	}

	/**
	 * Retorna a uf
	 * @return a uf
	 */
	@Override
	public Informacao getUf() {
		return uf;
	}

	/**
	 * Retorna o informacao de unidade
	 * @return o informacao de unidade
	 */
	@Override
	public Informacao getUnidade() {
		return unidadeGravacao;
	}

	/**
	 * Retorna o Verificador de Pendencia
	 * @return Verificador de Pendencia
	 */
	@Override
	public IVerificacaoPendencias getVerificacaoPendencias() {
		return verificaPendencias;
	}

	/**
	 * Grava a declaracao para entrega na rfb.
	 * @param comEnvolpeReceitanet true para montar tambem o envelope do receitaNet
	 */
	@Override
	public boolean gravaArquivoDeclaracao(boolean comEnvolpeReceitanet)
			throws NoSuchAlgorithmException, IOException, ExcecaoEnvelope {
		int returncodeRecNet;

		boolean gravou = false;
		// Stores the full .DEC name in the field. salvarArquivoComoTxt and localProtegido rely on
		// that.
		nomeArquivoDec = geraNomeArquivoDec();
		if (UtilsFile.isCDROM(nomeArquivoDec)) {
			msgErro = String.format("%s",
					"A declaração não pode ser gravada diretamente em CD/DVD. Informe outra unidade para gravação.");
			return false;
		}
		// A leftover file from an earlier save is removed first. If removal fails, the save stops
		// with a message.
		if (UtilsFile.fileExists(nomeArquivoDec)) {
			try {
				UtilsFile.deleteFile(nomeArquivoDec, true);
			} catch (Exception e) {
				e.printStackTrace();
				msgErro = String.format("%s",
						"Verifique se: \n- existe espaço suficiente para gravação;\n- existe permissão de gravação na pasta selecionada; \n\n Ou escolha outro local.");

				return false;
			}
		}

		// CRLF is set for the export. It is set back to "\n" only after a successful export, so on
		// the failure path it stays CRLF.
		System.setProperty("line.separator", "\r\n");
		if (exportacaoDirf.exportar(nomeArquivoDec, dirfs)) {
			if (geraArquivoTexto.asString().compareTo("S") == 0) {
				if (!salvarArquivoComoTxt()) {
					// If the text copy fails, the .DEC is removed too, so no half result is left.
					try {
						UtilsFile.deleteFile(nomeArquivoDec);
						msgErro = String.format("%s", Mensagens.EMensagem.MSG018_INT.getTexto());
						return false;
					} catch (Exception e) {
						msgErro = String.format("%s",
								"Verifique se: \n- existe espaço suficiente para gravação;\n- existe permissão de gravação na pasta selecionada; \n\n Ou escolha outro local.");
						return false;
					}
				}
			}

			System.setProperty("line.separator", "\n");
			LOG.info("--- Dirf aberta--- "+DirfsBC.getDirfAberta().getNiAnoCalendario());
			if (comEnvolpeReceitanet) {

				returncodeRecNet = gravaPacoteReceitaNet();
				if (returncodeRecNet == 0) {
					gravou = true;
					// Clears a cancel request so the next save is not reported as cancelled.
					if (exportacaoDirf.isCancelado()) {
						exportacaoDirf.setCancelar(false);
					}
				} else {
					String recReturn = Utils.tratarErroRecNet(returncodeRecNet);
					msgErro = String.format("Erro na comunicação com o ReceitaNet! Motivo: %s", recReturn);
					gravou = false;
				}
			} else {
				gravou = true;
			}
		} else {
			/*
			 * apaga o arquivo em caso de erro.
			 */
			try {
				// Removes the partial file. Errors from the delete are ignored so the message
				// below is still set.
				UtilsFile.deleteFile(nomeArquivoDec);
			} catch (Exception e) {

			}
			// Message priority: cancellation, then a write-protected location, then the generic
			// failure.
			if (exportacaoDirf.isCancelado()) {
				msgErro = Mensagens.EMensagem.MSG016_INT.getTexto();
			} else if (localProtegido()) {
				msgErro = String.format(Mensagens.EMensagem.MSG640_INT.getTexto(),
						Mensagens.EMensagem.MSG018_INT.getTexto());
			} else {
				msgErro = String.format("%s", Mensagens.EMensagem.MSG018_INT.getTexto());
			}

		}
		return gravou;
	}

	/**
	 * Para a verificacao de pendencia
	 */
	@Override
	public void pararVerificacaoPendencias() {
		verificaPendencias.pararVerificacaoPendencias();
	}

	/**
	 * seta informacao do arquivo a ser salvo
	 * @param value o info a ser salvo
	 */
	@Override
	public void setArquivoTexto(Informacao value) {
		geraArquivoTexto = value;
	}

	@Override
	public void setNotifGravacao(java.awt.event.ActionListener value) {
		notifGravacao = value;
	}

	/**
	 * Seta se existe ou nao pendencia
	 * @param value caso true existira pendencia e caso false nao
	 */
	@Override
	public void setTemPendencia(boolean value) {
		temPendencias = value;
	}

	/**
	 * Seta a informacao da uf
	 * @param value a informacao da uf
	 */
	@Override
	public void setUf(Informacao value) {
		uf = value;
	}

	/**
	 * Seta informacao da unidade
	 * @param value informacao da unidade
	 */
	@Override
	public void setUnidade(Informacao value) {
		unidadeGravacao = value;
	}

	/**
	 * retorna se e valido ou nao
	 * @return true caso valido e false caso nao
	 */
	@Override
	public boolean isValido() {
		return isValido;
	}

	/**
	 * valida atributo do objeto
	 * @param atributo a ser validado
	 */
	@Override
	public void validar(EAtributo atributo) {
		// Resets state before checking, so isValido and the returns reflect only this call. An
		// attribute not in the map gives null to isValido(Informacao).
		isValido = true;
		retornosValidacoes.clear();
		if (!isValido(atributos.get(atributo))) {
			isValido = false;
		}
	}

	/**
	 * Valida objeto
	 */
	@Override
	public void validar() {
		 isValido = true;
		 retornosValidacoes.clear();
		 Set<EAtributo> set = atributos.keySet();
		 Iterator<EAtributo> iterator = set.iterator();
		// Checks every attribute without stopping at the first failure, so each failing one can
		// add a return.
		while (iterator.hasNext()) {
		 if (!isValido(atributos.get(iterator.next()))) {
		 isValido = false;
		 }
		}
	}

	/**
	 * Valida se uma informacao e valida
	 * @param info informacao a ser validade
	 * @return true caso seja e false caso nao
	 */
	private boolean isValido(Informacao info) {
		RetornosValidacoes rv = info.validar();
		// Warnings also count as invalid. Only RetornoValidacaoDirf results are recorded; other
		// kinds make it false with no entry.
		if (!info.isValido() || RetornoValidacaoDirf.possuiAvisos(rv)) {
			final RetornoValidacao r = rv.getPrimeiroRetornoValidacaoMaisSevero();
			if (r instanceof RetornoValidacaoDirf) {
				((RetornoValidacaoDirf) r).setIdAtributo(EAtributo.valueOf(info.getNomeCampo()));
				retornosValidacoes.add(r);
			}
			return false;
		}
		return true;
	}

	/**
	 * Retorna os retornos de validacao
	 * @return retornos de validacao
	 */
	@Override
	public RetornosValidacoes getRetornoValidacoes() {
		return retornosValidacoes;
	}

	/**
	 * Verifica pendencia
	 * @param mostrarAvisos true para mostrar aviso e false para nao
	 */
	@Override
	public void verificarPendencias(boolean mostrarAvisos) {
		// Pending is assumed until verification completes and reports none.
		temPendencias = true;
		if (verificaPendencias.verificarPendencias(mostrarAvisos)) {
			if (!verificaPendencias.temPendencias()) {
				temPendencias = false;
			}
		}
	}

	/**
	 * Transmite declaracao que foi gravada
	 * @param formHandle form
	 * @param liberamodulotransmissao marcacao de transmissao
	 * @param certificadoDigital true caso possuir e false nao
	 * @return resultato da operacao
	 */
	@Override
	public boolean transmitirDeclGravada(JFrame formHandle, boolean liberamodulotransmissao,
			boolean certificadoDigital) {
		boolean retornoOK;
		// Uses the regenerated .DEC name. Error code and message are copied afterwards, whatever
		// the result.
		retornoOK = transmitirDirfNegocio.transmitirDeclGravada(formHandle, liberamodulotransmissao, certificadoDigital,
				getNomeArquivoDec());
		codErro = transmitirDirfNegocio.getCodigoErro();
		msgErro = transmitirDirfNegocio.getMsgErroAviso();
		return retornoOK;
	}

	/**
	 * Cancela a operacao
	 */
	@Override
	public void cancelar() {
		exportacaoDirf.setCancelar(true);
	}

	/**
	 * Retorna operacao foi cancelada ou nao
	 * @return caso true a operacao foi cancelada e false caso nao
	 */
	@Override
	public boolean isCancelado() {
		return exportacaoDirf.isCancelado();
	}

	/**
	 * Verifica se a pasta onde sera salvo e proteegida ou nao
	 * @return caso true e com protecao contra escrita e false caso nao
	 */
	private boolean localProtegido() {
		File file = new File(nomeArquivoDec);
		// Strips the file name to get its folder. A name without a separator is used whole.
		int i = file.getAbsolutePath().lastIndexOf(File.separator);
		String dir = i > -1 ? file.getAbsolutePath().substring(0, i) : file.getAbsolutePath();
		Path path = new File(dir).toPath();
		File arq = new File(dir);
		boolean writable = arq.canWrite();

		// Inside the default declarations tree, every folder up to "Declaracoes Gravadas RFB" must
		// be writable. Elsewhere only the immediate folder is checked.
		if (dir.contains("Declaracoes Gravadas RFB")) {
			while (path != null && !path.endsWith("Declaracoes Gravadas RFB")) {
				path = path.getParent();
				if (path != null) {
					arq = new File(path.toString());
					writable = writable && arq.canWrite();
				}
			}
		}

		return !writable;
	}

	/**
	 * Limpa objeto
	 */
	@Override
	public void limpar() {
		// After this, validar and pararVerificacaoPendencias can no longer be used on this object.
		atributos = null;
		verificaPendencias = null;
	}

	@Override
	public List<RetornoRegraValidacao> validarArquivoGravado() {

		// Reads the file at the regenerated .DEC name, so location and declaration data must match
		// the last save.
		ArquivoGravado arquivoGravado = new ArquivoGravado(getNomeArquivoDec());

		arquivoGravado.validaInicioDirf();
		arquivoGravado.validaFimDirf();
		List<RetornoRegraValidacao> listaErros = null;
		listaErros = arquivoGravado.getErrosGravacao();

		return listaErros;
	}
}
