/*
 * The first test creates a legal-entity declaration and deletes it through ExcluirDirfControlador,
 * driven by a stub view that always confirms. It then checks that both the master record and the
 * database file are gone. The second test opens the real exclusion dialog, presses Enter on its OK
 * button with java.awt.Robot, and counts how many OK requests reach a stub controller. In both
 * stubs, only the methods the tests use keep state.
 */
package serpro.dirf.pgd.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.Assume;
import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.excluirdirf.ExcluirDirfDialog;
import serpro.dirf.pgd.view.excluirdirf.IExcluirDirfVisao;

public class CriarAbrirExcluirDirfTest {

	/**
	 * Every step of the first test uses this CNPJ with the 2023 calendar year.
	 */
	private static final String CNPJ = "21234567000100";

	/** Tela de exclusão com a declaração marcada e a exclusão confirmada. */
	private static class ExclusaoConfirmada implements IVisao, IExcluirDirfVisao {
		/**
		 * Holds one selected row: declaration id, NI and calendar year, taken from the master
		 * record found before deletion.
		 */
		private final String[][] selecionadas;
		private boolean excluiu;

		ExclusaoConfirmada(DirfsMaster dirf) {
			selecionadas = new String[][] { { String.valueOf(dirf.getDirId()), dirf.getNrPfPj(), dirf.getAnoCalendario() } };
		}

		public String[][] getSelecionadas() { return selecionadas; }
		public boolean confirmarExclusao() { return true; }
		/**
		 * Records that the controller called back, so the test can assert it.
		 */
		public void excluir() { excluiu = true; }
		public void removerSelecionada(int selecionado) { }
		public void abrir() { }
		public void fechar() { }
		public Object getObjeto() { return null; }
		public void setControlador(IControlador controlador) { }
		public void setDefaultFoco() { }
		public void exibirErro(RetornoRegraValidacao retornoValidacao) { }
	}

	/** Conta os pedidos de exclusão (OK) que a tela faz ao controlador. */
	private static class PedidosDeExclusao implements IControlador, IExcluirDirfControlador {
		/**
		 * Incremented by each okTratador call. The second test expects exactly 1.
		 */
		private int pedidos;

		public void okTratador() { pedidos++; }
		public void cancelarTratador() { }
		public IVisao getVisao() { return null; }
		public void setVisao(IVisao visao) { }
		public Object getObjetoNegocio() { return null; }
		public void setObjetoNegocio(Object objetoNegocio) { }
		public boolean podeFecharVisao() { return true; }
	}

	@Test
	public void criaAbreFechaEExcluiDeclaracaoPJ() throws Exception {
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, CNPJ, "EMPRESA CICLO TESTE", "2023");
		assertEquals(CNPJ, dirfs.getNrPfPj());
		// The path is taken while the declaration exists, so the file's absence can be checked
		// after deletion.
		File banco = new File(Utils.getCaminhCompletoBancoDeclarante(CNPJ, "2023"));
		assertTrue(banco.exists());
		TesteBanco.fechar();

		DirfsMasterBC masterBC = new DirfsMasterBC();
		// The master record is looked up before deleting. After deletion, the same lookup must
		// return null.
		ExclusaoConfirmada visao = new ExclusaoConfirmada(masterBC.findByNiAnoCalendario(ETipoNi.PJ, CNPJ, "2023"));
		// okTratador is driven by the stub view, which always confirms the deletion.
		new ExcluirDirfControlador(visao, null).okTratador();

		assertTrue(visao.excluiu);
		assertNull(masterBC.findByNiAnoCalendario(ETipoNi.PJ, CNPJ, "2023"));
		// Deletion must remove the database file as well as the master row.
		assertFalse(banco.exists());
	}

	@Test
	public void enterNoBotaoOkPedeAExclusaoUmaVez() throws Exception {
		// The test needs a display and real keyboard events, so it is skipped on headless runs.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final PedidosDeExclusao controlador = new PedidosDeExclusao();
		// A one-element array lets the lambda on the event thread hand the dialog back.
		final ExcluirDirfDialog[] tela = new ExcluirDirfDialog[1];
		EventQueue.invokeAndWait(() -> {
			tela[0] = new ExcluirDirfDialog(null, "Excluir declaração", false);
			tela[0].setControlador(controlador);
			// The OK button is enabled explicitly so that Enter acts on it.
			tela[0].getOkButton().setEnabled(true);
			tela[0].setVisible(true);
		});
		// Focus may arrive late after the window is shown, so the loop polls every 100 ms and
		// re-requests focus on the event thread until the OK button owns it.
		while (!tela[0].getOkButton().isFocusOwner()) {
			Thread.sleep(100);
			EventQueue.invokeAndWait(() -> tela[0].getOkButton().requestFocus());
		}
		Robot teclado = new Robot();
		// Robot sends a real press and release. waitForIdle lets the resulting events be processed
		// before the count is checked.
		teclado.keyPress(KeyEvent.VK_ENTER);
		teclado.keyRelease(KeyEvent.VK_ENTER);
		teclado.waitForIdle();
		EventQueue.invokeAndWait(() -> {
			// The dialog is closed and disposed on the event thread before the assertion.
			tela[0].fechar();
			tela[0].dispose();
		});
		// Exactly one request is expected: Enter on the focused OK button must not call okTratador
		// twice.
		assertEquals(1, controlador.pedidos);
	}
}
