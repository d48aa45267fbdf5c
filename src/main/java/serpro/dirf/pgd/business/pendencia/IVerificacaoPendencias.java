/*
 * Declares the contract for a pending-issue checker together with the fixed strings its users
 * share: section titles, message status labels, short record-type codes and readable record-type
 * texts. Interface fields are implicitly public static final, so implementing classes can use
 * these names unqualified. The methods split into counters (records, checked records, errors,
 * warnings), a run method taking a complementar flag with a matching stop method, two error flags,
 * and elapsed-time and rate readings. The interface states no order of calls and no relation
 * between the counters.
 */
package serpro.dirf.pgd.business.pendencia;

import serpro.ppgd.negocio.Inteiro;

public interface IVerificacaoPendencias {
	
	//titulos das pendencias - principais
	public static final String PENDENCIA_TITULO_DIRF = "Informações da declaração";
	public static final String PENDENCIA_TITULO_RESPONSAVEL = "Responsável pelo preenchimento";
	public static final String PENDENCIA_TITULO_TITULAR = "Operadora de plano privado de assistência à saúde";
	public static final String PENDENCIA_TITULO_RESPONSAVEL_PGTO = "Prestador de serviço de saúde";
	public static final String PENDENCIA_TITULO_BENEFICIARIOS = "Beneficiários";
	public static final String PENDENCIA_TITULO_FUNDO_CLUBE = "Fundos ou clubes de investimento";
	public static final String PENDENCIA_TITULO_PROCESSO = "Processo";
	public static final String PENDENCIA_TITULO_RPRE = "Rendimentos pagos a residentes ou domiciliados no exterior";
	public static final String PENDENCIA_TITULO_SCP = "Sociedade em Conta de Participação";
	public static final String PENDENCIA_TITULO_PLANO_SAUDE = "Plano privado de assistência à saúde - coletivo empresarial";
	public static final String PENDENCIA_TITULO_RRA_DECLARANTE = "Rendimentos recebidos acumuladamente - Declarante";
	public static final String PENDENCIA_TITULO_RRA_PROCESSO = "Rendimentos recebidos acumuladamente - Justiça";
	public static final String PENDENCIA_TITULO_RII = "Rendimentos pagos às entidades imunes/isentas";
	
	/**
	 * Four status labels; each value is distinct, so a status can be told apart with a plain
	 * equals comparison.
	 */
	public static final String PENDENCIA_TIPO_MSG_AVISO = "Aviso";
	public static final String PENDENCIA_TIPO_MSG_ERRO = "Erro";
	public static final String PENDENCIA_TIPO_MSG_OK = "Ok";
	public static final String PENDENCIA_TIPO_MSG_PENDENTE = "Pendente";
	
	
	/**
	 * Short record-type codes; every value in this group, VEPIM included, is distinct. Several
	 * codes are prefixes of others (RPRE and RPREV, BF with BFI and BFM, PROC with PROCM and
	 * PROCT), so match them with equals and never with startsWith.
	 */
	public static final String PENDENCIA_TIPO_REGISTRO_TITULO = "Ti";
	public static final String PENDENCIA_TIPO_REGISTRO_SUBTITULO = "SubTi";
	public static final String PENDENCIA_TIPO_REGISTRO_DIRF = "D";
	public static final String PENDENCIA_TIPO_REGISTRO_RESPONSAVEL = "R";
	public static final String PENDENCIA_TIPO_REGISTRO_OPERADORA = "OP";
	public static final String PENDENCIA_TIPO_REGISTRO_TITULAR = "T";
	public static final String PENDENCIA_TIPO_REGISTRO_DEPENDENTE = "Dp";
	public static final String PENDENCIA_TIPO_REGISTRO_RPRE = "RPRE";
	public static final String PENDENCIA_TIPO_REGISTRO_RPRE_VALOR = "RPREV";
	public static final String PENDENCIA_TIPO_REGISTRO_REEMBOLSO_TITULAR = "RT";
	public static final String PENDENCIA_TIPO_REGISTRO_REEMBOLSO_DEPENDENTE = "RD";
	public static final String PENDENCIA_TIPO_REGISTRO_RESPONSAVEL_PGTO = "RP";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO = "B";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_COMPENSACAO = "BC";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_TRIBUTACAO = "BT";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_MOLESTIA = "BM";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_RESGATE_PREVID_MOLESTIA = "BRPM";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_ISENTO = "BI";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_PROCESSO = "BP";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_FC = "BF";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_FC_ISENTO = "BFI";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_FC_MOLESTIA = "BFM";
	public static final String PENDENCIA_TIPO_REGISTRO_FUNDOCLUBE = "FC";
	public static final String PENDENCIA_TIPO_REGISTRO_PROCESSO = "PROC";
	public static final String PENDENCIA_TIPO_REGISTRO_PROCESSO_MOLESTIA = "PROCM";
	public static final String PENDENCIA_TIPO_REGISTRO_PROCESSO_TRIBUTACAO = "PROCT";
	public static final String PENDENCIA_TIPO_REGISTRO_ALIMENTANDO_BDR = "ABDR";
	public static final String PENDENCIA_TIPO_REGISTRO_ALIMENTANDO_BDJ = "ABDJ";
	public static final String PENDENCIA_TIPO_REGISTRO_ALIMENTANDO_BDRRA = "ABDRRA";
	public static final String PENDENCIA_TIPO_REGISTRO_ALIMENTANDO_BPR = "ABPR";
	public static final String PENDENCIA_TIPO_REGISTRO_ALIMENTANDO_BPJ = "ABPJ";
	public static final String PENDENCIA_TIPO_REGISTRO_ALIMENTANDO_BPRRA = "ABPRRA";
	public static final String PENDENCIA_TIPO_REGISTRO_PREVIDENCIA_BDR = "PBDR";
	public static final String PENDENCIA_TIPO_REGISTRO_PREVIDENCIA_BDJ = "PBDJ";
	public static final String PENDENCIA_TIPO_REGISTRO_PREVIDENCIA_BPR = "PBPR";
	public static final String PENDENCIA_TIPO_REGISTRO_PREVIDENCIA_BPJ = "PBPJ";
	public static final String PENDENCIA_TIPO_REGISTRO_RRA_DECLARANTE = "RRAD";
	public static final String PENDENCIA_TIPO_REGISTRO_RRA_PROCESSO = "RRAP";
	public static final String PENDENCIA_TIPO_REGISTRO_RRA_DECLARANTE_VALOR = "RRADV";
	public static final String PENDENCIA_TIPO_REGISTRO_RRA_PROCESSO_VALOR = "RRAPV";
	public static final String PENDENCIA_TIPO_REGISTRO_SCP = "SCP";
	public static final String PENDENCIA_TIPO_REGISTRO_SCPP = "SCPP";
	
	
	/**
	 * Readable texts for record types. Some repeat a title string exactly, e.g. the responsável
	 * text matches PENDENCIA_TITULO_RESPONSAVEL and the SCP text matches PENDENCIA_TITULO_SCP, so
	 * a text alone does not tell a title from a record type.
	 */
	public static final String PENDENCIA_TIPO_REGISTRO_DIRF_TEXTO = "Declaração";	
	public static final String PENDENCIA_TIPO_REGISTRO_ALIMENTANDO_TEXTO = "Alimentando";	
	public static final String PENDENCIA_TIPO_REGISTRO_PREVIDENCIA_TEXTO = "Previdência Complementar";	
	public static final String PENDENCIA_TIPO_REGISTRO_RESPONSAVEL_TEXTO = "Responsável pelo preenchimento";
	public static final String PENDENCIA_TIPO_REGISTRO_TITULAR_TEXTO = "Titular";
	public static final String PENDENCIA_TIPO_REGISTRO_DEPENDENTE_TEXTO = "Dependente";
	public static final String PENDENCIA_TIPO_REGISTRO_REEMBOLSO_TITULAR_TEXTO = "Reembolso do titular";
	public static final String PENDENCIA_TIPO_REGISTRO_REEMBOLSO_DEPENDENTE_TEXTO = "Reembolso do dependente";
	public static final String PENDENCIA_TIPO_REGISTRO_RESPONSAVEL_PGTO_TEXTO = "Responsável pelo pagamento";
	public static final String PENDENCIA_TIPO_REGISTRO_BENEFICIARIO_TEXTO = "Beneficiário";
	public static final String PENDENCIA_TIPO_REGISTRO_SCP_TEXTO = "Sociedade em Conta de Participação";
	public static final String PENDENCIA_TIPO_REGISTRO_SCPP_TEXTO = "Participante";
	public static final String PENDENCIA_TIPO_REGISTRO_DATA_TEXTO = "Data";
	/**
	 * Despite sitting among the texts, this holds a short code like the group above.
	 */
	public static final String PENDENCIA_TIPO_REGISTRO_RII = "VEPIM";
	
	/**
	 * Counter readings; the interface fixes their types only, not how or when implementations
	 * update them.
	 */
	public int getTotalRegistros();
	
	public int getTotalRegistrosVerificados();
	
	public int getTotalErros();
	
	public int getTotalAvisos();
	
	public boolean temPendencias();
	
	public Inteiro getNotificadorRegistroVerificado();
	
	/**
	 * Starts a verification; the boolean argument and result carry meanings defined by each
	 * implementation.
	 */
	public boolean verificarPendencias(boolean complementar);
	
	public void pararVerificacaoPendencias();
	
	public boolean isExisteErroResponsavel();
	
	public boolean isExisteErroInformacoes();
	
	/**
	 * Elapsed time is a long and the rate a double; the interface does not tie one to the other.
	 */
	public long getTempoDecorrido();
	
	public double getTaxaVerificacoesPorMs();
}
