/*
 * Binds one declarant record (Dirfs) to either a legal-entity or a natural-person form, and keeps
 * its DirfsMaster entry in step. The constructor picks the form type once from the record's person
 * type, fills the form, opens it and attaches a responsible-person panel with its own controller.
 * Each validar call copies the form back into both the record and the master entry, validates, and
 * saves both only when no error is found. podeFecharVisao reuses validar and also asks the
 * responsible-person controller, while zerarValoresApartirDe reloads everything and refills the
 * active form.
 */
package serpro.dirf.pgd.controller;

import java.util.EnumSet;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ESituacaoEspolio;
import serpro.dirf.pgd.constant.ETipoEvento;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.validation.declarante.DirfsManterValidador;
import serpro.dirf.pgd.view.IResponsavelVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ResponsavelPanel;
import serpro.dirf.pgd.view.declarante.IDeclarantePfVisao;
import serpro.dirf.pgd.view.declarante.IDeclarantePjVisao;

public class DeclaranteControlador extends Controlador implements IDeclaranteControlador {

	/**
	 * Only one of the two view fields is set, chosen by tipoNi, and the other stays null, so every
	 * access below branches on tipoNi first.
	 */
	IDeclarantePjVisao declarantePjVisao;
	IDeclarantePfVisao declarantePfVisao;
	/**
	 * Record being edited; the same instance is handed to the responsible-person controller built
	 * in mvcResponsavel.
	 */
	Dirfs declarante;
	/**
	 * Master entry found by person type, NI and calendar year; it mirrors the edited fields of
	 * declarante and is saved together with it.
	 */
	DirfsMaster dirfsMaster;

	IResponsavelVisao responsavelVisao;
	IResponsavelControlador responsavelControlador;

	DirfsBC dirfsBc;
	DirfsMasterBC dirfsMasterBC;
	DirfsManterValidador validador;

	ETipoNi tipoNi;

	/**
	 * True from a failed validation until the Swing event queue runs the reset posted in validar;
	 * while true, podeFecharVisao returns false without validating again.
	 */
	private boolean erroValidacao;

	/**
	 * The controller registers with the view before filling it, and the responsible-person panel
	 * is built only after visao.abrir(). A view whose type does not match the declarant's person
	 * type fails with ClassCastException at the cast.
	 */
	public DeclaranteControlador(IVisao visao, Object objetoNegocio) {
		super(visao, objetoNegocio);
		visao.setControlador(this);
		this.dirfsBc = new DirfsBC();
		this.validador = new DirfsManterValidador(true);
		this.declarante = (Dirfs) objetoNegocio;
		// Any value other than PJ is handled as a natural person in every branch of this class.
		this.tipoNi = ETipoNi.getEnum(declarante.getInPfPj());

		// obtendo instancia do DirfsMaster correspondente ao declarante
		dirfsMasterBC = new DirfsMasterBC();

		// Later updates write to this instance with no null check, so a master entry for this
		// person type, NI and calendar year must already exist.
		dirfsMaster = dirfsMasterBC.findByNiAnoCalendario(
				ETipoNi.getEnum(declarante.getInPfPj()), declarante.getNrPfPj(), declarante.getAnoCalendario());

		if (tipoNi == ETipoNi.PJ) {
			this.declarantePjVisao = (IDeclarantePjVisao) visao;
			atualizarVisaoComPj();
		} else {
			this.declarantePfVisao = (IDeclarantePfVisao) visao;
			atualizarVisaoComPf();
		}
		visao.abrir();
		mvcResponsavel();
	}

	/**
	 * Creates the responsible-person panel, embeds it in whichever form is active and gives it its
	 * own controller over the same declarante record.
	 */
	private void mvcResponsavel() {
		responsavelVisao = new ResponsavelPanel();
		if (tipoNi == ETipoNi.PJ) {
			declarantePjVisao.anexarResponsavel(responsavelVisao);
		} else {
			declarantePfVisao.anexarResponsavel(responsavelVisao);
		}
		responsavelControlador = new ResponsavelControlador((IVisao) responsavelVisao, declarante);
	}

	private void atualizarVisaoComPj() {
		declarantePjVisao.setCnpj(declarante.getNrPfPj());
		declarantePjVisao.setNome(declarante.getNmNmEmpr());

		declarantePjVisao.setTipoDeclarante(ETipoNatureza.geDescricaoPeloCodigo(declarante
				.getInNaturezadeclarante()));

		declarantePjVisao.setResponsavelCnpj(declarante.getRespNoCnpj());

		// por padrao, nenhum indicador e exibido
		declarantePjVisao.exibirIN_PLANOSAUDE(false, null);
		declarantePjVisao.exibirIN_REMESSA(false, null);
		declarantePjVisao.exibirIN_ADM_FC(false, null);
		declarantePjVisao.exibirIN_DEPOSITARIO(false, null);
		declarantePjVisao.exibirIN_OSTENSIVO(false, null);
		declarantePjVisao.exibirIN_FUNDACAO_PUBLICA(false, null);
		declarantePjVisao.exibirIN_IMUNES_ISENTOS(false, null);

		// The nature code decides which of the seven hidden indicators are shown again. A null
		// nature, or one not listed below, leaves all of them hidden. For example,
		// ORGAO_PUBLICA_FEDERAL shows only health plan, remittance and public foundation.
		ETipoNatureza natureza = ETipoNatureza.getTipoPeloCodigo(declarante
                .getInNaturezadeclarante());
		if (natureza != null) {
			switch (natureza) {
			case PESSOA_JURIDICA_PRIVADO:
			case ENTIDADE_USO_RESTRITO:
				declarantePjVisao.exibirIN_PLANOSAUDE(true, declarante.getInPlanosaude());
				declarantePjVisao.exibirIN_REMESSA(true, declarante.getInRemessa());
				declarantePjVisao.exibirIN_ADM_FC(true, declarante.getInAdmFc());
				declarantePjVisao.exibirIN_DEPOSITARIO(true, declarante.getInAdvogado());
				declarantePjVisao.exibirIN_OSTENSIVO(true, declarante.getInOstensivo());
				declarantePjVisao.exibirIN_IMUNES_ISENTOS(true, declarante.getInImunIsen());
				// Within the private-sector group, only the restricted-use entity also shows the
				// public-foundation indicator.
				if (natureza.equals(ETipoNatureza.ENTIDADE_USO_RESTRITO)) {
					declarantePjVisao
							.exibirIN_FUNDACAO_PUBLICA(true, declarante.getInFundacaoPublica());
				}
				break;
			case ORGAO_PUBLICA_ESTADUAL:
			case ORGAO_PUBLICA_FEDERAL:
				declarantePjVisao.exibirIN_PLANOSAUDE(true, declarante.getInPlanosaude());
				declarantePjVisao.exibirIN_REMESSA(true, declarante.getInRemessa());
				declarantePjVisao.exibirIN_FUNDACAO_PUBLICA(true, declarante.getInFundacaoPublica());
				break;
			case EMPRESA_PUBLICA_ESTADUAL:
			case EMPRESA_PUBLICA_FEDERAL:
				declarantePjVisao.exibirIN_PLANOSAUDE(true, declarante.getInPlanosaude());
				declarantePjVisao.exibirIN_REMESSA(true, declarante.getInRemessa());
				declarantePjVisao.exibirIN_ADM_FC(true, declarante.getInAdmFc());
				declarantePjVisao.exibirIN_DEPOSITARIO(true, declarante.getInAdvogado());
				break;
			default:
			}
		}
		
		declarantePjVisao.setSituacaoEspecial(declarante.getInEncerramento());
		declarantePjVisao.setDtEvento(UtilsData.strToDate(declarante.getDataEvento()));
		declarantePjVisao.setRetificadora(declarante.getInRetificadora());
		declarantePjVisao.setNRecibo(declarante.getNrRecibo());
		declarantePjVisao.limitarDataEvento(declarante.getAnoCalendario());
		
		// Each time the form is refilled, including after zerarValoresApartirDe, the open Dirf's
		// current event date is copied into its previous-event-date slot.
		DirfsBC.getDirfAberta().setDataEventoAnterior(DirfsBC.getDirfAberta().getDataEvento());
		
		atualizarTituloTela();
	}

	/**
	 * Fills the natural-person form, including the death, estate and inventory-holder fields, then
	 * sets the same previous-event-date snapshot and title as the legal-entity path.
	 */
	private void atualizarVisaoComPf() {
		declarantePfVisao.setCpf(declarante.getNrPfPj());
		declarantePfVisao.setNome(declarante.getNmNmEmpr());
		declarantePfVisao.exibirIN_SERVICONOTARIAL(true, declarante.getInServiconotarial());
		declarantePfVisao.exibirIN_PLANOSAUDE(true, declarante.getInPlanosaude());
		declarantePfVisao.exibirIN_REMESSA(true, declarante.getInRemessa());
		declarantePfVisao.exibirIN_SCP(true, declarante.getInOstensivo());
		declarantePfVisao.setSituacaoEspecial(declarante.getInEncerramento());
		declarantePfVisao.setInTipoEvento(declarante.getTipoEvento());
		declarantePfVisao.setDtEvento(UtilsData.strToDate(declarante.getDataEvento()));
		declarantePfVisao.setRetificadora(declarante.getInRetificadora());
		declarantePfVisao.limitarDataEvento(declarante.getAnoCalendario());
		declarantePfVisao.setNRecibo(declarante.getNrRecibo());
		declarantePfVisao.exibirIN_DECLARANTEFALECIDO(true,
				declarante.getInDeclaranteFalecido(), declarante.getInEncerramento());
		declarantePfVisao.setDataObito(UtilsData.strToDate(declarante.getDataObito()));
		declarantePfVisao.setSituacaoEspolio(declarante.getSituacaoEspolio());
		declarantePfVisao.setCpfInventariante(declarante.getCpfInventariante());
		declarantePfVisao.setNomeInventariante(declarante.getNomeInventariante());
		
		// An estate flagged NAO_ENCERRADO limits the death date with limitarDataObito; any other
		// situation, null included, uses the calendar-year-bounded variant.
		if(declarante.getSituacaoEspolio() != null && declarante.getSituacaoEspolio().equals(ESituacaoEspolio.NAO_ENCERRADO.getCodigo())){
			declarantePfVisao.limitarDataObito(declarante.getAnoCalendario());
		} else {
			declarantePfVisao.limitarDataObitoAnoCalendario(declarante.getAnoCalendario());
		}
		
		DirfsBC.getDirfAberta().setDataEventoAnterior(DirfsBC.getDirfAberta().getDataEvento());
		
		atualizarTituloTela();
	}

	/**
	 * The window title is the formatted NI, a dash and the name, passed along with the calendar
	 * year.
	 */
	private void atualizarTituloTela() {
		Utils.setTitulo(UtilitariosString.formataNI(declarante
				.getNrPfPj())
				+ " - " + declarante.getNmNmEmpr(), declarante.getAnoCalendario());
	}

	/**
	 * The NI is never read from the form: the stored value is only stripped of special characters.
	 * The other editable fields are copied in and the validator receives the updated record. The
	 * same fields are then mirrored onto dirfsMaster; nothing is persisted here.
	 */
	private void atualizarPjComVisao() {
		declarante.setNrPfPj(UtilitariosString.formataRemocaoCaracteresEspeciais(declarante
				.getNrPfPj()));
		declarante.setNmNmEmpr(UtilitariosString.removerEspacos(declarantePjVisao.getNome()));
		declarante.setNrRecibo(declarantePjVisao.getNRecibo());
		declarante.setRespNoCnpj(declarantePjVisao.getResponsavelCnpj());
		declarante.setDataEvento(declarantePjVisao.getDtEventoStr());
		declarante.setInRetificadora(declarantePjVisao.getRetificadora());
		validador.setEntidade(declarante);

		dirfsMaster.setNmNmEmpr(declarante.getNmNmEmpr());
		dirfsMaster.setNrRecibo(declarante.getNrRecibo());
		dirfsMaster.setRespNoCnpj(declarante.getRespNoCnpj());
		dirfsMaster.setDataEvento(declarante.getDataEvento());
		dirfsMaster.setInRetificadora(declarante.getInRetificadora());
		atualizarTituloTela();
	}

	/**
	 * Same flow as the legal-entity copy, plus event type, death date, estate situation and
	 * inventory holder, with both names passed through removerEspacos.
	 */
	private void atualizarPfComVisao() {
		declarante.setNrPfPj(UtilitariosString.formataRemocaoCaracteresEspeciais(declarante
				.getNrPfPj()));
		declarante.setNmNmEmpr(UtilitariosString.removerEspacos(declarantePfVisao.getNome()));
		declarante.setNrRecibo(declarantePfVisao.getNRecibo());
		declarante.setTipoEvento(declarantePfVisao.getInTipoEvento());
		declarante.setDataEvento(declarantePfVisao.getDtEventoStr());
		declarante.setInRetificadora(declarantePfVisao.getRetificadora());
		declarante.setDataObito(declarantePfVisao.getDataObitoStr());
		declarante.setSituacaoEspolio(declarantePfVisao.getSituacaoEspolio());
		declarante.setCpfInventariante(declarantePfVisao.getCpfInventariante());
		declarante.setNomeInventariante(UtilitariosString.removerEspacos(declarantePfVisao.getNomeInventariante()));
		
		// Applies only when the special situation is "S" in either case. An ENCERRAMENTO event
		// marks the declarant as deceased with 'S', any other or missing event type gives 'N', and
		// the form indicator is refreshed to match.
		if (declarante.getInEncerramento() != null
				&& declarante.getInEncerramento().equalsIgnoreCase("S")) {

			if (declarante.getTipoEvento() != null
					&& declarante.getTipoEvento().equals(ETipoEvento.ENCERRAMENTO.getCodigo())) {

				declarante.setInDeclaranteFalecido('S');
			} else {
				declarante.setInDeclaranteFalecido('N');
			}
			declarantePfVisao.exibirIN_DECLARANTEFALECIDO(true,
					declarante.getInDeclaranteFalecido(), declarante.getInEncerramento());
		}
		validador.setEntidade(declarante);

		dirfsMaster.setNmNmEmpr(declarante.getNmNmEmpr());
		dirfsMaster.setNrRecibo(declarante.getNrRecibo());
		dirfsMaster.setTipoEvento(declarante.getTipoEvento());
		dirfsMaster.setDataEvento(declarante.getDataEvento());
		dirfsMaster.setInRetificadora(declarante.getInRetificadora());
		dirfsMaster.setDataObito(declarante.getDataObito());
		dirfsMaster.setSituacaoEspolio(declarante.getSituacaoEspolio());
		dirfsMaster.setCpfInventariante(declarante.getCpfInventariante());
		dirfsMaster.setNomeInventariante(declarante.getNomeInventariante());
		

		// The same rule is repeated on the master entry using its own inEncerramento, which this
		// method never copies from declarante, so the two flags can differ.
		if (dirfsMaster.getInEncerramento() != null
				&& dirfsMaster.getInEncerramento().equalsIgnoreCase("S")) {
			
			if (dirfsMaster.getTipoEvento() != null
					&& dirfsMaster.getTipoEvento().equals(ETipoEvento.ENCERRAMENTO.getCodigo())) {

				dirfsMaster.setInDeclaranteFalecido('S');
			} else {
				dirfsMaster.setInDeclaranteFalecido('N');
			}
		}

		atualizarTituloTela();
	}

	/**
	 * DESCONHECIDO validates every field; any other attribute validates only that one. Form values
	 * reach declarante and dirfsMaster before validation, so a failed run still leaves them
	 * changed in memory, but only an error-free run saves them. Only the first error is shown.
	 */
	@Override
	public void validar(EAtributo atributo) {
		erroValidacao = false;
		if (tipoNi == ETipoNi.PJ) {
			atualizarPjComVisao();
		} else {
			atualizarPfComVisao();
		}

		if (atributo != EAtributo.DESCONHECIDO) {
			validador.validar(atributo);
		} else {
			validador.validarTudo();
		}

		if (validador.temErros()) {
			getVisao().exibirErro(validador.primeiroErro());
			erroValidacao = true;
			// Resets the flag once events already queued have run, so the block covers only close
			// requests handled before that point.
			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					erroValidacao = false;
				}
			});
		} else {
			dirfsBc.salvar(this.declarante);
			dirfsMasterBC.salvar(dirfsMaster);
		}
	}

	/**
	 * Unless an error was just shown, this runs a full validation, which also saves on success.
	 * Closing is allowed only if neither this record nor the responsible-person controller reports
	 * errors.
	 */
	@Override
	public boolean podeFecharVisao() {
		if (!erroValidacao) {
			validar(EAtributo.DESCONHECIDO);
			boolean temErro = validador.temErros()
					|| !((IControlador) responsavelControlador).podeFecharVisao();
			return !temErro;
		}
		return false;
	}
	
	/**
	 * Switches the main screen to the declarant information page before moving focus. Attributes
	 * from RESP_CPF through RESP_EMAIL, both ends included in enum declaration order, go to the
	 * responsible panel; all others go to the active form.
	 */
	@Override
	public void posicionar(EAtributo atributo){
		EnumSet<EAtributo> atributosResponsavel = EnumSet.range(EAtributo.RESP_CPF,
				EAtributo.RESP_EMAIL);
		ManterDirfControlador.getInstancia().mudarVisao(EViewOption.DECLARANTE_INFORMACOES);
		if(atributosResponsavel.contains(atributo)){
			responsavelVisao.moverFoco(atributo);
		} else	if(tipoNi == ETipoNi.PJ){
			declarantePjVisao.moverFoco(atributo);
		} else {
			declarantePfVisao.moverFoco(atributo);
		}
	}

	/**
	 * Zeroing from the given month and date is delegated to DirfsBC. Declarante and master are
	 * saved only when the open Dirf's isAlterouDataEventoRecarregarPrevComplementar flag is set.
	 * Afterwards every entity is reloaded and the active form is refilled from the record.
	 */
	public void zerarValoresApartirDe(int mes, String data) {
		this.dirfsBc.zerarValoresApartirDe(mes, data);

		if (DirfsBC.getDirfAberta().isAlterouDataEventoRecarregarPrevComplementar()) {
			this.dirfsBc.salvar(this.declarante);
			dirfsMasterBC.salvar(dirfsMaster);
		}
		
		ManterDirfControlador.getInstancia().recarregarTodasEntidades();
		if (tipoNi == ETipoNi.PJ) {
			atualizarVisaoComPj();
		} else {
			atualizarVisaoComPf();
		}
	}

}
