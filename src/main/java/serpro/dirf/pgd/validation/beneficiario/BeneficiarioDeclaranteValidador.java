/*
 * Validation rules for a declarant beneficiary. Each public method reads the entity through
 * getEntidade(), applies one check and returns a RetornoRegraValidacao, or null when nothing is
 * found. Most rules cast the entity to BeneficiarioDeclarante and read its taxable
 * (BdeRendimento), judicial (BdeJudicial) and exempt (BdeIsento) sheets, which may each be absent,
 * month by month. Monthly findings become items of one aggregate result, which is returned only
 * when its item list is non-null. Year-dependent rules read the open declaration's calendar year
 * through DirfsBC.getDirfAberta(), and monthly sums come from inherited helpers.
 */
package serpro.dirf.pgd.validation.beneficiario;

import java.util.Calendar;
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
import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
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
import serpro.dirf.pgd.validation.ValidadorUtils;

/**
 * Declared abstract. The rules rely on members of BeneficiarioValidador: getEntidade,
 * getEMensagem, isVPE, verificarValorExcedeMaximo and the getValor... monthly sums. The entity and
 * the current message must therefore be set on the instance before any rule runs. Most rules cast
 * the entity to BeneficiarioDeclarante without testing its type, so calling them for another
 * IBeneficiario throws ClassCastException. The message passed to each result is the rule's own,
 * except for the judicial variants that name a specific Mensagens.EMensagem.
 */
public abstract class BeneficiarioDeclaranteValidador extends BeneficiarioValidador {

    /**
     * Maps the code from valoresZerados to a result. "1" means no sheet, or sheets whose every
     * value is zero or null, and gives a finding with the message's own severity. "2" means only
     * exempt values and gives the same finding at AVISO. "3" returns null. Example: a declarant
     * whose only non-zero value is VlAnualLucdiv on the exempt sheet gets "2", so the outcome is a
     * warning rather than the default level. Receita code and formatted NI fill the message in
     * both cases.
     */
    public RetornoRegraValidacao validarValoresZeradosNosDozeMeses(EAtributo atributo) {
        String result = this.valoresZerados((BeneficiarioDeclarante) getEntidade());
        if (result.equals("1")) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo, ((BeneficiarioDeclarante) getEntidade()).getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(((BeneficiarioDeclarante) getEntidade()).getPessoa().getNumeroDocumento()));
        } else if (result.equals("2")) {
            RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo, ((BeneficiarioDeclarante) getEntidade()).getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(((BeneficiarioDeclarante) getEntidade()).getPessoa().getNumeroDocumento()));
            // Severity is changed after construction, so the "1" branch keeps whatever level the
            // constructor assigns from the message.
            ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Checks the monetary fields of all three sheets against their maxima through the inherited
     * verificarValorExcedeMaximo, which receives the shared retorno and may append items to it.
     * The order is taxable sheet, then judicial, then exempt, and items appear in that order.
     * Indicators for complementary pension and alimony decide whether per-entry values or single
     * unidentified totals are checked. The result is retorno when its list has at least one item,
     * otherwise null.
     */
    public RetornoRegraValidacao validarCampoValorExcedente(EAtributo atributo) {
        // retorno is built before the type test because its message type decides whether any check
        // runs at all.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
        IBeneficiario beneficiario = getEntidade();
        // Only a message of type ETipoMsg.VPE on a BeneficiarioDeclarante enters the checks. Any
        // other type, or another kind of beneficiary, leaves retorno without items, so the method
        // returns null.
        if (retorno.getEMensagem().getTipoMsg().equals(ETipoMsg.VPE) && beneficiario instanceof BeneficiarioDeclarante) {
            BeneficiarioDeclarante bd = (BeneficiarioDeclarante) beneficiario;

            // Fixed taxable-sheet fields, checked whatever the indicators say. Each call passes
            // the sheet object together with the matching business component from
            // SingletonBCFactory.
            ICamposDirf camposRendimentos[] = {ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL,
                ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL,
                ECamposRendimentos.DEDUCAO_DEPENDENTES,
                ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO,
                ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA,
                ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO};
            // The same retorno goes to every call, so findings from every field accumulate in one
            // result, in array order.
            for (ICamposDirf campo : camposRendimentos) {
                super.verificarValorExcedeMaximo(bd, campo, bd.getBdeRendimentos(), SingletonBCFactory.getBdeRendimentoBC(), retorno);
            }

            // When the indicator equals EIndicadorPA.SIM.toChar(), the contribuinte, patronal and
            // complementar values of each PpValores entry are checked. Otherwise the four
            // unidentified totals stored on the sheet itself are checked.
            if (bd.getInPrevidenciaComplementar().equals(EIndicadorPA.SIM.toChar())) {
                if (bd.getBdeRendimentos() != null) {
                    // The for-each reads getPpValores() directly, so that list must be non-null
                    // whenever the sheet exists. An empty list checks nothing.
                    for (PpValores ppValores : bd.getBdeRendimentos().getPpValores()) {
                        super.verificarValorExcedeMaximo(bd, ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE, ppValores, SingletonBCFactory.getPpValoresBC(), retorno);
                        super.verificarValorExcedeMaximo(bd, ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL, ppValores, SingletonBCFactory.getPpValoresBC(), retorno);
                        super.verificarValorExcedeMaximo(bd, ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, ppValores, SingletonBCFactory.getPpValoresBC(), retorno);
                    }
                }
            } else {
                ICamposDirf camposPrevidencia[] = {ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA,
                    ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI,
                    ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR,
                    ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO};
                for (ICamposDirf campo : camposPrevidencia) {
                    super.verificarValorExcedeMaximo(bd, campo, bd.getBdeRendimentos(), SingletonBCFactory.getBdeRendimentoBC(), retorno);
                }
            }

            // Alimony follows the same split: DEDUCAO_PENSAO_ALIMENTICIA for each PaDependentes
            // entry when the indicator is SIM, or the single
            // DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO field otherwise.
            if (bd.getInPensaoAlimenticia().equals(EIndicadorPA.SIM.toChar())) {
                if (bd.getBdeRendimentos() != null) {
                    for (PaDependentes paDependentes : bd.getBdeRendimentos().getPaDependentes()) {
                        super.verificarValorExcedeMaximo(bd, ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA, paDependentes, SingletonBCFactory.getPaDependentesBC(), retorno);
                    }
                }
            } else {
                // Passes the sheet object itself rather than a list entry, because the
                // unidentified alimony value is one field of the sheet.
                super.verificarValorExcedeMaximo(bd, ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO, bd.getBdeRendimentos(), SingletonBCFactory.getBdeRendimentoBC(), retorno);
            }

            // The judicial sheet mixes compensation fields (ECamposCompensacao) with tributação
            // fields. All of them are read from bd.getBdeJudiciais() with the judicial business
            // component.
            ICamposDirf camposJudiciais[] = {ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO,
                ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES,
                ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL,
                ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL,
                ECamposTributacao.TRIBUTACAO_DEPENDENTES,
                ECamposTributacao.TRIBUTACAO_IRRF,
                ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL,
                ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO};
            for (ICamposDirf campo : camposJudiciais) {
                super.verificarValorExcedeMaximo(bd, campo, bd.getBdeJudiciais(), SingletonBCFactory.getBdeJudicialBC(), retorno);
            }

            // Same indicator-driven split as for the taxable sheet, now over the judicial sheet's
            // PpValores entries or its unidentified totals. The same three PpValores field
            // constants and the same business component are reused.
            if (bd.getInPrevidenciaComplementar().equals(EIndicadorPA.SIM.toChar())) {
                if (bd.getBdeJudiciais() != null) {
                    for (PpValores ppValores : bd.getBdeJudiciais().getPpValores()) {
                        super.verificarValorExcedeMaximo(bd, ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE, ppValores, SingletonBCFactory.getPpValoresBC(), retorno);
                        super.verificarValorExcedeMaximo(bd, ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL, ppValores, SingletonBCFactory.getPpValoresBC(), retorno);
                        super.verificarValorExcedeMaximo(bd, ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, ppValores, SingletonBCFactory.getPpValoresBC(), retorno);
                    }
                }
            } else {
                ICamposDirf camposPrevidencia[] = {ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_PREVIDENCIA_PRIVADA,
                    ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FAPI,
                    ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR,
                    ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_SERVIDOR_PUBLICO};
                for (ICamposDirf campo : camposPrevidencia) {
                    super.verificarValorExcedeMaximo(bd, campo, bd.getBdeJudiciais(), SingletonBCFactory.getBdeJudicialBC(), retorno);
                }
            }

            // Judicial alimony uses the TRIBUTACAO_ variants of the alimony fields, either per
            // dependant or as one unidentified value.
            if (bd.getInPensaoAlimenticia().equals(EIndicadorPA.SIM.toChar())) {
                if (bd.getBdeJudiciais() != null) {
                    for (PaDependentes paDependentes : bd.getBdeJudiciais().getPaDependentes()) {
                        super.verificarValorExcedeMaximo(bd, ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA, paDependentes, SingletonBCFactory.getPaDependentesBC(), retorno);
                    }
                }
            } else {
                super.verificarValorExcedeMaximo(bd, ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO, bd.getBdeJudiciais(), SingletonBCFactory.getBdeJudicialBC(), retorno);
            }

            // Monthly exempt fields go through the generic helper. The four annual exempt amounts
            // below are instead compared directly with a literal ceiling.
            ICamposDirf camposIsentos[] = {ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO,
                ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV,
                ECamposIsencao.ISENCAO_ABONO_PECUNIARIO,
                ECamposIsencao.ISENCAO_BOLSA_ESTUDO_MEDICO,
                ECamposIsencao.ISENCAO_COMPLEMENTACAO_APOSENTADORIA,
                ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA,
                ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO};
            for (ICamposDirf campo : camposIsentos) {
                super.verificarValorExcedeMaximo(bd, campo, bd.getBdeIsentos(), SingletonBCFactory.getBdeIsentoBC(), retorno);
            }

            // Each annual amount is a nullable Double, and a null is skipped. A value strictly
            // above 99999999999.99 adds an item whose text is the receita code, the formatted NI
            // and the field description stripped of HTML tags, joined by single spaces. Example:
            // VlAnualOutro of 100000000000.00 adds one item naming ISENCAO_OUTROS, while
            // 99999999999.99 itself passes.
            if (bd.getBdeIsentos() != null) {
                if (bd.getBdeIsentos().getVlAnualLucdiv() != null && bd.getBdeIsentos().getVlAnualLucdiv() > 99999999999.99) {
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS.getDescription()).trim();
                    // The item is built from retorno's own message and attribute with one
                    // preformatted string, instead of going through verificarValorExcedeMaximo.
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }
                if (bd.getBdeIsentos().getVlAnualTitsoc() != null && bd.getBdeIsentos().getVlAnualTitsoc() > 99999999999.99) {
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA.getDescription()).trim();
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }
                if (bd.getBdeIsentos().getVlAnualOutro() != null && bd.getBdeIsentos().getVlAnualOutro() > 99999999999.99) {
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_OUTROS.getDescription()).trim();
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }
                if (bd.getBdeIsentos() != null && bd.getBdeIsentos().getVlAnualSemRetencaoIrFonte() != null && bd.getBdeIsentos().getVlAnualSemRetencaoIrFonte() > 99999999999.99) {
                    String msg = beneficiario.getCodigoReceita().getCodReceita()
                            + " " + UtilitariosString.formatarNi(beneficiario.getPessoa().getNumeroDocumento())
                            + " " + UtilitariosString.removerTagsHtml(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE.getDescription()).trim();
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), msg));
                }

            }
        }
        // An empty list counts the same as a null one here, so this rule never returns a retorno
        // with zero items.
        if (retorno.getListaRetorno() != null && !retorno.getListaRetorno().isEmpty()) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Reports when the molestia indicator equals 'S' and the laudo date is missing, that is null
     * or empty after UtilitariosString.retiraMascara. Any other indicator returns null without
     * looking at the date. Only the formatted NI is passed to the message, and the cast requires a
     * BeneficiarioDeclarante.
     */
    public RetornoRegraValidacao validarDataLaudoNaoInformada(EAtributo atributo) {
        // 'S' is boxed to a Character, so a match needs getInMolestia() to return an equal
        // Character. A null indicator throws NullPointerException.
        if (getEntidade().getInMolestia().equals("S".charAt(0))) {
            if (getEntidade().getDataLaudo() == null || UtilitariosString.retiraMascara(getEntidade().getDataLaudo()).isEmpty()) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formatarNi(((BeneficiarioDeclarante) getEntidade()).getPessoa().getNumeroDocumento()));
            }
        }
        return null;
    }

    /**
     * Flags molestia amounts declared in months before the laudo's month, for a laudo dated in the
     * open declaration's calendar year or later. Each month from January to November whose value
     * is positive and whose number is below mesLaudo adds an item naming the month. December and
     * the 13th value are never compared, because mesLaudo cannot exceed 12. Example: a laudo in
     * April (mesLaudo 4) with VlMolestiaFev 500 and VlMolestiaMai 300 reports only February.
     */
    public RetornoRegraValidacao validarValorAnteriorDataLaudo(EAtributo atributo) {
        // Integer.parseInt throws NumberFormatException if the year is not a plain number. This
        // runs before any other step, so the rule needs an open declaration with a numeric year.
        int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        // Aggregate with three empty placeholders. The items added below carry the receita code,
        // NI and month.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "");

        // Zero also means no usable date: a null laudo, or one that is empty after retiraMascara,
        // skips the parsing and leaves the month comparisons skipped.
        int mesLaudo = 0;
        int anoLaudo = 0;
        if ((bd.getDataLaudo() != null) && !UtilitariosString.retiraMascara(bd.getDataLaudo()).equals("")) {
            try {
                Calendar calendar = Calendar.getInstance();
                // Any exception from UtilsData.strToDate, a parse failure included, lands in the
                // catch below.
                calendar.setTime(UtilsData.strToDate(bd.getDataLaudo()));
                // Calendar.MONTH is zero-based, so the +1 gives 1 for January through 12 for
                // December. The Calendar uses the default time zone and locale.
                mesLaudo = calendar.get(Calendar.MONTH) + 1;
                anoLaudo = calendar.get(Calendar.YEAR);
                // Only a laudo from an earlier year ends the rule early with null. A laudo from a
                // later year falls through and is still compared by month number alone.
                if (anoLaudo < anoCalendario) {
                    return null;
                }
            } catch (Exception e) {
                //Data inválida: nenhum mês é verificado
                mesLaudo = 0;
            }

        }
        // Needs both a taxable sheet and a parsed month. mesLaudo 1 (January) passes this guard,
        // but no condition below can then hold.
        if (rend != null && mesLaudo > 0) {
            // Month n is flagged only when mesLaudo > n, so an amount in the laudo's own month
            // passes.
            if (rend.getVlMolestiaJan() > 0 && mesLaudo > 1) {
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
            if (rend.getVlMolestiaNov() > 0 && mesLaudo > 11) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
        }
        // Only a null item list means no finding here. An empty list would still be returned,
        // unlike in validarCampoValorExcedente.
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }

    }

    /**
     * Same month-before-laudo rule as validarValorAnteriorDataLaudo, applied to the exempt sheet's
     * VlResgPrevMolestia amounts. Laudo parsing, the early null for an earlier year and the
     * exclusion of December and the 13th value work the same way. Example: a laudo in July
     * (mesLaudo 7) with VlResgPrevMolestiaJun 1000 reports June, while the same amount in July
     * does not.
     */
    public RetornoRegraValidacao validarValorResgatePrevAnteriorDataLaudo(EAtributo atributo) {
        // Parsed before the laudo is examined, so a non-numeric year throws NumberFormatException
        // even for a declarant without a laudo.
        int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeIsento isentos = bd.getBdeIsentos();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "");

        int mesLaudo = 0;
        int anoLaudo = 0;
        if ((bd.getDataLaudo() != null) && !UtilitariosString.retiraMascara(bd.getDataLaudo()).equals("")) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(UtilsData.strToDate(bd.getDataLaudo()));
                mesLaudo = calendar.get(Calendar.MONTH) + 1;
                anoLaudo = calendar.get(Calendar.YEAR);
                if (anoLaudo < anoCalendario) {
                    return null;
                }
            } catch (Exception e) {
                //Data inválida: nenhum mês é verificado
                mesLaudo = 0;
            }

        }
        // The exempt sheet may be absent. In that case nothing is compared, even with a valid
        // laudo.
        if (isentos != null && mesLaudo > 0) {
            // Strict test again: January is flagged for any laudo from February onward.
            if (isentos.getVlResgPrevMolestiaJan() > 0 && mesLaudo > 1) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
            }

            if (isentos.getVlResgPrevMolestiaFev() > 0 && mesLaudo > 2) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaMar() > 0 && mesLaudo > 3) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaAbr() > 0 && mesLaudo > 4) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaMai() > 0 && mesLaudo > 5) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaJun() > 0 && mesLaudo > 6) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaJul() > 0 && mesLaudo > 7) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaAgo() > 0 && mesLaudo > 8) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaSet() > 0 && mesLaudo > 9) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaOut() > 0 && mesLaudo > 10) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
            }
            if (isentos.getVlResgPrevMolestiaNov() > 0 && mesLaudo > 11) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
        }
        // As in the other monthly rules, only a null item list means no finding.
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    // "1": nenhum valor informado; "2": apenas rendimentos isentos informados; "3": há valores tributáveis ou judiciais
    private String valoresZerados(BeneficiarioDeclarante bd) {
        // Checks run in a fixed order, taxable then judicial then exempt, and the first sheet
        // holding any non-zero value decides. A taxable or judicial value gives "3" even if exempt
        // values also exist. Example: taxable sheet all zero, judicial sheet null and VlBolsaMar
        // 200 on the exempt sheet gives "2". Adding VlRetidoJan 50 on the taxable sheet makes the
        // result "3".
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeIsento isen = bd.getBdeIsentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        // With no sheet at all, "1" comes back before any getter is touched.
        if (rend == null && isen == null && jud == null) {
            return "1";
        }
        // Thirteen values per group, the 13th and then January to December, across the Dp, Pa, Po
        // and Pp deductions, molestia, rendimento, retido and desconto simplificado. The test is
        // != 0, so a negative value also counts as informed.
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

            return "3";
        }
        // The judicial test adds the Anoanterior, Anoatual, depósito and VlImpostoRetido groups to
        // the groups read on the taxable sheet. Any non-zero value returns "3".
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
            return "3";
        }

        // Reads the monthly exempt groups plus the four nullable annual amounts. Each annual
        // Double is null-checked before unboxing, because comparing a null Double with 0 throws
        // NullPointerException.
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
            return "2";
        }

        // Reached when sheets exist but every value read is zero, or the annual amounts are null.
        // The result is the same "1" as having no sheet.
        return "1";
    }

    //Soma dos campos de rendimentos tributáveis menor ou igual a 100000
    public RetornoRegraValidacao validarValorRendTribMaior100000(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        Double valorLimite = 100000.00;

        if (rend != null) {
            // EMesesDirf.values() fixes both which periods are checked and the order of the items.
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double valorRendimento = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
                if (valorRendimento > valorLimite) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo,
                            bd.getCodigoReceita().getCodReceita(),
                            UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()),
                            mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        }
        // The judicial sheet is checked independently of the taxable one, so one month can yield
        // two items, one per sheet.
        if (jud != null) {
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
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        Double vlComp = 20000.00;
        if (rend != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double soma = this.getValorDeducoesFichaRendimentosTributaveis(mes, rend);
                if (soma > vlComp) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        }
        if (jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double soma = this.getValorDeducoesFichaTributacaoComExigibilidadeSuspensa(mes, jud);
                if (soma > vlComp) {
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
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        Double vlComp = 20000.00;

        if (rend != null && jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double soma = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend) + this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
                // This branch delegates to UtilsNumber.numeroMaior with the limit first, the same
                // argument order apoioComparacaoMaior uses for rendimento and deduction. The
                // single-sheet branches use a plain > against the limit instead.
                if (UtilsNumber.numeroMaior(vlComp, soma)) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        } else if (rend != null) {
            // Reached only when the judicial sheet is absent. Because the test is strict, exactly
            // 20000.00 passes.
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double soma = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
                if (soma > vlComp) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
                    retorno.addItemListaRetorno(erro);
                }
            }
        } else if (jud != null) {
            // Reached only when the taxable sheet is absent, so only compensated IRRF is tested.
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double soma = this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
                if (soma > vlComp) {
                    RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao());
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

    /**
     * Applies only to receita code "5706". The thirteen retained amounts of the taxable sheet are
     * summed, and a total of 10 or less is reported with the formatted NI as its only argument.
     * Example: retained 4 in March and 6 in the 13th sum to 10 and are reported, while 10.01
     * passes. The sheet is read without a null guard, so under this code the declarant must have a
     * taxable sheet. Other codes return null at once.
     */
    public RetornoRegraValidacao validarValorAnualIRRFMenor10(EAtributo atributo) {
        if (getEntidade().getCodigoReceita().getCodReceita().equals("5706")) {
            BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
            BdeRendimento rend = bd.getBdeRendimentos();
            Double valor = rend.getVlRetidoJan()
                    + rend.getVlRetidoFev()
                    + rend.getVlRetidoMar()
                    + rend.getVlRetidoAbr()
                    + rend.getVlRetidoMai()
                    + rend.getVlRetidoJun()
                    + rend.getVlRetidoJul()
                    + rend.getVlRetidoAgo()
                    + rend.getVlRetidoSet()
                    + rend.getVlRetidoOut()
                    + rend.getVlRetidoNov()
                    + rend.getVlRetidoDez()
                    + rend.getVlRetido13();
            if (valor <= 10) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
            }
        }
        return null;
    }

    /**
     * Returns null unless the molestia indicator equals 'S', and a null indicator throws. For each
     * period, the molestia amount and the summed deductions go to UtilsNumber.numeroMaior in that
     * order, and each match adds an item naming the period. Without a taxable sheet no item is
     * added.
     */
    public RetornoRegraValidacao validarDeducaoMaiorMolestia(EAtributo atributo) {
        if (!getEntidade().getInMolestia().equals("S".charAt(0))) {
            return null;
        }
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");

        if (rend != null) {
            // The month's deduction total is Pp plus Pa plus Po plus Dp. Example: Pp 100, Pa 50,
            // Po 200 and Dp 30 give 380, which is compared with the molestia value of the same
            // month. The 13th is labelled DTO, and all twelve months are checked, December
            // included.
            double totalDeducoesMensal = rend.getVlDeducaoPp13() + rend.getVlDeducaoPa13() + rend.getVlDeducaoPo13() + rend.getVlDeducaoDp13();
            // The 13th value is compared before January, so its item, labelled DTO, comes first.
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

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * For each month on the taxable sheet, deductions plus retained tax are compared with the
     * taxable rendimento through apoioComparacaoMaior. Example: rendimento 3000, deductions 1800
     * and retained 1500 give 3300, which is handed to the helper together with 3000. Without a
     * taxable sheet the result is null.
     */
    public RetornoRegraValidacao validarDeducaoMaiorTributavel(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (rend != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);

                Double vlDeducao
                        = this.getValorDeducoesFichaRendimentosTributaveis(mes, rend)
                        + this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);

                // The > 0 guard skips months with nothing deducted or retained, and negative
                // totals are skipped too.
                if (vlDeducao > 0) {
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
     * Same totals as validarDeducaoMaiorTributavel, handed to apoioComparacaoIgual, which also
     * requires a positive rendimento. Example: rendimento 2000 with deductions 1500 and retained
     * 500 totals 2000 and is reported when numerosIguais accepts the pair.
     */
    public RetornoRegraValidacao validarDeducaoIgualTributavel(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (rend != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);

                Double vlDeducao
                        = this.getValorDeducoesFichaRendimentosTributaveis(mes, rend)
                        + this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
                if (vlDeducao > 0) {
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

    /**
     * Runs only when both the taxable and judicial sheets exist. The rendimento comes from the
     * taxable sheet, and the total from the inherited getValorTotalDeducoesImpostoRetidoIRRF,
     * which receives both sheets.
     */
    public RetornoRegraValidacao validarDeducaoIrIrrfMaiorTributavel(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (rend != null && jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);

                Double vlDeducao
                        = this.getValorTotalDeducoesImpostoRetidoIRRF(mes, rend, jud);
                // The difference test is plain double subtraction. Months that pass it are then
                // compared again by apoioComparacaoMaior through UtilsNumber.numeroMaior.
                if (vlDeducao - vlRend > 0) {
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
     * A month reaches apoioComparacaoIgual only when total minus rendimento is exactly 0.0 in
     * double arithmetic. Two values that differ by a rounding residue are therefore filtered out
     * before numerosIguais sees them. Example: 0.1 + 0.2 against 0.3 differs by about 5.55e-17 and
     * is skipped. Both sheets must exist.
     */
    public RetornoRegraValidacao validarDeducaoIrIrrfIgualTributavel(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (rend != null && jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);

                Double vlDeducao
                        = this.getValorTotalDeducoesImpostoRetidoIRRF(mes, rend, jud);
                if (vlDeducao - vlRend == 0) {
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

    /**
     * Dispatches on the NI type: only ETipoNi.PF runs the shared month loop, and other types
     * return null. The PJ variant below differs only in the type tested, so the same comparison
     * can be reported under two different messages.
     */
    public RetornoRegraValidacao validarRetidoMaiorRendimento(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        if (bd.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi())) { //Tipo NI : pessoa fisica
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoMaiorRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    public RetornoRegraValidacao validarRetidoMaiorRendimentoPJ(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        if (bd.getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) { //Tipo NI : pessoa juridica
            // Built with the PJ rule's own message, which the shared helper reads back from
            // retorno.
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoMaiorRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    /**
     * For each EMesesDirf value, compares taxable rendimento with taxable retained tax through
     * apoioComparacaoMaior. There is no pre-filter, so even zero months reach numeroMaior and the
     * outcome rests on it alone. The message is read back from retorno, which the caller built
     * with getEMensagem(). Without a taxable sheet the result is null before any item is added.
     */
    private RetornoRegraValidacao validarRetidoMaiorRendimentoApoio(EAtributo atributo, RetornoRegraValidacao retorno, BeneficiarioDeclarante bd) {

        if (bd.getBdeRendimentos() == null) {
            return null;
        }
        BdeRendimento rend = bd.getBdeRendimentos();

        for (EMesesDirf mes : EMesesDirf.values()) {
            Double vlRend = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
            Double vlRetido = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
            apoioComparacaoMaior(retorno.getEMensagem(), atributo, retorno, vlRend, vlRetido, bd, mes);
        }

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * PF counterpart using apoioComparacaoIgual. A month with equal rendimento and retained tax is
     * reported only when the rendimento is positive.
     */
    public RetornoRegraValidacao validarRetidoIgualRendimento(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        if (bd.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi())) { //Tipo NI : pessoa fisica
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoIgualRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    /**
     * PJ variant of the equality rule, differing only in the NI type tested.
     */
    public RetornoRegraValidacao validarRetidoIgualRendimentoPJ(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        if (bd.getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) {
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            return validarRetidoIgualRendimentoApoio(atributo, retorno, bd);
        }
        return null;
    }

    /**
     * Equality loop shared by the PF and PJ rules. A missing sheet gives null, and every
     * EMesesDirf value is compared with no pre-filter.
     */
    private RetornoRegraValidacao validarRetidoIgualRendimentoApoio(EAtributo atributo, RetornoRegraValidacao retorno, BeneficiarioDeclarante bd) {

        if (bd.getBdeRendimentos() == null) {
            return null;
        }
        BdeRendimento rend = bd.getBdeRendimentos();
        for (EMesesDirf mes : EMesesDirf.values()) {
            Double vlRend = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
            Double vlRetido = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend);
            apoioComparacaoIgual(retorno.getEMensagem(), atributo, retorno, vlRend, vlRetido, bd, mes);
        }

        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Runs for any NI type, provided both the taxable and judicial sheets exist. Each month adds
     * taxable retained tax to IRRF compensated from the judicial sheet, and only a sum strictly
     * above the rendimento reaches apoioComparacaoMaior. Example: rendimento 5000, retained 3000
     * and compensated 2500 give 5500, which passes the pre-test. With either sheet missing, null
     * is returned and retorno is never built.
     */
    public RetornoRegraValidacao validarRetidoCompensadoMaiorRendimentoPF(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        if (rend != null && jud != null) {
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
                Double vlRetidoValorIrffCompensado = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend) + this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
                if (vlRetidoValorIrffCompensado > vlRend) {
                    apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlRetidoValorIrffCompensado, bd, mes);
                }
            }

            // retorno exists only inside the both-sheets branch. Every other path returns null
            // directly.
            if (retorno.getListaRetorno() != null) {
                return retorno;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Equality counterpart with the same sum and the same both-sheets condition. Months are not
     * pre-filtered, and apoioComparacaoIgual skips any month whose rendimento is not positive.
     * Example: rendimento 4000 with retained 2500 and compensated 1500 is reported when
     * numerosIguais agrees.
     */
    public RetornoRegraValidacao validarRetidoCompensadoIgualRendimentoPF(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        if (rend != null && jud != null) {
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaRendimentosTributaveis(mes, rend);
                Double vlRetidoValorIrffCompensado
                        = this.getValorImpostoReditoFichaRendimentosTributaveis(mes, rend)
                        + this.getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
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

    /**
     * Compares each of the thirteen VlRip65 amounts with a per-year limit, strictly. The limit
     * comes from matching the open declaration's year string. ANOCALENDARIOCORRENTE_STR selects
     * PARCELA_ISENTA_65ANOS_AC_ANTERIOR, ANOREFERENCIAVALIDO_STR selects
     * PARCELA_ISENTA_65ANOS_AC_ATUAL, and any other year returns null. The formatted limit is the
     * first message argument, ahead of receita code, NI and month.
     */
    public RetornoRegraValidacao validarValorParcela65AnosLimite(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeIsento isen = bd.getBdeIsentos();
        Double vlLimite;
        if (isen != null) {
            // Four placeholders here, one more than most rules, matching the extra limit argument
            // each item carries.
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "", "");

            if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR)) {
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ANTERIOR;
            } else if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ATUAL;
            } else {
                // An unrecognised year returns null after retorno is built, so no amount is
                // checked for it.
                return null;
            }

            // The 13th value (DTO) is checked first, then January to December. A value equal to
            // the limit passes.
            if (isen.getVlRip6513() > vlLimite) {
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
     * Adds one item naming receita code, NI and month when UtilsNumber.numeroMaior(vlRend,
     * vlDeducao) holds. It returns nothing, so a finding exists only as an item on the retorno
     * passed in. The message is a parameter, so callers choose which one is recorded.
     */
    private void apoioComparacaoMaior(Mensagens.EMensagem mensagem, EAtributo atributo, RetornoRegraValidacao retorno, Double vlRend, Double vlDeducao, BeneficiarioDeclarante bd, EMesesDirf mes) {
        if (UtilsNumber.numeroMaior(vlRend, vlDeducao)) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(mensagem, atributo,
                    bd.getCodigoReceita().getCodReceita(),
                    UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()),
                    mes.getDescricao());
            retorno.addItemListaRetorno(erro);
        }
    }

    /**
     * Adds an item when UtilsNumber.numerosIguais(vlDeducao, vlRend) holds and vlRend is strictly
     * positive. The positivity test keeps empty months out: rendimento 0 with deduction 0 is equal
     * but not reported, while 1200 against 1200 is. The argument order for numerosIguais is
     * deduction first, the reverse of apoioComparacaoMaior.
     */
    private void apoioComparacaoIgual(Mensagens.EMensagem mensagem, EAtributo atributo, RetornoRegraValidacao retorno, Double vlRend, Double vlDeducao, BeneficiarioDeclarante bd, EMesesDirf mes) {
        if ((UtilsNumber.numerosIguais(vlDeducao, vlRend)) && (vlRend > 0)) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(mensagem, atributo,
                    bd.getCodigoReceita().getCodReceita(),
                    UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()),
                    mes.getDescricao());
            retorno.addItemListaRetorno(erro);
        }
    }

    /**
     * Checks the free-text description of the other-exempt annual amount. getIsentos() is cast to
     * BdeIsento, so the exempt object must be of that type. A null or empty description returns
     * null. Three tests each return the same finding with argument "3": repeated special
     * characters, any '|', or a tresCaracteres result below 3. The first matching test wins, so at
     * most one finding comes back.
     */
    public RetornoRegraValidacao validarIsentoDescricaoOutrosInvalido(EAtributo atributo) {
        if (getEntidade().getIsentos() != null) {
            String desc = ((BdeIsento) getEntidade().getIsentos()).getVlAnualDescoutro();
            if (desc == null || desc.isEmpty()) {
                return null;
            }
            // Any non-empty text returned by ValidadorUtils.existeCaracteresEspeciaisRepetidos
            // produces the finding, and StringUtils.isEmpty treats null and "" alike.
            if (!StringUtils.isEmpty(ValidadorUtils.existeCaracteresEspeciaisRepetidos(desc))) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, String.valueOf(3));
            }

            // indexOf finds a '|' at any position, the first one included.
            if (desc.indexOf("|") >= 0) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, String.valueOf(3));

            } else if (ValidadorUtils.tresCaracteres(desc) < 3) {
                // Reached only when no '|' is present, because of the else.
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, String.valueOf(3));

            }

        }
        return null;
    }

    
    /**
     * Reports a positive other-exempt annual amount whose description is null or empty. A zero or
     * null amount passes. The entity and its exempt object are null-checked before the cast, so
     * this rule returns null rather than throwing for a beneficiary without an exempt object.
     */
    public RetornoRegraValidacao validarIsentoDescricaoOutrosNaoInformado(EAtributo atributo) {
        if (getEntidade() != null
                && getEntidade().getIsentos() != null
                && ((BdeIsento) getEntidade().getIsentos()).getVlAnualOutro() != null
                && ((BdeIsento) getEntidade().getIsentos()).getVlAnualOutro() > 0
                && (((BdeIsento) getEntidade().getIsentos()).getVlAnualDescoutro() == null
                || ((BdeIsento) getEntidade().getIsentos()).getVlAnualDescoutro().isEmpty())) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }

        return null;
    }

    
    public RetornoRegraValidacao validarIsentoValorNaoInformado(EAtributo atributo) {
        // A zero value with a filled-in description is reported. A null value passes.
        if (getEntidade() != null
                && getEntidade().getIsentos() != null
                && ((BdeIsento) getEntidade().getIsentos()).getVlAnualOutro() != null
                && ((BdeIsento) getEntidade().getIsentos()).getVlAnualOutro() == 0
                && ((BdeIsento) getEntidade().getIsentos()).getVlAnualDescoutro() != null
                && !((BdeIsento) getEntidade().getIsentos()).getVlAnualDescoutro().isEmpty()) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }

        return null;
    }

    
    public RetornoRegraValidacao validarIsentoDescricaoOutrosSemValor(EAtributo atributo) {


        // Runs only for VPE messages. Unlike validarIsentoValorNaoInformado, a missing value
        // counts as zero.
        if (this.isVPE()
                && getEntidade().getIsentos() != null
                && ((BdeIsento) getEntidade().getIsentos()).getVlAnualDescoutro() != null
                && !((BdeIsento) getEntidade().getIsentos()).getVlAnualDescoutro().isEmpty()
                && (((BdeIsento) getEntidade().getIsentos()).getVlAnualOutro() == null
                || ((BdeIsento) getEntidade().getIsentos()).getVlAnualOutro() == 0)) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }

        return null;
    }

    /**
     * For PJ beneficiaries only, and not under receita code "6800", sums the thirteen taxable
     * rendimento amounts and the thirteen retained amounts. A retained total strictly above the
     * rendimento total gives one finding with receita code and NI. Example: rendimento 10000 over
     * the year with retained 10000.01 is reported, and equal totals pass. Because totals are
     * annual, one month's excess can be offset by other months.
     */
    public RetornoRegraValidacao validarValorAnualRetidoMaioRendimento(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento br = bd.getBdeRendimentos();
        
        // The receita code is excluded by exact string match before the NI type is read. A missing
        // taxable sheet returns null.
        if (br != null && !bd.getCodigoReceita().getCodReceita().equals("6800")) {
            if (bd.getPessoa().getTipo().equals(ETipoNi.PJ.getTipoNi())) {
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

                if (vlTotalRetido > vlTotalRendimento) {
                    return new RetornoRegraValidacao(this.getEMensagem(), atributo, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()));
                }
            }

        }
        return null;
    }

    /**
     * For each EMesesDirf value, a positive dependant deduction on either sheet must pass
     * Utils.multiploDeducao against VALOR_INDICADO_DEDUCAO_DEPENDENTE. A failing month adds an
     * item with the constant's display string, receita code, NI and month. Zero or negative values
     * are not tested.
     */
    public RetornoRegraValidacao validarValorMultiploDependente(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento bdeRendimento = bd.getBdeRendimentos();
        BdeJudicial bdeJudicial = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "", "");
        Double valor;
        // new Double(0) is unboxed in each comparison, so the test is a numeric > 0, not an
        // identity check.
        Double valorZero = new Double(0);

        if (bdeRendimento != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                valor = this.getValorDeducaoFichaRendimentosTributaveis(mes, bdeRendimento, ECamposRendimentos.DEDUCAO_DEPENDENTES);
                if (valor > valorZero) {
                    if (!Utils.multiploDeducao(valor, Constantes.VALOR_INDICADO_DEDUCAO_DEPENDENTE)) {
                        // The amount shown in the message is VALOR_INDICADO_DEDUCAO_DEPENDENTE_STRING.
                        // Changing VALOR_INDICADO_DEDUCAO_DEPENDENTE does not change this text, so the
                        // two must be kept in step.
                        retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, Constantes.VALOR_INDICADO_DEDUCAO_DEPENDENTE_STRING, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao()));
                    }
                }
            }
        }

        // The judicial sheet reads TRIBUTACAO_DEPENDENTES and reports with MSG311_JUD_VPE. A month
        // can therefore yield one item per sheet, each with its own message.
        if (bdeJudicial != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                valor = this.getValorDeducaoFichaTributacaoComExigibilidadeSuspensa(mes, bdeJudicial, ECamposTributacao.TRIBUTACAO_DEPENDENTES);
                if (valor > valorZero) {
                    if (!Utils.multiploDeducao(valor, Constantes.VALOR_INDICADO_DEDUCAO_DEPENDENTE)) {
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
     * Same two-sheet, per-month pattern for the simplified discount: DEDUCAO_DESCONTO_SIMPLIFICADO
     * on the taxable sheet and TRIBUTACAO_DESCONTO_SIMPLIFICADO on the judicial one. There is no
     * positivity guard, because only a value above VALOR_DESCONTO_SIMPLIFICADO_MENSAL is reported.
     */
    public RetornoRegraValidacao validarValorDescontoSimplificadoMensal(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento bdeRendimento = bd.getBdeRendimentos();
        BdeJudicial bdeJudicial = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "", "");
        Double valor;

        if (bdeRendimento != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                valor = this.getValorDeducaoFichaRendimentosTributaveis(mes, bdeRendimento, ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO);
                // Double.compare greater than zero is strict, so a value equal to
                // VALOR_DESCONTO_SIMPLIFICADO_MENSAL passes. NaN compares greater than every
                // value, so a NaN would be reported. The amount in the message,
                // VALOR_DESCONTO_SIMPLIFICADO_MENSAL_STRING, does not follow the constant.
                if (Double.compare(valor, Constantes.VALOR_DESCONTO_SIMPLIFICADO_MENSAL) > 0) {
                    retorno.addItemListaRetorno(new RetornoRegraValidacao(getEMensagem(), atributo, Constantes.VALOR_DESCONTO_SIMPLIFICADO_MENSAL_STRING, bd.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(bd.getPessoa().getNumeroDocumento()), mes.getDescricao()));
                }
            }
        }

        if (bdeJudicial != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                valor = this.getValorDeducaoFichaTributacaoComExigibilidadeSuspensa(mes, bdeJudicial, ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO);
                // Judicial findings are reported with MSG312_JUD_VPE rather than the rule's
                // message.
                if (Double.compare(valor, Constantes.VALOR_DESCONTO_SIMPLIFICADO_MENSAL) > 0) {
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
     * Runs only when both sheets exist, and every amount read comes from the judicial sheet:
     * judicial taxable rendimento against judicial deductions plus judicial deposit. Example:
     * rendimento 8000, deductions 3000 and deposit 5500 give 8500. That is a difference of 500, so
     * the month goes to apoioComparacaoMaior.
     */
    public RetornoRegraValidacao validarDeducaoDepositoMaiorRendimento(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");

        if (rend != null && jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaTributacaoComExigibilidadeSuspensa(mes, jud);

                Double vlDeducaoDepositoJudicial
                        = this.getValorDeducoesFichaTributacaoComExigibilidadeSuspensa(mes, jud)
                        + this.getValorDepositoJudicialFichaTributacaoComExigibilidadeSuspensa(mes, jud);
                // A strictly positive difference is required, so months whose total merely equals
                // the rendimento are not passed to the helper here.
                if (vlDeducaoDepositoJudicial - vlRend > 0) {
                    apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducaoDepositoJudicial, bd, mes);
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
     * Equality counterpart over the same judicial totals. An exact 0.0 difference is required
     * before numerosIguais is consulted, so a total that differs from the rendimento only by a
     * rounding residue is skipped.
     */
    public RetornoRegraValidacao validarDeducaoDepositoIgualRendimento(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeRendimento rend = bd.getBdeRendimentos();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (rend != null && jud != null) {
            for (EMesesDirf mes : EMesesDirf.values()) {
                Double vlRend
                        = this.getValorRendimentosTributaveisFichaTributacaoComExigibilidadeSuspensa(mes, jud);
                Double vlDeducaoDepositoJudicial
                        = this.getValorDeducoesFichaTributacaoComExigibilidadeSuspensa(mes, jud)
                        + this.getValorDepositoJudicialFichaTributacaoComExigibilidadeSuspensa(mes, jud);
                if (vlDeducaoDepositoJudicial - vlRend == 0) {
                    apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducaoDepositoJudicial, bd, mes);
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
     * Judicial-sheet rule written out period by period. For the 13th (DTO) and January to
     * December, the period's VlRendime and VlRetido go straight to apoioComparacaoMaior. There is
     * no pre-filter and no taxable-sheet requirement. Items appear in the order DTO, JAN through
     * DEZ.
     */
    public RetornoRegraValidacao validarRetidoMaiorRendimentoES(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (jud != null) {
            // The month label is supplied by hand with each pair of getters, so a pair and its
            // EMesesDirf constant must be kept together when editing.
            Double vlRend = jud.getVlRendime13();
            Double vlDeducao = jud.getVlRetido13();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DTO);
            vlRend = jud.getVlRendimeJan();
            vlDeducao = jud.getVlRetidoJan();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JAN);
            vlRend = jud.getVlRendimeFev();
            vlDeducao = jud.getVlRetidoFev();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.FEV);
            vlRend = jud.getVlRendimeMar();
            vlDeducao = jud.getVlRetidoMar();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAR);
            vlRend = jud.getVlRendimeAbr();
            vlDeducao = jud.getVlRetidoAbr();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.ABR);
            vlRend = jud.getVlRendimeMai();
            vlDeducao = jud.getVlRetidoMai();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAI);
            vlRend = jud.getVlRendimeJun();
            vlDeducao = jud.getVlRetidoJun();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUN);
            vlRend = jud.getVlRendimeJul();
            vlDeducao = jud.getVlRetidoJul();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUL);
            vlRend = jud.getVlRendimeAgo();
            vlDeducao = jud.getVlRetidoAgo();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.AGO);
            vlRend = jud.getVlRendimeSet();
            vlDeducao = jud.getVlRetidoSet();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.SET);
            vlRend = jud.getVlRendimeOut();
            vlDeducao = jud.getVlRetidoOut();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.OUT);
            vlRend = jud.getVlRendimeNov();
            vlDeducao = jud.getVlRetidoNov();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.NOV);
            vlRend = jud.getVlRendimeDez();
            vlDeducao = jud.getVlRetidoDez();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DEZ);
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Equality version over the same thirteen pairs. A pair of zeros is never reported, because
     * apoioComparacaoIgual requires a positive rendimento.
     */
    public RetornoRegraValidacao validarRetidoIgualRendimentoES(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (jud != null) {
            Double vlRend = jud.getVlRendime13();
            Double vlDeducao = jud.getVlRetido13();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DTO);
            vlRend = jud.getVlRendimeJan();
            vlDeducao = jud.getVlRetidoJan();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JAN);
            vlRend = jud.getVlRendimeFev();
            vlDeducao = jud.getVlRetidoFev();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.FEV);
            vlRend = jud.getVlRendimeMar();
            vlDeducao = jud.getVlRetidoMar();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAR);
            vlRend = jud.getVlRendimeAbr();
            vlDeducao = jud.getVlRetidoAbr();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.ABR);
            vlRend = jud.getVlRendimeMai();
            vlDeducao = jud.getVlRetidoMai();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAI);
            vlRend = jud.getVlRendimeJun();
            vlDeducao = jud.getVlRetidoJun();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUN);
            vlRend = jud.getVlRendimeJul();
            vlDeducao = jud.getVlRetidoJul();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUL);
            vlRend = jud.getVlRendimeAgo();
            vlDeducao = jud.getVlRetidoAgo();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.AGO);
            vlRend = jud.getVlRendimeSet();
            vlDeducao = jud.getVlRetidoSet();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.SET);
            vlRend = jud.getVlRendimeOut();
            vlDeducao = jud.getVlRetidoOut();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.OUT);
            vlRend = jud.getVlRendimeNov();
            vlDeducao = jud.getVlRetidoNov();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.NOV);
            vlRend = jud.getVlRendimeDez();
            vlDeducao = jud.getVlRetidoDez();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DEZ);
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Same thirteen-pair layout as the retained-tax rule, with VlDeposito as the amount compared
     * with the rendimento.
     */
    public RetornoRegraValidacao validarDepJudMaiorRendimentoES(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (jud != null) {
            Double vlRend = jud.getVlRendime13();
            Double vlDeducao = jud.getVlDeposito13();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DTO);
            vlRend = jud.getVlRendimeJan();
            vlDeducao = jud.getVlDepositoJan();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JAN);
            vlRend = jud.getVlRendimeFev();
            vlDeducao = jud.getVlDepositoFev();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.FEV);
            vlRend = jud.getVlRendimeMar();
            vlDeducao = jud.getVlDepositoMar();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAR);
            vlRend = jud.getVlRendimeAbr();
            vlDeducao = jud.getVlDepositoAbr();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.ABR);
            vlRend = jud.getVlRendimeMai();
            vlDeducao = jud.getVlDepositoMai();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAI);
            vlRend = jud.getVlRendimeJun();
            vlDeducao = jud.getVlDepositoJun();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUN);
            vlRend = jud.getVlRendimeJul();
            vlDeducao = jud.getVlDepositoJul();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUL);
            vlRend = jud.getVlRendimeAgo();
            vlDeducao = jud.getVlDepositoAgo();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.AGO);
            vlRend = jud.getVlRendimeSet();
            vlDeducao = jud.getVlDepositoSet();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.SET);
            vlRend = jud.getVlRendimeOut();
            vlDeducao = jud.getVlDepositoOut();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.OUT);
            vlRend = jud.getVlRendimeNov();
            vlDeducao = jud.getVlDepositoNov();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.NOV);
            vlRend = jud.getVlRendimeDez();
            vlDeducao = jud.getVlDepositoDez();
            apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DEZ);
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Equality version comparing each judicial rendimento with the deposit of the same period,
     * positive rendimento required.
     */
    public RetornoRegraValidacao validarDepJudIgualRendimentoES(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (jud != null) {
            Double vlRend = jud.getVlRendime13();
            Double vlDeducao = jud.getVlDeposito13();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DTO);
            vlRend = jud.getVlRendimeJan();
            vlDeducao = jud.getVlDepositoJan();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JAN);
            vlRend = jud.getVlRendimeFev();
            vlDeducao = jud.getVlDepositoFev();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.FEV);
            vlRend = jud.getVlRendimeMar();
            vlDeducao = jud.getVlDepositoMar();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAR);
            vlRend = jud.getVlRendimeAbr();
            vlDeducao = jud.getVlDepositoAbr();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.ABR);
            vlRend = jud.getVlRendimeMai();
            vlDeducao = jud.getVlDepositoMai();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAI);
            vlRend = jud.getVlRendimeJun();
            vlDeducao = jud.getVlDepositoJun();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUN);
            vlRend = jud.getVlRendimeJul();
            vlDeducao = jud.getVlDepositoJul();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUL);
            vlRend = jud.getVlRendimeAgo();
            vlDeducao = jud.getVlDepositoAgo();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.AGO);
            vlRend = jud.getVlRendimeSet();
            vlDeducao = jud.getVlDepositoSet();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.SET);
            vlRend = jud.getVlRendimeOut();
            vlDeducao = jud.getVlDepositoOut();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.OUT);
            vlRend = jud.getVlRendimeNov();
            vlDeducao = jud.getVlDepositoNov();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.NOV);
            vlRend = jud.getVlRendimeDez();
            vlDeducao = jud.getVlDepositoDez();
            apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DEZ);
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Combines deposit and retained tax for each period, but only when each one alone is strictly
     * below the rendimento. A period where either reaches or exceeds the rendimento is skipped
     * here. Example: rendimento 100, deposit 60 and retained 50 pass both tests, and the sum 110
     * goes to apoioComparacaoMaior. With a deposit of 100 the period is skipped.
     */
    public RetornoRegraValidacao validarRetidoDepJudMaiorRendimentoES(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (jud != null) {
            Double vlRend = jud.getVlRendime13();
            // Both parts are read twice, once for the guard and once for the sum, from the same
            // sheet object.
            if (jud.getVlDeposito13() < vlRend && jud.getVlRetido13() < vlRend) {
                Double vlDeducao = jud.getVlDeposito13() + jud.getVlRetido13();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DTO);
            }
            vlRend = jud.getVlRendimeJan();
            if (jud.getVlDepositoJan() < vlRend && jud.getVlRetidoJan() < vlRend) {
                Double vlDeducao = jud.getVlDepositoJan() + jud.getVlRetidoJan();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JAN);
            }
            vlRend = jud.getVlRendimeFev();
            if (jud.getVlDepositoFev() < vlRend && jud.getVlRetidoFev() < vlRend) {
                Double vlDeducao = jud.getVlDepositoFev() + jud.getVlRetidoFev();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.FEV);
            }
            vlRend = jud.getVlRendimeMar();
            if (jud.getVlDepositoMar() < vlRend && jud.getVlRetidoMar() < vlRend) {
                Double vlDeducao = jud.getVlDepositoMar() + jud.getVlRetidoMar();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAR);
            }
            vlRend = jud.getVlRendimeAbr();
            if (jud.getVlDepositoAbr() < vlRend && jud.getVlRetidoAbr() < vlRend) {
                Double vlDeducao = jud.getVlDepositoAbr() + jud.getVlRetidoAbr();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.ABR);
            }
            vlRend = jud.getVlRendimeMai();
            if (jud.getVlDepositoMai() < vlRend && jud.getVlRetidoMai() < vlRend) {
                Double vlDeducao = jud.getVlDepositoMai() + jud.getVlRetidoMai();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAI);
            }
            vlRend = jud.getVlRendimeJun();
            if (jud.getVlDepositoJun() < vlRend && jud.getVlRetidoJun() < vlRend) {
                Double vlDeducao = jud.getVlDepositoJun() + jud.getVlRetidoJun();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUN);
            }
            vlRend = jud.getVlRendimeJul();
            if (jud.getVlDepositoJul() < vlRend && jud.getVlRetidoJul() < vlRend) {
                Double vlDeducao = jud.getVlDepositoJul() + jud.getVlRetidoJul();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUL);
            }
            vlRend = jud.getVlRendimeAgo();
            if (jud.getVlDepositoAgo() < vlRend && jud.getVlRetidoAgo() < vlRend) {
                Double vlDeducao = jud.getVlDepositoAgo() + jud.getVlRetidoAgo();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.AGO);
            }
            vlRend = jud.getVlRendimeSet();
            if (jud.getVlDepositoSet() < vlRend && jud.getVlRetidoSet() < vlRend) {
                Double vlDeducao = jud.getVlDepositoSet() + jud.getVlRetidoSet();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.SET);
            }
            vlRend = jud.getVlRendimeOut();
            if (jud.getVlDepositoOut() < vlRend && jud.getVlRetidoOut() < vlRend) {
                Double vlDeducao = jud.getVlDepositoOut() + jud.getVlRetidoOut();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.OUT);
            }
            vlRend = jud.getVlRendimeNov();
            if (jud.getVlDepositoNov() < vlRend && jud.getVlRetidoNov() < vlRend) {
                Double vlDeducao = jud.getVlDepositoNov() + jud.getVlRetidoNov();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.NOV);
            }
            vlRend = jud.getVlRendimeDez();
            if (jud.getVlDepositoDez() < vlRend && jud.getVlRetidoDez() < vlRend) {
                Double vlDeducao = jud.getVlDepositoDez() + jud.getVlRetidoDez();
                apoioComparacaoMaior(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DEZ);
            }
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Equality version with the same guard: both parts below the rendimento, then their sum tested
     * for equality. Example: rendimento 1000, deposit 400 and retained 600 sum to 1000 and are
     * reported when numerosIguais agrees.
     */
    public RetornoRegraValidacao validarRetidoDepJudIgualRendimentoES(EAtributo atributo) {
        BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
        BdeJudicial jud = bd.getBdeJudiciais();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo, "", "", "");
        if (jud != null) {
            Double vlRend = jud.getVlRendime13();
            if (jud.getVlDeposito13() < vlRend && jud.getVlRetido13() < vlRend) {
                Double vlDeducao = jud.getVlDeposito13() + jud.getVlRetido13();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DTO);
            }
            vlRend = jud.getVlRendimeJan();
            if (jud.getVlDepositoJan() < vlRend && jud.getVlRetidoJan() < vlRend) {
                Double vlDeducao = jud.getVlDepositoJan() + jud.getVlRetidoJan();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JAN);
            }
            vlRend = jud.getVlRendimeFev();
            if (jud.getVlDepositoFev() < vlRend && jud.getVlRetidoFev() < vlRend) {
                Double vlDeducao = jud.getVlDepositoFev() + jud.getVlRetidoFev();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.FEV);
            }
            vlRend = jud.getVlRendimeMar();
            if (jud.getVlDepositoMar() < vlRend && jud.getVlRetidoMar() < vlRend) {
                Double vlDeducao = jud.getVlDepositoMar() + jud.getVlRetidoMar();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAR);
            }
            vlRend = jud.getVlRendimeAbr();
            if (jud.getVlDepositoAbr() < vlRend && jud.getVlRetidoAbr() < vlRend) {
                Double vlDeducao = jud.getVlDepositoAbr() + jud.getVlRetidoAbr();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.ABR);
            }
            vlRend = jud.getVlRendimeMai();
            if (jud.getVlDepositoMai() < vlRend && jud.getVlRetidoMai() < vlRend) {
                Double vlDeducao = jud.getVlDepositoMai() + jud.getVlRetidoMai();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.MAI);
            }
            vlRend = jud.getVlRendimeJun();
            if (jud.getVlDepositoJun() < vlRend && jud.getVlRetidoJun() < vlRend) {
                Double vlDeducao = jud.getVlDepositoJun() + jud.getVlRetidoJun();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUN);
            }
            vlRend = jud.getVlRendimeJul();
            if (jud.getVlDepositoJul() < vlRend && jud.getVlRetidoJul() < vlRend) {
                Double vlDeducao = jud.getVlDepositoJul() + jud.getVlRetidoJul();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.JUL);
            }
            vlRend = jud.getVlRendimeAgo();
            if (jud.getVlDepositoAgo() < vlRend && jud.getVlRetidoAgo() < vlRend) {
                Double vlDeducao = jud.getVlDepositoAgo() + jud.getVlRetidoAgo();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.AGO);
            }
            vlRend = jud.getVlRendimeSet();
            if (jud.getVlDepositoSet() < vlRend && jud.getVlRetidoSet() < vlRend) {
                Double vlDeducao = jud.getVlDepositoSet() + jud.getVlRetidoSet();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.SET);
            }
            vlRend = jud.getVlRendimeOut();
            if (jud.getVlDepositoOut() < vlRend && jud.getVlRetidoOut() < vlRend) {
                Double vlDeducao = jud.getVlDepositoOut() + jud.getVlRetidoOut();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.OUT);
            }
            vlRend = jud.getVlRendimeNov();
            if (jud.getVlDepositoNov() < vlRend && jud.getVlRetidoNov() < vlRend) {
                Double vlDeducao = jud.getVlDepositoNov() + jud.getVlRetidoNov();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.NOV);
            }
            vlRend = jud.getVlRendimeDez();
            if (jud.getVlDepositoDez() < vlRend && jud.getVlRetidoDez() < vlRend) {
                Double vlDeducao = jud.getVlDepositoDez() + jud.getVlRetidoDez();
                apoioComparacaoIgual(getEMensagem(), atributo, retorno, vlRend, vlDeducao, bd, EMesesDirf.DEZ);
            }
        }
        if (retorno.getListaRetorno() != null) {
            return retorno;
        } else {
            return null;
        }
    }

    /**
     * Only an indicator equal to 'N' exits early, so any other value, 'S' included, continues. The
     * rule then applies only to receita codes in
     * ListaCodigosHelper.getListaCodigosRIMOGDeclarante(). It reports when the thirteen molestia
     * amounts sum to exactly 0.0, with the formatted NI as its only argument. Codes outside the
     * set return null.
     */
    public RetornoRegraValidacao validarMolestiaGraveZeradaTodosMeses(EAtributo atributo) {
        if (getEntidade().getInMolestia().equals("N".charAt(0))) {
            return null;
        }

        Set<String> lista = null;
        lista = ListaCodigosHelper.getListaCodigosRIMOGDeclarante();
        // contains() needs an exact string match with the receita code.
        if (lista.contains(getEntidade().getCodigoReceita().getCodReceita())) {
            BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
            BdeRendimento rend = bd.getBdeRendimentos();
            // A declarant without the taxable sheet has a molestia total of zero.
            double valorMolestia = rend == null ? 0.0 : rend.getVlMolestiaJan() + rend.getVlMolestiaFev()
                    + rend.getVlMolestiaMar() + rend.getVlMolestiaAbr() + rend.getVlMolestiaMai()
                    + rend.getVlMolestiaJun() + rend.getVlMolestiaJul() + rend.getVlMolestiaAgo()
                    + rend.getVlMolestiaSet() + rend.getVlMolestiaOut() + rend.getVlMolestiaNov()
                    + rend.getVlMolestiaDez() + rend.getVlMolestia13();
            // Exact comparison with 0.0. Because the amounts are summed, positive and negative
            // values that cancel, such as 100 and -100, also give zero and are reported.
            if (valorMolestia == 0.0) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
            }
            return null;
        }
        return (null);
    }

    /**
     * Exempt-sheet counterpart of the molestia rule, using the set from
     * getListaCodigosRIRPCDeclarante() and the thirteen VlResgPrevMolestia amounts. Only an 'N'
     * indicator exits early.
     */
    public RetornoRegraValidacao validarResgatePrevidenciaMolestiaGraveZeradaTodosMeses(EAtributo atributo) {
        if (getEntidade().getInMolestia().equals("N".charAt(0))) {
            return null;
        }

        Set<String> lista = null;
        lista = ListaCodigosHelper.getListaCodigosRIRPCDeclarante();
        if (lista.contains(getEntidade().getCodigoReceita().getCodReceita())) {
            BeneficiarioDeclarante bd = (BeneficiarioDeclarante) getEntidade();
            BdeIsento rend = bd.getBdeIsentos();
            // The exempt sheet is read without a null guard, so a declarant with a listed code
            // must carry one. A zero sum, including values that cancel, is reported.
            double valorResgate = rend.getVlResgPrevMolestiaJan() + rend.getVlResgPrevMolestiaFev()
                    + rend.getVlResgPrevMolestiaMar() + rend.getVlResgPrevMolestiaAbr() + rend.getVlResgPrevMolestiaMai()
                    + rend.getVlResgPrevMolestiaJun() + rend.getVlResgPrevMolestiaJul() + rend.getVlResgPrevMolestiaAgo()
                    + rend.getVlResgPrevMolestiaSet() + rend.getVlResgPrevMolestiaOut() + rend.getVlResgPrevMolestiaNov()
                    + rend.getVlResgPrevMolestiaDez() + rend.getVlResgPrevMolestia13();
            if (valorResgate == 0.0) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
            }
            return null;
        }
        return (null);
    }

}
