/*
 * Declares what a view calls on the controller of a master record with remittance values. The
 * calls cover navigation, validation, search and positioning, loading the values of a record,
 * reloading and starting, and reloading revenue codes for a beneficiary type. The implementation
 * in this package delegates most of them to a navigator facade.
 */
package serpro.dirf.pgd.controller.rendimentospagosresidentesexterior;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;

public interface IManterRendimentosPagosResidentesExteriorControlador
{
   public void navegacaoTratador( EBotaoNavegacao botao );


   public void validar( EAtributo atributo );


   public void pesquisarRendimentos();


   public void carregarValores( RendimentosPagosResidentesExterior entidade );


   public void posicionar( IOndePosicionar ondePosicionar );


   public void recarregarEntidade();


   public void iniciar();


   public void editNifSetFocus();


   void recarregarCodigosReceita( String tipoBeneficiario );

}
