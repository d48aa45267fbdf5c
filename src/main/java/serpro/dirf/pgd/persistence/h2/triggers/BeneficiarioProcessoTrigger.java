/*
 * Keeps the per-process count in COUNT_BPR matched to beneficiary rows by PRO_ID, adding 1 on
 * insert and subtracting 1 on delete, and sends updates to the inherited beforeUpdateBeneficiario
 * with the code BPR.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BeneficiarioProcessoTrigger extends AbstractBeneficiarioTrigger {
	
	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		String sql = "UPDATE COUNT_BPR TCB SET TCB.COUNT_REGISTRO = TCB.COUNT_REGISTRO + 1 WHERE (TCB.PRO_ID = ?)";
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			// A PRO_ID with no COUNT_BPR row matches nothing, so that beneficiary is not counted
			// anywhere.
			stmt.setInt(1, newRow.getInt("PRO_ID"));
			stmt.executeUpdate();
		}
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		String sql = "UPDATE COUNT_BPR TCB SET TCB.COUNT_REGISTRO = TCB.COUNT_REGISTRO - 1 WHERE (TCB.PRO_ID = ?)";
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			// The key is read from oldRow, the row being removed.
			stmt.setInt(1, oldRow.getInt("PRO_ID"));
			stmt.executeUpdate();
		}
	}

	@Override
	protected void beforeUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		// Runs before the change is written, while the count adjustments above run after insert
		// and delete.
		super.beforeUpdateBeneficiario(conn, oldRow, newRow, "BPR");
	}
	
}
