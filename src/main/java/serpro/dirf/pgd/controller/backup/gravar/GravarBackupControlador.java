/*
 * Drives a wizard dialog that saves a user-requested backup, either of the selected declarations
 * (DBK type) or of the whole database (CMP type). Each press of Avançar is dispatched on the
 * current screen. On the selection screen the destination is validated and a Backup thread is
 * started. On the progress screen the thread is interrupted, the path is stored in the ini file
 * and the result is shown; on the conclusion screen the dialog closes. The backup and tipoArquivo
 * fields are shared between these steps, and thread errors send the wizard back to an earlier
 * screen.
 */
package serpro.dirf.pgd.controller.backup.gravar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.jfree.util.Log;

import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.backup.Backup;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.TipoArquivoBackup;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;
import serpro.dirf.pgd.view.backup.gravar.ETelasGravarBackup;
import serpro.dirf.pgd.view.backup.gravar.GravarBackupDialog;
import serpro.dirf.pgd.view.backup.gravar.IGravarBackupVisao;

public class GravarBackupControlador 
extends Controlador
implements IGravarBackupControlador {

	/**
	 * The dialog behind this interface is also cast to IVisao and IProgressoBackupVisao, so it
	 * must implement both.
	 */
	IGravarBackupVisao gravarBackupVisao;
	/**
	 * Null until the first gravarBackup; cancelarTratador and erroTratador check for that.
	 */
	Backup backup;
	/**
	 * Overwritten by avancarTratador and by every call to getTipoArquivo.
	 */
	TipoArquivoBackup tipoArquivo;
	boolean sucesso;

	public GravarBackupControlador() {
		String dirCopSeg = UtilsFile.getCaminhoCopSeg();
		if(!UtilsFile.directoryExists(dirCopSeg))
			UtilsFile.directoryCreate(dirCopSeg);
		gravarBackupVisao = new GravarBackupDialog();
		((IVisao) gravarBackupVisao).setControlador(this);
		((IVisao) gravarBackupVisao).abrir();
	}

	@Override
	public void avancarTratador() {
		switch(gravarBackupVisao.getTelaAtual()) {
			case etgbDirfs:
				// Declaration backup checks run in order: a selection exists, the path is
				// non-empty, it is not a CD/DVD, it is not protected, and it is writable. The
				// first failing check shows its message and the wizard stays on this screen.
				if (!gravarBackupVisao.isBackupBanco()) {
					tipoArquivo = new TipoArquivoBackup(TipoArquivoBackup.enum_TipoBackup.TIPO_DBK);
					if (gravarBackupVisao.getSelecionadas().length < 1) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG169_INT.getTexto(), ENivelSeveridade.ERRO));
					} else if (gravarBackupVisao.getLocal().trim().isEmpty()) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG729_INT.getTexto(), ENivelSeveridade.ERRO));
					} else if (isCDROM()) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG640_INT.getTexto(), ENivelSeveridade.ERRO));
					} else if (UtilsFile.localProtegido(gravarBackupVisao.getLocal())) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG640_INT.getTexto(), ENivelSeveridade.ERRO));
					} else if (!this.localValido()) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG640_INT.getTexto(), ENivelSeveridade.ERRO));
					} else {
						// Only after every check passes does the wizard move to the progress
						// screen and start the thread.
						gravarBackupVisao.atualizaCamposGravacao();
						gravarBackupVisao.moverPara(ETelasGravarBackup.etgbProgresso);
						gravarBackupVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);
						gravarBackupVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
						gravarBackupVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
						gravarBackup();
					}
					break;
				}
				// For a database backup, an existing destination is first offered for overwrite.
				// If the user declines, nothing is written and the view's sucesso is called with
				// true. An empty path does not exist, so it falls through to the empty-path
				// message.
				tipoArquivo = new TipoArquivoBackup(TipoArquivoBackup.enum_TipoBackup.TIPO_CMP);
				if (!(new File(gravarBackupVisao.getLocal())).exists() || gravarBackupVisao.podeSobrepor(UtilsFile.extractFileName(gravarBackupVisao.getLocal()))) {
					if (gravarBackupVisao.getLocal().trim().isEmpty()) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG729_INT.getTexto(), ENivelSeveridade.ERRO));
					} else if (isCDROM()) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao("A declaração não pode ser gravada diretamente em CD/DVD. Informe outra unidade para gravação.", ENivelSeveridade.ERRO));
					} else if (UtilsFile.localProtegido(gravarBackupVisao.getLocal())) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG640_INT.getTexto(), ENivelSeveridade.ERRO));
					} else if (!this.localValido()) {
						gravarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG640_INT.getTexto(), ENivelSeveridade.ERRO));
					} else {
						gravarBackupVisao.moverPara(ETelasGravarBackup.etgbProgresso);
						gravarBackupVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
						gravarBackupVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
						gravarBackup();
					}
				} else {
					this.gravarBackupVisao.sucesso(true);
				}
				break;
			case etgbProgresso:
				gravarBackupVisao.desabilitar(EAssistenteBotoes.TBCANCELAR);
				gravarBackupVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
				gravarBackupVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
				gravarBackupVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);
				// Avançar on the progress screen interrupts the thread and reports
				// isNenhumaGravada to the view.
				backup.interrupt();

				// getTipoArquivo rereads the view's choice; the ini file stores the path under the
				// database flag true or false.
				if(getTipoArquivo().isDeclaracao()) {
					UtilsIni.setCaminhoUltimoBackup(false, gravarBackupVisao.getLocal());
				} else if(getTipoArquivo().isBanco()) {
					UtilsIni.setCaminhoUltimoBackup(true, gravarBackupVisao.getLocal());
				}

				if(gravarBackupVisao.isBackupBanco()) {
					if (!backup.isNenhumaGravada()) {
						gravarBackupVisao.sucesso(this.backup.isNenhumaGravada());
					} else {
						gravarBackupVisao.sucesso(this.backup.isNenhumaGravada());
					}
				} else {
					gravarBackupVisao.sucesso(this.backup.isNenhumaGravada());
				}
				break;
			case etgbConclusao:
				gravarBackupVisao.desabilitar(EAssistenteBotoes.TBCANCELAR);
				((IVisao) gravarBackupVisao).fechar();
				break;
			default:
				break;
		}
	}

	/**
	 * The handler runs on the backup thread when it dies with an exception. It shows the message,
	 * hides progress and returns the wizard to the selection screen with Avançar enabled.
	 */
	private void gravarBackup() {
		Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				gravarBackupVisao.exibirErro(new RetornoRegraValidacao(ex.getMessage(), ENivelSeveridade.ERRO));
				gravarBackupVisao.showProgresso(false);
				gravarBackupVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
				gravarBackupVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
				gravarBackupVisao.moverPara(ETelasGravarBackup.etgbDirfs);
			}
		};

		if (backup != null)
			backup.setCancelado(false);

		this.sucesso = false;

		gravarBackupVisao.showProgresso(true);

		// getFilesDirfs runs here, so dirfs.lst is rewritten from the current selection before the
		// thread starts.
		backup = new Backup((IProgressoBackupVisao) gravarBackupVisao, getFilesDirfs(),
				gravarBackupVisao.getLocal(), tipoArquivo.isBanco());

		backup.setUncaughtExceptionHandler(handler);

		backup.start();
	}

	/**
	 * Each selected row maps to its database file through columns 1 and 2, and columns 1, 3, 2, 4,
	 * 5, 6 and 7 form its dirfs.lst line, so every row needs at least eight columns. On an
	 * IOException the error is only logged, and the array is returned with null entries for rows
	 * not reached; if opening fails with two rows selected, both entries are null.
	 */
	private File[] getFilesDirfs() {
		FileWriter dirfs;
		String[][] selecionadas = gravarBackupVisao.getSelecionadas();
		File[] files = new File[selecionadas.length];
		try {
			dirfs = new FileWriter(UtilsFile.getBancoDir() + "dirfs.lst");
			try {
				String linha;
				for (int i = 0; i < selecionadas.length; i++) {
					files[i] = new File(
							UtilsFile.getCaminhoArquivoBanco(selecionadas[i][1], selecionadas[i][2]));
					linha = selecionadas[i][1] + ";" + selecionadas[i][3] + ";" + selecionadas[i][2] + ";"
							+ selecionadas[i][4] + ";" + selecionadas[i][5] + ";" + selecionadas[i][6] + ";"
							+ selecionadas[i][7] + ";\n";
					dirfs.write(linha);
				}
			} finally {
				dirfs.close();
			}
		} catch (IOException e) {
			Log.error(e);
		}
		return files;
	}

	/**
	 * The cancel message appears only if a backup was started; the dialog closes in either case.
	 */
	@Override
	public void cancelarTratador() {
		if (this.backup != null) {
			backup.setCancelado(true);
			backup.interrupt();
			gravarBackupVisao.showProgresso(false);
			ExibidorErro.exibir(Mensagens.EMensagem.MSG282_INT);
		}
		((IVisao) gravarBackupVisao).fechar();
	}

	@Override
	public void voltarTratador() {
		switch(gravarBackupVisao.getTelaAtual()) {
			case etgbDirfs:
				gravarBackupVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);
				gravarBackupVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
				gravarBackupVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
				break;
			case etgbLocal:
				gravarBackupVisao.moverPara(ETelasGravarBackup.etgbDirfs);

				gravarBackupVisao.habilitar(EAssistenteBotoes.TBVOLTAR);
				gravarBackupVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);
				gravarBackupVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
				break;
			default:
				break;
		}
	}

	@Override
	public void concluirTratador() {
		avancarTratador();
	}

	/**
	 * An existing file is valid only if it is writable. A missing file is valid only if its
	 * lowercased extension equals the type's extension and a probe file can be created and
	 * deleted; any exception means invalid.
	 */
	private boolean localValido() {
		String local = gravarBackupVisao.getLocal();

		File file = new File(local);	

		// For an absolute path such as C:\dados\bak.dbk, i is the last separator and dir becomes
		// C:\dados. mkdir creates only that last level, so a deeper missing folder makes
		// createNewFile fail.
		int i = local.lastIndexOf(File.separator);

		String dir = file.getAbsolutePath();
		if(i > -1){
			dir = file.getAbsolutePath().substring(0,i);
		}

		if (file.exists()) {
			return file.canWrite();
		} else if ( (UtilsFile.getExtension(file) != null) && (UtilsFile.getExtension(file).toLowerCase().equals(tipoArquivo.getExtensao())) ) {
				// Testa a gravacao criando e removendo o arquivo
				try {
					(new File(dir)).mkdir();
					file.createNewFile();
					file.delete();
					return true;
				} catch (Exception e) {}
		}
		return false;
	}

	private boolean isCDROM() {
		return UtilsFile.isCDROM(gravarBackupVisao.getLocal());
	}

	/**
	 * Stops the thread, resets the progress bar to zero and returns to the location screen with
	 * Avançar and Voltar enabled before showing the message.
	 */
	@Override
	public void erroTratador(String message) {
		if (backup != null) {
			backup.interrupt();
		}
		((IProgressoBackupVisao) this.gravarBackupVisao).setValue(0);

		gravarBackupVisao.moverPara(ETelasGravarBackup.etgbLocal);
		gravarBackupVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
		gravarBackupVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
		gravarBackupVisao.habilitar(EAssistenteBotoes.TBVOLTAR);

		gravarBackupVisao.exibirErro(new RetornoRegraValidacao(message, ENivelSeveridade.ERRO));

	}

	/**
	 * The type is rebuilt from the view's current choice on every call, replacing the field, so
	 * callers always get the type matching what the dialog shows now.
	 */
	@Override
	public TipoArquivoBackup getTipoArquivo() {
		if (!gravarBackupVisao.isBackupBanco()) {
			tipoArquivo = new TipoArquivoBackup(TipoArquivoBackup.enum_TipoBackup.TIPO_DBK);
		} else {
			tipoArquivo = new TipoArquivoBackup(TipoArquivoBackup.enum_TipoBackup.TIPO_CMP);
		}
		return tipoArquivo;
	}
}
