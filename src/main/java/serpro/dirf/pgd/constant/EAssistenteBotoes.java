/*
 * Four button constants for the assistant. Their declared order fixes their ordinal values.
 */
package serpro.dirf.pgd.constant;

public enum EAssistenteBotoes {
    TBCANCELAR, TBVOLTAR, TBAVANCAR, TBCONCLUIR
}
