/*
 * Shared helpers for the receipt controllers. Three probes each read the SQL stored in a compiled
 * Jasper report, bind the person id and check whether at least one row comes back. isPodeImprimir
 * refuses with a message when all three flags are false. imprimir then starts one background
 * report per needed group, each paired with its own progress window. semBeneficiario separately
 * checks whether any beneficiary table holds a row.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.math.BigInteger;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;

import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;
import serpro.dirf.pgd.view.ProgressRelatorio;

public class ComprovanteUtilControlador {
	/**
	 * Passed in place of a person id by ComprovanteTodosControlador; the value is substituted into
	 * the report queries unchanged.
	 */
	static int TODOS = 0;
	
	/**
	 * Starts at most two reports: the no-values report when its flag is set, and one combined
	 * receipt report when the PF or PJ flag is set. Only the PJ flag travels on, so for flags
	 * (false, true, false) just the combined report starts, with relTodosPJTemDados false.
	 */
	public static void imprimir(int pesId, boolean relSemValoresTemDados, boolean relTodosPFTemDados,
			boolean relTodosPJTemDados) {
		
		if (relSemValoresTemDados) {
			ProgressRelatorio prSemValores = new ProgressRelatorio(
					"Gerando Beneficiários Sem Valores");
			ThreadImpressaoRelComprovanteBenefSemValor thSemValores = new ThreadImpressaoRelComprovanteBenefSemValor(
					prSemValores, pesId);
			iniciar(prSemValores, thSemValores);	
		}		
		
		if (relTodosPFTemDados || relTodosPJTemDados) {
			ProgressRelatorio prTodos = new ProgressRelatorio(
					"Gerando comprovantes");
			ThreadImpressaoRelComprovanteTodos tiTodos = new ThreadImpressaoRelComprovanteTodos(
					prTodos, pesId, relTodosPJTemDados);
			iniciar(prTodos, tiTodos);	
		}	
		
		
	}
	

	public static boolean isPodeImprimir(int pesId, boolean isSemValoresTemDados, 
			boolean isTodosPFTemDados, boolean isTodosPJTemDados) {
		boolean podeImprimir = true;

		//- Nao existirem dados;	
		if (!isSemValoresTemDados && !isTodosPFTemDados && !isTodosPJTemDados) {
			Utils.exibirMensagem(Mensagens.EMensagem.MSG763_INT);
			podeImprimir = false;
		}
		
		return podeImprimir;
	}




	public static boolean isSemValoresTemDados(int pesId) {
		boolean relSemValoresTemDados = false;
		EntityManager em = HibernateUtil.createEmDirf();
		try {
			relSemValoresTemDados = executarSqlRelatorio(em, "ComprovanteBeneficiariosSemValor.jasper", pesId);//NOSONAR
		} catch (JRException e) {
			e.printStackTrace();
			Utils.exibirMensagem(Mensagens.EMensagem.MSG758_INT);
		}
		return relSemValoresTemDados;
	}

	public static boolean isTodosPFTemDados(int pesId) {
		boolean relTodosPFTemDados = false;
		EntityManager em = HibernateUtil.createEmDirf();
		try {
			relTodosPFTemDados = executarSqlRelatorio(em, "ComprovantePF.jasper", pesId);
		} catch (JRException e) {
			e.printStackTrace();
			Utils.exibirMensagem(Mensagens.EMensagem.MSG758_INT);
		}
		return relTodosPFTemDados;
	}

	public static boolean isTodosPJTemDados(int pesId) {
		boolean relTodosPJTemDados = false;
		EntityManager em = HibernateUtil.createEmDirf();
		try {
			relTodosPJTemDados = executarSqlRelatorio(em, "ComprovantesPJ.jasper", pesId);
		} catch (JRException e) {
			e.printStackTrace();
			Utils.exibirMensagem(Mensagens.EMensagem.MSG758_INT);
		}
		return relTodosPJTemDados;
	}

	/**
	 * Turns any report's query into an existence check. Every literal $P{PES_ID} becomes the id,
	 * with Pattern.quote keeping the $ and braces literal. The text is then upper-cased and each
	 * SELECT becomes SELECT top 1. For pesId 7, 'select a from t where p = $P{PES_ID}' becomes
	 * 'SELECT top 1  A FROM T WHERE P = 7'.
	 */
	public static boolean executarSqlRelatorio(EntityManager em, String relComprovanteBenefSemValor, int pesId) throws JRException {
		String sqlSemValores = DirfJasperUtil.recuperarQuery(relComprovanteBenefSemValor); //NOSONAR
		sqlSemValores = sqlSemValores.replaceAll(Pattern.quote("$P{PES_ID}"), String.valueOf(pesId));
		sqlSemValores = sqlSemValores.toUpperCase().replaceAll(Pattern.quote("SELECT"), "SELECT top 1 ");
		boolean relSemValoresTemDados = em.createNativeQuery(sqlSemValores).getResultList().size() > 0;
		return relSemValoresTemDados;
	}

	/**
	 * Links the print thread to its progress window, then queues both on the Swing event thread,
	 * progress first.
	 */
	private static void iniciar(ProgressRelatorio prSemValores, Thread thSemValores) {
		//Atribui a Thread de impressão para a Thread que controla o Progresso.
		prSemValores.setThreadImpressao(thSemValores);
		SwingUtilities.invokeLater(prSemValores);
		SwingUtilities.invokeLater(thSemValores);
	}

	/**
	 * True only when all six tables are empty. Each top 1 subquery counts 0 or 1 rows, so the
	 * cross-joined sum runs from 0 to 6; rows only in BENEFICIARIO_PROCESSO give 1, and the method
	 * returns false.
	 */
	public static boolean semBeneficiario() {
		StringBuffer sb = new StringBuffer();
		sb.append("select (BDE+BFC+BPR+RRAD+RRAP+SCPP) as quantidade from ");
		
		sb.append("(select count(BDE) as BDE from ( ");
		sb.append("select top 1 bde.BDE_ID as BDE from BENEFICIARIO_DECLARANTE bde )) ");
		sb.append("cross join ");
		
		sb.append("(select count(BFC) as BFC from ( ");
		sb.append("select top 1 bfc.BFC_ID as BFC from BENEFICIARIO_FUNDO_CLUBE bfc )) ");
		sb.append("cross join ");
		
		sb.append("(select count(BPR) as BPR from ( ");
		sb.append("select top 1 bpr.BPR_ID as BPR from BENEFICIARIO_PROCESSO bpr )) ");
		sb.append("cross join ");
		
		sb.append("(select count(RRAD) as RRAD from ( ");
		sb.append("select top 1 rrad.RRA_ID as RRAD from RRA_DECLARANTE rrad )) ");
		sb.append("cross join ");
		
		sb.append("(select count(RRAP) as RRAP from ( ");
		sb.append("select top 1 rrap.RRA_ID as RRAP from RRA_PROCESSO rrap )) ");
		sb.append("cross join ");
		
		sb.append("(select count(SCPP) as SCPP from ( ");
		sb.append("select top 1 scpp.SCPP_ID as SCPP from SCP_PARTICIPANTE scpp )) ");
		
		EntityManager em = HibernateUtil.createEmDirf();
		BigInteger soma = (BigInteger) em.createNativeQuery(sb.toString()).getResultList().get(0);
		
		return soma.intValue() < 1;
	}

		
}
