/*
 * Repairs an H2 declaration database on a background thread. It copies the selected file to a
 * scratch database, dumps that copy to an SQL script with the H2 Recover tool, builds a new
 * database from the script and puts it in place of the original. The view gets a progress message
 * per stage and has its start button disabled while the work runs. Scratch files named auxiliar
 * and restaurado in the database directory are deleted first, so leftovers from an earlier run are
 * not reused. If a stop was requested, the thread calls back the controller that created it.
 */
package serpro.dirf.pgd.controller;

import java.io.File;

import org.h2.tools.Recover;

import serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.IRepararBancoVisao;

public class Reparar extends Thread
{
	private String bancoDeclaracao;
	private String bancoDeclaracaoRenomeado;
	private IRepararBancoVisao repararBancoVisao;
	private RepararBancoControlador repararBancoControlador;
	/**
	 * Set to true through setPararReparacao by the controller's cancel handler, on another thread.
	 * It is checked after the dump, after the swap, and at the end to report the cancellation.
	 */
	private Boolean parar = false;
	
	public Reparar(IRepararBancoVisao visao, RepararBancoControlador repararControlador)
	{
		repararBancoVisao = visao;
		repararBancoControlador = repararControlador;

		// The first two columns of the selected row build the path of the file to repair; the path
		// is fixed when the thread is created.
		String[] rowSelecionada = visao.getSelecionada();
		bancoDeclaracao = UtilsFile.getCaminhoArquivoBanco(rowSelecionada[0], rowSelecionada[1]);
	}
	
	public void setPararReparacao(Boolean parar)
	{
		this.parar = parar;
	}
	
	public void run()
	{
		// Called on both sides of the repair. The controller's cancel handler reads
		// isBotaoComTituloFechar to choose between closing the window and re-enabling cancel.
		repararBancoVisao.alterarTituloFecharButton();
		repararBancoVisao.habilitarIniciarButton(false);
		repararBanco();		
		repararBancoVisao.habilitarIniciarButton(true);
		repararBancoVisao.alterarTituloFecharButton();		
	}
	
	protected void finalize() throws Throwable 
	{
		super.finalize();
	}
	
	private void repararBanco()
	{
		boolean renomeouBanco = false;
		
		// interrupted() also clears the interrupt flag. If the thread was already interrupted, the
		// whole repair is skipped and only the stop branch below can run.
		if (!interrupted())
		{									
			try
			{
				// laço de uma única passagem, permite interromper com break
				for (int i = 0; i < 1; i++)
				{
					// diretório do banco
					DirfMultiTenantConnectionProvider.liberarProviderCorrente();
					File dir = new File(UtilsFile.getBancoDir());

					File arquivoBanco = new File(bancoDeclaracao);
					String nomeArquivoFrame = arquivoBanco.getName().replaceAll(".mv.db", ""); 
					
					// deleta arquivo de banco auxiliar antigo	
					repararBancoVisao.adicionarMensagem("Limpando rastros de restaurações anteriores...");
					
					// The copy is named auxiliar so that Recover, given that base name, reads it
					// and not the live file. Recover writes its script to auxiliar.h2.sql, the
					// file checked next.
					String nomeBancoRestauracao = UtilsFile.getBancoDir() + "auxiliar" + ".mv.db";
					if (UtilsFile.fileExists(nomeBancoRestauracao))
		    	    	UtilsFile.deleteFile(nomeBancoRestauracao);		
	
					// deleta arquivo de script antigo	
					String nomeArquivoScript = UtilsFile.getBancoDir() + "auxiliar" + ".h2.sql";
					if (UtilsFile.fileExists(nomeArquivoScript))
		    	    	UtilsFile.deleteFile(nomeArquivoScript);		
	
					// deleta arquivo temporario antigo	
					String nomeArquivoTxt = UtilsFile.getBancoDir() + "auxiliar" + ".mv.txt";
					if (UtilsFile.fileExists(nomeArquivoTxt))
		    	    	UtilsFile.deleteFile(nomeArquivoTxt);		
		    
					// deleta arquivo temporário antigo
					String nomeArquivoRestaurado = UtilsFile.getBancoDir() + "restaurado" + ".mv.db";
					if (UtilsFile.fileExists(nomeArquivoRestaurado))
						UtilsFile.deleteFile(nomeArquivoRestaurado);		
		
					// gera arquivo de recuperação
					//
					repararBancoVisao.adicionarMensagem("Recuperando registros do banco de dados " + arquivoBanco.getName());
					UtilsFile.copyFile(bancoDeclaracao, nomeBancoRestauracao);
					// Produces the script that criarBancoDoScript replays below. A failure here
					// throws into the catch block before the original file is touched.
					Recover.execute(dir.getAbsolutePath(), "auxiliar");
					
					// A stop requested during the dump exits before any new database is built,
					// leaving the original file as it was.
					if (parar)
						break;
					
					// gera arquivo de banco de dados
					//
					repararBancoVisao.adicionarMensagem("Restaurando registros recuperados em um novo banco de dados...");
					HibernateUtil.criarBancoDoScript(UtilsFile.getBancoDir() + "restaurado", nomeArquivoScript);
					
					repararBancoVisao.adicionarMensagem("Sucesso! Substituindo o banco antigo pelo banco recuperado ...");
					
					
					// substitui o banco de dados
					UtilsFile.deleteFile(bancoDeclaracao);
					// The original is deleted before the rename, so from this point the
					// declaration exists only as the rebuilt file.
					UtilsFile.renameFile(nomeArquivoRestaurado, bancoDeclaracao);
										
					// A stop requested here keeps the new database but skips deleting the scratch
					// files.
					if (parar)
						break;
					
					// deleta arquivo de banco auxiliar antigo	
					if (UtilsFile.fileExists(nomeBancoRestauracao))
		    	    	UtilsFile.deleteFile(nomeBancoRestauracao);		
	
					// deleta arquivo de script antigo	
					if (UtilsFile.fileExists(nomeArquivoScript))
		    	    	UtilsFile.deleteFile(nomeArquivoScript);		
	
					// deleta arquivo temporario antigo	
					if (UtilsFile.fileExists(nomeArquivoTxt))
		    	    	UtilsFile.deleteFile(nomeArquivoTxt);		

					// deleta arquivo temporario antigo	
					if (UtilsFile.fileExists(nomeArquivoRestaurado))
		    	    	UtilsFile.deleteFile(nomeArquivoRestaurado);		
					
					repararBancoVisao.adicionarMensagem("Processo de restauração do banco concluído!");
				}
			}
			catch (Exception e)
			{
				// A failure is printed and shown in the view, and run still re-enables the
				// start button.
				e.printStackTrace();
				repararBancoVisao.adicionarMensagem("Erro na reparação do banco de dados: " + e.getMessage());
			}
		}
		
		// Reached both after a break and after normal or failed runs. cancelarTratador may close
		// the view, and the flag is cleared so a later run starts unflagged.
		if (parar)
		{
			repararBancoVisao.adicionarMensagem("Cancelando a reparação. Aguarde, pois isso pode levar alguns minutos...");
			repararBancoControlador.cancelarTratador();
			repararBancoVisao.adicionarMensagem("Reparação cancelada.");
			setPararReparacao(false);
		}
	}
}
