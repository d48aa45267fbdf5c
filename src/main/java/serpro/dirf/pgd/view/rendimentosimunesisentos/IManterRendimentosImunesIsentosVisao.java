/*
 * Contract the rendimentos controller uses to drive the beneficiary screen: it reads and sets the
 * CNPJ and name, asks for delete confirmation, enables fields, suppresses validation through a
 * flag, switches view and sets the title.
 */
package serpro.dirf.pgd.view.rendimentosimunesisentos;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.view.IVisao;

public interface IManterRendimentosImunesIsentosVisao extends IVisao, IValidavelView {

	public void setCnpj(String cnpj);

	public void setNome(String nome);

	public String getCnpj();

	public String getNome();

	public EViewOption getViewOption();

	boolean podeExcluir();

	void habilitar(boolean b);
	
	void setNaoValidar(boolean b);

	boolean naoValidar();
	
	public void mudarVisao(EViewOption visao);
	
	public void setTitulo(String tituloDoBeneficiario);
}
