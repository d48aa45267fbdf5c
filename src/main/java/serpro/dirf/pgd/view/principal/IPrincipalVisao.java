/*
 * Declares how the main window registers views and switches between views of the EVisao kinds. It
 * also enables or disables EAcao actions, sets search values, confirms exit and reloads the
 * automatic backup.
 */
package serpro.dirf.pgd.view.principal;

import serpro.dirf.pgd.view.IVisao;

public interface IPrincipalVisao {
	
	public static enum EAcao { ABRIR, FECHAR, PESQUISA_REEMBOLSO }
	public static enum EVisao { LOGORF, DIRF, CRIAR_DIRF_PFPJ }
		
	public void adicionarVisao(IVisao visao, EVisao visaoTipo);
	public void mostrarVisao(EVisao visao);
	public EVisao getVisaoAtual();
	public void setHabilitar(EAcao acao, boolean habilitar);

	public boolean confirmaSair();
        
	public void setPesquisar(String beneficiario, String processo);

	public void reloadBackupAutomatico();

}
