package serpro.dirf.pgd.util;

import java.io.File;
import java.io.IOException;

import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

import serpro.dirf.pgd.message.Mensagens;

/**
 * Classe para recuperar dados do arquivo de inicialização DIRF.INI
 * 
 */
public class UtilsIni {
	/**
	 * Holds the parsed DIRF.INI for the whole process; it stays null if the file could not be
	 * created or read, so the next getFileIni call tries again.
	 */
	private static Wini wini;
	/**
	 * Read once when the class loads, and that read itself loads DIRF.INI. Later changes to [Log]
	 * Debug are not seen by isLogDebug.
	 */
	private static boolean logDebug = getLogDebug();

	/**
	 * Loads DIRF.INI lazily from the current working directory. Every getter and setter goes
	 * through here, and each setter stores the whole file right away.
	 */
	public static Wini getFileIni() {

		if (wini == null) {			
			String ini = new File("").getAbsolutePath() + File.separator + "DIRF.INI";
			try {
				File fini = new File(ini);
				// A new file is filled with defaults. wini must be assigned first, because each
				// default setter calls getFileIni again and would otherwise loop back into this
				// branch.
				if (!fini.exists()) {
					fini.createNewFile();
					wini = new Wini(fini);
					opcoesDefault();
					opcoesDefaultRelatorioImportacao();
				} else {
					wini = new Wini(fini);
				}

				// These getters write their default value into an existing file when the key is
				// missing, so files that lack the import keys get them on first load.
				getNumeroMaximoAvisos();
				getNumeroMaximoErros();
				getImportacaoMostrarAvisos();

			} catch (InvalidFileFormatException e) {
				e.printStackTrace();
				// A file that does not parse, e.g. cut short by a crash, is refilled with the
				// defaults, as a missing one is.
				wini = new Wini();
				wini.setFile(new File(ini));
				opcoesDefault();
				opcoesDefaultRelatorioImportacao();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return wini;
	}

	/**
	 * Usado para saber se o usuário deseja fazer backup automático
	 * 
	 * @return True se deve ser feito o backup automático
	 */
	public static boolean getBackupAutomaticoFlag() {
		String flagStr = getFileIni().get("Copia de Seguranca", "automatico",
				String.class);
		// A missing key counts as enabled; any value other than "1" disables it.
		if ((flagStr != null) && (!flagStr.equals("1"))) {
			return false;
		}
		return true;
	}

	/**
	 * Seta se deve ser feito backup automático ao gravar o arquivo DIRF
	 * 
	 * @param flag
	 *            True se deve ser feito o backup, False em caso contrário
	 */
	public static void setBackupAutomaticoFlag(boolean flag) {
		getFileIni().put("Copia de Seguranca", "automatico", flag ? "1" : "0");
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Grandes Declarantes - grava a opção somente se ainda não estiver definida
	 */
	
	public static void setGrandesDeclarantes(boolean flag) {
		// Writes only when the key is absent. The false from opcoesDefault therefore only takes
		// effect on a new file and never overrides a user's choice.
		Boolean fileFlag = getGrandesDeclarantes();
		if (fileFlag == null) {			
			getFileIni().put("Grandes declarantes", "ativado", flag ? "1" : "0");
			try {
				getFileIni().store();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Three states: null when the key is absent, true only for "1", false for any other value.
	 */
	public static Boolean getGrandesDeclarantes() {
		String flagStr = getFileIni().get("Grandes declarantes", "ativado",	String.class);
		if (flagStr == null) {
			return null;
		} else if (flagStr.equals("1")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns "0" when the file could not be loaded or the key is absent; otherwise it returns the
	 * raw stored text.
	 */
	public static String getGrandesDeclantesStr() {
		String flagStr = "0";
		if (getFileIni() != null) {
			flagStr = getFileIni().get("Grandes declarantes", "ativado", String.class);
			if (flagStr != null) {
				return flagStr;
			}
		}
		return "0";
	}
	
	
	public static boolean isGrandesDeclarantes() {
		Boolean flag = getGrandesDeclarantes();
		if (flag != null) {
			if (flag.booleanValue()) {
				return true;
			}
		}
		return false;
	}
	

	public static void opcoesDefault() {
		String dirCopSeg = UtilsFile.getCaminhoCopSeg();
		setPadraoDiretorio(dirCopSeg);
		setPadraoBanco("COPSEG.CMP");
		setPadraoDeclaracao("COPBANCO.DBK");

		setUltimoDiretorioBanco(dirCopSeg);
		setUltimoDiretorioDeclaracao(dirCopSeg);

		setUltimoBanco("COPSEG.CMP");
		setUltimoDeclaracao("COPBANCO.DBK");
		setBackupAutomaticoFlag(true);
		setGrandesDeclarantes(false);
	}
	
	public static void opcoesDefaultRelatorioImportacao() {
		setNumeroMaximoAvisos(50000);
		setNumeroMaximoErros(5000);
		setImportacaoMostrarAvisos(true);
	}

	/**
	 * Recupera o caminho completo e verifica se existe e se pode ser gravado, em
	 * uma pasta este nome será contruido com os dados salvos no último backup.
	 * 
	 * Caso não existam dados salvo em um último backup sera usado o padrão,
	 * caso não exista o histórico em um backup ou este arquivo seja salvo em
	 * uma pasta sem permissão de escrita será salvo no diretorio COPSEG.
	 * 
	 * @param somenteDiretorio
	 *            Tipo de retorno desejado (Se falso deve ser retornado um string
	 *            caminho com nome incluso, Se verdadeiro o nome só é incluso
	 *            quando o arquivo existir)
	 * @return String caminho com ou sem nome de arquivo incluso
	 */
	public static String getCaminhoBackupBanco(boolean somenteDiretorio) {
		String padraoDiretorio = getPadraoDiretorio();
		String caminho = "";
		String arquivo = "";
		String barraDupla = File.separator + File.separator;

		// With no default directory configured, no path is built at all.
		if (padraoDiretorio.equals("")) {
			return "";
		}

		// A last-used name that contains "DBK" after its first character is not reused as a
		// database backup, so the default name is used instead.
		if ((getUltimoBanco().equals(""))
				|| (getUltimoBanco().indexOf("DBK") > 0)) {
			caminho = padraoDiretorio;
			arquivo = getPadraoBanco();
		} else {
			caminho = getUltimoDiretorioBanco();
			arquivo = getUltimoBanco();
		}

		// An unusable directory is replaced by COPSEG, and that replacement is also stored as the
		// new last directory.
		if (!UtilsFile.diretorioExistePodeGravar(caminho)) {
			String dirCopSeg = UtilsFile.getCaminhoCopSeg();
			setUltimoDiretorioBanco(dirCopSeg);
			caminho = dirCopSeg;
		}

		// With somenteDiretorio, a file name is appended only if that file exists; otherwise
		// Copsegauto.cmp is appended if it exists; otherwise only the directory is returned.
		if ((!somenteDiretorio)
				|| ((somenteDiretorio) && (UtilsFile.fileExists(caminho
						+ arquivo)))) {
			caminho += arquivo;
		} else {
			if ((somenteDiretorio)
					&& (UtilsFile.fileExists(caminho + "Copsegauto.cmp"))) {
				caminho += "Copsegauto.cmp";
			}
		}

		// The loop is needed because replace does not rescan its output: "a///b" becomes "a//b" on
		// the first pass and "a/b" on the second. A double separator found only at index 0 does
		// not trigger the loop.
		while (caminho.indexOf(barraDupla) > 0) {
			caminho = caminho.replace(barraDupla, File.separator);
		}
		return caminho;
	}

	/**
	 * Recupera o último diretório de backup da declaração e verifica se existe
	 * e se pode ser gravado; caso contrário será usado o diretorio COPSEG.
	 * 
	 * @return Diretório do backup da declaração.
	 */
	public static String getCaminhoBackupDeclaracao() {
		String padraoDiretorio = getPadraoDiretorio();
		String caminho = "";
		String barraDupla = File.separator + File.separator;

		if (padraoDiretorio.equals("")) {
			return "";
		}

		caminho = getUltimoDiretorioDeclaracao();

		if (!UtilsFile.diretorioExistePodeGravar(caminho)) {
			String dirCopSeg = UtilsFile.getCaminhoCopSeg();
			setUltimoDiretorioDeclaracao(dirCopSeg);
			caminho = dirCopSeg;
		}

		while (caminho.indexOf(barraDupla) > 0) {
			caminho = caminho.replace(barraDupla, File.separator);
		}

		return caminho;
	}

	/**
        Armazena o caminho do ultimo arquivo importado
	 */
        public static void setImportacaoPath(String importacaoPath) {
                getFileIni().put("Importacao", "path", importacaoPath);
                try {
                        getFileIni().store();
                } catch (IOException e) {
                        e.printStackTrace();
                }

        }

	/**
     Recupera o caminho do ultimo arquivo importado 
	 *
	 * @return caminho Caminho do ultimo arquivo importado, '' se nao houver 
	 */
        public static String getImportacaoPath() {
                 String importacaoPath = getFileIni().get("Importacao", "path", String.class);
                  if (importacaoPath == null){
                 	importacaoPath = "";
                  }
    	          return importacaoPath;
        }

	/**
	 * Usado para saber se o usuário deseja fazer backup automático ao gravar o
	 * arquivo DIRF.
	 * 
	 * @return True se deve ser feito o backup automático
	 */
	public static boolean getBackupChecked() {
		// Unlike the other flags, a missing key here means false, and any value other than "0"
		// means true.
		String backupCheckedStr = getFileIni().get("Backup", "Checked",
				String.class);
		if ((backupCheckedStr != null) && (!backupCheckedStr.equals("0"))) {
			return true;
		}
		return false;
	}

	/**
	 * Seta se deve ser feito backup automático ao gravar o arquivo DIRF
	 * 
	 * @param checked
	 *            True se deve ser feito o backup ao gravar o arquivo DIRF
	 */
	public static void setBackupChecked(boolean checked) {
		getFileIni().put("Backup", "Checked", checked ? "1" : "0");
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getPadraoDiretorio() {
		String padraoDiretorio = getFileIni().get("Backup",
				"PadraoDiretorio", String.class);
		if (padraoDiretorio == null) {
			return "";
		}
		return padraoDiretorio;
	}

	public static void setPadraoDiretorio(String caminho) {
		getFileIni().put("Backup", "PadraoDiretorio", caminho);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getPadraoBanco() {
		String padraoBanco = getFileIni().get("Backup", "PadraoBanco",
				String.class);
		if (padraoBanco == null) {
			return "";
		}
		return padraoBanco;
	}

	public static void setPadraoBanco(String nomeBanco) {
		getFileIni().put("Backup", "PadraoBanco", nomeBanco);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getPadraoDeclaracao() {
		String padraoDeclaracao = getFileIni().get("Backup",
				"PadraoDeclaracao", String.class);
		if (padraoDeclaracao == null) {
			return "";
		}
		return padraoDeclaracao;
	}

	public static void setPadraoDeclaracao(String nomeDeclaracao) {
		getFileIni().put("Backup", "PadraoDeclaracao", nomeDeclaracao);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getUltimoDiretorioBanco() {
		String ultimoDiretorioBanco = getFileIni().get("Backup",
				"UltimoDiretorioBanco", String.class);
		if (ultimoDiretorioBanco == null) {
			return "";
		}
		return ultimoDiretorioBanco;
	}

	public static void setUltimoDiretorioBanco(String caminho) {
		getFileIni().put("Backup", "UltimoDiretorioBanco", caminho);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getUltimoDiretorioDeclaracao() {
		String ultimoDiretorioDeclaracao = getFileIni().get("Backup",
				"UltimoDiretorioDeclaracao", String.class);
		if (ultimoDiretorioDeclaracao == null) {
			return "";
		}
		return ultimoDiretorioDeclaracao;
	}

	public static void setUltimoDiretorioDeclaracao(String caminho) {
		getFileIni().put("Backup", "UltimoDiretorioDeclaracao", caminho);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getUltimoBanco() {
		String ultimoBanco = getFileIni().get("Backup", "UltimoBanco",
				String.class);
		if (ultimoBanco == null) {
			return "";
		}
		return ultimoBanco;
	}

	public static void setUltimoBanco(String nomeBanco) {
		getFileIni().put("Backup", "UltimoBanco", nomeBanco);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getUltimoDeclaracao() {
		String ultimoDeclaracao = getFileIni().get("Backup",
				"UltimoDeclaracao", String.class);
		if (ultimoDeclaracao == null) {
			return "";
		}
		return ultimoDeclaracao;
	}

	public static void setUltimoDeclaracao(String nomeBanco) {
		getFileIni().put("Backup", "UltimoDeclaracao", nomeBanco);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getImpressoraNome() {
		String nome = getFileIni().get("Impressora", "Nome", String.class);
		if (nome == null) {
			return "";
		}
		return nome;
	}

	public static void setImpressoraNome(String nome) {
		getFileIni().put("Impressora", "Nome", nome);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setCaminhoUltimoBackup(boolean isbackupBanco,
			String caminho) {
		String diretorio;
		String arquivo;

		diretorio = UtilsFile.extractFilePath(caminho);
		arquivo = UtilsFile.extractFileName(caminho);

		if (isbackupBanco) {
			setUltimoDiretorioBanco(diretorio);
			setUltimoBanco(arquivo);
		} else {
			setUltimoDiretorioDeclaracao(caminho);
		}
	}

	public static void opcoesDefaultPastas() {

	}

	public static boolean getMostrarNovidades() {
		String mostrarNov = getFileIni().get("MostrarNovidades", "Checked",
				String.class);
		if ((mostrarNov != null) && (!mostrarNov.equals("1"))) {
			return false;
		}
		return true;
	}

	public static void setMostrarNovidades(boolean checked) {
		getFileIni().put("MostrarNovidades", "Checked", checked ? "1" : "0");
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean getVPEMostrarAvisos() {
		String mostrarAvisos = getFileIni().get("Verificacao de Pendencia", "exibirAvisos",
				String.class);
		if ((mostrarAvisos != null) && (!mostrarAvisos.equals("1"))) {
			return false;
		}
		return true;
	}

	public static void setVPEMostrarAvisos(boolean checked) {
		getFileIni().put("Verificacao de Pendencia", "exibirAvisos", checked ? "1" : "0");
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Indica se o log está ligado
	 * DIRF.INI ---> [Log] Debug=1
	 * @return Verdadeiro se o log estiver ligado
	 */
	public static boolean getLogDebug() {
		String flagStr = getFileIni().get("Log", "Debug",
				String.class);
		if ((flagStr != null) && (flagStr.equals("1"))) {
			return true;
		}
		return false;
	}

	public static boolean isLogDebug() {
		return logDebug;
	}

	public static void setNumeroMaximoAvisos(Integer numeroMaximoAvisos) {
		getFileIni().put("Importacao", "numeroMaximoAvisos", numeroMaximoAvisos);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing key writes 50000 back to the file. Non-numeric text returns 50000.
	 */
	public static Integer getNumeroMaximoAvisos() {
		String numero = getFileIni().get("Importacao", "numeroMaximoAvisos", String.class);
		if (numero == null) {
			setNumeroMaximoAvisos(50000);
			return 50000;
		}
		try {
			return new Integer(numero);
		} catch (NumberFormatException e) {
			return 50000;
		}
	}
	
	public static void setNumeroMaximoErros(Integer numeroMaximoErros) {
		getFileIni().put("Importacao", "numeroMaximoErros", numeroMaximoErros);
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing key writes 5000 back to the file. Non-numeric text returns 5000.
	 */
	public static Integer getNumeroMaximoErros() {
		String numero = getFileIni().get("Importacao", "numeroMaximoErros", String.class);
		if (numero == null) {
			setNumeroMaximoErros(5000);
			return 5000;
		}
		try {
			return new Integer(numero);
		} catch (NumberFormatException e) {
			return 5000;
		}
	}
	
	public static void setImportacaoMostrarAvisos(boolean checked) {
		getFileIni().put("Importacao", "exibirAvisos", checked ? "1" : "0");
		try {
			getFileIni().store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Anything except a present value other than "1" re-stores "1", so every call that returns
	 * true also writes the file.
	 */
	public static boolean getImportacaoMostrarAvisos() {
		String exibir = getFileIni().get("Importacao", "exibirAvisos", String.class);
		if ((exibir != null) && (!exibir.equals("1"))) {
			return false;
		}
		setImportacaoMostrarAvisos(true);
		return true;
	}
	
	public static boolean confirmaCriarComoGrandeDeclarante() {
		return (ExibidorPergunta.exibir(Mensagens.EMensagem.MSG940_INT) == 0);
	}
	
	/**
	 * The question is shown only when grandes declarantes is on; a return of 0 from it counts as
	 * confirmation.
	 */
	public static boolean validaGrandeDeclarante() {
		return (!isGrandesDeclarantes() || 
				(isGrandesDeclarantes() && confirmaCriarComoGrandeDeclarante()));		
	}
	
}
