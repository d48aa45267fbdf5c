package serpro.dirf.pgd.business.verificacaonegocio;

/**
 * Marker interface with no members.
 */
public interface IVerificacaoDirfBC {
}
