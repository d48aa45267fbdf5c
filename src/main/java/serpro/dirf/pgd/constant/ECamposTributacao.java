/*
 * Describes the tax-computation columns of a values table, one constant per column, each fixing
 * its visibility, label, order, key and whether it can be edited. Every constant answers the
 * ICamposDirf contract the same way: the editor is a DirfValorCellEditor, values are
 * right-aligned, width is 0 and no column is annual. findByKey walks the declared constants to map
 * a key back to a column.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;

import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposTributacao implements ICamposDirf {

    // @formatter:off
    TRIBUTACAO_NENHUMA                                  (false,     Campos.NENHUMA,                                          0, "",     true, true),
    TRIBUTACAO_REND_TRIBUTAVEL      	                (true,      Campos.REND_TRIBUTAVEL,                                  1, "",     true, true),
    TRIBUTACAO_PREVIDENCIA_OFICIAL                      (true,      Campos.PREVIDENCIA_OFICIAL,                              2, "1",    true, true),
    TRIBUTACAO_PREVIDENCIA_PRIVADA                      (true,      Campos.PREVIDENCIA_COMPLEMENTAR,                         3, "2",    false,false),
    /**
     * Shares order 3 and key "2" with the constant above, but its description passes the same
     * Campos text through Campos.removerSublinhado. Because of the shared key, findByKey("2")
     * always stops at TRIBUTACAO_PREVIDENCIA_PRIVADA.
     */
    TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO    (true,      Campos.removerSublinhado(Campos.PREVIDENCIA_COMPLEMENTAR), 3, "2",  false,false),
    TRIBUTACAO_DEPENDENTES          	                (true,      Campos.DEPENDENTES,                                      4, "4",    true, true),
    TRIBUTACAO_PENSAO_ALIMENTICIA                       (true,      Campos.PENSAO_ALIMENTICIA,                               5, "3",    false,false),
    TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO     (true,      Campos.removerSublinhado(Campos.PENSAO_ALIMENTICIA),     5, "3",    false,false),
    TRIBUTACAO_DESCONTO_SIMPLIFICADO                    (true,      Campos.DESCONTO_SIMPLIFICADO,                            6, "7",    true, true),
    TRIBUTACAO_IRRF                                     (true,      Campos.IRRF,                                             7, "",     true, true),
    TRIBUTACAO_DEPOSITO_JUDICIAL                        (true,      Campos.DEPOSITO_JUDICIAL,                                8, "",     true, true);
    
    // @formatter:on

    private boolean visivel;
    private String description;
    private int order;
    private String key;
    private boolean editavel;
    private String valorDefault;

    private boolean editavel13;

    /**
     * valorDefault is not a constructor argument, so getValorDefault returns "" for every
     * constant.
     */
    ECamposTributacao(boolean visivel, String description, int order, String key, boolean editavel, boolean editavel13) {
        this.visivel = visivel;
        this.description = description;
        this.order = order;
        this.key = key;
        this.editavel = editavel;
        this.valorDefault = "";
        this.editavel13 = editavel13;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getLongDescription() {
        return description;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean isAnual() {
        return false;
    }

    /**
     * Returns the first constant, in declaration order, whose key equals the argument, so
     * findByKey("") gives TRIBUTACAO_NENHUMA. An unknown key or null returns null, since no stored
     * key equals null.
     */
    public static ECamposTributacao findByKey(String key) {
        for (ECamposTributacao e : values()) {
            if (e.getKey().equals(key)) {
                return e;
            }
        }
        return null;
    }
 
    @Override 
    public Enum getEnum() {
        return this;
    }

	@Override
	public int getWidth() {
		return 0;
    }

	@Override
	public DefaultCellEditor getComponente() {
		// Builds a new editor on every call, so callers do not share one editor instance.
		return new DirfValorCellEditor();
	}
	
    @Override
	public int getAlinhamentoHorizontal() {
		return JLabel.RIGHT;
	}

	@Override
	public boolean isEditavel() {
		return editavel;
	}

	@Override
	public String getValorDefault() {
		return valorDefault;
	}

	@Override
	public boolean isVisible() {
		return visivel;
	}

	@Override
	public boolean isEditavel13() {
		return editavel13;
	}
}
