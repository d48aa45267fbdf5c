/*
 * Validates the parts of a DIRF declaration by handing each entity to its own validator, running
 * all of that validator's rules and returning the list of RetornoRegraValidacao it collected.
 * Every public method follows the same order: get a validator, call setEntidade, call
 * setTipoMsgValidador, call validarTudo, then read getErros. The DIRF and responsible-party checks
 * build a new validator on every call. All the other validators live in static fields shared by
 * every instance of the class, and each is reused until a call passes ETipoMsg.VPE, which forces a
 * new one. init builds the remittance value validator ahead of time with warnings enabled.
 */
package serpro.dirf.pgd.business.verificacaonegocio;

import java.util.List;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.importacao.ObjetoImportacao;
import serpro.dirf.pgd.constant.EGruposCodigoReceita;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.beneficiario.BeneficiarioDeclaranteManterValidador;
import serpro.dirf.pgd.validation.beneficiario.BeneficiarioProcessoManterValidador;
import serpro.dirf.pgd.validation.codigoreceita.CodigoReceitaManterValidador;
import serpro.dirf.pgd.validation.comprovante.ComprovanteManterValidador;
import serpro.dirf.pgd.validation.declarante.DirfsManterValidador;
import serpro.dirf.pgd.validation.fundoclube.BeneficiarioFundoClubeManterValidador;
import serpro.dirf.pgd.validation.fundoclube.FundoClubeManterValidador;
import serpro.dirf.pgd.validation.pensaoalimenticia.PensaoAlimenticiaManterValidador;
import serpro.dirf.pgd.validation.planosaude.PlanoSaudeManterValidador;
import serpro.dirf.pgd.validation.planosaude.dependente.DependenteManterValidador;
import serpro.dirf.pgd.validation.planosaude.dependente.reembolso.DependenteReembolsoManterValidador;
import serpro.dirf.pgd.validation.planosaude.titular.TitularManterValidador;
import serpro.dirf.pgd.validation.planosaude.titular.reembolso.TitularReembolsoManterValidador;
import serpro.dirf.pgd.validation.previdenciacomplementar.PrevidenciaComplementarManterValidador;
import serpro.dirf.pgd.validation.processo.ProcessoManterValidador;
import serpro.dirf.pgd.validation.rendimentosimunesisentos.RendimentosImunesIsentosManterValidador;
import serpro.dirf.pgd.validation.rendimentospagosresidentesexterior.RemessaExistenteManterValidador;
import serpro.dirf.pgd.validation.rendimentospagosresidentesexterior.RendimentosPagosResidentesExteriorManterValidador;
import serpro.dirf.pgd.validation.rendimentospagosresidentesexterior.valores.ValorRemessaManterValidador;
import serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente.RRABeneficiarioImportacaoManterValidador;
import serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente.RRAImportacaoManterValidador;
import serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente.RendimentosRecebidosAcumuladamenteDeclaranteManterValidador;
import serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente.RendimentosRecebidosAcumuladamenteProcessoManterValidador;
import serpro.dirf.pgd.validation.responsavel.ResponsavelManterValidador;
import serpro.dirf.pgd.validation.rrdValor.RrdValorManterValidador;
import serpro.dirf.pgd.validation.rrdValor.RrdValorManterValidadorQTMESES;
import serpro.dirf.pgd.validation.rrpValor.RrpValorManterValidador;
import serpro.dirf.pgd.validation.rrpValor.RrpValorManterValidadorQTMESES;
import serpro.dirf.pgd.validation.scp.ScpParticipanteManterValidador;
import serpro.dirf.pgd.validation.scp.SociedadeContaParticipacaoManterValidador;
import serpro.dirf.pgd.validation.valores.ValoresManterValidador;

/**
 * Holds no instance state of its own, so every instance of this class reads and replaces the same
 * static validators below.
 */
public class VerificacaoRegrasNegocioBC implements IVerificacaoDirfBC {

    /**
     * Cached validator for revenue code records; starts null and is built on the first call or on
     * any VPE call. The same rule holds for every static field here. A cached validator keeps the
     * warning flag it was built with, so a later non-VPE call that passes a different
     * adicionarValidadorAVISO reuses the old validator and the new flag has no effect.
     */
    private static CodigoReceitaManterValidador validadorCODREC = null;
    private static FundoClubeManterValidador validadorFCI = null;
    private static ProcessoManterValidador validadorPROC = null;
    private static BeneficiarioDeclaranteManterValidador validadorBDEC = null;
    private static BeneficiarioFundoClubeManterValidador validadorBFCI = null;
    private static BeneficiarioProcessoManterValidador validadorBPROC = null;
    private static RRAImportacaoManterValidador validadorRRA = null;
    private static RendimentosRecebidosAcumuladamenteDeclaranteManterValidador validadorRRAD = null;
    /**
     * One field serves both RRA beneficiary import methods, declarant and process. A VPE call to
     * either method replaces the validator that the other method will reuse next.
     */
    private static RRABeneficiarioImportacaoManterValidador validadorRRADImportacao = null;
    private static RendimentosRecebidosAcumuladamenteProcessoManterValidador validadorRRAP = null;
    private static RrdValorManterValidador validadorRRDV = null;
    /**
     * The QTMESES validators are kept in fields apart from the plain RRD and RRP validators, so
     * each of the four is built and rebuilt on its own schedule.
     */
    private static RrdValorManterValidadorQTMESES validadorRRDVQ = null;
    private static RrpValorManterValidador validadorRRPV = null;
    private static RrpValorManterValidadorQTMESES validadorRRPVQ = null;
    private static PlanoSaudeManterValidador validadorPS = null;
    private static TitularManterValidador validadorTPS = null;
    private static TitularReembolsoManterValidador validadorRTPS = null;
    private static DependenteManterValidador validadorDTPS = null;
    private static DependenteReembolsoManterValidador validadorRDTPS = null;
    private static RendimentosPagosResidentesExteriorManterValidador validadorRPDE = null;
    /**
     * Also assigned by init, which replaces any validator already cached here.
     */
    private static ValorRemessaManterValidador validadorVRPDE = null;
    /**
     * Remittance existence checks keep their own validator, even though they receive the same
     * RendimentosPagosResidentesExterior type as validadorRPDE.
     */
    private static RemessaExistenteManterValidador validadorExisteBRPDE = null;
    private static PrevidenciaComplementarManterValidador validadorPP = null;
    private static PensaoAlimenticiaManterValidador validadorPA = null;
    private static SociedadeContaParticipacaoManterValidador validadorSCP = null;
    private static ScpParticipanteManterValidador validadorSCPP = null;
    private static ValoresManterValidador validadorMES = null;
    private static ComprovanteManterValidador validadorINF = null;
    private static RendimentosImunesIsentosManterValidador validadorRII = null;

    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesDirf(Dirfs dirfs, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        // A new validator is built on each call, so the warning flag always takes effect here and
        // no validator is shared between calls.
        DirfsManterValidador validador = new DirfsManterValidador(adicionarValidadorAVISO);
        validador.setEntidade(dirfs);
        validador.setTipoMsgValidador(tipoMsgValidador);

        validador.validarTudo();
        return validador.getErros();
    }

    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesResponsavel(Dirfs dirfs, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        // Like the DIRF check, this builds a fresh validator on every call and validates the whole
        // Dirfs object rather than a separate responsible-party entity.
        ResponsavelManterValidador validador = new ResponsavelManterValidador(adicionarValidadorAVISO);
        validador.setEntidade(dirfs);
        validador.setTipoMsgValidador(tipoMsgValidador);

        validador.validarTudo();
        return validador.getErros();
    }

    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesCodReceita(ObjetoImportacao codReceita, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        // Reuse rule: a VPE message type always rebuilds the validator, and any other type reuses
        // the cached one. For example, a non-VPE call with false followed by a non-VPE call with
        // true runs both calls with warnings off, because the second call never rebuilds.
        if (validadorCODREC == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorCODREC = new CodigoReceitaManterValidador(adicionarValidadorAVISO);
        }

        // Entity and message type are set on every call, whether the validator is new or reused,
        // so the rules run against this call's arguments.
        validadorCODREC.setEntidade(codReceita);
        validadorCODREC.setTipoMsgValidador(tipoMsgValidador);

        // getErros is read only after validarTudo, so the list that is returned comes from this
        // run.
        validadorCODREC.validarTudo();

        return validadorCODREC.getErros();
    }

    /**
     * Validates a beneficiary handled by the declarant and follows the same VPE-keyed reuse of the
     * static validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesBeneficiarioDeclarante(final IBeneficiario beneficiario, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO) {
        if (validadorBDEC == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorBDEC = new BeneficiarioDeclaranteManterValidador(adicionarValidadorAVISO);
        }

        validadorBDEC.setEntidade(beneficiario);
        validadorBDEC.setTipoMsgValidador(tipoMsgValidador);

        validadorBDEC.validarTudo();
        return validadorBDEC.getErros();
    }

    /**
     * The tipoMsg parameter plays the same role as tipoMsgValidador in the other methods: VPE
     * rebuilds the fund or club beneficiary validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesBeneficiarioFC(final IBeneficiario benef, final ETipoMsg tipoMsg, final boolean adicionarValidadorAVISO) {

        if (validadorBFCI == null || tipoMsg == ETipoMsg.VPE) {
            validadorBFCI = new BeneficiarioFundoClubeManterValidador(adicionarValidadorAVISO);
        }

        validadorBFCI.setEntidade(benef);
        validadorBFCI.setTipoMsgValidador(tipoMsg);

        validadorBFCI.validarTudo();
        return validadorBFCI.getErros();

    }

    /**
     * Same pattern for a beneficiary tied to a process, with its own cached validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesBeneficiarioProc(final IBeneficiario benef, final ETipoMsg tipoMsg, final boolean adicionarValidadorAVISO) {

        if (validadorBPROC == null || tipoMsg == ETipoMsg.VPE) {
            validadorBPROC = new BeneficiarioProcessoManterValidador(adicionarValidadorAVISO);
        }

        validadorBPROC.setEntidade(benef);
        validadorBPROC.setTipoMsgValidador(tipoMsg);

        validadorBPROC.validarTudo();
        return validadorBPROC.getErros();

    }

    /**
     * Accepts the RRA interface, so any implementation can be passed. It is checked by the
     * import-oriented RRA validator, not by the declarant or process validators further down.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRRA(IRendimentosRecebidosAcumuladamente rra, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {

        if (validadorRRA == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRA = new RRAImportacaoManterValidador(adicionarValidadorAVISO);
        }

        validadorRRA.setEntidade(rra);
        validadorRRA.setTipoMsgValidador(tipoMsgValidador);

        validadorRRA.validarTudo();
        return validadorRRA.getErros();

    }

    /**
     * Sends a declarant RRA to the shared validadorRRADImportacao; see that field for how this
     * method and the process variant affect each other.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRRABeneficiarioDeclaranteImportacao(final RendimentosRecebidosAcumuladamenteDeclarante rra, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO) {
        if (validadorRRADImportacao == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRADImportacao = new RRABeneficiarioImportacaoManterValidador(adicionarValidadorAVISO);
        }

        validadorRRADImportacao.setEntidade(rra);
        validadorRRADImportacao.setTipoMsgValidador(tipoMsgValidador);

        validadorRRADImportacao.validarTudo();
        return validadorRRADImportacao.getErros();
    }

    /**
     * Body is the same as the declarant variant; only the entity type given to setEntidade
     * differs, and both methods use one cached validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRRABeneficiarioProcessoImportacao(final RendimentosRecebidosAcumuladamenteProcesso rra, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO) {
        if (validadorRRADImportacao == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRADImportacao = new RRABeneficiarioImportacaoManterValidador(adicionarValidadorAVISO);
        }

        validadorRRADImportacao.setEntidade(rra);
        validadorRRADImportacao.setTipoMsgValidador(tipoMsgValidador);

        validadorRRADImportacao.validarTudo();
        return validadorRRADImportacao.getErros();
    }

    /**
     * Declarant RRA checked by its own validator, separate from the import validator used for the
     * same entity type above.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRRADeclarante(RendimentosRecebidosAcumuladamenteDeclarante rra, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRRAD == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRAD = new RendimentosRecebidosAcumuladamenteDeclaranteManterValidador(adicionarValidadorAVISO);
        }

        validadorRRAD.setEntidade(rra);
        validadorRRAD.setTipoMsgValidador(tipoMsgValidador);

        validadorRRAD.validarTudo();
        return validadorRRAD.getErros();

    }

    /**
     * Process RRA checked by its own cached validator, following the VPE reuse rule.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRRAProcesso(RendimentosRecebidosAcumuladamenteProcesso rra, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRRAP == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRAP = new RendimentosRecebidosAcumuladamenteProcessoManterValidador(adicionarValidadorAVISO);
        }

        validadorRRAP.setEntidade(rra);
        validadorRRAP.setTipoMsgValidador(tipoMsgValidador);

        validadorRRAP.validarTudo();
        return validadorRRAP.getErros();
    }

    /**
     * Runs RrdValorManterValidador over one RrdValor.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRrdValor(RrdValor rrdv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRRDV == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRDV = new RrdValorManterValidador(adicionarValidadorAVISO);
        }

        validadorRRDV.setEntidade(rrdv);
        validadorRRDV.setTipoMsgValidador(tipoMsgValidador);

        validadorRRDV.validarTudo();
        return validadorRRDV.getErros();
    }

    /**
     * Runs RrdValorManterValidadorQTMESES over the same RrdValor type, using a cache separate from
     * the plain RRD validator's.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRrdValorQTMESES(RrdValor rrdv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRRDVQ == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRDVQ = new RrdValorManterValidadorQTMESES(adicionarValidadorAVISO);
        }

        validadorRRDVQ.setEntidade(rrdv);
        validadorRRDVQ.setTipoMsgValidador(tipoMsgValidador);

        validadorRRDVQ.validarTudo();
        return validadorRRDVQ.getErros();
    }

    /**
     * Runs RrpValorManterValidador over one RrpValor.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRrpValor(RrpValor rrpv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRRPV == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRPV = new RrpValorManterValidador(adicionarValidadorAVISO);
        }

        validadorRRPV.setEntidade(rrpv);
        validadorRRPV.setTipoMsgValidador(tipoMsgValidador);

        validadorRRPV.validarTudo();
        return validadorRRPV.getErros();
    }

    /**
     * The QTMESES counterpart for RrpValor, cached apart from validadorRRPV.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRrpValorQTMESES(RrpValor rrpv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRRPVQ == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRRPVQ = new RrpValorManterValidadorQTMESES(adicionarValidadorAVISO);
        }

        validadorRRPVQ.setEntidade(rrpv);
        validadorRRPVQ.setTipoMsgValidador(tipoMsgValidador);

        validadorRRPVQ.validarTudo();
        return validadorRRPVQ.getErros();
    }

    /**
     * An Operadora is checked by PlanoSaudeManterValidador, whose field is validadorPS.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesOperadora(Operadora operadora, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorPS == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorPS = new PlanoSaudeManterValidador(adicionarValidadorAVISO);
        }

        validadorPS.setEntidade(operadora);
        validadorPS.setTipoMsgValidador(tipoMsgValidador);

        validadorPS.validarTudo();
        return validadorPS.getErros();
    }

    /**
     * Validates a Titular through TitularManterValidador, using the same VPE reuse rule.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesTitularPS(Titular titular, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorTPS == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorTPS = new TitularManterValidador(adicionarValidadorAVISO);
        }

        validadorTPS.setEntidade(titular);
        validadorTPS.setTipoMsgValidador(tipoMsgValidador);

        validadorTPS.validarTudo();
        return validadorTPS.getErros();
    }

    /**
     * Validates a TitularReembolso with its own cached validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesTitularReembolso(TitularReembolso titularReembolso, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRTPS == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRTPS = new TitularReembolsoManterValidador(adicionarValidadorAVISO);
        }

        validadorRTPS.setEntidade(titularReembolso);
        validadorRTPS.setTipoMsgValidador(tipoMsgValidador);

        validadorRTPS.validarTudo();
        return validadorRTPS.getErros();
    }

    /**
     * Validates a Dependente through DependenteManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesDependentePS(Dependente dependente, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorDTPS == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorDTPS = new DependenteManterValidador(adicionarValidadorAVISO);
        }

        validadorDTPS.setEntidade(dependente);
        validadorDTPS.setTipoMsgValidador(tipoMsgValidador);

        validadorDTPS.validarTudo();
        return validadorDTPS.getErros();

    }

    /**
     * Validates a DependenteReembolso with its own cached validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesDependenteReembolso(DependenteReembolso dependenteReembolso, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRDTPS == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRDTPS = new DependenteReembolsoManterValidador(adicionarValidadorAVISO);
        }

        validadorRDTPS.setEntidade(dependenteReembolso);
        validadorRDTPS.setTipoMsgValidador(tipoMsgValidador);

        validadorRDTPS.validarTudo();
        return validadorRDTPS.getErros();
    }

    /**
     * Validates a FundoClube; VPE or a null field builds a new FundoClubeManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesFundoClube(FundoClube fc, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorFCI == null || tipoMsgValidador == ETipoMsg.VPE ) {
            validadorFCI = new FundoClubeManterValidador(adicionarValidadorAVISO);
        }

        validadorFCI.setEntidade(fc);
        validadorFCI.setTipoMsgValidador(tipoMsgValidador);

        validadorFCI.validarTudo();
        return validadorFCI.getErros();

    }

    /**
     * Validates a Processo through ProcessoManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesProcesso(Processo proc, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorPROC == null || tipoMsgValidador == ETipoMsg.VPE ) {
            validadorPROC = new ProcessoManterValidador(adicionarValidadorAVISO);
        }
        validadorPROC.setEntidade(proc);
        validadorPROC.setTipoMsgValidador(tipoMsgValidador);

        validadorPROC.validarTudo();
        return validadorPROC.getErros();
    }

    /**
     * Validates a RendimentosPagosResidentesExterior through
     * RendimentosPagosResidentesExteriorManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRendPagoResidenteExterior(RendimentosPagosResidentesExterior rend, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorRPDE == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorRPDE = new RendimentosPagosResidentesExteriorManterValidador(adicionarValidadorAVISO);
        }
        validadorRPDE.setEntidade(rend);
        validadorRPDE.setTipoMsgValidador(tipoMsgValidador);

        validadorRPDE.validarTudo();
        return validadorRPDE.getErros();
    }
    
    /**
     * Runs the existence rules on the same entity type as the method above, but with the separate
     * validadorExisteBRPDE.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesRemessaExistente(RendimentosPagosResidentesExterior rend, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorExisteBRPDE == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorExisteBRPDE = new RemessaExistenteManterValidador(adicionarValidadorAVISO);
        }
        validadorExisteBRPDE.setEntidade(rend);
        validadorExisteBRPDE.setTipoMsgValidador(tipoMsgValidador);

        validadorExisteBRPDE.validarTudo();
        return validadorExisteBRPDE.getErros();
    }

    /**
     * If init has run, this reuses the validator init built with warnings enabled, whatever flag
     * is passed here, until a VPE call replaces it.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesValorRemessa(ValorRemessa valorRem, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorVRPDE == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorVRPDE = new ValorRemessaManterValidador(adicionarValidadorAVISO);
        }
        validadorVRPDE.setEntidade(valorRem);
        validadorVRPDE.setTipoMsgValidador(tipoMsgValidador);

        validadorVRPDE.validarTudo();
        return validadorVRPDE.getErros();
    }

    /**
     * Validates PpValores through PrevidenciaComplementarManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesPrevidenciaComplementar(PpValores pp, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorPP == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorPP = new PrevidenciaComplementarManterValidador(adicionarValidadorAVISO);
        }
        validadorPP.setEntidade(pp);
        validadorPP.setTipoMsgValidador(tipoMsgValidador);

        validadorPP.validarTudo();
        return validadorPP.getErros();
    }

    /**
     * Validates PaDependentes through PensaoAlimenticiaManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesPensaoAlimenticiaDependente(PaDependentes pa, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorPA == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorPA = new PensaoAlimenticiaManterValidador(adicionarValidadorAVISO);
        }
        validadorPA.setEntidade(pa);
        validadorPA.setTipoMsgValidador(tipoMsgValidador);

        validadorPA.validarTudo();
        return validadorPA.getErros();
    }

    /**
     * Validates a SociedadeContaParticipacao through its own cached validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesSCP(SociedadeContaParticipacao scp, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorSCP == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorSCP = new SociedadeContaParticipacaoManterValidador(adicionarValidadorAVISO);
        }
        validadorSCP.setEntidade(scp);
        validadorSCP.setTipoMsgValidador(tipoMsgValidador);

        validadorSCP.validarTudo();
        return validadorSCP.getErros();
    }

    /**
     * Validates one SCP participant with validadorSCPP, which is kept apart from the SCP
     * validator.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesParticipante(SociedadeContaParticipacaoParticipante scpp, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorSCPP == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorSCPP = new ScpParticipanteManterValidador(adicionarValidadorAVISO);
        }
        validadorSCPP.setEntidade(scpp);
        validadorSCPP.setTipoMsgValidador(tipoMsgValidador);

        validadorSCPP.validarTudo();
        return validadorSCPP.getErros();
    }

    /**
     * Monthly values arrive as a raw ObjetoImportacao and are checked by ValoresManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesValoresMensais(ObjetoImportacao realimentacao, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO) {
        if (validadorMES == null || tipoMsgValidador == ETipoMsg.VPE) {
            validadorMES = new ValoresManterValidador(adicionarValidadorAVISO);
        }
        validadorMES.setEntidade(realimentacao);
        validadorMES.setTipoMsgValidador(tipoMsgValidador);

        validadorMES.validarTudo();
        return validadorMES.getErros();
    }

    /**
     * Sets the value at index 13 of an import record's fields to "0" when the record type or
     * revenue code does not admit it; other records and empty values are left as they are.
     */
    private void limparValores13SeNecessario(final ObjetoImportacao objetoImportacao) {
        final String[] campos = objetoImportacao.getCampos();
        // Index 13 exists only when the array has more than 13 entries, so null or shorter arrays
        // are skipped and nothing is written.
        if ((campos != null) && (campos.length > 13)) {
            // A null or empty field is treated as "0", so it never reaches the type and group
            // checks below.
            final String valor13 = (campos[13] != null) && !campos[13].isEmpty() ? campos[13] : "0";
            // The comparison is on text, so a value such as "00" does not equal "0" and still goes
            // through the checks below.
            if (valor13.equals("0") == false) {
                // zera o valor do 13º quando o registro ou o código de receita não o admite
                final CodigoReceita codrec = objetoImportacao.getCodigoReceita();
                // Any one of three record types (RISCP, RIMUN, RISEN) is enough. Otherwise the
                // revenue code must belong to the NAO_PERMITE_DECIMO_TERCEIRO group. For example,
                // a RIMUN record with a non-zero value at index 13 is set to "0" whatever its
                // revenue code.
                if ((objetoImportacao.getIdLinha() == ERegImportacao.RISCP ) || (objetoImportacao.getIdLinha() == ERegImportacao.RIMUN ) || (objetoImportacao.getIdLinha() == ERegImportacao.RISEN ) || CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DECIMO_TERCEIRO)) {
                    // Writes into the array returned by a second getCampos call, not through the
                    // local campos reference.
                    objetoImportacao.getCampos()[13] = "0";
                }
            }
        }
    }

    /**
     * Validates a Comprovante through ComprovanteManterValidador, with the same VPE-keyed reuse.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesComprovante(final Comprovante entidade, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO) {
        if ((validadorINF == null) || (tipoMsgValidador == ETipoMsg.VPE)) {
            validadorINF = new ComprovanteManterValidador(adicionarValidadorAVISO);
        }
        validadorINF.setEntidade(entidade);
        validadorINF.setTipoMsgValidador(tipoMsgValidador);

        validadorINF.validarTudo();
        return validadorINF.getErros();
    }

    /**
     * Validates RendimentosImunesIsentos through RendimentosImunesIsentosManterValidador.
     */
    @Override
    public List<RetornoRegraValidacao> getRetornoValidacoesImunesIsentos(final RendimentosImunesIsentos entidade, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO) {
        if ((validadorRII == null) || (tipoMsgValidador == ETipoMsg.VPE)) {
            validadorRII = new RendimentosImunesIsentosManterValidador(adicionarValidadorAVISO);
        }
        validadorRII.setEntidade(entidade);
        validadorRII.setTipoMsgValidador(tipoMsgValidador);

        validadorRII.validarTudo();
        return validadorRII.getErros();
    }

    /* inicializa o validador de valores de remessa */
    @Override
    public void init() {
        // Built with warnings enabled, which getRetornoValidacoesValorRemessa then keeps for every
        // non-VPE call.
        validadorVRPDE = new ValorRemessaManterValidador(true);
        // The validator's own init is called once here, not on each validation call, and not when
        // a VPE call later rebuilds this field.
        validadorVRPDE.init();
    }    
}
