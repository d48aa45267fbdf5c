/*
 * Lists the groups a revenue code can belong to, in three kinds: NAO_PERMITE_* restrictions,
 * NATUREZA_* legal-nature groups and BENEFICIARIO_* person-type groups. The two static methods
 * turn a nature code or a beneficiary type into a group of the last two kinds, going through
 * ETipoNatureza and ETipoNi. Either method returns null when no group fits.
 */
package serpro.dirf.pgd.constant;

public enum EGruposCodigoReceita {

    NAO_PERMITE_PARCELA_ISENTA_APOSENTADORIA, NAO_PERMITE_DIARIAS_AJUDA_CUSTO, NAO_PERMITE_RESCISAO_E_PDV,
    NAO_PERMITE_ABONO_PECUNIARIO, NAO_PERMITE_RENDIMENTOS_ISENTOS_OUTROS, NAO_PERMITE_LUCROS_DIVIDENDOS,
    NAO_PERMITE_VALORES_PAGOS_TITULAR_SOCIO, NAO_PERMITE_PENSAO_APOSENTADORIA_MOLESTIA, NAO_PERMITE_BOLSA_MEDICO_RESIDENTE,
    NAO_PERMITE_COMPLEMENTACAO_APOSENTADORIA, NAO_PERMITE_JUROS_ATRASO_REMUNERACAO, NAO_PERMITE_RESGATE_PREVIDENCIA_MOLESTIA,
    NAO_PERMITE_DEDUCAO, NAO_PERMITE_DEDUCAO_PREV_OFICIAL, NAO_PERMITE_DEDUCAO_PREV_PRIVADA,
    NAO_PERMITE_DEDUCAO_PENSAO_ALIM, NAO_PERMITE_DEDUCAO_DEPENDENTES, NAO_PERMITE_DEDUCAO_FAPI, NAO_PERMITE_DEDUCAO_FUNPRESP,
    NAO_PERMITE_DEDUCAO_DESCONTO_SIMPLIFICADO, NAO_PERMITE_DECIMO_TERCEIRO, NAO_PERMITE_EXIG_SUSPENSA, NATUREZA_PESSOA_JURIDICA_PRIVADO,
    NATUREZA_ORGAO_PUBLICA_FEDERAL, NATUREZA_ORGAO_PUBLICA_ESTADUAL,
    NATUREZA_EMPRESA_PUBLICA_FEDERAL, NATUREZA_EMPRESA_PUBLICA_ESTADUAL, NATUREZA_ENTIDADE_USO_RESTRITO,
    NATUREZA_PESSOA_FISICA, BENEFICIARIO_PF, BENEFICIARIO_PJ;

    /**
     * Método que possibilita saber que tipo de natureza o grupo possui
     * 
     * @param codigoNatureza
     *            Código da natureza
     * @return quando for diferente de nulo ou exterior. Valor nulo se não tiver nenhuma associação.
     */

    public static EGruposCodigoReceita getNaturezaPeloCodigo(Short codigoNatureza) {
        // The nature code is first resolved to an ETipoNatureza, and only that type decides the
        // group. The switch needs a non-null type, because switching on a null enum throws
        // NullPointerException.
        ETipoNatureza tipoNatureza = ETipoNatureza.getTipoPeloCodigo(codigoNatureza);
        switch (tipoNatureza) {
        case PESSOA_JURIDICA_PRIVADO:
            return NATUREZA_PESSOA_JURIDICA_PRIVADO;
        case ORGAO_PUBLICA_FEDERAL:
            return NATUREZA_ORGAO_PUBLICA_FEDERAL;
        case ORGAO_PUBLICA_ESTADUAL:
            return NATUREZA_ORGAO_PUBLICA_ESTADUAL;
        case EMPRESA_PUBLICA_FEDERAL:
            return NATUREZA_EMPRESA_PUBLICA_FEDERAL;
        case EMPRESA_PUBLICA_ESTADUAL:
            return NATUREZA_EMPRESA_PUBLICA_ESTADUAL;
        case ENTIDADE_USO_RESTRITO:
            return NATUREZA_ENTIDADE_USO_RESTRITO;
        case PESSOA_FISICA:
            return NATUREZA_PESSOA_FISICA;
        // Any nature type without its own NATUREZA_* group falls here and yields null.
        default:
            return null;
        }

    }
    
    /**
     * The string is resolved through ETipoNi.getEnum, and only PF and PJ have groups. NULO and any
     * other type both give null, so a null result does not tell which one it was.
     */
    public static EGruposCodigoReceita getBeneficiarioPeloTipo(String tipoBeneficiario) {
    	ETipoNi tipo = ETipoNi.getEnum(tipoBeneficiario);

        switch (tipo) {
        case PF:
            return BENEFICIARIO_PF;
        case PJ:
            return BENEFICIARIO_PJ;
        case NULO:
            return null;
        default:
            return null;
        }

    }

}
