/*
 * View contract for the backup-saving wizard. The controller steps through ETelasGravarBackup
 * screens, toggles wizard buttons and reads the selected rows as a string matrix and the target
 * location. It also asks before overwriting a backup and switches the progress and success
 * displays.
 */
package serpro.dirf.pgd.view.backup.gravar;

import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IGravarBackupVisao {

	void moverPara(ETelasGravarBackup telasGravarBackup);

	ETelasGravarBackup getTelaAtual();

	void habilitar(EAssistenteBotoes proximo);

	void desabilitar(EAssistenteBotoes proximo);

	String[][] getSelecionadas();

	String getLocal();

	void exibirErro(RetornoRegraValidacao retornoValidacao);

	boolean podeSobrepor(String abreviacao);

	boolean isBackupBanco();

	void atualizaCamposGravacao();

	void sucesso(boolean b);

	void showProgresso(boolean b);
}
