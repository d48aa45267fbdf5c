/*
 * Records, for each ETipoNatureza, the EAtributo indicators it allows, built once in a static
 * block into a Guava list multimap. isIndicadorPertenceNatureza answers membership queries against
 * that multimap. The query first checks the multimap and then applies one extra rule that is kept
 * outside it.
 */
package serpro.dirf.pgd.constant;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

/**
 * Classe que controla os indicadores de cada tipo de natureza.
 */
public class ETipoNaturezaIndicadores {

	/**
	 * Written only in the static initializer and only read afterwards. ArrayListMultimap keeps
	 * insertion order and would accept duplicate pairs, but the block below never inserts one.
	 */
	private static final Multimap<ETipoNatureza, EAtributo> lookup = ArrayListMultimap
			.create();

	static {
		for (final ETipoNatureza key : ETipoNatureza.values()) {
			switch (key) {
				// Private and restricted-use entities share the same six indicators; restricted
				// use additionally gets DEC_FUNDACAO_PUBLICA.
				case PESSOA_JURIDICA_PRIVADO:
				case ENTIDADE_USO_RESTRITO:
					lookup.put(key, EAtributo.DEC_PLANO_PRIVADO);
					lookup.put(key, EAtributo.DEC_REMESSA_EXTERIOR);
					lookup.put(key, EAtributo.DEC_FUNDO_CLUBE);
					lookup.put(key, EAtributo.DEC_PROCESSO);
					lookup.put(key, EAtributo.DEC_SCP);
					lookup.put(key, EAtributo.DEC_IMUNE_ISENTO);
					if(key.equals(ETipoNatureza.ENTIDADE_USO_RESTRITO))
						lookup.put(key, EAtributo.DEC_FUNDACAO_PUBLICA);
					break;
				// Public companies get four indicators here and no DEC_IMUNE_ISENTO; the federal
				// one gains that indicator only through the query method.
				case EMPRESA_PUBLICA_ESTADUAL:
				case EMPRESA_PUBLICA_FEDERAL:
					lookup.put(key, EAtributo.DEC_PLANO_PRIVADO);
					lookup.put(key, EAtributo.DEC_REMESSA_EXTERIOR);
					lookup.put(key, EAtributo.DEC_FUNDO_CLUBE);
					lookup.put(key, EAtributo.DEC_PROCESSO);
					break;
				case ORGAO_PUBLICA_ESTADUAL:
				case ORGAO_PUBLICA_FEDERAL:
					lookup.put(key, EAtributo.DEC_PLANO_PRIVADO);
					lookup.put(key, EAtributo.DEC_REMESSA_EXTERIOR);
					lookup.put(key, EAtributo.DEC_FUNDACAO_PUBLICA);
					break;
				case PESSOA_FISICA:
					lookup.put(key, EAtributo.DEC_TITULAR_NOT_REG);
					lookup.put(key, EAtributo.DEC_PLANO_PRIVADO);
					lookup.put(key, EAtributo.DEC_SCP);
					lookup.put(key, EAtributo.DEC_REMESSA_EXTERIOR);
					lookup.put(key, EAtributo.DEC_DECLARANTE_FALECIDO);
					break;
				// Every current ETipoNatureza has a case, so a newly added constant would land
				// here and allow no indicator.
				default:
					break;
			}
		}
	}

	/**
	 * Verifica se o indicador pertence a natureza juridica
	 * 
	 * @param key
	 *            {ETipoNatureza=tipo}
	 * @param indicador
	 *            {EAtributo=indicador}
	 * @return boolean
	 */
	public static boolean isIndicadorPertenceNatureza(final ETipoNatureza key,
			final EAtributo indicador) {

		// Multimap.get on a key with no entries returns an empty collection, not null, so contains
		// is simply false. For example, EMPRESA_PUBLICA_FEDERAL with DEC_IMUNE_ISENTO misses the
		// multimap but passes the check below and returns true, while EMPRESA_PUBLICA_ESTADUAL
		// with the same indicator returns false.
		boolean naturezaPermiteAtributo = lookup.get(key).contains(indicador);
		// Empresa pública federal e órgão público federal também aceitam o
		// indicador de imune/isento.
		if (!naturezaPermiteAtributo)
			if (indicador.equals(EAtributo.DEC_IMUNE_ISENTO)
					&& (key.equals(ETipoNatureza.EMPRESA_PUBLICA_FEDERAL) || key
							.equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL)))
				naturezaPermiteAtributo = true;

		return naturezaPermiteAtributo;
	}
}
