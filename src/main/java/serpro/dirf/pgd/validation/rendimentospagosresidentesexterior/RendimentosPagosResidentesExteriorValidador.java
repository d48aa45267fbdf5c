/*
 * Holds the field rules for a record of income paid to a beneficiary living abroad. Each public
 * rule reads the current record through getEntidade(). On failure it returns a
 * RetornoRegraValidacao built from getEMensagem() and the given attribute; on success it returns
 * null. Many rules first pick PF or PJ from the beneficiary type and then hand off to checks
 * inherited from Validador. The NIF rules also branch on whether the current message type is IMP
 * or VPE. A few rules look beyond the record: to the open declaration in DirfsBC, to stored
 * records through RendimentosPagosResidentesExteriorBC, or to ValidacaoCruzadaHelper.
 */
package serpro.dirf.pgd.validation.rendimentospagosresidentesexterior;

import java.util.Iterator;
import java.util.List;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;
import serpro.dirf.pgd.validation.ValidadorUtils;

/**
 * Declared abstract, so these rules run through a concrete subclass that supplies the record and
 * message behind getEntidade() and getEMensagem().
 */
public abstract class RendimentosPagosResidentesExteriorValidador extends Validador<RendimentosPagosResidentesExterior> {

    public RetornoRegraValidacao validarTipoBeneficiarioNaoInformado(EAtributo atributo) {
        return validarEmBranco(atributo, getEntidade().getTipoBeneficiario(), getEMensagem());
    }

    public RetornoRegraValidacao validarPaisResidenciaNaoInformado(EAtributo atributo) {
        // Fails both when there is no country object and when the object carries id 0, so a
        // placeholder country with id 0 counts as not informed.
        if (getEntidade().getRemPais() == null || getEntidade().getRemPais().getRempId() == 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }    
    
    public RetornoRegraValidacao validarPaisResidenciaInvalido(EAtributo atributo) {
        // Only a missing country object fails here; an object with id 0 passes this rule and is
        // caught by validarPaisResidenciaNaoInformado instead.
        if (getEntidade().getRemPais() == null) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }    

    public RetornoRegraValidacao validarNIFObrigatorio(EAtributo atributo) {
        
        // The IMP branch calls isEmpty and equals directly on the NIF and the two waiver flags, so
        // it expects them to be non-null; the VPE branch below guards against null.
        if(getEMensagem().getTipoMsg().equals(ETipoMsg.IMP)){
            
            boolean dispensaNifVazio = getEntidade().getInBenefDispensaNif().isEmpty();
            boolean paisDispensaNifVazio = getEntidade().getInPaisDispensaNif().isEmpty();
            boolean dispensasNifNao = 
                    getEntidade().getInBenefDispensaNif().equals("N") && 
                    getEntidade().getInPaisDispensaNif().equals("N");
            
            // Fails with the caller's message when the NIF is empty and either both waiver flags
            // are empty or both are "N"; for example NIF "", flags "N" and "N" fails here.
            if( getEntidade().getNif().isEmpty() && ( (dispensaNifVazio && paisDispensaNifVazio) || dispensasNifNao )){
                return new RetornoRegraValidacao(getEMensagem(), atributo);
            } else {
                // Reached also when a NIF is filled; any empty waiver flag is reported as
                // MSG020_IMP on its own attribute, the beneficiary flag first. For example NIF "",
                // beneficiary "N", country "" reports the country flag.
                if(dispensaNifVazio){
                    return new RetornoRegraValidacao(Mensagens.EMensagem.MSG020_IMP, EAtributo.REM_IN_BENEF_DISPENSA_NIF);
                }
                if(paisDispensaNifVazio){
                    return new RetornoRegraValidacao(Mensagens.EMensagem.MSG020_IMP, EAtributo.REM_IN_PAIS_DISPENSA_NIF);
                }
            }        
            
        }
        else if(getEMensagem().getTipoMsg().equals(ETipoMsg.VPE)){
            
            // Under VPE a null or empty NIF counts as not informed, and a flag counts as a waiver
            // only when it equals "S".
            boolean nifInformado = getEntidade().getNif() != null && !getEntidade().getNif().isEmpty();
            boolean dispensaNif = getEntidade().getInBenefDispensaNif() != null && !getEntidade().getInBenefDispensaNif().isEmpty() && getEntidade().getInBenefDispensaNif().equals("S");
            boolean paisDispensaNif = getEntidade().getInPaisDispensaNif() != null && !getEntidade().getInPaisDispensaNif().isEmpty() && getEntidade().getInPaisDispensaNif().equals("S");
            
            // Fails only when there is no NIF and neither waiver is "S"; for instance NIF null,
            // flags "N" and null gives an error.
            if( !nifInformado && !dispensaNif && !paisDispensaNif ){
                 return new RetornoRegraValidacao(getEMensagem(), atributo);
            }
            
        }
        
        // Any message type other than IMP or VPE, and any passing case, returns null.
        return null;
    }
    
    public RetornoRegraValidacao validarNIFDispensado(EAtributo atributo) {
        
        // Either waiver flag equal to "S" marks the NIF as waived.
        final boolean dispensado
                = getEntidade().getInBenefDispensaNif().equals("S") || getEntidade().getInPaisDispensaNif().equals("S");
        
        // Fails when a NIF is filled although waived; for example NIF "AB12" with country flag
        // "S".
        if ( !getEntidade().getNif().isEmpty() && dispensado ) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }
    
    public RetornoRegraValidacao validarNIFMotivosDispensa(EAtributo atributo) {
        
        // Both waiver reasons at once are rejected; exactly one "S", or none, passes.
        if ( getEntidade().getInBenefDispensaNif().equals("S") && getEntidade().getInPaisDispensaNif().equals("S") ) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    public RetornoRegraValidacao validarNIFInvalido(EAtributo atributo) {
        // The whole NIF must be one or more ASCII letters or digits, so an empty NIF fails too;
        // "AB-12" fails on the hyphen and "AB12" passes.
        if (!getEntidade().getNif().matches("[a-zA-Z\\d]+")) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    public RetornoRegraValidacao validarRelacaoNaoInformada(EAtributo atributo) {

        boolean errFonte;
        
        // Under IMP a missing relation object is not an error, but an object whose id is null is;
        // outside IMP only a missing object is an error.
        if(isIMP()){
            
            if(getEntidade().getRemRelacaoFonteBeneficiario() == null)
                errFonte = false;
            else 
                errFonte = getEntidade().getRemRelacaoFonteBeneficiario().getRemrfbId() == null;
            
        }
        else {
            errFonte = getEntidade().getRemRelacaoFonteBeneficiario() == null;
        }
        
        // The rule applies only when the open declaration has InPfPj "2" and the beneficiary type
        // is PJ; other combinations pass whatever errFonte is.
        final Dirfs declarante = DirfsBC.getDirfAberta();
        if (
            declarante.getInPfPj().equals("2") && 
            getEntidade().getTipoBeneficiario().equals(ETipoNi.PJ.getTipoNi()) && 
            errFonte
            
            ) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    public RetornoRegraValidacao validarCampoBeneficiarioRemessa(EAtributo atributo) {
        
        // True when there is no relation object or when it has a non-null id; only a relation
        // object with a null id leaves it false.
        final boolean temFonte =
                (getEntidade().getRemRelacaoFonteBeneficiario() == null || 
                 getEntidade().getRemRelacaoFonteBeneficiario().getRemrfbId() != null );
        
        
        // A PF beneficiary fails whenever temFonte is true, so for PF the rule passes only when
        // the relation object is present with a null id.
        if (getEntidade().getTipoBeneficiario().equals(ETipoNi.PF.getTipoNi()) && temFonte ) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }
    
    public RetornoRegraValidacao validarRelacaoNaoInformadaIMP(EAtributo atributo){
        
        // Dereferences the relation object and its id without null checks, so both must be present
        // when the type is PJ; an empty id string fails.
        if(
            getEntidade().getTipoBeneficiario().equals(ETipoNi.PJ.getTipoNi()) &&
            getEntidade().getRemRelacaoFonteBeneficiario().getRemrfbId().isEmpty()
            ){
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }
    
    public RetornoRegraValidacao validarRelacaoInvalida(EAtributo atributo){
        
       
        // For PJ a missing relation object fails; PF beneficiaries always pass.
        if(
            getEntidade().getTipoBeneficiario().equals(ETipoNi.PJ.getTipoNi()) &&
            getEntidade().getRemRelacaoFonteBeneficiario() == null
            ){
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }    

    public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
        // An empty document number skips the check; otherwise the inherited NI check runs only
        // when the type resolves to PF.
        if (!getEntidade().getNumeroDocumento().isEmpty()) {
            ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
            if (tipoNi.equals(ETipoNi.PF)) {
                return validarNiInvalido(atributo, tipoNi, getEntidade().getNumeroDocumento(), getEMensagem());
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
        // Same shape as the PF rule, but the inherited NI check runs only for PJ.
        if (!getEntidade().getNumeroDocumento().isEmpty()) {
            ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
            if (tipoNi.equals(ETipoNi.PJ)) {
                return validarNiInvalido(atributo, tipoNi, getEntidade().getNumeroDocumento(), getEMensagem());
            }
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
        // Blank-name check limited to PF beneficiaries; the PJ variant below mirrors it.
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarEmBranco(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarEmBranco(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    /**
     * Chooses the text by attribute; an empty address field leaves texto as "", while REM_NOME
     * always takes the name, empty or not.
     */
    public RetornoRegraValidacao validarNomeCaracteresEspeciaisRepetidos(EAtributo atributo) {
        String texto = "";
        if (atributo.equals(EAtributo.REM_LOGRADOURO) && !getEntidade().getLogradouro().isEmpty()) {
            texto = getEntidade().getLogradouro();
        } else if (atributo.equals(EAtributo.REM_COMPLEMENTO) && !getEntidade().getComplemento().isEmpty()) {
            texto = getEntidade().getComplemento();
        } else if (atributo.equals(EAtributo.REM_CIDADE) && !getEntidade().getCidade().isEmpty()) {
            texto = getEntidade().getCidade();
        } else if (atributo.equals(EAtributo.REM_BAIRRO) && !getEntidade().getBairro().isEmpty()) {
            texto = getEntidade().getBairro();
        } else if (atributo.equals(EAtributo.REM_ESTADO) && !getEntidade().getEstado().isEmpty()) {
            texto = getEntidade().getEstado();
        } else if (atributo.equals(EAtributo.REM_NOME)) {
            texto = getEntidade().getNome();
        }
        // Any attribute not listed also reaches the inherited check with "", together with the
        // literal 4 as its last argument.
        return validarNomeRemessaCaracteresEspeciaisRepetidos(atributo, texto, getEMensagem(), 4);
    }

    public RetornoRegraValidacao validarNomeRemessaInvalido(EAtributo atributo) {
        // Unlike the deprecated PJ-only rule of the same purpose, this one runs the PJ character
        // check on the name for every beneficiary type.
        return validarNomePJCaracteresInvalidos(atributo, getEntidade().getNome(), getEMensagem());
    }

    public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJMinimoUmaLetra(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }
    
    public RetornoRegraValidacao validarNomePFMinimoUmaLetra(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFMinimoUmaLetra(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    @Deprecated
    public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
        // Runs for every beneficiary type, with no PF filter.
        return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNome(), getEMensagem());
    }

    @Deprecated
    public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    @Deprecated
    public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFCaracteresInvalidos(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    @Deprecated
    public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    public RetornoRegraValidacao validarLogradouroRemessaCaracteresInvalidos(EAtributo atributo) {
        return validarLogradouroCaracteresInvalidos(atributo, getEntidade().getLogradouro(), getEMensagem());
    }

    public RetornoRegraValidacao validarComplementoRemessaInvalido(EAtributo atributo) {
        // An empty complement passes; otherwise it must pass the shared address check, and the
        // rejected text is attached to the result.
        if (!getEntidade().getComplemento().isEmpty() && !campoEnderecoRemessaValido(getEntidade().getComplemento())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getComplemento());
        }
        return null;
    }

    public RetornoRegraValidacao validarCPRemessaInvalido(EAtributo atributo) {
        // A filled postal box must be digits only.
        if (!getEntidade().getCaixaPostal().isEmpty() && !ValidadorUtils.stringContemSomenteNumeros(getEntidade().getCaixaPostal())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getCaixaPostal());
        }
        return null;
    }

    public RetornoRegraValidacao validarNumeroLogrRemessaInvalido(EAtributo atributo) {
        // A filled street number must be alphanumeric and also contain a digit; "12A" passes, "SN"
        // fails the second test and "12-A" fails the first.
        if (!getEntidade().getNumero().isEmpty()) {
            if (!ValidadorUtils.stringContemSomenteAlfanumericos(getEntidade().getNumero())) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNumero());
            } else if (!ValidadorUtils.stringContemNumeros(getEntidade().getNumero())) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNumero());
            }
        }
        return null;
    }

    /**
     * Validações:
     *
     * Se possui pelo menos uma letra; Se possui somente caracteres permitidos;
     */
    private boolean campoEnderecoRemessaValido(final String texto) {

        // At least one letter is required, so "123" fails before the character scan.
        if (!ValidadorUtils.validarNomeMinimoUmaLetra(texto)) {
            return false;
        }

        // A negated class: it matches runs of characters outside the allowed set of ASCII and
        // Portuguese accented letters, digits, whitespace and the listed symbols. Any non-empty
        // result marks the text invalid; for example "Rua #5" fails on '#'.
        String padrao = "([^a-záàãâéêíóôõúüçA-ZÁÀÃÂÉÊÍÓÔÕÚÜÇ0-9\\s@*+_<>()!?':/.\\-\\,&$%])+";
        String invalidos = ValidadorUtils.validarCaracteres(texto, padrao);
        if (invalidos.length() > 0) {
            return false;
        }
        return true;
    }

    public RetornoRegraValidacao validarCidadeRemessaInvalido(EAtributo atributo) {
        // The city, street, district and state rules share this pattern: an empty value passes,
        // otherwise campoEnderecoRemessaValido decides.
        if (!getEntidade().getCidade().isEmpty() && !campoEnderecoRemessaValido(getEntidade().getCidade())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getCidade());
        }
        return null;
    }

    public RetornoRegraValidacao validarLogradouroRemessaInvalido(EAtributo atributo) {
        if (!getEntidade().getLogradouro().isEmpty( )&& !campoEnderecoRemessaValido(getEntidade().getLogradouro())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getLogradouro());
        }
        return null;
    }

    public RetornoRegraValidacao validarBairroRemessaInvalido(EAtributo atributo) {
        if (!getEntidade().getBairro().isEmpty( ) && !campoEnderecoRemessaValido(getEntidade().getBairro())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getBairro());
        }
        return null;
    }

    public RetornoRegraValidacao validarTelefoneRemessaInvalido(EAtributo atributo) {
        // A filled phone must be digits only, so "+55 11" fails on the plus sign and space.
        if (!getEntidade().getTelefone().isEmpty() && !ValidadorUtils.stringContemSomenteNumeros(getEntidade().getTelefone())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getTelefone());
        }
        return null;
    }

    public RetornoRegraValidacao validarEstadoRemessaInvalido(EAtributo atributo) {
        if ( !getEntidade().getEstado().isEmpty() &&  !campoEnderecoRemessaValido(getEntidade().getEstado())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getEstado());
        }
        return null;
    }

    public RetornoRegraValidacao validarRemessaSemDados(EAtributo atributo) {
        // Calls isEmpty on the list directly, so it expects a non-null list; a record with no
        // value entries fails.
        if (getEntidade().getRemValorRemessas().isEmpty()) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    public RetornoRegraValidacao validarRemessaExistenteBeneficiario(EAtributo atributo) {
        RendimentosPagosResidentesExteriorBC remExteriorBC = new RendimentosPagosResidentesExteriorBC();
        // Searches only when the NIF is not blank after trimming, using the beneficiary type,
        // country id and NIF. The country object must be present, since its id is read without a
        // null check.
        if (!getEntidade().getNif().trim().isEmpty()) {
            List<RendimentosPagosResidentesExterior> result
                    = remExteriorBC.pesquisarRendimentos(ETipoNi.getEnum(getEntidade().getTipoBeneficiario()), 
                            getEntidade().getRemPais().getRempId(), 
                            getEntidade().getNif(), 
                            "", 
                            "", true);
            // Any stored record returned by the search counts as a duplicate and fails the rule.
            if (!result.isEmpty()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo);
            }
        }
        return null;
    }

    @Deprecated
    public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJCaracteresInvalidos(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    @Deprecated
    public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJCaracteresEspeciaisRepetidos(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    @Deprecated
    public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getTipoBeneficiario());
        if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomePJMinimoDoisCaracteres(atributo, getEntidade().getNome(), getEMensagem());
        }
        return null;
    }

    public RetornoRegraValidacao validarValorIRRFMaiorPagoRemessa(EAtributo atributo) {
        List<ValorRemessa> lista = getEntidade().getRemValorRemessas();
        if (lista != null && !lista.isEmpty()) {
            // Sums IRRF and paid income over all entries and compares only the totals. With
            // entries (IRRF 10, paid 100) and (IRRF 50, paid 20), the totals are 60 and 120, so
            // the rule passes even though one entry has more IRRF than income.
            Double vrIrrf = new Double(0);
            Double vrRendimentoPago = new Double(0);
            for (Iterator<ValorRemessa> iterator = lista.iterator(); iterator.hasNext();) {
                ValorRemessa vr = iterator.next();
                vrIrrf += vr.getVlIrrf();
                vrRendimentoPago += vr.getVlRendimentoPago();
            }
            if (vrIrrf > vrRendimentoPago) {
                // The formatted document number is attached to the message.
                return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getNumeroDocumento()));
            }
            return null;
        }
        return null;
    }

    /**
     * Valida se o beneficiário é o mesmo CPF do inventariante
     */
    public RetornoRegraValidacao validarBeneficiarioRemessaIgualInventariante(EAtributo atributo) {
        
        // No record, no type, or a blank document skips the check and returns null.
        if (getEntidade() == null || getEntidade().getTipoBeneficiario() == null || 
              getEntidade().getNumeroDocumento() == null || getEntidade().getNumeroDocumento().trim().isEmpty()) {
            return null;
        }
        
        String ni = getEntidade().getNumeroDocumento();
        // Only PF beneficiaries are checked against the cross-validation helper, and the CPF is
        // formatted for the message.
        if (getEntidade().getTipoBeneficiario().equals(ETipoNi.PF.getTipoNi()) && (ValidacaoCruzadaHelper.existeINVVersusBRE(ni))) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, Utils.formataCPF(ni));
        }
        
        return null;
    }
}
