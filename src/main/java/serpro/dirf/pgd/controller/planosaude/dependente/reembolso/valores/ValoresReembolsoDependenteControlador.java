package serpro.dirf.pgd.controller.planosaude.dependente.reembolso.valores;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.IValoresReembolsoControlador;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.planosaude.dependente.reembolso.DependenteReembolsoManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterDirfPanel;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.valores.IValoresReembolsoVisao;

/**
 * Edits go into valoresReembolsoClone and are copied into the stored entity only after a
 * validation without errors.
 */
public class ValoresReembolsoDependenteControlador extends Controlador implements IValoresReembolsoDependenteControlador, IValoresReembolsoControlador {

    IValoresReembolsoVisao valoresReembolsoVisao;
    /**
     * Keyed by getDeprId. A row with id 0 is unsaved and enters the map only once validar saves
     * it.
     */
    Map<Integer, DependenteReembolso> valoresReembolsos; // Lista presente na tabela da tela que mostra todos os reembolsos
    DependenteReembolsoBC valoresReembolsoBC;            // BC responsável pelas funcionalidades de persistencia
    DependenteReembolso valoresReembolso;                // Entidade DependenteReembolso em questão.
    Dependente dependente;
    IValidador<DependenteReembolso> validador;
    PessoaBC pessoaBC;
    private DependenteReembolso valoresReembolsoClone;   // Entidade usada para conter informaçãoes que ainda não foram validadas

    public ValoresReembolsoDependenteControlador(IVisao valoresReembolsoVisao){
        super(valoresReembolsoVisao,null);
        this.valoresReembolsoVisao = (IValoresReembolsoVisao) valoresReembolsoVisao;
        valoresReembolsoVisao.setControlador(this);
        this.valoresReembolsos = new HashMap<>();
        this.valoresReembolsoBC = new DependenteReembolsoBC();
        this.pessoaBC = PessoaBC.getInstance();
        this.validador = new DependenteReembolsoManterValidador(true);
    }

    //Implementacao do IValoresReembolso
    @Override
    public void excluirSemConfirmacao() {
        // The id is read first and used for the delete after the row leaves the map and the
        // dependente's list.
        atualizarEntidadeComVisao();
        int id = valoresReembolso.getDeprId();
        this.valoresReembolsos.remove(valoresReembolso.getDeprId());
        getDependente().getPsDependenteReembolsos().remove(valoresReembolso);
        valoresReembolsoBC.delete(id);
    }

    //Implementacao do IValoresReembolso
    @Override
    public RetornoRegraValidacao validar(EAtributo atributo) {
        atualizarEntidadeComVisao();

        // DESCONHECIDO means the whole entity is validated, not a single field.
        if (atributo == EAtributo.DESCONHECIDO) {
            validador.validarTudo();
        } else {
            validador.validar(atributo);
        }

        if (validador.temErros()) {
            // Errors on REEMBOLSO_DEP_VALOR_ATUAL are not returned here; podeMudarLinha reports
            // them. Since there are errors, nothing is saved.
            if (atributo != EAtributo.REEMBOLSO_DEP_VALOR_ATUAL) {
                return validador.primeiroErro();
            }
        } else if (!camposEmBranco()) {
            /*
            Salva o clone na entidade Principal ao realizar uma validação bem sucedida, pois esse processo
            é realizado conforme ocorrem as saídas dos campos
             */
            boolean inserindo = (valoresReembolso.getDeprId() == 0);
            cloneToEntidade();
            valoresReembolsoBC.salvar(valoresReembolso);
            clonarEntidade();

            if (inserindo) {
                valoresReembolsos.put(valoresReembolso.getDeprId(),valoresReembolso);
                getDependente().getPsDependenteReembolsos().add(valoresReembolso);
                // Writing the id back makes the next atualizarEntidadeComVisao take the
                // existing-row branch instead of creating a second instance.
                valoresReembolsoVisao.setId(valoresReembolso.getDeprId() + "");
            }
        }
        return null;
    }

    private void atualizarEntidadeComVisao(){
        // View id "0" or "" means a new row. A fresh entity and clone are built on every call, so
        // unsaved input lives only in the view.
        if (valoresReembolsoVisao.getId().equals("0") || valoresReembolsoVisao.getId().equals("")) {
            valoresReembolso = valoresReembolsoBC.criarInstancia();
            valoresReembolso.setPsDependente(getDependente());
            valoresReembolsoClone = valoresReembolsoBC.criarInstancia();
            valoresReembolsoClone.setPsDependente(getDependente());
        } else {
            // The entity is reloaded and re-cloned only when the selected row changes. Otherwise
            // the clone is kept so pending edits survive.
            if (valoresReembolso == null || !valoresReembolsoVisao.getId().equals(valoresReembolso.getDeprId() + "")) {
                // The id must be numeric and must be a key loaded by carregarValoresReembolso or
                // added by validar.
                valoresReembolso = valoresReembolsos.get(Integer.parseInt(valoresReembolsoVisao.getId()));
                clonarEntidade();
            } else {
                valoresReembolsoClone.setDeprId(Integer.parseInt(valoresReembolsoVisao.getId()));
            }
        }

        // The person lookup runs only when the NI in the view differs from the clone's.
        if (!valoresReembolsoClone.getPessoa().getNumeroDocumento().equals(valoresReembolsoVisao.getNi())) {
            recuperarPessoa();
            // For an unknown NI, a new Pessoa is built from the typed NI, with its type from
            // pfOuPj.
            if (valoresReembolsoClone.getPessoa() == null) {
                valoresReembolsoClone.setPessoa(new Pessoa());
                valoresReembolsoClone.getPessoa().setTipo(UtilitariosString.pfOuPj(valoresReembolsoVisao.getNi()));
                valoresReembolsoClone.getPessoa().setNumeroDocumento(valoresReembolsoVisao.getNi());
            }
        }
        // Runs after recuperarPessoa, which may have written the stored name into the view, so a
        // known NI's name replaces the typed one.
        valoresReembolsoClone.getPessoa().setNome(UtilitariosString.removerEspacos(valoresReembolsoVisao.getNome()));

        // A null amount in the view leaves the clone's previous amount unchanged.
        if (valoresReembolsoVisao.getValorPagoAnoCalendario() != null)
            valoresReembolsoClone.setValorPagoAno(UtilsNumber.getDouble(valoresReembolsoVisao.getValorPagoAnoCalendario()));

        if (valoresReembolsoVisao.getValorPagoAnosAnteriores() != null)
            valoresReembolsoClone.setValorPagoAa(UtilsNumber.getDouble(valoresReembolsoVisao.getValorPagoAnosAnteriores()));
        // The validator always checks the clone, never the stored entity.
        validador.setEntidade(valoresReembolsoClone);
    }

    /**
     * Método que recupera em questão de memória uma Pessoa do registro interno da aplicação,
     * a ser utilizada no objeto DependenteReembolso.
     * Se não recuperar, ainda assim o registro de pessoa será salvo na entidade
     */
    private void recuperarPessoa() {
        Pessoa pessoa = pessoaBC.findByNi(
                UtilitariosString.pfOuPj(valoresReembolsoVisao.getNi().trim()),
                valoresReembolsoVisao.getNi()
        );
        // This may set the person to null when the NI is not found; the caller then replaces it.
        valoresReembolsoClone.setPessoa(pessoa);

        if(pessoa != null) {
            valoresReembolsoVisao.setNome(pessoa.getNome());
        }
    }

    //Implementacao do IValoresReembolso
    /*
     * Método que monta a tabela do FORMULÁRIO com base nos reembolsos do
     * Dependente
     *
     * @param dependente Entidade Dependente
     */
    @Override
    public void carregarValoresReembolso(Dependente dependente) {
        valoresReembolsoVisao.setCarregando(true);

        if (dependente != null) {
            valoresReembolsoVisao.habilitarValores(true);
            setDependente(dependente);

            // Limpando a tabela da visão
            valoresReembolsoVisao.removerTodos();
            // Counts the rows added; the last adicionar call gets true when i reaches the list
            // size.
            int i = 0;

            // Limpando a lista da tabela
            valoresReembolsos.clear();
            List<DependenteReembolso> lista = dependente.getPsDependenteReembolsos();

            for (DependenteReembolso valoresReembolso : lista) {
                i++;
                valoresReembolsos.put(valoresReembolso.getDeprId(), valoresReembolso);

                // Adicionando valores a tabela da visão
                valoresReembolsoVisao.adicionar(
                        valoresReembolso.getDeprId() + "",
                        valoresReembolso.getPessoa().getNumeroDocumento(),
                        valoresReembolso.getPessoa().getNome(),
                        valoresReembolso.getValorPagoAa() + "",
                        valoresReembolso.getValorPagoAno() + "",
                        lista.size() == i);
            }

            ManterDirfPanel.getViewOptions().exibir(true, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
            // A dependente with no reimbursements gets a blank row ready for entry.
            if (i == 0) {
                this.exibirRegistroEmBranco();
            }
        } else {
            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
            valoresReembolsoVisao.removerTodos();
            valoresReembolsoVisao.habilitarValores(false);
        }
        valoresReembolsoVisao.setCarregando(false);
    }

    @Override
    public void exibirRegistroEmBranco() {
        valoresReembolsoVisao.removerTodos();
        valoresReembolsoVisao.exibirRegistroEmBranco();
    }

    public Dependente getDependente() {
        return dependente;
    }

    public void setDependente(Dependente titular) {
        this.dependente = titular;
    }

    /**
     * Método para verificar se o NI ou o nome do FORMULÁRIO estão em branco
     *
     * @return true se algum dos dois estiver vazio
     */
    private boolean camposEmBranco() {
        return this.valoresReembolsoVisao.getNi().isEmpty() || this.valoresReembolsoVisao.getNome().isEmpty();
    }

    //Implementacao do IValoresReembolso
    /**
     * Método para exclui os datalhes de reembolso
     */
    @Override
    public void excluir() {
        // The view is synced before confirmation, but the data and the table row are removed only
        // if the user confirms.
        atualizarEntidadeComVisao();
        if (valoresReembolsoVisao.confirmarExclusao()) {
            int id = valoresReembolso.getDeprId();
            this.valoresReembolsos.remove(valoresReembolso.getDeprId());
            getDependente().getPsDependenteReembolsos().remove(valoresReembolso);
            valoresReembolsoBC.delete(id);
            valoresReembolsoVisao.excluir();
        }
    }


    //Implementacao do IValoresReembolso
    /**
     * Método para validar a saída da tela
     *
     * @return boolean
     */
    @Override
    public boolean podeFechar() {
        // An untouched new row ("" or "0" with all fields blank) may close without validation. Any
        // other row is validated and may be saved.
        boolean isNew = this.valoresReembolsoVisao.getId().equals("")
                || this.valoresReembolsoVisao.getId().equals("0");

        // verifica todos os campos do formulário
        // provindos da visão se estão em branco
        if (!isNew || !this.valoresReembolsoVisao.isTodosCamposEmBranco()) {
            RetornoRegraValidacao retorno = validar(EAtributo.DESCONHECIDO);
            if (retorno != null) {
                valoresReembolsoVisao.exibirErro(retorno, true);
                return false;
            }
        }
        // Set only when closing is allowed. A validation error returns false and leaves this flag
        // alone.
        valoresReembolsoVisao.setCancelando(true);
        return true;
    }

    //Implementacao do IValoresReembolso
    @Override
    public RetornoRegraValidacao podeMudarLinha() {
        // Checks only this attribute, on the clone as of the last atualizarEntidadeComVisao call;
        // the view is not re-read here.
        validador.validar(EAtributo.REEMBOLSO_DEP_VALOR_ATUAL);
        if (validador.temErros()) {
            return validador.primeiroErro();
        }
        return null;
    }

    //Implementacao do IValoresReembolso
    @Override
    public void posicionar(IOndePosicionar ondePosicionar) {
        valoresReembolsoVisao.posicionar(ondePosicionar.getNumDocumento());
    }

    /**
     * clonarEntidade:
     * Método que gera uma cópia da entidade para este controlador.
     * Realiza um clone a partir da entidade presente no registro salvo para posterior validação.
     */
    private void clonarEntidade() {
        valoresReembolsoClone = valoresReembolso.getClone();
    }

    /**
     * Realiza o operação inversa a do clonarEntidade(). Ao fim de uma validação bem sucedida, o conteúdo
     * de valoresReembolsoClone é transportado para valoresReembolso.
     */
    private void cloneToEntidade(){
        // Only the person and the two amounts are copied back; the id and the dependente link stay
        // as they were. The Pessoa object is shared with the clone until validar re-clones after saving.
        valoresReembolso.setPessoa(valoresReembolsoClone.getPessoa());
        valoresReembolso.setValorPagoAno(valoresReembolsoClone.getValorPagoAno());
        valoresReembolso.setValorPagoAa(valoresReembolsoClone.getValorPagoAa());
    }
}
