/*
 * Drives the screen that edits the participants of one SociedadeContaParticipacao and the monthly
 * values table of the selected participant. carregarScpParticipantes sorts the SCP's participant
 * list by id, fills the view and an id-keyed map, and skips reloading when nothing relevant
 * changed. Edits from the view go first into a clone through atualizarEntidadeComVisao, which also
 * hands that clone to the validator. validar copies the clone back into the entity and saves it
 * only after validation passes. modelToViewTabelaValores rebuilds the values table from the row
 * selected in the view.
 */
package serpro.dirf.pgd.controller.scp.scpParticipante;

import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.table.DirfColuna;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.domain.CamposTabela;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.scp.ScpParticipanteManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ViewOptionAtiva;
import serpro.dirf.pgd.view.scp.scpParticipante.IManterScpParticipanteVisao;
import serpro.dirf.pgd.view.scp.scpParticipante.ManterScpParticipantePainel;

public class ManterScpParticipanteControladorNovo extends Controlador implements IManterScpParticipanteControladorNovo {

	IManterScpParticipanteVisao scpParticipanteVisao;
	/**
	 * Keyed by scppId. It is rebuilt on every full load, and validar adds each newly saved
	 * participant once save has assigned its id.
	 */
	Map<Integer, SociedadeContaParticipacaoParticipante> mapScpParticipante;
	SociedadeContaParticipacaoParticipanteBC scpParticipanteBC;
	PessoaBC pessoaBC;
	SociedadeContaParticipacao scp;
	/**
	 * The participant currently edited. View changes reach it only through cloneToEntidade, after
	 * validation succeeds on scpParticipanteClone.
	 */
	SociedadeContaParticipacaoParticipante scpParticipante;

	IValidador<SociedadeContaParticipacaoParticipante> validador;

			/**
			 * Editing position read back from the values table after a rebuild, used to restore
			 * the selection.
			 */
			Point posEdicao = new Point();
	
	private CamposTabela camposTabelaValores;
	private HashMap<ETipoTabela, List<ICamposDirf>> mapCampos;
	private JDirfTable tabelaValores;
	private List<SociedadeContaParticipacaoParticipante> listaScpParticipantes;
	/**
	 * Reset to false in atualizaVisaoSCP, so the values table here is built with 13 rows.
	 */
	private boolean decimoTerceiro;
	private final int TAM_COL_MES = 100;
	private final String TIT_COL_MES = "Mês";
	private DecimalFormat decimalFormat;
	/**
	 * lastId and lastViewOption form the cache key that lets carregarScpParticipantes skip a
	 * reload.
	 */
	private int lastId;
	private EViewOption lastViewOption;
	private SociedadeContaParticipacaoParticipante scpParticipanteClone;

	public ManterScpParticipanteControladorNovo(IVisao scpParticipanteVisao) {
		super(scpParticipanteVisao, null);
		this.scpParticipanteVisao = (IManterScpParticipanteVisao) scpParticipanteVisao;
		this.scpParticipanteVisao.setControlador(this);
		mapScpParticipante = new HashMap<Integer, SociedadeContaParticipacaoParticipante>();
		scpParticipanteBC = new SociedadeContaParticipacaoParticipanteBC();
		pessoaBC = PessoaBC.getInstance();
		validador = new ScpParticipanteManterValidador(true);
		// Groups digits and keeps up to two fraction digits, dropping trailing zeros. In a locale
		// using '.' for decimals, 10.50 formats as "10.5". Symbols follow the default locale.
		decimalFormat = new DecimalFormat("###,###,###,###.##");
	}
	
	@Override
	public void excluirSemConfirmacao() {
		// Refreshes from the view first so scpParticipante is the displayed row. Unlike excluir,
		// this leaves the map entry in place and does not update the view.
		atualizarEntidadeComVisao();
		getScpParticipantesFromSCP().remove(scpParticipante);
		scpParticipanteBC.delete(scpParticipante.getScppId());
	}
	
	private void atualizarEntidadeComVisao() {
	// An id of "0" or "" marks a new row, so a fresh entity and a fresh clone are both attached to
	// the current SCP.
	if (scpParticipanteVisao.getId().equals("0") || scpParticipanteVisao.getId().equals("")) {	
			scpParticipante = scpParticipanteBC.criarInstancia();
			scpParticipante.setScp(getScp());
			scpParticipanteClone = scpParticipanteBC.criarInstancia();
			scpParticipanteClone.setScp(scpParticipante.getScp());
		} else if (scpParticipante != null && scpParticipanteVisao.getId().equals(scpParticipante.getScppId()+"")) {
			// usando mesmo objeto
			scpParticipanteClone.setScppId(Integer.parseInt(scpParticipanteVisao.getId()));
		} else {
			// obtem instancia do mapa 
			scpParticipante = mapScpParticipante.get(Integer.parseInt(scpParticipanteVisao.getId()));
			clonarEntidade();
		}

		// The person is looked up only when the NI changed, with pfOuPj choosing the person type
		// from the trimmed NI. If none is found, a new Pessoa carries the typed type and number.
		if (!scpParticipanteClone.getPessoa().getNumeroDocumento().equals(scpParticipanteVisao.getNi())) {
			Pessoa pessoa = pessoaBC.findByNi(UtilitariosString.pfOuPj(scpParticipanteVisao.getNi().trim()), scpParticipanteVisao.getNi());
			scpParticipanteClone.setPessoa(pessoa); 
			if (scpParticipanteClone.getPessoa() == null) {
				scpParticipanteClone.setPessoa(new Pessoa());
				scpParticipanteClone.getPessoa().setTipo(UtilitariosString.pfOuPj(scpParticipanteVisao.getNi()));
				scpParticipanteClone.getPessoa().setNumeroDocumento(scpParticipanteVisao.getNi());
			}
		}

		// The name is always taken from the view, with spaces removed, even when the NI did not
		// change.
		scpParticipanteClone.getPessoa().setNome(UtilitariosString.removerEspacos(scpParticipanteVisao.getNome()));
		// The comma is turned into a dot before parsing, so "12,5" becomes "12.5" and then 12.5.
		scpParticipanteClone.setPercentualParticipacao(BigDecimal.valueOf(UtilsNumber.getDouble(scpParticipanteVisao.getPercentualParticipacao().replace(',', '.')).doubleValue()));
		if (scpParticipanteClone.getScp() == null) {
			scpParticipanteClone.setScp(scpParticipante.getScp());
		}
		// Validation runs on the clone, so the stored entity stays unchanged until validar copies
		// it back.
		validador.setEntidade(scpParticipanteClone);
	}

	/**
	 * Atualiza os valores do scpParticipante e salva.
	 */
	public void atualizarValoresESalvar() {
		// Falls back to the map when no participant is current. Values are saved only for an
		// entity already persisted (id > 0), taking them from the view's table.
		if (scpParticipante == null) {
			scpParticipante = mapScpParticipante.get(Integer.parseInt(scpParticipanteVisao.getId()));
		}

		if (scpParticipante != null && scpParticipante.getScppId() > 0) {
			scpParticipanteBC.setValores(scpParticipanteVisao.getTabelaValores(), scpParticipante);
			scpParticipanteBC.salvar(scpParticipante);
			scpParticipanteVisao.refreshTotalizadores();
			scpParticipanteVisao.atualizarOld();
		}
	}

	@Override
	public void carregarScpParticipantes(SociedadeContaParticipacao scp, EViewOption viewOption) {
		if (scp != null) {
			// Reloads only when the SCP id or view option changed, or when the open Dirf flags a
			// reload. The flag is cleared at once so the next call does not reload again.
			if ((scp.getScpId() != lastId) || (lastViewOption != viewOption)
					|| (DirfsBC.getDirfAberta().isAlterouDataEventoRecarregarScpParticipantes())) {
				DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarScpParticipantes(false);
				
				scpParticipanteVisao.setViewOption(viewOption);
				scpParticipanteVisao.setCarregando(true);
				scpParticipanteVisao.habilitarValores(true);
	
				setScp(scp);
	
				scpParticipanteVisao.removerTodos();
				int count = 0;
				mapScpParticipante.clear();
				// Cleared so the next atualizarEntidadeComVisao takes the entity from the map
				// instead of a stale one.
				scpParticipante = null;
				List<SociedadeContaParticipacaoParticipante> lista = getScpParticipantesFromSCP();
				// Sorts the SCP's own list in place by ascending id. View rows then line up with
				// list indexes, which modelToViewTabelaValores relies on.
				Collections.sort(lista, new Comparator<SociedadeContaParticipacaoParticipante>() {
					@Override
					public int compare(SociedadeContaParticipacaoParticipante valor1, SociedadeContaParticipacaoParticipante valor2) {
						return valor1.getScppId() - valor2.getScppId();
					}
				});
				for (Iterator iterator = lista.iterator(); iterator.hasNext();) {
					count++;
				
					SociedadeContaParticipacaoParticipante scpPart = (SociedadeContaParticipacaoParticipante) iterator.next();
					mapScpParticipante.put(scpPart.getScppId(),scpPart);
					// The last argument is true only for the final participant, when count equals
					// the list size.
					scpParticipanteVisao.adicionar(scpPart.getScppId()+"",scpPart.getPessoa().getNumeroDocumento(), scpPart.getPessoa().getNome(), scpPart.getPercentualParticipacao()+"",  scpPart.getTotal()+"", (lista.size() == count));
				}
				atualizaVisaoScpParticipante(viewOption, scp);
				// With no participants, a blank record is shown so a new one can be typed.
				if (count == 0) {
					exibirRegistroEmBranco();
				}
				scpParticipanteVisao.setCarregando(false);
				lastId = scp.getScpId();
				lastViewOption = viewOption;
			}
		} else {
			// With no SCP, the view is emptied and its values disabled. lastId becomes 0 so a
			// later SCP with a non-zero id reloads.
			scpParticipanteVisao.removerTodos();
			atualizaVisaoScpParticipante(viewOption, scp);
			scpParticipanteVisao.habilitarValores(false);
			lastId = 0;
		}
		// Totals refresh on every call, including when the reload was skipped.
		scpParticipanteVisao.refreshTotalizadores();
	}
	
	@Override
	public void exibirRegistroEmBranco() {
		scpParticipanteVisao.removerTodos();
		scpParticipanteVisao.exibirRegistroEmBranco();
	}

	/**
	 * Returns the SCP's own list, so add and remove here change the SCP directly. The SCP must
	 * have been set first.
	 */
	public List<SociedadeContaParticipacaoParticipante> getScpParticipantesFromSCP() {
		return scp.getScpParticipante();
	}
	
	public SociedadeContaParticipacao getScp() {
		return scp;
	}
	
	public void setScp(SociedadeContaParticipacao scp) {
		this.scp = scp;
	}

	/**
	 * True when NI or name is empty. validar saves only when both are filled.
	 */
	private boolean camposEmBranco() {
			return scpParticipanteVisao.getNi().isEmpty() ||  scpParticipanteVisao.getNome().isEmpty();
	}

	@Override
	public void excluir() {
		// The entity is refreshed from the view before confirmation. The id is kept so the delete
		// uses it after the map and list removals.
		atualizarEntidadeComVisao();
		if (scpParticipanteVisao.confirmarExclusao()) {
			int id = scpParticipante.getScppId();
			mapScpParticipante.remove(scpParticipante.getScppId());
			getScpParticipantesFromSCP().remove(scpParticipante);
			scpParticipanteBC.delete(id);
			scpParticipanteVisao.excluir();
		}
	}
	
	@Override
	public boolean podeFechar() {
		// A new row whose fields are all blank skips validation so the user can leave it.
		// Otherwise validar runs, which also saves when validation passes.
		scpParticipanteVisao.verificarRemoverRegistroNovoVazio();			
		//	Executa validacao se nao estiver com todos os campos em Branco, para permitir a insercao de novo registro.
		boolean isNew = scpParticipanteVisao.getId().equals("") || scpParticipanteVisao.getId().equals("0");	
		if (!isNew || (isNew && !scpParticipanteVisao.isTodosCamposEmBranco())) {
			RetornoRegraValidacao retorno = validar(EAtributo.DESCONHECIDO);
			if (retorno != null) {
				scpParticipanteVisao.exibirErro(retorno, true);
				return false;
			}
		}
		return true;
	}
	@Override
	public void mudouScpParticipante() {
		// Rebuilds the values table for the newly selected row, then reloads the entity and clone
		// from the view.
		atualizaVisaoScpParticipante(scpParticipanteVisao.getViewOption(), scp);
		atualizarEntidadeComVisao();
	}

	@Override
	public void navegacaoTratadorScpParticipante(EBotaoNavegacao botaoNavegacao) {
		scpParticipanteVisao.navegar(botaoNavegacao);
		UtilsTree.selecionar(scpParticipanteVisao.getViewOption());
	}

	/**
	 * Sem trava para mudar a linha.
	 * 
	 * @inheritDoc
	 * @see serpro.dirf.pgd.controller.IControlador#podeMudarLinha()
	 */
	@Override
	public RetornoRegraValidacao podeMudarLinha() {

		// Always null, so changing rows is never blocked here.
		return null;
	}

    @Override
    public void posicionar(IOndePosicionar ondePosicionar) {
        ManterDirfControlador.getInstancia().mudarVisao(ondePosicionar.getDirfVisao());
    }
    
    public void atualizaVisaoScpParticipante(EViewOption viewAtual, SociedadeContaParticipacao scp) {
		scpParticipanteVisao.setViewOption(viewAtual);
		// The list is non-empty only for the SCP option, and only then is the tree view updated.
		List<ViewOptionAtiva> tabelasAtivas = getTabelasAtivas(viewAtual);
		if (tabelasAtivas.size() > 0) {
			ManterDirfControlador.getInstancia().atualizarTreeView(tabelasAtivas);
		}
		// The values table is built only for SCP_INFORMACOES, each time with new column
		// definitions.
		if ((viewAtual==EViewOption.SCP_INFORMACOES)) {
			camposTabelaValores = new CamposTabela(ETipoFontePagadora.SCP_VALORES, true);
			atualizaVisaoSCP(viewAtual, scp);
		}
    }
    
	
    private void atualizaVisaoSCP(EViewOption viewAtual, SociedadeContaParticipacao scp) {
		decimoTerceiro = false;
		setScp(scp);
		if (scp != null) {
			listaScpParticipantes = scp.getScpParticipante();
		} else {
			listaScpParticipantes = null;
		}
		if (listaScpParticipantes != null) {
			Collections.sort(listaScpParticipantes, new Comparator<SociedadeContaParticipacaoParticipante>() {
				@Override
				public int compare(SociedadeContaParticipacaoParticipante valor1, SociedadeContaParticipacaoParticipante valor2) {
					return valor1.getScppId() - valor2.getScppId();
				}
			});
		}
		modelToViewTabelaValores(ETipoTabela.TAB_SCP_VALORES);
	}
    
	@SuppressWarnings("unchecked")
	private void modelToViewTabelaValores(ETipoTabela tipoTabela) {
		// Reset each rebuild. It receives the column list only once a participant is found.
		mapCampos = new HashMap<ETipoTabela, List<ICamposDirf>>();
		List<ICamposDirf> listaOrdenada;
		boolean incluirAnuais = true;
		listaOrdenada = camposTabelaValores.getListaOrdenada(tipoTabela, incluirAnuais);

		// With no value columns, the method returns before touching the table.
		if (listaOrdenada.isEmpty()) {
			return;
		}
		DirfColuna colunaDirf;
		Vector<DirfColuna> vetColunas = new Vector<DirfColuna>();
		try {
			// If the view is not a ManterScpParticipantePainel, the cast throws and the rebuild is
			// silently skipped.
			tabelaValores = ((ManterScpParticipantePainel) scpParticipanteVisao).getTabelaValores();
		} catch (Exception e) {
			return;
		}
		tabelaValores.removerTudo();
		
		int linha;
		int colunaValor;
		int colunaMes;
		int TOP = decimoTerceiro?14:13;
		int indiceLinhaSelecionada;
		ITabelasBC tabelaBC = scpParticipanteBC;
		ITabela tabela = null;
		String[] vetString;
		if (tipoTabela.equals(ETipoTabela.TAB_SCP_VALORES)) {
			// The view's selected row index picks the participant. This works because the list and
			// the view rows share the same id order.
			indiceLinhaSelecionada = scpParticipanteVisao.getSelectedRow();
			if (listaScpParticipantes != null && listaScpParticipantes.size() > 0) {
				if ((indiceLinhaSelecionada >= 0) && (indiceLinhaSelecionada < listaScpParticipantes.size())) {
					tabela = (ITabela) listaScpParticipantes.get(indiceLinhaSelecionada);
				}
			} 
		}
		// Column 0 holds the month description, 100 pixels wide.
		vetColunas.add(new DirfColuna(true, TAM_COL_MES, TIT_COL_MES, 0 , new AlfaEditor(),true,false,"",false));
		// Value columns are set only when a participant is selected. Otherwise the table is hidden
		// and nothing is filled.
		if (tabela != null) {
			for (ICamposDirf valor : listaOrdenada) {
				colunaDirf = new DirfColuna(valor.isVisible(), valor.getWidth(), valor.getDescription(), valor.getAlinhamentoHorizontal(), valor.getComponente(),true, valor.isEditavel(),valor.getValorDefault(),valor.isEditavel13());
				vetColunas.add(colunaDirf);
			}
			tabelaValores.setColunas(vetColunas);
		} 
		tabelaValores.setVisibleRowCount(TOP);
		tabelaValores.setCellSelectionEnabled(false);
		if (tabela == null) {
			((ManterScpParticipantePainel) scpParticipanteVisao).setVisibleTabelaValores(false);
			return;
		} else {
			((ManterScpParticipantePainel) scpParticipanteVisao).setVisibleTabelaValores(true);
			tabelaValores.revalidate();
			tabelaValores.repaint();
		}
		// Each column's values are fetched once here and then read per row.
		HashMap<ICamposDirf, ValoresTabela> map = new HashMap<ICamposDirf, ValoresTabela>();
		for (ICamposDirf campo : listaOrdenada) {
			map.put(campo, tabelaBC.getValoresPorColuna(campo, tabela));
		}
		
		mapCampos.put(tipoTabela, listaOrdenada);

		colunaMes=0;
		// Row linha shows month linha and reads value index linha + 1. Row 0 uses getValor(1), and
		// a null value shows as "0". Column n+1 holds the n-th field of listaOrdenada.
		for (linha = 0; linha < TOP; linha++) {
			colunaMes = 0;
			vetString = new String[tabelaValores.getColumnCount()];
			colunaValor = 0;
			vetString[colunaMes] = EMesesDirf.values()[linha].getDescricao() ;
			for (ICamposDirf valor : listaOrdenada) {
				colunaValor++;
				if (map.get(valor).getValor(linha + 1) == null) {
					vetString[colunaValor] = "0";
				} else {
					vetString[colunaValor] = decimalFormat.format(map.get(valor).getValor(linha + 1));
				}
			}
			tabelaValores.adicionar("", vetString, false);
		}
		
		// Column 0 and row 12 stay read-only.
		tabelaValores.lockCol(0);
		tabelaValores.lockRow(12);
		// Rows after the event month are locked only for the reference calendar year.
		if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
			lockLinhasAposMesDataEvento(tabelaValores);
		}
		
		// Selection is off while rows are added and turned back on once filling ends.
		tabelaValores.setCellSelectionEnabled(true);
		
		tabelaValores.prepararCellEditorReferencia();
		
		// Restores the last edit position. An x of 2 to 4 is clamped to column 1 when the table
		// has only 2 or 3 columns, so x=3 with 2 columns selects column 1. It uses the clicked row
		// when above 0, otherwise row 0.
		if(tabelaValores.getRowCount() > 0 && tabelaValores.getColumnCount() > 0) {
		    posEdicao = tabelaValores.getPosEdicao();
		    if (posEdicao.y != -1 && posEdicao.x> 0) {
		    	int coluna = posEdicao.x;
		    	if ((posEdicao.x >=2) && (posEdicao.x <=4)) {
		    		if ((tabelaValores.getColumnCount() >=2) && (tabelaValores.getColumnCount() <=3)) {
		    			coluna=1;
		    		}
		    	}

		    	if (tabelaValores.getNumLinhaSelecionadaClick() > 0) {
					tabelaValores.changeSelection(tabelaValores.getNumLinhaSelecionadaClick(), coluna , false, false);
				} else {
					tabelaValores.changeSelection(0, coluna, false, false);
				}
			} else {
			    // With no saved edit position, the first value cell is selected.
			    tabelaValores.changeSelection(0, 1, false, false);
		    }
		}
		// Losing focus in the column 1 editor commits any edit in progress, so typed values reach
		// the table model.
		DirfValorCellEditor editor = ((DirfValorCellEditor) tabelaValores.getColumn(  1 ).getCellEditor());
		editor.getComponent().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				if (tabelaValores.isEditing()) {
					tabelaValores.getCellEditor().stopCellEditing();
				}
			}
		});
   	}
    
    /**
     * Locks each row i from JAN.getOrdem()-1 to DEZ.getOrdem()-1 once i >= mes, and unlocks the
     * rest. For mes = 3, rows 0 to 2 stay editable and rows 3 onward are locked. A negative mes
     * unlocks them all.
     */
    public void lockLinhasAposMesDataEvento(JDirfTable tabela) {
		int mes = DirfsBC.getDirfAberta().getMesDataEvento();
		for (int i = EMesesDirf.JAN.getOrdem() - 1; i <= EMesesDirf.DEZ.getOrdem() - 1; i++) {
			if (mes >= 0 && i >= mes) {
				tabela.lockRow(i);
			} else {
				tabela.unlockRow(i);
			}
		}
    }
	
	private List<ViewOptionAtiva> getTabelasAtivas(EViewOption viewOptionAtual) {
		
		List<ViewOptionAtiva> views = new ArrayList<ViewOptionAtiva>();
		if (viewOptionAtual == EViewOption.SCP) {
			views.add(new ViewOptionAtiva(EViewOption.SCP, true));
		}
		return views;
	}	
	
	/**
	 * Reports only the first error and never saves, unlike validar.
	 */
	@Override
	public void validarTudo() {
		atualizarEntidadeComVisao();
		validador.validarTudo();
		if (validador.temErros()) {
			scpParticipanteVisao.exibirErro(validador.primeiroErro(), true);
		}
	}

	@Override
	public RetornoRegraValidacao validar(EAtributo atributo) {
		atualizarEntidadeComVisao();
		if (atributo == EAtributo.DESCONHECIDO) {
			validador.validarTudo();
		} else {
			validador.validar(atributo);
		}
		if (validador.temErros()) {
			return validador.primeiroErro();
		}
		if (!camposEmBranco()) {
			// Taken before saving, because the save gives a new participant its id.
			boolean inserindo = scpParticipante.getScppId()==0;
			cloneToEntidade();
			scpParticipanteBC.salvar(scpParticipante);
			scpParticipanteVisao.refreshTotalizadores();
			scpParticipanteVisao.setPercentualParticipacao(scpParticipanteVisao.getSelectedRow(), UtilsNumber.getBigDecimal_3_1_Formatado(scpParticipante.getPercentualParticipacao()));
			// New participants are registered in the map and the SCP list, and the view gets the
			// assigned id so later calls treat the row as existing.
			if (inserindo) {
				mapScpParticipante.put(scpParticipante.getScppId(), scpParticipante);
				getScpParticipantesFromSCP().add(scpParticipante);
				scpParticipanteVisao.setId(scpParticipante.getScppId()+"");
			}
			// Rebuilds the values table so it shows the saved participant.
			atualizaVisaoScpParticipante(scpParticipanteVisao.getViewOption(), scpParticipante.getScp());
		}
		return null;
	}

	private void clonarEntidade() {
		scpParticipanteClone = scpParticipante.getClone();
	}
	
	private void cloneToEntidade() {
		// Only the person and percentage are copied back from the clone.
		scpParticipante.setPessoa(scpParticipanteClone.getPessoa());
		scpParticipante.setPercentualParticipacao(scpParticipanteClone.getPercentualParticipacao());
	}
}
