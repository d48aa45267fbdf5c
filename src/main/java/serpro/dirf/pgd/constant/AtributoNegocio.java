package serpro.dirf.pgd.constant;

/**
 * Classe centralizadora de todos os atributos do negocio. Ex: Tamanho em bytes de
 * um campo, quantidade maxima de nomes de pessoas etc.
 *
 */
public class AtributoNegocio {
    
    // Contexto CPF
    public static final int TAMANHO_CPF = 11;
    public static final int TAMANHO_CNPJ = 14;
    
    public static final int TAMANHO_NOME_PF = 60;
    public static final int TAMANHO_NOME_PJ = 150;
    
    public static final int TAMANHO_DATA = 8;
    
    // Contexto Gerais
    public static final int TAMANHO_DIRF_NI = 14;
    /**
     * Sized to the largest case: 14 holds a CNPJ, and 150 matches TAMANHO_NOME_PJ.
     */
    public static final int TAMANHO_DIRF_NOME = 150;
}
