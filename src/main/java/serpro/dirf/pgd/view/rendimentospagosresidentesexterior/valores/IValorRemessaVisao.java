/*
 * Declares the contract for a list-and-detail editor of remittance value rows. Each row has an id,
 * a date, a revenue code, an income type, a tax form, an amount paid and IRRF, all passed as
 * strings. Callers fill rows with adicionar after removerTodos, and move between rows with navegar
 * and posicionar. They read and write the current row through the getters and setters. They are
 * told of validation failures through exibirErro and push the running sums through atualizarTotal.
 */
package serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores;

import java.util.List;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.CodigoReceitaRemessa;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IValorRemessaVisao {

  /**
   * The erro flag marks whether the added row should be shown as failing validation.
   */
  void adicionar(String id, String data, String cdReceita, String tipoRendimento, String formaTributacao, String valorPago, String irrf,
                 boolean erro);

  void removerTodos();

  void exibirErro(RetornoRegraValidacao retorno, boolean isAlteracao);

  /**
   * Same as the two-argument form, but it also names the row index the error belongs to.
   */
  void exibirErro(RetornoRegraValidacao retorno, boolean isAlteracao, final int posicao);

  String getId();

  String getData();

  String getCdReceita();

  String getTipoRendimento();

  String getFormaTributacao();

  String getValorPago();

  String getIrrf();

  void setId(String id);

  void setData(String data);

  void setCdReceita(String cdReceita);

  /**
   * Overload that also passes a maximum length for the revenue code field.
   */
  void setCdReceita(String cdReceita, int maxLenth);

  void setTipoRendimento(String tipoRendimento);

  void setFormaTributacao(String formaTributacao);

  void setValorPago(String valorPago);

  void setIrrf(String irrf);

  boolean hasLostFocus();

  boolean confirmarExclusao();

  void excluir();

  void setHabilitar(boolean enabled);

  void cancelar();

  void incluir();

  int getTotal();

  int getPosicao();

  void setCarregando(boolean carregando);

  void navegar(EBotaoNavegacao operacao);

  boolean getSaindo();

  void setSaindo(boolean saindo);

  void setListaCdReceita(List<CodigoReceitaRemessa> lista);

  /**
   * Positions on a row by index and on a field by EAtributo, which lets an error be shown on a
   * specific cell.
   */
  void posicionar(int posicao, EAtributo atributo);

  boolean podeFechar();

  /**
   * Receives totals already computed as doubles and only displays them.
   */
  void atualizarTotal(double totalValorPago, double totalIrrf);

  void exibirRegistroEmBranco();

  void habilitarValores(boolean isHabilitado);

  boolean isEditingValores();

  void requestFocusTabValores();

}
