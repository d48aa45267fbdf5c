/*
 * Reads the whole TipoRendimentoRemessa table through the inherited findByJPQL, either as a map
 * keyed by remtrId for lookup by id or as a list ordered by that id.
 */
package serpro.dirf.pgd.persistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.domain.TipoRendimentoRemessa;
import serpro.dirf.pgd.util.HibernateUtil;

public class TipoRendimentoRemessaDAO extends JPACrud<TipoRendimentoRemessa, Integer> {

    private static final long serialVersionUID = 1L;

    @Override
    public void createEntityManager() {
        setEntityManager(HibernateUtil.createEmDirf());

    }

    public Map<Integer, TipoRendimentoRemessa> buscarTodos() {
        String jpql = "Select rend from TipoRendimentoRemessa rend";

        List<TipoRendimentoRemessa> lista = this.findByJPQL(jpql);
        Map<Integer, TipoRendimentoRemessa> tipoRendMap = new HashMap<>();
        Iterator<TipoRendimentoRemessa> iterator = lista.iterator();
        while (iterator.hasNext()) {
            TipoRendimentoRemessa tipoRendimento = iterator.next();
            // Rows are keyed by getRemtrId, and if two rows share an id the later one replaces the
            // earlier in the map.
            tipoRendMap.put(tipoRendimento.getRemtrId(), tipoRendimento);
        }
        return tipoRendMap;
    }

    public List<TipoRendimentoRemessa> buscarTodosOrdemPorId() {
        String jpql = "Select rend from TipoRendimentoRemessa rend order by rend.remtrId";
        return this.findByJPQL(jpql);
    }
}
