/*
 * Drives the navigator for health-plan operators: the current entity is cloned into cloneOp, the
 * view is filled from the clone, view edits are written back and validated, and saving inserts,
 * updates or jumps to a matching stored operator. Edits reach the navigator's entity only in
 * salvarEntidade, so leaving without saving discards them. setControlador must run before
 * atualizarVisaoComEntidade, because every refresh reloads the operator's holders through the
 * controller.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.planosaude.IManterPlanoSaudeControlador;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.planosaude.IManterPlanoSaudeVisao;

public class NavegadorPlanoSaudeFacade extends NavegadorFacade<Operadora> {

	private IValidador<Operadora> validador;
	private IManterPlanoSaudeVisao mpsVisao;
	private Operadora cloneOp;
	PessoaBC pessoaBC;
	IManterPlanoSaudeControlador controlador;

	OperadoraBC operadoraBC;

	/**
	 * True only when the last CNPJ lookup found a person. When it is true, inserirRegistro leaves
	 * focus where it is instead of sending it to the holders view.
	 */
	private boolean recuperouPessoa;

	/**
	 * business must be an OperadoraBC and visao an IManterPlanoSaudeVisao, or the casts throw
	 * ClassCastException.
	 */
	public NavegadorPlanoSaudeFacade(ICrud business, INavegadorVisao visao, IValidador validador) {
		super(business, visao);
		this.validador = validador;
		this.mpsVisao = (IManterPlanoSaudeVisao) visao;

		this.pessoaBC = PessoaBC.getInstance();

		this.operadoraBC = (OperadoraBC) business;

		this.recuperouPessoa = false;
	}

	@Override
	public void atualizarVisaoComEntidade() {
		// Validation is suppressed while the setters below fill the fields, and it is switched
		// back on at the end.
		this.mpsVisao.setNaoValidar(true);

		if (getEntidade() == null) {
			criarEntidade();
		} else {
			clonarEntidade();
		}

		controlador.carregarTitulares(this.cloneOp);

		mpsVisao.setCnpj(this.cloneOp.getPessoa().getNumeroDocumento());
		mpsVisao.setNome(this.cloneOp.getPessoa().getNome());
		mpsVisao.setRegistroAns(this.cloneOp.getTpoRegistroAns());

		((IVisao) getVisao()).setDefaultFoco();

		this.mpsVisao.setNaoValidar(false);
	}

	private void criarEntidade() {
		this.cloneOp = operadoraBC.criarInstancia();
	}

	@Override
	public IValidador<Operadora> getValidador() {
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

	private void recuperarPessoa() {

		Pessoa pessoa = pessoaBC.findByNi(ETipoNi.PJ.getTipoNi(), mpsVisao.getCnpj());

		this.cloneOp.setPessoa(pessoa);
		if (pessoa != null) {
			mpsVisao.setNome(pessoa.getNome());
			this.recuperouPessoa = true;
		}
	}

	@Override
	public void atualizarEntidadeComVisao() {
		this.recuperouPessoa = false;
		// Assumes the clone always has a Pessoa. The lookup runs only when the view's CNPJ differs
		// from the clone's. An unknown CNPJ leaves a new Pessoa holding just that number, which is
		// then typed as PJ.
		if (!cloneOp.getPessoa().getNumeroDocumento().equals(mpsVisao.getCnpj())) {
			recuperarPessoa();
			if (this.cloneOp.getPessoa() == null) {
				this.cloneOp.setPessoa(new Pessoa());
				this.cloneOp.getPessoa().setNumeroDocumento(mpsVisao.getCnpj());
			}
		}

		this.cloneOp.getPessoa().setTipo(ETipoNi.PJ.getTipoNi());
		this.cloneOp.getPessoa().setNome(UtilitariosString.removerEspacos(mpsVisao.getNome()));

		this.cloneOp.setTpoRegistroAns(mpsVisao.getRegistroAns());

		validador.setEntidade(this.cloneOp);
	}

	@Override
	public void salvarEntidade(EAtributo... atributo) {

		if (mpsVisao.getCnpj().isEmpty() || mpsVisao.getNome().isEmpty()) {
			return;
		}

		// Id zero marks a new operator. A stored operator counts as updated only when the clone no
		// longer equals the entity, so unchanged records are not rewritten.
		boolean inserindoRegistro = (this.cloneOp.getOpeId() == 0);
		boolean atualizandoRegistro = ((!inserindoRegistro) && (!this.cloneOp.equals(getEntidade())));

		if ((inserindoRegistro) || (atualizandoRegistro)) {
			// If another stored operator matches the clone, the navigator positions on it instead
			// of saving. Example: a new record (id 0) with an already registered CNPJ positions on
			// that operator, reloads its holders and inserts nothing. An update whose match has
			// its own id continues to the save.
			Operadora op = this.operadoraBC.existe(this.cloneOp);
			if (op != null) {
				if ((inserindoRegistro) || ((atualizandoRegistro)
						&& (op.getOpeId() != this.cloneOp.getOpeId()))) {
					setEntidade(op);
					posicionarEntidade();
					carregarTitulares();
					return;
				}
			}
		}

		if (!camposEmBranco()) {
			if (inserindoRegistro) {
				inserirRegistro();
			} else if (atualizandoRegistro) {
				atualizarRegistro();
			}
		}
	}

	private void atualizarRegistro() {
		cloneToEntidade();
		this.operadoraBC.salvar(getEntidade());
	}

	private void inserirRegistro() {
		// The clone becomes the entity before saving, and the total is increased before moving to
		// the last record.
		setEntidade(this.cloneOp);
		this.operadoraBC.salvar(getEntidade());
		setTotal(getTotal() + 1);
		mover(EBotaoNavegacao.ULTIMO);
		carregarTitulares();

		if (!this.recuperouPessoa) {
			this.controlador.getTitularVisao().setDefaultFoco();
		}
	}

	private void carregarTitulares() {
		this.controlador.carregarTitulares(getEntidade());
	}

	@Override
	public boolean mover(EBotaoNavegacao botao) {

		boolean retorno = true;
		// A refused delete returns false without calling the base navigator. The tree selection is
		// reset in every case.
		if (botao == EBotaoNavegacao.EXCLUIR) {
			if (this.mpsVisao.podeExcluir()) {
				retorno = super.mover(botao);
			} else {
				retorno = false;
			}

		} else {
			retorno = super.mover(botao);
		}

		UtilsTree.selecionar(EViewOption.PLANO_SAUDE.getDefault());

		return retorno;
	}

	private void clonarEntidade() {
		this.cloneOp = getEntidade().getClone();
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IManterPlanoSaudeControlador) controlador;
	}

	@Override
	public boolean camposEmBranco() {
		return mpsVisao.getCnpj().isEmpty() || mpsVisao.getNome().isEmpty();
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// A null operator does nothing. An operator without a Pessoa is treated as partial and
		// reloaded by id before positioning.
		if (ondePosicionar.getOperadora() != null) {
			if (ondePosicionar.getOperadora().getPessoa() == null) {
				ondePosicionar.setOperadora(this.operadoraBC.load(ondePosicionar
						.getOperadora().getOpeId()));
			}
			setEntidade(ondePosicionar.getOperadora());
			super.posicionarEntidade();
		}
	}

	/**
	 * Only the person and the ANS registration are copied, so the entity keeps its id.
	 */
	private void cloneToEntidade() {
		getEntidade().setPessoa(this.cloneOp.getPessoa());
		getEntidade().setTpoRegistroAns(this.cloneOp.getTpoRegistroAns());
	}

	@Override
	public boolean todosCamposEmBranco() {
		// Needs both fields empty, whereas camposEmBranco is true when either one is empty.
		return mpsVisao.getCnpj().isEmpty() && mpsVisao.getNome().isEmpty();
	}
}
