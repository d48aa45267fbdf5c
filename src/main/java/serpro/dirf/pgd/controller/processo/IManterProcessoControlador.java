/*
 * Declares the contract that ManterProcessoControlador fulfils for editing processes. The contract
 * covers navigation-button and lawyer-button handling, attribute validation, and loading the
 * beneficiaries of a given Processo. It also covers focus control, positioning and search,
 * start-up, and refreshing components for a view option. It exposes the embedded beneficiary view
 * and its navigator, so callers can reach the beneficiary side through the process controller.
 */
package serpro.dirf.pgd.controller.processo;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.view.IManterBeneficiarioVisao;

public interface IManterProcessoControlador {
    void navegacaoTratador(EBotaoNavegacao botaoNavegacao);

    void validar(EAtributo atributo);

    void carregarBeneficiarios(Processo processo);

    void setFocoBeneficiario();

    IManterBeneficiarioVisao getBeneficiarioVisao();

    void advogadoTratador(EBotaoNavegacao botaoNavegacao);

    void fixarCdReceita(ETipoProcesso tipoProcesso);

    void posicionar(IOndePosicionar ondePosicionar);

    void pesquisarProcesso();

    void iniciar();

    void refreshComponentes(EViewOption dirfVisao);

    INavegadorFacade<IBeneficiario> getNavegadorBeneficiario();

    void pularFocoNIBeneficiario(boolean pular);
}
