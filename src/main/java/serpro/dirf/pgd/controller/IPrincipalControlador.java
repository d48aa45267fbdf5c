package serpro.dirf.pgd.controller;

/**
 * Main-window actions. Every method except habilitarVP takes no arguments and returns nothing, so
 * handlers read their input from the controller's view and state. Several print handlers share the
 * same description but are separate entry points.
 */
public interface IPrincipalControlador
{
	/**
	 * Abrir uma DIRF com as informações do caminho padrão..
	 */
	public void abrirTratador();

	/**
	 * Método para "Excluir" DIRF
	 */
	public void excluirTratador();

	/**
	 * Fecha o software.
	 */
	public void fecharTratador();

	/**
	 * Método para Sair.
	 */
	public void sairTratador();

	/**
	 * Faz o set up inicial da visão. MYDBDIRFAdicionarVisao
	 */
	public void setarVisaoCriarDirf();

	/**
	 * Salva as informações do form manterDirf para o banco de dados e passa a utilizar as propriedades do banco de dados.
	 * MYDBDirfAdicionar
	 */
	public void criarDirfTratador();

	/**
	 * Importa o arquivo de declaração criando a mesma em arquivo indicado.
	 */
	public void importarDirfTratador();

	/**
	 * Executa as validações dos dados disponíveis, e para todas as inconsistências gera uma mensagem de texto e um indicador de
	 * pendência para a árvore. MYDBDirfDDValidaDeclaracao
	 */
	public void verificarPendenciasTratador();

	/**
	 * Imprimir o arquivo corrente
	 */
	public void imprimirTratador();

	/**
	 * Imprime o comprovante de entrega em .PDF
	 */
	public void imprimirReciboTratador();

	/**
	 * Ir para a tela inicial, executar ao final do processo.
	 */
	public void telaInicialTratador();

	/**
	 * Executa a gravação do xml da declaração.
	 */
	public void gravarDeclaracaoRFBTratador();

	/**
	 * Posiciona o arquivo na tela determinada e no beneficiário determinado.
	 */
	public void pesquisarBeneficiario();

	/**
	 * Pesquisa a previdência complementar.
	 */
	public void pesquisarPrevidenciaComplementar();

	/**
	 * Atualiza o nome no cabeçalho da dirf.
	 */
	public void alterarCNPJTratador();

	/**
	 * Método para pesquisar os reemolsos.
	 */
	public void pesquisarReembolsos();

	/**
	 * Lista todos os titulares e dependentes,mesmo que ainda não tiverem Reembolsos para serem exibidos.
	 */
	public void pesquisarTitularDependente();

	/**
	 * Grava o backup após a digitalização do arquivo da DIRF.
	 */
	public void gravarBackupTratador();

	/**
	 * Restaura o backup para os outros abas.
	 */
	public void restaurarBackupTratador();

	/**
	 * Gerar Totais individuais por beneficiário e totais gerais.
	 */
	public void imprimirDirfTratador();

	/**
	 * Calcula automaticamente os valores de Base de Cálculo do IRRF (BC), IRRF, Base de Cálculo da Contribuição Previdenciária
	 * Oficial, Contribuição Previdenciária Oficial, Plano Privado de Saúde (Titular), Dependentes (Nome/CPF/Valor), entre as
	 * linhas: Rendimentos Tributáveis, Contribuição Previdenciária Oficial, Dependentes, Pensão Alimentícia, Livro-Caixa-56 e
	 * Imposto Retido Fonte.
	 */
	public void calculadoraTratador();

	/**
	 * Gerar arquivo e recibo em PDF
	 */
	public void transmitirDeclaracaoRFBTratador();

	/**
	 * Executa a reconstrução do arquivo corrente, recuperando dados e emitindo novamente o arquivo.
	 */
	public void repararBancoTratador();

	/**
	 * Habilita o módule dirf online ou desabilita o dirf online, de acordo a opção do Template.
	 */
	public void habilitarVP(boolean habilitar);

	/**
	 * Exibe a janela 'Sobre'.
	 */
	public void sobreTratador();

	/**
	 * Exibe as novidades da DIRF.
	 */
	public void novidadesTratador();

	/**
	 * Atualiza o nome no cabeçalho da declaração
	 */
	public void okTratador();

	/**
	 * Exibir a lista de todos os beneficiários com dados cadastrais e seu respectivo valor total de informações
	 * consubstanciadas.
	 */
	public void imprimirListaBeneficiariosPorBeneficiarioTratador();

	/**
	 * Exibir a lista de todos os beneficiários com dados cadastrais e seu respectivo valor total de informações
	 * consubstanciadas.
	 */
	public void imprimirListaBeneficiariosPorCodigoTratador();

	/**
	 * Exibir dados do Resumo da declaração.
	 */
	public void imprimirResumoDeclaracaoTratador();

	/**
	 * Imprime comprovante de todos os beneficiários, e da PJ
	 */
	public void imprimirComprovanteTodos();

	/**
	 * Imprime comprovante para um beneficiário em específico.
	 */
	public void imprimirComprovanteUmBeneficiario();

	/**
	 * Gerar Totais individuais por beneficiário e totais gerais.
	 */
	public void imprimirTotaisPorCodigoGeralTratador();

	/**
	 * Gerar Totais individuais por beneficiário e totais gerais.
	 */
	public void imprimirTotaisPorCodigoMensalTratador();

	public void concluirProgressoTratador();
}
