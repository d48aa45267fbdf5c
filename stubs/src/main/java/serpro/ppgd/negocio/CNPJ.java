/*
 * Stand-in for serpro.ppgd.negocio.CNPJ (the maker's business-types library, which no registry
 * serves): a CNPJ field. It keeps the digits without mask, shows them masked
 * (00.000.000/0000-00) and checks the two check digits with the project's rule
 * (ValidadorUtils.isValidoCnpj).
 */
package serpro.ppgd.negocio;

import serpro.dirf.pgd.validation.ValidadorUtils;
import serpro.ppgd.negocio.util.UtilitariosString;

/**
 * Campo de CNPJ.
 */
public class CNPJ extends Informacao {

	public CNPJ() {
		super();
	}

	public CNPJ(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	@Override
	protected String normalizar(String valor) {
		return UtilitariosString.retiraMascara(valor);
	}

	@Override
	public String getConteudoFormatado() {
		return UtilitariosString.formataCNPJ(asString());
	}

	@Override
	protected void validar(RetornosValidacoes retornos) {
		if (!isVazio() && !ValidadorUtils.isValidoCnpj(asString())) {
			retornos.add(new RetornoValidacao("CNPJ inválido.", RetornoValidacao.ERRO));
		}
	}
}
