/*
 * Declares what a screen for income received in accumulated form must offer its caller. It has
 * string fields for the beneficiary, the revenue code and its description, the income nature, a
 * process number and a lawyer with name, NI and amount paid. It inherits the view, disease and
 * validatable-view contracts. Sub-panels for tables and for alimony are attached through
 * addTabelasPanel and addTabelasPensaoAlimenticiaPanel, and read back with their getters. The
 * display mode is switched with mudarVisao, and fields are enabled in groups with habilitar and
 * habilitarNiNomeNatRendimentoCodigoReceita.
 */
package serpro.dirf.pgd.view.rendimentosrecebidosacumuladamente;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.view.IManterTabelaVisao;
import serpro.dirf.pgd.view.IMolestia;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;
import serpro.ppgd.gui.xbeans.JEditNI;

public interface IManterRendimentosRecebidosAcumuladamenteVisao extends IVisao, IMolestia, IValidavelView {

  void setNi(String ni);

  void setNome(String nome);

  void setCodigoReceita(String codigoReceita);

  void setDescricaoCR(String descricaoCR);

  void setNaturezaRendimento(String naturezaRendimento);

  void setNProcesso(String nProcesso);

  void setNiAdvogado(String niAdvogado);

  void setNomeAdvogado(String nomeAdvogado);

  void setValorPagoAdvogado(String valorPagoAdvogado);

  /**
   * The read side of the value written through setNi is exposed under this name.
   */
  String getCpf();

  String getNome();

  String getCdReceita();

  String getNaturezaRendimento();

  String getNProcesso();

  String getNiAdvogado();

  String getNomeAdvogado();

  String getValorPagoAdvogado();

  /**
   * Exposes the lawyer NI edit component itself rather than its text, so callers can work on the
   * widget directly.
   */
  JEditNI getEditNIAdvogado();

  EViewOption getViewOption();

  boolean podeExcluir();

  void habilitar(boolean habilitar);

  void setNaoValidar(boolean naoValidar);

  boolean naoValidar();

  void addTabelasPanel(IManterTabelaVisao tabelasPanel);

  void addTabelasPensaoAlimenticiaPanel(ManterPensaoAlimenticiaPainel painel);

  void mudarVisao(EViewOption viewOption);

  void desabilitarCdReceita();

  void setTitulo(String titulo);

  boolean podeExcluirAdvogado();

  /**
   * Receives the process date as a string and limits the dates allowed for the medical report
   * fields from it.
   */
  void limitarDatasLaudo(final String dataProcesso);

  void focoAdvogado();

  IVisao getTabelasPanel();

  IVisao getTabelasPensAlimenPanelNovo();

  void habilitarNiNomeNatRendimentoCodigoReceita(boolean habilita);

  void exibirMsgJaExiste();

  EPensaoAlimenticia getPensaoAlimenticia();

  void setInPensaoAlimenticia(final EPensaoAlimenticia pensaoAlimenticia);

  /**
   * Asks for confirmation before the alimony check box changes for the given NI, and returns the
   * user's answer.
   */
  boolean confirmarAlteracaoCheckBoxPensaoAlimenticia(final String ni);

}
