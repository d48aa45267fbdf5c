/*
 * Validation rules applied while a DIRF import file is read line by line. Each public rule takes
 * an EAtributo and returns a RetornoRegraValidacao, or null when the rule passes. The rules read
 * the current line's state from getEntidade(): its id, split fields, parent stacks, ordering key
 * and the maps of ids already seen or duplicated. Shared helpers do most of the work. getInfoLog
 * builds the log entries, the validarOrdem family interprets verificaOrdem, and
 * verificaFlagBloco/verificaBlocoFlag cross-check declarant flags against the blocks present. Some
 * rules keep state in instance fields (mapaINFPA, mapaINFPC, their keys and retornoAvisos), so one
 * instance must receive the lines in file order.
 */
package serpro.dirf.pgd.validation.importacao;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.importacao.ImportacaoDirfNova;
import serpro.dirf.pgd.business.importacao.ImportacaoOpcoesUsuario;
import serpro.dirf.pgd.business.importacao.arvore.CampoArvoreImportacao;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EFormatoAtributo;
import serpro.dirf.pgd.constant.EIndicadorPA;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoTamanhoAtributo;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public abstract class ImportacaoDirfValidador extends Validador<ImportacaoDirfNova> {
	
	private static final Pattern PADRAO_N = Pattern.compile("[0-9]+");
	private static final Pattern PADRAO_C = Pattern.compile("([a-záàãâéêíóôõúüçA-ZÁÀÃÂÉÊÍÓÔÕÚÜÇ0-9\\s@*+_<>()!?`\\[\\]':/.\\-\\,\"&])+");
	private static final Pattern PADRAO_D = Pattern.compile("[1-2][0-9][0-9][0-9](0[1-9]|1[0-2])(0[1-9]|1[0-9]|2[0-9]|3[0-1])");

	/**
	 * Line ids on which validarBlocoRepetido runs its repeated-block check.
	 */
	EnumSet<ERegImportacao> esMSG561 = EnumSet.of(ERegImportacao.DECPF, ERegImportacao.DECPJ, ERegImportacao.PSE, ERegImportacao.RPDE, ERegImportacao.VPEIM);
	/**
	 * Line ids that may appear once per file; validarRegistroRepetido reports an occurrence when
	 * mapaDuplicados already holds the id.
	 */
	EnumSet<ERegImportacao> esMSG589 = EnumSet.of(ERegImportacao.DIRF, ERegImportacao.RESPO, ERegImportacao.DECPF, ERegImportacao.DECPJ, ERegImportacao.PSE, ERegImportacao.RPDE, ERegImportacao.FIMDIRF);
	/**
	 * Line ids that validarRegistroRepetidoBeneficiario reports when mapaDuplicados already holds
	 * them.
	 */
	EnumSet<ERegImportacao> esMSG591 = EnumSet.of(ERegImportacao.RTRT, ERegImportacao.RTPO, ERegImportacao.RTDP, ERegImportacao.RTIRF, ERegImportacao.CJAA, ERegImportacao.CJAC, ERegImportacao.ESRT, ERegImportacao.ESPO, ERegImportacao.ESDP, ERegImportacao.ESIR, ERegImportacao.ESDJ, ERegImportacao.RIP65, ERegImportacao.RIDAC, ERegImportacao.RIIRP, ERegImportacao.RIAP, ERegImportacao.RIMOG, ERegImportacao.RIL96, ERegImportacao.RIPTS, ERegImportacao.RIO, ERegImportacao.RISCP, ERegImportacao.RIRSR, ERegImportacao.QTMESES, ERegImportacao.RIMUN, ERegImportacao.RISEN, ERegImportacao.RIBMR, ERegImportacao.RIJMRE, ERegImportacao.RIRPC, ERegImportacao.RTDS, ERegImportacao.ESDS);
	/**
	 * Line ids refused by validarRegistroDeclarantePF when the declaration type is "1".
	 */
	EnumSet<ERegImportacao> esMSG612 = EnumSet.of(ERegImportacao.RIMOG, ERegImportacao.RIBMR, ERegImportacao.RICAP, ERegImportacao.RIL96, ERegImportacao.RIPTS, ERegImportacao.RTSP, ERegImportacao.RTEP, ERegImportacao.ESSP, ERegImportacao.ESEP,ERegImportacao.RIRPC);
	/**
	 * Lines that must hang under an INFPC record. validarRegistroAnterior uses them for the parent
	 * check, and the INFPC repetition rules use them for their per-NI bookkeeping.
	 */
	EnumSet<ERegImportacao> filhosINFPC = EnumSet.of(ERegImportacao.RTPP, ERegImportacao.RTFA, ERegImportacao.RTSP, ERegImportacao.RTEP, ERegImportacao.ESPP, ERegImportacao.ESFA, ERegImportacao.ESSP, ERegImportacao.ESEP);
	/**
	 * RTPA and ESPA, each allowed at most once per alimentando key in validarRegistroRepetidoINFPA
	 * and checked against mapaDuplicados in validarRegistroDuplicadoMesmoINFPA.
	 */
	EnumSet<ERegImportacao> esMSG624 = EnumSet.of(ERegImportacao.RTPA, ERegImportacao.ESPA);
	/**
	 * At least one of these beneficiary ids must already be in mapaIdentificadores before an INF
	 * line is accepted.
	 */
	EnumSet<ERegImportacao> esREQINF = EnumSet.of(ERegImportacao.BPFDEC, ERegImportacao.BPFPROC, ERegImportacao.BPFRRA);
	/**
	 * Name attributes whose variable length limit can drop to 60 in validarCampoTamanho. REM_NOME
	 * is in the set but has no case in that switch, so it keeps its declared size.
	 */
	EnumSet<EAtributo> esNomeCom150Caracteres = EnumSet.of(EAtributo.REEMBOLSO_TIT_NOME, EAtributo.REEMBOLSO_DEP_NOME, EAtributo.PROCESSO_NOME_ADVOGADO, EAtributo.RRA_NOME_ADVOGADO, EAtributo.REM_NOME);

	/**
	 * Per-beneficiary memory of the RTPA/ESPA ids already accepted under each alimentando key. It
	 * is cleared whenever a beneficiary line arrives.
	 */
	Multimap<String, ERegImportacao> mapaINFPA = ArrayListMultimap.create();
	/**
	 * Per-beneficiary memory of the INFPC child ids already accepted under each NI. It is cleared
	 * whenever a beneficiary line arrives.
	 */
	Multimap<String, ERegImportacao> mapaINFPC = ArrayListMultimap.create();
	/**
	 * Key of the INFPA record currently open: its NI, or birth date plus name when the NI is
	 * empty. It becomes the empty string after a beneficiary line.
	 */
	String keyINFPA;
	/**
	 * NI of the INFPC record currently open. An INFPC with an empty NI leaves the previous value
	 * in place.
	 */
	String keyINFPC;

	private boolean requisitoINF = false;
	/**
	 * Latch for validadorMaisDe50000Avisos. It holds the result once the warning-limit message has
	 * been built, so that message is returned only once until the count drops below the limit.
	 */
	private RetornoRegraValidacao retornoAvisos = null;

	/**
	 * Builds a log entry stamped with the current line counter and the current line id. Callers
	 * that want the finding attached to another line override the number or identifier afterwards;
	 * params are passed through unchanged.
	 */
	private InfoLog getInfoLog(EMensagem eMensagem, EAtributo atributo, String campo, String valor, String... params) {
		
		InfoLog info = new InfoLog();
		info.setNumLinha(getEntidade().getContadorLinha());
		info.setIdentificador(new ERegImportacao[] { getEntidade().getIdLinha() });
		info.setEMensagem(eMensagem);
		info.setAtributo(atributo);
		info.setCampo(campo);
		info.setValor(valor);
		info.setParams(params);
		return info;
	}

	/**
	 * Lines without a layout (getLinhaImportacao null) are not checked. Otherwise the raw line
	 * text must end with the '|' delimiter, and a failure is reported on field 1 with an empty
	 * value.
	 */
	public RetornoRegraValidacao validarDelimitadorFimDeLinha(EAtributo atributo) {
		if (getEntidade().getLinhaImportacao() == null)
			return null;
		
		if (getEntidade().getLinha().endsWith("|"))
			return null;
		else {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			return new RetornoRegraValidacao(info);		
		}
	}

	/**
	 * The layout's field count must equal the split field array length minus one. For example, a
	 * layout of 5 fields needs an array of 6 entries; any other length flags field 1.
	 */
	public RetornoRegraValidacao validarQuantidadeCampos(EAtributo atributo) {
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		if (getEntidade().getLinhaImportacao().getNumCampos() != getEntidade().getCampos().length-1){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			return new RetornoRegraValidacao(info);
		}
		else
			return null;
	}
	
	/**
	 * Reports every line read while isVerificandoErro is set, and passes getContadorLinhaErro as
	 * the message parameter.
	 */
	public RetornoRegraValidacao validadorErroRegistroPai(EAtributo atributo) {
		if(getEntidade().isVerificandoErro() ) {
			Integer numLinhaErro = getEntidade().getContadorLinhaErro();
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "", numLinhaErro.toString());
			return new RetornoRegraValidacao(info);
		}else {
			return null;
		}
	}
	
	public RetornoRegraValidacao validadorMaisDe5000Erros(EAtributo atributo) {
		// Fires as soon as the error total reaches the UtilsIni maximum, not only when it exceeds
		// it: with a limit of 5000, a total of 5000 already triggers it.
		if(getEntidade().getStats().getContadores().getTotERROS() >= UtilsIni.getNumeroMaximoErros() ) {						
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "", UtilsIni.getNumeroMaximoErros().toString());
			return new RetornoRegraValidacao(info);
		}else {
			return null;
		}
	}
	
	/**
	 * Trace with a limit of 50000. At 50000 warnings with no latch, the message is built, stored
	 * and returned. At 50001 the latch is set, so the last branch returns null. If the count falls
	 * back to 49999 the latch is cleared, and the message can be issued again on the next
	 * crossing.
	 */
	public RetornoRegraValidacao validadorMaisDe50000Avisos(EAtributo atributo) {
		int nAvisos = getEntidade().getStats().getContadores().getTotAVISOS();
		
		if(nAvisos >= UtilsIni.getNumeroMaximoAvisos() && retornoAvisos == null ) {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "", UtilsIni.getNumeroMaximoAvisos().toString());
			retornoAvisos = new RetornoRegraValidacao(info);
			return retornoAvisos;
		
		}else if( nAvisos < UtilsIni.getNumeroMaximoAvisos()){
			retornoAvisos = null;
			return retornoAvisos;
		}else {
			return null;
		}
	}
	
	public RetornoRegraValidacao validarNrReciboParaDeclaracaoNormal(EAtributo atributo) {
		// Only the DIRF header line is checked. When getInRetificadora is "S" the rule passes.
		// Otherwise a non-blank receipt number is an error on field 5 that quotes the number.
		if (!getEntidade().getIdLinha().equals(ERegImportacao.DIRF))
			return null;
		if (getEntidade().getAtributosArquivo().getDirfs().getInRetificadora().equals("S"))
			return null;
		
		String nroRecibo = getEntidade().getAtributosArquivo().getDirfs().getNrRecibo();
		if (nroRecibo == null || nroRecibo.trim().isEmpty() == true)
			return null;
		InfoLog info = getInfoLog(getEMensagem(), atributo, "5", nroRecibo);
		// Identifier and line number are set explicitly to pin the entry to the DIRF record, and
		// the params are reduced to the receipt number alone.
		info.setIdentificador(new ERegImportacao[] { ERegImportacao.DIRF });
		info.setNumLinha(getEntidade().getContadorLinha());
		info.setParams(new String[] { nroRecibo });
		return new RetornoRegraValidacao(info);
	}

	public RetornoRegraValidacao validarCodigoReceitaBlocoVazio(EAtributo atributo) {
		// Detects an IDREC left without beneficiaries. The rule fires when the receipt code was
		// accepted, the previous stack top was IDREC, the current stack top is not a beneficiary
		// line, and getQtdBeneficiarioUltimoIdrec is zero.
		if (getEntidade().isCodRecOk()) {
			if(!getEntidade().getPilhaAnt().isEmpty() && getEntidade().getPilhaAnt().peek().equals(ERegImportacao.IDREC)){	
				if(!getEntidade().getPilha().isEmpty() && !getEntidade().getPilha().peek().isBeneficiario() && getEntidade().getObjetoImportacao().getQtdBeneficiarioUltimoIdrec() == 0) {
					Integer numLinhaErro = getEntidade().getContadorLinhaErro();
					InfoLog info = getInfoLog(getEMensagem(), atributo, "", "", numLinhaErro.toString());
					// The entry points at the preceding line, which is the IDREC record, instead
					// of the line being read.
					info.setNumLinha(getEntidade().getContadorLinha() - 1);
					info.setIdentificador(new ERegImportacao[] { ERegImportacao.IDREC});
					return new RetornoRegraValidacao(info);
				}
			}
		}
		return null;
	}
	
	private InfoLog validarOrdem(EMensagem emsg, EAtributo atributo, ERegImportacao id) {
		// A negative verificaOrdem result for a line of the given id is an ordering error. The '#'
		// separators are stripped from the ordering key before it is shown as the value, and
		// getCamposChave names the key fields as the campo.
		if (getEntidade().getIdLinha().equals(id) && getEntidade().verificaOrdem() < 0) {
			Integer numLinhaErro = getEntidade().getContadorLinhaErro();
			String chaveOrdenacao = getEntidade().getChaveOrdenacao().replaceAll("\\#", "");
			return getInfoLog(emsg, atributo, getEntidade().getCamposChave(), chaveOrdenacao, numLinhaErro.toString());
		} else {
			return null;
		}
	}
	
	private InfoLog validarDuplicada(EMensagem emsg, EAtributo atributo, ERegImportacao id) {
		// Same report as validarOrdem, but it fires when verificaOrdem returns exactly zero, i.e.
		// the key repeats the one compared against.
		if (getEntidade().getIdLinha().equals(id) && getEntidade().verificaOrdem() == 0) {
			Integer numLinhaErro = getEntidade().getContadorLinhaErro();
			String chaveOrdenacao = getEntidade().getChaveOrdenacao().replaceAll("\\#", "");
			return getInfoLog(emsg, atributo, getEntidade().getCamposChave(), chaveOrdenacao, numLinhaErro.toString());
		} else {
			return null;
		}
	}
	
	private InfoLog validarOrdemOuDuplicada(EMensagem emsg, EAtributo atributo, ERegImportacao id) {
		// Combines both checks. Zero or negative both fail, so only a positive verificaOrdem
		// passes.
		if (getEntidade().getIdLinha().equals(id) && getEntidade().verificaOrdem() <= 0) {
			Integer numLinhaErro = getEntidade().getContadorLinhaErro();
			String chaveOrdenacao = getEntidade().getChaveOrdenacao().replaceAll("\\#", "");
			return getInfoLog(emsg, atributo, getEntidade().getCamposChave(), chaveOrdenacao, numLinhaErro.toString());
		} else {
			return null;
		}
	}

	public RetornoRegraValidacao validarOrdemPROC(EAtributo atributo) {
		// Each wrapper below binds one line id to one of the helpers. The helper's InfoLog,
		// possibly null when the line is of another kind or passes, goes to
		// RetornoRegraValidacao.getInstancia.
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.PROC);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarProcessoDuplicado(EAtributo atributo) {
		InfoLog info = validarDuplicada(getEMensagem(), atributo, ERegImportacao.PROC);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemRRA(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.RRA);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemVPEIM(EAtributo atributo) {
		// VPEIM uses the combined helper, so a repeated key gets the same message as a misordered
		// one.
		InfoLog info = validarOrdemOuDuplicada(getEMensagem(), atributo, ERegImportacao.VPEIM);
		return RetornoRegraValidacao.getInstancia(info);
	}
	
	public RetornoRegraValidacao validarOrdemFCI(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.FCI);
		return RetornoRegraValidacao.getInstancia(info);
	}
	
	// Beneficiario PF nao pode vir depois de um beneficiario PJ do mesmo bloco
	private InfoLog validaOrdemBeneficiario(EMensagem eMsg, EAtributo atributo, ERegImportacao BPFx, ERegImportacao BPJx) {
		// First each type is ordered against its own kind. Only if that passes is the cross-type
		// rule applied.
		InfoLog info = null;
		if (getEntidade().getIdLinha().equals(BPFx))
			info = validarOrdem(eMsg, atributo, BPFx);
		else
			if (getEntidade().getIdLinha().equals(BPJx))
				info = validarOrdem(eMsg, atributo, BPJx);
		// Example: BPJDEC has already been recorded in mapaOrdenacao, and then a BPFDEC arrives.
		// The BPFDEC fails even when its own key is in order, and it is reported with its key and
		// error line.
		if (info == null && getEntidade().getIdLinha().equals(BPFx) && getEntidade().getMapaOrdenacao().containsKey(BPJx)) {
			Integer numLinhaErro = getEntidade().getContadorLinhaErro();
			String chaveOrdenacao = getEntidade().getChaveOrdenacao().replaceAll("\\#", "");
			info = getInfoLog(eMsg, atributo, getEntidade().getCamposChave(), chaveOrdenacao, numLinhaErro.toString());
		} // fim if			
		return info;
	}
	
	public RetornoRegraValidacao validarOrdemBENEFDEC(EAtributo atributo) {
		InfoLog info = validaOrdemBeneficiario(getEMensagem(), atributo, ERegImportacao.BPFDEC, ERegImportacao.BPJDEC);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemBENEFPROC(EAtributo atributo) {
		InfoLog info = validaOrdemBeneficiario(getEMensagem(), atributo, ERegImportacao.BPFPROC, ERegImportacao.BPJPROC);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemBENEFFCI(EAtributo atributo) {
		InfoLog info = validaOrdemBeneficiario(getEMensagem(), atributo, ERegImportacao.BPFFCI, ERegImportacao.BPJFCI);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemREMESSA(EAtributo atributo) {
		// Only BRPDE lines are checked. An ordering error returns at once, before the duplicate
		// test.
		if (getEntidade().getIdLinha().equals(ERegImportacao.BRPDE)) {
			InfoLog info = validarOrdem(getEMensagem(), atributo, getEntidade().getIdLinha());
			if (info != null) 
				return RetornoRegraValidacao.getInstancia(info);

			info = validarDuplicada(getEMensagem(), atributo, getEntidade().getIdLinha());
			// A duplicate key is an error only when field 4 (index 3) is non-blank, and it is then
			// reported as MSG683_IMP instead of the rule's own message. Duplicates with a blank
			// field 4 pass.
			if (info != null && !(getEntidade().getCampos()[3].trim().isEmpty()) ) {
				info.setEMensagem(EMensagem.MSG683_IMP);
				return new RetornoRegraValidacao(info);
			}
		}

		return null;
	}

	public RetornoRegraValidacao validarOrdemVALORREMESSA(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.VRPDE);
		return RetornoRegraValidacao.getInstancia(info);
	}
	
	public RetornoRegraValidacao validarIDRECDuplicado(EAtributo atributo) {
		InfoLog info = validarDuplicada(getEMensagem(), atributo, ERegImportacao.IDREC);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemIDREC(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.IDREC);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemBPFRRA(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.BPFRRA);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemSCP(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.SCP);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarDuplicadoSCP(EAtributo atributo) {
		InfoLog info = validarDuplicada(getEMensagem(), atributo, ERegImportacao.SCP);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemBENEFSCP(EAtributo atributo) {
		InfoLog info = validaOrdemBeneficiario(getEMensagem(), atributo, ERegImportacao.BPFSCP, ERegImportacao.BPJSCP);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarDuplicadoOPSE(EAtributo atributo) {
		InfoLog info = validarDuplicada(getEMensagem(), atributo, ERegImportacao.OPSE);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemOPSE(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.OPSE);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemTPSE(EAtributo atributo) {
		// TPSE keys must strictly increase: a repeat and a misorder are reported alike.
		InfoLog info = validarOrdemOuDuplicada(getEMensagem(), atributo, ERegImportacao.TPSE);		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemREEMBOLSO(EAtributo atributo) {
		InfoLog info = null;
		// RTPSE and RDTPSE lines are ordered separately, each against its own kind; other lines
		// pass.
		if (getEntidade().getIdLinha().equals(ERegImportacao.RTPSE))
			info = validarOrdem(getEMensagem(), atributo, ERegImportacao.RTPSE);
		else
			if (getEntidade().getIdLinha().equals(ERegImportacao.RDTPSE))
				info = validarOrdem(getEMensagem(), atributo, ERegImportacao.RDTPSE);
		
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemDEPENDENTE(EAtributo atributo) {
		InfoLog info = validarOrdem(getEMensagem(), atributo, ERegImportacao.DTPSE);
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemINFPC(EAtributo atributo) {
		// Applies only to INFPC lines with a non-empty ordering key once '#' is removed.
		if (!getEntidade().getIdLinha().equals(ERegImportacao.INFPC))
			return null;
		String chaveOrdenacao = getEntidade().getChaveOrdenacao().replaceAll("\\#", "");
		if (chaveOrdenacao == null || chaveOrdenacao.isEmpty())
			return null;

		InfoLog info = null;
		// An INFPC whose field 2 is blank skips both checks. Otherwise ordering is tested first,
		// and only an in-order line is then checked for a duplicate, which is reported as
		// MSG050_IMP.
		if (!(getEntidade().getCampos()[1].trim().isEmpty())) {
			info = validarOrdem(getEMensagem(), atributo, getEntidade().getIdLinha());
			if (info == null)
				info = validarDuplicada(EMensagem.MSG050_IMP, atributo, getEntidade().getIdLinha());
		}
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemINFPA(EAtributo atributo) {
		if (!getEntidade().getIdLinha().equals(ERegImportacao.INFPA))
			return null;

		InfoLog info = validarOrdem(getEMensagem(), atributo, getEntidade().getIdLinha());
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarOrdemINF(EAtributo atributo) {
		if (!getEntidade().getIdLinha().equals(ERegImportacao.INF))
			return null;

		InfoLog info = validarOrdem(getEMensagem(), atributo, getEntidade().getIdLinha());
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarTitularPlanoSaudeDuplicado(EAtributo atributo) {
		if (!getEntidade().getIdLinha().equals(ERegImportacao.TPSE))
			return null;

		InfoLog info = validarDuplicada(getEMensagem(), atributo, getEntidade().getIdLinha());
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarNIBeneficiarioDuplicado(EAtributo atributo) {
		String idLinha = getEntidade().getIdLinha().name();
		// Covers every id whose name starts with "BP" except BPFRRA, which has its own rule in
		// validarBPFRRADuplicado, plus VPEIM. For example, BPJDEC and BPFSCP qualify.
		if ((idLinha.startsWith("BP") && !idLinha.equals("BPFRRA")) || getEntidade().getIdLinha().equals(ERegImportacao.VPEIM)) {
			InfoLog info = validarDuplicada(getEMensagem(), atributo, getEntidade().getIdLinha());
			return RetornoRegraValidacao.getInstancia(info);
		} else {
			return null;
		}
	}

	public RetornoRegraValidacao validarCnpjFundoClubeDuplicado(EAtributo atributo) {
		if (!getEntidade().getIdLinha().equals(ERegImportacao.FCI))
			return null;

		InfoLog info = validarDuplicada(getEMensagem(), atributo, getEntidade().getIdLinha());
		return RetornoRegraValidacao.getInstancia(info);
	}

	public RetornoRegraValidacao validarAlimentandoDuplicado(EAtributo atributo) {
		if (!getEntidade().getIdLinha().equals(ERegImportacao.INFPA))
			return null;

		InfoLog info = validarDuplicada(getEMensagem(), atributo, getEntidade().getIdLinha());
		// The params are replaced by field 2 of the line instead of the error line number.
		if (info != null)
			info.setParams(new String[] { getEntidade().getCampos()[1] });
		return RetornoRegraValidacao.getInstancia(info);
	}
	
	public RetornoRegraValidacao validarBPFRRADuplicado(EAtributo atributo) {
		if (!getEntidade().getIdLinha().equals(ERegImportacao.BPFRRA))
			return null;

		InfoLog info = validarDuplicada(getEMensagem(), atributo, getEntidade().getIdLinha());
		// As for INFPA, field 2 replaces the line-number parameter.
		if (info != null)
			info.setParams(new String[] { getEntidade().getCampos()[1] });
		return RetornoRegraValidacao.getInstancia(info);
	}
	
	public RetornoRegraValidacao validarINFDuplicado(EAtributo atributo) {
		if (!getEntidade().getIdLinha().equals(ERegImportacao.INF))
			return null;

		InfoLog info = validarDuplicada(getEMensagem(), atributo, getEntidade().getIdLinha());
		// As for INFPA, field 2 replaces the line-number parameter.
		if (info != null)
			info.setParams(new String[] { getEntidade().getCampos()[1] });
		return RetornoRegraValidacao.getInstancia(info);
	}

	/**
	 * Collects one entry per mandatory field left empty. Field numbers are 1-based, so index 0 is
	 * reported as "1".
	 */
	public RetornoRegraValidacao validarCampoObrigatorio(EAtributo atributo) {
		
		RetornoRegraValidacao result = null;
		
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		int lengthCampos = getEntidade().getCampos().length - 1;
		// The loop stops at whichever is shorter, the layout or the split array, so neither list
		// is indexed past its end. For example, a layout of 8 fields with 6 array entries checks
		// indices 0 to 5.
		for (int i = 0; i < ncampos && i <= lengthCampos; i++) {
			int tamReal = getEntidade().getCampos()[i].length();
			boolean obrigatorio = getEntidade().getLinhaImportacao().getCampos().get(i).isObrigatorio();
			if (!(tamReal == 0 && obrigatorio)) 
				continue;
			String campo = new Integer(i + 1).toString();
			String valor = getEntidade().getCampos()[i];
			InfoLog info = getInfoLog(getEMensagem(), atributo, campo, valor);
			if (result == null)
				result = new RetornoRegraValidacao(info);
			else	
				result.addInfoLogs(info);		
		}
		return result;
	}

	/**
	 * Checks each field's length against its layout size. It picks a specific message for date and
	 * year fields and accumulates further findings only while the result's severity is outside
	 * esErros.
	 */
	public RetornoRegraValidacao validarCampoTamanho(EAtributo atributo) {
		
		RetornoRegraValidacao result = null;
		boolean resultOK;
		
		if(getEntidade().getLinhaImportacao() == null) return null;

		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		int lengthCampos = getEntidade().getCampos().length - 1;
		for (int i = 0; i < ncampos && i <= lengthCampos; i++) {
			
			CampoArvoreImportacao campoAtual = getEntidade().getLinhaImportacao().getCampos().get(i);
			ETipoTamanhoAtributo preenchimento = campoAtual.getPreenchimento();
			int tamEsperado = campoAtual.getTamanho();
			int tamReal;
			// Name fields are measured on the result of UtilitariosString.removerEspacos; all
			// other fields are measured on the raw text.
			if(Utils.ehCampoNome(campoAtual.getNome()))
				tamReal = UtilitariosString.removerEspacos(getEntidade().getCampos()[i]).length();
			else
				tamReal = getEntidade().getCampos()[i].length();
			
			
			boolean obrigatorio = campoAtual.isObrigatorio();
			InfoLog info;

			// Optional empty fields are skipped. A mandatory empty field still reaches the size
			// test and fails it, unless a fixed size of zero is declared.
			if (tamReal == 0 && !obrigatorio) 
				continue;

			// A fixed-size field must match its declared size exactly.
			if (preenchimento.equals(ETipoTamanhoAtributo.TAMANHO_FIXO)) {
				resultOK = (tamReal == tamEsperado);
			} else {
				// Nomes de pessoa fisica (NI com 11 posicoes) ficam limitados a 60 caracteres
				if (esNomeCom150Caracteres.contains(campoAtual.getNome())) {
					switch (campoAtual.getNome()){
						case REEMBOLSO_TIT_NOME:
						case REEMBOLSO_DEP_NOME:
							if (getEntidade().getCampos()[1].length() == Constantes.TAMANHO_TOTAL_CPF && tamReal > 60)
								tamEsperado = 60;
							break;
						case PROCESSO_NOME_ADVOGADO:
						case RRA_NOME_ADVOGADO:
							if (getEntidade().getCampos()[4].length() == Constantes.TAMANHO_TOTAL_CPF && tamReal > 60)
								tamEsperado = 60;
							break;
					}
				}
				// A variable-size field must hold from 1 up to the possibly reduced limit.
				resultOK = ((tamReal <= tamEsperado) && (tamReal > 0));
				
				//CPF ou CNPJ com 11 ou 14 dígitos. 
				if((campoAtual.getNome().equals(EAtributo.REM_NUMERO_DOCUMENTO) ||
					campoAtual.getNome().equals(EAtributo.REEMBOLSO_TIT_NI)|| 
					campoAtual.getNome().equals(EAtributo.REEMBOLSO_DEP_NI) ||
					campoAtual.getNome().equals(EAtributo.RRA_NI_ADVOGADO)) &&
					(tamReal != 11 && tamReal != 14)) {					
					resultOK = false;	
				}
				
			}
			if (resultOK)
				continue;
			String campo = new Integer(i + 1).toString();
			String valor = getEntidade().getCampos()[i];
			
			
			// Dates report MSG071_IMP and fields recognised by Utils.ehCampoAno report MSG072_IMP.
			// Every other field uses the rule's own message.
			if(campoAtual.getFormato().equals(EFormatoAtributo.D)) {
				info = this.getInfoLog(EMensagem.MSG071_IMP, atributo, campo, valor);
			} else 	if (Utils.ehCampoAno(campoAtual.getNome())) {
				 info = this.getInfoLog(EMensagem.MSG072_IMP, atributo, campo, valor);
			}else {
				info = this.getInfoLog(getEMensagem(), atributo, campo, valor);
			}
			// The first failure creates the result. Later failures are appended only while the
			// accumulated result's severity is not in esErros.
			if (result == null)
				result = new RetornoRegraValidacao(info);
			else if (!esErros.contains(result.getNivelSeveridade()))
				result.addInfoLogs(info);
		}
		return result;
	}
	
	public RetornoRegraValidacao validarCampoValorExcedente(EAtributo atributo) {
		RetornoRegraValidacao result = null;
		
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		int lengthCampos = getEntidade().getCampos().length - 1;
		for (int i = 0; i < ncampos && i <= lengthCampos; i++) {
			CampoArvoreImportacao fld = getEntidade().getLinhaImportacao().getCampos().get(i);
			// A "$" first entry in the valid values marks a free-value field. For such fields only
			// the length is compared with the declared size.
			if ((fld.getValoresValidos() != null)	&& (fld.getValoresValidos()[0].equals("$"))
					) {
				int tamEsperado = fld.getTamanho();
				int tamReal = getEntidade().getCampos()[i].length();
				if (tamReal > tamEsperado) {
					String campo = new Integer(i + 1).toString();
					String valor = getEntidade().getCampos()[i];
					InfoLog info = getInfoLog(getEMensagem(), atributo, campo, valor);

					// The result is created only once, so it holds the first field whose length
					// exceeds its size.
					if (result == null)
						result = new RetornoRegraValidacao(info);
				}
				
			}
		}
		return result;
	}	
			
	
	public RetornoRegraValidacao validarCampoNFormato(EAtributo atributo) {
		
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		int lengthCampos = getEntidade().getCampos().length - 1;
		for (int i = 0; i < ncampos && i <= lengthCampos; i++) {
			CampoArvoreImportacao campoAtual = getEntidade().getLinhaImportacao().getCampos().get(i);
			EFormatoAtributo formato = campoAtual.getFormato();
			String[] dominio = campoAtual.getValoresValidos();
			String conteudo = getEntidade().getCampos()[i];

			// Empty fields and fields not declared as N are skipped.
			if (conteudo.isEmpty() || !(formato == EFormatoAtributo.N))//campo ser diferente de N
				continue;

			// A field must pass both VerificaFormato and the domain list. The first field that
			// fails is returned at once, so at most one entry is produced.
			boolean resultOK = VerificaFormato(formato, conteudo) && VerificaDominio(dominio, conteudo);
			if (resultOK) 
				continue;

			String campo = new Integer(i + 1).toString();
			String valor = getEntidade().getCampos()[i];
			InfoLog info = getInfoLog(getEMensagem(), atributo, campo, valor);
			return new RetornoRegraValidacao(info);
		}
		return null;
	}

	public RetornoRegraValidacao validarCampoCFormato(EAtributo atributo) {
		
		RetornoRegraValidacao result = null;
		
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		int lengthCampos = getEntidade().getCampos().length - 1;
		for (int i = 0; i < ncampos && i <= lengthCampos; i++) {
			EFormatoAtributo formato = getEntidade().getLinhaImportacao().getCampos().get(i).getFormato();
			String[] dominio = getEntidade().getLinhaImportacao().getCampos().get(i).getValoresValidos();
			String conteudo = getEntidade().getCampos()[i];

			// Same filter as the numeric rule but for C fields. Here every failing field is
			// accumulated instead of stopping at the first.
			if (conteudo.isEmpty() || !(formato == EFormatoAtributo.C))//campo ser diferente de C
				continue;

			boolean resultOK = VerificaFormato(formato, conteudo) && VerificaDominio(dominio, conteudo);
			if (resultOK)
				continue;
			String campo = new Integer(i + 1).toString();
			String valor = getEntidade().getCampos()[i];
			InfoLog info = getInfoLog(getEMensagem(), atributo, campo, valor);
			if (result == null)
				result = new RetornoRegraValidacao(info);
			else
				result.addInfoLogs(info);
		}
		
		return result;
	}

	public RetornoRegraValidacao validarFormatoData(EAtributo atributo) {
		
		RetornoRegraValidacao result = null;
		
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		int lengthCampos = getEntidade().getCampos().length - 1;
		for (int i = 0; i < ncampos && i <= lengthCampos; i++) {
			EFormatoAtributo formato = getEntidade().getLinhaImportacao().getCampos().get(i).getFormato();
			String conteudo = getEntidade().getCampos()[i];

			if (conteudo.isEmpty() || !(formato == EFormatoAtributo.D))//campo ser diferente de D
				continue;
			// Date fields are checked with VerificaFormato only; no domain list applies.
			boolean resultOK = VerificaFormato(formato, conteudo);
			if (resultOK)
				continue;					
			String campo = new Integer(i + 1).toString();					
			InfoLog info = getInfoLog(getEMensagem(), atributo, campo, conteudo);
			if (result == null) {
				// Only the first failure chooses between messages. Content of exactly eight digits
				// that VerificaFormato rejects gets MSG488_IMP, while something like "2023-02"
				// gets the rule's message. Later failures are appended with the rule's message.
				if(conteudo.matches("\\d{8}")) { // oito digitos, mas data inexistente
					InfoLog infoDataInvalida = getInfoLog(EMensagem.MSG488_IMP, atributo, campo, conteudo);
					result = new RetornoRegraValidacao(infoDataInvalida);
				}else {
					result = new RetornoRegraValidacao(info);
				}
			}
			else				
				result.addInfoLogs(info);
			
		}
		return result;
	}

	/**
	 * 
	 * Caso o campo seja N ou C, eh verificado se os valores do campo sao validos 
	 * 
	 * @param dominio valores validos que o campo pode ter
	 * @param conteudo valor do campo
	 * @return boolean se o campo eh valido retorna true caso seja invalido false
	 */
	private boolean VerificaDominio(String[] dominio, String conteudo) {
		
		// A null domain, or a "$" first entry, accepts any content. Otherwise a case-insensitive
		// match with some entry is required; for example, a domain of {"S","N"} accepts "s".
		if (dominio == null)
			return true;

		if (dominio[0].equals("$")) 
			return true;
					
			for (String valorValido : dominio) {
				if (conteudo.toUpperCase().equals(valorValido.toUpperCase())) {
					return true;
				}
			}
		
		return false;
	}

	public RetornoRegraValidacao validarINFPAIndesejado(EAtributo atributo) {
		InfoLog info = null;

		// Reports an INFPA line whenever beneficiarioTemDetalheAlimentando is false, which
		// includes a missing import object or indicator.
		if (info == null && getEntidade().getIdLinha().equals(ERegImportacao.INFPA) && !beneficiarioTemDetalheAlimentando())
			info = getInfoLog(getEMensagem(), atributo, "1", "");

		if (info == null)
			return null;
		else
			return new RetornoRegraValidacao(info);
	}
	
	public RetornoRegraValidacao validarINFPCIndesejado(EAtributo atributo) {
		InfoLog info = null;

		// Reports an INFPC line whenever beneficiarioTemDetalhePrevidencia is false, which
		// includes a missing import object or indicator.
		if (info == null && getEntidade().getIdLinha().equals(ERegImportacao.INFPC) && !beneficiarioTemDetalhePrevidencia())
			info = getInfoLog(getEMensagem(), atributo, "1", "");

		if (info == null)
			return null;
		else
			return new RetornoRegraValidacao(info);
	}

	public RetornoRegraValidacao validarINFPAIndesejadoRRAProcesso(EAtributo atributo) {
		InfoLog info = null;
		
		// An INFPA is refused while the current payer source type is RRA_PROCESSO; a null source
		// type passes.
		if (	info == null && 
				getEntidade().getIdLinha().equals(ERegImportacao.INFPA) &&
				getEntidade().getObjetoImportacao().getTipoFontePagadora() != null &&
				getEntidade().getObjetoImportacao().getTipoFontePagadora().equals(ETipoFontePagadora.RRA_PROCESSO))
			info = getInfoLog(getEMensagem(), atributo, "1", "");
		
		if (info == null)
			return null;
		else
			return new RetornoRegraValidacao(info);
	}
	
	/**
	 * Checks that the line sits under an acceptable previous or parent record. The checks run in
	 * sequence and each later check mostly runs only when nothing has been found yet.
	 */
	public RetornoRegraValidacao validarRegistroAnterior(EAtributo atributo) {
		InfoLog info = null;
		
		// DIRF and FIMDIRF are exempt, and reaching them resets requisitoINF.
		if(getEntidade().getIdLinha().equals(ERegImportacao.DIRF) || getEntidade().getIdLinha().equals(ERegImportacao.FIMDIRF)) {
			requisitoINF = false;
			return null;
		}
		
		// A line following an INF must itself be INF or FIMDIRF. The offending line's id text is
		// quoted as the value, with MSG617_IMP.
		if (getEntidade().getCamposAnt()[0].equals(ERegImportacao.INF.toString()) && !getEntidade().getIdLinha().equals(ERegImportacao.INF) && !getEntidade().getIdLinha().equals(ERegImportacao.FIMDIRF) ) 
			info = getInfoLog(EMensagem.MSG617_IMP, atributo, "1",  getEntidade().getId()); // o bloco nao deve ser informado apos um INF

		// An INF is accepted as soon as any id in esREQINF is present in mapaIdentificadores.
		// Otherwise the set's text is passed as the parameter.
		if (getEntidade().getIdLinha().equals(ERegImportacao.INF)) {
			
			Iterator<ERegImportacao> it = esREQINF.iterator();		
			while (it.hasNext()) {
				if(getEntidade().getMapaIdentificadores().containsKey(it.next())) {
					return null;
				}
			}
			info = getInfoLog(getEMensagem(), atributo, "1", "", esREQINF.toString());
		}
					
		// For RTPA when nothing has been found yet, and for ESPA lines, the stack top must be
		// INFPA whenever beneficiarioTemDetalheAlimentando is true.
		if ((info == null && getEntidade().getIdLinha().equals(ERegImportacao.RTPA)) || getEntidade().getIdLinha().equals(ERegImportacao.ESPA)) {
			if (beneficiarioTemDetalheAlimentando() && 
				(getEntidade().getPilha().isEmpty() || !getEntidade().getPilha().peek().equals(ERegImportacao.INFPA))) {
				info = getInfoLog(getEMensagem(), atributo, "1", "", ERegImportacao.INFPA.toString());
			 }
		}
		
		// An INFPC child needs INFPC on top of the stack whenever
		// beneficiarioTemDetalhePrevidencia is true.
		if (info == null && filhosINFPC.contains(getEntidade().getIdLinha())) {
			if (beneficiarioTemDetalhePrevidencia() && 
				(getEntidade().getPilha().isEmpty() || !getEntidade().getPilha().peek().equals(ERegImportacao.INFPC))) {
				info = getInfoLog(getEMensagem(), atributo, "1", "", ERegImportacao.INFPC.toString());
				 }
		}
		
		// A missing grandparent reported by the entity is quoted as the parameter.
		if (info == null && getEntidade().getRegistroAvoFaltante() != null ) {
			info = getInfoLog(getEMensagem(), atributo, "1", "", getEntidade().getRegistroAvoFaltante());
		}
			
		// An empty parent stack means no valid parent is open. The expected parents come from
		// getPaisString.
		if (info == null && getEntidade().getPilha().isEmpty()) {
			info = getInfoLog(getEMensagem(), atributo, "1", "", getEntidade().getPaisString());
		}
			
		if (info == null)
			return null;

		return new RetornoRegraValidacao(info);
	}
	
	private boolean beneficiarioTemDetalheAlimentando() {
		// True only when the import object exists and its PA indicator equals
		// EIndicadorPA.NAO.toChar().
		return (getEntidade().getObjetoImportacao() != null && 
				getEntidade().getObjetoImportacao().getInPABeneficiario() != null && 
				getEntidade().getObjetoImportacao().getInPABeneficiario().equals(EIndicadorPA.NAO.toChar()));
	}
	
	private boolean beneficiarioTemDetalhePrevidencia() {
		// True only when the import object exists and its PC indicator equals
		// EIndicadorPA.NAO.toChar().
		return (getEntidade().getObjetoImportacao() != null && 
				getEntidade().getObjetoImportacao().getInPCBeneficiario() != null && 
				getEntidade().getObjetoImportacao().getInPCBeneficiario().equals(EIndicadorPA.NAO.toChar()));
	}

	public RetornoRegraValidacao validarBlocoRepetido(EAtributo atributo) {

		ERegImportacao idLinha = getEntidade().getIdLinha();
		if (!esMSG561.contains(idLinha)) 
			return null;

	
		boolean erro = false;
		int idTipo = 0;
		// The labels are indexed by idTipo. DECPF and DECPJ keep index 0, PSE uses 1 and RPDE uses
		// 2.
		String[] tipo = { "declarante", "plano privado de assistência à saúde", "rendimentos pagos a residentes ou domiciliados no exterior", "valores pagos às entidades imunes/isentas" };
		
		switch (idLinha) {
		case DECPF:
			// DECPF fails when a DECPJ has already been registered, and DECPJ fails on a prior
			// DECPF, so the two declarant kinds exclude each other.
			erro = getEntidade().getMapaDuplicados().containsKey(ERegImportacao.DECPJ);
			break;
		case DECPJ:
			erro = getEntidade().getMapaDuplicados().containsKey(ERegImportacao.DECPF);
			break;
		case PSE: 
			// PSE and RPDE fail when their own id is already in mapaDuplicados.
			erro = getEntidade().getMapaDuplicados().containsKey(ERegImportacao.PSE);
			idTipo = 1;
			break;
		case RPDE: 
			erro = getEntidade().getMapaDuplicados().containsKey(ERegImportacao.RPDE);
			idTipo = 2;
			break;
		default:
			break;
		}
		
		if(erro){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "", tipo[idTipo]);
			return new RetornoRegraValidacao(info);
		}
		
		return null;
	}

	public RetornoRegraValidacao validarIdentificador(EAtributo atributo) {
		RetornoRegraValidacao retorno = null;
		// Any line identified as RNI is reported on field 1, with the line's id text as the value.
		if (getEntidade().getIdLinha().equals(ERegImportacao.RNI)) {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", getEntidade().getId());
			retorno = new RetornoRegraValidacao(info);
		}
		return retorno;
	}

	public RetornoRegraValidacao validarRegistroDeclarantePF(EAtributo atributo) {
		
		ERegImportacao idLinha = getEntidade().getIdLinha();
		
		// When the declaration type is "1", any line in esMSG612 is refused.
		if(getEntidade().getAtributosArquivo().getTipoDeclaracao().equals("1")) {
			if(esMSG612.contains(idLinha)) {
				InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
				return new RetornoRegraValidacao(info);
			}
		}
		return null;
	}
	
	public RetornoRegraValidacao validarRegistroRepetido(EAtributo atributo) {
		ERegImportacao idLinha = getEntidade().getIdLinha();
		
		// Fires only for ids in esMSG589 that mapaDuplicados already holds.
		if(esMSG589.contains(idLinha) && (getEntidade().getMapaDuplicados().containsKey(idLinha))) {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			return new RetornoRegraValidacao(info);
		}
		
		return null;
	}
	
	public RetornoRegraValidacao validarRegistroRepetidoBeneficiario(EAtributo atributo) {
		ERegImportacao idLinha = getEntidade().getIdLinha();
		
		// Same test as validarRegistroRepetido, applied to the esMSG591 ids.
		if(esMSG591.contains(idLinha) && (getEntidade().getMapaDuplicados().containsKey(idLinha))) {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			return new RetornoRegraValidacao(info);
		}
		
		return null;
	}
	
	public RetornoRegraValidacao validarRegistroDuplicadoMesmoINFPC(EAtributo atributo) {
		ERegImportacao idLinha = getEntidade().getIdLinha();
		
		// Same test applied to the INFPC children.
		if(filhosINFPC.contains(idLinha) && (getEntidade().getMapaDuplicados().containsKey(idLinha))) {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			return new RetornoRegraValidacao(info);
		}
		
		return null;
	}
	
	public RetornoRegraValidacao validarRegistroRepetidoINFPC(EAtributo atributo) {
		RetornoRegraValidacao result = null;
		ERegImportacao idLinha = getEntidade().getIdLinha();
		String ni = null;

		// A beneficiary line starts a new scope, forgetting all NIs and children seen under the
		// previous beneficiary.
		if (idLinha.isBeneficiario()) {
			mapaINFPC.clear();
			keyINFPC = "";
		}
		if (idLinha.equals(ERegImportacao.INFPC)) {
			ni = getEntidade().getCampos()[1];
			// An INFPC with an empty NI leaves keyINFPC unchanged, so its children are counted
			// under the previous NI of the same beneficiary, or under "" when none exists.
			if (!ni.isEmpty()) {
				keyINFPC = ni;
			}
		}

		if (filhosINFPC.contains(idLinha)) {
			// Multimap.get returns an empty collection for an unknown key, so the contains tests
			// below need no null check. ArrayListMultimap returns a List, so the cast holds.
			List<ERegImportacao> identificadores = (List<ERegImportacao>) mapaINFPC.get(keyINFPC);
			switch (idLinha) {
			case RTPP:
			case RTFA:
				// RTPP or RTFA conflicts with any earlier RT child under the same NI. RTSP
				// conflicts with RTPP, RTFA or another RTSP, and RTEP mirrors that, so RTSP and
				// RTEP may coexist. Example for NI "1": RTSP then RTEP passes, but a following
				// RTPP fails.
				if (identificadores.contains(ERegImportacao.RTPP) || identificadores.contains(ERegImportacao.RTFA) || identificadores.contains(ERegImportacao.RTSP) || identificadores.contains(ERegImportacao.RTEP)) {
					InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
					result = new RetornoRegraValidacao(info);
				}
				break;
			case ESPP:
			case ESFA:
				if (identificadores.contains(ERegImportacao.ESPP) || identificadores.contains(ERegImportacao.ESFA) || identificadores.contains(ERegImportacao.ESSP) || identificadores.contains(ERegImportacao.ESEP)) {
					InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
					result = new RetornoRegraValidacao(info);
				}
				break;
			case RTSP:
				if (identificadores.contains(ERegImportacao.RTPP) || identificadores.contains(ERegImportacao.RTFA) || identificadores.contains(ERegImportacao.RTSP)) {
					InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
					result = new RetornoRegraValidacao(info);
				}
				break;
			case RTEP:
				if (identificadores.contains(ERegImportacao.RTPP) || identificadores.contains(ERegImportacao.RTFA) || identificadores.contains(ERegImportacao.RTEP)) {
					InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
					result = new RetornoRegraValidacao(info);
				}
				break;
			case ESSP:
				if (identificadores.contains(ERegImportacao.ESPP) || identificadores.contains(ERegImportacao.ESFA) || identificadores.contains(ERegImportacao.ESSP)) {
					InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
					result = new RetornoRegraValidacao(info);
				}
				break;
			case ESEP:
				if (identificadores.contains(ERegImportacao.ESPP) || identificadores.contains(ERegImportacao.ESFA) || identificadores.contains(ERegImportacao.ESEP)) {
					InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
					result = new RetornoRegraValidacao(info);
				}
				break;
			default:
				break;
			}
			// A child is recorded only when it passed and a non-empty key exists, so a rejected
			// line does not block later ones.
			if (result == null && keyINFPC != null && !keyINFPC.isEmpty()) {
				mapaINFPC.put(keyINFPC, idLinha);
			}
		}
		return result;
	}
	
	public RetornoRegraValidacao validarRegistroRepetidoINFPA(EAtributo atributo) {
		RetornoRegraValidacao result = null;
		ERegImportacao idLinha = getEntidade().getIdLinha();
		String ni, data, nome;

		// A beneficiary line clears the alimentando memory, just as for INFPC.
		if (idLinha.isBeneficiario()) {
			mapaINFPA.clear();
			keyINFPA = "";
		}
		// Alimentando sem NI e identificado pela data de nascimento e nome
		if (idLinha.equals(ERegImportacao.INFPA)) {
			ni = getEntidade().getCampos()[1];
			data = getEntidade().getCampos()[2];
			nome = getEntidade().getCampos()[3];
			// With an empty NI the key concatenates fields 3 and 4. For example, "20000101" and
			// "NOME" give "20000101NOME", so two nameless alimentandos with equal date and name
			// share a key.
			if (ni.isEmpty()) {
				keyINFPA = data + nome;
			} else {
				keyINFPA = ni;
			}
		}
		
		if (esMSG624.contains(idLinha)) {
			List<ERegImportacao> identificadores = (List<ERegImportacao>) mapaINFPA.get(keyINFPA);
			// RTPA and ESPA are tracked independently: one of each is allowed per key, and a
			// second of the same id fails.
			if (identificadores.contains(idLinha)) {
				InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
				result = new RetornoRegraValidacao(info);
			}	
			
			if (result == null && keyINFPA != null && !keyINFPA.isEmpty()) {
				mapaINFPA.put(keyINFPA, idLinha);
			}
		} 
		
		return result;
	}
	
	public RetornoRegraValidacao validarRegistroDuplicadoMesmoINFPA(EAtributo atributo) {
		ERegImportacao idLinha = getEntidade().getIdLinha();
		
		// Fires only for RTPA and ESPA ids that mapaDuplicados already holds.
		if(esMSG624.contains(idLinha) && (getEntidade().getMapaDuplicados().containsKey(idLinha))) {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			return new RetornoRegraValidacao(info);
		}
		
		return null;
	}
	
	public RetornoRegraValidacao validarRegistroAposFimDirf(EAtributo atributo) {
		// Once FIMDIRF has been registered, any later line other than FIMDIRF is an error; a
		// repeated FIMDIRF is left to the repetition rule.
		if( getEntidade().getMapaDuplicados().containsKey(ERegImportacao.FIMDIRF)) {
			if(getEntidade().getIdLinha().equals(ERegImportacao.FIMDIRF)) return null;
			
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	// Flag marcada, mas o bloco correspondente nao foi informado ou esta vazio
	private InfoLog verificaFlagBloco(EMensagem msg, EAtributo atributo, ERegImportacao bloco, boolean flagON) {
		InfoLog info = null;
		// A block counts only if its id was seen and isBlocoVazio reports it non-empty.
		boolean blocoOK = getEntidade().getMapaIdentificadores().containsKey(bloco) && !getEntidade().isBlocoVazio(bloco);
		if (flagON && !blocoOK) {
			// getFlagsDeclarante gives the 1-based position of the flag in the declaration record.
			// For example, position 7 reports field "7" with the value at camposDeclaracao[6].
			Integer ordem = getEntidade().getAtributosArquivo().getFlagsDeclarante().get(atributo);
			String valor = getEntidade().getAtributosArquivo().getCamposDeclaracao()[ordem - 1];
			info = getInfoLog(msg, atributo, ordem.toString(), valor);
			info.setIdentificador(new ERegImportacao[] { getEntidade().getAtributosArquivo().getIdentificadorTipoDeclaracao() });
			info.setNumLinha(3);
		}
		return info;
	}
	
	
	private boolean getFlagImportacao(EAtributo atributo) {
		// When user options exist, they alone decide the flag; attributes outside the switch give
		// false. Without options, the flag is on when the attribute is a key of
		// getFlagsDeclarante.
		ImportacaoOpcoesUsuario opcoes = getEntidade().getAtributosArquivo().getOpcoesUsuario();
		if (opcoes != null) {
			switch (atributo) {
				case DEC_SCP: return opcoes.isScp();
				case DEC_PROCESSO: return opcoes.isProc();
				case DEC_FUNDO_CLUBE: return opcoes.isFci();
				case DEC_PLANO_PRIVADO: return opcoes.isPse();
				case DEC_REMESSA_EXTERIOR: return opcoes.isRpde();
				case DEC_SITUACAO_ESPECIAL: return opcoes.isSitEspecial();
				case DEC_TITULAR_NOT_REG: return opcoes.isNotarial();
				case DEC_DECLARANTE_FALECIDO: return opcoes.isDeclaranteFalecido();
				case DEC_IMUNE_ISENTO: return opcoes.isImuneIsento();
			}
		} else {
			return getEntidade().getAtributosArquivo().getFlagsDeclarante().containsKey(atributo);
		}
		return false;
	}
	
	public RetornoRegraValidacao validarFlagSCPSemBlocoSCP(EAtributo atributo) {
		// The five wrappers below pair a flag attribute with its block and report a flag that is
		// on when the block is missing or empty.
		boolean flag = getFlagImportacao(atributo);
		InfoLog info = verificaFlagBloco(getEMensagem(), atributo, ERegImportacao.SCP, flag);
		if (info != null) return new RetornoRegraValidacao(info);
		return null;
	}

	public RetornoRegraValidacao validarFlagPROCSemBlocoPROC(EAtributo atributo) {
		boolean flag = getFlagImportacao(atributo); 
		InfoLog info = verificaFlagBloco(getEMensagem(), atributo, ERegImportacao.PROC, flag);
		if (info != null) return new RetornoRegraValidacao(info);
		return null;
	}

	public RetornoRegraValidacao validarFlagRPDESemBlocoRPDE(EAtributo atributo) {
		boolean flag = getFlagImportacao(atributo);
		InfoLog info = verificaFlagBloco(getEMensagem(), atributo, ERegImportacao.RPDE, flag);
		if (info != null) return new RetornoRegraValidacao(info);
		return null;
	}

	public RetornoRegraValidacao validarFlagFCISemBlocoFCI(EAtributo atributo) {
		boolean flag = getFlagImportacao(atributo);
		InfoLog info = verificaFlagBloco(getEMensagem(), atributo, ERegImportacao.FCI, flag);
		if (info != null) return new RetornoRegraValidacao(info);
		return null;
	}

	public RetornoRegraValidacao validarFlagPSESemBlocoPSE(EAtributo atributo) {
		boolean flag = getFlagImportacao(atributo);
		InfoLog info = verificaFlagBloco(getEMensagem(), atributo, ERegImportacao.PSE, flag);
		if (info != null) return new RetornoRegraValidacao(info);
		return null;
	}

	
	// Bloco informado, mas a flag correspondente nao esta marcada
	private InfoLog verificaBlocoFlag(EMensagem msg,
			EAtributo atributo, ERegImportacao bloco, boolean flagON) {
		
		InfoLog info = null;
		boolean blocoOK = getEntidade().getMapaIdentificadores().containsKey(bloco);
		// The reverse check: a block that is present while its flag is off is reported on field 1,
		// with the block's id name as the value.
		if (!flagON && blocoOK) {			
			Integer ordem = 1;
			String valor = bloco.name();
			info = getInfoLog(msg, atributo, ordem.toString(), valor);
		}
		return info;
	}
	
	
	public RetornoRegraValidacao validarBlocoSCPSemFlagSCP(EAtributo atributo) {
		// Without user options the flag comes from the Dirfs record, otherwise from the option.
		// The remaining block rules below follow the same pattern with their own Dirfs field.
		boolean flag = getEntidade().getAtributosArquivo().getOpcoesUsuario() == null ? getEntidade().getAtributosArquivo().getDirfs().getInOstensivo().equals('S') : getEntidade().getAtributosArquivo().getOpcoesUsuario().isScp(); 
		InfoLog info = verificaBlocoFlag(getEMensagem(), atributo, ERegImportacao.SCP, flag);
		if (info != null) return new RetornoRegraValidacao(info); 
		return null;
	}
	
	public RetornoRegraValidacao validarBlocoPROCSemFlagPROC(EAtributo atributo) {
		boolean flag = getEntidade().getAtributosArquivo().getOpcoesUsuario() == null ? getEntidade().getAtributosArquivo().getDirfs().getInAdvogado() == 1 : getEntidade().getAtributosArquivo().getOpcoesUsuario().isProc();
		InfoLog info = verificaBlocoFlag(getEMensagem(), atributo, ERegImportacao.PROC, flag);
		if (info != null) return new RetornoRegraValidacao(info); 
		return null;
	}
	
	public RetornoRegraValidacao validarBlocoFCISemFlagFCI(EAtributo atributo) {
		boolean flag = getEntidade().getAtributosArquivo().getOpcoesUsuario() == null ? getEntidade().getAtributosArquivo().getDirfs().getInAdmFc() == 1 : getEntidade().getAtributosArquivo().getOpcoesUsuario().isFci();
		InfoLog info = verificaBlocoFlag(getEMensagem(), atributo, ERegImportacao.FCI, flag);
		if (info != null) return new RetornoRegraValidacao(info); 
		return null;
	}
	
	public RetornoRegraValidacao validarBlocoRPDESemFlagRPDE(EAtributo atributo) {
		boolean flag = getEntidade().getAtributosArquivo().getOpcoesUsuario() == null ? getEntidade().getAtributosArquivo().getDirfs().getInRemessa().equals('S') : getEntidade().getAtributosArquivo().getOpcoesUsuario().isRpde();
		InfoLog info = verificaBlocoFlag(getEMensagem(), atributo, ERegImportacao.RPDE, flag);
		if (info != null) return new RetornoRegraValidacao(info); 
		return null;	
	}

	
	public RetornoRegraValidacao validarBlocoVRPDEComTipoRendimento260ParaPF(EAtributo atributo) {	
		// Fires only for a VRPDE line of declaration type "1" whose field 4 is "260".
		boolean flag = (getEntidade().getIdLinha().equals(ERegImportacao.VRPDE) &&				
				getEntidade().getAtributosArquivo().getTipoDeclaracao().equals("1") &&
				!getEntidade().getCampos()[3].isEmpty() &&
				getEntidade().getCampos()[3].equals("260"));
		if (flag) {
			// Passing false as the flag makes verificaBlocoFlag report whenever VRPDE is in
			// mapaIdentificadores. The value is then replaced by "260".
			InfoLog info = verificaBlocoFlag(getEMensagem(), atributo, ERegImportacao.VRPDE, false);
			if(info != null) {
				info.setValor("260");
				return new RetornoRegraValidacao(info);
			}
		}
		return null;
	}
	
	public RetornoRegraValidacao validarBlocoPSESemFlagPSE(EAtributo atributo) {
		boolean flag = getEntidade().getAtributosArquivo().getOpcoesUsuario() == null ? getEntidade().getAtributosArquivo().getDirfs().getInPlanosaude() == 1 : getEntidade().getAtributosArquivo().getOpcoesUsuario().isPse();
		InfoLog info = verificaBlocoFlag(getEMensagem(), atributo, ERegImportacao.PSE, flag);
		if (info != null) return new RetornoRegraValidacao(info); 
		return null;
	}
	
	public RetornoRegraValidacao validarBlocoRRASemFlagPROC(EAtributo atributo) {
		// Declaration type "1" is exempt from this rule.
		if (getEntidade().getAtributosArquivo().getTipoDeclaracao().equals("1")) 
			return null;
		
		boolean flag = getEntidade().getAtributosArquivo().getOpcoesUsuario() == null ? getEntidade().getAtributosArquivo().getDirfs().getInAdvogado() == 1 : getEntidade().getAtributosArquivo().getOpcoesUsuario().isProc();		
		InfoLog info = null;
		// Only RRA lines whose field 2 is "2" are checked, and the finding is filed under
		// DEC_PROCESSO rather than the rule's attribute.
		if (getEntidade().getCampos()[1].equals("2")) {
			info = verificaBlocoFlag(getEMensagem(), EAtributo.DEC_PROCESSO, ERegImportacao.RRA, flag);
		}
		if (info != null) return new RetornoRegraValidacao(info); 
		return null;
	}
	
	public RetornoRegraValidacao validadorRegistroLayoutAnterior(EAtributo atributo) {
		return null;
	}
	
	public RetornoRegraValidacao validarRRAExistente(EAtributo atributo) {
		RendimentosRecebidosAcumuladamenteDeclaranteBC rradBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		RendimentosRecebidosAcumuladamenteProcessoBC rrapBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
				
		// Passes only when both business objects find no record. If either findFirst returns
		// something, an error is produced.
		if(rradBC.findFirst() == null && rrapBC.findFirst() == null)
			return null;			

		return new RetornoRegraValidacao(getEMensagem(), atributo);
	}	
	
	public RetornoRegraValidacao validarPrevidenciaComplementarExistente(EAtributo atributo) {
		PpValoresBC ppBC = PpValoresBC.getInstance();
		// Any existing record returned by PpValoresBC.findFirst makes the rule fail.
		if (ppBC.findFirst() != null)
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		return null;
	}

	public RetornoRegraValidacao validarAlimentandosExistente(EAtributo atributo) {
		PaDependentesBC paBC = PaDependentesBC.getInstance();		
		// Any existing record returned by PaDependentesBC.findFirst makes the rule fail.
		if (paBC.findFirst() != null)
			return new RetornoRegraValidacao(getEMensagem(), atributo);
		return null;
	}
	
}
