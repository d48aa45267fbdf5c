/*
 * Declares what a screen for a participation-account partnership must offer its caller. It has a
 * document number and a name as string fields, enable and no-validate switches, and a slot for
 * attaching a grid listing.
 */
package serpro.dirf.pgd.view.scp;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.view.IVisao;

public interface IManterSociedadeContaParticipacaoVisao extends IVisao, IValidavelView {

  boolean podeExcluir();

  void habilitar(boolean habilitar);

  void setNaoValidar(boolean naoValidar);

  void setNumeroDocumento(final String numeroDocumento);

  void setNome(final String nome);

  String getNumeroDocumento();

  String getNome();

  /**
   * Takes an untyped Object, so the implementation decides what listing type it accepts.
   */
  void anexarListagemComGrid(Object listagem);
}
