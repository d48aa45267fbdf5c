/*
 * Manages the editable reimbursement rows of one titular, and keeps each row's TitularReembolso
 * both in an id-keyed map and in the titular's own list. View input is copied into a working clone
 * and validated there. It is written back to the real entity and saved only when no error is
 * found. The view's id field links a screen row to its entity. validar, excluir and
 * excluirSemConfirmacao all begin with atualizarEntidadeComVisao, which reads the titular, so
 * carregarValoresReembolso must have set a titular beforehand.
 */
package serpro.dirf.pgd.controller.planosaude.titular.reembolso.valores;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.IValoresReembolsoControlador;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.planosaude.titular.reembolso.TitularReembolsoManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterDirfPanel;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.valores.IValoresReembolsoVisao;

public class ValoresReembolsoTitularControlador extends Controlador implements IValoresReembolsoTitularControlador, IValoresReembolsoControlador {

	IValoresReembolsoVisao valoresReembolsoVisao;
	/**
	 * Rows of the current titular keyed by titrId; new rows are added only after their first save.
	 */
	Map<Integer, TitularReembolso> valoresReembolsos;
	TitularReembolsoBC valoresReembolsoBC;
	/**
	 * Entity of the row being edited; it takes the clone's values only after a successful
	 * validation.
	 */
	TitularReembolso valoresReembolso;
	Titular titular;
	IValidador<TitularReembolso> validador;
	PessoaBC pessoaBC;
	/**
	 * Working copy that receives view input and is checked by the validator, so the entity stays
	 * unchanged until a save.
	 */
	private TitularReembolso valoresReembolsoClone;

	public ValoresReembolsoTitularControlador(IVisao valoresReembolsoVisao) {
		super(valoresReembolsoVisao, null);
		this.valoresReembolsoVisao = (IValoresReembolsoVisao) valoresReembolsoVisao;
		valoresReembolsoVisao.setControlador(this);
		this.valoresReembolsos = new HashMap<Integer, TitularReembolso>();
		this.valoresReembolsoBC = new TitularReembolsoBC();
		this.pessoaBC = PessoaBC.getInstance();
        this.validador = new TitularReembolsoManterValidador(true);
	}


	@Override
	public void excluirSemConfirmacao() {
		// Syncs from the view first so the deletion targets the row whose id the view shows; the
		// id is captured before the in-memory removals.
		this.atualizarEntidadeComVisao();
		int id = this.valoresReembolso.getTitrId();
		this.valoresReembolsos.remove(this.valoresReembolso.getTitrId());
		this.getTitular().getPsTitularReembolsos().remove(this.valoresReembolso);

		this.valoresReembolsoBC.delete(id);
		
	}


	@Override
	public RetornoRegraValidacao validar(EAtributo atributo) {
        // Refreshes the clone from the view and hands it to the validator before any check runs.
        this.atualizarEntidadeComVisao();
        // DESCONHECIDO stands for the whole record; any other attribute validates only that field.
        if(atributo == EAtributo.DESCONHECIDO){
            this.validador.validarTudo();
        }else{
            this.validador.validar(atributo);
        }
        if(this.validador.temErros()){
            // An error on REEMBOLSO_TIT_VALOR_ATUAL is not returned here (podeMudarLinha reports
            // it), so the method falls through to null without saving.
            if(atributo != EAtributo.REEMBOLSO_TIT_VALOR_ATUAL){
                return this.validador.primeiroErro();
            }
        } else{
        	// sem erros: grava o registro quando NI e nome estão preenchidos
        	if(!camposEmBranco()){
        		// Read before salvar so the insert case is still known afterwards; a titrId of 0
        		// marks an entity that was never saved.
        		boolean inserindo = this.valoresReembolso.getTitrId() == 0;
                cloneToEntidade();
                
        		this.valoresReembolsoBC.salvar(this.valoresReembolso);
        		// Re-clones from the saved entity so later edits start from its stored state.
        		this.clonarEntidade();
                if(inserindo){
                    // Only inserts join the map and the titular list; an existing row is already
                    // there as the same object.
                    this.valoresReembolsos.put(this.valoresReembolso.getTitrId(), this.valoresReembolso);
                    this.getTitular().getPsTitularReembolsos().add(this.valoresReembolso);

                    // Example: a view id "0" creates an entity with titrId 0; after the save the
                    // map holds it under its new titrId, and the view gets that id, so the next
                    // sync treats the row as existing.
                    this.valoresReembolsoVisao.setId(this.valoresReembolso.getTitrId() + "");
                }
        	}
        }
        return null;	
	}

	
	
	/**
	 * View id "0" or "" means a new row: fresh entity and clone. The same id as the current entity keeps
	 * the existing clone, so earlier edits carry on. Any other id is looked up in the map and
	 * cloned afresh.
	 */
	private void atualizarEntidadeComVisao() {
        if(!this.valoresReembolsoVisao.getId().equals("0") && !this.valoresReembolsoVisao.getId().equals("")){
            if(this.valoresReembolso != null && this.valoresReembolsoVisao.getId().equals(this.valoresReembolso.getTitrId()+"")){
                this.valoresReembolsoClone.setTitrId(Integer.parseInt(this.valoresReembolsoVisao.getId()));
            }else{
                this.valoresReembolso = this.valoresReembolsos.get(Integer.parseInt(this.valoresReembolsoVisao.getId()));
                this.clonarEntidade();
            }
        }else{
        	this.valoresReembolso = this.valoresReembolsoBC.criarInstancia();
            this.valoresReembolso.setPsTitular(this.getTitular());
            this.valoresReembolsoClone = this.valoresReembolsoBC.criarInstancia();
            this.valoresReembolsoClone.setPsTitular(this.getTitular());
        }
        // The person is looked up again only when the typed NI differs from the clone's document
        // number; otherwise the clone keeps its person.
        if(!this.valoresReembolsoClone.getPessoa().getNumeroDocumento().equals(this.valoresReembolsoVisao.getNi())){
            this.recuperarPessoa();

            // No person was found for this NI, so a new Pessoa is built with the typed NI and the
            // type pfOuPj derives from it.
            if(this.valoresReembolsoClone.getPessoa() == null){ 
            	this.valoresReembolsoClone.setPessoa(new Pessoa());
            	this.valoresReembolsoClone.getPessoa().setTipo(UtilitariosString.pfOuPj(valoresReembolsoVisao.getNi()));
            	this.valoresReembolsoClone.getPessoa().setNumeroDocumento(this.valoresReembolsoVisao.getNi());
            }
        }
        // The name is always taken from the view after removerEspacos, even when a lookup has just
        // filled it.
        this.valoresReembolsoClone.getPessoa().setNome(UtilitariosString.removerEspacos(this.valoresReembolsoVisao.getNome()));
        
        
        // A null value in the view leaves the clone's amount unchanged.
        if(this.valoresReembolsoVisao.getValorPagoAnoCalendario() != null){
        	this.valoresReembolsoClone.setValorPagoAno(UtilsNumber.getDouble((this.valoresReembolsoVisao.getValorPagoAnoCalendario())));
        }
        if(this.valoresReembolsoVisao.getValorPagoAnosAnteriores() != null){
        	this.valoresReembolsoClone.setValorPagoAa(UtilsNumber.getDouble((this.valoresReembolsoVisao.getValorPagoAnosAnteriores())));
        }
        // The validator always checks the clone, never the stored entity.
        this.validador.setEntidade(this.valoresReembolsoClone);
    }

	
    private void recuperarPessoa() {
        // The type comes from the trimmed NI, but the untrimmed NI is passed as the number. On a
        // hit, the found name is also written to the view; on a miss, the clone's person becomes
        // null for the caller to replace.
        Pessoa pessoa = this.pessoaBC.findByNi(UtilitariosString.pfOuPj(this.valoresReembolsoVisao.getNi().trim()), this.valoresReembolsoVisao.getNi());
        this.valoresReembolsoClone.setPessoa(pessoa);
        if(pessoa != null){
            this.valoresReembolsoVisao.setNome(pessoa.getNome());
        }
    }

	
	@Override
	public void carregarValoresReembolso(Titular titular) {
		// The loading flag is set for the whole reload and cleared at the end on both branches.
		this.valoresReembolsoVisao.setCarregando(true);
        if(titular != null){
            this.valoresReembolsoVisao.habilitarValores(true);
            this.setTitular(titular);
            this.valoresReembolsoVisao.removerTodos();
            int count = 0;
            // The map is rebuilt from the titular's list so rows from an earlier titular do not
            // remain.
            this.valoresReembolsos.clear();
           List<TitularReembolso> lista = titular.getPsTitularReembolsos();
            for (TitularReembolso valoresReembolso : lista) {
            	count++;
            	this.valoresReembolsos.put(valoresReembolso.getTitrId(), valoresReembolso);
				// The last argument is true only for the final row; with two rows, the calls pass
				// false and then true.
				this.valoresReembolsoVisao.adicionar(valoresReembolso.getTitrId()+"", 
								valoresReembolso.getPessoa().getNumeroDocumento(), 
								valoresReembolso.getPessoa().getNome(),
								valoresReembolso.getValorPagoAa() + "",
								valoresReembolso.getValorPagoAno() + "",
								lista.size() == count);
			}
	        
        ManterDirfPanel.getViewOptions().exibir(true, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
        // An empty list shows one blank row for entry.
        if(count == 0){
            this.exibirRegistroEmBranco();
        }
             
		}else{
	            // Without a titular, the view option is hidden and the value fields are cleared
	            // and disabled.
	            ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
	            this.valoresReembolsoVisao.removerTodos();
	            this.valoresReembolsoVisao.habilitarValores(false);
		}
        this.valoresReembolsoVisao.setCarregando(false);
		
		}


	@Override
	public void exibirRegistroEmBranco() {
       // Existing rows are cleared so that only the single blank row remains.
       this.valoresReembolsoVisao.removerTodos();
       this.valoresReembolsoVisao.exibirRegistroEmBranco();
		
	}
	
	public Titular getTitular() {
		return titular;
	}

	public void setTitular(Titular titular) {
		this.titular = titular;
	}
		
	
    private boolean camposEmBranco() {
        // Reads the view directly, not the clone, so the check follows what the user typed.
        return (this.valoresReembolsoVisao.getNi().isEmpty() || this.valoresReembolsoVisao.getNome().isEmpty());
    }


    @Override
    public void excluir() {
        this.atualizarEntidadeComVisao();
        // Nothing is removed from memory or storage unless the user confirms; the view row is
        // removed last.
        if(this.valoresReembolsoVisao.confirmarExclusao()){
        	int id = this.valoresReembolso.getTitrId();
            this.valoresReembolsos.remove(this.valoresReembolso.getTitrId());
            this.getTitular().getPsTitularReembolsos().remove(this.valoresReembolso);
            
            this.valoresReembolsoBC.delete(id);
            this.valoresReembolsoVisao.excluir();
        }
    }
	

    @Override
    public boolean podeFechar() {
        // A blank view id or "0" marks a row that was never saved.
        boolean isNew = this.valoresReembolsoVisao.getId().equals("") || this.valoresReembolsoVisao.getId().equals("0");
        // A new row with every field empty closes without validation. A saved row, or a new row
        // with input, goes through full validation, which also saves the row when it is valid.
        if(!isNew || (isNew && !this.valoresReembolsoVisao.isTodosCamposEmBranco())){
            RetornoRegraValidacao retorno = this.validar(EAtributo.DESCONHECIDO);
            if(retorno != null){
                // The first error is shown and closing is refused.
                this.valoresReembolsoVisao.exibirErro(retorno, true);
                return false;
            }
        }
        this.valoresReembolsoVisao.setCancelando(true);
        return true;
    }

	@Override
	public RetornoRegraValidacao podeMudarLinha() {
        // Checks only the current-value attribute, against whatever entity the validator last
        // received; it does not resync from the view first.
        this.validador.validar(EAtributo.REEMBOLSO_TIT_VALOR_ATUAL);
        if (this.validador.temErros()) {
            return this.validador.primeiroErro();
        }
        return null;
	}


	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// Targets the row by the document number that ondePosicionar provides.
		this.valoresReembolsoVisao.posicionar(ondePosicionar.getNumDocumento());
	}
	
    private void clonarEntidade() {
        // Replaces the working copy with a fresh clone of the entity, which drops unsaved edits
        // held in the old clone.
        this.valoresReembolsoClone = this.valoresReembolso.getClone();
    }

    private void cloneToEntidade() {
    	// Only the person and the two amounts are copied back; the entity's id and titular link
    	// stay as they are.
    	this.valoresReembolso.setPessoa(this.valoresReembolsoClone.getPessoa());
        this.valoresReembolso.setValorPagoAno(this.valoresReembolsoClone.getValorPagoAno());
        this.valoresReembolso.setValorPagoAa(this.valoresReembolsoClone.getValorPagoAa());
    }
}
