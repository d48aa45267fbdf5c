/*
 * Common contract for beneficiary records: each carries a revenue code, a Pessoa, a paying source
 * typed only as Object, and three ITabela holders for rendimentos, judiciais and isentos, plus
 * indicator fields. getTabela picks one of these by ETipoTabela, and getClone and getInstancia
 * return IBeneficiario, so callers need not know the concrete class.
 */
package serpro.dirf.pgd.domain;

import serpro.dirf.pgd.constant.ETipoTabela;

public interface IBeneficiario {

	public CodigoReceita getCodigoReceita();

	public void setCodigoReceita(CodigoReceita codigoReceita);

	public Pessoa getPessoa();

	public void setPessoa(Pessoa pessoa);

	public Object getFontePagadora();

	public void setFontePagadora(Object object);

	public IBeneficiario getClone();

	public IBeneficiario getInstancia();

	public int getId();

	public ITabela getRendimentos();

	public ITabela getJudiciais();

	public ITabela getIsentos();

	public ITabela getTabela(ETipoTabela eTipoTabela);

	public void setRendimentos(ITabela rendimentos);

	public void setJudiciais(ITabela judiciais);

	public void setIsentos(ITabela isentos);

	public void setInMolestia(Character inMolestia);

	public Character getInMolestia();

	public String getDataLaudo();

	public void setDataLaudo(String dataLaudo);

	public Character getInPensaoAlimenticia();

	public void setInPensaoAlimenticia(Character inPensaoAlimenticia);

	public Character getInPrevidenciaComplementar();

	public void setInPrevidenciaComplementar(Character inPrevidenciaComplementar);
}
