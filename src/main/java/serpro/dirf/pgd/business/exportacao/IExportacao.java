package serpro.dirf.pgd.business.exportacao;

import serpro.dirf.pgd.domain.Dirfs;
import serpro.ppgd.negocio.Inteiro;

/**
 * Contract for running an export to a file with a cancel flag. It also covers the figures read
 * after a run: the tax total, the beneficiary count and the first-CNPJ strings. The reserved-area
 * counts are set before exportar so the sections can use them.
 */
public interface IExportacao {
	
	public Inteiro getNotificadorRegistroExportado();
	public boolean exportar(String arquivo, Dirfs dirfs);
	public void setCancelar(boolean cancelar);
	public boolean isCancelado();
	public String getTotalImpostos();
	public String getPrimeirosCnpjBasicoFundoClube();
	public void setQtdCnpjFciAreaReservada(int qtdCnpjFciAreaReservada);
	public String getPrimeirosCnpjSemDvPlanoSaude();
	public void setQtdCnpjPseAreaReservada(int qtdCnpjPseAreaReservada);
	public String getQtdBenefPFPJ();
	public String getPrimeirosCnpjSemDvScp();
	public void setQtdCnpjScpAreaReservada(int qtdCnpjScpAreaReservada);
	public String getPrimeirosCnpjSemDvPrevCompl();
	public void setQtdCnpjPrevComplAreaReservada(int qtdCnpjPrevComplAreaReservada);
}
