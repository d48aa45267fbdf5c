package serpro.dirf.pgd.view.notificacaolancamento;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.lang3.SystemUtils;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.business.recibo.NumeroRecibo;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.ppgd.negocio.Valor;

/**
 * Relatório formatado de notificação de lançamento no contexto da DIRF. Delega a geração ao relatório Jasper.
 *
 */
public class RelatorioNotificacaoLancamento implements IRelatorioNotificacaoLancamento {

	/**
	 * The string codes are what setModeloIntimacao receives and what the text selectors compare
	 * against.
	 */
	public enum EmodeloIntimacao {

		MODELO_I("1"),
		MODELO_II("2"),
		MODELO_III("3");

		private String modeloNumerico;

		private EmodeloIntimacao(String modeloNumerico) {
			this.modeloNumerico=modeloNumerico;
		}

		public String getModeloIntimacao() {
			return modeloNumerico;
		}
	}

	/**
	 * Impressão gerada a partir do relatório.
	 */
	private JasperPrint impressao;

	/**
	 * Exercício ao qual esta notificação pertence.
	 */
	private String exercicio;

	/**
	 * Ano calendário ao qual corresponde a DIRF entregue e que está lançada nesta notificação.
	 */
	private String anoCalendario;

	/**
	 * Localidade do declarante.
	 */
	private String local;

	/**
	 * Data de emissão apresentada nesta notificação e referente à emissão do arquivo no programa gerador da DIRF.
	 */
	private DataDirf dataEmissao;

	/**
	 * Número do recibo de entrega efetuada e que está sendo lançada nesta notificação.
	 */
	private String numeroRecibo;

	/**
	 * Número da notificação.
	 */
	private String numeroNotificacao;

	/**
	 * Tipo de declarante: Pessoa Física ou Jurídica.
	 */
	private String tipoDeclarante;

	/**
	 * NI do declarante.
	 */
	private String niDeclarante;

	/**
	 * Nome do declarante.
	 */
	private String nomeDeclarante;

	/**
	 * Data do evento. Corresponde à data de apuração da DIRF.
	 */
	private String dataEvento;

	/**
	 * Prazo final do cumprimento desta notificação.
	 */
	private DataDirf prazoFinal;

	/**
	 * Quantidade de meses.
	 */
	private String quantidadeMeses;

	/**
	 * Valor do imposto declarado.
	 */
	private Valor valorImpostoDeclarado;

	/**
	 * Valor da multa.
	 */
	private Valor valorMulta;

	/**
	 * Valor calculado da multa bruta para a apuração.
	 */
	private Valor valorCalculado;

	/**
	 * Nome do delegado emissor desta notificação.
	 */
	private String nomeDelegado;

	/**
	 * Matrícula do delegado emissor desta notificação.
	 */
	private String matriculaDelegado;

	/**
	 * Nmoe do cargo do delegado emissor desta notificação.
	 */
	private String cargoDelegado;

	/**
	 * Nome do órgão de origem do delegado.
	 */
	private String orgaoDelegado;

	/**
	 * Número do modelo de intimação: 1, 2 ou 3.
	 */
	private String modeloIntimacao;

	/**
	 * Parte que descreve o demonstrativo das multas aplicadas por descumprimento relativo às inconsistência.
	 */
	private String multaDemonstrativo;

	/**
	 * Retorna a data de emissão apresentada nesta notificação.
	 *
	 * @return			Ano emissão.
	 */
	private String getDataEmissao() {
		// dataEmissao must be set (it may be empty but not null). This uses the complete formatted
		// content, while getDataEntrega shows the same field with the shorter format.
		if (dataEmissao.isVazio())
			return "";
		return dataEmissao.getConteudoCompletoFormatado();
	}

	/**
	 * Retorna a data do evento objeto deste lançamento.
	 *
	 * @return		Data do evento.
	 */
	private String getDataEvento() {
		return this.dataEvento;
	}

	/**
	 * Retorna o prazo final informando através das propriedades já setadas.
	 *
	 * @return		Prazo final.
	 */
	private String getPrazoFinal() {
		// prazoFinal must be set (it may be empty but not null). An empty date is sent to the
		// report as an empty string.
		if (prazoFinal.isVazio())
			return "";
		return prazoFinal.getConteudoFormatado();
	}

	/**
	 * Retorna a data de entrega do arquivo ao qual esta notificação se refere.
	 *
	 * @return		Data de entrega do arquivo.
	 */
	private String getDataEntrega() {
		// Delivery date and emission date both read dataEmissao; only the format differs.
		if (dataEmissao.isVazio())
			return "";
		return dataEmissao.getConteudoFormatado();
	}

	/**
	 * Descrição da multa ao final do demonstrativo.
	 *
	 * @return	Texto da multa.
	 */
	private String getMultaDescricao() {
		String resultado = "";
		// Compares by string code, so modeloIntimacao must be set before generating; a null value
		// throws here. Any code other than "1", "2" or "3" yields an empty label.
		if(modeloIntimacao.equals(EmodeloIntimacao.MODELO_I.getModeloIntimacao())){
			// This is only the label. The amount beside it comes from valorCalculado, which the
			// caller supplies. For example, ICD 10.000,00 and NM 2 give 10000 x 2 x 2% x 50% =
			// 200,00; the same inputs give 300,00 for model II and 400,00 for model III.
			resultado = "VALOR CALCULADO (ICD x NM x 2% x 50%)";
		}else if(modeloIntimacao.equals(EmodeloIntimacao.MODELO_II.getModeloIntimacao())){
			resultado ="VALOR CALCULADO (ICD x NM x 2% x 75%)";
		}else if(modeloIntimacao.equals(EmodeloIntimacao.MODELO_III.getModeloIntimacao())){
			resultado ="VALOR CALCULADO (ICD x NM x 2%)";
		}

		return resultado;
	}

	/**
	 * Retorna o texto aceito para o campo descritivo dos fatos notificados neste lançamento.
	 *
	 * @return	Texto.
	 */
	private String getFatos() {
		StringBuilder sb = new StringBuilder();
		// The leading tab indents each paragraph, and the " \n" lines separate the paragraphs in
		// the report field.
		sb.append("	A entrega da Declaração do Imposto sobre a Renda Retido na Fonte (Dirf) após o prazo fixado na legislação específica enseja a aplicação de");
		sb.append(" multa correspondente a 2% (dois por cento) ao mês calendário ou fração de mês, incidente sobre o montante do imposto sobre a renda e");
		sb.append(" contribuições informados na Dirf, respeitados o percentual máximo de 20% (vinte por cento) e os valores mínimos de R$ 200,00, no caso de");
		sb.append(" pessoa física ou de pessoa jurídica optante pelo Regime Especial Unificado de Arrecadação de Tributos e Contribuições devidos pelas");
		sb.append(" Microempresas e Empresas de Pequeno Porte – Simples Nacional; e R$ 500,00 nos demais casos.");
		sb.append(" \n");
		sb.append("	Fica o contribuinte acima identificado notificado a recolher, no prazo de trinta dias contados da ciência desta notificação, a");
		// valorMulta must be set before generating, because toString on a null value throws.
		sb.append(" importância de R$ "+this.valorMulta.toString()+",  correspondente à multa por atraso na entrega da Dirf do ano-calendário de " + anoCalendario + ", com base no Art. 7º da");
		sb.append(" Lei nº 10.426, de 24 de abril de 2002, com as alterações dadas pelo Art. 19 da Lei nº 11.051, de 29 de dezembro de 2004; nos Art. 9º, caput,");
		sb.append(" Art. 11 e Art. 23, caput, inciso III, alínea “b”, e § 2º, inciso III, alínea “c” do Decreto nº 70.235, de 6 de março de 1972, com as alterações");
		sb.append(" dadas pelos Art. 25 da Lei n° 11.941, de 27 de maio de 2009, Art. 113 da Lei nº 11.196, de 21 de novembro de 2005, Art. 33 da Lei 12.844, de");
		// The reduction sentence is concatenated into the middle paragraph, so it depends on
		// modeloIntimacao being set.
		sb.append(" 19 de julho de 2013; e no Art. 15, caput, e § 3º, da Instrução Normativa RFB nº 2022, de 16 de abril de 2021. " + getTextoReducaoMulta());
		sb.append("\n");
		sb.append("	Caso o contribuinte não concorde com o presente lançamento, a impugnação da exigência poderá ser apresentada no prazo de");
		sb.append(" trinta dias contados da ciência desta notificação, em petição dirigida à Delegacia da Receita Federal de Julgamento, protocolizada em ");
		sb.append(" Unidade da Secretaria Especial da Receita Federal do Brasil de sua jurisdição, com base nos Arts. 14 a 16 do Decreto nº 70.235, de 1972,");
		sb.append(" com as alterações dadas pelos Art. 45 da Lei nº 13.140, de 26 de junho de 2015, Art. 1º da Lei nº 8.748, de 9 de dezembro de 1993, Art. 67");
		sb.append(" da Lei nº 9.532, de 10 de dezembro de 1997, e Art. 113 da Lei n° 11.196, de 2005.");
		sb.append(" \n");
		sb.append("	Até o vencimento desta notificação será concedida redução de 50% (cinquenta por cento) para pagamento integral ou de 40%");
		sb.append(" (quarenta por cento) para requerimento de parcelamento formalizado dentro desse prazo, conforme disposto no Art. 6º da Lei nº 8.218, de 29");
		sb.append(" de agosto de 1991, com as alterações dadas pela Lei nº 11.941, de 2009.");

		return sb.toString();
	}

	/**
	 * A partir da espécie de enquadramento, seleciona qual frase será incorporada ao campo descritivo dos fatos em relação à redução da multa e apresentada na linha
	 * posterior ao demonstrativo desta multa.
	 *
	 * @return	Descrição da redução ou não da multa.
	 */
	private String getTextoReducaoMulta() {
		String resultado = "";
		// Model III has no branch, so no reduction sentence is appended to the facts text for it.
		if(modeloIntimacao.equals(EmodeloIntimacao.MODELO_I.getModeloIntimacao())){
			resultado = "A multa foi calculada com redução de 50% (cinquenta por cento) em virtude de entrega espontânea, antes de qualquer procedimento de ofício, observado o valor referente à multa mínima, em conformidade ao disposto no Art. 1, §2º, caput, e §3º, da Instrução Normativa SRF nº 197, de 10 de setembro de 2002.";
		}else if(modeloIntimacao.equals(EmodeloIntimacao.MODELO_II.getModeloIntimacao())){
			// The 25% reduction described here matches the x 75% factor in the model II label of
			// getMultaDescricao.
			resultado ="A multa será lançada com redução de 25% (vinte e cinco por cento) em virtude de apresentação da declaração dentro do prazo fixado em intimação, exceto nos casos de aplicação da multa mínima, em conformidade ao disposto no Art. 1, §2º, caput, e §3º, da Instrução Normativa SRF nº 197, de 10 de setembro de 2002.";
		}

		return resultado;
	}

	/**
	 * Gera a impressão no oobjeto global <i>impressao</i> após o processamento do relatório com os parâmetros obtidos deste objeto.
	 *
	 * @return 		<i>True</i> em caso de sucesso ou <i>false</i> em caso de falha.
	 */
	private boolean gerar() {
		// Builds every report parameter again on each call, so preview, print and
		// getRelNotificacao always reflect the current field values.
		Map<String,Object> parametros = new HashMap<String, Object>();

		parametros.put("BRASAO", EImages.BrasaoRepublica.getImageName());

		parametros.put("NOME_SECRETARIA_RFB", "Secretaria Especial da Receita Federal do Brasil");

		parametros.put("exercicio", exercicio);

		parametros.put("tipoDeclarante", tipoDeclarante);

		parametros.put("nomeDeclarante", nomeDeclarante);

		// NI and receipt number are formatted here, so the setters take the raw values.
		parametros.put("niDeclarante", UtilitariosString.formatarNi(niDeclarante));

		parametros.put("anoCalendario", anoCalendario);

		parametros.put("local", local);

		parametros.put("dataEmissao", getDataEmissao());

		parametros.put("numeroRecibo", NumeroRecibo.insereFormatacao(numeroRecibo));

		parametros.put("numeroNotificacao", numeroNotificacao);

		parametros.put("dataEvento", getDataEvento());

		parametros.put("prazoFinal", getPrazoFinal());

		parametros.put("dataEntrega", getDataEntrega());

		parametros.put("quantidadeMeses", quantidadeMeses);

		// valorImpostoDeclarado, valorMulta and valorCalculado must all be non-null before
		// generating; each is prefixed with "R$ " as text.
		parametros.put("valorImpostoDeclarado", "R$ "+this.valorImpostoDeclarado.toString());

		parametros.put("multaDescricao", getMultaDescricao());

		parametros.put("multaDemonstrativo", multaDemonstrativo);

		// "multa" and "valor" carry the same amount.
		parametros.put("multa", "R$ "+this.valorMulta.toString());

		// Fixed value, the same for every model.
		parametros.put("codigoReceita", "2170");

		parametros.put("valor", "R$ "+this.valorMulta.toString());

		parametros.put("valorCalculado", "R$ "+this.valorCalculado.toString());

		parametros.put("fatos", getFatos());

		parametros.put("nomeMatriculaDelegado", nomeDelegado);

		parametros.put("cargoOrgao", orgaoDelegado == null ? cargoDelegado : cargoDelegado + " - " + orgaoDelegado);

		parametros.put("matriculaDelegado", matriculaDelegado);

		// Evaluated once when SystemUtils loads; it is true only on Windows.
		parametros.put("IS_OS_WINDOWS", SystemUtils.IS_OS_WINDOWS);

		//Gera a impressão por chamada ao serviço responsável pelo processamento dos relatórios
		InputStream relatorio = Thread.currentThread()
				.getContextClassLoader()
				.getResourceAsStream(UtilsFile.getRelatorioDir()
						+ "Recibo_RelatorioNotificacaoLancamento.jasper");

		try {
			// Overwrites the previous impressao. On failure the field keeps its earlier value, so
			// callers must rely on the returned flag instead of the field.
			impressao = JasperFillManager.fillReport(relatorio, parametros);
		} catch (JRException e) {
			// The failure is only printed; callers learn of it through the false return.
			e.printStackTrace();
			return false;
		}

		return true;
	}

	@Override
	public void preview() {
		// Nothing is shown when generation fails.
		if (!gerar())
			return;
		// The false argument keeps the JVM running when the viewer window closes, so closing the
		// preview does not exit the application.
		JasperViewer jasperViewer = new JasperViewer(impressao, false);
		// Bitwise OR with 6 (Frame.MAXIMIZED_BOTH, horizontal 2 plus vertical 4) opens the viewer
		// maximized and keeps any other state bits already set.
		jasperViewer.setExtendedState(jasperViewer.getExtendedState() | 6);
		jasperViewer.setTitle("Notificação de lançamento");

		ImageIcon icone = UtilsFile.getImageIcon("imagens"+File.separator+"RFB.png");
		jasperViewer.setIconImage(icone.getImage());

		jasperViewer.setVisible(true);
	}

	@Override
	public boolean print() {
		// Returns false both when generation fails and when export fails.
		if (!gerar())
			return false;
		JRPrintServiceExporter export = new JRPrintServiceExporter();
		// The name joins the NI and the current date, then passes the result through the
		// special-character removal helper.
		impressao.setName("Notificacao_"+UtilitariosString.formataRemocaoCaracteresEspeciais(niDeclarante+"_"+UtilsData.dateToStr(new Date())));

		export.setParameter(JRExporterParameter.JASPER_PRINT, impressao);
       	// The page setup dialog is skipped, but the print dialog is shown so the user picks the
       	// printer.
       	export.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, Boolean.FALSE);
       	export.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.TRUE);

		try {
			export.exportReport();
		} catch (JRException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	@Override
	public void setAnoCalendario(String anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

	@Override
	public void setCargoDelegado(String cargoDelegado) {
		this.cargoDelegado = cargoDelegado;
	}

	@Override
	public void setDataEmissao(DataDirf dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	@Override
	public void setDataEvento(String dataEvento) {
		this.dataEvento = dataEvento;
	}

	@Override
	public void setExercicio(String exercicio) {
		this.exercicio = exercicio;
	}

	@Override
	public void setLocal(String local) {
		this.local = local;
	}

	@Override
	public void setMatriculaDelegado(String matriculaDelegado) {
		this.matriculaDelegado = matriculaDelegado;
	}

	@Override
	public void setTipoDeclarante(String tipoDeclarante) {
		this.tipoDeclarante = tipoDeclarante;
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
	public void setNomeDelegado(String nomeDelegado) {
		this.nomeDelegado = nomeDelegado;
	}

	@Override
	public void setNumeroNotificacao(String numeroNotificacao) {
		this.numeroNotificacao = numeroNotificacao;
	}

	@Override
	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	@Override
	public void setOrgaoDelegado(String orgaoDelegado) {
		this.orgaoDelegado = orgaoDelegado;
	}

	@Override
	public void setPrazoFinal(DataDirf prazoFinal) {
		this.prazoFinal = prazoFinal;
	}

	@Override
	public void setQuantidadeMeses(String quantidadeMeses) {
		this.quantidadeMeses = quantidadeMeses;
	}

	@Override
	public void setValorMulta(Valor valorMulta) {
		this.valorMulta = valorMulta;
	}

	@Override
	public void setModeloIntimacao(String modeloIntimacao) {
		this.modeloIntimacao = modeloIntimacao;
	}

	@Override
	public void setMultaDemonstrativo(String multaDemonstrativo) {
		this.multaDemonstrativo = multaDemonstrativo;
	}


	/**
	 * Manual demonstration that fills sample values and opens the preview window.
	 */
	public static void main(String[] args) {
			DataDirf dataEmissao = new DataDirf();
		DataDirf prazoFinal = new DataDirf();
		Valor valorMulta = new Valor("10.000,00");
		String ni = "";

		prazoFinal.setConteudo("31/03/2016");
		dataEmissao.setConteudo("27/05/2016");
		dataEmissao.setHoras("09");
		dataEmissao.setMinutos("29");
		dataEmissao.setSegundos("05");
		ni="90003428000180";

		IRelatorioNotificacaoLancamento relatorio = new RelatorioNotificacaoLancamento();

		relatorio.setAnoCalendario(Constantes.ANOCALENDARIOCORRENTE_STR);
		relatorio.setCargoDelegado("AUDITOR FISCAL DA RECEITA FEDERAL DO BRASIL");
		relatorio.setDataEmissao(dataEmissao);
		relatorio.setDataEvento("31/04/2016");
		relatorio.setExercicio(Constantes.ANOREFERENCIAVALIDO_STR);
		relatorio.setLocal("0816600");
		relatorio.setMatriculaDelegado("00000000");
		relatorio.setNiDeclarante(ni);
		relatorio.setNomeDeclarante("Empresa de Teste");
		relatorio.setNomeDelegado("FULANO DE TAL");
		relatorio.setNumeroNotificacao("13115075972617");
		relatorio.setNumeroRecibo("01.52.19.76.75-93");
		relatorio.setOrgaoDelegado("DELEGACIA DA RECEITA FEDERAL DO BRASIL");
		relatorio.setPrazoFinal(prazoFinal);
		relatorio.setQuantidadeMeses("02");
		relatorio.setValorImpostoDeclarado(valorMulta);
		relatorio.setMultaDemonstrativo("5%");
		relatorio.setValorMulta(valorMulta);
		relatorio.setValorCalculado(valorMulta);
		// "1" selects MODELO_I, which uses the 50% reduction label and text.
		relatorio.setModeloIntimacao("1");

		relatorio.preview();
	}

	@Override
	public JasperPrint getRelNotificacao() {
		// Returns null when generation fails, so callers must check before using the result.
		if(!gerar()){
			return null;
		}

		return impressao;
	}

	@Override
	public void setValorImpostoDeclarado(Valor valorImpostoDeclarado) {
		this.valorImpostoDeclarado = valorImpostoDeclarado;
	}

	@Override
	public void setValorCalculado(Valor valorCalculado) {
		this.valorCalculado = valorCalculado;
	}
}
