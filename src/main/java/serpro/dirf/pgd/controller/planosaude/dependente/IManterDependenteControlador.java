/*
 * Defines the operations a health-plan holder's dependents screen needs from its controller. These
 * cover loading a holder's dependents, checking and saving an edited row, deleting a row, moving
 * between rows, and deciding whether the screen may close. The controller is also wired to the
 * reimbursement view and controller.
 */
package serpro.dirf.pgd.controller.planosaude.dependente;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.IManterReembolsoDependenteControlador;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;

public interface IManterDependenteControlador
{
    public void excluirSemConfirmacao();
    
    /**
     * Passing EAtributo.DESCONHECIDO checks every rule. The shown implementation returns the first
     * error, or null when the row passes.
     */
    public RetornoRegraValidacao validar(EAtributo pAtributoCombo);

    public void carregarDependentes(Titular pTitular);

    public void exibirRegistroEmBranco();

    public void excluir();

    public boolean podeFechar();

    public void mudouDependente();

    /**
     * The implementation also registers itself on the given view as that view's dependents
     * controller.
     */
    public void setReembolsoDependenteVisao(IManterReembolsoDependenteVisao pReembolsoDependenteVisao);

    public void navegacaoTratadorDependente(EBotaoNavegacao pBotao);

    public void setReembolsoDependenteControlador(IManterReembolsoDependenteControlador pReembolsoDependenteControlador);

    public RetornoRegraValidacao podeMudarLinha();

    public void posicionar(IOndePosicionar pOndePosicionar);

    public void salvarAoSair();

    public void validarTudo();
}
