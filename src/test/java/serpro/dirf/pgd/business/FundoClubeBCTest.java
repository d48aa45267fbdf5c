/*
 * Tests the fund-and-club business classes against a real declaration database. Each test first
 * deletes any leftover database for its own declarant NI, then creates and opens a fresh
 * declaration through TesteBanco, so the three tests never share data. The first test writes
 * through the BCs and reopens with TesteBanco.abrir to read back. The second runs the
 * business-rule check on an unsaved beneficiary, and the third only sets and reads values on an
 * in-memory row. Every test ends with TesteBanco.fechar so the next one starts with no declaration
 * open.
 */
package serpro.dirf.pgd.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.verificacaonegocio.VerificacaoRegrasNegocioBC;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.TabelaFactory;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Fundo de investimento com um beneficiário e seus valores, gravados pelos BCs como a tela do fundo
 * os grava, com o nome do beneficiário alterado, e lidos de volta depois de reabrir a declaração.
 */
public class FundoClubeBCTest {

	@Test
	public void fundoEBeneficiarioVoltamAoReabrir() throws Exception {
		// uma pasta de trabalho reaproveitada ainda tem o banco da execução anterior
		Utils.deletarBancoDeclarante("41666777000177", "2023");
		// The creation must come after the delete: criarEAbrir registers the NI in MASTER and then
		// opens the declaration by NI and year.
		TesteBanco.criarEAbrir(ETipoNi.PJ, "41666777000177", "EMPRESA FUNDO TESTE", "2023");

		FundoClubeBC fundoClubeBC = FundoClubeBC.getInstance();
		// The fund is saved before any beneficiary exists because the beneficiary BC is then bound
		// to this stored fund as its paying source.
		FundoClube fundo = fundoClubeBC.criarInstancia();
		fundo.setPessoa(new Pessoa(0, ETipoNi.PJ.getTipoNi(), "41333444000126", "FUNDO TESTE INVESTIMENTOS"));
		fundoClubeBC.salvar(fundo);

		BeneficiarioFundoClubeBC beneficiarioBC = new BeneficiarioFundoClubeBC();
		beneficiarioBC.setFontePagadora(fundo);
		// The cast is needed because criarInstancia is declared with a more general return type
		// than BeneficiarioFundoClube.
		BeneficiarioFundoClube beneficiario = (BeneficiarioFundoClube) beneficiarioBC.criarInstancia();
		beneficiario.setFundoClube(fundo);
		beneficiario.setPessoa(new Pessoa(0, ETipoNi.PF.getTipoNi(), "44456789026", "BENEFICIARIO FUNDO"));
		beneficiario.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("6800", "2023", ETipoFontePagadora.FUNDO_CLUBE));
		// como NavegadorBeneficiarioFacade.inserirRegistro: grava sem tabelas e depois os valores
		beneficiario.setIsentos(null);
		beneficiario.setJudiciais(null);
		beneficiario.setRendimentos(null);
		beneficiarioBC.salvar(beneficiario);
		// The rendimentos table is built for FUNDO_CLUBE and linked back to its beneficiary before
		// values go in, so the second salvar writes it together with its owner.
		beneficiario.setRendimentos(new TabelaFactory(ETipoFontePagadora.FUNDO_CLUBE).getRendimento());
		beneficiario.getRendimentos().setBeneficiario(beneficiario);
		ValoresTabela valores = new ValoresTabela();
		// Indices 1 and 2 receive 800.0 and 900.0, whose sum, 1700.0, is what the reopened
		// declaration must return.
		valores.setValor(1, 800.0);
		valores.setValor(2, 900.0);
		BfcRendimentoBC.getInstance().setValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, valores, beneficiario.getRendimentos());
		// The name is changed between the two saves, so the assertion on the edited name checks
		// the update path and not only the first insert.
		beneficiario.getPessoa().setNome("BENEFICIARIO FUNDO EDITADO");
		beneficiarioBC.salvar(beneficiario);

		// Reopening clears the open declaration and reinitialises the BCs, so the reads below go
		// through freshly opened state instead of the objects built above.
		TesteBanco.abrir("41666777000177", "2023");
		// get(0) relies on this being the only beneficiary, which holds because the declaration's
		// database was deleted at the start.
		BeneficiarioFundoClube lido = new BeneficiarioFundoClubeBC().findAll().get(0);
		assertEquals("41333444000126", lido.getFundoClube().getPessoa().getNumeroDocumento());
		assertEquals("BENEFICIARIO FUNDO EDITADO", lido.getPessoa().getNome());
		// Trace: 800.0 + 900.0 = 1700.0 over the months of the DEDUCAO_REND_TRIBUTAVEL column,
		// compared within 0.001.
		assertEquals(1700.0, BfcRendimentoBC.getInstance().getValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, lido.getRendimentos()).getSomaValoresMeses(), 0.001);
		TesteBanco.fechar();
	}

	/** Beneficiário pessoa jurídica que é a filial 0012 de um fundo cadastrado: a verificação acusa o CNPJ básico do fundo. */
	@Test
	public void filialDeFundoCadastradoComoBeneficiario() throws Exception {
		Utils.deletarBancoDeclarante("41666888000183", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "41666888000183", "EMPRESA FILIAL TESTE", "2023");
		FundoClube fundo = FundoClubeBC.getInstance().criarInstancia();
		fundo.setPessoa(new Pessoa(0, ETipoNi.PJ.getTipoNi(), "41333444000126", "FUNDO TESTE INVESTIMENTOS"));
		FundoClubeBC.getInstance().salvar(fundo);

		BeneficiarioFundoClubeBC beneficiarioBC = new BeneficiarioFundoClubeBC();
		beneficiarioBC.setFontePagadora(fundo);
		BeneficiarioFundoClube beneficiario = (BeneficiarioFundoClube) beneficiarioBC.criarInstancia();
		beneficiario.setFundoClube(fundo);
		// This CNPJ shares its first eight digits, 41333444, with the fund's 41333444000126, which
		// is what the check is expected to catch.
		beneficiario.setPessoa(new Pessoa(0, ETipoNi.PJ.getTipoNi(), "41333444001289", "FUNDO TESTE FILIAL"));
		beneficiario.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("6800", "2023", ETipoFontePagadora.FUNDO_CLUBE));

		// The beneficiary is never saved; the verification works on the object as built here.
		List<RetornoRegraValidacao> erros = new VerificacaoRegrasNegocioBC().getRetornoValidacoesBeneficiarioFC(beneficiario, ETipoMsg.VPE, false);
		// anyMatch lets other messages appear as well; the test only requires MSG265_VPE among
		// them.
		assertTrue(erros.stream().anyMatch(e -> e.getEMensagem() == EMensagem.MSG265_VPE));
		TesteBanco.fechar();
	}

	/** O décimo terceiro de pensão alimentícia e de previdência complementar gravado na linha de rendimentos do beneficiário volta na leitura. */
	@Test
	public void decimoTerceiroDePensaoEPrevidenciaVoltaNaLeitura() throws Exception {
		Utils.deletarBancoDeclarante("41666999000190", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "41666999000190", "EMPRESA PENSAO TESTE", "2023");
		// This row is never saved or reopened: both writes and reads act on the same in-memory
		// BfcRendimento.
		BfcRendimento rendimento = new BfcRendimento();
		ValoresTabela valores = new ValoresTabela();
		valores.setValor13(300.0);
		BfcRendimentoBC.getInstance().setValoresDecimoTerceiroDeducoes(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, valores, rendimento);
		// The same ValoresTabela carrying a thirteenth value of 300.0 goes to two columns, and the
		// assertions confirm that writing the second column leaves the first one reading 300.0.
		BfcRendimentoBC.getInstance().setValoresDecimoTerceiroDeducoes(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA, valores, rendimento);

		assertEquals(300.0, BfcRendimentoBC.getInstance().getValoresPorColuna(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, rendimento).getValor13(), 0.001);
		assertEquals(300.0, BfcRendimentoBC.getInstance().getValoresPorColuna(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA, rendimento).getValor13(), 0.001);
		TesteBanco.fechar();
	}
}
