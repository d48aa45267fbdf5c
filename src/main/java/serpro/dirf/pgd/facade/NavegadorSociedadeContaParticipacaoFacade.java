/*
 * Drives record navigation and editing for the entity this facade manages, whose only editable
 * data is the linked person's document number and name. Edits go into cloneScp. On sync, a changed
 * document number triggers a person lookup, or a new person is built when none is found. Saving
 * first asks the business layer whether a matching record exists and, if so, positions on it
 * instead of saving. Every move reselects the SCP default option in the tree.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.scp.IManterSociedadeContaParticipacaoControlador;
import serpro.dirf.pgd.domain.ISociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.scp.IManterSociedadeContaParticipacaoVisao;

public class NavegadorSociedadeContaParticipacaoFacade extends NavegadorFacade<SociedadeContaParticipacao> {

	private IValidador<ISociedadeContaParticipacao> validador;
	private IManterSociedadeContaParticipacaoVisao scpVisao;
	private IManterSociedadeContaParticipacaoControlador controlador;
	private SociedadeContaParticipacao cloneScp;
	private SociedadeContaParticipacaoBC scpBC;
	private PessoaBC pessoaBC;
	private boolean pularDefaultFoco;

	public NavegadorSociedadeContaParticipacaoFacade(ICrud business, INavegadorVisao visao, IValidador validador) {
		super(business, visao);
		this.validador = validador;
		scpVisao = (IManterSociedadeContaParticipacaoVisao) visao;
		scpBC = (SociedadeContaParticipacaoBC) business;		
		// The person service is fetched once and reused for every document-number lookup.
		pessoaBC = PessoaBC.getInstance();
	}

	@Override
	public void atualizarVisaoComEntidade() {
		scpVisao.setNaoValidar(true);
		if (getEntidade() == null) {	
			criarEntidade();
		} else {
			clonarEntidade();
		}
		// Assumes both criarInstancia and getClone yield a clone with a non-null person, since it
		// is dereferenced here.
		scpVisao.setNumeroDocumento(cloneScp.getPessoa().getNumeroDocumento());
		scpVisao.setNome(cloneScp.getPessoa().getNome());
		
		if (getEntidade() != null) {
			controlador.carregarScpParticipantes(getEntidade());
		} else {
			controlador.carregarScpParticipantes(null);
		}	
		// Skips default focus once after an insert; the flag is reset either way.
		if (!pularDefaultFoco) {
    		((IVisao) getVisao()).setDefaultFoco();	
    	}
    	pularDefaultFoco = false;
		scpVisao.setNaoValidar(false);
	}

	private void criarEntidade() {
		cloneScp = scpBC.criarInstancia();
	}

	@Override
	public IValidador<ISociedadeContaParticipacao> getValidador() {
		return validador;
	}

	@Override
	public void validar(EAtributo atributo) {
		atualizarEntidadeComVisao();
		if (atributo != EAtributo.DESCONHECIDO) {
			getValidador().validar(atributo);
		} else {
			getValidador().validarTudo();
		}
	}

	@Override
	public void atualizarEntidadeComVisao() {
		// Lookups are always made with the PJ type. If no person is found, a new PJ person
		// carrying the typed number replaces the null set just above.
		if (!cloneScp.getPessoa().getNumeroDocumento().equals(scpVisao.getNumeroDocumento())) {			
			Pessoa pessoa = pessoaBC.findByNi(ETipoNi.PJ.getTipoNi(), scpVisao.getNumeroDocumento());
			cloneScp.setPessoa(pessoa);
			if (pessoa != null) {
				scpVisao.setNome(UtilitariosString.removerEspacos(pessoa.getNome()));
			} else {
				cloneScp.setPessoa(new Pessoa());
				cloneScp.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
				cloneScp.getPessoa().setNumeroDocumento(scpVisao.getNumeroDocumento());
			}
		}
		// The name always comes from the view with spaces stripped, so a name found by the lookup
		// at 376 flows back here.
		cloneScp.getPessoa().setNome(UtilitariosString.removerEspacos(scpVisao.getNome()));
		validador.setEntidade(cloneScp);
	}

	@Override
	public void salvarEntidade(EAtributo... atributo) {
		if (!camposEmBranco()) {

			boolean inserindoRegistro = cloneScp.getScpId() == 0;
			boolean atualizandoRegistro = !inserindoRegistro;
			if (inserindoRegistro || atualizandoRegistro) {
				// Se já existe outra SCP com os mesmos dados, posiciona nela em vez de salvar
				SociedadeContaParticipacao scp = scpBC.existe(cloneScp);
				if (scp != null && (inserindoRegistro || (atualizandoRegistro && scp.getScpId() != cloneScp.getScpId()))) {
					setEntidade(scp);
					posicionarEntidade();
					return;
				}
			}

			if (inserindoRegistro) {
				inserirRegistro(true);
			} else if (atualizandoRegistro) {
				atualizarRegistro(false);
			}
		}
	}

	private void atualizarRegistro(boolean atualizarGrid) {
		cloneToEntidade();
		scpBC.salvar(getEntidade());
	}

	/**
	 * The clone becomes the current entity and is saved, the total grows by one, and the move to
	 * ULTIMO is made without resetting focus.
	 */
	private void inserirRegistro(boolean atualizarGrid) {
		setEntidade(cloneScp);
		scpBC.salvar(getEntidade());
		setTotal(getTotal() + 1);
		pularDefaultFoco = true;
		mover(EBotaoNavegacao.ULTIMO);
	}

	@Override
	public boolean mover(EBotaoNavegacao botao) {
		boolean retorno = true;
		if (botao == EBotaoNavegacao.EXCLUIR) {
			if (scpVisao.podeExcluir()) {
				retorno = super.mover(botao);
			} else {
				retorno = false;
			}
		} else {
			retorno = super.mover(botao);
		}
		// Runs after every move, including a refused deletion.
		UtilsTree.selecionar(EViewOption.SCP.getDefault());
		return retorno;
	}
	

	private void clonarEntidade() {
		cloneScp = getEntidade().getClone();
	}	

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IManterSociedadeContaParticipacaoControlador) controlador;
		
	}

	@Override
	public boolean camposEmBranco() {
		return scpVisao.getNumeroDocumento().isEmpty()
				|| scpVisao.getNome().isEmpty();
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// A target beneficiary takes precedence, and its paying source is cast to this entity
		// type; otherwise the target's SCP is used if present.
		if (ondePosicionar.getBeneficiario() != null) {
			setEntidade((SociedadeContaParticipacao) ondePosicionar.getBeneficiario().getFontePagadora());			
			super.posicionarEntidade();
		} else {
			if (ondePosicionar.getSCP() != null) {
				setEntidade(ondePosicionar.getSCP());
				super.posicionarEntidade();
			}
		}
	}
	
	/**
	 * Only the person is transferred, since it is the only field this facade edits.
	 */
	private void cloneToEntidade() {
		getEntidade().setPessoa(cloneScp.getPessoa());
	}

	@Override
	public boolean todosCamposEmBranco() {
		// True only when both the document number and the name are empty.
		return scpVisao.getNumeroDocumento().isEmpty()
				&& scpVisao.getNome().isEmpty();		
	}
}
