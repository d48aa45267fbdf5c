/*
 * Connects a comprovante editing view to ComprovanteBC on top of the generic navigator, which here
 * has inclusion and exclusion disabled, so the user only moves between existing records and edits
 * them. Loading a record fetches it again by pesId and keeps a clone for the view and the
 * validator to work on. Saving copies only informacoesComplementares from the clone back to the
 * current entity before handing it to ComprovanteBC. validar always pulls the view's text into the
 * clone first, and recarregarNavegador restarts navigation and tries to return to the record that
 * was current.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.OndePosicionar;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.comprovante.IManterComprovanteVisao;

/**
 * Facade específica de Comprovante
 */
public class NavegadorComprovanteFacade extends NavegadorFacade<Comprovante> {

	ComprovanteBC comprovanteBC;
	IManterComprovanteVisao mbVisao;
	/**
	 * Working copy edited through the view, kept apart from the navigator's entity until a save
	 * copies it back.
	 */
	Comprovante cloneComprovante;
	private IValidador<Comprovante> validador;

	/**
	 * The view must implement IManterComprovanteVisao, or the cast below throws
	 * ClassCastException.
	 */
	public NavegadorComprovanteFacade(ICrud business, INavegadorVisao visao,
			IValidador validador, ComprovanteBC bc) {
		super(business, visao);
		this.validador = validador;
		this.comprovanteBC = bc;
		this.mbVisao = (IManterComprovanteVisao) visao;
		super.setPodeExcluir(false);
		super.setPodeIncluir(false);
	}

	@Override
	public void atualizarVisaoComEntidade() {

		// Shows the message and returns before any loading, leaving the view and the clone as they
		// were.
		if (DirfsBC.isGrandeDeclarante(null, null)) {
			Utils.exibirMensagem(Mensagens.EMensagem.MSG939_INT);
			return;
		}

		// The record is re-read by pesId and cloned, so view edits never reach the stored entity
		// directly.
		if (getEntidade() != null) {
			Comprovante comprovante = comprovanteBC.findByPessoa(getEntidade()
					.getPesId());
			cloneComprovante = comprovante.getClone();
		}
		// With no current entity the clone keeps its earlier value, so only a cleared clone, as
		// recarregarNavegador does, empties the view.
		if (cloneComprovante != null) {
			mbVisao.setInformacoesComplementares(cloneComprovante
					.getInformacoesComplementares());
			mbVisao.setPessoa(cloneComprovante.getPessoa());
			mbVisao.mostrarTextoNaoHaComprovante(cloneComprovante.getPessoa()
					.getPesId());
		} else {
			mbVisao.setInformacoesComplementares(null);
			mbVisao.setPessoa(null);
		}
	}

	@Override
	public void atualizarEntidadeComVisao() {
		// Only informacoesComplementares is taken from the view, and the validator then checks the
		// clone, which holds unsaved edits.
		if (getEntidade() != null) {
			cloneComprovante.setInformacoesComplementares(mbVisao
					.getInformacoesComplementares());
			validador.setEntidade(cloneComprovante);
		}
	}

	@Override
	public void salvarEntidade(EAtributo... atributo) {
		if (getEntidade() != null) {
			atualizarRegistro();
		}
	}

	private void atualizarRegistro() {
		// Copies the clone into the entity first, so the save persists what the user edited.
		cloneToEntidade();
		comprovanteBC.salvar(getEntidade());
	}

	@Override
	public boolean mover(EBotaoNavegacao botao) {
		// Inclusion and exclusion are accepted without doing anything, and every other button goes
		// to the base navigator.
		if ((botao == EBotaoNavegacao.EXCLUIR)
				|| (botao == EBotaoNavegacao.INCLUIR)) {
			return true;
		} else {
			return super.mover(botao);
		}
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// Looks the target up by pesId, and if nothing is found a warning is shown and the current
		// record stays unchanged.
		Comprovante comprovante = comprovanteBC.findByPessoa(ondePosicionar
				.getComprovante().getPesId());
		if (comprovante != null) {
			setEntidade(comprovante);
			// Refreshes the view before the base class positions on the entity, so the clone
			// already matches the new record.
			atualizarVisaoComEntidade();
			super.posicionarEntidade();
		} else {
			mbVisao.exibirErro(new RetornoRegraValidacao(
					Mensagens.EMensagem.MSG763_INT.getTexto(), ENivelSeveridade.AVISO));
		}
	}

	private void cloneToEntidade() {
		getEntidade().setInformacoesComplementares(
				cloneComprovante.getInformacoesComplementares());
	}

	@Override
	public IValidador getValidador() {
		return this.validador;
	}

	@Override
	public void validar(EAtributo atributo) {
		// Refreshes the clone from the view so the validator sees the latest text. DESCONHECIDO
		// triggers a full validation.
		atualizarEntidadeComVisao();
		if (atributo != EAtributo.DESCONHECIDO) {
			getValidador().validar(atributo);
		} else {
			getValidador().validarTudo();
		}
	}

	@Override
	public boolean camposEmBranco() {
		// Always false, so blank-field checks never stop navigation here.
		return false;
	}

	public void recarregarNavegador() {

		// Keeps the current record before iniciar so it can be found again afterwards.
		Comprovante comp = getEntidade();
		iniciar();
		// A zero counter clears both the entity and the clone, so the refresh below empties the
		// view.
		if (getContador() == 0) {
			setEntidade(null);
			cloneComprovante = null;
			atualizarVisaoComEntidade();
		} else {
			if (comp != null) {
				// Returns to the previous record only if it still exists.
				if (comprovanteBC.findByPessoa(comp.getPesId()) != null) {
					OndePosicionar ondePosicionar = new OndePosicionar();
					ondePosicionar.setComprovante(comp);
					posicionar(ondePosicionar);
				}
			}
		}

	}

	@Override
	public boolean todosCamposEmBranco() {
		// Always false, like camposEmBranco.
		return false;
	}
}
