/*
 * Drives the navigator for legal processes, each with an optional lawyer (advogado) and the amount
 * paid to that lawyer. The current entity is cloned into cloneProc, the view is filled from the
 * clone, view edits are copied back and validated, and saving inserts, updates or jumps to a
 * matching stored process. The process type can be edited only while the record is new. A
 * controller set through setControlador must exist before atualizarVisaoComEntidade, which reloads
 * the beneficiaries on each refresh.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.processo.IManterProcessoControlador;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.processo.IManterProcessoVisao;

public class NavegadorProcessoFacade extends NavegadorFacade<Processo> {

	private IValidador<Processo> validador;
	private IManterProcessoVisao mprocVisao;
	private Processo cloneProc;

	private PessoaBC pessoaBC;
	private IManterProcessoControlador controlador;

	private ProcessoBC processoBC;

	/**
	 * One-shot flag: when it is true, the next atualizarVisaoComEntidade skips setDefaultFoco, and
	 * that same call clears it. inserirRegistro sets it so the controller can move focus to the
	 * beneficiary NI instead.
	 */
	private boolean naoMoverFoco;

	public NavegadorProcessoFacade(ICrud business, INavegadorVisao visao, IValidador validador) {
		super(business, visao);
		this.validador = validador;
		this.mprocVisao = (IManterProcessoVisao) visao;

		this.pessoaBC = PessoaBC.getInstance();

		this.processoBC = (ProcessoBC) business;
	}

	@Override
	public void atualizarVisaoComEntidade() {
		this.mprocVisao.setNaoValidar(true);

		if (getEntidade() == null) {
			// A new record may choose a process type, while an existing record's type is locked.
			this.mprocVisao.habilitarTipoProcesso(true);
			criarEntidade();
		} else {
			this.mprocVisao.habilitarTipoProcesso(false);
			clonarEntidade();

			// A placeholder lawyer with empty fields lets the code below read the lawyer's NI and
			// name when the process has no lawyer.
			if (cloneProc.getAdvogado() == null) {
				this.cloneProc.setAdvogado(new Pessoa(0, "", "", ""));
			}
		}

		this.mprocVisao.setNProcesso(this.cloneProc.getNrProcesso());
		this.mprocVisao.setTipoProcesso(this.cloneProc.getTipoProcesso());
		String ni = cloneProc.getAdvogado().getNumeroDocumento();
		if (ni.equals("")) {
			this.mprocVisao.getEditNI().setMascara("**************");
		}
		this.mprocVisao.setNiAdvogado(ni);
		this.mprocVisao.setNomeAdvogado(this.cloneProc.getAdvogado().getNome());
		this.mprocVisao.setValorPagoAdvogado(UtilsNumber.getDoubleFormatado(this.cloneProc
				.getValorPagoAdvogado().doubleValue()));

		this.controlador.carregarBeneficiarios(this.cloneProc);
		if (!naoMoverFoco) {
			((IVisao) getVisao()).setDefaultFoco();
		}

		this.mprocVisao.setNaoValidar(false);

		this.naoMoverFoco = false;
	}

	private void criarEntidade() {
		this.cloneProc = processoBC.criarInstancia();
	}

	@Override
	public IValidador<Processo> getValidador() {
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

		// pfOuPj picks the person type from the trimmed NI, while the untrimmed NI is used as the
		// search key. A null result is stored, and the caller replaces it.
		Pessoa advogado = pessoaBC.findByNi(UtilitariosString.pfOuPj(mprocVisao.getNiAdvogado()
				.trim()), mprocVisao.getNiAdvogado());
		this.cloneProc.setAdvogado(advogado);
		if (advogado != null) {
			this.mprocVisao.setNomeAdvogado(advogado.getNome());
			this.mprocVisao.setValorPagoAdvogado(UtilsNumber
					.getDoubleFormatado(this.cloneProc.getValorPagoAdvogado().doubleValue()));
		}

	}

	@Override
	public void atualizarEntidadeComVisao() {

		this.cloneProc.setNrProcesso(this.mprocVisao.getNProcesso());
		this.cloneProc.setTipoProcesso(this.mprocVisao.getTipoProcesso());
		this.cloneProc.setValorPagoAdvogado(UtilsNumber.getDouble(this.mprocVisao
				.getValorPagoAdvogado()));
		// An empty Pessoa is created only when a lawyer NI was typed. With no lawyer and an empty
		// NI, the whole lawyer block is skipped and advogado stays null. Otherwise the lookup runs
		// when the view's NI differs from the lawyer's, and an unknown NI yields a new Pessoa with
		// its type and number.
		if (this.cloneProc.getAdvogado() == null
				&& !(this.mprocVisao.getNiAdvogado().isEmpty())) {
			this.cloneProc.setAdvogado(new Pessoa());
		}
		if (this.cloneProc.getAdvogado() != null) {
			if (!this.cloneProc.getAdvogado().getNumeroDocumento()
					.equals(mprocVisao.getNiAdvogado())) {
				recuperarPessoa();
				if (this.cloneProc.getAdvogado() == null) {
					this.cloneProc.setAdvogado(new Pessoa());
					this.cloneProc.getAdvogado().setTipo(
							UtilitariosString.pfOuPj(mprocVisao.getNiAdvogado().trim()));
					this.cloneProc.getAdvogado().setNumeroDocumento(mprocVisao.getNiAdvogado());
				}
			}

			this.cloneProc.getAdvogado().setNome(UtilitariosString
					.removerEspacos(mprocVisao.getNomeAdvogado()));

			if (this.mprocVisao.getValorPagoAdvogado() != null) {
				this.cloneProc.setValorPagoAdvogado(UtilsNumber.getDouble(mprocVisao
						.getValorPagoAdvogado()));
			}
		}

		validador.setEntidade(this.cloneProc);
	}

	@Override
	public void salvarEntidade(EAtributo... atributo) {

		if (camposEmBranco()) {
			return;
		}

		// Id zero marks a new process and any other id is an update, so the duplicate check below
		// runs on every save that passes the blank check. Example: a new process matching a stored
		// one positions on that process, reloads its beneficiaries and inserts nothing.
		boolean inserindoRegistro = (this.cloneProc.getProId() == 0);
		boolean atualizandoRegistro = (!inserindoRegistro);

		if ((inserindoRegistro) || (atualizandoRegistro)) {
			Processo pr = this.processoBC.existeProcesso(this.cloneProc);
			if (pr != null) {
				if ((inserindoRegistro) || ((atualizandoRegistro)
						&& (pr.getProId() != this.cloneProc.getProId()))) {
					setEntidade(pr);
					posicionarEntidade();
					carregarBeneficiarios();
					return;
				}
			}
		}

		if (inserindoRegistro) {
			inserirRegistro();
		} else if (atualizandoRegistro) {
			atualizarRegistro();
		}
	}

	private void atualizarRegistro() {
		cloneToEntidade();
		this.processoBC.salvar(getEntidade());
	}

	private void inserirRegistro() {
		// The focus flag is raised first. The type is locked and msgCdRetencao runs before saving.
		// After moving to the last record, the controller sends focus to the beneficiary NI.
		this.naoMoverFoco = true;
		setEntidade(this.cloneProc);
		this.mprocVisao.habilitarTipoProcesso(false);
		this.mprocVisao.msgCdRetencao();
		this.processoBC.salvar(getEntidade());
		setTotal(getTotal() + 1);
		mover(EBotaoNavegacao.ULTIMO);
		this.controlador.pularFocoNIBeneficiario(true);
	}

	private void cloneToEntidade() {
		if (getEntidade() != null) {
			getEntidade().setNrProcesso(this.cloneProc.getNrProcesso());
			getEntidade().setTipoProcesso(this.cloneProc.getTipoProcesso());
			getEntidade().setAdvogado(this.cloneProc.getAdvogado());
			getEntidade().setValorPagoAdvogado(this.cloneProc.getValorPagoAdvogado());
		}
	}

	private void carregarBeneficiarios() {
		this.controlador.carregarBeneficiarios(getEntidade());
	}

	@Override
	public boolean mover(EBotaoNavegacao botao) {

		// For every button except DESFAZER, focus first moves to the process number field whenever
		// a clone exists.
		if ((botao != EBotaoNavegacao.DESFAZER) && (this.cloneProc != null)) {
			this.mprocVisao.moverFoco(EAtributo.PROCESSO_NUMERO_PROCESSO);
		}

		boolean retorno = true;
		if (botao == EBotaoNavegacao.EXCLUIR) {
			if (this.mprocVisao.podeExcluir()) {
				retorno = super.mover(botao);
			} else {
				retorno = false;
			}
		} else {
			retorno = super.mover(botao);
		}
		UtilsTree.selecionar(EViewOption.PROCESSO.getDefault());
		return retorno;
	}

	private void clonarEntidade() {
		this.cloneProc = getEntidade().getClone();
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IManterProcessoControlador) controlador;
	}

	@Override
	public boolean camposEmBranco() {
		return mprocVisao.getNProcesso().isEmpty() || mprocVisao.getTipoProcesso().trim().isEmpty();
	}

	public void advogadoTratador(EBotaoNavegacao botaoNavegacao) {
		// Only a confirmed EXCLUIR acts. The lawyer is cleared and the paid amount set to 0.0 on
		// the entity. The view is then refilled from a fresh clone, which receives the empty
		// placeholder lawyer, and the record is saved.
		if (botaoNavegacao == EBotaoNavegacao.EXCLUIR) {
			if (this.mprocVisao.podeExcluirAdvogado()) {
				if (getEntidade() != null) {
					getEntidade().setAdvogado(null);
					getEntidade().setValorPagoAdvogado(0.0);
				}
				atualizarVisaoComEntidade();

				salvarEntidade();
			}
		}
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {
		// A beneficiary takes precedence: its paying source is cast to Processo and positioned.
		// Otherwise a process with an empty number is treated as partial and reloaded by id. With
		// neither present, nothing happens.
		if (ondePosicionar.getBeneficiario() != null) {
			setEntidade((Processo) ondePosicionar.getBeneficiario().getFontePagadora());
			super.posicionarEntidade();
		} else if (ondePosicionar.getProcesso() != null) {
			if (ondePosicionar.getProcesso().getNrProcesso().isEmpty()) {
				ondePosicionar.setProcesso(this.processoBC.load(ondePosicionar.getProcesso()
						.getProId()));
			}
			setEntidade(ondePosicionar.getProcesso());
			super.posicionarEntidade();
		}
	}

	@Override
	public boolean todosCamposEmBranco() {
		// Needs both fields empty, whereas camposEmBranco needs only one.
		return mprocVisao.getNProcesso().isEmpty() && mprocVisao.getTipoProcesso().trim().isEmpty();
	}
}
