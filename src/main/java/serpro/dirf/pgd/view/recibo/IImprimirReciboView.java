/*
 * Declares the view through which the receipt is filled and output. Callers push declaration,
 * declarant and responsible-person data, per-section totals and counts, section display flags and
 * ABC pendency texts through setters, then call preview or one of the print overloads.
 * Identifiers, phone numbers and most dates travel as String, money totals as double and counts as
 * int. The event type is a boxed Short, so it can be null. The interface sets no order among its
 * calls; any such rule lives in implementations.
 */
package serpro.dirf.pgd.view.recibo;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.view.IVisao;

public interface IImprimirReciboView extends IVisao {

    /* Dados da dirf */
    void setExercicio(String exercicio);

    /**
     * Exercise and calendar year are Strings, not ints, so the interface accepts any text for
     * them, including an empty one.
     */
    void setAnoCalendario(String anoCalendario);

    void setTipoDeclaracao(String tipoDeclaracao);

    void setSituacaoEspecial(String situacaoEspecial);

    /**
     * The event date is passed already as text, unlike the reception date further down, which
     * takes a DataDirf.
     */
    void setDataEvento(String dataEvento);

    /* Dados do declarante */
    void setNiDeclarante(String niDeclarante);

    void setNomeDeclarante(String nomeDeclarante);

    void setTipoDeclarante(String tipoDeclarante);

    /* Dados do responsavel */
    void setTipoEvento(Short tipoEvento);

    void setNomeResponsavel(String nomeResponsavel);

    void setCpfResponsavel(String cpfResponsavel);

    /**
     * Phone contact is split into DDD, number, extension and fax strings, each set by its own
     * call.
     */
    void setDDDResponsavel(String dddResponsavel);

    void setTelefoneResponsavel(String telefoneResponsavel);

    void setRamalResponsavel(String ramalResponsavel);

    void setFaxResponsavel(String faxResponsavel);

    void setEmailResponsavel(String emailResponsavel);

    void setAssinaturaDigital(String assinaturaDigital);

    void setDataRecepcao(DataDirf dataRecepcao);

    void setNumeroControle(String numeroControle);

    void setNiCertificado(String niCertificado);

    /**
     * Control number, certificate NI and receipt number are plain Strings; nothing in this
     * interface formats or validates them.
     */
    void setNumeroRecibo(String numeroRecibo);

    /* Variaveis para controle de exibicao das secoes */
    void setExibeFunpresp(boolean exibeFunpresp);

    /**
     * Each setExibe flag turns one receipt section on or off; the matching section setters below
     * can still be called when the flag is false.
     */
    void setExibePS(boolean exibePS);

    void setExibeRemessasExt(boolean exibeRemessasExt);

    void setExibeFC(boolean exibeFC);

    void setExibeSCP(boolean exibeSCP);

    void setExibeJustica(boolean exibeJustica);

    /* *** INICIO DOS DADOS DE CADA SECAO *** */  /*
     * QUANTIDADES */
    int setQuantidadeBeneficiariosPF(int quantidadeBeneficiariosPF);

    /**
     * These quantity setters return an int while every other setter returns void; the interface
     * does not say what the returned value holds.
     */
    int setQuantidadeBeneficiariosPJ(int quantidadeBeneficiariosPJ);

    /**
     * FCI variants keep the parameter names of the base setters, so only the suffix in the method
     * name tells the two apart.
     */
    int setQuantidadeBeneficiariosPF_FCI(int quantidadeBeneficiariosPF);

    int setQuantidadeBeneficiariosPJ_FCI(int quantidadeBeneficiariosPJ);

    /* Rendimentos */
    void setSomaRTRendimentoTributavel(double somaRTRendimentoTributavel);

    void setSomaRTRendimentoTributavelFCI(double somaRTRendimentoTributavel);

    void setSomaRTRendimentoTributavelPrevOficial(
            double somaRTRendimentoTributavelPrevOficial);

    void setSomaRTPPPrevPrivada(double somaRTPPPrevPrivada);

    void setSomaRTFAFapi(double somaRTFAFapi);

    void setSomaRTSPFunpresp(double somaRTSPFunpresp);

    void setSomaRTDependentes(double somaRTDependentes);

    void setSomaRTPensaoAlimenticia(double somaRTPensaoAlimenticia);

    void setSomaRTDescontoSimplificado(double somaRTDescontoSimplificado);

    void setSomaRTImpostoRetido(double somaRTImpostoRetido);

    /**
     * Withheld tax has separate setters for the main, FCI, RRA and PROC totals; setting one does
     * not change the others through this interface.
     */
    void setSomaRTImpostoRetidoFCI(double somaRTImpostoRetido);

    /* Rendimentos isentos */
    void setSomaRendimentosIsentos(double somaRendimentosIsentos);

    void setSomaRendimentosIsentosFCI(double somaRendimentosIsentos);

    /* Compensacao na fonte */
    void setSomaCompensacaoAnoCalendario(double somaCompensacaoAnoCalendario);

    void setSomaCompensacaoAnosAnteriores(double somaCompensacaoAnosAnteriores);

    void setSomaCompensacaoAnoCalendarioFCI(
            double somaCompensacaoAnoCalendario);

    void setSomaCompensacaoAnosAnterioresFCI(
            double somaCompensacaoAnosAnteriores);

    /* RRA */
    void setSomaRTRendimentoTributavelRRA(double somaRTRendimentoTributavelRRA);

    void setSomaRendimentosIsentosRRA(double somaRendimentosIsentosRRA);

    void setSomaRTRendimentoTributavelPrevOficialRRA(
            double somaRTRendimentoTributavelPrevOficialRRA);

    void setSomaRTPensaoAlimenticiaRRA(double somaRTPensaoAlimenticiaRRA);

    void setSomaAcaoJudicialRRA(double somaAcaoJudicialRRA);

    void setSomaRTImpostoRetidoRRA(double somaRTImpostoRetidoRRA);

    /* SCP */
    void setQuantidadeSCP(int quantidadeSCP);

    void setQuantidadeParticipantesSCP(int quantidadeParticipantesSCP);

    void setSomaValoresParticipantesSCP(double somaValoresParticipantesSCP);

    /* CNPJ Concatenado */
    void setCnpjConcatenadoSCP(String cnpjConcatenado);

    /* Exclusivo Do Beneficiario */
    void setSomaESDependentes(double somaESDependentes);

    void setSomaESPensaoAlimenticia(double somaESPensaoAlimenticia);

    void setSomaESDescontoSimplificado(double somaESDescontoSimplificado);

    void setSomaESRendimentoTributavel(double somaESRendimentoTributavel);

    void setSomaESRendimentoTributavelFCI(double somaESRendimentoTributavel);

    void setSomaESPrevOficial(double somaESPrevOficial);

    void setSomaESPPPrevPrivada(double somaESPPPrevPrivada);

    void setSomaESFAFapi(double somaESFAFapi);

    void setSomaESSPFunpresp(double somaESSPFunpresp);

    void setSomaESImpostoRetido(double somaESImpostoRetido);

    void setSomaESImpostoRetidoFCI(double somaESImpostoRetido);

    /* Exclusivo Da Fonte Pagadora */
    void setSomaESDepositoJudicial(double somaESDepositoJudicial);

    void setSomaESDepositoJudicialFCI(double somaESDepositoJudicial);

    /* PSE */
    void setQuantidadeTitularesPSE(int quantidadeTitularesPSE);

    void setQuantidadeDependentesPSE(int quantidadeDependentesPSE);

    void setSomaValoresPagosPorTitularesPSE(
            double somaValoresPagosPorTitularesPSE);

    void setSomaValoresReembolsosTitularesPSE(
            double somaValoresReembolsosTitularesPSE);

    void setSomaValoresPagosPorDependentesPSE(
            double somaValoresPagosPorDependentesPSE);

    void setSomaValoresReembolsosDependentesPSE(
            double somaValoresReembolsosDependentesPSE);

    /* BRPDE */
    void setQuantidadeBeneficiariosPF_BRPDE(int quantidadeBeneficiariosPF);

    void setQuantidadeBeneficiariosPJ_BRPDE(int quantidadeBeneficiariosPJ);

    void setSomaRendimentosPagosResidenteExterior(double somaRendimentosPagosResidenteExterior);

    void setSomaImpostoRetidoResidenteExterior(double somaImpostoRetidoResidenteExterior);

    /* CNPJ */
    void setCnpjConcatenadoFCI(String cnpjConcatenado);

    /* Justica */
    void setQuantidadeBeneficiariosPF_PROC(int quantidadeBeneficiariosPF);

    void setQuantidadeBeneficiariosPJ_PROC(int quantidadeBeneficiariosPJ);

    void setSomaRTRendimentoTributavelPROC(double somaRTRendimentoTributavel);

    void setSomaRTRendimentoTributavelPrevOficialPROC(
            double somaRTRendimentoTributavelPrevOficial);

    void setSomaRTPPPrevPrivadaPROC(double somaRTPPPrevPrivada);

    void setSomaRTFAFapiPROC(double somaRTFAFapi);

    void setSomaRTSPFunprespPROC(double somaRTSPFunpresp);

    void setSomaRTDependentesPROC(double somaRTDependentes);

    void setSomaRTPensaoAlimenticiaPROC(double somaRTPensaoAlimenticia);

    void setSomaRTImpostoRetidoPROC(double somaRTImpostoRetido);

    void setSomaRendimentosIsentosPROC(double somaRendimentosIsentos);

    void setSomaCompensacaoAnoCalendarioPROC(
            double somaCompensacaoAnoCalendario);

    void setSomaCompensacaoAnosAnterioresPROC(
            double somaCompensacaoAnosAnteriores);

    void setSomaESRendimentoTributavelPROC(double somaESRendimentoTributavel);

    void setSomaESPrevOficialPROC(double somaESPrevOficial);

    void setSomaESPPPrevPrivadaPROC(double somaESPPPrevPrivada);

    void setSomaESFAFapiPROC(double somaESFAFapi);

    void setSomaESSPFunprespPROC(double somaESSPFunpresp);

    void setSomaESDependentesPROC(double somaESDependentes);

    void setSomaESPensaoAlimenticiaPROC(double somaESPensaoAlimenticia);

    void setSomaESImpostoRetidoPROC(double somaESImpostoRetido);

    void setSomaESDepositoJudicialPROC(double somaESDepositoJudicial);

    /* *** FIM DOS DADOS DE CADA SECAO *** */ /*
     * Pendencias Consistencia ABC */
    void setTemPendenciasABC(boolean temPendenciasABC);

    /**
     * Each pendency text accompanies setTemPendenciasABC, but the interface does not tie the
     * strings to the flag, so an implementation decides whether text is shown when the flag is
     * false.
     */
    void setPendenciaA_BatimentoDirfDarf(String pendenciaA);

    void setPendenciaB_BatimentoDirpfDirf(String pendenciaB);

    void setPendenciaC_DeclaracaoRejeitada(String pendenciaC);

    /**
     * Produces a preview with no result value, so a failure is not reported back through this
     * method.
     */
    void preview();

    /**
     * Returns a boolean outcome of printing; the meaning of true and false is fixed by
     * implementations, not here.
     */
    boolean print();

	/**
	 * Takes an already filled JasperPrint report alongside the receipt data pushed through the
	 * setters.
	 */
	boolean print(JasperPrint relNotificacao);

	/**
	 * Same as the single-report overload but with a second filled JasperPrint; the notification
	 * report comes first and the DARF report second.
	 */
	boolean print(JasperPrint relNotificacao, JasperPrint relDarf);
}
