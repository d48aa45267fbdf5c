/*
 * Declares what a beneficiary maintenance controller offers its view. It covers navigation,
 * validation by attribute, positioning, search, reloading, and refreshing tables, the grid and
 * check boxes for a given view option. It holds the current beneficiary, a paying source, a root
 * view option and a specific view option. It also exposes the nested pension and complementary
 * pension controllers.
 */
package serpro.dirf.pgd.controller.beneficiario;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.pensaoalimenticia.ManterPensaoAlimenticiaControladorNovo;
import serpro.dirf.pgd.controller.previdenciacomplementar.ManterPrevComplementarControladorNovo;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IBeneficiario;

public interface IManterBeneficiarioControlador {

	/**
	 * Método responsável pelo gerenciamento das ações de navegação
	 * @param navegacao - Botão de navegação acionado
	 */
	public void navegacaoTratador(EBotaoNavegacao navegacao);
	
	public boolean validar(EAtributo classe);
	
	/**
	 * The paying source is typed as Object, so callers have to cast it to the type they expect.
	 */
	public Object getFontePagadora();
	
	public void setFontePagadora(Object fontePagadora);
	
	public EViewOption getViewOptionRoot();
	
	public void iniciar(EViewOption viewOption);
	
    public void posicionar(IOndePosicionar dezena);
    
	public void pesquisarBeneficiario();

	public void refreshInMolestiaVisible(EViewOption viewOption);
	
	public boolean exibirCheckBoxPensaoAlimenticia(EViewOption viewOption);
	
	public boolean exibirCheckBoxPrevidenciaComplementar(EViewOption viewOption);

	public void recarregarEntidade();

	public void atualizaVisaoTabelas(boolean contain);

	public void atualizaVisaoTabelasIsentos();

	public void atualizarGrid(CodigoReceita cr);

	ManterPrevComplementarControladorNovo getPrevComplementarControladorNovo();

	ManterPensaoAlimenticiaControladorNovo getPensAlimControladorNovo();

	/**
	 * The specific view option has both a setter and a getter here, while the root option can only
	 * be read through this interface.
	 */
	public void setViewOptionEspecifica(EViewOption viewOption);

	public IBeneficiario getBeneficiario();

	public void setBeneficiario(IBeneficiario beneficiario);

	/**
	 * Unlike exibirCheckBoxPensaoAlimenticia, this pension query takes no view option, while its
	 * complementary pension counterpart below does.
	 */
	public boolean mostrarCheckPensaoAlimenticia();

	public boolean mostrarCheckPrevidenciaComplementar(EViewOption viewOption);

	public EViewOption getViewOptionEspecifica();

	public void refreshAll(EViewOption viewOption);

}
