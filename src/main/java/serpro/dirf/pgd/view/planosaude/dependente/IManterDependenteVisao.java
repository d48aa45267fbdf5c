/*
 * Declares what a dependent-maintenance screen must offer its caller: text accessors for the
 * current record's id, CPF, name, birth date, relationship code and yearly amount, plus adding and
 * clearing records and showing errors. It also covers include, delete and cancel actions,
 * navigation with position and total counts, and flags for loading, leaving and editing amounts.
 */
package serpro.dirf.pgd.view.planosaude.dependente;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IManterDependenteVisao {

    void adicionar(String id, String cpf, String nome, String dataNascimento, String cdRelacaoDependencia, String valorPagoAno, boolean novo);

    void removerTodos();

    void exibirErro(RetornoRegraValidacao retorno, boolean ativarFoco);

    String getId();

    String getCpf();

    String getNome();

    String getDataNascimento();

    String getCdRelacaodependencia();

    String getValorPagoAno();

    void setId(String id);

    void setDataNascimento(String dataNascimento);

    void setCpf(String cpf);

    void setNome(String nome);

    void setCdRelacaoDependencia(String codigo);

    void setValorPagoAno(String valorPagoAno);

    boolean hasLostFocus();

    boolean confirmarExclusao();

    void excluir();

    void setHabilitar(boolean habilitar);

    void cancelar();

    void incluir();

    int getTotal();

    int getPosicao();

    void setCarregando(boolean carregando);

    void navegar(EBotaoNavegacao botao);

    boolean getSaindo();

    void setSaindo(boolean saindo);

    void posicionar(Dependente dependente);

    boolean podeFechar();

    /**
     * Receives the sum as a double, the same kind of figure that
     * DependenteTableModel.getTotalValorPagoAno returns.
     */
    void atualizarTotal(double total);

    void exibirRegistroEmBranco();

    void habilitarValores(boolean habilitar);

    boolean isEditingValores();
}
