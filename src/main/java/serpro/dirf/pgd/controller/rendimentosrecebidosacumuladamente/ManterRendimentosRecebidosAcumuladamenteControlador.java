/*
 * Screen controller that binds a view to a navigator facade, which holds the current entity, its
 * validator and the record counters. Construction builds a table panel with its own controller,
 * plus an alimony panel for the two RRA root views, and attaches both to the view. Navigation
 * validates and saves before moving, and each action ends by refreshing the tables from the
 * navigator's entity. The erroValidacao flag, set by validar and cleared on the next Swing event,
 * keeps podeFecharVisao from closing after an error. The view must implement
 * IManterRendimentosRecebidosAcumuladamenteVisao, because almost every method casts to it.
 */
package serpro.dirf.pgd.controller.rendimentosrecebidosacumuladamente;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IManterTabelaControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.controller.ManterTabelaControlador;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.pensaoalimenticia.ManterPensaoAlimenticiaControladorNovo;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorRendimentosRecebidosAcumuladamenteFacade;
import serpro.dirf.pgd.view.IManterTabelaVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterTabelaPanel;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarAlimentandoDialog;
import serpro.dirf.pgd.view.pesquisa.PesquisarRRADialog;
import serpro.dirf.pgd.view.rendimentosrecebidosacumuladamente.IManterRendimentosRecebidosAcumuladamenteVisao;

public class ManterRendimentosRecebidosAcumuladamenteControlador extends Controlador
		implements IManterRendimentosRecebidosAcumuladamenteControlador {

	/**
	 * Source of the current entity, validator and counters; the constructor taking only view and
	 * paying source leaves it null.
	 */
	private INavegadorFacade navegador;
	private IManterTabelaControlador manterTabelaControlador;
	private ManterPensaoAlimenticiaControladorNovo manterPensaoAlimenticiaControladorNovo;
	private IManterTabelaVisao manterTabelaVisao;
	/**
	 * Normalized by mvcTabelasPanel: null or DECLARANTE becomes DECLARANTE_RRA, and PROCESSO
	 * becomes PROCESSO_RRA.
	 */
	private EViewOption viewOptionRoot = null;
	/**
	 * Set from outside; when it is DECLARANTE_RRA_ALIM or PROCESSO_RRA_ALIM, pesquisarRendimento
	 * opens the alimony search dialog instead of the RRA one.
	 */
	private EViewOption viewOptionEspecifica = null;
	/**
	 * True from a failed validar until the Swing event queue runs the clearing runnable; while it
	 * is true, podeFecharVisao answers false without validating again.
	 */
	private boolean erroValidacao;

	/**
	 * Only registers this controller with the view; the navigator, root view option and panels are
	 * left unset.
	 */
	public ManterRendimentosRecebidosAcumuladamenteControlador(IVisao visao, Object fontePagadora) {
		super(visao, fontePagadora);
		visao.setControlador(this);
	}

	/**
	 * No paying source and no root option, so mvcTabelasPanel falls back to DECLARANTE_RRA.
	 */
	public ManterRendimentosRecebidosAcumuladamenteControlador(IVisao visao, INavegadorFacade navegador) {
		super(visao, null);
		this.navegador = navegador;
		this.navegador.setControlador(this);
		mvcTabelasPanel();
	}
	
	public ManterRendimentosRecebidosAcumuladamenteControlador(IVisao visao, Object fontePagadora,
			INavegadorFacade navegador,EViewOption viewOptionRoot) {
		// Navigator and root must be assigned before mvcTabelasPanel, which reads both.
		this(visao, fontePagadora);
		this.navegador = navegador;
		this.navegador.setControlador(this);
		this.viewOptionRoot = viewOptionRoot;
		mvcTabelasPanel();
	}

	@Override
	public EViewOption getViewOptionRoot() {
		return viewOptionRoot;
	}

	/**
	 * Alimony panel and controller exist only for the two RRA roots, e.g. PROCESSO becomes
	 * PROCESSO_RRA and gets one; any other root leaves manterPensaoAlimenticiaControladorNovo
	 * null, which callers check.
	 */
	private void mvcTabelasPanel() {
		if (viewOptionRoot == null) {
			viewOptionRoot = EViewOption.DECLARANTE_RRA;
		}
		if (viewOptionRoot.equals(EViewOption.DECLARANTE)) {
			viewOptionRoot = EViewOption.DECLARANTE_RRA;
		}
		if (viewOptionRoot.equals(EViewOption.PROCESSO)) {
			viewOptionRoot = EViewOption.PROCESSO_RRA;
		}
		manterTabelaVisao = new ManterTabelaPanel(viewOptionRoot, navegador);
		manterTabelaControlador = new ManterTabelaControlador(manterTabelaVisao, null);
		manterTabelaControlador.setMolestiaView((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao());
		manterTabelaVisao.setControlador(manterTabelaControlador);
		((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao()).addTabelasPanel(manterTabelaVisao);
		if (viewOptionRoot == EViewOption.DECLARANTE_RRA || viewOptionRoot == EViewOption.PROCESSO_RRA) {
			ManterPensaoAlimenticiaPainel pensaoAlimVisao = new ManterPensaoAlimenticiaPainel(
					EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM, "Identificação dos alimentandos");
			manterPensaoAlimenticiaControladorNovo = new ManterPensaoAlimenticiaControladorNovo(pensaoAlimVisao);
			pensaoAlimVisao.setControlador(manterPensaoAlimenticiaControladorNovo);
			((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao()).addTabelasPensaoAlimenticiaPanel(pensaoAlimVisao);
		}
	}

	@Override
	public void navegacaoTratador(EBotaoNavegacao botaoNavegacao) {
		// se pode fechar a visão, atualiza os dados da origem
		if (podeFecharVisao()) {
			boolean podeAtualizar = true;
			// SALVAR copies the view into the entity and saves it, with no validation beyond
			// podeFecharVisao.
			if (botaoNavegacao == EBotaoNavegacao.SALVAR) {
				navegador.atualizarEntidadeComVisao();
				// salva a entidade atual
				navegador.salvarEntidade();
			} else if (botaoNavegacao == EBotaoNavegacao.EXCLUIR) {
				// se mover foi efetuado e houver pensão alimentícia, limpa os alimentandos
				podeAtualizar = navegador.mover(botaoNavegacao);
				// Alimony rows are reset only when the move actually happened.
				if (podeAtualizar && manterPensaoAlimenticiaControladorNovo != null) {
					manterPensaoAlimenticiaControladorNovo.removerTodosEAdicionarPrimeiroEmBranco();
				}
			} else if (botaoNavegacao != EBotaoNavegacao.DESFAZER) {
				navegador.validar(EAtributo.DESCONHECIDO);
				if (navegador.getValidador().temErros()) {
					getVisao().exibirErro(navegador.getValidador().primeiroErro());
				} else {
					manterTabelaControlador.atualizarTabelas();
					navegador.salvarEntidade();
					navegador.mover(botaoNavegacao);
				}
			} else {
				// DESFAZER moves without validating or saving.
				navegador.mover(botaoNavegacao);
			}
			// Runs for every branch, including a failed validation or a refused move.
			atualizaVisaoTabelas(true);
		}
	}

	@Override
	public void validar(EAtributo atributo) {
		erroValidacao = false;
		navegador.validar(atributo);
		if (navegador.getValidador().temErros()) {
			getVisao().exibirErro(navegador.getValidador().primeiroErro());
			// Only a warning-level first error still saves; any other severity leaves the entity
			// unsaved.
			if (navegador.getValidador().primeiroErro().getNivelSeveridade().equals(ENivelSeveridade.AVISO)) {
				// um aviso não impede a gravação da entidade
				navegador.salvarEntidade();
			}
			erroValidacao = true;
			// Clearing is deferred, so a close attempt handled before this runnable runs is
			// refused.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					erroValidacao = false;
				}
			});
		} else {
			navegador.salvarEntidade();
		}
	}

	@Override
	public void iniciar() {
		// With no stored records, counters are zeroed and INCLUIR starts a blank entry; otherwise
		// the navigator starts on its own terms.
		if (navegador.getBusiness().getTotal() == 0) {
			navegador.setContador(0);
			navegador.setTotal(0);
			navegador.mover(EBotaoNavegacao.INCLUIR);
		} else {
			navegador.iniciar();
		}
		EPensaoAlimenticia pensaoAlimenticia = ((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao())
				.getPensaoAlimenticia();
		// Supplementary pension is always passed as null from this controller.
		EPrevidenciaComplementar previdenciaComplementar = null;
		manterTabelaControlador.atualizaVisao(
				((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao()).getCdReceita(), pensaoAlimenticia,
				previdenciaComplementar, ((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao()).getViewOption(),
				navegador.getEntidade());
	}

	public void habilitar(boolean habilitado) {
		if (habilitado == false) {
			// Zeroing the total forces iniciar into the empty branch, so disabling restarts on a
			// new blank record.
			navegador.getBusiness().setTotal(0);
			((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao()).habilitar(false);
			iniciar();
		} else {
			((IManterRendimentosRecebidosAcumuladamenteVisao) getVisao()).habilitar(true);
		}
	}

	@Override
	public boolean podeFecharVisao() {
		// A blank entity can be left without validation.
		if (todosCamposEmBranco()) {
			return true;
		}
		// com um erro de validação ainda pendente a visão não pode ser fechada
		if (!erroValidacao) {
			// validar saves the entity when there are no errors, so checking whether the view can
			// close may also persist it.
			validar(EAtributo.DESCONHECIDO);
			boolean valido = !navegador.getValidador().temErros();
			// The alimony controller gets the last word only when the main entity is valid.
			if (valido && this.getPensAlimControladorNovo() != null) {
				valido = this.getPensAlimControladorNovo().podeFechar();
			}
			return valido;
		}
		return false;
	}

	private boolean todosCamposEmBranco() {
		return navegador.todosCamposEmBranco();
	}

	public IManterTabelaControlador getManterTabelaControlador() {
		return manterTabelaControlador;
	}

	public void setManterTabelaControlador(IManterTabelaControlador manterTabelaControlador) {
		this.manterTabelaControlador = manterTabelaControlador;
	}

	@Override
	public void atualizaVisaoTabelas(boolean atualizarTreeView) {
		IManterRendimentosRecebidosAcumuladamenteVisao visao = (IManterRendimentosRecebidosAcumuladamenteVisao) getVisao();
		// The flag is handed to the table controller before atualizaVisao uses it.
		manterTabelaControlador.setAtualizarTreeView(atualizarTreeView);
		manterTabelaControlador.atualizaVisao(visao.getCdReceita(), visao.getPensaoAlimenticia(), null,
				visao.getViewOption(), navegador.getEntidade());
	}

	@Override
	public void atualizarGrid(CodigoReceita codigoReceita) {
		navegador.posicionarEntidade();
		atualizaVisaoTabelas(true);
	}

	@Override
	public void advogadoTratador(EBotaoNavegacao botaoNavegacao) {
		((NavegadorRendimentosRecebidosAcumuladamenteFacade) navegador).advogadoTratador(botaoNavegacao);
	}

	@Override
	public void recarregarEntidade() {
		navegador.recarregarEntidade();
		// Reload refreshes the tables but not the tree view.
		atualizaVisaoTabelas(false);
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		navegador.posicionar(ondePosicionar);
		// The navigator is repositioned first so the table refresh reads the new entity; the
		// alimony controller follows only for ALIM targets.
		manterTabelaControlador.atualizarTabelas();
		atualizaVisaoTabelas(true);
		if ((ondePosicionar.getDirfVisao().equals(EViewOption.DECLARANTE_RRA_ALIM)
				|| ondePosicionar.getDirfVisao().equals(EViewOption.PROCESSO_RRA_ALIM))
				&& manterPensaoAlimenticiaControladorNovo != null) {
			manterPensaoAlimenticiaControladorNovo.posicionar(ondePosicionar);
		}
	}

	@Override
	public void pesquisarRendimento() {

		if (podeFecharVisao()) {
			// Defaults to DECLARANTE_RRA; only a PROCESSO_RRA root changes it, e.g. root
			// PROCESSO_RRA opens the RRA dialog for PROCESSO_RRA.
			EViewOption viewAtual = EViewOption.DECLARANTE_RRA;
			if (viewOptionRoot.equals(EViewOption.DECLARANTE_RRA)) {
				viewAtual = EViewOption.DECLARANTE_RRA;
			}
			if (viewOptionRoot.equals(EViewOption.PROCESSO_RRA)) {
				viewAtual = EViewOption.PROCESSO_RRA;
			}
			if (viewOptionEspecifica != null && (viewOptionEspecifica.equals(EViewOption.DECLARANTE_RRA_ALIM)
					|| viewOptionEspecifica.equals(EViewOption.PROCESSO_RRA_ALIM))) {
				IPesquisarBeneficiarioVisao pesquisarAlimentandoVisao = new PesquisarAlimentandoDialog(true,
						viewOptionEspecifica);
				// The selection is routed to the ManterDirfControlador singleton rather than to
				// this controller.
				new PesquisarBeneficiarioControlador((IVisao) pesquisarAlimentandoVisao, null, viewOptionEspecifica) {
					@Override
					public void posicionar(IOndePosicionar ondePosicionar) {
						ManterDirfControlador.getInstancia().posicionar(ondePosicionar);
					}
				};
			} else {
				IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao = new PesquisarRRADialog(true, viewAtual);
				// The selection repeats posicionar's navigator, table and view steps, without the
				// alimony step.
				new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null, viewAtual) {
					@Override
					public void posicionar(IOndePosicionar ondePosicionar) {
						ManterRendimentosRecebidosAcumuladamenteControlador.this.navegador.posicionar(ondePosicionar);
						ManterRendimentosRecebidosAcumuladamenteControlador.this.manterTabelaControlador.atualizarTabelas();
						ManterRendimentosRecebidosAcumuladamenteControlador.this.atualizaVisaoTabelas(true);
					}
				};
			}
		}
	}

	@Override
	public ManterPensaoAlimenticiaControladorNovo getPensAlimControladorNovo() {
		return manterPensaoAlimenticiaControladorNovo;
	}

	@Override
	public IRendimentosRecebidosAcumuladamente getRRA() {
		// The navigator's entity must implement IRendimentosRecebidosAcumuladamente.
		return (IRendimentosRecebidosAcumuladamente) navegador.getEntidade();
	}

	@Override
	public void setViewOptionEspecifica(EViewOption view) {
		this.viewOptionEspecifica = view;
	}

	@Override
	public ENivelSeveridade getNivelSeveridadePrimeiroErro() {
		// Meaningful only after a validation that reported an error.
		return navegador.getValidador().primeiroErro().getNivelSeveridade();
	}
	
	@Override
	public boolean exibirCheckBoxPensaoAlimenticiaRRA(EViewOption viewOptionAtual) {
		return this.manterTabelaControlador.exibirCheckBoxPensaoAlimenticia(viewOptionAtual);
	} 

}
