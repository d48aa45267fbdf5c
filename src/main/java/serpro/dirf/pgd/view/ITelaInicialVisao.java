package serpro.dirf.pgd.view;

/**
 * Interface para a visão da tela inicial.
 */
public interface ITelaInicialVisao {
	/**
	 * Enum com as opções da tela inicial.
	 */
	enum EOpcao {
		/**
		 * Callers of getOpcao must handle NENHUMA as well as the four actions. Reordering the
		 * constants changes their ordinal() values.
		 */
		CRIAR
		,IMPORTAR
		,ABRIR
		,RESTAURAR_BACKUP
		,NENHUMA // Caso o usuario tenha fechado a tela sem clicar em nenhum botao.
	};

	/**
	 * Obtem a opção passada.
	 * @return	O EOpcao em que o usuario clicou.
	 */
	EOpcao getOpcao();
	
	/**
	 * Obtem o NI se "criar dirf" ou null caso contrario.
	 * @return NI se "criar dirf" ou null caso contrário.
	 */
	String getNi();
	
	/**
	 * Obtem o tipo de criação de DIRF se "criar dirf" ou null caso contrário.
	 * @return	Tipo de criação de DIRF se "criar dirf" ou null caso contrário
	 */
	String getInTipo();
	
	/**
	 * Obtem o ano calendario para o caso de "criar dirf" ou null se nao.
	 * @return Ano calendario se "criar dirf" ou null se não for.
	 */
	String getAnoCalendario();
}
