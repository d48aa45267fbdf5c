package serpro.dirf.pgd.validation;

import java.util.ArrayList;
import java.util.List;

import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.message.Mensagens;

/**
 * <p>
 * Classe de retorno das regras de validacao da entidade. Após a validacao de
 * uma ou mais regras, os retornos dessas regras é agregado em um único objeto
 * <b>RetornoRegraValidacao</b> </p>
 */
public class RetornoRegraValidacao {
	private ENivelSeveridade nivelSeveridade;
	private EAtributo atributo;
	private String mensagem;
	private serpro.dirf.pgd.message.Mensagens.EMensagem eMensagem;
	private InfoLog infoLog;
	/**
	 * Stays null until the InfoLog constructor or addInfoLogs creates it.
	 */
	private List<InfoLog> infoLogs;
	/**
	 * Stays null until the first addItemListaRetorno, so getListaRetorno can return null.
	 */
	private List<RetornoRegraValidacao> listaRetorno = null;

	/* Cria, com base no parâmetro recebido do tipo InfoLog, uma
	 * instância da classe RetornoRegraValidacao.
	 *
	 */
	public RetornoRegraValidacao(InfoLog infoLog) {
		// Message, attribute and severity come from the log's EMensagem and params. The log is
		// then kept both as infoLog and as the first element of infoLogs.
		this(infoLog.getEMensagem(), infoLog.getAtributo(), infoLog.getParams());
		if (infoLog != null) {
			this.infoLog = infoLog;
			if (this.infoLogs == null) {
				this.infoLogs = new ArrayList<InfoLog>();
				this.infoLogs.add(infoLog);
			} else {
				this.infoLogs.add(infoLog);
			}
		}
	}

	/**
	 * Returns null for a null log instead of building an instance.
	 */
	public static RetornoRegraValidacao getInstancia(InfoLog infoLog) {
		if (infoLog == null) {
			return null;
		}
		return new RetornoRegraValidacao(infoLog);
	}

	/**
	 * Cria um retorno de erro padrão, usando o conjunto nível de severidade,
	 * atributo e a mensagem cadastrado na enumeração <b> EMensagem </b> em
	 * <b> serpro.dirf.pgd.message.Mensagens </b>
	 *
	 * @param eMsg constante em <b> EMensagem </b>
	 * @param atributo Código do atributo
	 * @param parametrosTexto Parâmetros para Substituir no texto da mensagem
	 */
	public RetornoRegraValidacao(Mensagens.EMensagem eMsg, EAtributo atributo, String... parametrosTexto) {
		this.eMensagem = eMsg;
		this.nivelSeveridade = eMsg.getNivelSeveridade();
		this.atributo = atributo;
		// Without params the text is used as is, so format specifiers in it stay literal.
		if (parametrosTexto == null || parametrosTexto.length <= 0) {
			this.mensagem = eMsg.getTexto();
		} else {
			try {
				// Params fill the placeholders in order. "Campo %s" with "CPF" gives "Campo CPF".
				this.mensagem = String.format(eMsg.getTexto(), parametrosTexto);
			} catch (Exception e) {
				// On a formatting failure mensagem stays null, and the text with its params,
				// bracketed as [p1][p2], goes only to stderr.
				String params = "";
				for (String param : parametrosTexto) {
					params += "[" + param + "]";
				}
				System.err.println("--> Erro ao formatar mensagem: " + eMsg.getTexto() + ", params: " + params);
			}
		}
	}

	/**
	 * Cria um erro especifico do objeto.
	 *
	 * @param nivelSeveridade
	 * @param atributo
	 * @param mensagem
	 */
	public RetornoRegraValidacao(ENivelSeveridade nivelSeveridade, EAtributo atributo, String mensagem) {
		// This constructor and the next leave eMensagem null, so addInfoLogs on such instances
		// returns false.
		this.nivelSeveridade = nivelSeveridade;
		this.atributo = atributo;
		this.mensagem = mensagem;
	}

	/**
	 * Cria um erro especifico do objeto.
	 *
	 * @param mensagem
	 * @param nivelSeveridade
	 */
	public RetornoRegraValidacao(String mensagem, ENivelSeveridade nivelSeveridade) {
		super();
		this.nivelSeveridade = nivelSeveridade;
		this.mensagem = mensagem;
	}

	public ENivelSeveridade getNivelSeveridade() {
		return nivelSeveridade;
	}

	public Mensagens.EMensagem getEMensagem() {
		return this.eMensagem;
	}

	public void setNivelSeveridade(ENivelSeveridade nivelSeveridade) {
		this.nivelSeveridade = nivelSeveridade;
	}

	public EAtributo getAtributo() {
		return atributo;
	}

	public void setAtributo(EAtributo atributo) {
		this.atributo = atributo;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public InfoLog getInfoLog() {
		return infoLog;
	}

	public void setInfoLog(InfoLog infoLog) {
		this.infoLog = infoLog;
	}
	
	public List<InfoLog> getInfoLogs() {
		return infoLogs;
	}
	
	public boolean addInfoLogs(InfoLog info) {
		if (this.infoLogs == null) {
			this.infoLogs = new ArrayList<InfoLog>();
		}
		
		// The log is added only when eMensagem is set. Otherwise the list is created but left
		// unchanged and false is returned.
		if (this.eMensagem != null 
				&& this.infoLogs != null) {
			
			this.infoLogs.add(info);
			return true;
		}
		
		return false;
	}

	/**
	 * Always returns null.
	 */
	public Object getIdAtributo() {
		return null;
	}

	public List<RetornoRegraValidacao> getListaRetorno() {
		return listaRetorno;
	}

	public void addItemListaRetorno(RetornoRegraValidacao retornoValidacao) {
		if (listaRetorno == null) {
			listaRetorno = new ArrayList<RetornoRegraValidacao>();
		}
		listaRetorno.add(retornoValidacao);
	}

	public void setEMensagem(Mensagens.EMensagem eMensagem) {
		this.eMensagem = eMensagem;
	}

}
