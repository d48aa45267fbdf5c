/*
 * Builds a DARF payment slip in two steps. gerarCodigoBarra turns the held fields into barcode
 * data, writes a barcode image under the log directory and keeps the encoder's four groups. gerar
 * then fills the compiled Recibo_RelatorioDarf report with those values and fixed header texts.
 * preview, print and getRelDarf each call gerar first, so each call regenerates the barcode and
 * report from the current field values. preview, and print after a successful export, delete the
 * image file once the report is shown or sent.
 */
package serpro.dirf.pgd.view.darf;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.view.JasperViewer;

import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.ppgd.formatosexternos.barcode.Barcode;
import serpro.ppgd.formatosexternos.barcode.BarcodeEncoder;
import serpro.ppgd.formatosexternos.barcode.util.DarfAdaptor;
import serpro.ppgd.negocio.CNPJ;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Valor;

public class RelatorioDarf implements IRelatorioDarf {
	
	/**
	 * Last filled report. It is replaced by each successful gerar call and read by preview, print
	 * and getRelDarf.
	 */
	private JasperPrint impressao;

	private String codigoReceita;
	
	private String controle;
	
	private String dataVencimento;
	
	private String ni;
	
	private String nome;
	
	private String numRef;

	private String periodoApuracao;

	private String valorJuros;

	private String valorMulta;

	private String valorPrincipal;

	private String valorTotal;

	/**
	 * Groups 0 to 3 of the encoder output, passed to the report as the grupoCodBarra1 to
	 * grupoCodBarra4 parameters.
	 */
	private String grupoCodigoBarra1;
	
	private String grupoCodigoBarra2;
	
	private String grupoCodigoBarra3;
	
	private String grupoCodigoBarra4;
	
	/**
	 * Image path for the current barcode. It is null after a failed barcode build, and gerar uses
	 * that null as its failure signal.
	 */
	private String codigoBarraFilename;

	/**
	 * Parses periodoApuracao and dataVencimento into Data and valorTotal into Valor. The formatted
	 * total, not valorPrincipal, becomes the principal value in the barcode data.
	 */
	protected void gerarCodigoBarra(){
		Data dataApuracao = new Data();
		Data dataVencimento = new Data();
		Valor valor = new Valor(this.valorTotal);
		dataApuracao.setConteudo(this.periodoApuracao);
		dataVencimento.setConteudo(this.dataVencimento);
		DarfAdaptor dados = new DarfAdaptor();
		// A failing setter is logged and no barcode is built. The file name is then left null.
		try {
			dados.setCodigoEmpresa(CODIGO_EMPRESA);
			dados.setPeriodoApuracao(dataApuracao);
			String niSemMascara = UtilitariosString.formataRemocaoCaracteresEspeciais(this.ni);
			// The NI is first stripped of mask characters. A result of exactly the CPF length is
			// treated as a CPF, and anything else, null included, is handed to CNPJ as it is.
			if (niSemMascara != null && niSemMascara.trim().length() == AtributoNegocio.TAMANHO_CPF){
				CPF cpf = new CPF();
				cpf.setConteudo(niSemMascara);
				dados.setCpfCnpj(cpf);
			}else{
				CNPJ cnpj = new CNPJ();
				cnpj.setConteudo(niSemMascara);
				dados.setCpfCnpj(cnpj);
			}
			dados.setNumeroReferencia(this.numRef);
			dados.setCodigoReceita(this.codigoReceita);
			dados.setValorPrincipal(valor.getConteudoFormatado());
			dados.setDataVencimento(dataVencimento);
		} catch (Exception e) {
			e.printStackTrace();
			codigoBarraFilename = null;
			return;
		}
		// The file name varies with the payer's document number and sits in the directory
		// UtilsFile.getLogDir returns.
		codigoBarraFilename = UtilsFile.getLogDir() + "img" + dados.getCpfCnpj().asString() + ".jpg";
		// Encoding and image writing sit outside the try, so any exception they throw propagates
		// to the caller instead of being logged.
		BarcodeEncoder encoder = BarcodeEncoder.gerarCodigo(dados);
		Barcode.gerarBarcode(encoder.getNumero(), codigoBarraFilename);
		// Indices 0 to 3 are read directly, so an encoder returning fewer than four groups would
		// throw here.
		grupoCodigoBarra1 = encoder.getGrupos()[0];
		grupoCodigoBarra2 = encoder.getGrupos()[1];
		grupoCodigoBarra3 = encoder.getGrupos()[2];
		grupoCodigoBarra4 = encoder.getGrupos()[3];
	}
	
	/**
	 * Returns false when the barcode build failed or the report fill threw JRException. On success
	 * impressao holds the newly filled report.
	 */
	private boolean gerar(){
		this.gerarCodigoBarra();
		if (codigoBarraFilename == null){
			return false;
		}
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("controle", controle);
		parametros.put("nirf", ni);		
		parametros.put("dataVencimento", dataVencimento);		
		parametros.put("nome", nome);		
		parametros.put("grupoCodBarra1", grupoCodigoBarra1);
		parametros.put("grupoCodBarra2", grupoCodigoBarra2);
		parametros.put("grupoCodBarra3", grupoCodigoBarra3);
		parametros.put("grupoCodBarra4", grupoCodigoBarra4);
		parametros.put("imgCodBarra", codigoBarraFilename);
		parametros.put("dataPA", periodoApuracao);
		parametros.put("codigoReceita", codigoReceita);
		parametros.put("numRef", "");
		parametros.put("valorPrincipal", valorPrincipal);
		parametros.put("valorMulta", valorMulta);
		parametros.put("valorJuros", valorJuros);
		parametros.put("valorTotal", valorTotal);
		// The system label joins "Dirf" with the configured reference year string.
		parametros.put("sistema", "Dirf" + Constantes.ANOREFERENCIAVALIDO_STR);
		parametros.put("NOME_MINISTERIO", "Ministério da Fazenda");
		parametros.put("NOME_SECRETARIA_RFB", "Secretaria Especial da Receita Federal do Brasil");
		parametros.put("BRASAO_REPUBLICA", EImages.BrasaoRepublica.getImageName());
		// The compiled report is loaded from the classpath through the context class loader, under
		// the report directory UtilsFile gives.
		InputStream relatorio = Thread.currentThread().getContextClassLoader().getResourceAsStream(UtilsFile.getRelatorioDir() + "Recibo_RelatorioDarf.jasper");
		try {
			impressao = JasperFillManager.fillReport(relatorio, parametros);
		} catch (JRException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	@Override
	public void preview() {
		if (!this.gerar()){
			return;
		}
		// The false argument keeps the JVM running when the viewer window is closed.
		JasperViewer viewer = new JasperViewer(impressao, false);
		// ORs both maximize flags into the current state, so the viewer opens maximized.
		viewer.setExtendedState((viewer.getExtendedState() | Frame.MAXIMIZED_HORIZ | Frame.MAXIMIZED_VERT));
		viewer.setTitle("Recibo");
		viewer.setIconImage(Toolkit.getDefaultToolkit().getImage(EImages.RFB.getURL()));
		viewer.setVisible(true);
		// Removes the barcode image once the viewer is shown.
		if (UtilsFile.fileExists(codigoBarraFilename)){
			UtilsFile.deleteFile(codigoBarraFilename);
		}
	}
	
	@Override
	public boolean print(){
		if (!this.gerar()){
			return false;
		}
		JRPrintServiceExporter exporter = new JRPrintServiceExporter();		
		// The print job is named "Darf_" followed by the NI and today's date, with special
		// characters stripped from both by the same helper used on the NI.
		impressao.setName("Darf_" + UtilitariosString.formataRemocaoCaracteresEspeciais(this.ni + "_" + UtilsData.dateToStr(new Date())));	
		
		exporter.setParameter(JRExporterParameter.JASPER_PRINT, impressao);
		// Skips the page setup dialog but shows the print dialog, where the user can pick a
		// printer or cancel.
		exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, Boolean.FALSE);
		exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.TRUE);
		try {
			exporter.exportReport();
		} catch (JRException e) {
			e.printStackTrace();
			return false;
		}
		// Reached only after a successful export.
		if (UtilsFile.fileExists(codigoBarraFilename)){
			UtilsFile.deleteFile(codigoBarraFilename);
		}
		// Result is the status of the first print job the exporter reports.
		return exporter.getPrintStatus()[0];
	}

	@Override
	public String getCodigoBarraFilename() {
		return this.codigoBarraFilename;
	}

	@Override
	public void setCodigoReceita(String codigoReceita) {
		this.codigoReceita = codigoReceita;
	}

	@Override
	public void setControle(String controle) {
		this.controle = controle;
	}

	@Override
	public void setDataVencimento(String dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	@Override
	public void setNi(String ni) {
		this.ni = ni;
	}

	@Override
	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public void setNumRef(String numRef) {
		this.numRef = numRef;
	}
	
	@Override
	public void setPeriodoApuracao(String periodoApuracao) {
		this.periodoApuracao = periodoApuracao;
	}

	@Override
	public void setValorJuros(String valorJuros) {
		this.valorJuros = valorJuros;
	}

	@Override
	public void setValorMulta(String valorMulta) {
		this.valorMulta = valorMulta;
	}

	@Override
	public void setValorPrincipal(String valorPrincipal) {
		this.valorPrincipal = valorPrincipal;
	}

	@Override
	public void setValorTotal(String valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getGrupoCodigoBarra1() {
		return grupoCodigoBarra1;
	}

	public String getGrupoCodigoBarra2() {
		return grupoCodigoBarra2;
	}

	public String getGrupoCodigoBarra3() {
		return grupoCodigoBarra3;
	}

	public String getGrupoCodigoBarra4() {
		return grupoCodigoBarra4;
	}
	
	/**
	 * Builds two slips that differ only in the NI, one unmasked and one with mask characters. It
	 * previews each and prints the second character of its third barcode group.
	 */
	public static void main(String[] args) {
		RelatorioDarf darfPf = new RelatorioDarf();
		darfPf.setCodigoReceita("2170");
		darfPf.setControle("Os valores constantes nos campos 07, 08, 09 e 10 estão expressos em Real.");
		darfPf.setDataVencimento("24/04/2017");
		darfPf.setNi("54702631772");
		darfPf.setNome("Empresa de Teste");
		darfPf.setNumRef("856");
		darfPf.setPeriodoApuracao("01/03/2017");
		darfPf.setValorJuros("0,00");
		darfPf.setValorMulta("0,00");
		darfPf.setValorPrincipal("100,00");
		darfPf.setValorTotal("100,00");
		darfPf.gerarCodigoBarra();
		darfPf.preview();
		System.out.println(darfPf.grupoCodigoBarra3.charAt(1));
		
		RelatorioDarf darfPj = new RelatorioDarf();
		darfPj.setCodigoReceita("2170");
		darfPj.setControle("Os valores constantes nos campos 07, 08, 09 e 10 estão expressos em Real.");
		darfPj.setDataVencimento("24/04/2017");
		darfPj.setNi("064085610001-00");
		darfPj.setNome("Empresa de Teste");
		darfPj.setNumRef("856");
		darfPj.setPeriodoApuracao("01/03/2017");
		darfPj.setValorJuros("0,00");
		darfPj.setValorMulta("0,00");
		darfPj.setValorPrincipal("100,00");
		darfPj.setValorTotal("100,00");
		darfPj.gerarCodigoBarra();
		darfPj.preview();
		System.out.println(darfPj.grupoCodigoBarra3.charAt(1));
	}

	@Override
	public JasperPrint getRelDarf() {
		// Null when generation failed. Unlike preview and print, this leaves the barcode image
		// file on disk.
		if (!this.gerar()){
			return null;
		}
		return this.impressao;
	}
}
