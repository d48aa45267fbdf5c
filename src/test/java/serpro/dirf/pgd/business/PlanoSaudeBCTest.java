/*
 * Tests the health-plan business classes on a fresh declaration. The first test saves an operator,
 * a holder, a dependent and one reimbursement for each of them, in that order because every object
 * takes the one before it. It then reopens the declaration, reads the data back and finds the
 * holder through a reimbursement provider. The second test saves nothing: it feeds text rows
 * through TitularBC and checks the object graph hanging from an unsaved operator.
 */
package serpro.dirf.pgd.business;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.planosaude.dependente.DependenteManterValidador;

/**
 * Operadora, titular com valor pago, dependente com relação de dependência e um reembolso de cada
 * um, gravados pelos BCs como as telas do plano de saúde os gravam; depois de reabrir a declaração
 * os dados voltam e a pesquisa de reembolsos acha o titular pelo prestador.
 */
public class PlanoSaudeBCTest {

	@Test
	public void planoSaudeComReembolsosVoltaAoReabrir() throws Exception {
		// uma pasta de trabalho reaproveitada ainda tem o banco da execução anterior
		Utils.deletarBancoDeclarante("41777888000150", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "41777888000150", "EMPRESA PLANO TESTE", "2023");

		Operadora operadora = new OperadoraBC().criarInstancia();
		operadora.setPessoa(new Pessoa(0, ETipoNi.PJ.getTipoNi(), "41444555000100", "OPERADORA SAUDE TESTE"));
		operadora.setTpoRegistroAns("123455");
		// The operator is saved before the holder because the Titular constructor receives it and
		// the reopened holder must reach its ANS record through getPsOperadora.
		new OperadoraBC().salvar(operadora);

		TitularBC titularBC = new TitularBC();
		// The 2400.0 given here comes back as getValorPagoAno after reopening.
		Titular titular = new Titular(0, new Pessoa(0, ETipoNi.PF.getTipoNi(), "44567890183", "TITULAR PLANO"), 2400.0, operadora);
		titularBC.salvar(titular);

		Dependente dependente = DependenteBC.getInstance().criarInstancia();
		dependente.setPsTitular(titular);
		// The dependent first gets the holder's own CPF, and only the DEPENDENTE_NI attribute is
		// validated, so MSG489_INT must be the first error reported.
		dependente.setCpf("44567890183");
		DependenteManterValidador validador = new DependenteManterValidador(true);
		validador.setEntidade(dependente);
		validador.validar(EAtributo.DEPENDENTE_NI);
		assertEquals(EMensagem.MSG489_INT, validador.primeiroErro().getEMensagem());

		// The CPF is replaced with a different one before the dependent is saved, so the rejected
		// value never reaches the database.
		dependente.setCpf("44678901221");
		dependente.setNome("DEPENDENTE FILHO");
		dependente.setDataNascimento("10/05/2010");
		// Relation "04" is looked up from the reference table, and its id is read back as "04"
		// after reopening.
		dependente.setRelacaoDependencia(RelacaoDependenciaBC.buscar("04"));
		dependente.setValorPagoAnual(1200.0);
		DependenteBC.getInstance().salvar(dependente);

		new TitularReembolsoBC().salvar(new TitularReembolso(0, new Pessoa(0, ETipoNi.PJ.getTipoNi(), "41888999000134", "CLINICA PRESTADORA"), 0.0, 350.0, titular));
		new DependenteReembolsoBC().salvar(new DependenteReembolso(0, new Pessoa(0, ETipoNi.PF.getTipoNi(), "44890123490", "MEDICO PRESTADOR"), 0.0, 150.0, dependente));

		TesteBanco.abrir("41777888000150", "2023");
		Titular lido = new TitularBC().findAll().get(0);
		assertEquals("123455", lido.getPsOperadora().getTpoRegistroAns());
		assertEquals(2400.0, lido.getValorPagoAno(), 0.001);
		Dependente dependenteLido = DependenteBC.getInstance().findAll().get(0);
		assertEquals("04", dependenteLido.getRelacaoDependencia().getRedId());
		assertEquals(150.0, new DependenteReembolsoBC().findAll().get(0).getValorPagoAno(), 0.001);
		TitularReembolso reembolso = new TitularReembolsoBC().findAll().get(0);
		// The search goes from the clinic's Pessoa on the holder reimbursement back to the holder,
		// whose CPF 44567890183 is expected first.
		List<Titular> achados = new TitularBC().pesquisarTitularPorReembolso(reembolso.getPessoa(), true);
		assertEquals("44567890183", achados.get(0).getPessoa().getNumeroDocumento());
		TesteBanco.fechar();
	}

	/** Uma linha de dependente lida de novo (reloadFromString) atualiza o dependente sem perder os reembolsos já ligados a ele. */
	@Test
	public void dependenteLidoDeNovoMantemSeusReembolsos() throws Exception {
		Utils.deletarBancoDeclarante("41777999000167", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "41777999000167", "EMPRESA RELEITURA TESTE", "2023");
		Operadora operadora = new OperadoraBC().criarInstancia();
		TitularBC titularBC = new TitularBC();
		// Rows go in as holder, then dependent, then dependent reimbursement; each later row
		// attaches to the objects built by the earlier ones under this operator.
		titularBC.loadFromString(Arrays.asList("TPSE", "44567890183", "TITULAR PLANO", "240000"), operadora);
		List<String> linhaDependente = Arrays.asList("DTPSE", "44678901221", "20100510", "DEPENDENTE FILHO", "", "120000");
		titularBC.loadFromString(linhaDependente, operadora);
		titularBC.loadFromString(Arrays.asList("RDTPSE", "44890123490", "MEDICO PRESTADOR", "15000", "0"), operadora);

		// The dependent row is fed again after its reimbursement exists; the dependent must still
		// hold exactly one reimbursement afterwards.
		titularBC.reloadFromString(linhaDependente, operadora);
		Dependente dependente = operadora.getPsTitulars().get(0).getPsDependentes().get(0);
		assertEquals(1, dependente.getPsDependenteReembolsos().size());
		TesteBanco.fechar();
	}
}
