/*
 * Keeps COUNT_TIT.COUNT_REGISTRO as a running count of this table's rows for each OPE_ID. It adds
 * one after each insert and subtracts one after each delete.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TitularTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		// Only an existing COUNT_TIT row is changed. If none exists for the OPE_ID, nothing is
		// updated and no row is created.
		String sql = "UPDATE COUNT_TIT TIT SET TIT.COUNT_REGISTRO = TIT.COUNT_REGISTRO + 1 WHERE (TIT.OPE_ID = ?)";

		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, newRow.getInt("OPE_ID"));
			stmt.executeUpdate();
		}
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		// Uses the deleted row's OPE_ID, so the decrement lands on the same counter that the
		// insert raised.
		String sql = "UPDATE COUNT_TIT TIT SET TIT.COUNT_REGISTRO = TIT.COUNT_REGISTRO - 1 WHERE (TIT.OPE_ID = ?)";

		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, oldRow.getInt("OPE_ID"));
			stmt.executeUpdate();
		}
	}

}
