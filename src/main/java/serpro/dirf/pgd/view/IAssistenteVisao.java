package serpro.dirf.pgd.view;

import java.awt.event.ActionListener;

import serpro.dirf.pgd.constant.EAssistenteBotoes;

/**
 * Interface para as tela de assistente (WIZARD)
 */
public interface IAssistenteVisao {
	/**
	 * Retorna o index da página atual
	 * @return index da página atual
	 */
	int indiceTelaAtual();
	/**
	 * Retorna a quantidade de paginas/abas do assistente
	 * @return quantidade de paginas
	 */
	int contagemTelas();
	/**
	 * Adiciona o ActionListener para o botão Cancelar
	 * @param listener
	 */
	void setOnCancelar(ActionListener listener);
	/**
	 * Adiciona o ActionListener para o botão Voltar
	 * @param listener
	 */
	void setOnVoltar(ActionListener listener);
	/**
	 * Adiciona o ActionListener para o botão Avançar
	 * @param listener
	 */
	void setOnAvancar(ActionListener listener);
	/**
	 * Adiciona o ActionListener para o botão Concluir
	 * @param listener
	 */
	void setOnConcluir(ActionListener listener);
	/**
	 * Habilita o botão do wizard
	 * @param botao
	 */
	void habilitar(EAssistenteBotoes botao);
	/**
	 * Desabilita o botão do wizard
	 * @param botao
	 */
	void desabilitar(EAssistenteBotoes botao);
	/**
	 * Muda o painel atual para o painel definido pelo index definido
	 * @param indiceTela
	 */
	void moverPara(int indiceTela);
	/**
	 * Exibe uma mensagem para o usuário
	 * @param mensagem
	 */
	void mostrarMensagem(String mensagem);
	/**
	 * Volta para o painel anterior
	 */
	void voltarTelaAnterior();
}
