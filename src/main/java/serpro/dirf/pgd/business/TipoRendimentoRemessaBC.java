package serpro.dirf.pgd.business;

import java.util.Map;

import serpro.dirf.pgd.domain.TipoRendimentoRemessa;
import serpro.dirf.pgd.persistence.TipoRendimentoRemessaDAO;

public class TipoRendimentoRemessaBC extends TipoRendimentoRemessaDAO {

	private static final long serialVersionUID = 1L;
	private static Map<Integer, TipoRendimentoRemessa> lista;

	public static TipoRendimentoRemessa buscar(int remTrId)
    {
        // carrega todos os tipos na primeira busca e reutiliza o mapa depois
        if (lista == null)
        {
            lista = new TipoRendimentoRemessaDAO().buscarTodos();
        }

        // An unknown remTrId returns null. Types added after the first load are not seen.
        return lista.get(remTrId);
    }

}
