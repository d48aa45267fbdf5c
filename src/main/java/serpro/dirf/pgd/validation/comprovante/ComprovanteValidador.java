/*
 * Holds the rule methods for Comprovante entities. Each method takes the attribute being checked
 * and reads the current entity. It returns a RetornoRegraValidacao carrying getEMensagem() on a
 * violation, or null when the rule passes, including when no entity is set. Subclasses pick which
 * rules apply by registering them per attribute.
 */
package serpro.dirf.pgd.validation.comprovante;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EFormatoAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public abstract class ComprovanteValidador extends Validador<Comprovante> {

    // validar nif
    public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
        RetornoRegraValidacao result = null;
        if(this.getEntidade() == null){
            return null;
        }
        // Only a PF-typed pessoa is checked; any other type leaves result null, so the rule
        // passes.
        ETipoNi tipoNi = ETipoNi.getEnum(this.getEntidade().getPessoa().getTipo());
        if (tipoNi.equals(ETipoNi.PF)) {
            result = this.validarNiInvalido(atributo, tipoNi, this.getEntidade().getPessoa().getNumeroDocumento(),this.getEMensagem());
        }
        // In IMP mode, a failure from validarNiInvalido is replaced by a plain result built from
        // this validator's message and the attribute; a pass stays null.
        if (this.isIMP() && result != null) {
            result = new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }
        return result;
    }

    // validar INF sem beneficiário
    public RetornoRegraValidacao validarINFSemBeneficiario(EAtributo atributo) {
        if(this.getEntidade() == null){
            return null;
        }
        // A pesId of 0 counts as no beneficiary: 0 yields an error, 17 yields null.
        if(this.getEntidade().getPessoa().getPesId() == 0){
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }
        return null;
    }

    // validar informação complementar
    public RetornoRegraValidacao validarInformacaoComplementar(EAtributo atributo) {
        if(this.getEntidade() == null){
            return null;
        }
        // An empty string fails here, whereas validarCampoCFormato skips empty text and only
        // checks the format of non-empty text.
        if(this.getEntidade().getInformacoesComplementares().isEmpty()){
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }
        return null;
    }

    // Validar formato do atributo C
    public RetornoRegraValidacao validarCampoCFormato(EAtributo atributo) {
        String texto;

        // Any other attribute returns null without reading the entity.
        if(atributo == EAtributo.INF_INFORMACOES_COMPLEMENTARES && this.getEntidade() != null){
            texto = this.getEntidade().getInformacoesComplementares();
            if (texto != null && !texto.isEmpty() && !VerificaFormato(EFormatoAtributo.C, texto)) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo);
            }
        }
        return null;
    }
}
