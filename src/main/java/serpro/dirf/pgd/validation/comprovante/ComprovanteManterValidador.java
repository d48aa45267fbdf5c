/*
 * Sets up a comprovante validator that ties three rules from ComprovanteValidador to the INF_CPF
 * attribute: invalid PF number, no beneficiary and empty complementary information. The caller
 * decides whether AVISO rules are added.
 */
package serpro.dirf.pgd.validation.comprovante;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

public class ComprovanteManterValidador extends ComprovanteValidador {

    public ComprovanteManterValidador(boolean adicionarValidadorAVISO) {
        this.setAdicionarValidadorAVISO(adicionarValidadorAVISO);
        this.setClasse(this.getClass());
        this.adicionarValidador(EAtributo.INF_CPF, EValidador.validarNiPFInvalido);
        this.adicionarValidador(EAtributo.INF_CPF, EValidador.validarINFSemBeneficiario);
        this.adicionarValidador(EAtributo.INF_CPF, EValidador.validarInformacaoComplementar);
    }
}
