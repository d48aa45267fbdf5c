/*
 * Contract for an id-and-Pessoa record whose getClone returns the concrete
 * SociedadeContaParticipacao class.
 */
package serpro.dirf.pgd.domain;

public interface ISociedadeContaParticipacao {

	public int getScpId();

	public void setScpId(int scpId);

	public Pessoa getPessoa();

	public void setPessoa(Pessoa pessoa);

	public SociedadeContaParticipacao getClone();

}
