/*
 * Drives a search dialog over the declaration's records. The constructor wires the view, loads the
 * retention codes allowed for the calling screen and opens the dialog. OKTratador then checks the
 * typed NI and runs the one search routine chosen by the caller view option. Each routine reads
 * its filters from the view, queries one or more business classes, merges the results into a list
 * for a single grid, and warns when there are too many results or none. posicionarTratador turns
 * the selected row into an OndePosicionar target for that same caller option and hands it to
 * posicionar. The visaoChamador field, fixed at construction, is the state every handler branches
 * on, and all results flow through the shared pesquisarBeneficiarioVisao.
 */
package serpro.dirf.pgd.controller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidadorUtils;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarProcessoDialog;
import serpro.dirf.pgd.view.pesquisa.PesquisarRRADialog;
import serpro.dirf.pgd.view.pesquisa.PesquisarTitularDependenteDialog;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Implements the search dialog's controller contract. A null caller option means a general
 * beneficiary search across every paying-source kind; any other option narrows both the searches
 * and the positioning to one screen's records.
 */
public class PesquisarBeneficiarioControlador extends Controlador implements IPesquisarBeneficiarioControlador {

	/**
	 * The view passed to the constructor, cast once to the search view interface. It is
	 * package-private, so code in the same package can reach it too.
	 */
	IPesquisarBeneficiarioVisao pesquisarBeneficiarioVisao;

	/**
	 * Business classes used as query backends. Most are created for each controller; FundoClubeBC,
	 * DependenteBC, PaDependentesBC and PpValoresBC are taken from getInstance instead.
	 */
	private BeneficiarioDeclaranteBC beneficiarioD;
	private BeneficiarioFundoClubeBC beneficiarioFC;
	private BeneficiarioProcessoBC beneficiarioP;
	private ComprovanteBC comprovanteBC;
	private RendimentosPagosResidentesExteriorBC rendimentosPREBC;
	private FundoClubeBC fundoClubeBC;
	private ProcessoBC processoBC;
	private SociedadeContaParticipacaoBC sociedadeBC;
	private RendimentosRecebidosAcumuladamenteDeclaranteBC rraDeclaranteBC;
	private RendimentosRecebidosAcumuladamenteProcessoBC rraProcessoBC;
	private OperadoraBC operadoraBC;
	private TitularBC titularBC;
	private DependenteBC dependenteBC;
	private PaDependentesBC paDependentesBC;
	private PpValoresBC ppValoresBC;
	private TitularReembolsoBC titularReembolsoBC;
	private DependenteReembolsoBC dependenteReembolsoBC;
	private RendimentosImunesIsentosBC riiBC;
	/**
	 * Option of the screen that opened the search. It is set once in the constructor and read by
	 * OKTratador, posicionarTratador, habilitarAvancar and pesquisarSubGrid to pick their
	 * behaviour; null selects the general search.
	 */
	private EViewOption visaoChamador;

	public PesquisarBeneficiarioControlador(IVisao visao, ObjetoNegocio objetoNegocio, EViewOption visaoChamador) {

		super(visao, objetoNegocio);
		this.visaoChamador = visaoChamador;
		// The cast requires the given view to implement IPesquisarBeneficiarioVisao. Otherwise
		// construction fails with ClassCastException before any business object is built.
		pesquisarBeneficiarioVisao = (IPesquisarBeneficiarioVisao) visao;
		beneficiarioD = new BeneficiarioDeclaranteBC();
		beneficiarioFC = new BeneficiarioFundoClubeBC();
		beneficiarioP = new BeneficiarioProcessoBC();
		// getInstance is used here and for the other three shared business classes, so those
		// objects are not owned by this controller.
		fundoClubeBC = FundoClubeBC.getInstance();
		processoBC = new ProcessoBC();
		comprovanteBC = new ComprovanteBC();
		rendimentosPREBC = new RendimentosPagosResidentesExteriorBC();
		sociedadeBC = new SociedadeContaParticipacaoBC();
		rraDeclaranteBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		rraProcessoBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
		operadoraBC = new OperadoraBC();
		titularBC = new TitularBC();
		dependenteBC = DependenteBC.getInstance();
		titularReembolsoBC = new TitularReembolsoBC();
		dependenteReembolsoBC = new DependenteReembolsoBC();
		paDependentesBC = PaDependentesBC.getInstance();
		ppValoresBC = PpValoresBC.getInstance();
		riiBC = new RendimentosImunesIsentosBC();

		// Registers this controller on the view before the code list is set and before abrir, so
		// the dialog already has its controller when it opens.
		visao.setControlador(this);

		// Collects the paying-source kinds whose retention codes the dialog offers. For example, a
		// call from DECLARANTE_BENEFICIARIOS yields two entries, DECLARANTE and RRA_DECLARANTE.
		// Caller options not listed below leave the set empty.
		HashSet<String> fontesPagadoras = new HashSet<>();

		// A null caller means the general search, which spans declarant, fund or club, process and
		// both RRA sources, matching the five queries run by pesquisarBeneficiario.
		if(visaoChamador == null){
			fontesPagadoras.add(ETipoFontePagadora.DECLARANTE.toString());
			fontesPagadoras.add(ETipoFontePagadora.FUNDO_CLUBE.toString());
			fontesPagadoras.add(ETipoFontePagadora.PROCESSO.toString());
			fontesPagadoras.add(ETipoFontePagadora.RRA_DECLARANTE.toString());
			fontesPagadoras.add(ETipoFontePagadora.RRA_PROCESSO.toString());
		}else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS)){
			fontesPagadoras.add(ETipoFontePagadora.DECLARANTE.toString());
			fontesPagadoras.add(ETipoFontePagadora.RRA_DECLARANTE.toString());
		}else if (visaoChamador.equals(EViewOption.FUNDO_CLUBE_BENEFICIARIOS)){
			fontesPagadoras.add(ETipoFontePagadora.FUNDO_CLUBE.toString());
		}else if (visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS)){
			fontesPagadoras.add(ETipoFontePagadora.PROCESSO.toString());
		}else if (visaoChamador.equals(EViewOption.DECLARANTE_RII)){
			fontesPagadoras.add(ETipoFontePagadora.RII.toString());
		}

		// The set is created just above, so it is never null here. For caller options with no
		// matching branch it is empty, and the code list on the view is left untouched.
		if(!(fontesPagadoras == null || fontesPagadoras.isEmpty())){
			// The paying-source names are passed as strings from ETipoFontePagadora.toString, so
			// the static lookup receives names rather than enum values.
			List<CodigoReceita> lista = CodigoReceitaBC.getListaParaBeneficiario(fontesPagadoras);
			// Adiciona códigos de receita
			pesquisarBeneficiarioVisao.setListaCodigosRetencao(lista);
		}

		// abrir is called last, after the controller and the code list are in place.
		visao.abrir();

	}

	/**
	 * Runs the search for the current filters. It clears every result grid, stops if the NI fails
	 * verificaPreenchimento, then dispatches on visaoChamador to one search routine. Several
	 * option groups share a routine; for example, all four DECLARANTE_..._PREV options go to
	 * pesquisarPrevidenciaDeclarante. An option with no branch only clears the grids.
	 */
	@Override
	public void OKTratador() {

		// Clearing first means that a rejected NI or an unmatched option still leaves the grids
		// empty instead of showing the previous search's rows.
		this.limparResultado();

		if (verificaPreenchimento()) {
			// The null test comes first because every later branch calls equals on visaoChamador.
			if (visaoChamador == null) {
				pesquisarBeneficiario();
			} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS)) {
				pesquisarBeneficiarioDeclarante();
			} else if (visaoChamador.equals(EViewOption.FUNDO_CLUBE_BENEFICIARIOS)) {
				pesquisarBeneficiarioFC();
			} else if (visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS)) {
				pesquisarBeneficiarioProc();
			} else if (visaoChamador.equals(EViewOption.FUNDO_CLUBE)) {
				pesquisarFundoClube();
			} else if (visaoChamador.equals(EViewOption.PROCESSO)) {
				pesquisarProcesso();
			} else if (visaoChamador.equals(EViewOption.COMPROVANTE)) {
				pesquisarComprovante();
			} else if (visaoChamador.equals(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES)) {
				pesquisarRRE();
			} else if (visaoChamador.equals(EViewOption.SCP)) {
				pesquisarSCP();
			} else if (visaoChamador.equals(EViewOption.DECLARANTE_RRA)) {
				pesquisarRRADeclarante();
			} else if (visaoChamador.equals(EViewOption.PROCESSO_RRA)) {
				pesquisarRRAProcesso();
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE)) {
				pesquisarOperadoraPS();
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE_TITULAR)) {
				pesquisarTitularPS();
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR)) {
				pesquisarTitularDependentePS();
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE_PESQUISA_REEMBOLSO)) {
				pesquisarReembolso();
			} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
				pesquisarAlimentandoDeclarante();
			} else if (visaoChamador.equals(EViewOption.DECLARANTE_RRA_ALIM)) {
				pesquisarAlimentandoRRADeclarante();
			} else if (visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
				pesquisarAlimentandoProcesso();
			} else if (visaoChamador.equals(EViewOption.PROCESSO_RRA_ALIM)) {
				pesquisarAlimentandoRRAProcesso();
			} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
				pesquisarPrevidenciaDeclarante();
			} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR)) {
				pesquisarPrevidenciaComplementar();
			} else if (visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
				pesquisarPrevidenciaProcesso();
			}else if (visaoChamador.equals(EViewOption.DECLARANTE_RII)) {
				pesquisarRII();
			}
		}
	}

	/**
	 * Returns false and shows a message when the NI cannot be used. With the COMPLETO option, a
	 * non-empty NI must have exactly the CPF or CNPJ length after special characters are removed.
	 * An NI of CPF length must then pass ValidadorUtils.isValidoNi for PF, and one of CNPJ length
	 * the same check for PJ. Every other case is accepted, including an empty NI or a
	 * partial-search option with any other length.
	 */
	private boolean verificaPreenchimento() {
		// Special characters are removed before measuring, so a masked entry and an unmasked one
		// of the same NI give the same length.
		String ni = UtilitariosString.formataRemocaoCaracteresEspeciais(pesquisarBeneficiarioVisao.getParamNI().trim());
		// Only the COMPLETO option demands a full-length NI; the other options accept shorter
		// values, but the check-digit tests below still apply to them.
		if (pesquisarBeneficiarioVisao.getOpcaoPesquisaNI() != null
				&& (pesquisarBeneficiarioVisao.getOpcaoPesquisaNI().equals(ETipoPesquisaNI.COMPLETO)
						&& !ni.isEmpty())
				&& !(ni.length() == Constantes.TAMANHO_TOTAL_CPF || ni.length() == Constantes.TAMANHO_TOTAL_CNPJ)) {
			// For the previdência complementar caller, the wrong-length message is MSG078_INT, the
			// same one shown for an invalid CNPJ, instead of MSG076_INT.
			if (visaoChamador != null && visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR)) {
				// Messages echo the trimmed text as typed, mask included, not the stripped value
				// that was measured.
				ExibidorErro.exibir(EMensagem.MSG078_INT, pesquisarBeneficiarioVisao.getParamNI().trim());
			} else {
				ExibidorErro.exibir(EMensagem.MSG076_INT, pesquisarBeneficiarioVisao.getParamNI().trim());
			}
			return false;
		} else if ((ni.length() == Constantes.TAMANHO_TOTAL_CPF) && !ValidadorUtils.isValidoNi(ETipoNi.PF, ni)) {
			ExibidorErro.exibir(EMensagem.MSG077_INT, pesquisarBeneficiarioVisao.getParamNI().trim());
			return false;
		} else if ((ni.length() == Constantes.TAMANHO_TOTAL_CNPJ) && !ValidadorUtils.isValidoNi(ETipoNi.PJ, ni)) {
			ExibidorErro.exibir(EMensagem.MSG078_INT, pesquisarBeneficiarioVisao.getParamNI().trim());
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Sets every result list on the view to null, including lists the current caller never fills,
	 * so no grid keeps rows from an earlier search.
	 */
	private void limparResultado() {

		pesquisarBeneficiarioVisao.setListaBeneficiario(null);
		pesquisarBeneficiarioVisao.setListaComprovante(null);
		pesquisarBeneficiarioVisao.setListaFundoClube(null);
		pesquisarBeneficiarioVisao.setListaObjeto(null);
		pesquisarBeneficiarioVisao.setListaOperadora(null);
		pesquisarBeneficiarioVisao.setListaProcesso(null);
		pesquisarBeneficiarioVisao.setListaRendimentosExterior(null);
		pesquisarBeneficiarioVisao.setListaRRADeclarante(null);
		pesquisarBeneficiarioVisao.setListaRRAProcesso(null);
		pesquisarBeneficiarioVisao.setListaSCP(null);
		pesquisarBeneficiarioVisao.setListaTitDep(null);
		pesquisarBeneficiarioVisao.setListaTitular(null);
		pesquisarBeneficiarioVisao.setListaRII(null);

	}

	/**
	 * General search used when there is no caller option. It runs the declarant, fund or club and
	 * process beneficiary searches and the two RRA searches with the same NI, name and
	 * retention-code filters. Their results are appended in that order into one list for the
	 * beneficiary grid.
	 */
	private void pesquisarBeneficiario() {

		// The five result lists are kept apart so that each can be tested separately against
		// LIMITE_REGISTROS after merging.
		List<? extends IBeneficiario> listaBD = null;
		List<? extends IBeneficiario> listaBFC = null;
		List<? extends IBeneficiario> listaBP = null;
		List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRADec = null;
		List<RendimentosRecebidosAcumuladamenteProcesso> listaRRAProc = null;

		List<Object> listaFinal = new ArrayList<Object>();
		// Resolved once and shared by all five queries; it is -1 when getIdPessoa finds no stored
		// person for the option and NI.
		int id = getIdPessoa();

		listaBD = beneficiarioD.pesquisarBeneficiarios(id, pesquisarBeneficiarioVisao.getCdRetencao(),
				pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true);

		listaBFC = beneficiarioFC.pesquisarBeneficiarios(id,
				pesquisarBeneficiarioVisao.getCdRetencao(), pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true);

		listaBP = beneficiarioP.pesquisarBeneficiarios(id, pesquisarBeneficiarioVisao.getCdRetencao(),
				pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true);

		// The view's NI and name fill the first filter pair here, the pair that
		// pesquisarRRADeclarante fills from the dialog's beneficiary CPF and name. The second pair
		// and the getProcessoReq position get empty strings and nulls, leaving the process option
		// and retention code from the view.
		listaRRADec = rraDeclaranteBC.pesquisarRRA(id, pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", null, "", null, "",
				pesquisarBeneficiarioVisao.getOpcaoPesquisaProcesso(), pesquisarBeneficiarioVisao.getCdRetencao(), true);

		listaRRAProc = rraProcessoBC.pesquisarRRA(id, pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", null, "", null, "",
				pesquisarBeneficiarioVisao.getOpcaoPesquisaProcesso(), pesquisarBeneficiarioVisao.getCdRetencao(),
				true);

		// Each list is appended only when non-null, so a source that returns null adds nothing to
		// the grid.
		if (listaBD != null) {
			listaFinal.addAll(listaBD);
		}
		if (listaBFC != null) {
			listaFinal.addAll(listaBFC);
		}
		if (listaBP != null) {
			listaFinal.addAll(listaBP);
		}
		if (listaRRADec != null) {
			listaFinal.addAll(listaRRADec);
		}
		if (listaRRAProc != null) {
			listaFinal.addAll(listaRRAProc);
		}

		// Shows a single refine warning if any source reached LIMITE_REGISTROS. The fixed count
		// 1001 is passed because the limit test was already made here, so the message reports the
		// limit, not which source reached it.
		if ((listaBD != null && listaBD.size() >= Constantes.LIMITE_REGISTROS) || listaBFC.size() >= Constantes.LIMITE_REGISTROS || listaBP.size() >= Constantes.LIMITE_REGISTROS || listaRRADec.size() >= Constantes.LIMITE_REGISTROS
				|| listaRRAProc.size() >= Constantes.LIMITE_REGISTROS) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		// The grid receives the merged list even after the refine warning, so the returned rows
		// stay visible.
		pesquisarBeneficiarioVisao.setListaBeneficiario(listaFinal);

		// The empty-result message is based on the merged list, so it appears only when all five
		// sources returned nothing.
		tratarMensagemNenhumResultado(listaFinal.isEmpty());
	}

	/**
	 * Searches only the declarant's beneficiaries. The list size goes straight to
	 * tratarMensagemRefinarPesquisa, which warns when it reaches LIMITE_REGISTROS.
	 */
	private void pesquisarBeneficiarioDeclarante() {

		List<? extends IBeneficiario> listaBD = null;
		List<Object> listaFinal = new ArrayList<Object>();

		// getIdPessoa is evaluated inline here, with the view's retention code and the same fixed
		// 0 and true arguments used by the general search.
		listaBD = beneficiarioD.pesquisarBeneficiarios(getIdPessoa(), pesquisarBeneficiarioVisao.getCdRetencao(),
				pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true);

		tratarMensagemRefinarPesquisa(listaBD.size(), null);

		listaFinal.addAll(listaBD);

		pesquisarBeneficiarioVisao.setListaBeneficiario(listaFinal);

		// Tests listaBD rather than listaFinal; both hold the same rows at this point.
		tratarMensagemNenhumResultado(listaBD.isEmpty());

	}

	/**
	 * Same flow as pesquisarBeneficiarioDeclarante, but against fund or club beneficiaries.
	 */
	private void pesquisarBeneficiarioFC() {

		List<? extends IBeneficiario> listaBFC = null;
		List<Object> listaFinal = new ArrayList<Object>();

		listaBFC = beneficiarioFC.pesquisarBeneficiarios(getIdPessoa(),
				pesquisarBeneficiarioVisao.getCdRetencao(), pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true);

		tratarMensagemRefinarPesquisa(listaBFC.size(), null);

		listaFinal.addAll(listaBFC);

		pesquisarBeneficiarioVisao.setListaBeneficiario(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Same flow as pesquisarBeneficiarioDeclarante, but against process beneficiaries.
	 */
	private void pesquisarBeneficiarioProc() {

		List<? extends IBeneficiario> listaBP = null;
		List<Object> listaFinal = new ArrayList<Object>();

		listaBP = beneficiarioP.pesquisarBeneficiarios(getIdPessoa(),
				pesquisarBeneficiarioVisao.getCdRetencao(), pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true);

		tratarMensagemRefinarPesquisa(listaBP.size(), null);

		listaFinal.addAll(listaBP);

		pesquisarBeneficiarioVisao.setListaBeneficiario(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Searches funds or clubs themselves by NI and name, not their beneficiaries. The grid list is
	 * set before the warnings are raised.
	 */
	private void pesquisarFundoClube() {

		List<FundoClube> listaFC = null;

		listaFC = fundoClubeBC.pesquisarFundoClube(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), true);

		pesquisarBeneficiarioVisao.setListaFundoClube(listaFC);

		tratarMensagemRefinarPesquisa(listaFC.size(), null);

		tratarMensagemNenhumResultado(listaFC.isEmpty());

	}

	/**
	 * Searches processes. Besides the shared NI and name filters, it needs the process number and
	 * the two process filter options, read by casting the view to PesquisarProcessoDialog. The
	 * PROCESSO caller option therefore requires that dialog class.
	 */
	private void pesquisarProcesso() {

		List<Processo> listaP = null;

		listaP = processoBC.pesquisarProcesso(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(),
				((PesquisarProcessoDialog) pesquisarBeneficiarioVisao).getNumeroProcesso(),
				((PesquisarProcessoDialog) pesquisarBeneficiarioVisao).getTipoPesquisaTipoProcesso(),
				((PesquisarProcessoDialog) pesquisarBeneficiarioVisao).getTipoPesquisaNumProcesso(), true);

		pesquisarBeneficiarioVisao.setListaProcesso(listaP);

		tratarMensagemRefinarPesquisa(listaP.size(), null);

		tratarMensagemNenhumResultado(listaP.isEmpty());

	}

	/**
	 * Lists receipts by beneficiary NI and name. An empty result shows its own message,
	 * MSG763_INT, instead of MSG283_INT.
	 */
	private void pesquisarComprovante() {

		List<Comprovante> listaC = null;

		listaC = comprovanteBC.listarComprovantePorBeneficiario(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), true);

		tratarMensagemRefinarPesquisa(listaC.size(), null);

		pesquisarBeneficiarioVisao.setListaComprovante(listaC);

		tratarMensagemNenhumResultadoComprovante(listaC.isEmpty());

	}

	/**
	 * Searches income paid to residents abroad, filtered by NI type, country,
	 * getParamNumeroIdentFiscal, NI and name. No NI or name search option is passed to this query.
	 */
	private void pesquisarRRE() {

		List<RendimentosPagosResidentesExterior> listaR = null;

		listaR = rendimentosPREBC.pesquisarRendimentos(pesquisarBeneficiarioVisao.getTipoNi(),
				pesquisarBeneficiarioVisao.getPais(), pesquisarBeneficiarioVisao.getParamNumeroIdentFiscal(),
				pesquisarBeneficiarioVisao.getParamNI(), pesquisarBeneficiarioVisao.getParamNome(), true);

		tratarMensagemRefinarPesquisa(listaR.size(), null);

		pesquisarBeneficiarioVisao.setListaRendimentosExterior(listaR);

		tratarMensagemNenhumResultado(listaR.isEmpty());

	}

	/**
	 * Searches SCP records by NI and name, with the usual refine and empty-result warnings.
	 */
	private void pesquisarSCP() {

		List<SociedadeContaParticipacao> listaSCP = null;

		listaSCP = sociedadeBC.pesquisarSCP(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), true);

		tratarMensagemRefinarPesquisa(listaSCP.size(), null);

		pesquisarBeneficiarioVisao.setListaSCP(listaSCP);

		tratarMensagemNenhumResultado(listaSCP.isEmpty());

	}

	/**
	 * Same pattern for RendimentosImunesIsentos records, filling the RII grid. This is the only
	 * search tied to the DECLARANTE_RII option, which also limits the retention codes to RII.
	 */
	private void pesquisarRII() {

		List<RendimentosImunesIsentos> listaRII = null;

		listaRII = riiBC.pesquisarRII(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), true);

		tratarMensagemRefinarPesquisa(listaRII.size(), null);

		pesquisarBeneficiarioVisao.setListaRII(listaRII);

		tratarMensagemNenhumResultado(listaRII.isEmpty());

	}

	/**
	 * Searches the declarant's RRA records. The beneficiary CPF, the beneficiary name and
	 * getProcessoReq come from PesquisarRRADialog, and the view's NI and name filters follow as a
	 * second pair. The DECLARANTE_RRA option therefore requires that dialog.
	 */
	private void pesquisarRRADeclarante() {

		List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRA = null;

		listaRRA = rraDeclaranteBC.pesquisarRRA(getIdPessoa(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getCpfBenef(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getTipoPesquisaCpfBenef(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getNomeBenef(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getTipoPesquisaNomeBenef(),
				pesquisarBeneficiarioVisao.getParamNI(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(),
				pesquisarBeneficiarioVisao.getParamNome(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getProcessoReq(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaProcesso(), "", true);

		tratarMensagemRefinarPesquisa(listaRRA.size(), null);

		pesquisarBeneficiarioVisao.setListaRRADeclarante(listaRRA);

		tratarMensagemNenhumResultado(listaRRA.isEmpty());

	}

	/**
	 * Same as pesquisarRRADeclarante, but against the process-side RRA business class and grid.
	 */
	private void pesquisarRRAProcesso() {

		List<RendimentosRecebidosAcumuladamenteProcesso> listaRRA = null;

		listaRRA = rraProcessoBC.pesquisarRRA(getIdPessoa(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getCpfBenef(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getTipoPesquisaCpfBenef(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getNomeBenef(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getTipoPesquisaNomeBenef(),
				pesquisarBeneficiarioVisao.getParamNI(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(),
				pesquisarBeneficiarioVisao.getParamNome(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(),
				((PesquisarRRADialog) pesquisarBeneficiarioVisao).getProcessoReq(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaProcesso(), "", true);

		tratarMensagemRefinarPesquisa(listaRRA.size(), null);

		pesquisarBeneficiarioVisao.setListaRRAProcesso(listaRRA);

		tratarMensagemNenhumResultado(listaRRA.isEmpty());

	}

	/**
	 * Searches operators with fixed search modes. The NI mode is always PARTE_INICIAL_CNPJ and the
	 * name mode CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME, so the options selected on the view are
	 * not used. The getParamANS value is passed as an extra filter.
	 */
	private void pesquisarOperadoraPS() {

		List<Operadora> listaOp = null;

		listaOp = operadoraBC.pesquisarOperadora(pesquisarBeneficiarioVisao.getParamNI(),
				ETipoPesquisaNI.PARTE_INICIAL_CNPJ, pesquisarBeneficiarioVisao.getParamNome(),
				ETipoPesquisaNome.CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME,
				pesquisarBeneficiarioVisao.getParamANS(), true);

		tratarMensagemRefinarPesquisa(listaOp.size(), null);

		pesquisarBeneficiarioVisao.setListaOperadora(listaOp);

		tratarMensagemNenhumResultado(listaOp.isEmpty());

	}

	/**
	 * Searches holders with the NI mode fixed to PARTE_INICIAL_CPF and the name mode to
	 * CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME. The operator chosen on the view is passed as an
	 * extra filter.
	 */
	private void pesquisarTitularPS() {

		List<Titular> listaTit = null;

		listaTit = titularBC.pesquisarTitular(pesquisarBeneficiarioVisao.getParamNI(),
				ETipoPesquisaNI.PARTE_INICIAL_CPF, pesquisarBeneficiarioVisao.getParamNome(),
				ETipoPesquisaNome.CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME,
				pesquisarBeneficiarioVisao.getParamOperadora(), true);

		tratarMensagemRefinarPesquisa(listaTit.size(), null);

		pesquisarBeneficiarioVisao.setListaTitular(listaTit);

		tratarMensagemNenhumResultado(listaTit.isEmpty());

	}

	/**
	 * Searches holders, dependants or both, according to the dialog's radio choices; with
	 * getRdbTodos both lists are appended, holders first. Both searches pass null where
	 * pesquisarTitularPS passes the operator, and they use the view's own NI and name options.
	 */
	private void pesquisarTitularDependentePS() {

		List<Titular> listaTit = null;
		List<Dependente> listaDep = null;
		List<Object> listaFinal = new ArrayList<Object>();

		// The PesquisarTitularDependenteDialog cast means this caller option requires that dialog
		// class.
		if (((PesquisarTitularDependenteDialog) pesquisarBeneficiarioVisao).getRdbTodos() || ((PesquisarTitularDependenteDialog) pesquisarBeneficiarioVisao).getRdbTitular()) {
			listaTit = titularBC.pesquisarTitular(pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), null, true);
			listaFinal.addAll(listaTit);
		}

		if (((PesquisarTitularDependenteDialog) pesquisarBeneficiarioVisao).getRdbTodos() || ((PesquisarTitularDependenteDialog) pesquisarBeneficiarioVisao).getRdbDependente()) {

			listaDep = dependenteBC.pesquisarDependente(pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), null, true);
			listaFinal.addAll(listaDep);

		}
		
		// Each list is tested only if its search ran, since the other stays null. The warning uses
		// MSG290_INT instead of the generic text.
		if((listaTit != null && listaTit.size() >= Constantes.LIMITE_REGISTROS) || (listaDep != null && listaDep.size() >= Constantes.LIMITE_REGISTROS)){
			tratarMensagemRefinarPesquisa(1001, EMensagem.MSG290_INT);
		}

		pesquisarBeneficiarioVisao.setListaTitDep(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Searches reimbursement holders and dependants and merges them into one list, dropping
	 * duplicate document numbers through carregaListaUnicaTitDepReembolso. Holders go in first, so
	 * a dependant whose person has the same document number as a listed holder is left out.
	 */
	private void pesquisarReembolso() {

		List<TitularReembolso> listaTit = null;
		List<Object> listaFinal = new ArrayList<Object>();

		listaTit = titularReembolsoBC.pesquisarTitularReembolso(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), null, true);
		// Holders are added in one call with listaDep null, then dependants in a second call with
		// listaTit null, because the helper handles only one list per call.
		carregaListaUnicaTitDepReembolso(listaTit, null, listaFinal);

		List<DependenteReembolso> listaDep = null;
		listaDep = dependenteReembolsoBC.pesquisarDependenteReembolso(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), null, true);
		carregaListaUnicaTitDepReembolso(null, listaDep, listaFinal);

		// The limit test uses the raw sizes from before de-duplication. For example, if holders
		// reach the limit but many share document numbers, the grid shows fewer rows and the
		// warning still appears.
		if(listaTit.size() >= Constantes.LIMITE_REGISTROS || listaDep.size() >= Constantes.LIMITE_REGISTROS){
			tratarMensagemRefinarPesquisa(1001, null);
		}
		
		// The mixed list goes to the generic object grid, which pesquisarSubGrid later reads
		// through getObjetoSelecionado.
		pesquisarBeneficiarioVisao.setListaObjeto(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Builds a mixed list of declarant beneficiaries and PaDependentes for the two declarant
	 * ..._ALIM options. With the beneficiary radio set, it searches every declarant beneficiary
	 * matching NI and name, with an empty retention code. Otherwise it uses only those returned by
	 * pesquisarBeneficiariosComPADependente for this caller option. PaDependentes matching the
	 * same filters are appended after the beneficiaries.
	 */
	private void pesquisarAlimentandoDeclarante() {

		List<? extends IBeneficiario> listaBD = null;
		List<PaDependentes> listaDep = null;
		List<Object> listaFinal = new ArrayList<Object>();

		if (pesquisarBeneficiarioVisao.getRdbBeneficiario()) {
			listaBD = beneficiarioD.pesquisarBeneficiarios(getIdPessoa(), "",
					pesquisarBeneficiarioVisao.getParamNI(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(),
					pesquisarBeneficiarioVisao.getParamNome(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0,
					true);
		} else {
			listaBD = beneficiarioD.pesquisarBeneficiariosComPADependente("", pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true, visaoChamador);
		}

		// Beneficiaries are copied one by one rather than with addAll so that the type test below
		// can skip some rows; the null check covers either search returning null.
		if (listaBD != null) {
			for (IBeneficiario beneficiario : listaBD) {
				// Somente beneficiarios pessoa fisica
				if (beneficiario.getPessoa().getTipo().equals("1")) {
					listaFinal.add(beneficiario);
				}
			}
		}

		// The PaDependentes search receives visaoChamador, so the same filters can return
		// different records for the RENDIMENTOS and TRIBUTACAO options.
		listaDep = paDependentesBC.pesquisarDependente(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", visaoChamador, true);
		listaFinal.addAll(listaDep);

		// The limit test counts all beneficiaries returned, including those the type test dropped,
		// so the warning can appear for a shorter grid.
		if ((listaBD != null && listaBD.size() >= Constantes.LIMITE_REGISTROS) || (listaDep != null && listaDep.size() >= Constantes.LIMITE_REGISTROS)) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		pesquisarBeneficiarioVisao.setListaObjeto(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Same structure as pesquisarAlimentandoDeclarante, but with declarant RRA records. Every RRA
	 * record is kept, with no person-type test. The PaDependentes search is pinned to
	 * DECLARANTE_RRA_ALIM, which is the caller option on this path anyway.
	 */
	private void pesquisarAlimentandoRRADeclarante() {

		List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRA = null;
		List<PaDependentes> listaDep = null;
		List<Object> listaFinal = new ArrayList<Object>();

		if (pesquisarBeneficiarioVisao.getRdbBeneficiario()) {
			listaRRA = rraDeclaranteBC.pesquisarRRA(getIdPessoa(), pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", null, "", null, "", null, "", true);
		} else {
			listaRRA = rraDeclaranteBC.pesquisarRRAComAlimentando(pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", null, "", null, "", null, "", true);
		}
		listaFinal.addAll(listaRRA);

		listaDep = paDependentesBC.pesquisarDependente(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", EViewOption.DECLARANTE_RRA_ALIM, true);
		listaFinal.addAll(listaDep);

		if ((listaRRA != null && listaRRA.size() >= Constantes.LIMITE_REGISTROS) || (listaDep != null && listaDep.size() >= Constantes.LIMITE_REGISTROS)) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		pesquisarBeneficiarioVisao.setListaObjeto(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Process counterpart of pesquisarAlimentandoDeclarante. Here all returned beneficiaries are
	 * appended with addAll, so no person-type test is applied.
	 */
	private void pesquisarAlimentandoProcesso() {

		List<? extends IBeneficiario> listaBP = null;
		List<PaDependentes> listaDep = null;
		List<Object> listaFinal = new ArrayList<Object>();

		if (pesquisarBeneficiarioVisao.getRdbBeneficiario()) {
			listaBP = beneficiarioP.pesquisarBeneficiarios(getIdPessoa(), "",
					pesquisarBeneficiarioVisao.getParamNI(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(),
					pesquisarBeneficiarioVisao.getParamNome(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0,
					true);
		} else {
			listaBP = beneficiarioP.pesquisarBeneficiariosComPADependente("", pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true, visaoChamador);
		}
		listaFinal.addAll(listaBP);

		listaDep = paDependentesBC.pesquisarDependente(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", visaoChamador, true);
		listaFinal.addAll(listaDep);

		if ((listaBP != null && listaBP.size() >= Constantes.LIMITE_REGISTROS) || (listaDep != null && listaDep.size() >= Constantes.LIMITE_REGISTROS)) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		pesquisarBeneficiarioVisao.setListaObjeto(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Process counterpart of pesquisarAlimentandoRRADeclarante. The plain search passes the view's
	 * process option, while the search restricted to alimentando records passes null as its first
	 * extra filter.
	 */
	private void pesquisarAlimentandoRRAProcesso() {

		List<RendimentosRecebidosAcumuladamenteProcesso> listaRRA = null;
		List<PaDependentes> listaDep = null;
		List<Object> listaFinal = new ArrayList<Object>();

		if (pesquisarBeneficiarioVisao.getRdbBeneficiario()) {
			listaRRA = rraProcessoBC.pesquisarRRA(getIdPessoa(), pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", null, "", null, "",
					pesquisarBeneficiarioVisao.getOpcaoPesquisaProcesso(), "", true);
		} else {
			listaRRA = rraProcessoBC.pesquisarRRAComAlimentando(pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), null, "", null, "", null, "", "", true);
		}
		listaFinal.addAll(listaRRA);

		listaDep = paDependentesBC.pesquisarDependente(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", EViewOption.PROCESSO_RRA_ALIM, true);
		listaFinal.addAll(listaDep);

		if ((listaRRA != null && listaRRA.size() >= Constantes.LIMITE_REGISTROS) || (listaDep != null && listaDep.size() >= Constantes.LIMITE_REGISTROS)) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		pesquisarBeneficiarioVisao.setListaObjeto(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Merges declarant beneficiaries with PpValores records for the four DECLARANTE_..._PREV
	 * options. The beneficiary radio chooses between a plain beneficiary search and
	 * pesquisarBeneficiariosComPrevidencia for the caller option. The PpValores search also
	 * receives the caller option.
	 */
	private void pesquisarPrevidenciaDeclarante() {

		List<? extends IBeneficiario> listaBD = null;
		List<PpValores> listaPrev = null;
		List<Object> listaFinal = new ArrayList<Object>();

		if (pesquisarBeneficiarioVisao.getRdbBeneficiario()) {
			listaBD = beneficiarioD.pesquisarBeneficiarios(getIdPessoa(), "",
					pesquisarBeneficiarioVisao.getParamNI(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(),
					pesquisarBeneficiarioVisao.getParamNome(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0,
					true);
		} else {
			listaBD = beneficiarioD.pesquisarBeneficiariosComPrevidencia("", pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true, visaoChamador);
		}
		// Beneficiaries precede PpValores in the grid, and posicionarTratador tells them apart by
		// type.
		listaFinal.addAll(listaBD);

		listaPrev = ppValoresBC.pesquisarPrevidencia(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", visaoChamador, true);
		listaFinal.addAll(listaPrev);

		if ((listaBD != null && listaBD.size() >= Constantes.LIMITE_REGISTROS) || (listaPrev != null && listaPrev.size() >= Constantes.LIMITE_REGISTROS)) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		pesquisarBeneficiarioVisao.setListaObjeto(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Searches only PpValores records and shows them in the beneficiary grid through
	 * setListaBeneficiario. That is why posicionarTratador reads this option's selection through
	 * getBeneficiarioSelecionado.
	 */
	private void pesquisarPrevidenciaComplementar() {

		List<PpValores> listaPrev = null;
		List<Object> listaFinal = new ArrayList<Object>();

		listaPrev = ppValoresBC.pesquisarPrevidencia(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", visaoChamador, true);
		listaFinal.addAll(listaPrev);

		if (listaPrev != null && listaPrev.size() >= Constantes.LIMITE_REGISTROS) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		pesquisarBeneficiarioVisao.setListaBeneficiario(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());
	}

	/**
	 * Process counterpart of pesquisarPrevidenciaDeclarante; listaBD here holds process
	 * beneficiaries from beneficiarioP.
	 */
	private void pesquisarPrevidenciaProcesso() {

		List<? extends IBeneficiario> listaBD = null;
		List<PpValores> listaPrev = null;
		List<Object> listaFinal = new ArrayList<Object>();

		if (pesquisarBeneficiarioVisao.getRdbBeneficiario()) {
			listaBD = beneficiarioP.pesquisarBeneficiarios(getIdPessoa(), "",
					pesquisarBeneficiarioVisao.getParamNI(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(),
					pesquisarBeneficiarioVisao.getParamNome(), pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0,
					true);
		} else {
			listaBD = beneficiarioP.pesquisarBeneficiariosComPrevidencia("", pesquisarBeneficiarioVisao.getParamNI(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
					pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), 0, true, visaoChamador);
		}
		listaFinal.addAll(listaBD);

		listaPrev = ppValoresBC.pesquisarPrevidencia(pesquisarBeneficiarioVisao.getParamNI(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNI(), pesquisarBeneficiarioVisao.getParamNome(),
				pesquisarBeneficiarioVisao.getOpcaoPesquisaNome(), "", visaoChamador, true);
		listaFinal.addAll(listaPrev);

		if ((listaBD != null && listaBD.size() >= Constantes.LIMITE_REGISTROS) || (listaPrev != null  && listaPrev.size() >= Constantes.LIMITE_REGISTROS)) {
			tratarMensagemRefinarPesquisa(1001, null);
		}

		pesquisarBeneficiarioVisao.setListaObjeto(listaFinal);

		tratarMensagemNenhumResultado(listaFinal.isEmpty());

	}

	/**
	 * Carrega a lista final (unica) de Titulares e Dependentes para fins de
	 * exibicao na grid de pesquisa
	 */
	private void carregaListaUnicaTitDepReembolso(List<TitularReembolso> listaTit,
			List<DependenteReembolso> listaDep, List<Object> listaFinal) {

		// Handles one list per call: a non-null holder list is processed and the dependant list is
		// then ignored. Holders are compared only with holders already in listaFinal, so repeated
		// document numbers within listaTit keep just the first entry.
		if (null != listaTit) {
			for (TitularReembolso titR : listaTit) {
				// verifica se ja existe na lista a ser retornada
				boolean jaExiste = false;
				// Linear scan of everything added so far, so the work grows with the number of
				// kept rows times the number of new ones.
				for (Object obj : listaFinal) {
					if (obj instanceof TitularReembolso) {
						if (((TitularReembolso) obj).getPessoa().getNumeroDocumento()
								.equals(titR.getPessoa().getNumeroDocumento())) {
							jaExiste = true;
							break;
						}
					}
				}
				if (!jaExiste) {
					listaFinal.add(titR);
				}

			}
		} else if (null != listaDep) {
			// Each dependant is compared with both holders and earlier dependants. A dependant
			// whose person has the same document number as any listed holder or dependant is not
			// added; for example, with a holder of document D already present, a dependant with D
			// is skipped.
			for (DependenteReembolso depR : listaDep) {
				// verifica se ja existe na lista a ser retornada
				boolean jaExiste = false;
				for (Object obj : listaFinal) {
					if (obj instanceof TitularReembolso) {
						if (((TitularReembolso) obj).getPessoa().getNumeroDocumento()
								.equals(depR.getPessoa().getNumeroDocumento())) {
							jaExiste = true;
							break;
						}
					} else if (obj instanceof DependenteReembolso) {
						if (((DependenteReembolso) obj).getPessoa().getNumeroDocumento()
								.equals(depR.getPessoa().getNumeroDocumento())) {
							jaExiste = true;
							break;
						}
					}
				}
				if (!jaExiste) {
					listaFinal.add(depR);
				}
			}
		}
	}

	/**
	 * Exibe mensagem quando a pesquisa nao retorna nenhum registro
	 * 
	 * @param listaVazia
	 */
	private void tratarMensagemNenhumResultado(boolean listaVazia) {

		// MSG283_INT is the shared empty-result message; receipt searches use their own variant
		// below.
		if (listaVazia) {
			ExibidorErro.exibir(EMensagem.MSG283_INT);
		}
	}

	private void tratarMensagemNenhumResultadoComprovante(boolean listaVazia) {

		if (listaVazia) {
			ExibidorErro.exibir(EMensagem.MSG763_INT);
		}
	}

	/**
	 * Only asks the view to clear its input fields; this controller does not touch the result
	 * lists or visaoChamador here.
	 */
	@Override
	public void CancelarTratador() {

		pesquisarBeneficiarioVisao.limparCampos();

	}

	/**
	 * Builds an OndePosicionar from the selected row. For the general search and the three
	 * ..._BENEFICIARIOS options, the row type decides the target screen: a beneficiary goes to the
	 * screen of its paying source (Dirfs, FundoClube or Processo), and RRA rows go to
	 * DECLARANTE_RRA or PROCESSO_RRA. For the ALIM and PREV groups, a beneficiary row goes to the
	 * beneficiaries screen, while a PaDependentes or PpValores row keeps the caller option.
	 */
	@Override
	public void posicionarTratador() {

		IOndePosicionar ondePosicionar = new OndePosicionar();

		// These four cases share the beneficiary grid, whose rows may be any of the types merged
		// by pesquisarBeneficiario.
		if (visaoChamador == null || visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS)
				|| visaoChamador.equals(EViewOption.FUNDO_CLUBE_BENEFICIARIOS)
				|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS)) {

			Object obj = pesquisarBeneficiarioVisao.getBeneficiarioSelecionado();
			// A row of any other type, or no selection at all, leaves ondePosicionar without a
			// screen, and it is still passed to posicionar.
			if (obj instanceof IBeneficiario) {
				IBeneficiario beneficiario = (IBeneficiario) obj;
				ondePosicionar.setBeneficiario(beneficiario);
				// The target screen comes from the class of the beneficiary's paying source, not
				// from visaoChamador, so a general search still opens the right screen.
				if (beneficiario.getFontePagadora() instanceof Dirfs) {
					ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_BENEFICIARIOS);
				} else if (beneficiario.getFontePagadora() instanceof FundoClube) {
					ondePosicionar.setDirfVisao(EViewOption.FUNDO_CLUBE_BENEFICIARIOS);
				} else if (beneficiario.getFontePagadora() instanceof Processo) {
					ondePosicionar.setDirfVisao(EViewOption.PROCESSO_BENEFICIARIOS);
				}
			} else if (obj instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
				RendimentosRecebidosAcumuladamenteDeclarante rra = (RendimentosRecebidosAcumuladamenteDeclarante) obj;
				ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_RRA);
				ondePosicionar.setRRADeclarante(rra);
			} else if (obj instanceof RendimentosRecebidosAcumuladamenteProcesso) {
				RendimentosRecebidosAcumuladamenteProcesso rra = (RendimentosRecebidosAcumuladamenteProcesso) obj;
				ondePosicionar.setDirfVisao(EViewOption.PROCESSO_RRA);
				ondePosicionar.setRRAProcesso(rra);
			}

		} else {

			// Single-type grids: the selected record and the caller option are copied as they are.
			if (visaoChamador.equals(EViewOption.FUNDO_CLUBE)) {
				FundoClube fc = pesquisarBeneficiarioVisao.getFundoClubeSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.FUNDO_CLUBE);
				ondePosicionar.setFundoClube(fc);
			} else if (visaoChamador.equals(EViewOption.PROCESSO)) {
				Processo proc = pesquisarBeneficiarioVisao.getProcessoSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.PROCESSO);
				ondePosicionar.setProcesso(proc);
			} else if (visaoChamador.equals(EViewOption.COMPROVANTE)) {
				Comprovante comp = pesquisarBeneficiarioVisao.getComprovanteSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.COMPROVANTE);
				ondePosicionar.setComprovante(comp);
			} else if (visaoChamador.equals(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES)) {
				RendimentosPagosResidentesExterior rend = pesquisarBeneficiarioVisao
						.getRendimentosExteriorSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.RENDIMENTOS_PAGOS_RESIDENTES);
				ondePosicionar.setRendimentosPRE(rend);
			} else if (visaoChamador.equals(EViewOption.SCP)) {
				SociedadeContaParticipacao scp = pesquisarBeneficiarioVisao.getSCPSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.SCP);
				ondePosicionar.setSCP(scp);
			} else if (visaoChamador.equals(EViewOption.DECLARANTE_RRA)) {
				RendimentosRecebidosAcumuladamenteDeclarante rra = pesquisarBeneficiarioVisao
						.getRRADeclaranteSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_RRA);
				ondePosicionar.setRRADeclarante(rra);
			} else if (visaoChamador.equals(EViewOption.PROCESSO_RRA)) {
				RendimentosRecebidosAcumuladamenteProcesso rra = pesquisarBeneficiarioVisao.getRRAProcessoSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.PROCESSO_RRA);
				ondePosicionar.setRRAProcesso(rra);
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE)) {
				Operadora op = pesquisarBeneficiarioVisao.getOperadoraSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE);
				ondePosicionar.setOperadora(op);
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE_TITULAR)) {
				Titular tit = pesquisarBeneficiarioVisao.getTitularSelecionado();
				ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE_TITULAR);
				ondePosicionar.setTitular(tit);
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR)) {
				// For holder or dependant rows, the operator comes from the holder; a dependant
				// reaches both holder and operator through getPsTitular.
				Object obj = pesquisarBeneficiarioVisao.getTitDepSelecionado();

				if (obj instanceof Titular) {
					Titular tit = (Titular) obj;
					ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
					ondePosicionar.setOperadora(tit.getPsOperadora());
					ondePosicionar.setTitular(tit);
				} else if (obj instanceof Dependente) {
					Dependente dep = (Dependente) obj;
					ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
					ondePosicionar.setOperadora(dep.getPsTitular().getPsOperadora());
					ondePosicionar.setTitular(dep.getPsTitular());
					ondePosicionar.setDependente(dep);
				}
			} else if (visaoChamador.equals(EViewOption.PLANO_SAUDE_PESQUISA_REEMBOLSO)){

				// Reimbursement rows give the linked plan holder or dependant, plus the row
				// person's own document number through setNumDocumento.
				Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
				if (obj instanceof TitularReembolso) {
					ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_TITULAR);
					ondePosicionar.setOperadora(((TitularReembolso) obj).getPsTitular().getPsOperadora());
					ondePosicionar.setTitular(((TitularReembolso) obj).getPsTitular());
					ondePosicionar.setNumDocumento(((TitularReembolso) obj).getPessoa().getNumeroDocumento());
				} else if (obj instanceof DependenteReembolso) {
					ondePosicionar.setDirfVisao(EViewOption.PLANO_SAUDE_REEMBOLSO_DEPENDENTE);
					ondePosicionar
							.setOperadora(((DependenteReembolso) obj).getPsDependente().getPsTitular().getPsOperadora());
					ondePosicionar.setTitular(((DependenteReembolso) obj).getPsDependente().getPsTitular());
					ondePosicionar.setDependente(((DependenteReembolso) obj).getPsDependente());
					ondePosicionar.setNumDocumento(((DependenteReembolso) obj).getPessoa().getNumeroDocumento());
				}

			} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)) {

				Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
				if (obj instanceof IBeneficiario) {
					IBeneficiario benef = (IBeneficiario) obj;
					// A beneficiary row from an alimony search opens the plain declarant
					// beneficiaries screen, not the caller's screen.
					ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_BENEFICIARIOS);
					ondePosicionar.setBeneficiario(benef);
				} else if (obj instanceof PaDependentes) {
					PaDependentes dep = (PaDependentes) obj;
					ondePosicionar.setDirfVisao(visaoChamador);
					ondePosicionar.setAlimentando(dep);
					// The option decides which link holds the beneficiary: RENDIMENTOS uses
					// getBdeRendimento and TRIBUTACAO uses getBdeJudicial.
					if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)) {
						ondePosicionar.setBeneficiario(dep.getBdeRendimento().getBeneficiarioDeclarante());
					} else {
						ondePosicionar.setBeneficiario(dep.getBdeJudicial().getBeneficiarioDeclarante());
					}
				}

			} else if (visaoChamador.equals(EViewOption.DECLARANTE_RRA_ALIM)) {

				Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
				if (obj instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
					RendimentosRecebidosAcumuladamenteDeclarante rrad = (RendimentosRecebidosAcumuladamenteDeclarante) obj;
					ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_RRA);
					ondePosicionar.setRRADeclarante(rrad);
				} else if (obj instanceof PaDependentes) {
					PaDependentes dep = (PaDependentes) obj;
					ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_RRA_ALIM);
					ondePosicionar.setAlimentando(dep);
					// A PaDependentes row points back to its RRA record through getRrdValor.
					ondePosicionar.setRRADeclarante(dep.getRrdValor().getRraDeclarante());
				}

			} else if (visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM)) {

				Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
				if (obj instanceof IBeneficiario) {
					IBeneficiario benef = (IBeneficiario) obj;
					ondePosicionar.setDirfVisao(EViewOption.PROCESSO_BENEFICIARIOS);
					ondePosicionar.setBeneficiario(benef);
				} else if (obj instanceof PaDependentes) {
					// Unlike the declarant branch, a PaDependentes row on the process side sets no
					// beneficiary.
					PaDependentes dep = (PaDependentes) obj;
					ondePosicionar.setDirfVisao(visaoChamador);
					ondePosicionar.setAlimentando(dep);
				}

			} else if (visaoChamador.equals(EViewOption.PROCESSO_RRA_ALIM)) {

				Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
				if (obj instanceof RendimentosRecebidosAcumuladamenteProcesso) {
					RendimentosRecebidosAcumuladamenteProcesso rrap = (RendimentosRecebidosAcumuladamenteProcesso) obj;
					ondePosicionar.setDirfVisao(EViewOption.PROCESSO_RRA);
					ondePosicionar.setRRAProcesso(rrap);
				} else if (obj instanceof PaDependentes) {
					PaDependentes dep = (PaDependentes) obj;
					ondePosicionar.setDirfVisao(EViewOption.PROCESSO_RRA_ALIM);
					ondePosicionar.setAlimentando(dep);
					ondePosicionar.setRRAProcesso(dep.getRrpValor().getRraProcesso());
				}

			} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
					|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {

				Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
				if (obj instanceof IBeneficiario) {
					IBeneficiario benef = (IBeneficiario) obj;
					ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_BENEFICIARIOS);
					ondePosicionar.setBeneficiario(benef);
				} else if (obj instanceof PpValores) {
					PpValores ppv = (PpValores) obj;
					ondePosicionar.setDirfVisao(visaoChamador);
					ondePosicionar.setPrevidencia(ppv);
					// RENDIMENTOS options, including the INDISPONIVEL ones, take the beneficiary
					// from getBdeRendimento; TRIBUTACAO options take it from getBdeJudicial.
					if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
							|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)) {
						ondePosicionar.setBeneficiario(ppv.getBdeRendimento().getBeneficiarioDeclarante());
					} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
							|| visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
						ondePosicionar.setBeneficiario(ppv.getBdeJudicial().getBeneficiarioDeclarante());
					}
				}

			} else if (visaoChamador.equals(EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR)) {

				// The selection is cast to PpValores without a type test, matching
				// pesquisarPrevidenciaComplementar, which fills that grid only with PpValores. The
				// target screen depends on which link is set: getBdeRendimento is checked first,
				// then getBdeJudicial; with neither, only the PpValores is set.
				Object obj = pesquisarBeneficiarioVisao.getBeneficiarioSelecionado();
				PpValores ppv = (PpValores) obj;
				ondePosicionar.setPrevidencia(ppv);
				if (ppv.getBdeRendimento() != null) {
					ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV);
					ondePosicionar.setBeneficiario(ppv.getBdeRendimento().getBeneficiarioDeclarante());
				} else if (ppv.getBdeJudicial() != null) {
					ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV);
					ondePosicionar.setBeneficiario(ppv.getBdeJudicial().getBeneficiarioDeclarante());
				}
			} else if (visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)
					|| visaoChamador.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {

				Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
				if (obj instanceof IBeneficiario) {
					IBeneficiario benef = (IBeneficiario) obj;
					ondePosicionar.setDirfVisao(EViewOption.PROCESSO_BENEFICIARIOS);
					ondePosicionar.setBeneficiario(benef);
				} else if (obj instanceof PpValores) {
					// As on the process alimony side, a PpValores row sets only the caller option
					// and the record, with no beneficiary.
					PpValores ppv = (PpValores) obj;
					ondePosicionar.setDirfVisao(visaoChamador);
					ondePosicionar.setPrevidencia(ppv);
				}

			}else if (visaoChamador.equals(EViewOption.DECLARANTE_RII)) {

				RendimentosImunesIsentos rii = pesquisarBeneficiarioVisao.getRIISelecionado();
				ondePosicionar.setDirfVisao(EViewOption.DECLARANTE_RII);
				ondePosicionar.setRII(rii);
				
			}
		}

		// posicionar is called whichever branch ran, even when no field of ondePosicionar was set.
		posicionar(ondePosicionar);
	}

	/**
	 * Has no body in this class, so the target built by posicionarTratador takes effect only where
	 * this method is overridden.
	 */
	public void posicionar(IOndePosicionar ondePosicionar) {
	}

	/**
	 * Trata mensagem de pesquisa quando é retornado mais que 1000 registros
	 * 
	 * @param valor
	 */
	private void tratarMensagemRefinarPesquisa(int valor, EMensagem msg) {

		// Warns only when the count reaches LIMITE_REGISTROS. With no message given, it shows the
		// generic text built here as an AVISO-level RetornoRegraValidacao; otherwise it shows the
		// given message through ExibidorErro.
		if (valor >= Constantes.LIMITE_REGISTROS) {
			if (msg == null) {
				Utils.exibirMensagem(new RetornoRegraValidacao(ENivelSeveridade.AVISO, EAtributo.DESCONHECIDO,
						"Foram retornados mais de 1000 registros. Por favor, refine sua busca."));
			} else {
				ExibidorErro.exibir(msg);
			}
		}
	}

	/**
	 * Used by the reimbursement search only. It loads the plan holders and dependants linked to
	 * the person of the selected reimbursement row and shows them together in the holder/dependant
	 * grid, holders first.
	 */
	@Override
	public void pesquisarSubGrid() {

		if (visaoChamador.equals(EViewOption.PLANO_SAUDE_PESQUISA_REEMBOLSO)) {
			Object obj = pesquisarBeneficiarioVisao.getObjetoSelecionado();
			Pessoa pes;
			// Any row that is not a TitularReembolso is cast to DependenteReembolso, since
			// pesquisarReembolso fills this grid only with those two types.
			if(obj instanceof TitularReembolso){
				pes = ((TitularReembolso)obj).getPessoa();
			}else{
				pes = ((DependenteReembolso)obj).getPessoa();
			}
		
			List<Object> listaFinal = new ArrayList<Object>();
			List<Titular> listaTit = null;
			// Both lookups take the Pessoa object itself rather than NI or name filters.
			listaTit = titularBC.pesquisarTitularPorReembolso(pes, true);
			listaFinal.addAll(listaTit);
			List<Dependente> listaDep = null;
			listaDep = dependenteBC.pesquisarDependentePorReembolso(pes, true);	
			listaFinal.addAll(listaDep);
			
			
			// Same warning as pesquisarTitularDependentePS, using MSG290_INT.
			if(listaTit.size() >= Constantes.LIMITE_REGISTROS || listaDep.size() >= Constantes.LIMITE_REGISTROS){
				tratarMensagemRefinarPesquisa(1001, EMensagem.MSG290_INT);
			}
			
			// The sub-grid reuses the holder/dependant list setter, so it replaces whatever that
			// grid held before.
			pesquisarBeneficiarioVisao.setListaTitDep(listaFinal);
			tratarMensagemNenhumResultado(listaFinal.isEmpty());
		}
	}

	/**
	 * Forwards the request to the view only when the caller is COMPROVANTE; for any other caller,
	 * or none, it does nothing.
	 */
	@Override
	public void habilitarAvancar() {

		if (visaoChamador != null && visaoChamador.equals(EViewOption.COMPROVANTE)) {
			pesquisarBeneficiarioVisao.habilitarAvancar();
		}
	}

	/**
	 * Returns the stored id of the person whose NI was typed, or -1. The lookup runs only for the
	 * COMPLETO, SOMENTE_PF or SOMENTE_PJ options with a non-blank NI, using the NI with its mask
	 * removed. For example, any other NI option always gives -1 without a query, and so does an NI
	 * for which findByNi returns null.
	 */
	private int getIdPessoa() {
		int id = -1;
		// Enum constants are compared with ==, which is exact for enums.
		if ((pesquisarBeneficiarioVisao.getOpcaoPesquisaNI() == ETipoPesquisaNI.COMPLETO
				|| pesquisarBeneficiarioVisao.getOpcaoPesquisaNI() == ETipoPesquisaNI.SOMENTE_PF
				|| pesquisarBeneficiarioVisao.getOpcaoPesquisaNI() == ETipoPesquisaNI.SOMENTE_PJ)
				&& (pesquisarBeneficiarioVisao.getParamNI() != null && !pesquisarBeneficiarioVisao.getParamNI().trim().isEmpty())) {
			PessoaBC pessoaBC = PessoaBC.getInstance();
			Pessoa pessoa = pessoaBC.findByNi(UtilitariosString.retiraMascara(pesquisarBeneficiarioVisao.getParamNI().trim()));
			if (pessoa != null) {
				id = pessoa.getPesId();
			}
		}

		return id;
	}

}
