package serpro.dirf.pgd.view.natureza;

import javax.swing.JPanel;

/**
 * Interface da visão de natureza
 */
public interface INaturezaVisao {
	/**
	 * Retorna o nome do declarante informado na interface.
	 * 
	 * @return String - Nome do declarante.
	 */
	public String getNome();
	
	/**
	 * Retorna o NI.
	 * 
	 * @return String - NI.
	 */
	public String getNI();
	
	/**
	 * Informa o nome do declarante.
	 * 
	 * @param nome
	 *            Nome do declarante.
	 */
	public void setNome(String nome);
	
	/**
	 * Informa o NI do declarante.
	 * 
	 * @param ni
	 *            NI do declarante.
	 */
	void setNI(String ni);
	
	/**
	 * @return Ano calendário informado pelo usuário.
	 */
	public String getAnoCalendario();
	
	/**
	 * Retorna o panel onde ficam as opções de manutenção de naturezas de
	 * rendimentos.
	 * 
	 * @return Panel de opções.
	 */
	public JPanel getPanelOpcoes();
	
	/**
	 * Ativa/desativa todos controles da Visão.
	 * 
	 * @param ativo
	 *            true para ativar os campos false para desativar.
	 */
	public void ativarControlesTodos(boolean ativo);
	
	/**
	 * Ativa/desativa todos controles da Visão relacionados ao declarante.
	 * 
	 * @param ativo
	 *            true para ativar os campos false para desativar.
	 */
	public void ativarControlesDeclarante(boolean ativo);
}
