package serpro.dirf.pgd.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.excluirdirf.IExcluirDirfVisao;

public class CriarAbrirExcluirDirfTest {

	private static final String CNPJ = "21234567000100";

	/** Tela de exclusão com a declaração marcada e a exclusão confirmada. */
	private static class ExclusaoConfirmada implements IVisao, IExcluirDirfVisao {
		private final String[][] selecionadas;
		private boolean excluiu;

		ExclusaoConfirmada(DirfsMaster dirf) {
			selecionadas = new String[][] { { String.valueOf(dirf.getDirId()), dirf.getNrPfPj(), dirf.getAnoCalendario() } };
		}

		public String[][] getSelecionadas() { return selecionadas; }
		public boolean confirmarExclusao() { return true; }
		public void excluir() { excluiu = true; }
		public void removerSelecionada(int selecionado) { }
		public void abrir() { }
		public void fechar() { }
		public Object getObjeto() { return null; }
		public void setControlador(IControlador controlador) { }
		public void setDefaultFoco() { }
		public void exibirErro(RetornoRegraValidacao retornoValidacao) { }
	}

	@Test
	public void criaAbreFechaEExcluiDeclaracaoPJ() throws Exception {
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, CNPJ, "EMPRESA CICLO TESTE", "2023");
		assertEquals(CNPJ, dirfs.getNrPfPj());
		File banco = new File(Utils.getCaminhCompletoBancoDeclarante(CNPJ, "2023"));
		assertTrue(banco.exists());
		TesteBanco.fechar();

		DirfsMasterBC masterBC = new DirfsMasterBC();
		ExclusaoConfirmada visao = new ExclusaoConfirmada(masterBC.findByNiAnoCalendario(ETipoNi.PJ, CNPJ, "2023"));
		new ExcluirDirfControlador(visao, null).okTratador();

		assertTrue(visao.excluiu);
		assertNull(masterBC.findByNiAnoCalendario(ETipoNi.PJ, CNPJ, "2023"));
		assertFalse(banco.exists());
	}
}
