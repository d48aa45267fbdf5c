package serpro.dirf.pgd.business.importacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.constant.EResultadoImportacao;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.gerador.DeclaracaoBuilder;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.importacao.EOpcaoConsolidacao;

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

	/**
	 * Parada pelo usuário no meio da importação (o botão Parar do assistente chama pararImportacao)
	 * de um arquivo sem erros nem avisos: o resultado é INTERROMPIDA, não SUCESSO.
	 */
	@Test
	public void importacaoParadaFicaInterrompida() throws Exception {
		TesteBanco.prepararPastaTrabalho();
		Utils.deletarBancoDeclarante("71234567000170", "2023");
		File arquivo = new File("importa-parada.txt");
		DeclaracaoBuilder.getInstance().comNiDeclarante("71234567000170").comBeneficiarioDeclarante(2).gerar(arquivo.getPath());
		String caminho = arquivo.getAbsolutePath();

		ImportacaoDirfNegocio negocio = new ImportacaoDirfNegocio();
		negocio.importar(caminho, caminho + ".log", "C");
		negocio.importar(caminho, caminho + ".log", "A");
		negocio.setNotifImportacao(e -> {
			if (negocio.getQuantidadeLinhasProcessadas() == 6) {
				negocio.pararImportacao();
			}
		});
		negocio.importar(caminho, caminho + ".log", "I");

		assertEquals(EResultadoImportacao.INTERROMPIDA, negocio.getResultadoImportacao());
		TesteBanco.fechar();
	}

	/**
	 * Grava e fecha a declaração do NI com o arquivo do construtor: a declaração já existente dos
	 * casos abaixo.
	 */
	private static void gravarExistente(String ni, DeclaracaoBuilder existente) throws Exception {
		TesteBanco.prepararPastaTrabalho();
		Utils.deletarBancoDeclarante(ni, "2023");
		File arquivo = new File(ni + "-existente.txt");
		existente.comNiDeclarante(ni).gerar(arquivo.getPath());
		assertTrue(TesteBanco.importar(arquivo).isEmpty());
		TesteBanco.fechar();
	}

	/**
	 * Importa o arquivo na declaração já existente (como o assistente, sem sobrescrever), com a
	 * opção de consolidação aplicada a todos os registros já gravados.
	 */
	private static ImportacaoDirfNegocio importarNaExistente(File arquivo, EOpcaoConsolidacao opcao) {
		String caminho = arquivo.getAbsolutePath();
		ImportacaoDirfNegocio negocio = new ImportacaoDirfNegocio();
		negocio.setAplicarTodosConsolidacao(true);
		negocio.setOpcaoConsolidacao(opcao);
		negocio.importar(caminho, caminho + ".log", "C");
		negocio.importar(caminho, caminho + ".log", "A");
		negocio.importar(caminho, caminho + ".log", "I");
		return negocio;
	}

	/**
	 * Na declaração existente com a SCP 00000002000180 (participantes 000.000.004-34 e
	 * 00000003000125), o arquivo traz essa SCP e uma nova, 00000004000170, cujos participantes não
	 * estão gravados: a nova SCP é gravada e os participantes da primeira ficam como estavam.
	 */
	@Test
	public void scpNovaNaExistenteNaoSobrescreveParticipanteGravado() throws Exception {
		gravarExistente("91234567000188", DeclaracaoBuilder.getInstance().comSCP(1, 2));
		File arquivo = new File("scp-nova.txt");
		DeclaracaoBuilder.getInstance().comNiDeclarante("91234567000188").comSCP(2, 2).gerar(arquivo.getPath());

		assertEquals(EResultadoImportacao.SUCESSO, importarNaExistente(arquivo, EOpcaoConsolidacao.SUBSTITUIR_POR_IMPORTADO).getResultadoImportacao());

		TesteBanco.abrir("91234567000188", "2023");
		Set<String> participantes = new TreeSet<>();
		for (SociedadeContaParticipacaoParticipante p : new SociedadeContaParticipacaoParticipanteBC().pesquisarSCPP("", ETipoPesquisaNI.COMPLETO, "", null, 0, false)) {
			participantes.add(p.getScp().getPessoa().getNumeroDocumento() + ":" + p.getPessoa().getNumeroDocumento());
		}
		assertEquals("[00000002000180:00000000434, 00000002000180:00000003000125, 00000004000170:00000000515, 00000004000170:00000005000114]",
				participantes.toString());
		TesteBanco.fechar();
	}

	/**
	 * Na declaração existente, sem nenhum registro do arquivo já gravado, o arquivo traz uma
	 * entidade imune nova e depois um RRA com alimentando (INFPA): a importação termina e grava a
	 * entidade.
	 */
	@Test
	public void imuneNovoNaExistenteSeguidoDeAlimentando() throws Exception {
		gravarExistente("81234567000124", DeclaracaoBuilder.getInstance().comEntidadesImunes(1));
		File arquivo = new File("imune-nova.txt");
		DeclaracaoBuilder.getInstance().comNiDeclarante("81234567000124").comEntidadesImunes(1).comRRA(1, 1).gerar(arquivo.getPath());
		Files.writeString(arquivo.toPath(), Files.readString(arquivo.toPath()).replace("VPEIM|00000002000180|", "VPEIM|00000003000125|"));

		assertEquals(EResultadoImportacao.SUCESSO, importarNaExistente(arquivo, EOpcaoConsolidacao.SUBSTITUIR_POR_IMPORTADO).getResultadoImportacao());

		TesteBanco.abrir("81234567000124", "2023");
		assertEquals(1, new RendimentosImunesIsentosBC().pesquisarRII("00000003000125", ETipoPesquisaNI.COMPLETO, "", null, false).size());
		TesteBanco.fechar();
	}

	/**
	 * Na declaração existente, sem nenhum registro do arquivo já gravado, o arquivo traz um INF de
	 * CPF sem comprovante gravado: a importação termina e aponta o INF sem beneficiário.
	 */
	@Test
	public void infSemComprovanteNaExistente() throws Exception {
		gravarExistente("51234567000163", DeclaracaoBuilder.getInstance().comEntidadesImunes(1));
		File arquivo = new File("inf-nova.txt");
		DeclaracaoBuilder.getInstance().comNiDeclarante("51234567000163").comBeneficiarioDeclarante(2).gerar(arquivo.getPath());
		Files.writeString(arquivo.toPath(), Files.readString(arquivo.toPath()).replace("FIMDIRF|", "INF|00000003964|TEXTO DO ARQUIVO|\nFIMDIRF|"));

		ImportacaoDirfNegocio negocio = importarNaExistente(arquivo, EOpcaoConsolidacao.SUBSTITUIR_POR_IMPORTADO);

		assertTrue(negocio.getImportacao().getListaErros().toString(), negocio.getImportacao().getListaErros().contains(EMensagem.MSG595_IMP));
		TesteBanco.fechar();
	}
}
