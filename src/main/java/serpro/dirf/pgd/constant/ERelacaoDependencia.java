package serpro.dirf.pgd.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que identifica a relação de dependencia existente entre um dependente e um titular
 * 
 */
public enum ERelacaoDependencia {

    /**
     * Codes are zero-padded two-digit strings with gaps (03, 04, 06, 08, 10). Lookups compare
     * exact text, so "3" or "05" finds nothing.
     */
    COMPANHEIRO("03", "Cônjuge/Companheiro(a)"),
    FILHO("04", "Filho(a)"),
    ENTEADO("06", "Enteado(a)"),
    PAI_MAE("08", "Pai/Mãe"),
    AGREGADO_OUTROS("10","Agregado/Outros");

    private final String codigo;
    private final String descricao;

    private ERelacaoDependencia(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Same lookup as getDescricaoPorCodigo except for null. A null id throws NullPointerException
     * here, and an unknown code returns null.
     */
    public static ERelacaoDependencia getEnum(String id) {

        if (id.equals(COMPANHEIRO.getCodigo()))
            return COMPANHEIRO;

        if (id.equals(FILHO.getCodigo()))
            return FILHO;

        if (id.equals(ENTEADO.getCodigo()))
            return ENTEADO;

        if (id.equals(PAI_MAE.getCodigo()))
        	return PAI_MAE;
        
        if (id.equals(AGREGADO_OUTROS.getCodigo()))
        	return AGREGADO_OUTROS;
        
        return null;
    }

    /**
     * Obtém o tipo de relação de dependencia pelo código
     * 
     * @param id
     *            código do tipo de relação de dependencia
     * @return tipo de relação de dependencia que corresponde ao código
     */
    public static ERelacaoDependencia getDescricaoPorCodigo(String id) {
        // Unlike getEnum, a null code yields null instead of throwing.
        if (id == null) {
            return null;
        }
        if (id.equals(COMPANHEIRO.getCodigo()))
            return COMPANHEIRO;

        if (id.equals(FILHO.getCodigo()))
            return FILHO;

        if (id.equals(ENTEADO.getCodigo()))
            return ENTEADO;

        if (id.equals(PAI_MAE.getCodigo()))
            return PAI_MAE;

        if (id.equals(AGREGADO_OUTROS.getCodigo()))
            return AGREGADO_OUTROS;

        return null;
    }
    
    /**
     * Obtém o tipo de relação de dependencia que corresponde a descrição
     * 
     * @param descricao
     *            descrição do tipo de relação de dependencia
     * @return tipo de relação de dependencia que corresponde a descrição
     */
    public static ERelacaoDependencia getCodigoPorDescricao(String descricao) {
        // Matching is exact and case-sensitive, including accents and the "(a)" suffix, so only
        // the strings stored in the constants match.
        if (descricao == null) {
            return null;
        }
        if (descricao.equals(COMPANHEIRO.getDescricao()))
            return COMPANHEIRO;
        
        if (descricao.equals(FILHO.getDescricao()))
            return FILHO;
        
        if (descricao.equals(ENTEADO.getDescricao()))
            return ENTEADO;
        
        if (descricao.equals(PAI_MAE.getDescricao()))
            return PAI_MAE;
        
        if (descricao.equals(AGREGADO_OUTROS.getDescricao()))
            return AGREGADO_OUTROS;
            
        return null;
    }

    /**
     * Obtém as descrições de todas as relações de dependencia
     * 
     * @return lista com as descrições
     */
    public static List<String> getERelacaoDependenciaPorCodigo() {
        // The list holds descriptions, not codes, in declaration order. A new list is built on
        // each call, so callers may change it.
        List<String> lista = new ArrayList<String>();
        for(ERelacaoDependencia relDep : ERelacaoDependencia.values()){
            lista.add(relDep.getDescricao());
        }
        return lista;
    }
    
}
