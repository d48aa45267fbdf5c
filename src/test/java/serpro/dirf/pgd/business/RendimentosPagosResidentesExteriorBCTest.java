/*
 * Saves a legal-entity beneficiary abroad with two remittances, reopens the database and finds
 * both through the search methods. It then runs the pending-item rules on an unsaved individual
 * beneficiary, checking that a missing NIF is reported unless the NIF-waiver flag is set. The
 * remittances are saved after their beneficiary because each one references it through
 * setRemExterior.
 */
package serpro.dirf.pgd.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.verificacaonegocio.VerificacaoRegrasNegocioBC;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class RendimentosPagosResidentesExteriorBCTest {

	@Test
	public void beneficiarioNoExteriorComDuasRemessasVoltaAoReabrirEExigeNif() throws Exception {
		Utils.deletarBancoDeclarante("54567890000147", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "54567890000147", "REMESSAS TESTE LTDA", "2023");
		RendimentosPagosResidentesExteriorBC bc = new RendimentosPagosResidentesExteriorBC();
		RendimentosPagosResidentesExterior rpre = bc.criarInstancia();
		rpre.setTipoBeneficiario(ETipoNi.PJ.getTipoNi());
		rpre.setRemPais(PaisBC.buscar(23));
		rpre.setNif("DE123456789");
		rpre.setRemRelacaoFonteBeneficiario(RelacaoFonteBeneficiarioRemessaBC.buscar("540"));
		rpre.setNome("MUENCHEN HANDEL GMBH");
		bc.salvar(rpre);
		ValorRemessaBC valorBC = new ValorRemessaBC();
		// Each row holds a date, a remittance revenue code, an income type id and the paid amount.
		// Both rows use the same FormaTributacaoRemessaBC.buscar(10).
		for (String[] v : new String[][] { { "15/03/2023", "0422", "140", "10000" }, { "20/06/2023", "0481", "130", "5000" } }) {
			ValorRemessa valor = valorBC.criarInstancia();
			valor.setRemExterior(rpre);
			valor.setData(v[0]);
			valor.setRemCodigoReceita(CodigoReceitaRemessaBC.buscar(v[1]));
			valor.setRemTipoRendimento(TipoRendimentoRemessaBC.buscar(Integer.parseInt(v[2])));
			valor.setRemFormaTributacao(FormaTributacaoRemessaBC.buscar(10));
			valor.setVlRendimentoPago(Double.parseDouble(v[3]));
			// IRRF is 15% of the paid amount: 10000 gives 1500 and 5000 gives 750.
			valor.setVlIrrf(Double.parseDouble(v[3]) * 0.15);
			valorBC.salvar(valor);
		}

		TesteBanco.abrir("54567890000147", "2023");
		// The search values match the saved record: legal-entity type, country 23, "DE" (which
		// begins the saved NIF) and the start of the saved name. Exactly one match is expected.
		List<RendimentosPagosResidentesExterior> achados = new RendimentosPagosResidentesExteriorBC().pesquisarRendimentos(ETipoNi.PJ, 23, "DE", "", "MUENCHEN", true);
		assertEquals(1, achados.size());
		assertEquals("540", achados.get(0).getRemRelacaoFonteBeneficiario().getRemrfbId());
		// Both remittances must come back under the found beneficiary's id.
		assertEquals(2, new ValorRemessaBC().pesquisarRemessa("", achados.get(0).getRemId(), true).size());

		// Sem NIF e sem motivo de dispensa, a verificação de pendências acusa; com o motivo, não
		rpre = new RendimentosPagosResidentesExterior();
		rpre.setTipoBeneficiario(ETipoNi.PF.getTipoNi());
		rpre.setRemPais(PaisBC.buscar(249));
		rpre.setNome("JOHN SMITH");
		List<RetornoRegraValidacao> erros = new VerificacaoRegrasNegocioBC().getRetornoValidacoesRendPagoResidenteExterior(rpre, ETipoMsg.VPE, true);
		assertTrue(erros.stream().anyMatch(e -> e.getEMensagem() == Mensagens.EMensagem.MSG533_VPE));

		// "S" sets the NIF-waiver flag, and MSG533_VPE must then be absent.
		rpre.setInPaisDispensaNif("S");
		erros = new VerificacaoRegrasNegocioBC().getRetornoValidacoesRendPagoResidenteExterior(rpre, ETipoMsg.VPE, true);
		assertTrue(erros.stream().noneMatch(e -> e.getEMensagem() == Mensagens.EMensagem.MSG533_VPE));
		TesteBanco.fechar();
	}
}
