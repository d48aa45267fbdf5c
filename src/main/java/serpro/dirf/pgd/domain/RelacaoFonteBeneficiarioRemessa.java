/*
 * Maps REM_RELACAO_FONTE_BENEFICIARIO rows, keyed by a string of up to three characters, each with
 * a description. It holds the inverse side of a one-to-many link to
 * RendimentosPagosResidentesExterior, and its add and remove helpers update both this list and the
 * other entity's back-reference.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnDefault;

@Entity
@Table(name="REM_RELACAO_FONTE_BENEFICIARIO")
public class RelacaoFonteBeneficiarioRemessa implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "REMRFB_ID", nullable = false, length = 3)	
	private String remrfbId;
	
	/**
	 * The Java initializer and the column default both give an empty description, so a new
	 * instance meets the not-null constraint without a setter call.
	 */
	@Column(name = "DESCRICAO_RELACAO", nullable = false, length = 1000)
	@ColumnDefault("''")
	private String descricaoRelacao = "";
	
	//bi-directional one-to-many association to RendimentosPagosResidentesExterior
	@OneToMany(mappedBy = "remRelacaoFonteBeneficiario")
	private List<RendimentosPagosResidentesExterior> remExteriors;

	public String getRemrfbId() {
		return this.remrfbId;
	}

	public void setRemrfbId(String remrfbId) {
		this.remrfbId = remrfbId;
	}

	public String getDescricaoRelacao() {
		return this.descricaoRelacao;
	}

	public void setDescricaoRelacao(String descricaoRelacao) {
		this.descricaoRelacao = descricaoRelacao;
	}

	public List<RendimentosPagosResidentesExterior> getRemExteriors() {
		return this.remExteriors;
	}

	public void setRemExteriors(List<RendimentosPagosResidentesExterior> remExteriors) {
		this.remExteriors = remExteriors;
	}

	/**
	 * The child's back-reference is the owning side of this mappedBy association, so setting it is
	 * what changes the stored link. The list must already be non-null, since getRemExteriors
	 * returns the field as is.
	 */
	public RendimentosPagosResidentesExterior addRemExterior(RendimentosPagosResidentesExterior remExterior) {
		getRemExteriors().add(remExterior);
		remExterior.setRemRelacaoFonteBeneficiario(this);

		return remExterior;
	}

	/**
	 * Setting the back-reference to null is what detaches the child when it is stored.
	 */
	public RendimentosPagosResidentesExterior removeRemExterior(RendimentosPagosResidentesExterior remExterior) {
		getRemExteriors().remove(remExterior);
		remExterior.setRemRelacaoFonteBeneficiario(null);

		return remExterior;
	}

}
