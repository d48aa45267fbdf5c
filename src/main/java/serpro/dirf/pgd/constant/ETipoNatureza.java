package serpro.dirf.pgd.constant;

import java.util.Vector;

/**
 * Classe que identifica os tipos de natureza de pessoa jurídica do declarante
 * 
 */
public enum ETipoNatureza {

    //@formatter:off
    PESSOA_JURIDICA_PRIVADO(1, (short) 0, "Pessoa jurídica de direito privado"),
    ORGAO_PUBLICA_FEDERAL(2, (short) 1, "Órgãos, autarquias e fundações da administração pública federal"),
    ORGAO_PUBLICA_ESTADUAL(3, (short) 2, "Órgãos, autarquias e fundações da administração pública estadual, municipal ou do Distrito Federal"),
    EMPRESA_PUBLICA_FEDERAL(4, (short) 3, "Empresa pública ou sociedade de economia mista federal"),
    EMPRESA_PUBLICA_ESTADUAL(5, (short) 4, "Empresa pública ou sociedade de economia mista estadual, municipal ou do Distrito Federal"),
    ENTIDADE_USO_RESTRITO(6, (short) 8, "Entidade com alteração de natureza jurídica (uso restrito)"),
    PESSOA_FISICA(7, (short) 9, "Pessoa Física");
    //@formatter:on

    private int order;
    /**
     * The code is neither the ordinal nor the order. Order runs 1 to 7, while the codes skip 5 to
     * 7, so ENTIDADE_USO_RESTRITO is 8 and PESSOA_FISICA is 9.
     */
    private Short codigo;
    private String descricao;

    private ETipoNatureza(int order, Short codigo, String descricao) {
        this.order = order;
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public int getOrder() {
        return order;
    }

    public Short getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * This builds a new Vector of descriptions in declaration order on each call. These are the
     * exact strings that getTipoPelaDescricao accepts.
     */
    public static Vector<String> listar() {
        Vector<String> lista = new Vector<String>();
        for (ETipoNatureza natureza : ETipoNatureza.values()) {
            lista.add(natureza.getDescricao());
        }
        return lista;
    }

    /**
     * Obtém o tipo de natureza pela descrição.
     * 
     * @param desc
     *            descrição do tipo de natureza
     * @return tipo de natureza
     */
    public static ETipoNatureza getTipoPelaDescricao(String desc) {
        // Matching is exact. A null or unknown description returns null, because equals(null) is
        // false.
        for (ETipoNatureza natureza : ETipoNatureza.values()) {
            if (natureza.getDescricao().equals(desc)) {
                return natureza;
            }
        }
        return null;
    }

    /**
     * Obtém a descrição do tipo de natureza pelo código.
     * 
     * @param codigo
     *            código do tipo de natureza
     * @return descrição do tipo de natureza
     */
    public static String geDescricaoPeloCodigo(Short codigo) {
        // A null code, or one without a constant such as 5, 6 or 7, returns null.
        for (ETipoNatureza natureza : ETipoNatureza.values()) {
            if (natureza.getCodigo().equals(codigo)) {
                return natureza.getDescricao();
            }
        }
        return null;
    }

    /**
     * Obtém o tipo de natureza pelo código.
     * 
     * @param codigo
     *            código do tipo de natureza
     * @return tipo de natureza
     */
    public static ETipoNatureza getTipoPeloCodigo(Short codigo) {
        // This follows the same rule as geDescricaoPeloCodigo but returns the constant instead of
        // its description.
        for (ETipoNatureza natureza : ETipoNatureza.values()) {
            if (natureza.getCodigo().equals(codigo)) {
                return natureza;
            }
        }
        return null;
    }

}
