/*
 * Declares the operations a controller must offer to edit the records listed in this file's
 * signatures, driven by a beneficiary and a view option. Edits are checked per attribute, with
 * results returned as RetornoRegraValidacao; navigation-button handling, positioning, deletion
 * with or without confirmation, and a reset that leaves one blank first record are also declared.
 */
package serpro.dirf.pgd.controller.previdenciacomplementar;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IManterPrevComplementarControladorNovo {
    void excluirSemConfirmacao();

    RetornoRegraValidacao validar(EAtributo atributo);

    void carregarPrevidenciasComplementares(IBeneficiario beneficiario, EViewOption dirfVisao);

    void exibirRegistroEmBranco();

    void excluir();

    boolean podeFechar();

    void mudouPrevidenciaComplementar();

    void navegacaoTratadorPrevidenciaComplementar(EBotaoNavegacao botaoNavegacao);

    RetornoRegraValidacao podeMudarLinha();

    void posicionar(IOndePosicionar ondePosicionar);

    void validarTudo();

	void removerTodosEAdicionarPrimeiroEmBranco();
    
}
