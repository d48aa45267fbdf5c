/*
 * Keeps a per-fund count in COUNT_BFC: inserting a beneficiary adds 1 to the COUNT_BFC row with
 * the same FCL_ID, deleting one subtracts 1, and updates change nothing here.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BeneficiarioFundoClubeTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		String sql = "UPDATE COUNT_BFC TCB SET TCB.COUNT_REGISTRO = TCB.COUNT_REGISTRO + 1 WHERE (TCB.FCL_ID = ?)";
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			// If no COUNT_BFC row has this FCL_ID, the update matches no row and raises no error.
			stmt.setInt(1, newRow.getInt("FCL_ID"));
			stmt.executeUpdate();
		}
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		String sql = "UPDATE COUNT_BFC TCB SET TCB.COUNT_REGISTRO = TCB.COUNT_REGISTRO - 1 WHERE (TCB.FCL_ID = ?)";
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			// The key is read from oldRow, the row being removed.
			stmt.setInt(1, oldRow.getInt("FCL_ID"));
			stmt.executeUpdate();
		}
	}
	
}
