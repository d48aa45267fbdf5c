/*
 * Four reference-year constants in ascending year order, so ordinal order follows the year.
 */
package serpro.dirf.pgd.constant;

public enum EAnoReferencia {

    ANO_2021,
    ANO_2022,
    ANO_2023,
    ANO_2024

}
