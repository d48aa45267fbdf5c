/*
 * Contract for a record linked to a Dirfs, a CodigoReceita, a beneficiary Pessoa and an advogado
 * Pessoa, with a process number, nature text, indicator fields and one ITabela of values. Copies
 * and new instances come from getClone and getInstancia, which return the interface type.
 */
package serpro.dirf.pgd.domain;

public interface IRendimentosRecebidosAcumuladamente extends Cloneable {

	public int getRraId();

	public void setRraId(int rraId);

	public Dirfs getDirfs();

	public void setDirfs(Dirfs dirfs);

	public CodigoReceita getCodigoReceita();

	public void setCodigoReceita(CodigoReceita codigoReceita);

	public Pessoa getPessoa();

	public void setPessoa(Pessoa pessoa);

	public Pessoa getAdvogado();

	public void setAdvogado(Pessoa advogado);

	public Double getValorPagoAdvogado();

	/**
	 * Takes a primitive double while the getter returns Double, so callers cannot set the value
	 * back to null through this method.
	 */
	public void setValorPagoAdvogado(double valorPagoAdvogado);

	public String getNrProcessoRequerimento();

	public void setNrProcessoRequerimento(String nrProcessoRequerimento);

	public String getNaturezaRendimento();

	public void setNaturezaRendimento(String naturezaRendimento);

	public IRendimentosRecebidosAcumuladamente getClone();

	public IRendimentosRecebidosAcumuladamente getInstancia();

	public int hashCode();

	public boolean equals(Object obj);

	public Character getInMolestia();

	public void setInMolestia(Character inMolestia);

	public String getDataLaudo();

	public void setDataLaudo(String dataLaudo);

	public void setInPensaoAlimenticia(Character inPensaoAlimenticia);

	public Character getInPensaoAlimenticia();

	public ITabela getTabela();

	public void setTabela(ITabela tabela);

}
