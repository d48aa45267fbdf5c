/*
 * Contract for reading receipt and declaration data and validating a received file by path.
 */
package serpro.dirf.pgd.business.recibo;

public interface IComplementoRecibo {
	
	public DadosRecibo getDadosRecibo();
	public DadosDeclaracao getDadosDeclaracao();
	public String getMensagemRetornoValidacao();
	public boolean validarArquivoRecebido(String pathArquivo);
	
	
}
