/*
 * Generates declaration files with DeclaracaoBuilder and imports them. The first test goes through
 * TesteBanco.importar and reads one beneficiary back. The second drives ImportacaoDirfNegocio pass
 * by pass and stops it partway through. One ImportacaoDirfNegocio instance receives three calls in
 * order, analysis "C", totals "A" and import "I", and the outcome is read from that instance
 * afterwards.
 */
package serpro.dirf.pgd.business.importacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.gerador.DeclaracaoBuilder;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.Utils;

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
		// Builds a file with this declarant CNPJ and two declarant beneficiaries, at the path that
		// importar reads next.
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

	/**
	 * Parada pelo usuário no meio da importação (o botão Parar do assistente chama pararImportacao)
	 * de um arquivo sem erros nem avisos: o resultado é INTERROMPIDA, não SUCESSO.
	 */
	@Test
	public void importacaoParadaFicaInterrompida() throws Exception {
		TesteBanco.prepararPastaTrabalho();
		// Deletes any database left for this CNPJ so the import creates it fresh.
		Utils.deletarBancoDeclarante("71234567000170", "2023");
		File arquivo = new File("importa-parada.txt");
		DeclaracaoBuilder.getInstance().comNiDeclarante("71234567000170").comBeneficiarioDeclarante(2).gerar(arquivo.getPath());
		String caminho = arquivo.getAbsolutePath();

		ImportacaoDirfNegocio negocio = new ImportacaoDirfNegocio();
		negocio.importar(caminho, caminho + ".log", "C");
		negocio.importar(caminho, caminho + ".log", "A");
		// The listener is installed only after the C and A passes, so those run to the end and
		// only the import pass can be stopped.
		negocio.setNotifImportacao(e -> {
			// Calls pararImportacao when the processed-line count is exactly 6, which lands
			// partway through the import.
			if (negocio.getQuantidadeLinhasProcessadas() == 6) {
				negocio.pararImportacao();
			}
		});
		negocio.importar(caminho, caminho + ".log", "I");

		// Even with no errors or warnings, a stopped import must report INTERROMPIDA, not SUCESSO.
		assertEquals(EResultadoImportacao.INTERROMPIDA, negocio.getResultadoImportacao());
		TesteBanco.fechar();
	}
}
