/*
 * Names the perspectives, or views, the declaration can be seen from.
 */
package serpro.dirf.pgd.constant;

public enum EDirfVisao {
    DECLARANTE, RESPONSAVEL_PAGAMENTO, OPERADOR, PRESTADOR, RESPONSAVEL, TITULAR, REEMBOLSO_TITULAR, REEMBOLSO_DEPENDENTE;

}
