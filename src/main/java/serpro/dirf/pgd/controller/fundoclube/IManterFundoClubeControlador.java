package serpro.dirf.pgd.controller.fundoclube;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.view.IManterBeneficiarioVisao;

/**
 * Interface do controlador do diálogo de manutenção dos dados do beneficiário do fundo de investimento.
 * 
 *
 */
public interface IManterFundoClubeControlador {

    /**
     * Faz o tratamento de uma navegação ocorrida sobre o navegador.
     * 
     * @param botao
     *            botão utilizado na navegação
     */
    void navegacaoTratador(EBotaoNavegacao botao);

    /**
     * Valida o objeto em edição considerando um atributo específico.
     * 
     * @param atributo
     *            atributo específico
     */
    void validar(EAtributo atributo);

    /**
     * Carrega os beneficiários do fundo de investimento.
     * 
     * @param fc
     *            fundo de investimento
     */
    void carregarBeneficiarios(FundoClube fc);

    /**
     * Define o foco do diálogo.
     */
    void setFocoBeneficiario();

    /**
     * Posiciona o fundo de investimento.
     * 
     * @param onde
     *            navegação feita
     */
    void posicionar(IOndePosicionar onde);

    /**
     * Pesquisa um fundo de investimento.
     */
    void pesquisarFundoClube();

    /**
     * Obtém o diálogo de manutenção de beneficiários do fundo de investimento.
     * 
     * @return diálogo de beneficiários
     */
    IManterBeneficiarioVisao getBeneficiarioVisao();

    /**
     * Inicia a inclusão de um fundo de investimento quando não há nenhum cadastrado.
     */
    void iniciar();
}
