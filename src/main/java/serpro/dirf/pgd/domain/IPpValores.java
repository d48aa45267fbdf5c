/*
 * Lets a holder expose and replace its list of PpValores.
 */
package serpro.dirf.pgd.domain;

import java.util.List;

public interface IPpValores {

	public List<PpValores> getPpValores();

	public void setPpValores(List<PpValores> ppValores);

}
