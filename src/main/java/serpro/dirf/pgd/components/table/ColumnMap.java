package serpro.dirf.pgd.components.table;

/**
 * 
 * Mantém os alinhamentos e índices de colunas entre tabelas associadas.
 *
 */
class ColumnMap {

	/**
	 * One source-to-destination column pair. Identifiers and indexes are stored separately, so
	 * either can be set without the other.
	 */
	private String source;
	private String dest;
	/**
	 * Indexes have no setters. Only the four-argument add changes them; otherwise they stay 0 on a
	 * new instance.
	 */
	private int sourceIndex;
	private int destIndex;

	/**
	 * Recupera o identificador da coluna da tabela de origem.
	 * 
	 * @return Identificador da coluna
	 */
	public String getSource() {
		return source;
	}
	
	/**
	 * Recupera o índice da coluna da tabela de origem.
	 * 
	 * @return Indice da coluna
	 */	
	public int getSourceIndex() {
		return sourceIndex;
	}

	/**
	 * Define o identificador da coluna da tabela de origem.
	 * 
	 * @param s	Identificador da coluna
	 */
	public void setSource(String s) {
		source = s;
	}
	
	/**
	 * Recupera o identificador da coluna da tabela de destino.
	 * 
	 * @return Identificador da coluna
	 */	
	public String getDest() {
		return dest;
	}
	
	/**
	 * Recupera o índice da coluna da tabela de destino.
	 * 
	 * @return Indice da coluna
	 */
	public int getDestIndex() {
		return destIndex;
	}
	
	/**
	 * Define o identificador da coluna da tabela de destino.
	 * 
	 * @param s	Identificador da coluna
	 */
	public void setDest(String s) {
		dest = s;
	}
	
	/**
	 * Define os relacionamentos de colunas entre tabelas.
	 * 
	 * @param source	Identificador da coluna de origem
	 * @param dest		Identificador da coluna de destino
	 */
	public void add(String source, String dest) {
		// Both indexes keep their current values, which is 0 on a new instance.
		this.source = source;
		this.dest = dest;
	}
	
	/**
	 * Define os relacionamentos de colunas entre tabelas.
	 * 
	 * @param source		Identificador da coluna de origem
	 * @param sourceIndex	Identificador interno da coluna de origem
	 * @param dest			Identificador da coluna de destino
	 * @param destIndex		Identificador interno da coluna de destino
	 */
	public void add(String source, int sourceIndex, String dest, int destIndex) {
		this.source = source;
		this.sourceIndex = sourceIndex;
		this.dest = dest;
		this.destIndex = destIndex;
	}
}
