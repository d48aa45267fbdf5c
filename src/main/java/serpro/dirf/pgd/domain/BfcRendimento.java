/*
 * Holds one row of BFC_RENDIMENTO as a Java object with eight series of thirteen Double amounts
 * (January to December plus a thirteenth-salary slot), three judicial-process text fields and a
 * one-character deduction flag. Each row links one-to-one to a BeneficiarioFundoClube through
 * BFC_ID, and the table's unique constraint on that column allows at most one row per beneficiary.
 * The @Id annotation sits on a field, so JPA reads and writes the fields directly, and the
 * accessor names play no part in the mapping. Callers that only know the ITabela and IBeneficiario
 * interfaces attach and read the owner through setBeneficiario and getBeneficiario. Identity for
 * equals and hashCode rests on the generated key alone.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * Entidade da tabela BFC_RENDIMENTO: rendimentos mensais de um beneficiario
 * de fundo/clube.
 */
@Entity
@Table(name = "BFC_RENDIMENTO", uniqueConstraints = @UniqueConstraint(name = "UNQ1_BFC_RENDIMENTO", columnNames = { "BFC_ID" }))
public class BfcRendimento implements Serializable, ITabela {
    // Fixed value checked by Java serialization: changing it makes objects serialized under the
    // old value fail to deserialize with InvalidClassException. It is static, so JPA does not map
    // it.
    private static final long serialVersionUID = -1836094206865082051L;

    // ***************************************************************************************************************************************************************************
    // *      PROPRIEDADES AGRUPADAS POR MESMAS
    // CARACTERISTICAS                                                                          *
    // ***************************************************************************************************************************************************************************
    /**
     * Identificador da entidade
     */
    // UNIQUE
    @Id
    @SequenceGenerator(name = "SEQBfcRendimento", sequenceName = "GEN_BFC_RENDIMENTO_ID", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQBfcRendimento")
    @Column(name = "BRE_ID", unique = true, nullable = false)
    private int breId;

    /**
     * Beneficiario
     * (ENTIDADE BENEFICIARIO DIRF - Fundos/Clubes - ANEXO BFC)
     */
    // UNIQUE
    @OneToOne(fetch = FetchType.LAZY, optional = true)
    @JoinColumn(name = "BFC_ID", nullable = false)
    @OnDelete(action = OnDeleteAction.CASCADE)
    private BeneficiarioFundoClube beneficiarioFundoClube;

    // ***************************************************************************************************************************************************************************
    // *             RENDIMENTOS TRIBUTÁVEIS DE RENDIMENTOS E INCIDÊNCIA
    // DE IRRF                                     *
    // ***************************************************************************************************************************************************************************
    /**
     * Valor Janeiro (NOTNULL)
     */
    @Column(name = "VL_RENDIME_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoJan = new Double(0.0);

    /**
     * Valor Fevereiro (NOTNULL)
     */
    @Column(name = "VL_RENDIME_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoFev = new Double(0.0);

    /**
     * Valor Marco (NOTNULL)
     */
    @Column(name = "VL_RENDIME_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoMar = new Double(0.0);

    /**
     * Valor Abril (NOTNULL)
     */
    @Column(name = "VL_RENDIME_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoAbr = new Double(0.0);

    /**
     * Valor Maio (NOTNULL)
     */
    @Column(name = "VL_RENDIME_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoMai = new Double(0.0);

    /**
     * Valor Junho (NOTNULL)
     */
    @Column(name = "VL_RENDIME_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoJun = new Double(0.0);

    /**
     * Valor Julho (NOTNULL)
     */
    @Column(name = "VL_RENDIME_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoJul = new Double(0.0);

    /**
     * Valor Agosto (NOTNULL)
     */
    @Column(name = "VL_RENDIME_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoAgo = new Double(0.0);

    /**
     * Valor Setembro (NOTNULL)
     */
    @Column(name = "VL_RENDIME_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoSet = new Double(0.0);

    /**
     * Valor Outubro (NOTNULL)
     */
    @Column(name = "VL_RENDIME_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoOut = new Double(0.0);

    /**
     * Valor Novembro (NOTNULL)
     */
    @Column(name = "VL_RENDIME_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoNov = new Double(0.0);

    /**
     * VALOR DEZEMBRO (NOTNULL)
     */
    @Column(name = "VL_RENDIME_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimentoDez = new Double(0.0);

    /**
     * VALOR 13 SALÁRIO (NOTNULL)
     */
    @Column(name = "VL_RENDIME_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRendimento13 = new Double(0.0);

    /**
     * VALOR RETENÇÃO JANEIRO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoJan = new Double(0.0);

    /**
     * VALOR RETENÇÃO FEVEREIRO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoFev = new Double(0.0);

    /**
     * VALOR RETENÇÃO MARCO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoMar = new Double(0.0);

    /**
     * VALOR RETENÇÃO ABRIL (NOTNULL)
     */
    @Column(name = "VL_RETIDO_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoAbr = new Double(0.0);

    /**
     * VALOR RETENÇÃO MAIO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoMai = new Double(0.0);

    /**
     * VALOR RETENÇÃO JUNHO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoJun = new Double(0.0);

    /**
     * VALOR RETENÇÃO JULHO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoJul = new Double(0.0);

    /**
     * VALOR RETENÇÃO AGOSTO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoAgo = new Double(0.0);

    /**
     * VALOR RETENÇÃO SETEMBRO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoSet = new Double(0.0);

    /**
     * VALOR RETENÇÃO OUTUBRO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoOut = new Double(0.0);

    /**
     * VALOR RETENÇÃO NOVEMBRO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoNov = new Double(0.0);

    /**
     * VALOR RETENÇÃO DEZEMBRO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetidoDez = new Double(0.0);

    /**
     * VALOR RETENÇÃO 13 SALARIO (NOTNULL)
     */
    @Column(name = "VL_RETIDO_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlRetido13 = new Double(0.0);

    // ***************************************************************************************************************************************************************************
    // *                     DETALHAMENTO DE PROCESSOS
    // JUDICIAIS                                                               *
    // ***************************************************************************************************************************************************************************
    /**
     * E-PROCESSO (NOTNULL - EMPTY)
     * 
     * Número do processo ao qual as informações se referem.
     */
    @Column(name = "E_PROCESSO", nullable = false, length = 20)
    @ColumnDefault(value = "''")
    private String EProcesso = "";

    /**
     * E-VARA (NOTNULL - EMPTY)
     * 
     * Código da Vara do Tribunal.
     */
    @Column(name = "E_VARA", nullable = false, length = 3)
    @ColumnDefault(value = "''")
    private String EVara = "";

    /**
     * E-MUNICIPIO (NOTNULL - EMPTY)
     * 
     * Código do Município.
     */
    @Column(name = "E_MUNICIPIO", nullable = false, length = 20)
    @ColumnDefault(value = "''")
    private String EMunicipio = "";

    /**
     * DEDUCAO PREVIDENCIA OFICIAL JANEIRO (NOTNULL).
     * 
     * Valor deduzido a título de contribuição previdenciária oficial,
     * mês a mês e 13 salário.
     */
    @Column(name = "VL_DEDUCAO_PO_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoJan = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL FEVEREIRO
     */
    @Column(name = "VL_DEDUCAO_PO_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoFev = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL MARCO
     */
    @Column(name = "VL_DEDUCAO_PO_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoMar = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL ABRIL
     */
    @Column(name = "VL_DEDUCAO_PO_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoAbr = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL MAIO
     */
    @Column(name = "VL_DEDUCAO_PO_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoMai = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL JUNHO
     */
    @Column(name = "VL_DEDUCAO_PO_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoJun = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL JULHO
     */
    @Column(name = "VL_DEDUCAO_PO_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoJul = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL AGOSTO
     */
    @Column(name = "VL_DEDUCAO_PO_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoAgo = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL SETEMBRO
     */
    @Column(name = "VL_DEDUCAO_PO_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoSet = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL OUTUBRO
     */
    @Column(name = "VL_DEDUCAO_PO_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoOut = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL NOVEMBRO
     */
    @Column(name = "VL_DEDUCAO_PO_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoNov = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL DEZEMBRO
     */
    @Column(name = "VL_DEDUCAO_PO_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPoDez = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA OFICIAL 13
     */
    @Column(name = "VL_DEDUCAO_PO_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPo13 = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA JANEIRO
     */
    @Column(name = "VL_DEDUCAO_PP_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpJan = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA FEVEREIRO
     */
    @Column(name = "VL_DEDUCAO_PP_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpFev = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA MARCO
     */
    @Column(name = "VL_DEDUCAO_PP_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpMar = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA ABRIL
     */
    @Column(name = "VL_DEDUCAO_PP_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpAbr = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA MAIO
     */
    @Column(name = "VL_DEDUCAO_PP_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpMai = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA JUNHO
     */
    @Column(name = "VL_DEDUCAO_PP_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpJun = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA JULHO
     */
    @Column(name = "VL_DEDUCAO_PP_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpJul = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA AGOSTO
     */
    @Column(name = "VL_DEDUCAO_PP_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpAgo = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA SETEMBRO
     */
    @Column(name = "VL_DEDUCAO_PP_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpSet = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA OUTUBRO
     */
    @Column(name = "VL_DEDUCAO_PP_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpOut = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA NOVEMBRO
     */
    @Column(name = "VL_DEDUCAO_PP_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpNov = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA DEZEMBRO
     */
    @Column(name = "VL_DEDUCAO_PP_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPpDez = new Double(0.0);

    /**
     * DEDUCAO PREVIDENCIA PRIVADA 13
     */
    @Column(name = "VL_DEDUCAO_PP_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPp13 = new Double(0.0);

    /**
     * DEDUCAO DP JANEIRO
     */
    @Column(name = "VL_DEDUCAO_DP_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpJan = new Double(0.0);

    /**
     * DEDUCAO DP FEVEREIRO
     */
    @Column(name = "VL_DEDUCAO_DP_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpFev = new Double(0.0);

    /**
     * DEDUCAO DP MARCO
     */
    @Column(name = "VL_DEDUCAO_DP_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpMar = new Double(0.0);

    /**
     * DEDUCAO DP ABRIL
     */
    @Column(name = "VL_DEDUCAO_DP_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpAbr = new Double(0.0);

    /**
     * DEDUCAO DP MAIO
     */
    @Column(name = "VL_DEDUCAO_DP_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpMai = new Double(0.0);

    /**
     * DEDUCAO DP JUNHO
     */
    @Column(name = "VL_DEDUCAO_DP_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpJun = new Double(0.0);

    /**
     * DEDUCAO DP JULHO
     */
    @Column(name = "VL_DEDUCAO_DP_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpJul = new Double(0.0);

    /**
     * DEDUCAO DP AGOSTO
     */
    @Column(name = "VL_DEDUCAO_DP_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpAgo = new Double(0.0);

    /**
     * DEDUCAO DP SETEMBRO
     */
    @Column(name = "VL_DEDUCAO_DP_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpSet = new Double(0.0);

    /**
     * DEDUCAO DP OUTUBRO
     */
    @Column(name = "VL_DEDUCAO_DP_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpOut = new Double(0.0);

    /**
     * DEDUCAO DP NOVEMBRO
     */
    @Column(name = "VL_DEDUCAO_DP_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpNov = new Double(0.0);

    /**
     * DEDUCAO DP DEZEMBRO
     */
    @Column(name = "VL_DEDUCAO_DP_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDpDez = new Double(0.0);

    /**
     * DEDUCAO DP 13
     */
    @Column(name = "VL_DEDUCAO_DP_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoDp13 = new Double(0.0);

    /**
     * DEDUCAO PA JANEIRO
     */
    @Column(name = "VL_DEDUCAO_PA_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaJan = new Double(0.0);

    /**
     * DEDUCAO PA FEVEREIRO
     */
    @Column(name = "VL_DEDUCAO_PA_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaFev = new Double(0.0);

    /**
     * DEDUCAO PA MARCO
     */
    @Column(name = "VL_DEDUCAO_PA_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaMar = new Double(0.0);

    /**
     * DEDUCAO PA ABRIL
     */
    @Column(name = "VL_DEDUCAO_PA_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaAbr = new Double(0.0);

    /**
     * DEDUCAO PA MAIO
     */
    @Column(name = "VL_DEDUCAO_PA_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaMai = new Double(0.0);

    /**
     * DEDUCAO PA JUNHO
     */
    @Column(name = "VL_DEDUCAO_PA_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaJun = new Double(0.0);

    /**
     * DEDUCAO PA JULHO
     */
    @Column(name = "VL_DEDUCAO_PA_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaJul = new Double(0.0);

    /**
     * DEDUCAO PA AGOSTO
     */
    @Column(name = "VL_DEDUCAO_PA_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaAgo = new Double(0.0);

    /**
     * DEDUCAO PA SETEMBRO
     */
    @Column(name = "VL_DEDUCAO_PA_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaSet = new Double(0.0);

    /**
     * DEDUCAO PA OUTUBRO
     */
    @Column(name = "VL_DEDUCAO_PA_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaOut = new Double(0.0);

    /**
     * DEDUCAO PA NOVEMBRO
     */
    @Column(name = "VL_DEDUCAO_PA_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaNov = new Double(0.0);

    /**
     * DEDUCAO PA DEZEMBRO
     */
    @Column(name = "VL_DEDUCAO_PA_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPaDez = new Double(0.0);

    /**
     * DEDUCAO PA 13
     */
    @Column(name = "VL_DEDUCAO_PA_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDeducaoPa13 = new Double(0.0);

    /**
     * DEDUCAO ESPECIALIZADA - CHAR(1) (NOTNULL - EMPTY)
     */
    @Column(name = "DEDUCAO_ESPECIALIZADA", nullable = false, length = 1)
    @ColumnDefault(value = "''")
    private String deducaoEspecializada = "";

    /**
     * VL_MOLESTIA_JANEIRO
     */
    @Column(name = "VL_MOLESTIA_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaJan = new Double(0.0);

    /**
     * VL_MOLESTIA_FEVEREIRO
     */
    @Column(name = "VL_MOLESTIA_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaFev = new Double(0.0);

    /**
     * VL_MOLESTIA_MARCO
     */
    @Column(name = "VL_MOLESTIA_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaMar = new Double(0.0);

    /**
     * VL_MOLESTIA_ABRIL
     */
    @Column(name = "VL_MOLESTIA_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaAbr = new Double(0.0);

    /**
     * VL_MOLESTIA_MAIO
     */
    @Column(name = "VL_MOLESTIA_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaMai = new Double(0.0);

    /**
     * VL_MOLESTIA_JUNHO
     */
    @Column(name = "VL_MOLESTIA_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaJun = new Double(0.0);

    /**
     * VL_MOLESTIA_JULHO
     */
    @Column(name = "VL_MOLESTIA_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaJul = new Double(0.0);

    /**
     * VL_MOLESTIA_AGOSTO
     */
    @Column(name = "VL_MOLESTIA_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaAgo = new Double(0.0);

    /**
     * VL_MOLESTIA_SETEMBRO
     */
    @Column(name = "VL_MOLESTIA_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaSet = new Double(0.0);

    /**
     * VL_MOLESTIA_OUTUBRO
     */
    @Column(name = "VL_MOLESTIA_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaOut = new Double(0.0);

    /**
     * VL_MOLESTIA_NOVEMBRO
     */
    @Column(name = "VL_MOLESTIA_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaNov = new Double(0.0);

    /**
     * VL_MOLESTIA_DEZEMBRO
     */
    @Column(name = "VL_MOLESTIA_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestiaDez = new Double(0.0);

    /**
     * VL_MOLESTIA_13
     */
    @Column(name = "VL_MOLESTIA_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlMolestia13 = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_JANEIRO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_JAN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifJan = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_FEVEREIRO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_FEV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifFev = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_MARCO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_MAR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifMar = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_ABRIL
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_ABR", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifAbr = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_MAIO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_MAI", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifMai = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_JUNHO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_JUN", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifJun = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_JULHO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_JUL", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifJul = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_AGOSTO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_AGO", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifAgo = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_SETEMBRO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_SET", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifSet = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_OUTUBRO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_OUT", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifOut = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_NOVEMBRO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_NOV", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifNov = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_DEZEMBRO
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_DEZ", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplifDez = new Double(0.0);

    /**
     * VL_DESCONTO_SIMPLIFICADO_13
     */
    @Column(name = "VL_DESCONTO_SIMPLIFICADO_13", precision = 15, scale = 0, nullable = false)
    @ColumnDefault(value = "0")
    private Double vlDescontoSimplif13 = new Double(0.0);

    // ***************************************************************************************************************************************************************************
    // *                                 GETTERS & SETTERS
    // ***************************************************************************************************************************************************************************

    public int getBreId() {
        // Returns 0 on an instance that has not been persisted. On persist the provider takes a
        // value from the GEN_BFC_RENDIMENTO_ID sequence, and with allocationSize 1 each insert
        // draws exactly one sequence value instead of reserving a block in memory.
        return breId;
    }

    // equals and hashCode depend only on breId, so calling this on an instance already held in a
    // HashSet or used as a HashMap key changes its identity and its bucket.
    public void setBreId(int breId) {
        // breId is a primitive int, so it has no null case: an unassigned key reads as 0, never
        // null.
        this.breId = breId;
    }

    // The association is fetched lazily, so on a loaded entity this can return an uninitialized
    // Hibernate proxy. Reading its properties after the persistence context has closed can raise
    // LazyInitializationException.
    public BeneficiarioFundoClube getBeneficiarioFundoClube() {
        return beneficiarioFundoClube;
    }

    // BFC_ID is declared not nullable and unique. At flush the owner must therefore be set and
    // must not already own another BfcRendimento row. @OnDelete(CASCADE) makes Hibernate declare
    // the foreign key with ON DELETE CASCADE, so deleting the beneficiary row in the database
    // removes this row as well, without Hibernate loading it first.
    public void setBeneficiarioFundoClube(BeneficiarioFundoClube beneficiarioFundoClube) {
        // Plain assignment with no check of the owner. The value written to BFC_ID at flush is the
        // owner's identifier at that moment.
        this.beneficiarioFundoClube = beneficiarioFundoClube;
    }

    // Adapts the ITabela contract to this entity by downcasting. An IBeneficiario that is not a
    // BeneficiarioFundoClube throws ClassCastException here, while null passes the cast and clears
    // the link.
    @Override
    public void setBeneficiario(IBeneficiario beneficiario) {
        // Delegating to the typed setter keeps one place where the field is assigned, so both
        // entry points behave the same.
        this.setBeneficiarioFundoClube((BeneficiarioFundoClube) beneficiario);
    }

    // Returns the same reference as getBeneficiarioFundoClube, typed as the interface. That
    // includes null when no owner is set and a lazy proxy when the entity was loaded.
    @Override
    public IBeneficiario getBeneficiario() {
        return beneficiarioFundoClube;
    }

    // Accessors use the shortened stem Rendime while the field is named vlRendimentoJan. Mapping
    // is field-based, so JPQL and criteria queries must use the field name vlRendimentoJan, and
    // native SQL must use the column VL_RENDIME_JAN. A property name derived from this getter will
    // not resolve in a query.
    public Double getVlRendimeJan() {
        return vlRendimentoJan;
    }

    // Stores the reference as given, including null. VL_RENDIME_JAN is declared NOT NULL, though,
    // so a null left in the field fails when the entity is flushed, not at this call. A new
    // instance starts with 0.0 here, as every monetary field does.
    public void setVlRendimeJan(Double vlRendimeJan) {
        this.vlRendimentoJan = vlRendimeJan;
    }

    // Returns the boxed Double. Arithmetic with + unboxes each operand, so a null stored through a
    // setter throws NullPointerException at that point. The 0.0 default adds nothing: 1200.0 in
    // January plus an untouched February gives 1200.0.
    public Double getVlRendimeFev() {
        return vlRendimentoFev;
    }

    public void setVlRendimeFev(Double vlRendimeFev) {
        this.vlRendimentoFev = vlRendimeFev;
    }

    public Double getVlRendimeMar() {
        return vlRendimentoMar;
    }

    public void setVlRendimeMar(Double vlRendimeMar) {
        this.vlRendimentoMar = vlRendimeMar;
    }

    public Double getVlRendimeAbr() {
        return vlRendimentoAbr;
    }

    public void setVlRendimeAbr(Double vlRendimeAbr) {
        this.vlRendimentoAbr = vlRendimeAbr;
    }

    public Double getVlRendimeMai() {
        return vlRendimentoMai;
    }

    public void setVlRendimeMai(Double vlRendimeMai) {
        this.vlRendimentoMai = vlRendimeMai;
    }

    // Applying == to two Double results compares object references, so two equal amounts held in
    // separate objects can compare false. Use equals or doubleValue to compare amounts.
    public Double getVlRendimeJun() {
        return vlRendimentoJun;
    }

    public void setVlRendimeJun(Double vlRendimeJun) {
        this.vlRendimentoJun = vlRendimeJun;
    }

    public Double getVlRendimeJul() {
        return vlRendimentoJul;
    }

    public void setVlRendimeJul(Double vlRendimeJul) {
        this.vlRendimentoJul = vlRendimeJul;
    }

    public Double getVlRendimeAgo() {
        return vlRendimentoAgo;
    }

    public void setVlRendimeAgo(Double vlRendimeAgo) {
        this.vlRendimentoAgo = vlRendimeAgo;
    }

    public Double getVlRendimeSet() {
        return vlRendimentoSet;
    }

    public void setVlRendimeSet(Double vlRendimeSet) {
        this.vlRendimentoSet = vlRendimeSet;
    }

    public Double getVlRendimeOut() {
        return vlRendimentoOut;
    }

    public void setVlRendimeOut(Double vlRendimeOut) {
        this.vlRendimentoOut = vlRendimeOut;
    }

    public Double getVlRendimeNov() {
        return vlRendimentoNov;
    }

    public void setVlRendimeNov(Double vlRendimeNov) {
        this.vlRendimentoNov = vlRendimeNov;
    }

    // Last calendar month of the rendimento series. The series continues with the
    // thirteenth-salary slot below, so a yearly figure read from this entity spans thirteen
    // getters.
    public Double getVlRendimeDez() {
        return vlRendimentoDez;
    }

    public void setVlRendimeDez(Double vlRendimeDez) {
        this.vlRendimentoDez = vlRendimeDez;
    }

    // Thirteenth value of the rendimento series, in VL_RENDIME_13 next to the twelve monthly
    // columns. Summing the series covers thirteen values: 1000.0 in each month plus 1000.0 here
    // gives 13000.0.
    public Double getVlRendime13() {
        return vlRendimento13;
    }

    public void setVlRendime13(Double vlRendime13) {
        this.vlRendimento13 = vlRendime13;
    }

    // The retention series has one column per rendimento column, VL_RETIDO_JAN through
    // VL_RETIDO_13. Here the getter, the setter and the field share one name, so the bean property
    // and the JPA attribute coincide.
    public Double getVlRetidoJan() {
        return vlRetidoJan;
    }

    public void setVlRetidoJan(Double vlRetidoJan) {
        this.vlRetidoJan = vlRetidoJan;
    }

    public Double getVlRetidoFev() {
        return vlRetidoFev;
    }

    public void setVlRetidoFev(Double vlRetidoFev) {
        this.vlRetidoFev = vlRetidoFev;
    }

    public Double getVlRetidoMar() {
        return vlRetidoMar;
    }

    public void setVlRetidoMar(Double vlRetidoMar) {
        this.vlRetidoMar = vlRetidoMar;
    }

    public Double getVlRetidoAbr() {
        return vlRetidoAbr;
    }

    public void setVlRetidoAbr(Double vlRetidoAbr) {
        this.vlRetidoAbr = vlRetidoAbr;
    }

    public Double getVlRetidoMai() {
        return vlRetidoMai;
    }

    public void setVlRetidoMai(Double vlRetidoMai) {
        this.vlRetidoMai = vlRetidoMai;
    }

    public Double getVlRetidoJun() {
        return vlRetidoJun;
    }

    public void setVlRetidoJun(Double vlRetidoJun) {
        this.vlRetidoJun = vlRetidoJun;
    }

    public Double getVlRetidoJul() {
        return vlRetidoJul;
    }

    public void setVlRetidoJul(Double vlRetidoJul) {
        this.vlRetidoJul = vlRetidoJul;
    }

    public Double getVlRetidoAgo() {
        return vlRetidoAgo;
    }

    public void setVlRetidoAgo(Double vlRetidoAgo) {
        this.vlRetidoAgo = vlRetidoAgo;
    }

    public Double getVlRetidoSet() {
        return vlRetidoSet;
    }

    public void setVlRetidoSet(Double vlRetidoSet) {
        this.vlRetidoSet = vlRetidoSet;
    }

    public Double getVlRetidoOut() {
        return vlRetidoOut;
    }

    public void setVlRetidoOut(Double vlRetidoOut) {
        this.vlRetidoOut = vlRetidoOut;
    }

    public Double getVlRetidoNov() {
        return vlRetidoNov;
    }

    public void setVlRetidoNov(Double vlRetidoNov) {
        this.vlRetidoNov = vlRetidoNov;
    }

    public Double getVlRetidoDez() {
        return vlRetidoDez;
    }

    public void setVlRetidoDez(Double vlRetidoDez) {
        this.vlRetidoDez = vlRetidoDez;
    }

    // Thirteenth-salary retention, stored in VL_RETIDO_13. It pairs with getVlRendime13 by name
    // only: nothing in this class links or checks a retention against the rendimento of the same
    // month.
    public Double getVlRetido13() {
        return vlRetido13;
    }

    public void setVlRetido13(Double vlRetido13) {
        this.vlRetido13 = vlRetido13;
    }

    // The field name begins with an upper-case E, and that exact spelling, EProcesso, is the
    // attribute name JPQL expects. The column holds at most 20 characters and defaults to the
    // empty string, both in the database and on a new instance.
    public String getEProcesso() {
        return EProcesso;
    }

    // No length or format check is made here. A string longer than 20 characters reaches the
    // database unchanged at flush, where the column length applies.
    public void setEProcesso(String EProcesso) {
        this.EProcesso = EProcesso;
    }

    public String getEVara() {
        return EVara;
    }

    // E_VARA is declared with length 3, and only DEDUCAO_ESPECIALIZADA is narrower. A blank value
    // is kept as the empty-string default rather than null, and a null passed here would meet the
    // NOT NULL declaration at flush.
    public void setEVara(String EVara) {
        this.EVara = EVara;
    }

    public String getEMunicipio() {
        return EMunicipio;
    }

    // The municipality code is stored as text of up to 20 characters, so whatever characters the
    // caller passes, such as leading zeros, are kept exactly as given.
    public void setEMunicipio(String EMunicipio) {
        this.EMunicipio = EMunicipio;
    }

    // Start of the official-pension deduction series, one column per month plus VL_DEDUCAO_PO_13.
    // Each of the thirteen values has both a getter and a setter in this class.
    public Double getVlDeducaoPoJan() {
        return vlDeducaoPoJan;
    }

    public void setVlDeducaoPoJan(Double vlDeducaoPoJan) {
        this.vlDeducaoPoJan = vlDeducaoPoJan;
    }

    public Double getVlDeducaoPoFev() {
        return vlDeducaoPoFev;
    }

    public void setVlDeducaoPoFev(Double vlDeducaoPoFev) {
        this.vlDeducaoPoFev = vlDeducaoPoFev;
    }

    public Double getVlDeducaoPoMar() {
        return vlDeducaoPoMar;
    }

    public void setVlDeducaoPoMar(Double vlDeducaoPoMar) {
        this.vlDeducaoPoMar = vlDeducaoPoMar;
    }

    public Double getVlDeducaoPoAbr() {
        return vlDeducaoPoAbr;
    }

    public void setVlDeducaoPoAbr(Double vlDeducaoPoAbr) {
        this.vlDeducaoPoAbr = vlDeducaoPoAbr;
    }

    public Double getVlDeducaoPoMai() {
        return vlDeducaoPoMai;
    }

    public void setVlDeducaoPoMai(Double vlDeducaoPoMai) {
        this.vlDeducaoPoMai = vlDeducaoPoMai;
    }

    public Double getVlDeducaoPoJun() {
        return vlDeducaoPoJun;
    }

    public void setVlDeducaoPoJun(Double vlDeducaoPoJun) {
        this.vlDeducaoPoJun = vlDeducaoPoJun;
    }

    public Double getVlDeducaoPoJul() {
        return vlDeducaoPoJul;
    }

    public void setVlDeducaoPoJul(Double vlDeducaoPoJul) {
        this.vlDeducaoPoJul = vlDeducaoPoJul;
    }

    public Double getVlDeducaoPoAgo() {
        return vlDeducaoPoAgo;
    }

    public void setVlDeducaoPoAgo(Double vlDeducaoPoAgo) {
        this.vlDeducaoPoAgo = vlDeducaoPoAgo;
    }

    public Double getVlDeducaoPoSet() {
        return vlDeducaoPoSet;
    }

    public void setVlDeducaoPoSet(Double vlDeducaoPoSet) {
        this.vlDeducaoPoSet = vlDeducaoPoSet;
    }

    public Double getVlDeducaoPoOut() {
        return vlDeducaoPoOut;
    }

    public void setVlDeducaoPoOut(Double vlDeducaoPoOut) {
        this.vlDeducaoPoOut = vlDeducaoPoOut;
    }

    public Double getVlDeducaoPoNov() {
        return vlDeducaoPoNov;
    }

    public void setVlDeducaoPoNov(Double vlDeducaoPoNov) {
        this.vlDeducaoPoNov = vlDeducaoPoNov;
    }

    public Double getVlDeducaoPoDez() {
        return vlDeducaoPoDez;
    }

    public void setVlDeducaoPoDez(Double vlDeducaoPoDez) {
        this.vlDeducaoPoDez = vlDeducaoPoDez;
    }

    // Thirteenth value of the official-pension series, stored in VL_DEDUCAO_PO_13 with the same
    // NOT NULL declaration and 0 default as the monthly columns.
    public Double getVlDeducaoPo13() {
        return vlDeducaoPo13;
    }

    public void setVlDeducaoPo13(Double vlDeducaoPo13) {
        this.vlDeducaoPo13 = vlDeducaoPo13;
    }

    // For the private-pension series, this class has getters for all thirteen values but a setter
    // only for the thirteenth. The January to December fields receive database values through JPA
    // field access when a row is loaded, and on a new instance they read 0.0.
    public Double getVlDeducaoPpJan() {
        return vlDeducaoPpJan;
    }

    public Double getVlDeducaoPpFev() {
        return vlDeducaoPpFev;
    }

    public Double getVlDeducaoPpMar() {
        return vlDeducaoPpMar;
    }

    public Double getVlDeducaoPpAbr() {
        return vlDeducaoPpAbr;
    }

    public Double getVlDeducaoPpMai() {
        return vlDeducaoPpMai;
    }

    public Double getVlDeducaoPpJun() {
        return vlDeducaoPpJun;
    }

    public Double getVlDeducaoPpJul() {
        return vlDeducaoPpJul;
    }

    public Double getVlDeducaoPpAgo() {
        return vlDeducaoPpAgo;
    }

    public Double getVlDeducaoPpSet() {
        return vlDeducaoPpSet;
    }

    public Double getVlDeducaoPpOut() {
        return vlDeducaoPpOut;
    }

    public Double getVlDeducaoPpNov() {
        return vlDeducaoPpNov;
    }

    public Double getVlDeducaoPpDez() {
        return vlDeducaoPpDez;
    }

    // Thirteenth value of the private-pension series, in VL_DEDUCAO_PP_13. It is the one value in
    // that series that can also be written through a setter here.
    public Double getVlDeducaoPp13() {
        return vlDeducaoPp13;
    }

    // Stores the reference as given. A null here fails against the NOT NULL declaration when
    // flushed.
    public void setVlDeducaoPp13(Double vlDeducaoPp13) {
        this.vlDeducaoPp13 = vlDeducaoPp13;
    }

    // The DP series uses the same thirteen-column layout, VL_DEDUCAO_DP_JAN to VL_DEDUCAO_DP_13,
    // with a getter and a setter for every value.
    public Double getVlDeducaoDpJan() {
        return vlDeducaoDpJan;
    }

    public void setVlDeducaoDpJan(Double vlDeducaoDpJan) {
        this.vlDeducaoDpJan = vlDeducaoDpJan;
    }

    public Double getVlDeducaoDpFev() {
        return vlDeducaoDpFev;
    }

    public void setVlDeducaoDpFev(Double vlDeducaoDpFev) {
        this.vlDeducaoDpFev = vlDeducaoDpFev;
    }

    public Double getVlDeducaoDpMar() {
        return vlDeducaoDpMar;
    }

    public void setVlDeducaoDpMar(Double vlDeducaoDpMar) {
        this.vlDeducaoDpMar = vlDeducaoDpMar;
    }

    public Double getVlDeducaoDpAbr() {
        return vlDeducaoDpAbr;
    }

    public void setVlDeducaoDpAbr(Double vlDeducaoDpAbr) {
        this.vlDeducaoDpAbr = vlDeducaoDpAbr;
    }

    public Double getVlDeducaoDpMai() {
        return vlDeducaoDpMai;
    }

    public void setVlDeducaoDpMai(Double vlDeducaoDpMai) {
        this.vlDeducaoDpMai = vlDeducaoDpMai;
    }

    public Double getVlDeducaoDpJun() {
        return vlDeducaoDpJun;
    }

    public void setVlDeducaoDpJun(Double vlDeducaoDpJun) {
        this.vlDeducaoDpJun = vlDeducaoDpJun;
    }

    public Double getVlDeducaoDpJul() {
        return vlDeducaoDpJul;
    }

    public void setVlDeducaoDpJul(Double vlDeducaoDpJul) {
        this.vlDeducaoDpJul = vlDeducaoDpJul;
    }

    public Double getVlDeducaoDpAgo() {
        return vlDeducaoDpAgo;
    }

    public void setVlDeducaoDpAgo(Double vlDeducaoDpAgo) {
        this.vlDeducaoDpAgo = vlDeducaoDpAgo;
    }

    public Double getVlDeducaoDpSet() {
        return vlDeducaoDpSet;
    }

    public void setVlDeducaoDpSet(Double vlDeducaoDpSet) {
        this.vlDeducaoDpSet = vlDeducaoDpSet;
    }

    public Double getVlDeducaoDpOut() {
        return vlDeducaoDpOut;
    }

    public void setVlDeducaoDpOut(Double vlDeducaoDpOut) {
        this.vlDeducaoDpOut = vlDeducaoDpOut;
    }

    public Double getVlDeducaoDpNov() {
        return vlDeducaoDpNov;
    }

    public void setVlDeducaoDpNov(Double vlDeducaoDpNov) {
        this.vlDeducaoDpNov = vlDeducaoDpNov;
    }

    public Double getVlDeducaoDpDez() {
        return vlDeducaoDpDez;
    }

    public void setVlDeducaoDpDez(Double vlDeducaoDpDez) {
        this.vlDeducaoDpDez = vlDeducaoDpDez;
    }

    // Thirteenth value of the DP series. As with the other series, a new instance reads 0.0 here
    // until set or loaded.
    public Double getVlDeducaoDp13() {
        return vlDeducaoDp13;
    }

    public void setVlDeducaoDp13(Double vlDeducaoDp13) {
        this.vlDeducaoDp13 = vlDeducaoDp13;
    }

    // The PA series follows the private-pension pattern: getters for all thirteen values, and a
    // setter only for VL_DEDUCAO_PA_13. The monthly values come from the row through field access
    // when loaded.
    public Double getVlDeducaoPaJan() {
        return vlDeducaoPaJan;
    }

    public Double getVlDeducaoPaFev() {
        return vlDeducaoPaFev;
    }

    public Double getVlDeducaoPaMar() {
        return vlDeducaoPaMar;
    }

    public Double getVlDeducaoPaAbr() {
        return vlDeducaoPaAbr;
    }

    public Double getVlDeducaoPaMai() {
        return vlDeducaoPaMai;
    }

    public Double getVlDeducaoPaJun() {
        return vlDeducaoPaJun;
    }

    public Double getVlDeducaoPaJul() {
        return vlDeducaoPaJul;
    }

    public Double getVlDeducaoPaAgo() {
        return vlDeducaoPaAgo;
    }

    public Double getVlDeducaoPaSet() {
        return vlDeducaoPaSet;
    }

    public Double getVlDeducaoPaOut() {
        return vlDeducaoPaOut;
    }

    public Double getVlDeducaoPaNov() {
        return vlDeducaoPaNov;
    }

    public Double getVlDeducaoPaDez() {
        return vlDeducaoPaDez;
    }

    public Double getVlDeducaoPa13() {
        return vlDeducaoPa13;
    }

    // The only setter in the PA series. It accepts null, which the NOT NULL column rejects at
    // flush.
    public void setVlDeducaoPa13(Double vlDeducaoPa13) {
        this.vlDeducaoPa13 = vlDeducaoPa13;
    }

    // Backed by a one-character column that defaults to the empty string. An empty value and a
    // single character are the only lengths that fit. A longer string is not checked here and
    // meets the length limit in the database.
    public String getDeducaoEspecializada() {
        return deducaoEspecializada;
    }

    // Plain assignment with no validation of the character. Null passes here but meets the NOT
    // NULL declaration at flush.
    public void setDeducaoEspecializada(String deducaoEspecializada) {
        this.deducaoEspecializada = deducaoEspecializada;
    }

    // Start of the molestia series, thirteen columns from VL_MOLESTIA_JAN to VL_MOLESTIA_13, each
    // with a full getter and setter pair. Column names use three-letter month abbreviations, while
    // the field Javadoc spells months out.
    public Double getVlMolestiaJan() {
        return vlMolestiaJan;
    }

    public void setVlMolestiaJan(Double vlMolestiaJan) {
        this.vlMolestiaJan = vlMolestiaJan;
    }

    public Double getVlMolestiaFev() {
        return vlMolestiaFev;
    }

    public void setVlMolestiaFev(Double vlMolestiaFev) {
        this.vlMolestiaFev = vlMolestiaFev;
    }

    public Double getVlMolestiaMar() {
        return vlMolestiaMar;
    }

    public void setVlMolestiaMar(Double vlMolestiaMar) {
        this.vlMolestiaMar = vlMolestiaMar;
    }

    public Double getVlMolestiaAbr() {
        return vlMolestiaAbr;
    }

    public void setVlMolestiaAbr(Double vlMolestiaAbr) {
        this.vlMolestiaAbr = vlMolestiaAbr;
    }

    public Double getVlMolestiaMai() {
        return vlMolestiaMai;
    }

    public void setVlMolestiaMai(Double vlMolestiaMai) {
        this.vlMolestiaMai = vlMolestiaMai;
    }

    public Double getVlMolestiaJun() {
        return vlMolestiaJun;
    }

    public void setVlMolestiaJun(Double vlMolestiaJun) {
        this.vlMolestiaJun = vlMolestiaJun;
    }

    public Double getVlMolestiaJul() {
        return vlMolestiaJul;
    }

    public void setVlMolestiaJul(Double vlMolestiaJul) {
        this.vlMolestiaJul = vlMolestiaJul;
    }

    public Double getVlMolestiaAgo() {
        return vlMolestiaAgo;
    }

    public void setVlMolestiaAgo(Double vlMolestiaAgo) {
        this.vlMolestiaAgo = vlMolestiaAgo;
    }

    public Double getVlMolestiaSet() {
        return vlMolestiaSet;
    }

    public void setVlMolestiaSet(Double vlMolestiaSet) {
        this.vlMolestiaSet = vlMolestiaSet;
    }

    public Double getVlMolestiaOut() {
        return vlMolestiaOut;
    }

    public void setVlMolestiaOut(Double vlMolestiaOut) {
        this.vlMolestiaOut = vlMolestiaOut;
    }

    public Double getVlMolestiaNov() {
        return vlMolestiaNov;
    }

    public void setVlMolestiaNov(Double vlMolestiaNov) {
        this.vlMolestiaNov = vlMolestiaNov;
    }

    public Double getVlMolestiaDez() {
        return vlMolestiaDez;
    }

    public void setVlMolestiaDez(Double vlMolestiaDez) {
        this.vlMolestiaDez = vlMolestiaDez;
    }

    // Thirteenth value of the molestia series, stored in VL_MOLESTIA_13 and starting at 0.0 on a
    // new instance.
    public Double getVlMolestia13() {
        return vlMolestia13;
    }

    public void setVlMolestia13(Double vlMolestia13) {
        this.vlMolestia13 = vlMolestia13;
    }

    // Java names shorten the stem to Simplif, while the columns spell out
    // VL_DESCONTO_SIMPLIFICADO_*. JPQL therefore uses vlDescontoSimplifJan, and native SQL uses
    // VL_DESCONTO_SIMPLIFICADO_JAN.
    public Double getVlDescontoSimplifJan() {
        return vlDescontoSimplifJan;
    }

    public void setVlDescontoSimplifJan(Double vlDescontoSimplifJan) {
        this.vlDescontoSimplifJan = vlDescontoSimplifJan;
    }

    public Double getVlDescontoSimplifFev() {
        return vlDescontoSimplifFev;
    }

    public void setVlDescontoSimplifFev(Double vlDescontoSimplifFev) {
        this.vlDescontoSimplifFev = vlDescontoSimplifFev;
    }

    public Double getVlDescontoSimplifMar() {
        return vlDescontoSimplifMar;
    }

    public void setVlDescontoSimplifMar(Double vlDescontoSimplifMar) {
        this.vlDescontoSimplifMar = vlDescontoSimplifMar;
    }

    public Double getVlDescontoSimplifAbr() {
        return vlDescontoSimplifAbr;
    }

    public void setVlDescontoSimplifAbr(Double vlDescontoSimplifAbr) {
        this.vlDescontoSimplifAbr = vlDescontoSimplifAbr;
    }

    public Double getVlDescontoSimplifMai() {
        return vlDescontoSimplifMai;
    }

    public void setVlDescontoSimplifMai(Double vlDescontoSimplifMai) {
        this.vlDescontoSimplifMai = vlDescontoSimplifMai;
    }

    public Double getVlDescontoSimplifJun() {
        return vlDescontoSimplifJun;
    }

    public void setVlDescontoSimplifJun(Double vlDescontoSimplifJun) {
        this.vlDescontoSimplifJun = vlDescontoSimplifJun;
    }

    public Double getVlDescontoSimplifJul() {
        return vlDescontoSimplifJul;
    }

    public void setVlDescontoSimplifJul(Double vlDescontoSimplifJul) {
        this.vlDescontoSimplifJul = vlDescontoSimplifJul;
    }

    public Double getVlDescontoSimplifAgo() {
        return vlDescontoSimplifAgo;
    }

    public void setVlDescontoSimplifAgo(Double vlDescontoSimplifAgo) {
        this.vlDescontoSimplifAgo = vlDescontoSimplifAgo;
    }

    public Double getVlDescontoSimplifSet() {
        return vlDescontoSimplifSet;
    }

    public void setVlDescontoSimplifSet(Double vlDescontoSimplifSet) {
        this.vlDescontoSimplifSet = vlDescontoSimplifSet;
    }

    public Double getVlDescontoSimplifOut() {
        return vlDescontoSimplifOut;
    }

    public void setVlDescontoSimplifOut(Double vlDescontoSimplifOut) {
        this.vlDescontoSimplifOut = vlDescontoSimplifOut;
    }

    public Double getVlDescontoSimplifNov() {
        return vlDescontoSimplifNov;
    }

    public void setVlDescontoSimplifNov(Double vlDescontoSimplifNov) {
        this.vlDescontoSimplifNov = vlDescontoSimplifNov;
    }

    public Double getVlDescontoSimplifDez() {
        return vlDescontoSimplifDez;
    }

    public void setVlDescontoSimplifDez(Double vlDescontoSimplifDez) {
        this.vlDescontoSimplifDez = vlDescontoSimplifDez;
    }

    // Thirteenth value of the last series in the class. With it, every one of the eight series
    // carries thirteen values.
    public Double getVlDescontoSimplif13() {
        return vlDescontoSimplif13;
    }

    // Accepts null like every other monetary setter. The column's NOT NULL declaration is what
    // rejects it, at flush.
    public void setVlDescontoSimplif13(Double vlDescontoSimplif13) {
        this.vlDescontoSimplif13 = vlDescontoSimplif13;
    }

    // ***************************************************************************************************************************************************************************
    // *                                 HASH & EQUALS
    // ***************************************************************************************************************************************************************************
    public static long getSerialversionuid() {
        // Static accessor for the serialization constant. It is not an instance property, and JPA
        // does not map it because the backing field is static.
        return serialVersionUID;
    }

    // The hash comes from breId only. Unsaved instances, all with breId 0, share one hash, and the
    // value changes once the sequence assigns the key. An instance placed in a HashSet before
    // persist therefore stays in the bucket for its old hash.
    @Override
    public int hashCode() {
        // With a single field, the prime only shifts the result by a constant. For example, breId
        // 42 gives 31 * 1 + 42 = 73.
        final int prime = 31;
        int result = 1;
        // int arithmetic wraps on overflow. For keys near Integer.MAX_VALUE the result wraps to a
        // negative number, which is still a valid hash.
        result = prime * result + breId;
        return result;
    }

    // Two instances are equal exactly when they have the same runtime class and the same breId.
    // The amounts, the text fields and the beneficiary are not compared, so two instances with
    // different amounts but the same key are equal. Two unsaved instances, both with breId 0, also
    // compare equal.
    @Override
    public boolean equals(Object obj) {
        // Same reference is equal at once, without reading any field.
        if (this == obj)
            return true;
        // Null is never equal to an instance, as the Object.equals contract requires.
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means an instance of a subclass,
        // including a Hibernate proxy generated as a subclass of this entity, never equals a plain
        // instance with the same key.
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail here because the class check above has already passed.
        BfcRendimento other = (BfcRendimento) obj;
        // Primitive comparison of the keys. 0 on both sides counts as a match, so two transient
        // instances pass this test.
        if (breId != other.breId)
            return false;
        // Reached only when the class and breId both match. Every other field is ignored for
        // equality.
        return true;
    }
}
