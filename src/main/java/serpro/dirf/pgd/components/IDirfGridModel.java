/*
 * Grid models implement these to add or remove a row; DependenteTableModelDemo leaves both empty.
 */
package serpro.dirf.pgd.components;

public interface IDirfGridModel {

  void incluirLinha();
  void excluirLinha();

}
