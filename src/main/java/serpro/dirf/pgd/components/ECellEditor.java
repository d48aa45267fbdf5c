/*
 * Names six kinds of table cell editor, one constant per input type.
 */
package serpro.dirf.pgd.components;

public enum ECellEditor {
  CE_ALFA,
  CE_CPF,
  CE_NI,
  CE_DATA,
  CE_VALOR,
  CE_COMBO_BOX;
}
