/*
 * Declares the view operations for a declarant identified by CPF. These are setters and getters
 * for name, receipt number, Retificadora, event and death dates, SituacaoEspolio, and the
 * inventariante's CPF and name. Each exibir* call pairs a boolean with an indicator's current
 * value, and each limitar* call passes a text limit for a date field. The CPF can only be set
 * through this interface, while both dates can be read as Date and as text.
 */
package serpro.dirf.pgd.view.declarante;

import java.util.Date;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.view.IResponsavelVisao;

public interface IDeclarantePfVisao {
	public abstract void anexarResponsavel(IResponsavelVisao responsavelVisao);
	public abstract void exibirDtEvento(boolean exibir);
	public abstract void exibirIN_PLANOSAUDE(boolean exibir, Short in_planosaude);
	public abstract void exibirIN_SERVICONOTARIAL(boolean exibir, Short in_serviconotarial);
	/**
	 * Unlike the other exibir* calls, this one also carries the death date as text.
	 */
	public abstract void exibirIN_DECLARANTEFALECIDO(boolean exibir, Character in_declarantefalecido, String dataObito);
	public abstract void exibirIN_REMESSA(boolean exibir, Character in_remessa);
	public abstract void exibirIN_SCP(boolean exibir, Character in_scp);
	public abstract void exibirIN_ENCERRAMENTO(boolean exibir, Character in_encerramento);
	/**
	 * There are three separate limits: one for the event date and two for the death date.
	 */
	public abstract void limitarDataEvento(String limite);
	public abstract void limitarDataObito(String limite);
	public abstract void limitarDataObitoAnoCalendario(String limite);
	public abstract String getNome();
	public abstract String getNRecibo();
	public abstract String getRetificadora();
	public abstract Date getDtEvento();
	public abstract void setDtEvento(Date dtEvento);
	public abstract void setCpf(String cpf);
	public abstract void setNRecibo(String nRecibo);
	public abstract void setNome(String nome);
	public abstract void setRetificadora(String retificadora);
	public abstract void setSituacaoEspecial(String situacaoEspecial);
	/**
	 * The event type is a Short code, with its setter declared apart at the end.
	 */
	public abstract Short getInTipoEvento();
	public abstract String getDtEventoStr();
	public abstract String getDataObitoStr();
	public abstract void setDataObito(Date dataObito);
	public abstract Date getDataObito();
	public abstract Short getSituacaoEspolio();
	public abstract void setSituacaoEspolio(Short situacaoEspolio);
	public abstract String getCpfInventariante();
	public abstract void setCpfInventariante(String cpf);
	public abstract String getNomeInventariante();
	public abstract void setNomeInventariante(String nome);
	 
	public abstract void setInTipoEvento(Short inTipoEvento);

	/**
	 * Move o foco interno para o componente associado com o atributo.
	 * 
	 * @param eAtributo
	 */
	public abstract void moverFoco(EAtributo eAtributo);
}
