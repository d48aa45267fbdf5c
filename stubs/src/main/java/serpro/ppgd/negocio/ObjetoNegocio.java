/*
 * Stand-in for serpro.ppgd.negocio.ObjetoNegocio (the maker's business-types library, which no
 * registry serves): the base of the business objects (recording, sending, checking, importing,
 * receipt) and the owner named when their Informacao fields are built. The project calls no
 * member of it, so it holds none.
 */
package serpro.ppgd.negocio;

/**
 * Objeto de negocio, dono das suas informacoes.
 */
public class ObjetoNegocio {
}
