/*
 * Keeps a working copy of the current titular in step with the holder-edit screen and the records
 * being navigated. Showing a record either creates a new instance tied to the current operator or
 * clones the entity, fills CPF, name and yearly paid value into the view, passes the same data to
 * both reimbursement views and has the controller load dependants. Edits flow back through
 * atualizarEntidadeComVisao, which looks up the person again when the CPF changed and then gives
 * the copy to the validator. Saving first checks for a matching titular: if one is found, the
 * screen moves to it instead of saving; otherwise the copy is inserted or its fields are copied
 * onto the entity.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.titular.IManterTitularControlador;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.planosaude.dependente.reembolso.IManterReembolsoDependenteVisao;
import serpro.dirf.pgd.view.planosaude.titular.IManterTitularVisao;
import serpro.dirf.pgd.view.planosaude.titular.reembolso.IManterReembolsoTitularVisao;

public class NavegadorTitularFacade extends NavegadorFacade<Titular> {

	private IValidador<Titular> validador;

	IManterTitularVisao mbVisao;

	PessoaBC pessoaBC = PessoaBC.getInstance();

	/**
	 * Working copy the view edits. It is null until atualizarVisaoComEntidade runs, so validar,
	 * salvarEntidade and atualizarEntidadeComVisao need that call first.
	 */
	private Titular cloneTitular;

	/**
	 * Same object as the business passed to super; the constructor's cast throws
	 * ClassCastException unless it is a TitularBC.
	 */
	private TitularBC titularBC;

	public NavegadorTitularFacade(ICrud business,
			INavegadorVisao visao, IValidador validador) {
		super(business, visao);
		this.validador = validador;
		this.mbVisao = (IManterTitularVisao) visao;
		this.titularBC = (TitularBC) business;
	}

	@Override
	public void atualizarVisaoComEntidade() {
		// Turns validation off while fields are filled by code; it is turned back on as the last
		// step.
		mbVisao.setNaoValidar(true);
		// With no current entity a fresh titular is made; otherwise a clone, so edits leave the
		// entity unchanged until it is saved.
		if (getEntidade() == null) {
			criarEntidade();
		} else {
			clonarEntidade();
		}
		mbVisao.setCpf(cloneTitular.getPessoa().getNumeroDocumento());
		mbVisao.setNome(cloneTitular.getPessoa().getNome());
		mbVisao.setValorPagoAno(UtilsNumber.getDoubleFormatado(cloneTitular.getValorPagoAno()));
		atualizarVisaoReembolso();
		// An empty document marks a new record, so focus goes to the view's default field instead.
		if (!cloneTitular.getPessoa().getNumeroDocumento().isEmpty()) {
			mbVisao.setCpf(cloneTitular.getPessoa().getNumeroDocumento());
		} else {
			mbVisao.setDefaultFoco();
		}
		carregarDependentes(getEntidade());
		mbVisao.setNaoValidar(false);
	}

	/**
	 * Must run after the main view's CPF and name are set, because it reads them back from
	 * mbVisao; the four navigation buttons of each reimbursement view copy the main view's button
	 * states.
	 */
	private void atualizarVisaoReembolso() {
		IManterReembolsoTitularVisao reembolsoTitularVisao = ((IManterTitularControlador) getControlador()).getReembolsoTitularVisao();
		reembolsoTitularVisao.setCpf(mbVisao.getCpf());
		reembolsoTitularVisao.setNome(this.mbVisao.getNome());
		reembolsoTitularVisao.setContador(this.getContador(), getTotal());

		habilitarBotao((INavegadorVisao) reembolsoTitularVisao, EBotaoNavegacao.PRIMEIRO);
		habilitarBotao((INavegadorVisao) reembolsoTitularVisao, EBotaoNavegacao.ANTERIOR);
		habilitarBotao((INavegadorVisao) reembolsoTitularVisao, EBotaoNavegacao.PROXIMO);
		habilitarBotao((INavegadorVisao) reembolsoTitularVisao, EBotaoNavegacao.ULTIMO);

		IManterReembolsoDependenteVisao reembolsoDependenteVisao = ((IManterTitularControlador) getControlador()).getReembolsoDependenteVisao();
		reembolsoDependenteVisao.setCpf(mbVisao.getCpf());
		reembolsoDependenteVisao.setNome(this.mbVisao.getNome());
		reembolsoDependenteVisao.setContador(this.getContador(), getTotal());

		habilitarBotao((INavegadorVisao) reembolsoDependenteVisao, EBotaoNavegacao.PRIMEIRO);
		habilitarBotao((INavegadorVisao) reembolsoDependenteVisao, EBotaoNavegacao.ANTERIOR);
		habilitarBotao((INavegadorVisao) reembolsoDependenteVisao, EBotaoNavegacao.PROXIMO);
		habilitarBotao((INavegadorVisao) reembolsoDependenteVisao, EBotaoNavegacao.ULTIMO);

	}

	private void habilitarBotao(INavegadorVisao nv, EBotaoNavegacao bt) {
		nv.habilitarBotoes(mbVisao.getEstadoBotao(bt), bt);
	}

	private void carregarDependentes(Titular titular) {
		((IManterTitularControlador) getControlador()).carregarDependentes(titular);
	}

	private void criarEntidade() {
		cloneTitular = titularBC.criarInstancia();
		cloneTitular.setPsOperadora(titularBC.getOperadora());
	}

	@Override
	public IValidador<Titular> getValidador() {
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

	private void recuperarTitular() {
		// The trimmed CPF picks the person type, while the untrimmed value is the lookup key; a
		// null result is stored too and handled by the caller.
		Pessoa pessoa = pessoaBC.findByNi(UtilitariosString.pfOuPj(mbVisao.getCpf().trim()), mbVisao.getCpf());
		this.cloneTitular.setPessoa(pessoa);
		if (pessoa != null) {
			mbVisao.setNome(pessoa.getNome());
		}
	}

	@Override
	public void atualizarEntidadeComVisao() {
		this.cloneTitular.setPsOperadora(titularBC.getOperadora());
		// A lookup only happens when the view CPF differs from the copy's document. For example,
		// copy "111" and view "222" trigger a lookup; if nothing is found, a new Pessoa gets its
		// type and document from the view. The view name then overwrites the person's name in
		// either case.
		if (!this.cloneTitular.getPessoa().getNumeroDocumento().equals(this.mbVisao.getCpf())) {
			recuperarTitular();
			if (cloneTitular.getPessoa() == null) {
				cloneTitular.setPessoa(new Pessoa());
				this.cloneTitular.getPessoa().setTipo(
						UtilitariosString.pfOuPj(mbVisao.getCpf().trim()));
				this.cloneTitular.getPessoa().setNumeroDocumento(mbVisao.getCpf());
			}
		}
		this.cloneTitular.getPessoa().setNome(
				UtilitariosString.removerEspacos(mbVisao.getNome()));
		cloneTitular.setValorPagoAno(UtilsNumber.getDouble(mbVisao.getValorPagoAno()));
		validador.setEntidade(cloneTitular);
	}

	@Override
	public void salvarEntidade(EAtributo... atributo) {
		// Nothing is saved while the CPF or the name is blank.
		if (!camposEmBranco()) {
			// A titId of 0 marks a record not yet saved.
			boolean inserindoRegistro = cloneTitular.getTitId() == 0;
			boolean atualizandoRegistro = !inserindoRegistro;
			if (inserindoRegistro || atualizandoRegistro) {
				// A match found while inserting, or a match with a different titId while updating,
				// makes the screen move to that record, and nothing is saved.
				Titular titularExistente = titularBC.existeTitular(cloneTitular);
				//estamos inserindo e encontramos um titular na base, significa que ele nao pode ser inserido novamente				
				if (titularExistente != null && (inserindoRegistro || (atualizandoRegistro 
						&& titularExistente.getTitId() != cloneTitular.getTitId()))) {
					setEntidade(titularExistente);
					posicionarEntidade();
					return;
				}				
			}
			if (inserindoRegistro) {
				inserirRegistro(true);
			} else if (atualizandoRegistro) {
				atualizarRegistro();
			}
			((IManterTitularControlador) getControlador()).atualizarTotalDependente(getEntidade());	
		}			
	}

	/**
	 * Only the operator, person and yearly value move from the copy onto the entity before it is
	 * saved.
	 */
	private void atualizarRegistro() {
		cloneToEntidade();
		titularBC.salvar(getEntidade());
	}

	/**
	 * The copy itself becomes the entity. The total grows by one so that moving to the last record
	 * lands on the new one.
	 */
	private void inserirRegistro(boolean atualizarGrid) {
		setEntidade(cloneTitular);
		titularBC.salvar(getEntidade());
		setTotal(getTotal() + 1);
		mbVisao.pularFoco(true);
		mover(EBotaoNavegacao.ULTIMO);
		mbVisao.pularFoco(false);
	}

	@Override
	public boolean mover(EBotaoNavegacao botao) {
		boolean retorno = true;
		if (botao == EBotaoNavegacao.EXCLUIR) {
			if (mbVisao.podeExcluir()) {
				retorno = super.mover(botao);
			} else {
				retorno = false;
			}
		} else {
			retorno = super.mover(botao);
		}
		mbVisao.setDefaultFoco();
		return retorno;
	}

	private void clonarEntidade() {
		cloneTitular = getEntidade().getClone();
	}

	@Override
	public boolean camposEmBranco() {
		return mbVisao.getCpf().isEmpty() || mbVisao.getNome().isEmpty();
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// A locator with no titular leaves the current record unchanged.
		if (ondePosicionar.getTitular() != null) {
			setEntidade(ondePosicionar.getTitular());
			super.posicionarEntidade();
		}
	}

	private void cloneToEntidade() {
		getEntidade().setPsOperadora(cloneTitular.getPsOperadora());
		getEntidade().setPessoa(cloneTitular.getPessoa());
		getEntidade().setValorPagoAno(cloneTitular.getValorPagoAno());
	}

	public Titular getCloneTitular() {
		return cloneTitular;
	}

	@Override
	public boolean todosCamposEmBranco() {
		return mbVisao.getCpf().isEmpty() && mbVisao.getNome().isEmpty();
	}
}
