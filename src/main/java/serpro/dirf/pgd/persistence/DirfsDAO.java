/*
 * Data access for Dirfs records: looks up a record by identifier type, number and calendar year,
 * zeroes every monthly value from a given month onward across the income, exemption, judicial,
 * accumulated-income, pension and profit tables, and counts rows per register type into a
 * Contadores. Bulk edits run as native SQL, bracketed by static helpers that switch groups of
 * trigger classes off and back on. Other static helpers toggle all non-system database triggers
 * and recompute statistics on the entity manager from HibernateUtil.getEntityManagerDirf(). They
 * begin a transaction when none is active and commit it themselves.
 */
package serpro.dirf.pgd.persistence;

import com.google.common.base.Stopwatch;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.ValorRemessaBC;
import serpro.dirf.pgd.business.importacao.Contadores;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.persistence.h2.triggers.BdeIsentoTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.BdeJudicialTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.BdeRendimentoTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.BprIsentoTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.BprJudicialTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.BprRendimentoTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.PaDependentesTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.PpValoresTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteDeclaranteTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteProcessoTrigger;
import serpro.dirf.pgd.persistence.h2.triggers.SociedadeContaParticipacaoParticipanteTrigger;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilsData;

public class DirfsDAO extends JPACrud<Dirfs, Integer> {

	private static Logger LOGGER = LogManager.getLogger(DirfsDAO.class);
	
	private static final long serialVersionUID = 1L;

	/**
	 * Replaces the entity manager only when the Dirf factory exists; otherwise the manager already
	 * set, if any, stays in use.
	 */
	@Override
	public void createEntityManager() {
		if (HibernateUtil.getEmfDirf() != null) { 
			setEntityManager(HibernateUtil.createEmDirf());
		} 
	}
	
	/**
	 * Any exception thrown by load, including a missing id, becomes null, so callers cannot tell
	 * not-found from a failure.
	 */
	public Dirfs findById(int id)  {
		try {
			return load(id);
		} catch(Exception e) { 
			return null;
		}
	}
	
	/**
	 * Opens a fresh entity manager on every call and matches all three keys, passing the enum as
	 * its getTipoNi() value. No match, or a NullPointerException while fetching, gives null; more
	 * than one match still throws.
	 */
	public Dirfs findByNiAnoCalendario(ETipoNi inPfPj, String nrPfPj, String anoCalendario) {
		createEntityManager();
		TypedQuery<Dirfs> query = getEntityManager().createQuery("SELECT d FROM Dirfs d WHERE (d.anoCalendario = :anoCalendario AND d.inPfPj = :inPfPj AND d.nrPfPj = :nrPfPj)", Dirfs.class);
		query.setParameter("anoCalendario", anoCalendario);
		query.setParameter("inPfPj", inPfPj.getTipoNi());
		query.setParameter("nrPfPj", nrPfPj);
		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		} catch(NullPointerException ne) {
			return null;
		}
	}
	
	/**
	 * Zeroes every monthly column from month mes through December in all rows of the affected
	 * tables, since the statements carry no WHERE clause. It also removes foreign remittance
	 * values dated after data. The SQL is built only for mes 2 to 12, while the remittance cleanup
	 * runs for mes 1 to 12; any other mes does nothing.
	 */
	public void zerarValoresApartirDe(int mes, String data) {
		List<String> sqlsExecutar = new ArrayList<String>();
		
		if ((mes>=2)&&(mes<=12)) {
			// Index 0 is padding so meses[i] can be read with the month number directly, e.g. 3
			// gives MAR.
			String[] meses = {"", "JAN", "FEV", "MAR", "ABR", "MAI", "JUN","JUL", "AGO", "SET", "OUT", "NOV", "DEZ"};
			String[] rendimentosStr = {"Bde_Rendimento", "Bfc_Rendimento", "Bpr_Rendimento"};
			String[] isentosStr = {"Bde_Isento", "Bfc_Isento", "Bpr_Isento"};
			String[] processoStr = {"Bde_Judicial", "Bfc_Judicial", "Bpr_Judicial"};
			String[] rraStr = {"Rrd_Valor", "Rrp_Valor"};
			// Each array lists the tables that carry one group of monthly columns; a table named
			// in several arrays gets one statement per array.
			String[] rendimentosComPrevidencia = {"Bde_Judicial", "Bde_Rendimento", "Bpr_Judicial", "Bpr_Rendimento"};
			String[] rendimentosComPrevidenciaEP = {"Bde_Judicial", "Bde_Rendimento"};
			String[] rendimentosComAlimentando = {"Bde_Judicial", "Bde_Rendimento", "Bfc_Judicial", "Bfc_Rendimento", "Bpr_Judicial", "Bpr_Rendimento", "Rrd_Valor", "Rrp_Valor"};
			String PrevComplementarStr = "Pp_Valores";
			String PensaoAlimenticiaStr = "Pa_Dependentes";
			
			for(String tabelaStr : rendimentosComAlimentando) {
				String sqlQuery = " update " + tabelaStr + " set ";
				
				// Lists month i's columns for i = mes..12, adding a comma only before a following
				// month because DEZ ends the SET list; for mes=11 and Bde_Judicial this yields "
				// update Bde_Judicial set  VL_DEDUCAO_PA_NOV = 0 , VL_DEDUCAO_PA_DEZ = 0 ".
				for(int i = mes; i<=12; i++) {
					String mesStr = meses[i];
					sqlQuery += String.format(" VL_DEDUCAO_PA_%s = 0 ", mesStr);
					
					if (i<12) {
						sqlQuery += ",";
					}
				}
				sqlsExecutar.add(sqlQuery);
			}
			
			for(String tabelaStr : rendimentosComPrevidencia) {
				String sqlQuery = " update " + tabelaStr + " set ";
				
				for(int i = mes; i<=12; i++) {
					String mesStr = meses[i];
					sqlQuery += String.format(" VL_CONTRIB_PP_%s = 0, VL_CONTRIB_FAPI_%s = 0, VL_CONTRIB_SP_%s = 0 ",mesStr,mesStr,mesStr);
					
					if (i<12) {
						sqlQuery += ",";
					}
				}
				sqlsExecutar.add(sqlQuery);
			}
			
			// Only the two Bde tables get the VL_CONTRIB_EP columns.
			for(String tabelaStr : rendimentosComPrevidenciaEP) {
				String sqlQuery = " update " + tabelaStr + " set ";
				
				for(int i = mes; i<=12; i++) {
					String mesStr = meses[i];
					sqlQuery += String.format(" VL_CONTRIB_EP_%s = 0 ",mesStr);
					
					if (i<12) {
						sqlQuery += ",";
					}
				}
				sqlsExecutar.add(sqlQuery);
			}
			
			for(String tabelaStr : rendimentosStr) {
				String sqlQuery = " update " + tabelaStr + " set ";
				
				for(int i = mes; i<=12; i++) {
					String mesStr = meses[i];
					sqlQuery += String.format(" VL_RENDIME_%s = 0, VL_RETIDO_%s = 0, VL_DEDUCAO_PO_%s = 0, VL_DEDUCAO_DP_%s = 0, VL_MOLESTIA_%s = 0,  VL_DEDUCAO_PP_%s = 0, VL_DESCONTO_SIMPLIFICADO_%s = 0 ",mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr);
					
					if (i<12) {
						sqlQuery += ",";
					}
				}
				sqlsExecutar.add(sqlQuery);
			}
			
			for(String tabelaStr : isentosStr) {
				String sqlQuery = " update " + tabelaStr + " set ";
				
				for(int i = mes; i<=12; i++) {
					String mesStr = meses[i];
					sqlQuery += String.format(" VL_RIP65_%s = 0, VL_BOLSA_%s = 0, VL_DAC_%s = 0, VL_PDV_%s = 0,  VL_AP_%s = 0, VL_COMP_APO_%s = 0, VL_RESGATE_PREVID_MOLESTIA_%s = 0,  VL_JUROS_ATRASO_REMUNERACAO_%s = 0",mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr);
					
					if (i<12) {
						sqlQuery += ",";
					}
				}
				sqlsExecutar.add(sqlQuery);
			}
			
			for(String tabelaStr : processoStr) {
				String sqlQuery = " update " + tabelaStr + " set ";
				
				for(int i = mes; i<=12; i++) {
					String mesStr = meses[i];
					sqlQuery += String.format(" VL_RENDIME_%s = 0, VL_DEDUCAO_PO_%s = 0, VL_DEDUCAO_DP_%s = 0, VL_RETIDO_%s = 0, VL_DEPOSITO_%s = 0, VL_ANOATUAL_%s = 0, VL_ANOANTERIOR_%s = 0, VL_DEDUCAO_PP_%s = 0,  VL_DESCONTO_SIMPLIFICADO_%s = 0",mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr);
					
					if (i<12) {
						sqlQuery += ",";
					}
				}
				
				sqlsExecutar.add(sqlQuery);
			}
			
			for(String tabelaStr : rraStr) {
				String sqlQuery = " update " + tabelaStr + " set ";
				
				for(int i = mes; i<=12; i++) {
					String mesStr = meses[i];
					sqlQuery += String.format(" VL_RENDIME_%s = 0, VL_DEDUCAO_PO_%s = 0, VL_RETIDO_%s = 0, VL_MOLESTIA_%s = 0, VL_RIP65_%s = 0,  VL_CUSTAS_%s = 0, QTDE_MESES_%s = 0, VL_RESGATE_PREVID_MOLESTIA_%s = 0,  VL_JUROS_ATRASO_REMUNERACAO_%s = 0",mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr,mesStr);
				
					if (i<12) {
						sqlQuery += ",";
					}
				}
				sqlsExecutar.add(sqlQuery);
			}
			
			// The single-table statements from here on reuse sqlQuery, reassigning it before each
			// build.
			String sqlQuery = " update " + PrevComplementarStr + " set ";
				
			for(int i = mes; i<=12; i++) {
				String mesStr = meses[i];
				
				sqlQuery +=  String.format(" VL_CONTRIB_%s = 0, VL_PATRONAL_%s = 0 ", mesStr, mesStr);
					
				if (i<12) {
					sqlQuery += ",";
				}
			}
			sqlsExecutar.add(sqlQuery);
			
			sqlQuery = " update RII set ";
			
			for(int i = mes; i<=12; i++) {
				String mesStr = meses[i];
				
				sqlQuery +=  String.format(" VL_IMUNE_%s = 0, VL_ISENTO_%s = 0 ", mesStr, mesStr);
					
				if (i<12) {
					sqlQuery += ",";
				}
			}
			sqlsExecutar.add(sqlQuery);
			
			sqlQuery = " update SCP_PARTICIPANTE set ";
			
			for(int i = mes; i<=12; i++) {
				String mesStr = meses[i];
				
				sqlQuery +=  String.format(" VL_LUCRO_%s = 0 ", mesStr);
					
				if (i<12) {
					sqlQuery += ",";
				}
			}
			sqlsExecutar.add(sqlQuery);
			
			sqlQuery = " update " + PensaoAlimenticiaStr + " set ";
			
			for(int i = mes; i<=12; i++) {
				String mesStr = meses[i];
				
				sqlQuery +=  String.format(" VL_PENSAO_%s = 0 ", mesStr, mesStr);
					
				if (i<12) {
					sqlQuery += ",";
				}
			}
			sqlsExecutar.add(sqlQuery);
		}
		
		// Remittance cleanup requires the open Dirf's event date to be non-empty once formatting
		// is removed. The cutoff itself comes from the data argument, and if that parses to null
		// nothing is deleted.
		if ((mes>=1)&&(mes<=12)&&(!UtilsData.removerFormatacaoData(DirfsBC.getDirfAberta().getDataEvento()).isEmpty())) {
			Date dtEvento = UtilsData.strToDate(data);
			RendimentosPagosResidentesExteriorBC remExteriorBC = new RendimentosPagosResidentesExteriorBC();
			ValorRemessaBC valorRemessaBC = new ValorRemessaBC();
			List<RendimentosPagosResidentesExterior> listaRem = remExteriorBC.getRendimentosPagosExterior();
			
			for (RendimentosPagosResidentesExterior rendExterior: listaRem) {
				// Walks backwards so removing index i from the in-memory list does not shift the
				// entries still to be visited; each removed value is also deleted by id through
				// ValorRemessaBC.
				for (int i=rendExterior.getRemValorRemessas().size()-1; i>=0; i--) {
					ValorRemessa vlRemessa = rendExterior.getRemValorRemessas().get(i);
			
					// Only values strictly after the cutoff are removed; one dated exactly on it
					// is kept.
					if ((vlRemessa.getData()!=null) && (dtEvento!=null) && UtilsData.strToDate(vlRemessa.getData()).after(dtEvento)) { 
						int id = vlRemessa.getRemvrId();
						rendExterior.getRemValorRemessas().remove(i);
						valorRemessaBC.delete(id);
					}
				}
			}
		}
		
		// Skipped when no statements were built, as for mes 1.
		if (sqlsExecutar.size()>0) { 
			try {
				// The PA and PP trigger classes are switched off before any update and switched
				// back on in finally, so they are restored even after a rollback.
				desabilitarTriggersAlimentandoEPrevidencia();
				createEntityManager();
				// All statements share one transaction begun on HibernateUtil's Dirf entity
				// manager, while the queries come from this DAO's manager. A failing statement
				// rolls back the whole batch, and the exception is only printed, not rethrown.
				HibernateUtil.getEntityManagerDirf().getTransaction().begin();
				
				for (String sql : sqlsExecutar) {
					Query query = getEntityManager().createNativeQuery(sql);
					query.executeUpdate();
				}
			
				HibernateUtil.getEntityManagerDirf().getTransaction().commit();
			} catch (Exception e) {
				e.printStackTrace();
				HibernateUtil.getEntityManagerDirf().getTransaction().rollback();
			} finally {
				habilitarTriggersAlimentandoEPrevidencia();
			}
		}
	}
	
	/**
	 * Sets rdb$trigger_inactive to 0 when enabled and to 1 otherwise. This applies to every
	 * trigger that has source, is not flagged as system and whose source does not start with
	 * CHECK. Returns the updated row count, or -1 if anything fails. It commits whatever
	 * transaction is active, starting one if needed, and swallows every Throwable.
	 */
	private static int updateTriggers(boolean enabled) {
		int result = -1;
		
		String inactive = enabled ? "0" : "1";
		String sql = "update     rdb$triggers  "
        		+ "set     rdb$trigger_inactive = " + inactive + " "
        		+ "where     rdb$trigger_source is not null "
        		+ "    and (coalesce(rdb$system_flag,0) = 0)"
        		+ "    and rdb$trigger_source not starting with 'CHECK'";
		
		Query query = HibernateUtil.getEntityManagerDirf().createNativeQuery(sql);
	
		try {
			if (!HibernateUtil.getEntityManagerDirf().getTransaction().isActive()) {
				HibernateUtil.getEntityManagerDirf().getTransaction().begin();
			} 
			result = query.executeUpdate();
			HibernateUtil.getEntityManagerDirf().getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
		} catch(Throwable e) {
		}
		return result;
	}
	
	/**
	 * Runs ANALYZE with a fixed sample size and logs the elapsed milliseconds. Nothing happens
	 * when no Dirf manager exists, and failures are only printed. A transaction already open is
	 * committed along with it.
	 */
	public static void recalcularEstatisticas() {
		if (HibernateUtil.getEntityManagerDirf()!=null) {   
			try {
				if (!HibernateUtil.getEntityManagerDirf().getTransaction().isActive()) {
					HibernateUtil.getEntityManagerDirf().getTransaction().begin();
				} 
				LOGGER.info("Recalculando estatísticas do banco para melhorar performance...");
				Query query = HibernateUtil.getEntityManagerDirf().createNativeQuery("ANALYZE SAMPLE_SIZE 100000");
				Stopwatch sw = Stopwatch.createStarted();
				query.executeUpdate();
				sw.stop();
				LOGGER.info("Estatísticas do banco recalculadas em " + sw.elapsed(TimeUnit.MILLISECONDS) + " ms.");
				HibernateUtil.getEntityManagerDirf().getTransaction().commit();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Pair each call with habilitarTriggersAlimentandoEPrevidencia, as zerarValoresApartirDe does
	 * in its finally block.
	 */
	public static void desabilitarTriggersAlimentandoEPrevidencia() {
		PaDependentesTrigger.desabilitar();
		PpValoresTrigger.desabilitar();
	}
	
	public static void habilitarTriggersAlimentandoEPrevidencia() {
		PaDependentesTrigger.habilitar();
		PpValoresTrigger.habilitar();
	}
	
	/**
	 * Switches off nine trigger classes covering the Bde, Bpr, RendimentosRecebidosAcumuladamente
	 * and SociedadeContaParticipacaoParticipante tables; habilitarTriggersGeramComprovante turns
	 * the same nine back on.
	 */
	public static void desabilitarTriggersGeramComprovante() {
		BdeIsentoTrigger.desabilitar();
		BdeJudicialTrigger.desabilitar();
		BdeRendimentoTrigger.desabilitar();
		BprIsentoTrigger.desabilitar();
		BprJudicialTrigger.desabilitar();
		BprRendimentoTrigger.desabilitar();
		RendimentosRecebidosAcumuladamenteDeclaranteTrigger.desabilitar();
		RendimentosRecebidosAcumuladamenteProcessoTrigger.desabilitar();
		SociedadeContaParticipacaoParticipanteTrigger.desabilitar();
	}
	
	public static void habilitarTriggersGeramComprovante() {
		BdeIsentoTrigger.habilitar();
		BdeJudicialTrigger.habilitar();
		BdeRendimentoTrigger.habilitar();
		BprIsentoTrigger.habilitar();
		BprJudicialTrigger.habilitar();
		BprRendimentoTrigger.habilitar();
		RendimentosRecebidosAcumuladamenteDeclaranteTrigger.habilitar();
		RendimentosRecebidosAcumuladamenteProcessoTrigger.habilitar();
		SociedadeContaParticipacaoParticipanteTrigger.habilitar();
	}
	
	
	/**
	 * Both return updateTriggers' row count, or -1 on failure.
	 */
	public static int disableAllTriggers() {
		return updateTriggers(false);
	}
	
	public static int enableAllTriggers() {
		return updateTriggers(true);
	}
	
	/**
	 * Returns the single result as an int whether the driver yields Integer or BigInteger, e.g. a
	 * count returned as BigInteger 42 becomes 42. Any other type, a null result or an exception
	 * gives 0.
	 */
	private static Integer getSingleInt(String sql) {
		try {
			Integer result = 0;
			Object obj = HibernateUtil.getEntityManagerDirf().createNativeQuery(sql).getSingleResult();
			if (obj instanceof Integer) {
				result = (Integer) obj;
			}
			if(obj instanceof BigInteger) {
				result = ((BigInteger)obj).intValue();
			}
			return result;
		} catch(Exception e) {
			return 0;
		}
	}
	
	public static Contadores getContadores() {
		// Sums the counts of BENEFICIARIO_DECLARANTE, BENEFICIARIO_FUNDO_CLUBE,
		// BENEFICIARIO_PROCESSO and SCP_PARTICIPANTE through a union into one number.
		String sqlBenefAdd = "select sum(c) from (select count(1) c from BENEFICIARIO_DECLARANTE union all select count(1) c from BENEFICIARIO_FUNDO_CLUBE union all select count(1) c from BENEFICIARIO_PROCESSO union all select count(1) c from SCP_PARTICIPANTE)";
		String sqlOpse = "select count(1) from PS_OPERADORA";
		String sqlTpse = "select count(1) from PS_TITULAR";
		String sqlRtpse = "select count(1) from PS_TITULAR_REEMBOLSO";
		String sqlRdtpse = "select count(1) from PS_DEPENDENTE_REEMBOLSO";
		String sqlDtpse = "select count(1) from PS_DEPENDENTE";
		String sqlFci = "select count(1) from FUNDO_CLUBE";
		// PROCESSO is counted three times, by TIPO_PROCESSO '1', '2' and '3', feeding
		// setTotPROCFEDERAL, setTotPROCTRAB and setTotPROCESTADUAL respectively.
		String sqlProcF = "select count(1) c from PROCESSO where TIPO_PROCESSO = '1'";
		String sqlProcT = "select count(1) c from PROCESSO where TIPO_PROCESSO = '2'";
		String sqlProcE = "select count(1) c from PROCESSO where TIPO_PROCESSO = '3'";
		String sqlRraDec = "select count(1) from RRA_DECLARANTE";
		String sqlImunIsen = "select count(1) from RII";
		String sqlRraProc = "select count(1) from RRA_PROCESSO";
		String sqlRemDec = "select count(1) from REM_EXTERIOR";
		String sqlScp = "select count(1) from SCP";
		
		// Each count is a separate query, so one that fails leaves only its counter at 0 without
		// stopping the rest. The REM_EXTERIOR count goes into setTotBRPDE.
		Contadores contadores = new Contadores();
		contadores.setTotBENEFADD(getSingleInt(sqlBenefAdd));
		contadores.setTotOPSE(getSingleInt(sqlOpse));
		contadores.setTotTPSE(getSingleInt(sqlTpse));
		contadores.setTotRTPSE(getSingleInt(sqlRtpse));
		contadores.setTotRDTPSE(getSingleInt(sqlRdtpse));
		contadores.setTotDTPSE(getSingleInt(sqlDtpse));
		contadores.setTotFCI(getSingleInt(sqlFci));
		contadores.setTotRRADEC(getSingleInt(sqlRraDec));
		contadores.setTotRRAPROC(getSingleInt(sqlRraProc));
		contadores.setTotIMUNEISENTO(getSingleInt(sqlImunIsen));
		contadores.setTotPROCFEDERAL(getSingleInt(sqlProcF));
		contadores.setTotPROCTRAB(getSingleInt(sqlProcT));
		contadores.setTotPROCESTADUAL(getSingleInt(sqlProcE));
		contadores.setTotBRPDE(getSingleInt(sqlRemDec));
		contadores.setTotSCP(getSingleInt(sqlScp));
		
		return contadores;
	}
	
}
