/*
 * Drives the supplementary-pension screen for one beneficiary: it loads the beneficiary's
 * PpValores records into the view's list, rebuilds the monthly value grid, and validates, saves
 * and deletes records through the business classes. The four *_PREV_INDISPONIVEL view options
 * follow a separate path, where monthly values live on the beneficiary's rendimento or judicial
 * table instead of on PpValores records. Edits go first into prevComplementarClone, which the
 * validator checks; they are copied into prevComplementar only after validar passes.
 * atualizarEntidadeComVisao must run before validar, excluir or excluirSemConfirmacao use the
 * current record. lastId and lastViewOption decide whether carregarPrevidenciasComplementares
 * reloads or keeps what is shown.
 */
package serpro.dirf.pgd.controller.previdenciacomplementar;

import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import serpro.dirf.pgd.business.BdeJudicialBC;
import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BprJudicialBC;
import serpro.dirf.pgd.business.BprRendimentoBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.editor.AlfaEditor;
import serpro.dirf.pgd.components.table.DirfColuna;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.table.editor.DirfValorCellEditor;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarValores;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.CamposTabela;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.previdenciacomplementar.PrevidenciaComplementarManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ViewOptionAtiva;
import serpro.dirf.pgd.view.previdenciacomplementar.IManterPrevComplementarVisao;
import serpro.dirf.pgd.view.previdenciacomplementar.ManterPrevComplementarPainel;

public class ManterPrevComplementarControladorNovo extends Controlador
implements IManterPrevComplementarControladorNovo {

	/**
	 * The same object as the IVisao passed to the constructor, cast to the pension view interface;
	 * every screen read and write goes through it.
	 */
	private IManterPrevComplementarVisao prevComplementarVisao;
	/**
	 * Records of the loaded beneficiary keyed by PpId. It is refilled on each reload, gains an
	 * entry when validar inserts a record, and loses one in excluir; the view's id text is parsed
	 * to look records up here.
	 */
	private Map<Integer, PpValores> previdencias;
	private PpValoresBC prevComplementarBC;
	private BdeRendimentoBC bdeRendimentoBC;
	private BprRendimentoBC bprRendimentoBC;
	private BdeJudicialBC bdeJudicialBC;
	private BprJudicialBC bprJudicialBC;
	private BeneficiarioDeclaranteBC bdeBC;
	/**
	 * Record being edited, chosen by atualizarEntidadeComVisao. Reloading sets it to null, so
	 * atualizarValoresESalvar must look it up again.
	 */
	private PpValores prevComplementar;
	private IBeneficiario beneficiario;
	private IValidador<PpValores> validador;
	/**
	 * Last edit cell read from the grid (x is the column, y the row), used to restore the
	 * selection after the grid is rebuilt.
	 */
	private Point posEdicao = new Point();
	
	/**
	 * Built in atualizaVisaoPrevidenciaComplementar before atualizaVisaoINFPC runs, and read by
	 * modelToViewTabelaValores, so the grid can only be built after that assignment.
	 */
	private CamposTabela camposTabelaValores;
	/**
	 * Recreated on every grid rebuild and given the filtered column list for the table type being
	 * shown.
	 */
	private HashMap<ETipoTabela, List<ICamposDirf>> mapCampos;
	private JDirfTable tabelaValores;
	/**
	 * Records that back the value grid, sorted by PpId. For declarante identified views it comes
	 * from a freshly reloaded beneficiary; process identified views and a null entity set it to
	 * null.
	 */
	private List<PpValores> listaPrevCompl;
	/**
	 * True when the beneficiary's receita code marks a thirteenth payment ("T"); the grid then
	 * gets 14 rows instead of 13.
	 */
	private boolean decimoTerceiro;
	
	private final int TAM_COL_MES = 100;
	private final String TIT_COL_MES = "Mês";
	/**
	 * Groups digits by thousands and prints at most two fraction digits without padding zeros.
	 * Under an English locale, 1234.5 becomes 1,234.5.
	 */
	private DecimalFormat decimalFormat;

	/**
	 * Beneficiary id and view option from the last load; carregarPrevidenciasComplementares
	 * compares them to skip needless reloads.
	 */
	private int lastId;
	private EViewOption lastViewOption;
	/**
	 * Scratch copy that takes CNPJ, name and nature code from the screen and is the validator's
	 * entity. The stored record changes only through cloneToEntidade.
	 */
	private PpValores prevComplementarClone;
	
	// flag para indicar que não é preciso verifcar a visao pois o fechamento já ocorre
	private boolean fechandoView;


	/**
	 * Registers itself as the view's controller before building the business objects. Some
	 * business objects are shared instances from getInstance, while the process ones and the
	 * declarante-beneficiary one are created new here.
	 */
	public ManterPrevComplementarControladorNovo(IVisao prevComplementarVisao) {
		super(prevComplementarVisao, null);

		this.prevComplementarVisao = (IManterPrevComplementarVisao) prevComplementarVisao;
		this.prevComplementarVisao.setControlador(this);

		previdencias = new HashMap<Integer, PpValores>();
		prevComplementarBC = PpValoresBC.getInstance();
		bdeRendimentoBC = BdeRendimentoBC.getInstance();
		bprRendimentoBC = new BprRendimentoBC();
		bdeJudicialBC = BdeJudicialBC.getInstance();
		bprJudicialBC = new BprJudicialBC();
		bdeBC = new BeneficiarioDeclaranteBC();
		validador = new PrevidenciaComplementarManterValidador(true);
		decimalFormat = new DecimalFormat("###,###,###,###.##");
	}

	/**
	 * Deletes with no prompt: it refreshes the entity from the screen, removes it from the
	 * beneficiary's list and deletes its row by PpId. Unlike excluir, it leaves previdencias and
	 * the view's list as they are.
	 */
	@Override
	public void excluirSemConfirmacao() {
		atualizarEntidadeComVisao();
		
		// remover do pai
		getPpValoresFromBeneficiario().remove(prevComplementar);
		
		// remover registro do banco
		prevComplementarBC.delete(prevComplementar.getPpId());
	}

	/**
	 * Builds the entity and clone from the screen; for unavailable-pension options there is
	 * nothing to build. An id of "0" or "" marks an unsaved row and gets fresh instances bound to
	 * the beneficiary. Any other id must be numeric and present in previdencias, because it is
	 * parsed and then cloned.
	 */
	private void atualizarEntidadeComVisao() {
		// Se for previdência complementar não diponível do INFPC não precisa
		// atualizar a entidade com a visão
		if (isPCIndisponivel(prevComplementarVisao.getViewOption())) {
			return;
		}

		if (prevComplementarVisao.getId().equals("0") 
		|| prevComplementarVisao.getId().equals("")) {
			// novo
			prevComplementar = prevComplementarBC.criarInstancia();
			prevComplementar.setEntidadeReferenciada(getBeneficiario(),
					prevComplementarVisao.getViewOption());

			prevComplementarClone = prevComplementarBC.criarInstancia();
			prevComplementarClone.setEntidadeReferenciada(getBeneficiario(), 
					prevComplementarVisao.getViewOption());
		} else {
			// editado
			prevComplementar = previdencias .get(Integer.parseInt(prevComplementarVisao.getId()));
			
			clonarEntidade();
		}
		
		// Fields go into the clone and not the entity, so a failed validation leaves the stored
		// record unchanged.
		prevComplementarClone.setNumeroDocumento(prevComplementarVisao.getCnpj());
		prevComplementarClone.setNome(UtilitariosString.removerEspacos(prevComplementarVisao.getNome()));
		prevComplementarClone.setTipId(prevComplementarVisao.getCdNaturezaPrevidencia());
		
		validador.setEntidade(prevComplementarClone);
	}
	
	/**
	 * Saves the monthly grid. For unavailable options it picks the business object and table that
	 * match the view option, writes the grid values into that table and saves it. Otherwise it
	 * writes into the current PpValores record, but only when that record already has a PpId above
	 * zero; new rows are saved first by validar.
	 */
	public void atualizarValoresESalvar() {
		// Se for previdência complementar não diponível do INFPC não precisa
		// atualizar a entidade com a visão
		if (isPCIndisponivel(prevComplementarVisao.getViewOption())) {
			if (prevComplementarVisao.getViewOption().equals(
					EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)) {
				// Declarante options need a BeneficiarioDeclarante and process options a
				// BeneficiarioProcesso; a beneficiary of the other kind fails this cast.
				BdeRendimento tabela = ((BeneficiarioDeclarante) beneficiario).getBdeRendimentos();
				bdeRendimentoBC.setValoresPrevComplementarIndisponivel(
						prevComplementarVisao.getTabelaValores(), tabela, 
						prevComplementarVisao.hasFunprespNaturezaDeclarante());
				// A SQLException is only printed to standard output. The method still returns
				// normally, and the caller gets no failure signal.
				try {
					bdeRendimentoBC.save(tabela);
				} catch (SQLException e) {
					// TODO: Tratar
					System.out.println(e.getStackTrace());
				}
			} else if (prevComplementarVisao.getViewOption().equals(
					EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)) {
				BprRendimento tabela = ((BeneficiarioProcesso) beneficiario).getBprRendimentos();
				bprRendimentoBC.setValoresPrevComplementarIndisponivel(
						prevComplementarVisao.getTabelaValores(), tabela, 
						prevComplementarVisao.hasFunprespNaturezaDeclarante());
				try {
					bprRendimentoBC.save(tabela);
				} catch (SQLException e) {
					// TODO: Tratar
					System.out.println(e.getStackTrace());
				}
			} else if (prevComplementarVisao.getViewOption().equals(
					EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
				BdeJudicial tabela = ((BeneficiarioDeclarante) beneficiario)
						.getBdeJudiciais();
				bdeJudicialBC.setValoresPrevComplementarIndisponivel(
						prevComplementarVisao.getTabelaValores(), tabela, 
						prevComplementarVisao.hasFunprespNaturezaDeclarante());
				try {
					bdeJudicialBC.save(tabela);
				} catch (SQLException e) {
					// TODO: Tratar
					System.out.println(e.getStackTrace());
				}
			} else if (prevComplementarVisao.getViewOption().equals(
					EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
				BprJudicial tabela = ((BeneficiarioProcesso) beneficiario).getBprJudiciais();
				bprJudicialBC.setValoresPrevComplementarIndisponivel(prevComplementarVisao
						.getTabelaValores(), tabela, 
						prevComplementarVisao.hasFunprespNaturezaDeclarante());
				try {
					bprJudicialBC.save(tabela);
				} catch (SQLException e) {
					// TODO: Tratar
					System.out.println(e.getStackTrace());
				}
			}
		} else {
			// After a reload prevComplementar is null, so the record is found again from the id
			// shown in the view.
			if (prevComplementar == null) {
				prevComplementar = previdencias.get(Integer.parseInt(prevComplementarVisao.getId()));
			}
			
			// A PpId of 0 means the record was never inserted (validar uses the same test), so
			// this branch skips it.
			if (prevComplementar != null && prevComplementar.getPpId() > 0) {
				prevComplementarBC.setValores(prevComplementarVisao.getTabelaValores(), prevComplementar);
				prevComplementarBC.salvar(prevComplementar);

				prevComplementarVisao.refreshTotalizador();
				prevComplementarVisao.atualizarOld();
			}
		}
	}

	/**
	 * True only for the four *_PREV_INDISPONIVEL options; null gives false.
	 */
	private boolean isPCIndisponivel(EViewOption v) {
		return v != null
		&& (v == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
		|| v == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL
		|| v == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
		|| v == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL);
	}

	/**
	 * carrega as previdências complementares do {@link IBeneficiario} na tabela.
	 * @param beneficiario beneficiário cujas previdências são carregadas
	 * @param viewOption visão atual
	 */
	@Override
	public void carregarPrevidenciasComplementares(IBeneficiario beneficiario, EViewOption viewOption) {
		// A null beneficiary skips everything else here and goes to the final branch, which
		// empties and disables the view.
		if (beneficiario != null) {
			// Unavailable options have no record list, so the view is rebuilt on every call
			// without checking lastId.
			if (isPCIndisponivel(viewOption)) {
				prevComplementarVisao.setViewOption(viewOption);
				prevComplementarVisao.setCarregando(true);
				prevComplementarVisao.habilitarValores(true);

				setBeneficiario(beneficiario);
				prevComplementarVisao.removerTodos();
				
				atualizaVisaoPrevidenciaComplementar(viewOption, beneficiario);
				prevComplementarVisao.setCarregando(false);
				
				lastId = beneficiario.getId();
				lastViewOption = viewOption;
				
				return;
			}
			
			int idEntidade = beneficiario.getId();

			/*
			 * ajustando tipo de natureza de previdencia devida
			 */
			prevComplementarVisao.populaCdNaturezaPrevidenciaComboBox(
		        beneficiario.getCodigoReceita().temPrevidenciaFunpresp());
			
			// recarrega se mudou o beneficiário, o viewOption ou a data do evento
			if (lastId != idEntidade 
			|| lastViewOption != viewOption 
			|| DirfsBC.getDirfAberta().isAlterouDataEventoRecarregarPrevComplementar()) {
				
				// The flag is cleared at once so that the next call does not reload again for the
				// same date change.
				DirfsBC.getDirfAberta().setAlterouDataEventoRecarregarPrevComplementar(false);

				prevComplementarVisao.setViewOption(viewOption);
				prevComplementarVisao.setCarregando(true);
				prevComplementarVisao.habilitarValores(true);
	
				setBeneficiario(beneficiario);
				prevComplementarVisao.removerTodos();
				int count = 0;
	
				// Clearing these stops a record of the previous beneficiary from being saved
				// against the new one.
				previdencias.clear();
				prevComplementar = null;
	
				// lista
				List<PpValores> lista = getPpValoresFromBeneficiario();
				
				// Sorts ascending by PpId; for example ids 5, 2, 9 become 2, 5, 9.
				// atualizaVisaoINFPC sorts listaPrevCompl the same way, so the view's selected row
				// index points at the same record in both lists.
				Collections.sort(lista, new Comparator<PpValores>() {
					@Override
					public int compare(PpValores valor1, PpValores valor2) {
						return valor1.getPpId() - valor2.getPpId();
					}
				});
				
				// count gives each record's position; the last argument to adicionar is true only
				// for the final record.
				for (Iterator iterator = lista.iterator(); iterator.hasNext();) {
					count++;
					PpValores prevCompl = (PpValores) iterator.next();
					previdencias.put(prevCompl.getPpId(), prevCompl);
					
					prevComplementarVisao.adicionar(
							prevCompl.getPpId() + "", 
							prevCompl.getNumeroDocumento(),
							prevCompl.getNome(), 
							prevCompl.getTipId() != -1 ? Integer.toString(prevCompl.getTipId()) : "", 
							prevCompl.getTotal() + "", 
							lista.size() == count);
				}
	
				// The grid is rebuilt after the rows are added, so it can use the view's selected
				// row.
				atualizaVisaoPrevidenciaComplementar(viewOption, beneficiario);
				if (count == 0){
					exibirRegistroEmBranco();
				}
				
				prevComplementarVisao.refreshTotalizador();
				prevComplementarVisao.setCarregando(false);
				
				lastId = beneficiario.getId();
				lastViewOption = viewOption;
			} else {
				// Nothing changed since the last load, so only the view's empty-new-row check
				// runs.
				prevComplementarVisao.verificarRemoverRegistroNovoVazio();
			}
		} else {
			prevComplementarVisao.removerTodos();
			prevComplementarVisao.habilitarValores(false);
		}
	}

	@Override
	public void removerTodosEAdicionarPrimeiroEmBranco() {
		prevComplementarVisao.removerTodosEAdicionarPrimeiroEmBranco();
	}

	@Override
	public void exibirRegistroEmBranco() {
		prevComplementarVisao.removerTodos();
		prevComplementarVisao.exibirRegistroEmBranco();
	}

	/**
	 * retorna {@link List} de {@link PpValores} vinculado ao {@link IBeneficiario}
	 *
	 */
	public List<PpValores> getPpValoresFromBeneficiario() {
		List<PpValores> valores = new ArrayList<PpValores>();
		
			if (beneficiario instanceof BeneficiarioDeclarante) {
				BeneficiarioDeclarante beneficiarioDeclarante = (BeneficiarioDeclarante) beneficiario;
				if (prevComplementarVisao.getViewOption() == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV) {
					if (beneficiarioDeclarante.getBdeRendimentos() != null){
						/* recarrega o beneficiário pelo bdeBC */
						beneficiarioDeclarante = bdeBC.getBenefDeclarante(beneficiarioDeclarante.getBdeId());
						valores = beneficiarioDeclarante.getBdeRendimentos().getPpValores();
					} else {
						valores = null;
					}
				} else if (prevComplementarVisao.getViewOption() == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV) {
					if (beneficiarioDeclarante.getBdeJudiciais() != null) {
						beneficiarioDeclarante = bdeBC.getBenefDeclarante(beneficiarioDeclarante.getBdeId());
						valores = beneficiarioDeclarante.getBdeJudiciais().getPpValores();
					} else {
						valores = null;
					}
				}
			} 
	
		return valores;
	}

	public IBeneficiario getBeneficiario() {
		return this.beneficiario;
	}

	public void setBeneficiario(IBeneficiario beneficiario) {
		this.beneficiario = beneficiario;
	}

	/**
	 * The name must not be empty and a nature must be chosen (not -1); otherwise validar does not
	 * save.
	 */
	private boolean camposEmBranco() {
		return prevComplementarVisao.getNome().isEmpty()  ||  (prevComplementarVisao.getCdNaturezaPrevidencia() == -1);		
		}

	/**
	 * Refreshes the entity from the screen, then, once the user confirms, drops the record from
	 * previdencias, from the beneficiary's list, from the database and from the view. The id is
	 * read before any of these removals.
	 */
	@Override
	public void excluir() {
		atualizarEntidadeComVisao();
		if (prevComplementarVisao.confirmarExclusao()) {
			int id = prevComplementar.getPpId();
			previdencias.remove(prevComplementar.getPpId());
			getPpValoresFromBeneficiario().remove(prevComplementar);
			prevComplementarBC.delete(id);
			prevComplementarVisao.excluir();
		}
	}

	/**
	 * A new row with every field blank can close without checks. Any other row goes through
	 * validar, which also saves it when valid, so closing keeps pending edits. On an error the
	 * message is shown once and fechandoView stops validarTudo from repeating it.
	 */
	@Override
	public boolean podeFecharVisao() {
		fechandoView = false;
		boolean isNew = prevComplementarVisao.getId().equals("") 
			|| prevComplementarVisao.getId().equals("0");
		
		if (!isNew 
				|| (isNew && !prevComplementarVisao.isTodosCamposEmBranco())) {
			
			RetornoRegraValidacao retorno = validar(EAtributo.DESCONHECIDO);
			if (retorno != null) {
				fechandoView = true;
				prevComplementarVisao.exibirErro(retorno, true);
				prevComplementarVisao.setCarregando(false);
				return false;
			}
		}
		
		return true;
	}

	@Override
	public boolean podeFechar() {
		// Same result as podeFecharVisao.
		return podeFecharVisao();
	}

	/**
	 * deve ser chamado quando ha mudancas no viewOption
	 */
	@Override
	public void mudouPrevidenciaComplementar() {
		atualizaVisaoPrevidenciaComplementar(
				prevComplementarVisao.getViewOption(), beneficiario);
		atualizarEntidadeComVisao();
	}

	@Override
	public void navegacaoTratadorPrevidenciaComplementar(EBotaoNavegacao botaoNavegacao) {
		// Moves in the view, then selects the tree node of the resulting view option.
		prevComplementarVisao.navegar(botaoNavegacao);
		UtilsTree.selecionar(prevComplementarVisao.getViewOption());
	}

	@Override
	public RetornoRegraValidacao podeMudarLinha() {
		// Always null, so changing rows never fails.
		return null;
	}

	/**
	 * Switches the main screen to the target view first, so the record is then selected in the
	 * view being shown.
	 */
	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {

		// muda a telaView
		ManterDirfControlador.getInstancia()
				.mudarVisao(ondePosicionar.getDirfVisao());
		// Posiciona a previdência selecionada
		prevComplementarVisao
				.posicionar(ondePosicionar.getPrevidencia());

	}

	/**
	 * Stores the option and updates the tree only when getTabelasAtivas returns something, which
	 * happens only for SCP. The grid work is done for the four identified and four unavailable
	 * pension options: the pension panel is shown only for identified options, and the column set
	 * and source type follow the option.
	 */
	public void atualizaVisaoPrevidenciaComplementar(EViewOption viewAtual, 
			Object entidade) {
		
		prevComplementarVisao.setViewOption(viewAtual);
		List<ViewOptionAtiva> tabelasAtivas = getTabelasAtivas(viewAtual);
		if (tabelasAtivas.size() > 0) {
			ManterDirfControlador.getInstancia().atualizarTreeView(tabelasAtivas);
		}

		if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV 
		|| viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV
		|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV
		|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV
		|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL
		|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL 
		|| isPCIndisponivel(viewAtual)) {
			
			boolean panelPreviComplVisible = true;
			/* valor que identifica se é IMFPC ou INFPC */
			ETipoFontePagadora tpFonte = ETipoFontePagadora.PREV_COMPL_VALORES;
			
			if (isPCIndisponivel(viewAtual) 
					|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL 
					|| viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL){
				
				// Unavailable options hide the record panel and take their columns from the
				// unavailable-pension source type.
				panelPreviComplVisible = false;
				tpFonte = ETipoFontePagadora.PREV_COMPL_VALORES_INDISPONIVEL;
			}
			prevComplementarVisao.controlarExibicaoPanlPrevComplementar(
					panelPreviComplVisible);
			
			camposTabelaValores =  new CamposTabela(tpFonte, 
					mostrarColunaEntePatrocinador(viewAtual));
			atualizaVisaoINFPC(viewAtual, entidade);
		}
	}
	
	/**
	 * The sponsor column is hidden only for the two process unavailable options and shown for
	 * every other option.
	 */
	private boolean mostrarColunaEntePatrocinador(EViewOption v) {
		if (v.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
			|| v.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)){
			
			return false;
		}
		return true;
	}

	/**
	 * Sets decimoTerceiro from the receita code's decimoTerceiro value ("T" means true) and, for
	 * declarante identified options, takes the record list from a freshly reloaded beneficiary. It
	 * then sorts that list and chooses the table type before building the grid.
	 */
	private void atualizaVisaoINFPC(EViewOption viewAtual, Object entidade) {
		BeneficiarioDeclarante benefDecl = null;
		BeneficiarioProcesso benefProc = null;
		// Reset first, so an option whose table is missing shows 13 rows.
		decimoTerceiro = false;
	
		if (entidade != null) {
			switch (viewAtual) {
				case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV:
					benefDecl = (BeneficiarioDeclarante) entidade;
					
					if (benefDecl.getBdeRendimentos() != null) {
						/* recarrega o beneficiário pelo bdeBC */
						benefDecl = bdeBC.getBenefDeclarante(benefDecl.getBdeId());
						listaPrevCompl = benefDecl.getBdeRendimentos().getPpValores();
						decimoTerceiro = benefDecl.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
				
				case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
					benefDecl = (BeneficiarioDeclarante) entidade;
					
					if (benefDecl.getBdeRendimentos() != null) {
						decimoTerceiro = benefDecl.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
				
				case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV:
					benefDecl = (BeneficiarioDeclarante) entidade;
					
					if (benefDecl.getBdeJudiciais() != null) {
						/* recarrega o beneficiário pelo bdeBC */
						benefDecl = bdeBC.getBenefDeclarante(benefDecl.getBdeId());
						listaPrevCompl = benefDecl.getBdeJudiciais().getPpValores();
						decimoTerceiro = benefDecl.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
					
				case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
					benefDecl = (BeneficiarioDeclarante) entidade;
					
					if (benefDecl.getBdeJudiciais() != null) {
						decimoTerceiro = benefDecl.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
			
				case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV:
					benefProc = (BeneficiarioProcesso) entidade;
					
					if (benefProc.getBprRendimentos() != null) {
						// Process identified options keep no record list, so
						// modelToViewTabelaValores finds no record and hides the grid.
						listaPrevCompl = null;
						decimoTerceiro = benefProc.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
		
				case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
					benefProc = (BeneficiarioProcesso) entidade;
					
					if (benefProc.getBprRendimentos() != null) {
						decimoTerceiro = benefProc.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
		
				case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV:
					benefProc = (BeneficiarioProcesso) entidade;
					
					if (benefProc.getBprJudiciais() != null) {
						listaPrevCompl = null;
						decimoTerceiro = benefProc.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
					
				case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
					benefProc = (BeneficiarioProcesso) entidade;
					
					if (benefProc.getBprJudiciais() != null) {
						decimoTerceiro = benefProc.getCodigoReceita()
								.getDecimoTerceiro().equals("T");
					}
					break;
					
				default:
					break;
			}
		} else {
			// A null entity leaves no records, and the grid is hidden as well.
			listaPrevCompl = null;
		}
	
		// ordena lista pelo id
		if (listaPrevCompl != null) {
			Collections.sort(listaPrevCompl, new Comparator<PpValores>() {
				@Override
				public int compare(PpValores valor1, PpValores valor2) {
					return valor1.getPpId() - valor2.getPpId();
				}
			});
		}
	
		/*
		 * Tratando a tabela para o Caso de 'Previdência Complementar não disponivel'
		 */
		ETipoTabela tpTabela = ETipoTabela.TAB_PREV_COMPL_VALORES;
		// caso seja viewOption de 'Previdência Complementar Indisponivel'
		if (isPCIndisponivel(viewAtual)) {
			tpTabela = ETipoTabela.TAB_PREV_COMPL_VALORES_NAO_DISPONIVEL;
		}
		
		modelToViewTabelaValores(tpTabela);
	}
	
	@SuppressWarnings("unchecked")
	private void modelToViewTabelaValores(ETipoTabela tipoTabela) {
		mapCampos = new HashMap<ETipoTabela, List<ICamposDirf>>();
	
		boolean incluirAnuais = true;
		List<ICamposDirf> listaOrdenada = camposTabelaValores.getListaOrdenada(tipoTabela, incluirAnuais);
		
		if (listaOrdenada.isEmpty()) {
			return;
		}
		
		Vector<DirfColuna> vetColunas = new Vector<DirfColuna>();
		
		try {
			tabelaValores 
			= ((ManterPrevComplementarPainel) prevComplementarVisao).getTabelaValores();
		} catch (Exception e) {
			return;
		}
		tabelaValores.removerTudo();
		
		// TOP is the row count: rows 0 to TOP-1 take their labels from the first TOP EMesesDirf
		// entries.
		int TOP = decimoTerceiro ? 14 : 13;
		
		/* tratando o recuperar dados de acordo com o tipo de tabela */
		ITabelasBC tabelaBC = null;
		ITabela tabela = null;
		
		if (tipoTabela.equals(ETipoTabela.TAB_PREV_COMPL_VALORES)){
			tabelaBC = prevComplementarBC;
			// The selected list row indexes the id-sorted listaPrevCompl; -1 or an index past the
			// end gives no record, and the grid is hidden.
			int indiceLinhaSelecionada = prevComplementarVisao.getSelectedRow();
			
			if (listaPrevCompl != null && listaPrevCompl.size() > 0
					&& indiceLinhaSelecionada >= 0 
					&& indiceLinhaSelecionada < listaPrevCompl.size()) {
				tabela = listaPrevCompl.get(indiceLinhaSelecionada);
			}
			
			// elimina as colunas que não interessam dependendo do tipId
			if (tabela != null) {
				PpValores ppValores = (PpValores)tabela;
				
				// Runs backwards so that removing by index does not skip the next column. For a
				// FUNPRESP record, the PCPP column passes the first test (not private/FAPI) and
				// the second (not contributor or employer), so it is removed.
				for (int i = listaOrdenada.size() - 1; i >= 0; i--) {
					ICamposDirf coluna = listaOrdenada.get(i);
					
					/*
					 * Para Previd Privada e FAPI so fica o campo 'PCPP';
					 * para Funpresp so ficam os campos de contribuinte e patronal.
					 * Outros codigos nao exibem colunas.
					 */
					if ((ppValores.getTipId() != ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem()
							&& ppValores.getTipId() != ETipoPrevidencia.FAPI.getOrdem()
							|| !coluna.getDescription().equals(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR.getDescription()))
							&& (ppValores.getTipId() != ETipoPrevidencia.FUNPRESP.getOrdem()
							|| !coluna.getDescription().equals(ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE.getDescription())
							&& !coluna.getDescription().equals(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL.getDescription()))) {
						
						listaOrdenada.remove(i);
					}
				}
			}
			
		} else if (tipoTabela.equals(ETipoTabela.TAB_PREV_COMPL_VALORES_NAO_DISPONIVEL)) {

			// Chooses the business object and the beneficiary table that match the current
			// unavailable option.
			if (prevComplementarVisao.getViewOption().equals(
					EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)) {
				tabelaBC = bdeRendimentoBC;
				tabela = ((BeneficiarioDeclarante) beneficiario).getBdeRendimentos();
			} else if (prevComplementarVisao.getViewOption().equals(
					EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
				tabelaBC = bdeJudicialBC;
				tabela = ((BeneficiarioDeclarante) beneficiario).getBdeJudiciais();
			} else if (prevComplementarVisao.getViewOption().equals(
					EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)) {
				tabelaBC = bprRendimentoBC;
				tabela = ((BeneficiarioProcesso) beneficiario).getBprRendimentos();
			} else if (prevComplementarVisao.getViewOption().equals(
					EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
				tabelaBC = bprJudicialBC;
				tabela = ((BeneficiarioProcesso) beneficiario).getBprJudiciais();
			}
			
			// para o Caso de previdencia complementar nao disponivel, remove as colunas de funpresp se
			// a natureza do declarante não for Funpresp ou o código de receita não tiver Funpresp
			for (int i = listaOrdenada.size() - 1; i >= 0; i--) {
				ICamposDirf coluna = listaOrdenada.get(i);
				
				if (isFunpresp(coluna) 
						&& (!prevComplementarVisao.hasFunprespNaturezaDeclarante()
								|| !beneficiario.getCodigoReceita().temPrevidenciaFunpresp())) {
					
					listaOrdenada.remove(i);
				}
			}
		}
		
		// Month column at index 0. By the same argument order as the loop below, it is passed as
		// not editable.
		vetColunas.add(new DirfColuna(true, TAM_COL_MES, TIT_COL_MES, 0, 
				new AlfaEditor(), true, false, "", false));
		
		if (tabela != null) {
			for (ICamposDirf coluna : listaOrdenada) {
				vetColunas.add(new DirfColuna(
						coluna.isVisible(),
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
	
		// The visible row count follows TOP even when the grid is hidden.
		tabelaValores.setVisibleRowCount(TOP);
		tabelaValores.setCellSelectionEnabled(false);
	
		if (tabela == null) {
			((ManterPrevComplementarPainel) prevComplementarVisao).setVisibleTabelaValores(false);
			return;
		}
		((ManterPrevComplementarPainel) prevComplementarVisao).setVisibleTabelaValores(true);
	
		tabelaValores.revalidate();
		tabelaValores.repaint();
	
		// Each column's values are fetched once and then read by month number row+1. For example,
		// the first row reads getValor(1), and a null value shows as "0".
		HashMap<ICamposDirf, ValoresTabela> map = new HashMap<ICamposDirf, ValoresTabela>();
		for (ICamposDirf campo: listaOrdenada) {
			map.put(campo, tabelaBC.getValoresPorColuna(campo, tabela));
		}
		
		mapCampos.put(tipoTabela, listaOrdenada);
	
		for (int row = 0; row < TOP; row++) {
			// One cell for the month label plus one for each remaining column.
			String[] registro = new String[tabelaValores.getColumnCount()];
	
			int col = 0;
			registro[col] = EMesesDirf.values()[row].getDescricao();
			for (ICamposDirf coluna : listaOrdenada) {
				col++;
	
				if (map.get(coluna).getValor(row + 1) == null) {
					registro[col] = "0";
				} else {
					registro[col] = decimalFormat
							.format(map.get(coluna).getValor(row + 1));
				}
			}
	
			tabelaValores.adicionar("", registro, false);
		}
	
		// Column 0 (month labels) and row 12, the thirteenth row, are always locked.
		tabelaValores.lockCol(0);
		tabelaValores.lockRow(12);
	
		// Months from the event date on are locked only when the open return's calendar year
		// equals the reference year constant.
		if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
			lockLinhasAposMesDataEvento(tabelaValores);
		}
		tabelaValores.setCellSelectionEnabled(true);
		tabelaValores.prepararCellEditorReferencia();
		
		// Restores the previous edit column when there is one. Example: an edit at column 3
		// followed by a rebuilt grid of 2 or 3 columns moves the selection to column 1, because
		// column 3 no longer exists. With no edit position, row 0, column 1 is selected.
		if (tabelaValores.getRowCount() > 0 && tabelaValores.getColumnCount() > 0) {
			posEdicao = tabelaValores.getPosEdicao();
			if ((posEdicao.y != -1) && (posEdicao.x > 0)) {
				int coluna = (posEdicao.x);
				/* Tratamento para a janela de previdência comlementar indisponível */
				if (posEdicao.x >= 2 && posEdicao.x <= 4 
						&& tabelaValores.getColumnCount() >= 2 
						&& tabelaValores.getColumnCount() <= 3) {
					coluna = 1;
				}
				
				// A clicked row above 0 is kept; otherwise the selection goes to row 0.
				if (tabelaValores.getNumLinhaSelecionadaClick() > 0) {
					tabelaValores.changeSelection(tabelaValores
							.getNumLinhaSelecionadaClick(), coluna, false, false);
				} else {
					tabelaValores.changeSelection(0, coluna, false, false);
				}	
			} else {
				tabelaValores.changeSelection(0, 1, false, false);
			}
		}
		// encerra a edição quando o editor perde o foco
		DirfValorCellEditor editor = (DirfValorCellEditor) tabelaValores.getColumn(1).getCellEditor();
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
	 * Columns are matched by description text, not by identity.
	 */
	private boolean isFunpresp(ICamposDirf coluna) {
		return (coluna.getDescription().equals(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR.getDescription())
				|| coluna.getDescription().equals(ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO.getDescription()));
	}
   /**
    * bloqueia as linhas dos meses a partir do mês da data do evento
    * @param tabela
    */
   public void lockLinhasAposMesDataEvento(JDirfTable tabela) {
        // Each row index i from JAN to DEZ (ordem minus one) is locked when mes is at least 0 and
        // i >= mes, and unlocked otherwise. Example: mes 3 unlocks rows 0-2 and locks rows 3
        // through DEZ's index; a negative mes unlocks every row.
        int mes = DirfsBC.getDirfAberta().getMesDataEvento();
        
        for (int i = EMesesDirf.JAN.getOrdem() - 1;i <= EMesesDirf.DEZ.getOrdem() - 1;i++){
        	
        	if (mes >= 0 && i >= mes) {
           		tabela.lockRow(i);
        	} else {
        		tabela.unlockRow(i);
        	}
       }
   }

	/**
	 * Returns one entry only for SCP and an empty list for every other option.
	 */
	private List<ViewOptionAtiva> getTabelasAtivas(EViewOption viewOptionAtual) {
		List<ViewOptionAtiva> views = new ArrayList<ViewOptionAtiva>();
		if (viewOptionAtual == EViewOption.SCP) {
			views.add(new ViewOptionAtiva(EViewOption.SCP, true));
		}

		return views;
	}
	
	/**
	 * Runs the full validation and shows the first error, unless podeFecharVisao has just shown
	 * one. Unlike validar, it never saves.
	 */
	@Override
	public void validarTudo() {
		if (!fechandoView) {
			atualizarEntidadeComVisao();
			validador.validarTudo();
			
			if (validador.temErros()) {
				prevComplementarVisao.exibirErro(validador.primeiroErro(), true);
			}
		}
		
		fechandoView = false;
	}

	/**
	 * Refreshes the clone, then checks one attribute or, for DESCONHECIDO, all of them. If no
	 * error is found and the name and nature are filled, it copies the clone into the entity,
	 * saves it, updates the totals and the combo text, registers a newly inserted record, and
	 * rebuilds the grid. It returns the first error, or null.
	 */
	@Override
	public RetornoRegraValidacao validar(EAtributo atributo) {
		RetornoRegraValidacao validacao = null;

		atualizarEntidadeComVisao();

		if (atributo == EAtributo.DESCONHECIDO) {
			validador.validarTudo();
		} else {
			validador.validar(atributo);
		}
		
		if (validador.temErros()) {
			validacao = validador.primeiroErro();
		} else if (!camposEmBranco()) {
			
			// Read before saving, because the branch below uses the id that prevComplementar
			// carries after salvar.
			boolean inserindo = prevComplementar.getPpId() == 0;
			
			cloneToEntidade();
			prevComplementarBC.salvar(prevComplementar);
	
			// atualizar totalizador
			prevComplementarVisao.refreshTotalizador();
			
			// coloca o nome da previdencia na combo
			ETipoPrevidencia tipoPrev = ETipoPrevidencia.getDescricaoPorCodigo(
					prevComplementar.getTipId());
			// A nature code with no matching ETipoPrevidencia shows an empty description.
			String cdNatPrev = tipoPrev == null ? "" : tipoPrev.getDescricao();
			prevComplementarVisao.setCdNaturezaPrevidencia(
					prevComplementarVisao.getSelectedRow(), 
					cdNatPrev);

			// A new record goes into the map and the beneficiary's list, and the view gets its id.
			// The next atualizarEntidadeComVisao then edits it instead of creating another
			// instance.
			if (inserindo) {
				previdencias.put(prevComplementar.getPpId(), prevComplementar);
				getPpValoresFromBeneficiario().add(prevComplementar);
				prevComplementarVisao.setId(prevComplementar.getPpId() + "");
			}
			
			atualizaVisaoPrevidenciaComplementar(prevComplementarVisao.getViewOption(),
					getBeneficiario());
		}

		return validacao;
	}
	
	private void clonarEntidade() {
		// The validator checks this copy, not the stored record.
		prevComplementarClone = prevComplementar.getClone();		
		
	}
	
	/**
	 * Copies back only document number, name and nature; monthly values reach the record through
	 * prevComplementarBC.setValores instead.
	 */
	private void cloneToEntidade() {
		prevComplementar.setNumeroDocumento(prevComplementarClone.getNumeroDocumento());
		prevComplementar.setNome(prevComplementarClone.getNome());
		prevComplementar.setTipId(prevComplementarClone.getTipId());
	}

	/**
	 * Any value other than the current beneficiary's id makes the next
	 * carregarPrevidenciasComplementares reload.
	 */
	public void setLastId(int lastId) {
		this.lastId = lastId;
	}
}
