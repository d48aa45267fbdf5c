/*
 * Maps the three private-pension kinds between an ordem code, a display description and a key
 * string. Lookup goes by ordem through getEnum or getDescricaoPorCodigo, which give the same
 * answer, or by exact description through getCodigoPorDescricao; each returns null when nothing
 * matches.
 */
package serpro.dirf.pgd.constant;

import java.util.ArrayList;
import java.util.List;

public enum ETipoPrevidencia {
	PREVIDENCIA_PRIVADA(0,"Previdência privada","2"),
	FAPI(1,"FAPI","5"),
        FUNPRESP(2, "Funpresp", "6");

	private final int ordem;
	private final String descricao;
	private String key;

        ETipoPrevidencia(int ordem, String descricao, String key) {
		this.ordem = ordem;
		this.descricao = descricao;
		this.key = key;
	}
	
	public int getOrdem() {
		return this.ordem;
	}

	public String getDescricao() {
		return this.descricao;
	}
	
	public String getKey() {
		return this.key;
	}

	/**
	 * Checks the ordem codes one after another, so getEnum(1) returns FAPI and getEnum(3) returns
	 * null.
	 */
	public static ETipoPrevidencia getEnum(int ordem) {
		if (ordem == PREVIDENCIA_PRIVADA.getOrdem()){
			return PREVIDENCIA_PRIVADA;
                    }else {
                        if (ordem == FAPI.getOrdem()) {
                            return FAPI;
                        }else {
                            if (ordem == FUNPRESP.getOrdem()) {
                                return FUNPRESP;
                            }
                        }
                    }

		return null;
	}
		
	/**
	 * Same mapping as getEnum despite the name: the result is the constant itself, not its
	 * description.
	 */
	public static ETipoPrevidencia getDescricaoPorCodigo(int ordem) {
		if (ordem == PREVIDENCIA_PRIVADA.getOrdem()){
			return PREVIDENCIA_PRIVADA;
                    }else {
                        if (ordem == FAPI.getOrdem()) {
                            return FAPI;
			}else {
                            if (ordem == FUNPRESP.getOrdem()) {
                                return FUNPRESP;
                            }
                        }
                    }

		return null;
	}
	
	/**
	 * Exact, case-sensitive match on descricao, so "fapi" returns null; a null argument throws
	 * NullPointerException because equals is called on it.
	 */
	public static ETipoPrevidencia getCodigoPorDescricao(String descricao) {
		if (descricao.equals(PREVIDENCIA_PRIVADA.getDescricao())){
			return PREVIDENCIA_PRIVADA;
                } else {
                    if (descricao.equals(FAPI.getDescricao())) {
                        return FAPI;
                    } else {
                        if (descricao.equals(FUNPRESP.getDescricao())) {
                            return FUNPRESP;
                        }
                    }
                }
		
		return null;
	}


    /**
     * Descriptions come out in declaration order: "Previdência privada", "FAPI", "Funpresp".
     */
    public static List<String> getETipoPrevidenciaPorCodigo() {
        List<String> lista = new ArrayList<String>();
        for (ETipoPrevidencia relDep : ETipoPrevidencia.values()) {
            lista.add(relDep.getDescricao());
        }
        return lista;
    }	
}
