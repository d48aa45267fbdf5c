/*
 * Receives the navigation toolbar button that was pressed, as an EBotaoNavegacao value.
 */
package serpro.dirf.pgd.components;

public interface IToolBarNavegacaoHandler {
  public void actionHandler(EBotaoNavegacao botao);
}
