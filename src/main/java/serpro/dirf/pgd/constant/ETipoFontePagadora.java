/*
 * Constants keyed by a string code that is exposed through toString and looked up by findByKey.
 */
package serpro.dirf.pgd.constant;

public enum ETipoFontePagadora {
	DECLARANTE("0"),
	FUNDO_CLUBE("1"),
	PROCESSO("2"),
	RRA_DECLARANTE("3"),
	RRA_PROCESSO("4"),
	REM_EXTERIOR("5"),
	SCP("6"),
	SCP_VALORES(""),
	PLANO_SAUDE("8"),
	PREV_COMPL(""),
	PREV_COMPL_VALORES(""),
	PREV_COMPL_VALORES_INDISPONIVEL(""),
	PENSAO_ALIM(""),
	PENSAO_ALIM_VALORES(""),
	
	RII("9"),
	RII_VALORES("");
	
    private final String valor;

    private ETipoFontePagadora(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        return this.valor;
    }

    /**
     * Several constants share one code, so this returns only the first of them in declaration
     * order. A null key or an unmatched code returns null.
     */
    public static ETipoFontePagadora findByKey(String key) {
        for (ETipoFontePagadora e : ETipoFontePagadora.values()) {
            if (e.toString().equals(key)) return e;
        }
        return null;
    }
}
