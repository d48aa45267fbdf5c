/*
 * Loads every revenue-code row once into a static multimap and, from that same load, builds a map
 * from a year/declarant/annex/code key to a boolean array indexed by EGruposCodigoReceita
 * ordinals. getListaSemFiltro triggers both loads, so it must run before getListaSemRepetidos or
 * pesquisaGrupo, which read the cached fields directly. The static filters narrow the codes by the
 * open Dirf's calendar year, annex, declarant nature and beneficiary type. The two instance
 * methods probe the CODIGO_RECEITA table with native SQL through the inherited entity manager.
 */
package serpro.dirf.pgd.business;

import com.google.common.collect.ListMultimap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.NoResultException;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.hibernate.exception.SQLGrammarException;

import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.EGruposCodigoReceita;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.ChaveCodigoReceita;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;

public class CodigoReceitaBC extends CodigoReceitaDAO {
	private static final long serialVersionUID = -4874743595090994640L;

	private static final String COD_REC_PGTO_ADM_PUB_PREST_SERV_PJ = "6256";

	/**
	 * Filled by the first getListaSemFiltro call and never reloaded afterwards, even if the open
	 * Dirf changes.
	 */
	private static ListMultimap<String, CodigoReceita> listaSemFiltro;
	/**
	 * Guava's keySet of the multimap, so it holds each distinct key once and reflects the
	 * multimap's current content.
	 */
	private static Set<String> listaSemRepetidos;
	// Chave do mapa é composta pelas chaves da multimap principal acima, e tem como valor um vetor
	// que contém um valor boolean por tipo de grupo, indicando se o código de receita faz parte do tipo
	private static HashMap<ChaveCodigoReceita, boolean[]> mapaCodigoReceita;
	/**
	 * A single instance shared by every pesquisaGrupo call; each call overwrites all four fields
	 * before the lookup.
	 */
	private static ChaveCodigoReceita key = new ChaveCodigoReceita();

	private static CodigoReceitaBC INSTANCE;
	
	/**
	 * Retorna uma instância do Singleton CodigoReceitaBC, inicializando caso seja null
	 *
	 * @return instância única de CodigoReceitaBC
	 */
	public static CodigoReceitaBC getInstance() {
		// The instance is created on the first call, and later calls return that same object.
		if (INSTANCE == null) {
			INSTANCE = new CodigoReceitaBC();
		}
		
		return INSTANCE;
	}
	

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private CodigoReceitaBC() {
	}

	public static ListMultimap<String, CodigoReceita> getListaSemFiltro() {
		// The first call loads the rows and builds mapaCodigoReceita from them; later calls skip
		// both steps.
		if (listaSemFiltro == null) {
			listaSemFiltro = new CodigoReceitaDAO().buscarTodosPorCdRetencao();

			// Inicializa o mapa de grupos dos códigos de receita:
			initMapaCodigoReceita();
		}

		return listaSemFiltro;
	}

	public static Set<String> getListaSemRepetidos() {
		if (listaSemRepetidos == null) {
			// Reads listaSemFiltro directly, so getListaSemFiltro must have run first.
			listaSemRepetidos = listaSemFiltro.keySet();
		}

		return listaSemRepetidos;
	}

	public static Set<String> getListaFontePagadora(ETipoFontePagadora tipoFonte) {
		Set<String> listaFontePagadora = new HashSet<>();

		// The query uses the calendar year of the currently open Dirf; only the code strings are
		// kept, so duplicates collapse in the set.
		List<CodigoReceita> lista = CodigoReceitaBC.getListaPorFontePagadora(DirfsBC.getDirfAberta().getAnoCalendario(), tipoFonte);

		for (CodigoReceita codigo : lista) {
			listaFontePagadora.add(codigo.getCodReceita());
		}

		return listaFontePagadora;
	}

	public static Set<String> getListaExclusivaFontePagadora(ETipoFontePagadora tipoFonte) {
		Set<String> listaExclusivaFontePagadora = new HashSet<>();

		List<CodigoReceita> lista = CodigoReceitaBC.getListaExclusivosPorFontePagadora(DirfsBC.getDirfAberta().getAnoCalendario(), tipoFonte);

		for (CodigoReceita codigo : lista) {
			listaExclusivaFontePagadora.add(codigo.getCodReceita());
		}

		return listaExclusivaFontePagadora;
	}

	/**
	 * Códigos de receita do ano-calendário da Dirf aberta para o tipo de beneficiário
	 *
	 * @param tipoNI tipo de beneficiário
	 * @return conjunto dos códigos de receita
	 */
	public static Set<String> getListaExclusivaTipoBeneficiario(ETipoNi tipoNI) {
		Set<String> listaExclusivaTipoBeneficiario = new HashSet<>();

		List<CodigoReceita> lista = CodigoReceitaBC.getListaPorTipoBeneficiario(DirfsBC.getDirfAberta().getAnoCalendario(), tipoNI);

		for (CodigoReceita codigo : lista) {
			listaExclusivaTipoBeneficiario.add(codigo.getCodReceita());
		}

		return listaExclusivaTipoBeneficiario;
	}

	public static Set<String> getListaIsentosMolestiaGrave(ETipoFontePagadora tipoFonte) {

		// União dos códigos de receita com isenção de Pensão/Proventos de aposentadoria por moléstia grave
		// e dos códigos com isenção por recebimento de resgate de previdência complementar por moléstia grave

		Set<String> listaIsentosMolestia = getListaRIMOG(tipoFonte);
		// getListaRIMOG returns a new set on each call, so adding the RIRPC codes changes no
		// shared state.
		listaIsentosMolestia.addAll(getListaRIRPC(tipoFonte));

		return listaIsentosMolestia;
	}

	public static Set<String> getListaRIMOG(ETipoFontePagadora tipoFonte) {
		// RIMOG - Rendimentos Isentos Molestia Grave
		Set<String> listaIsentosMolestia = new HashSet<>();

		List<CodigoReceita> lista = CodigoReceitaBC.getListaPorFontePagadora(DirfsBC.getDirfAberta().getAnoCalendario(), tipoFonte);

		for (CodigoReceita codigo : lista) {
			// This is a substring test on the raw field, unlike the token tests after the split in
			// initMapaCodigoReceita.
			if ((codigo.getRendimentosIsentos().contains(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getKey()))
					&& (!codigo.getPfPjAmbos().equals("J"))) {
				listaIsentosMolestia.add(codigo.getCodReceita());
			}
		}

		return listaIsentosMolestia;
	}

	public static Set<String> getListaRIRPC(ETipoFontePagadora tipoFonte) {
		// RIRPC - Rendimentos Isentos RecPrevidência Moléstia grave
		Set<String> listaIsentosResgatePrevidMolestia = new HashSet<>();

		List<CodigoReceita> lista = CodigoReceitaBC.getListaPorFontePagadora(DirfsBC.getDirfAberta().getAnoCalendario(), tipoFonte);

		for (CodigoReceita codigo : lista) {
			if ((codigo.getRendimentosIsentos().contains(ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA.getKey()))
					&& (!codigo.getPfPjAmbos().equals("J"))) {
				listaIsentosResgatePrevidMolestia.add(codigo.getCodReceita());
			}
		}

		return listaIsentosResgatePrevidMolestia;
	}

	/**
	 * Keeps a code only when its year, its annex (compared with fonte.toString()), its declarant
	 * nature and its beneficiary letter all match; "A" matches either PF or PJ.
	 */
	public static List<CodigoReceita> getListaParaBeneficiario(ETipoFontePagadora fonte, ETipoNi pfOuPjBeneficiario) {
		List<CodigoReceita> listaFiltrada = new ArrayList<>();

		for (CodigoReceita cr : getListaSemFiltro().values()) {

			if (cr.getAno().equals(DirfsBC.getDirfAberta().getAnoCalendario())) {
				if (cr.getAnexo().equals(fonte.toString())) {
					if (codigoFazParteNaturezaDirfAberta(cr)) {
						if (cr.getPfPjAmbos().equals(pfOuPjBeneficiario.getFOuJ())
								|| cr.getPfPjAmbos().equals("A")) {
							listaFiltrada.add(cr);
						}
					}
				}
			}
		}

		return listaFiltrada;
	}

	/**
	 * The result is ordered by the multimap's values and holds at most one entry per code, taken
	 * from the first accepted annex.
	 */
	public static List<CodigoReceita> getListaParaBeneficiario(HashSet<String> fontesPagadoras) {
		List<CodigoReceita> listaFiltrada = new ArrayList<>();
		HashSet<String> set = new HashSet<>();
		Dirfs dirf = DirfsBC.getDirfAberta();

		for (CodigoReceita cr : getListaSemFiltro().values()) {
			boolean fontePagadoraOk = fontesPagadoras.contains(cr.getAnexo());

			if (cr.getAno().equals(dirf.getAnoCalendario())) {
				if (fontePagadoraOk) {
					if (codigoFazParteNaturezaDirfAberta(cr)) {
						// For example, if the same code appears under two accepted annexes, only
						// the row met first is added.
						if (!set.contains(cr.getCodReceita())) {
							listaFiltrada.add(cr);
							set.add(cr.getCodReceita()); // Evita repetição do código de receita na lista.
						}
					}
				}
			}
		}

		return listaFiltrada;
	}

	/**
	 * Checks whether the open Dirf's declarant-nature digit appears anywhere in the code's
	 * naturezaDeclarante string. For example, nature 1 against "1;2;3;8" yields true.
	 */
	public static boolean codigoFazParteNaturezaDirfAberta(CodigoReceita cr) {
		Short codNatureza = DirfsBC.getDirfAberta().getInNaturezadeclarante();
		boolean codigoFazParteNatureza = cr.getNaturezaDeclarante().indexOf(DirfsBC.getDirfAberta().getInNaturezadeclarante().toString()) >= 0;

		if (!codigoFazParteNatureza) {

			// This fallback runs only when the direct check failed and the Dirf is flagged as a
			// public foundation with a state or federal public-body nature.
			if ((DirfsBC.getDirfAberta().isFundacaoPublica())
					&& ((codNatureza == ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getCodigo()) || (codNatureza == ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()))) {
				// In that case the code is accepted if it allows the private legal-entity nature
				// instead.
				codigoFazParteNatureza = cr.getNaturezaDeclarante().indexOf(ETipoNatureza.PESSOA_JURIDICA_PRIVADO.getCodigo().toString()) >= 0;
			}
		}

		return codigoFazParteNatureza;
	}

	public static CodigoReceita loadFromString(List<String> strings, String anoCalendario, ETipoFontePagadora tipoFontePagadora, Short naturezaDeclarante) {
		// Only the element at index 1 is used as the code; a list with fewer than two elements
		// throws IndexOutOfBoundsException.
		String cod = strings.get(1);
		return findByCodigoReceita(cod, anoCalendario, tipoFontePagadora, naturezaDeclarante);
	}

	/**
	 * Monta o mapa de grupos de cada código de receita carregado
	 */
	public static void initMapaCodigoReceita() {
		// Rebuilt from scratch from listaSemFiltro, which must already be loaded. Rows with an
		// equal key overwrite earlier entries.
		mapaCodigoReceita = new HashMap<>();

		for (CodigoReceita codrec : listaSemFiltro.values()) {
			ChaveCodigoReceita chave = new ChaveCodigoReceita();
			chave.setAno(codrec.getAno());
			chave.setDeclarante(codrec.getDeclarante());
			chave.setAnexo(codrec.getAnexo());
			chave.setCodigo(codrec.getCodReceita());

			// One slot per group constant; any slot not assigned below stays false.
			boolean[] flags = new boolean[EGruposCodigoReceita.values().length];

			// Splitting on ";" makes the checks exact-token ones. For example, "1;13" contains "1"
			// and "13" but not "3". An empty field splits to a single "", so every NAO_PERMITE
			// flag set from that list becomes true.
			List<String> isentos = Arrays.asList(codrec.getRendimentosIsentos().split(";"));
			List<String> deducoes = Arrays.asList(codrec.getDeducao().split(";"));
			List<String> natureza = Arrays.asList(codrec.getNaturezaDeclarante().split(";"));

			// The NAO_PERMITE flags are negations: a flag is true when its exemption number is
			// absent from the list.
			flags[EGruposCodigoReceita.NAO_PERMITE_PARCELA_ISENTA_APOSENTADORIA.ordinal()] = !isentos.contains("1");
			flags[EGruposCodigoReceita.NAO_PERMITE_DIARIAS_AJUDA_CUSTO.ordinal()] = !isentos.contains("2");
			flags[EGruposCodigoReceita.NAO_PERMITE_RESCISAO_E_PDV.ordinal()] = !isentos.contains("3");
			flags[EGruposCodigoReceita.NAO_PERMITE_ABONO_PECUNIARIO.ordinal()] = !isentos.contains("4");
			flags[EGruposCodigoReceita.NAO_PERMITE_RENDIMENTOS_ISENTOS_OUTROS.ordinal()] = !isentos.contains("5");
			flags[EGruposCodigoReceita.NAO_PERMITE_LUCROS_DIVIDENDOS.ordinal()] = !isentos.contains("6");
			flags[EGruposCodigoReceita.NAO_PERMITE_VALORES_PAGOS_TITULAR_SOCIO.ordinal()] = !isentos.contains("7");
			flags[EGruposCodigoReceita.NAO_PERMITE_PENSAO_APOSENTADORIA_MOLESTIA.ordinal()] = !isentos.contains("8");
			flags[EGruposCodigoReceita.NAO_PERMITE_BOLSA_MEDICO_RESIDENTE.ordinal()] = !isentos.contains("10");
			flags[EGruposCodigoReceita.NAO_PERMITE_COMPLEMENTACAO_APOSENTADORIA.ordinal()] = !isentos.contains("11");
			flags[EGruposCodigoReceita.NAO_PERMITE_JUROS_ATRASO_REMUNERACAO.ordinal()] = !isentos.contains("13");
			// RIRPC - Rendimentos Isentos RecPrevidência Moléstia grave
			flags[EGruposCodigoReceita.NAO_PERMITE_RESGATE_PREVIDENCIA_MOLESTIA.ordinal()] = !isentos.contains("14");

			// Deduction as a whole is blocked only when the raw field is empty, while each
			// specific deduction below is blocked when its number is missing.
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO.ordinal()] = codrec.getDeducao().isEmpty();
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_OFICIAL.ordinal()] = !deducoes.contains("1");
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_PRIVADA.ordinal()] = !deducoes.contains("2");
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PENSAO_ALIM.ordinal()] = !deducoes.contains("3");
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_DEPENDENTES.ordinal()] = !deducoes.contains("4");
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FAPI.ordinal()] = !deducoes.contains("5");
			// Planos de Seguridade Social de Servidores Públicos - FUNPRESP
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FUNPRESP.ordinal()] = !deducoes.contains("6");
			// Desconto Simplificado
			flags[EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_DESCONTO_SIMPLIFICADO.ordinal()] = !deducoes.contains("7");

			// Only "T" allows the thirteenth-salary and suspended-liability entries; any other
			// value sets the blocking flag.
			flags[EGruposCodigoReceita.NAO_PERMITE_DECIMO_TERCEIRO.ordinal()] = !codrec.getDecimoTerceiro().equals("T");
			flags[EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA.ordinal()] = !codrec.getSubjudice().equals("T");

			// The nature flags are positive: each is true when its digit is listed.
			flags[EGruposCodigoReceita.NATUREZA_PESSOA_JURIDICA_PRIVADO.ordinal()] = natureza.contains("0");
			flags[EGruposCodigoReceita.NATUREZA_ORGAO_PUBLICA_FEDERAL.ordinal()] = natureza.contains("1");
			flags[EGruposCodigoReceita.NATUREZA_ORGAO_PUBLICA_ESTADUAL.ordinal()] = natureza.contains("2");
			flags[EGruposCodigoReceita.NATUREZA_EMPRESA_PUBLICA_FEDERAL.ordinal()] = natureza.contains("3");
			flags[EGruposCodigoReceita.NATUREZA_EMPRESA_PUBLICA_ESTADUAL.ordinal()] = natureza.contains("4");
			flags[EGruposCodigoReceita.NATUREZA_ENTIDADE_USO_RESTRITO.ordinal()] = natureza.contains("8");
			// This flag comes from the declarant field, not from the nature list.
			flags[EGruposCodigoReceita.NATUREZA_PESSOA_FISICA.ordinal()] = codrec.getDeclarante().equals("F");

			String pfpj = codrec.getPfPjAmbos();
			// The value "A" sets both beneficiary flags.
			flags[EGruposCodigoReceita.BENEFICIARIO_PF.ordinal()] = (pfpj.equals("F") || pfpj.equals("A"));
			flags[EGruposCodigoReceita.BENEFICIARIO_PJ.ordinal()] = (pfpj.equals("J") || pfpj.equals("A"));

			mapaCodigoReceita.put(chave, flags);
		}
	}

	/**
	 * Informa se o código de receita faz parte do grupo
	 *
	 * @param codigoReceita código de receita pesquisado
	 * @param grupo grupo pesquisado
	 * @return true se o código faz parte do grupo; false se não faz ou se o código é null
	 */
	public static boolean pesquisaGrupo(CodigoReceita codigoReceita, EGruposCodigoReceita grupo) {
		// A null code yields false without touching the map.
		if (codigoReceita == null) {
			return false;
		} else {
			key.setAno(codigoReceita.getAno());
			key.setDeclarante(codigoReceita.getDeclarante());
			key.setAnexo(codigoReceita.getAnexo());
			key.setCodigo(codigoReceita.getCodReceita());

			// mapaCodigoReceita must already be built. A code whose key has no entry makes get
			// return null, and the indexing then throws NullPointerException.
			return mapaCodigoReceita.get(key)[grupo.ordinal()];
		}
	}

	/**
	 * @return boolean informando se tabela CODIGO_RECEITA já contém o código 6256 com as naturezas de declarante 1;2;3;8
	 */
	public boolean codigoReceitaIsencaoIRPJAtualizado() {
		// The LIKE pattern has no wildcards, so it matches only a column value exactly equal to
		// "1;2;3;8".
		String sql = " SELECT * FROM CODIGO_RECEITA WHERE COD_RECEITA = '6256' AND NATUREZA_DECLARANTE LIKE ('1;2;3;8') LIMIT 1; ";

		Query query = getEntityManager().createNativeQuery(sql);

		try {
			// Any returned row means the table is up to date; an empty result raises
			// NoResultException, which yields false.
			query.getSingleResult();
			return true;
		} catch (NoResultException e) {
			return false;
		} catch (PersistenceException e) {
			// A SQL grammar failure, such as an absent table or column, is read as "not updated";
			// other persistence errors are wrapped and rethrown.
			if (e.getCause() instanceof SQLGrammarException) {
				return false;
			} else {
				throw new PersistenceException(e);
			}
		}
	}

	/**
	 * @return boolean informando se tabela CODIGO_RECEITA já contém o rendimento isento 13 para algum dos
	 * códigos de receita 1895, 5936 ou 1889 com declarante pessoa física
	 */
	public boolean campoRendimentosIsentosAtualizado() {
		// "%13%" is a substring match, so a value such as "1;130" would also satisfy it.
		String sql = " SELECT * FROM CODIGO_RECEITA WHERE COD_RECEITA IN ('1895', '5936', '1889') AND DECLARANTE = 'F' AND RENDIMENTOS_ISENTOS LIKE ('%13%') LIMIT 1; ";

		Query query = getEntityManager().createNativeQuery(sql);

		try {
			query.getSingleResult();
			return true;
		} catch (NoResultException e) {
			return false;
		} catch (PersistenceException e) {
			if (e.getCause() instanceof SQLGrammarException) {
				return false;
			} else {
				throw new PersistenceException(e);
			}
		}
	}

	public static boolean ehCodRecPgtoAdmPubPrestacaoServicoPJ(String codigoReceita) {
		// An exact string comparison against "6256".
		return codigoReceita.equals(CodigoReceitaBC.COD_REC_PGTO_ADM_PUB_PREST_SERV_PJ);
	}
}
