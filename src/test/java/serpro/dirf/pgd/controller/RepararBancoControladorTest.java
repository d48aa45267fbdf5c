/*
 * Builds a declaration with a responsible CNPJ and saves and closes it, then runs
 * RepararBancoControlador against a scripted view that picks that declaration and confirms. It
 * waits for the repair thread to end, then checks the last progress message. Finally it reopens
 * the declaration to show that the name and responsible survived the rebuild. The only state
 * shared with the controller is the view's message list.
 */
package serpro.dirf.pgd.controller;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IRepararBancoVisao;
import serpro.dirf.pgd.view.IVisao;

public class RepararBancoControladorTest {

	/**
	 * The same number is created by the test and returned by the view's selection, so the repair
	 * acts on the declaration built here.
	 */
	private static final String NI = "76789123000115";

	/** A tela de verificação com a declaração escolhida e a confirmação dada. */
	private static class Visao implements IVisao, IRepararBancoVisao {
		/**
		 * Every message the controller reports is appended in order; the test reads only the last
		 * one.
		 */
		final List<String> mensagens = new ArrayList<>();

		public void abrir() {
		}

		public void fechar() {
		}

		public Object getObjeto() {
			return null;
		}

		public void setControlador(IControlador controlador) {
		}

		public void setDefaultFoco() {
		}

		public void exibirErro(RetornoRegraValidacao retornoValidacao) {
		}

		public void alterarTituloFecharButton() {
		}

		public void habilitarIniciarButton(boolean habilitado) {
		}

		public void habilitarCancelarButton(boolean habilitado) {
		}

		/**
		 * The view answers yes to the confirmation on every call.
		 */
		public boolean confirmarReparar() {
			return true;
		}

		public void adicionarMensagem(String mensagem) {
			mensagens.add(mensagem);
		}

		/**
		 * The pair is number and calendar year, matching the declaration created with year 2023 in
		 * the test.
		 */
		public String[] getSelecionada() {
			return new String[] { NI, "2023" };
		}

		public boolean isBotaoComTituloFechar() {
			return false;
		}
	}

	/** A verificação de consistência refaz o banco da declaração, que depois abre com os seus dados. */
	@Test
	public void reparaBancoEDeclaracaoAbreComSeusDados() throws Exception {
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, NI, "EMPRESA REPARO TESTE", "2023");
		// A value set after creation and saved with update, so the check after the repair covers
		// more than the fields given at creation.
		dirfs.setRespNoCnpj("77456789193");
		new DirfsBC().update(dirfs);
		TesteBanco.fechar();

		Visao visao = new Visao();
		RepararBancoControlador controlador = new RepararBancoControlador(visao, null);
		// The repair runs on the controller's thread reparar; join waits for it, so the message
		// list and the bank are final before any assertion.
		controlador.iniciarTratador();
		controlador.reparar.join();

		assertEquals("Processo de restauração do banco concluído!", visao.mensagens.get(visao.mensagens.size() - 1));
		// The declaration is reopened through TesteBanco after the repair; its fields must be the
		// ones saved before the repair.
		Dirfs reaberta = TesteBanco.abrir(NI, "2023");
		assertEquals("EMPRESA REPARO TESTE", reaberta.getNmNmEmpr());
		assertEquals("77456789193", reaberta.getRespNoCnpj());
		TesteBanco.fechar();
	}
}
