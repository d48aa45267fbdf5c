/*
 * Drives the wizard that moves a declaration from one CNPJ to another for a selected calendar
 * year. The constructor links and opens the view. The first successful onConcluir call performs
 * the change, and the next call closes the view. The change opens the old CNPJ's declaration
 * database through HibernateUtil and validates the new number. It then checks the master registry
 * for a clash, releases every connection so the database file can be renamed to the new CNPJ's
 * path, and reopens it to save the new number in both the declaration and its master record.
 */
package serpro.dirf.pgd.controller.alteracaocnpj;

import javax.persistence.PersistenceException;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.ISelecionarDirfControlador;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.declarante.DirfsManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.alteracaocnpj.AssistenteAlteracaoCNPJView;
import serpro.dirf.pgd.view.alteracaocnpj.IAssistenteAlteracaoCNPJView;
import serpro.ppgd.negocio.CNPJ;

public class AssistenteAlteracaoCNPJControlador implements
IAssistenteAlteracaoCNPJControlador, ISelecionarDirfControlador {

	/**
	 * Declaration being changed; after a successful change it holds the number the view shows as
	 * the new CNPJ.
	 */
	private Dirfs objetoNegocio = null;
	private IAssistenteAlteracaoCNPJView view = new AssistenteAlteracaoCNPJView();
	private CNPJ cnpjOriginal = null;
	/**
	 * Set after the first successful change; it switches onConcluir from changing to closing.
	 */
	private boolean alterou = false;

	public AssistenteAlteracaoCNPJControlador() {
		view.setControlador(this);
		view.abrir();
	}

	/**
	 * Created on first use and reused for later attempts in the same wizard.
	 */
	private DirfsManterValidador validador;

	public void validarCNPJNovo() {

	}

	public Object getObjetoNegocio() {
		return objetoNegocio;
	}

	public IVisao getVisao() {
		return view;
	}

	public boolean podeFecharVisao() {
		return true;
	}

	public void setObjetoNegocio(Object objetoNegocio) {
		this.objetoNegocio = (Dirfs)objetoNegocio;		
	}

	public void setVisao(IVisao visao) {
		this.view = (IAssistenteAlteracaoCNPJView)visao;
	}

	public void duploClickTratador() {
		abrirDeclaracao();		
	}
	
	private void abrirDeclaracao() {
		abrirDeclaracao(view.getAnoCalendarioSelecionado(), view.getInTipoSelecionado(), view.getNiSelecionado());
	}

	/**
	 * Only points the Hibernate factory at the chosen year and number; a persistence failure is
	 * printed and otherwise ignored.
	 */
	private void abrirDeclaracao(String anoCalendario, String inTipo, String ni) {
		try {
			HibernateUtil.setEmfDirf(anoCalendario, ni);
		} catch (PersistenceException e) {
			// TODO - Incluir mensagem de erro informando o problema na
			// conexão.
			e.printStackTrace();
		}
	}

	/**
	 * On failure the focus moves to the matriz indicator field, including when the new CNPJ equals
	 * the selected one.
	 */
	public void onConcluir() {
		if (alterou) {
			view.fechar();
		} else {
			if (alterarCNPJ()) {
				alterou = true;
				CNPJ cnpjNovo = new CNPJ();
				cnpjNovo.setConteudo(objetoNegocio.getNrPfPj());
				view.setCnpjNovo(cnpjNovo);
				view.limparTabela();
			} else {
				view.focarNoIndicadorMatriz();
			}
		}
	}

	/**
	 * Returns true only if every step, the rename and both saves included, completes. The finally
	 * block runs on each return, so the wait cursor is cleared and the factory and current
	 * connection provider are released even on the early false returns.
	 */
	private boolean alterarCNPJ() {
		boolean sucesso = true;
		try {
			view.waitCursorOn();
			cnpjOriginal = new CNPJ();
			cnpjOriginal.setConteudo(view.getNiSelecionado());
			// Comparing the formatted strings rejects an unchanged number before the database is
			// touched, and no message is shown.
			if (cnpjOriginal.asString().equals(view.getCnpjNovo().asString())) {
				return false;
			}
			try {
				HibernateUtil.setEmfDirf(view.getAnoCalendarioSelecionado(), view.getNiSelecionado());
			} catch (PersistenceException e) {
				e.printStackTrace();
				sucesso = false;
				return sucesso;
			}
			DirfsBC dirfsBC = new DirfsBC();
			// Loads the first declaration record of the old database and changes its number in
			// memory only; nothing is saved until the file has been renamed.
			objetoNegocio = dirfsBC.findFirst();
			objetoNegocio.setNrPfPj(view.getCnpjNovo().asString());
			if (validador == null) {
				validador = new DirfsManterValidador(true);
			}
			validador.setEntidade(objetoNegocio);
			// Only the DEC_NI attribute is checked, and only the first error is shown.
			validador.validar(EAtributo.DEC_NI);
			if (validador.temErros()) {
				view.exibirErro(validador.primeiroErro().getMensagem());
				sucesso = false;
				return sucesso;
			}
			DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
			// A master entry for the new number and year means another declaration already uses
			// it, which is reported with MSG912.
			DirfsMaster dirfsMaster = dirfsMasterBC.findByNiAnoCalendario(ETipoNi.PJ,
					objetoNegocio.getNrPfPj(), objetoNegocio.getAnoCalendario());
			if (dirfsMaster != null && !dirfsMaster.getNrPfPj().equals(cnpjOriginal)) {
				view.exibirErro(String.format(Mensagens.EMensagem.MSG912_INT.getTexto(),
						UtilitariosString.formatarNi(objetoNegocio.getNrPfPj()),
						objetoNegocio.getAnoCalendario()));
				sucesso = false;
				return sucesso;
			}
			// The database file must be free before renaming, so the factory is closed and the
			// provider released here as well as in finally.
			HibernateUtil.setEmfDirfNULL();
			DirfMultiTenantConnectionProvider.liberarProviderCorrente();
			String atual = UtilsFile.getCaminhoArquivoBanco(cnpjOriginal.asString(),
					objetoNegocio.getAnoCalendario());
			String novo = UtilsFile.getCaminhoArquivoBanco(objetoNegocio.getNrPfPj(),
					objetoNegocio.getAnoCalendario());
			try {
				// Any existing file at the target path is deleted first, then System.gc runs
				// before renaming. The rename is tried at most five times with a 500 ms wait after
				// each failure, so a locked file delays the result by about 2.5 s before MSG700 is
				// shown.
				if (UtilsFile.fileExists(novo)) {
					UtilsFile.deleteFile(novo);
				}
				System.gc();
				boolean renomeou = false;
				for (int tentativas = 0; tentativas < 5; tentativas++) {
					if (UtilsFile.renameFile(atual, novo)) {
						renomeou = true;
						break;
					}
					// Aguarda antes de tentar renomear novamente
					Thread.sleep(500);
				}
				if (!renomeou) {
					view.waitCursorOff();
					Utils.exibirMensagem(Mensagens.EMensagem.MSG700_INT);
					sucesso = false;
					return sucesso;
				}
			} catch (Exception e) {
				e.printStackTrace();
				view.waitCursorOff();
				Utils.exibirMensagem(Mensagens.EMensagem.MSG700_INT);
				sucesso = false;
				return sucesso;
			}
			if (objetoNegocio != null) {
				// Reopens the renamed database under the new number to save the declaration, then
				// moves the master entry found under the old number to the new one.
				HibernateUtil.setEmfDirf(objetoNegocio.getAnoCalendario(), objetoNegocio.getNrPfPj());
				dirfsBC.salvar(objetoNegocio);
				dirfsMaster = dirfsMasterBC.findByNiAnoCalendario(ETipoNi.PJ,
						cnpjOriginal.asString(), objetoNegocio.getAnoCalendario());
				dirfsMaster.setNrPfPj(objetoNegocio.getNrPfPj());
				dirfsMasterBC.salvar(dirfsMaster);
			}
		} finally {
			view.waitCursorOff();
			HibernateUtil.setEmfDirfNULL();
			DirfMultiTenantConnectionProvider.liberarProviderCorrente();
		}
		return sucesso;
	}

}
