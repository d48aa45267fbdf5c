package serpro.dirf.pgd.controller.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Assume;
import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;
import serpro.dirf.pgd.view.backup.restaurar.RestaurarBackupDialog;

public class BackupRestaurarTest {

	private static final String NI = "75678912000116";

	/** Acompanha a cópia e a restauração como as telas de progresso. */
	private static class Progresso implements IProgressoBackupVisao {
		boolean concluiu;
		String erro;

		public void setValue(int value) {
		}

		public void cancelarEvento() {
		}

		public void concluirEvento() {
			concluiu = true;
		}

		public void erroTratador(String mensagem) {
			erro = mensagem;
		}
	}

	/**
	 * Cópia de segurança dos bancos (como a cópia automática), exclusão da declaração (como
	 * ExcluirDirfControlador) e restauração da cópia (como RestaurarBackupControlador): a
	 * declaração volta ao MASTER e abre com o responsável que tinha.
	 */
	@Test
	public void gravaExcluiERestauraDeclaracao() throws Exception {
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, NI, "EMPRESA COPIA TESTE", "2023");
		dirfs.setRespNoCnpj("77345678946");
		new DirfsBC().update(dirfs);
		TesteBanco.fechar();

		Files.write(Paths.get(UtilsFile.getBancoDir(), "dirfs.lst"), (NI + ";EMPRESA COPIA TESTE;2023;2;0;N;N;\n").getBytes());
		String copia = new File("copia-teste.CMP").getAbsolutePath();
		Progresso progresso = new Progresso();
		new Backup(progresso, copia, true, true).run();
		assertTrue(progresso.concluiu);

		DirfMultiTenantConnectionProvider.liberarProviderCorrente();
		DirfsMasterBC master = new DirfsMasterBC();
		Utils.deletarBancoDeclarante(NI, "2023");
		master.delete(master.findByNiAnoCalendario(ETipoNi.PJ, NI, "2023").getDirId());
		assertNull(master.findByNiAnoCalendario(ETipoNi.PJ, NI, "2023"));

		progresso.concluiu = false;
		Restaurar.setCancelado(false);
		new Restaurar(progresso, copia, new String[][] { { NI, "2023", "2", "0", "N" } }).run();
		assertNull(progresso.erro);
		assertTrue(progresso.concluiu);
		assertEquals("EMPRESA COPIA TESTE", master.findByNiAnoCalendario(ETipoNi.PJ, NI, "2023").getNmNmEmpr());
		assertEquals("77345678946", TesteBanco.abrir(NI, "2023").getRespNoCnpj());
		TesteBanco.fechar();
	}

	/**
	 * Avançar de novo no assistente (por exemplo depois de um erro na restauração) esvazia a lista
	 * de declarações antes de lê-la outra vez.
	 */
	@Test(timeout = 10000)
	public void limparEsvaziaListaDoAssistente() {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		RestaurarBackupDialog dialogo = new RestaurarBackupDialog();
		dialogo.adicionar(NI, "EMPRESA COPIA TESTE", "2023", "2", "0", "N", "N");
		dialogo.limpar();
		assertEquals(0, TesteBanco.acharTabela(dialogo.getPnlDirfs()).getRowCount());
		dialogo.dispose();
	}
}
