/*
 * Contract for printing a receipt alone or with extra JasperReports reports; callers treat true as
 * a successful print.
 */
package serpro.dirf.pgd.controller.recibo;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.controller.IControlador;

public interface IImprimirReciboControlador extends IControlador {

	boolean print();
	
	boolean print(JasperPrint relatorio);
	
	boolean print(JasperPrint relNotificacao, JasperPrint relDarf);
	
}
