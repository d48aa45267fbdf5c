/*
 * Declares an unchecked exception type adding nothing beyond RuntimeException.
 */
package serpro.dirf.pgd.business.importacao;

public class ConsolidacaoPrevidenciaException extends RuntimeException{


}
