/*
 * Carries one import finding from where a field is checked to where it becomes log output. Line,
 * field and value locate the problem, while the message enum and its string parameters give the
 * text through getMensagem. The alternative severity is stored apart and does not change
 * getNivelSeveridade. Fields start non-null ("" and an empty array) except message, attribute,
 * parameters and alternative severity.
 */
package serpro.dirf.pgd.business.importacao.log;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.message.Mensagens.EMensagem;

/**
 * Uma ocorrência da importação: a linha do arquivo, os registros (identificadores) a que se
 * refere, a posição do campo na linha (1 é o identificador do registro), o valor lido, a mensagem
 * com seus parâmetros e o atributo validado. A severidade é a da mensagem, a menos que uma
 * severidade alternativa tenha sido informada.
 */
public class InfoLog {

	private long numLinha;
	/**
	 * Never null: the setter turns null into an empty array, so callers can loop without checking.
	 */
	private ERegImportacao[] identificadores = new ERegImportacao[0];
	private String campo = "";
	private String valor = "";
	private EMensagem eMensagem;
	private EAtributo atributo;
	private String[] params;
	private ENivelSeveridade nivelSeveridadeAlternativo;

	public InfoLog() {
	}

	/**
	 * Locates a position only; line, message and identifiers keep their defaults (0, null, empty).
	 */
	public InfoLog(String campo, String valor) {
		this.campo = campo;
		this.valor = valor;
	}

	public InfoLog(long numLinha, ERegImportacao[] identificadores, String campo, String valor, EMensagem eMensagem,
			EAtributo atributo, String... params) {
		this.numLinha = numLinha;
		// Goes through the setter so a null array becomes an empty one.
		this.setIdentificador(identificadores);
		this.campo = campo;
		this.valor = valor;
		this.eMensagem = eMensagem;
		this.atributo = atributo;
		this.params = params;
	}

	/**
	 * Cópia com os mesmos valores; os vetores de identificadores e parâmetros são copiados.
	 */
	public InfoLog getClone() {
		// Only the two arrays get their own copies, so later edits to either array do not show in
		// the other log.
		InfoLog clone = new InfoLog(numLinha, identificadores.clone(), campo, valor, eMensagem, atributo,
				params == null ? null : params.clone());
		clone.setNivelSeveridadeAlternativo(nivelSeveridadeAlternativo);
		return clone;
	}

	/**
	 * Diz se as duas ocorrências apontam o mesmo campo da mesma linha. Falso para null.
	 */
	public boolean campoIgual(InfoLog outro) {
		if (outro == null) {
			return false;
		}
		// Message, value and identifiers are ignored, so two different errors on the same field of
		// the same line count as the same field.
		return this.numLinha == outro.numLinha
				&& (this.campo == null ? outro.campo == null : this.campo.equals(outro.campo));
	}

	/**
	 * Texto da mensagem com os parâmetros aplicados. Sem parâmetros o texto é devolvido como está.
	 * Sem mensagem devolve "".
	 */
	public String getMensagem() {
		if (eMensagem == null) {
			return "";
		}
		if (params == null || params.length == 0) {
			return eMensagem.getTexto();
		}
		try {
			// The cast spreads the parameters as varargs; e.g. text "%s: %s" with one parameter
			// throws MissingFormatArgumentException, which is caught, and the raw text is
			// returned.
			return String.format(eMensagem.getTexto(), (Object[]) params);
		} catch (Exception e) {
			return eMensagem.getTexto();
		}
	}

	/**
	 * Severidade da mensagem (não a alternativa); null sem mensagem.
	 */
	public ENivelSeveridade getNivelSeveridade() {
		return eMensagem == null ? null : eMensagem.getNivelSeveridade();
	}

	public ENivelSeveridade getNivelSeveridadeAlternativo() {
		return nivelSeveridadeAlternativo;
	}

	public void setNivelSeveridadeAlternativo(ENivelSeveridade nivelSeveridadeAlternativo) {
		this.nivelSeveridadeAlternativo = nivelSeveridadeAlternativo;
	}

	public long getNumLinha() {
		return numLinha;
	}

	public void setNumLinha(long numLinha) {
		this.numLinha = numLinha;
	}

	public ERegImportacao[] getIdentificadores() {
		// Returns the stored array itself, so changes made through it change this log.
		return identificadores;
	}

	/**
	 * Null fica como nenhum identificador.
	 */
	public void setIdentificador(ERegImportacao[] identificadores) {
		this.identificadores = (identificadores == null) ? new ERegImportacao[0] : identificadores;
	}

	public String getCampo() {
		return campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public EMensagem getEMensagem() {
		return eMensagem;
	}

	public void setEMensagem(EMensagem eMensagem) {
		this.eMensagem = eMensagem;
	}

	public EAtributo getAtributo() {
		return atributo;
	}

	public void setAtributo(EAtributo atributo) {
		this.atributo = atributo;
	}

	public String[] getParams() {
		return params;
	}

	public void setParams(String[] params) {
		this.params = params;
	}

}
