/*
 * Declares what a controller for the health-plan titular screen must offer: button navigation,
 * validation, positioning on a record, titular search, loading dependents, and access to the
 * dependent and reimbursement view/controller pairs it coordinates.
 */
package serpro.dirf.pgd.controller.planosaude.titular;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.dependente.IManterDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.IManterReembolsoDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.IManterReembolsoTitularControlador;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.view.planosaude.dependente.IManterDependenteVisao;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.IManterReembolsoTitularVisao;

public interface IManterTitularControlador {
    /**
     * Reacts to a navigation button; in the implementation below, save, delete, undo and plain
     * moves each take a different validation path.
     */
    public void navegacaoTratador(EBotaoNavegacao botaoNavegacao);

    public void validar(EAtributo atributo);

    public Operadora getOperadora();

    public void setOperadora(Operadora operadora);

    public EViewOption getViewOptionRoot();

    public void iniciar();

    /**
     * Moves to the spot named by the target, which may be a titular field or a dependent.
     */
    public void posicionar(IOndePosicionar ondePosicionar);

    public void pesquisarTitular();

    public void recarregarEntidade();

    /**
     * Fills the dependent list and the titular's reimbursement values from the given titular.
     */
    public void carregarDependentes(Titular titular);

    public void atualizarTotalDependente(Titular titular);

    public IManterReembolsoTitularVisao getReembolsoTitularVisao();

    public IManterReembolsoDependenteVisao getReembolsoDependenteVisao();

    public IManterDependenteVisao getDependenteVisao();

    public IManterReembolsoTitularControlador getReembolsoTitularControlador();

    public IManterReembolsoDependenteControlador getReembolsoDependenteControlador();
    
    public IManterDependenteControlador getDependenteControlador();

    public void reembolsoTitularValoresFoco();

    public void reembolsoDependenteValoresFoco();
}
