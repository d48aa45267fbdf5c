/*
 * Drives PesquisarBeneficiarioControlador against a dynamic proxy view backed by a map of method
 * names to values. The tests put search criteria under getter names, call OKTratador, and read the
 * list the controller passed to setListaBeneficiario. Three individual beneficiaries are saved
 * first for the same declarant. posicionar is overridden to capture the chosen destination instead
 * of moving the screen. Both tests recreate the same declarant database, so each works only with
 * the three beneficiaries it saves.
 */
package serpro.dirf.pgd.controller;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.factory.TabelaFactory;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;

/**
 * Pesquisar beneficiário (Ferramentas), como o menu a abre: por NI e por nome sobre vários
 * beneficiários, e o resultado escolhido vira o destino do posicionamento na tela do declarante.
 * A tela de pesquisa é substituída por uma que devolve os critérios e guarda a lista exibida.
 */
public class PesquisarBeneficiarioControladorTest {

	/**
	 * Keys are view method names. JUnit creates a new test instance per method, so each test
	 * starts with an empty map.
	 */
	private final Map<String, Object> tela = new HashMap<String, Object>();

	@Test
	public void pesquisaPorNiEPorNomeEPosicionaNoEscolhido() throws Exception {
		Utils.deletarBancoDeclarante("55234567000114", "2023");
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, "55234567000114", "PESQUISA TESTE LTDA", "2023");
		gravar(dirfs, "55345678995", "ANA PESQUISADA");
		gravar(dirfs, "55456789051", "BRUNO PESQUISADO");
		gravar(dirfs, "55567890109", "CARLA OUTRA");

		final IOndePosicionar[] destino = new IOndePosicionar[1];
		IVisao visao = visao();
		// The CPF is given masked and must match the stored digits of the second beneficiary only.
		tela.put("getParamNI", "554.567.890-51");
		tela.put("getOpcaoPesquisaNI", ETipoPesquisaNI.COMPLETO);
		tela.put("getParamNome", "");
		// This name option stays in place for the later name search by "ANA".
		tela.put("getOpcaoPesquisaNome", ETipoPesquisaNome.AMBOS_IGUAL_PARTE_INICIAL_NOME);
		tela.put("getCdRetencao", "");
		// The null arguments are enough because only OKTratador and posicionarTratador are
		// exercised, and posicionar is captured instead of run.
		PesquisarBeneficiarioControlador controlador = new PesquisarBeneficiarioControlador(visao, null, null) {
			@Override
			public void posicionar(IOndePosicionar ondePosicionar) {
				destino[0] = ondePosicionar;
			}
		};

		controlador.OKTratador();
		List<?> achados = (List<?>) tela.get("setListaBeneficiario");
		assertEquals(1, achados.size());
		assertEquals("BRUNO PESQUISADO", ((IBeneficiario) achados.get(0)).getPessoa().getNome());

		// With the NI cleared, "ANA" at the start of the name matches one of the three
		// beneficiaries.
		tela.put("getParamNI", "");
		tela.put("getParamNome", "ANA");
		controlador.OKTratador();
		achados = (List<?>) tela.get("setListaBeneficiario");
		assertEquals(1, achados.size());

		// The proxy returns this object when the controller asks for the selected beneficiary.
		tela.put("getBeneficiarioSelecionado", achados.get(0));
		controlador.posicionarTratador();
		// The destination must be the declarant's beneficiaries view, pointing at the chosen
		// beneficiary's CPF.
		assertEquals(EViewOption.DECLARANTE_BENEFICIARIOS, destino[0].getDirfVisao());
		assertEquals("55345678995", destino[0].getBeneficiario().getPessoa().getNumeroDocumento());
		TesteBanco.fechar();
	}

	@Test
	public void pesquisaPorTodasAsPalavrasEmQualquerParteDoNome() throws Exception {
		// This is the same CNPJ as the other test. Deleting it first keeps the tests independent
		// of run order.
		Utils.deletarBancoDeclarante("55234567000114", "2023");
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, "55234567000114", "PESQUISA TESTE LTDA", "2023");
		gravar(dirfs, "55345678995", "MARIA DA SILVA");
		gravar(dirfs, "55456789051", "JOSE DA COSTA SILVA");
		gravar(dirfs, "55567890109", "CARLA SILVA");
		tela.put("getParamNI", "");
		tela.put("getOpcaoPesquisaNI", ETipoPesquisaNI.COMPLETO);
		tela.put("getParamNome", "DA SILVA");
		tela.put("getOpcaoPesquisaNome", ETipoPesquisaNome.AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME);
		tela.put("getCdRetencao", "");

		new PesquisarBeneficiarioControlador(visao(), null, null).OKTratador();
		// "DA" and "SILVA" apart in "JOSE DA COSTA SILVA" still match; "CARLA SILVA" lacks "DA".
		assertEquals(2, ((List<?>) tela.get("setListaBeneficiario")).size());
		TesteBanco.fechar();
	}

	/** A tela de pesquisa: devolve os critérios postos em tela e guarda a lista exibida. */
	private IVisao visao() {
		return (IVisao) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IVisao.class, IPesquisarBeneficiarioVisao.class }, (proxy, metodo, args) -> {
					// Only non-null lists are stored, so a call that clears the list with null
					// does not erase the last result.
					if (metodo.getName().startsWith("setLista") && args[0] != null) {
						tela.put(metodo.getName(), args[0]);
					}
					Object valor = tela.get(metodo.getName());
					// An unset boolean getter answers FALSE because a proxy that returns null for
					// a primitive return type throws NullPointerException. Every other call
					// returns the stored value or null.
					return valor == null && metodo.getReturnType() == boolean.class ? Boolean.FALSE : valor;
				});
	}

	/** Beneficiário PF do declarante com o código 0561, como Incluir grava. */
	private static void gravar(Dirfs dirfs, String cpf, String nome) {
		BeneficiarioDeclaranteBC bc = new BeneficiarioDeclaranteBC();
		BeneficiarioDeclarante b = (BeneficiarioDeclarante) bc.criarInstancia();
		// The beneficiary is attached to the declaration as its paying source, with revenue code
		// 0561 looked up for declarant sources in 2023.
		b.setFontePagadora(dirfs);
		b.setPessoa(new Pessoa(0, ETipoNi.PF.getTipoNi(), cpf, nome));
		b.setCodigoReceita(CodigoReceitaDAO.findByCodigoReceita("0561", "2023", ETipoFontePagadora.DECLARANTE));
		// An empty rendimentos table is created and linked back to the beneficiary before saving.
		b.setRendimentos(new TabelaFactory(ETipoFontePagadora.DECLARANTE).getRendimento());
		b.getRendimentos().setBeneficiario(b);
		bc.salvar(b);
	}
}
