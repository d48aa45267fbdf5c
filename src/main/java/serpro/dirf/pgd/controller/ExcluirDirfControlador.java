/*
 * Drives the delete-declaration dialog: the constructor binds and opens the view, cancel closes
 * it, and OK acts only after the user confirms. For each selected row, OK deletes the declarant's
 * database and then removes its master entry. A row whose database file still exists keeps its
 * master entry, is dropped from the selection, and triggers a message chosen by person type.
 */
package serpro.dirf.pgd.controller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.excluirdirf.IExcluirDirfVisao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ExcluirDirfControlador extends Controlador implements IExcluirDirfControlador {

	private static Logger LOG = LogManager.getLogger(ExcluirDirfControlador.class);

	IExcluirDirfVisao excluirDirfVisao;

	/**
	 * Cria o controlador de exclusao de Dirf
	 * 
	 * @param visao
	 *            objeto de visao
	 * @param objetoNegocio
	 */
	public ExcluirDirfControlador(IVisao visao, ObjetoNegocio objetoNegocio) {
		super(visao, objetoNegocio);

		excluirDirfVisao = (IExcluirDirfVisao) visao;
		visao.setControlador(this);
		visao.abrir();
	}

	@Override
	public void cancelarTratador() {
		getVisao().fechar();
	}
	
	@Override
	public void okTratador() {
		// The current connection provider is released before any database file is deleted.
		if(excluirDirfVisao.confirmarExclusao()) {
			DirfMultiTenantConnectionProvider.liberarProviderCorrente();
			// Each row holds id, NI and calendar year as strings in columns 0, 1 and 2. A
			// non-numeric id makes parseInt throw NumberFormatException, which stops the loop at
			// that row.
			String[][] selecionadas = excluirDirfVisao.getSelecionadas();
			DirfsMasterBC bc = new DirfsMasterBC();
			for (int i = 0; i < selecionadas.length; i++) {
				Integer id = Integer.parseInt(selecionadas[i][0]);
				String ni = selecionadas[i][1];
				String anoCalendario = selecionadas[i][2];
				Utils.deletarBancoDeclarante(ni, anoCalendario);
				LOG.info("--- Banco Dirf excluído --- " + ni + " --- Ano-calendário: "
						+ anoCalendario);
				// se o arquivo ainda existe, a exclusao do banco falhou
				if (UtilsFile.fileExists(Utils.getCaminhCompletoBancoDeclarante(ni, anoCalendario))) {
					excluirDirfVisao.removerSelecionada(id);
					// pfOuPj picks message MSG183 for a natural person and MSG182 for any other
					// NI, both showing the formatted NI.
					if(UtilitariosString.pfOuPj(ni).equals(ETipoNi.PF.getTipoNi())){
						Utils.exibirMensagem(Mensagens.EMensagem.MSG183_INT,
								new String[] {
										UtilitariosString.formatarNi(ni) });
					} else {
						Utils.exibirMensagem(Mensagens.EMensagem.MSG182_INT,
								new String[] {
										UtilitariosString.formatarNi(ni) });
					}
				} else {
					// The master entry is removed only after its database file is confirmed gone,
					// so this loop never drops an entry whose database remains.
					bc.delete(id);
					LOG.info("--- Dirf excluída do banco Master --- " + ni + " --- Ano-calendário: " + anoCalendario);
				}
			}
			// Runs after the loop whatever each row's outcome was.
			excluirDirfVisao.excluir();
		}
	}

}
