/*
 * Builds one declaration with three beneficiaries in codes 0561, 0588 and 1708, then prints each
 * report family through its controller. The text of every preview that opens is collected and
 * disposed, and each test checks names, codes, formatted documents and totals in it. The
 * declaration is created once for the class, reopened before every test and closed once at the
 * end.
 */
package serpro.dirf.pgd.controller.relatorio;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Utils;

/**
 * Cada família de relatórios é impressa pelo seu controlador, como o menu Imprimir faz, sobre uma
 * declaração com dois beneficiários pessoa física em códigos diferentes e um pessoa jurídica; o texto
 * da pré-visualização aberta deve trazer o que foi informado.
 */
public class ImprimirRelatoriosTest {

	private static final String CNPJ = "83456789000117";
	/**
	 * Id of the second beneficiary's Pessoa, kept for the single-beneficiary receipt test.
	 */
	private static int pesIdBruno;

	@BeforeClass
	public static void criarDeclaracao() throws Exception {
		// The assumption fails inside @BeforeClass, so every test in the class is skipped on a
		// headless machine.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// uma pasta de trabalho reaproveitada ainda tem o banco da execução anterior
		Utils.deletarBancoDeclarante(CNPJ, "2023");
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, CNPJ, "INDUSTRIA IMPRIME LTDA", "2023");
		beneficiario(dirfs, "1", "88111111100", "ANA IMPRIME SILVA", "0561", 4321.09);
		pesIdBruno = beneficiario(dirfs, "1", "88222222295", "BRUNO IMPRIME COSTA", "0588", 1234.56);
		beneficiario(dirfs, "2", "81200000000137", "CONSULTORIA IMPRIME SA", "1708", 5000.00);
	}

	@AfterClass
	public static void fechar() {
		TesteBanco.fechar();
	}

	@Before
	public void abrir() {
		// Each test reopens the same declaration before it prints.
		TesteBanco.abrir(CNPJ, "2023");
	}

	@Test
	public void declaracaoCompletaTrazBeneficiariosPorCodigo() throws Exception {
		String texto = imprimir(new DeclaracaoCompletaControlador());
		assertTrue(texto, texto.contains("INDUSTRIA IMPRIME LTDA") && texto.contains("Código 0588") && texto.contains("BRUNO IMPRIME COSTA"));
	}

	@Test
	public void totaisMensaisSomamOMesDoCodigo() throws Exception {
		String texto = imprimir(new TotaisPorCodigoMensalControlador());
		assertTrue(texto, texto.contains("Código 0561") && texto.contains(new DecimalFormat("#,##0.00").format(4321.09)));
	}

	@Test
	public void totaisGeraisEResumo() throws Exception {
		String texto = imprimir(new TotaisPorCodigoGeralControlador());
		// The expected 12,963.27 is January, February and the 13th of the 0561 beneficiary, so it
		// holds only if that code admits the 13th.
		assertTrue(texto, texto.contains("0561") && texto.contains(new DecimalFormat("#,##0.00").format(3 * 4321.09)));
		texto = imprimir(new ResumoDeclaracaoControlador());
		// 2 * (4321.09 + 1234.56 + 5000.00) + 4321.09 = 25,432.39: January and February of all
		// three, plus one 13th, again that of 0561.
		assertTrue(texto, texto.contains("Beneficiários do declarante") && texto.contains(new DecimalFormat("#,##0.00").format(2 * (4321.09 + 1234.56 + 5000.00) + 4321.09)));
	}

	@Test
	public void listasPorBeneficiarioEPorCodigo() throws Exception {
		String texto = imprimir(new ListaBeneficiariosPorBeneficiarioControlador());
		// The documents appear formatted, 88222222295 as 882.222.222-95 and 81200000000137 as
		// 81.200.000/0001-37.
		assertTrue(texto, texto.contains("882.222.222-95") && texto.contains("81.200.000/0001-37"));
		texto = imprimir(new ListaBeneficiariosPorCodigoControlador());
		assertTrue(texto, texto.contains("Código 1708") && texto.contains("CONSULTORIA IMPRIME SA"));
	}

	@Test
	public void comprovantesDeTodosEDeUmBeneficiario() throws Exception {
		String texto = imprimir(new ComprovanteTodosControlador());
		assertTrue(texto, texto.contains("ANA IMPRIME SILVA") && texto.contains("CONSULTORIA IMPRIME SA"));
		texto = imprimir(new ComprovanteUmBeneficiarioControlador(pesIdBruno));
		assertTrue(texto, texto.contains("BRUNO IMPRIME COSTA") && !texto.contains("ANA IMPRIME SILVA"));
	}

	/** Grava o beneficiário do declarante, com rendimento em janeiro, fevereiro e no 13º (se o código o admite) e imposto em janeiro, como a tela o grava. */
	private static int beneficiario(Dirfs dirfs, String tipo, String ni, String nome, String codigo, double valor) {
		BeneficiarioDeclaranteBC bc = new BeneficiarioDeclaranteBC();
		// The tipo string is passed to Pessoa unchanged, "1" for the two persons and "2" for the
		// company.
		BeneficiarioDeclarante beneficiario = (BeneficiarioDeclarante) bc.criarInstancia();
		beneficiario.setDirfs(dirfs);
		beneficiario.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita(codigo, "2023", ETipoFontePagadora.DECLARANTE));
		beneficiario.setPessoa(new Pessoa(0, tipo, ni, nome));
		BdeRendimento rendimento = new BdeRendimento();
		rendimento.setBeneficiario(beneficiario);
		beneficiario.setRendimentos(rendimento);
		ValoresTabela valores = new ValoresTabela();
		valores.setValorJan(valor);
		valores.setValorFev(valor);
		// The 13th takes the value only when the revenue code's getDecimoTerceiro is "T";
		// otherwise it is 0.0.
		valores.setValor13("T".equals(beneficiario.getCodigoReceita().getDecimoTerceiro()) ? valor : 0.0);
		BdeRendimentoBC.getInstance().setValoresPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, valores, rendimento);
		ValoresTabela retido = new ValoresTabela();
		// Tax withheld is only in January, at a tenth of the value, for example 432.109 for
		// 4321.09.
		retido.setValorJan(valor / 10);
		BdeRendimentoBC.getInstance().setValoresPorColuna(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, retido, rendimento);
		bc.salvar(beneficiario);
		// The Pessoa is built with id 0, and the id is read only after salvar.
		return beneficiario.getPessoa().getPesId();
	}

	/** Pede a impressão e devolve o texto das pré-visualizações abertas (que são fechadas em seguida). */
	private static String imprimir(IImprimirControlador controlador) throws Exception {
		controlador.imprimir();
		StringBuilder sb = new StringBuilder();
		// Depois da primeira pré-visualização, espera mais 2 s por outra (comprovantes podem abrir duas).
		for (int i = 0, fim = 600; i < fim; i++) {
			Thread.sleep(100);
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof JasperViewer && frame.isVisible()) {
					// The JasperPrint is taken from JasperViewer's private field viewer and then
					// from JRViewer's private field jasperPrint.
					JasperPrint print = (JasperPrint) campo(campo(frame, JasperViewer.class, "viewer"), JRViewer.class, "jasperPrint");
					for (JRPrintPage pagina : print.getPages()) {
						texto(pagina.getElements(), sb);
					}
					// A disposed frame is no longer visible, so it is not read again on later
					// passes.
					frame.dispose();
					// The loop runs up to 600 passes (60 s); once a viewer is found it ends 20
					// passes later, for example after pass 54 if the first viewer appears on pass
					// 35.
					fim = Math.min(fim, i + 20);
				}
			}
		}
		return sb.toString();
	}

	private static void texto(List<JRPrintElement> elementos, StringBuilder sb) {
		for (JRPrintElement elemento : elementos) {
			if (elemento instanceof JRPrintText) {
				sb.append(((JRPrintText) elemento).getFullText()).append('\n');
			} else if (elemento instanceof JRPrintFrame) {
				texto(((JRPrintFrame) elemento).getElements(), sb);
			}
		}
	}

	/**
	 * Reads a declared field, private ones included, of the given class from the object.
	 */
	private static Object campo(Object objeto, Class<?> classe, String nome) throws Exception {
		Field campo = classe.getDeclaredField(nome);
		campo.setAccessible(true);
		return campo.get(objeto);
	}
}
