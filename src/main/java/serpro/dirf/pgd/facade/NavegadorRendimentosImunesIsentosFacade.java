/*
 * Drives the navigator for exempt and immune income records, each tied to a paying legal entity.
 * The entity is cloned into cloneRii, the view's CNPJ and name are filled from the clone, and the
 * controller loads the values table. View edits go back to the clone for validation. Saving
 * inserts, updates or jumps to the record already held by that person.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.imunesisentos.IRendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.rendimentosimunesisentos.IManterRendimentosImunesIsentosControlador;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.rendimentosimunesisentos.IManterRendimentosImunesIsentosVisao;

public class NavegadorRendimentosImunesIsentosFacade extends NavegadorFacade<IRendimentosImunesIsentos> {

	private IValidador<IRendimentosImunesIsentos> validador;
	private IManterRendimentosImunesIsentosVisao riiVisao;

	private PessoaBC pessoaBC;

	private IRendimentosImunesIsentos cloneRii;

	/**
	 * One-shot flag set by inserirRegistro so that the next view refresh skips setDefaultFoco.
	 * That refresh clears the flag.
	 */
	private boolean naoMoverFoco;

	private IRendimentosImunesIsentosBC riiBC;

	/**
	 * visao must implement IManterRendimentosImunesIsentosVisao and business must be a
	 * RendimentosImunesIsentosBC, or the casts throw ClassCastException.
	 */
	public NavegadorRendimentosImunesIsentosFacade(ICrud business, INavegadorVisao visao,
			IValidador validador) {
		super(business, visao);
		this.pessoaBC = PessoaBC.getInstance();
		this.validador = validador;
		this.riiVisao = (IManterRendimentosImunesIsentosVisao) visao;
		
		this.riiBC = (RendimentosImunesIsentosBC) business;
	}

	@Override
	public void atualizarVisaoComEntidade() {
		this.riiVisao.setNaoValidar(true);

		if (getEntidade() == null) {
			criarEntidade();
		} else {
			clonarEntidade();
		}

		this.riiVisao.setCnpj(this.cloneRii.getPessoa().getNumeroDocumento());
		this.riiVisao.setNome(this.cloneRii.getPessoa().getNome());

		// The clone is cast to RendimentosImunesIsentos for the values table, so any other
		// IRendimentosImunesIsentos implementation fails here.
		IManterRendimentosImunesIsentosControlador controlador = (IManterRendimentosImunesIsentosControlador) getControlador();
		
		controlador.carregarTabelaValores(this.riiVisao, (RendimentosImunesIsentos) this.cloneRii);

		if (!naoMoverFoco) {
			((IVisao) getVisao()).setDefaultFoco();
		}

		this.riiVisao.setNaoValidar(false);

		this.naoMoverFoco = false;
	}

	private void criarEntidade() {
		this.cloneRii = riiBC.criarInstancia();
	}

	@Override
	public IValidador<IRendimentosImunesIsentos> getValidador() {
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
		// The CNPJ is looked up as a PJ only when it differs from the clone's. A found person's
		// name, passed through removerEspacos, is written to the view and read back into the clone
		// below. An unknown CNPJ gets a new PJ Pessoa holding that number.
		if (!this.cloneRii.getPessoa().getNumeroDocumento().equals(this.riiVisao.getCnpj())) {
			Pessoa pessoa = this.pessoaBC.findByNi(ETipoNi.PJ.getTipoNi(), this.riiVisao.getCnpj());
			this.cloneRii.setPessoa(pessoa);
			if (pessoa != null) {
				this.riiVisao.setNome(UtilitariosString.removerEspacos(pessoa.getNome()));
			} else {
				this.cloneRii.setPessoa(new Pessoa());
				this.cloneRii.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
				this.cloneRii.getPessoa().setNumeroDocumento(this.riiVisao.getCnpj());
			}
		}

		this.cloneRii.getPessoa().setNome(UtilitariosString.removerEspacos(this.riiVisao.getNome()));

		this.validador.setEntidade(this.cloneRii);

	}

	@Override
	public void salvarEntidade(EAtributo... atributo) {

		if (camposEmBranco()) {
			return;
		}

		boolean inserindoRegistro = (this.cloneRii.getRiiId() == 0);
		boolean atualizandoRegistro = (!inserindoRegistro);

		if ((inserindoRegistro) || (atualizandoRegistro)) {
			// The duplicate lookup is keyed by the person's id. If it finds a record and the clone
			// is new, or the found record has a different id, the navigator positions on that
			// record and nothing is saved.
			RendimentosImunesIsentos rii = (RendimentosImunesIsentos) this.riiBC
					.existeRii(this.cloneRii.getPessoa().getPesId());
			if (rii != null) {
				if ((inserindoRegistro)
						|| ((atualizandoRegistro) && (rii.getRiiId() != this.cloneRii.getRiiId()))) {
					setEntidade(rii);
					posicionarEntidade();
					return;
				}
			}
		}

		if (inserindoRegistro) {
			inserirRegistro(true);
		} else if (atualizandoRegistro) {
			// Updates pass false, so the controller's grid is not refreshed after saving.
			atualizarRegistro(false);
		}
	}

	private void atualizarRegistro(boolean atualizarGrid) {
		cloneToEntidade();
		this.riiBC.salvar(getEntidade());
		
		if (atualizarGrid){
			((IManterRendimentosImunesIsentosControlador)getControlador()).atualizarGrid();
		}

	}

	private void inserirRegistro(boolean atualizarGrid) {
		this.naoMoverFoco = true;
		setEntidade(this.cloneRii);
		this.riiBC.salvar(getEntidade());
		setTotal(getTotal() + 1);
		mover(EBotaoNavegacao.ULTIMO);
		
	}

	/**
	 * Only the person is copied onto the entity.
	 */
	private void cloneToEntidade() {
		getEntidade().setPessoa(this.cloneRii.getPessoa());

	}

	@Override
	public boolean mover(EBotaoNavegacao botao) {
		
		boolean retorno = true;
		// A refused delete returns false without calling the base navigator.
		if (botao == EBotaoNavegacao.EXCLUIR) {
			if (this.riiVisao.podeExcluir()) {
				retorno = super.mover(botao);
			} else {
				retorno = false;
			} 
		} else {
			retorno = super.mover(botao);
		}

		return retorno;
	}

	private void clonarEntidade() {
		this.cloneRii = getEntidade().getClone();
	}

	@Override
	public boolean camposEmBranco() {
		return riiVisao.getCnpj().isEmpty() || riiVisao.getNome().isEmpty();
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// recuperando a entidade completa para manter os itens de rendimentos
		// recuperados.
		if (ondePosicionar.getRII().getPessoa() == null) {
			RendimentosImunesIsentosBC bc = (RendimentosImunesIsentosBC) getBusiness();
			ondePosicionar.setRII(bc.load(ondePosicionar.getRII().getRiiId()));
		}
		// getRII is dereferenced without a null check, so it must be set. After any reload by id,
		// the full record becomes the entity.
		setEntidade(ondePosicionar.getRII());
		super.posicionarEntidade();
	}

	@Override
	public boolean todosCamposEmBranco() {
		// Needs both fields empty, whereas camposEmBranco needs only one.
		return riiVisao.getCnpj().isEmpty()
				&& riiVisao.getNome().isEmpty();
	}
}
