/*
 * Contract for a fund or club edit view, exposing its CNPJ and name, deletion confirmation,
 * beneficiary attachment and a validation bypass flag.
 */
package serpro.dirf.pgd.view.fundoclube;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.view.IVisao;

public interface IManterFundoClubeVisao extends IVisao, IValidavelView {
	
	void setCnpj(String value);
	void setNome(String value);
	
	String getCnpj();
	String getNome();

	boolean podeExcluir();
	void anexarBeneficiario(Object visaoBeneficiario);
	void setNaoValidar(boolean naoValidar);
}
