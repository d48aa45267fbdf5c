/*
 * Lists the taxation regimes, each with a numeric code, a one-letter type and a description.
 * getEnum looks a regime up by its letter, and toString returns the description, so the constants
 * show as readable text wherever they are rendered.
 */
package serpro.dirf.pgd.constant;

public enum ERegimeTributacao {
    COMPROVANTE("1", "C", "Comprovante"),
    FINANCEIRO("2", "F", "Financeiro"),
    EXCLUSIVA("3", "E", "Exclusiva");

    private String codigo;
    private String tipo;
    private String descricao;

    ERegimeTributacao(String codigo, String tipo, String descricao) {
        this.codigo = codigo;
        this.tipo = tipo;
        this.descricao = descricao;
    }

    public String getTipo() {
        return this.tipo;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }

    /**
     * Matches on the letter type, not on the numeric code, so getEnum("E") gives EXCLUSIVA while
     * getEnum("3") gives null. The match is case-sensitive, and a null argument throws
     * NullPointerException.
     */
    public static ERegimeTributacao getEnum(String tipo) {
        if (tipo.equals(ERegimeTributacao.EXCLUSIVA.getTipo())) {
            return ERegimeTributacao.EXCLUSIVA;
        }
        if (tipo.equals(ERegimeTributacao.FINANCEIRO.getTipo())) {
            return ERegimeTributacao.FINANCEIRO;
        }
        if (tipo.equals(ERegimeTributacao.COMPROVANTE.getTipo())) {
            return ERegimeTributacao.COMPROVANTE;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.descricao;
    }

}
