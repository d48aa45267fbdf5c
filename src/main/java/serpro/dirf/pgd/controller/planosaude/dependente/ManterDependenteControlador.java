/*
 * Controls the holder's dependents screen and keeps the reimbursement screen in step with the row
 * being shown. carregarDependentes fills a map keyed by depId from the holder's list and builds
 * the view rows. On each edit, the screen values are copied into dependenteClone, and the
 * validator checks that clone. Only after the checks pass are the values copied onto the real
 * entity and saved through DependenteBC. setReembolsoDependenteControlador and
 * setReembolsoDependenteVisao must be called before loading, validating or changing rows, since
 * those paths call the reimbursement objects directly.
 */
package serpro.dirf.pgd.controller.planosaude.dependente;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.RelacaoDependenciaBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.IManterReembolsoDependenteControlador;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.planosaude.dependente.DependenteManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterDirfPanel;
import serpro.dirf.pgd.view.planosaude.dependente.IManterDependenteVisao;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;

/**
 * 
 * <b>Classe:</b>
 * <br>
 * - <i>Controlador da visão de Pessoa Física Dependente.</i>
 * <br><br>
 *
 * @see serpro.dirf.pgd.controller.Controlador
 */
public class ManterDependenteControlador extends Controlador implements IManterDependenteControlador
{
    IManterDependenteVisao dependenteVisao;
    /**
     * Holds the current holder's dependents keyed by depId. carregarDependentes clears and refills
     * it, and validar adds a row on insert. atualizarEntidadeComVisao looks rows up here by the id
     * the view shows.
     */
    Map<Integer, Dependente> dependentes;
    DependenteBC dependenteBC;
    /**
     * Entity behind the row on screen. It receives edited values only through cloneToEntidade.
     */
    Dependente dependente;
    Titular titular;
    IValidador<Dependente> validador;
    PessoaBC pessoaBC;

    private IManterReembolsoDependenteVisao reembolsoDependenteVisao;
    private IManterReembolsoDependenteControlador reembolsoDependenteControlador;
    /**
     * Working copy that holds the screen values. Because the validator checks this copy, a failing
     * edit never reaches dependente.
     */
    private Dependente dependenteClone;

    /**
     * The cast means any view that is not an IManterDependenteVisao fails here with
     * ClassCastException.
     */
    public ManterDependenteControlador(IVisao dependenteVisao)
    {
        super(dependenteVisao, null);

        this.dependenteVisao = (IManterDependenteVisao) dependenteVisao;
        dependenteVisao.setControlador(this);
        dependentes = new HashMap<Integer, Dependente>();
        dependenteBC = DependenteBC.getInstance();
        validador = new DependenteManterValidador(true); 
        pessoaBC = PessoaBC.getInstance();
    }

    /**
     * Unlike excluir, this asks nothing and leaves both the map entry and the view row in place.
     */
    @Override
    public void excluirSemConfirmacao()
    {
        atualizarEntidadeComVisao();
        getTitular().getPsDependentes().remove(dependente);
        dependenteBC.delete(dependente.getDepId());
    }    
    
    @Override
    public RetornoRegraValidacao validar(EAtributo pAtributo)
    {
        // Syncs first, so the validator sees a clone built from the current screen values.
        atualizarEntidadeComVisao();
        
        if (pAtributo==EAtributo.DESCONHECIDO)
            validador.validarTudo();
        else
            validador.validar(pAtributo);

        // Only the first error is returned, and nothing is saved while any error remains.
        if (validador.temErros()) 
            return validador.primeiroErro();
        
        // A row whose name, CPF and birth date are all empty counts as untouched. It is neither
        // saved nor reported.
        if (!camposEmBranco())
        {
            // Read before salvar, because id 0 marks a new record. The insert branch then reads
            // depId from the saved entity to key the map and the view row.
            boolean inserindo = dependente.getDepId()==0; 
            
            cloneToEntidade();
            dependenteBC.salvar(dependente);

            dependenteVisao.atualizarTotal(getTitular().getValorPagoAno());

            if (inserindo)
            {
                dependentes.put(dependente.getDepId(), dependente);
                getTitular().getPsDependentes().add(dependente);
                dependenteVisao.setId(dependente.getDepId() + "");

                // The reimbursement option is shown only when this insert brings the list size to
                // exactly 1, which is the first dependent.
                if (getTitular().getPsDependentes().size()==1)
                    ManterDirfPanel.getViewOptions().exibir(true, EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);

                atualizarDependenteEmReembolsoDependente();
                reembolsoDependenteControlador.carregarValores(dependente);
            }
            else
            {
                atualizarDependenteEmReembolsoDependente();
            }
        }
        
        // null means the row passed, or was blank and skipped.
        return null;
    }
    
    /**
     * Chooses the entity the view row refers to. If the id is blank or "0", a new entity and a new
     * clone are created and tied to the holder. If the id equals the current depId, the existing
     * clone is reused. Any other id is looked up in the map and cloned. Example: view id "7" with
     * current depId 5 makes dependentes.get(7) current.
     */
    private void atualizarEntidadeComVisao()
    {
        // posiciona na entidade correta
        if (StringUtils.isNotBlank(dependenteVisao.getId()) && !dependenteVisao.getId().equals("0"))
        {
            //only clone()
            if (dependente != null && dependenteVisao.getId().equals(dependente.getDepId() + ""))
            {
                dependenteClone.setDepId(Integer.parseInt(dependenteVisao.getId()));
            }
            //get and clone()
            else
            {
                dependente = dependentes.get(Integer.parseInt(dependenteVisao.getId()));
                dependenteClone = dependente.getClone();
            }
        }
        //new instance
        else
        {
            dependente = dependenteBC.criarInstancia();
            dependente.setPsTitular(getTitular());
            dependenteClone = dependenteBC.criarInstancia();
            dependenteClone.setPsTitular(getTitular());
        }
        
        dependenteClone.setCpf(dependenteVisao.getCpf());
        dependenteClone.setNome(UtilitariosString.removerEspacos(dependenteVisao.getNome()));
        dependenteClone.setDataNascimento(dependenteVisao.getDataNascimento());
        dependenteClone.setRelacaoDependencia(RelacaoDependenciaBC.buscar(dependenteVisao.getCdRelacaodependencia()));
        // A null value text leaves the clone's previous annual value unchanged.
        if (dependenteVisao.getValorPagoAno() != null)
            dependenteClone.setValorPagoAnual(UtilsNumber.getDouble(dependenteVisao.getValorPagoAno()));

        // Re-pointed on every sync, so each validation checks the clone filled just above.
        validador.setEntidade(dependenteClone);
    }

    @Override
    public void carregarDependentes(Titular pTitular)
    {
        // The loading flag brackets the whole rebuild and is cleared again on both branches.
        dependenteVisao.setCarregando(true);
        
        if (pTitular != null)
        {
            dependenteVisao.habilitarValores(true);
            setTitular(pTitular);
            dependenteVisao.removerTodos();
            int count=0;
            
            // Cleared so that ids from a previous holder no longer resolve.
            dependentes.clear();
            
            List <Dependente> lista = pTitular.getPsDependentes();
            for (Dependente dependente : lista)
            {
                count++;
                dependentes.put(dependente.getDepId(), dependente);
                
                // The last argument is true only for the final element, when count equals the list
                // size. A dependent with no relation passes an empty relation id.
                dependenteVisao.adicionar(dependente.getDepId() + "",
                        dependente.getCpf(),
                        dependente.getNome(),
                        dependente.getDataNascimento(),
                        dependente.getRelacaoDependencia()!=null? dependente.getRelacaoDependencia().getRedId() : "",
                                dependente.getValorPagoAnual()+ "",
                                lista.size()==count );
            }
            
            dependenteVisao.atualizarTotal(getTitular().getValorPagoAno());
            
            // With no dependents, the reimbursement option is hidden, a blank row is shown, and
            // the reimbursement side is cleared with null.
            if (count==0)
            {    
                ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);

                exibirRegistroEmBranco();

                reembolsoDependenteControlador.carregarValores(null);
            }
            else 
            {
                ManterDirfPanel.getViewOptions().exibir(true, EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
            }
        }
        else
        {    
            // A null holder hides the option and disables the form, but the previous titular field
            // is kept.
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
            dependenteVisao.removerTodos();
            dependenteVisao.habilitarValores(false);
        }
 
        dependenteVisao.setCarregando(false);
    }

    @Override
    public void exibirRegistroEmBranco()
    {
        dependenteVisao.removerTodos();
        dependenteVisao.exibirRegistroEmBranco();
    }

    public Titular getTitular()
    {
        return titular;
    }

    public void setTitular(Titular titular)
    {
        this.titular = titular;
    }

    private boolean camposEmBranco()
    {
        // True only when name, CPF and birth date are all empty. Each getter must return non-null,
        // since isEmpty is called on it directly.
        boolean retorno = true;
        if (!dependenteVisao.getNome().isEmpty()) retorno = false;
        if (!dependenteVisao.getCpf().isEmpty() || !dependenteVisao.getDataNascimento().isEmpty()) retorno = false;
        return retorno;
    }

    @Override
    public void excluir()
    {
        atualizarEntidadeComVisao();

        // Declining changes nothing. On confirmation, the row is removed from the map and the
        // holder's list, deleted from storage by the id saved above, and finally dropped from the
        // view.
        if (dependenteVisao.confirmarExclusao())
        {
            int id = dependente.getDepId();
            dependentes.remove(dependente.getDepId());
            getTitular().getPsDependentes().remove(dependente);

            if (getTitular().getPsDependentes().size() == 0)
                ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);

            dependenteBC.delete(id);

            dependenteVisao.excluir();
        }
    }

    @Override
    public boolean podeFechar()
    {
        
        // && binds tighter than ||, so checks run when any field is filled, or when the view
        // points at a saved row (id not blank and not "0"). A blank new row closes without checks.
        // Because validar also saves, a passing close persists the row.
        if (!camposEmBranco() || StringUtils.isNotBlank(dependenteVisao.getId()) && !dependenteVisao.getId().equals("0"))
        {    
            
            RetornoRegraValidacao retorno = validar(EAtributo.DESCONHECIDO);
            
            if (retorno!=null)
            {
                dependenteVisao.exibirErro(retorno, true);
                return false;
            }
        }
        
        return true;
    }

    /**
     * Copies position, total, CPF, name and birth date into the reimbursement view and enables it.
     * getId must be non-null here, since equals is called on it.
     */
    private void atualizarDependenteEmReembolsoDependente()
    {        
        // se não houver dependente gravado não atualiza
        if (!dependenteVisao.getId().equals("0"))
        {            
            reembolsoDependenteVisao.setContadorDependente(dependenteVisao.getPosicao(), dependenteVisao.getTotal());

            reembolsoDependenteVisao.setCpfDependente(dependenteVisao.getCpf());
            reembolsoDependenteVisao.setNomeDependente(dependenteVisao.getNome());
            reembolsoDependenteVisao.setDtNascimentoDependente(dependenteVisao.getDataNascimento());
            reembolsoDependenteVisao.habilitar(true);
        }
    }
    
    @Override
    public void mudouDependente()
    {
        // The reimbursement header is refreshed from the view before the entity sync. Values are
        // loaded only for a saved dependent, one whose depId is not 0.
        atualizarDependenteEmReembolsoDependente();
        
        atualizarEntidadeComVisao();
             
        if (dependente.getDepId()!=0)
            reembolsoDependenteControlador.carregarValores(dependente);
    }

    @Override
    public void setReembolsoDependenteVisao(
            IManterReembolsoDependenteVisao pReembolsoDependenteVisao)
    {
        reembolsoDependenteVisao = pReembolsoDependenteVisao;
        // Registers back, so the two controllers and the reimbursement view reference each other.
        reembolsoDependenteVisao.setControladorDependente(this);
    }

    @Override
    public void setReembolsoDependenteControlador(
            IManterReembolsoDependenteControlador pReembolsoDependenteControlador)
    {
        reembolsoDependenteControlador = pReembolsoDependenteControlador;
    }

    @Override
    public void navegacaoTratadorDependente(EBotaoNavegacao pBotao)
    {
        // Rows move only when the reimbursement controller allows its view to close. The tree
        // selection of the reimbursement option happens either way.
        if (reembolsoDependenteControlador.podeFecharVisao())
        {
            dependenteVisao.navegar(pBotao);
        }
        UtilsTree.selecionar(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
    }

    @Override
    public RetornoRegraValidacao podeMudarLinha()
    {
        
        // Always null, so this controller never blocks a row change.
        return null;
    }

    @Override
    public void posicionar(IOndePosicionar pOndePosicionar)
    {
       dependenteVisao.posicionar(pOndePosicionar.getDependente());
    }

    @Override
    public void salvarAoSair()
    {
        // Unlike validar, this runs no rules and does not update the map, the holder's list or the
        // total.
        if (!camposEmBranco())
        {
            atualizarEntidadeComVisao();
            cloneToEntidade();
            dependenteBC.salvar(dependente);
        }
        
    }
    
    /**
     * Copies the five edited fields only. depId and the holder stay as the entity already has
     * them.
     */
    private void cloneToEntidade()
    {
        dependente.setCpf(dependenteClone.getCpf());
        dependente.setNome(dependenteClone.getNome());
        dependente.setDataNascimento(dependenteClone.getDataNascimento());
        dependente.setRelacaoDependencia(dependenteClone.getRelacaoDependencia());
        dependente.setValorPagoAnual(dependenteClone.getValorPagoAnual());
    }

    @Override
    public void validarTudo()
    {
    }
}
