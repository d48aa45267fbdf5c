/*
 * Keeps each person's COMPROVANTE row in step with judicial BDE rows as H2 fires insert, update
 * and delete events. Each handler first looks up the owning BDE_PES row by BDE_ID to get regime,
 * person, type and declarant type, then branches on them. Regime C rows add, shift or subtract
 * their summed amounts in that person's COMPROVANTE columns. On insert and delete, type 2 and
 * regime E rows only move the basic count through inherited helpers. The static HABILITADO flag,
 * switched by habilitar and desabilitar, gates all three handlers.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

/**
 * Extends AbstractTrigger, which supplies the temComprovantePJ, incrementaComprovanteBasico,
 * decrementaComprovanteBasico, somarValoresApenasMeses and isExecaoUnique helpers used below.
 */
public class BdeJudicialTrigger extends AbstractTrigger {
	
	/**
	 * Static, so it is shared by every instance of this class; while false, all three handlers
	 * return without touching any table.
	 */
	private static boolean HABILITADO = true;
	
	/**
	 * Adds the new row's sums to the person's COMPROVANTE row, creating that row when the person
	 * has none yet.
	 */
	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			
			// The key comes from newRow; if no BDE_PES row matches, rs.next() is false and nothing
			// is written.
			String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM BDE_PES WHERE BDE_ID = ?";
			try (PreparedStatement stmt = conn.prepareStatement(sql)) {
				
				stmt.setInt(1, newRow.getInt("BDE_ID"));
				ResultSet rs = stmt.executeQuery();
				
				if (rs.next()) {
					
					String regime = rs.getString("REGIME");
					int pessoaFisica = rs.getInt("PES_ID");
					int tipo = rs.getInt("TIPO");
					String comprovantePJ = rs.getString("COMPROVANTE_PJ");
					int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");
					
					// Type 2 rows contribute no amounts; they only raise the basic count, and only
					// when TIPO_DECLARANTE is 2 and the PJ comprovante check passes.
					if (tipo == 2) {
						if (tipoDeclarante == 2 && super.temComprovantePJ(comprovantePJ)) {
							super.incrementaComprovanteBasico(conn, pessoaFisica);
						}
					} else {
						
						// Tributavel and IR stay 0, so TRIBTOTALRENDIMENTOS receives nothing and
						// the retained-tax column receives just the two year sums.
						double Tributavel = 0;
						double PrevOfic = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PO");
						double PrevPriv = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PP");
						double Pensao = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PA");
						double IR = 0;
						double AnoAtual = somarValoresApenasMeses(newRow, "VL_ANOATUAL");
						double AnoAnterior = somarValoresApenasMeses(newRow, "VL_ANOANTERIOR");
						// The 13th-salary values go out twice with opposite signs: with
						// VL_ANOATUAL_13 = 100 and VL_ANOANTERIOR_13 = 50, Exclusiva13 is -150 and
						// IR13 is 150.
						double Exclusiva13 = -newRow.getDouble("VL_ANOATUAL_13") - newRow.getDouble("VL_ANOANTERIOR_13");
						double IR13 = newRow.getDouble("VL_ANOATUAL_13") + newRow.getDouble("VL_ANOANTERIOR_13");
						
						// REGIME must be non-null here, since equals is called on it; regimes
						// other than C and E write nothing.
						if (regime.equals("C")) {
							
							// A fresh row starts QTDECODIGOS at 1; the catch below handles a
							// person who already has a row.
							String sql4 = "INSERT INTO COMPROVANTE(PES_ID, TRIBTOTALRENDIMENTOS, TRIBCONTRPREVOFICIAL, TRIBCONTRPREVCOMPL, TRIBPENSAOALIMENTICIA, TRIBIMPOSTORETIDO, TRIBEXCL13, TRIBEXCLIRRF13, QTDECODIGOS)"
									+ " VALUES(?, ?, ?, ?, ?, ?, ?, ?, 1)";
							try (PreparedStatement stmt4 = conn.prepareStatement(sql4)) {
								
								stmt4.setInt(1, pessoaFisica);
								stmt4.setDouble(2, Tributavel);
								stmt4.setDouble(3, PrevOfic);
								stmt4.setDouble(4, PrevPriv);
								stmt4.setDouble(5, Pensao);
								stmt4.setDouble(6, IR + AnoAtual + AnoAnterior);
								stmt4.setDouble(7, Exclusiva13);
								stmt4.setDouble(8, IR13);
								
								stmt4.executeUpdate();
							} catch(JdbcSQLException e) {
								
								// Only a unique-key violation on the insert leads to this additive
								// UPDATE, which adds the same values and raises QTDECODIGOS by 1.
								if (isExecaoUnique(e)) {
									
									String sql5 = "UPDATE COMPROVANTE SET "
											+ "COMPROVANTE.TRIBTOTALRENDIMENTOS   = COMPROVANTE.TRIBTOTALRENDIMENTOS + ?, "
											+ "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL + ?, "
											+ "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL + ?, "
											+ "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA + ?, "
											+ "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO + ?, "
											+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
											+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ?, "
											+ "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS + 1 "
											+ "WHERE  COMPROVANTE.PES_ID = ?";
									
									try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
										
										stmt5.setDouble(1, Tributavel);
										stmt5.setDouble(2, PrevOfic);
										stmt5.setDouble(3, PrevPriv);
										stmt5.setDouble(4, Pensao);
										stmt5.setDouble(5, IR + AnoAtual + AnoAnterior);
										stmt5.setDouble(6, Exclusiva13);
										stmt5.setDouble(7, IR13);
										stmt5.setInt(8, pessoaFisica);
										
										stmt5.executeUpdate();
									}
								}
							}
							
						} else if (regime.equals("E")) {
							// Regime E carries no amounts and only raises the basic count.
							super.incrementaComprovanteBasico(conn, pessoaFisica);
						}
						
					}
				}
			}
		}
	}

	/**
	 * Applies the difference between old and new sums, so repeated edits do not count twice; only
	 * type 1, regime C rows are adjusted, and QTDECODIGOS and TRIBTOTALRENDIMENTOS stay as they
	 * are.
	 */
	@Override
	protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			
			String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM BDE_PES WHERE BDE_ID = ?";
			try (PreparedStatement stmt = conn.prepareStatement(sql)) {
				stmt.setInt(1, newRow.getInt("BDE_ID"));
				ResultSet rs = stmt.executeQuery();
				
				if (rs.next()) {
					
					String regime = rs.getString("REGIME");
					int pessoaFisica = rs.getInt("PES_ID");
					int tipo = rs.getInt("TIPO");
					
					if (tipo == 1 && regime.equals("C")) {
						
						double PrevOficNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PO");
						double PrevPrivNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PP");
						double PensaoNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PA");
						double IRNEW = 0;
						double AnoAtualNEW = somarValoresApenasMeses(newRow, "VL_ANOATUAL");
						double AnoAnteriorNEW = somarValoresApenasMeses(newRow, "VL_ANOANTERIOR");
						double Exclusiva13NEW = -newRow.getDouble("VL_ANOATUAL_13") - newRow.getDouble("VL_ANOANTERIOR_13");
						double IR13NEW = newRow.getDouble("VL_ANOATUAL_13") + newRow.getDouble("VL_ANOANTERIOR_13");

						double PrevOficOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PO");
						double PrevPrivOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PP");
						double PensaoOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PA");
						double IROLD = 0;
						double AnoAtualOLD = somarValoresApenasMeses(oldRow, "VL_ANOATUAL");
						double AnoAnteriorOLD = somarValoresApenasMeses(oldRow, "VL_ANOANTERIOR");
						double Exclusiva13OLD = -oldRow.getDouble("VL_ANOATUAL_13") - oldRow.getDouble("VL_ANOANTERIOR_13");
						double IR13OLD = oldRow.getDouble("VL_ANOATUAL_13") + oldRow.getDouble("VL_ANOANTERIOR_13");
						
						String sql5 = "UPDATE COMPROVANTE SET "
								+ "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL + ?, "
								+ "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL + ?, "
								+ "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA + ?, "
								+ "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO + ?, "
								+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
								+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ? "
								+ "WHERE  COMPROVANTE.PES_ID = ?";
						
						try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
							
							// Each parameter is new minus old: an old VL_DEDUCAO_PO sum of 300 and
							// a new one of 500 add 200, while a lowered value subtracts.
							stmt5.setDouble(1, PrevOficNEW - PrevOficOLD);
							stmt5.setDouble(2, PrevPrivNEW - PrevPrivOLD);
							stmt5.setDouble(3, PensaoNEW - PensaoOLD);
							// IRNEW and IROLD are both 0, so only the changes in the two year sums
							// reach the retained-tax column.
							stmt5.setDouble(4, IRNEW - IROLD + AnoAnteriorNEW - AnoAnteriorOLD + AnoAtualNEW - AnoAtualOLD);
							stmt5.setDouble(5, Exclusiva13NEW - Exclusiva13OLD);
							stmt5.setDouble(6, IR13NEW - IR13OLD);
							stmt5.setInt(7, pessoaFisica);
							
							stmt5.executeUpdate();
						}
					}
				}
			}
		}
	}

	/**
	 * Reverses what afterInsert added, reading every value from oldRow.
	 */
	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM BDE_PES WHERE BDE_ID = ?";
			try (PreparedStatement stmt = conn.prepareStatement(sql)) {
				// If the owning BDE_PES row is already gone when this runs, rs.next() is false and
				// nothing is reversed.
				stmt.setInt(1, oldRow.getInt("BDE_ID"));
				ResultSet rs = stmt.executeQuery();
				
				if (rs.next()) {
					
					String regime = rs.getString("REGIME");
					int pessoaFisica = rs.getInt("PES_ID");
					int tipo = rs.getInt("TIPO");
					
					String comprovantePJ = rs.getString("COMPROVANTE_PJ");
					int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");
					// For tipo 2, the basic count is decremented only when TIPO_DECLARANTE is 2 and
					// a PJ comprovante is present, matching the insert.
					if (tipo == 2) {
						if (tipoDeclarante == 2 && super.temComprovantePJ(comprovantePJ)) {
							super.decrementaComprovanteBasico(conn, pessoaFisica);
						}
					} else {
						// Subtracts the same derived values the insert added and lowers
						// QTDECODIGOS by 1, so an insert and later delete of one row leave the
						// totals where they started.
						if (regime.equals("C")) {
							
							double TributavelOLD = 0;
							double PrevOficOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PO");
							double PrevPrivOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PP");
							double PensaoOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PA");
							double IROLD = 0;
							double AnoAtualOLD = somarValoresApenasMeses(oldRow, "VL_ANOATUAL");
							double AnoAnteriorOLD = somarValoresApenasMeses(oldRow, "VL_ANOANTERIOR");
							double Exclusiva13OLD = -oldRow.getDouble("VL_ANOATUAL_13") - oldRow.getDouble("VL_ANOANTERIOR_13");
							double IR13OLD = oldRow.getDouble("VL_ANOATUAL_13") + oldRow.getDouble("VL_ANOANTERIOR_13");
							
							String sql5 = "UPDATE COMPROVANTE SET "
									+ "COMPROVANTE.TRIBTOTALRENDIMENTOS   = COMPROVANTE.TRIBTOTALRENDIMENTOS - ?, "
									+ "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL - ?, "
									+ "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL - ?, "
									+ "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA - ?, "
									+ "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO - ?, "
									+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 - ?, "
									+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 - ?, "
									+ "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1 "
									+ "WHERE  COMPROVANTE.PES_ID = ?";
							
							try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
								
								stmt5.setDouble(1, TributavelOLD);
								stmt5.setDouble(2, PrevOficOLD);
								stmt5.setDouble(3, PrevPrivOLD);
								stmt5.setDouble(4, PensaoOLD);
								stmt5.setDouble(5, IROLD + AnoAtualOLD + AnoAnteriorOLD);
								stmt5.setDouble(6, Exclusiva13OLD);
								stmt5.setDouble(7, IR13OLD);
								stmt5.setInt(8, pessoaFisica);
								
								stmt5.executeUpdate();
							}
							
						} else if (regime.equals("E")) {
							// Mirrors the regime E branch of afterInsert.
							super.decrementaComprovanteBasico(conn, pessoaFisica);
						}
					}
				}
			}
		}
	}

	/**
	 * Turns off all three handlers for every instance until habilitar is called; rows changed in
	 * between do not adjust COMPROVANTE.
	 */
	public static void desabilitar() {
		HABILITADO = false;
	}
	
	public static void habilitar() {
		HABILITADO = true;
	}
}
