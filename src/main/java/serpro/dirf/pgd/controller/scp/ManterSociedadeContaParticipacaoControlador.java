/*
 * Controls the editing of SCP records through a navigator facade that ties the business object,
 * the validator and the view together, with an embedded participant panel run by its own
 * controller. The constructor loads the count of SCP paying sources into the business total. It
 * then opens a blank record in insert mode when that count is zero, and otherwise starts normal
 * navigation. Navigating, searching and closing are all gated by the participant controller's
 * podeFechar and by whole-entity validation with EAtributo.DESCONHECIDO. When validation fails,
 * only the validator's first error is shown in the view.
 */
package serpro.dirf.pgd.controller.scp;

import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.scp.scpParticipante.ManterScpParticipanteControladorNovo;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorSociedadeContaParticipacaoFacade;
import serpro.dirf.pgd.persistence.CountFonteDAO;
import serpro.dirf.pgd.validation.Validador;
import serpro.dirf.pgd.validation.scp.SociedadeContaParticipacaoManterValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarSociedadeContaParticipacaoDialog;
import serpro.dirf.pgd.view.scp.IManterSociedadeContaParticipacaoVisao;
import serpro.dirf.pgd.view.scp.scpParticipante.ManterScpParticipantePainel;

/**
 * 
 * Essa classe tem como objetivo controlar, através do NavegadorSociedadeContaParticipacaoFacade, negociando com o Business e a Visão para 
 * manter uma única SCP.
 * 
 */
public class ManterSociedadeContaParticipacaoControlador extends Controlador
		implements IManterSociedadeContaParticipacaoControlador {

	/**
	 * All record moves, validation and saving go through this facade. Its validator is the one
	 * whose errors are checked after each validation call.
	 */
	private INavegadorFacade<?> navegador;
	
	private Validador<SociedadeContaParticipacao> validador;
	
	private SociedadeContaParticipacaoBC scpBC;
	
	private ManterScpParticipantePainel scpParticipanteVisao;
	
	private ManterScpParticipanteControladorNovo scpParticipanteControladorNovo;

	/**
	 * Controlador responsável pela manutenção de SCP.
	 * 
	 * @param visao
	 */
	public ManterSociedadeContaParticipacaoControlador(IVisao visao) {
		super(visao, null);
		visao.setControlador(this);
		validador = new SociedadeContaParticipacaoManterValidador(true);
		scpBC = new SociedadeContaParticipacaoBC();
		// The total must be set before the check a few lines below, which reads it back through
		// navegador.getBusiness().
		scpBC.setTotal(new CountFonteDAO().countFontePagadora(ETipoFontePagadora.SCP));
		// The view passed to the constructor must also implement INavegadorVisao, or this cast
		// throws ClassCastException.
		navegador = new NavegadorSociedadeContaParticipacaoFacade(scpBC, (INavegadorVisao) visao, validador);
		navegador.setControlador(this);
		// Builds the participant panel and controller before the first move or iniciar call.
		// Methods such as carregarScpParticipantes and navegacaoTratador dereference
		// scpParticipanteControladorNovo without a null check.
		mvcScpParticipante();
		if (navegador.getBusiness().getTotal() == 0) {
			navegador.mover(EBotaoNavegacao.INCLUIR);
		} else {
			navegador.iniciar();
		}
	}

	/**
	 * Executa a montagem da visao de sócios da SCP
	 */
	private void mvcScpParticipante() {
		// The panel's component is attached to the SCP view's grid area, so that view must
		// implement IManterSociedadeContaParticipacaoVisao.
		scpParticipanteVisao = new ManterScpParticipantePainel(EViewOption.SCP_INFORMACOES, "Identificação dos beneficiários");
		((IManterSociedadeContaParticipacaoVisao) getVisao()).anexarListagemComGrid(((IVisao) scpParticipanteVisao).getObjeto());
		scpParticipanteControladorNovo = new ManterScpParticipanteControladorNovo(scpParticipanteVisao);
	}

	/*
	 * (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador#pesquisarSociedade()
	 */
	@Override
	public void pesquisarSociedade() {
		// The search dialog opens only when the current record can be left, meaning it is blank or
		// valid and the participants can close.
		if (podeFecharVisao()) {
			EViewOption viewAtual = EViewOption.SCP;
			IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao =
					new PesquisarSociedadeContaParticipacaoDialog(true, viewAtual);
			// The anonymous subclass routes the dialog's selection into this controller's
			// navigator, so choosing a result repositions the SCP record. The instance is not
			// kept.
			new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null,
					viewAtual) {
				@Override
				public void posicionar(IOndePosicionar ondePosicionar) {
					ManterSociedadeContaParticipacaoControlador.this.navegador.posicionar(ondePosicionar);
				}
			};
		}
	}

	/*
	 * (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador#navegacaoTratador(serpro.dirf.pgd.components.EBotaoNavegacao)
	 */
	@Override
	public void navegacaoTratador(EBotaoNavegacao botaoNavegacao) {
		
		// Unfinished participant edits block every navigation button, including DESFAZER and
		// EXCLUIR.
		if (!scpParticipanteControladorNovo.podeFechar()) return ;
		
		// DESFAZER and EXCLUIR skip validation so an invalid record can still be undone or
		// deleted. For any other button, an invalid record shows its first error and the move is
		// not made.
		if (EBotaoNavegacao.DESFAZER != botaoNavegacao && EBotaoNavegacao.EXCLUIR != botaoNavegacao) {
			navegador.validar(EAtributo.DESCONHECIDO);
			if (navegador.getValidador().temErros()) {
				getVisao().exibirErro(navegador.getValidador().primeiroErro());
			} else {
				if (botaoNavegacao == EBotaoNavegacao.INCLUIR) {
				}
				navegador.mover(botaoNavegacao);
			}
		} else {
			navegador.mover(botaoNavegacao);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador#validar(serpro.dirf.pgd.constant.EAtributo)
	 */
	@Override
	public void validar(EAtributo atributo) {
		
		// When no errors are found the entity is saved, so every successful field validation
		// persists the record.
		navegador.validar(atributo);
		
		if (navegador.getValidador().temErros()) {
			getVisao().exibirErro(navegador.getValidador().primeiroErro());
		} else {
			navegador.salvarEntidade();
		}
		
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.Controlador#podeFecharVisao()
	 */
	@Override
	public boolean podeFecharVisao() {
		
		if (todosCamposEmBranco()) {
			return true;
		}
		
		// Because validar also saves when there are no errors, closing a valid record persists it
		// as a side effect.
		validar(EAtributo.DESCONHECIDO);
		boolean valido = !navegador.getValidador().temErros();
		if (valido) {
			// The participant check runs only after the SCP itself is valid.
			valido = scpParticipanteControladorNovo.podeFechar();
		}
		
		return valido;
		
	}

	/*
	 * (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador#iniciar()
	 */
	@Override
	public void iniciar() {
		// Does nothing when records exist. With none, it zeroes the navigator's counter and total
		// before entering insert mode.
		if (navegador.getBusiness().getTotal() == 0) {
			navegador.setContador(0);
			navegador.setTotal(0);
			navegador.mover(EBotaoNavegacao.INCLUIR);
		}
	}

	/**
	 * Verifica se todos os campos da SCP estão em branco
	 */
	private boolean todosCamposEmBranco() {
		return navegador.todosCamposEmBranco();
	}

	/*
	 * (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador#getScpParticipanteVisao()
	 */
	@Override
	public ManterScpParticipantePainel getScpParticipanteVisao() {
		return scpParticipanteVisao;
	}

	@Override
	public void carregarScpParticipantes(SociedadeContaParticipacao sociedadeContaParticipacao) {
		// Always uses the SCP_INFORMACOES view option, the same one the panel was built with.
		scpParticipanteControladorNovo.carregarScpParticipantes(sociedadeContaParticipacao, EViewOption.SCP_INFORMACOES);
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador#posicionar(serpro.dirf.pgd.controller.IOndePosicionar)
	 */
	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		navegador.posicionar(ondePosicionar);
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador#recarregarEntidade()
	 */
	@Override
	public void recarregarEntidade() {
		// Reloads the entity first, then restarts navigation so the view shows the reloaded data.
		navegador.recarregarEntidade();
		navegador.iniciar();
	}
}
