/*
 * Prints the receipt reports for one beneficiary, taken either from the id given at construction
 * or from the row picked in a search dialog. The no-argument constructor builds the dialog and
 * wires a PesquisarBeneficiarioControlador to it, passing this controller so the dialog can call
 * back into imprimir. The Integer constructor creates no dialog. imprimir computes the three data
 * flags for the chosen id and starts printing only when at least one is set.
 */
package serpro.dirf.pgd.controller.relatorio;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.view.pesquisa.PesquisarComprovanteUmBeneficiarioDialog;

/**
 * Classe responsável por exibir a visão que chama a tela de pesquisa.
 *
 */
public class ComprovanteUmBeneficiarioControlador implements IImprimirControlador {

	private PesquisarComprovanteUmBeneficiarioDialog pesquisarComprovanteVisao; //NOSONAR
	// Campo utilizado para determinar se o relatório deverá ser executado
	// ou apresentará uma pesquisa por benficiário
	private Integer pessoaId;
	
	public ComprovanteUmBeneficiarioControlador() {
		
		EViewOption viewAtual = EViewOption.COMPROVANTE;
		pesquisarComprovanteVisao = new PesquisarComprovanteUmBeneficiarioDialog(true, viewAtual, this);
		new PesquisarBeneficiarioControlador(pesquisarComprovanteVisao, null, viewAtual);
	}
	
	public ComprovanteUmBeneficiarioControlador(Integer pesId) {
		this.pessoaId = pesId;
	}
	
	public void imprimir() {
	
		boolean isSemValoresTemDados = false;
		boolean isTodosPFTemDados = false;
		boolean isTodosPJTemDados = false;
		
		// A positive pessoaId from the Integer constructor prints directly; otherwise the id comes
		// from the row selected in the search dialog, and a non-positive selection does nothing.
		if (pessoaId != null && pessoaId > 0) {
			isSemValoresTemDados = ComprovanteUtilControlador.isSemValoresTemDados(pessoaId);
			isTodosPFTemDados = ComprovanteUtilControlador.isTodosPFTemDados(pessoaId);
			isTodosPJTemDados = ComprovanteUtilControlador.isTodosPJTemDados(pessoaId);
			
			if (ComprovanteUtilControlador.isPodeImprimir(pessoaId, isSemValoresTemDados, 
					   isTodosPFTemDados, isTodosPJTemDados)) {
				ComprovanteUtilControlador.imprimir(pessoaId, isSemValoresTemDados, isTodosPFTemDados, isTodosPJTemDados);
			}
				
		} else {
			// Verifica dados do registro selecionado.
			int pesId = pesquisarComprovanteVisao.getPesIdRegistroSelecionado();
			if (pesId > 0) {
				isSemValoresTemDados = ComprovanteUtilControlador.isSemValoresTemDados(pesId);
				isTodosPFTemDados = ComprovanteUtilControlador.isTodosPFTemDados(pesId);
				isTodosPJTemDados = ComprovanteUtilControlador.isTodosPJTemDados(pesId);
			
				if (ComprovanteUtilControlador.isPodeImprimir(pesId, isSemValoresTemDados, 
						   isTodosPFTemDados, isTodosPJTemDados)) {
					// The dialog is closed only after the checks pass, so when the no-data message
					// appears the user stays in the search and can pick another beneficiary.
					pesquisarComprovanteVisao.fechar();
					ComprovanteUtilControlador.imprimir(pesId, isSemValoresTemDados, isTodosPFTemDados, isTodosPJTemDados);
				}
			}
		}
	}
}
