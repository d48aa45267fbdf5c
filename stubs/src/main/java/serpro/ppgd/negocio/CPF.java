/*
 * Stand-in for serpro.ppgd.negocio.CPF (the maker's business-types library, which no registry
 * serves): a CPF field. It keeps the digits without mask, shows them masked (000.000.000-00) and
 * checks the two check digits with the project's rule (ValidadorUtils.isValidoCpf).
 */
package serpro.ppgd.negocio;

import serpro.dirf.pgd.validation.ValidadorUtils;
import serpro.ppgd.negocio.util.UtilitariosString;

/**
 * Campo de CPF.
 */
public class CPF extends Informacao {

	public CPF() {
		super();
	}

	public CPF(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	@Override
	protected String normalizar(String valor) {
		return UtilitariosString.retiraMascara(valor);
	}

	@Override
	public String getConteudoFormatado() {
		return UtilitariosString.formataCPF(asString());
	}

	@Override
	protected void validar(RetornosValidacoes retornos) {
		if (!isVazio() && !ValidadorUtils.isValidoCpf(asString())) {
			retornos.add(new RetornoValidacao("CPF inválido.", RetornoValidacao.ERRO));
		}
	}
}
