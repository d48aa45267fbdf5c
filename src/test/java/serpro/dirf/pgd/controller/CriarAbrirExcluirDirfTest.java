package serpro.dirf.pgd.controller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;

public class CriarAbrirExcluirDirfTest {

	@Test
	public void criaEAbreDeclaracaoPJ() throws Exception {
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, "11222333000181", "EMPRESA TESTE", "2023");
		assertEquals("11222333000181", dirfs.getNrPfPj());
	}
}
