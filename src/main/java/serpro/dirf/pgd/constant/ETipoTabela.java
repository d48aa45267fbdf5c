/*
 * Pairs each table kind with an HTML-formatted title and an order value. Only the first five
 * constants have distinct orders, 0 to 4; every later one carries 0.
 */
package serpro.dirf.pgd.constant;

public enum ETipoTabela {
	TAB_RENDIMENTO("<html><table><tr>Rendimentos tributáveis</tr><tr></tr></table></html>", 0),
	TAB_COMPENSACAO ("<html>Compensação de imposto por <br>decisão judicial</html>", 1),
	TAB_TRIBUTACAO ("<html>Tributação com exigibilidade<br> suspensa</html>", 2),
	TAB_ISENCAO ("<html><table><tr>Rendimentos isentos</tr><tr></tr></table></html>", 3),
	TAB_MOLESTIA ("<html>Pensão, aposentadoria ou <br>reforma por moléstia grave</html>", 4),	
	/**
	 * From here on order is 0, the same as TAB_RENDIMENTO, so order alone does not identify a
	 * constant.
	 */
	TAB_RII("<html>Rendimentos pagos às entidades imunes/isentas - IN 1.234/2012</html>",0),
	TAB_RRA("<html>Rendimentos recebidos<br>acumuladamente</html>",0),
	TAB_SCP("<html>Sociedade em conta<br>de participação</html>",0),
	/**
	 * Paired constants such as TAB_SCP and TAB_SCP_VALORES share one title, so the description
	 * cannot tell them apart either.
	 */
	TAB_SCP_VALORES("<html>Sociedade em conta<br>de participação</html>",0),
	TAB_PREV_COMPL("<html>Previdência complementar</html>",0),
	TAB_PREV_COMPL_VALORES("<html>Previdência complementar</html>",0),
        TAB_PREV_COMPL_VALORES_NAO_DISPONIVEL("<html>Previdência complementar</html>",0),
        TAB_PENSAO_ALIM("<html>Pensão alimentícia</html>",0),
        TAB_PENSAO_ALIM_VALORES("<html>Pensão alimentícia</html>",0);
	
	private String description;
	private int order;
	
	ETipoTabela(String description, int order){
		this.description = description;
		this.order = order;
	}

	public String getDescription() {
		return description;
	}

	public int getOrder() {
		return order;
	}
	
	
}
