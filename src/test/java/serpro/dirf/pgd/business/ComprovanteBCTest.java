/*
 * Saves a beneficiary with one month of income, then finds the comprovante the save created for
 * that person. It sets the complementary text, saves it, edits and saves the same object again,
 * then reopens the declaration and reads the comprovante by person id. Both the last text and the
 * taxable total computed from the income must survive the reopen.
 */
package serpro.dirf.pgd.business;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.TabelaFactory;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Utils;

/**
 * Informações complementares do comprovante de um beneficiário: o comprovante nasce com o
 * beneficiário, o texto é gravado por ComprovanteBC como a tela o grava, alterado, e volta depois de
 * reabrir a declaração.
 */
public class ComprovanteBCTest {

	@Test
	public void informacoesComplementaresVoltamAoReabrir() throws Exception {
		// uma pasta de trabalho reaproveitada ainda tem o banco da execução anterior
		Utils.deletarBancoDeclarante("41999000000124", "2023");
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, "41999000000124", "EMPRESA COMPROVANTE TESTE", "2023");

		BeneficiarioDeclaranteBC beneficiarioBC = new BeneficiarioDeclaranteBC();
		BeneficiarioDeclarante beneficiario = (BeneficiarioDeclarante) beneficiarioBC.criarInstancia();
		beneficiario.setFontePagadora(dirfs);
		beneficiario.setPessoa(new Pessoa(0, ETipoNi.PF.getTipoNi(), "44012345613", "BENEFICIARIO COMPROVANTE"));
		// The code must exist for 2023 under the DECLARANTE source type.
		beneficiario.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("0561", "2023", ETipoFontePagadora.DECLARANTE));
		beneficiario.setRendimentos(new TabelaFactory(ETipoFontePagadora.DECLARANTE).getRendimento());
		// The table must point back at the beneficiary before values are written and saved.
		beneficiario.getRendimentos().setBeneficiario(beneficiario);
		ValoresTabela valores = new ValoresTabela();
		valores.setTodosZero();
		valores.setValorJan(3000.0);
		BdeRendimentoBC.getInstance().setValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, valores, beneficiario.getRendimentos());
		beneficiarioBC.salvar(beneficiario);

		ComprovanteBC comprovanteBC = new ComprovanteBC();
		// Found by the Pessoa object right after the beneficiary's save, so that save must already
		// have created the comprovante.
		Comprovante comprovante = comprovanteBC.findByPessoa(beneficiario.getPessoa());
		comprovante.setInformacoesComplementares("PLANO DE SAUDE PAGO PELA EMPRESA");
		comprovanteBC.salvar(comprovante);
		comprovante.setInformacoesComplementares("PLANO DE SAUDE PAGO PELA EMPRESA - EDITADO");
		// A second save of the same object must update the stored text, because the reopened value
		// has to be the edited one.
		comprovanteBC.salvar(comprovante);

		// Reopening switches the database and refreshes the open declaration, so the read below
		// does not use the objects in memory.
		TesteBanco.abrir("41999000000124", "2023");
		Comprovante lido = new ComprovanteBC().findByPessoa(beneficiario.getPessoa().getPesId());
		assertEquals("PLANO DE SAUDE PAGO PELA EMPRESA - EDITADO", lido.getInformacoesComplementares());
		// The only income is 3000 in January, so the stored taxable total must be exactly 3000.
		assertEquals(3000.0, lido.getVlTribTotalRendimentos(), 0.001);
		TesteBanco.fechar();
	}
}
