/*
 * Builds the program's folder paths from the process's current directory, and the classpath
 * prefixes under which reports and images are looked up. It also offers file helpers: existence
 * and write checks, telling system folders and optical discs apart, deleting with retries,
 * copying, renaming and moving, appending declaration lines with a shared line counter, hashing
 * and CRC of file contents, and splitting file names. Images are loaded through the context class
 * loader and can be padded on the right with transparent space. Clean-up methods empty the report
 * swap folder and remove passing files from the log folder.
 */
package serpro.dirf.pgd.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.exception.DirfRuntimeException;

/**
 * Utilitários de arquivos e pastas do PGD. As pastas de trabalho (db, temp, cópias de segurança e
 * declarações gravadas) ficam na pasta de trabalho do programa, como em HibernateUtil; relatórios
 * e imagens são recursos do classpath.
 */
public class UtilsFile {

	private static final Logger LOG = LogManager.getLogger(UtilsFile.class);

	/**
	 * Pasta das cópias de segurança, dentro da pasta de trabalho.
	 */
	private static final String PASTA_COPIA_SEGURANCA = "COPSEG";

	/**
	 * Conjunto de caracteres dos arquivos de declaração gravados.
	 */
	private static final Charset CHARSET_DECLARACAO = StandardCharsets.ISO_8859_1;

	/**
	 * Linhas gravadas por appendToFile desde o último setAppendToFileCounter.
	 */
	private static int appendToFileCounter = 0;

	/**
	 * Private constructor, since the class only holds static members.
	 */
	private UtilsFile() {
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Pastas
	 * ---------------------------------------------------------------------------------------
	 */

	private static String getPastaTrabalho() {
		// An empty relative path resolves to the current working directory; the trailing separator
		// lets callers append folder and file names directly.
		return new File("").getAbsolutePath() + File.separator;
	}

	/**
	 * Pasta dos bancos, com separador no fim: &lt;pasta de trabalho&gt;/db/
	 */
	public static String getBancoDir() {
		return getPastaTrabalho() + Constantes.PASTA_DADOS + File.separator;
	}

	/**
	 * Caminho completo do banco do declarante, com a extensão: &lt;pasta de
	 * trabalho&gt;/db/DIRF2024&lt;ni&gt;&lt;ano&gt;.mv.db (o nome é o de HibernateUtil.getNomeBanco).
	 */
	public static String getCaminhoArquivoBanco(String ni, String anoCalendario) {
		// The concatenation relies on getBancoDir ending in a separator; the suffix is appended
		// after the name that HibernateUtil.getNomeBanco builds from the year and the ni.
		return getBancoDir() + HibernateUtil.getNomeBanco(anoCalendario, ni) + Constantes.SUFIXO_BANCO;
	}

	/**
	 * Prefixo, no classpath, dos relatórios compilados (.jasper): "relatorios/". Também vai como
	 * SUBREPORT_DIR para os relatórios, e o JasperReports resolve os sub-relatórios pelo classpath.
	 */
	public static String getRelatorioDir() {
		return Constantes.PASTA_RELATORIOS + "/";
	}

	/**
	 * Prefixo, no classpath, das imagens: "imagens/".
	 */
	public static String getImagensDir() {
		return Constantes.PASTA_IMAGENS + "/";
	}

	/**
	 * Pasta de log e de arquivos temporários do programa, criada se faltar, com separador no fim:
	 * &lt;pasta de trabalho&gt;/temp/
	 */
	public static String getLogDir() {
		String dir = getPastaTrabalho() + Constantes.PASTA_LOG + File.separator;
		// Creation is attempted on every call, and the result of directoryCreate is ignored, so
		// the path is returned even when the folder could not be made.
		directoryCreate(dir);
		return dir;
	}

	/**
	 * Pasta temporária do sistema operacional, sem separador no fim.
	 */
	public static String getTempFolder() {
		String tmp = System.getProperty("java.io.tmpdir");
		// Trims one trailing separator, so "/tmp/" becomes "/tmp"; the length test keeps a bare
		// "/" unchanged.
		if (tmp.endsWith(File.separator) && tmp.length() > 1) {
			tmp = tmp.substring(0, tmp.length() - 1);
		}
		return tmp;
	}

	/**
	 * Pasta padrão das declarações gravadas para entrega, criada se faltar, com separador no fim.
	 */
	public static String getDeclaracoesGravadasDir() {
		String dir = getPastaTrabalho() + Constantes.DECLARACOES_GRAVADAS + File.separator;
		directoryCreate(dir);
		return dir;
	}

	/**
	 * Pasta padrão das cópias de segurança, com separador no fim.
	 */
	public static String getCaminhoCopSeg() {
		return getPastaTrabalho() + PASTA_COPIA_SEGURANCA + File.separator;
	}

	public static boolean directoryExists(String caminho) {
		// A null path gives false instead of an exception, and a path naming a regular file also
		// gives false.
		return caminho != null && new File(caminho).isDirectory();
	}

	/**
	 * Cria a pasta e as que faltarem acima dela.
	 *
	 * @return true se a pasta existe ao final
	 */
	public static boolean directoryCreate(String caminho) {
		File dir = new File(caminho);
		if (!dir.isDirectory()) {
			// The result of mkdirs is not used; the isDirectory check below decides, so a folder
			// created meanwhile by someone else still counts as success.
			dir.mkdirs();
		}
		return dir.isDirectory();
	}

	/**
	 * A pasta existe e é possível gravar nela.
	 */
	public static boolean diretorioExistePodeGravar(String caminho) {
		// A null or blank path gives false before any File is built.
		if (caminho == null || caminho.trim().isEmpty()) {
			return false;
		}
		File dir = new File(caminho);
		return dir.isDirectory() && Files.isWritable(dir.toPath());
	}

	/**
	 * O caminho fica numa pasta de sistema (raiz, pastas do sistema operacional ou de programas
	 * instalados), onde não se gravam cópias.
	 */
	public static boolean localProtegido(String caminho) {
		if (caminho == null || caminho.trim().isEmpty()) {
			return false;
		}
		// The path is made absolute, so a relative name is judged by the working folder; the
		// parent folder is what gets tested, because the path is taken to be a file to be written.
		File arquivo = new File(caminho).getAbsoluteFile();
		File pasta = arquivo.getParentFile();
		// A null parent means the path itself is a root, such as "/", which counts as protected.
		if (pasta == null) {
			return true;
		}
		String p = normalizar(pasta.getAbsolutePath());
		// On Windows the folders come from environment variables, and unset or empty ones are
		// skipped; failing those, only a folder directly at the drive root is protected.
		if (SystemUtils.IS_OS_WINDOWS) {
			String[] variaveis = { "SystemRoot", "windir", "ProgramFiles", "ProgramFiles(x86)", "ProgramData" };
			for (String v : variaveis) {
				String valor = System.getenv(v);
				if (valor != null && !valor.isEmpty() && estaDentro(p, normalizar(valor))) {
					return true;
				}
			}
			// Raiz da unidade, por exemplo C:\
			return pasta.getParentFile() == null;
		}
		// On other systems a file placed directly in "/" is protected, as is anything below the
		// fixed list of system folders, which includes the top folders of macOS.
		if (p.equals("/")) {
			return true;
		}
		String[] sistema = { "/bin", "/boot", "/dev", "/etc", "/lib", "/lib64", "/proc", "/sbin", "/sys", "/usr", "/System",
				"/Library" };
		for (String s : sistema) {
			if (estaDentro(p, s)) {
				return true;
			}
		}
		return false;
	}

	private static String normalizar(String caminho) {
		String n = caminho.replace('\\', '/');
		// Turns backslashes into slashes and strips trailing slashes, always keeping one character
		// so "/" survives; on Windows it also lowercases, so "C:\Dados\" becomes "c:/dados" and
		// comparisons with environment values ignore case.
		while (n.length() > 1 && n.endsWith("/")) {
			n = n.substring(0, n.length() - 1);
		}
		return SystemUtils.IS_OS_WINDOWS ? n.toLowerCase(Locale.ROOT) : n;
	}

	private static boolean estaDentro(String caminho, String pasta) {
		// Requiring the "/" after the prefix keeps "/usrlocal" from matching "/usr", while
		// "/usr/bin" and "/usr" itself both match.
		return caminho.equals(pasta) || caminho.startsWith(pasta + "/");
	}

	/**
	 * O caminho fica num CD/DVD (sistema de arquivos iso9660, udf ou cdfs).
	 */
	public static boolean isCDROM(String caminho) {
		if (caminho == null || caminho.trim().isEmpty()) {
			return false;
		}
		File f = new File(caminho).getAbsoluteFile();
		// Files.getFileStore needs an existing path, so the loop climbs to the nearest existing
		// ancestor; a file not yet written on a disc is still recognised by its folder.
		while (f != null && !f.exists()) {
			f = f.getParentFile();
		}
		if (f == null) {
			return false;
		}
		try {
			FileStore store = Files.getFileStore(f.toPath());
			// The store type is guarded against null and lowercased before it is compared.
			String tipo = store.type() == null ? "" : store.type().toLowerCase(Locale.ROOT);
			return tipo.equals("iso9660") || tipo.equals("udf") || tipo.equals("cdfs");
		} catch (IOException e) {
			return false;
		}
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Arquivos
	 * ---------------------------------------------------------------------------------------
	 */

	public static boolean fileExists(String caminho) {
		return caminho != null && new File(caminho).exists();
	}

	/**
	 * Apaga o arquivo.
	 *
	 * @return true se o arquivo não existe mais
	 */
	public static boolean deleteFile(String caminho) {
		File f = new File(caminho);
		// A missing file counts as success, so repeated calls keep returning true.
		if (!f.exists()) {
			return true;
		}
		if (!f.delete()) {
			LOG.warn("Não foi possível apagar o arquivo " + caminho);
		}
		// The result comes from checking again whether the file exists, not from the return value
		// of delete.
		return !f.exists();
	}

	/**
	 * Apaga o arquivo; com insistir, tenta de novo (até Constantes.MAX_DELETE_TRIES vezes, a cada
	 * Constantes.TRY_DELETE_TIME ms) enquanto outro processo ou conexão ainda o segura.
	 *
	 * @return true se o arquivo não existe mais
	 */
	public static boolean deleteFile(String caminho, boolean insistir) {
		if (!insistir) {
			return deleteFile(caminho);
		}
		File f = new File(caminho);
		// The loop ends as soon as the file is gone or the tries run out, and it sleeps only after
		// a failed delete, so the worst wait is MAX_DELETE_TRIES times TRY_DELETE_TIME
		// milliseconds.
		for (int i = 0; i < Constantes.MAX_DELETE_TRIES && f.exists(); i++) {
			if (f.delete()) {
				break;
			}
			try {
				Thread.sleep(Constantes.TRY_DELETE_TIME);
			} catch (InterruptedException e) {
				// Restores the interrupt flag for the caller and stops retrying; the final
				// existence check still gives the result.
				Thread.currentThread().interrupt();
				break;
			}
		}
		if (f.exists()) {
			LOG.warn("Não foi possível apagar o arquivo " + caminho);
		}
		return !f.exists();
	}

	/**
	 * Copia o arquivo, substituindo o destino.
	 *
	 * @throws DirfRuntimeException se a cópia falhar
	 */
	public static void copyFile(String origem, String destino) {
		try {
			Files.copy(new File(origem).toPath(), new File(destino).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			// Wraps the checked IOException in the program's unchecked exception, keeping the
			// cause.
			throw new DirfRuntimeException("Erro ao copiar o arquivo " + origem + " para " + destino, e);
		}
	}

	/**
	 * Renomeia (ou move) o arquivo, substituindo o destino.
	 *
	 * @return true se o arquivo foi renomeado
	 */
	public static boolean renameFile(String origem, String destino) {
		File o = new File(origem);
		File d = new File(destino);
		// File.renameTo is tried first; if it fails, Files.move with REPLACE_EXISTING is the
		// second attempt, and it can overwrite an existing destination.
		if (o.renameTo(d)) {
			return true;
		}
		try {
			Files.move(o.toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			LOG.error("Erro ao renomear " + origem + " para " + destino, e);
			return false;
		}
	}

	/**
	 * Move o arquivo para dentro da pasta, substituindo um arquivo de mesmo nome.
	 *
	 * @return true se o arquivo foi movido
	 */
	public static boolean moveFile(File arquivo, File pasta) {
		// The target folder is created first, and the file keeps its own name inside it.
		directoryCreate(pasta.getAbsolutePath());
		return renameFile(arquivo.getAbsolutePath(), new File(pasta, arquivo.getName()).getAbsolutePath());
	}

	/**
	 * Acrescenta as linhas ao fim do arquivo (criado se faltar), cada uma seguida do separador de
	 * linha corrente (System.getProperty("line.separator")), em ISO-8859-1. Conta as linhas
	 * gravadas.
	 *
	 * @return true se gravou
	 */
	public static boolean appendToFile(String arquivo, List<String> linhas) {
		String separador = System.getProperty("line.separator");
		// The stream opens in append mode, so existing content is kept, and characters that
		// ISO-8859-1 cannot hold are written as the encoder's replacement character.
		try (Writer w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(arquivo, true), CHARSET_DECLARACAO))) {
			for (String linha : linhas) {
				w.write(linha);
				w.write(separador);
				// The counter grows as each line enters the buffer, before the close flushes it to
				// disk.
				appendToFileCounter++;
			}
			return true;
		} catch (IOException e) {
			LOG.error("Erro ao gravar no arquivo " + arquivo, e);
			return false;
		}
	}

	/**
	 * The counter is static and shared by all callers, so a caller resets it with
	 * setAppendToFileCounter before a run of appends and reads it afterwards.
	 */
	public static int getAppendToFileCounter() {
		return appendToFileCounter;
	}

	public static void setAppendToFileCounter(int contador) {
		appendToFileCounter = contador;
	}

	/**
	 * Abre o arquivo de texto com o conjunto de caracteres detectado (UTF-8 ou ISO-8859-1).
	 */
	public static BufferedReader getArquivoCharset(String nomeArquivo) throws IOException {
		// The charset chosen by DetectorCharset decides how the bytes are decoded; the caller owns
		// the reader and must close it.
		Charset charset = new DetectorCharset().detectarCharset(nomeArquivo);
		return new BufferedReader(new InputStreamReader(new FileInputStream(nomeArquivo), charset));
	}

	/**
	 * Resumo (hash) do conteúdo do arquivo com o algoritmo informado, por exemplo "MD5".
	 */
	public static byte[] getFileHashCheckSum(String arquivo, String algoritmo) throws NoSuchAlgorithmException, IOException {
		MessageDigest md = MessageDigest.getInstance(algoritmo);
		try (InputStream in = new BufferedInputStream(new FileInputStream(arquivo))) {
			// The file is read in 64 KiB blocks. read returns -1 at the end, which stops the loop,
			// and only the bytes actually read are fed to the digest.
			byte[] buffer = new byte[64 * 1024];
			int lidos;
			while ((lidos = in.read(buffer)) > 0) {
				md.update(buffer, 0, lidos);
			}
		}
		// Gives raw digest bytes, 16 for MD5; base64BytesFromBytes turns those 16 bytes into 24
		// characters of text.
		return md.digest();
	}

	public static String base64BytesFromBytes(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * CRC-32 do conteúdo do arquivo.
	 */
	public static long checksumBufferedInputStream(String arquivo) throws IOException {
		CRC32 crc = new CRC32();
		try (InputStream in = new BufferedInputStream(new FileInputStream(arquivo))) {
			byte[] buffer = new byte[64 * 1024];
			int lidos;
			while ((lidos = in.read(buffer)) > 0) {
				crc.update(buffer, 0, lidos);
			}
		}
		// The CRC-32 sits in the low 32 bits of the long, so the value is never negative.
		return crc.getValue();
	}

	/**
	 * O arquivo é um zip que pode ser aberto.
	 */
	public static boolean isZipValid(File arquivo) {
		// Opening succeeds only when the zip directory can be read; the entries themselves are not
		// decompressed or checked.
		try (ZipFile zip = new ZipFile(arquivo)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * O nome é de uma cópia de segurança (.CMP ou .DBK).
	 */
	public static boolean isArquivoBackup(String nome) {
		// A null name becomes "" and so gives false; the name is uppercased before the suffix
		// test.
		String n = nome == null ? "" : nome.toUpperCase(Locale.ROOT);
		return n.endsWith(Constantes.EXTENSAO_ARQUIVO_BACKUP_BASE) || n.endsWith(Constantes.EXTENSAO_ARQUIVO_BACKUP_DEC);
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Nomes
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Extensão do arquivo sem o ponto, ou null se não houver.
	 */
	public static String getExtension(File arquivo) {
		String ext = FilenameUtils.getExtension(arquivo.getName());
		// "dados.txt" gives "txt" and "LEIAME" gives null, unlike extractFileExt, which gives ""
		// for the same name.
		return ext.isEmpty() ? null : ext;
	}

	/**
	 * Extensão sem o ponto ("" se não houver).
	 */
	public static String extractFileExt(String nome) {
		return FilenameUtils.getExtension(nome);
	}

	/**
	 * Nome do arquivo sem a pasta.
	 */
	public static String extractFileName(String caminho) {
		return FilenameUtils.getName(caminho);
	}

	/**
	 * Pasta do arquivo, com separador no fim ("" se não houver pasta).
	 */
	public static String extractFilePath(String caminho) {
		// For example "/a/b/c.txt" gives "/a/b/", while a bare "c.txt" gives "".
		return FilenameUtils.getFullPath(caminho);
	}

	/**
	 * Pasta do arquivo se ela existe; senão a pasta padrão das cópias de segurança.
	 */
	public static String extractFilePathVerifyFileExist(String caminho) {
		// A null path, or a bare name with no folder part, falls back to the backup folder, as
		// does a folder that does not exist.
		String pasta = caminho == null ? "" : extractFilePath(caminho);
		if (!pasta.isEmpty() && directoryExists(pasta)) {
			return pasta;
		}
		return getCaminhoCopSeg();
	}

	/**
	 * Caminho sem a extensão.
	 */
	public static String getNomeSemExtensao(String caminho) {
		// "/a/b/c.txt" becomes "/a/b/c"; the folder part is kept.
		return FilenameUtils.removeExtension(caminho);
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Imagens
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Ícone de uma imagem do classpath (por exemplo "imagens/RFB.png"); sem a imagem, um ícone
	 * vazio.
	 */
	public static ImageIcon getImageIcon(String caminho) {
		// Classpath resource names use "/", so backslashes from Windows-style paths are converted
		// before the lookup.
		String recurso = caminho.replace('\\', '/');
		URL url = Thread.currentThread().getContextClassLoader().getResource(recurso);
		if (url == null) {
			LOG.warn("Imagem não encontrada: " + recurso);
			// An ImageIcon built with no image reports a width and height of -1, which
			// getImageIconComEspaco clamps.
			return new ImageIcon();
		}
		return new ImageIcon(url);
	}

	/**
	 * Ícone da imagem com um espaço em branco, de largura espaco, à direita.
	 */
	public static ImageIcon getImageIconComEspaco(String caminho, int espaco) {
		ImageIcon icone = getImageIcon(caminho);
		// The clamps give a missing image a width of 0 and a height of 1, so the result is just
		// the blank strip.
		int largura = Math.max(icone.getIconWidth(), 0);
		int altura = Math.max(icone.getIconHeight(), 1);
		// ARGB keeps the added strip transparent. A 16x16 icon with espaco 4 becomes a 20x16 image
		// with the picture at the left.
		BufferedImage img = new BufferedImage(largura + espaco, altura, BufferedImage.TYPE_INT_ARGB);
		Image imagem = icone.getImage();
		if (imagem != null && largura > 0) {
			Graphics2D g = img.createGraphics();
			g.drawImage(imagem, 0, 0, null);
			// Frees the graphics context once the image has been drawn.
			g.dispose();
		}
		return new ImageIcon(img);
	}

	/*
	 * ---------------------------------------------------------------------------------------
	 * Limpeza
	 * ---------------------------------------------------------------------------------------
	 */

	/**
	 * Apaga os arquivos de troca dos relatórios, na pasta db/temp.
	 */
	public static void apagarArquivosSwapRelatorio() {
		// With no filter, every regular file in the folder is deleted; subfolders are left alone.
		apagarArquivosDaPasta(new File(getBancoDir() + "temp"), null);
	}

	/**
	 * Apaga da pasta de log os arquivos que o programa só usa de passagem: imagens de código de
	 * barras (img*.jpg) e cópias de declarações e recibos (.DEC, .REC).
	 */
	public static void apagarArquivosTemporarios() {
		apagarArquivosDaPasta(new File(getLogDir()), new java.io.FileFilter() {
			@Override
			public boolean accept(File f) {
				String n = f.getName().toUpperCase(Locale.ROOT);
				// The name is uppercased before it is compared, so "img01.jpg" and "IMG01.JPG"
				// both match.
				return (n.startsWith("IMG") && n.endsWith(".JPG")) || n.endsWith(Constantes.EXTENSAO_ARQUIVO_DEC)
						|| n.endsWith(Constantes.EXTENSAO_ARQUIVO_REC);
			}
		});
	}

	private static void apagarArquivosDaPasta(File pasta, java.io.FileFilter filtro) {
		// listFiles returns null when the folder is missing or cannot be read, and that case
		// returns without doing anything.
		File[] arquivos = filtro == null ? pasta.listFiles() : pasta.listFiles(filtro);
		if (arquivos == null) {
			return;
		}
		for (File f : arquivos) {
			// A file that cannot be deleted, usually because it is still open, is logged at debug
			// level and left for a later clean-up.
			if (f.isFile() && !f.delete()) {
				LOG.debug("Arquivo temporário em uso: " + f);
			}
		}
	}
}
