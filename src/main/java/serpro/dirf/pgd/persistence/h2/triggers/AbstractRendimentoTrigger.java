/*
 * Keeps the per-person COMPROVANTE totals in step with insert, update and delete events on a
 * rendimento table, which subclasses identify by a view name and an id column. Each handler first
 * reads REGIME, PES_ID and TIPO for the affected id from the view. It then branches: TIPO 2 rows
 * only adjust a basic-comprovante count, while other rows add, re-add as a difference, or subtract
 * monetary totals. Regime "C" feeds the tributável columns and regime "E" the exclusive-taxation
 * columns, with QTDECODIGOS counting how many rendimento rows contributed. Any other regime value
 * changes nothing.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

/**
 * Subclasses supply the view and id column names, so the same three handlers serve more than one
 * rendimento table as long as the view exposes REGIME, PES_ID, TIPO, COMPROVANTE_PJ and
 * TIPO_DECLARANTE.
 */
public abstract class AbstractRendimentoTrigger extends AbstractTrigger{

	/**
	 * Adds the new row's amounts to the person's COMPROVANTE, creating that record on the first
	 * rendimento. A later insert for the same PES_ID hits the unique constraint and falls back to
	 * an accumulating UPDATE; oldRow is unused here.
	 */
	protected void afterInsertRendimento(
		Connection conn, 
		ResultSet oldRow, 
		ResultSet newRow, 
		String nomeView,
		String nomeId) throws SQLException {
		
		// The view is read by the new row's id, so the regime and person come from the joined data
		// rather than from newRow itself; consultarUnicoRegistro's result is read directly without
		// calling next().
		String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM " + nomeView + " WHERE " + nomeId + " = ?";
		ResultSet rs = consultarUnicoRegistro(conn, sql, newRow.getInt(nomeId));
		String regime = rs.getString("REGIME");
		int pessoaFisica = rs.getInt("PES_ID");
		int tipo = rs.getInt("TIPO");
		String comprovantePJ = rs.getString("COMPROVANTE_PJ");
		int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");
		
		if(tipo==2) {
			// A TIPO 2 row only counts toward the basic comprovante when the declarant type is 2
			// and temComprovantePJ accepts the COMPROVANTE_PJ value; the delete handler applies
			// the same test before decrementing, so the count stays symmetric.
			if(tipoDeclarante == 2 && super.temComprovantePJ(comprovantePJ)){
				super.incrementaComprovanteBasico(conn, pessoaFisica);
			}
		} else {
			// These totals are built from the monthly columns under each prefix, while the
			// 13th-salary figures are read straight from the *_13 columns below.
			double Tributavel = somarValoresApenasMeses(newRow, "VL_RENDIME");
			double PrevOfic = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PO");
			double PrevPriv = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PP");
			double Pensao = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PA");
			double IR = somarValoresApenasMeses(newRow, "VL_RETIDO");
			// Molestia is the one total built with somarValoresMesesEDecimoTerceiro, so it may
			// take in more columns than the other totals.
			double Molestia = somarValoresMesesEDecimoTerceiro(newRow, "VL_MOLESTIA");
			double IR13 = newRow.getDouble("VL_RETIDO_13");
			
			if(regime.equals("C")) {
				// Net 13th under regime C subtracts every deduction and the withheld tax, e.g.
				// 5000 - 500 - 200 - 300 - 0 - 400 = 3600.
				double Exclusiva13 = (newRow.getDouble("VL_RENDIME_13") 
						- newRow.getDouble("VL_DEDUCAO_PO_13") 
						- newRow.getDouble("VL_DEDUCAO_PP_13") 
						- newRow.getDouble("VL_DEDUCAO_DP_13") 
						- newRow.getDouble("VL_DEDUCAO_PA_13")
						- newRow.getDouble("VL_RETIDO_13"));
				
				// The first rendimento for a person starts QTDECODIGOS at 1; the UPDATE fallback
				// below raises it by one for each further row.
				String sql4 = "INSERT INTO COMPROVANTE (PES_ID, TRIBTOTALRENDIMENTOS, TRIBCONTRPREVOFICIAL, TRIBCONTRPREVCOMPL, TRIBPENSAOALIMENTICIA, TRIBIMPOSTORETIDO, TRIBEXCL13, TRIBEXCLIRRF13, ISEPENSAOMOLESTIAGRAVE, QTDECODIGOS)"
						+ " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, 1)";
				try (PreparedStatement stmt4 = conn.prepareStatement(sql4)) {
					stmt4.setInt(1, pessoaFisica);
					stmt4.setDouble(2, Tributavel);
					stmt4.setDouble(3, PrevOfic);
					stmt4.setDouble(4, PrevPriv);
					stmt4.setDouble(5, Pensao);
					stmt4.setDouble(6, IR);
					stmt4.setDouble(7, Exclusiva13);
					stmt4.setDouble(8, IR13);
					stmt4.setDouble(9, Molestia);
					
					stmt4.executeUpdate();
				} catch(JdbcSQLException e){
					// Comprovante da pessoa já existe: acumula os valores no registro existente
					if(isExecaoUnique(e)){
						// The parameter positions must follow the SET list order, with PES_ID
						// last, matching the setter calls that follow.
						String sql5 = "UPDATE COMPROVANTE SET "
								+ "COMPROVANTE.TRIBTOTALRENDIMENTOS   = COMPROVANTE.TRIBTOTALRENDIMENTOS + ?, "
								+ "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL + ?, "
								+ "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL + ?, "
								+ "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA + ?, "
								+ "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO + ?, "
								+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
								+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ?, "
								+ "COMPROVANTE.ISEPENSAOMOLESTIAGRAVE = COMPROVANTE.ISEPENSAOMOLESTIAGRAVE + ?, "
								+ "COMPROVANTE.QTDECODIGOS \t\t\t  = COMPROVANTE.QTDECODIGOS + 1 "
								+ "WHERE COMPROVANTE.PES_ID = ?";
						try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
							stmt5.setDouble(1, Tributavel);
							stmt5.setDouble(2, PrevOfic);
							stmt5.setDouble(3, PrevPriv);
							stmt5.setDouble(4, Pensao);
							stmt5.setDouble(5, IR);
							stmt5.setDouble(6, Exclusiva13);
							stmt5.setDouble(7, IR13);
							stmt5.setDouble(8, Molestia);
							stmt5.setDouble(9, pessoaFisica);
							
							stmt5.executeUpdate();
						}
					}
				}

			}else if(regime.equals("E")) {
				// Regime E's net 13th deducts only pensão and withheld tax, unlike regime C's five
				// subtractions.
				double Exclusiva13 = newRow.getDouble("VL_RENDIME_13") - newRow.getDouble("VL_DEDUCAO_PA_13") - newRow.getDouble("VL_RETIDO_13");
				// Outros is the net monthly income, e.g. 10000 - 1000 - 1500 = 7500, and is the
				// only monthly figure stored for regime E.
				double Outros = Tributavel - Pensao - IR;
				
				// Only the exclusive-taxation columns are written here, so a person's regime-C and
				// regime-E rendimentos accumulate into separate columns of the same record.
				String sql4 = "INSERT INTO COMPROVANTE(PES_ID, TRIBEXCLOUTROS, TRIBEXCL13, TRIBEXCLIRRF13, ISEPENSAOMOLESTIAGRAVE, QTDECODIGOS) "
						+ "VALUES(?, ?, ?, ?, ?, 1)";
				try (PreparedStatement stmt4 = conn.prepareStatement(sql4)) {
					stmt4.setInt(1, pessoaFisica);
					stmt4.setDouble(2, Outros);
					stmt4.setDouble(3, Exclusiva13);
					stmt4.setDouble(4, IR13);
					stmt4.setDouble(5, Molestia);
					
					stmt4.executeUpdate();
				} catch(JdbcSQLException e){
					// Comprovante da pessoa já existe: acumula os valores no registro existente
					if(isExecaoUnique(e)){
						String sql5 = "UPDATE COMPROVANTE SET "
								+ "COMPROVANTE.TRIBEXCLOUTROS         = COMPROVANTE.TRIBEXCLOUTROS + ?, "
								+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
								+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ?, "
								+ "COMPROVANTE.ISEPENSAOMOLESTIAGRAVE = COMPROVANTE.ISEPENSAOMOLESTIAGRAVE + ?, "
								+ "COMPROVANTE.QTDECODIGOS            = COMPROVANTE.QTDECODIGOS + 1 "
								+ "WHERE  COMPROVANTE.PES_ID = ?";
						try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
							stmt5.setDouble(1, Outros);
							stmt5.setDouble(2, Exclusiva13);
							stmt5.setDouble(3, IR13);
							stmt5.setDouble(4, Molestia);
							stmt5.setDouble(5, pessoaFisica);
							
							stmt5.executeUpdate();
						}
					}
				}
			}
		}
	}

	/**
	 * Applies an edit as the difference between the new and old row, so the stored totals become
	 * what they would be had the new values been inserted originally. QTDECODIGOS is left as it is
	 * because the number of rows has not changed.
	 */
	protected void afterUpdateRendimento(
		Connection conn, 
		ResultSet oldRow, 
		ResultSet newRow, 
		String nomeView,
		String nomeId) throws SQLException {
		
		// Regime and TIPO are taken from the view for the new id, so both row images are treated
		// under the current regime.
		String sql = "SELECT REGIME, PES_ID, TIPO FROM " + nomeView + " WHERE " + nomeId + " = ?";
		ResultSet rs = consultarUnicoRegistro(conn, sql, newRow.getInt(nomeId));
		String regime = rs.getString("REGIME");
		int pessoaFisica = rs.getInt("PES_ID");
		int tipo = rs.getInt("TIPO");
		
		if(tipo==2) {
			// TIPO 2 rows carry no amounts, so an edit leaves the basic count as it is.
		} else {
			double TributavelNEW = somarValoresApenasMeses(newRow, "VL_RENDIME");
			double PrevOficNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PO");
			double PrevPrivNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PP");
			double PensaoNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PA");
			double IRNEW = somarValoresApenasMeses(newRow, "VL_RETIDO");
			double MolestiaNEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_MOLESTIA");
			double IR13NEW = newRow.getDouble("VL_RETIDO_13");
			
			// Old totals use the same helpers as the new ones, so each pair differs only by the
			// edited cells.
			double TributavelOLD = somarValoresApenasMeses(oldRow, "VL_RENDIME");
			double PrevOficOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PO");
			double PrevPrivOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PP");
			double PensaoOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PA");
			double IROLD = somarValoresApenasMeses(oldRow, "VL_RETIDO");
			double MolestiaOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_MOLESTIA");
			double IR13OLD = oldRow.getDouble("VL_RETIDO_13");
			
			if(regime.equals("C")) {
				double Exclusiva13NEW = (newRow.getDouble("VL_RENDIME_13") 
						- newRow.getDouble("VL_DEDUCAO_PO_13") 
						- newRow.getDouble("VL_DEDUCAO_PP_13") 
						- newRow.getDouble("VL_DEDUCAO_DP_13") 
						- newRow.getDouble("VL_DEDUCAO_PA_13")
						- newRow.getDouble("VL_RETIDO_13"));
				
				// Must mirror the NEW formula term for term, or the delta would drift the stored
				// TRIBEXCL13.
				double Exclusiva13OLD = (oldRow.getDouble("VL_RENDIME_13") 
						- oldRow.getDouble("VL_DEDUCAO_PO_13") 
						- oldRow.getDouble("VL_DEDUCAO_PP_13") 
						- oldRow.getDouble("VL_DEDUCAO_DP_13") 
						- oldRow.getDouble("VL_DEDUCAO_PA_13")
						- oldRow.getDouble("VL_RETIDO_13"));
				
				// Unlike insert there is no INSERT attempt; if no COMPROVANTE row exists for the
				// person, the UPDATE matches zero rows and nothing is stored.
				String sql5 = "UPDATE COMPROVANTE SET "
						+ "COMPROVANTE.TRIBTOTALRENDIMENTOS   = COMPROVANTE.TRIBTOTALRENDIMENTOS + ?, "
						+ "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL + ?, "
						+ "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL + ?, "
						+ "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA + ?, "
						+ "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO + ?, "
						+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
						+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ?, "
						+ "COMPROVANTE.ISEPENSAOMOLESTIAGRAVE = COMPROVANTE.ISEPENSAOMOLESTIAGRAVE + ? "
						+ "WHERE COMPROVANTE.PES_ID = ?";
				try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
					// Each parameter is a delta, e.g. old 1000 and new 1200 gives +200, and an
					// unchanged value gives 0.
					stmt5.setDouble(1, TributavelNEW-TributavelOLD);
					stmt5.setDouble(2, PrevOficNEW-PrevOficOLD);
					stmt5.setDouble(3, PrevPrivNEW-PrevPrivOLD);
					stmt5.setDouble(4, PensaoNEW-PensaoOLD);
					stmt5.setDouble(5, IRNEW-IROLD);
					stmt5.setDouble(6, Exclusiva13NEW-Exclusiva13OLD);
					stmt5.setDouble(7, IR13NEW-IR13OLD);
					stmt5.setDouble(8, MolestiaNEW-MolestiaOLD);
					stmt5.setDouble(9, pessoaFisica);
					
					stmt5.executeUpdate();
				}
			}else if(regime.equals("E")) {
				double Exclusiva13NEW = newRow.getDouble("VL_RENDIME_13") - newRow.getDouble("VL_DEDUCAO_PA_13") - newRow.getDouble("VL_RETIDO_13");
				double Exclusiva13OLD = oldRow.getDouble("VL_RENDIME_13") - oldRow.getDouble("VL_DEDUCAO_PA_13") - oldRow.getDouble("VL_RETIDO_13");
				// The Outros delta equals the difference of the two net figures, e.g.
				// (12000-1000-1800) - (10000-1000-1500) = 1700.
				double OutrosNEW = TributavelNEW - PensaoNEW - IRNEW;
				double OutrosOLD = TributavelOLD - PensaoOLD - IROLD;
				
				String sql5 = "UPDATE COMPROVANTE SET "
						+ "COMPROVANTE.TRIBEXCLOUTROS         = COMPROVANTE.TRIBEXCLOUTROS + ?, "
						+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
						+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ?, "
						+ "COMPROVANTE.ISEPENSAOMOLESTIAGRAVE = COMPROVANTE.ISEPENSAOMOLESTIAGRAVE + ? "
						+ "WHERE  COMPROVANTE.PES_ID = ?";
				try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
					stmt5.setDouble(1, OutrosNEW-OutrosOLD);
					stmt5.setDouble(2, Exclusiva13NEW-Exclusiva13OLD);
					stmt5.setDouble(3, IR13NEW-IR13OLD);
					stmt5.setDouble(4, MolestiaNEW-MolestiaOLD);
					stmt5.setDouble(5, pessoaFisica);
					
					stmt5.executeUpdate();
				}
			}
		}
	}

	/**
	 * Reverses afterInsertRendimento by subtracting the old row's amounts and lowering QTDECODIGOS
	 * by one; newRow is unused.
	 */
	protected void afterDeleteRendimento(
		Connection conn, 
		ResultSet oldRow, 
		ResultSet newRow, 
		String nomeView,
		String nomeId) throws SQLException {
		
		String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM " + nomeView + " WHERE " + nomeId + " = ?";
		// The view is queried with the old id, and next() is checked, so if the view returns no
		// row the handler leaves COMPROVANTE untouched.
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, oldRow.getInt(nomeId));
			ResultSet rs = stmt.executeQuery();
			if(rs.next()) {
				String regime = rs.getString("REGIME");
				int pessoaFisica = rs.getInt("PES_ID");
				int tipo = rs.getInt("TIPO");
		
				// COMPROVANTE_PJ and TIPO_DECLARANTE are read only in this branch, because other
				// TIPO values don't need them.
				if(tipo==2) {
					String comprovantePJ = rs.getString("COMPROVANTE_PJ");
					int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");
					if(tipoDeclarante == 2 && super.temComprovantePJ(comprovantePJ)){
						super.decrementaComprovanteBasico(conn, pessoaFisica);
					}
				} else {
					// These must be computed exactly as at insert time, or subtraction would leave
					// a residue in the totals.
					double TributavelOLD = somarValoresApenasMeses(oldRow, "VL_RENDIME");
					double PrevOficOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PO");
					double PrevPrivOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PP");
					double PensaoOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PA");
					double IROLD = somarValoresApenasMeses(oldRow, "VL_RETIDO");
					double MolestiaOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_MOLESTIA");
					double IR13OLD = oldRow.getDouble("VL_RETIDO_13");
					
					if(regime.equals("C")) {
						double Exclusiva13OLD = (oldRow.getDouble("VL_RENDIME_13") 
								- oldRow.getDouble("VL_DEDUCAO_PO_13") 
								- oldRow.getDouble("VL_DEDUCAO_PP_13") 
								- oldRow.getDouble("VL_DEDUCAO_DP_13") 
								- oldRow.getDouble("VL_DEDUCAO_PA_13")
								- oldRow.getDouble("VL_RETIDO_13"));
						
						// Subtracting the same figures the insert added brings a person with one
						// rendimento back to zero totals and QTDECODIGOS 0; the record itself is
						// not deleted here.
						String sql5 = "UPDATE COMPROVANTE SET "
								+ "COMPROVANTE.TRIBTOTALRENDIMENTOS   = COMPROVANTE.TRIBTOTALRENDIMENTOS - ?, "
								+ "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL - ?, "
								+ "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL - ?, "
								+ "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA - ?, "
								+ "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO - ?, "
								+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 - ?, "
								+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 - ?, "
								+ "COMPROVANTE.ISEPENSAOMOLESTIAGRAVE = COMPROVANTE.ISEPENSAOMOLESTIAGRAVE - ?, "
								+ "COMPROVANTE.QTDECODIGOS            = COMPROVANTE.QTDECODIGOS - 1 "
								+ "WHERE COMPROVANTE.PES_ID = ?";
						try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
							stmt5.setDouble(1, TributavelOLD);
							stmt5.setDouble(2, PrevOficOLD);
							stmt5.setDouble(3, PrevPrivOLD);
							stmt5.setDouble(4, PensaoOLD);
							stmt5.setDouble(5, IROLD);
							stmt5.setDouble(6, Exclusiva13OLD);
							stmt5.setDouble(7, IR13OLD);
							stmt5.setDouble(8, MolestiaOLD);
							stmt5.setDouble(9, pessoaFisica);
							
							stmt5.executeUpdate();
						}
					}else if(regime.equals("E")) {
						double Exclusiva13OLD = oldRow.getDouble("VL_RENDIME_13") - oldRow.getDouble("VL_DEDUCAO_PA_13") - oldRow.getDouble("VL_RETIDO_13");
						// Uses the same net formula as at insert, e.g. 10000 - 1000 - 1500 = 7500
						// is removed from TRIBEXCLOUTROS.
						double OutrosOLD = TributavelOLD - PensaoOLD - IROLD;
						
						// Decrementing QTDECODIGOS here keeps the count equal to the rendimento
						// rows still contributing to this person's record.
						String sql5 = "UPDATE COMPROVANTE SET "
								+ "COMPROVANTE.TRIBEXCLOUTROS         = COMPROVANTE.TRIBEXCLOUTROS - ?, "
								+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 - ?, "
								+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 - ?, "
								+ "COMPROVANTE.ISEPENSAOMOLESTIAGRAVE = COMPROVANTE.ISEPENSAOMOLESTIAGRAVE - ?, "
								+ "COMPROVANTE.QTDECODIGOS            = COMPROVANTE.QTDECODIGOS - 1 "
								+ "WHERE  COMPROVANTE.PES_ID = ?";
						try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
							stmt5.setDouble(1, OutrosOLD);
							stmt5.setDouble(2, Exclusiva13OLD);
							stmt5.setDouble(3, IR13OLD);
							stmt5.setDouble(4, MolestiaOLD);
							stmt5.setDouble(5, pessoaFisica);
							
							stmt5.executeUpdate();
						}
					}
				}
			}
		}
	}
}
