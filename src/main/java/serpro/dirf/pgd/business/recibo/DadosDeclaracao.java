/*
 * Holds the header data of one declaration together with the running totals a caller builds while
 * walking its records, for reading back once the pass ends. The declarant, the person responsible,
 * the year fields, the status, the event and the exibe flags are plain values set through setters.
 * Each total is either an int counter raised by one through an incrementar method, or a double sum
 * grown through a somar method that also has a setter which overwrites it. zerarTotalizadores
 * returns every counter, sum, concatenated CNPJ text and pendência field to zero, false or an
 * empty string, and leaves the header data and flags as they are, so one instance can serve a
 * fresh pass. No method checks its argument or synchronizes access.
 */
package serpro.dirf.pgd.business.recibo;

/**
 * Mutable holder with only the implicit no-argument constructor: each field starts at its
 * initializer or at the Java default of 0, 0.0, false or null, and changes only through the
 * methods below.
 */
public class DadosDeclaracao  {

    /**
     * Each header String starts as new String(), a separate empty object that equals "" under
     * equals() but not under ==, so compare with equals() or isEmpty(). The setters store whatever
     * they are given, null included, so these getters can still return null later.
     */
    private String niDeclarante = new String();
    private String nomeDeclarante = new String();
    private String tipoDeclarante = new String();
    private String nomeResponsavel = new String();
    private String cpfResponsavel = new String();
    private String dddResponsavel = new String();
    private String telefoneResponsavel = new String();
    private String ramalResponsavel = new String();
    private String faxResponsavel = new String();
    private String emailResponsavel = new String();
    /**
     * Both year fields are kept as text with no parsing, and nothing in this class checks how
     * exercicio relates to anoCalendario.
     */
    private String exercicio = new String();
    private String anoCalendario = new String();
    private String tipoDeclaracao = new String();
    private String situacaoDeclaracao = new String();
    /**
     * A Short wrapper with no initializer, so it stays null until setTipoEvento is called;
     * unboxing getTipoEvento() into a short before then throws NullPointerException.
     * zerarTotalizadores does not touch it.
     */
    private Short tipoEvento;
    /**
     * Held as plain text; no date format is parsed or checked here.
     */
    private String dataEvento = new String();
    /**
     * The six exibe flags start false, the same as the boolean default. This class only stores and
     * returns them, and zerarTotalizadores leaves them as they are, so a value set for one pass
     * carries into the next.
     */
    private boolean exibeFunpresp=false;
    private boolean exibePS=false;
    private boolean exibeRemessasExt=false;
    private boolean exibeFC=false;
    private boolean exibeSCP=false;
    private boolean exibeJustica=false;
    /**
     * Counters have no setter: they rise by one through their incrementar method and return to 0
     * only through zerarTotalizadores. Being int, a counter past Integer.MAX_VALUE (2147483647)
     * wraps to Integer.MIN_VALUE rather than failing.
     */
    private int quantidadeBeneficiariosPF;
    private int quantidadeBeneficiariosPJ;
    /**
     * The RT sums accumulate in double, so decimal amounts pick up binary rounding: adding 0.1 and
     * then 0.2 to a zero sum gives 0.30000000000000004, not 0.3. Round when the total is shown or
     * compared.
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
    /**
     * The ES sums are kept apart from the RT sums of the same names. Adding 1000 through
     * somarRTRendimentoTributavel leaves somaESRendimentoTributavel at 0, and no combined figure
     * is worked out here.
     */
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
     * Six sums with the RRA suffix, each with a somar, a set and a get method further down.
     * zerarTotalizadores clears them along with the main group.
     */
    private double somaRTRendimentoTributavelRRA;
    private double somaRendimentosIsentosRRA;
    private double somaRTRendimentoTributavelPrevOficialRRA;
    private double somaRTPensaoAlimenticiaRRA;
    private double somaAcaoJudicialRRA;
    private double somaRTImpostoRetidoRRA;
    /**
     * The PSE counters and sums are not linked: incrementarQuantidadeTitularesPSE adds no amount,
     * and somarValoresPagosPorTitularesPSE does not count a titular. The caller must call both for
     * each record.
     */
    private int quantidadeTitularesPSE;
    private int quantidadeDependentesPSE;
    private double somaValoresPagosPorTitularesPSE;
    private double somaValoresReembolsosTitularesPSE;
    private double somaValoresPagosPorDependentesPSE;
    private double somaValoresReembolsosDependentesPSE;
    /**
     * Counters and sums with the BRPDE and ResidenteExterior names form their own group and are
     * not added into the PF and PJ counters above.
     */
    private int quantidadeBeneficiariosPF_BRPDE;
    private int quantidadeBeneficiariosPJ_BRPDE;
    private double somaRendimentosPagosResidenteExterior;
    private double somaImpostoRetidoResidenteExterior;
    /**
     * quantidadeSCP and quantidadeParticipantesSCP are raised independently, so three SCP with two
     * participants each means three calls to one method and six to the other.
     */
    private int quantidadeSCP;
    private int quantidadeParticipantesSCP;
    private double somaValoresParticipantesSCP;
    /**
     * These two texts have no initializer and are null until a setter or zerarTotalizadores runs.
     * Before the first reset getCnpjConcatenadoSCP() returns null, and afterwards it returns an
     * empty string.
     */
    private String cnpjConcatenadoSCP;
    private String cnpjConcatenadoFCI;
    /**
     * The FCI group holds ten fields, fewer than the main group: it has no PrevOficial,
     * PPPrevPrivada, FAFapi, SPFunpresp, Dependentes, PensaoAlimenticia or DescontoSimplificado
     * sums.
     */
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
     * The PROC group mirrors the main RT and ES sums field for field, except for the two
     * DescontoSimplificado sums, and adds its own PF and PJ counters.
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
     * The flag starts false and the three texts start null. setTemPendenciasABC does not look at
     * the texts, and the text setters do not change the flag, so the caller keeps them in step.
     */
    private boolean temPendenciasABC;
    private String pendenciaA_BatimentoDirfDarf;
    private String pendenciaB_BatimentoDirpfDirf;
    private String pendenciaC_DeclaracaoRejeitada;

    
    /**
     * Returns the stored reference itself. Since String is immutable, a caller cannot change this
     * object's state through the returned value.
     */
    public String getNiDeclarante() {
        return niDeclarante;
    }

    public String getNomeDeclarante() {
        return nomeDeclarante;
    }

    public String getTipoDeclarante() {
        return tipoDeclarante;
    }

    public String getNomeResponsavel() {
        return nomeResponsavel;
    }
    
    public String getCpfResponsavel() {
        return cpfResponsavel;
    }
    
    public String getDddResponsavel() {
        return dddResponsavel;
    }
    
    public String getTelefoneResponsavel() {
        return telefoneResponsavel;
    }
    
    public String getRamalResponsavel() {
        return ramalResponsavel;
    }
    
    public String getFaxResponsavel() {
        return faxResponsavel;
    }
    
    public String getEmailResponsavel() {
        return emailResponsavel;
    }

    public String getExercicio() {
        return exercicio;
    }

    public boolean getExibeFunpresp() {
        return exibeFunpresp;
    }

    public boolean getExibePS() {
        return exibePS;
    }

    public boolean getExibeRemessasExt() {
        return exibeRemessasExt;
    }

    public boolean getExibeFC() {
        return exibeFC;
    }

    public boolean getExibeSCP() {
        return exibeSCP;
    }

    public boolean getExibeJustica() {
        return exibeJustica;
    }

    public String getAnoCalendario() {
        return anoCalendario;
    }

    public String getTipoDeclaracao() {
        return tipoDeclaracao;
    }

    public String getSituacaoDeclaracao() {
        return situacaoDeclaracao;
    }

    /**
     * May return null, both before any set and after setTipoEvento(null). Unboxing the result into
     * a short would then throw.
     */
    public Short getTipoEvento() {
        return tipoEvento;
    }

    public String getDataEvento() {
        return dataEvento;
    }
    
    /**
     * Run this before each new pass over the records. Otherwise the previous totals stay in place:
     * a pass that adds 500 followed by one that adds 300, with no reset in between, reads 800.
     * Header data, the exibe flags and tipoEvento are left alone.
     */
    public void zerarTotalizadores() {
        // Each int counter returns to 0 here, which is the only way a counter can go down.
        quantidadeBeneficiariosPF = 0;
        quantidadeBeneficiariosPJ = 0;

        // The double sums are set to 0 here and to 0.0 in the PSE and exterior lines below; both
        // forms give the same double value.
        somaRTRendimentoTributavel = 0;
        somaRTRendimentoTributavelPrevOficial = 0;
        somaRTPPPrevPrivada = 0;
        somaRTFAFapi = 0;
        somaRTSPFunpresp = 0;
        somaRTDependentes = 0;
        somaRTPensaoAlimenticia = 0;
        somaRTDescontoSimplificado = 0;
        somaRTImpostoRetido = 0;
        somaRendimentosIsentos = 0;
        somaCompensacaoAnoCalendario = 0;
        somaCompensacaoAnosAnteriores = 0;
        
        somaESRendimentoTributavel = 0;
        somaESPrevOficial = 0;
        somaESPPPrevPrivada = 0;
        somaESFAFapi = 0;
        somaESSPFunpresp = 0;
        somaESDependentes = 0;
        somaESPensaoAlimenticia = 0;
        somaESDescontoSimplificado = 0;
        somaESImpostoRetido = 0;
        somaESDepositoJudicial = 0;
        
        somaRTRendimentoTributavelRRA = 0;
        somaRendimentosIsentosRRA = 0;
        somaRTRendimentoTributavelPrevOficialRRA = 0;
        somaRTPensaoAlimenticiaRRA = 0;
        somaAcaoJudicialRRA = 0;
        somaRTImpostoRetidoRRA = 0;
               
        quantidadeTitularesPSE = 0;
        quantidadeDependentesPSE = 0;
        
        somaValoresPagosPorTitularesPSE = 0.0;
        somaValoresReembolsosTitularesPSE = 0.0;
        somaValoresPagosPorDependentesPSE = 0.0;
        somaValoresReembolsosDependentesPSE = 0.0;
        
        quantidadeBeneficiariosPF_BRPDE = 0;
        quantidadeBeneficiariosPJ_BRPDE = 0;
        somaRendimentosPagosResidenteExterior = 0.0;
        somaImpostoRetidoResidenteExterior = 0.0;
        
        quantidadeSCP = 0;
        quantidadeParticipantesSCP = 0;
        somaValoresParticipantesSCP = 0.0;
        // These become empty strings rather than null, so after a reset a caller can append to
        // them or call length() without a null check.
        cnpjConcatenadoSCP = "";
        cnpjConcatenadoFCI = "";
        
        quantidadeBeneficiariosPF_FCI = 0;
        quantidadeBeneficiariosPJ_FCI = 0;
        somaRTRendimentoTributavelFCI = 0;
        somaRTImpostoRetidoFCI = 0;
        somaRendimentosIsentosFCI = 0;
        somaCompensacaoAnoCalendarioFCI = 0;
        somaCompensacaoAnosAnterioresFCI = 0;
        somaESRendimentoTributavelFCI = 0;
        somaESImpostoRetidoFCI = 0;
        somaESDepositoJudicialFCI = 0;
        
        quantidadeBeneficiariosPF_PROC = 0;
        quantidadeBeneficiariosPJ_PROC = 0;
        somaRTRendimentoTributavelPROC = 0;
        somaRTRendimentoTributavelPrevOficialPROC = 0;
        somaRTPPPrevPrivadaPROC = 0;
        somaRTFAFapiPROC = 0;
        somaRTSPFunprespPROC = 0;
        somaRTDependentesPROC = 0;
        somaRTPensaoAlimenticiaPROC = 0;
        somaRTImpostoRetidoPROC = 0;
        somaRendimentosIsentosPROC = 0;
        somaCompensacaoAnoCalendarioPROC = 0;
        somaCompensacaoAnosAnterioresPROC = 0;
        somaESRendimentoTributavelPROC = 0;
        somaESPrevOficialPROC = 0;
        somaESPPPrevPrivadaPROC = 0;
        somaESFAFapiPROC = 0;
        somaESSPFunprespPROC = 0;
        somaESDependentesPROC = 0;
        somaESPensaoAlimenticiaPROC = 0;
        somaESImpostoRetidoPROC = 0;
        somaESDepositoJudicialPROC = 0;
        
        // The pendência flag and texts are reset together, which leaves them consistent: false
        // with three empty texts.
        temPendenciasABC = false;
        pendenciaA_BatimentoDirfDarf = "";
        pendenciaB_BatimentoDirpfDirf = "";
        pendenciaC_DeclaracaoRejeitada = "";
        
    }

    public int getQuantidadeBeneficiariosPF() {
        return quantidadeBeneficiariosPF;
    }
    
    /**
     * Adds exactly one per call; to count n beneficiaries the caller makes n calls.
     */
    public void incrementarQuantidadeBeneficiariosPF() {
        quantidadeBeneficiariosPF++;
    }
    

    public int getQuantidadeBeneficiariosPJ() {
        return quantidadeBeneficiariosPJ;
    }

    public void incrementarQuantidadeBeneficiariosPJ() {
        quantidadeBeneficiariosPJ++;
    }

    public String getCnpjConcatenadoFCI() {
        return cnpjConcatenadoFCI;
    }
    
    /**
     * Stores the text as given. The concatenating is done by the caller, and a later call replaces
     * the previous value rather than appending to it.
     */
    public void setCnpjConcatenadoFCI(String texto) {
        this.cnpjConcatenadoFCI = texto;
    }

    
    public int getQuantidadeBeneficiariosPF_FCI() {
        return quantidadeBeneficiariosPF_FCI;
    }

    /**
     * This FCI counter is separate from incrementarQuantidadeBeneficiariosPF; counting one
     * beneficiary in both places takes one call to each.
     */
    public void incrementarQuantidadeBeneficiariosPF_FCI() {
        quantidadeBeneficiariosPF_FCI++;
    }
    

    public int getQuantidadeBeneficiariosPJ_FCI() {
        return quantidadeBeneficiariosPJ_FCI;
    }

    public void incrementarQuantidadeBeneficiariosPJ_FCI() {
        quantidadeBeneficiariosPJ_FCI++;
    }
    

    /**
     * Adds valor to the running total. A negative value lowers it, and adding NaN makes the total
     * NaN from then on, until a setter or zerarTotalizadores replaces it.
     */
    public void somarRTRendimentoTributavel(double valor) {
        this.somaRTRendimentoTributavel += valor;
    }

    /**
     * Touches only the FCI total; the main RT total is not changed by this call.
     */
    public void somarRTRendimentoTributavelFCI(double valor) {
        this.somaRTRendimentoTributavelFCI += valor;
    }
    
    public void somarRTRendimentoTributavelPrevOficial(double valor) {
        this.somaRTRendimentoTributavelPrevOficial += valor;
    }
    
    public void somarRTPPPrevPrivada(double valor) {
        this.somaRTPPPrevPrivada += valor;
    }
    
    public void somarRTFAFapi(double valor) {
        this.somaRTFAFapi += valor;
    }
    
    public void somarRTSPFunpresp(double valor) {
        this.somaRTSPFunpresp += valor;
    }
    
    public void somarRTDependentes(double valor) {
        this.somaRTDependentes += valor;
    }
    
    public void somarRTPensaoAlimenticia(double valor) {
        this.somaRTPensaoAlimenticia += valor;
    }

    /**
     * Accumulates into the same field that setSomaRTDescontoSimplificado near the end of the class
     * overwrites.
     */
    public void somarRTDescontoSimplificado(double valor) {
        this.somaRTDescontoSimplificado += valor;
    }
    
    public void somarRTImpostoRetido(double valor) {
        this.somaRTImpostoRetido += valor;
    }    

    public void somarRTImpostoRetidoFCI(double valor) {
        this.somaRTImpostoRetidoFCI += valor;
    }    
    
    public void somarRendimentosIsentosFCI(double valor) {
        this.somaRendimentosIsentosFCI += valor;
    }    
    
    public void somarRendimentosIsentos(double valor) {
        this.somaRendimentosIsentos += valor;
    }
    
    public void somarCompensacaoAnoCalendario(double valor) {
        this.somaCompensacaoAnoCalendario += valor;
    }
    
    public void somarCompensacaoAnosAnteriores(double valor) {
        this.somaCompensacaoAnosAnteriores += valor;
    }
    
    public void somarCompensacaoAnoCalendarioFCI(double valor) {
        this.somaCompensacaoAnoCalendarioFCI += valor;
    }
    
    public void somarCompensacaoAnosAnterioresFCI(double valor) {
        this.somaCompensacaoAnosAnterioresFCI += valor;
    }
    
    public void somarESDependentes(double valor) {
        this.somaESDependentes += valor;
    }

    public void somarESPensaoAlimenticia(double valor) {
        this.somaESPensaoAlimenticia += valor;
    }

    public void somarESDescontoSimplificado(double valor) {
        this.somaESDescontoSimplificado += valor;
    } 

    public void somarESRendimentoTributavel(double valor) {
        this.somaESRendimentoTributavel += valor;
    }

    public void somarESRendimentoTributavelFCI(double valor) {
        this.somaESRendimentoTributavelFCI += valor;
    }
    
    public void somarESPrevOficial(double valor) {
        this.somaESPrevOficial += valor;
    }
    
    public void somarESPPPrevPrivada(double valor) {
        this.somaESPPPrevPrivada += valor;
    }
    
    public void somarESFAFapi(double valor) {
        this.somaESFAFapi += valor;
    }
    
    public void somarESSPFunpresp(double valor) {
        this.somaESSPFunpresp += valor;
    }
    
    public void somarESImpostoRetido(double valor) {
        this.somaESImpostoRetido += valor;
    }    

    public void somarESImpostoRetidoFCI(double valor) {
        this.somaESImpostoRetidoFCI += valor;
    }    
    
    public void somarESDepositoJudicial(double valor) {
        this.somaESDepositoJudicial += valor;
    }

            

    /**
     * Overwrites the total instead of adding to it, and later somar calls build on the new value:
     * after setting 100, a somar of 50 leaves 150.
     */
    public void setSomaRTRendimentoTributavel(double valor) {
        this.somaRTRendimentoTributavel = valor;
    }

    public void setSomaRTRendimentoTributavelFCI(double valor) {
        this.somaRTRendimentoTributavelFCI = valor;
    }

    public void setSomaRTRendimentoTributavelPrevOficial(double valor) {
        this.somaRTRendimentoTributavelPrevOficial = valor;
    }
    
    public void setSomaRTPPPrevPrivada(double valor) {
        this.somaRTPPPrevPrivada = valor;
    }
    
    public void setSomaRTFAFapi(double valor) {
        this.somaRTFAFapi = valor;
    }
    
    public void setSomaRTSPFunpresp(double valor) {
        this.somaRTSPFunpresp = valor;
    }
    
    public void setSomaRTDependentes(double valor) {
        this.somaRTDependentes = valor;
    }
    
    public void setSomaRTPensaoAlimenticia(double valor) {
        this.somaRTPensaoAlimenticia = valor;
    }
    
    public void setSomaRTImpostoRetido(double valor) {
        this.somaRTImpostoRetido = valor;
    }    
    
    public void setSomaRTImpostoRetidoFCI(double valor) {
        this.somaRTImpostoRetidoFCI = valor;
    }    
    
    public void setSomaRendimentosIsentosFCI(double valor) {
        this.somaRendimentosIsentosFCI = valor;
    }    
    
    public void setSomaRendimentosIsentos(double valor) {
        this.somaRendimentosIsentos = valor;
    }
    
    public void setSomaCompensacaoAnoCalendario(double valor) {
        this.somaCompensacaoAnoCalendario = valor;
    }

    public void setSomaCompensacaoAnosAnteriores(double valor) {
        this.somaCompensacaoAnosAnteriores = valor;
    }

    public void setSomaCompensacaoAnoCalendarioFCI(double valor) {
        this.somaCompensacaoAnoCalendarioFCI = valor;
    }

    public void setSomaCompensacaoAnosAnterioresFCI(double valor) {
        this.somaCompensacaoAnosAnterioresFCI = valor;
    }

    public void setSomaESDependentes(double valor) {
        this.somaESDependentes = valor;
    }

    public void setSomaESPensaoAlimenticia(double valor) {
        this.somaESPensaoAlimenticia = valor;
    }

    public void setSomaESRendimentoTributavel(double valor) {
        this.somaESRendimentoTributavel = valor;
    }

    public void setSomaESRendimentoTributavelFCI(double valor) {
        this.somaESRendimentoTributavelFCI = valor;
    }

    public void setSomaESPrevOficial(double valor) {
        this.somaESPrevOficial = valor;
    }
    
    public void setSomaESPPPrevPrivada(double valor) {
        this.somaESPPPrevPrivada = valor;
    }
    
    public void setSomaESFAFapi(double valor) {
        this.somaESFAFapi = valor;
    }
    
    public void setSomaESSPFunpresp(double valor) {
        this.somaESSPFunpresp = valor;
    }
    
    public void setSomaESImpostoRetido(double valor) {
        this.somaESImpostoRetido = valor;
    }    

    public void setSomaESImpostoRetidoFCI(double valor) {
        this.somaESImpostoRetidoFCI = valor;
    }    
    
    public void setSomaESDepositoJudicial(double valor) {
        this.somaESDepositoJudicial = valor;
    }
            
    
    
    /**
     * Returns the running value as it stands. Read mid-pass, it gives a partial total, and after
     * zerarTotalizadores it gives 0.0.
     */
    public double getSomaRTRendimentoTributavel() {
        return somaRTRendimentoTributavel;
    }

    public double getSomaRTRendimentoTributavelFCI() {
        return somaRTRendimentoTributavelFCI;
    }

    public double getSomaRTRendimentoTributavelPrevOficial() {
        return somaRTRendimentoTributavelPrevOficial;
    }
    
    public double getSomaRTPPPrevPrivada() {
        return somaRTPPPrevPrivada;
    }
    
    public double getSomaRTFAFapi() {
        return somaRTFAFapi;
    }
    
    public double getSomaRTSPFunpresp() {
        return somaRTSPFunpresp;
    }
    
    public double getSomaRTDependentes() {
        return somaRTDependentes;
    }
    
    public double getSomaRTPensaoAlimenticia() {
        return somaRTPensaoAlimenticia;
    }
    
    public double getSomaRTImpostoRetido() {
        return somaRTImpostoRetido;
    }    

    public double getSomaRTImpostoRetidoFCI() {
        return somaRTImpostoRetidoFCI;
    }    
    
    public double getSomaRendimentosIsentosFCI() {
        return somaRendimentosIsentosFCI;
    }    
    
    public double getSomaRendimentosIsentos() {
        return somaRendimentosIsentos;
    }
    
    public double getSomaCompensacaoAnoCalendario() {
        return somaCompensacaoAnoCalendario;
    }

    public double getSomaCompensacaoAnosAnteriores() {
        return somaCompensacaoAnosAnteriores;
    }

    public double getSomaCompensacaoAnoCalendarioFCI() {
        return somaCompensacaoAnoCalendarioFCI;
    }

    public double getSomaCompensacaoAnosAnterioresFCI() {
        return somaCompensacaoAnosAnterioresFCI;
    }

    public double getSomaESDependentes() {
        return somaESDependentes;
    }

    public double getSomaESPensaoAlimenticia() {
        return somaESPensaoAlimenticia;
    }

    public double getSomaESRendimentoTributavel() {
        return somaESRendimentoTributavel;
    }

    public double getSomaESRendimentoTributavelFCI() {
        return somaESRendimentoTributavelFCI;
    }

    public double getSomaESPrevOficial() {
        return somaESPrevOficial;
    }
    
    public double getSomaESPPPrevPrivada() {
        return somaESPPPrevPrivada;
    }
    
    public double getSomaESFAFapi() {
        return somaESFAFapi;
    }
    
    public double getSomaESSPFunpresp() {
        return somaESSPFunpresp;
    }
    
    public double getSomaESImpostoRetido() {
        return somaESImpostoRetido;
    }    
    
    public double getSomaESImpostoRetidoFCI() {
        return somaESImpostoRetidoFCI;
    }   
    
    public double getSomaESDepositoJudicial() {
        return somaESDepositoJudicial;
    }
       
    
    public int getQuantidadeTitularesPSE() {
        return quantidadeTitularesPSE;
    }

    /**
     * Same pattern as the other counters: one per call, no setter, cleared only by
     * zerarTotalizadores.
     */
    public void incrementarQuantidadeTitularesPSE() {
        quantidadeTitularesPSE++;
    }
        

    public int getQuantidadeDependentesPSE() {
        return quantidadeDependentesPSE;
    }

    public void incrementarQuantidadeDependentesPSE() {
        quantidadeDependentesPSE++;
    }

    
    /**
     * Written as an explicit a = a + valor, which gives the same result as the += used by the
     * other somar methods.
     */
    public void somarValoresPagosPorTitularesPSE(double valor) {
        this.somaValoresPagosPorTitularesPSE = this.somaValoresPagosPorTitularesPSE + valor;
    }
        
    /**
     * Replaces the running PSE total; combined with the somar method it allows a preset starting
     * amount.
     */
    public void setSomaValoresPagosPorTitularesPSE(double valor) {
        this.somaValoresPagosPorTitularesPSE = valor;
    }
        
    public double getSomaValoresPagosPorTitularesPSE() {
        return this.somaValoresPagosPorTitularesPSE;
    }

    
    public void somarValoresReembolsosTitularesPSE(double valor) {
        this.somaValoresReembolsosTitularesPSE = this.somaValoresReembolsosTitularesPSE + valor;
    }
        
    public void setSomaValoresReembolsosTitularesPSE(double valor) {
        this.somaValoresReembolsosTitularesPSE = valor;
    }
        
    public double getSomaValoresReembolsosTitularesPSE() {
        return this.somaValoresReembolsosTitularesPSE;
    }        
    
    
    public void somarValoresPagosPorDependentesPSE(double valor) {
        this.somaValoresPagosPorDependentesPSE = this.somaValoresPagosPorDependentesPSE + valor;
    }
        
    public void setSomaValoresPagosPorDependentesPSE(double valor) {
        this.somaValoresPagosPorDependentesPSE = valor;
    }
        
    public double getSomaValoresPagosPorDependentesPSE() {
        return this.somaValoresPagosPorDependentesPSE;
    }        

    
    public void somarValoresReembolsosDependentesPSE(double valor) {
        this.somaValoresReembolsosDependentesPSE = this.somaValoresReembolsosDependentesPSE + valor;
    }
        
    public void setSomaValoresReembolsosDependentesPSE(double valor) {
        this.somaValoresReembolsosDependentesPSE = valor;
    }
    
    /**
     * Returns the dependentes reembolsos total on its own; it is not netted against
     * somaValoresPagosPorDependentesPSE here.
     */
    public double getSomaValoresReembolsosDependentesPSE() {
        return this.somaValoresReembolsosDependentesPSE;
    }        
        
    
    
    public int getQuantidadeBeneficiariosPF_BRPDE() {
        return quantidadeBeneficiariosPF_BRPDE;
    }

    /**
     * Raises only the BRPDE PF counter; getQuantidadeBeneficiariosPF is not affected.
     */
    public void incrementarQuantidadeBeneficiariosPF_BRPDE() {
        quantidadeBeneficiariosPF_BRPDE++;
    }
    
    public int getQuantidadeBeneficiariosPJ_BRPDE() {
        return quantidadeBeneficiariosPJ_BRPDE;
    }

    public void incrementarQuantidadeBeneficiariosPJ_BRPDE() {
        quantidadeBeneficiariosPJ_BRPDE++;
    }

    
    /**
     * Each exterior amount is added on its own. The retained tax in
     * somarImpostoRetidoResidenteExterior is never taken from or compared with this total.
     */
    public void somarRendimentosPagosResidenteExterior(double valor) {
        this.somaRendimentosPagosResidenteExterior = this.somaRendimentosPagosResidenteExterior + valor;
    }
        
    public void setSomaRendimentosPagosResidenteExterior(double valor) {
        this.somaRendimentosPagosResidenteExterior = valor;
    }
        
    public double getSomaRendimentosPagosResidenteExterior() {
        return this.somaRendimentosPagosResidenteExterior;
    }        

    
    public void somarImpostoRetidoResidenteExterior(double valor) {
        this.somaImpostoRetidoResidenteExterior = this.somaImpostoRetidoResidenteExterior + valor;
    }
        
    public void setSomaImpostoRetidoResidenteExterior(double valor) {
        this.somaImpostoRetidoResidenteExterior = valor;
    }
        
    public double getSomaImpostoRetidoResidenteExterior() {
        return this.somaImpostoRetidoResidenteExterior;
    }           
    
    /**
     * Placed apart from the other FCI accessors but works the same way, as the add, overwrite and
     * read triple for somaESDepositoJudicialFCI.
     */
    public void somarESDepositoJudicialFCI(double valor) {
        this.somaESDepositoJudicialFCI = this.somaESDepositoJudicialFCI + valor;
    }
        
    public void setSomaESDepositoJudicialFCI(double valor) {
        this.somaESDepositoJudicialFCI = valor;
    }
        
    public double getSomaESDepositoJudicialFCI() {
        return this.somaESDepositoJudicialFCI;
    }           
    
    /**
     * Sets only the flag. The three pendência texts keep whatever they held, so false can sit
     * beside non-empty texts unless the caller clears them too.
     */
    public void setTemPendenciasABC(boolean valor) {
        this.temPendenciasABC = valor;
    }
        
    public boolean getTemPendenciasABC() {
        return this.temPendenciasABC;
    }
            
    /**
     * Stores the text as given, null included. zerarTotalizadores later turns it back into an
     * empty string.
     */
    public void setPendenciaA_BatimentoDirfDarf(String texto) {
        this.pendenciaA_BatimentoDirfDarf = texto;
    }
    
    public String getPendenciaA_BatimentoDirfDarf() {
        return this.pendenciaA_BatimentoDirfDarf;
    }
    
    
    public void setPendenciaB_BatimentoDirpfDirf(String texto) {
        this.pendenciaB_BatimentoDirpfDirf = texto;
    }
    
    public String getPendenciaB_BatimentoDirpfDirf() {
        return this.pendenciaB_BatimentoDirpfDirf;
    }

    
    public void setPendenciaC_DeclaracaoRejeitada(String texto) {
        this.pendenciaC_DeclaracaoRejeitada = texto;
    }
    
    public String getPendenciaC_DeclaracaoRejeitada() {
        return this.pendenciaC_DeclaracaoRejeitada;
    }
    
    
    /**
     * Header setters accept any String, null or empty included, with no format or length check on
     * the identifier, CPF, phone or e-mail values.
     */
    public void setNiDeclarante(String niDeclarante) {
        this.niDeclarante = niDeclarante;
    }

    public void setNomeDeclarante(String nomeDeclarante) {
        this.nomeDeclarante = nomeDeclarante;
    }

    public void setTipoDeclarante(String tipoDeclarante) {
        this.tipoDeclarante = tipoDeclarante;
    }

    public void setNomeResponsavel(String nomeResponsavel) {
        this.nomeResponsavel = nomeResponsavel;
    }
    
    public void setCpfResponsavel(String cpfResponsavel) {
        this.cpfResponsavel = cpfResponsavel;
    }
    
    public void setDddResponsavel(String dddResponsavel) {
        this.dddResponsavel = dddResponsavel;
    }
    
    public void setTelefoneResponsavel(String telefoneResponsavel) {
        this.telefoneResponsavel = telefoneResponsavel;
    }
    
    public void setRamalResponsavel(String ramalResponsavel) {
        this.ramalResponsavel = ramalResponsavel;
    }
    
    public void setFaxResponsavel(String faxResponsavel) {
        this.faxResponsavel = faxResponsavel;
    }
    
    public void setEmailResponsavel(String emailResponsavel) {
        this.emailResponsavel = emailResponsavel;
    }
    
    public void setExercicio(String exercicio) {
        this.exercicio = exercicio;
    }

    /**
     * The parameter name differs from the field, but the argument is stored as is.
     */
    public void setExibeFunpresp(boolean exibirFUNPRESP) {
        this.exibeFunpresp=exibirFUNPRESP;
    }

    public void setExibePS(boolean exibePS) {
        this.exibePS=exibePS;
    }

    public void setExibeRemessasExt(boolean exibeRemessasExt) {
        this.exibeRemessasExt=exibeRemessasExt;
    }

    public void setExibeFC(boolean exibeFC) {
        this.exibeFC=exibeFC;
    }
    
    public void setExibeSCP(boolean exibeSCP) {
        this.exibeSCP=exibeSCP;
    }

    public void setExibeJustica(boolean exibeJustica) {
        this.exibeJustica=exibeJustica;
    }

    public void setAnoCalendario(String anoCalendario) {
        this.anoCalendario = anoCalendario;
    }

    public void setTipoDeclaracao(String tipoDeclaracao) {
        this.tipoDeclaracao = tipoDeclaracao;
    }

    public void setSituacaoDeclaracao(String situacaoDeclaracao) {
        this.situacaoDeclaracao = situacaoDeclaracao;
    }

    public void setDataEvento(String dataEvento) {
        this.dataEvento = dataEvento;
    }

    /**
     * Accepts null, which returns tipoEvento to its initial unset state.
     */
    public void setTipoEvento(Short tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    /**
     * Same add, overwrite and read pattern as the main sums, applied to the RRA field.
     * zerarTotalizadores clears it together with the rest.
     */
    public void somarRTRendimentoTributavelRRA(double valor) {
        this.somaRTRendimentoTributavelRRA += valor;
    }
    
    public void setSomaRTRendimentoTributavelRRA(double valor) {
        this.somaRTRendimentoTributavelRRA = valor;
    }
       
    public double getSomaRTRendimentoTributavelRRA() {
        return somaRTRendimentoTributavelRRA;
    }

    public void somarRendimentosIsentosRRA(double valor) {
        this.somaRendimentosIsentosRRA += valor;
    }

    public void setSomaRendimentosIsentosRRA(double valor) {
        this.somaRendimentosIsentosRRA = valor;
    }

    public double getSomaRendimentosIsentosRRA() {
        return somaRendimentosIsentosRRA;
    }

    public void somarRTRendimentoTributavelPrevOficialRRA(double valor) {
        this.somaRTRendimentoTributavelPrevOficialRRA += valor;
    }
    
    public void setSomaRTRendimentoTributavelPrevOficialRRA(double valor) {
        this.somaRTRendimentoTributavelPrevOficialRRA = valor;
    }

    public double getSomaRTRendimentoTributavelPrevOficialRRA() {
        return somaRTRendimentoTributavelPrevOficialRRA;
    }

    public void somarRTPensaoAlimenticiaRRA(double valor) {
        this.somaRTPensaoAlimenticiaRRA += valor;
    }

    public void setSomaRTPensaoAlimenticiaRRA(double valor) {
        this.somaRTPensaoAlimenticiaRRA = valor;
    }

    public double getSomaRTPensaoAlimenticiaRRA() {
        return somaRTPensaoAlimenticiaRRA;
    }

    /**
     * Adds to somaAcaoJudicialRRA, which has no counterpart in the main or PROC groups.
     */
    public void somarAcaoJudicialRRA(double valor) {
        this.somaAcaoJudicialRRA += valor;
    }

    public void setSomaAcaoJudicialRRA(double valor) {
        this.somaAcaoJudicialRRA = valor;
    }

    public double getSomaAcaoJudicialRRA() {
        return somaAcaoJudicialRRA;
    }

    public void somarRTImpostoRetidoRRA(double valor) {
        this.somaRTImpostoRetidoRRA += valor;
    }    

    public void setSomaRTImpostoRetidoRRA(double valor) {
        this.somaRTImpostoRetidoRRA = valor;
    }    
    
    public double getSomaRTImpostoRetidoRRA() {
        return somaRTImpostoRetidoRRA;
    }        
    
    public int getQuantidadeSCP() {
        return quantidadeSCP;
    }

    /**
     * Counts SCP entries only; the participant count and value sum below are raised separately.
     */
    public void incrementarQuantidadeSCP() {
        quantidadeSCP++;
    }
        
    public int getQuantidadeParticipantesSCP() {
        return quantidadeParticipantesSCP;
    }
    
    public void incrementarQuantidadeParticipantesSCP() {
        quantidadeParticipantesSCP++;
    }

    /**
     * Sums the participants' amounts across all SCP entries in a single total, with no breakdown
     * per SCP.
     */
    public void somarValoresParticipantesSCP(double valor) {
        this.somaValoresParticipantesSCP += valor;
    }
        
    public void setSomaValoresParticipantesSCP(double valor) {
        this.somaValoresParticipantesSCP = valor;
    }
        
    public double getSomaValoresParticipantesSCP() {
        return this.somaValoresParticipantesSCP;
    }        
    
    public String getCnpjConcatenadoSCP() {
        return cnpjConcatenadoSCP;
    }
    
    /**
     * Replaces any earlier text entirely, as setCnpjConcatenadoFCI does.
     */
    public void setCnpjConcatenadoSCP(String texto) {
        cnpjConcatenadoSCP = texto;
    }
    
    public int getQuantidadeBeneficiariosPF_PROC() {
        return quantidadeBeneficiariosPF_PROC;
    }
    
    /**
     * PROC counters are separate from the main and FCI counters, so a beneficiary counted in more
     * than one group needs a call in each.
     */
    public void incrementarQuantidadeBeneficiariosPF_PROC() {
        quantidadeBeneficiariosPF_PROC++;
    }
    
    public int getQuantidadeBeneficiariosPJ_PROC() {
        return quantidadeBeneficiariosPJ_PROC;
    }
    
    public void incrementarQuantidadeBeneficiariosPJ_PROC() {
        quantidadeBeneficiariosPJ_PROC++;
    }
    
    /**
     * Adds to the PROC total only. Mixing it up with somarRTRendimentoTributavel would send the
     * amount into the main group instead.
     */
    public void somarRTRendimentoTributavelPROC(double valor) {
        this.somaRTRendimentoTributavelPROC += valor;
    }
   		
    public void setSomaRTRendimentoTributavelPROC(double valor) {
        this.somaRTRendimentoTributavelPROC = valor;
    }
       		    
    public double getSomaRTRendimentoTributavelPROC() {
      return somaRTRendimentoTributavelPROC;
    }

    public void somarRTRendimentoTributavelPrevOficialPROC(double valor) {
      this.somaRTRendimentoTributavelPrevOficialPROC += valor;
    }
       		    
    public void setSomaRTRendimentoTributavelPrevOficialPROC(double valor) {
      this.somaRTRendimentoTributavelPrevOficialPROC = valor;
    }
    
    public double getSomaRTRendimentoTributavelPrevOficialPROC() {
      return somaRTRendimentoTributavelPrevOficialPROC;
    }

    public void somarRTPPPrevPrivadaPROC(double valor) {
      this.somaRTPPPrevPrivadaPROC += valor;
    }
		    
    public void setSomaRTPPPrevPrivadaPROC(double valor) {
      this.somaRTPPPrevPrivadaPROC = valor;
    }
       		    
    public double getSomaRTPPPrevPrivadaPROC() {
      return somaRTPPPrevPrivadaPROC;
    }

    public void somarRTFAFapiPROC(double valor) {
      this.somaRTFAFapiPROC += valor;
    }
    
    public void setSomaRTFAFapiPROC(double valor) {
      this.somaRTFAFapiPROC = valor;
    }
       		    
    public double getSomaRTFAFapiPROC() {
      return somaRTFAFapiPROC;
    }

    public void somarRTSPFunprespPROC(double valor) {
      this.somaRTSPFunprespPROC += valor;
    }
    
    public void setSomaRTSPFunprespPROC(double valor) {
      this.somaRTSPFunprespPROC = valor;
    }
    
    public double getSomaRTSPFunprespPROC() {
      return somaRTSPFunprespPROC;
    }

    public void somarRTDependentesPROC(double valor) {
      this.somaRTDependentesPROC += valor;
    }
		    
    public void setSomaRTDependentesPROC(double valor) {
      this.somaRTDependentesPROC = valor;
    }
        		    
    public double getSomaRTDependentesPROC() {
      return somaRTDependentesPROC;
    }

    public void somarRTPensaoAlimenticiaPROC(double valor) {
      this.somaRTPensaoAlimenticiaPROC += valor;
    }
        		    
    public void setSomaRTPensaoAlimenticiaPROC(double valor) {
      this.somaRTPensaoAlimenticiaPROC = valor;
    }
		    		    
    public double getSomaRTPensaoAlimenticiaPROC() {
      return somaRTPensaoAlimenticiaPROC;
    }

    /**
     * Like every somar here, it takes the double as given, and a negative amount lowers the
     * retained total.
     */
    public void somarRTImpostoRetidoPROC(double valor) {
      this.somaRTImpostoRetidoPROC += valor;
    }
    
    public void setSomaRTImpostoRetidoPROC(double valor) {
      this.somaRTImpostoRetidoPROC = valor;
    }
    
    public double getSomaRTImpostoRetidoPROC() {
      return somaRTImpostoRetidoPROC;
    }

    public void somarRendimentosIsentosPROC(double valor) {
      this.somaRendimentosIsentosPROC += valor;
    }
        		    
    public void setSomaRendimentosIsentosPROC(double valor) {
      this.somaRendimentosIsentosPROC = valor;
    }
		    		    
    public double getSomaRendimentosIsentosPROC() {
      return somaRendimentosIsentosPROC;
    }

    public void somarCompensacaoAnoCalendarioPROC(double valor) {
      this.somaCompensacaoAnoCalendarioPROC += valor;
    }
        		    
    public void setSomaCompensacaoAnoCalendarioPROC(double valor) {
      this.somaCompensacaoAnoCalendarioPROC = valor;
    }
		    		    
    public double getSomaCompensacaoAnoCalendarioPROC() {
      return somaCompensacaoAnoCalendarioPROC;
    }

    public void somarCompensacaoAnosAnterioresPROC(double valor) {
      this.somaCompensacaoAnosAnterioresPROC += valor;
    }
    
    public void setSomaCompensacaoAnosAnterioresPROC(double valor) {
      this.somaCompensacaoAnosAnterioresPROC = valor;
    }
    
    public double getSomaCompensacaoAnosAnterioresPROC() {
      return somaCompensacaoAnosAnterioresPROC;
    }

    /**
     * ES totals for PROC build up independently of the RT ones; no method here moves amounts
     * between them.
     */
    public void somarESRendimentoTributavelPROC(double valor) {
      this.somaESRendimentoTributavelPROC += valor;
    }
    
    public void setSomaESRendimentoTributavelPROC(double valor) {
      this.somaESRendimentoTributavelPROC = valor;
    }
   		
    public double getSomaESRendimentoTributavelPROC() {
      return somaESRendimentoTributavelPROC;
    }

    public void somarESPrevOficialPROC(double valor) {
      this.somaESPrevOficialPROC += valor;
    }
		    
    public void setSomaESPrevOficialPROC(double valor) {
      this.somaESPrevOficialPROC = valor;
    }
		    		    
    public double getSomaESPrevOficialPROC() {
      return somaESPrevOficialPROC;
    }

    public void somarESPPPrevPrivadaPROC(double valor) {
      this.somaESPPPrevPrivadaPROC += valor;
    }
		    
    public void setSomaESPPPrevPrivadaPROC(double valor) {
      this.somaESPPPrevPrivadaPROC = valor;
    }
		    		    
    public double getSomaESPPPrevPrivadaPROC() {
      return somaESPPPrevPrivadaPROC;
    }

    public void somarESFAFapiPROC(double valor) {
      this.somaESFAFapiPROC += valor;
    }
		    
    public void setSomaESFAFapiPROC(double valor) {
      this.somaESFAFapiPROC = valor;
    }
		    		    
    public double getSomaESFAFapiPROC() {
      return somaESFAFapiPROC;
    }

    public void somarESSPFunprespPROC(double valor) {
      this.somaESSPFunprespPROC += valor;
    }
		    
    public void setSomaESSPFunprespPROC(double valor) {
      this.somaESSPFunprespPROC = valor;
    }
		    		    
    public double getSomaESSPFunprespPROC() {
      return somaESSPFunprespPROC;
    }

    public void somarESDependentesPROC(double valor) {
      this.somaESDependentesPROC += valor;
    }
		    
    public void setSomaESDependentesPROC(double valor) {
      this.somaESDependentesPROC = valor;
    }
		    		    
    public double getSomaESDependentesPROC() {
      return somaESDependentesPROC;
    }

    public void somarESPensaoAlimenticiaPROC(double valor) {
      this.somaESPensaoAlimenticiaPROC += valor;
    }
		    
    public void setSomaESPensaoAlimenticiaPROC(double valor) {
      this.somaESPensaoAlimenticiaPROC = valor;
    }
		    		    
    public double getSomaESPensaoAlimenticiaPROC() {
      return somaESPensaoAlimenticiaPROC;
    }

    public void somarESImpostoRetidoPROC(double valor) {
      this.somaESImpostoRetidoPROC += valor;
    }
		    
    public void setSomaESImpostoRetidoPROC(double valor) {
      this.somaESImpostoRetidoPROC = valor;
    }
		    		    
    public double getSomaESImpostoRetidoPROC() {
      return somaESImpostoRetidoPROC;
    }

    /**
     * Last of the PROC accumulators. zerarTotalizadores clears all twenty PROC sums and the two
     * PROC counters at once.
     */
    public void somarESDepositoJudicialPROC(double valor) {
      this.somaESDepositoJudicialPROC += valor;
    }
		    
    public void setSomaESDepositoJudicialPROC(double valor) {
      this.somaESDepositoJudicialPROC = valor;
    }
		    		    
    public double getSomaESDepositoJudicialPROC() {
      return somaESDepositoJudicialPROC;
    }

    /**
     * Returns the same field that somarRTDescontoSimplificado adds to.
     */
    public double getSomaRTDescontoSimplificado() {
      return somaRTDescontoSimplificado;
    }

    public void setSomaRTDescontoSimplificado(double somaRTDescontoSimplificado) {
      this.somaRTDescontoSimplificado = somaRTDescontoSimplificado;
    }

    public double getSomaESDescontoSimplificado() {
      return somaESDescontoSimplificado;
    }

    /**
     * Overwrites the ES desconto total, and later somarESDescontoSimplificado calls add to the new
     * value.
     */
    public void setSomaESDescontoSimplificado(double somaESDescontoSimplificado) {
      this.somaESDescontoSimplificado = somaESDescontoSimplificado;
    }
}
