/*
 * Runs an automatic backup, but only when at least one declaration is stored. The constructor
 * first writes every stored declaration to dirfs.lst in the database folder. Only if that list is
 * non-empty does it create the backup folder, open the progress dialog and start a Backup thread
 * that writes to a temporary file. The dialog then calls cancelarTratador or concluirTratador;
 * both use the two path fields set in the constructor. If there is no declaration, those fields
 * stay null and no dialog opens.
 */
package serpro.dirf.pgd.controller.backup.automatico;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.backup.Backup;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.exception.DirfRuntimeException;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;
import serpro.dirf.pgd.view.backup.automatico.BackupAutomaticoDialog;
import serpro.dirf.pgd.view.backup.automatico.IBackupAutomaticoVisao;

public class BackupAutomaticoControlador extends Controlador implements IBackupAutomaticoControlador {
	
	private IBackupAutomaticoVisao backupAutomaticoVisao;
	private Backup backup;
	private String caminhoArquivoBackupAutomatico;
	private String caminhoArquivoBackupAutomaticoTemp;
	
	public BackupAutomaticoControlador() {
		
		// The list is written before anything else, and its result decides whether a backup runs
		// at all.
		boolean existeAlgumaDeclaracao = listaDirfsTxt();
		
		if (existeAlgumaDeclaracao) {
			String dirCopSeg = UtilsFile.getCaminhoCopSeg();
			String copSeg = dirCopSeg + "Copsegauto_temp.cmp";
			
			caminhoArquivoBackupAutomaticoTemp = copSeg;
			caminhoArquivoBackupAutomatico = dirCopSeg + "Copsegauto.cmp";
			
			(new File(dirCopSeg)).mkdir();
			
			backupAutomaticoVisao = new BackupAutomaticoDialog();
			
			((IVisao) backupAutomaticoVisao).setControlador(this);
			
			
			backupAutomaticoVisao.setLocal(caminhoArquivoBackupAutomatico);
			
			// The thread writes to the temporary path, not the final one, so an interrupted run
			// leaves any previous Copsegauto.cmp in place until concluirTratador swaps the files.
			backup = new Backup((IProgressoBackupVisao) backupAutomaticoVisao, copSeg, true, true);
			
			// Only a DirfRuntimeException is shown to the user and triggers cancelling; any other
			// throwable from the thread is dropped here.
			Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable ex) {
		          if (ex instanceof DirfRuntimeException) {
		        	  ExibidorErro.exibirErro(ex.getMessage());
		        	  cancelarTratador();
		          }
		        }
		      };
		    backup.setUncaughtExceptionHandler(handler);
		    
			backup.start();
			
			((IVisao) backupAutomaticoVisao).abrir();
		}
	}
	
	/**
	 * Returns true as soon as one line has been written, one line per declaration with seven
	 * fields separated by semicolons. If an IOException occurs midway, the result still reports
	 * whether any line was written before the failure, so true can come with a partial file.
	 */
	private boolean listaDirfsTxt() {
		DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
		List<DirfsMaster> lista = dirfsMasterBC.consultarTodas();
		boolean existeAlgumaDeclaracao = false;
		FileWriter dirfsWriter = null;
		try {
			String linha;
			dirfsWriter = new FileWriter(UtilsFile.getBancoDir() + "dirfs.lst");
			for (DirfsMaster dirfsMaster : lista) {
				linha = dirfsMaster.getNrPfPj() + ";" +
						dirfsMaster.getNmNmEmpr() + ";" +
						dirfsMaster.getAnoCalendario() + ";" +
						dirfsMaster.getInPfPj() + ";" +
						dirfsMaster.getInNaturezadeclarante() + ";" +
						dirfsMaster.getInFundacaoPublica() + ";" +
						dirfsMaster.getInEncerramento() + ";\n";
				dirfsWriter.write(linha);
				existeAlgumaDeclaracao = true;
			}
			return existeAlgumaDeclaracao;
		} catch (IOException e) {
			e.printStackTrace();
			return existeAlgumaDeclaracao;
		}
        finally {
           if (dirfsWriter != null) {
              try {
            	  dirfsWriter.close();
              } catch(IOException e) {
            	  e.printStackTrace();
              }
           }
        }
	}
	
	@Override
	public void cancelarTratador() {
		// The cancel flag is set before the interrupt, so the thread sees it when it wakes.
		backup.setCancelado(true);
		backup.interrupt();
		
		// Aguarda brevemente a remocao do arquivo temporario pela thread de backup
		for (int i = 0; i < 20; i++) {
			try {
				
				if (!UtilsFile.fileExists(caminhoArquivoBackupAutomaticoTemp)) {
					break;
				}
				
				Thread.sleep(10L);
			} catch (Exception ignore) { break; }
		}
		
		((IVisao) backupAutomaticoVisao).fechar();
	}
	
	@Override
	public void concluirTratador() {
		// The old backup is deleted before the rename. If the temporary file is absent, the old
		// backup is still removed and nothing replaces it.
		if (UtilsFile.fileExists(caminhoArquivoBackupAutomatico)) {
			UtilsFile.deleteFile(caminhoArquivoBackupAutomatico);
		}
		
		if (UtilsFile.fileExists(caminhoArquivoBackupAutomaticoTemp)) {
			UtilsFile.renameFile(caminhoArquivoBackupAutomaticoTemp, caminhoArquivoBackupAutomatico);
		}
		
		((IVisao) backupAutomaticoVisao).fechar();
	}
}
