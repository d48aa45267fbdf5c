/*
 * Declares the view operations for a declarant identified by CNPJ, with the same name, receipt,
 * Retificadora and event-date members as the CPF-based view. It adds a responsible CNPJ and a
 * declarant type. In place of the death and estate fields, it has the IN_ADM_FC, IN_DEPOSITARIO,
 * IN_OSTENSIVO, IN_FUNDACAO_PUBLICA and IN_IMUNES_ISENTOS indicators, and it keeps a single
 * event-date limit.
 */
package serpro.dirf.pgd.view.declarante;

import java.util.Date;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.view.IResponsavelVisao;

public interface IDeclarantePjVisao {
    public abstract void anexarResponsavel(IResponsavelVisao responsavelVisao);
    public abstract void exibirDtEvento(boolean exibir);
    public abstract void exibirIN_PLANOSAUDE(boolean exibir, Short in_planosaude);
    /**
     * Each exibir* call pairs a boolean with the indicator's current value: a Short for the first
     * three indicators and a Character for the rest.
     */
    public abstract void exibirIN_ADM_FC(boolean exibir, Short in_adm_fc);
    public abstract void exibirIN_DEPOSITARIO(boolean exibir, Short in_depositario);
    public abstract void exibirIN_REMESSA(boolean exibir, Character in_remessa);
    public abstract void exibirIN_OSTENSIVO(boolean exibir, Character in_ostensivo);
    public abstract void exibirIN_FUNDACAO_PUBLICA(boolean exibir, Character in_fundacao_publica);
    public abstract void exibirIN_IMUNES_ISENTOS(boolean exibir, Character in_imunes_isentos);    
    public abstract void limitarDataEvento(String limite);
    public abstract String getNome();
    public abstract String getResponsavelCnpj();
    public abstract String getNRecibo();
    public abstract String getRetificadora();
    public abstract Date getDtEvento();
    public abstract void setDtEvento(Date dtEvento);
    /**
     * The declarant's CNPJ can only be set through this interface; only the responsible CNPJ has a
     * getter.
     */
    public abstract void setCnpj(String cnpj);
    public abstract void setResponsavelCnpj(String responsavelCnpj);
    public abstract void setNRecibo(String nRecibo);
    public abstract void setNome(String nome);
    public abstract void setRetificadora(String retificadora);
    public abstract void setSituacaoEspecial(String situacaoEspecial);
    public abstract void setTipoDeclarante(String tipoDeclarante);
    public abstract String getDtEventoStr();
    
    /**
	 * Move o foco interno para o componente associado com o atributo.
	 * 
	 * @param eAtributo
	 */
	public abstract void moverFoco(EAtributo eAtributo);
}
