package serpro.dirf.pgd.business.recibo;

import serpro.dirf.pgd.business.DataDirf;
import serpro.ppgd.negocio.Valor;

/**
 * Plain holder of penalty data for a receipt. Every field starts as null and stays null until its
 * setter runs, unlike DadosRecibo, whose fields start non-null.
 */
public class DadosMulta {

	private String UAMulta;
	/**
	 * The month count is kept as text and never converted or checked here.
	 */
	private String numMesesMulta;
	/**
	 * Amounts use Valor, while the count and several dates use String.
	 */
	private Valor valorImpostoDeclarado;
	private String multaDemonstrativo;
	private Valor valorMulta;
	private Valor valorMultaComReducao;
	
	private String numMatricula;
	private String nomeDelegado;
	private String cdCargo;
	private String descrCargo;
	private String cdFuncao;
	private String descrOrgao;
	private String numeroDeclaracao;
	/**
	 * Only these three dates use DataDirf. dataSicodec and dataCC are plain strings with no format
	 * enforced here.
	 */
	private DataDirf dataVencimento;
	private DataDirf periodoApuracao;
	private DataDirf dataFinalEntrega;
	private String numNotificacao;
	private String dataSicodec;
	private String dataCC;
	private Valor valorCalculado;
	private String modeloIntimacao;
	
		
	private String numeroIntimacao;
	
	private String versaoMulta;

	public String getUAMulta() {
		return UAMulta;
	}

	public String getNumMesesMulta() {
		return numMesesMulta;
	}

	/**
	 * The getter and setter for this field start with a lowercase "v". Callers must use these
	 * exact method names.
	 */
	public Valor getvalorImpostoDeclarado() {
		return valorImpostoDeclarado;
	}

	public String getMultaDemonstrativo() {
		return multaDemonstrativo;
	}

	public Valor getValorMulta() {
		return valorMulta;
	}

	public Valor getValorMultaComReducao() {
		return valorMultaComReducao;
	}

	public String getModeloIntimacao() {
		return modeloIntimacao;
	}
	
	public String getNumMatricula() {
		return numMatricula;
	}

	public String getNomeDelegado() {
		return nomeDelegado;
	}

	public String getCdCargo() {
		return cdCargo;
	}

	public String getDescrCargo() {
		return descrCargo;
	}

	public String getCdFuncao() {
		return cdFuncao;
	}

	public String getDescrOrgao() {
		return descrOrgao;
	}

	public String getNumeroDeclaracao() {

		return numeroDeclaracao;
	}

	public DataDirf getDataVencimento() {
		return dataVencimento;
	}

	public DataDirf getPeriodoApuracao() {
		return periodoApuracao;
	}

	public DataDirf getDataFinalEntrega() {
		return dataFinalEntrega;
	}

	public String getNumNotificacao() {
		return numNotificacao;
	}

	public String getDataSicodec() {
		return dataSicodec;
	}
	
	public String getDataCC() {
		return dataCC;
	}

	/**
	 * Like every setter here, this keeps the reference it is given, makes no copy and accepts
	 * null.
	 */
	public void setUAMulta(String uAMulta) {
		UAMulta = uAMulta;
	}

	public void setvalorImpostoDeclarado(Valor valor) {
		valorImpostoDeclarado = valor;
	}	
	
	public void setNumMesesMulta(String numMesesMulta) {
		this.numMesesMulta = numMesesMulta;
	}

	public void setMultaDemonstrativo(String multaDemonstrativo) {
		this.multaDemonstrativo = multaDemonstrativo;
	}

	public void setValorMulta(Valor valorMulta) {
		this.valorMulta = valorMulta;
	}

	public void setValorMultaComReducao(Valor valorMultaComReducao) {
		this.valorMultaComReducao = valorMultaComReducao;
	}
	
	public void setModeloIntimacao(String modeloIntimacao) {
		this.modeloIntimacao = modeloIntimacao;
	}
	
	/**
	 * @param numMatricula the numMatricula to set
	 */
	public void setNumMatricula(String numMatricula) {
		this.numMatricula = numMatricula;
	}

	/**
	 * @param nomeDelegado the nomeDelegado to set
	 */
	public void setNomeDelegado(String nomeDelegado) {
		this.nomeDelegado = nomeDelegado;
	}

	/**
	 * @param cdCargo the cdCargo to set
	 */
	public void setCdCargo(String cdCargo) {
		this.cdCargo = cdCargo;
	}

	/**
	 * @param descrCargo the descrCargo to set
	 */
	public void setDescrCargo(String descrCargo) {
		this.descrCargo = descrCargo;
	}

	/**
	 * @param cdFuncao the cdFuncao to set
	 */
	public void setCdFuncao(String cdFuncao) {
		this.cdFuncao = cdFuncao;
	}

	/**
	 * @param descrOrgao the descrOrgao to set
	 */
	public void setDescrOrgao(String descrOrgao) {
		this.descrOrgao = descrOrgao;
	}

	/**
	 * @param numeroDeclaracao the numeroDeclaracao to set
	 */
	public void setNumeroDeclaracao(String numeroDeclaracao) {
		this.numeroDeclaracao = numeroDeclaracao;
	}

	/**
	 * @param dataVencimento the dataVencimento to set
	 */
	public void setDataVencimento(DataDirf dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	/**
	 * @param periodoApuracao the periodoApuracao to set
	 */
	public void setPeriodoApuracao(DataDirf periodoApuracao) {
		this.periodoApuracao = periodoApuracao;
	}

	/**
	 * @param dataFinalEntrega the dataFinalEntrega to set
	 */
	public void setDataFinalEntrega(DataDirf dataFinalEntrega) {
		this.dataFinalEntrega = dataFinalEntrega;
	}

	/**
	 * @param numNotificacao the numNotificacao to set
	 */
	public void setNumNotificacao(String numNotificacao) {
		this.numNotificacao = numNotificacao;
	}

	/**
	 * @param dataSicodec the dataSicodec to set
	 */
	public void setDataSicodec(String dataSicodec) {
		this.dataSicodec = dataSicodec;
	}
	
	/**
	 * @param dataCC the dataCC to set
	 */
	public void setDataCC(String dataCC) {
		this.dataCC = dataCC;
	}

	/**
	 * @return the valorCalculado
	 */
	public Valor getValorCalculado() {
		return valorCalculado;
	}

	/**
	 * @param valorCalculado the valorCalculado to set
	 */
	public void setValorCalculado(Valor valorCalculado) {
		this.valorCalculado = valorCalculado;
	}

	/**
	 * @param numeroIntimacao the numeroIntimacao to set
	 */
	public void setNumeroIntimacao(String numeroIntimacao) {
		this.numeroIntimacao = numeroIntimacao;
	}

	/**
	 * @return the numeroIntimacao
	 */
	public String getNumeroIntimacao() {
		return numeroIntimacao;
	}

	/**
	 * @param versaoMulta the versaoMulta to set
	 */
	public void setVersaoMulta(String versaoMulta) {
		this.versaoMulta = versaoMulta;
	}

	/**
	 * @return the versaoMulta
	 */
	public String getVersaoMulta() {
		return versaoMulta;
	}
}
