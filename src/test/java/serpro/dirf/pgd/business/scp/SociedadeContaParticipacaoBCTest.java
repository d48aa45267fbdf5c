/*
 * Tests the SCP business classes. The first test saves an SCP with one participant, reopens the
 * declaration and finds it by masked CNPJ and by name words. The second saves the same participant
 * in two SCPs and checks that the dividends received add up across both. The third uses no
 * database and checks that an SCP keeps its place in a HashSet after a participant is added to it.
 */
package serpro.dirf.pgd.business.scp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.util.Utils;

public class SociedadeContaParticipacaoBCTest {

	@Test
	public void scpComParticipanteVoltaAoReabrir() throws Exception {
		Utils.deletarBancoDeclarante("55678901000129", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "55678901000129", "SOCIO OSTENSIVO TESTE SA", "2023");
		SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC();
		SociedadeContaParticipacao scp = scpBC.criarInstancia();
		// criarInstancia returns an SCP that already carries a Pessoa, which is filled in place
		// instead of being replaced.
		scp.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
		scp.getPessoa().setNumeroDocumento("52345678000100");
		scp.getPessoa().setNome("SCP PROJETO NORTE");
		scpBC.salvar(scp);
		SociedadeContaParticipacaoParticipanteBC participanteBC = new SociedadeContaParticipacaoParticipanteBC();
		SociedadeContaParticipacaoParticipante participante = participanteBC.criarInstancia();
		participante.setScp(scp);
		participante.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
		participante.getPessoa().setNumeroDocumento("55123456724");
		participante.getPessoa().setNome("MARIA PARTICIPANTE");
		participante.setPercentualParticipacao(new BigDecimal("40.0"));
		// January holds 12000.0 and June 3000.0; only the June value is checked after reopening.
		participante.setVlLucroJan(12000.0);
		participante.setVlLucroJun(3000.0);
		participanteBC.salvar(participante);

		TesteBanco.abrir("55678901000129", "2023");
		// The CNPJ was stored unmasked as 52345678000100, and the test expects the search to find
		// it from the masked form.
		List<SociedadeContaParticipacao> achadas = new SociedadeContaParticipacaoBC().pesquisarSCP("52.345.678/0001-00", ETipoPesquisaNI.COMPLETO, "", ETipoPesquisaNome.AMBOS_IGUAL, true);
		assertEquals(1, achadas.size());
		assertEquals(1, achadas.get(0).getScpParticipante().size());
		SociedadeContaParticipacaoParticipante lido = achadas.get(0).getScpParticipante().get(0);
		assertEquals("MARIA PARTICIPANTE", lido.getPessoa().getNome());
		assertEquals(3000.0, lido.getVlLucroJun(), 0.001);
		// Todas as palavras em qualquer parte do nome: cada palavra vale sozinha, em qualquer ordem.
		assertEquals(1, scpBC.pesquisarSCP("", ETipoPesquisaNI.COMPLETO, "SCP NORTE", ETipoPesquisaNome.CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME, true).size());
		// The boolean existence check must agree with pesquisarSCP for the same words given in the
		// opposite order.
		assertTrue(scpBC.pesquisarExisteSCP("", ETipoPesquisaNI.COMPLETO, "NORTE SCP", ETipoPesquisaNome.CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME));
		TesteBanco.fechar();
	}

	@Test
	public void socioDeDuasScpTemOsLucrosDasDuasSomados() throws Exception {
		Utils.deletarBancoDeclarante("56678901000191", "2023");
		TesteBanco.criarEAbrir(ETipoNi.PJ, "56678901000191", "SOCIO OSTENSIVO DUAS SCP SA", "2023");
		SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC();
		SociedadeContaParticipacaoParticipanteBC participanteBC = new SociedadeContaParticipacaoParticipanteBC();
		SociedadeContaParticipacaoParticipante participante = null;
		// Each pass saves one SCP and one participant row with the same CPF 56123456741 and a
		// January profit of 1000.0.
		for (String cnpj : new String[] { "52345678000290", "52345678000371" }) {
			SociedadeContaParticipacao scp = scpBC.criarInstancia();
			scp.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
			scp.getPessoa().setNumeroDocumento(cnpj);
			scp.getPessoa().setNome("SCP " + cnpj);
			scpBC.salvar(scp);
			participante = participanteBC.criarInstancia();
			participante.setScp(scp);
			participante.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
			participante.getPessoa().setNumeroDocumento("56123456741");
			participante.getPessoa().setNome("JOSE SOCIO");
			participante.setVlLucroJan(1000.0);
			participanteBC.salvar(participante);
		}

		// participante holds the row from the last pass; the lookup by its person id is expected
		// to cover both SCPs, giving 1000.0 + 1000.0 = 2000.0.
		assertEquals(2000.0, scpBC.obterDividendosRecebidos(participante.getPessoa().getPesId()), 0.001);
		TesteBanco.fechar();
	}

	@Test
	public void scpNumConjuntoContinuaAchadaDepoisDeGanharParticipante() {
		// The SCP enters the HashSet before it has any participant; contains still succeeding
		// afterwards requires that its hash does not change when the participant list grows.
		SociedadeContaParticipacao scp = new SociedadeContaParticipacao(0, new Pessoa(0, ETipoNi.PJ.getTipoNi(), "52345678000100", "SCP PROJETO NORTE"));
		Set<SociedadeContaParticipacao> conjunto = new HashSet<>();
		conjunto.add(scp);
		SociedadeContaParticipacaoParticipante participante = new SociedadeContaParticipacaoParticipante();
		participante.setScp(scp);
		scp.getScpParticipante().add(participante);
		assertTrue(conjunto.contains(scp));
	}
}
