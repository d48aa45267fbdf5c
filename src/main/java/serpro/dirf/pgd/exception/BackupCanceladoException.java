package serpro.dirf.pgd.exception;

/**
 * Exceção de Backup Cancelado.
 */
public class BackupCanceladoException extends Exception {

}
