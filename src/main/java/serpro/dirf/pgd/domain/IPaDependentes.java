/*
 * Lets a holder expose and replace its list of PaDependentes.
 */
package serpro.dirf.pgd.domain;

import java.util.List;

public interface IPaDependentes {

	public List<PaDependentes> getPaDependentes();

	public void setPaDependentes(List<PaDependentes> paDependentes);

}
