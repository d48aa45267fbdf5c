package serpro.dirf.pgd.business;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EGruposCodigoReceita;
import serpro.dirf.pgd.domain.ChaveCodigoReceita;
import serpro.dirf.pgd.domain.CodigoReceitaRemessa;
import serpro.dirf.pgd.persistence.CodigoReceitaRemessaDAO;

/**
 * Remittance income codes, loaded once and kept in static fields for the whole application.
 */
public class CodigoReceitaRemessaBC extends CodigoReceitaRemessaDAO {
	private static final long serialVersionUID = -3179689970853249939L;

	private static Map<String, CodigoReceitaRemessa> lista;
	// Chave do mapa é composta pelo código de receita com ano-calendário corrente, sem declarante e sem anexo,
	// e tem como valor um vetor que contém um valor boolean por tipo de grupo, indicando se o código de receita faz parte do tipo
	private static HashMap<ChaveCodigoReceita, boolean[]> mapaCodigoReceita;
	private static ChaveCodigoReceita key = new ChaveCodigoReceita();

	public static CodigoReceitaRemessa buscar(String remCrId) {
		if (lista == null) {
			// Loading happens on the first call only. Any id, including "", triggers it, and an
			// unknown id returns null.
			lista = new CodigoReceitaRemessaDAO().buscarTodos();

			// Inicializa o mapa de grupos dos códigos de receita:
			initMapaCodigoReceita();
		}
		return lista.get(remCrId);
	}

	/**
	 * Monta o mapa de naturezas e tipos de beneficiário de cada código de receita carregado
	 */
	public static void initMapaCodigoReceita() {
		mapaCodigoReceita = new HashMap<>();

		for (CodigoReceitaRemessa codrec : lista.values()) {
			ChaveCodigoReceita chave = new ChaveCodigoReceita();
			// Keys use only the current calendar year and the code, with empty declarant and
			// annex. pesquisaGrupo must build its key the same way or lookups miss.
			chave.setAno(Constantes.ANOCALENDARIOCORRENTE_STR);
			// Sem declarante.
			chave.setDeclarante("");
			chave.setAnexo(""); //Sem fonte pagadora.

			chave.setCodigo(codrec.getRemcrId());

			boolean[] flags = new boolean[EGruposCodigoReceita.values().length];

			List<String> natureza = Arrays.asList(codrec.getNaturezasValidas().split(";"));

			flags[EGruposCodigoReceita.NATUREZA_PESSOA_JURIDICA_PRIVADO.ordinal()] = natureza.contains("0");
			flags[EGruposCodigoReceita.NATUREZA_ORGAO_PUBLICA_FEDERAL.ordinal()] = natureza.contains("1");
			flags[EGruposCodigoReceita.NATUREZA_ORGAO_PUBLICA_ESTADUAL.ordinal()] = natureza.contains("2");
			flags[EGruposCodigoReceita.NATUREZA_EMPRESA_PUBLICA_FEDERAL.ordinal()] = natureza.contains("3");
			flags[EGruposCodigoReceita.NATUREZA_EMPRESA_PUBLICA_ESTADUAL.ordinal()] = natureza.contains("4");
			flags[EGruposCodigoReceita.NATUREZA_ENTIDADE_USO_RESTRITO.ordinal()] = natureza.contains("8");
			// Here natural person is read from nature "9" in the valid-natures list.
			flags[EGruposCodigoReceita.NATUREZA_PESSOA_FISICA.ordinal()] = natureza.contains("9");

			String pfpj = codrec.getTpBeneficiario();
			flags[EGruposCodigoReceita.BENEFICIARIO_PF.ordinal()] = (pfpj.equals("F") || pfpj.equals("A"));
			flags[EGruposCodigoReceita.BENEFICIARIO_PJ.ordinal()] = (pfpj.equals("J") || pfpj.equals("A"));

			mapaCodigoReceita.put(chave, flags);
		}
	}

	/**
	 * Informa se o código de receita faz parte do grupo, carregando os códigos caso ainda não carregados
	 *
	 * @param codigoReceita código de receita pesquisado
	 * @param grupo grupo pesquisado
	 * @return true se o código faz parte do grupo
	 */
	public static boolean pesquisaGrupo(CodigoReceitaRemessa codigoReceita, EGruposCodigoReceita grupo) {
		if (mapaCodigoReceita == null) {
			// Calling buscar with an empty id only forces the load. Its result is discarded.
			buscar("");
		}

		key.setAno(Constantes.ANOCALENDARIOCORRENTE_STR);
		// Sem declarante.
		key.setDeclarante("");
		key.setAnexo(""); //Sem fonte pagadora.

		key.setCodigo(codigoReceita.getRemcrId());

		// An id missing from the loaded map gives null, and indexing it throws
		// NullPointerException.
		return mapaCodigoReceita.get(key)[grupo.ordinal()];
	}
}
