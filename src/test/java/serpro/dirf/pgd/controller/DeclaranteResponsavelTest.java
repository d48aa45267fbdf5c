/*
 * Creates an individual declarant marked deceased and fills the declarant panel and the
 * responsible view through DeclaranteControlador on the event thread. podeFecharVisao then
 * validates and saves, as leaving the screen does. The declaration is closed and reopened, and a
 * new panel and controller are built whose fields must show the saved values. The responsible is
 * also read directly from ResponsaveisMasterBC. Panels and controllers are created and filled on
 * the event thread, and one-element arrays carry results back to the test thread.
 */
package serpro.dirf.pgd.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.ResponsaveisMasterBC;
import serpro.dirf.pgd.constant.ESituacaoEspolio;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.view.declarante.DeclarantePfPanel;

/**
 * Declarante PF falecido e responsável preenchidos nas suas telas, gravados pelos controladores ao
 * deixar a tela, e lidos de volta nas telas ao reabrir a declaração.
 */
public class DeclaranteResponsavelTest {

	private static final String CPF = "22678912396";
	private static final String CPF_INVENTARIANTE = "22789123489";
	private static final String CPF_RESPONSAVEL = "22891234553";

	@Test
	public void gravaDeclaranteEResponsavelELeDeVolta() throws Exception {
		TesteBanco.prepararPastaTrabalho();
		// The master record is written directly with DirfsMasterBC, so the declaration is an
		// individual one with the deceased flag set before it is opened.
		DirfsMaster master = new DirfsMaster();
		master.setInPfPj(ETipoNi.PF.getTipoNi());
		master.setNrPfPj(CPF);
		master.setNmNmEmpr("JOAO DECLARANTE TESTE");
		master.setAnoCalendario("2023");
		master.setInNaturezadeclarante(ETipoNatureza.PESSOA_FISICA.getCodigo());
		master.setInRetificadora("N");
		master.setInEncerramento("N");
		// The deceased flag is a char, unlike the String flags above.
		master.setInDeclaranteFalecido('S');
		new DirfsMasterBC().salvar(master);
		final Dirfs dirfs = TesteBanco.abrir(CPF, "2023");

		// As telas são preenchidas e lidas na thread de eventos, como no programa.
		final boolean[] gravou = new boolean[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				preencherEGravar(dirfs, gravou);
			}
		});
		assertTrue(gravou[0]);
		// Closing before reopening means the second controller sees only what was saved.
		TesteBanco.fechar();

		final DeclarantePfPanel[] tela = new DeclarantePfPanel[1];
		final DeclaranteControlador[] releitura = new DeclaranteControlador[1];
		final Dirfs reaberta = TesteBanco.abrir(CPF, "2023");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				tela[0] = new DeclarantePfPanel();
				// Building the controller on the reopened declaration is what fills the new panel,
				// as the assertions below expect.
				releitura[0] = new DeclaranteControlador(tela[0], reaberta);
			}
		});
		DeclarantePfPanel lida = tela[0];
		assertEquals("JOAO DECLARANTE ALTERADO", lida.getNome());
		assertEquals(ESituacaoEspolio.NAO_ENCERRADO.getCodigo(), lida.getSituacaoEspolio());
		// The date of death is read back as a formatted string.
		assertEquals("15/06/2023", lida.getDataObitoStr());
		assertEquals(CPF_INVENTARIANTE, lida.getCpfInventariante());
		assertEquals("MARIA INVENTARIANTE TESTE", lida.getNomeInventariante());
		assertEquals(CPF_RESPONSAVEL, releitura[0].responsavelVisao.getCPF());
		assertEquals("PEDRO RESPONSAVEL TESTE", releitura[0].responsavelVisao.getNome());
		assertEquals("61", releitura[0].responsavelVisao.getDDD());
		assertEquals("33334444", releitura[0].responsavelVisao.getTelefone());
		assertEquals("pedro@exemplo.com.br", releitura[0].responsavelVisao.getEmail());
		// The responsible must also be found by CPF in the master responsible table.
		assertEquals("PEDRO RESPONSAVEL TESTE", new ResponsaveisMasterBC().load(CPF_RESPONSAVEL).getNmResp());
		TesteBanco.fechar();
	}

	/** O usuário preenche o declarante e o responsável e deixa a tela (que valida e grava). */
	private static void preencherEGravar(Dirfs dirfs, boolean[] gravou) {
		DeclarantePfPanel tela = new DeclarantePfPanel();
		// The controller is built first. Fields are then typed into its panel and into its
		// responsible view.
		DeclaranteControlador controlador = new DeclaranteControlador(tela, dirfs);
		tela.setNome("JOAO DECLARANTE ALTERADO");
		tela.setSituacaoEspolio(ESituacaoEspolio.NAO_ENCERRADO.getCodigo());
		// Calendar months start at zero, so the month is given as Calendar.JUNE, not as a number.
		tela.setDataObito(new GregorianCalendar(2023, Calendar.JUNE, 15).getTime());
		tela.setCpfInventariante(CPF_INVENTARIANTE);
		tela.setNomeInventariante("MARIA INVENTARIANTE TESTE");
		controlador.responsavelVisao.setCPF(CPF_RESPONSAVEL);
		controlador.responsavelVisao.setNome("PEDRO RESPONSAVEL TESTE");
		controlador.responsavelVisao.setDDD("61");
		controlador.responsavelVisao.setTelefone("33334444");
		controlador.responsavelVisao.setEmail("pedro@exemplo.com.br");
		// podeFecharVisao is the leave-the-screen check. The test expects true, meaning validation
		// passed and the data was saved.
		gravou[0] = controlador.podeFecharVisao();
	}
}
