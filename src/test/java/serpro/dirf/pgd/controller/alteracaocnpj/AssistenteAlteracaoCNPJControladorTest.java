/*
 * Drives the CNPJ-change wizard end to end. The test creates a declaration for ANTIGO with one SCP
 * and closes it, then opens the modal wizard on the event thread. It polls the open windows until
 * the wizard shows and fills and confirms it in a single invokeAndWait. Finally it checks MASTER
 * and reopens the declaration under NOVO.
 */
package serpro.dirf.pgd.controller.alteracaocnpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;

import org.jdesktop.swingx.JXTable;
import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.alteracaocnpj.AssistenteAlteracaoCNPJView;

/**
 * Alteração de indicação de matriz do CNPJ, como em Ferramentas: a declaração da filial 0002 passa
 * para a ordem 0003 informada no assistente e abre pelo CNPJ novo com os seus dados.
 */
public class AssistenteAlteracaoCNPJControladorTest {

	/**
	 * ANTIGO and NOVO share the first eight digits 55123456; only the part after them differs.
	 */
	private static final String ANTIGO = "55123456000211";
	private static final String NOVO = "55123456000300";

	@Test
	public void alteraOrdemDoCnpjEAbrePeloNovo() throws Exception {
		// Both NIs are deleted so that neither a leftover ANTIGO nor an existing NOVO from an
		// earlier run affects the change.
		Utils.deletarBancoDeclarante(ANTIGO, "2023");
		Utils.deletarBancoDeclarante(NOVO, "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, ANTIGO, "FILIAL TESTE LTDA", "2023");
		SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC();
		SociedadeContaParticipacao scp = scpBC.criarInstancia();
		scp.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
		scp.getPessoa().setNumeroDocumento("53456789000156");
		scp.getPessoa().setNome("SCP DA FILIAL");
		scpBC.salvar(scp);
		// The declaration is closed so the wizard starts with no declaration open.
		TesteBanco.fechar();

		// O assistente é modal: abre na thread de eventos e é conduzido por ela enquanto aberto.
		EventQueue.invokeLater(() -> new AssistenteAlteracaoCNPJControlador());
		AssistenteAlteracaoCNPJView assistente = null;
		// The wizard is opened with invokeLater and blocks the event thread while modal, so this
		// thread polls every 100 ms until that window is showing.
		while (assistente == null) {
			Thread.sleep(100);
			for (Window janela : Window.getWindows()) {
				if (janela instanceof AssistenteAlteracaoCNPJView && janela.isShowing()) {
					assistente = (AssistenteAlteracaoCNPJView) janela;
				}
			}
		}
		final AssistenteAlteracaoCNPJView tela = assistente;
		EventQueue.invokeAndWait(() -> {
			JXTable declaracoes = TesteBanco.acharTabela(tela);
			for (int linha = 0; linha < declaracoes.getRowCount(); linha++) {
				// The first column may show a masked CNPJ; retiraMascara removes the mask so it
				// compares with the plain ANTIGO.
				if (UtilitariosString.retiraMascara("" + declaracoes.getValueAt(linha, 0)).equals(ANTIGO)) {
					declaracoes.setRowSelectionInterval(linha, linha);
				}
			}
			// NOVO.substring(8) is "000300", the digits after the shared eight-digit base.
			tela.getTxtMatriz().setText(NOVO.substring(8));
			// setText fires no key events, so a KEY_RELEASED is dispatched by hand for any
			// listener that reacts to typing in this field.
			tela.getTxtMatriz().dispatchEvent(new KeyEvent(tela.getTxtMatriz(), KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
			// Both clicks run inside the same invokeAndWait, so the assertions below see the state
			// after the second one.
			tela.getBtnConcluir().doClick();
			tela.getBtnConcluir().doClick();
		});

		assertFalse(tela.isShowing());
		// MASTER must no longer list ANTIGO for 2023 and must list NOVO instead.
		assertNull(new DirfsMasterBC().findByNiAnoCalendario(ETipoNi.PJ, ANTIGO, "2023"));
		assertNotNull(new DirfsMasterBC().findByNiAnoCalendario(ETipoNi.PJ, NOVO, "2023"));
		assertEquals(NOVO, TesteBanco.abrir(NOVO, "2023").getNrPfPj());
		// The SCP saved under ANTIGO must be found in the declaration opened as NOVO.
		assertEquals(1, new SociedadeContaParticipacaoBC().pesquisarSCP("53456789000156", ETipoPesquisaNI.COMPLETO, "", ETipoPesquisaNome.AMBOS_IGUAL, true).size());
		TesteBanco.fechar();
	}
}
