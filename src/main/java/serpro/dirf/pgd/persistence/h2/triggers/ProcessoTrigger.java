/*
 * After each insert, calls the inherited incrementaCountFonte with 2 and adds a COUNT_BPR row for
 * the new pro_id. After each delete, calls decrementaCountFonte with 2.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ProcessoTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.incrementaCountFonte(conn, 2);
  
		// Values are positional, so this relies on COUNT_BPR having exactly two columns in this
		// order.
		String sql = "INSERT INTO COUNT_BPR VALUES(?, 0)";
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, newRow.getInt("pro_id"));
			stmt.executeUpdate();
		}
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.decrementaCountFonte(conn, 2);
	}
}
