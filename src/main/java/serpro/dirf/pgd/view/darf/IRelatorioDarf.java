/*
 * Declares the report builder that takes the DARF fields and a reference number. It turns them
 * into a barcode image file and a filled JasperReports print, which it can then preview, print or
 * return.
 */
package serpro.dirf.pgd.view.darf;

import net.sf.jasperreports.engine.JasperPrint;

public interface IRelatorioDarf {

	/**
	 * Fixed value passed as the company code when RelatorioDarf builds the barcode data.
	 */
	public static String CODIGO_EMPRESA = "0064";

	public void setNome(String nome);
	public void setPeriodoApuracao(String periodoApuracao);
	public void setNi(String ni);
	public void setCodigoReceita(String codigoReceita);
	public void setNumRef(String numRef);
	public void setDataVencimento(String dataVencimento);
	public void setValorPrincipal(String valorPrincipal);
	public void setValorMulta(String valorMulta);
	public void setValorJuros(String valorJuros);
	public void setValorTotal(String valorTotal);
	public void setControle(String controle);
	/**
	 * Path of the barcode image from the last generation, or null if building the barcode data
	 * failed.
	 */
	public String getCodigoBarraFilename();
	public void preview();
	public boolean print();
	public JasperPrint getRelDarf();

}
