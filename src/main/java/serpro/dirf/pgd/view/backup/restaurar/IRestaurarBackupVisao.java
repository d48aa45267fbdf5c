/*
 * View contract for the backup-restoring wizard, which steps through ETelasRestaurarBackup
 * screens. Beyond button state, selection and location, the controller asks per declarant, by
 * number, name and calendar year, whether existing data may be overwritten. It reports duplicates
 * or refusals through dedicated calls.
 */
package serpro.dirf.pgd.view.backup.restaurar;

import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IRestaurarBackupVisao {

	void moverPara(ETelasRestaurarBackup telasGravarBackup);

	ETelasRestaurarBackup getTelaAtual();

	void habilitar(EAssistenteBotoes proximo);

	void desabilitar(EAssistenteBotoes proximo);

	String[][] getSelecionadas();

	String getLocal();

	void exibirErro(RetornoRegraValidacao retornoValidacao);

	boolean podeSobrescrever(String niDeclarante, String nomeEmpresarial, String anoCalendario);

	void limpar();

	boolean isBackupBanco();

	void cancelar();

	void setMensagem(String msg);

	void jaExisteNiBasico(String ni, String nomeEmpresarial);

	void naoPodeSobrescrever(String ni, String nomeEmpresarial);

	/**
	 * Adds one result line per restored declaration; the calendar year and the restored calendar
	 * year arrive as separate values.
	 */
	void adicionar(String nomeDeclarante, String tipoDeclaracao, String anoCalendario, String anoCalendarioRestaurado, String situacao,
			String msgBranco, String acao);
}
