/*
 * Runs the checks for one accumulated-income record, which is either a declarant record or a
 * process record, and reports each failure as a RetornoRegraValidacao. Each public rule takes the
 * attribute being checked, reads the record through getEntidade() and often the open declaration
 * through DirfsBC.getDirfAberta(), and returns null when the rule passes or does not apply. Person
 * rules pick the beneficiary or the lawyer through getPessoa, branch on the PF or PJ type, and
 * pass the name or number to a shared check of the same name together with getEMensagem(). Monthly
 * rules send the record to a private twin for its concrete type; the twin walks the month fields
 * and gathers one child result per failing month under a parent result. Several rules swap the
 * attribute or lower the severity to AVISO when isIMP() is true, and the duplicate check keeps its
 * lazily built lookup objects in two fields.
 */
package serpro.dirf.pgd.validation.rendimentosrecebidosacumuladamente;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.IRendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.IRendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;
import serpro.dirf.pgd.validation.ValidadorUtils;
import serpro.dirf.pgd.validation.beneficiario.ListaCodigosHelper;

/**
 * Abstract base for the accumulated-income validators. Each rule is a public method taking an
 * EAtributo, so the caller can run the rules one by one against the same entity. A rule reports
 * nothing by returning null and reports a failure by returning a RetornoRegraValidacao. For
 * month-based rules the returned object is a parent whose child list holds one entry per flagged
 * month.
 */
public abstract class RendimentosRecebidosAcumuladamenteValidador extends Validador<IRendimentosRecebidosAcumuladamente> {

    /**
     * Lookup object for declarant records. It is created on the first duplicate check made with a
     * declarant entity and then reused by later checks on this validator instance.
     */
    private IRendimentosRecebidosAcumuladamenteDeclaranteBC rrdBC;
    /**
     * Lookup object for process records. It is created on the first duplicate check made with a
     * process entity and then kept for later calls on this validator.
     */
    private IRendimentosRecebidosAcumuladamenteProcessoBC rrpBC;

    /**
     * Checks that the beneficiary's document number is filled. It reads getPessoa() straight from
     * the entity rather than going through the attribute-based getPessoa helper, so it does not
     * depend on which attribute is passed in.
     */
    public RetornoRegraValidacao validarNiPFEmBranco(EAtributo atributo) {
        return validarEmBranco(atributo, this.getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
    }

    /**
     * Checks for a blank person name, but only when the selected person is a PF. Any other type
     * falls through to null, and the PJ counterpart handles that case.
     */
    public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        // A lawyer whose document number is blank after trimming is not asked for a name here.
        // Other rules report a lawyer with no number, so this check stays silent in that case.
        if (p != null && (atributo == EAtributo.RRA_NOME_ADVOGADO || atributo == EAtributo.RRA_PROCESSO_NOME_ADVOGADO)
                && p.getNumeroDocumento().trim().isEmpty()) {
            return null;
        }
        // ETipoNi.getEnum turns the stored type string into the enum. The equals call on its
        // result assumes getEnum returns a value for every type string stored on the person.
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarEmBranco(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * Runs the invalid-character check on the name, for PF persons only. Whether the name is the
     * beneficiary's or the lawyer's depends on the attribute passed in.
     */
    public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFCaracteresInvalidos(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * For PF names, delegates the rule about name parts that are longer than one letter to the
     * shared check of the same name, passing the attribute and the message for this rule.
     */
    public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * For PF names, delegates the limit on the number of name parts to the shared check, which
     * receives the name as entered.
     */
    public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFContemAteQuinzePartes(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * Checks repeated characters in names of both types. The allowed run length is
     * Constantes.LIMITE_CARACTERES_REPETIDOS_PF for a PF and
     * Constantes.LIMITE_CARACTERES_REPETIDOS_PJ for a PJ, and a type that is neither returns null.
     */
    public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomeCaracteresRepetidos(atributo, p.getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
        } else if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomeCaracteresRepetidos(atributo, p.getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
        }
        return null;
    }

    /**
     * Rejects digits in a PF name by delegating to the shared numeric-character check. PJ names
     * are not subject to this rule.
     */
    public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFContemCaracteresNumericos(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * Checks the length of the lawyer's name, always the lawyer's whatever attribute is passed.
     * The limit is 60 when the type string equals the PF code and 150 for any other type string,
     * so a PJ name gets 150.
     */
    public RetornoRegraValidacao validarTamanhoCampoExcedido(EAtributo atributo) {

        Pessoa adv = this.getEntidade().getAdvogado();
        if (adv == null) {
            return null;
        }
        if (adv.getTipo().equals(ETipoNi.PF.getTipoNi())) {
            return validarTamanhoCampoExcedido(atributo, adv.getNome(), 60);
        } else {
            return validarTamanhoCampoExcedido(atributo, adv.getNome(), 150);
        }
    }

    /**
     * Mirrors validarNomePFEmBranco for PJ persons: a blank name is reported only when the type is
     * PJ. A lawyer without a document number is skipped in the same way.
     */
    public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        if (p != null && (atributo == EAtributo.RRA_NOME_ADVOGADO || atributo == EAtributo.RRA_PROCESSO_NOME_ADVOGADO)
                && p.getNumeroDocumento().trim().isEmpty()) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarEmBranco(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * For PJ persons, delegates the invalid-character rule to the shared check that applies to
     * company names.
     */
    public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJCaracteresInvalidos(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * For PJ persons, checks the name for repeated special characters through the shared check.
     */
    public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);

        if (p == null) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJCaracteresEspeciaisRepetidos(atributo, p.getNome(), getEMensagem());
        }

        return null;
    }

    /**
     * Requires at least two characters in a PJ name. A lawyer-name check on a lawyer with both
     * name and number empty is skipped, so a record with no lawyer data raises nothing here.
     */
    public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }

        // The skip only applies to RRA_NOME_ADVOGADO. The process-lawyer attribute still reaches
        // the length check even when the lawyer's name and number are empty.
        if (atributo.equals(EAtributo.RRA_NOME_ADVOGADO) && p.getNome().isEmpty() && p.getNumeroDocumento().isEmpty()) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJMinimoDoisCaracteres(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * Requires at least one letter in a PJ name. A person with empty name, empty document number
     * and empty CNPJ order number is treated as not filled in and is skipped for every attribute.
     */
    public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }

        if (p.getNome().equals("") && p.getNumeroDocumento().equals("") && p.getNumeroOrdemCNPJ().equals("")) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJMinimoUmaLetra(atributo, p.getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * Reports a lawyer who has a name but no type. A missing lawyer, or one with an empty name,
     * passes. A null type and an empty type string are both treated as missing.
     */
    public RetornoRegraValidacao validarNomeAdvogadoSemTipoAdvogado(EAtributo atributo) {
        Pessoa adv = this.getEntidade().getAdvogado();

        if (adv == null || adv.getNome().isEmpty()) {
            return null;
        }

        if (adv.getTipo() == null || adv.getTipo().isEmpty()) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return null;
    }

    /**
     * The lawyer is required: the rule fails when there is no lawyer object or when its document
     * number is empty. Only a lawyer with a non-empty number makes it pass.
     */
    public RetornoRegraValidacao validarAdvogadoNaoPreenchido(EAtributo atributo) {

        if (this.getEntidade().getAdvogado() != null
                && !this.getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            return null;
        }

        return new RetornoRegraValidacao(getEMensagem(), atributo);
    }

    /**
     * Same pattern as the name-based check, but the trigger is a filled document number. A lawyer
     * number with a null or empty type is reported.
     */
    public RetornoRegraValidacao validarNIAdvogadoSemTipoAdvogado(EAtributo atributo) {

        Pessoa adv = this.getEntidade().getAdvogado();
        if (adv == null || adv.getNumeroDocumento().isEmpty()) {
            return null;
        }

        if (adv.getTipo() == null || adv.getTipo().isEmpty()) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return null;
    }

    /**
     * Hands the nature-of-income value to ValidadorUtils.validarNaturezaRRA and, when that rejects
     * it, includes the offending value as a message parameter.
     */
    public RetornoRegraValidacao validarNaturezaRRAInvalida(EAtributo atributo) {
        if (!ValidadorUtils.validarNaturezaRRA(this.getEntidade().getNaturezaRendimento())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, this.getEntidade().getNaturezaRendimento());
        }
        return null;
    }

    /**
     * Only process records need a process or request number. Declarant records always pass. A null
     * number, or one that is blank after trimming, fails.
     */
    public RetornoRegraValidacao validarNrProcessoNaoPreenchido(EAtributo atributo) {
        if (this.getEntidade() instanceof RendimentosRecebidosAcumuladamenteProcesso
                && (this.getEntidade().getNrProcessoRequerimento() == null
                || this.getEntidade().getNrProcessoRequerimento().trim().isEmpty())) {

            // Import mode reports the missing number with MSG020_IMP instead of this rule's own
            // message. The attribute stays the same.
            if (isIMP()) {
                return new RetornoRegraValidacao(Mensagens.EMensagem.MSG020_IMP, atributo);
            }
            return new RetornoRegraValidacao(getEMensagem(), atributo);

        }
        return null;
    }

    /**
     * Validates the format of the process number only when it is not empty, so an empty number is
     * left to validarNrProcessoNaoPreenchido. A null number is not guarded here: isEmpty is called
     * on it directly.
     */
    public RetornoRegraValidacao validarNrProcessoInvalido(EAtributo atributo) {

        RetornoRegraValidacao retorno = null;

        if (!this.getEntidade().getNrProcessoRequerimento().isEmpty()) {
            retorno = validarNProcessoInvalido(atributo, this.getEntidade().getNrProcessoRequerimento(), getEMensagem());
        }

        return retorno;
    }

    /**
     * Checks the characters of a non-empty process number through the shared check. An empty value
     * passes.
     */
    public RetornoRegraValidacao validarNrProcessoCaracteresInvalidos(EAtributo atributo) {
        if (!this.getEntidade().getNrProcessoRequerimento().isEmpty()) {
            return validarNrProcessoCaracteresInvalidos(atributo, this.getEntidade().getNrProcessoRequerimento(),
                    getEMensagem());
        }
        return null;
    }

    /**
     * Runs the same shared process-number check as validarNrProcessoInvalido, under a separate
     * rule name, so each rule can carry its own message and attribute.
     */
    public RetornoRegraValidacao validarNrProcessoRequerimentoInvalido(EAtributo atributo) {
        if (!this.getEntidade().getNrProcessoRequerimento().isEmpty()) {
            return validarNProcessoInvalido(atributo, this.getEntidade().getNrProcessoRequerimento(), getEMensagem());
        }
        return null;
    }

    /**
     * When a lawyer object exists, requires its document number through the shared blank check. No
     * lawyer object means nothing to check.
     */
    public RetornoRegraValidacao validarNiNaoInformado(EAtributo atributo) {

        if (this.getEntidade().getAdvogado() == null) {
            return null;
        }
        return validarEmBranco(atributo, this.getEntidade().getAdvogado().getNumeroDocumento(), getEMensagem());
    }

    /**
     * Checks the length of the lawyer's document number with the shared size check, skipping
     * records without a lawyer object.
     */
    public RetornoRegraValidacao validarNiTamanhoInvalido(EAtributo atributo) {

        if (this.getEntidade().getAdvogado() == null) {
            return null;
        }
        return validarNiTamanho(atributo, this.getEntidade().getAdvogado().getNumeroDocumento(), getEMensagem());
    }

    /**
     * Validates the lawyer number only when the lawyer is a PJ, using the CNPJ check-digit logic
     * of validarNiInvalido.
     */
    public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {

        if (this.getEntidade().getAdvogado() == null) {
            return null;
        }

        // In import mode the failure is always tied to RRA_PROCESSO_NI_ADVOGADO, whatever
        // attribute the caller passed. The attribute is swapped before any other check runs, so
        // both the PJ check and the reported result use the new value.
        if (isIMP()) {
            atributo = EAtributo.RRA_PROCESSO_NI_ADVOGADO;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getAdvogado().getTipo());
        if (tipoNi.equals(ETipoNi.PJ)) {
            RetornoRegraValidacao retorno = validarNiInvalido(atributo, tipoNi, this.getEntidade().getAdvogado().getNumeroDocumento(), getEMensagem());
            // An import failure is lowered from its default severity to AVISO, so it warns instead
            // of blocking.
            if (retorno != null && isIMP()) {
                retorno.setNivelSeveridade(ENivelSeveridade.AVISO);
            }
            return retorno;
        }

        return null;
    }

    /**
     * Validates a PF number for the person chosen by the attribute. The lawyer-process attribute
     * with no lawyer passes quietly.
     */
    public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {

        Pessoa p = this.getPessoa(atributo);
        
        if (p == null && atributo == EAtributo.RRA_PROCESSO_NI_ADVOGADO)
            return null;
        
        // With any other attribute a missing person is checked as a PF with an empty number. This
        // lets the shared check report the number as invalid instead of the method returning null.
        if (p == null) {
            return validarNiInvalido(atributo, ETipoNi.PF, "", getEMensagem());
        }

        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNiInvalido(atributo, tipoNi, p.getNumeroDocumento(), getEMensagem());
        }
        return null;
    }

    /**
     * Reports a PJ lawyer whose CNPJ root matches a registered fund or club. The first 8
     * characters of a full-length number are searched as the initial part of a CNPJ, so any branch
     * of the same root counts as a match.
     */
    public RetornoRegraValidacao validarCnpjAdvogadoUsadoFC(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PJ) && !p.getNumeroDocumento().isEmpty()) {
            FundoClubeBC fcBC = FundoClubeBC.getInstance();
            String cnpj = p.getNumeroDocumento();
            // Numbers whose length differs from Constantes.TAMANHO_TOTAL_CNPJ are not searched.
            // This keeps substring(0, 8) from being applied to a short or malformed number.
            if (cnpj.length() == Constantes.TAMANHO_TOTAL_CNPJ) {
                List<FundoClube> lista = fcBC.pesquisarFundoClube(cnpj.substring(0, 8), ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", null, true);

                if (lista != null && !lista.isEmpty()) {
                    return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(p.getNumeroDocumento()));
                }
            }
        }
        return null;
    }

    /**
     * Reports a branch CNPJ of a PJ lawyer whose root belongs to a fund or club. A number without
     * a lawyer type, or with a type other than PJ, is skipped.
     */
    public RetornoRegraValidacao validarCnpjFilialComMatrizFundoClube(EAtributo atributo) {
        Pessoa adv = this.getEntidade().getAdvogado();
        if (adv == null || !adv.getTipo().equals(ETipoNi.PJ.getTipoNi())) {
            return null;
        }
        String nrOrdem = adv.getNumeroOrdemCNPJ();
        if (nrOrdem.isEmpty()) {
            return null;
        }
        // The order number is parsed as an integer, so it must hold digits only. Order 1 or lower
        // is the head office and passes: "0001" parses to 1 and is skipped, while "0002" parses to
        // 2 and goes on to the search.
        if (Integer.parseInt(nrOrdem) <= 1) {
            return null;
        }
        String niAdv = adv.getNumeroDocumento();
        FundoClubeBC fcBC = FundoClubeBC.getInstance();
        // The root search is the same one validarCnpjAdvogadoUsadoFC uses, but no length check
        // guards the substring here. A lawyer number shorter than 8 characters would throw
        // StringIndexOutOfBoundsException.
        List<FundoClube> lista = fcBC.pesquisarFundoClube(niAdv.substring(0, 8), ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", null, true);
        if (lista != null && !lista.isEmpty()) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    /**
     * Compares the document number of the PJ chosen by the attribute with the declarant number of
     * the open DIRF. The comparison is an exact string match on the stored numbers, so both sides
     * must be stored in the same format.
     */
    public RetornoRegraValidacao validarCnpjAdvogadoIgualCnpjDeclarante(EAtributo atributo) {
        Pessoa p = this.getPessoa(atributo);
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PJ) && DirfsBC.getDirfAberta().getNrPfPj().equals(p.getNumeroDocumento())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(p.getNumeroDocumento()));
        }
        return null;
    }

    /**
     * Same comparison for a PF lawyer, which is always read from getAdvogado(). A match is
     * reported with the formatted CPF as the message parameter.
     */
    public RetornoRegraValidacao validarCpfAdvogadoIgualCpfDeclarante(EAtributo atributo) {
        Pessoa p = this.getEntidade().getAdvogado();
        if (p == null) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());
        if (tipoNi.equals(ETipoNi.PF) && DirfsBC.getDirfAberta().getNrPfPj().equals(p.getNumeroDocumento())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(p.getNumeroDocumento()));
        }
        return null;
    }

    /**
     * Maps the attribute to a person. The two beneficiary attributes select the record's person,
     * and every other attribute, including all lawyer attributes, selects the lawyer, which may be
     * null.
     */
    private Pessoa getPessoa(EAtributo atributo) {
        if (atributo.equals(EAtributo.RRA_BENEFICIARIO_CPF) || atributo.equals(EAtributo.RRA_BENEFICIARIO_NOME)) {
            return this.getEntidade().getPessoa();
        } else {
            return this.getEntidade().getAdvogado();
        }
    }

    /**
     * When the serious-illness flag is 'S', the report date must be present. A null date, or one
     * that is empty once the mask is removed, fails.
     */
    public RetornoRegraValidacao validarDataLaudoNaoInformada(EAtributo atributo) {
        RetornoRegraValidacao retorno = null;

        if (this.getEntidade().getInMolestia().equals("S".charAt(0))
                && (this.getEntidade().getDataLaudo() == null
                || UtilitariosString.retiraMascara(this.getEntidade().getDataLaudo()).isEmpty())) {
            // The NI shown in the message is the beneficiary's, read through the concrete subtype.
            // If the entity is neither a declarant nor a process record, the empty string is
            // formatted instead.
            String ni = "";
            if (this.getEntidade() instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
                ni = ((RendimentosRecebidosAcumuladamenteDeclarante) this.getEntidade()).getPessoa().getNumeroDocumento();
            } else if (this.getEntidade() instanceof RendimentosRecebidosAcumuladamenteProcesso) {
                ni = ((RendimentosRecebidosAcumuladamenteProcesso) this.getEntidade()).getPessoa().getNumeroDocumento();
            }
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
        }

        return retorno;
    }

    /**
     * Validates the report date only when something is left after removing the mask and trimming.
     * An empty date is handled by validarDataLaudoNaoInformada.
     */
    public RetornoRegraValidacao validarDataLaudoInvalida(EAtributo atributo) {
        RetornoRegraValidacao retorno = null;

        if (this.getEntidade().getDataLaudo() != null && !UtilitariosString.retiraMascara(this.getEntidade().getDataLaudo()).trim().isEmpty()) {
            retorno = validarDataInvalida(atributo, this.getEntidade().getDataLaudo(), getEMensagem());
        }

        return retorno;
    }

    /**
     * Sends the record to the overload for its concrete type. That overload flags serious-illness
     * amounts entered in months before the report month of the calendar year.
     */
    public RetornoRegraValidacao validarValorAnteriorDataLaudo(EAtributo atributo) {
        IRendimentosRecebidosAcumuladamente rra = this.getEntidade();
        if (rra instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            return validarValorAnteriorDataLaudo((RendimentosRecebidosAcumuladamenteDeclarante) rra, atributo, getEMensagem());
        } else if (rra instanceof RendimentosRecebidosAcumuladamenteProcesso) {
            return validarValorAnteriorDataLaudo((RendimentosRecebidosAcumuladamenteProcesso) rra, atributo, getEMensagem());
        } else {
            return null;
        }
    }

    /**
     * Requires a lawyer payment value when a lawyer number is filled. The rule is skipped
     * altogether in INT mode.
     */
    public RetornoRegraValidacao validarValorAdvogadoNaoInformado(EAtributo atributo) {
        if (isIMP()) {
            // Import mode reports against RRA_VALOR_PAGO_ADVOGADO and, further down, lowers the
            // severity to AVISO.
            atributo = EAtributo.RRA_VALOR_PAGO_ADVOGADO;
        } else if (isINT()) {
            return null;
        }

        if (this.getEntidade().getAdvogado() != null && !this.getEntidade().getAdvogado().getNumeroDocumento().isEmpty()) {
            // A null value and a value whose doubleValue is exactly 0 are both treated as not
            // informed. Any non-zero amount, including a negative one, passes.
            if (this.getEntidade().getAdvogado() != null && (this.getEntidade().getValorPagoAdvogado() == null || this.getEntidade().getValorPagoAdvogado().doubleValue() == 0d)) {
                RetornoRegraValidacao ret = new RetornoRegraValidacao(getEMensagem(), atributo);
                if (ret != null && isIMP()) {
                    ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                }
                return ret;

            }
        }

        return null;
    }

    /**
     * Flags every month from January up to the month before the report date that holds a
     * serious-illness amount. The parent result starts with three empty parameters; each flagged
     * month adds a child with the revenue code, the formatted beneficiary NI and the month name.
     */
    private RetornoRegraValidacao validarValorAnteriorDataLaudo(RendimentosRecebidosAcumuladamenteDeclarante rrad, EAtributo atributo, Mensagens.EMensagem mensagem) {
        // The calendar year of the open DIRF is parsed as an int. It is only compared with the
        // report year.
        int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());

        RrdValor rrdv = rrad.getRrdValor();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(mensagem, atributo, "", "", "");

        // mesLaudo stays 0 when there is no date or it cannot be parsed. Zero turns off every
        // month check below, so a bad date never produces month errors here.
        int mesLaudo = 0;
        int anoLaudo;
        if (rrad.getDataLaudo() != null && !UtilitariosString.retiraMascara(rrad.getDataLaudo()).equals("")) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(UtilsData.strToDate(rrad.getDataLaudo()));
                mesLaudo = calendar.get(Calendar.MONTH) + 1;
                anoLaudo = calendar.get(Calendar.YEAR);
                // A report dated in an earlier year covers the whole calendar year, so nothing can
                // fall before it and the method returns null at once. A report in a later year is
                // not cut short: its month still drives the checks below.
                if (anoLaudo < anoCalendario) {
                    return null;
                }
            } catch (Exception e) {
                mesLaudo = 0;
            }
        }

        // A month is flagged when its amount is positive and its number is lower than the report
        // month. Example: a report month of 4 (April) with Jan 100, Fev 0 and Mar 50 flags Jan (4
        // > 1) and Mar (4 > 3); Abr is not flagged because 4 > 4 is false.
        if (rrdv != null && mesLaudo > 0) {
            if ((rrdv.getVlMolestiaJan() > 0) && mesLaudo > 1) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
            }
            if ((rrdv.getVlMolestiaFev() > 0) && mesLaudo > 2) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
            }
            if ((rrdv.getVlMolestiaMar() > 0) && mesLaudo > 3) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
            }
            if ((rrdv.getVlMolestiaAbr() > 0) && mesLaudo > 4) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
            }
            if ((rrdv.getVlMolestiaMai() > 0) && mesLaudo > 5) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
            }
            if ((rrdv.getVlMolestiaJun() > 0) && mesLaudo > 6) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
            }
            if ((rrdv.getVlMolestiaJul() > 0) && mesLaudo > 7) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
            }
            if ((rrdv.getVlMolestiaAgo() > 0) && mesLaudo > 8) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
            }
            if ((rrdv.getVlMolestiaSet() > 0) && mesLaudo > 9) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
            }
            if ((rrdv.getVlMolestiaOut() > 0) && mesLaudo > 10) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
            }
            // December has no check because mesLaudo can be at most 12, so December can never lie
            // before the report month.
            if ((rrdv.getVlMolestiaNov() > 0) && mesLaudo > 11) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
        }

        // A parent with no children is treated as a pass. The null-list test is how the code tells
        // whether any month was added.
        if (retorno.getListaRetorno() != null) { //Ha erro
            return retorno;
        }

        return null; //Nao ha erro
    }

    /**
     * Process-record twin of the declarant version, reading the month amounts from RrpValor. The
     * date handling, the year cut-off and the month comparisons are the same.
     */
    private RetornoRegraValidacao validarValorAnteriorDataLaudo(RendimentosRecebidosAcumuladamenteProcesso rrap, EAtributo atributo, Mensagens.EMensagem mensagem) {
        int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());

        RrpValor rrpv = rrap.getRrpValor();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(mensagem, atributo, "", "", "");

        int mesLaudo = 0;
        int anoLaudo;
        // The year cut-off and the parse fallback work as in the declarant version: an earlier
        // year returns null and a parse failure leaves the month at 0.
        if (rrap.getDataLaudo() != null && !UtilitariosString.retiraMascara(rrap.getDataLaudo()).equals("")) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(UtilsData.strToDate(rrap.getDataLaudo()));
                mesLaudo = calendar.get(Calendar.MONTH) + 1;
                anoLaudo = calendar.get(Calendar.YEAR);
                if (anoLaudo < anoCalendario) {
                    return null;
                }
            } catch (Exception e) {
                mesLaudo = 0;
            }
        }

        // Example: with the report in August (mesLaudo 8) and Jul 200, Ago 300, Jul is flagged
        // because 8 > 7, while Ago is not because 8 > 8 is false.
        if (rrpv != null && mesLaudo > 0) {
            if ((rrpv.getVlMolestiaJan() > 0) && mesLaudo > 1) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
            }
            if ((rrpv.getVlMolestiaFev() > 0) && mesLaudo > 2) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
            }
            if ((rrpv.getVlMolestiaMar() > 0) && mesLaudo > 3) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
            }
            if ((rrpv.getVlMolestiaAbr() > 0) && mesLaudo > 4) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
            }
            if ((rrpv.getVlMolestiaMai() > 0) && mesLaudo > 5) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
            }
            if ((rrpv.getVlMolestiaJun() > 0) && mesLaudo > 6) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
            }
            if ((rrpv.getVlMolestiaJul() > 0) && mesLaudo > 7) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
            }
            if ((rrpv.getVlMolestiaAgo() > 0) && mesLaudo > 8) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
            }
            if ((rrpv.getVlMolestiaSet() > 0) && mesLaudo > 9) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
            }
            if ((rrpv.getVlMolestiaOut() > 0) && mesLaudo > 10) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
            }
            if ((rrpv.getVlMolestiaNov() > 0) && mesLaudo > 11) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(mensagem, atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
        }

        // The parent is returned only when at least one month added a child. Otherwise the result
        // is null, meaning no error.
        if (retorno.getListaRetorno() != null) { //Ha erro
            return retorno;
        }

        return null; //Nao ha erro
    }

    /**
     * Turns the code from valoresZerados into a result. "1" becomes an error, "2" becomes the same
     * result lowered to AVISO, and any other code, such as "3", passes.
     */
    public RetornoRegraValidacao validarValoresZeradosNosDozeMeses(EAtributo atributo) {
        String result = valoresZerados(getEntidade());
        if (result.equals("1")) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
        }
        if (result.equals("2")) {
            RetornoRegraValidacao ret = new RetornoRegraValidacao(getEMensagem(), atributo, "", "");
            ret.setNivelSeveridade(ENivelSeveridade.AVISO);
            return ret;
        }
        return null;
    }

    /**
     * Chooses the overload by type. Anything that is not a declarant record is cast to a process
     * record.
     */
    private String valoresZerados(IRendimentosRecebidosAcumuladamente rra) {
        if (rra instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            RendimentosRecebidosAcumuladamenteDeclarante rraD = (RendimentosRecebidosAcumuladamenteDeclarante) rra;
            return valoresZerados(rraD);
        } else {
            RendimentosRecebidosAcumuladamenteProcesso rraP = (RendimentosRecebidosAcumuladamenteProcesso) rra;
            return valoresZerados(rraP);
        }
    }

    /**
     * Returns "1" when the record or its value object is missing, or when every one of the twelve
     * monthly amounts is exactly 0 in all nine groups (costs, the two deduction kinds, serious
     * illness, month counts, income, tax withheld, the 65-plus portion and late interest). Any
     * single non-zero month returns "3".
     */
    private String valoresZerados(RendimentosRecebidosAcumuladamenteDeclarante rraD) {
        if (rraD == null || rraD.getRrdValor() == null) {
            return "1";
        }

        RrdValor rrdv = rraD.getRrdValor();

        // The chained && stops at the first non-zero field. Example: a record whose only entry is
        // getVlRendimeMar() = 1500 fails that test and so returns "3".
        if (rrdv.getVlCustasJan() == 0 && rrdv.getVlCustasFev() == 0 && rrdv.getVlCustasMar() == 0 && rrdv.getVlCustasAbr() == 0
                && rrdv.getVlCustasMai() == 0 && rrdv.getVlCustasJun() == 0 && rrdv.getVlCustasJul() == 0 && rrdv.getVlCustasAgo() == 0
                && rrdv.getVlCustasSet() == 0 && rrdv.getVlCustasOut() == 0 && rrdv.getVlCustasNov() == 0 && rrdv.getVlCustasDez() == 0

                && rrdv.getVlDeducaoPaJan() == 0 && rrdv.getVlDeducaoPaFev() == 0 && rrdv.getVlDeducaoPaMar() == 0 && rrdv.getVlDeducaoPaAbr() == 0
                && rrdv.getVlDeducaoPaMai() == 0 && rrdv.getVlDeducaoPaJun() == 0 && rrdv.getVlDeducaoPaJul() == 0 && rrdv.getVlDeducaoPaAgo() == 0
                && rrdv.getVlDeducaoPaSet() == 0 && rrdv.getVlDeducaoPaOut() == 0 && rrdv.getVlDeducaoPaNov() == 0 && rrdv.getVlDeducaoPaDez() == 0

                && rrdv.getVlDeducaoPoJan() == 0 && rrdv.getVlDeducaoPoFev() == 0 && rrdv.getVlDeducaoPoMar() == 0 && rrdv.getVlDeducaoPoAbr() == 0
                && rrdv.getVlDeducaoPoMai() == 0 && rrdv.getVlDeducaoPoJun() == 0 && rrdv.getVlDeducaoPoJul() == 0 && rrdv.getVlDeducaoPoAgo() == 0
                && rrdv.getVlDeducaoPoSet() == 0 && rrdv.getVlDeducaoPoOut() == 0 && rrdv.getVlDeducaoPoNov() == 0 && rrdv.getVlDeducaoPoDez() == 0

                && rrdv.getVlMolestiaJan() == 0 && rrdv.getVlMolestiaFev() == 0 && rrdv.getVlMolestiaMar() == 0 && rrdv.getVlMolestiaAbr() == 0
                && rrdv.getVlMolestiaMai() == 0 && rrdv.getVlMolestiaJun() == 0 && rrdv.getVlMolestiaJul() == 0 && rrdv.getVlMolestiaAgo() == 0
                && rrdv.getVlMolestiaSet() == 0 && rrdv.getVlMolestiaOut() == 0 && rrdv.getVlMolestiaNov() == 0 && rrdv.getVlMolestiaDez() == 0

                && rrdv.getVlQuantidadeMesesJan() == 0 && rrdv.getVlQuantidadeMesesFev() == 0 && rrdv.getVlQuantidadeMesesMar() == 0 && rrdv.getVlQuantidadeMesesAbr() == 0
                && rrdv.getVlQuantidadeMesesMai() == 0 && rrdv.getVlQuantidadeMesesJun() == 0 && rrdv.getVlQuantidadeMesesJul() == 0 && rrdv.getVlQuantidadeMesesAgo() == 0
                && rrdv.getVlQuantidadeMesesSet() == 0 && rrdv.getVlQuantidadeMesesOut() == 0 && rrdv.getVlQuantidadeMesesNov() == 0 && rrdv.getVlQuantidadeMesesDez() == 0

                && rrdv.getVlRendimeJan() == 0 && rrdv.getVlRendimeFev() == 0 && rrdv.getVlRendimeMar() == 0 && rrdv.getVlRendimeAbr() == 0
                && rrdv.getVlRendimeMai() == 0 && rrdv.getVlRendimeJun() == 0 && rrdv.getVlRendimeJul() == 0 && rrdv.getVlRendimeAgo() == 0
                && rrdv.getVlRendimeSet() == 0 && rrdv.getVlRendimeOut() == 0 && rrdv.getVlRendimeNov() == 0 && rrdv.getVlRendimeDez() == 0

                && rrdv.getVlRetidoJan() == 0 && rrdv.getVlRetidoFev() == 0 && rrdv.getVlRetidoMar() == 0 && rrdv.getVlRetidoAbr() == 0
                && rrdv.getVlRetidoMai() == 0 && rrdv.getVlRetidoJun() == 0 && rrdv.getVlRetidoJul() == 0 && rrdv.getVlRetidoAgo() == 0
                && rrdv.getVlRetidoSet() == 0 && rrdv.getVlRetidoOut() == 0 && rrdv.getVlRetidoNov() == 0 && rrdv.getVlRetidoDez() == 0

                && rrdv.getVlRip65Jan() == 0 && rrdv.getVlRip65Fev() == 0 && rrdv.getVlRip65Mar() == 0 && rrdv.getVlRip65Abr() == 0
                && rrdv.getVlRip65Mai() == 0 && rrdv.getVlRip65Jun() == 0 && rrdv.getVlRip65Jul() == 0 && rrdv.getVlRip65Ago() == 0
                && rrdv.getVlRip65Set() == 0 && rrdv.getVlRip65Out() == 0 && rrdv.getVlRip65Nov() == 0 && rrdv.getVlRip65Dez() == 0

                && rrdv.getVlJurosAtrasoRemunJan() == 0 && rrdv.getVlJurosAtrasoRemunFev() == 0 && rrdv.getVlJurosAtrasoRemunMar() == 0 && rrdv.getVlJurosAtrasoRemunAbr() == 0
                && rrdv.getVlJurosAtrasoRemunMai() == 0 && rrdv.getVlJurosAtrasoRemunJun() == 0 && rrdv.getVlJurosAtrasoRemunJul() == 0 && rrdv.getVlJurosAtrasoRemunAgo() == 0
                && rrdv.getVlJurosAtrasoRemunSet() == 0 && rrdv.getVlJurosAtrasoRemunOut() == 0 && rrdv.getVlJurosAtrasoRemunNov() == 0 && rrdv.getVlJurosAtrasoRemunDez() == 0) {
            return "1";
        }

        return "3";
    }

    /**
     * Same all-zero test over the process value object RrpValor. It returns "1" for a missing or
     * all-zero record and "3" otherwise.
     */
    private String valoresZerados(RendimentosRecebidosAcumuladamenteProcesso rraP) {
        if (rraP == null || rraP.getRrpValor() == null) {
            return "1";
        }

        RrpValor rrpv = rraP.getRrpValor();

        if (rrpv.getVlCustasJan() == 0 && rrpv.getVlCustasFev() == 0 && rrpv.getVlCustasMar() == 0 && rrpv.getVlCustasAbr() == 0
                && rrpv.getVlCustasMai() == 0 && rrpv.getVlCustasJun() == 0 && rrpv.getVlCustasJul() == 0 && rrpv.getVlCustasAgo() == 0
                && rrpv.getVlCustasSet() == 0 && rrpv.getVlCustasOut() == 0 && rrpv.getVlCustasNov() == 0 && rrpv.getVlCustasDez() == 0

                && rrpv.getVlDeducaoPaJan() == 0 && rrpv.getVlDeducaoPaFev() == 0 && rrpv.getVlDeducaoPaMar() == 0 && rrpv.getVlDeducaoPaAbr() == 0
                && rrpv.getVlDeducaoPaMai() == 0 && rrpv.getVlDeducaoPaJun() == 0 && rrpv.getVlDeducaoPaJul() == 0 && rrpv.getVlDeducaoPaAgo() == 0
                && rrpv.getVlDeducaoPaSet() == 0 && rrpv.getVlDeducaoPaOut() == 0 && rrpv.getVlDeducaoPaNov() == 0 && rrpv.getVlDeducaoPaDez() == 0

                && rrpv.getVlDeducaoPoJan() == 0 && rrpv.getVlDeducaoPoFev() == 0 && rrpv.getVlDeducaoPoMar() == 0 && rrpv.getVlDeducaoPoAbr() == 0
                && rrpv.getVlDeducaoPoMai() == 0 && rrpv.getVlDeducaoPoJun() == 0 && rrpv.getVlDeducaoPoJul() == 0 && rrpv.getVlDeducaoPoAgo() == 0
                && rrpv.getVlDeducaoPoSet() == 0 && rrpv.getVlDeducaoPoOut() == 0 && rrpv.getVlDeducaoPoNov() == 0 && rrpv.getVlDeducaoPoDez() == 0

                && rrpv.getVlMolestiaJan() == 0 && rrpv.getVlMolestiaFev() == 0 && rrpv.getVlMolestiaMar() == 0 && rrpv.getVlMolestiaAbr() == 0
                && rrpv.getVlMolestiaMai() == 0 && rrpv.getVlMolestiaJun() == 0 && rrpv.getVlMolestiaJul() == 0 && rrpv.getVlMolestiaAgo() == 0
                && rrpv.getVlMolestiaSet() == 0 && rrpv.getVlMolestiaOut() == 0 && rrpv.getVlMolestiaNov() == 0 && rrpv.getVlMolestiaDez() == 0

                && rrpv.getVlQuantidadeMesesJan() == 0 && rrpv.getVlQuantidadeMesesFev() == 0 && rrpv.getVlQuantidadeMesesMar() == 0 && rrpv.getVlQuantidadeMesesAbr() == 0
                && rrpv.getVlQuantidadeMesesMai() == 0 && rrpv.getVlQuantidadeMesesJun() == 0 && rrpv.getVlQuantidadeMesesJul() == 0 && rrpv.getVlQuantidadeMesesAgo() == 0
                && rrpv.getVlQuantidadeMesesSet() == 0 && rrpv.getVlQuantidadeMesesOut() == 0 && rrpv.getVlQuantidadeMesesNov() == 0 && rrpv.getVlQuantidadeMesesDez() == 0

                && rrpv.getVlRendimeJan() == 0 && rrpv.getVlRendimeFev() == 0 && rrpv.getVlRendimeMar() == 0 && rrpv.getVlRendimeAbr() == 0
                && rrpv.getVlRendimeMai() == 0 && rrpv.getVlRendimeJun() == 0 && rrpv.getVlRendimeJul() == 0 && rrpv.getVlRendimeAgo() == 0
                && rrpv.getVlRendimeSet() == 0 && rrpv.getVlRendimeOut() == 0 && rrpv.getVlRendimeNov() == 0 && rrpv.getVlRendimeDez() == 0

                && rrpv.getVlRetidoJan() == 0 && rrpv.getVlRetidoFev() == 0 && rrpv.getVlRetidoMar() == 0 && rrpv.getVlRetidoAbr() == 0
                && rrpv.getVlRetidoMai() == 0 && rrpv.getVlRetidoJun() == 0 && rrpv.getVlRetidoJul() == 0 && rrpv.getVlRetidoAgo() == 0
                && rrpv.getVlRetidoSet() == 0 && rrpv.getVlRetidoOut() == 0 && rrpv.getVlRetidoNov() == 0 && rrpv.getVlRetidoDez() == 0

                && rrpv.getVlRip65Jan() == 0 && rrpv.getVlRip65Fev() == 0 && rrpv.getVlRip65Mar() == 0 && rrpv.getVlRip65Abr() == 0
                && rrpv.getVlRip65Mai() == 0 && rrpv.getVlRip65Jun() == 0 && rrpv.getVlRip65Jul() == 0 && rrpv.getVlRip65Ago() == 0
                && rrpv.getVlRip65Set() == 0 && rrpv.getVlRip65Out() == 0 && rrpv.getVlRip65Nov() == 0 && rrpv.getVlRip65Dez() == 0

                && rrpv.getVlJurosAtrasoRemunJan() == 0 && rrpv.getVlJurosAtrasoRemunFev() == 0 && rrpv.getVlJurosAtrasoRemunMar() == 0 && rrpv.getVlJurosAtrasoRemunAbr() == 0
                && rrpv.getVlJurosAtrasoRemunMai() == 0 && rrpv.getVlJurosAtrasoRemunJun() == 0 && rrpv.getVlJurosAtrasoRemunJul() == 0 && rrpv.getVlJurosAtrasoRemunAgo() == 0
                && rrpv.getVlJurosAtrasoRemunSet() == 0 && rrpv.getVlJurosAtrasoRemunOut() == 0 && rrpv.getVlJurosAtrasoRemunNov() == 0 && rrpv.getVlJurosAtrasoRemunDez() == 0) {
            // "1" makes validarValoresZeradosNosDozeMeses report the record as an error.
            return "1";
        }

        return "3";
    }

    /**
     * Sends the record to the overload for its type. That overload compares each month's income
     * with the sum of its deductions and withholdings.
     */
    public RetornoRegraValidacao validarDeducaoJudicialMaiorRendimento(EAtributo atributo) {
        IRendimentosRecebidosAcumuladamente rra = this.getEntidade();

        if (rra instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            return validarDeducaoJudicialMaiorRendimento((RendimentosRecebidosAcumuladamenteDeclarante) rra, atributo);
        } else if (rra instanceof RendimentosRecebidosAcumuladamenteProcesso) {
            return validarDeducaoJudicialMaiorRendimento((RendimentosRecebidosAcumuladamenteProcesso) rra, atributo);
        }
        return null;
    }

    /**
     * For each of the twelve months, adds the two deduction kinds, the tax withheld, the costs and
     * the 65-plus portion. The month is flagged when UtilsNumber.numeroMaior(income, sum) holds.
     * Each flagged month adds a child carrying the revenue code, the formatted beneficiary NI and
     * the month name.
     */
    private RetornoRegraValidacao validarDeducaoJudicialMaiorRendimento(RendimentosRecebidosAcumuladamenteDeclarante rrad, EAtributo atributo) {
        RrdValor rrdv = rrad.getRrdValor();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "");

        if (rrdv != null) {
            double soma;

            // Example for January: Po 300, Pa 200, withheld 100, costs 0 and 65-plus 0 give a sum
            // of 600, which is then passed with the January income to numeroMaior.
            soma = (rrdv.getVlDeducaoPoJan() + rrdv.getVlDeducaoPaJan() + rrdv.getVlRetidoJan() + rrdv.getVlCustasJan() + rrdv.getVlRip65Jan());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeJan(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            // Each month recomputes soma from its own five fields, so a value from an earlier
            // month never carries over.
            soma = (rrdv.getVlDeducaoPoFev() + rrdv.getVlDeducaoPaFev() + rrdv.getVlRetidoFev() + rrdv.getVlCustasFev() + rrdv.getVlRip65Fev());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeFev(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMar() + rrdv.getVlDeducaoPaMar() + rrdv.getVlRetidoMar() + rrdv.getVlCustasMar() + rrdv.getVlRip65Mar());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeMar(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAbr() + rrdv.getVlDeducaoPaAbr() + rrdv.getVlRetidoAbr() + rrdv.getVlCustasAbr() + rrdv.getVlRip65Abr());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeAbr(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMai() + rrdv.getVlDeducaoPaMai() + rrdv.getVlRetidoMai() + rrdv.getVlCustasMai() + rrdv.getVlRip65Mai());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeMai(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJun() + rrdv.getVlDeducaoPaJun() + rrdv.getVlRetidoJun() + rrdv.getVlCustasJun() + rrdv.getVlRip65Jun());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeJun(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJul() + rrdv.getVlDeducaoPaJul() + rrdv.getVlRetidoJul() + rrdv.getVlCustasJul() + rrdv.getVlRip65Jul());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeJul(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAgo() + rrdv.getVlDeducaoPaAgo() + rrdv.getVlRetidoAgo() + rrdv.getVlCustasAgo() + rrdv.getVlRip65Ago());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeAgo(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoSet() + rrdv.getVlDeducaoPaSet() + rrdv.getVlRetidoSet() + rrdv.getVlCustasSet() + rrdv.getVlRip65Set());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeSet(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoOut() + rrdv.getVlDeducaoPaOut() + rrdv.getVlRetidoOut() + rrdv.getVlCustasOut() + rrdv.getVlRip65Out());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeOut(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoNov() + rrdv.getVlDeducaoPaNov() + rrdv.getVlRetidoNov() + rrdv.getVlCustasNov() + rrdv.getVlRip65Nov());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeNov(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            // December is included here, unlike the report-date rule, because every month is
            // compared on its own.
            soma = (rrdv.getVlDeducaoPoDez() + rrdv.getVlDeducaoPaDez() + rrdv.getVlRetidoDez() + rrdv.getVlCustasDez() + rrdv.getVlRip65Dez());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeDez(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
        }

        // Returns the parent only when some month was flagged. Otherwise null, meaning the rule
        // passed.
        if (retorno.getListaRetorno() != null) { //Ha erro
            return retorno;
        }

        return null; //Nao ha erro
    }

    /**
     * Process-record twin reading RrpValor. The five-field sum and the numeroMaior comparison per
     * month are the same as for declarant records.
     */
    private RetornoRegraValidacao validarDeducaoJudicialMaiorRendimento(RendimentosRecebidosAcumuladamenteProcesso rrap, EAtributo atributo) {
        RrpValor rrdv = rrap.getRrpValor();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "");

        if (rrdv != null) {
            double soma;

            // Example for January: Po 0, Pa 0, withheld 250, costs 50 and 65-plus 0 add up to 300,
            // which is compared with the January income.
            soma = (rrdv.getVlDeducaoPoJan() + rrdv.getVlDeducaoPaJan() + rrdv.getVlRetidoJan() + rrdv.getVlCustasJan() + rrdv.getVlRip65Jan());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeJan(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoFev() + rrdv.getVlDeducaoPaFev() + rrdv.getVlRetidoFev() + rrdv.getVlCustasFev() + rrdv.getVlRip65Fev());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeFev(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMar() + rrdv.getVlDeducaoPaMar() + rrdv.getVlRetidoMar() + rrdv.getVlCustasMar() + rrdv.getVlRip65Mar());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeMar(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAbr() + rrdv.getVlDeducaoPaAbr() + rrdv.getVlRetidoAbr() + rrdv.getVlCustasAbr() + rrdv.getVlRip65Abr());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeAbr(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMai() + rrdv.getVlDeducaoPaMai() + rrdv.getVlRetidoMai() + rrdv.getVlCustasMai() + rrdv.getVlRip65Mai());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeMai(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJun() + rrdv.getVlDeducaoPaJun() + rrdv.getVlRetidoJun() + rrdv.getVlCustasJun() + rrdv.getVlRip65Jun());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeJun(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJul() + rrdv.getVlDeducaoPaJul() + rrdv.getVlRetidoJul() + rrdv.getVlCustasJul() + rrdv.getVlRip65Jul());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeJul(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAgo() + rrdv.getVlDeducaoPaAgo() + rrdv.getVlRetidoAgo() + rrdv.getVlCustasAgo() + rrdv.getVlRip65Ago());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeAgo(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoSet() + rrdv.getVlDeducaoPaSet() + rrdv.getVlRetidoSet() + rrdv.getVlCustasSet() + rrdv.getVlRip65Set());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeSet(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoOut() + rrdv.getVlDeducaoPaOut() + rrdv.getVlRetidoOut() + rrdv.getVlCustasOut() + rrdv.getVlRip65Out());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeOut(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoNov() + rrdv.getVlDeducaoPaNov() + rrdv.getVlRetidoNov() + rrdv.getVlCustasNov() + rrdv.getVlRip65Nov());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeNov(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoDez() + rrdv.getVlDeducaoPaDez() + rrdv.getVlRetidoDez() + rrdv.getVlCustasDez() + rrdv.getVlRip65Dez());
            if (UtilsNumber.numeroMaior(rrdv.getVlRendimeDez(), soma)) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
        }

        // The null list means no month was flagged, so the method returns null.
        if (retorno.getListaRetorno() != null) { //Ha erro
            return retorno;
        }

        return null; //Nao ha erro
    }

    /**
     * Sends the record to the overload for its type. That overload flags months whose deductions
     * exactly use up a positive income.
     */
    public RetornoRegraValidacao validarDeducaoJudicialIgualRendimento(EAtributo atributo) {
        IRendimentosRecebidosAcumuladamente rra = this.getEntidade();

        if (rra instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            return validarDeducaoJudicialIgualRendimento((RendimentosRecebidosAcumuladamenteDeclarante) rra, atributo);
        } else if (rra instanceof RendimentosRecebidosAcumuladamenteProcesso) {
            return validarDeducaoJudicialIgualRendimento((RendimentosRecebidosAcumuladamenteProcesso) rra, atributo);
        }
        return null;
    }

    /**
     * Uses the same five-field monthly sum as the greater-than rule. A month is flagged when
     * UtilsNumber.numerosIguais(sum, income) is true and the income is above zero.
     */
    private RetornoRegraValidacao validarDeducaoJudicialIgualRendimento(RendimentosRecebidosAcumuladamenteDeclarante rrad, EAtributo atributo) {
        RrdValor rrdv = rrad.getRrdValor();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "");

        if (rrdv != null) {
            double soma;

            soma = (rrdv.getVlDeducaoPoJan() + rrdv.getVlDeducaoPaJan() + rrdv.getVlRetidoJan() + rrdv.getVlCustasJan() + rrdv.getVlRip65Jan());
            // The income > 0 guard keeps an empty month from being flagged: income 0 with a sum of
            // 0 would otherwise count as equal. Example: income 500 with Po 200 and withheld 300
            // gives a sum of 500 and is flagged.
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeJan()) && rrdv.getVlRendimeJan() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoFev() + rrdv.getVlDeducaoPaFev() + rrdv.getVlRetidoFev() + rrdv.getVlCustasFev() + rrdv.getVlRip65Fev());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeFev()) && rrdv.getVlRendimeFev() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMar() + rrdv.getVlDeducaoPaMar() + rrdv.getVlRetidoMar() + rrdv.getVlCustasMar() + rrdv.getVlRip65Mar());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeMar()) && rrdv.getVlRendimeMar() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAbr() + rrdv.getVlDeducaoPaAbr() + rrdv.getVlRetidoAbr() + rrdv.getVlCustasAbr() + rrdv.getVlRip65Abr());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeAbr()) && rrdv.getVlRendimeAbr() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMai() + rrdv.getVlDeducaoPaMai() + rrdv.getVlRetidoMai() + rrdv.getVlCustasMai() + rrdv.getVlRip65Mai());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeMai()) && rrdv.getVlRendimeMai() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJun() + rrdv.getVlDeducaoPaJun() + rrdv.getVlRetidoJun() + rrdv.getVlCustasJun() + rrdv.getVlRip65Jun());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeJun()) && rrdv.getVlRendimeJun() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJul() + rrdv.getVlDeducaoPaJul() + rrdv.getVlRetidoJul() + rrdv.getVlCustasJul() + rrdv.getVlRip65Jul());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeJul()) && rrdv.getVlRendimeJul() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAgo() + rrdv.getVlDeducaoPaAgo() + rrdv.getVlRetidoAgo() + rrdv.getVlCustasAgo() + rrdv.getVlRip65Ago());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeAgo()) && rrdv.getVlRendimeAgo() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoSet() + rrdv.getVlDeducaoPaSet() + rrdv.getVlRetidoSet() + rrdv.getVlCustasSet() + rrdv.getVlRip65Set());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeSet()) && rrdv.getVlRendimeSet() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoOut() + rrdv.getVlDeducaoPaOut() + rrdv.getVlRetidoOut() + rrdv.getVlCustasOut() + rrdv.getVlRip65Out());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeOut()) && rrdv.getVlRendimeOut() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoNov() + rrdv.getVlDeducaoPaNov() + rrdv.getVlRetidoNov() + rrdv.getVlCustasNov() + rrdv.getVlRip65Nov());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeNov()) && rrdv.getVlRendimeNov() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoDez() + rrdv.getVlDeducaoPaDez() + rrdv.getVlRetidoDez() + rrdv.getVlCustasDez() + rrdv.getVlRip65Dez());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeDez()) && rrdv.getVlRendimeDez() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrad.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
        }

        // The parent result is returned only when at least one month was equal. Otherwise the
        // result is null.
        if (retorno.getListaRetorno() != null) { //Ha erro
            return retorno;
        }

        return null; //Nao ha erro
    }

    /**
     * Process-record twin over RrpValor, with the same sum, equality test and positive-income
     * guard.
     */
    private RetornoRegraValidacao validarDeducaoJudicialIgualRendimento(RendimentosRecebidosAcumuladamenteProcesso rrap, EAtributo atributo) {
        RrpValor rrdv = rrap.getRrpValor();
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "");

        if (rrdv != null) {
            double soma;

            soma = (rrdv.getVlDeducaoPoJan() + rrdv.getVlDeducaoPaJan() + rrdv.getVlRetidoJan() + rrdv.getVlCustasJan() + rrdv.getVlRip65Jan());
            // Example: income 1000 with Pa 400, costs 100 and 65-plus 500 sums to 1000. The month
            // is flagged because the income is positive.
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeJan()) && rrdv.getVlRendimeJan() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoFev() + rrdv.getVlDeducaoPaFev() + rrdv.getVlRetidoFev() + rrdv.getVlCustasFev() + rrdv.getVlRip65Fev());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeFev()) && rrdv.getVlRendimeFev() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMar() + rrdv.getVlDeducaoPaMar() + rrdv.getVlRetidoMar() + rrdv.getVlCustasMar() + rrdv.getVlRip65Mar());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeMar()) && rrdv.getVlRendimeMar() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAbr() + rrdv.getVlDeducaoPaAbr() + rrdv.getVlRetidoAbr() + rrdv.getVlCustasAbr() + rrdv.getVlRip65Abr());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeAbr()) && rrdv.getVlRendimeAbr() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoMai() + rrdv.getVlDeducaoPaMai() + rrdv.getVlRetidoMai() + rrdv.getVlCustasMai() + rrdv.getVlRip65Mai());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeMai()) && rrdv.getVlRendimeMai() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJun() + rrdv.getVlDeducaoPaJun() + rrdv.getVlRetidoJun() + rrdv.getVlCustasJun() + rrdv.getVlRip65Jun());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeJun()) && rrdv.getVlRendimeJun() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoJul() + rrdv.getVlDeducaoPaJul() + rrdv.getVlRetidoJul() + rrdv.getVlCustasJul() + rrdv.getVlRip65Jul());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeJul()) && rrdv.getVlRendimeJul() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoAgo() + rrdv.getVlDeducaoPaAgo() + rrdv.getVlRetidoAgo() + rrdv.getVlCustasAgo() + rrdv.getVlRip65Ago());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeAgo()) && rrdv.getVlRendimeAgo() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoSet() + rrdv.getVlDeducaoPaSet() + rrdv.getVlRetidoSet() + rrdv.getVlCustasSet() + rrdv.getVlRip65Set());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeSet()) && rrdv.getVlRendimeSet() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoOut() + rrdv.getVlDeducaoPaOut() + rrdv.getVlRetidoOut() + rrdv.getVlCustasOut() + rrdv.getVlRip65Out());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeOut()) && rrdv.getVlRendimeOut() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoNov() + rrdv.getVlDeducaoPaNov() + rrdv.getVlRetidoNov() + rrdv.getVlCustasNov() + rrdv.getVlRip65Nov());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeNov()) && rrdv.getVlRendimeNov() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao());
                retorno.addItemListaRetorno(erro);
            }

            soma = (rrdv.getVlDeducaoPoDez() + rrdv.getVlDeducaoPaDez() + rrdv.getVlRetidoDez() + rrdv.getVlCustasDez() + rrdv.getVlRip65Dez());
            if (UtilsNumber.numerosIguais(soma, rrdv.getVlRendimeDez()) && rrdv.getVlRendimeDez() > 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), atributo, rrap.getCodigoReceita().getCodReceita(),
                        UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao());
                retorno.addItemListaRetorno(erro);
            }
        }

        // A parent with no months flagged counts as passing, so null is returned.
        if (retorno.getListaRetorno() != null) { //Ha erro
            return retorno;
        }

        return null; //Nao ha erro
    }

    /**
     * Sends the record to the overload for its type. That overload checks each month's 65-plus
     * portion against a per-year limit.
     */
    public RetornoRegraValidacao validarValorParcela65AnosLimite(EAtributo atributo) {
        IRendimentosRecebidosAcumuladamente rra = this.getEntidade();

        if (rra instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            return validarValorParcela65AnosLimite((RendimentosRecebidosAcumuladamenteDeclarante) rra, atributo);
        } else if (rra instanceof RendimentosRecebidosAcumuladamenteProcesso) {
            return validarValorParcela65AnosLimite((RendimentosRecebidosAcumuladamenteProcesso) rra, atributo);
        } else {
            return null;
        }
    }

    /**
     * Checks every month's 65-plus portion against a limit chosen by the calendar year of the open
     * DIRF. This overload is public, so it can also be called with an explicit declarant record.
     */
    public RetornoRegraValidacao validarValorParcela65AnosLimite(RendimentosRecebidosAcumuladamenteDeclarante rrad, EAtributo atributo) {
        RrdValor rrdv = rrad.getRrdValor();
        if (rrdv != null) {
            // The parent is built with four empty parameters to match the four parameters each
            // monthly child carries.
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "", "");

            Double vlLimite = null;
            // A calendar year equal to Constantes.ANOCALENDARIOCORRENTE_STR uses
            // PARCELA_ISENTA_65ANOS_AC_ANTERIOR, and one equal to ANOREFERENCIAVALIDO_STR uses
            // PARCELA_ISENTA_65ANOS_AC_ATUAL. Any other year has no limit and the rule is skipped.
            if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR)) {
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ANTERIOR;
            } else if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ATUAL;
            } else {
                return null;
            }

            // Only strictly greater values are flagged, so an amount equal to the limit passes.
            // The Double limit is unboxed for each comparison. The child's first parameter is the
            // limit formatted by UtilsNumber.getDoubleFormatado, followed by the revenue code, the
            // formatted NI and the month name.
            if (rrdv.getVlRip65Jan() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
            }
            if (rrdv.getVlRip65Fev() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
            }
            if (rrdv.getVlRip65Mar() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
            }
            if (rrdv.getVlRip65Abr() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
            }
            if (rrdv.getVlRip65Mai() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
            }
            if (rrdv.getVlRip65Jun() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
            }
            if (rrdv.getVlRip65Jul() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
            }
            if (rrdv.getVlRip65Ago() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
            }
            if (rrdv.getVlRip65Set() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
            }
            if (rrdv.getVlRip65Out() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
            }
            if (rrdv.getVlRip65Nov() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
            if (rrdv.getVlRip65Dez() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrad.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrad.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao()));
            }

            // A missing value object, or no month over the limit, ends in null.
            if (retorno.getListaRetorno() != null) { //Ha erro
                return retorno;
            }
        }

        return null; //Nao ha erro
    }

    /**
     * Public process-record twin over RrpValor, using the same year-to-limit selection and strict
     * greater-than test.
     */
    public RetornoRegraValidacao validarValorParcela65AnosLimite(RendimentosRecebidosAcumuladamenteProcesso rrap, EAtributo atributo) {
        RrpValor rrpv = rrap.getRrpValor();
        if (rrpv != null) {
            RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem(), atributo, "", "", "", "");

            Double vlLimite = null;
            // The year mapping matches the declarant version, so both record types are held to the
            // same limit for the same DIRF.
            if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR)) {
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ANTERIOR;
            } else if (DirfsBC.getDirfAberta().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) {
                vlLimite = Constantes.PARCELA_ISENTA_65ANOS_AC_ATUAL;
            } else {
                return null;
            }

            if (rrpv.getVlRip65Jan() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JAN.getDescricao()));
            }
            if (rrpv.getVlRip65Fev() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.FEV.getDescricao()));
            }
            if (rrpv.getVlRip65Mar() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAR.getDescricao()));
            }
            if (rrpv.getVlRip65Abr() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.ABR.getDescricao()));
            }
            if (rrpv.getVlRip65Mai() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.MAI.getDescricao()));
            }
            if (rrpv.getVlRip65Jun() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUN.getDescricao()));
            }
            if (rrpv.getVlRip65Jul() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.JUL.getDescricao()));
            }
            if (rrpv.getVlRip65Ago() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.AGO.getDescricao()));
            }
            if (rrpv.getVlRip65Set() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.SET.getDescricao()));
            }
            if (rrpv.getVlRip65Out() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.OUT.getDescricao()));
            }
            if (rrpv.getVlRip65Nov() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.NOV.getDescricao()));
            }
            if (rrpv.getVlRip65Dez() > vlLimite) {
                retorno.addItemListaRetorno(new RetornoRegraValidacao(this.getEMensagem(), atributo,
                        UtilsNumber.getDoubleFormatado(vlLimite),
                        rrap.getCodigoReceita().getCodReceita(), UtilitariosString.formatarNi(rrap.getPessoa().getNumeroDocumento()), EMesesDirf.DEZ.getDescricao()));
            }

            // Returns the parent only when at least one month went over the limit. The parent
            // carries one child for each such month.
            if (retorno.getListaRetorno() != null) { //Ha erro
                return retorno;
            }
        }

        return null; //Nao ha erro
    }

    /**
     * Reports a lawyer-name attribute when the lawyer has a document number but an empty name. The
     * result is built from an InfoLog, not from the plain message constructor.
     */
    public RetornoRegraValidacao validarCampoObrigatorio(EAtributo atributo) {
        Pessoa adv = this.getEntidade().getAdvogado();
        if (adv != null && !adv.getNumeroDocumento().isEmpty() && adv.getNome().isEmpty() && atributo.equals(EAtributo.RRA_NOME_ADVOGADO)) {
            InfoLog infoLog = new InfoLog();
            infoLog.setAtributo(atributo);
            infoLog.setEMensagem(getEMensagem());
            // The InfoLog records field "6" with an empty value and keeps ERRO as its alternative
            // severity. The result itself is set to AVISO, so the two severities sit side by side
            // on the same report.
            infoLog.setCampo("6");
            infoLog.setValor("");
            infoLog.setNivelSeveridadeAlternativo(ENivelSeveridade.ERRO);
            RetornoRegraValidacao result = new RetornoRegraValidacao(infoLog);
            result.setNivelSeveridade(ENivelSeveridade.AVISO);
            return result;
        }
        return null;
    }

    /**
     * Checks the report date's year against the calendar year. An empty date passes, and a date in
     * six-digit form is reported with MSG044_INT before any year is read.
     */
    public RetornoRegraValidacao validarAnoDataLaudoAnoCalendario(EAtributo atributo) {
        if (this.getEntidade().getDataLaudo().isEmpty()) {
            return null;
        }
        if (UtilsData.isDataSeisDigitos(getEntidade().getDataLaudo())) {
            return new RetornoRegraValidacao(Mensagens.EMensagem.MSG044_INT, atributo, getEntidade().getDataLaudo());
        }
        String anoLaudo = UtilsData.getAno(getEntidade().getDataLaudo());
        String anoCalendario = DirfsBC.getDirfAberta().getAnoCalendario();
        // The years are compared as strings, which orders them correctly only when both have the
        // same number of digits. A report year later than the calendar year fails, and the year is
        // shown in the message.
        if (anoCalendario.compareTo(anoLaudo) < 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, anoLaudo);
        }
        return null;
    }

    /**
     * Runs only when both the report date and the DIRF event date are non-empty once their masks
     * are removed. It fails when UtilsData.DateDiffDias(report, event) is negative.
     */
    public RetornoRegraValidacao validarDataLaudoDataEvento(EAtributo atributo) {
        if (!UtilitariosString.retiraMascara(this.getEntidade().getDataLaudo()).isEmpty() && !UtilitariosString.retiraMascara(DirfsBC.getDirfAberta().getDataEvento()).isEmpty()) {
            String dataLaudo = this.getEntidade().getDataLaudo();
            String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
            if (UtilsData.DateDiffDias(dataLaudo, dataEvento) < 0) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, dataLaudo);
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Rejects report years up to "1899" using string comparison. Example: "1850" compares below
     * "1899" and fails, while "1900" compares above and passes. An empty year string from getAno
     * is let through.
     */
    public RetornoRegraValidacao validarAnoDataLaudo(EAtributo atributo) {

        if (this.getEntidade().getDataLaudo().isEmpty()) {
            return null;
        }
        String anoLaudo = UtilsData.getAno(this.getEntidade().getDataLaudo());
        if (!anoLaudo.isEmpty() && anoLaudo.compareTo("1899") <= 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, anoLaudo);
        }

        return null;
    }

    /**
     * In a non-ostensive DIRF, reports a beneficiary whose number equals the declarant's number.
     * Records with an empty revenue code, code "1708" or code "3426" are exempt.
     */
    public RetornoRegraValidacao validarDeclaranteIgualBeneficiarioNaoOstensivo(EAtributo atributo) {
        if (DirfsBC.getDirfAberta().getInOstensivo().equals(ETipoCharacter.FALSE.toChar()) && DirfsBC.getDirfAberta().getNrPfPj().equals(this.getEntidade().getPessoa().getNumeroDocumento())
                && !this.getEntidade().getCodigoReceita().getCodReceita().isEmpty()
                && !this.getEntidade().getCodigoReceita().getCodReceita().equals("1708")
                && !this.getEntidade().getCodigoReceita().getCodReceita().equals("3426")) {
            // Import mode wraps the revenue code in an InfoLog built with "2" and the code, and
            // sets the code again as the message parameter. Other modes pass the code straight to
            // the result constructor.
            if (isIMP()) {
                String codRec = this.getEntidade().getCodigoReceita().getCodReceita();
                InfoLog info = new InfoLog("2", codRec);
                info.setAtributo(atributo);
                info.setEMensagem(getEMensagem());
                info.setParams(new String[]{codRec});
                return new RetornoRegraValidacao(info);
            }
            return new RetornoRegraValidacao(getEMensagem(), atributo, this.getEntidade().getCodigoReceita().getCodReceita());
        }
        return null;
    }

    /**
     * An empty report date returns null, and so does a filled one, so this rule never reports
     * anything.
     */
    public RetornoRegraValidacao validarDataLaudoCodReceita(EAtributo atributo) {
        if (this.getEntidade().getDataLaudo().isEmpty()) {
            return null;
        }

        return null;
    }

    /**
     * Asks the business layer for the concrete record type whether another record with the same
     * key data exists. A found duplicate is reported without parameters.
     */
    public RetornoRegraValidacao validarBPFRRADuplicado(EAtributo atributo) {
        boolean result = false;
        if (getEntidade() instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            // The business object is built on first use and kept in the field, so later duplicate
            // checks on this validator reuse it. An entity of neither type leaves result false and
            // passes.
            if (rrdBC == null) {
                rrdBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
            }
            result = rrdBC.pesquisaOutroRegistro(this.getEntidade());
        } else if (getEntidade() instanceof RendimentosRecebidosAcumuladamenteProcesso) {
            if (rrpBC == null) {
                rrpBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
            }
            result = rrpBC.pesquisaOutroRegistro(this.getEntidade());
        }
        if (result) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    /**
     * Reports a lawyer entered with a name but no CPF or CNPJ. A missing lawyer, or one with both
     * fields filled or both empty, passes.
     */
    public RetornoRegraValidacao validadorAdvogadoSemCPFCNPJComNome(EAtributo atributo) {
        Pessoa adv = this.getEntidade().getAdvogado();

        if (adv == null) {
            return null;
        }

        if (!adv.getNome().isEmpty() && adv.getNumeroDocumento().isEmpty()) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return null;
    }

    /**
     * Process records are only allowed when the declarant of the open DIRF is a PJ. A process
     * record in a DIRF whose declarant type equals the PF code is reported.
     */
    public RetornoRegraValidacao validarTipoRRA(EAtributo atributo) {
        boolean isProcesso = this.getEntidade() instanceof RendimentosRecebidosAcumuladamenteProcesso;
        if (isProcesso && DirfsBC.getDirfAberta().getInPfPj().equals(ETipoNi.PF.getTipoNi())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    /**
     * Looks up a PJ lawyer's full number among supplementary-pension entries. Any match is
     * reported with the formatted number and is lowered to AVISO in import mode.
     */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualPrevidenciaComplementar(EAtributo atributo) {
        Pessoa pessoa = this.getEntidade().getAdvogado();
        if (pessoa != null && !pessoa.getNumeroDocumento().isEmpty()) {
            ETipoNi tipoNi = ETipoNi.getEnum(pessoa.getTipo());
            String numDocumento = pessoa.getNumeroDocumento();
            if (tipoNi.equals(ETipoNi.PJ)) {
                PpValoresBC ppBC = PpValoresBC.getInstance();
                // The list is read with isEmpty and no null check, so the code expects
                // pesquisarPrevidencia to return a list rather than null.
                List<PpValores> lista = ppBC.pesquisarPrevidencia(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, "", null, false);
                if (!lista.isEmpty()) {
                    RetornoRegraValidacao ret = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(numDocumento));
                    if (ret != null && isIMP()) {
                        ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                    }
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * Same cross-check against health-plan operators, using a new OperadoraBC for each call and a
     * full-number search.
     */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualOperadoraPlanoSaude(EAtributo atributo) {
        Pessoa pessoa = this.getEntidade().getAdvogado();
        if (pessoa != null && !pessoa.getNumeroDocumento().isEmpty()) {
            ETipoNi tipoNi = ETipoNi.getEnum(pessoa.getTipo());
            String numDocumento = pessoa.getNumeroDocumento();
            if (tipoNi.equals(ETipoNi.PJ)) {
                OperadoraBC operBC = new OperadoraBC();
                if (!operBC.pesquisarOperadora(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, "", false).isEmpty()) {
                    RetornoRegraValidacao ret = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(numDocumento));
                    if (ret != null && isIMP()) {
                        ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                    }
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * Reports a lawyer number that also belongs to a service provider. The message takes three
     * parameters: "CPF" and "advogado" for a PF, or "CNPJ" and the law-firm wording for any other
     * type, followed by the formatted number.
     */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualPrestadorServico(EAtributo atributo) {
        Pessoa pessoa = this.getEntidade().getAdvogado();
        if (pessoa == null || pessoa.getNumeroDocumento().isEmpty()) {
            return null;
        }
        ETipoNi tipoNi = ETipoNi.getEnum(pessoa.getTipo());
        String numDocumento = pessoa.getNumeroDocumento();

        String primeiroParamMsg = tipoNi == ETipoNi.PF ? "CPF" : "CNPJ";
        String segundoParamMsg = tipoNi == ETipoNi.PF ? "advogado" : "escrit\u00f3rio de advocacia";
        String terceiroParamMsg = UtilitariosString.formatarNi(numDocumento);

        // Messages of type VPE use the cross-validation helper. Every other message type searches
        // the reimbursement holders first and then the reimbursement dependants.
        if (this.getEMensagem().getTipoMsg() == ETipoMsg.VPE) {

            if (ValidacaoCruzadaHelper.existePRSVersusAdvogado(numDocumento)) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo, primeiroParamMsg, segundoParamMsg, terceiroParamMsg);
            }

        } else {

            TitularReembolsoBC titBC = new TitularReembolsoBC();

            List<TitularReembolso> listaTit =
                    titBC.pesquisarTitularReembolso(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, null, false);
            // A match among the holders returns at once, so the dependant search runs only when no
            // holder matched. In both cases an import-mode result is lowered to AVISO.
            if (!listaTit.isEmpty()) {
                RetornoRegraValidacao ret =
                        new RetornoRegraValidacao(this.getEMensagem(), atributo, primeiroParamMsg, segundoParamMsg, terceiroParamMsg);
                if (ret != null && isIMP()) {
                    ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                }
                return ret;
            }

            DependenteReembolsoBC depBC = new DependenteReembolsoBC();

            List<DependenteReembolso> listaDep =
                    depBC.pesquisarDependenteReembolso(numDocumento, ETipoPesquisaNI.COMPLETO, "", null, null, false);
            if (!listaDep.isEmpty()) {
                RetornoRegraValidacao ret =
                        new RetornoRegraValidacao(this.getEMensagem(), atributo, primeiroParamMsg, segundoParamMsg, terceiroParamMsg);
                if (ret != null && isIMP()) {
                    ret.setNivelSeveridade(ENivelSeveridade.AVISO);
                }
                return ret;
            }
        }

        return null;
    }

    /**
     * Requires some serious-illness amount when the record claims serious illness. It applies only
     * when the revenue code allows it, the illness flag is not 'N', and the code is in the list
     * from ListaCodigosHelper.getListaCodigosRIMOGRra().
     */
    public RetornoRegraValidacao validarMolestiaGraveZeradaTodosMeses(EAtributo atributo) {
        
        if (this.getEntidade().getCodigoReceita() == null
                || !this.getEntidade().getCodigoReceita().temMolestia()
                || this.getEntidade().getInMolestia().equals("N".charAt(0))) {
            return null;
        }
        
        Set<String> lista = null;
        lista = ListaCodigosHelper.getListaCodigosRIMOGRra();

        if (!lista.contains(this.getEntidade().getCodigoReceita().getCodReceita())) {
            return null;
        }

        // Adds the twelve monthly illness amounts of the concrete record. A missing value object
        // counts as 0, and so does an entity of neither type.
        double valorMolestia = 0;

        if (getEntidade() instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
            RendimentosRecebidosAcumuladamenteDeclarante rraD = (RendimentosRecebidosAcumuladamenteDeclarante) this.getEntidade();
            RrdValor rrd = rraD.getRrdValor();
            valorMolestia = rrd == null ? 0 : rrd.getVlMolestiaJan() + rrd.getVlMolestiaFev() + rrd.getVlMolestiaMar() + rrd.getVlMolestiaAbr()
                    + rrd.getVlMolestiaMai() + rrd.getVlMolestiaJun() + rrd.getVlMolestiaJul() + rrd.getVlMolestiaAgo()
                    + rrd.getVlMolestiaSet() + rrd.getVlMolestiaOut() + rrd.getVlMolestiaNov() + rrd.getVlMolestiaDez();

        } else if (getEntidade() instanceof RendimentosRecebidosAcumuladamenteProcesso) {
            RendimentosRecebidosAcumuladamenteProcesso rraP = (RendimentosRecebidosAcumuladamenteProcesso) this.getEntidade();
            RrpValor rrp = rraP.getRrpValor();
            valorMolestia = rrp == null ? 0 : rrp.getVlMolestiaJan() + rrp.getVlMolestiaFev() + rrp.getVlMolestiaMar() + rrp.getVlMolestiaAbr()
                    + rrp.getVlMolestiaMai() + rrp.getVlMolestiaJun() + rrp.getVlMolestiaJul() + rrp.getVlMolestiaAgo()
                    + rrp.getVlMolestiaSet() + rrp.getVlMolestiaOut() + rrp.getVlMolestiaNov() + rrp.getVlMolestiaDez();
        }
        // A total of exactly 0 fails and shows the beneficiary's formatted NI. Example: all months
        // 0 fails, while Mar 100 with the other months 0 totals 100 and passes.
        if (valorMolestia == 0) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo, UtilitariosString.formatarNi(this.getEntidade().getPessoa().getNumeroDocumento()));
        }

        return null;
    }

    /**
     * Checks a lawyer's number against RII entries through
     * ValidacaoCruzadaHelper.existeRIIVersusAdovagado. PF lawyers and lawyers without a number are
     * skipped.
     */
    public RetornoRegraValidacao validarCNPJAdvogadoIgualRII(EAtributo atributo) {
        String ni = "";
        Pessoa pessoa = this.getEntidade().getAdvogado();

        if (pessoa != null && !pessoa.getNumeroDocumento().isEmpty()) {
            ETipoNi tipoNi = ETipoNi.getEnum(pessoa.getTipo());
            // Only the PF type returns early, so a PJ, or any other type that is not PF, has its
            // number checked.
            if (tipoNi.equals(ETipoNi.PF)) {
                return null;
            } else {
                ni = pessoa.getNumeroDocumento();
            }

            if (ni != null && !ni.isEmpty()) {
                if (ValidacaoCruzadaHelper.existeRIIVersusAdovagado(ni)) {
                    String niFormatado = UtilitariosString.formatarNi(ni);
                    return new RetornoRegraValidacao(getEMensagem(), atributo, niFormatado);
                }
            }
        }
        return null;
    }

    /**
     * Process records are reported when their alimony indicator equals EPensaoAlimenticia.NAO. The
     * indicator is compared through charValue, so it is expected to be set.
     */
    public RetornoRegraValidacao validarIndicadorIdentificacaoAlimentandoRRAProcesso(EAtributo atributo) {
        boolean isProcesso = this.getEntidade() instanceof RendimentosRecebidosAcumuladamenteProcesso;
        if (isProcesso
                && getEntidade().getInPensaoAlimenticia().charValue() == EPensaoAlimenticia.NAO.toChar()) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }
}
