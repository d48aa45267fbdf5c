/*
 * Drives the alimony dependents screen: it loads a beneficiary's PaDependentes records into the
 * view, keeps the selected record in step with the form, validates, saves and deletes it, and
 * builds the monthly values table for the selected row. Records are kept in alimentandos by
 * padepId, and the view names the current row by that id as text, where "" or "0" means a record
 * not yet saved. Form edits go into a clone through atualizarEntidadeComVisao, the validator
 * checks that clone, and only validar copies it back to the stored record before saving. The view
 * rows and listaPensAlimenticia are both sorted by ascending padepId, so the selected row index
 * picks the record whose values fill the table.
 */
package serpro.dirf.pgd.controller.pensaoalimenticia;

import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.RelacaoDependenciaBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.table.DirfColuna;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ERelacaoDependencia;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.CamposTabela;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.RelacaoDependencia;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.pensaoalimenticia.PensaoAlimenticiaManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ViewOptionAtiva;
import serpro.dirf.pgd.view.alimentando.IManterPensaoAlimenticiaVisao;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;

public class ManterPensaoAlimenticiaControladorNovo extends Controlador implements IManterPensaoAlimenticiaControladorNovo {

	IManterPensaoAlimenticiaVisao pensaoAlimenticiaVisao;
	/**
	 * Records shown in the view, keyed by padepId; rebuilt on each full load and extended by
	 * validar when a new record is first saved.
	 */
	Map<Integer, PaDependentes> alimentandos;
	PaDependentesBC pensaoAlimenticiaBC;
	/**
	 * Record of the current row; its form fields change only in validar through cloneToEntidade,
	 * while form edits land in pensAlimenticiaClone.
	 */
	PaDependentes pensAlimenticia;
	Object beneficiario;
	/**
	 * Checks pensAlimenticiaClone, which atualizarEntidadeComVisao sets before each validation.
	 */
	IValidador<PaDependentes> validador;
	/**
	 * Last edit cell of the values table, read back after each rebuild to restore the selected
	 * column.
	 */
	Point posEdicao = new Point();
    private CamposTabela camposTabelaValores;
    /**
     * Recreated on each table build; holds, under its table type, the ordered fields used for the
     * last table.
     */
    private HashMap<ETipoTabela, List<ICamposDirf>> mapCampos;
    private JDirfTable tabelaValores;
    /**
     * Sorted so its index matches the view's selected row; null for processo views, which hides
     * the values table.
     */
    private List<PaDependentes> listaPensAlimenticia;
    /**
     * True when the receita code reports "T"; it adds a fourteenth row to the values table.
     */
    private boolean decimoTerceiro;
    private final int TAM_COL_MES = 100;
    private final String TIT_COL_MES = "Mês";
    /**
     * Groups digits and keeps at most two decimals, dropping trailing zeros, so 1234.50 shows as
     * 1,234.5, with separators taken from the default locale.
     */
    private DecimalFormat decimalFormat;
    /**
     * lastId and lastViewOption record the last full load so carregarPensoesAlimenticias can skip
     * reloading the same beneficiary and view.
     */
    private int lastId;
    private EViewOption lastViewOption;
    private PaDependentes pensAlimenticiaClone;
    /**
     * Set when podeFecharVisao shows an error, so the validarTudo that follows does not validate
     * and report again; validarTudo clears it.
     */
    private boolean fechandoView;

	public ManterPensaoAlimenticiaControladorNovo(IVisao pensaoAlimenticiaVisao) {
		// There is no model; the view is cast to the alimony view interface and gets this
		// controller registered on it.
		super(pensaoAlimenticiaVisao, null/* Não há modelo */);
		this.pensaoAlimenticiaVisao = (IManterPensaoAlimenticiaVisao)pensaoAlimenticiaVisao;
		pensaoAlimenticiaVisao.setControlador(this);
		alimentandos = new HashMap<Integer, PaDependentes>();
		pensaoAlimenticiaBC = PaDependentesBC.getInstance();
		validador = new PensaoAlimenticiaManterValidador(true);
		decimalFormat = new DecimalFormat("###,###,###,###.##");
	}

	/**
	 * Deletes the current record without asking: resyncs from the form, drops the record from the
	 * beneficiary's list and deletes it by id. Unlike excluir, it leaves alimentandos and the view
	 * rows as they are.
	 */
	@Override
	public void excluirSemConfirmacao() {
        atualizarEntidadeComVisao();
        getPaDependentesFromBeneficiario().remove(pensAlimenticia);
		pensaoAlimenticiaBC.delete(pensAlimenticia.getPadepId());
	}

    /**
     * Rebuilds pensAlimenticia and its clone from the view. For an id of "" or "0" both are fresh
     * instances tied to the beneficiary and view option; otherwise the record comes from
     * alimentandos and the clone is a copy of it. Form fields then go into the clone only.
     */
    private void atualizarEntidadeComVisao() {
        if ((pensaoAlimenticiaVisao.getId().equals("0") || pensaoAlimenticiaVisao.getId().equals(""))) {
            pensAlimenticia = pensaoAlimenticiaBC.criarInstancia();
            pensAlimenticia.setEntidadeReferenciada(getBeneficiario(), pensaoAlimenticiaVisao.getViewOption());
            pensAlimenticiaClone = pensaoAlimenticiaBC.criarInstancia();
            pensAlimenticiaClone.setEntidadeReferenciada(getBeneficiario(), pensaoAlimenticiaVisao.getViewOption());
        } else {
            pensAlimenticia = alimentandos.get(Integer.parseInt(pensaoAlimenticiaVisao.getId()));
            clonarEntidade();
        }
        pensAlimenticiaClone.setNumeroDocumento(pensaoAlimenticiaVisao.getCpf());
        pensAlimenticiaClone.setNome(UtilitariosString.removerEspacos(pensaoAlimenticiaVisao.getNome()));
        pensAlimenticiaClone.setDataNascimento(pensaoAlimenticiaVisao.getDataNascimento());

        // An unknown relation code clears redId rather than keeping the old value.
        RelacaoDependencia relDep = RelacaoDependenciaBC.buscar(pensaoAlimenticiaVisao.getCdRelacaodependencia());
        if (relDep != null) {
            pensAlimenticiaClone.setRedId(relDep.getRedId());
        }else{
        	pensAlimenticiaClone.setRedId(null);
        }

        // The validator must see the clone just filled, so this step runs last.
        validador.setEntidade(pensAlimenticiaClone);
    }
    
    /**
     * Saves only the values table of a record already stored (padepId above zero); form fields are
     * not copied here. Without a current record it looks one up by the view's id, which must then
     * parse as an integer.
     */
    public void atualizarValoresESalvar () {
    	
    	//Sem entidade atual, busca-a pela id exibida na visão
        if(this.pensAlimenticia==null) {
    		this.pensAlimenticia = alimentandos.get(Integer.parseInt(pensaoAlimenticiaVisao.getId()));
    	}
        
    	//Verifica se tem valor válido para atualizar
        if(pensAlimenticia!=null && pensAlimenticia.getPadepId()>0) {
        	// Values are read from the view's table into the record before saving; then the totals
        	// and the view's stored old values are refreshed.
        	pensaoAlimenticiaBC.setValores(pensaoAlimenticiaVisao.getTabelaValores(), pensAlimenticia);
        	pensaoAlimenticiaBC.salvar(pensAlimenticia);
        	pensaoAlimenticiaVisao.refreshTotalizador();
        	pensaoAlimenticiaVisao.atualizarOld();
        }
    }

    /**
     * Loads the alimony records of a beneficiary for a view option. The id is the RRA id for
     * either RRA type and getId otherwise, so any other object must be an IBeneficiario. A null
     * beneficiary clears and disables the view.
     */
    @Override
	public void carregarPensoesAlimenticias(Object beneficiario, EViewOption viewOption) {
        if (beneficiario != null) {
        	int idEntidade = 0;
        	if (beneficiario instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
        		idEntidade = ((RendimentosRecebidosAcumuladamenteDeclarante) beneficiario).getRraId();
        	} else if (beneficiario instanceof RendimentosRecebidosAcumuladamenteProcesso){
        		idEntidade = ((RendimentosRecebidosAcumuladamenteProcesso) beneficiario).getRraId();
        	} else {
        		idEntidade = ((IBeneficiario) beneficiario).getId();
        	}

        	// Verificar se os dados do beneficiário atual já estavam carregados. Se sim, não carregar de novo.
        	if (lastId == idEntidade && lastViewOption == viewOption && !DirfsBC.getDirfAberta().isAlterouDataEventoRecarregarPensAlimenticia()) {
        		// Mesmo beneficiário: apenas tratar um registro novo vazio na tela
        		pensaoAlimenticiaVisao.verificarRemoverRegistroNovoVazio();
        	} else {
        		// The flag is cleared first so this reload consumes the pending request.
        		DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarPensAlimenticia(false);
        		// Carregar os dados para o beneficiário informado
	            pensaoAlimenticiaVisao.setViewOption(viewOption);
	            // The loading mark covers the row additions and is reset after the totals refresh.
	            pensaoAlimenticiaVisao.setCarregando(true);
	            if (beneficiario != null) {
	                pensaoAlimenticiaVisao.habilitarValores(true);
	                setBeneficiario(beneficiario);
	                pensaoAlimenticiaVisao.removerTodos();
	                int count = 0;
	                // Clearing the map and the current record keeps records of the previous
	                // beneficiary from being edited or saved.
	                alimentandos.clear();
	                pensAlimenticia = null;
	                List<PaDependentes> lista = getPaDependentesFromBeneficiario();
	                // No list for this view (processo beneficiaries, an RRA without value) is
	                // treated as empty, which leads to the blank record below.
	                if (lista == null) {
	                    lista = new ArrayList<PaDependentes>();
	                }
	
	                // Sorting by padepId makes the view row order match listaPensAlimenticia,
	                // which atualizaVisaoINFPA sorts the same way.
	                Collections.sort(lista, new Comparator<PaDependentes>() {
	                    @Override
	                    public int compare(PaDependentes valor1, PaDependentes valor2) {
	                        return valor1.getPadepId() - valor2.getPadepId();
	                    }
	                });
	
	                for (PaDependentes pensAlim : lista) {
	                    count++;
	                    alimentandos.put(pensAlim.getPadepId(), pensAlim);
	                    // Row data: the id as text, empty text for a missing relation id, the
	                    // total as text; the last argument is true only for the final entry.
	                    pensaoAlimenticiaVisao.adicionar(pensAlim.getPadepId()+"", pensAlim.getNumeroDocumento(), pensAlim.getNome(), pensAlim.getDataNascimento(), pensAlim.getRedId() != null ? pensAlim.getRedId() : "", pensAlim.getTotal()+"", lista.size() == count);
	                }
	                // Builds the values table for the row selected after loading.
	                atualizaVisaoPensaoAlimenticia(viewOption, beneficiario);
	                // With no records, a single blank record is shown for entry.
	                if (count == 0) {
	                    exibirRegistroEmBranco();
	                }
	            } else {
	                pensaoAlimenticiaVisao.removerTodos();
	                pensaoAlimenticiaVisao.habilitarValores(false);
	            }
	            pensaoAlimenticiaVisao.refreshTotalizador();
	            pensaoAlimenticiaVisao.setCarregando(false);
	            // Guarda o beneficiário e a visão carregados
	            if (beneficiario instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
	            	idEntidade = ((RendimentosRecebidosAcumuladamenteDeclarante) beneficiario).getRraId();
	            } else if (beneficiario instanceof RendimentosRecebidosAcumuladamenteProcesso){
	            	idEntidade = ((RendimentosRecebidosAcumuladamenteProcesso) beneficiario).getRraId();
	            } else {
	            	idEntidade = ((IBeneficiario) beneficiario).getId();
	            }
	        	this.lastId = idEntidade;
	        	this.lastViewOption = viewOption;
        	}
        } else {
            pensaoAlimenticiaVisao.removerTodos();
            pensaoAlimenticiaVisao.habilitarValores(false);
        }
    }

	@Override
    public void removerTodosEAdicionarPrimeiroEmBranco() {
        pensaoAlimenticiaVisao.removerTodosEAdicionarPrimeiroEmBranco();
    }

    @Override
	public void exibirRegistroEmBranco() {
        pensaoAlimenticiaVisao.removerTodos();
        pensaoAlimenticiaVisao.exibirRegistroEmBranco();
    }

    /**
     * Returns the beneficiary's list that matches the view option: rendimentos or judiciais for a
     * BeneficiarioDeclarante, or the RRA value's list for a declarante RRA. Every other type or
     * option, and an RRA without value, gives null.
     */
    public List<PaDependentes> getPaDependentesFromBeneficiario() {
        if (beneficiario instanceof BeneficiarioDeclarante) {
            if (pensaoAlimenticiaVisao.getViewOption() == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM) {
                return ((BeneficiarioDeclarante) beneficiario).getBdeRendimentos().getPaDependentes();
            } else if (pensaoAlimenticiaVisao.getViewOption() == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
                return ((BeneficiarioDeclarante) beneficiario).getBdeJudiciais().getPaDependentes();
            }
        } else if (beneficiario instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            if (pensaoAlimenticiaVisao.getViewOption() == EViewOption.DECLARANTE_RRA_ALIM) {
                if (((RendimentosRecebidosAcumuladamenteDeclarante)beneficiario).getRrdValor() != null) {
                    return ((RendimentosRecebidosAcumuladamenteDeclarante)beneficiario).getRrdValor().getPaDependentes();
                }
            }
        }
        return null;
    }

    public Object getBeneficiario() {
        return beneficiario;
    }

    public void setBeneficiario(Object beneficiario) {
        this.beneficiario = beneficiario;
    }

    /**
     * Only the name decides blankness; validar saves nothing while it is empty.
     */
    private boolean camposEmBranco() {
        return pensaoAlimenticiaVisao.getNome().isEmpty();
    }

    /**
     * Asks before deleting. The id is read first, then the record leaves the map, the
     * beneficiary's list and storage, and finally the view removes its row.
     */
    @Override
	public void excluir() {
        // Atualiza os dados
        atualizarEntidadeComVisao();
        // Confirma a exclusão
        if (pensaoAlimenticiaVisao.confirmarExclusao()) {
        	int id = pensAlimenticia.getPadepId();
        	alimentandos.remove(pensAlimenticia.getPadepId());
        	getPaDependentesFromBeneficiario().remove(pensAlimenticia);
        	pensaoAlimenticiaBC.delete(id);
        	pensaoAlimenticiaVisao.excluir();
        }
	}

	/**
	 * A new record with every field blank may close without checks. Otherwise validar runs on all
	 * attributes, which also saves when they are valid; on error the error is shown, fechandoView
	 * is set and closing is refused.
	 */
	@Override
	public boolean podeFecharVisao() {
		// Reset so only an error from this call marks the close attempt.
		fechandoView = false;
        boolean isNew = pensaoAlimenticiaVisao.getId().equals("") || pensaoAlimenticiaVisao.getId().equals("0");
        // Permitir fechar a janela se é novo registro e  os campos estão em branco
        if (!isNew || (isNew && !pensaoAlimenticiaVisao.isTodosCamposEmBranco())) {
            RetornoRegraValidacao retorno = validar(EAtributo.DESCONHECIDO);
            if (retorno != null) {
            	fechandoView = true;
                pensaoAlimenticiaVisao.exibirErro(retorno, true);
                return false;
            }
        }
        return true;
	}

    @Override
	public boolean podeFechar() {
        return podeFecharVisao();
    }

	/**
	 * On a row change the table is rebuilt for the newly selected row before the record is
	 * resynced with the form.
	 */
	@Override
	public void mudouPensaoAlimenticia() {
		atualizaVisaoPensaoAlimenticia(pensaoAlimenticiaVisao.getViewOption(), beneficiario);
		atualizarEntidadeComVisao();
	}

    @Override
	public void navegacaoTratadorPensaoAlimenticia(EBotaoNavegacao botaoNavegacao) {
        pensaoAlimenticiaVisao.navegar(botaoNavegacao);
        // After moving, the tree selects the node of the current view option.
        UtilsTree.selecionar(pensaoAlimenticiaVisao.getViewOption());
    }

	/**
	 * Row changes are never blocked here.
	 */
	@Override
	public RetornoRegraValidacao podeMudarLinha() {
		return null;
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// The main view switches first so the alimony view is showing when it positions on the
		// record.
		ManterDirfControlador.getInstancia().mudarVisao(ondePosicionar.getDirfVisao());
		pensaoAlimenticiaVisao.posicionar(ondePosicionar.getAlimentando());
	}

	/**
	 * Rebuilds the values table for the six alimony view options; only the SCP option produces a
	 * tree update, so alimony options never trigger one.
	 */
	public void atualizaVisaoPensaoAlimenticia(EViewOption viewAtual, Object entidade) {
		pensaoAlimenticiaVisao.setViewOption(viewAtual);
		List<ViewOptionAtiva> tabelasAtivas = getTabelasAtivas(viewAtual);
		if (tabelasAtivas.size() > 0) {
			ManterDirfControlador.getInstancia().atualizarTreeView(tabelasAtivas);
		}
		if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM
				|| viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM
				|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM
				|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM
				|| viewAtual == EViewOption.DECLARANTE_RRA_ALIM
				|| viewAtual == EViewOption.PROCESSO_RRA_ALIM) {
            // A fresh field set for the alimony values is created on each refresh.
            camposTabelaValores = new CamposTabela(ETipoFontePagadora.PENSAO_ALIM_VALORES, true);
			atualizaVisaoINFPA(viewAtual, entidade);
		}
	}

    /**
     * Picks the records list and the extra row flag from the entity by view option. For the three
     * processo options the list is set to null, which hides the values table, and a null entity
     * does the same. Sorting by padepId keeps list index equal to view row.
     */
    private void atualizaVisaoINFPA(EViewOption viewAtual, Object entidade) {
        BeneficiarioDeclarante benefDecl = null;
        BeneficiarioProcesso benefProc = null;
        // Reset first so an entity without receita data shows 13 rows.
        decimoTerceiro = false;
        if (entidade != null) {
            switch (viewAtual) {
                case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM:
                    benefDecl = (BeneficiarioDeclarante)entidade;
                    if (benefDecl.getBdeRendimentos() != null) {
                        listaPensAlimenticia = benefDecl.getBdeRendimentos().getPaDependentes();
                        decimoTerceiro = benefDecl.getCodigoReceita().getDecimoTerceiro().equals("T");
                    }
                    break;
                case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM:
                	benefDecl = (BeneficiarioDeclarante)entidade;
                	if (benefDecl.getBdeJudiciais() != null) {
                		listaPensAlimenticia = benefDecl.getBdeJudiciais().getPaDependentes();
                		decimoTerceiro = benefDecl.getCodigoReceita().getDecimoTerceiro().equals("T");
                	}
                	break;
                case DECLARANTE_RRA_ALIM:
                	RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante = (RendimentosRecebidosAcumuladamenteDeclarante) entidade;
                	if (rraDeclarante.getRrdValor() != null) {
                		listaPensAlimenticia = rraDeclarante.getRrdValor().getPaDependentes();
                		decimoTerceiro = rraDeclarante.getCodigoReceita().getDecimoTerceiro().equals("T");
                	}
                	break;
                case PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM:
                    benefProc = (BeneficiarioProcesso) entidade;
                    if (benefProc.getBprRendimentos() != null) {
                        listaPensAlimenticia = null;
                        decimoTerceiro = benefProc.getCodigoReceita().getDecimoTerceiro().equals("T");
                    }
                    break;
                case PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM:
                	benefProc = (BeneficiarioProcesso)entidade;
                	if (benefProc.getBprJudiciais() != null) {
                		listaPensAlimenticia = null;
                		decimoTerceiro = benefProc.getCodigoReceita().getDecimoTerceiro().equals("T");
                	}
                	break;
                case PROCESSO_RRA_ALIM:
                	RendimentosRecebidosAcumuladamenteProcesso rraProcesso = (RendimentosRecebidosAcumuladamenteProcesso) entidade;
                	if (rraProcesso.getRrpValor() != null) {
                		listaPensAlimenticia = null;
                		decimoTerceiro = rraProcesso.getCodigoReceita().getDecimoTerceiro().equals("T");
                	}
                	break;
                default:
                    break;
            }
        } else {
            listaPensAlimenticia = null;
        }

        if (listaPensAlimenticia != null) {
            Collections.sort(listaPensAlimenticia, new Comparator<PaDependentes>() {
                @Override
                public int compare(PaDependentes valor1, PaDependentes valor2) {
                    return valor1.getPadepId() - valor2.getPadepId();
                }
            });
        }
        modelToViewTabelaValores(ETipoTabela.TAB_PENSAO_ALIM_VALORES);
    }

    /**
     * Rebuilds the values table: the first column holds month names, then one column per field of
     * the table type, with one row per month (13 or 14). Returns early when the type has no fields
     * or the view is not a ManterPensaoAlimenticiaPainel.
     */
    private void modelToViewTabelaValores( final ETipoTabela tipoTabela) {
        mapCampos = new HashMap<ETipoTabela, List<ICamposDirf>>();
        boolean incluirAnuais = true;
        List<ICamposDirf> listaOrdenada = camposTabelaValores.getListaOrdenada(tipoTabela, incluirAnuais);
        // Se não há campos desta tabela, não faz nada
        if (listaOrdenada.isEmpty()) {
            return;
        }
        Vector<DirfColuna> vetColunas = new Vector<DirfColuna>();
        // A view of another class makes the cast fail, and the table is then left untouched.
        try {
            tabelaValores = ((ManterPensaoAlimenticiaPainel) pensaoAlimenticiaVisao).getTabelaValores();
        } catch (Exception e) {
            return;
        }
        tabelaValores.removerTudo();
        // Row count: 14 when decimoTerceiro is set, else 13.
        int TOP = decimoTerceiro ? 14 : 13;
        // Preenche os valores
        final ITabelasBC tabelaBC = pensaoAlimenticiaBC;
        ITabela tabela = null;
        if (tipoTabela.equals(ETipoTabela.TAB_PENSAO_ALIM_VALORES)) {
        	// The selected view row picks the record; no list, or an index outside the list,
        	// leaves tabela null and the table hidden.
        	int indiceLinhaSelecionada = pensaoAlimenticiaVisao.getSelectedRow();
            if (listaPensAlimenticia != null && listaPensAlimenticia.size() > 0 && indiceLinhaSelecionada >= 0 && indiceLinhaSelecionada < listaPensAlimenticia.size()) {
            	tabela = listaPensAlimenticia.get(indiceLinhaSelecionada);
            }
        }

        // Month column with fixed width and title, edited through an AlfaEditor.
        vetColunas.add(new DirfColuna(true,
        							  TAM_COL_MES,
        							  TIT_COL_MES,
        							  0,
        							  new AlfaEditor(),
        							  true,
        							  false,
        							  "",
        							  false));

        // Field columns are set only when there is a record to show.
        if (tabela != null) {
            for (ICamposDirf coluna : listaOrdenada) {
                vetColunas.add(new DirfColuna(coluna.isVisible(),
                        coluna.getWidth(),
                        coluna.getDescription(),
                        coluna.getAlinhamentoHorizontal(),
                        coluna.getComponente(),
                        true,
                        coluna.isEditavel(),
                        coluna.getValorDefault(),
                        coluna.isEditavel13()));
            }
            tabelaValores.setColunas(vetColunas);
        }

        tabelaValores.setVisibleRowCount(TOP);
        tabelaValores.setCellSelectionEnabled(false);

        // Without a record the table is hidden and keeps no rows, as they were removed above.
        if (tabela == null) {
            ((ManterPensaoAlimenticiaPainel) pensaoAlimenticiaVisao).setVisibleTabelaValores(false);
            return;
        } else {
            ((ManterPensaoAlimenticiaPainel) pensaoAlimenticiaVisao).setVisibleTabelaValores(true);
        }

        tabelaValores.revalidate();
        tabelaValores.repaint();
        
        HashMap<ICamposDirf, ValoresTabela> map = new HashMap<ICamposDirf, ValoresTabela>();
        
        // One ValoresTabela per field, taken from the business layer for the selected record.
        for (ICamposDirf campo : listaOrdenada) {
            /*
             * -- set given values for all fields
             */
            map.put(campo, tabelaBC.getValoresPorColuna(campo, tabela));
            
        }
        mapCampos.put(tipoTabela, listaOrdenada);
        
        
        // Each row holds the month name and each field's value for month row + 1, and a missing
        // value shows as 0. Example: with two fields, row 0 has three cells, the month name and
        // then the two values for month 1.
        for (int row = 0; row < TOP; row++) {
            int col = 0;
            String[] registro = new String[tabelaValores.getColumnCount()];
            registro[col] = EMesesDirf.values()[row].getDescricao();
            for (ICamposDirf coluna : listaOrdenada) {
                col++;
                if (map.get(coluna).getValor(row + 1) == null) {
                    registro[col] = "0";
                } else {
                    registro[col] = decimalFormat.format(map.get(coluna).getValor(row + 1));
                }
            }
            tabelaValores.adicionar("", registro, false);
        }

        // Bloquear conforme parâmetros
        tabelaValores.lockCol(0);
        tabelaValores.lockRow(12);
        
        // Rows from the event month on are locked only when the declaration year matches the
        // reference year constant.
        if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
        	lockLinhasAposMesDataEvento(tabelaValores);
        }

        // Selection is re-enabled only after rows and locks are in place.
        tabelaValores.setCellSelectionEnabled(true);
        // Selecionar a célula e habilitar o campo
        tabelaValores.prepararCellEditorReferencia();
        if (tabelaValores.getRowCount() > 0 && tabelaValores.getColumnCount() > 0) {
        	// A missing position (y of -1) or the month column (x of 0 or less) selects row 0,
        	// column 1; otherwise the last column is kept, on the clicked row when it is above 0,
        	// else on row 0.
        	posEdicao = tabelaValores.getPosEdicao();
            if (posEdicao.y == -1 || posEdicao.x <= 0) {
                tabelaValores.changeSelection(0,1, false, false);
            } else {
            	if (tabelaValores.getNumLinhaSelecionadaClick() > 0) {
            		tabelaValores.changeSelection(tabelaValores.getNumLinhaSelecionadaClick(),posEdicao.x, false, false);
            	} else {
            		tabelaValores.changeSelection(0,posEdicao.x, false, false);
            	}
            }
        }
        
        // Ending the edit when the first value column's editor loses focus commits the typed value
        // to the table.
        DirfValorCellEditor editor = (DirfValorCellEditor) tabelaValores.getColumn(1).getCellEditor();
        editor.getComponent().addFocusListener(new FocusAdapter() {
        	@Override
        	public void focusLost(FocusEvent e) {
        			if(tabelaValores.isEditing()){
        				tabelaValores.getCellEditor().stopCellEditing();
        		}
        	}
        });
    }
    
    /**
     * Bloquear as linhas que serão utilizadas após mês da data evento
     */
    public void lockLinhasAposMesDataEvento(JDirfTable tabela) {
        // Rows are indexed from JAN's order minus one to DEZ's order minus one; rows at or after
        // mes are locked and earlier ones unlocked. Example: if JAN's order is 1, mes 3 unlocks
        // rows 0 to 2 and locks row 3 onward, while a negative mes unlocks every row in the range.
        int mes = DirfsBC.getDirfAberta().getMesDataEvento();
        // Habilita somente até o mês anterior à data evento.
        for (int i = EMesesDirf.JAN.getOrdem() - 1; i <= EMesesDirf.DEZ.getOrdem() - 1; i++) {
            if (mes >= 0 && i >= mes) {
                tabela.lockRow(i);
            } 
            else{
                tabela.unlockRow(i);
            } 
        }
    }

    /**
     * Retorna as visões que devem ser atualizadas na tree junto com a viewAtual.
     *
     * @param viewOptionAtual
     * @return
     */
    private List<ViewOptionAtiva> getTabelasAtivas(final EViewOption viewOptionAtual) {
        // Apenas a visão SCP é atualizada na tree
        List<ViewOptionAtiva> views = new ArrayList<ViewOptionAtiva>();
        if (viewOptionAtual == EViewOption.SCP) {
            views.add(new ViewOptionAtiva(EViewOption.SCP, true));
        }
        return views;
    }

    /**
     * Validates every attribute of the clone and shows the first error, unless the podeFecharVisao
     * just before has already reported one. Unlike validar, it never saves.
     */
    @Override
	public void validarTudo() {
        // Não validar campos ao tentativamente fechar a visão após exibir o Erro que impede de fechar.
        // Erro já retornado, inclusive com o campo que deve ser posicionado.
        if (!fechandoView) {
	        atualizarEntidadeComVisao();
	        validador.validarTudo();
	        if (validador.temErros()) {
	            pensaoAlimenticiaVisao.exibirErro(validador.primeiroErro(), true);
	        }
        }
        fechandoView = false;
    }

	/**
	 * Validates one attribute, or all of them for DESCONHECIDO, against the clone and returns the
	 * first error. With no errors and a non-blank name it copies the clone into the record, saves
	 * it, refreshes totals and the relation text on the selected row, and rebuilds the values
	 * table; success returns null either way.
	 */
	@Override
	public RetornoRegraValidacao validar(EAtributo atributo) {
        // Atualiza a entidade com dados da tela
        atualizarEntidadeComVisao();
        // Verifica se algum campo deve ser validado
        if (atributo == EAtributo.DESCONHECIDO) {
            validador.validarTudo();
        } else {
            validador.validar(atributo);
        }
        if (validador.temErros()) {
            return validador.primeiroErro();
        }
        if (!camposEmBranco()) {
            // A padepId of 0 marks a record not yet stored; the id read after salvar is the one
            // put into the map and the view.
            boolean inserindo = (pensAlimenticia.getPadepId() == 0 ? true
                    : false);
            // Atualiza dados da entidade
            cloneToEntidade();
            // Salva as alterações no banco
    		pensaoAlimenticiaBC.salvar(pensAlimenticia);
            pensaoAlimenticiaVisao.refreshTotalizador();
            // Exibe a descrição da relDep correspondente ao redId
            ERelacaoDependencia eRelDep = ERelacaoDependencia.getDescricaoPorCodigo(pensAlimenticia.getRedId());
            String relDependencia = eRelDep == null ? "" : eRelDep.getDescricao();
            pensaoAlimenticiaVisao.setCdRelacaoDependencia(pensaoAlimenticiaVisao.getSelectedRow(), relDependencia);
            // Registro recem inserido
            if (inserindo) {
                alimentandos.put(pensAlimenticia.getPadepId(), pensAlimenticia);
                List<PaDependentes> listaBeneficiario = getPaDependentesFromBeneficiario();
                // The beneficiary may have no list for this view, and the record then stays only
                // in the map.
                if (listaBeneficiario != null) {
                    listaBeneficiario.add(pensAlimenticia);
                }
                // Atualizar o id na visao
                pensaoAlimenticiaVisao.setId(pensAlimenticia.getPadepId()+"");
            }
            // Rebuilds the values table so it shows the saved record, including one just inserted.
            atualizaVisaoPensaoAlimenticia(pensaoAlimenticiaVisao.getViewOption(), getBeneficiario());
        }
        return null;
	}

	/**
	 * The clone holds the form edits until validar copies them back, so a failed validation leaves
	 * the record unchanged.
	 */
	private void clonarEntidade() {
		pensAlimenticiaClone = pensAlimenticia.getClone();
	}

    /**
     * Copies only document number, name, birth date and relation id; the monthly values are saved
     * by atualizarValoresESalvar.
     */
    private void cloneToEntidade() {
        pensAlimenticia.setNumeroDocumento(pensAlimenticiaClone.getNumeroDocumento());
        pensAlimenticia.setNome(pensAlimenticiaClone.getNome());
        pensAlimenticia.setDataNascimento(pensAlimenticiaClone.getDataNascimento());
        pensAlimenticia.setRedId(pensAlimenticiaClone.getRedId());
    }
    
    /**
     * Setting an id other than the current beneficiary's makes the next
     * carregarPensoesAlimenticias call reload.
     */
    public void setLastId(int lastId) {
    	this.lastId = lastId;
    }
}
