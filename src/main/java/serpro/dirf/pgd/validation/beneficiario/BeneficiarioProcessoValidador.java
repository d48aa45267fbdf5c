/*
 * Runs the judicial-processo beneficiary's validation rules over its three sheets: taxable
 * rendimentos (BprRendimento), judicial (BprJudicial) and exempt (BprIsento). Any of the three may
 * be null, and each rule guards the ones it reads. Month-based rules loop over EMesesDirf and
 * fetch each month through the getValor... helpers at the end. Those helpers all go through
 * valorMes, which finds the getVl<campo><Mes> getter by reflection, so field names here must match
 * the sheet getters exactly. Findings are collected as items on one RetornoRegraValidacao built
 * with blank placeholder arguments, most often through apoioComparacaoMaior or
 * apoioComparacaoIgual. The open DIRF held by DirfsBC supplies the calendar year for the laudo and
 * 65-anos rules.
 */
package serpro.dirf.pgd.validation.beneficiario;

import java.util.Calendar;
import java.lang.reflect.Method;
import java.util.Set;
import org.apache.commons.lang.StringUtils;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EIndicadorPA;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.ValidadorUtils;

/**
 * Rules for a beneficiary of a processo judicial. They are the declarant beneficiary's rules
 * (BeneficiarioDeclaranteValidador) read from the processo sheets BprRendimento, BprJudicial and
 * BprIsento, plus the check of the beneficiary's CNPJ against the FAPI entities. Each public rule
 * takes the attribute under validation and returns null when it passes. The rules cast
 * getEntidade() to BeneficiarioProcesso.
 */
public abstract class BeneficiarioProcessoValidador extends BeneficiarioValidador {

    /**
     * O CNPJ do beneficiário do processo não pode ser o de uma entidade de previdência
     * complementar de natureza FAPI informada na declaração.
     */
    public RetornoRegraValidacao validarCNPJBenefProcessoIgualCNPJFapi(EAtributo atributo) {
        // Without a person there is no NI to compare, so the rule passes. This is the only rule
        // here that checks getPessoa for null; the other rules dereference it directly.
        if (getEntidade().getPessoa() == null) {
            return null;
        }
        // The NI is read raw, without removing any mask, and is passed in that form to the
        // cross-check helper.
        String ni = getEntidade().getPessoa().getNumeroDocumento();
        // A null or empty NI passes, so existePRVVersusBPR is never called with a blank number.
        if (ni == null || ni.isEmpty()) {
            return null;
        }
        // The helper decides whether the NI matches a previdência entry of the declaration. A true
        // result produces one result whose single argument is the formatted NI.
        if (ValidacaoCruzadaHelper.existePRVVersusBPR(ni)) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
        }
        return null;
    }

    /**
     * Reports a declarant with no declared value as an error, and one with only exempt values as a
     * warning.
     */
    public RetornoRegraValidacao validarValoresZeradosNosDozeMeses(EAtributo atributo) {
        // The entity is cast before valoresZerados is called, so an entity of any other type fails
        // here with ClassCastException. The result is compared with equals, so valoresZerados must
        // never return null.
        String result = this.valoresZerados((BeneficiarioProcesso) getEntidade());
        // valoresZerados returns "1" when nothing is declared, which is reported with the
        // message's own severity. It returns "2" when only exempt values exist, which is
        // downgraded to AVISO. "3" passes.
        if (result.equals("1")) {
            // The message arguments are the receita code and then the formatted NI. Neither
            // getCodigoReceita nor getPessoa is null-checked in this rule.
            return new RetornoRegraValidacao(this.getEMensagem(), atributo, ((BeneficiarioProcesso) getEntidade()).getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(((BeneficiarioProcesso) getEntidade()).getPessoa().getNumeroDocumento()));
        } else if (result.equals("2")) {
            // The warning case builds exactly the same result as the error case. Only the severity
            // set on the next line differs.
            RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo, ((BeneficiarioProcesso) getEntidade()).getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(((BeneficiarioProcesso) getEntidade()).getPessoa().getNumeroDocumento()));
            // This overrides whatever severity the message itself declares, for this result only.
            ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            return ret;
        } else {
            // "3", or any string other than "1" and "2", means the declarant has taxable or
            // judicial values, and the rule passes.
            return null;
        }
    }

    /**
     * Collects into one result every value that exceeds its maximum on the three processo sheets.
     * Most fields are checked through the inherited verificarValorExcedeMaximo, which receives the
     * shared retorno and adds to it. Four annual exempt values are checked inline. The result is
     * returned only when it holds at least one item.
     */
    public RetornoRegraValidacao validarCampoValorExcedente(EAtributo atributo) {
        // The aggregate is built first because its message type is tested in the guard below, and
        // because every check appends its items to this one object.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
        // The entity is held as IBeneficiario so that the instanceof test below can guard the
        // cast. The other rules in this class cast without that test.
        IBeneficiario beneficiario = getEntidade();
        // Only VPE-type messages with a declarant entity are checked. Any other combination adds
        // no item, so the method returns null.
        if (retorno.getEMensagem().getTipoMsg().equals(ETipoMsg.VPE) && beneficiario instanceof BeneficiarioProcesso) {
            BeneficiarioProcesso bd = (BeneficiarioProcesso) beneficiario;

            // The six taxable-sheet fields checked against their maximums. Each is paired with the
            // taxable sheet and its BC in the loop below.
            ICamposDirf camposRendimentos[] = {ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL,
                ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL,
                ECamposRendimentos.DEDUCAO_DEPENDENTES,
                ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO,
                ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA,
                ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO};
            for (ICamposDirf campo : camposRendimentos) {
                // Each field is checked against the taxable sheet with that sheet's business
                // object. The data object and the BC passed together must be of matching types.
                super.verificarValorExcedeMaximo(bd, campo, bd.getBprRendimentos(), SingletonBCFactory.getBprRendimentoBC(), retorno);
            }

            // The processo sheets hold no PpValores or PaDependentes entries, so the four INFPC
            // totals and the pensão alimentícia amount on the sheet are checked.
            ICamposDirf camposPrevidencia[] = {ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA,
                ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI,
                ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR,
                ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO};
            for (ICamposDirf campo : camposPrevidencia) {
                super.verificarValorExcedeMaximo(bd, campo, bd.getBprRendimentos(), SingletonBCFactory.getBprRendimentoBC(), retorno);
            }
            // The pensão alimentícia field without identification is checked once, outside the
            // arrays, against the taxable sheet.
            super.verificarValorExcedeMaximo(bd, ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO, bd.getBprRendimentos(), SingletonBCFactory.getBprRendimentoBC(), retorno);

            // Both the compensação and the tributação fields are read from the judicial sheet and
            // checked with the judicial BC.
            ICamposDirf camposJudiciais[] = {ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO,
                ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES,
                ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL,
                ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL,
                ECamposTributacao.TRIBUTACAO_DEPENDENTES,
                ECamposTributacao.TRIBUTACAO_IRRF,
                ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL,
                ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO};
            // Compensação and tributação fields share one loop because both are read from the
            // judicial sheet with the judicial BC.
            for (ICamposDirf campo : camposJudiciais) {
                super.verificarValorExcedeMaximo(bd, campo, bd.getBprJudiciais(), SingletonBCFactory.getBprJudicialBC(), retorno);
            }

            // The same totals, now on the judicial sheet.
            for (ICamposDirf campo : camposPrevidencia) {
                super.verificarValorExcedeMaximo(bd, campo, bd.getBprJudiciais(), SingletonBCFactory.getBprJudicialBC(), retorno);
            }

            // This is the judicial-sheet counterpart of the taxable-sheet pensão alimentícia check
            // above, run with the judicial BC.
            super.verificarValorExcedeMaximo(bd, ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO, bd.getBprJudiciais(), SingletonBCFactory.getBprJudicialBC(), retorno);

            // The seven monthly exempt fields. They are read from the exempt sheet and checked
            // with the exempt BC.
            ICamposDirf camposIsentos[] = {ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO,
                ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV,
                ECamposIsencao.ISENCAO_ABONO_PECUNIARIO,
                ECamposIsencao.ISENCAO_BOLSA_ESTUDO_MEDICO,
                ECamposIsencao.ISENCAO_COMPLEMENTACAO_APOSENTADORIA,
                ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA,
                ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO};
            for (ICamposDirf campo : camposIsentos) {
                // The exempt sheet is passed even when it is null. What happens in that case is
                // decided inside verificarValorExcedeMaximo.
                super.verificarValorExcedeMaximo(bd, campo, bd.getBprIsentos(), SingletonBCFactory.getBprIsentoBC(), retorno);
            }

            // The four annual exempt values are checked inline rather than through
            // verificarValorExcedeMaximo. A null value is skipped. Each value above
            // 99999999999.99, which is eleven integer digits and two decimals, adds its own item.
            if (bd.getBprIsentos() != null) {
                // The getter returns a boxed value, so it is null-checked before the comparison
                // unboxes it. Example: 100000000000.00 is reported, while exactly 99999999999.99
                // passes because the test is strictly greater.
                if (bd.getBprIsentos().getVlAnualLucdiv() != null && bd.getBprIsentos().getVlAnualLucdiv() > 99999999999.99) {
                    // The item text is the receita, the formatted NI and the field description
                    // with HTML tags removed, joined by single spaces.
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS.getDescription()).trim();
                    // The item keeps the aggregate's message and attribute. Its only argument is
                    // the composed text, unlike the monthly items elsewhere, which pass receita,
                    // NI and month separately.
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }
                // The value paid to a partner uses the ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA
                // description in its item text.
                if (bd.getBprIsentos().getVlAnualTitsoc() != null && bd.getBprIsentos().getVlAnualTitsoc() > 99999999999.99) {
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA.getDescription()).trim();
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }
                // The other annual exempt value uses the ISENCAO_OUTROS description.
                if (bd.getBprIsentos().getVlAnualOutro() != null && bd.getBprIsentos().getVlAnualOutro() > 99999999999.99) {
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_OUTROS.getDescription()).trim();
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }
                // The annual value without IR retained at source uses the
                // ISENCAO_SEM_RETENCAO_IR_NA_FONTE description. It follows the same null and limit
                // tests as the three checks above.
                if (bd.getBprIsentos() != null && bd.getBprIsentos().getVlAnualSemRetencaoIrFonte() != null && bd.getBprIsentos().getVlAnualSemRetencaoIrFonte() > 99999999999.99) {
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE.getDescription()).trim();
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }

            }
        }
        // Both a null and an empty item list yield null, so the caller never receives a result
        // without items.
        if (retorno.getListaRetorno() != null && !retorno.getListaRetorno().isEmpty()) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Applies only when the molestia indicator is 'S'. A laudo date that is null, or empty once
     * the mask is removed, is reported.
     */
    public RetornoRegraValidacao validarDataLaudoNaoInformada(EAtributo atributo) {
        // equals is called on the indicator, so getInMolestia must not return null. Any indicator
        // other than 'S' makes the rule pass.
        if (getEntidade().getInMolestia().equals("S".charAt(0))) {
            if (getEntidade().getDataLaudo() == null || UtilitariosString.retiraMascara(getEntidade().getDataLaudo()).isEmpty()) {
                // Only the formatted NI is passed. The receita and month arguments that the
                // monthly rules use are not needed here.
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formatarNi(((BeneficiarioProcesso) getEntidade()).getPessoa().getNumeroDocumento()));
            }
        }
        return null;
    }

    /**
     * Reports the months before the laudo month in which a molestia value was declared. This
     * applies only when the laudo falls in or after the open DIRF's year. The indicator is not
     * tested here, so the rule depends only on the laudo date and the taxable sheet.
     */
    public RetornoRegraValidacao validarValorAnteriorDataLaudo(EAtributo atributo) {
        // The year comes from the open DIRF. A non-numeric value throws NumberFormatException, and
        // this method does not catch it.
        int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        // The taxable sheet may be null. It is tested together with mesLaudo before any month is
        // read.
        BprRendimento rend = bd.getBprRendimentos();
        // The top-level result has three empty arguments. Each reported month adds its own item
        // with the receita, the formatted NI and the month.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "");

        // Zero is the sentinel for "no usable laudo month". It keeps every month comparison below
        // from running.
        int mesLaudo = 0;
        // The year is needed only for the comparison with the DIRF's calendar year.
        int anoLaudo = 0;
        // The raw date must be non-null and must still hold characters after the mask is stripped
        // before any parse is tried.
        if ((bd.getDataLaudo() != null) && !UtilitariosString.retiraMascara(bd.getDataLaudo()).equals("")) {
            try {
                Calendar calendar = Calendar.getInstance();
                // Every failure in this block falls to the catch below. That includes a parse
                // error and a NullPointerException from setTime if strToDate returns null.
                calendar.setTime(UtilsData.strToDate(bd.getDataLaudo()));
                // Calendar.MONTH is zero-based. Adding 1 gives 1 for January through 12 for
                // December, which is the scale the month comparisons below expect.
                mesLaudo = calendar.get(Calendar.MONTH) + 1;
                // The year is compared with the DIRF year. A laudo in a later year than the DIRF
                // is not treated specially: only its month is used.
                anoLaudo = calendar.get(Calendar.YEAR);
                // A laudo dated in a year before the open DIRF's year covers every month. Nothing
                // needs checking, so the rule passes at once.
                if (anoLaudo < anoCalendario) {
                    return null;
                }
            } catch (Exception e) {
                //Data inválida: nenhum mês é verificado
                mesLaudo = 0;
            }

        }
        // mesLaudo stays 0 when the laudo date is absent, blank once unmasked, or unparseable. In
        // that case no month is checked and the rule passes.
        if (rend != null && mesLaudo > 0) {
            // A month is reported when it has a molestia value and comes strictly before the laudo
            // month. The laudo month itself is accepted. Example: a laudo in April gives mesLaudo
            // 4, so January, February and March are reported if they are positive. December and
            // the 13th are never checked here, because no month comes after December.
            if (rend.getVlMolestiaJan() > 0 && mesLaudo > 1) {
                // Each item carries the receita, the formatted NI and the month description. One
                // month can yield at most one item.
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
            }

            if (rend.getVlMolestiaFev() > 0 && mesLaudo > 2) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
            }
            if (rend.getVlMolestiaMar() > 0 && mesLaudo > 3) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
            }
            if (rend.getVlMolestiaAbr() > 0 && mesLaudo > 4) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
            }
            if (rend.getVlMolestiaMai() > 0 && mesLaudo > 5) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
            }
            if (rend.getVlMolestiaJun() > 0 && mesLaudo > 6) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
            }
            if (rend.getVlMolestiaJul() > 0 && mesLaudo > 7) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
            }
            if (rend.getVlMolestiaAgo() > 0 && mesLaudo > 8) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
            }
            if (rend.getVlMolestiaSet() > 0 && mesLaudo > 9) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
            }
            if (rend.getVlMolestiaOut() > 0 && mesLaudo > 10) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
            }
            // November is the last month tested. Example: a December laudo gives mesLaudo 12, so
            // January through November are reported wherever their molestia value is positive.
            if (rend.getVlMolestiaNov() > 0 && mesLaudo > 11) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
        }
        // The aggregate is returned only when an item list exists. Null tells the caller the rule
        // passed.
        if (retorno.getListaRetorno() != null) {
            // The returned aggregate keeps its three blank top-level arguments. The details are in
            // the items.
            return retorno;
        } else {
            return null;
        }

    }

    // "1": nenhum valor informado; "2": apenas rendimentos isentos informados; "3": há valores tributáveis ou judiciais
    private String valoresZerados(BeneficiarioProcesso bd) {
        // All three sheets are read once. Any of them may be null, and each null is treated as
        // having no values.
        BprRendimento rend = bd.getBprRendimentos();
        BprIsento isen = bd.getBprIsentos();
        BprJudicial jud = bd.getBprJudiciais();
        // A declarant with no sheet at all is classified "1" before any value is read.
        if (rend == null && isen == null && jud == null) {
            return "1";
        }
        // The taxable sheet is checked first and the judicial sheet next. Any nonzero value in
        // either returns "3", even when exempt values also exist. The exempt sheet is reached only
        // when both are absent or all zero.
        if (rend != null && (rend.getVlDeducaoDp13() != 0
                || rend.getVlDeducaoDpJan() != 0
                || rend.getVlDeducaoDpFev() != 0
                || rend.getVlDeducaoDpMar() != 0
                || rend.getVlDeducaoDpAbr() != 0
                || rend.getVlDeducaoDpMai() != 0
                || rend.getVlDeducaoDpJun() != 0
                || rend.getVlDeducaoDpJul() != 0
                || rend.getVlDeducaoDpAgo() != 0
                || rend.getVlDeducaoDpSet() != 0
                || rend.getVlDeducaoDpOut() != 0
                || rend.getVlDeducaoDpNov() != 0
                || rend.getVlDeducaoDpDez() != 0
                || rend.getVlDeducaoPa13() != 0
                || rend.getVlDeducaoPaJan() != 0
                || rend.getVlDeducaoPaFev() != 0
                || rend.getVlDeducaoPaMar() != 0
                || rend.getVlDeducaoPaAbr() != 0
                || rend.getVlDeducaoPaMai() != 0
                || rend.getVlDeducaoPaJun() != 0
                || rend.getVlDeducaoPaJul() != 0
                || rend.getVlDeducaoPaAgo() != 0
                || rend.getVlDeducaoPaSet() != 0
                || rend.getVlDeducaoPaOut() != 0
                || rend.getVlDeducaoPaNov() != 0
                || rend.getVlDeducaoPaDez() != 0
                || rend.getVlDeducaoPo13() != 0
                || rend.getVlDeducaoPoJan() != 0
                || rend.getVlDeducaoPoFev() != 0
                || rend.getVlDeducaoPoMar() != 0
                || rend.getVlDeducaoPoAbr() != 0
                || rend.getVlDeducaoPoMai() != 0
                || rend.getVlDeducaoPoJun() != 0
                || rend.getVlDeducaoPoJul() != 0
                || rend.getVlDeducaoPoAgo() != 0
                || rend.getVlDeducaoPoSet() != 0
                || rend.getVlDeducaoPoOut() != 0
                || rend.getVlDeducaoPoNov() != 0
                || rend.getVlDeducaoPoDez() != 0
                || rend.getVlDeducaoPp13() != 0
                || rend.getVlDeducaoPpJan() != 0
                || rend.getVlDeducaoPpFev() != 0
                || rend.getVlDeducaoPpMar() != 0
                || rend.getVlDeducaoPpAbr() != 0
                || rend.getVlDeducaoPpMai() != 0
                || rend.getVlDeducaoPpJun() != 0
                || rend.getVlDeducaoPpJul() != 0
                || rend.getVlDeducaoPpAgo() != 0
                || rend.getVlDeducaoPpSet() != 0
                || rend.getVlDeducaoPpOut() != 0
                || rend.getVlDeducaoPpNov() != 0
                || rend.getVlDeducaoPpDez() != 0
                || rend.getVlMolestia13() != 0
                || rend.getVlMolestiaJan() != 0
                || rend.getVlMolestiaFev() != 0
                || rend.getVlMolestiaMar() != 0
                || rend.getVlMolestiaAbr() != 0
                || rend.getVlMolestiaMai() != 0
                || rend.getVlMolestiaJun() != 0
                || rend.getVlMolestiaJul() != 0
                || rend.getVlMolestiaAgo() != 0
                || rend.getVlMolestiaSet() != 0
                || rend.getVlMolestiaOut() != 0
                || rend.getVlMolestiaNov() != 0
                || rend.getVlMolestiaDez() != 0
                || rend.getVlRendime13() != 0
                || rend.getVlRendimeJan() != 0
                || rend.getVlRendimeFev() != 0
                || rend.getVlRendimeMar() != 0
                || rend.getVlRendimeAbr() != 0
                || rend.getVlRendimeMai() != 0
                || rend.getVlRendimeJun() != 0
                || rend.getVlRendimeJul() != 0
                || rend.getVlRendimeAgo() != 0
                || rend.getVlRendimeSet() != 0
                || rend.getVlRendimeOut() != 0
                || rend.getVlRendimeNov() != 0
                || rend.getVlRendimeDez() != 0
                || rend.getVlRetido13() != 0
                || rend.getVlRetidoJan() != 0
                || rend.getVlRetidoFev() != 0
                || rend.getVlRetidoMar() != 0
                || rend.getVlRetidoAbr() != 0
                || rend.getVlRetidoMai() != 0
                || rend.getVlRetidoJun() != 0
                || rend.getVlRetidoJul() != 0
                || rend.getVlRetidoAgo() != 0
                || rend.getVlRetidoSet() != 0
                || rend.getVlRetidoOut() != 0
                || rend.getVlRetidoNov() != 0
                || rend.getVlRetidoDez() != 0
                || rend.getVlDescontoSimplif13() != 0
                || rend.getVlDescontoSimplifJan() != 0
                || rend.getVlDescontoSimplifFev() != 0
                || rend.getVlDescontoSimplifMar() != 0
                || rend.getVlDescontoSimplifAbr() != 0
                || rend.getVlDescontoSimplifMai() != 0
                || rend.getVlDescontoSimplifJun() != 0
                || rend.getVlDescontoSimplifJul() != 0
                || rend.getVlDescontoSimplifAgo() != 0
                || rend.getVlDescontoSimplifSet() != 0
                || rend.getVlDescontoSimplifOut() != 0
                || rend.getVlDescontoSimplifNov() != 0
                || rend.getVlDescontoSimplifDez() != 0)) {

            // The first nonzero taxable value settles the result, so the judicial and exempt
            // sheets are not read. The tests use != 0, so a negative value also counts as
            // declared.
            return "3";
        }
        // Besides the fields shared with the taxable sheet, the judicial test also covers the
        // compensação values (VlAnoanterior and VlAnoatual), the deposits and VlImpostoRetido.
        if (jud != null && (jud.getVlAnoanterior13() != 0
                || jud.getVlAnoanteriorJan() != 0
                || jud.getVlAnoanteriorFev() != 0
                || jud.getVlAnoanteriorMar() != 0
                || jud.getVlAnoanteriorAbr() != 0
                || jud.getVlAnoanteriorMai() != 0
                || jud.getVlAnoanteriorJun() != 0
                || jud.getVlAnoanteriorJul() != 0
                || jud.getVlAnoanteriorAgo() != 0
                || jud.getVlAnoanteriorSet() != 0
                || jud.getVlAnoanteriorOut() != 0
                || jud.getVlAnoanteriorNov() != 0
                || jud.getVlAnoanteriorDez() != 0
                || jud.getVlAnoatual13() != 0
                || jud.getVlAnoatualJan() != 0
                || jud.getVlAnoatualFev() != 0
                || jud.getVlAnoatualMar() != 0
                || jud.getVlAnoatualAbr() != 0
                || jud.getVlAnoatualMai() != 0
                || jud.getVlAnoatualJun() != 0
                || jud.getVlAnoatualJul() != 0
                || jud.getVlAnoatualAgo() != 0
                || jud.getVlAnoatualSet() != 0
                || jud.getVlAnoatualOut() != 0
                || jud.getVlAnoatualNov() != 0
                || jud.getVlAnoatualDez() != 0
                || jud.getVlDeducaoDp13() != 0
                || jud.getVlDeducaoDpJan() != 0
                || jud.getVlDeducaoDpFev() != 0
                || jud.getVlDeducaoDpMar() != 0
                || jud.getVlDeducaoDpAbr() != 0
                || jud.getVlDeducaoDpMai() != 0
                || jud.getVlDeducaoDpJun() != 0
                || jud.getVlDeducaoDpJul() != 0
                || jud.getVlDeducaoDpAgo() != 0
                || jud.getVlDeducaoDpSet() != 0
                || jud.getVlDeducaoDpOut() != 0
                || jud.getVlDeducaoDpNov() != 0
                || jud.getVlDeducaoDpDez() != 0
                || jud.getVlDeducaoPa13() != 0
                || jud.getVlDeducaoPaJan() != 0
                || jud.getVlDeducaoPaFev() != 0
                || jud.getVlDeducaoPaMar() != 0
                || jud.getVlDeducaoPaAbr() != 0
                || jud.getVlDeducaoPaMai() != 0
                || jud.getVlDeducaoPaJun() != 0
                || jud.getVlDeducaoPaJul() != 0
                || jud.getVlDeducaoPaAgo() != 0
                || jud.getVlDeducaoPaSet() != 0
                || jud.getVlDeducaoPaOut() != 0
                || jud.getVlDeducaoPaNov() != 0
                || jud.getVlDeducaoPaDez() != 0
                || jud.getVlDeducaoPo13() != 0
                || jud.getVlDeducaoPoJan() != 0
                || jud.getVlDeducaoPoFev() != 0
                || jud.getVlDeducaoPoMar() != 0
                || jud.getVlDeducaoPoAbr() != 0
                || jud.getVlDeducaoPoMai() != 0
                || jud.getVlDeducaoPoJun() != 0
                || jud.getVlDeducaoPoJul() != 0
                || jud.getVlDeducaoPoAgo() != 0
                || jud.getVlDeducaoPoSet() != 0
                || jud.getVlDeducaoPoOut() != 0
                || jud.getVlDeducaoPoNov() != 0
                || jud.getVlDeducaoPoDez() != 0
                || jud.getVlDeducaoPp13() != 0
                || jud.getVlDeducaoPpJan() != 0
                || jud.getVlDeducaoPpFev() != 0
                || jud.getVlDeducaoPpMar() != 0
                || jud.getVlDeducaoPpAbr() != 0
                || jud.getVlDeducaoPpMai() != 0
                || jud.getVlDeducaoPpJun() != 0
                || jud.getVlDeducaoPpJul() != 0
                || jud.getVlDeducaoPpAgo() != 0
                || jud.getVlDeducaoPpSet() != 0
                || jud.getVlDeducaoPpOut() != 0
                || jud.getVlDeducaoPpNov() != 0
                || jud.getVlDeducaoPpDez() != 0
                || jud.getVlDeposito13() != 0
                || jud.getVlDepositoJan() != 0
                || jud.getVlDepositoFev() != 0
                || jud.getVlDepositoMar() != 0
                || jud.getVlDepositoAbr() != 0
                || jud.getVlDepositoMai() != 0
                || jud.getVlDepositoJun() != 0
                || jud.getVlDepositoJul() != 0
                || jud.getVlDepositoAgo() != 0
                || jud.getVlDepositoSet() != 0
                || jud.getVlDepositoOut() != 0
                || jud.getVlDepositoNov() != 0
                || jud.getVlDepositoDez() != 0
                || jud.getVlImpostoRetido13() != 0
                || jud.getVlImpostoRetidoJan() != 0
                || jud.getVlImpostoRetidoFev() != 0
                || jud.getVlImpostoRetidoMar() != 0
                || jud.getVlImpostoRetidoAbr() != 0
                || jud.getVlImpostoRetidoMai() != 0
                || jud.getVlImpostoRetidoJun() != 0
                || jud.getVlImpostoRetidoJul() != 0
                || jud.getVlImpostoRetidoAgo() != 0
                || jud.getVlImpostoRetidoSet() != 0
                || jud.getVlImpostoRetidoOut() != 0
                || jud.getVlImpostoRetidoNov() != 0
                || jud.getVlImpostoRetidoDez() != 0
                || jud.getVlRendime13() != 0
                || jud.getVlRendimeJan() != 0
                || jud.getVlRendimeFev() != 0
                || jud.getVlRendimeMar() != 0
                || jud.getVlRendimeAbr() != 0
                || jud.getVlRendimeMai() != 0
                || jud.getVlRendimeJun() != 0
                || jud.getVlRendimeJul() != 0
                || jud.getVlRendimeAgo() != 0
                || jud.getVlRendimeSet() != 0
                || jud.getVlRendimeOut() != 0
                || jud.getVlRendimeNov() != 0
                || jud.getVlRendimeDez() != 0
                || jud.getVlRetido13() != 0
                || jud.getVlRetidoJan() != 0
                || jud.getVlRetidoFev() != 0
                || jud.getVlRetidoMar() != 0
                || jud.getVlRetidoAbr() != 0
                || jud.getVlRetidoMai() != 0
                || jud.getVlRetidoJun() != 0
                || jud.getVlRetidoJul() != 0
                || jud.getVlRetidoAgo() != 0
                || jud.getVlRetidoSet() != 0
                || jud.getVlRetidoOut() != 0
                || jud.getVlRetidoNov() != 0
                || jud.getVlRetidoDez() != 0
                || jud.getVlDescontoSimplif13() != 0
                || jud.getVlDescontoSimplifJan() != 0
                || jud.getVlDescontoSimplifFev() != 0
                || jud.getVlDescontoSimplifMar() != 0
                || jud.getVlDescontoSimplifAbr() != 0
                || jud.getVlDescontoSimplifMai() != 0
                || jud.getVlDescontoSimplifJun() != 0
                || jud.getVlDescontoSimplifJul() != 0
                || jud.getVlDescontoSimplifAgo() != 0
                || jud.getVlDescontoSimplifSet() != 0
                || jud.getVlDescontoSimplifOut() != 0
                || jud.getVlDescontoSimplifNov() != 0
                || jud.getVlDescontoSimplifDez() != 0)) {
            // A single nonzero judicial value is enough for "3", even if the taxable sheet is
            // absent or all zero.
            return "3";
        }

        // Reaching this point means no taxable or judicial value is nonzero. A nonzero exempt
        // value therefore marks the declarant as having only exempt income.
        if (isen != null && (isen.getVlAp13() != 0
                || isen.getVlApJan() != 0
                || isen.getVlApFev() != 0
                || isen.getVlApMar() != 0
                || isen.getVlApAbr() != 0
                || isen.getVlApMai() != 0
                || isen.getVlApJun() != 0
                || isen.getVlApJul() != 0
                || isen.getVlApAgo() != 0
                || isen.getVlApSet() != 0
                || isen.getVlApOut() != 0
                || isen.getVlApNov() != 0
                || isen.getVlApDez() != 0
                || isen.getVlBolsa13() != 0
                || isen.getVlBolsaJan() != 0
                || isen.getVlBolsaFev() != 0
                || isen.getVlBolsaMar() != 0
                || isen.getVlBolsaAbr() != 0
                || isen.getVlBolsaMai() != 0
                || isen.getVlBolsaJun() != 0
                || isen.getVlBolsaJul() != 0
                || isen.getVlBolsaAgo() != 0
                || isen.getVlBolsaSet() != 0
                || isen.getVlBolsaOut() != 0
                || isen.getVlBolsaNov() != 0
                || isen.getVlBolsaDez() != 0
                || isen.getVlCompApo13() != 0
                || isen.getVlCompApoJan() != 0
                || isen.getVlCompApoFev() != 0
                || isen.getVlCompApoMar() != 0
                || isen.getVlCompApoAbr() != 0
                || isen.getVlCompApoMai() != 0
                || isen.getVlCompApoJun() != 0
                || isen.getVlCompApoJul() != 0
                || isen.getVlCompApoAgo() != 0
                || isen.getVlCompApoSet() != 0
                || isen.getVlCompApoOut() != 0
                || isen.getVlCompApoNov() != 0
                || isen.getVlCompApoDez() != 0
                || isen.getVlDac13() != 0
                || isen.getVlDacJan() != 0
                || isen.getVlDacFev() != 0
                || isen.getVlDacMar() != 0
                || isen.getVlDacAbr() != 0
                || isen.getVlDacMai() != 0
                || isen.getVlDacJun() != 0
                || isen.getVlDacJul() != 0
                || isen.getVlDacAgo() != 0
                || isen.getVlDacSet() != 0
                || isen.getVlDacOut() != 0
                || isen.getVlDacNov() != 0
                || isen.getVlDacDez() != 0
                || isen.getVlPdv13() != 0
                || isen.getVlPdvJan() != 0
                || isen.getVlPdvFev() != 0
                || isen.getVlPdvMar() != 0
                || isen.getVlPdvAbr() != 0
                || isen.getVlPdvMai() != 0
                || isen.getVlPdvJun() != 0
                || isen.getVlPdvJul() != 0
                || isen.getVlPdvAgo() != 0
                || isen.getVlPdvSet() != 0
                || isen.getVlPdvOut() != 0
                || isen.getVlPdvNov() != 0
                || isen.getVlPdvDez() != 0
                || isen.getVlRip6513() != 0
                || isen.getVlRip65Jan() != 0
                || isen.getVlRip65Fev() != 0
                || isen.getVlRip65Mar() != 0
                || isen.getVlRip65Abr() != 0
                || isen.getVlRip65Mai() != 0
                || isen.getVlRip65Jun() != 0
                || isen.getVlRip65Jul() != 0
                || isen.getVlRip65Ago() != 0
                || isen.getVlRip65Set() != 0
                || isen.getVlRip65Out() != 0
                || isen.getVlRip65Nov() != 0
                || isen.getVlRip65Dez() != 0
                || isen.getVlResgPrevMolestia13() != 0
                || isen.getVlResgPrevMolestiaJan() != 0
                || isen.getVlResgPrevMolestiaFev() != 0
                || isen.getVlResgPrevMolestiaMar() != 0
                || isen.getVlResgPrevMolestiaAbr() != 0
                || isen.getVlResgPrevMolestiaMai() != 0
                || isen.getVlResgPrevMolestiaJun() != 0
                || isen.getVlResgPrevMolestiaJul() != 0
                || isen.getVlResgPrevMolestiaAgo() != 0
                || isen.getVlResgPrevMolestiaSet() != 0
                || isen.getVlResgPrevMolestiaOut() != 0
                || isen.getVlResgPrevMolestiaNov() != 0
                || isen.getVlResgPrevMolestiaDez() != 0
                || isen.getVlJurosAtrasoRemun13() != 0
                || isen.getVlJurosAtrasoRemunJan() != 0
                || isen.getVlJurosAtrasoRemunFev() != 0
                || isen.getVlJurosAtrasoRemunMar() != 0
                || isen.getVlJurosAtrasoRemunAbr() != 0
                || isen.getVlJurosAtrasoRemunMai() != 0
                || isen.getVlJurosAtrasoRemunJun() != 0
                || isen.getVlJurosAtrasoRemunJul() != 0
                || isen.getVlJurosAtrasoRemunAgo() != 0
                || isen.getVlJurosAtrasoRemunSet() != 0
                || isen.getVlJurosAtrasoRemunOut() != 0
                || isen.getVlJurosAtrasoRemunNov() != 0
                || isen.getVlJurosAtrasoRemunDez() != 0
                || (isen.getVlAnualOutro() != null && isen.getVlAnualOutro() != 0)
                || (isen.getVlAnualLucdiv() != null && isen.getVlAnualLucdiv() != 0)
                || (isen.getVlAnualSemRetencaoIrFonte() != null && isen.getVlAnualSemRetencaoIrFonte() != 0)
                || (isen.getVlAnualTitsoc() != null && isen.getVlAnualTitsoc() != 0))) {
            // The four annual values are boxed and null-checked, while the monthly ones are
            // compared directly. Example: a sheet whose only nonzero entry is VlAnualLucdiv gives
            // "2".
            return "2";
        }

        // Sheets that exist but hold only zeros give the same "1" as having no sheets at all.
        return "1";
    }

    //Soma dos campos de rendimentos tributáveis menor ou igual a 100000
    public RetornoRegraValidacao validarValorRendTribMaior100000(EAtributo atributo) {
        // The cast assumes the entity is a BeneficiarioProcesso. Any other type fails here with
        // ClassCastException.
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        BprJudicial jud = bd.getBprJudiciais();
        // The three blank arguments fill the message's placeholders on the aggregate. Each real
        // finding carries its own values as an item.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        // Each month of each sheet is compared on its own. A sum strictly above 100000,00 is
        // reported, so exactly 100000,00 passes.
        Double valorLimite = 100000.00;

        // A missing taxable sheet simply contributes no items. The judicial sheet is still checked
        // below.
        if (rend != null) {
            // values() also yields DTO (read from the 13 getters) and TOTAL. TOTAL reads 0 through
            // valorMes, so it never exceeds the limit.
            for (EMesesDirf mes : EMesesDirf.values()) {
                // Only the month's VlRendime is compared. Deductions and retido are not part of
                // this rule.
                Double valorRendimento = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
                // Both operands are unboxed. Example: 100000.01 in a month is reported, while
                // 100000.00 passes.
                if (valorRendimento > valorLimite) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo,
                            bd.getCodigoReceita().getCodReceita(),
                            UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()),
                            mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        }
        // The judicial sheet is summed separately, so the same month can yield one item from each
        // sheet.
        if (jud != null) {
            // On the judicial sheet, too, only VlRendime is summed. Deposits and compensação
            // values are ignored.
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double valorRendimento = this.getValorRendimentosTributaveisFichaTributacaoComExigibilidadeSuspensa(mes, jud);
                if (valorRendimento > valorLimite) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo,
                            bd.getCodigoReceita().getCodReceita(),
                            UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()),
                            mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        }

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    //Deduções menor ou igual a 20000,00
    public RetornoRegraValidacao validarValorDeducaoMaior20000(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        BprJudicial jud = bd.getBprJudiciais();
        // This aggregate is built even when both sheets are null. It is then returned only if its
        // item list exists.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        // The limit is compared strictly, so a deduction sum of exactly 20000,00 passes.
        Double vlComp = 20000.00;
        // The deduction sums of each sheet are compared separately with a strict greater-than.
        if (rend != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                // The month's sum is Po plus Pp plus Dp plus Pa. Example: 12000, 5000, 2000 and
                // 1500 give 20500, which is reported for that month.
                Double soma = this.getValorDeducoesFichaRendimentosTributaveis(mes, rend);
                if (soma > vlComp) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    // Taxable-sheet items keep this rule's own message, so their receita, NI and
                    // month fill its placeholders.
                    retorno.addItemListaRetorno(erro);
                }
            }
        }
        if (jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                // The judicial sheet is summed from the same four deduction fields, with the same
                // strict limit.
                Double soma = this.getValorDeducoesFichaTributacaoComExigibilidadeSuspensa(mes, jud);
                if (soma > vlComp) {
                    // Judicial-sheet items carry MSG105_JUD_VPE instead of this rule's message.
                    // This lets them be told apart from taxable-sheet items in the same result.
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(Mensagens.EMensagem.MSG105_JUD_VPE, atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        }

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    //Imposto retido + Imposto Compensado menor ou igual a 20000,00
    public RetornoRegraValidacao validarValorImpCompMaior20000(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        BprJudicial jud = bd.getBprJudiciais();
        // There is one aggregate for all three branches below. Only one branch runs, depending on
        // which sheets exist.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        Double vlComp = 20000.00;

        // When both sheets exist, the retido and the compensated IRRF are added before the
        // comparison. They are not checked separately.
        if (rend != null && jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double soma = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend) + this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
                // When both sheets exist, the month's withheld tax plus the IRRF compensated by
                // judicial decision is compared with the limit. The limit is passed first, just as
                // apoioComparacaoMaior passes the rendimento first. Example: retido 15000 plus
                // compensado 6000 gives 21000 and is reported.
                if (UtilsNumber.numeroMaior(vlComp, soma)) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        } else if (rend != null) {
            // When only one sheet exists, that sheet's value alone is compared with a strict
            // greater-than, so exactly 20000,00 passes.
            for (EMesesDirf mes : EMesesDirf.values()) {
                // With only the taxable sheet, the month's VlRetido alone is compared.
                Double soma = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
                if (soma > vlComp) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        } else if (jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                // With only the judicial sheet, the compensated IRRF is VlAnoanterior plus
                // VlAnoatual. Example: 12000 and 9000 give 21000, which is reported.
                Double soma = this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
                if (soma > vlComp) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        }

        // With neither sheet, nothing is compared, and the result depends only on whether an item
        // list exists.
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Compares, for each of the thirteen months on the taxable sheet, the molestia value with the
     * sum of the four deduction fields. The test uses UtilsNumber.numeroMaior with the molestia
     * value first, the same argument order apoioComparacaoMaior uses with the rendimento.
     */
    public RetornoRegraValidacao validarDeducaoMaiorMolestia(EAtributo atributo) {
        // The rule runs only when the molestia indicator is 'S'. Any other indicator passes at
        // once.
        if (!getEntidade().getInMolestia().equals("S".charAt(0))) {
            return null;
        }
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        // The aggregate is created after the indicator test, so a non-'S' declarant never builds a
        // result.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");

        // Without a taxable sheet no month is compared, and the rule returns depending on whether
        // an item list exists.
        if (rend != null) {
            // The month's deduction total is Pp plus Pa plus Po plus Dp. Example: Pp 100, Pa 50,
            // Po 200 and Dp 30 give 380, which is compared with the molestia value of the same
            // month. The 13th is labelled DTO, and all twelve months are checked, December
            // included.
            double totalDeducoesMensal = rend.getVlDeducaoPp13() + rend.getVlDeducaoPa13() + rend.getVlDeducaoPo13() + rend.getVlDeducaoDp13();
            if (UtilsNumber.numeroMaior(rend.getVlMolestia13(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.DTO.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpJan() + rend.getVlDeducaoPaJan() + rend.getVlDeducaoPoJan() + rend.getVlDeducaoDpJan();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaJan(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpFev() + rend.getVlDeducaoPaFev() + rend.getVlDeducaoPoFev() + rend.getVlDeducaoDpFev();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaFev(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpMar() + rend.getVlDeducaoPaMar() + rend.getVlDeducaoPoMar() + rend.getVlDeducaoDpMar();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaMar(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpAbr() + rend.getVlDeducaoPaAbr() + rend.getVlDeducaoPoAbr() + rend.getVlDeducaoDpAbr();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaAbr(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpMai() + rend.getVlDeducaoPaMai() + rend.getVlDeducaoPoMai() + rend.getVlDeducaoDpMai();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaMai(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpJun() + rend.getVlDeducaoPaJun() + rend.getVlDeducaoPoJun() + rend.getVlDeducaoDpJun();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaJun(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpJul() + rend.getVlDeducaoPaJul() + rend.getVlDeducaoPoJul() + rend.getVlDeducaoDpJul();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaJul(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpAgo() + rend.getVlDeducaoPaAgo() + rend.getVlDeducaoPoAgo() + rend.getVlDeducaoDpAgo();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaAgo(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpSet() + rend.getVlDeducaoPaSet() + rend.getVlDeducaoPoSet() + rend.getVlDeducaoDpSet();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaSet(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpOut() + rend.getVlDeducaoPaOut() + rend.getVlDeducaoPoOut() + rend.getVlDeducaoDpOut();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaOut(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpNov() + rend.getVlDeducaoPaNov() + rend.getVlDeducaoPoNov() + rend.getVlDeducaoDpNov();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaNov(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
            totalDeducoesMensal = rend.getVlDeducaoPpDez() + rend.getVlDeducaoPaDez() + rend.getVlDeducaoPoDez() + rend.getVlDeducaoDpDez();
            if (UtilsNumber.numeroMaior(rend.getVlMolestiaDez(), totalDeducoesMensal)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
        }

        // Every item found above, from the 13th through December, is returned in this single
        // aggregate.
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Reports months where deductions plus withheld tax on the taxable sheet exceed its
     * rendimento.
     */
    public RetornoRegraValidacao validarDeducaoMaiorTributavel(EAtributo atributo) {
        // Only the taxable sheet is read. The judicial sheet plays no part in this rule.
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (rend != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);

                // Deductions (Po, Pp, Dp, Pa) and the month's retido are added into one value.
                // Example: rendimento 3000, deductions 2000 and retido 1500 give 3500, which
                // exceeds 3000.
                Double vlDeducao
                        = this.getValorDeducoesFichaRendimentosTributaveis(mes, rend)
                        + this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);

                // Months with no deduction and no withheld tax are skipped. A month with zero
                // rendimento and zero deductions is therefore never reported.
                if (vlDeducao > 0) {
                    // The rendimento is passed first and the deduction total second, the order
                    // apoioComparacaoMaior expects.
                    apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, mes);
                }

            }
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Reports months where deductions plus withheld tax on the taxable sheet equal a positive
     * rendimento.
     */
    public RetornoRegraValidacao validarDeducaoIgualTributavel(EAtributo atributo) {
        // This is the equality counterpart of validarDeducaoMaiorTributavel, and it computes both
        // values the same way.
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (rend != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);

                // Example: rendimento 4000, deductions 3000 and retido 1000 give 4000, equal to a
                // positive rendimento, so the month is reported.
                Double vlDeducao
                        = this.getValorDeducoesFichaRendimentosTributaveis(mes, rend)
                        + this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
                // The same positive-deduction gate applies here. apoioComparacaoIgual also ignores
                // months with zero rendimento.
                if (vlDeducao > 0) {
                    // The comparison of the two values, and the check that the rendimento is
                    // positive, are both done by apoioComparacaoIgual.
                    apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, mes);
                }

            }
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    public RetornoRegraValidacao validarRetidoMaiorRendimento(EAtributo atributo) {
        // getPessoa and getTipo are dereferenced without a null check. The type is compared with
        // the string from ETipoNi.
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        // The PF and PJ variants differ only in the person type they accept. The shared check runs
        // with the message of whichever rule called it, and a declarant of the other type passes.
        if (bd.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi())) { //Tipo NI : pessoa fisica
            // The aggregate is created only for a matching person type, so a mismatch returns null
            // without building anything.
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoMaiorRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    /**
     * The PJ twin of the PF rule. Both share validarRetidoMaiorRendimentoApoio, and only the
     * accepted person type differs.
     */
    public RetornoRegraValidacao validarRetidoMaiorRendimentoPJ(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        if (bd.getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) { //Tipo NI : pessoa juridica
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoMaiorRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    /**
     * Items use the message stored on the retorno the caller passed in. That is how the PF and PJ
     * rules each report under their own message.
     */
    private RetornoRegraValidacao validarRetidoMaiorRendimentoApoio(EAtributo atributo, RetornoRegraValidacao retorno, BeneficiarioProcesso bd) {

        // Without a taxable sheet the rule passes before any month is read.
        if (bd.getBprRendimentos() == null) {
            return null;
        }
        BprRendimento rend = bd.getBprRendimentos();

        // Each month compares VlRendime with VlRetido alone. Deductions are not added here, unlike
        // validarDeducaoMaiorTributavel.
        for (EMesesDirf mes : EMesesDirf.values()) {
            Double vlRend = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
            Double vlRetido = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
            // Every month is compared, even when both values are zero. apoioComparacaoMaior alone
            // decides what is reported.
            apoioComparacaoMaior(retorno.getEMensagem(), atributo, retorno, vlRend, vlRetido, bd, mes);
        }

        // Returning retorno only when an item list exists lets the two public wrappers pass this
        // result straight through.
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * The PF variant of the equality check. It builds its own aggregate and delegates to
     * validarRetidoIgualRendimentoApoio.
     */
    public RetornoRegraValidacao validarRetidoIgualRendimento(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        if (bd.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi())) { //Tipo NI : pessoa fisica
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoIgualRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    /**
     * The PJ variant of the equality check. It differs from the PF variant only in the ETipoNi
     * value it accepts.
     */
    public RetornoRegraValidacao validarRetidoIgualRendimentoPJ(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        if (bd.getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) {
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoIgualRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    /**
     * Mirrors validarRetidoMaiorRendimentoApoio but tests equality. The caller's retorno again
     * supplies the message.
     */
    private RetornoRegraValidacao validarRetidoIgualRendimentoApoio(EAtributo atributo, RetornoRegraValidacao retorno, BeneficiarioProcesso bd) {

        // Without a taxable sheet there is no rendimento to compare, so the rule passes.
        if (bd.getBprRendimentos() == null) {
            return null;
        }
        BprRendimento rend = bd.getBprRendimentos();
        for (EMesesDirf mes : EMesesDirf.values()) {
            Double vlRend = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
            Double vlRetido = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
            // No pre-filter is applied here. Months with zero rendimento are dropped inside
            // apoioComparacaoIgual.
            apoioComparacaoIgual(retorno.getEMensagem(), atributo, retorno, vlRend, vlRetido, bd, mes);
        }

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    public RetornoRegraValidacao validarRetidoCompensadoMaiorRendimentoPF(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        BprJudicial jud = bd.getBprJudiciais();
        // Both sheets must exist. With only one, the rule passes without comparing anything.
        if (rend != null && jud != null) {
            // The aggregate exists only inside this branch, so a declarant missing either sheet
            // returns null straight away.
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
                // Example: rendimento 5000, retido 3000 and compensado 2500 give 5500, which
                // exceeds 5000, so the month is reported.
                Double vlRetidoValorIrffCompensado = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend) + this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
                // This plain greater-than acts as a pre-filter. A month is reported only when this
                // test passes and the numeroMaior test inside apoioComparacaoMaior also holds.
                if (vlRetidoValorIrffCompensado > vlRend) {
                    apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetidoValorIrffCompensado, bd, mes);
                }
            }

            if (retorno.getListaRetorno() != null) {
                return retorno;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Reports months where withheld tax plus compensated IRRF equals a positive rendimento. Both
     * sheets are required.
     */
    public RetornoRegraValidacao validarRetidoCompensadoIgualRendimentoPF(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento rend = bd.getBprRendimentos();
        BprJudicial jud = bd.getBprJudiciais();
        if (rend != null && jud != null) {
            // As in the greater-than rule, both sheets must be present before the aggregate is
            // built.
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
                Double vlRetidoValorIrffCompensado
                        = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend)
                        + this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
                // No pre-filter is applied here. apoioComparacaoIgual alone decides, and it
                // ignores months with zero rendimento.
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlRetidoValorIrffCompensado, bd, mes);
            }
            if (retorno.getListaRetorno() != null) {
                return retorno;
            } else {
                return null;
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarValorParcela65AnosLimite(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprIsento isen = bd.getBprIsentos();
        // This is assigned only in the two recognised-year branches. Every other year returns
        // before it is read.
        Double vlLimite;
        if (isen != null) {
            // The top-level result has four empty arguments because each item carries four: the
            // formatted limit, the receita, the NI and the month.
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "", "");

            // A DIRF whose year is ANOCALENDARIOCORRENTE_STR is held to
            // PARCELA_ISENTA_65ANOS_AC_ANTERIOR. One whose year is ANOREFERENCIAVALIDO_STR is held
            // to PARCELA_ISENTA_65ANOS_AC_ATUAL. Any other year skips the rule.
            if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR)) {
                // The ANOCALENDARIOCORRENTE_STR year is paired with the constant named for the
                // previous calendar year. The pairing is by the constant names as they stand.
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ANTERIOR;
            } else if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ATUAL;
            } else {
                // With an unrecognised year the rule passes, even when the exempt sheet holds
                // values.
                return null;
            }

            // The comparison is strictly greater, so a value equal to the limit passes. Each
            // month, with the 13th labelled DTO, yields its own item.
            if (isen.getVlRip6513() > vlLimite) {
                // The first item argument is the limit itself, formatted by
                // UtilsNumber.getDoubleFormatado, so the message shows the limit that applied for
                // that year.
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.DTO.getDescricao()));
            }
            if (isen.getVlRip65Jan() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
            }
            if (isen.getVlRip65Fev() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
            }
            if (isen.getVlRip65Mar() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
            }
            if (isen.getVlRip65Abr() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
            }
            if (isen.getVlRip65Mai() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
            }
            if (isen.getVlRip65Jun() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
            }
            if (isen.getVlRip65Jul() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
            }
            if (isen.getVlRip65Ago() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
            }
            if (isen.getVlRip65Set() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
            }
            if (isen.getVlRip65Out() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
            }
            if (isen.getVlRip65Nov() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
            // December is checked, so all thirteen VlRip65 values, the 13th included, are compared
            // with the same limit.
            if (isen.getVlRip65Dez() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, UtilsNumber.getDoubleFormatado(vlLimite), bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao()));
            }

            if (retorno.getListaRetorno() != null) {
                return retorno;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Adds one item to retorno when UtilsNumber.numeroMaior holds for the rendimento and the
     * compared value, passed in that order. Every caller relies on this argument order.
     */
    private void apoioComparacaoMaior(Mensagens.EMensagem mensagem, EAtributo atributo, RetornoRegraValidacao retorno, Double vlRend, Double vlDeducao, BeneficiarioProcesso bd, EMesesDirf mes) {
        // The rendimento is always the first argument and the compared value the second. Every
        // rule in this class that calls this method keeps that order.
        if (UtilsNumber.numeroMaior(vlRend, vlDeducao)) {
            // The item arguments are the receita, the formatted NI and the month description.
            // Nothing is added when the test fails.
            RetornoRegraValidacao erro = new RetornoRegraValidacao(mensagem, atributo,
                    bd.getCodigoReceita().getCodReceita(),
                    UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()),
                    mes.getDescricao());
            // The item is added to the shared aggregate. This method returns nothing, and callers
            // read the outcome from retorno's item list.
            retorno.addItemListaRetorno(erro);
        }
    }

    /**
     * Shared by the equality rules. It adds one item with the receita, the formatted NI and the
     * month when the two values match and the rendimento is positive.
     */
    private void apoioComparacaoIgual(Mensagens.EMensagem mensagem, EAtributo atributo, RetornoRegraValidacao retorno, Double vlRend, Double vlDeducao, BeneficiarioProcesso bd, EMesesDirf mes) {
        // Equal values are reported only when the rendimento is positive, so a month where both
        // are zero passes.
        if ((UtilsNumber.numerosIguais(vlDeducao, vlRend)) && (vlRend > 0)) {
            // The item arguments are in the same order as in apoioComparacaoMaior, so both helpers
            // fill the message placeholders alike.
            RetornoRegraValidacao erro = new RetornoRegraValidacao(mensagem, atributo,
                    bd.getCodigoReceita().getCodReceita(),
                    UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()),
                    mes.getDescricao());
            retorno.addItemListaRetorno(erro);
        }
    }

    /**
     * Compares annual totals of the taxable sheet for PJ beneficiaries. It returns a single
     * result, with no month items, when the total retido exceeds the total rendimento.
     */
    public RetornoRegraValidacao validarValorAnualRetidoMaioRendimento(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento br = bd.getBprRendimentos();
        
        // Receita 6800 is excluded, and only PJ beneficiaries are checked. The totals cover the
        // twelve months plus the 13th.
        if (br != null && !bd.getCodigoReceita().getCodReceita().equals("6800")) {
            // The type test sits inside the sheet and receita guard, so a PF beneficiary passes
            // without any totals being computed.
            if (bd.getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) {
                // The getters are called directly rather than through valorMes, so TOTAL and the
                // reflective lookup play no part here.
                Double vlTotalRendimento = br.getVlRendimeJan() + br.getVlRendimeFev() + br.getVlRendimeMar()
                        + br.getVlRendimeAbr() + br.getVlRendimeMai() + br.getVlRendimeJun()
                        + br.getVlRendimeJul() + br.getVlRendimeAgo() + br.getVlRendimeSet()
                        + br.getVlRendimeOut() + br.getVlRendimeNov() + br.getVlRendimeDez()
                        + br.getVlRendime13();

                Double vlTotalRetido = br.getVlRetidoJan() + br.getVlRetidoFev() + br.getVlRetidoMar()
                        + br.getVlRetidoAbr() + br.getVlRetidoMai() + br.getVlRetidoJun()
                        + br.getVlRetidoJul() + br.getVlRetidoAgo() + br.getVlRetidoSet()
                        + br.getVlRetidoOut() + br.getVlRetidoNov() + br.getVlRetidoDez()
                        + br.getVlRetido13();

                // This is one annual comparison, not one per month. Example: rendimento 1000 over
                // the year and retido 1200 give a single result.
                if (vlTotalRetido > vlTotalRendimento) {
                    // The result carries the receita and the formatted NI only, because the
                    // comparison covers the whole year.
                    return new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()));
                }
            }

        }
        return null;
    }

    /**
     * Checks, month by month on both sheets, that a positive dependentes deduction is a multiple
     * of VALOR_INDICADO_DEDUCAO_DEPENDENTE.
     */
    public RetornoRegraValidacao validarValorMultiploDependente(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento bdeRendimento = bd.getBprRendimentos();
        BprJudicial bdeJudicial = bd.getBprJudiciais();
        // Four blank placeholders match the four arguments each item carries: the constant's text,
        // the receita, the NI and the month.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "", "");
        Double valor;
        // The boxed zero is unboxed in the comparisons below, so they test whether the value is
        // positive.
        Double valorZero = new Double(0);

        if (bdeRendimento != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                // The value comes from getValorDeducaoFichaRendimentosTributaveisProcesso, which
                // is defined in the superclass chain rather than here, for the DEDUCAO_DEPENDENTES
                // field.
                valor = this.getValorDeducaoFichaRendimentosTributaveisProcesso(mes, bdeRendimento, ECamposRendimentos.DEDUCAO_DEPENDENTES);
                // Only positive dependentes deductions must be multiples of
                // VALOR_INDICADO_DEDUCAO_DEPENDENTE. Months with zero are skipped.
                if (valor > valorZero) {
                    // Whether a value counts as a multiple of the constant is decided entirely by
                    // Utils.multiploDeducao.
                    if (!Utils.multiploDeducao(valor, Constantes.VALOR_INDICADO_DEDUCAO_DEPENDENTE)) {
                        // The amount shown in the message is VALOR_INDICADO_DEDUCAO_DEPENDENTE_STRING.
                        // Changing VALOR_INDICADO_DEDUCAO_DEPENDENTE does not change this text, so the
                        // two must be kept in step.
                        retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, Constantes.VALOR_INDICADO_DEDUCAO_DEPENDENTE_STRING, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao()));
                    }
                }
            }
        }

        if (bdeJudicial != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                // The judicial sheet is read through the superclass helper with
                // TRIBUTACAO_DEPENDENTES. The positive-value and multiple tests are the same as
                // for the taxable sheet.
                valor = this.getValorDeducaoFichaTributacaoComExigibilidadeSuspensaProcesso(mes, bdeJudicial, ECamposTributacao.TRIBUTACAO_DEPENDENTES);
                if (valor > valorZero) {
                    if (!Utils.multiploDeducao(valor, Constantes.VALOR_INDICADO_DEDUCAO_DEPENDENTE)) {
                        // Judicial-sheet items carry MSG311_JUD_VPE instead of this rule's
                        // message.
                        retorno.addItemListaRetorno(new RetornoRegraValidacao(Mensagens.EMensagem.MSG311_JUD_VPE, atributo, Constantes.VALOR_INDICADO_DEDUCAO_DEPENDENTE_STRING, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao()));
                    }
                }
            }
        }

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Checks, month by month on both sheets, that the desconto simplificado does not exceed
     * VALOR_DESCONTO_SIMPLIFICADO_MENSAL.
     */
    public RetornoRegraValidacao validarValorDescontoSimplificadoMensal(EAtributo atributo) {
        BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
        BprRendimento bdeRendimento = bd.getBprRendimentos();
        BprJudicial bdeJudicial = bd.getBprJudiciais();
        // The four blank placeholders match the four arguments of each item, as in
        // validarValorMultiploDependente.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "", "");
        Double valor;

        if (bdeRendimento != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                // The desconto simplificado is read through the same superclass helper as the
                // dependentes value, with DEDUCAO_DESCONTO_SIMPLIFICADO.
                valor = this.getValorDeducaoFichaRendimentosTributaveisProcesso(mes, bdeRendimento, ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO);
                // Double.compare greater than zero is strict, so a value equal to
                // VALOR_DESCONTO_SIMPLIFICADO_MENSAL passes. NaN compares greater than every
                // value, so a NaN would be reported. The amount in the message,
                // VALOR_DESCONTO_SIMPLIFICADO_MENSAL_STRING, does not follow the constant.
                if (Double.compare(valor, Constantes.VALOR_DESCONTO_SIMPLIFICADO_MENSAL) > 0) {
                    // Items from the taxable sheet carry this rule's own message, with the
                    // constant's text, the receita, the NI and the month.
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, Constantes.VALOR_DESCONTO_SIMPLIFICADO_MENSAL_STRING, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao()));
                }
            }
        }

        if (bdeJudicial != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                // The judicial value is read with TRIBUTACAO_DESCONTO_SIMPLIFICADO and compared
                // with the same limit.
                valor = this.getValorDeducaoFichaTributacaoComExigibilidadeSuspensaProcesso(mes, bdeJudicial, ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO);
                if (Double.compare(valor, Constantes.VALOR_DESCONTO_SIMPLIFICADO_MENSAL) > 0) {
                    // Judicial-sheet items carry MSG312_JUD_VPE instead of this rule's message.
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(Mensagens.EMensagem.MSG312_JUD_VPE, atributo, Constantes.VALOR_DESCONTO_SIMPLIFICADO_MENSAL_STRING, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao()));
                }
            }
        }

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Reports a declarant whose indicator is not 'N', whose receita code is in the RIMOG list, and
     * whose molestia values sum to exactly zero.
     */
    public RetornoRegraValidacao validarMolestiaGraveZeradaTodosMeses(EAtributo atributo) {
        // Only the indicator 'N' skips this rule. Any other indicator continues, unlike the 'S'
        // test used by the laudo and molestia deduction rules.
        if (getEntidade().getInMolestia().equals("N".charAt(0))) {
            return null;
        }

        Set<String> lista = null;
        // ListaCodigosHelper is referenced without an import, so it is in this package. contains
        // is called on the result directly, so the helper must not return null.
        lista = ListaCodigosHelper.getListaCodigosRIMOGDeclarante();
        // Only receita codes in the helper's list are checked. The thirteen molestia values, 13th
        // included, are summed, and a total of exactly zero is reported.
        if (lista.contains(getEntidade().getCodigoReceita().getCodReceita())) {
            // The cast happens only once the receita is known to be in the list, so entities
            // outside the list never reach it.
            BeneficiarioProcesso bd = (BeneficiarioProcesso) getEntidade();
            BprRendimento rend = bd.getBprRendimentos();
            // A declarant without the taxable sheet has a molestia total of zero.
            double valorMolestia = rend == null ? 0.0 : rend.getVlMolestiaJan() + rend.getVlMolestiaFev()
                    + rend.getVlMolestiaMar() + rend.getVlMolestiaAbr() + rend.getVlMolestiaMai()
                    + rend.getVlMolestiaJun() + rend.getVlMolestiaJul() + rend.getVlMolestiaAgo()
                    + rend.getVlMolestiaSet() + rend.getVlMolestiaOut() + rend.getVlMolestiaNov()
                    + rend.getVlMolestiaDez() + rend.getVlMolestia13();
            // The test is exact equality on a double sum. Example: Jan 500 and Fev -500 cancel to
            // 0.0, so such a declarant is reported too.
            if (valorMolestia == 0.0) {
                // The single argument is the formatted NI. The receita and the month are not part
                // of this message.
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
            }
            // A nonzero total passes even when the indicator is neither 'S' nor 'N'.
            return null;
        }
        return (null);
    }

    /*
     * Monthly values of the processo sheets, read the same way as the Validador methods of the
     * same name read the declarant sheets (BdeRendimento and BdeJudicial). The processo sheets
     * have the same getters, named getVl<campo><Mes> with the suffix 13 for the thirteenth.
     */

    public Double getValorDeducoesFichaRendimentosTributaveis(EMesesDirf mes, BprRendimento rend) {
        // Example: for JAN this reads getVlDeducaoPoJan, getVlDeducaoPpJan, getVlDeducaoDpJan and
        // getVlDeducaoPaJan and adds them. For TOTAL it returns 0.
        return valorMes(rend, "VlDeducaoPo", mes) + valorMes(rend, "VlDeducaoPp", mes) + valorMes(rend, "VlDeducaoDp", mes)
                + valorMes(rend, "VlDeducaoPa", mes);
    }

    /**
     * The judicial sheet has the same four deduction getters as the taxable one, so this sum is
     * built the same way.
     */
    public Double getValorDeducoesFichaTributacaoComExigibilidadeSuspensa(EMesesDirf mes, BprJudicial jud) {
        return valorMes(jud, "VlDeducaoPo", mes) + valorMes(jud, "VlDeducaoPp", mes) + valorMes(jud, "VlDeducaoDp", mes)
                + valorMes(jud, "VlDeducaoPa", mes);
    }

    /**
     * The compensated IRRF for a month is the previous-year amount plus the current-year amount.
     * Example: 400 and 600 give 1000.
     */
    public Double getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(EMesesDirf mes, BprJudicial jud) {
        return valorMes(jud, "VlAnoanterior", mes) + valorMes(jud, "VlAnoatual", mes);
    }

    /**
     * The month's VlRetido from the taxable sheet. Callers add it to deductions or compensated
     * IRRF as each rule needs.
     */
    public Double getValorImpostoReditoFichaRendimentosTributaveis(EMesesDirf mes, BprRendimento rend) {
        return valorMes(rend, "VlRetido", mes);
    }

    /**
     * The month's VlRendime from the taxable sheet. This is the base value every retido and
     * deduction comparison is measured against.
     */
    public Double getValorRendimentosTributaveisFichaRendimentosTributaveis(EMesesDirf mes, BprRendimento rend) {
        return valorMes(rend, "VlRendime", mes);
    }

    /**
     * The month's VlRendime from the judicial sheet. It is used by the 100000 monthly limit.
     */
    public Double getValorRendimentosTributaveisFichaTributacaoComExigibilidadeSuspensa(EMesesDirf mes, BprJudicial jud) {
        return valorMes(jud, "VlRendime", mes);
    }

    /**
     * The month's VlDeposito from the judicial sheet, read like the other monthly values.
     */
    public Double getValorDepositoJudicialFichaTributacaoComExigibilidadeSuspensa(EMesesDirf mes, BprJudicial jud) {
        return valorMes(jud, "VlDeposito", mes);
    }

    /**
     * Both sheets are required: valorMes calls getClass on the sheet, so a null rend or jud throws
     * NullPointerException.
     */
    public Double getValorTotalDeducoesImpostoRetidoIRRF(EMesesDirf mes, BprRendimento rend, BprJudicial jud) {
        return getValorDeducoesFichaRendimentosTributaveis(mes, rend)
                + getValorImpostoReditoFichaRendimentosTributaveis(mes, rend)
                + getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
    }

    /**
     * Reads getVl<campo><Mes> (Jan ... Dez, or 13 for DTO) from the sheet. A null value reads as 0.
     */
    private static double valorMes(Object tabela, String campo, EMesesDirf mes) {
        // The total row is not a stored value: like the Validador switches, it reads as 0.
        if (mes == EMesesDirf.TOTAL) {
            // TOTAL returns before any reflection, so no getter with a TOTAL suffix is ever looked
            // up.
            return 0;
        }
        // The enum name is turned into title case. Example: JAN gives "Jan", so campo "VlRetido"
        // gives getVlRetidoJan. DTO gives "13", as in getVlRetido13.
        String sufixo = (mes == EMesesDirf.DTO) ? "13" : mes.name().charAt(0) + mes.name().substring(1).toLowerCase();
        try {
            // getMethod finds only public, no-argument getters, and it includes inherited ones. A
            // null tabela throws NullPointerException here, outside the catch.
            Method getter = tabela.getClass().getMethod("get" + campo + sufixo);
            // A primitive double return arrives boxed as Double, so primitive and boxed getters
            // are read alike.
            Object valor = getter.invoke(tabela);
            // A null boxed value reads as 0. A getter that returns something other than a Number
            // throws ClassCastException, which this catch does not cover.
            return (valor == null) ? 0 : ((Number) valor).doubleValue();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible getter becomes an unchecked exception whose text names the
            // getter suffix and the sheet class, for example VlRetidoJan on BprRendimento.
            throw new IllegalStateException("Campo " + campo + sufixo + " inexistente em " + tabela.getClass().getSimpleName(), e);
        }
    }

}
