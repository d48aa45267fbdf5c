/*
 * Contract for records tied to a Pessoa, each with an int id, a Double total, and clone and
 * instancia factories typed to the interface.
 */
package serpro.dirf.pgd.domain;

public interface IRendimentosImunesIsentos extends Cloneable {

	public int getRiiId();

	public void setRiiId(int riiId);

	public Pessoa getPessoa();

	public void setPessoa(Pessoa pessoa);

	public IRendimentosImunesIsentos getClone();

	public IRendimentosImunesIsentos getInstancia();

	public int hashCode();

	public boolean equals(Object obj);

	public Double getTotal();

}
