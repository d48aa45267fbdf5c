/*
 * Declares what a screen for payments to foreign residents must offer its caller, which is string
 * fields read and written in pairs, plus one country field held as an int id. Country options are
 * added one at a time as id and name through adicionarPais. Source-beneficiary relation options
 * are added as code and description through adicionarRelacaoFonteBeneficiaro, with a flag for
 * whether each starts selected. The interface also inherits the general view and validatable-view
 * contracts, so an implementation must meet those as well.
 */
package serpro.dirf.pgd.view.rendimentospagosresidentesexterior;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.view.IVisao;

public interface IManterRendimentosPagosResidentesExteriorVisao
  extends IVisao, IValidavelView {

  boolean podeExcluir();

  void setNaoValidar(boolean naoValidar);

  void setNumeroDocumento(final String numeroDocumento);

  void setNome(final String nome);

  void setLogradouro(final String logradouro);

  void setComplemento(final String complemento);

  void setNumero(final String numero);

  void setBairro(final String bairro);

  void setCaixaPostal(final String caixaPostal);

  void setCidade(final String cidade);

  void setTelefone(final String telefone);

  void setEstado(final String estado);

  void setNif(final String nif);

  void setTipoBeneficiario(final String tipoBeneficiario);

  /**
   * The country is set and read by numeric id, not by name; it is the only non-string field here.
   */
  void setIdPais(final int idPais);

  void setRelacaoFonteBeneficiario(final String relacaoFonteBeneficiario);

  void setInPaisDispensaNif(final String inPaisDispensaNif);

  void setInBenefDispensaNif(final String inBenefDispensaNif);

  String getNumeroDocumento();

  String getNome();

  String getLogradouro();

  String getComplemento();

  String getNumero();

  String getBairro();

  String getCaixaPostal();

  String getCidade();

  String getTelefone();

  String getEstado();

  String getNif();

  String getTipoBeneficiario();

  int getIdPais();

  String getRelacaoFonteBeneficiario();

  String getInPaisDispensaNif();

  String getInBenefDispensaNif();

  void adicionarPais(int id, String nome);

  void adicionarRelacaoFonteBeneficiaro(String codigo, String descricao, boolean inSeleciona);

  /**
   * Takes an untyped Object, so the implementation decides what it accepts and how it attaches it.
   */
  void anexarValores(final Object valores);

  /**
   * Moves keyboard focus to the NIF field.
   */
  void editNifSetFocus();

}
