/*
 * Keeps COMPROVANTE, the per-person summary row, in step with this table and moves an inherited
 * counter with 4 after each insert and delete. Before an insert for a person whose type is 1,
 * QTDECODIGOS and QTDEANEXOS each rise by one, and the row is created when missing. Before an
 * update for such a person, an amount taken from the VL_RIP65 month columns of RRP_VALOR moves
 * from the old person's row to the new person's row, together with one in each count. Before a
 * delete, that amount and the counts are taken off the old person's row.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

public class RendimentosRecebidosAcumuladamenteProcessoTrigger extends AbstractTrigger {
	
	/**
	 * One static switch for all instances; while false, only the counter hooks still run.
	 */
	private static boolean HABILITADO = true;

	@Override
	protected void beforeInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			if(super.obtemTipoPessoa(conn, newRow) == 1) {
				
				// The INSERT creates the person's row with both counts at 1. If PES_ID already
				// exists, the unique-key violation is answered by adding 1 to each count instead.
				String sql2 = "INSERT INTO COMPROVANTE(PES_ID, QTDECODIGOS, QTDEANEXOS) VALUES(?, 1, 1)";
	
				try (PreparedStatement stmt2 = conn.prepareStatement(sql2)) {
					stmt2.setInt(1, newRow.getInt("PES_ID"));
					stmt2.executeUpdate();
				} catch (JdbcSQLException e) {
					if(isExecaoUnique(e)) {
						String sql3 = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS + 1, "
								+ "COMPROVANTE.QTDEANEXOS  = COMPROVANTE.QTDEANEXOS + 1 WHERE COMPROVANTE.PES_ID = ?";
						try (PreparedStatement stmt3 = conn.prepareStatement(sql3)) {
							stmt3.setInt(1, newRow.getInt("PES_ID"));
							stmt3.executeUpdate();
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.incrementaCountFonte(conn, 4);
	}

	@Override
	protected void beforeUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			if(super.obtemTipoPessoa(conn, newRow) == 1) {
				
				// Remains 0 when RRP_VALOR holds no row for this RRA_ID.
				double RIP65 = 0D;
				
				String sql = "SELECT VL_RIP65_JAN, "
						+ "\tVL_RIP65_FEV, "
						+ "\tVL_RIP65_MAR, "
						+ "\tVL_RIP65_ABR, "
						+ "\tVL_RIP65_MAI, "
						+ "\tVL_RIP65_JUN, "
						+ "\tVL_RIP65_JUL, "
						+ "\tVL_RIP65_AGO, "
						+ "\tVL_RIP65_SET, "
						+ "\tVL_RIP65_OUT, "
						+ "\tVL_RIP65_NOV, "
						+ "\tVL_RIP65_DEZ"
						+ " FROM RRP_VALOR rv WHERE RRA_ID = ?";
		
					try (PreparedStatement stmt = conn.prepareStatement(sql)) {
						// Reads the amount with the new row's RRA_ID and uses only the first
						// matching row. The same figure is later subtracted from the old person
						// and added to the new one.
						stmt.setInt(1, newRow.getInt("RRA_ID"));
						ResultSet rs = stmt.executeQuery();
						if (rs.next()) {
							RIP65 = somarValoresApenasMeses(rs, "VL_RIP65");
						}
					}
		
					// Example: PES_ID changes from 3 to 5 with RIP65 80. Row 3 drops 1 from each
					// count and 80 from ISEPARCISENTAPOSENT, and row 5 rises by the same or is
					// inserted as 80, 1, 1. With an unchanged PES_ID the net change is zero.
					String sql1 = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1, "
							+ "COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ?, "
							+ "COMPROVANTE.QTDEANEXOS  = COMPROVANTE.QTDEANEXOS - 1 WHERE COMPROVANTE.PES_ID = ?";
					try (PreparedStatement stmt1 = conn.prepareStatement(sql1)) {
						stmt1.setDouble(1, RIP65);
						stmt1.setInt(2, oldRow.getInt("PES_ID"));
						stmt1.executeUpdate();
					}
		
					String sql2 = "INSERT INTO COMPROVANTE(PES_ID, ISEPARCISENTAPOSENT, QTDECODIGOS, QTDEANEXOS) VALUES(?, ?, 1, 1)";
		
					try (PreparedStatement stmt2 = conn.prepareStatement(sql2)) {
						stmt2.setInt(1, newRow.getInt("PES_ID"));
						stmt2.setDouble(2, RIP65);
						stmt2.executeUpdate();
					} catch (JdbcSQLException e) {
						// The person already has a row, so it is increased by the counts and the
						// amount rather than inserted.
						if(isExecaoUnique(e)) {
							String sql3 = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS + 1, "
									+ "COMPROVANTE.QTDEANEXOS  = COMPROVANTE.QTDEANEXOS + 1, "
									+ "COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT + ? "
									+ "WHERE COMPROVANTE.PES_ID = ?";
							try (PreparedStatement stmt3 = conn.prepareStatement(sql3)) {
								stmt3.setDouble(1, RIP65);
								stmt3.setInt(2, newRow.getInt("PES_ID"));
								stmt3.executeUpdate();
							}
						}
					}
			}
		}
	}

	@Override
	protected void beforeDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			// No person-type test is made here, so every deleted row subtracts while the switch is
			// on.
			double RIP65OLD = 0D;
	
			String sql = "SELECT VL_RIP65_JAN, "
					+ "\tVL_RIP65_FEV, "
					+ "\tVL_RIP65_MAR, "
					+ "\tVL_RIP65_ABR, "
					+ "\tVL_RIP65_MAI, "
					+ "\tVL_RIP65_JUN, "
					+ "\tVL_RIP65_JUL, "
					+ "\tVL_RIP65_AGO, "
					+ "\tVL_RIP65_SET, "
					+ "\tVL_RIP65_OUT, "
					+ "\tVL_RIP65_NOV, "
					+ "\tVL_RIP65_DEZ"
					+ " FROM RRP_VALOR rv WHERE RRA_ID = ?";
	
			try (PreparedStatement stmt = conn.prepareStatement(sql)) {
				// On delete the new row is null, so both RRA_ID and PES_ID come from the old row.
				stmt.setInt(1, oldRow.getInt("RRA_ID"));
				ResultSet rs = stmt.executeQuery();
				if (rs.next()) {
					RIP65OLD = somarValoresApenasMeses(rs, "VL_RIP65");
				}
			}
	
			String sql1 = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1, "
					+ "COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ?, "
					+ "COMPROVANTE.QTDEANEXOS  = COMPROVANTE.QTDEANEXOS - 1 WHERE COMPROVANTE.PES_ID = ?";
			try (PreparedStatement stmt1 = conn.prepareStatement(sql1)) {
				stmt1.setDouble(1, RIP65OLD);
				stmt1.setInt(2, oldRow.getInt("PES_ID"));
				stmt1.executeUpdate();
			}
		}
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.decrementaCountFonte(conn, 4);
	}
	
	/**
	 * Stops the COMPROVANTE upkeep of every instance until habilitar; the counter hooks are
	 * unaffected.
	 */
	public static void desabilitar() {
		RendimentosRecebidosAcumuladamenteProcessoTrigger.HABILITADO = false;
	}
	
	public static void habilitar() {
		RendimentosRecebidosAcumuladamenteProcessoTrigger.HABILITADO = true;
	}

}
