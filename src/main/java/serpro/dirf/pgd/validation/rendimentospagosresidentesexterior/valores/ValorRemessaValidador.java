/*
 * Checks one ValorRemessa entity rule by rule: each public method reads getEntidade(), applies a
 * single condition and returns a RetornoRegraValidacao on failure or null when the rule passes.
 * Most not-informed checks are gated by nifValido, so they only fire when a NIF is present or
 * dispensed, or in INT mode. The open declaration from DirfsBC supplies the event date, calendar
 * year and declarant nature. isINT and isIMP decide whether the failure carries the date and
 * revenue code as parameters, empty strings, or a mode-specific message. naturezaParam and
 * tipoBenefParam are instance state that persists between calls.
 */
package serpro.dirf.pgd.validation.rendimentospagosresidentesexterior.valores;

import org.apache.commons.lang3.ArrayUtils;

import serpro.dirf.pgd.business.CodigoReceitaRemessaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EGruposCodigoReceita;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.CodigoReceitaRemessa;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public abstract class ValorRemessaValidador extends Validador<ValorRemessa> {

    /**
     * Filled lazily by validarCodigoReceitaNatureza and kept while non-null. Subclasses reset it
     * to force a reload.
     */
    protected EGruposCodigoReceita naturezaParam = null;
    /**
     * Overwritten on each validarCodigoReceitaNatureza call that has a revenue code. Otherwise it
     * keeps the value from the previous entity, but that value is then never read because the
     * regex test fails first.
     */
    private EGruposCodigoReceita tipoBenefParam = null;

    /**
     * Verifica se o NIF foi informado ou se o beneficiário ou o país estão dispensados do NIF.
     *
     * @return true se o NIF estiver informado, se o beneficiário ou o país forem dispensados do NIF,
     * ou se a validação for do tipo INT.
     */
    private boolean nifValido() {
        if (isINT()) {
            return true;
        }
        // Any one of the three conditions is enough. For example, an empty NIF with the country
        // dispensation flag "S" still counts as valid.
        return !getEntidade().getRemExterior().getNif().isEmpty()
                || getEntidade().getRemExterior().getInBenefDispensaNif().equals("S")
                || getEntidade().getRemExterior().getInPaisDispensaNif().equals("S");
    }

    public RetornoRegraValidacao validarDataRemessaNaoInformada(EAtributo atributo) {
        // The null test must come first so removerFormatacaoData never receives null. A date that
        // is blank once formatting is removed counts as not informed.
        if (nifValido() && (
                getEntidade().getData() == null
                        || UtilsData.removerFormatacaoData(getEntidade().getData()).trim().isEmpty()
        )) {
            if (isINT()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            }
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
        }
        return null;
    }

    public RetornoRegraValidacao validarDataRemessaInvalida(EAtributo atributo) {
        RetornoRegraValidacao retorno = null;
        // A six-digit date is rejected at once with MSG044_INT in every mode, before any
        // comparison with the event date.
        if (UtilsData.isDataSeisDigitos(getEntidade().getData())) {
            return new RetornoRegraValidacao(Mensagens.EMensagem.MSG044_INT, atributo, getEntidade().getData());
        }

        String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
        String dataPagto = getEntidade().getData();

        // An empty event date is treated as invalid, which later disables the comparison with the
        // payment date.
        boolean dtEventoValida = (dataEvento.isEmpty()) ? false : UtilsData.isValidDateAniversario(dataEvento);
        boolean dtPagtoValida = (dataPagto == null || dataPagto.isEmpty()) ? false : UtilsData.isValidDateAniversario(dataPagto);
        // This starts equal to dtEventoValida. With no valid event date it stays false, so no
        // after-event error is raised. With a valid event date but an invalid payment date it is
        // true, but the dtPagtoValida guard below blocks it.
        boolean dtPagtoMaiorQueDtEvento = dtEventoValida;

        if (dtEventoValida && dtPagtoValida) {
            double dataDiff = UtilsData.DateDiffDias(UtilsData.formatar(dataPagto), UtilsData.formatar(dataEvento));
            // A negative day difference between the payment date and the event date is taken to
            // mean the payment is later than the event.
            dtPagtoMaiorQueDtEvento = dataDiff < 0;
        }
        if (dtPagtoValida && dtPagtoMaiorQueDtEvento) {

            // Outside IMP the error carries a fixed text at ERRO severity. In IMP the catalogued
            // MSG625_IMP is used with the date as its parameter.
            if (!isIMP()) {
                return new RetornoRegraValidacao(
                        ENivelSeveridade.ERRO,
                        atributo,
                        "A data da remessa não pode ser maior que data de evento."
                );
            } else {
                return new RetornoRegraValidacao(Mensagens.EMensagem.MSG625_IMP, atributo, getEntidade().getData());
            }

        } else if (!dtPagtoValida) {
            // A null, empty or rejected payment date ends here with the generic message, so the
            // checks below only run on a date that passed isValidDateAniversario.
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        if (
                getEntidade().getData() != null &&
                        !(UtilsData.removerFormatacaoData(getEntidade().getData())).trim().isEmpty()
        ) {
            // The general format check runs first. The calendar-year range check only runs when
            // that check passed, so a date produces at most one of the two failures.
            retorno = validarQualquerDataInvalida(atributo, getEntidade().getData(), getEMensagem());
            if (retorno == null) {
                retorno = validarIntervaloDataInvalido(
                        atributo,
                        getEntidade().getData(),
                        DirfsBC.getDirfAberta().getAnoCalendario(),
                        String.format(
                                "A data da remessa deve ser informada entre 1º de janeiro e 31 de " +
                                        "dezembro do ano-calendário informado na declaração.",
                                getEntidade().getData(),
                                DirfsBC.getDirfAberta().getAnoCalendario()
                        )
                );
            }
        }

        if (isIMP() && retorno != null) {
            // In IMP, whichever failure was found is replaced by the generic message without
            // parameters.
            retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return retorno;
    }

    public RetornoRegraValidacao validarAnoPagtoRemAnoCalendario(EAtributo atributo) {
        RetornoRegraValidacao retorno = null;
        // The year is extracted before validity is known. It is only used after the date passes
        // validarQualquerDataInvalida below.
        String anoPagto = UtilsData.getAno(getEntidade().getData());
        String anoCalandario = DirfsBC.getDirfAberta().getAnoCalendario();
        retorno = validarQualquerDataInvalida(atributo, getEntidade().getData(), getEMensagem());

        // Outside IMP, a malformed date makes this rule stay silent, leaving the report to the
        // date-validity rule. In IMP it is reported here as MSG438_IMP.
        if (!isIMP()) {
            if (retorno != null) {
                return null;
            }
        } else if (retorno != null) {
            return new RetornoRegraValidacao(Mensagens.EMensagem.MSG438_IMP, atributo);
        }

        // Both years are compared as integers. A payment dated in the year before the calendar
        // year fails.
        if (Integer.parseInt(anoPagto) != Integer.parseInt(anoCalandario)) {

            // INT and IMP both get empty parameters. Other modes get the date and the revenue
            // code.
            if (isINT() || isIMP()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            } else {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
            }

        }

        return null;
    }


    public RetornoRegraValidacao validarCodReceitaRemessaNaoInformado(EAtributo atributo) {
        // A missing revenue code object and an empty id are treated the same way.
        if (nifValido() && (
                getEntidade().getRemCodigoReceita() == null ||
                        getEntidade().getRemCodigoReceita().getRemcrId().isEmpty()
        )
        ) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }


    //Reflection
    public RetornoRegraValidacao validarCodigoReceitaInvalido(EAtributo atributo) {

        // In IMP this rule never runs its checks.
        if (isIMP()) return null;

        // An absent or empty code returns null here, because validarCodReceitaRemessaNaoInformado
        // reports that case.
        if (getEntidade().getRemCodigoReceita() == null || getEntidade().getRemCodigoReceita().getRemcrId().toString().isEmpty()) {
            return null;
        }
        // The id must have exactly four characters. For example, "123" fails here, while "12A4"
        // passes this test and fails the parse below.
        if (getEntidade().getRemCodigoReceita().getRemcrId().toString().length() != 4) {
            return new RetornoRegraValidacao(
                    getEMensagem(),
                    atributo,
                    getEntidade().getRemCodigoReceita().getRemcrId().toString()
            );
        }
        try {
            Integer.parseInt(getEntidade().getRemCodigoReceita().getRemcrId().toString());
        } catch (Exception e) {
            return new RetornoRegraValidacao(
                    getEMensagem(), atributo, getEntidade().getRemCodigoReceita().getRemcrId().toString()
            );
        }
        return null;
    }


    public RetornoRegraValidacao validarCodigoReceitaExclusivoPJ(EAtributo atributo) {

        if (
                getEntidade().getRemCodigoReceita() != null
                        && getEntidade().getRemCodigoReceita().getRemcrId() != null
        ) {
            // A beneficiary that is not PJ, paired with a code in BENEFICIARIO_PJ but not in
            // BENEFICIARIO_PF, fails. Codes in both groups pass for any beneficiary.
            CodigoReceitaRemessa codigoReceita = getEntidade().getRemCodigoReceita();
            //Verifica se o beneficiário é PJ.
            boolean beneficiarioEhPJ = getEntidade().getRemExterior().getTipoBeneficiario().equals(
                    ETipoNi.PJ.getTipoNi()
            );
            //Verifica se o Código de receita é compatível somente ao tipo beneficiário PJ.
            boolean codRecSomentePJ =
                    CodigoReceitaRemessaBC.pesquisaGrupo(codigoReceita, EGruposCodigoReceita.BENEFICIARIO_PJ) &&
                            !CodigoReceitaRemessaBC.pesquisaGrupo(codigoReceita, EGruposCodigoReceita.BENEFICIARIO_PF);

            if (!beneficiarioEhPJ && codRecSomentePJ) {
                return new RetornoRegraValidacao(getEMensagem(), atributo);
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarCodigoReceitaExclusivoPF(EAtributo atributo) {

        if (
                getEntidade().getRemCodigoReceita() != null
                        && getEntidade().getRemCodigoReceita().getRemcrId() != null
        ) {
            // This mirrors the PJ rule: a code only in BENEFICIARIO_PF fails whenever the
            // beneficiary type is not PF.
            CodigoReceitaRemessa codigoReceita = getEntidade().getRemCodigoReceita();
            //Verifica se o beneficiário é PF.
            boolean beneficiarioEhPF = getEntidade().getRemExterior().getTipoBeneficiario().equals(
                    ETipoNi.PF.getTipoNi()
            );
            //Verifica se o Código de receita é compatível somente ao tipo beneficiário PF.
            boolean codRecSomentePF =
                    CodigoReceitaRemessaBC.pesquisaGrupo(codigoReceita, EGruposCodigoReceita.BENEFICIARIO_PF) &&
                            !CodigoReceitaRemessaBC.pesquisaGrupo(codigoReceita, EGruposCodigoReceita.BENEFICIARIO_PJ);

            if (!beneficiarioEhPF && codRecSomentePF) {
                return new RetornoRegraValidacao(getEMensagem(), atributo);
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarCodigoReceitaNatureza(EAtributo atributo) {

        String codRec = "";
        CodigoReceitaRemessa codigoReceita = null;

        if (
                getEntidade().getRemCodigoReceita() != null
                        && getEntidade().getRemCodigoReceita().getRemcrId() != null
        ) {
            codRec = getEntidade().getRemCodigoReceita().getRemcrId();

            // The declarant nature is looked up once and reused until naturezaParam is cleared.
            if (naturezaParam == null) {
                naturezaParam = EGruposCodigoReceita.getNaturezaPeloCodigo(
                        DirfsBC.getDirfAberta().getInNaturezadeclarante()
                );
            }

            codigoReceita = getEntidade().getRemCodigoReceita();
            String tipoBeneficiario = getEntidade().getRemExterior().getTipoBeneficiario();
            // The beneficiary group is derived again on every call from the current entity's
            // beneficiary type.
            tipoBenefParam = EGruposCodigoReceita.getBeneficiarioPeloTipo(tipoBeneficiario);

        }
        // When no code is present codRec stays "", the regex fails and short-circuits, so
        // pesquisaGrupo is never called with a null codigoReceita. A code passes only if it has
        // four digits and belongs to both the nature group and the beneficiary group.
        boolean codigoOK = codRec.matches("\\d{4}")
                && CodigoReceitaRemessaBC.pesquisaGrupo(codigoReceita, naturezaParam)
                && CodigoReceitaRemessaBC.pesquisaGrupo(codigoReceita, tipoBenefParam);

        if (!codigoOK) {
            // The failure is wrapped in an InfoLog that carries the code, message, attribute and
            // the "RPDE" parameter, instead of being built from the message and attribute
            // directly.
            InfoLog info = new InfoLog(
                    0L, null,
                    "1", codRec,
                    getEMensagem(),
                    atributo,
                    "RPDE"
            );
            return new RetornoRegraValidacao(info);
        }

        return null;
    }


    public RetornoRegraValidacao validarTipoRendRemessaInvalido(EAtributo atributo) {
        // This has the same condition as validarTipoRendRemessaNaoInformado but returns no
        // parameters.
        if (nifValido() && getEntidade().getRemTipoRendimento() == null) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    public RetornoRegraValidacao validarFormaTributacaoRemessaInvalida(EAtributo atributo) {
        // This has the same condition as validarFormaTributacaoRemessaNaoInformada but returns no
        // parameters.
        if (nifValido() && getEntidade().getRemFormaTributacao() == null) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    public RetornoRegraValidacao validarTipoRendRemessaNaoInformado(EAtributo atributo) {

        if (nifValido() && getEntidade().getRemTipoRendimento() == null) {
            if (isINT()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            } else {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
            }
        }
        return null;

    }

    public RetornoRegraValidacao validarFormaTributacaoRemessaNaoInformada(EAtributo atributo) {
        if (nifValido() && getEntidade().getRemFormaTributacao() == null) {
            if (isINT()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            } else {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
            }
        }
        return null;
    }


    public RetornoRegraValidacao validarValorRendRemessaNaoInformado(EAtributo atributo) {
        // This is an exact comparison with zero, so any non-zero amount, including a negative one,
        // passes.
        if (
                nifValido()
                        && getEntidade().getVlRendimentoPago() == 0d
        ) {
            if (isINT()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            } else {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarValorIRRFRemessaNaoInformado(EAtributo atributo) {

        if (nifValido() && getEntidade().getRemFormaTributacao() != null) {
            // Only these taxation form ids require IRRF. For example, form 11 with vlIrrf 0 fails,
            // and form 40 with vlIrrf 0 passes this rule.
            String[] formasTributacao = new String[]{"10", "11", "12", "13", "30"};
            if (
                    ArrayUtils.contains(formasTributacao, getEntidade().getRemFormaTributacao().getRemftId() + "")
                            && getEntidade().getVlIrrf() == 0d
            ) {
                if (isINT()) {
                    return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
                } else {
                    return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
                }
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarValorIRRFRemessaMaiorZeroInvalido(EAtributo atributo) {
        // Unlike the rule above, this one is not gated by nifValido. Form 41 with any positive
        // IRRF fails.
        if (getEntidade().getRemFormaTributacao() != null) {
            String[] formasTributacao = new String[]{"40", "41", "42", "43", "44", "50"};
            if (
                    ArrayUtils.contains(formasTributacao, getEntidade().getRemFormaTributacao().getRemftId() + "")
                            && getEntidade().getVlIrrf() > 0d
            ) {
                if (isINT()) {
                    return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
                } else {
                    return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
                }
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarRemessa610PaisParaguai(EAtributo atributo) {

        //Se NÃO for Paraguai (586).
        if (
                getEntidade().getRemCodigoReceita().getRemcrId().equals("0610") &&
                        getEntidade().getRemExterior().getRemPais().getRempId() != 586
        ) {
            if (isINT()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            } else {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarRemessa610Rendimento110(EAtributo atributo) {
        // A missing income type skips this rule, which leaves that case to the not-informed
        // checks. Code 0610 with income type 110 passes.
        if (
                getEntidade().getRemCodigoReceita().getRemcrId().equals("0610") &&
                        getEntidade().getRemTipoRendimento() != null &&
                        getEntidade().getRemTipoRendimento().getRemtrId() != 110
        ) {
            if (isINT()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            } else {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
            }

        }
        return null;
    }

    public RetornoRegraValidacao validarRemessaCodReceitaRendimento110(EAtributo atributo) {
        // This is the reverse direction: income type 110 is only accepted with codes 0610, 0473 or
        // 9412, so type 110 with any other code, such as 1234, fails.
        if (
                getEntidade().getRemTipoRendimento().getRemtrId() == 110 &&
                        (
                                !getEntidade().getRemCodigoReceita().getRemcrId().equals("0610") &&
                                        !getEntidade().getRemCodigoReceita().getRemcrId().equals("0473") &&
                                        !getEntidade().getRemCodigoReceita().getRemcrId().equals("9412")
                        )
        ) {
            // As in the calendar-year rule, INT and IMP both get empty parameters.
            if (isINT() || isIMP()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            } else {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getData(), getEntidade().getRemCodigoReceita().getRemcrId());
            }
        }
        return null;
    }


    public RetornoRegraValidacao validarCodigoReceitaBloco(EAtributo atributo) {

        String codRec = "";
        CodigoReceitaRemessa codigoReceita = null;

        if (
                getEntidade().getRemCodigoReceita() != null
                        && getEntidade().getRemCodigoReceita().getRemcrId() != null
        ) {
            codRec = getEntidade().getRemCodigoReceita().getRemcrId();
            // The code is looked up through CodigoReceitaRemessaBC.buscar rather than trusting the
            // entity's own object.
            codigoReceita = CodigoReceitaRemessaBC.buscar(codRec);
        }

        // The code passes only if it has four digits, the lookup found a record, and the found id
        // equals the typed code exactly.
        boolean codigoOK = codRec.matches("\\d{4}")
                && codigoReceita != null
                && codigoReceita.getRemcrId().equals(codRec);

        if (!codigoOK) {
            // This InfoLog is built with the two-argument constructor plus setters, unlike the
            // six-argument form used in validarCodigoReceitaNatureza.
            InfoLog info = new InfoLog("2", codRec);
            info.setEMensagem(getEMensagem());
            info.setAtributo(atributo);
            info.setParams(new String[]{"RPDE"});

            return new RetornoRegraValidacao(info);
        }

        return null;
    }

}
