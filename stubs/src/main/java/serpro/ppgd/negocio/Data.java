/*
 * Stand-in for serpro.ppgd.negocio.Data (the maker's business-types library, which no registry
 * serves): a date field in dd/MM/yyyy. It takes "dd/MM/yyyy" or "ddMMyyyy", keeps "dd/MM/yyyy"
 * and checks that the day exists with the project's rule (UtilsData.isValidDate).
 */
package serpro.ppgd.negocio;

import serpro.dirf.pgd.util.UtilsData;

/**
 * Campo de data (dd/MM/aaaa).
 */
public class Data extends Informacao {

	public Data() {
		super();
	}

	public Data(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	/**
	 * "ddMMaaaa" vira "dd/MM/aaaa"; um campo de mascara vazio ("  /  /    ") vira ""; outro texto
	 * fica como veio (e a validacao o recusa).
	 */
	@Override
	protected String normalizar(String valor) {
		String v = valor.trim();
		if (v.replace("/", "").trim().isEmpty()) {
			return "";
		}
		if (v.matches("[0-9]{8}")) {
			return v.substring(0, 2) + "/" + v.substring(2, 4) + "/" + v.substring(4, 8);
		}
		return v;
	}

	@Override
	protected void validar(RetornosValidacoes retornos) {
		if (!isVazio() && !UtilsData.isValidDate(asString())) {
			retornos.add(new RetornoValidacao("Data inválida: " + asString(), RetornoValidacao.ERRO));
		}
	}
}
