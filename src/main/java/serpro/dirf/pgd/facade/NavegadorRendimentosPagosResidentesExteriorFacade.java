/*
 * Backs a record-by-record editor for payments to residents abroad, keeping the displayed record
 * separate from the copy being edited. The constructor fills the view's country and
 * source–beneficiary relation lists. atualizarVisaoComEntidade clones the current entity, or
 * creates a blank one, into cloneRpre and pushes its fields to the view. validar and
 * atualizarEntidadeComVisao pull view fields back into that clone and hand it to the validator.
 * salvarEntidade either saves the clone as a new record and moves to the last position, or copies
 * the clone into the loaded entity and saves that.
 */
package serpro.dirf.pgd.facade;

import java.util.Iterator;
import java.util.List;

import serpro.dirf.pgd.business.PaisBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.RelacaoFonteBeneficiarioRemessaBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.IManterRendimentosPagosResidentesExteriorControlador;
import serpro.dirf.pgd.domain.Pais;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RelacaoFonteBeneficiarioRemessa;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.rendimentospagosresidentesexterior.IManterRendimentosPagosResidentesExteriorVisao;

public class NavegadorRendimentosPagosResidentesExteriorFacade extends NavegadorFacade<RendimentosPagosResidentesExterior> {

	/**
	 * Receives cloneRpre on every view-to-entity sync, so validation always runs against the
	 * working copy rather than the stored entity.
	 */
	private IValidador<RendimentosPagosResidentesExterior> validador;
	private IManterRendimentosPagosResidentesExteriorVisao mRpreVisao;
	/**
	 * Working copy edited through the view; the persisted entity only changes when a save copies
	 * this into it or adopts it.
	 */
	private RendimentosPagosResidentesExterior cloneRpre;
	/**
	 * Must be set through setControlador before the view is first refreshed, because
	 * atualizarVisaoComEntidade calls it unconditionally.
	 */
	IManterRendimentosPagosResidentesExteriorControlador controlador;
	RendimentosPagosResidentesExteriorBC rpreBC;
		
	/**
	 * One-shot flag: when true, the next view refresh skips setting the default focus, and that
	 * refresh clears it.
	 */
	private boolean pularDefaultFoco;

	public NavegadorRendimentosPagosResidentesExteriorFacade(ICrud business, INavegadorVisao visao, IValidador validador) {
		super(business, visao);
		this.validador = validador;
		mRpreVisao = (IManterRendimentosPagosResidentesExteriorVisao) visao;
		rpreBC = (RendimentosPagosResidentesExteriorBC) business;
		
		carregarPaises();
		carregarRelacaoFonteBeneficiario();
	}
	
	
	/**
	 * Adds each relation to the view in findAll order. The third argument is true only for the
	 * last item; with 3 relations, calls 1 and 2 pass false and call 3 passes true.
	 */
	private void carregarRelacaoFonteBeneficiario() {
		int count = 0;
		RelacaoFonteBeneficiarioRemessaBC rfb = new RelacaoFonteBeneficiarioRemessaBC();
		List<RelacaoFonteBeneficiarioRemessa> rfbs = rfb.findAll();
		Iterator<RelacaoFonteBeneficiarioRemessa> iterator = rfbs.iterator();
		while (iterator.hasNext()) {
			count++;
			RelacaoFonteBeneficiarioRemessa relacaoFonteBeneficiario = iterator.next();
			mRpreVisao.adicionarRelacaoFonteBeneficiaro(relacaoFonteBeneficiario.getRemrfbId(), relacaoFonteBeneficiario.getDescricaoRelacao(), count == rfbs.size());
		}
	}


	/**
	 * Fills the view's country list in the order returned by listarPorNome, pairing each id with
	 * its name.
	 */
	private void carregarPaises() {
		PaisBC pbc = new PaisBC();
		List<Pais> paises = pbc.listarPorNome();
		Iterator<Pais> iterator = paises.iterator();
		while (iterator.hasNext()) {
			Pais pais = iterator.next();
			mRpreVisao.adicionarPais(pais.getRempId(), pais.getNomePais());
		}
	}
	
	@Override
	public void atualizarVisaoComEntidade() {
		// Validation in the view is switched off while fields are written programmatically and
		// switched back on at the end of this method.
		mRpreVisao.setNaoValidar(true);
		if (getEntidade() == null) {	
			criarEntidade();
		} else {
			clonarEntidade();	
		}

		mRpreVisao.setTipoBeneficiario(cloneRpre.getTipoBeneficiario());
		
		if (cloneRpre.getRemPais() != null) {
			mRpreVisao.setIdPais(cloneRpre.getRemPais().getRempId());
		} else {
			// Id 0 stands for no country, which camposEmBranco treats as a blank required field.
			mRpreVisao.setIdPais(0);
		}
		mRpreVisao.setNif(cloneRpre.getNif());
		
		mRpreVisao.setInBenefDispensaNif(cloneRpre.getInBenefDispensaNif());
		mRpreVisao.setInPaisDispensaNif(cloneRpre.getInPaisDispensaNif());
		
		mRpreVisao.setNumeroDocumento(cloneRpre.getNumeroDocumento());
		mRpreVisao.setNome(cloneRpre.getNome());
		mRpreVisao.setLogradouro(cloneRpre.getLogradouro());
		mRpreVisao.setComplemento(cloneRpre.getComplemento());
		mRpreVisao.setNumero(cloneRpre.getNumero());
		mRpreVisao.setBairro(cloneRpre.getBairro());
		mRpreVisao.setCaixaPostal(cloneRpre.getCaixaPostal());
		mRpreVisao.setCidade(cloneRpre.getCidade());
		mRpreVisao.setTelefone(cloneRpre.getTelefone());
		mRpreVisao.setEstado(cloneRpre.getEstado());
		if (cloneRpre.getRemRelacaoFonteBeneficiario() != null) {
			mRpreVisao.setRelacaoFonteBeneficiario(cloneRpre.getRemRelacaoFonteBeneficiario().getRemrfbId());
		} else {
			mRpreVisao.setRelacaoFonteBeneficiario(null);
		}
		// The controller receives the stored entity, or null for an unsaved record, never the
		// working clone.
		if (getEntidade() != null) {
			controlador.carregarValores(getEntidade());
		} else {
			controlador.carregarValores(null);
		}	
		if (!pularDefaultFoco) {
    		((IVisao) getVisao()).setDefaultFoco();	
    	}
    	pularDefaultFoco = false;
		mRpreVisao.setNaoValidar(false);
	}

	private void criarEntidade() {
		cloneRpre = rpreBC.criarInstancia();
	}

	@Override
	public IValidador<RendimentosPagosResidentesExterior> getValidador() {
		return validador;
	}

	@Override
	public void validar(EAtributo atributo) {
		// The view is synced into the clone first, and the clone is handed to the validator, so
		// the rule checks the current input.
		atualizarEntidadeComVisao();
		// Sem tipo de beneficiário informado, valida-se primeiro esse campo
		if (mRpreVisao.getTipoBeneficiario().isEmpty() && (atributo != EAtributo.REM_TIPO_BENEFICIARIO)){
			atributo = EAtributo.REM_TIPO_BENEFICIARIO;
		}
		// DESCONHECIDO means no specific field, so every rule is run.
		if (atributo != EAtributo.DESCONHECIDO) {
			getValidador().validar(atributo);
		} else {
			getValidador().validarTudo();
		}
	}

	@Override
	public void atualizarEntidadeComVisao() {
		if (cloneRpre != null && cloneRpre.getNumeroDocumento() != null
				&& !cloneRpre.getNumeroDocumento().equals(mRpreVisao.getNumeroDocumento())) {
			recuperarPessoa();
		}
		cloneRpre.setTipoBeneficiario(mRpreVisao.getTipoBeneficiario());
		cloneRpre.setRemPais(PaisBC.buscar(mRpreVisao.getIdPais()));
		cloneRpre.setNif(mRpreVisao.getNif());
		cloneRpre.setInBenefDispensaNif(mRpreVisao.getInBenefDispensaNif());
		cloneRpre.setInPaisDispensaNif(mRpreVisao.getInPaisDispensaNif());
		cloneRpre.setNif(mRpreVisao.getNif());
		cloneRpre.setNumeroDocumento(mRpreVisao.getNumeroDocumento());
		// Spaces are stripped from the name as it leaves the view, so the stored name is
		// normalised.
		cloneRpre.setNome(UtilitariosString.removerEspacos(mRpreVisao.getNome()));
		cloneRpre.setLogradouro(mRpreVisao.getLogradouro());
		cloneRpre.setComplemento(mRpreVisao.getComplemento());
		cloneRpre.setNumero(mRpreVisao.getNumero());
		cloneRpre.setBairro(mRpreVisao.getBairro());
		cloneRpre.setCaixaPostal(mRpreVisao.getCaixaPostal());
		cloneRpre.setCidade(mRpreVisao.getCidade());
		cloneRpre.setTelefone(mRpreVisao.getTelefone());
		cloneRpre.setEstado(mRpreVisao.getEstado());
		cloneRpre.setRemRelacaoFonteBeneficiario(RelacaoFonteBeneficiarioRemessaBC.buscar(mRpreVisao.getRelacaoFonteBeneficiario()));
		validador.setEntidade(cloneRpre);
	}
	
	private void recuperarPessoa() {
		PessoaBC pessoaBC = PessoaBC.getInstance();
		// The lookup uses the beneficiary type together with the document number; when no person
		// is found, the name in the clone and view is left as typed.
		Pessoa pessoa = pessoaBC.findByNi(mRpreVisao.getTipoBeneficiario(), mRpreVisao.getNumeroDocumento());
		if (pessoa != null) {
			cloneRpre.setNome(pessoa.getNome());
			mRpreVisao.setNome(pessoa.getNome());
		}
	}	
	
	@Override
	public void salvarEntidade(EAtributo... atributo) {
		// Nothing is saved while type, country or name is blank.
		if (!camposEmBranco()) {
			// A remId of 0 marks a record never persisted. For example, a freshly created clone
			// with id 0 is inserted, while one loaded with id 12 is updated.
			boolean inserindoRegistro = cloneRpre.getRemId() == 0;
			boolean atualizandoRegistro = !inserindoRegistro;
	
			if (inserindoRegistro) {
				inserirRegistro();
			} else if (atualizandoRegistro) {
				atualizarRegistro();
			}
		}
	}

	private void atualizarRegistro() {
		cloneToEntidade();
		// The loaded entity, not the clone, is saved, after the clone's fields have been copied
		// into it.
		rpreBC.salvar(getEntidade());
	}

	private void inserirRegistro() {
		// On insert the clone itself becomes the current entity. The total is raised so that
		// moving to ULTIMO reaches the new record, and focus is left where it is.
		setEntidade(cloneRpre);
		rpreBC.salvar(getEntidade());
		setTotal(getTotal() + 1);
		pularDefaultFoco = true;
		mover(EBotaoNavegacao.ULTIMO);
	}
	
	private void carregarBeneficiarios() {
	}

	@Override
	public boolean mover(EBotaoNavegacao botao) {
		boolean retorno = true;
		if (botao == EBotaoNavegacao.EXCLUIR) {
			// Deletion is delegated only if the view allows it; otherwise false is returned and
			// nothing moves.
			if (mRpreVisao.podeExcluir()) {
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
		cloneRpre = getEntidade().getClone();
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IManterRendimentosPagosResidentesExteriorControlador) controlador;
		
	}

	@Override
	public boolean camposEmBranco() {
		return mRpreVisao.getTipoBeneficiario().isEmpty() || mRpreVisao.getIdPais() == 0
				|| mRpreVisao.getNome().isEmpty();
	}

	@Override
	public void posicionar(IOndePosicionar ondePosicionar) {

		if (ondePosicionar.getRendimentoPRE() != null) {
			// A target without a beneficiary type is treated as not fully loaded and is reloaded
			// by its id before being shown.
			if (ondePosicionar.getRendimentoPRE().getTipoBeneficiario() == null) {
				ondePosicionar.setRendimentosPRE(rpreBC.load(ondePosicionar.getRendimentoPRE().getRemId()));				
			}
		}		
		
		if (ondePosicionar.getRendimentoPRE() != null) {
			setEntidade(ondePosicionar.getRendimentoPRE());
			super.posicionarEntidade();
			// The view is refreshed directly after positioning, cloning the newly set entity.
			atualizarVisaoComEntidade();
			
		}
	}
	
	/**
	 * Copies every edited field from the clone into the loaded entity.
	 */
	private void cloneToEntidade() {
		getEntidade().setTipoBeneficiario(cloneRpre.getTipoBeneficiario());
		getEntidade().setRemPais(cloneRpre.getRemPais());
		getEntidade().setNif(cloneRpre.getNif());
		
		getEntidade().setInBenefDispensaNif(cloneRpre.getInBenefDispensaNif());
		getEntidade().setInPaisDispensaNif(cloneRpre.getInPaisDispensaNif());
		
		getEntidade().setNif(cloneRpre.getNif());
		
		getEntidade().setNumeroDocumento(cloneRpre.getNumeroDocumento());
		getEntidade().setNome(cloneRpre.getNome());
		getEntidade().setLogradouro(cloneRpre.getLogradouro());
		getEntidade().setComplemento(cloneRpre.getComplemento());
		getEntidade().setNumero(cloneRpre.getNumero());
		getEntidade().setBairro(cloneRpre.getBairro());
		getEntidade().setCaixaPostal(cloneRpre.getCaixaPostal());
		getEntidade().setCidade(cloneRpre.getCidade());
		getEntidade().setTelefone(cloneRpre.getTelefone());
		getEntidade().setEstado(cloneRpre.getEstado());
		getEntidade().setRemRelacaoFonteBeneficiario(cloneRpre.getRemRelacaoFonteBeneficiario());
	}

	
	
	@Override
	public boolean todosCamposEmBranco() {
		return mRpreVisao.getTipoBeneficiario().isEmpty()
				&& mRpreVisao.getIdPais() == 0
				&& mRpreVisao.getNome().isEmpty();		
	}	
}
