/*
 * Copies declaration database files into zip backups on a worker thread. run lists the bank
 * directory's .mv.db files other than BASE and MASTER, keeping either all of them or only those
 * matching the rows selected in the view. Automatic or all-bases runs write one archive to
 * zipFile. Otherwise each file gets its own .DBK archive, named from zipFile plus the database
 * name, once the view allows overwriting, and the shared dirfs.lst is first rewritten with that
 * file's row. Each archive holds dirfs.lst, the database entries tagged with an extra-field
 * marker, and a header comment, while percentages go to the view and setCancelado stops the copy
 * between buffer reads.
 */
package serpro.dirf.pgd.controller.backup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileSystemUtils;
import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.exception.BackupCanceladoException;
import serpro.dirf.pgd.exception.DirfRuntimeException;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;
import serpro.dirf.pgd.view.backup.gravar.IGravarBackupVisao;

public class Backup extends Thread {

	private static final Logger LOGGER = LogManager.getLogger(Backup.class);
	/**
	 * Catalogue file stored as the first entry of every archive; per-file backups overwrite it
	 * with a single line.
	 */
	private static final File ARQUIVO_DIRF_LST = new File(UtilsFile.getBancoDir() + "dirfs.lst");

	private boolean cancelado;
	private IProgressoBackupVisao progressoBackupVisao;
	private IGravarBackupVisao backupVisao;
	private File[] arquivosBackup;
	private String zipFile;
	private boolean backupDeTodosOsBancos;
	private boolean automatico;
	/**
	 * True until the first archive starts, so callers can tell whether anything was written.
	 */
	private boolean nenhumaGravada;
	private long valorProgresso = 0L;
	private long tamanhoTotalBackup = 0L;

	/**
	 * Only this constructor sets backupVisao, by casting the progress view; the selection lookups
	 * used by the per-file path in run read it.
	 */
	public Backup(IProgressoBackupVisao progressoBackupVisao, File[] files, String zipFile, boolean eBanco) {
		this.progressoBackupVisao = progressoBackupVisao;
		this.arquivosBackup = files;
		this.zipFile = zipFile;
		this.backupDeTodosOsBancos = eBanco;
		this.backupVisao = (IGravarBackupVisao) progressoBackupVisao;
		nenhumaGravada = true;
		cancelado = false;
	}
	
	public Backup(IProgressoBackupVisao progressoBackupVisao, String zipFile, boolean eBanco, boolean automatico) {
		this.progressoBackupVisao = progressoBackupVisao;
		this.zipFile = zipFile;
		this.backupDeTodosOsBancos = eBanco;
		this.automatico = automatico;
		nenhumaGravada = true;
		cancelado = false;
	}

	/**
	 * Columns 1 and 2 of each selected row hold the NI and the year. Returns the first row whose
	 * NI followed by its year occurs in the name of a DIRF file, or -1.
	 */
	private int getIndiceArquivoSelecionado(String name) {
		for (int i = 0; i < backupVisao.getSelecionadas().length; i++) {
			String ni = backupVisao.getSelecionadas()[i][1];
			String ac = backupVisao.getSelecionadas()[i][2];
			if (name.contains(ni + ac) && name.startsWith("DIRF")) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Reads the NI plus year from the file name starting at index 8: 18 characters when the NI has
	 * CNPJ length and 15 when it has CPF length. That text must match the row's NI and year
	 * exactly.
	 */
	private boolean arquivoEstaNaSelecaoBackup(File arquivo) {
		for (int i = 0; i < backupVisao.getSelecionadas().length; i++) {
			String ni = backupVisao.getSelecionadas()[i][1];
			String ac = backupVisao.getSelecionadas()[i][2];
			String niAcArquivoBackup = "";
			if (arquivo.getName().startsWith("DIRF")) {
				if (ni.length() == Constantes.TAMANHO_TOTAL_CNPJ) {
					niAcArquivoBackup = arquivo.getName().substring(8, 26);
				} else if (ni.length() == Constantes.TAMANHO_TOTAL_CPF) {
					niAcArquivoBackup = arquivo.getName().substring(8, 23);
				}
				if (niAcArquivoBackup.equals(ni + ac)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean arquivoSeguePadraoNomeBanco(File arquivo) {
		return arquivo.getName().endsWith(".mv.db") && !arquivo.getName().equals("BASE.mv.db") && !arquivo.getName().equals("MASTER.mv.db");
	}

	@Override
	public void run() {
		// Releases the current connection provider before the database files are read.
		DirfMultiTenantConnectionProvider.liberarProviderCorrente();
		// The file list is always rebuilt from the directory here.
		arquivosBackup = null;
		File dir = new File(UtilsFile.getBancoDir());
		if (backupDeTodosOsBancos) {
			arquivosBackup = Arrays.asList(dir.listFiles()).stream().filter(this::arquivoSeguePadraoNomeBanco)
					.toArray(File[]::new);
		} else {
			arquivosBackup = Arrays.asList(dir.listFiles()).stream()
					.filter(arquivo -> arquivoSeguePadraoNomeBanco(arquivo) && arquivoEstaNaSelecaoBackup(arquivo))
					.toArray(File[]::new);
		}
		if (automatico || backupDeTodosOsBancos) {
			gerarArquivoDeBackup(new File(zipFile), arquivosBackup);
			LOGGER.info("--- Backup do banco realizado ---");
		} else {
			for (File arquivo : arquivosBackup) {
				File zipFileArquivoSelecionado = new File(zipFile + arquivo.getName().replace(".mv.db", ".DBK"));
				// An existing archive is replaced only after the view confirms overwriting that
				// name; refused files are skipped.
				if (!zipFileArquivoSelecionado.exists() || backupVisao.podeSobrepor(zipFileArquivoSelecionado.getName())) {
					criarDirfsLstParaArquivoSelecionado(arquivo);
					gerarArquivoDeBackup(zipFileArquivoSelecionado, arquivo);
					String infoMessage = "--- Backup do arquivo realizado --- " + arquivo.getAbsolutePath();
					LOGGER.info(infoMessage);
				}
			}
		}
		// Reached after all archives are handled; an exception from gerarArquivoDeBackup skips it.
		progressoBackupVisao.concluirEvento();
	}

	/**
	 * Progress restarts at 0 for each archive. Free space is compared in kilobytes: 5,242,880
	 * bytes of input need more than 5,120 KB free. A failure to read free space is only logged,
	 * and the backup continues.
	 */
	private void gerarArquivoDeBackup(File arquivoSaida, File... arquivosEntrada) {
		nenhumaGravada = false;
		valorProgresso = 0L;
		this.progressoBackupVisao.setValue(0);
		calcularTamanhoTotalDoBackup(arquivosEntrada);
		try {
			if (tamanhoTotalBackup / 1024 > FileSystemUtils.freeSpaceKb(arquivoSaida.getParent())) {
				throw new DirfRuntimeException(Mensagens.EMensagem.MSG018_INT.getTexto());
			}
		} catch (IOException e) {
			LOGGER.error("Erro ao tentar saber o espaço disponível.", e);
		}
		// Cancellation returns with the stream closed. Any other error deletes the output and is
		// rethrown as a DirfRuntimeException carrying MSG018.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(arquivoSaida))) {
			if (isCancelado()) {
				throw new BackupCanceladoException();
			}
			out.putNextEntry(new ZipEntry(ARQUIVO_DIRF_LST.getName()));
			adicionarArquivoAoZipAtualizandoProgresso(out, ARQUIVO_DIRF_LST);
			for (int i = 0; i < arquivosEntrada.length; i++) {
				// Each database entry follows a 50 ms pause, and the archive comment is set last,
				// before the stream closes.
				Thread.sleep(50);
				ZipEntry entry = new ZipEntry(arquivosEntrada[i].getName());
				setCabecalhoArquivoDeclaracao(entry);
				out.putNextEntry(entry);
				adicionarArquivoAoZipAtualizandoProgresso(out, arquivosEntrada[i]);
			}
			setCabecalhoArquivoZIP(out);
		} catch (BackupCanceladoException e) {
			LOGGER.warn("Backup cancelado", e);
			return;
		} catch (Exception e) {
			LOGGER.warn("Problemas na geração do arquivo de backup", e);
			FileUtils.deleteQuietly(arquivoSaida);
			throw new DirfRuntimeException(Mensagens.EMensagem.MSG018_INT.getTexto());
		} finally {
			Utils.gc();
		}
	}

	/**
	 * Cancellation is checked after each read, before that buffer is written. Progress is bytes
	 * copied over the precomputed total: 51,200 of 204,800 bytes gives 25%. No percentage is sent
	 * while the total is zero.
	 */
	private void adicionarArquivoAoZipAtualizandoProgresso(ZipOutputStream out, File arquivo)
			throws IOException, BackupCanceladoException {
		try (FileInputStream in = new FileInputStream(arquivo)) {
			byte[] buffer = new byte[100 * 1024];
			int qtdBytesLidos = 0;
			while ((qtdBytesLidos = in.read(buffer)) != -1) {
				if (isCancelado()) {
					throw new BackupCanceladoException();
				}
				out.write(buffer, 0, qtdBytesLidos);
				valorProgresso += qtdBytesLidos;
				if (tamanhoTotalBackup != 0) {
					this.progressoBackupVisao.setValue((int) (((float) valorProgresso / tamanhoTotalBackup) * 100));
				}
			}
		}
	}

	/**
	 * Counts dirfs.lst as well, since it is zipped into every archive; on the per-file path its
	 * length is taken after it has been rewritten.
	 */
	private void calcularTamanhoTotalDoBackup(File[] arquivos) {
		tamanhoTotalBackup = 0;
		tamanhoTotalBackup += ARQUIVO_DIRF_LST.length();
		for (File f : arquivos) {
			tamanhoTotalBackup += f.length();
		}
	}

	private void setCabecalhoArquivoDeclaracao(ZipEntry entry) {
		// The marker goes in a well-formed extra block (id 0x4644, little-endian size, data):
		// Java 17 ZipFile refuses to open an archive whose extra field has no block header.
		byte[] marca = "208KAKDJ10201".getBytes();
		byte[] extra = new byte[marca.length + 4];
		extra[0] = 0x44;
		extra[1] = 0x46;
		// Only the low size byte is set and byte 3 stays zero, so the marker must stay under 256
		// bytes.
		extra[2] = (byte) marca.length;
		System.arraycopy(marca, 0, extra, 4, marca.length);
		entry.setExtra(extra);
	}

	private void setCabecalhoArquivoZIP(ZipOutputStream out) {
		out.setComment(Constantes.CABECALHOARQUIVOBACKUP);
	}

	/**
	 * Overwrites the catalogue with one semicolon-terminated line built from columns 1, 3, 2, 4,
	 * 5, 6 and 7 of the matching selected row.
	 */
	private void criarDirfsLstParaArquivoSelecionado(File arquivo) {
		int indiceArqSelecionado = getIndiceArquivoSelecionado(arquivo.getName());

		String linha =
			backupVisao.getSelecionadas()[indiceArqSelecionado][1] + ";" + backupVisao.getSelecionadas()[indiceArqSelecionado][3] + ";"
			+ backupVisao.getSelecionadas()[indiceArqSelecionado][2] + ";" + backupVisao.getSelecionadas()[indiceArqSelecionado][4] + ";"
			+ backupVisao.getSelecionadas()[indiceArqSelecionado][5] + ";" + backupVisao.getSelecionadas()[indiceArqSelecionado][6] + ";"
			+ backupVisao.getSelecionadas()[indiceArqSelecionado][7] + ";\n";

		try (FileWriter dirfs = new FileWriter(ARQUIVO_DIRF_LST, false)) {
			dirfs.write(linha);
			dirfs.flush();
		} catch (IOException e) {
			LOGGER.warn(e);
		}
	}

	public boolean isNenhumaGravada() {
		return nenhumaGravada;
	}

	public void setCancelado(boolean b) {
		this.cancelado = b;
	}

	public boolean isCancelado() {
		return cancelado;
	}

}
