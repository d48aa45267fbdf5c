/*
 * Keeps a single shared list of text lines in memory through the INSTANCE singleton.
 */
package serpro.dirf.pgd.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UtilsStringList {
	public static final UtilsStringList INSTANCE = new UtilsStringList();

    private List<String> listaStringsMemoria = new ArrayList<>();

    private UtilsStringList() {
    }

    public void limparListaStringsMemoria() {
        // Replaces the list rather than clearing it, so a list returned earlier keeps its old
        // lines.
        listaStringsMemoria = new ArrayList<>();
    }

    public void adicionarLinhaStringMemoria(String texto) {
        // Null, empty and whitespace-only lines are skipped.
        if (StringUtils.isNotBlank(texto)) {
            listaStringsMemoria.add(texto);
        }
    }

    public List<String> obterListaStringsMemoria() {
        return listaStringsMemoria;
    }
}
