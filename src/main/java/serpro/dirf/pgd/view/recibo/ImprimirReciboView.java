/*
 * Gathers the data of a declaration receipt through one setter per value, keeps it in plain
 * fields, and renders it through a single RelatorioRecibo. A caller sets the values first and then
 * calls preview, abrir or one of the print overloads. Each of those runs preencherDadosRelatorio,
 * which copies every data field into relatorio, and then delegates to it. Because the copy is
 * repeated on each call, a setter called between two outputs shows up in the next one. Values
 * never set reach the report as Java defaults: null for String, Short and DataDirf fields, 0 for
 * numbers and false for flags.
 */
package serpro.dirf.pgd.view.recibo;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Holds no validation: each setter stores its argument exactly as given, so ranges, formats and
 * consistency between related values are left to the caller.
 */
public class ImprimirReciboView implements IImprimirReciboView {
    // Dados do Recibo
    private String exercicio;

    private String anoCalendario;

    private String tipoDeclaracao;

    private String situacaoEspecial;

    private String dataEvento;

    private String niDeclarante;

    private String nomeDeclarante;

    private String tipoDeclarante;

    /**
     * Boxed Short, so it stays null when setTipoEvento is never called or is given null, and it is
     * passed on unchanged with no unboxing in this class.
     */
    private Short tipoEvento;

    /**
     * Display flags, one per optional receipt section, set independently of the totals; for
     * example exibeSCP false with quantidadeSCP 4 still reaches relatorio exactly that way.
     */
    private boolean exibeFunpresp;

    private boolean exibePS;

    private boolean exibeRemessasExt;

    private boolean exibeFC;

    private boolean exibeSCP;

    private boolean exibeJustica;

    /**
     * Contact data of the responsible person, each a separate String; dddResponsavel,
     * telefoneResponsavel, ramalResponsavel and faxResponsavel are not joined or formatted here.
     */
    private String nomeResponsavel;

    private String cpfResponsavel;

    private String dddResponsavel;

    private String telefoneResponsavel;

    private String ramalResponsavel;

    private String faxResponsavel;

    private String emailResponsavel;

    private String assinaturaDigital;

    /**
     * Holds the caller's DataDirf reference rather than a copy, and hands that same reference to
     * relatorio on each fill.
     */
    private DataDirf dataRecepcao;

    private String numeroControle;

    private String niCertificado;

    private String numeroRecibo;

    /**
     * Counts are plain int and totals are double; neither is rounded, summed or checked for
     * negatives here, so a total such as 1234.5 reaches relatorio as 1234.5.
     */
    private int quantidadeBeneficiariosPF;

    private int quantidadeBeneficiariosPJ;

    /**
     * Totals with the RT prefix and, further down, the matching ES prefix; each has its own setter
     * and its own relatorio setter, and no total is derived from another in this class.
     */
    private double somaRTRendimentoTributavel;

    private double somaRTRendimentoTributavelPrevOficial;

    private double somaRTPPPrevPrivada;

    private double somaRTFAFapi;

    private double somaRTSPFunpresp;

    private double somaRTDependentes;

    private double somaRTPensaoAlimenticia;

    private double somaRTDescontoSimplificado;

    private double somaRTImpostoRetido;

    private double somaRendimentosIsentos;

    private double somaCompensacaoAnoCalendario;

    private double somaCompensacaoAnosAnteriores;

    private double somaESRendimentoTributavel;

    private double somaESPrevOficial;

    private double somaESPPPrevPrivada;

    private double somaESFAFapi;

    private double somaESSPFunpresp;

    private double somaESDependentes;

    private double somaESPensaoAlimenticia;

    private double somaESDescontoSimplificado;

    private double somaESImpostoRetido;

    private double somaESDepositoJudicial;

    /**
     * Group with the RRA suffix, filled by its own setters and copied separately from the
     * unsuffixed totals above.
     */
    private double somaRTRendimentoTributavelRRA;

    private double somaRendimentosIsentosRRA;

    private double somaRTRendimentoTributavelPrevOficialRRA;

    private double somaRTPensaoAlimenticiaRRA;

    private double somaAcaoJudicialRRA;

    private double somaRTImpostoRetidoRRA;

    /**
     * The SCP count, participant count, summed value and concatenated text are stored
     * independently; nothing here checks that a count matches the number of entries in the
     * concatenated string.
     */
    private int quantidadeSCP;

    private int quantidadeParticipantesSCP;

    private double somaValoresParticipantesSCP;

    private String cnpjConcatenadoSCP;

    /**
     * Titulares and dependentes are kept apart, as are paid amounts and reembolsos, so relatorio
     * receives two counts and four totals rather than net figures.
     */
    private int quantidadeTitularesPSE;

    private int quantidadeDependentesPSE;

    private double somaValoresPagosPorTitularesPSE;

    private double somaValoresReembolsosTitularesPSE;

    private double somaValoresPagosPorDependentesPSE;

    private double somaValoresReembolsosDependentesPSE;

    /**
     * Separate PF and PJ counts for the BRPDE group, followed by its income and withheld-tax
     * totals.
     */
    private int quantidadeBeneficiariosPF_BRPDE;

    private int quantidadeBeneficiariosPJ_BRPDE;

    private double somaRendimentosPagosResidenteExterior;

    private double somaImpostoRetidoResidenteExterior;

    /**
     * The FCI group is a smaller set than the unsuffixed one: only taxable income, withheld tax,
     * exempt income, the two compensation totals and three ES totals, with no deduction totals
     * such as PrevOficial or Dependentes.
     */
    private String cnpjConcatenadoFCI;

    private int quantidadeBeneficiariosPF_FCI;

    private int quantidadeBeneficiariosPJ_FCI;

    private double somaRTRendimentoTributavelFCI;

    private double somaRTImpostoRetidoFCI;

    private double somaRendimentosIsentosFCI;

    private double somaCompensacaoAnoCalendarioFCI;

    private double somaCompensacaoAnosAnterioresFCI;

    private double somaESRendimentoTributavelFCI;

    private double somaESImpostoRetidoFCI;

    private double somaESDepositoJudicialFCI;
    /**
     * The PROC group mirrors the unsuffixed RT and ES totals except the DescontoSimplificado ones,
     * which have no PROC counterpart.
     */
    private int quantidadeBeneficiariosPF_PROC;

    private int quantidadeBeneficiariosPJ_PROC;

    private double somaRTRendimentoTributavelPROC;

    private double somaRTRendimentoTributavelPrevOficialPROC;

    private double somaRTPPPrevPrivadaPROC;

    private double somaRTFAFapiPROC;

    private double somaRTSPFunprespPROC;

    private double somaRTDependentesPROC;

    private double somaRTPensaoAlimenticiaPROC;

    private double somaRTImpostoRetidoPROC;

    private double somaRendimentosIsentosPROC;

    private double somaCompensacaoAnoCalendarioPROC;

    private double somaCompensacaoAnosAnterioresPROC;

    private double somaESRendimentoTributavelPROC;

    private double somaESPrevOficialPROC;

    private double somaESPPPrevPrivadaPROC;

    private double somaESFAFapiPROC;

    private double somaESSPFunprespPROC;

    private double somaESDependentesPROC;

    private double somaESPensaoAlimenticiaPROC;

    private double somaESImpostoRetidoPROC;

    private double somaESDepositoJudicialPROC;
    /**
     * The flag and the three pendencia texts are set separately; the flag is not derived from
     * whether the texts are null or empty, so relatorio gets whatever combination the caller
     * supplied.
     */
    private boolean temPendenciasABC;

    private String pendenciaA_BatimentoDirfDarf;

    private String pendenciaB_BatimentoDirpfDirf;

    private String pendenciaC_DeclaracaoRejeitada;

    private IControlador controlador;
    /**
     * Created once per view and reused: every preview and print call overwrites its values through
     * preencherDadosRelatorio instead of building a new report object.
     */
    private RelatorioRecibo relatorio = new RelatorioRecibo();

    /**
     * Pushes each data field into relatorio through the setter of the same name, in one straight
     * pass with no conditions, so the exibe flags do not suppress any value here; a field added to
     * this class reaches the report only once a matching line is added here and RelatorioRecibo
     * has a setter for it.
     */
    private void preencherDadosRelatorio() {
        relatorio.setAnoCalendario(anoCalendario);
        relatorio.setAssinaturaDigital(assinaturaDigital);
        relatorio.setCpfResponsavel(cpfResponsavel);
        relatorio.setDataEvento(dataEvento);
        relatorio.setDataRecepcao(dataRecepcao);
        relatorio.setDDDResponsavel(dddResponsavel);
        relatorio.setEmailResponsavel(emailResponsavel);
        relatorio.setExercicio(exercicio);
        relatorio.setFaxResponsavel(faxResponsavel);
        relatorio.setNiCertificado(niCertificado);
        relatorio.setNiDeclarante(niDeclarante);
        relatorio.setNomeDeclarante(nomeDeclarante);
        relatorio.setNomeResponsavel(nomeResponsavel);
        relatorio.setNumeroControle(numeroControle);
        relatorio.setNumeroRecibo(numeroRecibo);
        relatorio.setExibeFunpresp(exibeFunpresp);
        relatorio.setExibePS(exibePS);
        relatorio.setExibeRemessasExt(exibeRemessasExt);
        relatorio.setExibeFC(exibeFC);
        relatorio.setExibeSCP(exibeSCP);
        relatorio.setExibeJustica(exibeJustica);
        relatorio.setRamalResponsavel(ramalResponsavel);
        relatorio.setSituacaoEspecial(situacaoEspecial);
        relatorio.setTelefoneResponsavel(telefoneResponsavel);
        relatorio.setTipoDeclaracao(tipoDeclaracao);
        relatorio.setTipoDeclarante(tipoDeclarante);
        relatorio.setTipoEvento(tipoEvento);

        // Counts and totals in the order RT, RRA, SCP, compensation, ES, PSE, BRPDE, FCI and PROC;
        // the order has no effect because each call sets an independent value.
        relatorio.setQuantidadeBeneficiariosPF(quantidadeBeneficiariosPF);
        relatorio.setQuantidadeBeneficiariosPJ(quantidadeBeneficiariosPJ);
        relatorio.setSomaRTRendimentoTributavel(somaRTRendimentoTributavel);
        relatorio.setSomaRTRendimentoTributavelPrevOficial(somaRTRendimentoTributavelPrevOficial);
        relatorio.setSomaRTPPPrevPrivada(somaRTPPPrevPrivada);
        relatorio.setSomaRTFAFapi(somaRTFAFapi);
        relatorio.setSomaRTSPFunpresp(somaRTSPFunpresp);
        relatorio.setSomaRTDependentes(somaRTDependentes);
        relatorio.setSomaRTPensaoAlimenticia(somaRTPensaoAlimenticia);
        relatorio.setSomaRTDescontoSimplificado(somaRTDescontoSimplificado);
        relatorio.setSomaRTImpostoRetido(somaRTImpostoRetido);
        relatorio.setSomaRendimentosIsentos(somaRendimentosIsentos);
        relatorio.setSomaRTRendimentoTributavelRRA(somaRTRendimentoTributavelRRA);
        relatorio.setSomaRendimentosIsentosRRA(somaRendimentosIsentosRRA);
        relatorio.setSomaRTRendimentoTributavelPrevOficialRRA(somaRTRendimentoTributavelPrevOficialRRA);
        relatorio.setSomaRTPensaoAlimenticiaRRA(somaRTPensaoAlimenticiaRRA);
        relatorio.setSomaAcaoJudicialRRA(somaAcaoJudicialRRA);
        relatorio.setSomaRTImpostoRetidoRRA(somaRTImpostoRetidoRRA);
        relatorio.setQuantidadeSCP(quantidadeSCP);
        relatorio.setQuantidadeParticipantesSCP(quantidadeParticipantesSCP);
        relatorio.setSomaValoresParticipantesSCP(somaValoresParticipantesSCP);
        relatorio.setCnpjConcatenadoSCP(cnpjConcatenadoSCP);
        relatorio.setSomaCompensacaoAnoCalendario(somaCompensacaoAnoCalendario);
        relatorio.setSomaCompensacaoAnosAnteriores(somaCompensacaoAnosAnteriores);
        relatorio.setSomaESDependentes(somaESDependentes);
        relatorio.setSomaESPensaoAlimenticia(somaESPensaoAlimenticia);
        relatorio.setSomaESDescontoSimplificado(somaESDescontoSimplificado);
        relatorio.setSomaESRendimentoTributavel(somaESRendimentoTributavel);
        relatorio.setSomaESPrevOficial(somaESPrevOficial);
        relatorio.setSomaESPPPrevPrivada(somaESPPPrevPrivada);
        relatorio.setSomaESFAFapi(somaESFAFapi);
        relatorio.setSomaESSPFunpresp(somaESSPFunpresp);
        relatorio.setSomaESImpostoRetido(somaESImpostoRetido);
        relatorio.setSomaESDepositoJudicial(somaESDepositoJudicial);
        relatorio.setQuantidadeTitularesPSE(quantidadeTitularesPSE);
        relatorio.setQuantidadeDependentesPSE(quantidadeDependentesPSE);
        relatorio.setSomaValoresPagosPorTitularesPSE(somaValoresPagosPorTitularesPSE);
        relatorio.setSomaValoresReembolsosTitularesPSE(somaValoresReembolsosTitularesPSE);
        relatorio.setSomaValoresPagosPorDependentesPSE(somaValoresPagosPorDependentesPSE);
        relatorio.setSomaValoresReembolsosDependentesPSE(somaValoresReembolsosDependentesPSE);
        relatorio.setQuantidadeBeneficiariosPF_BRPDE(quantidadeBeneficiariosPF_BRPDE);
        relatorio.setQuantidadeBeneficiariosPJ_BRPDE(quantidadeBeneficiariosPJ_BRPDE);
        relatorio.setSomaRendimentosPagosResidenteExterior(somaRendimentosPagosResidenteExterior);
        relatorio.setSomaImpostoRetidoResidenteExterior(somaImpostoRetidoResidenteExterior);
        relatorio.setQuantidadeBeneficiariosPF_FCI(quantidadeBeneficiariosPF_FCI);
        relatorio.setQuantidadeBeneficiariosPJ_FCI(quantidadeBeneficiariosPJ_FCI);
        relatorio.setSomaRTRendimentoTributavelFCI(somaRTRendimentoTributavelFCI);
        relatorio.setSomaRTImpostoRetidoFCI(somaRTImpostoRetidoFCI);
        relatorio.setSomaRendimentosIsentosFCI(somaRendimentosIsentosFCI);
        relatorio.setSomaCompensacaoAnoCalendarioFCI(somaCompensacaoAnoCalendarioFCI);
        relatorio.setSomaCompensacaoAnosAnterioresFCI(somaCompensacaoAnosAnterioresFCI);
        relatorio.setSomaESRendimentoTributavelFCI(somaESRendimentoTributavelFCI);
        relatorio.setSomaESImpostoRetidoFCI(somaESImpostoRetidoFCI);
        relatorio.setSomaESDepositoJudicialFCI(somaESDepositoJudicialFCI);
        relatorio.setCnpjConcatenadoFCI(cnpjConcatenadoFCI);
        relatorio.setQuantidadeBeneficiariosPF_PROC(quantidadeBeneficiariosPF_PROC);
        relatorio.setQuantidadeBeneficiariosPJ_PROC(quantidadeBeneficiariosPJ_PROC);
        relatorio.setSomaRTRendimentoTributavelPROC(somaRTRendimentoTributavelPROC);
        relatorio.setSomaRTRendimentoTributavelPrevOficialPROC(somaRTRendimentoTributavelPrevOficialPROC);
        relatorio.setSomaRTPPPrevPrivadaPROC(somaRTPPPrevPrivadaPROC);
        relatorio.setSomaRTFAFapiPROC(somaRTFAFapiPROC);
        relatorio.setSomaRTSPFunprespPROC(somaRTSPFunprespPROC);
        relatorio.setSomaRTDependentesPROC(somaRTDependentesPROC);
        relatorio.setSomaRTPensaoAlimenticiaPROC(somaRTPensaoAlimenticiaPROC);
        relatorio.setSomaRTImpostoRetidoPROC(somaRTImpostoRetidoPROC);
        relatorio.setSomaRendimentosIsentosPROC(somaRendimentosIsentosPROC);
        relatorio.setSomaCompensacaoAnoCalendarioPROC(somaCompensacaoAnoCalendarioPROC);
        relatorio.setSomaCompensacaoAnosAnterioresPROC(somaCompensacaoAnosAnterioresPROC);
        relatorio.setSomaESRendimentoTributavelPROC(somaESRendimentoTributavelPROC);
        relatorio.setSomaESPrevOficialPROC(somaESPrevOficialPROC);
        relatorio.setSomaESPPPrevPrivadaPROC(somaESPPPrevPrivadaPROC);
        relatorio.setSomaESFAFapiPROC(somaESFAFapiPROC);
        relatorio.setSomaESSPFunprespPROC(somaESSPFunprespPROC);
        relatorio.setSomaESDependentesPROC(somaESDependentesPROC);
        relatorio.setSomaESPensaoAlimenticiaPROC(somaESPensaoAlimenticiaPROC);
        relatorio.setSomaESImpostoRetidoPROC(somaESImpostoRetidoPROC);
        relatorio.setSomaESDepositoJudicialPROC(somaESDepositoJudicialPROC);
        // Pending items go last, passed as given even when the flag is false and the texts are
        // set.
        relatorio.setTemPendenciasABC(temPendenciasABC);
        relatorio.setPendenciaA_BatimentoDirfDarf(pendenciaA_BatimentoDirfDarf);
        relatorio.setPendenciaB_BatimentoDirpfDirf(pendenciaB_BatimentoDirpfDirf);
        relatorio.setPendenciaC_DeclaracaoRejeitada(pendenciaC_DeclaracaoRejeitada);
    }

    /**
     * Visualiza na tela o recibo
     */
    @Override
    public void preview() {
        // Fill first: relatorio is shared, so without this it would show values left from the
        // previous fill or whatever it held initially. Example: after
        // setSomaRTImpostoRetido(100.0), preview shows 100.0; after setting 0.0 and calling print,
        // 0.0 is printed because print fills again.
        preencherDadosRelatorio();
        relatorio.preview();
    }

    /**
     * Imprime o recibo
     * 
     * @return boolean Resultado da impressao do relatorio.
     */
    @Override
    public boolean print() {
        // The fill is repeated so that values set since the last preview are included; relatorio's
        // boolean is returned unchanged.
        preencherDadosRelatorio();
        return relatorio.print();
    }

    @Override
    public void abrir() {
        // Opening the view is just a preview; no extra state is set up, so abrir and preview
        // behave the same.
        preview();
    }

    /**
     * Left empty: closing changes no field and leaves relatorio as it is, so a later preview or
     * print reuses the stored values.
     */
    @Override
    public void fechar() {

    }

    @Override
    public Object getObjeto() {
        // Returns this view itself, not relatorio.
        return this;
    }

    @Override
    public void setControlador(IControlador controlador) {
        // Stores the reference as given; it is not passed to relatorio.
        this.controlador = controlador;
    }

    /**
     * Empty: the class holds no component that could take focus.
     */
    @Override
    public void setDefaultFoco() {

    }

    /**
     * Setters from here on store their argument as given, with no null, range or format check; the
     * value takes effect at the next preview, abrir or print.
     */
    @Override
    public void setAnoCalendario(String anoCalendario) {
        this.anoCalendario = anoCalendario;
    }

    @Override
    public void setAssinaturaDigital(String assinaturaDigital) {
        this.assinaturaDigital = assinaturaDigital;
    }

    @Override
    public void setCpfResponsavel(String cpfResponsavel) {
        this.cpfResponsavel = cpfResponsavel;
    }

    @Override
    public void setDDDResponsavel(String dddResponsavel) {
        this.dddResponsavel = dddResponsavel;
    }

    @Override
    public void setDataEvento(String dataEvento) {
        this.dataEvento = dataEvento;
    }

    @Override
    public void setDataRecepcao(DataDirf dataRecepcao) {
        this.dataRecepcao = dataRecepcao;
    }

    @Override
    public void setEmailResponsavel(String emailResponsavel) {
        this.emailResponsavel = emailResponsavel;
    }

    @Override
    public void setExercicio(String exercicio) {
        this.exercicio = exercicio;
    }

    @Override
    public void setExibeFunpresp(boolean exibirFUNPRESP) {
        // Stored independently of somaRTSPFunpresp and somaESSPFunpresp; setting a Funpresp total
        // does not turn this flag on.
        this.exibeFunpresp = exibirFUNPRESP;
    }

    @Override
    public void setExibePS(boolean exibePS) {
        this.exibePS = exibePS;
    }

    @Override
    public void setExibeRemessasExt(boolean exibeRemessasExt) {
        this.exibeRemessasExt = exibeRemessasExt;
    }

    @Override
    public void setExibeFC(boolean exibeFC) {
        this.exibeFC = exibeFC;
    }

    @Override
    public void setExibeSCP(boolean exibeSCP) {
        this.exibeSCP = exibeSCP;
    }

    @Override
    public void setExibeJustica(boolean exibeJustica) {
        this.exibeJustica = exibeJustica;
    }

    @Override
    public void setFaxResponsavel(String faxResponsavel) {
        this.faxResponsavel = faxResponsavel;
    }

    @Override
    public void setNiCertificado(String niCertificado) {
        this.niCertificado = niCertificado;
    }

    @Override
    public void setNiDeclarante(String niDeclarante) {
        this.niDeclarante = niDeclarante;
    }

    @Override
    public void setNomeDeclarante(String nomeDeclarante) {
        this.nomeDeclarante = nomeDeclarante;
    }

    @Override
    public void setNomeResponsavel(String nomeResponsavel) {
        this.nomeResponsavel = nomeResponsavel;
    }

    @Override
    public void setNumeroControle(String numeroControle) {
        this.numeroControle = numeroControle;
    }

    @Override
    public void setNumeroRecibo(String numeroRecibo) {
        this.numeroRecibo = numeroRecibo;
    }

    @Override
    public void setRamalResponsavel(String ramalResponsavel) {
        this.ramalResponsavel = ramalResponsavel;
    }

    @Override
    public void setSituacaoEspecial(String situacaoEspecial) {
        this.situacaoEspecial = situacaoEspecial;
    }

    @Override
    public void setTelefoneResponsavel(String telefoneResponsavel) {
        this.telefoneResponsavel = telefoneResponsavel;
    }

    @Override
    public void setTipoDeclaracao(String tipoDeclaracao) {
        this.tipoDeclaracao = tipoDeclaracao;
    }

    @Override
    public void setTipoDeclarante(String tipoDeclarante) {
        this.tipoDeclarante = tipoDeclarante;
    }

    @Override
    public void setTipoEvento(Short tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    @Override
    public int setQuantidadeBeneficiariosPF(final int quantidade) {
        // Returns the count it stores, so a caller can assign and use it in one expression:
        // setQuantidadeBeneficiariosPF(3) stores 3 and returns 3.
        this.quantidadeBeneficiariosPF = quantidade;
        return quantidade;
    }

    @Override
    public int setQuantidadeBeneficiariosPJ(final int quantidade) {
        // Same contract as the PF version: returns exactly the stored count, including 0 or a
        // negative value, which is not checked.
        this.quantidadeBeneficiariosPJ = quantidade;
        return quantidade;
    }

    /**
     * Metod de atribuicao do cnpj
     * 
     * @param texto
     */
    @Override
    public void setCnpjConcatenadoFCI(final String texto) {
        // The concatenated text is stored whole; it is not split into separate CNPJs or checked
        // for length here.
        cnpjConcatenadoFCI = texto;
    }

    @Override
    public int setQuantidadeBeneficiariosPF_FCI(int quantidadeBeneficiariosPF_FCI) {
        // Returns the value of the assignment expression, which is the int just stored, so 5 gives
        // 5; the PF and PJ setters return the same way, but the BRPDE and PROC count setters
        // return nothing.
        return this.quantidadeBeneficiariosPF_FCI = quantidadeBeneficiariosPF_FCI;
    }

    @Override
    public int setQuantidadeBeneficiariosPJ_FCI(int quantidadeBeneficiariosPJ_FCI) {
        // Same assignment-expression return as the PF_FCI setter.
        return this.quantidadeBeneficiariosPJ_FCI = quantidadeBeneficiariosPJ_FCI;
    }

    @Override
    public void setSomaRTRendimentoTributavel(final double valor) {
        this.somaRTRendimentoTributavel = valor;
    }

    /**
     * Metod de antribuicao do valor total
     * 
     * @param valor
     */
    @Override
    public void setSomaRTRendimentoTributavelFCI(final double valor) {
        // Part of the FCI totals and kept apart from somaRTRendimentoTributavel; setting one never
        // changes the other.
        this.somaRTRendimentoTributavelFCI = valor;
    }

    @Override
    public void setSomaRTRendimentoTributavelPrevOficial(final double valor) {
        this.somaRTRendimentoTributavelPrevOficial = valor;
    }

    @Override
    public void setSomaRTPPPrevPrivada(final double valor) {
        this.somaRTPPPrevPrivada = valor;
    }

    @Override
    public void setSomaRTFAFapi(final double valor) {
        this.somaRTFAFapi = valor;
    }

    @Override
    public void setSomaRTSPFunpresp(final double valor) {
        this.somaRTSPFunpresp = valor;
    }

    @Override
    public void setSomaRTDependentes(final double valor) {
        this.somaRTDependentes = valor;
    }

    @Override
    public void setSomaRTPensaoAlimenticia(final double valor) {
        this.somaRTPensaoAlimenticia = valor;
    }

    @Override
    public void setSomaRTDescontoSimplificado(final double valor) {
        this.somaRTDescontoSimplificado = valor;
    }

    @Override
    public void setSomaRTImpostoRetido(final double valor) {
        this.somaRTImpostoRetido = valor;
    }

    @Override
    public void setSomaRTImpostoRetidoFCI(final double valor) {
        this.somaRTImpostoRetidoFCI = valor;
    }

    @Override
    public void setSomaRendimentosIsentosFCI(final double valor) {
        this.somaRendimentosIsentosFCI = valor;
    }

    @Override
    public void setSomaRendimentosIsentos(final double valor) {
        this.somaRendimentosIsentos = valor;
    }

    @Override
    public void setSomaCompensacaoAnoCalendario(final double valor) {
        this.somaCompensacaoAnoCalendario = valor;
    }

    @Override
    public void setSomaCompensacaoAnosAnteriores(final double valor) {
        this.somaCompensacaoAnosAnteriores = valor;
    }

    @Override
    public void setSomaCompensacaoAnoCalendarioFCI(final double valor) {
        this.somaCompensacaoAnoCalendarioFCI = valor;
    }

    @Override
    public void setSomaCompensacaoAnosAnterioresFCI(final double valor) {
        this.somaCompensacaoAnosAnterioresFCI = valor;
    }

    @Override
    public void setSomaESDependentes(final double valor) {
        this.somaESDependentes = valor;
    }

    @Override
    public void setSomaESPensaoAlimenticia(final double valor) {
        this.somaESPensaoAlimenticia = valor;
    }

    @Override
    public void setSomaESDescontoSimplificado(final double valor) {
        this.somaESDescontoSimplificado = valor;
    }

    @Override
    public void setSomaESRendimentoTributavel(final double valor) {
        this.somaESRendimentoTributavel = valor;
    }

    @Override
    public void setSomaESRendimentoTributavelFCI(final double valor) {
        this.somaESRendimentoTributavelFCI = valor;
    }

    @Override
    public void setSomaESPrevOficial(final double valor) {
        this.somaESPrevOficial = valor;
    }

    @Override
    public void setSomaESPPPrevPrivada(final double valor) {
        this.somaESPPPrevPrivada = valor;
    }

    @Override
    public void setSomaESFAFapi(final double valor) {
        this.somaESFAFapi = valor;
    }

    @Override
    public void setSomaESSPFunpresp(final double valor) {
        this.somaESSPFunpresp = valor;
    }

    @Override
    public void setSomaESImpostoRetido(final double valor) {
        this.somaESImpostoRetido = valor;
    }

    @Override
    public void setSomaESImpostoRetidoFCI(final double valor) {
        this.somaESImpostoRetidoFCI = valor;
    }

    @Override
    public void setSomaESDepositoJudicial(final double valor) {
        // The ES deposit total has FCI and PROC counterparts but no RT one.
        this.somaESDepositoJudicial = valor;
    }

    @Override
    public void setSomaESDepositoJudicialFCI(final double valor) {
        this.somaESDepositoJudicialFCI = valor;
    }

    @Override
    public void setQuantidadeTitularesPSE(int quantidadeTitularesPSE) {
        // Counts are stored separately from the four PSE amounts; nothing here divides or relates
        // them, so 2 titulares with 0.0 paid is kept as given.
        this.quantidadeTitularesPSE = quantidadeTitularesPSE;
    }

    @Override
    public void setQuantidadeDependentesPSE(int quantidadeDependentesPSE) {
        this.quantidadeDependentesPSE = quantidadeDependentesPSE;
    }

    @Override
    public void setSomaValoresPagosPorTitularesPSE(double somaValoresPagosPorTitularesPSE) {
        this.somaValoresPagosPorTitularesPSE = somaValoresPagosPorTitularesPSE;
    }

    @Override
    public void setSomaValoresPagosPorDependentesPSE(double somaValoresPagosPorDependentesPSE) {
        this.somaValoresPagosPorDependentesPSE = somaValoresPagosPorDependentesPSE;
    }

    @Override
    public void setQuantidadeBeneficiariosPF_BRPDE(int quantidadeBeneficiariosPF_BRPDE) {
        // Unlike the FCI count setters, the BRPDE and PROC count setters return nothing.
        this.quantidadeBeneficiariosPF_BRPDE = quantidadeBeneficiariosPF_BRPDE;
    }

    @Override
    public void setQuantidadeBeneficiariosPJ_BRPDE(int quantidadeBeneficiariosPJ_BRPDE) {
        this.quantidadeBeneficiariosPJ_BRPDE = quantidadeBeneficiariosPJ_BRPDE;
    }

    @Override
    public void setSomaRendimentosPagosResidenteExterior(double somaRendimentosPagosResidenteExterior) {
        this.somaRendimentosPagosResidenteExterior = somaRendimentosPagosResidenteExterior;
    }

    @Override
    public void setSomaImpostoRetidoResidenteExterior(double somaImpostoRetidoResidenteExterior) {
        this.somaImpostoRetidoResidenteExterior = somaImpostoRetidoResidenteExterior;
    }

    @Override
    public void setTemPendenciasABC(boolean temPendenciasABC) {
        this.temPendenciasABC = temPendenciasABC;
    }

    @Override
    public void setPendenciaA_BatimentoDirfDarf(String texto) {
        // Texts are stored as passed, including null or empty; no text is generated from
        // temPendenciasABC.
        this.pendenciaA_BatimentoDirfDarf = texto;
    }

    @Override
    public void setPendenciaB_BatimentoDirpfDirf(String texto) {
        this.pendenciaB_BatimentoDirpfDirf = texto;
    }

    @Override
    public void setPendenciaC_DeclaracaoRejeitada(String texto) {
        this.pendenciaC_DeclaracaoRejeitada = texto;
    }

    @Override
    public void setSomaValoresReembolsosTitularesPSE(final double valor) {
        // The reimbursement totals have their own setters, declared apart from the paid-amount
        // setters above but copied into relatorio right after them.
        this.somaValoresReembolsosTitularesPSE = valor;
    }

    @Override
    public void setSomaValoresReembolsosDependentesPSE(final double valor) {
        this.somaValoresReembolsosDependentesPSE = valor;
    }

    @Override
    public void setSomaRTRendimentoTributavelRRA(final double valor) {
        // The RRA totals include somaAcaoJudicialRRA, which has no unsuffixed counterpart; each
        // RRA value is copied under its own relatorio setter.
        this.somaRTRendimentoTributavelRRA = valor;
    }

    @Override
    public void setSomaRendimentosIsentosRRA(final double valor) {
        this.somaRendimentosIsentosRRA = valor;
    }

    @Override
    public void setSomaRTRendimentoTributavelPrevOficialRRA(final double valor) {
        this.somaRTRendimentoTributavelPrevOficialRRA = valor;
    }

    @Override
    public void setSomaRTPensaoAlimenticiaRRA(final double valor) {
        this.somaRTPensaoAlimenticiaRRA = valor;
    }

    @Override
    public void setSomaAcaoJudicialRRA(final double valor) {
        this.somaAcaoJudicialRRA = valor;
    }

    @Override
    public void setSomaRTImpostoRetidoRRA(final double valor) {
        this.somaRTImpostoRetidoRRA = valor;
    }

    @Override
    public void setQuantidadeSCP(final int qtd) {
        // qtd is stored as given; quantidadeSCP and quantidadeParticipantesSCP are not compared,
        // so more SCPs than participants is kept.
        this.quantidadeSCP = qtd;
    }

    @Override
    public void setQuantidadeParticipantesSCP(final int qtd) {
        this.quantidadeParticipantesSCP = qtd;
    }

    @Override
    public void setSomaValoresParticipantesSCP(final double valor) {
        this.somaValoresParticipantesSCP = valor;
    }

    @Override
    public void setCnpjConcatenadoSCP(String texto) {
        // Stored whole, without splitting or checking against quantidadeSCP.
        cnpjConcatenadoSCP = texto;
    }

    @Override
    public void setQuantidadeBeneficiariosPF_PROC(int quantidadeBeneficiariosPF_PROC) {
        // The PROC counts and totals follow the same store-only pattern; each reaches relatorio
        // only through the PROC lines of preencherDadosRelatorio.
        this.quantidadeBeneficiariosPF_PROC = quantidadeBeneficiariosPF_PROC;
    }

    @Override
    public void setQuantidadeBeneficiariosPJ_PROC(int quantidadeBeneficiariosPJ_PROC) {
        this.quantidadeBeneficiariosPJ_PROC = quantidadeBeneficiariosPJ_PROC;
    }

    @Override
    public void setSomaRTRendimentoTributavelPROC(double somaRTRendimentoTributavelPROC) {
        this.somaRTRendimentoTributavelPROC = somaRTRendimentoTributavelPROC;
    }

    @Override
    public void setSomaRTRendimentoTributavelPrevOficialPROC(double somaRTRendimentoTributavelPrevOficialPROC) {
        this.somaRTRendimentoTributavelPrevOficialPROC = somaRTRendimentoTributavelPrevOficialPROC;
    }

    @Override
    public void setSomaRTPPPrevPrivadaPROC(double somaRTPPPrevPrivadaPROC) {
        this.somaRTPPPrevPrivadaPROC = somaRTPPPrevPrivadaPROC;
    }

    @Override
    public void setSomaRTFAFapiPROC(double somaRTFAFapiPROC) {
        this.somaRTFAFapiPROC = somaRTFAFapiPROC;
    }

    @Override
    public void setSomaRTSPFunprespPROC(double somaRTSPFunprespPROC) {
        this.somaRTSPFunprespPROC = somaRTSPFunprespPROC;
    }

    @Override
    public void setSomaRTDependentesPROC(double somaRTDependentesPROC) {
        this.somaRTDependentesPROC = somaRTDependentesPROC;
    }

    @Override
    public void setSomaRTPensaoAlimenticiaPROC(double somaRTPensaoAlimenticiaPROC) {
        this.somaRTPensaoAlimenticiaPROC = somaRTPensaoAlimenticiaPROC;
    }

    @Override
    public void setSomaRTImpostoRetidoPROC(double somaRTImpostoRetidoPROC) {
        this.somaRTImpostoRetidoPROC = somaRTImpostoRetidoPROC;
    }

    @Override
    public void setSomaRendimentosIsentosPROC(double somaRendimentosIsentosPROC) {
        this.somaRendimentosIsentosPROC = somaRendimentosIsentosPROC;
    }

    @Override
    public void setSomaCompensacaoAnoCalendarioPROC(double somaCompensacaoAnoCalendarioPROC) {
        this.somaCompensacaoAnoCalendarioPROC = somaCompensacaoAnoCalendarioPROC;
    }

    @Override
    public void setSomaCompensacaoAnosAnterioresPROC(double somaCompensacaoAnosAnterioresPROC) {
        this.somaCompensacaoAnosAnterioresPROC = somaCompensacaoAnosAnterioresPROC;
    }

    @Override
    public void setSomaESRendimentoTributavelPROC(double somaESRendimentoTributavelPROC) {
        this.somaESRendimentoTributavelPROC = somaESRendimentoTributavelPROC;
    }

    @Override
    public void setSomaESPrevOficialPROC(double somaESPrevOficialPROC) {
        this.somaESPrevOficialPROC = somaESPrevOficialPROC;
    }

    @Override
    public void setSomaESPPPrevPrivadaPROC(double somaESPPPrevPrivadaPROC) {
        this.somaESPPPrevPrivadaPROC = somaESPPPrevPrivadaPROC;
    }

    @Override
    public void setSomaESFAFapiPROC(double somaESFAFapiPROC) {
        this.somaESFAFapiPROC = somaESFAFapiPROC;
    }

    @Override
    public void setSomaESSPFunprespPROC(double somaESSPFunprespPROC) {
        this.somaESSPFunprespPROC = somaESSPFunprespPROC;
    }

    @Override
    public void setSomaESDependentesPROC(double somaESDependentesPROC) {
        this.somaESDependentesPROC = somaESDependentesPROC;
    }

    @Override
    public void setSomaESPensaoAlimenticiaPROC(double somaESPensaoAlimenticiaPROC) {
        this.somaESPensaoAlimenticiaPROC = somaESPensaoAlimenticiaPROC;
    }

    @Override
    public void setSomaESImpostoRetidoPROC(double somaESImpostoRetidoPROC) {
        this.somaESImpostoRetidoPROC = somaESImpostoRetidoPROC;
    }

    @Override
    public void setSomaESDepositoJudicialPROC(double somaESDepositoJudicialPROC) {
        this.somaESDepositoJudicialPROC = somaESDepositoJudicialPROC;
    }

    @Override
    public boolean print(JasperPrint relNotificacao, JasperPrint relDarf) {
        // Fills relatorio, passes both JasperPrint objects unchanged to the two-argument print of
        // RelatorioRecibo and returns its boolean; neither argument is checked for null here.
        preencherDadosRelatorio();
        return relatorio.print(relNotificacao, relDarf);
    }

    @Override
    public boolean print(JasperPrint relNotificacao) {
        // Single-argument variant: same fill, with only relNotificacao passed on and the result
        // returned unchanged.
        preencherDadosRelatorio();
        return relatorio.print(relNotificacao);
    }

    @Override
    public void exibirErro(RetornoRegraValidacao erro) {
        // Delegates to the static ExibidorErro.exibir; the error is not stored, and no field or
        // relatorio value changes.
        ExibidorErro.exibir(erro);
    }
}
