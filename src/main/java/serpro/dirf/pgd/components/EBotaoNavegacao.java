/*
 * Names the record navigation toolbar buttons; these values are passed to
 * IToolBarNavegacaoHandler.actionHandler.
 */
package serpro.dirf.pgd.components;

public enum EBotaoNavegacao {

  CONTADOR,
  IMPRIMIR,
  PESQUISAR,
  PRIMEIRO,
  ANTERIOR,
  PROXIMO,
  ULTIMO,
  INCLUIR,
  EXCLUIR,
  DESFAZER,
  SALVAR;
}
