/*
 * Lists the exemption categories as ICamposDirf constants, each with a short and a long label, a
 * column order and a string key that findByKey maps back to the constant. Only ISENCAO_NENHUMA is
 * hidden and every constant is editable, while anual and editavel13 vary per constant. Editor,
 * alignment, width and default value are the same for all of them.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;

public enum ECamposIsencao implements ICamposDirf {
	/**
	 * ISENCAO_NENHUMA and ISENCAO_OUTROS_DESCRICAO share order 0 and the same key. The numbered
	 * keys and orders jump from 7 to 10.
	 */
	ISENCAO_NENHUMA(false, Campos.ISENCAO_NENHUMA_ALT, Campos.ISENCAO_NENHUMA, 0, "", false, true),
	ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65(true, Campos.PARCELA_ISENTA_APOSENTADORIA_65_ALT, Campos.PARCELA_ISENTA_APOSENTADORIA_65,
			1, "1", false, true),
	ISENCAO_DIARIA_AJUDA_CUSTO(true, Campos.DIARIA_AJUDA_CUSTO_ALT, Campos.DIARIA_AJUDA_CUSTO, 2, "2", false, false),
	ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV(true, Campos.INDENIZACAO_RESCISAO_TRABALHO_PDV_ALT,
			Campos.INDENIZACAO_RESCISAO_TRABALHO_PDV, 3, "3", false, false),
	ISENCAO_ABONO_PECUNIARIO(true, Campos.ABONO_PECUNIARIO_ALT, Campos.ABONO_PECUNIARIO, 4, "4", false, false),
	ISENCAO_OUTROS(true, Campos.OUTROS_ALT, Campos.OUTROS, 5, "5", true, true),
	/**
	 * Shares both labels with ISENCAO_OUTROS, so the two constants differ only in order and key.
	 */
	ISENCAO_OUTROS_DESCRICAO(true, Campos.OUTROS_ALT, Campos.OUTROS, 0, "", true, true),
	ISENCAO_LUCROS_E_DIVIDENDOS(true, Campos.LUCROS_E_DIVIDENDOS_ALT, Campos.LUCROS_E_DIVIDENDOS, 6, "6", true, true),
	ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA(true, Campos.VALORES_PAGOS_SOCIO_EMPRESA_ALT, Campos.VALORES_PAGOS_SOCIO_EMPRESA, 7, "7", true, true),
    ISENCAO_BOLSA_ESTUDO_MEDICO(true, Campos.BOLSA_ESTUDO_MEDICO_ALT, Campos.BOLSA_ESTUDO_MEDICO, 10, "10", false, true),
	ISENCAO_COMPLEMENTACAO_APOSENTADORIA(true, Campos.COMPLEMENTACAO_APOSENTADORIA_ALT, Campos.COMPLEMENTACAO_APOSENTADORIA, 11, "11", false, true),
	/**
	 * The label goes only into the long description; the short description is empty.
	 */
	ISENCAO_SEM_RETENCAO_IR_NA_FONTE(true, Campos.RENDIMENTOS_SEM_RETENCAO_IR_NA_FONTE, "", 12, "12", true, true),
	ISENCAO_JUROS_ATRASO_REMUNERACAO(true, Campos.ISENCAO_JUROS_ATRASO_REMUNERACAO, Campos.ISENCAO_JUROS_ATRASO_REMUNERACAO, 13, "13", false, true),
	ISENCAO_RESGATE_PREVID_MOLESTIA(true, Campos.ISENCAO_RESGATE_PREVID_MOLESTIA, Campos.ISENCAO_RESGATE_PREVID_MOLESTIA, 14, "14", false, false);

	private boolean visivel;
	private String description;
	private String longDesc;
	private int order;
	private String key;
	private boolean anual;
	private boolean editavel;
	private String valorDefault;
	private boolean editavel13;

	/**
	 * The long description comes before the short one in the argument list, which is the reverse
	 * of the field declarations.
	 */
	ECamposIsencao(boolean visivel, String longDesc, String description, int order, String key, boolean anual, boolean editavel13) {
		this.visivel = visivel;
		this.longDesc = longDesc;
		this.description = description;
		this.order = order;
		this.key = key;
		this.anual = anual;
		// Editability is not a parameter, so every exemption is editable.
		this.editavel = true;
		this.valorDefault = "";
		this.editavel13 = editavel13;
	}

	@Override
	public String getLongDescription() {
		return longDesc;
	}

	@Override
	public String getDescription() {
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
		return anual;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose key equals the
	 * argument. It returns null when nothing matches, including for a null argument, since
	 * equals(null) is false. Because ISENCAO_NENHUMA and ISENCAO_OUTROS_DESCRICAO share a key, a
	 * lookup of that key always resolves to ISENCAO_NENHUMA.
	 */
	public static ECamposIsencao findByKey(String key) {
		for (ECamposIsencao e : ECamposIsencao.values()) {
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
		return new DirfValorCellEditor();
	}

	@Override
	public int getAlinhamentoHorizontal() {
		//Alinha a direita (RIGHT)
		return 4;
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
