/*
 * Defines the contract between the import wizard's controlling code and its Swing view, on top of
 * IVisao. Callers push state into the view as plain Strings, booleans and ints: the chosen file,
 * header data, progress, focus moves, dialogs and the comparison figures shown for consolidation.
 * Most figure setters are grouped by a prefix (Tributaveis, Compensacao, Exigibilidade, Isentos,
 * Scp), and every item in those groups has an Atu, an Imp and a Som variant. The Rendimento and
 * InformacoesComplementares setters use Base, Arquivo and Soma instead. Control flows back to
 * callers through the ActionListeners handed over by setAfterEscolherArquivo and
 * setParaImportacaoEventoTratador.
 */
package serpro.dirf.pgd.view.importacao;

import java.awt.event.ActionListener;

import serpro.dirf.pgd.business.importacao.Contadores;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

public interface IAssistenteImportacao extends IVisao {

    /**
     * This getter and setNomeArquivoImportar form a read/write pair for the file path. The path is
     * a bare String, so any check that the file exists is left to the caller or to the
     * implementation.
     */
    public String getNomeArquivoImportar();	

	public void setNomeArquivoImportar(String arquivo);

    /**
     * This is the read side of the show-report choice. habilitaMostrarRelatorio is a separate
     * method that takes its own boolean.
     */
    public boolean getMostrarRelatorio();		
	
    public void setMostrarRelatorio(boolean mostrarRelatorio);

    public void setResultadoImportacao(String resultadoImportacao);

    /**
     * The year, name and NrNi header values are each exchanged as String get/set pairs, so any
     * format rules for them are not enforced by this interface.
     */
    public void setAnoCalendario(String anoCalendario);

	public String getAnoCalendario();

	public void setNome(String nome);
	
	public String getNome();

	public void setNrNi(String nrNi);

	public String getNrNi();

    /**
     * These enable and disable methods take no arguments, so each call switches the whole group of
     * file-information controls at once.
     */
    public void habilitaInformacoesArquivoDirf();

    public void desabilitaInformacoesArquivoDirf();
    
    public void habilitaMostrarRelatorio(boolean b);

    public void showVerificandoArquivo();

	public void closeVerificandoArquivo();

	/**
	 * This method takes the record count before progress starts. The two avancaBarraProgress
	 * overloads then report steps, and desabilitaBarraProgresso ends the bar.
	 */
	public void habilitaBarraProgressoImportacao(int recordCount);

	public void desabilitaBarraProgresso();

	public void avancaBarraProgress(int i);

	/**
	 * This overload carries a status text together with the step value i. The one-argument form
	 * above passes only the step.
	 */
	public void avancaBarraProgress(int i, String status);

    public void focoNoBotaoAvancar();

    public void focoNoBotaoConcluir();

    public void focoNoNomeArquivo();

    /**
     * The after-file-choice listener has both a getter and a setter. The start-import listener
     * below has only a setter, so once set it cannot be read back through this interface.
     */
    public ActionListener getAfterEscolherArquivo();

    public void setAfterEscolherArquivo(ActionListener escolherArquivoTratador);
	
	public void setParaImportacaoEventoTratador(ActionListener paraIniciarImportacaoEventoTratador);

	/**
	 * setParouImportacao and setEntrouNaImportacao are bare boolean flags on the view. Neither
	 * returns a value that would show the previous state.
	 */
	public void setParouImportacao(boolean parouImportacao);

	public void desabilitarComponentes();

	public void limpaOpcoesImportacaoBeneficiario();

	/**
	 * This method returns a boolean the caller can branch on. exibirMessageOk, below it, returns
	 * nothing.
	 */
	public boolean exibirMessageDlg(String pergunta);
	public void exibirMessageOk(String mensagem);

    @Override
    public void exibirErro(RetornoRegraValidacao retornoRegra);

    public void setEntrouNaImportacao(boolean b);

	/**
	 * The nature is passed as a String rather than a typed value, so handling of an unexpected
	 * value is up to the implementation.
	 */
	public void mostrarAbaPfOuPj(String naturezaPessoa);

	/**
	 * These getters return the concrete panel classes rather than interfaces, which lets callers
	 * reach members specific to each panel.
	 */
	public NaturezaPfImportPanel getPFPanel();

	public NaturezaPjImportPanel getPJPanel();

	/**
	 * Apart from the progress count, this is the only data setter that takes a business object
	 * rather than text.
	 */
	public void setContadores(Contadores contadores);

	/**
	 * The consolidation choice is read back as an EOpcaoConsolidacao. aplicarTodosConsolidacao
	 * adds a separate boolean alongside it.
	 */
	public EOpcaoConsolidacao getOpcaoConsolidacao();

	public boolean aplicarTodosConsolidacao();

	public void showConsolidacao();

	/**
	 * Each figure setter from here on receives an already formatted String. Any number formatting
	 * must therefore happen before the call.
	 */
	public void setTributaveisAtuTributavel(String string);

	public void setTributaveisAtuPrevOficial(String string);

	public void setTributaveisAtuPensaoAlimenticia(String string);

	public void setTributaveisAtuPrevPrivada(String string);

	public void setTributaveisAtuDependentes(String string);

	public void setTributaveisAtuPensaoAposentadoria(String string);

	public void setTributaveisAtuDescontoSimplificado(String string);

	public void setTributaveisAtuRetido(String string);

	public void setTributaveisImpPensaoAposentadoria(String string);

	public void setTributaveisImpPrevPrivada(String string);

	public void setTributaveisImpDependentes(String string);

	public void setTributaveisImpPrevOficial(String string);

	public void setTributaveisImpRetido(String string);

	public void setTributaveisImpPensaoAlimenticia(String string);

	public void setTributaveisImpDescontoSimplificado(String string);
	
	public void setTributaveisImpTributavel(String string);

	public void setTributaveisSomPensaoAposentadoria(String string);

	public void setTributaveisSomPrevOficial(String string);

	public void setTributaveisSomPrevPrivada(String string);

	public void setTributaveisSomTributavel(String string);

	public void setTributaveisSomDependentes(String string);

	public void setTributaveisSomPensaoAlimenticia(String string);

	public void setTributaveisSomDescontoSimplificado(String string);

	public void setTributaveisSomRetido(String string);

	public void setCompensacaoAtuAnoCalendario(String string);

	public void setCompensacaoSomAnoCalendario(String string);

	public void setCompensacaoAtuAnosAnteriores(String string);

	public void setCompensacaoImpAnosAnteriores(String string);

	public void setCompensacaoSomAnosAnteriores(String string);

	public void setCompensacaoImpAnoCalendario(String string);

	public void setExigibilidadeAtuDependentes(String string);

	public void setExigibilidadeAtuRetido(String string);

	public void setExigibilidadeAtuRendimentos(String string);

	public void setExigibilidadeAtuPensaoAlimenticia(String string);

	public void setExigibilidadeAtuDescontoSimplificado(String string);

	public void setExigibilidadeAtuPrevComplementar(String string);

	public void setExigibilidadeAtuPrevOficial(String string);

	public void setExigibilidadeAtuDepositoJudicial(String string);

	public void setExigibilidadeImpPrevOficial(String string);

	public void setExigibilidadeImpDependentes(String string);

	public void setExigibilidadeImpRetido(String string);

	public void setExigibilidadeImpRendimentos(String string);

	public void setExigibilidadeImpPrevComplementar(String string);

	public void setExigibilidadeImpPensaoAlimenticia(String string);

	public void setExigibilidadeImpDescontoSimplificado(String string);

	public void setExigibilidadeSomPrevComplementar(String string);

	public void setExigibilidadeSomPensaoAlimenticia(String string);
	
	public void setExigibilidadeSomDescontoSimplificado(String string);
	
	public void setExigibilidadeImpDepositoJudicial(String string);
	
	public void setExigibilidadeSomPrevOficial(String string);
	
	public void setExigibilidadeSomRendimentos(String string);
	
	public void setExigibilidadeSomDependentes(String string);

	public void setExigibilidadeSomRetido(String string);
	
	public void setExigibilidadeSomDepositoJudicial(String string);

	public void setIsentosAtuIndRescisao(String string);

	public void setIsentosAtuLucros(String string);

	public void setIsentosAtuDiaria(String string);

	public void setIsentosAtuOutros(String string);

	public void setIsentosAtuValPagos(String string);

	public void setIsentosAtuSemRetencao(String string);

	public void setIsentosAtuAbono(String string);

	public void setIsentosAtuIsenta65Anos(String string);

	public void setIsentosAtuBolsaMedico(String string);

	public void setIsentosImpIndRescisao(String string);

	public void setIsentosImpOutros(String string);

	public void setIsentosImpBolsaMedico(String string);

	public void setIsentosImpIsenta65Anos(String string);

	public void setIsentosImpDiaria(String string);

	public void setIsentosImpSemRetencao(String string);

	public void setIsentosImpValPagos(String string);

	public void setIsentosImpAbono(String string);

	public void setIsentosImpLucros(String string);

	public void setIsentosSomBolsaMedico(String string);

	public void setIsentosSomIndRescisao(String string);

	public void setIsentosSomOutros(String string);

	public void setIsentosSomValPagos(String string);

	public void setIsentosSomIsenta65Anos(String string);

	public void setIsentosSomLucros(String string);

	public void setIsentosSomDiaria(String string);

	public void setIsentosSomAbono(String string);

	public void setIsentosSomSemRetencao(String string);

	public void setIsentosAtuJurosAtrasoRem(String string);

	public void setIsentosAtuResgatePrevMolest(String string);

	public void setIsentosImpJurosAtrasoRem(String string);

	public void setIsentosImpResgatePrevMolest(String string);

	public void setIsentosSomJurosAtrasoRem(String string);

	public void setIsentosSomResgatePrevMolest(String string);

	/**
	 * This setter takes two Strings, as setMensagemJaConstaSCP does.
	 * setMensagemJaConstaRendimentoImuneIsento takes only the message.
	 */
	public void setMensagemJaConstaBeneficiario(String string, String mensagem);

	public void setScpSom(String string);

	public void setScpAtu(String string);

	public void setScpImp(String string);

	public void setMensagemJaConstaRendimentoImuneIsento(String mensagem);

	public void setMensagemJaConstaSCP(String scp, String mensagem);

	/**
	 * The Rendimento setters use the Base, Arquivo and Soma suffixes, the same three-way split
	 * that ImuneIsentoPanel shows as rows.
	 */
	public void setRendimentoImuneBase(String string);

	public void setRendimentoImuneArquivo(String string);

	public void setRendimentoIsentoBase(String string);

	public void setRendimentoIsentoArquivo(String string);

	public void setRendimentoImuneSoma(String string);

	public void setRendimentoIsentoSoma(String string);

	public void setLabelImportando(String text);

	/**
	 * This is the read side of the errors-only report option. The interface declares no setter for
	 * it.
	 */
	public boolean isRelatorioSomenteErros();

	public void setMensagemJaConstaInformacoesComplementares(
			String mensagemInformacoesComplementares);

	/**
	 * These InformacoesComplementares setters follow the same Base, Arquivo and Soma split as the
	 * Rendimento setters above.
	 */
	public void setInformacoesComplementaresBase(String string);

	public void setInformacoesComplementaresArquivo(String string);

	public void setInformacoesComplementaresSoma(String string);

}
