/*
 * Declares the view through which a controller passes the DARF fields as strings and then
 * previews, prints or obtains the filled report. The setters must be called first, because
 * preview, print and getRelDarf read the values they stored.
 */
package serpro.dirf.pgd.view.darf;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.view.IVisao;

public interface IImprimirDarfView extends IVisao{

	
	public void setNome(String nome);
	public void setPeriodoApuracao(String periodoApuracao);
	public void setNi(String ni);
	public void setCodigoReceita(String codigoReceita);
	public void setDataVencimento(String dataVencimento);
	public void setValorPrincipal(String valorPrincipal);
	public void setValorMulta(String valorMulta);
	public void setValorJuros(String valorJuros);
	public void setValorTotal(String valorTotal);
	public void setControle(String controle);
	public void preview();
	public boolean print();
	public JasperPrint getRelDarf();
	
}
