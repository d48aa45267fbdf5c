/*
 * Declares the operations a screen for maintaining complementary pension records must offer. These
 * cover reading and writing the current record's fields, adding, including, deleting and
 * cancelling rows, and moving through records with navigation buttons. It also reports validation
 * errors and exposes the underlying JDirfTable of values. Flags mark loading and exiting, and
 * helpers clear every row or keep a single blank one.
 */
package serpro.dirf.pgd.view.previdenciacomplementar;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;

public interface IManterPrevComplementarVisao extends IVisao, INavegadorVisao {

	/**
	 * Every field value, including the amount paid in the year, is passed as text, with habilitar
	 * as a separate flag alongside them.
	 */
	public void adicionar(String id, String cnpj, String nome, String cdNaturezaPrevidencia, String valorPagoAno, boolean habilitar);

	public void exibirErro(RetornoRegraValidacao retorno, boolean exibiuDialog);

	public String getId();

	public String getCnpj();

	public String getNome();

	/**
	 * Returns the code as an int, while the single-argument setter below takes a String and the
	 * two-argument overload takes an int plus a tooltip.
	 */
	public int getCdNaturezaPrevidencia();

	public String getValorPagoAno();

	public JDirfTable getTabelaValores();

	public void setId(String string);

	public void setCnpj(String string);

	public void setNome(String string);

	public void setCdNaturezaPrevidencia(String string);

	public void setCdNaturezaPrevidencia(int cdNaturezaPrevSelecionada, String tooltip);

	public void setValorPagoAno(String string);

	public boolean hasLostFocus();

	boolean confirmarExclusao();

	public void excluir();

	public void setHabilitar(boolean b);

	public void cancelar();

	public void incluir();

	public int getTotal();

	public int getPosicao();

	public void setCarregando(boolean b);

	public void navegar(EBotaoNavegacao botao);

	public boolean getSaindo();

	public void setSaindo(boolean saindo);

	public void posicionar(PpValores valor);

	public boolean podeFechar();

	public void exibirRegistroEmBranco();

	public void habilitarValores(boolean b);

	public boolean isEditingValores();

	public EViewOption getViewOption();

	public void setViewOption(EViewOption viewOption);

	public void selecionarCelula(int rowFrom, int colFrom);

	public void refreshTotalizador();

	public void lockLinha();

	public int getSelectedRow();

	public void populaCdNaturezaPrevidenciaComboBox(boolean b);
	
	public void verificarRemoverRegistroNovoVazio();

	public boolean isTodosCamposEmBranco();

	public void atualizarOld();

    public void removerTodos();

    public void removerTodosEAdicionarPrimeiroEmBranco();

    public void controlarExibicaoPanlPrevComplementar(boolean exibir);

    public boolean hasFunprespNaturezaDeclarante();
}
