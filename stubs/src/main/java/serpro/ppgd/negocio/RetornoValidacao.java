/*
 * Stand-in for serpro.ppgd.negocio.RetornoValidacao (the maker's business-types library, which no
 * registry serves): one result of checking an Informacao, with its message and severity.
 * RetornoValidacaoDirf extends it and copies its fields.
 */
package serpro.ppgd.negocio;

import java.awt.event.ActionListener;

/**
 * Resultado de uma validacao: mensagem, severidade e as acoes de uma pergunta ao usuario.
 */
public class RetornoValidacao {

	/** Aviso: nao impede, mas deve ser visto (RetornoValidacaoDirf.possuiAvisos). */
	public static final byte AVISO = 2;
	/** Erro: a informacao e invalida. */
	public static final byte ERRO = 3;

	private String mensagemValidacao;
	private String mensagemValidacaoExtendida;
	private byte severidade;
	private boolean exibePopup;
	private ActionListener actionSim;
	private ActionListener actionNao;

	/**
	 * @param mensagem mensagem da validacao
	 * @param severidade AVISO, ERRO ou outro nivel (maior e mais severo)
	 */
	public RetornoValidacao(String mensagem, byte severidade) {
		this.mensagemValidacao = mensagem;
		this.severidade = severidade;
	}

	public String getMensagemValidacao() {
		return mensagemValidacao;
	}

	public void setMensagemValidacao(String mensagemValidacao) {
		this.mensagemValidacao = mensagemValidacao;
	}

	public String getMensagemValidacaoExtendida() {
		return mensagemValidacaoExtendida;
	}

	public void setMensagemValidacaoExtendida(String mensagemValidacaoExtendida) {
		this.mensagemValidacaoExtendida = mensagemValidacaoExtendida;
	}

	public byte getSeveridade() {
		return severidade;
	}

	public void setSeveridade(byte severidade) {
		this.severidade = severidade;
	}

	public boolean isExibePopup() {
		return exibePopup;
	}

	public void setExibePopup(boolean exibePopup) {
		this.exibePopup = exibePopup;
	}

	public ActionListener getActionSim() {
		return actionSim;
	}

	public void setActionSim(ActionListener actionSim) {
		this.actionSim = actionSim;
	}

	public ActionListener getActionNao() {
		return actionNao;
	}

	public void setActionNao(ActionListener actionNao) {
		this.actionNao = actionNao;
	}
}
