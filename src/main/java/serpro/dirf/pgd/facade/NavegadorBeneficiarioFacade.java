package serpro.dirf.pgd.facade;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import serpro.dirf.pgd.business.BdeIsentoBC;
import serpro.dirf.pgd.business.BdeJudicialBC;
import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.BfcIsentoBC;
import serpro.dirf.pgd.business.BfcJudicialBC;
import serpro.dirf.pgd.business.BfcRendimentoBC;
import serpro.dirf.pgd.business.BprJudicialBC;
import serpro.dirf.pgd.business.BprRendimentoBC;
import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.IBeneficiarioBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.beneficiario.IManterBeneficiarioControlador;
import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.domain.BfcJudicial;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IPaDependentes;
import serpro.dirf.pgd.domain.IPpValores;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.BeneficiarioFactory;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.beneficiario.ListaCodigosHelper;
import serpro.dirf.pgd.view.IManterBeneficiarioVisao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;
import serpro.dirf.pgd.view.previdenciacomplementar.ManterPrevComplementarPainel;
import serpro.ppgd.gui.xbeans.JEditMascara;

/**
 * Navigator facade for IBeneficiario. It relies on the inherited getEntidade, setEntidade,
 * getTotal, setTotal, mover, posicionarEntidade and getControlador, and overrides the view/entity
 * sync, validation, save and positioning hooks.
 */
public class NavegadorBeneficiarioFacade  extends NavegadorFacade<IBeneficiario>
{
	/**
	 * Receives cloneBeneficiario through setEntidade at the end of atualizarEntidadeComVisao, so
	 * each validation runs against the view's latest values.
	 */
	private IValidador<IBeneficiario> validador;
	/**
	 * The same object as the visao handed to the superclass, cast once in the constructor to reach
	 * the beneficiary-specific screen methods.
	 */
	IManterBeneficiarioVisao mbVisao;
	PessoaBC pessoaBC = null;
	CodigoReceitaBC codigoReceitaBC = null;
	/**
	 * Working copy that the screen edits. criarEntidade sets it to a new instance and
	 * clonarEntidade to a copy of the entity, replacing any previous copy and its unsaved edits.
	 * inserirRegistro turns it into the entity itself.
	 */
	private IBeneficiario cloneBeneficiario;
	/**
	 * The same object as the business passed to the superclass, cast so payer lookup, duplicate
	 * search, load and salvar are available.
	 */
	private IBeneficiarioBC beneficiarioBC;
	/**
	 * When non-null, locks the receita code: atualizarEntidadeComVisao ignores the code typed in
	 * the view and applies this one. fixarCdReceita sets it, and it is cleared when a new entity
	 * is created.
	 */
	private CodigoReceita cdReceitaFixo = null;
	/**
	 * Receita codes offered for the current payer type and NI type. carregarListaCdRetencao fills
	 * it, and recuperarCdReceita loads it lazily before looking up a typed code.
	 */
	private List<CodigoReceita> listaCdReceita = null;

	/**
	 * business must implement IBeneficiarioBC and visao must implement IManterBeneficiarioVisao;
	 * otherwise the casts below throw ClassCastException at construction.
	 */
	public NavegadorBeneficiarioFacade(ICrud business,INavegadorVisao visao,IValidador validador)
	{
		super(business, visao);
		pessoaBC = PessoaBC.getInstance();
		codigoReceitaBC = CodigoReceitaBC.getInstance();
		this.validador = validador;
		mbVisao = (IManterBeneficiarioVisao) visao;
		beneficiarioBC = (IBeneficiarioBC) business;
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.facade.NavegadorFacade#atualizarVisaoComEntidade()
	 */
	@Override
	public void atualizarVisaoComEntidade()
	{
		// Validation stays off for the whole method and is only switched back on at its end, so
		// filling fields programmatically does not fire per-field checks.
		mbVisao.setNaoValidar(true);
		// With no selected entity a new instance is created and any locked code is dropped.
		// Otherwise the entity is cloned, so edits stay off the entity until a save copies them
		// across.
		if (getEntidade() == null)
		{
			criarEntidade();
			cdReceitaFixo = null;
		} else {
			/* Clonar Entidade */
			clonarEntidade();
		}
		// Both branches must leave the copy with a Pessoa and a CodigoReceita, because both are
		// dereferenced below without null checks.
		mbVisao.setNi(cloneBeneficiario.getPessoa().getNumeroDocumento());
		mbVisao.setNome(cloneBeneficiario.getPessoa().getNome());
		// On the process screen the code comes from the process type and overwrites the copy's
		// code. If the lookup finds nothing, the earlier cdReceitaFixo, possibly null, is what
		// gets applied.
		if (mbVisao.getViewOption() == EViewOption.PROCESSO_BENEFICIARIOS) {
			if (beneficiarioBC.getFontePagadora() != null)
				fixarCdReceita(ETipoProcesso.getEnum(((Processo)beneficiarioBC.getFontePagadora()).getTipoProcesso()));
			if (cdReceitaFixo != null) {
				cloneBeneficiario.setCodigoReceita(cdReceitaFixo);
			}							
		}
		// The code list is refreshed for this beneficiary before the code and its description are
		// placed in the view.
		mbVisao.atualizarListaCodigoReceita(cloneBeneficiario);
		mbVisao.setCodigoReceita(cloneBeneficiario.getCodigoReceita().getCodReceita());
		mbVisao.setDescricaoCR(cloneBeneficiario.getCodigoReceita().getResumo());
		// getInMolestia is used unguarded here and must not be null. The alimony and
		// complementary-pension flags below are null-checked and left untouched in the view when
		// absent.
		mbVisao.setInMolestia(EMolestia.getEnum(cloneBeneficiario.getInMolestia().toString()));
		mbVisao.setDataLaudo(cloneBeneficiario.getDataLaudo());
		if ( cloneBeneficiario.getInPensaoAlimenticia() != null)
				mbVisao.setInPensaoAlimenticia(EPensaoAlimenticia.getEnum(cloneBeneficiario.getInPensaoAlimenticia().toString()));
		if ( cloneBeneficiario.getInPrevidenciaComplementar() != null)
			mbVisao.setInPrevidenciaComplementar(EPrevidenciaComplementar.getEnum(cloneBeneficiario.getInPrevidenciaComplementar().toString()));
		// The code list depends on the NI type, so it is loaded only when an NI is present. The NI
		// is then written into the view once more.
		if (!cloneBeneficiario.getPessoa().getNumeroDocumento().isEmpty())
		{
			carregarListaCdRetencao();
			mbVisao.setNi(cloneBeneficiario.getPessoa().getNumeroDocumento());
		}
		// An id of 0 marks a record not yet saved; salvarEntidade uses the same test to choose
		// between insert and update.
		if (cloneBeneficiario.getId() == 0) {
			mbVisao.setDefaultFoco();
		}
		mbVisao.setNaoValidar(false);
	}

	/**
	 * Maps the payer object to ETipoFontePagadora by class. Processes load no list here because
	 * their code is locked by fixarCdReceita. A payer of none of the three classes leaves the type
	 * null, and null is passed on as is.
	 */
	private void carregarListaCdRetencao() {
		ETipoNi tipoNi;
		ETipoFontePagadora tipoFontePagadora = null;
		// Dirfs maps to DECLARANTE, FundoClube to FUNDO_CLUBE and Processo to PROCESSO.
		if (beneficiarioBC.getFontePagadora() instanceof Dirfs) {
			tipoFontePagadora = ETipoFontePagadora.DECLARANTE;
		} else if (beneficiarioBC.getFontePagadora() instanceof FundoClube) {
			tipoFontePagadora = ETipoFontePagadora.FUNDO_CLUBE;
		} else if (beneficiarioBC.getFontePagadora() instanceof Processo) {
			tipoFontePagadora = ETipoFontePagadora.PROCESSO;
		}
		if (tipoFontePagadora != ETipoFontePagadora.PROCESSO)
		{
			tipoNi = ETipoNi.getEnum( cloneBeneficiario.getPessoa().getTipo() );
			listaCdReceita = CodigoReceitaBC.getListaParaBeneficiario( tipoFontePagadora, tipoNi);
			// The list is narrowed only when the beneficiary's NI equals the open declaration's
			// own NrPfPj and that declaration's InOstensivo is 'N'. Fundo/clube payers are exempt.
			// For example, a list of six codes that contains "1708" but not "3426" shrinks to that
			// single code.
			if (cloneBeneficiario.getPessoa().getNumeroDocumento() != null && DirfsBC.getDirfAberta().getInOstensivo().equals('N') && DirfsBC.getDirfAberta().getNrPfPj().equals(cloneBeneficiario.getPessoa().getNumeroDocumento())) {
				if (tipoFontePagadora != ETipoFontePagadora.FUNDO_CLUBE) {
					// Codes to drop are gathered first and removed afterwards, because removing
					// from the list inside the for-each loop would throw
					// ConcurrentModificationException.
					List<CodigoReceita> listaRemover = new ArrayList<CodigoReceita>();
					for (CodigoReceita codigoReceita : listaCdReceita) {
						if (!codigoReceita.getCodReceita().equals("1708") && !codigoReceita.getCodReceita().equals("3426")) {
							listaRemover.add(codigoReceita);
						}
					}
					listaCdReceita.removeAll(listaRemover);
				}
			}
			mbVisao.setListaCdRetencao( listaCdReceita );
		}
	}

	/**
	 * A new beneficiary starts with the molestia flag and laudo date hidden, and is tied to the
	 * payer currently held by the business class.
	 */
	private void criarEntidade() {
		cloneBeneficiario = beneficiarioBC.criarInstancia();
		cloneBeneficiario.setFontePagadora(beneficiarioBC.getFontePagadora());
		mbVisao.setInMolestiaVisible(false);
		mbVisao.setDataLaudoVisible(false);
	}

	@Override
	public IValidador<IBeneficiario> getValidador(){
		return validador;
	}

	/**
	 * The view is copied into the working copy first, so the validator sees what is on screen. A
	 * specific attribute is validated alone. EAtributo.DESCONHECIDO asks for a full validation
	 * instead.
	 */
	@Override
	public void validar(EAtributo atributo)
	{
		atualizarEntidadeComVisao();
		// When the NI or name validates without errors, the code list is reloaded, because a new
		// NI can switch between PF and PJ and so change the allowed codes.
		if (atributo != EAtributo.DESCONHECIDO)
				{
			(this.getValidador()).validar(atributo);
			if ((atributo == EAtributo.BENEFICIARIO_NI || atributo == EAtributo.BENEFICIARIO_NOME) && (!validador.temErros())) {
				carregarListaCdRetencao();
			}
				}
		else
		{
			// On the process screen, a form whose NI and name are both empty is not fully
			// validated. This lets an untouched row be left without errors.
			if (mbVisao.getViewOption() == EViewOption.PROCESSO_BENEFICIARIOS && todosCamposObrigatoriosEmBranco())
				return;
			(this.getValidador()).validarTudo();
		}
	}

	/**
	 * The person type comes from the trimmed NI, but the lookup uses the NI as typed. A miss
	 * stores null in the copy, which atualizarEntidadeComVisao then replaces with a new Pessoa.
	 */
	private void recuperarBeneficiario()
	{
		Pessoa pessoa = pessoaBC.findByNi( UtilitariosString.pfOuPj(mbVisao.getNi().trim()), mbVisao.getNi());
		cloneBeneficiario.setPessoa(pessoa);
		if (pessoa != null)
			mbVisao.setNome(pessoa.getNome());
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.facade.NavegadorFacade#atualizarEntidadeComVisao()
	 */
	@Override
	public void atualizarEntidadeComVisao()
	{
		// The payer is reassigned on every sync, so the copy always points at the business class's
		// current payer.
		cloneBeneficiario.setFontePagadora(beneficiarioBC.getFontePagadora());
		// The Pessoa is looked up again only when the typed NI differs from the copy's. An unknown
		// NI gets a new Pessoa whose type and document come from the view.
		if ( !cloneBeneficiario.getPessoa().getNumeroDocumento().equals(mbVisao.getNi()) )
		{
			recuperarBeneficiario();
			if ( cloneBeneficiario.getPessoa() == null )
			{
				cloneBeneficiario.setPessoa( new Pessoa());
				cloneBeneficiario.getPessoa().setTipo( UtilitariosString.pfOuPj(mbVisao.getNi().trim()) );
				cloneBeneficiario.getPessoa().setNumeroDocumento(mbVisao.getNi());
			}
		}
		// The name is stored after UtilitariosString.removerEspacos, not as typed.
		cloneBeneficiario.getPessoa().setNome( UtilitariosString.removerEspacos( mbVisao.getNome()) );
		// A locked code always wins. Otherwise a changed code is resolved from listaCdReceita. An
		// unknown code becomes a bare CodigoReceita holding only the typed text, so the copy never
		// carries a null code forward.
		if (cdReceitaFixo == null) {
			if ( !cloneBeneficiario.getCodigoReceita().getCodReceita().equals(mbVisao.getCdReceita() ) )
			{
				recuperarCdReceita();
				if (cloneBeneficiario.getCodigoReceita()==null)
				{
					cloneBeneficiario.setCodigoReceita( new CodigoReceita() );
					cloneBeneficiario.getCodigoReceita().setCodReceita(mbVisao.getCdReceita());
				}
			}
		} else {
			cloneBeneficiario.setCodigoReceita( cdReceitaFixo );
		}
		// The three view getters must return non-null enums, because toChar() is called on each
		// without a check.
		cloneBeneficiario.setInMolestia(mbVisao.getMolestia().toChar());
		cloneBeneficiario.setInPensaoAlimenticia(mbVisao.getPensaoAlimenticia().toChar());
		cloneBeneficiario.setInPrevidenciaComplementar(mbVisao.getPrevidenciaComplementar().toChar());
		// The laudo date is kept only while molestia is SIM. Any other value stores an empty
		// string, so a stale date is never saved.
		if (cloneBeneficiario.getInMolestia().equals(EMolestia.SIM.toChar()))
			cloneBeneficiario.setDataLaudo(mbVisao.getDataLaudo());
		else
			cloneBeneficiario.setDataLaudo("");
		// The validator is handed the copy only after every field above is set.
		validador.setEntidade(cloneBeneficiario);
	}

	/**
	 * An empty code in the view clears the copy's code, and atualizarEntidadeComVisao then
	 * replaces that null with a placeholder. A non-empty code is searched in the lazily loaded
	 * list, and its description is shown only when it is found.
	 */
	private void recuperarCdReceita()
	{
		CodigoReceita tcr = null;

		if ( !mbVisao.getCdReceita().isEmpty())
		{
			if (listaCdReceita == null)
				carregarListaCdRetencao();
			tcr = Utils.findCdRetencao(listaCdReceita,mbVisao.getCdReceita());
			cloneBeneficiario.setCodigoReceita(tcr);
			if (tcr != null)
			mbVisao.setDescricaoCR(tcr.getResumo());
		} else {
			cloneBeneficiario.setCodigoReceita(null);
		}
	}

	/**
	 * Saves the working copy. atributo names the field that triggered the save. An empty array
	 * means a full save and runs every change check; a single value runs only the check for that
	 * field.
	 */
	@Override
	public void salvarEntidade(EAtributo ...atributo)
	{
		// Nothing is saved while the NI, name or code is blank.
		if (!camposEmBranco())
		{
			// The mudou* flags record which changes happened. Any of them, or a PF/PJ switch,
			// makes the update refresh the grid.
			boolean inserindoRegistro 		 	= (cloneBeneficiario.getId() == 0),
					atualizandoRegistro 		= !(inserindoRegistro),
					mudouCdRetencao 		= false,
					mudouTipoBeneficiario 	 	= false,
					mudouCheckPA 				= false,
					mudouCheckPC 				= false;
			if ((inserindoRegistro) || (atualizandoRegistro)) {
				// Validar se NI + CdReceita são iguais
				// Se Inserindo verifica se o NI + CdReceita já existe no banco
				// Se Atualizando um registro exitente, verifica se já existe outro
				// registro com o mesmo NI + CdReceita (ao atualizar o NI para um valor
				// existente ou mudar a CdReceita para um valor já existente)
				IBeneficiario beneficiarioExistente = beneficiarioBC.existeBeneficiario(cloneBeneficiario) ;
				// If another record already has this NI and code, the navigator moves to it and
				// refreshes the grid instead of saving. This covers any insert, and an update
				// whose match has a different id. So no NI plus code pair is stored twice.
				if (beneficiarioExistente != null)
				{
					if (inserindoRegistro || (atualizandoRegistro && (beneficiarioExistente.getId() != cloneBeneficiario.getId())))
					{
						setEntidade(beneficiarioExistente);
						posicionarEntidade();
						((IManterBeneficiarioControlador)getControlador()).atualizarGrid(getEntidade().getCodigoReceita());
						return;
					}
				}
				// A single DESCONHECIDO attribute ends the call after the duplicate check, without
				// saving. Example: salvarEntidade(EAtributo.DESCONHECIDO) only repositions onto an
				// existing duplicate.
				if ( (atributo.length == 1) && (atributo[0] == EAtributo.DESCONHECIDO ) )
					return;
				mbVisao.msgCdRetencao();

				/* Verifica se está atualizando um registro */
				if ( (getEntidade() != null) && ( cloneBeneficiario.getId() == getEntidade().getId() ) )
				{
					/* Verificar atualizacao do codigo de Retencao
					 * e atualizacao da molestia
					 */
					/* Código de Retencao */
					if ( (atributo.length == 0) || ((atributo.length == 1) && (atributo[0] == EAtributo.BENEFICIARIO_CD_RETENCAO) )) {
						// Codes are compared by cdrId. For declarante and fundo/clube the view
						// asks whether the change is allowed, while processes always accept it. A
						// refusal restores the old code and repaints the view, abandoning the
						// save.
						CodigoReceita codReceitaNovo = cloneBeneficiario.getCodigoReceita(), codReceitaAnterior = getEntidade().getCodigoReceita();
						if (codReceitaNovo.getCdrId() != codReceitaAnterior.getCdrId()) {
							if ((cloneBeneficiario instanceof BeneficiarioDeclarante) || (cloneBeneficiario instanceof BeneficiarioFundoClube)) {
								mudouCdRetencao = mbVisao.podeMudarCdReceita(codReceitaNovo, codReceitaAnterior);									
							} else {
								mudouCdRetencao = true;
							}
							if (!mudouCdRetencao) {
								cloneBeneficiario.setCodigoReceita(codReceitaAnterior);
								atualizarVisaoComEntidade();
								return;
							}
							// Cleanup runs in this order: complementary pension, alimony, isento
							// columns, molestia, then the 13th-salary values when the code goes
							// from "T" to "F", then the payer-specific rendimento and judicial
							// tables. Each helper saves through its own business class.
							if ((codReceitaAnterior != null) && (codReceitaNovo != null) && (codReceitaAnterior.getDeducao() != null)) {
								zerarPrevidenciaComplementarNecessaria(codReceitaNovo, codReceitaAnterior, false);
								zerarPensaoAlimenticiaNecessaria(codReceitaNovo, codReceitaAnterior, false);
								zerarValoresIsento(codReceitaNovo, codReceitaAnterior);
								zerarValoresMolestia(codReceitaNovo, codReceitaAnterior);
								// The 13th-salary values are cleared only on a move from a code
								// with decimoTerceiro "T" to one with "F". The reverse move leaves
								// them as they are.
								if ((codReceitaAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && (codReceitaNovo.getDecimoTerceiro().equalsIgnoreCase("F"))) {
									zerarValoresDecimoTerceiroColunasFixasRendimentos();
									zerarValoresDecimoTerceiroIsento(cloneBeneficiario.getCodigoReceita());
								}
								// Rendimento and judicial cleanup is chosen by screen. The process
								// screen gets none of it here and handles NI changes separately
								// below.
								if (mbVisao.getViewOption() == EViewOption.DECLARANTE_BENEFICIARIOS) {
									verificarZerarValoresNecessariosRendimentoDeclarante(codReceitaNovo, codReceitaAnterior);
									verificarZerarValoresNecessariosTributacaoExigibilidadeSuspensaDeclarante(codReceitaNovo, codReceitaAnterior);
								} else if (mbVisao.getViewOption() == EViewOption.FUNDO_CLUBE_BENEFICIARIOS) {
									zerarValoresRendimentosFundoClube(codReceitaNovo, codReceitaAnterior);
									zerarValoresTributacaoExigibilidadeSuspensaFundoClube(codReceitaNovo, codReceitaAnterior);
								}
								// The molestia widgets are shown or hidden again because the new
								// code may no longer allow molestia.
								mbVisao.refreshInMolestiaVisible(mbVisao.getViewOption());
							}
						}
					}
					// Se viewOption for de Processos, verifica se mudou o NI do Beneficiário
					if (mbVisao.getViewOption() == EViewOption.PROCESSO_BENEFICIARIOS) {
						// A changed NI on a process beneficiary triggers
						// verificarZerarValoresProcesso, which resets values tied to the old NI.
						if ( (atributo.length == 0) || ((atributo.length == 1) && (atributo[0] == EAtributo.BENEFICIARIO_NI))) {
							String niAtual = cloneBeneficiario.getPessoa().getNumeroDocumento();
							String niOld = getEntidade().getPessoa().getNumeroDocumento();
							// The comparison ignores case; a change only in letter case does not
							// count as a new NI.
							if (!niAtual.equalsIgnoreCase(niOld)) {
									verificarZerarValoresProcesso(niAtual,niOld);
							}
						}
					}
					/*
					 * Verifica mudança no inPensaoAlimenticia
					 * perguntar se deseja remover pensao alimenticia
					 */
					if ( (atributo.length == 0) || ((atributo.length == 1) && (atributo[0] == EAtributo.BENEFICIARIO_IN_PA)))
					{
						// A change counts only when both flags are non-null and differ. If
						// dependents are already registered, the user must confirm. Confirming
						// deletes them all, while declining restores the old flag, repaints and
						// clears mudouCheckPA.
						if (	    (cloneBeneficiario.getInPensaoAlimenticia() != null) 
								&& (getEntidade().getInPensaoAlimenticia() != null)
								&& (!cloneBeneficiario.getInPensaoAlimenticia().equals(getEntidade().getInPensaoAlimenticia())) )
						{
							mudouCheckPA = true;
							// The check reads the entity, not the copy, because registered
							// dependents live on the saved record.
							boolean hasPensaoAlimenticiaCadastrada = verificarExistePACadastrada(getEntidade());
							Character inPAOld = getEntidade().getInPensaoAlimenticia();
							
							// With no dependents registered, only the unidentified alimony columns
							// of the declarante totals are zeroed. zerarColunaValoresTotaisGrid
							// casts the entity to BeneficiarioDeclarante.
							if (hasPensaoAlimenticiaCadastrada) {
								boolean confirmaAlteracao = mbVisao.confirmarAlteracaoPensaoAlimenticia(getEntidade().getInPensaoAlimenticia().toString());
								if (confirmaAlteracao) {
									verificarRemoverPensaoAlimenticiaNecessaria(cloneBeneficiario.getCodigoReceita());
								} else {
									cloneBeneficiario.setInPensaoAlimenticia(inPAOld);
									atualizarVisaoComEntidade();
									mudouCheckPA = false;
								}
							} else {
								// false leaves the "complementary pension unavailable" values
								// alone; alimony does not own them.
								zerarColunaValoresTotaisGrid(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO, false);
								zerarColunaValoresTotaisGrid(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO, false);
							}
						}
					}
					/*
					 * Verifica mudança no inPrevidenciaComplementar
					 * perguntar se deseja remover previdencia complementar
					 */
					if ( (atributo.length == 0) || ((atributo.length == 1) && (atributo[0] == EAtributo.BENEFICIARIO_IN_PC)))
					{
						// Same pattern as the alimony flag, applied to complementary-pension rows
						// and the mudouCheckPC flag.
						if (	    (cloneBeneficiario.getInPrevidenciaComplementar() != null) 
								&& (getEntidade().getInPrevidenciaComplementar() != null)
								&& (!cloneBeneficiario.getInPrevidenciaComplementar().equals(getEntidade().getInPrevidenciaComplementar())) )
						{
							mudouCheckPC = true;
							boolean hasPCCadastrada = verificarExistePCCadastrada(getEntidade());
							Character inPCOld = getEntidade().getInPrevidenciaComplementar();
							
							if (hasPCCadastrada) {
								boolean confirmaAlteracao = mbVisao.confirmarAlteracaoPrevidenciaComplementar(getEntidade().getInPrevidenciaComplementar().toString());
								if (confirmaAlteracao) {
									verificarRemoverPrevidenciaComplementarNecessaria(cloneBeneficiario.getCodigoReceita());
								} else {
									cloneBeneficiario.setInPrevidenciaComplementar(inPCOld);
									atualizarVisaoComEntidade();
									mudouCheckPC = false;
								}
							} else {
								// true also zeroes the "complementary pension unavailable" values
								// in the rendimento and judicial tables.
								zerarColunaValoresTotaisGrid(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO, true);
								zerarColunaValoresTotaisGrid(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO, true);
							}
						}
					}
					/*
					 * Verificar se houve mudanca de E.Molestia
					 * de S para N
					 */
					if ( (atributo.length == 0) || ((atributo.length == 1) && (atributo[0] == EAtributo.BENEFICIARIO_IN_MOLESTIA)) )
					{
						// Only a switch from any value to NAO clears molestia data. Switching to
						// SIM keeps existing values.
						if ( (!cloneBeneficiario.getInMolestia().equals(getEntidade().getInMolestia())) &&
								(cloneBeneficiario.getInMolestia().equals(EMolestia.NAO.toChar())) )
							zerarValoresMolestia();
					}
				} // se atualizacao do registro
			} // se insercao/atualizacao do registro

			// An insert always refreshes the grid. An update refreshes it only when the code, the
			// PF/PJ type or a flag changed.
			if (inserindoRegistro)
				inserirRegistro(true);
			else if (atualizandoRegistro)
			{
				// Every object in the chain is null-checked, so a missing Pessoa or type counts as
				// no change rather than throwing.
				mudouTipoBeneficiario = cloneBeneficiario!=null && cloneBeneficiario.getPessoa()!=null && cloneBeneficiario.getPessoa().getTipo()!=null &&
						getEntidade()!=null && getEntidade().getPessoa()!=null && getEntidade().getPessoa().getTipo() != null && 
						!cloneBeneficiario.getPessoa().getTipo().equals(getEntidade().getPessoa().getTipo());
				atualizarRegistro( mudouCdRetencao || mudouTipoBeneficiario || mudouCheckPA || mudouCheckPC );
			}
			// After an alimony or complementary-pension change the view is repainted from the
			// entity that was just saved.
			if (mudouCheckPA || mudouCheckPC)
				atualizarVisaoComEntidade();
		}
	}

	/**
	 * Works on the saved entity, not the copy. It clears the laudo date and flag, zeroes the
	 * molestia columns for the payer type, saves, and repaints, which re-clones the entity and
	 * replaces the working copy.
	 */
	private void zerarValoresMolestia()
	{
		getEntidade().setDataLaudo("");
		getEntidade().setInMolestia(EMolestia.NAO.toChar());
		// For declarantes the columns are zeroed only when the entity's code is in the matching
		// ListaCodigosHelper set. The rendimento column uses the RIMOG set and the isento column
		// the RIRPC set.
		if (getEntidade() instanceof BeneficiarioDeclarante)
		{
			Set<String> listaCodigosRIMOG = ListaCodigosHelper.getListaCodigosRIMOGDeclarante();
			if ( listaCodigosRIMOG.contains( getEntidade().getCodigoReceita().getCodReceita() ) ) {
				BdeRendimentoBC.getInstance().setValoresPorColuna( ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, new ValoresTabela() , getEntidade().getRendimentos());
			}
			Set<String> listaCodigosRIRPC = ListaCodigosHelper.getListaCodigosRIRPCDeclarante();
			if ( listaCodigosRIRPC.contains( getEntidade().getCodigoReceita().getCodReceita() ) ) {
				BdeIsentoBC.getInstance().setValoresPorColuna( ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA, new ValoresTabela() , getEntidade().getIsentos());
			}
			BeneficiarioDeclaranteBC benefDeclaranteBC = new BeneficiarioDeclaranteBC();
			benefDeclaranteBC.salvar(getEntidade());
		}
		else if (getEntidade() instanceof BeneficiarioFundoClube)
		{
			BfcRendimentoBC.getInstance().setValoresPorColuna( ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, new ValoresTabela(), getEntidade().getRendimentos() );
			BeneficiarioFundoClubeBC benefFundoClubeBC = new BeneficiarioFundoClubeBC();
			benefFundoClubeBC.salvar(getEntidade());
		}
		else if (getEntidade() instanceof BeneficiarioProcesso)
		{
			BprRendimentoBC bcRendimentos = new BprRendimentoBC();
			bcRendimentos.setValoresPorColuna( ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, new ValoresTabela(), getEntidade().getRendimentos());
			BeneficiarioProcessoBC benefProcessoBC = new BeneficiarioProcessoBC();
			benefProcessoBC.salvar(getEntidade());
		}
		atualizarVisaoComEntidade();
	}

	/**
	 * Zeroes one column of the declarante totals: a rendimento column for ECamposRendimentos, a
	 * judicial column for ECamposTributacao. Other enum types do nothing. It does not save;
	 * atualizarRegistro persists the entity later in salvarEntidade.
	 */
	private <E extends Enum<E>> void zerarColunaValoresTotaisGrid(Enum<E> campo, boolean setaValoresPCIndisponivel) {
		if (campo instanceof ECamposRendimentos) {
			BdeRendimentoBC rendimentoBC = BdeRendimentoBC.getInstance();
			BeneficiarioDeclarante bd = ((BeneficiarioDeclarante)getEntidade());
			BdeRendimento bdeRendimentos = bd.getBdeRendimentos();
			rendimentoBC.setValoresPorColuna((ECamposRendimentos)campo, new ValoresTabela(), bdeRendimentos);
			// The flag also resets the "complementary pension unavailable" values in the same
			// table.
			if (setaValoresPCIndisponivel) {
				rendimentoBC.setValoresPrevidenciaComplementarIndisponivel(new ValoresTabela(), bdeRendimentos);
			}
		} else if (campo instanceof ECamposTributacao) {
			BdeJudicialBC judicialBC = BdeJudicialBC.getInstance();
			BeneficiarioDeclarante bd = ((BeneficiarioDeclarante)getEntidade());
			BdeJudicial bdeJudiciais = bd.getBdeJudiciais();
			judicialBC.setValoresPorColuna((ECamposTributacao)campo, new ValoresTabela(), bdeJudiciais);
			if (setaValoresPCIndisponivel) {
				judicialBC.setValoresPrevidenciaComplementarIndisponivel(new ValoresTabela(), bdeJudiciais);
			}
		}
	}

	/**
	 * Returns without effect when no entity is selected. Otherwise it copies the edited fields
	 * onto the entity, saves it, and refreshes the grid when asked.
	 */
	private void atualizarRegistro(boolean atualizarGrid) {
		if ( getEntidade() == null )
			return;
		// The copy must be applied before salvar, otherwise the entity's old values would be
		// saved.
		cloneToEntidade();
		beneficiarioBC.salvar(getEntidade());
		if (atualizarGrid)
			((IManterBeneficiarioControlador)getControlador()).atualizarGrid(getEntidade().getCodigoReceita());
	}

	/**
	 * The working copy becomes the entity, then is prepared and saved as a new record.
	 */
	private void inserirRegistro(boolean atualizarGrid)
	{
		setEntidade(cloneBeneficiario);
		// A new record starts without isento and judicial tables. Only declarantes keep a
		// rendimento table, created empty and linked back to the beneficiary when missing; the
		// other payer types get none.
		cloneBeneficiario.setIsentos(null);
		cloneBeneficiario.setJudiciais(null);
		if ( cloneBeneficiario instanceof BeneficiarioDeclarante )
		{
			if (cloneBeneficiario.getRendimentos() == null)
			{
				BdeRendimento rend = new BdeRendimento();
				rend.setBeneficiario(cloneBeneficiario);
				cloneBeneficiario.setRendimentos(rend);
			}
		}
		else
		{
			cloneBeneficiario.setRendimentos(null);
		}

		beneficiarioBC.salvar(getEntidade());
		// The total goes up by one and the navigator moves to the last position through the
		// overridden mover, so the NI focus transfer also runs.
		setTotal( getTotal() + 1 );
		mover(EBotaoNavegacao.ULTIMO);
		if (atualizarGrid)
			((IManterBeneficiarioControlador)getControlador()).atualizarGrid(getEntidade().getCodigoReceita());

		// For fundo/clube and process payers the focus then moves to the values grid.
		if ((getEntidade().getFontePagadora() instanceof FundoClube) || (getEntidade().getFontePagadora() instanceof Processo))
			mbVisao.moverFocoGrid();
	}


	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.facade.NavegadorFacade#mover(serpro.dirf.pgd.components.EBotaoNavegacao)
	 */
	@Override
	public boolean mover(EBotaoNavegacao botao){
		/* Fazer transferFocus do campo NI do Beneficiario (se não for Desfazer) */
		if (botao != EBotaoNavegacao.DESFAZER)
			mbVisao.transferFocusNiBeneficiario();
		// Deletion goes ahead only when the view's podeExcluir returns true; otherwise false is
		// returned and nothing moves.
		if (botao == EBotaoNavegacao.EXCLUIR){
			return (mbVisao.podeExcluir() ? super.mover(botao) : false);
		}
		// INCLUIR resets the NI field mask to the fixed pattern. The cast requires getEditNI to
		// return a JEditMascara.
		if (botao == EBotaoNavegacao.INCLUIR)
			((JEditMascara)mbVisao.getEditNI()).setMascara("**************");
		return super.mover(botao);
	}

	/**
	 * getClone supplies the working copy. With no entity the copy becomes null, although
	 * atualizarVisaoComEntidade only calls this when an entity exists.
	 */
	private void clonarEntidade(){
		/* Clonar Entidade */
		cloneBeneficiario = ( getEntidade() != null?  getEntidade().getClone() : null );
	}

	/**
	 * true when any one of NI, name or code is blank. salvarEntidade saves nothing in that case.
	 */
	@Override
	public boolean camposEmBranco()
	{
		return (
				mbVisao.getNi().isEmpty() ||
				mbVisao.getNome().isEmpty() ||
				mbVisao.getCdReceita().isEmpty()
				);
	}

	/**
	 * true only when both NI and name are blank. The code is left out because process screens lock
	 * it.
	 */
	public boolean todosCamposObrigatoriosEmBranco() {
		return mbVisao.getNi().isEmpty() &&	mbVisao.getNome().isEmpty();
	}

	/**
	 * Looks up the code belonging to the process type for the open declaration's calendar year and
	 * the PROCESSO payer type. If nothing is found, cdReceitaFixo becomes null and the code is no
	 * longer locked.
	 */
	public void fixarCdReceita(ETipoProcesso tipoProcesso)
	{
		// A null type leaves cdReceitaFixo and the view untouched.
		if (tipoProcesso != null)
		{
			cdReceitaFixo = CodigoReceitaBC.findByCodigoReceita(tipoProcesso.getCdReceita(), DirfsBC.getDirfAberta().getAnoCalendario(), ETipoFontePagadora.PROCESSO);
			if (cdReceitaFixo != null)
			{
				mbVisao.setCodigoReceita(cdReceitaFixo.getCodReceita());
				mbVisao.setDescricaoCR(cdReceitaFixo.getResumo());
			}
		}
	}

	/**
	 * Hides the alimony checkbox; the view does the work.
	 */
	public void desabilitarCheckBoxPensaoAlimenticia()
	{
		mbVisao.setPensaoAlimenticiaInvisible();
	}

	/**
	 * Hides the complementary-pension checkbox; the view does the work.
	 */
	public void desabilitarCheckBoxPrevidenciaComplementar()
	{
		mbVisao.setPrevidenciaComplementarInvisible();
	}

	/* (non-Javadoc)
	 * @see serpro.dirf.pgd.facade.NavegadorFacade#posicionar(serpro.dirf.pgd.controller.IOndePosicionar)
	 */
	@Override
	public void posicionar(IOndePosicionar ondePosicionar){
		// A null beneficiary leaves the current selection in place.
		if (ondePosicionar.getBeneficiario() == null)
			return;
		// Sem pessoa carregada, recupera o beneficiário completo pelo id
		IBeneficiario beneficiario = null;
		// A beneficiary without its Pessoa is reloaded in full by id, so later syncs can read the
		// NI and name.
		if (ondePosicionar.getBeneficiario().getPessoa() == null)
			beneficiario = beneficiarioBC.load(ondePosicionar.getBeneficiario().getId());
		else
			beneficiario = ondePosicionar.getBeneficiario();
		// utilizar o método setEntidade() da superclasse
		setEntidade(beneficiario);
		super.posicionarEntidade();
	}

	/**
	 * Only these six fields move from the copy to the entity. Rendimento, isento, judicial and
	 * payer data on the entity are left as they are.
	 */
	private void cloneToEntidade(){
		getEntidade().setPessoa(cloneBeneficiario.getPessoa());
		getEntidade().setCodigoReceita(cloneBeneficiario.getCodigoReceita());
		getEntidade().setInMolestia(cloneBeneficiario.getInMolestia());
		getEntidade().setInPensaoAlimenticia(cloneBeneficiario.getInPensaoAlimenticia());
		getEntidade().setInPrevidenciaComplementar(cloneBeneficiario.getInPrevidenciaComplementar());
		getEntidade().setDataLaudo(cloneBeneficiario.getDataLaudo());
	}

	/**
	 * Passing the same code as old and new, with the flag true, removes every
	 * complementary-pension row whatever the code allows.
	 */
	private void verificarRemoverPrevidenciaComplementarNecessaria(CodigoReceita codigoReceita) {
		zerarPrevidenciaComplementarNecessaria(codigoReceita, codigoReceita, true);
	}
	
	/**
	 * Each complementary-pension kind is removed when the old deducao lists it and the new one
	 * does not. Example: the old lists the PREVIDENCIA_PRIVADA and FAPI keys and the new lists
	 * only FAPI, so only PREVIDENCIA_PRIVADA rows go. Rows are deleted from the list and from
	 * storage, but only for declarante and processo beneficiaries.
	 */
	private void zerarPrevidenciaComplementarNecessaria(CodigoReceita codRecNovo, CodigoReceita codRecAnterior, boolean removerPCCheckPrevCompl) {
		boolean removerPrevPrivada = false, removerFapi = false, removerFunpresp = false;
		
		// With the flag set, the code comparison is skipped and all three kinds are marked for
		// removal.
		if (removerPCCheckPrevCompl) {
			removerPrevPrivada = true;
			removerFapi = true;
			removerFunpresp = true;
		} else {
			// getDeducao is a ";"-separated list of keys and must not be null on either code.
			String[] dedAntigas = codRecAnterior.getDeducao().split(";"), dedNovas = codRecNovo.getDeducao().split(";");
			
			for (String dedAntiga : dedAntigas)
			{
				if (dedAntiga.equals(ETipoPrevidencia.PREVIDENCIA_PRIVADA.getKey())) {
					removerPrevPrivada = true;
				} else if (dedAntiga.equals(ETipoPrevidencia.FAPI.getKey())) {
					removerFapi = true;
				} else if (dedAntiga.equals(ETipoPrevidencia.FUNPRESP.getKey())) {
					removerFunpresp = true;
				}
			}
			
			// The new code's keys are scanned only if the old code had at least one kind to
			// remove.
			if (removerPrevPrivada || removerFapi || removerFunpresp) {
				for (String dedNova : dedNovas) {
					if (dedNova.equals(ETipoPrevidencia.PREVIDENCIA_PRIVADA.getKey())) {
						removerPrevPrivada = false;
					} else if (dedNova.equals(ETipoPrevidencia.FAPI.getKey())) {
						removerFapi = false;
					} else if (dedNova.equals(ETipoPrevidencia.FUNPRESP.getKey())) {
						removerFunpresp = false;
					}
				}
			}
		}
		if (removerPrevPrivada || removerFapi || removerFunpresp) {
			int id = 0, tipoPrevidencia = 0;
			BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
			PpValoresBC ppValoresBC = PpValoresBC.getInstance();
			// Fundo/clube beneficiaries have no rows deleted here.
			if (( bf.getBeneficiario() instanceof BeneficiarioDeclarante) || (bf.getBeneficiario() instanceof BeneficiarioProcesso) )
			{
				if (bf.getBeneficiario() instanceof BeneficiarioDeclarante)
					bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
				else
					if (bf.getBeneficiario() instanceof BeneficiarioProcesso)
						bf.setTipoFontePagadora(ETipoFontePagadora.PROCESSO);
				if (getEntidade().getRendimentos() != null) {
					List<PpValores> listaPrevCompl = ((IPpValores) bf.getRendimento()).getPpValores();
					// Walking backwards keeps the remaining indexes valid after each remove(i).
					for (int i = listaPrevCompl.size() - 1; i >= 0; i--) {
						tipoPrevidencia = listaPrevCompl.get(i).getTipId();
						id = listaPrevCompl.get(i).getPpId();
						if (removerPrevPrivada && (tipoPrevidencia == ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem()) ||
							removerFapi && (tipoPrevidencia == ETipoPrevidencia.FAPI.getOrdem()) ||
							removerFunpresp && (tipoPrevidencia == ETipoPrevidencia.FUNPRESP.getOrdem())) {
							listaPrevCompl.remove(i);
							ppValoresBC.delete(id);
						}
					}
				}
				if (getEntidade().getJudiciais() != null) {
					List<PpValores> listaPrevCompl = ((IPpValores) bf.getJudicial()).getPpValores();
					for (int i = listaPrevCompl.size() - 1; i >= 0; i--) {
						tipoPrevidencia = listaPrevCompl.get(i).getTipId();
						id = listaPrevCompl.get(i).getPpId();
						if (removerPrevPrivada && (tipoPrevidencia == ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem()) ||
							removerFapi && (tipoPrevidencia == ETipoPrevidencia.FAPI.getOrdem()) ||
							removerFunpresp && (tipoPrevidencia == ETipoPrevidencia.FUNPRESP.getOrdem())) {
							listaPrevCompl.remove(i);
							ppValoresBC.delete(id);
						}
					}
				}
			}
		}
		// When both codes carry complementary pension and decimoTerceiro goes from "T" to "F", the
		// 13th-salary values of every remaining row are zeroed and saved. With the flag set, old
		// and new are the same code, so this never fires.
		boolean mudouFempresp 		  = ((codRecAnterior.temPrevidenciaComplementar()) && 
									     (codRecNovo.temPrevidenciaComplementar()) && 
									     (codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && 
							     	     (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F")));
		if (mudouFempresp) {
			BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
			PpValoresBC ppValoresBC = PpValoresBC.getInstance();
			if (bf.getBeneficiario() instanceof BeneficiarioDeclarante)
				bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
			else
				if (bf.getBeneficiario() instanceof BeneficiarioProcesso)
					bf.setTipoFontePagadora(ETipoFontePagadora.PROCESSO);
			if (getEntidade().getRendimentos() != null) {
				List<PpValores> listaPrevCompl = ((IPpValores) bf.getRendimento()).getPpValores();
				for (PpValores ppValores : listaPrevCompl) {
					ppValoresBC.setValoresDecimoTerceiroPorColuna(new ValoresTabela(), ppValores);
					ppValoresBC.salvar(ppValores);
				}
			}
			if (getEntidade().getJudiciais() != null) {
				List<PpValores> listaPrevCompl = ((IPpValores) bf.getJudicial()).getPpValores();
				for (PpValores ppValores : listaPrevCompl) {
					ppValoresBC.setValoresDecimoTerceiroPorColuna(new ValoresTabela(), ppValores);
					ppValoresBC.salvar(ppValores);
				}
			}
		}
		// Atualizar componente da Tabela de Previdência Complementar
		if (removerPCCheckPrevCompl || ((codRecAnterior.temPrevidenciaComplementar()) && (!codRecNovo.temPrevidenciaComplementar()))) {
			// The panel is reset to a single blank row when everything was removed or the new code
			// no longer allows complementary pension.
			ManterPrevComplementarPainel painel = (ManterPrevComplementarPainel) mbVisao.getTabelasPrevComplementarPanelNovo();
			painel.removerTodosEAdicionarPrimeiroEmBranco();
		}
	}
	
	/**
	 * Passing the same code as old and new, with the flag true, deletes every alimony dependent.
	 */
	private void verificarRemoverPensaoAlimenticiaNecessaria(CodigoReceita codigoReceita) {
		zerarPensaoAlimenticiaNecessaria(codigoReceita, codigoReceita, true);
	}
	
	/**
	 * Dependents are deleted only when the old code has the alimony deduction and the new one
	 * lacks it, or when the flag is set. If they are kept and decimoTerceiro goes from "T" to "F",
	 * each dependent's 13th-salary values are zeroed and saved instead.
	 */
	private void zerarPensaoAlimenticiaNecessaria(CodigoReceita codRecNovo,
			CodigoReceita codRecAnterior, boolean removerPACheckAlimentando) {		
		boolean removerPensaoAlimenticia = false;
		
		if (removerPACheckAlimentando) {
			removerPensaoAlimenticia = true;
		} else {
			removerPensaoAlimenticia = verificarExisteDeducaoPACodigoReceita(codRecAnterior);
			// procura sempre dedução PA no código de receita anterior para remover
			if (removerPensaoAlimenticia) {
				boolean encontrouPACodigoReceitaNovo = verificarExisteDeducaoPACodigoReceita(codRecNovo);
				// procura dedução PA no código de receita novo. Se encontrou não remove
				if (encontrouPACodigoReceitaNovo) {
					removerPensaoAlimenticia = false; // como encontrou deducao PA no codigo de receita novo nao deve remover deducao PA anterior
				}
			}
		}
		
		// Deletion covers both the rendimento and judicial tables, walking backwards so remove(i)
		// does not skip entries. Fundo/clube beneficiaries are not touched.
		if (removerPensaoAlimenticia) {
			int id = 0;
			BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
			PaDependentesBC paDependentesBC = PaDependentesBC.getInstance();
			if (( bf.getBeneficiario() instanceof BeneficiarioDeclarante) || (bf.getBeneficiario() instanceof BeneficiarioProcesso) )
			{
				if (bf.getBeneficiario() instanceof BeneficiarioDeclarante)
					bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
				else
					if (bf.getBeneficiario() instanceof BeneficiarioProcesso)
						bf.setTipoFontePagadora(ETipoFontePagadora.PROCESSO);
				if (getEntidade().getRendimentos() != null) {
					List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) bf.getRendimento()).getPaDependentes();
					for (int i = listaPensaoAlimenticia.size() - 1; i >= 0; i--) {
						id = listaPensaoAlimenticia.get(i).getPadepId();
						listaPensaoAlimenticia.remove(i);
						paDependentesBC.delete(id);
					}
				}
				if (getEntidade().getJudiciais() != null) {
					List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) bf.getJudicial()).getPaDependentes();
					for (int i = listaPensaoAlimenticia.size() - 1; i >= 0; i--) {
						id = listaPensaoAlimenticia.get(i).getPadepId();
						listaPensaoAlimenticia.remove(i);
						paDependentesBC.delete(id);
					}
				}
			}
		} else { // Se não deve remover deducao PA, remover valores da Deducao 13º campos 
			// Despite its name, this flag tests only the 13th-salary change "T" to "F".
			boolean mudouFempresp 		= ((codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && 
									  	   (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F")));
			if (mudouFempresp) {
				BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
				PaDependentesBC paDependentesBC = PaDependentesBC.getInstance();
				if (( bf.getBeneficiario() instanceof BeneficiarioDeclarante) || (bf.getBeneficiario() instanceof BeneficiarioProcesso) )
				{
					if (bf.getBeneficiario() instanceof BeneficiarioDeclarante) {
						bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
					} else {
						if (bf.getBeneficiario() instanceof BeneficiarioProcesso) {
							bf.setTipoFontePagadora(ETipoFontePagadora.PROCESSO);
						}
					}
					if (getEntidade().getRendimentos() != null) {
						List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) bf.getRendimento()).getPaDependentes();
						for (PaDependentes paDependentes : listaPensaoAlimenticia) {
							paDependentesBC.setValoresDecimoTerceiroPorColuna(new ValoresTabela(), paDependentes);
							paDependentesBC.salvar(paDependentes);
						}
					}
					if (getEntidade().getJudiciais() != null) {
						List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) bf.getJudicial()).getPaDependentes();
						for (PaDependentes paDependentes : listaPensaoAlimenticia) {
							paDependentesBC.setValoresDecimoTerceiroPorColuna(new ValoresTabela(), paDependentes);
							paDependentesBC.salvar(paDependentes);
						}
					}
				}
			}
		}
		// Atualizar componente da Tabela de Pensão Alimentícia
		// Remover todos os dependentes e adicionar a primeira linha do componente da visão
		if (removerPACheckAlimentando || ((codRecAnterior.temPensaoAlimenticia()) && (!codRecNovo.temPensaoAlimenticia()))) {
			// Alimony panel counterpart of the complementary-pension reset: all rows cleared, one
			// blank row added.
			ManterPensaoAlimenticiaPainel painel = (ManterPensaoAlimenticiaPainel) mbVisao.getTabelasPensAlimenPanelNovo();
			painel.removerTodosEAdicionarPrimeiroEmBranco();
		}		
	}
	
	/**
	 * Returns true when the code's deducao has an exact match for the DEDUCAO_PENSAO_ALIMENTICIA
	 * key. getDeducao must not be null.
	 */
	private boolean verificarExisteDeducaoPACodigoReceita(
			CodigoReceita codigoReceita) {
		boolean achou = false;
		String[] deducoes = codigoReceita.getDeducao().split(";");
		for (String d : deducoes)
		{
			if (d.equals(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA.getKey())) {
				achou = true;
				break;
			}
		}
		return achou;
	}

	/**
	 * true when the rendimento table, or failing that the judicial table, of a declarante or
	 * processo beneficiary holds at least one dependent. Fundo/clube beneficiaries always yield
	 * false.
	 */
	private boolean verificarExistePACadastrada(IBeneficiario entidade) {
		boolean achouPACadastrada = false;
		BeneficiarioFactory bf = new BeneficiarioFactory(entidade);
		if (( bf.getBeneficiario() instanceof BeneficiarioDeclarante) || (bf.getBeneficiario() instanceof BeneficiarioProcesso) )
		{
			if (bf.getBeneficiario() instanceof BeneficiarioDeclarante)
				bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
			else
				if (bf.getBeneficiario() instanceof BeneficiarioProcesso)
					bf.setTipoFontePagadora(ETipoFontePagadora.PROCESSO);
			if (entidade.getRendimentos() != null) {
				List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) bf.getRendimento()).getPaDependentes();
				achouPACadastrada = ((listaPensaoAlimenticia != null) && (listaPensaoAlimenticia.size() > 0));
			}
			
			// The judicial table is checked only if the rendimento table had none.
			if (achouPACadastrada)
				return true;
			
			if (entidade.getJudiciais() != null) {
				List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) bf.getJudicial()).getPaDependentes();
				achouPACadastrada = ((listaPensaoAlimenticia != null) && (listaPensaoAlimenticia.size() > 0));
			}
		}
		return achouPACadastrada;
	}
	
	/**
	 * Complementary-pension counterpart of verificarExistePACadastrada, counting PpValores rows
	 * instead of dependents.
	 */
	private boolean verificarExistePCCadastrada(IBeneficiario entidade) {
		boolean achouPCCadastrada = false;
		BeneficiarioFactory bf = new BeneficiarioFactory(entidade);
		if (( bf.getBeneficiario() instanceof BeneficiarioDeclarante) || (bf.getBeneficiario() instanceof BeneficiarioProcesso) )
		{
			if (bf.getBeneficiario() instanceof BeneficiarioDeclarante)
				bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
			else
				if (bf.getBeneficiario() instanceof BeneficiarioProcesso)
					bf.setTipoFontePagadora(ETipoFontePagadora.PROCESSO);
			if (entidade.getRendimentos() != null) {
				List<PpValores> listaPC = ((IPpValores) bf.getRendimento()).getPpValores();
				achouPCCadastrada = ((listaPC != null) && (listaPC.size() > 0));
			}
			
			if (achouPCCadastrada)
				return true;
			
			if (entidade.getJudiciais() != null) {
				List<PpValores> listaPC = ((IPpValores) bf.getJudicial()).getPpValores();
				achouPCCadastrada = ((listaPC != null) && (listaPC.size() > 0));
			}
		}
		return achouPCCadastrada;
	}
	
	/**
	 * For each isento key of the old code that the new code lacks, the matching column is zeroed
	 * and the beneficiary saved, once per key. getRendimentosIsentos must not be null on either
	 * code.
	 */
	private void zerarValoresIsento(CodigoReceita codRecNovo, CodigoReceita codRecAnterior) {		
		String[] dedAntigas = codRecAnterior.getRendimentosIsentos().split(";"), dedNovas = codRecNovo.getRendimentosIsentos().split(";");
		ECamposIsencao campoIsencao;
		for (String dedAntiga : dedAntigas)
		{
			boolean encontrou = false;
			for (String dedNova : dedNovas) {
				if (dedNova.equals(dedAntiga)) {
					encontrou = true;
					break;
				}
			}
			// Só zera as isenções que não existem no novo código de receita
			if (encontrou)
				continue;
			// Keys with no ECamposIsencao constant, or a beneficiary without an isento table, are
			// skipped.
			campoIsencao = ECamposIsencao.findByKey(dedAntiga);
			if ( (getEntidade().getIsentos() != null) && (campoIsencao != null) )
			{
				BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
				// Declarantes also lose their molestia flag and laudo date. Fundo/clube
				// beneficiaries keep theirs.
				if (bf.getBeneficiario() instanceof BeneficiarioDeclarante)
				{
					bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
					BdeIsento bdeIsento = ((BdeIsento)bf.getIsento());
					BdeIsentoBC bdeIsentoBC = BdeIsentoBC.getInstance();
					zerarValoresIsencao(bdeIsentoBC, bdeIsento, campoIsencao);
					// Limpar dados da molestia das colunas fixas
					limparCamposMolestia(bf);
					BeneficiarioDeclaranteBC benefDeclaranteBC = new BeneficiarioDeclaranteBC();
					benefDeclaranteBC.salvar(bf.getBeneficiario());
				}
				else if (bf.getBeneficiario() instanceof BeneficiarioFundoClube) {
					bf.setTipoFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
					BfcIsento bfcIsento = ((BfcIsento)bf.getIsento());
					BfcIsentoBC bfcIsentoBC = BfcIsentoBC.getInstance();
					zerarValoresIsencao(bfcIsentoBC, bfcIsento, campoIsencao);
					BeneficiarioFundoClubeBC benefFuncoClubeBC = new BeneficiarioFundoClubeBC();
					benefFuncoClubeBC.salvar(bf.getBeneficiario());
				}
			}
		}
	}
	
	/**
	 * Clears molestia on both the working copy and the factory's beneficiary, so a later
	 * cloneToEntidade does not copy the old flag back onto the entity.
	 */
	private void limparCamposMolestia(BeneficiarioFactory bf) {
		// Atualizar os campos da molestia no beneficiario
		cloneBeneficiario.setInMolestia(EMolestia.NAO.toChar());
		cloneBeneficiario.setDataLaudo("");
		bf.getBeneficiario().setInMolestia(EMolestia.NAO.toChar());
		bf.getBeneficiario().setDataLaudo("");
	}
	
	/**
	 * Overload of zerarValoresMolestia() for code changes. It acts only when an isento key dropped
	 * by the new code maps to ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA. It then zeroes that
	 * rendimento column, clears the molestia flags and saves, for declarante or fundo/clube.
	 */
	private void zerarValoresMolestia(CodigoReceita codRecNovo, CodigoReceita codRecAnterior) {
		String[] dedAntigas = codRecAnterior.getRendimentosIsentos().split(";");
		String[] dedNovas = codRecNovo.getRendimentosIsentos().split(";");
		ECamposRendimentos campoRendimento;
		for (String dedAntiga : dedAntigas)
		{
			boolean encontrou = false;
			for (String dedNova : dedNovas) {
				if (dedNova.equals(dedAntiga)) {
					encontrou = true;
					break;
				}
			}
			if (encontrou)
				continue;
			campoRendimento = ECamposRendimentos.findByKey(dedAntiga);
			if ( (getEntidade().getRendimentos() != null) && (campoRendimento != null) && (campoRendimento.equals(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA)))
			{
				BeneficiarioFactory beneficiarioFactory =  new BeneficiarioFactory(getEntidade());
				if ( beneficiarioFactory.getBeneficiario() instanceof BeneficiarioDeclarante )
				{
					beneficiarioFactory.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
					BdeRendimento bdeRendimento = (BdeRendimento)beneficiarioFactory.getRendimento();
					BdeRendimentoBC bdeRendimentoBC = BdeRendimentoBC.getInstance();
					bdeRendimentoBC.setValoresPorColuna(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, new ValoresTabela(), bdeRendimento );
					limparCamposMolestia(beneficiarioFactory);
					BeneficiarioDeclaranteBC benefDeclaranteBC = new BeneficiarioDeclaranteBC();
					benefDeclaranteBC.salvar(beneficiarioFactory.getBeneficiario());
				}
				else if ( beneficiarioFactory.getBeneficiario() instanceof BeneficiarioFundoClube )
				{
					beneficiarioFactory.setTipoFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
					BfcRendimento bfcRendimento = (BfcRendimento)beneficiarioFactory.getRendimento();
					BfcRendimentoBC bfcRendimentoBC = BfcRendimentoBC.getInstance();
					bfcRendimentoBC.setValoresPorColuna(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA, new ValoresTabela(), bfcRendimento);
					limparCamposMolestia(beneficiarioFactory);
					BeneficiarioFundoClubeBC beneficiarioBC = new BeneficiarioFundoClubeBC();
					beneficiarioBC.salvar(beneficiarioFactory.getBeneficiario()); 
				}
			}
		}		
	}

	/**
	 * Unlike the other isento helpers, this iterates the new code's keys and zeroes the
	 * 13th-salary part of each column that is still valid. It is called only after a "T" to "F"
	 * move.
	 */
	private void zerarValoresDecimoTerceiroIsento(CodigoReceita codRecNovo) {
		String[] dedNovas = codRecNovo.getRendimentosIsentos().split(";");
		ECamposIsencao campoIsencao;
		for (String dedNova : dedNovas)
		{
			campoIsencao = ECamposIsencao.findByKey(dedNova);
			if ( (getEntidade().getIsentos() != null) && (campoIsencao != null) && (codRecNovo.getRendimentosIsentos() != null) && (!codRecNovo.getRendimentosIsentos().isEmpty()))
			{
				BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(getEntidade());
				if (beneficiarioFactory.getBeneficiario() instanceof BeneficiarioDeclarante)
				{
					beneficiarioFactory.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
					BdeIsento bdeIsento = (BdeIsento)beneficiarioFactory.getIsento();
					BdeIsentoBC bdeIsentoBC = BdeIsentoBC.getInstance();
					bdeIsentoBC.setValoresDecimoTerceiroPorColuna(campoIsencao, new ValoresTabela(), bdeIsento);
					BeneficiarioDeclaranteBC benefDeclaranteBC = new BeneficiarioDeclaranteBC();
					benefDeclaranteBC.salvar(beneficiarioFactory.getBeneficiario());
				}
				else if (beneficiarioFactory.getBeneficiario() instanceof BeneficiarioFundoClube)
				{
					beneficiarioFactory.setTipoFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
					BfcIsento bfcIsento = (BfcIsento)beneficiarioFactory.getIsento();
					BfcIsentoBC bfcIsentoBC = BfcIsentoBC.getInstance();
					bfcIsentoBC.setValoresDecimoTerceiroPorColuna(campoIsencao, new ValoresTabela(), bfcIsento);
					BeneficiarioFundoClubeBC benefFundoClubeBC = new BeneficiarioFundoClubeBC();
					benefFundoClubeBC.salvar(beneficiarioFactory.getBeneficiario());
				}
			}
		}		
	}
	
	/**
	 * Compares each old deducao key with the new ones. A kept key has its 13th-salary values
	 * zeroed on a "T" to "F" move. A dropped key has its whole column zeroed. PREVIDENCIA_PRIVADA
	 * also clears every unidentified complementary-pension column. Example: old "X;Y", new "Y"
	 * zeroes all of X.
	 */
	private void verificarZerarValoresNecessariosRendimentoDeclarante(CodigoReceita codRecNovo, CodigoReceita codRecAnterior) {
		String[] dedAntigas = codRecAnterior.getDeducao().split(";");
		String[] dedNovas = codRecNovo.getDeducao().split(";");
		ECamposRendimentos campoRendimento;
		String dedNova;
		BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
		
		// Nothing happens without a rendimento table or for non-declarante beneficiaries.
		if (getEntidade().getRendimentos() != null)
		{
			if (!(bf.getBeneficiario() instanceof BeneficiarioDeclarante))
				return;
			
			for (String dedAntiga : dedAntigas)
			{
				// The factory setup is repeated for each key and gives the same table each time.
				bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
				BdeRendimento bdeRendimento = (BdeRendimento)bf.getRendimento();
				BdeRendimentoBC bc = BdeRendimentoBC.getInstance();
				campoRendimento = ECamposRendimentos.findByKey(dedAntiga);
				boolean encontrou = false;
				for (int i=0; i<dedNovas.length;i++)
				{
					dedNova = dedNovas[i];
					if (dedNova.equals(dedAntiga)) {
						encontrou = true;
						// Dedução mantida: zera apenas o 13º se deixou de existir
						if ((codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F"))) {
							// A kept key with no ECamposRendimentos constant is skipped.
							if (campoRendimento != null) {
								bc.setValoresDecimoTerceiroPorColuna(campoRendimento, new ValoresTabela(), bdeRendimento);
								if (campoRendimento.equals(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA)) {
									for (ECamposPrevidenciaComplementarNaoIdentificadoValores coluna : ECamposPrevidenciaComplementarNaoIdentificadoValores.values()) {
										bc.setValoresDecimoTerceiroPorColuna(coluna, new ValoresTabela(), bdeRendimento);
									}
								}
								BeneficiarioDeclaranteBC benefDeclaranteBC = new BeneficiarioDeclaranteBC();
								benefDeclaranteBC.salvar(bf.getBeneficiario());
							}
						}
						break;
					}
				}
				// A dropped key is passed to setValoresPorColuna even when findByKey returned
				// null, and the beneficiary is saved after each dropped key.
				if (!encontrou) {
					bc.setValoresPorColuna(campoRendimento, new ValoresTabela(), bdeRendimento);
					if ((campoRendimento != null) && (campoRendimento.equals(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA))) {
						for (ECamposPrevidenciaComplementarNaoIdentificadoValores coluna : ECamposPrevidenciaComplementarNaoIdentificadoValores.values()) {
							bc.setValoresPorColuna(coluna, new ValoresTabela(), bdeRendimento);
						}
					}
					
					BeneficiarioDeclaranteBC benefDeclaranteBC = new BeneficiarioDeclaranteBC();
					benefDeclaranteBC.salvar(bf.getBeneficiario());
				}
			}
		}
	}
	
	/**
	 * Zeroes the 13th-salary part of the two fixed rendimento columns and saves. It acts only when
	 * the factory returns a BdeRendimento, so it has no effect on other beneficiaries.
	 */
	private void zerarValoresDecimoTerceiroColunasFixasRendimentos() {
		BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
		bf.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
		if (bf.getRendimento() instanceof BdeRendimento) {
			BdeRendimento bdeRendimento = (BdeRendimento) bf.getRendimento();
			BdeRendimentoBC bc = BdeRendimentoBC.getInstance();
			bc.setValoresDecimoTerceiroPorColuna(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL, new ValoresTabela(), bdeRendimento);
			bc.setValoresDecimoTerceiroPorColuna(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO, new ValoresTabela(), bdeRendimento);
			BeneficiarioDeclaranteBC benefDeclaranteBC = new BeneficiarioDeclaranteBC();
			benefDeclaranteBC.salvar(bf.getBeneficiario());
		}
	}
	
	/**
	 * Acts only when the old code has subjudice "T" and the beneficiary is a declarante with a
	 * judicial table. All changes are saved once at the end.
	 */
	private void verificarZerarValoresNecessariosTributacaoExigibilidadeSuspensaDeclarante(CodigoReceita codRecNovo, CodigoReceita codRecAnterior) {
		
		BeneficiarioDeclaranteBC benefDeclaranteBC;
		// A code with subjudice not "T" had no suspended-tax values to clear.
		if (!(codRecAnterior.getSubjudice().equals("T"))) {
			return;
		}
		
		if (getEntidade() != null) {
			BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(getEntidade());
			if ((getEntidade().getJudiciais() != null) && (beneficiarioFactory.getBeneficiario() instanceof BeneficiarioDeclarante)) {					
				benefDeclaranteBC = new BeneficiarioDeclaranteBC();
				beneficiarioFactory.setTipoFontePagadora(ETipoFontePagadora.DECLARANTE);
				BdeJudicial bdeJudicial = ((BdeJudicial)beneficiarioFactory.getJudicial());
				BdeJudicialBC bdeJudicialBC = BdeJudicialBC.getInstance();
				// When the new code drops subjudice, the five fixed tax and compensation columns
				// are cleared in full.
				if (codRecNovo.getSubjudice().equals("F")) {
					bdeJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_IRRF, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresPorColuna(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresPorColuna(ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, new ValoresTabela(), bdeJudicial);
				}
				// Per-deduction handling mirrors the rendimento version, using ECamposTributacao
				// keys and the judicial table.
				String[] dedAntigas = codRecAnterior.getDeducao().split(";");
				String[] dedNovas = codRecNovo.getDeducao().split(";");
				ECamposTributacao campo;
				String dedNova;
				for (String dedAntiga : dedAntigas)
				{
					campo = ECamposTributacao.findByKey(dedAntiga);
					boolean encontrou = false;
					for (int i=0; i<dedNovas.length;i++)
					{
						dedNova = dedNovas[i];
						if (dedNova.equals(dedAntiga)) {
							encontrou = true;
							if ((codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F"))) {
								if (campo != null) {
									bdeJudicialBC.setValoresDecimoTerceiroPorColuna(campo, new ValoresTabela(), bdeJudicial);
									if (campo.equals(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA)) {
										for (ECamposPrevidenciaComplementarNaoIdentificadoValores coluna : ECamposPrevidenciaComplementarNaoIdentificadoValores.values()) {
											bdeJudicialBC.setValoresDecimoTerceiroPorColuna(coluna, new ValoresTabela(), bdeJudicial);
										}
									}							
								}
							}
							break;
						}
					}
					if (!encontrou) {
						bdeJudicialBC.setValoresPorColuna(campo, new ValoresTabela(), bdeJudicial);
						if ((campo != null) && (campo.equals(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA))) {
							for (ECamposPrevidenciaComplementarNaoIdentificadoValores coluna : ECamposPrevidenciaComplementarNaoIdentificadoValores.values()) {
								bdeJudicialBC.setValoresPorColuna(coluna, new ValoresTabela(), bdeJudicial);
							}
						}
					}
				}
				// On a "T" to "F" move the 13th-salary part of six fixed columns is also zeroed,
				// including COMPENSACAO_IMPOSTO_RETIDO, which the full clear above leaves alone.
				if ((codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F"))) {
					bdeJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_IRRF, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, new ValoresTabela(), bdeJudicial);
					bdeJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposCompensacao.COMPENSACAO_IMPOSTO_RETIDO, new ValoresTabela(), bdeJudicial);
				}
				// The save covers every change above, including the case where nothing changed.
				benefDeclaranteBC.salvar(beneficiarioFactory.getBeneficiario());
			}
		}
	}

	/**
	 * Fundo/clube counterpart of the declarante judicial cleanup. Same subjudice gate and fixed
	 * columns, but without the extra unidentified complementary-pension columns.
	 */
	private void zerarValoresTributacaoExigibilidadeSuspensaFundoClube(
			CodigoReceita codRecNovo, CodigoReceita codRecAnterior) {
		BeneficiarioFundoClubeBC beneficiarioFundoClubeBC;
		// Only codes with subjudice "T" can have suspended-tax values to clear.
		if (!(codRecAnterior.getSubjudice().equals("T")))
			return;
		
		if (getEntidade() != null)
		{
			BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(getEntidade());
			if ((getEntidade().getJudiciais() != null) && (beneficiarioFactory.getBeneficiario() instanceof BeneficiarioFundoClube)) {
				beneficiarioFundoClubeBC = new BeneficiarioFundoClubeBC();
				beneficiarioFactory.setTipoFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
				BfcJudicial bfcJudicial = ((BfcJudicial)beneficiarioFactory.getJudicial());
				BfcJudicialBC bfcJudicialBC = BfcJudicialBC.getInstance();
				// When the new code drops subjudice, the five fixed tax and compensation columns
				// are zeroed in full.
				if (codRecNovo.getSubjudice().equals("F"))
				{
					bfcJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresPorColuna(ECamposTributacao.TRIBUTACAO_IRRF, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresPorColuna(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresPorColuna(ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, new ValoresTabela(), bfcJudicial);
				}
				
				String[] dedAntigas = codRecAnterior.getDeducao().split(";");
				String[] dedNovas = codRecNovo.getDeducao().split(";");
				ECamposTributacao campo;
				for (String dedAntiga : dedAntigas)
				{
					campo = ECamposTributacao.findByKey(dedAntiga);
					boolean encontrou = false;
					for (String dedNova : dedNovas)
					{
						if (dedNova.equals(dedAntiga))
						{
							encontrou = true;
							if ((codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F")))
							{
								if (campo != null)
									bfcJudicialBC.setValoresDecimoTerceiroPorColuna(campo, new ValoresTabela(), bfcJudicial);
							}
							break;
						}
					}
					if (!encontrou)
						bfcJudicialBC.setValoresPorColuna(campo, new ValoresTabela(), bfcJudicial);
				}
				// Same six 13th-salary columns as the declarante version.
				if ((codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F")))
				{
					bfcJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_IRRF, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES, new ValoresTabela(), bfcJudicial);
					bfcJudicialBC.setValoresDecimoTerceiroPorColuna(ECamposCompensacao.COMPENSACAO_IMPOSTO_RETIDO, new ValoresTabela(), bfcJudicial);
				}
				// Saved once at the end, whether or not any column changed.
				beneficiarioFundoClubeBC.salvar(beneficiarioFactory.getBeneficiario());
			}
		}		
	}

	/**
	 * Only the 13th-salary part of four fixed columns is cleared, on a "T" to "F" move. The
	 * beneficiary is saved whenever a rendimento table exists, even when nothing was cleared.
	 */
	private void zerarValoresRendimentosFundoClube(CodigoReceita codRecNovo, CodigoReceita codRecAnterior) {
		BeneficiarioFundoClubeBC beneficiarioBC;
		if (getEntidade().getRendimentos() != null)
		{
			BeneficiarioFactory beneficiarioFactory = new BeneficiarioFactory(getEntidade());
			if ( ! (beneficiarioFactory.getBeneficiario() instanceof BeneficiarioFundoClube ) )
				return;
			beneficiarioFactory.setTipoFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
			// The rendimento table is taken straight from the entity and cast, not through the
			// factory.
			BfcRendimento bfcRendimento = (BfcRendimento)getEntidade().getRendimentos();
			BfcRendimentoBC bfcRendimentoBC = BfcRendimentoBC.getInstance();
			if ((codRecAnterior.getDecimoTerceiro().equalsIgnoreCase("T")) && (codRecNovo.getDecimoTerceiro().equalsIgnoreCase("F")))
			{
				bfcRendimentoBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL, new ValoresTabela(), bfcRendimento);
				bfcRendimentoBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_IRRF, new ValoresTabela(), bfcRendimento);
				bfcRendimentoBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_DEPENDENTES, new ValoresTabela(), bfcRendimento);
				bfcRendimentoBC.setValoresDecimoTerceiroPorColuna(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL, new ValoresTabela(), bfcRendimento);
			}						
			// Saves the beneficiary whether or not the 13th-salary clear above ran.
			beneficiarioBC = new BeneficiarioFundoClubeBC();			
			beneficiarioBC.salvar(beneficiarioFactory.getBeneficiario());
		}
	}

	private void verificarZerarValoresProcesso(String niAtual, String niOld) {
		BeneficiarioFactory bf = new BeneficiarioFactory(getEntidade());
		// Numero Total Sem Retencao Irrf
		if (getEntidade().getIsentos() != null)
		{
			// Any NI change on a process beneficiary zeroes the annual no-withholding value, when
			// an isento table exists.
			bf.setTipoFontePagadora(ETipoFontePagadora.PROCESSO);
			BprIsento bprisento = (BprIsento)bf.getIsento();
			bprisento.setVlAnualSemRetencaoIrFonte(0.0);
		}
		// Colunas Fixas no Rendimento
		if (UtilitariosString.pfOuPj(niAtual).equals(ETipoNi.PJ.getTipoNi()) && UtilitariosString.pfOuPj(niOld).equals(ETipoNi.PF.getTipoNi()) )
		{
			// The heavy reset runs only when the NI moves from PF to PJ. Every rendimento column
			// except the two deduction columns is cleared, including molestia, which also clears
			// the flag and laudo on the copy and the factory's beneficiary. Every unidentified
			// complementary-pension column is cleared too.
			BprRendimento bprRendimento = (BprRendimento)bf.getRendimento();
			BprRendimentoBC bcRendimento = new BprRendimentoBC();
			for (ECamposRendimentos coluna: ECamposRendimentos.values() ) {
				if (!coluna.equals(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL) && !coluna.equals(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO))
				{
					if (coluna.equals(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA))
					{
						bf.getBeneficiario().setInMolestia(EMolestia.NAO.toChar());
						bf.getBeneficiario().setDataLaudo("");
						cloneBeneficiario.setInMolestia(EMolestia.NAO.toChar());
						cloneBeneficiario.setDataLaudo("");
					}
					bcRendimento.setValoresPorColuna(coluna, new ValoresTabela(), bprRendimento);
				}
			}
			for (ECamposPrevidenciaComplementarNaoIdentificadoValores coluna : ECamposPrevidenciaComplementarNaoIdentificadoValores.values())
				bcRendimento.setValoresPorColuna(coluna, new ValoresTabela(), bprRendimento);
			
			// Colunas Fixas no Judicial
			BprJudicial bprJudicial = (BprJudicial)bf.getJudicial();
			// The judicial table loses every compensation, tax and unidentified
			// complementary-pension column.
			BprJudicialBC bcJudicial = new BprJudicialBC();
			for (ECamposCompensacao coluna : ECamposCompensacao.values())
			{
				bcJudicial.setValoresPorColuna(coluna, new ValoresTabela(), bprJudicial);
			}
			for (ECamposTributacao coluna : ECamposTributacao.values())
			{
				bcJudicial.setValoresPorColuna(coluna, new ValoresTabela(), bprJudicial);
			}
			for (ECamposPrevidenciaComplementarNaoIdentificadoValores coluna : ECamposPrevidenciaComplementarNaoIdentificadoValores.values())
				bcJudicial.setValoresPorColuna(coluna, new ValoresTabela(), bprJudicial);
			
		}
		// The process beneficiary is saved even when only the no-withholding value, or nothing,
		// changed.
		BeneficiarioProcessoBC benefProcessoBC = new BeneficiarioProcessoBC();
		benefProcessoBC.salvar(bf.getBeneficiario());
	}

	/**
	 * Zeroes column campo of tabela through the given table business class. The switch chooses
	 * between setting a single annual value and setting the full ValoresTabela.
	 */
	private void zerarValoresIsencao(ITabelasBC bc, ITabela tabela, ECamposIsencao campo) {
		for (ECamposIsencao e : ECamposIsencao.values())
		{
			switch (e)
			{
				case ISENCAO_OUTROS:
				case ISENCAO_LUCROS_E_DIVIDENDOS:
				case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
				case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:					
					bc.setValorAnualPorColuna(campo, new Double(0), tabela);
					break;
				case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
				case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
				case ISENCAO_DIARIA_AJUDA_CUSTO:
				case ISENCAO_ABONO_PECUNIARIO:
				case ISENCAO_BOLSA_ESTUDO_MEDICO:
				case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
				case ISENCAO_RESGATE_PREVID_MOLESTIA:
				case ISENCAO_JUROS_ATRASO_REMUNERACAO:
					bc.setValoresPorColuna(campo, new ValoresTabela(), tabela);
					break;
			}
		}
		// ISENCAO_OUTROS also has a free-text description, which is emptied.
		if (campo.equals(ECamposIsencao.ISENCAO_OUTROS))
			bc.setStringPorColuna(ECamposIsencao.ISENCAO_OUTROS_DESCRICAO, "", tabela);
	}

	/**
	 * Outside the process screen a form is empty only when NI, name and code are all blank.
	 */
	@Override
	public boolean todosCamposEmBranco() {
		// Process screens check only NI and name, because their code is locked and may already be
		// filled.
		if (mbVisao.getViewOption() != EViewOption.PROCESSO_BENEFICIARIOS)
			return ( mbVisao.getNi().isEmpty() &&
					 mbVisao.getNome().isEmpty() &&
					 mbVisao.getCdReceita().isEmpty() );
		return ( mbVisao.getNi().isEmpty() && mbVisao.getNome().isEmpty() );
	}
}
