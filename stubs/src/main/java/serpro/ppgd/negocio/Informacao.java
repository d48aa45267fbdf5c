/*
 * Stand-in for serpro.ppgd.negocio.Informacao (the maker's business-types library, which no
 * registry serves): one field of a business object. It keeps its content as text, gives it back
 * raw (asString) or formatted (getConteudoFormatado), tells its observers when the content
 * changes, and checks it (validar). Alfa, Valor, Inteiro, Data, CPF and CNPJ refine it; the
 * serpro.ppgd.gui editors bind to it through getInformacao().
 */
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

/**
 * Campo de um objeto de negocio.
 */
public class Informacao {

	private String nomeCampo;
	private String conteudo = "";
	private String conteudoAntigo = "";
	private final List<Observador> observadores = new ArrayList<Observador>();

	public Informacao() {
		this(null, "");
	}

	/**
	 * @param owner objeto de negocio dono do campo (nada o consulta depois, nao e guardado)
	 * @param nomeCampo nome do campo, enviado aos observadores como evento
	 */
	public Informacao(ObjetoNegocio owner, String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	/**
	 * Troca o conteudo e, se mudou, notifica os observadores com o conteudo anterior e o novo.
	 * Null vale como texto vazio.
	 */
	public void setConteudo(String valor) {
		String novo = normalizar(valor == null ? "" : valor);
		if (!novo.equals(conteudo)) {
			String anterior = conteudo;
			conteudo = novo;
			notificarObservadores(anterior, novo);
		}
	}

	/**
	 * Forma guardada do texto recebido por setConteudo; as subclasses tiram mascaras ou
	 * padronizam o formato aqui.
	 */
	protected String normalizar(String valor) {
		return valor;
	}

	/**
	 * @return o conteudo sem formatacao
	 */
	public String asString() {
		return conteudo;
	}

	/**
	 * @return o conteudo formatado para exibicao
	 */
	public String getConteudoFormatado() {
		return conteudo;
	}

	/**
	 * @return true se o conteudo esta em branco
	 */
	public boolean isVazio() {
		return conteudo.trim().isEmpty();
	}

	public String getConteudoAntigo() {
		return conteudoAntigo;
	}

	/**
	 * Guarda um conteudo anterior (para desfazer); nao altera o conteudo atual.
	 */
	public void setConteudoAntigo(String conteudoAntigo) {
		this.conteudoAntigo = conteudoAntigo == null ? "" : conteudoAntigo;
	}

	public String getNomeCampo() {
		return nomeCampo;
	}

	public void addObservador(Observador observador) {
		if (observador != null && !observadores.contains(observador)) {
			observadores.add(observador);
		}
	}

	/**
	 * Notifica todos os observadores sem mudar o conteudo (uso como notificador de eventos).
	 */
	public void disparaObservadores() {
		notificarObservadores(conteudo, conteudo);
	}

	private void notificarObservadores(String anterior, String atual) {
		// A copy, so an observer may remove itself while being notified.
		for (Observador o : new ArrayList<Observador>(observadores)) {
			o.notifica(this, nomeCampo, anterior, atual);
		}
	}

	/**
	 * Verifica o conteudo.
	 *
	 * @return os problemas encontrados; lista vazia se nao ha nenhum
	 */
	public RetornosValidacoes validar() {
		RetornosValidacoes retornos = new RetornosValidacoes();
		validar(retornos);
		return retornos;
	}

	/**
	 * Regras do tipo; as subclasses acrescentam aqui os seus retornos.
	 */
	protected void validar(RetornosValidacoes retornos) {
	}

	/**
	 * @return true se a validacao nao encontra erro (avisos nao contam)
	 */
	public boolean isValido() {
		RetornoValidacao r = validar().getPrimeiroRetornoValidacaoMaisSevero();
		return r == null || r.getSeveridade() < RetornoValidacao.ERRO;
	}

	@Override
	public String toString() {
		return getConteudoFormatado();
	}
}
