/*
 * Rules that check a Processo and, above all, the lawyer (advogado) attached to it. Each public
 * method takes the EAtributo to tag, reads the entity through getEntidade(), and returns a
 * RetornoRegraValidacao built from getEMensagem(), or null when the rule does not apply or finds
 * nothing. Most lawyer rules branch on the lawyer's ETipoNi, so PF and PJ get different name and
 * NI checks. Many rules report their finding as AVISO when isIMP() is true. The cross-validation
 * rules query other business components, such as investment funds and clubs, supplementary
 * pension, health plan operators, reimbursement holders and dependents, the open DIRF, RII and the
 * beneficiary count, and flag a lawyer NI that matches one of their records.
 */
package serpro.dirf.pgd.validation.processo;

import java.util.List;

import serpro.dirf.pgd.business.CountBprBC;
import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Bound to Processo through the generic parameter, so getEntidade() returns the process being
 * validated and every rule reads its fields from there.
 */
public abstract class ProcessoValidador extends Validador<Processo> {

    /**
     * Singleton reference taken when the validator is created; only validarProcessoSemBeneficiario
     * reads it.
     */
    CountBprBC countBprBC = CountBprBC.getInstance();

    /**
     * Validacao do número do processo em branco.
     */
    public RetornoRegraValidacao validarNrProcessoNaoPreenchido(EAtributo atributo) {
        // Delegates to the inherited blank check, passing the process number and whatever message
        // getEMensagem returns at call time.
        return validarEmBranco(atributo, getEntidade().getNrProcesso(), getEMensagem());
    }

    public RetornoRegraValidacao validarNrProcessoInvalido(EAtributo atributo) {
        // Format check of the process number, delegated to the inherited helper of the same
        // purpose.
        return validarNProcessoInvalido(atributo, getEntidade().getNrProcesso(), getEMensagem());
    }

    public RetornoRegraValidacao validarNrProcessoCaracteresInvalidos(EAtributo atributo) {
        // The overload with three arguments is the inherited helper; this one-argument version
        // only supplies the process number and the current message.
        return validarNrProcessoCaracteresInvalidos(atributo, getEntidade().getNrProcesso(), getEMensagem());
    }

    /**
     * Validacao do CPF/CNPJ e nome do advogado. O nome esta preenchido e o
     * CPF/CNPJ nao.
     */
    public RetornoRegraValidacao validadorAdvogadoSemCPFCNPJComNome(EAtributo atributo) {
        // A missing lawyer means there is nothing to check, so null (no finding) is returned.
        Pessoa adv = getEntidade().getAdvogado();
        if (adv == null) {
            return null;
        }
        // Fires only when the name has text and the document is empty; both getters must return
        // non-null strings, since isEmpty is called on them directly.
        if (!adv.getNome().isEmpty() && adv.getNumeroDocumento().isEmpty()) {
            RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo);
            // When isIMP() is true the same finding is reported with AVISO severity instead of its
            // default; the rules below repeat this step.
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarTamanhoCampoExcedido(EAtributo atributo) {
        Pessoa adv = getEntidade().getAdvogado();
        if (adv == null) {
            return null;
        }
        // Compares the PF code string with the stored type; any other value, including an unknown
        // type, takes the PJ branch.
        if (ETipoNi.PF.getTipoNi().equals(adv.getTipo())) {
            // A PF name may hold at most 60 characters, so a 61-character name produces a finding,
            // while the same name for a PJ passes, since its limit is 150.
            RetornoRegraValidacao ret = validarTamanhoCampoExcedido(atributo, adv.getNome(), 60);
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        } else { // PJ
            RetornoRegraValidacao ret = validarTamanhoCampoExcedido(atributo, adv.getNome(), 150);
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
    }

    public RetornoRegraValidacao validarProcessoTipoJusticaObrigatorio(EAtributo atributo) {
        // Required check on the process type, with no lawyer involved.
        return validarEmBranco(atributo, getEntidade().getTipoProcesso(), getEMensagem());
    }

    public RetornoRegraValidacao validarNiTamanhoInvalido(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }
        // Applied to any lawyer type; the length rules for PF and PJ live in the inherited
        // validarNiTamanho.
        RetornoRegraValidacao ret = validarNiTamanho(atributo, getEntidade().getAdvogado().getNumeroDocumento(), getEMensagem());

        if (ret != null && isIMP()) {
            ret.setNivelSeveridade(ENivelSeveridade.AVISO);
        }
        return ret;
    }

    public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
        // An empty document is left to validarAdvogadoNaoPreenchido, so this check only runs on an
        // NI that was actually typed.
        if (getEntidade().getAdvogado() == null 
                || getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            return null;
        }
        
        // getEnum turns the stored type code into ETipoNi; the PF branch then validates the NI as
        // a CPF.
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            RetornoRegraValidacao ret = validarNiInvalido(atributo, tipoNi, getEntidade().getAdvogado().getNumeroDocumento(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }
        // Unlike the PF version, an empty document is not skipped here and is still passed to
        // validarNiInvalido as a PJ NI.
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());

        if (tipoNi.equals(ETipoNi.PJ)) {
            RetornoRegraValidacao ret = validarNiInvalido(atributo, tipoNi, getEntidade().getAdvogado().getNumeroDocumento(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
        // A PF name is required only when the lawyer has an NI; without one, this rule stays
        // silent.
        if (getEntidade().getAdvogado() == null 
                || getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            RetornoRegraValidacao ret = validarEmBranco(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            // Character rules for PF names are delegated; a PJ lawyer or any other type returns
            // null.
            RetornoRegraValidacao ret = validarNomePFCaracteresInvalidos(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            // Delegates the rule that the name has only one part of more than one letter; applies
            // to PF lawyers only.
            RetornoRegraValidacao ret = validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getAdvogado().getNome(),getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            // Delegates the limit of fifteen name parts for PF lawyers; other types return null.
            RetornoRegraValidacao ret = validarNomePFContemAteQuinzePartes(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            // The repetition limit depends on the type: PF names use
            // LIMITE_CARACTERES_REPETIDOS_PF and PJ names use the PJ constant in the branch below.
            RetornoRegraValidacao ret = validarNomeCaracteresRepetidos(atributo, getEntidade().getAdvogado().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        } else if (tipoNi.equals(ETipoNi.PJ)) {
            RetornoRegraValidacao ret = validarNomeCaracteresRepetidos(atributo, getEntidade().getAdvogado().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            // Digits in the name are checked for PF lawyers only; PJ names are not passed to this
            // helper.
            RetornoRegraValidacao ret = validarNomePFContemCaracteresNumericos(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
        // Same guard as the PF blank rule: the PJ name is required only once an NI is present.
        if (getEntidade().getAdvogado() == null 
                || getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            RetornoRegraValidacao ret = validarEmBranco(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }
        
        // No empty-NI guard here, so a PJ name is checked for invalid characters even when the
        // document is blank.
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            RetornoRegraValidacao ret = validarNomePJCaracteresInvalidos(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            // Repeated special characters are checked only for PJ names, with no empty-NI guard.
            RetornoRegraValidacao ret = validarNomePJCaracteresEspeciaisRepetidos(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
        // Both PJ minimum rules, two characters and at least one letter, run only when an NI is
        // present and the type is PJ.
        if (getEntidade().getAdvogado() == null 
                || getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            RetornoRegraValidacao ret = validarNomePJMinimoDoisCaracteres(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
        if (getEntidade().getAdvogado() == null 
                || getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            RetornoRegraValidacao ret = validarNomePJMinimoUmaLetra(atributo, getEntidade().getAdvogado().getNome(), getEMensagem());
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    /**
     * Validação do Nome do Advogado enviado sem Tipo Advogado
     */
    public RetornoRegraValidacao validarNomeAdvogadoSemTipoAdvogado(EAtributo atributo) {
        Pessoa adv = getEntidade().getAdvogado();

        // Only a lawyer with a name is considered; a nameless or missing lawyer returns null.
        if (adv == null || adv.getNome().isEmpty()) {
            return null;
        }

        // A null or empty type yields the finding at its default severity, since this rule never
        // applies the isIMP() downgrade.
        if (adv.getTipo() == null || adv.getTipo().isEmpty()) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }

        return null;
    }

    /**
     * Validação do número de Identificação do Advogado enviado sem Tipo
     * Advogado
     */
    public RetornoRegraValidacao validarNIAdvogadoSemTipoAdvogado(EAtributo atributo) {
        Pessoa adv = getEntidade().getAdvogado();

        // Mirror of the rule above, keyed on the NI instead of the name; also never downgraded.
        if (adv == null || adv.getNumeroDocumento().isEmpty()) {
            return null;
        }

        if (adv.getTipo() == null || adv.getTipo().isEmpty()) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }

        return null;
    }

    public RetornoRegraValidacao validarCnpjAdvogadoUsadoFC(EAtributo atributo) {
        Pessoa p = getEntidade().getAdvogado();
        if (p == null) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());

        // Only a PJ lawyer with a document is checked; the document is used as stored, without NI
        // validation.
        if (tipoNi.equals(ETipoNi.PJ) && !p.getNumeroDocumento().isEmpty()) {
            FundoClubeBC fcBC = FundoClubeBC.getInstance();
            // Recuperei o CPNJ sem validar conteudo
            final String cnpj = p.getNumeroDocumento();

            // The search runs only when the document has the full CNPJ length; a shorter or longer
            // string skips it and returns null.
            if (cnpj.length() == Constantes.TAMANHO_TOTAL_CNPJ) {
                // The first eight characters are the CNPJ root, so the PARTE_INICIAL_CNPJ search
                // matches any fund or club registered under the same company, whatever its branch
                // number.
                List<FundoClube> lista = fcBC.pesquisarFundoClube(cnpj.substring(0, 8), ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", null, true);
                if (lista != null && !lista.isEmpty()) {
                    // Foi encontrado
                    return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formataNI(p.getNumeroDocumento()));
                }
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarCnpjFilialComMatrizFundoClube(EAtributo atributo) {
        Pessoa adv = getEntidade().getAdvogado();
        // getTipo() is called without a null guard here, so the lawyer's type must be filled
        // before this rule runs.
        if (adv != null && adv.getTipo().equals(ETipoNi.PJ.getTipoNi())) {
            String nrOrdem = adv.getNumeroOrdemCNPJ();
            if (nrOrdem.isEmpty()) {
                return null;
            }
            // The order number is parsed as an integer: "0001", the head office, gives 1 and
            // returns null, while "0002" gives 2 and triggers the root search below.
            if (Integer.parseInt(nrOrdem) > 1) {
                String niAdv = adv.getNumeroDocumento();
                // Pesquisar se a matriz esta cadastrada na tabela de fundos de clube e investimento
                FundoClubeBC fcBC = FundoClubeBC.getInstance();
                // Same root search as in validarCnpjAdvogadoUsadoFC, but the finding carries no
                // formatted NI parameter.
                List<FundoClube> lista = fcBC.pesquisarFundoClube(niAdv.substring(0, 8), ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", null, true);
                if (lista != null && !lista.isEmpty()) {
                    // Foi encontrado
                    return new RetornoRegraValidacao(this.getEMensagem(), atributo );
                }
            }
        }
        
        return null;
    }

    public RetornoRegraValidacao validarCnpjAdvogadoIgualCnpjDeclarante(EAtributo atributo) {
        Pessoa p = getEntidade().getAdvogado();
        if (p == null) {
            return null;
        }

        // Compares with the NI of the DIRF currently open in DirfsBC using exact string equality,
        // so both must be stored in the same format to match.
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        // Se o advogado for PJ e seu NI for igual ao NI do declarante
        if (tipoNi.equals(ETipoNi.PJ)
                && DirfsBC.getDirfAberta().getNrPfPj().equals(p.getNumeroDocumento())) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formataNI(p.getNumeroDocumento()));
        }
        return null;
    }

    public RetornoRegraValidacao validarProcessoSemBeneficiario(EAtributo atributo) {
        // The count is read for this process's proId; zero beneficiaries gives a finding and any
        // positive count gives null.
        if ( countBprBC.totalBeneficiarios(getEntidade().getProId()) == 0 )
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        return null;
    }

    /**
     * Obrigatoriedade do preenchimento do NI do advogado.
     */
    public RetornoRegraValidacao validarAdvogadoNaoPreenchido(EAtributo atributo) {
        // The condition reduces to "no lawyer, or a lawyer with an empty document"; either case
        // yields the finding, downgraded to AVISO when isIMP() holds.
        if (getEntidade().getAdvogado() == null ||  
                (getEntidade().getAdvogado() != null && 
                    getEntidade().getAdvogado().getNumeroDocumento().isEmpty())) {            
            RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo);
            if (ret != null && isIMP()) {
                ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return ret;
        }
        return null;
    }

    /**
     * Obrigatoriedade do preenchimento do Valor Pago ao Advogado quando o NI
     * do advogado estiver informado.
     */
    public RetornoRegraValidacao validarValorAdvogadoNaoInformado(EAtributo atributo) {
        // With isIMP() the finding is always tagged PROCESSO_VALOR_PAGO, whatever attribute was
        // passed; with isINT() (and not isIMP) the rule is skipped entirely.
        if ( this.isIMP()) {
            atributo = EAtributo.PROCESSO_VALOR_PAGO ;
        } else if (isINT()) {
            return null;
        }
        // The paid value is required only when a lawyer NI exists.
        if (getEntidade().getAdvogado() != null && !getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            // A null value or one whose doubleValue is 0 counts as not informed, so 0.00 is
            // reported just like an absent value.
            if (getEntidade().getAdvogado() != null
                    && (getEntidade().getValorPagoAdvogado() == null
                    || getEntidade().getValorPagoAdvogado().doubleValue() == 0)) {
                RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo);
                if (ret != null && isIMP()) {
                    ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                }
                return ret;
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarCampoObrigatorio(EAtributo atributo) {
        final Pessoa adv = this.getEntidade().getAdvogado();
        if (adv != null && !adv.getNumeroDocumento().isEmpty()) {
            // The result is built, and set to AVISO regardless of isIMP(), before the check, but
            // it is returned only when the lawyer has an NI.
            RetornoRegraValidacao result = new RetornoRegraValidacao(this.getEMensagem(), atributo);
            result.setNivelSeveridade(ENivelSeveridade.AVISO);

            // Only the PROCESSO_NOME_ADVOGADO attribute can fire: a lawyer with an NI but an empty
            // name is reported, and any other attribute returns null.
            if (adv.getNome().isEmpty() && atributo.equals(EAtributo.PROCESSO_NOME_ADVOGADO)) {
                return result;
            }
        }
        return null;
    }

    /*
     Regras da Validacao Cruzada
    
     O CNPJ do advogado deve ser diferente dos CNPJs cadastrados em
     previdencia complementar.
         */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualPrevidenciaComplementar(EAtributo atributo) {
        Pessoa pessoa = getEntidade().getAdvogado();

        // No lawyer or an empty document means nothing to compare, so null is returned.
        if (pessoa == null || pessoa.getNumeroDocumento().isEmpty()) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(pessoa.getTipo());
        String numDocumento = pessoa.getNumeroDocumento();

        if (tipoNi.equals(ETipoNi.PJ)) {
            // pesquisar se existe em previdencia complementar
            PpValoresBC ppBC = PpValoresBC.getInstance();
            // COMPLETO searches the whole NI, so only an exact CNPJ match among the supplementary
            // pension records counts, unlike the root searches used for funds and clubs.
            List<PpValores> lista = ppBC.pesquisarPrevidencia(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, "", null, false);
            if (!lista.isEmpty()) {
                // Foi encontrado
                RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilitariosString.formatarNi(numDocumento));
                if (ret != null && isIMP()) {
                    ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                }
                return ret;
            }
        }
        return null;
    }

    /*
     Regras da Validacao Cruzada
    
     O CNPJ do advogado deve ser diferente dos CNPJs das operadoras de
     plano de saude.
         */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualOperadoraPlanoSaude(EAtributo atributo) {
        Pessoa pessoa = getEntidade().getAdvogado();

        if (pessoa == null || pessoa.getNumeroDocumento().isEmpty()) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(pessoa.getTipo());
        String numDocumento = pessoa.getNumeroDocumento();

        if (tipoNi.equals(ETipoNi.PJ)) {
            // pesquisar se existe operadora com o CNPJ do advogado
            OperadoraBC operBC = new OperadoraBC();
            // A full-NI search among health plan operators; any non-empty result marks the CNPJ as
            // already used by an operator.
            if (!operBC.pesquisarOperadora(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, "", false).isEmpty()) {
                // Foi encontrado
                RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilitariosString.formatarNi(numDocumento));
                if (ret != null && isIMP()) {
                    ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                }
                return ret;
            }
        }
        return null;
    }

    /*
     Regras da Validacao Cruzada
    
     O CPF/CNPJ do advogado deve ser diferente dos NIs dos prestadores de
     servico, titulares e dependentes de reembolso.
         */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualPrestadorServico(EAtributo atributo) {
        Pessoa pessoa = getEntidade().getAdvogado();

        if (pessoa == null || pessoa.getNumeroDocumento().isEmpty()) {
            return null;
        }

        String numDocumento = pessoa.getNumeroDocumento();
        ETipoNi tipoNi = ETipoNi.getEnum(pessoa.getTipo());
        // Message parameters depend on the type: PF gives "CPF" and "advogado", and any other type
        // gives "CNPJ" and "escritório de advocacia"; the third is the formatted NI.
        final String primeiroParamMsg = tipoNi == ETipoNi.PF ? "CPF" : "CNPJ";
        final String segundoParamMsg = tipoNi == ETipoNi.PF ? "advogado" : "escritório de advocacia";
        final String terceiroParamMsg = UtilitariosString.formatarNi(numDocumento);

        // Pesquisar se existe prestador de servico com o NI do advogado
        if (this.getEMensagem().getTipoMsg() == ETipoMsg.VPE) {
            if (ValidacaoCruzadaHelper.existePRSVersusAdvogado(numDocumento)) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, primeiroParamMsg, segundoParamMsg, terceiroParamMsg);
            }
        } else {
            // Verificar se existe Titular de Reembolso cadastrado com o NI do Advogado
            TitularReembolsoBC titBC = new TitularReembolsoBC();

            // Other message types search reimbursement holders first; a match returns at once, so
            // dependents are searched only when no holder has this NI.
            if (!titBC.pesquisarTitularReembolso(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, null, false).isEmpty()) {
                // Foi encontrado
                RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo, primeiroParamMsg, segundoParamMsg, terceiroParamMsg);
                if (ret != null && isIMP()) {
                    ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                }
                return ret;
            } else {
                // Verificar se existe Dependente de Reembolso cadastrado com o NI informado
                DependenteReembolsoBC depBC = new DependenteReembolsoBC();
                // A lawyer NI that matches only a reimbursement dependent gets the same three
                // message parameters and the same isIMP() downgrade.
                if (!depBC.pesquisarDependenteReembolso(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, null, false).isEmpty()) {
                    RetornoRegraValidacao ret = new RetornoRegraValidacao(this.getEMensagem(), atributo, primeiroParamMsg, segundoParamMsg, terceiroParamMsg);
                    if (ret != null && isIMP()) {
                        ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                    }
                    return ret;
                }
            }
        }

        return null;
    }

    /*
     Regras da Validacao Cruzada
    
     O CPF/CNPJ do advogado deve ser diferente dos NIs constantes dos
     rendimentos isentos e nao tributaveis (RII).
         */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualRII(EAtributo atributo) {
        Pessoa pessoa = getEntidade().getAdvogado();
        if (pessoa == null || pessoa.getNumeroDocumento().isEmpty()) {
            return null;
        }

        String ni = pessoa.getNumeroDocumento();
        // The helper decides whether any RII record carries this NI; a match is reported with the
        // formatted NI as its only parameter.
        if (ni != null && !ni.isEmpty() && ValidacaoCruzadaHelper.existeRIIVersusAdovagado(ni)) {
            String niFormatado = UtilitariosString.formatarNi(ni);
            // Foi encontrado
            return new RetornoRegraValidacao(this.getEMensagem(), atributo, niFormatado);
        }
        return null;
    }

}
