/*
 * Converts between booleans, the characters 'S' and 'N', and the words "Sim" and "Não".
 */
package serpro.dirf.pgd.constant;

public enum ETipoCharacter {

  TRUE('S'), FALSE('N');

  private Character indicador;

  private ETipoCharacter(Character indicador) {
    this.indicador = indicador;
  }

  /**
   * Returns the stored character; the round trip through toString yields the same char value.
   */
  public Character toChar() {
    return indicador.toString().charAt(0);
  }

  /**
   * Only an exact uppercase 'S' gives true; null, 'N', lowercase 's' or any other character give
   * false.
   */
  public static boolean characterToBoolean(Character indicador) {
    if (indicador != null && indicador.equals(ETipoCharacter.TRUE.toChar())) {
      return true;
    } else {
      return false;
    }
  }

  public static String characterToSimOuNao(Character indicador) {
    if (indicador != null && indicador.equals(ETipoCharacter.TRUE.toChar())) {
      return "Sim";
    } else {
      return "Não";
    }
  }

  public static Character booleanToCharacter(boolean b) {
    if (b) {
      return ETipoCharacter.TRUE.toChar();
    } else {
      return ETipoCharacter.FALSE.toChar();
    }
  }

}
