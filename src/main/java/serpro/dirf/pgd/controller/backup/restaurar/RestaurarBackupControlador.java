/*
 * Drives a wizard that restores a backup archive. The constructor creates and opens the dialog,
 * and each button press acts on the screen being shown: local, dirfs, progresso or conclusao. When
 * advancing from the location screen, the archive is checked by extension, zip validity and
 * readability. Its dirfs.lst entry is then extracted into the database directory, read line by
 * line and listed in the view. The selected rows go to a Restaurar thread, which reports progress
 * through the same view object. The restaurar field is shared by advancing, cancelling and the
 * progress step.
 */
package serpro.dirf.pgd.controller.backup.restaurar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.backup.Restaurar;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;
import serpro.dirf.pgd.view.backup.restaurar.ETelasRestaurarBackup;
import serpro.dirf.pgd.view.backup.restaurar.IRestaurarBackupVisao;
import serpro.dirf.pgd.view.backup.restaurar.RestaurarBackupDialog;

public class RestaurarBackupControlador extends Controlador implements IRestaurarBackupControlador {

	/**
	 * The view is also cast to IVisao and IProgressoBackupVisao, so the dialog object has to
	 * implement all three types or the casts throw ClassCastException.
	 */
	IRestaurarBackupVisao restaurarBackupVisao;
	/**
	 * Set only when the restore starts from the dirfs screen; the progress step reads it, so that
	 * step has to follow a started restore.
	 */
	Restaurar restaurar;

	/**
	 * Construtor padrão.
	 */
	public RestaurarBackupControlador() {
		super();
		// The controller is registered on the view before the dialog opens, so events from the
		// open dialog reach this instance.
		this.restaurarBackupVisao = new RestaurarBackupDialog();
		((IVisao) restaurarBackupVisao).setControlador(this);
		((IVisao) restaurarBackupVisao).abrir();
	} 

	@Override 
	public void avancarTratador() {
		// Concluir also routes here, so every forward action depends on the screen being shown.
		switch (restaurarBackupVisao.getTelaAtual()) {
		case etgbLocal:
			String msg = null;
			// When the check fails, an unreadable file that exists shows MSG640; any other
			// failure, such as a wrong extension or a corrupt zip, shows MSG513.
			if (arquivoValido() && !localProtegido()) {
				try {
					carregarDirfs();
					// Both forward buttons start disabled on the list screen.
					restaurarBackupVisao.moverPara(ETelasRestaurarBackup.etgbDirfs);
					restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
					restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);	
				}
				catch (RuntimeException e){
					restaurarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG644_INT, null, restaurarBackupVisao.getLocal()));
					((IVisao) restaurarBackupVisao).fechar();
					break;
				}				
				
			} else {
				if (localProtegido() && arquivoExiste()) {
					msg = Mensagens.EMensagem.MSG640_INT.getTexto();
				} else {
					msg = Mensagens.EMensagem.MSG513_INT.getTexto();
				}
				restaurarBackupVisao.exibirErro(new RetornoRegraValidacao(msg, ENivelSeveridade.ERRO));
			}
			break;
		case etgbDirfs:
			if(restaurarBackupVisao.getSelecionadas().length<1){
				restaurarBackupVisao.exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG169_INT.getTexto(), ENivelSeveridade.ERRO));
			}else{
				// Each selected row must have at least seven columns; columns 1, 2, 4, 5 and 6 are
				// copied and 0 and 3 dropped, so a row [a,b,c,d,e,f,g] becomes [b,c,e,f,g].
				String[][] dirfsSelecionadas = new String[restaurarBackupVisao.getSelecionadas().length][5];
				for (int i = 0; i < dirfsSelecionadas.length; i++) {
					dirfsSelecionadas[i][0] = restaurarBackupVisao.getSelecionadas()[i][1];
					dirfsSelecionadas[i][1] = restaurarBackupVisao.getSelecionadas()[i][2];
					dirfsSelecionadas[i][2] = restaurarBackupVisao.getSelecionadas()[i][4];
					dirfsSelecionadas[i][3] = restaurarBackupVisao.getSelecionadas()[i][5];
					dirfsSelecionadas[i][4] = restaurarBackupVisao.getSelecionadas()[i][6];
				}
				// The cancel flag is static, and a previous cancel leaves it true, so it is reset
				// before the new thread starts.
				Restaurar.setCancelado(false);
				restaurar = new Restaurar((serpro.dirf.pgd.view.backup.IProgressoBackupVisao)restaurarBackupVisao, restaurarBackupVisao.getLocal(), dirfsSelecionadas);
				restaurar.start();
				restaurarBackupVisao.moverPara(ETelasRestaurarBackup.etgbProgresso);
				// Voltar is enabled and then disabled, so it ends disabled; Cancelar is not
				// touched here.
				restaurarBackupVisao.habilitar(EAssistenteBotoes.TBVOLTAR);
				restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
				restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
				restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
			}
			break;
		// The interrupt is attempted with any exception ignored, and the path is saved as the last
		// backup location even when no declaration was restored.
		case etgbProgresso:
			restaurarBackupVisao.moverPara(ETelasRestaurarBackup.etgbConclusao);
			restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBCANCELAR);
			restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
			restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
			restaurarBackupVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);
			if(restaurar.isCancelouTodas()){
				restaurarBackupVisao.setMensagem("Nenhuma declaração restaurada.");
			}
			try{
				restaurar.interrupt();
			}catch(Exception e){
				
			}
			UtilsIni.setCaminhoUltimoBackup(restaurarBackupVisao.isBackupBanco(), restaurarBackupVisao.getLocal());
			break;
		case etgbConclusao:
			((IVisao) restaurarBackupVisao).fechar();
			break;
		}
	}
	
	/**
	 * The list file must be extracted before it is read; clearing the view in between makes a
	 * second pass replace the earlier rows instead of adding to them.
	 */
	private void carregarDirfs() {
		extrairDirfsLst();
		restaurarBackupVisao.limpar();
		lerDirfsLst();
	}
	
	private void lerDirfsLst() {
		// The name is the database directory plus "_dirfs.lst", the same name extrairDirfsLst
		// writes; if extraction produced no file, FileReader throws and the catch below wraps it.
		File arquivoLst = new File(UtilsFile.getBancoDir()+"_dirfs.lst");
		try {
		BufferedReader input = new BufferedReader(new FileReader(arquivoLst));
			try {
				String line = null; 
				while (( line = input.readLine()) != null){
					// Lines are split on ';'. Fewer than three fields fails the read. If any of
					// fields 3 to 6 is missing, all four become empty, and an empty encerramento
					// rejects the backup.
					String[] campo = line.split(";");			
					String ni = campo[0];
					String nome = campo[1];
					String anoCalendario = campo[2];
					String tipoNi; 
					String naturezaDeclarante; 
					String fundacaoPublica; 
					String encerramento;
					try {
					 tipoNi = campo[3];
					 naturezaDeclarante = campo[4];	
					 fundacaoPublica = campo[5];
					 encerramento = campo[6];
					} catch (ArrayIndexOutOfBoundsException e) {
						tipoNi = "";
						naturezaDeclarante = "";
						fundacaoPublica = "";
						encerramento = "";
					}
					
					// A row is accepted only for the reference year with encerramento not "N", or
					// the current calendar year with encerramento not "S". Any other row rejects
					// the whole backup.
					if (!anoCalendario.equals(Constantes.ANOCALENDARIOCORRENTE_STR) && !anoCalendario.equals(Constantes.ANOREFERENCIAVALIDO_STR) ||	
						anoCalendario.equals(Constantes.ANOREFERENCIAVALIDO_STR) && encerramento.equals("N") || 
						anoCalendario.equals(Constantes.ANOCALENDARIOCORRENTE_STR) && encerramento.equals("S") || encerramento.isEmpty()) {
						// The extracted file is deleted before throwing; rows already added from
						// earlier lines stay in the view.
						arquivoLst.delete();
						throw new RuntimeException("Cópia de segurança não permitida, possui declaração do ano "+anoCalendario);
					} else {
						restaurarBackupVisao.adicionar(ni, nome, anoCalendario, tipoNi, naturezaDeclarante, fundacaoPublica, encerramento);
					}					
				} 
				arquivoLst.delete();
				((IVisao) restaurarBackupVisao).setDefaultFoco();
			}
			finally {
				input.close();
			    }				
			arquivoLst.delete();
		} catch (Exception e) {
			// Every failure, including the year rejection above, is rethrown with a generic
			// message, and the cause is kept.
			throw new RuntimeException("Ocorreu erro na leitura da cópia de segurança.", e);
		}
	}

	/**
	 * Copies only the first entry named exactly "dirfs.lst", in 2048-byte chunks, and stops
	 * looking after it. Errors are printed and not rethrown, so carregarDirfs goes on to read the
	 * file either way.
	 */
	private void extrairDirfsLst() {
		int BUFFER = 2048;		
		 try (ZipFile zipfile = new ZipFile(restaurarBackupVisao.getLocal())) {
		     Enumeration e = zipfile.entries();
		     while(e.hasMoreElements()) {
		    	 ZipEntry entry = (ZipEntry) e.nextElement();
		        if (entry.getName().equals("dirfs.lst")) {
		          int count;
		          byte data[] = new byte[BUFFER];
		        	  // Grava o conteúdo da entrada dirfs.lst em um arquivo no diretório do banco
		          try (BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry)); FileOutputStream fos = new FileOutputStream(UtilsFile.getBancoDir()+"_" + entry.getName()); BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);) { 
		          while ((count = is.read(data, 0, BUFFER)) != -1) {
		            dest.write(data, 0, count);
		          }
		          dest.flush();
		        }
		        break;
		       }
		     }
		 }catch (Exception ex) {
			  ex.printStackTrace();
		 }
	}

	@Override
	public void cancelarTratador() {
		// A running restore is stopped through the static flag and an interrupt, and the field is
		// cleared so a later cancel only closes; the dialog closes in both cases.
		if(restaurar != null){
			Restaurar.setCancelado(true);
			restaurar.interrupt();
			restaurar = null;
			restaurarBackupVisao.cancelar();
		}
		((IVisao) restaurarBackupVisao).fechar();
	}
	
	
	
	@Override
	public void voltarTratador() {
		// Only the list screen goes back; on any other screen Voltar does nothing.
		switch (restaurarBackupVisao.getTelaAtual()) {
		case etgbDirfs : 
			restaurarBackupVisao.moverPara(ETelasRestaurarBackup.etgbLocal);
			restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
			restaurarBackupVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
			restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
		}
	}
	
	/**
	 * Concluir behaves exactly like Avancar on the current screen; for example, on the conclusion
	 * screen it closes the dialog.
	 */
	@Override
	public void concluirTratador() {
		avancarTratador();
	}	
	
	/**
	 * Accepts only the extensions "cmp" or "dbk" in any case, then requires a valid zip;
	 * "copia.DBK" passes the extension test and "copia.zip" fails it.
	 */
	private boolean arquivoValido() {
		File file = new File(restaurarBackupVisao.getLocal());
		if(UtilsFile.getExtension(file) == null || (!(UtilsFile.getExtension(file).toLowerCase().equals("cmp") || UtilsFile.getExtension(file).toLowerCase().equals("dbk")))) {
			return false;
		} else {
			if(!UtilsFile.isZipValid(file)){
				return false;
			} else {
				return true;
			}	
		}
	}
	
	/**
	 * File.canRead is also false for a missing file, so the caller checks existence separately to
	 * choose its message.
	 */
	private boolean localProtegido() {
		File file = new File(restaurarBackupVisao.getLocal());
		return !file.canRead();        
	}
	
	private boolean arquivoExiste() {
		File file = new File(restaurarBackupVisao.getLocal());
		return file.exists();        
	}
	
	/**
	 * Resets progress to zero and returns to the location screen with Avancar and Voltar enabled,
	 * then shows the message as an error.
	 */
	@Override
	public void erroTratador(String message) {
		((IProgressoBackupVisao) restaurarBackupVisao).setValue(0);
		restaurarBackupVisao.moverPara(ETelasRestaurarBackup.etgbLocal);
		restaurarBackupVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
		restaurarBackupVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
		restaurarBackupVisao.habilitar(EAssistenteBotoes.TBVOLTAR);
		restaurarBackupVisao.exibirErro(new RetornoRegraValidacao(message, ENivelSeveridade.ERRO));
	}
	 
	
}
