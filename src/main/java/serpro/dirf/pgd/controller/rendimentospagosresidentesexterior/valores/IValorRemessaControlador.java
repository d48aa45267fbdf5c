/*
 * Declares what the master controller and the value panel call on the remittance-value controller:
 * loading rows from a master record, validating a field or row, deleting with or without
 * confirmation, showing a blank row, and checks made before leaving.
 */
package serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.valores;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IValorRemessaControlador
{
   public void excluirSemConfirmacao();


   public RetornoRegraValidacao validar( EAtributo atributo );


   public RetornoRegraValidacao validarLinha();


   public void carregarValores( RendimentosPagosResidentesExterior rendimentosPagosResidentesExterior );


   public void exibirRegistroEmBranco();


   public void excluir();


   public boolean podeFechar();


   public void saindoVisao();


   public boolean camposEmBranco();
}
