/*
 * Links a value table back to the IBeneficiario that owns it.
 */
package serpro.dirf.pgd.domain;

public interface ITabela {

	public void setBeneficiario(IBeneficiario beneficiario);

	public IBeneficiario getBeneficiario();

}
