package serpro.dirf.pgd.util;

/**
 * Interface para comunicação do avanço de alguma tarefa para o usuario.
 */
public interface IProgressoTarefa {
	
	/**
	 * Método usado para avançar o progresso.
	 */
	void avancaProgresso();
	
	/**
	 * Método para finalizar ou remover o progresso.
	 */
	void finalizarProgresso();
}
