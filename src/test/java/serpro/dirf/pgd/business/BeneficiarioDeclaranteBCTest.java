/*
 * Opens one PJ declaration for the whole class, then saves beneficiaries and their value tables
 * through the BCs and reads them back after clearing the persistence context. Shared helpers build
 * a beneficiary with taxable income for January and February only. Other tests add isentos,
 * judicial, pension, pension-fund, RRA or RII data on top. Each test uses its own NIs because all
 * of them write to the one shared database. NIs repeat only where that is the point: the same PJ
 * under two codes, or the declarant's own NI.
 */
package serpro.dirf.pgd.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.business.verificacaonegocio.VerificacaoRegrasNegocioBC;
import serpro.dirf.pgd.components.table.DirfColuna;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposPensaoAlimenticiaValores;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarValores;
import serpro.dirf.pgd.constant.ECamposRIIValores;
import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.TabelaFactory;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Beneficiários do declarante e as suas telas de valores (rendimentos, isentos, compensação e
 * tributação suspensa, previdência complementar, alimentandos, RRA e RII), gravados e relidos pelos
 * BCs como as telas os gravam, numa declaração PJ criada por TesteBanco.
 */
public class BeneficiarioDeclaranteBCTest {

	/**
	 * Set once in abrirDeclaracao and used as the paying source by every beneficiary and by the
	 * RRA record.
	 */
	private static Dirfs dirfs;

	@BeforeClass
	public static void abrirDeclaracao() throws Exception {
		// Uma pasta de trabalho reaproveitada ainda tem o banco da execução anterior.
		Utils.deletarBancoDeclarante("31415926000171", "2023");
		dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, "31415926000171", "EMPRESA BENEF TESTE", "2023");
	}

	@AfterClass
	public static void fecharDeclaracao() {
		// Only clears the open declaration, so the database stays on disk until the next run
		// deletes it.
		TesteBanco.fechar();
	}

	/** Beneficiário com código e rendimentos tributáveis de janeiro e fevereiro, como Incluir grava. */
	private static BeneficiarioDeclarante gravar(ETipoNi tipo, String ni, String nome, String codigo, double jan, double fev) {
		BeneficiarioDeclaranteBC bc = new BeneficiarioDeclaranteBC();
		// criarInstancia returns a general type, hence the cast.
		BeneficiarioDeclarante b = (BeneficiarioDeclarante) bc.criarInstancia();
		b.setFontePagadora(dirfs);
		// Person id 0 marks a person not yet saved, so salvar persists it along with the
		// beneficiary.
		b.setPessoa(new Pessoa(0, tipo.getTipoNi(), ni, nome));
		// The code is looked up by code, calendar year and DECLARANTE source type, so it must
		// exist for 2023 in that source.
		b.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita(codigo, "2023", ETipoFontePagadora.DECLARANTE));
		// The table from the factory is linked back to b before any values are written into it.
		b.setRendimentos(novaTabela(b, new TabelaFactory(ETipoFontePagadora.DECLARANTE).getRendimento()));
		BdeRendimentoBC.getInstance().setValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, meses(jan, fev), b.getRendimentos());
		bc.salvar(b);
		return b;
	}

	private static ITabela novaTabela(BeneficiarioDeclarante b, ITabela tabela) {
		tabela.setBeneficiario(b);
		return tabela;
	}

	private static ValoresTabela meses(double jan, double fev) {
		ValoresTabela valores = new ValoresTabela();
		// Zeroing first leaves the other ten months at zero instead of unset. For example,
		// meses(5000, 5000) sums to 10000.
		valores.setTodosZero();
		valores.setValorJan(jan);
		valores.setValorFev(fev);
		return valores;
	}

	/** Esvazia o contexto de persistência, para que a leitura seguinte venha do banco, como ao reabrir. */
	private static void esquecerLidos() {
		// clear detaches every loaded entity, so the next load builds fresh objects from the
		// stored rows.
		HibernateUtil.getEntityManagerDirf().clear();
	}

	private static BeneficiarioDeclarante reler(BeneficiarioDeclarante b) {
		esquecerLidos();
		// After a delete, load returns null, which the first test relies on.
		return new BeneficiarioDeclaranteBC().load(b.getBdeId());
	}

	@Test
	public void rendimentosEditadosEBeneficiarioExcluido() {
		BeneficiarioDeclarante pf = gravar(ETipoNi.PF, "33123456773", "JOSE DA SILVA", "0561", 5000, 5000);
		BeneficiarioDeclarante pj = gravar(ETipoNi.PJ, "33141592000110", "FORNECEDOR LTDA", "1708", 10000, 8000);

		// Replaces the January and February values 10000 and 8000 with 10000 and 9000 before
		// update.
		BdeRendimentoBC.getInstance().setValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, meses(10000, 9000), pj.getRendimentos());
		new BeneficiarioDeclaranteBC().update(pj);
		new BeneficiarioDeclaranteBC().delete(pf.getBdeId());

		assertNull(reler(pf));
		ValoresTabela relido = BdeRendimentoBC.getInstance().getValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, reler(pj).getRendimentos());
		// 19000 shows the update replaced the old months. Adding them to the stored 18000 would
		// give 37000.
		assertEquals(19000, relido.getSomaValoresMeses(), 0.001);
	}

	@Test
	public void rendimentoPJEditadoNaoContaOCodigoDeNovo() {
		BeneficiarioDeclarante pj = gravar(ETipoNi.PJ, "33272727000187", "CONSULTORIA CONTA LTDA", "1708", 1000, 1000);
		BdeRendimentoBC.getInstance().setValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, meses(2000, 1000), pj.getRendimentos());
		new BeneficiarioDeclaranteBC().update(pj);
		// The person still counts one code after the edit, so update does not count the same code
		// again.
		assertEquals(1, comprovante(pj).getQtdeCodigos().intValue());
	}

	@Test
	public void codigoPJSemComprovanteExcluidoNaoDescontaOOutroCodigo() {
		// The first beneficiary is saved and never deleted. It stays as the person's other code.
		gravar(ETipoNi.PJ, "33383838000160", "BANCO CONTA SA", "1708", 1000, 0);
		BeneficiarioDeclarante juros = gravar(ETipoNi.PJ, "33383838000160", "BANCO CONTA SA", "5706", 500, 0);
		// Removes the second code for the same NI. The person's comprovante must then count only
		// the remaining code.
		new BeneficiarioDeclaranteBC().delete(juros.getBdeId());
		assertEquals(1, comprovante(juros).getQtdeCodigos().intValue());
	}

	/** Comprovante da pessoa do beneficiário, relido do banco. */
	private static Comprovante comprovante(BeneficiarioDeclarante b) {
		esquecerLidos();
		// Looks up by person id after clearing, so the count comes from the database.
		return new ComprovanteBC().findByPessoa(b.getPessoa().getPesId());
	}

	@Test
	public void declaranteComoBeneficiarioSoNosCodigosPermitidos() {
		// Uses the declaration's own NI from abrirDeclaracao as the beneficiary, with code 3280.
		BeneficiarioDeclarante b = gravar(ETipoNi.PJ, "31415926000171", "EMPRESA BENEF TESTE", "3280", 1000, 0);
		List<RetornoRegraValidacao> erros = new VerificacaoRegrasNegocioBC().getRetornoValidacoesBeneficiarioDeclarante(b, ETipoMsg.VPE, false);
		// Checks only that MSG003_VPE is among the errors, not that it is the only one.
		assertTrue(erros.stream().anyMatch(erro -> erro.getEMensagem() == EMensagem.MSG003_VPE));
	}

	@Test
	public void isentosMensaisEAnuais() {
		BeneficiarioDeclarante b = gravar(ETipoNi.PF, "33234567859", "MARIA DA SILVA", "0561", 5000, 0);
		// The isentos table is added after the first save and persisted by the update below.
		b.setIsentos(novaTabela(b, new TabelaFactory(ETipoFontePagadora.DECLARANTE).getIsento()));
		BdeIsentoBC.getInstance().setValoresPorColuna(ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO, meses(400, 0), b.getIsentos());
		// The annual field takes a string with a dot decimal, and getValorAnualPorColuna reads it
		// back as 250.
		BdeIsentoBC.getInstance().setStringPorColuna(ECamposIsencao.ISENCAO_OUTROS, "250.00", b.getIsentos());
		BdeIsentoBC.getInstance().setStringPorColuna(ECamposIsencao.ISENCAO_OUTROS_DESCRICAO, "BOLSA ESTUDO", b.getIsentos());
		new BeneficiarioDeclaranteBC().update(b);

		ITabela isentos = reler(b).getIsentos();
		assertEquals(400, BdeIsentoBC.getInstance().getValoresPorColuna(ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO, isentos).getSomaValoresMeses(), 0.001);
		assertEquals(250, BdeIsentoBC.getInstance().getValorAnualPorColuna(ECamposIsencao.ISENCAO_OUTROS, isentos), 0.001);
		assertEquals("BOLSA ESTUDO", BdeIsentoBC.getInstance().getStringPorColuna(ECamposIsencao.ISENCAO_OUTROS_DESCRICAO, isentos));
	}

	@Test
	public void compensacaoETributacaoSuspensa() {
		BeneficiarioDeclarante b = gravar(ETipoNi.PF, "33345678934", "ANTONIO PEREIRA", "0561", 5000, 0);
		// One judicial table holds both the compensation and the suspended-taxation columns. The
		// test writes January to one and February to the other, so each sum checks its own column.
		b.setJudiciais(novaTabela(b, new TabelaFactory(ETipoFontePagadora.DECLARANTE).getJudicial()));
		BdeJudicialBC.getInstance().setValoresPorColuna(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, meses(100, 0), b.getJudiciais());
		BdeJudicialBC.getInstance().setValoresPorColuna(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, meses(0, 2000), b.getJudiciais());
		new BeneficiarioDeclaranteBC().update(b);

		ITabela judicial = reler(b).getJudiciais();
		assertEquals(100, BdeJudicialBC.getInstance().getValoresPorColuna(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, judicial).getSomaValoresMeses(), 0.001);
		assertEquals(2000, BdeJudicialBC.getInstance().getValoresPorColuna(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, judicial).getSomaValoresMeses(), 0.001);
	}

	@Test
	public void previdenciaComplementarSomaNaColunaDoRendimento() {
		BeneficiarioDeclarante b = gravar(ETipoNi.PF, "33456789181", "CARLOS SOUZA", "0561", 5000, 5000);
		PpValores pp = PpValoresBC.getInstance().criarInstancia();
		// Links the pension-fund record to b through the view option, which is how saving it
		// reaches b's rendimentos.
		pp.setEntidadeReferenciada(b, EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV);
		pp.setNumeroDocumento("32718281000109");
		pp.setNome("PREVIDENCIA XYZ");
		pp.setTipId(ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem());
		PpValoresBC.getInstance().setValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, meses(1200, 1200), pp);
		PpValoresBC.getInstance().salvar(pp);

		// Two months of 1200 saved on the pension-fund record come out as 2400 in b's pension
		// deduction column after rereading.
		ValoresTabela deducao = BdeRendimentoBC.getInstance().getValoresPorColuna(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA, reler(b).getRendimentos());
		assertEquals(2400, deducao.getSomaValoresMeses(), 0.001);
	}

	/** A grade da previdência indisponível é gravada ao sair dela, quando já não há linha selecionada. */
	@Test
	public void previdenciaIndisponivelGravadaSemLinhaSelecionada() {
		BeneficiarioDeclarante b = gravar(ETipoNi.PF, "33891234589", "MARIA PREVIDENCIA", "0561", 5000, 5000);
		// A 13-row, 5-column grid with formatted values only in row 0: columns 1 and 2 hold
		// 1.200,00 and 300,00.
		DefaultTableModel modelo = new DefaultTableModel(13, 5);
		modelo.setValueAt("1.200,00", 0, 1);
		modelo.setValueAt("300,00", 0, 2);
		JDirfTable grade = new JDirfTable(new Vector<DirfColuna>(), null);
		grade.setModel(modelo);
		// Called with no row selected in the grid. The result is read from b in memory, without
		// saving or rereading.
		BdeRendimentoBC.getInstance().setValoresPrevComplementarIndisponivel(grade, b.getRendimentos(), false);

		ValoresTabela deducao = BdeRendimentoBC.getInstance().getValoresPorColuna(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA, b.getRendimentos());
		// 1200 plus 300 from the two filled cells gives 1500.
		assertEquals(1500, deducao.getSomaValoresMeses(), 0.001);
	}

	@Test
	public void alimentandoSomaNaColunaDaPensao() {
		BeneficiarioDeclarante b = gravar(ETipoNi.PF, "33567891200", "PEDRO LIMA", "0561", 5000, 5000);
		PaDependentes pa = PaDependentesBC.getInstance().criarInstancia();
		pa.setEntidadeReferenciada(b, EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM);
		pa.setNumeroDocumento("33678912311");
		pa.setNome("ANA LIMA");
		pa.setDataNascimento("01/01/2010");
		// The dependency relation is looked up by its code rather than built, so it must exist in
		// the base tables.
		pa.setRedId(RelacaoDependenciaBC.buscar("04").getRedId());
		PaDependentesBC.getInstance().setValoresPorColuna(ECamposPensaoAlimenticiaValores.INFPA_VALOR_PENSAO_ALIMENTICIA, meses(800, 800), pa);
		PaDependentesBC.getInstance().salvar(pa);

		ValoresTabela deducao = BdeRendimentoBC.getInstance().getValoresPorColuna(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, reler(b).getRendimentos());
		// 800 plus 800 saved on the dependent shows up as 1600 in b's pension deduction column.
		assertEquals(1600, deducao.getSomaValoresMeses(), 0.001);
	}

	@Test
	public void rendimentosRecebidosAcumuladamente() {
		RendimentosRecebidosAcumuladamenteDeclaranteBC bc = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		RendimentosRecebidosAcumuladamenteDeclarante rra = (RendimentosRecebidosAcumuladamenteDeclarante) bc.criarInstancia();
		rra.setDirfs(dirfs);
		// RRA codes are looked up under the RRA_DECLARANTE source type, not DECLARANTE.
		rra.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("1889", "2023", ETipoFontePagadora.RRA_DECLARANTE));
		rra.setPessoa(new Pessoa(0, ETipoNi.PF.getTipoNi(), "33789123404", "LUIZA COSTA"));
		rra.setNaturezaRendimento("DIFERENCAS SALARIAIS");
		rra.setNrProcessoRequerimento("12345");
		rra.setRrdValor(new RrdValor());
		new RrdValorBC().setValoresPorColuna(ECamposRRA.RRA_DEDUCAO_REND_TRIBUTAVEL, meses(20000, 0), rra.getRrdValor());
		// The month count is stored as a column value in January, so the sum of months reads back
		// as 12.
		new RrdValorBC().setValoresPorColuna(ECamposRRA.RRA_QUANTIDADE_MESES, meses(12, 0), rra.getRrdValor());
		// RRA records are saved with salvarRra, and the value table goes with them.
		bc.salvarRra(rra);

		esquecerLidos();
		RrdValor relido = new RendimentosRecebidosAcumuladamenteDeclaranteBC().load(rra.getRraId()).getRrdValor();
		assertEquals(20000, new RrdValorBC().getValoresPorColuna(ECamposRRA.RRA_DEDUCAO_REND_TRIBUTAVEL, relido).getSomaValoresMeses(), 0.001);
		assertEquals(12, new RrdValorBC().getValoresPorColuna(ECamposRRA.RRA_QUANTIDADE_MESES, relido).getSomaValoresMeses(), 0.001);
	}

	@Test
	public void rendimentosPagosAEntidadesImunesIsentas() {
		RendimentosImunesIsentosBC bc = new RendimentosImunesIsentosBC();
		RendimentosImunesIsentos rii = bc.criarInstancia();
		// The RII record gets only a person; no declaration is set on it here.
		rii.setPessoa(new Pessoa(0, ETipoNi.PJ.getTipoNi(), "33556677000160", "ASSOCIACAO BENEFICENTE"));
		bc.setValoresPorColuna(ECamposRIIValores.RII_IMUNE, meses(3000, 0), rii);
		bc.setValoresPorColuna(ECamposRIIValores.RII_ISENTO, meses(1500, 0), rii);
		bc.salvar(rii);

		esquecerLidos();
		RendimentosImunesIsentos relido = new RendimentosImunesIsentosBC().load(rii.getRiiId());
		// Reads with the first bc instance, but on the entity the fresh BC loaded after clearing.
		assertEquals(3000, bc.getValoresPorColuna(ECamposRIIValores.RII_IMUNE, relido).getSomaValoresMeses(), 0.001);
		assertEquals(1500, bc.getValoresPorColuna(ECamposRIIValores.RII_ISENTO, relido).getSomaValoresMeses(), 0.001);
	}
}
