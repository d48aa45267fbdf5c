/*
 * Drives the health-plan operator screen and the titular screen nested inside it. Operator records
 * go through an INavegadorFacade, while mvcTitular builds the titular panel, TitularBC and
 * ManterTitularControlador. Saving a valid operator makes it titularBC's operator, and
 * carregarTitulares reloads titulares and shows or hides the titular reimbursement view.
 * Navigation and closing check the titular controller first, and a non-blank operator must
 * validate before the user can leave it.
 */
package serpro.dirf.pgd.controller.planosaude;

import java.util.EnumSet;

import serpro.dirf.pgd.business.CountTitBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.planosaude.dependente.reembolso.IManterReembolsoDependenteControlador;
import serpro.dirf.pgd.controller.planosaude.titular.IManterTitularControlador;
import serpro.dirf.pgd.controller.planosaude.titular.ManterTitularControlador;
import serpro.dirf.pgd.controller.planosaude.titular.reembolso.IManterReembolsoTitularControlador;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorTitularFacade;
import serpro.dirf.pgd.validation.planosaude.titular.TitularManterValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ManterDirfPanel;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarOperadoraDialog;
import serpro.dirf.pgd.view.planosaude.IManterPlanoSaudeVisao;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;
import serpro.dirf.pgd.view.planosaude.titular.IManterTitularVisao;
import serpro.dirf.pgd.view.planosaude.titular.ManterTitularPainel;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.IManterReembolsoTitularVisao;

public class ManterPlanoSaudeControlador extends Controlador implements IManterPlanoSaudeControlador {

	private INavegadorFacade navegador;
	private IManterTitularVisao titularVisao;
	private Object manterDirfVisao;

	private ManterTitularControlador titularControlador;

	private IManterPlanoSaudeVisao psVisao;

	private TitularBC titularBC;

	private INavegadorFacade<Titular> navegadorTitular;

	private CountTitBC countTitBC;

	/**
	 * Links the plan view and this controller to each other; the view must implement
	 * IManterPlanoSaudeVisao or the cast throws.
	 */
	public ManterPlanoSaudeControlador(IVisao visao, Object objetoNegocio) {
		super(visao, objetoNegocio);
		psVisao = (IManterPlanoSaudeVisao) visao;
		visao.setControlador(this);
	}	
	
	/**
	 * mvcTitular runs before the navigator moves, so titularControlador exists when iniciar is
	 * called on it at the end. With no operators stored, the screen opens on a new blank record
	 * (INCLUIR); otherwise the navigator starts on its stored records.
	 */
	public ManterPlanoSaudeControlador(IVisao visao, Object objetoNegocio, INavegadorFacade navegador) {
		this(visao, objetoNegocio);
		this.navegador = navegador;
		this.navegador.setControlador(this);
		countTitBC = CountTitBC.getInstance();
		mvcTitular();
		if (navegador.getBusiness().getTotal() == 0) {
			navegador.mover(EBotaoNavegacao.INCLUIR);
		} else {
			this.navegador.iniciar();
		}
		titularControlador.iniciar();
	}
	
	/**
	 * Builds the titular panel, attaches it inside the plan view and opens it, then wires a
	 * titular navigator over titularBC. The anonymous subclass makes the titular controller ask
	 * this controller whether the operator may be left, so the closing rules of both levels apply.
	 */
	private void mvcTitular() {
		titularVisao = new ManterTitularPainel(EViewOption.PLANO_SAUDE_TITULAR);
		psVisao.anexarTitular(titularVisao.getObjeto());
		titularVisao.abrir();
		titularBC = new TitularBC();
		navegadorTitular = new NavegadorTitularFacade(titularBC, (INavegadorVisao) titularVisao, new TitularManterValidador(true));
		IManterPlanoSaudeControlador planoSaudeControlador = this;
		titularControlador = new ManterTitularControlador(titularVisao, null, navegadorTitular, EViewOption.PLANO_SAUDE_TITULAR) {
			@Override
			public boolean podeFecharOperadora() {
				return ManterPlanoSaudeControlador.this.podeFechar();
			}
		};
	}
	
	protected boolean podeFechar() {
		return podeFecharVisao();
	}

	@Override
	public void navegacaoTratador(EBotaoNavegacao botaoNavegacao) {
		// A titular record that cannot be closed blocks every operator navigation.
		if (!titularControlador.podeFecharVisao()) {
			return;
		} 
		// Undo and delete act without validating the current operator; every other button needs a
		// valid record first.
		if (botaoNavegacao == EBotaoNavegacao.DESFAZER || botaoNavegacao == EBotaoNavegacao.EXCLUIR ) {
			navegador.mover(botaoNavegacao);
		} else {
			navegador.validar(EAtributo.DESCONHECIDO);
			if (navegador.getValidador().temErros()) {
				getVisao().exibirErro(navegador.getValidador().primeiroErro());
				return;
			} else {
				// A new operator has no titulares yet, so the titular section is disabled and its
				// reimbursement view hidden before moving to the blank record.
				if (botaoNavegacao == EBotaoNavegacao.INCLUIR) {
					titularControlador.habilitar(false);
					ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
				}
				navegador.mover(botaoNavegacao);
			}
		}
	}

	@Override
	public void validar(EAtributo atributo) {
		// Only the first error is shown. On success the operator is saved and becomes titularBC's
		// operator.
		navegador.validar(atributo);
		if (navegador.getValidador().temErros()) {
			getVisao().exibirErro(navegador.getValidador().primeiroErro());
			return;
		} else {
			navegador.salvarEntidade();
			titularBC.setOperadora((Operadora)navegador.getEntidade());
		}
	}

	@Override
	public void carregarTitulares(Operadora operadora) {
		// opeId 0 marks an operator not yet saved, whose titular section stays disabled.
		if (operadora.getOpeId() != 0) { // Não eh novo.
			titularControlador.habilitar(true);
			titularBC.setOperadora(operadora);
			titularBC.setTotal(countTitBC.totalTitulares(operadora.getOpeId()));
			titularControlador.iniciar();
			// The titular reimbursement view is shown only when the operator has titulares: a
			// count of 3 shows it, a count of 0 hides it.
			if (titularBC.getTotal() > 0) {
				ManterDirfPanel.getViewOptions().exibir(true, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
			} else {
				ManterDirfPanel.getViewOptions().exibir(false, EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
			}
		} else {
			titularControlador.habilitar(false);
		}
	}

	@Override
	public void setFocoTitular() {
		// Focus moves only after an operator has been set on titularBC.
		if (titularBC.getOperadora() != null) {
			titularVisao.setDefaultFoco();
		}
	}

	@Override
	public IManterTitularVisao getTitularVisao() {
		return titularVisao;
	}

	@Override
	public boolean podeFecharVisao() {
		// An all-blank operator may be left without validation. Otherwise validar runs, and it
		// also saves the operator when no errors are found.
		if (titularControlador.podeFecharVisao()) {
			if (todosCamposEmBranco()) {
				return true;
			}
			validar(EAtributo.DESCONHECIDO);
			return !navegador.getValidador().temErros();
		}
		return false;
	}

	private boolean todosCamposEmBranco() {
		return navegador.todosCamposEmBranco();
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		ManterDirfControlador.getInstancia().mudarVisao(ondePosicionar.getDirfVisao());
		navegador.posicionar(ondePosicionar);
		titularControlador.posicionar(ondePosicionar);
		// EnumSet.range includes both ends in enum declaration order, so only attributes declared
		// from OPERADORA_CNPJ through OPERADORA_REGISTRO_ANS move focus on the plan view.
		EnumSet<EAtributo> atributosOperadora = EnumSet.range(EAtributo.OPERADORA_CNPJ, EAtributo.OPERADORA_REGISTRO_ANS);
		if (ondePosicionar.getAtributo() != null && atributosOperadora.contains(ondePosicionar.getAtributo())) {
			psVisao.moverFoco(ondePosicionar.getAtributo());
		}
	}

	@Override
	public void pesquisarOperadora() {
		// The search opens only when the current operator is blank or valid, and a valid one has
		// just been saved. The dialog controller's override positions only the operator navigator
		// on the chosen result.
		if (podeFecharVisao()) {
			EViewOption viewAtual = EViewOption.PLANO_SAUDE;
			IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao = new PesquisarOperadoraDialog(true, viewAtual);
			new PesquisarBeneficiarioControlador((IVisao) pesquisarBeneficiarioVisao, null, viewAtual) {
				@Override
				public void posicionar(IOndePosicionar ondePosicionar) {
					ManterPlanoSaudeControlador.this.navegador.posicionar(ondePosicionar);
				}
			};
		}
	}

	@Override
	public IManterReembolsoTitularVisao getReembolsoTitularVisao() {
		return titularControlador.getReembolsoTitularVisao();
	}

	@Override
	public IManterReembolsoDependenteVisao getReembolsoDependenteVisao() {
		return titularControlador.getReembolsoDependenteVisao();
	}

	@Override
	public void iniciar() {
		// With no operators stored, counter and total are reset to 0 before moving to a new blank
		// record; otherwise nothing changes.
		if (navegador.getBusiness().getTotal() == 0) {
			navegador.setContador(0);
			navegador.setTotal(0);
			navegador.mover(EBotaoNavegacao.INCLUIR);
		}
	}

	@Override
	public IManterReembolsoTitularControlador getReembolsoTitularControlador() {
		return titularControlador.getReembolsoTitularControlador();
	}

	@Override
	public IManterReembolsoDependenteControlador getReembolsoDependenteControlador() {
		return titularControlador.getReembolsoDependenteControlador();
	}

	@Override
	public IManterTitularControlador getTitularControlador() {
		return titularControlador;
	}

}
