package serpro.dirf.pgd.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import serpro.dirf.pgd.Dirf;
import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.view.principal.IPrincipalVisao;
import serpro.dirf.pgd.view.principal.PrincipalFrame;

/**
 * Início do programa como Dirf.main o faz (na thread de eventos: Dirf, depois PrincipalControlador),
 * na pasta de trabalho dos testes com os bancos: a janela principal abre na tela inicial.
 */
public class PrincipalControladorInicioTest {

	@Test
	public void inicioAbreTelaInicial() throws Exception {
		TesteBanco.prepararPastaTrabalho();
		// Os Destaques são modais: a propriedade do próprio programa os dispensa.
		String novidades = System.getProperty("novidades");
		System.setProperty("novidades", "false");
		final PrincipalControlador[] controlador = new PrincipalControlador[1];
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					new Dirf();
					controlador[0] = new PrincipalControlador();
				}
			});
			final PrincipalFrame janela = controlador[0].getPrincipalVisao();
			assertTrue(janela.isShowing());
			assertEquals(IPrincipalVisao.EVisao.LOGORF, janela.getVisaoAtual());
		} finally {
			if (novidades == null) {
				System.clearProperty("novidades");
			} else {
				System.setProperty("novidades", novidades);
			}
			if (controlador[0] != null) {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						controlador[0].getPrincipalVisao().dispose();
					}
				});
			}
		}
	}

	@Test
	public void dirfIniDanificadoVoltaAosPadroes() throws Exception {
		// Um DIRF.INI cortado no meio de uma seção, como após uma queda durante a gravação.
		File ini = new File("DIRF.INI");
		byte[] anterior = ini.exists() ? Files.readAllBytes(ini.toPath()) : null;
		Field wini = UtilsIni.class.getDeclaredField("wini");
		wini.setAccessible(true);
		try {
			Files.write(ini.toPath(), "[Backup]\nPadraoBanco = COPSEG.CMP\n[Impo".getBytes(StandardCharsets.ISO_8859_1));
			wini.set(null, null);
			assertTrue(UtilsIni.getBackupAutomaticoFlag());
			assertEquals("COPBANCO.DBK", UtilsIni.getPadraoDeclaracao());
		} finally {
			if (anterior != null) {
				Files.write(ini.toPath(), anterior);
			}
			wini.set(null, null);
		}
	}
}
