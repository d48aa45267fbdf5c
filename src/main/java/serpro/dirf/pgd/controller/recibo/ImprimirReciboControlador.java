/*
 * Copies the declaration and receipt data held by an IComplementoRecibo business object into an
 * IImprimirReciboView, then asks that view to print, optionally with one or two JasperPrint
 * reports. Each of the three print overloads runs the same copy step first, so the view holds the
 * object's current values at the moment of printing. Whatever boolean the view returns is passed
 * straight back. The object and the view start as defaults built in the constructor and can be
 * replaced through setters, which cast their arguments to the receipt-specific interfaces; both
 * are instance state shared by every print call.
 */
package serpro.dirf.pgd.controller.recibo;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.business.recibo.ComplementoRecibo;
import serpro.dirf.pgd.business.recibo.IComplementoRecibo;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.recibo.IImprimirReciboView;
import serpro.dirf.pgd.view.recibo.ImprimirReciboView;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ImprimirReciboControlador implements IImprimirReciboControlador {

    /**
     * Target of every setter call in atualizarViewComModel and of all print delegations; replaced
     * by setVisao, which requires an IImprimirReciboView.
     */
    private IImprimirReciboView view;
    /**
     * Source of every copied value, read through getDadosDeclaracao and getDadosRecibo. It is held
     * as IComplementoRecibo but returned as ObjetoNegocio by getObjetoNegocio, so any replacement
     * must implement both types or that getter throws ClassCastException.
     */
    private IComplementoRecibo objeto;

    /**
     * Builds a default view and a default business object so that print works even if neither
     * setter is ever called.
     */
    public ImprimirReciboControlador() {
        view = new ImprimirReciboView();
        objeto = new ComplementoRecibo();
    }

    /**
     * One-way copy from model to view: each getter chain is evaluated afresh on every call and
     * nothing is cached. The view therefore shows whatever the object holds when print runs, not
     * when the controller was built or the object was set. A value changed after printing is not
     * pushed to the view until the next print.
     */
    private void atualizarViewComModel() {
        view.setAnoCalendario( objeto.getDadosDeclaracao().getAnoCalendario() );
        // Only the two signature-related receipt values are trimmed, so their leading and trailing
        // spaces never reach the view. If either getter returns null, trim throws
        // NullPointerException, and every field after this point is left uncopied.
        view.setAssinaturaDigital( objeto.getDadosRecibo().getAssinaturaDigital().trim() );
        view.setCpfResponsavel( objeto.getDadosDeclaracao().getCpfResponsavel() );
        view.setDataEvento( objeto.getDadosDeclaracao().getDataEvento() );
        view.setDataRecepcao( objeto.getDadosRecibo().getDataRecepcao() );
        view.setDDDResponsavel( objeto.getDadosDeclaracao().getDddResponsavel() );
        view.setEmailResponsavel( objeto.getDadosDeclaracao().getEmailResponsavel() );
        view.setExercicio( objeto.getDadosDeclaracao().getExercicio() );
        view.setFaxResponsavel( objeto.getDadosDeclaracao().getFaxResponsavel() );
        // Same trimming as the signature above, with the same null behaviour.
        view.setNiCertificado( objeto.getDadosRecibo().getNiAssinaturaDigital().trim() );
        view.setNiDeclarante( objeto.getDadosDeclaracao().getNiDeclarante() );
        view.setNomeDeclarante( objeto.getDadosDeclaracao().getNomeDeclarante() );
        view.setNomeResponsavel( objeto.getDadosDeclaracao().getNomeResponsavel() );

        // The control and receipt numbers come from the receipt data, unlike the surrounding
        // fields, which come from the declaration data.
        view.setNumeroControle(objeto.getDadosRecibo().getNumeroControle());
        view.setNumeroRecibo(objeto.getDadosRecibo().getNumeroRecibo());

        view.setRamalResponsavel( objeto.getDadosDeclaracao().getRamalResponsavel() );
         // The declaration's situation value feeds the view's special-situation field; keep this
         // pairing if either side is renamed.
         view.setSituacaoEspecial( objeto.getDadosDeclaracao().getSituacaoDeclaracao() );
        view.setTelefoneResponsavel( objeto.getDadosDeclaracao().getTelefoneResponsavel() );
        view.setTipoDeclaracao( objeto.getDadosDeclaracao().getTipoDeclaracao() );
        view.setTipoDeclarante( objeto.getDadosDeclaracao().getTipoDeclarante() );

        // The Exibe* values are passed through unchanged; the controller applies no logic of its
        // own to decide what they mean.
        view.setTipoEvento( objeto.getDadosDeclaracao().getTipoEvento() );
        view.setExibeFunpresp(objeto.getDadosDeclaracao().getExibeFunpresp());
        view.setExibePS(objeto.getDadosDeclaracao().getExibePS());
        view.setExibeRemessasExt(objeto.getDadosDeclaracao().getExibeRemessasExt());
        view.setExibeFC(objeto.getDadosDeclaracao().getExibeFC());
        view.setExibeSCP(objeto.getDadosDeclaracao().getExibeSCP());
        // this.objeto is the same field used in every other line; the qualifier changes nothing.
        view.setExibeJustica( this.objeto.getDadosDeclaracao().getExibeJustica() );

        // Counts and sums are copied exactly as the declaration data reports them; no totals are
        // computed or checked here, so any rounding or aggregation happens upstream.
        view.setQuantidadeBeneficiariosPF(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPF());
        view.setQuantidadeBeneficiariosPJ(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPJ());
        view.setSomaRTRendimentoTributavel(objeto.getDadosDeclaracao().getSomaRTRendimentoTributavel());
        view.setSomaRTRendimentoTributavelPrevOficial(objeto.getDadosDeclaracao().getSomaRTRendimentoTributavelPrevOficial());
        view.setSomaRTPPPrevPrivada(objeto.getDadosDeclaracao().getSomaRTPPPrevPrivada());
        view.setSomaRTFAFapi(objeto.getDadosDeclaracao().getSomaRTFAFapi());
        view.setSomaRTSPFunpresp(objeto.getDadosDeclaracao().getSomaRTSPFunpresp());
        view.setSomaRTDependentes(objeto.getDadosDeclaracao().getSomaRTDependentes());
        view.setSomaRTPensaoAlimenticia(objeto.getDadosDeclaracao().getSomaRTPensaoAlimenticia());
        view.setSomaRTDescontoSimplificado(objeto.getDadosDeclaracao().getSomaRTDescontoSimplificado());
        view.setSomaRTImpostoRetido(objeto.getDadosDeclaracao().getSomaRTImpostoRetido());
        view.setSomaRendimentosIsentos(objeto.getDadosDeclaracao().getSomaRendimentosIsentos());
        view.setSomaCompensacaoAnoCalendario(objeto.getDadosDeclaracao().getSomaCompensacaoAnoCalendario());
        view.setSomaCompensacaoAnosAnteriores(objeto.getDadosDeclaracao().getSomaCompensacaoAnosAnteriores());
        view.setSomaESRendimentoTributavel(objeto.getDadosDeclaracao().getSomaESRendimentoTributavel());
        view.setSomaESPrevOficial(objeto.getDadosDeclaracao().getSomaESPrevOficial());
        view.setSomaESPPPrevPrivada(objeto.getDadosDeclaracao().getSomaESPPPrevPrivada());
        view.setSomaESFAFapi(objeto.getDadosDeclaracao().getSomaESFAFapi());
        view.setSomaESSPFunpresp(objeto.getDadosDeclaracao().getSomaESSPFunpresp());
        view.setSomaESDependentes(objeto.getDadosDeclaracao().getSomaESDependentes());
        view.setSomaESPensaoAlimenticia(objeto.getDadosDeclaracao().getSomaESPensaoAlimenticia());
        view.setSomaESDescontoSimplificado(objeto.getDadosDeclaracao().getSomaESDescontoSimplificado());
        view.setSomaESImpostoRetido(objeto.getDadosDeclaracao().getSomaESImpostoRetido());
        view.setSomaESDepositoJudicial(objeto.getDadosDeclaracao().getSomaESDepositoJudicial());
        view.setSomaRTRendimentoTributavelRRA(objeto.getDadosDeclaracao().getSomaRTRendimentoTributavelRRA());
        view.setSomaRTRendimentoTributavelPrevOficialRRA(objeto.getDadosDeclaracao().getSomaRTRendimentoTributavelPrevOficialRRA());
        view.setSomaRTPensaoAlimenticiaRRA(objeto.getDadosDeclaracao().getSomaRTPensaoAlimenticiaRRA());
        view.setSomaAcaoJudicialRRA(objeto.getDadosDeclaracao().getSomaAcaoJudicialRRA());
        view.setSomaRTImpostoRetidoRRA(objeto.getDadosDeclaracao().getSomaRTImpostoRetidoRRA());
        view.setSomaRendimentosIsentosRRA(objeto.getDadosDeclaracao().getSomaRendimentosIsentosRRA());

        // Quantities and paid and reimbursed amounts for titulares and dependentes are copied as
        // separate values; the view receives no combined total from here.
        view.setQuantidadeTitularesPSE(objeto.getDadosDeclaracao().getQuantidadeTitularesPSE());
        view.setQuantidadeDependentesPSE(objeto.getDadosDeclaracao().getQuantidadeDependentesPSE());
        view.setSomaValoresPagosPorTitularesPSE(objeto.getDadosDeclaracao().getSomaValoresPagosPorTitularesPSE());
        view.setSomaValoresReembolsosTitularesPSE(objeto.getDadosDeclaracao().getSomaValoresReembolsosTitularesPSE());
        view.setSomaValoresPagosPorDependentesPSE(objeto.getDadosDeclaracao().getSomaValoresPagosPorDependentesPSE());
        view.setSomaValoresReembolsosDependentesPSE(objeto.getDadosDeclaracao().getSomaValoresReembolsosDependentesPSE());

        // The next blocks repeat the count-and-sum pattern for the _BRPDE, FCI and PROC groups,
        // each with its own suffixed getters and setters, so adding a field to one group does not
        // add it to the others.
        view.setQuantidadeBeneficiariosPF_BRPDE(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPF_BRPDE());
        view.setQuantidadeBeneficiariosPJ_BRPDE(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPJ_BRPDE());
        view.setSomaRendimentosPagosResidenteExterior(objeto.getDadosDeclaracao().getSomaRendimentosPagosResidenteExterior());
        view.setSomaImpostoRetidoResidenteExterior(objeto.getDadosDeclaracao().getSomaImpostoRetidoResidenteExterior());

        view.setQuantidadeBeneficiariosPF_FCI(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPF_FCI());
        view.setQuantidadeBeneficiariosPJ_FCI(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPJ_FCI());
        view.setSomaRTRendimentoTributavelFCI(objeto.getDadosDeclaracao().getSomaRTRendimentoTributavelFCI());
        view.setSomaRTImpostoRetidoFCI(objeto.getDadosDeclaracao().getSomaRTImpostoRetidoFCI());
        view.setSomaRendimentosIsentosFCI(objeto.getDadosDeclaracao().getSomaRendimentosIsentosFCI());
        view.setSomaCompensacaoAnoCalendarioFCI(objeto.getDadosDeclaracao().getSomaCompensacaoAnoCalendarioFCI());
        view.setSomaCompensacaoAnosAnterioresFCI(objeto.getDadosDeclaracao().getSomaCompensacaoAnosAnterioresFCI());
        view.setSomaESRendimentoTributavelFCI(objeto.getDadosDeclaracao().getSomaESRendimentoTributavelFCI());
        view.setSomaESImpostoRetidoFCI(objeto.getDadosDeclaracao().getSomaESImpostoRetidoFCI());
        view.setSomaESDepositoJudicialFCI(objeto.getDadosDeclaracao().getSomaESDepositoJudicialFCI());

        view.setQuantidadeBeneficiariosPF_PROC(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPF_PROC());
        view.setQuantidadeBeneficiariosPJ_PROC(objeto.getDadosDeclaracao().getQuantidadeBeneficiariosPJ_PROC());
        view.setSomaRTRendimentoTributavelPROC(objeto.getDadosDeclaracao().getSomaRTRendimentoTributavelPROC());
        view.setSomaRTRendimentoTributavelPrevOficialPROC(objeto.getDadosDeclaracao().getSomaRTRendimentoTributavelPrevOficialPROC());
        view.setSomaRTPPPrevPrivadaPROC(objeto.getDadosDeclaracao().getSomaRTPPPrevPrivadaPROC());
        view.setSomaRTFAFapiPROC(objeto.getDadosDeclaracao().getSomaRTFAFapiPROC());
        view.setSomaRTSPFunprespPROC(objeto.getDadosDeclaracao().getSomaRTSPFunprespPROC());
        view.setSomaRTDependentesPROC(objeto.getDadosDeclaracao().getSomaRTDependentesPROC());
        view.setSomaRTPensaoAlimenticiaPROC(objeto.getDadosDeclaracao().getSomaRTPensaoAlimenticiaPROC());
        view.setSomaRTImpostoRetidoPROC(objeto.getDadosDeclaracao().getSomaRTImpostoRetidoPROC());
        view.setSomaRendimentosIsentosPROC(objeto.getDadosDeclaracao().getSomaRendimentosIsentosPROC());
        view.setSomaCompensacaoAnoCalendarioPROC(objeto.getDadosDeclaracao().getSomaCompensacaoAnoCalendarioPROC());
        view.setSomaCompensacaoAnosAnterioresPROC(objeto.getDadosDeclaracao().getSomaCompensacaoAnosAnterioresPROC());
        view.setSomaESRendimentoTributavelPROC(objeto.getDadosDeclaracao().getSomaESRendimentoTributavelPROC());
        view.setSomaESPrevOficialPROC(objeto.getDadosDeclaracao().getSomaESPrevOficialPROC());
        view.setSomaESPPPrevPrivadaPROC(objeto.getDadosDeclaracao().getSomaESPPPrevPrivadaPROC());
        view.setSomaESFAFapiPROC(objeto.getDadosDeclaracao().getSomaESFAFapiPROC());
        view.setSomaESSPFunprespPROC(objeto.getDadosDeclaracao().getSomaESSPFunprespPROC());
        view.setSomaESDependentesPROC(objeto.getDadosDeclaracao().getSomaESDependentesPROC());
        view.setSomaESPensaoAlimenticiaPROC(objeto.getDadosDeclaracao().getSomaESPensaoAlimenticiaPROC());
        view.setSomaESImpostoRetidoPROC(objeto.getDadosDeclaracao().getSomaESImpostoRetidoPROC());
        view.setSomaESDepositoJudicialPROC(objeto.getDadosDeclaracao().getSomaESDepositoJudicialPROC());

        view.setQuantidadeSCP(objeto.getDadosDeclaracao().getQuantidadeSCP());
        view.setQuantidadeParticipantesSCP(objeto.getDadosDeclaracao().getQuantidadeParticipantesSCP());
        view.setSomaValoresParticipantesSCP(objeto.getDadosDeclaracao().getSomaValoresParticipantesSCP());
        // Each CNPJ value arrives already concatenated from the declaration data and is handed
        // over as a single value; no splitting or formatting happens here.
        view.setCnpjConcatenadoSCP(objeto.getDadosDeclaracao().getCnpjConcatenadoSCP());
        view.setCnpjConcatenadoFCI(objeto.getDadosDeclaracao().getCnpjConcatenadoFCI());

        // The overall pendency flag and the three individual A, B and C pendencies are copied
        // independently; the controller never derives one from the others, so their consistency
        // rests on the declaration data.
        view.setTemPendenciasABC(objeto.getDadosDeclaracao().getTemPendenciasABC());
        view.setPendenciaA_BatimentoDirfDarf(objeto.getDadosDeclaracao().getPendenciaA_BatimentoDirfDarf());
        view.setPendenciaB_BatimentoDirpfDirf(objeto.getDadosDeclaracao().getPendenciaB_BatimentoDirpfDirf());
        view.setPendenciaC_DeclaracaoRejeitada(objeto.getDadosDeclaracao().getPendenciaC_DeclaracaoRejeitada());
    }

    /**
     * Refreshes the view from the model and then delegates; the result is the view's own print
     * outcome.
     */
    public boolean print() {
        atualizarViewComModel();
        return ( view.print() );
    }

    /**
     * Cast needed because the field's declared type is the receipt interface rather than
     * ObjetoNegocio.
     */
    public ObjetoNegocio getObjetoNegocio() {
        return (ObjetoNegocio) objeto;
    }

    public IVisao getVisao() {
        return view;
    }

    /**
     * Always allows the view to close; the controller keeps no unsaved state that would need a
     * check first.
     */
    public boolean podeFecharVisao() {
        return true;
    }

    /**
     * Casts without checking: a non-IComplementoRecibo argument throws ClassCastException, while
     * null is stored and makes the next print fail inside atualizarViewComModel.
     */
    public void setObjetoNegocio( Object objetoNegocio ) {
        objeto = (IComplementoRecibo) objetoNegocio;
    }

    /**
     * Same unchecked cast as setObjetoNegocio; a view of another type throws ClassCastException
     * here rather than at print time.
     */
    public void setVisao( IVisao visao ) {
        view = (IImprimirReciboView) visao;
    }

    /**
     * Overload that hands an already-filled notification report to the view after the usual
     * refresh, so the receipt data and the extra report are printed from the same state.
     */
    @Override
    public boolean print(JasperPrint relNotificacao) {
        atualizarViewComModel();
        return view.print(relNotificacao);
    }

    /**
     * Like the single-report overload but also passes a DARF report; both reports go to the view
     * unchanged, in this order.
     */
    @Override
    public boolean print(JasperPrint relNotificacao, JasperPrint relDarf) {
        atualizarViewComModel();
        return view.print(relNotificacao, relDarf);
    }
}
