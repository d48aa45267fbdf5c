package serpro.dirf.pgd.business.importacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.gerador.DeclaracaoBuilder;
import serpro.dirf.pgd.message.Mensagens.EMensagem;

public class ImportacaoDirfNovaTest {

	/**
	 * Gera um arquivo com o gerador do projeto e o importa como Dirf.importar (--importa): análise
	 * "C", totais "A" e a importação. O primeiro beneficiário gerado (CPF 000.000.004-34, código
	 * 3223) é lido de volta da declaração criada.
	 */
	@Test
	public void importaArquivoGerado() throws Exception {
		TesteBanco.prepararPastaTrabalho();
		File arquivo = new File("importa-gerada.txt");
		DeclaracaoBuilder.getInstance().comNiDeclarante("61234567000117").comBeneficiarioDeclarante(2).gerar(arquivo.getPath());

		Set<EMensagem> erros = TesteBanco.importar(arquivo);
		assertTrue(erros.toString(), erros.isEmpty());

		TesteBanco.abrir("61234567000117", "2023");
		@SuppressWarnings("unchecked")
		List<BeneficiarioDeclarante> lidos = (List<BeneficiarioDeclarante>) new BeneficiarioDeclaranteBC().pesquisarBeneficiarioComprovante("00000000434", false);
		assertEquals(1, lidos.size());
		assertEquals("BENEFICIARIO PF GERADO", lidos.get(0).getPessoa().getNome());
		assertEquals("3223", lidos.get(0).getCodigoReceita().getCodReceita());
		TesteBanco.fechar();
	}
}
