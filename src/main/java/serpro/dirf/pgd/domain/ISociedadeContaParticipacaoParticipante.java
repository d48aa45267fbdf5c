/*
 * Contract for a participant Pessoa with a BigDecimal share percentage, a Double total, and a
 * getClone that returns the concrete class.
 */
package serpro.dirf.pgd.domain;

import java.math.BigDecimal;

public interface ISociedadeContaParticipacaoParticipante {

	public Pessoa getPessoa();

	public void setPessoa(Pessoa pessoa);

	public BigDecimal getPercentualParticipacao();

	public void setPercentualParticipacao(BigDecimal percentualParticipacao);

	public SociedadeContaParticipacaoParticipante getClone();

	public Double getTotal();

}
