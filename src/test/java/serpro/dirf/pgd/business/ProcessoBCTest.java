/*
 * Builds a judicial process with a lawyer, a beneficiary with monthly values and an RRA record
 * through the business classes, then reopens the declarant database and checks that each comes
 * back. A second test runs the pending-item rules on an unsaved beneficiary flagged with grave
 * illness. Each test deletes and recreates its own declarant database first, so it does not depend
 * on earlier runs, and closes it with TesteBanco.fechar at the end. The valores helper fills only
 * the first two months of a monthly table, and both tests build their tables with it.
 */
package serpro.dirf.pgd.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.verificacaonegocio.VerificacaoRegrasNegocioBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.TabelaFactory;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.processo.ProcessoManterValidador;

/**
 * Processo judicial com advogado, um beneficiário com valores mensais e um RRA, gravados pelos BCs
 * como as telas do processo os gravam, e lidos de volta depois de reabrir a declaração.
 */
public class ProcessoBCTest {

	/**
	 * Saves in the order the screens do: the process first, then the beneficiary that points at
	 * it, then the RRA record. All reads come after the database is reopened.
	 */
	@Test
	public void processoBeneficiarioERraVoltamAoReabrir() throws Exception {
		// uma pasta de trabalho reaproveitada ainda tem o banco da execução anterior
		Utils.deletarBancoDeclarante("41555666000193", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "41555666000193", "EMPRESA PROCESSO TESTE", "2023");

		ProcessoBC processoBC = new ProcessoBC();
		Processo processo = processoBC.criarInstancia();
		processo.setNrProcesso("ABC12D");
		processo.setTipoProcesso(ETipoProcesso.TRABALHO.getTipo());
		ProcessoManterValidador validador = new ProcessoManterValidador(true);
		validador.setEntidade(processo);
		validador.validar(EAtributo.PROCESSO_NUMERO_PROCESSO);
		// "ABC12D" is a malformed process number, so validating only the number attribute must
		// report MSG358_INT as the first error. The valid number is set below, before saving.
		assertEquals(EMensagem.MSG358_INT, validador.primeiroErro().getEMensagem());

		processo.setNrProcesso("00012345620235010001");
		// The lawyer is a new Pessoa with id 0, an individual document type, a CPF and a name.
		// Every person in this class is built with the same constructor form.
		processo.setAdvogado(new Pessoa(0, ETipoNi.PF.getTipoNi(), "44123456707", "ADVOGADO TESTE"));
		processo.setValorPagoAdvogado(1500.0);
		processoBC.salvar(processo);

		BeneficiarioProcessoBC beneficiarioBC = new BeneficiarioProcessoBC();
		beneficiarioBC.setFontePagadora(processo);
		// The cast is needed because criarInstancia is declared with a wider return type than
		// BeneficiarioProcesso.
		BeneficiarioProcesso beneficiario = (BeneficiarioProcesso) beneficiarioBC.criarInstancia();
		beneficiario.setProcesso(processo);
		beneficiario.setPessoa(new Pessoa(0, ETipoNi.PF.getTipoNi(), "44234567884", "BENEFICIARIO PROCESSO"));
		beneficiario.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("5936", "2023", ETipoFontePagadora.PROCESSO));
		// como NavegadorBeneficiarioFacade.inserirRegistro: grava sem tabelas e depois os valores
		beneficiario.setIsentos(null);
		beneficiario.setJudiciais(null);
		beneficiario.setRendimentos(null);
		beneficiarioBC.salvar(beneficiario);
		beneficiario.setRendimentos(new TabelaFactory(ETipoFontePagadora.PROCESSO).getRendimento());
		// The new table must point back at the beneficiary before its values are set and before
		// update persists it.
		beneficiario.getRendimentos().setBeneficiario(beneficiario);
		// Month 1 gets 1000 and month 2 gets 2000 in the taxable-income deduction column. The
		// read-back at the end expects their sum, 3000.
		new BprRendimentoBC().setValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, valores(1000.0, 2000.0), beneficiario.getRendimentos());
		beneficiarioBC.update(beneficiario);

		RendimentosRecebidosAcumuladamenteProcessoBC rraBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
		RendimentosRecebidosAcumuladamenteProcesso rra = (RendimentosRecebidosAcumuladamenteProcesso) rraBC.criarInstancia();
		// The RRA record is tied to the declaration held open by DirfsBC and is not linked to the
		// process object. Only its request number field carries a process number.
		rra.setDirfs(DirfsBC.getDirfAberta());
		rra.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("1889", "2023", ETipoFontePagadora.RRA_PROCESSO));
		rra.setPessoa(new Pessoa(0, ETipoNi.PF.getTipoNi(), "44345678960", "BENEFICIARIO RRA"));
		rra.setNaturezaRendimento("DIFERENCAS SALARIAIS");
		rra.setNrProcessoRequerimento("00055566620225010002");
		// RrpValor starts empty and is filled with 5000 and 0 in the deduction column before the
		// single save.
		rra.setRrpValor(new RrpValor());
		new RrpValorBC().setValoresPorColuna(ECamposRRA.RRA_DEDUCAO_REND_TRIBUTAVEL, valores(5000.0, 0.0), rra.getRrpValor());
		rraBC.salvar(rra);

		// The finds below run on a fresh open of the same CNPJ and year, not on the objects built
		// above.
		TesteBanco.abrir("41555666000193", "2023");
		List<Processo> processos = new ProcessoBC().findAll();
		assertEquals(1, processos.size());
		assertEquals("44123456707", processos.get(0).getAdvogado().getNumeroDocumento());
		BeneficiarioProcesso lido = new BeneficiarioProcessoBC().findAll().get(0);
		// The beneficiary's process id must equal the saved process's id, which shows the link
		// survived the round trip.
		assertEquals(processos.get(0).getProId(), lido.getProcesso().getProId());
		// Summing the months gives 1000 + 2000 = 3000. The 0.001 delta absorbs floating-point
		// rounding.
		assertEquals(3000.0, new BprRendimentoBC().getValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, lido.getRendimentos()).getSomaValoresMeses(), 0.001);
		RendimentosRecebidosAcumuladamenteProcesso rraLido = new RendimentosRecebidosAcumuladamenteProcessoBC().findAll().get(0);
		assertEquals("DIFERENCAS SALARIAIS", rraLido.getNaturezaRendimento());
		// Summing the months gives 5000 + 0 = 5000 for the RRA deduction column.
		assertEquals(5000.0, new RrpValorBC().getValoresPorColuna(ECamposRRA.RRA_DEDUCAO_REND_TRIBUTAVEL, rraLido.getRrpValor()).getSomaValoresMeses(), 0.001);
		TesteBanco.fechar();
	}

	/** Com moléstia grave, a dedução de dependentes soma-se às outras deduções do mês comparadas ao valor de moléstia. */
	@Test
	public void deducaoDeDependentesEntraNoTotalComparadoAMolestia() throws Exception {
		Utils.deletarBancoDeclarante("41555888000106", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "41555888000106", "EMPRESA MOLESTIA TESTE", "2023");
		// The beneficiary is never saved. The rules run on the in-memory object and its table.
		BeneficiarioProcesso beneficiario = (BeneficiarioProcesso) new BeneficiarioProcessoBC().criarInstancia();
		beneficiario.setPessoa(new Pessoa(0, ETipoNi.PF.getTipoNi(), "44234567884", "BENEFICIARIO MOLESTIA"));
		beneficiario.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("5936", "2023", ETipoFontePagadora.PROCESSO));
		beneficiario.setInMolestia(EMolestia.SIM.toChar());
		beneficiario.setRendimentos(new TabelaFactory(ETipoFontePagadora.PROCESSO).getRendimento());
		beneficiario.getRendimentos().setBeneficiario(beneficiario);
		// Only month 1 is used: grave-illness exemption 1000, official pension deduction 800 and
		// dependents 300. On its own, 800 stays under 1000, but 800 + 300 = 1100 passes it, so
		// MSG303_VPE appears only because the dependents are counted in the total.
		new BprRendimentoBC().setValoresPorColuna(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, valores(1000.0, 0.0), beneficiario.getRendimentos());
		new BprRendimentoBC().setValoresPorColuna(ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL, valores(800.0, 0.0), beneficiario.getRendimentos());
		new BprRendimentoBC().setValoresPorColuna(ECamposRendimentos.DEDUCAO_DEPENDENTES, valores(300.0, 0.0), beneficiario.getRendimentos());

		List<RetornoRegraValidacao> erros = new VerificacaoRegrasNegocioBC().getRetornoValidacoesBeneficiarioProc(beneficiario, ETipoMsg.VPE, true);
		// Only the presence of MSG303_VPE is checked; any other messages in the list are ignored.
		assertTrue(erros.stream().anyMatch(e -> e.getEMensagem() == EMensagem.MSG303_VPE));
		TesteBanco.fechar();
	}

	/**
	 * Returns a table with months 1 and 2 set to the given values. The other months are left as a
	 * new ValoresTabela has them.
	 */
	private static ValoresTabela valores(Double janeiro, Double fevereiro) {
		ValoresTabela valores = new ValoresTabela();
		valores.setValor(1, janeiro);
		valores.setValor(2, fevereiro);
		return valores;
	}
}
