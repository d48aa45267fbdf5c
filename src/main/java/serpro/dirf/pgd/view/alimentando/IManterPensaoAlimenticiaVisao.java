/*
 * Contract for the view of a screen that edits a table of alimony beneficiaries, as driven by its
 * controller. Besides IVisao and INavegadorVisao, it declares getters and setters for the current
 * record's id, CPF, name, birth date, dependency code and yearly amount. It also covers access to
 * the table, record navigation and positioning, enabling, inclusion, deletion with confirmation,
 * and state flags for loading, editing and exiting.
 */
package serpro.dirf.pgd.view.alimentando;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;

/**
 * Interface de MantPensao Alimenticia
 */
public interface IManterPensaoAlimenticiaVisao extends IVisao, INavegadorVisao {
		
	/**
	 * Every value, including the yearly amount, is passed as a String.
	 */
	public void adicionar(String id, String cpf, String nome,  String dataNascimento, String relacaoDependencia, String valorPagoAno, boolean isEditing);
	
	public void removerTodos();
	
	public void exibirErro(RetornoRegraValidacao erro, boolean show);
	
	public String getId();
	
	public String getCpf();
	
	public String getNome();
	
	public String getDataNascimento();
	
	public String getCdRelacaodependencia();
	
	public String getValorPagoAno();
	
	public JDirfTable getTabelaValores();
	
	public void setId(String id);
	
	public void setDataNascimento(String dataNascimento);
	
	public void setCpf(String cpf);
	
	public void setNome(String nome);
	
	public void setCdRelacaoDependencia(String cdRelacaoDependencia);
	
	/**
	 * This overload targets one table row by index, unlike the single-argument form above.
	 */
	public void setCdRelacaoDependencia(int rowIndex, String cdRelacaoDependencia);
	
	public void setValorPagoAno(String valorPagoAno);
	
	public boolean hasLostFocus();
	
	public boolean confirmarExclusao();
	
	public void excluir();
	
	public void setHabilitar(boolean state);
	
	public void cancelar();
	
	public void incluir();
	
	public int getTotal();
	
	public int getPosicao();
	
	public void setCarregando(boolean carregando);
	
	public void navegar(EBotaoNavegacao e);
	
	/**
	 * getSaindo and setSaindo read and write the same exiting flag.
	 */
	boolean getSaindo();
	
	void setSaindo(boolean saindo);
	
	void posicionar(PaDependentes paDependentes);
	
	boolean podeFechar();
	
	void exibirRegistroEmBranco();
	
	void habilitarValores(boolean state);
	
	boolean isEditingValores();
	
	EViewOption getViewOption();
	
	void setViewOption(EViewOption viewOption);

	void selecionarCelula(int row, int column);

	void refreshTotalizador();

	void lockLinha();

	int getSelectedRow();
	
	void verificarRemoverRegistroNovoVazio();
	
    boolean isTodosCamposEmBranco();
    
    void atualizarOld();

	void removerTodosEAdicionarPrimeiroEmBranco();
	
}
